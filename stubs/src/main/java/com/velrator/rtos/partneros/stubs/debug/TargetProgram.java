/*
 * Stands in for the program download of the debugger host: instead of building and flashing a firmware
 * image, the stand-in target is a C program (by default the repository's stubs/board/board.c) that is
 * compiled here with "gcc -g -O0" into a temporary folder and then run under gdb.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;

/** Finds and compiles the stand-in target program. */
public final class TargetProgram {

	/** System property naming the program source: a .c file, or a folder holding board.c. */
	public static final String PROPERTY = "partneros.target.program";
	/** The C file looked for in a folder. */
	public static final String DEFAULT_SOURCE = "board.c";

	private final File source;
	private final File executable;

	private TargetProgram(File source, File executable) {
		this.source = source;
		this.executable = executable;
	}

	/** @return the C source file that was compiled */
	public File getSource() {
		return source;
	}

	/** @return the compiled program (ELF, not position independent, with debug info) */
	public File getExecutable() {
		return executable;
	}

	/**
	 * Resolves the source named by {@value #PROPERTY} (default: the repository's stubs/board folder, found
	 * from where this bundle lives, else ./stubs/board) to a .c file.
	 */
	public static File findSource() throws GdbException {
		String setting = System.getProperty(PROPERTY);
		List<File> candidates = new ArrayList<>();
		if (setting != null && !setting.isBlank()) {
			candidates.add(new File(setting.trim()));
		} else {
			File bundleRoot = bundleRoot();
			if (bundleRoot != null) {
				// the bundle is stubs/target/classes (unpacked) or a jar in stubs/target
				for (File d = bundleRoot; d != null; d = d.getParentFile()) {
					if (new File(d, "board").isDirectory() && new File(d, "pom.xml").isFile()) {
						candidates.add(new File(d, "board"));
						break;
					}
					if (new File(d, "stubs/board").isDirectory()) {
						candidates.add(new File(d, "stubs/board"));
						break;
					}
				}
			}
			candidates.add(new File("stubs/board"));
			candidates.add(new File("board"));
		}
		for (File f : candidates) {
			File c = f.isDirectory() ? new File(f, DEFAULT_SOURCE) : f;
			if (c.isFile()) {
				return c.getAbsoluteFile();
			}
		}
		throw new GdbException("no target program source: set -D" + PROPERTY
				+ "=<file.c or folder with board.c>; looked at " + candidates);
	}

	private static File bundleRoot() {
		try {
			URL url = TargetProgram.class.getProtectionDomain().getCodeSource().getLocation();
			if (url != null && "file".equals(url.getProtocol())) {
				return new File(URI.create(url.toString().replace(" ", "%20")));
			}
		} catch (RuntimeException e) {
			// fall through to the OSGi location
		}
		try {
			org.osgi.framework.Bundle b = org.osgi.framework.FrameworkUtil.getBundle(TargetProgram.class);
			if (b != null) {
				String loc = b.getLocation();
				int i = loc.indexOf("file:");
				if (i >= 0) {
					return new File(loc.substring(i + "file:".length()));
				}
			}
		} catch (RuntimeException | LinkageError e) {
			// not in OSGi
		}
		return null;
	}

	/** Compiles {@link #findSource()} into a fresh temporary folder. */
	public static TargetProgram build() throws GdbException {
		return build(findSource());
	}

	/** Compiles a C file with {@code gcc -g -O0 -fno-pie -no-pie} into a fresh temporary folder. */
	public static TargetProgram build(File source) throws GdbException {
		String name = source.getName().replaceFirst("\\.c$", "");
		File dir;
		try {
			dir = Files.createTempDirectory("partneros-target-").toFile();
		} catch (IOException e) {
			throw new GdbException("cannot create a temporary folder: " + e.getMessage(), e);
		}
		dir.deleteOnExit();
		File exe = new File(dir, name);
		exe.deleteOnExit();
		List<String> cmd = new ArrayList<>();
		cmd.add(System.getProperty("partneros.gcc", "gcc"));
		// not position independent: the ELF symbol values are then the run-time addresses
		cmd.add("-g");
		cmd.add("-O0");
		cmd.add("-fno-pie");
		cmd.add("-no-pie");
		cmd.add("-I" + source.getParentFile().getAbsolutePath());
		cmd.add("-o");
		cmd.add(exe.getAbsolutePath());
		cmd.add(source.getAbsolutePath());
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).directory(source.getParentFile());
		try {
			Process p = pb.start();
			p.getOutputStream().close();
			byte[] out = p.getInputStream().readAllBytes();
			if (!p.waitFor(120, TimeUnit.SECONDS)) {
				p.destroyForcibly();
				throw new GdbException("gcc timed out: " + cmd);
			}
			if (p.exitValue() != 0 || !exe.isFile()) {
				throw new GdbException("gcc failed (" + p.exitValue() + "): " + String.join(" ", cmd) + "\n"
						+ new String(out, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new GdbException("cannot run gcc: " + e.getMessage(), e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new GdbException("interrupted while compiling", e);
		}
		return new TargetProgram(source.getAbsoluteFile(), exe);
	}
}
