/*
 * Stand-in for CDT DSF's DataRequestMonitor: a RequestMonitor that also carries the result of the
 * request.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

public class DataRequestMonitor<V> extends RequestMonitor {

	private V fData;

	public DataRequestMonitor(Executor executor, RequestMonitor parent) {
		super(executor, parent);
	}

	public synchronized void setData(V data) {
		fData = data;
	}

	/**
	 * @return the data set by the request, or null when none was set
	 */
	public synchronized V getData() {
		return fData;
	}
}
