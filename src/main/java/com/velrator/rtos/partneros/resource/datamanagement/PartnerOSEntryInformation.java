package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * Manage the Entry Information.
 *
 */
public class PartnerOSEntryInformation {
	/**
	 *
	 * Resource ID of the target queue.
	 *
	 */
	private long			resourceID;

	/**
	 *
	 * EntryAccessAddress of the target entry.
	 *
	 */
	private long			entryAccessAddress;

	/**
	 *
	 * EntryAccessSize of the target Entry.
	 *
	 */
	private long			entryAccessSize;

	/**
	 *
	 * EntryAddress of the target entry.
	 *
	 */
	private long			entryAddressData;

	/**
	 *
	 * EntryReadData of the target Entry.
	 *
	 */
	private boolean			entryReadData;

	/**
	 *
	 * NameAccessAddress of the target entry.
	 *
	 */
	private long			nameAccessAddress;

	/**
	 *
	 * NameAccessSize of the target Entry.
	 *
	 */
	private long			nameAccessSize;

	/**
	 *
	 * NameData of the target entry.
	 *
	 */
	private char[]			nameData;

	/**
	 *
	 * NameReadData of the target Entry.
	 *
	 */
	private boolean			nameReadData;

	/**
	 * Entry symbol of the target entry.
	 */
	private String			entrySymbolStringData;

	/**
	 *  Name symbol of the target entry.
	 */
	private String			nameStringData;

	/**
	 * Get resource ID.
	 *
	 * @return the resource ID.
	 */
	public long getResourceID() {
		return resourceID;
	}

	public void setResourceID(long value) {
		resourceID = value;
	}

	/**
	 * Get entry access address.
	 *
	 * @return the entry access address.
	 */
	public long getEntryAccessAddress() {
		return entryAccessAddress;
	}

	public void setEntryAccessAddress(long value) {
		entryAccessAddress = value;
	}

	/**
	 * Get the access size of the entry.
	 *
	 * @return the entry access size.
	 */
	public long getEntryAccessSize() {
		return entryAccessSize;
	}

	public void setEntryAccessSize(long value) {
		entryAccessSize = value;
	}

	/**
	 * Get the address of the entry.
	 *
	 * @return the entry address.
	 */
	public long getEntryAddressData() {
		return entryAddressData;
	}

	public void setEntryAddressData(long value) {
		entryAddressData = value;
	}

	/**
	 * Is the read data of an entry.
	 *
	 * @return the read data.
	 */
	public boolean getEntryReadData() {
		return entryReadData;
	}

	public void setEntryReadData(boolean value) {
		entryReadData = value;
	}

	/**
	 * Get access address of the name.
	 *
	 * @return the name access address.
	 */
	public long getNameAccessAddress() {
		return nameAccessAddress;
	}

	public void setNameAccessAddress(long value) {
		nameAccessAddress = value;
	}

	/**
	 * Get access size of the name.
	 *
	 * @return the name access size.
	 */
	public long getNameAccessSize() {
		return nameAccessSize;
	}

	public void setNameAccessSize(long value) {
		nameAccessSize = value;
	}

	/**
	 * Get the data of the name.
	 *
	 * @return the name data.
	 */
	public char[] getNameData() {
		// Returns the internal array itself, so changes made by the caller show in this object.
		return nameData;
	}

	/**
	 * Keeps the given array reference, not a copy.
	 */
	public void setNameData(char[] value) {
		nameData = value;
	}

	/**
	 * Is the read data of the name.
	 *
	 * @return the name read data.
	 */
	public boolean getNameReadData() {
		return nameReadData;
	}

	public void setNameReadData(boolean value) {
		nameReadData = value;
	}

	/**
	 * Get the entry symbol.
	 *
	 * @return the entry symbol.
	 */
	public String getEntrySymbolStringData() {
		return entrySymbolStringData;
	}

	public void setEntrySymbolString(String value) {
		entrySymbolStringData = value;
	}

	/**
	 * Get the name symbol.
	 *
	 * @return the name symbol.
	 */
	public String getNameSymbolStringData() {
		return nameStringData;
	}

	public void setNameSymbolString(String value) {
		nameStringData = value;
	}

	/**
	 * Instantiates a new PartnerOSEntryInformation.
	 */
	public PartnerOSEntryInformation() {
		// All fields get their defaults through initialize(), so no field starts null.
		this.initialize();
	}

	/**
	 * Initialize the entry information.
	 */
	private void initialize() {
		// The ID and addresses start at -1 and the sizes at 0 until the setters fill them in.
		resourceID				= -1;
		entryAccessAddress		= -1;
		entryAccessSize			= 0;
		entryAddressData		= -1;
		// Both read flags start true.
		entryReadData			= true;
		nameAccessAddress		= -1;
		nameAccessSize			= 0;
		char[] arrayNameData	= new char[32];
		nameData				= arrayNameData;
		nameReadData			= true;

		// The symbol strings start empty rather than null, so their getters never return null
		// before a setter is called.
		entrySymbolStringData	= "";
		nameStringData			= "";
	}
}
