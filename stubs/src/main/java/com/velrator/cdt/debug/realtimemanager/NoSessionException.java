/*
 * Stand-in for the debugger host's NoSessionException: thrown by realtime requests when there is no
 * active debug session.
 */
package com.velrator.cdt.debug.realtimemanager;

public class NoSessionException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoSessionException() {
	}

	public NoSessionException(String message) {
		super(message);
	}
}
