/*
 * Stands in for the common base of the debugger host's GDB-backed DSF services: each request is handed to
 * the session's gdb worker thread, and its request monitor is completed (on the session executor, by the
 * monitor itself) with the result or with an error status.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/** Base of the stand-in session's services. */
public abstract class GdbServiceBase extends AbstractDsfService {

	/** Plug-in id in the statuses of failed requests. */
	public static final String PLUGIN_ID = "com.velrator.rtos.partneros.stubs";

	/** A request answered by gdb. */
	protected interface GdbCall<T> {
		T call(GdbBackend backend) throws GdbException;
	}

	private final GdbSession gdbSession;

	protected GdbServiceBase(GdbSession gdbSession) {
		super(gdbSession.getSession());
		this.gdbSession = gdbSession;
	}

	protected GdbSession getGdbSession() {
		return gdbSession;
	}

	protected GdbBackend getBackend() {
		return gdbSession.getBackend();
	}

	/** Makes the service visible to DsfServicesTracker. */
	void registerService() {
		register();
	}

	void unregisterService() {
		unregister();
	}

	/** Runs call on the gdb worker; sets its result as rm's data, or an error status; then rm.done(). */
	protected <T> void request(final DataRequestMonitor<T> rm, final GdbCall<T> call) {
		try {
			gdbSession.getWorker().execute(() -> {
				if (!rm.isCanceled()) {
					try {
						rm.setData(call.call(getBackend()));
					} catch (GdbException | RuntimeException e) {
						rm.setStatus(error(e.getMessage(), e));
					}
				}
				rm.done();
			});
		} catch (RejectedExecutionException e) {
			rm.setStatus(error("the debug session has ended", e));
			rm.done();
		}
	}

	/** Like {@link #request(DataRequestMonitor, GdbCall)} for a request without data. */
	protected void request(final RequestMonitor rm, final GdbCall<?> call) {
		try {
			gdbSession.getWorker().execute(() -> {
				if (!rm.isCanceled()) {
					try {
						call.call(getBackend());
					} catch (GdbException | RuntimeException e) {
						rm.setStatus(error(e.getMessage(), e));
					}
				}
				rm.done();
			});
		} catch (RejectedExecutionException e) {
			rm.setStatus(error("the debug session has ended", e));
			rm.done();
		}
	}

	/** Completes rm at once with an error. */
	protected static void fail(RequestMonitor rm, String message) {
		rm.setStatus(error(message, null));
		rm.done();
	}

	protected static IStatus error(String message, Throwable e) {
		return new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(message), e);
	}
}
