/*
 * Reads the name of one stack entry out of target memory through the debugger and stores it in the
 * stack entry list. It walks the access areas of the "Name" OTHER block, or of a block picked by
 * number, from the decided OS definition data. Each area gives a base address from a numeric value
 * or a symbol, is offset by a table index and a field offset, and has a 1, 2 or 4 byte slot read,
 * then up to 32 name bytes. Bits in accessCheck record the outcome: 0x02 queue end, 0x04 debugger
 * status, 0x80 read failure. A linked-list area (next-struct type 1) ends the loop and is handled
 * after it, and every normal exit writes the name address, size, text and read flag back into the
 * entry at queueID.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the data referred by Partner OS plug-in.
 */
public class PartnerOSDataManager
{
	// ----------------------------------------------------------------------------
	// Get / Set
	// ----------------------------------------------------------------------------
	/**
	 * Get the name data of a stack entry.
	 * <p>
	 * The entry of the stack entry list for the target ID is updated with the obtained name data.
	 * 
	 * @param dataNumber	Definition number of the name data, or -1 to search the "Name" definition.
	 * @param targetID		Target ID of stack information.
	 * @param name			Name of the stack entry. (set to an empty name)
	 * @param accessAddress	Data address of access area.
	 * @param accessSize	Data size of access area
	 * @param accessCheck	Access area check information reference.
	 * 
	 * @return result of the process<br>false: the OS definition data is not available or the access failed
	 */
	public boolean getStackNameAddress(byte					dataNumber,
									   long					targetID,
									   Out<char[]>			name,
									   Out<Long>			accessAddress,
									   Out<Long>			accessSize,
									   Out<Byte>			accessCheck
									   )
	{
		// ret holds the result of the last sub-call. The early failure exits return it, and it
		// stays false until getStackCount runs.
		boolean		ret = false;
		// okCheck first holds the index of the chosen OTHER block. It is later reused as the
		// access-size type code that picks the read width in the switches below.
		byte		okCheck = -1;
		// Out wrapper that entryListGetData fills with the current entry for targetID. Every
		// write-back below changes this same object and stores it at queueID.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		
		// Obtain the current entry data of the target.
		try {
			((PartnerOSStackEntryList)getStackEntryAddressList().get((int)0)).entryListGetData(targetID, outEntryArray);
		} catch(Exception ex) {
			// A lookup exception is only logged, and processing continues.
			Activator.logException(ex);
		}
		
		// i is declared outside the loop because its value after the loop matters: dataCount <= i
		// means every area was consumed, and a smaller value means a linked-list area caused a
		// break.
		long		i = 0;
		long		j = 0;
		long		dataCount = 0;
		long		lAccessSize = 0;
		long		lDataAddress = -1;
		// Fixed 32-char buffer that matches the 32-byte cap on name length below. It starts as an
		// empty NUL-terminated string.
		char[]		name_p = new char[32];
		name_p[0] = '\0';
		ILocation startLocation_p = null;
		ILocation endLocation_p = null;
		
		// These Out wrappers are shared by every debugger call in the method. Each call reloads
		// them from the local copies first and copies the results back afterwards.
		Out<Byte[]> outMemoryData = new Out<>();
		Out<Boolean> outValue = new Out<>();
		Byte[] memoryData = null;
		boolean value = false;
		outMemoryData.set(memoryData);
		outValue.set(value);
		// dataChk holds the assembled slot value: 1 and 2 byte reads are masked to unsigned, and 4
		// byte reads come straight from TO32.
		long dataChk = 0;
		
		Out<Long> outLong = new Out<>();
		long lSymbolAddress = -1;
		outLong.set(lSymbolAddress);
		// Remembers the first hop value read, which the queue walk uses as its head marker. -1
		// means none is recorded yet.
		long lDataAddressCheck = -1;
		
		Out<Integer> outStackCount = new Out<>();
		Out<Integer> outStackMinCount = new Out<>();
		int stackCount = 0;
		outStackCount.set(stackCount);
		int stackMinCount = 0;
		outStackMinCount.set(stackMinCount);
		
		// Number of queue elements to walk for a linked-list area, capped at 4095.
		long		queueCount = 0;
		long		ID_p = 0;
		// The last value read from a slot. -1 means no value was read for the current area.
		long		entry_acquisition = -1;
		
		String posOSName    	    = "";
		
		IDebugger debugger = null;
		
		//-----------------------------------------------------------------------------
		//	Check the value.
		//-----------------------------------------------------------------------------
		//	Get the object reference.
		debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		
		// Outputs are preset to "no data": address -1, size 0, no flags. Every early return leaves
		// them in this state.
		accessAddress.set(-1L);
		accessSize.set(0L);
		accessCheck.set((byte)0);
		// name is set only here. The text that is read goes into name_p and into the list entry.
		name.set(posOSName.toCharArray());
		
		// Without decided definition data nothing can be resolved, so false is returned.
		if(getPartnerOSDefineDecidedData() == null){
			return ret;
		}
		
		// Check the object value.
		if(getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()){
			return ret;
		}
		
		// Check if stack entry is defined.
		if(getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()){
			return ret;
		}

		// Only the first stack block and its OTHER blocks are used.
		List<PartnerOSStackDefine> posStackDefine_p = getPartnerOSDefineDecidedData().getStackBlockList();
		List<PartnerOSOtherDefine> posOtherDefine_p = posStackDefine_p.get((int)0).getOTHERBlockList();
		
		// -1 asks for a search by block name. Any other value is used directly as the block index.
		if(dataNumber == -1)
		{
			//	Check definition of stack entry.
			if(posStackDefine_p.get((int)0).getOTHERBlockList().isEmpty()){
				// No OTHER blocks means no name is defined. The method returns true with the
				// preset empty outputs and changes no entry.
				return true;
			}
			
			//	Acquire the name data definition number.
			for(i = 0; i < posStackDefine_p.get((int)0).getOTHERBlockList().size(); i++)
			{
				// Any block without access areas ends the search early with true and empty
				// outputs.
				if(posOtherDefine_p.get((int)i).getACCESSAREABlockList().isEmpty()){
					return true;
				}
				
				//	Check for item name.
				if(posOtherDefine_p.get((int)i).getBlockName().equals("Name"))
				{
					// Every block named "Name" overwrites this, so the last match wins.
					okCheck = (byte)i;
				}
			}
			// No "Name" block was found, so the method returns true without reading anything.
			if(okCheck == -1){
				return true;
			}
		}
		else
		{
			okCheck	= dataNumber;
		}
		
		//	Obtain the candidate list count of access area.
		dataCount = posOtherDefine_p.get((int)okCheck).getACCESSAREABlockList().size();
		
		//	Obtain the stack maximum count and definition.
		ret = getStackCount(outStackCount, outStackMinCount);
		stackCount = outStackCount.get();
		stackMinCount = outStackMinCount.get();
		
		if(ret == false)
		{
			stackCount		= 0;
			outStackCount.set(0);
		}
		
		// Check the number flag status
		if(stackCount == 0 && stackMinCount == 0
				&& ((PartnerOSNumber)getPartnerOSDefineDecidedData().getStackBlockList().get((int)0).getNUMBERBlockList().get((int)0)).getFlagNumberStatus() == false)
		{
			return true;
		}
		
		//	Acquire the number for internal process.
		long queueID	= targetID - stackMinCount;
		
		//	Set the queue generation count.
		ArrayList<PartnerOSAccessArea> posAccessArea_p = posOtherDefine_p.get((int)okCheck).getACCESSAREABlockList();
		for(i = 0; i < dataCount; i++)
		{
			// Check the value to determine access path and target address of stack entry.
			if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() <= 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() == -1)
			{
				// Check if this is the first island.
				if(i == 0)
				{
					// Exit as the routine Queue number=0.
					return ret;
				}
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() > 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() == -1)
			{
				// Obtain the symbol access address.
				outLong.set(lSymbolAddress);
				ret = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posAccessArea_p.get((int)i).getSymbolAccessTopAddress(),
									  							outLong);
				lSymbolAddress = outLong.get();
				
				// The symbol could not be resolved: bit 2 is set, the entry gets address -1, size
				// 0 and read flag true, and the method returns true.
				if(ret == false)
				{
					// Format the entry data to "0",
					// update register, and complete.
					accessCheck.set((byte)(accessCheck.get() | 2));
					entryArray = outEntryArray.get();
					entryArray.setNameAccessAddress(-1);
					entryArray.setNameAccessSize(0);
					entryArray.setNameData(name_p);
					entryArray.setNameReadData(true);
					try {
						((PartnerOSStackEntryList)getStackEntryAddressList().get((int)0)).entryListModifyData(queueID, entryArray);
					} catch(Exception ex) {
						Activator.logException(ex);
					}
					
					return true;
				}
				
				lDataAddress	= posAccessArea_p.get((int)i).getValueAccessTopAddress();
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() <= 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() != -1)
			{
				// Obtain the numeric value access address.
				lDataAddress	= posAccessArea_p.get((int)i).getValueAccessTopAddress();
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() > 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() != -1)
			{
				// Obtain the numeric value access address.
				lDataAddress	= posAccessArea_p.get((int)i).getValueAccessTopAddress();
			}
			
