/*
 * Stand-in for CDT DSF's ImmediateExecutor: an Executor that runs each command at once on the
 * calling thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {

	private static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

	public static ImmediateExecutor getInstance() {
		return INSTANCE;
	}

	private ImmediateExecutor() {
	}

	@Override
	public void execute(Runnable command) {
		command.run();
	}
}
