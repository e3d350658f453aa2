package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A location in the debugged program, given by an address, a symbol and offset, an expression or
 * a file line, as its location type tells.
 */
public interface ILocation {

	/**
	 * How a location is given.
	 */
	enum LocationType {
		Address,
		SymbolOffset,
		Expression,
		FileLineNumber,
	}

	LocationType getLocationType();

	long getAddress();

	void setAddress(long address);

	String getSymbol();

	void setSymbol(String symbol);

	long getOffset();

	void setOffset(long offset);

	long getLineNumber();

	void setLineNumber(long lineNumber);
}
