package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
 * It provides more usage. (All process of PROFILE definition for PartnerOS)
 * It use the usage of  the processing "PROFILE" in definition file.
 * 
 */
public class PartnerOSProfileDefine {

	private PartnerOSSubProfileDefine partnerOSSubProfileDefine;

	private ArrayList<PartnerOSSubProfileDefine> subprofileBlockList;

	private String blockName;

	private long dataProfileAddress;
	
	private String symbolProfileAddress;
	
	private long dataProfileSize;
	
	private long dataProfileValue;

	private byte dataObjectIndex;
	
	private boolean enableProfileCategory;
	
	private byte profileDefineType;

	/*==============================================================================*/
	/* Method of operation [GET]
	/*==============================================================================*/
	/**
	 * @return the partnerOSSubProfileDefine
	 * 
	 */
	public PartnerOSSubProfileDefine getPartnerOSSubProfileDefine() {
		return partnerOSSubProfileDefine;
	}

	/**
	 * @param value
	 *            the value to set for partnerOSSubProfileDefine
	 * 
	 */
	public void setPartnerOSSubProfileDefine(
			PartnerOSSubProfileDefine value) {
		this.partnerOSSubProfileDefine = value;
	}

	/**
	 * @return the subprofileBlockList
	 * 
	 */
	public ArrayList<PartnerOSSubProfileDefine> getSUBPROFILEBlockList() {
		return subprofileBlockList;
	}

	/**
	 * @return the blockName
	 * 
	 */
	public String getBlockName() {
		return blockName;
	}

	/**
	 * @param value
	 *            the value to set for blockName
	 * 
	 */
	public void setBlockName(String value) {
		this.blockName = value;
	}

	/**
	 * @return the dataProfileAddress
	 * 
	 */
	public long getDataProfileAddress() {
		return dataProfileAddress;
	}

	/**
	 * @param value
	 *            the value to set for dataProfileAddress
	 * 
	 */
	public void setDataProfileAddress(long value) {
		this.dataProfileAddress = value;
	}
	
	/**
	 * @return the symbolProfileAddress
	 * 
	 */
	public String getSymbolProfileAddress() {
		return symbolProfileAddress;
	}

	/**
	 * @param value
	 *            the value to set for symbolProfileAddress
	 * 
	 */
	public void setSymbolProfileAddress(String value) {
		this.symbolProfileAddress = value;
	}

	
	/**
	 * @return the dataProfileSize
	 * 
	 */
	public long getDataProfileSize() {
		return dataProfileSize;
	}

	/**
	 * @param value
	 *            the value to set for dataProfileSize
	 * 
	 */
	public void setDataProfileSize(long value) {
		this.dataProfileSize = value;
	}
	

	/**
	 * @return the dataProfileValue
	 * 
	 */
	public long getDataProfileValue() {
		return dataProfileValue;
	}

	/**
	 * @param value
	 *            the value to set for dataProfileValue
	 * 
	 */
	public void setDataProfileValue(long value) {
		this.dataProfileValue = value;
	}


	
	/**
	 * @return the dataObjectIndex
	 * 
	 */
	public byte getDataObjectIndex() {
		return dataObjectIndex;

	}

	/**
	 * @param value
	 *            the value to set for dataObjectIndex
	 * 
	 */
	public void setDataObjectIndex(byte value) {
		this.dataObjectIndex = value;
	}
	
	
	/**
	 * @return the enableProfileCategory
	 * 
	 */
	public boolean getEnableProfileCategory() {
		return enableProfileCategory;

	}

	/**
	 * @param value
	 *            the value to set for EnableProfileCategory
	 * 
	 */
	public void setEnableProfileCategory(boolean value) {
		this.enableProfileCategory = value;
	}
		

	/**
	 * @return the profileDefineType
	 * 
	 */
	public byte getProfileDefineType() {
		return profileDefineType;

	}

