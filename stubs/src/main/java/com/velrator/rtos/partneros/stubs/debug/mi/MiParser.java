/*
 * Stand-in support code (no real product counterpart): a parser for GDB/MI output lines, written from the
 * GDB/MI output syntax in GDB's documentation (records, results, tuples, lists, c-strings with C escapes).
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Parses one GDB/MI output line into an {@link MiRecord}. */
public final class MiParser {

	private final String s;
	private int pos;

	private MiParser(String s) {
		this.s = s;
	}

	/** Parses one line (without its line terminator). Never throws: unparsable lines become OTHER. */
	public static MiRecord parseLine(String line) {
		String l = line;
		if (l.endsWith("\r")) {
			l = l.substring(0, l.length() - 1);
		}
		if (l.trim().equals("(gdb)")) {
			return new MiRecord(MiRecord.Kind.PROMPT, null, null, null, null, line);
		}
		try {
			return new MiParser(l).record(line);
		} catch (RuntimeException e) {
			return new MiRecord(MiRecord.Kind.OTHER, null, null, null, line, line);
		}
	}

	/** Parses a c-string (with its quotes) and returns its unescaped text. */
	public static String parseCString(String quoted) {
		MiParser p = new MiParser(quoted);
		String r = p.cstring();
		if (p.pos != quoted.length()) {
			throw new IllegalArgumentException("trailing text after c-string: " + quoted);
		}
		return r;
	}

	/** Parses a value ("..." / {...} / [...]). */
	public static MiValue parseValue(String text) {
		MiParser p = new MiParser(text);
		MiValue v = p.value();
		if (p.pos != text.length()) {
			throw new IllegalArgumentException("trailing text after value: " + text);
		}
		return v;
	}

	/** Quotes text as an MI/C string, for building commands. */
	public static String quote(String text) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\r':
				sb.append("\\r");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private MiRecord record(String original) {
		Integer token = null;
		int start = pos;
		while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
			pos++;
		}
		if (pos > start) {
			token = Integer.valueOf(s.substring(start, pos));
		}
		if (pos >= s.length()) {
			throw new IllegalArgumentException("no record");
		}
		char c = s.charAt(pos++);
		MiRecord.Kind kind;
		switch (c) {
		case '^':
			kind = MiRecord.Kind.RESULT;
			break;
		case '*':
			kind = MiRecord.Kind.EXEC;
			break;
		case '+':
			kind = MiRecord.Kind.STATUS;
			break;
		case '=':
			kind = MiRecord.Kind.NOTIFY;
			break;
		case '~':
			kind = MiRecord.Kind.CONSOLE;
			break;
		case '@':
			kind = MiRecord.Kind.TARGET;
			break;
		case '&':
			kind = MiRecord.Kind.LOG;
			break;
		default:
			throw new IllegalArgumentException("not MI");
		}
		if (kind == MiRecord.Kind.CONSOLE || kind == MiRecord.Kind.TARGET || kind == MiRecord.Kind.LOG) {
			if (token != null) {
				throw new IllegalArgumentException("stream with token");
			}
			String text = cstring();
			if (pos != s.length()) {
				throw new IllegalArgumentException("trailing text");
			}
			return new MiRecord(kind, null, null, null, text, original);
		}
		int cs = pos;
		while (pos < s.length() && s.charAt(pos) != ',') {
			pos++;
		}
		String recordClass = s.substring(cs, pos);
		if (recordClass.isEmpty()) {
			throw new IllegalArgumentException("no class");
		}
		List<MiValue.Result> results = new ArrayList<>();
		while (pos < s.length()) {
			expect(',');
			results.add(result());
		}
		return new MiRecord(kind, token, recordClass, new MiValue.Tuple(results), null, original);
	}

	private MiValue.Result result() {
		int start = pos;
		while (pos < s.length() && s.charAt(pos) != '=') {
			char c = s.charAt(pos);
			if (c == ',' || c == '{' || c == '}' || c == '[' || c == ']' || c == '"') {
				throw new IllegalArgumentException("bad variable name at " + pos);
			}
			pos++;
		}
		String name = s.substring(start, pos);
		expect('=');
		return new MiValue.Result(name, value());
	}

	private MiValue value() {
		if (pos >= s.length()) {
			throw new IllegalArgumentException("value expected");
		}
		char c = s.charAt(pos);
		if (c == '"') {
			return new MiValue.Const(cstring());
		}
		if (c == '{') {
			pos++;
			List<MiValue.Result> results = new ArrayList<>();
			if (peek() == '}') {
				pos++;
				return new MiValue.Tuple(results);
			}
			results.add(result());
			while (peek() == ',') {
				pos++;
				results.add(result());
			}
			expect('}');
			return new MiValue.Tuple(results);
		}
		if (c == '[') {
			pos++;
			List<MiValue> values = new ArrayList<>();
			List<MiValue.Result> results = new ArrayList<>();
			if (peek() == ']') {
				pos++;
				return new MiValue.MiList(values, results);
			}
			boolean ofResults = peek() != '"' && peek() != '{' && peek() != '[';
			do {
				if (!values.isEmpty() || !results.isEmpty()) {
					pos++; // the ','
				}
				if (ofResults) {
					results.add(result());
				} else {
					values.add(value());
				}
			} while (peek() == ',');
			expect(']');
			return new MiValue.MiList(values, results);
		}
		throw new IllegalArgumentException("value expected at " + pos);
	}

	private char peek() {
		return pos < s.length() ? s.charAt(pos) : '\0';
	}

	private void expect(char c) {
		if (peek() != c) {
			throw new IllegalArgumentException("'" + c + "' expected at " + pos + " in " + s);
		}
		pos++;
	}

	/** A c-string: bytes with C escapes (\n \t \" \\ \NNN octal ...), decoded as UTF-8. */
	private String cstring() {
		expect('"');
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		while (true) {
			if (pos >= s.length()) {
				throw new IllegalArgumentException("unterminated c-string");
			}
			char c = s.charAt(pos++);
			if (c == '"') {
				break;
			}
			if (c != '\\') {
				if (c < 0x80) {
					bytes.write(c);
				} else {
					byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
					bytes.write(b, 0, b.length);
				}
				continue;
			}
			if (pos >= s.length()) {
				throw new IllegalArgumentException("dangling escape");
			}
			char e = s.charAt(pos++);
			switch (e) {
			case 'n':
				bytes.write('\n');
				break;
			case 't':
				bytes.write('\t');
				break;
			case 'r':
				bytes.write('\r');
				break;
			case 'b':
				bytes.write('\b');
				break;
			case 'f':
				bytes.write('\f');
				break;
			case 'v':
				bytes.write(0x0b);
				break;
			case 'a':
				bytes.write(0x07);
				break;
			case 'e':
				bytes.write(0x1b);
				break;
			case 'x': {
				int v = 0;
				int n = 0;
				while (n < 2 && pos < s.length() && Character.digit(s.charAt(pos), 16) >= 0) {
					v = v * 16 + Character.digit(s.charAt(pos++), 16);
					n++;
				}
				bytes.write(v);
				break;
			}
			default:
				if (e >= '0' && e <= '7') {
					int v = e - '0';
					int n = 1;
					while (n < 3 && pos < s.length() && s.charAt(pos) >= '0' && s.charAt(pos) <= '7') {
						v = v * 8 + (s.charAt(pos++) - '0');
						n++;
					}
					bytes.write(v & 0xff);
				} else {
					// \" \\ \' \? and anything else stand for the character itself
					bytes.write(e);
				}
			}
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
