/*
 * Collects the stacks whose usage percentage reaches the configured threshold or 100% and shows
 * them in two popups at the lower right of the workbench window, plus a modal progress dialog
 * while stack data loads. analyze2ShowPopup reads each stack row and computes its usage. It feeds
 * analyzeThresholdForMessage, which appends entries to two shared message lists, then queues
 * closeAllPopup followed by displayPopup on the UI thread. The popups read those lists while
 * building their contents and clear them afterwards, so each analysis is shown once. The loading
 * dialog is opened, updated and closed through asyncExec.
 */
package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.resource.gui.AbstractStackThresholdPopup;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Class PartnerOSStackAlertManager: Manage the popup for alert stack
 */
public class PartnerOSStackAlertManager {

	/**
	 * The Enum StackState.
	 */
	public enum StackState{
		/** The overflow. */
		OVERFLOW,
		/** The reachthreshold. */
		REACHTHRESHOLD,
		/** The normal. */
		NORMAL };

	/** The threshold popup. */
	private AbstractStackThresholdPopup thresholdPopup;

	/** The overflow popup. */
	private AbstractStackThresholdPopup overflowPopup;

	/**
	 * Most recently opened loading dialog; replaced by showLoading and read by closeLoading,
	 * closeAllPopup and setWaitingPercentValue.
	 */
	private Dialog dataLoadingDialog;

	/** The shell style. */
	private int shellStyle = SWT.RESIZE;

	/** The take focus on open. */
	private boolean takeFocusOnOpen = false;

	/** The persist size. */
	private boolean persistSize = true;

	/** The persist location. */
	private boolean persistLocation = false;

	/** The show dialog menu. */
	private boolean showDialogMenu = false;

	/** The show persist actions. */
	private boolean showPersistActions= false;

	/** The Constant MAX_THRESHOLD. */
	private static final int MAX_THRESHOLD = 100;

	/** The Constant POPUP_OFFSET. */
	private static final int POPUP_OFFSET = 20;

	/** The Constant ROUND_DOWN_DIVIDE. */
	private static final int ROUND_DOWN_DIVIDE = 100;

	/** The instance. */
	private static PartnerOSStackAlertManager instance = null;

	/** The message string threshold. */
	private List<String> messageStringThreshold = new ArrayList<String>();

	/** The message string overflow. */
	private List<String> messageStringOverflow = new ArrayList<String>();

	/**
	 * Reset to false on the UI thread once analyze2ShowPopup has redisplayed the popups.
	 */
	private boolean popupDuplicateFlag;

	/**
	 * Instantiates a new partner os stack alert manager.
	 */
	private PartnerOSStackAlertManager() {
		// private constructor for singleton pattern
	}

	public boolean getPopupDuplicateFlag() {
		return popupDuplicateFlag;
	}


	public void setPopupDuplicateFlag(boolean popupDuplicateFlag) {
		this.popupDuplicateFlag = popupDuplicateFlag;
	}



	/**
	 * Gets the single instance of PartnerOSStackAlertManager.
	 *
	 * @return single instance of PartnerOSStackAlertManager
	 */
	public static synchronized PartnerOSStackAlertManager getInstance()
	{
		// Lazy creation under the class lock, so concurrent first calls share one instance.
		if (instance == null)
		{
			instance = new PartnerOSStackAlertManager();
		}

		return instance;
	}

	/**
	 * Set string message for Threshold stack.
	 *
	 * @param message the new message string threshold
	 */
	private void setMessageStringThreshold(final String message)
	{
		messageStringThreshold.add(message);
	}

	/**
	 * Clear string message threshold.
	 */
	private void clearMessageStringThreshold()
	{
		messageStringThreshold.clear();
	}

	/**
	 * Set string message for Overflow Stack.
	 *
	 * @param message the new message string overflow
	 */
	private void setMessageStringOverflow(final String message)
	{
		messageStringOverflow.add(message);
	}

	/**
	 * Clear string message overflow.
	 */
	private void clearMessageStringOverflow()
	{
		messageStringOverflow.clear();
	}

	/**
	 * Add string message appropriately
	 *
	 * @param messageCase(enum)    of message(state type of Threshold, or overflow)
	 * @param stackNumber          of message
	 * @param stackName            of message
	 */
	private void addToMessageString(final StackState messageCase, final int stackNumber, final String stackName) {

		// NORMAL adds nothing; entries read like "name (No.3)".
		if (messageCase.equals(StackState.REACHTHRESHOLD)) {
			setMessageStringThreshold(stackName + " (No." + stackNumber + ")");
		} else if (messageCase.equals(StackState.OVERFLOW)) {
			setMessageStringOverflow(stackName + " (No." + stackNumber + ")");
		}

	}

