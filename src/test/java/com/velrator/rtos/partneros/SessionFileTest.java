package com.velrator.rtos.partneros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Project;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SystemManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * The session file (created or loaded when the view opens): the data manager builds the session
 * map (setSessionProjectData), Project writes it to PartnerOSPlugin.getfileInfo() and reads it back, and
 * the data manager restores its state from it (getSessionProjectData, first the OS choice before the
 * definition is loaded, then the panel and stack settings after). The panel the data manager reads its
 * column settings from is a real resource panel on a plain shell; the view's session file field is set as
 * PartnerOSPlugin.start sets it.
 */
class SessionFileTest {

	private static Display display;
	private static PartnerOSResourcePanel panel;
	private final PartnerOSDataManager dm = PartnerOSManager.getInstance().getPartnerOSDataManager();
	@TempDir
	Path dir;
	private File file;

	@BeforeAll
	static void panel() {
		display = new Display();
		panel = new PartnerOSResourcePanel(new Shell(display), SWT.NONE);
		PartnerOSResourceManager.getInstance().setPartnerOSResourcePanel(panel);
	}

	@AfterAll
	static void dispose() {
		display.dispose();
	}

	@BeforeEach
	void sessionFile() throws Exception {
		file = dir.resolve(".metadata/.plugins/com.velrator.rtos.partneros/com.velrator.rtos.partneros.session_V100.xml").toFile();
		Field field = PartnerOSPlugin.class.getDeclaredField("fileInfo");
		field.setAccessible(true);
		field.set(null, file);
	}

	/** Connects: the OS choice is restored before the definition is loaded, the rest after it. */
	private void restore() {
		dm.setCompleteOSModuleLoaded(false);
		dm.getSessionProjectData();
		dm.setCompleteOSModuleLoaded(true);
		dm.getSessionProjectData();
	}

	@Test
	void settingsSavedOnDisconnectAreRestoredOnTheNextConnect() throws Exception {
		dm.setEnablePartnerOSResource(true);
		restore(); // first connect, no session yet
		String eod = dir.resolve("former").resolve("OSDefine").resolve("FreeRTOS.eod").toString();
		dm.setSessionSelectOSName("FreeRTOS");
		dm.setSelectOSDefineFileFullPath(eod);
		dm.setExternalOSDefineSelectFlag(false);
		dm.setSelectOSDefineFile(true);
		dm.setNeverShowOSSelectFlag(true);
		panel.setColumnCount(2, 7);
		panel.setColumnWidth(2, 4, 120);
		panel.setColumnRTsetting(2, 1, true); // column 5
		panel.setCurrentEntryRTsetting(true);
		dm.setRestoreinterval(250);
		dm.setRestorethreshold(75.5);
		dm.setRestoreStackEnable(true);
		dm.setSessionModified(true);
		dm.setSessionProjectData(); // disconnect
		new Project().StoreUserData();

		// what the next IDE start has before the file is read
		dm.setSessionData(null);
		dm.setSessionSelectOSName("");
		dm.setSelectOSDefineFileFullPath("");
		dm.setExternalOSDefineSelectFlag(true);
		dm.setSelectOSDefineFile(false);
		dm.setNeverShowOSSelectFlag(false);
		panel.setColumnCount(2, 0);
		panel.setColumnWidth(2, 4, 0);
		panel.setColumnRTsetting(2, 1, false);
		panel.setCurrentEntryRTsetting(false);
		dm.setRestoreinterval(1000);
		dm.setRestorethreshold(80);
		dm.setRestoreStackEnable(false);

		assertNotNull(new Project().loadProjectFromFile(file));
		new SystemManager().setExecuteFilePath(dir.resolve("OSDefine").toString()); // the plug-in moved
		restore();
		assertEquals("FreeRTOS", dm.getSessionSelectOSName());
		assertEquals(dir.resolve("OSDefine").resolve("FreeRTOS.eod").toString(), dm.getSelectOSDefineFileFullPath(),
				"a definition of the plug-in is looked for in its OSDefine folder");
		assertFalse(dm.getExternalOSDefineSelectFlag());
		assertTrue(dm.getSelectOSDefineFile());
		assertTrue(dm.getNeverShowOSSelectFlag());
		assertEquals(7, panel.getColumnCount()[2]);
		assertEquals(120, panel.getColumnWidth()[2][4]);
		assertTrue(panel.getColumnRTsetting()[2][1]);
		assertTrue(PartnerOSResourcePanel.getCurrentEntryRTsetting());
		assertEquals(250, dm.getRestoreinterval());
		assertEquals(75.5, dm.getRestorethreshold());
		assertTrue(dm.getRestoreStackEnable());
	}

	@Test
	void emptyFileIsNoDataAndMissingKeysGiveDefaults() throws Exception {
		dm.setEnablePartnerOSResource(true);
		dm.setSessionData(null);
		Files.createDirectories(file.toPath().getParent());
		Files.createFile(file.toPath()); // as PartnerOSPlugin.start leaves it on first use
		assertNull(new Project().loadProjectFromFile(file));
		assertTrue(dm.getSessionData().getValues().isEmpty());

		Files.writeString(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<PartnerOSSession version=\"1.00\"><Value name=\"OSP_OSName\">FreeRTOS</Value></PartnerOSSession>\n");
		dm.setNeverShowOSSelectFlag(true);
		dm.setRestoreinterval(250);
		dm.setRestorethreshold(50);
		dm.setRestoreStackEnable(true);
		assertNotNull(new Project().loadProjectFromFile(file));
		restore();
		assertEquals("FreeRTOS", dm.getSessionSelectOSName());
		assertEquals("", dm.getSelectOSDefineFileFullPath());
		assertFalse(dm.getNeverShowOSSelectFlag());
		assertEquals(1000, dm.getRestoreinterval());
		assertEquals(80.0, dm.getRestorethreshold());
		assertFalse(dm.getRestoreStackEnable());
	}
}
