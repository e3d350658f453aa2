package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Creates and converts locations and variables by the symbols of the debugged program.
 */
public interface ISymbolManager {

	ILocation convertLocation(ILocation.LocationType type, ILocation location);

	ILocation createLocationByAddress(long address);

	ILocation createLocationByExpression(String symbol);

	ILocationRange createLocationRange(ILocation start, ILocation end);

	IVariable createVariable(String variable);

	ILocation tryConvertLocation(ILocation.LocationType type, ILocation location);
}
