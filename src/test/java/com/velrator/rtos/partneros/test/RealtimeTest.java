package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.PartnerOsRealtimeTask;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Realtime refresh while the stand-in program runs: the interval chosen in the dialog is the one the first
 * resume registers the realtime task with, and a later choice the ticks follow; a column checked in the Task tab's realtime submenu (context
 * menu or toolbar drop-down, each following the other) is re-read at every tick, unchecked ones are not;
 * the running-task label follows the ticks only with the footer toggle on.
 */
class RealtimeTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void checkedColumnsAndRunningTaskFollowTheTicks() throws Exception {
		Workbench wb = Workbench.start();
		wb.showView(Workbench.VIEW_ID);
		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.SelectionEntries.class) != null, WAIT);
		wb.call(SessionProbes.PanelChooseFreeRTOS.class);
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT); // the stack load the choice starts has ended

		System.setProperty("interval.answer", "500");
		wb.call(OpenIntervalDialog.class);
		wb.waitUntil(() -> wb.call(AnswerIntervalDialog.class), WAIT);
		assertEquals(List.of(500, 0), wb.call(Interval.class), "stored; no realtime task before the first resume");
		DebugSessionTest.target(wb, "resume");
		assertEquals(List.of(500, 500), wb.call(Interval.class), "registered at the stored interval");
		DebugSessionTest.target(wb, "suspend");
		wb.waitUntil(() -> wb.call(TaskRows.class).get(0).startsWith("Run : "), WAIT);
		System.setProperty("interval.answer", "300");
		wb.call(OpenIntervalDialog.class);
		wb.waitUntil(() -> wb.call(AnswerIntervalDialog.class), WAIT);
		assertEquals(List.of(300, 300), wb.call(Interval.class), "the ticks follow");

		assertEquals(List.of("Total Run Time"), wb.call(CheckInContextMenu.class), "toolbar drop-down follows");
		assertEquals(List.of("Priority (Base/Actual)", "Total Run Time"), wb.call(CheckInToolbar.class),
				"context menu follows");
		DebugSessionTest.target(wb, "resume");
		wb.settle(Duration.ofMillis(700));
		wb.call(BlankRunningTask.class);
		List<List<String>> ticks = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			wb.settle(Duration.ofMillis(700));
			ticks.add(wb.call(TaskRows.class));
		}
		for (List<String> tick : ticks.subList(1, ticks.size())) {
			// per row: name, state, delta run time (unchecked) stay; total run time (checked) moves
			assertEquals(columns(ticks.get(0), 0, 1, 3), columns(tick, 0, 1, 3), ticks.toString());
			assertNotEquals(columns(ticks.get(0), 2), columns(tick, 2), ticks.toString());
		}
		assertEquals("", ticks.get(3).get(0), "running-task label without the footer toggle");

		DebugSessionTest.target(wb, "suspend");
		wb.call(FooterToggleOn.class);
		DebugSessionTest.target(wb, "resume");
		wb.settle(Duration.ofMillis(700));
		wb.call(BlankRunningTask.class);
		wb.waitUntil(() -> wb.call(TaskRows.class).get(0).startsWith("Run : "), WAIT);
		assertEquals("", wb.log(), "workspace log");
	}

	/** The fields of the Task tab rows (name, state, total, delta) at the given places. */
	static List<String> columns(List<String> rows, int... fields) {
		List<String> out = new ArrayList<>();
		for (String row : rows.subList(1, rows.size())) {
			String[] f = row.split("\\|", -1);
			for (int i : fields) {
				out.add(f[i]);
			}
		}
		return out;
	}

	static PartnerOSResourcePanel panel() {
		return PartnerOSPlugin.getPartnerOSResourcePanel();
	}

	static IViewPart view() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(PartnerOSPlugin.ID);
	}

	static IAction toolbarAction(String tooltip) {
		for (IContributionItem item : view().getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem
					&& tooltip.equals(((ActionContributionItem) item).getAction().getToolTipText())) {
				return ((ActionContributionItem) item).getAction();
			}
		}
		throw new AssertionError("no toolbar action " + tooltip);
	}

	/** Clicks the item with the text in the menu (a check item toggles first, as a click does). */
	static void click(Menu menu, String text) {
		for (MenuItem item : menu.getItems()) {
			if (item.getText().equals(text)) {
				item.setSelection(!item.getSelection());
				item.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	/** The checked items of a menu. */
	static List<String> checked(Menu menu) {
		List<String> out = new ArrayList<>();
		for (MenuItem item : menu.getItems()) {
			if (item.getSelection()) {
				out.add(item.getText());
			}
		}
		return out;
	}

	static Menu contextSubmenu() {
		return panel().getcomposite_tabFolder_init().get_menuSub()[panel().getActiveTabNumber()];
	}

	static Menu toolbarDropDown() {
		return toolbarAction(Messages.RTOSPANEL_MENU10_TEXT).getMenuCreator()
				.getMenu(((ToolBarManager) view().getViewSite().getActionBars().getToolBarManager()).getControl());
	}

	/** Opens the interval dialog from the toolbar (it runs after this returns). */
	public static class OpenIntervalDialog implements Callable<Void> {
		@Override
		public Void call() {
			IAction interval = toolbarAction(Messages.RTOSPANEL_MENU20_TEXT);
			Display.getCurrent().asyncExec(interval::run);
			return null;
		}
	}

	/** Enters property interval.answer in the open interval dialog and presses OK; false while it is not open. */
	public static class AnswerIntervalDialog implements Callable<Boolean> {
		@Override
		public Boolean call() {
			for (Shell shell : Display.getCurrent().getShells()) {
				for (Shell dialog : shell.getShells()) {
					if (dialog.getData() instanceof InputDialog && dialog.isVisible()) {
						SessionProbes.find(dialog, Text.class, null).setText(System.getProperty("interval.answer"));
						SessionProbes.find(dialog, Button.class, "OK").notifyListeners(SWT.Selection, new Event());
						return true;
					}
				}
			}
			return false;
		}
	}

	/** [stored restore interval, realtime manager's interval or 0 while the task is not registered]. */
	public static class Interval implements Callable<List<Integer>> {
		@Override
		public List<Integer> call() {
			return List.of(PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreinterval(),
					PartnerOsRealtimeTask.isRegistered() ? RealtimeManager.getInstance().getUpdateInterval() : 0);
		}
	}

	/** Checks Total Run Time in the active tab's context submenu; returns what the toolbar drop-down shows checked. */
	public static class CheckInContextMenu implements Callable<List<String>> {
		@Override
		public List<String> call() {
			click(contextSubmenu(), "Total Run Time");
			return checked(toolbarDropDown());
		}
	}

	/** Checks Priority in the toolbar drop-down; returns what the context submenu shows checked. */
	public static class CheckInToolbar implements Callable<List<String>> {
		@Override
		public List<String> call() {
			click(toolbarDropDown(), "Priority (Base/Actual)");
			return checked(contextSubmenu());
		}
	}

	public static class BlankRunningTask implements Callable<Void> {
		@Override
		public Void call() throws Exception {
			label().setText("");
			return null;
		}
	}

	public static class FooterToggleOn implements Callable<Void> {
		@Override
		public Void call() throws Exception {
			ToolItem toggle = (ToolItem) PluginStartTest.field(PartnerOSResourcePanel.class, "toolItemRefresh", null);
			toggle.setSelection(true);
			toggle.notifyListeners(SWT.Selection, new Event());
			return null;
		}
	}

	static Label label() throws Exception {
		return (Label) PluginStartTest.field(PartnerOSResourcePanel.class, "entryLabel", null);
	}

	/** The running-task label, then per Task tab row with a name: name|state|total run time|delta run time. */
	public static class TaskRows implements Callable<List<String>> {
		@Override
		public List<String> call() throws Exception {
			List<String> rows = new ArrayList<>();
			rows.add(label().getText());
			Tree tree = (Tree) panel().getcomposite_tabFolder_init().getTabFolder().getItem(1).getControl();
			for (TreeItem item : tree.getItems()) {
				if (!item.getText(3).isEmpty()) {
					rows.add(item.getText(3) + "|" + item.getText(5) + "|" + item.getText(7) + "|" + item.getText(8));
				}
			}
			return rows;
		}
	}
}
