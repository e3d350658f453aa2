package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SystemManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.gui.OsSelectionView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 *-----------------------------------------------------------------------------
 * <pre>
 * Management single-or-multiple-line EOD file data (from file).
 * 
 * </pre>
 *-----------------------------------------------------------------------------
 */
public class PartnerOSDefineFiles {
    /** partnerOSdddAllList */
    private ArrayList<PartnerOSDefineDecidedData> partnerOSdddAllList;
    /** partnerOSdddHitList */
    private ArrayList<PartnerOSDefineDecidedData> partnerOSdddHitList;
    /** partnerOSDefineDecidedData */
    private PartnerOSDefineDecidedData partnerOSDefineDecidedData;
    /** osDefineDialogOpenFlag */
    private boolean osDefineDialogOpenFlag;

    /**
     * Constructs a PartnerOSDefineFiles object.
     * 
     * {@link #PartnerOSDefineFiles()}
     */
    public PartnerOSDefineFiles() {
        initialize();
    }

    /**
     * Get partnerOSdddAllList
     * 
     * @return the partnerOSdddAllList
     *         {@link PartnerOSDefineFiles#partnerOSdddAllList}
     */
    public ArrayList<PartnerOSDefineDecidedData> getPartnerOSdddAllList() {
        return partnerOSdddAllList;
    }

    /**
     * Get partnerOSdddHitList
     * 
     * @return the partnerOSdddHitList
     *         {@link PartnerOSDefineFiles#partnerOSdddHitList}
     */
    public ArrayList<PartnerOSDefineDecidedData> getPartnerOSdddHitList() {
        return partnerOSdddHitList;
    }

    /**
     * Get partnerOSDefineDecidedData
     * 
     * @return the partnerOSDefineDecidedData
     *         {@link PartnerOSDefineFiles#partnerOSDefineDecidedData}
     */
    public PartnerOSDefineDecidedData getPartnerOSDefineDecidedData() {
        // Created on first use, so this getter never returns null.
        if (partnerOSDefineDecidedData == null) {
            partnerOSDefineDecidedData = new PartnerOSDefineDecidedData();
        }
        return partnerOSDefineDecidedData;
    }

    /**
     * Get osDefineDialogOpenFlag
     * 
     * @return the osDefineDialogOpenFlag
     *         {@link PartnerOSDefineFiles#osDefineDialogOpenFlag}
     */
    public boolean getOsDefineDialogOpenFlag() {
        return osDefineDialogOpenFlag;
    }

    /**
     * Set osDefineDialogOpenFlag
     * 
     * @param osDefineDialogOpenFlag
     *            the osDefineDialogOpenFlag to set
     *            {@link PartnerOSDefineFiles#osDefineDialogOpenFlag}
     */
    public void setOsDefineDialogOpenFlag(boolean osDefineDialogOpenFlag) {
        this.osDefineDialogOpenFlag = osDefineDialogOpenFlag;
    }

    /** EOD file name */
    private static final String EXTERNAL_EODFILE = "External"; //$NON-NLS-1$
    private Object dr = ""; //$NON-NLS-1$
    /** resultFlag */
    private boolean resultFlag = false;
    /** listCount */
    private int listCount = 0;
    /** OsSelectionViewselect */
    private OsSelectionView OsSelectionViewselect;

    /**
     * The method that initializes.
     * 
     * {@link #initialize()}
     */
    private void initialize() {
        // Reset the data when data already exists (prevents unexpected data
        // retention).
        if ((partnerOSdddAllList != null) && (partnerOSdddAllList.size() > 0)) {
            partnerOSdddAllList.clear();
        }
        partnerOSdddAllList = null;

        // Reset the data when data already exists (prevents unexpected data
        // retention).
        if ((partnerOSdddHitList != null) && (partnerOSdddHitList.size() > 0)) {
            partnerOSdddHitList.clear();
        }
        partnerOSdddHitList = null;
    }

    /** OS definition change flag. */
    private boolean osDefineChgflag = false;

    /** Form Partner OS Select */
    private FormPartnerOSSelect fpossdlg;

    /**
     * Get the change flag .
     * 
     * @return the osDefineChgflag
     *         {@link PartnerOSDefineFiles#osDefineChgflag}
     */
    public boolean getOsDefineChgflag() {
        return osDefineChgflag;
    }

