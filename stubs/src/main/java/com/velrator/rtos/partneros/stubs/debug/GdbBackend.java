/*
 * Stands in for the GDB-based back end of the debugger host: the part that owns the gdb process, follows
 * the target's run state from gdb's *running / *stopped records, and runs data commands (expressions,
 * memory, registers, line info) -- also while the target runs, by pausing it briefly when gdb needs a
 * stopped thread. The real work is done by Debian's gdb over GDB/MI (GdbMi).
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.io.Closeable;
import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;
import com.velrator.rtos.partneros.stubs.debug.mi.GdbMi;
import com.velrator.rtos.partneros.stubs.debug.mi.MiParser;
import com.velrator.rtos.partneros.stubs.debug.mi.MiRecord;
import com.velrator.rtos.partneros.stubs.debug.mi.MiResult;
import com.velrator.rtos.partneros.stubs.debug.mi.MiValue;

/** One program under gdb, with its run state. Thread-safe. */
public final class GdbBackend implements Closeable {

	/** Told about run-state changes the user should see (not about the back end's own brief pauses).
	 *  Called on gdb's reader thread: must not block and must not send gdb commands. */
	public interface RunListener {
		/** @param stop the *stopped record */
		void suspended(MiRecord stop);

		void resumed();

		/** the program ended (or gdb went away) */
		void exited();
	}

	/** The target's state as gdb last reported it. */
	public enum State {
		STOPPED, RUNNING, EXITED
	}

	private static final Pattern INFO_LINE = Pattern.compile("Line (\\d+) of \"(.*)\"");

	private final GdbMi gdb;
	private final TargetProgram program;
	private final List<RunListener> listeners = new CopyOnWriteArrayList<>();
	/** serialises run-control changes: resume, suspend, and the brief pauses */
	private final ReentrantLock runLock = new ReentrantLock(true);
	private final Object stateLock = new Object();

	/* guarded by stateLock */
	private State state = State.STOPPED;
	private long stopCount;
	private long runCount;
	private MiRecord lastStop;
	private boolean pausing;
	private boolean pauseStopSeen;
	private boolean realStopWhilePausing;
	/** what the user sees: changes only with reported (non-transient) stops and resumes */
	private volatile boolean suspended = true;

	private GdbBackend(GdbMi gdb, TargetProgram program) {
		this.gdb = gdb;
		this.program = program;
		gdb.addAsyncListener(this::asyncRecord);
		gdb.addExitListener(this::gdbExited);
	}

	/**
	 * Starts gdb on the program, sets a temporary breakpoint at stopAt (if not null), runs the program
	 * and waits until it stops (or, without stopAt, until it runs).
	 */
	public static GdbBackend launch(TargetProgram program, String stopAt, long timeoutMs) throws GdbException {
		GdbMi gdb = GdbMi.start(program.getExecutable(), program.getSource().getParentFile());
		GdbBackend b = new GdbBackend(gdb, program);
		boolean ok = false;
		try {
			gdb.command("-gdb-set mi-async on").checkOk();
			gdb.command("-gdb-set confirm off").checkOk();
			gdb.command("-gdb-set pagination off").checkOk();
			gdb.command("-gdb-set width 0").checkOk();
			gdb.command("-gdb-set height 0").checkOk();
			// keep the program's own terminal output out of the MI stream
			gdb.command("-inferior-tty-set /dev/null").checkOk();
			if (stopAt != null) {
				gdb.command("-break-insert -t " + stopAt).checkOk();
			}
			long before;
			synchronized (b.stateLock) {
				before = b.stopCount;
			}
			gdb.command("-exec-run", timeoutMs).checkOk();
			if (stopAt != null) {
				b.waitFor(() -> b.stopCount > before || b.state == State.EXITED, timeoutMs, "the stop at " + stopAt);
				if (b.getState() != State.STOPPED) {
					throw new GdbException("the program did not stop at " + stopAt);
				}
			}
			ok = true;
			return b;
		} finally {
			if (!ok) {
				gdb.close();
			}
		}
	}

	public void addRunListener(RunListener l) {
		listeners.add(l);
	}

	public void removeRunListener(RunListener l) {
		listeners.remove(l);
	}

	public TargetProgram getProgram() {
		return program;
	}

