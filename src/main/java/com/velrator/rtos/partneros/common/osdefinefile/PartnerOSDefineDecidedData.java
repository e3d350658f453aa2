/*
 * Reads a partner-OS define file and checks it against the debugger's symbols. readOSName scans a
 * file for the FileVersionData, OSNameString and OSSpecificSymbol lines and keeps their quoted
 * values. checkOSInformation then looks up the comma-separated symbols in each download item
 * through the current debugger, and records the first file that matches in the shared data
 * manager. readTargetOSInformation re-reads the selected define file into raw "{" blocks and sorts
 * them by type code into OS, object, profile and stack lists. It then sets the data manager's
 * name, profile and stack settings from those lists. The getDefineValue helpers read "key =
 * value;" lines out of one raw block and convert the value.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractDownloadItemBase;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IVariable;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManagerFreeRTOS;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PartnerOSDefineDecidedData extends PartnerOSDefineFiles
{
    /**
     * Created on first access by its getter; no other code here assigns it.
     */
    private PartnerOSDefineAllData partnerOSDefineAllData;
    /**
     * Starts as "" rather than null, and readOSName resets it to "", so null checks on it never
     * fail.
     */
    private String partnerOSNameData = "";
    /**
     * This and the next two fields are reset to null at the start of each readOSName call and set
     * only when a well-formed quoted value is found.
     */
    private String partnerOSFileVersionData;
    private String partnerOSSymbolData;
    private String partnerOSFilePathData;
    /**
     * Raw brace blocks in file order; null until readTargetDefineFile has opened a file, after
     * initialize has cleared it.
     */
    private ArrayList<PartnerOSDefineAllData> osDefineAllDataList;
    /**
     * Analyzed blocks, each built fresh by one pass of analyzeTargetOSData; null before the first
     * analysis and after initialize.
     */
    private ArrayList<PartnerOSOSDefine> osBlockList;
    private ArrayList<PartnerOSObjectDefine> objectBlockList;
    private ArrayList<PartnerOSProfileDefine> profileBlockList;
    private ArrayList<PartnerOSStackDefine> stackBlockList;
    /**
     * These three hold the last block of their kind that analyzed successfully, so with duplicate
     * blocks the later one wins.
     */
    private PartnerOSOSDefine partnerOSOSDefine;
    private PartnerOSObjectDefine partnerOSObjectDefine;
    private PartnerOSProfileDefine partnerOSProfileDefine;

    public PartnerOSDefineAllData getPartnerOSDefineAllData() {
        if (partnerOSDefineAllData == null) {
            partnerOSDefineAllData = new PartnerOSDefineAllData();
        }
        return partnerOSDefineAllData;
    }

    public PartnerOSOSDefine getPartnerOSOSDefine() {
        return partnerOSOSDefine;
    }
    
    public void setPartnerOSOSDefine(PartnerOSOSDefine value) {
        partnerOSOSDefine = value;
    }
    
    public PartnerOSObjectDefine getPartnerOSObjectDefine() {
        return partnerOSObjectDefine;
    }
    
    public void setPartnerOSObjectDefine(PartnerOSObjectDefine value) {
        partnerOSObjectDefine = value;
    }
    
    public PartnerOSProfileDefine getPartnerOSProfileDefine() {
        return partnerOSProfileDefine;
    }
    
    public void setPartnerOSProfileDefine(PartnerOSProfileDefine value) {
        partnerOSProfileDefine = value;
    }

    public String getPartnerOSNameData() {
        return partnerOSNameData;
    }

    public String getPartnerOSFileVersionData() {
        return partnerOSFileVersionData;
    }

    public String getPartnerOSSymbolData() {
        return partnerOSSymbolData;
    }

    public String getPartnerOSFilePathData() {
        return partnerOSFilePathData;
    }

    /**
     * These list getters hand out the live field, so callers see later clears and may get null
     * before analysis.
     */
    public ArrayList<PartnerOSDefineAllData> getOSDefineAllDataList() {
        return osDefineAllDataList;
    }

    public ArrayList<PartnerOSOSDefine> getOSBlockList() {
        return osBlockList;
    }
    
    public ArrayList<PartnerOSObjectDefine> getObjectBlockList() {
        return objectBlockList;
    }
    
    public ArrayList<PartnerOSProfileDefine> getProfileBlockList() {
        return profileBlockList;
    }

    /**
     * Unlike the other list getters, this returns a copy and never null, so callers can test
     * isEmpty directly.
     */
    public List<PartnerOSStackDefine> getStackBlockList()
    {
        if (this.stackBlockList != null)
            return new ArrayList<PartnerOSStackDefine>(this.stackBlockList);

        return new ArrayList<PartnerOSStackDefine>();
    }

    public PartnerOSDefineDecidedData()
    {
        initialize();
    }

    /**
     * Clears each list before dropping it, so a list a caller got earlier from a getter is emptied
     * too. stackBlockList is left alone; analyzeTargetOSData replaces it. From the constructor
     * every list is still null, so nothing is cleared.
     */
    private void initialize()
    {
        if (osBlockList != null && osBlockList.size() > 0) {
            osBlockList.clear();
        }

        osBlockList = null;

        if (objectBlockList != null && objectBlockList.size() > 0) {
            objectBlockList.clear();
        }

        objectBlockList = null;
        

        if (profileBlockList != null && profileBlockList.size() > 0) {
            profileBlockList.clear();
        }

        profileBlockList = null;

        if (osDefineAllDataList != null && osDefineAllDataList.size() > 0) {
            osDefineAllDataList.clear();
        }

        osDefineAllDataList = null;
    }
    
    /**
     * Key lines are matched with startsWith after trimming, so any line that begins with one of
     * these words counts as that key.
     */
    private final String FILE_KEYWORD_FILEVERSIONDATA = "FileVersionData";
    private final String FILE_KEYWORD_OSNAMESTRING = "OSNameString";
    private final String FILE_KEYWORD_OSSPECIFICSYMBOL = "OSSpecificSymbol";

    /**
     * Results go into the name, version, symbol and path fields, which callers read through the
     * getters. Each value must sit between "=" and ";" and inside double quotes, e.g. OSNameString
     * = "MyOS"; yields MyOS.
     */
    public boolean readOSName(String name)
    {
        String originalLine;
        String lineText;
        String fileVersionData = "";
        String osNameString = "";
        String osSpecificSymbol = "";
        int startIndex = 0;
        int endIndex = 0;
        // Clearing first keeps values from an earlier file from surviving a read that does not
        // find them.
        partnerOSFileVersionData = null;
        partnerOSNameData = "";
        partnerOSSymbolData = null;
        partnerOSFilePathData = null;
        BufferedReader reader = null;
        
        try {
            reader = new BufferedReader(new FileReader(name));
            originalLine = "";
            lineText = "";
            
            while ((originalLine = reader.readLine()) != null) {
                originalLine = PartnerOSTools.trim_Space(originalLine, PartnerOSTools.TrimTypeEnum.BOTH);
                // Blank lines and whole-line // comments are skipped; a // after a value is not
                // stripped here.
                if (originalLine.length() <= 0 || originalLine.startsWith("//")) {
                    continue;
                }

                lineText = originalLine;
                lineText = PartnerOSTools.trim_Space(lineText, PartnerOSTools.TrimTypeEnum.BOTH);
                if (lineText.startsWith(this.FILE_KEYWORD_FILEVERSIONDATA)) {
                    startIndex = lineText.indexOf("=", 0);
                    endIndex = lineText.indexOf(";", 0);

                        // A key line without "=" before ";" ends the whole scan, not just this
                        // key.
                        if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex) {
                            // The cut runs from "=" up to but not including ";", so it still
                            // starts with "=" and the quote search below skips it.
                            fileVersionData = PartnerOSTools.subString_Java(lineText, startIndex, endIndex - startIndex);
                            startIndex = fileVersionData.indexOf("\"", 0);

                            if (startIndex >= 0) {
                                // Drops everything up to and including the opening quote, leaving
                                // the value and its closing quote.
                                fileVersionData = PartnerOSTools.subString_Java(fileVersionData, startIndex + 1, fileVersionData.length() - (startIndex + 1));
                                endIndex = fileVersionData.indexOf("\"", 0);

                                if (endIndex >= 0) {
                                    fileVersionData = PartnerOSTools.subString_Java(fileVersionData, 0, endIndex);
                                    partnerOSFileVersionData = fileVersionData;
                                }
                            }
                        } else {
                            break;
                        }
                    }

                    lineText = originalLine;
                    lineText = PartnerOSTools.trim_Space(lineText, PartnerOSTools.TrimTypeEnum.BOTH);
                    if (lineText.startsWith(this.FILE_KEYWORD_OSNAMESTRING)) {
                        startIndex = lineText.indexOf("=", 0);
                        endIndex = lineText.indexOf(";", 0);

                        if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex)
                        {
                            osNameString = PartnerOSTools.subString_Java(lineText, startIndex, endIndex - startIndex);
                            startIndex = osNameString.indexOf("\"", 0);

                            if (startIndex >= 0) {
                                osNameString = PartnerOSTools.subString_Java(osNameString, startIndex + 1, osNameString.length() - (startIndex + 1));
                                endIndex = osNameString.indexOf("\"", 0);

                                if (endIndex >= 0) {
                                    osNameString = PartnerOSTools.subString_Java(osNameString, 0, endIndex);
                                    partnerOSNameData = osNameString;
                                }
                            }
                        } else {
                            break;
                        }
                    }

                    lineText = originalLine;
                    lineText = PartnerOSTools.trim_Space(lineText, PartnerOSTools.TrimTypeEnum.BOTH);
                    if (lineText.startsWith(this.FILE_KEYWORD_OSSPECIFICSYMBOL)) {
                        startIndex = lineText.indexOf("=", 0);
                        endIndex = lineText.indexOf(";", 0);

                        if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex) {
                            osSpecificSymbol = PartnerOSTools.subString_Java(lineText, startIndex, endIndex - startIndex);
                            startIndex = osSpecificSymbol.indexOf("\"", 0);

                            if (startIndex >= 0) {
                                osSpecificSymbol = PartnerOSTools.subString_Java(osSpecificSymbol, startIndex + 1, osSpecificSymbol.length() - (startIndex + 1));
                                // The last quote is used here, so a list of quoted symbols keeps
                                // its inner quotes: OSSpecificSymbol = "a","b"; gives a","b, which
                                // judgeOSInformation later splits on commas.
                                endIndex = osSpecificSymbol.lastIndexOf("\"");

                                if (endIndex >= 0) {
                                    osSpecificSymbol = PartnerOSTools.subString_Java(osSpecificSymbol, 0, endIndex);
                                    partnerOSSymbolData = osSpecificSymbol;
                                }
                            }
                        } else {
                            break;
                        }
                    }

                    // Since the name field is never null, the scan ends as soon as the symbol line
                    // has been read, and any key line after it is not examined. The path is
                    // recorded only in this case.
                    if ((partnerOSNameData != null) && (partnerOSSymbolData != null))
                    {
                        partnerOSFilePathData = name;
                        break;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        finally
        {
            try
            {
                if (reader != null) {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Open and read errors are only printed; the outcome shows in which fields are still null.
        return true;
    }

    /**
     * Needs readOSName to have filled the symbol data first. Returns true once some download
     * item's file resolves the symbol list; exceptions from the debugger are printed and rethrown.
     */
    public boolean checkOSInformation() throws Exception
    {
        boolean resultFlag = false;
        int startIndex = 0;
        int endIndex = 0;

        PartnerOSDataManager dataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // Returns false without touching the data manager when name or symbol data was not read.
        if ((this.partnerOSNameData == null) || (this.partnerOSSymbolData == null)) {
            return resultFlag;
        }

        try {
            // Cleared first, because a non-empty name after the inner loop is the only sign that
            // an item matched.
            dataManager.setDownloadFileName("");
            ArrayList<AbstractDownloadItemBase> downloadItems = dataManager.getCurrentDebugger().getDownloadManager().getDownloadItems();

            for (AbstractDownloadItemBase items : downloadItems) {
                startIndex = 0;
                // At most 16 entries are checked per item; in a longer list the 16th still has a
                // comma after it, so the final-entry branch is never reached and the item cannot
                // match.
                for (int i = 0; i < 16; i++) {
                    // A result of -1 marks the final entry, which judgeOSInformation handles as
                    // the last symbol.
                    endIndex = this.partnerOSSymbolData.indexOf(",", startIndex);

                    // A false result ends the checks for this item: either a symbol failed to
                    // resolve, or the final entry was handled.
                    if (!judgeOSInformation(startIndex, endIndex, dataManager, items)) {
                        break;
                    }

                    startIndex = endIndex + 1;
                }
                // The first item whose file name was recorded wins, and later items are not
                // checked.
                if (dataManager.getDownloadFileName().length() > 0) {
                    resultFlag = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }

        return resultFlag;
    }

    /**
     * Checks one entry of the symbol list against one download item. It returns true only for a
     * non-final entry that resolved, so the caller moves on. Reaching the final entry always
     * returns false, and if that entry resolves, or is AllSymbols, the item's file is recorded in
     * the data manager.
     */
    private boolean judgeOSInformation(int startIndex, int endIndex, PartnerOSDataManager dataManager, AbstractDownloadItemBase items)
    {
        boolean resultFlag = true;
        String osSymbol;
        String symbol;
        IDebugger debugger = dataManager.getCurrentDebugger();

        // A non-negative endIndex means a comma follows, so this is not the last entry.
        if (endIndex >= 0) {
            // For a","b with startIndex 0 and endIndex 2 this gives a", which the next two lines
            // reduce to a.
            osSymbol = PartnerOSTools.subString_Java(this.partnerOSSymbolData, startIndex, endIndex - startIndex);
            osSymbol = osSymbol.replace("\"", "");
            osSymbol = PartnerOSTools.trim_Space(osSymbol, PartnerOSTools.TrimTypeEnum.BOTH);

            // Builds a debugger expression of the form "file"$symbol, which scopes the symbol to
            // that download file.
            symbol = "\"" + items.getFileName().toString() + "\"$" + osSymbol;

            IVariable variable = debugger.getSymbolManager().createVariable(symbol);
            if (variable == null)
                {resultFlag = false;}

            // The null test above leaves resultFlag false, so the short-circuit keeps getAddress
            // from being called on a null variable; an address of -1 counts as not found.
            if (resultFlag && (variable.getAddress() == -1L)) {
                resultFlag = false;
            }
        } else {
            // Takes the rest of the string after the last comma, or all of it for a single entry.
            osSymbol = PartnerOSTools.subString_Java(this.partnerOSSymbolData, startIndex, this.partnerOSSymbolData.length() - startIndex);

            // Compared before quotes and spaces are stripped. A match records the file at once,
            // even if the lookup below fails.
            if ("AllSymbols".equals(osSymbol)) {
                dataManager.setDownloadFileName(items.getFileName());
            }

            osSymbol = osSymbol.replace("\"", "");
            osSymbol = PartnerOSTools.trim_Space(osSymbol, PartnerOSTools.TrimTypeEnum.BOTH);

            symbol = "\"" + items.getFileName() + "\"$" + osSymbol;

            // A null variable returns false with no file recorded, unless AllSymbols already
            // recorded it.
            IVariable variable = debugger.getSymbolManager().createVariable(symbol);
            if (variable == null) {
                return false;
            }
            long address = variable.getAddress();
            
            if (address == -1L) {
                resultFlag = false;
            }

            // Records the file when the last symbol resolves, then returns false so the caller's
            // loop stops.
            if (resultFlag) {
                dataManager.setDownloadFileName(items.getFileName());
                resultFlag = false;
            }
        }

        return resultFlag;
    }

    /**
     * Builds the analyzed block lists from the define file chosen in the data manager and updates
     * its settings from them. Returns false only when no usable blocks were read. The OS name must
     * already be set by readOSName for the FreeRTOS check below.
     */
    public boolean readTargetOSInformation()
    {
        boolean resultData = false;
        PartnerOSDataManager dataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // Drops lists from any earlier read, so a failed read cannot leave blocks from an older
        // file.
        initialize();
        

        // Clears the stack manager singleton, so the stack setup below starts from a fresh
        // instance.
        if (PartnerOSStackManager.getInstance() != null)
            PartnerOSStackManager.setInstance(null);

        resultData = readTargetDefineFile(dataManager.getSelectOSDefineFileFullPath().toString());

        if (resultData == false) {
            return resultData;
        }

        // Returns false when the define list is null or empty, e.g. when the file could not be
        // opened.
        resultData = analyzeTargetOSData();

        if (resultData == false) {
            return resultData;
        }

        // The name-function flag is only ever turned on here; one object block with a non-empty
        // NAME list is enough.
        if ((getObjectBlockList() != null && getObjectBlockList().size() > 0)) {
            for (int i = 0; i < getObjectBlockList().size(); i++) {
                if (getObjectBlockList().get(i).getNAMEBlockList() != null &&
                        getObjectBlockList().get(i).getNAMEBlockList().size() > 0) {

                    dataManager.setNameFuctionType(true);
                    break;
                }
            }
        }

        // After a successful analysis this list is never null, so the profile flag always follows
        // whether any profile block was read.
        if (this.getProfileBlockList() != null) {
            if (this.getProfileBlockList().size() <= 0) {
                dataManager.setEnableProfileUseType(false);
            } else {
                dataManager.setEnableProfileUseType(true);
            }
        }

        String partnerOSName = this.getPartnerOSNameData();
        PartnerOSStackManager stackManager;
        // Stack handling is only set up when at least one stack block analyzed successfully.
        if (this.getStackBlockList() != null && !this.getStackBlockList().isEmpty())
        {
            // A name containing FreeRTOS selects the FreeRTOS-specific manager, which needs
            // initial() before use.
            if (partnerOSName.contains("FreeRTOS")) {
                stackManager = PartnerOSStackManagerFreeRTOS.getInstance();
                stackManager.initial();
            } else {
                stackManager = PartnerOSStackManager.getInstance();
            }
        }

        return resultData;
    }

    /**
     * Splits the file into raw blocks. Each non-blank, non-comment line containing "{" starts a
     * block. Lines outside blocks are ignored.
     */
    private boolean readTargetDefineFile(String path)
    {
        boolean resultFlag = false;
        String originalLine;
        int startIndex = 0;
        PartnerOSDefineAllData posdad = null;
        BufferedReader reader = null;

        try {
            // If the file cannot be opened the exception comes before the list is created, so
            // osDefineAllDataList stays null.
            reader = new BufferedReader(new FileReader(path));
            originalLine = "";
            ArrayList<PartnerOSDefineAllData> osDefineAllDataData = new ArrayList<PartnerOSDefineAllData>();

            // The field is set before reading, so blocks read before a failure are kept.
            this.osDefineAllDataList = osDefineAllDataData;

            while ((originalLine = reader.readLine()) != null) {
                originalLine = PartnerOSTools.trim_Space(originalLine, PartnerOSTools.TrimTypeEnum.BOTH);
                if (originalLine.length() <= 0 || originalLine.startsWith("//")) {
                    continue;
                }

                startIndex = originalLine.indexOf("{", 0);
                if (startIndex >= 0) {
                    posdad = new PartnerOSDefineAllData();
                    // The block reads from the same reader, so the outer loop resumes at whatever
                    // line that call left the reader on.
                    resultFlag = posdad.readTargetDefineData(reader, originalLine);

                    if (resultFlag)
                    {
                        this.osDefineAllDataList.add(posdad);
                    } else {
                        // A block that fails to parse ends reading; later blocks are not read.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (reader != null) {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // Failures show only in the list's content (null, empty or short), which
        // analyzeTargetOSData checks.
        return true;
    }

    /**
     * Removes a trailing // comment and trims, e.g. MaxTask = 8; // tasks becomes MaxTask = 8;. An
     * empty input is returned as is, and any other line is trimmed even without a comment.
     */
    public String trimComment(String targetData)
    {
        int startIndex = 0;
        String stringTemp = targetData;

        if (targetData.length() > 0) {
            // The line is cut before the first "//"; a line that starts with it becomes empty.
            if (targetData.indexOf("//") != -1)
            {
                startIndex = targetData.indexOf("//", startIndex);

                if (startIndex <= 0) {
                    stringTemp = "";
                } else {
                    stringTemp = PartnerOSTools.subString_Java(targetData, 0, startIndex);
                }

            }

            stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);
            targetData = stringTemp;
        }
        return targetData;
    }

    /**
     * Makes four passes over the raw blocks, one per type code, and builds a fresh list for each
     * kind. Blocks whose analyzeData fails are skipped without failing the whole analysis.
     */
    private boolean analyzeTargetOSData()
    {
        boolean resultFlag = false;
        int dataCount = 0;
        int loopCount = 0;
        PartnerOSDefineAllData itemData = null;
        ArrayList<PartnerOSDefineAllData> tempAllData;

        // The only way this method returns false is here, for a null or empty raw list; the later
        // size checks see the same non-empty list.
        dataCount = (getOSDefineAllDataList() == null) ? 0 : getOSDefineAllDataList().size();
        if (dataCount == 0) {
            return resultFlag;
        }
        ArrayList<PartnerOSOSDefine> osBlock = new ArrayList<PartnerOSOSDefine>();
        this.osBlockList = osBlock;

        for (; loopCount < dataCount; loopCount++)
        {
            tempAllData = getOSDefineAllDataList();
            itemData = tempAllData.get(loopCount);

            if(itemData != null)
            {
                switch(itemData.getDefineKeyDataType())
                {
                    case 3: // OS block
                        PartnerOSOSDefine posOSDefine = new PartnerOSOSDefine();
                        resultFlag = posOSDefine.analyzeData(itemData);
                        if (resultFlag)
                        {
                            this.osBlockList.add(posOSDefine);
                            // Overwritten on every success, so the field ends up holding the last
                            // OS block in the file.
                            setPartnerOSOSDefine(posOSDefine);
                        }
                        break;
                    default:
                        break;
                }
                
            }
        }
        
        loopCount = 0;
        dataCount = getOSDefineAllDataList().size();
        if (dataCount == 0) {
            return resultFlag;
        }
        ArrayList<PartnerOSObjectDefine> objectBlock = new ArrayList<PartnerOSObjectDefine>();
        this.objectBlockList = objectBlock;

        for (; loopCount < dataCount; loopCount++)
        {
            tempAllData = getOSDefineAllDataList();
            itemData = tempAllData.get(loopCount);

            if(itemData != null)
            {
                switch(itemData.getDefineKeyDataType())
                {
                    case 27: // object block
                        PartnerOSObjectDefine posObjectDefine = new PartnerOSObjectDefine();
                        resultFlag = posObjectDefine.analyzeData(itemData);
                        if (resultFlag)
                        {
                            this.objectBlockList.add(posObjectDefine);
                            setPartnerOSObjectDefine(posObjectDefine);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        
        loopCount = 0;
        dataCount = getOSDefineAllDataList().size();
        if (dataCount == 0) {
            return resultFlag;
        }
        ArrayList<PartnerOSProfileDefine> profileBlock = new ArrayList<PartnerOSProfileDefine>();
        this.profileBlockList = profileBlock;

        for (; loopCount < dataCount; loopCount++)
        {
            tempAllData = getOSDefineAllDataList();
            itemData = tempAllData.get(loopCount);

            if(itemData != null)
            {
                switch(itemData.getDefineKeyDataType())
                {
                    case 70: // profile block
                        PartnerOSProfileDefine posProfileDefine = new PartnerOSProfileDefine();
                        resultFlag = posProfileDefine.analyzeData(itemData);
                        if (resultFlag)
                        {
                            this.profileBlockList.add(posProfileDefine);
                            setPartnerOSProfileDefine(posProfileDefine);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // The stack pass reuses dataCount from the profile pass, which is still the size of the
        // same raw list.
        loopCount = 0;
        this.stackBlockList = new ArrayList<PartnerOSStackDefine>();
        PartnerOSStackDefine posStackDefine;

        for (; loopCount < dataCount; loopCount++)
        {
            tempAllData = getOSDefineAllDataList();
            itemData = tempAllData.get(loopCount);

            // stack block
            if ((itemData != null) && (itemData.getDefineKeyDataType() == 90))
            {
                posStackDefine = new PartnerOSStackDefine();
                resultFlag = posStackDefine.analyzeData(itemData);

                if (resultFlag)
                {
                    this.stackBlockList.add(posStackDefine);
                }
            }
        }

         // Set to true whatever the individual blocks returned, so one bad block does not stop the
         // caller.
         resultFlag = true;
         
        return resultFlag;
    }

    /**
     * Finds the first line of the block whose text before "=" equals keyData exactly, with case
     * kept. It returns the text between "=" and ";" with every double quote removed and trimmed,
     * e.g. Name = "Task A"; gives Task A. Duplicate keys resolve to the first one.
     */
    public boolean getDefineValueString(
            PartnerOSDefineAllData itemData, String keyData, Out<String> stringValue)
    {
        int dataCount = 0;
        int loopCount = 0;
        String stringWork = "";
        String stringTemp = "";
        int startIndex = 0;
        int endIndex = 0;
        boolean resultFlag = false;
        // The output is "" whenever false is returned.
        stringValue.set("");

        if (itemData.getPosdadLineList() == null) {
            return resultFlag;
        }

        dataCount = itemData.getPosdadLineList().size();
        if (dataCount == 0) {
            return resultFlag;
        }
        
        ArrayList<String> tempLineList;

        for (; loopCount < dataCount; loopCount++)
        {
            tempLineList = itemData.getPosdadLineList();
            stringWork = tempLineList.get(loopCount);

            // An empty line ends the search, so keys listed after it are not found.
            if (stringWork.length() <= 0) {
                break;
            }

            startIndex = stringWork.indexOf("=", 0);
            endIndex = stringWork.indexOf(";", 0);

            // Lines without "=" before ";" are skipped, not treated as errors.
            if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex)
            {
                stringTemp = PartnerOSTools.subString_Java(stringWork, 0, startIndex);
                stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

                if(stringTemp.equals(keyData))
                {
                    stringTemp = PartnerOSTools.subString_Java(stringWork, startIndex + 1, endIndex - (startIndex + 1));
                    stringTemp = stringTemp.replace("\"", "");
                    stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);
                    stringValue.set(stringTemp);
                    return true;
                }
            }
        }

        return resultFlag;
    }

    /**
     * Returns a number when the value parses and otherwise the raw text. For Base = 0x2000;
     * valueData is 8192 and stringValue is "". For Base = pxCurrentTCB; valueData stays -1 and
     * stringValue holds the name. It returns false only for a missing key or an empty value.
     */
    public boolean getDefineValueSymbol(
            PartnerOSDefineAllData itemData, String keyData, Out<Long> valueData, Out<String> stringValue)
    {
        boolean resultFlag = false;
        String stringWork = "";
        Out<String> stringWorkOut = new Out<String>();
        stringWorkOut.set(stringWork);
        long tempData = -1;
        Out<Long> tempDataOut = new Out<Long>();
        tempDataOut.set(tempData);
        valueData.set((long) -1);
        stringValue.set("");

        resultFlag = this.getDefineValueString(itemData, keyData, stringWorkOut);
        stringWork = stringWorkOut.get();
        
        // A missing key leaves valueData at -1 and stringValue at "".
        if(!resultFlag)
        {
            return resultFlag;
        }

        resultFlag = this.expressionToDWord(stringWork, tempDataOut);

        // A failed numeric read is not an error here; any non-empty text is returned as a symbol
        // name instead.
        if(!resultFlag)
        {
            if (stringWork.length() > 0)
            {
                stringValue.set(stringWork);
                return true;
            }
            else
            {
                return resultFlag;
            }
        }

        // A hex value that is too long for a long still throws from expressionToDWord instead of
        // falling back to text.
        valueData.set(tempDataOut.get());

        return true;
    }

    /**
     * Unlike getDefineValueSymbol, non-numeric text is a failure here; valueData stays -1 for a
     * missing key and for an over-long value.
     */
    public boolean getDefineValueDword(
            PartnerOSDefineAllData itemData, String keyData, Out<Long> valueData)
    {
        boolean resultFlag = false;
        String stringWork = "";
        Out<String> stringWorkOut = new Out<String>();
        stringWorkOut.set(stringWork);
        long tempData = 0;
        Out<Long> tempDataOut = new Out<Long>();
        tempDataOut.set(tempData);
        valueData.set((long) -1);

        resultFlag = this.getDefineValueString(itemData, keyData, stringWorkOut);
        if(!resultFlag)
        {
            return resultFlag;
        }

        resultFlag = this.expressionToDWord(stringWorkOut.get(), tempDataOut);
        if(!resultFlag)
        {
            return resultFlag;
        }

        valueData.set(tempDataOut.get());

        return resultFlag;

    }

    /**
     * Same lookup as getDefineValueDword, narrowed to int.
     */
    public boolean getDefineValueInt(
            PartnerOSDefineAllData itemData, String keyData, Out<Integer> valueData)
    {
        boolean resultFlag = false;
        String stringWork = "";
        Out<String> stringWorkOut = new Out<String>();
        stringWorkOut.set(stringWork);
        long tempData = 0;
        Out<Long> tempDataOut = new Out<Long>();
        tempDataOut.set(tempData);
        // The -1 default is also a valid result (e.g. from 0xFFFFFFFF), so callers must check the
        // return value rather than the output.
        valueData.set(-1);
        long temp;

        resultFlag = this.getDefineValueString(itemData, keyData, stringWorkOut);
        if(!resultFlag)
        {
            return resultFlag;
        }

        resultFlag = this.expressionToDWord(stringWorkOut.get(), tempDataOut);
        if(!resultFlag)
        {
            return resultFlag;
        }
        
        temp =  tempDataOut.get().longValue();
        // A hex value above 0x7FFFFFFF wraps, e.g. 0xFFFFFFFF gives -1.
        valueData.set((int) temp);

        return resultFlag;
    }

    /**
     * Same lookup, narrowed to a byte.
     */
    public boolean getDefineValueByte(
            PartnerOSDefineAllData itemData, String keyData, Out<Byte> valueData)
    {
        boolean resultFlag = false;
        String stringWork = "";
        Out<String> stringWorkOut = new Out<String>();
        stringWorkOut.set(stringWork);
        long tempData = 0;
        Out<Long> tempDataOut = new Out<Long>();
        tempDataOut.set(tempData);
        valueData.set((byte) -1);
        long temp;

        resultFlag = this.getDefineValueString(itemData, keyData, stringWorkOut);
        if(!resultFlag)
        {
            return resultFlag;
        }

        resultFlag = this.expressionToDWord(stringWorkOut.get(), tempDataOut);
        if(!resultFlag)
        {
            return resultFlag;
        }

        temp = tempDataOut.get().longValue();
        // Only the low 8 bits are kept, so 200 becomes -56 and 0x1FF becomes -1.
        valueData.set((byte) temp);

        return resultFlag;
    }

    /**
     * Only the exact uppercase words TRUE and FALSE are accepted.
     */
    public boolean getDefineValueBooleanValue(
            PartnerOSDefineAllData itemData, String keyData, Out<Boolean> valueData)
    {
        boolean resultFlag = false;
        String stringWork = "";
        Out<String> stringWorkOut = new Out<String>();
        stringWorkOut.set(stringWork);
        valueData.set(false);

        resultFlag = this.getDefineValueString(itemData, keyData, stringWorkOut);
        if(!resultFlag)
        {
            return resultFlag;
        }
        
        // Any other text, including lowercase true, returns false and leaves valueData false.
        if (stringWorkOut.get().equals("TRUE"))
        {
            valueData.set(true);
        }
        else if (stringWorkOut.get().equals("FALSE"))
        {
            valueData.set(false);
        }
        else
        {
            return false;
        }

        return resultFlag;
    }

    /**
     * Converts hex with a 0x or 0X prefix, or decimal, into valueData. It returns false for text
     * over 32 characters (valueData -1) and for text checkParseInt rejects (valueData 0).
     */
    public boolean expressionToDWord(String defineData, Out<Long> valueData)
    {
        boolean resultFlag = false;
        String stringExpressionTrim = "";
        long value = 0;
        valueData.set((long) -1);

        // The length check is done before the hex branch, so a hex value of up to 30 digits gets
        // through it. Long.parseLong then throws for anything above 0x7FFFFFFFFFFFFFFF.
        if(defineData.length() > 32)
        {
            return false;
        }   

        if (defineData.startsWith("0x") || defineData.startsWith("0X"))
        {
            stringExpressionTrim = PartnerOSTools.subString_Java(defineData, 2);
            // Read as a long, so 32-bit addresses such as 0xE000ED00 stay positive; a bare 0x throws
            // NumberFormatException out of this method.
            value = Long.parseLong(stringExpressionTrim, 16);
            valueData.set(value);

            return true;
        }

        // Decimal text must pass checkParseInt first, so non-numeric text returns false instead of
        // throwing.
        resultFlag = PartnerOSTools.checkParseInt(defineData);
        if(!resultFlag)
        {
            valueData.set((long) 0);
            return false;
        }

        // Decimal goes through Integer.parseInt, so it is limited to the int range while hex uses
        // the full long range.
        value = Integer.parseInt(defineData, 10);
        valueData.set(value);

        return true;
    }
}
