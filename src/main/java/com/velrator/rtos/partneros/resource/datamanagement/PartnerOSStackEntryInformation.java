package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.Arrays;

/**
 * <pre>
 * Class for storing Entry Function information
 * Implemented so that the data can be copied using PartnerOSStackEntryList class.
 * </pre>
 */
public class PartnerOSStackEntryInformation {
	/** Saved Stack ID */
	private long stackID;
	/** address information accessed by Entry Function */
	private long entryAccessAddress;
	/** size information accessed by Entry Function */
	private long entryAccessSize;
	/** Data entered using Entry Function */
	private long entryAddressData;
	/** Entry Function execution result is set when true */
	private boolean entryReadData;
	/** address information accessed by Name Function */
	private long nameAccessAddress;
	/** size information accessed by Name Function */
	private long nameAccessSize;
	/** Data entered using Name Function */
	private char[] nameData;
	/** Name Function execution result is set when true */
	private boolean nameReadData;
	/** Character string set at the time of executing an entry function */
	private String entrySymbolStringData;
	/** Character string set at the time of executing a name function */
	private String nameStringData;
	/** Character string used at the time of merging sets */
	private String sortStringData;

	/**
	 * Default Constructor
	 */
	public PartnerOSStackEntryInformation() {
		initialize();
	}

	/**
	 * Access Function: ID of Stack
	 *
	 * @return ID of Stack
	 */
	public long getStackID() {
		return this.stackID;
	}

	/**
	 * Access Function: stackID
	 *
	 * @param value ID of Stack
	 */
	public void setStackID(long value) {
		this.stackID = value;
	}

	/**
	 * Access Function: entryAccessAddress
	 *
	 * @return Information Address Accessed by Entry Function
	 */
	public long getEntryAccessAddress() {
		return this.entryAccessAddress;
	}

	/**
	 * Access Function: entryAccessAddress
	 *
	 */
	public void setEntryAccessAddress(long value) {
		this.entryAccessAddress = value;
	}

	/**
	 * Access Function: entryAccessSize
	 *
	 * @return Size Accessed by Entry Function
	 */
	public long getEntryAccessSize() {
		return this.entryAccessSize;
	}

	/**
	 * Access Function: entryAccessSize
	 *
	 * @param value BYTE Value
	 */
	public void setEntryAccessSize(long value) {
		this.entryAccessSize = value;
	}

	/**
	 * Access Function: entryAddressData
	 *
	 * @return Address of Entry Function is returned.
	 */
	public long getEntryAddressData() {
		return this.entryAddressData;
	}

	/**
	 * Access Function: entryAddressData
	 *
	 * @param value BYTE Value
	 */
	public void setEntryAddressData(long value) {
		this.entryAddressData = value;
	}

	/**
	 * Access Function: entryReadData
	 *
	 * @return True:Function is supported/False:Function is not supported
	 */
	public boolean getEntryReadData() {
		return this.entryReadData;
	}

	/**
	 * Access Function: entryReadData
	 *
	 * @param value True:Function is supported/False:Function is not supported
	 */
	public void setEntryReadData(boolean value) {
		this.entryReadData = value;
	}

	/**
	 * Access Function: nameAccessAddress
	 *
	 * @return Address Accessed by Name Function
	 */
	public long getNameAccessAddress() {
		return this.nameAccessAddress;
	}

	/**
	 * Access Function: nameAccessAddress
	 *
	 * @param value BYTE Value
	 */
	public void setNameAccessAddress(long value) {
		this.nameAccessAddress = value;
	}

	/**
	 * Access Function: nameAccessSize
	 *
	 * @return Size Accessed by Name Function
	 */
	public long getNameAccessSize() {
		return this.nameAccessSize;
	}

	/**
	 * Access Function: nameAccessSize
	 *
	 * @param value BYTE Value
	 */
	public void setNameAccessSize(long value) {
		this.nameAccessSize = value;
	}

	/**
	 * Access Function: nameData
	 *
	 * @return Name of Stack
	 */
	public char[] getNameData() {
		// Returns a copy, so callers cannot change the stored name buffer.
		return Arrays.copyOf(nameData, nameData.length);
	}

	/**
	 * Access Function: nameData
	 *
	 * @param value BYTE Value
	 */
	public void setNameData(char[] value) {
		// Stores a copy of value. A null value throws NullPointerException at value.length.
		nameData = Arrays.copyOf(value, value.length);
	}

	/**
	 * Access Function: nameReadData
	 *
	 * @return True:Function is supported/False:Function is not supported
	 */
	public boolean getNameReadData() {
		return this.nameReadData;
	}

	/**
	 * Access Function: nameReadData
	 *
	 * @param value True:Function is supported/False:Function is not supported
	 */
	public void setNameReadData(boolean value) {
		this.nameReadData = value;
	}

	/**
	 * Access Function: entryStringData
	 *
	 * @return Character string of Entry Table
	 */
	public String getEntrySymbolStringData() {
		return entrySymbolStringData;
	}

	/**
	 * Access Function: entryStringData
	 *
	 * @param value Character string of Entry Table
	 */
	public void setEntrySymbolString(String value) {
		entrySymbolStringData = value;
	}

	/**
	 * Access Function: nameStringData
	 *
	 * @return Character string of Name Function
	 */
	public String getNameSymbolStringData() {
		return nameStringData;
	}

	/**
	 * Access Function: nameStringData
	 *
	 * @param value Character string of Name Function
	 */
	public void setNameSymbolString(String value) {
		nameStringData = value;
	}

	/**
	 * Access Function: Character string used at the time of merging sets
	 *
	 * @return Character string used at the time of merging sets
	 */
	public String getSortStringData() {
		return sortStringData;
	}

	/**
	 * Access Function: Character string used at the time of merging sets
	 *
	 * @param value Character string used at the time of merging sets
	 */
	public void setSortStringData(String value) {
		sortStringData = value;
	}

	/**
	 * Initialize Entry Function Information
	 */
	private void initialize() {
		// Addresses, entry data and the stack ID start at -1 and sizes at 0. Both read flags start
		// true, the name buffer holds 32 zero chars and the strings are empty. These defaults are
		// also what PartnerOSStackEntryList.entryListGetData hands back when no entry is found.
		this.stackID							= -1;
		this.entryAccessAddress 				= -1;
		this.entryAccessSize					= 0;
		this.entryAddressData					= -1;
		this.entryReadData						= true;
		this.nameAccessAddress					= -1;
		this.nameAccessSize						= 0;
		char[] arrayNameData					= new char[32];
		this.nameData							= arrayNameData;
		this.nameReadData						= true;
		this.entrySymbolStringData				= "";
		this.nameStringData						= "";
		this.sortStringData						= "";
	}

	/**
	 * Data Clear (the Stack ID is kept)
	 */
	public void clearAllData() {
		// Sets the same values as initialize() except stackID, which is kept so the entry stays
		// tied to its stack. A fresh 32-char buffer replaces the old name, and sortStringData is
		// reset too.
		this.entryAccessAddress 				= -1;
		this.entryAccessSize					= 0;
		this.entryAddressData					= -1;
		this.entryReadData						= true;
		this.nameAccessAddress					= -1;
		this.nameAccessSize						= 0;
		char[] arrayNameData					= new char[32];
		this.nameData							= arrayNameData;
		this.nameReadData						= true;
		this.entrySymbolStringData				= "";
		this.nameStringData						= "";
		this.sortStringData						= "";
	}
}