			// ------ Check for queue access ------
			if( (posAccessArea_p.get((int)i).getTypeNextStruct() == 3) ||
					(posAccessArea_p.get((int)i).getTypeNextStruct() == 0) ){
				// Normally
				lDataAddress	-= posAccessArea_p.get((int)i).getValueTableSize();
				lDataAddress	+= (targetID * posAccessArea_p.get((int)i).getValueTableSize());
								
				// An area that is not the last reads its next-pointer field. The last area reads
				// the entry's own field, with its own offset, size and width code.
				if(i+1 < dataCount){
					// Next pointer
					lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
					lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
					okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				}
				else{
					// Each information of stack entry
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
				}
				accessAddress.set(lDataAddress);
			}
			else if(posAccessArea_p.get((int)i).getTypeNextStruct() == 2){
				
				if(i+1 < dataCount){
					// Next pointer
					lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
					lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
					okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				}
				else{
					// Each information of stack entry
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
				}
				accessAddress.set(lDataAddress);
			}
			else{
				// Next pointer
				lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
				lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
				okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				accessAddress.set(lDataAddress);
			}
			
			accessSize.set(lAccessSize);
			
			// Check the access method.
			switch(okCheck)
			{
				case 	0x01:
				case 	0x02:
				case 	0x04:
				case 	0x05:
					// Obtain the range for the access address.

					// Obtain the start address for the access destination.
					startLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress);

