/*
 * Stand-in for the debugger host's info-line address service: address to source file and line,
 * handed to the IInfoLineService registered in the DSF session.
 */
package com.velrator.cdt.dsf.gdb.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.velrator.cdt.debug.realtimemanager.Activator;
import com.velrator.cdt.dsf.gdb.service.command.CLIInfoLineAddressInfo;

public class InfoLineAddressService {

	private final DsfSession fSession;
	private volatile IInfoLineService fService;

	public InfoLineAddressService(DsfSession session) {
		fSession = session;
	}

	/**
	 * Looks up the session's info-line service. It does not complete rm: callers pass the same
	 * monitor on to getInfoLineAddress(), which completes it with the result.
	 */
	public void initialize(DataRequestMonitor<CLIInfoLineAddressInfo> rm) {
		fService = findService();
	}

	/**
	 * Gives the file and line of the address; call on the session executor.
	 *
	 * @param decimalAddress the address as decimal text
	 */
	public void getInfoLineAddress(String decimalAddress, DataRequestMonitor<CLIInfoLineAddressInfo> rm) {
		IInfoLineService service = fService != null ? fService : findService();
		if (service == null) {
			rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "No info-line service in session " + fSession.getId())); //$NON-NLS-1$
			rm.done();
			return;
		}
		service.infoLine(decimalAddress, rm);
	}

	private IInfoLineService findService() {
		// the stand-in tracker finds services in the session and needs no bundle context
		DsfServicesTracker tracker = new DsfServicesTracker(null, fSession.getId());
		IInfoLineService service = tracker.getService(IInfoLineService.class);
		tracker.dispose();
		return service;
	}
}
