package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * Partner-OS OS area information
 */
public class PartnerOSOSAreaInformation
{
    /**
     * OS_AREAINFORMATION block name
     */
    private String blockName;
    /**
     * "InformationType" value. 
     * TypeAreaInformation : 1 -> "TYPE_SYMBOL", 2 -> "TYPE_DEFINE&ID"
     */
    private byte typeAreaInformation;
    /**
     * "TopDefine" value string
     */
    private String stringTopDefine;
    /**
     * "TopAddress" value string
     */
    private String symbolTopAddress;
    /**
     * "TopAddress" value
     */
    private long valueTopAddress;
    /**
     * "AccessOffset" value
     */
    private long valueAccessOffset;
    /**
     * "ReviseValue" value int
     */
    private int reviseStackValue;
    /**
     * "AccessType" value.
     * Data Access Type : 1 -> "TYPE_BYTE", 2 -> "TYPE_WORD", 4 -> "TYPE_DWORD", 5 -> TYPE_LONG, 6 -> TYPE_STRING
     */
    private byte dataAccessType;
    /**
     * Data size value. (Byte unit)
     */
    private long dataAccessSize;
    /**
     * "NextStackTopOffset" value int
     */
    private int valueNextOffset;

    /**
     *                         define name 
     *                         typedefine
     *                         "OS_AREAINFORMATION" blockName 
     * 
     * @return the blockName
     */
    public String getBlockName() {
        // Empty until analyzeData runs. It is set from the define name before any check, so it is
        // filled even when the analysis returns false.
        return this.blockName;
    }
    /**
     * @param value the blockName to set
     */
    public void setBlockName(String value) {
        this.blockName = value;
    }
    
    /**
     * 
     *     <strong>"InformationType" value</strong>
     *     <dl>
     *       <dt>{@literal defined String "TYPE_SYMBOL" or "TYPE_DEFINE&ID"}</dt>
     *          <dd>TopAddress:The top address is definitely up to a value or a symbol.</dd>
     *       <dt>{@literal analyzing data is 1 or 2}</dt>
     *          <dd>1:TYPE_SYMBOL or 2:TYPE_DEFINE&ID</dd>
     * 
     * @return the typeAreaInformation
     */
    public byte getTypeAreaInformation() {
        // 0 after initialize or after an unrecognised InformationType. Otherwise it is 1
        // (TYPE_SYMBOL) or 2 (TYPE_DEFINE&ID).
        return this.typeAreaInformation;
    }
    /**
     * @param value the typeAreaInformation to set
     */
    public void setTypeAreaInformation(byte value) {
        this.typeAreaInformation = value;
    }

    /**
     * @return the stringTopDefine
     */
    public String getStringTopDefine() {
        return this.stringTopDefine;
    }
    /**
     * @param value the stringTopDefine to set
     */
    public void setStringTopDefine(String value) {
        this.stringTopDefine = value;
    }

    /**
     * 
     *     <strong>"TopAddress" value</strong>
     *     <dl>
     *       <dt>{@literal define of TopAddress value. (defined at "TYPE_SYMBOL" or "TYPE_DEFINE&ID")}</dt>
     *          <dd>the value is character string.</dd>
     * 
     * @return the symbolTopAddress
     */
    public String getSymbolTopAddress() {
        return this.symbolTopAddress;
    }
    /**
     * @param value the symbolTopAddress to set
     */
    public void setSymbolTopAddress(String value) {
        this.symbolTopAddress = value;
    }

    /**
     * 
     *     <strong>"TopAddress" value</strong>
     *     <dl>
     *       <dt>{@literal value of TopAddress value. (defined at "TYPE_SYMBOL" or "TYPE_DEFINE&ID")}</dt>
     *          <dd>-1 means no define of the TopAddress.</dd>
     *          <dd>the value is positive or 0.</dd>
     * 
     * @return the valueTopAddress
     */
    public long getValueTopAddress() {
        // -1 means unresolved. It is kept when the debug lookup finds no address, so callers must
        // test for -1 even after analyzeData returns true.
        return this.valueTopAddress;
    }
    /**
     * @param value the valueTopAddress to set
     */
    public void setValueTopAddress(long value) {
        this.valueTopAddress = value;
    }
    
