/*
 * Stand-in for CDT DSF's DsfServicesTracker: finds the services registered in one DSF session.
 * Services live in their DsfSession here (DsfSession.registerService), not in the OSGi registry, so
 * the bundle context is not needed.
 */
package org.eclipse.cdt.dsf.service;

import org.osgi.framework.BundleContext;

public class DsfServicesTracker {

	private final String fSessionId;
	private volatile boolean fDisposed;

	public DsfServicesTracker(BundleContext bundleContext, String sessionId) {
		fSessionId = sessionId;
	}

	/**
	 * @return the first service registered in the session that is of the type, or null (also when
	 *         the session is no longer active or the tracker was disposed)
	 */
	public <V> V getService(Class<V> serviceClass) {
		if (fDisposed) {
			return null;
		}
		DsfSession session = DsfSession.getSession(fSessionId);
		if (session == null) {
			return null;
		}
		return session.findService(serviceClass);
	}

	public void dispose() {
		fDisposed = true;
	}
}
