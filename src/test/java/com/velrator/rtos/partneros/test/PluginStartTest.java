/*
 * Checks, in the order fixed by @Order, that the plug-in starts and its view opens while no debug
 * session exists: the first test waits for the debug service and checks the data folders, the
 * second opens the view and checks its footer, toolbar, session file and log. Each check runs one
 * of the two Callable probes through wb.call, and the probe reports what it finds as a map keyed
 * by plain names that the test compares against. Both probes read private fields by reflection
 * through field(). The workbench in wb is started once before both tests and stopped after them.
 */
package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * In the real workbench, with no debug session: the plug-in starts (Activator data folders,
 * earlyStartup's manager and debug service listening for sessions), then the view opens by its id and shows
 * the resource panel with its footer, six disabled toolbar actions, and creates the session file.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PluginStartTest {

	static Workbench wb;

	@BeforeAll
	static void boot() {
		wb = Workbench.start();
	}

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	@Order(1)
	void pluginStarts() {
		assertEquals(List.of(), wb.unresolvedBundles());
		// earlyStartup runs in a job after the workbench is up; nothing else makes a debug service before the view
		wb.waitUntil(() -> wb.call(Started.class).get("service") != null, Duration.ofSeconds(30));
		// Read once more after the wait, so that every key comes from a single reading taken after
		// the service exists.
		Map<String, Object> started = wb.call(Started.class);
		// The expected path is the bundle root plus the folder name, so each folder getter must
		// return a path ending in a slash: a root of "/x/bundle/" gives "/x/bundle/OSDefine/".
		assertEquals(started.get("root") + "OSDefine/", started.get("OSDefine"));
		assertEquals(started.get("root") + "OSMetadata/", started.get("OSMetadata"));
		assertEquals(true, started.get("folders exist"), started.toString());
		assertEquals(true, started.get("service bound to its manager"), started.toString());
		assertEquals(true, started.get("service listening"), started.toString());
	}

	@Test
	@Order(2)
	void viewOpensWithoutSession() throws Exception {
		Map<String, Object> seen = wb.call(ViewOpened.class);
		// The log goes into the failure message because a view that fails to open leaves its cause
		// there.
		assertEquals(PartnerOSPlugin.class.getName(), seen.get("view"), "the view failed to open; log:\n" + wb.log());
		// the page lays the new part out after showView returns
		wb.waitUntil(() -> (Boolean) wb.call(ViewOpened.class).get("panel shown"), Duration.ofSeconds(10));
		// The first reading may come before layout, so the footer and toolbar are taken from a
		// fresh reading.
		seen = wb.call(ViewOpened.class);
		// the realtime-refresh toggle, disabled; the running-task label and the OS label, both empty
		assertEquals(List.of("false|16", "", "null"), seen.get("footer"), seen.toString());
		// realtime column, interval, stack setting, update, save, select OS: each with its tooltip and icon, disabled
		assertEquals(List.of("Real-time Refresh Columns|false|16", "Real-time Refresh Interval...|false|16",
				"Stack Setting...|false|16", "Update Information|false|16", "Save to File...|false|16",
				"Select OS...|false|16"), seen.get("toolbar"));
		File session = wb.workspace().resolve(".metadata/.plugins/com.velrator.rtos.partneros/"
				+ "com.velrator.rtos.partneros.session_V100.xml").toFile();
		assertTrue(session.isFile(), session + " missing");
		// The (?s) flag lets the pattern span lines, so any log entry from a bundle named
		// com.velrator.rtos.partneros... with severity 4, the Eclipse error status, fails the
		// test.
		assertFalse(wb.log().matches("(?s).*!ENTRY com\\.velrator\\.rtos\\.partneros\\S* 4 .*"), wb.log());
	}

	/** After the start: the Activator's folders and the debug service earlyStartup made. */
	public static class Started implements Callable<Map<String, Object>> {
		@Override
		public Map<String, Object> call() throws Exception {
			Map<String, Object> found = new LinkedHashMap<>();
			File root = new File(FileLocator.toFileURL(Activator.getDefault().getBundle().getEntry("/")).toURI());
			// The trailing slash lets the test build the expected folder paths by plain
			// concatenation.
			found.put("root", root.getAbsolutePath() + "/");
			found.put("OSDefine", Activator.getE2OSDefineDir());
			found.put("OSMetadata", Activator.getE2OSMetadataDir());
			found.put("folders exist", new File(Activator.getE2OSDefineDir()).isDirectory()
					&& new File(Activator.getE2OSMetadataDir()).isDirectory());
			// Both fields are static, so they are read with null as the object.
			Object service = field(PartnerOSDebugService.class, "instance", null);
			PartnerOSManager manager = (PartnerOSManager) field(PartnerOSDebugService.class, "managerPartnerOS", null);
			// The service itself is replaced by a marker so that the map stays printable; it is
			// null until earlyStartup has run.
			found.put("service", service == null ? null : "made");
			found.put("service bound to its manager", manager != null && manager.getPartnerOSDebugService() == service);
			// The flag is declared in the superclass, which getDeclaredField does not search. The
			// null check comes first because reading an instance field with a null object throws.
			found.put("service listening", service != null
					&& (Boolean) field(PartnerOSDebugService.class.getSuperclass(), "fTracking", service));
			return found;
		}
	}

	/** Opens the view through the workbench page (or finds it open) and reports what it shows. */
	public static class ViewOpened implements Callable<Map<String, Object>> {
		@Override
		public Map<String, Object> call() throws Exception {
			Map<String, Object> seen = new LinkedHashMap<>();
			// showView returns the view that is already open rather than opening a second one.
			IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(PartnerOSPlugin.ID);
			seen.put("view", view.getClass().getName());
			PartnerOSResourcePanel panel = PartnerOSPlugin.getPartnerOSResourcePanel();
			seen.put("panel shown", panel != null && panel.isVisible() && panel.getSize().y > 27);
			Label run = (Label) field(PartnerOSResourcePanel.class, "entryLabel", null);
			CLabel os = (CLabel) field(PartnerOSResourcePanel.class, "osnameLabel", null);
			// A ToolItem is not a Control, so its visibility is judged through its parent tool
			// bar.
			ToolItem refresh = (ToolItem) field(PartnerOSResourcePanel.class, "toolItemRefresh", null);
			// String.valueOf turns an unset label text into "null", which is what the test expects
			// for the OS label.
			seen.put("footer", List.of(
					shown(refresh.getParent(), panel) ? refresh.getEnabled() + "|" + refresh.getImage().getBounds().width
							: "(hidden)",
					shown(run, panel) ? run.getText() : "(hidden)",
					shown(os, panel) ? String.valueOf(os.getText()) : "(hidden)"));
			List<String> toolbar = new ArrayList<>();
			// Only action items are listed; separators and other contribution items are skipped.
			for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
				if (item instanceof ActionContributionItem) {
					IAction action = ((ActionContributionItem) item).getAction();
					// With false, createImage returns null instead of a placeholder when the image
					// cannot be made. Each image made here is disposed once its width is read.
					Image image = action.getImageDescriptor() == null ? null
							: action.getImageDescriptor().createImage(false);
					toolbar.add(action.getToolTipText() + "|" + action.isEnabled() + "|"
							+ (image == null ? "no icon" : image.getBounds().width));
					if (image != null) {
						image.dispose();
					}
				}
			}
			seen.put("toolbar", toolbar);
			return seen;
		}

		/**
		 * True only when panel is c or one of its ancestors and c itself is visible with a
		 * non-zero width and height; a control outside the panel counts as not shown.
		 */
		private static boolean shown(Control c, Control panel) {
			for (Control p = c; p != null; p = p.getParent()) {
				if (p == panel) {
					return c.isVisible() && c.getSize().x > 0 && c.getSize().y > 0;
				}
			}
			return false;
		}
	}

	/**
	 * getDeclaredField finds private fields but only those declared in type itself; of is null for
	 * static fields.
	 */
	static Object field(Class<?> type, String name, Object of) throws ReflectiveOperationException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(of);
	}
}
