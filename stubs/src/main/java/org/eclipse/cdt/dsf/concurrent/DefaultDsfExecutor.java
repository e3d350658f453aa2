/*
 * Stand-in for CDT DSF's DefaultDsfExecutor: a DsfExecutor backed by a scheduled thread pool with
 * one daemon thread, so every task of a session runs serialised on that thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultDsfExecutor extends ScheduledThreadPoolExecutor implements DsfExecutor {

	private static final AtomicInteger COUNT = new AtomicInteger();

	private volatile Thread fThread;

	public DefaultDsfExecutor() {
		this("DSF Executor");
	}

	public DefaultDsfExecutor(String name) {
		super(1);
		final String threadName = name + " - " + COUNT.getAndIncrement();
		setThreadFactory(r -> {
			Thread t = new Thread(r, threadName);
			t.setDaemon(true);
			fThread = t;
			return t;
		});
	}

	@Override
	public boolean isInExecutorThread() {
		return Thread.currentThread() == fThread;
	}

	/**
	 * The pool wraps every task in a future, which would swallow what a task throws; report it.
	 */
	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		super.afterExecute(r, t);
		Throwable error = t;
		if (error == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
			try {
				((Future<?>) r).get();
			} catch (CancellationException e) {
				// cancelled on purpose
			} catch (ExecutionException e) {
				error = e.getCause();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		if (error != null) {
			System.err.println("Exception in " + Thread.currentThread().getName() + ":");
			error.printStackTrace();
		}
	}
}
