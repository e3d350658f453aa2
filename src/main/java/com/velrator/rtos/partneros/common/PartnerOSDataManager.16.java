/*
 * Reads two per-object display values for a stack-type kernel object, its Entry value and its Name
 * string, from target memory through the current debugger. Both methods follow the same path. They
 * reset their output holders, check the decided definition data, and pick an OTHER block by index
 * or by block name. Then they take the last access area of that block, add its offset to the
 * object's control-block address from the first stack-queue list, and read memory with the
 * debugger. The result goes into the Out holders and is also written back into the first stack
 * entry list at index targetID minus the minimum ID.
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
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the definition data, the stack queue and entry lists and the current debugger that these
 * methods read through their own getters.
 */
public class PartnerOSDataManager {

	
	/// <summary>
	/// This method is the method for getting the data which is displayed in the Entry column.
	/// </summary>
	/// <param name="dataNumber">
	/// The dataNumber is which data number in the definition file.
	/// </param>
	/// -1 searches the "Entry" block.
	/// <param name="targetID">
	/// The targetID is which queue id is used.
	/// </param>
	/// <param name="entryData">
	/// The entryData is the read address data from the Entry column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessAddress">
	/// The accessAddress is the access address from the Entry column. The address is not the read address.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessSize">
	/// The accessSize is the access size from the Entry column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessCheck">
	/// The accessCheck is the process status when the debugger was launched and got data.
	/// </param>
	/// The value will be returned at this function.
	/// <returns>
	/// False :If the definition or queue data is missing.
	/// True  :Otherwise.
	/// </returns>
	public boolean getStackQueueTypeEntryAddress(byte dataNumber, long targetID, Out<Long> entryData,
			Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck) {
		// Holds the result of getStackCount and later the result of each memory read, so the same
		// flag can be returned by the early exits after those calls.
		boolean resultFlag = false;
		
		// Initialize the data 
		byte defineNumber = -1;
		
		// The holder starts as null and is filled by entryListGetData; if that call throws, the
		// exception is only logged and the holder stays null.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		try {
			// The entry list is read at targetID - 1, while the updated record is written back at
			// targetID - minData further down.
			this.getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}catch(Exception e){
			Activator.logException(e);
		}
		long accessAreaListCount = 0;
		long offsetAccessData = 0;
		
		ILocation startLocation = null;
		ILocation endLocation = null;
		// The Out wrappers act as by-reference parameters: the value is set before a call and read
		// back after it, the pattern used for every memory read below.
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Byte[] memoryData = null;
		outMemoryData.set(memoryData);
		
		Out<Boolean> outLostFlag = new Out<Boolean>();
		boolean lostFlag = false;
		outLostFlag.set(lostFlag);
		
		long checkData = 0;
		String tempStringData = "";
		
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		Integer maxData = 0;
		outMaxData.set(maxData);
		Integer minData = 0;
		outMinData.set(minData);

		// The debugger comes from the shared manager singleton, not from this instance, and is
		// only used when an access type causes a memory read.
		IDebugger debugger
				= PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Clean up the data
		entryData.set((long)-1);
		accessAddress.set((long)-1);
		accessSize.set((long)0);
		accessCheck.set((byte)0);

		// To set the returning value when something wrong
		if(this.getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if(this.getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return resultFlag;
		}
		
		if(this.getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return resultFlag;
		}
		
		List<PartnerOSStackDefine> posStackDefine = this.getPartnerOSDefineDecidedData().getStackBlockList();
		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList();
		
		// An explicit dataNumber selects the OTHER block directly; -1 makes the loop below look
		// for a block named "Entry" instead.
		if(dataNumber != -1){
			defineNumber = (byte)dataNumber;
		}else {
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty()) {
				return true;
			}
			
			// to search the "Entry" data in the definition blocks
			for(int i = 0; i < posStackDefine.get(0).getOTHERBlockList().size(); i++) {
				
				// The scan returns true as soon as any block before or at the match has no access
				// areas, so a later "Entry" block is not reached in that case.
				if(posOtherDefine.get(i).getACCESSAREABlockList().isEmpty()) {
					return true;
				}
				// The loop does not stop on a match, so if several blocks share the name the last
				// one wins.
				if(posOtherDefine.get(i).getBlockName().equals("Entry")) {
					defineNumber = (byte)i;
				}
			}
			if(defineNumber == -1) {
				return true;
			}
		}
		if(posOtherDefine.get(defineNumber).getACCESSAREABlockList().isEmpty()) {
			return resultFlag;
		}
		
