/*
 * Shows RTOS data from a halted debug target in an SWT panel. The panel holds a tab folder with an
 * optional profile tab, an optional stack tab and up to 16 resource tabs, each a 32-column tree.
 * Below it is a status strip with a real-time refresh toggle, the running task and the OS name.
 * Nearly all state is static, so every method shares one set of widgets, flags and per-tab arrays
 * with 17 slots, indexed by tab position. Debugger events drive the life cycle: OS selection
 * builds tabs through createUpdate_tabFolder, targetGoing disables menus and saves profile
 * expansion, targetBroke re-enables them and calls updatePartnerOS, and leaveDebugMode or a
 * deselected OS saves column widths and real-time choices and then tears the tabs down. Stack data
 * is loaded off the UI thread by a single-thread scheduled executor, whose load, view-update and
 * alert tasks post widget work back to the display thread.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.Project;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.PartnerOSProfileManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackAlertManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataModelFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;
import com.velrator.rtos.partneros.resource.datamanagement.TaskFreeRTOS;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Composite that owns the panel's widgets. Construction only lays out the area for the tab folder
 * and the status strip; the tab folder itself is created later by createUpdate_tabFolder once an
 * OS has been selected, and it is destroyed by disposed_tabFolder.
 */
public class PartnerOSResourcePanel extends Composite {

	/**
	 * Delay in milliseconds before each stack task on sTE starts. The three tasks share this
	 * delay, and a scheduled executor starts tasks due at the same moment in submission order, so
	 * load, view update and alert run one after another on the single worker.
	 */
	private static final int ONE_HUNDRED_MILISEC = 100;

    /**
     * Header-click handler for the stack tab, attached only to column 0 and to the graph-bar
     * column. It toggles between ascending and descending order and reorders the rows through
     * PartnerOSStackComponent.
     */
    private static final class SelectionListenerStackGraph implements SelectionListener {
    	
    	public void widgetSelected(SelectionEvent e) {

    		// check interference
    		if ( isStackTabSortrunnning() ) {
    			return;
    		}

    		// Sorting needs a current debugger that is halted; while the target runs, a header
    		// click is ignored.
    		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
    		if ( debugger == null ) {
    			return;
    		}
		
    		boolean isRunning = DebugToolManager.isRunning( debugger );
    		if ( isRunning ) {
    			return;
    		}
		
    		TreeColumn currentColumn = (TreeColumn)e.widget;
    		Tree tree  = currentColumn.getParent();
    		int columnIndex = tree.indexOf( currentColumn );
    		// Only column 0 and the graph-bar column sort. A click on any other header returns
    		// before the guard is taken or the sort state is touched.
    		if ( columnIndex != PartnerOSDefineInformation.getStackGraphicBarIndex() ) {
    			if ( columnIndex != 0 ) {
    				return;
    			}
    		}

    		setStackTabSortrunning(true);
		
    		// FreeRTOS stack tabs are not sorted here: the guard is released and the header
    		// indicator stays as it was.
    		if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
        		setStackTabSortrunning(false);
    			return;
    		}
		
    		int sortType;
			
    		int sortDirection = tree.getSortDirection();
    		TreeColumn sortColumn = tree.getSortColumn();

    		// Toggle rule: a second click on the current sort column flips the direction, and a
    		// click on a new column starts ascending. sortType 0 means ascending and 1 descending,
    		// and the data manager stores 1 or 16 so updateStackViewProcess can reapply the same
    		// order after the next break. Example: column 0 clicked twice on a fresh tab first
    		// becomes the sort column with SWT.UP and status 1, then finds SWT.UP and switches to
    		// SWT.DOWN with status 16.
    		if (currentColumn == sortColumn) {
    			if (sortDirection == SWT.UP) {
    				sortDirection = SWT.DOWN;
    				sortType = 1;
    				PartnerOSManager.getInstance().getPartnerOSDataManager().setStackSortStatus( (byte)16 );
    			} else {
    				sortDirection = SWT.UP;
    				sortType = 0;
    				PartnerOSManager.getInstance().getPartnerOSDataManager().setStackSortStatus( (byte)1 );
    			}
    		}
    		else {
    			sortColumn = currentColumn;
    			tree.setSortColumn(sortColumn);
    			sortDirection = SWT.UP;
    			sortType = 0;
    			PartnerOSManager.getInstance().getPartnerOSDataManager().setStackSortStatus( (byte)1 );
    		}

    		tree.setSortDirection(sortDirection);

    		// While the stack view is cleared there are no rows to reorder, so only the header
    		// indicator changes.
    		if ( ! isStackDataClear ) {
    			if ( columnIndex == PartnerOSDefineInformation.getStackGraphicBarIndex() ) {
            		PartnerOSStackComponent.stackGraphSortProcess(tree, sortType);
            	}
    			else{
            		PartnerOSStackComponent.idSortProcess(tree, sortType);
            	}
    		}
		
    		setStackTabSortrunning(false);
    	}
	
