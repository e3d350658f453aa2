/*
 * Reads one check condition from parsed OS definition data and later tests it against the live
 * target through the debugger. analyzeData resets the fields, then fills them in a fixed order:
 * block name, check address, check type, access type, effective data and invalidity data. Symbol
 * names are turned into addresses through PartnerOSManager. checkCurrentTaskCondition then uses
 * these fields to resolve, read or compare target memory and sets checkDataFlag. It relies on
 * analyzeData having run first, since it only branches on the stored fields.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IVariable;
import com.velrator.rtos.partneros.interop.Out;

/**
 * Processing for OS definition file check data
 *
 */
public class PartnerOSCondition
{
    /// Block Name
	private String blockName;

	/// Check address
	private long valueCheckAddress;

	/// Check address symbol
	private String symbolCheckAddress;

	/// Check type
    private byte dataCheckType;

    /// Access type
    private byte dataAccessType;

    /// Effective data
    private long dataEffective;

    /// Effective data string
    private String stringEffective;

    /// Invalidity data
    private long dataIneffective;

    /// Invalidity data string
    private String stringIneffective;

    /// Access size
    private long dataAccessSize;

    /// Check result
    private boolean checkDataFlag;

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}

	public long getValueCheckAddress() {
		return valueCheckAddress;
	}

	public void setValueCheckAddress(long valueCheckAddress) {
		this.valueCheckAddress = valueCheckAddress;
	}

	public String getSymbolCheckAddress() {
		return symbolCheckAddress;
	}

	public void setSymbolCheckAddress(String symbolCheckAddress) {
		this.symbolCheckAddress = symbolCheckAddress;
	}

	public byte getDataCheckType() {
		return dataCheckType;
	}

	public void setDataCheckType(byte dataCheckType) {
		this.dataCheckType = dataCheckType;
	}

	public byte getDataAccessType() {
		return dataAccessType;
	}

	public void setDataAccessType(byte dataAccessType) {
		this.dataAccessType = dataAccessType;
	}

	public long getDataEffective() {
		return dataEffective;
	}

	public void setDataEffective(long dataEffective) {
		this.dataEffective = dataEffective;
	}

	public String getStringEffective() {
		return stringEffective;
	}

	public void setStringEffective(String stringEffective) {
		this.stringEffective = stringEffective;
	}

	public long getDataIneffective() {
		return dataIneffective;
	}

	public void setDataIneffective(long dataIneffective) {
		this.dataIneffective = dataIneffective;
	}

	public String getStringIneffective() {
		return stringIneffective;
	}

	public void setStringIneffective(String stringIneffective) {
		this.stringIneffective = stringIneffective;
	}

	public long getDataAccessSize() {
		return dataAccessSize;
	}

	public void setDataAccessSize(long dataAccessSize) {
		this.dataAccessSize = dataAccessSize;
	}

	/**
	 * Only initialize sets this back to false, and analyzeData calls initialize, so a true result
	 * from an earlier check stays until the data is analyzed again.
	 */
	public boolean getCheckDataFlag() {
		return checkDataFlag;
	}

	public void setCheckDataFlag(boolean checkDataFlag) {
		this.checkDataFlag = checkDataFlag;
	}

	/**
	 * Constructor
	 */
	public PartnerOSCondition()
	{
		// initialize puts -1 into the address and data fields; later code reads -1 as "no numeric
		// value given, resolve the symbol text instead".
		initialize();
	}

	/**
	 * Initialization
	 */
	private void initialize()
	{
		/// Block name
		this.blockName = "";

		/// Check address symbol
		this.symbolCheckAddress = "";

		/// Check address
		this.valueCheckAddress = -1;

		/// Check type
		this.dataCheckType = 0;

		/// Access type
		this.dataAccessType = 0;

		/// Access size
		this.dataAccessSize = 0;

		/// Effective data
		this.dataEffective = -1;

		/// Effective data string
		this.stringEffective = "";

		/// Invalidity data
		this.dataIneffective = -1;

		/// Invalidity data string
		this.stringIneffective = "";

		/// Check data result
		this.checkDataFlag = false;
	}


    /**
     * Analyze data
     *
     * @param[in] allData
     *            OS definition file data
     * @return true on success
     */
    public boolean analyzeData(PartnerOSDefineAllData allData)
    {
    	boolean resultFlag = false;
    	String stringWork = "";
    	// The helpers hand their results back through Out holders, so each value is read back with
    	// get() after the call.
    	Out<String> OUTstringWork = new Out<String>();
    	OUTstringWork.set(stringWork);
    	PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

    	// Structure initialization
    	initialize();

        // block name
    	 this.blockName = allData.getDefineNameData();

    	// Check address
    	Out<Long> OUTvalueCheckAddress = new Out<Long>();
    	Out<String> OUTsymbolCheckAddress = new Out<String>();
    	OUTsymbolCheckAddress.set(this.symbolCheckAddress);
    	OUTvalueCheckAddress.set(this.valueCheckAddress);
        // The definition gives either a number or a symbol. If the address is still -1 after this
        // call, only the symbol text was set, and the next block resolves it.
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "CheckAddress",OUTvalueCheckAddress, OUTsymbolCheckAddress );
        this.valueCheckAddress = OUTvalueCheckAddress.get();
        this.symbolCheckAddress = OUTsymbolCheckAddress.get();
        if(resultFlag == false)
            return resultFlag;
        if( this.valueCheckAddress == -1)
        {
            OUTvalueCheckAddress.set(this.valueCheckAddress);
        	// If the symbol cannot be resolved, analysis fails and the rest of the fields keep
        	// their reset values.
        	resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.symbolCheckAddress, OUTvalueCheckAddress);
        	this.valueCheckAddress = OUTvalueCheckAddress.get();
        	if(resultFlag == false)
                return resultFlag;
        }

        // Check type
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "CheckType", OUTstringWork);
        if(resultFlag == false)
            return resultFlag;
        // Each known keyword maps to a code from 1 to 6, which checkCurrentTaskCondition switches
        // on. An unknown keyword leaves the code at 0 and fails the analysis.
        if( OUTstringWork.get().equals("TYPE_SECTION") )
        {
            this.dataCheckType = 1;
        }
        else if( OUTstringWork.get().equals("TYPE_SYMBOL") )
        {
            this.dataCheckType = 2;
        }
        else if( OUTstringWork.get().equals("TYPE_DEFINE") )
        {
            this.dataCheckType = 3;
        }
        else if( OUTstringWork.get().equals("TYPE_ADDRESS") )
        {
            this.dataCheckType = 4;
        }
        else if( OUTstringWork.get().equals("TYPE_VALUE") )
        {
            this.dataCheckType = 5;
        }
        else if( OUTstringWork.get().equals("TYPE_STRING") )
        {
            this.dataCheckType = 6;
        }
        else
        {
        	this.dataCheckType = 0;
            return false;
        }

        //  if the type is section or symbol, the remained data is invalid
        if( this.dataCheckType == 2 || this.dataCheckType == 1)
        {
        	// Returns true at this point. Access type and size stay 0, and the effective and
        	// invalidity data stay -1, because the section and symbol checks only need the check
        	// address or symbol.
        	return resultFlag;
        }

        // Access type
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "AccessType", OUTstringWork);
        if(resultFlag == false)
            return resultFlag;
        if( OUTstringWork.get().equals("TYPE_BYTE") )
        {
            this.dataAccessType = 1;
            this.dataAccessSize = 1;
        }
        else if( OUTstringWork.get().equals("TYPE_WORD") )
        {
            this.dataAccessType = 2;
            this.dataAccessSize = 2;
        }
        else if( OUTstringWork.get().equals("TYPE_3BYTE") )
        {
            this.dataAccessType = 3;
            this.dataAccessSize = 3;
        }
        else if( OUTstringWork.get().equals("TYPE_DWORD") )
        {
            this.dataAccessType = 4;
            this.dataAccessSize = 4;
        }
        else if( OUTstringWork.get().equals("TYPE_LONG") )
        {
            // TYPE_LONG and TYPE_DWORD both read 4 bytes; they differ only in the stored access
            // type code.
            this.dataAccessType = 5;
            this.dataAccessSize = 4;
        }
        else if( OUTstringWork.get().equals("TYPE_STRING") )
        {
            // The string access type sets no size. For TYPE_STRING checks, the read length comes
            // from the effective string instead.
            this.dataAccessType = 6;
        }
        else
        {
            this.dataAccessType = 0;
            return false;
        }

        // Effective data
        Out<Long> OUTdataEffective = new Out<Long>();
        Out<String> OUTstringEffective = new Out<String>();
        OUTdataEffective.set(this.dataEffective);
        OUTstringEffective.set(this.stringEffective);
        // Works like the check address: a -1 value means the data was given as a symbol name.
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "EffectiveData", OUTdataEffective, OUTstringEffective);
        this.dataEffective = OUTdataEffective.get();
        this.stringEffective = OUTstringEffective.get();
        if(resultFlag == false)
            return resultFlag;
        if( this.dataEffective == -1)
        {
            OUTdataEffective.set(this.dataEffective);
            // The result of this lookup is not checked, so whether analysis succeeds depends only
            // on the getDefineValueSymbol call above.
            PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.stringEffective, OUTdataEffective);
            this.dataEffective = OUTdataEffective.get();
        }

        // Invalidity data
        Out<Long> OUTdataIneffective = new Out<Long>();
        Out<String> OUTstringIneffective = new Out<String>();
        OUTdataIneffective.set(this.dataIneffective);
        OUTstringIneffective.set(this.stringIneffective);
        // Works the same way as the effective data. The invalidity value is stored here but is not
        // read by checkCurrentTaskCondition.
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "InvalidityData", OUTdataIneffective, OUTstringIneffective);
        this.dataIneffective = OUTdataIneffective.get();
        this.stringIneffective = OUTstringIneffective.get();
        if(resultFlag == false)
            return resultFlag;
        if( this.dataIneffective == -1)
        {
            OUTdataIneffective.set(this.dataIneffective);
            PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.stringIneffective, OUTdataIneffective);
            this.dataIneffective = OUTdataIneffective.get();
        }
        // At this point every lookup that is checked has succeeded.
        return resultFlag;

    }

    /**
     * Check current task status
     *
     * @retval true Success
     * @retval false error
     */
    public boolean checkCurrentTaskCondition()
    {
        // Stays false for an unknown check type, such as 0 after a failed analyzeData, so the
        // default branch reports an error.
        boolean resultFlag = false;
        //Definition of variable
        long addressData = -1;
        long sizeData = 0;
        long attributeData = -1;
        Out<Long> OUTaddressData= new  Out<Long>();
        Out<Long> OUTsizeData=  new Out<Long>();
        Out<Long> OUTattributeData=  new Out<Long>();
        OUTaddressData.set(addressData);
        OUTsizeData.set(sizeData);
        OUTattributeData.set(attributeData);

        long checkData = 0;
        Byte[] memoryData = null;
        boolean lostFlag = false;
        Out<Byte[]> OUTmemoryData=  new Out<Byte[]>();
        Out<Boolean> OUTlostFlag=  new Out<Boolean>();
        OUTmemoryData.set(memoryData);
        OUTlostFlag.set(lostFlag);
        IVariable dataVariable = null;
        ILocation startLocation = null;
        ILocation endLocation = null;
        String symbolData;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		// The debugger is used only by the address, value and string checks, to create symbol
		// variables and memory locations.
		IDebugger debugger = posdm.getCurrentDebugger();

  		//acquires current status according to check type
        switch(dataCheckType)
        {
        case 1:    // TYPE_SECTION: get address of the corresponding Section by search divice name
            if(valueCheckAddress == -1)
            {
                // The section's address, size and attribute go into local holders that are
                // dropped. Only whether the section can be found decides the result.
                resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(this.symbolCheckAddress, OUTaddressData, OUTsizeData , OUTattributeData );
                if(resultFlag == false)
                    break;
            }
            // A known address needs no lookup, so the condition holds at once.
            checkDataFlag = true;
            resultFlag = true;
            break;
        case 2:     // TYPE_SYMBOL: get address of the corresponding SYMBOL by search divice name
            if(valueCheckAddress == -1)
            {
                resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.symbolCheckAddress, OUTaddressData);
                if(resultFlag == false)
                    break;
            }
            checkDataFlag = true;
            resultFlag = true;
            break;
        case 3:     // TYPE_DEFINE: address of current task is effective data
            // No memory is read here. The stored check address is compared directly with the
            // effective data. For example, 0x20 and 0x20 set the flag.
            checkData = this.valueCheckAddress;
            if( this.dataEffective == checkData)
            {
            	checkDataFlag = true;
            }
            resultFlag = true;
            break;
        case 4:     // TYPE_ADDRESS
        case 5:     // TYPE_VALUE
            // Gets the address to read: from the symbol when no numeric address was given, or else
            // from the numeric value.
            if(valueCheckAddress == -1)      // address of current task is effective data
            {
                resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.symbolCheckAddress, OUTaddressData);
                if(resultFlag == false)
                    break;
            }
            else   // value of current task is effective data
            {
                OUTaddressData.set(this.valueCheckAddress);
            }
            // Builds a qualified symbol name from the quoted download file name, then "$", then
            // the check symbol.
            symbolData = "\"" + PartnerOSManager.getInstance().getPartnerOSDataManager().getDownloadFileName() + "\"$" +this.symbolCheckAddress;
            dataVariable = debugger.getSymbolManager().createVariable(symbolData);
            // The variable's own size is read into sizeData but not used. The read width comes
            // from OUTsizeData, which is set on the next line.
            sizeData = dataVariable.getSize();
            // The read is AccessType wide.
            OUTsizeData.set(this.dataAccessSize);
            startLocation = debugger.getSymbolManager().createLocationByAddress(OUTaddressData.get());
            // The end location is inclusive. For example, address 0x1000 with a 4-byte access
            // gives end 0x1003.
            endLocation = debugger.getSymbolManager().createLocationByAddress(OUTaddressData.get()+OUTsizeData.get()-1);
            if( startLocation != null && endLocation != null )
            {
                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation , OUTmemoryData, OUTlostFlag);
                // Lost or unreadable memory ends the check and leaves checkDataFlag as it was.
                if(resultFlag == false || OUTlostFlag.get() == true )
                    break;
                if(OUTsizeData.get() == 1)
                {
                    checkData = (byte)(OUTmemoryData.get()[0]);
                    // Masking removes sign extension. For example, byte 0xF0 becomes -16 as a
                    // signed byte, and & 0xFF turns it into 240.
                    checkData = checkData & 0xFF;
                }
                else if(OUTsizeData.get() == 2)
                {
                    // The first two bytes become a 16-bit value. The mask keeps it in the range 0
                    // to 65535.
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0,PartnerOSTools.BCTypeEnum.TO16);
                    checkData = checkData & 0xFFFF;
                }
                else if(OUTsizeData.get() == 4)
                {
                    // A 4-byte read is converted to 32 bits with no mask.
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0,PartnerOSTools.BCTypeEnum.TO32);
                }
                // The condition holds when the value read is the effective data. Sizes other than
                // 1, 2 or 4 leave checkData at 0.
                checkDataFlag = (checkData == this.dataEffective);
                // Unlike the other cases, this branch can also clear checkDataFlag when the value
                // does not match.
                resultFlag = true;
                break;
            }
            break;

        case 6:      // TYPE_STRING: address of current task is effective data
            if(valueCheckAddress == -1)
            {
                resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(this.symbolCheckAddress, OUTaddressData);
                if(resultFlag == false)
                    break;
            }
            else
            {   // value of current task is effective data
                OUTaddressData.set(this.valueCheckAddress);
            }
            startLocation = debugger.getSymbolManager().createLocationByAddress(OUTaddressData.get());
            // The string is read over dataAccessSize bytes from the resolved address, or over the
            // byte length of stringEffective for the string access type.
            endLocation = debugger.getSymbolManager().createLocationByAddress(OUTaddressData.get()+ (dataAccessType == 6 ? stringEffective.getBytes().length : dataAccessSize) -1  );
            if( startLocation != null && endLocation != null )
            {
                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation , OUTmemoryData, OUTlostFlag);
                if(resultFlag == false || OUTlostFlag.get() == true )
                    break;
                // build the read memory as a string for comparison
                Byte[] readData = OUTmemoryData.get();
                if( readData != null )
                {
                    // Unboxes the debugger's Byte[] into a byte[] so it can be decoded as a
                    // String.
                    byte[] rawData = new byte[readData.length];
                    for( int i = 0; i < readData.length; i++ )
                        rawData[i] = readData[i];
                    // Both the comparison and the getBytes length above use the platform default
                    // charset, so the byte count and the decoded text match.
                    if( stringEffective.equals(new String(rawData)) )
                    {
                    	checkDataFlag = true;
                    }
                }
                // A successful read counts as success even when the string differs or no data came
                // back; only checkDataFlag shows the match.
                resultFlag = true;
            }
            break;
        // Check type 0, or any other code, returns false without reading memory.
        default:
        	break;
        }

        return resultFlag;
    }
}
