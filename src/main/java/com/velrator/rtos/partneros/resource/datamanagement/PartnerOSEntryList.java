/*
 * Keeps entry-information records per resource in lists where position 0 holds a default record
 * and real entries follow from position 1. The create, delete, modify and get methods do not touch
 * this instance's own list. Each fetches the data manager from the PartnerOSManager singleton and
 * works on a list found at some position in its entry address list. Create looks that list up at
 * resourceNumber, while the others use resourceNumber + 1 and address a record at targetIndex + 1.
 * Each method reports success as a boolean, printing and swallowing any exception raised inside
 * its try block.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
 * @brief Entry List Class for OS Resource Entry
 */
public class PartnerOSEntryList {
    /**
     * Seeded by the constructor with a single default record, so a new instance reports size 1 and
     * the first real entry lands at position 1.
     */
    private ArrayList<PartnerOSEntryInformation> entryInformationList;
    /**
     * Starts as an empty string after initialize; only the setter changes it.
     */
    private String informationName;

    /**
     * Returns the field itself rather than a copy, so callers that add, remove or edit records
     * change this instance's list directly.
     */
    public ArrayList<PartnerOSEntryInformation> getEntryInformationList() {
        return entryInformationList;
    }

    public String getInromationName() {
        return informationName;
    }

    public void setInromationName(String value) {
        informationName = value;
    }

    /**
     * initialize runs while the list is still null, so its clear step is skipped and only its
     * reset of the name matters; the list is then built fresh.
     */
    public PartnerOSEntryList() {
        initialize();

        // The local variable shadows the field until it is stored on the next line.
        ArrayList<PartnerOSEntryInformation> entryInformationList = new ArrayList<PartnerOSEntryInformation>();
        this.entryInformationList = entryInformationList;

        // Set instance of Entry Information as default
        PartnerOSEntryInformation posei = new PartnerOSEntryInformation();
        // This default record occupies position 0; the delete, modify and get methods add 1 to
        // targetIndex to step over it, and delete-all keeps it.
        this.entryInformationList.add(posei);
    }

    private void initialize() {
        // The null check lets initialize run before the list exists, as it does from the
        // constructor.
        if (entryInformationList != null && entryInformationList.size() > 0) {
            entryInformationList.clear();
        }
        entryInformationList = null;
        informationName = "";
    }

