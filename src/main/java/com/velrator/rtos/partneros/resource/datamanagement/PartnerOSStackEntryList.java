package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store Entry Function information
 */
public class PartnerOSStackEntryList {
	/** Entry Function information list */
	private ArrayList<PartnerOSStackEntryInformation> entryInformationList;
	/**
	 * ID of Stack (information name)
	 */
	private String informationName;

	/**
	 * Constructor
	 *
	 */
	public PartnerOSStackEntryList() {
		// The list is still null here, so initialize() only sets the information name to an empty
		// string before the list is created below.
		initialize();
		// create Area
		this.entryInformationList = new ArrayList<>();
		// Position 0 holds a placeholder entry. The list methods address entry targetIndex at
		// position targetIndex + 1, and delete-all keeps this placeholder.
		PartnerOSStackEntryInformation posei = new PartnerOSStackEntryInformation();
		this.entryInformationList.add(posei);
	}

	/**
	 * Obtains Entry Information
	 * @return Entry Information
	 */
	public List<PartnerOSStackEntryInformation> getEntryInformationList() {
		// Returns the live list, not a copy, so callers change it in place. The null fallback is a
		// new list, and changes to it are not kept.
		if(this.entryInformationList != null) {
			return this.entryInformationList;
		} else {
			return new ArrayList<>();
		}
	}

	/**
	 * Accessor: ID of Stack
	 *
	 * @return ID of Stack
	 */
	public String getInformationName() {
		return this.informationName;
	}

	/**
	 * Accessor: ID of Stack
	 *
	 * @param value ID of Stack
	 */
	public void setInformationName(String value) {
		this.informationName = value;
	}

	/**
	 * Method to Initialize
	 */
	private void initialize() {

		if(entryInformationList != null) {
			if(!entryInformationList.isEmpty()) {
				entryInformationList.clear();
			}
		}
		this.entryInformationList = null;
		this.informationName = "";
	}

