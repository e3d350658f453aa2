/*
 * Walks a chain of access-area definitions to find a stack queue in target memory through the
 * debugger, then follows the queue's linked entries and records each entry's control-block
 * address. getStackQueueData takes the first stack definition and its first kind definition, and
 * gets each access area's top address either from a symbol or from a fixed value. It reads 1-, 2-
 * or 4-byte values, and each value read becomes the address used by the next access area. At the
 * access area whose NextStruct type is 1, it fixes the queue count, hands it to the stack data
 * manager, and walks the queue until an end marker or the count limit is reached. Values pass into
 * and out of the debugger and conversion calls through Out holders, which are set before each call
 * and read back after it.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;
import java.util.List;

/**
 * Reads target memory through the debugger held by the PartnerOSManager singleton, and writes
 * results into the first stack queue list returned by getStackQueueAddressList.
 */
public class PartnerOSDataManager {

	/*****************************************************************************
	 * Function Name: getStackQueueData
	 * Description	: Get the Stack Queue data
	 * Argument		: none
	 * Return Value	: Process result of this function
	 *****************************************************************************/
	public boolean getStackQueueData(){
		//Stack definition of the target
		PartnerOSStackDefine possd = null;
		//Kind definition of the target
		PartnerOSKindDefine poskd = null;
		//Access area definition of the target
		PartnerOSAccessArea posaa = null;
		//Stack Queue List information
		PartnerOSStackQueueList possql = null;

		//The process result of this function
		//Initialization of variable initialValue:FALSE
		boolean resultFlag = false;
		//loop counter : Kind definition
		long loopKind = 0;
		//the number of entry of Access Area definition table
		long accessAreaCount = 0;
		//loop counter : Access Area definition
		long loopAccessArea = 0;
		//flag : Queue list(Flag has been set: TRUE) / never set : FALSE
		boolean queueListFlag = false;
		//Top address of the whole stack information(update the data by call function:symbolToAddress)
		long topAddress = -1;
		Out<Long> outTopAddress = new Out<Long>();
		outTopAddress.set(topAddress);
		//Variable to check access
		byte accessCheckData = 0;
		//Access address of the target
		long targetAddress = -1;
		//Master ID used for the "Table" address calculation
		long masterID = 0;
		//Access address of the target after the offset of the next access is added
		long valueAccess = -1;
		//The first address of memory area in the target
		ILocation startLocation = null;
		//The end address of memory area in the target
		ILocation endLocation = null;
		//The data of memory area in the target
		Byte[] memoryData = null;
		//Lost information of target data
		boolean lostFlag = false;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outMemoryData.set(memoryData);
		outLostFlag.set(lostFlag);
		//The data read from the target memory
		long checkData = 0;
		//The data of target memory area(number data or number address)
		long valueData = -1;
		// getStackCount fills maxData and minData through these holders. maxData later serves as
		// the default queue count and caps the queue walk, and minData is the stack ID matched on
		// the first walk step.
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		//Maximum identification number of stack
		int maxData = 0;
		outMaxData.set(maxData);
		//Minimum identification number of stack
		int minData = 0;
		outMinData.set(minData);
		//The current number of Stack Queue
		long loopQueue = 0;
		//Loop counter
		long loopID = 0;
		// The debugger's symbol manager turns raw addresses into the ILocation ranges that
		// debugManager_GetData reads.
		IDebugger debugger = PartnerOSManager.getInstance()
				.getPartnerOSDataManager().getCurrentDebugger();

		PartnerOSStackQueueList topQueueList = getStackQueueAddressList()
				.get(0);
		// Returns false with no read attempted when there is no queue list or no decided
		// definition data.
		if (topQueueList == null) {
			return resultFlag;
		}

		if (getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		//Get the maximum identification number and the minimum identification number
		outMaxData.set(maxData);
		outMinData.set(minData);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		// A failed count query forces maxData to 0, so that with minData also 0 the status check
		// below decides whether to continue.
		if (!resultFlag) {
			maxData = 0;
			outMaxData.set(0);
		}
		if ((maxData == 0) && (minData == 0)){
			if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
				//No stack exists, so there is no Stack Queue to look for.
				return false;
			}
		}

		possd = getPartnerOSDefineDecidedData().getStackBlockList().get(0);
		// loopKind is never advanced, so only the first kind definition is used.
		if (possd.getKINDBlockList().isEmpty()) {
			return resultFlag;
		}
		//get AccessArea Definition information of KIND Definition
		poskd = possd.getKINDBlockList().get((int) loopKind);
		//get the  number of entry of AccessArea Definition table
		accessAreaCount = poskd.getACCESSAREABlockList().size();
		if (accessAreaCount <= 0) {
			return resultFlag;
		}

		// A pre-scan must find an access area whose NextStruct type is 1, the queue list. If none
		// exists, the method returns false before touching memory.
		while (loopAccessArea < accessAreaCount) {
			posaa = poskd.getACCESSAREABlockList().get((int) loopAccessArea);
			if (posaa == null) {
				return resultFlag;
			}
			if (posaa.getTypeNextStruct() == 1) {
				//set the queue list flag when value of "NextStruct" is "Queue List"
				queueListFlag = true;
				break;
			}

			loopAccessArea++;
		}
		if (!queueListFlag) {
			return false;
		}

		//repeat as much as AccessArea Definition table
		loopAccessArea = 0;
		// Each pass turns the previous dereferenced value into the next address, so the areas must
		// be processed in table order.
		while (loopAccessArea < accessAreaCount) {
			posaa = poskd.getACCESSAREABlockList().get((int) loopAccessArea);

			//Step1 : the first access address of CB management information
			//when Symbol is defined and TopAddress for Access not be defined
			if ((posaa.getSymbolAccessTopAddress().length() > 0)
					&& (posaa.getValueAccessTopAddress() == -1)) {
				// With only a symbol given, the resolved address is stored back into the
				// definition. Later calls then take the symbol-and-address branch and skip the
				// lookup.
				topAddress = posaa.getValueAccessTopAddress();
				//Convert Symbol data to Memory top Address
				outTopAddress.set(topAddress);
				resultFlag = PartnerOSManager.getInstance()
						.debugManager_SymbolToAddress(posaa.getSymbolAccessTopAddress(), outTopAddress);
				if (!resultFlag) {
					return true;
				}

				//Get the Symbol Address
				topAddress = outTopAddress.get();
				//Set the Access address
				posaa.setValueAccessTopAddress(topAddress);

				//Set the Access address
				targetAddress = posaa.getValueAccessTopAddress();
			} else if ((posaa.getSymbolAccessTopAddress().length() <= 0)
					&& (posaa.getValueAccessTopAddress() != -1)) {
				//when Symbol is not defined and TopAddress for Access be defined
				targetAddress = posaa.getValueAccessTopAddress();
			} else if ((posaa.getSymbolAccessTopAddress().length() > 0)
					&& (posaa.getValueAccessTopAddress() != -1)) {
				//when Symbol is defined and TopAddress for Access be defined
				targetAddress = posaa.getValueAccessTopAddress();
			} else {
				// If neither a symbol nor an address is defined, only the first area returns.
				// Later areas continue from the address carried over from the previous area.
				if (loopAccessArea == 0) {
					return resultFlag;
				}
			}

			//Step2 : Access address of AccessTarget(Target)
			byte nextAccessType;
			long nextAccessSize;
			// masterID stays 0, so a table entry's address is the previous address minus the table
			// size. For example, 0x1000 with a table size of 0x20 gives 0xFE0, and the next-access
			// offset or access offset is then added.
			if ((posaa.getTypeNextStruct() == 3) || (posaa.getTypeNextStruct() == 0)) {
				//Calculate the address when "Next Struct" is "Table"
				//Access address = previous access address - Table Size + Table Size * Master ID
				targetAddress -= posaa.getValueTableSize();
				targetAddress += posaa.getValueTableSize() * masterID;
				// Every area except the last uses the NextAccess offset and size. The last one
				// uses its own Access offset and size.
				if (loopAccessArea + 1 < accessAreaCount) {
					//Access address = current access address + offset of the next access
					targetAddress += posaa.getValueNextAccessOffset();
					//Access size(type)
					nextAccessType = posaa.getTypeNextAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueNextAccessSize();
				} else {
					//Access address = current access address + offset of the access
					targetAddress += posaa.getValueAccessOffset();
					//Access size(type)
					nextAccessType = posaa.getTypeAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueAccessSize();
				}
				valueAccess = targetAddress;
			} else if (posaa.getTypeNextStruct() == 2) {
				//Get the Access position when "Next Struct" is "FromApSpecified"
				//the "Next Access" definition is used unless this is the last Access definition
				if (loopAccessArea + 1 < accessAreaCount) {
					//Access address = current access address + offset of the next access
					targetAddress += posaa.getValueNextAccessOffset();
					//Access size
					nextAccessType = posaa.getTypeNextAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueNextAccessSize();
				} else {
					//Access address = current access address + offset of the access
					targetAddress += posaa.getValueAccessOffset();
					//Access size
					nextAccessType = posaa.getTypeAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueAccessSize();
				}
				valueAccess = targetAddress;
			} else {
				//Calculate the address when "Next Struct" is "First Access"/"Next Access"
				//Access address = current access address + offset of the next access
				targetAddress += posaa.getValueNextAccessOffset();
				//Access size
				nextAccessType = posaa.getTypeNextAccessSize();
				//Access size(value)
				nextAccessSize = posaa.getValueNextAccessSize();
				valueAccess = targetAddress;
			}

			// Only size types 1, 2, 4 and 5 read memory. For any other type, valueData keeps its
			// previous value, which starts at -1, and that value becomes the next address.
			switch (nextAccessType) {
			case 1:
			case 2:
			case 4:
			case 5:
				// Create a memory area for memory data acquisition destination.
				startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress  + nextAccessSize - 1);
				if ((startLocation != null) && (endLocation != null)) {
					//if read error occurs on debugManager_GetData,
					//return "true" here to escape to the error dialog process.
					outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, outMemoryData, outLostFlag);
					memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
					if (!resultFlag) {
						return true;
					}
					if (lostFlag) {
						return true;
					}

					// A 1-byte read is masked to 0..0xFF and a 2-byte read to 0..0xFFFF. A 4-byte
					// read is not masked, and any other size leaves checkData as it was.
					if (nextAccessSize == 1) {	// access size = 8bit
						checkData = memoryData[0];
						checkData &= 0xff;
					} else if (nextAccessSize == 2) {	// access size = 16bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(
								outMemoryData, 0,
								PartnerOSTools.BCTypeEnum.TO16);
						memoryData = outMemoryData.get();
						checkData &= 0xffff;
					} else if (nextAccessSize == 4) {	// access size = 32bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(
								outMemoryData, 0,
								PartnerOSTools.BCTypeEnum.TO32);
						memoryData = outMemoryData.get();
					}