	public GdbMi getGdb() {
		return gdb;
	}

	/** @return true when the target is suspended as far as the user is concerned (thread-safe) */
	public boolean isSuspended() {
		return suspended;
	}

	public State getState() {
		synchronized (stateLock) {
			return state;
		}
	}

	/** @return the last reported *stopped record, or null */
	public MiRecord getLastStop() {
		synchronized (stateLock) {
			return lastStop;
		}
	}

	public boolean isAlive() {
		return gdb.isAlive() && getState() != State.EXITED;
	}

	/** -exec-continue, then waits until gdb reports the target running. No-op when it runs already. */
	public void resume(long timeoutMs) throws GdbException {
		lock(timeoutMs);
		try {
			long before;
			synchronized (stateLock) {
				if (state == State.RUNNING || state == State.EXITED) {
					return;
				}
				before = runCount;
			}
			gdb.command("-exec-continue", timeoutMs).checkOk();
			waitFor(() -> runCount > before || state == State.EXITED, timeoutMs, "the target to run");
		} finally {
			runLock.unlock();
		}
	}

	/** -exec-interrupt, then waits until gdb reports the stop. No-op when it is stopped already. */
	public void suspend(long timeoutMs) throws GdbException {
		lock(timeoutMs);
		try {
			long before;
			synchronized (stateLock) {
				if (state != State.RUNNING) {
					return;
				}
				before = stopCount;
			}
			gdb.command("-exec-interrupt", timeoutMs).checkOk();
			waitFor(() -> stopCount > before || state == State.EXITED, timeoutMs, "the target to stop");
		} finally {
			runLock.unlock();
		}
	}

	/** A piece of work done with gdb. */
	public interface GdbWork<T> {
		T run(GdbMi gdb) throws GdbException;
	}

	/**
	 * Runs work with the target stopped. If it runs, it is interrupted first and continued afterwards,
	 * and neither the stop nor the resume is reported to the run listeners (unless a real stop, e.g. a
	 * breakpoint, came meanwhile: then the target stays stopped and that stop is reported).
	 */
	public <T> T withTargetStopped(GdbWork<T> work) throws GdbException {
		long timeout = GdbMi.DEFAULT_TIMEOUT_MS;
		lock(timeout);
		try {
			boolean paused = false;
			synchronized (stateLock) {
				if (state == State.EXITED) {
					throw new GdbException("the program has exited");
				}
				if (state == State.RUNNING) {
					pausing = true;
					pauseStopSeen = false;
					realStopWhilePausing = false;
					paused = true;
				}
			}
			try {
				if (paused) {
					gdb.command("-exec-interrupt", timeout).checkOk();
					waitFor(() -> state != State.RUNNING, timeout, "the target to pause");
				}
				return work.run(gdb);
			} finally {
				if (paused) {
					boolean cont;
					long before;
					synchronized (stateLock) {
						cont = state == State.STOPPED && !realStopWhilePausing;
						before = runCount;
					}
					try {
						if (cont) {
							gdb.command("-exec-continue", timeout).checkOk();
							waitFor(() -> runCount > before || state == State.EXITED, timeout, "the target to run on");
						}
					} finally {
						synchronized (stateLock) {
							pausing = false;
						}
					}
				}
			}
		} finally {
			runLock.unlock();
		}
	}

	/**
	 * Runs work that reads the target. While the target runs it is first tried as is (gdb reads the
	 * memory of a running native process), and only if gdb refuses because the thread runs is it redone
	 * with the target briefly paused ({@link #withTargetStopped}).
	 */
	public <T> T access(GdbWork<T> work) throws GdbException {
		if (getState() == State.RUNNING) {
			try {
				return work.run(gdb);
			} catch (GdbException e) {
				if (!needsStoppedThread(e.getMessage()) || !gdb.isAlive()) {
					throw e;
				}
			}
		}
		return withTargetStopped(work);
	}

	/** Runs one data command through {@link #access}; an ^error answer is returned, not thrown. */
	public MiResult dataCommand(String command) throws GdbException {
		return access(g -> {
			MiResult r = g.command(command);
			if (r.isError() && getState() == State.RUNNING && needsStoppedThread(r.getErrorMessage())) {
				throw new GdbException(r.getErrorMessage());
			}
			return r;
		});
	}

