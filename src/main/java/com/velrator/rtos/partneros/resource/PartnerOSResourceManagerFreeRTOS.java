package com.velrator.rtos.partneros.resource;

import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.interop.DSFServiceRegister;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataModelFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataModelFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.QueueFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TaskFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TaskTableModelProviderFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.TimerFreeRTOS;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourceTabFolder;

import java.util.List;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * Class of FreeRTOS Resource manager
 *
 */
public class PartnerOSResourceManagerFreeRTOS extends PartnerOSResourceManager {

	// Constant value of resource type
	private static final int RESOURCE_TYPE_OF_TASK = 1;
	private static final int RESOURCE_TYPE_OF_QUEUE = 2;
	private static final int RESOURCE_TYPE_OF_TIMER = 3;

	// Constant value of DSF request argument
	private static final int UPDATE_TYPE_ALL = -1;
	/**
	 * UPDATE_TYPE_INIT is requested when the PC sits at the reset vector. UPDATE_TYPE_ALL (-1)
	 * updates all tabs.
	 */
	private static final int UPDATE_TYPE_INIT = 10;
	private static final int NUMBER_OF_REQUEST_2 = 2;
	private static final int NUMBER_OF_REQUEST_3 = 3;

	private static final String RESET_VECTOR_RX = "*Reset_Vector"; //$NON-NLS-1$
	private static final String RESET_VECTOR_RA = "*Reset_Handler"; //$NON-NLS-1$
	private static final String PC = "pc"; //$NON-NLS-1$
	private static final String ZERO = "0"; //$NON-NLS-1$

	// Tab (Resource) number
	private static final int INDEX_OF_TASK_TAB = 0;

	// Instance of DSF Register Service of PSO
	private static DSFServiceRegister dsfRegister = null;

	// Result data for isResetPos()
	private static String resetVectValue;
	/**
	 * Static, so the values are shared across instances. DSF callbacks write them, and the reset
	 * check reads them once all three completions arrive.
	 */
	private static String pcRegisterValue;

	// Result flag for real time update. If it is false, a real time update is in progress.
	private static boolean completeUpdate = true;

	/**
	 * Holds the parent of the current target update so the next update can cancel it.
	 */
	private RequestMonitor parentRequestMonitor;

	// Constructor
	public PartnerOSResourceManagerFreeRTOS() {
		partnerOSResourceDataManager = PartnerOSResourceDataManagerFreeRTOS.getInstance();
		setPartnerOSResourceDataManager(partnerOSResourceDataManager);

		// Create a instance of DSF Register Service of PSO
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		// Only the first active session is used. With none, dsfRegister stays null until
		// retrievePCValue creates it.
		if (activeSessions.length > 0) {
			DsfSession session = activeSessions[0];
			setDsfServiceRegister(DSFServiceRegister.getInstance(session));
		}
	}

	/**
	 * Getter of DSF Register Service of PSO
	 *
	 * @return DSF Register Service of PSO
	 */
	public static DSFServiceRegister getDsfServiceRegister() {
		return dsfRegister;
	}

	/**
	 * Setter of DSF Register Service of PSO
	 *
	 * @param dsfRegister
	 *            DSF Register Service of PSO
	 */
	public static void setDsfServiceRegister(DSFServiceRegister dsfRegister) {
		PartnerOSResourceManagerFreeRTOS.dsfRegister = dsfRegister;
	}

	/**
	 * Getter of the value of RESET_VECTOR_RX or RESET_VECTOR_RA.
	 *
	 * @return value of RESET_VECTOR_RX or RESET_VECTOR_RA.
	 */
	public static String getResetVectValue() {
		return resetVectValue;
	}

	/**
	 * Setter of the value of RESET_VECTOR_RX or RESET_VECTOR_RA.
	 *
	 * @param resetVectValue
	 *            value of RESET_VECTOR_RX or RESET_VECTOR_RA.
	 */
	public static void setResetVectValue(String resetVectValue) {
		PartnerOSResourceManagerFreeRTOS.resetVectValue = resetVectValue;
	}

	/**
	 * Getter of the value of PC register
	 *
	 * @return value of PC register
	 */
	public static String getPcRegisterValue() {
		return pcRegisterValue;
	}

	/**
	 * Setter of the value of PC register
	 *
	 * @param pcRegisterValue
	 *            value of PC register
	 */
	public static void setPcRegisterValue(String pcRegisterValue) {
		PartnerOSResourceManagerFreeRTOS.pcRegisterValue = pcRegisterValue;
	}

	/**
	 * Checks complete update flag
	 *
	 * @return Complete update flag
	 */
	public boolean isCompleteUpdate() {
		return completeUpdate;
	}

