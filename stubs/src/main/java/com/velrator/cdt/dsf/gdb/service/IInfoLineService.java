/*
 * Part of the stand-in for the debugger host's info-line lookup: the session service that
 * InfoLineAddressService hands its requests to. A back end registers one in the DSF session.
 */
package com.velrator.cdt.dsf.gdb.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.IDsfService;

import com.velrator.cdt.dsf.gdb.service.command.CLIInfoLineAddressInfo;

public interface IInfoLineService extends IDsfService {

	/**
	 * Finds the source file and line of an address (like GDB's {@code info line *ADDR}); called on
	 * the session executor. Completes rm once, with the data on success.
	 *
	 * @param decimalAddress the address as decimal text
	 */
	void infoLine(String decimalAddress, DataRequestMonitor<CLIInfoLineAddressInfo> rm);
}
