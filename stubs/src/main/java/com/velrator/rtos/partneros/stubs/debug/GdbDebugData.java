/*
 * Stands in for the debugger host's debug-data service (IDebugDataService): symbol to address and address
 * to symbol from the program's ELF symbol table (CDT's Elf reader), with gdb answering names that are not
 * plain ELF symbols. Called synchronously on any thread; it never waits for the session executor.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.cdt.utils.elf.Elf;

import com.velrator.cdt.dsf.gdb.service.IDebugDataService;
import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/** IDebugDataService on the ELF symbol table and gdb. */
public class GdbDebugData extends GdbServiceBase implements IDebugDataService {

	public GdbDebugData(GdbSession s) {
		super(s);
	}

	@Override
	public IAddress getSymbolAddress(String symbolName) {
		if (symbolName == null || symbolName.isBlank()) {
			return null;
		}
		IAddress a = getGdbSession().getElfSymbols().getSymbolAddress(symbolName);
		if (a != null) {
			return a;
		}
		// not in the symbol table under that name (e.g. a function-local static): ask gdb
		GdbBackend b = getBackend();
		if (b == null || !b.isAlive() || !symbolName.trim().matches("[A-Za-z_][A-Za-z0-9_]*")) {
			return null;
		}
		try {
			BigInteger v = GdbBackend.parseNumber(b.evaluate("&" + symbolName.trim(), "hexadecimal"));
			return v == null ? null : new Addr64(v);
		} catch (GdbException e) {
			return null;
		}
	}

	@Override
	public Elf.Symbol getAddressSymbol(String hexAddress) {
		return getGdbSession().getElfSymbols().getAddressSymbol(hexAddress);
	}
}
