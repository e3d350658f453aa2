/*
 * Stands in for the debugger host's memory service (IMemory, also an ICachingService): target memory is
 * read with gdb's -data-read-memory-bytes, also while the target runs. Nothing is cached, so flushing
 * the cache has nothing to drop.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.ICachingService;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.debug.core.model.MemoryByte;

/** IMemory on gdb. */
public class GdbMemory extends GdbServiceBase implements IMemory, ICachingService {

	public GdbMemory(GdbSession s) {
		super(s);
	}

	/**
	 * Reads wordSize*wordCount bytes at address+offset*wordSize. Bytes gdb could not read come back
	 * without the READABLE flag.
	 */
	@Override
	public void getMemory(IMemoryDMContext ctx, IAddress address, long offset, int wordSize, int wordCount,
			DataRequestMonitor<MemoryByte[]> rm) {
		if (address == null || wordSize <= 0 || wordCount < 0) {
			fail(rm, "bad memory request: " + address + ", word size " + wordSize + ", count " + wordCount);
			return;
		}
		long length = (long) wordSize * wordCount;
		if (length > Integer.MAX_VALUE) {
			fail(rm, "memory request too large: " + length);
			return;
		}
		final BigInteger start = address.getValue().add(BigInteger.valueOf(offset).multiply(BigInteger.valueOf(wordSize)));
		final boolean bigEndian = getGdbSession().isBigEndian();
		request(rm, b -> {
			boolean[] readable = new boolean[(int) length];
			byte[] bytes = b.readMemory(start, (int) length, readable);
			MemoryByte[] result = new MemoryByte[bytes.length];
			for (int i = 0; i < bytes.length; i++) {
				byte flags = MemoryByte.ENDIANESS_KNOWN;
				if (bigEndian) {
					flags |= MemoryByte.BIG_ENDIAN;
				}
				if (readable[i]) {
					flags |= MemoryByte.READABLE;
				}
				result[i] = new MemoryByte(bytes[i], flags);
			}
			return result;
		});
	}

	/** Nothing is cached: every read goes to the target. */
	@Override
	public void flushCache(IDMContext context) {
		// no cache
	}
}
