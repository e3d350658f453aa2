/*
 * Stands in for the service events of the debugger host's GDB back end: the run-control suspended and
 * resumed events, and the download events dispatched once the program is loaded.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;

import com.velrator.cdt.dsf.gdb.service.GdbCommandMonitor;
import com.velrator.cdt.dsf.gdb.service.ITargetGroupDownloadDoneDMEvent;

/** The events the stand-in session dispatches. */
public final class GdbEvents {

	private GdbEvents() {
	}

	/** The target stopped (gdb's *stopped). */
	public static final class SuspendedEvent extends AbstractDMEvent<IRunControl.IExecutionDMContext>
			implements IRunControl.ISuspendedDMEvent {
		private final String reason;
		private final String address;

		public SuspendedEvent(IRunControl.IExecutionDMContext context, String reason, String address) {
			super(context);
			this.reason = reason;
			this.address = address;
		}

		/** @return gdb's stop reason (breakpoint-hit, signal-received, ...), or null */
		public String getReason() {
			return reason;
		}

		/** @return the stop address as gdb gave it (0x...), or null */
		public String getAddress() {
			return address;
		}

		@Override
		public String toString() {
			return "Suspended(" + reason + " at " + address + ")";
		}
	}

	/** The target runs (gdb's *running). */
	public static final class ResumedEvent extends AbstractDMEvent<IRunControl.IExecutionDMContext>
			implements IRunControl.IResumedDMEvent {
		public ResumedEvent(IRunControl.IExecutionDMContext context) {
			super(context);
		}

		@Override
		public String toString() {
			return "Resumed";
		}
	}

	/** The program was loaded into the target (per-target completion). */
	public static final class DownloadCompleteEvent implements GdbCommandMonitor.ITargetDownloadCompleteDMEvent {
		@Override
		public String toString() {
			return "DownloadComplete";
		}
	}

	/** The program was loaded into every target of the group. */
	public static final class DownloadDoneEvent implements ITargetGroupDownloadDoneDMEvent {
		private final String program;

		public DownloadDoneEvent(String program) {
			this.program = program;
		}

		/** @return the program that was loaded */
		public String getProgram() {
			return program;
		}

		@Override
		public String toString() {
			return "DownloadDone(" + program + ")";
		}
	}
}