					// Obtain the end address for the access destination.
					endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
					
					if( startLocation_p != null && endLocation_p != null )
					{
						// Acquire data from the debugger.
						outMemoryData.set(memoryData);
						outValue.set(value);
						ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
			 							endLocation_p,
			 							outMemoryData,
			 							outValue );
						memoryData = outMemoryData.get();
						value = outValue.get();
						// A failed read sets 0x80 and forces ret to true so the walk goes on, and
						// entry_acquisition keeps its earlier value.
						if(ret == false)
						{
							// Format the entry data to "0",
							// update register, and complete.
							accessCheck.set((byte)(accessCheck.get() | 0x80));
							/* DBGDEBMGR_readProcess must set ret=TRUE.    */
							ret = true;
							break;
						}
						
						// Check the status for the information obtained from the debugger.
						if(value == true){
							accessCheck.set((byte)(accessCheck.get() | 0x04));
						}
						
						/* The acquired data are assembled. */
						if(lAccessSize == 1)
						{
							dataChk = memoryData[0];
							dataChk &= 0xFF;
						}
						else if(lAccessSize == 2)
						{
					 		outMemoryData.set(memoryData);
					 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
					 		memoryData = outMemoryData.get();
					 		dataChk &= 0xFFFF;
					 	}
						else if(lAccessSize == 4)
					 	{
					 		outMemoryData.set(memoryData);
					 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
					 		memoryData = outMemoryData.get();
					 	}
						
