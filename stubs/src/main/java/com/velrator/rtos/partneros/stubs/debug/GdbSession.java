/*
 * Stands in for a debug session of the debugger host's GDB back end: one DSF session (its own executor)
 * with the run-control, memory, expression, register, process, command-control, source-lookup,
 * debug-data and info-line services on one program run under gdb; it dispatches the download events and
 * the suspended / resumed events, and keeps the realtime manager's debug context and run state.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.rtos.partneros.stubs.debug.mi.GdbException;
import com.velrator.rtos.partneros.stubs.debug.mi.MiRecord;
import com.velrator.rtos.partneros.stubs.debug.mi.MiValue;

/** One stand-in debug session: gdb, the program, the DSF session and its services. */
public final class GdbSession {

	/** The owner id of the DSF session. */
	public static final String OWNER_ID = "com.velrator.rtos.partneros.stubs.debug";
	/** System property: where the program stops first (a gdb location); default {@value #DEFAULT_STOP_AT}. */
	public static final String STOP_AT_PROPERTY = "partneros.target.stopAt";
	/** The first stop: the entry of the reset handler, as on a board that comes out of reset. */
	public static final String DEFAULT_STOP_AT = "*Reset_Handler";

	private final TargetProgram program;
	private final ElfSymbols elf;
	private final GdbBackend backend;
	private final DefaultDsfExecutor executor;
	private final ExecutorService worker;
	private DsfSession session;
	private GdbContexts.ControlContext controlContext;
	private GdbContexts.ProcessContext processContext;
	private GdbContexts.ThreadContext threadContext;
	private final List<GdbServiceBase> services = new ArrayList<>();
	private final boolean bigEndian;
	private volatile boolean closed;
	private GdbBackend.RunListener runListener;

