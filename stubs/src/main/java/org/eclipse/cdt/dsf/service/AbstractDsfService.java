/*
 * Stand-in for CDT DSF's AbstractDsfService: base of a session's services. register() makes the
 * service visible to DsfServicesTracker for its session, unregister() hides it again.
 */
package org.eclipse.cdt.dsf.service;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;

public abstract class AbstractDsfService implements IDsfService {

	private final DsfSession fSession;

	protected AbstractDsfService(DsfSession session) {
		fSession = session;
	}

	@Override
	public DsfExecutor getExecutor() {
		return fSession.getExecutor();
	}

	@Override
	public String getSessionId() {
		return fSession.getId();
	}

	@Override
	public DsfSession getSession() {
		return fSession;
	}

	protected void register() {
		fSession.registerService(this);
	}

	protected void unregister() {
		fSession.unregisterService(this);
	}
}
