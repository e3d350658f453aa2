/*
 * Stand-in for CDT DSF's IMemory: reads target memory.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.debug.core.model.MemoryByte;

public interface IMemory extends IDsfService {

	/** An address space of the target. */
	interface IMemoryDMContext extends IDMContext {
	}

	/**
	 * Reads wordCount words of wordSize bytes at address + offset (offset counted in words).
	 */
	void getMemory(IMemoryDMContext ctx, IAddress address, long offset, int wordSize, int wordCount,
			DataRequestMonitor<MemoryByte[]> rm);
}
