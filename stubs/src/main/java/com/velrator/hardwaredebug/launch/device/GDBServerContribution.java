/*
 * Stand-in for the debugger host's GDB server contribution: gives the GDB server device support.
 */
package com.velrator.hardwaredebug.launch.device;

public class GDBServerContribution {

	private final IVelratorGDBDevice fServer;

	public GDBServerContribution(IVelratorGDBDevice server) {
		fServer = server;
	}

	public IVelratorGDBDevice getServer() {
		return fServer;
	}
}
