package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

import java.util.ArrayList;

/**
 * This class implements an interface to internal of the PartnerOS Resource Information.<br>
 *
 */
public class PartnerOSResourceKindList {

    private ArrayList<PartnerOSResourceKindInformation>     resourceKindInformationList;
    private String                                          informationName;

    /**
     * getter for resourcekindInformationList.
     * 
     * @return ArrayList<PartnerOSResourceKindInformation> resourceKindInformationList
     */
    public ArrayList<PartnerOSResourceKindInformation> getResourceKindInformationList()
    {
        return resourceKindInformationList;
    }

    /**
     * getter for inromationName.
     * 
     * @return String inromationName
     */
    public String getInromationName()
    {
        return informationName;
    }

    /**
     * setter for informationName.
     * 
     * @param value - String value to set in the informationName
     */
    public void setInromationName(String value)
    {
        informationName = value;
    }

    /**
     * Constructor<br>
     * constructor of the PartnerOS resource Kind List.<br>
     * 
     */
    public PartnerOSResourceKindList() {
        initialize();
        // Created after initialize() and seeded with one default entry, so a fresh list is never
        // empty.
        resourceKindInformationList = new ArrayList<PartnerOSResourceKindInformation>();

        //Kind Interface
        PartnerOSResourceKindInformation posrki = new PartnerOSResourceKindInformation();
        resourceKindInformationList.add(posrki);
    }

    /**
     * Initialization of the PartnerOS resource Kind List.<br>
     * Values of all fields in the PartnerOS resource Kind List are initialized.<br>
     * 
     */
    private void initialize() {
        if (resourceKindInformationList != null) {
            if(resourceKindInformationList.size() > 0) {
                resourceKindInformationList.clear();
            }
        }
        resourceKindInformationList = null;
        informationName = "";                    //$NON-NLS-1$
    }


    /** 
     * All information Create. 
     * 
     * @param tabIndex Index of the Tab(Resource type)  
     * @param lineIndex Index of the ArrayList(List type)
     * @param resourceData Create Data
     * @return Update Status
     * @throws Exception
     */
    public boolean resourceKindtCreateData(long tabIndex ,long lineIndex, PartnerOSResourceKindInformation resourceData) throws Exception
    {
        boolean resultFlag = false;

        // Works on the data manager's list for tabIndex, not on this object's own list.
        PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();

        // A null entry is rejected before any list is touched.
        if(resourceData == null) {
            return resultFlag;
        }

        try {
            //Check Resource Information List size
            if(posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().size() >=lineIndex ) {
                //ADD Data(Position Index ARRAY)
                posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().add((int)lineIndex ,resourceData);
                    resultFlag = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /** 
     * All information Delete. 
     * 
     * @param tabIndex Index of the Tab(Resource type)  
     * @param lineIndex Index of the ArrayList(List type) 
     * @param allFlag All select Flag
     * @return Update Status
     * @throws Exception
     */
    public boolean resourceKindDeleteData(long tabIndex ,long lineIndex ,boolean allFlag) throws Exception
    {
        boolean resultFlag = false;
        int loopCount = 0;
        int allCount = 0;

        PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();

        try {
            // Removes from the end down to index 1, so index 0 always survives and no element
            // shifts during the loop. With 4 entries, indices 3, 2 and 1 are removed. With 0 or 1
            // entries nothing is removed, and true is still returned.
            if(allFlag) {
                //All Delete
                allCount = posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().size();
                //Last data is not deleted.(It is to hold the structure)
                for(loopCount = allCount ;loopCount > 1 ;loopCount--) {
                    posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().remove((loopCount - 1));
                }

                resultFlag = true;
            } else {
                //Check Resource Information List size
                if(posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().size() > lineIndex) {
                    //Deleted by ArrayList position
                    posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().remove((int)lineIndex);
                    // A single delete needs lineIndex below the size and may remove the last
                    // remaining entry, which the allFlag path never does.
                    resultFlag = true;
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

    /** 
     * All information Modify. 
     * 
     * @param tabIndex Index of the Tab(Resource type)  
     * @param lineIndex Index of the ArrayList(List type)
     * @param kindNumber Kind Data Number 
     * @param resourceData Modify Data
     * @return Update Status
     * @throws Exception
     */
    public boolean resourceKindModifyData(long tabIndex ,long lineIndex ,long kindNumber ,PartnerOSResourceKindData resourceData) throws Exception
    {
        boolean resultFlag = false;

        PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();

        try {
            //Check Resource Information List size
            if((posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().size() != 0) &&
                    (posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList().size() > lineIndex)) {

                //ModifyList  Data(Position Index ARRAY)
                ArrayList<PartnerOSResourceKindInformation> informationList = posrdm.getResourceKindList().get((int)tabIndex).getResourceKindInformationList();

                // A null resourceData returns false and leaves the entry unchanged.
                if(resourceData != null) {

                    // Fields are copied into the existing entry instead of replacing it, so any
                    // holder of that entry sees the new values. kindNumber must index that line's
                    // kind data list, and a fresh line has only index 0.
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindDataAccessAddress(resourceData.getKindDataAccessAddress());
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindDataAccessSize(resourceData.getKindDataAccessSize());
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindData(resourceData.getKindData());
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindStringData(resourceData.getKindStringData());
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindReadData(resourceData.getKindReadData());
                    informationList.get((int)lineIndex).getResourceKindDataList().get((int)kindNumber).setKindAccessStatus(resourceData.getKindAccessStatus());

                    resultFlag = true;
                }
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return resultFlag;
    }

}
/* End of File */
