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
import java.util.Locale;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * The TaskTableModelProviderFreeRTOS class is responsible for provider for the
 * task table model to retrieve and manage all the task entries to be displayed
 * on the task table.
 */
public class TaskTableModelProviderFreeRTOS extends AbstractTableModelProviderFreeRTOS {

	private static final String TCB_CAST = "(TCB_t*)"; //$NON-NLS-1$

	private static final String RUNNING_TASK_BLOCK = "pxCurrentTCB"; //$NON-NLS-1$
	private static final String READY_TASKS_LISTS = "pxReadyTasksLists"; //$NON-NLS-1$
	private static final String PENDING_READY_LIST = "xPendingReadyList"; //$NON-NLS-1$
	private static final String DELAYED_TASK_LIST_1 = "xDelayedTaskList1"; //$NON-NLS-1$
	private static final String DELAYED_TASK_LIST_2 = "xDelayedTaskList2"; //$NON-NLS-1$
	private static final String SUSPENDED_TASK_LIST = "xSuspendedTaskList"; //$NON-NLS-1$
	private static final String END_OF_LIST = "xListEnd"; //$NON-NLS-1$
	private static final String NEXT_POINTER = "pxNext"; //$NON-NLS-1$
	private static final String OWNER_POINTER = "pvOwner"; //$NON-NLS-1$
	private static final String NUMBER_OF_ITEMS = "uxNumberOfItems"; //$NON-NLS-1$
	private static final String LIST_STRUCT = "struct xLIST"; //$NON-NLS-1$
	private static final String TASK_STATE_RUNNING = "RUNNING"; //$NON-NLS-1$
	private static final String TASK_STATE_READY = "READY"; //$NON-NLS-1$
	private static final String TASK_STATE_BLOCKED = "BLOCKED"; //$NON-NLS-1$
	private static final String TASK_STATE_SUSPENDED = "SUSPENDED"; //$NON-NLS-1$
	private static final String RATIO_FORMAT = "%.2f"; //$NON-NLS-1$
	private static final int NUMBER_OF_SOURCE = 6; // 6 source function
	private static final int RATIO_MULTIPLIER = 100;
	private static final String RESOURCE_TYPE = "Task";
	private static final String REGEX_REMOVE_ALL_SPECIAL_CHARACTERS = "[^a-zA-Z0-9]"; // for comparing Mapkey

	private List<TaskFreeRTOS> tableEntries = new ArrayList<>();
	private List<TickDataFreeRTOS> previousTickTableEntries = new ArrayList<>();

	private DsfExecutor dsfExec;
	private long previousTotalTickCount;
	private long totalTickCount;
	private Map<String, Map<String, List<String>>> storeExpressions = new HashMap<>();

	public TaskTableModelProviderFreeRTOS(String sessionID) {
		this.currentSessionID = sessionID;
		DsfSession session = DsfSession.getSession(sessionID);
		// dsfExec stays null when the session is missing or inactive.
		if (session != null && session.isActive()) {
			this.dsfExec = session.getExecutor();
		}
		previousTotalTickCount = 0;
		totalTickCount = 0;
	}

	public List<TaskFreeRTOS> getTableEntries() {
		// Returns copies sorted by task name, so callers cannot change the stored entries or their
		// order.
		List<TaskFreeRTOS> tableClone = new ArrayList<>();
		for (TaskFreeRTOS element : tableEntries) {
			tableClone.add(new TaskFreeRTOS(element));
		}
		tableClone.sort((a, b) -> a.getTaskName().compareTo(b.getTaskName())); // Sort
																				// by
																				// task
																				// names
																				// in
																				// alphabetical
																				// order.
		return tableClone;
	}

