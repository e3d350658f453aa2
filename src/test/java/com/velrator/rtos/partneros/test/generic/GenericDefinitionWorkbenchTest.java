package com.velrator.rtos.partneros.test.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.test.FreeRTOSProbes;
import com.velrator.rtos.partneros.test.Workbench;

/**
 * The generic path in the workbench: test data generic/Board.eod chosen through the External entry, the
 * stand-in board run for a while (through realtime ticks) and stopped; the tabs show the program's ID tables.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GenericDefinitionWorkbenchTest {

	static Workbench wb;
	static Class<?> target;
	static int running;

	@BeforeAll
	static void loadAndBreak() throws Exception {
		wb = Workbench.start();
		wb.showView(Workbench.VIEW_ID);
		target = wb.loadClass(Workbench.STUBS_ID, "com.velrator.rtos.partneros.stubs.debug.TargetConnection");
		Workbench.invokeStatic(target, "connect");
		Class<?> service = wb.pluginClass("com.velrator.rtos.partneros.interop.PartnerOSDebugService");
		Object manager = Workbench.invokeStatic(wb.pluginClass("com.velrator.rtos.partneros.common.PartnerOSManager"),
				"getInstance");
		wb.waitUntil(() -> wb.syncCall(() -> service.getField("DownloadingFlag").getInt(null) == 2
				&& !manager.getClass().getField("Reloadsettingflag").getBoolean(manager)), Duration.ofSeconds(60));
		assertEquals("BoardOS", wb.call(LoadBoardDefinitionProbe.class));
		input("stackloading 1");
		Workbench.invokeStatic(target, "resume");
		Thread.sleep(2500);
		Workbench.invokeStatic(target, "suspend");
		wb.waitUntil(() -> !shown().get("label").get(0).isEmpty(), Duration.ofSeconds(30));
		// the stop starts the stack load (loading dialog, then the tabs are filled again): wait as a user would
		waitForStackLoad();
		running = Integer.parseInt(gdb("(int) ucGenericCurrentTaskId"));
	}

	@AfterAll
	static void end() throws Exception {
		Workbench.invokeStatic(target, "disconnect");
		Workbench.stop();
	}

	@Test
	@Order(2)
	void resourceTabsShowTheTablesAndFillRowsOnKeyScrollAndTabSwitch() throws Exception {
		String[] names = { "IDLE", "Tmr Svc", "LedTask", "CommTask", "RxTask", "TxTask", "SensorTask", "LogTask", "MonTask" };
		String[] entries = { "prvIdleTask", "prvTimerTask", "vLedTask", "vCommTask", "vRxTask", "vTxTask", "vSensorTask",
				"vLogTask", "vMonTask" };
		String[] rest = { "0|READY|-|1", "4|WAITING|-|12", "2|READY|-|70000", "2|READY|-|65535", "3|WAITING|-|300",
				"1|WAITING|-|41", "2|WAITING|3|7", "1|WAITING|-|5", "1|SUSPENDED|-|0" };
		int[] used = { 128, 352, 400, 640, 440, 256, 192, 288, 512 };
		List<String> tasks = new ArrayList<>();
		for (int i = 0; i < 9; i++) {
			tasks.add((i + 1) + "|" + names[i] + "|" + entries[i] + "|"
					+ (i + 1 == running ? rest[i].replace("READY", "RUNNING") : rest[i]) + "|"
					+ hex("xGenericTaskTable[" + i + "].pucStackStart") + "|"
					+ hex("xGenericTaskTable[" + i + "].pucStackEnd") + "|" + used[i]);
		}
		assertEquals("Run : " + entries[running - 1] + " (ID:" + running + ")", shown().get("label").get(0));
		// the Task tab was active at the break: only its visible rows were read then
		input("tab 2");
		List<String> before = shown().get("Task");
		assertEquals(tasks.subList(0, 6), before.subList(0, 6));
		assertEquals(List.of("", "", ""), before.subList(6, 9));
		input("down 6");
		assertEquals(tasks.subList(0, 8), shown().get("Task").subList(0, 8));
		input("scroll 8");
		wb.settle(Duration.ofMillis(100));
		assertEquals(tasks, shown().get("Task"));

		input("tab 3");
		assertEquals(List.of("1|BinSem||0|1|-", "2|CountSem||3|5|-", "3|I2CSem||0|1|7", "4|* || | | "),
				shown().get("Semaphore"));
		input("tab 1");
		// the Stack tab shows the stack data once its load after the stop is done
		String monTask = "9|MonTask|vMonTask|" + hex("uxMonTaskStack") + "|" + hex("(char *) uxMonTaskStack + 511") + "|"
				+ hex("&uxMonTaskStack[102]") + "|512|512|512";
		wb.waitUntil(() -> monTask.equals(shown().get("Stack").get(8)), Duration.ofSeconds(60));
		assertEquals(monTask, shown().get("Stack").get(8));
	}

	@Test
	@Order(1)
	void profileTabShowsCategoriesValuesRatiosAGraphAndExpands() throws Exception {
		input("tab 0");
		assertEquals(List.of("Dispatch||||1000|80.00|[image]", "Service Call||||250|20.00|[image]"), shown().get("Profile"));
		wb.call(GraphImage.class);
		input("expand 1");
		List<String> expanded = List.of("Dispatch||||1000|80.00|[image]", "Service Call||||250|20.00|[image]",
				"  |1|IDLE|prvIdleTask|0|0.00|[image]", "  |2|Tmr Svc|prvTimerTask|40|16.00|[image]",
				"  |3|LedTask|vLedTask|60|24.00|[image]", "  |4|CommTask|vCommTask|100|40.00|[image]",
				"  |5|RxTask|vRxTask|25|10.00|[image]", "  |6|TxTask|vTxTask|25|10.00|[image]",
				"  |7|SensorTask|vSensorTask|0|0.00|[image]", "  |8|LogTask|vLogTask|0|0.00|[image]",
				"  |9|MonTask|vMonTask|0|0.00|[image]");
		// the rows are filled again when the stack load after the stop is done
		wb.waitUntil(() -> expanded.equals(shown().get("Profile")), Duration.ofSeconds(60));
		assertEquals(expanded, shown().get("Profile"));
		assertTrue(wb.call(GraphImage.class), "the graph that a refill replaces is disposed");
		System.setProperty("save.file", wb.workspace().resolve("profile.txt").toString());
		// saved as shown: the categories, then each one's rows
		String saved = wb.call(com.velrator.rtos.partneros.test.SaveTest.Write.class);
		assertTrue(saved.contains("OS name: BoardOS\n\n< Tab name : Profile >\n"), saved);
		assertTrue(saved.contains("Service Call\t\t\t\t250\t20.00\t\t\n\t1\tIDLE\tprvIdleTask\t0\t0.00\t\t\n"
				+ "\t2\tTmr Svc\tprvTimerTask\t40\t16.00"), saved);
		// a task row of a category goes to the task's function
		System.setProperty("freertos.probe.tab", "Profile");
		System.setProperty("freertos.probe.row", "prvIdleTask");
		assertTrue(wb.call(FreeRTOSProbes.JumpToSource.class), "Go to Source enabled on IDLE");
		int brace = 2 + Files.readAllLines(wb.root().resolve("stubs/board/board.c")).indexOf("void prvIdleTask( void * pvParameters )");
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Editor.class).equals("board.c:" + brace), Duration.ofSeconds(30));
	}

	@Test
	@Order(3)
	void stackTabSortsByIdAndUsageFromTheHeaderAndKeepsTheSortAtTheNextStop() throws Exception {
		input("tab 1");
		wb.waitUntil(() -> shown().get("Stack").stream().map(row -> row.replaceAll("^([^|]*\\|[^|]*)\\|.*", "$1")).toList()
				.equals(List.of("1|IDLE", "2|Tmr Svc", "3|LedTask", "4|CommTask", "5|RxTask", "6|TxTask", "7|SensorTask",
						"8|LogTask", "9|MonTask")), Duration.ofSeconds(60));
		// every row shows its stack data (size, used, usage) once the load is done
		waitForStackLoad();
		wb.waitUntil(() -> shown().get("Stack").stream().allMatch(row -> row.matches("(?:[^|]*\\|){8}\\d+")),
				Duration.ofSeconds(60));
		List<String> byId = shown().get("Stack");
		// usage in %: 25, 34.37, 39.06, 62.5, 85.93, 33.33, 37.5, 45, 100
		input("sort 8");
		assertEquals(order(byId, 1, 6, 2, 7, 3, 8, 4, 5, 9), shown().get("Stack"));
		input("sort 8");
		assertEquals(order(byId, 9, 5, 4, 8, 3, 7, 2, 6, 1), shown().get("Stack"));
		input("sort 0");
		assertEquals(byId, shown().get("Stack"));
		input("sort 0");
		assertEquals(order(byId, 9, 8, 7, 6, 5, 4, 3, 2, 1), shown().get("Stack"));

		// sorted by usage downwards, IDLE now uses 480 of its 512 bytes: the next stop reads the stacks and sorts again
		input("sort 8");
		input("sort 8");
		gdb("xGenericTaskTable[0].ulStackUsed = 480");
		byId.set(0, byId.get(0).replace("|512|128|128", "|512|480|480"));
		Workbench.invokeStatic(target, "resume");
		Thread.sleep(1000);
		Workbench.invokeStatic(target, "suspend");
		wb.waitUntil(() -> shown().get("Stack").equals(order(byId, 9, 1, 5, 4, 8, 3, 7, 2, 6)), Duration.ofSeconds(60));
	}

	@Test
	@Order(4)
	@SuppressWarnings("unchecked")
	void aStackBlockWithoutAnEntryEndsTheStackLoadWithPlaceholderRows() throws Exception {
		String[] board = Files.readString(wb.root().resolve("src/test/resources/generic/Board.eod")).split("STACK Stack \\{");
		Path file = wb.workspace().resolve("NoStackEntry.eod");
		Files.writeString(file, board[0] + "STACK Stack {" + board[1].replaceFirst("(?s)    OTHER Entry \\{.*?\n    \\}\n", ""));
		System.setProperty("generic.definition", file.toString());
		assertEquals("BoardOS", wb.call(LoadBoardDefinitionProbe.class));
		Object stacks = Workbench.invokeStatic(wb.pluginClass("com.velrator.rtos.partneros.resource.PartnerOSStackManager"),
				"getInstance");
		Workbench.invokeStatic(target, "resume");
		Thread.sleep(1000);
		Workbench.invokeStatic(target, "suspend");
		// no row can be read without the Entry: each one is a placeholder row, and the load ends
		wb.waitUntil(() -> wb.syncCall(() -> ((List<String[]>) Workbench.invoke(stacks, "getAllStackData")).stream()
				.filter(row -> row[0].equals("?????")).count() == 9), Duration.ofSeconds(60));
		waitForStackLoad();
	}

	/**
	 * Waits until the stack load that a stop starts is done: the context menu is given back and the view update
	 * and alert analysis scheduled after it have run.
	 */
	static void waitForStackLoad() {
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), Duration.ofSeconds(60));
		wb.settle(Duration.ofMillis(100));
	}

	/** Whether the first profile row's graph of the previous call has been disposed since; keeps the current one. */
	public static class GraphImage implements Callable<Boolean> {
		static Image kept;

		@Override
		public Boolean call() {
			Tree tree = (Tree) PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_tabFolder_init().getTabFolder()
					.getItem(0).getControl();
			boolean disposed = kept != null && kept.isDisposed();
			kept = tree.getItem(0).getImage(6);
			return disposed;
		}
	}

	/** The rows of the IDs, in that order. */
	static List<String> order(List<String> byId, int... ids) {
		List<String> rows = new ArrayList<>();
		for (int id : ids) {
			rows.add(byId.get(id - 1));
		}
		return rows;
	}

	static void input(String action) {
		System.setProperty("generic.input", action);
		wb.call(PanelInputProbe.class);
		wb.settle(Duration.ofMillis(100));
	}

	static Map<String, List<String>> shown() {
		return wb.call(PanelContentProbe.class);
	}

	/** The value of the expression in the stopped program, as gdb prints it. */
	static String gdb(String expression) {
		Object backend = Workbench.invoke(Workbench.invokeStatic(target, "getGdbSession"), "getBackend");
		return (String) Workbench.invoke(backend, "evaluate", expression);
	}

	/** The address (pointer value) as the tabs show it. */
	static String hex(String expression) {
		return String.format("%08x", Long.parseLong(gdb("(unsigned long)(" + expression + ")")));
	}
}
