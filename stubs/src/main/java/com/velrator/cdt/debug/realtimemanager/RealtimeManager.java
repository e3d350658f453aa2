/*
 * Stand-in for the debugger host's realtime manager: holds the current debug context and, while
 * the target runs, calls update() on its realtime update listeners every update interval (on the
 * workbench's display thread, as the listeners update the view).
 *
 * A back end sets the debug context on connect (setDebugContext, null on disconnect) and tells
 * whether the target runs (setTargetRunning).
 */
package com.velrator.cdt.debug.realtimemanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

import com.velrator.cdt.debug.realtimemanager.extension.IRealtimeUpdateListener;

public class RealtimeManager {

	/** Update interval in milliseconds until one is set. */
	public static final int DEFAULT_UPDATE_INTERVAL = 1000;

	private static final RealtimeManager INSTANCE = new RealtimeManager();

	private final List<IRealtimeUpdateListener> fListeners = new CopyOnWriteArrayList<>();
	private volatile Object fDebugContext;
	private volatile boolean fTargetRunning;
	private int fInterval = DEFAULT_UPDATE_INTERVAL;
	private ScheduledExecutorService fTimer;
	private ScheduledFuture<?> fTick;

	public static RealtimeManager getInstance() {
		return INSTANCE;
	}

	private RealtimeManager() {
	}

	/**
	 * @return the current debug context, an IAdaptable that adapts to the DSF context
	 *         (IDMContext), or null when not connected
	 */
	public Object getDebugContext() {
		return fDebugContext;
	}

	public void setDebugContext(Object context) {
		fDebugContext = context;
	}

	/**
	 * Updates run only while this is true.
	 */
	public void setTargetRunning(boolean running) {
		fTargetRunning = running;
	}

	public synchronized void addUpdateListener(IRealtimeUpdateListener listener) {
		if (!fListeners.contains(listener)) {
			fListeners.add(listener);
		}
		if (fTick == null) {
			schedule();
		}
	}

	public void removeUpdateListener(IRealtimeUpdateListener listener) {
		fListeners.remove(listener);
	}

	public boolean hasUpdateListener(IRealtimeUpdateListener listener) {
		return fListeners.contains(listener);
	}

	/**
	 * @param milliseconds time between two updates, more than 0
	 */
	public synchronized void setUpdateInterval(int milliseconds) {
		if (milliseconds <= 0) {
			throw new IllegalArgumentException("Update interval must be positive: " + milliseconds); //$NON-NLS-1$
		}
		fInterval = milliseconds;
		if (fTick != null) {
			fTick.cancel(false);
			schedule();
		}
	}

	public synchronized int getUpdateInterval() {
		return fInterval;
	}

	private void schedule() {
		if (fTimer == null) {
			fTimer = Executors.newSingleThreadScheduledExecutor(r -> {
				Thread thread = new Thread(r, "Realtime update timer"); //$NON-NLS-1$
				thread.setDaemon(true);
				return thread;
			});
		}
		fTick = fTimer.scheduleWithFixedDelay(this::tick, fInterval, fInterval, TimeUnit.MILLISECONDS);
	}

	private void tick() {
		if (!fTargetRunning) {
			return;
		}
		Display display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : null;
		if (display != null && !display.isDisposed() && display.getThread() != Thread.currentThread()) {
			display.syncExec(this::tick);
			return;
		}
		for (IRealtimeUpdateListener listener : fListeners) {
			try {
				if (fTargetRunning && listener.realtimeUpdateRequired()) {
					listener.update();
				}
			} catch (RuntimeException e) {
				Activator.logException(e);
			}
		}
	}
}
