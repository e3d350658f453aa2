package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Location;
import com.velrator.rtos.partneros.interop.Out;

/**
 * The view follows a debug session of the stand-in target: its debug service sees connect, the run state,
 * symbols and memory; its toolbar follows resume, suspend and disconnect.
 */
class DebugSessionTest {

	static final Duration WAIT = Duration.ofSeconds(60);

	/**
	 * On the test thread: the addresses of Reset_Vector and xVectorTable and the pointer read at Reset_Vector
	 * (the program sets Reset_Vector = &xVectorTable[0]; -1 for what failed), through the manager's symbol and
	 * memory calls.
	 */
	public static class VectorPointer implements Callable<List<Long>> {
		@Override
		public List<Long> call() {
			PartnerOSManager posm = PartnerOSManager.getInstance();
			Out<Long> vector = new Out<>();
			Out<Long> table = new Out<>();
			posm.debugManager_SymbolToAddress("Reset_Vector", vector);
			posm.debugManager_SymbolToAddress("xVectorTable", table);
			Location start = new Location();
			start.setAddress(vector.get());
			Location end = new Location();
			end.setAddress(vector.get() + 7);
			Out<Byte[]> bytes = new Out<>();
			if (!posm.debugManager_GetData(start, end, bytes, new Out<>())) {
				return List.of(vector.get(), table.get(), -1L);
			}
			long pointer = 0;
			for (int i = 7; i >= 0; i--) {
				pointer = (pointer << 8) | (bytes.get()[i] & 0xFF);
			}
			return List.of(vector.get(), table.get(), pointer);
		}
	}

	@AfterAll
	static void shutDown() {
		Workbench.stop();
	}

	@Test
	void viewFollowsTheSession() throws Exception {
		Workbench wb = Workbench.start();
		wb.showView(Workbench.VIEW_ID);
		target(wb, "connect");
		// the download brings the OS selection into the panel; Select OS waits for it to close
		wb.waitUntil(() -> wb.call(SessionProbes.SelectionEntries.class) != null, WAIT);
		assertEquals(List.of(1, 0), wb.call(SessionProbes.RunState.class), "connected, halted at reset");
		wb.call(SessionProbes.PanelChooseDeselect.class);
		wb.waitUntil(() -> wb.call(SessionProbes.SelectOsEnabled.class), WAIT);

		List<Long> vector = wb.callOffUi(VectorPointer.class);
		assertTrue(vector.get(0) > 0, vector.toString());
		assertEquals(vector.get(1), vector.get(2), "Reset_Vector points at xVectorTable: " + vector);

		target(wb, "resume");
		wb.waitUntil(() -> wb.call(SessionProbes.RunState.class).equals(List.of(1, 1))
				&& !wb.call(SessionProbes.SelectOsEnabled.class), WAIT);
		target(wb, "suspend");
		wb.waitUntil(() -> wb.call(SessionProbes.RunState.class).equals(List.of(1, 0))
				&& wb.call(SessionProbes.SelectOsEnabled.class), WAIT);
		target(wb, "disconnect");
		wb.waitUntil(() -> wb.call(SessionProbes.RunState.class).equals(List.of(0, 0))
				&& !wb.call(SessionProbes.SelectOsEnabled.class), WAIT);
		assertEquals("", wb.log(), "workspace log");
	}

	/** connect, resume, suspend or disconnect of the stand-in target (blocks until done). */
	static void target(Workbench wb, String operation) {
		Workbench.invokeStatic(wb.loadClass(Workbench.STUBS_ID, "com.velrator.rtos.partneros.stubs.debug.TargetConnection"),
				operation);
	}
}
