/*
 * Keeps queue-information records per resource in lists whose position 0 holds a default record,
 * with real records from position 1. It also carries a name, a queue count access address and
 * size, and a search flag, which only have accessors here. The create, delete, modify and get
 * methods work on lists reached through the shared data manager's queue address list, not on this
 * instance. Create looks up position resourceNumber and appends, while the others use
 * resourceNumber + 1 and address records at targetIndex + 1. Each returns false on a rejected
 * index or a caught exception.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
 * @brief Queue List Class for OS Resource Queue
 */
public class PartnerOSQueueList {
    /**
     * The constructor puts one default record at position 0, which delete-all keeps and the other
     * methods skip by adding 1 to targetIndex.
     */
    private ArrayList<PartnerOSQueueInformation> queueInformationList;
    private String informationName;
    private long queueCountAccessAddress;
    private long queueCountAccessSize;
    private boolean queueSearchFlag;

    public ArrayList<PartnerOSQueueInformation> getQueueInformationList() {
        return queueInformationList;
    }

    public String getInromationName() {
        return informationName;
    }

    public void setInromationName(String value) {
        informationName = value;
    }

    public long getQueueCountAccessAddress() {
        return queueCountAccessAddress;
    }

    public void setQueueCountAccessAddress(long value) {
        queueCountAccessAddress = value;
    }

    public long getQueueCountAccessSize() {
        return queueCountAccessSize;
    }

    public void setQueueCountAccessSize(long value) {
        queueCountAccessSize = value;
    }

    public boolean getQueueSearchFlag() {
        return queueSearchFlag;
    }

    public void setQueueSearchFlag(boolean value) {
        queueSearchFlag = value;
    }

    public PartnerOSQueueList() {
        initialize();

        ArrayList<PartnerOSQueueInformation> queueInformationList = new ArrayList<PartnerOSQueueInformation>();
        this.queueInformationList = queueInformationList;

        // Set an instance of Queue Information as default
        PartnerOSQueueInformation posqi = new PartnerOSQueueInformation();
        this.queueInformationList.add(posqi);
    }

    private void initialize() {
        if (queueInformationList != null && queueInformationList.size() > 0) {
            queueInformationList.clear();
        }
        queueInformationList = null;
        informationName = "";
        // A new list reports -1 for the count access address and 0 for its size until the setters
        // run.
        queueCountAccessAddress = -1;
        queueCountAccessSize = 0;
        queueSearchFlag = false;
    }

