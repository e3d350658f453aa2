/*
 * Stands in for the debugger host's launch / connect and the Debug view's run controls: connect (compile
 * the stand-in target program, run it under gdb to Reset_Handler, start the DSF session, download done,
 * first stop), resume, suspend and disconnect. Used by the Target menu and by tests; each call blocks
 * until the state is reached and the events it causes have been delivered on the session executor.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/**
 * The one stand-in debug connection. Program: system property {@value TargetProgram#PROPERTY} (a .c file
 * or a folder with board.c; default the repository's stubs/board).
 */
public final class TargetConnection {

	/** Default time for connect (compiling included). */
	public static final long CONNECT_TIMEOUT_MS = 120000;
	/** Default time for resume and suspend. */
	public static final long RUN_TIMEOUT_MS = 15000;
	/** Default time for disconnect. */
	public static final long DISCONNECT_TIMEOUT_MS = 15000;

	private static final ReentrantLock LOCK = new ReentrantLock(true);
	private static final List<Runnable> STATE_LISTENERS = new CopyOnWriteArrayList<>();
	private static volatile GdbSession current;
	private static volatile boolean busy;
	private static boolean hookInstalled;

	private TargetConnection() {
	}

	/** Connects with {@link #CONNECT_TIMEOUT_MS}. */
	public static void connect() throws CoreException {
		connect(CONNECT_TIMEOUT_MS);
	}

	/**
	 * Compiles the program, opens its workspace project, starts gdb on it, sets a temporary breakpoint
	 * at Reset_Handler's entry and runs to it; then starts the DSF session with its services, sets the realtime manager's debug
	 * context to the thread, and dispatches download-complete, download-done (ITargetGroupDownloadDoneDMEvent)
	 * and ISuspendedDMEvent. Returns when the handlers have had them. Does nothing when connected.
	 */
	public static void connect(long timeoutMs) throws CoreException {
		lock(timeoutMs);
		try {
			if (isConnected()) {
				return;
			}
			setBusy(true);
			installShutdownHook();
			try {
				current = GdbSession.start(timeoutMs, TargetConnection::targetExited);
			} catch (GdbException e) {
				throw fail("Connect failed: " + e.getMessage(), e);
			}
		} finally {
			setBusy(false);
			LOCK.unlock();
		}
	}

	/** Resumes with {@link #RUN_TIMEOUT_MS}. */
	public static void resume() throws CoreException {
		resume(RUN_TIMEOUT_MS);
	}

	/** -exec-continue; returns once gdb reports the target running and IResumedDMEvent was delivered.
	 *  Does nothing when it runs already. */
	public static void resume(long timeoutMs) throws CoreException {
		lock(timeoutMs);
		try {
			GdbSession s = connected();
			setBusy(true);
			try {
				s.getBackend().resume(timeoutMs);
			} catch (GdbException e) {
				throw fail("Resume failed: " + e.getMessage(), e);
			}
			s.flush(timeoutMs);
		} finally {
			setBusy(false);
			LOCK.unlock();
		}
	}

	/** Suspends with {@link #RUN_TIMEOUT_MS}. */
	public static void suspend() throws CoreException {
		suspend(RUN_TIMEOUT_MS);
	}

	/** -exec-interrupt; returns once gdb reports the stop and ISuspendedDMEvent was delivered. Does
	 *  nothing when it is stopped already. */
	public static void suspend(long timeoutMs) throws CoreException {
		lock(timeoutMs);
		try {
			GdbSession s = connected();
			setBusy(true);
			try {
				s.getBackend().suspend(timeoutMs);
			} catch (GdbException e) {
				throw fail("Suspend failed: " + e.getMessage(), e);
			}
			s.flush(timeoutMs);
		} finally {
			setBusy(false);
			LOCK.unlock();
		}
	}

	/** Disconnects with {@link #DISCONNECT_TIMEOUT_MS}. */
	public static void disconnect() throws CoreException {
		disconnect(DISCONNECT_TIMEOUT_MS);
	}

	/** Kills gdb and the program, clears the debug context and ends the DSF session (its session-ended
	 *  listeners run on this thread). Does nothing when not connected. */
	public static void disconnect(long timeoutMs) throws CoreException {
		lock(timeoutMs);
		try {
			GdbSession s = current;
			if (s == null) {
				return;
			}
			setBusy(true);
			current = null;
			s.close(timeoutMs);
		} finally {
			setBusy(false);
			LOCK.unlock();
		}
	}

	/** @return true while a session is connected */
	public static boolean isConnected() {
		GdbSession s = current;
		return s != null && !s.isClosed();
	}

	/** @return true while connected and the target is stopped */
	public static boolean isSuspended() {
		GdbSession s = current;
		return s != null && !s.isClosed() && s.getBackend().isAlive() && s.getBackend().isSuspended();
	}

	/** @return true while a connect, resume, suspend or disconnect is in progress */
	public static boolean isBusy() {
		return busy;
	}

	/** @return the DSF session, or null when not connected */
	public static DsfSession getSession() {
		GdbSession s = current;
		return s == null ? null : s.getSession();
	}

	/** @return the execution context (the thread), or null when not connected */
	public static IRunControl.IExecutionDMContext getExecutionContext() {
		GdbSession s = current;
		return s == null ? null : s.getThreadContext();
	}

	/** @return the connected session's parts (gdb back end, program, contexts), or null */
	public static GdbSession getGdbSession() {
		return current;
	}

	/** Adds a listener told (on any thread) after the connection or run state may have changed. */
	public static void addStateListener(Runnable l) {
		STATE_LISTENERS.add(l);
	}

	public static void removeStateListener(Runnable l) {
		STATE_LISTENERS.remove(l);
	}

	static void fireStateChanged() {
		for (Runnable l : STATE_LISTENERS) {
			try {
				l.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private static void setBusy(boolean b) {
		busy = b;
		fireStateChanged();
	}

	private static GdbSession connected() throws CoreException {
		GdbSession s = current;
		if (s == null || s.isClosed()) {
			throw fail("Not connected", null);
		}
		return s;
	}

	private static void lock(long timeoutMs) throws CoreException {
		try {
			if (!LOCK.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
				throw fail("Another target operation is still running", null);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw fail("Interrupted", e);
		}
	}

	private static CoreException fail(String message, Throwable e) {
		return new CoreException(new Status(IStatus.ERROR, GdbServiceBase.PLUGIN_ID, message, e));
	}

	/** The program ended or gdb died: the session ends as with Disconnect. */
	private static void targetExited() {
		try {
			disconnect();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	private static synchronized void installShutdownHook() {
		if (hookInstalled) {
			return;
		}
		hookInstalled = true;
		try {
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				GdbSession s = current;
				if (s != null) {
					s.getBackend().close();
				}
			}, "stand-in target shutdown"));
		} catch (IllegalStateException e) {
			// the JVM is already going down
		}
	}
}
