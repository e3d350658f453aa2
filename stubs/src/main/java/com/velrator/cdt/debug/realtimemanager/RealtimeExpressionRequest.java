/*
 * Stand-in for the debugger host's realtime expression request: evaluates a symbol's address or
 * size synchronously through the IExpressions service of the current debug session.
 */
package com.velrator.cdt.debug.realtimemanager;

import java.math.BigInteger;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RealtimeExpressionRequest {

	/** Longest wait for one evaluation. */
	private static final long TIMEOUT_SECONDS = 30;

	/** The first hexadecimal number in a value text, else the first decimal one. */
	private static final Pattern HEX_NUMBER = Pattern.compile("0[xX]([0-9a-fA-F]+)"); //$NON-NLS-1$
	private static final Pattern DEC_NUMBER = Pattern.compile("-?\\d+"); //$NON-NLS-1$

	private final DsfSession fSession;

	/**
	 * Binds the request to the session of the current debug context, else to the first active
	 * session.
	 *
	 * @throws NoSessionException when no session is active
	 */
	public RealtimeExpressionRequest() throws NoSessionException {
		DsfSession session = null;
		IDMContext context = currentContext();
		if (context != null) {
			session = DsfSession.getSession(context.getSessionId());
		}
		if (session == null) {
			DsfSession[] sessions = DsfSession.getActiveSessions();
			if (sessions.length == 0) {
				throw new NoSessionException("No active debug session"); //$NON-NLS-1$
			}
			session = sessions[0];
		}
		fSession = session;
	}

	/**
	 * Evaluates {@code &symbol}.
	 *
	 * @param dmc context to evaluate in; null for the current debug context
	 * @return the symbol's address, or null when it cannot be resolved
	 */
	public BigInteger r_resolveMemoryTextAddress(IDMContext dmc, String symbol) {
		try {
			return parseNumber(evaluate(dmc, "&" + symbol, IFormattedValues.HEX_FORMAT)); //$NON-NLS-1$
		} catch (ExecutionException | NoSessionException e) {
			return null;
		}
	}

	/**
	 * Evaluates {@code sizeof(symbol)}.
	 *
	 * @param memoryDmc context to evaluate in; null for the current debug context
	 * @return the size in bytes of the symbol's object, 0 when the value is no number
	 * @throws ExecutionException when the evaluation fails
	 * @throws NoSessionException when the session has ended
	 */
	public long getAddressSize(String symbol, IMemory.IMemoryDMContext memoryDmc)
			throws ExecutionException, NoSessionException {
		BigInteger size = parseNumber(evaluate(memoryDmc, "sizeof(" + symbol + ")", IFormattedValues.NATURAL_FORMAT)); //$NON-NLS-1$ //$NON-NLS-2$
		return size == null ? 0 : size.longValue();
	}

	private String evaluate(IDMContext dmc, final String expression, final String formatId)
			throws ExecutionException, NoSessionException {
		if (!fSession.isActive()) {
			throw new NoSessionException("Debug session " + fSession.getId() + " has ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		final IDMContext context = dmc != null ? dmc : currentContext();
		if (context == null) {
			throw new ExecutionException("No debug context to evaluate " + expression, null); //$NON-NLS-1$
		}
		if (fSession.getExecutor().isInExecutorThread()) {
			throw new ExecutionException("Synchronous evaluation called on the session executor", null); //$NON-NLS-1$
		}
		Query<String> query = new Query<String>() {
			@Override
			protected void execute(final DataRequestMonitor<String> rm) {
				// the stand-in tracker finds services in the session and needs no bundle context
				DsfServicesTracker tracker = new DsfServicesTracker(null, fSession.getId());
				IExpressions expressions = tracker.getService(IExpressions.class);
				tracker.dispose();
				if (expressions == null) {
					rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "No expression service")); //$NON-NLS-1$
					rm.done();
					return;
				}
				IFormattedValues.FormattedValueDMContext valueContext = expressions.getFormattedValueContext(
						expressions.createExpression(context, expression), formatId);
				expressions.getFormattedExpressionValue(valueContext,
						new DataRequestMonitor<FormattedValueDMData>(expressions.getExecutor(), rm) {
							@Override
							protected void handleSuccess() {
								FormattedValueDMData data = getData();
								rm.setData(data == null ? null : data.getFormattedValue());
								rm.done();
							}
						});
			}
		};
		fSession.getExecutor().execute(query);
		try {
			return query.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
		} catch (TimeoutException e) {
			query.cancel(false);
			throw new ExecutionException("Evaluation of " + expression + " timed out", e); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new ExecutionException("Evaluation of " + expression + " interrupted", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static IDMContext currentContext() {
		Object context = RealtimeManager.getInstance().getDebugContext();
		if (context instanceof IAdaptable) {
			return ((IAdaptable) context).getAdapter(IDMContext.class);
		}
		return null;
	}

	/**
	 * @return the first hexadecimal (0x...) number in the text, else the first decimal one, else
	 *         null
	 */
	static BigInteger parseNumber(String text) {
		if (text == null) {
			return null;
		}
		Matcher hex = HEX_NUMBER.matcher(text);
		if (hex.find()) {
			return new BigInteger(hex.group(1), 16);
		}
		Matcher dec = DEC_NUMBER.matcher(text);
		if (dec.find()) {
			return new BigInteger(dec.group());
		}
		return null;
	}
}
