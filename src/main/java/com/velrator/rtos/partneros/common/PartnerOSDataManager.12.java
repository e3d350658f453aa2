/*
 * Reads queue control-block chains out of target memory through the debugger and records each
 * entry's address in per-resource queue lists, and builds the task control block array lists.
 * getAllQueueData takes the resource count, picks a resource's access areas, resolves a top
 * address, then follows pointers by reading 1, 2 or 4 bytes of target memory. It then walks the
 * chain, storing each entry through modifyQueueListData and writing an address of -1 into the
 * remaining slots. createTaskcbArrayListData replaces the taskcbArrayAddressList field with a new
 * list and fills it with placeholder addresses. The queue address list, the decided define data
 * and the access areas, whose resolved addresses are written back, are shared state.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayList;

import java.util.ArrayList;


public class PartnerOSDataManager
{
	/**
	 * Filled by createTaskcbArrayListData: index 0 is an empty leading list and index 1, when
	 * kept, holds one entry per ID of resource 0.
	 */
	private ArrayList<PartnerOSTaskcbArrayList> taskcbArrayAddressList;



	/**
	 * Returns false when setup data is missing; memory read problems return true, with bits set
	 * only in the local accessCheckData.
	 */
	public boolean getAllQueueData(long resourceNumber)
	{
		PartnerOSObjectDefine posod = null;
		PartnerOSKindDefine poskd = null;
		PartnerOSAccessArea posaa = null;
		PartnerOSQueueList posql = null;
		boolean resultFlag = false;
		long resourceCount = 0, loopResource = 0, loopKind = 0, accessAreaCount = 0, loopAccessArea = 0;
		boolean queueListFlag = false;
		long topAddress = -1;
		byte accessCheckData = 0x00;
		long targetAddress = -1;
		long masterID = 0;
		byte nextAccessType = 0;
		long nextAccessSize = 0;
		long valueAccess = -1;
		ILocation startLocation = null;
		ILocation endLocation = null;
		Byte[] memoryData = null;
		boolean lostFlag = false;
		// The Out wrappers carry values into and back out of calls; each is set before a call and
		// read right after it.
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
		Out<Boolean> OUTlostFlag = new Out<Boolean>();
		long checkData = 0;
		long valueData = -1;
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		int maxData = 0, minData = 0;
		long loopQueue = 0;
		long loopID = 0;
		PartnerOSQueueInformation queueData;

		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// Index 0 of the queue address list must hold a list; modifyQueueListData writes
		// per-resource data one index above it.
		PartnerOSQueueList topQueueList = getQueueAddressList().get(0);
		if(topQueueList == null)
		{
			return resultFlag;
		}

		// With OS debug enabled but no object definitions one resource is assumed; otherwise the
		// count comes from the define data.
		if(this.isEnableOsDebug() && this.isEnableOsObject() == false)
		{
			resourceCount = 1;
		}
		else
		{
			Out<Long> OUTresourceCount = new Out<Long>();
			resourceCount = 0;
			OUTresourceCount.set(resourceCount);
			resultFlag = getDefineObjectCount(OUTresourceCount);
			resourceCount = OUTresourceCount.get();
			if(resultFlag == false)
			{
				return resultFlag;
			}
		}
		// Zero resources means nothing to read, which counts as success.
		if(resourceCount == 0)
		{
			return true;
		}

		if(this.getPartnerOSDefineDecidedData() == null)
		{
			return resultFlag;
		}

		// resourceNumber is the first resource scanned and must be below the count.
		if(resourceNumber >= resourceCount)
		{
			return false;
		}

		for(loopResource = resourceNumber; loopResource < resourceCount; loopResource++)
		{
			OUTmaxData.set(maxData);
			OUTminData.set(minData);

			// getResourceCount yields the ID range; on failure maxData is forced to 0 so the walk
			// stores no entries.
			resultFlag = getResourceCount((byte)loopResource, OUTmaxData, OUTminData);
			maxData = OUTmaxData.get();
			minData = OUTminData.get();

			if(resultFlag == false)
			{
				maxData = 0;
				OUTmaxData.set(maxData);
			}

			// An empty range skips the resource unless the flag status of its first NUMBER block
			// is set.
			if(maxData == 0 && minData == 0)
			{
				if(this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopResource).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
				{
					continue;
				}
			}

			posod = this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopResource);
			if(posod.getKINDBlockList().size() <= 0)
			{
				return resultFlag;
			}
			// loopKind is never changed in this method, so the kind at index 0 is used.
			poskd = posod.getKINDBlockList().get((int)loopKind);
			accessAreaCount = poskd.getACCESSAREABlockList().size();

			if(accessAreaCount <= 0)
			{
				return resultFlag;
			}

			// look for an access area that describes a queue list
			for(; loopAccessArea < accessAreaCount; loopAccessArea++)
			{
				posaa = poskd.getACCESSAREABlockList().get((int)loopAccessArea);
				if(posaa == null)
				{
					return resultFlag;
				}

				// Type 1 marks the area describing the queue list; without one the resource is
				// skipped.
				if(posaa.getTypeNextStruct() == 1)
				{
					queueListFlag = true;
					break;
				}
			}

			if(queueListFlag == false)
			{
				continue;
			}

			// Second pass over every area in order: each area's target address starts from the
			// value the previous area read.
			for(loopAccessArea = 0; loopAccessArea < accessAreaCount; loopAccessArea++)
			{
				posaa = poskd.getACCESSAREABlockList().get((int)loopAccessArea);
				if(posaa == null)
				{
					return resultFlag;
				}

				// The first area needs a symbol or a numeric top address; -1 means no address is
				// known.
				if((posaa.getSymbolAccessTopAddress().length() <= 0 && posaa.getValueAccessTopAddress() == -1) && loopAccessArea == 0)
				{
					return resultFlag;
				}
				else if(posaa.getSymbolAccessTopAddress().length() > 0 && posaa.getValueAccessTopAddress() == -1)
				{
					Out<Long> OUTtopAddress = new Out<Long>();

					topAddress = posaa.getValueAccessTopAddress();
					OUTtopAddress.set(topAddress);

					// The symbol is resolved once and cached in the area, so later calls take the
					// numeric branches; failure returns true with bit 0x01 set.
					resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posaa.getSymbolAccessTopAddress(), OUTtopAddress);
					topAddress = OUTtopAddress.get();

					if(resultFlag == false)
					{
						accessCheckData |= 0x01;
						return true;
					}

					topAddress = OUTtopAddress.get();

					posaa.setValueAccessTopAddress(topAddress);
					targetAddress = posaa.getValueAccessTopAddress();
				}
				else if(posaa.getSymbolAccessTopAddress().length() <= 0 && posaa.getValueAccessTopAddress() != -1)
				{
					targetAddress = posaa.getValueAccessTopAddress();
				}
				else if(posaa.getSymbolAccessTopAddress().length() > 0 && posaa.getValueAccessTopAddress() != -1)
				{
					targetAddress = posaa.getValueAccessTopAddress();
				}

				// Types 3 and 0 index a table: with top 0x1000, table size 0x20 and masterID 0,
				// the target is 0x1000 - 0x20 + 0 * 0x20 = 0xFE0 before the offset is added.
				if(posaa.getTypeNextStruct() == 3 || posaa.getTypeNextStruct() == 0)
				{
					targetAddress -= posaa.getValueTableSize();
					targetAddress += masterID * posaa.getValueTableSize();

					// Every area but the last uses its next-access offset and size; the last uses
					// its own access offset and size.
					if(loopAccessArea + 1 < accessAreaCount)
					{
						targetAddress += posaa.getValueNextAccessOffset();
						nextAccessType = posaa.getTypeNextAccessSize();
						nextAccessSize = posaa.getValueNextAccessSize();
					}
					else
					{
						targetAddress += posaa.getValueAccessOffset();
						nextAccessType = posaa.getTypeAccessSize();
						nextAccessSize = posaa.getValueAccessSize();
					}

					valueAccess = targetAddress;
				}
				else if(posaa.getTypeNextStruct() == 2)
				{
					if(loopAccessArea + 1 < accessAreaCount)
					{
						targetAddress += posaa.getValueNextAccessOffset();
						nextAccessType = posaa.getTypeNextAccessSize();
						nextAccessSize = posaa.getValueNextAccessSize();
					}
					else
					{
						targetAddress += posaa.getValueAccessOffset();
						nextAccessType = posaa.getTypeAccessSize();
						nextAccessSize = posaa.getValueAccessSize();
					}

					valueAccess = targetAddress;
				}
				else
				{
					targetAddress += posaa.getValueNextAccessOffset();
					nextAccessType = posaa.getTypeNextAccessSize();
					nextAccessSize = posaa.getValueNextAccessSize();
					valueAccess = targetAddress;
				}

				// Access types 1, 2, 4 and 5 read memory at the target; other types leave
				// valueData as it was.
				switch(nextAccessType)
				{
					case 1:
					case 2:
					case 4:
					case 5:
						startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
						// The end location is inclusive, so 4 bytes at 0x2000 span 0x2000 to
						// 0x2003.
						endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nextAccessSize - 1));

						if(startLocation == null || endLocation == null)
						{
							break;
						}

						OUTmemoryData.set(memoryData);
						OUTlostFlag.set(lostFlag);
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
						memoryData = OUTmemoryData.get();
						lostFlag = OUTlostFlag.get();

						// A failed read ends the call with true.
						if(resultFlag == false)
						{
							resultFlag = true;
							return true;
						}

						// Lost data sets bit 0x04 and ends the call with true.
						if(lostFlag == true)
						{
							accessCheckData |= 0x04;
							return true;
						}

						if(nextAccessSize == 1)
						{
							// Masking undoes sign extension: a byte of -1 becomes 255.
							checkData = memoryData[0];
							checkData &= 0xFF;
						}
						else if(nextAccessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							// Decodes two bytes from index 0 and keeps the low 16 bits; the 4-byte
							// case below is not masked.
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();
							checkData &= 0xFFFF;
						}
						else if(nextAccessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();
						}

						valueData = checkData;
						break;

					default:
						break;
				}

				// The value just read becomes the address for the next area and is stored on this
				// one.
				targetAddress = valueData;

				posaa.setValueTargetAccessAddress(targetAddress);

				if(posaa.getTypeNextStruct() == 1)
				{
					posql = this.getQueueAddressList().get((int)loopResource);
					if(posql == null)
					{
						resultFlag = false;
					}

					posql.setQueueCountAccessAddress(posaa.getValueQueueNumberAddress());
					posql.setQueueCountAccessSize(posaa.getValueQueueNumberAccessSize());

					// The queue count is read from memory only when its address is known and its
					// size is non-zero; otherwise maxData is used.
					if(posql.getQueueCountAccessAddress() != -1 && posql.getQueueCountAccessSize() != 0)
					{
						startLocation = debugger.getSymbolManager().createLocationByAddress(posql.getQueueCountAccessAddress());
						endLocation = debugger.getSymbolManager().createLocationByAddress((posql.getQueueCountAccessAddress() + posql.getQueueCountAccessSize() - 1));

						if(startLocation != null && endLocation != null)
						{
							OUTmemoryData.set(memoryData);
							OUTlostFlag.set(lostFlag);
							resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
							memoryData = OUTmemoryData.get();
							lostFlag = OUTlostFlag.get();

							if(resultFlag == false)
							{
								resultFlag = true;
								break;
							}

							if(lostFlag == true)
							{
								accessCheckData |= 0x04;
								return true;
							}

							if(posql.getQueueCountAccessSize() == 1)
							{
								checkData = memoryData[0];
								checkData &= 0xFF;
							}
							else if(posql.getQueueCountAccessSize() == 2)
							{
								OUTmemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
								memoryData = OUTmemoryData.get();
								checkData &= 0xFFFF;
							}
							else if(posql.getQueueCountAccessSize() == 4)
							{
								OUTmemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
								memoryData = OUTmemoryData.get();
							}

							loopQueue = checkData;
						}
					}
					else
					{
						loopQueue = maxData;
					}

					// A non-zero count is raised by the revise value and capped at 4095, so 10
					// with revise 1 gives 11, stored on both the area and the object; an area
					// whose queue number is -1 gets 4095 instead.
					if(loopQueue != 0)
					{
						if(posaa.getDataQueueNumber() != -1)
						{
							loopQueue += posaa.getValueQueueNumberRevise();

							if(loopQueue > 4095)
							{
								loopQueue = 4095;
							}

							posaa.setDataQueueNumber(loopQueue);
							posod.setDataQueueNumber(loopQueue);
						}
						else
						{
							loopQueue = 4095;
						}
					}
				}
			}

			if(posaa == null)
			{
				return resultFlag;
			}

			// The walk starts at the last computed access address minus the final area's
			// next-access offset.
			targetAddress = valueAccess - posaa.getValueNextAccessOffset();

			// walk the queue entries until the end mask matches
			for(loopID = 1; loopID <= maxData && loopID <= loopQueue; loopID++)
			{
				// The end test depends on the mask type: 2 stops when all mask bits are set, 3
				// when any is set, 4 on an exact match, 5 when the last value read differs from
				// the mask.
				if(posaa.getTypeNextMaskData() == 2)
				{
					if((targetAddress & posaa.getValueNextMaskData()) == posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 3)
				{
					if((targetAddress & posaa.getValueNextMaskData()) != 0)
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 4)
				{
					if(targetAddress == posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 5)
				{
					if(checkData != posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else
				{
					posaa.getTypeNextMaskData();
				}

				queueData = new PartnerOSQueueInformation();
				// IDs are offset by minData, so with minData 1 the first entry gets ID 1 and is
				// stored at index 0.
				queueData.setResourceID((int)(loopID - 1) + minData);
				queueData.setTargetCBAddress(targetAddress);

				resultFlag = modifyQueueListData(loopResource, loopID - 1, queueData);

				// Follows the link: the next-access offset is added and the pointer read there
				// becomes the next entry.
				targetAddress += posaa.getValueNextAccessOffset();
				nextAccessType = posaa.getTypeNextAccessSize();
				nextAccessSize = posaa.getValueNextAccessSize();

				valueAccess = targetAddress;

				switch(nextAccessType)
				{
					case 1:
					case 2:
					case 4:
					case 5:
						startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
						endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nextAccessSize - 1));

						if(startLocation == null || endLocation == null)
						{
							break;
						}

						OUTmemoryData.set(memoryData);
						OUTlostFlag.set(lostFlag);
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
						memoryData = OUTmemoryData.get();
						lostFlag = OUTlostFlag.get();

						// A failed read leaves valueData unchanged, so the walk keeps the previous
						// pointer.
						if(resultFlag == false)
						{
							resultFlag = true;
							break;
						}

						if(lostFlag == true)
						{
							accessCheckData |= 0x04;
							return true;
						}

						if(nextAccessSize == 1)
						{
							checkData = memoryData[0];
							checkData &= 0xFF;
						}
						else if(nextAccessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();
							checkData &= 0xFFFF;
						}
						else if(nextAccessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();
						}

						valueData = checkData;
						break;

					default:
						break;
				}

				targetAddress = valueData;
			}

			// mark the remaining entries as unused
			if(maxData > 0)
			{
				queueData = new PartnerOSQueueInformation();
				queueData.setTargetCBAddress(-1);

				while (loopID <= maxData)
				{
					resultFlag = modifyQueueListData(loopResource, loopID - 1, queueData);
					loopID++;
				}

				// Both paths return true here, so a call ends after the first resource that
				// reaches the walk.
				return true;
			}

			return true;
		}

		return true;
	}

	/**
	 * Stores queueData in the list at resourceNumber + 1, one index above the list getAllQueueData
	 * checks first; exceptions from the write are printed and false is returned.
	 */
	public boolean modifyQueueListData(long resourceNumber, long targetNumber, PartnerOSQueueInformation queueData)
	{
		boolean resultFlag = false;

		if(this.getQueueAddressList().size() > 0)
		{
			if(this.getQueueAddressList().size() > resourceNumber)
			{
				PartnerOSQueueList posql = this.getQueueAddressList().get((int)resourceNumber + 1);

				try
				{
					resultFlag = posql.QueueListModifyData(resourceNumber, targetNumber, queueData);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return resultFlag;
	}

	/**
	 * Always returns true; whether the resource-0 list was kept shows only in the field's size.
	 */
	public boolean createTaskcbArrayListData()
	{
		ArrayList<PartnerOSTaskcbArrayList> taskcbArrayAddressDataList = null;
		boolean resultFlag = false;
		PartnerOSTaskcbArrayList postal = null;

		long loopObject;
		Out<Integer> OUTmaxData;
		Out<Integer> OUTminData;
		int maxData;
		int minData;
		long countID, loopID;
		PartnerOSTaskcbArrayInformation taskcbArrayData;
		long targetCBAddress = -1;
		int createCount = 0;

		taskcbArrayAddressDataList = new ArrayList<PartnerOSTaskcbArrayList>();
		if(taskcbArrayAddressDataList == null)
		{
			return false;
		}

		// Pass 0 adds the empty leading list; pass 1 builds the list for resource 0.
		for(loopObject = 0; loopObject < (1 + 1); loopObject++)
		{
			this.taskcbArrayAddressList = taskcbArrayAddressDataList;

			postal = new PartnerOSTaskcbArrayList();
			this.taskcbArrayAddressList.add(postal);

			if(loopObject == 0)
			{
			}
			else
			{
				maxData = -1;
				OUTmaxData = new Out<Integer>();
				OUTmaxData.set(maxData);

				minData = -1;
				OUTminData = new Out<Integer>();
				OUTminData.set(minData);

				// Asks for the ID range of resource 0; both values start at -1.
				resultFlag = getResourceCount((byte) 0, OUTmaxData, OUTminData);
				maxData = OUTmaxData.get();
				minData = OUTminData.get();

				if(resultFlag == true)
				{
					loopID = 0;

					// A range with no IDs, such as max 0 and min 1, skips creation and leaves the
					// list in place.
					if((maxData - minData + 1) <= 0)
					{
						continue;
					}

					// With dynamic resource counts the range is fixed at IDs 1 to 4095.
					if(getDynamicResourceCountType())
					{
						minData = 1;
						OUTminData.set(minData);

						maxData = 4095;
						OUTmaxData.set(maxData);
					}

					if(maxData == 0 && minData == 0)
					{
						if(this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopObject - 1).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
						{
							continue;
						}
					}

					// With min 1 and max 4095 this creates 4095 entries, IDs 1 to 4095, each with
					// address -1.
					countID = maxData - minData + 1;
					for(; loopID < countID; loopID++)
					{
						taskcbArrayData = new PartnerOSTaskcbArrayInformation();
						taskcbArrayData.setResourceID((int)loopID + minData);
						taskcbArrayData.setTaskCBAddress(targetCBAddress);
						try
						{
							resultFlag = this.taskcbArrayAddressList.get((int)loopObject).taskcbArrayListCreateData(loopID, taskcbArrayData);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						// The first failed create stops filling the list.
						if(resultFlag == false)
						{
							break;
						}
					}
				}

				// If the range lookup or a create failed, the list just added is removed, leaving
				// only the leading entry.
				if(resultFlag != true)
				{
					createCount = this.taskcbArrayAddressList.size();
					this.taskcbArrayAddressList.remove(createCount - 1);
				}
			}

		}

		return true;
	}
}