					valueData = checkData;
				}
				break;
			}
			// The value read is treated as a pointer and becomes the base address for the next
			// access area.
			targetAddress = valueData;

			//Set the access address
			posaa.setValueTargetAccessAddress(targetAddress);
			//Get queue number
			if (posaa.getTypeNextStruct() == 1) {
				possql = getStackQueueAddressList().get(0);

				if (possql == null) {
					resultFlag = false;
				} else {
					possql.setQueueCountAccessAddress(posaa.getValueQueueNumberAddress());
					possql.setQueueCountAccessSize(posaa.getValueQueueNumberAccessSize());

					// With no queue-count address or a zero access size, the queue count falls
					// back to the maximum stack ID.
					if ((possql.getQueueCountAccessAddress() == -1)
						|| (possql.getQueueCountAccessSize() == 0)) {
						//Set maximum number of queue
						loopQueue = maxData;
					} else {
						// Create a memory area for memory data acquisition destination.
						startLocation = debugger.getSymbolManager().createLocationByAddress(possql.getQueueCountAccessAddress());
						endLocation = debugger.getSymbolManager().createLocationByAddress(possql.getQueueCountAccessAddress() + possql.getQueueCountAccessSize() - 1);

						if ((startLocation != null) && (endLocation != null)) {
							outMemoryData.set(memoryData);
							outLostFlag.set(lostFlag);
							resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
							outMemoryData, outLostFlag);
							memoryData = outMemoryData.get();
							lostFlag = outLostFlag.get();
							if (!resultFlag) {
								//stop analysing the access areas but report success
								resultFlag = true;
								// This break leaves the access-area loop, not a switch. The method
								// then goes on to the queue walk using the areas processed so far.
								break;
							}
							if (lostFlag) {
								return true;
							}

							//Get the queue count from memory data
							if (possql.getQueueCountAccessSize() == 1) {
								checkData = memoryData[0];
								checkData &= 0xff;
							} else if (possql.getQueueCountAccessSize() == 2) {
								outMemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(
										outMemoryData, 0,
										PartnerOSTools.BCTypeEnum.TO16);
								memoryData = outMemoryData.get();
								checkData &= 0xffff;
							} else if (possql.getQueueCountAccessSize() == 4) {
								outMemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(
										outMemoryData, 0,
										PartnerOSTools.BCTypeEnum.TO32);
								memoryData = outMemoryData.get();
							}

							loopQueue = checkData;
						}
					}
				}

				// A nonzero count is corrected and capped. For example, a read count of 10 with a
				// correction of 2 gives 12, and any result above 0xFFF is stored as 0xFFF. If the
				// definition's queue number is -1, the count becomes 0xFFF directly.
				if (loopQueue != 0) {
					//Calculate queue number
					if (posaa.getDataQueueNumber() != -1) {
						loopQueue += posaa.getValueQueueNumberRevise();
						if (loopQueue > 0xFFF) {
							loopQueue = 0xFFF;
						}
						posaa.setDataQueueNumber(loopQueue);
						//current stack definition
						possd.setDataQueueNumber(loopQueue);
					} else {
						loopQueue = 0xFFF;
					}
				}
			}

			loopAccessArea++;
		}

		//Set the queue number to Stack Queue
		PartnerOSStackManager.getInstance().
			getPartnerOSStackDataManager().setDataQueueNumber(loopQueue);

		//repeat at most the maximum number of stack and the queue number
		targetAddress = valueAccess - posaa.getValueNextAccessOffset();
		loopID = 1;
		// The walk stops at whichever is smaller, maxData or the queue count, so a count of 0
		// records no entries.
		while ((loopID <= maxData) && (loopID <= loopQueue)) {
			//Judge identification point of termination of the Stack Queue / Check OFF
			if ((posaa.getTypeNextMaskData() == 2)
				&& ((targetAddress & posaa.getValueNextMaskData()) == posaa.getValueNextMaskData())){
				break;
			}
			//Judge identification point of termination of the Stack Queue / Check ON
			if ((posaa.getTypeNextMaskData() == 3)
				&& ((targetAddress & posaa.getValueNextMaskData()) == 0)){
				break;
			}
			//Judge identification point of termination of the Stack Queue / others
			if ((posaa.getTypeNextMaskData() == 4)
				&& (targetAddress == posaa.getValueNextMaskData())){
				break;
			}
			//Judge identification point of termination of the Stack Queue / BitTest
			if(((posaa.getTypeNextMaskData() == 5)
			&& (checkData != posaa.getValueNextMaskData()))) {
				break;
			}

			//if Queue List address is not the termination identification point,
			//create the queue data and set the converted Access address.
			PartnerOSStackQueueInformation queueData = new PartnerOSStackQueueInformation();
			PartnerOSDataManager posdm = PartnerOSManager.getInstance()
					.getPartnerOSDataManager();
			List<PartnerOSStackQueueInformation> informationList = posdm.getStackQueueAddressList()
					.get(0).getQueueInformationList();
			PartnerOSStackQueueInformation queueDataChange = null;
			boolean positionNotChange = false;
			// The expected stack ID for step loopID is loopID-1+minData. For example, with minData
			// 1, step 1 looks for ID 1.
			long queueDataChangeIndex = loopID-1+minData;

			//Look for the entry with the same stack id in the current list
			for (int k = 1; k < informationList.size();k++)
			{
				if(k <= loopQueue){
					if(informationList.get(k).getStackID() == (loopID - 1 + minData))
					{
						queueDataChange = informationList.get(k);
						if(k == (loopID - 1 + minData))
						{
							//the entry is at its expected position
							positionNotChange = true;
						}else{
							//the entry has moved
							queueDataChangeIndex = k;
						}
					}
				}
				if(k>loopQueue){
					break;
				}else{
					if(informationList.get(k).getStackID() == (loopID - 1 + minData)){
						break;
					}
				}
			}
			// A matching entry at the index equal to its ID is updated at loopID-1. An entry found
			// elsewhere at index k is updated at k-1 and keeps its own ID. When no entry matches,
			// nothing is updated, but the walk still follows the link.
			if(queueDataChange != null){
				if(positionNotChange){
					queueData.setStackID((int)(loopID-1)+minData);
					queueData.setTargetCBAddress(targetAddress);
					modifyStackQueueListData(loopID-1, queueData);
				}else{
					queueData.setStackID(queueDataChange.getStackID());
					queueData.setTargetCBAddress(targetAddress);
					modifyStackQueueListData(queueDataChangeIndex - 1, queueData);
				}
			}

			//Set the next access address
			targetAddress += posaa.getValueNextAccessOffset();

			// Create a memory area for memory data acquisition destination.
			byte nextAccessType = posaa.getTypeNextAccessSize();
			long nextAccessSize = posaa.getValueNextAccessSize();
			switch (nextAccessType) {
			case 1:
			case 2:
			case 4:
			case 5:
				startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress
					+ nextAccessSize - 1);

				if ((startLocation != null) && (endLocation != null)) {
					outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
					outMemoryData, outLostFlag);
					memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
					if (!resultFlag) {
						// This break only leaves the switch, so a failed link read leaves
						// valueData from the previous read as the next address.
						break;
					}
					if (lostFlag) {
						return true;
					}

					if (nextAccessSize == 1) {	// access size = 8bit
						checkData = memoryData[0];
						checkData &= 0xff;
					} else if (nextAccessSize == 2) {	// access size = 16bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
								0, PartnerOSTools.BCTypeEnum.TO16);
						memoryData = outMemoryData.get();
						checkData &= 0xffff;
					} else if (nextAccessSize == 4) {	// access size = 32bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
								0, PartnerOSTools.BCTypeEnum.TO32);
						memoryData = outMemoryData.get();
					}

					valueData = checkData;
				}

				break;
			}

			//Move to the next queue entry
			targetAddress = valueData;
			loopID++;
		}

		// Reaching the end of the walk, whether by end marker or by count, always reports true.
		return true;
	}
}