    	public void widgetDefaultSelected(SelectionEvent e) {
    	}
	}
	
	/**
	 * FreeRTOS header tooltips, one row per tab position (stack, task, queue, timer) with 32
	 * entries per row to match the 32 tree columns; columns 1 and 2 have empty tips.
	 * setToolTipTextFreeRTOS chooses the row by tab index and the entry by column index.
	 */
	private static String[][] toolTipDataFreeRTOS = { {
		Messages.TIP_STACK_NO, "", "",
		Messages.TIP_STACK_NAME,
		Messages.TIP_STACK_START,
		Messages.TIP_STACK_END,
		Messages.TIP_STACK_TOP,
		Messages.TIP_STACK_SIZE,
		Messages.TIP_STACK_MAX_USAGE,
		Messages.TIP_STACK_MAX_USAGE_RATIO,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "" },

		{ Messages.TIP_TASK_NO, "", "",
		Messages.TIP_TASK_NAME,
		Messages.TIP_TASK_PRIORITY,
		Messages.TIP_TASK_STATE,
		Messages.TIP_TASK_EVENT,
		Messages.TIP_TASK_TOTAL_RUNTIME,
		Messages.TIP_TASK_DELTA_RUNTIME,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "" },
		
		{ Messages.TIP_QUEUE_NO, "", "",
		Messages.TIP_QUEUE_NAME,
		Messages.TIP_QUEUE_ADDRESS,
		Messages.TIP_QUEUE_MAX_LENGTH,
		Messages.TIP_QUEUE_ITEM_SIZE,
		Messages.TIP_QUEUE_CURRENT_LENGTH,
		Messages.TIP_QUEUE_WAITINGTX,
		Messages.TIP_QUEUE_WAITINGRX,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", ""},

		{ Messages.TIP_TIMER_NO, "", "",
		Messages.TIP_TIMER_NAME,
		Messages.TIP_TIMER_PERIOD,
		Messages.TIP_TIMER_RELOAD,
		Messages.TIP_TIMER_CALLBACK,
		Messages.TIP_TIMER_ID,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "" } };
	
	/**
	 * Extra text appended to the matching toolTipDataFreeRTOS entry when a column's first cell is
	 * empty or contains a dash. It has the same 4 by 32 shape, so an entry added to one table
	 * needs its partner in the other.
	 */
	private static String[][] additionalToolTipDataFreeRTOS = { {
		Messages.TIP_ADD_STACK_NO, "", "",
		Messages.TIP_ADD_STACK_NAME,
		Messages.TIP_ADD_STACK_START,
		Messages.TIP_ADD_STACK_END,
		Messages.TIP_ADD_STACK_TOP,
		Messages.TIP_ADD_STACK_SIZE,
		Messages.TIP_ADD_STACK_MAX_USAGE,
		Messages.TIP_ADD_STACK_MAX_USAGE_RATIO,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "" },

		{ Messages.TIP_ADD_TASK_NO, "", "",
		Messages.TIP_ADD_TASK_NAME,
		Messages.TIP_ADD_TASK_PRIORITY,
		Messages.TIP_ADD_TASK_STATE,
		Messages.TIP_ADD_TASK_EVENT,
		Messages.TIP_ADD_TASK_TOTAL_RUNTIME,
		Messages.TIP_ADD_TASK_DELTA_RUNTIME,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "" },
			
		{ Messages.TIP_ADD_QUEUE_NO, "", "",
		Messages.TIP_ADD_QUEUE_NAME,
		Messages.TIP_ADD_QUEUE_ADDRESS,
		Messages.TIP_ADD_QUEUE_MAX_LENGTH,
		Messages.TIP_ADD_QUEUE_ITEM_SIZE,
		Messages.TIP_ADD_QUEUE_CURRENT_LENGTH,
		Messages.TIP_ADD_QUEUE_WAITINGTX,
		Messages.TIP_ADD_QUEUE_WAITINGRX,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", ""},

		{ Messages.TIP_ADD_TIMER_NO, "", "",
		Messages.TIP_ADD_TIMER_NAME,
		Messages.TIP_ADD_TIMER_PERIOD,
		Messages.TIP_ADD_TIMER_RELOAD,
		Messages.TIP_ADD_TIMER_CALLBACK,
		Messages.TIP_ADD_TIMER_ID,
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "" } };

	/**
	 * Stack-threshold item of the panel-level popup built in targetLoaded_deselectedOS.
	 * lockContextMenu and unlockContextMenu toggle it together with the tab folder's own
	 * stack-setting item.
	 */
	private static MenuItem menuStackSetting;
    
    /**
     * Re-entry guards for the stack-tab sort and the profile sort. Each is set while its sort runs
     * and is checked first by the matching header listener.
     */
    private static boolean stackTabSortRunnning = false;
    private static boolean sortRunnning = false;
    /**
     * Stack pipeline flags. isUpdatedStackView becomes true once the stack view has been refreshed
     * for the current halt. isRequestLoadStackData asks the next analysis to load fresh data.
     * isEnableStackAlert lets analyzeStackData queue the alert task. resetEventStackTab makes the
     * next view update drop the current sort. isEnableContextMenu is false while a load is
     * pending, which blocks right-click menu enabling.
     */
    private static boolean isUpdatedStackView = false;
    private static boolean isRequestLoadStackData = false;
    private static boolean isEnableStackAlert = false;
    private static boolean resetEventStackTab = false;
    private static boolean isEnableContextMenu = true;

    /**
     * Re-arms stack loading for the next refresh. FreeRTOS always counts as having stack data, and
     * other OSes follow the data manager's load setting.
     */
    public static void requestUpdateStackInformation() {
    	if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
    		setStackEnableFreeRTOS();
    	} else {
    		setStackEnable( PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableLoadStackData() );
    	}
    }
    
    /**
     * Position of the selected tab in the folder. During createUpdate_tabFolder it also advances
     * tab by tab, and there it serves as the index of the tab being built.
     */
    private static int activeTabNumber = 0;
    
    public void setActiveTabNumber(int tabnumber){
    	PartnerOSResourcePanel.activeTabNumber = tabnumber;
    }
    
    public int getActiveTabNumber(){
    	return activeTabNumber;
    }
    
    /**
     * Looks up the kind code in tabInf for the selected tab. An index outside the array is logged,
     * and 0, meaning no tab, is returned.
     */
    public int getActiveTabKind(){
    	int tabkind = 0;
    	try{
    		tabkind = tabInf[getActiveTabNumber()];
    	}catch(Exception e) {
    		Activator.logException(e);
    	}
    	return tabkind;
    }

    /**
     * Single-thread executor for the stack load, view-update and alert tasks. analyzeStackData
     * shuts down the previous executor and creates a new one on every run.
     */
    private static ScheduledThreadPoolExecutor sTE;
    /**
     * True while the stack view holds no data. setStackDataClear sets it, the load task clears it,
     * and it is checked before a stack sort or a stack jump to source.
     */
    private static boolean isStackDataClear = false;
    
    /**
     * Number of tabs placed before the first resource tab, that is the profile and stack tabs.
     * Subtracting it from a tab position gives the resource number passed to the data managers.
     * Example: with a profile and a stack tab, position 4 is resource 2 and its 1-based data id is
     * 3.
     */
    private static int offsetResourceTab = 0;
	private static int offsetProfileTab = 0;
	
    /**
     * Row and request state exposed through the getters and setters below. activeLineIndex,
     * allSelectFlag and resouceNodeSelectFlag are held for callers of the accessors.
     * reqestMemoryAccessUpdate, reqestAllUpdate and noResetColorUpdate are set by this class just
     * before each component refresh. realTimeUpdateFlag is true only inside realTimeUpdate.
     */
    private static int activeLineIndex = 0;
    private static boolean allSelectFlag = false;	
    private static boolean resouceNodeSelectFlag = false;
    private static boolean reqestMemoryAccessUpdate = false;
    private static boolean reqestAllUpdate = false;
    private static boolean noResetColorUpdate = false;
	private static boolean realTimeUpdateFlag = false;

  	public int getOffsetResourceTab()	
  	{		
  		return offsetResourceTab;	
  	}
  	
  	public int getOffsetProfileTab()	
    {
  		return offsetProfileTab;
  	}
  	
  	public int getActiveLineIndex()
  	{
  		return activeLineIndex;
  	}

  	public void setActiveLineIndex(int linenumber)
  	{
  		activeLineIndex = linenumber;
  	}

  	public void setAllSelectFlag(boolean AllSelectFlag)	
  	{
  		allSelectFlag = AllSelectFlag;
  	}

  	public boolean getAllSelectFlag()	
  	{
  		return allSelectFlag;
  	}
  	
  	public boolean getResouceNodeSelectFlag()
  	{
  		return resouceNodeSelectFlag;
  	}
  	
  	public void setResouceNodeSelectFlag(boolean rowSelectFlag)
  	{
  		resouceNodeSelectFlag = rowSelectFlag;
  	}

  	public boolean getReqestMemoryAccessUpdate()
  	{
  		return reqestMemoryAccessUpdate;	
  	}
  		
  	public void setReqestMemoryAccessUpdate(boolean updateSetting)
  	{
  		reqestMemoryAccessUpdate = updateSetting;
  	}

  	public boolean getReqestAllUpdate()	
  	{		
  		return reqestAllUpdate;	
  	}
  		
  	public void setReqestAllUpdate(boolean updateSetting)
  	{
  		reqestAllUpdate = updateSetting;
  	}
  		
  	public boolean getNoResetColorUpdate()
  	{
  		return noResetColorUpdate;
  	}

  	public void setNoResetColorUpdate(boolean noResetColorUpdatesetting)
  	{
  		noResetColorUpdate = noResetColorUpdatesetting;
  	}
  		
  	public boolean getRealTimeUpdateFlag()
  	{
  		return realTimeUpdateFlag;
  	}

  	public void setRealTimeUpdateFlag(boolean setting)
  	{
  		realTimeUpdateFlag = setting;
  	}
	
  	/**
  	 * Visible column count per tab, kindCount + 3 after a build and 0 for removed tabs. The
  	 * restore path reads it to know how many saved widths to apply.
  	 */
  	private static int columnCount[] = new int[17];

  	public int[] getColumnCount()
  	{
  		return columnCount;	
  	}
  	
  	public void setColumnCount(int tabNumber,int columnCountSetting)
  	{
  		columnCount[tabNumber] = columnCountSetting;
  	}
  
  	/**
  	 * Saved column widths per tab and column. disposed_tabFolder captures them just before the tab
  	 * folder is destroyed, and createUpdate_tabFolder applies them again when it rebuilds from a
  	 * saved session.
  	 */
  	private static int columnWidth[][] = {
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32], new int[32],
  		new int[32] };
  	
  	/**
  	 * Saved real-time check states per tab, indexed by column minus columnRTsettingOffset because
  	 * the first three columns have no sub-menu item. The 29 entries cover columns 3 to 31.
  	 */
  	private static boolean columnRTsetting[][] =  {
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29], new boolean[29],
  		new boolean[29] };
  	
  	/**
  	 * Distance between a tree column index and its real-time sub-menu item; for example, column 7
  	 * maps to menu item 4.
  	 */
  	public static int columnRTsettingOffset = 3;
  		
  	public boolean[][] getColumnRTsetting()
  	{
  		return columnRTsetting;	
  	}
  	
  	public void setColumnRTsetting(int tabindex, int columnindex,
  			boolean realtimesetting)
  	{
  		columnRTsetting[tabindex][columnindex] = realtimesetting;
  	}
  	
  	/**
  	 * The refresh tool item is a check item, and its selected state is the panel's real-time
  	 * refresh toggle.
  	 */
  	public static boolean getCurrentEntryRTsetting()
  	{
  		return toolItemRefresh.getSelection();	
  	}
  	
  	public void setCurrentEntryRTsetting(boolean realtimesetting)	
  	{		
  		toolItemRefresh.setSelection(realtimesetting);	
  	}
  		
  		
  	/**
  	 * Sets the check state of every sub-menu item on the selected tab whose label equals menutext.
  	 * Labels are header texts, so all items that share a label are updated.
  	 */
  	public void setColumnRTsetmenu(String menutext, boolean realtimesetting)
  	{
  		getMenuSub = composite_tabFolder_init.get_menuSub();
  		Menu tab_menuSub = getMenuSub[activeTabNumber];
  		MenuItem[] menuSubItem = tab_menuSub.getItems();
  		for (int colomncnt = 0; colomncnt < tab_menuSub.getItemCount(); colomncnt++) {
  			if (menutext.equals(menuSubItem[colomncnt].getText())) {
  				menuSubItem[colomncnt].setSelection(realtimesetting);
  			}
  		}
  	}
  		
  	public int[][] getColumnWidth()
  	{
  		return columnWidth;
  	}
 	
  	public void setColumnWidth(int tabNumber, int columnIndex,
  			int columnWidthSetting)
  	{
  		columnWidth[tabNumber][columnIndex] = columnWidthSetting;	
  	}
  	
  	/**
  	 * Per-tab marker: 1 once the tab has been refreshed since the last break, 0 while it still
  	 * needs one. targetBroke clears all entries, and selecting a tab that is still at 0 refreshes
  	 * it.
  	 */
  	private static int[] updateTabFlag = new int[17];
  	
  	public int getUpdateItemFlag(int tabNumber,int itemNumber)
  	{
		return UpdateItemFlag[tabNumber][itemNumber];
	}
  	
  	public void setUpdateItemFlag(int tabNumber,int itemNumber,int flagSetting)
  	{
  		this.UpdateItemFlag[tabNumber][itemNumber] = flagSetting;
  	}
  	
  	/**
  	 * Per-tab, per-row flags with room for 1000 rows in each of the 17 tab slots. This class only
  	 * stores, returns and clears them.
  	 */
  	private static int [][] UpdateItemFlag = new int[17][1000];
  	private static Composite composite_1;
  	private static Composite composite_2;
  	private static Label entryLabel;
  	private static CLabel osnameLabel;
  	private static ToolItem toolItemRefresh;
  	/**
  	 * Widgets shared by all static methods. composite_tabFolder_init and tabFolder exist only
  	 * while an OS is selected, and tab mirrors tabFolder.getItems(). getMenuSub holds one
  	 * real-time column sub-menu per tab and is fetched again from the tab folder before most uses.
  	 */
  	private static PartnerOSResourceTabFolder composite_tabFolder_init;
  	private static Menu menu_load;
  	private static MenuItem menu10;
  	private static MenuItem menu20;
  	private static MenuItem menu30;
  	private static MenuItem menu40;
  	private static MenuItem menu50;
  	private static MenuItem menu60;
  	private static Menu[] getMenuSub;
  	private static CTabFolder tabFolder;
  	private static CTabItem[] tab;
  	private static int tabCount;
  	private static int[] tabInf; // 0->none, 1->EPK, 2->Resource, 3->Stack

  	/**
  	 * Last known width of profile column 6, kept so its resize listener redraws images only when
  	 * the width really changes. lineIndex_parent and lineIndex_child hold the row last picked by
  	 * keys or clicks, so jumpToSourcePartnerOS knows which entry to resolve; lineIndex_child is -1
  	 * for a top-level row.
  	 */
  	private static int profileImageColumnWidth;
  	private static long lineIndex_parent;
  	private static long lineIndex_child;
  	private static boolean profileItemExpandedInf[];


	public Composite getcomposite_1()
	{
		return composite_1;
	}

	/**
	 * Posts the change to the UI thread, so it can be called from any thread. Whenever the tab
	 * folder is missing or disposed, the tool item is disabled whatever enable says.
	 */
	public void settoolItemRefreshenable(final boolean enable)
	{
		if ( composite_tabFolder_init == null ){
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					toolItemRefresh.setEnabled(false);				
				}
			});				
		} else {
			if ( composite_tabFolder_init.isDisposed() ) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() { 
						toolItemRefresh.setEnabled(false);				
					}
				});				
			} else {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() { 
						toolItemRefresh.setEnabled(enable);			
					}
				});				
			}	
		}	
	}
	
	public PartnerOSResourceTabFolder getcomposite_tabFolder_init()
	{
		return composite_tabFolder_init; 	
	}

    public static PartnerOSResourceTabFolder getTabFolderInstances()
    {
        return composite_tabFolder_init;
    }

    /**
     * Enables or disables the OS-select item of the panel-level menu on the UI thread. Does
     * nothing before that menu has been built.
     */
    public void setEnableselectOSmenu(final boolean enabled) {
		if ( menu60 == null) {
			return;
		} else {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					menu60.setEnabled(enabled);
				}});			
		}
	}

	public int getTabInf(int index)
	{
		return tabInf[index];	
	}
	
	private CLabel lblNewLabel;
	private Label hooterseparator;
	
	/**
	 * Lays out the panel: composite_1 fills everything but the bottom 27 pixels and later hosts
	 * the tab folder, and composite_2 is the status strip below it. The strip holds the refresh
	 * tool item, the running-task label, a vertical separator and the OS label. The style argument
	 * is not passed on; SWT.NONE is used.
	 */
	public PartnerOSResourcePanel(Composite parent, int style)
	{
		super(parent, SWT.NONE);
		
		// Allocates tabInf and resets the per-tab flags before any widget or listener exists that
		// reads them.
		setDefaultFlagsAndInformationValueInArray();
		
		FormLayout formLayout = new FormLayout();
		setLayout(formLayout);
		FormData fd_panel = new FormData();
		fd_panel.top = new FormAttachment(0);
		fd_panel.left = new FormAttachment(0);
		fd_panel.right = new FormAttachment(100,0);
		fd_panel.bottom = new FormAttachment(100,0);
		setLayoutData(fd_panel);
		
		composite_1 = new Composite(this, SWT.NONE);
		composite_1.setLayout(new FormLayout());
		FormData fd_composite_1 = new FormData();
		fd_composite_1.top = new FormAttachment(0);
		fd_composite_1.left = new FormAttachment(0);
		fd_composite_1.right = new FormAttachment(100,0);
		// The -27 leaves room for the status strip, which is attached 2 pixels below composite_1
		// and ends 2 pixels above the panel bottom.
		fd_composite_1.bottom = new FormAttachment(100,-27);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		composite_1.setLayoutData(fd_composite_1);
				
		composite_2 = new Composite(this, SWT.NONE);
		composite_2.setLayout(new FormLayout());
		FormData fd_composite_2 = new FormData();
		fd_composite_2.right = new FormAttachment(composite_1, 0, SWT.RIGHT);
		fd_composite_2.left = new FormAttachment(composite_1, 0, SWT.LEFT);
		fd_composite_2.top = new FormAttachment(composite_1,2);
		fd_composite_2.bottom = new FormAttachment(100,-2);
		composite_2.setLayoutData(fd_composite_2);
				
		ToolBar toolBar = new ToolBar(composite_2, SWT.FLAT | SWT.RIGHT);
		FormData fd_toolBar = new FormData();
		fd_toolBar.left = new FormAttachment(0,1);
		toolBar.setLayoutData(fd_toolBar);
		
		// Check-style tool item that starts disabled and unchecked; createUpdate_tabFolder enables
		// it once tabs exist.
		toolItemRefresh = new ToolItem(toolBar, SWT.CHECK);
		toolItemRefresh.setEnabled(false);
		toolItemRefresh.setSelection(false);
		toolItemRefresh.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/rt_refresh.gif"));
		toolItemRefresh.setToolTipText(Messages.TOOLITEM_REFRESH_ENTRY);
				
		entryLabel = new Label(composite_2,SWT.NONE);
		FormData fd_Label1 = new FormData();
		fd_Label1.top = new FormAttachment(toolBar,5,SWT.TOP);
		fd_Label1.bottom = new FormAttachment(toolBar,0,SWT.BOTTOM);
		fd_Label1.left = new FormAttachment(toolBar,6);
		entryLabel.setLayoutData(fd_Label1);
		// The running-task label stops 269 pixels from the right edge, just left of the separator
		// at 262 pixels. The OS label fills the strip from the separator to 10 pixels from the
		// edge.
		fd_Label1.right = new FormAttachment(100,-269);
				
		osnameLabel = new CLabel(composite_2,SWT.NONE);
		FormData fd_osnameLabel = new FormData();
		fd_osnameLabel.top = new FormAttachment(toolBar,5,SWT.TOP);
		fd_osnameLabel.bottom = new FormAttachment(toolBar,0,SWT.BOTTOM);
		fd_osnameLabel.right = new FormAttachment(100,-10);

		osnameLabel.setLayoutData(fd_osnameLabel);
				
		hooterseparator = new Label(composite_2, SWT.SEPARATOR | SWT.VERTICAL);
		fd_osnameLabel.left = new FormAttachment(hooterseparator,6);
		FormData fd_hooterseparator = new FormData();
		fd_hooterseparator.right = new FormAttachment(100,-262);
		fd_hooterseparator.bottom = new FormAttachment(100);
		hooterseparator.setLayoutData(fd_hooterseparator);

		// A resize refreshes the visible tab after a 25 ms pause, but only while a current
		// debugger exists and is halted.
		addControlListener(new ControlAdapter(){

			public void controlResized(ControlEvent e){
				IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
				if ( debugger == null ) {
					return;
				}
		
				boolean isRunning = DebugToolManager.isRunning( debugger );
				if ( isRunning ) {
					return;
				}
				long milliseconds = 25;
				waitCall_updatePartnerOS(milliseconds);
			}
		});
	}

	/**
	 * Sleeps on the calling thread for the given time, then refreshes the selected tab unless it
	 * is the stack tab; an interruption just ends the sleep early. The memory-access request flag
	 * is cleared first, so the refresh runs without it.
	 */
	public static void waitCall_updatePartnerOS(long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			// NOP.
		}
		reqestMemoryAccessUpdate = false;

		if ( tabInf[activeTabNumber] != 3) {
			updatePartnerOS();
		}
	}
	
	protected void checkSubclass() {
	}
	
	/**
	 * Stores the current session project data. When the data manager has no session data, the
	 * project is read from the plugin's project file. If that read yields nothing, the method
	 * returns without storing the data or clearing the modified mark.
	 */
	public void saveDebugPanelData(IDebugger currentProject)
	{
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		SerializableProjectData serializableProjectData;
		if ( debugger != null ) {
			PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionProjectData();
		}
		
		serializableProjectData = PartnerOSManager.getInstance().getPartnerOSDataManager().getSessionData();
		if ( serializableProjectData == null ){
			Project projectData = null;
			try {
				projectData = PartnerOSPlugin.getOpsession().loadProjectFromFile(PartnerOSPlugin.getfileInfo());
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			if ( projectData == null){
				return;
			}
		}
		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionProjectData();
		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionModified( false );
	}

	public void deletePartnerOSResource() {
	}

	public void deletePartnerOSProfile() {
	}
	
	/**
	 * Central refresh for the selected tab, called from key, scroll, resize, tab-switch and break
	 * handlers. It builds a 32-entry column mask from the tab's real-time sub-menu, refreshes
	 * profile or resource rows, starts stack analysis on a halted target, and rewrites the
	 * running-task text. Returns at once when there is no tab folder or it is disposed.
	 */
	public static void updatePartnerOS()
	{
		byte[] realTimeRefreshColumn = new byte[32];
		String string = "";
		Boolean getRealTimeUpdateFlag = false;
		Boolean returns = true;
		int realimeRefreshColumnCount =0;
		Boolean selection = false;
		
		if (composite_tabFolder_init == null) {
			return;
		}
		
		boolean isDisposed = composite_tabFolder_init.isDisposed();
		if ( isDisposed ) {
			return;
		}

		// Marks the tab as refreshed for this halt, so a later tab switch does not refresh it
		// again.
		updateTabFlag[activeTabNumber] = 1;

		boolean isEnableLoadStackData = false;

		for (int realtimeColumncont = 0; realtimeColumncont < 32; realtimeColumncont++) {
			realTimeRefreshColumn[realtimeColumncont] = 0;
		}
		getRealTimeUpdateFlag = PartnerOSResourceManager.getInstance()
				.getPartnerOSResourcePanel().getRealTimeUpdateFlag();

		// Only during realTimeUpdate is the mask filled from the checked sub-menu items, where
		// item i stands for column i + 3. Example: with items 0 and 2 checked, mask[0] and mask[2]
		// are 1 and the count is 2. Otherwise the mask stays all zero.
		if (getRealTimeUpdateFlag) {
			int itemCount = 0;
			getMenuSub = composite_tabFolder_init.get_menuSub();
			Menu tab_menuSub = getMenuSub[activeTabNumber];
			itemCount = tab_menuSub.getItemCount();
			MenuItem menuSubItem[] = tab_menuSub.getItems();
			for (int realtimeColumncont = 0; realtimeColumncont < itemCount; realtimeColumncont++) {
				selection = menuSubItem[realtimeColumncont].getSelection();
				if (selection) {
					realTimeRefreshColumn[realtimeColumncont] = 1;
					realimeRefreshColumnCount++;
				} else {
					realTimeRefreshColumn[realtimeColumncont] = 0;
				}
			}
		}
		
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		boolean isRunning = DebugToolManager.isRunning( debugger );
		
		// FreeRTOS is treated as always having stack data.
		if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
			isEnableLoadStackData = true;
		} else{
			isEnableLoadStackData = PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableLoadStackData();
		}
		// While a stack load is pending, the right-click menu stays locked. unlockContextMenu,
		// called by the load task, lifts the lock.
		if ( isEnableLoadStackData
			&& isRequestLoadStackData ) {
			isEnableContextMenu = false;
		}
		
		if (tabInf[activeTabNumber] == 2) {
			Control control = tab[activeTabNumber].getControl();
			Tree tree = (Tree) control;
			int count = tree.getItemCount();

			// Empty trees are skipped. In real-time mode rows are refreshed only when at least one
			// column is checked; a normal refresh passes the all-zero mask.
			if (count != 0) {
				reqestAllUpdate = false;
				noResetColorUpdate = false;
				if (getRealTimeUpdateFlag) {
					if (realimeRefreshColumnCount != 0) {
						PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentTaskIDData();
						PartnerOSResourceComponent.updatePartnerOSResourceItems(tree, realTimeRefreshColumn);
					}
				} else {
					PartnerOSResourceComponent.updatePartnerOSResourceItems(tree,realTimeRefreshColumn);
				}
			}
		}else if (tabInf[activeTabNumber] == 1) {
			Control control = tab[activeTabNumber].getControl();
			Tree tree = (Tree) control;
			int count = tree.getItemCount();

			if (count != 0) {
				reqestAllUpdate = false;
				noResetColorUpdate = false;
				if (getRealTimeUpdateFlag) {
					if (realimeRefreshColumnCount != 0) {
						PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentTaskIDData();
						PartnerOSEPKComponent.updatePartnerOSProfileItems(tree, realTimeRefreshColumn);
					}
				} else {
					PartnerOSEPKComponent.updatePartnerOSProfileItems(tree, realTimeRefreshColumn);
				}
			}
		} 

		// Stack work happens only on a halted target. With stack data enabled, analyzeStackData
		// runs once per halt, or again whenever a load was requested. Without it, a stack tab that
		// is not already cleared is emptied and its alert popups are closed.
		if ( ! isRunning ) {
			if ( isEnableLoadStackData ) {
				if ( ! isUpdatedStackView ||isRequestLoadStackData ) {
					analyzeStackData();
					isUpdatedStackView = true;
					isRequestLoadStackData = false;
				}
				isEnableStackAlert = false;
			} else {
				if ( tabInf[activeTabNumber] == 3 ) {
					if ( ! isStackDataClear ) {
						clearStackView();
						PartnerOSStackAlertManager.getInstance().closeAllPopup();
					}
				}
			}
		}
		
		// The status text is rewritten on a normal refresh, and on a real-time refresh only when
		// the refresh toggle is on.
		selection = toolItemRefresh.getSelection();
		
		if (!getRealTimeUpdateFlag || selection) {

			// The current task id is refreshed here unless some real-time column is checked.
			if (realimeRefreshColumnCount == 0) {
				PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentTaskIDData();
			}
			
			long getCurrentTaskIDNumber = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentTaskIDNumber();
			
			// For FreeRTOS, the running task is looked up in the task table of the first active
			// DSF session's data model. Other OSes get a ready-made string from makeTaskString,
			// and a false return blanks the label and skips the relayout below.
			if (PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
				// Set Status Bar for FreeRTOS
				DsfSession[] activeSessions = DsfSession.getActiveSessions();
				PartnerOSResourceDataManager rdManager = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();
				PartnerOSResourceDataManagerFreeRTOS rdManagerFR = (PartnerOSResourceDataManagerFreeRTOS)rdManager;
				PartnerOSResourceDataModelFreeRTOS rdModelFR = rdManagerFR.getDataModel(activeSessions[0].getId());
				entryLabel.setText(getStatusBarStringFreeRTOS(rdModelFR.getTaskTableColumns()));
			} else {
				string = "";
				Out<String> outString = new Out<String>();
				outString.set( string );
				returns = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager()
					.makeTaskString(getCurrentTaskIDNumber, outString);
				if ( ! returns ) {
					entryLabel.setText( "" );
					return;
				}
				string = outString.get();
				entryLabel.setText("Run : " + string);
			}
		}
		
		composite_1.layout();
		composite_2.layout();
	}


	/**
	 * Builds the status text from the first task whose state is RUNNING and whose name is set,
	 * with its 1-based position in the list. Example: if the third entry runs as idle, the text is
	 * Run : idle (NO.:3). Null entries still advance the position, and a null list or no match
	 * gives a dash.
	 */
	private static String getStatusBarStringFreeRTOS(List<TaskFreeRTOS> taskList) {
		String ret = "-";
		
		if (taskList != null) {
			int i = 1;
			for (TaskFreeRTOS temp : taskList) {
				if (temp != null) {
					if ("RUNNING".equals(temp.getTaskState())) {
						if (temp.getTaskName() != null) {
							ret = "Run : " + temp.getTaskName() + " (NO.:"+ i +")";
							return ret;
						}
					}
				}
				i++;
			}
		}
		return ret;
	}
	
	/**
	 * Puts the panel into the no-OS state. It destroys the tabs, replaces composite_1's popup with
	 * a fresh menu in which only the OS-select item is enabled, and shows in the OS label whether
	 * any candidate OS definitions exist.
	 */
	public void targetLoaded_deselectedOS() {
		
		if ( composite_tabFolder_init != null ) {
			boolean isDisposed = composite_tabFolder_init.isDisposed();
			if ( ! isDisposed ) {
				disposed_tabFolder();	
			}
		}
		
		// The previous popup is disposed first because a new one is built on every call.
		if ( menu_load != null && ! menu_load.isDisposed() ) {
			menu_load.dispose();
		}
		menu_load = new Menu(composite_1);   
		menu10 = new MenuItem(menu_load, SWT.CASCADE);
		menu10.setText(Messages.RTOSPANEL_MENU10_TEXT);
		menu10.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros","icons/OSP_realtime.gif"));
		menu20 = new MenuItem(menu_load, SWT.NORMAL);
		menu20.setText(Messages.RTOSPANEL_MENU20_TEXT);
		menu20.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/rt_interval.gif"));
		new MenuItem(menu_load, SWT.SEPARATOR);
		menuStackSetting = new MenuItem(menu_load, SWT.NORMAL);
		menuStackSetting.setText(Messages.RTOS_PANEL_STACKSETTING_TEXT);
		menuStackSetting.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/threshold.gif"));
		new MenuItem(menu_load, SWT.SEPARATOR);
		menu30 = new MenuItem(menu_load, SWT.NORMAL);
		menu30.setText(Messages.RTOSPANEL_MENU30_TEXT);
		menu30.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/nav_refresh.gif"));
		new MenuItem(menu_load, SWT.SEPARATOR);
		menu40 = new MenuItem(menu_load, SWT.NORMAL);
		menu40.setText(Messages.RTOSPANEL_MENU40_TEXT);
		menu40.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/goto_ccs_task.gif"));
		new MenuItem(menu_load, SWT.SEPARATOR);
		menu50 = new MenuItem(menu_load, SWT.NORMAL);
		menu50.setText(Messages.RTOSPANEL_MENU50_TEXT);
		menu50.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/save.gif"));
		new MenuItem(menu_load, SWT.SEPARATOR);
		menu60 = new MenuItem(menu_load, SWT.NORMAL);
		// OS-select handler. A cancelled forced selection only refreshes the toolbars, and
		// choosing no OS returns to the deselected state. Otherwise the target OS information is
		// read, resource data for ids 1 to 16 is deleted, the define file is applied to the
		// debugger, and the tabs are rebuilt.
		menu60.addSelectionListener(new SelectionAdapter(){
					public void widgetSelected(SelectionEvent e){
						Boolean result = false;
						
						PartnerOSDataManager getPartnerOSDataManager =	PartnerOSManager.getInstance().getPartnerOSDataManager();
						
						result = getPartnerOSDataManager.getPartnerOSDefineFiles().selectOSDefineFileForced();
						if (result == false) {
							PartnerOSPlugin.updateToolbarssetting(false);
							return;
						}
						result = getPartnerOSDataManager.getSelectOSDefineFile();
						if (result == false) {
							PartnerOSPlugin.getPartnerOSResourcePanel().targetLoaded_deselectedOS();
						} else {
							boolean resultflag = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineDecidedData().readTargetOSInformation();
							if ( resultflag ){
								PartnerOSManager.getInstance().getPartnerOSDataManager().setCompleteOSModuleLoaded(true);
								for (int tabnum = 0; tabnum < 16; tabnum++) {
									result = PartnerOSResourceManager
											.getInstance()
											.deleteResourceAllData(tabnum+1);
								}
								IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
								if ( debugger != null ) {
									try {
										PartnerOSManager.getInstance().oSDefineFileSetting( debugger );
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									// The real-time toggle is read before the rebuild and written
									// back after it. Tearing down the old tabs unchecks the
									// refresh tool item, and the rebuild copies that unchecked
									// state, so without this step the user's choice would be lost.
									Boolean rtentrysetting = PartnerOSResourcePanel.getCurrentEntryRTsetting();
									PartnerOSResourcePanel.targetLoadedSelectedOS();
									PartnerOSResourcePanel.this.setCurrentEntryRTsetting(rtentrysetting);
									PartnerOSPlugin.fillLocalPullDownupdate();
								}
							}
						}
						PartnerOSPlugin.updateToolbarssetting(false);
					}
				});
		menu60.setText(Messages.RTOSPANEL_MENU60_TEXT);
		menu60.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/OS_select.gif"));
		composite_1.setMenu(menu_load);   //set Popup
			
		menu10.setEnabled(false);
		menu20.setEnabled(false);
		menuStackSetting.setEnabled( false );
		menu30.setEnabled(false);
		menu40.setEnabled(false);
		menu50.setEnabled(false);
		menu60.setEnabled(true);
		
		// A non-empty hit list means OS definitions were found but none is chosen; an empty one
		// means no target OS is available.
		int size = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineFiles().getPartnerOSdddHitList().size();
		if (size != 0) {
			osnameLabel.setText("OS : " + Messages.OSSELECT_DESELECT_OS);
		} else {
			osnameLabel.setText("OS : " + Messages.OSSELECT_NO_TARGET_OS);
		}
	}
	
	/**
	 * Builds the tab folder for the OS chosen in the session, marks the session modified and names
	 * the OS in the status strip. For FreeRTOS, stack loading is re-armed and a refresh runs at
	 * once.
	 */
	public static void targetLoadedSelectedOS() {
		if ( composite_tabFolder_init != null ) {
			boolean isDisposed = composite_tabFolder_init.isDisposed();
			if ( ! isDisposed ) {
				disposed_tabFolder();	
			}
		}
		
		createUpdate_tabFolder();
		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionModified( true );

		String OSname = PartnerOSManager.getInstance().getPartnerOSDataManager().getSessionSelectOSName();
		osnameLabel.setText("OS : " + OSname);
		if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
			reqestMemoryAccessUpdate = false;
			setStackEnableFreeRTOS();
			updatePartnerOS();
		}
	}

	/**
	 * Tears down the tab folder after saving its state. Every tab's column widths and real-time
	 * checks go to the static arrays, then the session project data is stored, so a later rebuild
	 * can restore the layout. Widths are zeroed first so that slots of tabs that no longer exist
	 * keep no old values.
	 */
	private static void disposed_tabFolder() {
		tab = tabFolder.getItems();
		tabCount =	tabFolder.getItemCount();

		for (int resourcetabcontrow = 0; resourcetabcontrow < 17; resourcetabcontrow++) {
			for (int resourcetabconten = 0; resourcetabconten < 32; resourcetabconten++) {
				columnWidth[resourcetabcontrow][resourcetabconten] = 0;
			}
		}

		for (int cont = 0; cont < tabCount; cont++) {
			Tree tree = (Tree) tab[cont].getControl();
			TreeColumn[] tree_column = tree.getColumns();
			int count = tree.getColumnCount();
			getMenuSub = composite_tabFolder_init.get_menuSub();
			Menu tab_menuSub = getMenuSub[cont];
			MenuItem menuSubItem[] = tab_menuSub.getItems();			
			for (int columnIndex = 0; columnIndex < count; columnIndex++) {
				int width = tree_column[columnIndex].getWidth();
				columnWidth[cont][columnIndex] = width;
				// Columns 0 to 2 have no real-time item. For column c, the check state of menu
				// item c - 3 is saved when that item still exists, since unused items were
				// disposed at build time.
				if (columnIndex >= 3) {
					if (tab_menuSub.getItemCount() > columnIndex - columnRTsettingOffset) {
						columnRTsetting[cont][columnIndex - columnRTsettingOffset] =	menuSubItem[columnIndex - columnRTsettingOffset].getSelection();
					}
				}
			}
		}

		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionModified(true);
		PartnerOSManager.getInstance().getPartnerOSDataManager().setSessionProjectData();
		
		// When the first tab is a profile tab, its rows are collapsed before disposal.
		if (tabInf[0] == 1) {
			Tree tree = (Tree) tab[0].getControl();
			int itemCount = tree.getItemCount();
			for (int ii = 0; ii < itemCount; ii++) {
				tree.getItem(ii).setExpanded(false);
			}
		}
		
		Control[] getChildren = tabFolder.getChildren();
		int getChildren_length = getChildren.length;
		
		try {
			for (int ii = 0; ii < getChildren_length; ii++) {				
				if ( ! getChildren[ii].isDisposed() ) {
					getChildren[ii].dispose();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		tabFolder.dispose();
		composite_tabFolder_init.dispose();
		// Puts the panel-level popup back on composite_1, which createUpdate_tabFolder had
		// removed, and resets the status strip.
		composite_1.setMenu(menu_load);
		entryLabel.setText("");
		toolItemRefresh.setEnabled(false);
		toolItemRefresh.setSelection(false);
		
		composite_1.layout();
		composite_2.layout();
	}	
		
	public static boolean isSortrunnning()
	{
		return sortRunnning;
	}

	public static void setSortrunnning(boolean sortrunnning)
	{
		sortRunnning = sortrunnning;
	}
	
    public static boolean isStackTabSortrunnning() {
		return stackTabSortRunnning;
	}

	public static void setStackTabSortrunning(boolean stackTabSortrunnning) {
		stackTabSortRunnning = stackTabSortrunnning;
	}

	/**
	 * Column last sorted on each profile tab, 0 when none. targetGoing and targetBroke reset every
	 * entry.
	 */
	private static int[] sortDirectionColumnindex = new int[17]; 
	public int[] getSortDirectionColumnIndex(){
		return sortDirectionColumnindex;
	}
	
	
	/**
	 * Creates the tab folder and fills it in a fixed order. First comes the profile tab if the
	 * profile function is enabled and in use, then the stack tab if the stack function is enabled
	 * and stack blocks are defined, then one resource tab per defined resource, at most 16. For
	 * each tab it sets headers, hides unused columns, sizes columns, trims the real-time sub-menu,
	 * attaches listeners, adds rows and records the tab kind in tabInf. Leftover tabs are then
	 * disposed and the first resource tab is selected.
	 */
	private static void createUpdate_tabFolder() {
		// Requests a stack data load for the next analysis before anything else, even when the
		// method returns early below.
		isRequestLoadStackData = true;
		
		// check if widget disposed
		if ( composite_1.isDisposed() ) {
			return;
		}
		
		// The panel-level popup is removed while tabs exist; disposed_tabFolder puts it back.
		composite_1.setMenu(null);

		if ( composite_tabFolder_init != null ) {
			boolean isDisposed = composite_tabFolder_init.isDisposed();
			if ( ! isDisposed ) {
				disposed_tabFolder();	
			}
		}
		composite_tabFolder_init = new PartnerOSResourceTabFolder(
				composite_1, SWT.NONE);
		FormData fd_composite_tabFolder_init = new FormData();
		fd_composite_tabFolder_init.top = new FormAttachment(0);
		fd_composite_tabFolder_init.left = new FormAttachment(0);
		composite_tabFolder_init.setLayoutData(fd_composite_tabFolder_init);


		tabFolder = composite_tabFolder_init.getTabFolder();
		tab = tabFolder.getItems();
		boolean getSessionSave;
		boolean osDefineChgflag;

		tabCount = tabFolder.getItemCount();
		activeTabNumber = 0;
		offsetProfileTab = 0;				
		offsetResourceTab = 0;
		resouceNodeSelectFlag = false;
		activeLineIndex = 0;
		int tabNumber = 0;
		realTimeUpdateFlag = false;
		
		// Gives the new tabs a fresh all-zero tabInf and cleared update flags.
		setDefaultFlagsAndInformationValueInArray();

		getMenuSub = composite_tabFolder_init.get_menuSub();
		Menu selection_menuSub = getMenuSub[activeTabNumber];

		// The tab folder's menu10 carries the selected tab's real-time column sub-menu, and every
		// tab switch points it at a different one.
		composite_tabFolder_init.getMenu10().setMenu(selection_menuSub);
		
		/* column header click -> sort */

		SelectionListener selectionListenerSort = new SelectionListener() {

			// Header-click sort for profile tabs. It is also attached to resource columns but
			// returns there, so only profile columns 4 and 5 sort, and only on a halted target
			// with rows present. The direction toggles as on the stack tab, and the data manager
			// stores status 1 (ascending, sortType 0) or 16 (descending, sortType 1) together with
			// the column.
			public void widgetSelected(SelectionEvent e) {

				// check interference
				if (sortRunnning) {
					return;
				}

				IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
				if ( debugger == null ) {
					return;
				}
				
				PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
				
				boolean isRunning = DebugToolManager.isRunning( debugger );
				if ( isRunning ) {
					return;
				}

				int sortType;

				TreeColumn currentColumn = (TreeColumn) e.widget;
				Tree tree = currentColumn.getParent();

				int columnIndex = tree.indexOf(currentColumn);
				
				TreeColumn sortColumn = tree.getSortColumn();

				int sortDirection = tree.getSortDirection();

				int getTabInf = tabInf[activeTabNumber];

				if (getTabInf == 2) {
					return;
				}

				int itemCount = tree.getItemCount();

				if (itemCount == 0) {
					return;
				}

				if (columnIndex != 5 && columnIndex != 4) {
					return;
				}

				// The guard is taken only after every early return above, so those returns cannot
				// leave it set.
				sortRunnning = true;

				if (currentColumn == sortColumn) {
					if (sortDirection == SWT.UP) {
						sortDirection = SWT.DOWN;
						sortDirectionColumnindex[activeTabNumber] = columnIndex;
						sortType = 1;
						posdm.setProfileSortStatus( (byte)16 );
						posdm.setProfileSortColumnIndex(columnIndex);
					} else {
						sortDirection = SWT.UP;
						sortDirectionColumnindex[activeTabNumber] = columnIndex;
						sortType = 0;
						posdm.setProfileSortStatus( (byte)1 );
						posdm.setProfileSortColumnIndex(columnIndex);
					}	
				}
				else {
					sortColumn = currentColumn;
					tree.setSortColumn(sortColumn);
					sortDirection = SWT.UP;
					sortDirectionColumnindex[activeTabNumber] = columnIndex;
					sortType = 0;
					posdm.setProfileSortStatus( (byte)1 );
					posdm.setProfileSortColumnIndex(columnIndex);
				}

				tree.setSortDirection(sortDirection);

				PartnerOSPlugin.updateToolbarssetting(false);
				
				// Rows are collapsed before the sort. Afterwards they are re-expanded on the tree
				// at position 0 from the expansion flags in the sub-profile list, which is indexed
				// by row, and the tab is refreshed.
				if ( getTabInf == 1 ) {
					itemCount = tree.getItemCount();
					for (int tabNum = 0; tabNum < itemCount; tabNum++) {
						tree.getItem(tabNum).setExpanded(false);
					}
					PartnerOSEPKComponent.profileSortProcess(tree, columnIndex,	sortType);

					tree = (Tree) tab[0].getControl();
					itemCount = tree.getItemCount();
					for (int tabNum = 0; tabNum < itemCount; tabNum++) {
						if ( posdm.getSubProfileList().get(tabNum).getProfileItemExpandedFlag() ) {
							tree.getItem(tabNum).setExpanded(true);
						}
					}

					updatePartnerOS();
				}

				sortRunnning = false;
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		};
		
		
		// A right-click sets which context-menu items are enabled for the clicked tree; a
		// double-click jumps to source when the selected row resolves to an address.
		MouseAdapter panelMouseAdapter = new MouseAdapter() {

			// panel right click	
			public void mouseDown(MouseEvent e) {
				if (e.button == 3) { // SWT.BUTTON3
				    setEnabledMenuItem( e );
				}
			}
	
			public void mouseDoubleClick(MouseEvent e) {
				boolean result = canJumpToSourcePartnerOS(e);
				if (result) {
					jumpToSourcePartnerOS();
				}
			}
		};

		// Keyboard refresh. An up or down arrow without Ctrl refreshes only the newly selected
		// row, and on a profile tab a child row is resolved to parent and child indices; Ctrl with
		// an arrow refreshes the whole tab. Digit, keypad-digit, Page Up, Page Down, Home and End
		// keys refresh the whole tab. Arrow keys are handled in both keyPressed and keyReleased.
		KeyAdapter panelKeyAdapter = new KeyAdapter() {

			public void keyReleased(KeyEvent e) {
				byte[] realTimeRefreshColumn = new byte[32];
				Boolean selection = false;
				Boolean getRealTimeUpdateFlag = false;
				Tree tree;
				if ((e.keyCode == SWT.ARROW_DOWN)
						|| (e.keyCode == SWT.ARROW_UP)) {

					// Without Ctrl only the selected row is updated; with Ctrl the whole tab is
					// refreshed in the else branch below.
					if ((e.stateMask & SWT.CONTROL) == 0x0) {
						tree = (Tree) e.getSource();
						TreeItem[] items = tree.getSelection();
						TreeItem item;
						int count = tree.getSelectionCount();

						long lineIndex = 0;
						if (count == 0) {
							return;
						}

						item = items[0];
						lineIndex = tree.indexOf(item);

						for (int realtimeColumncont = 0; realtimeColumncont < 32; realtimeColumncont++) {
							realTimeRefreshColumn[realtimeColumncont] = 0;
						}
						getRealTimeUpdateFlag = PartnerOSResourceManager
								.getInstance().getPartnerOSResourcePanel()
								.getRealTimeUpdateFlag();

						if (getRealTimeUpdateFlag) {
							int itemCount = 0;
							getMenuSub = composite_tabFolder_init
									.get_menuSub();
							Menu tab_menuSub = getMenuSub[activeTabNumber];
							itemCount = tab_menuSub.getItemCount();
							MenuItem menuSubItem[] = tab_menuSub.getItems();
							for (int realtimeColumncont = 0; realtimeColumncont < itemCount; realtimeColumncont++) {
								selection = menuSubItem[realtimeColumncont]
										.getSelection();
								if (selection) {
									realTimeRefreshColumn[realtimeColumncont] = 1;
								} else {
									realTimeRefreshColumn[realtimeColumncont] = 0;
								}
							}
						}

						int getTabInf = tabInf[activeTabNumber];

						if (getTabInf == 2) {
							lineIndex_parent = lineIndex;
							lineIndex_child = -1;
							reqestMemoryAccessUpdate = false;
							reqestAllUpdate = false;
							noResetColorUpdate = false;
							PartnerOSResourceComponent
									.singleUpdateResourceItems(tree,
											(int) lineIndex_parent,
											realTimeRefreshColumn);
						} else if (getTabInf == 1) {
							// Tree.indexOf returns -1 for a nested item, so a negative index marks
							// a profile child row. In that case the parent's position and the
							// row's position under it are recorded. Example: the second child of
							// the fourth row gives parent 3 and child 1.
							if (lineIndex < 0) {
								TreeItem pitems = item.getParentItem();
								lineIndex_parent = tree.indexOf(pitems);
								lineIndex_child = pitems.indexOf(item);
							} else {
								lineIndex_parent = lineIndex;
								lineIndex_child = -1;
							}
							reqestMemoryAccessUpdate = false;
							reqestAllUpdate = false;
							noResetColorUpdate = false;
							PartnerOSEPKComponent.singleUpdateProfileItems(
									tree, (int) lineIndex_parent,
									(int) lineIndex_child, realTimeRefreshColumn);
						}
					} else {
						reqestMemoryAccessUpdate = false;
						updatePartnerOS();
					}

					composite_1.layout();
					composite_2.layout();
				} else if ((e.keyCode == '1')
						|| (e.keyCode == '2')
						|| (e.keyCode == '3')
						|| (e.keyCode == '4')
						|| (e.keyCode == '5')
						|| (e.keyCode == '6')
						|| (e.keyCode == '7')
						|| (e.keyCode == '8')
						|| (e.keyCode == '9')
						|| (e.keyCode == SWT.PAGE_UP)
						|| (e.keyCode == SWT.PAGE_DOWN)
						|| (e.keyCode == SWT.HOME)
						|| (e.keyCode == SWT.END)
						|| (e.keyCode == SWT.KEYPAD_1)
						|| (e.keyCode == SWT.KEYPAD_2)
						|| (e.keyCode == SWT.KEYPAD_3)
						|| (e.keyCode == SWT.KEYPAD_4)
						|| (e.keyCode == SWT.KEYPAD_5)
						|| (e.keyCode == SWT.KEYPAD_6)
						|| (e.keyCode == SWT.KEYPAD_7)
						|| (e.keyCode == SWT.KEYPAD_8)
						|| (e.keyCode == SWT.KEYPAD_9)) {
					reqestMemoryAccessUpdate = false;
					updatePartnerOS();

					composite_1.layout();
					composite_2.layout();
				}
			}

			// Mirrors keyReleased for key presses, except that an arrow with Ctrl is not treated
			// specially here and refreshes only the selected row.
			public void keyPressed(KeyEvent e) {
				Tree tree;
				Boolean selection = false;
				Boolean getRealTimeUpdateFlag = false;
				byte[] realTimeRefreshColumn = new byte[32];

				if ((e.keyCode == SWT.ARROW_DOWN)
						|| (e.keyCode == SWT.ARROW_UP)) {
					tree = (Tree) e.getSource();
					TreeItem[] items = tree.getSelection();
					TreeItem item;
					int count = tree.getSelectionCount();

					long lineIndex = 0;
					if (count == 0) {
						return;
					}

					item = items[0];
					lineIndex = tree.indexOf(item);

					for (int realtimeColumncont = 0; realtimeColumncont < 32; realtimeColumncont++) {
						realTimeRefreshColumn[realtimeColumncont] = 0;
					}
					getRealTimeUpdateFlag = PartnerOSResourceManager
							.getInstance().getPartnerOSResourcePanel()
							.getRealTimeUpdateFlag();

					if (getRealTimeUpdateFlag) {
						int itemCount = 0;
						getMenuSub = composite_tabFolder_init.get_menuSub();
						Menu tab_menuSub = getMenuSub[activeTabNumber];
						itemCount = tab_menuSub.getItemCount();
						MenuItem menuSubItem[] = tab_menuSub.getItems();
						for (int realtimeColumncont = 0; realtimeColumncont < itemCount; realtimeColumncont++) {
							selection = menuSubItem[realtimeColumncont]
									.getSelection();
							if (selection) {
								realTimeRefreshColumn[realtimeColumncont] = 1;
							} else {
								realTimeRefreshColumn[realtimeColumncont] = 0;
							}
						}
					}

					int getTabInf = tabInf[activeTabNumber];

					if (getTabInf == 2) {
						lineIndex_parent = lineIndex;
						lineIndex_child = -1;
						reqestMemoryAccessUpdate = false;
						reqestAllUpdate = false;
						noResetColorUpdate = false;
						PartnerOSResourceComponent.singleUpdateResourceItems(
								tree, (int) lineIndex_parent,
								realTimeRefreshColumn);
					} else if (getTabInf == 1) {
						if (lineIndex < 0) {
							TreeItem pitems = item.getParentItem();
							lineIndex_parent = tree.indexOf(pitems);
							lineIndex_child = pitems.indexOf(item);
						} else {
							lineIndex_parent = lineIndex;
							lineIndex_child = -1;
						}
						reqestMemoryAccessUpdate = false;
						reqestAllUpdate = false;
						noResetColorUpdate = false;
						PartnerOSEPKComponent.singleUpdateProfileItems(tree,
								(int) lineIndex_parent, (int) lineIndex_child,
								realTimeRefreshColumn);
					}
					
					composite_1.layout();
					composite_2.layout();
				}
				else if ((e.keyCode == '1')
						|| (e.keyCode == '2')
						|| (e.keyCode == '3')
						|| (e.keyCode == '4')
						|| (e.keyCode == '5')
						|| (e.keyCode == '6')
						|| (e.keyCode == '7')
						|| (e.keyCode == '8')
						|| (e.keyCode == '9')
						|| (e.keyCode == SWT.PAGE_UP)
						|| (e.keyCode == SWT.PAGE_DOWN)
						|| (e.keyCode == SWT.HOME)
						|| (e.keyCode == SWT.END)
						|| (e.keyCode == SWT.KEYPAD_1)
						|| (e.keyCode == SWT.KEYPAD_2)
						|| (e.keyCode == SWT.KEYPAD_3)
						|| (e.keyCode == SWT.KEYPAD_4)
						|| (e.keyCode == SWT.KEYPAD_5)
						|| (e.keyCode == SWT.KEYPAD_6)
						|| (e.keyCode == SWT.KEYPAD_7)
						|| (e.keyCode == SWT.KEYPAD_8)
						|| (e.keyCode == SWT.KEYPAD_9)) {
					reqestMemoryAccessUpdate = false;

					updatePartnerOS();
					
					composite_1.layout();
					composite_2.layout();
				}
			}
		};

		// Scrolling refreshes the tab after 25 ms, but only on a halted target and not on the
		// stack tab.
		SelectionAdapter selectionVerticalBar = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
														
				IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
				if ( debugger == null ) {
					return;
				}
				
				boolean isRunning = DebugToolManager.isRunning( debugger );
				if ( isRunning ) {
					return;
				}
				long milliseconds = 25;
				if ( tabInf[activeTabNumber] != 3) {
					waitCall_updatePartnerOS(milliseconds);
				}
			}
		};		

		// Expanding a profile row records its expanded flag in the sub-profile list. Without the
		// child reload flag only a short delayed refresh follows. With it, the children are
		// loaded, the stored profile sort is reapplied, saved expansions are restored on the tree
		// at position 0, and the tab is refreshed.
		TreeAdapter treeAdapter = new TreeAdapter(){
			public void treeExpanded(TreeEvent e) {
				Tree tree = (Tree) e.getSource();
				TreeItem item = (TreeItem) e.item;
				int parentIndex = tree.indexOf(item);
				
				boolean expanded = item.getExpanded();
				item.setExpanded(true);
				expanded = item.getExpanded();
				reqestMemoryAccessUpdate = false;
				reqestAllUpdate = false;
				noResetColorUpdate = false;
				PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
				
				posdm.getSubProfileList().get(parentIndex).setProfileItemExpandedFlag(true);
				if ( ! posdm.getSubProfileList().get(parentIndex).getChildReloadflag() ) {
					long milliseconds = 10;
					waitCall_updatePartnerOS(milliseconds);
					return;
				}
				
				PartnerOSEPKComponent.updatePartnerOSProfileItems_OpenChildTree(tree, parentIndex);
				PartnerOSEPKComponent.setTreeChildUpdateFlag(parentIndex, false);

				if ( posdm.getProfileSortStatus() != 0 ) { // 0 == NO_SORT
					int sortType = 0;
					if ( posdm.getProfileSortStatus() == 1 ) {
						sortType = 0;
					} else {
						sortType = 1;
					}
					PartnerOSEPKComponent.profileSortProcess(tree, posdm.getProfileSortColumnIndex(), sortType);
					PartnerOSEPKComponent.setTreeChildUpdateFlag(parentIndex, false);
				}

				Tree treeItem = (Tree)tab[0].getControl();
				int itemCount = treeItem.getItemCount();
				
				for ( int tabNum = 0; tabNum < itemCount; tabNum ++ ) {
					if ( posdm.getSubProfileList().get(tabNum).getProfileItemExpandedFlag() ) {
						treeItem.getItem(tabNum).setExpanded(true);
					}
				}
				
				updatePartnerOS();
			}
	
			// Collapsing refreshes the tab and does not change the sub-profile list.
			public void treeCollapsed(TreeEvent e) {
				Tree tree = (Tree) e.getSource();
				TreeItem item = (TreeItem) e.item;
				boolean expanded = item.getExpanded();
				item.setExpanded(false);
				expanded = item.getExpanded();
				updatePartnerOS();
			}
		};
	
		// Saved widths are restored only when the OS definition file has not changed since the
		// session was saved; otherwise every column is packed afresh. getSessionSave records which
		// case applies.
		getSessionSave = false;
		osDefineChgflag = false;
		osDefineChgflag = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineChgflag();
		if ( ! osDefineChgflag ) {
			PartnerOSManager.getInstance().getPartnerOSDataManager().getSessionData();
			getSessionSave = true;
		}
		Boolean functionEnable = false;
		Boolean useEnable = false;		
		
		Out<Boolean> OUTfunctionEnable = new Out<Boolean>();
		Out<Boolean> OUTuseEnable = new Out<Boolean>();		
		
		OUTfunctionEnable.set(functionEnable);
		OUTuseEnable.set(useEnable);		
		
		boolean resultFlag = PartnerOSProfileManager.getInstance().checkProfileFunction(OUTfunctionEnable, OUTuseEnable);
		
		functionEnable = OUTfunctionEnable.get();
		useEnable = OUTuseEnable.get();		
			
		if (resultFlag && functionEnable && useEnable) { // EPK load
			// When present, the profile tab always takes position 0, and its header texts come
			// from the profile manager.
			tab[tabNumber].setToolTipText("Profile");
			tab[tabNumber].setText("Profile");
			String[] headerData = { "", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "" }; 
			
			Out<String[]> OUTheaderData = new Out<String[]>();	
			OUTheaderData.set(headerData);
			
			Boolean returns = PartnerOSProfileManager.getInstance().getProfilePanelHeader(OUTheaderData);
			headerData = OUTheaderData.get();				
			
			Control control = tab[tabNumber].getControl();
			Tree tree = (Tree) control;
			TreeColumn[] tree_column = tree.getColumns();
			tree.addMouseListener(panelMouseAdapter);
			tree.addKeyListener(panelKeyAdapter);

			ScrollBar verticalBar = tree.getVerticalBar();
			if ( verticalBar != null ) {
				verticalBar.addSelectionListener(selectionVerticalBar);
			}
			tree.addTreeListener(treeAdapter);
			// All 32 columns get header text, but only columns 0 to 6 get the sort listener, which
			// acts only on columns 4 and 5.
			for (int headerClntrow = 0; headerClntrow < 32; headerClntrow++) {
				tree_column[headerClntrow].setToolTipText(headerData[headerClntrow]);
				tree_column[headerClntrow].setText(headerData[headerClntrow]);
				tree_column[headerClntrow].setResizable(true);
			}
			for (int headerClntrow = 0; headerClntrow < 7; headerClntrow++) {
				tree_column[headerClntrow].addSelectionListener( selectionListenerSort );
			}
			tree.setSortDirection(SWT.UP); //not sorted

			int headerClntRow = 1;
			int kindCount = 7;
			int Count = 1;

			// only the first sub menu item is used on the profile tab
			Menu tab_menuSub = getMenuSub[tabNumber];
			MenuItem[] tab_menuSub_item = tab_menuSub.getItems();
			// That item takes column 4's header as its label, and items 1 to 31 are disposed next.
			tab_menuSub_item[0].setText(headerData[4]);

			for (headerClntRow = Count; headerClntRow < 32; headerClntRow++) {
				tab_menuSub_item[headerClntRow].dispose();
			}

			// Fresh layout: column 1 is fixed at 16 pixels and image column 6 starts at 200, then
			// each of the 7 columns takes the larger of its current and packed width. Example: a
			// column at 200 that packs to 120 stays at 200, and one at 38 that packs to 52 grows
			// to 52.
			if (getSessionSave == false || osDefineChgflag == true) {
				tree_column[1].setWidth(16);
				tree_column[6].setWidth(200);
				for (int columnIndex = 0; columnIndex < kindCount; columnIndex++) {
					int orgWidth = tree_column[columnIndex].getWidth();
					tree_column[columnIndex].pack();
					int packWidth = tree_column[columnIndex].getWidth();
					if (packWidth > orgWidth) {
						tree_column[columnIndex].setWidth(packWidth);
					}	else {
						tree_column[columnIndex].setWidth(orgWidth);
						}	
				}
			}
			else {
				// Restore path: saved widths are applied with a floor of 4 pixels, so a column
				// saved at 0 comes back 4 pixels wide. For columns 3 and up, the real-time check
				// and each item's enabled state are restored too.
				int restoreCount = columnCount[tabNumber];
				getMenuSub = composite_tabFolder_init.get_menuSub();
				tab_menuSub = getMenuSub[activeTabNumber];
				MenuItem[] menuSubItem = tab_menuSub.getItems();
				for (int columncont = 0; columncont < restoreCount; columncont++) {
					Boolean selection;
					int restoreWidth = columnWidth[tabNumber][columncont];
					if (restoreWidth < 4) {
						restoreWidth = 4;
					}
					
					if (columncont >= 3) {
						if (tab_menuSub.getItemCount() > (columncont - columnRTsettingOffset)) {
							selection = columnRTsetting[tabNumber][columncont - columnRTsettingOffset];
							menuSubItem[columncont - columnRTsettingOffset].setSelection(selection);
							Out<Boolean> target = new Out<Boolean>();
							PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().isRealtimeRefreshColumn(activeTabNumber - offsetResourceTab, columncont - columnRTsettingOffset, target);
							Boolean setsubmenuenable = target.get();
							menuSubItem[columncont - columnRTsettingOffset].setEnabled(setsubmenuenable);
						}
					}
					tree_column[columncont].setWidth(restoreWidth);
				}
			}

			// Columns past the used ones shrink to 0 and are made non-resizable, so they cannot be
			// dragged open.
			for (int headclntcloumncout = kindCount; headclntcloumncout < 32; headclntcloumncout++) {
				tree_column[headclntcloumncout].setWidth(0);
				tree_column[headclntcloumncout].setResizable(false);
			}
			columnCount[tabNumber] = kindCount;

			Out<Boolean> OUTuse = new Out<Boolean>();
			boolean use = false;
			OUTuse.set(use);
			boolean result = false;
			
			// Column 2 follows isNameFunction_Profile and column 3 follows
			// isEntryFunction_Profile. Either column is hidden when its call fails or reports the
			// function as unused.
			int resourceNumber = (tabNumber - offsetProfileTab);
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isNameFunction_Profile(resourceNumber, OUTuse);
			
			if ( ! result ) {
			    tree_column[2].setWidth(0);
			    tree_column[2].setResizable(false);	
			} else {
				use = OUTuse.get();
				if (use == false) {
					tree_column[2].setWidth(0);
					tree_column[2].setResizable(false);	
				}
			}

			use = false;
            OUTuse.set(use);
            result = false;
            
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isEntryFunction_Profile(resourceNumber,OUTuse);
            if ( ! result ) {
        		tree_column[3].setWidth(0);
				tree_column[3].setResizable(false);	
			} else {
				use = OUTuse.get();
				if (use == false){
					tree_column[3].setWidth(0);
					tree_column[3].setResizable(false);	
				}
			}

			PartnerOSEPKComponent.addPartnerOSEPKItems(tree);
			
			tabInf[tabNumber] = 1;

			// Resize listener for the image column: on a halted target, a width that differs from
			// the last one seen redraws the profile images.
			profileImageColumnWidth = tree_column[6].getWidth();
			tree_column[6].addControlListener(new ControlAdapter() {
				// image column resize 
				public void controlResized(ControlEvent e) {
					IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
					if ( debugger == null ) {
						return;
					}
					
					boolean isRunning = DebugToolManager.isRunning( debugger );
					if ( isRunning ) {
						return;
					}

					TreeColumn column = (TreeColumn) e.getSource();
					int width = column.getWidth();
					if (width != profileImageColumnWidth) {
						profileImageColumnWidth = width;
						Tree pTree = column.getParent();
						PartnerOSEPKComponent.updateImage_ChangeColumnSize(pTree);
					}
				}
			});
			// The profile tab shifts every later tab by one position, so offsetResourceTab grows
			// with it.
			offsetResourceTab++;
			tabNumber++;
			activeTabNumber++;
		}

		Boolean stackFunctionEnable = false;
		Out<Boolean> stackOUTfunctionEnable = new Out<Boolean>();
		stackOUTfunctionEnable.set(stackFunctionEnable);
		
		// The stack tab needs both the stack function and a non-empty stack block list from the
		// decided OS data.
		boolean stackResultFlag = PartnerOSStackManager.getInstance().checkStackFunction(stackOUTfunctionEnable);
		stackFunctionEnable = stackOUTfunctionEnable.get();
		
		boolean stackBlockFlag = false;
		List stackBlockList = null;
		stackBlockList = PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineDecidedData().getStackBlockList();
		if ( stackBlockList != null ) {
			if ( ! stackBlockList.isEmpty() ) {
				stackBlockFlag = true;			
			}
		}
		
		if ( stackResultFlag && stackFunctionEnable 
				&& stackBlockFlag ) { // STACK load
			String stackName = "";
			Out<String> outStackName = new Out<String>();
			outStackName.set(stackName);
			Boolean returns = PartnerOSStackManager.getInstance().getStackName(outStackName);
			
			if(returns) {
				stackName = outStackName.get();
			}
			
			// When getStackName fails, the tab text stays empty.
			tab[tabNumber].setToolTipText(stackName);
			tab[tabNumber].setText(stackName);
			
			String[] headerData = { "", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "" };
			
			Out<String[]> outHeaderData = new Out<String[]>();
			outHeaderData.set(headerData);
			
			PartnerOSStackManager.getInstance().getStackPanelHeader(outHeaderData);
			headerData = outHeaderData.get();			

			Control control = tab[tabNumber].getControl();
			Tree tree = (Tree) control;
			TreeColumn[] treeColumn = tree.getColumns();
			tree.addMouseListener(panelMouseAdapter);
			tree.addKeyListener(panelKeyAdapter);

			ScrollBar verticalBar = tree.getVerticalBar();
			if(verticalBar != null) {
				verticalBar.addSelectionListener(selectionVerticalBar);
			}
			
			Menu tab_menuSub = getMenuSub[tabNumber];
			MenuItem[] tab_menuSub_item = tab_menuSub.getItems();
			
			// For FreeRTOS, tooltips come from the built-in tables; for other OSes, from the
			// header data.
			for (int headerClntrow = 0; headerClntrow < 32; headerClntrow++) {

				// set tool tip & column name
				if (PartnerOSManager.getInstance()
						.getPartnerOSDataManager().isFreeRTOS()) {
					setToolTipTextFreeRTOS(tabNumber, headerClntrow);
				} else {
					treeColumn[headerClntrow].setToolTipText(headerData[headerClntrow]);
				}
				
				treeColumn[headerClntrow].setText(headerData[headerClntrow]);
				treeColumn[headerClntrow].setResizable(true);
			}
			tree.setSortDirection(SWT.UP); //not sorted

			int headerClntRow = 0;
			int kindCount = 0;
			int Count = 0;
			
			Out<Integer> outKindCount = new Out<Integer>();
			outKindCount.set(kindCount);
			PartnerOSStackManager.getInstance().getPartnerOSStackDataManager().getKindCount(outKindCount);
			kindCount = outKindCount.get();
			
			// Only 29 data columns fit after the 3 leading ones, so kindCount is capped at 29 and
			// the visible count, kindCount + 3, is at most 32. Example: kindCount 5 keeps sub-menu
			// items 0 to 4, shows columns 0 to 7 and zeroes columns 8 to 31.
			if ( kindCount > 29 ) {
				kindCount = 29;
			}
			// remove the sub menu items of unused columns
			Count = kindCount;
			for (headerClntRow = Count; headerClntRow < 32; headerClntRow++) {
				tab_menuSub_item[headerClntRow].dispose();
			}

			// Same width rule as the profile tab, with column 0 starting at 38 pixels and columns
			// 0 to kindCount + 2 packed.
			if (getSessionSave == false || osDefineChgflag == true) {
				treeColumn[0].setWidth(38);
				for (int columncntclntcloun = 0; columncntclntcloun < (kindCount+3); columncntclntcloun++) {
					int orgWidth = treeColumn[columncntclntcloun].getWidth();
					treeColumn[columncntclntcloun].pack();
					int packWidth = treeColumn[columncntclntcloun].getWidth();
					if (packWidth > orgWidth) {
						treeColumn[columncntclntcloun].setWidth(packWidth);
					} else {
						treeColumn[columncntclntcloun].setWidth(orgWidth);
					}	
				}
			} else {
				int restoreCount = columnCount[tabNumber];
				tab_menuSub = composite_tabFolder_init.get_menuSub()[activeTabNumber];
				MenuItem[] menuSubItem = tab_menuSub.getItems();
				for (int columncont = 0; columncont < restoreCount; columncont++) {
					Boolean selection;
					int restoreWidth = columnWidth[tabNumber][columncont];
					if (restoreWidth < 4) {
						restoreWidth = 4;
					}
					
					if (columncont >= 3) {
						if (tab_menuSub.getItemCount() > (columncont - columnRTsettingOffset)) {
							selection = columnRTsetting[tabNumber][columncont - columnRTsettingOffset];
							menuSubItem[columncont - columnRTsettingOffset].setSelection(selection);
						}
					}

					treeColumn[columncont].setWidth(restoreWidth);
				}
			}
			for (int cloumncountCount = kindCount+3; cloumncountCount < 32; cloumncountCount++) {
				treeColumn[cloumncountCount].setWidth(0);
				treeColumn[cloumncountCount].setResizable(false);
			}

			columnCount[tabNumber] = kindCount+3;
			Out<Boolean> outUse = new Out<Boolean>();
			boolean use = false;
			outUse.set(use);
			boolean result = false;
			// On the stack tab, column 1 follows isNameFunctionStackTab and column 2 follows
			// isEntryFunctionStackTab, with the same hide rule as above.
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isNameFunctionStackTab(outUse); // stack panel
			if ( ! result ) {
				treeColumn[1].setWidth(0);
				treeColumn[1].setResizable(false);	
			} else {
				use = outUse.get();
				if (use == false) {
					treeColumn[1].setWidth(0);
					treeColumn[1].setResizable(false);
				}
			}
			
			use = false;
			outUse.set(use);
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isEntryFunctionStackTab(outUse); // stack panel
			if ( ! result ) {
				treeColumn[2].setWidth(0);
				treeColumn[2].setResizable(false);
			} else {
				use = outUse.get();
				if (use == false) {
					treeColumn[2].setWidth(0);
					treeColumn[2].setResizable(false);
				}
			}

			long entryCount = 0;
			Out<Long> outEntryCount = new Out<Long>();
			outEntryCount.set(entryCount);
			// Rows are added only when the stack manager succeeds and reports a non-zero entry
			// count.
			resultFlag = PartnerOSStackManager.getInstance().getStackDataCount( outEntryCount );
			
			if ( resultFlag ) {
				entryCount = outEntryCount.get();
				
				int intEntrycout = (int)entryCount;
				
				if ( entryCount != 0 ) {
					PartnerOSStackComponent.addPartnerOSStackItems(tree, intEntrycout);
				}
			}
			// Re-applies the current selection on mouse down; any failure is logged.
			MouseAdapter stackPanelMouseAdapter = new MouseAdapter() {
				public void mouseDown(MouseEvent e) {
                    try {
						Tree tree = (Tree) e.getSource();
						TreeItem[] items = tree.getSelection();
						tree.setSelection(items);
					} catch ( Exception e1 ) { 
						Activator.logException(e1);
					}
                }

				public void mouseDoubleClick(MouseEvent e) {
					// NOP.
				}
			};
			tree.addMouseListener(stackPanelMouseAdapter);
 
			SelectionListener sortListenerStackTab = new SelectionListenerStackGraph();
			
			// The graph-bar column index comes from the OS define information. A saved width of 0
			// defaults to 200 pixels so the bars are visible, and this column plus column 0 get
			// the stack sort listener.
			int graphBarColumnIndex = PartnerOSDefineInformation.getStackGraphicBarIndex();
			if ( columnWidth[tabNumber][graphBarColumnIndex] == 0 ) {
				columnWidth[tabNumber][graphBarColumnIndex] = 200;
			}
			
            treeColumn[graphBarColumnIndex].setWidth( columnWidth[tabNumber][graphBarColumnIndex] );
			treeColumn[graphBarColumnIndex].setResizable( true );
			treeColumn[graphBarColumnIndex].addSelectionListener( sortListenerStackTab );
			
			treeColumn[0].addSelectionListener( sortListenerStackTab );

			// Kind 3 marks the stack tab; like the profile tab, it shifts the resource tabs by one
			// position.
			tabInf[tabNumber] = 3;

			tabNumber++;
			activeTabNumber++;
			offsetResourceTab++;	
		}

		long count = 0;
		Out<Long> OUTcount = new Out<Long>();
		OUTcount.set(count);
		
		Boolean returns = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceDefineCount(OUTcount);
		count = OUTcount.get();
		
		// load resource infomation max 16 tab
		if ( count > 0x010 ){
			count = 0x010;			
		}

		int tabNum = 0;
		// Each pass builds one resource tab: tabNum is the 0-based resource number and tabNumber
		// is its position in the folder, and the two differ by offsetResourceTab.
		while ( tabNum < count ) {

			String resourceName = "";
			Out<String> OUTresourceName = new Out<String>();
			OUTresourceName.set(resourceName);
  			byte tabIndex = (byte)tabNum;

			returns = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceName(tabNum,OUTresourceName);
			if(returns) {
				resourceName = OUTresourceName.get();				
			}	
			tab[tabNumber].setToolTipText(resourceName);
			tab[tabNumber].setText(resourceName);
			
			String[] headerData = { "", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "", "", "", "", "", "", "", "", "", 
									"", "" };
		
			Out<String[]> OUTheaderData = new Out<String[]>();	
			OUTheaderData.set(headerData);
			
			// Header, kind-count and function queries take the resource number tabNumber -
			// offsetResourceTab, while row data is fetched by the 1-based id tabNum + 1.
			returns = PartnerOSResourceManager.getInstance().getResourcePanelHeader(tabNumber - offsetResourceTab,OUTheaderData);
			headerData = OUTheaderData.get();			
			
			Control control = tab[tabNumber].getControl();
			Tree tree = (Tree) control;
			TreeColumn[] tree_column = tree.getColumns();
			tree.addMouseListener(panelMouseAdapter);
			tree.addKeyListener(panelKeyAdapter);

			ScrollBar verticalBar = tree.getVerticalBar();
			if(verticalBar != null) {
				verticalBar.addSelectionListener(selectionVerticalBar);
			}
			
			Menu tab_menuSub = getMenuSub[tabNumber];
			MenuItem[] tab_menuSub_item = tab_menuSub.getItems();
			
			for (int resourceTabHeaderClntow = 0; resourceTabHeaderClntow < 32; resourceTabHeaderClntow++) {
				// set tool tip & column name
				if (PartnerOSManager.getInstance()
						.getPartnerOSDataManager().isFreeRTOS()) {
					setToolTipTextFreeRTOS((tabNum + offsetResourceTab), resourceTabHeaderClntow);					
				} else {
					tree_column[resourceTabHeaderClntow].setToolTipText(headerData[resourceTabHeaderClntow]);
				}				
				
				tree_column[resourceTabHeaderClntow].setText(headerData[resourceTabHeaderClntow]);
				tree_column[resourceTabHeaderClntow].setResizable(true);
				tree_column[resourceTabHeaderClntow].addSelectionListener(selectionListenerSort);
				
				// Sub-menu item i is labelled with header i + 3 and is enabled only if the data
				// manager allows real-time refresh for that column.
				if (resourceTabHeaderClntow < 29) {
					tab_menuSub_item[resourceTabHeaderClntow].setText(headerData[resourceTabHeaderClntow + 3]);
					// real time update enable
					Out<Boolean> target = new Out<Boolean>();				
					PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().isRealtimeRefreshColumn(activeTabNumber - offsetResourceTab, resourceTabHeaderClntow,target);
					Boolean setsubmenuenable = target.get();				
					tab_menuSub_item[resourceTabHeaderClntow].setEnabled(setsubmenuenable);
				}
			}
			tree.setSortDirection(SWT.UP); //not sorted

			int cloumncount;
			int kindCount = 0;
			int Count = 0;
			
			Out<Integer> OUTkindCount = new Out<Integer>();
			OUTkindCount.set(kindCount);
			returns = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getKindCount( (byte)(tabNumber - offsetResourceTab) , OUTkindCount );
			kindCount = OUTkindCount.get();
			
			// Same 29-column cap and sub-menu trimming as on the stack tab.
			if ( kindCount > 29 ){
				kindCount = 29;
			}
			// remove the sub menu items of unused columns
			Count = kindCount;
			for (cloumncount = Count; cloumncount < 32; cloumncount++) {
				tab_menuSub_item[cloumncount].dispose();
			}

			if (getSessionSave == false || osDefineChgflag == true) {
				tree_column[0].setWidth(38);
				for (int columnIndex = 0; columnIndex < (kindCount+3); columnIndex++) {
					int orgWidth = tree_column[columnIndex].getWidth();
					tree_column[columnIndex].pack();
					int packWidth = tree_column[columnIndex].getWidth();
					if (packWidth > orgWidth) {
						tree_column[columnIndex].setWidth(packWidth);
					} else {
						tree_column[columnIndex].setWidth(orgWidth);
					}	
				}
			} else {
				int restoreCount = columnCount[tabNumber];
				getMenuSub = composite_tabFolder_init.get_menuSub();
					tab_menuSub = getMenuSub[activeTabNumber];
				MenuItem[] menuSubItem = tab_menuSub.getItems();
				for (int columncont = 0; columncont < restoreCount; columncont++) {
					Boolean selection;
					int restoreWidth = columnWidth[tabNumber][columncont];
					if (restoreWidth < 4) {
						restoreWidth = 4;
					}
					
					if (columncont >= 3) {
						if (tab_menuSub.getItemCount() > (columncont - columnRTsettingOffset)) {
							selection = columnRTsetting[tabNumber][columncont - columnRTsettingOffset];
							menuSubItem[columncont - columnRTsettingOffset].setSelection(selection);
						}
					}
						
					tree_column[columncont].setWidth(restoreWidth);
				}
			}
			for (int columnIndex = kindCount+3; columnIndex < 32; columnIndex++) {
				tree_column[columnIndex].setWidth(0);
				tree_column[columnIndex].setResizable(false);
			}

			columnCount[tabNumber] = kindCount+3;

			Out<Boolean> OUTuse = new Out<Boolean>();
			boolean use = false;
			OUTuse.set(use);
			boolean result = false;
			
			int resourceNumber = (tabNumber - offsetResourceTab);
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isNameFunction(resourceNumber,OUTuse);
			if ( ! result ) {
			    tree_column[1].setWidth(0);
			    tree_column[1].setResizable(false);	
			} else {
				use = OUTuse.get();
				if (use == false) {
					tree_column[1].setWidth(0);
					tree_column[1].setResizable(false);
				}
			}
			use = false;
            OUTuse.set(use);
            result = false;
            
			result = PartnerOSManager.getInstance().getPartnerOSDataManager().isEntryFunction(resourceNumber,OUTuse);
            if ( ! result ) {
        		tree_column[2].setWidth(0);
				tree_column[2].setResizable(false);	
			} else {
				use = OUTuse.get();
				if (use == false) {
					tree_column[2].setWidth(0);
					tree_column[2].setResizable(false);
				}
			}

			long entryCount = 0;
			Out<Long> OUTentryCount = new Out<Long>();
			OUTentryCount.set(entryCount);
			// Example: the first resource tab uses id 1, however many tabs come before it.
			long longtabIndex = tabNum + 1;
			resultFlag = PartnerOSResourceManager.getInstance().getResourceDataCount( longtabIndex ,OUTentryCount);
			
			if ( resultFlag ) {
				entryCount = OUTentryCount.get();
				
				int intEntrycout = (int)entryCount;
				
				if ( entryCount != 0 ) {
					PartnerOSResourceComponent.addPartnerOSResourceItems(tree, intEntrycout);
				}
			}

			// A resource tab named Stack gets a visible graph-bar column, 200 pixels by default,
			// when the OS stack feature is on.
			if (tab[tabNumber].getText().equals("Stack")) {
				String selectName = "";
				try {
					PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
					if (posdm.getSelectedOSListNumber()!=0) {
						selectName = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(0).getPartnerOSNameData();
					}
				} catch ( Exception e ) {
					Activator.logException( e );
				}

				
				if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsStack() ) {
					int graphBarColumnIndex = PartnerOSDefineInformation.getStackGraphicBarIndex();					
					if ( columnWidth[tabNumber][graphBarColumnIndex] == 0 ) {
						columnWidth[tabNumber][graphBarColumnIndex] = 200;
					}
					
                    tree_column[graphBarColumnIndex].setWidth( columnWidth[tabNumber][graphBarColumnIndex] );
					tree_column[graphBarColumnIndex].setResizable(true);
				}
			}
			tabInf[tabNumber] = 2;

			tabNumber++;
			activeTabNumber++;		
			
			tabNum++;
		}

     	// The definition file now counts as unchanged, so the next rebuild restores saved widths.
     	PartnerOSManager.getInstance().getPartnerOSDataManager().getPartnerOSDefineFiles().setOsDefineChgflag(false);

		// Selects the first resource tab, whose position equals the number of tabs placed before
		// it, and hooks its real-time sub-menu to menu10.
		activeTabNumber = offsetResourceTab;
		tabFolder.setSelection(activeTabNumber);
		updateTabFlag[activeTabNumber] = 1;
		getMenuSub = composite_tabFolder_init.get_menuSub();
		selection_menuSub = getMenuSub[activeTabNumber];
		composite_tabFolder_init.getMenu10().setMenu(selection_menuSub);
		
		// Disposes every tab position from the first unused one up to 16.
		disposeNeedlessTab( tabNumber );
		
		toolItemRefresh.setEnabled(true);
		// Re-applies the refresh toggle's own state, so the toggle keeps the value it had when
		// this line runs.
		toolItemRefresh.setSelection( getCurrentEntryRTsetting() );

		// Tab-switch handler. It binds the new tab's real-time sub-menu, records the active tab
		// and updates the view's pull-down menu. A running target is refreshed at once. On a
		// halted target, menu items are set by stack support, tab kind and emptiness, the toolbar
		// is told whether the tab is empty, and only tabs not refreshed since the last break are
		// refreshed.
		tabFolder.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					selectionTab(e);
				}
				
				private void selectionTab(SelectionEvent e){
				IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
				if ( debugger == null ) {
					return;
				}
				boolean Nodatatab;
				Nodatatab = false;
				CTabFolder tab = (CTabFolder) e.getSource();
				int selectionIndex = tab.getSelectionIndex();
				getMenuSub = composite_tabFolder_init.get_menuSub();
				Menu selection_menuSub = getMenuSub[selectionIndex];

				composite_tabFolder_init.getMenu10().setMenu(selection_menuSub);

				activeTabNumber = selectionIndex;

				PartnerOSPlugin.fillLocalPullDownupdate();

				boolean isRunning = DebugToolManager.isRunning( debugger );
				if ( isRunning ) {        					
					reqestMemoryAccessUpdate = false;
					updatePartnerOS();
				} else { 
					CTabItem tabNow = tab.getItem(activeTabNumber);

					Tree tree0 = (Tree) tabNow.getControl();
					int count = tree0.getItemCount();

					// With stack support, an empty tab enables only menu50, menu60 and stack
					// setting; a filled stack tab enables everything except menu10, menu20 and
					// menu40; and any other filled tab enables every item. Without stack support,
					// stack setting and menu40 stay off in both cases.
					if (PartnerOSManager.getInstance().getPartnerOSDataManager().getEnableStackFunctionType()) {
						int getTabInf = tabInf[activeTabNumber];
						if (getTabInf == 3) {
							if (count == 0) {
								composite_tabFolder_init.getMenu10()
										.setEnabled(false);
								composite_tabFolder_init.getMenu20()
										.setEnabled(false);
								composite_tabFolder_init.getMenuStackSetting()
										.setEnabled(true);
								composite_tabFolder_init.getMenu30()
										.setEnabled(false);
								composite_tabFolder_init.getMenu40()
										.setEnabled(false);
								composite_tabFolder_init.getMenu50()
										.setEnabled(true);
								composite_tabFolder_init.getMenu60()
										.setEnabled(true);
								toolItemRefresh.setEnabled(true);
								Nodatatab = true;
							} else {
								composite_tabFolder_init.getMenu40().setEnabled(
										false);
								composite_tabFolder_init.getMenu10().setEnabled(
										false);
								composite_tabFolder_init.getMenu20().setEnabled(
										false);
								composite_tabFolder_init.getMenuStackSetting()
										.setEnabled(true);
								composite_tabFolder_init.getMenu30().setEnabled(
										true);
								composite_tabFolder_init.getMenu50().setEnabled(
										true);
								composite_tabFolder_init.getMenu60().setEnabled(
										true);
								toolItemRefresh.setEnabled(true);
								Nodatatab = false;
							}
						} else {
							if (count == 0) {
								composite_tabFolder_init.getMenu10().setEnabled(
										false);
								composite_tabFolder_init.getMenu20().setEnabled(
										false);
								composite_tabFolder_init.getMenuStackSetting()
										.setEnabled(true);
								composite_tabFolder_init.getMenu30().setEnabled(
										false);
								composite_tabFolder_init.getMenu40().setEnabled(
										false);
								composite_tabFolder_init.getMenu50().setEnabled(
										true);
								composite_tabFolder_init.getMenu60().setEnabled(
										true);
								toolItemRefresh.setEnabled(true);
								Nodatatab = true;
							} else {
								composite_tabFolder_init.getMenu40().setEnabled(
										true);
								composite_tabFolder_init.getMenu10().setEnabled(
										true);
								composite_tabFolder_init.getMenu20().setEnabled(
										true);
								composite_tabFolder_init.getMenuStackSetting()
										.setEnabled(true);
								composite_tabFolder_init.getMenu30().setEnabled(
										true);
								composite_tabFolder_init.getMenu50().setEnabled(
										true);
								composite_tabFolder_init.getMenu60().setEnabled(
										true);
								toolItemRefresh.setEnabled(true);
								Nodatatab = false;
							}
						}
					} else {
						if (count == 0) {
							composite_tabFolder_init.getMenu10().setEnabled(
									false);
							composite_tabFolder_init.getMenu20().setEnabled(
									false);
							composite_tabFolder_init.getMenuStackSetting()
									.setEnabled(false);
							composite_tabFolder_init.getMenu30().setEnabled(
									false);
							composite_tabFolder_init.getMenu40().setEnabled(
									false);
							composite_tabFolder_init.getMenu50()
									.setEnabled(true);
							composite_tabFolder_init.getMenu60()
									.setEnabled(true);
							toolItemRefresh.setEnabled(true);
							Nodatatab = true;
						} else {
							composite_tabFolder_init.getMenu10()
									.setEnabled(true);
							composite_tabFolder_init.getMenu20()
									.setEnabled(true);
							composite_tabFolder_init.getMenuStackSetting()
									.setEnabled(false);
							composite_tabFolder_init.getMenu30()
									.setEnabled(true);
							composite_tabFolder_init.getMenu40().setEnabled(
									false);
							composite_tabFolder_init.getMenu50().setEnabled(
									true);
							composite_tabFolder_init.getMenu60().setEnabled(
									true);
							toolItemRefresh.setEnabled(true);
							Nodatatab = false;
						}
					}

					PartnerOSPlugin.updateToolbarssetting(Nodatatab);
					
					int getTabInf = tabInf[activeTabNumber];
					if (getTabInf == 3) {
						PartnerOSPlugin
								.updateToolbarsSettingStackTab();
					}

					// A value of 0 means the tab has not been refreshed since the last break.
					if ( updateTabFlag[activeTabNumber] == 0 ) {
						reqestMemoryAccessUpdate = false;
						updatePartnerOS();
					}
				}
			}
			// Default selection is handled like a normal selection.
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}
		});

		composite_1.layout();
		composite_2.layout();
	}
	
	/**
	 * Disposes tab items from startTabNumber to 16 and zeroes their column counts. An index past
	 * the current item array raises an exception that is logged, and the count for that slot is
	 * still cleared. tab and tabCount are re-read afterwards.
	 */
	private static synchronized void disposeNeedlessTab( int startTabNumber ) {
		CTabItem[] tabitem = tabFolder.getItems();
		for (int i= startTabNumber; i<17; i++) {
			try{
				CTabItem item = tabitem[i];
				if ( item != null ) {
					if (! item.isDisposed() ) {
						item.dispose();
					}	
				}
			}
			catch(Exception e){
				Activator.logException(e);	
			}
			columnCount[i] = 0;
		}
		tab = tabFolder.getItems();
		tabCount = tabFolder.getItemCount();
	}

	public void targetCpuReset() {
	}

    /**
     * The target has started running. Alert popups close when stack support is on, recorded sort
     * columns are forgotten, and every context-menu item except menu30 is disabled, as is the
     * refresh tool item. On a first-tab profile, each row's expanded state is saved in the
     * sub-profile list before the row is collapsed, and targetBroke later reopens rows from those
     * states.
     */
    public void targetGoing() {

        if ( PartnerOSManager.getInstance().getPartnerOSDataManager().getEnableStackFunctionType() ) {
			PartnerOSStackAlertManager.getInstance().closeAllPopup();
		}
    	
        if ( composite_tabFolder_init == null ) {
			return;
		}
        boolean isDisposed = composite_tabFolder_init.isDisposed();
        if ( isDisposed ) {
			return;
		}
       
		for (int tabindex = 0; tabindex < 17; tabindex++) {
			if ( sortDirectionColumnindex[tabindex] != 0 ) {
				Control control = tab[0].getControl();;
				Tree sorttree = (Tree) control;
				sorttree.setSortDirection(SWT.NONE);
			}
			sortDirectionColumnindex[tabindex] = 0;
		}
		composite_tabFolder_init.getMenu10().setEnabled(false);
		composite_tabFolder_init.getMenu20().setEnabled(false);
		composite_tabFolder_init.getMenuStackSetting().setEnabled(false);
		composite_tabFolder_init.getMenu30().setEnabled(true);
		composite_tabFolder_init.getMenu40().setEnabled(false);
		composite_tabFolder_init.getMenu50().setEnabled(false);
		composite_tabFolder_init.getMenu60().setEnabled(false);
		toolItemRefresh.setEnabled(false);

		if (tabInf[0] == 1) {
			PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

			Tree tree = (Tree) tab[0].getControl();
			int itemCount = tree.getItemCount();
			for (int ii = 0; ii < itemCount; ii++) {
				if(tree.getItem(ii).getExpanded()) {
					posdm.getSubProfileList().get(ii).setProfileItemExpandedFlag( true );																	
				}
				else {
					posdm.getSubProfileList().get(ii).setProfileItemExpandedFlag( false );									
				}
				tree.getItem(ii).setExpanded(false);
			}
		}
		 
	}

    /**
     * The target has halted. Stack loading is re-armed, menu items are enabled for the selected
     * tab, all per-tab and per-row update flags are cleared, profile children are marked for
     * reload, and the tab is refreshed with memory access requested. Then saved profile expansions
     * are reloaded, re-sorted and reopened, and on a resource tab menu40 is enabled only if the
     * remembered row has an address.
     */
    public void targetBroke() {

		if (composite_tabFolder_init == null) {
			return;
		}
		
		boolean isDisposed = composite_tabFolder_init.isDisposed();
		if ( isDisposed ) {
			return;
		}

		if (PartnerOSManager.getInstance().getPartnerOSDataManager()
				.getEnableStackFunctionType()) {
			resetStackFunction();
		}

		Control control = tab[activeTabNumber].getControl();
		Tree tree0 = (Tree) control;
		int count = tree0.getItemCount();
		if (count == 0) {
			composite_tabFolder_init.getMenu10().setEnabled(false);
			composite_tabFolder_init.getMenu20().setEnabled(false);
			composite_tabFolder_init.getMenuStackSetting().setEnabled(false);
			composite_tabFolder_init.getMenu30().setEnabled(false);
			composite_tabFolder_init.getMenu40().setEnabled(false);
			composite_tabFolder_init.getMenu50().setEnabled(true);
			composite_tabFolder_init.getMenu60().setEnabled(true);
			toolItemRefresh.setEnabled(true);
		} else {
			int getTabInf = tabInf[activeTabNumber];
			if (getTabInf == 3) {
				composite_tabFolder_init.getMenu10().setEnabled(false);
				composite_tabFolder_init.getMenu20().setEnabled(false);
			} else {
				composite_tabFolder_init.getMenu10().setEnabled(true);
				composite_tabFolder_init.getMenu20().setEnabled(true);
			}
			if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsStack() ) {
			    composite_tabFolder_init.getMenuStackSetting().setEnabled(true);
			} else {
		    	composite_tabFolder_init.getMenuStackSetting().setEnabled(false);
		    }
			composite_tabFolder_init.getMenu30().setEnabled(true);
			composite_tabFolder_init.getMenu40().setEnabled(true);
			composite_tabFolder_init.getMenu50().setEnabled(true);
			composite_tabFolder_init.getMenu60().setEnabled(true);
			toolItemRefresh.setEnabled(true);
		}
			
		// Clearing updateTabFlag makes every tab refresh once when it is next selected.
		for (int tabnumcount = 0; tabnumcount < 17; tabnumcount++) {
			updateTabFlag[tabnumcount] = 0;
		}
					
		for (int tabnum = 0; tabnum < 17; tabnum++) {
			for (int itemnum = 0; itemnum < 1000; itemnum++) {
				UpdateItemFlag[tabnum][itemnum] = 0;
			}
		}
		int allprofileupdate = -1;
		PartnerOSEPKComponent.setTreeChildUpdateFlag(allprofileupdate, true);

		for (int tabindex = 0; tabindex < 17; tabindex++) {
			if ( sortDirectionColumnindex[tabindex] != 0 ) {
				Tree sorttree = (Tree) tab[0].getControl();
				sorttree.setSortDirection(SWT.NONE);
			}
			sortDirectionColumnindex[tabindex] = 0;
		}
		
		reqestMemoryAccessUpdate = true;
		updatePartnerOS();

		if (tabInf[0] == 1) {
			PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

			Tree tree = (Tree) tab[0].getControl();
			int itemCount = tree.getItemCount();
			int getTabInf = tabInf[activeTabNumber];
			int sortType = 0;
			for (int ii = 0; ii < itemCount; ii++) {
				if ( posdm.getSubProfileList().get(ii).getProfileItemExpandedFlag() ) {
					if ( getTabInf == 1 ) {
						reqestMemoryAccessUpdate = true;
						reqestAllUpdate = false;
						noResetColorUpdate = false;
						PartnerOSEPKComponent.updatePartnerOSProfileItems_OpenChildTree(tree, ii);
						PartnerOSEPKComponent.setTreeChildUpdateFlag(ii, false);
					}
				}
			}

			// Status 1 gives ascending order (sortType 0), and any other non-zero status gives
			// descending order (sortType 1).
			if ( posdm.getProfileSortStatus() != 0 ){
				if ( posdm.getProfileSortStatus() == 1 ) {
					sortType = 0;
				} else{
					sortType = 1;
				}
			}
			if ( posdm.getProfileSortStatus() != 0 ) {
				PartnerOSEPKComponent.profileSortProcess(tree, posdm.getProfileSortColumnIndex(), sortType);
			}

			tree = (Tree) tab[0].getControl();
			itemCount = tree.getItemCount();
			for (int ii = 0; ii < itemCount; ii++) {
				if(posdm.getSubProfileList().get(ii).getProfileItemExpandedFlag()) {
					tree.getItem(ii).setExpanded(true);
				}
			}
			sortRunnning = false;
		}

		int getTabInf = tabInf[activeTabNumber];
		if (getTabInf == 2) {
			long addressData = -1;
			Out<Long> OUTaddressData = new Out<Long>();
			OUTaddressData.set(addressData);
			// Resource data ids and rows are 1-based. Example: tab 3 with offsetResourceTab 1 is
			// id 3, and row 0 is entry 1.
			long tabIndex = activeTabNumber - offsetResourceTab + 1;
			boolean result = PartnerOSResourceManager.getInstance().getAddr( tabIndex, (lineIndex_parent + 1),OUTaddressData);
			composite_tabFolder_init.getMenu40().setEnabled(result);
		}
	}

    
    
	/**
	 * Closes alert popups, stops the running stack tasks and sets the stack flags, so the next
	 * refresh loads stack data again when loading is enabled, which is always the case on
	 * FreeRTOS.
	 */
	private static void resetStackFunction() {
		PartnerOSStackAlertManager.getInstance().closeAllPopup();
		
		shutdownScheduleExecutor();

		if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
			setStackEnableFreeRTOS();
		} else {
			setStackEnable( PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableLoadStackData() );
		}
	}
	
	/**
	 * true requests a fresh load, marks the view stale and allows alerts. false marks the view
	 * current and turns both off, so updatePartnerOS does not run stack analysis.
	 */
	private static void setStackEnable( boolean isStackEnable ) {
		if ( isStackEnable ) {
			isUpdatedStackView = false;
			isRequestLoadStackData = true;
			isEnableStackAlert = true;
		} else {
			isUpdatedStackView = true;
			isRequestLoadStackData = false;
			isEnableStackAlert = false;
		}
	}
	
	private static void setStackEnableFreeRTOS() {
		isUpdatedStackView = false;
		isRequestLoadStackData = true;
		isEnableStackAlert = true;
	}

	/**
	 * Refreshes only the columns checked in the real-time sub-menu: the flag is on for this one
	 * call, and memory access is requested.
	 */
	public void realTimeUpdate() {

		setRealTimeUpdateFlag(true);
		reqestMemoryAccessUpdate = true;
		updatePartnerOS();
		setRealTimeUpdateFlag(false);

	}

	public void enterDebugMode() {
	}

	/**
	 * Leaving debug mode stops stack work, saves and destroys the tabs, and deletes resource data
	 * for ids 1 to 16 whenever a tab folder object exists, even an already disposed one. It then
	 * removes the popup and clears the OS label.
	 */
	public void leaveDebugMode() {
		
		if (PartnerOSManager.getInstance().getPartnerOSDataManager()
				.getEnableStackFunctionType()) {
			resetStackFunction();
		}
		
		if ( composite_tabFolder_init != null ) {
			boolean isDisposed = composite_tabFolder_init.isDisposed();
			if ( ! isDisposed ) {
				disposed_tabFolder();	
			}
			for (int tabnum = 0; tabnum < 16; tabnum++) {
				// deleting resource data
				PartnerOSResourceManager.getInstance().deleteResourceAllData(tabnum + 1);
			}
		}
		
		if ( composite_1.getMenu() != null) {
        	composite_1.setMenu(null);
        }
		osnameLabel.setText("");
	}

	public void projectManager_ProjectChanged() {
	}

	/**
	 * Right-click handler that sets which context-menu items are enabled before the menu opens. It
	 * does nothing while the menu is locked or there is no debugger. On a running target it
	 * remembers the selected row and enables menu30 but not menu10, 20, 40, 50 or 60. On a halted
	 * tree it enables items by emptiness and tab kind, with menu40 only when the selected row
	 * resolves to an address; a stack graph bar selects its own row first.
	 */
	public static void setEnabledMenuItem( MouseEvent e ) {
		if ( ! isEnableContextMenu ) {
			return ;
		}
		
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		if ( debugger == null ) {
			return;
		}
		
		boolean isRunning = DebugToolManager.isRunning( debugger );
		if ( isRunning ) {
			TreeItem[] itemSelection;
			TreeItem item;
			Boolean lineindexupdate = true;
			Tree tree = (Tree) e.getSource();

			itemSelection = tree.getSelection();
			int length = itemSelection.length;

			if (length == 0) {
				lineindexupdate = false;
				item = null;
			} else {
				item = itemSelection[0];
			}
			if (item == null) {
				lineindexupdate = false;
			}
			if (lineindexupdate) {
				lineIndex_parent = tree.indexOf(item);
			}
						
			composite_tabFolder_init.getMenu10().setEnabled(false);
			composite_tabFolder_init.getMenu20().setEnabled(false);
			composite_tabFolder_init.getMenu30().setEnabled(true);
        	composite_tabFolder_init.getMenu40().setEnabled(false);
       		composite_tabFolder_init.getMenu50().setEnabled(false);
        	composite_tabFolder_init.getMenu60().setEnabled(false);    	      	
		} else if (e.getSource() instanceof Tree) {
			Tree tree = (Tree) e.getSource();
			int count = tree.getItemCount();
			
			if (count == 0) {
				composite_tabFolder_init.getMenu10().setEnabled(false);
				composite_tabFolder_init.getMenu20().setEnabled(false);
				composite_tabFolder_init.getMenuStackSetting().setEnabled( true );
				composite_tabFolder_init.getMenu30().setEnabled(false);
				composite_tabFolder_init.getMenu40().setEnabled(false);
				composite_tabFolder_init.getMenu50().setEnabled(true);
				composite_tabFolder_init.getMenu60().setEnabled(true);
			}
			else {
				composite_tabFolder_init.getMenu10().setEnabled(true);
				composite_tabFolder_init.getMenu20().setEnabled(true);
				if ( PartnerOSManager.getInstance().getPartnerOSDataManager().getEnableStackFunctionType() ) {
                    composite_tabFolder_init.getMenuStackSetting().setEnabled( true );
                } else {
                    composite_tabFolder_init.getMenuStackSetting().setEnabled( false );
				}
				composite_tabFolder_init.getMenu30().setEnabled(true);
				composite_tabFolder_init.getMenu50().setEnabled(true);
				composite_tabFolder_init.getMenu60().setEnabled(true);
				int getTabInf = tabInf[activeTabNumber];
				if (getTabInf == 2) {
					boolean result = canJumpToSourcePartnerOSResource(e);
					if (result) {
						composite_tabFolder_init.getMenu40()
								.setEnabled(true);

					} else {
						composite_tabFolder_init.getMenu40().setEnabled(false);
					}
				}
				if (getTabInf == 1) {
					boolean result = canJumpToSourcePartnerOSprofile(e);
					if (result) {
						composite_tabFolder_init.getMenu40()
								.setEnabled(true);
					} else {
						composite_tabFolder_init.getMenu40().setEnabled(false);
					}
					// While a profile sort column is recorded, menu30 is disabled.
					if (sortDirectionColumnindex[activeTabNumber] != 0) {
						composite_tabFolder_init.getMenu30().setEnabled(false);
					} else {
						composite_tabFolder_init.getMenu30().setEnabled(true);
					}
				}
				if ( getTabInf == 3 ) {
					composite_tabFolder_init.getMenu10().setEnabled( false );
					composite_tabFolder_init.getMenu20().setEnabled( false );
					
					boolean result = canJumpToSourcePartnerOSStack(e);
					if ( result ) {
						composite_tabFolder_init.getMenu40().setEnabled( true );
					} else {
						composite_tabFolder_init.getMenu40().setEnabled( false );
					}
				}
			}
		} else if ( e.getSource() instanceof PartnerOSProgressBar) {
			PartnerOSProgressBar progressBar = (PartnerOSProgressBar)e.getSource();
			setContextMenuOnStackGraph( progressBar );
			
			int getTabInf = tabInf[activeTabNumber];
			if (getTabInf == 3) {
				PartnerOSPlugin.updateToolbarsSettingStackTab();
			}
		}
	}
	
	/**
	 * A graph bar carries its TreeItem as data. The row is selected and remembered unless it is
	 * already in the selection, and menu40 is offered only for non-FreeRTOS stacks. Any failure is
	 * logged.
	 */
	private static void setContextMenuOnStackGraph(
			PartnerOSProgressBar progressBar) {
		try {
			if (progressBar == null || progressBar.getData() == null || !(progressBar.getData() instanceof TreeItem)) {
				return;
			}
			
			TreeItem treeItem = (TreeItem)progressBar.getData();
	        Tree tree = (Tree)progressBar.getParent();
	        TreeItem[] items = tree.getSelection();
			Boolean updateSelectionFlag = true;
						
			for (TreeItem item : items) {
				if (treeItem.equals(item)) {
					updateSelectionFlag = false;
					break;
				}
			}
			if (updateSelectionFlag) {
				tree.setSelection(treeItem);
				lineIndex_parent = tree.indexOf(treeItem);
			}
			
			composite_tabFolder_init.getMenu10().setEnabled(false);
			composite_tabFolder_init.getMenu20().setEnabled(false);
			composite_tabFolder_init.getMenuStackSetting().setEnabled(true);
			composite_tabFolder_init.getMenu30().setEnabled(true);
			composite_tabFolder_init.getMenu50().setEnabled(true);
			composite_tabFolder_init.getMenu60().setEnabled(true);
			composite_tabFolder_init.getMenu40().setEnabled(!PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS());
		} catch (Exception e) {
			Activator.logException( e );
		}
	}

	/**
	 * Dispatches by tab kind; kind 0, no tab, yields false.
	 */
	private static boolean canJumpToSourcePartnerOS(final MouseEvent e)
	{
		boolean result = false;
		int getTabInf = tabInf[activeTabNumber];
		
		if ( getTabInf == 3 ) {
			result = canJumpToSourcePartnerOSStack(e);
		} else if (getTabInf == 2) {
			result = canJumpToSourcePartnerOSResource(e);
		} else if (getTabInf == 1) {
			result = canJumpToSourcePartnerOSprofile(e);
		}
		return result;
	}

	/**
	 * As a side effect, stores the selected row in lineIndex_parent, then asks the resource
	 * manager for an address using the 1-based tab id and the 1-based row. jumpToSourcePartnerOS
	 * later reuses that stored row.
	 */
	private static boolean canJumpToSourcePartnerOSResource(final MouseEvent e) {
		long tabIndex = activeTabNumber - offsetResourceTab + 1;
		Tree tree = (Tree) e.getSource();

		TreeItem[] itemSelection = tree.getSelection();
		int length = itemSelection.length;

		if (length == 0) {
			return false;
		}
		TreeItem item = itemSelection[0];
		if (item == null) {
			return false;
		}
		lineIndex_parent = tree.indexOf(item);

		long addressData = -1;
		Out<Long> OUTaddressData = new Out<Long>();
		OUTaddressData.set(addressData);
		
		boolean result = PartnerOSResourceManager.getInstance().getAddr(
				tabIndex, (lineIndex_parent + 1),OUTaddressData);
		return result;
	}

	/**
	 * Only child rows of a profile tab can resolve; a top-level row has a non-negative index and
	 * returns false. For a child, the parent and child positions are stored and the lookup uses
	 * the child made 1-based. Example: the third child of the first row asks getAddr(0, 3).
	 */
	private static boolean canJumpToSourcePartnerOSprofile(final MouseEvent e) {
		boolean result;
		Tree tree = (Tree) e.getSource();
		TreeItem[] itemSelection = tree.getSelection();
		int length = itemSelection.length;

		if (length == 0) {
			return false;
		}
		TreeItem item = itemSelection[0];
		if (item == null) {
			return false;
		}
		long lineIndex = tree.indexOf(item);
		if (lineIndex < 0) {
			TreeItem pitems = item.getParentItem();
			lineIndex_parent = tree.indexOf(pitems);
			lineIndex_child = pitems.indexOf(item);

			long addressData = -1;
			Out<Long> OUTaddressData = new Out<Long>();
			OUTaddressData.set(addressData);
			
			result = PartnerOSProfileManager.getInstance().getAddr(
					lineIndex_parent, (lineIndex_child + 1), OUTaddressData);
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Opens the source for the row last stored by the can-jump checks or key handlers, on a halted
	 * target only. The address comes from the manager matching the tab kind, and a false result or
	 * an address of -1 stops here. The debug service then maps the address to a file and line,
	 * with 0 meaning failure, and is asked to open an editor there. Service exceptions are
	 * printed, and after a failed first call rtn stays 0, so the method returns.
	 */
	public static void jumpToSourcePartnerOS() {
		boolean result = false;
		
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		if ( debugger == null ) {
			return;
		}
		
		boolean isRunning = DebugToolManager.isRunning( debugger );
		if ( isRunning ) {
			return;
		}
		
		int getTabInf = tabInf[activeTabNumber];
		
		long addressData = -1;
		Out<Long> OUTaddressData = new Out<Long>();
		OUTaddressData.set(addressData);
		
		if ( getTabInf == 2 ) {
			long tabIndex = activeTabNumber - offsetResourceTab + 1;
			result = PartnerOSResourceManager.getInstance().getAddr(tabIndex,(lineIndex_parent + 1),OUTaddressData);
		} else if ( getTabInf == 1 ) {
			result = PartnerOSProfileManager.getInstance().getAddr(lineIndex_parent, (lineIndex_child + 1), OUTaddressData);
		} else if ( getTabInf == 3  ) {
			result = PartnerOSStackManager.getInstance().getAddr((lineIndex_parent + 1), OUTaddressData );
		}

		if ( ! result ) {
			return;
		}
		
		addressData = OUTaddressData.get();
		if ( addressData == -1 ) {
			return;
		}
		
		int rtn = 0;
		
		Out<String> OUTfileName = new Out<String>();
		String fileName = "";
		OUTfileName.set(fileName);
		
		Out<Integer> OUTlineNumber = new Out<Integer>();
		int lineNumber = 0;
		OUTlineNumber.set(lineNumber);
		
		try {
			rtn = PartnerOSDebugService.getInstance().javaGetFileLineNumber(addressData, OUTfileName, OUTlineNumber);
		} catch (NotSupportedException e1) {
			e1.printStackTrace();
		} catch (NotReadyException e1) {
			e1.printStackTrace();
		} catch (TargetTimeoutException e1) {
			e1.printStackTrace();
		}
		
		if ( rtn == 0 ) {
			return;
		}

		fileName = OUTfileName.get();
		lineNumber = OUTlineNumber.get();
		
		try {
			rtn = PartnerOSDebugService.getInstance().javaRequestEditorOpen(fileName,lineNumber);
		} catch (NotSupportedException e1) {
			e1.printStackTrace();
		} catch (NotReadyException e1) {
			e1.printStackTrace();
		} catch (TargetTimeoutException e1) {
			e1.printStackTrace();
		}
		
	}	

	/**
	 * Tells whether any visible profile row has its first child expanded, and returns false on
	 * other tab kinds. The visible row count is the client height divided by the row height plus
	 * one, capped by the row count; 200 pixels at 20 per row checks 11 rows. When the top visible
	 * item is itself a child, its own first child is checked first and the scan starts at its
	 * parent's row.
	 */
	public static boolean checkProfileExpand() {
		Control control = tab[activeTabNumber].getControl();
		Tree tree = (Tree) control;
		
		boolean result = false;
		
		int ProcParentIndex = -1;
		
		if (tabInf[activeTabNumber] == 1) {
			
			int ViewCount = (tree.getClientArea().height / tree
					.getItemHeight()) + 1;
			int ItemCOunt = tree.getItemCount(); 
		    if (ViewCount > ItemCOunt) {
			  ViewCount = ItemCOunt;
		    }

			ProcParentIndex = tree.indexOf(PartnerOSResourceComponent.getTopItem(tree));
			if ( ProcParentIndex < 0 && PartnerOSResourceComponent.getTopItem(tree).getItemCount() > 0 ) {
				result = PartnerOSResourceComponent.getTopItem(tree).getItem(0).getExpanded();
			}
			
			if ( result ) return result;

			if ( ProcParentIndex < 0 ) {
				ProcParentIndex = tree.indexOf(PartnerOSResourceComponent.getTopItem(tree).getParentItem());
			}

			for (int currentindex = 0; currentindex < ViewCount && ProcParentIndex + currentindex < ItemCOunt; currentindex++) {

				int LoopIndex = ProcParentIndex + currentindex;
				int itemCount = tree.getItem(LoopIndex).getItemCount();

				if ( itemCount > 0){
				result = tree.getItem(LoopIndex).getItem(0).getExpanded();
				}
				
				if ( result ) return result;

				int checkIndex = tree.indexOf(tree.getItem(LoopIndex));
				if ( checkIndex < 0 ){
					result = tree.getItem(LoopIndex).getItem(0).getExpanded();	
				}

				if ( result ) return result;
			}
		}
		return false;
	}

	/**
	 * Set to true to make the next stack view update drop the current sort and fall back to
	 * ascending ID order.
	 */
	public static void setStackTabResetFlag(boolean value) {
		resetEventStackTab = value;
	}

	public static void setStackDataClear(boolean value) {
		isStackDataClear = value;
	}

	public boolean getStackDataClear() {
		return isStackDataClear;
	}	

	/**
	 * Asks the stack manager to cancel any load in progress, then interrupts the running task on
	 * sTE and discards the tasks not yet started.
	 */
	private static void shutdownScheduleExecutor() {
		PartnerOSStackManager.getInstance().setShouldCancelLoadingData(true);
		if ( sTE != null ) {	
			sTE.shutdownNow();
		}
	}

	public void stopAnalyzeStackData() {
		shutdownScheduleExecutor();
	}	

	public static void clearStackView() {
		PartnerOSStackComponent.clearStackView();
		PartnerOSStackManager.getInstance().getPartnerOSStackDataManager().clearStackBufferData();
	}

    /**
     * Starts the stack pipeline when stack data is enabled, which is always the case on FreeRTOS
     * and otherwise follows the restored setting. The previous executor is stopped, a fresh
     * single-thread one is created, and the load, view-update and alert tasks are scheduled. Each
     * scheduler checks its own flag when it is called, so a disabled step is simply not queued.
     */
    public static void analyzeStackData() {
    	boolean isStackEnable;
    	
    	if ( PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS() ) {
    		isStackEnable = true;
    	}else{
    		isStackEnable = PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreStackEnable();
    	}

    	if ( isStackEnable ){
			shutdownScheduleExecutor();
			sTE = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool( 1 );
			// Cancelled tasks leave the queue at once instead of staying there until their delay
			// expires.
			sTE.setRemoveOnCancelPolicy( true );

			loadStackDataProcess();
			updateStackViewProcess();
			stackAlertProcess();
		}
	}

    /**
     * Blocks right-click enabling and, on the UI thread, disables both the panel-level and the
     * tab-folder menu items, skipping any that are null or disposed.
     */
    public static void lockContextMenu() {
    	isEnableContextMenu = false;
    	Display.getDefault().asyncExec(new Runnable() {
            public void run() {
            	if (composite_tabFolder_init != null && !composite_tabFolder_init.isDisposed()) {
            		if (menu10 != null && !menu10.isDisposed()) {
            			menu10.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu10() != null && !composite_tabFolder_init.getMenu10().isDisposed()) {
            			composite_tabFolder_init.getMenu10().setEnabled(false);
            		}
            		if (menu20 != null && !menu20.isDisposed()) {
            			menu20.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu20() != null && !composite_tabFolder_init.getMenu20().isDisposed()) {
            			composite_tabFolder_init.getMenu20().setEnabled(false);
            		}
            		if (menu30 != null && !menu30.isDisposed()) {
            			menu30.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu30() != null && !composite_tabFolder_init.getMenu30().isDisposed()) {
            			composite_tabFolder_init.getMenu30().setEnabled(false);
            		}
            		if (menu40 != null && !menu40.isDisposed()) {
            			menu40.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu40() != null && !composite_tabFolder_init.getMenu40().isDisposed()) {
            			composite_tabFolder_init.getMenu40().setEnabled(false);
            		}
            		if (menu50 != null && !menu50.isDisposed()) {
            			menu50.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu50() != null && !composite_tabFolder_init.getMenu50().isDisposed()) {
            			composite_tabFolder_init.getMenu50().setEnabled(false);
            		}
            		if (menu60 != null && !menu60.isDisposed()) {
            			menu60.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenu60() != null && !composite_tabFolder_init.getMenu60().isDisposed()) {
            			composite_tabFolder_init.getMenu60().setEnabled(false);
            		}
            		if (menuStackSetting != null && !menuStackSetting.isDisposed()) {
            			menuStackSetting.setEnabled(false);
            		}
            		if (composite_tabFolder_init.getMenuStackSetting() != null && !composite_tabFolder_init.getMenuStackSetting().isDisposed()) {
            			composite_tabFolder_init.getMenuStackSetting().setEnabled(false);
            		}
            	} 
    		}
    	});
    }

    /**
     * Lifts the lock and re-enables the items on the UI thread, skipping null ones; on the stack
     * tab, menu10 and menu20 keep their current state.
     */
    public static void unlockContextMenu() {
    	isEnableContextMenu = true;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (composite_tabFolder_init != null && !composite_tabFolder_init.isDisposed()) {
					if ( tabInf[activeTabNumber] != 3 ) {
						if (menu10 != null) {
							menu10.setEnabled(true);
						}
						if (composite_tabFolder_init.getMenu10() != null) {
							composite_tabFolder_init.getMenu10().setEnabled(true);
						}
						if (menu20 != null) {
							menu20.setEnabled(true);
						}
						if (composite_tabFolder_init.getMenu20() != null) {
							composite_tabFolder_init.getMenu20().setEnabled(true);
						}
					}
					if (menu30 != null) {
						menu30.setEnabled(true);
					}
					if (composite_tabFolder_init.getMenu30() != null) {
						composite_tabFolder_init.getMenu30().setEnabled(true);
					}
					if (menu40 != null) {
						menu40.setEnabled(true);
					}
					if (composite_tabFolder_init.getMenu40() != null) {
						composite_tabFolder_init.getMenu40().setEnabled(true);
					}
					if (menu50 != null) {
						menu50.setEnabled(true);
					}
					if (composite_tabFolder_init.getMenu50() != null) {
						composite_tabFolder_init.getMenu50().setEnabled(true);
					}
					if (menu60 != null) {
						menu60.setEnabled(true);
					}
					if (composite_tabFolder_init.getMenu60() != null) {
						composite_tabFolder_init.getMenu60().setEnabled(true);
					}
					if (menuStackSetting != null) {
						menuStackSetting.setEnabled(true);
					}
					if (composite_tabFolder_init.getMenuStackSetting() != null) {
						composite_tabFolder_init.getMenuStackSetting().setEnabled(true);
					}
				}
			}
		});
    }


    /**
     * Schedules the load task only when a load was requested. On the executor thread the task
     * requests memory access, marks stack data as present, and loads all stack data while the
     * loading popup is shown. It then unlocks the context menu and refreshes the stack tab on the
     * UI thread, waiting for that step, if the folder still exists.
     */
    private static synchronized void loadStackDataProcess() {
		// load stack data & file info
    	if ( isRequestLoadStackData ) {
    		Runnable loadStackDataRun = () -> {
    				reqestMemoryAccessUpdate = true;	
    				setStackDataClear(false);

    				PartnerOSStackAlertManager.getInstance().showLoading();
    				PartnerOSStackManager.getInstance().loadAllStackData(); 
    				PartnerOSStackAlertManager.getInstance().closeLoading();
    				
                    unlockContextMenu();
    				
    				Display.getDefault().syncExec(new Runnable() {
                    	public void run() {
                        	if ( ! composite_tabFolder_init.isDisposed() ) {
          					    setUpdateStacktab();	
                        	}
                 		}
                    });
            };
            
            sTE.schedule( loadStackDataRun, ONE_HUNDRED_MILISEC, TimeUnit.MILLISECONDS );    		
    	}
    }
	
    /**
     * Schedules one alert analysis when alerts are enabled; on the single worker it runs after the
     * load and view tasks queued before it.
     */
    private static synchronized void stackAlertProcess() {
		// show stack alert
    	if ( isEnableStackAlert ) {
    		Runnable waningPopupRun = () -> PartnerOSStackAlertManager.getInstance().analyze2ShowPopup();
    		sTE.schedule( waningPopupRun, ONE_HUNDRED_MILISEC, TimeUnit.MILLISECONDS );        	
    	}
    }

	/**
	 * Skipped once the view is current. Otherwise the task posts work to the UI thread. On the
	 * stack tab it reapplies the stored sort, or updates the rows when no sort is stored. On any
	 * other tab it marks the view stale and clears the stack tab's update flag, so the stack tab
	 * refreshes when it is selected.
	 */
	private static synchronized void updateStackViewProcess() {
        // Stack Tab
        if ( isUpdatedStackView ) {
        	return;
        }
        
	    Runnable updateStackViewRun = () -> {
	    	Display.getDefault().asyncExec(() -> {
    	    	if ( tabInf[activeTabNumber] == 3 ) {
    				PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
    				Tree tree = (Tree) tab[PartnerOSDefineInformation.getStackTabIndex()].getControl();
    				
    				if ( posdm.getStackSortStatus() != 0 ) {
        				// After a reset, the rows go back to ascending ID order and the sort
        				// status and sort column are cleared, so the column check below finds no
        				// sort column and no further sort runs.
        				if ( resetEventStackTab ) {
      						PartnerOSStackComponent.idSortProcess( tree, 0 );
    						resetEventStackTab = false;
    						posdm.setStackSortStatus( (byte)0 );
    						tree.setSortColumn(null);// set no sort column
       					}
   						int sortType = 0;
   						if ( posdm.getStackSortStatus() == 1 ) {
   							sortType = 0;
	    				} else{
	    					sortType = 1;
    					}

    					PartnerOSStackAlertManager.getInstance().setPopupDuplicateFlag(true);// for alert popup duplicate
       				
    					if ( null != tree.getSortColumn() ) {
    						int sortColumnIndex = tree.indexOf( tree.getSortColumn() );
    						if ( sortColumnIndex == PartnerOSDefineInformation.getStackGraphicBarIndex() ) {
        						PartnerOSStackComponent.stackGraphSortProcess( tree, sortType);
    						} else if ( sortColumnIndex == 0 ) {
                				PartnerOSStackComponent.idSortProcess( tree, sortType );
    						}	
    					}
    				} else {
    					PartnerOSStackComponent.updatePartnerOSStackItems( tree );	
    				}
    			} else {
   					isUpdatedStackView = false;
    				updateTabFlag[PartnerOSDefineInformation.getStackTabIndex()] = 0;
                }
   			});
	    };
    	sTE.schedule( updateStackViewRun, ONE_HUNDRED_MILISEC, TimeUnit.MILLISECONDS );        	
    }

	/**
	 * Works like the resource check but asks the stack manager with the 1-based row; a cleared
	 * stack view returns false without touching lineIndex_parent.
	 */
	private static boolean canJumpToSourcePartnerOSStack( final MouseEvent e ) {
		if (isStackDataClear) {
			return false;
		}
			
		boolean result = false;
		Tree tree = (Tree) e.getSource();

		TreeItem[] itemSelection = tree.getSelection();
		int length = itemSelection.length;

		if (length == 0) {
			return false;
		}
		TreeItem item = itemSelection[0];
		if (item == null) {
			return false;
		}
		
		lineIndex_parent = tree.indexOf(item);

		long addressData = -1;
		Out<Long> outAddressData = new Out<Long>();
		outAddressData.set( addressData );
		
		result = PartnerOSStackManager.getInstance().getAddr((lineIndex_parent + 1), outAddressData);
		return result;
	}

	/**
	 * Refreshes the stack tab once per break: the flag is set after the refresh, so later calls do
	 * nothing until targetBroke clears it.
	 */
	public static void setUpdateStacktab() {
		if ( updateTabFlag[PartnerOSDefineInformation.getStackTabIndex()] == 0 ) {
			updatePartnerOS();
			updateTabFlag[PartnerOSDefineInformation.getStackTabIndex()] = 1;
		}
	}
	
	/**
	 * Sets one column's FreeRTOS tooltip from the tables above, with the row chosen by tab index.
	 * An empty tree gets the base tip. Otherwise, if the first row's cell is empty or contains a
	 * dash, the extra text is appended, except on tab 0's graph column when the tree already has
	 * child controls, where the base tip is kept. All other cells get the base tip.
	 */
	public static void setToolTipTextFreeRTOS(int tabIndex, int columnIndex){
		
		if (!PartnerOSManager.getInstance()
				.getPartnerOSDataManager().isFreeRTOS()) {
			return;
		}		
		
		Tree resource = (Tree)tab[tabIndex].getControl();
		TreeColumn[] treeColumn = resource.getColumns();

		if(resource.getItemCount() == 0){
			treeColumn[columnIndex].setToolTipText(toolTipDataFreeRTOS[tabIndex][columnIndex]);
			return;
		}
		
		String itemString = resource.getItem(0).getText(columnIndex);
		treeColumn[columnIndex].setToolTipText(null);

		if (itemString.isEmpty() || itemString.contains("-")) {
			if (tabIndex == 0 && columnIndex == PartnerOSDefineInformation.getStackGraphicBarIndex()){
				Control[] progressChildren = resource.getChildren();
				if(progressChildren.length > 0){
					//get progress
					treeColumn[columnIndex].setToolTipText(
							toolTipDataFreeRTOS[tabIndex][columnIndex]);
					return;					
				}
			}
			treeColumn[columnIndex].setToolTipText(
					toolTipDataFreeRTOS[tabIndex][columnIndex] + 
					additionalToolTipDataFreeRTOS[tabIndex][columnIndex]);					
			return;
		}
		
		treeColumn[columnIndex].setToolTipText(
				toolTipDataFreeRTOS[tabIndex][columnIndex]);		
	}

	/**
	 * Refreshes all 32 column tooltips of one tab; does nothing for OSes other than FreeRTOS.
	 */
	public static void updateToolTipTextFreeRTOS(int tabIndex){
		if (!PartnerOSManager.getInstance()
				.getPartnerOSDataManager().isFreeRTOS()) {
			return;
		}
		for(int j = 0; j < 32; j++){
			setToolTipTextFreeRTOS(tabIndex,j);
		}		
	}
	
	/**
	 * Replaces tabInf with a new all-zero array and zeroes updateTabFlag, profileItemExpandedInf
	 * and every row flag. Called from the constructor and at the start of each tab build.
	 */
	private static void setDefaultFlagsAndInformationValueInArray() {
		tabInf = new int[17];
		for (int i = 0; i < 17; i++) {
			tabInf[i] = 0;
		}
		for (int i = 0; i < 17; i++) {
			updateTabFlag[i] = 0;
		}
		
		profileItemExpandedInf = new boolean[32];
		for (int i = 0; i < 32; i++) {
			profileItemExpandedInf[i] = false;
		}

		for (int i = 0; i < 17; i++) {
			for (int j = 0; j < 1000; j++) {
				UpdateItemFlag[i][j] = 0;
			}
		}
	}
}
