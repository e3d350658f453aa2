/*
 * Stand-in for CDT DSF's ISourceLookup: maps the debugger's source file names to workspace or
 * local files.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface ISourceLookup extends IDsfService {

	/** The context that source lookup applies to. */
	interface ISourceLookupDMContext extends IDMContext {
	}

	/**
	 * Gives an IFile or IStorage for the debugger's file name.
	 */
	void getSource(ISourceLookupDMContext ctx, String debuggerPath, DataRequestMonitor<Object> rm);
}
