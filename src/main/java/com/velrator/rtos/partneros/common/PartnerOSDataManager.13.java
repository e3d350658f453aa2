/*
 * Reads task control block addresses from target memory through the current debugger and records
 * one entry per resource ID in the task CB array list at index 1. It also reads the single task CB
 * pointer, and builds the stack queue list from the first stack block of the decided OS definition
 * data. Every debugger read takes a start and end location spanning accessSize bytes and returns
 * bytes plus a lost flag, which are decoded as 1, 2 or 4 byte values. createStackQueueListData
 * depends on isEnableOsStack, which returns the enableStackFunctionType field only after the
 * definition data checks pass. List getters hand out copies, so callers cannot change the stored
 * lists.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayInformation;

import java.util.ArrayList;
import java.util.List;

public class PartnerOSDataManager
{

	/**
	 * Gate read by isEnableOsStack; while false, createStackQueueListData returns true without
	 * building or replacing the stack queue list.
	 */
	private boolean enableStackFunctionType;
	/**
	 * Null until createStackQueueListData first runs with stacks enabled; after that it holds at
	 * most one PartnerOSStackQueueList, or none when building failed.
	 */
	private ArrayList<PartnerOSStackQueueList> stackQueueAddressList;
	/**
	 * Only copied and cleared in this code; it stays null unless assigned elsewhere, and the
	 * getter then returns an empty list.
	 */
	private ArrayList<PartnerOSStackEntryList> stackEntryAddressList;

	/// <summary>
	/// タスクCB配列リスト情報を設定します。
	/// </summary>
	/// <returns></returns>
	public boolean setTaskcbArrayListData()
	{

		// Returns false if the current task data, the task CB top address or the ID range cannot
		// be found. Otherwise it walks the ID range, reading one address per ID, and returns true
		// even when the loop stops early.
		boolean resultFlag = false;
		// 現在のタスクの情報の取得
		Out<Long> OUTcurrentData = new Out<Long>();/* 現在のタスク ID */
		Out<Long> OUTaccessSize = new Out<Long>();/* アクセスサイズ */
		Out<String> OUTstringMode = new Out<String>();/* string 型 */
		Out<Long> OUTtaskcbTopAddress = new Out<Long>();/* タスク CB 配列先頭アドレス */
		Out<Long> OUTtaskcbSize = new Out<Long>();/* タスク CB 配列サイズ */
		Out<Long> OUTvalueOSID = new Out<Long>();/* OS_ID の値 */
		Out<Boolean> OUTflagIDStatus = new Out<Boolean>();/* 有効フラグ */
		Out<String> OUTstringOSIDStatus = new Out<String>();/* OS_ID のテキスト */

		// The values written into the Out holders before the call make the unboxing after
		// getCurrentTaskData see these defaults when the callee leaves a holder unset.
		long currentData = -1;/* 現在のデータ */
		OUTcurrentData.set(currentData);

		long accessSize = 0;/* アクセスサイズ */
		String stringMode = "";/* string 型 */
		OUTstringMode.set(stringMode);

		long taskcbTopAddress = -1;/* タスクCB配列先頭アドレス */
		OUTtaskcbTopAddress.set(taskcbTopAddress);

		long taskcbSize = 0;/* タスクCB配列サイズ */
		OUTtaskcbSize.set(taskcbSize);

		long valueOSID = -1;/* OS_IDのデータ */
		OUTvalueOSID.set(valueOSID);

		boolean flagIDStatus = false;/* 有効フラグ */
		OUTflagIDStatus.set(flagIDStatus);

		String stringOSIDStatus = "";/* OS_ID のテキスト */
		OUTstringOSIDStatus.set(stringOSIDStatus);

		// 取得対象ID
		long countID = 0;/* カウント */
		long arrayAddress = -1;/* 配列アドレス */
		ILocation startLocation = null;/* 始点の格納領域 */
		ILocation endLocation = null;/* 終点の格納領域 */
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();/* メモリデータ */
		Out<Boolean> OUTlostFlag = new Out<Boolean>();/* ロストフラグ */

		Byte[] memoryData = null;/* メモリデータ */
		OUTmemoryData.set(memoryData);

		boolean lostFlag = false;/* ロストフラグ */
		OUTlostFlag.set(lostFlag);

		// 確認結果
		long checkData = 0;
		PartnerOSTaskcbArrayInformation taskcbArrayData = null;
		long tempAddress = -1;/* アドレス */
		long tempID = 0;/* カウンタ用 */

		// 最小値、最大値の取得
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		int maxData = 0;
		OUTmaxData.set(maxData);

		int minData = 0;
		OUTminData.set(minData);

		// エントリーアドレス取得
		Out<Long> OUTentryData = new Out<Long>();/* エントリーデータ */
		Out<Long> OUTentryAccess = new Out<Long>();/* エントリーデータ（アクセス結果） */
		Out<Long> OUTentryAccessSize = new Out<Long>();/* エントリーデータのアクセスサイズ */
		Out<Byte> OUTaccessCheck = new Out<Byte>();/* アクセスチェック */

		long entryData = -1;/* エントリーデータ */
		OUTentryData.set(entryData);
		long entryAccess = -1;/* エントリーデータ（アクセス結果） */
		OUTentryAccess.set(entryAccess);
		long entryAccessSize = 0;/* エントリーデータのアクセスサイズ */
		OUTentryAccessSize.set(entryAccessSize);
		byte accessCheck = 0;/* アクセスチェック */
		OUTaccessCheck.set(accessCheck);
		boolean autoFlag = true;/* 自動変換フラグ */
		// The debugger comes from the singleton's data manager, and its symbol manager turns raw
		// addresses into locations for each read.
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Of these results, only accessSize and taskcbTopAddress are used below; the rest are read
		// back but not used.
		resultFlag = getCurrentTaskData(OUTcurrentData, OUTaccessSize, OUTstringMode, OUTtaskcbTopAddress, OUTtaskcbSize, OUTvalueOSID, OUTflagIDStatus, OUTstringOSIDStatus);
		currentData = OUTcurrentData.get().longValue();
		accessSize = OUTaccessSize.get().longValue();
		stringMode = OUTstringMode.get();
		taskcbTopAddress = OUTtaskcbTopAddress.get().longValue();
		taskcbSize = OUTtaskcbSize.get().longValue();
		valueOSID = OUTvalueOSID.get().longValue();
		flagIDStatus = OUTflagIDStatus.get().booleanValue();
		stringOSIDStatus = OUTstringOSIDStatus.get();

		if (!resultFlag)
		{
			//取得に失敗
			return resultFlag;
		}

		// タスクCB配列先頭のアドレスがない場合
		if (taskcbTopAddress == -1)
		{
			// アドレス値が異常
			return false;
		}

		// ID最大、最小を取得
		OUTmaxData.set(maxData);
		OUTminData.set(minData);
		// Fills the maximum and minimum IDs for resource kind 0, which set how many array slots
		// are walked.
		resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
		maxData = OUTmaxData.get().intValue();
		minData = OUTminData.get().intValue();

		if (!resultFlag)
		{
			// 取得に失敗
			return resultFlag;
		}

		// A zero range counts as empty only when the first NUMBER block of the first object block
		// has its number status flag off; with the flag on, max = min = 0 still gives one ID.
		if (//（最大=最小=0）かつ
		(maxData == 0) && (minData == 0) &&
				//（ NUMBER_STATUS の ENABLE 値が false）の場合、処理をスキップ
				((PartnerOSNumber) ((PartnerOSObjectDefine) getPartnerOSDefineDecidedData().getObjectBlockList().get(0)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
		{
			return false;
		}

		// タスクCB配列リストがない場合
		if (getTaskcbArrayAddressList().size() <= 1)
		{
			// resultFlag is true here, so a list with fewer than two entries counts as success;
			// the loop writes only to index 1.
			return resultFlag;
		}

		// カウントの取得
		countID = (maxData - minData) + 1;
		// Example: min 1 and max 5 give countID 5, so tempID runs from 0 to 4; a max below min
		// ends here with true.
		if (countID <= 0)
		{
			return resultFlag;
		}

		// Slots are packed accessSize bytes apart, so with top 0x1000 and size 4 the reads start
		// at 0x1000, 0x1004, 0x1008 and so on.
		arrayAddress = taskcbTopAddress;
		//カウント分ループ
		for (tempID = 0;tempID < countID;tempID++)
		{
			// アクセスサイズが有効な場合
			switch ((int)accessSize)
			{
				// Only 1, 2 and 4 byte access sizes are read; any other size skips the read and
				// leaves tempAddress as it was.
				case 1 : 
				case 2 : 
				case 4 : 
					startLocation = debugger.getSymbolManager().createLocationByAddress(arrayAddress);
					// The end location is inclusive, so a 4 byte read at 0x1000 ends at 0x1003.
					endLocation = debugger.getSymbolManager().createLocationByAddress((arrayAddress + accessSize) - 1);
					if (startLocation == null || endLocation == null)
					{

						// This break leaves only the switch; the entry is still written with the
						// current tempAddress.
						break;
					}
					OUTmemoryData.set(memoryData);
					OUTlostFlag.set(lostFlag);
					// The call fills the byte array and lost flag through the Out holders; a
					// failed call or a set lost flag marks the slot -1.
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
					memoryData = OUTmemoryData.get();//取得したデータを変換
					lostFlag = OUTlostFlag.get().booleanValue();
					if (!resultFlag)
					{
						tempAddress = -1;
					}
					else if (lostFlag) // ロストフラグが有効
					{
						// アクセス失敗
						tempAddress = -1;
					}
					else
					{

						//////////////////////////////////////////////////////
						/* 確認したデータを１６進数から変換 */
						//////////////////////////////////////////////////////
						if (accessSize == 1)
						{
							// The Byte is sign-extended when widened, so the mask is needed: a
							// stored 0xF0 reads as -16 and becomes 240 after the mask.
							checkData = memoryData[0];
							checkData &= 0xff;
						}
						else if (accessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							// Decodes two bytes from offset 0; masking to 16 bits keeps a value
							// such as 0xFFFE positive (65534) instead of negative.
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();//取得したデータを変換
							checkData &= 0xffff;
						}
						else if (accessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();//取得したデータを変換
						}

						tempAddress = checkData;

					}

					break;
				default : 
					/* アクセスサイズが異常値 */
					break;
			}

			// タスクCB配列の情報設定
			taskcbArrayData = new PartnerOSTaskcbArrayInformation();

			// リソースIDを登録
			taskcbArrayData.setResourceID((int)tempID);
			// タスクCBを登録
			taskcbArrayData.setTaskCBAddress(tempAddress);

			// [ResourceID]を修正
			try
			{
				// Overwrites position tempID of the list at index 1; if it throws, the trace is
				// printed and resultFlag keeps its value from the previous step.
				resultFlag = getTaskcbArrayAddressList().get(1).taskcbArrayListModifyData(tempID, taskcbArrayData);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			//[ resultFlag] が false の場合、処理を終了
			if (!resultFlag)
			{
				break;
			}

			/* エントリーアドレスを取得 */
			OUTentryData.set(entryData);
			OUTentryAccess.set(entryAccess);
			OUTentryAccessSize.set(entryAccessSize);
			OUTaccessCheck.set(accessCheck);
			// The loop index is zero based, so tempID + minData gives the real ID: with min 1,
			// index 0 looks up entry 1.
			resultFlag = getEntryAddress(
			(byte) 0x00,
			(byte) -1,
			tempID + minData,
			OUTentryData,
			OUTentryAccess,
			OUTentryAccessSize,
			OUTaccessCheck,
			autoFlag);

			entryData = OUTentryData.get().longValue();
			entryAccess = OUTentryAccess.get().longValue();
			entryAccessSize = OUTentryAccessSize.get().longValue();
			accessCheck = OUTaccessCheck.get().byteValue();
			// false の場合、処理を終了
			if (!resultFlag)
			{
				break;
			}

			// Moves to the next slot only after both the CB write and the entry lookup succeed.
			arrayAddress = arrayAddress + accessSize;

		}
		// Reached both after a full walk and after a break, so early stops on failed writes or
		// lookups do not change the result.
		return true;
	}

	/// <summary>
	/// タスクCBポインタ情報を取得します。
	/// </summary>
	/// <returns></returns>
	public boolean getTaskcbPointerData()
	{

		// Reads one value of accessSize bytes at the task CB top address and always stores it
		// through setTaskCBPointer, storing -1 when no value could be read.
		boolean resultFlag = false;

		// 現在のタスクの情報の取得
		Out<Long> OUTcurrentData = new Out<Long>();/* 現在のタスク ID */
		Out<Long> OUTaccessSize = new Out<Long>();/* アクセスサイズ */
		Out<String> OUTstringMode = new Out<String>();/* string 型 */
		Out<Long> OUTtaskcbTopAddress = new Out<Long>();/* タスク CB 配列先頭アドレス */
		Out<Long> OUTtaskcbSize = new Out<Long>();/* タスク CB 配列サイズ */
		Out<Long> OUTvalueOSID = new Out<Long>();/* OS_ID の値 */
		Out<Boolean> OUTflagIDStatus = new Out<Boolean>();/* 有効フラグ */
		Out<String> OUTstringOSIDStatus = new Out<String>();/* OS_ID のテキスト */

		long currentData = -1;/* 現在のデータ */
		OUTcurrentData.set(currentData);

		long accessSize = 0;/* アクセスサイズ */
		OUTaccessSize.set(accessSize);

		String stringMode = "";/* string 型 */
		OUTstringMode.set(stringMode);

		long taskcbTopAddress = -1;/* タスクCB配列先頭アドレス */
		OUTtaskcbTopAddress.set(taskcbTopAddress);

		long taskcbSize = 0;/* タスクCB配列サイズ */
		OUTtaskcbSize.set(taskcbSize);

		long valueOSID = -1;/* OS_IDのデータ */
		OUTvalueOSID.set(valueOSID);

		boolean flagIDStatus = false;/* 有効フラグ */
		OUTflagIDStatus.set(flagIDStatus);

		String stringOSIDStatus = "";/* OS_ID のテキスト */
		OUTstringOSIDStatus.set(stringOSIDStatus);

		ILocation startLocation = null;/* 始点の格納領域 */
		ILocation endLocation = null;/* 終点の格納領域 */
		Byte[] memoryData = null;/* メモリデータ */
		boolean lostFlag = false;/* ロストフラグ */
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();/* メモリデータ */
		Out<Boolean> OUTlostFlag = new Out<Boolean>();/* ロストフラグ */

		OUTmemoryData.set(memoryData);
		OUTlostFlag.set(lostFlag);
		// 確認結果
		long checkData = 0;
		long tempAddress = -1;/* アドレス */
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Unlike the array walk, this method seeds accessSize and also requires a non-zero
		// taskcbSize before reading.
		resultFlag = getCurrentTaskData(OUTcurrentData, OUTaccessSize, OUTstringMode, OUTtaskcbTopAddress, OUTtaskcbSize, OUTvalueOSID, OUTflagIDStatus, OUTstringOSIDStatus);
		currentData = OUTcurrentData.get().longValue();
		accessSize = OUTaccessSize.get().longValue();
		stringMode = OUTstringMode.get();
		taskcbTopAddress = OUTtaskcbTopAddress.get().longValue();
		taskcbSize = OUTtaskcbSize.get().longValue();
		valueOSID = OUTvalueOSID.get().longValue();
		flagIDStatus = OUTflagIDStatus.get().booleanValue();
		stringOSIDStatus = OUTstringOSIDStatus.get();

		if (!resultFlag)
		{
			// 取得に失敗
			return resultFlag;
		}

		// タスクCB配列先頭のアドレスまたはサイズがない場合
		if ((taskcbTopAddress == -1) || (taskcbSize == 0))
		{
			// アドレス値が異常
			return false;
		}

		// アクセスサイズが有効な場合
		switch ((int)accessSize)
		{
			// For any other size, or when a location cannot be made, resultFlag stays true from
			// getCurrentTaskData and the pointer is stored as -1.
			case 1 : 
			case 2 : 
			case 4 : 
				startLocation = debugger.getSymbolManager().createLocationByAddress(taskcbTopAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress((taskcbTopAddress + accessSize) - 1);
				if (startLocation == null || endLocation == null)
				{

					break;
				}
				OUTmemoryData.set(memoryData);
				OUTlostFlag.set(lostFlag);
				// A false return here is the only way this method fails after the checks above.
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
				memoryData = OUTmemoryData.get();//取得したデータを変換
				lostFlag = OUTlostFlag.get().booleanValue();

				if (!resultFlag)
				{
					tempAddress = -1;
				}
				else if (lostFlag)

				{
					// アクセス失敗
					tempAddress = -1;
					// A lost read is still reported as success, with the pointer set to -1.
					resultFlag = true;
				}
				else
				{

					//////////////////////////////////////////////////////
					/* 確認したデータを１６進数から変換 */
					//////////////////////////////////////////////////////
					if (accessSize == 1)
					{
						// Same sign-extension masking as in the array walk: byte -1 becomes 255.
						checkData = memoryData[0];
						checkData &= 0xff;
					}
					else if(accessSize == 2)
					{
						OUTmemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
						memoryData = OUTmemoryData.get();//取得したデータを変換
						checkData &= 0xffff;
					}
					else if (accessSize == 4)
					{
						OUTmemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
						memoryData = OUTmemoryData.get();//取得したデータを変換
					}

					tempAddress = checkData;
					resultFlag = true;
				}

				break;
			default : 
				/* アクセスサイズが異常値 */
				break;
		}

		// Runs on every path that reaches it, so any earlier pointer value is replaced even when
		// the read failed.
		setTaskCBPointer(tempAddress);
		return resultFlag;
	}

	//Disposeを行います
	protected void dispose(boolean disposing)
	{
	}

	/**
	 * Delegates to the protected overload, whose body here is empty.
	 */
	public void dispose()
	{
		dispose(true);
	}

	public boolean getEnableStackFunctionType()
	{
		return enableStackFunctionType;
	}

	/**
	 * Setting this decides whether isEnableOsStack, and so createStackQueueListData, treat stacks
	 * as enabled.
	 */
	public void setEnableStackFunctionType(boolean value)
	{
		enableStackFunctionType = value;
	}



	/**
	 * Returns true only when the decided data has at least one stack block, and puts that first
	 * block's name-function type flag into use.
	 */
	public boolean isNameFunctionStackTab(Out<Boolean> use)
	{

		boolean resultFlag = false;
		// Cleared first so callers see false in use on every early return.
		use.set(false);
		// [ PartnerOSDefineDecidedData ] がnullの場合
		if (getPartnerOSDefineDecidedData() == null)
		{
			// false を返す
			return resultFlag;
		}

		// スタック情報がない場合
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
		{
			// false を返す
			return resultFlag;
		}



		//スタック情報を取得する

		List<PartnerOSStackDefine> posod = getPartnerOSDefineDecidedData().getStackBlockList();

		//PartnerOSStackDefineは、１件しかない。
		use.set(posod.get(0).getTypeNameFunction());
		//true を返す
		resultFlag = true;

		return resultFlag;

	}

	/**
	 * Same checks as isNameFunctionStackTab, but reports the first stack block's entry-function
	 * type flag instead.
	 */
	public boolean isEntryFunctionStackTab(Out<Boolean> use)
	{

		boolean resultFlag = false;
		use.set(false);

		// [ PartnerOSDefineDecidedData ] がnullの場合
		if (getPartnerOSDefineDecidedData() == null)
		{
			// false を返す
			return resultFlag;
		}

		// スタック情報がない場合
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
		{
			// false を返す
			return resultFlag;
		}

		//スタック情報を取得する
		List<PartnerOSStackDefine> posod = getPartnerOSDefineDecidedData().getStackBlockList();

		//PartnerOSStackDefineは、１件しかない。
		use.set(posod.get(0).getTypeEntryFunction());
		//true を返す
		resultFlag = true;
		return resultFlag;

	}



	/**
	 * Requires the decided data plus at least one OS block and one stack block before returning
	 * the enable flag; any exception raised during these checks is logged and gives false.
	 */
	public boolean isEnableOsStack()
	{
		boolean resultFlag = false;
		try
		{
			// [ PartnerOSDefineDecidedData ] がnullの場合
			if (getPartnerOSDefineDecidedData() == null)
			{
				// false を返す
				return resultFlag;
			}

			// OS情報がない場合
			if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0)
			{
				// false を返す
				return resultFlag;
			}

			// スタック情報がない場合
			if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
			{
				// false を返す
				return resultFlag;
			}
		}
		catch (Exception ex)
		{
			Activator.logException(ex);
			return false;
		}

		return getEnableStackFunctionType();
	}


	/**
	 * Returns a shallow copy, never null, so adding to or removing from the result leaves the
	 * stored list unchanged while the elements are shared.
	 */
	public List<PartnerOSStackQueueList> getStackQueueAddressList()
	{

		if (stackQueueAddressList != null)
		{
			return new ArrayList<PartnerOSStackQueueList>(stackQueueAddressList);
		}
		else
		{
			return new ArrayList<PartnerOSStackQueueList>();
		}

	}

	/// <summary>
	/// スタックキューリスト情報を初期化する処理
	/// </summary>
	public void clearStackQueueAddressList()
	{
		// Empties the stored list without setting it to null, so later getters return an empty
		// copy.
		if (stackQueueAddressList != null)
		{
			stackQueueAddressList.clear();
		}
	}

	/// <summary>
	/// スタックキューリスト情報を設定する処理
	/// </summary>
	/// <returns>処理結果</returns>
	public boolean createStackQueueListData()
	{
		// Returns false only when the ID range is reversed or is zero with the number status off;
		// every other path returns true, including a failed build, which leaves an empty list.
		boolean resultFlag = false;

		//最小値、最大値取得用
		Out<Integer> outMaxData = new Out<Integer>();

		Out<Integer> outMinData = new Out<Integer>();

		int maxData = -1;/* ID 最大値 */

		outMaxData.set(maxData);

		int minData = -1;/* ID 最小値 */

		outMinData.set(minData);

		//カウント用で利用
		long countID = 0;

		// ループ用
		long loopID = 0;

		PartnerOSStackQueueInformation queueStackData = null;
		long targetCBAddress = -1;

		// スタックキュー使用フラグを取得

		if (!isEnableOsStack())
		{
			// 未使用の場合はカラの状態で終了
			return true;
		}

		// スタックキューリストを生成
		ArrayList<PartnerOSStackQueueList> queueAddressDataList = new ArrayList<PartnerOSStackQueueList>();

		// The field is replaced before filling, so earlier queue lists are dropped even if this
		// build fails.
		stackQueueAddressList = queueAddressDataList;

		// 新規のキューリストを追加
		PartnerOSStackQueueList posql = new PartnerOSStackQueueList();

		// The one queue list sits at index 0; all entries go into it, and the failure path removes
		// it.
		stackQueueAddressList.add(posql);

		// スタックの情報を取得
		// スタック情報(タブ)の最大数、最小数取得
		outMaxData.set(maxData);
		outMinData.set(minData);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get().intValue();
		minData = outMinData.get().intValue();
		// When the stack range cannot be read, resultFlag stays false and control drops to the
		// removal below.
		if (!resultFlag)
		{
			// 情報が取得できなかった場合は、すぐに抜ける
		}
		else
		{
			// Early returns here keep the newly added empty queue list in place.
			if (maxData < minData)
			{
				// 最大値、最小値がおかしい場合、返り値をfalseとして扱う
				return false;
			}

			// Reads the first NUMBER block of the first stack block; with its status on, max = min
			// = 0 still builds one entry for ID 0.
			if ((maxData == 0 && minData == 0) &&
					// （ NUMBER_STATUS の ENABLE 値が false）の場合、処理をスキップ
					((PartnerOSNumber) getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
			{
				// 情報なしと判定
				return false;
			}

			// 情報(タブ)件数があるとき、処理を続く

			countID = (maxData - minData) + 1;
			// Example: min 2 and max 4 give countID 3, so stack IDs 2, 3 and 4 go to positions 0,
			// 1 and 2.
			loopID = 0;
			for (;loopID < countID;loopID++)
			{
				queueStackData = new PartnerOSStackQueueInformation();

				// スタックの情報を設定
				queueStackData.setStackID((int)loopID + minData);
				// Every entry is created with target CB address -1; this method never assigns a
				// real one.
				queueStackData.setTargetCBAddress(targetCBAddress);

				// スタックキューリストにデータを設定
				try
				{
					// Entries are placed by zero-based position, while the stored stack ID carries
					// the minData offset.
					resultFlag = stackQueueAddressList.get(0).queueListCreateData(loopID, queueStackData);
				}
				catch (Exception ex)
				{
					// A logged exception leaves resultFlag as the previous step set it, so the
					// loop goes on after the first entry.
					Activator.logException(ex);
				}

				// falseの場合、異常として、処理を止める
				if (!resultFlag)
				{
					break;
				}

			}
		}

		// 情報の取得に失敗した場合
		if (!resultFlag)
		{

			// Only one list was added, so this removes it and leaves stackQueueAddressList empty
			// but not null.
			int createCount = stackQueueAddressList.size();

			// 最後の情報を削除
			stackQueueAddressList.remove(createCount - 1);
		}

		return true;
	}

	/// <summary>
	/// スタック情報(タブ)の最大数、最小数情報を取得する処理
	/// </summary>
	/// <param name="maxData">スタック数の最大値</param>
	/// <param name="minData">スタック数の最小値</param>
	/// <returns>処理結果</returns>
	public boolean getStackCount(Out<Integer> maxData, Out<Integer> minData)
	{
		// Both outputs are set to 0 first, so callers read 0 whenever this returns false; on
		// success they hold the first stack block's limits cast to int.
		boolean resultFlag = false;

		//アクセス結果
		int tempMaxData;
		tempMaxData = 0;/* 最大数*/
		maxData.set(tempMaxData);
		int tempMinData;
		tempMinData = 0;/* 最小数*/
		minData.set(tempMinData);

		// nullの場合、処理を抜ける
		PartnerOSDefineDecidedData osDefineDecided = getPartnerOSDefineDecidedData();

		if (osDefineDecided == null)
		{
			return resultFlag;
		}

		// OSブロックがない場合、処理を抜ける
		if ((osDefineDecided.getOSBlockList() != null) && (osDefineDecided.getOSBlockList().isEmpty()))
		{
			return resultFlag;
		}


		// スタックブロックがない場合、処理を抜ける
		if ((osDefineDecided.getStackBlockList() != null) && (osDefineDecided.getStackBlockList().isEmpty()))
		{
			return resultFlag;
		}


		List<PartnerOSStackDefine> stackList = osDefineDecided.getStackBlockList();



		// スタックブロックが有効な場合
		if (osDefineDecided.getStackBlockList().size() > 0)
		{
			// スタック最大数
			maxData.set((int) stackList.get(0).getMaxNumber());

			// スタック最小数
			minData.set((int) stackList.get(0).getMinNumber());
			resultFlag = true;
		}
		return resultFlag;
	}

	/// <summary>
	/// スタックエントリーアドレスリスト情報を取得する処理
	/// </summary>
	/// <returns>スタックエントリーのアドレスリスト</returns>
	public List<PartnerOSStackEntryList> getStackEntryAddressList()
	{

		// Like the queue getter, this returns a shallow copy or a new empty list, never null.
		if (stackEntryAddressList != null)
		{
			return new ArrayList<PartnerOSStackEntryList>(stackEntryAddressList);
		}
		else
		{
			return new ArrayList<PartnerOSStackEntryList>();
		}

	}

	/// <summary>
	/// スタックエントリーリスト情報を初期化する処理
	/// </summary>
	public void clearStackEntryAddressList()
	{
		// Empties the list in place; a null field is left null.
		if (stackEntryAddressList != null)
		{
			stackEntryAddressList.clear();
		}
	}

}
