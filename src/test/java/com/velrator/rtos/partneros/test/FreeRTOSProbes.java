package com.velrator.rtos.partneros.test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditor;

import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.QueueFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.QueueModelDataRetrieverFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.StackFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.StackModelDataRetrieverFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TaskFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TaskModelDataRetrieverFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TimerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TimerModelDataRetrieverFreeRTOS;
import com.velrator.rtos.partneros.resource.gui.AbstractStackThresholdPopup;
import com.velrator.rtos.partneros.resource.gui.PartnerOSProgressBar;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;
import com.velrator.rtos.partneros.resource.gui.PartnerOSStackComponent;

/**
 * Probes on the FreeRTOS tabs as a user sees and drives them (run inside the workbench, see
 * {@link Workbench#call(Class)}). Arguments come in as system properties, set with {@link #arg}.
 */
public final class FreeRTOSProbes {

	private FreeRTOSProbes() {
	}

	static void arg(String name, Object value) {
		System.setProperty("freertos.probe." + name, String.valueOf(value));
	}

	static String arg(String name) {
		return System.getProperty("freertos.probe." + name);
	}

	/** Zooms the view so that every row of a tab is on screen (only visible rows are refreshed). */
	public static class Maximize implements Callable<Void> {
		@Override
		public Void call() {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			page.getWorkbenchWindow().getShell().setBounds(0, 0, 1600, 1000);
			page.toggleZoom(page.getReference(page.findView(PartnerOSPlugin.ID)));
			return null;
		}
	}

	/** Clicks the tab titled arg "tab", as a user does. */
	public static class SelectTab implements Callable<Void> {
		@Override
		public Void call() {
			CTabFolder folder = PartnerOSResourcePanel.getTabFolderInstances().getTabFolder();
			for (CTabItem item : folder.getItems()) {
				if (item.getText().equals(arg("tab"))) {
					folder.setSelection(item);
					Event e = new Event();
					e.item = item;
					folder.notifyListeners(SWT.Selection, e);
				}
			}
			return null;
		}
	}

	/** The non-blank rows of the tab titled arg "tab": its titled columns from column 3 on, joined by "|". */
	public static class Rows implements Callable<List<String>> {
		@Override
		public List<String> call() {
			Tree tree = tree(arg("tab"));
			List<String> rows = new ArrayList<>();
			for (TreeItem item : tree.getItems()) {
				if (!item.getText(3).isEmpty()) {
					List<String> cells = new ArrayList<>();
					for (int c = 3; c < tree.getColumnCount() && !tree.getColumn(c).getText().isEmpty(); c++) {
						cells.add(item.getText(c));
					}
					rows.add(String.join("|", cells));
				}
			}
			return rows;
		}
	}

	/** Per non-blank row of the tab titled arg "tab": "name:" and R (red) or B (black) per titled column from 4 on. */
	public static class Colours implements Callable<List<String>> {
		@Override
		public List<String> call() {
			Tree tree = tree(arg("tab"));
			List<String> rows = new ArrayList<>();
			for (TreeItem item : tree.getItems()) {
				if (!item.getText(3).isEmpty()) {
					StringBuilder row = new StringBuilder(item.getText(3)).append(':');
					for (int c = 4; c < tree.getColumnCount() && !tree.getColumn(c).getText().isEmpty(); c++) {
						row.append(item.getForeground(c).getRGB().equals(new RGB(255, 0, 0)) ? 'R' : 'B');
					}
					rows.add(row.toString());
				}
			}
			return rows;
		}
	}

	/** The header tooltips of the tab titled arg "tab", from column 3 on. */
	public static class Tooltips implements Callable<List<String>> {
		@Override
		public List<String> call() {
			Tree tree = tree(arg("tab"));
			List<String> tips = new ArrayList<>();
			for (int c = 3; c < tree.getColumnCount() && !tree.getColumn(c).getText().isEmpty(); c++) {
				tips.add(tree.getColumn(c).getToolTipText());
			}
			return tips;
		}
	}

	/**
	 * Whether the view has settled after a stop: the stack load it starts has given the context menu back and
	 * its scheduled work (view update, alert analysis) is done.
	 */
	public static class Settled implements Callable<Boolean> {
		@Override
		public Boolean call() throws Exception {
			ScheduledThreadPoolExecutor stack = (ScheduledThreadPoolExecutor) staticField("sTE");
			return (Boolean) staticField("isEnableContextMenu")
					&& (stack == null || stack.getQueue().isEmpty() && stack.getActiveCount() == 0);
		}
	}

