/*
 * Stand-in for the debugger host's symbol look-up service: address to symbol name, through the
 * IDebugDataService registered in the DSF session.
 */
package com.velrator.cdt.dsf.gdb.service;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.elf.Elf;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.velrator.cdt.debug.realtimemanager.Activator;

public class SymbolLookUpService {

	private final DsfSession fSession;
	private volatile IDebugDataService fService;

	public SymbolLookUpService(DsfSession session) {
		fSession = session;
	}

	/**
	 * Looks up the session's debug-data service. It does not complete rm: callers pass the same
	 * monitor on to getAddressSymbol(), which completes it with the result.
	 */
	public void initialize(DataRequestMonitor<String> rm) {
		fService = findService();
	}

	/**
	 * Gives the name of the symbol at or covering the address.
	 *
	 * @param address decimal, or hexadecimal with 0x
	 */
	public void getAddressSymbol(String address, DataRequestMonitor<String> rm) {
		IDebugDataService service = fService != null ? fService : findService();
		if (service == null) {
			rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "No debug-data service in session " + fSession.getId())); //$NON-NLS-1$
			rm.done();
			return;
		}
		BigInteger value;
		try {
			String text = address.trim();
			value = text.startsWith("0x") || text.startsWith("0X") //$NON-NLS-1$ //$NON-NLS-2$
					? new BigInteger(text.substring(2), 16) : new BigInteger(text);
		} catch (NumberFormatException e) {
			rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Not an address: " + address, e)); //$NON-NLS-1$
			rm.done();
			return;
		}
		Elf.Symbol symbol = service.getAddressSymbol(String.format("0x%08x", value)); //$NON-NLS-1$
		if (symbol == null) {
			rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "No symbol at " + address)); //$NON-NLS-1$
		} else {
			rm.setData(symbol.toString());
		}
		rm.done();
	}

	private IDebugDataService findService() {
		// the stand-in tracker finds services in the session and needs no bundle context
		DsfServicesTracker tracker = new DsfServicesTracker(null, fSession.getId());
		IDebugDataService service = tracker.getService(IDebugDataService.class);
		tracker.dispose();
		return service;
	}
}
