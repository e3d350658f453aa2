/*
 * Stand-in for the debugger host's NotReadyException: thrown when the debugger is not ready for the request.
 */
package com.velrator.cdt.debug.adm;

public class NotReadyException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotReadyException() {
	}

	public NotReadyException(String message) {
		super(message);
	}
}
