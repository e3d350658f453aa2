package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * After connect and download the OS definitions whose symbols resolve in the program are offered in the
 * panel; choosing FreeRTOS loads OSDefine/FreeRTOS.eod and builds its tabs; the toolbar's Select OS
 * deselects it again; disconnect then closes the session quietly.
 */
class OsSelectionTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void detectChooseAndDeselect() throws Exception {
		Workbench wb = Workbench.start();
		// a definition naming a symbol the program lacks; the list is read when the view opens
		Path unresolved = Paths.get(System.getProperty("partneros.plugin.dir", wb.root().resolve("target/classes").toString()),
				"OSDefine", "Unresolved.eod");
		Files.writeString(unresolved, "OSNameString = \"Unresolved\";\nOSSpecificSymbol = \"pxCurrentTCB\",\"xNoSuchList\";\n");
		try {
			wb.showView(Workbench.VIEW_ID);
		} finally {
			Files.delete(unresolved);
		}
		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.SelectionEntries.class) != null, WAIT);
		TreeSet<String> offered = new TreeSet<>(List.of("(Deselect OS)", "External", "FreeRTOS"));
		assertEquals(offered, new TreeSet<>(wb.call(SessionProbes.SelectionEntries.class)));

		wb.call(SessionProbes.PanelChooseFreeRTOS.class);
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		assertEquals(List.of("OS : FreeRTOS",
				"Stack: Task Name; Start of Stack; End of Stack; Top of Stack; Stack Size; Max Usage; Max Usage Ratio;",
				"Task: Name; Priority (Base/Actual); State; Event Object; Total Run Time; Delta Run Time;",
				"Queue: Name (Type); Address; Max Length; Item Size; Current Length; Waiting Tx; Waiting Rx;",
				"Timer: Name; Period; Auto Reload; Callback; Timer ID;"), wb.call(SessionProbes.Tabs.class));

		wb.waitUntil(() -> wb.call(SessionProbes.SelectOsEnabled.class), WAIT);
		wb.call(SessionProbes.RunSelectOs.class);
		wb.waitUntil(() -> wb.call(SessionProbes.DialogEntries.class) != null, WAIT);
		assertEquals(offered, new TreeSet<>(wb.call(SessionProbes.DialogEntries.class)));
		wb.call(SessionProbes.DialogChooseDeselect.class);
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 1, WAIT);
		assertEquals(List.of("OS : (Deselect OS)"), wb.call(SessionProbes.Tabs.class));
		DebugSessionTest.target(wb, "disconnect");
		wb.waitUntil(() -> !wb.call(SessionProbes.SelectOsEnabled.class), WAIT);
		assertEquals("", wb.log(), "workspace log");
	}
}
