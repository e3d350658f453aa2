/*
 * Fills and refreshes an SWT tree of resource rows for the active resource tab, taking each row's
 * column strings from the PartnerOSResourceManager singleton through Out holders. Tree row i maps
 * to 1-based row i+1 of the manager's data for tab activeTabNumber - offsetResourceTab + 1. The
 * coloring refreshes snapshot the current cell texts, fetch new ones, and paint columns from index
 * 3 onward red where the text changed and black where it did not. Outside real-time mode, a
 * per-row update flag kept by the panel limits recoloring to one pass. After each refresh, the
 * panel's memory-access and no-reset-color request flags are cleared.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class PartnerOSResourceComponent {


	public static final int  RESOURCEPANEL_ID_COLUMN_POINT   = 0;
	public static final int  RESOURCEPANEL_NAME_COLUMN_POINT = 1;
	public static final int  RESOURCEPANEL_ENTRY_COLUMN_POINT = 2;
	/**
	 * Columns 0 to 2 (id, name, entry) are never recolored, and every change-coloring loop starts
	 * at this index.
	 */
	public static final int  RESOURCEPANEL_KIND_COLUMN_STARTPOINT = 3;
	
	
	/**
	 * These static fields are set when the class is first loaded, so a workbench window must be
	 * active then. If none is, getActiveWorkbenchWindow returns null and class initialization
	 * fails.
	 */
	private static Shell shell = (PlatformUI.getWorkbench())
			.getActiveWorkbenchWindow().getShell();
	private static Display display = shell.getDisplay();

	/**
	 * System colors belong to the display and are shared, so this class never disposes them.
	 */
	private static Color dark_red = display
			.getSystemColor(SWT.COLOR_DARK_RED);

	private static Color red = display
			.getSystemColor(SWT.COLOR_RED);

	private static Color black = display
			.getSystemColor(SWT.COLOR_BLACK);


	/**
	 * Foreground for cells whose text differs from the previous refresh.
	 */
	private static Color colorUpdateItem = red;

	/**
	 * Foreground for cells whose text is the same as before.
	 */
	private static Color colorNoUpdateItem = black;
	

	/**
	 * The row at the top of the visible area, a parent or a child of an expanded parent. Used in
	 * place of Tree.getTopItem, which on GTK returns the selected row while the tree is not scrolled.
	 */
	public static TreeItem getTopItem(Tree resouce) {
		for (TreeItem item : resouce.getItems()) {
			// Bounds are relative to the tree's client area, so rows scrolled above the top have
			// negative y. A row counts as visible once its bottom edge is below 0: with item
			// height 20, y = -15 gives 5 > 0, so that row is returned.
			if (item.getBounds().y + resouce.getItemHeight() > 0) return item;
			if (item.getExpanded()) {
				// Only one level of children is checked; deeper descendants are never returned.
				for (TreeItem child : item.getItems()) {
					if (child.getBounds().y + resouce.getItemHeight() > 0) return child;
				}
			}
		}
		// Reached when the tree has no rows or none lies below the top edge.
		return null;
	}

	/**
	 * Refreshes the visible rows, or every row when the panel requests a full update, and recolors
	 * changed cells before writing the new text.
	 */
	public static void updatePartnerOSResourceItems(Tree resouce,byte[] realTimeRefreshColumn){

		String value = "";
		Out<String> OUTvalue = new Out<String>();
		OUTvalue.set(value);
		
		
		// 32 slots, one per column, which matches the 32 cells read back from each row below.
		String[] setRowDataString = {"","","","","","","","","","","","","","","","","","","",""
									,"","","","","","","","","","","",""};
		Out<String[]> OUTsetRowDataString = new Out<String[]>();
		OUTsetRowDataString.set(setRowDataString);
	
		String rowDataString = "";		
		Out<String> OUTrowDataString = new Out<String>();
		OUTrowDataString.set(rowDataString);
		
		byte valueChangeFlag = 0;
		Out<Byte> OUTvalueChangeFlag = new Out<Byte>();
		OUTvalueChangeFlag.set(valueChangeFlag);
		
		String[] oldDataString = new String[32];
		String[] newDataString = new String[32];


		boolean resultFlag = false ;

		int NodeCount = resouce.getItemCount();

		int resouceHeight = 0;

		int Forceupdataount = 0;
		
		boolean MemoryAccsessFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();

		boolean NoResetColorFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();

		boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();

    	long activeTabNumber = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber();
    	long offsetResourceTab = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getOffsetResourceTab();
    	// Converts the panel's tab number into the manager's tab number: for example, active tab 5
    	// with offset 3 gives tab 3.
    	long CurrentTab = activeTabNumber - offsetResourceTab  + 1;

		try{
			
			PartnerOSResourcePanel partnerOSResourcePanel  = PartnerOSPlugin.getPartnerOSResourcePanel();

			// The panel is laid out before the tree's client area is measured, so the row count
			// below reflects the tree's settled size.
			partnerOSResourcePanel.layout();

			// only the visible rows are refreshed unless a full update is requested
			int StartIndex;
			if(AllUpdateFlag){
				StartIndex  = 0;
			}else{
				// Only the visible window of rows is fetched, which keeps periodic refreshes cheap
				// on long lists.
				StartIndex  = resouce.indexOf(getTopItem(resouce));
			}
			
			// One extra row covers a row that is partly visible at the bottom: a height of 200
			// with item height 18 gives 11 + 1 = 12 rows.
			int ViewCount = (resouce.getClientArea().height/resouce.getItemHeight())+1;
			
			int EndIndex;
			// The window is clipped to the last row. With StartIndex 40 and ViewCount 12, EndIndex
			// is 51 if there are at least 52 rows, otherwise NodeCount - 1.
			if(NodeCount -1 >= (StartIndex  + ViewCount-1)  && AllUpdateFlag == false){
				EndIndex = StartIndex  + ViewCount-1;
			}else{
				EndIndex = NodeCount-1;
			}
			
	        for (int i = StartIndex; i <= EndIndex ; i++) {

	        	TreeItem NowProcItem = resouce.getItem(i);
	        	if(NowProcItem != null){
		        	if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
						// The manager indexes rows from 1, hence i + 1. The new column strings
						// arrive in OUTsetRowDataString.
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData_RealTime(CurrentTab,(i+1),MemoryAccsessFlag,
								realTimeRefreshColumn,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}else{
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData(CurrentTab,(i+1),MemoryAccsessFlag,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}

			        // The old texts must be read before setText below overwrites them, otherwise
			        // every comparison would see equal strings.
			        for(int j = 0; j < 32 ; j++){
			        	oldDataString[j] = "";					
			        	oldDataString[j] = resouce.getItem(i).getText(j);

			        }

			        newDataString = OUTsetRowDataString.get();

			        int UpdateItemFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getUpdateItemFlag((int)activeTabNumber,i);
			      
			        if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){

			        	// In real-time mode every row in range is recolored on every pass, and its
			        	// update flag is set to 1 each time.
			        	for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
			        		if(oldDataString[j].equals( newDataString[j])){
			            		resouce.getItem(i).setForeground(j,colorNoUpdateItem);
			        		}else{
			            		resouce.getItem(i).setForeground(j,colorUpdateItem);
			        		}
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,i,1);
			        	}

			        }else{

			        	// Otherwise a row is recolored only while its flag for this tab is 0.
			        	// Because the flag is then set to 1, later passes keep the existing colors
			        	// for as long as the flag stays 1.
			        	if(UpdateItemFlag == 0){
			        		
					        for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
					        	// With no new data, every kind column is shown as unchanged.
					        	if(newDataString == null){
				            		resouce.getItem(i).setForeground(j,colorNoUpdateItem);
					        	}else if(oldDataString == null && newDataString != null ){
				            		resouce.getItem(i).setForeground(j,colorUpdateItem);
					        	}else if(oldDataString[j].equals( newDataString[j])){
				            		resouce.getItem(i).setForeground(j,colorNoUpdateItem);
				        		}else{
				            		resouce.getItem(i).setForeground(j,colorUpdateItem);
				        		}
					        }
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,i,1);
			        	}

				        		
			        }

					// Colors are applied even when the fetch reports failure, but the text is
					// written only on success with non-null data.
					if(resultFlag && OUTsetRowDataString.get() != null){
				        resouce.getItem(i).setText(OUTsetRowDataString.get());
					}

        		}
	        }

	        // Refreshes tooltips for the same manager tab after the row texts have changed.
	        PartnerOSResourcePanel.updateToolTipTextFreeRTOS((int)CurrentTab);
	        
			//メモリ参照更新のフラグをリセット
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
			// The memory-access and no-reset-color requests apply to one refresh only. Because
			// these resets are inside the try block, an exception thrown earlier leaves them set
			// for the next call.
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setNoResetColorUpdate(false);

		}catch (Exception ex) {

			// Errors are printed and swallowed, so rows updated before the failure keep their new
			// text and colors.
			ex.printStackTrace();
		}

    }



	/**
	 * Uses the same visible-window selection and fetch as updatePartnerOSResourceItems, but only
	 * rewrites text: there is no recoloring, no update-flag change and no tooltip refresh.
	 */
	public static void updatePartnerOSResourceItems_RealTime(Tree resouce,byte[] realTimeRefreshColumn){
		
		String value = "";
		Out<String> OUTvalue = new Out<String>();
		OUTvalue.set(value);
		
		
		String[] setRowDataString = {"","","","","","","","","","","","","","","","","","","",""
									,"","","","","","","","","","","",""};
		Out<String[]> OUTsetRowDataString = new Out<String[]>();
		OUTsetRowDataString.set(setRowDataString);
	
		String rowDataString = "";		
		Out<String> OUTrowDataString = new Out<String>();
		OUTrowDataString.set(rowDataString);
		
		byte valueChangeFlag = 0;
		Out<Byte> OUTvalueChangeFlag = new Out<Byte>();
		OUTvalueChangeFlag.set(valueChangeFlag);

		boolean resultFlag = false ;

		int NodeCount = resouce.getItemCount();

		int resouceHeight = 0;

		int Forceupdataount = 0;
		
		boolean MemoryAccsessFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();

		boolean NoResetColorFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();

		boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();

    	long activeTabNumber = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber();
    	long offsetResourceTab = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getOffsetResourceTab();
    	long CurrentTab = activeTabNumber - offsetResourceTab  + 1;
		
		try{

			TreeColumn[] colmn = resouce.getColumns();
			
			
			PartnerOSResourcePanel partnerOSResourcePanel  = PartnerOSPlugin.getPartnerOSResourcePanel();

			partnerOSResourcePanel.layout();
			

			int StartIndex;
			if(AllUpdateFlag){
				StartIndex  = 0;
			}else{
				StartIndex  = resouce.indexOf(getTopItem(resouce));
			}
			
			int ViewCount = (resouce.getClientArea().height/resouce.getItemHeight())+1;
			
			int EndIndex;
			if(NodeCount -1 >= (StartIndex  + ViewCount-1)  && AllUpdateFlag == false){
				EndIndex = StartIndex  + ViewCount-1;
			}else{
				EndIndex = NodeCount-1;
			}
			
	        for (int i = StartIndex; i <= EndIndex ; i++) {

	        	TreeItem NowProcItem = resouce.getItem(i);

	        	if(NowProcItem != null){
		        	if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData_RealTime(CurrentTab,(i+1),MemoryAccsessFlag,
								realTimeRefreshColumn,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}else{
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData(CurrentTab,(i+1),MemoryAccsessFlag,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}

					// Text is written whenever the fetch succeeds. Unlike
					// updatePartnerOSResourceItems, there is no null check on the returned array.
					if(resultFlag){
				        resouce.getItem(i).setText(OUTsetRowDataString.get());
					}
					
				}
        	}


			//メモリ参照更新のフラグをリセット
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
			PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setNoResetColorUpdate(false);
			

		}catch (Exception ex) {

			ex.printStackTrace();
		}

    }

	
	
	/**
	 * Refreshes the row at UpdateLineIndex and then the row below it, with the same coloring rules
	 * as the visible-window refresh.
	 */
	public static void singleUpdateResourceItems(Tree resouce,int UpdateLineIndex,byte[] realTimeRefreshColumn){
		
		String value = "";
		Out<String> OUTvalue = new Out<String>();
		OUTvalue.set(value);
		
		
		boolean resultFlag = false ;

		String[] setRowDataString = {"","","","","","","","","","","","","","","","","","","",""
									,"","","","","","","","","","","",""};
		Out<String[]> OUTsetRowDataString = new Out<String[]>();
		OUTsetRowDataString.set(setRowDataString);
	
		String rowDataString = "";		
		Out<String> OUTrowDataString = new Out<String>();
		OUTrowDataString.set(rowDataString);
		
		byte valueChangeFlag = 0;
		Out<Byte> OUTvalueChangeFlag = new Out<Byte>();
		OUTvalueChangeFlag.set(valueChangeFlag);
		
		String[] oldDataString = new String[32];
		String[] newDataString = new String[32];

		int NodeCount = resouce.getItemCount();
		boolean MemoryAccsessFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();

		boolean NoResetColorFlag =  PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();

		boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();

    	long activeTabNumber = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber();
    	long offsetResourceTab = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getOffsetResourceTab();
    	long CurrentTab = activeTabNumber - offsetResourceTab  + 1;

		try{
			
			TreeColumn[] colmn = resouce.getColumns();

        	// Tree.getItem throws for an index outside 0..itemCount-1; the catch below absorbs
        	// that.
        	TreeItem node = resouce.getItem(UpdateLineIndex);

		    	// For a top-level row this gives UpdateLineIndex back. It is kept as a long and
		    	// cast back to int for each item access.
		    	long setLineindex  = resouce.indexOf(node);
		    	if(node!=null){
		        	if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
						// The manager's rows are 1-based, so tree row setLineindex is requested as
						// setLineindex + 1.
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData_RealTime(CurrentTab,(setLineindex+1),MemoryAccsessFlag,
								realTimeRefreshColumn,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}else{
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData(CurrentTab,(setLineindex+1),MemoryAccsessFlag,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}
			        // The old texts are captured before the possible setText, so the comparison
			        // sees the previous values.
			        for(int j = 0; j < 32 ; j++){
			        	oldDataString[j] = "";					
			        	oldDataString[j] = resouce.getItem((int)setLineindex).getText(j);

			        }

			        newDataString = OUTsetRowDataString.get();

			        int UpdateItemFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getUpdateItemFlag((int)activeTabNumber,(int)setLineindex);
			      
			        if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){

			        	for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
			        		if(oldDataString[j].equals( newDataString[j])){
			            		resouce.getItem((int)setLineindex).setForeground(j,colorNoUpdateItem);
			        		}else{
			            		resouce.getItem((int)setLineindex).setForeground(j,colorUpdateItem);
			        		}
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,(int)setLineindex,1);
			        	}

			        }else{

			        	if(UpdateItemFlag == 0){
			        		
					        for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
					        	if(oldDataString[j].equals( newDataString[j])){
				            		resouce.getItem((int)setLineindex).setForeground(j,colorNoUpdateItem);
					        	}else{
				            		resouce.getItem((int)setLineindex).setForeground(j,colorUpdateItem);
					        	}
					        }
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,(int)setLineindex,1);
			        	}

				        		
			        }

					if(resultFlag){
				        resouce.getItem((int)setLineindex).setText(OUTsetRowDataString.get());
					}

        		}

				// the following row is refreshed as well
				if((setLineindex+1) < NodeCount){
					
					// The second row reuses the same holders and arrays, so its comparison uses
					// freshly read cells and the latest fetched data.
					setLineindex = setLineindex+1;
		        	if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData_RealTime(CurrentTab,(setLineindex+1),MemoryAccsessFlag,
								realTimeRefreshColumn,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}else{
						resultFlag = PartnerOSResourceManager.getInstance().getResourceData(CurrentTab,(setLineindex+1),MemoryAccsessFlag,OUTvalueChangeFlag,OUTsetRowDataString);
		        	}
			        for(int j = 0; j < 32 ; j++){
			        	oldDataString[j] = "";					
			        	oldDataString[j] = resouce.getItem((int)setLineindex).getText(j);

			        }

			        newDataString = OUTsetRowDataString.get();

			        int UpdateItemFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getUpdateItemFlag((int)activeTabNumber,(int)setLineindex);
			      
			        if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){

			        	for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
			        		if(oldDataString[j].equals( newDataString[j])){
			            		resouce.getItem((int)setLineindex).setForeground(j,colorNoUpdateItem);
			        		}else{
			            		resouce.getItem((int)setLineindex).setForeground(j,colorUpdateItem);
			        		}
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,(int)setLineindex,1);
			        	}

			        }else{

			        	if(UpdateItemFlag == 0){
			        		
					        for(int j=RESOURCEPANEL_KIND_COLUMN_STARTPOINT;j < 32 ;j++){
					        	if(oldDataString[j].equals( newDataString[j])){
				            		resouce.getItem((int)setLineindex).setForeground(j,colorNoUpdateItem);
					        	}else{
				            		resouce.getItem((int)setLineindex).setForeground(j,colorUpdateItem);
					        	}
					        }
				        	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setUpdateItemFlag((int)activeTabNumber,(int)setLineindex,1);
			        	}

				        		
			        }

					if(resultFlag){
				        resouce.getItem((int)setLineindex).setText(OUTsetRowDataString.get());
					}
				}				

        		}catch (Exception ex) {

		ex.printStackTrace();
	}

	}

	
	
	
	/**
	 * Adds setCount rows fetched from the manager, either appended at the end or inserted at the
	 * panel's active line when a node is selected.
	 */
	public static void addPartnerOSResourceItems(Tree resouce,int setCount){
		
		TreeItem Panelnode = null;			
		int NodeCount = resouce.getItemCount();
		boolean InsertFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getResouceNodeSelectFlag();
		int AddLineIndex  = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveLineIndex();

		int ChangeLineIndex = AddLineIndex;
		String changeID = "";

		if(InsertFlag){
			// In insert mode, new rows start at the panel's active line index.
			AddLineIndex  = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveLineIndex();
				
		}else{
			// In append mode, fetching starts just past the last existing row.
			AddLineIndex = NodeCount;
		}
	
    	try {
    		
	        // The list may hold fewer than setCount rows, because failed fetches are skipped.
	        ArrayList<String[]> dataSet = getResouceData(AddLineIndex,setCount);
	        
	        if(dataSet != null){
 		        for (int i = 0; i < dataSet.size(); i++) {
					// ツリーアイテムの作成
					TreeItem addItem;
					if(InsertFlag == false){
						addItem = new TreeItem(resouce, SWT.NULL);
					}else{
						addItem = new TreeItem(resouce, SWT.NULL,AddLineIndex -1);
						AddLineIndex++;
					}

					// A null entry still creates a row, with blank text.
					if( dataSet.get(i) == null){
						addItem.setText("");
					}else{
				        addItem.setText(dataSet.get(i));
			        }
		        }
	        }
	        
	        
	        
    	} catch (Exception ex) {
			ex.printStackTrace();
		}
		
    }  
	
	
	/**
	 * Fetches rows AddLineIndex+1 through AddLineIndex+setCount (1-based) from the manager's
	 * current tab and returns the column arrays of the fetches that succeed.
	 */
	public static ArrayList<String[]> getResouceData(int  AddLineIndex,int setCount){
	
		int itemID = 0;
		
		long entryCount = 0;
		Out<Long> OUTentryCount = new Out<Long>();
		OUTentryCount.set(entryCount);

		
		ArrayList<String[]> retString = new ArrayList<String[]>();

    	long activeTabNumber = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber();
    	long offsetResourceTab = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getOffsetResourceTab();
    	long CurrentTab = activeTabNumber - offsetResourceTab  + 1;

    		
		String rowDataString = "";
		
		Out<String> OUTrowDataString = new Out<String>();
		OUTrowDataString.set(rowDataString);
		
		String[] setRowDataString = {"","","","","","","","","","","","","","","","","","","",""
				,"","","","","","","","","","","",""};
		Out<String[]>  OUTsetRowDataString = new Out<String[]>();
		OUTsetRowDataString.set(setRowDataString);

		// The total entry count for the tab is read into OUTentryCount. With 10 entries and
		// setCount 3, itemID starts at 7.
		boolean resultFlag = PartnerOSResourceManager.getInstance().getResourceDataCount(CurrentTab, OUTentryCount);

		itemID = (int)OUTentryCount.get().longValue()-setCount;

		for(int lineindex = AddLineIndex;lineindex < (AddLineIndex +setCount);lineindex++){
		

			byte changeDataFlag = 0;
			Out<Byte> OUTchangeDataFlag = new Out<Byte>();
			OUTchangeDataFlag.set(changeDataFlag);

				
			// Memory access is never requested when building new rows.
			resultFlag = PartnerOSResourceManager.getInstance().getResourceData(CurrentTab,lineindex+1,false,OUTchangeDataFlag,OUTsetRowDataString);
			if(resultFlag){
							
				// The array held by OUTsetRowDataString after the fetch is what gets stored, once
				// per successful row.
				retString.add(OUTsetRowDataString.get());
				itemID++;
			}
		}

		return retString;
		
	}
	

}
