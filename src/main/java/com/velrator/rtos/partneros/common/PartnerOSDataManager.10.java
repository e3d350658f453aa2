/*
 * Keeps per-resource entry and queue records for a partner RTOS inside a debug session, and reads
 * entry names and entry values from target memory. Each method converts a target ID into a list
 * index by subtracting the lowest ID that getResourceCount reports. Results come back through Out
 * holders, which are set before each call and read after it. createQueueListData builds the queue
 * list with a leading element that belongs to no object, and places object n at element n+1.
 * getQueueTypeEntryAddress needs that list to be built first, because it takes control-block
 * addresses from it.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;

import java.util.ArrayList;

/**
 * The Class PartnerOSDataManager.
 */
public class PartnerOSDataManager
{
    /** The queue list information. */
    private ArrayList<PartnerOSQueueList> queueAddressList;
	
	/**
	 * Renames one entry record by turning targetID into an index in the resource's entry list.
	 * Returns true without any change when object display is off for a nonzero resource, when the
	 * list has at most one record, or when the ID range is empty. Returns false when the entry
	 * list is too short or the rename fails.
	 */
	public boolean modifyEntryListName(byte resourceNumber, long targetID, char[] nameData)
	{
		boolean resultFlag = false;
		PartnerOSEntryList posel = null;

		
	    // The Out holders carry the ID bounds out of getResourceCount, and both start at zero.
	    Out<Integer> OUTmaxData = new Out();
	    Out<Integer> OUTminData = new Out();
	    int maxData = 0;
	    OUTmaxData.set(maxData);
	    int minData = 0;
	    OUTminData.set(minData);
	    long countID = 0;
		//--------------------------------------------------------
		// Is :Enable OS Object :When Target Enable is False
		//--------------------------------------------------------
	    if ((isEnableOsDebug()) && (!isEnableOsObject()))
	    {
	      // Resource zero is still handled while object display is disabled; every other resource
	      // is reported as done.
	      if (resourceNumber != 0) {
	        return true;
	      }
	    }
	    //-------------------------------------------------------------
	    // Get :Entry :List
	    //-------------------------------------------------------------
	    if ((getEntryAddressList().size() <= 0) || (getEntryAddressList().size() <= resourceNumber)) {
	      return resultFlag;
	    }
	    // Entry lists are offset by one, so resource n is stored at element n+1.
	    posel = ((PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1));
	    if (posel.getEntryInformationList().size() <= 1) {
	      return true;
	    }
	    OUTmaxData.set(maxData);
	    OUTminData.set(minData);
	    // This result is not checked; only the returned bounds decide what happens next.
	    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
	    maxData = ((Integer)OUTmaxData.get()).intValue();
	    minData = ((Integer)OUTminData.get()).intValue();
	    // A range where max equals min also counts as empty, so a single-ID resource is never
	    // renamed. For example, min 3 and max 3 give 0, and the method returns true.
	    if (maxData - minData <= 0) {
	      return true;
	    }
	    // Zero bounds mean no ID range is defined; unless the object's first NUMBER block flags a
	    // number status, there is nothing to rename.
	    if ((maxData == 0) && (minData == 0) && 
			(!((PartnerOSNumber)((PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus())) {
	      return true;
	    }
	    //-------------------------------------------------------------
	    // Modify :Name
	    //-------------------------------------------------------------
	    countID = targetID - minData;
	    try
	    {
	      resultFlag = posel.entryListModifyName(resourceNumber, countID, nameData);
	    }
	    catch (Exception e)
	    {
	      // An exception is only printed, and resultFlag keeps the value it got from
	      // getResourceCount.
	      e.printStackTrace();
	    }
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    return true;
	}
	
	/**
	 * Returns the name of one entry in stringName, which is first set to empty. The cached record
	 * is found by the ID's offset from the minimum. If the record asks for a fresh name read and
	 * the target is not running, the name is read from the target, the record is fetched again,
	 * and its name characters are copied out.
	 */
	public boolean getEntryListName(byte resourceNumber, long targetID, Out<String> stringName)
	{
		boolean resultFlag = false;
	    Out<Integer> OUTmaxData = new Out();
	    Out<Integer> OUTminData = new Out();
	    int maxData = 0;
	    OUTmaxData.set(Integer.valueOf(maxData));
	    int minData = 0;
	    OUTminData.set(Integer.valueOf(minData));
	    long dataCount = 0L;
		
	    Out<PartnerOSEntryInformation> OUTentryListData = new Out();
	    PartnerOSEntryInformation entryListData = null;
	    OUTentryListData.set(entryListData);
		
	    Out<Long> OUTentryData = new Out();
	    Out<Long> OUTaccessAddress = new Out();
	    Out<Long> OUTaccessSize = new Out();
	    Out<Byte> OUTaccessCheck = new Out();
	    long entryData = -1L;
	    long accessAddress = -1L;
	    long accessSize = 0L;
	    byte accessCheck = 0;
	    OUTentryData.set(Long.valueOf(entryData));
	    OUTaccessAddress.set(Long.valueOf(accessAddress));
	    OUTaccessSize.set(Long.valueOf(accessSize));
	    OUTaccessCheck.set(Byte.valueOf(accessCheck));
	    Out<char[]> OUTnameData = new Out();
	    char[] nameData = null;
	    OUTnameData.set(nameData);
        
        // The current debugger is fetched through the manager singleton; its running state below
        // decides whether target memory is read.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		stringName.set("");
	    //--------------------------------------------------------
	    // Is :Enable OS Object :When Target Enable is False
	    //--------------------------------------------------------
	    if ((isEnableOsDebug()) && (!isEnableOsObject()))
	    {
	      if (resourceNumber != 0) {
	        return true;
	      }
	    }
	    // Unlike modifyEntryListName, a list with only one element also fails here.
	    if ((getEntryAddressList().size() <= 1) || (getEntryAddressList().size() <= resourceNumber)) {
	      return resultFlag;
	    }
	    if (((PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1)).getEntryInformationList().size() <= 1) {
	      return resultFlag;
	    }
	    OUTmaxData.set(Integer.valueOf(maxData));
	    OUTminData.set(Integer.valueOf(minData));
	    // If the bounds lookup fails, the method returns false.
	    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
	    maxData = ((Integer)OUTmaxData.get()).intValue();
	    minData = ((Integer)OUTminData.get()).intValue();
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    // No defined range and no number status means the entry cannot be found, so false is
	    // returned; modifyEntryListName treats the same case as success.
	    if ((maxData == 0) && (minData == 0) && 
			(!((PartnerOSNumber)((PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus())) {
	      return false;
	    }
	    //-------------------------------------------------------------
	    // Get :Data
	    //-------------------------------------------------------------
	    dataCount = targetID - minData;
	    try
	    {
	      OUTentryListData.set(entryListData);
	      resultFlag = ((PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1)).entryListGetData(resourceNumber, dataCount, OUTentryListData);
	      entryListData = (PartnerOSEntryInformation)OUTentryListData.get();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    // The name is read from the target only when the record's name-read flag is set and the
	    // debugger reports the target as not running.
	    if ((entryListData.getNameReadData()) && (!DebugToolManager.isRunning(debugger)))
	    {
	      // Queue-type structures try the queue-based name read first and fall back to
	      // getNameAddress if it fails. The data number -1 is the value that, in
	      // getQueueTypeEntryAddress, makes the OTHER blocks be searched by name.
	      if (getQueueTypeOSStruct()) {
	        if ((getCurrentEventStatus() != 0) || (getCurrentEventStatus() != 4))
	        {
	          OUTnameData.set(nameData);
	          OUTaccessAddress.set(Long.valueOf(accessAddress));
	          OUTaccessSize.set(Long.valueOf(accessSize));
	          OUTaccessCheck.set(Byte.valueOf(accessCheck));
	          resultFlag = getQueueTypeNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	          nameData = (char[])OUTnameData.get();
	          accessAddress = ((Long)OUTaccessAddress.get()).longValue();
	          accessSize = ((Long)OUTaccessSize.get()).longValue();
	          accessCheck = ((Byte)OUTaccessCheck.get()).byteValue();
	          if (!resultFlag)
	          {
	            resultFlag = getNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	            nameData = (char[])OUTnameData.get();
	            accessAddress = ((Long)OUTaccessAddress.get()).longValue();
	            accessSize = ((Long)OUTaccessSize.get()).longValue();
	            accessCheck = ((Byte)OUTaccessCheck.get()).byteValue();
	            if (!resultFlag) {
	              return resultFlag;
	            }
	          }
	        }
	      }
	      else if ((getCurrentEventStatus() == 0) || (!getNoReadPartnerOSFlag()))
	      {
	        OUTnameData.set(nameData);
	        OUTaccessAddress.set(Long.valueOf(accessAddress));
	        OUTaccessSize.set(Long.valueOf(accessSize));
	        OUTaccessCheck.set(Byte.valueOf(accessCheck));
	        resultFlag = getNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	        nameData = (char[])OUTnameData.get();
	        accessAddress = ((Long)OUTaccessAddress.get()).longValue();
	        accessSize = ((Long)OUTaccessSize.get()).longValue();
	        accessCheck = ((Byte)OUTaccessCheck.get()).byteValue();
	        if (!resultFlag) {
	          return resultFlag;
	        }
	      }
	      // When bit 0x2 of the access check is set, the name is reported as empty and the call
	      // still succeeds.
	      if ((accessCheck & 0x2) != 0)
	      {
	        stringName.set("");
	        
	        return true;
	      }
	      //-------------------------------------------------------------
	      // Get :Data
	      //-------------------------------------------------------------
	      try
	      {
	        // The record is fetched again after the name read, so the name copied out comes from
	        // the list's current record.
	        OUTentryListData.set(entryListData);
	        resultFlag = ((PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1)).entryListGetData(resourceNumber, dataCount, OUTentryListData);
	        entryListData = (PartnerOSEntryInformation)OUTentryListData.get();
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	      }
	      if (!resultFlag) {
	        return resultFlag;
	      }
	    }
	    // When no reread was needed, the name comes from the record found by the first lookup.
	    stringName.set(new String(entryListData.getNameData()));
	    return true;
	}
	
	/**
	 * Rebuilds queueAddressList with one PartnerOSQueueList per defined object, plus a leading
	 * element at index zero. Each object's ID bounds are expanded into one
	 * PartnerOSQueueInformation per ID, and each starts with control-block address -1. Returns
	 * false only when the object count cannot be read.
	 */
	public boolean createQueueListData()
	{
		  boolean resultFlag = false;
		  
		  	long resourceCount = 0;
		    Out<Long> OUTresourceCount = new Out();
		    OUTresourceCount.set(Long.valueOf(resourceCount));
		    long loopObject = 0;
		    Out<Integer> OUTmaxData = new Out();
		    Out<Integer> OUTminData = new Out();
		    int maxData = -1;
		    OUTmaxData.set(Integer.valueOf(maxData));
		    int minData = -1;
		    OUTminData.set(Integer.valueOf(minData));
		    long countID = 0;
		    long loopID = 0;
		    PartnerOSQueueInformation queueData = null;
		    ArrayList<PartnerOSQueueList> queueAddressDataList = null;
		    long targetCBAddress = -1;
		    int createCount = 0;
		    if (isEnableOsObject())
		    {
		      // The loop runs resourceCount+1 times, because element zero has no object.
		      resultFlag = getDefineObjectCount(OUTresourceCount);
		      resourceCount = ((Long)OUTresourceCount.get()).longValue();
		      if (!resultFlag) {
		        return resultFlag;
		      }
		      queueAddressDataList = new ArrayList();
		      if (queueAddressDataList == null) {
		        return false;
		      }
		      for (loopObject = 0L; loopObject <= resourceCount; loopObject += 1L)
		      {
		        // The field points at the list under construction, so getQueueAddressList below
		        // sees it.
		        this.queueAddressList = queueAddressDataList;
		        PartnerOSQueueList posql = new PartnerOSQueueList();
		        this.queueAddressList.add(posql);
		        if (loopObject != 0L)
		        {
		          OUTmaxData.set(Integer.valueOf(maxData));
		          OUTminData.set(Integer.valueOf(minData));
		          // Element n reads the bounds of resource n-1; for example, element 3 uses
		          // resource 2.
		          resultFlag = getResourceCount((byte)(loopObject - 1L), OUTmaxData, OUTminData);
		          maxData = ((Integer)OUTmaxData.get()).intValue();
		          minData = ((Integer)OUTminData.get()).intValue();
		          if (resultFlag)
		          {
		            if (maxData - minData + 1 > 0)
		            {
			              // Dynamic-count types ignore the reported bounds and always get IDs 1 to
			              // 4095, which is 4095 records.
			              if (getDynamicResourceCountType())
			              {
				                minData = 1;
				                OUTminData.set(Integer.valueOf(minData));
				                maxData = 4095;
				                OUTmaxData.set(Integer.valueOf(maxData));
			              }
				          if ((maxData != 0) || (minData != 0) || 
				      			(((PartnerOSNumber)((PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopObject - 1)).getNUMBERBlockList().get(0)).getFlagNumberStatus()))
		                {
		                  // Example: min 1 and max 8 give 8 records with resource IDs 1 through 8,
		                  // while loopID holds each record's position.
		                  countID = maxData - minData + 1L;
		                  loopID = 0L;
		                  while (loopID < countID)
		                  {
		                    queueData = new PartnerOSQueueInformation();
		                    queueData.setResourceID((int)loopID + minData);
		                    // In getQueueTypeEntryAddress, -1 means there is no control block to
		                    // read at this ID.
		                    queueData.setTargetCBAddress(targetCBAddress);
		                    try
		                    {
		                      resultFlag = ((PartnerOSQueueList)this.queueAddressList.get((int)loopObject)).QueueListCreateData(loopObject, loopID, queueData);
		                    }
		                    catch (Exception e)
		                    {
		                      e.printStackTrace();
		                    }
		                    // A failed creation stops filling this object's list, and the list is
		                    // then removed below.
		                    if (!resultFlag) {
		                      break;
		                    }
		                    loopID += 1L;
		                  }
		                }
		            }
		          }
		          if (!resultFlag)
		          {
		            // The list just added is the last element, so removing at size minus one drops
		            // exactly that list.
		            createCount = getQueueAddressList().size();
		            this.queueAddressList.remove(createCount - 1);
		          }
		        }
		      }
		    }
	      return true;
	}
	
	/**
	 * Reads one object's entry value from target memory and writes its address, size and value
	 * into the entry record. The access area used is the last one in the OTHER block named
	 * "Entry", or in block dataNumber. Its address is the object's control-block address plus the
	 * area offset. accessCheck collects bits: 0x80 for a failed read, 0x4 for lost data, and 0x2
	 * for a matching next-mask test.
	 */
	public boolean getQueueTypeEntryAddress(byte resourceNumber, byte dataNumber, long targetID, Out<Long> entryData, Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
	{
		boolean resultFlag = false;
		byte defineNumber = -1;
		
		Out<PartnerOSEntryInformation> OUTentryArray = new Out();
		PartnerOSEntryInformation entryArray = null;
		OUTentryArray.set(entryArray);
		try
		{
			((PartnerOSEntryList)getEntryAddressList().get(resourceNumber)).entryListGetData(resourceNumber, targetID - 1L, OUTentryArray);
			entryArray = (PartnerOSEntryInformation)OUTentryArray.get();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		long accessAreaListCount = 0;
		
		byte typeAccessData = 0;
		long targetAddress = -1;
		long offsetAccessData = 0;
		char[] nameData = new char[32];
		long nameDataLength = 32;
		ILocation startLocation = null;
		ILocation endLocation = null;
		Out<Byte[]> OUTmemoryData = new Out();
		Byte[] memoryData = null;
		OUTmemoryData.set(memoryData);
		Out<Boolean> OUTlostFlag = new Out();
		boolean lostFlag = false;
		OUTlostFlag.set(Boolean.valueOf(lostFlag));
		long checkData = 0;
		String tempStringData = "";
		Out<Integer> OUTmaxData = new Out();
		Out<Integer> OUTminData = new Out();
		Integer maxData = Integer.valueOf(0);
		OUTmaxData.set(maxData);
		Integer minData = Integer.valueOf(0);
		OUTminData.set(minData);
		
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// These defaults are what every early return hands back: no value, no address, size zero
		// and no check bits.
		entryData.set(Long.valueOf(-1L));
		accessAddress.set(Long.valueOf(-1L));
		accessSize.set(Long.valueOf(0L));
		accessCheck.set(Byte.valueOf((byte)0));
		if (getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}
		if ((getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) || (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber)) {
			return resultFlag;
		}
		ArrayList<PartnerOSObjectDefine> posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList();
		ArrayList<PartnerOSOtherDefine> posOtherDefine = ((PartnerOSObjectDefine)posObjectDefine.get(resourceNumber)).getOTHERBlockList();
		// With dataNumber -1, the OTHER blocks are searched: the last block named "Entry" is used,
		// and any block with no access areas ends the search with true.
		if (dataNumber == -1)
		{
			if (((PartnerOSObjectDefine)posObjectDefine.get(resourceNumber)).getOTHERBlockList().size() <= 0) {
				return true;
			}
			for (int i = 0; i < ((PartnerOSObjectDefine)posObjectDefine.get(resourceNumber)).getOTHERBlockList().size(); i++)	{
				if (((PartnerOSOtherDefine)posOtherDefine.get(i)).getACCESSAREABlockList().size() <= 0) {
					return true;
				}
				if (((PartnerOSOtherDefine)posOtherDefine.get(i)).getBlockName().equals("Entry")) {
					defineNumber = (byte)i;
				}
			}
			if (defineNumber == -1) {
			return true;
			}
		}
		else
		{
			defineNumber = dataNumber;
		}
		if (((PartnerOSOtherDefine)posOtherDefine.get(defineNumber)).getACCESSAREABlockList().size() <= 0) {
			return resultFlag;
		}
		accessAreaListCount = ((PartnerOSOtherDefine)posOtherDefine.get(defineNumber)).getACCESSAREABlockList().size();
		// If getResourceCount fails, max is forced to 0 while min keeps its returned value.
		resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
		maxData = (Integer)OUTmaxData.get();
		minData = (Integer)OUTminData.get();
		if (!resultFlag)
		{
			maxData = Integer.valueOf(0);
			OUTmaxData.set(maxData);
		}
		if ((maxData.intValue() == 0) && (minData.intValue() == 0) && 
			(!((PartnerOSNumber)((PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus())) {
			return true;
		}
		// Example: min 1 and targetID 4 give countID 3, the index used to update the record.
		long countID = targetID - minData.intValue();

	    ArrayList<PartnerOSAccessArea> posAccessArea = ((PartnerOSOtherDefine)posOtherDefine.get(defineNumber)).getACCESSAREABlockList();
		// Only the last access area is used, and only when its next-struct type is 1; otherwise
		// the method returns false.
		if (((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getTypeNextStruct() != 1) {
			return resultFlag;
		}
	    offsetAccessData = ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueAccessOffset();
	    typeAccessData = ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getTypeAccessSize();
	    accessSize.set(Long.valueOf(((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueAccessSize()));
	    // A queue list with one element or fewer means createQueueListData built no object lists.
	    if (getQueueAddressList().size() <= 1) {
				return resultFlag;
	    }
	    if (((PartnerOSQueueList)getQueueAddressList().get(resourceNumber + 1)).getQueueInformationList().size() <= 1) {
				return resultFlag;
	    }
		ArrayList<PartnerOSQueueInformation> queueDataInformation = ((PartnerOSQueueList)getQueueAddressList().get(resourceNumber + 1)).getQueueInformationList();
		// The queue record is indexed by targetID itself. A control-block address of -1 clears the
		// entry record, sets its read flag, and returns true.
		if (((PartnerOSQueueInformation)queueDataInformation.get((int)targetID)).getTargetCBAddress() == -1)
	    {
			    entryArray = (PartnerOSEntryInformation)OUTentryArray.get();
					entryArray.setEntryAccessAddress(-1L);
					entryArray.setEntryAccessSize(0L);
					entryArray.setEntryAddressData(-1L);
					entryArray.setEntryReadData(true);
					OUTentryArray.set(entryArray);
			    try {
							((PartnerOSEntryList)getEntryAddressList().get(resourceNumber)).entryListModifyData(resourceNumber, countID, entryArray);
							OUTentryArray.set(entryArray);
	            return true;
			    }
	        catch (Exception e)
	        {
	        	e.printStackTrace();
	        }
	    	return true;
	    }
		// Example: a control block at 0x1000 with offset 0x10 is read starting at 0x1010.
		targetAddress = ((PartnerOSQueueInformation)queueDataInformation.get((int)targetID)).getTargetCBAddress();
	    targetAddress += offsetAccessData;
	    accessAddress.set(Long.valueOf(targetAddress));
	    switch (typeAccessData)
	    {
	    // Size types 1, 2, 4 and 5 read memory; any other type sets the size to 0 and leaves the
	    // entry value at -1.
	    case 1:
	    case 2:
	    case 4:
	    case 5:
			startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
			// The end location is inclusive: address 0x1010 with size 4 ends at 0x1013.
			endLocation   = debugger.getSymbolManager().createLocationByAddress(targetAddress + ((Long)accessSize.get()).longValue() - 1L);
			// If either location cannot be created, nothing is read and entryData stays -1.
			if ((startLocation == null) || (endLocation == null)) {
				break;
			}
			OUTmemoryData.set(memoryData);
			OUTlostFlag.set(Boolean.valueOf(lostFlag));
			resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
			memoryData = OUTmemoryData.get();
			lostFlag = ((Boolean)OUTlostFlag.get()).booleanValue();
			if (!resultFlag)
		    {
				// Casting 0xFFFFFF80 to byte keeps only bit 0x80, which this ORs in to mark the
				// failed read; resultFlag is then reset so the record is still updated.
				accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0xFFFFFF80)));
				resultFlag = true;
		    }
		    else
		    {
		      if (lostFlag) {
					accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0x4)));
		      }
			        // Byte values are signed, so masking with 0xff turns -1 into 255. Sizes other
			        // than 1, 2 or 4 leave checkData at 0.
			        if (((Long)accessSize.get()).longValue() == 1L)
			        {
			        	checkData = 0xff & memoryData[0].byteValue();
			        }
			        else if (((Long)accessSize.get()).longValue() == 2L)
			        {
			        	OUTmemoryData.set(memoryData);
			        	// The value is decoded from offset 0 and masked to its low 16 bits.
			        	checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO16);
			        	memoryData = ((Byte[])OUTmemoryData.get());
			          checkData &= 0xFFFF;
			        }
			        else if (((Long)accessSize.get()).longValue() == 4L)
						{
			        	OUTmemoryData.set(memoryData);
								// The 32-bit result is stored without a mask.
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
								memoryData = ((Byte[])OUTmemoryData.get());
			        }
		        entryData.set(Long.valueOf(checkData));
		    }
		    break;
	    default:
	      accessSize.set(Long.valueOf(0L));
	    }
	    targetAddress = -1L;
	    // Next-mask types decide bit 0x2. Type 2 needs all mask bits set: mask 0x0C with entry
	    // 0x0E matches. Type 3 needs any mask bit, type 4 needs equality and type 5 needs
	    // inequality. Any other type sets nothing.
	    switch (((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getTypeNextMaskData())
	    {
	    
	    case 2: 
		      if ((((Long)entryData.get()).longValue() & ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueNextMaskData()) == ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueNextMaskData()) {
				      accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0x2)));
		      }
		      break;
	    case 3: 
		      if ((((Long)entryData.get()).longValue() & ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueNextMaskData()) != 0L) {
				      accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0x2)));
		      }
		      break;
	    case 4: 
		      if (((Long)entryData.get()).longValue() == ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueNextMaskData()) {
				      accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0x2)));
		      }
		      break;
	    case 5: 
		      if (((Long)entryData.get()).longValue() != ((PartnerOSAccessArea)posAccessArea.get((int)accessAreaListCount - 1)).getValueNextMaskData()) {
				accessCheck.set(Byte.valueOf((byte) (((Byte)accessCheck.get()).byteValue() | 0x2)));
		      }
		      break;
	    }
		// The record gets the computed address, size and value, and its read flag is cleared.
		entryArray = (PartnerOSEntryInformation)OUTentryArray.get();
		entryArray.setEntryAccessAddress(((Long)accessAddress.get()).longValue());
		entryArray.setEntryAccessSize(((Long)accessSize.get()).longValue());
		entryArray.setEntryAddressData(((Long)entryData.get()).longValue());
		entryArray.setEntryReadData(false);
	    // The method returns true whether the update succeeds or throws; an exception is only
	    // printed.
	    try {
	        	((PartnerOSEntryList)getEntryAddressList().get(resourceNumber)).entryListModifyData(resourceNumber, countID, entryArray);
	        	OUTentryArray.set(entryArray);
            return true;
	    }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	    return true;
	}
}
