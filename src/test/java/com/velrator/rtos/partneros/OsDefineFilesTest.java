/*
 * Checks how the OS definition files of a folder are listed, narrowed to a hit list and loaded.
 * scan points SystemManager's execute path at a folder, has the manager rebuild its list, and
 * flattens each listed entry into a name → symbols|path map. The tests compare that map, the hit
 * list made once a debugger with a download item is current, and the blocks read from the shipped
 * FreeRTOS definition. The manager and data manager come from PartnerOSManager.getInstance(), so
 * each test sets the path or selected file it needs before reading.
 */
package com.velrator.rtos.partneros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineFiles;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractDownloadItemBase;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Debugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SystemManager;

/**
 * The OS definition files of the OSDefine folder as the view reads them when it opens
 * (PartnerOSManager.createOSDefineFilesList → PartnerOSDefineFiles.openAllDefineFile → readOSName), the
 * hit list built from them at program download, and the shipped FreeRTOS definition.
 */
class OsDefineFilesTest {

	private final PartnerOSManager posm = PartnerOSManager.getInstance();
	private final PartnerOSDataManager dm = posm.getPartnerOSDataManager();
	@TempDir
	Path dir;

	/** name → symbols|path of every file the view lists. */
	private Map<String, String> scan(Path folder) {
		new SystemManager().setExecuteFilePath(folder + File.separator);
		posm.createOSDefineFilesList();
		// Sorted by name; a later file with the same name replaces the earlier entry.
		Map<String, String> read = new TreeMap<>();
		for (PartnerOSDefineDecidedData d : dm.getPartnerOSDefineFiles().getPartnerOSdddAllList()) {
			// The symbol part keeps the raw text between the outer quotes, so a.eod gives sym_a",
			// "sym_b with the inner quotes.
			read.put(d.getPartnerOSNameData(), d.getPartnerOSSymbolData() + "|" + d.getPartnerOSFilePathData());
		}
		return read;
	}

	private Path write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text);
	}

	@Test
	void headersOfEveryEodFileAreRead() throws Exception {
		// Comment, blank and indented lines and a FileVersionData line may come before the name,
		// and a block after the header does not stop the read.
		Path a = write("a.eod", "// header\n\n  FileVersionData = \"2.1\";\nOSNameString = \"My OS\";\n"
				+ "OSSpecificSymbol = \"sym_a\", \"sym_b\";\nOS X {\n}\n");
		Path b = write("b.eod", "OSNameString = \"External\";\nOSSpecificSymbol = \"AllSymbols\";\n");
		// Only names ending in .eod are listed, so this file is absent from the expected map.
		write("c.eod.txt", "OSNameString = \"Not listed\";\nOSSpecificSymbol = \"x\";\n");
		assertEquals(Map.of("My OS", "sym_a\", \"sym_b|" + a, "External", "AllSymbols|" + b), scan(dir));
	}

	@Test
	void withoutResolvedSymbolsOnlyTheAllSymbolsFileIsOffered() throws Exception {
		// One file has a symbol that cannot resolve, one has AllSymbols and one has no symbol line
		// at all.
		write("a.eod", "OSNameString = \"My OS\";\nOSSpecificSymbol = \"no_such_symbol\";\n");
		write("b.eod", "OSNameString = \"External\";\nOSSpecificSymbol = \"AllSymbols\";\n");
		write("c.eod", "OSNameString = \"No symbols\";\n");
		scan(dir);
		Debugger debugger = new Debugger();
		AbstractDownloadItemBase item = new AbstractDownloadItemBase();
		// The download item only needs a file name here; the file is never created.
		item.setFileName(dir.resolve("program.elf").toString());
		debugger.getDownloadManager().getDownloadItems().add(item);
		dm.setCurrentDebugger(debugger);
		// Symbols resolve only in a debug session (the workbench test): here none does.
		assertEquals(1, dm.getPartnerOSDefineFiles().makeHitDataList());
		assertEquals("External", dm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(0).getPartnerOSNameData());
	}

	@Test
	void aMissingFolderOrDefinitionFileGivesNoDefinition() throws Exception {
		// The folder does not exist, so openAllDefineFile finds no files and the hit count is 0.
		new SystemManager().setExecuteFilePath(dir.resolve("missing") + File.separator);
		PartnerOSDefineFiles files = new PartnerOSDefineFiles();
		files.openAllDefineFile();
		assertEquals(0, files.makeHitDataList());
		// The selected path names a file that is not there, so readTargetOSInformation reports
		// false.
		dm.setSelectOSDefineFileFullPath(dir.resolve("moved.eod").toString());
		assertFalse(new PartnerOSDefineDecidedData().readTargetOSInformation());
	}

	@Test
	void shippedFreeRTOSDefinitionGivesTheFreeRTOSTabs() throws Exception {
		// Made absolute so the path strings match the ones scan stores.
		Path osDefine = Path.of(System.getProperty("partneros.root", "."), "OSDefine").toAbsolutePath();
		Map<String, String> read = scan(osDefine);
		Path freeRTOS = osDefine.resolve("FreeRTOS.eod");
		// The shipped file writes its symbols without a space after the comma.
		assertEquals("pxCurrentTCB\",\"pxReadyTasksLists|" + freeRTOS, read.get("FreeRTOS"));
		assertEquals("AllSymbols|" + osDefine.resolve("External.eod"), read.get("External"));

		PartnerOSDefineDecidedData d = new PartnerOSDefineDecidedData();
		d.readOSName(freeRTOS.toString());
		dm.setPartnerOSDefineDecidedData(d);
		// readTargetOSInformation reads the file named by the data manager, so the path is set
		// first.
		dm.setSelectOSDefineFileFullPath(freeRTOS.toString());
		d.readTargetOSInformation();
		// tab:columns:first..last row (the FreeRTOS tables need Task 6, Queue 7, Timer 5, Stack 7 columns)
		List<String> tabs = new ArrayList<>();
		for (PartnerOSObjectDefine o : d.getObjectBlockList()) {
			tabs.add(o.getBlockName() + ":" + o.getKINDBlockList().size() + ":" + o.getMinNumber() + ".." + o.getMaxNumber());
		}
		// The stack block is kept apart from the object blocks; only its column count is checked.
		tabs.add(d.getStackBlockList().get(0).getBlockName() + ":" + d.getStackBlockList().get(0).getKINDBlockList().size());
		assertEquals(List.of("Task:6:1..32", "Queue:7:1..16", "Timer:5:1..16", "STACK:7"), tabs);
		assertEquals(1, d.getOSBlockList().size());
	}
}
