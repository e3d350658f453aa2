package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Manager for the execution of the target.
 */
public interface IExecuteManager {
}
