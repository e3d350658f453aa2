/*
 * Stands in for the debugger host's run-control service (IRunControl): the run state comes from gdb's
 * *running / *stopped records; resume is -exec-continue, suspend is -exec-interrupt. The suspended and
 * resumed events themselves are dispatched by GdbSession when gdb reports the change.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl;

/** IRunControl on gdb. */
public class GdbRunControl extends GdbServiceBase implements IRunControl {

	/** Time allowed for gdb to report a run-state change. */
	static final long RUN_TIMEOUT_MS = 10000;

	public GdbRunControl(GdbSession s) {
		super(s);
	}

	/** Thread-safe: true while the target is stopped (brief pauses of the back end do not count). */
	@Override
	public boolean isSuspended(IExecutionDMContext context) {
		GdbBackend b = getBackend();
		return b != null && b.isAlive() && b.isSuspended();
	}

	@Override
	public void resume(IExecutionDMContext context, RequestMonitor rm) {
		request(rm, b -> {
			b.resume(RUN_TIMEOUT_MS);
			return null;
		});
	}

	@Override
	public void suspend(IExecutionDMContext context, RequestMonitor rm) {
		request(rm, b -> {
			b.suspend(RUN_TIMEOUT_MS);
			return null;
		});
	}
}
