/*
 * Parses one CALCULATION_DEFINE block by walking its nested entries and passing each MEMORYCHECK
 * or OPERANDDATA entry to its own parser. Entries that parse are appended to a list for their
 * kind, and the most recent one of each kind is also kept in a single field. analyzeData clears
 * all state first, so both lists stay null until a call finds at least one nested entry.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

//#########################################################################
//# File Name     : PartnerOSCalculationDefine.java
//# Program Name  : CALCULATION_DEFINE block data for PartnerOSDefineFile
//#########################################################################

public class PartnerOSCalculationDefine {

	// ########################################################################
	// # Variables
	// ########################################################################

	// CALCULATION_DEFINE block list
	private String blockName; // access name of block

	// last analyzed "MEMORYCHECK"
	private PartnerOSMemoryCheck partnerOSMemoryCheck;

	// last analyzed "OPERANDDATA"
	private PartnerOSOperandData partnerOSOperandData;

	// MEMORYCHECK_BLOCK
	private ArrayList<PartnerOSMemoryCheck> memorycheckBlockList;

	// OPERANDDATA_BLOCK
	private ArrayList<PartnerOSOperandData> operanddataBlockList;

	// ########################################################################
	// # Property (Get / Set)
	// ########################################################################

	public PartnerOSMemoryCheck getPartnerOSMemoryCheck() {
		return partnerOSMemoryCheck;
	}

	public void setPartnerOSMemoryCheck(PartnerOSMemoryCheck value) {
		partnerOSMemoryCheck = value;
	}

	public PartnerOSOperandData getPartnerOSOperandData() {
		return partnerOSOperandData;
	}

	public void setPartnerOSOperandData(PartnerOSOperandData value) {
		partnerOSOperandData = value;
	}

	/**
	 * Returns the live list rather than a copy; it is null before analyzeData runs or when the
	 * block has no nested entries, and each analysis replaces it with a new list.
	 */
	public ArrayList<PartnerOSMemoryCheck> getMEMORYCHECKBlockList() {
		return memorycheckBlockList;
	}

	public ArrayList<PartnerOSOperandData> getOPERANDDATABlockList() {
		return operanddataBlockList;
	}

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String value) {
		blockName = value;
	}

	// ########################################################################
	// # Constructors and methods
	// ########################################################################

	public PartnerOSCalculationDefine() {
		// initialize
		initialize();
	}

	// Other method

	private void initialize() {
		// initialize

		// data
		if (partnerOSMemoryCheck != null) {
			partnerOSMemoryCheck = null;
		}
		if (partnerOSOperandData != null) {
			partnerOSOperandData = null;
		}

		// MEMORYCHECK_BLOCK
		if ((memorycheckBlockList != null) && (memorycheckBlockList.size() > 0)) {
			// The list is emptied before being dropped, so a reference a caller got earlier from a
			// list getter becomes empty when the object is analyzed again.
			memorycheckBlockList.clear();
		}
		memorycheckBlockList = null;

		// OPERANDDATA_BLOCK
		if ((operanddataBlockList != null) && (operanddataBlockList.size() > 0)) {
			operanddataBlockList.clear();
		}
		operanddataBlockList = null;

		// block name
		blockName = "";
	}

	// ---------------------------------------------------
	// analyze 1 data
	// ---------------------------------------------------
	public boolean analyzeData(PartnerOSDefineAllData allData) {
		// variables
		boolean resultFlag = false; // flag
		int dataCount = 0;
		int loopCount = 0;
		PartnerOSDefineAllData itemData = null;
		ArrayList<PartnerOSDefineAllData> tempNestList;

		// initialize
		initialize();

		// block name
		blockName = allData.getDefineNameData();

		// A block with no nested list, or an empty one, fails and leaves both lists null.
		if (allData.getPosdadNestList() == null) {
			return false;
		}
		dataCount = allData.getPosdadNestList().size();
		if (dataCount <= 0) {
			return false;
		}

		memorycheckBlockList = new ArrayList<PartnerOSMemoryCheck>();
		operanddataBlockList = new ArrayList<PartnerOSOperandData>();

		// resultFlag is overwritten by each MEMORYCHECK or OPERANDDATA entry parsed, so the
		// returned value reflects only the last such entry; if none is seen it stays false even
		// though both lists now exist empty.
		for (loopCount = 0; loopCount < dataCount; loopCount++) {
			tempNestList = allData.getPosdadNestList();
			itemData = tempNestList.get(loopCount);
			// Null entries in the nested list are skipped without affecting the result.
			if (itemData == null) {
				continue;
			}

			// Key-type codes 79 and 87 select the MEMORYCHECK and OPERANDDATA parsers; entries
			// with any other code are ignored.
			switch (itemData.getDefineKeyDataType()) {
			// MEMORYCHECK
			case 79:
				PartnerOSMemoryCheck posMemoryCheck = new PartnerOSMemoryCheck();
				resultFlag = posMemoryCheck.analyzeData(itemData);
				if (resultFlag == false) {
					// An entry that fails to parse is neither listed nor made current, and the
					// loop carries on with the next entry.
					break;
				}
				// The current-entry field is set right after the add, so it always matches the
				// last element of that list.
				memorycheckBlockList.add(posMemoryCheck);
				// set
				this.setPartnerOSMemoryCheck(posMemoryCheck);
				break;
			// OPERANDDATA
			case 87:
				PartnerOSOperandData posOperandData = new PartnerOSOperandData();
				resultFlag = posOperandData.analyzeData(itemData);
				if (resultFlag == false) {
					break;
				}
				operanddataBlockList.add(posOperandData);
				// set
				this.setPartnerOSOperandData(posOperandData);
				break;
			default:
				break;
			}
		}

		// result
		return resultFlag;
	}
}
