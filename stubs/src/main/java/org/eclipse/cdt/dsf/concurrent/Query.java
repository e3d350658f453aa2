/*
 * Stand-in for CDT DSF's Query: a future whose result is computed by an asynchronous request.
 * Submitted to a session executor, run() calls execute(rm); get() blocks until rm is done and
 * completes exceptionally when rm ends with an error or execute() throws.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.CoreException;

public abstract class Query<V> extends DsfRunnable implements RunnableFuture<V> {

	private final CompletableFuture<V> fResult = new CompletableFuture<>();

	/**
	 * Starts the request; the implementation must complete rm, with its data on success.
	 */
	protected abstract void execute(DataRequestMonitor<V> rm);

	@Override
	public void run() {
		if (fResult.isDone()) {
			return;
		}
		DataRequestMonitor<V> rm = new DataRequestMonitor<V>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				if (isSuccess()) {
					fResult.complete(getData());
				} else if (isCanceled()) {
					fResult.cancel(false);
				} else {
					fResult.completeExceptionally(new CoreException(getStatus()));
				}
			}
		};
		try {
			execute(rm);
		} catch (Throwable t) {
			fResult.completeExceptionally(t);
		}
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return fResult.cancel(mayInterruptIfRunning);
	}

	@Override
	public boolean isCancelled() {
		return fResult.isCancelled();
	}

	@Override
	public boolean isDone() {
		return fResult.isDone();
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		return fResult.get();
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return fResult.get(timeout, unit);
	}
}
