package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * FreeRTOS STACK data manager.
 */
public class PartnerOSStackDataManagerFreeRTOS extends PartnerOSStackDataManager
{
	/**
	 * Stack columns are filled only when getKindCount reports exactly this many kinds.
	 */
	private static final int NUMBER_OF_STACK_KIND = 7;
	/**
	 * Used as the stack type handled by the FreeRTOS path. Any other type yields a blank row.
	 */
	private static final int TAB_INDEX_OF_STACK = 0;

	private PartnerOSDataManager partnerOSDataManager;

	/**
	 * The DataModel for FreeRTOS Stack.
	 * Key : Debug session ID
	 * Value : DataModel for FreeRTOS Stack
	 */
	private Map<String, PartnerOSStackDataModelFreeRTOS> dataModelMap = null;

	private static PartnerOSStackDataManagerFreeRTOS instance = null;

	/**
	 * PartnerOSStackDataManagerFreeRTOS constructor.
	 */
	public PartnerOSStackDataManagerFreeRTOS()
	{
		// Both calls are made for their effect only, and their results are discarded. A failure to
		// reach the debug service is logged, and the manager is still built with an empty map.
		partnerOSDataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();
		partnerOSDataManager.getCurrentDebugger();
		try
		{
			PartnerOSDebugService.getInstance();
		}
		catch (NotSupportedException | NotReadyException | TargetTimeoutException e)
		{
			Activator.logException(e);
		}
		this.dataModelMap = new HashMap<>();
	}

	/**
	 * Creates a new DataModel for FreeRTOS Stack.
	 * @param sessionId Debug session ID.
	 * @param dataModel The DataModel for FreeRTOS Stack.
	 */
	public void createNewDataModel(String sessionId, PartnerOSStackDataModelFreeRTOS dataModel)
	{
		// One model per session. Putting the same ID again replaces the earlier model.
		this.dataModelMap.put(sessionId, dataModel);
	}

	/**
	 * Get the DataModel for FreeRTOS Stack.
	 * @param sessionId Debug session ID.
	 * @return The DataModel for FreeRTOS Stack.
	 */
	public PartnerOSStackDataModelFreeRTOS getDataModel(String sessionId)
	{
		return this.dataModelMap.get(sessionId);
	}

	/**
	 * Set an instance of this class.
	 * @param value An instance of this class.
	 */
	public synchronized static void setInstance(PartnerOSStackDataManagerFreeRTOS value)
	{
		instance = value;
	}

	/**
	 * Get an instance of this class.
	 * @return An instance of this class.
	 */
	public synchronized static PartnerOSStackDataManagerFreeRTOS getInstance()
	{
		// Created lazily under the class lock. After setInstance(null), the next call builds a
		// fresh manager with no models.
		if (null == instance)
		{
			instance = new PartnerOSStackDataManagerFreeRTOS();
		}
		return instance;
	}

	/**
	 * Set whether FreeRTOS is enabled or disabled.
	 * @param enabled True -> enable, False -> disable
	 */
	public void setFreeRTOSEnabled(boolean enabled)
	{
		DsfSession[] sessions = DsfSession.getActiveSessions();
		// Only the first active session is affected. With no session, or no model for it, nothing
		// changes.
		if (sessions.length > 0)
		{
			PartnerOSStackDataModelFreeRTOS dataModel = this.getDataModel(sessions[0].getId());
			if (null != dataModel)
			{
				dataModel.setEnabled(enabled);
			}
		}
	}

	/*
	 * setTargetStackData
	 *
	 * @param index select line index
	 * @param kindNumber kind number
	 * @param displayCondition display condition
	 * @param selectID select ID
	 * @param outputData out stack information data
	 * @param updateRequest update request
	 * @param inputData in stack information data
	 *
	 * @return true -> complete normally
	 *         false -> exception
	 */
	@Override
	public boolean setTargetStackData(long index, byte kindNumber, byte displayCondition, long selectID, Out<PartnerOSStackInformation> outputData,
			boolean updateRequest, PartnerOSStackInformation inputData)
	{
		boolean resultFlag = true;

		// The input data is passed through unchanged. The other arguments are not used, and the
		// result is always true.
		outputData.set(inputData);

		return resultFlag;
	}

