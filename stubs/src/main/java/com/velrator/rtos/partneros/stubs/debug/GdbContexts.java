/*
 * Stands in for the data-model contexts of the debugger host's GDB back end: the debugger connection
 * (also the source-lookup context), the debugged process (container and memory space), its one thread
 * (the execution context the debug view would select), and expression and register handles.
 */
package com.velrator.rtos.partneros.stubs.debug;

import java.util.Objects;

import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;

/** The context classes of the stand-in session. */
public final class GdbContexts {

	private GdbContexts() {
	}

	/** The gdb connection: root of the session's contexts, and where source lookup applies. */
	public static final class ControlContext extends AbstractDMContext
			implements ICommandControlService.ICommandControlDMContext, ISourceLookup.ISourceLookupDMContext {
		public ControlContext(String sessionId) {
			super(sessionId, new IDMContext[0]);
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}

		@Override
		public String toString() {
			return "gdb[" + getSessionId() + "]";
		}
	}

	/** The debugged program: a container of threads with one address space. */
	public static final class ProcessContext extends AbstractDMContext
			implements IRunControl.IContainerDMContext, IMemory.IMemoryDMContext {
		private final String groupId;

		public ProcessContext(ControlContext parent, String groupId) {
			super(parent.getSessionId(), new IDMContext[] { parent });
			this.groupId = groupId;
		}

		public String getGroupId() {
			return groupId;
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o) && Objects.equals(groupId, ((ProcessContext) o).groupId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() * 31 + Objects.hashCode(groupId);
		}

		@Override
		public String toString() {
			return "process[" + getSessionId() + "," + groupId + "]";
		}
	}

	/** The program's one thread: the execution context of the session. */
	public static final class ThreadContext extends AbstractDMContext implements IRunControl.IExecutionDMContext {
		private final String threadId;

		public ThreadContext(ProcessContext parent, String threadId) {
			super(parent.getSessionId(), new IDMContext[] { parent });
			this.threadId = threadId;
		}

		public String getThreadId() {
			return threadId;
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o) && Objects.equals(threadId, ((ThreadContext) o).threadId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() * 31 + Objects.hashCode(threadId);
		}

		@Override
		public String toString() {
			return "thread[" + getSessionId() + "," + threadId + "]";
		}
	}

	/** A C expression to evaluate in the context of its parent. */
	public static final class ExpressionContext extends AbstractDMContext implements IExpressions.IExpressionDMContext {
		private final String expression;

		public ExpressionContext(String sessionId, IDMContext parent, String expression) {
			super(sessionId, parent == null ? new IDMContext[0] : new IDMContext[] { parent });
			this.expression = expression;
		}

		@Override
		public String getExpression() {
			return expression;
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o) && Objects.equals(expression, ((ExpressionContext) o).expression);
		}

		@Override
		public int hashCode() {
			return baseHashCode() * 31 + Objects.hashCode(expression);
		}

		@Override
		public String toString() {
			return "expr[" + expression + "]";
		}
	}

	/** The one register group (all of gdb's registers). */
	public static final class RegisterGroupContext extends AbstractDMContext implements IRegisters.IRegisterGroupDMContext {
		public RegisterGroupContext(String sessionId, IDMContext parent) {
			super(sessionId, parent == null ? new IDMContext[0] : new IDMContext[] { parent });
		}

		public String getName() {
			return "General Registers";
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o);
		}

		@Override
		public int hashCode() {
			return baseHashCode();
		}
	}

	/** One register, by gdb's name. */
	public static final class RegisterContext extends AbstractDMContext implements IRegisters.IRegisterDMContext {
		private final String name;

		public RegisterContext(RegisterGroupContext parent, String name) {
			super(parent.getSessionId(), new IDMContext[] { parent });
			this.name = name;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			return baseEquals(o) && Objects.equals(name, ((RegisterContext) o).name);
		}

		@Override
		public int hashCode() {
			return baseHashCode() * 31 + Objects.hashCode(name);
		}

		@Override
		public String toString() {
			return "register[" + name + "]";
		}
	}
}