	/**
	 * @param value
	 *            the value to set for profileDefineType
	 * 
	 */
	public void setProfileDefineType(byte value) {
		this.profileDefineType = value;
	}

	
	
	
	/*==============================================================================*/
	/* Method of operation [Constructor]
	/*==============================================================================*/
	public PartnerOSProfileDefine() {
		initialize();
	}

	/**
	 * Fieldプロパティの初期化
	 */
	private void initialize() {
		if (this.partnerOSSubProfileDefine != null) {
			this.partnerOSSubProfileDefine = null;
		}
		// array list
		if (this.subprofileBlockList != null
				&& this.subprofileBlockList.size() > 0) {
			this.subprofileBlockList.clear();
		}
		
		this.subprofileBlockList = null;

		this.blockName = "";
	
		// -1 marks an address, value, index or type that has not been set; 0 marks no size.
		this.dataProfileAddress = -1;
		this.symbolProfileAddress = "";
		this.dataProfileSize = 0;
		this.dataProfileValue = -1;
		this.dataObjectIndex = -1;
		this.enableProfileCategory = false;
		
		this.profileDefineType = -1;
	
		return;
	}

	

	/*==============================================================================*/
	/* Method of operation [Basic analysis processing]
	/*==============================================================================*/
	/**
	 * Analyze the PROFILE block data and get its values.
	 * 
	 * @param allData
	 * @return
	 * 
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {
		boolean resultFlag = false;
		int dataCount = 0;
		int loopCount = 0;
		PartnerOSDefineAllData itemData = null;
		Out<Long> tempAddress = new Out<Long>();
		// 0xFFFFFFFF is the int -1, so the cast gives -1L, not 4294967295. Only the size is used
		// from the GetAddressAndSize call; the address it returns is not read.
		tempAddress.set((long)0xFFFFFFFF);
		Out<String> tempSymbol = new Out<String>();
		tempSymbol.set("");
		

		PartnerOSDataManager posdm = PartnerOSManager.getInstance()
				.getPartnerOSDataManager();
		
		// Initialize the class of oneself.
		initialize();

		blockName = allData.getDefineNameData();
		
		Out<Long> OUTdataProfileAddress = new Out<Long>();
		Out<String> OUTsymbolProfileAddress = new Out<String>();

		// The values are read back from these Outs after the lookup, so they start at the reset
		// values.
		OUTdataProfileAddress.set(dataProfileAddress);
		OUTsymbolProfileAddress.set(symbolProfileAddress);
		
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,
				"DataAccessAddress",
				OUTdataProfileAddress,
				OUTsymbolProfileAddress);
				
		dataProfileAddress = OUTdataProfileAddress.get();
		symbolProfileAddress = OUTsymbolProfileAddress.get();		

		// On a failed lookup both are forced back to "not set", whatever the Outs hold.
		if (resultFlag != true)  {
			symbolProfileAddress="";	
			dataProfileAddress = -1;

		}
		
		// No numeric address: if a symbol was given, try to resolve it through the debug manager.
		// Type 0 marks a symbol that could not be resolved.
		if (dataProfileAddress == -1)  {
			if (symbolProfileAddress.length() > 0 ) {
				OUTdataProfileAddress.set(dataProfileAddress);

				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolProfileAddress, 
						                                                                 OUTdataProfileAddress);
				
				dataProfileAddress = OUTdataProfileAddress.get();
				if (resultFlag != true )  {
					profileDefineType = 0;	

				}
					
			} else {
				// Here resultFlag still holds the DataAccessAddress lookup: it succeeded but gave
				// neither an address nor a symbol.
				if (resultFlag == true )  {
					profileDefineType = 0;	
				}
			}
		} else {
			// did that the address isn't existed,
			if ((dataProfileAddress == 0) && (symbolProfileAddress.length() <= 0)) {
				dataProfileAddress = -1;
			}
		}
		
		
		Out<Long> OUTdataProfileSize = new Out<Long>();
		OUTdataProfileSize.set(dataProfileSize);

		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,
				"DataAccessSize",
				OUTdataProfileSize,
				tempSymbol);
		
		dataProfileSize = OUTdataProfileSize.get();
		
				
		if (resultFlag != true)  {
			tempSymbol.set("");
			dataProfileSize = 0;

		}
		
		// A size of 0 or -1 means no numeric size was given. A size symbol takes priority over the
		// address symbol; with neither, the size is 0.
		if ((dataProfileSize == -1) || (dataProfileSize == 0))  {
			if (tempSymbol.get().length() > 0 ) {
				OUTdataProfileSize.set(dataProfileSize);
				resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(tempSymbol.get(), 
						                                                                   tempAddress, 
						                                                                   OUTdataProfileSize);
				
				dataProfileSize = OUTdataProfileSize.get();

			} else if (symbolProfileAddress.length() > 0 ) {
				OUTdataProfileSize.set(dataProfileSize);
				resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(symbolProfileAddress, 
						                                                                   tempAddress, 
						                                                                   OUTdataProfileSize);
				
				dataProfileSize = OUTdataProfileSize.get();

				if (resultFlag != true)  {
					dataProfileSize=0;	

				}
			} else {
				dataProfileSize = 0;	
			}
					
		}
		

		
		// The category is enabled only when both address and size are known. Type 2 may be raised
		// to 3 by a sub-profile below.
		if ((dataProfileAddress != -1) && (dataProfileSize != 0)) 
		{
			enableProfileCategory = true;
			profileDefineType = 2;
		} else {
			// Other combinations keep the type set earlier.
			if ((dataProfileAddress == -1) && (symbolProfileAddress.length() > 0 ) )
			{
				enableProfileCategory = false;
				profileDefineType = 0;
			}
			
		}
	
		Out<Long> tempIndex = new Out<Long>();
		// Same -1L default as above.
		tempIndex.set((long)0xFFFFFFFF);

		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,
				"ObjectIndex",
				tempIndex);
		
		long tmpIndex = tempIndex.get();
		// Only the low 8 bits are kept: for example, 300 becomes 44, and the default -1L stays -1.
		dataObjectIndex = (byte) tmpIndex;

		// The ObjectIndex lookup result is ignored. Address, size and type are already filled in
		// even if the method returns false below. With an empty nest list the method returns true.
		resultFlag = true;

		
		// Is the data didn't exist in the properties.?
		// and was the list of the data didn't exist?
		if (allData.getPosdadNestList() == null) {
			// Did a data didn't exist?
			return (false);
		}

		// Does the data in the list of the last tier block exist? Hasn't it
		// existed?
		dataCount = allData.getPosdadNestList().size();
		if (dataCount < 0) {

			return (false);
	
		}
		
		// Set the list data of the new class.
		subprofileBlockList = new ArrayList<PartnerOSSubProfileDefine>();

		{
			// Set next hierarchy data of next tier block.
			for (; loopCount < dataCount; loopCount++) {
				// Get the data of the last tier block.
				ArrayList<PartnerOSDefineAllData> tempNestList = allData
						.getPosdadNestList();
				itemData = tempNestList.get(loopCount);

				if (itemData != null) {

				
					// A judgment of the keyword in the block.
					switch (itemData.getDefineKeyDataType()) {

						case 71:
							PartnerOSSubProfileDefine posSubProfileDefine = new PartnerOSSubProfileDefine();
							// The return value reflects only the last sub-profile parsed; other
							// key types leave it unchanged.
							resultFlag = posSubProfileDefine
									.analyzeData(itemData);
							if (resultFlag) {
								this.subprofileBlockList
										.add(posSubProfileDefine);

								setPartnerOSSubProfileDefine(posSubProfileDefine);

								// (byte) 255 equals -1, the reset value, so a still-unset type
								// becomes 1. Type 2 becomes 3, and type 0 stays 0.
								if (profileDefineType == 2) {
									profileDefineType = 3;

								} else if (profileDefineType == (byte) 255) {
									profileDefineType = 1;
								}
							}

							break;


					}// end of switch

				}// end of null

			}
		}

		return resultFlag;

	} // end of allData()

} // end of class