		// Only the last access area of the chosen block is used below, indexed as this count minus
		// one.
		accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
		
		// Check the maxID and minID
		resultFlag = this.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if(resultFlag == false){
			maxData = (int)0;
			outMaxData.set(maxData);
		}
		
		// Zero max and min IDs together with a clear number flag mean there are no objects, which
		// counts as success with nothing read.
		if(maxData == 0) {
			if( (minData == 0) && (((PartnerOSNumber)this.getPartnerOSDefineDecidedData()
					.getStackBlockList().get(0).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false) ) {
				return true; 
			}
		}
		
		// Index into the entry list, for example targetID 5 with minData 1 gives slot 4.
		long countID = targetID - minData;

		ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
		
		// Do "DEFINE" data for the unit of the Entry value at first (*stack definition information*).
		// Get the access Address and SIZE
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextStruct() != 1) {
			return resultFlag;
		}
		
		offsetAccessData = posAccessArea.get((int)accessAreaListCount - 1).getValueAccessOffset();
		byte typeAccessData = posAccessArea.get((int)accessAreaListCount - 1).getTypeAccessSize();
		
		// accessSize set
		accessSize.set(posAccessArea.get((int)accessAreaListCount - 1).getValueAccessSize());
		
		// Get Access Address
		// Get Entry Address by define file.
		if((this.getStackQueueAddressList()).isEmpty()) {
			return resultFlag;
		}
		
		// to check if there is any error in the internal execution
		if(((PartnerOSStackQueueList)this.getStackQueueAddressList().get(0))
				.getQueueInformationList().size() <= 1) {
			return resultFlag;
		}
		List<PartnerOSStackQueueInformation> queueDataInformation = ((PartnerOSStackQueueList)this.getStackQueueAddressList().get(0)).getQueueInformationList();
		
