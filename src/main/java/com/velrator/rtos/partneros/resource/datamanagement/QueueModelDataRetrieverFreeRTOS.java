/*
 * Reads one FreeRTOS queue's fields from a debug session by evaluating GDB expressions through
 * DSF, and fills a single QueueFreeRTOS record. getCompleteQueueInfoFromGDB first evaluates the
 * queue name on its own. Only if that read marks the queue valid does it start eight more fetches
 * under one CountingRequestMonitor, and each of the two waiting-list fetches may start two more.
 * Every fetch writes into the shared queueObject, records which expression produced its field, and
 * falls back to "-" when no value comes back. Once all completions arrive, available space and the
 * queue kind are derived and the record goes to the caller's DataRequestMonitor.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;

public class QueueModelDataRetrieverFreeRTOS {

	/**
	 * Each EXPR_ key has two uses: it selects an expression list from queueExpressions, and it
	 * tags, through putExpression, the expression that fed the matching field of queueObject.
	 */
	private static final String EXPR_QUEUE_NAME = "EXPR_QUEUE_NAME"; //$NON-NLS-1$

	private static final String EXPR_CURR_NO_OF_ITEM = "EXPR_CURR_NO_OF_ITEM"; //$NON-NLS-1$

	private static final String EXPR_MAX_LENGTH = "EXPR_MAX_LENGTH"; //$NON-NLS-1$

	private static final String EXPR_ITEM_SIZE = "EXPR_ITEM_SIZE"; //$NON-NLS-1$

	private static final String EXPR_START_ADDRESS = "EXPR_START_ADDRESS"; //$NON-NLS-1$

	private static final String EXPR_END_ADDRESS = "EXPR_END_ADDRESS"; //$NON-NLS-1$

	private static final String EXPR_WAITING_TX = "EXPR_WAITING_TX"; //$NON-NLS-1$

	private static final String EXPR_WAITING_RX = "EXPR_WAITING_RX"; //$NON-NLS-1$

	private static final String EXPR_WAITING_TX_CONTAINER = "EXPR_WAITING_TX_CONTAINER"; //$NON-NLS-1$

	private static final String EXPR_WAITING_RX_CONTAINER = "EXPR_WAITING_RX_CONTAINER"; //$NON-NLS-1$

	private static final String EXPR_WAITING_TX_OWNER = "EXPR_WAITING_TX_OWNER"; //$NON-NLS-1$

	private static final String EXPR_WAITING_RX_OWNER = "EXPR_WAITING_RX_OWNER"; //$NON-NLS-1$

	private static final String EXPR_QUEUE_HANDLE = "EXPR_QUEUE_HANDLE"; //$NON-NLS-1$

	/**
	 * Prefix and suffix passed to PartnerOSFreeRTOSUtil.updateExpression only for the waiting-list
	 * container expressions; the owner expressions are evaluated as stored.
	 */
	private static final String EXPR_AND = "&("; //$NON-NLS-1$

	private static final String EXPR_CLOSE = ")"; //$NON-NLS-1$

	/**
	 * Keeps only the text before the first whitespace, so a pointer value such as "0x20001000
	 * <buf>" becomes "0x20001000".
	 */
	private static final String REGEX_REMOVE_ALL_AFTER_SPACE = "\\s.*"; //$NON-NLS-1$

	/**
	 * Greedily matches up to and including the last whitespace-then-quote; for 0x20001234
	 * "RxQueue" it strips 0x20001234 and the opening quote, leaving RxQueue followed by a quote.
	 */
	private static final String REGEX_FILTER_UNNECESSARY_TEXT = "^(.*\\s\")"; //$NON-NLS-1$

	/**
	 * Completions the second stage waits for: six single-field fetches at one each, plus three
	 * from each waiting branch (its own read and the container and owner reads, or the extra
	 * done() calls made when those are skipped), so 6 + 3 + 3 = 12; change this whenever a fetch's
	 * number of completions changes.
	 */
	private static final int NO_OF_REQUESTS = 12;

	/**
	 * One record shared by every callback of this retriever and overwritten in place; because the
	 * "-" fallback applies only to empty fields, an earlier value survives a later failed read.
	 */
	private QueueFreeRTOS queueObject;

	/**
	 * Stays null when the session is missing or inactive at construction; every monitor and
	 * expression runner below is built on it.
	 */
	private DsfExecutor dsfExec;

	private String currentSessionID;

	/**
	 * Written only by the queue-name read; it decides whether the second stage runs at all.
	 */
	private boolean isValid;

	/**
	 * Keyed by the EXPR_ constants; each entry holds the GDB expressions tried for one field.
	 */
	private Map<String, List<String>> queueExpressions;

	/**
	 * Constructor
	 *
	 * @param sessionID
	 *            string
	 */
	public QueueModelDataRetrieverFreeRTOS(String sessionID) {
		currentSessionID = sessionID;
		queueObject = new QueueFreeRTOS();
		DsfSession session = DsfSession.getSession(sessionID);
		if (session != null && session.isActive()) {
			dsfExec = session.getExecutor();
		}
		// Starts invalid, so a name read that never yields a usable value stops
		// getCompleteQueueInfoFromGDB after the first stage.
		setValid(false);
	}

	/**
	 * Must be set before any fetch, since every fetch looks up its expressions in this map; the
	 * map is kept by reference.
	 */
	public void setQueueExpressions(Map<String, List<String>> expressions) {
		this.queueExpressions = expressions;
	}

	private boolean isValid() {
		return isValid;
	}

	private void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	/**
	 * Retrieve Queue name information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getQueueNameFromGDB(CountingRequestMonitor crm) {
		// Unlike the other fetches, an empty result here writes no "-", so a name that never
		// resolves stays empty.
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = ""; //$NON-NLS-1$
					// A value containing "0x0 " is a null pointer followed by more text; the name
					// is left empty and validity is not touched, so it stays false from the
					// constructor.
					if (!value.contains("0x0 ")) { //$NON-NLS-1$
						// The matches test needs the whole string to end in whitespace and a
						// quote, so for 0x20001234 "RxQueue" it is false and the inequality alone
						// makes the queue valid; a bare "0x0" fails both sides and leaves it
						// invalid.
						setValid(value.matches(REGEX_FILTER_UNNECESSARY_TEXT)
								|| !"0x0".equals(value)); //$NON-NLS-1$
						formatString = value.replaceAll(REGEX_FILTER_UNNECESSARY_TEXT, ""); //$NON-NLS-1$
						// Dropping the remaining quotes gives RxQueue for the example; a bare
						// "0x0" has nothing stripped and is stored as the name.
						formatString = formatString.replaceAll("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					queueObject.setQueueName(formatString);
					queueObject.putExpression(EXPR_QUEUE_NAME, Arrays
							.asList(new String[] { expression }));
					// True reports that a value was stored; every null or empty value ends in
					// false.
					return true;
				} else {
					// On failure the expression is recorded only if none is recorded yet, so a
					// failing expression never replaces one recorded by an earlier success.
					if (!queueObject.getExpressions().containsKey(
							EXPR_QUEUE_NAME)) {
						queueObject.putExpression(EXPR_QUEUE_NAME, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_QUEUE_NAME);
		// The crm goes to the runner, and this fetch's completion counts toward the caller's
		// total.
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve Queue address information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	public void getQueueAddressFromGDB(CountingRequestMonitor crm) {
		// Public, so the address can also be read on its own; the symbol text after the address is
		// cut off before storing.
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setQueueAddress(formatString);
					queueObject.putExpression(EXPR_QUEUE_HANDLE, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getQueueAddress().isEmpty()) {
						queueObject.setQueueAddress("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_QUEUE_HANDLE)) {
						queueObject.putExpression(EXPR_QUEUE_HANDLE, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_QUEUE_HANDLE);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve current no of item information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getCurrentNoOfItemFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					// The count is stored raw, and the second stage later passes it to
					// Integer.parseInt, so only a plain decimal string survives that step.
					queueObject.setCurrNoOfItem(value);
					queueObject.putExpression(EXPR_CURR_NO_OF_ITEM, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					// A "-" here makes parseInt throw in the second-stage completion, which then
					// leaves available space and queue type unset.
					if (queueObject.getCurrNoOfItem().isEmpty()) {
						queueObject.setCurrNoOfItem("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_CURR_NO_OF_ITEM)) {
						queueObject.putExpression(EXPR_CURR_NO_OF_ITEM, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_CURR_NO_OF_ITEM);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve Length information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getMaxLengthFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					queueObject.setMaxLength(value);
					queueObject.putExpression(EXPR_MAX_LENGTH, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getMaxLength().isEmpty()) {
						queueObject.setMaxLength("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(EXPR_MAX_LENGTH)) {
						queueObject.putExpression(EXPR_MAX_LENGTH, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_MAX_LENGTH);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve Item size information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getItemSizeFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					queueObject.setItemSize(value);
					queueObject.putExpression(EXPR_ITEM_SIZE, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getItemSize().isEmpty()) {
						// A "-" item size makes checkQueueType's parseInt throw; the exception is
						// caught in the second-stage completion.
						queueObject.setItemSize("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(EXPR_ITEM_SIZE)) {
						queueObject.putExpression(EXPR_ITEM_SIZE, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_ITEM_SIZE);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve start address information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getStartAddressFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					// Trimming matters here, because checkQueueType compares the start address
					// with "0x0" exactly.
					queueObject.setStartAddr(formatString);
					queueObject.putExpression(EXPR_START_ADDRESS, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getStartAddr().isEmpty()) {
						queueObject.setStartAddr("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(EXPR_START_ADDRESS)) {
						queueObject.putExpression(EXPR_START_ADDRESS, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_START_ADDRESS);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve end address information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getEndAddressFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setEndAddr(formatString);
					queueObject.putExpression(EXPR_END_ADDRESS, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getEndAddr().isEmpty()) {
						queueObject.setEndAddr("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(EXPR_END_ADDRESS)) {
						queueObject.putExpression(EXPR_END_ADDRESS, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_END_ADDRESS);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve waiting TX information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingTXFromGDB(final CountingRequestMonitor crm) {
		// Reads the count of tasks waiting to send and, only when it is not "0", reads the waiting
		// list's container and owner; every path must give crm three completions.
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_TX);

		if (expressions != null && !expressions.isEmpty()) {
			final String expression = expressions.get(0);

			DataRequestMonitor<String> drm = new DataRequestMonitor<String>(
					dsfExec, crm) {
				@Override
				public void handleCompleted() {
					if (getData() != null && !getData().isEmpty()) {
						queueObject.setWaitingTx(getData());
						// The count is compared as text, so only the exact string "0" skips the
						// two extra reads.
						if ("0".equals(getData())) { //$NON-NLS-1$
							queueObject.setWaitingTxContainer(""); //$NON-NLS-1$
							queueObject.setWaitingTxOwner(""); //$NON-NLS-1$
							// These two done() calls cover the skipped container and owner reads,
							// and with the final done() below they make three.
							crm.done();
							crm.done();
						} else {
							// Both reads share this crm, and each adds its own completion toward
							// the three.
							getWaitingTxContainerFromGDB(crm);
							getWaitingTxOwnerFromGDB(crm);
						}
						queueObject.putExpression(EXPR_WAITING_TX,
								Arrays.asList(new String[] { expression }));
					} else {
						queueObject.setWaitingTx("-"); //$NON-NLS-1$
						queueObject.setWaitingTxContainer(""); //$NON-NLS-1$
						queueObject.setWaitingTxOwner(""); //$NON-NLS-1$

						if (!queueObject.getExpressions().containsKey(
								EXPR_WAITING_TX)) {
							queueObject.putExpression(EXPR_WAITING_TX,
									Arrays.asList(new String[] { expression }));
						}
						// No usable count: the list fields get "-" and empty values, and two
						// done() calls cover the container and owner reads that are not made.
						crm.done();
						crm.done();
					}
					// Completion for the count read itself, reached on every branch of this
					// callback.
					crm.done();
				}
			};

			if (!DSFServiceManager.getInstance()
					.getEvaluatedExpressionValueFromGDB(expression,
							currentSessionID, drm)) {
				// When the request cannot be sent, this runs handleCompleted with no data set, so
				// the "-" path and its three completions still happen.
				drm.done();
			}
		} else {
			// No expression is configured, so all three completions are given at once and the
			// counting monitor is not left short.
			queueObject.setWaitingTx("-"); //$NON-NLS-1$
			queueObject.setWaitingTxContainer(""); //$NON-NLS-1$
			queueObject.setWaitingTxOwner(""); //$NON-NLS-1$
			crm.done();
			crm.done();
			crm.done();
		}
	}

	/**
	 * Retrieve waiting RX information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingRXFromGDB(final CountingRequestMonitor crm) {
		// Same three-completion scheme as the send side, applied to the list of tasks waiting to
		// receive and to its container and owner fields.
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_RX);

		if (expressions != null && !expressions.isEmpty()) {
			final String expression = expressions.get(0);

			DataRequestMonitor<String> drm = new DataRequestMonitor<String>(
					dsfExec, crm) {
				@Override
				public void handleCompleted() {
					if (getData() != null && !getData().isEmpty()) {
						queueObject.setWaitingRx(getData());
						if ("0".equals(getData())) { //$NON-NLS-1$
							queueObject.setWaitingRxContainer(""); //$NON-NLS-1$
							queueObject.setWaitingRxOwner(""); //$NON-NLS-1$
							crm.done();
							crm.done();
						} else {
							getWaitingRxContainerFromGDB(crm);
							getWaitingRxOwnerFromGDB(crm);
						}
						queueObject.putExpression(EXPR_WAITING_RX,
								Arrays.asList(new String[] { expression }));
					} else {
						queueObject.setWaitingRx("-"); //$NON-NLS-1$
						queueObject.setWaitingRxContainer(""); //$NON-NLS-1$
						queueObject.setWaitingRxOwner(""); //$NON-NLS-1$

						if (!queueObject.getExpressions().containsKey(
								EXPR_WAITING_RX)) {
							queueObject.putExpression(EXPR_WAITING_RX,
									Arrays.asList(new String[] { expression }));
						}
						crm.done();
						crm.done();
					}
					crm.done();
				}
			};

			if (!DSFServiceManager.getInstance()
					.getEvaluatedExpressionValueFromGDB(expression,
							currentSessionID, drm)) {
				drm.done();
			}
		} else {
			queueObject.setWaitingRx("-"); //$NON-NLS-1$
			queueObject.setWaitingRxContainer(""); //$NON-NLS-1$
			queueObject.setWaitingRxOwner(""); //$NON-NLS-1$
			crm.done();
			crm.done();
			crm.done();
		}
	}

	/**
	 * Retrive waiting TX container information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingTxContainerFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setWaitingTxContainer(formatString);
					queueObject.putExpression(EXPR_WAITING_TX_CONTAINER, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getWaitingTxContainer().isEmpty()) {
						queueObject.setWaitingTxContainer("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_WAITING_TX_CONTAINER)) {
						queueObject.putExpression(EXPR_WAITING_TX_CONTAINER,
								Arrays.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};

		// The container expressions pass through updateExpression with EXPR_AND and EXPR_CLOSE,
		// and the resulting list, not the stored one, is evaluated.
		List<String> oldExpressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_TX_CONTAINER);
		List<String> expressions = PartnerOSFreeRTOSUtil.updateExpression(
				oldExpressions, EXPR_AND, EXPR_CLOSE);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve waiting TX owner information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingTxOwnerFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setWaitingTxOwner(formatString);
					queueObject.putExpression(EXPR_WAITING_TX_OWNER, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getWaitingTxOwner().isEmpty()) {
						queueObject.setWaitingTxOwner("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_WAITING_TX_OWNER)) {
						queueObject.putExpression(EXPR_WAITING_TX_OWNER, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_TX_OWNER);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrive waiting RX container information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingRxContainerFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setWaitingRxContainer(formatString);
					queueObject.putExpression(EXPR_WAITING_RX_CONTAINER, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getWaitingRxContainer().isEmpty()) {
						queueObject.setWaitingRxContainer("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_WAITING_RX_CONTAINER)) {
						queueObject.putExpression(EXPR_WAITING_RX_CONTAINER,
								Arrays.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};

		List<String> oldExpressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_RX_CONTAINER);
		List<String> expressions = PartnerOSFreeRTOSUtil.updateExpression(
				oldExpressions, EXPR_AND, EXPR_CLOSE);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve waiting RX owner information from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor
	 */
	private void getWaitingRxOwnerFromGDB(CountingRequestMonitor crm) {
		PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(dsfExec, currentSessionID) {
			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					String formatString = value.replaceAll(
							REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					queueObject.setWaitingRxOwner(formatString);
					queueObject.putExpression(EXPR_WAITING_RX_OWNER, Arrays
							.asList(new String[] { expression }));
					return true;
				} else {
					if (queueObject.getWaitingRxOwner().isEmpty()) {
						queueObject.setWaitingRxOwner("-"); //$NON-NLS-1$
					}

					if (!queueObject.getExpressions().containsKey(
							EXPR_WAITING_RX_OWNER)) {
						queueObject.putExpression(EXPR_WAITING_RX_OWNER, Arrays
								.asList(new String[] { expression }));
					}
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(
				queueExpressions, EXPR_WAITING_RX_OWNER);
		queueExecuteExpression.executeExpression(expressions, crm);
	}

	/**
	 * Retrieve complete remaining queue information from GDB
	 *
	 * @param drm
	 *            DataRequestMonitor<QueueFreeRTOS>
	 */
	private void getCompleteRemainingQueueInfoFromGDB(
			final DataRequestMonitor<QueueFreeRTOS> drm) {

		// Runs once all twelve completions have arrived; it derives the computed fields or, if
		// parsing fails, still hands back the partly filled record.
		CountingRequestMonitor countingRm = new CountingRequestMonitor(dsfExec,
				drm) {
			@Override
			public void handleCompleted() {
				try {
					// An empty name gives the caller null data instead of a record.
					if (queueObject.getQueueName().isEmpty()) {
						drm.setData(null);
					} else {
						// calculate available space
						int availableSpace = Integer.parseInt(queueObject
								.getMaxLength())
								- Integer.parseInt(queueObject
										.getCurrNoOfItem());
						queueObject.setAvailableSpace(Integer
								.toString(availableSpace));

						// set Queue type
						queueObject.setQueueType(checkQueueType());

						drm.setData(queueObject);
					}

				} catch (Exception e) {
					// The record is returned with available space and type left as they were, and
					// the exception is logged.
					drm.setData(queueObject);
					Activator.logException(e);
				}
				// Runs on every path, including after an exception, so the caller's monitor always
				// completes.
				drm.done();
			}
		};

		// Set before any fetch starts, because each fetch's completions count toward this total.
		countingRm.setDoneCount(NO_OF_REQUESTS);

		// The order of these calls does not matter: countingRm finishes only when the full count
		// is reached, not when a particular fetch ends.
		getQueueAddressFromGDB(countingRm);
		getCurrentNoOfItemFromGDB(countingRm);
		getMaxLengthFromGDB(countingRm);
		getItemSizeFromGDB(countingRm);
		getStartAddressFromGDB(countingRm);
		getEndAddressFromGDB(countingRm);
		getWaitingTXFromGDB(countingRm);
		getWaitingRXFromGDB(countingRm);
	}

	/**
	 * Retrieve complete Queue info from GDB
	 *
	 * @param drm
	 *            DataRequestMonitor<QueueFreeRTOS>
	 */
	public void getCompleteQueueInfoFromGDB(
			final DataRequestMonitor<QueueFreeRTOS> drm) {
		// First stage: the single completion from the name read decides whether the second stage
		// starts.
		CountingRequestMonitor countingRm = new CountingRequestMonitor(dsfExec,
				drm) {
			@Override
			public void handleCompleted() {
				if (isValid()) {
					getCompleteRemainingQueueInfoFromGDB(drm);
				} else {
					// An invalid queue completes the caller without setting any data.
					drm.done();
				}
			}
		};
		countingRm.setDoneCount(1);

		// Trigger the GDB commands - First check for the validity of Queue
		getQueueNameFromGDB(countingRm);
	}

	/**
	 * Check the type of queue
	 *
	 * @return Queue type
	 */
	private String checkQueueType() {
		String result;

		// A zero item size separates Mutex and Semaphore from Queue: size "0" with start "0x0"
		// gives Mutex, size "0" with start "0x20001000" gives Semaphore, and size "4" gives Queue;
		// a non-numeric size such as "-" throws, and the calling try catches it.
		if (Integer.parseInt(queueObject.getItemSize()) == 0) {
			if ("0x0".equals(queueObject.getStartAddr())) { //$NON-NLS-1$
				result = "Mutex"; //$NON-NLS-1$
			} else {
				result = "Semaphore"; //$NON-NLS-1$
			}
		} else {
			result = "Queue"; //$NON-NLS-1$
		}
		return result;
	}
}
