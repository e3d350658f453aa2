/*
 * Stands in for the debugger host's processes service (IProcesses): the session debugs one process, the
 * program gdb runs.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;

/** IProcesses on gdb. */
public class GdbProcesses extends GdbServiceBase implements IProcesses {

	public GdbProcesses(GdbSession s) {
		super(s);
	}

	/** Gives the debugged process (a container and memory context), if gdb still runs it. */
	@Override
	public void getProcessesBeingDebugged(IDMContext ctx, DataRequestMonitor<IDMContext[]> rm) {
		GdbBackend b = getBackend();
		if (b == null || !b.isAlive()) {
			rm.setData(new IDMContext[0]);
		} else {
			rm.setData(new IDMContext[] { getGdbSession().getProcessContext() });
		}
		rm.done();
	}
}
