/*
 * Stand-in support code (no real product counterpart): a GDB/MI value as defined by the GDB/MI output
 * syntax in GDB's documentation -- a c-string constant, a tuple of name=value results, or a list of
 * values or of results. Used by the stand-in debugger back end that drives Debian's gdb.
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A GDB/MI value: {@link Const}, {@link Tuple} or {@link MiList}. */
public abstract class MiValue {

	MiValue() {
	}

	/** @return the constant's text, or null if this value is not a constant */
	public String asString() {
		return null;
	}

	/** @return this value as a tuple, or null */
	public Tuple asTuple() {
		return null;
	}

	/** @return this value as a list, or null */
	public MiList asList() {
		return null;
	}

	/** A name=value pair ("result" in the MI grammar). */
	public static final class Result {
		private final String name;
		private final MiValue value;

		public Result(String name, MiValue value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public MiValue getValue() {
			return value;
		}

		@Override
		public String toString() {
			return name + "=" + value;
		}
	}

	/** A c-string constant, already unescaped. */
	public static final class Const extends MiValue {
		private final String text;

		public Const(String text) {
			this.text = text;
		}

		@Override
		public String asString() {
			return text;
		}

		@Override
		public String toString() {
			return MiParser.quote(text);
		}
	}

	/** A tuple of results; names may repeat (GDB emits e.g. several "frame" entries). */
	public static final class Tuple extends MiValue {
		private final List<Result> results;

		public Tuple(List<Result> results) {
			this.results = Collections.unmodifiableList(new ArrayList<>(results));
		}

		public List<Result> getResults() {
			return results;
		}

		/** @return the first value called name, or null */
		public MiValue get(String name) {
			for (Result r : results) {
				if (r.getName().equals(name)) {
					return r.getValue();
				}
			}
			return null;
		}

		/** @return the text of the first constant called name, or null */
		public String getString(String name) {
			MiValue v = get(name);
			return v == null ? null : v.asString();
		}

		public Tuple getTuple(String name) {
			MiValue v = get(name);
			return v == null ? null : v.asTuple();
		}

		public MiList getList(String name) {
			MiValue v = get(name);
			return v == null ? null : v.asList();
		}

		@Override
		public Tuple asTuple() {
			return this;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder("{");
			for (int i = 0; i < results.size(); i++) {
				if (i > 0) {
					sb.append(',');
				}
				sb.append(results.get(i));
			}
			return sb.append('}').toString();
		}
	}

	/** A list of values, or of results (then {@link #getResults()} is non-empty). */
	public static final class MiList extends MiValue {
		private final List<MiValue> values;
		private final List<Result> results;

		public MiList(List<MiValue> values, List<Result> results) {
			this.values = Collections.unmodifiableList(new ArrayList<>(values));
			this.results = Collections.unmodifiableList(new ArrayList<>(results));
		}

		/** @return the list's values; for a list of results, the results' values */
		public List<MiValue> getValues() {
			if (values.isEmpty() && !results.isEmpty()) {
				List<MiValue> v = new ArrayList<>();
				for (Result r : results) {
					v.add(r.getValue());
				}
				return v;
			}
			return values;
		}

		public List<Result> getResults() {
			return results;
		}

		public int size() {
			return values.size() + results.size();
		}

		@Override
		public MiList asList() {
			return this;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder("[");
			List<?> items = results.isEmpty() ? values : results;
			for (int i = 0; i < items.size(); i++) {
				if (i > 0) {
					sb.append(',');
				}
				sb.append(items.get(i));
			}
			return sb.append(']').toString();
		}
	}
}
