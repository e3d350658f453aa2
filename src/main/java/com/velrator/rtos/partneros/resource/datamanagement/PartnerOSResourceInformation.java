package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * This class implements an interface to internal of the PartnerOS Resource Information.<br>
 *
 */
public class PartnerOSResourceInformation {
    /**
     * Holder for one resource row. The constructor gives every field a known start value, so a
     * string getter returns null only after a setter was passed null.
     */
    private byte                    resourceType;
    private byte                    notationInformation;
    private byte                    resourceKindType;
    private byte                    dataChangeControl;          // 0:None 1:value change 2:free change
    private long                    resourceID;                 //Interrupt Number / Object ID
    private boolean                 memoryAcceessFlag;
    private byte                    memoryAccessStatus;
    private String                  sortStringData;
    private String                  idStringData;
    private String                  nameStringData;
    private String                  entrySymbolStringData;

    /** 
     * getter for resourceType.
     * 
     * @return byte resourceType
     */
    public byte getResourceType()
    {
        return resourceType;
    }

    /**
     * setter for resourceType.
     * 
     * @param value - Byte value to set in the resourceType
     */
    public void setResourceType(byte value)
    {
        // Codes are stored as bytes, so they must fit in -128 to 127. -1 is the unset value that
        // initialize() assigns.
        resourceType = value;
    }

    /**
     * getter for notationInformation.
     * 
     * @return byte notationInformation
     */
    public byte getNotationInformation()
    {
        return notationInformation;
    }

    /**
     * setter for notationInformation.
     * 
     * @param value - Byte value to set in the notationInformation
     */
    public void setNotationInformation(byte value)
    {
        notationInformation = value;
    }

    /**
     * getter for resourceKindType.
     * 
     * @return byte resourceKindType
     */
    public byte getResourceKindType()
    {
        return resourceKindType;
    }

    /**
     * setter for resourceKindType.
     * 
     * @param value - Byte value to set in the resourceKindType
     */
    public void setResourceKindType(byte value)
    {
        resourceKindType = value;
    }

    /**
     * getter for dataChangeControl.
     * 
     * @return byte dataChangeControl
     */
    public byte getDataChangeControl()
    {
        return dataChangeControl;
    }

    /**
     * setter for dataChangeControl.
     * 
     * @param value - Byte value to set in the dataChangeControl
     */
    public void setDataChangeControl(byte value)
    {
        dataChangeControl = value;
    }

    /**
     * getter for resourceID.
     * 
     * @return long resourceID
     */
    public long getResourceID()
    {
        return resourceID;
    }

    /**
     * setter for resourceID.
     * 
     * @param value - Long value to set in the resourceID
     */
    public void setResourceID(long value)
    {
        resourceID = value;
    }

    /**
     * getter for memoryAcceessFlag.
     * 
     * @return boolean memoryAcceessFlag
     */
    public boolean getMemoryAcceessFlag()
    {
        return memoryAcceessFlag;
    }

    /**
     * setter for memoryAcceessFlag.
     * 
     * @param value - boolean value to set in the memoryAcceessFlag
     */
    public void setMemoryAcceessFlag(boolean value)
    {
        memoryAcceessFlag = value;
    }

    /**
     * getter for memoryAccessStatus.
     * 
     * @return byte memoryAccessStatus
     */
    public byte getMemoryAccessStatus()
    {
        return memoryAccessStatus;
    }

    /**
     * setter for memoryAccessStatus.
     * 
     * @param value - byte value to set in the memoryAccessStatus
     */
    public void setMemoryAccessStatus(byte value)
    {
        memoryAccessStatus = value;
    }

    /**
     * getter for sortStringData.
     * 
     * @return String sortStringData
     */
    public String getSortStringData()
    {
        return sortStringData;
    }

    /**
     * setter for sortStringData.
     * 
     * @param value - String value to set in the sortStringData
     */
    public void setSortStringData(String value)
    {
        sortStringData = value;
    }

    /**
     * getter for idStringData.
     * 
     * @return String idStringData
     */
    public String getIDStringData()
    {
        return idStringData;
    }

    /**
     * setter for idStringData.
     * 
     * @param value - String value to set in the idStringData
     */
    public void setIDStringData(String value)
    {
        idStringData = value;
    }

    /**
     * getter for nameStringData.
     * 
     * @return String nameStringData
     */
    public String getNameStringData()
    {
        return nameStringData;
    }

    /**
     * setter for nameStringData.
     * 
     * @param value - String value to set in the nameStringData
     */
    public void setNameStringData(String value)
    {
        nameStringData = value;
    }

    /**
     * getter for entrySymbolStringData.
     * 
     * @return String entrySymbolStringData
     */
    public String getEntrySymbolStringData()
    {
        return entrySymbolStringData;
    }

    /**
     * setter for entrySymbolStringData.
     * 
     * @param value - String value to set in the entrySymbolStringData
     */
    public void setEntrySymbolStringData(String value)
    {
        entrySymbolStringData = value;
    }

    /**
     * Constructor<br>
     * constructor of the PartnerOS resource Information(PARTNER_OS_RESID_COLLECTINFO_INF).<br>
     * 
     */
    public PartnerOSResourceInformation() {
        // Every new instance starts from the same defaults.
        initialize();
    }

    /**
     * Initialization of the PartnerOS resource Information.<br>
     * Values and statuses of all fields in the PartnerOS resource Information are initialized.<br>
     * 
     */
    private void initialize() {
        // All fields will be initialized with numeric values, string fields are initialized with an empty string(initialize all the String fields with lenghth as zero).
        resourceType = -1;
        // Notation information and memory access status start at 0, while the type, kind,
        // change-control and ID fields start at -1.
        notationInformation = 0x00;
        resourceKindType = -1;
        // -1 lies outside the codes 0 to 2 listed for dataChangeControl, so it reads as not yet
        // set rather than as no change.
        dataChangeControl = -1;
        // -1 differs from an interrupt number or object ID of 0, so an unset row can be told apart
        // from one for ID 0.
        resourceID = -1;
        memoryAcceessFlag = false;
        memoryAccessStatus = 0x00;
        // String fields start empty rather than null, so callers can compare or concatenate them
        // without a null check.
        sortStringData = "";                    //$NON-NLS-1$
        idStringData = "";                      //$NON-NLS-1$
        nameStringData = "";                    //$NON-NLS-1$
        entrySymbolStringData = "";             //$NON-NLS-1$
    }
}
/* End of File */