						// Modify the entry data.
						entry_acquisition = dataChk;
					}
					break;

				default:
					// Clear the access size.
					accessSize.set(0L);
					break;
			}
			
			// Check the name data type.
			if(posAccessArea_p.get((int)i).getTypeNameData() == 2)
			{
				// Assign the pointer value for the access area as the name address.
				ID_p = entry_acquisition;
			}
			else
			{
				// Assign the address for the access area as the name address.
				ID_p = lDataAddress;
			}
			// Once ID_p has taken the value, entry_acquisition is reset so the next area starts
			// with no value read.
			entry_acquisition = -1;		// Assign -1 to the entry data.

			// Check the data length.
			if(posAccessArea_p.get((int)i).getValueNameLength() <= 0
					|| posAccessArea_p.get((int)i).getValueNameLength() > 32)
			{
				// Assign 32 as the size.
				lAccessSize = 32;
			}
			else
			{
				// Assign the value as the size.
				lAccessSize = posAccessArea_p.get((int)i).getValueNameLength();
			}

			// Obtain the range for the access address.

			// Obtain the start address for the access destination.
			startLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p);

			// Obtain the end address for the access destination.
			endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
			
			if( startLocation_p != null && endLocation_p != null )
			{
				// Acquire data from the debugger.
				outMemoryData.set(memoryData);
				outValue.set(value);
				// Name bytes are read with the name-specific debugger call rather than
				// debugManager_GetData.
				ret = PartnerOSManager.getInstance().debugManager_GetDataForNameData( startLocation_p,
								endLocation_p,
								outMemoryData,
								outValue );
				memoryData = outMemoryData.get();
				value = outValue.get();
				if(ret == false)
				{
					// Set the access failure.
					accessCheck.set((byte)(accessCheck.get() | 0x80));
				}
				
				// Check the status for the information obtained from the debugger.
				if(value == true){
					accessCheck.set((byte)(accessCheck.get() | 0x04));
				}
				
				// Check for the access successed.
				if(ret == true)
				{
					// Copy and assign the name data.
					for(j = 0; j < lAccessSize; j++)
					{
						memoryData = outMemoryData.get();
						name_p[(int)j] = (char)memoryData[(int)j].byteValue();

						// Check for data end.
						if(name_p[(int)j] == '\0')
						{
							// Complete the process.
							break;
						}
					}
				}
			}
			// The outputs now describe where the name was read from and how long it is.
			accessAddress.set(ID_p);
			accessSize.set(lAccessSize);

			// The queue end is not checked for the last item.
			if(i + 1 != dataCount)
			{
				// ------ Check the queue end. ------
				// Check the data.
				switch(posAccessArea_p.get((int)i).getTypeNextMaskData())
				{
					case 0x02:
						// Check for AND. (Active)
						if((entry_acquisition & posAccessArea_p.get((int)i).getValueNextMaskData()) == posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;


					case 0x03:
						// Check for AND. (Inactive)
						if((entry_acquisition & posAccessArea_p.get((int)i).getValueNextMaskData()) != 0)
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;


					case 0x04:
						// Check for the equivalent value. (Active)
						if(entry_acquisition == posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;

					case 0x05:
						// Check for the equivalent value. (Inactive)
						if(entry_acquisition != posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;

					default:
						// Check for no condition.
						break;
				}

				// Queue end: the entry gets address -1, size 0, the current name_p and read flag
				// true, and the method returns true.
				if((accessCheck.get() & 0x02) != 0)
				{
					// Format the entry data to "0",
					// update register, and complete.
					entryArray = outEntryArray.get();
					entryArray.setNameAccessAddress(-1);
					entryArray.setNameAccessSize(0);
					entryArray.setNameData(name_p);
					entryArray.setNameReadData(true);
					try {
						((PartnerOSStackEntryList)getStackEntryAddressList().get((int)0)).entryListModifyData(queueID, entryArray);
					} catch(Exception ex) {
						Activator.logException(ex);
					}
					return true;
				}
			}
			
			// Set the obtained access destination as the next target address.
			lDataAddress = entry_acquisition;
			posAccessArea_p.get((int)i).setValueTargetAccessAddress( entry_acquisition );
			
			// Check if the head address is stored.
			if(lDataAddressCheck == -1)
			{
				// Keep the head address.
				lDataAddressCheck = lDataAddress;
			}
			
			// Check if this is the linked list structure.
			if(posAccessArea_p.get((int)i).getTypeNextStruct() == 1)
			{

				// Check for queue generation count access.
				if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() != 0)
				{
					// Check the access method.
					switch(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize())
					{
						case 	0x01:
						case 	0x02:
						case 	0x04:
							// Obtain the range for the access address.

							// Obtain the start address for the access destination.
							startLocation_p = debugger.getSymbolManager().createLocationByAddress(posAccessArea_p.get((int)i).getValueQueueNumberAddress());

							// Obtain the end address for the access destination.
							endLocation_p = debugger.getSymbolManager().createLocationByAddress(posAccessArea_p.get((int)i).getValueQueueNumberAddress() + posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() - 1);
							
							if( startLocation_p != null && endLocation_p != null )
							{
								// Acquire data from the debugger.
								outMemoryData.set(memoryData);
								outValue.set(value);
								ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
														endLocation_p,
														outMemoryData,
														outValue );
								memoryData = outMemoryData.get();
								value = outValue.get();
								if(ret == false)
								{
									// Set the access failure.
									accessCheck.set((byte)(accessCheck.get() | 0x80));
									// On failure only the switch is left, so the stored queue
									// number keeps its earlier value.
									break;
								}
								
								// Check the status for the information obtained from the debugger.
								if(value == true){
									accessCheck.set((byte)(accessCheck.get() | 0x04));
								}
								
								/* The acquired data are assembled. */
								if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 1)
								{
									memoryData = outMemoryData.get();
									dataChk = memoryData[0] & 0xFF;
									
								}
								else if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 2)
								{
									outMemoryData.set(memoryData);
									dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
									memoryData = outMemoryData.get();
									dataChk &= 0xFFFF;
						 		}
								else if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 4)
								{
									outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							 		memoryData = outMemoryData.get();
						 		}

								// Save the queue generation count access value.
								posAccessArea_p.get((int)i).setDataQueueNumber(dataChk);
							}
							break;

						default:
							break;
					}
					
					// The queue number is mirrored onto the first stack block.
					posStackDefine_p.get((int)0).setDataQueueNumber(posAccessArea_p.get((int)i).getDataQueueNumber());
				}
				
				
				outStackCount.set(stackCount);
				outStackMinCount.set(stackMinCount);
				//	Obtain the stack maximum count and definition.
				ret = getStackCount(outStackCount, outStackMinCount);
				stackCount = outStackCount.get();
				stackMinCount = outStackMinCount.get();
				if(ret == false)
				{
					stackCount = 0;
					outStackCount.set(stackCount);
				}
				
				// Check the number flag status
				if(stackCount == 0 && stackMinCount == 0
						&& ((PartnerOSNumber)getPartnerOSDefineDecidedData().getStackBlockList().get((int)0).getNUMBERBlockList().get((int)0)).getFlagNumberStatus() == false)
				{
					return true;
				}
				
				// Check if the queue generation count is specified.
				if(posAccessArea_p.get((int)i).getDataQueueNumber() != -1)
				{
					// Recount the queue number.
					posAccessArea_p.get((int)i).setDataQueueNumber(posAccessArea_p.get((int)i).getValueQueueNumberRevise() + stackCount);
					queueCount = posAccessArea_p.get((int)i).getDataQueueNumber();
					
					// Check the upper limit.
					if(queueCount > 4095)
					{
						// Assign the COMPATIBLE value.
						queueCount = 4095;
					}
				}
				else
				{
					// Assign the COMPATIBLE value as the queue generation count. 
					queueCount = 4095;
				}
				
				// The queue is read after the loop.
				break;
			}
		}

		// Check final loop count.
		if(dataCount <= i)
		{
			// Return the successful access count as the generation count.
			entryArray = outEntryArray.get();
			entryArray.setNameAccessAddress(accessAddress.get());
			entryArray.setNameAccessSize(accessSize.get());
			entryArray.setNameData(name_p);
			entryArray.setNameReadData(false);
			outEntryArray.set(entryArray);
			try {
				((PartnerOSStackEntryList)getStackEntryAddressList().get((int)0)).entryListModifyData(queueID, entryArray);
			} catch(Exception ex) {
				Activator.logException(ex);
			}
			
			return ret;
		}
		
		if(posAccessArea_p.get((int)i).getTypeNextStruct() == 1)
		{
			// The queue walk needs a count in 1..4095. Otherwise bit 0x02 is set and the outputs
			// are cleared.
			if(queueCount > 0 && queueCount <= 4095)
			{
				//	Read the specified count from the head address of the queue.
				//	Read a stack maximum number of times.
				boolean stopLoop = false;

				// ID_p is reused here as a 1-based step counter. Each pass only checks the stop
				// conditions.
				for(ID_p = 1; ID_p <= queueCount; ID_p++)
				{
					// Check for the head address.
					if(lDataAddress == lDataAddressCheck)
					{
						stopLoop = true;
					}

					// On the first step the counts are refreshed. Here a failure zeroes the
					// minimum rather than the maximum.
					if(ID_p == 1)
					{
						outStackCount.set(stackCount);
						outStackMinCount.set(stackMinCount);
						ret = getStackCount(outStackCount, outStackMinCount);
						stackCount = outStackCount.get();
						stackMinCount = outStackMinCount.get();
						if(ret == false)
						{
							stackMinCount = 0;
							outStackMinCount.set(stackMinCount);
						}
						
						// Check the number flag status
						if(stackCount == 0 && stackMinCount == 0
								&& ((PartnerOSNumber)getPartnerOSDefineDecidedData().getStackBlockList().get((int)0).getNUMBERBlockList().get((int)0)).getFlagNumberStatus() == false)
						{
							return true;
						}
						
						//	Check for ID.
						if (targetID == stackMinCount)
						{
							lDataAddress = lDataAddressCheck;
							stopLoop = true;
						}
					}

					//	Exit the loop for the target.
					if ((ID_p+1) >= targetID)
					{
						stopLoop = true;
					}
					if (stopLoop)
					{
						break;
					}
				}
				
				// Set the obtained access destination as the next target address.
				lDataAddress = entry_acquisition;
				posAccessArea_p.get((int)i).setValueTargetAccessAddress( entry_acquisition );

				// targetID must lie within the stored queue number; the element's own field is
				// then read just as the last area is in the loop.
				if(targetID <= posAccessArea_p.get((int)i).getDataQueueNumber())
				{
					// Obtain the access destination.
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
					accessAddress.set(lDataAddress);
					accessSize.set(lAccessSize);

					// Check the access method.
					switch(okCheck)
					{
						case 	0x01:
						case 	0x02:
						case 	0x04:
						case 	0x05:
							// Obtain the range for the access address.

							// Obtain the start address for the access destination.
							startLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress);

							// Obtain the end address for the access destination.
							endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
							
							if( startLocation_p != null && endLocation_p != null )
							{
								// Acquire data from the debugger.
								outMemoryData.set(memoryData);
								outValue.set(value);
								ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
													endLocation_p,
													outMemoryData,
													outValue );
								memoryData = outMemoryData.get();
								value = outValue.get();
								if(ret == false)
								{
									// Set the access failure.
									accessCheck.set((byte)(accessCheck.get() | 0x80));
									break;
								}
								
								// Check the status for the information obtained from the debugger.
								if(value == true){
									accessCheck.set((byte)(accessCheck.get() | 0x04));
								}
								
								/* The acquired data are assembled. */
								if(lAccessSize == 1)
								{
									dataChk = memoryData[0];
									dataChk &= 0xFF;

								}
								else if(lAccessSize == 2)
								{
							 		outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							 		memoryData = outMemoryData.get();
							 		dataChk &= 0xFFFF;
							 	}
								else if(lAccessSize == 4)
							 	{
							 		outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							 		memoryData = outMemoryData.get();
							 	}
								
								// Modify the entry data.
								entry_acquisition = dataChk;
							}
							break;

						default:
							// Clear the access size.
							accessSize.set(0L);
							break;
					}
					
					// Check the name data type.
					if(posAccessArea_p.get((int)i).getTypeNameData() == 2)
					{
						// Assign the pointer value for the access area as the name address.
						ID_p = entry_acquisition;
					}
					else
					{
						// Assign the address for the access area as the name address.
						ID_p = lDataAddress;
					}

					// Check the data length.
					if(posAccessArea_p.get((int)i).getValueNameLength() <= 0
							|| posAccessArea_p.get((int)i).getValueNameLength() > 32)
					{
						// Assign 32 as the size.
						lAccessSize = 32;
					}
					else
					{
						// Assign the value as the size.
						lAccessSize = posAccessArea_p.get((int)i).getValueNameLength();
					}

					// Obtain the range for the access address.

					// Obtain the start address for the access destination.
					startLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p);

					// Obtain the end address for the access destination.
					endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
					
					if( startLocation_p != null && endLocation_p != null )
					{
						// Acquire data from the debugger.
						outMemoryData.set(memoryData);
						outValue.set(value);
						ret = PartnerOSManager.getInstance().debugManager_GetDataForNameData( startLocation_p,
										endLocation_p,
										outMemoryData,
										outValue );
						memoryData = outMemoryData.get();
						value = outValue.get();
						if(ret == false)
						{
							// Set the access failure.
							accessCheck.set((byte)(accessCheck.get() | 0x80));
						}
						
						// Check the status for the information obtained from the debugger.
						if(value == true){
							accessCheck.set((byte)(accessCheck.get() | 0x04));
						}
						
						// Check for the access successed.
						if(ret == true)
						{
							// Copy and assign the name data.
							for(j = 0; j < lAccessSize; j++)
							{
								name_p[(int)j] = (char)memoryData[(int)j].byteValue();

								// Check for data end.
								if(name_p[(int)j] == '\0')
								{
									// Complete the process.
									break;
								}
							}
						}
					}
					accessAddress.set(ID_p);
					accessSize.set(lAccessSize);
				}
				else
				{	
					// Set the access value failure.
					accessCheck.set((byte)(accessCheck.get() | 0x02));
					accessAddress.set(-1L);
					accessSize.set(0L);
				}
			}
			else
			{
				// Set the access value failure.
				accessCheck.set((byte)(accessCheck.get() | 0x02));
				accessAddress.set(-1L);
				accessSize.set(0L);
			}
		}
		
		// Final write-back with read flag false. This path returns true whatever ret holds.
		entryArray = outEntryArray.get();
		entryArray.setNameAccessAddress(accessAddress.get());
		entryArray.setNameAccessSize(accessSize.get());
		entryArray.setNameData(name_p);
		entryArray.setNameReadData(false);
		outEntryArray.set(entryArray);
		try {
			((PartnerOSStackEntryList)getStackEntryAddressList().get((int)0)).entryListModifyData(queueID, entryArray);
		} catch(Exception ex) {
			Activator.logException(ex);
		}
		
		return true;
	}

}