    /**
     * @brief Create data of each Resource
     * @param resourceNumber,        target resource No          Information Input
     * @param targetIndex,           target index                Information Input
     * @param queueData,             queue data                  Information Input
     * @return boolean   result
     */
    public boolean QueueListCreateData(long resourceNumber, long targetIndex, PartnerOSQueueInformation queueData) {
        boolean resultFlag = false;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // A null record is refused before any lookup.
        if (queueData == null) {
            return resultFlag;
        }

        try {

            // targetIndex only gates the append: with just the default record the size is 1, so
            // targetIndex 0 or 1 passes; the record goes to the end either way.
            if (posdm.getQueueAddressList().get((int) resourceNumber).getQueueInformationList()
                    .size() >= targetIndex) {
                posdm.getQueueAddressList().get((int) resourceNumber).getQueueInformationList().add(queueData);
                resultFlag = true;
            }

        } catch (Exception ex) {
            // A resourceNumber outside the queue address list ends here as false.
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /**
     * @brief Delete all or one queue data
     * @param resourceNumber,        target resource No          Information Input
     * @param targetIndex,           target index                Information Input
     * @param allFlag,               Deletion type flag          Information Input
     * @return boolean   result
     */
    public boolean QueueListDeleteData(long resourceNumber, long targetIndex, boolean allFlag) {
        boolean resultFlag = false;
        int loopCount = 0;
        int allCount = 0;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {
            // Index starts at 1
            if (allFlag) {
                // Delete-all returns true even when only the default record was there.
                allCount = posdm.getQueueAddressList().get((int) resourceNumber + 1).getQueueInformationList()
                        .size();

                for (loopCount = allCount; loopCount > 1; loopCount--) {
                    // Removes from the back and stops before position 0: with size 3 it removes
                    // positions 2 and 1.
                    posdm.getQueueAddressList().get((int) resourceNumber + 1).getQueueInformationList()
                            .remove(loopCount - 1);
                }

                resultFlag = true;
            } else {

                // Early returns apply the same rule as the entry list: with size 3, targetIndex 0
                // or 1 is accepted and 2 returns false.
                if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                        .getQueueInformationList().size() == 0) {
                    return resultFlag;
                } else if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                        .getQueueInformationList().size() <= targetIndex + 1) {
                    return resultFlag;
                }

                // Records after the removed one shift down one position.
                posdm.getQueueAddressList().get((int) resourceNumber + 1).getQueueInformationList()
                        .remove((int) targetIndex + 1);
                resultFlag = true;
            }

        } catch (ArrayIndexOutOfBoundsException ex) {
            // Both catch branches print the trace and return false.
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /**
     * @brief Modify one queue data
     * @param resourceNumber,        target resource No          Information Input
     * @param targetIndex,           target index                Information Input
     * @param queueData,             queue data                  Information Input
     * @return boolean   result
     */
    public boolean QueueListModifyData(long resourceNumber, long targetIndex, PartnerOSQueueInformation queueData) {
        boolean resultFlag = false;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {
            // Same bounds rule as delete; a rejected index returns false without a change.
            if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                    .getQueueInformationList().size() <= 0) {
                return resultFlag;
            } else if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                    .getQueueInformationList().size() <= targetIndex + 1) {
                return resultFlag;
            }

            ArrayList<PartnerOSQueueInformation> informationList = posdm.getQueueAddressList()
                    .get((int) resourceNumber + 1).getQueueInformationList();

            // A null queueData passes the bounds checks but changes nothing and returns false.
            if (queueData != null) {
                // Both fields are copied onto the stored record, which stays the same object in
                // the list.
                informationList.get((int) targetIndex + 1).setResourceID(queueData.getResourceID());
                informationList.get((int) targetIndex + 1).setTargetCBAddress(queueData.getTargetCBAddress());
                resultFlag = true;
            }

        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /**
     * @brief Get one queue data
     * @param resourceNumber,        target resource No          Information Input
     * @param targetIndex,           target index                Information Input
     * @param queueListData,         queue data                  Information Output
     * @return boolean   result
     */
    public boolean QueueListGetData(long resourceNumber, long targetIndex, Out<PartnerOSQueueInformation> queueListData) {
        boolean resultFlag = false;
        // The holder gets a fresh record before the lookup, so on any false return, early or from
        // a caught exception, the caller reads -1 in both fields.
        PartnerOSQueueInformation queueData = new PartnerOSQueueInformation();
        queueListData.set(queueData);
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {
            if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                    .getQueueInformationList().size() <= 0) {
                return resultFlag;
            } else if (posdm.getQueueAddressList().get((int) resourceNumber + 1)
                    .getQueueInformationList().size() <= targetIndex + 1) {
                return resultFlag;
            }

            ArrayList<PartnerOSQueueInformation> informationList = posdm.getQueueAddressList()
                    .get((int) resourceNumber + 1).getQueueInformationList();

            // Requires at least one record beyond the default at position 0.
            if (informationList.size() > 1) {
                // Values are copied into a separate record, so the caller can change it without
                // touching the stored one.
                queueData.setResourceID(informationList.get((int) targetIndex + 1).getResourceID());
                queueData.setTargetCBAddress(informationList.get((int) targetIndex + 1).getTargetCBAddress());
                resultFlag = true;
            }

            queueListData.set(queueData);
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }
}