	/**
	 * Closes existing popups and the loading dialog
	 */
	public void closeAllPopup()
	{
		if (thresholdPopup != null)
		{
			thresholdPopup.close();
		}
		if (overflowPopup != null)
		{
			overflowPopup.close();
		}
		if (dataLoadingDialog != null)
		{
			dataLoadingDialog.close();
		}
	}

	/**
	 * Analyzes input data and determines state of message to be shown. Updates
	 * messageStringThreshold and messageStringOverflow
	 *
	 * @param current     stack usage in percent
	 * @param stackNumber of message
	 * @param stackName   of message
	 */
	public void analyzeThresholdForMessage(final double current, final int stackNumber, final String stackName) {
		// The two tests are independent: with a threshold of 80, 85 lands only in the threshold
		// list, while 105 lands in both.
		double threshold = PartnerOSManager.getInstance().getPartnerOSDataManager().getRestorethreshold();
		if (current >= threshold)
		{
			addToMessageString(StackState.REACHTHRESHOLD, stackNumber, stackName);
		}
		if (current >= MAX_THRESHOLD)
		{
			addToMessageString(StackState.OVERFLOW, stackNumber, stackName);
		}

	}

	/**
	 * Shows the threshold and overflow popups for which there are messages,
	 * unless the debugger is running or a memory access update is requested.
	 * Prerequisite: analyzeThresholdForMessage() must be executed first
	 */
	public void displayPopup() {
		// When the debugger is running or the panel requests a memory-access update, nothing opens
		// and the lists keep their entries until the next clear.
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		boolean isRunning = DebugToolManager.isRunning(debugger);
		boolean isMemoryAccess = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();

		if (!isRunning && !isMemoryAccess) {
			// Must run on the UI thread because it creates shells; analyze2ShowPopup arranges this
			// through asyncExec.
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

			if (messageStringThreshold != null && !messageStringThreshold.isEmpty()) {
				// Each call replaces the field with a new popup; when reached from
				// analyze2ShowPopup, closeAllPopup has already closed the previous ones.
				thresholdPopup = new ThresholdPopup(shell, Messages.STACKTHRESHOLDREACHED_TITLE);
				thresholdPopup.open();
			}

			if (messageStringOverflow != null && !messageStringOverflow.isEmpty()) {
				overflowPopup = new OverflowPopup(shell, Messages.STACKOVERFLOWED_TITLE);
				overflowPopup.open();
			}
		}
	}

