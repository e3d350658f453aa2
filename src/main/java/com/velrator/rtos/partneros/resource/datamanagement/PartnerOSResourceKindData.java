package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * This class implements an interface to internal of the PartnerOS Resource Information.<br>
 *
 */
public class PartnerOSResourceKindData {
    /**
     * One kind entry: an access address and size, the value read as a number and as a string, a
     * flag, and an access status.
     */
    private long kindDataAccessAddress;     //Access Address
    private long kindDataAccessSize;        //Access Size
    private long kindData;                  //Read Data
    private String kindStringData;          //Data(String)
    private boolean kindReadData;           //Read UnAccess Flag
    private byte kindAccessStatus;          //Access Status


    /**
     * getter for kindDataAccessAddress.
     * 
     * @return long kindDataAccessAddress
     */
    public long getKindDataAccessAddress()
    {
        return kindDataAccessAddress;
    }

    /**
     * setter for kindDataAccessAddress.
     * 
     * @param value - Long value to set in the kindDataAccessAddress
     */
    public void setKindDataAccessAddress(long value)
    {
        kindDataAccessAddress = value;
    }

    /**
     * getter for kindDataAccessSize.
     * 
     * @return long kindDataAccessSize
     */
    public long getKindDataAccessSize()
    {
        return kindDataAccessSize;
    }

    /**
     * setter for kindDataAccessSize.
     * 
     * @param value - Long value to set in the kindDataAccessSize
     */
    public void setKindDataAccessSize(long value)
    {
        kindDataAccessSize = value;
    }

    /**
     * getter for kindData.
     * 
     * @return long kindData
     */
    public long getKindData()
    {
        return kindData;
    }

    /**
     * setter for kindData.
     * 
     * @param value - Long value to set in the kindData
     */
    public void setKindData(long value)
    {
        kindData = value;
    }

    /**
     * getter for kindStringData.
     * 
     * @return String kindStringData
     */
    public String getKindStringData()
    {
        return kindStringData;
    }

    /**
     * setter for kindStringData.
     * 
     * @param value - String value to set in the kindStringData
     */
    public void setKindStringData(String value)
    {
        kindStringData = value;
    }

    /**
     * getter for kindReadData.
     * 
     * @return boolean kindReadData
     */
    public boolean getKindReadData()
    {
        return kindReadData;
    }

    /**
     * setter for kindReadData.
     * 
     * @param value - boolean value to set in the kindReadData
     */
    public void setKindReadData(boolean value)
    {
        kindReadData = value;
    }

    /**
     * getter for kindAccessStatus.
     * 
     * @return byte kindAccessStatus
     */
    public byte getKindAccessStatus()
    {
        return kindAccessStatus;
    }

    /**
     * setter for kindAccessStatus.
     * 
     * @param value - byte value to set in the kindAccessStatus
     */
    public void setKindAccessStatus(byte value)
    {
        kindAccessStatus = value;
    }


    /**
     * Constructor<br>
     * constructor of the PartnerOS resource Kind Data.<br>
     * 
     */
    public PartnerOSResourceKindData() {
        // Every new instance starts from the same defaults.
        initialize();
    }

    /**
     * Initialization of the PartnerOS resource Kind Data.<br>
     * Values and statuses of all fields in the PartnerOS resource Kind Data are initialized.<br>
     * 
     */
    private void initialize() {
        // All fields will be initialized with numeric values, string fields are initialized with an empty string(initialize all the String fields with lenghth as zero).
        kindDataAccessAddress = -1;
        // Address -1 with size 0 describes no memory range. kindData stays -1 until a value is
        // stored.
        kindDataAccessSize = 0;
        kindData = -1;
        kindStringData = ""; //$NON-NLS-1$
        // resourceKindModifyData in PartnerOSResourceKindList overwrites all six fields of an
        // existing entry at once, replacing these defaults.
        kindReadData = false;
        kindAccessStatus = 0x00;
    }
}
/* End of File */
