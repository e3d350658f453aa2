/*
 * Stand-in for the debugger host's info-line result: the source file and line of an address.
 */
package com.velrator.cdt.dsf.gdb.service.command;

public class CLIInfoLineAddressInfo {

	private final String fFileName;
	private final String fLineNumber;

	public CLIInfoLineAddressInfo(String fileName, String lineNumber) {
		fFileName = fileName;
		fLineNumber = lineNumber;
	}

	public String getFileName() {
		return fFileName;
	}

	/**
	 * @return the line number as decimal text
	 */
	public String getLineNumber() {
		return fLineNumber;
	}
}
