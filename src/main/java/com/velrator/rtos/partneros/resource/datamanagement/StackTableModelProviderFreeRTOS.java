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

/**
 * This class is used to handle FreeRTOS Stack resource
 */
@SuppressWarnings("restriction")
public class StackTableModelProviderFreeRTOS extends AbstractTableModelProviderFreeRTOS {
    /** Variable Definition for class StackTableModelProviderFreeRTOS */
    private static final String TCB_CAST = "(TCB_t*)";
    private static final String RUNNING_TASK_BLOCK = "pxCurrentTCB";
    private static final String READY_TASKS_LISTS = "pxReadyTasksLists";
    private static final String PENDING_READY_LIST = "xPendingReadyList";
    private static final String DELAYED_TASK_LIST_1 = "xDelayedTaskList1";
    private static final String DELAYED_TASK_LIST_2 = "xDelayedTaskList2";
    private static final String SUSPENDED_TASK_LIST = "xSuspendedTaskList";
    private static final String END_OF_LIST = "xListEnd";
    private static final String NEXT_POINTER = "pxNext";
    private static final String OWNER_POINTER = "pvOwner";
    private static final String NUMBER_OF_ITEMS = "uxNumberOfItems";
    private static final String LIST_STRUCT = "struct xLIST";
    private static final String TASK_STATE_RUNNING = "RUNNING";
    private static final String TASK_STATE_READY = "READY";
    private static final String TASK_STATE_BLOCKED = "BLOCKED";
    private static final String TASK_STATE_SUSPENDED = "SUSPENDED";
    private static final String REGEX_REMOVE_ALL_SPECIAL_CHARACTERS = "[^a-zA-Z0-9]"; //$NON-NLS-1$
    /**
     * Must equal the number of add...EntriesToTable calls in retrieveAllTableEntries: running,
     * ready, pending ready, the two delayed lists and suspended. Each of them signals the shared
     * monitor exactly once, so a mismatch leaves the refresh waiting forever or finishing early.
     */
    private static final int NUMBER_OF_SOURCE = 6;
    private static final String RESOURCE_TYPE = "Stack";

    /**
     * This variable will hold list of tasks in table
     */
    private List<StackFreeRTOS> tableEntries = new ArrayList<>();
    /* DSF Executor will be used for some task asynchronous */
    private DsfExecutor dsfExec;
    /** Map to store the expressions of Stack */
    private Map<String, Map<String, List<String>>> storeExpressions = new HashMap<>();

    /**
     * Constructor
     *
     * @param sessionID
     */
    public StackTableModelProviderFreeRTOS(final String sessionID) {
        currentSessionID = sessionID;
        DsfSession session = DsfSession.getSession(sessionID);
        // dsfExec stays null when the session is missing or inactive.
        if (session != null && session.isActive()) {
            dsfExec = session.getExecutor();
        }
    }

    /**
     * Get all attributes of FreeRTOS Stack resource
     *
     * @return copies of the table entries, sorted by task name
     */
    public List<StackFreeRTOS> getTableEntries() {
        List<StackFreeRTOS> tableClone = new ArrayList<>();
        for (StackFreeRTOS element : tableEntries) {
            tableClone.add(new StackFreeRTOS(element));
        }
        // Returns copies ordered by task name, so callers cannot change the stored entries.
        tableClone.sort((a, b) -> a.getTaskName().compareTo(b.getTaskName()));
        return tableClone;
    }

    /**
     * This method is used to get number of tasks from GDB based on provided
     * expression
     *
     * @param taskExpression
     * @param drm
     */
    private void getNumberOfTasks(final String taskExpression, final DataRequestMonitor<Integer> drm) {
        String expression = taskExpression.concat(".uxNumberOfItems"); //$NON-NLS-1$
        DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
            @Override
            public void handleCompleted() {
                // Without a usable reply drm finishes with no data, which callers treat as an
                // empty list. A value that does not parse counts as 0 and is logged.
                if (this.getData() != null && !this.getData().isEmpty()) {
                    try {
                        drm.setData(Integer.parseInt(this.getData()));
                    } catch (Exception e) {
                        drm.setData(0);
                        Activator.logException(e);
                    }
                }
                drm.done();
            }
        };