	/**
	 * Set complete update flag
	 *
	 * @param update
	 *            Complete update flag
	 */
	public static void setCompleteUpdate(boolean update) {
		completeUpdate = update;
	}

	/**
	 * Get instance of this manager
	 *
	 * @return Instance of this class
	 */
	public static PartnerOSResourceManager getInstance() {
		// The instance is created on the first call and reused afterwards.
		if (instance == null) {
			instance = new PartnerOSResourceManagerFreeRTOS();
		}

		return instance;
	}

	/**
	 * Getter of Partner OS Resource Data Manager
	 *
	 * @return Partner OS Resource Data Manager
	 */
	@Override
	public PartnerOSResourceDataManager getPartnerOSResourceDataManager() {

		// The data manager is fetched lazily if the constructor's assignment was lost.
		if (partnerOSResourceDataManager == null) {
			partnerOSResourceDataManager = PartnerOSResourceDataManagerFreeRTOS.getInstance();
		}
		// Return data manager
		return partnerOSResourceDataManager;
	}

	/**
	 * Process target load in FreeRTOS
	 */
	@Override
	public void partnerOSControlTargetLoaded() {
		try {
			// With the NoRead flag set, data is reread through DSF. Otherwise, when OS object
			// analysis is enabled, every line is refreshed synchronously through the data manager.
			if (PartnerOSManager.getInstance().getPartnerOSDataManager().getNoReadPartnerOSFlag()) {
				procedureOfNoReadTrue();
			} else {
				if (PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsObject()) {
					procedureOfEnableOsObjectTrue();
				}
				if (partnerOSResourcePanel == null) {
					partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
				}

				// Display procedure
				if (PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsObject()) {
					// syncExec blocks until the UI thread has refreshed the panel, so this
					// finishes before the event status is set.
					Display.getDefault().syncExec(() -> {
						PartnerOSResourcePanel.targetLoadedSelectedOS();
						PartnerOSPlugin.fillLocalPullDownupdate();
					});
				}

				PartnerOSManager.getInstance().getPartnerOSDataManager().setCurrentEventStatus((byte) 32);
			}
		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Procedure of processing target load if analyze function is valid.
	 */
	private void procedureOfEnableOsObjectTrue() {
		// Set progress cancel flag of data manager
		PartnerOSManager.getInstance().getPartnerOSDataManager().setProgressCancelFlag(false);
		// Update progress (0%)
		PartnerOSManager.getInstance().partnerOSProgressChanged(0.0F, (byte) 3);

		boolean resultFlag = false;

		// Out parameter of getTabDataCount()
		Out<Long> i_count = new Out<Long>();
		i_count.set(0L);

		// Tabs 1 to 16 are scanned. Each tab with data sets progress to its index times 6.25, so
		// tab 16 reaches 100 (16 × 6.25).
		for (long j_index = 1; j_index <= 16L; j_index++) {
			// Retrieve data count of tab
			resultFlag = partnerOSResourceDataManager.getResourcePanelTabDataCount(j_index, i_count);

			// Stops at the first tab whose count cannot be read, or when the cancel flag is set.
			if (!resultFlag || PartnerOSManager.getInstance().getPartnerOSDataManager().getProgressCancelFlag()) {
				break;
			}
			if (i_count.get() > 0) {
				// Update all resource line
				for (long i_index = 1; i_index <= i_count.get(); i_index++) {
					// Only the last line's result is kept. A failed line in the middle neither
					// stops the loop nor blocks the 100% report.
					resultFlag = lineUpdata(j_index, i_index);
				}
				// Update progress
				PartnerOSManager.getInstance().partnerOSProgressChanged((float) (j_index * 6.25), (byte) 3);
			}
		}
		// Update progress (100%)
		if (resultFlag) {
			// Reported only when the last recorded result is true.
			PartnerOSManager.getInstance().partnerOSProgressChanged(100.0F, (byte) 3);
		}
	}

	/**
	 * Function for line update
	 *
	 * @param tabCount
	 *            Count of tab index
	 * @param lineCount
	 *            Count of line index
	 * @return Result flag. If it is executed correctly, it is set true.
	 */
	private boolean lineUpdata(long tabCount, long lineCount) {
		boolean resultFlag;
		Out<PartnerOSResourceInformation> resourceData = new Out<PartnerOSResourceInformation>();
		resourceData.set(null);

		// Retrieve the resource data
		resultFlag = partnerOSResourceDataManager.getTargetResourceData(tabCount, lineCount, resourceData);

		// On a failed read the method returns false without touching the row.
		if (resultFlag) {

			PartnerOSResourceInformation resourceDataNow = resourceData.get();

			// The resource is written back with the current data as reference. The table row is
			// modified only if that write succeeded.
			resultFlag = partnerOSResourceDataManager.setTargetResourceData(
					resourceData.get().getResourceType(),
					resourceData.get().getResourceKindType(),
					resourceData.get().getNotationInformation(),
					resourceData.get().getResourceID(),
					resourceData,
					true,
					resourceDataNow);

			if (resultFlag) {
				resultFlag = partnerOSResourceDataManager.resourceModifyData(tabCount, lineCount, resourceData.get());
			}
		}
		return resultFlag;
	}

	/**
	 * Procedure of processing target load if NoRead flag is true.
	 */
	private void procedureOfNoReadTrue() {
		if (partnerOSResourcePanel == null) {
			partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
			PartnerOSPlugin.fillLocalPullDownupdate();
		}

		// Without a selected OS definition file the panel returns to its deselected state.
		// Otherwise both the resource and stack models are reread.
		if (!PartnerOSManager.getInstance().getPartnerOSDataManager().getSelectOSDefineFile()) {
			// Execute Deselected for target load
			Display.getDefault().syncExec(() -> {
				partnerOSResourcePanel.targetLoaded_deselectedOS();
				PartnerOSPlugin.fillLocalPullDowninit();
			});

		} else {
			// Execute Reread for target load
			DsfSession[] activeSessions = DsfSession.getActiveSessions();
			// This path reads activeSessions[0] directly, so it requires an active session.
			DataRequestMonitor<String> drmReset = new DataRequestMonitor<String>(activeSessions[0].getExecutor(),
																				null) {
				@Override
				@SuppressWarnings("synthetic-access")
				public void handleCompleted() {
					String isReset = getData();
					int updateType = UPDATE_TYPE_ALL;
					if ("true".equals(isReset)) { //$NON-NLS-1$
						updateType = UPDATE_TYPE_INIT;
					}
					// CountingRequestMonitor that manages the number of requests
					CountingRequestMonitor countingRm = new CountingRequestMonitor(activeSessions[0].getExecutor(),
																					null) {
						@Override
						@SuppressWarnings("synthetic-access")
						public void handleCompleted() {
							// Refresh the panel
							Display.getDefault().asyncExec(() -> {
								PartnerOSResourcePanel.targetLoadedSelectedOS();
								PartnerOSPlugin.fillLocalPullDownupdate();
							});
						}
					};

					// Two completions are expected, one from the resource model and one from the
					// stack model, before the panel is refreshed.
					countingRm.setDoneCount(NUMBER_OF_REQUEST_2); // Set number of requests

					// DataRequestMonitor that manages for resource request
					DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drmResource = new DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																					null) {
						@Override
						public void handleCompleted() {
							countingRm.done();
						}
					};

					// Retrieve resource data model and request resource data
					// update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSResourceDataModelFreeRTOS resourceDataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (resourceDataModel == null) {
							resourceDataModel = new PartnerOSResourceDataModelFreeRTOS(session.getId());
							PartnerOSResourceDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																									resourceDataModel);
						}
						resourceDataModel.setEnabled(true);
						resourceDataModel.updateDataModel(updateType, drmResource);
					}

					// DataRequestMonitor that manages for stack request
					DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drmStack = new DataRequestMonitor<PartnerOSStackDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																			countingRm) {
						@Override
						public void handleCompleted() {
							countingRm.done();
						}
					};

					// Retrieve stack data model and request stack data update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSStackDataModelFreeRTOS stackDataModel = PartnerOSStackDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (stackDataModel == null) {
							stackDataModel = new PartnerOSStackDataModelFreeRTOS(session.getId());
							PartnerOSStackDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																								stackDataModel);
						}
						stackDataModel.setEnabled(true);
						// As in the other paths, this override affects only the stack request.
						if (!PartnerOSManager.getInstance()
								.getPartnerOSDataManager()
								.isEnableLoadStackData()) {
							updateType = UPDATE_TYPE_INIT;
						}
						stackDataModel.updateDataModel(updateType, drmStack);
					}
				}
			};
			isResetPos(drmReset);
		}
	}

	/**
	 * Process target CPU reset in FreeRTOS
	 */
	@Override
	public void partnerOSControlTargetCpuReset() {
		try {
			if (partnerOSResourcePanel == null) {
				partnerOSResourcePanel = new PartnerOSResourcePanel(null, 0);
			}
			partnerOSResourcePanel.targetCpuReset();
		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Process target going in FreeRTOS
	 */
	@Override
	public void partnerOSControlTargetGoing() {
		// Back up runtime count
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		if (activeSessions.length > 0) {
			DsfSession session = activeSessions[0];
			PartnerOSResourceDataModelFreeRTOS dataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
			if (dataModel != null) {
				TaskTableModelProviderFreeRTOS taskTableModel = dataModel.getTaskTableModel();
				// The runtime count is backed up before the panel handles the target going, and
				// only when a model exists for the session.
				taskTableModel.backUpRuntimeCount();
			}
		}

		try {
			if (partnerOSResourcePanel == null) {
				partnerOSResourcePanel = new PartnerOSResourcePanel(null, 0);
			}
			// Process target going
			Display.getDefault().asyncExec(() -> partnerOSResourcePanel.targetGoing());
		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Process target break in FreeRTOS
	 */
	@Override
	public void partnerOSControlTargetBroke() {

		try {
			DsfSession[] activeSessions = DsfSession.getActiveSessions();
			DataRequestMonitor<String> drmReset = new DataRequestMonitor<String>(activeSessions[0].getExecutor(),
																				null) {

				@Override
				@SuppressWarnings("synthetic-access")
				public void handleCompleted() {
					String isReset = getData();
					int updateType = UPDATE_TYPE_ALL;
					if ("true".equals(isReset)) { //$NON-NLS-1$
						updateType = UPDATE_TYPE_INIT;
					}

					// DataRequestMonitor that manages for resource request
					// This case is not need CountingRequestMonitor.
					DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drmResource = new DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																					null) {

						@Override
						@SuppressWarnings("synthetic-access")
						public void handleCompleted() {
							// If the related tab is active, execute break
							// processing.
							int activeTab = PartnerOSResourceManagerFreeRTOS.this.getPartnerOSResourcePanel()
									.getActiveTabNumber();
							// No counting monitor is used here, so each update refreshes
							// independently. After the resource update, the panel is repainted
							// only when getTabInf for the active tab returns 2.
							if (PartnerOSResourceManagerFreeRTOS.this.getPartnerOSResourcePanel().getTabInf(activeTab) == 2) {
								Display.getDefault().asyncExec(
										() -> PartnerOSResourceManagerFreeRTOS.this.partnerOSResourcePanel.targetBroke());
							}
						}
					};

					// Retrieve resource data model and request resource data
					// update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSResourceDataModelFreeRTOS resourceDataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (resourceDataModel == null) {
							resourceDataModel = new PartnerOSResourceDataModelFreeRTOS(session.getId());
							PartnerOSResourceDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																									resourceDataModel);
						}
						resourceDataModel.setEnabled(true);
						resourceDataModel.updateDataModel(updateType, drmResource);
					}

					// DataRequestMonitor that manages for stack request
					// This case is not need CountingRequestMonitor.
					DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drmStack = new DataRequestMonitor<PartnerOSStackDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																			null) {
						@Override
						@SuppressWarnings("synthetic-access")
						public void handleCompleted() {
							// If the related tab is active, execute break
							// processing.
							int activeTab = PartnerOSResourceManagerFreeRTOS.this.getPartnerOSResourcePanel()
									.getActiveTabNumber();
							// After the stack update, the panel is repainted only when getTabInf
							// for the active tab returns 3.
							if (PartnerOSResourceManagerFreeRTOS.this.getPartnerOSResourcePanel().getTabInf(activeTab) == 3) {
								Display.getDefault().asyncExec(
										() -> PartnerOSResourceManagerFreeRTOS.this.partnerOSResourcePanel.targetBroke());
							}
						}
					};
					// Retrieve stack data model and request stack data update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSStackDataModelFreeRTOS stackDataModel = PartnerOSStackDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (stackDataModel == null) {
							stackDataModel = new PartnerOSStackDataModelFreeRTOS(session.getId());
							PartnerOSStackDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																								stackDataModel);
						}
						stackDataModel.setEnabled(true);

						// As in the other paths, this override affects only the stack request,
						// because the resource request already went out.
						if (!PartnerOSManager.getInstance()
								.getPartnerOSDataManager()
								.isEnableLoadStackData()) {
							updateType = UPDATE_TYPE_INIT;
						}
						stackDataModel.updateDataModel(updateType, drmStack);
					}
				}
			};
			isResetPos(drmReset);

		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Process update in FreeRTOS
	 */
	@Override
	public void partnerOSControlTargetUpdate() {

		try {
			DsfSession[] activeSessions = DsfSession.getActiveSessions();
			DataRequestMonitor<String> drmReset = new DataRequestMonitor<String>(activeSessions[0].getExecutor(),
																				null) {

				@Override
				@SuppressWarnings("synthetic-access")
				public void handleCompleted() {
					String isReset = getData();
					int updateType = UPDATE_TYPE_ALL;
					if ("true".equals(isReset)) { //$NON-NLS-1$
						updateType = UPDATE_TYPE_INIT;
					}

					// Cancel the previous update request before starting a
					// new one
					if (PartnerOSResourceManagerFreeRTOS.this.parentRequestMonitor != null) {
						PartnerOSResourceManagerFreeRTOS.this.parentRequestMonitor.cancel();
					}
					PartnerOSResourceManagerFreeRTOS.this.parentRequestMonitor = new RequestMonitor(null, null);

					// CountingRequestMonitor that manages the number of
					// requests
					CountingRequestMonitor countingRm = new CountingRequestMonitor(activeSessions[0].getExecutor(),
																					PartnerOSResourceManagerFreeRTOS.this.parentRequestMonitor) {
						@Override
						@SuppressWarnings("synthetic-access")
						public void handleCompleted() {
							// The stack-clear flag is turned off before the repaint is queued so
							// the repaint shows the new stack data.
							PartnerOSResourcePanel.setStackDataClear(false);
							Display.getDefault()
									.asyncExec(() -> PartnerOSResourcePanel.updatePartnerOS());
						}
					};
					// Two completions are expected, one from the resource update and one from the
					// stack update. The panel is refreshed only after both.
					countingRm.setDoneCount(NUMBER_OF_REQUEST_2); // Set number
																// of requests

					// DataRequestMonitor that manages for resource request
					DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drmResource = new DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																					countingRm) {
						@Override
						public void handleCompleted() {
							countingRm.done();
						}
					};

					// Retrieve resource data model and request resource data
					// update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSResourceDataModelFreeRTOS resourceDataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (resourceDataModel == null) {
							resourceDataModel = new PartnerOSResourceDataModelFreeRTOS(session.getId());
							PartnerOSResourceDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																									resourceDataModel);
						}
						resourceDataModel.setEnabled(true);
						resourceDataModel.updateDataModel(updateType, drmResource);
					}

					// DataRequestMonitor that manages for stack request
					DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drmStack = new DataRequestMonitor<PartnerOSStackDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																			countingRm) {
						@Override
						public void handleCompleted() {
							countingRm.done();
						}
					};

					// Retrieve stack data model and request stack data update.
					if (activeSessions.length > 0) {
						DsfSession session = activeSessions[0];
						PartnerOSStackDataModelFreeRTOS stackDataModel = PartnerOSStackDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
						if (stackDataModel == null) {
							stackDataModel = new PartnerOSStackDataModelFreeRTOS(session.getId());
							PartnerOSStackDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(),
																								stackDataModel);
						}
						stackDataModel.setEnabled(true);

						// updateType is changed after the resource request was issued, so only the
						// stack update is forced to UPDATE_TYPE_INIT when stack loading is
						// disabled.
						if (!PartnerOSManager.getInstance()
								.getPartnerOSDataManager()
								.isEnableLoadStackData()) {
							updateType = UPDATE_TYPE_INIT;
						}
						stackDataModel.updateDataModel(updateType, drmStack);
					}
				}
			};
			isResetPos(drmReset);
		} catch (Exception e) {
			Activator.logException(e);
		}
	}

	/**
	 * Process Real time update in FreeRTOS
	 */
	@Override
	public void partnerOSControlRealTimeUpdate() {
		try {
			if (partnerOSResourcePanel == null) {
				partnerOSResourcePanel = new PartnerOSResourcePanel(null, 0);
			}

			// completeUpdate guards against overlapping real-time updates. Every path that starts
			// no retrieval must set it back to true, or all later real-time updates return here.
			if (!isCompleteUpdate()) {
				return;
			}
			setCompleteUpdate(false);

			PartnerOSResourceTabFolder compositeTabFolder = partnerOSResourcePanel.getcomposite_tabFolder_init();
			if (compositeTabFolder == null) {
				setCompleteUpdate(true);
				return;
			}
			// Getting the index of the currently active tab
			int activeTabNumber = getPartnerOSResourcePanel().getActiveTabNumber();
			Menu getMenuSub[] = compositeTabFolder.get_menuSub();

			Menu tabMenuSub = getMenuSub[activeTabNumber];

			int itemCount = tabMenuSub.getItemCount();
			MenuItem[] menuSubItem = tabMenuSub.getItems();

			boolean isNeedRealTimeUpdate = false;
			// Any selected item in the active tab's submenu turns on real-time update for that
			// tab.
			for (int i = 0; i < itemCount; i++) {
				if (menuSubItem[i].getSelection()) {
					isNeedRealTimeUpdate = true;
					break;
				}
			}

			boolean isNeedRealTimeCurrentTaskUpdate = PartnerOSResourcePanel.getCurrentEntryRTsetting();

			// Get tab offset
			int offsetResourceTab = getPartnerOSResourcePanel().getOffsetResourceTab();
			// The active tab index minus the offset gives the resource tab index. For example,
			// active tab 3 with offset 2 gives 1. The task tab is index 0.
			int currentTabIndex = activeTabNumber - offsetResourceTab;

			if (!isNeedRealTimeUpdate && !isNeedRealTimeCurrentTaskUpdate) {
				setCompleteUpdate(true);
				return;
			} else if (isNeedRealTimeUpdate && isNeedRealTimeCurrentTaskUpdate) {
				// A non-task active tab is retrieved without a panel update, and the task tab is
				// then retrieved with one, so the panel repaints once. Either completion resets
				// completeUpdate.
				if (currentTabIndex != INDEX_OF_TASK_TAB) {
					dataRetrieveRealTime(currentTabIndex, false);
				}
				dataRetrieveRealTime(INDEX_OF_TASK_TAB, true);
				return;
			} else if (isNeedRealTimeUpdate) {
				// Retrieve current resource entry
				dataRetrieveRealTime(currentTabIndex, true);
				return;
			} else {
				// Retrieve current entry for task entry
				dataRetrieveRealTime(INDEX_OF_TASK_TAB, true);
				return;
			}

		} catch (Exception e) {
			Activator.logException(e);
			setCompleteUpdate(true);
		}
	}

	/**
	 * Retrieve data for Real Time update
	 *
	 * @param retrieveTabIndex
	 *            Retrieve tab index. If -1 is input, all tab will be updated.
	 * @param isPanelUpdate
	 *            Whether panel is updated after retrieve data or not
	 */
	private void dataRetrieveRealTime(int retrieveTabIndex, boolean isPanelUpdate) {
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS> drm = new DataRequestMonitor<PartnerOSResourceDataModelFreeRTOS>(activeSessions[0].getExecutor(),
																																null) {
			@Override
			@SuppressWarnings("synthetic-access")
			public void handleCompleted() {
				// completeUpdate is reset here only when the panel exists.
				if (partnerOSResourcePanel != null) {
					// Update panel
					if (isPanelUpdate) {
						Display.getDefault()
								.asyncExec(() -> PartnerOSResourceManagerFreeRTOS.this.partnerOSResourcePanel.realTimeUpdate());
					}
					setCompleteUpdate(true);
				}
			}
		};
		if (activeSessions.length > 0) {
			DsfSession session = activeSessions[0];
			PartnerOSResourceDataModelFreeRTOS dataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
			if (dataModel == null) {
				// Create and set new instance of PartnerOSResourceDataModel
				dataModel = new PartnerOSResourceDataModelFreeRTOS(session.getId());
				PartnerOSResourceDataManagerFreeRTOS.getInstance().createNewDataModel(session.getId(), dataModel);
			}
			// Read back from the manager so the instance registered there is the one updated.
			dataModel = PartnerOSResourceDataManagerFreeRTOS.getInstance().getDataModel(session.getId());
			if (dataModel != null) {
				dataModel.setEnabled(true);
				dataModel.updateDataModel(retrieveTabIndex, drm);
			}
		}
	}

	/**
	 * Execute DSF process to compare values of PC register and Reset Vector.
	 *
	 * @param drmReset
	 *            DataRequestMonitor which will be called by this process after
	 *            finishing.
	 */
	private void isResetPos(DataRequestMonitor<String> drmReset) {
		// Execute getting PC register value and Reset Vector value.
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		CountingRequestMonitor crm = new CountingRequestMonitor(activeSessions[0].getExecutor(), drmReset) {
			@Override
			@SuppressWarnings("synthetic-access")
			public void handleCompleted() {
				// Reset Position check
				String pc = PartnerOSResourceManagerFreeRTOS.getPcRegisterValue();
				String vect = PartnerOSResourceManagerFreeRTOS.getResetVectValue();
				// The result is "true" only when both strings are non-empty and textually equal.
				// Callers then request UPDATE_TYPE_INIT instead of UPDATE_TYPE_ALL.
				if (pc != null && pc.equals(vect) && !pc.isEmpty() && !vect.isEmpty()) {
					drmReset.setData("true"); //$NON-NLS-1$
				} else {
					drmReset.setData("false"); //$NON-NLS-1$
				}
				drmReset.done();
			}

			@Override
			public void handleFailure() {
				Activator.logError(Messages.RESOURCEDATAMODEL_FAILER + getStatus().getMessage());
				// Failure and error hand back "" rather than "true", so callers take the
				// full-update path.
				drmReset.setData(""); //$NON-NLS-1$
				drmReset.done();
			}

			@Override
			public void handleError() {
				Activator.logError(Messages.RESOURCEDATAMODEL_ERROR + getStatus().getMessage());
				drmReset.setData(""); //$NON-NLS-1$
				drmReset.done();
			}
		};

		// The count is three because the reset-vector path always reports two completions and the
		// PC read reports one. The two reset-vector completions come either both from the RX
		// handler or one from the RA fallback plus one from the RX handler. Any change to the
		// done() calls on either path must change this number.
		crm.setDoneCount(NUMBER_OF_REQUEST_3); // Set number of requests

		retrieveResetVectorValueRX(crm);
		retrievePCValue(crm);
	}

	private void retrieveResetVectorValueRX(CountingRequestMonitor crm) {
		// Get Reset Vector Value
		String expressionRX = RESET_VECTOR_RX;
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		DataRequestMonitor<String> drmVecRX = new DataRequestMonitor<String>(activeSessions[0].getExecutor(), crm) {
			@Override
			@SuppressWarnings("synthetic-access")
			public void handleCompleted() {

				String tempStringRX = getData();
				if (tempStringRX != null && !tempStringRX.isEmpty()) {
					// The text is cut before the character that precedes '<'. For example, "1234
					// <x>" has '<' at 5, so end is 4 and the result is "1234". Without '<', end is
					// -2 and the whole string is kept. An end of 0 also keeps the whole string.
					int endRX = tempStringRX.indexOf('<') - 1;
					if (endRX > 0) {
						tempStringRX = tempStringRX.substring(0, endRX);
					}
					setResetVectValue(tempStringRX);
					// This done() and the one after the if/else give the direct RX path its two
					// completions toward the count of three.
					crm.done();
				} else {
					// Fall back to the reset handler symbol
					retrieveResetVectorValueRA(crm);
				}

				// Runs on both branches. On the fallback branch the RA handler supplies the other
				// completion.
				crm.done();
			}
		};
		// If the evaluation is not started, completing the monitor at once runs the handler with
		// no data, which takes the RA fallback and keeps the count intact.
		if (!(DSFServiceManager.getInstance()
				.getEvaluatedExpressionValueFromGDB(expressionRX, activeSessions[0].getId(), drmVecRX))) {
			drmVecRX.done();
		}
	}

	private void retrieveResetVectorValueRA(CountingRequestMonitor crm) {
		// Get Reset Vector Value
		String expressionRA = RESET_VECTOR_RA;

		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		DataRequestMonitor<String> drmVecRA = new DataRequestMonitor<String>(activeSessions[0].getExecutor(), crm) {
			@Override
			@SuppressWarnings("synthetic-access")
			public void handleCompleted() {

				String tempStringRA = getData();
				int startRA = 0;
				int endRA = 0;
				if (tempStringRA != null) {
					// The value runs from the first '0' up to the character before '<'. For
					// example, "ab 0x40 <f>" gives start 3 and '<' at 8, so end is 7 and the
					// result is "0x40".
					startRA = tempStringRA.indexOf('0');
					endRA = tempStringRA.indexOf('<') - 1;
				}

				if (tempStringRA != null && !tempStringRA.isEmpty() && startRA < endRA) {
					tempStringRA = tempStringRA.substring(startRA, endRA);
					setResetVectValue(tempStringRA);
				} else {
					// With no usable text the reset vector becomes "0", which matches only a PC
					// string of exactly "0".
					setResetVectValue(ZERO);
				}
				crm.done();
			}
		};
		// If the evaluation is not started, the handler runs with no data and stores "0", still
		// reporting its completion.
		if (!(DSFServiceManager.getInstance()
				.getEvaluatedExpressionValueFromGDB(expressionRA, activeSessions[0].getId(), drmVecRA))) {
			drmVecRA.done();
		}
	}

	private void retrievePCValue(CountingRequestMonitor crm) {
		// Get PC register value
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		RealtimeManager manager = RealtimeManager.getInstance();
		Object context = manager.getDebugContext();
		IRunControl.IExecutionDMContext executionDmc = null;
		IDMContext dmc = null;
		if (context instanceof IAdaptable) {
			dmc = ((IAdaptable) context).getAdapter(IDMContext.class);
			if (dmc != null) {
				executionDmc = DMContexts.getAncestorOfType(dmc, IRunControl.IExecutionDMContext.class);
			}
		}
		// Created here when the constructor found no active session.
		if (dsfRegister == null) {
			setDsfServiceRegister(DSFServiceRegister.getInstance(activeSessions[0]));
		}
		IRunControl.IExecutionDMContext dmContext = DMContexts.getAncestorOfType(executionDmc,
				IRunControl.IExecutionDMContext.class);
		dsfRegister.setExecutionDMContext(dmContext);
		RequestMonitor rmReg = new RequestMonitor(activeSessions[0].getExecutor(), null) {
			@Override
			@SuppressWarnings("synthetic-access")
			public void handleCompleted() {
				DataRequestMonitor<String> drmReg = new DataRequestMonitor<String>(activeSessions[0].getExecutor(),
																					null) {
					@Override
					@SuppressWarnings("synthetic-access")
					public void handleCompleted() {
						String pcRegisterValue = getData();
						setPcRegisterValue(pcRegisterValue);
						crm.done();
					}
				};
				// When the read cannot be started, completing drmReg at once stores a null PC
				// value and still counts toward crm, so the reset check always finishes.
				if (!dsfRegister.getRegisterValue(PC, activeSessions[0].getId(), drmReg)) {
					drmReg.done();
				}
			}

		};
		// The PC register is read only after this registration completes; rmReg's handler issues
		// the read and reports one completion to crm.
		dsfRegister.setRegisterDMContextMap(activeSessions[0].getId(), rmReg);
	}

	/**
	 * Get the Task function address or Queue function address or Timer
	 * function address of the DSF model.
	 *
	 * @param tabIndex
	 *            Index of tab
	 * @param lineIndex
	 *            Index of line
	 * @param addressData
	 *            Output parameter that the address is stored.
	 * @return true : If task data is found. false : If task data is not found.
	 */
	@Override
	public boolean getAddr(long tabIndex, long lineIndex, Out<Long> addressData) {
		DsfSession[] activeSessions = DsfSession.getActiveSessions();
		if (activeSessions.length > 0) {
			DsfSession session = activeSessions[0];

			// Retrieve the FreeRTOS data model of the session
			PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance()
					.getPartnerOSResourceDataManager();
			// Returns false when the shared data manager is not the FreeRTOS one.
			if (!(posrdm instanceof PartnerOSResourceDataManagerFreeRTOS)) {
				return false;
			}
			PartnerOSResourceDataManagerFreeRTOS rdManagerFR = (PartnerOSResourceDataManagerFreeRTOS) posrdm;
			PartnerOSResourceDataModelFreeRTOS dataModel = rdManagerFR.getDataModel(session.getId());
			if (dataModel == null) {
				return false;
			}

			boolean resultFlag = false;
			String handleString = ""; //$NON-NLS-1$

			// tabIndex serves directly as the resource type: 1 is task, 2 is queue, 3 is timer.
			// Any other value returns false.
			int resourceType = (int) tabIndex;

			switch (resourceType) {
			case RESOURCE_TYPE_OF_TASK:
				List<TaskFreeRTOS> taskList = dataModel.getTaskTableColumns();

				// lineIndex is 1-based, so line 1 maps to list element 0.
				if (taskList.size() > (lineIndex - 1)) {
					TaskFreeRTOS taskFreeRTOS = taskList.get((int) lineIndex - 1);
					handleString = taskFreeRTOS.getTaskFunctionAddress();

					// The address string must be decimal text. Otherwise Long.parseLong throws
					// NumberFormatException, which is not caught here.
					long addr = Long.parseLong(handleString);
					if (isAddressToSourceLine(addr)) {
						resultFlag = true;
					}
				}
				break;
			case RESOURCE_TYPE_OF_QUEUE:
				List<QueueFreeRTOS> queueList = dataModel.getQueueTableColumns();

				if (queueList.size() > (lineIndex - 1)) {
					QueueFreeRTOS queueFreeRTOS = queueList.get((int) lineIndex - 1);
					// This branch never sets resultFlag, so queue rows return false and
					// addressData stays unset.
					handleString = queueFreeRTOS.getQueueAddress();
				}
				break;
			case RESOURCE_TYPE_OF_TIMER:
				List<TimerFreeRTOS> timerList = dataModel.getTimerTableColumns();

				if (timerList.size() > (lineIndex - 1)) {
					TimerFreeRTOS timerFreeRTOS = timerList.get((int) lineIndex - 1);
					handleString = timerFreeRTOS.getCallbackFnAddress();

					long addr = Long.parseLong(handleString);
					if (isAddressToSourceLine(addr)) {
						resultFlag = true;
					}
				}
				break;

			default:
				break;
			}

			// addressData is written only on success; on false it keeps its prior content.
			if (resultFlag) {
				addressData.set(Long.parseLong(handleString));
			}
			return resultFlag;
		}
		return false;
	}

	private boolean isAddressToSourceLine(long address) {
		boolean resultFlag = false;
		int rtn = 0;

		Out<String> outfileName = new Out<String>();
		String fileName = ""; //$NON-NLS-1$
		outfileName.set(fileName);
		Out<Integer> outlineNumber = new Out<Integer>();
		int lineNumber = 0;
		outlineNumber.set(lineNumber);

		try {
			rtn = PartnerOSDebugService.getInstance()
					.javaGetFileLineNumber(address, outfileName, outlineNumber);
		} catch (Exception e) {
			Activator.logException(e);
		}

		// Success needs both a nonzero return and a non-null file name. An exception leaves rtn at
		// 0, giving false.
		if (rtn != 0) {
			if (outfileName.get() != null) {
				resultFlag = true;
			}
		}

		return resultFlag;
	}

}
