package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;
import java.util.List;

/**
 * It provides more usage. (All process of Stack definition for PartnerOS)
 * It use the usage of  the processing "Stack" in definition file.
 * 
 */
public class PartnerOSStackDefine {

	private PartnerOSNumber partnerOSNumber;

	private PartnerOSKindDefine partnerOSKindDefine;

	private PartnerOSOtherDefine partnerOSOtherDefine;

	private PartnerOSNameDefine partnerOSNameDefine;

	/**
	 * The lists stay null until analyzeData gets past its nest-list checks.
	 */
	private ArrayList<PartnerOSNumber> numberBlockList;

	private ArrayList<PartnerOSOtherDefine> otherBlockList;

	private ArrayList<PartnerOSKindDefine> kindBlockList;

	private ArrayList<PartnerOSNameDefine> nameBlockList;

	// Check flag of Function Name
	private Boolean typeNameFunction;

	private long dataQueueNumber;

	private String blockName;

	private Boolean typeIDConcept;

	// Check flag of Entry Address
	private Boolean typeEntryFunction;

	/*==============================================================================*/
	/* Method of operation [GET]
	/*==============================================================================*/
	/**
	 * @return the PartnerOSNumber
	 * 
	 */
	public PartnerOSNumber getPartnerOSNumber() {
		return partnerOSNumber;

	}

	/**
	 * @param value
	 *            the value to set for partnerOSNumber
	 * 
	 */
	public void setPartnerOSNumber(PartnerOSNumber value) {
		this.partnerOSNumber = value;

	}

	/**
	 * @return the PartnerOSKindDefine
	 * 
	 */
	public PartnerOSKindDefine getPartnerOSKindDefine() {
		return partnerOSKindDefine;

	}

	/**
	 * @param value
	 *            the value to set for partnerOSKindDefine
	 * 
	 */
	public void setPartnerOSKindDefine(PartnerOSKindDefine value) {
		this.partnerOSKindDefine = value;

	}

	/**
	 * @return the partnerOSOtherDefine
	 * 
	 */
	public PartnerOSOtherDefine getPartnerOSOtherDefine() {
		return partnerOSOtherDefine;

	}

	/**
	 * @param value
	 *            the value to set for partnerOSOtherDefine
	 * 
	 */
	public void setPartnerOSOtherDefine(PartnerOSOtherDefine value) {
		this.partnerOSOtherDefine = value;

	}

	/**
	 * @return the partnerOSNameDefine
	 * 
	 */
	public PartnerOSNameDefine getPartnerOSNameDefine() {
		return partnerOSNameDefine;

	}

	/**
	 * @param value
	 *            the value to set for partnerOSNameDefine
	 * 
	 */
	public void setPartnerOSNameDefine(PartnerOSNameDefine value) {
		this.partnerOSNameDefine = value;

	}

	/**
	 * @return the NUMBERBlockList
	 * 
	 */
	public List<PartnerOSNumber> getNUMBERBlockList() {
		// The copy keeps callers from changing the internal list. The ArrayList copy constructor
		// throws NullPointerException on null, so this getter needs an earlier analyzeData that
		// created the lists.
		return new ArrayList<PartnerOSNumber>(numberBlockList);

	}

	/**
	 * @return the KindBlockList
	 * 
	 */
	public List<PartnerOSKindDefine> getKINDBlockList() {
		return new ArrayList<PartnerOSKindDefine>(kindBlockList);

	}

	/**
	 * @return the OTHERBlockList
	 * 
	 */
	public List<PartnerOSOtherDefine> getOTHERBlockList() {
		return new ArrayList<PartnerOSOtherDefine>(otherBlockList);

	}

	/**
	 * @return the NAMEBlockList
	 * 
	 */
	public List<PartnerOSNameDefine> getNAMEBlockList() {
		return new ArrayList<PartnerOSNameDefine>(nameBlockList);

	}

	/**
	 * @return the blockName
	 * 
	 */
	public String getBlockName() {
		return blockName;

	}

