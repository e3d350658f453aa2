/*
 * Holds a queue information list along with a name, an access address and size, and a search flag.
 * It also provides index-based create, delete, modify and read operations. Those four operations
 * do not touch this instance's own fields. Each fetches the first entry of the data manager's
 * stack queue address list from the PartnerOSManager singleton, edits a copy of that entry's queue
 * information list, and writes the copy back through the setter. Position 0 of that list holds a
 * placeholder entry, so caller index n maps to list position n+1. Exceptions, such as an empty
 * address list, are logged and reported as false.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;
import java.util.List;

public class PartnerOSStackQueueList {
	
    /**
     * The constructor seeds this with one default entry at position 0. The operations below treat
     * that position as reserved and offset caller indexes by one.
     */
    private ArrayList<PartnerOSStackQueueInformation> queueInformationList;
    private String informationName;
    private long queueCountAccessAddress;
    private long queueCountAccessSize;
    private boolean queueSearchFlag;
    
    /**
     * initialize runs while the list field is still null, so its clear step is skipped. The list
     * is then created holding only the placeholder.
     */
    public PartnerOSStackQueueList(){
    	initialize();
    	queueInformationList = new ArrayList<PartnerOSStackQueueInformation>();
    	PartnerOSStackQueueInformation possqi = new PartnerOSStackQueueInformation();
    	queueInformationList.add(possqi);
    }
    
    /**
     * Returns a new ArrayList, so adding or removing on the result does not change this object's
     * list. The entries themselves are shared, so changing an entry's fields does show through.
     */
    public List<PartnerOSStackQueueInformation> getQueueInformationList(){
        return new ArrayList<PartnerOSStackQueueInformation>(queueInformationList);
    }
    /**
     * Stores its own copy, so later adds or removes on the passed list are not seen here.
     */
    public void setQueueInformationList(List<PartnerOSStackQueueInformation> queueInformationList){
        this.queueInformationList = new ArrayList<PartnerOSStackQueueInformation>(queueInformationList);
    }
    
    public String getInformationName(){
        return informationName;
    }
    public void setInformationName(String value){
        this.informationName = value;
    }
    
    public long getQueueCountAccessAddress(){
        return queueCountAccessAddress;
    }
    public void setQueueCountAccessAddress(long value){
        this.queueCountAccessAddress = value;
    }
    
    public long getQueueCountAccessSize(){
        return queueCountAccessSize;
    }
    public void setQueueCountAccessSize(long value){
        this.queueCountAccessSize = value;
    }
    
    public boolean getQueueSearchFlag(){
        return queueSearchFlag;
    }
    public void setQueueSearchFlag(boolean value){
        this.queueSearchFlag = value;
    }
    
	/**
	 * Leaves the list null, so callers must assign it afterwards, as the constructor does. Name
	 * becomes empty, address -1, size 0 and the search flag off.
	 */
	private void initialize(){
        if(null != this.queueInformationList){
        	if (!this.queueInformationList.isEmpty()) this.queueInformationList.clear();
        }
        this.queueInformationList = null;

        this.informationName = "";

        this.queueCountAccessAddress = -1;
        this.queueCountAccessSize = 0;
		this.queueSearchFlag = false;
	}
	
    /**
     * Appends queueData at the end of the shared list. targetIndex only gates the call, which
     * succeeds when the list size is at least targetIndex. For example, with only the placeholder
     * (size 1), targetIndex 0 or 1 adds the entry, while 2 returns false. A null queueData returns
     * false before any lookup.
     */
    public boolean queueListCreateData(long targetIndex, PartnerOSStackQueueInformation queueData){
    	boolean resultFlag = false;
    	if (null == queueData) return resultFlag;
    	PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		try {
			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().size() >= targetIndex){
				List<PartnerOSStackQueueInformation> stackInforList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();
				// stackInforList is a copy, so the add takes effect only once it is written back
				// below.
				stackInforList.add(queueData);
				posdm.getStackQueueAddressList().get(0).setQueueInformationList(stackInforList);
				resultFlag = true; 
			}
		} catch (Exception e) {
			com.velrator.rtos.partneros.Activator.logException(e);
			return false;
		}
    	return resultFlag;
    }
    
    /**
     * With allFlag set, removes every entry except the placeholder and ignores targetIndex.
     * Otherwise removes the entry at position targetIndex+1.
     */
    public boolean queueListDeleteData(long targetIndex, boolean allFlag){
    	boolean resultFlag = false;
    	int loopCount = 0;
    	int allCount = 0;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    	try {
    	    List<PartnerOSStackQueueInformation> stackQueueList; 
    		if(true == allFlag){
        		stackQueueList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();
    			allCount = stackQueueList.size(); 
    			// Counts down from the end and stops before position 0. A list of size 4 loses
    			// positions 3, 2 and 1 and keeps the placeholder.
    			for(loopCount = allCount;loopCount > 1; loopCount--){
        			stackQueueList.remove(loopCount-1); 
        		}
    			resultFlag = true;        	
    		}else{
    			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().isEmpty()) return resultFlag;
    			
    			// Rejects indexes past the last real entry. With size 3 (placeholder plus two),
    			// targetIndex 1 removes position 2, while targetIndex 2 gives 3 <= 3 and returns
    			// false.
    			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().size() <= targetIndex+1) return resultFlag;
    			stackQueueList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();
    			stackQueueList.remove((int) (targetIndex+1));
    			resultFlag = true;    			
    		}
    		// Writes the shortened copy back; without this step the removals would be lost.
    		posdm.getStackQueueAddressList().get(0).setQueueInformationList(stackQueueList);

		} catch (Exception e) {
			com.velrator.rtos.partneros.Activator.logException(e);
			return false;
		}
    	return resultFlag;
    }
    
    /**
     * Copies only the stack ID and target CB address from queueData into the entry at
     * targetIndex+1, leaving the stored entry's other fields as they were. A null queueData
     * returns false after the range checks pass.
     */
    public boolean queueListModifyData(long targetIndex, PartnerOSStackQueueInformation queueData){
    	boolean resultFlag = false;
    	PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		try {
			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().isEmpty()) return resultFlag;
			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().size() <= targetIndex+1) return resultFlag;
			
			List<PartnerOSStackQueueInformation> informationList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();

    		if(queueData != null){
    			// The copied list shares its entries with the stored list, so these setters change
    			// the stored entry directly. The write-back then stores a list holding the same
    			// entries.
    			informationList.get((int) (targetIndex+1)).setStackID(queueData.getStackID());
    			informationList.get((int) (targetIndex+1)).setTargetCBAddress(queueData.getTargetCBAddress());
				resultFlag = true;
	    		posdm.getStackQueueAddressList().get(0).setQueueInformationList(informationList);
    		}
		} catch (Exception e) {
			com.velrator.rtos.partneros.Activator.logException(e);
			return false;
		}		
    	return resultFlag;
    }
    
    /**
     * Fills the out parameter with a new entry carrying the stack ID and target CB address found
     * at targetIndex+1. The out value is set before any check, so on a false return the caller
     * still receives a default entry.
     */
    public boolean queueListGetData(long targetIndex, Out<PartnerOSStackQueueInformation> queueListData){
    	boolean resultFlag = false;
    	PartnerOSStackQueueInformation queueData = new PartnerOSStackQueueInformation();
    	queueListData.set(queueData);
    	PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    	try {
			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().isEmpty()) return resultFlag;
			if(posdm.getStackQueueAddressList().get(0).getQueueInformationList().size() <= targetIndex+1) return resultFlag;
			List<PartnerOSStackQueueInformation> informationList = posdm.getStackQueueAddressList().get(0).getQueueInformationList();

			// Guards the case where only the placeholder exists, which the check above lets
			// through for a negative index. For example, with size 1 and targetIndex -1, 1 <= 0 is
			// false, but this test fails and false is returned.
			if(informationList.size() > 1){
	    		queueData.setStackID(informationList.get((int) (targetIndex+1)).getStackID());
	    		queueData.setTargetCBAddress(informationList.get((int) (targetIndex+1)).getTargetCBAddress());
				resultFlag = true;
			}
    		queueListData.set(queueData);
		} catch (Exception e) {
			com.velrator.rtos.partneros.Activator.logException(e);
			return false;
		}		
    	return resultFlag;
    }
}
