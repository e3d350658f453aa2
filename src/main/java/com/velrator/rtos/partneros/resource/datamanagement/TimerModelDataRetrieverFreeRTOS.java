package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Fills one TimerFreeRTOS by evaluating six fields at once, each from its own list of candidate
 * expressions.
 */
public class TimerModelDataRetrieverFreeRTOS {

	private static final String EXPR_TIMER_NAME = "EXPR_TIMER_NAME";
	private static final String EXPR_PERIOD = "EXPR_PERIOD";
	private static final String EXPR_AUTO_RELOAD = "EXPR_AUTO_RELOAD";
	private static final String EXPR_CALLBACK_FN = "EXPR_CALLBACK_FN";
	private static final String EXPR_TIMER_ID    = "EXPR_TIMER_ID";
	private static final String EXPR_TIMER_NUMBER    = "EXPR_TIMER_NUMBER";

	/**
	 * Must equal the number of lookups started in getCompleteTimerInfoFromGDB, or the counting
	 * monitor finishes early or never.
	 */
	private static final int    NO_OF_REQUESTS   = 6;
	private static final int AUTO_RELOAD_TRUE = 1;
	private static final int HEXADECIMAL = 16;

	private TimerFreeRTOS timerObject;
	private DsfExecutor dsfExec;
	private String currentSessionID;

	private Map<String, List<String>> timerExpressions;

	public TimerModelDataRetrieverFreeRTOS(String sessionID) {
		currentSessionID = sessionID;
		this.timerObject = new TimerFreeRTOS();

		// dsfExec stays null when the session is missing or inactive.
		DsfSession session = DsfSession.getSession(sessionID);
		if (session != null && session.isActive()) {
			dsfExec = session.getExecutor();
		}
	}

	public void setTimerExpressions(Map<String, List<String>> timerExpressions) {
		this.timerExpressions = timerExpressions;
	}

