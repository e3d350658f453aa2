package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * Base class of the FreeRTOS resource data model.
 */
public class PartnerOSResourceDataObservableObjectFreeRTOS {
}
