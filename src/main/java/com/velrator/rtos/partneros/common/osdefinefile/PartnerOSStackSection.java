package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * Stack section information.
 */
public class PartnerOSStackSection {

  // #region Field
  private String blockName;
  private String nameStackSection;
  /**
   * Either the integer ReviseValue, or the address of the symbol named by ReviseValue narrowed to
   * int.
   */
  private int valueStackRevise;
  /**
   * true: the revise value string contains a minus sign.
   */
  private boolean dataSaveSign;

  // #endregion Field
  // #region getter/setter
  public String getBlockName() {
    return blockName;
  }

  public void setBlockName(String value) {
    blockName = value;
  }

  public String getNameStackSection() {
    return nameStackSection;
  }

  public void setNameStackSection(String value) {
    nameStackSection = value;
  }

  public int getValueStackRevise() {
    return valueStackRevise;
  }

  public void setValueStackRevise(int value) {
    valueStackRevise = value;
  }

  public boolean getDataSaveSign() {
    return dataSaveSign;
  }

  public void setDataSaveSign(boolean value) {
    dataSaveSign = value;
  }

  // #endregion getter/setter
  // #region Constructor
  public PartnerOSStackSection() {
    initialize();
  }

  // #endregion Constructor
  // #region Intialize
  private void initialize() {
    blockName = "";
    nameStackSection = "";
    valueStackRevise = 0;
    dataSaveSign = false;
  }

  // #endregion Intialize
  // #region public Method
  /**
   * data analyze method.
   *
   * @param allData [in] element
   * @return result
   */
  public boolean analyzeData(PartnerOSDefineAllData allData) {
    boolean resultFlag = false;
    Out<String> stringMark = new Out<String>();
    stringMark.set("");
    String stringTemp = "";
    Out<Long> dataTemp = new Out<Long>();
    dataTemp.set(0L);
    Out<Integer> dataValue = new Out<Integer>();
    dataValue.set(0);

    PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    initialize();

    // === get Referred information

    // get block name
    this.blockName = allData.getDefineNameData();

    // ==== Decided information

    // get Stack Name
    Out<String> OUTnameStackSection = new Out<String>();
    OUTnameStackSection.set(this.nameStackSection);
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
        "TopAddress", OUTnameStackSection);
    // get OUT param
    nameStackSection = OUTnameStackSection.get();

    // TopAddress is required; without it ReviseValue is never read.
    if (!resultFlag) {
      return resultFlag;
    }

    // get Revise data
    resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData,
        "ReviseValue", dataValue);
    // ReviseValue is not readable as an integer, so it is read again as a string and resolved as a
    // symbol.
    if (!resultFlag) {

      // get revise string
      resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
          "ReviseValue", stringMark);
      if (!resultFlag) {
        // No ReviseValue at all gives a revise value of 0 and still succeeds.
        dataTemp.set(0L);
      } else {
        // analyze revise string
        if (stringMark.get().indexOf("-") >= 0) {
          // Only the text from the sign onward is resolved: "ABC-10" gives "-10", and dataSaveSign
          // is set only for a minus sign.
          this.dataSaveSign = true;
          stringTemp = PartnerOSTools.subString_Java(stringMark.get(), stringMark.get().indexOf("-"));
        } else if (stringMark.get().indexOf("+") >= 0) {
          stringTemp = PartnerOSTools.subString_Java(stringMark.get(), stringMark.get().indexOf("+"));
        } else {
          stringTemp = stringMark.get();
        }
        // search address
        resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(stringTemp, dataTemp);
        if (!resultFlag) {
          dataTemp.set(0L);
        }
      }

      // get Revise data final
      long tempNum = dataTemp.get();
      // The cast keeps only the low 32 bits, so 0x100000004 becomes 4.
      dataValue.set((int) tempNum);
    }

    // set Revuse data
    this.valueStackRevise = dataValue.get();
    // Once TopAddress is read, this always succeeds; every revise failure falls back to 0.
    resultFlag = true;

    return resultFlag;
  }

  // #endregion public Method

}
