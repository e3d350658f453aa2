/*
 * Stand-in for the debugger host's GDB server device support: the target devices it can debug.
 */
package com.velrator.hardwaredebug.launch.device;

public interface IVelratorGDBDevice {

	boolean supportsTargetDevice(String deviceName);

	IVelratorTargetDevice getDevice(String deviceName);
}