	/**
	 * @param value
	 *            the value to set for blockName
	 * 
	 */
	public void setBlockName(String value) {
		this.blockName = value;

	}

	/**
	 * @return the dataQueueNumber
	 * 
	 */
	public long getDataQueueNumber() {
		return dataQueueNumber;

	}

	/**
	 * @param value
	 *            the value to set for dataQueueNumber
	 * 
	 */
	public void setDataQueueNumber(long value) {
		this.dataQueueNumber = value;

	}

	/**
	 * @return the typeIDConcept
	 * 
	 */
	public Boolean getTypeIDConcept() {
		return typeIDConcept;

	}

	/**
	 * @param value
	 *            the value to set for typeIDConcept
	 * 
	 */
	public void setTypeIDConcept(Boolean value) {
		this.typeIDConcept = value;

	}

	/**
	 * @return the typeNameFunction
	 * 
	 */
	public Boolean getTypeNameFunction() {
		return typeNameFunction;

	}

	/**
	 * @param value
	 *            the value to set for typeNameFunction
	 * 
	 */
	public void setTypeNameFunction(Boolean value) {
		this.typeNameFunction = value;

	}

	/**
	 * @return the typeEntryFunction
	 * 
	 */
	public Boolean getTypeEntryFunction() {
		return typeEntryFunction;

	}

	/**
	 * @param value
	 *            the value to set for typeEntryFunction
	 * 
	 */
	public void setTypeEntryFunction(Boolean value) {
		this.typeEntryFunction = value;

	}

	/*==============================================================================*/
	/* Method of operation [Constructor]
	/*==============================================================================*/
	public PartnerOSStackDefine() {
		initialize();
	}

	/**
	 * Resets all state for a new analyzeData, including the three type flags, which
	 * analyzeOtherBlock only ever sets to true.
	 */
	private void initialize() {
		if (this.partnerOSNumber != null) {
			this.partnerOSNumber = null;
		}
		if (this.partnerOSKindDefine != null) {
			this.partnerOSKindDefine = null;
		}
		if (this.partnerOSOtherDefine != null) {
			this.partnerOSOtherDefine = null;
		}
		if (this.partnerOSNameDefine != null) {
			this.partnerOSNameDefine = null;
		}
		if (this.numberBlockList != null && !this.numberBlockList.isEmpty()) {
			this.numberBlockList.clear();

		}
		this.numberBlockList = null;

		if (this.kindBlockList != null && !this.kindBlockList.isEmpty()) {
			this.kindBlockList.clear();

		}
		this.kindBlockList = null;

		if (this.otherBlockList != null && !this.otherBlockList.isEmpty()) {
			this.otherBlockList.clear();

		}
		this.otherBlockList = null;

		if (this.nameBlockList != null && !this.nameBlockList.isEmpty()) {
			this.nameBlockList.clear();

		}
		this.nameBlockList = null;

		this.blockName = "";

		// analyzeData never sets this, so it stays -1 unless the setter is called.
		this.dataQueueNumber = -1;

		this.typeIDConcept = false;

		this.typeNameFunction = false;

		this.typeEntryFunction = false;

		return;

	}