	private GdbSession(TargetProgram program, ElfSymbols elf, GdbBackend backend) {
		this.program = program;
		this.elf = elf;
		this.backend = backend;
		this.bigEndian = elf.isBigEndian();
		this.executor = new DefaultDsfExecutor("PartnerOS stand-in target");
		this.worker = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "gdb requests");
			t.setDaemon(true);
			return t;
		});
	}

	/**
	 * Compiles the program, opens its workspace project, runs it under gdb to its first stop, starts
	 * the DSF session with its services, sets the realtime manager's debug context, and dispatches
	 * download-complete, download-done and the suspended event for the first stop (in that order);
	 * returns once the executor has delivered them.
	 */
	static GdbSession start(long timeoutMs, Runnable onExit) throws GdbException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		TargetProgram program = TargetProgram.build();
		StandInProject.open(program);
		ElfSymbols elf;
		try {
			elf = new ElfSymbols(program.getExecutable());
		} catch (IOException e) {
			throw new GdbException("cannot read the symbols of " + program.getExecutable() + ": " + e.getMessage(), e);
		}
		GdbBackend backend;
		try {
			String stopAt = System.getProperty(STOP_AT_PROPERTY, DEFAULT_STOP_AT);
			backend = GdbBackend.launch(program, stopAt, Math.max(1000, deadline - System.currentTimeMillis()));
		} catch (GdbException | RuntimeException e) {
			elf.close();
			throw e;
		}
		GdbSession s = new GdbSession(program, elf, backend);
		try {
			s.open(onExit, Math.max(1000, deadline - System.currentTimeMillis()));
		} catch (GdbException | RuntimeException e) {
			s.close(2000);
			throw e;
		}
		return s;
	}

	private void open(Runnable onExit, long timeoutMs) throws GdbException {
		session = DsfSession.startSession(executor, OWNER_ID);
		controlContext = new GdbContexts.ControlContext(session.getId());
		processContext = new GdbContexts.ProcessContext(controlContext, "i1");
		MiRecord stop = backend.getLastStop();
		String threadId = stop == null ? null : stop.getResults().getString("thread-id");
		threadContext = new GdbContexts.ThreadContext(processContext, threadId == null ? "1" : threadId);

		onExecutor(() -> {
			services.add(new GdbCommandControl(this));
			services.add(new GdbProcesses(this));
			services.add(new GdbRunControl(this));
			services.add(new GdbMemory(this));
			services.add(new GdbExpressions(this));
			services.add(new GdbRegisters(this));
			services.add(new GdbSourceLookup(this));
			services.add(new GdbDebugData(this));
			services.add(new GdbInfoLine(this));
			for (GdbServiceBase service : services) {
				service.registerService();
			}
			session.registerModelAdapter(ILaunch.class, StandInLaunch.create(program.getSource().getName()));
		}, timeoutMs);

		runListener = new GdbBackend.RunListener() {
			@Override
			public void suspended(MiRecord r) {
				RealtimeManager.getInstance().setTargetRunning(false);
				session.dispatchEvent(suspendedEvent(r), null);
				TargetConnection.fireStateChanged();
			}

			@Override
			public void resumed() {
				RealtimeManager.getInstance().setTargetRunning(true);
				session.dispatchEvent(new GdbEvents.ResumedEvent(threadContext), null);
				TargetConnection.fireStateChanged();
			}

			@Override
			public void exited() {
				RealtimeManager.getInstance().setTargetRunning(false);
				if (!closed && onExit != null) {
					Thread t = new Thread(onExit, "target exited");
					t.setDaemon(true);
					t.start();
				}
			}
		};
		backend.addRunListener(runListener);

		RealtimeManager.getInstance().setTargetRunning(false);
		RealtimeManager.getInstance().setDebugContext(threadContext);

		session.dispatchEvent(new GdbEvents.DownloadCompleteEvent(), null);
		session.dispatchEvent(new GdbEvents.DownloadDoneEvent(program.getExecutable().getAbsolutePath()), null);
		if (backend.isSuspended()) {
			session.dispatchEvent(suspendedEvent(stop), null);
		}
		flush(timeoutMs);
	}

	private GdbEvents.SuspendedEvent suspendedEvent(MiRecord stop) {
		String reason = null;
		String address = null;
		if (stop != null) {
			reason = stop.getResults().getString("reason");
			MiValue.Tuple frame = stop.getResults().getTuple("frame");
			if (frame != null) {
				address = frame.getString("addr");
			}
		}
		return new GdbEvents.SuspendedEvent(threadContext, reason, address);
	}

	/** Runs r on the session executor and waits for it. */
	private void onExecutor(Runnable r, long timeoutMs) throws GdbException {
		if (executor.isInExecutorThread()) {
			r.run();
			return;
		}
		try {
			executor.submit(r).get(timeoutMs, TimeUnit.MILLISECONDS);
		} catch (ExecutionException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) {
				throw (RuntimeException) c;
			}
			throw new GdbException(String.valueOf(c), c);
		} catch (TimeoutException e) {
			throw new GdbException("the session executor did not answer in " + timeoutMs + " ms", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new GdbException("interrupted", e);
		} catch (RejectedExecutionException e) {
			throw new GdbException("the session executor has stopped", e);
		}
	}

	/**
	 * Waits until the executor has run what was queued so far (events dispatched before this call have
	 * reached their handlers). Does nothing on the executor thread; gives up quietly after the timeout.
	 */
	void flush(long timeoutMs) {
		if (executor.isInExecutorThread() || executor.isShutdown()) {
			return;
		}
		try {
			executor.submit(() -> {
			}).get(timeoutMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException | TimeoutException | RejectedExecutionException e) {
			// handlers still busy, or the executor has gone: nothing to wait for
		}
	}

	/**
	 * Ends the session: kills gdb (and the program), clears the realtime manager's debug context,
	 * completes outstanding gdb requests, unregisters the services, ends the DSF session (its
	 * session-ended listeners run on this thread) and shuts the executor down.
	 */
	void close(long timeoutMs) {
		if (closed) {
			return;
		}
		closed = true;
		if (runListener != null) {
			backend.removeRunListener(runListener);
		}
		backend.close();
		RealtimeManager rt = RealtimeManager.getInstance();
		rt.setTargetRunning(false);
		if (threadContext != null && rt.getDebugContext() == threadContext) {
			rt.setDebugContext(null);
		}
		worker.shutdown();
		try {
			worker.awaitTermination(Math.min(timeoutMs, 5000), TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		worker.shutdownNow();
		if (session != null) {
			try {
				onExecutor(() -> {
					for (GdbServiceBase service : services) {
						service.unregisterService();
					}
					session.unregisterModelAdapter(ILaunch.class);
				}, timeoutMs);
			} catch (GdbException | RuntimeException e) {
				// the services go with the session anyway
			}
			DsfSession.endSession(session);
			flush(timeoutMs);
		}
		executor.shutdown();
		elf.close();
	}

	public DsfSession getSession() {
		return session;
	}

	public GdbBackend getBackend() {
		return backend;
	}

	public TargetProgram getProgram() {
		return program;
	}

	public ElfSymbols getElfSymbols() {
		return elf;
	}

	ExecutorService getWorker() {
		return worker;
	}

	public boolean isBigEndian() {
		return bigEndian;
	}

	public boolean isClosed() {
		return closed;
	}

	public GdbContexts.ControlContext getControlContext() {
		return controlContext;
	}

	public GdbContexts.ProcessContext getProcessContext() {
		return processContext;
	}

	/** @return the execution context (also the realtime manager's debug context while connected) */
	public GdbContexts.ThreadContext getThreadContext() {
		return threadContext;
	}
}
