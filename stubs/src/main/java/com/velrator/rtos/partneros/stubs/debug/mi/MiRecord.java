/*
 * Stand-in support code (no real product counterpart): one line of GDB/MI output (a result record, an
 * async record, a stream record or the "(gdb)" prompt), following the GDB/MI output syntax in GDB's
 * documentation.
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

import java.util.Collections;

/** One parsed line of GDB/MI output. */
public final class MiRecord {

	/** The kind of output record, by its leading character. */
	public enum Kind {
		/** "^" result record: ^done, ^running, ^connected, ^error, ^exit */
		RESULT,
		/** "*" exec async record: *stopped, *running */
		EXEC,
		/** "+" status async record */
		STATUS,
		/** "=" notify async record: =thread-created, =library-loaded, ... */
		NOTIFY,
		/** "~" console stream */
		CONSOLE,
		/** "@" target stream */
		TARGET,
		/** "&" log stream */
		LOG,
		/** the "(gdb)" prompt that ends a group of output */
		PROMPT,
		/** a line that is not MI (e.g. the inferior's own output on gdb's terminal) */
		OTHER
	}

	private static final MiValue.Tuple EMPTY = new MiValue.Tuple(Collections.emptyList());

	private final Kind kind;
	private final Integer token;
	private final String recordClass;
	private final MiValue.Tuple results;
	private final String text;
	private final String line;

	MiRecord(Kind kind, Integer token, String recordClass, MiValue.Tuple results, String text, String line) {
		this.kind = kind;
		this.token = token;
		this.recordClass = recordClass;
		this.results = results == null ? EMPTY : results;
		this.text = text;
		this.line = line;
	}

	public Kind getKind() {
		return kind;
	}

	/** @return the record's token, or null if it had none */
	public Integer getToken() {
		return token;
	}

	/** @return the result class or async class ("done", "stopped", ...), or null for streams */
	public String getRecordClass() {
		return recordClass;
	}

	/** @return the record's name=value results (empty, never null) */
	public MiValue.Tuple getResults() {
		return results;
	}

	/** @return the unescaped text of a stream record, the raw line for OTHER, else null */
	public String getText() {
		return text;
	}

	/** @return the line as gdb wrote it */
	public String getLine() {
		return line;
	}

	@Override
	public String toString() {
		return line;
	}
}
