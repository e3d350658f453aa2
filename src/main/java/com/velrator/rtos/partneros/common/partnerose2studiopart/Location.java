package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A location in the debugged program. The symbol is "" and the numbers are 0 until set; the
 * location type is null until setLocationType is called.
 */
public class Location implements ILocation {

	private LocationType locationType;

	private long address;

	private String symbol = "";

	private long offset;

	private long lineNumber;

	public Location() {
	}

	@Override
	public LocationType getLocationType() {
		return locationType;
	}

	public void setLocationType(LocationType value) {
		locationType = value;
	}

	@Override
	public long getAddress() {
		return address;
	}

	@Override
	public void setAddress(long value) {
		address = value;
	}

	@Override
	public String getSymbol() {
		return symbol;
	}

	@Override
	public void setSymbol(String value) {
		symbol = value;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public void setOffset(long value) {
		offset = value;
	}

	@Override
	public long getLineNumber() {
		return lineNumber;
	}

	@Override
	public void setLineNumber(long value) {
		lineNumber = value;
	}
}