    /**
     * @brief Create data of each resource
     * @param resourceNumber,     target resource No          Information Input
     * @param targetIndex,        target index                Information Input
     * @param entryData,          entry data                  Information Input
     * @return boolean            result
     */
    public boolean entryListCreateData(long resourceNumber, long targetIndex, PartnerOSEntryInformation entryData)
            throws Exception {
        // Stays false when the size check fails, so an unaccepted targetIndex is reported rather
        // than thrown.
        boolean resultFlag = false;
        // The list that gets changed belongs to the shared data manager, not to this instance.
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // A null record is refused before any lookup, returning false.
        if (entryData == null) {
            return resultFlag;
        }

        try {
            // Unlike the other methods, the address list is indexed by resourceNumber itself.
            // targetIndex only gates the append: with just the default record the size is 1, so
            // targetIndex 0 or 1 passes and 2 fails.
            if (posdm.getEntryAddressList().get((int) resourceNumber).getEntryInformationList().size() >= targetIndex) {
                // The record goes to the end of the list whatever targetIndex was, and the list
                // holds the caller's object, so later edits through the list reach it too.
                posdm.getEntryAddressList().get((int) resourceNumber).getEntryInformationList().add(entryData);
                resultFlag = true;
            }

        } catch (Exception ex) {
            // A resourceNumber outside the address list raises an index exception from get, which
            // lands here and yields false.
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /**
     * @brief Delete data of all or one
     * @param resourceNumber,               target resource No          Information Input
     * @param targetIndex,                  target index                Information Input
     * @param allFlag,                      Deletion type flag          Information Input
     * @return boolean            result
     */
    public boolean entryListDeleteData(long resourceNumber, long targetIndex, boolean allFlag) throws Exception {
        boolean resultFlag = false;
        int loopCount = 0;
        int allCount = 0;

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {

            // Delete-all removes every record except position 0 and returns true even when only
            // the default was present.
            if (allFlag) {
                // The address list is indexed at resourceNumber + 1 here and in the remaining
                // methods.
                allCount = posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList().size();

                // Index starts at 1.
                for (loopCount = allCount; loopCount > 1; loopCount--) {
                    // Removing from the back keeps lower positions stable; with size 4 the loop
                    // removes positions 3, 2 and 1 and stops at loopCount 1, leaving the default
                    // record.
                    posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                            .remove(loopCount - 1);
                }

                resultFlag = true;
            } else {
                // Index starts at 1
                if (posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                        .size() > 0) {
                    // Both checks require targetIndex + 1 to be a valid position: with size 3,
                    // targetIndex 0 or 1 passes and 2 is rejected, leaving resultFlag false.
                    if (posdm.getEntryAddressList().get((int) resourceNumber + 1)
                            .getEntryInformationList().size() > targetIndex + 1) {
                        // The int cast selects remove by position, not by object; records after it
                        // shift down one place, so their targetIndex values each drop by one.
                        posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                                .remove((int) targetIndex + 1);
                        resultFlag = true;
                    }
                }
            }

        } catch (ArrayIndexOutOfBoundsException ex) {
            // Both catch branches print the trace and return false, so callers see a failure as
            // false rather than as an exception.
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /**
     * @brief Modify data of one entry
     * @param resourceNumber,       target resource No      Information Input
     * @param targetIndex,          target index            Information Input
     * @param entryData,            entry data              Information Input
     * @return boolean            result
     */
    public boolean entryListModifyData(long resourceNumber, long targetIndex, PartnerOSEntryInformation entryData)
            throws Exception {
        boolean resultFlag = false;

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {
            // Index starts at 1
            if (posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                    .size() > 0) {
                // Same bounds rule as delete: targetIndex + 1 must be below the list size,
                // otherwise false is returned and nothing changes.
                if (posdm.getEntryAddressList().get((int) resourceNumber + 1)
                        .getEntryInformationList().size() > targetIndex + 1) {

                    ArrayList<PartnerOSEntryInformation> informationList = posdm.getEntryAddressList()
                            .get((int) resourceNumber + 1).getEntryInformationList();

                    // A null entryData passes the bounds checks but leaves the record untouched
                    // and returns false.
                    if (entryData != null) {

                        // Set Entry Information List
                        PartnerOSEntryInformation posei = informationList.get((int) targetIndex + 1);
                        // The stored record is updated field by field rather than replaced, so the
                        // list keeps the same object and anyone holding it sees the new values.
                        posei.setResourceID(entryData.getResourceID());
                        posei.setEntryAccessAddress(entryData.getEntryAccessAddress());
                        posei.setEntryAccessSize(entryData.getEntryAccessSize());
                        posei.setEntryAddressData(entryData.getEntryAddressData());
                        posei.setEntryReadData(entryData.getEntryReadData());

                        posei.setNameAccessAddress(entryData.getNameAccessAddress());
                        posei.setNameAccessSize(entryData.getNameAccessSize());
                        posei.setNameData(entryData.getNameData());
                        posei.setNameReadData(entryData.getNameReadData());

                        // Symbol strings are read through the getters ending in Data and written
                        // through the setters ending in String.
                        posei.setEntrySymbolString(entryData.getEntrySymbolStringData());
                        posei.setNameSymbolString(entryData.getNameSymbolStringData());

                        resultFlag = true;
                    }
                }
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
     * @brief Modify read flags of one entry
     * @param resourceNumber,           target resource No      Information Input
     * @param targetIndex,              target index            Information Input
     * @param readFlag,                 read flag               Information Input
     * @return boolean            result
     */
    public boolean entryListModifyFlag(long resourceNumber, long targetIndex, boolean readFlag) throws Exception {
        boolean resultFlag = false;
        boolean entryFlag = false;

        // Each Out holder receives a flag reported by isEntryFunction and starts at false.
        Out<Boolean> OUTentryFlag = new Out<Boolean>();
        OUTentryFlag.set(entryFlag);

        boolean nameFlag = false;

        Out<Boolean> OUTnameFlag = new Out<Boolean>();
        OUTnameFlag.set(nameFlag);

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        try {
            // Index starts at 1
            if (posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                    .size() > 0) {
                if (posdm.getEntryAddressList().get((int) resourceNumber + 1)
                        .getEntryInformationList().size() > targetIndex + 1) {

                    ArrayList<PartnerOSEntryInformation> informationList = posdm.getEntryAddressList()
                            .get((int) resourceNumber + 1).getEntryInformationList();

                    // Set Entry Information
                    PartnerOSEntryInformation posei = informationList.get((int) targetIndex + 1);

                    // isEntryFunction is queried with resourceNumber itself, not resourceNumber +
                    // 1 as in the list lookup.
                    resultFlag = posdm.isEntryFunction((int) resourceNumber, OUTentryFlag);
                    entryFlag = OUTentryFlag.get().booleanValue();

                    // A false return clears the entry read flag, but the branch below writes it
                    // again, so the final value depends only on the out flag.
                    if (resultFlag == false) {
                        informationList.get((int) targetIndex + 1).setEntryReadData(false);
                    }

                    // Worked case: an out flag of true with readFlag true sets the entry read flag
                    // to true; an out flag of false forces it to false whatever readFlag was.
                    if (entryFlag) {
                        informationList.get((int) targetIndex + 1).setEntryReadData(readFlag);
                    } else {
                        informationList.get((int) targetIndex + 1).setEntryReadData(false);
                    }

                    // The name flag comes from the same isEntryFunction query as the entry flag,
                    // through a separate Out holder, and follows the same rule.
                    resultFlag = posdm.isEntryFunction((int) resourceNumber, OUTnameFlag);
                    nameFlag = OUTnameFlag.get().booleanValue();

                    if (resultFlag == false) {
                        informationList.get((int) targetIndex + 1).setNameReadData(false);
                    }

                    if (nameFlag) {
                        informationList.get((int) targetIndex + 1).setNameReadData(readFlag);
                    } else {
                        informationList.get((int) targetIndex + 1).setNameReadData(false);
                    }

                    // Once the bounds checks pass, the method reports true regardless of what
                    // isEntryFunction returned.
                    resultFlag = true;
                }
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
     * @brief Modify name data of one entry
     * @param resourceNumber,               target resource No      Information Input
     * @param targetIndex,                  target index            Information Input
     * @param nameData,                     name data               Information Input
     * @return boolean            result
     */
    public boolean entryListModifyName(long resourceNumber, long targetIndex, char[] nameData) throws Exception {
        boolean resultFlag = false;

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // Index starts at 1
        try {
            // Same bounds rule as the other modify methods: targetIndex + 1 must be below the list
            // size.
            if (posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                    .size() > 0) {
                if (posdm.getEntryAddressList().get((int) resourceNumber + 1)
                        .getEntryInformationList().size() > targetIndex + 1) {

                    ArrayList<PartnerOSEntryInformation> informationList = posdm.getEntryAddressList()
                            .get((int) resourceNumber + 1).getEntryInformationList();

                    // Set Entry Information
                    PartnerOSEntryInformation posei = informationList.get((int) targetIndex + 1);
                    // Only the name data is set; every other field of the record keeps its value.
                    informationList.get((int) targetIndex + 1).setNameData(nameData);
                    resultFlag = true;
                }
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
     * @brief Get entry information of one entry
     * @param resourceNumber,               target resource No      Information Input
     * @param targetIndex,                  target index            Information Input
     * @param entryListData,                entry information data  Information Output
     * @return boolean            result
     */
    public boolean entryListGetData(long resourceNumber, long targetIndex,
            Out<PartnerOSEntryInformation> entryListData) throws Exception {
        boolean resultFlag = false;
        // A fresh record goes into the out holder before any lookup, so the caller gets a record
        // even when false is returned, holding whatever a new record holds.
        PartnerOSEntryInformation entryData = new PartnerOSEntryInformation();
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        entryListData.set(entryData);

        try {
            // Index starts at 1
            if (posdm.getEntryAddressList().get((int) resourceNumber + 1).getEntryInformationList()
                    .size() > 0) {
                if (posdm.getEntryAddressList().get((int) resourceNumber + 1)
                        .getEntryInformationList().size() > targetIndex + 1) {

                    ArrayList<PartnerOSEntryInformation> informationList = posdm.getEntryAddressList()
                            .get((int) resourceNumber + 1).getEntryInformationList();

                    // Requires at least one record besides the default at position 0.
                    if (informationList.size() > 1) {
                        // Set entry information
                        PartnerOSEntryInformation posei = informationList.get((int) targetIndex + 1);

                        // Values are copied into a separate record, so setting fields on the
                        // result does not change the stored one.
                        entryData.setResourceID(posei.getResourceID());
                        entryData.setEntryAccessAddress(posei.getEntryAccessAddress());
                        entryData.setEntryAccessSize(posei.getEntryAccessSize());
                        entryData.setEntryAddressData(posei.getEntryAddressData());
                        entryData.setEntryReadData(posei.getEntryReadData());
                        entryData.setNameAccessAddress(posei.getNameAccessAddress());
                        entryData.setNameAccessSize(posei.getNameAccessSize());
                        entryData.setNameData(posei.getNameData());
                        entryData.setNameReadData(posei.getNameReadData());
                        entryData.setEntrySymbolString(posei.getEntrySymbolStringData());
                        entryData.setNameSymbolString(posei.getNameSymbolStringData());
                        resultFlag = true;
                    }
                }
            }
        } catch (Exception ex) {
            // On an exception the holder keeps the fresh record set before the lookup.
            ex.printStackTrace();
            return false;
        }

        entryListData.set(entryData);

        return resultFlag;
    }
}
