package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.ArrayList;

/**
 * This class implements an interface to internal of the PartnerOS Resource Information.<br>
 *
 */
public class PartnerOSResourceKindInformation {
    private ArrayList<PartnerOSResourceKindData>            resourceKindDataList;
    private String                                          sortStringData;
    private long                                            resourceID;                 //Interrupt Number / Object ID

    /**
     * getter for resourceKindDataList.
     * 
     * @return ArrayList<PartnerOSResourceKindData> resourceKindDataList
     */
    public ArrayList<PartnerOSResourceKindData> getResourceKindDataList()
    {
        // Returns the live list, not a copy, so callers add and change entries in place.
        return resourceKindDataList;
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
     * @param value - long value to set in the resourceID
     */
    public void setResourceID(long value)
    {
        resourceID = value;
    }


    /**
     * Constructor<br>
     * constructor of the PartnerOS resource Kind Information.<br>
     * 
     */
    public PartnerOSResourceKindInformation() {
        initialize();
        // Created in the constructor and never reassigned, so the list is never null afterwards.
        resourceKindDataList = new ArrayList<PartnerOSResourceKindData>();

        //At least one Data is set in the Kind Interface
        PartnerOSResourceKindData posrkd = new PartnerOSResourceKindData();
        // Always holds one default entry, so index 0 is valid on a fresh instance.
        // resourceKindModifyData indexes this list by kindNumber.
        resourceKindDataList.add(posrkd);
    }

    /**
     * Initialization of the PartnerOS resource Kind Information.<br>
     * Values of all fields in the PartnerOS resource Kind Information are initialized.<br>
     * 
     */
    private void initialize() {
        // String fields are initialized with an empty string, numeric fields with numeric values.
        sortStringData = ""; //$NON-NLS-1$
        // -1 marks that no interrupt number or object ID is set.
        resourceID = -1;
    }
}
/* End of File */
