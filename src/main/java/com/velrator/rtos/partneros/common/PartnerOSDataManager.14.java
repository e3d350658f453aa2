/*
 * Builds placeholder entries for each stack ID from the decided OS definition, then runs TESTDATA
 * rules against a memory value chosen for one stack line. createStackEntryListData must run first.
 * It fills a single entry list at index 0 of stackEntryAddressList, with one entry for each ID in
 * the range that getStackCount reports. getStackTestData later reads those entries back by line
 * index. Both methods reject an all-zero range unless the first NUMBER block's status flag is set,
 * and both pass results out through Out holders that are seeded with defaults before any early
 * return.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDisplayDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTestData;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindList;

import java.util.ArrayList;
import java.util.List;

public class PartnerOSDataManager {

	/**
	 * Holds at most one entry list, always at index 0. createStackEntryListData replaces it on
	 * every run where the OS stack is enabled.
	 */
	private ArrayList<PartnerOSStackEntryList> stackEntryAddressList;

	/**
	 * Create Stack Entry List <br>
	 *
	 * @return false if the stack count range is invalid, otherwise true.
	 */
	public boolean createStackEntryListData() {
		boolean resultFlag = false;
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		int maxData = -1;
		outMaxData.set(maxData);
		int minData = -1;
		outMinData.set(minData);
		long loopID = 0;
		PartnerOSStackEntryInformation entryData = null;
		long entryAddress = -1;
		long accessAddress = -1;
		long accessSize = 0;
		int createCount = 0;
		Out<Boolean> outEntryFlag = new Out<Boolean>();
		boolean entryFlag = false;
		outEntryFlag.set(entryFlag);
		Out<Boolean> outNameFlag = new Out<Boolean>();
		boolean nameFlag = false;
		outNameFlag.set(nameFlag);
		// The first char is NUL, so every entry starts with an empty name.
		char[] nameData = new char[32];
		nameData[0] = (char) 0;
		// When the OS stack is disabled, nothing is built and the field keeps whatever it held
		// before; this still counts as success.
		if (isEnableOsStack() == false) {
			return true;
		}
		ArrayList<PartnerOSStackEntryList> entryAddressDataList = new ArrayList<PartnerOSStackEntryList>();
		// The field is replaced before the range is checked, so a later false return still leaves
		// a fresh list holding one empty entry list.
		this.stackEntryAddressList = entryAddressDataList;
		PartnerOSStackEntryList posel = new PartnerOSStackEntryList();
		this.stackEntryAddressList.add(posel);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		// If getStackCount fails, the loop is skipped and resultFlag stays false, so the step
		// after the loop drops the entry list again.
		if (resultFlag == true) {
			loopID = 0;
			if (maxData < minData) {
				return false;
			}
			// A dynamic resource count ignores the reported range and always prepares IDs 1 to
			// 4095, that is, 4095 entries.
			if(getDynamicResourceCountType()){
				minData = 1;
				outMinData.set(minData);
				maxData = 4095;
				outMaxData.set(maxData);
			}
			// A 0..0 range is accepted only when the first NUMBER block of the first stack block
			// allows it; it then yields one entry with ID 0.
			if (maxData == 0) {
				if (minData == 0) {
					if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0)
							.getFlagNumberStatus()) {
						return false;
					}
				}
			}
			// The count is inclusive: min 1 and max 3 give 3, and the loop builds IDs 1, 2 and 3
			// at loop indexes 0, 1 and 2.
			long countID = (maxData - minData) + 1;
			outEntryFlag.set(entryFlag);
			resultFlag = isStackSupportEntryFunction(outEntryFlag);
			entryFlag = outEntryFlag.get();
			// A missing definition only turns reading off; it does not stop the build.
			if (resultFlag == false) {
				entryFlag = false;
				outEntryFlag.set(entryFlag);
			}
			outNameFlag.set(nameFlag);
			resultFlag = isStackSupportNameFunction(outNameFlag);
			nameFlag = outNameFlag.get();
			if (resultFlag == false) {
				nameFlag = false;
				outNameFlag.set(nameFlag);
			}
			while (true) {
				if (loopID >= countID) {
					break;
				}
				// Each entry starts with access addresses and entry address of -1, access size 0
				// and empty symbols; only its read flags come from the definition.
				entryData = new PartnerOSStackEntryInformation();
				entryData.setStackID(loopID + minData);
				entryData.setEntryAccessAddress(accessAddress);
				entryData.setEntryAccessSize(accessSize);
				entryData.setEntryAddressData(entryAddress);
				entryData.setNameAccessAddress(accessAddress);
				entryData.setNameAccessSize(accessSize);
				entryData.setNameData(nameData);
				entryData.setEntrySymbolString("");
				entryData.setNameSymbolString("");
				if (entryFlag == true) {
					entryData.setEntryReadData(true);
				} else {
					entryData.setEntryReadData(false);
				}
				if (nameFlag == true) {
					entryData.setNameReadData(true);
				} else {
					entryData.setNameReadData(false);
				}
				// If the insert throws, the exception is logged and resultFlag keeps its previous
				// value, which then decides whether the loop goes on.
				try {
					resultFlag = this.stackEntryAddressList.get(0).entryListCreateData(loopID, entryData);
				} catch (Exception e) {
					Activator.logException(e);
				}
				// The loop stops at the first insert that fails, leaving resultFlag false so the
				// whole list is dropped below.
				if (resultFlag != true) {
					break;
				}
				loopID = loopID + 1;
			}
		}
		if (resultFlag == false) {
			// Drop the entry list that could not be filled
			createCount = this.stackEntryAddressList.size();
			this.stackEntryAddressList.remove(createCount - 1);
		}
		// Returns true even after the list was dropped; false comes only from the range checks
		// above.
		return true;
	}


	/**
	 * Get Stack Contents of SOFTWARE Block : ENTRY <br>
	 *
	 * @param use
	 *            The value of ENTRY in SOFTWARE will be taken.
	 * @return true if the value could be taken
	 */
	public boolean isStackSupportEntryFunction(Out<Boolean> use) {
		// Seeds use with false so callers get a defined value even on the early returns.
		use.set(false);
		if (getPartnerOSDefineDecidedData() == null) {
			return false;
		}
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0) {
			return false;
		}
		List<PartnerOSStackDefine> possd = getPartnerOSDefineDecidedData().getStackBlockList();
		// Only the first stack block is consulted.
		use.set(possd.get(0).getTypeEntryFunction());
		return true;
	}

	/**
	 * Get Stack Contents of SOFTWARE Block : NAME <br>
	 *
	 * @param use
	 *            The value of NAME in SOFTWARE will be taken
	 * @return true if the value could be taken
	 */
	public boolean isStackSupportNameFunction(Out<Boolean> use) {
		// Same lookup as isStackSupportEntryFunction, but it reads the NAME flag of the first
		// stack block.
		use.set(false);
		if (getPartnerOSDefineDecidedData() == null) {
			return false;
		}
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0) {
			return false;
		}
		List<PartnerOSStackDefine> possd = getPartnerOSDefineDecidedData().getStackBlockList();
		use.set(possd.get(0).getTypeNameFunction());
		return true;
	}

	/**
	 * 
	 * @param lineIndex
	 *            a long value
	 * @param stackData
	 *            a PartnerOSStackInformation object
	 * @param kindNumber
	 *            a byte value
	 * @param defineIndex
	 *            a byte value
	 * @param testResultValue
	 *            a Out<long> object
	 * @param testResultString
	 *            a Out<String> object
	 * @param testFlag
	 *            a Out<boolean> object
	 * @return boolean value
	 */
	public boolean getStackTestData(long lineIndex, PartnerOSStackInformation stackData, byte kindNumber,
			byte defineIndex, Out<Long> testResultValue, Out<String> testResultString, Out<Boolean> testFlag) {
		// Finds the memory value for one stack line and runs the TESTDATA rules of the matching
		// DISPLAY block on it, stopping at the first rule that matches. Returns false only when
		// getStackCount fails, the zero range is not allowed, or a rule has an unknown mask type.
		// Missing definition blocks still return true, with testFlag left false.
		boolean result_flag = false;
		int minData = -1;
		int maxData = -1;
		Out<Integer> outMaxData = new Out<Integer>();
		outMaxData.set(maxData);
		Out<Integer> outMinData = new Out<Integer>();
		outMinData.set(minData);
		long selectValue;
		long memoryData = 0;
		Out<PartnerOSStackEntryInformation> outEntryData = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryData = null;
		outEntryData.set(entryData);
		long accessAddress = 0;
		testResultValue.set((long) -1);

		testResultString.set("");
		testFlag.set(false);

		result_flag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if (result_flag == false) {
			return false;
		}

		if (maxData == 0) {
			if (minData == 0) {
				if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0)
						.getFlagNumberStatus()) {
					return false;
				}
			}
		}
		// Index into the user kind list: lineIndex 3 with min 1 gives 3.
		selectValue = ((long) lineIndex - (long) minData) + 1;
		accessAddress = -1;
		memoryData = -1;
		if (defineIndex != 2) {
			PartnerOSStackEntryList possel = this.getStackEntryAddressList().get(0);
			try {
				possel.entryListGetData((lineIndex - 1), outEntryData);
			} catch (Exception e) {
				Activator.logException(e);
			}
			entryData = outEntryData.get();
			/* name */
			accessAddress = entryData.getNameAccessAddress();
			// Kind 0 uses only the name access address and leaves memoryData at -1; any other kind
			// tests the entry address, with the entry access address.
			if (kindNumber != 0) {
				entryData = outEntryData.get();
				accessAddress = entryData.getEntryAccessAddress();
				memoryData = entryData.getEntryAddressData();
			}
		} else {
			/* User Definition */
			PartnerOSStackKindList posskl = (PartnerOSStackKindList) PartnerOSStackManager.getInstance()
					.getPartnerOSStackDataManager().getStackKindList().get(0);
			// User definitions take the value from the stack manager's kind data at kindNumber +
			// 1; accessAddress stays -1 here.
			PartnerOSStackKindInformation posski = (PartnerOSStackKindInformation) posskl.getStackKindInformationList()
					.get((int) selectValue);
			memoryData = ((PartnerOSStackKindData) posski.getStackKindDataList().get(kindNumber + 1)).getKindData();
		}
		/* Test */
		if (getPartnerOSDefineDecidedData() == null) {
			return result_flag;
		}
		if (getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return result_flag;
		}

		PartnerOSTestData pos_test_data = null;

		if (getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return result_flag;
		}
		PartnerOSStackDefine pos_stack_define = null;
		PartnerOSKindDefine pos_kind_define = null;
		PartnerOSDisplayDefine pos_display_define = null;
		PartnerOSOtherDefine pos_other_define = null;
		pos_stack_define = getPartnerOSDefineDecidedData().getStackBlockList().get(0);
		// defineIndex picks the source of the DISPLAY block: 2 uses the KIND block at kindNumber,
		// 1 uses the matching OTHER block, and any other value returns true without testing.
		switch (defineIndex) {
		case 2: {
			if (kindNumber >= pos_stack_define.getKINDBlockList().size()) {
				return result_flag;
			}
			pos_kind_define = pos_stack_define.getKINDBlockList().get(kindNumber);
			if (pos_kind_define.getDISPLAYBlockList().isEmpty()) {
				return result_flag;
			}
			pos_display_define = pos_kind_define.getDISPLAYBlockList().get(0);
		}
			break;
		case 1: {
			int otherBlockSize = pos_stack_define.getOTHERBlockList().size();
			for (long linloop = 0; linloop < otherBlockSize; linloop++) {
				boolean isBreak = false;
				boolean isContinue = false;
				pos_other_define = pos_stack_define.getOTHERBlockList().get((int) linloop);
				// Skip blocks that do not match the requested kind (0: Name, 1: Entry)
				if (kindNumber == 0 && pos_other_define.getBlockName().equals("Name") == false
						|| kindNumber == 1 && pos_other_define.getBlockName().equals("Entry") == false) {
					isContinue = true;
				}
				if (isBreak || isContinue) {
					continue;
				}
				if (pos_other_define.getDISPLAYBlockList().isEmpty()) {
					return result_flag;
				}
				pos_display_define = pos_other_define.getDISPLAYBlockList().get(0);
				isBreak = true;
				if (isBreak) {
					break;
				}
			}
		}
			break;
		default: {
			return result_flag;
		}
		}

		if (pos_display_define == null) {
			return result_flag;
		}
		if (pos_display_define.getTESTDATABlockList().isEmpty()) {
			return result_flag;
		}

		for (long linloop = 0; linloop < pos_display_define.getTESTDATABlockList().size(); linloop++) {
			boolean isBreak = false;
			boolean isContinue = false;
			pos_test_data = pos_display_define.getTESTDATABlockList().get((int) linloop);
			testResultString.set(pos_test_data.getStringResultJudge());
			// The revise value accumulates across rules: revisions of 4 then 8 make the second
			// rule see the base value plus 12.
			memoryData = (long) memoryData + (long) pos_test_data.getValueMemoryDataRevise();

			if (defineIndex == 2) {
				PartnerOSStackKindList posskl = (PartnerOSStackKindList) PartnerOSStackManager.getInstance()
						.getPartnerOSStackDataManager().getStackKindList().get(0);
				PartnerOSStackKindInformation posski = (PartnerOSStackKindInformation) posskl
						.getStackKindInformationList().get((int) selectValue);

				// When bit 0x01 of the kind's access status is set, only a mask type 7 rule can
				// match; every other rule is skipped.
				if ((((((PartnerOSStackKindData) posski.getStackKindDataList().get(kindNumber + 1))
						.getKindAccessStatus()) & 0x01) != 0)) {
					if (pos_test_data.getTypeMaskData() == 7) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					if (isBreak == false) {
						isContinue = true;
					}

				}
			} else if (defineIndex == 1) {
				// Same gate for OTHER blocks, using bit 0x02 of the stack's memory access status.
				if ((stackData.getMemoryAccessStatus() & 0x02) != 0) {
					if (pos_test_data.getTypeMaskData() == 7) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					if (isBreak == false) {
						isContinue = true;
					}
				}
			}

			if ((isContinue == false) && (isBreak == false)) {
				switch (pos_test_data.getTypeMaskData()) {
				case 1: {
					testResultValue.set((long) memoryData);
					testFlag.set(true);
					isBreak = true;
					break;
				}

				// All mask bits must be set: mask 0x06 matches 0x0E (0x0E & 0x06 = 0x06) but not
				// 0x0A (result 0x02).
				case 2: {
					if (((long) memoryData & pos_test_data.getValueMaskData()) == pos_test_data.getValueMaskData()) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Any single mask bit is enough: mask 0x06 matches 0x0A.
				case 3: {
					if (((long) memoryData & pos_test_data.getValueMaskData()) != 0) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				case 4: {
					if ((long) memoryData == (long) pos_test_data.getValueMaskData()) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				case 5: {
					if ((long) memoryData != pos_test_data.getValueMaskData()) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Matches the stack whose ID equals the current task ID.
				case 6: {
					if (stackData.getStackID() == getCurrentTaskIDNumber()) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Type 7 never matches here; it matches only through the access-status gate above.
				case 7: {
					break;
				}

				// Compares the access address, not the value; for user definitions that address is
				// -1.
				case 9: {
					if ((long) accessAddress == pos_test_data.getValueMaskData()) {
						testResultValue.set((long) memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Any unlisted mask type, including 8, aborts with false; testResultString keeps
				// this rule's judge string.
				default: {
					return false;
				}
				}
				if ((isBreak == true) && (isContinue == false)) {
					break;
				}
			}
		}
		// After a match this is the matching rule's judge string; with no match it is the last
		// rule's, while testResultValue stays -1 and testFlag stays false.
		testResultString.set(pos_test_data.getStringResultJudge());
		return true;
	}
}
