package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Whether the debug information of a location could be used.
 */
public enum LocationStatus {
	Valid,
	Invalid,
}
