package com.velrator.rtos.partneros.test;

import static com.velrator.rtos.partneros.test.FreeRTOSProbes.arg;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The kernel object tables in the workbench with the stand-in board and FreeRTOS selected: the Task,
 * Queue and Timer tabs show board.c's kernel objects after a stop, cleared at reset; Update Information
 * re-reads the target; Go to Source opens the task function or timer callback; and the rules the retrievers
 * read GDB's value texts by.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FreeRTOSTablesTest {

	static final Duration WAIT = Duration.ofSeconds(60);
	static final String RUNTIME = "0x[0-9a-f]+\\(\\d+\\.\\d\\d%\\)";
	static Workbench wb;

	@BeforeAll
	static void connectAndChooseFreeRTOS() {
		wb = connectWithFreeRTOS();
	}

	/** Opens the view zoomed, connects the stand-in board (stopped at reset) and chooses FreeRTOS. */
	static Workbench connectWithFreeRTOS() {
		Workbench wb = Workbench.start();
		wb.showView(Workbench.VIEW_ID);
		wb.call(FreeRTOSProbes.Maximize.class);
		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.SelectionEntries.class) != null, WAIT);
		wb.call(SessionProbes.PanelChooseFreeRTOS.class);
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT); // the stack load the choice starts has ended
		return wb;
	}

	@AfterAll
	static void shutDown() {
		DebugSessionTest.target(wb, "disconnect");
		Workbench.stop();
	}

	@Test
	@Order(1)
	void tabsShowTheKernelObjectsAfterAStop() {
		// at reset the pc is the reset vector's target: the tables are cleared, not read
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Footer.class).get(2) != null, WAIT);
		List<String> footer = wb.call(FreeRTOSProbes.Footer.class);
		assertEquals(footer.get(1), footer.get(2), "reset vector and pc at reset");
		assertEquals(List.of("-"), List.of(footer.get(0)));
		assertEquals(List.of(), rows("Task"));

		stop();
		// CommTask and LedTask take turns to run; run time: "0x<hex>(<percent>%)", in total and since the last stop
		List<String> tasks = rows("Task");
		List<String> expected = List.of("CommTask\\|1/2\\|(RUNNING|READY)\\|None", "IDLE\\|0/0\\|READY\\|None",
				"LedTask\\|2/2\\|(RUNNING|READY)\\|None", "LogTask\\|1/1\\|BLOCKED\\|None", "MonTask\\|1/1\\|SUSPENDED\\|None",
				"RxTask\\|3/3\\|BLOCKED\\|RxQueue\\(Rx\\)", "SensorTask\\|2/2\\|BLOCKED\\|I2CMutex\\(Rx\\)",
				"Tmr Svc\\|4/4\\|BLOCKED\\|TmrQ\\(Rx\\)", "TxTask\\|1/1\\|BLOCKED\\|TxQueue\\(Tx\\)");
		assertEquals(expected.size(), tasks.size(), tasks.toString());
		for (int i = 0; i < tasks.size(); i++) {
			assertTrue(tasks.get(i).matches(expected.get(i) + "\\|" + RUNTIME + "\\|" + RUNTIME), tasks.get(i));
		}
		List<String> running = tasks.stream().filter(t -> t.contains("|RUNNING|")).toList();
		assertEquals(1, running.size(), tasks.toString());
		assertEquals("Run : " + running.get(0).split("\\|")[0] + " (NO.:" + (tasks.indexOf(running.get(0)) + 1) + ")",
				wb.call(FreeRTOSProbes.Footer.class).get(0));
		assertEquals(List.of("Task name", "Task priority", "Task state (Running, Ready, Blocked, Suspended or Deleted)",
				"Object the task is waiting on", "Total run time of the task (run-time counter)",
				"Run time of the task since the previous update"), tooltips("Task"));

		assertEquals(List.of("BinSem(Semaphore)|1|0|0|0|0", "CountSem(Semaphore)|5|0|3|0|0", "I2CMutex(Mutex)|1|0|0|0|1",
				"RxQueue(Queue)|8|4|0|0|1", "TmrQ(Queue)|10|32|0|0|1", "TxQueue(Queue)|4|16|4|1|0"),
				rows("Queue").stream().map(q -> q.replaceFirst("\\|0x[0-9a-f]+\\|", "|")).toList());
		assertEquals(List.of("Heartbeat|10000|On|vHeartbeatCallback|0x4", "LedBlink|500|On|vLedBlinkCallback|0x1",
				"Timeout|3000|Off|vTimeoutCallback|" + address("&ulTimeoutContext"), "Watchdog|1000|On|vWatchdogCallback|0x0"),
				rows("Timer").stream().map(t -> t.replaceFirst("\\|0x[0-9a-f]+ <(\\w+)>\\|", "|$1|")).toList());

		// after the next stop the cells that changed are red, the others black
		select("Task");
		stop();
		assertTrue(wb.call(FreeRTOSProbes.Colours.class).contains("IDLE:BBBRR"), wb.call(FreeRTOSProbes.Colours.class).toString());
		assertTrue(wb.call(FreeRTOSProbes.Colours.class).contains("MonTask:BBBBB"));
		assertEquals("", wb.log(), "workspace log");
	}

	@Test
	@Order(2)
	void goToSourceOpensTheTaskFunctionOrTimerCallback() throws Exception {
		List<String> source = Files.readAllLines(wb.root().resolve("stubs/board/board.c"));
		for (String[] row : new String[][] { { "Task", "LedTask", "void vLedTask(" }, { "Timer", "LedBlink", "void vLedBlinkCallback(" } }) {
			select(row[0]);
			arg("row", row[1]);
			assertTrue(wb.call(FreeRTOSProbes.JumpToSource.class), "Go to Source enabled on " + row[1]);
			// the function's address gives the line of its opening brace
			int brace = 2 + source.indexOf(source.stream().filter(l -> l.startsWith(row[2]) && !l.endsWith(";")).findFirst().get());
			wb.waitUntil(() -> wb.call(FreeRTOSProbes.Editor.class).equals("board.c:" + brace), WAIT);
		}
		select("Queue");
		arg("row", "TmrQ");
		assertEquals(false, wb.call(FreeRTOSProbes.JumpToSource.class), "queues have no source");
	}

	@Test
	@Order(3)
	void updateInformationRereadsTheTargetWhereRefreshRepaints() {
		select("Queue");
		evaluate("((Queue_t*)xQueueRegistry[4].xHandle)->uxMessagesWaiting = 1");
		arg("menu", "menu30");
		wb.call(FreeRTOSProbes.ContextMenu.class);
		assertTrue(rows("Queue").get(1).endsWith("|5|0|3|0|0"), rows("Queue").toString());
		arg("action", "Update Information");
		wb.call(FreeRTOSProbes.ToolbarAction.class);
		wb.waitUntil(() -> rows("Queue").get(1).endsWith("|5|0|1|0|0"), WAIT);
		evaluate("((Queue_t*)xQueueRegistry[4].xHandle)->uxMessagesWaiting = 3");
	}

	@Test
	@Order(4)
	void charArraysAndCharPointersGiveTheNameAndAnEmptyNameDropsTheElement() {
		assertEquals("IDLE|" + address("&xIdleTaskTCB"), retrieve("Task", "EXPR_TASK_NAME=xIdleTaskTCB.pcTaskName;"
				+ "EXPR_TASK_HANDLE=&xIdleTaskTCB"), "\"IDLE\", '\\000' <repeats 11 times> and 0x... <xIdleTaskTCB>");
		assertTrue(retrieve("Task", "EXPR_TASK_NAME=xLedTaskTCB.pcTaskName").startsWith("LedTask|"), "\"LedTask\\000...\"");
		assertEquals("dropped", retrieve("Task", "EXPR_TASK_NAME=xLedTaskTCB.ucNotifyState"), "\"\"");
		assertTrue(retrieve("Queue", "EXPR_QUEUE_NAME=xQueueRegistry[0].pcQueueName;EXPR_MAX_LENGTH=10;"
				+ "EXPR_CURR_NO_OF_ITEM=0;EXPR_ITEM_SIZE=32").startsWith("TmrQ|Queue|"), "0x... \"TmrQ\"");
	}

	@Test
	@Order(5)
	void aNullRegistrySlotIsNoQueue() {
		assertEquals("dropped", retrieve("Queue", "EXPR_QUEUE_NAME=xQueueRegistry[7].pcQueueName"), "0x0");
	}

	@Test
	@Order(6)
	void aNonIntegerQueueValueKeepsTheQueueWithoutItsKind() {
		assertEquals("TmrQ||4 '\\004'", retrieve("Queue", "EXPR_QUEUE_NAME=xQueueRegistry[0].pcQueueName;"
				+ "EXPR_MAX_LENGTH=(char)4;EXPR_CURR_NO_OF_ITEM=0;EXPR_ITEM_SIZE=0"));
	}

	@Test
	@Order(7)
	void aCallbackPointerGivesItsAddressForGoToSourceAndNullGivesNone() {
		String handler = evaluate("*Reset_Vector");
		assertEquals("TmrQ|" + handler + "|" + Long.parseLong(handler.substring(2, handler.indexOf(' ')), 16),
				retrieve("Timer", "EXPR_TIMER_NAME=xQueueRegistry[0].pcQueueName;EXPR_CALLBACK_FN=*Reset_Vector"));
		assertEquals("TmrQ|0x0|-", retrieve("Timer", "EXPR_TIMER_NAME=xQueueRegistry[0].pcQueueName;"
				+ "EXPR_CALLBACK_FN=(void (*)(void))0"));
	}

	@Test
	@Order(8)
	void rowsAboveTheSelectedRowAreRefreshedAtAStop() {
		select("Task");
		arg("row", "LogTask");
		wb.call(FreeRTOSProbes.JumpToSource.class);
		String idle = rows("Task").get(1);
		stop();
		// IDLE runs at every tick: its run time changes at each stop
		assertNotEquals(idle, rows("Task").get(1), "IDLE, above the selected LogTask");
	}

	/** Resume and Suspend; returns when the Task tab shows what was read at the stop and the view has settled. */
	static void stop() {
		List<String> before = rows("Task");
		DebugSessionTest.target(wb, "resume");
		DebugSessionTest.target(wb, "suspend");
		wb.waitUntil(() -> !rows("Task").isEmpty() && !rows("Task").equals(before), WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT);
	}

	static void select(String tab) {
		arg("tab", tab);
		wb.call(FreeRTOSProbes.SelectTab.class);
	}

	static List<String> rows(String tab) {
		select(tab);
		return wb.call(FreeRTOSProbes.Rows.class);
	}

	static List<String> tooltips(String tab) {
		select(tab);
		return wb.call(FreeRTOSProbes.Tooltips.class);
	}

	static String retrieve(String kind, String expressions) {
		arg("kind", kind);
		arg("expressions", expressions);
		return wb.callOffUi(FreeRTOSProbes.Retrieve.class);
	}

	static String evaluate(String expression) {
		arg("expression", expression);
		return wb.callOffUi(FreeRTOSProbes.Evaluate.class);
	}

	/** The address as the tabs show it: "0x..." without the symbol gdb adds. */
	static String address(String expression) {
		return evaluate(expression).split(" ")[0];
	}
}
