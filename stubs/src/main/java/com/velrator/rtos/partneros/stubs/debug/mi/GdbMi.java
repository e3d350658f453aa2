/*
 * Stand-in support code (no real product counterpart): a GDB/MI client. It runs Debian's gdb
 * ("gdb --interpreter=mi2 -q -nx <program>") as a child process, reads its output on a thread of its own,
 * parses every line as GDB/MI (GDB's documentation, "The GDB/MI Interface"), matches result records to
 * commands by token and hands async records to listeners. The debugger host's own back end is GDB-based;
 * this is the piece of it the stand-in actually runs.
 */
package com.velrator.rtos.partneros.stubs.debug.mi;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/** A running gdb in MI mode, with a synchronous command interface. Thread-safe. */
public final class GdbMi implements Closeable {

	/** Default time to wait for a command's result record. */
	public static final long DEFAULT_TIMEOUT_MS = 15000;

	private static final boolean TRACE = Boolean.getBoolean("partneros.gdb.trace");

	private final Process process;
	private final OutputStream stdin;
	private final Thread reader;
	private final Thread errReader;
	/** serialises commands: one command at a time is outstanding, so stream output can be attributed */
	private final ReentrantLock commandLock = new ReentrantLock(true);
	private final Object pendingLock = new Object();
	private final List<Consumer<MiRecord>> asyncListeners = new CopyOnWriteArrayList<>();
	private final List<Runnable> exitListeners = new CopyOnWriteArrayList<>();
	private final StringBuilder stderrText = new StringBuilder();

	private int nextToken = 1;
	/* guarded by pendingLock */
	private int pendingToken = -1;
	private MiRecord pendingResult;
	private StringBuilder pendingConsole;
	private volatile boolean exited;

	private GdbMi(Process process) {
		this.process = process;
		this.stdin = process.getOutputStream();
		this.reader = new Thread(this::readLoop, "gdb-mi-reader");
		this.reader.setDaemon(true);
		this.errReader = new Thread(this::readErrLoop, "gdb-mi-stderr");
		this.errReader.setDaemon(true);
	}

	/**
	 * Starts {@code gdb --interpreter=mi2 -q -nx [program]} and waits for its first prompt.
	 *
	 * @param program the program to debug, or null
	 * @param workDir working directory of gdb, or null
	 */
	public static GdbMi start(File program, File workDir) throws GdbException {
		List<String> cmd = new ArrayList<>();
		cmd.add(System.getProperty("partneros.gdb", "gdb"));
		cmd.add("--interpreter=mi2");
		cmd.add("-q");
		cmd.add("-nx");
		if (program != null) {
			cmd.add(program.getAbsolutePath());
		}
		ProcessBuilder pb = new ProcessBuilder(cmd);
		if (workDir != null) {
			pb.directory(workDir);
		}
		Process p;
		try {
			p = pb.start();
		} catch (IOException e) {
			throw new GdbException("cannot start " + cmd + ": " + e.getMessage(), e);
		}
		GdbMi gdb = new GdbMi(p);
		gdb.reader.start();
		gdb.errReader.start();
		// a harmless first command: proves gdb speaks MI and has read the program
		gdb.command("-gdb-version");
		return gdb;
	}

	/** Adds a listener for async records (*stopped, *running, =..., +...). It is called on the reader
	 *  thread, in output order, before any later result record is handed out; it must not block and must
	 *  not send gdb commands. */
	public void addAsyncListener(Consumer<MiRecord> l) {
		asyncListeners.add(l);
	}

	public void removeAsyncListener(Consumer<MiRecord> l) {
		asyncListeners.remove(l);
	}

	/** Adds a listener called (on the reader thread) once gdb's output ends. */
	public void addExitListener(Runnable l) {
		exitListeners.add(l);
		if (exited) {
			l.run();
		}
	}

	public boolean isAlive() {
		return !exited && process.isAlive();
	}

	/** Sends a command and waits {@link #DEFAULT_TIMEOUT_MS} for its result. */
	public MiResult command(String command) throws GdbException {
		return command(command, DEFAULT_TIMEOUT_MS);
	}

