/*
 * Stand-in for the debugger host's target device description.
 */
package com.velrator.hardwaredebug.launch.device;

public interface IVelratorTargetDevice {

	/**
	 * @return the device series, e.g. "RX", "RA" or "RZ"
	 */
	String getSeries();
}
