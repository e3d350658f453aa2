/*
 * Stand-in for CDT DSF's CountingRequestMonitor: a RequestMonitor shared by several sub-requests.
 * Each done() call counts one; the monitor completes once the count set by setDoneCount() is
 * reached (at once for a count of 0). Error statuses of the sub-requests are collected.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class CountingRequestMonitor extends RequestMonitor {

	private int fDoneCalls;
	private int fDoneCount = -1;
	private boolean fCompleted;

	public CountingRequestMonitor(Executor executor, RequestMonitor parent) {
		super(executor, parent);
	}

	/**
	 * Sets how many done() calls complete this monitor. Calls made before this one count too.
	 */
	public void setDoneCount(int count) {
		boolean complete;
		synchronized (this) {
			fDoneCount = count;
			complete = checkComplete();
		}
		if (complete) {
			super.done();
		}
	}

	/**
	 * Counts one completed sub-request. Calls after the monitor completed are ignored.
	 */
	@Override
	public void done() {
		boolean complete;
		synchronized (this) {
			fDoneCalls++;
			complete = checkComplete();
		}
		if (complete) {
			super.done();
		}
	}

	private boolean checkComplete() {
		if (fCompleted || fDoneCount < 0 || fDoneCalls < fDoneCount) {
			return false;
		}
		fCompleted = true;
		return true;
	}

	/**
	 * Keeps every non-OK status of the sub-requests in one multi-status.
	 */
	@Override
	public synchronized void setStatus(IStatus status) {
		IStatus current = getStatus();
		if (status.isOK()) {
			return;
		}
		if (current.isOK()) {
			super.setStatus(status);
			return;
		}
		MultiStatus multi;
		if (current instanceof MultiStatus) {
			multi = (MultiStatus) current;
		} else {
			multi = new MultiStatus(PLUGIN_ID, 0, "Sub-requests failed", null); //$NON-NLS-1$
			multi.merge(current);
			super.setStatus(multi);
		}
		multi.merge(status);
	}
}
