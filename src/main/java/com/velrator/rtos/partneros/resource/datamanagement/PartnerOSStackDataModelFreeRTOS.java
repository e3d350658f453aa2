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
 * Class provides the function that determines the timing to acquire the Stack
 * information, and manages the Information acquisition.
 *
 */
public class PartnerOSStackDataModelFreeRTOS extends PartnerOSStackDataObservableObjectFreeRTOS {

	/** Definition: Number of table information at once */
	private static final int NO_OF_ONE_TABLE  = 1;
	/** Definition: Number of all table information */
	private static final int NO_OF_ALL_TABLES = NO_OF_ONE_TABLE;
	/** Definition: Processing number with no Update type */
	private static final int UPDATE_TYPE_INIT = 10;
	/** Definition: Validity Check1 of data */
	private static final String VALIDITY_CHECK1 = "(((TCB_t*)pxCurrentTCB).uxPriority/(sizeof(pxReadyTasksLists)/sizeof(struct xLIST)) > 0)" ;
	/** Definition: Validity Check2 of data */
	private static final String VALIDITY_CHECK2 = "(((TCB_t*)pxCurrentTCB).pxTopOfStack==((TCB_t*)pxCurrentTCB).pxStack)" ;

	/**
	 * Status of Model
	 */
	private boolean isEnabled;

	/**
	 * DM Contxt of model
	 */
	private IDMContext dmContext;

	/**
	 * Stack Table Model
	 */
	private StackTableModelProviderFreeRTOS stackTableModel;

	/**
	 * DSF session ID
	 */
	private String currentSessionId;

	/**
	 * Model Data Acquisition is running
	 */
	private static boolean initializing;

	/**
	 * Information Acquisition Check Flag
	 */
	private static boolean initialized;

	/**
	 * Constructor
	 *
	 * @param sessionID
	 *            ID of current DSF session
	 */
	public PartnerOSStackDataModelFreeRTOS(String sessionID) {
		// The table provider is tied to the same DSF session ID, so both query the same debug
		// session.
		this.currentSessionId = sessionID;
		this.stackTableModel = new StackTableModelProviderFreeRTOS(this.currentSessionId);
	}

	/**
	 * Access Function: Model Data Acquisition Status
	 *
	 * @return The Status Flag of Model Data Acquisition is returned.
	 * <pre>
	 * <code>true</code>When Model Data Acquisition is running.
	 * <code>false</code>Model Update has been Completed.
	 * </pre>
	 */
	public static boolean isInitializing() {
		// Both acquisition flags are static, so every instance and every session shares them.
		// Whichever request last starts or finishes decides their value.
		return initializing;
	}

	/**
	 * Access Function: Set Model Data Acquisition Status
	 *
	 * @param isInitializing
	 *            Model Data Acquisition Status to be set is replaced.
	 * <pre>
	 * <code>true</code>When Model Data Acquisition is running.
	 * <code>false</code>Model Update has been Completed.
	 * </pre>
	 */
	private static void setInitializing(boolean isInitializing) {
		PartnerOSStackDataModelFreeRTOS.initializing = isInitializing;
	}

	/**
	 * Access Function: Model Data Acquisition Completion Status
	 *
	 * @return The Completion Flag of Model Data Acquisition is returned.
	 * <pre>
	 * <code>true</code>Model Data Acquisition has been Completed.
	 * <code>false</code>Model Data has not been acquired.
	 * </pre>
	 */
	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Access Function: Set Model Data Acquisition Completion Status
	 *
	 * @param isInitialized
	 *            Model Data Acquisition Completion Status to be set is replaced.
	 * <pre>
	 * <code>true</code>Model Data Acquisition has been Completed.
	 * <code>false</code>Model Data has not been acquired.
	 * </pre>
	 */
	private static void setInitialized(boolean isInitialized) {
		PartnerOSStackDataModelFreeRTOS.initialized = isInitialized;
	}

