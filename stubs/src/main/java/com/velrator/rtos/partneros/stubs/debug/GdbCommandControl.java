/*
 * Stands in for the debugger host's command-control service (ICommandControlService): the gdb
 * connection of the session, whose context is the root of the session's contexts.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;

/** ICommandControlService on gdb. */
public class GdbCommandControl extends GdbServiceBase implements ICommandControlService {

	public GdbCommandControl(GdbSession s) {
		super(s);
	}

	@Override
	public ICommandControlDMContext getContext() {
		return getGdbSession().getControlContext();
	}
}
