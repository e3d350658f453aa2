/*
 * Holds one sub-profile resource entry. It has numeric fields for the resource ID, access address
 * and size, category value and a read flag, string counterparts for several of them, a sort
 * string, and a max and min number. The constructor gives every string field an empty value and
 * sets the ID, address and category value to -1, so a fresh object has no null strings.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

public class PartnerOSSubProfileInformation {
    private int resourceID;
    private long accessAddress;
    private int accessSize;
    private long categoryValue;
    private boolean readData;
    
    /**
     * These strings are kept alongside the numeric fields. Nothing here keeps them in step with
     * resourceID or categoryValue, so callers must set both.
     */
    private String categoryString;  /*!< Category */
    private String resourceIDString;    /*!< ID */
    private String nameStringData;    /*!< Name */
    private String entrySymbolStringData;
    private String categoryValueString;    /*!< Value */
    private String ratioString; /*!< Ratio */
    private String sortStringData;
    
    /**
     * initialize does not set these, so both start at the Java default of 0 until setMaxNumber or
     * setMinNumber is called.
     */
    private long Maxnumber;
    private long Minnumber;
    
    public int getResourceID(){
        return resourceID;
    }
    public void setResourceID(int value){
        this.resourceID = value;
    }
    
    public long getAccessAddress(){
        return accessAddress;
    }
    public void setAccessAddress(long value){
        this.accessAddress = value;
    }
    
    public int getAccessSize(){
        return accessSize;
    }
    public void setAccessSize(int value){
        this.accessSize = value;
    }
    
    public long getCategoryValue(){
        return categoryValue;
    }
    public void setCategoryValue(long value){
        this.categoryValue = value;
    }
    
    public boolean getReadData(){
        return readData;
    }
    public void setReadData(boolean value){
        this.readData = value;
    }
    
    
    public String getCategoryString(){
        return categoryString;
    }
    public void setCategoryString(String value){
        this.categoryString = value;
    }
    
    public String getResourceIDString(){
        return resourceIDString;
    }
    public void setResourceIDString(String value){
        this.resourceIDString = value;
    }
    
    public String getNameStringData(){
        return nameStringData;
    }
    public void setNameStringData(String value){
        this.nameStringData = value;
    }
    
    public String getEntrySymbolStringData(){
        return entrySymbolStringData;
    }
    public void setEntrySymbolStringData(String value){
        this.entrySymbolStringData = value;
    }
    
    public String getCategoryValueString(){
        return categoryValueString;
    }
    public void setCategoryValueString(String value){
        this.categoryValueString = value;
    }
    
    public String getRatioString(){
        return ratioString;
    }
    public void setRatioString(String value){
        this.ratioString = value;
    }
    
    public String getSortStringData(){
        return sortStringData;
    }
    public void setSortStringData(String value){
        this.sortStringData = value;
    }
    
    public void setMaxNumber(long value){
    	this.Maxnumber=value;
    }
    public long getMaxNumber(){
    	
        return Maxnumber;
    }
    
    public void setMinNumber(long value){
    	this.Minnumber=value;
    }
    
    public long getMinNumber(){
        return Minnumber;
    }
    
    public PartnerOSSubProfileInformation(){
    	initialize();
    }    
    
	/**
	 * Sets the defaults for every field except Maxnumber and Minnumber. accessSize starts at 0,
	 * while the ID, address and category value start at -1.
	 */
	private void initialize(){
        this.resourceID = -1;
        this.accessAddress = -1;
        this.accessSize = 0;
        
        this.categoryValue = -1;
        
        // readData is the only field that defaults to true, so getReadData returns true on a new
        // object until setReadData(false) is called.
        this.readData = true;
        
        this.categoryString = "";
        this.resourceIDString = "";
        this.nameStringData = "";
        this.entrySymbolStringData = "";
        this.categoryValueString = "";
        this.ratioString = "";
        
        this.sortStringData = "";
	}
}
