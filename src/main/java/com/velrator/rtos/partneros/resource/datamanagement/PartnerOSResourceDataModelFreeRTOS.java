/*
 * Keeps the FreeRTOS task, queue and timer tables for one debug session by fetching them from the
 * target through three table providers. initialize fetches all three tables, while updateDataModel
 * first has GDB evaluate a check on the current task and then passes a resource type to
 * updateDataModelJob, which picks the tables to refetch or clears them. Each fetch joins the
 * providers' asynchronous results in a CountingRequestMonitor on the session executor, whose
 * handlers set the initializing and initialized flags and the manager's FreeRTOS enabled state.
 * Both flags are static, so every instance reads and writes the same pair.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.interop.DSFServiceManager;

import java.util.List;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 *
 * FreeRTOS for PartnerOS Resource Data Model Class<br>
 *
 */
public class PartnerOSResourceDataModelFreeRTOS extends PartnerOSResourceDataObservableObjectFreeRTOS {

    /**
     * Done counts for the CountingRequestMonitor; each must match the number of
     * retrieveAllTableEntries calls made with that monitor, otherwise its handlers run too early
     * or not at all.
     */
    private static final int NO_OF_ONE_TABLE = 1;
    private static final int NO_OF_TWO_TABLE = 2;
    private static final int NO_OF_ALL_TABLES = 3;
    /**
     * Passed as resourceType to make updateDataModelJob clear the tables: it is incremented to 11,
     * which matches no case, so the default branch runs.
     */
    private static final int UPDATE_TYPE_INIT = 10;

    /**
     * GDB expression: the current task's priority divided, as integers, by the number of ready
     * lists. With 5 lists, priority 5 gives 1 and is true, while priority 4 gives 0 and is false.
     */
    private static final String VALIDITY_CHECK1 = "(((TCB_t*)pxCurrentTCB).uxPriority/(sizeof(pxReadyTasksLists)/sizeof(struct xLIST)) > 0)"; //$NON-NLS-1$
    /**
     * True when the current task's top-of-stack pointer equals its stack base; updateDataModel
     * joins it to VALIDITY_CHECK1 with "||", and a result of 1 clears the tables instead of
     * reading them.
     */
    private static final String VALIDITY_CHECK2 = "(((TCB_t*)pxCurrentTCB).pxTopOfStack==((TCB_t*)pxCurrentTCB).pxStack)"; //$NON-NLS-1$

    private boolean isEnabled;
    private IDMContext dmContext;
    private TaskTableModelProviderFreeRTOS taskTableModel;
    private QueueTableModelProviderFreeRTOS queueTableModel;
    private TimerTableModelProviderFreeRTOS timerTableModel;
    private String currentSessionId;

    /**
     * Static, so a second session's refresh overwrites the state the first one set.
     */
    private static boolean initializing;
    private static boolean initialized;

    /**
     * Constructor<br>
     *
     * @param sessionID (debug sessionID)
     */
    public PartnerOSResourceDataModelFreeRTOS(String sessionID)
    {
        currentSessionId = sessionID;
        // All three providers get the same session id, so they read from the target this model was
        // built for.
        taskTableModel = new TaskTableModelProviderFreeRTOS(currentSessionId);
        queueTableModel = new QueueTableModelProviderFreeRTOS(currentSessionId);
        timerTableModel = new TimerTableModelProviderFreeRTOS(currentSessionId);
    }

    /**
     * Check Initializing(get).
     *
     * @return initializing status
     */
    public static boolean isInitializing() {
        return initializing;
    }

    /**
     * Check Initializing(set).
     *
     * @param isInitializing boolean
     */
    private static void setInitializing(boolean isInitializing)
    {
        initializing = isInitializing;
    }

    /**
     * Check Initialized(get).
     *
     * @return initialized status
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Check Initialized(set).
     *
     * @param isInitialized boolean
     */
    private static void setInitialized(boolean isInitialized)
    {
        initialized = isInitialized;
    }

