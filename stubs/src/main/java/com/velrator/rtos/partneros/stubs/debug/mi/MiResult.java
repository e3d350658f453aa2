/*
 * Stand-in support code (no real product counterpart): the answer gdb gave to one GDB/MI command -- its
 * result record (^done, ^running, ^error, ...) plus the console stream text gdb printed for it.
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

/** The result of one GDB/MI command. */
public final class MiResult {

	private final String command;
	private final MiRecord record;
	private final String console;

	MiResult(String command, MiRecord record, String console) {
		this.command = command;
		this.record = record;
		this.console = console;
	}

	/** @return the command as sent (without token) */
	public String getCommand() {
		return command;
	}

	/** @return "done", "running", "connected", "error" or "exit" */
	public String getResultClass() {
		return record.getRecordClass();
	}

	public boolean isError() {
		return "error".equals(record.getRecordClass());
	}

	/** @return the result record's values */
	public MiValue.Tuple getResults() {
		return record.getResults();
	}

	/** @return the text of the named result, or null */
	public String getString(String name) {
		return record.getResults().getString(name);
	}

	/** @return for ^error, gdb's message ("msg"), else null */
	public String getErrorMessage() {
		return isError() ? record.getResults().getString("msg") : null;
	}

	/** @return the console stream text ("~" records) gdb printed while handling this command */
	public String getConsoleOutput() {
		return console;
	}

	public MiRecord getRecord() {
		return record;
	}

	/** @return this result if it is not an error; throws with gdb's message otherwise */
	public MiResult checkOk() throws GdbException {
		if (isError()) {
			throw new GdbException(command + ": " + getErrorMessage());
		}
		return this;
	}

	@Override
	public String toString() {
		return record.getLine();
	}
}