		// A control-block address of -1 marks an object with no address; that case is handled in
		// the else branch.
		if(queueDataInformation.get((int)targetID).getTargetCBAddress() != -1) {
			long targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
			// Example: a control block at 0x2000 with access offset 0x10 gives a read address of
			// 0x2010.
			targetAddress += offsetAccessData;
			
			// accessAddress set
			accessAddress.set(targetAddress);
			// Access types 1, 2, 4 and 5 read memory; any other type reports size 0 and leaves
			// entryData at -1.
			switch (typeAccessData) {
		    case 0x01:
			case 0x02:
			case 0x04:
		    case 0x05:
		    	startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
		    	// The end location is inclusive, so a 4-byte access at 0x2010 covers 0x2010 to
		    	// 0x2013.
		    	endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);
		    	if((startLocation != null) && (endLocation != null)) {
		    		
		    		outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
		    		resultFlag = PartnerOSManager.getInstance().debugManager_GetData(
		    				startLocation, endLocation, outMemoryData, outLostFlag);
		    		memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
		    		// Status bit 0x80 marks a failed memory read; entryData then keeps -1.
		    		if(resultFlag == false) {
		    			accessCheck.set((byte)(accessCheck.get() | 0x80));
		    		}else {
						// Status bit 0x04 reports the lost flag from the read, while the data is
						// still decoded.
						if(lostFlag) {
							accessCheck.set((byte)(accessCheck.get() | 0x04));  
						}
						
		    			// Check the size
		    			if(accessSize.get() == 1) {
		    				checkData = memoryData[0];
		    				// The Byte is sign-extended when widened, so the mask restores the
		    				// unsigned value, for example byte 0xF0 becomes -16 and then 240.
		    				checkData = checkData & 0xFF;
						}else if(accessSize.get() == 2) {
			    			outMemoryData.set(memoryData);
			    			// The converter reads 16 bits from offset 0 of the buffer; the mask
			    			// keeps the result within 0 to 0xFFFF.
			    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
				    		0, PartnerOSTools.BCTypeEnum.TO16);
		    				checkData = checkData & 0xFFFF;
						}else if(accessSize.get() == 4) {
			    			outMemoryData.set(memoryData);
			    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
				    		0, PartnerOSTools.BCTypeEnum.TO32);
						}
						entryData.set(checkData);
		    		}
		    	}
		    	break;
			default:
				// No Access
				accessSize.set((long)0);
				break;
			}
			
			// Masking and other compare data
			switch (posAccessArea.get((int)accessAreaListCount - 1).getTypeNextMaskData()) {
			case 0x00:
				break;
			case 0x01:
				break;
			case 0x02:
				// Type 2 needs every mask bit set, for example value 0x0E with mask 0x0C gives
				// 0x0C, which matches.
				if((entryData.get() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData())
						== posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x03:
				// Type 3 needs any mask bit set, type 4 equality and type 5 inequality.
				if((entryData.get() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData())
						!= 0) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x04:
				if(entryData.get() == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x05:
				if(entryData.get() != posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			}

			// Add new data to the list.
			entryArray = outEntryArray.get();
			entryArray.setEntryAccessAddress(accessAddress.get());
			entryArray.setEntryAccessSize(accessSize.get());
			entryArray.setEntryAddressData(entryData.get());
			// The read flag is stored as false after a read attempt and as true in the no-address
			// branch below.
			entryArray.setEntryReadData(false);
			try {
				// The record is stored at countID; failures of the list call are logged and do not
				// change the return value.
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
				outEntryArray.set(entryArray);
			}catch(Exception e){
				Activator.logException(e);
			}
			  
		}else {
			//  No Target Id Address in the queue data. 
			entryArray = outEntryArray.get();
			entryArray.setEntryAccessAddress((long)(-1));
			entryArray.setEntryAccessSize((long)0);
			entryArray.setEntryAddressData((long)(-1));
			entryArray.setEntryReadData(true);
			outEntryArray.set(entryArray);
			try {
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray);
				outEntryArray.set(entryArray);
			}catch(Exception e){
				Activator.logException(e);
			}
		
			return true;
		}
		
		return true;  
	}  	
	
	

	/// <summary>
	/// This method is the method for getting the data which is displayed in the Name column.
	/// </summary>
	/// <param name="dataNumber">
	/// The dataNumber is which data number in the definition file.
	/// </param>
	/// -1 searches the "Name" block.
	/// <param name="targetID">
	/// The targetID is which queue id is used.
	/// </param>
	/// <param name="accessData">
	/// The accessData is the read data's string from the Name column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessAddress">
	/// The accessAddress is the access address from the Name column. The address is not the read address.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessSize">
	/// The accessSize is the access size from the Name column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessCheck">
	/// The accessCheck is the process status when the debugger was launched and got data.
	/// </param>
	/// The value will be returned at this function.
	/// <returns>
	/// False :If the definition or queue data is missing.
	/// True  :Otherwise.
	/// </returns>
	public boolean getStackQueueTypeNameAddress(byte dataNumber, long targetID, Out<char[]> accessData,
			Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck) {
		// Return value.
		boolean resultFlag = false;
		
		// Initialize the data 
		byte defineNumber = -1;
		
		// As in the Entry method, the record holder stays null if the fetch at targetID - 1
		// throws.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		
		try {
			this.getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}catch(Exception e){
			Activator.logException(e);
		}
		
		long accessAreaListCount = 0;
		long offsetAccessData = 0;
		// The name buffer is always 32 chars and Java zero-fills it, so any unused tail reads as
		// NUL characters.
		char[] nameData = new char[32];
		
		nameData[0] = '\0';
		ILocation startLocation = null;
		ILocation endLocation = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();
		
		Byte[] memoryData = null;
		outMemoryData.set(null);
		
		boolean lostFlag = false;
		outLostFlag.set(lostFlag);
		
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		
		Integer maxData = 0;
		outMaxData.set(maxData);
		
		Integer minData = 0;
		outMinData.set(minData);
		
		long checkData = 0;
		String tempStringData = "";

		// Initialization
		long entryData = -1;
		IDebugger debugger
				= PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Clean up the data
		accessAddress.set((long)(-1));
		accessSize.set((long)0);
		accessCheck.set((byte)0);
		// The caller receives an empty char array until a name has been read.
		accessData.set(tempStringData.toCharArray()); 
		
		// To set the returning value when something wrong
		if(this.getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if(this.getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return resultFlag;
		}
		
		if(this.getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return resultFlag;
		}
		
		List<PartnerOSStackDefine> posStackDefine = this.getPartnerOSDefineDecidedData().getStackBlockList();

		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList();
		
		
		// An explicit dataNumber selects the block; -1 searches for a block named "Name", with the
		// last match winning.
		if(dataNumber != -1) {
			defineNumber = (byte)dataNumber;
		}else {
			
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty()) {
				return true;
			} 
				
			// to search the "Name" data in the definition blocks
			for(int i = 0; i < posStackDefine.get(0).getOTHERBlockList().size(); i++) {
				
				if(posOtherDefine.get(i).getACCESSAREABlockList().isEmpty()) {
					return true;
				}
				
				if(posOtherDefine.get(i).getBlockName().equals("Name")) {
					defineNumber = (byte)i;
				}
			}
			if(defineNumber == -1) {
				return true;
			}
		}
		
		accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
		
		
		// Check the maxID and minID
		resultFlag = this.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();

		if(resultFlag == false){
			maxData = (int)0;
			outMaxData.set(maxData);
		}
		if(maxData == 0) {
			if( (minData == 0) && (((PartnerOSNumber)this.getPartnerOSDefineDecidedData()
					.getStackBlockList().get(0).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)) {
				return true; 
			}
		}
	
		// Example: targetID 3 with minData 1 writes the record back to slot 2.
		long countID = targetID - minData;

		ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
		
		// Do "DEFINE" data for the unit of the Name value at first (*stack definition information*).    
		// Get the access Address and SIZE
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextStruct() != 1){
			return resultFlag;   
		}
		
		offsetAccessData = posAccessArea.get((int)accessAreaListCount - 1).getValueAccessOffset();
		byte typeAccessData = posAccessArea.get((int)accessAreaListCount - 1).getTypeAccessSize();
		
		// accessSize set
		accessSize.set(posAccessArea.get((int)accessAreaListCount - 1).getValueAccessSize());
		
		// Get Access Address
		// Get Entry Address by define file.
		if(this.getStackQueueAddressList().isEmpty()){
			return resultFlag;  
		}
		
		// to check if there is any error in the internal execution 
		if(((PartnerOSStackQueueList)this.getStackQueueAddressList().get(0)).getQueueInformationList().size() <= 1) {
			return resultFlag;
		}
		List<PartnerOSStackQueueInformation> queueDataInformation = ((PartnerOSStackQueueList)this.getStackQueueAddressList().get(0)).getQueueInformationList();
		 
		// Unlike the Entry method, a missing control-block address also sets status bit 0x02 and
		// stores the empty name buffer.
		if(queueDataInformation.get((int)targetID).getTargetCBAddress() == -1) {
			//  No Target Id Address in the queue data. 
			accessCheck.set((byte)(accessCheck.get() | 0x02));
			
			entryArray = outEntryArray.get();
			entryArray.setNameAccessAddress((long)(-1));   
			entryArray.setNameAccessSize((long)0);
			entryArray.setNameData(nameData);  
			entryArray.setNameReadData(true);
		 
			try {
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
			}catch(Exception e){
				Activator.logException(e);
			}
			return true;
		}

		long targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
		targetAddress += offsetAccessData;
		
		// accessAddress set 
		accessAddress.set(targetAddress);
		// This first read fetches the field at control block plus offset, which may hold a pointer
		// to the name.
		switch (typeAccessData) {
	    case 0x01:
		case 0x02:
		case 0x04:
	    case 0x05:
	    	startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
	    	// The end location is inclusive: start plus size minus one.
	    	endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);
	         
	    	if((startLocation != null) && (endLocation != null)) {
	    		outMemoryData.set(memoryData);
				outLostFlag.set(lostFlag); 
	    		resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
		    			endLocation, outMemoryData, outLostFlag);
	    		memoryData = outMemoryData.get();
				lostFlag = outLostFlag.get(); 
	    		if(resultFlag == false) {
	    			accessCheck.set((byte)(accessCheck.get() | 0x80));
	    		}else{ 
					if(lostFlag){
						accessCheck.set((byte)(accessCheck.get() | 0x04));
					}
					/**  
					 *  to change the 'Byte Size' Data in to individual data 
					 */    			
	    			// Check the size
	    			if(accessSize.get() == 1) {
	    				checkData = memoryData[0];
	    				checkData = checkData & 0xFF;
					}else if(accessSize.get() == 2) {
		    			outMemoryData.set(memoryData);
		    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 
			    		0, PartnerOSTools.BCTypeEnum.TO16);
		    			memoryData = outMemoryData.get();
	    				checkData = checkData & 0xFFFF;
					}else if(accessSize.get() == 4) {
		    			outMemoryData.set(memoryData);
		    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 
			    		0, PartnerOSTools.BCTypeEnum.TO32);
		    			memoryData = outMemoryData.get();
					}
				// entryData is set only after a successful read; otherwise it stays -1.
				entryData = checkData;
	    		}
	    	}
	    	break;  
		default:
			// No Access
			accessSize.set((long)0);
			break; 
		}
		 
		// Type 2 reads the name through the pointer just read, otherwise the name is at the target address.
		long tempTarget = 0;
		// Name type 2 follows the value just read as the name address; any other type reads the
		// name starting at the field address itself.
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNameData() == 2) {
			tempTarget = entryData;
			
		}else {
			tempTarget = targetAddress;
			
		}
		// From here entryData holds -1, so the mask comparisons below test that value.
		entryData = -1;
		
		/**  
		 *  Get the NameData(tempTarget Address, NameLength)
		 *    
		 */
		 
		long nameDataLength;
		// Name lengths from 1 to 32 are used as given; anything else, for example 0 or 40, falls
		// back to 32, the size of the buffer.
		if((posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() > 0)
				&& (posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() <= 32)) {
			nameDataLength = posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength();
			
		}else {
			nameDataLength = 32;
		}
		
		// Read the name bytes from the target address.
		startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);   
		// The name range is inclusive, so a 32-byte name at 0x3000 ends at 0x301F.
		endLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget + nameDataLength - 1);
		 
		if((startLocation != null) && (endLocation != null)) {
    		outMemoryData.set(memoryData);
			outLostFlag.set(lostFlag);  
				// Names use a separate debug-manager read call; a failure sets bit 0x80 and the
				// lost flag sets 0x04, the same as the first read.
				resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation,
					endLocation, outMemoryData, outLostFlag);
			memoryData = outMemoryData.get();
			lostFlag = outLostFlag.get();
			if(resultFlag == false) {
				accessCheck.set((byte)(accessCheck.get() | 0x80));
			}
			if(lostFlag) {
				accessCheck.set((byte)(accessCheck.get() | 0x04));
			}
			int c;
			// Bytes are copied only after a successful read, up to the first NUL or nameDataLength
			// chars.
			if(resultFlag) {
				for(c=0;c<nameDataLength;c++) {
					// The cast goes through a signed byte, so a byte such as 0xE9 becomes char
					// 0xFFE9 and not 0x00E9.
					nameData[c] = (char)(memoryData[c].byteValue());   
					if( nameData[c] == '\0'){
						break;
					}
				}  
			} 
				
			
		}
		
		// The outputs now describe the name read, its address and its clamped length, and no
		// longer the first field.
		accessAddress.set(tempTarget);
		accessSize.set(nameDataLength);
		
		accessData.set(nameData);
		
			
		// Masking and other compare data
		switch (posAccessArea.get((int) accessAreaListCount - 1).getTypeNextMaskData()) {
		case 0x00:
			break;
		case 0x01:
			break;
		case 0x02:
			if((entryData & posAccessArea.get((int) accessAreaListCount -1).getValueNextMaskData())
					== posAccessArea.get((int) accessAreaListCount -1).getValueNextMaskData() ) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));  
			}
			break;
		case 0x03:
			if((entryData & posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData())
					!= 0) {
				accessCheck.set((byte)(accessCheck.get() | 0x02)); 
			}
			break;
		case 0x04:
			if(entryData == posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData()) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));
			}
			break;
		case 0x05:
			if(entryData != posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData()) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));
			}
			break;
		}
		     
		// Add new data to the list.
		entryArray = outEntryArray.get();
		entryArray.setNameAccessAddress(accessAddress.get());   
		entryArray.setNameAccessSize(accessSize.get());
		entryArray.setNameData(accessData.get());
		entryArray.setNameReadData(false);
		try {
			this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
		}catch(Exception e){
			Activator.logException(e);
		}
		// Once the definition and queue checks have passed, the method returns true even if a
		// memory read failed; the failure shows only in accessCheck.
		return true;
		
	}
  
}
