/*
 * Builds an Eclipse view that hosts the RTOS resource panel, keeps a per-workspace session file,
 * links the view to the debugger service, and drives the view's toolbar, including a pulldown of
 * real-time column toggles. createPartControl calls start, which gets the manager singleton,
 * creates the resource panel, creates or loads the session file, syncs with the current debugger
 * connection, then builds the actions and adds them to the toolbar. Most state (panel, actions,
 * menu, pulldown mode, manager, debug service) is static, so the static toolbar methods need start
 * and makeActions to have run first. updateToolbarssetting recomputes each button's enabled state
 * from the debugger connection status, whether an OS define file is selected and the target
 * running status, and some of those updates are posted to the UI thread with asyncExec. The column
 * pulldown is rebuilt each time it opens, from check actions that mirror the active tab's column
 * submenu.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Project;
import com.velrator.rtos.partneros.gui.e2OSPPanel;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * @brief This function to activate PartnerOSPanel. Not included the contents of the panel.
 */
public class PartnerOSPlugin extends CommonView {
	// Eclipse objects
	private Control viewParent;
	/**
	 * Static, so it is shared by every instance of the view; created disabled in makeActions and
	 * enabled only by canChangeStackThreshold.
	 */
	private static IAction stackSetting;


	// The plug-in identifier of the views for User Menu
	public static final String ID = "com.velrator.rtos.partneros.views"; //$NON-NLS-1$
	/**
	 * Registered on the parent composite at the end of createPartControl, which gives the whole
	 * view context-sensitive help.
	 */
	public static final String HELP_CONTEXT = "com.velrator.rtos.partneros.PartnerOSHelpContext"; //$NON-NLS-1$

	// Studio information
	static String progid = "VelratorElectronics.MicomTool.PartnerOS.ICsharpToJava130_ISDE09X";
	// startup module
	public startupTrigger stup;
	e2OSPPanel modulepanel;

	/**
	 * Assigned in start; the static toolbar checks read it, so calling them before any view has
	 * started would find it unset.
	 */
	private static PartnerOSManager posm;

	// Eclipse workbench objects
	private static PartnerOSResourcePanel OSPResourcePanel;	// Resource window
	/**
	 * Looked up lazily in start and fetched again by the update action before each target update.
	 */
	private PartnerOSResourceManager OSPResourcemanager;		// Resource window
	Composite c;
	/**
	 * Returns the static panel created in start; it is null until a view has started and is
	 * replaced each time a new view is created.
	 */
	public static PartnerOSResourcePanel getPartnerOSResourcePanel(){return OSPResourcePanel;}

	public IWorkbenchWindow IWWindow;
	public boolean COMRegisterFlag = false;

	//Debugger interface
	private static PartnerOSDebugService debugPartnerOS;

	// loading data save
	private static boolean PartnerOSviewcbgmoveflag = false;
	/**
	 * Set to true by the dispose listener in createPartControl once the resource panel is
	 * destroyed; other code can poll it through this static getter.
	 */
	public static boolean isPartnerOSviewcbgmoveflag(){return PartnerOSviewcbgmoveflag;}
	public void setPartnerOSviewcbgmoveflag(boolean value){PartnerOSviewcbgmoveflag = value;}

	/**
	 * True from createPartControl until the resource panel is disposed, so it shows whether the
	 * view is open.
	 */
	private static boolean PartnerOSviewOpenFlag = false;
	public static boolean isPartnerOSviewOpenFlag(){return PartnerOSviewOpenFlag;}
	public void setPartnerOSviewOpenFlag(boolean partnerOSviewOpenFlag){PartnerOSviewOpenFlag = partnerOSviewOpenFlag;}

	/**
	 * Session XML path built in start; static, so the most recently started view sets it.
	 */
	private static java.io.File fileInfo;
	/**
	 * Holds the session loaded from fileInfo when that file exists and is not empty; otherwise it
	 * stays a freshly created Project.
	 */
	private static Project ospsession;
	public static File getfileInfo(){return fileInfo;}
	public static Project getOpsession(){return ospsession;}

