package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

import java.util.ArrayList;

/*
 * PartnerOSResourceList
 * RTOS Resource List
*/
public class PartnerOSResourceList
{

	// information name
	private String informationName;

	// Resource list
	private ArrayList<PartnerOSResourceInformation> resourceInformationList;

	/**
	 * get the Resource list
	 *
	 * @return Resource list
	 */
	public ArrayList<PartnerOSResourceInformation> getResourceInformationList() {
		// Returns the live list, not a copy, so changes made through it are seen by this object.
		return resourceInformationList;
	}

	/**
	 * get the information name
	 *
	 * @return information name
	 */
	public String getInromationName() {
		return informationName;
	}

	/**
	 * set the information name
	 *
	 * @return void
	 */
	public void setInromationName(String value) {
		this.informationName = value;
	}

	/**
	 * PartnerOSResourceList constructor.
	 */
	public PartnerOSResourceList() {
		// Initialize
		initialize();

		// create information list
		ArrayList<PartnerOSResourceInformation> resourceInformationList = new ArrayList<PartnerOSResourceInformation>();
		// The list starts with one default entry at index 0. Deleting with allFlag keeps index 0,
		// and move targets of 0 or 1 insert at 1.
		this.resourceInformationList = resourceInformationList;

		// create data
		PartnerOSResourceInformation posri = new PartnerOSResourceInformation();

		// information add
		this.resourceInformationList.add(posri);
	}

	/**
	 * initialize.
	 *
	 * @return void
	 */
	private void initialize() {
		// set list
		if (null != this.resourceInformationList) {
			// When called from the constructor the list is still null, so only the name reset has
			// any effect. The constructor assigns a new list right after.
			if (this.resourceInformationList.size() > 0) {
				this.resourceInformationList.clear();
			}
		}
		this.resourceInformationList = null;

		// set name
		this.informationName = "";
	}

	/**
	 * objectCreateData
	 *
	 * @param tabIndex tab index
	 * @param lineIndex line index
     * @param resourceData Resource information
	 *
	 * @return true -> complete normally
	 *           false -> exception
	 */
	public boolean objectCreateData(long tabIndex, long lineIndex, PartnerOSResourceInformation resourceData) throws Exception
	{
		boolean resultFlag = false;
		// Get object
		PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();
		if (null == resourceData) {
			return resultFlag;
		}
		try {
			// set data
			if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() >= lineIndex) {
				posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().add((int) lineIndex, resourceData);
				resultFlag = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return resultFlag;
	}

	/**
	 * objectDeleteData
	 *
	 * @param tabIndex tab index
	 * @param lineIndex line index
	 * @param allFlag all flag
	 *
	 * @return true -> complete normally
	 *           false -> exception
	 */
	public boolean objectDeleteData(long tabIndex, long lineIndex, boolean allFlag) throws Exception
	{
		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;
		// Get object
		PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();
		try {

			if (allFlag) {
				// division check
				allCount = posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size();
				// Removes from the end down to index 1, so no element shifts during the loop and
				// the first entry survives. An empty or one-entry list still returns true.
				for (loopCount = allCount; loopCount > 1; loopCount--) {
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().remove(loopCount - 1);
				}
				resultFlag = true;
			} else {
				if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() <= lineIndex) {
					return resultFlag;
				}
				// set data
				posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().remove((int) lineIndex);
				resultFlag = true;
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
	 * objectModifyData
	 *
	 * @param tabIndex tab index
	 * @param lineIndex line index
     * @param resourceData Resource information
	 *
	 * @return true -> complete normally
	 *           false -> exception
	 */
	public boolean objectModifyData(long tabIndex, long lineIndex, PartnerOSResourceInformation resourceData) throws Exception
	{
		boolean resultFlag = false;
		// Get object
		PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();
		try {
			if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() == 0) {
				return resultFlag;
			}
			// Division check
			if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() <= lineIndex) {
				return resultFlag;
			}

			// set data
			ArrayList<PartnerOSResourceInformation> informationList = posrdm.getResourceDataList().get((int) tabIndex)
					.getResourceInformationList();

			// information copy
			if (null != resourceData) {
				// Fields are copied into the existing entry rather than replacing it, so
				// references already held to that entry see the new values. A null resourceData
				// leaves the entry unchanged and returns false.
				informationList.get((int) lineIndex).setDataChangeControl(resourceData.getDataChangeControl());
				informationList.get((int) lineIndex).setResourceKindType(resourceData.getResourceKindType());
				informationList.get((int) lineIndex).setResourceType(resourceData.getResourceType());
				informationList.get((int) lineIndex).setNotationInformation(resourceData.getNotationInformation());
				informationList.get((int) lineIndex).setResourceID(resourceData.getResourceID());
				informationList.get((int) lineIndex).setMemoryAcceessFlag(resourceData.getMemoryAcceessFlag());
				informationList.get((int) lineIndex).setMemoryAccessStatus(resourceData.getMemoryAccessStatus());
				informationList.get((int) lineIndex).setSortStringData(resourceData.getSortStringData());
				informationList.get((int) lineIndex).setIDStringData(resourceData.getIDStringData());
				informationList.get((int) lineIndex).setNameStringData(resourceData.getNameStringData());
				informationList.get((int) lineIndex).setEntrySymbolStringData(resourceData.getEntrySymbolStringData());

				resultFlag = true;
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
	 * objectDataChangePosition
	 *
	 * @param tabIndex tab index
	 * @param beforeIndex before line index
	 * @param afterIndex after line index
	 * @param resourceData Resource information
	 *
	 * @return true -> complete normally
	 *         false -> exception
	 */
	public boolean objectDataChangePosition(long tabIndex, long beforeIndex, long afterIndex, PartnerOSResourceInformation resourceData)
			throws Exception
	{
		boolean resultFlag = false;
		// Get object
		PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();

		// These checks are outside the try, so a tabIndex with no tab throws to the caller instead
		// of returning false.
		if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() == 0 ) {
			return resultFlag;
		}
		// Divison check
		if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() <= beforeIndex) {
			return resultFlag;
		}

		// Divison check
		if (posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().size() <= afterIndex) {
			return resultFlag;
		}

		// set data
		if (null == resourceData) {
			return resultFlag;
		}
		try {
			// Inserts first, then removes the old slot. The insert index is chosen so the entry
			// ends at afterIndex once the removal is done.
			if (afterIndex > 1) {
				if ( afterIndex == beforeIndex ) {
					// After data insertion
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().add((int) beforeIndex, resourceData);
					resultFlag = true;
				} else if ( afterIndex > beforeIndex ) {
					// After data insertion
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().add((int)afterIndex+1, resourceData);
					resultFlag = true;
				} else {
					// After data insertion
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().add((int) afterIndex, resourceData);
					resultFlag = true;
				}
			} else {
				// After data insertion
				posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().add(1, resourceData);
				resultFlag = true;
			}

			try {
				// Data delete
				if ( afterIndex > beforeIndex ) {
					// Data delete
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().remove((int) beforeIndex);
					resultFlag = true;
				} else {
					// Data delete
					posrdm.getResourceDataList().get((int) tabIndex).getResourceInformationList().remove((int) beforeIndex+1);
					resultFlag = true;
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				ex.printStackTrace();
				return false;
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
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