	/** The footer's running-task label, then the reset check's values: the reset vector and the pc. */
	public static class Footer implements Callable<List<String>> {
		@Override
		public List<String> call() throws Exception {
			Field label = PartnerOSResourcePanel.class.getDeclaredField("entryLabel");
			label.setAccessible(true);
			return List.of(((Label) label.get(null)).getText(), PartnerOSResourceManagerFreeRTOS.getResetVectValue(),
					PartnerOSResourceManagerFreeRTOS.getPcRegisterValue());
		}
	}

	/** Right-clicks the row or child row named arg "row" of the tab titled arg "tab" and, if enabled, chooses Go to Source. */
	public static class JumpToSource implements Callable<Boolean> {
		@Override
		public Boolean call() {
			Tree tree = tree(arg("tab"));
			List<TreeItem> rows = new ArrayList<>(List.of(tree.getItems()));
			for (TreeItem top : tree.getItems()) {
				rows.addAll(List.of(top.getItems()));
			}
			for (TreeItem item : rows) {
				if (item.getText(3).equals(arg("row"))) {
					tree.setSelection(item);
				}
			}
			Event e = new Event();
			e.button = 3;
			tree.notifyListeners(SWT.MouseDown, e);
			MenuItem goTo = PartnerOSResourcePanel.getTabFolderInstances().getMenu40();
			if (goTo.getEnabled()) {
				goTo.notifyListeners(SWT.Selection, new Event());
			}
			return goTo.getEnabled();
		}
	}

	/** The active editor's file name and the 1-based line of its selection ("" when none). */
	public static class Editor implements Callable<String> {
		@Override
		public String call() {
			IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			if (!(editor instanceof ITextEditor)) {
				return "";
			}
			ITextSelection selection = (ITextSelection) ((ITextEditor) editor).getSelectionProvider().getSelection();
			return editor.getEditorInput().getName() + ":" + (selection.getStartLine() + 1);
		}
	}

