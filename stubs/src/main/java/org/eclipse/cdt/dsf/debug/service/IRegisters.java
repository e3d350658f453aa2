/*
 * Stand-in for CDT DSF's IRegisters: the target's registers.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMData;

/**
 * Lists register groups and registers and reads register names; CDT's IRegisters also has group
 * data, bit fields and register writes.
 */
public interface IRegisters extends IFormattedValues {

	interface IRegisterGroupDMContext extends IFormattedDataDMContext {
	}

	interface IRegisterDMContext extends IFormattedDataDMContext {
	}

	interface IRegisterDMData extends IDMData {
		String getName();
	}

	void getRegisterGroups(IDMContext ctx, DataRequestMonitor<IRegisterGroupDMContext[]> rm);

	void getRegisters(IDMContext ctx, DataRequestMonitor<IRegisterDMContext[]> rm);

	void getRegisterData(IRegisterDMContext dmc, DataRequestMonitor<IRegisterDMData> rm);
}