	/*
	 * makeStackDataStringArray
	 *
	 * @param index select line index
	 * @param stackData stack data
	 * @param stringArray tab data string array
	 * @param stackEntryNameData stack entry data
	 *
	 * @return true -> complete normally
	 *         false -> exception
	 */
	@Override
	public boolean makeStackDataStringArray(long index, PartnerOSStackInformation stackData,  Out<String[]> stringArray, Out<String> stackEntryNameData)
	{
		// Flag definition.
		boolean resultFlag = false;

		// Stack type acquisition.
		byte stackType = stackData.getStackType();

		String[] tempStringArray;

		switch (stackType)
		{
		case TAB_INDEX_OF_STACK:
			resultFlag = this.makeStackDataStringArrayFreeRTOS(index, stackData, stringArray, stackEntryNameData);
			break;
		default:
			// Any stack type other than 0 gives 32 blank columns, a null entry name and false.
			tempStringArray = new String[32];
			for (int count = 0; count < 32; count++)
			{
				tempStringArray[count] = "";
			}
			stringArray.set(tempStringArray);
			stackEntryNameData.set(null);
			break;
		}
		return resultFlag;
	}

	/**
	 * makeStackDataStringArrayFreeRTOS
	 *
	 * @param index select line index
	 * @param stackData stack data
	 * @param stringArray tab data string array
	 * @param stackEntryNameData stack entry data
	 *
	 * @return true -> complete normally
	 *         false -> exception
	 */
	public boolean makeStackDataStringArrayFreeRTOS(long index, PartnerOSStackInformation stackData,  Out<String[]> stringArray, Out<String> stackEntryNameData)
	{
		// Flag definition.
		boolean resultFlag = false;
		boolean dataEffective = false;
		Out<Boolean> outDataEffective = new Out<>();
		outDataEffective.set(dataEffective);

		int maxData = 0;
		Out<Integer> outMaxData = new Out<>();
		outMaxData.set(maxData);

		int minData = 0;
		Out<Integer> outMinData = new Out<>();
		outMinData.set(minData);

		long resultDataUint = -1L;
		Out<Long> outResultDataUint = new Out<>();
		outResultDataUint.set(resultDataUint);

		String resultDataString = "";
		Out<String> outResultDataString = new Out<>();
		outResultDataString.set(resultDataString);

		boolean entryUse = false;
		Out<Boolean> outEntryUse = new Out<>();
		outEntryUse.set(entryUse);

		boolean nameUse = false;
		Out<Boolean> outNameUse = new Out<>();
		outNameUse.set(nameUse);

		int kindCount = 0;
		Out<Integer> outKindCount = new Out<>();
		outKindCount.set(kindCount);

		String nameString = "";
		Out<String> outNameString = new Out<>();
		outNameString.set(nameString);

		PartnerOSStackEntryInformation entryData = null;
		Out<PartnerOSStackEntryInformation> outEntryData = new Out<>();
		outEntryData.set(entryData);

		String stringWork = "";
		Out<String> outStringWork = new Out<>();
		outStringWork.set(stringWork);

		long selectValue;

		// If an exception is caught below, the array stays null. The no-session and no-model paths
		// return a blank 32-column array instead.
		stringArray.set(null);
		stackEntryNameData.set("");
		String resourceIDString;
		String resourceNameString;
		String resourceEntryString;

		// Data manager acquisition
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// table information
		String[] tempStringArray = new String[32];
		for (int count = 0; count < 32; count++)
		{
			tempStringArray[count] = "";
		}

		// Creating a stack data string array.
		resultFlag = posdm.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();

		// Select range calculation
		if (resultFlag)
		{
			maxData = outMaxData.get();
			minData = outMinData.get();
		}

		// Maximun count check(0:OFF)
		if (resultFlag)
		{
			// enable
			if ( (maxData != 0) || (minData != 0) )
			{
				// nothing process
			}
			else
			{
				// flag comare
				if (posdm.getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList()
						.get(0).getFlagNumberStatus() == true)
				{
					// nothing process
				}
				else
				{
					// flag failure
					resultFlag = false;
				}
			}
		}

		// Reaching here with resultFlag true needs a successful count. When max and min are both
		// 0, it also needs the flag status of the first NUMBER block to be set.
		if (resultFlag)
		{
			// set line index
			selectValue = (index - minData) + 1;

			// read target stack entry data
			PartnerOSStackEntryList possel = posdm.getStackEntryAddressList().get(0);

			// entry "each" process
			try
			{
				// list contents acquisitions
				possel.entryListGetData(selectValue-1, outEntryData);
				// selectValue is one-based: index 3 with minData 1 gives 3. The entry list is read
				// and written at selectValue-1, while the kind list is read at selectValue.
				entryData = outEntryData.get();

				DsfSession[] sessions = DsfSession.getActiveSessions();
				if (sessions.length <= 0)
				{
					stringArray.set(tempStringArray);
					stackEntryNameData.set(null);
					return false;
				}

			    PartnerOSStackDataModelFreeRTOS dataModel = this.getDataModel(sessions[0].getId());
			    if (null == dataModel)
			    {
					stringArray.set(tempStringArray);
					stackEntryNameData.set(null);
					return false;
			    }

			    long stackID = stackData.getStackID();
			    List<StackFreeRTOS> stackList = dataModel.getStackTableColumns();
			    StackFreeRTOS stackFreeRTOS;
			    // stackID is one-based, so ID 1 reads row 0. An ID beyond the table gets a new
			    // blank StackFreeRTOS instead of failing.
			    if (stackList.size() > (stackID - 1))
			    {
				    stackFreeRTOS = stackList.get((int) stackID - 1);
			    }
			    else
			    {
				    stackFreeRTOS = new StackFreeRTOS();
			    }

			    PartnerOSStackKindList posskl = this.getStackKindList().get(0);
				PartnerOSStackKindInformation posski = posskl.getStackKindInformationList().get((int)selectValue);

				// read target stack data
				resourceIDString = "";
				resourceNameString = "";
					resourceEntryString = "";

				// data set
				resourceIDString = PartnerOSTools.makeFormatString("%d", stackData.getStackID());
				// Only the ID is formatted. The name and entry strings are always empty here, and
				// they are stored into both the stack data and the entry data.
				stackData.setIDStringData(resourceIDString);
				stackData.setNameStringData(resourceNameString);
				entryData.setNameSymbolString(resourceNameString);
				stackData.setEntrySymbolStringData(resourceEntryString);
				entryData.setEntrySymbolString(resourceEntryString);

				// entry name "make" check
				// After determining that it will be displayed, the display data will be set.
				resultFlag = getKindCount(outKindCount);
				kindCount = outKindCount.get();
				// If getKindCount fails or reports another count, the columns stay blank, but the
				// entry and stack data are still written back.
				if (resultFlag)
				{
					// count check
					if (kindCount == NUMBER_OF_STACK_KIND)
					{
						this.setStackTabInformation(resourceIDString, resourceNameString, resourceEntryString, kindCount, tempStringArray, posski, stackFreeRTOS);
					}
				}

				// entry modify date
				possel.entryListModifyData(selectValue-1, entryData);

				// stack modify
				this.stackModifyData(selectValue, stackData);

			}
			catch (Exception e)
			{
				Activator.logException(e);
				return false;
			}
			// On success the entry name is always null, not the "" set at the start.
			stringArray.set(tempStringArray);
			stackEntryNameData.set(null);
			return resultFlag;
		}
		return false;
	}

