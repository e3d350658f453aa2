/*
 * Stand-in for the debugger host's TargetTimeoutException: thrown when the target did not answer in time.
 */
package com.velrator.cdt.debug.adm;

public class TargetTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public TargetTimeoutException() {
	}

	public TargetTimeoutException(String message) {
		super(message);
	}
}
