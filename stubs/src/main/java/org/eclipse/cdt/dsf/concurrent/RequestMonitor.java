/*
 * Stand-in for CDT DSF's RequestMonitor: the callback of an asynchronous request. done() completes
 * it once, running handleCompleted() on the monitor's executor; the default handlers report the
 * outcome to the parent monitor.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RequestMonitor {

	/** Plug-in id used in the statuses this class makes. */
	static final String PLUGIN_ID = "com.velrator.rtos.partneros.stubs";

	private final Executor fExecutor;
	private final RequestMonitor fParent;
	private IStatus fStatus = Status.OK_STATUS;
	private volatile boolean fCanceled;
	private boolean fDone;

	/**
	 * @param executor executor that runs handleCompleted()
	 * @param parent monitor that the default handlers complete, or null
	 */
	public RequestMonitor(Executor executor, RequestMonitor parent) {
		fExecutor = executor;
		fParent = parent;
	}

	protected Executor getExecutor() {
		return fExecutor;
	}

	protected RequestMonitor getParentRequestMonitor() {
		return fParent;
	}

	public synchronized void setStatus(IStatus status) {
		fStatus = status;
	}

	public synchronized IStatus getStatus() {
		return fStatus;
	}

	/**
	 * @return true when the request ended without error and was not cancelled
	 */
	public boolean isSuccess() {
		return !isCanceled() && getStatus().getSeverity() <= IStatus.INFO;
	}

	/**
	 * Marks the request as cancelled. The request still has to call done().
	 */
	public void cancel() {
		fCanceled = true;
	}

	/**
	 * @return true when this monitor or one of its ancestors was cancelled
	 */
	public boolean isCanceled() {
		return fCanceled || (fParent != null && fParent.isCanceled());
	}

	/**
	 * Completes the request: handleCompleted() is run once on the executor.
	 *
	 * @throws IllegalStateException when the monitor was already completed
	 */
	public void done() {
		synchronized (this) {
			if (fDone) {
				throw new IllegalStateException("RequestMonitor: " + this + ", done() called more than once"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			fDone = true;
		}
		try {
			fExecutor.execute(new DsfRunnable() {
				@Override
				public void run() {
					handleCompleted();
				}
			});
		} catch (RejectedExecutionException e) {
			handleRejectedExecutionException();
		}
	}

	/**
	 * Runs on the executor once done() was called. Dispatches to handleSuccess() or
	 * handleFailure().
	 */
	protected void handleCompleted() {
		if (isSuccess()) {
			handleSuccess();
		} else {
			handleFailure();
		}
	}

	/**
	 * Completes the parent monitor, if any.
	 */
	protected void handleSuccess() {
		if (fParent != null) {
			fParent.done();
		}
	}

	/**
	 * Dispatches to handleCancel() or handleError().
	 */
	protected void handleFailure() {
		if (isCanceled()) {
			handleCancel();
		} else {
			handleError();
		}
	}

	/**
	 * Hands the error status to the parent and completes it; without a parent the error is
	 * printed.
	 */
	protected void handleError() {
		if (fParent != null) {
			fParent.setStatus(getStatus());
			fParent.done();
		} else {
			IStatus status = getStatus();
			System.err.println("Request failed: " + this + ": " + status.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
			if (status.getException() != null) {
				status.getException().printStackTrace();
			}
		}
	}

	/**
	 * Completes the parent with a cancel status, if any.
	 */
	protected void handleCancel() {
		if (fParent != null) {
			if (fParent.getStatus().isOK()) {
				fParent.setStatus(new Status(IStatus.CANCEL, PLUGIN_ID, "Request cancelled")); //$NON-NLS-1$
			}
			fParent.done();
		}
	}

	/**
	 * Called when the executor no longer takes work (its session ended).
	 */
	protected void handleRejectedExecutionException() {
		System.err.println("Request monitor " + this + " completed after its executor was shut down"); //$NON-NLS-1$ //$NON-NLS-2$
		if (fParent != null) {
			fParent.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Executor shut down")); //$NON-NLS-1$
			try {
				fParent.done();
			} catch (IllegalStateException e) {
				// the parent was already completed
			}
		}
	}

	@Override
	public String toString() {
		return getClass().getName() + "@" + Integer.toHexString(hashCode()); //$NON-NLS-1$
	}
}
