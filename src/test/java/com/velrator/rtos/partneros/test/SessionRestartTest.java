package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * After an Eclipse restart the view reads the workspace session file a former session left: the first
 * connect loads the OS it names without asking and restores its settings (the first resume runs the
 * realtime task at its interval); keys the file lacks keep their defaults (footer toggle, stack threshold
 * and loading).
 */
class SessionRestartTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	@TempDir
	static Path workspace;

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void sessionFileOfAFormerRunIsRestored() throws Exception {
		Path file = workspace.resolve(".metadata/.plugins/com.velrator.rtos.partneros/com.velrator.rtos.partneros.session_V100.xml");
		Files.createDirectories(file.getParent());
		Path eod = Path.of(System.getProperty("partneros.plugin.dir", "target/classes"), "OSDefine/FreeRTOS.eod").toAbsolutePath();
		StringBuilder values = new StringBuilder("<Value name=\"ColumnCount02\">09</Value>\n");
		for (int column = 1; column <= 9; column++) { // the Task tab: ID, two hidden, the six kinds
			values.append(String.format("<Value name=\"ColumnWidth02%02d\">%08d</Value>%n", column, column == 5 ? 150 : 90));
		}
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PartnerOSSession version=\"1.00\">\n"
				+ "<Value name=\"OSP_OSName\">FreeRTOS</Value>\n"
				+ "<Value name=\"OSP_NeverShowOSSelectDailog\">true</Value>\n"
				+ "<Value name=\"OSP_SelectDefineFileName\">true</Value>\n"
				+ "<Value name=\"OSP_SelectDefineFilePath\">" + eod + "</Value>\n"
				+ "<Value name=\"RealtimeInterval\">250</Value>\n"
				+ "<Value name=\"ColumnRTSetting0208\">true</Value>\n" + values + "</PartnerOSSession>\n");
		Workbench wb = Workbench.start(workspace);
		wb.showView(Workbench.VIEW_ID);
		DebugSessionTest.target(wb, "connect");
		wb.waitUntil(() -> wb.call(SessionProbes.Tabs.class).size() == 5, WAIT);
		wb.waitUntil(() -> wb.call(FreeRTOSProbes.Settled.class), WAIT); // the stack load the restored choice starts has ended
		assertNull(wb.call(SessionProbes.SelectionEntries.class), "no OS selection asked");
		// no footer toggle, stack threshold or stack loading in the file: the defaults
		assertEquals(List.of("FreeRTOS", "[Total Run Time]", "toggle false", "width 150", "interval 250",
				"threshold 80.0", "stack false"), wb.call(SessionTest.Settings.class));
		DebugSessionTest.target(wb, "resume");
		assertEquals(List.of(250, 250), wb.call(RealtimeTest.Interval.class));
		assertEquals("", wb.log(), "workspace log");
	}
}