	private static boolean needsStoppedThread(String msg) {
		if (msg == null) {
			return false;
		}
		String m = msg.toLowerCase();
		// "Selected thread is running.", "Cannot execute this command while the target is running.", ...
		return m.contains("is running") || m.contains("no frame selected") || m.contains("no registers");
	}

	/** @return GDB's natural rendering of the expression's value (-data-evaluate-expression) */
	public String evaluate(String expression) throws GdbException {
		MiResult r = dataCommand("-data-evaluate-expression " + MiParser.quote(expression)).checkOk();
		return r.getString("value");
	}

	/**
	 * @param varFormat a var-object format: natural, hexadecimal, decimal, octal, binary,
	 *            zero-hexadecimal
	 * @return the expression's value in that format (natural: as {@link #evaluate(String)})
	 */
	public String evaluate(String expression, String varFormat) throws GdbException {
		if (varFormat == null || "natural".equals(varFormat)) {
			return evaluate(expression);
		}
		return access(g -> {
			MiResult c = g.command("-var-create - * " + MiParser.quote(expression)).checkOk();
			String name = c.getString("name");
			try {
				return g.command("-var-evaluate-expression -f " + varFormat + " " + name).checkOk().getString("value");
			} finally {
				g.command("-var-delete " + name);
			}
		});
	}

	/** Reads target memory. @return the bytes; unreadable bytes are flagged false in readable */
	public byte[] readMemory(BigInteger address, int length, boolean[] readable) throws GdbException {
		byte[] data = new byte[length];
		if (length == 0) {
			return data;
		}
		MiResult r = dataCommand("-data-read-memory-bytes 0x" + address.toString(16) + " " + length);
		if (r.isError()) {
			throw new GdbException("cannot read " + length + " bytes at 0x" + address.toString(16) + ": "
					+ r.getErrorMessage());
		}
		MiValue.MiList blocks = r.getResults().getList("memory");
		if (blocks != null) {
			for (MiValue v : blocks.getValues()) {
				MiValue.Tuple t = v.asTuple();
				if (t == null) {
					continue;
				}
				BigInteger begin = parseNumber(t.getString("begin"));
				String contents = t.getString("contents");
				if (begin == null || contents == null) {
					continue;
				}
				int start = begin.subtract(address).intValueExact();
				for (int i = 0; 2 * i + 1 < contents.length(); i++) {
					int at = start + i;
					if (at >= 0 && at < length) {
						data[at] = (byte) Integer.parseInt(contents.substring(2 * i, 2 * i + 2), 16);
						if (readable != null) {
							readable[at] = true;
						}
					}
				}
			}
		}
		return data;
	}

	private String[] registerNames;

	/** @return the target's register names (index = gdb register number; empty names for gaps) */
	public synchronized String[] getRegisterNames() throws GdbException {
		if (registerNames == null) {
			MiResult r = gdb.command("-data-list-register-names").checkOk();
			List<MiValue> vals = r.getResults().getList("register-names").getValues();
			String[] n = new String[vals.size()];
			for (int i = 0; i < n.length; i++) {
				n[i] = vals.get(i).asString();
			}
			registerNames = n;
		}
		return registerNames.clone();
	}

	/** @return gdb's register number for a name ("pc" also finds the program counter of this
	 *  architecture, e.g. rip), or -1 */
	public int registerNumber(String name) throws GdbException {
		String[] names = getRegisterNames();
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		if ("pc".equals(name)) {
			for (String alias : new String[] { "rip", "eip", "r15", "PC" }) {
				int n = registerNumber(alias);
				if (n >= 0) {
					return n;
				}
			}
		}
		return -1;
	}

	/**
	 * Reads one register with -data-list-register-values (pausing a running target briefly).
	 *
	 * @param fmt x (hex), d, o, t, r or N (natural)
	 */
	public String readRegister(String name, String fmt) throws GdbException {
		int n = registerNumber(name);
		if (n < 0) {
			// not a listed register: let gdb's own convenience register ($pc, $sp, $fp) answer
			String v = evaluate("$" + name, "x".equals(fmt) ? "hexadecimal" : "natural");
			return v;
		}
		MiResult r = dataCommand("-data-list-register-values " + fmt + " " + n).checkOk();
		MiValue.MiList l = r.getResults().getList("register-values");
		if (l == null || l.size() == 0) {
			throw new GdbException("no value for register " + name);
		}
		return l.getValues().get(0).asTuple().getString("value");
	}