    /**
     * Initialization
     *
     */
    public void initialize() {

        DsfSession session = DsfSession.getSession(currentSessionId);
        // No session or an inactive one means no target to read, so the flags are reset and no
        // request is started.
        if (session == null || !session.isActive()){
            setInitializing(false);
            setInitialized(false);
            //Not target connected
            PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
            return;
        }

        // initialize Completion instance.
        CountingRequestMonitor crm = new CountingRequestMonitor(session.getExecutor(), null) {
            @Override
            public void handleSuccess() {
                setInitializing(false);
                setInitialized(true);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(true);
            }

            @Override
            public void handleFailure() {
                Activator.logError(Messages.RESOURCEDATAMODEL_FAILER + getStatus().getMessage());
                setInitializing(false);
                setInitialized(false);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
            }

            @Override
            public void handleError() {
                Activator.logError(getStatus().getMessage());
                setInitializing(false);
                setInitialized(false);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
            }
        };
        //initialize flag on
        crm.setDoneCount(NO_OF_ALL_TABLES);

        taskTableModel.retrieveAllTableEntries(crm);
        queueTableModel.retrieveAllTableEntries(crm);
        timerTableModel.retrieveAllTableEntries(crm);
        // Runs after the three requests are started; the manager stays disabled until one of the
        // monitor's handlers sets the final state.
        setInitializing(true);
        PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
     }

    /**
     * update Data Model.
     * <br>
     *
     * @param resourceType Number of the Resource information (need dispatch)
     * @param drmResourceDataModel drmResourceDataModel
     */
    public synchronized void updateDataModel(int resourceType ,DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drmResourceDataModel) {

        DsfSession session = DsfSession.getSession(currentSessionId);
        if (session == null || !session.isActive()){
            setInitializing(false);
            setInitialized(false);
            //Not target connected
            PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
            // Even without a session the call goes through updateDataModelJob, which repeats the
            // check and calls done on drmResourceDataModel, so the caller still gets a completion.
            updateDataModelJob(UPDATE_TYPE_INIT ,drmResourceDataModel);
            return;
        }

        // Overriding handleCompleted means success and failure take the same path, and the
        // returned string alone picks the update type.
        DataRequestMonitor<String> drmValidity = new DataRequestMonitor<String>(session.getExecutor(),drmResourceDataModel){
            @Override
            public void handleCompleted() {
                // A result of "1" clears the tables, any other integer keeps the requested
                // resourceType, and null or empty (as after a failed or unsent request) clears
                // them; a non-integer string makes parseInt throw.
                if(getData() != null && !getData().isEmpty()) {
                    if(Integer.parseInt(getData()) == 1) {
                        updateDataModelJob(UPDATE_TYPE_INIT ,drmResourceDataModel);
                    }else {
                        updateDataModelJob(resourceType ,drmResourceDataModel);
                    }
                }else {
                    updateDataModelJob(UPDATE_TYPE_INIT ,drmResourceDataModel);
                }
            }
        };
        // A false return means the expression was not sent, so done() is called here to run
        // handleCompleted with no data, which leads to the clearing path.
        boolean scFlag = DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(VALIDITY_CHECK1 + " || " + VALIDITY_CHECK2 ,currentSessionId ,drmValidity); //$NON-NLS-1$
        if(!scFlag) {
            drmValidity.done();
        }
    }

