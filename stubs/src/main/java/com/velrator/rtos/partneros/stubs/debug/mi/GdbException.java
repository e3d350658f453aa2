/*
 * Stand-in support code (no real product counterpart): a failure talking to gdb (an ^error answer, a
 * timeout, or gdb having exited).
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

/** A GDB/MI command failed, timed out, or gdb is gone. */
public class GdbException extends Exception {
	private static final long serialVersionUID = 1L;

	public GdbException(String message) {
		super(message);
	}

	public GdbException(String message, Throwable cause) {
		super(message, cause);
	}
}
