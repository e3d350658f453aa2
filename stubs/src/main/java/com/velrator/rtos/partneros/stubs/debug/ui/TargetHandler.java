/*
 * Stands in for the debugger host's launch and run-control UI actions: the handler of the Target menu's
 * Connect, Resume, Suspend and Disconnect commands (the action is given in plugin.xml after the class name,
 * e.g. TargetHandler:connect). The work runs in a background job; a command is enabled only in the state
 * where it makes sense.
 */
package com.velrator.rtos.partneros.stubs.debug.ui;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

import com.velrator.rtos.partneros.stubs.debug.GdbServiceBase;
import com.velrator.rtos.partneros.stubs.debug.TargetConnection;

/** Handler of one Target menu command. */
public class TargetHandler extends AbstractHandler implements IExecutableExtension {

	private String action = "";
	private final Runnable stateListener = this::stateChanged;

	public TargetHandler() {
		TargetConnection.addStateListener(stateListener);
	}

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		if (data instanceof String) {
			action = ((String) data).trim();
		}
		setBaseEnabled(computeEnabled());
	}

	@Override
	public void dispose() {
		TargetConnection.removeStateListener(stateListener);
		super.dispose();
	}

	private boolean computeEnabled() {
		if (TargetConnection.isBusy()) {
			return false;
		}
		boolean connected = TargetConnection.isConnected();
		switch (action) {
		case "connect":
			return !connected;
		case "resume":
			return connected && TargetConnection.isSuspended();
		case "suspend":
			return connected && !TargetConnection.isSuspended();
		case "disconnect":
			return connected;
		default:
			return false;
		}
	}

	private void stateChanged() {
		Display display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : null;
		if (display == null || display.isDisposed()) {
			return;
		}
		display.asyncExec(() -> setBaseEnabled(computeEnabled()));
	}

	@Override
	public Object execute(ExecutionEvent event) {
		if (!computeEnabled()) {
			return null; // not valid in this state
		}
		final String what = action;
		Job job = new Job("Target: " + what) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try {
					switch (what) {
					case "connect":
						TargetConnection.connect();
						break;
					case "resume":
						TargetConnection.resume();
						break;
					case "suspend":
						TargetConnection.suspend();
						break;
					case "disconnect":
						TargetConnection.disconnect();
						break;
					default:
						break;
					}
				} catch (CoreException e) {
					showError(what, e.getStatus());
				} catch (RuntimeException e) {
					showError(what, new Status(IStatus.ERROR, GdbServiceBase.PLUGIN_ID, String.valueOf(e), e));
				}
				return Status.OK_STATUS;
			}
		};
		job.setUser(false);
		job.schedule();
		return null;
	}

	private static void showError(String what, IStatus status) {
		if (!PlatformUI.isWorkbenchRunning()) {
			System.err.println("Target " + what + ": " + status.getMessage());
			return;
		}
		Display display = PlatformUI.getWorkbench().getDisplay();
		display.asyncExec(() -> ErrorDialog.openError(display.getActiveShell(), "Target",
				"Target " + what + " failed", status));
	}
}
