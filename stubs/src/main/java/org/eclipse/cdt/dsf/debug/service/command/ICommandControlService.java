/*
 * Stand-in for CDT DSF's ICommandControlService: the debugger connection of a session.
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface ICommandControlService extends IDsfService {

	/** The context of the debugger connection, root of the session's contexts. */
	interface ICommandControlDMContext extends IDMContext {
	}

	ICommandControlDMContext getContext();
}
