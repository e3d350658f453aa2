/*
 * Keeps the stack tab of the resource panel in step with PartnerOSStackManager: each stack becomes
 * one row of an SWT Tree, cells whose value changed since the previous view are coloured, and a
 * PartnerOSProgressBar laid over each row's graph column shows stack usage. The update methods
 * read the manager's row arrays, first refresh the shared static updateColor matrix through
 * setColorUpdateAllItem and then apply it row by row, so the matrix must be computed before any
 * colouring. The two sort entry points write fixed-width sort keys into four parallel information
 * lists, sort them, reload the manager's rows and redraw the tree. Bars are found by child
 * position, so the tree's children are taken as bars in row order, and clearStackView rebinds them
 * to freshly created rows.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackEntrySortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackEntrySortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackKindSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackKindSortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackQueueSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackQueueSortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorStackSortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Class for controlling of the Stack.
 * 
 */
public class PartnerOSStackComponent {

    /** The percentage sign(%) */
    private static final String PERCENTAGE_SIGN = "%";
    /** The dash(-) */
    private static final String DASH = "-";
    /** The zero target(0%) */
    private static final String ZERO_TARGET = "0.00";
    
    /** The black no */
    private static final int BLACKNUM = 1;
    /** The red no */
    private static final int REDNUM = 2;
    /** Fill digit */
    private static final int FILL_DIGIT = 20;
    /** Update color array y */
    private static final int UPDATE_COLOR_ARRAY_Y = 32;
    /** The maximum data */
    private static final int MAX_DATA = 32;
    /** 9 fill */
    private static final String NINE_FILL = "99999999999999999999";
    /** 0 fill */
    private static final String ZERO_FILL = "00000000000000000000";
    /** The data key holding the tree editor of a stack bar */
    private static final String STACK_BAR_EDITOR_KEY = "stackBarEditor";
    
    /** The shell */
    private static Shell shell = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getShell();
    /** The display */
    private static Display display = shell.getDisplay();
    /** The  red */
    private static Color red = display.getSystemColor(SWT.COLOR_RED);
    /** The black */
    private static Color black = display.getSystemColor(SWT.COLOR_BLACK);
    /** The  color update item */
    private static Color colorUpdateItem = red;
    /** The  color NO update item */
    private static Color colorNoUpdateItem = black;    
    /** Update color */
    private static int[][] updateColor = null;
    /** The  Column POINT of the PartnerOS stack panel */
    public static final int STACKPANEL_ID_COLUMN_POINT = 0;
    /** The Column POINT of the PartnerOS stack panel */
    public static final int STACKPANEL_NAME_COLUMN_POINT = 1;
    /** The Column POINT of the PartnerOS stack panel */
    public static final int STACKPANEL_ENTRY_COLUMN_POINT = 2;
    /** The Column START POINT of the PartnerOS kind panel */
    public static final int STACKPANEL_KIND_COLUMN_STARTPOINT = 3;

    /** 
     * Constructor. 
     */
    private PartnerOSStackComponent() {
        
    }

    /** 
     * updatePartnerOSStackItems 
     * 
     * @param Tree resource
     */
    public static void updatePartnerOSStackItems(final Tree resource) {

        // The FreeRTOS path has its own rules for blank rows and tooltips, so it runs in place of
        // the code below and this method returns at once.
        if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS()) {
            updatePartnerOSStackItemsFreeRTOS(resource);
            return;
        }
  
        /** The Old data string */
        String[] oldDataString = new String[MAX_DATA];

        /** The New data string */
        String[] newDataString = new String[MAX_DATA];
        // Any failure in the loop, such as getItem throwing for an index past the tree's item
        // count or a non-numeric ID, is logged here and leaves the remaining rows as they were.
        try {
         
            /** The Cout Start&End Index */
            int startIndex = 0;

            /** The Cout Start&End Index */
            int endIndex = 0;

            /** The All stack data */
            List<String[]> stackRawData = PartnerOSStackManager.getInstance().getAllStackData();
            // With no data the end index stays zero, so no rows are touched, but the bar blinking
            // and the flag reset below still run.
            if (null != stackRawData) {
                endIndex = stackRawData.size();
            }

            /** Ture indicate execute sort process */
            if (!PartnerOSResourcePanel.isStackTabSortrunnning()) {
                // While a sort is running the colour matrix is not recomputed, so the colours
                // computed at the last refresh are reused as they stand.
                setColorUpdateAllItem();
            }

            /** The stack update process */
            for (int i = startIndex; i < endIndex; i++) {
                /** The current tree item */
                TreeItem nowProcItem = resource.getItem(i);
                if (null != nowProcItem) {
                    // Snapshot of the row's current cell texts, taken before the new values
                    // overwrite them.
                    for (int j = 0; j < MAX_DATA; j++) {
                        oldDataString[j] = "";
                        oldDataString[j] = (resource.getItem(i)
                                .getText(j));
                    }
                    // The manager's array is passed to setText as a whole, so its element order
                    // must match the tree's column order.
                    newDataString = stackRawData.get(i);
                    boolean isBlank = isBlankString(newDataString);
                    // A row that is blank in every column after the ID ends the loop, so that row
                    // and every row below it keep their old text, and their bars are not updated.
                    if(isBlank) {
                        break;
                    }
                    // Column 0 holds the stack ID, which selects the row of the colour matrix; a
                    // non-numeric ID or one outside the matrix size throws, and the outer catch
                    // logs it.
                    updateTreeItemColor(nowProcItem, Integer.parseInt(newDataString[0]));

                    // Drops the cached data of the item's child items before the new texts are
                    // written.
                    nowProcItem.clearAll(true);
                    resource.getItem(i).setText(newDataString);
                }
                /** Stack Usage Check */
                if (isSupportedStackGraphBar() && (null != nowProcItem)) {
                    // A bar is created or refreshed only when both the size cell and the usage
                    // cell hold text; a row with either cell empty keeps whatever bar it already
                    // has.
                    if (!"".equals(newDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()])
                            && !"".equals(newDataString[PartnerOSDefineInformation.getStackDataStackUsageIndex()])) {
                        checkCreationAndUpdateStackGraph(resource, newDataString, i);
                    }
                }
            }