	private void setStackTabInformation(String resourceIDString, String resourceNameString,
			String resourceEntryString, int kindCount, String[] tempStringArray,
			PartnerOSStackKindInformation posski, StackFreeRTOS stackFreeRTOS)
	{
		// get stack kind
		String[] valueList = new String[kindCount];
		for (int count = 0; count < kindCount; count++)
		{
			valueList[count] = stackFreeRTOS.getStackResource(count);
		}

		// set stack information data
		// column 0: ID, 1: name, 2: entry, 3 and later: stack kinds
		int kindArrayCount = 0;
		for (int cnt=0; cnt<tempStringArray.length; cnt++)
		{
			switch (cnt)
			{
			case 0:
				tempStringArray[cnt] = resourceIDString;
				break;
			case 1:
				tempStringArray[cnt] = resourceNameString;
				break;
			case 2:
				tempStringArray[cnt] = resourceEntryString;
				break;
			default:
				// Columns 3 onward take the kind values in order until they run out. With 7 kinds
				// that is columns 3 to 9, and the rest stay blank. posski must hold at least
				// kindCount kind entries, and its list must be an ArrayList or the cast fails.
				if ((3 <= cnt) && (kindArrayCount <= (valueList.length - 1)))
				{
					tempStringArray[cnt] = valueList[kindArrayCount];
					// set compornent.
					ArrayList<PartnerOSStackKindData> posskidl = (ArrayList<PartnerOSStackKindData>) posski.getStackKindDataList();
					posskidl.get(cnt - 3).setKindStringData(valueList[kindArrayCount]);
					kindArrayCount++;
				}
				break;
			}
		}
	}
}
