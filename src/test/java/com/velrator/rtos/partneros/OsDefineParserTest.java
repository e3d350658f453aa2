/*
 * Writes .eod bodies behind a fixed header into a temporary file, loads it as the chosen
 * definition and reads each object block back the way the tabs do. load writes the file, reads its
 * name, registers the decided data and path in the data manager, then calls
 * readTargetOSInformation; tabs asks the data manager for each block's row range and validity by
 * index. The tests cover number values (hex, revisions, the cap, reversed and untyped ranges),
 * comments after values, malformed lines and blocks, and OS blocks holding a part that cannot be
 * read.
 */
package com.velrator.rtos.partneros;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.interop.Out;

/**
 * The .eod body as the chosen definition is loaded (readTargetOSInformation on the decided data, the
 * file named by the data manager) and read back the way the tabs read it: rows per tab from
 * getResourceCount / getResourceNumberStatus, tab and column titles from the blocks.
 */
class OsDefineParserTest {

	/**
	 * One OS block whose OSINFORMATION holds a CURRENTTASK with a single CURRENTDATA entry; the
	 * closing braces at its end are what the last test replaces.
	 */
	private static final String OS = "OSNameString = \"Test\";\nOSSpecificSymbol = \"AllSymbols\";\n"
			+ "OS Test {\nOSINFORMATION I {\nCURRENTTASK C {\nCURRENTDATA D {\nTopAddress = 0x1000;\n"
			+ "AccessType = TYPE_DWORD;\nDataMode = MODE_ID;\nOSID = \"\";\nOSIDStatus = FALSE;\n}\n}\n}\n}\n";

	private final PartnerOSDataManager dm = PartnerOSManager.getInstance().getPartnerOSDataManager();
	@TempDir
	Path dir;

	private PartnerOSDefineDecidedData load(String body) throws Exception {
		return load(OS, body);
	}

	private PartnerOSDefineDecidedData load(String os, String body) throws Exception {
		// Every load writes the same file name, so a second load in one test replaces the first
		// file.
		Path file = Files.writeString(dir.resolve("test.eod"), os + body);
		PartnerOSDefineDecidedData d = new PartnerOSDefineDecidedData();
		d.readOSName(file.toString());
		// The decided data and the path must be in the data manager before
		// readTargetOSInformation, which reads the file it names.
		dm.setPartnerOSDefineDecidedData(d);
		dm.setSelectOSDefineFileFullPath(file.toString());
		d.readTargetOSInformation();
		return d;
	}

	/**
	 * Wraps the given lines in OBJECT name { NUMBER Range { ... } }.
	 */
	private static String object(String name, String... numberLines) {
		return "OBJECT " + name + " {\nNUMBER Range {\n" + String.join("\n", numberLines) + "\n}\n}\n";
	}

	/**
	 * Both define types are TYPE_VALUE; the Untyped case shows that without them the range is 0..0
	 * and not valid.
	 */
	private static String range(String min, String max) {
		return "MinNumber = " + min + ";\nMinDefineType = TYPE_VALUE;\nMaxNumber = " + max + ";\nMaxDefineType = TYPE_VALUE;";
	}

	/** "Tab:first..last:rowsValid" per tab. */
	private List<String> tabs(PartnerOSDefineDecidedData d) {
		List<String> tabs = new ArrayList<>();
		for (byte i = 0; i < d.getObjectBlockList().size(); i++) {
			// The Out holders are filled by getResourceCount and getResourceNumberStatus.
			Out<Integer> max = new Out<>(), min = new Out<>();
			Out<Boolean> valid = new Out<>();
			dm.getResourceCount(i, max, min);
			dm.getResourceNumberStatus(i, valid);
			tabs.add(d.getObjectBlockList().get(i).getBlockName() + ":" + min.get() + ".." + max.get() + ":" + valid.get());
		}
		return tabs;
	}

	@Test
	void numberBlocksGiveTheRowRange() throws Exception {
		PartnerOSDefineDecidedData d = load(object("Plain", range("1", "0x20"))
				+ object("Revised", range("0", "10"), "MinReviseValue = 1;", "MaxReviseValue = -1;")
				+ object("Capped", range("1", "5000"))
				+ object("Reversed", range("5", "2"))
				+ object("Untyped", "MinNumber = 1;", "MaxNumber = 8;"));
		// 0x20 reads as 32; Revised 0..10 with revisions +1 and -1 gives 1..9; 5000 is capped to
		// 4095; a minimum above the maximum (5..2) gives 0..0 and false.
		assertEquals(List.of("Plain:1..32:true", "Revised:1..9:true", "Capped:1..4095:true", "Reversed:0..0:false",
				"Untyped:0..0:false"), tabs(d));
	}

