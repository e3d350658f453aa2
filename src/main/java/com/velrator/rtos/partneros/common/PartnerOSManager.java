/*
 * Bridges debugger and IDE events to the Partner OS resource view: connect, download or module
 * reload, go, break, CPU reset, real-time update, panel close and disconnect each arrive at a
 * handler here. Each handler updates the shared PartnerOSDataManager and then tells the current
 * PartnerOSResourceManager singleton what happened. A module load resets the session flags, picks
 * the OS definition file through initializeOSData or loadTargetOS, and then oSDefineFileSetting
 * builds the entry, queue, TASKCB, stack and profile lists and installs a FreeRTOS or generic
 * resource manager. On each break, executeManager_Broke flags the entry, name and kind records for
 * re-reading; a byte event status (1 after Going, 2 once a break is handled, 0 after load or CPU
 * reset) stops a break being handled twice or before a run. Symbol, memory, file-line, editor and
 * dialog requests wrap PartnerOSDebugService, treating a non-zero integer result as success.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSSubProfileDefine;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractDebugToolControllerBase;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractDownloadItemBase;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManagerEventArgs;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Debugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.FormMainDebuggerChangeEventArgs;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.common.partnerose2studiopart.PanelFileEditorBase;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Project;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ProjectEventArgs;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ProjectItem;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataModelFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.widgets.Display;

public class PartnerOSManager {
	/**
	 * Gate shared by eventHandler_Go and eventHandler_Breakpoint: a Go that has refreshed the
	 * toolbar clears it, and the end of every breakpoint handling sets it again; it starts true so
	 * the very first Go also refreshes.
	 */
	private boolean shouldUpdatedToolBarAtGo = true;
	/**
	 * Fetched lazily from PartnerOSPlugin by loadTargetOS and eventHandler_PanelViewClosed, and
	 * set back to null when the panel view closes, so the next use picks up whatever panel the
	 * plugin then returns.
	 */
	private PartnerOSResourcePanel OSPResourcePanel;
	public static FormMain OSPFormMain;

	/**
	 * Cleared on connect, on disconnect and at the end of eventHandler_ReLoadModule; when it is
	 * true and a definition file is selected and the module load is complete, a reload returns
	 * straight after downloadBody and skips the session reset.
	 */
	private boolean e2OSPDownloadInitView = false;

	private static Logger logger = Logger.getLogger(PartnerOSManager.class.getName());

	/**
	 * Set by the constructor to a service that holds a reference back to this manager; replaced
	 * only through setPartnerOSDebugService.
	 */
	private PartnerOSDebugService partnerOSDebugService;

	/**
	 * Builds a service with the no-argument constructor, not bound to this manager, only when the
	 * field is null, as after setPartnerOSDebugService(null). Every service wrapper below goes
	 * through this getter rather than the field.
	 */
	public PartnerOSDebugService getPartnerOSDebugService() {
		if (partnerOSDebugService == null) {
			partnerOSDebugService = new PartnerOSDebugService();
		}
		return partnerOSDebugService;
	}

	public void setPartnerOSDebugService(PartnerOSDebugService value) {
		this.partnerOSDebugService = value;
	}

	/**
	 * Fixed identifier returned by getClassUUID; every instance carries the same value.
	 */
	private UUID classUUID = UUID.fromString("0CF459C7-CA83-42fa-AD39-F3564349E21E");

	public UUID getClassUUID() {
		return classUUID;
	}

	private PartnerOSDataManager partnerOSDataManager;

	public PartnerOSDataManager getPartnerOSDataManager() {
		return partnerOSDataManager;
	}

	/**
	 * Each instance gets its own data manager, so state set through one instance is not seen by
	 * another. Several methods below reach the data manager through getInstance() instead of this.
	 */
	public PartnerOSManager() {
		// Create the data manager
		partnerOSDataManager = new PartnerOSDataManager();

		// Create the debug service bound to this manager
		partnerOSDebugService = new PartnerOSDebugService(this);
	}

	private static PartnerOSManager instance = null;

	/**
	 * Creates the shared instance on the first call and returns the same object afterwards. The
	 * constructor stays public, so the code can also build instances that are not this one.
	 */
	public static PartnerOSManager getInstance() {
		if (instance == null) {
			instance = new PartnerOSManager();
		}
		return instance;
	}

	/**
	 * Static, so setProjectData on any instance replaces the project that all instances see;
	 * debuggerDisConnected stores its user data on disconnect.
	 */
	private static Project project;

	public static Project getProjectData() {
		return project;
	}

	public void setProjectData(Project value) {
		project = value;
	}

	/**
	 * Asks the define-file list to decide the target OS, and reads that OS's information into the
	 * decided data only if a definition file ended up selected. downloadManager_Downloaded and
	 * eventHandler_ReLoadModule clear the select flag before calling this, so a selection from an
	 * earlier load does not trigger the read.
	 */
	public void initializeOSData() {
		// Select the characteristic OS from "User Definition File" and "C Header File"

		// Decide the target OS
		getPartnerOSDataManager().getPartnerOSDefineFiles().decideTargetOS();
		// Setting if a definition file is selected.
		if (getPartnerOSDataManager().getSelectOSDefineFile()) {
			// Read the target OS information
			getPartnerOSDataManager().getPartnerOSDefineDecidedData().readTargetOSInformation();

		}
	}

	/**
	 * The decision flag is cleared first, and the definition files are then reopened with the
	 * selection reset.
	 */
	public void createOSDefineFilesList() {
		// Clear OS Division
		getPartnerOSDataManager().clearOSDecisionFlag();

		// Get the user definition files.
		getOSDefineFilesName();
	}

	/**
	 * Sets the selected list number to -1 and the session OS name to empty before
	 * openAllDefineFile, so the reopened list starts with nothing chosen. The boolean from
	 * openAllDefineFile is kept only in a local.
	 */
	private void getOSDefineFilesName() {
		boolean resultFlag = false;

		// Initialize the OS division file list
		getPartnerOSDataManager().setSelectedOSListNumber(-1);
		getPartnerOSDataManager().setSessionSelectOSName("");
		resultFlag = getPartnerOSDataManager().getPartnerOSDefineFiles().openAllDefineFile();

	}

	/**
	 * Reports success with address -1, size 0 and attribute 0 for every section name, so callers
	 * receive an empty section rather than a failure.
	 */
	public boolean debugManager_SectionToAddress(String sectionName, Out<Long> addressData, Out<Long> sizeData,
			Out<Long> attributeData) {
		boolean resultFlag = false;

		IDebugger debugger = getPartnerOSDataManager().getCurrentDebugger();

		addressData.set(-1L);
		sizeData.set(0L);
		attributeData.set(0L);

		// Section information is not used.
		resultFlag = true;

		return resultFlag;
	}

	private void guiManager_FormMainDebuggerChanged(Object sender, FormMainDebuggerChangeEventArgs e) {
		if (getPartnerOSDataManager().getFirstLoadedFlag() == false) {
			getPartnerOSDataManager().getSelectOSDefineFile();
		} else {
			getPartnerOSDataManager().getSelectOSDefineFile();

		}
	}

	private void projectManager_ProjectCreated(Object sender, ProjectEventArgs e) {
	}

	/**
	 * Puts the session fields into their new-project state. There is no Partner OS session data,
	 * no OS name and no definition path, and the list number is 0. The never-show flag is cleared,
	 * so loadTargetOS will run decideTargetOSsetting. The no-read flag is cleared, the session
	 * data object is dropped, and the next save counts as the first.
	 */
	private void projectManager_ProjectLoaded(Object sender, ProjectEventArgs e) throws Exception {
		// Initialize the session variables.
		getPartnerOSDataManager().setSessionDataPartnerOS(false);
		getPartnerOSDataManager().setSessionSelectOSName("");
		getPartnerOSDataManager().setSelectOSDefineFileFullPath("");
		getPartnerOSDataManager().setSelectOSDefineFile(false);
		getPartnerOSDataManager().setSelectedOSListNumber(0);
		getPartnerOSDataManager().setNeverShowOSSelectFlag(false);
		getPartnerOSDataManager().setNoReadPartnerOSFlag(false);
		getPartnerOSDataManager().setSessionData(null);
		getPartnerOSDataManager().setFirstSaveFile(true);
	}

	/**
	 * Applies the same resets as projectManager_ProjectLoaded, but an exception from the data
	 * manager is printed and swallowed instead of reaching the caller.
	 */
	private void projectManager_ProjectLoaded2(Object sender, ProjectEventArgs e) throws Exception {
		try {
			// Initialize the session variables.
			getPartnerOSDataManager().setSessionDataPartnerOS(false);
			getPartnerOSDataManager().setSessionSelectOSName("");
			getPartnerOSDataManager().setSelectOSDefineFileFullPath("");
			getPartnerOSDataManager().setSelectOSDefineFile(false);
			getPartnerOSDataManager().setSelectedOSListNumber(0);
			getPartnerOSDataManager().setNeverShowOSSelectFlag(false);
			getPartnerOSDataManager().setNoReadPartnerOSFlag(false);
			getPartnerOSDataManager().setSessionData(null);

			getPartnerOSDataManager().setFirstSaveFile(true);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Forwards the project change to whichever resource manager is the singleton at that moment.
	 */
	private void ide_ProjectManager_ProjectChanged(Object sender, ProjectEventArgs e) {
		PartnerOSResourceManager.getInstance().ide_ProjectChanged();
	}

	/**
	 * Acts only when the debugger reports it is connected, and only for a debugger that
	 * DebugToolManager ties to a project. Any exception is printed and swallowed, including the
	 * NullPointerException an event without a debugger would cause.
	 */
	private void ide_DebuggerConnectionStatusChanged(Object sender, DebugToolManagerEventArgs e) throws Exception {
		try {
			// Whether the connection has been finished ?
			if (e.getDebugger().getIsConnected() == false) {
				return;
			}

			// Check against current project.
			Project pj = DebugToolManager.getInstance().getRelatedProject(e.getDebugger());
			if (pj != null) {
				debuggerConnected(e.getDebugger());
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	private void ide_ChangedToDebuggerLayout(Object sender, FormMainDebuggerChangeEventArgs e) {
	}

	/**
	 * Records the debugger as current and then reads the project's session data into the data
	 * manager. eventHandler_DebuggerConnected sets the connected flag through getCurrentDebugger
	 * right after this returns, so that getter must return this debugger by then.
	 */
	public void debuggerConnected(IDebugger debugger) {
		IDebugger cd = debugger;
		getPartnerOSDataManager().setCurrentDebugger(debugger);

		// Read session data.
		getPartnerOSDataManager().getSessionProjectData();
	}

	/**
	 * Tears down per-connection state in this order: release the delegation, save session data,
	 * leave debug mode, store the project's user data, empty the entry, queue, TASKCB and stack
	 * lists, detach the stack data manager, and finally clear the OS selection flags and the
	 * current debugger.
	 */
	public void debuggerDisConnected() {
		IDebugger cd = getPartnerOSDataManager().getCurrentDebugger();

		// Release the delegation
		if (cd != null) {
			removeExecuteManager(cd);
		}

		// Save the session project data when no OS name is stored in the session
		if (getInstance().getPartnerOSDataManager().getSessionSelectOSName().equals("")) {
			getInstance().getPartnerOSDataManager().setSessionProjectData();
		}
		// Change mode
		PartnerOSResourceManager.getInstance().ide_ModeChangedLeaveDebugMode();

		// Store the user data.
		project.StoreUserData();

		// Data cleaning
		if (getPartnerOSDataManager().getEntryAddressList() != null) {
			// Clear the Entry information list
			if (getPartnerOSDataManager().getEntryAddressList().size() > 0) {
				getPartnerOSDataManager().getEntryAddressList().clear();
			}
			getPartnerOSDataManager().getEntryAddressList().remove(null);
		}
		if (getPartnerOSDataManager().getQueueAddressList() != null) {
			// Clear the Queue information list
			if (getPartnerOSDataManager().getQueueAddressList().size() > 0) {
				getPartnerOSDataManager().getQueueAddressList().clear();
			}
			getPartnerOSDataManager().getQueueAddressList().remove(null);
		}

		if (getPartnerOSDataManager().getTaskcbArrayAddressList() != null) {
			// Clear the TASKCB information list
			if (getPartnerOSDataManager().getTaskcbArrayAddressList().size() > 0) {
				getPartnerOSDataManager().getTaskcbArrayAddressList().clear();
			}
			getPartnerOSDataManager().getTaskcbArrayAddressList().remove(null);
		}

		if (getPartnerOSDataManager().getStackEntryAddressList() != null) {
			if (getPartnerOSDataManager().getStackEntryAddressList().isEmpty() == false) {
				getPartnerOSDataManager().clearStackEntryAddressList();
			}
		}
		if (getPartnerOSDataManager().getStackQueueAddressList() != null) {
			if (getPartnerOSDataManager().getStackQueueAddressList().isEmpty() == false) {
				getPartnerOSDataManager().clearStackQueueAddressList();
			}
		}
		// The stack data manager is emptied and then detached. While it is null,
		// oSDefineFileSetting skips PartnerOSStackManager.initial() on the next load.
		if (PartnerOSStackManager.getInstance().getPartnerOSStackDataManager() != null) {
			PartnerOSStackDataManager sdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
			if (sdm.getStackDataList() != null) {
				if (sdm.getStackDataList().isEmpty() == false) {
					sdm.clearStackDataList();
				}
			}
			if (sdm.getStackKindList() != null) {
				if (sdm.getStackKindList().isEmpty() == false) {
					sdm.clearStackKindList();
				}
			}
			if (sdm != null) {
				PartnerOSStackManager.getInstance().setPartnerOSStackDataManager(null);
			}
		}

		// Stack support stays off until the next definition-file load turns it on again.
		getPartnerOSDataManager().setEnableStackFunctionType(false);

		// Reset.
		getPartnerOSDataManager().clearOSDecisionFlag();
		// These resets act on the singleton's data manager. The list number is set to 0 here,
		// whereas getOSDefineFilesName uses -1.
		getInstance().getPartnerOSDataManager().setSessionDataPartnerOS(false);
		getInstance().getPartnerOSDataManager().setSessionSelectOSName("");
		getInstance().getPartnerOSDataManager().setSelectOSDefineFileFullPath("");
		getInstance().getPartnerOSDataManager().setSelectOSDefineFile(false);
		getInstance().getPartnerOSDataManager().setNeverShowOSSelectFlag(false);
		getInstance().getPartnerOSDataManager().setNoReadPartnerOSFlag(false);
		getInstance().getPartnerOSDataManager().setSelectedOSListNumber(0);
		// Cleared last. eventHandler_DebuggerDisConnected returns early when this is null, so a
		// second disconnect event does not repeat the teardown.
		getPartnerOSDataManager().setCurrentDebugger(null);
	}

	public void removeExecuteManager(IDebugger currentdebugger) {
	}

	/**
	 * Runs the whole disconnect, which already leaves debug mode, and then asks the resource
	 * manager to leave debug mode again with any exception printed. An exception thrown inside
	 * debuggerDisConnected still reaches the caller.
	 */
	public void debugger_Disconnected(Object sender) throws Exception {
		debuggerDisConnected();
		try {
			PartnerOSResourceManager.getInstance().ide_ModeChangedLeaveDebugMode();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * After a download, leaves debug mode first if a module was configured before, then resets
	 * every session flag to its default and decides the OS again. The lists are configured only if
	 * a definition file is selected; otherwise the delegation is released.
	 */
	private void downloadManager_Downloaded(Object sender) throws Exception {
		IDebugger cd = getPartnerOSDataManager().getCurrentDebugger();

		if (getPartnerOSDataManager().getFirstLoadedFlag()) {
			try {
				PartnerOSResourceManager.getInstance().ide_ModeChangedLeaveDebugMode();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		try {
			// Initialize the session variables
			getPartnerOSDataManager().setEnablePartnerOSResource(false);
			getPartnerOSDataManager().setEnablePartnerOSDebug(false);
			getPartnerOSDataManager().setSelectOSDefineFile(false);
			// Big-endian is the starting assumption for each load, and status 0 makes
			// executeManager_Broke ignore breaks until the next Go.
			getPartnerOSDataManager().setEndianTypeBig(true);
			getPartnerOSDataManager().setCompleteOSModuleLoaded(false);
			getPartnerOSDataManager().setCurrentEventStatus((byte) 0);
			getPartnerOSDataManager().setQueueTypeOSStruct(false);
			getPartnerOSDataManager().setNameFuctionType(false);
			// -1 stands for no address, the same sentinel the address helpers below use.
			getPartnerOSDataManager().setTaskCBPointer(-1L);
			getPartnerOSDataManager().setEnableProfileFunctionType(false);
			getPartnerOSDataManager().setEnableProfileUseType(false);

			// Select the characteristic OS from "User Definition File" and "C Header File"
			initializeOSData();

			// Setting if a definition file is selected.
			if (getPartnerOSDataManager().getSelectOSDefineFile()) {
				// Configure the settings for the loaded Partner/OS.
				oSDefineFileSetting(cd);

				// Set only after oSDefineFileSetting returns; that method swallows its own
				// exceptions. executeManager_Broke does nothing while this flag is false.
				getPartnerOSDataManager().setCompleteOSModuleLoaded(true);
				// Control Settings
				PartnerOSResourceManager.getInstance().partnerOSControlTargetLoaded();
			} else {

				// Release the delegation
				removeExecuteManager(cd);

			}
		} catch (Exception ex) {

			ex.printStackTrace();

		}
	}

	/**
	 * Builds the lists for the selected definition file and installs the matching resource
	 * manager. The no-read flag is raised at the start, and this method does not clear it again.
	 * It returns early with status 0 unless object or debug support is enabled.
	 */
	public void oSDefineFileSetting(IDebugger cd) throws Exception {
		// Set the no-read flag while the lists are created.
		getPartnerOSDataManager().setNoReadPartnerOSFlag(true);

		try {
			// With neither object nor debug support there is nothing to build. The no-read flag
			// stays set and firstLoadedFlag is not raised, so the next download or reload does not
			// leave debug mode first.
			if ((getPartnerOSDataManager().isEnableOsObject() == false) && (getPartnerOSDataManager().isEnableOsDebug() == false)) {
				getPartnerOSDataManager().setCurrentEventStatus((byte) 0);
				return;
			}

			// Create the Entry list.
			getPartnerOSDataManager().createEntryListData();

			// Create a profile list.
			if ((getPartnerOSDataManager().getEnableProfileFunctionType() == true)
					&& (getPartnerOSDataManager().getEnableProfileUseType() == true)) {
				// Sub-profiles are built only when the profile function exists and is in use;
				// executeManager_Broke checks the same two flags before it touches them.
				getPartnerOSDataManager().createSubProfileListData();
			}

			// Create the Queue list.
			if (getPartnerOSDataManager().getQueueTypeOSStruct()) {
				getPartnerOSDataManager().createQueueListData();
			}

			// TASKCB held as an array.
			if ((getPartnerOSDataManager().getStructOSType() & 0x08) != 0) {
				getPartnerOSDataManager().createTaskcbArrayListData();
				// The TASKCB read happens only if the no-read flag raised at the top of this
				// method is false by this point.
				if ((getPartnerOSDataManager().getNoReadPartnerOSFlag() == false)) {
					// Information obtained from the Address variable TASKCB
					getPartnerOSDataManager().setTaskcbArrayListData();
				}
			} else if ((getPartnerOSDataManager().getStructOSType() & 0x10) != 0) {
				// When displaying the Pointer TASKCB
				if ((getPartnerOSDataManager().getNoReadPartnerOSFlag() == false)) {
					// Get a leading address of TASKCB
					getPartnerOSDataManager().getTaskcbPointerData();
				}
			}

			// For Stack
			if (getPartnerOSDataManager().getEnableStackFunctionType()) {
				// === [PartnerOSResourceManager] Initial processing
				if (PartnerOSStackManager.getInstance().getPartnerOSStackDataManager() != null) {
					// Re-initialises only when a stack data manager is attached;
					// debuggerDisConnected detaches it.
					PartnerOSStackManager.getInstance().initial();
				}
				// === [PartnerOSResourceManager] Initial processing end

				// === [PartnerOSDataManager] Stack list initialization (Start)
				// Create a Entry list.
				getPartnerOSDataManager().createStackEntryListData();

				// Create the stack Queue list.
				getPartnerOSDataManager().createStackQueueListData();

				// === [PartnerOSDataManager] Stack list initialization (End)
				// Create Stack information
				PartnerOSStackManager.getInstance().addAllStackKindData();
			}

			// Create the resource manager for the OS kind.
			if (getInstance().getPartnerOSDataManager().isFreeRTOS()) {
				// A new resource manager replaces the singleton on every load, and FreeRTOS gets
				// its own subclass. addAllResourceKindData has to follow the replacement so that
				// the kind data lands in the new instance.
				PartnerOSResourceManager resourcemanagerFreeRTOS = new PartnerOSResourceManagerFreeRTOS();
				PartnerOSResourceManager.setInstance(resourcemanagerFreeRTOS);
			} else {
				PartnerOSResourceManager resourcemanager = new PartnerOSResourceManager();
				PartnerOSResourceManager.setInstance(resourcemanager);
			}
			PartnerOSResourceManager.getInstance().addAllResourceKindData();

			// Read session data.
			getPartnerOSDataManager().getSessionProjectData();

			getPartnerOSDataManager().setCurrentEventStatus((byte) 0);
			// Marks that a module has been configured, which makes the next download or reload
			// leave debug mode before resetting.
			getPartnerOSDataManager().setFirstLoadedFlag(true);

		} catch (Exception ex) {
			// Failures are printed and not rethrown. Callers such as downloadManager_Downloaded
			// and loadTargetOS therefore carry on and mark the module loaded.
			ex.printStackTrace();
		}
	}

	/**
	 * Sets event status 1 so the next executeManager_Broke can run. It returns without changing
	 * the status if the view is closed, no definition file is selected (the OS select menu is then
	 * disabled), or a sort is running.
	 */
	public void executeManager_Going(Object sender) throws Exception {
		if (PartnerOSPlugin.isPartnerOSviewOpenFlag() == false) {
			return;
		}
		if (getPartnerOSDataManager().getSelectOSDefineFile() == false) {
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setEnableselectOSmenu(false);
			return;
		}
		try {
			// If a sort is running, the status keeps its old value. If that value is still 2 from
			// the previous break, the next break is skipped.
			boolean sortrun = PartnerOSResourcePanel.isSortrunnning();
			if (sortrun) {
				return;
			}
			getPartnerOSDataManager().setCurrentEventStatus((byte) 1);
			PartnerOSResourceManager.getInstance().partnerOSControlTargetGoing();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Runs the refresh for one break. After its guard checks it sets status 2, refreshes dynamic
	 * counts and TASKCB data, and flags the entry, name and kind records of each object block and
	 * each stack block for re-reading. It then flags tables and profiles for reload and asks the
	 * resource manager to redraw.
	 */
	public void executeManager_Broke(Object sender) throws Exception {
		// The Out holders carry results back from the data manager. Each call copies the local
		// value in first and reads it back afterwards, so the locals keep the last value from one
		// loop pass to the next.
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		int maxData = 0;
		OUTmaxData.set(maxData);
		int minData = 0;
		OUTminData.set(minData);
		Out<Boolean> OUTentryUse = new Out<Boolean>();
		boolean entryUse = false;
		OUTentryUse.set(entryUse);
		Out<Boolean> OUTnameUse = new Out<Boolean>();
		boolean nameUse = false;
		OUTnameUse.set(nameUse);
		Out<Integer> OUTkindCount = new Out<Integer>();
		int kindCount = 0;
		OUTkindCount.set(kindCount);

		if (PartnerOSPlugin.isPartnerOSviewOpenFlag() == false) {
			return;
		}
		// Before any OS is chosen, a break only enables the OS select menu so that the user can
		// pick one.
		if (getPartnerOSDataManager().getSelectOSDefineFile() == false) {
			// No OS is selected yet.
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setEnableselectOSmenu(true);
			return;
		}
		if (getPartnerOSDataManager().getCompleteOSModuleLoaded() == false) {
			return;
		}

		// In this class, status 0 is set by loads and CPU reset, and 2 by a break that has been
		// handled. Only status 1, set by executeManager_Going, lets the refresh run.
		if ((getPartnerOSDataManager().getCurrentEventStatus() == 0)
				|| (getPartnerOSDataManager().getCurrentEventStatus() == 2)) {
			return;
		}

		try {

			// A sort on either the resource tab or the stack tab blocks the refresh. The status is
			// left at 1, so a later break event can still be handled.
			boolean sortrun = PartnerOSResourcePanel.isSortrunnning() || PartnerOSResourcePanel.isStackTabSortrunnning();
			if (sortrun) {
				// If a sort is running, withdraw the processing.
				return;
			}

			// Set before the work starts, so any further break event is rejected until the next
			// Go.
			getPartnerOSDataManager().setCurrentEventStatus((byte) 2);

			// to refresh resource tab information
			if (getPartnerOSDataManager().getDynamicResourceCountType()) {
				getPartnerOSDataManager().updateDynamicResourceCount();
			}

			if ((getPartnerOSDataManager().getStructOSType() & 0x08) != 0) {
				// When creating the TASKCB Pointer Table.
				getPartnerOSDataManager().setTaskcbArrayListData();

			}
			if ((getPartnerOSDataManager().getStructOSType() & 0x10) != 0) {
				// Get a leading address of TASKCB
				getPartnerOSDataManager().getTaskcbPointerData();
			}

			// Mark the object resources for re-reading.
			if ((getPartnerOSDataManager().isEnableOsDebug() && getPartnerOSDataManager().isEnableOsObject())
					&& (getPartnerOSDataManager().getPartnerOSDefineDecidedData() != null)
					&& (getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList().size() > 0)) {

				// Object block n is read at index n in the define data but at n + 1 in the entry,
				// queue and resource kind lists; this method never uses their slot 0. The loop
				// stops at once when the 0x08 bit is set.
				for (long loopCount = 0L;
						loopCount <= (getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList()
								.size() - 1); loopCount++) {
					// Stop when TASKCB is held as an array.
					if ((getPartnerOSDataManager().getStructOSType() & 0x08) != 0) {
						break;
					}
					if ((getPartnerOSDataManager().getStructOSType() & 0x04) != 0)
					// When performing a search and update within the Queue list.
					{
						PartnerOSQueueList posql = getPartnerOSDataManager().getQueueAddressList()
								.get((int) loopCount + 1);
						posql.setQueueSearchFlag(false);
					}
					getPartnerOSDataManager().getCurrentTaskIDData();

					OUTmaxData.set(maxData);
					OUTminData.set(minData);
					boolean resultFlag = getPartnerOSDataManager().getResourceCount((byte) loopCount, OUTmaxData,
							OUTminData);
					maxData = OUTmaxData.get();
					minData = OUTminData.get();

					// Stop if the resource count could not be obtained.
					if (resultFlag == false) {
						break;
					}

					// Refresh only resources that have IDs or a number flag set.
					if ((maxData != 0) || (minData != 0)
							|| (getPartnerOSDataManager().getPartnerOSDefineDecidedData().getObjectBlockList()
									.get((int) loopCount).getNUMBERBlockList().get(0).getFlagNumberStatus() == true)) {

						// Obtain Entry/name approval status
						OUTentryUse.set(entryUse);
						getPartnerOSDataManager().isEntryFunction((int) loopCount, OUTentryUse);
						entryUse = OUTentryUse.get();
						OUTnameUse.set(nameUse);
						getPartnerOSDataManager().isNameFunction((int) loopCount, OUTnameUse);
						nameUse = OUTnameUse.get();

						PartnerOSEntryList posel = getPartnerOSDataManager().getEntryAddressList()
								.get((int) loopCount + 1);
						PartnerOSResourceKindList posrkl = PartnerOSResourceManager.getInstance()
								.getPartnerOSResourceDataManager().getResourceKindList().get((int) loopCount + 1);

						// Number of IDs.
						int countID = (maxData - minData) + 1;
						// Repeatedly do for each ID.
						for (int workCount = 1; workCount <= countID; workCount++) {

							// Starting to obtain Flag/name
							PartnerOSEntryInformation posei = posel.getEntryInformationList().get(workCount);
							if (entryUse) {
								// When you have access to the Entry information
								posei.setEntryReadData(true);
							}
							if (nameUse) {
								// When acquiring name information
								posei.setNameReadData(true);
							}

							// Reading Flag when retrieving all resource data
							PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList()
									.get(workCount);
							OUTkindCount.set(kindCount);
							PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager()
									.getKindCount((byte) loopCount, OUTkindCount);
							kindCount = OUTkindCount.get();

							// Getting the resource information in a loop
							for (int tempCount = 0; tempCount < kindCount; tempCount++) {

								// Update of resource information only
								PartnerOSResourceKindData posrkd = posrki.getResourceKindDataList().get(tempCount + 1);
								posrkd.setKindReadData(true);
							}
						}
					}
				} // complete for objectList
			}

			// For Stack
			if (partnerOSDataManager.isEnableOsDebug() && partnerOSDataManager.isEnableOsStack()
					&& partnerOSDataManager.getPartnerOSDefineDecidedData() != null
					&& !partnerOSDataManager.getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {

				// Mark the stack resources for re-reading.
				int sBlockListSize = partnerOSDataManager.getPartnerOSDefineDecidedData().getStackBlockList().size();
				// Stack blocks use the same 0x08 stop as object blocks; the ID range is the STACK block's own.
				for (long loopCount = 0; loopCount <= sBlockListSize - 1; loopCount++) {
					// Stop when TASKCB is held as an array.
					if ((partnerOSDataManager.getStructOSType() & 0x08) != 0) {
						break;
					}

					// Here the current task ID is fetched before the queue search flag is reset;
					// the object loop does these in the reverse order.
					partnerOSDataManager.getCurrentTaskIDDataStackTab();

					// Unlike the object loop, the stack queue, entry and kind lists are read at
					// the block index itself, with no + 1 offset.
					if ((partnerOSDataManager.getStructOSType() & 0x04) != 0) {
						// When performing a search and update within the Queue list.

						PartnerOSStackQueueList possql = partnerOSDataManager.getStackQueueAddressList().get((int) loopCount);
						possql.setQueueSearchFlag(false);
					}

					// Refresh entry/name information
					OUTmaxData.set(maxData);
					OUTminData.set(minData);
					// getStackCount takes no block index; every stack block pass asks it for its
					// range.
					boolean resultFlag = partnerOSDataManager.getStackCount(OUTmaxData, OUTminData);
					maxData = OUTmaxData.get();
					minData = OUTminData.get();

					// Stop if the resource count could not be obtained.
					if (resultFlag == false) {
						// As in the object loop, a failed count ends the pass over all remaining
						// stack blocks.
						break;
					}

					// Refresh only resources that have IDs or a number flag set.
					if ((maxData != 0) || (minData != 0)
							|| (partnerOSDataManager.getPartnerOSDefineDecidedData().getStackBlockList().get((int) loopCount).getNUMBERBlockList().get(0).getFlagNumberStatus() == true)) {

						// Obtain Entry/name approval status
						OUTentryUse.set(entryUse);
						partnerOSDataManager.isStackSupportEntryFunction(OUTentryUse);
						entryUse = OUTentryUse.get();

						OUTnameUse.set(nameUse);
						partnerOSDataManager.isStackSupportNameFunction(OUTnameUse);
						nameUse = OUTnameUse.get();

						PartnerOSStackEntryList possel = partnerOSDataManager.getStackEntryAddressList().get((int) loopCount);
						// The stack version counts its IDs the same way. With min 0 and max 4 there are
						// 5 IDs, and workCount runs over 1..5.
						PartnerOSStackKindList posskl = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager().getStackKindList().get((int) loopCount);

						// Number of IDs.
						int countID = (maxData - minData) + 1;
						// Repeatedly do for each ID.
						for (int workCount = 1; workCount <= countID; workCount++) {

							// Starting to obtain Flag/name
							PartnerOSStackEntryInformation possei = possel.getEntryInformationList().get(workCount);
							if (entryUse) {
								// When you have access to the Entry information
								possei.setEntryReadData(true);
							}
							if (nameUse) {
								// When acquiring name information
								possei.setNameReadData(true);
							}

							// Reading Flag when retrieving all resource data
							List<PartnerOSStackKindInformation> stackList = posskl.getStackKindInformationList();
							PartnerOSStackKindInformation posski = stackList.get(workCount);

							OUTkindCount.set(kindCount);
							// Unlike the object version, the stack kind count is requested without
							// a block index.
							PartnerOSStackManager.getInstance().getPartnerOSStackDataManager().getKindCount(OUTkindCount);
							kindCount = OUTkindCount.get();

							// Getting the resource information in a loop
							List<PartnerOSStackKindData> kindDataList = posski.getStackKindDataList();
							for (int tempCount = 0; tempCount < kindCount; tempCount++) {

								// Update of resource information only
								PartnerOSStackKindData posskd = kindDataList.get(tempCount + 1);
								posskd.setKindReadData(true);
							}
							// The kind data list and the kind information list are stored back
							// into their holders after each ID has been flagged.
							posski.setStackKindDataList(kindDataList);
							posskl.setStackKindInformationList(stackList);
						}
					}
				} // complete for stackBlockList
			}

			// Refresh the table
			getPartnerOSDataManager().setTableReloadFlag(true);

			// ----- Profiling
			if ((getPartnerOSDataManager().getEnableProfileFunctionType() == true)
					&& (getPartnerOSDataManager().getEnableProfileUseType() == true)) {

				// Both profile views are flagged for reload on every handled break while profiling
				// is on.
				getPartnerOSDataManager().setProfile1DataReloadFlag(true);
				getPartnerOSDataManager().setProfile2DataReloadFlag(true);

				// Sub-profile re-acquisition of information
				if (getPartnerOSDataManager().getPartnerOSDefineDecidedData().getProfileBlockList() != null) {
					ArrayList<PartnerOSProfileDefine> profileList = getPartnerOSDataManager()
							.getPartnerOSDefineDecidedData().getProfileBlockList();
					if (profileList.size() > 0) {
						for (int i = 0; i < profileList.size(); i++) {
							// Only profile define types 1 and 3 get sub-profile flags here.
							// Profile i is passed to the data manager as the byte (byte) i.
							if ((profileList.get(i).getProfileDefineType() == 1)
									|| (profileList.get(i).getProfileDefineType() == 3)) {
								if (profileList.get(i).getSUBPROFILEBlockList() != null) {
									ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get(i)
											.getSUBPROFILEBlockList();
									if (subprofileList.size() > 0) {
										// The ID range comes from the first sub-profile only. For
										// example, max 10 and min 1 give count 10, and IDs 1..10
										// are flagged.
										long count = ((subprofileList.get(0).getMaxNumber() - subprofileList.get(0)
												.getMinNumber()) + 1);
										for (int j = 0; j < count; j++) {
											getPartnerOSDataManager().modifySubProfileListFlag((byte) i, j + 1L, true);
										}
									}
								}
							}
						}
					}
				}

			}

			// Proceed with the display on resource toolbars.
			PartnerOSResourceManager.getInstance().partnerOSControlTargetBroke();

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * Status 0 after a reset makes executeManager_Broke ignore breaks until the next Go; the
	 * resource manager is then told about the reset.
	 */
	private void executeManager_CpuReset(Object sender) throws Exception {
		if (PartnerOSPlugin.isPartnerOSviewOpenFlag() == false) {
			return;
		}
		try {
			// Set the current event status.
			getPartnerOSDataManager().setCurrentEventStatus((byte) 0);
			PartnerOSResourceManager.getInstance().partnerOSControlTargetCpuReset();
		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * Forwards the real-time update request only while the Partner OS view is open; exceptions are
	 * printed.
	 */
	public void debugTool_RequestRealTimeUpdate(Object sender) throws Exception {
		if (PartnerOSPlugin.isPartnerOSviewOpenFlag() == false) {
			return;
		}
		try {
			PartnerOSResourceManager.getInstance().partnerOSControlRealTimeUpdate();
		} catch (Exception ex) {
			ex.printStackTrace();

		}

	}

	private void callSubExceptionData(Exception ex, Object taeget) {
	}

	public void partnerOSProgressChanged(float percentage, byte requestType) {

	}

	private void progressCancelled(Object sender) {
		getPartnerOSDataManager().setProgressCancelFlag(true);
	}

	protected void dispose(boolean disposing) {
	}

	public void dispose() {
		dispose(true);
	}

	/**
	 * A new Debugger object is created on every connect and made current. Its connected flag is
	 * set only after debuggerConnected returns, so the session read inside that call sees a
	 * debugger not yet marked connected.
	 */
	public void eventHandler_DebuggerConnected() {
		IDebugger cd = new Debugger();
		debuggerConnected(cd);
		getPartnerOSDataManager().getCurrentDebugger().setIsConnected(true);

		//Clearing dialog open status flag.
		e2OSPDownloadInitView = false;
	}

	/**
	 * Closes the OS selection dialog and resets the plugin's pull-down before the null check, so
	 * both happen even when no debugger is current. A second disconnect returns right after them.
	 */
	public void eventHandler_DebuggerDisConnected() {
		//Close the dialog If debugger is disconnected when opened.
		getPartnerOSDataManager().getPartnerOSDefineFiles().oSDefineSelectViewClose();
		PartnerOSPlugin.fillLocalPullDowninit();

		if (getPartnerOSDataManager().getCurrentDebugger() == null)
			return;

		getPartnerOSDataManager().getCurrentDebugger().setIsConnected(false);
		debuggerDisConnected();
		//Clear the flag to make Reload Setting dialog not open
		e2OSPDownloadInitView = false;
		Reloadsettingflag = false;

		try {
			PartnerOSResourceManager.getInstance().ide_ModeChangedLeaveDebugMode();
		} catch (Exception ex) {
			ex.printStackTrace();
			//Update the tool bar of partner/os resource view
			PartnerOSPlugin.updateToolbarssetting(false);
		}
		//Update the tool bar of partner/os resource view
		PartnerOSPlugin.updateToolbarssetting(false);

	}

	/**
	 * Public guard against overlapping reloads. eventHandler_ReLoadModule raises it on entry and
	 * returns at once while it is true. It is lowered at the end of the reload and in its catch
	 * blocks, and also by disconnect and panel close.
	 */
	public boolean Reloadsettingflag = false;

	/**
	 * Handles a reloaded load module. It first leaves debug mode if a module was configured. It
	 * then waits 3 seconds on the calling thread, resets the symbol convention, re-registers the
	 * download items and resets the session flags before deciding the OS again. loadTargetOS runs
	 * here only when the never-show flag is set.
	 */
	public void eventHandler_ReLoadModule() {

		if (getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineDialogOpenFlag()
				|| Reloadsettingflag == true) {
			//If OS setting dialog is opened, further processing of load module is skipped.
			return;
		}
		Reloadsettingflag = true;

		if (getPartnerOSDataManager().getFirstLoadedFlag()) {

			try {
				PartnerOSResourceManager.getInstance().ide_ModeChangedLeaveDebugMode();
			} catch (Exception ex) {
				// A failed leave-debug-mode lowers the guard, but the reload still continues.
				Reloadsettingflag = false;
				ex.printStackTrace();
			}

		}

		try {
			// Wait 3 seconds before reading the reloaded module.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			// An interrupted wait lowers the guard and carries on with the reload without waiting
			// further.
			Reloadsettingflag = false;
			e.printStackTrace();
		}

		// Convention 0 makes debugManager_SymbolToAddress try both symbol spellings again and
		// learn the form anew for the reloaded module.
		getPartnerOSDataManager().setSymbolConvertType((byte) 0);
		downloadBody();
		try {
			// The current configuration is kept only when the download dialog flag is set, a
			// definition file is selected and the load is complete. In every other case the full
			// reset below runs.
			if (e2OSPDownloadInitView && getPartnerOSDataManager().getSelectOSDefineFile()
					&& getPartnerOSDataManager().getCompleteOSModuleLoaded()) {
				e2OSPDownloadInitView = false;
				Reloadsettingflag = false;
				return;
			}

			// Initialize the session variables
			getPartnerOSDataManager().setEnablePartnerOSResource(false);
			getPartnerOSDataManager().setEnablePartnerOSDebug(false);
			getPartnerOSDataManager().setSelectOSDefineFile(false);
			getPartnerOSDataManager().setEndianTypeBig(true);
			getPartnerOSDataManager().setCompleteOSModuleLoaded(false);
			getPartnerOSDataManager().setCurrentEventStatus((byte) 0);
			getPartnerOSDataManager().setQueueTypeOSStruct(false);
			getPartnerOSDataManager().setNameFuctionType(false);
			getPartnerOSDataManager().setTaskCBPointer(-1L);
			getPartnerOSDataManager().setEnableProfileFunctionType(false);
			getPartnerOSDataManager().setEnableProfileUseType(false);

			// Select the characteristic OS from "User Definition File" and "C Header File"
			initializeOSData();

			// syncExec blocks this thread until loadTargetOS has finished on the SWT display
			// thread.
			if (getPartnerOSDataManager().getNeverShowOSSelectFlag()) {
				// Run on the UI thread because this is called outside of it.
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						PartnerOSManager.this.loadTargetOS();
					}
				});
			}
		} catch (Exception ex) {
			Reloadsettingflag = false;
			ex.printStackTrace();
		}

		e2OSPDownloadInitView = false;
		Reloadsettingflag = false;
		return;
	}

	/**
	 * Decides the OS, through decideTargetOSsetting unless the never-show flag is set, and reads
	 * the decided data. If the view is open and a definition file is selected, it then marks the
	 * module loaded, refreshes the tabs and rebuilds everything through oSDefineFileSetting.
	 */
	public void loadTargetOS() {
		if (!getPartnerOSDataManager().getNeverShowOSSelectFlag()) {
			getPartnerOSDataManager().getPartnerOSDefineFiles().decideTargetOSsetting();
		}
		// Setting if a definition file is selected.
		if (getPartnerOSDataManager().getSelectOSDefineFile()) {
			// Read the target OS information
			getPartnerOSDataManager().getPartnerOSDefineDecidedData().readTargetOSInformation();
		}

		// With the view closed, the OS is still decided and read, but nothing is built; the reload
		// guard is lowered here.
		if (PartnerOSPlugin.isPartnerOSviewOpenFlag() == false) {
			Reloadsettingflag = false;
			return;
		}
		try {

			// Setting if a definition file is selected.
			if (getPartnerOSDataManager().getSelectOSDefineFile()) {
				if (OSPResourcePanel == null) {
					OSPResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
				}
				getPartnerOSDataManager().setCompleteOSModuleLoaded(true);

				//Refresh tab to update resource and profile tabs list.
				int saveTabIndex = OSPResourcePanel.getActiveTabNumber();
				// With profiling on, stepping to the next tab and back refreshes the tab lists,
				// for example from tab 2 to 3 and back to 2. Without profiling only the restore
				// call runs.
				if (getPartnerOSDataManager().getEnableProfileFunctionType()) {
					OSPResourcePanel.setActiveTabNumber(OSPResourcePanel.getActiveTabNumber() + 1);
				}
				OSPResourcePanel.setActiveTabNumber(saveTabIndex);

				// Clear The Flag
				getInstance().getPartnerOSDataManager().setFirstLoadedFlag(false);
				oSDefineFileSetting(getPartnerOSDataManager().getCurrentDebugger());
				// Control Open
				PartnerOSResourceManager.getInstance().partnerOSControlTargetLoaded();
				//Update the tool bar of partner/os resource view
				PartnerOSPlugin.updateToolbarssetting(false);
			} else {
				PartnerOSResourceManager.getInstance().partnerOSControlTargetLoaded();
				removeExecuteManager(getPartnerOSDataManager().getCurrentDebugger());
				//Update the tool bar of partner/os resource view
				PartnerOSPlugin.updateToolbarssetting(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the update only while the debugger is connected and the target is running; a
	 * stopped target gets no update from here.
	 */
	public void eventHandler_RealtimeUpdate() {
		boolean resultFlag = false;

		resultFlag = getDebuggerConnectStatus();

		if (resultFlag == false) {
			return;
		}
		resultFlag = getTargetRunningStatus();
		if (resultFlag == true) {
			// If debugger is running
			try {
				PartnerOSResourceManager.getInstance().partnerOSControlRealTimeUpdate();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Connection is checked through the debug service, not the current debugger. The toolbar
	 * update further down runs whether or not the Go was forwarded.
	 */
	public void eventHandler_Go() {
		Object sender = null;
		boolean resultFlag = false;

		resultFlag = getDebuggerConnectStatus();
		if (resultFlag == true) {
			try {
				executeManager_Going(sender);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (shouldUpdatedToolBarAtGo) {
			PartnerOSPlugin.updateToolbarssetting(false);
			shouldUpdatedToolBarAtGo = false; // update the toolbar only on the first Go after a break.
		}
	}

	/**
	 * Polls up to 30 times at 100 ms, about 3 seconds, for the target to stop and, on FreeRTOS,
	 * for its data model to finish initializing. It then runs executeManager_Broke once. If the
	 * target never stops in time the break is not processed, but the toolbar and context menu are
	 * still updated.
	 */
	public void eventHandler_Breakpoint() {

		Object sender = null;
		boolean resultFlag = false;

		boolean isInitializedDataModel = false;
		boolean isInitializingDataModel = false;

		resultFlag = getDebuggerConnectStatus();
		if (resultFlag == true) {
			for (int i = 0; i < 30; i++) {

				resultFlag = getTargetRunningStatus();

				// Even though the target run is stopped, it takes a little amount of time up to open the data model.
				// So here, if the data model is initializing, wait for a moment.
				if (getInstance().getPartnerOSDataManager().isFreeRTOS()) {
					isInitializedDataModel = PartnerOSResourceDataModelFreeRTOS.isInitialized();
					isInitializingDataModel = PartnerOSResourceDataModelFreeRTOS.isInitializing();
				} else {
					// Targets other than FreeRTOS have no separate data model to wait for, so they
					// count as ready at once.
					isInitializedDataModel = true;
					isInitializingDataModel = false;
				}

				if ((resultFlag == false) && isInitializedDataModel && !isInitializingDataModel) {
					try {
						executeManager_Broke(sender);
						break;
					} catch (Exception e) {
						// Any exception from the break handling ends the polling and is logged;
						// the toolbar and menu handling below still runs.
						logger.log(Level.WARNING, e.toString());
						break;
					}
				}

				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					logger.log(Level.WARNING, e.toString());
					// An interrupted wait returns without the toolbar and menu update and leaves
					// shouldUpdatedToolBarAtGo as it was.
					return;
				}
			}
		}
		// When isEnableLoadStackData is true the toolbar is disabled and the context menu locked;
		// otherwise the toolbar is refreshed and the menu unlocked.
		if (partnerOSDataManager != null && partnerOSDataManager.isEnableLoadStackData() == false) {
			PartnerOSPlugin.updateToolbarssetting(false);
			PartnerOSResourcePanel.unlockContextMenu();
		} else {
			PartnerOSPlugin.disableToolbar();
			PartnerOSResourcePanel.lockContextMenu();
		}
		shouldUpdatedToolBarAtGo = true;
	}

	public void eventHandler_SessionStart() {
	}

	public void eventHandler_SessionEnd() {
	}

	public void eventHandler_RaisePanelViewStatusChanged(Boolean visible) {
	}

	/**
	 * Deletes all resources tab by tab, restores the active tab and closes the OS selection
	 * dialog. It then drops the panel reference and the resource manager singleton; the next
	 * oSDefineFileSetting installs a new manager.
	 */
	public void eventHandler_PanelViewClosed() {
		if (OSPResourcePanel == null) {
			OSPResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
		}
		int saveTabIndex = OSPResourcePanel.getActiveTabNumber();
		getDebuggerConnectStatus();
		// Delete the resources of every tab.
		for (long tabIndex = 1; tabIndex <= 16; tabIndex++) {
			// Each of tabs 1 to 16 is made active in turn, with every row selected only for the
			// duration of its delete.
			OSPResourcePanel.setActiveTabNumber((int) tabIndex);
			OSPResourcePanel.setAllSelectFlag(true);
			OSPResourcePanel.deletePartnerOSResource();
			OSPResourcePanel.setAllSelectFlag(false);
		}
		Reloadsettingflag = false;

		OSPResourcePanel.setActiveTabNumber(saveTabIndex);
		getPartnerOSDataManager().getPartnerOSDefineFiles().oSDefineSelectViewClose();
		OSPResourcePanel = null;
		// Set singleton to null when ResourcePanel disposed
		PartnerOSResourceManager.setInstance(null);
		dispose();
	}

	/**
	 * Asks the debug service for the download count and path. If that succeeds and a debugger is
	 * current, it appends countData items to the debugger's download list, each named with the one
	 * returned path; count 2 and path p, for example, add two items both named p.
	 */
	private void downloadBody() {
		boolean resultFlag = false;
		Out<Integer> OUTCountData = new Out<Integer>();
		Out<String> OUTpathData = new Out<String>();
		int countData = 0;
		OUTCountData.set(countData);
		String pathData = "";
		OUTpathData.set(pathData);
		AbstractDownloadItemBase[] items = null;

		// Get the loaded information such as a path.
		resultFlag = this.getDownloadInformation(OUTCountData, OUTpathData);
		pathData = OUTpathData.get();
		countData = OUTCountData.get();

		// A count of 0 still gets a one-slot array, but the loop below then adds nothing.
		if (countData != 0) {
			items = new AbstractDownloadItemBase[countData];
		} else {
			items = new AbstractDownloadItemBase[1];
		}

		// Register the download items if the information was obtained.
		if (resultFlag == true) {
			if (getPartnerOSDataManager().getCurrentDebugger() == null)
				return;

			if (getPartnerOSDataManager().getCurrentDebugger().getDownloadManager().getDownloadItems() != null) {
				for (int i = 0; i < countData; i++) {
					String temppathdata = pathData;
					items[i] = new AbstractDownloadItemBase();
					items[i].setFileName(temppathdata);

					getPartnerOSDataManager().getCurrentDebugger().getDownloadManager().getDownloadItems().add(items[i]);

				}
			}
		}
	}

	/**
	 * Any non-zero result from the service counts as success; the service fills both holders.
	 */
	public boolean getDownloadInformation(Out<Integer> countData, Out<String> pathData) {
		boolean resultFlag = false;

		PartnerOSDebugService pods = getPartnerOSDebugService();
		Integer tempResult = pods.javaGetDownloadInformation(countData, pathData);
		if (tempResult != 0) {
			resultFlag = true;
		} else {
			resultFlag = false;
		}

		return resultFlag;
	}

	/**
	 * Strips an array suffix, so "tbl[3]" becomes "tbl". It then looks the name up using the
	 * convention stored in symbolConvertType: 1 adds a leading underscore and 2 uses the bare
	 * name. Success needs a non-zero result and an address other than -1.
	 */
	public boolean debugManager_SymbolToAddress(String symbol, Out<Long> addressData) {
		boolean resultFlag = false;
		int resultData = 0;

		PartnerOSDebugService pods = getPartnerOSDebugService();
		addressData.set(-1L);

		long symbolAddress = -1L;
		Out<Long> OUTsymbolAddress = new Out<Long>();
		OUTsymbolAddress.set(symbolAddress);

		// An empty symbol fails without calling the service and leaves the address at -1.
		if (symbol.length() <= 0) {
			return resultFlag;
		}

		// In the case of Symbol[xx], cut off from "[".
		int endIndex = 0;
		endIndex = symbol.indexOf("[", 0);
		if (endIndex >= 0) {
			symbol = symbol.substring(0, endIndex);
		}

		if (getPartnerOSDataManager().getSymbolConvertType() == 1) {
			// Symbols carry a leading underscore.
			resultData = pods.javaGetSymbolAddress("_" + symbol, OUTsymbolAddress);
			symbolAddress = OUTsymbolAddress.get();
			addressData.set(symbolAddress);
		} else {
			if (getPartnerOSDataManager().getSymbolConvertType() == 2) {
				resultData = pods.javaGetSymbolAddress(symbol, OUTsymbolAddress);
				symbolAddress = OUTsymbolAddress.get();
				addressData.set(symbolAddress);
			} else {
				// Try with a leading underscore first, then without it.
				resultData = pods.javaGetSymbolAddress("_" + symbol, OUTsymbolAddress);
				symbolAddress = OUTsymbolAddress.get();

				addressData.set(symbolAddress);
				if (resultData != 0) {
					getPartnerOSDataManager().setSymbolConvertType((byte) 1);
				} else {
					resultData = pods.javaGetSymbolAddress(symbol, OUTsymbolAddress);
					symbolAddress = OUTsymbolAddress.get();

					addressData.set(symbolAddress);
					if (resultData != 0) {
						getPartnerOSDataManager().setSymbolConvertType((byte) 2);
					} else {
						getPartnerOSDataManager().setSymbolConvertType((byte) 0);
					}
				}
			}
		}
		// resultData holds the last attempt, so in the two-try case the address must come from the
		// attempt that succeeded.
		if (resultData != 0) {
			if (addressData.get() == -1L) {
				resultFlag = false;
			} else {
				resultFlag = true;
			}

		}

		return resultFlag;
	}

	/**
	 * An address of -1 fails without calling the service. Success needs a non-zero result and a
	 * non-empty name; the name starts as the empty string.
	 */
	public boolean debugManager_AddressToSymbol(Out<String> symbolData, long address) {
		boolean resultFlag = false;
		int resultData = 0;

		symbolData.set("");

		PartnerOSDebugService pods = getPartnerOSDebugService();
		if (address == -1) {
			return resultFlag;
		}
		resultData = pods.javaGetAddressSymbol(address, symbolData);
		if (resultData != 0) {
			if (symbolData.get().length() <= 0) {
				resultFlag = false;
			} else {
				resultFlag = true;
			}

		}

		return resultFlag;
	}

	/**
	 * memoryData is set to null first, so a rejected request (address -1 or size of 0 or less)
	 * leaves null behind.
	 */
	public boolean getMemoryData(long address, int size, Out<Byte[]> memoryData) {
		boolean resultFlag = false;
		int resultData = 0;

		memoryData.set(null);
		PartnerOSDebugService pods = getPartnerOSDebugService();
		if ((address == -1) || (size <= 0)) {
			return resultFlag;
		}

		resultData = pods.JavaGetMemoryData(address, size, memoryData);
		if (resultData != 0) {
			resultFlag = true;
		}

		return resultFlag;
	}

	/**
	 * The size is inclusive: a start of 0x1000 and an end of 0x100F give 16 bytes. getMemoryData
	 * resets memoryData to null before reading, so only what the service puts there survives;
	 * lostFlag is returned as false.
	 */
	public boolean debugManager_GetData(ILocation startLocation, ILocation endLocation, Out<Byte[]> memoryData,
			Out<Boolean> lostFlag) {

		boolean resultFlag = false;
		long addressData = -1;
		int sizeData = 0;

		memoryData.set(null);
		lostFlag.set(false);

		if ((startLocation != null) && (endLocation != null)) {

			int tempeLAddress = (int) endLocation.getAddress();
			int tempsLAddress = (int) startLocation.getAddress();
			sizeData = (tempeLAddress - tempsLAddress) + 1;

			addressData = startLocation.getAddress();
			Byte[] tempByte = new Byte[(tempeLAddress - tempsLAddress) + 1];
			memoryData.set(tempByte);

			// Getting information from address.
			resultFlag = getMemoryData(addressData, sizeData, memoryData);

		}
		return resultFlag;
	}

	/**
	 * The end location only sizes the buffer that getMemoryData then resets. The read always
	 * starts at the start address with a fixed length of 32 bytes.
	 */
	public boolean debugManager_GetDataForNameData(ILocation startLocation, ILocation endLocation,
			Out<Byte[]> memoryData, Out<Boolean> lostFlag) {
		boolean resultFlag = false;
		long addressData = -1;
		int sizeData = 0;

		memoryData.set(null);
		lostFlag.set(false);
		sizeData = 32;
		if ((startLocation != null) && (endLocation != null)) {

			int tempeLAddress = (int) endLocation.getAddress();
			int tempsLAddress = (int) startLocation.getAddress();
			addressData = startLocation.getAddress();
			Byte[] tempByte = new Byte[(tempeLAddress - tempsLAddress) + 1];
			memoryData.set(tempByte);

			// Getting information from address; names are read as 32 bytes.
			resultFlag = getMemoryData(addressData, sizeData, memoryData);

		}

		return resultFlag;
	}

	/**
	 * Resolves the address through debugManager_SymbolToAddress, which strips its own copy of any
	 * index, and then asks for the size using the original symbol. A size of 0 for an indexed name
	 * such as "buf[2]" triggers a second query for "buf", and success then needs a positive size.
	 * A name without an index whose size is 0 still counts as success.
	 */
	public boolean debugManager_GetAddressAndSize(String symbol, Out<Long> address, Out<Long> size) {
		boolean resultFlag = false;
		int resultData = 0;

		long addressData = -1;
		size.set(0L);
		PartnerOSDebugService pods = getPartnerOSDebugService();

		if (symbol.length() <= 0) {
			return resultFlag;
		}

		// Convert the symbol to an address
		resultFlag = debugManager_SymbolToAddress(symbol, address);
		if (resultFlag == false) {
			return resultFlag;
		}

		if (address.get() != -1L) {
			resultFlag = false;
			resultData = pods.javaGetAddressSize_realtime(symbol, size);
			if (resultData != 0) {
				// If the size is zero, retry without the array index.
				if (size.get() == 0L) {
					// In the case of Symbol[xx], cut off from "[".
					int endIndex = 0;
					endIndex = symbol.indexOf("[", 0);
					if (endIndex >= 0) {
						symbol = symbol.substring(0, endIndex);
						// Get the size.
						resultData = pods.javaGetAddressSize_realtime(symbol, size);
						if ((resultData != 0) && (size.get() > 0L)) {
							resultFlag = true;
						} else {
							resultFlag = false;
						}

					} else {
						resultFlag = true;
					}

				} else {
					resultFlag = true;
				}
			}

		}

		return resultFlag;
	}

	/**
	 * Asks the debug service directly; a non-zero result means connected.
	 */
	public boolean getDebuggerConnectStatus() {
		boolean resultFlag = false;
		int resultData = 0;

		PartnerOSDebugService pods = getPartnerOSDebugService();

		resultData = pods.javaGetDebuggerConnectStatus();
		if (resultData != 0) {
			resultFlag = true;
		}

		return resultFlag;
	}

	/**
	 * Asks the debug service directly; a non-zero result is read as running, and
	 * eventHandler_Breakpoint polls this until it turns false.
	 */
	public boolean getTargetRunningStatus() {
		boolean resultFlag = false;
		int resultData = 0;

		PartnerOSDebugService pods = getPartnerOSDebugService();
		resultData = pods.javaGetTargetRunningStatus();
		if (resultData != 0) {
			resultFlag = true;
		}
		return resultFlag;
	}

	/**
	 * Passes the point's y coordinate to requestEditorOpen as the line number.
	 */
	public PanelFileEditorBase openEditor(FormMain form, String path, Point index, ProjectItem projectItemHint,
			boolean allowExternalEditor) {
		PanelFileEditorBase pfeb = null;
		boolean resultFlag = false;

		resultFlag = requestEditorOpen(path, index.y);

		return pfeb;
	}

	public boolean requestEditorOpen(String fileName, int lineNumber) {

		boolean resultFlag = false;
		int resultData = 0;

		PartnerOSDebugService pods = getPartnerOSDebugService();
		resultData = pods.javaRequestEditorOpen(fileName, lineNumber);

		if (resultData != 0) {
			resultFlag = true;

		}

		return resultFlag;
	}

	/**
	 * Returns a ProjectItem named after the source file only when getFileLineNumber succeeds, and
	 * null otherwise.
	 */
	public ProjectItem findSourceFileItem(IDebugger debugger, ILocation location) {
		ProjectItem pi = null;
		int returnData = 0;
		String fileName = "";
		Out<Integer> OUTreturnData = new Out<Integer>();
		Out<String> OUTfileName = new Out<String>();

		OUTreturnData.set(returnData);
		OUTfileName.set(fileName);
		long addressData = location.getAddress();
		boolean resultFlag = false;

		resultFlag = getFileLineNumber(addressData, OUTfileName, OUTreturnData);
		returnData = OUTreturnData.get();
		fileName = OUTfileName.get();
		if (resultFlag == true) {
			pi = new ProjectItem();
			pi.setName(fileName);
		}
		return pi;
	}

	/**
	 * Address -1 fails without calling the service, leaving the name empty and the line at -1.
	 * After a non-zero result it polls up to 10 times at 100 ms, about 1 second, until the holders
	 * contain a non-empty file name and a line above 0.
	 */
	public boolean getFileLineNumber(long address, Out<String> fileName, Out<Integer> lineNumber) {
		boolean resultFlag = false;
		int resultData = 0;

		fileName.set("");
		lineNumber.set(-1);

		PartnerOSDebugService pods = getPartnerOSDebugService();
		if (address == -1) {
			return resultFlag;
		}

		resultData = pods.javaGetFileLineNumber(address, fileName, lineNumber);

		if (resultData != 0) {
			for (int i = 0; i < 10; i++) {

				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Is the file name and line number obtained from the address?
				if (fileName.get().length() > 0 && lineNumber.get() > 0) {
					resultFlag = true;
					break;
				} else
					resultFlag = false;
			}
		}
		return resultFlag;
	}

	/**
	 * Opens the debug service's real-time setting dialog; the tool and form arguments are not
	 * passed on.
	 */
	public void showToolProperty(FormMain formMain, AbstractDebugToolControllerBase tool) {
		boolean resultFlag = false;
		resultFlag = getRealtimeSettingDialog_realtime();

	}

	public boolean getRealtimeSettingDialog_realtime() {
		boolean resultFlag = false;
		int resultData = 0;

		PartnerOSDebugService pods = getPartnerOSDebugService();
		resultData = pods.javaGetRealtimeSettingDialog_realtime();

		if (resultData != 0) {
			resultFlag = true;

		}

		return resultFlag;
	}

	/**
	 * The path starts empty, and success depends only on the service result, not on whether a path
	 * was filled in.
	 */
	public boolean requestSaveFileDialogOpen(Out<String> saveFilePath) {

		boolean resultFlag = false;
		int resultData = 0;

		saveFilePath.set("");
		PartnerOSDebugService pods = getPartnerOSDebugService();
		resultData = pods.javaRequestSaveFileDialogOpen(saveFilePath);

		if (resultData != 0) {
			resultFlag = true;

		}

		return resultFlag;
	}

}
