/*
 * Parses one AREA_INFORMATION block of the partner OS define file into plain fields. analyzeData
 * resets every field, then reads named items from the block through the data manager's
 * decided-data reader, passing each value in and out through Out holders. The information type
 * decides whether the start address comes from a symbol item or from a define name. When no
 * numeric address results, the debug manager resolves that name to an address. The getters expose
 * the parsed values, and the setters let callers overwrite any of them afterwards.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

//#########################################################################
//# File Name     : PartnerOSAreaInformation.java
//# Program Name  : AREA_INFORMATION block data for PartnerOSDefineFile
//#########################################################################

public class PartnerOSAreaInformation 
{
//#########################################################################
//# Variables
//#########################################################################

    // AREA_INFORMATION block list
    private String  blockName;                  // access name of block
    /**
     * 1 when the start address comes from a TopAddress symbol item, 2 when it comes from a
     * TopDefine name; 0 means not parsed yet or an unknown type, and analyzeData then returns
     * false.
     */
    private byte    typeAreaInformation;        // information type (1: TYPE_SYMBOL, 2: TYPE_DEFINE&ID)

    // "TopDefine"
    private String  stringTopDefine;            // define item name

    // "TopAddress"
    private String  symbolTopAddress;            // definition address or symbol
    /**
     * -1 means no numeric address is known yet; analyzeData tests for exactly this value to decide
     * whether to ask the debug manager to resolve symbolTopAddress.
     */
    private long    valueTopAddress;            // definition address

    // "TableSize"
    private long    valueTableSize;             // table size

    // "AccessOffset"
    private long    valueAccessOffset;          // access offset

    // "ReviseValue"
    private int     reviseStackValue;          // revised number of offset

    // "AccessType"
    private byte    dataAccessType;             // size of access type
    /**
     * Byte width of one access derived from the AccessType text, not the type code: TYPE_LONG has
     * code 5 but width 4, and TYPE_STRING has width 0.
     */
    private long    dataAccessSize;             // access size for information

    // "NextStackTopOffset"
    private int     valueNextOffset;            // next offset

//#########################################################################
//# Property (Get / Set)
//#########################################################################

    public String getBlockName() 
    {
        return blockName;
    }
    public void setBlockName(String value) 
    {
        blockName = value;
    }

    public byte getTypeAreaInformation() 
    {
        return typeAreaInformation;
    }
    public void setTypeAreaInformation(byte value) 
    {
        typeAreaInformation = value;
    }

    public String getStringTopDefine() 
    {
        return stringTopDefine;
    }
    public void setStringTopDefine(String value) 
    {
        stringTopDefine = value;
    }

    public String getSymbolTopAddress() 
    {
        return symbolTopAddress;
    }
    public void setSymbolTopAddress(String value) 
    {
        symbolTopAddress = value;
    }

    /**
     * Still -1 after analyzeData when the debug lookup reported -1 or parsing stopped before any
     * address was found.
     */
    public long getValueTopAddress() 
    {
        return valueTopAddress;
    }
    public void setValueTopAddress(long value) 
    {
        valueTopAddress = value;
    }

    public long getValueTableSize() 
    {
        return valueTableSize;
    }
    public void setValueTableSize(long value) 
    {
        valueTableSize = value;
    }

    public long getValueAccessOffset() 
    {
        return valueAccessOffset;
    }
    public void setValueAccessOffset(long value) 
    {
        valueAccessOffset = value;
    }

    public int getReviseStackValue() 
    {
        return reviseStackValue;
    }
    public void setReviseStackValue(int value) 
    {
        reviseStackValue = value;
    }

    public byte getDataAccessType() 
    {
        return dataAccessType;
    }
    public void setDataAccessType(byte value) 
    {
        dataAccessType = value;
    }

    public long getDataAccessSize() 
    {
        return dataAccessSize;
    }
    public void setDataAccessSize(long value) 
    {
        dataAccessSize = value;
    }

    public int getValueNextOffset() 
    {
        return valueNextOffset;
    }
    public void setValueNextOffset(int value) 
    {
        valueNextOffset = value;
    }

