/*
 * Stand-in for the debugger host's GDB command monitor; only its nested download event type is
 * used.
 */
package com.velrator.cdt.dsf.gdb.service;

public final class GdbCommandMonitor {

	/** Dispatched on the session when a download to the target completed. */
	public interface ITargetDownloadCompleteDMEvent {
	}

	private GdbCommandMonitor() {
	}
}
