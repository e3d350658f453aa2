package com.velrator.rtos.partneros.interop;

import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.rtos.partneros.Activator;

import java.math.BigInteger;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Evaluates expressions and reads memory of the debugged program through the DSF services of a
 * debug session. The requests run on the session executor and answer through the given request
 * monitors.
 */
public class DSFServiceManager {

	private static DSFServiceManager instance = null;

	private DSFServiceManager() {
	}

	/**
	 * The instance is created on the first call and reused after that.
	 */
	public synchronized static DSFServiceManager getInstance() {
		if (instance == null) {
			instance = new DSFServiceManager();
		}
		return instance;
	}

	/**
	 * Evaluates an expression as GDB renders it in the natural format, e.g. "10",
	 * "0x20000400 <xIdleTaskTCB>" or "\"IDLE\\000\"".
	 *
	 * @param expression
	 *            C expression to evaluate
	 * @param sessionId
	 *            id of the debug session
	 * @param drm
	 *            receives the value text, or null data when the evaluation fails; done() is
	 *            called on it exactly once
	 * @return true when the evaluation was issued, false when the session is unknown or inactive
	 *         (drm is then left untouched)
	 */
	public boolean getEvaluatedExpressionValueFromGDB(final String expression, String sessionId,
			final DataRequestMonitor<String> drm) {
		final DsfSession session = DsfSession.getSession(sessionId);
		if (session == null || !session.isActive()) {
			return false;
		}

		try {
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					evaluateExpression(session, expression, drm);
				}
			});
		} catch (RejectedExecutionException e) {
			// The session is shutting down; nothing was issued.
			return false;
		}

		return true;
	}

	/**
	 * Runs on the session executor.
	 */
	private void evaluateExpression(DsfSession session, String expression, final DataRequestMonitor<String> drm) {
		DsfServicesTracker tracker = null;
		try {
			tracker = new DsfServicesTracker(Activator.getBundleContext(), session.getId());
			IExpressions expressionService = tracker.getService(IExpressions.class);
			IDMContext context = getEvaluationContext(tracker, session.getId());
			if (expressionService == null || context == null) {
				drm.done();
				return;
			}

			IExpressionDMContext expressionDmc = expressionService.createExpression(context, expression);
			FormattedValueDMContext valueDmc = expressionService.getFormattedValueContext(expressionDmc,
					IFormattedValues.NATURAL_FORMAT);
			expressionService.getFormattedExpressionValue(valueDmc,
					new DataRequestMonitor<FormattedValueDMData>(session.getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess() && getData() != null) {
								drm.setData(getData().getFormattedValue());
							}
							drm.done();
						}
					});
		} catch (RuntimeException e) {
			Activator.logException(e);
			drm.done();
		} finally {
			if (tracker != null) {
				tracker.dispose();
			}
		}
	}

	/**
	 * The context expressions are evaluated in: the execution context of the current debug
	 * context when it belongs to the session, otherwise the context of the debugger connection.
	 */
	private IDMContext getEvaluationContext(DsfServicesTracker tracker, String sessionId) {
		Object debugContext = RealtimeManager.getInstance().getDebugContext();
		if (debugContext instanceof IAdaptable) {
			IDMContext dmc = ((IAdaptable) debugContext).getAdapter(IDMContext.class);
			IRunControl.IExecutionDMContext executionDmc = DMContexts.getAncestorOfType(dmc,
					IRunControl.IExecutionDMContext.class);
			if (executionDmc != null && sessionId.equals(executionDmc.getSessionId())) {
				return executionDmc;
			}
		}

		ICommandControlService commandControl = tracker.getService(ICommandControlService.class);
		if (commandControl != null) {
			return commandControl.getContext();
		}
		return null;
	}

	/**
	 * Reads target memory in the session of the memory context.
	 *
	 * @param ctx
	 *            memory context to read in; may be null
	 * @param drm
	 *            receives the bytes read, or null data on any failure; done() is always called on
	 *            it exactly once
	 * @param decimalAddress
	 *            start address as decimal text
	 * @param wordSize
	 *            size of one word in bytes
	 * @param wordCount
	 *            number of words to read
	 * @return true when the read was issued
	 */
	public boolean getValueFromAddress(final IMemory.IMemoryDMContext ctx, final DataRequestMonitor<MemoryByte[]> drm,
			final String decimalAddress, final int wordSize, final int wordCount) {
		final DsfSession session = (ctx != null) ? DsfSession.getSession(ctx.getSessionId()) : null;
		if (session == null || !session.isActive()) {
			drm.done();
			return false;
		}

		try {
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					readMemory(session, ctx, drm, decimalAddress, wordSize, wordCount);
				}
			});
		} catch (RejectedExecutionException e) {
			drm.done();
			return false;
		}

		return true;
	}

	/**
	 * Runs on the session executor.
	 */
	private void readMemory(DsfSession session, IMemory.IMemoryDMContext ctx, final DataRequestMonitor<MemoryByte[]> drm,
			String decimalAddress, int wordSize, int wordCount) {
		DsfServicesTracker tracker = null;
		try {
			tracker = new DsfServicesTracker(Activator.getBundleContext(), session.getId());
			IMemory memoryService = tracker.getService(IMemory.class);
			if (memoryService == null) {
				drm.done();
				return;
			}

			IAddress address = new Addr64Factory().createAddress(new BigInteger(decimalAddress));
			memoryService.getMemory(ctx, address, 0, wordSize, wordCount,
					new DataRequestMonitor<MemoryByte[]>(session.getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess()) {
								drm.setData(getData());
							}
							drm.done();
						}
					});
		} catch (RuntimeException e) {
			// Also a malformed address (NumberFormatException).
			Activator.logException(e);
			drm.done();
		} finally {
			if (tracker != null) {
				tracker.dispose();
			}
		}
	}
}
