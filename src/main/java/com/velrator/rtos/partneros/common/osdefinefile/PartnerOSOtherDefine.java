package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

/**
 * It provides more usage. (All process of OTHER definition for PartnerOS)
 * It use the usage of  the processing "OTHER" in definition file.
 *
 *
 */
public class PartnerOSOtherDefine {

	/**
	 * Holds the last ACCESSAREA child that parsed successfully; every successful one is also kept
	 * in accessareaBlockList.
	 */
	private PartnerOSAccessArea partnerOSAccessArea;
	private PartnerOSDisplayDefine partnerOSDisplayDefine;
	
	/**
	 * Both lists stay null until analyzeData gets past its nest-list checks, so callers of the
	 * list getters must handle null.
	 */
	private ArrayList<PartnerOSAccessArea> accessareaBlockList;
	private ArrayList<PartnerOSDisplayDefine> displayBlockList;

	private String blockName;
	



	/*==============================================================================*/
	/* Method of operation property  [GET]                                        */
	/*==============================================================================*/
	/**
	 * @return the partnerOSAccessArea
	 *
	 */
	public PartnerOSAccessArea getPartnerOSAccessArea() {
		return partnerOSAccessArea;
	}
	/**
	 * @param value the value to set for partnerOSAccessArea
	 *
	 */
	public void setPartnerOSAccessArea(PartnerOSAccessArea value) {
		this.partnerOSAccessArea = value;
	}


	/**
	 * @return the partnerOSDisplayDefine
	 *
	 */
	public PartnerOSDisplayDefine getPartnerOSDisplayDefine() {
		return partnerOSDisplayDefine;
	}
	/**
	 * @param value the value to set for partnerOSDisplayDefine
	 *
	 */
	public void setPartnerOSDisplayDefine(PartnerOSDisplayDefine value) {
		this.partnerOSDisplayDefine = value;
	}

	
	/**
	 * @return the accessareaBlockList
	 *
	 */
	public ArrayList<PartnerOSAccessArea> getACCESSAREABlockList() {
		// Returns the internal list itself, so a later analyzeData (via initialize) empties the
		// list a caller is still holding.
		return accessareaBlockList;
	}

	/**

	 * @return the displayBlockList
	 *
	 */
	public ArrayList<PartnerOSDisplayDefine> getDISPLAYBlockList() {
		return displayBlockList;
	}

	
	
	/**
	 * @return the blockName
	 *
	 */
	public String getBlockName() {
		return blockName;
	}
	/**
	 * @param value the value to set for blockName
	 *
	 */
	public void setBlockName(String value) {
		this.blockName = value;
	}
	
	
	


	/*==============================================================================*/
	/* Method of operation [Constructor]
	/*==============================================================================*/
	public PartnerOSOtherDefine() {
		initialize ();
	}
	
	
	/**
	 * Resets every field so analyzeData can be run again on the same object; the lists are dropped
	 * and rebuilt, not reused.
	 */
	private void initialize () {
		if (this.partnerOSAccessArea != null) {
			this.partnerOSAccessArea = null;
		}
		if (this.partnerOSDisplayDefine != null) {
			this.partnerOSDisplayDefine = null;
		}
		if( this.accessareaBlockList != null && this.accessareaBlockList.size() > 0) {
			this.accessareaBlockList.clear();
		}
		this.accessareaBlockList=null;
		
		if( this.displayBlockList != null && this.displayBlockList.size() > 0) {
			this.displayBlockList.clear();
		}
		this.displayBlockList=null;
		
		this.blockName = "";

		return;
	}
	



	/*==============================================================================*/
	/* Method of operation [Basic analysis processing]
	/*==============================================================================*/
	/**
	 * Analyze the OTHER block data and get its values.
	 *
	 * @param allData
	 * @return
	 *
	 */
	public boolean  analyzeData (PartnerOSDefineAllData allData) {
		boolean resultFlag = false;
		int dataCount = 0;	
		int loopCount = 0;
		PartnerOSDefineAllData itemData = null;
		

		// Initialize the class of itself.
		initialize();
		
		// Get the data name of the block.
		blockName           =    allData.getDefineNameData(); 
		// An "EntryAddress" block is handled as "Entry".
		if (blockName.equals("EntryAddress")) {
			// PartnerOSStackDefine tests for "Entry", so "EntryAddress" is mapped onto it here.
			setBlockName("Entry");
		}

		
		// Check the isn't property.
		if (allData.getPosdadNestList() == null) {
			// Did a data didn't exist?
			return (false);
		}

		
		
		// Get the number of the last tier block. (because It is the last data)
		dataCount = allData.getPosdadNestList().size();
		// An empty nest list returns false with both lists still null.
		if (dataCount <= 0) {
			// did list didn't exist?
			return (false);
		}


		// Check the last tier block.
		// Add the list data to the list data of the class.
				
		// Set the block lists.
		accessareaBlockList       =  new ArrayList<PartnerOSAccessArea>();  	
		displayBlockList          =  new ArrayList<PartnerOSDisplayDefine>();
		
		// Set the next hierarchy data of the last tier block.
		for ( ;loopCount < dataCount; loopCount++) {
				
				// Get the data of the last tier block.
				ArrayList<PartnerOSDefineAllData> tempNestList = allData.getPosdadNestList();
				// Null entries and key types other than the two below are skipped.
				itemData=tempNestList.get(loopCount);

				if (itemData != null) {
					
					// Did the BLOCK keyword exist?
					switch (itemData.getDefineKeyDataType()) {
					

					case 36:
					// Process the ACCESSAREA block.
						PartnerOSAccessArea posAccessArea =  new PartnerOSAccessArea();
						// resultFlag is overwritten by each ACCESSAREA or DISPLAY child, so the
						// return value reflects only the last one; with none of them it stays
						// false.
						resultFlag = posAccessArea.analyzeData(itemData);
						if (resultFlag) {
							this.accessareaBlockList.add(posAccessArea);
							// An ACCESSAREA child named "Name" renames this block to "Name",
							// overriding any "Entry" set above.
							if((null != posAccessArea.getBlockName()) && posAccessArea.getBlockName().equals("Name")){
								setBlockName("Name");
							}
							setPartnerOSAccessArea(posAccessArea);	
							
						}
						
						break;	
						
					case 39:
						// Process the DISPLAY block.
						PartnerOSDisplayDefine posDisplayDefine =  new PartnerOSDisplayDefine();
						resultFlag = posDisplayDefine.analyzeData(itemData);
						if (resultFlag) {
							this.displayBlockList.add(posDisplayDefine);
							
							setPartnerOSDisplayDefine(posDisplayDefine);	
							
						}
				
						break;	
						
						
					} // end of case

					
				} // end of null

		}

		
		
		return resultFlag;

	} // end of allData()


} // end of class
