/*
 * Builds the timer table by walking the two FreeRTOS active timer lists in the debugged target.
 * retrieveAllTableEntries clears the entries and starts one walk per list under a counting monitor
 * of two. Each walk reads its list's item count, then runs one TimerModelDataRetrieverFreeRTOS per
 * item, and each finished retriever appends its timer to tableEntries. Expressions that worked for
 * an item are cached under a key derived from that item's expression and reused on the next
 * refresh, and getTableEntries hands out sorted copies.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractTableModelProviderFreeRTOS;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;

public class TimerTableModelProviderFreeRTOS extends AbstractTableModelProviderFreeRTOS {

	private static final String XTIMER_CAST = "(xTIMER*)";
	private static final String ACTIVE_TIMER_LIST_1 = "xActiveTimerList1";
	private static final String ACTIVE_TIMER_LIST_2 = "xActiveTimerList2";
	private static final String END_OF_LIST = "xListEnd";
	private static final String NEXT_POINTER = "pxNext";
	private static final String OWNER_POINTER = "pvOwner";
	private static final String NUMBER_OF_ITEMS = "uxNumberOfItems";
	private static final int NUMBER_OF_SOURCE = 2;

	private static final String RESOURCE_TYPE = "Timer";

	private List<TimerFreeRTOS> tableEntries = new ArrayList<TimerFreeRTOS>();

	private DsfExecutor dsfExec;

	/**
	 * Used to derive storeExpressions keys; storeExpressions is not cleared by either
	 * retrieveAllTableEntries or clearAllTableEntries, so keys survive across refreshes.
	 */
	private static final String REGEX_REMOVE_ALL_SPECIAL_CHARACTERS = "[^a-zA-Z0-9]";

	//Store previous timer expressions
	private Map<String, Map<String, List<String>>> storeExpressions = new HashMap<String, Map<String,List<String>>>();
	
	public TimerTableModelProviderFreeRTOS(String sessionID) {
		currentSessionID = sessionID;
		DsfSession session = DsfSession.getSession(sessionID);
		if (session != null && session.isActive()) {
			dsfExec = session.getExecutor();
		}
	}

	/**
	 *
	 * @return table model that contains data of all timer List
	 */
	public List<TimerFreeRTOS> getTableEntries() {
		// Each entry is copied with the copy constructor and only the copies are sorted by timer
		// name, so tableEntries keeps its arrival order.
		List<TimerFreeRTOS> tableClone = new ArrayList<TimerFreeRTOS>();
		for (TimerFreeRTOS element : tableEntries) {
			tableClone.add(new TimerFreeRTOS(element));
		}
		tableClone.sort((xTask1, xTask2) -> (xTask1.getTimerName())
				.compareTo(xTask2.getTimerName()));
		return tableClone;
	}

	private void getNumberOfTimers(final String timerExpression, final DataRequestMonitor<Integer> drm) {
		final String expression = timerExpression.concat("."
		        .concat(NUMBER_OF_ITEMS));
		DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
			@Override
			public void handleCompleted() {
				// Defaults to 0 so that an empty result or a value that fails to parse yields zero
				// items instead of leaving the data unset.
				drm.setData(0);
				if (getData() != null
				        && !(getData()).isEmpty()) {
					try {
						drm.setData(Integer.parseInt(getData()));	
					} catch (Exception e) {
						drm.setData(0);
						Activator.logException(e);
					}
				}
				drm.done();
			}
		};
		// If the evaluation cannot be started, drm completes with no data, which
		// addListOfTimerEntriesToTable treats as adding no entries.
		if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(
		        expression, currentSessionID, drmStr)) {
			drm.done();
		}
	}

	/**
	 *
	 * @param timerExpression
	 *            will be added to the table model
	 * @param crm
	 */
	private void addTimerEntryToTable(final String timerExpression, final CountingRequestMonitor crm) {
		// Example: "((xTIMER*)(xActiveTimerList1.xListEnd.pxNext->pvOwner))" becomes
		// "xTIMERxActiveTimerList1xListEndpxNextpvOwner".
		final String key = timerExpression.replaceAll(REGEX_REMOVE_ALL_SPECIAL_CHARACTERS, "");
		DataRequestMonitor<TimerFreeRTOS> drmTimer = new DataRequestMonitor<TimerFreeRTOS>(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				// A null result means the retriever read no timer name, and a cancelled crm means
				// the results are no longer wanted; in both cases nothing is stored, but crm is
				// still counted down.
				if (this.getData() != null
						&& !crm.isCanceled()) {
					tableEntries.add(this.getData());
					storeExpressions.put(key, this.getData().getExpressions());
				}
				crm.done();
			}
		};
		TimerModelDataRetrieverFreeRTOS timerRetriever = new TimerModelDataRetrieverFreeRTOS(
				currentSessionID);
		Map<String, List<String>> expressions;
		// Reuses the expressions recorded by an earlier retrieval of the same list position when
		// that map has entries; otherwise asks PartnerOSFreeRTOSUtil for the default Timer
		// expressions built from this expression.
		if(storeExpressions.containsKey(key) && !storeExpressions.get(key).values().isEmpty()) {
			expressions = storeExpressions.get(key);
		}
		else {
			expressions = PartnerOSFreeRTOSUtil.getMapExpressions(RESOURCE_TYPE, timerExpression);
		}
		timerRetriever.setTimerExpressions(expressions);
		timerRetriever.getCompleteTimerInfoFromGDB(drmTimer);
	}

	/**
	 *
	 * @param timerListExpression
	 *            will be added to the table model
	 * @param crm
	 */
	private void addListOfTimerEntriesToTable(final String timerListExpression, final CountingRequestMonitor crm) {
		CountingRequestMonitor crmList = new CountingRequestMonitor(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				crm.done();
			}
		};
		DataRequestMonitor<Integer> drmNum = new DataRequestMonitor<Integer>(dsfExec, crmList) {
			@Override
			public void handleCompleted() {
				if (this.getData() == null) {
					// A done count of zero lets crmList complete with no children, so crm is still
					// counted down.
					crmList.setDoneCount(0);
				}
				else {
					Out<Integer> maxData = new Out<Integer>();
					Out<Integer> minData = new Out<Integer>();
					maxData.set(0);
					minData.set(0);
					// Only the first object block supplies the accepted item range; with no blocks
					// both bounds stay 0.
					ArrayList<PartnerOSObjectDefine> objectList = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList();
					if (!objectList.isEmpty()) {
						maxData.set((int) objectList.get(0).getMaxNumber());
						minData.set((int) objectList.get(0).getMinNumber());
					}
					int count = this.getData();
					// With bounds 0 and 10, a count of 12 adds no entries; with no object blocks,
					// only a count of 0 passes, which also adds none.
					if (minData.get() > count || count > maxData.get()) {
						crmList.setDoneCount(0);
					}
					else {
						String next = "";
						String expression = "";
						// Set before the loop so crmList completes only after all count children
						// have reported.
						crmList.setDoneCount(count);
						for (int i = 0; i < count; i++) {
							// Each pass appends one more hop, so item i follows i+1 pxNext links
							// from the list end: i=0 gives
							// "((xTIMER*)(xActiveTimerList1.xListEnd.pxNext->pvOwner))", and i=1
							// adds a second "pxNext->".
							next = next.concat(NEXT_POINTER).concat("->");
							expression = "("
									.concat(XTIMER_CAST)
									.concat("(")
									.concat(timerListExpression).concat(".")
									.concat(END_OF_LIST)
									.concat(".").concat(next)
									.concat(OWNER_POINTER).concat("))");
							addTimerEntryToTable(expression, crmList);
						}
					}
				}
			}
		};
		getNumberOfTimers(timerListExpression, drmNum);
	}

	private void addActiveTimerList1EntriesToTable(final CountingRequestMonitor crm) {
		addListOfTimerEntriesToTable(ACTIVE_TIMER_LIST_1, crm);
	}

	private void addActiveTimerList2EntriesToTable(final CountingRequestMonitor crm) {
		addListOfTimerEntriesToTable(ACTIVE_TIMER_LIST_2, crm);
	}

	@Override
	public void retrieveAllTableEntries(final CountingRequestMonitor crmDM) {
		if (!tableEntries.isEmpty()) {
			tableEntries.clear();
		}
		CountingRequestMonitor crm = new CountingRequestMonitor(dsfExec, crmDM) {
			@Override
			public void handleCompleted() {
				if (DEBUG) {
					List<TimerFreeRTOS> it = getTableEntries();
					for (int i = 0; i < it.size(); i++) {
						Activator.logDebugMessage(it.get(i).getTimerName() + " ; "
								+ it.get(i).getPeriod() + " ; "
								+ it.get(i).getAutoReloadBoolean() + "/"
								+ it.get(i).getAutoReloadString() + " ; "
								+ it.get(i).getCallbackFn() + " ; "
								+ it.get(i).getTimerId() + " ; "
								+ it.get(i).getTimerNumber() + "\n");
					}
				}
				crmDM.done();
			}
		};
		// One count per active timer list; crmDM is completed only after both list walks report.
		crm.setDoneCount(NUMBER_OF_SOURCE);
		addActiveTimerList1EntriesToTable(crm);
		addActiveTimerList2EntriesToTable(crm);
	}

	/**
	 * Clears only the table; the cached expressions in storeExpressions remain.
	 */
	public void clearAllTableEntries() {
		tableEntries.clear();
	}
}
