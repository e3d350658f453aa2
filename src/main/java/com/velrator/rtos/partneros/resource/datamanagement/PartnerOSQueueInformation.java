/*
 * Holds one queue record: a resource ID and a target CB address, both -1 in a new instance.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * @brief Queue Information Class for OS Resorce Queue
 */
public class PartnerOSQueueInformation {
    private int resourceID;
    private long targetCBAddress;

    public int getResourceID() {
        return resourceID;
    }

    public void setResourceID(int value) {
        resourceID = value;
    }

    public long getTargetCBAddress() {
        return targetCBAddress;
    }

    public void setTargetCBAddress(long value) {
        targetCBAddress = value;
    }

    public PartnerOSQueueInformation() {
        initialize();
    }

    private void initialize() {
        // A freshly built record, such as the one QueueListGetData hands back on failure, reports
        // -1 in both fields.
        resourceID = -1;
        targetCBAddress = -1;
    }
}
