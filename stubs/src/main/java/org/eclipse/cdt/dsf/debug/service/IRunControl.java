/*
 * Stand-in for CDT DSF's IRunControl: the service that runs and stops the debugged program and
 * reports it with ISuspendedDMEvent / IResumedDMEvent.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IRunControl extends IDsfService {

	/** Something that runs: a thread, or a container of threads (process, core). */
	interface IExecutionDMContext extends IDMContext {
	}

	/** An execution context that holds others. */
	interface IContainerDMContext extends IExecutionDMContext {
	}

	/** The execution context stopped. */
	interface ISuspendedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	/** The execution context runs again. */
	interface IResumedDMEvent extends IDMEvent<IExecutionDMContext> {
	}

	/**
	 * @return true when the context is stopped; callable from any thread
	 */
	boolean isSuspended(IExecutionDMContext context);

	void resume(IExecutionDMContext context, RequestMonitor rm);

	void suspend(IExecutionDMContext context, RequestMonitor rm);
}
