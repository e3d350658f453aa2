/*
 * Stand-in for CDT DSF's DsfSession: one debug session, with its executor, its services, its model
 * adapters and its service-event listeners, and the static registry of active sessions.
 *
 * A back end starts a session with startSession(executor, ownerId), registers its services with
 * registerService() (found again through DsfServicesTracker), sends service events with
 * dispatchEvent(), and ends it with endSession().
 */
package org.eclipse.cdt.dsf.service;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.osgi.framework.Filter;

public class DsfSession {

	/** Told about every session that starts. */
	public interface SessionStartedListener {
		void sessionStarted(DsfSession session);
	}

	/** Told about every session that ends. */
	public interface SessionEndedListener {
		void sessionEnded(DsfSession session);
	}

	private static final Map<String, DsfSession> SESSIONS = new LinkedHashMap<>();
	private static final List<SessionStartedListener> STARTED_LISTENERS = new CopyOnWriteArrayList<>();
	private static final List<SessionEndedListener> ENDED_LISTENERS = new CopyOnWriteArrayList<>();
	private static int nextId;

	private final String fId;
	private final String fOwnerId;
	private final DsfExecutor fExecutor;
	private final List<IDsfService> fServices = new CopyOnWriteArrayList<>();
	private final Map<Class<?>, Object> fModelAdapters = new ConcurrentHashMap<>();
	private final List<ListenerEntry> fEventListeners = new CopyOnWriteArrayList<>();

	private static class ListenerEntry {
		final Object listener;
		final Filter filter;

		ListenerEntry(Object listener, Filter filter) {
			this.listener = listener;
			this.filter = filter;
		}
	}

	private DsfSession(DsfExecutor executor, String ownerId, String id) {
		fExecutor = executor;
		fOwnerId = ownerId;
		fId = id;
	}

	/**
	 * Creates and registers a session, then tells the session-started listeners (on the calling
	 * thread).
	 */
	public static DsfSession startSession(DsfExecutor executor, String ownerId) {
		DsfSession session;
		synchronized (SESSIONS) {
			session = new DsfSession(executor, ownerId, Integer.toString(nextId++));
			SESSIONS.put(session.getId(), session);
		}
		for (SessionStartedListener listener : STARTED_LISTENERS) {
			try {
				listener.sessionStarted(session);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		return session;
	}

	/**
	 * Removes the session from the active ones, then tells the session-ended listeners (on the
	 * calling thread). The executor is left to its owner.
	 */
	public static void endSession(DsfSession session) {
		synchronized (SESSIONS) {
			if (SESSIONS.remove(session.getId()) == null) {
				return;
			}
		}
		for (SessionEndedListener listener : ENDED_LISTENERS) {
			try {
				listener.sessionEnded(session);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @return the active sessions, oldest first
	 */
	public static DsfSession[] getActiveSessions() {
		synchronized (SESSIONS) {
			return SESSIONS.values().toArray(new DsfSession[0]);
		}
	}

	/**
	 * @return the active session with that id, or null
	 */
	public static DsfSession getSession(String sessionId) {
		if (sessionId == null) {
			return null;
		}
		synchronized (SESSIONS) {
			return SESSIONS.get(sessionId);
		}
	}

	public static void addSessionStartedListener(SessionStartedListener listener) {
		STARTED_LISTENERS.add(listener);
	}

	public static void removeSessionStartedListener(SessionStartedListener listener) {
		STARTED_LISTENERS.remove(listener);
	}

	public static void addSessionEndedListener(SessionEndedListener listener) {
		ENDED_LISTENERS.add(listener);
	}

	public static void removeSessionEndedListener(SessionEndedListener listener) {
		ENDED_LISTENERS.remove(listener);
	}

	public boolean isActive() {
		synchronized (SESSIONS) {
			return SESSIONS.get(fId) == this;
		}
	}

	public String getId() {
		return fId;
	}

	public String getOwnerId() {
		return fOwnerId;
	}

	public DsfExecutor getExecutor() {
		return fExecutor;
	}

	/**
	 * Makes a service of this session visible to DsfServicesTracker.
	 */
	public void registerService(IDsfService service) {
		if (!fServices.contains(service)) {
			fServices.add(service);
		}
	}

	public void unregisterService(IDsfService service) {
		fServices.remove(service);
	}

	/**
	 * @return the first registered service of the type, or null
	 */
	<V> V findService(Class<V> serviceClass) {
		for (IDsfService service : fServices) {
			if (serviceClass.isInstance(service)) {
				return serviceClass.cast(service);
			}
		}
		return null;
	}

	public void registerModelAdapter(Class<?> adapterType, Object adapter) {
		fModelAdapters.put(adapterType, adapter);
	}

	public void unregisterModelAdapter(Class<?> adapterType) {
		fModelAdapters.remove(adapterType);
	}

	/**
	 * @return the adapter registered for the type, or null
	 */
	public Object getModelAdapter(Class<?> adapterType) {
		return fModelAdapters.get(adapterType);
	}

	/**
	 * Subscribes the listener's public one-argument @DsfServiceEventHandler methods to the events
	 * of this session.
	 *
	 * @param filter when not null, only events dispatched with service properties that match it
	 *            reach the listener
	 */
	public void addServiceEventListener(Object listener, Filter filter) {
		fEventListeners.add(new ListenerEntry(listener, filter));
	}

	public void removeServiceEventListener(Object listener) {
		for (ListenerEntry entry : fEventListeners) {
			if (entry.listener == listener) {
				fEventListeners.remove(entry);
			}
		}
	}

	/**
	 * Posts the event to the executor, where every subscribed handler method whose parameter type
	 * accepts the event is called.
	 *
	 * @param serviceProperties properties of the dispatching service, matched against the
	 *            listeners' filters; may be null
	 */
	public void dispatchEvent(final Object event, final Dictionary<String, ?> serviceProperties) {
		try {
			fExecutor.execute(new DsfRunnable() {
				@Override
				public void run() {
					doDispatchEvent(event, serviceProperties);
				}
			});
		} catch (RejectedExecutionException e) {
			System.err.println("Event " + event + " not dispatched: executor of session " + fId + " shut down"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	private void doDispatchEvent(Object event, Dictionary<String, ?> serviceProperties) {
		for (ListenerEntry entry : fEventListeners) {
			if (entry.filter != null && (serviceProperties == null || !entry.filter.match(serviceProperties))) {
				continue;
			}
			for (Method method : handlerMethods(entry.listener, event)) {
				try {
					method.invoke(entry.listener, event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException | RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static List<Method> handlerMethods(Object listener, Object event) {
		List<Method> methods = new ArrayList<>();
		for (Method method : listener.getClass().getMethods()) {
			if (method.isBridge() || !method.isAnnotationPresent(DsfServiceEventHandler.class)
					|| method.getParameterCount() != 1 || !method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				method.setAccessible(true);
			} catch (RuntimeException e) {
				// the call may still work through the public method
			}
			methods.add(method);
		}
		return methods;
	}

	@Override
	public String toString() {
		return "DsfSession " + fId + " (" + fOwnerId + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