    /**
     * Set the change flag .
     * 
     * @param osDefineChgflag
     *            the changeflag to set
     */
    public void setOsDefineChgflag(boolean osDefineChgflag) {
        this.osDefineChgflag = osDefineChgflag;
    }

    /**
     * The method that opens the file for analysis processing.
     * 
     * @return operation result (true/false)
     */
    public boolean openAllDefineFile() {
        // Get the save path of the EOD file.
        String osDefineDirPath = SystemManager.getExecuteFilePath();

        // Confirm that the specified path exists.
        try {
            // If the EOD directory is missing, this returns false before touching the lists, so
            // any earlier all list is kept.
            if (!new File(osDefineDirPath).exists()) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Generate a list of OS definition file information.
        ArrayList<PartnerOSDefineDecidedData> posdddAllData = new ArrayList<PartnerOSDefineDecidedData>();
        partnerOSdddAllList = posdddAllData;
        PartnerOSDefineDecidedData posDefineDecidedData;
        File dir = new File(osDefineDirPath);
        // Enumerate the EOD files in the folder.
        for (File file : dir.listFiles(getFileExtensionFilter(".eod"))) { //$NON-NLS-1$
            // Get EOD file name.
            posDefineDecidedData = new PartnerOSDefineDecidedData();
            posDefineDecidedData.readOSName(file.getPath());
            // Store the OS information list.
            partnerOSdddAllList.add(posDefineDecidedData);
        }
        return true;
    }

    /**
     * Make acquisition filter that matches specified character string.
     * 
     * @param extension
     *            decision character string
     * @return make acquisition filter
     */
    private FilenameFilter getFileExtensionFilter(final String extension) {
        final String exten = extension;
        // Generate an instance of the FilenameFilter interface.
        return new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                boolean ret = name.endsWith(exten);
                return ret;
            }
        };
    }

    /**
     * The method that judges the target OS definition information.
     * 
     * @return operation result (true/false)
     */
    public boolean decideTargetOS() {
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        posdm.setSelectOSDefineFile(false);
        listCount = makeHitDataList();
        String osNames;
        
        if (listCount > 0) {
            // Option selection data exists
            if (posdm.getNeverShowOSSelectFlag()) {
                // When the selection view is suppressed, reuse the saved choice and return true
                // without opening the view. A session name matching a hit entry wins, then a saved
                // external file, else nothing is selected.
                if ((posdm.getSessionSelectOSName() != null) && (!posdm.getSessionSelectOSName().equals(""))) { //$NON-NLS-1$
                    for (int c = 0; c < listCount; c++) {
                        osNames = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(c)
                                .getPartnerOSNameData();
                        if (posdm.getSessionSelectOSName().equals(osNames)) {
                            posdm.setSelectOSDefineFile(true);
                            setPartnerOSDefineDecidedData(posdm, posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(c));
                            return true;
                        }
                    }
                    if (posdm.getExternalOSDefineSelectFlag()) {
                        posdm.setSelectOSDefineFile(true);
                        setPartnerOSDefineDecidedData(posdm, null);
                        return true;
                    }
                    posdm.setSelectOSDefineFile(false);
                    return true;
                } else if (posdm.getSessionSelectOSName().equals("")) { //$NON-NLS-1$
                    posdm.setSelectOSDefineFile(false);
                    return true;
                }
            }
            
            // The selected number is 1-based for the view; it defaults to the first entry and
            // moves to the entry matching the session OS name, if any.
            if(posdm.getSessionDataPartnerOS()){
                posdm.setSelectedOSListNumber(1);
                for (int c = 0; c < listCount; c++) {
                    osNames = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(c).getPartnerOSNameData();
                    if (posdm.getSessionSelectOSName().equals(osNames)) {
                        posdm.setSelectedOSListNumber(c + 1);
                        break;
                    }
				}
            }
            
            osDefineDialogOpenFlag = true;
            PartnerOSPlugin.updateToolbarssetting(false);
            // syncExec runs on the UI thread and waits until the view exists.
            // OsSelectionViewselect is set here and read later by decideTargetOSsetting, so that
            // method must follow this one.
            Display.getDefault().syncExec(
                    new Runnable() {
                        @Override
                        public void run() {
                            OsSelectionViewselect = new OsSelectionView(PartnerOSPlugin.
                                    getPartnerOSResourcePanel().getcomposite_1(), 0);
                        }
                    }); 
            return true;
        } else {
            // Option selection data does not exist
            if (posdm.getNeverShowOSSelectFlag()) {
                posdm.setSelectOSDefineFile(false);
                return true;
            }
            posdm.setSelectedOSListNumber(0);
            osDefineDialogOpenFlag = true;
            PartnerOSPlugin.updateToolbarssetting(false);
            Display.getDefault().syncExec(
                    new Runnable() {
                        @Override
                        public void run() {
                            OsSelectionViewselect = new OsSelectionView(PartnerOSPlugin.
                                    getPartnerOSResourcePanel().getcomposite_1(), 0);
                        }
                    });
        }
        // resultFlag is the field last written by decideTargetOSsetting, false before its first
        // call.
        return resultFlag;
    }

    /**
     * A null entry with the external flag set reloads the saved external file. An empty or null
     * saved path leaves the data manager's current data unchanged.
     */
    private void setPartnerOSDefineDecidedData(PartnerOSDataManager posdm, PartnerOSDefineDecidedData poddd) {
        if (poddd != null) {
            posdm.setPartnerOSDefineDecidedData(poddd);
        } else if (posdm.getExternalOSDefineSelectFlag()) {
            // The path is empty
            if ((posdm.getSelectOSDefineFileFullPath() == null) || (posdm.getSelectOSDefineFileFullPath().isEmpty())) {
                // none process
            } else {
                // The path is not empty
                poddd = new PartnerOSDefineDecidedData();
                poddd.readOSName(posdm.getSelectOSDefineFileFullPath());
                posdm.setPartnerOSDefineDecidedData(poddd);
            }
        }
    }

    /**
     * The method that judges the target OS definition information.
     * 
     * @return operation result (true/false)
     */
    public boolean decideTargetOSsetting() {
        osDefineDialogOpenFlag = false;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        
        // Get an OS selection dialog window selection result
        dr = OsSelectionViewselect.getOSselectresult();

        // List exists
        if (listCount > 0) {
            // Click the OK button
            if (dr.toString().equals("OK")) { //$NON-NLS-1$
                // A selected number of 0 means no OS entry was chosen, so OK clears the whole
                // selection.
                if (posdm.getSelectedOSListNumber() != 0) {
                    if (!judgeSelectedOSonView(posdm)) {
                        // Cancelling the external file dialog returns false without updating
                        // resultFlag.
                        return false;
                    }
                } else {
                    posdm.setPartnerOSDefineDecidedData(null);
                    posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                    posdm.setSelectOSDefineFile(false);
                    posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                    posdm.setExternalOSDefineSelectFlag(false);
                }
                resultFlag = true;
            } else {
                // Cancel button
                if ((posdm.getSessionSelectOSName() != null) && (!posdm.getSessionSelectOSName().equals(""))) { //$NON-NLS-1$
                    // OS configuration is selected already
                    posdm.setSelectOSDefineFile(false);
                } else {
                    // OS setting is not selected
                    posdm.setPartnerOSDefineDecidedData(null);
                    posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                    posdm.setSelectOSDefineFile(false);
                    posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                    posdm.setExternalOSDefineSelectFlag(false);
                }
                resultFlag = false;
            }
        } else if (dr.toString().equals("OK")) { //$NON-NLS-1$
            // Click the OK button
            posdm.setPartnerOSDefineDecidedData(null);
            posdm.setSessionSelectOSName(""); //$NON-NLS-1$
            posdm.setSelectOSDefineFile(false);
            posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
            resultFlag = true;
        } else {
            // Cancel button
            posdm.setPartnerOSDefineDecidedData(null);
            posdm.setSessionSelectOSName(""); //$NON-NLS-1$
            posdm.setSelectOSDefineFile(false);
            posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
            resultFlag = false;
        }
        return resultFlag;
    }

    
    private boolean judgeSelectedOSonView(PartnerOSDataManager posdm) {
        String selectName = ""; //$NON-NLS-1$
        // The selected number is 1-based and must be within 1 and the hit list size; the hit list
        // is read through the data manager's PartnerOSDefineFiles.
        selectName = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(
                posdm.getSelectedOSListNumber() - 1).getPartnerOSNameData();
        if (selectName.equals(EXTERNAL_EODFILE)) {
            // External Selected
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            FileDialog dlg = new FileDialog(shell, 4096);
            String[] filter = { "EOD files(*.eod)", "All files(*.*)" }; //$NON-NLS-1$ //$NON-NLS-2$
            String[] exts = { "*.eod", "*.*" }; //$NON-NLS-1$ //$NON-NLS-2$
            dlg.setFilterNames(filter);
            dlg.setFilterExtensions(exts);

            // A null name means the file dialog was cancelled; the whole selection is cleared
            // here.
            String fileName = dlg.open();
            if (fileName == null) {
                posdm.setPartnerOSDefineDecidedData(null);
                posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                posdm.setSelectOSDefineFile(false);
                posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                posdm.setExternalOSDefineSelectFlag(false);
                return false;
            }

            File file = new File(fileName);
            PartnerOSDefineDecidedData posDefineDecidedData = new PartnerOSDefineDecidedData();
            posDefineDecidedData.readOSName(file.getPath());
            // For External, the session name becomes the OS name read from the chosen file, not
            // the entry name.
            selectName = posDefineDecidedData.getPartnerOSNameData();

            // The change flag must be computed before the session name is overwritten below.
            setOsDefineChgflag(!selectName.equals(posdm.getSessionSelectOSName()));

            posdm.setPartnerOSDefineDecidedData(posDefineDecidedData);
            posdm.setSessionSelectOSName(selectName);
            posdm.setSelectOSDefineFile(true);
            posdm.setSelectOSDefineFileFullPath(file.getPath());
            posdm.setExternalOSDefineSelectFlag(true);
        } else {
            // Other OS are specified
            setOsDefineChgflag(!selectName.equals(posdm.getSessionSelectOSName()));

            posdm.setPartnerOSDefineDecidedData(
                                        posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().
                                        get(posdm.getSelectedOSListNumber() - 1));
            posdm.setSessionSelectOSName(selectName);
            posdm.setSelectOSDefineFile(true);
            posdm.setSelectOSDefineFileFullPath(posdm.getPartnerOSDefineFiles().
                                        getPartnerOSdddHitList().
                                        get(posdm.getSelectedOSListNumber() - 1).
                                        getPartnerOSFilePathData());
            posdm.setExternalOSDefineSelectFlag(false);
        }
        return true;
    }

    /**
     * The method that generates a list of the OS definition information of the
     * model analysis used.
     * 
     * @return hit number of the target definition
     */
    public int makeHitDataList() {
        int dataCount = 0;
        int loopCount = 0;

        ArrayList<PartnerOSDefineDecidedData> posdddHitData = new ArrayList<PartnerOSDefineDecidedData>();
        // Each call replaces the hit list with a new one, so references taken from the getter
        // earlier keep the old entries.
        partnerOSdddHitList = posdddHitData;

        boolean resultData = false;
        // With no all list (openAllDefineFile found no EOD directory) there is no hit. An entry
        // whose check throws is counted as not matching.
        dataCount = (partnerOSdddAllList == null) ? 0 : partnerOSdddAllList.size();
        if (dataCount == 0) {
            return partnerOSdddHitList.size();
        }
        for (; loopCount < dataCount; loopCount++) {
            resultData = false;
            try {
                resultData = partnerOSdddAllList.get(loopCount).checkOSInformation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultData) {
                partnerOSdddHitList.add(partnerOSdddAllList.get(loopCount));
            }
        }
        return partnerOSdddHitList.size();
    }

    /**
     * Acquire the number of hit OS definition information.
     * 
     * @return hit number of the target definition
     */
    public int getCurrentOSDefineHitDataCount() {
        // Valid only after makeHitDataList has run at least once.
        return partnerOSdddHitList.size();
    }

    /**
     * The method that judges the target OS definition information (FORCED).
     * 
     * @return operation result (true/false)
     */
    public boolean selectOSDefineFileForced() {
        // These locals shadow the fields of the same names, so decideTargetOSsetting keeps seeing
        // the values from decideTargetOS.
        int listCount = 0;
        int c;
        boolean resultFlag = false;
        String osNames;
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        posdm.setSelectOSDefineFile(false);
        // Rebuilds both lists from the EOD directory on every forced selection; the result of
        // openAllDefineFile is not checked.
        initialize();
        openAllDefineFile();

        // Generate a selection list of the OS definition information.
        listCount = makeHitDataList();

        if (listCount == 0) {
            posdm.setSelectedOSListNumber(0);

            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

            fpossdlg = new FormPartnerOSSelect(shell, 84064);

            osDefineDialogOpenFlag = true;
            // Display the dialog box.
            Object dr = fpossdlg.showPartnerOSSelect();
            osDefineDialogOpenFlag = false;
            if (dr.toString().equals("OK")) { //$NON-NLS-1$
                // Click the OK button
                posdm.setPartnerOSDefineDecidedData(null);
                posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                posdm.setSelectOSDefineFile(false);
                posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                resultFlag = true;
            } else {
                // Cancel button
                posdm.setPartnerOSDefineDecidedData(null);
                posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                posdm.setSelectOSDefineFile(false);
                posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                resultFlag = false;
            }
            return resultFlag;
        } else {

            if (!posdm.getSessionSelectOSName().equals("")) { //$NON-NLS-1$
                boolean hitList = false;
                int externalIndex = 0;
                // externalIndex ends at the last External entry scanned. With no match, the
                // External entry is preselected, or the first entry if none exists. Example: hits
                // [A, External, B] and session "C" give number 2.
                for (c = 0; c < listCount; c++) {
                    osNames = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().
                                        get(c).getPartnerOSNameData();
                    if (osNames.equals(EXTERNAL_EODFILE)) {
                        externalIndex = c;
                    }
                    if (posdm.getSessionSelectOSName().equals(osNames)) {
                        posdm.setSelectedOSListNumber(c + 1);
                        hitList = true;
                        break;
                    }
                }

                if (!hitList) {
                    posdm.setSelectedOSListNumber(externalIndex + 1);
                }

            } else {
                // -1 marks that no OS has been chosen in this session yet.
                posdm.setSelectedOSListNumber(-1);
            }

            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            fpossdlg = new FormPartnerOSSelect(shell, 84064);

            osDefineDialogOpenFlag = true;
            // Display the dialog box.
            Object dr = fpossdlg.showPartnerOSSelect();
            osDefineDialogOpenFlag = false;
            if (dr.toString().equals("OK")) { //$NON-NLS-1$
                // Click the OK button

                if (posdm.getSelectedOSListNumber() != 0) {
                    if (!judgeSelectedOSonDialog(posdm, shell)) {
                        return false;
                    }
                } else {
                    posdm.setPartnerOSDefineDecidedData(null);
                    posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                    posdm.setSelectOSDefineFile(false);
                    posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                    posdm.setExternalOSDefineSelectFlag(false);
                }
                resultFlag = true;
            } else {
                // Cancel button
                if ((posdm.getSessionSelectOSName() != null) && (!posdm.getSessionSelectOSName().equals(""))) { //$NON-NLS-1$
                    // OS configuration is selected already
                    posdm.setSelectOSDefineFile(true);
                } else {
                    // OS setting is not selected
                    posdm.setPartnerOSDefineDecidedData(null);
                    posdm.setSessionSelectOSName(""); //$NON-NLS-1$
                    posdm.setSelectOSDefineFile(false);
                    posdm.setSelectOSDefineFileFullPath(""); //$NON-NLS-1$
                    posdm.setExternalOSDefineSelectFlag(false);
                }
                resultFlag = false;
            }
            return resultFlag;
        }
    }

    private boolean judgeSelectedOSonDialog(PartnerOSDataManager posdm, Shell shell) {
        String selectName;
        selectName = ""; //$NON-NLS-1$
        selectName = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(
                posdm.getSelectedOSListNumber() - 1).getPartnerOSNameData();
        if (selectName.equals(EXTERNAL_EODFILE)) {
            // When External is selected
            FileDialog dlg = new FileDialog(shell, 4096);
            String[] filter = { "EOD files(*.eod)", "All files(*.*)" }; //$NON-NLS-1$ //$NON-NLS-2$
            String[] exts = { "*.eod", "*.*" }; //$NON-NLS-1$ //$NON-NLS-2$
            dlg.setFilterNames(filter);
            dlg.setFilterExtensions(exts);

            String fileName = dlg.open();
            // Unlike the view path, cancelling here keeps the earlier selection and only marks it
            // selected.
            if (fileName == null) {
                posdm.setSelectOSDefineFile(true);
                return false;
            }

            File file = new File(fileName);
            PartnerOSDefineDecidedData posDefineDecidedData = new PartnerOSDefineDecidedData();
            posDefineDecidedData.readOSName(file.getPath());
            selectName = posDefineDecidedData.getPartnerOSNameData();

            setOsDefineChgflag(!selectName.equals(posdm.getSessionSelectOSName()));

            posdm.setPartnerOSDefineDecidedData(posDefineDecidedData);
            posdm.setSessionSelectOSName(selectName);
            posdm.setSelectOSDefineFile(true);
            posdm.setSelectOSDefineFileFullPath(file.getPath());
            posdm.setExternalOSDefineSelectFlag(true);
        } else {
            // When other than External is selected
            setOsDefineChgflag(!selectName.equals(posdm.getSessionSelectOSName()));

            posdm.setPartnerOSDefineDecidedData(
                    posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList().get(
                            posdm.getSelectedOSListNumber() - 1));
            posdm.setSessionSelectOSName(selectName);
            posdm.setSelectOSDefineFile(true);
            posdm.setSelectOSDefineFileFullPath(posdm.getPartnerOSDefineFiles().
                    getPartnerOSdddHitList().get(posdm.getSelectedOSListNumber() - 1).
                    getPartnerOSFilePathData());
            posdm.setExternalOSDefineSelectFlag(false);
        }
        
        // When FreeRTOS is newly selected, load its OS information right away.
        if ("FreeRTOS".equals(selectName) && (this.getOsDefineChgflag())) { //$NON-NLS-1$
            try {
                PartnerOSManager.getInstance().getPartnerOSDataManager().
                    getPartnerOSDefineDecidedData().readTargetOSInformation();
                posdm.setCompleteOSModuleLoaded(true);
                /*
                 * Switch to the next tab and back again so that the
                 * active tab is refreshed.
                 */
                int saveTabIndex = PartnerOSPlugin.getPartnerOSResourcePanel().getActiveTabNumber();
                // The tab moves forward only when the profile function type is enabled; the saved
                // index is always restored afterwards.
                if (posdm.getEnableProfileFunctionType()) {
                    PartnerOSPlugin.getPartnerOSResourcePanel()
                            .setActiveTabNumber(PartnerOSPlugin.getPartnerOSResourcePanel()
                                    .getActiveTabNumber() + 1);
                }
                PartnerOSPlugin.getPartnerOSResourcePanel().setActiveTabNumber(saveTabIndex);

                PartnerOSManager.getInstance().getPartnerOSDataManager().setFirstLoadedFlag(false);
                PartnerOSManager.getInstance().oSDefineFileSetting(posdm.getCurrentDebugger());
                PartnerOSResourceManager.getInstance().partnerOSControlTargetLoaded();
                PartnerOSPlugin.updateToolbarssetting(false);
            } catch (Exception e) {
                Activator.logException(e);
            }
        }
        return true;
    }

    /**
     * The method that closes the dialog for the OS model selection.
     */
    public void oSDefineSelectViewClose() {
        if ((OsSelectionViewselect == null) || (OsSelectionViewselect.isDisposed())) {
            // The view is not available.
            osDefineDialogOpenFlag = false;
            return;
        }

        // forceremove runs only while the open flag is set; the flag is always cleared on exit.
        if (osDefineDialogOpenFlag) {
            // Is displaying dialog, close view that connects with the dialog.
            OsSelectionViewselect.forceremove();
        }

        osDefineDialogOpenFlag = false;
    }

    /**
     * The method that sets the view of the OS model selection.
     * 
     * @param setting
     *            the state of the OK button
     */
    public void oSDefineSelectsetting(final boolean setting) {
        if ((OsSelectionViewselect == null) || (OsSelectionViewselect.isDisposed())) {
            // The view is not available.
            osDefineDialogOpenFlag = false;
            return;
        }

        // asyncExec returns before the button state changes on the UI thread. A missing or
        // disposed view skips the update and clears the open flag.
        Display.getDefault().asyncExec(
                new Runnable() {
                    @Override
                    public void run() {
                        OsSelectionViewselect.setOKbuttonsetting(setting);
                    }
                });
    }

}