	/** Runs the view's toolbar action whose tooltip is arg "action" (after this returns: dialogs are modal). */
	public static class ToolbarAction implements Callable<Void> {
		@Override
		public Void call() {
			IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(PartnerOSPlugin.ID);
			for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
				if (item instanceof ActionContributionItem
						&& arg("action").equals(((ActionContributionItem) item).getAction().getToolTipText())) {
					Display.getCurrent().asyncExec(((ActionContributionItem) item).getAction()::run);
				}
			}
			return null;
		}
	}

	/** Chooses the context menu's item field arg "menu" (e.g. menu30) of the tab folder. */
	public static class ContextMenu implements Callable<Void> {
		@Override
		public Void call() throws Exception {
			Object folder = PartnerOSResourcePanel.getTabFolderInstances();
			Field item = folder.getClass().getDeclaredField(arg("menu"));
			item.setAccessible(true);
			((MenuItem) item.get(folder)).notifyListeners(SWT.Selection, new Event());
			return null;
		}
	}

	/** Evaluates arg "expression" (e.g. an assignment to target memory) in the session; call off the UI thread. */
	public static class Evaluate implements Callable<String> {
		@Override
		public String call() throws Exception {
			DsfSession session = DsfSession.getActiveSessions()[0];
			AtomicReference<String> value = new AtomicReference<>();
			CountDownLatch done = new CountDownLatch(1);
			DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(arg("expression"), session.getId(),
					new DataRequestMonitor<String>(session.getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							value.set(getData());
							done.countDown();
						}
					});
			done.await(30, TimeUnit.SECONDS);
			return value.get();
		}
	}

	/**
	 * Reads one element through the retriever of kind arg "kind" (Task, Queue, Timer, Stack) with the
	 * expressions arg "expressions" ("KEY=expression" joined by ";") and returns the fields the tabs show, or
	 * "dropped" when the retriever gives no element. Call off the UI thread.
	 */
	public static class Retrieve implements Callable<String> {
		@Override
		public String call() throws Exception {
			String session = DsfSession.getActiveSessions()[0].getId();
			Map<String, List<String>> expressions = new LinkedHashMap<>();
			for (String pair : arg("expressions").split(";")) {
				expressions.put(pair.substring(0, pair.indexOf('=')), new ArrayList<>(List.of(pair.substring(pair.indexOf('=') + 1))));
			}
			AtomicReference<Object> data = new AtomicReference<>();
			CountDownLatch done = new CountDownLatch(1);
			DataRequestMonitor<Object> drm = new DataRequestMonitor<Object>(DsfSession.getSession(session).getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					data.set(getData());
					done.countDown();
				}
			};
			switch (arg("kind")) {
			case "Task":
				TaskModelDataRetrieverFreeRTOS task = new TaskModelDataRetrieverFreeRTOS(session);
				task.setTaskExpressions(expressions);
				task.getCompleteTaskInfoFromGDB(cast(drm));
				break;
			case "Queue":
				QueueModelDataRetrieverFreeRTOS queue = new QueueModelDataRetrieverFreeRTOS(session);
				queue.setQueueExpressions(expressions);
				queue.getCompleteQueueInfoFromGDB(cast(drm));
				break;
			case "Timer":
				TimerModelDataRetrieverFreeRTOS timer = new TimerModelDataRetrieverFreeRTOS(session);
				timer.setTimerExpressions(expressions);
				timer.getCompleteTimerInfoFromGDB(cast(drm));
				break;
			default:
				StackModelDataRetrieverFreeRTOS stack = new StackModelDataRetrieverFreeRTOS(session);
				stack.setStackExpressions(expressions);
				stack.getCompleteStackInfoFromGDB(cast(drm));
			}
			if (!done.await(30, TimeUnit.SECONDS)) {
				return "no answer";
			}
			Object o = data.get();
			if (o instanceof TaskFreeRTOS) {
				TaskFreeRTOS t = (TaskFreeRTOS) o;
				return t.getTaskName() + "|" + t.getTaskHandle();
			} else if (o instanceof QueueFreeRTOS) {
				QueueFreeRTOS q = (QueueFreeRTOS) o;
				return q.getQueueName() + "|" + q.getQueueType() + "|" + q.getMaxLength();
			} else if (o instanceof TimerFreeRTOS) {
				TimerFreeRTOS t = (TimerFreeRTOS) o;
				return t.getTimerName() + "|" + t.getCallbackFn() + "|" + t.getCallbackFnAddress();
			} else if (o instanceof StackFreeRTOS) {
				StackFreeRTOS s = (StackFreeRTOS) o;
				return s.getStackSize() + "|" + s.getStackUsage();
			}
			return "dropped";
		}

		@SuppressWarnings("unchecked")
		private static <T> DataRequestMonitor<T> cast(DataRequestMonitor<Object> drm) {
			return (DataRequestMonitor<T>) (DataRequestMonitor<?>) drm;
		}
	}

	/** Per stack bar: "percent colour" (green, yellow, red), " blinking" when it blinks, or "hidden". */
	public static class Bars implements Callable<List<String>> {
		@Override
		public List<String> call() throws Exception {
			List<String> bars = new ArrayList<>();
			for (Control c : tree("Stack").getChildren()) {
				PartnerOSProgressBar bar = (PartnerOSProgressBar) c;
				RGB rgb = ((org.eclipse.swt.graphics.Color) field(bar, "barColor")).getRGB();
				String colour = rgb.equals(new RGB(0, 255, 0)) ? "green" : rgb.equals(new RGB(255, 255, 0)) ? "yellow" : "red";
				bars.add(!bar.getVisible() ? "hidden"
						: Math.round((Double) field(bar, "selection")) + " " + colour + ((Boolean) field(bar, "blinking") ? " blinking" : ""));
			}
			return bars;
		}
	}

	/** Sets the threshold (percent) to arg "threshold" and repaints the Stack tab from the loaded data. */
	public static class Repaint implements Callable<Void> {
		@Override
		public Void call() {
			PartnerOSManager.getInstance().getPartnerOSDataManager().setRestorethreshold(Double.parseDouble(arg("threshold")));
			PartnerOSStackComponent.updatePartnerOSStackItems(tree("Stack"));
			return null;
		}
	}

	/** Sets the open Stack Setting dialog to arg "enable" and arg "threshold" and presses OK; false if none is open. */
	public static class StackSetting implements Callable<Boolean> {
		@Override
		public Boolean call() {
			for (Shell shell : Display.getCurrent().getShells()) {
				for (Shell dialog : shell.getShells()) {
					if ("Stack Setting".equals(dialog.getText()) && dialog.isVisible()) {
						Button enable = SessionProbes.find(dialog, Button.class, "Read stack");
						enable.setSelection(Boolean.parseBoolean(arg("enable")));
						enable.notifyListeners(SWT.Selection, new Event());
						SessionProbes.find(dialog, Spinner.class, null).setSelection(Integer.parseInt(arg("threshold")) * 100);
						SessionProbes.find(dialog, Button.class, "OK").notifyListeners(SWT.Selection, new Event());
						return true;
					}
				}
			}
			return false;
		}
	}

	/** Starts recording (anew) the shells of dialogs opened from now on, by their JFace window's class name. */
	public static class RecordDialogs implements Callable<Void> {
		static final List<String> OPENED = new ArrayList<>();
		static boolean listening;

		@Override
		public Void call() {
			OPENED.clear();
			if (!listening) {
				listening = true;
				Display.getCurrent().addFilter(SWT.Show, e -> {
					if (e.widget instanceof Shell && ((Shell) e.widget).getData() != null) {
						OPENED.add(((Shell) e.widget).getData().getClass().getSimpleName());
					}
				});
			}
			return null;
		}
	}

	/** The dialogs recorded since {@link RecordDialogs}. */
	public static class RecordedDialogs implements Callable<List<String>> {
		@Override
		public List<String> call() {
			return new ArrayList<>(RecordDialogs.OPENED);
		}
	}

	/**
	 * The open stack popups: per popup its texts (title, message, link) joined by "|", then "bottom right"
	 * when it lies in the bottom right quarter of the workbench window.
	 */
	public static class Popups implements Callable<List<String>> {
		@Override
		public List<String> call() {
			List<String> popups = new ArrayList<>();
			Shell window = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			Rectangle w = window.getBounds();
			for (Shell popup : popups()) {
				Rectangle p = popup.getBounds();
				List<String> texts = new ArrayList<>();
				texts(popup, texts);
				boolean corner = p.x > w.x + w.width / 2 && p.x + p.width <= w.x + w.width && p.y > w.y + w.height / 2
						&& p.y + p.height <= w.y + w.height;
				popups.add(String.join("|", texts) + (corner ? " bottom right" : ""));
			}
			return popups;
		}

		static void texts(Composite c, List<String> into) {
			for (Control k : c.getChildren()) {
				String t = k instanceof Label ? ((Label) k).getText() : k instanceof StyledText ? ((StyledText) k).getText() : "";
				if (!t.isBlank()) {
					into.add(t.trim().replace('\n', ','));
				}
				if (k instanceof Composite) {
					texts((Composite) k, into);
				}
			}
		}
	}

	/** In the popup titled arg "popup": presses its link (arg "press" = link) or its close button. */
	public static class PressInPopup implements Callable<Void> {
		@Override
		public Void call() {
			for (Shell popup : popups()) {
				List<String> texts = new ArrayList<>();
				Popups.texts(popup, texts);
				if (texts.contains(arg("popup"))) {
					Control target = "link".equals(arg("press")) ? link(popup) : SessionProbes.find(popup, ToolBar.class, null);
					Event e = new Event();
					e.button = 1;
					target.notifyListeners(SWT.MouseDown, e);
				}
			}
			return null;
		}

		private static StyledText link(Composite c) {
			StyledText found = null;
			for (Control k : c.getChildren()) {
				if (k instanceof StyledText && ((StyledText) k).getStyleRanges().length > 0) {
					found = (StyledText) k;
				} else if (k instanceof Composite && link((Composite) k) != null) {
					found = link((Composite) k);
				}
			}
			return found;
		}
	}

	/** The title of the selected tab. */
	public static class SelectedTab implements Callable<String> {
		@Override
		public String call() {
			return PartnerOSResourcePanel.getTabFolderInstances().getTabFolder().getSelection().getText();
		}
	}

	static List<Shell> popups() {
		List<Shell> popups = new ArrayList<>();
		for (Shell shell : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getShells()) {
			if (shell.getData() instanceof AbstractStackThresholdPopup && shell.isVisible()) {
				popups.add(shell);
			}
		}
		return popups;
	}

	static Tree tree(String tab) {
		for (CTabItem item : PartnerOSResourcePanel.getTabFolderInstances().getTabFolder().getItems()) {
			if (item.getText().equals(tab)) {
				return (Tree) item.getControl();
			}
		}
		throw new AssertionError("no tab " + tab);
	}

	static Object staticField(String name) throws ReflectiveOperationException {
		Field f = PartnerOSResourcePanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	static Object field(Object of, String name) throws ReflectiveOperationException {
		Field f = of.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(of);
	}
}
