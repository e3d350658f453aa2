/*
 * Resolves one entry of the comma-separated "ProgramAddress" value into a program section's
 * address and size. The caller's start index marks where the entry begins; analyzeData cuts the
 * text up to the next comma, trims spaces and passes it to the manager's section lookup. Results
 * come back through out-parameters: endIndex is the comma position, validFlag is set when the
 * lookup succeeds, and lastFlag is set when no comma follows or the value is missing.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * It provides more usage. (All processed parameters for PartnerOS)
 */
public class PartnerOSProgramSection {

	private String blockName;

	private long programSectionAddress;

	private long programSectionSize;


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

	/**
	 * @return the programSectionAddress
	 *
	 */
	public long ProgramSectionAddress() {
		return programSectionAddress;

	}

	/**
	 * @param value the value to set for programSectionAddress
	 *
	 */
	public void setProgramSectionAddress(long value) {
		this.programSectionAddress = value;

	}
	
	/**
	 * @return the programSectionSize
	 *
	 */
	public long programSectionSize() {
		return programSectionSize;

	}

	/**
	 * @param value the value to set for programSectionSize
	 *
	 */
	public void setProgramSectionSize(long value) {
		this.programSectionSize = value;

	}

	/*==============================================================================*/
	/* Method of operation [Constructor]
	/*==============================================================================*/
	public PartnerOSProgramSection() {
		initialize ();
	}
	
	
	private void initialize () {
	
		this.blockName = "";
	
		// -1 marks an unresolved address. analyzeData does not call initialize, so a failed lookup
		// leaves whatever address and size a previous call stored.
		this.programSectionAddress  = -1;

		this.programSectionSize     = 0;

		
		return;
	}




	/**
	 * Resolve the section named in the ProgramAddress list from startIndex
	 * up to the next comma.
	 *
	 * @param allData
	 * @param startIndex
	 * @param endIndex
	 * @param validFlag
	 * @param lastFlag
	 * @return
	 *
	 */
	public boolean  analyzeData (PartnerOSDefineAllData allData,
										  int startIndex,
										  Out<Integer> endIndex,
										  Out<Boolean> validFlag,
										  Out<Boolean> lastFlag) {
		boolean resultFlag = false;
		Out<String>   stringWork       = new Out<String>();
		stringWork.set(""); 

		String stringTemp = "";
		Out<Long> addressData    = new Out<Long>();
		Out<Long> sizeData       = new Out<Long>();
		Out<Long> attributeData  = new Out<Long>();

		// Default inputs for the section lookup; only the address and size it returns are stored,
		// and the attribute is discarded.
		addressData.set((long)0xFFFFFFFF);
		sizeData.set(0L);
		attributeData.set(0L);

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();


		blockName = allData.getDefineNameData();
		// Reset before parsing. It is then replaced by the comma index, or by -1 when no comma
		// follows startIndex.
		endIndex.set(0);

		validFlag.set(false);
		lastFlag.set(false);



		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,
															                    "ProgramAddress",
															                    stringWork); 
		if (resultFlag == true) {

			// Example: for "text, data" and startIndex 0, the comma is at 4. A later call with
			// startIndex 5 finds no comma and takes the rest of the string.
			endIndex.set(stringWork.get().indexOf(",", startIndex));

			if (endIndex.get() != -1) {

				// The length is endIndex - startIndex, so the comma itself is excluded; in the
				// example this gives "text".
				stringTemp = PartnerOSTools.subString_Java(stringWork.get(), startIndex, endIndex.get() - startIndex);

				stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

				resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(stringTemp, 
							                                                              addressData,
							                                                              sizeData, 
							                                                              attributeData);
  
				if (resultFlag == true) {

					programSectionAddress = addressData.get();

					programSectionSize    = sizeData.get();


					validFlag.set(true);

				}
			} else {

				stringTemp = PartnerOSTools.subString_Java(stringWork.get(), startIndex);

				stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

				resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(stringTemp, 
						                                                                  addressData, 
						                                                                  sizeData, 
						                                                                  attributeData);
				

				if (resultFlag == true) {

					programSectionAddress = addressData.get();

					programSectionSize    = sizeData.get();


					validFlag.set(true);

				}

				// No comma remains, so this is the final entry, whether or not its lookup
				// succeeded.
				lastFlag.set(true);

			}
		} else {

			// Without a ProgramAddress value there is nothing to parse; validFlag stays false.
			lastFlag.set(true);

		}




		// The return value is always true; callers learn the outcome only from validFlag and
		// lastFlag.
		return true;

	} // end of allData()


} // end of class