	public void showLoading()
	{
		// Queued on the UI thread; any previous dialog is closed first, so the field holds only
		// the one just opened.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (dataLoadingDialog != null) {
					dataLoadingDialog.close();
				}
				dataLoadingDialog = new LoadingDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
				dataLoadingDialog.open();
			}
		});
	}

	public void closeLoading()
	{
		// Also queued through asyncExec, so it runs after a showLoading queued earlier.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (dataLoadingDialog != null) {
					dataLoadingDialog.close();
				}
			}
		});
	}

	public void analyze2ShowPopup()
	{
		// Clearing first drops entries from a previous run that no popup consumed.
		clearMessageStringOverflow();
		clearMessageStringThreshold();

		List<String[]> stackAllData = PartnerOSStackManager.getInstance().getAllStackData();
		int maxStackNumber = PartnerOSManager.getInstance().getPartnerOSDataManager().getDefinedMaxStackNumber();
		// Assumes stackAllData holds at least maxStackNumber rows; stack numbers reported are
		// 1-based (i + 1).
		for (int i = 0; i < maxStackNumber; i++)
		{
			String[] rawData = stackAllData.get(i);
			boolean isBlank = true;
			// Column 0 is not examined; a row is blank when every later cell is empty after
			// trimming, and the first blank row ends the scan.
			for (int dataIndex = 1; dataIndex < rawData.length; dataIndex++)
			{
				if (!rawData[dataIndex].trim().isEmpty())
				{
					isBlank = false;
					break;
				}
			}
			if (isBlank)
			{
				//stop at the first blank line;
				break;
			}
			double percentage;
			try {
				// A cell that fails to parse raises NumberFormatException, which is logged, and
				// only that row is skipped.
				long stackUsage = Long.parseLong(rawData[PartnerOSDefineInformation.getStackDataStackUsageIndex()]);
				long stackSize = Long.parseLong(rawData[PartnerOSDefineInformation.getStackDataStackSizeIndex()]);

				// Example: usage 600 of size 1000 gives 60.0. A size of 0 gives Infinity, or NaN
				// when usage is also 0; Infinity passes both tests in analyzeThresholdForMessage,
				// NaN passes neither.
				percentage = (((double) stackUsage) * 100) / (double) stackSize;
				String stackName = rawData[PartnerOSDefineInformation.getStackDataTaskNameIndex()];

				PartnerOSStackAlertManager.getInstance().analyzeThresholdForMessage(percentage, i + 1, stackName);
			} catch (NumberFormatException e) {
				Activator.logException(e);
			}
		}

		// Popup work is deferred to the UI thread; old popups close before new ones open, and the
		// flag is reset only after both.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				PartnerOSStackAlertManager.getInstance().closeAllPopup();
				PartnerOSStackAlertManager.getInstance().displayPopup();
				PartnerOSStackAlertManager.getInstance().setPopupDuplicateFlag(false);
			}
		});
	}

	/**
	 * The Class OverflowPopup:Overflow Popup.
	 */
	class OverflowPopup extends AbstractStackThresholdPopup {

		/** The Constant OFFSET_MULTIFLIER. */
		private static final int OFFSET_MULTIFLIER = 10;

		/** The Constant LAYOUT_HORIZONTAL_SPAN. */
		private static final int LAYOUT_HORIZONTAL_SPAN = 2;

		/**
		 * Instantiates a new overflow popup.
		 *
		 * @param parent the parent
		 * @param titleText the title text
		 */
		public OverflowPopup(final Shell parent, final String titleText) {
			// As an inner class, it takes the manager's shell flags here and reads the manager's
			// overflow list in createDialogArea.
			super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation, showDialogMenu, showPersistActions,
					titleText, null);
		}

		@Override
		protected Control createDialogArea(final Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			// Builds one line per entry, in the order analyzeThresholdForMessage added them.
			StringBuilder sb = new StringBuilder();

			for (String s1 : messageStringOverflow)
			{
				sb.append(s1);
				sb.append("\n");
			}

			StyledText messageLabel = new StyledText(container, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
			messageLabel.setEditable(false);
			GridData gdMessage = GridDataFactory.fillDefaults().grab(true, true).span(LAYOUT_HORIZONTAL_SPAN, 1)
					.create();
			messageLabel.setLayoutData(gdMessage);
			messageLabel.setText(sb.toString());
			// Shows the vertical bar only when the text is taller than the visible area; for
			// example, 6 lines of 20 px make 120 px, which exceeds a 100 px area, so the bar
			// appears.
			messageLabel.addControlListener(new ControlListener() {

				@Override
				public void controlResized(ControlEvent e) {
					StyledText messageLabel = (StyledText) e.widget;
					int totalLineHeight = messageLabel.getLineHeight() * messageLabel.getLineCount();
					int currentHeight = messageLabel.getClientArea().height;

					if (totalLineHeight > currentHeight) {
						messageLabel.getVerticalBar().setVisible(true);
					} else {
						messageLabel.getVerticalBar().setVisible(false);
					}
				}

				@Override
				public void controlMoved(ControlEvent e) {
				}
			});

			//Reset to avoid popup later
			messageStringOverflow.clear();

			return container;
		}

		@Override
		protected Point getInitialLocation(final Point initialSize) {

			Point parentSize;
			Point parentLocation;

			Shell parent = getParentShell();
			if (parent != null) {
				parentSize = parent.getSize();
				parentLocation = parent.getLocation();

			} else {
				// Without a parent shell, the whole display is the area the popup is anchored to.
				Rectangle bounds = getShell().getDisplay().getBounds();
				parentSize = new Point(bounds.width, bounds.height);
				parentLocation = new Point(0, 0);
			}

			// Lower right of the parent, moved in by POPUP_OFFSET vertically and by POPUP_OFFSET *
			// OFFSET_MULTIFLIER = 200 px horizontally, so it sits left of the threshold popup.
			// Example: a 1000x800 parent at (0,0) and a 300x200 popup give (500, 580), against
			// (680, 580) for the threshold popup.
			return new Point(parentSize.x - initialSize.x + parentLocation.x - POPUP_OFFSET * OFFSET_MULTIFLIER,
					parentSize.y - initialSize.y + parentLocation.y - POPUP_OFFSET);
		}
	}

	/**
	 * The Class ThresholdPopup:Threshold popup for stack.
	 */
	class ThresholdPopup extends AbstractStackThresholdPopup {

		/** The Constant LAYOUT_HORIZONTAL_SPAN. */
		private static final int LAYOUT_HORIZONTAL_SPAN = 2;

		/**
		 * Instantiates a new threshold popup.
		 *
		 * @param parent the parent
		 * @param titleText the title text
		 */
		public ThresholdPopup(final Shell parent, final String titleText) {
			super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation, showDialogMenu, showPersistActions,
					titleText, null);
		}

		@Override
		protected Control createDialogArea(final Composite parent) {

			Composite container = (Composite) super.createDialogArea(parent);
			StringBuilder sb = new StringBuilder();

			// Same construction as the overflow popup, but reading the threshold list.
			for (String s1 : messageStringThreshold)
			{
				sb.append(s1);
				sb.append("\n");
			}
			StyledText messageLabel = new StyledText(container, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
			messageLabel.setEditable(false);
			GridData gdMessage = GridDataFactory.fillDefaults().grab(true, true).span(LAYOUT_HORIZONTAL_SPAN, 1)
					.create();
			messageLabel.setLayoutData(gdMessage);
			messageLabel.setText(sb.toString());
			messageLabel.addControlListener(new ControlListener() {

				@Override
				public void controlResized(ControlEvent e) {
					StyledText messageLabel = (StyledText) e.widget;
					int totalLineHeight = messageLabel.getLineHeight() * messageLabel.getLineCount();
					int currentHeight = messageLabel.getClientArea().height;

					if (totalLineHeight > currentHeight) {
						messageLabel.getVerticalBar().setVisible(true);
					} else {
						messageLabel.getVerticalBar().setVisible(false);
					}
				}

				@Override
				public void controlMoved(ControlEvent e) {

				}
			});

			//Reset to avoid show duplicate popup
			messageStringThreshold.clear();

			return container;
		}

		@Override
		protected Point getInitialLocation(final Point initialSize) {
			Point parentSize;
			Point parentLocation;

			Shell parent = getParentShell();
			if (parent != null) {
				parentSize = parent.getSize();
				parentLocation = parent.getLocation();

			} else {

				Rectangle bounds = getShell().getDisplay().getBounds();
				parentSize = new Point(bounds.width, bounds.height);
				parentLocation = new Point(0, 0);
			}

			// Offset by POPUP_OFFSET on both axes, placing it at the far lower right of the
			// parent.
			return new Point(parentSize.x - initialSize.x + parentLocation.x - POPUP_OFFSET,
					parentSize.y - initialSize.y + parentLocation.y - POPUP_OFFSET);
		}
	}

	/**
	 * Fixed-size dialog with a label, a progress bar and a percentage label, plus one button whose
	 * press stops the stack analysis and resets the view.
	 */
	class LoadingDialog extends Dialog
	{
		private static final int LOADING_DIALOG_MARGING = 5;
		private static final int LOADING_DIALOG_HEIGHT = 80;
		private static final int LOADING_DIALOG_WIDTH = 330;
		private static final int LAYOUT_COLUMN = 3;
		private static final int MS_LBL_HEIGHT = 20;
		private static final int MS_LBL_WIDTH = 30;

		private ProgressBar progressBar;
		private Label lblMessage;

		private boolean isClosed;

		public LoadingDialog(Shell parentShell)
		{
			super(parentShell);
			// Bordered and application-modal; isClosed starts true and becomes false only in open.
			setShellStyle(SWT.BORDER | SWT.APPLICATION_MODAL);
			isClosed = true;
		}

		protected Point getInitialSize()
		{
			return new Point(LOADING_DIALOG_WIDTH, LOADING_DIALOG_HEIGHT);
		}

		public ProgressBar getProgressBar() {
			return progressBar;
		}

		protected Control createDialogArea(Composite parent)
		{
			// Both listeners set doit to false, vetoing traversal and key events on this
			// composite.
			parent.addTraverseListener(new TraverseListener() {
				@Override
				public void keyTraversed(final TraverseEvent e) {
					e.doit = false;
				}
			});

			parent.addKeyListener(new KeyListener() {

				@Override
				public void keyReleased(KeyEvent e) {
					e.doit = false;
				}

				@Override
				public void keyPressed(KeyEvent e) {
					e.doit = false;
				}
			});

			Composite container = (Composite) super.createDialogArea(parent);
			GridLayout glContainer = new GridLayout();
			glContainer.numColumns = LAYOUT_COLUMN;
			glContainer.marginLeft = LOADING_DIALOG_MARGING;
			glContainer.marginTop = LOADING_DIALOG_MARGING;
			container.setLayout(glContainer);

			GridData gdContainer = new GridData();
			gdContainer.grabExcessHorizontalSpace = true;
			gdContainer.horizontalAlignment = SWT.FILL;

			Label lblDesStr = new Label(container, SWT.NONE);
			lblDesStr.setText(Messages.STACKLOADING_LABEL);
			GridData desStrGridData = new GridData(SWT.RIGHT, GridData.CENTER, false, false,
					1, 1);
			desStrGridData.horizontalAlignment = SWT.FILL;
			desStrGridData.grabExcessHorizontalSpace = false;
			lblDesStr.setLayoutData(desStrGridData);

			GridData gdProgressBar = new GridData(SWT.RIGHT, GridData.CENTER, false, false, 1,
					1);
			progressBar = new ProgressBar(container, SWT.SMOOTH);
			progressBar.setLayoutData(gdProgressBar);
			// Each repaint of the bar copies its selection into the label (42 becomes "42%  ") and
			// re-packs so the wider text fits.
			progressBar.addPaintListener(new PaintListener() {
				public void paintControl(PaintEvent e) {
					try {
						// lblMessage is created after this listener is added, so the null check
						// covers paints before it exists, and the disposed check covers paints
						// during closing.
						if (lblMessage != null && !lblMessage.isDisposed()) {
							lblMessage.setText(String.valueOf(progressBar.getSelection()) + "%  ");
							lblMessage.pack();
							container.pack();
						}
					} catch (Exception e1) {
						Activator.logException(e1);
					}
				}
			});

			lblMessage = new Label(container, SWT.NONE);
			lblMessage.setBounds(new Rectangle(0, 0, MS_LBL_WIDTH, MS_LBL_HEIGHT));
			GridData gdMessage = new GridData(SWT.RIGHT, GridData.CENTER, false, false, 1, 1);
			gdMessage.horizontalAlignment = SWT.FILL;
			gdMessage.grabExcessHorizontalSpace = false;
			lblMessage.setText(String.valueOf(progressBar.getSelection()) + "%  ");
			lblMessage.setLayoutData(gdMessage);

			lblDesStr.pack();
			lblMessage.pack();
			container.pack();

			return container;
		}

		protected void createButtonsForButtonBar(Composite parent)
		{
			// Only a cancel button is created, and its label is replaced with a message text.
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
			Button cancel = getButton(IDialogConstants.CANCEL_ID);
			cancel.setText(Messages.OSSELECT_BUTTUN_1_TEXT);
			setButtonLayoutData(cancel);
		}

		protected void cancelPressed(){
			// Stops the analysis and resets the view, toolbar and context menu. It then closes
			// popups and clears both lists, so a later displayPopup shows no stale entries, before
			// super.cancelPressed closes the dialog.
			PartnerOSStackManager.getInstance().getPartnerOSResourcePanel().stopAnalyzeStackData();
			PartnerOSResourcePanel.clearStackView();
			PartnerOSPlugin.updateToolbarssetting(false);
			PartnerOSResourcePanel.unlockContextMenu();

			closeAllPopup();
			isClosed = true;
			clearMessageStringOverflow();
			clearMessageStringThreshold();
			super.cancelPressed();
		}

		@Override
		public int open()
		{
			isClosed = false;
			return super.open();
		}

		public boolean isClosed()
		{
			return isClosed;
		}
	}

	/**
	 * value goes straight to the progress bar, whose default range is 0 to 100; nothing is queued
	 * when no dialog has been created.
	 */
	public void setWaitingPercentValue(final int value)
	{
		if (dataLoadingDialog != null) {
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					// Rechecked on the UI thread, since the dialog may have been replaced,
					// cancelled or disposed after the call was queued.
					if (dataLoadingDialog != null && dataLoadingDialog instanceof LoadingDialog) {
						LoadingDialog popup = (LoadingDialog) dataLoadingDialog;
						if (!popup.isClosed() && popup.getProgressBar() != null
								&& !popup.getProgressBar().isDisposed()) {
							popup.getProgressBar().setSelection(value);
						}
					}
				}
			};

			Display.getDefault().asyncExec(runnable);
		}
	}
}
