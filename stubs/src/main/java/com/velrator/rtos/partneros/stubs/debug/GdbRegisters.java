/*
 * Stands in for the debugger host's register service (IRegisters): one group holding gdb's registers
 * (-data-list-register-names), plus "pc" when the architecture names its program counter otherwise (rip
 * on x86-64); values come from -data-list-register-values in the requested format (x gives 0x401136).
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;

/** IRegisters on gdb. */
public class GdbRegisters extends GdbServiceBase implements IRegisters {

	/** A register's name. */
	public static final class RegisterData implements IRegisterDMData {
		private final String name;

		public RegisterData(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	public GdbRegisters(GdbSession s) {
		super(s);
	}

	@Override
	public void getRegisterGroups(IDMContext ctx, DataRequestMonitor<IRegisterGroupDMContext[]> rm) {
		IDMContext parent = DMContexts.getAncestorOfType(ctx, IRunControl.IExecutionDMContext.class);
		if (parent == null) {
			parent = getGdbSession().getThreadContext();
		}
		rm.setData(new IRegisterGroupDMContext[] { new GdbContexts.RegisterGroupContext(getSessionId(), parent) });
		rm.done();
	}

	@Override
	public void getRegisters(IDMContext ctx, DataRequestMonitor<IRegisterDMContext[]> rm) {
		GdbContexts.RegisterGroupContext group = DMContexts.getAncestorOfType(ctx, GdbContexts.RegisterGroupContext.class);
		final GdbContexts.RegisterGroupContext g = group != null ? group
				: new GdbContexts.RegisterGroupContext(getSessionId(), ctx);
		request(rm, b -> {
			List<IRegisterDMContext> regs = new ArrayList<>();
			boolean hasPc = false;
			for (String name : b.getRegisterNames()) {
				if (name != null && !name.isEmpty()) {
					regs.add(new GdbContexts.RegisterContext(g, name));
					hasPc |= name.equals("pc");
				}
			}
			if (!hasPc && b.registerNumber("pc") >= 0) {
				regs.add(new GdbContexts.RegisterContext(g, "pc"));
			}
			return regs.toArray(new IRegisterDMContext[0]);
		});
	}

	@Override
	public void getRegisterData(IRegisterDMContext dmc, DataRequestMonitor<IRegisterDMData> rm) {
		if (!(dmc instanceof GdbContexts.RegisterContext)) {
			fail(rm, "not a register of this session: " + dmc);
			return;
		}
		rm.setData(new RegisterData(((GdbContexts.RegisterContext) dmc).getName()));
		rm.done();
	}

	@Override
	public FormattedValueDMContext getFormattedValueContext(IFormattedDataDMContext dmc, String formatId) {
		return new FormattedValueDMContext(this, dmc, formatId);
	}

	@Override
	public void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm) {
		IDMContext[] parents = dmc == null ? new IDMContext[0] : dmc.getParents();
		if (parents.length == 0 || !(parents[0] instanceof GdbContexts.RegisterContext)) {
			fail(rm, "not a register context: " + dmc);
			return;
		}
		final String name = ((GdbContexts.RegisterContext) parents[0]).getName();
		final String fmt = GdbFormats.registerFormat(dmc.getFormatID());
		request(rm, b -> new FormattedValueDMData(b.readRegister(name, fmt)));
	}
}
