/*
 * Stand-in for the debugger host's debug-data service: symbol lookups in the debugged program.
 * Both methods are called on any thread and must not wait for the session executor.
 */
package com.velrator.cdt.dsf.gdb.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.cdt.utils.elf.Elf;

public interface IDebugDataService extends IDsfService {

	/**
	 * @return the symbol's address, or null when unknown
	 */
	IAddress getSymbolAddress(String symbolName);

	/**
	 * @param hexAddress address as "0x" and eight or more hex digits, e.g. 0x00001000
	 * @return the symbol at or covering the address (its toString() is its name), or null
	 */
	Elf.Symbol getAddressSymbol(String hexAddress);
}
