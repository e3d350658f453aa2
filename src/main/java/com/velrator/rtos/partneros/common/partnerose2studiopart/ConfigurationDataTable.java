package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Table of the user data of a configuration.
 */
public class ConfigurationDataTable {

	public ConfigurationDataTable() {
	}
}