	/**
	 * Return the number of item in a list.
	 *
	 * @param taskExpression
	 *            the expression needs to get a list
	 * @param drm
	 *            the DataRequestMonitor from caller
	 */
	private void getNumberOfTasks(String taskExpression, DataRequestMonitor<Integer> drm) {
		String expression = taskExpression.concat(".").concat(NUMBER_OF_ITEMS); //$NON-NLS-1$
		DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
			@Override
			public void handleCompleted() {
				// A null or empty reply leaves drm without data, and callers then treat the list
				// as empty. A reply that cannot be parsed is reported as 0 items.
				if (getData() != null && !getData().isEmpty()) {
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
		if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(expression, currentSessionID, drmStr)) {
			drmStr.done();
		}
	}

	/**
	 * Get the number of available ready lists in pxReadyTasksLists array.
	 *
	 * @param drm
	 *            the DataRequestMonitor from caller
	 */
	private void getNumberOfReadyLists(DataRequestMonitor<Integer> drm) {
		DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
			@Override
			public void handleCompleted() {
				if (getData() != null && !getData().isEmpty()) {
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
		// Element count of the ready-list array, e.g. an array of 5 xLIST structs gives 5.
		if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(
				"sizeof(pxReadyTasksLists)/sizeof(struct xLIST)", currentSessionID, drmStr)) { //$NON-NLS-1$
			drmStr.done();
		}
	}

	// add-to-table functions ----------------------------------
	/**
	 * Add task entry to the task table
	 *
	 * @param taskExpression
	 *            the expression needs to get task entry
	 * @param taskState
	 *            the state of the task (RUNNING/READY/BLOCKED/SUSPENDED)
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addTaskEntryToTable(String taskExpression, String taskState, CountingRequestMonitor crm) {
		// Strips everything but letters and digits to form the cache key, e.g.
		// "((TCB_t*)(pxCurrentTCB))" becomes "TCBtpxCurrentTCB"; the same key is used to store and
		// look up expressions.
		String key = taskExpression.replaceAll(REGEX_REMOVE_ALL_SPECIAL_CHARACTERS, ""); //$NON-NLS-1$
		DataRequestMonitor<TaskFreeRTOS> drmTask = new DataRequestMonitor<TaskFreeRTOS>(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				TaskFreeRTOS value = getData();
				if (value != null) {
					// Set task state
					value.setTaskState(taskState);

					// A task whose first same-name entry is already RUNNING is skipped, so the
					// current task is not listed twice. A same-name entry in any other state does
					// not block the new one.
					if (!isDuplicatedTask(value)) {
						// Entries with empty names, and all entries once the monitor is cancelled,
						// are dropped. Their expressions are not cached either.
						if (!value.getTaskName().isEmpty() && !crm.isCanceled()) {
							tableEntries.add(value);
							storeExpressions.put(key, value.getExpressions());
						}
					}
				}
				crm.done();
			}
		};

		final TaskModelDataRetrieverFreeRTOS taskRetriever = new TaskModelDataRetrieverFreeRTOS(currentSessionID);
		Map<String, List<String>> taskExpressions;
		// check key exist in storeExpression or not
		if (storeExpressions.containsKey(key) && !storeExpressions.get(key).values().isEmpty()) {
			taskExpressions = storeExpressions.get(key);
		} else {
			taskExpressions = PartnerOSFreeRTOSUtil.getMapExpressions(RESOURCE_TYPE, taskExpression);
		}
		taskRetriever.setTaskExpressions(taskExpressions);
		taskRetriever.getCompleteTaskInfoFromGDB(drmTask);
	}

	/**
	 * Add list of task entry to the task table from a list contain lots of task
	 * with same state as a parameter.
	 *
	 * @param taskListExpression
	 *            the expression needs to get task entries
	 * @param taskState
	 *            the state of the task (RUNNING/READY/BLOCKED/SUSPENDED)
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addListOfTaskEntriesToTable(String taskListExpression, String taskState,
			CountingRequestMonitor crm) {
		// Create the listCRM and set it up to call crm when it's done
		CountingRequestMonitor crmList = new CountingRequestMonitor(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				// Firing CRM for one list is done
				crm.done();
			}
		};

		// Get the number of items in list to start count
		DataRequestMonitor<Integer> drmNum = new DataRequestMonitor<Integer>(dsfExec, crmList) {
			@Override
			public void handleCompleted() {
				if (getData() != null) {
					Out<Integer> maxData = new Out<Integer>();
					Out<Integer> minData = new Out<Integer>();
					maxData.set(0);
					minData.set(0);
					ArrayList<PartnerOSObjectDefine> objectList = PartnerOSManager.getInstance()
							.getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList();
					if (!objectList.isEmpty()) {
						maxData.set((int) objectList.get(0).getMaxNumber());
						minData.set((int) objectList.get(0).getMinNumber());
					}

					int count = getData();
					// The count is accepted only inside the first object block's min..max range;
					// with no object blocks both bounds are 0, so only an empty list passes.
					if (minData.get() <= count && count <= maxData.get()) {
						String next = ""; //$NON-NLS-1$
						String expression = ""; //$NON-NLS-1$
						// The done count must equal the number of addTaskEntryToTable calls,
						// because each one calls crmList.done() exactly once.
						crmList.setDoneCount(count);
						for (int i = 0; i < count; i++) {
							next = next.concat("pxNext->"); //$NON-NLS-1$
							// The i-th item is reached by following i+1 pxNext links from the
							// list's xListEnd, e.g. i = 1 gives
							// "((TCB_t*)(xDelayedTaskList1.xListEnd.pxNext->pxNext->pvOwner))".
							expression = "(" + TCB_CAST + "(" + taskListExpression + "." + END_OF_LIST + "." + next //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
									+ OWNER_POINTER + "))"; //$NON-NLS-1$
							addTaskEntryToTable(expression, taskState, crmList);
						}
					} else {
						// A done count of 0 completes crmList at once, so the caller's counter
						// still advances when the list is skipped.
						crmList.setDoneCount(0);
					}
				} else {
					crmList.setDoneCount(0);
				}
			}
		};
		// Use crmList to hook up counter and use drm to return to caller
		getNumberOfTasks(taskListExpression, drmNum);
	}

	/**
	 * Check if having to add the duplicated RUNNING task to table.
	 *
	 * @param input
	 *            the Task to be check
	 * @return true if the RUNNING task is currently in table
	 */
	private boolean isDuplicatedTask(TaskFreeRTOS input) {
		for (TaskFreeRTOS element : tableEntries) {
			if (element.getTaskName().equals(input.getTaskName())) {
				if (element.getTaskState().equals(TASK_STATE_RUNNING)) {
					return true;
				} else {
					break;
				}
			}
		}
		return false;
	}

	/**
	 * Add RUNNING task to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addRunningTaskEntryToTable(CountingRequestMonitor crm) {
		String expression = "(" + TCB_CAST + "(" + RUNNING_TASK_BLOCK + "))"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addTaskEntryToTable(expression, TASK_STATE_RUNNING, crm);
	}

	/**
	 * Add tasks in ready list to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addReadyTaskEntriesToTable(CountingRequestMonitor crm) {
		// Create the readyCRM and set it up to call crm when it's done
		CountingRequestMonitor crmReady = new CountingRequestMonitor(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				// Firing CRM for one readyList is done
				crm.done();
			}
		};

		// Get the number of ready lists to start loop
		DataRequestMonitor<Integer> drmRdy = new DataRequestMonitor<Integer>(dsfExec, crmReady) {
			@Override
			public void handleCompleted() {
				if (getData() != null) {
					int count = getData();
					String index = ""; //$NON-NLS-1$
					String expression = ""; //$NON-NLS-1$
					// One done() per ready list is expected, each coming from that list's
					// addListOfTaskEntriesToTable.
					crmReady.setDoneCount(count);
					for (int i = 0; i < count; i++) {
						index = "[" + i + "]"; //$NON-NLS-1$ //$NON-NLS-2$
						expression = READY_TASKS_LISTS + index;
						addListOfTaskEntriesToTable(expression, TASK_STATE_READY, crmReady);
					}
				} else {
					crmReady.setDoneCount(0);
				}
			}
		};
		// Use crmReady to hook up counter and use drm to return to caller
		getNumberOfReadyLists(drmRdy);
	}

	/**
	 * Add task entries in pending ready list to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addPendingReadyEntriesToTable(CountingRequestMonitor crm) {
		addListOfTaskEntriesToTable(PENDING_READY_LIST, TASK_STATE_READY, crm);
	}

	/**
	 * Add task entries in delayed list 1 to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addDelayedTask1EntriesToTable(CountingRequestMonitor crm) {
		addListOfTaskEntriesToTable(DELAYED_TASK_LIST_1, TASK_STATE_BLOCKED, crm);
	}

	/**
	 * Add task entries in delayed list 2 to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addDelayedTask2EntriesToTable(CountingRequestMonitor crm) {
		addListOfTaskEntriesToTable(DELAYED_TASK_LIST_2, TASK_STATE_BLOCKED, crm);
	}

	/**
	 * Add task entries in suspended list to table.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	private void addSuspendedTaskEntriesToTable(CountingRequestMonitor crm) {
		addListOfTaskEntriesToTable(SUSPENDED_TASK_LIST, TASK_STATE_SUSPENDED, crm);
	}
	// end add-to-table functions ----------------------------------

	/**
	 * Sequence of retrieving all source to table then notify the event to
	 * UPDATE after getting all entries from GDB.
	 *
	 * @param crm
	 *            the CountingRequestMonitor from caller
	 */
	@Override
	public void retrieveAllTableEntries(CountingRequestMonitor crm) {
		// Entries are filled in asynchronously after this returns, so the table is only complete
		// once crm completes.
		if (!tableEntries.isEmpty()) {
			tableEntries.clear();
		}
		CountingRequestMonitor crmRetrieval = new CountingRequestMonitor(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				if (DEBUG) {
					List<TaskFreeRTOS> it = getTableEntries();
					for (int i = 0; i < it.size(); i++) {
						Activator
								.logDebugMessage(
										it.get(i).getTaskName() + " ; " + it.get(i).getTaskState() + " ; " //$NON-NLS-1$ //$NON-NLS-2$
												+ it.get(i).getTaskHandle() + "/" + it.get(i).getTaskEventContainer() //$NON-NLS-1$
												+ " ; " + it.get(i).getTaskEventContainer() + "/" //$NON-NLS-1$ //$NON-NLS-2$
												+ it.get(i).getTaskEventObject() + " ; " + it.get(i).getBasePriority() //$NON-NLS-1$
												+ "/" + it.get(i).getPriority() + " ; " + it.get(i).getTopOfStack() //$NON-NLS-1$ //$NON-NLS-2$
												+ " ; " + it.get(i).getMutexesHeld() + " ; " //$NON-NLS-1$ //$NON-NLS-2$
												+ it.get(i).getTaskFunctionAddress() + " ; " + it.get(i).getTCBNumber() //$NON-NLS-1$
												+ " ; " + it.get(i).getRuntimeCount() + " ; " //$NON-NLS-1$ //$NON-NLS-2$
												+ it.get(i).getTotalRuntime() + " ; " + it.get(i).getDeltaRuntime() //$NON-NLS-1$
												+ " ; " + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				crm.done();
			}

		};
		// Must match the six add*ToTable calls below; each one ends with exactly one done() on
		// crmRetrieval.
		crmRetrieval.setDoneCount(NUMBER_OF_SOURCE);

		addRunningTaskEntryToTable(crmRetrieval);
		addReadyTaskEntriesToTable(crmRetrieval);
		addPendingReadyEntriesToTable(crmRetrieval);
		addDelayedTask1EntriesToTable(crmRetrieval);
		addDelayedTask2EntriesToTable(crmRetrieval);
		addSuspendedTaskEntriesToTable(crmRetrieval);
	}

	public void clearAllTableEntries() {
		tableEntries.clear();
		previousTickTableEntries.clear();
	}

	public List<TickDataFreeRTOS> getPreviousTickTableEntries() {
		List<TickDataFreeRTOS> tableCloneTick = new ArrayList<>();
		for (TickDataFreeRTOS element : previousTickTableEntries) {
			tableCloneTick.add(new TickDataFreeRTOS(element));
		}
		tableCloneTick.sort((a, b) -> a.getTaskName().compareTo(b.getTaskName())); // Sort
																					// by
																					// task
																					// names
																					// in
																					// alphabetical
																					// order.
		return tableCloneTick;
	}

	/**
	 * backUp runtimecount
	 */
	public void backUpRuntimeCount() {
		// Works on the live lists. For each task, the current runtime count is recorded by name as
		// the previous count, and a tick entry is appended for names not seen before.
		List<TaskFreeRTOS> itTask = tableEntries;
		List<TickDataFreeRTOS> itTick = previousTickTableEntries;

		int tickCnt = 0;
		int taskCnt = 0;
		for (taskCnt = 0; taskCnt < itTask.size(); taskCnt++) {
			// find matching task
			for (tickCnt = 0; tickCnt < itTick.size(); tickCnt++) {
				if (itTask.get(taskCnt).getTaskName().equals(itTick.get(tickCnt).getTaskName())) {
					// found matching task
					itTick.get(tickCnt).setPreviousRuntimeCount(itTask.get(taskCnt).getRuntimeCount());

					break;
				}
			}
			if (tickCnt == itTick.size()) {
				// can't find matching task
				TickDataFreeRTOS tickObject = new TickDataFreeRTOS();
				tickObject.setTaskName(itTask.get(taskCnt).getTaskName());
				tickObject.setTCBNumber(itTask.get(taskCnt).getTCBNumber());
				tickObject.setPreviousRuntimeCount(itTask.get(taskCnt).getRuntimeCount());
				previousTickTableEntries.add(tickObject);
			}
		}
		// backup totalruntime
		previousTotalTickCount = totalTickCount;
	}

	/**
	 * update TotalRuntime
	 */
	public void updateTotalTickCount() {
		long totalTick = 0;
		String runtime = ""; //$NON-NLS-1$
		List<TaskFreeRTOS> itTask = getTableEntries();
		for (int taskCnt = 0; taskCnt < itTask.size(); taskCnt++) {
			// calculate total runtime
			runtime = itTask.get(taskCnt).getRuntimeCount();
			// Counts shown as "-" or empty are left out of the total.
			if (!"-".equals(runtime) && !runtime.isEmpty()) { //$NON-NLS-1$
				totalTick += Long.parseLong(runtime);
			}
		}
		totalTickCount = totalTick;
		// Ratios must be recomputed after the total changes, since every percentage divides by it.
		calculateRuntimeRatio();
	}

	/**
	 * calculate each runtimeRatio and deltaRatio
	 */
	public void calculateRuntimeRatio() {
		String total = ""; //$NON-NLS-1$
		String totalHex = ""; //$NON-NLS-1$
		String totalRatio = ""; //$NON-NLS-1$
		boolean isEnableRuntime = false;

		List<TaskFreeRTOS> itTask = tableEntries;
		List<TickDataFreeRTOS> itTick = previousTickTableEntries;

		for (int taskCnt = 0; taskCnt < itTask.size(); taskCnt++) {
			// calculate total(runtime)ratio
			total = itTask.get(taskCnt).getRuntimeCount();
			if ("-".equals(total) || total.isEmpty()) { //$NON-NLS-1$
				totalRatio = "-%"; //$NON-NLS-1$
				totalHex = "-"; //$NON-NLS-1$
				isEnableRuntime = false;
			} else {
				totalHex = "0x" + Long.toHexString(Long.parseLong(total)); //$NON-NLS-1$
				double tmp = 0;
				if (totalTickCount != 0) {
					// For example, 250 out of a total of 1000 gives "0xfa(25.00%)". A total of 0
					// gives 0.00%.
					tmp = (Double.parseDouble(total) / totalTickCount) * RATIO_MULTIPLIER;
				}
				Locale bkLocale = Locale.getDefault();
				// The default locale is switched to English during formatting so the decimal
				// separator is always '.'.
				Locale.setDefault(Locale.ENGLISH);
				totalRatio = String.format(RATIO_FORMAT, tmp);
				Locale.setDefault(bkLocale);
				totalRatio += "%"; //$NON-NLS-1$
				isEnableRuntime = true;
			}
			itTask.get(taskCnt).setTotalRuntime(totalHex + "(" + totalRatio + ")"); //$NON-NLS-1$+$NON-NLS-2$
			String taskName = itTask.get(taskCnt).getTaskName();
			String deltaRuntimeRatio = calculateDeltaRuntimeRatio(taskName, total);

			// An empty result means no usable previous count. A tick entry is appended, and the
			// delta shows as zero, or as "-" when runtime is unavailable.
			if (deltaRuntimeRatio.isEmpty()) {
				// can't find matching taskName in previousTick database
				TickDataFreeRTOS tickElement = new TickDataFreeRTOS();
				tickElement.setTaskName(itTask.get(taskCnt).getTaskName());
				tickElement.setTCBNumber(itTask.get(taskCnt).getTCBNumber());
				tickElement.setPreviousRuntimeCount(itTask.get(taskCnt).getRuntimeCount());
				itTick.add(tickElement);
				if (isEnableRuntime) {
					deltaRuntimeRatio = "0x0(0.00%)"; //$NON-NLS-1$
				} else {
					deltaRuntimeRatio = "-(-%)"; //$NON-NLS-1$
				}
			}
			itTask.get(taskCnt).setDeltaRuntime(deltaRuntimeRatio);
		}
	}

	/**
	 * calculate Delta Runtime Ratio after getting previous PreviousRuntimeCount
	 *
	 * @param taskName
	 * @param runtimeCount
	 * @return String of DeltaRuntimeRatio
	 */
	private String calculateDeltaRuntimeRatio(String taskName, String runtimeCount) {
		String resultString = ""; //$NON-NLS-1$
		List<TickDataFreeRTOS> itTick = previousTickTableEntries;
		long previousDeltaRuntime;
		long deltaRuntime;
		int tickCnt = 0;

		while (tickCnt < itTick.size()) {
			// find matching taskName
			if (!taskName.equals(itTick.get(tickCnt).getTaskName())) {
				++tickCnt;
				continue;
			}
			// find the matching taskName
			String previousDelta = itTick.get(tickCnt).getPreviousRuntimeCount();
			// A count of "-" or empty yields an empty result, the same as a missing name.
			if (!"-".equals(previousDelta) && !previousDelta.isEmpty() && !"-".equals(runtimeCount) && !runtimeCount.isEmpty()) { //$NON-NLS-1$
				previousDeltaRuntime = Long.parseLong(itTick.get(tickCnt).getPreviousRuntimeCount());
				deltaRuntime = Long.parseLong(runtimeCount);
				resultString = getValidDeltaRuntimeRatioString(previousDeltaRuntime, deltaRuntime);
			}
			break;
		}
		return resultString;
	}

	/**
	 * Build the delta runtime string "0x&lt;hex&gt;(&lt;ratio&gt;%)" from the
	 * previous and current runtime counts.
	 *
	 * @param previousDeltaRuntime
	 *            the runtime count of the previous tick
	 * @param deltaRuntime
	 *            the current runtime count
	 * @return the formatted delta runtime and its ratio
	 */
	private String getValidDeltaRuntimeRatioString(long previousDeltaRuntime, long deltaRuntime) {
		String delta = ""; //$NON-NLS-1$
		String deltaRatio = ""; //$NON-NLS-1$
		String deltaHex = ""; //$NON-NLS-1$

		long tmpDelta = deltaRuntime;

		// If the count went down since the previous tick, the current count itself is used as the
		// delta.
		if (previousDeltaRuntime <= deltaRuntime) {
			tmpDelta = deltaRuntime - previousDeltaRuntime;
		}

		delta = String.valueOf(tmpDelta);
		deltaHex = Long.toHexString(Long.parseLong(delta));

		long totalTickBase = totalTickCount;
		// The delta is measured against the growth of the total; if the total did not grow, the
		// whole current total is the base. For example, previous 100 and now 250, with totals 600
		// and then 1000, gives "0x96(37.50%)".
		if (previousTotalTickCount < totalTickCount) {
			totalTickBase = totalTickCount - previousTotalTickCount;
		}

		double tmpDeltaRatio = 0;
		if (totalTickBase != 0) {
			tmpDeltaRatio = ((double) tmpDelta / totalTickBase) * RATIO_MULTIPLIER;
		}
		Locale bkLocale = Locale.getDefault();
		Locale.setDefault(Locale.ENGLISH);
		deltaRatio = String.format(RATIO_FORMAT, tmpDeltaRatio);
		Locale.setDefault(bkLocale);
		return "0x" + deltaHex + "(" + deltaRatio + "%)"; //$NON-NLS-1$+$NON-NLS-2$
	}

	/**
	 * Check whether Task with event is Queue and then display Queue's name if it
	 * is.
	 *
	 * @param queueTable
	 *            the table of retrieved Queues
	 */
	public void updateEventObject(List<QueueFreeRTOS> queueTable) {
		TaskFreeRTOS taskObject = null;

		List<TaskFreeRTOS> itTask = tableEntries;
		for (int taskCnt = 0; taskCnt < itTask.size(); taskCnt++) {
			// check BLOCKED state of each task.
			taskObject = itTask.get(taskCnt);
			// Only BLOCKED tasks are matched against queues; all other tasks show "None".
			if (taskObject.getTaskState().equals(TASK_STATE_BLOCKED)) {
				String queueName = checkEventMatchOnQueueTable(taskObject, queueTable);
				if (queueName.isEmpty()) {
					taskObject.setTaskEventObject("None"); //$NON-NLS-1$
				} else {
					taskObject.setTaskEventObject(queueName);
				}
			} else {
				taskObject.setTaskEventObject("None"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Check the BLOCKED state Task from table that is the same task in Queue's
	 * waiting list or not.
	 *
	 * @param taskObject
	 *            the contents of a BLOCKED state Task
	 * @param queueTable
	 *            the table of retrieved Queues
	 * @return the queue name with "(Rx)" or "(Tx)", or an empty string if none
	 *         matches
	 */
	private String checkEventMatchOnQueueTable(TaskFreeRTOS taskObject, List<QueueFreeRTOS> queueTable) {
		String resultString = ""; //$NON-NLS-1$
		String taskHandle = ""; //$NON-NLS-1$
		String taskContainer = ""; //$NON-NLS-1$

		String waitingRxContainerElement = ""; //$NON-NLS-1$
		String waitingTxContainerElement = ""; //$NON-NLS-1$
		String waitingRxOwnerElement = ""; //$NON-NLS-1$
		String waitingTxOwnerElement = ""; //$NON-NLS-1$

		for (QueueFreeRTOS element : queueTable) {
			// Handles and containers are compared as decimal strings, so values written in
			// different notations still match.
			taskHandle = String.valueOf((TaskFreeRTOSUtils.convertToDecNumber(taskObject.getTaskHandle())));
			taskContainer = String.valueOf((TaskFreeRTOSUtils.convertToDecNumber(taskObject.getTaskEventContainer())));

			waitingRxContainerElement = String
					.valueOf((TaskFreeRTOSUtils.convertToDecNumber(element.getWaitingRxContainer())));
			waitingTxContainerElement = String
					.valueOf((TaskFreeRTOSUtils.convertToDecNumber(element.getWaitingTxContainer())));

			waitingRxOwnerElement = String
					.valueOf((TaskFreeRTOSUtils.convertToDecNumber(element.getWaitingRxOwner())));
			waitingTxOwnerElement = String
					.valueOf((TaskFreeRTOSUtils.convertToDecNumber(element.getWaitingTxOwner())));

			// A task matches a queue only when both its handle and its event container equal that
			// queue's waiting owner and container. Rx is checked before Tx.
			if (taskHandle.equals(waitingRxOwnerElement) && taskContainer.equals(waitingRxContainerElement)) {
				// check match with RxOwner and RxContainer
				resultString = element.getQueueName();
				resultString = resultString.concat("(Rx)");

			} else if (taskHandle.equals(waitingTxOwnerElement) && taskContainer.equals(waitingTxContainerElement)) {
				// check match with TxOwner and TxContainer
				resultString = element.getQueueName();
				resultString = resultString.concat("(Tx)");
			}
			// The first matching queue wins; later queues are not examined.
			if (!resultString.isEmpty()) {
				break;
			}

		}
		return resultString;
	}

}