            /** Update StackGraphicBar */
            Control[] CurrentGraphicBars = resource.getChildren();
            // Every child control of the tree is cast to a progress bar, so the tree must hold no
            // other child controls; bars marked as overflowing start blinking only after all rows
            // are refreshed.
            for (int k = 0; k < CurrentGraphicBars.length; k++) {
                if (((PartnerOSProgressBar) CurrentGraphicBars[k]).isStackOverflowBar()) {
                    ((PartnerOSProgressBar) CurrentGraphicBars[k]).startBlinkThread();
                }
            }

            /** Clear the no-reset color update flag */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setNoResetColorUpdate(false);
        } catch (Exception ex) {
            Activator.logException(ex);
        }
    }

    /** 
     * updatePartnerOSStackItemsFreeRTOS 
     * 
     * @param Tree resource
     */
    public static void updatePartnerOSStackItemsFreeRTOS(final Tree resource) {

        /** The New data string */
        String[] newDataString = new String[MAX_DATA];
        // Unlike the general path, a blank row does not stop the loop here; each row up to the
        // data size is processed.
        try {
         
            /** The Cout Start&End Index */
            int startIndex = 0;

            /** The Cout Start&End Index */
            int endIndex = 0;

            /** The All stack data */
            List<String[]> stackRawData = PartnerOSStackManager.getInstance().getAllStackData();
            if (null != stackRawData) {
                endIndex = stackRawData.size();
            }

            /** Ture indicate execute sort process */
            if (!PartnerOSResourcePanel.isStackTabSortrunnning()) {
                setColorUpdateAllItem();
            }

            /** The stack update process */
            for (int i = startIndex; i < endIndex; i++) {
                /** The current tree item */
                TreeItem nowProcItem = resource.getItem(i);
                if (null != nowProcItem) {
                    // The text is written before any blank check, so a blank row shows its blank
                    // cells in the tree.
                    newDataString = stackRawData.get(i);
                    nowProcItem.clearAll(true);
                    resource.getItem(i).setText(newDataString);
                }

                // For a blank row, the size and usage entries are overwritten with "0" in the
                // array taken from the list after the tree text was set. Because "0" is not empty,
                // the graph step below still runs, and updateStackUsageInfo hides an existing bar
                // because the size is not positive.
                if(isBlankString(newDataString)) {
                    newDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()] = "0";
                    newDataString[PartnerOSDefineInformation.getStackDataStackUsageIndex()] = "0";
                }
                
                // Colours are applied to blank rows as well, using the ID in column 0 as the
                // matrix row.
                updateTreeItemColor(nowProcItem, Integer.parseInt(newDataString[0]));

                /** Stack Usage Check */
                if (isSupportedStackGraphBar() && (null != nowProcItem)) {
                    if (!"".equals(newDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()])
                            && !"".equals(newDataString[PartnerOSDefineInformation.getStackDataStackUsageIndex()])) {
                        checkCreationAndUpdateStackGraphFreeRTOS(resource, newDataString, i);
                    }
                }
            }

            /** Update StackGraphicBar */
            Control[] CurrentGraphicBars = resource.getChildren();
            for (int k = 0; k < CurrentGraphicBars.length; k++) {
                if (((PartnerOSProgressBar) CurrentGraphicBars[k]).isStackOverflowBar()) {
                    ((PartnerOSProgressBar) CurrentGraphicBars[k]).startBlinkThread();
                }
            }

            // Stack-tab tooltips are refreshed only on this path, after all rows and bars are
            // updated.
            PartnerOSResourcePanel.updateToolTipTextFreeRTOS(PartnerOSDefineInformation.getStackTabIndex());

            /** Clear the no-reset color update flag */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setNoResetColorUpdate(false);
        } catch (Exception ex) {
            Activator.logException(ex);
        }
    }

    /**
     * isBlankString
     *
     * @param dataString
     * @return boolean 
     */
    private static boolean isBlankString(final String[] dataString) {
        /** The flag */
        boolean isBlank = true;
        // Index 0 is skipped because it holds the ID, so a row with only an ID counts as blank:
        // {"3", "", " "} is blank while {"3", "", "x"} is not. A null element throws on trim.
        for (int dataIndex = 1; dataIndex < dataString.length; dataIndex++) {
            if (!(dataString[dataIndex].trim().isEmpty())) {
                isBlank = false;
                break;
            }
        }
        // An array of length one or zero yields true because the loop body never runs.
        return isBlank;
    }

    /**
     * updateTreeItemColor
     *
     * @param nowProcItem
     * @param int iD
     */
    private static void updateTreeItemColor(final TreeItem nowProcItem, final int iD) {
        /** The Color update for ID column */
        for (int j = STACKPANEL_KIND_COLUMN_STARTPOINT; j < MAX_DATA; j++) {
            /** The No update */
            if (updateColor[iD - 1][j] == REDNUM) {
                // Only columns from the kind start point (3) up to 31 are coloured, so the ID,
                // name and entry columns keep their colour. Value 2 (REDNUM) is stored for a cell
                // whose text did not change, and it is drawn with colorNoUpdateItem, which is
                // black.
                nowProcItem.setForeground(j, colorNoUpdateItem);
            /** The Update */
            } else if (updateColor[iD - 1][j] == BLACKNUM) {
                // Value 1 (BLACKNUM) marks a changed or new cell and is drawn with
                // colorUpdateItem, which is red; a cell still holding 0 in the matrix keeps its
                // current colour.
                nowProcItem.setForeground(j, colorUpdateItem);
            }
        }
    }

    /** 
     * addPartnerOSStackItems 
     * 
     * @param Tree resource
     * @param int setCount
     */
    public static void addPartnerOSStackItems(final Tree resource, final int setCount) {
        // Adds setCount rows: a count of zero or less adds none, and a null data list throws
        // inside the try and is logged.
        try {
            /** The All stack data */
            List<String[]> stackRawData = PartnerOSStackManager.getInstance().getAllStackData();

            /** The New Item Add Process */
            for (int i = 0; i < setCount; i++) {
                // Each item is inserted at index i, so in an empty tree the new rows take
                // positions 0 to setCount - 1, and in a tree that already holds rows they go in
                // ahead of the existing ones.
                TreeItem addItem = new TreeItem(resource, SWT.NONE, i);
                // Rows beyond the available data stay blank: setCount 5 with 3 data rows fills
                // rows 0 to 2 and leaves rows 3 and 4 empty.
                boolean resultFlag = i <= stackRawData.size() - 1;
                if (resultFlag) {
                    addItem.setText(stackRawData.get(i));
                }
            }
        } catch (Exception ex) {
            Activator.logException(ex);
        }
    }

    /**
     * stackGraphSortProcess 
     * 
     * @param resource
     * @param nSortKind
     */

    public static void stackGraphSortProcess(final Tree resource, final int nSortKind) {
        // Sorts the stack rows by usage percentage: nSortKind 0 selects the _ASC comparators and 1
        // the _DESC ones, while any other value leaves the lists unsorted but still reloads and
        // redraws.
        try {
            /** The Date manager instance */
            PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
            
            /** The Stack manager instance */
            PartnerOSStackManager possm = PartnerOSStackManager.getInstance();

            /** The Information stack list */
            List<PartnerOSStackList> informationStackList = possm.getPartnerOSStackDataManager().getStackDataList();
            
            /** The Information entry list */
            List<PartnerOSStackEntryList> informationEntryList = posdm.getStackEntryAddressList();
            
            /** The Information queue list */
            List<PartnerOSStackQueueList> informationQueueList = posdm.getStackQueueAddressList();
            
            /** The Information kind sort list */
            List<PartnerOSStackKindList> informationKindList = possm.getPartnerOSStackDataManager().getStackKindList();

            /** Ture indicate execute realtime updaye */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setRealTimeUpdateFlag(false);
            
            /** Ture indicate execute Requeset all updaye */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestAllUpdate(true);
            
            // The real-time and all-update flags above are set before this check, so they stay
            // changed even when one of the lists is empty and nothing is sorted.
            if (informationStackList.isEmpty() || informationEntryList.isEmpty() 
                    || informationQueueList.isEmpty() || informationKindList.isEmpty()) {
                return;
            }
            
            /** The stack data list */
            List<PartnerOSStackInformation> stackDataList = informationStackList.get(0).getStackInformationList();
            
            /** The entry data list */
            List<PartnerOSStackEntryInformation> entryDataList = informationEntryList.get(0).getEntryInformationList();
            
            /** The queue data list */
            List<PartnerOSStackQueueInformation> queueDataList = informationQueueList.get(0).getQueueInformationList();
            
            /** The kind data list */
            List<PartnerOSStackKindInformation> kindDataList = informationKindList.get(0).getStackKindInformationList();
            
            // Keys must be written before sorting. Only the first holder of each list is used, and
            // the entry, queue and kind lists must be at least as long as the stack list, or the
            // key step throws and is logged.
            setGraphSortString(nSortKind, informationStackList, stackDataList, entryDataList, queueDataList, kindDataList);
            switch (nSortKind) {
            case 0:
                // Collections.sort is stable, so elements with equal keys, such as several rows
                // with ID -1, keep their relative order in each of the four lists.
                Collections.sort(stackDataList, new ComparatorStackSortData_ASC());
                Collections.sort(entryDataList, new ComparatorStackEntrySortData_ASC());
                Collections.sort(kindDataList, new ComparatorStackKindSortData_ASC());
                Collections.sort(queueDataList, new ComparatorStackQueueSortData_ASC());
                break;
            case 1:
                Collections.sort(stackDataList, new ComparatorStackSortData_DESC());    
                Collections.sort(entryDataList, new ComparatorStackEntrySortData_DESC());
                Collections.sort(kindDataList, new ComparatorStackKindSortData_DESC());
                Collections.sort(queueDataList, new ComparatorStackQueueSortData_DESC());
                break;
                default:
                    break;
            }
            // After sorting, the queue, stack and kind lists are stored back into their first
            // holders.
            informationQueueList.get(0).setQueueInformationList(queueDataList);
            informationStackList.get(0).setStackInformationList(stackDataList);
            informationKindList.get(0).setStackKindInformationList(kindDataList);
            /** The flag of memory access update request  when true */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
            // The row arrays are reloaded from the manager's data before the tree is redrawn, and
            // the memory access update request has been cleared just before.
            PartnerOSStackManager.getInstance().loadAllStackData();
            // A null tree only skips the redraw; the sorted data stays in place for the next
            // update.
            if (resource != null) { 
                updatePartnerOSStackItems(resource);
            }
        } catch (Exception e) {
            Activator.logException(e);
        }
    }

    /**
     * setGraphSortString 
     * 
     * @param nSortKind
     * @param informationStackList
     * @param stackDataList
     * @param entryDataList
     * @param queueDataList
     * @param kindDataList
     */
    private static void setGraphSortString(final int nSortKind, final List<PartnerOSStackList> informationStackList,
            final List<PartnerOSStackInformation> stackDataList, final List<PartnerOSStackEntryInformation> entryDataList, 
            final List<PartnerOSStackQueueInformation> queueDataList, final List<PartnerOSStackKindInformation> kindDataList) {

        // Keys are written at index j of all four lists, so each list must have at least as many
        // elements as stackDataList.
        for (int i = 0; i < informationStackList.size(); i++) {

            for (int j = 0; j < stackDataList.size(); j++) {

                /** The Set string */
                String setString = "";

                // With kind 0, a row with ID -1 gets the lowest key and a row with no percentage
                // gets the highest. Kind 1 swaps them, so if the _DESC comparators reverse the
                // order, ID -1 rows lead and blank rows trail in both directions.
                switch (nSortKind) {
                case 0:
                    // When "0.00" does not parse as an integer, it is left-padded with zeros to
                    // twenty characters, giving seventeen zeros followed by ".00".
                    if (stackDataList.get(j).getStackID() == -1L) {
                        setString = makeZeroFillSortString(ZERO_TARGET, FILL_DIGIT, "");
                    } else if ("".equals(stackDataList.get(j).getStackUsagePercentage())) {
                        // A missing percentage is padded with nines instead: when the dash does
                        // not parse, it becomes nineteen nines followed by "-". That key compares
                        // above any zero-padded key because its first character is '9'.
                        setString = makeNineFillSortString(DASH, FILL_DIGIT, "");
                    } else {
                        // The percent sign is stripped before padding, so "45.20%" becomes fifteen
                        // zeros and "45.20", while "100.00%" becomes fourteen zeros and "100.00".
                        // With equal decimal places, string order then matches numeric order.
                        setString = makeZeroFillSortString(
                                stackDataList.get(j).getStackUsagePercentage().replaceAll(PERCENTAGE_SIGN, ""), FILL_DIGIT,
                                "");
                    }
                    break;

                case 1:
                    if (stackDataList.get(j).getStackID() == -1L) {
                        setString = makeNineFillSortString(DASH, FILL_DIGIT, "");
                    } else if ("".equals(stackDataList.get(j).getStackUsagePercentage())) {
                        setString = makeZeroFillSortString(ZERO_TARGET, FILL_DIGIT, "");
                    } else {
                        setString = makeZeroFillSortString(
                                stackDataList.get(j).getStackUsagePercentage().replaceAll(PERCENTAGE_SIGN, ""), FILL_DIGIT,
                                "");
                    }
                    break;
                // Any other kind leaves the key empty for every row.
                default :
                    break;
                }

                /** Set Sort String */
                stackDataList.get(j).setSortStringData(setString);
                entryDataList.get(j).setSortStringData(setString);
                queueDataList.get(j).setSortStringData(setString);
                kindDataList.get(j).setSortStringData(setString);

            }

        }

    }

    /** 
     * idSortProcess 
     * 
     * @param resource
     * @param nSortKind
     */

    public static void idSortProcess(final Tree resource, final int nSortKind) {
        // Follows the same flow as the usage sort, but each row's key comes from its ID string,
        // and rows with no usage, name or entry symbol are treated as blank.
        try {
            /** The Date manager instance */
            PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
            
            /** The Stack manager instance */
            PartnerOSStackManager possm = PartnerOSStackManager.getInstance();

            /** The Information stack list */
            List<PartnerOSStackList> informationStackList = possm.getPartnerOSStackDataManager().getStackDataList();
            
            /** The Information entry list */
            List<PartnerOSStackEntryList> informationEntryList = posdm.getStackEntryAddressList();
            
            /** The Information queue list */
            List<PartnerOSStackQueueList> informationQueueList = posdm.getStackQueueAddressList();
            
            /** The Information kind sort list */
            List<PartnerOSStackKindList> informationKindList = possm.getPartnerOSStackDataManager().getStackKindList();


            /** Ture indicate execute realtime updaye */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setRealTimeUpdateFlag(false);
            
            /** Ture indicate execute Requeset all updaye */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestAllUpdate(true);
            
            if (informationStackList.isEmpty() || informationEntryList.isEmpty() 
                    || informationQueueList.isEmpty() || informationKindList.isEmpty()) {
                return;
            }

            /** The stack data list */
            List<PartnerOSStackInformation> stackDataList = informationStackList.get(0).getStackInformationList();
            
            /** The entry data list */
            List<PartnerOSStackEntryInformation> entryDataList = informationEntryList.get(0).getEntryInformationList();
            
            /** The queue data list */
            List<PartnerOSStackQueueInformation> queueDataList = informationQueueList.get(0).getQueueInformationList();
            
            /** The kind data list */
            List<PartnerOSStackKindInformation> kindDataList = informationKindList.get(0).getStackKindInformationList();

            setIdSortString(nSortKind, informationStackList, stackDataList, entryDataList, queueDataList, kindDataList);
            switch (nSortKind) {
            case 0:

                Collections.sort(stackDataList, new ComparatorStackSortData_ASC());
                Collections.sort(entryDataList, new ComparatorStackEntrySortData_ASC());
                Collections.sort(kindDataList, new ComparatorStackKindSortData_ASC());
                Collections.sort(queueDataList, new ComparatorStackQueueSortData_ASC());
                break;

            case 1:


                Collections.sort(stackDataList, new ComparatorStackSortData_DESC());    
                Collections.sort(entryDataList, new ComparatorStackEntrySortData_DESC());
                Collections.sort(kindDataList, new ComparatorStackKindSortData_DESC());
                Collections.sort(queueDataList, new ComparatorStackQueueSortData_DESC());

                break;
                default :
                    break;
            }
            informationQueueList.get(0).setQueueInformationList(queueDataList);
            informationStackList.get(0).setStackInformationList(stackDataList);
            informationKindList.get(0).setStackKindInformationList(kindDataList);
            /** The flag of memory access update request  when true */
            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
            PartnerOSStackManager.getInstance().loadAllStackData();
            if (resource != null) { 
                updatePartnerOSStackItems(resource);
            }
        } catch (Exception e) {
            Activator.logException(e);
        }
    }

    /**
     * setIdSortString
     *
     * @param nSortKind
     * @param informationStackList
     * @param stackDataList
     * @param entryDataList
     * @param queueDataList
     * @param kindDataList 
     */
    private static void setIdSortString(final int nSortKind, final List<PartnerOSStackList> informationStackList,
            final List<PartnerOSStackInformation> stackDataList, final List<PartnerOSStackEntryInformation> entryDataList, 
            final List<PartnerOSStackQueueInformation> queueDataList, final List<PartnerOSStackKindInformation> kindDataList) {

        for (int i = 0; i < informationStackList.size(); i++) {

            for (int j = 0; j < stackDataList.size(); j++) {

                /** The Set string */
                String setString = "";

                switch (nSortKind) {
                case 0:

                    // As with the usage keys, ID -1 rows get the zero-padded "0.00" key in kind 0
                    // and the nine-padded dash in kind 1, while blank rows get the opposite key.
                    if (stackDataList.get(j).getStackID() == -1L) {
                        setString = makeZeroFillSortString(ZERO_TARGET, FILL_DIGIT, "");
                    } else if (checkEmptyLineData(stackDataList, j)) {
                        // Blankness is judged from usage, name and entry symbol, not from the ID,
                        // so a row that has an ID but shows nothing else is sorted with the blank
                        // rows.
                        setString = makeNineFillSortString(DASH, FILL_DIGIT, "");
                    } else {
                        // When the ID string parses as a base-10 integer, it is formatted with
                        // "%020d": "7" becomes nineteen zeros and "7", and "12" becomes eighteen
                        // zeros and "12", so 7 sorts before 12. An ID that does not parse is
                        // left-padded with zeros as text.
                        setString = makeZeroFillSortString(stackDataList.get(j).getIDStringData(), FILL_DIGIT, "");
                    }
                    break;

                case 1:

                    if (stackDataList.get(j).getStackID() == -1L) {
                        setString = makeNineFillSortString(DASH, FILL_DIGIT, "");
                    } else if (checkEmptyLineData(stackDataList, j)) {
                        setString = makeZeroFillSortString(ZERO_TARGET, FILL_DIGIT, "");
                    } else {
                        setString = makeZeroFillSortString(stackDataList.get(j).getIDStringData(), FILL_DIGIT, "");
                    }
                    break;
                default :
                    break;
                }

                /** Set Sort String */
                stackDataList.get(j).setSortStringData(setString);
                entryDataList.get(j).setSortStringData(setString);
                queueDataList.get(j).setSortStringData(setString);
                kindDataList.get(j).setSortStringData(setString);

            }

        }

    }
    /**
     * Check Empty linw  only no data.
     *
     * @param  stackDataList
     * @param  lineIndex
     * @return boolean
     */
    private static boolean checkEmptyLineData(final List<PartnerOSStackInformation> stackDataList, final int lineIndex) {

        // A null list or an index past its end counts as not empty, so that row keeps its ID key.
        if (null != stackDataList && (stackDataList.size() - 1 >= lineIndex)) {

            // All three fields must be blank after trimming; a null field throws, and the sort
            // entry point logs it.
            if ("".equals(stackDataList.get(lineIndex).getStackUsagePercentage().trim())
                    && "".equals(stackDataList.get(lineIndex).getNameStringData().trim())
                    && "".equals(stackDataList.get(lineIndex).getEntrySymbolStringData().trim())) {

                return true;
            }
        }
        return false;
    }

    /**
     * Create Stack sort String 9 fill.
     *
     * @param targetText(12,11,10)
     * @param  nineCount(Maximum No.)
     * @param  replaceText(remove target)
     * @return Create Nine Fill sort string
     */
    private static String makeNineFillSortString(final String targetText, final int nineCount, final String replaceText) {

        // Empty text is returned unchanged; non-empty text that does not parse comes back as
        // exactly twenty characters, keeping its last twenty.
        String retString = targetText;

        if (retString.length() > 0) {

            String tempString = targetText;

            // Every call in this class passes an empty replaceText, which skips the removal step.
            if (replaceText.length() > 0) {
                tempString = tempString.replace(replaceText, "");
            }

            // Text that parses as a base-10 integer is formatted with a pattern built from
            // nineCount; any other text takes the nine-padding branch below.
            if (PartnerOSTools.checkParseInt(tempString, PartnerOSTools.TryTypeEnum.BASE10)) {
                String formatString = "%9" + nineCount + "d";
                tempString = PartnerOSTools.makeFormatString(formatString, Integer.parseInt(tempString));
                retString = tempString;

            } else {
                // NINE_FILL is twenty nines, so for text of at most twenty characters the last
                // FILL_DIGIT characters hold the whole text: "-" gives nineteen nines followed by
                // "-".
                tempString = NINE_FILL + tempString;
                retString = tempString.substring(tempString.length() - FILL_DIGIT);
            }
        }

        return retString;
    }

    /**
     * Create Stack sort String 0 fill.
     *
     * @param targetText(12,11,10)
     * @param  zeroCount(Maximum No.)
     * @param  replaseText(remove target)
     * @return Create Zero Fill sort string
     */
    private static String makeZeroFillSortString(final String targetText, final int zeroCount, final String replaseText) {

        // Mirrors the nine-fill builder with zeros: empty text is returned as is.
        String retString = targetText;

        if (retString.length() > 0) {

            String tempString = targetText;
            if (replaseText.length() > 0) {
                tempString = tempString.replace(replaseText, "");
            }
            if (PartnerOSTools.checkParseInt(tempString, PartnerOSTools.TryTypeEnum.BASE10)) {
                // With zeroCount 20 the pattern is "%020d", which pads an integer with leading
                // zeros to twenty characters.
                String formatString = "%0" + zeroCount + "d";
                tempString = PartnerOSTools.makeFormatString(formatString, Integer.parseInt(tempString));
                retString = tempString;

            } else {
                // Non-integer text such as "45.20" is left-padded from ZERO_FILL and cut to its
                // last twenty characters, so this branch's width comes from FILL_DIGIT, not
                // zeroCount.
                tempString = ZERO_FILL + tempString;
                retString = tempString.substring(tempString.length() - FILL_DIGIT);
            }
        }

        return retString;
    }

    /** 
     * updateStackUsageInfo 
     * 
     * @param resourceBar
     * @param rowDataString
     */
    private static void updateStackUsageInfo(final PartnerOSProgressBar resourceBar, final String[] rowDataString) {
        // Any exception hides the bar and is logged, so a failed update leaves the bar hidden.
        try {

            // The bar is stopped, hidden and redrawn first, so every early return below leaves it
            // hidden and not blinking; the update methods restart blinking for overflow bars
            // afterwards.
            resourceBar.stopBlinkThread();
            resourceBar.setVisible(false);
            resourceBar.redraw();

            // Size and usage must both parse as long values; otherwise the bar stays hidden.
            if (!PartnerOSTools.checkParseLong(rowDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()])
                    || !PartnerOSTools.checkParseLong(rowDataString[PartnerOSDefineInformation.getStackDataStackUsageIndex()])) {
                resourceBar.setVisible(false);
                return;
            }

            /** Stack size */
            long nStackSize = Long.parseLong(rowDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()]);
            /** Stack usage */
            long nStackUsage = Long.parseLong(rowDataString[PartnerOSDefineInformation.getStackDataStackUsageIndex()]);

            // Usage above size, negative usage, or a size of zero or less also hides the bar,
            // which keeps the percentage between 0 and 100 and avoids dividing by zero.
            if (nStackUsage > nStackSize || nStackUsage < 0 || nStackSize <= 0) {
                resourceBar.setVisible(false);
                return;
            }

            // Floating-point division keeps fractions: a usage of 768 with a size of 1024 gives
            // 75.0.
            double percentage = nStackUsage * 100.0 / nStackSize;
            // Below the data manager's restore threshold the bar is green, from the threshold up
            // to just under 100 it is yellow, and only a full stack, where usage equals size, is
            // red. With a threshold of, say, 80, 75.0 is green and 90.0 yellow.
            if (percentage < PartnerOSManager.getInstance().getPartnerOSDataManager()
                    .getRestorethreshold()) {
                resourceBar.setBarColor(Display.getDefault().getSystemColor(SWT.COLOR_GREEN));
            } else if (percentage < 100) {
                resourceBar.setBarColor(Display.getDefault().getSystemColor(SWT.COLOR_YELLOW));
            } else {
                resourceBar.setBarColor(Display.getDefault().getSystemColor(SWT.COLOR_RED));
            }

            resourceBar.setSelection(percentage);
            resourceBar.setVisible(true);
        } catch (Exception e) {
            resourceBar.setVisible(false);
            Activator.logException(e);
        }
    }

    /** 
     * checkCreationAndUpdateStackGraph 
     * 
     * @param resource
     * @param newDataString
     * @param rowIndex
     */
    private static void checkCreationAndUpdateStackGraph(final Tree resource,
            final String[] newDataString, final int rowIndex) {
        try {

            // Child k of the tree is taken as the bar of row k, so an existing bar is reused when
            // the row index is below the child count.
            Control[] progressChildren = resource.getChildren();
            if (rowIndex < progressChildren.length) {
                updateStackUsageInfo((PartnerOSProgressBar) progressChildren[rowIndex], newDataString);
            } else {

                // Otherwise a new bar is appended as the next child; it lines up with its row only
                // when every earlier row already has a bar.
                TreeItem[] treeItem = resource.getItems();
                PartnerOSProgressBar bar = new PartnerOSProgressBar(resource, SWT.NONE);
                // The bar shares the tree's context menu and keeps its TreeItem as widget data.
                bar.setMenu(resource.getMenu());
                bar.setData(treeItem[rowIndex]);
                // The TreeEditor keeps the bar laid over the graph-column cell of its row, filling
                // the cell in both directions. It is stored under STACK_BAR_EDITOR_KEY so
                // clearStackView can dispose of it when the rows are rebuilt.
                TreeEditor editor = new TreeEditor(resource);
                editor.grabHorizontal = true;
                editor.grabVertical = true;
                editor.setEditor(bar, treeItem[rowIndex], PartnerOSDefineInformation.getStackGraphicBarIndex());
                bar.setData(STACK_BAR_EDITOR_KEY, editor);
                MouseAdapter panelMouseAdapter = new MouseAdapter() {
                    @Override
                    public void mouseDown(MouseEvent e) {
                        /** Right mouse button */
                        if (e.button == 3) {
                            // Button 3 is the right mouse button in SWT; on a right click the
                            // panel updates which menu items are enabled.
                            PartnerOSResourcePanel.setEnabledMenuItem(e);
                        }
                    }
                };
                bar.addMouseListener(panelMouseAdapter);

                // The new bar is filled at once, so a row whose values do not parse still gets a
                // bar, hidden, which keeps the child order.
                updateStackUsageInfo(bar, newDataString);
            }
        } catch (Exception e) {
            Activator.logException(e);
        }

    }

    /** 
     * checkCreationAndUpdateStackGraphFreeRTOS 
     * 
     * @param resource
     * @param newDataString
     * @param rowIndex
     */
    private static void checkCreationAndUpdateStackGraphFreeRTOS(
            final Tree resource, final String[] newDataString, final int rowIndex) {
        try {

            Control[] progressChildren = resource.getChildren();
            if (rowIndex < progressChildren.length) {
                updateStackUsageInfo((PartnerOSProgressBar) progressChildren[rowIndex], newDataString);
            } else {
                // Every row but a blank one (size "0") gets a bar, so the child-per-row rule above
                // holds; an invalid size or usage leaves it hidden.
                if ("0".equals(newDataString[PartnerOSDefineInformation.getStackDataStackSizeIndex()])) {
                    return;
                }
                TreeItem[] treeItem = resource.getItems();
                PartnerOSProgressBar bar = new PartnerOSProgressBar(resource, SWT.NONE);
                bar.setMenu(resource.getMenu());
                bar.setData(treeItem[rowIndex]);
                TreeEditor editor = new TreeEditor(resource);
                editor.grabHorizontal = true;
                editor.grabVertical = true;
                editor.setEditor(bar, treeItem[rowIndex], PartnerOSDefineInformation.getStackGraphicBarIndex());
                bar.setData(STACK_BAR_EDITOR_KEY, editor);
                MouseAdapter panelMouseAdapter = new MouseAdapter() {
                    @Override
                    public void mouseDown(MouseEvent e) {
                        /** Right mouse button */
                        if (e.button == 3) {
                            PartnerOSResourcePanel.setEnabledMenuItem(e);
                        }
                    }
                };
                bar.addMouseListener(panelMouseAdapter);
                updateStackUsageInfo(bar, newDataString);
            }
        } catch (Exception e) {
            Activator.logException(e);
            return;
        }

    }
    /**
     * Judge StackGraphicBar is supported by Current device.
     *
     */
    private static boolean isSupportedStackGraphBar() {

        /** The Current device is supported by OSStackGraph */
        return PartnerOSManager.getInstance().getPartnerOSDataManager().isEnableOsStack();
    }

    /**
     *  Update Color set for All Column
     *
     */
    private synchronized static void setColorUpdateAllItem() {

        /** The  now stack data */
        List<String[]> nowRowData = PartnerOSStackManager.getInstance().getAllStackData();

        /** The previous  stack data */
        List<String[]> preRowData = PartnerOSStackManager.getInstance().getPreviousViewStackData();

        // The method is synchronized on the class, so two refreshes cannot fill the matrix at the
        // same time.
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        // The matrix is created lazily on the first call with a positive maximum stack number and
        // is never resized afterwards, so every stack ID must stay between 1 and the size taken at
        // that time.
        if (updateColor == null) {
            if (posdm.getDefinedMaxStackNumber() > 0) {
                // There is one row per stack ID, with ID n using row n - 1, and one column per
                // data column, 32 in all.
                updateColor = new int[posdm.getDefinedMaxStackNumber()][UPDATE_COLOR_ARRAY_Y];
            }
        }
        // While no positive maximum is known, the matrix stays null and no colours are computed.
        if (updateColor != null) {
            for (int i = 0; i < nowRowData.size(); i++) {

                /** The  current ID */
                int nowID = Integer.parseInt(nowRowData.get(i)[0]);

                /** The  previous index data */
                int preIndex = findPreviousDataIndex(nowID, preRowData);

                // A stack found in the previous view is compared cell by cell from the kind column
                // onward.
                if (preIndex != -1) {

                    String[] newDataString = nowRowData.get(i);
                    String[] oldDataString = preRowData.get(preIndex);

                    for (int j = STACKPANEL_KIND_COLUMN_STARTPOINT; j < MAX_DATA; j++) {
                        updateColor(oldDataString[j], newDataString[j], nowID, j);
                    }

                } else {
                    // A stack that is missing from the previous view has all its compared cells
                    // marked as changed, so a stack that appeared since the last view shows red in
                    // every kind column.
                    for (int j = STACKPANEL_KIND_COLUMN_STARTPOINT; j < MAX_DATA; j++) {
                        updateColor[nowID - 1][j] = BLACKNUM;
                    }
                }
            }
        }
    }

    /**
     * updateColor 
     * 
     * @param oldData
     * @param newData
     * @param currentID 
     * @param col
     */
    private static void updateColor(final String oldData, final String newData,
            final int currentID, final int col) {

        // The empty check comes first, and the null checks are reached only when the new text is
        // not empty, so a null new value gets 2 without throwing.
        if (("".equals(newData)) || (newData == null) || (oldData == null)) {

            // A new value next to a missing old one counts as a change (1). An empty or null new
            // value over an existing old one counts as unchanged (2), so old "12" with new ""
            // stays black.
            if ((newData != null) && (oldData == null)) {
                updateColor[currentID - 1][col] = BLACKNUM;
            } else {
                updateColor[currentID - 1][col] = REDNUM;
            }
        } else {

            // Otherwise plain text equality decides: old "12" with new "13" gives 1 and is drawn
            // red, while equal texts give 2.
            if (oldData.equals(newData)) {
                updateColor[currentID - 1][col] = REDNUM;
            } else {
                updateColor[currentID - 1][col] = BLACKNUM;
            }
        }
    }

    /** 
     * Find data_index for the previous Horizontal data.
     * 
     * @param  nowID
     * @param  dataList
     * @return 
     */
    private static int findPreviousDataIndex(final int nowID, final List<String[]> dataList) {

        // The search is linear by the ID in column 0, and the first match wins, so duplicate IDs
        // in the previous data all map to the earliest row; a non-numeric ID throws
        // NumberFormatException.
        for (int i = 0; i < dataList.size(); i++) {
            int preID = Integer.parseInt(dataList.get(i)[0]);
            if (preID == nowID) {
                return i;
            }
        }
        // A return of -1 tells the caller that the stack is new to this view.
        return -1;
    }

    /**
     *  Clear Stack View Data
     *
     */
    public static void clearStackView() {
        // Rebuilds the stack tab from scratch: the manager's data is cleared, and the rows are
        // recreated, filled from whatever data remains. The existing bars are kept and rebound to
        // the new rows instead of being created again.
        try {
            
            /** The PartnerOSResourceTabFolder instance of PartnerOSResourcePanel */
            PartnerOSResourceTabFolder compositeTabFolderInit = PartnerOSStackManager.getInstance().getPartnerOSResourcePanel()
                    .getcomposite_tabFolder_init();
            
            /** The CTabFolder instance */
            CTabFolder tabFolder = compositeTabFolderInit.getTabFolder();
            
            /** The CTabItem instance */
            CTabItem[] tab = tabFolder.getItems();
            
            /** The Tree instance */
            Tree tree = (Tree) (tab[PartnerOSDefineInformation.getStackTabIndex()].getControl());
            
            /** Clear all stack data list */
            PartnerOSStackManager.getInstance().clearAllData();
            
            /** The PartnerOSProgressBar instance of progressChildren. */
            Control[] progressChildren = tree.getChildren();
            
            /** Clear tree item */
            tree.removeAll();
            
            /** The Out instance */
            Out<Long> outEntryCount = new Out<Long>();
            /** The long value( -1) */
            long entryCount = -1;
            
            // The count holder starts at -1; if the data manager leaves it unchanged,
            // addPartnerOSStackItems receives -1 and adds no rows.
            outEntryCount.set(entryCount);
            PartnerOSStackManager.getInstance().getPartnerOSStackDataManager().getStackPanelTabDataCount(outEntryCount);
            entryCount = outEntryCount.get();
            
            // As many rows are recreated as the data manager reports, filled from the just-cleared
            // data where any remains.
            addPartnerOSStackItems(tree, (int) entryCount);
            /** The flag Clear Stack Data by Entry  when true  */
            PartnerOSResourcePanel.setStackDataClear(true);
            /** The  tree Item */
            TreeItem[] treeItem = tree.getItems();
            // Tree.removeAll disposes only the items, not child controls, so each bar captured
            // before it survives and is paired with the new item at the same index. Having fewer
            // new items than bars throws, which is logged and leaves the later bars unbound.
            for (int i = 0; i < progressChildren.length; i++) {
                progressChildren[i].setData(treeItem[i]);
                // The old editor is tied to a disposed item, so it is disposed before a new editor
                // binds the bar to the new row.
                Object oldEditor = progressChildren[i].getData(STACK_BAR_EDITOR_KEY);
                if (oldEditor instanceof TreeEditor) {
                    ((TreeEditor) oldEditor).dispose();
                }
                TreeEditor editor = new TreeEditor(tree);
                editor.grabHorizontal = true;
                editor.grabVertical = true;
                editor.setEditor(progressChildren[i], treeItem[i], PartnerOSDefineInformation.getStackGraphicBarIndex());
                progressChildren[i].setData(STACK_BAR_EDITOR_KEY, editor);
                // Rebound bars start hidden; the update below shows them again for rows with valid
                // size and usage.
                progressChildren[i].setVisible(false);
            }
            // Runs the normal update, which recomputes colours against the previous view's data
            // unless a sort is running.
            updatePartnerOSStackItems(tree);
        } catch (Exception e) {
            Activator.logException(e);
        }
    }
}