	private void getTimerNameFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {

			// Overrides the updateData method to store data and
			// expression information to the timer object
			@Override
			public boolean updateData(final String value, final String expression) {

				/* store timer name data and its expression to timer object */
				if (value != null && !value.isEmpty()) {
					// Example: 0x20001000 "Tmr1" loses everything up to the last space-quote, then
					// the closing quote, leaving Tmr1. A value of "" yields an empty name, which
					// later drops the timer.
					String formatString = "";

					// Remove everything up to and including the opening quote
					formatString = value.replaceAll("^(.*\\s\")", "");
					// Remove quote symbol 
					formatString = formatString.replaceAll("\"", "");

					// Set formatted data to timer object
					timerObject.setTimerName(formatString);

					// Set expression of the timer name to timer object
					timerObject.putExpression(EXPR_TIMER_NAME, Arrays.asList(expression));

					return true;
					/* store default value to timer object */
				} else {
					// Keep the first tried expression if none succeeded yet
					if (!timerObject.getExpressions().containsKey(EXPR_TIMER_NAME)) {
						timerObject.putExpression(EXPR_TIMER_NAME, Arrays.asList(expression));
					}
				}
				// If no expression succeeds the name stays "", so getCompleteTimerInfoFromGDB
				// reports null.
				return false;
			}
		};
		// Execute an expression list for the timer name
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_TIMER_NAME);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}

	private void getPeriodFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			// Overrides the updateData method to store data and
			// expression information to timer object

			@Override
			public boolean updateData(final String value, final String expression) {
				/* store period data and its expression to timer object */
				if (value != null && !value.isEmpty()) {
					// Stored raw, without reformatting.
					timerObject.setPeriod(value);
					timerObject.putExpression(EXPR_PERIOD, Arrays.asList(expression));
					return true;
					/* store default value to timer object */
				} else {
					// Checking period is empty or not
					if (timerObject.getPeriod().isEmpty()) {
						/* restore period information ("-") */
						timerObject.setPeriod("-");
					}

					// Checking expressions do not contain key = EXPR_PERIOD
					if (!timerObject.getExpressions().containsKey(EXPR_PERIOD)) {
						// Only the first failing expression is recorded; a later success always
						// overwrites it.
						timerObject.putExpression(EXPR_PERIOD, Arrays.asList(expression));						
					}

					return false;
				}
			}
		};
		// Execute an expression list for the period
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_PERIOD);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}

	private void getAutoReloadFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {

			// Overrides the updateData method to store data and
			// expression information to timer object
			@Override
			public boolean updateData(final String value, final String expression) {

				/* store auto reload data and its expression to timer object */
				if (value != null && !value.isEmpty()) {
					// Only a decimal 1 counts as on; 0 or 2 gives Off. A non-decimal value is
					// logged and treated as a failed expression.
					try {
						timerObject.setAutoReload(Integer.parseInt(value) == AUTO_RELOAD_TRUE);
					} catch (NumberFormatException e) {
						Activator.logException(e);
						return false;
					}
					timerObject.putExpression(EXPR_AUTO_RELOAD, Arrays.asList(expression));
					return true;
					/* store default value to timer object */
				} else {
					if (!timerObject.getExpressions().containsKey(EXPR_AUTO_RELOAD)) {
						timerObject.putExpression(EXPR_AUTO_RELOAD, Arrays.asList(expression));
					}
				}
				// On failure autoReload is left as "" rather than "-", which still reads as false.
				return false;
			}
		};
		// Execute an expression list for auto reload
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_AUTO_RELOAD);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}

	private void getCallbackFnFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {

			// Overrides the updateData method to store data and
			// expression information to timer object

			@Override
			public boolean updateData(final String value, final String expression) {

				/* store callback function data and its expression to timer object */
				if (value != null && !value.isEmpty()) {
					timerObject.setCallbackFn(value);
					timerObject.putExpression(EXPR_CALLBACK_FN, Arrays.asList(expression));

					// Store callback function address
					// Get the callback function address 
					// from callback function string
					try {
						// Takes the text between the first 'x' and the first space and converts it
						// from hex to decimal, e.g. 0x1f4 <cb> gives "1f4", stored as "500".
						String addressTmp = value;
						int startIndex = addressTmp.indexOf('x') + 1;
						int endIndex = addressTmp.indexOf(' ');
						addressTmp = addressTmp.substring(startIndex, endIndex);
						long tmpDec = Long.parseLong(addressTmp, HEXADECIMAL);
						addressTmp = Long.toString(tmpDec);
						timerObject.setCallbackFnAddress(addressTmp);
					} 
					catch (Exception e) {
						// Reached when there is no space, the hex text is empty or invalid, or it
						// exceeds Long.MAX_VALUE.
						timerObject.setCallbackFnAddress("-");
						Activator.logException(e);
						// The callback name and its expression are already stored at this point
						// even though false is returned.
						return false;
					}
					return true;
					/* store default value to timer object */
				} else {
					// Checking callback function is empty or not
					if (timerObject.getCallbackFn().isEmpty()) {
						/* restore callback function information ("-") */
						timerObject.setCallbackFn("-");
					}

					// Checking callback function address is empty or not
					if (timerObject.getCallbackFnAddress().isEmpty()) {
						/* restore callback function address ("-") */
						timerObject.setCallbackFnAddress("-");
					}

					// Checking expressions do not contain key = EXPR_CALLBACK_FN
					if (!timerObject.getExpressions().containsKey(EXPR_CALLBACK_FN)) {
						timerObject.putExpression(EXPR_CALLBACK_FN, Arrays.asList(expression));
					}

					return false;
				}
			}
		};
		// Execute an expression list for the callback function
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_CALLBACK_FN);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}

	private void getTimerIdFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {

			// Overrides the updateData method to store data and
			// expression information to timer object
			@Override
			public boolean updateData(final String value, final String expression) {
				
				// Keeps only the text before the first whitespace, e.g. 0x20000400 <buf> becomes
				// 0x20000400.
				String formatString = "";

				/* store timer id data and its expression to timer object */
				if (value != null && !value.isEmpty()) {
					// Remove all characters from first space character
					formatString = value.replaceAll("\\s.*", "");
				
					// Set formatted data to timer object
					timerObject.setTimerId(formatString);
					timerObject.putExpression(EXPR_TIMER_ID, Arrays.asList(expression));
					
					return true;
				} else {
					// Checking timer id is empty or not
					if (timerObject.getTimerId().isEmpty()) {
						timerObject.setTimerId("-");
					}

					// Checking expressions do not contain key = EXPR_TIMER_ID
					if (!timerObject.getExpressions().containsKey(EXPR_TIMER_ID)) {
						timerObject.putExpression(EXPR_TIMER_ID, Arrays.asList(expression));
					}
				}
				return false;
			}
		};
		// Execute an expression list for the timer id
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_TIMER_ID);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}
	
	private void getTimerNumberFromGDB(final CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {

			// Overrides the updateData method to store data and
			// expression information to timer object
			@Override
			public boolean updateData(final String value, final String expression) {

				/* store timer number data and its expression to timer object */
				if (value != null && !value.isEmpty()) {					
					// Stored raw, without reformatting.
					timerObject.setTimerNumber(value);
					timerObject.putExpression(EXPR_TIMER_NUMBER, Arrays.asList(expression));
					
					return true;
				} else {
					// Checking timer number is empty or not
					if (timerObject.getTimerNumber().isEmpty()) {
						timerObject.setTimerNumber("-");
					}

					// Checking expressions do not contain key = EXPR_TIMER_NUMBER
					if (!timerObject.getExpressions().containsKey(EXPR_TIMER_NUMBER)) {
						timerObject.putExpression(EXPR_TIMER_NUMBER, Arrays.asList(expression));
					}
				}
				return false;
			}
		};
		// Execute an expression list for the timer number
		List<String> expressions = PartnerOSFreeRTOSUtil
				.getExpressions(this.timerExpressions, EXPR_TIMER_NUMBER);
		queueExecuteExpression.executeExpression(expressions, crm);
		return;
	}

	/**
	 *
	 * @param drm receives the timer object, or null if no timer name was found
	 */
	public void getCompleteTimerInfoFromGDB(final DataRequestMonitor<TimerFreeRTOS> drm) {
		// Runs once all six lookups have called done; a timer with an empty name is reported as
		// null so the caller skips it.
		CountingRequestMonitor countingRm = new CountingRequestMonitor(dsfExec, drm) {
			@Override
			public void handleCompleted() {
				if (timerObject.getTimerName().isEmpty()) {
					drm.setData(null);
				} else {
					drm.setData(timerObject);
				}
				drm.done();
			}
		};
		// Set before the six lookups start, each of which calls done on countingRm once.
		countingRm.setDoneCount(NO_OF_REQUESTS);
		this.getTimerNameFromGDB(countingRm);
		this.getPeriodFromGDB(countingRm);
		this.getAutoReloadFromGDB(countingRm);
		this.getCallbackFnFromGDB(countingRm);
		this.getTimerIdFromGDB(countingRm);
		this.getTimerNumberFromGDB(countingRm);
		return;
	}

}
