/*
 * Stands in for the format handling of the debugger host's formatted-value services: DSF format ids
 * mapped to gdb's var-object formats and register-value formats.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.debug.service.IFormattedValues;

/** DSF format id to gdb format. */
final class GdbFormats {

	private GdbFormats() {
	}

	/** @return gdb's -var-evaluate-expression -f format for a DSF format id ("natural" if unknown) */
	static String varFormat(String formatId) {
		if (formatId == null) {
			return "natural";
		}
		if (IFormattedValues.HEX_FORMAT.equals(formatId)) {
			return "hexadecimal";
		}
		String f = formatId.toUpperCase();
		if (f.startsWith("HEX")) {
			return "hexadecimal";
		}
		if (f.startsWith("OCTAL")) {
			return "octal";
		}
		if (f.startsWith("BINARY")) {
			return "binary";
		}
		if (f.startsWith("DECIMAL")) {
			return "decimal";
		}
		return "natural";
	}

	/** @return gdb's -data-list-register-values format letter for a DSF format id */
	static String registerFormat(String formatId) {
		switch (varFormat(formatId)) {
		case "hexadecimal":
			return "x";
		case "octal":
			return "o";
		case "binary":
			return "t";
		case "decimal":
			return "d";
		default:
			return "N";
		}
	}
}
