/*
 * Stand-in for CDT DSF's IProcesses: the processes of a debug session.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IProcesses extends IDsfService {

	/**
	 * Gives the contexts of the processes being debugged under ctx.
	 */
	void getProcessesBeingDebugged(IDMContext ctx, DataRequestMonitor<IDMContext[]> rm);
}