	/**
	 * Function to create data
	 * @param targetIndex  Index to which data will be added
	 * @param entryData  Entry Function data
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListCreateData(long targetIndex, PartnerOSStackEntryInformation entryData) {

		boolean resultFlag = false;

		//Create data
		if(entryData == null) {
			return resultFlag;
		}

		// Every list method here works on the entry list of the data manager's first stack entry
		// list, never on this instance's own list.
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			// The entry is appended at the end. targetIndex only gates the call and does not pick
			// the position: it must not exceed the current size, placeholder included, so a size
			// of 3 accepts targetIndex 0 to 3. A missing list throws; the exception is logged and
			// the method returns false.
			if((posdm.getStackEntryAddressList().get(0).getEntryInformationList().size()) >= targetIndex) {
				/* Add data */
				posdm.getStackEntryAddressList().get(0).getEntryInformationList().add(entryData);
				resultFlag = true;
			}
		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Function to delete data
	 * @param targetIndex  Index from which data is to be deleted
	 * @param allFlag  All data is deleted when set to true
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListDeleteData(long targetIndex, boolean allFlag) {

		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {

			// Delete All data
			if(allFlag) {
				// delete every entry except the top one
				allCount = posdm.getStackEntryAddressList().get(0).getEntryInformationList().size();
				// Removes from the end down to position 1, so the placeholder at 0 survives. For
				// example, size 4 removes positions 3, 2 and 1.
				for(loopCount = allCount; loopCount > 1 ; loopCount--) {
					posdm.getStackEntryAddressList().get(0).getEntryInformationList().remove(loopCount - 1);
				}
				resultFlag = true;
			} else {
				// Delete data other than the top
				/* If the specified size is greater than or equal to the size, there is no process */
				if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().isEmpty() == false) {
					// Position targetIndex + 1 must exist, so valid targetIndex runs from 0 to
					// size - 2. The bound is tested as a long before the int cast. Entries after
					// the removed one shift down, and their targetIndex drops by one.
					if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().size() > (targetIndex + 1)){
						posdm.getStackEntryAddressList().get(0).getEntryInformationList().remove((int)targetIndex + 1);
						resultFlag = true;
					}
				}
			}

		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Function to change data
	 * @param targetIndex  Index from which change is to be made
	 * @param entryData  Entry Function data
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListModifyData(long targetIndex, PartnerOSStackEntryInformation entryData) {

		boolean resultFlag = false;
		List<PartnerOSStackEntryInformation> informationList = null;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {

			/* If the specified size is greater than or equal to the size, there is no process */
			if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().isEmpty() == false) {

				if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().size() > (targetIndex + 1)){
					informationList = posdm.getStackEntryAddressList().get(0).getEntryInformationList();

					if(entryData != null) {
						// Copies field by field into the stored element, so existing references to
						// it see the change. sortStringData is not copied and keeps its value.
						PartnerOSStackEntryInformation posei = informationList.get((int)targetIndex + 1);
						posei.setStackID(entryData.getStackID());
						posei.setEntryAccessAddress(entryData.getEntryAccessAddress());
						posei.setEntryAccessSize(entryData.getEntryAccessSize());
						posei.setEntryAddressData(entryData.getEntryAddressData());
						posei.setEntryReadData(entryData.getEntryReadData());
						posei.setNameAccessAddress(entryData.getNameAccessAddress());
						posei.setNameAccessSize(entryData.getNameAccessSize());
						posei.setNameData(entryData.getNameData());
						posei.setNameReadData(entryData.getNameReadData());
						posei.setEntrySymbolString(entryData.getEntrySymbolStringData());
						posei.setNameSymbolString(entryData.getNameSymbolStringData());
						resultFlag = true;
					}
				}
			}
		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Function to change flag data
	 * @param targetIndex  Index from which change is to be made
	 * @param readFlag  Entry Function change data
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListModifyFlag(long targetIndex, boolean readFlag) {

		boolean resultFlag = false;
		boolean entryFlag = false;
		Out<Boolean> outEntryFlag = new Out<>();
		outEntryFlag.set(entryFlag) ;
		boolean nameFlag = false;
		Out<Boolean> outNameFlag = new Out<>();
		outNameFlag.set(nameFlag) ;
		List<PartnerOSStackEntryInformation> informationList = null;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {

			/* If the specified size is greater than or equal to the size, there is no process */
			if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().isEmpty() == false) {

				if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().size() > (targetIndex + 1)){
					informationList = posdm.getStackEntryAddressList().get(0).getEntryInformationList();

				// Each read flag becomes readFlag only if the data manager reports support through
				// the Out flag. The Out flags start false, so an unsupported or unanswered query
				// leaves the read flag false. The method returns true once the entry exists,
				// whatever the support queries return.
				resultFlag = posdm.isStackSupportEntryFunction(outEntryFlag);
				entryFlag = outEntryFlag.get();
				if(!resultFlag) {
					informationList.get((int)targetIndex + 1).setEntryReadData(false);
				}
				if(entryFlag) {
					informationList.get((int)targetIndex + 1).setEntryReadData(readFlag);
				} else {
					informationList.get((int)targetIndex + 1).setEntryReadData(false);
				}

				resultFlag = posdm.isStackSupportNameFunction(outNameFlag);
				nameFlag = outNameFlag.get();
				if(!resultFlag) {
					informationList.get((int)targetIndex + 1).setNameReadData(false);
				}
				if(nameFlag) {
					informationList.get((int)targetIndex + 1).setNameReadData(readFlag);
				} else {
					informationList.get((int)targetIndex + 1).setNameReadData(false);
				}

				resultFlag = true;
				}
			}
		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Function to change data
	 * @param targetIndex  Index from which change is to be made
	 * @param nameData  Name information data
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListModifyName(long targetIndex, char[] nameData) {

		boolean resultFlag = false;
		List<PartnerOSStackEntryInformation> informationList = null;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {

			/* If the specified size is greater than or equal to the size, there is no process */
			if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().isEmpty() == false) {

				if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().size() > (targetIndex + 1)){
					informationList = posdm.getStackEntryAddressList().get(0).getEntryInformationList();
					// setNameData copies the array. A null nameData throws; the exception is
					// logged and the method returns false.
					informationList.get((int)targetIndex + 1).setNameData(nameData);
					resultFlag = true;
				}

			}

		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Function to get data
	 * @param targetIndex  Index from which data is to be read
	 * @param entryListData  Entry Function data
	 * @return On Successful operation, true is returned
	 */
	public boolean entryListGetData(long targetIndex, Out<PartnerOSStackEntryInformation> entryListData) {

		boolean resultFlag = false;
		PartnerOSStackEntryInformation entryData = new PartnerOSStackEntryInformation();
		List<PartnerOSStackEntryInformation> informationList = null;

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// The caller always receives a non-null object. When the entry is missing, it holds the
		// defaults of a new PartnerOSStackEntryInformation.
		entryListData.set(entryData);

		try {

			/* If the specified size is greater than or equal to the size, there is no process */
			if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().isEmpty() == false) {

				if(posdm.getStackEntryAddressList().get(0).getEntryInformationList().size() > (targetIndex + 1)){
					informationList = posdm.getStackEntryAddressList().get(0).getEntryInformationList();

					if (informationList.size() > 1) {
						// The result is filled with copies of the stored fields, so changing it
						// leaves the list untouched. sortStringData is not copied and stays empty.
						PartnerOSStackEntryInformation posei = informationList.get((int)targetIndex + 1);
						entryData.setStackID(posei.getStackID());
						entryData.setEntryAccessAddress(posei.getEntryAccessAddress());
						entryData.setEntryAccessSize(posei.getEntryAccessSize());
						entryData.setEntryAddressData(posei.getEntryAddressData());
						entryData.setEntryReadData(posei.getEntryReadData());
						entryData.setNameAccessAddress(posei.getNameAccessAddress());
						entryData.setNameAccessSize(posei.getNameAccessSize());
						entryData.setNameData(posei.getNameData());
						entryData.setNameReadData(posei.getNameReadData());
						entryData.setEntrySymbolString(posei.getEntrySymbolStringData());
						entryData.setNameSymbolString(posei.getNameSymbolStringData());
						resultFlag = true;
					}
				}
			}

		} catch (Exception ex) {
			Activator.logException(ex);
			resultFlag = false;
		}

		entryListData.set(entryData);

		return resultFlag;
	}
}
