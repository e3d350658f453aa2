/*
 * Stands in for the debugger host's symbol look-ups on the downloaded program: the ELF symbol table of the
 * compiled stand-in target, read with CDT core's real org.eclipse.cdt.utils.elf.Elf (served jar).
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr64;
import org.eclipse.cdt.utils.elf.Elf;

/** Name to address and address to symbol, from a program's ELF symbol table. Thread-safe. */
public final class ElfSymbols implements AutoCloseable {

	private final Elf elf;
	private final Map<String, Elf.Symbol> byName = new HashMap<>();
	private boolean closed;

	public ElfSymbols(File program) throws IOException {
		elf = new Elf(program.getAbsolutePath());
		elf.loadSymbols();
		for (Elf.Symbol s : elf.getSymbols()) {
			String name = s.toString();
			int type = s.st_type();
			if (name == null || name.isEmpty() || type == Elf.Symbol.STT_FILE || type == Elf.Symbol.STT_SECTION
					|| s.st_shndx == Elf.Symbol.SHN_UNDEF) {
				continue;
			}
			Elf.Symbol old = byName.get(name);
			// prefer a global definition over a local one of the same name
			if (old == null || (old.st_bind() == Elf.Symbol.STB_LOCAL && s.st_bind() != Elf.Symbol.STB_LOCAL)) {
				byName.put(name, s);
			}
		}
	}

	/** @return the address of the named symbol, or null */
	public IAddress getSymbolAddress(String name) {
		if (name == null) {
			return null;
		}
		Elf.Symbol s;
		synchronized (this) {
			if (closed) {
				return null;
			}
			s = byName.get(name.trim());
		}
		return s == null ? null : s.st_value;
	}

	/** @return the symbol at or covering the address, or null */
	public Elf.Symbol getAddressSymbol(BigInteger address) {
		if (address == null) {
			return null;
		}
		Elf.Symbol s;
		synchronized (this) {
			if (closed) {
				return null;
			}
			s = elf.getSymbol(new Addr64(address));
		}
		if (s == null) {
			return null;
		}
		BigInteger start = s.st_value.getValue();
		// Elf.getSymbol gives the nearest symbol below; only accept it if it covers the address
		if (start.equals(address) || (s.st_size > 0 && address.compareTo(start.add(BigInteger.valueOf(s.st_size))) < 0)) {
			return s;
		}
		return null;
	}

	/** @return the symbol for a text address like "0x00401136" (hex), or null */
	public Elf.Symbol getAddressSymbol(String hexAddress) {
		return getAddressSymbol(GdbBackend.parseNumber(hexAddress));
	}

	/** @return true when the program is big-endian (from the ELF header) */
	public synchronized boolean isBigEndian() {
		try {
			return !elf.getAttributes().isLittleEndian();
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public synchronized void close() {
		closed = true;
		elf.dispose();
	}
}
