/*
 * Stand-in for the debugger host's NotSupportedException: thrown when the request is not supported by the debugger.
 */
package com.velrator.cdt.debug.adm;

public class NotSupportedException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotSupportedException() {
	}

	public NotSupportedException(String message) {
		super(message);
	}
}