	@Test
	void hexValuesAboveTheIntRangeAreRead() throws Exception {
		// 0xE000ED00 is above Integer.MAX_VALUE yet is read as a long, and a maximum of 0xFFFFFFFF
		// is capped to 4095 like any value above it.
		PartnerOSDefineDecidedData d = load("OBJECT Regs {\nKIND Value {\nACCESSAREA A {\nTopAddress = 0xE000ED00;\n"
				+ "TableSize = 4;\nAccessType = TYPE_DWORD;\n}\n}\n" + "NUMBER Range {\n" + range("1", "0xFFFFFFFF") + "\n}\n}\n");
		assertEquals(List.of("Regs:1..4095:true"), tabs(d));
		assertEquals(0xE000ED00L, d.getObjectBlockList().get(0).getKINDBlockList().get(0).getACCESSAREABlockList().get(0)
				.getValueAccessTopAddress());
	}

	@Test
	void commentsAfterAValueAreCutAtTheDoubleSlash() throws Exception {
		// The text from // on is dropped even with no space before it, while the single slash in
		// Base/Actual stays part of the name.
		PartnerOSDefineDecidedData d = load("OBJECT Task {\nKIND Base/Actual { // priorities\nACCESSAREA A {\n}\n}\n"
				+ "NUMBER Range {\nMinNumber = 1;\nMinDefineType = TYPE_VALUE;\nMaxNumber = 16;// tasks\n"
				+ "MaxDefineType = TYPE_VALUE; // a value\n}\n}\n");
		assertEquals(List.of("Task:1..16:true"), tabs(d));
		assertEquals("Base/Actual", d.getObjectBlockList().get(0).getKINDBlockList().get(0).getBlockName());
	}

	@Test
	void malformedBlocks() throws Exception {
		// A key line without '=' or ';' is no key; a block left open at the end of the file is dropped.
		PartnerOSDefineDecidedData d = load(object("Good", range("1", "4"))
				+ object("NoEquals", "MinNumber = 1;\nMinDefineType = TYPE_VALUE;\nMaxNumber 8;\nMaxDefineType = TYPE_VALUE;")
				+ object("NoSemicolon", "MinNumber = 1;\nMinDefineType = TYPE_VALUE;\nMaxNumber = 8\nMaxDefineType = TYPE_VALUE;")
				+ "OBJECT Open {\nNUMBER Range {\n" + range("1", "2") + "\n}\n");
		// A key line without '=' or ';' leaves its block's range at 0..0 and not valid, and the
		// unclosed Open block is not listed.
		assertEquals(List.of("Good:1..4:true", "NoEquals:0..0:false", "NoSemicolon:0..0:false"), tabs(d));

		// A '{' on a line of its own ends the reading: what comes before it is kept.
		d = load(object("First", range("1", "4")) + "OBJECT Second\n{\nNUMBER Range {\n" + range("1", "2") + "\n}\n}\n"
				+ object("Third", range("1", "2")));
		// Second and Third are missing because reading stops at the lone brace.
		assertEquals(List.of("First:1..4:true"), tabs(d));
	}

	@Test
	void anOsInformationOrCurrentTaskThatCannotBeReadBesideOneThatCanKeepsTheOs() throws Exception {
		String end = "}\n}\n}\n}\n"; // CURRENTDATA, CURRENTTASK, OSINFORMATION, OS
		// The first variant adds an empty OSINFORMATION beside the full one, and the second adds a
		// CURRENTTASK with an empty CURRENTDATA inside it.
		for (String os : new String[] { OS.replace(end, "}\n}\n}\nOSINFORMATION Empty {\n}\n}\n"),
				OS.replace(end, "}\n}\nCURRENTTASK Empty {\nCURRENTDATA D {\n}\n}\n}\n}\n") }) {
			// The variant text is the failure message, so a failing case shows which one it was.
			assertEquals(1, load(os, object("Plain", range("1", "4"))).getOSBlockList().size(), os);
		}
	}
}