	/**
	 * @param allData
	 * @return
	 * 
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {
		boolean resultFlag = false;
		String stringWork = "";
		Out<String> outStringWork = new Out<String>();
		outStringWork.set(stringWork);
		PartnerOSDataManager posdm = PartnerOSManager.getInstance()
				.getPartnerOSDataManager();

		// Initialize the class of oneself.
		initialize();

		// Get the definition block of the stack.
		blockName = allData.getDefineNameData();

		// Get the definition file information.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
				"IDConcept", outStringWork);

		// Only the exact, case-sensitive "FALSE" gives false. Any other value, or a missing key,
		// gives true.
		if (resultFlag) {
			if (outStringWork.get().equals("FALSE")) {
				setTypeIDConcept(false);
			} else {
				setTypeIDConcept(true);
			}
		} else {
			setTypeIDConcept(true);
		}

		// Is the data didn't exist in the properties.?
		// and was the list of the data didn't exist?
		if (allData.getPosdadNestList() == null) {

			// Did a data didn't exist?

			return (false);

		}

		// Does the data in the list of the last tier block exist? Hasn't it
		// existed?
		int dataCount = 0;
		// typeIDConcept is already set even when the method returns false here or above.
		dataCount = allData.getPosdadNestList().size();

		if (dataCount <= 0) {

			return (false);

		}

		// Set the list data of the new class.
		{
			numberBlockList = new ArrayList<PartnerOSNumber>();

			kindBlockList = new ArrayList<PartnerOSKindDefine>();

			otherBlockList = new ArrayList<PartnerOSOtherDefine>();

			nameBlockList = new ArrayList<PartnerOSNameDefine>();
		}

		// Get the data of the last tier block.
		PartnerOSDefineAllData itemData = null;

		// Set next hierarchy data of next tier block.
		for (int loopCount = 0; loopCount < dataCount; loopCount++) {
			// Get the data of the last tier block.
			ArrayList<PartnerOSDefineAllData> tempALLitemData = allData
					.getPosdadNestList();

			itemData = tempALLitemData.get(loopCount);

			if (itemData != null) {
				// A judgment of the keyword in the block.
				switch (itemData.getDefineKeyDataType()) {

				case 28:
					PartnerOSNumber posNumber = new PartnerOSNumber();

					// resultFlag reflects the last NUMBER or KIND child. OTHER children do not
					// touch it, so with none of the first two, the IDConcept lookup result is
					// returned.
					resultFlag = posNumber.analyzeData(itemData);

					if (resultFlag) {

						// Add the PartnerOSNumber class data to the List data
						// of the class.
						this.numberBlockList.add(posNumber);
						// The single field keeps the last successful child; all of them are in the
						// list.
						setPartnerOSNumber(posNumber);
					}

					break;

				case 35:
					PartnerOSKindDefine posKindDefine = new PartnerOSKindDefine();

					resultFlag = posKindDefine.analyzeData(itemData);

					if (resultFlag) {
						// Add the PartnerOSKindDefine class data to the List
						// data of the class.
						this.kindBlockList.add(posKindDefine);
						setPartnerOSKindDefine(posKindDefine);
					}

					break;

				case 44:
					analyzeOtherBlock(itemData);
					break;

				} // end of case

			}// end of null

		}

		return resultFlag;

	} // end of allData()

	public long getMaxNumber() {
		// Uses the first NUMBER block and gives 0 when there is none. Each getter call makes a
		// fresh copy.
		if (numberBlockList != null && getNUMBERBlockList().size() > 0) {
			List<PartnerOSNumber> tempNumBl = getNUMBERBlockList();
			return tempNumBl.get(0).getValueMaxNumber();
		} else {
			return 0;
		}
	}

	public long getMinNumber() {
		if (numberBlockList != null && getNUMBERBlockList().size() > 0) {
			List<PartnerOSNumber> tempNumBl = getNUMBERBlockList();
			return tempNumBl.get(0).getValueMinNumber();
		} else {
			return 0;
		}
	}

	/**
	 * "Entry" comes from PartnerOSOtherDefine mapping "EntryAddress". "Name" comes from an
	 * ACCESSAREA child, which overrides "Entry", so one block sets at most one of the two flags.
	 */
	private void analyzeOtherBlock(PartnerOSDefineAllData itemData) {
		PartnerOSOtherDefine posOtherDefine = new PartnerOSOtherDefine();

		boolean resultFlag = posOtherDefine.analyzeData(itemData);

		if (!resultFlag) {
			return;
		}
		// Add the PartnerOSOtherDefine class data to the List data of the
		// class.
		this.otherBlockList.add(posOtherDefine);

		setPartnerOSOtherDefine(posOtherDefine);

		// Check flag of Function Name
		if (posOtherDefine.getBlockName().equals("Name")) {
			setTypeNameFunction(true);
		}
		// Check flag of Entry Address
		if (posOtherDefine.getBlockName().equals("Entry")) {
			setTypeEntryFunction(true);
		}
	}
}
