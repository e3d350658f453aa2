/*
 * Holds the partner OS support state that other components share through one mutable object. This
 * includes the chosen OS define data, the debugger, endian and OS-structure options, capability
 * flags, resource address lists, sort settings and restore-timer settings. Most members are plain
 * get/set pairs, so every holder of the same instance sees each change at once. The two profile
 * sort values are static, so they are shared by all instances. The constructor and
 * clearOSDecisionFlag reset overlapping but different sets of fields, so which one ran last
 * decides many starting values.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.FormPartnerOSSelect;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineFiles;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayList;

import java.util.ArrayList;

public class PartnerOSDataManager
{
    //Sort status of the stack table
    private byte stackSortStatus;

    private boolean enableStackFunctionType;

    /**
     * Neither the constructor nor clearOSDecisionFlag touches these two stack lists, so they stay
     * null until assigned.
     */
    private ArrayList<PartnerOSStackQueueList> stackQueueAddressList = null;
    private ArrayList<PartnerOSStackEntryList> stackEntryAddressList = null;

    /**
     * Starts false, and neither reset method changes it, so a value stored through
     * setExternalOSDefineSelectFlag survives clearOSDecisionFlag.
     */
    private boolean externalOSDefineSelectFlag = false;	//External or not


    //********************************************************************************//
    //OS information passing between major objects ****************************************************************************//

    private PartnerOSDefineFiles partnerOSDefineFiles = null;

    /**
     * Creates the define files on demand and then returns that same instance on every call, so
     * callers share one object and never receive null.
     */
    public PartnerOSDefineFiles getPartnerOSDefineFiles(){
        if(partnerOSDefineFiles == null)
            partnerOSDefineFiles = new PartnerOSDefineFiles();
        return partnerOSDefineFiles;
    }
    private PartnerOSDefineDecidedData partnerOSDefineDecidedData = null;

    /**
     * Works like the define files getter. After setPartnerOSDefineDecidedData(null), the next call
     * builds a fresh empty object instead of returning null.
     */
    public PartnerOSDefineDecidedData getPartnerOSDefineDecidedData(){
        if(partnerOSDefineDecidedData == null)
            partnerOSDefineDecidedData = new PartnerOSDefineDecidedData();
        return partnerOSDefineDecidedData;
    }
    /**
     * Replaces the decided data for every holder of this manager. Passing null is tolerated
     * because the getter recreates the object on the next read.
     */
    public void setPartnerOSDefineDecidedData(PartnerOSDefineDecidedData value)
    {
        partnerOSDefineDecidedData = value;
    }

    private FormPartnerOSSelect formPartnerOSSelect = null;

    /**
     * The form is built once, on first request, with a null first argument and 0, and the same
     * form object is returned on every later call.
     */
    public FormPartnerOSSelect getFormPartnerOSSelect(){
        if (formPartnerOSSelect==null){
            formPartnerOSSelect = new FormPartnerOSSelect(null,0);
        }
        return formPartnerOSSelect;
    }

    //*********************************************************************************************************************//

    //current debugger
    private IDebugger currentDebugger;

    /**
     * Nothing in this class gives it a default, so this returns null until setCurrentDebugger is
     * called.
     */
    public IDebugger getCurrentDebugger()
    {
        return currentDebugger;
    }
    public void setCurrentDebugger(IDebugger value)
    {
        currentDebugger = value;
    }

    //Endian data type
    private boolean endianTypeBig;
    /**
     * Reads false after construction because the constructor leaves the Java default, but
     * clearOSDecisionFlag sets it to true, so the default depends on whether a reset has run.
     */
    public boolean getEndianTypeBig()
    {
        return endianTypeBig;
    }
    public void setEndianTypeBig(boolean value)
    {
        endianTypeBig = value;
    }

    private byte currentEventStatus;
    /**
     * Reads 0 after construction and -1 after clearOSDecisionFlag.
     */
    public byte getCurrentEventStatus()
    {
        return currentEventStatus;
    }
    public void setCurrentEventStatus(byte value)
    {
        currentEventStatus = value;
    }

    //Table reload flag
    private boolean tableReloadFlag;
    /**
     * The constructor clears this flag, but clearOSDecisionFlag leaves it as it was.
     */
    public boolean getTableReloadFlag()
    {
        return tableReloadFlag;
    }
    public void setTableReloadFlag(boolean value)
    {
        tableReloadFlag = value;
    }

    private boolean firstLoadedFlag;
    /**
     * Only clearOSDecisionFlag resets this; the constructor relies on the Java default of false.
     */
    public boolean getFirstLoadedFlag()
    {
        return firstLoadedFlag;
    }
    public void setFirstLoadedFlag(boolean value)
    {
        firstLoadedFlag = value;
    }

    private boolean completeOSModuleLoaded;
    public boolean getCompleteOSModuleLoaded()
    {
        return completeOSModuleLoaded;
    }
    public void setCompleteOSModuleLoaded(boolean value)
    {
        completeOSModuleLoaded = value;
    }

    private String downloadFileName;
    /**
     * Null after construction and an empty string after clearOSDecisionFlag, so callers may see
     * either before a name is set.
     */
    public String getDownloadFileName()
    {
        return downloadFileName;
    }
    public void setDownloadFileName(String value)
    {
        downloadFileName = value;
    }

    //OS struct type
    private byte structOSType;
    /**
     * Both the constructor and clearOSDecisionFlag reset this to 0.
     */
    public byte getStructOSType(){
        return structOSType;
    }
    public void setStructOSType(byte value){
        structOSType = value;
    }

    private boolean queueTypeOSStruct;
    public boolean getQueueTypeOSStruct(){
        return queueTypeOSStruct;
    }
    public void setQueueTypeOSStruct(boolean value){
        queueTypeOSStruct = value;
    }

    private long taskCBPointer;
    /**
     * The constructor sets this to -1. clearOSDecisionFlag does not reset it, so a stored pointer
     * survives a reset.
     */
    public long getTaskCBPointer(){
        return taskCBPointer;
    }
    public void setTaskCBPointer(long value){
        taskCBPointer = value;
    }

    private boolean nameFuctionType;
    public boolean getNameFuctionType(){
        return nameFuctionType;
    }
    public void setNameFuctionType(boolean value){
        nameFuctionType = value;
    }

    private boolean dynamicResourceCountType;
    public boolean getDynamicResourceCountType(){
        return dynamicResourceCountType;
    }
    public void setDynamicResourceCountType(boolean value){
        dynamicResourceCountType = value;
    }

    private boolean enableProfileUseType;
    public boolean getEnableProfileUseType(){
        return enableProfileUseType;
    }
    public void setEnableProfileUseType(boolean value){
        enableProfileUseType = value;
    }

    private boolean profile1DataReloadFlag;
    public boolean getProfile1DataReloadFlag(){
        return profile1DataReloadFlag;
    }
    public void setProfile1DataReloadFlag(boolean value){
        profile1DataReloadFlag = value;
    }

    private boolean profile2DataReloadFlag;
    public boolean getProfile2DataReloadFlag(){
        return profile2DataReloadFlag;
    }
    public void setProfile2DataReloadFlag(boolean value){
        profile2DataReloadFlag = value;
    }

    private byte symbolConvertType;
    public byte getSymbolConvertType(){
        return symbolConvertType;
    }
    public void setSymbolConvertType(byte value){
        symbolConvertType = value;
    }


    //***************************************************************************
    //AddressList of Entry
    private ArrayList<PartnerOSEntryList> entryAddressList = null;
    /**
     * Returns the live list itself, or null while none is assigned. The constructor forces null,
     * so callers must check before iterating.
     */
    public ArrayList<PartnerOSEntryList> getEntryAddressList(){
        return entryAddressList;
    }

    //AddressList of Queue
    private ArrayList<PartnerOSQueueList> queueAddressList = null;
    public ArrayList<PartnerOSQueueList> getQueueAddressList(){
        return queueAddressList;
    }

    //AddressList of ResourceKind
    private ArrayList<PartnerOSResourceKindList> resourcekindList = null;
    /**
     * Unlike the entry, queue and task control block lists, this list is not nulled by the
     * constructor.
     */
    public ArrayList<PartnerOSResourceKindList> getresourcekindList(){
        return resourcekindList;
    }


    //AddressList of TaskcbArray
    private ArrayList<PartnerOSTaskcbArrayList> taskcbArrayAddressList = null;
    public ArrayList<PartnerOSTaskcbArrayList> getTaskcbArrayAddressList(){
        return taskcbArrayAddressList;
    }

    //AddressList of SubProfile
    private ArrayList<PartnerOSSubProfileList> subprofileList = null;
    /**
     * Like the resource kind list, this is left alone by both reset methods and returns null until
     * assigned.
     */
    public ArrayList<PartnerOSSubProfileList> getSubProfileList(){
        return subprofileList;
    }


    /**
     * Cleared by clearOSDecisionFlag; the constructor only relies on the false initializer.
     */
    private boolean selectOSDefineFile = false;
    public boolean getSelectOSDefineFile()
    {
        return selectOSDefineFile;
    }
    public void setSelectOSDefineFile(boolean value)
    {
        selectOSDefineFile = value;
    }

    /**
     * The initializer and the constructor both set this false, and clearOSDecisionFlag leaves it,
     * so a value set earlier survives a reset.
     */
    private boolean noReadPartnerOSFlag = false;
    public boolean getNoReadPartnerOSFlag()
    {
        return noReadPartnerOSFlag;
    }
    public void setNoReadPartnerOSFlag(boolean value)
    {
        noReadPartnerOSFlag = value;
    }

    private boolean neverShowOSSelectFlag = false;
    public boolean getNeverShowOSSelectFlag()
    {
        return neverShowOSSelectFlag;
    }
    public void setNeverShowOSSelectFlag(boolean value)
    {
        neverShowOSSelectFlag = value;
    }

    /**
     * Starts at 0, and no reset method changes it.
     */
    private int selectedOSListNumber = 0;
    public int getSelectedOSListNumber()
    {
        return selectedOSListNumber;
    }
    public void setSelectedOSListNumber(int value)
    {
        selectedOSListNumber = value;
    }

    public void setExternalOSDefineSelectFlag(boolean value)
    {
        externalOSDefineSelectFlag = value;
    }

    /**
     * Begins as an empty string rather than null, so callers can use it without a null check
     * unless null is stored through the setter.
     */
    private String selectOSDefineFileFullPath = "";
    public String getSelectOSDefineFileFullPath()
    {
        return selectOSDefineFileFullPath;
    }
    public void setSelectOSDefineFileFullPath(String value)
    {
        selectOSDefineFileFullPath = value;
    }

    /**
     * getSessionModified and setSessionModified read and write this same field. Both reset methods
     * clear it.
     */
    private boolean sessionSave = false;//after Session is loaded, whether data is modified flag
    public boolean getSessionSave(){
        return sessionSave;
    }
    public void setSessionSave(boolean value){
        sessionSave = value;
    }


    private String sessionSelectOSName = "";

    private boolean sessionDataPartnerOS;	//Whether it is data of PartnerOS

    /**
     * Created on demand by getSessionData. After setSessionData(null), the next read builds a new
     * empty object.
     */
    private SerializableProjectData sessionData = null;		//ProjectData

    private boolean panelViewOpenFlag;		//Whether panel view is already opened
    private boolean panelViewVisible;			//Whether panel view is visible

    private boolean enablePartnerOSResource;	//Whether project supports PartnerOS
    private boolean enablePartnerOSDebug;				//Whether project supports PartnerOS Debug
    private boolean enableProfileFunctionType;

    /**
     * The constructor and clearOSDecisionFlag both reset this to false.
     */
    private boolean loadOSTraceDLL;			//Whether the trace DLL is loaded

    //Progress Bar
    private boolean progressCancelFlag;		//Progress Cancel flag

    /**
     * Read through FirstSaveFile(), which lacks the get prefix. Neither reset method touches this
     * field.
     */
    private boolean firstSaveFile;//flag of confirming file save

    public String getSessionSelectOSName(){
        return sessionSelectOSName;
    }
    public void setSessionSelectOSName(String value){
        sessionSelectOSName = value;
    }

    public boolean getSessionDataPartnerOS(){
        return sessionDataPartnerOS;
    }
    public void setSessionDataPartnerOS(boolean value){
        sessionDataPartnerOS = value;
    }

    /**
     * Never returns null: a missing object is replaced with a new SerializableProjectData, and
     * that object is kept for later calls.
     */
    public SerializableProjectData getSessionData(){
        if(sessionData == null)
            sessionData = new SerializableProjectData();
        return sessionData;
    }
    public void setSessionData(SerializableProjectData value){
        sessionData = value;
    }

    public boolean getPanelViewOpenFlag(){
        return panelViewOpenFlag;
    }
    public void setPanelViewOpenFlag(boolean value){
        panelViewOpenFlag = value;
    }

    public boolean getPanelViewVisible(){
        return panelViewVisible;
    }
    public void setPanelViewVisible(boolean value){
        panelViewVisible = value;
    }

    public boolean getEnablePartnerOSResource(){
        return enablePartnerOSResource;
    }
    public void setEnablePartnerOSResource(boolean value){
        enablePartnerOSResource = value;
    }

    public boolean getEnablePartnerOSDebug(){
        return enablePartnerOSDebug;
    }
    public void setEnablePartnerOSDebug(boolean value){
        enablePartnerOSDebug = value;
    }

    public boolean getEnableProfileFunctionType(){
        return enableProfileFunctionType;
    }
    public void setEnableProfileFunctionType(boolean value){
        enableProfileFunctionType = value;
    }

    public boolean getLoadOSTraceDLL(){
        return loadOSTraceDLL;
    }
    public void setLoadOSTraceDLL(boolean value){
        loadOSTraceDLL = value;
    }

    public boolean getProgressCancelFlag(){
        return progressCancelFlag;
    }
    public void setProgressCancelFlag(boolean value){
        progressCancelFlag = value;
    }

    public boolean FirstSaveFile(){
        return firstSaveFile;
    }
    public void setFirstSaveFile(boolean value){
        firstSaveFile = value;
    }

    /**
     * Starts at 0, and neither reset method changes it.
     */
    private int currentTaskIDNumber;		//Corresponding TaskID number showing the specific task by using profile information
    public int getCurrentTaskIDNumber(){
        return currentTaskIDNumber;
    }
    public void setCurrentTaskIDNumber(int value){
        currentTaskIDNumber = value;
    }

    //sorting
    private static byte profileSortStatus;
    /**
     * profileSortStatus is static, so this instance method reads one value shared by every
     * PartnerOSDataManager. Setting it through any instance changes it for all of them.
     */
    public byte getProfileSortStatus(){
        return profileSortStatus;
    }
    public void setProfileSortStatus(byte value){
        profileSortStatus = value;
    }

    //Column num of sorting
    private static int profileSortColumnIndex;
    /**
     * Also backed by a static field, so the sort column index is shared across instances the same
     * way as the sort status.
     */
    public int getProfileSortColumnIndex(){
        return profileSortColumnIndex;
    }
    public void setProfileSortColumnIndex(int value){
        profileSortColumnIndex = value;
    }


    //constructor
    public PartnerOSDataManager()
    {
        // Same value as the field initializer. The restore interval is not set here and keeps its
        // initializer value of 1000.
        this.restoreThreshold = 8000.0;
        this.selectOSDefineFileFullPath = "";	//init path

        this.neverShowOSSelectFlag = false;
        this.noReadPartnerOSFlag = false;

        this.partnerOSDefineFiles = null;

        this.enablePartnerOSResource = false;
        this.enablePartnerOSDebug = false;
        this.partnerOSDefineDecidedData = null;

        this.queueTypeOSStruct = false;
        this.tableReloadFlag = false;
        this.nameFuctionType = false;

        this.loadOSTraceDLL = false;//DLL is not loaded.

        // Starts at -1 rather than 0; this value is kept until setTaskCBPointer is called, even
        // across clearOSDecisionFlag.
        this.taskCBPointer = -1L;

        this.structOSType = 0;

        this.sessionSave = false;

        this.dynamicResourceCountType = false;

        this.enableProfileFunctionType = false;

        this.enableProfileUseType = false;

        this.profile1DataReloadFlag = false;
        this.profile2DataReloadFlag = false;

        this.symbolConvertType = 0;

        // These setters write the static sort fields, so constructing any new manager also resets
        // the profile sort status and column to 0 for every existing instance.
        setProfileSortStatus((byte) 0);

        setStackSortStatus((byte) 0);

        setProfileSortColumnIndex(0);

        // Both define objects are created here, directly after being nulled above. A freshly built
        // manager therefore holds non-null objects before any getter runs.
        partnerOSDefineFiles = new PartnerOSDefineFiles();

        partnerOSDefineDecidedData = new PartnerOSDefineDecidedData();

        // Clears any contents and then drops the reference, so the entry list starts null.
        if(entryAddressList != null && entryAddressList.size() > 0){
            entryAddressList.clear();
        }
        entryAddressList = null;


        if(queueAddressList != null && queueAddressList.size() > 0){
            queueAddressList.clear();
        }
        queueAddressList = null;

        // The same pattern leaves the task control block array list null. The resource kind and
        // sub profile lists are not included here.
        if(taskcbArrayAddressList != null && taskcbArrayAddressList.size() > 0){
            taskcbArrayAddressList.clear();
        }
        taskcbArrayAddressList = null;

    }


    /**
     * Resets the OS decision flags and the sort state to their initial values.
     */
    public void clearOSDecisionFlag()
    {

        // Unlike the constructor, this keeps the define files, decided data, debugger, address
        // lists, task control block pointer, table reload flag, OS selection fields and restore
        // settings as they are. It resets only the load, capability, type and sort state.
        firstLoadedFlag = false;

        //Initialization of a resource group flag
        this.enablePartnerOSResource = false;

        //Initialization of the debug support flag
        this.enablePartnerOSDebug = false;

        //Initialization of the OS define file selection
        this.selectOSDefineFile = false;

        //Initialization of Endian Data
        this.endianTypeBig = true;		//default is big endian

        this.completeOSModuleLoaded = false;

        //Initalization of downloadFileName
        this.downloadFileName = "";

        //Initialization of currentEventStatus
        this.currentEventStatus = -1;

        this.queueTypeOSStruct = false;

        this.nameFuctionType = false;

        this.loadOSTraceDLL = false;//DLL is not loaded.

        this.structOSType = 0;

        this.sessionSave = false;

        this.dynamicResourceCountType = false;

        this.enableProfileFunctionType = false;

        this.enableProfileUseType = false;

        this.profile1DataReloadFlag = false;
        this.profile2DataReloadFlag = false;

        this.symbolConvertType = 0;

        // Because these sort fields are static, the reset applies to every instance, not only this
        // one.
        setProfileSortStatus((byte) 0);

        setStackSortStatus((byte) 0);

        setProfileSortColumnIndex(0);

    }

    public boolean getExternalOSDefineSelectFlag()
    {
        return externalOSDefineSelectFlag;
    }

    /**
     * Alias for getSessionSave; both read the sessionSave field.
     */
    public boolean getSessionModified()
    {
        return getSessionSave();
    }

    /**
     * Alias for setSessionSave, so a change made through either name is seen through the other.
     */
    public void setSessionModified(boolean modifiedFlag)
    {
        this.setSessionSave(modifiedFlag);
    }



    /* Restore Data Set Area*/

    /* Column Position Order */
    int[] reStoreColumnCount = null;

    /**
     * Returns the stored array itself, so writes by the caller change the saved column order. It
     * is null until assigned, and the package-private field can be set directly by code in the
     * same package.
     */
    public int[] getReStoreColumnCount(){
        return reStoreColumnCount;
    }


    /* Column Data Arrays saved*/
    private int[][] reStoreColumnData = null;

    /**
     * Also returns the stored two-dimensional array by reference, and it is null until assigned.
     */
    public int[][] getReStoreColumnData(){
        return reStoreColumnData;
    }


    // Restore Interval Timers

    private int restoreinterval = 1000;

    /**
     * Defaults to 1000. Neither reset method changes it.
     */
    public int getRestoreinterval() {
        return restoreinterval;
    }

    public void setRestoreinterval(int restoreinterval) {
        this.restoreinterval = restoreinterval;
    }

    /**
     * Initialized to 8000.0 here and again in the constructor.
     */
    private double restoreThreshold = 8000.0;

    public double getRestorethreshold() {
        return restoreThreshold;
    }

    public void setRestorethreshold(double myThreshold) {
        this.restoreThreshold = myThreshold;
    }


    /**
     * Defaults to false, and neither reset method changes it.
     */
    private boolean restoreStackEnable;

    public boolean getRestoreStackEnable() {
        return restoreStackEnable;
    }

    public void setRestoreStackEnable(boolean stackEnable) {
        this.restoreStackEnable = stackEnable;
    }

    /**
     * Returns true only when restoreStackEnable is set and isEnableOsStack also reports true.
     * Because && short-circuits, isEnableOsStack is not called at all when restoreStackEnable is
     * false. For example, with restoreStackEnable false the result is false whatever the OS stack
     * state is.
     */
    public boolean isEnableLoadStackData() {
        if(getRestoreStackEnable() && isEnableOsStack()) {
            return true;
        }
        return false;
    }



}
