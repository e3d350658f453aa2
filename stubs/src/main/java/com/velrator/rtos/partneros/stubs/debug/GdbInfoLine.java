/*
 * Stands in for the debugger host's info-line lookup (the service behind InfoLineAddressService): gdb's
 * "info line *ADDR" gives the source file and line of a code address.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.math.BigInteger;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;

import com.velrator.cdt.dsf.gdb.service.IInfoLineService;
import com.velrator.cdt.dsf.gdb.service.command.CLIInfoLineAddressInfo;

/** IInfoLineService on gdb. */
public class GdbInfoLine extends GdbServiceBase implements IInfoLineService {

	public GdbInfoLine(GdbSession s) {
		super(s);
	}

	/** When gdb knows no line for the address, the data is an empty file name and line "0". */
	@Override
	public void infoLine(String decimalAddress, DataRequestMonitor<CLIInfoLineAddressInfo> rm) {
		final BigInteger address;
		try {
			address = new BigInteger(decimalAddress.trim());
		} catch (RuntimeException e) {
			fail(rm, "not a decimal address: " + decimalAddress);
			return;
		}
		request(rm, b -> {
			String[] fileLine = b.infoLine(address);
			return fileLine == null ? new CLIInfoLineAddressInfo("", "0")
					: new CLIInfoLineAddressInfo(fileLine[0], fileLine[1]);
		});
	}
}
