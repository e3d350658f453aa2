/*
 * Stand-in for the debugger host's base of views that follow a DSF debug session: it tracks the
 * session, tells the subclass on the display thread that a session started or ended, subscribes
 * the subclass to the session's service events and gives the current execution context and
 * run-control service.
 */
package com.velrator.cdt.dsf.ui.views;

import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

import com.velrator.cdt.debug.realtimemanager.Activator;
import com.velrator.cdt.debug.realtimemanager.RealtimeManager;

public abstract class AbstractMultiCoreCompatWrapper {

	private final DsfSession.SessionStartedListener fStartedListener = this::sessionStarted;
	private final DsfSession.SessionEndedListener fEndedListener = this::sessionEnded;
	private volatile DsfSession fSession;
	private boolean fTracking;

	/**
	 * Starts following DSF sessions: picks up an already active session, and from now on each
	 * started / ended one (notifySessionStarted / notifySessionEnded).
	 */
	public void init() {
		synchronized (this) {
			if (fTracking) {
				return;
			}
			fTracking = true;
		}
		DsfSession.addSessionStartedListener(fStartedListener);
		DsfSession.addSessionEndedListener(fEndedListener);
		DsfSession[] sessions = DsfSession.getActiveSessions();
		if (sessions.length > 0) {
			sessionStarted(sessions[0]);
		}
	}

	/**
	 * Stops following sessions and events.
	 */
	public void dispose() {
		synchronized (this) {
			if (!fTracking) {
				return;
			}
			fTracking = false;
		}
		DsfSession.removeSessionStartedListener(fStartedListener);
		DsfSession.removeSessionEndedListener(fEndedListener);
		DsfSession session;
		synchronized (this) {
			session = fSession;
			fSession = null;
		}
		if (session != null) {
			session.removeServiceEventListener(this);
		}
	}

	private void sessionStarted(DsfSession session) {
		synchronized (this) {
			if (!fTracking || (fSession != null && fSession.isActive())) {
				return;
			}
			fSession = session;
		}
		session.addServiceEventListener(this, null);
		onDisplay(() -> notifySessionStarted(session));
	}

	private void sessionEnded(DsfSession session) {
		synchronized (this) {
			if (fSession != session) {
				return;
			}
			fSession = null;
		}
		session.removeServiceEventListener(this);
		onDisplay(() -> notifySessionEnded(session));
		DsfSession[] sessions = DsfSession.getActiveSessions();
		if (sessions.length > 0) {
			sessionStarted(sessions[0]);
		}
	}

	/**
	 * Runs the notification on the workbench's display thread (waiting for it), or here when there is
	 * no workbench; what it throws is logged.
	 */
	private static void onDisplay(Runnable notification) {
		Runnable logged = () -> {
			try {
				notification.run();
			} catch (RuntimeException e) {
				Activator.logException(e);
			}
		};
		Display display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : null;
		if (display == null || display.isDisposed() || display.getThread() == Thread.currentThread()) {
			logged.run();
		} else {
			display.syncExec(logged);
		}
	}

	/**
	 * @return the tracked session, or null
	 */
	public DsfSession getSession() {
		return fSession;
	}

	/**
	 * @return the execution context of the current debug context when it belongs to the tracked
	 *         active session, else null
	 */
	public IRunControl.IExecutionDMContext getExecutionContext() {
		DsfSession session = fSession;
		if (session == null || !session.isActive()) {
			return null;
		}
		Object context = RealtimeManager.getInstance().getDebugContext();
		if (!(context instanceof IAdaptable)) {
			return null;
		}
		IDMContext dmc = ((IAdaptable) context).getAdapter(IDMContext.class);
		if (dmc == null || !session.getId().equals(dmc.getSessionId())) {
			return null;
		}
		return DMContexts.getAncestorOfType(dmc, IRunControl.IExecutionDMContext.class);
	}

	/**
	 * @return the run-control service of the tracked session, or null
	 */
	public IRunControl getRunControlService() {
		DsfSession session = fSession;
		if (session == null || !session.isActive()) {
			return null;
		}
		DsfServicesTracker tracker = new DsfServicesTracker(getBundleContext(), session.getId());
		IRunControl service = tracker.getService(IRunControl.class);
		tracker.dispose();
		return service;
	}

	protected void notifySessionStarted(DsfSession session) {
	}

	protected void notifySessionEnded(DsfSession session) {
	}

	/**
	 * @return the context of the bundle this class comes from, or null outside OSGi
	 */
	protected BundleContext getBundleContext() {
		Bundle bundle = FrameworkUtil.getBundle(AbstractMultiCoreCompatWrapper.class);
		return bundle == null ? null : bundle.getBundleContext();
	}
}
