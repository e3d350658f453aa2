package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A range of the debugged program between two locations. Its own address is that of the start.
 */
public interface ILocationRange extends ILocation {

	ILocation getStart();

	ILocation getEnd();
}
