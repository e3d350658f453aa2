package com.velrator.rtos.partneros.test.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCondition;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentTaskDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineAllData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Debugger;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.stubs.debug.GdbBackend;
import com.velrator.rtos.partneros.stubs.debug.TargetConnection;

/**
 * The rules the generic path reads target memory by, run on a plain class path against the stand-in target
 * (stopped at reset: the ID tables of board.c are initialised data) with test data generic/Board.eod: access-area
 * chains, access sizes, byte order, CONDITION and NUMBER blocks, name and entry lookups, the current-task
 * definition.
 */
class GenericReadingRulesTest {

	static final byte TASK = 0, SEMAPHORE = 1;
	static PartnerOSDataManager posdm;

	@BeforeAll
	static void loadDefinition() throws Exception {
		// The plug-in is not started here; the debug service takes a bundle context from its activator only to
		// hand it to the DSF service tracker, which does not use it.
		Activator activator = new Activator();
		Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		bundle.set(activator, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> method.getName().equals("toString") ? "plug-in" : null));
		Field plugin = Activator.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, activator);

		TargetConnection.connect();
		posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		posdm.setCurrentDebugger(new Debugger());
		String path = new File(GenericReadingRulesTest.class.getResource("/generic/Board.eod").toURI()).getPath();
		PartnerOSDefineDecidedData decided = new PartnerOSDefineDecidedData();
		decided.readOSName(path);
		posdm.setPartnerOSDefineDecidedData(decided);
		posdm.setSelectOSDefineFile(true);
		posdm.setSelectOSDefineFileFullPath(path);
		assertTrue(decided.readTargetOSInformation());
		posdm.createEntryListData();
		PartnerOSResourceManager.setInstance(new PartnerOSResourceManager());
		PartnerOSResourceManager.getInstance().addAllResourceKindData();
	}

	@AfterAll
	static void disconnect() throws Exception {
		TargetConnection.disconnect();
	}

	@Test
	void accessAreaChainsReadEachSizeAtTheirOffsetsAndFollowPointers() throws Exception {
		assertEquals(List.of(3L, address("&xGenericTaskTable[4].ucPriority"), 1L, 0), kind(TASK, 0, 5));
		assertEquals(List.of(3L, address("&xGenericTaskTable[6].usWaitSemaphoreId"), 2L, 0), kind(TASK, 2, 7));
		assertEquals(List.of(70000L, address("&xGenericTaskTable[2].ulActivations"), 4L, 0), kind(TASK, 3, 3));
		// Count: the pointer at xGenericSemaphoreTable[ID - 1], then the word at +12 of the block it points to
		assertEquals(List.of(3L, address("&xGenericCountSem.usCount"), 2L, 0), kind(SEMAPHORE, 0, 2));
		assertEquals(List.of(1L, address("&xGenericI2CSem.usMaxCount"), 2L, 0), kind(SEMAPHORE, 1, 3));
		// ID 4's pointer is NULL: the mask (EQU 0) stops the chain before the block is read
		assertEquals(0x01, kind(SEMAPHORE, 0, 4).get(3));
	}

	@Test
	void aBigEndianTargetsBytesReadMostSignificantFirst() throws Exception {
		Field order = TargetConnection.getGdbSession().getClass().getDeclaredField("bigEndian");
		order.setAccessible(true);
		order.set(TargetConnection.getGdbSession(), true);
		try {
			// the same bytes as above: 70000 = 70 11 01 00, 3 = 03 00
			assertEquals(0x70110100L, kind(TASK, 3, 3).get(0));
			assertEquals(0x0300L, kind(TASK, 2, 7).get(0));
			assertEquals(3L, kind(TASK, 0, 5).get(0));
		} finally {
			order.set(TargetConnection.getGdbSession(), false);
		}
	}

	@Test
	void aConditionHoldsOnlyWhenTheTargetValueIsTheEffectiveData() throws Exception {
		// ucGenericCurrentTaskId is 255 until the scheduler runs
		for (long effective : new long[] { 255, 3 }) {
			PartnerOSCondition condition = new PartnerOSCondition();
			assertTrue(condition.analyzeData(block("CONDITION Kernel {", "CheckAddress = ucGenericCurrentTaskId;",
					"CheckType = TYPE_VALUE;", "AccessType = TYPE_BYTE;", "EffectiveData = " + effective + ";",
					"InvalidityData = 0;")));
			assertTrue(condition.checkCurrentTaskCondition());
			assertEquals(effective == 255, condition.getCheckDataFlag(), "EffectiveData " + effective);
		}
	}

	@Test
	void aNumberRangeIsReadFromTargetMemoryAtItsSymbol() throws Exception {
		// the byte ucGenericCurrentTaskId (255 at reset): as wide as the symbol, or AccessType wide plus revise
		assertEquals("255..300 true", range("MinNumber = ucGenericCurrentTaskId;", "MinDefineType = TYPE_SYMBOL;",
				"MaxNumber = 300;", "MaxDefineType = TYPE_VALUE;"));
		assertEquals("1..5 true", range("MinNumber = 1;", "MinDefineType = TYPE_VALUE;",
				"MaxNumber = ucGenericCurrentTaskId;", "MaxDefineType = TYPE_SYMBOL;", "MaxAccessType = TYPE_BYTE;",
				"MaxReviseValue = -250;"));
	}

	@Test
	void nameAndEntryLookupsStoreTheRowsNameAndEntryFunction() throws Exception {
		Out<char[]> name = new Out<>();
		Out<Long> value = new Out<>(), address = new Out<>(), size = new Out<>();
		Out<Byte> status = new Out<>();
		// in the order a row is read: the entry, then the name
		assertTrue(posdm.getEntryAddress(TASK, (byte) -1, 5, value, address, size, status, false));
		assertTrue(posdm.getNameAddress(TASK, (byte) -1, 5, name, address, size, status, false));
		assertTrue(posdm.getNameAddress(SEMAPHORE, (byte) -1, 2, name, address, size, status, false));
		assertEquals("RxTask " + address("vRxTask") + " " + address("&xGenericTaskTable[4].pxEntry"), stored(TASK, 5));
		assertEquals("CountSem", stored(SEMAPHORE, 2).split(" ")[0]);
	}

	@Test
	void aNameBehindAChainOfAreasIsReadWhereTheFirstAreasPointerLeads() throws Exception {
		// the semaphore's name as two areas: the pointer at xGenericSemaphoreTable[ID - 1], then the block's characters
		List<PartnerOSAccessArea> areas = posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(SEMAPHORE)
				.getOTHERBlockList().get(0).getACCESSAREABlockList();
		List<PartnerOSAccessArea> given = new ArrayList<>(areas);
		areas.clear();
		areas.add(area("ACCESSAREA Table {", "TopAddress = xGenericSemaphoreTable;", "TableSize = 8;",
				"NextListType = TYPE_ARRAY;", "NextAccessType = TYPE_DWORD;", "NextMaskType = EQU;", "NextMaskValue = 0;"));
		areas.add(area("ACCESSAREA Block {", "NextListType = TYPE_POINTER;", "CharType = TYPE_CHAR;"));
		Out<char[]> name = new Out<>();
		Out<Long> address = new Out<>(), size = new Out<>();
		Out<Byte> status = new Out<>();
		try {
			assertTrue(posdm.getNameAddress(SEMAPHORE, (byte) -1, 3, name, address, size, status, false));
			assertEquals("I2CSem", stored(SEMAPHORE, 3).split(" ")[0]);
		} finally {
			areas.clear();
			areas.addAll(given);
		}
	}

	@Test
	void theCurrentTaskDefinitionReadsTheRunningIdAndKnowsTheKernelsId() throws Exception {
		assertTrue(posdm.getCurrentTaskIDData());
		assertEquals(255, posdm.getCurrentTaskIDNumber());
		List<PartnerOSCurrentTaskDefine> blocks = posdm.getPartnerOSDefineDecidedData().getPartnerOSOSDefine()
				.getPartnerOSOSInformationDefine().getCURRENTTASKBlockList();
		PartnerOSCurrentData current = blocks.get(0).getPartnerOSCurrentData();
		assertEquals(255, current.getValueOSID());
		assertEquals("Kernel", current.getStringDisplayOSID());
		// a second CURRENTTASK block, with its one CURRENTDATA block
		blocks.add(blocks.get(0));
		try {
			assertTrue(posdm.getCurrentTaskIDData());
			assertEquals(255, posdm.getCurrentTaskIDNumber());
		} finally {
			blocks.remove(1);
		}
	}

	/** value, access address, access size, status of a kind of the resource for the ID */
	static List<Object> kind(byte resource, int kind, long id) {
		Out<Long> value = new Out<>(), address = new Out<>(), size = new Out<>();
		Out<Byte> status = new Out<>();
		assertTrue(PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager()
				.getResourceKindValue(resource, (byte) kind, id, value, address, size, status, false));
		return List.of(value.get(), address.get(), size.get(), (int) status.get());
	}

	/** name, entry function address and entry access address stored for the row of the ID */
	static String stored(byte resource, long id) throws Exception {
		Out<PartnerOSEntryInformation> entry = new Out<>();
		posdm.getEntryAddressList().get(resource + 1).entryListGetData(resource, id - 1, entry);
		return new String(entry.get().getNameData()).replaceAll("\0.*", "") + " " + entry.get().getEntryAddressData()
				+ " " + entry.get().getEntryAccessAddress();
	}

	static long address(String expression) throws Exception {
		GdbBackend gdb = TargetConnection.getGdbSession().getBackend();
		return GdbBackend.parseNumber(gdb.evaluate("(unsigned long)(" + expression + ")")).longValue();
	}

	static PartnerOSDefineAllData block(String header, String... lines) throws Exception {
		PartnerOSDefineAllData data = new PartnerOSDefineAllData();
		assertTrue(data.readTargetDefineData(new BufferedReader(new StringReader(String.join("\n", lines) + "\n}\n")), header));
		return data;
	}

	static PartnerOSAccessArea area(String header, String... lines) throws Exception {
		PartnerOSAccessArea area = new PartnerOSAccessArea();
		area.analyzeData(block(header, lines));
		return area;
	}

	static String range(String... lines) throws Exception {
		PartnerOSNumber number = new PartnerOSNumber();
		number.analyzeData(block("NUMBER Range {", lines));
		return number.getValueMinNumber() + ".." + number.getValueMaxNumber() + " " + number.getFlagNumberStatus();
	}
}