    /**
     * 
     *     <strong>"AccessOffset" value</strong>
     *     <dl>
     *       <dt>{@literal offset value for accessing information block}</dt>
     *       <dt>{@literal the value is positive or 0.}</dt>
     * 
     * @return the valueAccessOffset
     */
    public long getValueAccessOffset() {
        return this.valueAccessOffset;
    }
    /**
     * @param value the valueAccessOffset to set
     */
    public void setValueAccessOffset(long value) {
        this.valueAccessOffset = value;
    }

    /**
     * 
     *     <strong>"ReviseValue" value</strong>
     *     <dl>
     *       <dt>{@literal value for revise stack base address}</dt>
     *          <dd>0 means no define of the reviseStackValue.</dd>
     * 
     * @return the reviseStackValue
     */
    public int getReviseStackValue() {
        return this.reviseStackValue;
    }
    /**
     * @param value the reviseStackValue to set
     */
    public void setReviseStackValue(int value) {
        this.reviseStackValue = value;
    }
    
    /**
     * 
     *     <strong>"AccessType" value</strong>
     *     <dl>
     *       <dt>{@literal defined String "TYPE_BYTE","TYPE_WORD","TYPE_DWORD","TYPE_LONG","TYPE_STRING"}</dt>
     *          <dd>dataAccessSize: TYPE_BYTE -> 1, TYPE_WORD -> 2, TYPE_DWORD -> 4, TYPE_LONG -> 4, TYPE_STRING -> none</dd>
     *       <dt>{@literal analyzing data is 1 or 2 or 4 or 5 or 6}</dt>
     *          <dd>1:TYPE_BYTE or 2:TYPE_WORD or 4:TYPE_DWORD or 5:TYPE_LONG or 6:TYPE_STRING</dd>
     *       <dt>{@literal the data does not exist on the current address of TopAddress value.}</dt>
     *          <dd>analyze the address information of TopAddress value by Debug function.</dd>
     *          <dd>decide data access type by Debug function if "AccessType" value is not defined. </dd>
     *          <dd>decide data size by Debug function if "AccessType" value is not defined. </dd>
     * 
     * @return the dataAccessType
     */
    public byte getDataAccessType() {
        // Only 0, 1, 2, 4, 5 and 6 are stored. The value 3 is never produced.
        return this.dataAccessType;
    }
    /**
     * @param value the dataAccessType to set
     */
    public void setDataAccessType(byte value) {
        this.dataAccessType = value;
    }

    /**
     * 
     *     <strong>data size value</strong>
     *     <dl>
     *       <dt>{@literal decided value in "dataAccessType"}</dt>
     *          <dd>TYPE_BYTE -> 1, TYPE_WORD -> 2, TYPE_DWORD -> 4, TYPE_LONG -> 4, TYPE_STRING -> none</dd>
     * 
     * @return the dataAccessSize
     */
    public long getDataAccessSize() {
        // Derived from the access type, not read from the file. TYPE_LONG gives 4 like TYPE_DWORD,
        // and TYPE_STRING gives 0.
        return this.dataAccessSize;
    }
    /**
     * @param value the dataAccessSize to set
     */
    public void setDataAccessSize(long value) {
        this.dataAccessSize = value;
    }
    
    /**
     * 
     *     <strong>"NextStackTopOffset" value</strong>
     *     <dl>
     *       <dt>{@literal for next one. value,it needed revise for one IO stack access analyze}</dt>
     * 
     * @return the valueNextOffset
     */
    public int getValueNextOffset() {
        return this.valueNextOffset;
    }
    /**
     * @param value the valueNextOffset to set
     */
    public void setValueNextOffset(int value) {
        this.valueNextOffset = value;
    }

    /**
     * 
     *     OSAREAINFORMATION data class
     * constructor
     */
    public PartnerOSOSAreaInformation()
    {
        //initiarize
        initialize();
    }
    
    /**
     * initialize
     */
    private void initialize()
    {
        this.blockName = "";
        
        this.typeAreaInformation = 0;
        this.stringTopDefine = "";
        
        this.symbolTopAddress = "";
        // -1 rather than 0 because 0 is a valid top address. analyzeData uses -1 to decide whether
        // to ask the debug manager for the address.
        this.valueTopAddress = -1;
        
        this.valueAccessOffset = 0;
        
        this.reviseStackValue = 0;
        
        this.dataAccessType = 0;
        this.dataAccessSize = 0;
        
        this.valueNextOffset = 0;
    }

