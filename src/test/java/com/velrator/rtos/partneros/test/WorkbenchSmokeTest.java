package com.velrator.rtos.partneros.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The real workbench starts with the runtime, the stand-in bundle, the plug-in and the test fragment; every
 * bundle resolves; the plug-in ships its messages, icons and data folders; its view opens.
 */
class WorkbenchSmokeTest {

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
	void everyBundleResolves() {
		assertEquals(List.of(), wb.unresolvedBundles());
		int plugin = wb.bundleState(Workbench.PLUGIN_ID);
		assertTrue(plugin == Workbench.STARTING || plugin == Workbench.ACTIVE, "plug-in state " + plugin);
		assertTrue(wb.bundleState(Workbench.STUBS_ID) >= Workbench.RESOLVED, "stubs bundle not resolved");
		assertEquals(Workbench.RESOLVED, wb.bundleState("com.velrator.rtos.partneros.tests"), "test fragment");
	}

	@Test
	void pluginShipsItsResources() {
		Map<String, String> found = wb.call(PluginResourcesProbe.class);
		assertEquals(Workbench.PLUGIN_ID, found.get("bundle"));
		assertEquals("Select OS", found.get("message.OSSELECT_SHELL_TEXT"));
		assertEquals("true", found.get("OSDefine"), found.toString());
		assertEquals("true", found.get("OSMetadata"), found.toString());
		for (String icon : PluginResourcesProbe.ICONS) {
			assertEquals("16x16", found.get("icon." + icon), icon);
		}
	}

	@Test
	void viewOpens() {
		Object view = wb.showView(Workbench.VIEW_ID);
		assertEquals("com.velrator.rtos.partneros.common.PartnerOSPlugin", view.getClass().getName(),
				"the view failed to open; log:\n" + wb.log());
	}
}
