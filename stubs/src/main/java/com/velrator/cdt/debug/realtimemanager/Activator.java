/*
 * Stand-in for the debugger host's realtime-manager plug-in activator. It is the Bundle-Activator of
 * the stand-in bundle: when the bundle stops, its shutdown listeners are told.
 */
package com.velrator.cdt.debug.realtimemanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	public static final String PLUGIN_ID = "com.velrator.rtos.partneros.stubs"; //$NON-NLS-1$

	/** Told when the plug-in stops. */
	public interface ShutdownListener {
		void pluginShutdown();
	}

	/** Listeners are kept apart from the instance: they may be added before the bundle starts. */
	private static final List<ShutdownListener> SHUTDOWN_LISTENERS = new CopyOnWriteArrayList<>();

	private static volatile Activator plugin = new Activator();

	/**
	 * @return the started activator, or before the bundle started a first instance; never null
	 */
	public static Activator getDefault() {
		return plugin;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		for (ShutdownListener listener : SHUTDOWN_LISTENERS) {
			try {
				listener.pluginShutdown();
			} catch (RuntimeException e) {
				logException(e);
			}
		}
		SHUTDOWN_LISTENERS.clear();
	}

	public void addShutdownListener(ShutdownListener listener) {
		if (!SHUTDOWN_LISTENERS.contains(listener)) {
			SHUTDOWN_LISTENERS.add(listener);
		}
	}

	public void removeShutdownListener(ShutdownListener listener) {
		SHUTDOWN_LISTENERS.remove(listener);
	}

	/**
	 * Writes the exception to the platform log (to standard error when there is no platform).
	 */
	public static void logException(Exception e) {
		try {
			Platform.getLog(Activator.class).log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
		} catch (RuntimeException | LinkageError notRunning) {
			e.printStackTrace();
		}
	}
}
