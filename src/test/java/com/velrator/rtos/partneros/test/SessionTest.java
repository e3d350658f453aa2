package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Session settings across connections: what is chosen in the view (FreeRTOS with "do not show again", a
 * realtime column, the footer toggle, a column width, the interval, the stack threshold and enable) is
 * written to the workspace session file on disconnect, which clears the tables and disables the toolbar;
 * the next connect loads FreeRTOS without asking and shows the same settings.
 */
class SessionTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void settingsComeBackOnReconnect() throws Exception {
		Workbench wb = Workbench.start();
		wb.showView(Workbench.VIEW_ID);
		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.SelectionEntries.class) != null, WAIT);
		wb.call(ChooseFreeRTOSNeverAsk.class);
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT); // the stack load has given the context menu back
		wb.call(MakeChoices.class);
		List<String> chosen = wb.call(Settings.class);

		DebugSessionTest.target(wb, "disconnect");
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 1, WAIT);
		assertEquals(List.of(false), wb.call(ToolbarEnabled.class), "toolbar after disconnect");
		String file = Files.readString(wb.workspace().resolve(".metadata/.plugins/com.velrator.rtos.partneros/"
				+ "com.velrator.rtos.partneros.session_V100.xml"));
		for (String value : List.of("OSP_OSName\">FreeRTOS<", "OSP_NeverShowOSSelectDailog\">true<",
				"RealtimeInterval\">250<", "Stack_Threshold\">70.0<", "Stack_Enable\">TRUE<",
				"CurrentEntryRTSetting\">true<", "ColumnWidth0205\">00000150<", "ColumnRTSetting0208\">true<")) {
			assertTrue(file.contains(value), value + " in " + file);
		}

		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT);
		assertNull(wb.call(SessionProbes.SelectionEntries.class), "no OS selection asked");
		assertEquals(chosen, wb.call(Settings.class));
		assertEquals("", wb.log(), "workspace log");
	}

	/** Ticks "Do not show this selection again", chooses FreeRTOS and presses OK. */
	public static class ChooseFreeRTOSNeverAsk implements Callable<Void> {
		@Override
		public Void call() {
			Composite panel = PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_1();
			SessionProbes.find(panel, Button.class, Messages.OSSELECT_CHECKBUTTUN_TEXT).setSelection(true);
			SessionProbes.choose(panel, "FreeRTOS");
			return null;
		}
	}

	/** Total Run Time checked on the Task tab, footer toggle on, Priority 150 wide, interval 250, stack 70 %, on. */
	public static class MakeChoices implements Callable<Void> {
		@Override
		public Void call() throws Exception {
			RealtimeTest.click(RealtimeTest.contextSubmenu(), "Total Run Time");
			new RealtimeTest.FooterToggleOn().call();
			taskTree().getColumn(4).setWidth(150);
			PartnerOSDataManager dm = PartnerOSManager.getInstance().getPartnerOSDataManager();
			dm.setRestoreinterval(250);
			dm.setRestorethreshold(70);
			dm.setRestoreStackEnable(true);
			return null;
		}
	}

	static Tree taskTree() {
		return (Tree) RealtimeTest.panel().getcomposite_tabFolder_init().getTabFolder().getItem(1).getControl();
	}

	/** OS, checked realtime columns of the Task tab, footer toggle, Priority width, interval, threshold, stack enable. */
	public static class Settings implements Callable<List<String>> {
		@Override
		public List<String> call() throws Exception {
			PartnerOSDataManager dm = PartnerOSManager.getInstance().getPartnerOSDataManager();
			ToolItem toggle = (ToolItem) PluginStartTest.field(PartnerOSResourcePanel.class, "toolItemRefresh", null);
			return List.of(dm.getSessionSelectOSName(), RealtimeTest.checked(RealtimeTest.contextSubmenu()).toString(),
					"toggle " + toggle.getSelection(), "width " + taskTree().getColumn(4).getWidth(),
					"interval " + dm.getRestoreinterval(), "threshold " + dm.getRestorethreshold(),
					"stack " + dm.getRestoreStackEnable());
		}
	}

	/** The distinct enabled states of the view's toolbar actions. */
	public static class ToolbarEnabled implements Callable<List<Boolean>> {
		@Override
		public List<Boolean> call() {
			List<Boolean> states = new ArrayList<>();
			for (IContributionItem item : RealtimeTest.view().getViewSite().getActionBars().getToolBarManager().getItems()) {
				if (item instanceof ActionContributionItem
						&& !states.contains(((ActionContributionItem) item).getAction().isEnabled())) {
					states.add(((ActionContributionItem) item).getAction().isEnabled());
				}
			}
			return states;
		}
	}
}
