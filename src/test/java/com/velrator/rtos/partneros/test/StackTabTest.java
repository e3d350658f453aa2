package com.velrator.rtos.partneros.test;

import static com.velrator.rtos.partneros.test.FreeRTOSProbes.arg;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The Stack tab with the stand-in board and FreeRTOS: the stack setting dialog turns stack reading
 * on; after a stop the Stack tab shows each task's stack from target memory with coloured usage bars, and the
 * threshold and overflow popups report the tasks past them; then the rules the usage and colours rest on.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StackTabTest {

	static final Duration WAIT = FreeRTOSTablesTest.WAIT;
	static Workbench wb;

	@BeforeAll
	static void connectAndChooseFreeRTOS() {
		wb = FreeRTOSTablesTest.connectWithFreeRTOS();
		FreeRTOSTablesTest.wb = wb;
	}

	@AfterAll
	static void shutDown() {
		DebugSessionTest.target(wb, "disconnect");
		Workbench.stop();
	}

	@Test
	@Order(1)
	void stacksBarsAndPopupsFollowTheProgramAndTheSettings() {
		setting(true, 80);
		FreeRTOSTablesTest.select("Stack");
		stop();
		// the loading dialog showed while the stacks loaded (stop() waits for it); per row: name, size = end - start, used = size minus the 0xA5 fill at the low end (board.c's header)
		assertEquals(List.of("CommTask|1024|640", "IDLE|512|128", "LedTask|1024|400", "LogTask|640|288", "MonTask|512|512",
				"RxTask|512|440", "SensorTask|512|192", "Tmr Svc|1024|352", "TxTask|768|256"),
				wb.call(FreeRTOSProbes.Rows.class).stream().map(r -> r.replaceAll("(\\|0x[0-9a-f]+){3}", "")
						.replaceAll("\\|$", "")).toList());
		assertEquals(List.of("63 green", "25 green", "39 green", "45 green", "100 red blinking", "86 yellow", "38 green",
				"34 green", "33 green"), wb.call(FreeRTOSProbes.Bars.class));
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Popups.class).size() == 2, WAIT);
		assertEquals(List.of("Stack overflow|MonTask (No.5)|Open the Stack tab bottom right",
				"Stack usage threshold reached|MonTask (No.5),RxTask (No.6)|Open the Stack tab bottom right"),
				wb.call(FreeRTOSProbes.Popups.class).stream().sorted().toList());

		// the link opens the Stack tab and closes its popup; the close button closes the other one
		FreeRTOSTablesTest.select("Task");
		arg("popup", "Stack overflow");
		arg("press", "link");
		wb.call(FreeRTOSProbes.PressInPopup.class);
		assertEquals("Stack", wb.call(FreeRTOSProbes.SelectedTab.class));
		arg("popup", "Stack usage threshold reached");
		arg("press", "close");
		wb.call(FreeRTOSProbes.PressInPopup.class);
		assertEquals(List.of(), wb.call(FreeRTOSProbes.Popups.class));

		// a new threshold applies at the next stop; switched off, the next stop clears the stack data
		setting(true, 60);
		stop();
		assertEquals("63 yellow", wb.call(FreeRTOSProbes.Bars.class).get(0));
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Popups.class).size() == 2, WAIT);
		assertTrue(wb.call(FreeRTOSProbes.Popups.class).contains(
				"Stack usage threshold reached|CommTask (No.1),MonTask (No.5),RxTask (No.6)|Open the Stack tab bottom right"));
		setting(false, 60);
		stop();
		arg("tab", "Stack");
		assertEquals(List.of(), wb.call(FreeRTOSProbes.Rows.class));
		assertTrue(wb.call(FreeRTOSProbes.Bars.class).stream().allMatch("hidden"::equals));
		assertEquals(List.of(), wb.call(FreeRTOSProbes.Popups.class));
		assertEquals("", wb.log(), "workspace log");
	}

	@Test
	@Order(2)
	void usageIsTheSpanAboveTheFillAndAnEmptyStackHasNone() {
		String idle = "EXPR_TASK_NAME=xIdleTaskTCB.pcTaskName;";
		// IDLE's 512-byte stack: the low 384 bytes still hold the fill, the top 128 were used
		assertEquals("64|0", FreeRTOSTablesTest.retrieve("Stack",
				idle + "EXPR_START_OF_STACK=&uxIdleTaskStack[0];EXPR_END_OF_STACK=&uxIdleTaskStack[16]"));
		assertEquals("128|128", FreeRTOSTablesTest.retrieve("Stack",
				idle + "EXPR_START_OF_STACK=&uxIdleTaskStack[96];EXPR_END_OF_STACK=&uxIdleTaskStack[128]"));
		assertEquals("80|64", FreeRTOSTablesTest.retrieve("Stack",
				idle + "EXPR_START_OF_STACK=&uxIdleTaskStack[92];EXPR_END_OF_STACK=&uxIdleTaskStack[112]"));
		assertEquals("-|-", FreeRTOSTablesTest.retrieve("Stack",
				idle + "EXPR_START_OF_STACK=&uxIdleTaskStack[0];EXPR_END_OF_STACK=&uxIdleTaskStack[0]"));
	}

	@Test
	@Order(3)
	void aBarIsYellowFromTheThresholdAndRedOnlyAtTheFullStack() {
		setting(true, 80);
		FreeRTOSTablesTest.select("Stack");
		stop();
		for (String[] expected : new String[][] { { "62.5", "63 yellow", "86 yellow" }, { "62.6", "63 green", "86 yellow" },
				{ "100", "63 green", "86 green" }, { "0", "63 yellow", "86 yellow" } }) {
			arg("threshold", expected[0]);
			wb.call(FreeRTOSProbes.Repaint.class);
			List<String> bars = wb.call(FreeRTOSProbes.Bars.class);
			assertEquals(List.of(expected[1], "100 red blinking", expected[2]), List.of(bars.get(0), bars.get(4), bars.get(5)),
					"threshold " + expected[0]);
		}
	}

	/** Opens the Stack Setting dialog from the toolbar and sets it. */
	static void setting(boolean enable, int threshold) {
		arg("action", "Stack Setting...");
		wb.call(FreeRTOSProbes.ToolbarAction.class);
		arg("enable", enable);
		arg("threshold", threshold);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.StackSetting.class), WAIT);
	}

	/** Resume and Suspend with the Stack tab shown; returns when its stacks were loaded and the view has settled. */
	static void stop() {
		wb.call(FreeRTOSProbes.RecordDialogs.class);
		DebugSessionTest.target(wb, "resume");
		DebugSessionTest.target(wb, "suspend");
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.RecordedDialogs.class).contains("LoadingDialog")
				&& wb.call(FreeRTOSProbes.Settled.class), WAIT);
		wb.settle(Duration.ofMillis(500));
	}
}