	/**
	 * @brief The constructor
	 */
	public PartnerOSPlugin() {
		super();
	}

	@Override
	public void createPartControl(Composite parent) {
		// Kept so setFocus can pass focus on to it.
		viewParent = parent;
		// Marked open before start runs, so the flag is already true while start syncs with the
		// debugger.
		setPartnerOSviewOpenFlag(true);

		// start must come first because it creates OSPResourcePanel, which the dispose listener
		// below is attached to.
		start(parent);

		// When the resource panel is disposed, the debug service is disconnected and both view
		// flags are updated; errors from disconnecting are printed and the flags are still set.
		OSPResourcePanel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent evt)
			{
				try {
					debugPartnerOS.disConnected();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
				setPartnerOSviewOpenFlag(false);

				//グラフの削除
				setPartnerOSviewcbgmoveflag(true);
			}
		});

		// Context sensitive help for the UI
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HELP_CONTEXT);
	}

	/**
	 * @brief Resource window startup process
	 * @return result of function
	*/
	public boolean start(Composite parent) {

		// Set to true only at the end; each checked failure inside is caught and printed, so start
		// returns true whenever it finishes without an unchecked exception.
		boolean result = false;
		// The manager is a singleton, so repeated openings of the view share one manager and one
		// debug service.
		posm = PartnerOSManager.getInstance();
		posm.createOSDefineFilesList();
		debugPartnerOS = posm.getPartnerOSDebugService();

		// Looked up only once per view instance.
		if(OSPResourcemanager == null)
			OSPResourcemanager = PartnerOSResourceManager.getInstance();

		try {
			// The superclass builds its part before the panel is created; if either throws, the
			// error is printed and start carries on.
			super.createPartControl(parent);	// Creation of this panel
			OSPResourcePanel = new PartnerOSResourcePanel(parent, SWT.NULL);															// Creation of OSPResourcePanel
		} catch ( Exception e) {
			e.printStackTrace();
		}

		// Location of the workspace root on disk, used as the base of the session file path.
		IWorkspaceRoot SaveworkSpace = ResourcesPlugin.getWorkspace().getRoot();
		String workSpacePath = SaveworkSpace.getLocation().toString();
		String sep = File.separator;
		// The session file is kept per workspace, e.g.
		// "<workspace>/.metadata/.plugins/com.velrator.rtos.partneros/com.velrator.rtos.partneros.session_V100.xml".
		fileInfo = new File(workSpacePath + sep + ".metadata" + sep + ".plugins" + sep + "com.velrator.rtos.partneros" + sep + "com.velrator.rtos.partneros.session_V100.xml");//$NON-NLS-1$ //$NON-NLS-2$
		// This folder is created with mkdirs only when the session file is missing or empty.
		File floderinfo = new File(workSpacePath + sep + ".metadata" + sep + ".plugins" + sep + "com.velrator.rtos.partneros");//$NON-NLS-1$ //$NON-NLS-2$

		// The manager's project data and the session both start empty on every start, before
		// anything is read from disk.
		posm.setProjectData(new Project());
		ospsession = new Project();

		// An empty file counts as missing, so it is recreated rather than parsed and an empty
		// session file never reaches loadProjectFromFile.
		if (!fileInfo.exists() || fileInfo.length() == 0){
		    try
		    {
		    	floderinfo.mkdirs();
		    	fileInfo.createNewFile();
		    }catch(IOException e)
		    {
		    	e.printStackTrace();
		    }
			}else
			{
				try {
					ospsession.loadProjectFromFile(fileInfo);
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				}
			}

		// If the debugger already reports a nonzero connection status when the view opens, the
		// view handles it as a new connection: connected() runs, the download flags are set, and
		// when the running status is 0 the suspend handler is called.
		debugPartnerOS.debugSessionSetting();
		if(	debugPartnerOS.javaGetDebuggerConnectStatus() != 0){
			try {
				debugPartnerOS.connected();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			PartnerOSDebugService.DownloadingFlag = 3 ;
			debugPartnerOS.DownloadFailFlag = true ;
			if(debugPartnerOS.javaGetTargetRunningStatus() == 0){
				// A null event is passed to eventDispatched, whose parameter type is a DSF
				// suspended event.
				IRunControl.ISuspendedDMEvent e=null;
				debugPartnerOS.eventDispatched(e);
			}
		}

		// The toolbar adds the static action fields directly, so the actions must be created
		// before contributeToActionBars runs.
		makeActions();
		contributeToActionBars();

		result = true;
		return result;
	}


	/**
	 * @brief Get current path
	 * @return result(path)
	 */
	String get_currentpath(){
		// Get the Class path
		String cp = System.getProperty("java.class.path");
		// Treats the whole class path property as one file path, makes it absolute and keeps
		// everything up to and including the last separator; for example "/opt/app/lib/a.jar"
		// gives "/opt/app/lib/".
		String fs = System.getProperty("file.separator");

		// make the Absolute path string
		String acp = new File(cp).getAbsolutePath();

		// Remove the file name from the path string.
		int p = 0, q = 0;
		while ((q = acp.indexOf(fs, p)) >= 0) p = q + 1;
		// p ends one past the last separator found, or stays 0 when there is none, in which case
		// the result is an empty string.
		return acp.substring(0, p);
	}


	/**
	 * @brief close process of the panel window
	 * @return nothing
	*/
	public void closeview()
	{
		// Disposes the module panel when one is set, then the view; any exception is printed
		// instead of thrown.
		try {
			if (modulepanel != null)
				modulepanel.dispose();
			dispose();
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disabled placeholder labelled "(none)", shown in the column pulldown while PulldownMenumode
	 * is 1.
	 */
	private static IAction realtimerefreshcolumnsettinginit;
	/**
	 * One check action per column; index i matches item i of the active tab's column submenu.
	 * Allocated with 32 slots on first use.
	 */
	private static IAction[] realtimerefreshcolumnsetting;
	private static IAction realtimerefreshinterval;
	private static IAction updateinformation;
	private static IAction savefile;
	private static IAction selectOS;

	private static IActionBars bars;
	private static RealTimecolumn realtimecolumn;
	private static Menu fMenu;
	/**
	 * 1 makes the pulldown show only the placeholder; fillLocalPullDownupdate switches it to 2
	 * once it has built at least one column action.
	 */
	private static int PulldownMenumode = 1;

	private void contributeToActionBars() {
		// Action bars are kept statically, next to the other static toolbar state.
		bars = getViewSite().getActionBars();

		fillLocalPullDowninit();
		fillLocalToolBar(bars.getToolBarManager());
	}

	public static void fillLocalPullDowninit(){
		// Returns the pulldown to placeholder mode; called before the toolbar is filled for a new
		// view.
		PulldownMenumode = 1;
	}

	public static void fillLocalPullDownupdate() {
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// With no current debugger the pulldown goes back to placeholder mode, and any column
		// actions built earlier stay as they were.
		if( debugger == null){
			PulldownMenumode = 1;
			return;
		}
		// Returns without changing the mode while the panel's tab folder is not built yet.
		if(OSPResourcePanel.getcomposite_tabFolder_init() == null){
			return;
		}
		Menu[] getMenuSub = OSPResourcePanel.getcomposite_tabFolder_init().get_menuSub();
		// Column submenu of the currently active tab; the toolbar pulldown mirrors its items.
		Menu selection_menuSub = getMenuSub[OSPResourcePanel.getActiveTabNumber()];


		// Allocated once with 32 slots, so the loop below covers column submenus of up to 32
		// items.
		if (realtimerefreshcolumnsetting == null){
			realtimerefreshcolumnsetting = new IAction[32];
		}

		// A disposed submenu leaves the mode and the actions unchanged.
		if(selection_menuSub.isDisposed()){
			return;
		}
		for ( int colomncnt=0; colomncnt < selection_menuSub.getItemCount(); colomncnt++)
		{
			final MenuItem addmenu = selection_menuSub.getItem(colomncnt);

			// Each update replaces the action; running it sends the label and the new checked
			// state to the panel, so a change in the toolbar reaches the panel's column setting.
			realtimerefreshcolumnsetting[colomncnt] = new Action(addmenu.getText(),Action.AS_CHECK_BOX)
			{
				@Override
				public void run()
				{
					OSPResourcePanel.setColumnRTsetmenu(getText(), isChecked());
				}
			};

				// Copies the label, checked state and enabled state from the submenu item so both
				// menus agree; the mode becomes 2 only if the loop runs at least once.
				realtimerefreshcolumnsetting[colomncnt].setText(addmenu.getText());
				realtimerefreshcolumnsetting[colomncnt].setChecked(addmenu.getSelection());
				realtimerefreshcolumnsetting[colomncnt].setEnabled(addmenu.isEnabled());
				PulldownMenumode = 2;
		}

	}

	/**
	 * Carries a column change made in the panel back into the toolbar actions by matching labels;
	 * each action whose text equals indexText gets the new checked state. It reads
	 * realtimerefreshcolumnsetting, so that array must already hold actions for the active tab's
	 * submenu.
	 */
	public static void setColumnRTsettoolbars(String indexText, boolean isChecked)
	{
		Menu[] getMenuSub = OSPResourcePanel.getcomposite_tabFolder_init().get_menuSub();
		Menu selection_menuSub = getMenuSub[OSPResourcePanel.getActiveTabNumber()];

		for ( int colomncnt=0; colomncnt < selection_menuSub.getItemCount(); colomncnt++)
		{
			String toolbartext = realtimerefreshcolumnsetting[colomncnt].getText();
			if (toolbartext.equals(indexText)) {
				realtimerefreshcolumnsetting[colomncnt].setChecked(isChecked);
			}
		}
	}

	private void fillLocalToolBar(IToolBarManager manager)
	{
		// Toolbar order: column pulldown and refresh interval, then stack threshold, update, save
		// and OS select, each group split by a separator.
		manager.add(realtimecolumn);
		manager.add(realtimerefreshinterval);
		manager.add(new Separator());
		manager.add(stackSetting);
		manager.add(new Separator());
		manager.add(updateinformation);
		manager.add(new Separator());
		manager.add(savefile);
		manager.add(new Separator());
		manager.add(selectOS);
	}

	private void makeActions() {
		// Every action is created disabled; updateToolbarssetting enables them later from the
		// debugger and target state.
		stackSetting = new Action(){

			/* (非 Javadoc)
			 * @see org.eclipse.jface.action.Action#run()
			 */
			@Override
			public void run() {
				try
				{
					// Errors opening the stack setting dialog go to the activator's log, while the
					// refresh interval action below only prints its errors.
					PartnerOSDebugService.getInstance().javaGetStackSettingDialog();
				} catch (NotSupportedException | NotReadyException | TargetTimeoutException e)
				{
					Activator.logException(e);
				}
			}

		};
		stackSetting.setText(Messages.RTOS_PANEL_STACKSETTING_TEXT);
		stackSetting.setToolTipText(Messages.RTOS_PANEL_STACKSETTING_TEXT);
		stackSetting.setImageDescriptor(getImageDescriptor("/icons/threshold.gif"));
		stackSetting.setEnabled(false);

		// Drop-down action with empty text, shown by its icon and tooltip only.
		realtimecolumn= new RealTimecolumn();
		realtimecolumn.setText(""); //$NON-NLS-1$
		realtimecolumn.setToolTipText(Messages.RTOSPANEL_MENU10_TEXT);
		realtimecolumn.setImageDescriptor(getImageDescriptor("/icons/OSP_realtime.gif")); //$NON-NLS-1$
		realtimecolumn.setEnabled(false);

		realtimerefreshinterval = new Action() {
			/* (非 Javadoc)
			 * @see org.eclipse.jface.action.Action#run()
			 */
			@Override
			public void run() {
				try {
					PartnerOSDebugService.getInstance().javaGetRealtimeSettingDialog_realtime();
				} catch (NotSupportedException e1) {
					e1.printStackTrace();
				} catch (NotReadyException e1) {
					e1.printStackTrace();
				} catch (TargetTimeoutException e1) {
					e1.printStackTrace();
				}
			}
		};
		realtimerefreshinterval.setText(Messages.RTOSPANEL_MENU20_TEXT);
		realtimerefreshinterval.setToolTipText(Messages.RTOSPANEL_MENU20_TEXT);
		realtimerefreshinterval.setImageDescriptor(getImageDescriptor("/icons/rt_interval.gif")); //$NON-NLS-1$
		realtimerefreshinterval.setEnabled(false);

		// Raises both profile reload flags, requests memory and current task data, refreshes stack
		// information when needed, runs the target update, then lowers the flags again, so the
		// flags are true only while this refresh runs.
		updateinformation = new Action() {
			public void run() {
				posm.getPartnerOSDataManager().setProfile1DataReloadFlag(true);
				posm.getPartnerOSDataManager().setProfile2DataReloadFlag(true);
				OSPResourcePanel.setReqestMemoryAccessUpdate(true);
				posm.getPartnerOSDataManager().getCurrentTaskIDData();

				// Stack information is requested only when stack restore is enabled and the stack
				// tab is the active tab.
				if(PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreStackEnable() &&
					PartnerOSStackManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber() == PartnerOSDefineInformation.getStackTabIndex()){
					PartnerOSResourcePanel.requestUpdateStackInformation();
				}

				OSPResourcemanager = PartnerOSResourceManager.getInstance();
				OSPResourcemanager.partnerOSControlTargetUpdate();	 // target update
				posm.getPartnerOSDataManager().setProfile1DataReloadFlag(false);
				posm.getPartnerOSDataManager().setProfile2DataReloadFlag(false);
			}
		};
		updateinformation.setText(Messages.RTOSPANEL_MENU30_TEXT);		// Tool bar label set
		updateinformation.setToolTipText(Messages.RTOSPANEL_MENU30_TEXT);		// Tool bar label set
		updateinformation.setImageDescriptor(getImageDescriptor("/icons/nav_refresh.gif")); //$NON-NLS-1$ // Tool bar image set
		updateinformation.setEnabled(false);

		savefile = new Action() {
			public void run() {
				int result = 0;

				String saveFilePath = ""; //$NON-NLS-1$
				Out<String> OUTsaveFilePath = new Out<String>();
				OUTsaveFilePath.set(saveFilePath);

				// The dialog returns the chosen path through the Out holder; a nonzero result
				// means the path is read back from it.
				result = debugPartnerOS.javaRequestSaveFileDialogOpen(OUTsaveFilePath);	// Open the save file dialog
				if( result != 0){
					saveFilePath = OUTsaveFilePath.get();
				}
			}
		};
		savefile.setText(Messages.RTOSPANEL_MENU50_TEXT);		// Tool bar label set
		savefile.setToolTipText(Messages.RTOSPANEL_MENU50_TEXT);		// Tool bar label set
		savefile.setImageDescriptor(getImageDescriptor("/icons/save.gif")); //$NON-NLS-1$ // Tool bar image set
		savefile.setEnabled(false);

		selectOS = new Action() {
			public void run() {
				boolean result = false;

				PartnerOSDataManager getPartnerOSDataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();

				// When the forced selection returns false, only the toolbar state is recomputed
				// before returning.
				result = getPartnerOSDataManager.getPartnerOSDefineFiles().selectOSDefineFileForced();	// Request os define files list
				if(result == false){
					updateToolbarssetting(false);
					return;
				}
				// No OS selected puts the panel into its deselected state; otherwise the target OS
				// information is read and, on success, the data is reloaded.
				boolean getSelectOSDefineFile = getPartnerOSDataManager.getSelectOSDefineFile();
				if (!getSelectOSDefineFile) {							// OS not selected
					getPartnerOSResourcePanel().targetLoaded_deselectedOS();
				} else {													// OS selected
					boolean resultflag = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineDecidedData().readTargetOSInformation();
					if( resultflag){
						PartnerOSManager.getInstance().getPartnerOSDataManager().setCompleteOSModuleLoaded(true);
						// Clears the stored resource data for indices 1 through 16 (i + 1) before
						// the new OS settings are applied.
						for ( int i=0; i < 16; i++)
						{
							result = PartnerOSResourceManager.getInstance().deleteResourceAllData(i+1);
						}
						IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
						if ( debugger != null)
						{
							try
							{
								PartnerOSManager.getInstance().oSDefineFileSetting(debugger);
							} catch (Exception e1)
							{
								e1.printStackTrace();
							}

							// The panel's real-time entry setting is saved before
							// targetLoadedSelectedOS and put back after it, so choosing an OS
							// again keeps the user's setting.
							boolean rtentrysetting = getPartnerOSResourcePanel().getCurrentEntryRTsetting();

							getPartnerOSResourcePanel().targetLoadedSelectedOS();
							PartnerOSPlugin.getPartnerOSResourcePanel().setCurrentEntryRTsetting(rtentrysetting);

							// Rebuilds the column actions for the tabs of the newly loaded OS.
							fillLocalPullDownupdate();
						}
					}
				}

				// Both the early return above and this normal exit recompute the toolbar state.
				updateToolbarssetting(false);
			}
		};

		selectOS.setText(Messages.RTOSPANEL_MENU60_TEXT);		// Tool bar label set
		selectOS.setToolTipText(Messages.RTOSPANEL_MENU60_TEXT);		// Tool bar label set
		selectOS.setImageDescriptor(getImageDescriptor("/icons/OS_select.gif")); //$NON-NLS-1$ // Tool bar image set
		selectOS.setEnabled(false);

		realtimerefreshcolumnsettinginit =  new Action()
		{
		};
		// Has no run behaviour of its own; it only fills the pulldown while no column actions
		// exist.
		realtimerefreshcolumnsettinginit.setText("(none)");									//text set
		realtimerefreshcolumnsettinginit.setEnabled(false);

	}

	/***************************************************************************************************************************
	 * @brief ToolBar, PulldownMenu control
	*/

	public static void disableToolbar()
	{
		// Turns off all six toolbar actions; makeActions must have run first, since the fields are
		// only set there.
		realtimecolumn.setEnabled(false);
		realtimerefreshinterval.setEnabled(false);
		updateinformation.setEnabled(false);
		savefile.setEnabled(false);
		selectOS.setEnabled(false);
		stackSetting.setEnabled(false);			// SP Threshold setting
	}

	public static void updateToolbarssetting(Boolean NoDataTab)
	{
		// Each can method decides one button. Several of the update button's changes are queued
		// with asyncExec, so they take effect after this method returns.
		canRealtimecolumnToolbars();
		canRealtimerefreshintervalToolbars();
		canUpdateinformationToolbars(NoDataTab);
		canSavefileToolbars();
		canSelectOSToolbars();
		canChangeStackThreshold();

		updateToolbarsSettingStackTab();

		// When the tab has no data, the two real-time buttons are forced off whatever the checks
		// above decided.
		if(NoDataTab){
			realtimecolumn.setEnabled(false);
			realtimerefreshinterval.setEnabled(false);
		}
	}

	public static void updateToolbarsSettingStackTab()
	{
		// Runs later on the UI thread: when the active tab kind is 3 and the stack function is
		// enabled, the real-time buttons are turned off, overriding what the checks set.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run()
			{
				if (PartnerOSPlugin.getPartnerOSResourcePanel().getActiveTabKind() == 3 && PartnerOSManager.getInstance().getPartnerOSDataManager().getEnableStackFunctionType()){
					realtimecolumn.setEnabled(false);
					realtimerefreshinterval.setEnabled(false);
				}
			}
		});
	}


	// stack setting of toolbar
	private static void canChangeStackThreshold()
	{
		// Starts disabled and is enabled only when all four checks pass: connection status 1, an
		// OS define file selected, running status 0 and the stack function enabled.
		stackSetting.setEnabled(false); 																// false是初期化
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) return;	// try connect debugger ? : return
		if (!posm.getPartnerOSDataManager().getSelectOSDefineFile()) return;							// Loading is successful ? : return
		if (debugPartnerOS.javaGetTargetRunningStatus() != 0) return;	// can RTOS function ? : return
		if (!PartnerOSManager.getInstance().getPartnerOSDataManager().getEnableStackFunctionType()) return;	;	// Enable the stack function?: return

		// When I get to this point, it makes me enable
		stackSetting.setEnabled(true);
	}

	private static void canRealtimecolumnToolbars()
	{
		// Enabled only when the connection status is 1, an OS define file is selected and the
		// running status is 0; each failed check disables it and returns.
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) {
			realtimecolumn.setEnabled(false);
			return;
		}
		else if (!posm.getPartnerOSDataManager().getSelectOSDefineFile()) {
			realtimecolumn.setEnabled(false);
			return;
		}
		else if (debugPartnerOS.javaGetTargetRunningStatus() != 0) {
			realtimecolumn.setEnabled(false);
			return;
		}
		realtimecolumn.setEnabled(true);
	}

	private static void canRealtimerefreshintervalToolbars()
	{
		// Same three conditions as the real-time column button.
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) {
			realtimerefreshinterval.setEnabled(false);
			return;
		}
		else if (!posm.getPartnerOSDataManager().getSelectOSDefineFile()) {
			realtimerefreshinterval.setEnabled(false);
			return;
		}
		else if (debugPartnerOS.javaGetTargetRunningStatus() != 0) {
			realtimerefreshinterval.setEnabled(false);
			return;
		}
		realtimerefreshinterval.setEnabled(true);
	}

	private static void canUpdateinformationToolbars(boolean NoDataTab)
	{
		// A connection status other than 1, or no OS selected, disables the button at once; every
		// other outcome is posted with asyncExec.
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) {
			updateinformation.setEnabled(false);
			return;
		}
		else if (!posm.getPartnerOSDataManager().getSelectOSDefineFile()) {
			updateinformation.setEnabled(false);
			return;
		}
		else if (NoDataTab) {
			// A tab without data disables it, with no check of the running status.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run()
				{
					updateinformation.setEnabled(false);
				}
			});
			return;
		}
		else if (debugPartnerOS.javaGetTargetRunningStatus() == 0) {
			// With running status 0, a nonzero sort entry for the active tab disables the button;
			// otherwise the pulldown is rebuilt and the button enabled. For example, status 1, OS
			// selected, a tab with data, running 0 and sort entry 0 leads to enabled.
			if(OSPResourcePanel.getSortDirectionColumnIndex()[OSPResourcePanel.getActiveTabNumber()] != 0){
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run()
					{
						updateinformation.setEnabled(false);
					}
				});
				return;
			}
			else{
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run()
					{
						fillLocalPullDownupdate();
						updateinformation.setEnabled(true);
					}
				});
				return;
			}
		}
		// Any nonzero running status also rebuilds the pulldown and enables the button.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run()
			{
				fillLocalPullDownupdate();
				updateinformation.setEnabled(true);
			}
		});
	}

	private static void canSavefileToolbars()
	{
		// Enabled only when connected (status 1), an OS is selected and the running status is 0.
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) {
			savefile.setEnabled(false);
		}
		else if (!posm.getPartnerOSDataManager().getSelectOSDefineFile()) {
			savefile.setEnabled(false);
		}
		else if (debugPartnerOS.javaGetTargetRunningStatus() != 0) {
			savefile.setEnabled(false);
		} else {
			savefile.setEnabled(true);
		}
	}

	private static void canSelectOSToolbars()
	{
		// Disabled when not connected, while the OS define dialog is open or when the running
		// status is nonzero; unlike the other buttons it does not need an OS to be selected
		// already.
		if (debugPartnerOS.javaGetDebuggerConnectStatus() != 1) {
			selectOS.setEnabled(false);
		}
		else if (posm.getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineDialogOpenFlag() == true) {
			// select OS dialog moder
			selectOS.setEnabled(false);
		}
		else if (debugPartnerOS.javaGetTargetRunningStatus() != 0) {
			selectOS.setEnabled(false);
		}
		else if (posm.getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineDialogOpenFlag() == true) {
			// select OS dialog moder
			selectOS.setEnabled(false);
		} else {
			selectOS.setEnabled(true);
		}
	}

	/**
	* @brief return imagedescriptor object
	*/
	private ImageDescriptor getImageDescriptor(String id)
	{
	    // Resolves the icon path inside the bundle with this plug-in id.
	    return AbstractUIPlugin.imageDescriptorFromPlugin("com.velrator.rtos.partneros", id);
	}



	public void setFocus() {
		// Focus goes to the saved parent only while it still exists; after that the manager is
		// told on every focus call that the panel is visible.
		if (viewParent != null && !viewParent.isDisposed())
			viewParent.setFocus();
		boolean visible = true;
		try {
			posm.eventHandler_RaisePanelViewStatusChanged(visible);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public boolean isDirty() {
		// Redraws c when it is set, then reports the flag last stored by setDirty.
		if (c != null)
			c.redraw();
		return isdirty;
	}
	boolean isdirty = false;

	public void setDirty(boolean isdirty) {
		this.isdirty = isdirty;
		// Fires PROP_DIRTY so the workbench reads isDirty again.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public void updateActions() {
	}

	/**
	 * Toolbar action that serves as its own menu creator, which gives its tool item a drop-down of
	 * column toggles.
	 */
	class RealTimecolumn extends Action implements
			IMenuCreator {
		/**
		 * Creates a new Action.
		 */
		RealTimecolumn() {
			setMenuCreator(this);
		}
		/* (非 Javadoc)
		 * @see org.eclipse.jface.action.Action#runWithEvent(org.eclipse.swt.widgets.Event)
		 */
		public void runWithEvent(Event event) {
			// A click on the button itself also opens the menu, placed at the bottom-left corner
			// of the tool item; for bounds x=40, y=0, height=22, the menu opens at control point
			// (40, 22), converted to display coordinates.
			if (event.widget instanceof ToolItem) {
				ToolItem item = (ToolItem) event.widget;
				Control control = item.getParent();
				Menu menu = getMenu(control);
				Rectangle bounds = item.getBounds();
				Point topLeft = new Point(bounds.x, bounds.y + bounds.height);
				menu.setLocation(control.toDisplay(topLeft));
				menu.setVisible(true);
			}
		}
		public void dispose() {
		}

		public Menu getMenu(Control parent) {

			// シェルから拾い出して fill (初期化)
			if (fMenu != null) fMenu.dispose();
			// Each call disposes the previous menu and builds a fresh one, so only one pulldown
			// exists at a time and it always shows the current state.
			fMenu = new Menu(parent);

			// In mode 2 there is one entry per item of the active tab's submenu, taken from
			// realtimerefreshcolumnsetting at the same index; in mode 1 only the placeholder is
			// shown.
			if (PulldownMenumode != 1) {
				Menu[] getMenuSub = OSPResourcePanel.getcomposite_tabFolder_init().get_menuSub();
				Menu selection_menuSub = getMenuSub[OSPResourcePanel.getActiveTabNumber()];

				for ( int colomncnt=0; colomncnt < selection_menuSub.getItemCount(); colomncnt++)
				{
					addActionToMenu(fMenu, realtimerefreshcolumnsetting[colomncnt]);
				}
			} else {
				addActionToMenu(fMenu, realtimerefreshcolumnsettinginit);
			}

			return fMenu;
		}

		public Menu getMenu(Menu parent) {
			// Returning null means the action offers no cascading submenu form.
			return null;
		}
		protected void addActionToMenu(Menu parent, IAction action) {

			Menu MenuParent = parent;
			// Filling with index -1 appends the item to the end of the menu; check-box actions
			// appear as check menu items.
			ActionContributionItem item = new ActionContributionItem(action);
			item.fill(parent, -1);
		}


	}

}
