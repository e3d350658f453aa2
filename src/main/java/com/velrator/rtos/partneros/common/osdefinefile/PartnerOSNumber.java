/*
 * Resolves a minimum and a maximum object count for one define block and records how each was
 * obtained. analyzeData first resets every field. For each bound it asks the data manager's
 * decided-define data for a value or symbol and a define type. When there is no literal value, it
 * turns the symbol into a number through the debug manager, or by reading 1, 2 or 4 bytes of
 * target memory through the current debugger. Revise offsets are then added, the range is checked
 * and capped, and most failures zero both bounds yet return true, so flagNumberStatus is what
 * reports success.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;

public class PartnerOSNumber {
	/**
	 * Name taken from the define data; the value "Dynamic" switches the data manager into dynamic
	 * resource counting for this analysis.
	 */
	private String blockName = null;
	/**
	 * Lower bound of the object count; -1 after reset, and a -1 still present after the define
	 * lookup means the count must be resolved from the symbol.
	 */
	private long valueMinNumber ;
	private long valueMaxNumber ;
	/**
	 * Symbol or section name returned with the MinNumber define, used when the count is looked up
	 * through the debugger rather than taken literally; the Max field below plays the same role
	 * for MaxNumber.
	 */
	private String symbolMinNumberAddress = null;
	private String symbolMaxNumberAddress = null;
	/**
	 * Target address the minimum count is read from; -1 until resolved, and -1 after the
	 * address-and-size lookup ends analysis early.
	 */
	private long valueMinNumberAddress ;
	private long valueMaxNumberAddress ;
	/**
	 * Byte width of the minimum count in memory, 0 until set from the access type or the debugger;
	 * only widths 1, 2 and 4 are decoded.
	 */
	private long valueMinNumberSize ;
	private long valueMaxNumberSize ;
	/**
	 * Offsets read from MinReviseValue and MaxReviseValue, added to the bounds once both are
	 * resolved.
	 */
	private int valueMinNumberRevise;
	private int valueMaxNumberRevise;
	/**
	 * Set true only when analyzeData passes every check; most failures still return true, so this
	 * flag, not the return value, tells whether the bounds hold data.
	 */
	private boolean flagNumberStatus;
	public String getBlockName() {
		return (this.blockName);
	}
	public void setBlockName( String s) {
		this.blockName = s;
	}
	public long getValueMinNumber() {
		return (this.valueMinNumber);
	}
	public void setValueMinNumber( long s) {
		this.valueMinNumber = s;
	}
	public long getValueMaxNumber() {
		return (this.valueMaxNumber);
	}
	public void setValueMaxNumber( long s) {
		this.valueMaxNumber = s;
	}
	public String getSymbolMinNumberAddress() {
		return (this.symbolMinNumberAddress);
	}
	public void setSymbolMinNumberAddress( String s) {
		this.symbolMinNumberAddress = s;
	}
	public String getSymbolMaxNumberAddress() {
		return (this.symbolMaxNumberAddress);
	}
	public void setSymbolMaxNumberAddress( String s) {
		this.symbolMaxNumberAddress = s;
	}
	public long getValueMinNumberAddress() {
		return (this.valueMinNumberAddress);
	}
	public void setValueMinNumberAddress( long s) {
		this.valueMinNumberAddress = s;
	}
	public long getValueMaxNumberAddress() {
		return (this.valueMaxNumberAddress);
	}
	public void setValueMaxNumberAddress( long s) {
		this.valueMaxNumberAddress = s;
	}
	public long getValueMinNumberSize() {
		return (this.valueMinNumberSize);
	}
	public void setValueMinNumberSize( long s) {
		this.valueMinNumberSize = s;
	}
	public long getValueMaxNumberSize() {
		return (this.valueMaxNumberSize);
	}
	public void setValueMaxNumberSize( long s) {
		this.valueMaxNumberSize = s;
	}
	public int getValueMinNumberRevise() {
		return (this.valueMinNumberRevise);
	}
	public void setValueMinNumberRevise( int s) {
		this.valueMinNumberRevise = s;
	}
	public int getValueMaxNumberRevise() {
		return (this.valueMaxNumberRevise);
	}
	public void setValueMaxNumberRevise( int s) {
		this.valueMaxNumberRevise = s;
	}
	public boolean getFlagNumberStatus() {
		return (this.flagNumberStatus);
	}
	public void setFlagNumberStatus( boolean s) {
		this.flagNumberStatus = s;
	}
	public PartnerOSNumber() {
		initialize();
	}
	/**
	 * Restores the sentinels analyzeData relies on: -1 for counts and addresses, 0 for sizes and
	 * revisions, empty names and a false status, so an object can be analyzed again without stale
	 * values.
	 */
	private void initialize() {
		this.blockName = "";
		this.valueMinNumber = -1;
		this.valueMaxNumber = -1;
		this.symbolMinNumberAddress = "";
		this.symbolMaxNumberAddress = "";
		this.valueMinNumberAddress = -1;
		this.valueMaxNumberAddress = -1;
		this.valueMinNumberSize = 0;
		this.valueMaxNumberSize = 0;
		this.valueMinNumberRevise = 0;
		this.valueMaxNumberRevise = 0;
		this.flagNumberStatus = false;
	}
	/**
	 * Fills both bounds from allData and returns false only when an address-and-size lookup fails;
	 * every other failure zeroes both bounds and returns true with flagNumberStatus left false.
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {
		boolean resultFlag = false;
		String stringWork = "";
		// The Out holders carry results back from the data manager and debug manager calls; the
		// values set into them here are only starting contents.
		Out<String> outStringWork = new Out<String>();
		outStringWork.set(stringWork);
		long dataTemprary = 0;
		Out<Long> outDataTemprary = new Out<Long>();
		outDataTemprary.set(dataTemprary);
		Byte[] memoryData = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		outMemoryData.set(memoryData);
		boolean lostFlag = false;
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outLostFlag.set(lostFlag);
		long tempSize = 0;
		Out<Long> outTempSize = new Out<Long>();
		outTempSize.set(tempSize);
		ILocation startLocation = null;
		ILocation endLocation = null;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		// The reset must come before any lookup, because the -1 checks below depend on fresh
		// sentinels rather than values from an earlier call.
		initialize();
		IDebugger debugger = posdm.getCurrentDebugger();
		this.blockName = allData.getDefineNameData();
		// This changes shared state: the data manager's dynamic-count mode follows this block's
		// name, and the same flag is read back at the end of this method.
		if ((this.blockName != null) && (this.blockName.equals("Dynamic"))) {
			posdm.setDynamicResourceCountType( true);
		} else {
			posdm.setDynamicResourceCountType( false);
		}
		Out<Long> outValueMinNumber = new Out<Long>();
		Out<String> outSymbolMinNumberAddress = new Out<String>();
		outValueMinNumber.set(this.valueMinNumber);
		outSymbolMinNumberAddress.set(this.symbolMinNumberAddress);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(
			allData,
			"MinNumber",
			outValueMinNumber,
			outSymbolMinNumberAddress);
		// The value and symbol are copied back before the result is checked; on failure both
		// bounds are then zeroed.
		this.valueMinNumber = outValueMinNumber.get();
		this.symbolMinNumberAddress = outSymbolMinNumberAddress.get();
		if ( resultFlag == false ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(
			allData,
			"MinDefineType",
			outStringWork);
		if ( resultFlag == false ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		// Only these four define types are accepted; any other string zeroes both bounds and ends
		// analysis.
		if ( outStringWork.get().equals("TYPE_VALUE") || outStringWork.get().equals("TYPE_DEFINE") || outStringWork.get().equals("TYPE_SECTION") || outStringWork.get().equals("TYPE_SYMBOL")) {
		} else {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		Out<Long> outValueMinNumberAddress = new Out<Long>();
		outValueMinNumberAddress.set(this.valueMinNumberAddress);
		Out<Long> outValueMinNumberSize = new Out<Long>();
		outValueMinNumberSize.set(this.valueMinNumberSize);
		Out<Long> outValueMaxNumberAddress = new Out<Long>();
		outValueMaxNumberAddress.set(this.valueMaxNumberAddress);
		Out<Long> outValueMaxNumberSize = new Out<Long>();
		outValueMaxNumberSize.set(this.valueMaxNumberSize);
		// A literal TYPE_VALUE, or a lookup that already produced a value other than -1, needs no
		// further resolution, so control moves on to the maximum bound.
		if ( outStringWork.get().equals("TYPE_VALUE") || (this.valueMinNumber != -1) ) {
		} else {
			// For TYPE_DEFINE the symbol resolves straight to the count itself, so no memory read
			// follows on this path.
			if ( outStringWork.get().equals("TYPE_DEFINE") ) {
				outValueMinNumber.set(this.valueMinNumber);
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
					symbolMinNumberAddress,
					outValueMinNumber);
				this.valueMinNumber = outValueMinNumber.get();
				if ( resultFlag == false ) {
					this.valueMinNumber = 0;
					this.valueMaxNumber = 0;
					return (true);
				}
			} else {
				if ( outStringWork.get().equals("TYPE_SECTION") ) {
					outValueMinNumberAddress.set(this.valueMinNumberAddress);
					outValueMinNumberSize.set(this.valueMinNumberSize);
					// For a section, the debug manager supplies both the start address and the
					// size; the fourth result is not used afterwards.
					resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(
						symbolMinNumberAddress,
						outValueMinNumberAddress,
						outValueMinNumberSize,
						outDataTemprary);
					this.valueMinNumberAddress = outValueMinNumberAddress.get();
					this.valueMinNumberSize = outValueMinNumberSize.get();
					if ( resultFlag == false ) {
						this.valueMinNumber = 0;
						this.valueMaxNumber = 0;
						return (true);
					}
				} else {
					if ( outStringWork.get().equals("TYPE_SYMBOL") ) {
						outValueMinNumberAddress.set(this.valueMinNumberAddress);
						resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
							symbolMinNumberAddress,
							outValueMinNumberAddress);
						this.valueMinNumberAddress = outValueMinNumberAddress.get();
						if ( resultFlag == false ) {
							this.valueMinNumber = 0;
							this.valueMaxNumber = 0;
							return (true);
						}
					}
				}
				// An explicit access type sets the size: BYTE is 1, WORD is 2, DWORD and LONG are
				// 4, and anything else is 0. From here on outStringWork holds the access type, not
				// the define type.
				resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(
					allData,
					"MinAccessType",
					outStringWork);
				if ( resultFlag == true ) {
					if ( outStringWork.get().equals("TYPE_BYTE") ) {
						this.valueMinNumberSize = 1;
					} else {
						if ( outStringWork.get().equals("TYPE_WORD") ) {
							this.valueMinNumberSize = 2;
						} else {
							if ( outStringWork.get().equals("TYPE_DWORD") ) {
								this.valueMinNumberSize = 4;
							} else {
								if ( outStringWork.get().equals("TYPE_LONG") ) {
									this.valueMinNumberSize = 4;
								} else {
									this.valueMinNumberSize = 0;
								}
							}
						}
					}
				} else {
					// Without an access type, the debugger is asked for the symbol's address and
					// size; a returned size of 0 leaves the earlier size in place.
					tempSize = 0;
					outTempSize.set(tempSize);
					outValueMinNumberAddress.set(this.valueMinNumberAddress);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(
						symbolMinNumberAddress,
						outValueMinNumberAddress,
						outTempSize);
					this.valueMinNumberAddress = outValueMinNumberAddress.get();
					if ( resultFlag == false ) {
						// One of two paths that return false; the bounds keep their -1 sentinels
						// and the status stays false.
						return (resultFlag);
					}
					// An address of -1 ends analysis with true, but without zeroing the bounds.
					if ( this.valueMinNumberAddress == -1 ) {
						return (resultFlag);
					}
					if ( outTempSize.get() != 0 ) {
						this.valueMinNumberSize = outTempSize.get();
					}
				}
				// The read range runs from the address through address+size-1; for example,
				// address 0x2000 with size 4 spans 0x2000 to 0x2003.
				startLocation = debugger.getSymbolManager().createLocationByAddress(this.valueMinNumberAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress((this.valueMinNumberAddress + this.valueMinNumberSize) - 1);
				if ( (startLocation == null) || (endLocation == null) ) {
					this.valueMinNumber = 0;
					this.valueMaxNumber = 0;
					return (true);
				}
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(
					startLocation,
					endLocation,
					outMemoryData,
					outLostFlag);
				// A failed read, or data flagged as lost, zeroes both bounds.
				if ( (resultFlag == false) || (outLostFlag.get() == true) ) {
					this.valueMinNumber = 0;
					this.valueMaxNumber = 0;
					return (true);
				}
				// Java bytes are signed, so a stored 0xFF arrives as -1, and masking with 255
				// turns it into 255. The 16-bit conversion is masked with 65535 in the same way,
				// while the 32-bit value is used as returned. Any other size leaves the count at
				// -1.
				if ( this.valueMinNumberSize == 1 ) {
					this.valueMinNumber = outMemoryData.get()[0];
					this.valueMinNumber &= 255;
				} else {
					if ( this.valueMinNumberSize == 2 ) {
						this.valueMinNumber = PartnerOSTools.bitConverter_Java(
							outMemoryData,
							0,
							PartnerOSTools.BCTypeEnum.TO16);
						this.valueMinNumber &= 65535;
					} else {
						if ( this.valueMinNumberSize == 4 ) {
							this.valueMinNumber = PartnerOSTools.bitConverter_Java(
								outMemoryData,
								0,
								PartnerOSTools.BCTypeEnum.TO32);
						}
					}
				}
			}
		}
		// The maximum bound repeats the lookup, type check, resolution and decoding done for the
		// minimum, using the Max keys and fields; any failure here also zeroes the minimum that
		// was already resolved.
		Out<String> outSymbolMaxNumberAddress = new Out<String>();
		Out<Long> outValueMaxNumber = new Out<Long>();
		outSymbolMaxNumberAddress.set(this.symbolMaxNumberAddress);
		outValueMaxNumber.set(this.valueMaxNumber);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(
			allData,
			"MaxNumber",
			outValueMaxNumber,
			outSymbolMaxNumberAddress);
		this.valueMaxNumber = outValueMaxNumber.get();
		this.symbolMaxNumberAddress = outSymbolMaxNumberAddress.get();
		if ( resultFlag == false ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(
			allData,
			"MaxDefineType",
			outStringWork);
		if ( resultFlag == false ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		if ( outStringWork.get().equals("TYPE_VALUE") || outStringWork.get().equals("TYPE_DEFINE") || outStringWork.get().equals("TYPE_SECTION") || outStringWork.get().equals("TYPE_SYMBOL")) {
		} else {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		// Same skip rule as the minimum: a literal value, or any result other than -1, is kept as
		// it is.
		if ( outStringWork.get().equals("TYPE_VALUE") || (this.valueMaxNumber != -1) ) {
		} else {
			if ( outStringWork.get().equals("TYPE_DEFINE") ) {
				outValueMaxNumber.set(this.valueMaxNumber);
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
					symbolMaxNumberAddress,
					outValueMaxNumber);
				this.valueMaxNumber = outValueMaxNumber.get();
				if ( resultFlag == false ) {
					this.valueMaxNumber = 0;
					this.valueMinNumber = 0;
					return (true);
				}
			} else {
				if ( outStringWork.get().equals("TYPE_SECTION") ) {
					outValueMaxNumberAddress.set(this.valueMaxNumberAddress);
					outValueMaxNumberSize.set(this.valueMaxNumberSize);
					resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(
						symbolMaxNumberAddress,
						outValueMaxNumberAddress,
						outValueMaxNumberSize,
						outDataTemprary);
					this.valueMaxNumberAddress = outValueMaxNumberAddress.get();
					this.valueMaxNumberSize = outValueMaxNumberSize.get();
					if ( resultFlag == false ) {
						this.valueMaxNumber = 0;
						this.valueMinNumber = 0;
						return (true);
					}
				} else {
					if ( outStringWork.get().equals("TYPE_SYMBOL") ) {
						outValueMaxNumberAddress.set(this.valueMaxNumberAddress);
						resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
							symbolMaxNumberAddress,
							outValueMaxNumberAddress);
						this.valueMaxNumberAddress = outValueMaxNumberAddress.get();
						if ( resultFlag == false ) {
							this.valueMaxNumber = 0;
							this.valueMinNumber = 0;
							return (true);
						}
					}
				}
				// outStringWork is overwritten again, now with the maximum's access type; the same
				// size table applies.
				resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(
					allData,
					"MaxAccessType",
					outStringWork);
				if ( resultFlag == true ) {
					if ( outStringWork.get().equals("TYPE_BYTE") ) {
						this.valueMaxNumberSize = 1;
					} else {
						if ( outStringWork.get().equals("TYPE_WORD") ) {
							this.valueMaxNumberSize = 2;
						} else {
							if ( outStringWork.get().equals("TYPE_DWORD") ) {
								this.valueMaxNumberSize = 4;
							} else {
								if ( outStringWork.get().equals("TYPE_LONG") ) {
									this.valueMaxNumberSize = 4;
								} else {
									this.valueMaxNumberSize = 0;
								}
							}
						}
					}
				} else {
					tempSize = 0;
					outTempSize.set(tempSize);
					outValueMaxNumberAddress.set(this.valueMaxNumberAddress);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(
						symbolMaxNumberAddress,
						outValueMaxNumberAddress,
						outTempSize);
					this.valueMaxNumberAddress = outValueMaxNumberAddress.get();
					if ( resultFlag == false ) {
						// The second path that returns false, leaving the maximum at -1 and the
						// status false while the minimum keeps its resolved value.
						return (resultFlag);
					}
					if ( this.valueMaxNumberAddress == -1 ) {
						return (resultFlag);
					}
					if ( outTempSize.get() != 0 ) {
						this.valueMaxNumberSize = outTempSize.get();
					}
				}
				startLocation = debugger.getSymbolManager().createLocationByAddress(this.valueMaxNumberAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress((this.valueMaxNumberAddress + this.valueMaxNumberSize) - 1);
				if ( (startLocation == null) || (endLocation == null) ) {
					this.valueMinNumber = 0;
					this.valueMaxNumber = 0;
					return (true);
				}
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(
					startLocation,
					endLocation,
					outMemoryData,
					outLostFlag);
				if ( (resultFlag == false) || (outLostFlag.get() == true) ) {
					this.valueMinNumber = 0;
					this.valueMaxNumber = 0;
					return (true);
				}
				// Decoded exactly as the minimum: 1 byte is masked to 0..255, 2 bytes are masked
				// to 0..65535, and 4 bytes are used as converted.
				if ( this.valueMaxNumberSize == 1 ) {
					this.valueMaxNumber = outMemoryData.get()[0];
					this.valueMaxNumber &= 255;
				} else {
					if ( this.valueMaxNumberSize == 2 ) {
						this.valueMaxNumber = PartnerOSTools.bitConverter_Java(
							outMemoryData,
							0,
							PartnerOSTools.BCTypeEnum.TO16);
						this.valueMaxNumber &= 65535;
					} else {
						if ( this.valueMaxNumberSize == 4 ) {
							this.valueMaxNumber = PartnerOSTools.bitConverter_Java(
								outMemoryData,
								0,
								PartnerOSTools.BCTypeEnum.TO32);
						}
					}
				}
			}
		}
		// A missing revise value leaves the bound unchanged, while a found one is added; for
		// example, a minimum read as 3 with MinReviseValue -1 becomes 2.
		Out<Integer> outValueMinNumberRevise = new Out<Integer>();
		outValueMinNumberRevise.set(this.valueMinNumberRevise);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(
			allData,
			"MinReviseValue",
			outValueMinNumberRevise);
		this.valueMinNumberRevise = outValueMinNumberRevise.get();
		if ( resultFlag == false ) {
			this.valueMinNumber += 0;
		} else {
			this.valueMinNumber += (long)this.valueMinNumberRevise;
		}
		Out<Integer> outValueMaxNumberRevise = new Out<Integer>();
		outValueMaxNumberRevise.set(this.valueMaxNumberRevise);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(
			allData,
			"MaxReviseValue",
			outValueMaxNumberRevise);
		this.valueMaxNumberRevise = outValueMaxNumberRevise.get();
		if ( resultFlag == false ) {
			this.valueMaxNumber += 0;
		} else {
			this.valueMaxNumber += (long)this.valueMaxNumberRevise;
		}
		// Rejects a negative or inverted range after revision; for example, a minimum of 8 and a
		// maximum of 5 both become 0, and the status stays false.
		if ( (this.valueMaxNumber < 0) || (this.valueMaxNumber < this.valueMinNumber) ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
			return (true);
		}
		// Only the maximum is capped at the object upper limit; the minimum is not capped.
		if ( this.valueMaxNumber > PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT ) {
			this.valueMaxNumber = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
		}
		this.flagNumberStatus = true;
		// In dynamic mode the bounds are zeroed after the status is set, so the block still counts
		// as analyzed but with a 0..0 range.
		if ( posdm.getDynamicResourceCountType() == true ) {
			this.valueMinNumber = 0;
			this.valueMaxNumber = 0;
		}
		return (true);
	}
}
