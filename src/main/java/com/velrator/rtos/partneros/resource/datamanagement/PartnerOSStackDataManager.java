/*
 * Keeps the rows of a stack table for an RTOS debug view and fills them from target memory. It
 * holds one PartnerOSStackList and one PartnerOSStackKindList and reads the stack definitions from
 * the shared PartnerOSDataManager. setTargetStackData refreshes a row's cached entry, name and
 * per-kind values by walking the configured access-area chains, through getStackKindValue or
 * getStackKindQueueTypeValue. makeStackDataStringArray then turns those cached values into display
 * strings. Status bytes collect bit flags: 1 when a mask check or symbol lookup rejects a chain, 4
 * when a read reports lost data, and 8 when a memory read fails.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCalculationDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSMemoryCheck;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOperandData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;
import java.util.List;

public class PartnerOSStackDataManager {
	
	/**
	 * Named small integers used as case labels when choosing the hex width of a kind value.
	 */
	private static final int NUMBER_TWO = 2;
	/**
	 * Also the row cell where kind values begin, after the ID, name and entry cells, and the
	 * offset used to map a cell back to a kind data element.
	 */
	private static final int NUMBER_THREE = 3;
	private static final int NUMBER_FOUR = 4;

	/**
	 * Only element 0 of this list is used by the methods below; callers that clear it make those
	 * methods return false or throw.
	 */
	private List<PartnerOSStackList> stackDataList;
	
	/**
	 * Only read and written through its accessors in this class; the constructor starts it at 0.
	 */
	private long dataQueueNumber;
	/**
	 * Set by the constructor to the same object it places at index 0 of stackKindList. The methods
	 * below go through getStackKindList().get(0), so replacing this field through the setter does
	 * not change what they read.
	 */
	private PartnerOSStackKindList partnerOSStackKindList;
	private PartnerOSStackList partnerOSStackList;
	/**
	 * Kind rows are indexed by line number, and each row's kind data by kind index plus one, so
	 * the list at index 0 must already be sized for the lines in use.
	 */
	private ArrayList<PartnerOSStackKindList> stackKindList;
	/**
	 * initialize runs while stackDataList is still null, so it only leaves it null. Each list then
	 * gets one fresh element, which also becomes the current list returned by the getters.
	 */
	public PartnerOSStackDataManager() {
		
		initialize();
		this.stackDataList = new ArrayList<PartnerOSStackList>();
		this.stackKindList = new ArrayList<PartnerOSStackKindList>();
		PartnerOSStackList possl = new PartnerOSStackList();
		this.stackDataList.add(possl);
		this.setPartnerOSStackList(possl);
		PartnerOSStackKindList posskl = new PartnerOSStackKindList();
		this.stackKindList.add(posskl);
		this.setPartnerOSStackKindList(posskl);
		this.dataQueueNumber = 0;
	}

	/**
	 * Returns a new list on every call, so callers cannot add or remove members, but the
	 * PartnerOSStackList elements are shared. Methods that call this several times in a row build
	 * a copy each time.
	 */
	public List<PartnerOSStackList> getStackDataList() {
		if (this.stackDataList != null) {
			List<PartnerOSStackList> list = new ArrayList<PartnerOSStackList>(
					this.stackDataList);
			return list;
		} else {
			return new ArrayList<PartnerOSStackList>();
		}
	}
	/**
	 * Leaves partnerOSStackList pointing at the removed object. Methods that guard on
	 * getStackDataList().isEmpty() then return false instead of delegating.
	 */
	public void clearStackDataList(){
		if(this.stackDataList != null){
			stackDataList.clear();
		}
	}

	/**
	 * Same copy-on-read rule as getStackDataList: the list is fresh but the kind list objects are
	 * shared.
	 */
	public List<PartnerOSStackKindList> getStackKindList() {
		if (this.stackKindList != null) {
			List<PartnerOSStackKindList> list = new ArrayList<PartnerOSStackKindList>(
					this.stackKindList);
			return list;
		} else {
			return new ArrayList<PartnerOSStackKindList>();
		}
	}

	public void clearStackKindList(){
		if(this.stackKindList != null){
			stackKindList.clear();
		}
	}

	public PartnerOSStackList getPartnerOSStackList() {
		return this.partnerOSStackList;
	}

	public void setPartnerOSStackList(PartnerOSStackList value) {
		this.partnerOSStackList = value;
	}

	public PartnerOSStackKindList getPartnerOSStackKindList() {
		return this.partnerOSStackKindList;
	}

	public void setPartnerOSStackKindList(PartnerOSStackKindList value) {
		this.partnerOSStackKindList = value;
	}

	public long getDataQueueNumber() {
		return this.dataQueueNumber;
	}

	public void setDataQueueNumber(long value) {
		this.dataQueueNumber = value;
	}
	
	/**
	 * Clears any held rows before dropping the reference, so other holders of the same list
	 * instance also see it emptied.
	 */
	private void initialize(){
		if (this.stackDataList != null && !this.stackDataList.isEmpty()) {
			this.stackDataList.clear();
		}
		this.stackDataList = null;
	}

	/**
	 * Always reports that no column needs realtime refresh and always succeeds, whatever
	 * kindNumber is.
	 */
	public boolean isRealtimeRefreshColumn(int kindNumber, Out<Boolean> target)
	{
		target.set(false);
		return true;
	}
	/**
	 * Delegates to the first stack list. Any exception from it is logged and turned into a false
	 * result instead of reaching the caller.
	 */
	public boolean stackModifyData(long lineIndex,PartnerOSStackInformation stackData){
		boolean resultFlag = false;

		if(!this.getStackDataList().isEmpty()){

			try
			{
				resultFlag = this.getStackDataList().get(0).stackModifyData(lineIndex, stackData);
			}
			catch (Exception e)
			{
				Activator.logException(e);
			}
		}
		return resultFlag;
	}
	
	/**
	 * Counts the KIND blocks of the first stack definition block. kindCount is set to 0 before the
	 * checks, so a false result always comes with a count of 0.
	 */
	public boolean getKindCount(Out<Integer> kindCount){
		boolean resultFlag = false;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		kindCount.set(0);
		// No decided definition data yet, or no stack block in it, means there are no kinds to
		// count.
		if (posdm.getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		List<PartnerOSStackDefine> stackList = posdm.getPartnerOSDefineDecidedData().getStackBlockList();
		if (stackList.isEmpty()) {
			return resultFlag;
		}
		List<PartnerOSKindDefine> kindList = stackList.get(0).getKINDBlockList();
		kindCount.set(kindList.size());
		resultFlag = true;
		return resultFlag;
	}
	
	
	/**
	 * Accepts 1 through 1000 inclusive: 0 gives false, 1000 gives true, and 1001 gives false.
	 */
	public boolean checkStackPanelLineNumber(long lineIndex){
		boolean resultFlag = false;
		if(lineIndex > 0 && lineIndex <= 1000){
			resultFlag = true;
		}
		return resultFlag;
	}
	
	
	/**
	 * dataCount is written only after all three checks pass, so on a false result the caller's Out
	 * keeps whatever it held before.
	 */
	public boolean getStackPanelTabDataCount(Out<Long> dataCount){
		boolean resultFlag = false;
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineDecidedData() == null){
			return resultFlag;
		}
		if(PartnerOSManager.getInstance().
				getPartnerOSDataManager().getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()){
			return resultFlag;
		}
		if(PartnerOSManager.getInstance().
				getPartnerOSDataManager().getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()){
			return resultFlag;
		}

		dataCount.set((long) 0);
		List<PartnerOSStackDefine> possd = PartnerOSManager.getInstance()
				.getPartnerOSDataManager().getPartnerOSDefineDecidedData().getStackBlockList();
		// The reported count is the max number of the first stack block, not the number of rows
		// held here.
		dataCount.set(possd.get(0).getMaxNumber());
		resultFlag = true;
		return resultFlag;
	}

	/**
	 * Same delegation and exception logging as stackModifyData, for creating a row.
	 */
	public boolean stackCreateData(long lineIndex,PartnerOSStackInformation stackData){
		boolean resultFlag = false;
		if(!this.getStackDataList().isEmpty()){
			try
			{
				resultFlag = this.getStackDataList().get(0).stackCreateData(lineIndex, stackData);
			}
			catch (Exception e)
			{
				Activator.logException(e);
			}
		}
		return resultFlag;
	}

	/**
	 * The guard tests the stack data list, while the work goes to the first kind list. An
	 * exception from that list, including an empty one, is logged and gives false.
	 */
	public boolean stackKindtCreateData(long lineIndex,PartnerOSStackKindInformation stackData){
		boolean resultFlag = false;
		if(!this.getStackDataList().isEmpty()){
			try
			{
				resultFlag = this.getStackKindList().get(0).stackKindtCreateData(lineIndex, stackData);
			}
			catch (Exception e)
			{
				Activator.logException(e);
			}
		}
		return resultFlag;
	}


	/**
	 * stackData always receives a fresh blank object first, so an empty list yields false with a
	 * non-null value. lineIndex is used directly as the list index, and an out-of-range index is
	 * not caught here.
	 */
	public boolean getTargetStackData(long lineIndex, Out<PartnerOSStackInformation> stackData){
		boolean resultFlag = false;
		stackData.set(new PartnerOSStackInformation());
		if(!this.getStackDataList().isEmpty()){
			stackData.set(this.getStackDataList().get(0).getStackInformationList().get((int)lineIndex));
			resultFlag = true;
		}
		return resultFlag;
	}
	/**
	 * Builds one display row of 32 cells: cell 0 is the ID, cell 1 the name, cell 2 the entry
	 * symbol, and cells 3 onward the kind values. It reads values that setTargetStackData cached
	 * for the same row, so that method should run first. It returns false only when the stack
	 * count fails, or when both counts are zero and the NUMBER flag is off. valueStringData is set
	 * to "" and not changed afterwards.
	 */
	public boolean makeStackDataStringArray(long lineIndex,
			PartnerOSStackInformation stackData,
			Out<String[]> rowStringData,
			Out<String> valueStringData){
		boolean resultFlag = false;

		boolean dataEffective = false;
		Out<Boolean> outDataEffective = new Out<Boolean>();
		outDataEffective.set(dataEffective);
		int maxData = 0;
		Out<Integer> outMaxData = new Out<Integer>();
		outMaxData.set(maxData);
		int minData = 0;
		Out<Integer> outMinData = new Out<Integer>();
		outMinData.set(minData);
		long resultDataUint = -1;
		Out<Long> outResultDataUint = new Out<Long>();
		outResultDataUint.set(resultDataUint);
		String resultDataString = "";
		Out<String> outResultDataString = new Out<String>();
		outResultDataString.set(resultDataString);
		boolean entryUse = false;
		Out<Boolean> outEntryUse = new Out<Boolean>();
		outEntryUse.set(entryUse);
		boolean nameUse = false;
		Out<Boolean> outNameUse = new Out<Boolean>();
		outNameUse.set(nameUse);
		int kindCount = 0;
		Out<Integer> outKindCount = new Out<Integer>();
		outKindCount.set(kindCount);
		String nameString = "";
		Out<String> outNameString = new Out<String>();
		outNameString.set(nameString);
		PartnerOSStackEntryInformation entryData = null;
		Out<PartnerOSStackEntryInformation> outEntryData = new Out<PartnerOSStackEntryInformation>();
		outEntryData.set(entryData);
		String stringWork = "";
		Out<String> outStringWork = new Out<String>();
		outStringWork.set(stringWork);
		final int defaultArrayLength = 32;
		String[] tempStringArray = new String[defaultArrayLength];
				
		// Outputs are reset first, so an early false leaves rowStringData null.
		rowStringData.set(null);
		valueStringData.set("");
				
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		
		// Filling every cell with "" keeps the columns beyond the kind values non-null.
		for(int i = 0;i < defaultArrayLength; i++){
			tempStringArray[i] = "";
		}
		
		posdm.isStackSupportEntryFunction(outEntryUse);
		entryUse = outEntryUse.get();
		posdm.isStackSupportNameFunction(outNameUse);
		nameUse = outNameUse.get();
		resultFlag = posdm.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if (!resultFlag) {
			return false;
		}
		
		// Max and min both 0 count as no stack unless the first NUMBER block's flag status allows
		// it.
		if (maxData == 0 && minData == 0) {
			if (!posdm.getPartnerOSDefineDecidedData().
					getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
				return false;
			}	
		}                

		// Converts the display line to a 1-based row number. With minData 1 and lineIndex 5,
		// selectValue is 5: the entry list is read at 4 and the kind list at 5. With minData 0 and
		// lineIndex 0, they are 0 and 1.
		long selectValue = (lineIndex - minData) + 1;
		PartnerOSStackEntryList possel = posdm.getStackEntryAddressList().get(0);
		// A failed entry read is logged and leaves entryData null, and later calls then use that
		// value.
		try {
			possel.entryListGetData(selectValue - 1, outEntryData);
			entryData = outEntryData.get();
		} catch (Exception e) {
			Activator.logException(e);
			if(possel == null){
				return false;
			}
		}

		List<PartnerOSStackKindList> posskl = getStackKindList();
		// Kind rows are looked up by selectValue, the same index setTargetStackData uses as
		// lineIndex.
		PartnerOSStackKindInformation posski = posskl.get(0).getStackKindInformationList().get((int)selectValue);
		
		String stackIDString = "";
		String stackNameString = "";
		String stackEntryString = "";
		// The ID cell is the decimal stack ID, also stored on the row object.
		stackIDString = PartnerOSTools.makeFormatString("%d", stackData.getStackID());
		stackData.setIDStringData(stackIDString);
		
		
		// For the name cell, a failed read shows "?????" and an ineffective value shows a single
		// space. A TYPE_CHAR result takes the name characters cached on the entry, while any other
		// type uses the returned string. Trailing nulls are trimmed, and an empty result becomes "
		// " so the cell is never blank.
		if (nameUse) {
			resultFlag = posdm.getStackTestData(lineIndex, stackData
					, (byte)0, (byte)1, outResultDataUint
					, outResultDataString, outDataEffective);
			resultDataString = outResultDataString.get();
			dataEffective = outDataEffective.get();
			if (!resultFlag) {
				stackNameString = "?????";
			} else if (!dataEffective) {
				stackNameString = " ";
			} else {
				if(resultDataString.equals("TYPE_CHAR")){
					outNameString.set(new String(entryData.getNameData()));
				}else{
					outNameString.set(resultDataString);
				}
				nameString = outNameString.get();
				nameString = PartnerOSTools.trim_Null(nameString, PartnerOSTools.TrimTypeEnum.RIGHTSIDE);
				if (nameString.length() <= 0) {
					stackNameString = " ";
				} else {
					stackNameString = nameString;
				}
			}
		} else {
			stackNameString = "";
		}

		// The name text is stored on both the row and the entry cache before the memory-status
		// marker below can replace the cell text.
		stackData.setNameStringData(stackNameString);
		entryData.setNameSymbolString(stackNameString);

		IDebugger debugger = PartnerOSManager.getInstance()
				.getPartnerOSDataManager().getCurrentDebugger();
		// While the debugger is stopped, the entry address read here is turned into a symbol
		// through the debug manager. While it runs, no lookup is made and the symbol string cached
		// on the entry is reused.
		if (entryUse) {
			posdm.getStackTestData(lineIndex, stackData
					, (byte)1, (byte)1, outResultDataUint
					, outResultDataString, outDataEffective);
			resultDataUint = outResultDataUint.get();

			if (!DebugToolManager.isRunning(debugger)) {
				PartnerOSManager.getInstance().debugManager_AddressToSymbol(outNameString, resultDataUint);
				stringWork = outNameString.get();
				if (stringWork.length() <= 0) {
					stackEntryString = "";
				} else {
					stackEntryString = stringWork;
				}
			} else {
				stackEntryString = entryData.getEntrySymbolStringData();
			}
		} else {
			stackEntryString = "";
		}

		stackData.setEntrySymbolStringData(stackEntryString);
		entryData.setEntrySymbolString(stackEntryString);

		
		String[] valueList = null;
		// One value per kind, read with the kind index as the first selector byte. A failed kind
		// count or a count of 0 leaves valueList null, so no kind cells are filled.
		resultFlag = getKindCount(outKindCount);
		kindCount = outKindCount.get();
		if (resultFlag && kindCount > 0) {
			valueList = new String[kindCount];

			for (int i = 0; i < kindCount; i++) {
				resultFlag = posdm.getStackTestData(lineIndex, stackData
						, (byte)i, (byte)2, outResultDataUint
						, outResultDataString, outDataEffective);
				resultDataUint = outResultDataUint.get();
				resultDataString = outResultDataString.get();
				dataEffective = outDataEffective.get();
				if (!resultFlag) {
					valueList[i] = "?????";
				} else if (!dataEffective) {
					valueList[i] = " ";
				} else {		
					// Symbol and decimal kinds are blank when the cached kind data (at index i +
					// 1) has no access address (-1) or a size of 0.
					if (resultDataString.equals("TYPE_SYMBOL")
							|| resultDataString.equals("TYPE_VALUE10")) {

						if (posski.getStackKindDataList().get(i + 1).getKindDataAccessAddress() == -1
								|| posski.getStackKindDataList().get(i + 1).getKindDataAccessSize() == 0) {
							valueList[i] = "";
						} else if (resultDataString.equals("TYPE_SYMBOL")){
							String tempvalueString = valueList[i];
							Out<String> outTempvalueString = new Out<String>();
							outTempvalueString.set(tempvalueString);
							if (!DebugToolManager.isRunning(debugger)) {
								PartnerOSManager.getInstance()
										.debugManager_AddressToSymbol(outTempvalueString, resultDataUint);
								tempvalueString = outTempvalueString.get();
								valueList[i] = tempvalueString;
							}
							// No symbol found: show the raw address instead
							if (valueList[i] == null || valueList[i].length() <= 0) {
								valueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);
							}
						} else {
							// TYPE_VALUE10 prints the value in decimal, for example 4660 stays
							// "4660".
							valueList[i] = PartnerOSTools.makeFormatString("%d", resultDataUint);
						}
					} else if (resultDataString.equals("TYPE_VALUE16")) {
						// The hex width follows the cached access size: 1 byte gives 2 digits, 2
						// gives 4, 3 gives 6 and 4 gives 8. Size 2 with value 0xAB prints "00ab";
						// any other size leaves the cell empty.
						switch ((int)posski.getStackKindDataList().get(i + 1).getKindDataAccessSize()) {
						case 1:
							valueList[i] = PartnerOSTools.makeFormatString("%02x", resultDataUint);
							break;
						case NUMBER_TWO:
							valueList[i] = PartnerOSTools.makeFormatString("%04x", resultDataUint);
							break;
						case NUMBER_THREE:
							valueList[i] = PartnerOSTools.makeFormatString("%06x", resultDataUint);
							break;
						case NUMBER_FOUR:
							valueList[i] = PartnerOSTools.makeFormatString("%08x", resultDataUint);
							break;
						default:
							valueList[i] = "";
							break;
						}
					} else {
						// Any other type string is shown as the text the read returned.
						valueList[i] = resultDataString;
					}
				}
			}
		} else {
			valueList = null;
		}
		// Any status bit above the low seven marks the row as a warning
		if ((stackData.getMemoryAccessStatus() & ~0x7f) != 0) {
			// Only the row cell gets this marker, because the name was already stored on the row
			// and entry objects above.
			stackNameString = "* ";
		}
		
		// Per-kind status overrides the formatted value: bit 4 gives "? " and otherwise bit 8
		// gives "* ", so bit 4 wins when both are set.
		if (valueList != null) {
			for (int i = 0; i < valueList.length; i++) {
				byte kindAccessStatus = posski.getStackKindDataList().get(i + 1).getKindAccessStatus();
				if ((kindAccessStatus & 4) != 0) {
					valueList[i] = "? ";
				} else if ((kindAccessStatus & 8) != 0) {
					valueList[i] = "* ";
				}
			}
		}
		
		// Cell i (from 3 on) takes valueList[i - 3], and the same text is stored on kind data
		// element i - 3. At most 29 kind values fit in the 32 cells.
		int kindArrayCount = 0;
		for (int i = 0; i < tempStringArray.length; i++) {
			switch (i) {
			case 0:
				tempStringArray[i] = stackIDString;
				break;
			case 1:
				tempStringArray[i] = stackNameString;
				break;
			case 2:
				tempStringArray[i] = stackEntryString;
				break;
			default:
				if (NUMBER_THREE <= i && valueList != null) {
					if (kindArrayCount <= (valueList.length - 1)) {
						tempStringArray[i] = valueList[kindArrayCount];
						List<PartnerOSStackKindData> posskidl = posski.getStackKindDataList();
						posskidl.get(i - NUMBER_THREE).setKindStringData(valueList[kindArrayCount]);
						posski.setStackKindDataList(posskidl);
						kindArrayCount++;
					}
				}
				break;
			}
		}
		
		// Writes the updated entry back at selectValue - 1 and the row at selectValue. A failure
		// here is only logged, and the method still reports true with the row built.
		try {
			possel.entryListModifyData(selectValue - 1, entryData);	
			this.stackModifyData(selectValue, stackData);
		} catch (Exception e) {
			Activator.logException(e);
		}

		rowStringData.set(tempStringArray);

		resultFlag = true;
		return resultFlag;
	}

	/**
	 * Refreshes the cached entry, name and per-kind values for one row, mutating stackDataNow in
	 * place and handing it back through stackData. It needs both the entry and the name function,
	 * a successful stack count and a non-empty entry address list, otherwise it returns false.
	 * Memory is read only while the debugger is stopped. The result is the outcome of the last
	 * read or lookup performed.
	 */
	public boolean setTargetStackData(long lineIndex, byte kindNumber
			,byte displayCondition,long selectID,Out<PartnerOSStackInformation> stackData,boolean updateRequest,PartnerOSStackInformation stackDataNow){
			
		boolean resultFlag = false;
		char[] nameData = new char[32];
		nameData[0] = '\0';
		byte accessStatus = 0;
		Out<Byte> outAccessStatus = new Out<Byte>();
		outAccessStatus.set(accessStatus);
		Byte[] memoryData = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		outMemoryData.set(memoryData);
		boolean lostFlag = false;
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outLostFlag.set(lostFlag);
		long entryAddressData = -1;
		Out<Long> outEntryAddressData = new Out<Long>();
		outEntryAddressData.set(entryAddressData);
		long tempAccessAddress = -1;
		Out<Long> outTempAccessAddress = new Out<Long>();
		outTempAccessAddress.set(tempAccessAddress);
		long tempSize = 0;
		Out<Long> outTempSize = new Out<Long>();
		outTempSize.set(tempSize);
		long valueData = 0;
		Out<Long> outValueData = new Out<Long>();
		outValueData.set(valueData);
		int kindCount = 0;
		Out<Integer> outKindCount = new Out<Integer>();
		outKindCount.set(kindCount);
		PartnerOSStackEntryInformation entryListData = null;
		Out<PartnerOSStackEntryInformation> outEntryListData
			= new Out<PartnerOSStackEntryInformation>();
		outEntryListData.set(entryListData);
				
		String symbolData = "";
		Out<String> outSymbolData = new Out<String>();
		outSymbolData.set(symbolData);
		
		boolean entryFlag = false;
		Out<Boolean> outEntryFlag = new Out<Boolean>();
		outEntryFlag.set(entryFlag);
		boolean nameFlag = false;
		Out<Boolean> outNameFlag = new Out<Boolean>();
		outNameFlag.set(nameFlag);
		char[] nameArray =null;
		Out<char[]> outNameArray = new Out<char[]>();
		outNameArray.set(nameArray);
		long add = -1;
		Out<Long> outAdd = new Out<Long>();
		outAdd.set(add);
		
		int maxData = -1;
		Out<Integer> outMaxData = new Out<Integer>();
		outMaxData.set(maxData);
		int minData = -1;
		Out<Integer> outMinData = new Out<Integer>();
		outMinData.set(minData);
		
		// The caller's object itself is updated, so anyone holding stackDataNow sees the new type,
		// kind, ID and notation.
		stackData.set(stackDataNow);
		stackData.get().setStackType((byte) 0);	
		stackData.get().setStackKindType(kindNumber);
		stackData.get().setStackID(selectID);
		stackData.get().setNotationInformation(displayCondition);	

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		posdm.isStackSupportEntryFunction(outEntryFlag);
		entryFlag = outEntryFlag.get();
		posdm.isStackSupportNameFunction(outNameFlag);
		nameFlag = outNameFlag.get();
		resultFlag = posdm.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if(entryFlag && nameFlag && resultFlag && !posdm.getStackEntryAddressList().isEmpty()){
			if (maxData == 0 && minData == 0) {
				if (!posdm.getPartnerOSDefineDecidedData().
						getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
					return false;
				}	
			}
			
			// lineIndex is used as a 1-based row: the entry is read at lineIndex - 1 and the kind
			// row at lineIndex, the same mapping makeStackDataStringArray uses with selectValue.
			long targetLine = lineIndex;
			PartnerOSStackEntryList possel = posdm.getStackEntryAddressList().get(0);
			PartnerOSStackKindList posskl = getStackKindList().get(0);
			List<PartnerOSStackKindInformation> stackKindInformationList = posskl.getStackKindInformationList();
			PartnerOSStackKindInformation posski = stackKindInformationList.get((int)lineIndex);
			IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
			// While the target runs, the previously cached entry, name and kind values are kept
			// untouched.
			if (!DebugToolManager.isRunning(debugger)) {
				try {
					
					resultFlag = possel.entryListGetData(
							lineIndex - 1,
							outEntryListData);
					entryListData = outEntryListData.get();
				} catch (Exception e) {
					Activator.logException(e);
				}
				// For queue-structured OSes the queue search runs at most once until it succeeds,
				// because the list's search flag stays set afterwards. Entry and name are re-read
				// on an update request or when the entry is marked for re-read.
				if(posdm.getQueueTypeOSStruct()){
					if (posdm.getCurrentEventStatus() != 0) {
						PartnerOSStackQueueList posql = posdm.getStackQueueAddressList().get(0);
						if(!posql.getQueueSearchFlag()){
							resultFlag = posdm.getStackQueueData();
							if(resultFlag){
								posql.setQueueSearchFlag(true);
							}
						}
						if((entryFlag && updateRequest)
								|| entryListData.getEntryReadData()){
							resultFlag = posdm.getStackQueueTypeEntryAddress(
									(byte)(-1),
									targetLine,
									outEntryAddressData,
									outTempAccessAddress,
									outTempSize,
									outAccessStatus);
							entryAddressData = outEntryAddressData.get();
							// The re-read mark is cleared only on success, so a failed read is
							// tried again on the next refresh even without updateRequest.
							if(resultFlag){
								entryListData.setEntryReadData(false);
							}
							entryListData.setEntryAddressData(entryAddressData);
						}						
						if((nameFlag && updateRequest)
								|| entryListData.getNameReadData()){
							resultFlag = posdm.getStackQueueTypeNameAddress(
									(byte)(-1),
									targetLine, 
									outNameArray, 
									outTempAccessAddress, 
									outTempSize, 
									outAccessStatus);
							nameArray = outNameArray.get();
							if(resultFlag){
								entryListData.setNameReadData(false);
							}
							entryListData.setNameData(nameArray);
						}						
					}				
				}else{
					// The non-queue path reads the entry and name directly, and it also records
					// the status of the last read that ran (0 if neither ran) on the row.
					if (posdm.getCurrentEventStatus() != 0) {	
						if((entryFlag && updateRequest)
								|| entryListData.getEntryReadData()){
							resultFlag = posdm.getStackEntryAddress(
									(byte)(-1),
									targetLine,
									outEntryAddressData,
									outTempAccessAddress,
									outTempSize,
									outAccessStatus);
							entryAddressData = outEntryAddressData.get();
							accessStatus = outAccessStatus.get();
							if(resultFlag){
								entryListData.setEntryReadData(false);
							}
							entryListData.setEntryAddressData(entryAddressData);
						}						
						if((nameFlag && updateRequest)
								|| entryListData.getNameReadData()){
							resultFlag = posdm.getStackNameAddress(
									(byte)(-1),
									targetLine,
									outNameArray,
									outTempAccessAddress,
									outTempSize,
									outAccessStatus);
							nameArray = outNameArray.get();
							accessStatus = outAccessStatus.get();
							if(resultFlag){
								entryListData.setNameReadData(false);
							}
							entryListData.setNameData(nameArray);
						}						
					}
					
					// The symbol and name strings are cleared so makeStackDataStringArray rebuilds
					// them from the new addresses.
					stackData.get().setEntrySymbolStringData("");
					stackData.get().setNameStringData("");
					stackData.get().setMemoryAccessStatus(accessStatus);
					
				}
			}

			// These reset values are what gets stored for kinds whose event status is 0: address
			// -1, size 0 and status 0.
			tempAccessAddress = -1;
			tempSize = 0;
			accessStatus = 0;
			boolean readFlag = false;
			if (!DebugToolManager.isRunning(debugger)) {
				resultFlag = getKindCount(outKindCount);
				kindCount = outKindCount.get();
				// getKindCount sets 0 on failure, so a failed count returns false here.
				if (!resultFlag && kindCount <= 0) {
					return resultFlag;
				}
				List<PartnerOSStackKindData> posskdl = posski.getStackKindDataList();
				// Kind i maps to kind data element i + 1; element 0 is not touched by this loop.
				for (long i = 0; i < kindCount; i++) {
					PartnerOSStackKindData posskd = posskdl.get((int)i + 1);
					if(posdm.getQueueTypeOSStruct()){
						if (posdm.getCurrentEventStatus() != 0) {
							PartnerOSStackQueueList possql = 
									posdm.getStackQueueAddressList().get(0);
							if(!possql.getQueueSearchFlag()){
								resultFlag = posdm.getStackQueueData();
								if(resultFlag){
									possql.setQueueSearchFlag(true);
								}
							}
							// The queue-type read is tried first, and getStackKindValue is the
							// fallback when it returns false. If both fail, the kind stores
							// address -1, size 0 and value 0, and it is marked for re-read so the
							// next refresh retries it.
							if(updateRequest || posskd.getKindReadData()){
								resultFlag = getStackKindQueueTypeValue(
										(byte)i,
										targetLine,
										outValueData,
										outTempAccessAddress,
										outTempSize,
										outAccessStatus);
								valueData = outValueData.get();
								tempAccessAddress = outTempAccessAddress.get();
								tempSize = outTempSize.get();
								accessStatus = outAccessStatus.get();
								readFlag = false;
								if(!resultFlag){
									resultFlag = getStackKindValue(
											(byte)i,
											targetLine,
											outValueData,
											outTempAccessAddress,
											outTempSize,
											outAccessStatus);
									valueData = outValueData.get();
									tempAccessAddress = outTempAccessAddress.get();
									tempSize = outTempSize.get();
									accessStatus = outAccessStatus.get();
									if(!resultFlag){
										tempAccessAddress = -1;
										tempSize = 0;
										valueData = 0;
										readFlag = true;
									}
								}
								posskd.setKindDataAccessAddress(tempAccessAddress);
								posskd.setKindDataAccessSize(tempSize);
								posskd.setKindData(valueData);
								posskd.setKindReadData(readFlag);
								posskd.setKindAccessStatus(accessStatus);
							}
						}else{
							posskd.setKindDataAccessAddress(tempAccessAddress);
							posskd.setKindDataAccessSize(tempSize);
							posskd.setKindData(valueData);
							posskd.setKindReadData(readFlag);
							posskd.setKindAccessStatus(accessStatus);
						}
					}else{
						if (posdm.getCurrentEventStatus() != 0) {
							// Without a queue structure only the plain chain walk is used, with
							// the same failure values and re-read mark.
							if(updateRequest || posskd.getKindReadData()){
								resultFlag = getStackKindValue(
										(byte)i,
										targetLine,
										outValueData,
										outTempAccessAddress,
										outTempSize,
										outAccessStatus);
								valueData = outValueData.get();
								tempAccessAddress = outTempAccessAddress.get();
								tempSize = outTempSize.get();
								accessStatus = outAccessStatus.get();
								readFlag = false;
								if(!resultFlag){
									tempAccessAddress = -1;
									tempSize = 0;
									valueData = 0;
									readFlag = true;
								}
								posskd.setKindDataAccessAddress(tempAccessAddress);
								posskd.setKindDataAccessSize(tempSize);
								posskd.setKindData(valueData);
								posskd.setKindReadData(readFlag);
								posskd.setKindAccessStatus(accessStatus);
							}
						}else{
							posskd.setKindDataAccessAddress(tempAccessAddress);
							posskd.setKindDataAccessSize(tempSize);
							posskd.setKindData(valueData);
							posskd.setKindReadData(readFlag);
							posskd.setKindAccessStatus(accessStatus);
						}
					}	
				}
				// The lists were changed in place; setting them back keeps the owning objects
				// pointing at the same instances.
				posski.setStackKindDataList(posskdl);
			}
			posskl.setStackKindInformationList(stackKindInformationList);
		}else{
			return false;
		}
		return resultFlag;
	}
	
	/**
	 * Reads one kind value for a queue-structured layout. It uses the control-block address that
	 * the queue search stored for numberID, then applies the last access area's offset and size.
	 * Outputs start at value -1, address -1, size 0 and status 0. False means this path does not
	 * apply, which makes setTargetStackData fall back to getStackKindValue. True means a result,
	 * possibly with status bits set.
	 */
	public boolean getStackKindQueueTypeValue(byte kindType, long numberID
			, Out<Long> dataValue, Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus){
		boolean resultFlag = false;
		Byte[] memoryData = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		outMemoryData.set(memoryData);
		boolean lostFlag = false;
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outLostFlag.set(lostFlag);
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		dataValue.set(-1L);
		dataValueAccess.set(-1L);
		dataValueSize.set(0L);
		accessStatus.set((byte) 0);
		if(posdm.getPartnerOSDefineDecidedData() == null){
			return resultFlag;
		}
		List<PartnerOSStackDefine> stackList = posdm.getPartnerOSDefineDecidedData().getStackBlockList();
		if(stackList.isEmpty()){
			return resultFlag;
		}
		List<PartnerOSKindDefine> kindList = stackList.get(0).getKINDBlockList();
		if(kindList.isEmpty()){
			return resultFlag;
		}		
		int areaCount = -1;
		// kindType is used directly as the kind index; only emptiness of the kind list is checked
		// above.
		ArrayList<PartnerOSAccessArea> accessAreaList = kindList.get(kindType).getACCESSAREABlockList();
		
		
		areaCount = accessAreaList.size();
		// Only queue-structured kinds are handled here
		if(areaCount <= 0 || accessAreaList.get(areaCount - 1).getTypeNextStruct() != 1){
			return resultFlag;
		}
		// All offsets and sizes come from the last access area, the one that marks the queue
		// structure.
		long valueAccessOffset = accessAreaList.get(areaCount - 1).getValueAccessOffset();
		byte typeAcceessSize = accessAreaList.get(areaCount - 1).getTypeAccessSize();
		dataValueSize.set(accessAreaList.get(areaCount - 1).getValueAccessSize());
		long checkData = 0;
		IDebugger debugger = PartnerOSManager.getInstance()
				.getPartnerOSDataManager().getCurrentDebugger();
		List<PartnerOSStackQueueList> queueStackList = posdm.getStackQueueAddressList();
		if(!queueStackList.isEmpty()){
			List<PartnerOSStackQueueInformation> possqi = queueStackList.get(0).getQueueInformationList();
			// size() > numberID makes numberID a valid index into the queue information list.
			if(!possqi.isEmpty() && possqi.size() > numberID){
				// A control block address of -1 sets bit 1 and clears the entry list data for this
				// row to address -1 and size 0. The result of that update becomes the return
				// value.
				if(possqi.get((int)(numberID)).getTargetCBAddress() == -1L){
					accessStatus.set((byte)(accessStatus.get() | 1));
					dataValueAccess.set(-1L);
					dataValueSize.set(0L);
					long entryAddressData = -1;
					resultFlag = posdm.modifyStackEntryListData(
							numberID, 
							dataValueAccess.get(), 
							dataValueSize.get(), 
							entryAddressData);
					if(!resultFlag){
						return resultFlag;
					}
					return true;
				}
				long targetAddress = 
					possqi.get((int)(numberID)).getTargetCBAddress();
				// A control block address rejected by the last area's mask rule returns false, so
				// the caller tries the plain chain walk instead.
				acquiredDataEnableCheck(accessStatus, areaCount - 1, accessAreaList, targetAddress);
				if((accessStatus.get() & 1) != 0){
					return resultFlag;
				}
				targetAddress += valueAccessOffset;
				dataValueAccess.set(targetAddress);
				// checkData is 0, so a size other than 1, 2 or 4 yields a value of 0.
				checkSizeForMemoryAccess(dataValue, 
						dataValueSize, 
						accessStatus, 
						outMemoryData, 
						outLostFlag, 
						typeAcceessSize, 
						targetAddress, 
						checkData, 
						debugger);
				long calculateData = -1;
				Out<Long> outCalculateData = new Out<Long>();
				outCalculateData.set(calculateData);
				byte accessData = 0;
				Out<Byte> outAccessData = new Out<Byte>();
				outAccessData.set(accessData);
				ArrayList<PartnerOSCalculationDefine> calculationList 
								= kindList.get(kindType).getCALCULATIONBlockList();
				// An optional calculation can replace the value. Its status bits are always
				// merged, but its result is used only when it succeeded with no status bits of its
				// own.
				if(!calculationList.isEmpty()){
					resultFlag = getStackKindCalculationValue(
							kindType,
							numberID,
							kindList,
							dataValue.get(),
							outCalculateData,
							outAccessData);
					accessData = outAccessData.get();
					accessStatus.set((byte)(accessStatus.get() | accessData));
					if(resultFlag && accessData == 0){
						calculateData = outCalculateData.get();
						dataValue.set(calculateData);
					}
				}
			}else{
				return resultFlag;
			}
		}else{
			return resultFlag;
		}
		return true;
	}

	/**
	 * Reads dataValueSize bytes at targetAddress; the end location is inclusive, so address 0x1000
	 * with size 4 covers 0x1000 to 0x1003. For access types 1, 2, 4 and 5, a failed read
	 * (including missing locations) sets bit 8, and success checks the lost flag and converts. Any
	 * other type zeroes dataValueSize and leaves dataValue unchanged.
	 */
	private void checkSizeForMemoryAccess(Out<Long> dataValue , 
			Out<Long> dataValueSize, 
			Out<Byte> accessStatus, 
			Out<Byte[]> outMemoryData, 
			Out<Boolean> outLostFlag, 
			byte typeAcceessSize, 
			long targetAddress, 
			long checkData, 
			IDebugger debugger){
		boolean resultFlag = false;
		ILocation startLocation = null;
		startLocation = debugger.getSymbolManager()
				.createLocationByAddress(targetAddress);
		ILocation endLocation = debugger.getSymbolManager()
				.createLocationByAddress(targetAddress 
						+ dataValueSize.get() - 1);
		if ((startLocation != null) && (endLocation != null)) {
			resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
					endLocation,
					outMemoryData,
					outLostFlag);
		}
		switch (typeAcceessSize) {
			case 1:
			case 2:
			case 4:
			case 5:
				if (!resultFlag) {
					accessStatus.set((byte)(accessStatus.get() | 8));
				} else {
					checkLostFlag(accessStatus, outLostFlag);
					convertMemoryData(dataValue, dataValueSize, outMemoryData, checkData);
				}
				break;
			default:
				dataValueSize.set((long) 0);
				break;
		}
	}

	/**
	 * Size 1 takes the first byte as unsigned, so byte -1 becomes 255. Size 2 converts 16 bits
	 * masked to 0 through 65535. Size 4 uses the 32-bit conversion without a mask, and any other
	 * size stores checkData.
	 */
	private void convertMemoryData(Out<Long> dataValue, 
			Out<Long> dataValueSize, 
			Out<Byte[]> outMemoryData, 
			long checkData){
		long tempCheckData = checkData;
		Byte [] memoryData = outMemoryData.get();
		if(dataValueSize.get() == 1){
			tempCheckData = memoryData[0];
			tempCheckData = tempCheckData & 0xffL;
		}
		else if(dataValueSize.get() == 2){
			tempCheckData = PartnerOSTools.
			bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
			tempCheckData = tempCheckData & 0xffffL;
		} 
		else if(dataValueSize.get() == 4){
			tempCheckData = PartnerOSTools.
			bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
		}
		dataValue.set(tempCheckData);
	}

	/**
	 * Applies an area's mask rule to an address and sets bit 1 on a match. Mode 2 matches when all
	 * mask bits are set, mode 3 when any is set, mode 4 when the address equals the mask and mode
	 * 5 when it differs. With mode 3, mask 0x1 and address 0x2001, bit 1 is set; other modes never
	 * set it.
	 */
	private void acquiredDataEnableCheck( 
			Out<Byte> accessStatus, 
			int count, 
			ArrayList<PartnerOSAccessArea> accessAreaList, 
			Long targetAddress){
		switch (accessAreaList.get(count).getTypeNextMaskData())
		{
			case 2:
				if ((targetAddress & accessAreaList.get(count).getValueNextMaskData()) == 
						accessAreaList.get(count).getValueNextMaskData())
				{
					accessStatus.set((byte)(accessStatus.get() | 1));
				}
				break;
			case 3:
				if ((targetAddress & accessAreaList.get(count).getValueNextMaskData()) != 0)
				{
					accessStatus.set((byte)(accessStatus.get() | 1));
				}
				break;
			case 4:
				if (targetAddress == accessAreaList.get(count).getValueNextMaskData())
				{
					accessStatus.set((byte)(accessStatus.get() | 1));
				}
				break;
			case 5:
				if (targetAddress != accessAreaList.get(count).getValueNextMaskData())
				{
					accessStatus.set((byte)(accessStatus.get() | 1));
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Finds one kind value by walking the kind's access areas in order. The value read from each
	 * area becomes the base address of the next, and a queue-structured area stops the walk to
	 * follow queue links. Outputs start at value -1, address -1, size 0 and status 0. Most
	 * problems return true with status bits set; false comes from missing definitions, a first
	 * area with no address, or the last read result when no queue area exists.
	 */
	public boolean getStackKindValue(byte kindType, long numberID
			, Out<Long> dataValue, Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus){
		boolean resultFlag = false;
		long accessTempAddress = -1;
		Out<Long> outAccessTempAddress = new Out<Long>();
		outAccessTempAddress.set(accessTempAddress);
		Byte[] memoryData = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		outMemoryData.set(memoryData);
		boolean lostFlag = false;
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outLostFlag.set(lostFlag);
		int maxData = 0;
		Out<Integer> outMaxData = new Out<Integer>();
		outMaxData.set(maxData);
		int minData = 0;
		Out<Integer> outMinData = new Out<Integer>(); 
		outMinData.set(minData);
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		dataValue.set(-1L);
		dataValueAccess.set(-1L);
		dataValueSize.set(0L);
		accessStatus.set((byte) 0);
		List<PartnerOSStackDefine> stackList = posdm.getPartnerOSDefineDecidedData().getStackBlockList();
		List<PartnerOSKindDefine> kindList = stackList.get(0).getKINDBlockList();
		ArrayList<PartnerOSAccessArea> accessAreaList = kindList.get(kindType).getACCESSAREABlockList();
		int accessAreaCount = accessAreaList.size();
		if(posdm.getPartnerOSDefineDecidedData() == null
				|| kindList.size() <= kindType
				|| accessAreaCount <= 0
				|| stackList.isEmpty() || kindList.isEmpty()){
			return resultFlag;
		}
		int loopCount = 0;
		long targetAddress = -1;
		ILocation startLocation = null;
		ILocation endLocation = null;
			
		long checkData = 0;
		boolean isBreak = false;
		long firstAddress = -1;
		long queueCount = 0;
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// Follow the access-area chain until a queue structure is reached
		while(loopCount < accessAreaCount){
			// An area with neither a symbol nor a fixed address keeps the value read from the
			// previous area as its base; only the first area has no such value and returns false.
			if(accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() <= 0
					&& accessAreaList.get(loopCount).getValueAccessTopAddress() == -1L){
				if(loopCount == 0){
					return resultFlag;
				}
			}else if(accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0
					&& accessAreaList.get(loopCount).getValueAccessTopAddress() == -1L){
				// A symbol-only area resolves once and caches the address on the area, so later
				// calls take the fixed-address branch. A failed lookup sets bit 1 and returns
				// true.
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
						accessAreaList.get(loopCount).getSymbolAccessTopAddress(),
						outAccessTempAddress);
				accessTempAddress = outAccessTempAddress.get();
				accessAreaList.get(loopCount).setValueAccessTopAddress(accessTempAddress);
				if(!resultFlag){
					accessStatus.set((byte)(accessStatus.get() | 1));
					return true;
				}
				targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
			}else if(accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() <= 0
					&& accessAreaList.get(loopCount).getValueAccessTopAddress() != -1L){
				targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
			}else if(accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0
					&& accessAreaList.get(loopCount).getValueAccessTopAddress() != -1L){
				targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
			}
			byte nextAccessSizeType;
			// Types 0 and 3 index a table by 1-based numberID. With top 0x2000, table size 0x40
			// and numberID 3, the base is 0x2000 - 0x40 + 3 * 0x40 = 0x2080. Intermediate areas
			// then add the next-access offset and size, and the last area adds its value offset
			// and size.
			if(accessAreaList.get(loopCount).getTypeNextStruct() == 3 ||
					accessAreaList.get(loopCount).getTypeNextStruct() == 0){
				targetAddress -= accessAreaList.get(loopCount).getValueTableSize();
				targetAddress += numberID * accessAreaList.get(loopCount).getValueTableSize();
				if(loopCount + 1 < accessAreaCount){
					targetAddress += accessAreaList.get(loopCount).getValueNextAccessOffset();
					nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
					dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
				}else{
					targetAddress += accessAreaList.get(loopCount).getValueAccessOffset();
					nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
					dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
				}
				dataValueAccess.set(targetAddress);
			}else if(accessAreaList.get(loopCount).getTypeNextStruct() == 2){
				if(loopCount + 1 < accessAreaCount){
					targetAddress += accessAreaList.get(loopCount).getValueNextAccessOffset();
					nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
					dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
				}else{
					targetAddress += accessAreaList.get(loopCount).getValueAccessOffset();
					nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
					dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
				}
				dataValueAccess.set(targetAddress);
			}else{
				targetAddress += accessAreaList.get(loopCount).getValueNextAccessOffset();
				nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
				dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
				dataValueAccess.set(targetAddress);
			}
			startLocation = debugger.getSymbolManager()
					.createLocationByAddress(targetAddress);
			endLocation = debugger.getSymbolManager()
					.createLocationByAddress(targetAddress 
							+ dataValueSize.get() - 1);
			if ((startLocation != null) && (endLocation != null)) {
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
						endLocation,
						outMemoryData,
						outLostFlag);
			}
			// A failed read sets bit 8 but forces resultFlag back to true, so the walk continues
			// with the previous dataValue.
			switch (nextAccessSizeType) {
				case 1:
				case 2:
				case 4:
				case 5:
					if (!resultFlag) {
						accessStatus.set((byte)(accessStatus.get() | 8));
						resultFlag = true;
					} else {
						checkLostFlag(accessStatus, outLostFlag);
						convertMemoryData(dataValue, dataValueSize, outMemoryData, checkData);
					}
					break;
				default:
					break;
			}

			// The mask rule is checked on the value read from every area except the last, and a
			// rejected link returns true at once with bit 1 set.
			if ((loopCount + 1) != accessAreaCount) {
				switch (accessAreaList.get(loopCount).getTypeNextMaskData()) {
					case 2:
						if ((dataValue.get() & accessAreaList.get(loopCount)
								.getValueNextMaskData()) 
							== accessAreaList.get(loopCount)
								.getValueNextMaskData()) {
							accessStatus.set((byte)(accessStatus.get() | 1));
						}
						break;
					case 3:
						if ((dataValue.get()&accessAreaList.get(loopCount)
								.getValueNextMaskData())
								!= 0) {
							accessStatus.set((byte)(accessStatus.get() | 1));
						}
						break;
					case 4:
						if (dataValue.get()
							== accessAreaList.get(loopCount)
								.getValueNextMaskData()) {
							accessStatus.set((byte)(accessStatus.get() | 1));
						}
						break;
					case 5:
						if (dataValue.get()
							!= accessAreaList.get(loopCount)
								.getValueNextMaskData()) {
							accessStatus.set((byte)(accessStatus.get() | 1));
						}
						break;
					default:
						break;
				}
				if((accessStatus.get() & 1) != 0){
					return true;
				}
			}
			// The value read becomes the base for the next area and is recorded on the area. The
			// first such value is kept in firstAddress so the queue walk can detect a link back to
			// its start.
			targetAddress = dataValue.get();
			accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());
			if(firstAddress == -1){
				firstAddress = targetAddress;
			}
			// Non-queue areas advance the walk; a queue area falls through and ends the loop with
			// loopCount pointing at it.
			if(accessAreaList.get(loopCount).getTypeNextStruct() != 1){
				loopCount++;
				continue;
			}
			// A queue area can carry its own count, read from a fixed address. A failed read sets
			// bit 8 and skips the count setup, leaving queueCount 0, which sets bit 1 below.
			if(accessAreaList.get(loopCount).getValueQueueNumberAccessSize() != 0){
				startLocation = debugger.getSymbolManager()
						.createLocationByAddress(
								accessAreaList.get(loopCount).getValueQueueNumberAddress());
				endLocation = debugger.getSymbolManager()
						.createLocationByAddress(
								accessAreaList.get(loopCount).getValueQueueNumberAddress()
								+ accessAreaList.get(loopCount).getValueQueueNumberAccessSize()
								- 1);
				if ((startLocation != null) && (endLocation != null)) {
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
							endLocation,
							outMemoryData,
							outLostFlag);
					if (!resultFlag) {
						accessStatus.set((byte)(accessStatus.get() | 8));
						resultFlag = true;
						isBreak = true;
					}
					if(!isBreak){
						checkLostFlag(accessStatus, outLostFlag);
						convertMemoryData(dataValue, dataValueSize, outMemoryData, checkData);
					}
				}
			}
			if(!isBreak){
				resultFlag = posdm.getStackCount(outMaxData, outMinData);
				maxData = outMaxData.get();
				minData = outMinData.get();
				if(!resultFlag){
					maxData = 0;
				}
				// A failed stack count makes maxData 0; with a min of 0 as well, an unset NUMBER
				// flag ends the walk with true.
				if (maxData == 0 && minData == 0) {
					if (!posdm.getPartnerOSDefineDecidedData().
							getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
						return true;
					}				
				}
				// The queue length is the area's revise value plus maxData, capped at 4095; for
				// example revise 1 and max 10 give 11. An area whose data queue number is -1 uses
				// 4095.
				if(accessAreaList.get(loopCount).getDataQueueNumber() != -1L){
					accessAreaList.get(loopCount).setDataQueueNumber(
							accessAreaList.get(loopCount).getValueQueueNumberRevise() + 
							maxData);
					queueCount = accessAreaList.get(loopCount).getDataQueueNumber();
					if(queueCount > 4095L){
						queueCount = 4095L;
					}
				}else{
					queueCount = 4095L;
				}
			}
			break;
		}
		// loopCount reaches accessAreaCount only when no queue area was found, and then the last
		// read result is returned.
		if (accessAreaCount <= loopCount) {
			return resultFlag;
		} else {
			if(accessAreaList.get(loopCount).getTypeNextStruct() == 1){
				// A queue length of 0 or less sets bit 1, and nothing further is read.
				if(queueCount <= 0 || queueCount > 4095L){
					accessStatus.set((byte)(accessStatus.get() | 1));
					return true;
				}else{
					// Walk the queue links up to the requested entry
					for(long tempIDCount = 1; tempIDCount <= queueCount; tempIDCount++){
						// On the first step, when the current node differs from the first value
						// read, the stack min is read again to test numberID against it; a failed
						// read uses min 0.
						if(targetAddress != firstAddress && tempIDCount == 1){
							resultFlag = posdm.getStackCount(outMaxData, outMinData);
							maxData = outMaxData.get();
							minData = outMinData.get();
							if(!resultFlag){
								minData = 0;
							}
							if (maxData == 0 && minData == 0) {
								if (!posdm.getPartnerOSDefineDecidedData().
										getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
									return true;
								}				
							}							
						}
						// The walk stops on a link back to firstAddress, on the first step when
						// numberID is the min, or once tempIDCount + 1 reaches numberID. With
						// numberID 4, two links are followed and the loop breaks on the third
						// pass.
						if(targetAddress == firstAddress 
								|| (tempIDCount == 1 && numberID == minData)
								|| (tempIDCount + 1) >= numberID ){
							break;
						}
						// Each link is read at the node address plus the next-access offset, and
						// the value read becomes the next node. The area's mask rule then runs on
						// it, and a rejected link returns true with bit 1.
						targetAddress += accessAreaList.get(loopCount).getValueNextAccessOffset();
						dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
						dataValueAccess.set(targetAddress);
						startLocation = debugger.getSymbolManager()
								.createLocationByAddress(targetAddress);
						endLocation = debugger.getSymbolManager()
								.createLocationByAddress(targetAddress 
										+ dataValueSize.get() - 1);
						if ((startLocation != null) && (endLocation != null)) {
							resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
									endLocation,
									outMemoryData,
									outLostFlag);
						}
						switch (accessAreaList.get(loopCount).getTypeNextAccessSize()) {
							case 1:
							case 2:
							case 4:
							case 5:
								if (!resultFlag) {
									accessStatus.set((byte)(accessStatus.get() | 8));
									resultFlag = true;
								} else {
									checkLostFlag(accessStatus, outLostFlag);
									convertMemoryData(dataValue, dataValueSize, outMemoryData, checkData);
								}
								break;
							default:
								break;
						}
						acquiredDataEnableCheck(
								accessStatus, 
								loopCount, 
								accessAreaList,
								dataValue.get());
						if((accessStatus.get() & 1) != 0){
							return true;
						}
						targetAddress = dataValue.get();
						accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());
						
					}
					// The final value is read from the node reached, at the area's value offset.
					getQueuingKindData(numberID,
										dataValue,
										dataValueAccess,
										dataValueSize,
										accessStatus,
										outMemoryData,
										outLostFlag,
										accessAreaList,
										loopCount,
										checkData);
				}
			}
			
		}	
		return true;
	}

	/**
	 * Reads the kind value relative to the queue node held in dataValue, using the area's value
	 * offset and access size. A numberID above the area's data queue number sets bit 1 instead, so
	 * an area whose data queue number is -1 rejects every positive numberID.
	 */
	private void getQueuingKindData(long numberID, 
			Out<Long> dataValue,
			Out<Long> dataValueAccess,
			Out<Long> dataValueSize,
			Out<Byte> accessStatus, 
			Out<Byte[]> outMemoryData, 
			Out<Boolean> outLostFlag, 
			ArrayList<PartnerOSAccessArea> accessAreaList, 
			int loopCount, 
			long checkData){
		boolean resultFlag = false;
		IDebugger debugger = PartnerOSManager.getInstance()
					.getPartnerOSDataManager().getCurrentDebugger();
		if(numberID <= accessAreaList.get(loopCount).getDataQueueNumber()){
			long tempTargetAddress = dataValue.get();
			tempTargetAddress += accessAreaList.get(loopCount).getValueAccessOffset();
			dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
			dataValueAccess.set(tempTargetAddress);
			ILocation startLocation = debugger.getSymbolManager()
					.createLocationByAddress(tempTargetAddress);
			ILocation endLocation = debugger.getSymbolManager()
					.createLocationByAddress(tempTargetAddress 
							+ dataValueSize.get() - 1);
			if ((startLocation != null) && (endLocation != null)) {
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
						endLocation,
						outMemoryData,
						outLostFlag);
			}
			// Same status rules as the other reads: a failure sets bit 8, and success checks the
			// lost flag and converts.
			switch (accessAreaList.get(loopCount).getTypeAccessSize()) {
				case 1:
				case 2:
				case 4:
				case 5:
					if (!resultFlag) {
						accessStatus.set((byte)(accessStatus.get() | 8));
					} else {
						checkLostFlag(accessStatus, outLostFlag);
						convertMemoryData(dataValue, dataValueSize, outMemoryData, checkData);
					}
					break;
				default:
					break;
			}
		}else{
			accessStatus.set((byte)(accessStatus.get() | 1));
		}
	}
	
	/**
	 * Bit 4 marks a read whose data the debug manager reported as lost.
	 */
	private void checkLostFlag(Out<Byte> accessStatus, Out<Boolean> outLostFlag){
		if (outLostFlag.get()) {
			accessStatus.set((byte)(accessStatus.get() | 4));
		}
	}

	/**
	 * Derives a kind value by scanning a target memory range for a check byte and combining the
	 * hit address with dataValue through the operand list. The range is bounded by other kinds'
	 * cached values, so those kinds must have been refreshed first. It returns false when the
	 * range or inputs are missing, when no usable address results, or when an operand aborts.
	 * Status bit 8 stops the scan on a failed read, and bit 4 marks lost data.
	 */
	public boolean getStackKindCalculationValue(byte kindType, 
			long selectID, 
			List<PartnerOSKindDefine> kindList, 
			long dataValue, 
			Out<Long> calculateData, 
			Out<Byte> accessStatus){
		boolean resultFlag = false;
		Byte[] memoryData = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		outMemoryData.set(memoryData);
		boolean lostFlag = false;
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outLostFlag.set(lostFlag);
		calculateData.set(-1L);
		accessStatus.set((byte) 0);
		ArrayList<PartnerOSCalculationDefine> calculationList = kindList.get(kindType).getCALCULATIONBlockList();
		ArrayList<PartnerOSOperandData> operanddataList = calculationList.get(0).getOPERANDDATABlockList();
		ArrayList<PartnerOSMemoryCheck> memorycheckList = calculationList.get(0).getMEMORYCHECKBlockList();
		if(calculationList.isEmpty() || memorycheckList.isEmpty() || operanddataList.isEmpty()){
			return resultFlag;
		}
		// The kind row is looked up by selectID, the same 1-based row index setTargetStackData
		// uses.
		PartnerOSStackKindList posskl = getStackKindList().get(0);
		PartnerOSStackKindInformation posski = posskl.getStackKindInformationList().get((int)selectID);
		boolean isBreak = false;
		boolean isContinue = false;
		long checkData = 0;
		long usageAddress = -1L;
		ILocation startLocation = null;
		ILocation endLocation = null;
		boolean successFlag = false;
		int memoryCount = 1;
		int checkSize = 0;
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// Only range type 0 is scanned; any other type leaves usageAddress at -1 and gives false.
		if(memorycheckList.get(0).getTypeMemoryRange() == 0){
			PartnerOSStackKindData posskdStart = 
				posski.getStackKindDataList().get(memorycheckList.get(0).getKindMemoryStart());
			if(posskdStart.getKindDataAccessAddress() == -1 
					|| posskdStart.getKindDataAccessSize() == 0){
				return resultFlag;
			}
			// The range starts at the value cached for the start kind, which is only usable when
			// that kind had an address and a non-zero size.
			long startAddress = posskdStart.getKindData();
			long endAddress;
			long lastAddress;
			// The memory range is read in chunks of at most 512 bytes
			if(memorycheckList.get(0).getKindMemorySize() == -1L){
				PartnerOSStackKindData posskdEnd = 
					posski.getStackKindDataList().get(memorycheckList.get(0).getKindMemoryEnd());
				if(posskdEnd.getKindDataAccessAddress() == -1 
						|| posskdEnd.getKindDataAccessSize() == 0){
					return resultFlag;
				}
				endAddress = posskdEnd.getKindData();
				lastAddress = endAddress;
				// With an end kind, the end is inclusive. Start 0x1000 and end 0x14FF give 1280
				// bytes and (1280 + 511) / 512 = 3 chunks, the first covering 0x1000 to 0x11FF.
				if(endAddress - startAddress + 1 > 512){
					memoryCount = 
						(int) (endAddress - startAddress + 1 + 511) / 512;
				}
				if(memoryCount > 1){
					endAddress = startAddress + 512 - 1;
				}
			}
			else{
				PartnerOSStackKindData posskdSize = 
					posski.getStackKindDataList().get(memorycheckList.get(0).getKindMemorySize());
				if(posskdSize.getKindDataAccessAddress() == -1 
						|| posskdSize.getKindDataAccessSize() == 0){
					return resultFlag;
				}
				// With a size kind, the end is start plus size minus one; size 600 gives (600 +
				// 511) / 512 = 2 chunks.
				endAddress = startAddress + posskdSize.getKindData() - 1;
				lastAddress = endAddress;
				if(posskdSize.getKindData() > 512){
					memoryCount = 
						(int) (posskdSize.getKindData() + 511) / 512;
				}
				if(memoryCount > 1){
					endAddress = startAddress + 512 - 1;
				}
			}
			for(; memoryCount > 0; memoryCount--){
				isBreak = false;
				isContinue = false;
				startLocation = debugger.getSymbolManager().createLocationByAddress(startAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress(endAddress);
				if ((startLocation != null) && (endLocation != null)) {
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
							endLocation,
							outMemoryData,
							outLostFlag);
					memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
					if (!resultFlag) {
						accessStatus.set((byte)(accessStatus.get() | 8));
						resultFlag = true;
						isBreak = true;
					}
					if(!isBreak){
						if(lostFlag){
							accessStatus.set((byte)(accessStatus.get() | 4));
						}
						if(memorycheckList.get(0).getValidityCheckData()){
							int checkCount = 0;
							// Byte comparison runs only for access type 1; otherwise checkSize
							// stays 0 and no byte is compared. A full chunk compares 512 bytes,
							// and the last chunk compares lastAddress - startAddress + 1.
							if(memorycheckList.get(0).getTypeAccessData() == 1){
								if(memoryCount - 1 > 0){
									checkSize = 512;
								}else{
									checkSize = (int) (lastAddress - startAddress) + 1;
								}
							}
							while(checkCount < checkSize){
								if(memorycheckList.get(0).getTypeAccessData() == 1){
									checkData = memoryData[checkCount];
									checkData = checkData & 0xffL;
								}	
								// Condition type 4 finds the first byte that differs from the
								// check value, while any other condition finds the first byte that
								// equals it.
								if((memorycheckList.get(0).getTypeCheckCondition() == 4) 
										!= 
										(checkData == memorycheckList.get(0).getValueCheckData())){
									successFlag = true;
									break;
								}
								checkCount++;
							}
							// After an unmatched chunk the window moves to start just after the
							// old end, and the loop goes on with the next count.
							if(!successFlag){
								if(memoryCount - 1 > 0){
									startAddress = endAddress + 1;
									endAddress += 512;
								}else if(memoryCount - 1 == 0){
									startAddress = endAddress + 1;
									endAddress = lastAddress;
								}
								isContinue = true;
							}else{
								// A match records the hit address as the chunk start plus the byte
								// offset.
								if(memorycheckList.get(0).getTypeAccessData() == 1){
									usageAddress = startAddress + checkCount;
								}
								isBreak = true;
							}
						}else{
							isBreak = true;
						}
					}
				}else{
					isBreak = true;
				}
				if(isBreak && !isContinue){
					break;
				}
			}
			// memoryCount reaches 0 only when every chunk was scanned without a hit; then
			// dataValue itself serves as the usage address.
			if (memoryCount == 0) {
				usageAddress = dataValue;
			}
		}
		if(usageAddress == -1L){
			resultFlag = false;
		}else if(dataValue == -1L){
			resultFlag = false;
		}else{
			calculateData.set(usageAddress);
			if(!operanddataList.isEmpty()){
				// Each operand computes from dataValue and usageAddress afresh, not from the
				// previous result, so only the last operand's outcome is returned. An operation of
				// -1 aborts with -1 and false.
				for(int tempLoop = 0; tempLoop < operanddataList.size(); tempLoop++){
					resultFlag = true;
					if(operanddataList.get(tempLoop).getTypeArithmeticOperation() 
							== -1){
						calculateData.set(-1L);
						resultFlag = false;
						return resultFlag;
					}
					if(operanddataList.get(tempLoop).getTypeArithmeticOperation() == 0){
						calculateData.set(dataValue + usageAddress 
								+ operanddataList.get(tempLoop).getValueReviseData());
					}else if(operanddataList.get(tempLoop).getTypeArithmeticOperation() == 1){
						calculateData.set(dataValue - usageAddress 
								+ operanddataList.get(tempLoop).getValueReviseData());
					}else if(operanddataList.get(tempLoop).getTypeArithmeticOperation() == 2){
						calculateData.set(dataValue * usageAddress 
								+ operanddataList.get(tempLoop).getValueReviseData());
					}else if(operanddataList.get(tempLoop).getTypeArithmeticOperation() == 3){
						// Division by a zero value falls back to dataValue plus the revise value.
						if (dataValue != 0 && usageAddress != 0) {
							calculateData.set(dataValue / usageAddress 
									+ operanddataList.get(tempLoop).getValueReviseData());
						} else {
							calculateData.set(dataValue 
									+ operanddataList.get(tempLoop).getValueReviseData());
						}
					}
					// Without a hit, a result equal to the bare revise value has the revise
					// removed. For example, a subtraction with dataValue equal to usageAddress and
					// revise 4 gives 4, and then 0.
					if(!successFlag
							&& calculateData.get() == operanddataList.get(tempLoop).getValueReviseData()){
						calculateData.set(calculateData.get() 
								- operanddataList.get(tempLoop).getValueReviseData());
					}
				}
			}
			else{
				resultFlag = false;
			}
		}
		return resultFlag;
	}
	
	
	/**
	 * Reports one less than the number of rows held, so 11 rows give 10. Both an empty stack list
	 * and an empty row list give false with a count of 0.
	 */
	public boolean getStackTabDataCount(Out<Long> dataCount){
		boolean resultFlag = false;
		dataCount.set((long)0);
		
		if(!this.getStackDataList().isEmpty()){
			if(this.getStackDataList().get(0).getStackInformationList().isEmpty()){
				return resultFlag;
			}
			List<PartnerOSStackInformation> dataList = this.getStackDataList().get(0).getStackInformationList();
			dataCount.set((long)(dataList.size()));
			dataCount.set(dataCount.get() - 1);
			resultFlag = true;
		}
		return resultFlag;
	}
	
	/**
	 * Calls clearAllData on every cached entry, row, kind row and kind data object but keeps the
	 * lists and their sizes, so indexes stay usable. Index 0 of each of the three lists must
	 * exist.
	 */
	public void clearStackBufferData(){
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		List<PartnerOSStackEntryList> entryDataList = posdm.getStackEntryAddressList();
		List<PartnerOSStackEntryInformation> entryInformationList = entryDataList.get(0).getEntryInformationList();
		for(PartnerOSStackEntryInformation possei : entryInformationList){
			possei.clearAllData();
		}
		List<PartnerOSStackInformation> stackInformationList = stackDataList.get(0).getStackInformationList();
		for(PartnerOSStackInformation possi : stackInformationList){
			possi.clearAllData();
		}
		List<PartnerOSStackKindInformation> stackKindInformationList = stackKindList.get(0).getStackKindInformationList();
		for(PartnerOSStackKindInformation posski : stackKindInformationList){
			posski.clearAllData();
			for(PartnerOSStackKindData posskd : posski.getStackKindDataList()){
				posskd.clearAllData();
			}
		}
	}
}
