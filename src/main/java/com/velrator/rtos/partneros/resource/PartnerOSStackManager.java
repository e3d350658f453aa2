package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackEntrySortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackKindSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackQueueSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PartnerOSStackManager {
	/**
	 * Multiplying by 10000 and later dividing by 100 keeps two decimal places of the percentage
	 * after flooring.
	 */
	private static final int ROUND_DOWN_DIVIDE = 100;
	private static final int ROUND_DOWN_MULTIPLY = 10000;
	
	/* Percent value index when waiting for data to be acquired */
	private static final int ONEHUNDRED_PERCENT = 100;
	
	/* Panel maximum value */
	private static final int MAX_COLUMN = 32;
	
	/* Temporary Storage data count maximum value */
	private static final int TEMP_DATA_MAXVALUE = 1000;
	
	/* Left display position maximum value */
	private static final int ALLKIND_END_ADD = 2;
	
	/* Kind display position minimum value */
	private static final int KIND_NAME_SUBINDEX = 3;
	
	/* All Stack object data Collection to be displayed in the stack panel */
	/* [Row][Column] */
	protected List<String[]> allStackData;
	
	/* Previous Stack object data collection to be displayed in the stack panel */
	/* [Row][Column] */
	protected List<String[]> previousViewStackData;
	
	protected boolean shouldCancelLoadingData = false;
	
	/* Queue insertion number of the last completed load */
	private int previousQueueNumber;
	
	protected PartnerOSResourcePanel partnerOSResourcePanel;
	protected PartnerOSStackDataManager partnerOSStackDataManager;
	protected static PartnerOSStackManager instance;

	/**
	 * Constructor
	 * 
	 */
	public PartnerOSStackManager() {
		// Construction needs the PartnerOSManager data manager, because initAllData reads the
		// defined maximum stack number.
		initial();
	}
	
	/**
	 * get unique instance
	 * @return PartnerOSStackManager
	 */
	public static synchronized PartnerOSStackManager getInstance() {
		if(instance == null) {
			// The instance is created lazily on first use. setInstance can replace it, and later
			// callers then get the replacement.
			instance = new PartnerOSStackManager();
		}
		return instance;
	}
	
	/**
	 * set unique instance
	 * @param value
	 */
	public static synchronized void setInstance(PartnerOSStackManager value){
		instance = value;
	}
	
	/**
	 * get partner OS Stack Data Manager
	 * @return PartnerOSStackDataManager
	 */
	public PartnerOSStackDataManager getPartnerOSStackDataManager() {
		if(partnerOSStackDataManager == null){
			partnerOSStackDataManager = new PartnerOSStackDataManager();
		}
		return partnerOSStackDataManager;
	}
	
	/**
	 * set partner OS Stack Data Manager
	 * @param value
	 */
	public void setPartnerOSStackDataManager(PartnerOSStackDataManager value) {
		partnerOSStackDataManager = value;
	}
	
	/**
	 * get partner OS Resource Panel
	 * @return PartnerOSResourcePanel
	 */
	public PartnerOSResourcePanel getPartnerOSResourcePanel() {
		if(partnerOSResourcePanel == null){
			// The panel is fetched from the plugin on first use and cached afterwards.
			partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
		}
		return partnerOSResourcePanel;
	}	
	
	/**
	 * set partner OS Resource Panel
	 * @param value
	 */
	public void setPartnerOSResourcePanel(PartnerOSResourcePanel value) {
		partnerOSResourcePanel = value;
	}
	
	/**
	 * Initial
	 * 
	 */
	public void initial() {
		partnerOSStackDataManager = new PartnerOSStackDataManager();
		setPartnerOSStackDataManager(partnerOSStackDataManager);
		
		/* All Init data */
		initAllData();
	}
	
	/**
	 * Stack Panel Validate
	 * @param functionEnable
	 * @return boolean
	 */
	public boolean checkStackFunction(Out<Boolean> functionEnable) {
		boolean resultFlag = false;
		// The return value reports only whether definition data is imported. The out value
		// separately reports whether the stack function type is enabled.
		functionEnable.set(false);
		
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		/* Definition file import check */
		if (posdm.getPartnerOSDefineDecidedData() == null) {
			/* Undefined object not supported. */
			return resultFlag;
		}
		//functionEnable
		if(posdm.getEnableStackFunctionType()){
			functionEnable.set(true);
		}
		
		resultFlag = true;
		return resultFlag;
	}
	
	/**
	 * Stack Panel Header Check
	 * @param headerData
	 * @return boolean
	 */
	public boolean getStackPanelHeader(Out<String[]> headerData) {
		boolean resultFlag = false;
		// On every false return headerData stays null. On success, unused columns hold "".
		headerData.set(null);
		
		//Stack Panel initial tab string
		String[] tempStringArray = new String[MAX_COLUMN];
		for (int i = 0; i < MAX_COLUMN; i++) {
			tempStringArray[i] = "";
		}
		
		//OS Object function check
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		resultFlag = posdm.checkOSDecisionFlag();
		if (!resultFlag) {
			return false;
		}
		/* If Object function is disabled */
		if (!posdm.isEnableOsObject()) {
			return false;
		}
		/* Check for a Definition file import */
		if (posdm.getPartnerOSDefineDecidedData() == null) {
			/* Undefined object not supported. */
			return false;
		}
		/* Obtaining a Stack Information */
		List<PartnerOSStackDefine> stackList = posdm.getPartnerOSDefineDecidedData()
				.getStackBlockList();
		if (stackList.isEmpty()) {
			return false;
		}
		
		/* KIND Block Definition information acquisition */
		List<PartnerOSKindDefine> kindList = stackList.get(0).getKINDBlockList();
		/* Make header data of a stack */
		makeHeaderStackTabString(posdm, kindList, tempStringArray);
		headerData.set(tempStringArray);
		return true;
	}
	
	/**
	 * Make header data of a stack
	 * @param posdm
	 * @param kindList
	 * @param tempStringArray
	 */
	private void makeHeaderStackTabString(PartnerOSDataManager posdm,
			List<PartnerOSKindDefine> kindList, String[] tempStringArray) {
		boolean resultFlag = false;
		boolean useType = false;
		Out<Boolean> outUseType = new Out<Boolean>();
		outUseType.set(useType);
		
		String kindName = "";
		Out<String> outKindName = new Out<String>();
		outKindName.set(kindName);
	
		long kindCount = kindList.size();
		
		/* Parsing data from necessary header */
		for (int j = 0; j < MAX_COLUMN; j++) {
			/* MISRA Rule 16.3 : In order to determine whether or not to display,
			 *                   and the display position of the next items,
			 *                   using an if statement for each in conjunction with a switch statement. */
			
			switch (j) {
				case 0:
					/* ID notation or No notation */
					resultFlag = posdm.isIDConcept(0, outUseType);
					useType = outUseType.get();
					if (resultFlag && useType) {
						tempStringArray[j] = "ID";
					} else {
						tempStringArray[j] = "No.";
					}
					break;
				case 1:
					/* Stack object function */
					resultFlag = posdm.isStackSupportNameFunction(outUseType);
					useType = outUseType.get();
					if (resultFlag && useType) {
						tempStringArray[j] = "Name";
					}
					break;
				case 2:
					/* Stack ENTRY function */
					resultFlag = posdm.isStackSupportEntryFunction(outUseType);
					useType = outUseType.get();
					if (resultFlag && useType) {
						tempStringArray[j] = "Entry";
					}
					break;
				default:
					// Columns from 3 on take the kind names in list order, so column 3 holds kind
					// 0. resultFlag is not reset after case 2, so kind titles are written only
					// when the entry query there returned true.
					if (j >= KIND_NAME_SUBINDEX) {
						/* Title to be displayed in the KIND function */
						kindName = kindList.get((j - KIND_NAME_SUBINDEX)).getBlockName();
						if (resultFlag) {
							tempStringArray[j] = kindName;
						}
					}
					break;
			}
			
			/* Right frame position Check */
			if (j >= (kindCount + ALLKIND_END_ADD)) {
				/* Processing KIND of the stack is ending */
				break;
			}
		}
	}
	
	/**
	 * Acquisition of the Stack Title
	 * @param stackString
	 * @return boolean
	 */
	public boolean getStackName(Out<String> stackString) {
		boolean resultFlag = false;
		
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		/* Parsing data from necessary title */
		stackString.set("");
		
		/* Definition file import check */
		if (posdm.getPartnerOSDefineDecidedData() == null) {
			/* Undefined object not supported. */
			return resultFlag;
		}
		/* Obtaining a Stack Information */
		List<PartnerOSStackDefine> stackList = posdm.getPartnerOSDefineDecidedData()
				.getStackBlockList();
		if (stackList.isEmpty()) {
			return resultFlag;
		}
		
		/* Check the definition of Block Stack */
		if (stackList.get(0).getBlockName().equals("STACK")) {
			// The title is set only for a block named STACK. Other names still return true, with
			// an empty title.
			stackString.set("Stack");
		}
		
		resultFlag = true;
		return resultFlag;
	}
	
	/**
	 * Acquisition of the number of items displayed in the Stack panel
	 * @param entryCount
	 * @return boolean
	 */
	public boolean getStackDataCount(Out<Long> entryCount) {
		boolean resultFlag = false;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		// The count stays 0 whenever the OS decision or stack function check fails.
		entryCount.set(0L);

		/* OS decision flag check */
		resultFlag = posdm.checkOSDecisionFlag();
		if (!resultFlag) {
			return resultFlag;
		}
		/* Stack function check */
		if (!posdm.isEnableOsStack()) {
			return resultFlag;
		}
		/* Obtaining the number of items to display in the stack panel */
		resultFlag = partnerOSStackDataManager.getStackPanelTabDataCount(entryCount);
		
		return resultFlag;
	}
	
	/**
	 * Add All Stack Kind Data of the Stack
	 * @return boolean
	 */
	public boolean addAllStackKindData() {
		/* Flag setting */
		boolean resultFlag = false;

		/* Variable definition */
		int kindCount = 0;
		int maxData = -1;
		int minData = -1;
		
		Out<Integer> outKindName = new Out<Integer>();
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		outKindName.set(kindCount);
		outMaxData.set(maxData);
		outMinData.set(minData);
		
		/* OSDataManager Instantiation */
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		/* Obtaining of Item to register to Queue Insertion */
		/* type check of stack function */
		if (!posdm.getEnableStackFunctionType()) {
			return resultFlag;
		}
		/* Acquisition of Kind count information */
		resultFlag = partnerOSStackDataManager.getKindCount(outKindName);
		kindCount = outKindName.get();
		if (!resultFlag) {
			return resultFlag;
		}
		/* If kindCount is out of range */
		if (kindCount <= 0) {
			return resultFlag;
		} else if (kindCount > MAX_COLUMN) {
			kindCount = 0;
		}
		
		/* Minimum value and maximum value information of Stack number for gets */
		resultFlag = posdm.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if (!resultFlag) {
			// A failed range query still reports success, but no rows are created.
			return true;
		}
				
		/* If based on the DVR Information */
		if (posdm.getDynamicResourceCountType() == true) {
			/* If in operation */
			if (posdm.getCurrentEventStatus() == 0) {
				minData = 1;
				// While running on dynamic resource counts, the full 12-bit ID range 1 to 4095 is
				// assumed instead of the defined range.
				maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
			}
		}
		
		/* Calculation of the number of loop counts */
		long tempData = maxData - minData + 1L;

		/* If the maximum number of items to be queued */
		if (tempData > TEMP_DATA_MAXVALUE) {
			/* Registered to the maximum number of items */
			tempData = TEMP_DATA_MAXVALUE;
		}
		
		/* First StackID to register */
		long tempID = minData;

		/* Empty display */
		if(maxData == 0 && minData == 0) {
			PartnerOSStackDefine stackDefine = 
					posdm.getPartnerOSDefineDecidedData().getStackBlockList().get(0);
			/* If the number is undefined info */
			if(!stackDefine.getNUMBERBlockList().get(0).getFlagNumberStatus()){
				tempData = 0;
			}
		}
		
		/* Generate and Store stack of items */
		for (long loopCount = 0; loopCount < tempData; loopCount++) {
	
			/* Parning StackData To create Data */
			PartnerOSStackInformation stackInfo = new PartnerOSStackInformation();
			
			// Each new row starts unread. Its display strings are empty, and its memory access
			// flag is false.
			stackInfo.setStackKindType((byte) 0);
			stackInfo.setStackType((byte) 0);
			stackInfo.setNotationInformation((byte) 1);
			stackInfo.setStackID(tempID);
			stackInfo.setMemoryAcceessFlag(false);
			stackInfo.setSortStringData("");
			stackInfo.setIDStringData("");
			stackInfo.setNameStringData("");
			stackInfo.setEntrySymbolStringData("");
			
			/* Register the stack data */
			partnerOSStackDataManager.stackCreateData((loopCount + 1), stackInfo);
				
			PartnerOSStackKindInformation kindInfo = new PartnerOSStackKindInformation();
			kindInfo.setSortStringData("");
			kindInfo.setStackID(tempID);
	
			/* Create the Kind objects */
			for (long loopKind = 0; loopKind < kindCount; loopKind++) {

				PartnerOSStackKindData kindData = new PartnerOSStackKindData();
				// A -1 address and value mark kind data that has not been read from the target
				// yet.
				kindData.setKindDataAccessAddress(-1L);
				kindData.setKindDataAccessSize(0L);
				kindData.setKindData(-1L);
				kindData.setKindStringData("");
				kindData.setKindReadData(true);
				kindData.setKindAccessStatus((byte) 0);
				
				List<PartnerOSStackKindData> kindDataList = kindInfo.getStackKindDataList();
				kindDataList.add(kindData);
				kindInfo.setStackKindDataList(kindDataList);
			}

			/* PartnerOS Stack Kind data gives Data to create the StackData loop */
			partnerOSStackDataManager.stackKindtCreateData((loopCount + 1), kindInfo);

			/* Next StackID */
			tempID++;
		}
		
		return true;
	}

	/**
	 * Acquire the display strings of one stack row
	 * @param lineIndex
	 * @param updateRequest
	 * @param changeDataFlag
	 * @param rowDataString
	 * @return boolean
	 */
	private boolean getStackData(long lineIndex, boolean updateRequest, Out<Byte> changeDataFlag, 
			Out<String[]> rowDataString) {

		// outline data
		PartnerOSStackInformation stackData = null;
		
		long entryCount = -1;
		
		String[] nowDataString = null;
		String nowValueString = "";
		
		String[] newDataString = null;
		String newValueString = "";
		
		// variable
		Out<PartnerOSStackInformation> outStackData = new Out<PartnerOSStackInformation>();
		Out<Long> outEntryCount = new Out<Long>();
		Out<String[]> outNowDataString = new Out<String[]>();
		Out<String> outNowValueString = new Out<String>();
		Out<String[]> outNewDataString = new Out<String[]>();
		Out<String> outNewValueString = new Out<String>();
		
		outStackData.set(stackData);
		outEntryCount.set(entryCount);
		outNowDataString.set(nowDataString);
		outNowValueString.set(nowValueString);
		outNewDataString.set(newDataString);
		outNewValueString.set(newValueString);
		
		/* Set change flag */
		changeDataFlag.set((byte) 1);
		
		/* null String array */
		String[] tempStringArray = new String[MAX_COLUMN];
		for (int i = 0; i < MAX_COLUMN; i++) {
			tempStringArray[i] = "?????";
		}
		
		/* Line number check */
		if (!checkLineIndex(lineIndex)) {
			/* processing END */
			return false;
		}
		
		// Past the line check this method always returns true. A read failure is reported only
		// through the placeholder row.
		boolean resultFlag = false;
		
		// 1) not update 
		if (!updateRequest) {
			/* Set change flag */
			changeDataFlag.set((byte) 1);
			/* Set null String array data */
			rowDataString.set(tempStringArray);
			
			/* Obtaining data from a Row number */
			resultFlag = partnerOSStackDataManager.getTargetStackData(lineIndex, outStackData);
			stackData = outStackData.get();
			if (resultFlag) {
				/* String conversion */
				resultFlag = partnerOSStackDataManager.makeStackDataStringArray(lineIndex, stackData, 
						outNowDataString, outNowValueString);
				nowDataString = outNowDataString.get();
				if (resultFlag) {
					rowDataString.set(nowDataString);
				}
				
				return true;
			}
		}
		
		// 2) Update 
		/* Values obtained and compared for the Targets */
		/* Targets values of the get, the most current value update */
		resultFlag = partnerOSStackDataManager.getTargetStackData(lineIndex, outStackData);
		stackData = outStackData.get();
		if (!resultFlag) {
			/* Set change flag */
			changeDataFlag.set((byte) 1);
			/* Set null String array data */
			rowDataString.set(tempStringArray);
			
			return true;
		}
		
		// Current values to be compared
		PartnerOSStackInformation stackDataNow = stackData;
		
		// Latest values to be obtained and updated
		/* Set the target data to the stack data that should be updated */
		resultFlag = partnerOSStackDataManager.setTargetStackData(lineIndex, 
				stackData.getStackKindType(), 
				stackData.getNotationInformation(), 
				stackData.getStackID(),
				outStackData, updateRequest, stackDataNow);
		stackData = outStackData.get();
		if (!resultFlag) {
			/* Set change flag */
			changeDataFlag.set((byte) 1);
			/* Set null String array data */
			rowDataString.set(tempStringArray);
			return true;
		}
		
		/* String conversion */
		resultFlag = partnerOSStackDataManager.makeStackDataStringArray(lineIndex, stackData, 
				outNewDataString, outNewValueString);
		newDataString = outNewDataString.get();
		if (!resultFlag) {
			/* Set change flag */
			changeDataFlag.set((byte) 1);
			/* Set null String array data */
			rowDataString.set(tempStringArray);
		}
		// Latest setting
		else {
			rowDataString.set(newDataString);
		}

		return true;
	}

	/**
	 * Line number check
	 * @param lineIndex
	 * @return boolean
	 */
	protected boolean checkLineIndex(long lineIndex) {
		/* OSDataManager Instantiation */
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		/* OS decision flag check */
		boolean resultFlag = posdm.checkOSDecisionFlag();
		if (!resultFlag) {
			return false;
		}
		
		/* Stack function check */
		if (!posdm.isEnableOsStack()) {
			return false;
		}
		
		/* Line number check */
		resultFlag = partnerOSStackDataManager.checkStackPanelLineNumber(lineIndex);
		if (!resultFlag) {
			return resultFlag;
		}
		
		/* Obtaining the number of items to display in the stack panel */
		Out<Long> outEntryCount = new Out<Long>();;
		long entryCount = -1;
		outEntryCount.set(entryCount);
		resultFlag = partnerOSStackDataManager.getStackPanelTabDataCount(outEntryCount);
		entryCount = outEntryCount.get();
		if (!resultFlag) {
			return false;
		}

		/* The number to display check */
		if ((entryCount < lineIndex) || (entryCount == 0)) {
			return false;
		}
		
		return true;
	}

	/**
	 * All data acquisition
	 */
	public synchronized void loadAllStackData() {
		/* Cancel flag */
		getInstance().setShouldCancelLoadingData(false);
		
		/* If you request OS REfresh */
		if (getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate() &&
			!getInstance().getPartnerOSResourcePanel().getStackDataClear()){
			/* Stores the previous values when view is refreshed */
			previousViewStackData = new ArrayList<String[]>(allStackData);
		}
		
		/* All data delete */
		allStackData.clear();
		
		/* Setting the reception variables */
		String[] setRowDataString = new String[MAX_COLUMN];
		Out<String[]> outSetRowDataString = new Out<String[]>();
		outSetRowDataString.set(setRowDataString);
		
		/* Data character & data Update */
		String rowDataString = "";
		Out<String> outRowDataString = new Out<String>();
		outRowDataString.set(rowDataString);
				
		/* Change flag setting */
		byte valueChangeFlag = 0;
		Out<Byte> outValueChangeFlag = new Out<Byte>();
		outValueChangeFlag.set(valueChangeFlag);
		
		boolean memoryAccsessFlag = partnerOSResourcePanel.getReqestMemoryAccessUpdate();
		
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		/* The target is read by row number as ID: a header sort is undone first and redone after the load */
		if (memoryAccsessFlag) {
			restoreIDOrder(posdm);
		}

		/* Obtaining the maximum of Stack information */
		if (posdm.getDefinedMaxStackNumber() > 0) {
			/* Minimum value */
			for (int i = 1; i <= posdm.getDefinedMaxStackNumber(); i++) {
				/* Cancel check */
				if (getShouldCancelLoadingData()) {
					return;
				}
				
				
				/* Acquisition of Stack Information for each line */
				boolean stackDataFlag = getStackData(i, memoryAccsessFlag, outValueChangeFlag, outSetRowDataString);
			
				if (stackDataFlag) {
					// The number of queue being registered
					int stackNumber = (int) getPartnerOSStackDataManager().getDataQueueNumber();
					/* Only If you want to reflect it in the dialog box */
					/* Queue the total number of check */
					if (stackNumber > 0) {
						// The progress value is the row number as a percentage of the queue count.
						// Row 5 of 20 gives 25.
						PartnerOSStackAlertManager.getInstance().setWaitingPercentValue((int) (
								(i * ONEHUNDRED_PERCENT) / getPartnerOSStackDataManager()
								.getDataQueueNumber()));
					}
					
					/* Add a Fetch Data */
					String[] rowString = outSetRowDataString.get();
					
					//for setting stack usage percentage
					if(!"".equals(rowString[PartnerOSDefineInformation.getStackDataStackSizeIndex()]) &&
						!"".equals(rowString[PartnerOSDefineInformation.getStackDataStackUsageIndex()])){
						/* Calculate stack usage percentage based on stacksize and stackusage*/
						setStackUsageForDataList(i, calculatePercentageStackUsage(
								(rowString[PartnerOSDefineInformation.getStackDataStackSizeIndex()]),
								(rowString[PartnerOSDefineInformation.getStackDataStackUsageIndex()])));
					}
					
					// Rows for which getStackData returned false are skipped, so list positions do
					// not always equal row numbers.
					allStackData.add(outSetRowDataString.get());
				}
			}
		}
		
		/* Current Queue insertion number*/
		int currentQueueNumber = (int)getPartnerOSStackDataManager().getDataQueueNumber();
		
		/* Previous Queue insertion number*/
		int preQueueNumber = previousQueueNumber;
		previousQueueNumber = currentQueueNumber;
	
		/* If current queue number is smaller than the last queue */
		if (currentQueueNumber < preQueueNumber) {
			/* Call remove all tab item  method */
			PartnerOSResourcePanel.setStackTabResetFlag(true);
		}
		/* Reset Requment MemoryAccessFlag */
		PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
	}
	
	/**
	 * Puts the stack, entry, queue and kind lists back in ID order, keyed and sorted as the
	 * header sort does, so that all four move alike
	 * @param posdm
	 */
	private void restoreIDOrder(PartnerOSDataManager posdm) {
		if (getPartnerOSStackDataManager().getStackDataList().isEmpty() || posdm.getStackEntryAddressList().isEmpty()
				|| posdm.getStackQueueAddressList().isEmpty() || getPartnerOSStackDataManager().getStackKindList().isEmpty()) {
			return;
		}
		List<PartnerOSStackInformation> stackList = getPartnerOSStackDataManager().getStackDataList().get(0).getStackInformationList();
		List<PartnerOSStackEntryInformation> entryList = posdm.getStackEntryAddressList().get(0).getEntryInformationList();
		List<PartnerOSStackQueueInformation> queueList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();
		List<PartnerOSStackKindInformation> kindList = getPartnerOSStackDataManager().getStackKindList().get(0).getStackKindInformationList();
		for (int j = 0; j < stackList.size(); j++) {
			String idKey = String.format("%020d", stackList.get(j).getStackID() + 1);
			stackList.get(j).setSortStringData(idKey);
			entryList.get(j).setSortStringData(idKey);
			queueList.get(j).setSortStringData(idKey);
			kindList.get(j).setSortStringData(idKey);
		}
		Collections.sort(stackList, new ComparatorStackSortData_ASC());
		Collections.sort(entryList, new ComparatorStackEntrySortData_ASC());
		Collections.sort(queueList, new ComparatorStackQueueSortData_ASC());
		Collections.sort(kindList, new ComparatorStackKindSortData_ASC());
		getPartnerOSStackDataManager().getStackDataList().get(0).setStackInformationList(stackList);
		posdm.getStackQueueAddressList().get(0).setQueueInformationList(queueList);
		getPartnerOSStackDataManager().getStackKindList().get(0).setStackKindInformationList(kindList);
	}
	
	/**
	 * All data acquisition object
	 * @return List<String[]>
	 */
	public List<String[]> getAllStackData() {
		// The list is copied, but the row arrays are shared with this manager.
		return new LinkedList<String[]>(allStackData);
	}
	
	/**
	 * Previous all data acquisition object
	 * @return List<String[]>
	 */
	public List<String[]> getPreviousViewStackData() {
		// This copy needs a previous view stored by a refresh in loadAllStackData. Before that the
		// field is null, and the LinkedList constructor throws on null.
		return new LinkedList<String[]>(previousViewStackData);
	}
	
	/**
	 * All data initial execution
	 */
	protected void initAllData() {
		allStackData = new ArrayList<String[]>();
		
		/* OSDataManager Instantiation */
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		/* Obtaining the maximum of Stack information */
		if (posdm.getDefinedMaxStackNumber() > 0) {
			/* Minimum value */
			for (int i = 1; i <= posdm.getDefinedMaxStackNumber(); i++) {
				// Placeholder rows carry only the 1-based row number in column 0. The other
				// columns stay null until loadAllStackData replaces them.
				String[] tempData = new String[MAX_COLUMN];
				tempData[0] = String.valueOf(i);
				allStackData.add(tempData);
			}
		}
	}
	
	/**
	 * Clear All data
	 */
	public void clearAllData() {
		initAllData();
	}
	
	/**
	 * Acquiring the ADDR data of ENTRY
	 * @param lineIndex
	 * @param addressData
	 * @return boolean
	 */
	public boolean getAddr(long lineIndex, Out<Long> addressData) {
		/* Entry Items counting */
		long entryCount = -1;
		Out<Long> outEntryCount = new Out<Long>();;
		outEntryCount.set(entryCount);
		
		/* Stack Information reception */
		PartnerOSStackInformation stackData = null;
		Out<PartnerOSStackInformation> outStackData = new Out<PartnerOSStackInformation>();
		outStackData.set(stackData);
		
		/* Entry Information reception */
		PartnerOSStackEntryInformation entryListData = null;
		Out<PartnerOSStackEntryInformation> outEntryListData = new Out<PartnerOSStackEntryInformation>();
		outEntryListData.set(entryListData);
		
		/* initial data */
		addressData.set(-1L);

		/* Line number check */
		if (!checkLineIndex(lineIndex)) {
			return false;
		}
		
		/* OSDataManager Instantiation */
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		/* Entry Information list empty check */
		if (posdm.getStackEntryAddressList().isEmpty()) {
			return false;
		}

		/* Acquisition of the Entry's ADDR data */	
		PartnerOSStackEntryList possel = posdm.getStackEntryAddressList().get(0);
		boolean resultFlag = false;
		try {
			/* Comparison of Entry information */
			resultFlag = possel.entryListGetData(lineIndex-1, outEntryListData);
			entryListData = outEntryListData.get();
		} catch (Exception e) {
			/* Log the exception */
			Activator.logException(e);
		}
			
		/* Fail check */
		if (!resultFlag) {
			return false;
		}
		
		// A successful lookup with no entry data still returns true, with addressData left at -1.
		if (entryListData != null) {
			/* Registration ADDR Information */
			if (entryListData.getEntryAddressData() == -1L) {
				/* Acquisition failure ADDR Information */
				return false;
			}
			addressData.set(entryListData.getEntryAddressData());
		}
		
		return true;
	}
	
	/**
	 * Set Stack Usage Percentage For Data List
	 * @param i
	 * @param percentage
	 */
	protected void setStackUsageForDataList(int i, String percentage) {
		/* Information List*/
		List<PartnerOSStackInformation> stackInformationList =
			PartnerOSStackManager.getInstance().getPartnerOSStackDataManager()
				.getStackDataList().get(0).getStackInformationList();
		stackInformationList.get(i).setStackUsagePercentage(percentage);
		PartnerOSStackManager.getInstance().getPartnerOSStackDataManager()
				.getStackDataList().get(0).setStackInformationList(stackInformationList);
	}
	
	/**
	 * Calculate Percentage Stack Usage
	 * @param stackSizeString
	 * @param stackUsageString
	 * @return String
	 */
	public String calculatePercentageStackUsage(String stackSizeString, String stackUsageString){
		if("".equals(stackSizeString) || "".equals(stackUsageString)) {
			return "";
		}
		
		if(PartnerOSTools.checkParseLong(stackSizeString) &&
				PartnerOSTools.checkParseLong(stackUsageString)) {
			long stackSize = Long.parseLong(stackSizeString);
			long stackUsage = Long.parseLong(stackUsageString);
			// Only a usage from 0 up to the stack size, with a size above zero, yields a
			// percentage. Anything else, including a zero size, returns "" so no division by zero
			// happens.
			if(stackUsage <= stackSize && stackUsage >= 0 && stackSize > 0) {
				// Stack usage percentage = stackuage / stacksize * 100
				// ((stackusage * 10000) / stacksize) / 100 = stackusage * 100 / stacksize
				double percentage = Math.floor((double)(stackUsage * ROUND_DOWN_MULTIPLY)
						/ stackSize) / ROUND_DOWN_DIVIDE;	// Rounded down to 2 places
				
				return String.format("%.2f%%", percentage);
			}
			else{
				return "";	
			}
		}
		else{
			return "";
		}
	}

	/**
	 * Get Should Cancel Loading Data Flag
	 * @return boolean
	 */
	public boolean getShouldCancelLoadingData() {
		return shouldCancelLoadingData;
	}

	/**
	 * Set Should Cancel Loading Data Flag
	 * @param value
	 */
	public void setShouldCancelLoadingData(boolean value) {
		this.shouldCancelLoadingData = value;
	}
	
}