        // When the request cannot be sent, completing drmStr here still finishes drm, so the
        // counting monitors above do not wait forever.
        if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(expression, currentSessionID, drmStr)) {
            drmStr.done();
        }
    }

    /**
     * This method is used to get number of ready lists from GDB based on provided
     * expression
     *
     * @param drm
     */
    private void getNumberOfReadyLists(final DataRequestMonitor<Integer> drm) {
        DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
            @Override
            public void handleCompleted() {
                if (this.getData() != null && !this.getData().isEmpty()) {
                    try {
                        drm.setData(Integer.parseInt(this.getData()));
                    } catch (Exception e) {
                        drm.setData(0);
                        Activator.logException(e);
                    }
                }
                drm.done();
            }
        };

        // Number of ready lists from the array size, e.g. an array of 5 lists gives 5.
        if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(
                "sizeof(pxReadyTasksLists)/sizeof(struct xLIST)", currentSessionID, drmStr)) {
            drmStr.done();
        }
    }

    /**
     * This method is used to add new entry to the task list and then update the new
     * task information from GDB to the new entry
     *
     * @param taskExpression
     * @param taskState
     * @param crm
     */
    private void addTaskEntryToTable(final String taskExpression, final String taskState,
            final CountingRequestMonitor crm) {
        /* remove all special characters from task expression and use as key */
        final String key = taskExpression.replaceAll(REGEX_REMOVE_ALL_SPECIAL_CHARACTERS, ""); //$NON-NLS-1$
        /* create new TCB holder */
        DataRequestMonitor<StackFreeRTOS> drmStack = new DataRequestMonitor<StackFreeRTOS>(dsfExec, crm) {
            @Override
            public void handleCompleted() {
                if (this.getData() != null) {
                    this.getData().setTaskState(taskState);
                    // A task already recorded as RUNNING is not added again when it also shows up
                    // in a ready or other list. This only takes effect if the running entry is
                    // already in the table. Tasks with an empty name are dropped.
                    if (!isDuplicatedTask(this.getData()) && !this.getData().getTaskName().isEmpty()) {
                        tableEntries.add(this.getData());
                        storeExpressions.put(key, this.getData().getExpressions());
                    }
                }

                // Signals once per task in every case, even when nothing was read or the entry was
                // skipped.
                crm.done();
            }
        };
        StackModelDataRetrieverFreeRTOS stackRetriever = new StackModelDataRetrieverFreeRTOS(currentSessionID);

        Map<String, List<String>> expressions;
        // Expressions stored by an earlier refresh are reused. They are built afresh only when
        // nothing, or an empty map, is stored under this key.
        if (!storeExpressions.containsKey(key) || storeExpressions.get(key).values().isEmpty()) {
            expressions = PartnerOSFreeRTOSUtil.getMapExpressions(RESOURCE_TYPE,
                taskExpression);
        } else {
            expressions = storeExpressions.get(key);
        }
        stackRetriever.setStackExpressions(expressions);
        stackRetriever.getCompleteStackInfoFromGDB(drmStack);
    }

    /**
     * This method is used to add new entries of a task list to table
     *
     * @param taskListExpression
     * @param taskState
     * @param crm
     */
    private void addListOfTaskEntriesToTable(final String taskListExpression, final String taskState,
            final CountingRequestMonitor crm) {
        // Wraps the caller's monitor so that a whole list, whatever its length, counts as a single
        // done towards it.
        CountingRequestMonitor crmList = new CountingRequestMonitor(dsfExec, crm) {
            @Override
            public void handleCompleted() {
                crm.done();
            }
        };
        DataRequestMonitor<Integer> drmNum = new DataRequestMonitor<Integer>(dsfExec, crmList) {
            @Override
            public void handleCompleted() {
                if (this.getData() != null) {
                    Out<Integer> maxData = new Out<>();
                    Out<Integer> minData = new Out<>();
                    maxData.set(0);
                    minData.set(0);
                    ArrayList<PartnerOSObjectDefine> objectList = PartnerOSManager.getInstance()
                            .getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList();
                    if (!objectList.isEmpty()) {
                        maxData.set((int) objectList.get(0).getMaxNumber());
                        minData.set((int) objectList.get(0).getMinNumber());
                    }
                    int count = this.getData();
                    // Counts outside the min/max of the first object define are not walked. With
                    // no object defines both bounds stay 0, so only an empty list passes.
                    if (minData.get() <= count && maxData.get() >= count) {
                        String next = ""; //$NON-NLS-1$
                        String expression = ""; //$NON-NLS-1$
                        // Set before the loop because each addTaskEntryToTable call signals
                        // crmList exactly once, whether or not its task ends up in the table.
                        crmList.setDoneCount(count);
                        for (int i = 0; i < count; i++) {
                            // Task i is reached by i+1 pxNext hops from the list end marker. For i
                            // = 1 the expression is
                            // ((TCB_t*)(xPendingReadyList.xListEnd.pxNext->pxNext->pvOwner)), so
                            // each later task is a longer path for GDB to evaluate.
                            next = next.concat(NEXT_POINTER + "->");
                            expression = "(" + TCB_CAST + "(" + taskListExpression + "." + END_OF_LIST + "." + next
                                    + OWNER_POINTER + "))";
                            addTaskEntryToTable(expression, taskState, crmList);
                        }
                    } else {
                        // A zero done count completes crmList at once, so the caller still gets
                        // its one done.
                        crmList.setDoneCount(0);
                    }
                } else {
                    crmList.setDoneCount(0);
                }
            }
        };
        getNumberOfTasks(taskListExpression, drmNum);
    }

    /**
     * This method checks whether the first table entry with the same task name as
     * the input is already recorded as the running task
     *
     * @param input
     *
     * @return true if that entry is in the running state
     */
    private boolean isDuplicatedTask(final StackFreeRTOS input) {
        // Only the first entry with the same name is checked; any later entry with that name is
        // ignored.
        for (StackFreeRTOS element : tableEntries) {
            if (element.getTaskName().equals(input.getTaskName())) {
                if (element.getTaskState().equals(TASK_STATE_RUNNING)) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * This method is used to add running task entry to table
     *
     * @param crm
     */
    private void addRunningTaskEntryToTable(final CountingRequestMonitor crm) {
        // The running task is read through pxCurrentTCB, giving ((TCB_t*)(pxCurrentTCB)).
        String expression = "(" + TCB_CAST + "(" + RUNNING_TASK_BLOCK + "))";
        addTaskEntryToTable(expression, TASK_STATE_RUNNING, crm);
    }

    /**
     * This method is used to add ready tasks to table
     *
     * @param crm
     */
    private void addReadyTaskEntriesToTable(final CountingRequestMonitor crm) {
        CountingRequestMonitor crmReady = new CountingRequestMonitor(dsfExec, crm) {
            @Override
            public void handleCompleted() {
                crm.done();
            }
        };
        DataRequestMonitor<Integer> drmRdy = new DataRequestMonitor<Integer>(dsfExec, crmReady) {
            @Override
            public void handleCompleted() {
                if (this.getData() != null) {
                    int count = this.getData();
                    String index = ""; //$NON-NLS-1$
                    String expression = ""; //$NON-NLS-1$
                    // One done per ready list; each list reports exactly once through
                    // addListOfTaskEntriesToTable.
                    crmReady.setDoneCount(count);
                    for (int i = 0; i < count; i++) {
                        index = "[" + i + "]";
                        expression = READY_TASKS_LISTS + index;
                        addListOfTaskEntriesToTable(expression, TASK_STATE_READY, crmReady);
                    }
                } else {
                    crmReady.setDoneCount(0);
                }
            }
        };
        getNumberOfReadyLists(drmRdy);
    }

    /**
     * This method is used to add pending ready tasks to table
     *
     * @param crm
     */
    private void addPendingReadyEntriesToTable(final CountingRequestMonitor crm) {
        addListOfTaskEntriesToTable(PENDING_READY_LIST, TASK_STATE_READY, crm);
    }

    /**
     * This method is used to add delay task list 1 to table
     *
     * @param crm
     */
    private void addDelayedTask1EntriesToTable(final CountingRequestMonitor crm) {
        addListOfTaskEntriesToTable(DELAYED_TASK_LIST_1, TASK_STATE_BLOCKED, crm);
    }

    /**
     * This method is used to add delay task list 2 to table
     *
     * @param crm
     */
    private void addDelayedTask2EntriesToTable(final CountingRequestMonitor crm) {
        addListOfTaskEntriesToTable(DELAYED_TASK_LIST_2, TASK_STATE_BLOCKED, crm);
    }

    /**
     * This method is used to add suspended task list to table
     *
     * @param crm
     */
    private void addSuspendedTaskEntriesToTable(final CountingRequestMonitor crm) {
        addListOfTaskEntriesToTable(SUSPENDED_TASK_LIST, TASK_STATE_SUSPENDED, crm);
    }

    /**
     * This method is used to get all entries of the table
     */
    @Override
    public void retrieveAllTableEntries(final CountingRequestMonitor crm) {
        // Entries are rebuilt on every retrieval, while storeExpressions is kept so later
        // refreshes can reuse the expressions.
        if (!tableEntries.isEmpty()) {
            tableEntries.clear();
        }
        CountingRequestMonitor crmRetrieval = new CountingRequestMonitor(dsfExec, crm) {
            @SuppressWarnings("synthetic-access")
            @Override
            public void handleCompleted() {
                if (DEBUG) {
                    List<StackFreeRTOS> it = getTableEntries();
                    for (int i = 0; i < it.size(); i++) {
                        Activator.logDebugMessage(it.get(i).getTaskName() + " ; " + it.get(i).getTaskState()
                                + " ; " + it.get(i).getStartOfStack() + " ; " + it.get(i).getEndOfStack()
                                + " ; " + it.get(i).getTopOfStack() + " ; " + it.get(i).getStackSize() + " ; "
                                + it.get(i).getStackUsage() + "\n");
                    }
                }
                crm.done();
            }
        };
        // Must be set before the six requests start, since any of them may already call done.
        crmRetrieval.setDoneCount(NUMBER_OF_SOURCE);
        addRunningTaskEntryToTable(crmRetrieval);
        addReadyTaskEntriesToTable(crmRetrieval);
        addPendingReadyEntriesToTable(crmRetrieval);
        addDelayedTask1EntriesToTable(crmRetrieval);
        addDelayedTask2EntriesToTable(crmRetrieval);
        addSuspendedTaskEntriesToTable(crmRetrieval);
    }

    /**
     * This method is used to clear all task entries in table
     */
    public void clearAllTableEntries() {
        tableEntries.clear();
    }
}