	/** @return {file, line} for the code address, from "info line *ADDR"; null if gdb has no line */
	public String[] infoLine(BigInteger address) throws GdbException {
		String out = access(g -> g.cli("info line *0x" + address.toString(16)));
		Matcher m = INFO_LINE.matcher(out);
		if (!m.find()) {
			return null;
		}
		return new String[] { m.group(2), m.group(1) };
	}

	/** @return a number in gdb's rendering (0x..., decimal, or leading number of "0x4011 <sym>") */
	public static BigInteger parseNumber(String text) {
		if (text == null) {
			return null;
		}
		String t = text.trim();
		int sp = t.indexOf(' ');
		if (sp > 0) {
			t = t.substring(0, sp);
		}
		try {
			if (t.startsWith("0x") || t.startsWith("0X")) {
				return new BigInteger(t.substring(2), 16);
			}
			return new BigInteger(t);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Kills the program and gdb. */
	@Override
	public void close() {
		gdb.close();
	}

	private void lock(long timeoutMs) throws GdbException {
		try {
			if (!runLock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
				throw new GdbException("timed out waiting for the run control");
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new GdbException("interrupted", e);
		}
	}

	private interface Condition {
		boolean holds();
	}

	private void waitFor(Condition c, long timeoutMs, String what) throws GdbException {
		long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
		synchronized (stateLock) {
			while (!c.holds()) {
				if (!gdb.isAlive() && state != State.EXITED) {
					throw new GdbException("gdb exited while waiting for " + what);
				}
				long left = deadline - System.nanoTime();
				if (left <= 0) {
					throw new GdbException("timed out after " + timeoutMs + " ms waiting for " + what);
				}
				try {
					TimeUnit.NANOSECONDS.timedWait(stateLock, Math.min(left, TimeUnit.MILLISECONDS.toNanos(200)));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new GdbException("interrupted while waiting for " + what, e);
				}
			}
		}
	}

	/* gdb reader thread */
	private void asyncRecord(MiRecord r) {
		if (r.getKind() != MiRecord.Kind.EXEC) {
			return;
		}
		boolean report;
		int what; // 0 stop, 1 run, 2 exit
		synchronized (stateLock) {
			if ("running".equals(r.getRecordClass())) {
				state = State.RUNNING;
				report = !pausing;
				what = 1;
			} else if ("stopped".equals(r.getRecordClass())) {
				String reason = r.getResults().getString("reason");
				if (reason != null && reason.startsWith("exited")) {
					state = State.EXITED;
					what = 2;
					report = true;
				} else {
					state = State.STOPPED;
					lastStop = r;
					what = 0;
					boolean ourInterrupt = "signal-received".equals(reason)
							&& "SIGINT".equals(r.getResults().getString("signal-name"));
					if (pausing && ourInterrupt && !pauseStopSeen) {
						pauseStopSeen = true;
						report = false;
					} else {
						if (pausing) {
							realStopWhilePausing = true;
						}
						report = true;
					}
				}
			} else {
				return;
			}
			if (report) {
				suspended = what != 1;
			}
			stateLock.notifyAll();
		}
		if (report) {
			for (RunListener l : listeners) {
				try {
					if (what == 0) {
						l.suspended(r);
					} else if (what == 1) {
						l.resumed();
					} else {
						l.exited();
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
		// counted only now: who waits for a count sees the listeners done
		synchronized (stateLock) {
			if (what == 1) {
				runCount++;
			} else {
				stopCount++;
			}
			stateLock.notifyAll();
		}
	}

	/* gdb reader thread, at the end */
	private void gdbExited() {
		boolean wasExited;
		synchronized (stateLock) {
			wasExited = state == State.EXITED;
			state = State.EXITED;
			suspended = true;
			stateLock.notifyAll();
		}
		if (!wasExited) {
			for (RunListener l : listeners) {
				try {
					l.exited();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** @return the program's absolute path */
	public File getExecutable() {
		return program.getExecutable();
	}
}