	/**
	 * Sends one MI command (e.g. "-data-evaluate-expression x") with a fresh token and waits for the
	 * result record with that token. An ^error result is returned, not thrown (see
	 * {@link MiResult#checkOk()}).
	 *
	 * @throws GdbException on timeout, I/O failure or when gdb has exited
	 */
	public MiResult command(String command, long timeoutMs) throws GdbException {
		long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
		try {
			if (!commandLock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
				throw new GdbException("timed out waiting to send: " + command);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new GdbException("interrupted: " + command, e);
		}
		try {
			int token;
			synchronized (pendingLock) {
				if (exited) {
					throw new GdbException("gdb has exited; cannot run: " + command);
				}
				token = nextToken++;
				pendingToken = token;
				pendingResult = null;
				pendingConsole = new StringBuilder();
			}
			String line = token + command.replace('\n', ' ') + "\n";
			if (TRACE) {
				System.err.println("gdb<< " + line.trim());
			}
			try {
				stdin.write(line.getBytes(StandardCharsets.UTF_8));
				stdin.flush();
			} catch (IOException e) {
				throw new GdbException("cannot write to gdb: " + e.getMessage(), e);
			}
			synchronized (pendingLock) {
				while (pendingResult == null && !exited) {
					long left = deadline - System.nanoTime();
					if (left <= 0) {
						pendingToken = -1;
						throw new GdbException("timed out after " + timeoutMs + " ms: " + command);
					}
					try {
						TimeUnit.NANOSECONDS.timedWait(pendingLock, left);
					} catch (InterruptedException e) {
						pendingToken = -1;
						Thread.currentThread().interrupt();
						throw new GdbException("interrupted: " + command, e);
					}
				}
				MiRecord r = pendingResult;
				String console = pendingConsole.toString();
				pendingToken = -1;
				pendingResult = null;
				pendingConsole = null;
				if (r == null) {
					throw new GdbException("gdb exited while running: " + command + stderrSuffix());
				}
				return new MiResult(command, r, console);
			}
		} finally {
			commandLock.unlock();
		}
	}

	/** Runs a CLI command through -interpreter-exec console and returns what it printed. */
	public String cli(String cliCommand) throws GdbException {
		return command("-interpreter-exec console " + MiParser.quote(cliCommand)).checkOk().getConsoleOutput();
	}

	private String stderrSuffix() {
		synchronized (stderrText) {
			return stderrText.length() == 0 ? "" : " (stderr: " + stderrText.toString().trim() + ")";
		}
	}

	/** Asks gdb to exit, and kills it (and, with it, the inferior) if it does not go within a second. */
	@Override
	public void close() {
		if (process.isAlive()) {
			try {
				if (!exited) {
					synchronized (pendingLock) {
						// no token wait: gdb answers ^exit and goes
						stdin.write("-gdb-exit\n".getBytes(StandardCharsets.UTF_8));
						stdin.flush();
					}
				}
			} catch (IOException e) {
				// already gone
			}
			try {
				if (!process.waitFor(1, TimeUnit.SECONDS)) {
					process.destroy();
					if (!process.waitFor(2, TimeUnit.SECONDS)) {
						process.destroyForcibly();
						process.waitFor(2, TimeUnit.SECONDS);
					}
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				process.destroyForcibly();
			}
		}
	}

	/** @return gdb's process id (to send it a signal, for instance) */
	public long pid() {
		return process.pid();
	}

	private void readLoop() {
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				if (TRACE) {
					System.err.println("gdb>> " + line);
				}
				handle(MiParser.parseLine(line));
			}
		} catch (IOException e) {
			// gdb went away
		} finally {
			synchronized (pendingLock) {
				exited = true;
				pendingLock.notifyAll();
			}
			for (Runnable l : exitListeners) {
				try {
					l.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void handle(MiRecord r) {
		switch (r.getKind()) {
		case RESULT:
			synchronized (pendingLock) {
				if (r.getToken() != null && r.getToken() == pendingToken) {
					pendingResult = r;
					pendingLock.notifyAll();
				}
			}
			break;
		case CONSOLE:
			synchronized (pendingLock) {
				if (pendingConsole != null) {
					pendingConsole.append(r.getText());
				}
			}
			break;
		case EXEC:
		case NOTIFY:
		case STATUS:
			for (Consumer<MiRecord> l : asyncListeners) {
				try {
					l.accept(r);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	private void readErrLoop() {
		try (InputStream err = process.getErrorStream()) {
			byte[] buf = new byte[4096];
			int n;
			while ((n = err.read(buf)) > 0) {
				String s = new String(buf, 0, n, StandardCharsets.UTF_8);
				if (TRACE) {
					System.err.print("gdb!! " + s);
				}
				synchronized (stderrText) {
					if (stderrText.length() < 8192) {
						stderrText.append(s);
					}
				}
			}
		} catch (IOException e) {
			// gone
		}
	}
}
