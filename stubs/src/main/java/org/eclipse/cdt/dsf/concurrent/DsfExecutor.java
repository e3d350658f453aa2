/*
 * Stand-in for CDT DSF's DsfExecutor: the executor of a DSF session. All work of a session
 * (service calls, request-monitor completions, event handlers) runs serialised on its single thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.ScheduledExecutorService;

public interface DsfExecutor extends ScheduledExecutorService {

	/**
	 * @return true when the calling thread is this executor's thread
	 */
	boolean isInExecutorThread();
}