	/**
	 * Initialize Table Model
	 */
	public void initialize() {

		// With no session or an inactive one, the target cannot be queried. The flags are cleared
		// and FreeRTOS display is disabled without issuing any request.
		DsfSession session = DsfSession.getSession(this.currentSessionId);

		if ((session == null) || !session.isActive()) {

			setInitializing(false);
			setInitialized(false);
			PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
			return;
		}

		// Update Data in the Stack Table
		final CountingRequestMonitor crm = new CountingRequestMonitor(session.getExecutor(), null) {

			@Override
			public void handleSuccess() {

				setInitializing(false);
				setInitialized(true);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(true);

			}

			@Override
			public void handleFailure() {

				Activator.logError(Messages.RESOURCEDATAMODEL_FAILER + getStatus().getMessage());
				setInitializing(false);
				setInitialized(false);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
			}

			@Override
			public void handleError() {

				Activator.logError(getStatus().getMessage());
				setInitializing(false);
				setInitialized(false);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
			}
		};
		// The monitor completes once done() has been called this many times. NO_OF_ALL_TABLES is
		// 1, which matches the single retrieveAllTableEntries call below.
		crm.setDoneCount(NO_OF_ALL_TABLES);
		this.stackTableModel.retrieveAllTableEntries(crm);
		// Acquisition is reported as running, and FreeRTOS stays disabled, until the monitor's
		// handlers change them.
		setInitializing(true);
		PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
	}

