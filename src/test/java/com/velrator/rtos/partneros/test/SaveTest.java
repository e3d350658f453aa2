package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

/**
 * Save to file on a halted FreeRTOS target: the toolbar's save asks for a .txt file (the native save
 * dialog, answered with keys) and writes the active tab, and asks before replacing a file; the writer below
 * it puts each tab (the resource tabs and the stack tab, whose bar column becomes the usage percent) in the
 * file as the view shows it.
 */
public class SaveTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	@TempDir
	static Path dir;

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void activeTabIsSavedAsShown() throws Exception {
		Workbench wb = FreeRTOSTablesTest.connectWithFreeRTOS(); // zoomed: rows out of sight are read when scrolled to
		wb.call(StackLoadingOn.class);
		DebugSessionTest.target(wb, "resume");
		DebugSessionTest.target(wb, "suspend");
		wb.waitUntil(() -> wb.call(RealtimeTest.TaskRows.class).get(0).startsWith("Run : "), WAIT); // break handled
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT); // its stack load, whose dialog holds off a click on a tab, has ended

		for (String tab : List.of("Task", "Queue", "Timer", "Stack")) {
			System.setProperty("save.tab", tab);
			System.setProperty("save.file", dir.resolve(tab + ".txt").toString());
			wb.waitUntil(() -> wb.call(Shown.class).size() > 3, WAIT);
			List<String> shown = wb.call(Shown.class);
			assertEquals(shown, saved(wb.call(Write.class)), tab);
		}

		// the toolbar's save through the dialog, then again onto the same file, declined
		Path file = dir.resolve("Stack.txt");
		Files.delete(file);
		wb.call(ToolbarSave.class);
		Thread.sleep(2500);
		wb.callOffUi(TypeStackPath.class);
		wb.waitUntil(() -> Files.exists(file), WAIT);
		assertEquals(wb.call(Shown.class), saved(Files.readString(file)));
		Files.writeString(file, "kept");
		wb.call(ToolbarSave.class);
		Thread.sleep(2500);
		wb.callOffUi(TypeStackPath.class);
		wb.waitUntil(() -> wb.call(DeclineOverwrite.class), WAIT);
		wb.settle(Duration.ofMillis(500));
		assertEquals("kept", Files.readString(file));
		assertEquals("", wb.log(), "workspace log");
	}

	/** The header, the tab name and the rows with a name (the ID and the columns after it, tab-separated). */
	static List<String> saved(String text) {
		List<String> out = new ArrayList<>();
		String[] lines = text.split("\\R");
		out.add(lines[0].isEmpty() ? "(no title)" : "title");
		out.add(lines[1]);
		out.add(lines[3]);
		for (int i = 6; i < lines.length; i++) {
			String[] f = lines[i].split("\t", -1);
			if (f.length > 3 && !f[3].isEmpty()) {
				out.add(String.join("|", List.of(f).subList(0, Math.min(f.length, 11))).replaceAll("\\|+$", ""));
			}
		}
		return out;
	}

	public static class StackLoadingOn implements Callable<Void> {
		@Override
		public Void call() {
			PartnerOSManager.getInstance().getPartnerOSDataManager().setRestoreStackEnable(true);
			return null;
		}
	}

	/**
	 * Shows the tab of property save.tab; returns what a saved file should hold: "title", "OS name: ...", the
	 * tab name line, then per row with a name its ID and columns (the stack tab's bar as the usage percent).
	 */
	public static class Shown implements Callable<List<String>> {
		@Override
		public List<String> call() {
			CTabFolder folder = RealtimeTest.panel().getcomposite_tabFolder_init().getTabFolder();
			int index = 0;
			while (!folder.getItem(index).getText().equals(System.getProperty("save.tab"))) {
				index++;
			}
			if (folder.getSelectionIndex() != index) {
				folder.setSelection(index);
				Event e = new Event();
				e.item = folder.getItem(index);
				folder.notifyListeners(SWT.Selection, e);
			}
			List<String> rows = new ArrayList<>(List.of("title", "OS name: FreeRTOS",
					"< Tab name : " + System.getProperty("save.tab") + " >"));
			Tree tree = (Tree) folder.getItem(index).getControl();
			for (TreeItem item : tree.getItems()) {
				if (!item.getText(3).isEmpty()) {
					List<String> cells = new ArrayList<>();
					for (int c = 0; c < 11; c++) {
						cells.add(item.getText(c));
					}
					if (index == 0) { // stack: size, max usage, then the bar as percent
						cells.set(9, String.format("%.2f%%", 100.0 * Long.parseLong(cells.get(8)) / Long.parseLong(cells.get(7))));
					}
					rows.add(String.join("|", cells).replaceAll("\\|+$", ""));
				}
			}
			return rows;
		}
	}

	/** Writes the active tab to the file of property save.file and returns the file's text. */
	public static class Write implements Callable<String> {
		@Override
		public String call() throws Exception {
			Path file = Path.of(System.getProperty("save.file"));
			PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().saveTextFile(file.toString());
			return Files.readString(file, StandardCharsets.UTF_8);
		}
	}

	/** Runs the toolbar's save (its dialog runs after this returns). */
	public static class ToolbarSave implements Callable<Void> {
		@Override
		public Void call() {
			Display.getCurrent().asyncExec(RealtimeTest.toolbarAction(Messages.RTOSPANEL_MENU50_TEXT)::run);
			return null;
		}
	}

	/**
	 * Types the stack file's path without ".txt" and Return into the focused native dialog, through xdotool: a
	 * client of the X server of its own, as a keyboard is (Display.post from this thread shares the UI thread's
	 * X connection while the dialog runs, and crashed it now and then).
	 */
	public static class TypeStackPath implements Callable<Void> {
		@Override
		public Void call() throws Exception {
			String path = System.getProperty("save.file").replace(".txt", "");
			new ProcessBuilder("xdotool", "type", "--delay", "80", path).inheritIO().start().waitFor();
			new ProcessBuilder("xdotool", "key", "Return").inheritIO().start().waitFor();
			return null;
		}
	}

	/** Presses No in the overwrite question; false while it is not open. */
	public static class DeclineOverwrite implements Callable<Boolean> {
		@Override
		public Boolean call() {
			for (Shell shell : Display.getCurrent().getShells()) {
				for (Shell question : shell.getShells()) {
					if (Messages.SAVEDIALOG_OVERWRITE_TITLE.equals(question.getText()) && question.isVisible()) {
						SessionProbes.find(question, Button.class, "&No").notifyListeners(SWT.Selection, new Event());
						return true;
					}
				}
			}
			return false;
		}
	}
}