    /**
     * update Data Model.
     * <br>
     *
     * @param resourceType
     * @param drmResourceDataModel
     */
    public synchronized void updateDataModelJob(int resourceType , DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drmResourceDataModel) {
        DsfSession session = DsfSession.getSession(currentSessionId);

        if (session == null || !session.isActive()){
            setInitializing(false);
            setInitialized(false);
            //Not target connected
            PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
            drmResourceDataModel.done();
            return;
        }

        //Update Completion instance.
        CountingRequestMonitor crm = new CountingRequestMonitor(session.getExecutor(), drmResourceDataModel) {
            @Override
            public void handleSuccess() {
                // Runs only after all requested tables have arrived; the task table's event
                // objects are then linked against the queue entries that are currently held.
                taskTableModel.updateTotalTickCount();
                taskTableModel.updateEventObject(getQueueTableColumns());
                setInitializing(false);
                setInitialized(true);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(true);
                drmResourceDataModel.done();
            }

            @Override
            public void handleFailure() {
                Activator.logError(Messages.RESOURCEDATAMODEL_FAILER + getStatus().getMessage());
                setInitializing(false);
                setInitialized(false);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
                drmResourceDataModel.done();
            }

            @Override
            public void handleError() {
                Activator.logError(Messages.RESOURCEDATAMODEL_ERROR + getStatus().getMessage());
                setInitializing(false);
                setInitialized(false);
                PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
                drmResourceDataModel.done();
            }
        };

        //update flag on
        //The initial setting = 0
        //The Task resources = 1
        //The Queue resources = 2
        //The Timer resources = 3
        int updateResource = resourceType;
        // The pre-increment maps resourceType to a case: -1 gives 0 (all three tables), 0 gives 1
        // (task and queue), 1 gives 2 (queue), 2 gives 3 (timer), and any other value, such as
        // UPDATE_TYPE_INIT 10 giving 11, clears everything.
        switch(++updateResource) {
            case 0:
                crm.setDoneCount(NO_OF_ALL_TABLES);
                taskTableModel.retrieveAllTableEntries(crm);
                queueTableModel.retrieveAllTableEntries(crm);
                timerTableModel.retrieveAllTableEntries(crm);
                break;
            case 1:
                // Task and queue are refreshed together here, so updateEventObject in
                // handleSuccess sees queue entries from the same pass.
                crm.setDoneCount(NO_OF_TWO_TABLE);
                taskTableModel.retrieveAllTableEntries(crm);
                queueTableModel.retrieveAllTableEntries(crm);
                break;
            case 2:
                crm.setDoneCount(NO_OF_ONE_TABLE);
                queueTableModel.retrieveAllTableEntries(crm);
                break;
            case 3:
                crm.setDoneCount(NO_OF_ONE_TABLE);
                timerTableModel.retrieveAllTableEntries(crm);
                break;
            // Nothing is fetched, so the count is set to one and done() is called once to finish
            // the monitor; handleSuccess then runs and marks the model initialized and enabled
            // with empty tables.
            default:
                taskTableModel.clearAllTableEntries();
                queueTableModel.clearAllTableEntries();
                timerTableModel.clearAllTableEntries();
                //close Completion instance.
                crm.setDoneCount(NO_OF_ONE_TABLE);
                crm.done();
                break;
        }
        // Applied after every branch, the clearing one included, so the manager stays disabled
        // until the monitor's handler sets the final state.
        setInitializing(true);
        PartnerOSResourceDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
    }


    /**
     * Check enabled Data Model.
     *
     * @return isEnabled boolean
     */
    public boolean isEnabled()
    {
        return isEnabled;
    }


    /**
     * Instance flag kept apart from the manager's FreeRTOS enabled state; the refresh methods
     * never touch it.
     */
    public void setEnabled(boolean enabled) {

        // Store the new status only when it differs from the current one.
        if(isEnabled != enabled) {
            isEnabled = enabled;
        }
    }

    public void setDMContext(IDMContext dmContext) {
        this.dmContext = dmContext;
    }

    public IDMContext getDMContext() {
        return dmContext;
    }

    /**
     * Gets the FreeRTOS-specific Task table columns
     * @return List of FreeRTOS-specific Task table columns
     */
    public List<TaskFreeRTOS> getTaskTableColumns()
    {
        // Returns whatever list the current provider holds; the list reflects the last completed
        // fetch or clear.
        return taskTableModel.getTableEntries();
    }

    /**
     * Gets the FreeRTOS-specific Queue table columns
     * @return List of FreeRTOS-specific Queue table columns
     */
    public List<QueueFreeRTOS> getQueueTableColumns()
    {
        return queueTableModel.getTableEntries();
    }

    /**
     * Gets the FreeRTOS-specific Timer table columns
     * @return List of FreeRTOS-specific Timer table columns
     */
    public List<TimerFreeRTOS> getTimerTableColumns()
    {
        return timerTableModel.getTableEntries();
    }

    /**
     * Gets the FreeRTOS-specific Task Table model provider
     * @return The FreeRTOS-specific Task Table model provider
     */
    public TaskTableModelProviderFreeRTOS getTaskTableModel()
    {
        return taskTableModel;
    }

    /**
     * Later calls to initialize and updateDataModelJob use the new provider, and nothing checks
     * that it was built for this session.
     */
    public void setTaskTableModel(TaskTableModelProviderFreeRTOS taskTableModel)
    {
        this.taskTableModel = taskTableModel;
    }
}

/* End of File */