    /**
     * analyze information data
     * 
     * {@code
     * #define OS_AREAINFORMATION
     * InformationType TYPE_DEFINE&ID
     * * Both SYMBOL and TYPE_DEFINE&ID are distinguished by the top address. When it is all right to manage
     * * it by a difference definition of the top address, the memory does not swell.
     * TopDefine      OSAREA_READYTOP      * must   *
     * AccessOffset       0x437                             * must   *
     * #ifdef INFORMATIONTYPE_TRUE
     * ReviseValue                0x100                        * option  *
     * #endif
     * AccessType         TYPE_BYTE                     * option *
     * NextStackTopOffset      0x2a                   * option *
     * #endif
     * }
     * 
     * analyze flow
     * 1, check typeAreaInformation. TYPE_SYMBOL or TYPE_DEFINE&ID
     * 2, decide data access type(byte, word, dword, long, string).
     * 3, decide data size type after Decide access type.
     * 4, analyze the address information by Debug function.(reason : Memory of "TopAddress" or size memory is error.)
     * 5, decide address data if valueTopAddress is set -1.
     * 6, decide data access type by Debug function if access type value is not defined.
     * 7, decide data size by Debug function if access type value is not defined.
     * 
     * @param  allData   Partner-OS define data
     * @return boolean           true: normal finish, false: error finish
     */
    public boolean analyzeData(PartnerOSDefineAllData allData)
    {
        //result flag
        boolean resultFlag = false;
        //work valiable
        String stringWork = "";
        Out<String> OUTstringWork = new Out<String>();
        // The holder is preloaded so that get() still returns a non-null string if a lookup leaves
        // it alone. A null here would make the equals() calls below throw.
        OUTstringWork.set(stringWork);
        
        //data manager
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        
        //initialize
        initialize();

        // analyze data start
        this.blockName = allData.getDefineNameData();

        //InformationType : MUST
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "InformationType", OUTstringWork);
        stringWork = OUTstringWork.get();
        //check flag
        if(false == resultFlag)
        {
            // A missing InformationType ends the analysis with false before any other key is read.
            return resultFlag;
        }
        // Matching is exact and case-sensitive. Any other spelling falls through to the else
        // branch and rejects the block.
        if(stringWork.equals("TYPE_SYMBOL"))
        {
            this.typeAreaInformation = 1;
        }
        else if(stringWork.equals("TYPE_DEFINE&ID"))
        {
            this.typeAreaInformation = 2;
        }
        else
        {
            //default : FALSE
            this.typeAreaInformation = 0;
            return false;
        }

        
        //AccessOffset : MUST
        Out<Long> OUTvalueAccessOffset = new Out<Long>();
        // A missing or non-numeric AccessOffset ends the analysis with false.
        OUTvalueAccessOffset.set(this.valueAccessOffset);
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData, "AccessOffset", OUTvalueAccessOffset);
        this.valueAccessOffset = OUTvalueAccessOffset.get();
        //check flag
        if(false == resultFlag)
        {
            return resultFlag;
        }

        //ReviseValue : OPTION
        Out<Integer> OUTreviseStackValue = new Out<Integer>();
        OUTreviseStackValue.set(this.reviseStackValue);
        // When the lookup fails, the value is forced to 0, which means "not defined" for
        // ReviseValue, and the analysis continues.
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "ReviseValue", OUTreviseStackValue);
        this.reviseStackValue = OUTreviseStackValue.get();
        //check flag
        if(false == resultFlag)
        {
            //not defined : continue process
            this.reviseStackValue = 0;
        }

        //AccessType : OPTION
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "AccessType", OUTstringWork);
        stringWork = OUTstringWork.get();
        //check flag
        if(false == resultFlag)
        {
            // A missing AccessType leaves type 0 so the debug lookup below can decide it.
        }
        else if(stringWork.equals("TYPE_BYTE"))
        {
            this.dataAccessType = 1;
            this.dataAccessSize = 1;
        }
        else if(stringWork.equals("TYPE_WORD"))
        {
            this.dataAccessType = 2;
            this.dataAccessSize = 2;
        }
        else if(stringWork.equals("TYPE_DWORD"))
        {
            this.dataAccessType = 4;
            this.dataAccessSize = 4;
        }
        else if(stringWork.equals("TYPE_LONG"))
        {
            // TYPE_LONG keeps its own type code 5 but has the same 4-byte size as TYPE_DWORD.
            this.dataAccessType = 5;
            this.dataAccessSize = 4;
        }
        else if(stringWork.equals("TYPE_STRING"))
        {
            this.dataAccessType = 6;
            // Size 0 because a string has no fixed width.
            this.dataAccessSize = 0;
        }
        else
        {
            //default : FALSE
            this.dataAccessType = 0;
            this.dataAccessSize = 0;
            // An unrecognised AccessType rejects the whole block.
            return false;
        }

        //TopAddress : MUST
        switch(this.typeAreaInformation)
        {
            // Type 1 reads TopAddress as a symbol. If the address is still -1 afterwards, the
            // debug lookup below resolves it from symbolTopAddress.
            case 1:
                //SYMBOL
                //TopAddress : MUST
                Out<Long> OUTvalueTopAddress = new Out<Long>();
                OUTvalueTopAddress.set(this.valueTopAddress);
                Out<String> OUTsymbolTopAddress = new Out<String>();
                OUTsymbolTopAddress.set(this.symbolTopAddress);
                resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "TopAddress", OUTvalueTopAddress, OUTsymbolTopAddress);
                this.valueTopAddress = OUTvalueTopAddress.get();
                this.symbolTopAddress = OUTsymbolTopAddress.get();
                //check flag
                if(false == resultFlag)
                {
                    return resultFlag;
                }
                break;

            case 2:
                //ID
                //TopDefine : MUST
                Out<String> OUTstringTopDefine = new Out<String>();
                OUTstringTopDefine.set(this.stringTopDefine);
                resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "TopDefine", OUTstringTopDefine);
                this.stringTopDefine = OUTstringTopDefine.get();
                //check flag
                if(false == resultFlag)
                {
                    return resultFlag;
                }
                // TopDefine is copied into symbolTopAddress so the debug lookup below uses it as
                // the name. valueTopAddress is still -1 here, so a TYPE_DEFINE&ID block always
                // goes through that lookup.
                this.symbolTopAddress = this.stringTopDefine;
                break;

            default :
                return false;
        }
        
        //default : advanced analyze
        {
            //get address information variable
            long addressData = -1;
            long sizeData = 0;
            Out<Long> OUTaddressData = new Out<Long>();
            Out<Long> OUTsizeData = new Out<Long>();
            OUTaddressData.set(addressData);
            OUTsizeData.set(sizeData);

            // Runs only while the address is unresolved: always for type 2, and for type 1 only
            // when the symbol lookup gave no value.
            if(this.valueTopAddress == -1)
            {
                //address analyze
                resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(this.symbolTopAddress, OUTaddressData, OUTsizeData);
                if(false == resultFlag)
                {
                    //analyze error
                    return resultFlag;
                }
                else
                {
                    // When no address is found, this returns true with valueTopAddress still -1
                    // and NextStackTopOffset left at 0.
                    if(OUTaddressData.get() == -1)
                    {
                        //cannot find address information.
                        return resultFlag;
                    }
                    else
                    {
                        this.valueTopAddress = OUTaddressData.get();
                        //if access type data is not set, set a value analyzed by debugModule.
                        if(this.dataAccessType == 0)
                        {
                            if(OUTsizeData.get() == 1)
                            {
                                this.dataAccessType = 1;
                                this.dataAccessSize = 1;
                            }
                            else if(OUTsizeData.get() == 2)
                            {
                                this.dataAccessType = 2;
                                this.dataAccessSize = 2;
                            }
                            else if(OUTsizeData.get() == 4)
                            {
                                this.dataAccessType = 4;
                                this.dataAccessSize = 4;
                            }
                        }
                    }
                }
            }
        }
        
        //NextStackTopOffset : OPTION
        Out<Integer> OUTvalueNextOffset = new Out<Integer>();
        OUTvalueNextOffset.set(this.valueNextOffset);
        // NextStackTopOffset is optional. Its lookup result is ignored and the holder starts at 0,
        // so an absent key leaves 0.
        posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "NextStackTopOffset", OUTvalueNextOffset);
        this.valueNextOffset = OUTvalueNextOffset.get();
        
        //analyze information block normal
        return resultFlag;
    }
}
