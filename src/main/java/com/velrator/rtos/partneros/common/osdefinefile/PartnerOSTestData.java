/*
 * Turns one test-data definition block into a mask type code, a mask value, a result-judge string
 * and a memory revise value, reading each key through the shared data manager's decided-data
 * accessor. analyzeData first resets every field, then reads MaskType, MaskValue, ResultTrue and
 * ReviseValue in that order. It returns false at the first required key that is missing or not
 * recognised. MaskValue may be absent only for mask type NONE, and a missing ReviseValue becomes
 * 0.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * Test data information.
 */
public class PartnerOSTestData {

  // #region Field
  private String blockName;
  /**
   * パートナーOSカーネルのマスク処理。
   */
  private byte typeMaskData;
  /**
   * Read from the MaskValue key as a dword; forced to 0 when that key is absent and the mask type
   * is NONE.
   */
  private long valueMaskData;
  private String stringResultJudge;
  /**
   * Read from the ReviseValue key; 0 when that key is absent.
   */
  private int valueMemoryDataRevise;

  // #endregion Field
  // #region getter/setter
  public String getBlockName() {
    return blockName;
  }

  public void setBlockName(String value) {
    blockName = value;
  }

  public byte getTypeMaskData() {
    return typeMaskData;
  }

  public void setTypeMaskData(byte value) {
    typeMaskData = value;
  }

  public long getValueMaskData() {
    return valueMaskData;
  }

  public void setValueMaskData(long value) {
    valueMaskData = value;
  }

  public String getStringResultJudge() {
    return stringResultJudge;
  }

  public void setStringResultJudge(String value) {
    stringResultJudge = value;
  }

  public int getValueMemoryDataRevise() {
    return valueMemoryDataRevise;
  }

  public void setValueMemoryDataRevise(int value) {
    valueMemoryDataRevise = value;
  }

  // #endregion getter/setter
  // #region Constructor
  public PartnerOSTestData() {
    initialize();
  }

  // #endregion Constructor
  // #region Initialize
  private void initialize() {
    blockName = "";
    typeMaskData = 0;
    valueMaskData = 0;
    stringResultJudge = "";
    valueMemoryDataRevise = 0;
  }

  // #endregion Initialize
  // #region public Method
  /**
   * data analyze method.
   *
   * @param allData [in] element
   * @return result
   */
  public boolean analyzeData(PartnerOSDefineAllData allData) {
    boolean resultFlag = false;
    String stringWork = "";
    Out<String> OUTstringWork = new Out<String>();

    OUTstringWork.set(stringWork);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    // Clears values from any earlier call; fields set before a later failure keep their new
    // values.
    initialize();

    // === get Referred information

    // get block name
    this.blockName = allData.getDefineNameData();

    // ==== Decided information

    // get MaskType
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
        "MaskType", OUTstringWork);
    // Copied back before the result is checked, so a failed lookup leaves whatever the accessor
    // put in the holder.
    stringWork = OUTstringWork.get();

    if (!resultFlag) {
      return resultFlag;
    }

    // identify type of Mask data
    if (stringWork.equals("NONE")) {
      // Codes follow the order of the checks, from NONE as 1 to EXITACCESSAREA as 7, then
      // ACCESSADDRESS as 9, so 8 is never assigned; matching is case-sensitive.
      typeMaskData = 1;
    } else if (stringWork.equals("AND")) {
      typeMaskData = 2;
    } else if (stringWork.equals("OR")) {
      typeMaskData = 3;
    } else if (stringWork.equals("EQU")) {
      typeMaskData = 4;
    } else if (stringWork.equals("NOTEQU")) {
      typeMaskData = 5;
    } else if (stringWork.equals("CURRENTTASK")) {
      typeMaskData = 6;
    } else if (stringWork.equals("EXITACCESSAREA")) {
      typeMaskData = 7;
    } else if (stringWork.equals("ACCESSADDRESS")) {
      typeMaskData = 9;
    } else {
      // Any other string, for example "and", keeps code 0 and ends the call with false.
      typeMaskData = 0;
      // 既定値
      return false;
    }

    // get MaskType value
    Out<Long> OUTvalueMaskData = new Out<Long>();
    OUTvalueMaskData.set(valueMaskData);
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,
        "MaskValue", OUTvalueMaskData);
    valueMaskData = OUTvalueMaskData.get();
    if (!resultFlag) {
      // Only NONE (code 1) tolerates a missing MaskValue; for example, AND without it returns
      // false, and ResultTrue and ReviseValue stay at their reset values.
      if (this.typeMaskData == 1) {
        // 既定値
        valueMaskData = 0;
      } else {
        return resultFlag;
      }
    }

    // get ResultJudge condition
    Out<String> OUTstringResultJudge = new Out<String>();
    OUTstringResultJudge.set(stringResultJudge);
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
        "ResultTrue", OUTstringResultJudge);
    stringResultJudge = OUTstringResultJudge.get();
    // ResultTrue is required for every mask type.
    if (!resultFlag) {
      return resultFlag;
    }

    // get revise data
    Out<Integer> OUTvalueMemoryDataRevise = new Out<Integer>();
    OUTvalueMemoryDataRevise.set(valueMemoryDataRevise);
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData,
        "ReviseValue", OUTvalueMemoryDataRevise);
    valueMemoryDataRevise = OUTvalueMemoryDataRevise.get();
    // A missing ReviseValue is not an error: the value becomes 0 and the call still succeeds.
    if (!resultFlag) {
      // 既定値
      valueMemoryDataRevise = 0;
      return true;
    }

    return resultFlag;
  }

  // #endregion public Method
}
