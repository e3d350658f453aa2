package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A variable of the debugged program.
 */
public interface IVariable {

	/**
	 * @return the address of the variable, -1 when it cannot be resolved
	 */
	long getAddress();

	long getSize();

	ILocation getLocation();
}
