package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * Base class of the FreeRTOS stack data model.
 */
public class PartnerOSStackDataObservableObjectFreeRTOS {
}
