package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

/**
 *-----------------------------------------------------------------------------
 * <pre>
 * Manage single-or-multiple-line display definition data (for GUI).
 * 
 * </pre>
 *-----------------------------------------------------------------------------
 */
public class PartnerOSDisplayDefine {
    /** testdataBlockList */
    private ArrayList<PartnerOSTestData> testdataBlockList;
    /** partnerOSTestData */
    private PartnerOSTestData partnerOSTestData;
    /** blockName */
    private String blockName;

    /**
     * Get partnerOSTestData
     * 
     * @return the partnerOSTestData
     *         {@link PartnerOSDisplayDefine#partnerOSTestData}
     */
    public PartnerOSTestData getPartnerOSTestData() {
        return partnerOSTestData;
    }

    /**
     * Set partnerOSTestData
     * 
     * @param partnerOSTestData
     *            the partnerOSTestData to set
     *            {@link PartnerOSDisplayDefine#partnerOSTestData}
     */
    public void setPartnerOSTestData(PartnerOSTestData partnerOSTestData) {
        this.partnerOSTestData = partnerOSTestData;
    }

    /**
     * Get testdataBlockList
     * 
     * @return the testdataBlockList
     *         {@link PartnerOSDisplayDefine#testdataBlockList}
     */
    public ArrayList<PartnerOSTestData> getTESTDATABlockList() {
        return testdataBlockList;
    }

    /**
     * Get blockName
     * 
     * @return the blockName {@link PartnerOSDisplayDefine#blockName}
     */
    public String getBlockName() {
        return blockName;
    }

    /**
     * Set blockName
     * 
     * @param blockName
     *            the blockName to set {@link PartnerOSDisplayDefine#blockName}
     */
    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    /**
     * Constructs a PartnerOSDisplayDefine object.
     * 
     * {@link #PartnerOSDisplayDefine()}
     */
    public PartnerOSDisplayDefine() {
        initialize();
    }

    /**
     * The method that initializes.
     * 
     * {@link #initialize()}
     */
    private void initialize() {
        // Reset the data when data already exists (prevents unexpected data
        // retention).
        if (partnerOSTestData != null) {
            partnerOSTestData = null;
        }

        // Clearing first also empties a list still held by callers of getTESTDATABlockList.
        if ((testdataBlockList != null) && (testdataBlockList.size() > 0)) {
            testdataBlockList.clear();
        }

        testdataBlockList = null;
        blockName = ""; //$NON-NLS-1$
    }

    /**
     * The method that analyzes the EOD data.
     * 
     * @param partnerRTOSAllData
     *            the EOD block data to analyze
     * @return operation result (true/false)
     */
    public boolean analyzeData(PartnerOSDefineAllData partnerRTOSAllData) {
        boolean resultFlag = false;
        int dataCount = 0;
        int loopCount = 0;
        PartnerOSDefineAllData itemData = null;
        PartnerOSTestData posTestData;

        // Reset the data when data already exists (prevents unexpected data
        // retention).
        initialize();

        // The block name is set before the checks, so it is kept even when this returns false.
        blockName = partnerRTOSAllData.getDefineNameData();

        // Data existence check.
        if (partnerRTOSAllData.getPosdadNestList() == null) {
            return false;
        }

        // Retrieves the internal data count.
        dataCount = partnerRTOSAllData.getPosdadNestList().size();
        if (dataCount <= 0) {
            return false;
        }

        // Generate the data management list.
        ArrayList<PartnerOSTestData> testdataBlock = new ArrayList<PartnerOSTestData>();
        testdataBlockList = testdataBlock;
        // Only items of key type 40 are parsed; null items and other types are skipped.
        for (; loopCount < dataCount; loopCount++) {
            ArrayList<PartnerOSDefineAllData> tempNestList;
            tempNestList = partnerRTOSAllData.getPosdadNestList();
            itemData = tempNestList.get(loopCount);
            if (itemData != null) {
                switch (itemData.getDefineKeyDataType()) {
                // TEST DATA analysis
                case 40:
                    posTestData = new PartnerOSTestData();
                    resultFlag = posTestData.analyzeData(itemData);
                    if (resultFlag) {
                        testdataBlockList.add(posTestData);
                        // partnerOSTestData ends up holding the last item that parsed
                        // successfully.
                        setPartnerOSTestData(posTestData);
                    } else {
                        // This break leaves only the switch; the loop goes on with the next item.
                        break;
                    }
                    break;
                default:
                    break;
                }
            }
        }
        // The result reflects only the last type 40 item parsed. With no such item it is false,
        // even though the block list is then an empty list, not null.
        return resultFlag;
    }
}
