package com.velrator.rtos.partneros.interop;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.cdt.debug.realtimemanager.extension.IRealtimeUpdateListener;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The realtime refresh task: registers the debug service with the debugger's realtime manager,
 * which then calls its update() every interval while the target runs.
 */
public class PartnerOsRealtimeTask {

	private static final String MENU_ELLIPSIS = "..."; //$NON-NLS-1$

	private PartnerOsRealtimeTask() {
	}

	/**
	 * Shows the realtime refresh interval dialog. The chosen interval is applied to the realtime
	 * manager when the task is registered.
	 *
	 * @param currentInterval
	 *            the interval in milliseconds shown at first
	 * @return the chosen interval in milliseconds, or currentInterval when the dialog is cancelled
	 */
	public static int intervalSetting(final int currentInterval) {
		final int[] result = new int[] { currentInterval };

		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				Shell shell = null;
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (window != null) {
					shell = window.getShell();
				}

				String title = Messages.RTOSPANEL_MENU20_TEXT;
				if (title.endsWith(MENU_ELLIPSIS)) {
					title = title.substring(0, title.length() - MENU_ELLIPSIS.length());
				}

				InputDialog dialog = new InputDialog(shell, title, null, String.valueOf(currentInterval),
						new IntervalValidator());
				if (dialog.open() == Window.OK) {
					result[0] = Integer.parseInt(dialog.getValue().trim());
				}
			}
		});

		if (result[0] != currentInterval && isRegistered()) {
			setInterval(result[0]);
		}

		return result[0];
	}

	/**
	 * @return true when the debug service is an update listener of the realtime manager
	 */
	public static boolean isRegistered() {
		IRealtimeUpdateListener listener = getListener();
		if (listener == null) {
			return false;
		}
		return RealtimeManager.getInstance().hasUpdateListener(listener);
	}

	/**
	 * Adds the debug service as an update listener of the realtime manager.
	 *
	 * @return true when it is registered
	 */
	public static boolean register() {
		IRealtimeUpdateListener listener = getListener();
		if (listener == null) {
			return false;
		}
		if (!RealtimeManager.getInstance().hasUpdateListener(listener)) {
			RealtimeManager.getInstance().addUpdateListener(listener);
		}
		return true;
	}

	/**
	 * Sets the update interval of the realtime manager.
	 *
	 * @param interval
	 *            milliseconds between two updates, more than 0
	 * @return true when the interval was set
	 */
	public static boolean setInterval(int interval) {
		if (interval <= 0) {
			return false;
		}
		RealtimeManager.getInstance().setUpdateInterval(interval);
		return true;
	}

	private static IRealtimeUpdateListener getListener() {
		try {
			return PartnerOSDebugService.getInstance();
		} catch (NotSupportedException | NotReadyException | TargetTimeoutException e) {
			Activator.logException(e);
		}
		return null;
	}

	/**
	 * Accepts a whole number of milliseconds above 0. An invalid value only disables OK: the
	 * empty message shows no error text.
	 */
	private static class IntervalValidator implements IInputValidator {
		@Override
		public String isValid(String newText) {
			try {
				if (Integer.parseInt(newText.trim()) > 0) {
					return null;
				}
			} catch (NumberFormatException e) {
				// not a whole number
			}
			return ""; //$NON-NLS-1$
		}
	}
}
