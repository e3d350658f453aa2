package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * Stack-area layout type read from one define block; 0 means no valid type was found.
 */
public class PartnerOSStackInformation {

  private String blockName;
  private byte typeStackArea;

  // region getter/setter
  public String getBlockName() {
    return blockName;
  }

  public void setBlockName(String value) {
    blockName = value;
  }

  public byte getTypeStackArea() {
    return typeStackArea;
  }

  public void setTypeStackArea(byte value) {
    typeStackArea = value;
  }

  // endregion getter/setter
  // region Constructor
  public PartnerOSStackInformation() {
    initialize();
  }

  // endregion Constructor
  // region Initialize
  /**
   * initialize fields.
   */
  private void initialize() {
    blockName = "";
    typeStackArea = 0;
  }

  // endregion Initialize
  // region public Method
  /**
   * data analyze method.
   *
   * @param allData [in] element
   * @return result
   */
  public boolean analyzeData(PartnerOSDefineAllData allData) {
    boolean resultFlag = false;
    Out<String> stringWork = new Out<String>();
    stringWork.set("");

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    // initialize
    initialize();

    // === get Referred information

    // get block name
    this.blockName = allData.getDefineNameData();

    // ==== Decided information

    // get general stack area
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
        "StackAreaType", stringWork);
    // If StackAreaType cannot be read, the method fails with typeStackArea still 0 but blockName
    // already set.
    if (!resultFlag) {
      return resultFlag;
    }

    // set Stack Area type
    if (stringWork.get().equals("TYPE_TOP&SIZE")) {
      // Maps the StackAreaType string to codes 1 to 5 by exact, case-sensitive match.
      typeStackArea = 1;
    } else if (stringWork.get().equals("TYPE_TOP&BOTTOM")) {
      typeStackArea = 2;
    } else if (stringWork.get().equals("TYPE_BOTTOM&SIZE")) {
      typeStackArea = 3;
    } else if (stringWork.get().equals("TYPE_SECTION&BOTTOM")) {
      typeStackArea = 4;
    } else if (stringWork.get().equals("TYPE_SECTION&SIZE")) {
      typeStackArea = 5;
    } else {
      // Any other string leaves the type at 0 and fails the block.
      typeStackArea = 0;
      return false;
    }

    return resultFlag;
  }
  // endregion public Method
}
