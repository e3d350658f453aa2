package com.velrator.rtos.partneros.common.osdefinefile;

/**
 * Information of sub's profile definition.
 */
public class PartnerOSSubProfileDefine {

  /**
   * NUMBER block data.
   */
  private PartnerOSNumber partnerOSNumber;
  /**
   * ACCESSAREA block data.
   */
  private PartnerOSAccessArea partnerOSAccessArea;

  /**
   * NUMBER block list.
   */
  private java.util.ArrayList<PartnerOSNumber> numberBlockList;
  /**
   * ACCESSAREA block list.
   */
  private java.util.ArrayList<PartnerOSAccessArea> accessareaBlockList;

  /**
   * block name.
   */
  private String blockName;

  /**
   * NUMBER block data.
   */
  public PartnerOSNumber getPartnerOSNumber() {
    return partnerOSNumber;
  }

  /**
   * NUMBER block data.
   */
  public void setPartnerOSNumber(PartnerOSNumber value) {
    partnerOSNumber = value;
  }

  /**
   * ACCESSAREA block data.
   */
  public PartnerOSAccessArea getPartnerOSAccessArea() {
    return partnerOSAccessArea;
  }

  /**
   * ACCESSAREA block data.
   */
  public void setPartnerOSAccessArea(PartnerOSAccessArea value) {
    partnerOSAccessArea = value;
  }

  /**
   * NUMBER block list.
   */
  public java.util.ArrayList<PartnerOSNumber> getNUMBERBlockList() {
    return numberBlockList;
  }

  /**
   * ACCESSAREA block list.
   */
  public java.util.ArrayList<PartnerOSAccessArea> getACCESSAREABlockList() {
    return accessareaBlockList;
  }

  /**
   * block name.
   */
  public String getBlockName() {
    return blockName;
  }

  /**
   * block name.
   */
  public void setBlockName(String value) {
    blockName = value;
  }

  /**
   * Constructor.
   */
  public PartnerOSSubProfileDefine() {
    initialize();
  }

  /**
   * initialize the instance properties.
   */
  private void initialize() {
    if (this.partnerOSNumber != null) {
      this.partnerOSNumber = null;
    }
    if (this.partnerOSAccessArea != null) {
      this.partnerOSAccessArea = null;
    }

    // The old lists are emptied in place, so a list obtained earlier from a getter is cleared too.
    if (this.numberBlockList != null) {
      if (this.numberBlockList.size() > 0) {
        this.numberBlockList.clear();
      }
    }
    // Both lists stay null until analyzeData reaches a non-empty nest list.
    this.numberBlockList = null;

    if (this.accessareaBlockList != null) {
      if (this.accessareaBlockList.size() > 0) {
        this.accessareaBlockList.clear();
      }
    }
    this.accessareaBlockList = null;

    this.blockName = "";
  }

  /**
   * analyze the Define data.
   *
   * @param allData PartnerOSDefineAllData [in] allData
   * @return result
   */
  public boolean analyzeData(PartnerOSDefineAllData allData) {
    boolean resultFlag = false;
    int dataCount = 0;
    int loopCount = 0;

    // Nest Data put temporaly
    PartnerOSDefineAllData itemData = null;

    // initialize
    initialize();

    // get block name
    this.blockName = allData.getDefineNameData();

    // in case of nest list is nothing
    if (allData.getPosdadNestList() == null) {
      // With no nest list, or an empty one, this returns false and both lists remain null.
      return false;
    }
    // get item count
    dataCount = allData.getPosdadNestList().size();
    if (dataCount <= 0) {
      return false;
    }

    // === making partneros profile information
    {
      // create block lists
      java.util.ArrayList<PartnerOSNumber> numberBlock =
          new java.util.ArrayList<PartnerOSNumber>();
      // New lists on every call, so blocks from a previous call are not kept.
      this.numberBlockList = numberBlock;

      java.util.ArrayList<PartnerOSAccessArea> accessareaBlock =
          new java.util.ArrayList<PartnerOSAccessArea>();
      this.accessareaBlockList = accessareaBlock;

      for (; loopCount < dataCount; loopCount++) {
        // get Array of One data
        java.util.ArrayList<PartnerOSDefineAllData> tempNestList =
            allData.getPosdadNestList();
        itemData = tempNestList.get(loopCount);

        // Null entries are skipped and do not change the result.
        if (itemData == null) {
          continue;
        }

        // analyze block by key type
        switch (itemData.getDefineKeyDataType()) {
          // Only key types 28 (NUMBER) and 36 (ACCESSAREA) are collected; every other type is
          // ignored.
          case 28: // NUMBER

            PartnerOSNumber posNumber = new PartnerOSNumber();

            resultFlag = posNumber.analyzeData(itemData);
            // A block that fails analysis is not stored, but the loop goes on with the next entry.
            if (!resultFlag) {
              break;
            }

            this.numberBlockList.add(posNumber);
            // The single-block field ends up holding the last stored block; the list holds all of
            // them in order.
            this.setPartnerOSNumber(posNumber);
            break;

          case 36: // ACCESSAREA

            PartnerOSAccessArea posAccessArea = new PartnerOSAccessArea();

            resultFlag = posAccessArea.analyzeData(itemData);
            if (!resultFlag) {
              break;
            }

            this.accessareaBlockList.add(posAccessArea);
            this.setPartnerOSAccessArea(posAccessArea);
            break;

          default:
            break;
        }// end of switch

      }// end of for
    }// end of making partneros profile information

    // The result reflects only the last NUMBER or ACCESSAREA entry tried, so earlier failures are
    // overwritten, and with no such entry it stays false.
    return resultFlag;
  }

  /**
   * get Number maximum value.
   *
   * @return maximum value of the first NUMBER block, or 0
   */
  public long getMaxNumber() {
    // Reads the first NUMBER block in the list, not partnerOSNumber, which is the last one.
    if (numberBlockList != null && getNUMBERBlockList().size() > 0) {
      java.util.ArrayList<PartnerOSNumber> tempNumBl = getNUMBERBlockList();
      return tempNumBl.get(0).getValueMaxNumber();
    }
    return 0;
  }

  /**
   * get Number minimum value.
   *
   * @return minimum value of the first NUMBER block, or 0
   */
  public long getMinNumber() {
    if (numberBlockList != null && getNUMBERBlockList().size() > 0) {
      java.util.ArrayList<PartnerOSNumber> tempNumBl = getNUMBERBlockList();
      return tempNumBl.get(0).getValueMinNumber();
    }
    return 0;
  }
}