	/**
	 * Update Data Model. Update the data model if running tasks are under the dispatch
	 * processing.
	 *
	 * @param resourceType
	 *            Type of the data to be updated.
	 * @param drmStackDataModel
	 *            Data Request Monitor that notify the end of process when updating the
	 *            data model is completed.
	 */
	public synchronized void updateDataModel(int resourceType,
			final DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drmStackDataModel) {

		DsfSession dsfSess = DsfSession.getSession(this.currentSessionId);

		if ((dsfSess == null) || !dsfSess.isActive()) {

			setInitializing(false);
			setInitialized(false);
			PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
			// The caller's monitor must complete even without a session. updateDataModelJob finds
			// the same inactive session and calls drmStackDataModel.done().
			updateDataModelJob(UPDATE_TYPE_INIT, drmStackDataModel);
			return;

		} else {

			/* Execute DRM */
			final DataRequestMonitor<String> drmValidity = new DataRequestMonitor<String>
					(dsfSess.getExecutor(), drmStackDataModel) {

				@Override
				public void handleCompleted() {

					// GDB evaluates the C expression to 1 when either check holds. Check 1 uses
					// integer division: with 5 ready lists, priority 10 gives 10/5 = 2 > 1, while
					// priority 9 gives 1. Check 2 holds when the current task's top of stack
					// equals its stack base.
					if((getData() != null) && (!getData().isEmpty())) {

						// NO_OF_ONE_TABLE (1) doubles as the "check true" result. The table is
						// then cleared rather than read.
						if (Integer.parseInt(getData()) == NO_OF_ONE_TABLE) {

							/* Target data is not valid: clear the table */
							updateDataModelJob(UPDATE_TYPE_INIT, drmStackDataModel);

						} else {

							updateDataModelJob(resourceType, drmStackDataModel);
						}
					} else {

						/* Update process of No Updated */
						updateDataModelJob(UPDATE_TYPE_INIT, drmStackDataModel);

					}
				}
			};

			if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(
					VALIDITY_CHECK1 + " || " + VALIDITY_CHECK2, this.currentSessionId, drmValidity)) {
				// If the evaluation could not be started, drmValidity completes with no data. That
				// takes the empty-result branch, so the table is cleared and the caller's monitor
				// still completes.
				drmValidity.done();
			}
		}

	}

	/**
	 * Update of Data model if running task is under the dispatch processing.
	 *
	 * @param resourceType
	 *            Type of the data to be updated.
	 * @param drmStackDataModel
	 *            Data Request Monitor that notify the end of process when updating the
	 *            data model is completed.
	 */
	public synchronized void updateDataModelJob(int resourceType,
			final DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drmStackDataModel) {

		DsfSession session = DsfSession.getSession(this.currentSessionId);
		if ((session == null) || !session.isActive()) {
			setInitializing(false);
			setInitialized(false);
			PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
			drmStackDataModel.done();
			return;
		}

		// Number of Update Table, initialize at No Update Type
		final CountingRequestMonitor crm = new CountingRequestMonitor(session.getExecutor(), drmStackDataModel) {

			// The success, failure and error handlers are overridden without calling super, so the
			// default handlers do not complete the parent monitor. Each calls drmStackDataModel.done().
			@Override
			public void handleSuccess() {
				setInitializing(false);
				setInitialized(true);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(true);
				drmStackDataModel.done();
			}

			@Override
			public void handleFailure() {
				Activator.logError(Messages.RESOURCEDATAMODEL_FAILER + getStatus().getMessage());
				setInitializing(false);
				setInitialized(false);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
				drmStackDataModel.done();
			}

			@Override
			public void handleError() {
				Activator.logError(Messages.RESOURCEDATAMODEL_ERROR + getStatus().getMessage());
				setInitializing(false);
				setInitialized(false);
				PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
				drmStackDataModel.done();
			}
		};

		// Perform Stack Table Update
		switch (++resourceType) {

		// resourceType is incremented first. -1 selects case 0 and 0 selects case 1.
		// UPDATE_TYPE_INIT (10) becomes 11 and falls to default, as does any other value.
		case 0:
			crm.setDoneCount(NO_OF_ALL_TABLES);
			stackTableModel.retrieveAllTableEntries(crm);
			break;
		case 1:
			crm.setDoneCount(NO_OF_ONE_TABLE);
			stackTableModel.retrieveAllTableEntries(crm);
			break;
		default:
			// Initialize Table
			stackTableModel.clearAllTableEntries();
			crm.setDoneCount(NO_OF_ALL_TABLES);
			// A cleared table needs no request. One done() call meets the count of 1, so
			// handleSuccess still runs and completes the caller's monitor.
			crm.done();
			break;
		}
		// Every branch, the clear branch included, marks acquisition as running after its request
		// is issued.
		setInitializing(true);
		PartnerOSStackDataManagerFreeRTOS.getInstance().setFreeRTOSEnabled(false);
	}

	/**
	 * Access Function: enable Status of Model Data
	 *
	 * @return Enable Information
	 */
	public boolean isEnabled() {
		return this.isEnabled;
	}

	/**
	 * Set enable Status of Model Data
	 *
	 * @param enabled
	 *            Enable Information
	 */
	public void setEnabled(boolean enabled) {

		if (this.isEnabled != enabled) {

			this.isEnabled = enabled;
		}
	}

	/**
	 * Register DM Context of the model
	 *
	 * @param dmContext
	 *            DM Context of model
	 */
	public void setDMContext(IDMContext dmContext) {
		this.dmContext = dmContext;
	}

	/**
	 * Access Function: DM Context of the model
	 *
	 * @return Retrun DM Context of the model
	 */
	public IDMContext getDMContext() {
		return this.dmContext;
	}

	/**
	 * Obtains the Stack Information.
	 *
	 * @return List Stack Column Data
	 */
	public List<StackFreeRTOS> getStackTableColumns() {
		return this.stackTableModel.getTableEntries();
	}

	/**
	 * Accessor: Stack Table of Model
	 *
	 * @return Stack Table of Model
	 */
	public StackTableModelProviderFreeRTOS getStackTableModel() {
		return this.stackTableModel;
	}

	/**
	 * Accessor: Stack Table of Model
	 *
	 * @param stackTableModel
	 *            Stack Table of Model
	 */
	public void setStackTableModel(StackTableModelProviderFreeRTOS stackTableModel) {
		this.stackTableModel = stackTableModel;
	}

}