//#########################################################################
//# Constructors and methods
//#########################################################################

    public  PartnerOSAreaInformation() 
    {
        // initialize
        initialize();
    }

    // Other method

    private void initialize() 
    {
        // initialize

        // AREA_INFORMATION block list
        blockName                               = "";
        // initialize runs from the constructor and again at the start of every analyzeData, so one
        // object can be reused for another block without earlier values carrying over.
        typeAreaInformation                     = 0;

        // "TopDefine"
        stringTopDefine                         = "";

        // "TopAddress"
        symbolTopAddress                        = "";           // definition address or symbol
        // -1 must be restored here because analyzeData treats -1 as the unresolved marker; a reset
        // to 0 would be taken as a real address and would skip the symbol lookup.
        valueTopAddress                         = -1;           // definition address

        // "TableSize"
        valueTableSize                          = 0;            // table size

        // "AccessOffset"
        valueAccessOffset                       = 0;            // access offset

        // "ReviseValue"
        reviseStackValue                        = 0;            // revised number of offset

        // "AccessType"
        dataAccessType                          = 0;            // size of access type
        dataAccessSize                          = 0;            // access size for information

        // "NextStackTopOffset"
        valueNextOffset                         = 0;            // next offset
    }

    //#---------------------------------------------------
    //# analyze 1 data
    //#---------------------------------------------------
    public boolean analyzeData(PartnerOSDefineAllData allData) 
    {
        // variables
        boolean resultFlag  = false;     // result flag
        String  stringWork  = "";        // work

        // output parameter
        Out<String>         OUTstringWork;                  // work

        // get manager
        PartnerOSDataManager posdm;                         // PartnerOS Data Manager
        // The data manager comes from the PartnerOSManager singleton once per call, and every item
        // read below goes through its decided-data reader.
        posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // values
        OUTstringWork                   = new Out<String>();
        // OUTstringWork is shared by the InformationType and AccessType reads, so the second read
        // overwrites the text left by the first.
        OUTstringWork.set(stringWork);

        // initialize
        initialize();

        // block name
        blockName = allData.getDefineNameData();

        // [InformationType]
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "InformationType", OUTstringWork);
        // A missing InformationType stops parsing at once; every field except blockName keeps the
        // defaults set by initialize.
        if (resultFlag == false)
        {
            return resultFlag;
        }
        // The text is matched with case-sensitive equals, so for example "type_symbol" falls
        // through to the rejecting branch.
        if( OUTstringWork.get().equals("TYPE_SYMBOL") == true )
        {
            typeAreaInformation = 1;
        }
        else if( OUTstringWork.get().equals("TYPE_DEFINE&ID") == true )
        {
            typeAreaInformation = 2;
        }
        else
        {
            typeAreaInformation = 0;
            return false;
        }

        // [TableSize]
        Out<Long>           OUTvalueTableSize               = new Out<Long>();
        OUTvalueTableSize.set(valueTableSize);
        // TableSize is optional: the flag set here is never tested before later reads overwrite
        // it, so a missing item does not fail the block.
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData, "TableSize", OUTvalueTableSize);
        valueTableSize = OUTvalueTableSize.get();

        // [AccessOffset]
        Out<Long>           OUTvalueAccessOffset            = new Out<Long>();
        OUTvalueAccessOffset.set(valueAccessOffset);
        // AccessOffset is optional as well; the return value is ignored and the holder, seeded
        // with the reset value 0, is copied back either way.
        posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData, "AccessOffset", OUTvalueAccessOffset);
        valueAccessOffset = OUTvalueAccessOffset.get();

        // [ReviseValue]
        Out<Integer>        OUTreviseStackValue             = new Out<Integer>();
        OUTreviseStackValue.set(reviseStackValue);
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "ReviseValue", OUTreviseStackValue);
        reviseStackValue = OUTreviseStackValue.get();
        // Without a ReviseValue item the revised offset falls back to 0, whatever the holder was
        // left with.
        if( resultFlag == false )
        {
            reviseStackValue = 0;
        }

        // [AccessType]
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "AccessType", OUTstringWork);
        if (resultFlag == false)
        {
            return resultFlag;
        }
        // Each access type sets both the type code and the width together, e.g. TYPE_WORD gives
        // code 2 and width 2 bytes, while TYPE_DWORD and TYPE_LONG both give width 4 but differ in
        // code (4 and 5).
        if( OUTstringWork.get().equals("TYPE_BYTE") == true )
        {
            dataAccessType = 1;
            dataAccessSize = 1L;
        }
        else if( OUTstringWork.get().equals("TYPE_WORD") == true )
        {
            dataAccessType = 2;
            dataAccessSize = 2L;
        }
        else if( OUTstringWork.get().equals("TYPE_DWORD") == true )
        {
            dataAccessType = 4;
            dataAccessSize = 4L;
        }
        else if( OUTstringWork.get().equals("TYPE_LONG") == true )
        {
            dataAccessType = 5;
            dataAccessSize = 4L;
        }
        else if( OUTstringWork.get().equals("TYPE_STRING") == true )
        {
            dataAccessType = 6;
            dataAccessSize = 0L;
        }
        else
        {
            dataAccessType = 0;
            dataAccessSize = 0;
            // Any other AccessType text fails the whole block, and both access fields are left at
            // 0.
            return false;
        }

        // [TopAddress , TopDefine]
        switch(typeAreaInformation)
        {
            // TYPE_SYMBOL
            case 1 :
            {
                // [TopAddress]
                Out<Long>           OUTvalueTopAddress              = new Out<Long>();
                // Both holders are seeded with the reset values (-1 and empty) and copied back, so
                // if the reader leaves the address untouched it stays -1 and the lookup below
                // resolves the symbol.
                OUTvalueTopAddress.set(valueTopAddress);
                Out<String>         OUTsymbolTopAddress             = new Out<String>();
                OUTsymbolTopAddress.set(symbolTopAddress);
                resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "TopAddress", OUTvalueTopAddress, OUTsymbolTopAddress);
                valueTopAddress = OUTvalueTopAddress.get();
                symbolTopAddress = OUTsymbolTopAddress.get();
                // The values are copied back before the flag is tested, so on failure the fields
                // still show whatever the reader put in the holders.
                if( resultFlag == false )
                {
                    return resultFlag;
                }
                break;
            }
            // TYPE_DEFINE&ID
            case 2 :
            {
                // [TopDefine]
                Out<String>         OUTstringTopDefine              = new Out<String>();
                OUTstringTopDefine.set(stringTopDefine);
                resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "TopDefine", OUTstringTopDefine);
                stringTopDefine = OUTstringTopDefine.get();
                if( resultFlag == false )
                {
                    return resultFlag;
                }
                // For TYPE_DEFINE&ID the define name doubles as the symbol to resolve;
                // valueTopAddress is still -1 here, so the debug-manager lookup always runs for
                // this type.
                symbolTopAddress = stringTopDefine;
                break;
            }
            // default
            default:
            {
                return false;
            }
        }

        // get address , size
        long addressData        = -1;
        long sizeData           = 0;
        Out<Long>               OUTaddressData;
        Out<Long>               OUTsizeData;
        OUTaddressData          = new Out<Long>();
        OUTsizeData             = new Out<Long>();
        OUTaddressData.set(addressData);
        OUTsizeData.set(sizeData);
        // Only an unresolved address is looked up; the debug manager maps symbolTopAddress to an
        // address and a size through the two holders.
        if( valueTopAddress == -1 )
        {
            resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize( symbolTopAddress, OUTaddressData, OUTsizeData );
            // A failed lookup fails the block and leaves valueTopAddress at -1.
            if( resultFlag == false )
            {
                return resultFlag;
            }

            // When the lookup succeeds but reports -1, the method returns with resultFlag still
            // true, leaving valueTopAddress at -1 and skipping NextStackTopOffset.
            if( OUTaddressData.get() == -1 )
            {
                return resultFlag;
            }

            valueTopAddress = OUTaddressData.get();
            if( dataAccessType == 0 )
            {
                if( OUTsizeData.get() == 1 )
                {
                    dataAccessType = 1;
                    dataAccessSize = 1L;
                }
                else if( OUTsizeData.get() == 2 )
                {
                    dataAccessType = 2;
                    dataAccessSize = 2L;
                }
                else if( OUTsizeData.get() == 4 )
                {
                    dataAccessType = 4;
                    dataAccessSize = 4L;
                }
            }
        }

        // [NextStackTopOffset]
        Out<Integer>        OUTvalueNextOffset              = new Out<Integer>();
        OUTvalueNextOffset.set(valueNextOffset);
        // NextStackTopOffset is optional; the read's result is ignored, so it cannot change the
        // returned flag.
        posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "NextStackTopOffset", OUTvalueNextOffset);
        // resultFlag now holds the outcome of the TopAddress or TopDefine read or of the lookup,
        // and it is true on every path that reaches this point.
        valueNextOffset = OUTvalueNextOffset.get();

        // result
        return resultFlag;
    }

}
