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
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.FormPartnerOSSelect;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCondition;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentTaskDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineFiles;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDisplayDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOSDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSSubProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTestData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSProfileManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackKindList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayList;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.util.ArrayList;
import java.util.List;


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
        this.restoreThreshold = 80.0;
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
     * The stack threshold in percent (0 to 100). Initialized to 80.0 here and again in the constructor.
     */
    private double restoreThreshold = 80.0;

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

    /*
     * Per-tab column counts, indexed tabIndex - 1 for tabs 1 to 17; getSessionProjectData is the
     * only method that assigns it, and setSessionProjectData reads it when writing the
     * "ColumnCountNN" keys.
     */
    /*
     * Column-width table taken from the panel; the restore loop declares a local of the same name
     * that shadows this field.
     */


	/**
	* @brief    Acquisition of session storage information
	* @param    none
	* @return   none
	* @exception  none
	*/
	public void getSessionProjectData() {

	    // Both arrays are taken from the panel on every call, before any early return, so
	    // reStoreColumnCount is set even when no session data exists.
	    this.reStoreColumnData = PartnerOSResourceManager.getInstance()
	            .getPartnerOSResourcePanel().getColumnWidth();
	    reStoreColumnCount = PartnerOSResourceManager.getInstance()
	            .getPartnerOSResourcePanel().getColumnCount();

	    // spData is null when there is no session data; each branch returns before it would read
	    // from it.
	    com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData spData = PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getSessionData();
	    String restoreData = "";

	    // Until the OS module has fully loaded, only the OS selection settings are restored; once
	    // it has loaded, the panel, interval and stack settings are restored instead.
	    if(!PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getCompleteOSModuleLoaded()) {

	        if(spData == null) {
	            return;
	        }

	        boolean restoreFlag = false;

	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .setSessionDataPartnerOS(true);

	        // Set the OS Name
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSessionSelectOSName(spData.getValue("OSP_OSName"));

	        // Set the OS def File Path
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSelectOSDefineFileFullPath
	                (spData.getValue("OSP_SelectDefineFilePath"));

	        // Set the external OS select define flag
	        restoreData = spData.getValue("OSP_ExternalOSDefineSelect");
	        // A stored flag overwrites the current value only when
	        // PartnerOSTools.checkParseBoolean accepts the string; otherwise the current flag is
	        // left as it is.
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setExternalOSDefineSelectFlag
	                    (restoreFlag);
	        }

	        // If restoring the OS def path - an empty string will have to set
	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getSelectOSDefineFileFullPath() == null ||
	           PartnerOSManager.getInstance().getPartnerOSDataManager()
	           .getSelectOSDefineFileFullPath().equals("")) {

	            // A null path is normalised to an empty string so that the length() check below
	            // reads an empty string rather than null.
	            PartnerOSManager.getInstance().
	                getPartnerOSDataManager().setSelectOSDefineFileFullPath("");
	        }

	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getSelectOSDefineFileFullPath().length() > 0 )
	        {
	        	String backupData = PartnerOSManager.getInstance()
		                .getPartnerOSDataManager().getSelectOSDefineFileFullPath();

	            // For an internal OS define, rebuild the path from the executable's folder and the stored file name
	        	if(!PartnerOSManager.getInstance().getPartnerOSDataManager()
	                   .getExternalOSDefineSelectFlag()) {
	        	       // With no separator in the stored path, startIndex is -1 and the path is
	        	       // kept unchanged; otherwise the tail after the last separator is joined to
	        	       // SystemManager.getExecuteFilePath() with the separator.
	        	       int startIndex = backupData.lastIndexOf(java.io.File.separator);
	        	       if(startIndex >= 0) {
	        	           backupData = PartnerOSTools.subString_Java(backupData, startIndex + 1);
	        	           PartnerOSManager.getInstance().getPartnerOSDataManager()
	                          .setSelectOSDefineFileFullPath(com.velrator.rtos.partneros.common.partnerose2studiopart.SystemManager.getExecuteFilePath()
	                           + java.io.File.separator + backupData);
	        	       }
	            }
	        }

	        // Set the select define file name
	        restoreData = spData.getValue("OSP_SelectDefineFileName");
	        // This key holds a boolean despite its name; setSessionProjectData writes it from
	        // getSelectOSDefineFile().
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setSelectOSDefineFile
	                    (restoreFlag);
	        }

	        // Set the never show OS select dialog
	        restoreData = spData.getValue("OSP_NeverShowOSSelectDailog");
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setNeverShowOSSelectFlag
	                    (restoreFlag);
	        }

	        // Set the no read OS information
	        restoreData = spData.getValue("OSP_NoReadPartnerOSInformaintion");
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setNoReadPartnerOSFlag
	                    (restoreFlag);
	        }

	    } else {

	        // On the first load, the method returns before anything is restored from the session.
	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getFirstLoadedFlag()) {
	            return;
	        }

	        if(PartnerOSManager.getInstance()
	                .getPartnerOSDataManager().getEnablePartnerOSResource()) {
	        	boolean resultFlag = false;
	        	boolean retrunParse = false;
	            int tabIndex = 0;
	        	Out<Long> OUTtabData = new Out<Long>();
	        	long tabData = 0;
	        	OUTtabData.set(tabData);

	            // This null check only runs when the resource is enabled; the check further down
	            // covers the disabled case.
	            if(spData == null) {
	                return;
	            }

	            // Set View Open Flag
	            restoreData = spData.getValue("panelViewOpenFlag");
	            if(PartnerOSTools.checkParseBoolean(restoreData)) {
	                retrunParse = Boolean.parseBoolean(restoreData);
	                PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setPanelViewOpenFlag
	                    (retrunParse);
	            }
	            // Restoring currentEntryRT settings from session file.
	            restoreData = spData.getValue("CurrentEntryRTSetting");
	            // An empty value leaves the panel's current-entry RT setting unchanged.
	            if(!restoreData.equals(""))
	            	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel()
	            	.setCurrentEntryRTsetting(Boolean.parseBoolean(restoreData));

	            // Restoring interval.
	            String realtimeinterval = spData.getValue("RealtimeInterval");
	            // A missing interval defaults to 1000, which is parsed as decimal.
	            if(realtimeinterval.equals(""))
	            	realtimeinterval = "1000";
	            setRestoreinterval(Integer.parseInt(realtimeinterval,10));

	            // Set the column width
	            for(tabIndex = 1; tabIndex <= 17; tabIndex++) {
	            	long dataIndex = 0;
	            	int colomnindex = 0;
	            	String getColumnCountStirng = null;
	            	getColumnCountStirng = spData.getValue("ColumnCount" +
			                       String.format("%02d", tabIndex));
			        // A missing count falls back to the panel's current count, formatted and then
			        // parsed back; for example, 7 becomes "07" and then 7 again.
			        if(getColumnCountStirng.equals("")) {
			            int[] tempcolumncnt = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnCount();
			            getColumnCountStirng = String.format("%02d", tempcolumncnt[tabIndex - 1]);
			        }
		            // The count goes into reStoreColumnCount as well as into the panel, because
		            // setSessionProjectData later writes the counts from this array.
		            reStoreColumnCount[tabIndex - 1] = Integer.parseInt(getColumnCountStirng,10);
		            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel()
		                .setColumnCount(tabIndex - 1, reStoreColumnCount[tabIndex - 1]);
	                // This local shadows the field and is fetched again for each tab; each parsed
	                // width is written into it and then passed to setColumnWidth.
	                int reStoreColumnData[][] = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnWidth();
	                for(colomnindex = 1; colomnindex <= 32; colomnindex++) {
	                	String getColumnWidthStirng = spData.getValue("ColumnWidth" +
	                		                          String.format("%02d", tabIndex) +
	                		                           String.format("%02d", colomnindex));

	                	// An empty width leaves that column's current width unchanged.
	                	if(!("".equalsIgnoreCase(getColumnWidthStirng))){
	                		reStoreColumnData[tabIndex - 1][colomnindex - 1] = Integer.parseInt(getColumnWidthStirng,10);
		                	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setColumnWidth
		                		(tabIndex - 1, colomnindex - 1, reStoreColumnData[tabIndex - 1][colomnindex - 1]);
	                	}
	                	// RT settings exist only for columns 4 to 32 and are stored at index
	                	// column - 4, so column 4 maps to 0 and column 32 maps to 28, giving 29
	                	// entries per tab.
	                	if(colomnindex >= 4) {
	                		// Default to false when no value is stored.
	                		String getStringRTsetting = spData.getValue("ColumnRTSetting" +
	                				String.format("%02d", tabIndex) +
	                				String.format("%02d", colomnindex));
	                		if (getStringRTsetting.equalsIgnoreCase("")) {
	                			getStringRTsetting = "false";
	                		}
	                		PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setColumnRTsetting
	                		(tabIndex-1, colomnindex-4, Boolean.parseBoolean(getStringRTsetting));
	                	}
	                }
	            }	// End for(tabIndex
	        }	// END if(getEnablePartnerOSResource

	        // This point is also reached when the resource is disabled, so the stack settings are
	        // restored in both cases.
	        if(spData == null) {
	            return;
	        }

		    // Restore the stack threshold and the stack enable setting
		    String stackThreshold = spData.getValue("Stack_Threshold");
		    if(stackThreshold.equals(""))
		    	stackThreshold = "80";
		    try{
		    	double tempThreshold = Double.parseDouble(stackThreshold);
		    	// A value outside 0 to 100, or one that cannot be parsed, restores the default 80,
		    	// while an in-range value passes unchanged; for example, "75.5" stays 75.5.
		    	if(tempThreshold > 100 || tempThreshold < 0)
		    		setRestorethreshold(80);
		    	else
		    		setRestorethreshold(tempThreshold);
		    }catch(Exception e)
		    {
		    	Activator.logException(e);
		    	setRestorethreshold(80);
		    }

	    	// Boolean.parseBoolean ignores case, so the "TRUE" written by setSessionProjectData
	    	// reads back as true, and any other string reads as false.
	    	String stackLoadingEnable = spData.getValue("Stack_Enable");
		    if(stackLoadingEnable.equals(""))
		    	stackLoadingEnable = "FALSE";

		    try
		    {
		    	setRestoreStackEnable(Boolean.parseBoolean(stackLoadingEnable));
		    }catch(Exception e)
		    {
   		    	Activator.logException(e);
		    	setRestoreStackEnable(false);
		    }

	    }	// END if(!getCompleteOSModuleLoaded
	}	// End getSessionProjectData


	/**
	 * @brief    Storing session storage information
	 * @param    none
	 * @return   none
	 * @exception  none
	 */
	public void setSessionProjectData() {

	    // When nothing has been modified, the existing session data is left untouched.
	    if(!getSessionModified()) {
	        return;
	    }

	    com.velrator.rtos.partneros.common.partnerose2studiopart.ProjectManager.getInstance().getProject
	        (PartnerOSManager.getInstance().getClassUUID());

	    com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData spData = null;
	    // The object is built from scratch, so any key not written below, such as an empty OS name
	    // or the panel keys when the resource is disabled, is missing, and a later restore falls
	    // back to its defaults.
	    spData = new com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData();

	    String tempStr = "";

	    tempStr = PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSessionSelectOSName();
	    // An empty or null name is not stored; instead, the manager's value is normalised to an
	    // empty string.
	    if(tempStr != null && !tempStr.equals("") &&
	       tempStr.length() > 0) {

	        spData.setValue("OSP_OSName", tempStr);

	    } else {
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSessionSelectOSName("");
	    }

	    // Store the external OS select flag
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getExternalOSDefineSelectFlag()) {
	        // Flags are written as lowercase "true" or "false", which Boolean.parseBoolean reads
	        // back in getSessionProjectData.
	        spData.setValue("OSP_ExternalOSDefineSelect", "true");
	    } else {
	        spData.setValue("OSP_ExternalOSDefineSelect", "false");
	    }

	    tempStr = PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSelectOSDefineFileFullPath();
	    if(tempStr != null && !tempStr.equals("") &&
	       tempStr.length() > 0 ) {

	        // The full path is stored as it is; on restore, when the external-define flag is
	        // false, only its file name is kept and the path is rebuilt under the executable's
	        // folder.
	        spData.setValue("OSP_SelectDefineFilePath", tempStr);

	    } else {
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSelectOSDefineFileFullPath("");
	    }

	    // Store that select external OS defince
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSelectOSDefineFile()) {
	        spData.setValue("OSP_SelectDefineFileName", "true");
	    } else {
	        spData.setValue("OSP_SelectDefineFileName", "false");
	    }

	    // Store the never show OS select dailog
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getNeverShowOSSelectFlag()) {
	        spData.setValue("OSP_NeverShowOSSelectDailog", "true");
	    } else {
	        spData.setValue("OSP_NeverShowOSSelectDailog", "false");
	    }

	    // Store the no read OS information
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getNoReadPartnerOSFlag()) {
	        spData.setValue("OSP_NoReadPartnerOSInformaintion", "true");
	    } else {
	        spData.setValue("OSP_NoReadPartnerOSInformaintion", "false");
	    }

	    // Panel keys are written only when the resource is enabled, matching the restore branch
	    // that reads them.
	    if(PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getEnablePartnerOSResource()) {
	    	 boolean resultFlag = false;
	         int tabIndex = 0;
	         int colomnindex = 0;
	         // Store View Open Flag
	         spData.setValue("panelViewOpenFlag", String.valueOf(PartnerOSPlugin.isPartnerOSviewOpenFlag()));

	         // Storing current entry and RT settings in session project data.
	         PartnerOSResourcePanel storeresourcPanel = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel();
	     	boolean[][] storeColumnRTSetting = storeresourcPanel.getColumnRTsetting();
	     	boolean storeCurrentEntryRTSetting = PartnerOSResourcePanel.getCurrentEntryRTsetting();
	     	spData.setValue("CurrentEntryRTSetting", String.valueOf(storeCurrentEntryRTSetting));

	     	// Storing interval value.
	     	spData.setValue("RealtimeInterval", String.valueOf(getRestoreinterval()));

	         // Store the column width
	         int StoreColumnData[][] = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnWidth();
	         for(tabIndex = 1; tabIndex <= 17; tabIndex++) {
	        	 Out<Long> OUTtabData = new Out<Long>();
	        	 long tabData = 0;
	        	 OUTtabData.set(tabData);

	        	 // Counts come from reStoreColumnCount, not from the panel, so they reflect what
	        	 // getSessionProjectData assigned or restored; for example, 7 is written as "07".
	        	 spData.setValue("ColumnCount" + String.format("%02d", tabIndex),
	                       String.format("%02d", reStoreColumnCount[tabIndex - 1]));

		            for(colomnindex = 1; colomnindex <= 32; colomnindex++) {
		                // Widths are padded to eight digits; for example, 120 is written as
		                // "00000120", which parseInt reads back as 120.
		                spData.setValue("ColumnWidth" +
		                	         String.format("%02d", tabIndex) +
		                     String.format("%02d", colomnindex),
		                     String.format("%08d", StoreColumnData[tabIndex - 1][colomnindex - 1]));
		                // Storing RT settings in session project data.
		                if(colomnindex >= 4) {
		                	// This uses the same column - 4 offset as the restore step, so column
		                	// 4 reads index 0 of the tab's RT array.
		                	String StringRTsetting = String.valueOf(storeColumnRTSetting[tabIndex - 1][colomnindex - 4]);
		                    spData.setValue("ColumnRTSetting" +
		                                  	String.format("%02d", tabIndex) +
		                       				String.format("%02d", colomnindex),
		                       				String.format(StringRTsetting));
		                }
		            }
	         }

	     }
	     // The stack settings are written whether or not the resource is enabled, with the enable
	     // flag in uppercase.
	     spData.setValue("Stack_Threshold", String.valueOf(getRestorethreshold()));
	     if(getRestoreStackEnable())
	    	 spData.setValue("Stack_Enable", "TRUE");
	     else
	    	 spData.setValue("Stack_Enable", "FALSE");

	    // The newly built object becomes the session data, replacing the previous session data.
	    setSessionData(spData);

	}	// END setSessionProjectData

	/**
	 * @brief    Checks that an OS define file is selected and the OS resource is enabled
	 */
	public boolean checkOSDecisionFlag() {
	    // Both flags are read directly from the manager instance's fields, and the method returns
	    // true only when both are set.
	    if(!PartnerOSManager.getInstance().getPartnerOSDataManager().selectOSDefineFile) {
	        return false;
	    }

	    if(!PartnerOSManager.getInstance().getPartnerOSDataManager().enablePartnerOSResource) {
	        return false;
	    }

	    return true;
	}

	/**
	 * @brief    For the OS Define Object file selection check
	 * @param    none
	 * @return   boolean
	 * @exception  none
	 */
	public boolean isEnableOsObject() {

		boolean resultFlag = false;

		// Returns false unless decided define data exists with non-empty OS and object block
		// lists; when it does, the result is the resource-enable flag.
		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		return PartnerOSManager.getInstance().getPartnerOSDataManager().getEnablePartnerOSResource();
	}

	/**
	 * @brief    OS Define Debug file selection check
	 * @param    none
	 * @return   boolean
	 * @exception  none
	 */
	public boolean isEnableOsDebug() {

		boolean resultFlag = false;

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		// The checks match isEnableOsObject, but the result is the debug-enable flag.
		return PartnerOSManager.getInstance().getPartnerOSDataManager().getEnablePartnerOSDebug();
	}

	/**
	 * use is reset to false first, so callers see false whenever the method returns false;
	 * resourceNumber must be a valid index into the object block list, or get throws
	 * IndexOutOfBoundsException.
	 */
	public boolean isIDConcept(int resourceNumber, Out<Boolean> use) {

		boolean resultFlag = false;

		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList()
				.size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get(resourceNumber).getTypeIDConcept());
		resultFlag = true;

		return resultFlag;
	}

	/**
	 * Walks every profile entry; when an entry has a sub-profile list and getSubProfileList() at
	 * the same index has a dependent number other than -1, that object's ID-concept flag goes into
	 * use. The last matching entry wins; for example, if sub-profile 1 depends on object 4 and
	 * sub-profile 2 has -1, use gets object 4's flag and true is returned. getSubProfileList()
	 * must have at least as many entries as the profile list.
	 */
	public boolean isIDConcept_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get(i).getSUBPROFILEBlockList() != null &&
					getSubProfileList().get(i)
					.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get(i)
				.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData()
						.getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				// The long dependent number is cast to int for the list lookup.
				use.set(posod.get((int)(resourceNumber)).getTypeIDConcept());
				resultFlag = true;
			}
		}

		return resultFlag;
	}


/**
 * Follows the same pattern as isIDConcept but reports the object's name-function flag; the index
 * must be within the object block list.
 */
public boolean isNameFunction(int resourceNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get(resourceNumber).getTypeNameFunction());
		resultFlag = true;

		return resultFlag;
	}


	/**
	 * Follows the same profile walk as isIDConcept_Profile, reporting the name-function flag of
	 * the last matching profile's dependent object.
	 */
	public boolean isNameFunction_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get(i).getSUBPROFILEBlockList() != null &&
				getSubProfileList().get(i)
						.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get(i)
				.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				use.set(posod.get((int)(resourceNumber)).getTypeNameFunction());
				resultFlag = true;
			}
		}

		return resultFlag;
	}


	/**
	 * Reports the entry-function flag of the object at resourceNumber, with use left false when no
	 * define data or no objects exist.
	 */
	public boolean isEntryFunction(int resourceNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get(resourceNumber).getTypeEntryFunction());
		resultFlag = true;

		return resultFlag;
	}

	/**
	 * Follows the same profile walk as isIDConcept_Profile, reporting the entry-function flag of
	 * the last matching profile's dependent object.
	 */
	public boolean isEntryFunction_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get(i).getSUBPROFILEBlockList() != null &&
					getSubProfileList().get(i)
					.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get(i)
					.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData()
						.getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				use.set(posod.get((int)resourceNumber).getTypeEntryFunction());
				resultFlag = true;
			}
		}

		return resultFlag;
	}


  /**
   * Writes 0 before any check, so a false return always leaves the count at 0. It returns true
   * only when there is at least one OS block and at least one object block, and the count is the
   * size of the object block list.
   */
  public boolean getDefineObjectCount(Out<Long> defineCount)
  {
    boolean resultFlag = false;
    defineCount.set(Long.valueOf(0L));
    if (getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }
    if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
      return resultFlag;
    }
    if (getPartnerOSDefineDecidedData().getObjectBlockList().size() > 0) {
      defineCount.set(Long.valueOf((long)getPartnerOSDefineDecidedData().getObjectBlockList().size()));
      return true;
    }
    return resultFlag;
  }

  /**
   * Finds the DISPLAY block whose TESTDATA rules apply to a resource and runs them against its
   * memory data. A defineIndex of 2 takes the block from the KIND block for kindNumber; 1 takes it
   * from a matching OTHER block. A match sets testFlag and testResultValue, and testResultString
   * ends as the judge string of the last rule checked.
   */
  public boolean getTestDataData(PartnerOSResourceInformation resourceData, byte kindNumber, byte defineIndex, Out<Long> testResultValue, Out<String> testResultString, Out<Boolean> testFlag)
  {
    boolean resultFlag = false;

    PartnerOSObjectDefine posObjectDefine = null;
    PartnerOSKindDefine posKindDefine = null;
    PartnerOSDisplayDefine posDisplayDefine = null;
    PartnerOSOtherDefine posOtherDefine = null;
    PartnerOSTestData posTestData = null;
    long loopCount = 0L;
    byte resourceNumber = resourceData.getResourceType();

    long selectValue = 0L;
    int maxData = -1;

    Out<Integer> OUTmaxData = new Out();
    OUTmaxData.set(Integer.valueOf(maxData));
    int minData = -1;

    Out<Integer> OUTminData = new Out();
    OUTminData.set(Integer.valueOf(minData));

    Out<PartnerOSEntryInformation> OUTentryData = new Out();
    PartnerOSEntryInformation entryData = null;
    OUTentryData.set(entryData);

    long memoryData = -1L;
    long accessAddress = -1L;

    testResultValue.set(Long.valueOf(-1L));

    testResultString.set("");
    testFlag.set(Boolean.valueOf(false));

    // Returns false only when the type is out of range or the definition data is incomplete; the
    // same min and max are used below for the index arithmetic.
    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
    maxData = OUTmaxData.get().intValue();
    minData = OUTminData.get().intValue();
    if (!resultFlag) {
      return false;
    }
    // When both limits are zero, the type goes on only if the flag of its first NUMBER block is
    // true. Indexing by resourceNumber is in range here because getResourceCount has already
    // succeeded.
    if ((maxData == 0) && (minData == 0))
    {
      if(
          getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
         return false;
       }
     }

    // Turns the resource ID into a position in the resource kind information list. For example,
    // minData 1 and ID 3 give 3, while minData 0 and ID 3 give 4.
    selectValue = resourceData.getResourceID() - minData + 1L;
    if (defineIndex != 2)
    {
      // The entry list for a type sits at type + 1 and is read with the ID less one. An exception
      // is printed and not rethrown, so the next lines read whatever OUTentryData holds.
      PartnerOSEntryList posel = getEntryAddressList().get(resourceData.getResourceType() + 1);
      try {
        posel.entryListGetData(resourceData.getResourceType(), resourceData.getResourceID() - 1L, OUTentryData);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // Kind 0 keeps memoryData at -1 and tests only the name access address. Other kinds use the
      // entry access address and the entry address data instead.
      entryData = OUTentryData.get();
      accessAddress = entryData.getNameAccessAddress();
      if (kindNumber != 0)
      {
        entryData = OUTentryData.get();
        accessAddress = entryData.getEntryAccessAddress();
        memoryData = entryData.getEntryAddressData();
      }
    }
    else
    {
      // Reads the kind value from the resource kind list at type + 1, at position selectValue,
      // then at kind data position kindNumber + 1.
      PartnerOSResourceKindList posrkl = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceKindList().get(resourceData.getResourceType() + 1);
      PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList().get((int)selectValue);
      memoryData = posrki.getResourceKindDataList().get(kindNumber + 1).getKindData();
    }

    // resultFlag still holds true from getResourceCount. From here on, every "return resultFlag"
    // reports success with testFlag false and testResultValue -1; only the final else of the rule
    // loop returns false.
    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
        return resultFlag;
      }

    if (resourceNumber >= getPartnerOSDefineDecidedData().getObjectBlockList().size())
    {
      return resultFlag;
    }

    posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber);

    switch (defineIndex)
    {
    case 2:
      if (kindNumber >= posObjectDefine.getKINDBlockList().size()) {
        return resultFlag;
      }
      posKindDefine = posObjectDefine.getKINDBlockList().get(kindNumber);
      if (posKindDefine.getDISPLAYBlockList().size() <= 0) {
        return resultFlag;
      }
      posDisplayDefine = posKindDefine.getDISPLAYBlockList().get(0);
      break;
    case 1:
      boolean otherFound = false;
      // Kind 0 takes the OTHER block named "Name", and kind 1 takes the one named "Entry".
      while (loopCount < posObjectDefine.getOTHERBlockList().size()) {
        posOtherDefine = posObjectDefine.getOTHERBlockList().get((int)loopCount);
        if ((kindNumber == 0) && (posOtherDefine.getBlockName().equals("Name"))) {
          otherFound = true;
          break;
        }
        // Kinds other than 0 and 1 take the first OTHER block
        if ((kindNumber != 0) && ((kindNumber != 1) || (posOtherDefine.getBlockName().equals("Entry")))) {
          otherFound = true;
          break;
        }
        loopCount += 1L;
      }
      // No matching OTHER block leaves posDisplayDefine unset
      if (!otherFound) {
        break;
      }
      if (posOtherDefine.getDISPLAYBlockList().size() <= 0) {
        return resultFlag;
      }
      posDisplayDefine = posOtherDefine.getDISPLAYBlockList().get(0);
      break;
    default:
      return resultFlag;
    }
    if (posDisplayDefine == null) {
      return resultFlag;
    }
    if (posDisplayDefine.getTESTDATABlockList().size() <= 0) {
      return resultFlag;
    }
    // The revise value adds to memoryData on each pass and is never reset. For example, a start
    // value of 0x10 and revise values of 2 and then 3 mean the second rule sees 0x15.
    for (loopCount = 0L; loopCount < posDisplayDefine.getTESTDATABlockList().size(); loopCount += 1L)
    {
      posTestData = posDisplayDefine.getTESTDATABlockList().get((int)loopCount);
      testResultString.set(posTestData.getStringResultJudge());

      memoryData += posTestData.getValueMemoryDataRevise();
      // When bit 0 of the kind data access status is set, only a rule of type 7 can match and
      // every other rule is skipped. When the bit is clear, the rule falls through to the checks
      // below.
      if (defineIndex == 2)
      {
        PartnerOSResourceKindList posrkl = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceKindList().get(resourceData.getResourceType() + 1);
        PartnerOSResourceKindInformation posrki = posrkl.getResourceKindInformationList().get((int)selectValue);
        if ((posrki.getResourceKindDataList().get(kindNumber + 1).getKindAccessStatus() & 0x1) != 0)
        {
          if (posTestData.getTypeMaskData() == 7)
          {
            testResultValue.set(memoryData);
            testFlag.set(true);
            break;
          }
          continue;
        }
      }
      else if ((defineIndex == 1) && ((resourceData.getMemoryAccessStatus() & 0x2) != 0))
      {
        if (posTestData.getTypeMaskData() == 7)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
        continue;
      }
      // Type 2 needs every bit of the mask to be set. For example, data 0x0E with mask 0x06 gives
      // 0x06, which equals the mask, so it matches.
      if (posTestData.getTypeMaskData() == 2)
      {
        if ((memoryData & posTestData.getValueMaskData()) == posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

           break;
        }
      } else if (posTestData.getTypeMaskData() == 3)
      {
        if ((memoryData & posTestData.getValueMaskData()) != 0L)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
      } else if (posTestData.getTypeMaskData() == 4)
      {
        if (memoryData == posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
      } else if (posTestData.getTypeMaskData() == 5)
      {
        if (memoryData != posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

           break;
        }
      } else { if (posTestData.getTypeMaskData() == 1)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }if (posTestData.getTypeMaskData() == 6)
        {
          if (resourceData.getResourceID() == getCurrentTaskIDNumber())
          {
            testResultValue.set(memoryData);
            testFlag.set(true);

            break;
          }
        } else if (posTestData.getTypeMaskData() == 9)
        {
          if (accessAddress == posTestData.getValueMaskData())
          {
            testResultValue.set(memoryData);
            testFlag.set(true);

            break;
          }
        }
        else {
          // Outside the access-status paths, a type 7 rule is skipped. Any type not handled above
          // makes the whole call return false.
          if (posTestData.getTypeMaskData() == 7) {
            continue;
          }
          return false;
        }
      }
    }

    // posTestData is not null here because the TESTDATA list was checked as non-empty. This
    // returns true whether or not any rule matched; testFlag tells the caller which.
    testResultString.set(posTestData.getStringResultJudge());

    return true;
  }

  /**
   * Clears both limits to 0, then copies the max and min of the object block at index
   * resourceType, cast to int. It returns false when that index is not below the size of the
   * object list.
   */
  public boolean getResourceCount(byte resourceType, Out<Integer> maxData, Out<Integer> minData)
  {
    boolean resultFlag = false;
    maxData.set(Integer.valueOf(0));
    minData.set(Integer.valueOf(0));

    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
        return resultFlag;
      }
      ArrayList<PartnerOSObjectDefine> objectList = getPartnerOSDefineDecidedData().getObjectBlockList();

    if (getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceType)
    {
      maxData.set(Integer.valueOf((int)objectList.get(resourceType).getMaxNumber()));
      minData.set(Integer.valueOf((int)objectList.get(resourceType).getMinNumber()));
      resultFlag = true;
    }
    return resultFlag; }

    /**
     * Gives the flag of the type's first NUMBER block. When there are no NUMBER blocks, it returns
     * false with errorResource left false.
     */
    public boolean getResourceNumberStatus(byte resourceType, Out<Boolean> errorResource) {
        boolean resultFlag = false;
        errorResource.set(Boolean.valueOf(false));

        if (getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
          }
          if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
            return resultFlag;
          }
          if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
            return resultFlag;
          }

          PartnerOSObjectDefine posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceType);
        if (posObjectDefine.getNUMBERBlockList().size() <= 0) {
          return resultFlag;
        }
        PartnerOSNumber posNumber = posObjectDefine.getNUMBERBlockList().get(0);
        errorResource.set(Boolean.valueOf(posNumber.getFlagNumberStatus()));
        resultFlag = true;

        return resultFlag;
      }

  /**
   * Looks through the CURRENTTASK blocks for ones whose first CONDITION block has its check flag
   * set and takes the display OS ID from that block's first CURRENTDATA. An empty ID becomes "OS".
   */
  public boolean getOSIDDisplayString(Out<String> stringOSID, Out<Boolean> defineOSName)
  {
    boolean resultFlag = false;
    int currentTaskCount = 0;
    int loopCount = 0;

    stringOSID.set("");
    defineOSName.set(Boolean.valueOf(true));

    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }

      ArrayList<PartnerOSOSDefine> pososd = getPartnerOSDefineDecidedData().getOSBlockList();

    // The OS information list of the first OS block is checked only to see that it is not empty;
    // the current task list is then read through getPartnerOSOSDefine.
    if (pososd.get(0).getOSINFORMATIONBlockList().size() <= 0) {
      return resultFlag;
    }
    ArrayList<PartnerOSCurrentTaskDefine> currentTaskList = getPartnerOSDefineDecidedData().getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList();
    if (currentTaskList == null) {
      return resultFlag;
    }
    currentTaskCount = currentTaskList.size();
    if (currentTaskCount <= 0L) {
      return resultFlag;
    }
    // The scan stops at the first task that has no CONDITION blocks. A later matching task
    // overwrites an earlier one's string, and a matching task with no CURRENTDATA makes the call
    // return false even after earlier matches.
    for (;
        (loopCount < currentTaskCount) &&
        (currentTaskList.get(loopCount).getCONDITIONBlockList().size() != 0L);
         loopCount++)
    {
      ArrayList<PartnerOSCondition> conditionList = currentTaskList.get(loopCount).getCONDITIONBlockList();
      if (conditionList.get(0).getCheckDataFlag())
      {
        if (currentTaskList.get(loopCount).getCURRENTDATABlockList().size() == 0L) {
          return resultFlag;
        }
        ArrayList<PartnerOSCurrentData> currentDataList = currentTaskList.get(loopCount).getCURRENTDATABlockList();
        stringOSID.set(currentDataList.get(0).getStringDisplayOSID());
        if (stringOSID.get().length() <= 0)
        {
          stringOSID.set("OS");
        } else {
          defineOSName.set(Boolean.valueOf(true));
        }
        resultFlag = true;
      }
    }
    return resultFlag;
  }

    
    //-------------------------------------------------------------------------
    // public method
    //-------------------------------------------------------------------------
    
    /// <summary>
    /// 動的リソースのカウントの値を最新にする
    /// </summary>
    /// <returns>false:対象OS決定ファイルが未作成の場合、最新にする動的リソースが無い場合
    ///          true:成功</returns>
    public boolean updateDynamicResourceCount() {

        // Reused for every debugger call in the loop, but its value there is discarded, because
        // the method returns true once the loop ends.
        boolean resultFlag = false;
        int     resourceCount = 0;
        int     loopCount = 0;
        String symbolNumberAddrerss = "";
        ILocation startLocation = null;
        ILocation endLocation = null;
        // The Out holders carry results out of the debug-manager calls, and the locals below
        // mirror them. Each call needs the locals copied in beforehand and read back afterwards,
        // or later steps see stale values.
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        Byte[] memoryData = null;
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        OUTlostFlag.set(lostFlag);
        Out<Long> OUTsizeData = new Out<Long>();
        Out<Long> OUTaddressData = new Out<Long>();
        // addressData and sizeData are not reset per iteration, so each resource starts from
        // whatever the previous resource left in them.
        long sizeData = 0x00000000;
        OUTsizeData.set(sizeData);
        long addressData = -1;
        OUTaddressData.set(addressData);
        // The debugger is used only to turn addresses into start and end locations for the memory
        // reads.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        
        // 1. 対象OS決定ファイルが未作成の場合、エラー
        if (getPartnerOSDefineDecidedData() == null) {
            // All three guards return false with no entry touched: no decided data, no OS blocks,
            // or no object blocks.
            return resultFlag;
        } else if (0 >= getPartnerOSDefineDecidedData().getOSBlockList().size()) {
            return resultFlag;
        } else if (0 >= getPartnerOSDefineDecidedData().getObjectBlockList().size()) {
            return resultFlag;
        }
        
        // 2. 動的リソースのループ取得  
        resourceCount = getPartnerOSDefineDecidedData().getObjectBlockList().size();
        // Only the first NUMBER entry of each object block is read or written, so each block needs
        // at least one NUMBER entry or get(0) throws. Block index 0 gets the task-ID range rule
        // below.
        for (loopCount = 0; loopCount < resourceCount; loopCount ++) {
            ArrayList<PartnerOSNumber> numberList = getPartnerOSDefineDecidedData().getObjectBlockList().get(loopCount).getNUMBERBlockList();
            // An empty minimum symbol drops to the final else, which stores 0 as both minimum and
            // maximum.
            if (0 < numberList.get(0).getSymbolMinNumberAddress().length()) {
                // 最小値取得可能の場合(動的リソースの場合)
                if (-1 == numberList.get(0).getValueMinNumberAddress() && 0 == numberList.get(0).getValueMinNumberSize()) {
                    // ② 任意アドレスじゃないの場合のみ(変数名取得の場合のみ)
                    OUTaddressData.set(addressData);
                    OUTsizeData.set(sizeData);
                    // Address -1 with size 0 means both the address and the size come from the
                    // symbol, and both holders are filled by this call.
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(numberList.get(0).getSymbolMinNumberAddress(), OUTaddressData, OUTsizeData);
                    if (false == resultFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
                } else if (-1 == numberList.get(0).getValueMinNumberAddress()) {
                    // ②-② 任意アドレスじゃないの場合のみ 変数名から変数アドレス取得
                    resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(numberList.get(0).getSymbolMinNumberAddress(), OUTaddressData);
                    if (false == resultFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
            
                } else if (0 == numberList.get(0).getValueMinNumberSize()) {
                    // Sizeが決定ファイルで記載されていない場合(アドレス指定の場合)
                    // デフォルトサイズとして1byte目とする(※)
                    sizeData = 0x00000001;
                    OUTsizeData.set(sizeData);
                    
                    // ※　sizeを1byteデフォルトとするのかは要検討
                }
                // The address and size are read back from the holders whichever branch filled
                // them, and they define the byte range to read.
                addressData = OUTaddressData.get();
                sizeData = OUTsizeData.get();
                startLocation = debugger.getSymbolManager().createLocationByAddress(addressData);
                // The end location is inclusive, so address 0x2000 with size 4 reads 0x2000
                // through 0x2003.
                endLocation = debugger.getSymbolManager().createLocationByAddress(addressData + sizeData - 1);
                if (startLocation == null || endLocation == null) {
                    // 最小値、最大値に0を格納する
                    numberList.get(0).setValueMinNumber(0x00000000);
                    numberList.get(0).setValueMaxNumber(0x00000000);
                    continue;
                } else {
                    // The holders are reseeded from the locals before the read, and the results
                    // are copied back straight after it.
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    // Data flagged as lost counts as a failure, just like a failed read.
                    if (false == resultFlag || true == lostFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
                }
                // Only sizes 1, 2 and 4 are decoded. Any other size leaves the stored minimum as
                // it was before this pass.
                sizeData = OUTsizeData.get();
                if (sizeData == 0x00000001) {
                    // 1 byteの場合
                    memoryData = OUTmemoryData.get();
                    // The byte goes in sign-extended, so the mask below turns a stored 0xFF, read
                    // as -1, into 255.
                    numberList.get(0).setValueMinNumber(memoryData[0]);
                    // 読み込み時は[& 0x000000FF]適用
                    numberList.get(0).setValueMinNumber((numberList.get(0).getValueMinNumber() & 0x000000FF));
                } else if (sizeData == 0x00000002) {
                    // 2 byteの場合
                    OUTmemoryData.set(memoryData);
                    // Endian
                    numberList.get(0).setValueMinNumber(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16));
                    memoryData = OUTmemoryData.get();
                    // 読み込み時は[& 0x0000FFFF]適用
                    numberList.get(0).setValueMinNumber(numberList.get(0).getValueMinNumber() & 0x0000FFFF);
                } else if (sizeData == 0x00000004) {
                    // 4 byteの場合
                    OUTmemoryData.set(memoryData);
                    // Endian
                    numberList.get(0).setValueMinNumber(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32));
                    memoryData = OUTmemoryData.get();
                }
                    
                // Block 0 is the task ID, and its minimum must lie in 1..0xFFF or it is forced to
                // 1: 0 becomes 1 and 0x1000 becomes 1. Other blocks must lie in 0..0xFFF or are
                // forced to 0.
                if (loopCount == 0) {
                    // タスクIDの場合
                    if (numberList.get(0).getValueMinNumber() < 0x00000001 ||  
                            0x00000FFF < numberList.get(0).getValueMinNumber()) {
                        // 最小値は1 ~ 0xFFFの範囲
                        numberList.get(0).setValueMinNumber(0x00000001);
                    }
                } else if (numberList.get(0).getValueMinNumber() < 0x00000000 || 
                                0x00000FFF < numberList.get(0).getValueMinNumber()) {
                    // 最小値は0 ~ 0xFFFの範囲
                    numberList.get(0).setValueMinNumber(0x00000000);
                }
                // 最大値の検出
                if (0 < numberList.get(0).getSymbolMaxNumberAddress().length()) {
                    // 最大時取得可能の場合(動的リソースの場合)
                    if (-1 == numberList.get(0).getValueMaxNumberAddress() && 0 == numberList.get(0).getValueMaxNumberSize()) {
                        // ② 動的リソースの場合
                        OUTaddressData.set(addressData);
                        // The address holder is seeded with the address from the minimum read, and
                        // symbol resolution replaces it.
                        OUTsizeData.set(sizeData);
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(numberList.get(0).getSymbolMaxNumberAddress(), OUTaddressData, OUTsizeData);
                        // The locals are updated right after the call here, unlike the minimum
                        // path, which reads them back only after the branch.
                        addressData = OUTaddressData.get();
                        sizeData = OUTsizeData.get();
                        if (false == resultFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    } else if (-1 == numberList.get(0).getValueMaxNumberAddress()) { 
                        // ②-② 変数名から変数アドレス取得
                        OUTaddressData.set(addressData);
                        resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(numberList.get(0).getSymbolMaxNumberAddress(), OUTaddressData);
                        addressData = OUTaddressData.get();
                        if (false == resultFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    } else if (0 == numberList.get(0).getValueMaxNumberSize()) {
                        // Sizeが決定ファイルで記載されていない場合(アドレス指定の場合)
                        // デフォルトサイズとして1byte目とする(※)
                        sizeData = 0x00000001;
                        // In this branch addressData is still the value left from the minimum
                        // read, and only the size is forced to one byte.
                        OUTsizeData.set(sizeData);
                        // ※　sizeを1byteデフォルトとするのかは要検討(最大値もどこから読み出すのか)
                    }
                    // The maximum is read with the same inclusive range rule as the minimum:
                    // address through address + size - 1.
                    startLocation = debugger.getSymbolManager().createLocationByAddress(addressData);
                    sizeData = OUTsizeData.get();
                    // The size is re-read from the holder so that a size resolved from the symbol
                    // or the one-byte default is the one used.
                    endLocation = debugger.getSymbolManager().createLocationByAddress(addressData + sizeData - 1);
                    if (startLocation == null || endLocation == null) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    } else {
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        // A failed or lost read of the maximum also zeroes the minimum that was
                        // already stored for this entry.
                        if (false == resultFlag || true == lostFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    }
                    // The maximum is decoded the same way as the minimum: bytes masked, 16-bit
                    // values converted and masked, and 32-bit values converted unmasked.
                    sizeData = OUTsizeData.get();
                    if (sizeData == 0x00000001) {
                        // 1 byteの場合
                        memoryData = OUTmemoryData.get();
                        // The byte is sign-extended first, and the mask on the next line restores
                        // the unsigned value.
                        numberList.get(0).setValueMaxNumber(memoryData[0]);
                        numberList.get(0).setValueMaxNumber((numberList.get(0).getValueMaxNumber() & 0x000000FF));
                    } else if (sizeData == 0x00000002) {
                        // 2 byteの場合
                        OUTmemoryData.set(memoryData);
                        // Endian
                        numberList.get(0).setValueMaxNumber(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16));
                        // Keeps the low 16 bits of the converted value, matching the 16-bit
                        // handling of the minimum.
                        numberList.get(0).setValueMaxNumber(numberList.get(0).getValueMaxNumber() & 0x0000FFFF);
                    } else if (sizeData == 0x00000004) {
                        // 4 byteの場合
                        OUTmemoryData.set(memoryData);
                        // Endian
                        numberList.get(0).setValueMaxNumber(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32));
                    }

                    // 最大値の範囲チェック
                    if (loopCount == 0) {
                        // タスクIDの場合
                        if (numberList.get(0).getValueMaxNumber() < 0x00000001 ||  
                                0x00000FFF < numberList.get(0).getValueMaxNumber()) {
                            // 最大値は1 ~ 0xFFFの範囲
                            numberList.get(0).setValueMaxNumber(0x00000001);
                        }
                    } else if (numberList.get(0).getValueMaxNumber() < 0x00000000 || 
                                    0x00000FFF < numberList.get(0).getValueMaxNumber()) {
                        // OSID用等の最大値は0 ~ 0xFFFの範囲
                        numberList.get(0).setValueMaxNumber(0x00000000);
                    }
                    // 最大値と最小値の関係チェック
                    if (numberList.get(0).getValueMinNumber() > numberList.get(0).getValueMaxNumber()) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        // After range checking, a minimum above the maximum resets both to 0:
                        // minimum 5 and maximum 3 become 0..0. For block 0, a maximum read as 0
                        // has already become 1.
                        numberList.get(0).setValueMaxNumber(0x00000000);
                    }
                } else {
                    // 最大値指定なしの場合、最小値、最大値に0を格納する
                    numberList.get(0).setValueMinNumber(0x00000000);
                    // A minimum with no maximum symbol is still discarded, so a usable range needs
                    // both symbols.
                    numberList.get(0).setValueMaxNumber(0x00000000);
                }
            } else{
                // 最小値指定なしの場合
                    // 最小値、最大値に0を格納する
                numberList.get(0).setValueMinNumber(0x00000000);
                // Without a minimum symbol no memory is read, and the entry is stored as 0..0.
                numberList.get(0).setValueMaxNumber(0x00000000);
            }
        }
        
        // 正常終了
        resultFlag = true;
        // True once the guards pass, even if every entry was zeroed, so callers cannot tell
        // per-resource failures from this result.
        return resultFlag;
    }
    
    /// <summary>
    /// 内部ID(アドレス)をID(数値)に変更する
    /// </summary>
    /// <param name="internalID">変換したい内部ID</param>
    /// <param name="taskIDNumber">返却タスクID</param>
    /// <param name="errorType">エラー内容</param>
    /// <returns>内部IDからID変換 true:成功 false:エラー</returns>
    public boolean internalIDToID(long internalID, Out<Long> taskIDNumber, Out<Byte> errorType) {

        // Holds the result of the most recent step. The branches return it directly, so its last
        // assignment decides success.
        boolean resultFlag = false;
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        // Sentinel defaults (-1 for addresses and OS ID, 0 for sizes, empty strings) are seeded
        // into the holders before getCurrentTaskData fills them.
        long currentDataAddress = -1;
        long currentAccessSize = 0;
        String managementData = "";
        long taskCBTopAddress = -1;
        long taskCBSize = 0;
        long dataOSID = -1;
        boolean statusID = false;
        String statusOSID = "";
        OUTcurrentDataAddress.set(currentDataAddress);
        OUTcurrentAccessSize.set(currentAccessSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBSize.set(taskCBSize);
        OUTdataOSID.set(dataOSID);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);
        
        // The min and max limits start at -1 and are overwritten by getResourceCount in the modes
        // that use them.
        Out<Integer> OUTmaxNumber = new Out<Integer>();
        Out<Integer> OUTminNumber = new Out<Integer>();
        int maxNumber = -1;
        int minNumber = -1;
        OUTmaxNumber.set(maxNumber);
        OUTminNumber.set(minNumber);
        Out<Long> OUTcurrentNumber = new Out<Long>();
        long currentNumber = 0;
        OUTcurrentNumber.set(currentNumber);
        
        long dataIDCount = 0;
        long loopID = 0;

        // 1. 初期化
        taskIDNumber.set(-1L);
        // taskIDNumber is -1 unless a branch sets it. errorType is set to 1 only when the OS
        // decision check fails, and stays 0 on every other path.
        errorType.set((byte)(0));

        // 2. 対象OS決定ファイルが未作成の場合、エラー
        resultFlag = checkOSDecisionFlag();
        if (false == resultFlag) {
            // Only this failure reports an error type. Every later failure returns false with
            // errorType still 0.
            errorType.set((byte)(1));
            return resultFlag;
        }
        
        // 3. 現在のタスクツリーウィンドウのデータ出力管理情報取得
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress,
                                        OUTcurrentAccessSize,
                                        OUTmanagementData,
                                        OUTtaskCBTopAddress,
                                        OUTtaskCBSize,
                                        OUTdataOSID,
                                        OUTstatusID,
                                        OUTstatusOSID);
        // All outputs are copied out before resultFlag is checked, so the locals hold whatever the
        // call left even on failure.
        currentDataAddress = OUTcurrentDataAddress.get();
        currentAccessSize = OUTcurrentAccessSize.get();
        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBSize = OUTtaskCBSize.get();
        dataOSID = OUTdataOSID.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        if (false == resultFlag) {
            return resultFlag;
        }
        
        // 4. IDの個別処理
        if (managementData.equals("MODE_TASKCB")) {
            // TASKCBの場合
            // 4-1 事前チェック(taskCBTopAddressが-1、もしくはtaskCBSizeが0の場合)
            if (taskCBTopAddress == -1 || taskCBSize == 0) {
                // The size must be non-zero because the ID is a division by it. With top 0x1000,
                // size 0x20, min 1 and internal ID 0x1040: (0x1040 - (0x1000 - 0x20)) / 0x20 =
                // 0x60 / 0x20 = 3.
                resultFlag = false;
                return resultFlag;
            }
            // 4-2 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // Type 0 is requested here. The check below pairs a 0..0 result with the
            // flagNumberStatus of object block 0's first NUMBER entry.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            // 0..0 is also what updateDynamicResourceCount stores when reading fails, so
            // conversion continues only if flagNumberStatus marks the range as real.
            if (maxNumber == 0 && minNumber == 0) {
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-3 4-2で最小値が0の場合、ID = taskCBTopAddressの時IDを0とする
            if (0 == minNumber && internalID - taskCBTopAddress == 0) {
                // With minimum 0, the base address maps to ID 0. This is tested before the OS ID
                // match, so it wins when both hold.
                taskIDNumber.set(0L);
            // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            } else if (internalID == dataOSID && statusOSID == "EXIST") {
                // When the internal ID matches dataOSID and the status check passes, dataOSID is
                // returned instead of the computed ID. Otherwise the integer division below
                // truncates addresses that fall between descriptors.
                taskIDNumber.set(dataOSID);
            } else {
                // 4-4 ID = ((内部ID) - (内部IDの領域の先頭アドレス - TaskDescriptorのサイズ * 最小値)) / TaskDescriptorのサイズ
                taskIDNumber.set(((internalID - (taskCBTopAddress - (taskCBSize * minNumber))) / taskCBSize));
            }
            
        } else if (managementData.equals("MODE_QUEUE")) {
            // QUEUEの場合
            // 4-1 事前チェック(taskCBTopAddressが-1の場合)
            if (taskCBTopAddress == -1) {
                // Queue mode needs only a valid top address, because the ID comes from a count
                // rather than a division by a size.
                resultFlag = false;
                return resultFlag;
            }
            // 4-2　リソースカウント取得
            OUTcurrentNumber.set(currentNumber);
            // The queue position of internalID is looked up, and a failed lookup returns false
            // with taskIDNumber still -1.
            resultFlag = getCurrentNumberQueueMode(internalID, OUTcurrentNumber);
            currentNumber = OUTcurrentNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            // 4-3 IDはcurrentNumber(リソースカウント)
            taskIDNumber.set(currentNumber);
            // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            if (internalID == dataOSID && statusOSID == "EXIST") {
                // This check runs after the queue number is set, so a matching OS ID overrides
                // that number.
                taskIDNumber.set(dataOSID);
            }

        } else if (managementData.equals("MODE_TASKCB_ARRAY")) {
            // TASKCB_ARRAYの場合
            // 4-1 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDの出力
            if (internalID == dataOSID && statusOSID == "EXIST") {
                    // exTaskIDの出力する場合、IDは-1ではなくexTaskID
                dataOSID = OUTdataOSID.get();
                // In array mode the OS ID match is checked first and returns true before any list
                // or limit checks run.
                taskIDNumber.set(dataOSID);
                resultFlag = true;
                return resultFlag;
            }
            // 4-2 事前チェック(taskcbArrayAddressListが空、もしくはtaskCBTopAddressが-1の場合)
            if (0 >= getTaskcbArrayAddressList().size()) {
                // The list must be non-empty, and the search below reads its entry at index 1.
                resultFlag = false;
                return resultFlag;
            } else if (taskCBTopAddress == -1) {
                resultFlag = false;
                return resultFlag;
            }
            // 4-3 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // Same limit lookup and 0..0 handling as TASKCB mode. These limits decide how many
            // array entries are scanned.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            if (maxNumber == 0 && minNumber == 0) {
                // A 0..0 range is accepted only when flagNumberStatus is true, and then the scan
                // below covers a single entry.
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-4	IDの初期値は内部ID
            taskIDNumber.set(internalID);
            // 4-5　ループ回数事前にカウント
            dataIDCount = (maxNumber - minNumber) + 1;
            // 4-6 事前チェック(taskcbArrayAddressList[1]のtaskcbArrayInformationListがループカウントより少ない場合)
            if (getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() < dataIDCount) {
                // dataIDCount is max - min + 1, so min 1 and max 8 give 8. The information list
                // must hold at least that many entries.
                resultFlag = false;
                return resultFlag;
            }
            // 4-7 ループIDがの範囲分
            for (loopID = 1; loopID <= dataIDCount; loopID ++) {
                // 4-7-1 一時取得受け皿
                Out<PartnerOSTaskcbArrayInformation> OUTtaskcbArrayListData = new Out<PartnerOSTaskcbArrayInformation>();
                // A fresh holder is used on each iteration so that a failed fetch cannot leave the
                // previous entry in place.
                PartnerOSTaskcbArrayInformation taskcbArrayListData = null;
                OUTtaskcbArrayListData.set(taskcbArrayListData);
                try {
                    // 4-7-2 taskcbArrayAddressList[1]のtaskcbArrayInformationListの値を取得(index加算)
                    resultFlag = getTaskcbArrayAddressList().get(1).taskcbArrayListGetData(loopID, OUTtaskcbArrayListData);
                    taskcbArrayListData = OUTtaskcbArrayListData.get();
                } catch (Exception e) {
                    // A thrown exception is only printed, and resultFlag keeps its value from
                    // before this iteration.
                    e.printStackTrace();
                }
                // 取得に失敗した場合、何もせずに返却
                if (false  == resultFlag) {
                    // The first failed fetch ends the search and returns false, while taskIDNumber
                    // still holds internalID.
                    return resultFlag;
                }
                // 4-7-3 取得したデータのtaskCBAddressとtaskIDNumberが一緒の内部ID場合、IDを抜き出す
                if (internalID == taskcbArrayListData.getTaskCBAddress()) {
                    // A matching control-block address returns that entry's resource ID, converted
                    // to long.
                    taskIDNumber.set((long)taskcbArrayListData.getResourceID());
                    resultFlag = true;
                    return resultFlag;
                }
            }
        } else if (managementData.equals("MODE_TASKCB_POINTER")) {
            // TASKCB_POINTERの場合
            // 4-1 事前チェック(getTaskCBPointerが-1、もしくはtaskCBSizeが0の場合)
            if (getTaskCBPointer() == -1 || taskCBSize == 0) {
                // TaskCBPointerが-1もしくはサイズが0の場合はデータが存在しない
                resultFlag = false;
                // Pointer mode uses getTaskCBPointer() as the base instead of taskCBTopAddress,
                // and needs a non-zero size for the division.
                return resultFlag;
            } 
            // 4-2 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // The limit lookup and 0..0 handling here are the same as in TASKCB mode.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            if (maxNumber == 0 && minNumber == 0) {
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-3 4-2で最小値が0の場合、ID = TaskCBPointerの時IDを0とする
            if (0 == minNumber && internalID - getTaskCBPointer() == 0) {
                // With minimum 0, the pointer address itself maps to ID 0, and this test runs
                // before the OS ID match.
                long temptaskIDNumber = 0;
                taskIDNumber.set(temptaskIDNumber);
                // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            } else if (internalID == dataOSID && statusOSID == "EXIST") {
                taskIDNumber.set(dataOSID);
            } else {
                // 4-4 ID = ((内部ID) - (TaskCBPointer - TaskDescriptorのサイズ * 最小値)) / TaskDescriptorのサイズ
                long temptaskIDNumber = ((internalID - (getTaskCBPointer() - (taskCBSize * minNumber))) / taskCBSize);
                taskIDNumber.set(temptaskIDNumber);
            }

        } else { // その他
            // 4-1 何もせず、受け取った値をそのまま返す
            taskIDNumber.set(internalID);
        }

        // Unknown modes pass internalID through unchanged. When the array scan finds no match, it
        // also ends here with taskIDNumber equal to internalID and resultFlag from its last fetch.
        return resultFlag;
    }

    /*
     * Written only by getCurrentTaskIDData from the value read at the current-task address,
     * possibly converted back to an ID, and narrowed to int.
     */

    /// <summary>
    /// IDからID判別番号に変換する。
    /// 変換する条件としては、MODE_TASKCB、MODE_QUEUE、MODE_TASKCB_ARRAY、MODE_TASKCB_POINTERのいずれかのときのみ変換を行う。
    /// 変換方法は、以下のようになる。
    ///  ・MODE_TASKCBのときの変換式
    ///    入力値 = (IDの値 - 番号の最小値)×TCBテーブルのサイズ + TCBテーブルの先頭アドレス
    ///  ・MODE_TASKCB_POINTERのときの変換式
    ///    入力値 = (IDの値 - 番号の最小値)×TCBテーブルのサイズ + TCBポインタ
    ///  ・MODE_QUEUEの時は、キューから取得したポインタを入力値とする。
    ///  ・MODE_TASKCB_ARRAYの時は、(IDの値 - 番号の最小値)をインデックスとして配列から取得したTCBアドレスを入力値とする。
    /// また、IDがOSIDと一致する場合は、その値をそのまま返す(IDからID判別番号に変換を行わない)。
    /// </summary>
    /// <param name="taskIDNumber">未加工のID番号</param>
    /// <param name="internalID">変換後のID</param>
    /// <param name="errorType">このメソッドで起こったエラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean iDToInternalID(long taskIDNumber, Out<Long> internalID, Out<Byte>errorType) {
        // Failures are reported two ways: errorType 1 when the OS information is not decided, and
        // false with errorType left at 0 for every later failure.
        boolean resultFlag = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        long currentDataAddress = -1L;
        long currentAccessSize = 0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBSize =0;
        long dataOSID = -1L;
        boolean statusID = false;
        String statusOSID = "";
        // The holders start at the same invalid values getCurrentTaskData writes first: -1 for
        // addresses and IDs, 0 for sizes, and empty strings.
        OUTcurrentDataAddress.set(currentDataAddress);
        OUTcurrentAccessSize.set(currentAccessSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBSize.set(taskCBSize);
        OUTdataOSID.set(dataOSID);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);


        Out<Integer> OUTmaxNumber = new Out<Integer>();
        Out<Integer>  OUTminNumber = new Out<Integer>();
        int maxNumber = -1;
        OUTmaxNumber.set(maxNumber);
        int minNumber = -1;
        OUTminNumber.set(minNumber);

        // getPointerの場所
        Out<Long> OUTcurrentPointer = new Out<>();
        long currentPointer = 0L;
        OUTcurrentPointer.set(currentPointer);

        // 変換後の配列IDを格納するための変数
        long dataIDCount = 0L;

        // Internal ID 表す変数。初期化
        internalID.set(-1L);
        // internalID starts at -1, so every early false return leaves this invalid value for the
        // caller.
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        resultFlag = checkOSDecisionFlag();
        if(!resultFlag){
            errorType.set((byte) 1);
            return resultFlag;
        }

        // 現在実行中のタスクデータを取得する。
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress, OUTcurrentAccessSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBSize, OUTdataOSID, OUTstatusID, OUTstatusOSID);
        // The values are copied before the result check. On failure they are already the invalid
        // presets that getCurrentTaskData wrote.
        currentDataAddress = OUTcurrentDataAddress.get();
        currentAccessSize = OUTcurrentAccessSize.get();
        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBSize = OUTtaskCBSize.get();
        dataOSID = OUTdataOSID.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        if(!resultFlag){
            return resultFlag;
        }
        // 現在実行中のタスクのオブジェクトファイルのパブリックシンボル解析時に必要なデータを取得する。
        // オブジェクトファイルのパブリックシンボル解析後のみこの関数を使用すること。

        if(managementData.equals("MODE_TASKCB")){
            // IDのタイプがMODE_TASKCBの場合


            if((taskCBTopAddress == -1L) || (taskCBSize == 0L)){

                // In MODE_TASKCB, a top address of -1 or a table size of 0 means the definition
                // gave no TCB table, so no address can be computed.
                resultFlag = false;
                return resultFlag;
            }
            else{

                //  返り値の変数に無効値を代入
                OUTmaxNumber.set(maxNumber);
                OUTminNumber.set(minNumber);
                // Kind 0 asks getResourceCount for the highest and lowest ID numbers. The lowest
                // is the base subtracted from every ID before it is scaled.
                resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                maxNumber = OUTmaxNumber.get();
                minNumber = OUTminNumber.get();

                if(!resultFlag){
                    return resultFlag;
                }
                // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                // その場合以外はエラーとして関数を終了するようにする。
                // それ以外のケースはcurrentDataAddressがそのまま処理を通るようにして。
                if((maxNumber != 0) || (minNumber != 0)){
                    // The OS's own ID is tested first, so it skips the table arithmetic and is
                    // returned as is.
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // Worked example: ID 3, minNumber 1, taskCBSize 32, taskCBTopAddress 4096
                        // gives (3-1)*32+4096 = 4160.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + taskCBTopAddress);
                    }

                }
                else if(((getPartnerOSDefineDecidedData().getObjectBlockList()
                        .get(0).getNUMBERBlockList()
                        .get(0))).getFlagNumberStatus()){
                    // This branch is reached only when both bounds are 0 and the first NUMBER
                    // block of the first object block has its status flag set. minNumber is then
                    // 0, so ID 2 with size 32 and top 4096 gives 64+4096 = 4160.
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + taskCBTopAddress);
                    }
                }
                else{
                    // Both bounds are zero and the flag is clear, so there is no base to subtract.
                    // The method fails and internalID stays -1.
                    return false;
                }

            }
        }
        else if(managementData.equals("MODE_QUEUE")){
            // IDのタイプがMODE_QUEUEの場合

            if(taskCBTopAddress == -1L){
                // MODE_QUEUE checks only the top address. The table size is not used, because the
                // pointer comes from the queue lookup and not from arithmetic.
                resultFlag = false;
                return resultFlag;
            }
            else{
                if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){

                    dataOSID = OUTdataOSID.get();

                    internalID.set(dataOSID);

                }
                else{

                    ///代入先の変数の値を無効値に戻す。
                    OUTcurrentPointer.set(currentPointer);
                    // getCurrentPointerQueueMode finds the queue entry for this ID. Its pointer
                    // becomes internalID with no further arithmetic.
                    resultFlag = getCurrentPointerQueueMode(taskIDNumber, OUTcurrentPointer);
                    if(!resultFlag){
                        return resultFlag;
                    }
                    currentPointer = OUTcurrentPointer.get();

                    internalID.set(currentPointer);
                }
            }
        }
        else if(managementData.equals("MODE_TASKCB_ARRAY")){
            // IDのタイプがMODE_TASKCB_ARRAYの場合

            if(taskCBTopAddress == -1L){
                // Without a TCB top address the array mode has nothing to resolve, so it fails
                // with internalID at -1.
                resultFlag = false;
                return resultFlag;
            }
            else{
                if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                    dataOSID = OUTdataOSID.get();

                    internalID.set(dataOSID);
                    resultFlag = true;
                }
                else{

                    // 配列のアドレスデータ(データ構造の配列)が取得されていなければ失敗とする。
                    if(getTaskcbArrayAddressList().size() <= 0){
                        // An empty array address list means the arrays were never read, so no TCB
                        // address can be looked up.
                        resultFlag = false;
                        return resultFlag;
                    }else{
                        // 返り値の変数に無効値を代入
                        OUTmaxNumber.set(maxNumber);
                        OUTminNumber.set(minNumber);

                        // Unlike the other modes, a failed count is not fatal here. maxNumber is
                        // forced to 0, minNumber keeps whatever the call left, and the NUMBER flag
                        // test below decides.
                        resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                        maxNumber = OUTmaxNumber.get();
                        minNumber = OUTminNumber.get();
                        if(!resultFlag){
                            maxNumber = 0;
                            OUTmaxNumber.set(maxNumber);
                        }
                        // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                        // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                        // その場合以外はエラーとして関数を終了するようにする。
                        if((maxNumber != 0) || (minNumber != 0)
                                || ((getPartnerOSDefineDecidedData().getObjectBlockList()
                                .get(0).getNUMBERBlockList()
                                .get(0))).getFlagNumberStatus()){


                            // 取得したID(アドレスのパブリックシンボル)からデータを取得する
                            // インデックスに変換。
                            dataIDCount = taskIDNumber - minNumber;
                            // 取得する予定の配列要素が、取得済みの配列要素の数より大きくないかを確認。
                            // IDからIDに変換するための配列は、２番目にあるはずなので。
                            if(getTaskcbArrayAddressList()
                                    .get(1)
                                    .getTaskcbArrayInformationList().size() < dataIDCount){
                                // Index 1 of the array address list holds the ID-to-TCB table. If
                                // the computed index is larger than its entry count, the lookup
                                // fails before the table is read.
                                resultFlag = false;
                                return resultFlag;
                            }

                            // 変換アドレス用
                            Out<PartnerOSTaskcbArrayInformation> OUTtaskcbArrayListData = new Out<>();
                            PartnerOSTaskcbArrayInformation taskcbArrayListData = null;
                            OUTtaskcbArrayListData.set(taskcbArrayListData);
                            // 配列のアドレスデータ(データ構造の配列)のデータを取得
                            try {
                                // The entry at index dataIDCount is fetched into the holder, and
                                // its TCB address becomes internalID. For example, ID 5 with
                                // minNumber 1 reads entry 4.
                                resultFlag = getTaskcbArrayAddressList()
                                        .get(1)
                                        .taskcbArrayListGetData(dataIDCount,OUTtaskcbArrayListData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!resultFlag){
                                return resultFlag;
                            }
                            taskcbArrayListData = OUTtaskcbArrayListData.get();
                            long tempinternalID
                                    = taskcbArrayListData.getTaskCBAddress();
                            internalID.set(tempinternalID);
                        }
                        else{
                            return false;
                        }

                    }
                }
            }
        }
        else if(managementData.equals("MODE_TASKCB_POINTER")){
            // IDのタイプがMODE_TASKCB_POINTERの場合
            if((getTaskCBPointer() == -1L) || (taskCBSize == 0L)){

                // MODE_TASKCB_POINTER takes its base from getTaskCBPointer() instead of the table
                // top address. It therefore checks that pointer and the table size.
                resultFlag = false;
                return resultFlag;
            }
            else{
                //  返り値の変数に無効値を代入
                OUTmaxNumber.set(maxNumber);
                OUTminNumber.set(minNumber);
                // As in MODE_TASKCB, a failed count aborts here, and the bounds decide whether a
                // base is available.
                resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                maxNumber = OUTmaxNumber.get();
                minNumber = OUTminNumber.get();
                if(!resultFlag){
                    return resultFlag;
                }
                // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                // その場合以外はエラーとして関数を終了するようにする。
                // それ以外のケースはcurrentDataAddressがそのまま処理を通るようにして。
                if((maxNumber != 0) || (minNumber != 0)){
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // Worked example: ID 4, minNumber 1, taskCBSize 16, getTaskCBPointer()
                        // 8192 gives 3*16+8192 = 8240.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + getTaskCBPointer());
                    }
                }
                else if(((getPartnerOSDefineDecidedData().getObjectBlockList()
                        .get(0).getNUMBERBlockList()
                        .get(0))).getFlagNumberStatus()){
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // This is the zero-bounds case with the NUMBER flag set: minNumber is 0,
                        // so ID 4 with size 16 and pointer 8192 gives 64+8192 = 8256.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + getTaskCBPointer());
                    }
                }
                else{
                    // Both bounds are zero and the flag is clear, so the conversion fails and
                    // internalID keeps -1.
                    return false;
                }

            }
        }
        else{
            // 上記以外の場合は、渡されたIDをそのまま返す。

            internalID.set(taskIDNumber);
        }

        // Any other mode string, such as MODE_ID, has already copied the ID through unchanged.
        // resultFlag is still true from getCurrentTaskData.
        return resultFlag;
    }

    /// <summary>
    /// 現在のタスクアクセスアドレスとアクセスサイズを取得する。
    /// </summary>
    /// <param name="currentTaskAddress">アドレスを代入する参照用変数</param>
    /// <param name="accessSize">アクセスサイズを代入する参照用変数</param>
    /// <param name="errorType">エラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskAddr(Out<Long> currentTaskAddress, Out<Long> accessSize, Out<Byte> errorType){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // OS情報の確認結果
        boolean checkStatus = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentAddress = new Out<Long>();
        // These holders mirror iDToInternalID's, so getCurrentTaskData always receives non-empty
        // Out objects.
        Out<Long> OUTcurrentSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBTableSize = new Out<Long>();
        Out<Long> OUTosIDNumber = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();

        long currentAddress = -1L;
        long currentSize = 0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBTableSize = 0;
        long osIDNumber = -1L;
        boolean statusID = false;
        String statusOSID = "";
        OUTcurrentAddress.set(currentAddress);
        OUTcurrentSize.set(currentSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBTableSize.set(0L);
        OUTosIDNumber.set(osIDNumber);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);

        // 変数にそれぞれ無効値を代入
        currentTaskAddress.set(-1L);
        // The caller's holders get the invalid pair -1 and 0 up front, so a false return never
        // exposes stale values.
        accessSize.set(0L);

        // エラータイプの初期化
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        checkStatus = checkOSDecisionFlag();
        if (!checkStatus) {
            // errorType 1 means the OS definition has not been decided yet. Other failures leave
            // errorType at 0.
            errorType.set((byte) 1);
            return resultFlag;
        }

        // Only the address and access size reach the caller. The other six outputs are required by
        // getCurrentTaskData's signature.
        resultFlag = getCurrentTaskData(OUTcurrentAddress, OUTcurrentSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBTableSize, OUTosIDNumber, OUTstatusID, OUTstatusOSID);

        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBTableSize = OUTtaskCBTableSize.get();
        osIDNumber = OUTosIDNumber.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        // On failure currentTaskAddress stays -1 and accessSize stays 0, as preset above.
        if(!resultFlag){
            return resultFlag;
        }
        currentAddress = OUTcurrentAddress.get();

        currentTaskAddress.set(currentAddress);

        // The local currentAddress is reused to carry the access size into accessSize.
        currentAddress = OUTcurrentSize.get();

        accessSize.set(currentAddress);

        return resultFlag;
    }

    /// <summary>
    /// 現在のタスクアクセスしているIDの形式を取得する。
    /// </summary>
    /// <param name="currentManagementID">IDの形式を代入するための参照用変数</param>
    /// <param name="errorType">エラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskType(Out<Boolean> currentManagementID, Out<Byte> errorType){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        long currentDataAddress = -1L;
        long currentAccessSize = 0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBSize = 0;
        long dataOSID = -1L;
        boolean statusID = false;
        String statusOSID = "";
        OUTcurrentDataAddress.set(currentDataAddress);
        OUTcurrentAccessSize.set(currentAccessSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBSize.set(taskCBSize);
        OUTdataOSID.set(dataOSID);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);

        // 変数にそれぞれ無効値を代入
        currentManagementID.set(true);

        // エラータイプの初期化
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        resultFlag = checkOSDecisionFlag();
        if(!resultFlag){
            // As in the other wrappers, errorType 1 marks undecided OS information, and
            // currentManagementID keeps its default of true.
            errorType.set((byte) 1);
            return resultFlag;
        }

        // 現在実行中のタスクデータを取得する。
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress, OUTcurrentAccessSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBSize, OUTdataOSID, OUTstatusID, OUTstatusOSID);
        // On failure currentManagementID stays true, although the caller sees the false result
        // first.
        if(!resultFlag){
            return resultFlag;
        }

        // 取得したID解析に必要なデータのうち管理しているデータ解析の状態から
        // タスクがアクセスしているIDの種類を判断する。
        if(OUTmanagementData.get().equals("MODE_TASKCB")
                || OUTmanagementData.get().equals("MODE_QUEUE")
                || OUTmanagementData.get().equals("MODE_TASKCB_ARRAY")
                || OUTmanagementData.get().equals("MODE_TASKCB_POINTER")){
            // false tells getCurrentTaskIDData that the value read from memory is an internal
            // identifier and must go through internalIDToID.
            currentManagementID.set(false);
        }

        return resultFlag;
    }

    /// <summary>
    /// 現在動いているタスクに必要なデータを取得する。
    /// getCurrentTaskAddrとgetCurrentTaskTypeから呼び出される、実際の処理を行う関数。
    /// </summary>
    /// <param name="currentDataAddress">現在のIDアドレス</param>
    /// <param name="currentAccessSize">現在のアクセスサイズ</param>
    /// <param name="managementData">アクセスデータ形式</param>
    /// <param name="taskCBTopAddress">TCBテーブルの先頭アドレス</param>
    /// <param name="taskCBSize">TCBテーブルのサイズ</param>
    /// <param name="dataOSID">現在のOSIDの値</param>
    /// <param name="statusID">現在のIDデータの出力状況</param>
    /// <param name="statusOSID">現在のOSIDデータの出力状況</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskData(Out<Long> currentDataAddress, Out<Long> currentAccessSize, Out<String> managementData,
                                      Out<Long> taskCBTopAddress, Out<Long> taskCBSize, Out<Long> dataOSID, Out<Boolean> statusID, Out<String> statusOSID){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // CURRENTTASKの要素数とループ用変数
        int currentTaskCount = 0;
        // loopCount indexes both the CURRENTTASK list and each CURRENTDATA list, so entry n of one
        // pairs with entry n of the other.
        int loopCount = 0;

        // 代入先の変数の値を無効値に戻す。
        currentDataAddress.set(-1L);
        // The outputs are reset before any check, so callers see invalid values whenever this
        // method returns false.
        currentAccessSize.set(0L);
        managementData.set("");
        taskCBTopAddress.set(-1L);
        taskCBSize.set(0L);
        dataOSID.set(-1L);
        statusID.set(false);
        statusOSID.set("");
        // With no decided definition data, the method returns false with all outputs at their
        // invalid values.
        if (getPartnerOSDefineDecidedData() == null) {
            /// 定義ファイルのデータが作成されていなければ終了する。
            return resultFlag;
        }

        // データが読み出されているかを確認して操作する。
        if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0){
            return resultFlag;
        }

        ArrayList<PartnerOSOSDefine> pososd = getPartnerOSDefineDecidedData().getOSBlockList();
        // The first OS block must have at least one OSINFORMATION block before the CURRENTTASK
        // list is read through getPartnerOSOSDefine().
        if(pososd.get(0)
                .getOSINFORMATIONBlockList().size() <= 0){
            return resultFlag;
        }


        // CURRENTTASKのファイルが定義されていなければ、解析は行わない前提にして処理を終了する。
        ArrayList<PartnerOSCurrentTaskDefine> currentTaskList =
                getPartnerOSDefineDecidedData().getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList();
        currentTaskCount = currentTaskList.size();
        // Having no CURRENTTASK definitions is treated as "nothing to analyse" and reported as
        // failure.
        if(currentTaskCount <= 0){
            return resultFlag;
        }

        // CURRENTTASKの要素を適切に読み出す。
        for(loopCount = 0;loopCount < currentTaskCount;loopCount++){
            // A null entry or an empty CURRENTDATA list only ends the loop. The method still
            // returns true with values from earlier iterations, or the invalid presets if none
            // ran.
            if(currentTaskList.get(loopCount) == null){
                break;
            }
            // CURRENTDATAブロックが定義されていなければループを抜ける。
            ArrayList<PartnerOSCurrentData> currentDataList =
                    currentTaskList.get(loopCount).getCURRENTDATABlockList();
            if(currentDataList.size() <= 0){
                break;
            }
            // Each iteration overwrites every output, so the last entry processed decides what
            // callers see.
            currentDataAddress.set(currentDataList.get(0).getValueCurrentAddress());
            currentAccessSize.set(currentDataList.get(0).getDataAccessSize());
            managementData.set(currentDataList.get(0).getStringMode());
            taskCBTopAddress.set(currentDataList.get(0).getValueTCBTopAddress());
            taskCBSize.set(currentDataList.get(0).getValueTCBTableSize());
            dataOSID.set((long)(currentDataList.get(0).getValueOSID()));
            // MODE_ID以外の場合は、OSIDとしてOSのTCBアドレスを使用する。
            if (!managementData.get().equals("MODE_ID")) {
                // In every mode except MODE_ID the comparison value becomes the OS's TCB address.
                // The conversions in iDToInternalID then compare IDs in the same address space as
                // their results.
                dataOSID.set(currentDataList.get(0).getValueOSTCBAddress());
            }
            statusOSID.set(currentDataList.get(0).getStringOSIDStatus());
            // statusID becomes true only for the exact, case-sensitive string "TRUE"; any other
            // text gives false.
            if(currentDataList.get(0).getStringIDStatus().equals("TRUE")){
                statusID.set(true);
            }
            else{
                statusID.set(false);
            }
        }

        // 値を正しく格納できた場合はtrueを返す。
        resultFlag = true;
        return resultFlag;
    }

    /**
     * Reads the running task's ID from target memory into currentTaskIDNumber. It returns false if
     * the mode or address lookup fails, if the access size is outside 1 to 4, or if the ID
     * conversion fails.
     */
    public boolean getCurrentTaskIDData(){

        // エラー用変数
        Out<Byte> errorType = new Out<>();

        // 開始位置と終了位置
        ILocation startLocation = null;
        ILocation endLocation = null;

        // 入っているデータ
        // byte型 1byte (符号付)
        // short型 2byte
        // int型　4byte
        Out<Byte[]> OUTmemoryData = new Out<>();
        Out<Boolean> OUTlostFlag = new Out<>();
        Byte[] memoryData = null;
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        OUTlostFlag.set(lostFlag);

        // getcurrentdatas用
        Out<Boolean> OUTcurrentManagementID = new Out<Boolean>();
        Out<Long> OUTcurrentTaskMemoryAddress = new Out<Long>();
        Out<Long> OUTcurrentTaskMemorySize = new Out<Long>();
        // 計算値
        long checkData = 0L;
        // データの出力
        Out<Long> currentData = new Out<Long>();
        currentData.set(0L);

        // The debugger comes from the data manager held by the PartnerOSManager singleton, not
        // from this instance.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        // コンテキスト情報のアクセス状態の用の変数
        byte accessStatus = 0;

        // 返り値のboolean型の初期化
        boolean currentManagementID = false;
        OUTcurrentManagementID.set(currentManagementID);

        // 現在のタスクのアクセスタイプ取得関数
        boolean resultFlag = getCurrentTaskType(OUTcurrentManagementID, errorType);
        // If the mode cannot be determined, nothing is read and currentTaskIDNumber keeps its
        // previous value.
        if(!resultFlag){
            return resultFlag;
        }

        ///キューの要素を取得する。
        ///すでに取得したものがあれば取得しない。
        ///ただし、実行状態の時はすべきではない。
        ///データを表示する目的なので、実行状態の場合には処理をしない

        ///キューのアドレスがまだ取得されていない場合は取得しに行く
        if (getQueueTypeOSStruct() == true && DebugToolManager.isRunning(debugger) == false) {
            // Element 1 of the queue address list carries the search flag. The flag is set only
            // after getAllQueueData succeeds, so a failed fill is retried on the next call, and no
            // fill happens while the target runs.
            PartnerOSQueueList posql = getQueueAddressList().get(1);
            if (!posql.getQueueSearchFlag()) {
                resultFlag = getAllQueueData(0L);

                if (resultFlag) {
                    posql.setQueueSearchFlag(true);
                }
            }
        }

        // 代入用変数
        long currentTaskMemoryAddress = 0;
        long currentTaskMemorySize = 0;
        OUTcurrentTaskMemoryAddress.set(currentTaskMemoryAddress);
        OUTcurrentTaskMemorySize.set(currentTaskMemorySize);

        // 現在のタスクアクセスアドレスタイプ取得関数
        resultFlag = getCurrentTaskAddr(OUTcurrentTaskMemoryAddress, OUTcurrentTaskMemorySize, errorType);
        if (!resultFlag) {
            return resultFlag;
        }
        currentTaskMemoryAddress = OUTcurrentTaskMemoryAddress.get();
        currentTaskMemorySize = OUTcurrentTaskMemorySize.get();

        // Only widths 1 to 4 are read. Any other size, including the 0 left by missing
        // definitions, makes the method return false.
        switch ((int) currentTaskMemorySize){

            case 1:
            case 2:
            case 3:
            case 4:
                startLocation = debugger.getSymbolManager().createLocationByAddress(currentTaskMemoryAddress);
                // The end location is inclusive: address 8192 with size 4 covers 8192 to 8195.
                endLocation = debugger.getSymbolManager().createLocationByAddress(currentTaskMemoryAddress + currentTaskMemorySize - 1);

                /// startLocationとendLocationが正常に作成されている場合のみメモリを読み出す。
                if (startLocation != null && endLocation != null) {

                    // The holders are reset to null and false before each read, so a failed read
                    // cannot leave an earlier buffer behind.
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);

                    // 現在のタスクのID取得をするための値取得
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation ,OUTmemoryData,OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    // A failed memory read is not fatal. checkData stays 0 and is still passed on
                    // as the task value.
                    if(!resultFlag){
                        // 読み出しに失敗しても処理を継続する。
                        resultFlag = true;
                    }
                    else{
                        // データが欠落している場合はアクセス状態に失敗を記録する。
                        if(lostFlag){
                            // Bit value 4 in accessStatus records that part of the read data was
                            // lost.
                            accessStatus |= 4;
                        }

                        // 読み出した値は符号付で変換されるので、必要な値のみを抽出する。
                        if(currentTaskMemorySize == 1){
                            // Bytes are signed in Java, so a target byte of 0xFF arrives as -1.
                            // The mask turns it back into 255.
                            checkData = (long)(memoryData[0]);

                            // 0xffの2進数表現は、11111111である。
                            checkData = checkData & 0xff;
                        }
                        else if(currentTaskMemorySize == 2){

                            OUTmemoryData.set(memoryData);
                            // bitConverter_Java decodes two bytes from offset 0 of the buffer. The
                            // 16-bit mask removes sign extension, so -1 becomes 65535.
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO16);
                            memoryData = OUTmemoryData.get();

                            // 0ffffの2進数表現は、１１１１１１１１１１１１１１１１である。
                            checkData = checkData & 0xffff;

                        }
                        else if(currentTaskMemorySize == 4){

                            OUTmemoryData.set(memoryData);
                            // Four bytes are decoded from offset 0 with TO32. This width gets no
                            // mask.
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO32);
                            memoryData = OUTmemoryData.get();

                        }
                        // currentData now holds the raw value. When no conversion follows, it
                        // becomes the task ID as read.
                        currentData.set(checkData);

                    }
                }

                // IDの出力設定がOSID(internal ID)になっていなければ、ID解釈を行う。
                if(!currentManagementID){
                    // internalIDToID maps the raw value, such as a TCB address, back to the
                    // user-visible ID and writes it into currentData. A failure leaves
                    // currentTaskIDNumber unchanged.
                    resultFlag = internalIDToID(checkData, currentData, errorType);
                    if(!resultFlag){
                        return resultFlag;
                    }
                }
                // The long result is narrowed to int, so only its low 32 bits are kept.
                currentTaskIDNumber = (int)currentData.get().longValue();
                break;
            default:
                // An unsupported access size fails without touching currentTaskIDNumber.
                resultFlag = false;
                break;
        }
        return resultFlag;
    }

    //----外部表示変数----//
    /* エントリー表示用データリスト IDとアドレスのセットリスト */
    /* サブプロファイル表示用リスト */
        
    /**
     * エントリーリスト表示データ作成関数
     *
     * IDとアドレス情報をリストに挿入する。<br>
     * @return 作成成功の可否
     **/
    public boolean createEntryListData()
    {
        //----ローカル変数----//
        /** リターン値用可変 */
        boolean resultFlag = false;
        /** 可変長リソースIDカウント取得用 */
        Out<Long> OUTresourceCount = new Out<Long>();
        // The count is seeded with 0 and read back with get after getDefineObjectCount, so
        // resourceCount holds whatever that call left in the holder.
        long resourceCount = 0;
        OUTresourceCount.set(resourceCount);
        /** ループカウント用 */
        long loopObject = 0;
        /** リソースID最大値・最小値一時保持用 */
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        // Both bounds start at -1 and keep these values until getResourceCount writes them; the
        // debug branch passes these seeds into its call.
        int maxData = -1;
        OUTmaxData.set(maxData);
        int minData = -1;
        OUTminData.set(minData);
        /** IDカウント値取得用 */
        long loopID = 0;
        /** エントリーデータ作成用 */
        PartnerOSEntryInformation entryData = null;
        /** 初期化用変数 */
        long entryAddress = -1;
        // Every entry created here starts with address -1 and size 0 for both its entry and name
        // fields; this method never sets real addresses or sizes.
        long accessAddress = -1;
        long accessSize = 0;
        /** エントリーデータリスト作成カウント */
        int createCount = 0;
        /** Entryプロシージャ存在可否 */
        Out<Boolean> OUTentryFlag = new Out<Boolean>();
        boolean entryFlag = false;
        OUTentryFlag.set(entryFlag);
        /** Nameプロシージャ存在可否 */
        Out<Boolean> OUTnameFlag = new Out<Boolean>();
        boolean nameFlag = false;
        OUTnameFlag.set(nameFlag);
        /** Name値用変数 */
        char[] nameData = new char[32];
        // One 32-char buffer, empty because its first char is NUL; the same array object is handed
        // to every entry created below.
        nameData[0] = '\0';

        //OSSIMの場合
        if(isEnableOsObject() == true){
            //リソースIDカウントデータの取得
            resultFlag = getDefineObjectCount(OUTresourceCount);
            // The count is copied out before the result is checked, so it is read even when the
            // call fails.
            resourceCount = OUTresourceCount.get();
            //リターン値異常判定
            if(resultFlag == false){
                // On failure the method returns false and leaves entryAddressList unchanged.
                return resultFlag;
            }
            //リストの動的な作成
            ArrayList<PartnerOSEntryList> entryAddressDataList = new ArrayList<PartnerOSEntryList>();
            //リターン値異常判定
            if(entryAddressDataList == null){
                return false;
            }
            //リソースIDの個数分だけ動作繰り返し
            for(loopObject = 0;loopObject <= resourceCount;loopObject++){
                //リスト代入
                this.entryAddressList = entryAddressDataList;
                // The field is pointed at the same new list on every pass, and one list is
                // appended per pass, including pass 0 (OS resource data, never filled), so
                // resourceCount objects give resourceCount + 1 lists.
                PartnerOSEntryList posel = new PartnerOSEntryList();
                entryAddressList.add(posel);
                //リソースIDの中身をチェック(loop0はOSリソースデータ)
                if(loopObject != 0){
                    //リターン値代入
                    resultFlag = getResourceCount((byte)(loopObject - 1), OUTmaxData, OUTminData);
                    // Object number loopObject - 1 is narrowed to byte for the call, and the
                    // bounds it returns replace maxData and minData.
                    maxData = OUTmaxData.get();
                    minData = OUTminData.get();
                    //リターン値異常判定
                    if(resultFlag == false){
                        
                    }else{
                        // loopID is reset here because the inner loop below starts from its
                        // current value rather than declaring its own counter.
                        loopID = 0;
                        //リソースIDデータが存在しない場合次のループへ
                        if((maxData - minData + 1) <= 0){
                            // An empty range skips the object without running the removal check,
                            // so its list stays in place but empty; for example min 3 and max 2
                            // give 3 - 2 + 1 = 0 and are skipped, while min 1 and max 5 give 5
                            // IDs.
                            continue;
                        }
                        //存在する場合MAXとMINの値をチェック
                        else{
                            //リソースカウントの対象がDynamicの場合最小値と最大値をMax:4095 Min:1に設定
                            if(getDynamicResourceCountType() == true){
                                // A dynamic count type replaces the returned bounds, so every
                                // object then gets 4095 entries with IDs 1 to 4095.
                                minData = 1;
                                OUTminData.set(minData);
                                maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
                                OUTmaxData.set(maxData);
                            }
                            //例外処理で最小値最大値ともに0でなおかつ定義のNumberが無い場合は読み飛ばし
                            if(maxData == 0 && minData == 0){
                                boolean numberFlag = true;
                                // Both bounds at 0 would give one entry with ID 0; it is kept only
                                // when the first NUMBER block of object block loopObject - 1
                                // reports its number flag as set.
                                numberFlag = getPartnerOSDefineDecidedData().getObjectBlockList().get((int)(loopObject - 1)).getNUMBERBlockList().get(0).getFlagNumberStatus();
                                if(numberFlag == false){
                                    // Skipping here also bypasses the removal check, so the empty
                                    // list is kept.
                                    continue;
                                }
                            }
                        }
                        
                        //ローカル変数にIDカウント保存
                        long countID = (maxData - minData + 1);

                        //Entryプロシージャが存在するかのチェック
                        OUTentryFlag.set(entryFlag);
                        // The holder is seeded with the previous object's flag; if isEntryFunction
                        // fails, the flag is forced to false so no entry of this object is marked
                        // for entry reading.
                        resultFlag = isEntryFunction((int)loopObject - 1, OUTentryFlag);
                        entryFlag = OUTentryFlag.get();
                        if (resultFlag == false){
                            entryFlag = false;
                            OUTentryFlag.set(entryFlag);
                        }
                        //Nameプロシージャが存在するかのチェック
                        OUTnameFlag.set(nameFlag);
                        // Same handling as the entry check; this call's result also becomes the
                        // resultFlag that the first entry creation below starts from.
                        resultFlag = isNameFunction((int)loopObject - 1, OUTnameFlag);
                        nameFlag = OUTnameFlag.get();
                        if (resultFlag == false){
                            nameFlag = false;
                            OUTnameFlag.set(nameFlag);
                        }
                        
                        //リストデータの作成
                        for(;loopID < countID;loopID++){
                            //リスト定義クラス変数化
                            entryData = new PartnerOSEntryInformation();
                            //IDと初期化位置アドレスを挿入
                            entryData.setResourceID((int)(loopID + minData));
                            // Placeholder values plus empty symbol strings; only the resource ID,
                            // loopID + minData, differs between entries, for example IDs 1 to 5
                            // for min 1 and max 5.
                            entryData.setEntryAccessAddress(accessAddress);
                            entryData.setEntryAccessSize(accessSize);
                            entryData.setEntryAddressData(entryAddress);
                            entryData.setNameAccessAddress(accessAddress);
                            entryData.setNameAccessSize(accessSize);
                            entryData.setNameData(nameData);
                            entryData.setEntrySymbolString("");
                            entryData.setNameSymbolString("");
                            //Entryプロシージャが存在しない場合読み取り対象から除外
                            if(entryFlag == true){
                                // Entries of an object without an Entry procedure are created
                                // anyway but flagged as not to be read.
                                entryData.setEntryReadData(true);
                            }else{
                                entryData.setEntryReadData(false);
                            }
                            //Nameプロシージャが存在しない場合読み取り対象から除外
                            if(nameFlag == true){
                                entryData.setNameReadData(true);
                            }else{
                                entryData.setNameReadData(false);
                            }
                            //エントリーリストデータ作成
                            try {
                                // The entry goes into the list at index loopObject. If the call
                                // throws, the trace is printed and resultFlag keeps its earlier
                                // value, so the loop may continue.
                                resultFlag = entryAddressList.get((int)loopObject).entryListCreateData(loopObject,loopID, entryData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            //リターン値異常判定
                            if(resultFlag == false){
                                // The first failed entry ends this object's entries; records
                                // already added stay in the list until the removal below.
                                break;
                            }
                        }
                        

                    }
                    
                    //作成失敗時は最後に追加したリストを削除
                    if(resultFlag == false){
                        // Reached when getResourceCount failed or an entry creation failed; it
                        // removes the most recently appended list, which is this object's list.
                        createCount = entryAddressList.size();
                        entryAddressList.remove(createCount - 1);
                    } 
                }
            }
        }
         //OSdebugの場合
        else if(isEnableOsDebug()== true){
            //リスト要素数はルートリソースのみの０個＋１＝１個とする
            //リストの動的な作成
            ArrayList<PartnerOSEntryList> entryAddressDataList = new ArrayList<PartnerOSEntryList>();
            //リターン値異常判定
            if(entryAddressDataList == null){
                return false;
            }
            //リソースIDの個数分だけ動作繰り返し
            for(loopObject = 0;loopObject <= 1;loopObject++){
                //リスト代入
                entryAddressList = entryAddressDataList;
                // The debug path always makes exactly two lists: index 0 for OS resource data,
                // left empty, and index 1 filled from resource number 0.
                PartnerOSEntryList posel = new PartnerOSEntryList();
                entryAddressList.add(posel);
                //リソースIDの中身をチェック(loop0はOSリソースデータ)
                if(loopObject != 0){
                    //リソースIDデータ表示カウント取得
                    OUTmaxData.set(maxData);
                    // The -1 seeds, or values left by earlier code, are placed in the holders
                    // before the call.
                    OUTminData.set(minData);
                    // Unlike the object path, there is no check for an empty range here; when max
                    // - min + 1 is 0 or less, the inner loop simply adds nothing.
                    resultFlag = getResourceCount((byte)(0), OUTmaxData, OUTminData);
                    maxData = OUTmaxData.get();
                    minData = OUTminData.get();
                    //リターン値異常判定
                    if(resultFlag == false){
                        
                    }else{
                        //リソースカウントの対象がDynamicの場合最小値と最大値をMax:4095 Min:1に設定
                        if(getDynamicResourceCountType() == true){
                            // Same dynamic override as the object path: IDs 1 to 4095.
                            minData = 1;
                            OUTminData.set(minData);
                            maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
                            OUTmaxData.set(maxData);
                        }
                        //例外処理で最小値最大値ともに0でなおかつ定義のNumberが無い場合は読み飛ばし
                        if(maxData == 0 && minData == 0){
                            boolean numberFlag = true;
                            // The number flag is read from object block 0, because this path uses
                            // only resource number 0.
                            numberFlag = getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus();
                            if(numberFlag == false){
                                continue;
                            }
                        }
                        //ローカル変数にIDカウント保存
                        long countID = (maxData - minData + 1);
                        //Entryプロシージャが存在するかのチェック
                        OUTentryFlag.set(entryFlag);
                        // Entry and name availability are checked for object 0; a failed check
                        // forces the matching flag to false.
                        resultFlag = isEntryFunction(0, OUTentryFlag);
                        entryFlag = OUTentryFlag.get();
                        if (resultFlag == false){
                            entryFlag = false;
                            OUTentryFlag.set(entryFlag);
                        }
                        
                        //Nameプロシージャが存在するかのチェック
                        OUTnameFlag.set(nameFlag);
                        resultFlag = isNameFunction(0, OUTnameFlag);
                        nameFlag = OUTnameFlag.get();
                        if (resultFlag == false){
                            nameFlag = false;
                            OUTnameFlag.set(nameFlag);
                        }

                        //リストデータの作成
                        for(;loopID < countID;loopID++){
                            //リスト定義クラス変数化
                            entryData = new PartnerOSEntryInformation();
                            //IDと初期化位置アドレスを挿入
                            entryData.setResourceID((int)(loopID + minData));
                            entryData.setEntryAccessAddress(accessAddress);
                            entryData.setEntryAccessSize(accessSize);
                            entryData.setEntryAddressData(entryAddress);
                            entryData.setNameAccessAddress(accessAddress);
                            entryData.setNameAccessSize(accessSize);
                            entryData.setNameData(nameData);
                            entryData.setEntrySymbolString("");
                            entryData.setNameSymbolString("");
                            //Entryプロシージャが存在しない場合読み取り対象から除外
                            if(entryFlag == true){
                                entryData.setEntryReadData(true);
                            }
                            else{
                                entryData.setEntryReadData(false);
                            }
                            //Nameプロシージャが存在しない場合読み取り対象から除外
                            if(nameFlag == true){
                                entryData.setNameReadData(true);
                            }
                            else{
                                entryData.setNameReadData(false);
                            }
                            //エントリーリストデータ作成
                            try {
                                // Entries go into list 1; an exception is printed and resultFlag
                                // keeps its earlier value.
                                resultFlag = entryAddressList.get((int)loopObject).entryListCreateData(loopObject,loopID, entryData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            //リターン値異常判定
                            if(resultFlag == false){
                                break;
                            }
                        }
                    }
               
                    //作成失敗時は最後に追加したリストを削除
                    if(resultFlag == false){
                        // On failure, list 1 is removed, leaving only the empty root list.
                        createCount = entryAddressList.size();
                        entryAddressList.remove(createCount - 1);
                    } 
                }
            }
        }
        // Returns true whenever getDefineObjectCount did not fail, even if lists were removed or
        // neither mode was enabled and no list was built.
        return true;
    }
    /**
     * SubProfileリスト作成関数
     *
     * SubProfileのリスト生成用関数。<br>
     * @return 作成成功の可否
     **/
    public boolean createSubProfileListData()
    {   
        //----ローカル変数----//
        boolean resultFlag = false;
        /** SubProfileデータ作成用変数 */
        PartnerOSSubProfileInformation subprofileData = null;
        /** 初期化用変数 */
        long accessAddress = -1;
        long accessSize = 0;
        /** エントリーデータリスト作成カウント */
        int createCount = 0;
        /** SubPofile機能が存在しない場合このまま帰還 */
        if(getEnableProfileFunctionType() == false){
            // resultFlag is still false, so each early exit here reports failure without touching
            // subprofileList.
            return resultFlag;
        }
        /** Profile定義使用設定が「無し」の場合このまま帰還 */
        if(getEnableProfileUseType() == false){
            // The profile feature must be both present and enabled before any list is built.
            return resultFlag;
        }
        //Profileリスト作成
        ArrayList<PartnerOSProfileDefine> profileList = getPartnerOSDefineDecidedData().getProfileBlockList();
        //リターン値異常判定
        if(profileList == null){
            // A missing or empty profile block list also returns false.
            return resultFlag;
        }
        //要素数が0の場合このまま帰還
        if(profileList.size() == 0){
            return resultFlag;
        }
        //リスト作成
        ArrayList<PartnerOSSubProfileList> subprofileDataList = new ArrayList<PartnerOSSubProfileList>() ;
        //Profileの定義分繰り返し
        for(int i=0;i<profileList.size();i++){
            // The field points at the new list on every pass, and one list is appended per
            // profile, so list i normally belongs to profile i.
            subprofileList = subprofileDataList;
            PartnerOSSubProfileList posspl = new PartnerOSSubProfileList();
            subprofileList.add(posspl);
            //リスト初期化データ設定
            subprofileList.get(i).setProfileDefineNumber(i);
            // Address, size, object index, define type and sub-profile blocks are copied from
            // profile i; the profile value itself starts at -1.
            subprofileList.get(i).setProfileValueAccessAddress(profileList.get(i).getDataProfileAddress());
            subprofileList.get(i).setPofileValueAccessSize(profileList.get(i).getDataProfileSize());
            subprofileList.get(i).setProfileValeuData(-1L);
            subprofileList.get(i).setResorceDependentNumber(profileList.get(i).getDataObjectIndex());
            subprofileList.get(i).setProfileDefineType(profileList.get(i).getProfileDefineType());
            subprofileList.get(i).setSUBPROFILEBlockList(profileList.get(i).getSUBPROFILEBlockList());
            //ProfileのStruct種別設定
            if(profileList.get(i).getDataProfileAddress() != -1){
                subprofileList.get(i).setProfileStructType(true);
            }else{
                subprofileList.get(i).setProfileStructType(false);
            }
            //初期化フラグ設定
            subprofileList.get(i).setSortStringData("");
            subprofileList.get(i).setProfileCategory(profileList.get(i).getBlockName());
            subprofileList.get(i).setProfileValue("");
            subprofileList.get(i).setProfileRatio("");
            // Every profile list is marked for reading, and its display strings start empty.
            subprofileList.get(i).setReadData(true);
            //Define定義文の中身にSubProfileが存在する場合SubProfileデータ作成
            ArrayList<PartnerOSSubProfileDefine> subprofileDefine = profileList.get(i).getSUBPROFILEBlockList();
            //SubProfileデータが存在しないProfileは飛ばす
            if(subprofileDefine == null){
                // A profile with no sub-profile definition keeps its list but gets no records, and
                // the removal check is skipped.
                continue;
            }else if(subprofileDefine.size() <= 0){
                continue;
            }
            // Only the first sub-profile definition sets the range; for example min 0 and max 3
            // give 3 - 0 + 1 = 4 records with IDs 0 to 3. resultFlag is not reset per profile, so
            // when the range is empty the check below uses the value left from earlier passes,
            // which is false before any creation succeeds.
            for(int j=0;j<(subprofileDefine.get(0).getMaxNumber() - subprofileDefine.get(0).getMinNumber() + 1L);j++){
                //リスト定義
                subprofileData = new PartnerOSSubProfileInformation();
                //リスト初期化データ設定
                subprofileData.setResourceID((int)(j + subprofileDefine.get(0).getMinNumber()));
                subprofileData.setAccessAddress(accessAddress);
                subprofileData.setAccessSize((int)accessSize);
                subprofileData.setReadData(true);
                subprofileData.setCategoryValue(-1L);
                subprofileData.setCategoryString("");
                subprofileData.setResourceIDString("");
                subprofileData.setNameStringData("");
                subprofileData.setEntrySymbolStringData("");
                subprofileData.setCategoryValueString("");
                subprofileData.setRatioString("");
                subprofileData.setSortStringData("");
                // Each record also stores the range bounds it was built from.
                subprofileData.setMaxNumber(subprofileDefine.get(0).getMaxNumber());
                subprofileData.setMinNumber(subprofileDefine.get(0).getMinNumber());
                //リターン値代入
                try {
                    // Record j goes into list i; an exception is printed and resultFlag keeps its
                    // earlier value.
                    resultFlag = subprofileList.get(i).subProfileListCreateData(i, j, subprofileData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                //リターン値異常判定
                if(resultFlag == false){
                    // The first failed record ends this profile's records.
                    break;
                }
            }
            //作成失敗時は最後に追加したリストを削除
            if(resultFlag == false){
                 // On failure, the list appended for this profile is removed.
                 createCount = subprofileList.size();
                 subprofileList.remove(createCount - 1);
            } 
        }
        // Returns true once the profile loop ends, even if some profile lists were removed.
        return true;
    }

    /**
     * Acquisition access destination address.
     * @param resourceNumber Identification number of analysis target resource
     * @param dataNumber -1 to search the "Entry" block automatically, otherwise the OTHER block number to use.
     * @param targetID The ID of the resource element to read
     * @param entryData The data read at the access destination
     * @param accessAddress Target address.
     * @param accessSize Target size.
     * @param accessCheck Analysis results.
     * @param autoFlag Auto flag.
     * @return If the analytical function succeeds, returns true, if the analytical function fails, false.
     * */
    public boolean getEntryAddress(byte resourceNumber, byte dataNumber, long targetID, Out<Long> entryData,
        Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
    {
        // Starts false so the structural guards below return failure, but it is overwritten by
        // every later debugger or count call, so the final value reflects the last such call.
        boolean returnValue = false;
        // Stays -1 until an OTHER block is chosen, either by the "Entry" search or from
        // dataNumber.
        byte defineNumber = -1;
        // Out holders act as by-reference parameters here: each is set before a call and read back
        // after it.
        Out<PartnerOSEntryInformation> outEntryArray = new Out<>();
        PartnerOSEntryInformation entryArray = null;
        outEntryArray.set(entryArray);
        try
        {
            // Element IDs are one-based, so targetID 1 reads slot 0 of this resource's entry list;
            // any exception is only printed and processing goes on with whatever the holder
            // contains.
            getEntryAddressList().get(resourceNumber).entryListGetData(resourceNumber, targetID - 1L, outEntryArray);
            entryArray = outEntryArray.get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long accessAddressListNumber = 0L;
        byte accessSizeType = 0;
        long accessSizeTemp = 0L;
        long accessAddressCheck = -1L;
        char[] accessName = new char[32];
        long accessNameSize = 32L;
        ILocation locationStart = null;
        ILocation locationEnd = null;
        // One value buffer and one lost-state holder are reused by every memory read in this
        // method, so each read overwrites the previous result.
        Out<Byte[]> outValue = new Out<>();
        Out<Boolean> outLostState = new Out<>();
        Byte[] value = null;
        outValue.set(value);
        boolean lostState = false;
        outLostState.set(lostState);
        long tempData = 0L;
        String tempStr = "";
        long checkLoop3 = 0L;
        Out<Long> outInData = new Out<>();
        // Holds the symbol address; -1 is the starting value passed in before resolution.
        long inData = -1L;
        outInData.set(inData);
        /* First address of the structure chain */
        long checkLoop18 = -1L;
        // Receive the resource's ID range from getResourceCount; they are queried again at the
        // start of the queue walk.
        Out<Integer> outMaxNumber = new Out<>();
        Out<Integer> outMinNumber = new Out<>();
        Integer maxNumber = 0;
        outMaxNumber.set(maxNumber);
        Integer minNumber = 0;
        outMinNumber.set(minNumber);
        /* Number of queue elements */
        long checkLoop4 = 0L;
        // Step counter for the queue walk, starting at 1 for the first element.
        long checkLoop17 = 0L;
        long tempTarget = -1L;

        /* Variables you want to issue a debugging session */
        IDebugger currentDebug = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        // Outputs start at the "nothing found" defaults, so every early return below reports
        // entryData -1, address -1, size 0 and no status bits unless a later step overwrote them.
        entryData.set(-1L);
        accessAddress.set(-1L);
        accessSize.set(0L);
        accessCheck.set((byte)0);

        // No decided OS definition means there is nothing to analyse, so the call fails with
        // false.
        if (getPartnerOSDefineDecidedData() == null)
            return returnValue;

        // An empty OS block list also fails with false before any resource lookup.
        if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0)
            return returnValue;

        /* Check Object Block for resource existence */
        if (getPartnerOSDefineDecidedData().getOSBlockList().size() > 0
                && getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceNumber)
        {
            // A resourceNumber at or beyond the object block count skips this whole block and
            // falls through to the final false return.
            ArrayList<PartnerOSObjectDefine> objectDefineList = getPartnerOSDefineDecidedData().getObjectBlockList();
            // The OTHER blocks of this resource; one of them supplies the ACCESSAREA chain walked
            // below.
            ArrayList<PartnerOSOtherDefine> otherDefineList = objectDefineList.get(resourceNumber).getOTHERBlockList();

            /* Search the "Entry" block */
            if (dataNumber == -1)
            {
                // A resource with no OTHER blocks has nothing to resolve, so this counts as
                // success with the default outputs.
                if (objectDefineList.get(resourceNumber).getOTHERBlockList().size() <= 0)
                {
                    return true;
                }
                // Every OTHER block is scanned; if several are named "Entry", the last one wins.
                for (int checkLoop2 = 0; checkLoop2 < objectDefineList.get(resourceNumber).getOTHERBlockList().size(); checkLoop2++)
                {
                    // Any scanned block without ACCESSAREA entries ends the search with true, even
                    // when an "Entry" block was already found earlier in the list.
                    if (otherDefineList.get(checkLoop2).getACCESSAREABlockList().size() <= 0)
                    {
                        return true;
                    }
                    if (otherDefineList.get(checkLoop2).getBlockName().equals("Entry"))
                    {
                        // The index is narrowed to byte, which holds as long as there are fewer
                        // than 128 OTHER blocks.
                        defineNumber = (byte)checkLoop2;
                    }
                }
                if (defineNumber == -1)
                {
                    /* To Return normal cause "Entry" Block can not be identified */
                    return true;
                }
            }
            else
            {
                // The caller-supplied block number is used as given, without a range check here.
                defineNumber = dataNumber;
            }

            // A chosen block without any ACCESSAREA entries cannot be walked, so the result is the
            // current returnValue, which is still false.
            if (otherDefineList.get(defineNumber).getACCESSAREABlockList().size() <= 0)
            {
                return returnValue;
            }

            /* To Set AccessArea Maximum List Number */
            accessAddressListNumber = otherDefineList.get(defineNumber).getACCESSAREABlockList().size();

            /* Check the count maximum value reference min value */
            returnValue = getResourceCount(resourceNumber, outMaxNumber, outMinNumber);
            // The holders are read back even on failure; the check that follows then replaces
            // maxNumber with 0.
            maxNumber = outMaxNumber.get();
            minNumber = outMinNumber.get();
            // A failed count query is treated as a maximum of 0, which can trigger the early exit
            // below.
            if (!returnValue)
            {
                maxNumber = 0;
                outMaxNumber.set(0);
            }
            // When both the maximum and the minimum are 0, the first NUMBER block decides via its
            // status flag whether to continue; this assumes the NUMBER block list has at least one
            // entry.
            if (maxNumber == 0 && minNumber == 0
                    && !getPartnerOSDefineDecidedData().getObjectBlockList()
                    .get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())
            {
                return true;
            }

            // Slot index used when writing the entry back; for example targetID 5 with minNumber 1
            // gives slot 4.
            long countID = targetID - minNumber;
            ArrayList<PartnerOSAccessArea> accessAreaData = otherDefineList.get(defineNumber).getACCESSAREABlockList();

            /* Start Processing: Get the Target Address */
            for (checkLoop3 = 0L; checkLoop3 < accessAddressListNumber; checkLoop3++)
            {
                /* Target Address Processing */
                if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() <= 0) &&
                    (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() == -1L))
                {
                    /* For an Error check */
                    if (checkLoop3 == 0L)
                    {
                        // Only the first area must name a start address; a later area with neither
                        // a symbol nor a value continues from the pointer read in the previous
                        // step.
                        return returnValue;
                    }
                }
                /* Calculate the address in the symbol */
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() > 0) &&
                    (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() == -1L))
                {
                    outInData.set(inData);
                    // Resolves the symbol to a target address through the manager singleton;
                    // inData receives the address.
                    returnValue = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
                                        accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress(), outInData);
                    inData = outInData.get().longValue();

                    if (!returnValue)
                    {
                        // An unresolved symbol marks the entry as rejected with bit 0x02.
                        accessCheck.set((byte)(accessCheck.get() | 2));

                        //Set initial data to Entry data
                        entryArray = outEntryArray.get();
                        // The entry is reset to an unread placeholder: address -1, size 0, data
                        // -1, read flag true.
                        entryArray.setEntryAccessAddress(-1L);
                        entryArray.setEntryAccessSize(0L);
                        entryArray.setEntryAddressData(-1L);
                        entryArray.setEntryReadData(true);
                        outEntryArray.set(entryArray);
                        try
                        {
                            getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                            outEntryArray.set(entryArray);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Returns true although nothing was read; the caller learns of the problem
                        // from accessCheck.
                        return true;
                    }

                    /* Use the address resolved from the symbol */
                    accessAddressCheck = inData;
                }
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() <= 0) &&
                         (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() != -1L))
                {
                    // A literal top address is used directly as the base for this step.
                    accessAddressCheck = accessAreaData.get((int)checkLoop3).getValueAccessTopAddress();
                }
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() > 0) &&
                         (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() != -1L))
                {
                    // When both a symbol and a value are configured, the value wins and the symbol
                    // is not resolved.
                    accessAddressCheck = accessAreaData.get((int)checkLoop3).getValueAccessTopAddress();
                }

                /* Calculate the address of the next structure */
                /* 0: End */
                /* 1: Queue Structure */
                /* 2: Next Structure */
                /* 3: Table Type */
                if ((accessAreaData.get((int)checkLoop3).getTypeNextStruct() != 3) &&
                    (accessAreaData.get((int)checkLoop3).getTypeNextStruct() != 0))
                {
                    // Type 2 chains to another structure; which offset and size apply depends on
                    // whether more areas follow.
                    if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 2)
                    {
                        // A middle area uses its next-access offset and size to reach the pointer
                        // to the following structure, while the last area uses its own access
                        // offset and size to reach the final field.
                        if (checkLoop3 + 1L < accessAddressListNumber)
                        {
                            accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                            accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                            accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();
                        }
                        else
                        {
                            // The last area in the list reads the element's own field instead of a
                            // link.
                            accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                            accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                            accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();
                        }
                        // The reported address is updated at every step, so on exit it holds the
                        // last address actually computed.
                        accessAddress.set(accessAddressCheck);
                    }
                    else
                    {
                        /* Address Changing Processing */
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        // A queue-type area always applies its next-access offset, whatever its
                        // position, because the queue walk below handles the final field.
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();

                        accessAddress.set(accessAddressCheck);
                    }
                }
                /* Table Type Structure Processing */
                else
                {
                    /* Address Changing Processing */
                    accessAddressCheck -= accessAreaData.get((int)checkLoop3).getValueTableSize();
                    // Indexes a table of one-based IDs: base - size + targetID * size equals base
                    // + (targetID - 1) * size; for example base 0x1000, size 0x20 and targetID 3
                    // give 0x1040.
                    accessAddressCheck += targetID * accessAreaData.get((int)checkLoop3).getValueTableSize();

                    // After indexing, the same rule as type 2 applies: a middle area follows its
                    // next offset, and the last area reads the field at its access offset.
                    if (checkLoop3 + 1L < accessAddressListNumber)
                    {
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();
                    }
                    else
                    {
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();
                    }

                    accessAddress.set(accessAddressCheck);
                }
                // The size is reported before the read, so it stays set even if the read below is
                // skipped.
                accessSize.set(accessSizeTemp);

                /* Get Data */
                switch (accessSizeType)
                {
                    // Only these size types lead to a memory read; any other type reports size 0
                    // and leaves entryData unchanged.
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    {
                        /* Generate a Location Object */
                        locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                        // The end location is inclusive, so a 4-byte read at 0x2000 spans 0x2000
                        // to 0x2003.
                        locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                        // If either location cannot be created, the read is skipped and entryData
                        // keeps its previous value.
                        if ((locationStart == null) || (locationEnd == null))
                            break;

                        /* Get Data */
                        outValue.set(value);
                        outLostState.set(lostState);
                        // Reads the byte range from the target; value receives the bytes and
                        // lostState reports whether the data was lost.
                        returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                        value = outValue.get();
                        lostState = outLostState.get().booleanValue();
                        if (!returnValue)
                        {
                            // A failed read sets bit 0x80 but still counts as success, and
                            // entryData is left as it was.
                            accessCheck.set((byte)(accessCheck.get() | 0x80));
                            returnValue = true;

                            break;
                        }

                        /* Check the lost */
                        if (lostState)
                        {
                            // Lost data is only flagged with bit 0x04; the bytes are still
                            // converted and used.
                            accessCheck.set((byte)(accessCheck.get() | 4));
                        }

                        /* Changed as the number */
                        if (accessSizeTemp == 1L)
                        {
                            /* 1Byte */
                            tempData = value[0];
                            // A Java byte widens with its sign, so masking turns it into an
                            // unsigned value; for example byte -1 becomes 255.
                            tempData = tempData & 0xffL;
                        }
                        else if (accessSizeTemp == 2L)
                        {
                            /* 2Byte */
                            outValue.set(value);
                            // Two bytes from offset 0 are converted by PartnerOSTools and then
                            // masked to the range 0 to 65535.
                            tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                            value = outValue.get();
                            tempData = tempData & 0xffffL;
                        }
                        else if (accessSizeTemp == 4L)
                        {
                            /* 4Byte */
                            outValue.set(value);
                            // The 4-byte result is used as returned, without a mask.
                            tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                            value = outValue.get();
                        }

                        // The converted value becomes the element data and, a few lines below, the
                        // base address for the next area.
                        entryData.set(tempData);
                        break;
                    }
                    default:
                        // An unsupported size type performs no read and reports size 0.
                        accessSize.set(0L);
                        break;
                }

                tempTarget = -1L;

                //To Omit the Last Mask Check
                if (checkLoop3 + 1L != accessAddressListNumber)
                {
                    /* Mask Check Processing */
                    switch (accessAreaData.get((int)checkLoop3).getTypeNextMaskData())
                    {
                        /* All mask bits set */
                        case 2:
                            // Type 2 rejects the entry when every mask bit is set; for example
                            // mask 0x0C with data 0x0E gives 0x0C, so bit 0x02 is set.
                            if ((entryData.get() & accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                    == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        /* Any mask bit set */
                        case 3:
                            // Type 3 rejects the entry when at least one mask bit is set in the
                            // data.
                            if ((entryData.get() & accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                    != 0L)
                            {
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            }
                            break;

                        /* Equal to the mask value */
                        case 4:
                            // Type 4 rejects the entry when the data equals the mask value
                            // exactly.
                            if (entryData.get() == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        /* Unequal to the mask value */
                        case 5:
                            // Type 5 rejects the entry when the data differs from the mask value.
                            if (entryData.get() != accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        default:
                            break;
                    }
                    // Within this loop, bit 0x02 can only come from the mask test just made,
                    // because a symbol failure has already returned.
                    if ((accessCheck.get() & 2) != 0)
                    {
                        //Set initial data to Entry data
                        entryArray = outEntryArray.get();
                        // A rejected entry is stored as an unread placeholder so it can be
                        // recognised in the entry list.
                        entryArray.setEntryAccessAddress(-1L);
                        entryArray.setEntryAccessSize(0L);
                        entryArray.setEntryAddressData(-1L);
                        entryArray.setEntryReadData(true);
                        outEntryArray.set(entryArray);
                        try
                        {
                            getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                            outEntryArray.set(entryArray);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Rejection still counts as success; only accessCheck tells it apart.
                        return true;
                    }
                }

                /* Exchange targetAddress */
                accessAddressCheck = entryData.get();

                // The value read is recorded in the shared area definition, so the configuration
                // object keeps the last pointer it produced.
                accessAreaData.get((int)checkLoop3).setValueTargetAccessAddress(entryData.get());

                /* Save First Address */
                if (checkLoop18 == -1L)
                {
                    // Keeps the first pointer read along the chain as the head address; the queue
                    // walk stops when it comes back to this address.
                    checkLoop18 = accessAddressCheck;
                }

                /* Queue Structure Type */
                if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 1)
                {
                    /* For Queue Data number Access Size */
                    if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() != 0)
                    {
                        // The element count of the queue is read from its own fixed address, using
                        // the size type as the byte count.
                        switch (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize())
                        {
                            case 1:
                            case 2:
                            case 4:
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(
                                                        accessAreaData.get((int)checkLoop3).getValueQueueNumberAddress());

                                // The end location is derived from the size type, so size 4 at
                                // address A spans A to A + 3.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(
                                        accessAreaData.get((int)checkLoop3).getValueQueueNumberAddress() +
                                        accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                }

                                /* Changed as the number */
                                if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 1)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // The same sign-safe widening is applied as for the element
                                    // data.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 2)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 4)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }
                                // The count read is stored on the area, then copied onto the
                                // resource's object definition.
                                accessAreaData.get((int)checkLoop3).setDataQueueNumber(tempData);
                                break;
                            default:
                                break;
                        }
                        objectDefineList.get(resourceNumber).setDataQueueNumber(accessAreaData.get((int)checkLoop3).getDataQueueNumber());
                    }

                    /* Validation Data Number Processing */
                    if (accessAreaData.get((int)checkLoop3).getDataQueueNumber() != -1L)
                    {
                        /* Add the maximum element number Processing */
                        accessAreaData.get((int)checkLoop3).setDataQueueNumber(
                                accessAreaData.get((int)checkLoop3).getValueQueueNumberRevise() + maxNumber);

                        // A valid count is replaced by the revise value plus the resource's
                        // maximum; for example revise 1 and maximum 8 give 9 as the walk bound.
                        checkLoop4 = accessAreaData.get((int)checkLoop3).getDataQueueNumber();

                        /* Setting Limit */
                        if (checkLoop4 > 4095L)
                        {
                            // The walk bound is capped at 4095 elements.
                            checkLoop4 = 4095L;
                        }
                    }
                    else
                    {
                        // A count of -1 has no known bound, so the cap of 4095 is used instead.
                        checkLoop4 = 4095L;
                    }
                    // A queue area ends the chain loop early, so checkLoop3 still points at it and
                    // the completion check below fails, which leads into the queue walk.
                    break;
                }
                if (accessAddressListNumber <= checkLoop3)
                    break; /* For an Error check */

            } /* FOR END */

            /* Check for Access complete */
            if (accessAddressListNumber <= checkLoop3)
            {
                //Set data to Entry data
                entryArray = outEntryArray.get();
                // Reached only when every area was processed without a queue step, so the last
                // read value is the element data.
                entryArray.setEntryAccessAddress(accessAddress.get());
                entryArray.setEntryAccessSize(accessSize.get());
                entryArray.setEntryAddressData(entryData.get());
                // A read flag of false marks the entry as holding real data rather than a
                // placeholder.
                entryArray.setEntryReadData(false);
                outEntryArray.set(entryArray);
                try
                {
                    getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    outEntryArray.set(entryArray);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The result of the last count or read call is passed back to the caller.
                return returnValue;
            }

            /* Queue Data Number Check */
            if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 1)
            {
                /* Access Data Number Verification */
                if ((checkLoop4 > 0L) && (checkLoop4 <= 4095L))
                {
                    // Stops after checkLoop4 steps or when the address returns to the head; for
                    // example targetID 4 advances twice and then breaks when checkLoop17 is 3.
                    for (checkLoop17 = 1L; checkLoop17 <= checkLoop4 && accessAddressCheck != checkLoop18; checkLoop17++)
                    {
                        /* Access ID Number Decision Processing */
                        if (checkLoop17 == 1L)
                        {
                            // The ID range is queried again on the first step; a failure here
                            // resets the minimum to 0 instead of the maximum.
                            outMaxNumber.set(maxNumber);
                            outMinNumber.set(minNumber);
                            returnValue = getResourceCount(resourceNumber, outMaxNumber, outMinNumber);
                            maxNumber = outMaxNumber.get();
                            minNumber = outMinNumber.get();
                            if (!returnValue)
                            {
                                minNumber = 0;
                                outMinNumber.set(minNumber);
                            }

                            // Same exit as before: an empty range with the NUMBER status flag
                            // clear is treated as nothing to read.
                            if (maxNumber == 0 && minNumber == 0
                                    && !getPartnerOSDefineDecidedData().getObjectBlockList()
                                    .get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())
                            {
                                return true;
                            }

                            /* The minimum ID is the first element */
                            if (targetID == minNumber)
                            {
                                // The element with the lowest ID is the head itself, so the walk
                                // stops without advancing.
                                accessAddressCheck = checkLoop18;
                                break;
                            }
                        }

                        // Stops one step before targetID, so the walk advances targetID - 2 times.
                        if ((checkLoop17 + 1L) >= targetID)
                        {
                            break;
                        }

                        /* Address Changing Processing */
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        // Each step advances by the next-access offset and reads the link with the
                        // next-access size type.
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();

                        accessAddress.set(accessAddressCheck);
                        // The reported address and size track every step of the walk.
                        accessSize.set(accessSizeTemp);

                        switch (accessSizeType)
                        {
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            {
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                                // Inclusive end location, the same as in the chain loop.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                // A failed read is flagged with 0x80 but does not stop the walk;
                                // entryData keeps its earlier value.
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    // Lost data during the walk is flagged with 0x04, as in the
                                    // chain loop.
                                    accessCheck.set((byte)(accessCheck.get() | 4));
                                }

                                if (accessSizeTemp == 1L)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // Unsigned widening, so byte 0x80 becomes 128.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessSizeTemp == 2L)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessSizeTemp == 4L)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }

                                // The link read at this step becomes the element data that the
                                // mask test below checks.
                                entryData.set(tempData);

                                break;
                            }
                            default:
                                // A size type without a read reports size 0 for this step.
                                accessSize.set(0L);
                                break;
                        }

                        tempTarget = -1L;

                        /* Mask Check Processing */
                        switch (accessAreaData.get((int)checkLoop3).getTypeNextMaskData())
                        {
                            /* All mask bits set */
                            case 2:
                            {
                                // The mask rules are the same as in the chain loop but are applied
                                // at every step of the walk, including the last one.
                                if ((entryData.get() &
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                        == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Any mask bit set */
                            case 3:
                            {
                                if ((entryData.get() &
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                        != 0L)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Equal to the mask value */
                            case 4:
                            {
                                if (entryData.get() ==
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Unequal to the mask value */
                            case 5:
                            {
                                if (entryData.get() !=
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            default:
                                break;
                        }

                        // A rejected link ends the walk and stores an unread placeholder for the
                        // element.
                        if ((accessCheck.get() & 2) != 0)
                        {
                            //Set initial data to Entry data
                            entryArray = outEntryArray.get();
                            entryArray.setEntryAccessAddress(-1L);
                            entryArray.setEntryAccessSize(0L);
                            entryArray.setEntryAddressData(-1L);
                            entryArray.setEntryReadData(true);
                            outEntryArray.set(entryArray);
                            try
                            {
                                getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                                outEntryArray.set(entryArray);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // Returns true; the rejection is reported only through accessCheck.
                            return true;
                        }
                    } /* FOR END */

                    /* Input targetAddress */
                    accessAddressCheck = entryData.get();

                    // The resolved base is recorded on the queue area, overwriting the pointer
                    // stored during the chain loop.
                    accessAreaData.get((int)checkLoop3).setValueTargetAccessAddress(entryData.get());

                    // Only IDs within the bound set earlier, revise plus maximum, are read; for
                    // example with a bound of 9, targetID 10 is rejected.
                    if (targetID <= accessAreaData.get((int)checkLoop3).getDataQueueNumber())
                    {
                        // The final field is reached with the area's own access offset and size
                        // rather than the next-access ones.
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();

                        accessAddress.set(accessAddressCheck);
                        accessSize.set(accessSizeTemp);

                        /* Get Data */
                        switch (accessSizeType)
                        {
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            {
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                                // Inclusive end location for the final field read.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                // Final read of the element's field.
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    // A failed final read keeps the success result and is only
                                    // flagged with 0x80.
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 4));
                                }

                                /* Changed as the number */
                                if (accessSizeTemp == 1L)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // Unsigned widening of a 1-byte field.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessSizeTemp == 2L)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessSizeTemp == 4L)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }
                                // The converted field value is the element data returned to the
                                // caller.
                                entryData.set(tempData);

                                break;
                            }
                            default:
                                // An unsupported size type reports size 0 and leaves entryData
                                // from the walk.
                                accessSize.set(0L);
                                break;
                        }

                        tempTarget = -1L;
                    }
                    else
                    {
                        // An ID beyond the bound is rejected: bit 0x02 is set and the outputs
                        // return to their defaults.
                        accessCheck.set((byte)(accessCheck.get() | 2));
                        accessAddress.set(-1L);
                        accessSize.set(0L);
                        entryData.set(-1L);
                    }
                }
                else
                {
                    // Reached when checkLoop4 is 0 or below, since larger values were already
                    // capped at 4095; the entry is rejected in the same way.
                    accessCheck.set((byte)(accessCheck.get() | 2));
                    accessAddress.set(-1L);
                    accessSize.set(0L);
                    entryData.set(-1L);
                }
            }

            //Set data to Entry data
            entryArray = outEntryArray.get();
            // The result is stored with the read flag false even when the queue path rejected it
            // above, so the -1 values and accessCheck mark that case.
            entryArray.setEntryAccessAddress(accessAddress.get());
            entryArray.setEntryAccessSize(accessSize.get());
            entryArray.setEntryAddressData(entryData.get());
            entryArray.setEntryReadData(false);
            outEntryArray.set(entryArray);
            try
            {
                // Written at slot countID, the same slot used by every placeholder write in this
                // method.
                getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                outEntryArray.set(entryArray);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // After the queue path the method always reports success; problems appear only in
            // accessCheck.
            return true;
        }
        // Reached only when resourceNumber is outside the object block list, and returns false.
        return returnValue;
    }


    /**
     * 名称とアドレス情報を取得します.
     *
     * @param resourceNumber リソース番号.
     * @param dataNumber OTHER_Block[].
     * @param targetID リソース識別子.
     * @param name 名前情報.
     * @param accessAddress 名前アクセスアドレス.
     * @param accessSize 名前アクセスサイズ.
     * @param accessCheck アクセス状態.
     * @param autoFlag 未使用.
     *
     * @return true; 成功.<br>
     * false;失敗<br>
     */
    public boolean getNameAddress(final byte resourceNumber,
            final byte dataNumber,
            final long targetID,
            final Out<char[]> name,
            final Out<Long> accessAddress,
            final Out<Long> accessSize,
            final Out<Byte> accessCheck,
            final boolean autoFlag) {
        // resultFlag starts false so the definition guards below report failure. Afterwards it
        // tracks the last symbol lookup, resource-count query or read. A failed data read forces
        // it back to true; a failed name read does not.
        boolean resultFlag;
        // Index of the OTHER block whose access areas are walked; while searching, -1 means no
        // block named "Name" was found.
        byte defineNumber;
        
        // 変数宣言
        char[] nameData;
        // Number of bytes to read for the name, clamped per access area to 1..32, so the copy
        // never runs past the 32-char nameData.
        long nameDataLength;
        long accessAreaListCount;
        long loopCount;
        // Address reached by the first completed access area; -1 until then, and later the stop
        // mark when a list walk comes back around.
        long firstAddress;
        byte typeAccessData;
        long targetAddress;
        long sizeAccessData;
        long checkData;
        Byte[] memoryData;
        boolean lostFlag;
        // Shared in/out holders reused by every debugger read; each is primed with the previous
        // buffer and flag before the call and read back after it.
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        ILocation startLocation;
        ILocation endLocation;
        // Value decoded from the most recent data read, used as the pointer or data for the next
        // step; -1 means nothing was read.
        long entryData;
        String tempStringData;
        long tempTarget;
        // Number of list links the walk may follow, capped at 4095.
        long queueCount;
        // Step counter of the list walk, starting at 1.
        long tempID;

        PartnerOSManager osManager;
        IDebugger debugger;

        // エントリ情報を取得
        Out<PartnerOSEntryInformation> OUTentryArray = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryArray = null;
        OUTentryArray.set(entryArray);
        try {
            // Element IDs are one-based, as in getEntryAddress: targetID 1 reads slot 0. An
            // exception is only printed, and the holder keeps whatever it held.
            this.getEntryAddressList().get(resourceNumber).entryListGetData(resourceNumber, targetID - 1L, OUTentryArray);
            entryArray = OUTentryArray.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // osManager supplies the symbol lookup and memory-read calls used throughout. The debugger
        // comes from the manager's data manager, and its symbol manager turns target addresses
        // into locations for every read.
        osManager = PartnerOSManager.getInstance();
        PartnerOSDataManager datamanager = osManager.getPartnerOSDataManager();
        debugger = datamanager.getCurrentDebugger();

        // 変数初期化
        resultFlag = false;
        accessAreaListCount = 0;
        // 名前情報の深さを取りあえず 0始まり ⇒ 0
        loopCount = 0;
        checkData = 0;
        firstAddress = -1;
        // 文字列を0クリアする。
        nameData = new char[32];
        // nameData is the 32-char buffer that receives the name bytes and is handed to the entry
        // record on every write-back; index 0 is NUL so an unread name is empty.
        nameData[0] = '\0';
        nameDataLength = 32;
        tempID = 0;
        tempTarget = -1;
        memoryData = null;
        lostFlag = false;
        startLocation = null;
        endLocation = null;
        // 名前のアドレスが取得できない場合は-1を設定する。
        accessAddress.set(-1L);
        // 名前のサイズが取得できない場合は0を設定する。
        accessSize.set((long) 0);
        entryData = -1;
        // accessAddress -1, accessSize 0 and accessCheck 0 are set before any guard, so callers
        // see these defaults on every early return.
        accessCheck.set((byte) 0);
        // 文字列を0クリアします。
        tempStringData = "";
        // The caller's name holder is reset to an empty array here; the text read below goes into
        // nameData and the entry record.
        name.set(tempStringData.toCharArray());
        queueCount = 0;
        typeAccessData = 0;
        sizeAccessData = 0;
        targetAddress = -1;
        // 変数設定終わり

        // 定義データが空の場合は処理失敗
        if (this.getPartnerOSDefineDecidedData() == null) {
            // Guards: no decided definition, no OS blocks, no object blocks, or resourceNumber
            // past the end of the object list all return false without touching the entry record.
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber) {
            return resultFlag;
        }

        ArrayList<PartnerOSObjectDefine> posObjectDefine = this.getPartnerOSDefineDecidedData().getObjectBlockList();
        // OTHER blocks of the selected object; each holds an ordered ACCESSAREA list describing
        // how to reach one piece of data.
        ArrayList<PartnerOSOtherDefine> posOtherDefine = posObjectDefine.get(resourceNumber).getOTHERBlockList();
        // dataNumber -1 asks for a search for the block named "Name"; any other value is used
        // directly as the block index.
        if (dataNumber == (byte) -1) {
            // dataNumberが-1の場合は"Name"ブロックを検索する。
            if (posObjectDefine.get(resourceNumber).getOTHERBlockList().size() <= 0) {
                // No OTHER blocks means nothing to read; this counts as success and the entry
                // record is left as it was.
                return true;
            }

            defineNumber = -1;
            for (int i = 0; i < posObjectDefine.get(resourceNumber).getOTHERBlockList().size(); i++) {
                // The empty-area check runs for every block, even after "Name" has been found, so
                // any block with no access areas ends the call with true. If several blocks are
                // named "Name", the last one wins.
                if (posOtherDefine.get(i).getACCESSAREABlockList().size() <= 0) {
                    return true;
                }
                if (posOtherDefine.get(i).getBlockName().equals("Name")) {
                    defineNumber = (byte) i;
                }
            }

            if (defineNumber == -1) {
                // No "Name" block: success with the default outputs and no entry update.
                return true;
            }
        } else {
            defineNumber = dataNumber;
        }
        // Number of access areas to chain through; only the last one uses its own offset and size
        // instead of the next-level ones.
        accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();

        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData;
        int minData;

        // getResourceCount reports the highest and lowest resource IDs; on failure the maximum is
        // taken as 0.
        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        if (!resultFlag) {
            maxData = 0;
            OUTmaxData.set(maxData);
        }
        // Both bounds 0 with the first NUMBER block's status flag clear means the resource has no
        // instances: success without an entry update.
        if ((maxData == 0) && (minData == 0) && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
            return true;
        }
        // Zero-based key for write-backs, e.g. targetID 5 with minData 1 gives countID 4.
        long countID = targetID - minData;

        // 名前情報にアクセスする
        ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
        // Each pass resolves one area's address, reads the value there, then reads a name
        // candidate. It then stops, moves to the next area using the read value, or hands a
        // list-type area to the link walk after the loop.
        for (loopCount = 0; loopCount < accessAreaListCount; loopCount++) {
            // Neither symbol nor value given: on the first area this returns the current
            // resultFlag (the getResourceCount result) without an entry update; on later areas the
            // address carried over from the previous pass is used.
            if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() <= 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() == -1)) {
                // 初段ACCESSAREAの AccessTopAddressがEPMTY
                if (loopCount == 0) {
                    return resultFlag;
                }
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() > 0)
                    && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() == -1)) {
                // シンボルからアドレスを取得する。
                Out<Long> OUTtempAddress = new Out<Long>();
                long tempAddress = -1;
                OUTtempAddress.set(tempAddress);
                // A symbol with no fixed value is resolved through the debug manager on each call.
                resultFlag = osManager.debugManager_SymbolToAddress(posAccessArea.get((int) loopCount).getSymbolAccessTopAddress(),
                        OUTtempAddress);
                tempAddress = OUTtempAddress.get();
                // An unresolvable symbol sets bit 0x02 and stores address -1, size 0 and the
                // current name buffer with nameReadData true. It then writes the entry back and
                // returns true.
                if (!resultFlag) {
                    // Accessに失敗した場合は処理を抜け、Nameの格納に規定値を設定。
                    accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                    entryArray = OUTentryArray.get();
                    entryArray.setNameAccessAddress(-1);
                    entryArray.setNameAccessSize(0);
                    entryArray.setNameData(nameData);
                    entryArray.setNameReadData(true);
                    try {
                        this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                targetAddress = tempAddress;
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() <= 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() != -1)) {
                targetAddress = posAccessArea.get((int) loopCount).getValueAccessTopAddress();
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() > 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() != -1)) {
                // When both a symbol and a value are given, the value wins and the symbol is not
                // looked up.
                targetAddress = posAccessArea.get((int) loopCount).getValueAccessTopAddress();
            }

            // Next-struct types 0x00 and 0x03 are tables: the element for targetID is reached from
            // the top address by (targetID - 1) table sizes, treating IDs as 1-based.
            if ((posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x03)
                    || (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x00)) {
                // テーブル構造のときの処理
                // 0始まりのTableNumberを参照するのでtargetIDを1だけ引きます。
                targetAddress -= posAccessArea.get((int) loopCount).getValueTableSize();
                // E.g. top 0x1000, table size 0x20, targetID 3: 0x1000 - 0x20 + 3 * 0x20 = 0x1040,
                // the third element.
                targetAddress += targetID * posAccessArea.get((int) loopCount).getValueTableSize();

                // 最終ループではない場合、次のループへ移る為、TargetAddressに次のオフセットを設定します。
                // 最終ループの場合は現在のオフセットを設定します。
                if ((loopCount + 1) < accessAreaListCount) {
                    // A non-last area adds the next-level offset and reads a next-level-sized
                    // value, the base for the following area; the last area adds its own offset
                    // and reads its own size.
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                } else {
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                }
                // accessAddress tracks the address just computed; once the name is read it is
                // replaced by the name address.
                accessAddress.set(targetAddress);
            } else if (posAccessArea.get((int) loopCount).getTypeNextStruct() != 0x02) {
                // 次のオフセットを設定
                targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                // Every next-struct type other than 0x00, 0x02 and 0x03, list type 0x01 included,
                // takes the next-level offset and size even on the last area.
                typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                accessAddress.set(targetAddress);
            } else {
                // 最終ループではない場合、次のループへ移る為、TargetAddressに次のオフセットを設定します。
                // 最終ループの場合は現在のオフセットを設定します。
                if ((loopCount + 1) < accessAreaListCount) {
                    // Type 0x02 is a single structure: the same last/non-last choice as the table
                    // case, without an element index.
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                } else {
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                }

                // アクセスアドレスを設定
                accessAddress.set(targetAddress);
            }

            // アクセスサイズを設定
            accessSize.set(sizeAccessData);

            // Access types 1, 2, 4 and 5 read a value; any other type reads nothing, zeroes
            // accessSize and leaves entryData as it was.
            switch (typeAccessData) {
                case 1:
                case 2:
                case 4:
                case 5:
                    // 文字位置を取得
                    startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                    // Locations cover an inclusive range, so a 4-byte value at 0x2000 spans 0x2000
                    // to 0x2003; if either location can't be created the read is skipped.
                    endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                    if ((startLocation == null) || (endLocation == null)) {
                        break;
                    }

                    // データを取得します。
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);
                    // A failed read sets bit 0x80 but forces resultFlag back to true, so the
                    // method can still finish with success; entryData keeps its previous value.
                    resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    if (!resultFlag) {
                        // 取得失敗を設定する。
                        accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        resultFlag = true;
                        break;
                    }
                    // ロスト
                    if (lostFlag) {
                        // Lost data only sets bit 0x04; the bytes are still decoded and used.
                        accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                    }

                    // データ格納
                    if (sizeAccessData == 0x01) {
                        // One byte is masked to 0..255, so 0xFF reads as 255 rather than -1. Two
                        // bytes go through bitConverter_Java as 16 bits and are masked to
                        // 0..0xFFFF; four bytes are converted as 32 bits. Any other size leaves
                        // checkData from the previous decode.
                        checkData = (memoryData[0] & 0xFF);
                    } else if (sizeAccessData == 0x02) {
                        OUTmemoryData.set((memoryData == null ? null : memoryData));
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData &= 0xFFFF;
                    } else if (sizeAccessData == 0x04) {
                        OUTmemoryData.set((memoryData == null ? null : memoryData));
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    // The decoded value becomes entryData, the candidate pointer for the name and
                    // for the next area.
                    entryData = checkData;
                    break;
                default:
                    accessSize.set((long) 0);
            }

            tempTarget = -1;
            // 名前データの種別が2の場合は取得した値を名前のアドレスとする
            if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                // Name-data type 2 means the value just read points at the name; otherwise the
                // name sits in place at targetAddress.
                tempTarget = entryData;
            } else {
                tempTarget = targetAddress;
            }

            // A name length outside 1..32 falls back to 32, e.g. 0 or 40 give 32 while 16 stays
            // 16, so the copy fits nameData.
            if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                nameDataLength = 32;
            } else {
                nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
            }

            startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
            endLocation = debugger.getSymbolManager().createLocationByAddress((tempTarget + nameDataLength) - 1);
            if ((startLocation != null) && (endLocation != null)) {
                OUTmemoryData.set(memoryData);
                OUTlostFlag.set(lostFlag);
                // Name reads use GetDataForNameData. Unlike data reads, a failure here sets bit
                // 0x80 and leaves resultFlag false, which the full-chain return passes on to the
                // caller.
                resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();
                if (!resultFlag) {
                    // 取得失敗を設定する。
                    accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                }
                // ロスト
                if (lostFlag) {
                    accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                }
                if (resultFlag) {
                    // Bytes are copied one per char until a NUL byte or nameDataLength; the NUL
                    // itself is copied too, and positions past the stop point keep their earlier
                    // contents.
                    for (int c = 0; c < nameDataLength; c++) {
                        memoryData = OUTmemoryData.get();
                        nameData[c] = (char) memoryData[c].byteValue();
                        if (nameData[c] == '\0') {
                            // 文字終端
                            break;
                        }
                    }
                }
            }

            // 取得したデータからターゲットアドレス、サイズ再設定
            accessAddress.set(tempTarget);
            // accessAddress and accessSize now describe the name read, replacing the data address
            // and size set above.
            accessSize.set(nameDataLength);

            // Mask tests run only between areas, never after the last one. Type 2 stops when all
            // mask bits are set, 3 when any is set, 4 when equal and 5 when different. E.g. mask
            // 0x0C with value 0x04 stops type 3 but not type 2; other types never stop.
            if ((loopCount + 1) != accessAreaListCount) {
                switch (posAccessArea.get((int) loopCount).getTypeNextMaskData()) {
                    case 2:
                        if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 3:
                        if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) != 0) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 4:
                        if (entryData == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 5:
                        if (entryData != posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                }

                // Every earlier path in this loop that sets 0x02 returns at once, so the bit here
                // comes from the mask test just above.
                if ((byte) (accessCheck.get() & 0b00000010) != 0) {
                    // マスクデータにより次のアクセスエリアヘ移行しない場合の処理。⇒ 処理を抜ければ良い
                    entryArray = OUTentryArray.get();
                    // Stopping by mask stores address -1, size 0 and the current name buffer with
                    // nameReadData true, then writes the entry back and returns true.
                    entryArray.setNameAccessAddress(-1);
                    entryArray.setNameAccessSize(0);
                    entryArray.setNameData(nameData);
                    entryArray.setNameReadData(true);
                    try {
                        this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
            }

            // 次のループヘ
            targetAddress = entryData;
            // The carried value is also stored on the access area as its target access address, so
            // the definition records where each step led.
            posAccessArea.get((int) loopCount).setValueTargetAccessAddress(entryData);
            // entryData is reset to -1 here, after its value has been handed to the next area.
            entryData = -1;

            // firstAddress is captured once, from the first area, and marks where a list walk
            // started.
            if (firstAddress == -1) {
                // 最初のアドレスの場合のみ
                firstAddress = targetAddress;
            }

            // 次のアクセスがどのような状態になるかを判断します。(リストの場合は QueueなどのRead処理がある可能性。)
            if (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x01) {
                // Recurrenceの場合(特にQueueの場合、数を示す変数が必要となる為)、再帰回数を検出します。
                if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() != 0) {
                    // QueueNumberになにか入っている場合は何かしらの処理を行う。(無い場合は無視)
                    switch (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize()) {
                        // List-type area: a queue-number access size of 1, 2 or 4 reads the
                        // element count from the queue-number address. The count is decoded like
                        // the data reads, stored on the area and then copied to the object
                        // definition.
                        case 1:
                        case 2:
                        case 4:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int) loopCount).getValueQueueNumberAddress());
                            endLocation = debugger.getSymbolManager().createLocationByAddress((posAccessArea.get((int) loopCount).getValueQueueNumberAddress()
                                    + posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize()) - 1);
                            // If either location can't be created, the count isn't read and the
                            // area keeps its previous queue number.
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // 数値データをを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            // As with data reads, a failed count read sets bit 0x80 and resultFlag
                            // is forced back to true.
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x01) {
                                memoryData = OUTmemoryData.get();
                                checkData = (memoryData[0] & 0xFF);
                            } else if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            posAccessArea.get((int) loopCount).setDataQueueNumber(checkData);
                            break;
                    }
                    // キュー数をオブジェクト定義に設定
                    posObjectDefine.get(resourceNumber).setDataQueueNumber(posAccessArea.get((int) loopCount).getDataQueueNumber());
                }

                // リソース識別子数の取得
                OUTmaxData.set(maxData);
                OUTminData.set(minData);
                // Resource bounds are fetched again for the queue limit; the same no-instance
                // check ends the call with true.
                resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
                maxData = OUTmaxData.get();
                minData = OUTminData.get();
                if (!resultFlag) {
                    maxData = 0;
                    OUTmaxData.set(maxData);
                }

                if ((maxData == 0) && (minData == 0)
                        && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
                    return true;
                }

                // A known queue number is replaced by valueQueueNumberRevise + maxData, e.g. 2 +
                // 10 = 12 links, capped at 4095; an unknown one (-1) allows the full 4095.
                if (posAccessArea.get((int) loopCount).getDataQueueNumber() != -1) {
                    posAccessArea.get((int) loopCount).setDataQueueNumber((posAccessArea.get((int) loopCount).getValueQueueNumberRevise() + maxData));
                    queueCount = posAccessArea.get((int) loopCount).getDataQueueNumber();
                    if (queueCount > 4095) {
                        queueCount = 4095;
                    }
                } else {
                    queueCount = 4095;
                }
                // The break leaves loopCount on the list area, so the walk after the loop uses
                // this same area's offsets and sizes.
                break;
            }
            if (accessAreaListCount <= ((int) loopCount)) {
                break;
            }
        }// forループ名前情報終了

        // loopCount equal to the area count means the whole chain ran without reaching a list
        // area. The entry gets the last name address and size with nameReadData false, and
        // resultFlag is returned, so a failed final name read reports false.
        if (accessAreaListCount <= ((int) loopCount)) {
            // ***最終ループ実行後の処理***
            entryArray = OUTentryArray.get();
            entryArray.setNameAccessAddress(accessAddress.get());
            entryArray.setNameAccessSize(accessSize.get());
            entryArray.setNameData(nameData);
            entryArray.setNameReadData(false);
            OUTentryArray.set(entryArray);
            try {
                this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return resultFlag;
        }

        // 先に取得していたNextStruct(次階層)を参照する
        if (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x01) {
            // リスト・チェーンのとき
            // 再帰回数にデータがあった場合
            if ((queueCount > 0) && (queueCount <= 4095)) {
                // Queueのように次のデータにアクセスする。
                for (tempID = 1; (tempID <= queueCount) && (targetAddress != firstAddress); tempID++) {
                    // A list walk runs only for queueCount 1..4095 and ends when the step count
                    // passes queueCount or the address equals firstAddress. The first step
                    // refreshes the bounds, taking minData as 0 on failure. A targetID equal to
                    // minData selects the first element, at firstAddress, without following links.
                    if (tempID == 1) {
                        OUTmaxData.set(maxData);
                        OUTminData.set(minData);
                        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
                        maxData = OUTmaxData.get();
                        minData = OUTminData.get();
                        if (!resultFlag) {
                            minData = 0;
                            OUTminData.set(minData);
                        }
                        if ((maxData == 0) && (minData == 0)
                                && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
                            return true;
                        }
                        if (targetID == minData) {
                            targetAddress = firstAddress; // 初回アドレスを参照
                            break;
                        }
                    }

                    // targetIDの１つ前まできた場合はループを抜ける
                    if (((tempID + 1) >= targetID)) {
                        // Stops one step before targetID: with targetID 4, steps 1 and 2 each
                        // follow a link and step 3 leaves, so two links are followed.
                        break;
                    }

                    // 次のアドレスを指定
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    // Each step adds the next-link offset and reads a next-link-sized value, then
                    // reads the element's name the same way the area loop does.
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                    accessAddress.set(targetAddress);

                    // アクセスサイズを設定
                    accessSize.set(sizeAccessData);

                    switch (typeAccessData) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // データを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (sizeAccessData == 0x01) {
                                checkData = (memoryData[0] & 0xFF);
                            } else if (sizeAccessData == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (sizeAccessData == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            // Same decoding as in the area loop; the value becomes this element's
                            // candidate pointer.
                            entryData = checkData;
                            break;
                        default:
                            accessSize.set((long) 0);
                            break;
                    }

                    tempTarget = -1;
                    // 名前データの種別が2の場合は取得した値を名前のアドレスとする
                    if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                        tempTarget = entryData;
                    } else {
                        tempTarget = targetAddress;
                    }
                    if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                        nameDataLength = 32;
                    } else {
                        nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
                    }

                    startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
                    endLocation = debugger.getSymbolManager().createLocationByAddress((tempTarget + nameDataLength) - 1);
                    if ((startLocation != null) && (endLocation != null)) {
                        // 名前の取得
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        // Name-read failures during the walk only set bit 0x80; the walk carries
                        // on.
                        if (!resultFlag) {
                            // 取得失敗を設定する。
                            accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        }
                        // ロスト
                        if (lostFlag) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                        }
                        if (resultFlag) {
                            for (int c = 0; c < nameDataLength; c++) {
                                nameData[c] = (char) memoryData[c].byteValue();
                                if (nameData[c] == '\0') {
                                    // 文字終端
                                    break;
                                }
                            }
                        }
                    }

                    // 取得したデータからターゲットアドレス、サイズ再設定
                    accessAddress.set(tempTarget);
                    accessSize.set(nameDataLength);

                    // The mask test is applied to every element, and a hit ends the call with the
                    // stop record written back.
                    switch (posAccessArea.get((int) loopCount).getTypeNextMaskData()) {
                        case 2:
                            if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 3:
                            if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) != 0) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 4:
                            if (entryData == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 5:
                            if (entryData != posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                    }

                    if ((byte) (accessCheck.get() & 0b00000010) != 0) {
                        // マスクデータにより次のアクセスエリアヘ移行しない場合の処理。⇒ 処理を抜ければ良い
                        entryArray = OUTentryArray.get();
                        entryArray.setNameAccessAddress(-1);
                        entryArray.setNameAccessSize(0);
                        entryArray.setNameData(nameData);
                        entryArray.setNameReadData(true);
                        try {
                            this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return true;
                    }
                }

                // 次のループヘ
                targetAddress = entryData;
                // After the walk the last read value becomes the element base and is recorded on
                // the area.
                posAccessArea.get((int) loopCount).setValueTargetAccessAddress(entryData);
                entryData = -1;

                // 選択されたQueueItemの場合
                if (targetID <= posAccessArea.get((int) loopCount).getDataQueueNumber()) {
                    // When targetID is within the queue number, the element's own offset and size
                    // locate its data; its name is then read as before and becomes the reported
                    // name address and size.
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                    accessAddress.set(targetAddress);

                    // アクセスサイズを設定
                    accessSize.set(sizeAccessData);

                    switch (typeAccessData) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // データを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (sizeAccessData == 0x01) {
                                checkData = (memoryData[0] & 0xFF);
                            } else if (sizeAccessData == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (sizeAccessData == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            entryData = checkData;
                            break;
                        default:
                            accessSize.set((long) 0);
                            break;
                    }

                    tempTarget = -1;
                    // 名前データの種別が2の場合は取得した値を名前のアドレスとする
                    if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                        tempTarget = entryData;
                    } else {
                        tempTarget = targetAddress;
                    }

                    entryData = -1;
                    if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                        nameDataLength = 32;
                    } else {
                        nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
                    }

                    startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
                    endLocation = debugger.getSymbolManager().createLocationByAddress((tempTarget + nameDataLength) - 1);
                    if ((startLocation != null) && (endLocation != null)) {
                        //名前の取得
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        if (!resultFlag) {
                            // 取得失敗を設定する。
                            accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        }
                        // ロスト
                        if (lostFlag) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                        }
                        if (resultFlag) {
                            for (int c = 0; c < nameDataLength; c++) {
                                nameData[c] = (char) memoryData[c].byteValue();
                                if (nameData[c] == '\0') {
                                    // 文字終端
                                    break;
                                }
                            }
                        }
                    }
                    // 選択されたQueueItemの場合はNameAccessAddressとSizeを更新
                    accessAddress.set(tempTarget);
                    // These values reach the entry record in the final write-back.
                    accessSize.set(nameDataLength);

                } else {
                    // 選択されたQueueItemがキュー数を超える場合は名前を参照できないので抜ける
                    accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                    // A targetID beyond the queue number sets bit 0x02 and reports address -1 and
                    // size 0; the final write-back still runs, with the current name buffer and
                    // nameReadData false.
                    accessAddress.set(-1L);
                    accessSize.set((long) 0);
                    entryData = -1;
                }
            } else {
                // 再帰回数が範囲外の場合は名前を参照できないので抜ける
                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                // A queueCount outside 1..4095, such as 0, is handled the same way: bit 0x02,
                // address -1, size 0.
                accessAddress.set(-1L);
                accessSize.set((long) 0);
                entryData = -1;
            }
        }

        // Final write-back for the list path, keyed by countID with nameReadData false. The result
        // is true whatever the reads returned, so failures show only in accessCheck.
        entryArray = OUTentryArray.get();
        entryArray.setNameAccessAddress(accessAddress.get());
        entryArray.setNameAccessSize(accessSize.get());
        entryArray.setNameData(nameData);
        entryArray.setNameReadData(false);
        OUTentryArray.set(entryArray);

        try {
            this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Fills the access address, access size and data word of one object entry. The holders are
     * first set to -1, 0 and -1, so every early return leaves a defined "nothing found" result.
     * The method returns false only when the entry list is empty or too short, when the cached
     * lookup fails, or when every fresh-read lookup fails; in all other cases it returns true,
     * even when nothing was found.
     */
    public boolean getEntryListData(byte resourceNumber, long targetID, Out<Long> accessAddress, Out<Long> accessSize, Out<Long> entryAddress)
    {
        // Each Out holder carries a result back from a call, and the matching local copies it out
        // after the call.
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryData = null;
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        int maxData = 0;
        Out<Integer> OUTminData = new Out<Integer>();
        int minData = 0;
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();
        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The fresh-read lookups receive the ID shifted up by one, so targetID 5 is passed as 6.
        // The cache index is computed separately below.
        long entryTargetID = targetID + 1;
        PartnerOSEntryList posel;
        // The debugger is used only to check whether the target is currently running.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        accessAddress.set(-1L);
        accessSize.set(0L);
        entryAddress.set(-1L);

        // When OS debugging is on but object display is off, only resource number 0 is served. Any
        // other kind returns true with the default outputs.
        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        // An empty list, or a resource number at or beyond the list size, returns false with the
        // defaults.
        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }
        // The entry list is addressed at resourceNumber + 1, so resource 2 reads element 3 and
        // element 0 is never used by these methods.
        posel = getEntryAddressList().get(resourceNumber + 1);

        // A list holding at most one element is treated as having no entries, so the method
        // returns true with the defaults.
        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // getResourceCount writes the highest and lowest object IDs of this resource kind into the
        // holders. Its boolean result is later replaced by the result of the list lookup.
        resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        // An empty or inverted ID range means there are no objects. For example, max 5 and min 5
        // give 0, and the method returns true with the defaults.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                // When both bounds are zero, the flag status of the first NUMBER block in the
                // resource's object definition decides. A false status returns true with the
                // defaults.
                if (this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // Turns the ID into a position in the entry list, offset from the range start plus one.
        // For example, min 1 and targetID 3 give countID 3.
        countID = targetID - minData + 1;
        try
        {
            OUTentryData.set(entryData);
            // entryListGetData places the cached record in OUTentryData. Any exception it throws
            // is printed and not rethrown.
            resultFlag = posel.entryListGetData(resourceNumber, countID, OUTentryData);
            entryData = OUTentryData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }

        // While the target is running, the cached values are always returned and no fresh read is
        // tried. The cached values are also returned when the record's read flag is clear.
        if (entryData.getEntryReadData() == false || DebugToolManager.isRunning(debugger) == true)
        {
            entryData = OUTentryData.get();
            accessAddress.set(entryData.getEntryAccessAddress());
            accessSize.set(entryData.getEntryAccessSize());
            entryAddress.set(entryData.getEntryAddressData());
            return true;
        }

        // With a queue-type OS structure, the queue-type lookup is tried first. The plain entry
        // lookup runs only if the queue-type lookup fails, and both write straight into the
        // caller's holders.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                // accessCheck is passed in and read back so that bits set by the lookup can clear
                // the outputs at the end.
                resultFlag = this.getQueueTypeEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = this.getEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // For non-queue structures, event status 0 together with the no-read flag skips the
            // read and restores the default outputs.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessAddress.set(-1L);
                accessSize.set(0L);
                entryAddress.set(-1L);
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }
            }
        }

        // Bit value 2 in the access check clears all outputs, yet the method still returns true.
        // For example, accessCheck 3 gives 3 & 2 = 2, so the outputs are cleared; accessCheck 1
        // keeps them.
        if ((accessCheck & 2) != 0)
        {
            accessAddress.set(-1L);
            accessSize.set(0L);
            entryAddress.set(-1L);
        }
        return true;
    }

    /**
     * Follows the same flow as getEntryListData for an object's name. It fills the name's access
     * address, its size and the name characters, using the name read flag and the name lookups
     * instead of the entry ones.
     */
    public boolean getNameListData(byte resourceNumber, long targetID, Out<Long> accessNameAddress, Out<Long> accessNameSize, Out<char[]> name)
    {
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryData = null;
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        int minData = 0;
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();
        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The name lookups also receive targetID + 1, so ID 0 is passed as 1.
        long nameTargetID = targetID + 1;
        String nameTemp = "";
        PartnerOSEntryList posel;
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        accessNameAddress.set(-1L);
        accessNameSize.set(0L);
        // The name starts as an empty char array, so every early return hands back a non-null,
        // empty name.
        name.set(nameTemp.toCharArray());

        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        // As with entries, resource n is read from element n + 1.
        posel = getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // A range with max not above min means there are no objects, and the method returns true
        // with an empty name.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                if (this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // The cache position is targetID - min + 1. For example, min 0 and targetID 4 give 4.
        countID = targetID - minData + 1;
        try
        {
            OUTentryData.set(entryData);
            resultFlag = posel.entryListGetData(resourceNumber, countID, OUTentryData);
            entryData = OUTentryData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }

        // The cached name is used while the target runs or when the name read flag is clear. The
        // entry read flag plays no part here.
        if (entryData.getNameReadData() == false || DebugToolManager.isRunning(debugger) == true)
        {
            accessNameAddress.set(entryData.getNameAccessAddress());
            accessNameSize.set(entryData.getNameAccessSize());
            name.set(entryData.getNameData());
            return true;
        }

        // The queue-type name lookup is tried first, and the plain name lookup is the fallback.
        // Either one fills name, address and size directly.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getQueueTypeNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = this.getNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // On this branch no lookup has run, so name still holds the empty array set at the
            // start. Only address and size are re-set.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessNameAddress.set(-1L);
                accessNameSize.set(0L);
                nameTemp = "";
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }

            }
        }

        // Access-check bit value 2 resets the name address to -1 and the name size to 0.
        if ((accessCheck & 2) != 0)
        {
            accessNameAddress.set(-1L);
            accessNameSize.set(0L);
            nameTemp = "";
        }
        return true;
    }

    /**
     * Fills the access address, size and value of one sub-profile category. If neither the profile
     * function type nor the profile use type is enabled, it returns true at once with the defaults
     * -1, 0 and -1.
     */
    public boolean getSubProfileListData(byte profileNumber, long categoryNumber, Out<Long> accessAddress, Out<Long> accessSize, Out<Long> profileData)
    {
        Out<PartnerOSSubProfileInformation> OUTsubprofileData = new Out<PartnerOSSubProfileInformation>();
        PartnerOSSubProfileInformation subprofileData = null;
        OUTsubprofileData.set(subprofileData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();

        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The read ID starts as categoryNumber + 1 and is later shifted by the range minimum.
        long subprofileTargetID = categoryNumber + 1;
        PartnerOSSubProfileList posspl;
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        // The profile manager singleton performs the fresh reads of sub-category values.
        PartnerOSProfileManager pospm = PartnerOSProfileManager.getInstance();
        accessAddress.set(-1L);
        accessSize.set(0L);
        profileData.set(-1L);

        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }

        // An empty sub-profile list returns false.
        if (getSubProfileList().size() <= 0)
        {
            return resultFlag;
        }

        // Sub-profile lists are indexed by profileNumber directly, without the +1 shift used for
        // entry lists.
        posspl = getSubProfileList().get(profileNumber);

        // A list of at most one element means there are no records, so the method returns true
        // with the defaults.
        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The ID range comes from the resource kind that this sub-profile list depends on. That
        // number is narrowed through int to byte.
        resultFlag = this.getResourceCount((byte) (int) posspl.getResorceDependentNumber(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            // Unlike the entry getters, zero bounds here return true without consulting any NUMBER
            // block flag.
            if (maxData == 0 && minData == 0)
            {
                return true;
            }
        }

        // The cached record is located by the category number itself, without offsetting by the
        // minimum.
        countID = categoryNumber;
        // The read ID becomes categoryNumber + min. For example, category 2 and min 1 give 2 + 1 +
        // 1 - 1 = 3.
        subprofileTargetID = subprofileTargetID + minData - 1;
        try
        {
            // Any exception from the list lookup is printed and not rethrown.
            resultFlag = posspl.subProfileListGetData(profileNumber, countID, OUTsubprofileData);
            subprofileData = OUTsubprofileData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (resultFlag == false)
        {
            return resultFlag;
        }

        // No read flag is consulted for sub-profiles. Cached values are returned only while the
        // target runs, and otherwise a fresh read always follows. The cached size is widened to
        // long.
        if (DebugToolManager.isRunning(debugger) == true)
        {
            subprofileData = OUTsubprofileData.get();
            accessAddress.set(subprofileData.getAccessAddress());
            accessSize.set((long)subprofileData.getAccessSize());
            profileData.set(subprofileData.getCategoryValue());
            return true;
        }


        // The queue-type sub-category read comes first, and the plain sub-category read is the
        // fallback. Both receive selector 0 and a final argument of false.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = pospm.getSubCategoryQueueTypeValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = pospm.getSubCategoryValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // Event status 0 together with the no-read flag skips the profile-manager read and
            // keeps the defaults.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessAddress.set(-1L);
                accessSize.set(0L);
                profileData.set(-1L);
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = pospm.getSubCategoryValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }
            }
        }

        // Access-check bit value 2 clears all three outputs while the method still reports
        // success.
        if ((accessCheck & 2) != 0)
        {
            accessAddress.set(-1L);
            accessSize.set(0L);
            profileData.set(-1L);
        }
        return true;
    }

    /// <summary>
    /// リソースのエントリー情報更新
    /// </summary>
    /// <param name="resourceNumber">リソース種別</param>
    /// <param name="targetID">リソースID</param>
    /// <param name="accessAddress">該当リソースのアドレス</param>
    /// <param name="accessSize">該当サイズ</param>
    /// <param name="entryAddressData">該当アドレスのデータ</param>
    public boolean modifyEntryListData(byte resourceNumber, long targetID, long accessAddress, long accessSize, long entryAddressData)
    {
        // Stores the caller's values into a fresh entry record and clears its read flag. After
        // that, getEntryListData returns these values from the cache without a new read.
        PartnerOSEntryList posel = null;
        PartnerOSEntryInformation entryData = new PartnerOSEntryInformation();
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(0);
        int minData = 0;
        OUTminData.set(0);
        long countID = 0;

        // The same gate as in the getters applies: with object display off, only resource 0 is
        // updated.
        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }
        // The list is indexed at resourceNumber + 1, matching the getters.
        posel = getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);

        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        // There is no empty-range check here. Zero bounds combined with a false NUMBER flag status
        // return false rather than true.
        if (maxData == 0 && minData == 0)
        {
            if (this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
            {
                return false;
            }
        }
        // The position is targetID - min with no +1. For example, min 1 and targetID 3 give 2,
        // where getEntryListData computes 3.
        countID = targetID - minData;

        // The resource ID is narrowed to int before it is stored.
        entryData.setResourceID((int)targetID);
        entryData.setEntryAccessAddress(accessAddress);
        entryData.setEntryAccessSize(accessSize);
        entryData.setEntryAddressData(entryAddressData);
        // A clear read flag marks the record as holding valid cached values.
        entryData.setEntryReadData(false);
        try
        {
            // Any exception from the list update is printed and not rethrown, and the earlier
            // resultFlag is returned.
            resultFlag = posel.entryListModifyData(resourceNumber, countID, entryData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// サブプロファイルの情報更新
    /// </summary>
    /// <param name="profileNumber">サブカテゴリー／サブプロファイルの種類</param>
    /// <param name="categoryNumber">サブカテゴリー／サブプロファイルID</param>
    /// <param name="profileData">サブカテゴリー／サブプロファイルの値</param>
    public boolean modifySubProfileListData(byte profileNumber, long categoryNumber, long accessAddress, long accessSize, long profileData)
    {
        // Stores the caller's address, size and value into a fresh sub-profile record with the
        // read flag cleared, then writes it over the cached slot.
        PartnerOSSubProfileList posspl = null;
        PartnerOSSubProfileInformation subprofileData = new PartnerOSSubProfileInformation();
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(0);
        int minData = 0;
        OUTminData.set(0);
        long countID = 0;
        // When both profile types are disabled, there is nothing to update and the method returns
        // true.
        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }
        // A profile number at or beyond the list size returns false, which prevents an
        // out-of-range get.
        if (this.getSubProfileList().size() <= profileNumber)
        {
            return false;
        }

        posspl = this.getSubProfileList().get(profileNumber);

        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The range again comes from the resource kind the list depends on, narrowed through int
        // to byte.
        resultFlag = this.getResourceCount((byte) (int) posspl.getResorceDependentNumber(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // Zero bounds always return false here; no NUMBER block flag is consulted.
        if (maxData == 0 && minData == 0)
        {
            return false;
        }

        // The position is categoryNumber - min. For example, category 5 and min 2 give slot 3.
        countID = categoryNumber - minData;

        subprofileData.setResourceID((int)categoryNumber);
        subprofileData.setAccessAddress(accessAddress);
        // The access size is narrowed to int before it is stored.
        subprofileData.setAccessSize((int)accessSize);
        subprofileData.setCategoryValue(profileData);
        subprofileData.setReadData(false);

        try
        {
            // Any exception from the list update is printed and not rethrown.
            resultFlag = posspl.subProfileListModifyData(profileNumber, countID, subprofileData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// リソースのエントリー読み込みフラグ更新
    /// </summary>
    /// <param name="resourceNumber">リソース種別</param>
    /// <param name="targetID">リソースID</param>
    /// <param name="readFlag">読み込みフラグ</param>
    public boolean modifyEntryListFlag(byte resourceNumber, long targetID, boolean readFlag)
    {
        // Sets or clears only the read flag of one cached entry. A set flag makes getEntryListData
        // read fresh values, unless the target is running.
        PartnerOSEntryList posel = null;
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;

        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }
        // An empty list, or a resource number at or beyond the list size, returns false.
        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        // This list is indexed at resourceNumber + 1, the same as the other entry methods.
        posel = getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);

        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // An empty or inverted range returns true without touching any flag.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                if (this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // The position is targetID - min. For example, min 1 and targetID 4 give 3.
        countID = targetID - minData;
        try
        {
            // Any exception from the flag update is printed and not rethrown.
            resultFlag = posel.entryListModifyFlag(resourceNumber, countID, readFlag);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// サブプロファイルの読み込みフラグ更新
    /// </summary>
    /// <param name="profileNumber">サブカテゴリー／サブプロファイルの種類</param>
    /// <param name="targetID">サブカテゴリー／サブプロファイルID</param>
    /// <param name="readFlag">読み込みフラグ</param>
    public boolean modifySubProfileListFlag(byte profileNumber, long targetID, boolean readFlag)
    {
        // Sets or clears only the read flag of one cached sub-profile record.
        PartnerOSSubProfileList posspl = null;
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;
        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }
        // A profile number at or beyond the list size returns false.
        if (this.getSubProfileList().size() <= profileNumber)
        {
            return false;
        }
        posspl = this.getSubProfileList().get(profileNumber);
        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The ID range here comes from the data object index of the profile's definition block.
        // The other sub-profile methods use the list's dependent resource number instead.
        resultFlag = this.getResourceCount(this.getPartnerOSDefineDecidedData().getProfileBlockList().get(profileNumber).getDataObjectIndex(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // An empty or inverted range returns true without changing the flag.
        if (maxData - minData <= 0)
        {
            return true;
        }
        if (maxData == 0 && minData == 0)
        {
            // When both bounds are zero, the first NUMBER block of that same data object decides.
            // A false status returns true.
            if (this.getPartnerOSDefineDecidedData().getObjectBlockList().get(this.getPartnerOSDefineDecidedData().getProfileBlockList().get(profileNumber).getDataObjectIndex()).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
            {
                return true;
            }
        }
        // The position is targetID - min. For example, min 0 and targetID 2 give 2.
        countID = targetID - minData;
        try
        {
            // Any exception from the flag update is printed and not rethrown.
            resultFlag = posspl.subProfileListModifyFlag(profileNumber, countID, readFlag);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /* The queue list information. */
	
	/**
	 * Renames one entry record by turning targetID into an index in the resource's entry list.
	 * Returns true without any change when object display is off for a nonzero resource, when the
	 * list has at most one record, or when the ID range is empty. Returns false when the entry
	 * list is too short or the rename fails.
	 */
	public boolean modifyEntryListName(byte resourceNumber, long targetID, char[] nameData)
	{
		boolean resultFlag = false;
		PartnerOSEntryList posel = null;

		
	    // The Out holders carry the ID bounds out of getResourceCount, and both start at zero.
	    Out<Integer> OUTmaxData = new Out();
	    Out<Integer> OUTminData = new Out();
	    int maxData = 0;
	    OUTmaxData.set(maxData);
	    int minData = 0;
	    OUTminData.set(minData);
	    long countID = 0;
		//--------------------------------------------------------
		// Is :Enable OS Object :When Target Enable is False
		//--------------------------------------------------------
	    if ((isEnableOsDebug()) && (!isEnableOsObject()))
	    {
	      // Resource zero is still handled while object display is disabled; every other resource
	      // is reported as done.
	      if (resourceNumber != 0) {
	        return true;
	      }
	    }
	    //-------------------------------------------------------------
	    // Get :Entry :List
	    //-------------------------------------------------------------
	    if ((getEntryAddressList().size() <= 0) || (getEntryAddressList().size() <= resourceNumber)) {
	      return resultFlag;
	    }
	    // Entry lists are offset by one, so resource n is stored at element n+1.
	    posel = getEntryAddressList().get(resourceNumber + 1);
	    if (posel.getEntryInformationList().size() <= 1) {
	      return true;
	    }
	    OUTmaxData.set(maxData);
	    OUTminData.set(minData);
	    // This result is not checked; only the returned bounds decide what happens next.
	    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
	    maxData = OUTmaxData.get().intValue();
	    minData = OUTminData.get().intValue();
	    // A range where max equals min also counts as empty, so a single-ID resource is never
	    // renamed. For example, min 3 and max 3 give 0, and the method returns true.
	    if (maxData - minData <= 0) {
	      return true;
	    }
	    // Zero bounds mean no ID range is defined; unless the object's first NUMBER block flags a
	    // number status, there is nothing to rename.
	    if ((maxData == 0) && (minData == 0) && 
			(!getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
	      return true;
	    }
	    //-------------------------------------------------------------
	    // Modify :Name
	    //-------------------------------------------------------------
	    countID = targetID - minData;
	    try
	    {
	      resultFlag = posel.entryListModifyName(resourceNumber, countID, nameData);
	    }
	    catch (Exception e)
	    {
	      // An exception is only printed, and resultFlag keeps the value it got from
	      // getResourceCount.
	      e.printStackTrace();
	    }
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    return true;
	}
	
	/**
	 * Returns the name of one entry in stringName, which is first set to empty. The cached record
	 * is found by the ID's offset from the minimum. If the record asks for a fresh name read and
	 * the target is not running, the name is read from the target, the record is fetched again,
	 * and its name characters are copied out.
	 */
	public boolean getEntryListName(byte resourceNumber, long targetID, Out<String> stringName)
	{
		boolean resultFlag = false;
	    Out<Integer> OUTmaxData = new Out();
	    Out<Integer> OUTminData = new Out();
	    int maxData = 0;
	    OUTmaxData.set(Integer.valueOf(maxData));
	    int minData = 0;
	    OUTminData.set(Integer.valueOf(minData));
	    long dataCount = 0L;
		
	    Out<PartnerOSEntryInformation> OUTentryListData = new Out();
	    PartnerOSEntryInformation entryListData = null;
	    OUTentryListData.set(entryListData);
		
	    Out<Long> OUTentryData = new Out();
	    Out<Long> OUTaccessAddress = new Out();
	    Out<Long> OUTaccessSize = new Out();
	    Out<Byte> OUTaccessCheck = new Out();
	    long entryData = -1L;
	    long accessAddress = -1L;
	    long accessSize = 0L;
	    byte accessCheck = 0;
	    OUTentryData.set(Long.valueOf(entryData));
	    OUTaccessAddress.set(Long.valueOf(accessAddress));
	    OUTaccessSize.set(Long.valueOf(accessSize));
	    OUTaccessCheck.set(Byte.valueOf(accessCheck));
	    Out<char[]> OUTnameData = new Out();
	    char[] nameData = null;
	    OUTnameData.set(nameData);
        
        // The current debugger is fetched through the manager singleton; its running state below
        // decides whether target memory is read.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		stringName.set("");
	    //--------------------------------------------------------
	    // Is :Enable OS Object :When Target Enable is False
	    //--------------------------------------------------------
	    if ((isEnableOsDebug()) && (!isEnableOsObject()))
	    {
	      if (resourceNumber != 0) {
	        return true;
	      }
	    }
	    // Unlike modifyEntryListName, a list with only one element also fails here.
	    if ((getEntryAddressList().size() <= 1) || (getEntryAddressList().size() <= resourceNumber)) {
	      return resultFlag;
	    }
	    if (getEntryAddressList().get(resourceNumber + 1).getEntryInformationList().size() <= 1) {
	      return resultFlag;
	    }
	    OUTmaxData.set(Integer.valueOf(maxData));
	    OUTminData.set(Integer.valueOf(minData));
	    // If the bounds lookup fails, the method returns false.
	    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
	    maxData = OUTmaxData.get().intValue();
	    minData = OUTminData.get().intValue();
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    // No defined range and no number status means the entry cannot be found, so false is
	    // returned; modifyEntryListName treats the same case as success.
	    if ((maxData == 0) && (minData == 0) && 
			(!getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
	      return false;
	    }
	    //-------------------------------------------------------------
	    // Get :Data
	    //-------------------------------------------------------------
	    dataCount = targetID - minData;
	    try
	    {
	      OUTentryListData.set(entryListData);
	      resultFlag = getEntryAddressList().get(resourceNumber + 1).entryListGetData(resourceNumber, dataCount, OUTentryListData);
	      entryListData = OUTentryListData.get();
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    if (!resultFlag) {
	      return resultFlag;
	    }
	    // The name is read from the target only when the record's name-read flag is set and the
	    // debugger reports the target as not running.
	    if ((entryListData.getNameReadData()) && (!DebugToolManager.isRunning(debugger)))
	    {
	      // Queue-type structures try the queue-based name read first and fall back to
	      // getNameAddress if it fails. The data number -1 is the value that, in
	      // getQueueTypeEntryAddress, makes the OTHER blocks be searched by name.
	      if (getQueueTypeOSStruct()) {
	        if ((getCurrentEventStatus() != 0) || (getCurrentEventStatus() != 4))
	        {
	          OUTnameData.set(nameData);
	          OUTaccessAddress.set(Long.valueOf(accessAddress));
	          OUTaccessSize.set(Long.valueOf(accessSize));
	          OUTaccessCheck.set(Byte.valueOf(accessCheck));
	          resultFlag = getQueueTypeNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	          nameData = OUTnameData.get();
	          accessAddress = OUTaccessAddress.get().longValue();
	          accessSize = OUTaccessSize.get().longValue();
	          accessCheck = OUTaccessCheck.get().byteValue();
	          if (!resultFlag)
	          {
	            resultFlag = getNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	            nameData = OUTnameData.get();
	            accessAddress = OUTaccessAddress.get().longValue();
	            accessSize = OUTaccessSize.get().longValue();
	            accessCheck = OUTaccessCheck.get().byteValue();
	            if (!resultFlag) {
	              return resultFlag;
	            }
	          }
	        }
	      }
	      else if ((getCurrentEventStatus() != 0) || (!getNoReadPartnerOSFlag()))
	      {
	        OUTnameData.set(nameData);
	        OUTaccessAddress.set(Long.valueOf(accessAddress));
	        OUTaccessSize.set(Long.valueOf(accessSize));
	        OUTaccessCheck.set(Byte.valueOf(accessCheck));
	        resultFlag = getNameAddress(resourceNumber, (byte)-1, targetID, OUTnameData, OUTaccessAddress, OUTaccessSize, OUTaccessCheck, true);
	        nameData = OUTnameData.get();
	        accessAddress = OUTaccessAddress.get().longValue();
	        accessSize = OUTaccessSize.get().longValue();
	        accessCheck = OUTaccessCheck.get().byteValue();
	        if (!resultFlag) {
	          return resultFlag;
	        }
	      }
	      // When bit 0x2 of the access check is set, the name is reported as empty and the call
	      // still succeeds.
	      if ((accessCheck & 0x2) != 0)
	      {
	        stringName.set("");
	        
	        return true;
	      }
	      //-------------------------------------------------------------
	      // Get :Data
	      //-------------------------------------------------------------
	      try
	      {
	        // The record is fetched again after the name read, so the name copied out comes from
	        // the list's current record.
	        OUTentryListData.set(entryListData);
	        resultFlag = getEntryAddressList().get(resourceNumber + 1).entryListGetData(resourceNumber, dataCount, OUTentryListData);
	        entryListData = OUTentryListData.get();
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	      }
	      if (!resultFlag) {
	        return resultFlag;
	      }
	    }
	    // When no reread was needed, the name comes from the record found by the first lookup.
	    stringName.set(new String(entryListData.getNameData()));
	    return true;
	}
	
	/**
	 * Rebuilds queueAddressList with one PartnerOSQueueList per defined object, plus a leading
	 * element at index zero. Each object's ID bounds are expanded into one
	 * PartnerOSQueueInformation per ID, and each starts with control-block address -1. Returns
	 * false only when the object count cannot be read.
	 */
	public boolean createQueueListData()
	{
		  boolean resultFlag = false;
		  
		  	long resourceCount = 0;
		    Out<Long> OUTresourceCount = new Out();
		    OUTresourceCount.set(Long.valueOf(resourceCount));
		    long loopObject = 0;
		    Out<Integer> OUTmaxData = new Out();
		    Out<Integer> OUTminData = new Out();
		    int maxData = -1;
		    OUTmaxData.set(Integer.valueOf(maxData));
		    int minData = -1;
		    OUTminData.set(Integer.valueOf(minData));
		    long countID = 0;
		    long loopID = 0;
		    PartnerOSQueueInformation queueData = null;
		    ArrayList<PartnerOSQueueList> queueAddressDataList = null;
		    long targetCBAddress = -1;
		    int createCount = 0;
		    if (isEnableOsObject())
		    {
		      // The loop runs resourceCount+1 times, because element zero has no object.
		      resultFlag = getDefineObjectCount(OUTresourceCount);
		      resourceCount = OUTresourceCount.get().longValue();
		      if (!resultFlag) {
		        return resultFlag;
		      }
		      queueAddressDataList = new ArrayList();
		      if (queueAddressDataList == null) {
		        return false;
		      }
		      for (loopObject = 0L; loopObject <= resourceCount; loopObject += 1L)
		      {
		        // The field points at the list under construction, so getQueueAddressList below
		        // sees it.
		        this.queueAddressList = queueAddressDataList;
		        PartnerOSQueueList posql = new PartnerOSQueueList();
		        this.queueAddressList.add(posql);
		        if (loopObject != 0L)
		        {
		          OUTmaxData.set(Integer.valueOf(maxData));
		          OUTminData.set(Integer.valueOf(minData));
		          // Element n reads the bounds of resource n-1; for example, element 3 uses
		          // resource 2.
		          resultFlag = getResourceCount((byte)(loopObject - 1L), OUTmaxData, OUTminData);
		          maxData = OUTmaxData.get().intValue();
		          minData = OUTminData.get().intValue();
		          if (resultFlag)
		          {
		            if (maxData - minData + 1 > 0)
		            {
			              // Dynamic-count types ignore the reported bounds and always get IDs 1 to
			              // 4095, which is 4095 records.
			              if (getDynamicResourceCountType())
			              {
				                minData = 1;
				                OUTminData.set(Integer.valueOf(minData));
				                maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
				                OUTmaxData.set(Integer.valueOf(maxData));
			              }
				          if ((maxData != 0) || (minData != 0) || 
				      			(getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopObject - 1).getNUMBERBlockList().get(0).getFlagNumberStatus()))
		                {
		                  // Example: min 1 and max 8 give 8 records with resource IDs 1 through 8,
		                  // while loopID holds each record's position.
		                  countID = maxData - minData + 1L;
		                  loopID = 0L;
		                  while (loopID < countID)
		                  {
		                    queueData = new PartnerOSQueueInformation();
		                    queueData.setResourceID((int)loopID + minData);
		                    // In getQueueTypeEntryAddress, -1 means there is no control block to
		                    // read at this ID.
		                    queueData.setTargetCBAddress(targetCBAddress);
		                    try
		                    {
		                      resultFlag = this.queueAddressList.get((int)loopObject).QueueListCreateData(loopObject, loopID, queueData);
		                    }
		                    catch (Exception e)
		                    {
		                      e.printStackTrace();
		                    }
		                    // A failed creation stops filling this object's list, and the list is
		                    // then removed below.
		                    if (!resultFlag) {
		                      break;
		                    }
		                    loopID += 1L;
		                  }
		                }
		            }
		          }
		          if (!resultFlag)
		          {
		            // The list just added is the last element, so removing at size minus one drops
		            // exactly that list.
		            createCount = getQueueAddressList().size();
		            this.queueAddressList.remove(createCount - 1);
		          }
		        }
		      }
		    }
	      return true;
	}
	
	/**
	 * Reads one object's entry value from target memory and writes its address, size and value
	 * into the entry record. The access area used is the last one in the OTHER block named
	 * "Entry", or in block dataNumber. Its address is the object's control-block address plus the
	 * area offset. accessCheck collects bits: 0x80 for a failed read, 0x4 for lost data, and 0x2
	 * for a matching next-mask test.
	 */
	public boolean getQueueTypeEntryAddress(byte resourceNumber, byte dataNumber, long targetID, Out<Long> entryData, Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
	{
		boolean resultFlag = false;
		byte defineNumber = -1;
		
		Out<PartnerOSEntryInformation> OUTentryArray = new Out();
		PartnerOSEntryInformation entryArray = null;
		OUTentryArray.set(entryArray);
		try
		{
			getEntryAddressList().get(resourceNumber).entryListGetData(resourceNumber, targetID - 1L, OUTentryArray);
			entryArray = OUTentryArray.get();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		long accessAreaListCount = 0;
		
		byte typeAccessData = 0;
		long targetAddress = -1;
		long offsetAccessData = 0;
		char[] nameData = new char[32];
		long nameDataLength = 32;
		ILocation startLocation = null;
		ILocation endLocation = null;
		Out<Byte[]> OUTmemoryData = new Out();
		Byte[] memoryData = null;
		OUTmemoryData.set(memoryData);
		Out<Boolean> OUTlostFlag = new Out();
		boolean lostFlag = false;
		OUTlostFlag.set(Boolean.valueOf(lostFlag));
		long checkData = 0;
		String tempStringData = "";
		Out<Integer> OUTmaxData = new Out();
		Out<Integer> OUTminData = new Out();
		Integer maxData = Integer.valueOf(0);
		OUTmaxData.set(maxData);
		Integer minData = Integer.valueOf(0);
		OUTminData.set(minData);
		
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// These defaults are what every early return hands back: no value, no address, size zero
		// and no check bits.
		entryData.set(Long.valueOf(-1L));
		accessAddress.set(Long.valueOf(-1L));
		accessSize.set(Long.valueOf(0L));
		accessCheck.set(Byte.valueOf((byte)0));
		if (getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}
		if ((getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) || (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber)) {
			return resultFlag;
		}
		ArrayList<PartnerOSObjectDefine> posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList();
		ArrayList<PartnerOSOtherDefine> posOtherDefine = posObjectDefine.get(resourceNumber).getOTHERBlockList();
		// With dataNumber -1, the OTHER blocks are searched: the last block named "Entry" is used,
		// and any block with no access areas ends the search with true.
		if (dataNumber == -1)
		{
			if (posObjectDefine.get(resourceNumber).getOTHERBlockList().size() <= 0) {
				return true;
			}
			for (int i = 0; i < posObjectDefine.get(resourceNumber).getOTHERBlockList().size(); i++)	{
				if (posOtherDefine.get(i).getACCESSAREABlockList().size() <= 0) {
					return true;
				}
				if (posOtherDefine.get(i).getBlockName().equals("Entry")) {
					defineNumber = (byte)i;
				}
			}
			if (defineNumber == -1) {
			return true;
			}
		}
		else
		{
			defineNumber = dataNumber;
		}
		if (posOtherDefine.get(defineNumber).getACCESSAREABlockList().size() <= 0) {
			return resultFlag;
		}
		accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
		// If getResourceCount fails, max is forced to 0 while min keeps its returned value.
		resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
		maxData = OUTmaxData.get();
		minData = OUTminData.get();
		if (!resultFlag)
		{
			maxData = Integer.valueOf(0);
			OUTmaxData.set(maxData);
		}
		if ((maxData.intValue() == 0) && (minData.intValue() == 0) && 
			(!getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
			return true;
		}
		// Example: min 1 and targetID 4 give countID 3, the index used to update the record.
		long countID = targetID - minData.intValue();

	    ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
		// Only the last access area is used, and only when its next-struct type is 1; otherwise
		// the method returns false.
		if (posAccessArea.get((int)accessAreaListCount - 1).getTypeNextStruct() != 1) {
			return resultFlag;
		}
	    offsetAccessData = posAccessArea.get((int)accessAreaListCount - 1).getValueAccessOffset();
	    typeAccessData = posAccessArea.get((int)accessAreaListCount - 1).getTypeAccessSize();
	    accessSize.set(Long.valueOf(posAccessArea.get((int)accessAreaListCount - 1).getValueAccessSize()));
	    // A queue list with one element or fewer means createQueueListData built no object lists.
	    if (getQueueAddressList().size() <= 1) {
				return resultFlag;
	    }
	    if (getQueueAddressList().get(resourceNumber + 1).getQueueInformationList().size() <= 1) {
				return resultFlag;
	    }
		ArrayList<PartnerOSQueueInformation> queueDataInformation = getQueueAddressList().get(resourceNumber + 1).getQueueInformationList();
		// The queue record is indexed by targetID itself. A control-block address of -1 clears the
		// entry record, sets its read flag, and returns true.
		if (queueDataInformation.get((int)targetID).getTargetCBAddress() == -1)
	    {
			    entryArray = OUTentryArray.get();
					entryArray.setEntryAccessAddress(-1L);
					entryArray.setEntryAccessSize(0L);
					entryArray.setEntryAddressData(-1L);
					entryArray.setEntryReadData(true);
					OUTentryArray.set(entryArray);
			    try {
							getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
							OUTentryArray.set(entryArray);
	            return true;
			    }
	        catch (Exception e)
	        {
	        	e.printStackTrace();
	        }
	    	return true;
	    }
		// Example: a control block at 0x1000 with offset 0x10 is read starting at 0x1010.
		targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
	    targetAddress += offsetAccessData;
	    accessAddress.set(Long.valueOf(targetAddress));
	    switch (typeAccessData)
	    {
	    // Size types 1, 2, 4 and 5 read memory; any other type sets the size to 0 and leaves the
	    // entry value at -1.
	    case 1:
	    case 2:
	    case 4:
	    case 5:
			startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
			// The end location is inclusive: address 0x1010 with size 4 ends at 0x1013.
			endLocation   = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get().longValue() - 1L);
			// If either location cannot be created, nothing is read and entryData stays -1.
			if ((startLocation == null) || (endLocation == null)) {
				break;
			}
			OUTmemoryData.set(memoryData);
			OUTlostFlag.set(Boolean.valueOf(lostFlag));
			resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
			memoryData = OUTmemoryData.get();
			lostFlag = OUTlostFlag.get().booleanValue();
			if (!resultFlag)
		    {
				// Casting 0xFFFFFF80 to byte keeps only bit 0x80, which this ORs in to mark the
				// failed read; resultFlag is then reset so the record is still updated.
				accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0xFFFFFF80)));
				resultFlag = true;
		    }
		    else
		    {
		      if (lostFlag) {
					accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0x4)));
		      }
			        // Byte values are signed, so masking with 0xff turns -1 into 255. Sizes other
			        // than 1, 2 or 4 leave checkData at 0.
			        if (accessSize.get().longValue() == 1L)
			        {
			        	checkData = 0xff & memoryData[0].byteValue();
			        }
			        else if (accessSize.get().longValue() == 2L)
			        {
			        	OUTmemoryData.set(memoryData);
			        	// The value is decoded from offset 0 and masked to its low 16 bits.
			        	checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO16);
			        	memoryData = OUTmemoryData.get();
			          checkData &= 0xFFFF;
			        }
			        else if (accessSize.get().longValue() == 4L)
						{
			        	OUTmemoryData.set(memoryData);
								// The 32-bit result is stored without a mask.
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
								memoryData = OUTmemoryData.get();
			        }
		        entryData.set(Long.valueOf(checkData));
		    }
		    break;
	    default:
	      accessSize.set(Long.valueOf(0L));
	    }
	    targetAddress = -1L;
	    // Next-mask types decide bit 0x2. Type 2 needs all mask bits set: mask 0x0C with entry
	    // 0x0E matches. Type 3 needs any mask bit, type 4 needs equality and type 5 needs
	    // inequality. Any other type sets nothing.
	    switch (posAccessArea.get((int)accessAreaListCount - 1).getTypeNextMaskData())
	    {
	    
	    case 2: 
		      if ((entryData.get().longValue() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
				      accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0x2)));
		      }
		      break;
	    case 3: 
		      if ((entryData.get().longValue() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) != 0L) {
				      accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0x2)));
		      }
		      break;
	    case 4: 
		      if (entryData.get().longValue() == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
				      accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0x2)));
		      }
		      break;
	    case 5: 
		      if (entryData.get().longValue() != posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
				accessCheck.set(Byte.valueOf((byte) (accessCheck.get().byteValue() | 0x2)));
		      }
		      break;
	    }
		// The record gets the computed address, size and value, and its read flag is cleared.
		entryArray = OUTentryArray.get();
		entryArray.setEntryAccessAddress(accessAddress.get().longValue());
		entryArray.setEntryAccessSize(accessSize.get().longValue());
		entryArray.setEntryAddressData(entryData.get().longValue());
		entryArray.setEntryReadData(false);
	    // The method returns true whether the update succeeds or throws; an exception is only
	    // printed.
	    try {
	        	getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
	        	OUTentryArray.set(entryArray);
            return true;
	    }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
	    return true;
	}







    /**
     * Reads the name of one queue-mode resource and stores it in that resource's entry. Control
     * goes like this: pick the access area, find the entry's control block address in the queue
     * list, optionally read a value at an offset, then read up to nameLength bytes of name.
     * Returns true once an entry has been updated or nothing applies, and false when definition or
     * queue data is missing. accessCheck collects flag bits: 0x2 comes from an empty control block
     * or a mask match, 0x4 from a lost flag, and 0x80 from a failed read.
     */
    public boolean getQueueTypeNameAddress(byte resourceNumber, byte dataNumber,
            long targetID, Out<char[]> accessData, Out<Long> accessAddress,
            Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
    {
        boolean resultFlag = false;
        byte defineNumber;
        Out<PartnerOSEntryInformation> OUTentryArray = new Out<>();
        PartnerOSEntryInformation entryArray = null;

        long accessAreaListCount;

        long accessAreaCount;
        byte nextAccessData;
        byte nextStructData;
        long targetAddress;

        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        Integer maxData;
        Integer minData;
        long offsetAccessData;
        char nameData[];
        long nameLength;
        ILocation startLocation;
        ILocation endLocation;
        Out<Byte[]> OUTmemoryData;
        Out<Boolean> OUTlostFlag;
        Byte memoryData[];
        boolean lostFlag;

        long checkData;
        long entryData;

        String tempStringData;
        long tempTarget;

        IDebugger debugger;

        // -1 means no OTHER block has been chosen yet. The later lookup needs either dataNumber or
        // the "Name" search to replace it.
        defineNumber = -1;
        OUTentryArray.set(entryArray);
        // The entry is fetched by zero-based index targetID - 1, so targetID is one-based here.
        // Exceptions are printed and swallowed, and OUTentryArray keeps whatever it held before.
        try {
            getEntryAddressList().get(resourceNumber).entryListGetData(
            resourceNumber, targetID - 1L, OUTentryArray);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        accessAreaListCount = 0;
        accessAreaCount = 0;

        nextStructData = 0;
        targetAddress = -1;
        offsetAccessData = 0;
        nameData = new char[32];
        nameLength = 32;
        nameData[0] = '\0';

        startLocation = null;
        endLocation = null;
        OUTmemoryData = new Out<>();
        OUTlostFlag = new Out<>();
        memoryData = null;
        OUTmemoryData.set(memoryData);
        lostFlag = false;
        OUTlostFlag.set(lostFlag);
        maxData = 0;
        OUTmaxData.set(maxData);
        minData = 0;
        OUTminData.set(minData);
        checkData = 0;
        entryData = -1;

        tempStringData = "";
        tempTarget = -1;

        // The outputs are set to "nothing read" before any return: address -1, size 0, no check
        // bits and an empty name.
        debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        accessAddress.set((long) -1);
        accessSize.set((long) 0);
        accessCheck.set((byte) 0);
        accessData.set(tempStringData.toCharArray());

        if( getPartnerOSDefineDecidedData() == null )
        {
            return resultFlag;
        }

        if( getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0 )
        {
            return resultFlag;
        }

        // resourceNumber must index the object list. Otherwise the final else returns false
        // without touching the entry.
        if((getPartnerOSDefineDecidedData().getObjectBlockList().size() > 0) &&
           (getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceNumber))
        {
            ArrayList<PartnerOSObjectDefine> posObjectDefine;
            ArrayList<PartnerOSOtherDefine> posOtherDefine;
            posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList();
            posOtherDefine = posObjectDefine.get(resourceNumber).getOTHERBlockList();
            // When dataNumber is -1, the OTHER block named "Name" is searched for. Any OTHER block
            // with no access areas ends the search early with true.
            if(dataNumber == -1)
            {
                if(posObjectDefine.get(resourceNumber).getOTHERBlockList().size() <= 0)
                {
                    return true;
                }
                int i;
                for(i = 0; i < posObjectDefine.get(resourceNumber).getOTHERBlockList().size(); i++ )
                {
                    if(posOtherDefine.get(i).getACCESSAREABlockList().size() <= 0)
                    {
                        return true;
                    }
                    if(posOtherDefine.get(i).getBlockName().equals("Name"))
                    {
                        // The loop does not break, so if several blocks are named "Name", the last
                        // match wins.
                        defineNumber = (byte)i;
                    }
                }
                if(defineNumber == -1)
                {
                    return true;
                }
            }
            else
            {
                defineNumber = dataNumber;
            }

            // Only the last access area of the chosen block is used below, at index
            // accessAreaListCount - 1.
            accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
            // If getResourceCount fails, maxData is forced to 0. With minData also 0 and the
            // NUMBER flag clear, the method returns true with nothing read.
            resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
            maxData = OUTmaxData.get();
            minData = OUTminData.get();
            if(resultFlag == false)
            {
                maxData = 0;
                OUTmaxData.set(0);
            }

            if((maxData == 0 ) && ( minData == 0) &&
               (!getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus()))
            {
                return true;
            }

            // The entry is written back at targetID - minData. For example, minData 1 and targetID
            // 3 write index 2, the same entry read earlier at targetID - 1.
            long countID = targetID - minData;
            ArrayList<PartnerOSAccessArea> posAccessArea;
            posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
            nextStructData = posAccessArea.get((int)(accessAreaListCount - 1)).getTypeNextStruct();

            // Only access areas whose next-struct type is 1 are queue-backed. Any other value
            // returns the getResourceCount result unchanged.
            if(nextStructData != 1)
            {
                return resultFlag;
            }
            accessAreaCount = accessAreaListCount - 1;
            offsetAccessData = posAccessArea.get((int)accessAreaCount).getValueAccessOffset();
            nextAccessData = posAccessArea.get((int)accessAreaCount).getTypeAccessSize();
            // The offset, access type and byte width of the first read all come from that last
            // access area.
            accessSize.set(posAccessArea.get((int)accessAreaCount).getValueAccessSize());

            if(getQueueAddressList().size() <= 1)
            {
                return resultFlag;
            }
            // The queue list is indexed one past the resource number. A list with only its index-0
            // element holds no entries.
            if(getQueueAddressList().get(resourceNumber + 1).getQueueInformationList().size() <= 1)
            {
                return resultFlag;
            }

            ArrayList<PartnerOSQueueInformation> queueDataInformation;
            queueDataInformation = getQueueAddressList().get(resourceNumber + 1).getQueueInformationList();

            // No control block behind this entry: store an empty name
            if(queueDataInformation.get((int)targetID).getTargetCBAddress() == -1)
            {
                // The control block address is -1, so the entry gets the empty name with address
                // -1 and size 0. NameReadData is true here, while a normal read sets it to false.
                accessCheck.set((byte)(accessCheck.get() | 0x2));
                entryArray = OUTentryArray.get();
                entryArray.setNameAccessAddress(-1L);
                entryArray.setNameAccessSize((long)0);
                entryArray.setNameData(nameData);
                entryArray.setNameReadData(true);
                try {
                    getEntryAddressList().get(resourceNumber).entryListModifyData(
                    resourceNumber, countID, entryArray);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return true;
            }

            // The read address is the control block address plus the access offset. For example,
            // 0x1000 + 8 gives 0x1008, and a 4-byte size makes the end location 0x100B.
            targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
            targetAddress += offsetAccessData;
            accessAddress.set(targetAddress);

            // Only access types 0x01, 0x02, 0x04 and 0x05 read a value here. Any other type sets
            // accessSize to 0 and skips the read.
            switch(nextAccessData)
            {
                case 0x01:
                case 0x02:
                case 0x04:
                case 0x05:

                    startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                    endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);

                    // If either address cannot be mapped to a location, the read is skipped and
                    // entryData stays -1.
                    if((startLocation == null) || (endLocation == null))
                    {
                        break;
                    }

                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    // A failed read sets 0x80 but turns resultFlag back to true, so the name read
                    // below still runs.
                    if(resultFlag == false)
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x80));
                        resultFlag = true;
                        break;
                    }
                    else if(lostFlag == true)
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x4));
                    }

                    // A 1-byte value is masked to stay unsigned. For example, the byte -16 becomes
                    // 240 (0xF0). A 2-byte value is masked to 16 bits, and a 4-byte value is kept
                    // as converted.
                    if( accessSize.get() == 1 )
                    {
                        checkData = memoryData[0].byteValue();
                        checkData = checkData & 0x000000FF;
                    }
                    else if(accessSize.get() == 2 )
                    {
                        OUTmemoryData.set(memoryData);
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0x0000FFFF;
                    }
                    else if(accessSize.get() == 4 )
                    {
                        OUTmemoryData.set(memoryData);
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    entryData = checkData;
                    break;
                default:
                    accessSize.set((long)(0));
                    break;
            }

            tempTarget = -1;
            // Name data type 2 means the value just read is used as the address of the name.
            // Otherwise the name is read at the offset address itself.
            if( posAccessArea.get((int)accessAreaListCount - 1).getTypeNameData() == 2 )
            {
                tempTarget = entryData;
            }
            else
            {
                tempTarget = targetAddress;
            }

            entryData = -1;
            // The name length is taken from the access area only when it lies between 1 and 32.
            // For example, 16 stays 16, while 0 or 40 becomes 32, which is the nameData buffer
            // size.
            if((posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() > 0) && (posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() <= 32))
            {
                nameLength = posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength();
            }
            else
            {
                nameLength = 32;
            }

            startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
            endLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget + nameLength - 1);

            // If the range cannot be mapped, nothing is read, and nameData stays the empty string
            // set by its leading NUL.
            if((startLocation == null) || (endLocation == null))
            {
            }
            else
            {
                OUTmemoryData.set(memoryData);
                OUTlostFlag.set(lostFlag);

                // This uses the name-data read path of the manager, and sets the same 0x80 and 0x4
                // bits as the first read.
                resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();
                if(resultFlag == false)
                {
                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                }

                if(lostFlag == true)
                {
                    accessCheck.set((byte)(accessCheck.get() | 0x4));
                }


                // Characters are copied only after a successful read. Bytes after the first NUL
                // are not copied, so the buffer still ends at that NUL.
                if(resultFlag == true)
                {
                    // Copy the name up to its terminating NUL
                    for(int c=0; c<nameLength; c++)
                    {
                        nameData[c] = (char)memoryData[c].byteValue();
                        if( nameData[c] == '\0' )
                        {
                            break;
                        }
                    }
                }
            }

            // The outputs now describe the name read, not the value read: its address, its length
            // and the characters.
            accessAddress.set(tempTarget);
            accessSize.set(nameLength);
            accessData.set(nameData);

            // The mask type picks a test of entryData against the mask value: 0x02 needs all mask
            // bits set, 0x03 any mask bit, 0x04 equality and 0x05 inequality. A passing test sets
            // bit 0x2.
            switch(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextMaskData())
            {
                case 0x02:
                    if( (entryData & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) ==
                        posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x03:
                    if((entryData & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) != 0 )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x04:
                    if( entryData == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x05:
                    if( entryData != posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                default:
                    break;
            }

            // NameReadData false records that the name came from target memory, unlike the
            // empty-control-block branch.
            entryArray = OUTentryArray.get();
            entryArray.setNameAccessAddress(accessAddress.get());
            entryArray.setNameAccessSize(accessSize.get());
            entryArray.setNameData(nameData);
            entryArray.setNameReadData(false);

            try {
                getEntryAddressList().get(resourceNumber).entryListModifyData(
                resourceNumber, countID, entryArray);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // True is returned even when a read failed. Callers must check the 0x80 and 0x4 bits
            // in accessCheck to tell.
            return true;
        }
        else
        {
            return resultFlag;
        }
    }






    /**
     * Finds the data queue number of an object when its access chain ends in a queue. testData 1
     * looks at the OTHER block named "EntryAddress", and testData 2 at the first KIND block. Any
     * other testData returns false. queueNumber stays 0 unless the last access area's next-struct
     * type is 1.
     */
    public boolean getAccessAreaQueueNumber(byte resourceNumber, byte testData,
            Out<Long> queueNumber)
    {
        PartnerOSObjectDefine posodObject;
        PartnerOSKindDefine poskd;
        PartnerOSOtherDefine posodOther;
        PartnerOSAccessArea posaa;
        boolean resultFlag = false;

        long accessAreaCount;
        long loopUpData;
        long kindCount;
        long otherCount;
        posodObject = null;
        poskd = null;
        posodOther = null;
        posaa = null;
        accessAreaCount = 0;
        loopUpData = 0;
        kindCount = 0;
        otherCount = 0;

        queueNumber.set((long) 0);

        if(getPartnerOSDefineDecidedData() == null)
        {
            return resultFlag;
        }

        if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        posodObject = getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber);
        switch(testData)
        {
            case 1:
                otherCount = posodObject.getOTHERBlockList().size();
                if(otherCount == 0)
                {
                    return true;
                }
                // If no block is named "EntryAddress", the loop ends with posodOther on the last
                // OTHER block, and that block is used below.
                for(loopUpData = 0; loopUpData < otherCount; loopUpData++ )
                {
                    posodOther = posodObject.getOTHERBlockList().get((int)loopUpData);
                    if(posodOther.getBlockName().equals("EntryAddress"))
                    {
                        break;
                    }
                }
                break;

            case 2:
                kindCount = posodObject.getKINDBlockList().size();
                if(kindCount == 0)
                {
                    return true;
                }
                poskd = posodObject.getKINDBlockList().get(0);
                break;

            default:
                break;
        }

        switch(testData)
        {
            case 1:
                // With no access areas, the OTHER case returns true and the KIND case returns
                // false, so callers get different results for the same empty data.
                if(posodOther.getACCESSAREABlockList().size() <= 0)
                {
                    return true;
                }

                accessAreaCount = posodOther.getACCESSAREABlockList().size();
                posaa = posodOther.getACCESSAREABlockList().get((int)accessAreaCount - 1);
                if(posaa == null)
                {
                    return resultFlag;
                }
                break;

            case 2:
                if(poskd.getACCESSAREABlockList().size() <= 0)
                {
                    return resultFlag;
                }

                accessAreaCount = poskd.getACCESSAREABlockList().size();
                posaa = poskd.getACCESSAREABlockList().get((int)accessAreaCount - 1);
                if(posaa == null)
                {
                    return resultFlag;
                }
                break;

            default:
                break;
        }
        if(posaa == null)
        {
            return resultFlag;
        }

        if(posaa.getTypeNextStruct() == 1)
        {
            // The queue number comes from the object, not from the access area that was checked.
            queueNumber.set(posodObject.getDataQueueNumber());
            return true;
        }
        else
        {
            return resultFlag;
        }
    }






    /**
     * Reverse lookup: finds the resource ID of the task whose control block address equals
     * internalID. It uses object 0's first KIND block, the task queue at queue list index 1, and
     * the ID count from getResourceCount for resource 0. Returns true once the scan runs, even
     * when nothing matches, and then currentNumber stays -1.
     */
    public boolean getCurrentNumberQueueMode(long internalID, Out<Long> currentNumber)
    {
        boolean resultFlag = false;
        PartnerOSObjectDefine posodObject = null;
        PartnerOSKindDefine poskdKind = null;
        PartnerOSAccessArea posaaAccess = null;
        PartnerOSQueueList taskQueueList = null;
        PartnerOSQueueInformation informationList = null;
        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        int maxData;
        int minData;
        OUTmaxData.set(0);
        OUTminData.set(0);
        maxData = 0;
        minData = 0;

        long loopID;    

        loopID = 0;

        currentNumber.set((long)-1);

        if(getPartnerOSDefineDecidedData() == null)
        {
            return resultFlag;
        }

        if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0)
        {
            return resultFlag;
        }

        posodObject = getPartnerOSDefineDecidedData().getObjectBlockList().get(0);

        if(posodObject.getKINDBlockList().size() <= 0)
        {
            return resultFlag;
        }

        poskdKind = posodObject.getKINDBlockList().get(0);

        if(poskdKind.getACCESSAREABlockList().size() <= 0)
        {
            return resultFlag;
        }

        // Only the last access area of the KIND block is used, and only for its data queue number,
        // which caps the scan below.
        posaaAccess = poskdKind.getACCESSAREABlockList().get(poskdKind.getACCESSAREABlockList().size() - 1);

        if(getQueueAddressList().size() <= 1)
        {
            return resultFlag;
        }

        taskQueueList = getQueueAddressList().get(1);

        if(taskQueueList.getQueueInformationList().size() <= 1)
        {
            return resultFlag;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        if(resultFlag == false)
        {
            maxData = 0;
            OUTmaxData.set(maxData);
        }

        // When there are no resources and the NUMBER flag is clear, the method returns true with
        // currentNumber still -1.
        if((maxData == 0 ) && (minData == 0) &&
            (!getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()))
        {
            return true;
        }

        // Search the task queue for the entry whose control block matches internalID
        for(loopID = 1; loopID <= maxData; loopID++)
        {
            // The scan covers IDs 1 through maxData, capped by the access area's queue number, or
            // by 4095 when that is -1. For example, maxData 10 and a queue number of 5 scan IDs 1
            // to 5.
            if(posaaAccess.getDataQueueNumber() != -1)
            {
                if(loopID <= posaaAccess.getDataQueueNumber())
                {
                }
                else
                {
                    break;
                }
            }
            else
            {
                if(loopID <= 4095)
                {
                }
                else
                {
                    break;
                }
            }

            // Stops before indexing past the queue list, because index 0 is never used and IDs map
            // directly to indexes.
            if(taskQueueList.getQueueInformationList().size() > loopID)
            {
            }
            else
            {
                break;
            }
            informationList = taskQueueList.getQueueInformationList().get((int)loopID);

            // The first matching entry wins, and its stored resource ID is returned instead of the
            // loop index.
            if(informationList.getTargetCBAddress() == internalID)
            {
                currentNumber.set((long)(informationList.getResourceID()));
                break;
            }
        }

        return true;
    }






    /**
     * Forward lookup: returns the control block address stored in the task queue (queue list index
     * 1) for targetID. currentPointer stays -1 on any failure. Unlike getCurrentNumberQueueMode,
     * the empty-resource case here returns false.
     */
    public boolean getCurrentPointerQueueMode(long targetID, Out<Long> currentPointer)
    {
        boolean resultFlag = false;
        PartnerOSQueueList taskQueueList = null;
        PartnerOSQueueInformation informationList = null;
        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        int maxData;
        int minData;
        OUTmaxData.set(0);
        OUTminData.set(0);
        maxData = 0;
        minData = 0;

        currentPointer.set((long)-1);

        if(getQueueAddressList().size() <= 1)
        {
            return resultFlag;
        }

        taskQueueList = getQueueAddressList().get(1);

        if(taskQueueList.getQueueInformationList().size() <= 1)
        {
            return resultFlag;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        if(resultFlag == false)
        {
            maxData = 0;
            OUTmaxData.set(0);
        }

        if((maxData == 0 ) && (minData == 0) &&
            (!getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()))
        {
            return false;
        }

        // targetID must lie between minData and maxData inclusive, and must also be below the
        // queue list size. For example, with min 1, max 8 and a list size of 9, targetID 3 reads
        // entry 3, while 9 is rejected by the range check.
        if((targetID >= minData) && (maxData >= targetID))
        {
        }
        else
        {
            return false;
        }

        if(taskQueueList.getQueueInformationList().size() > targetID)
        {
        }
        else
        {
            return false;
        }

        informationList = taskQueueList.getQueueInformationList().get((int)targetID);
        // A control block address of -1 stored in the entry is passed through unchanged, and the
        // method still returns true.
        currentPointer.set(informationList.getTargetCBAddress());

        return true;
    }

    /*
     * Filled by createTaskcbArrayListData: index 0 is an empty leading list and index 1, when
     * kept, holds one entry per ID of resource 0.
     */



	/**
	 * Returns false when setup data is missing; memory read problems return true, with bits set
	 * only in the local accessCheckData.
	 */
	public boolean getAllQueueData(long resourceNumber)
	{
		PartnerOSObjectDefine posod = null;
		PartnerOSKindDefine poskd = null;
		PartnerOSAccessArea posaa = null;
		PartnerOSQueueList posql = null;
		boolean resultFlag = false;
		long resourceCount = 0, loopResource = 0, loopKind = 0, accessAreaCount = 0, loopAccessArea = 0;
		boolean queueListFlag = false;
		long topAddress = -1;
		byte accessCheckData = 0x00;
		long targetAddress = -1;
		long masterID = 0;
		byte nextAccessType = 0;
		long nextAccessSize = 0;
		long valueAccess = -1;
		ILocation startLocation = null;
		ILocation endLocation = null;
		Byte[] memoryData = null;
		boolean lostFlag = false;
		// The Out wrappers carry values into and back out of calls; each is set before a call and
		// read right after it.
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
		Out<Boolean> OUTlostFlag = new Out<Boolean>();
		long checkData = 0;
		long valueData = -1;
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		int maxData = 0, minData = 0;
		long loopQueue = 0;
		long loopID = 0;
		PartnerOSQueueInformation queueData;

		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		// Index 0 of the queue address list must hold a list; modifyQueueListData writes
		// per-resource data one index above it.
		PartnerOSQueueList topQueueList = getQueueAddressList().get(0);
		if(topQueueList == null)
		{
			return resultFlag;
		}

		// With OS debug enabled but no object definitions one resource is assumed; otherwise the
		// count comes from the define data.
		if(this.isEnableOsDebug() && this.isEnableOsObject() == false)
		{
			resourceCount = 1;
		}
		else
		{
			Out<Long> OUTresourceCount = new Out<Long>();
			resourceCount = 0;
			OUTresourceCount.set(resourceCount);
			resultFlag = getDefineObjectCount(OUTresourceCount);
			resourceCount = OUTresourceCount.get();
			if(resultFlag == false)
			{
				return resultFlag;
			}
		}
		// Zero resources means nothing to read, which counts as success.
		if(resourceCount == 0)
		{
			return true;
		}

		if(this.getPartnerOSDefineDecidedData() == null)
		{
			return resultFlag;
		}

		// resourceNumber is the first resource scanned and must be below the count.
		if(resourceNumber >= resourceCount)
		{
			return false;
		}

		for(loopResource = resourceNumber; loopResource < resourceCount; loopResource++)
		{
			OUTmaxData.set(maxData);
			OUTminData.set(minData);

			// getResourceCount yields the ID range; on failure maxData is forced to 0 so the walk
			// stores no entries.
			resultFlag = getResourceCount((byte)loopResource, OUTmaxData, OUTminData);
			maxData = OUTmaxData.get();
			minData = OUTminData.get();

			if(resultFlag == false)
			{
				maxData = 0;
				OUTmaxData.set(maxData);
			}

			// An empty range skips the resource unless the flag status of its first NUMBER block
			// is set.
			if(maxData == 0 && minData == 0)
			{
				if(this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopResource).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
				{
					continue;
				}
			}

			posod = this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopResource);
			if(posod.getKINDBlockList().size() <= 0)
			{
				return resultFlag;
			}
			// loopKind is never changed in this method, so the kind at index 0 is used.
			poskd = posod.getKINDBlockList().get((int)loopKind);
			accessAreaCount = poskd.getACCESSAREABlockList().size();

			if(accessAreaCount <= 0)
			{
				return resultFlag;
			}

			// look for an access area that describes a queue list
			for(; loopAccessArea < accessAreaCount; loopAccessArea++)
			{
				posaa = poskd.getACCESSAREABlockList().get((int)loopAccessArea);
				if(posaa == null)
				{
					return resultFlag;
				}

				// Type 1 marks the area describing the queue list; without one the resource is
				// skipped.
				if(posaa.getTypeNextStruct() == 1)
				{
					queueListFlag = true;
					break;
				}
			}

			if(queueListFlag == false)
			{
				continue;
			}

			// Second pass over every area in order: each area's target address starts from the
			// value the previous area read.
			for(loopAccessArea = 0; loopAccessArea < accessAreaCount; loopAccessArea++)
			{
				posaa = poskd.getACCESSAREABlockList().get((int)loopAccessArea);
				if(posaa == null)
				{
					return resultFlag;
				}

				// The first area needs a symbol or a numeric top address; -1 means no address is
				// known.
				if((posaa.getSymbolAccessTopAddress().length() <= 0 && posaa.getValueAccessTopAddress() == -1) && loopAccessArea == 0)
				{
					return resultFlag;
				}
				else if(posaa.getSymbolAccessTopAddress().length() > 0 && posaa.getValueAccessTopAddress() == -1)
				{
					Out<Long> OUTtopAddress = new Out<Long>();

					topAddress = posaa.getValueAccessTopAddress();
					OUTtopAddress.set(topAddress);

					// The symbol is resolved once and cached in the area, so later calls take the
					// numeric branches; failure returns true with bit 0x01 set.
					resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posaa.getSymbolAccessTopAddress(), OUTtopAddress);
					topAddress = OUTtopAddress.get();

					if(resultFlag == false)
					{
						accessCheckData |= 0x01;
						return true;
					}

					topAddress = OUTtopAddress.get();

					posaa.setValueAccessTopAddress(topAddress);
					targetAddress = posaa.getValueAccessTopAddress();
				}
				else if(posaa.getSymbolAccessTopAddress().length() <= 0 && posaa.getValueAccessTopAddress() != -1)
				{
					targetAddress = posaa.getValueAccessTopAddress();
				}
				else if(posaa.getSymbolAccessTopAddress().length() > 0 && posaa.getValueAccessTopAddress() != -1)
				{
					targetAddress = posaa.getValueAccessTopAddress();
				}

				// Types 3 and 0 index a table: with top 0x1000, table size 0x20 and masterID 0,
				// the target is 0x1000 - 0x20 + 0 * 0x20 = 0xFE0 before the offset is added.
				if(posaa.getTypeNextStruct() == 3 || posaa.getTypeNextStruct() == 0)
				{
					targetAddress -= posaa.getValueTableSize();
					targetAddress += masterID * posaa.getValueTableSize();

					// Every area but the last uses its next-access offset and size; the last uses
					// its own access offset and size.
					if(loopAccessArea + 1 < accessAreaCount)
					{
						targetAddress += posaa.getValueNextAccessOffset();
						nextAccessType = posaa.getTypeNextAccessSize();
						nextAccessSize = posaa.getValueNextAccessSize();
					}
					else
					{
						targetAddress += posaa.getValueAccessOffset();
						nextAccessType = posaa.getTypeAccessSize();
						nextAccessSize = posaa.getValueAccessSize();
					}

					valueAccess = targetAddress;
				}
				else if(posaa.getTypeNextStruct() == 2)
				{
					if(loopAccessArea + 1 < accessAreaCount)
					{
						targetAddress += posaa.getValueNextAccessOffset();
						nextAccessType = posaa.getTypeNextAccessSize();
						nextAccessSize = posaa.getValueNextAccessSize();
					}
					else
					{
						targetAddress += posaa.getValueAccessOffset();
						nextAccessType = posaa.getTypeAccessSize();
						nextAccessSize = posaa.getValueAccessSize();
					}

					valueAccess = targetAddress;
				}
				else
				{
					targetAddress += posaa.getValueNextAccessOffset();
					nextAccessType = posaa.getTypeNextAccessSize();
					nextAccessSize = posaa.getValueNextAccessSize();
					valueAccess = targetAddress;
				}

				// Access types 1, 2, 4 and 5 read memory at the target; other types leave
				// valueData as it was.
				switch(nextAccessType)
				{
					case 1:
					case 2:
					case 4:
					case 5:
						startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
						// The end location is inclusive, so 4 bytes at 0x2000 span 0x2000 to
						// 0x2003.
						endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nextAccessSize - 1));

						if(startLocation == null || endLocation == null)
						{
							break;
						}

						OUTmemoryData.set(memoryData);
						OUTlostFlag.set(lostFlag);
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
						memoryData = OUTmemoryData.get();
						lostFlag = OUTlostFlag.get();

						// A failed read ends the call with true.
						if(resultFlag == false)
						{
							resultFlag = true;
							return true;
						}

						// Lost data sets bit 0x04 and ends the call with true.
						if(lostFlag == true)
						{
							accessCheckData |= 0x04;
							return true;
						}

						if(nextAccessSize == 1)
						{
							// Masking undoes sign extension: a byte of -1 becomes 255.
							checkData = memoryData[0];
							checkData &= 0xFF;
						}
						else if(nextAccessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							// Decodes two bytes from index 0 and keeps the low 16 bits; the 4-byte
							// case below is not masked.
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();
							checkData &= 0xFFFF;
						}
						else if(nextAccessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();
						}

						valueData = checkData;
						break;

					default:
						break;
				}

				// The value just read becomes the address for the next area and is stored on this
				// one.
				targetAddress = valueData;

				posaa.setValueTargetAccessAddress(targetAddress);

				if(posaa.getTypeNextStruct() == 1)
				{
					posql = this.getQueueAddressList().get((int)loopResource);
					if(posql == null)
					{
						resultFlag = false;
					}

					posql.setQueueCountAccessAddress(posaa.getValueQueueNumberAddress());
					posql.setQueueCountAccessSize(posaa.getValueQueueNumberAccessSize());

					// The queue count is read from memory only when its address is known and its
					// size is non-zero; otherwise maxData is used.
					if(posql.getQueueCountAccessAddress() != -1 && posql.getQueueCountAccessSize() != 0)
					{
						startLocation = debugger.getSymbolManager().createLocationByAddress(posql.getQueueCountAccessAddress());
						endLocation = debugger.getSymbolManager().createLocationByAddress((posql.getQueueCountAccessAddress() + posql.getQueueCountAccessSize() - 1));

						if(startLocation != null && endLocation != null)
						{
							OUTmemoryData.set(memoryData);
							OUTlostFlag.set(lostFlag);
							resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
							memoryData = OUTmemoryData.get();
							lostFlag = OUTlostFlag.get();

							if(resultFlag == false)
							{
								resultFlag = true;
								break;
							}

							if(lostFlag == true)
							{
								accessCheckData |= 0x04;
								return true;
							}

							if(posql.getQueueCountAccessSize() == 1)
							{
								checkData = memoryData[0];
								checkData &= 0xFF;
							}
							else if(posql.getQueueCountAccessSize() == 2)
							{
								OUTmemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
								memoryData = OUTmemoryData.get();
								checkData &= 0xFFFF;
							}
							else if(posql.getQueueCountAccessSize() == 4)
							{
								OUTmemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
								memoryData = OUTmemoryData.get();
							}

							loopQueue = checkData;
						}
					}
					else
					{
						loopQueue = maxData;
					}

					// A non-zero count is raised by the revise value and capped at 4095, so 10
					// with revise 1 gives 11, stored on both the area and the object; an area
					// whose queue number is -1 gets 4095 instead.
					if(loopQueue != 0)
					{
						if(posaa.getDataQueueNumber() != -1)
						{
							loopQueue += posaa.getValueQueueNumberRevise();

							if(loopQueue > 4095)
							{
								loopQueue = 4095;
							}

							posaa.setDataQueueNumber(loopQueue);
							posod.setDataQueueNumber(loopQueue);
						}
						else
						{
							loopQueue = 4095;
						}
					}
				}
			}

			if(posaa == null)
			{
				return resultFlag;
			}

			// The walk starts at the last computed access address minus the final area's
			// next-access offset.
			targetAddress = valueAccess - posaa.getValueNextAccessOffset();

			// walk the queue entries until the end mask matches
			for(loopID = 1; loopID <= maxData && loopID <= loopQueue; loopID++)
			{
				// The end test depends on the mask type: 2 stops when all mask bits are set, 3
				// when any is set, 4 on an exact match, 5 when the last value read differs from
				// the mask.
				if(posaa.getTypeNextMaskData() == 2)
				{
					if((targetAddress & posaa.getValueNextMaskData()) == posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 3)
				{
					if((targetAddress & posaa.getValueNextMaskData()) != 0)
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 4)
				{
					if(targetAddress == posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else if(posaa.getTypeNextMaskData() == 5)
				{
					if(checkData != posaa.getValueNextMaskData())
					{
						break;
					}
				}
				else
				{
					posaa.getTypeNextMaskData();
				}

				queueData = new PartnerOSQueueInformation();
				// IDs are offset by minData, so with minData 1 the first entry gets ID 1 and is
				// stored at index 0.
				queueData.setResourceID((int)(loopID - 1) + minData);
				queueData.setTargetCBAddress(targetAddress);

				resultFlag = modifyQueueListData(loopResource, loopID - 1, queueData);

				// Follows the link: the next-access offset is added and the pointer read there
				// becomes the next entry.
				targetAddress += posaa.getValueNextAccessOffset();
				nextAccessType = posaa.getTypeNextAccessSize();
				nextAccessSize = posaa.getValueNextAccessSize();

				valueAccess = targetAddress;

				switch(nextAccessType)
				{
					case 1:
					case 2:
					case 4:
					case 5:
						startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
						endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nextAccessSize - 1));

						if(startLocation == null || endLocation == null)
						{
							break;
						}

						OUTmemoryData.set(memoryData);
						OUTlostFlag.set(lostFlag);
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
						memoryData = OUTmemoryData.get();
						lostFlag = OUTlostFlag.get();

						// A failed read leaves valueData unchanged, so the walk keeps the previous
						// pointer.
						if(resultFlag == false)
						{
							resultFlag = true;
							break;
						}

						if(lostFlag == true)
						{
							accessCheckData |= 0x04;
							return true;
						}

						if(nextAccessSize == 1)
						{
							checkData = memoryData[0];
							checkData &= 0xFF;
						}
						else if(nextAccessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();
							checkData &= 0xFFFF;
						}
						else if(nextAccessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();
						}

						valueData = checkData;
						break;

					default:
						break;
				}

				targetAddress = valueData;
			}

			// mark the remaining entries as unused
			if(maxData > 0)
			{
				queueData = new PartnerOSQueueInformation();
				queueData.setTargetCBAddress(-1);

				while (loopID <= maxData)
				{
					resultFlag = modifyQueueListData(loopResource, loopID - 1, queueData);
					loopID++;
				}

				// Both paths return true here, so a call ends after the first resource that
				// reaches the walk.
				return true;
			}

			return true;
		}

		return true;
	}

	/**
	 * Stores queueData in the list at resourceNumber + 1, one index above the list getAllQueueData
	 * checks first; exceptions from the write are printed and false is returned.
	 */
	public boolean modifyQueueListData(long resourceNumber, long targetNumber, PartnerOSQueueInformation queueData)
	{
		boolean resultFlag = false;

		if(this.getQueueAddressList().size() > 0)
		{
			if(this.getQueueAddressList().size() > resourceNumber)
			{
				PartnerOSQueueList posql = this.getQueueAddressList().get((int)resourceNumber + 1);

				try
				{
					resultFlag = posql.QueueListModifyData(resourceNumber, targetNumber, queueData);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		return resultFlag;
	}

	/**
	 * Always returns true; whether the resource-0 list was kept shows only in the field's size.
	 */
	public boolean createTaskcbArrayListData()
	{
		ArrayList<PartnerOSTaskcbArrayList> taskcbArrayAddressDataList = null;
		boolean resultFlag = false;
		PartnerOSTaskcbArrayList postal = null;

		long loopObject;
		Out<Integer> OUTmaxData;
		Out<Integer> OUTminData;
		int maxData;
		int minData;
		long countID, loopID;
		PartnerOSTaskcbArrayInformation taskcbArrayData;
		long targetCBAddress = -1;
		int createCount = 0;

		taskcbArrayAddressDataList = new ArrayList<PartnerOSTaskcbArrayList>();
		if(taskcbArrayAddressDataList == null)
		{
			return false;
		}

		// Pass 0 adds the empty leading list; pass 1 builds the list for resource 0.
		for(loopObject = 0; loopObject < (1 + 1); loopObject++)
		{
			this.taskcbArrayAddressList = taskcbArrayAddressDataList;

			postal = new PartnerOSTaskcbArrayList();
			this.taskcbArrayAddressList.add(postal);

			if(loopObject == 0)
			{
			}
			else
			{
				maxData = -1;
				OUTmaxData = new Out<Integer>();
				OUTmaxData.set(maxData);

				minData = -1;
				OUTminData = new Out<Integer>();
				OUTminData.set(minData);

				// Asks for the ID range of resource 0; both values start at -1.
				resultFlag = getResourceCount((byte) 0, OUTmaxData, OUTminData);
				maxData = OUTmaxData.get();
				minData = OUTminData.get();

				if(resultFlag == true)
				{
					loopID = 0;

					// A range with no IDs, such as max 0 and min 1, skips creation and leaves the
					// list in place.
					if((maxData - minData + 1) <= 0)
					{
						continue;
					}

					// With dynamic resource counts the range is fixed at IDs 1 to 4095.
					if(getDynamicResourceCountType())
					{
						minData = 1;
						OUTminData.set(minData);

						maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
						OUTmaxData.set(maxData);
					}

					if(maxData == 0 && minData == 0)
					{
						if(this.getPartnerOSDefineDecidedData().getObjectBlockList().get((int)loopObject - 1).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
						{
							continue;
						}
					}

					// With min 1 and max 4095 this creates 4095 entries, IDs 1 to 4095, each with
					// address -1.
					countID = maxData - minData + 1;
					for(; loopID < countID; loopID++)
					{
						taskcbArrayData = new PartnerOSTaskcbArrayInformation();
						taskcbArrayData.setResourceID((int)loopID + minData);
						taskcbArrayData.setTaskCBAddress(targetCBAddress);
						try
						{
							resultFlag = this.taskcbArrayAddressList.get((int)loopObject).taskcbArrayListCreateData(loopID, taskcbArrayData);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						// The first failed create stops filling the list.
						if(resultFlag == false)
						{
							break;
						}
					}
				}

				// If the range lookup or a create failed, the list just added is removed, leaving
				// only the leading entry.
				if(resultFlag != true)
				{
					createCount = this.taskcbArrayAddressList.size();
					this.taskcbArrayAddressList.remove(createCount - 1);
				}
			}

		}

		return true;
	}

    /*
     * Gate read by isEnableOsStack; while false, createStackQueueListData returns true without
     * building or replacing the stack queue list.
     */
    /*
     * Null until createStackQueueListData first runs with stacks enabled; after that it holds at
     * most one PartnerOSStackQueueList, or none when building failed.
     */
    /*
     * Only copied and cleared in this code; it stays null unless assigned elsewhere, and the
     * getter then returns an empty list.
     */

	/// <summary>
	/// タスクCB配列リスト情報を設定します。
	/// </summary>
	/// <returns></returns>
	public boolean setTaskcbArrayListData()
	{

		// Returns false if the current task data, the task CB top address or the ID range cannot
		// be found. Otherwise it walks the ID range, reading one address per ID, and returns true
		// even when the loop stops early.
		boolean resultFlag = false;
		// 現在のタスクの情報の取得
		Out<Long> OUTcurrentData = new Out<Long>();/* 現在のタスク ID */
		Out<Long> OUTaccessSize = new Out<Long>();/* アクセスサイズ */
		Out<String> OUTstringMode = new Out<String>();/* string 型 */
		Out<Long> OUTtaskcbTopAddress = new Out<Long>();/* タスク CB 配列先頭アドレス */
		Out<Long> OUTtaskcbSize = new Out<Long>();/* タスク CB 配列サイズ */
		Out<Long> OUTvalueOSID = new Out<Long>();/* OS_ID の値 */
		Out<Boolean> OUTflagIDStatus = new Out<Boolean>();/* 有効フラグ */
		Out<String> OUTstringOSIDStatus = new Out<String>();/* OS_ID のテキスト */

		// The values written into the Out holders before the call make the unboxing after
		// getCurrentTaskData see these defaults when the callee leaves a holder unset.
		long currentData = -1;/* 現在のデータ */
		OUTcurrentData.set(currentData);

		long accessSize = 0;/* アクセスサイズ */
		String stringMode = "";/* string 型 */
		OUTstringMode.set(stringMode);

		long taskcbTopAddress = -1;/* タスクCB配列先頭アドレス */
		OUTtaskcbTopAddress.set(taskcbTopAddress);

		long taskcbSize = 0;/* タスクCB配列サイズ */
		OUTtaskcbSize.set(taskcbSize);

		long valueOSID = -1;/* OS_IDのデータ */
		OUTvalueOSID.set(valueOSID);

		boolean flagIDStatus = false;/* 有効フラグ */
		OUTflagIDStatus.set(flagIDStatus);

		String stringOSIDStatus = "";/* OS_ID のテキスト */
		OUTstringOSIDStatus.set(stringOSIDStatus);

		// 取得対象ID
		long countID = 0;/* カウント */
		long arrayAddress = -1;/* 配列アドレス */
		ILocation startLocation = null;/* 始点の格納領域 */
		ILocation endLocation = null;/* 終点の格納領域 */
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();/* メモリデータ */
		Out<Boolean> OUTlostFlag = new Out<Boolean>();/* ロストフラグ */

		Byte[] memoryData = null;/* メモリデータ */
		OUTmemoryData.set(memoryData);

		boolean lostFlag = false;/* ロストフラグ */
		OUTlostFlag.set(lostFlag);

		// 確認結果
		long checkData = 0;
		PartnerOSTaskcbArrayInformation taskcbArrayData = null;
		long tempAddress = -1;/* アドレス */
		long tempID = 0;/* カウンタ用 */

		// 最小値、最大値の取得
		Out<Integer> OUTmaxData = new Out<Integer>();
		Out<Integer> OUTminData = new Out<Integer>();
		int maxData = 0;
		OUTmaxData.set(maxData);

		int minData = 0;
		OUTminData.set(minData);

		// エントリーアドレス取得
		Out<Long> OUTentryData = new Out<Long>();/* エントリーデータ */
		Out<Long> OUTentryAccess = new Out<Long>();/* エントリーデータ（アクセス結果） */
		Out<Long> OUTentryAccessSize = new Out<Long>();/* エントリーデータのアクセスサイズ */
		Out<Byte> OUTaccessCheck = new Out<Byte>();/* アクセスチェック */

		long entryData = -1;/* エントリーデータ */
		OUTentryData.set(entryData);
		long entryAccess = -1;/* エントリーデータ（アクセス結果） */
		OUTentryAccess.set(entryAccess);
		long entryAccessSize = 0;/* エントリーデータのアクセスサイズ */
		OUTentryAccessSize.set(entryAccessSize);
		byte accessCheck = 0;/* アクセスチェック */
		OUTaccessCheck.set(accessCheck);
		boolean autoFlag = true;/* 自動変換フラグ */
		// The debugger comes from the singleton's data manager, and its symbol manager turns raw
		// addresses into locations for each read.
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Of these results, only accessSize and taskcbTopAddress are used below; the rest are read
		// back but not used.
		resultFlag = getCurrentTaskData(OUTcurrentData, OUTaccessSize, OUTstringMode, OUTtaskcbTopAddress, OUTtaskcbSize, OUTvalueOSID, OUTflagIDStatus, OUTstringOSIDStatus);
		currentData = OUTcurrentData.get().longValue();
		accessSize = OUTaccessSize.get().longValue();
		stringMode = OUTstringMode.get();
		taskcbTopAddress = OUTtaskcbTopAddress.get().longValue();
		taskcbSize = OUTtaskcbSize.get().longValue();
		valueOSID = OUTvalueOSID.get().longValue();
		flagIDStatus = OUTflagIDStatus.get().booleanValue();
		stringOSIDStatus = OUTstringOSIDStatus.get();

		if (!resultFlag)
		{
			//取得に失敗
			return resultFlag;
		}

		// タスクCB配列先頭のアドレスがない場合
		if (taskcbTopAddress == -1)
		{
			// アドレス値が異常
			return false;
		}

		// ID最大、最小を取得
		OUTmaxData.set(maxData);
		OUTminData.set(minData);
		// Fills the maximum and minimum IDs for resource kind 0, which set how many array slots
		// are walked.
		resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
		maxData = OUTmaxData.get().intValue();
		minData = OUTminData.get().intValue();

		if (!resultFlag)
		{
			// 取得に失敗
			return resultFlag;
		}

		// A zero range counts as empty only when the first NUMBER block of the first object block
		// has its number status flag off; with the flag on, max = min = 0 still gives one ID.
		if (//（最大=最小=0）かつ
		(maxData == 0) && (minData == 0) &&
				//（ NUMBER_STATUS の ENABLE 値が false）の場合、処理をスキップ
				getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
		{
			return false;
		}

		// タスクCB配列リストがない場合
		if (getTaskcbArrayAddressList().size() <= 1)
		{
			// resultFlag is true here, so a list with fewer than two entries counts as success;
			// the loop writes only to index 1.
			return resultFlag;
		}

		// カウントの取得
		countID = (maxData - minData) + 1;
		// Example: min 1 and max 5 give countID 5, so tempID runs from 0 to 4; a max below min
		// ends here with true.
		if (countID <= 0)
		{
			return resultFlag;
		}

		// Slots are packed accessSize bytes apart, so with top 0x1000 and size 4 the reads start
		// at 0x1000, 0x1004, 0x1008 and so on.
		arrayAddress = taskcbTopAddress;
		//カウント分ループ
		for (tempID = 0;tempID < countID;tempID++)
		{
			// アクセスサイズが有効な場合
			switch ((int)accessSize)
			{
				// Only 1, 2 and 4 byte access sizes are read; any other size skips the read and
				// leaves tempAddress as it was.
				case 1 : 
				case 2 : 
				case 4 : 
					startLocation = debugger.getSymbolManager().createLocationByAddress(arrayAddress);
					// The end location is inclusive, so a 4 byte read at 0x1000 ends at 0x1003.
					endLocation = debugger.getSymbolManager().createLocationByAddress((arrayAddress + accessSize) - 1);
					if (startLocation == null || endLocation == null)
					{

						// This break leaves only the switch; the entry is still written with the
						// current tempAddress.
						break;
					}
					OUTmemoryData.set(memoryData);
					OUTlostFlag.set(lostFlag);
					// The call fills the byte array and lost flag through the Out holders; a
					// failed call or a set lost flag marks the slot -1.
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
					memoryData = OUTmemoryData.get();//取得したデータを変換
					lostFlag = OUTlostFlag.get().booleanValue();
					if (!resultFlag)
					{
						tempAddress = -1;
					}
					else if (lostFlag) // ロストフラグが有効
					{
						// アクセス失敗
						tempAddress = -1;
					}
					else
					{

						//////////////////////////////////////////////////////
						/* 確認したデータを１６進数から変換 */
						//////////////////////////////////////////////////////
						if (accessSize == 1)
						{
							// The Byte is sign-extended when widened, so the mask is needed: a
							// stored 0xF0 reads as -16 and becomes 240 after the mask.
							checkData = memoryData[0];
							checkData &= 0xff;
						}
						else if (accessSize == 2)
						{
							OUTmemoryData.set(memoryData);
							// Decodes two bytes from offset 0; masking to 16 bits keeps a value
							// such as 0xFFFE positive (65534) instead of negative.
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							memoryData = OUTmemoryData.get();//取得したデータを変換
							checkData &= 0xffff;
						}
						else if (accessSize == 4)
						{
							OUTmemoryData.set(memoryData);
							checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							memoryData = OUTmemoryData.get();//取得したデータを変換
						}

						tempAddress = checkData;

					}

					break;
				default : 
					/* アクセスサイズが異常値 */
					break;
			}

			// タスクCB配列の情報設定
			taskcbArrayData = new PartnerOSTaskcbArrayInformation();

			// リソースIDを登録
			taskcbArrayData.setResourceID((int)tempID);
			// タスクCBを登録
			taskcbArrayData.setTaskCBAddress(tempAddress);

			// [ResourceID]を修正
			try
			{
				// Overwrites position tempID of the list at index 1; if it throws, the trace is
				// printed and resultFlag keeps its value from the previous step.
				resultFlag = getTaskcbArrayAddressList().get(1).taskcbArrayListModifyData(tempID, taskcbArrayData);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			//[ resultFlag] が false の場合、処理を終了
			if (!resultFlag)
			{
				break;
			}

			/* エントリーアドレスを取得 */
			OUTentryData.set(entryData);
			OUTentryAccess.set(entryAccess);
			OUTentryAccessSize.set(entryAccessSize);
			OUTaccessCheck.set(accessCheck);
			// The loop index is zero based, so tempID + minData gives the real ID: with min 1,
			// index 0 looks up entry 1.
			resultFlag = getEntryAddress(
			(byte) 0x00,
			(byte) -1,
			tempID + minData,
			OUTentryData,
			OUTentryAccess,
			OUTentryAccessSize,
			OUTaccessCheck,
			autoFlag);

			entryData = OUTentryData.get().longValue();
			entryAccess = OUTentryAccess.get().longValue();
			entryAccessSize = OUTentryAccessSize.get().longValue();
			accessCheck = OUTaccessCheck.get().byteValue();
			// false の場合、処理を終了
			if (!resultFlag)
			{
				break;
			}

			// Moves to the next slot only after both the CB write and the entry lookup succeed.
			arrayAddress = arrayAddress + accessSize;

		}
		// Reached both after a full walk and after a break, so early stops on failed writes or
		// lookups do not change the result.
		return true;
	}

	/// <summary>
	/// タスクCBポインタ情報を取得します。
	/// </summary>
	/// <returns></returns>
	public boolean getTaskcbPointerData()
	{

		// Reads one value of accessSize bytes at the task CB top address and always stores it
		// through setTaskCBPointer, storing -1 when no value could be read.
		boolean resultFlag = false;

		// 現在のタスクの情報の取得
		Out<Long> OUTcurrentData = new Out<Long>();/* 現在のタスク ID */
		Out<Long> OUTaccessSize = new Out<Long>();/* アクセスサイズ */
		Out<String> OUTstringMode = new Out<String>();/* string 型 */
		Out<Long> OUTtaskcbTopAddress = new Out<Long>();/* タスク CB 配列先頭アドレス */
		Out<Long> OUTtaskcbSize = new Out<Long>();/* タスク CB 配列サイズ */
		Out<Long> OUTvalueOSID = new Out<Long>();/* OS_ID の値 */
		Out<Boolean> OUTflagIDStatus = new Out<Boolean>();/* 有効フラグ */
		Out<String> OUTstringOSIDStatus = new Out<String>();/* OS_ID のテキスト */

		long currentData = -1;/* 現在のデータ */
		OUTcurrentData.set(currentData);

		long accessSize = 0;/* アクセスサイズ */
		OUTaccessSize.set(accessSize);

		String stringMode = "";/* string 型 */
		OUTstringMode.set(stringMode);

		long taskcbTopAddress = -1;/* タスクCB配列先頭アドレス */
		OUTtaskcbTopAddress.set(taskcbTopAddress);

		long taskcbSize = 0;/* タスクCB配列サイズ */
		OUTtaskcbSize.set(taskcbSize);

		long valueOSID = -1;/* OS_IDのデータ */
		OUTvalueOSID.set(valueOSID);

		boolean flagIDStatus = false;/* 有効フラグ */
		OUTflagIDStatus.set(flagIDStatus);

		String stringOSIDStatus = "";/* OS_ID のテキスト */
		OUTstringOSIDStatus.set(stringOSIDStatus);

		ILocation startLocation = null;/* 始点の格納領域 */
		ILocation endLocation = null;/* 終点の格納領域 */
		Byte[] memoryData = null;/* メモリデータ */
		boolean lostFlag = false;/* ロストフラグ */
		Out<Byte[]> OUTmemoryData = new Out<Byte[]>();/* メモリデータ */
		Out<Boolean> OUTlostFlag = new Out<Boolean>();/* ロストフラグ */

		OUTmemoryData.set(memoryData);
		OUTlostFlag.set(lostFlag);
		// 確認結果
		long checkData = 0;
		long tempAddress = -1;/* アドレス */
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Unlike the array walk, this method seeds accessSize and also requires a non-zero
		// taskcbSize before reading.
		resultFlag = getCurrentTaskData(OUTcurrentData, OUTaccessSize, OUTstringMode, OUTtaskcbTopAddress, OUTtaskcbSize, OUTvalueOSID, OUTflagIDStatus, OUTstringOSIDStatus);
		currentData = OUTcurrentData.get().longValue();
		accessSize = OUTaccessSize.get().longValue();
		stringMode = OUTstringMode.get();
		taskcbTopAddress = OUTtaskcbTopAddress.get().longValue();
		taskcbSize = OUTtaskcbSize.get().longValue();
		valueOSID = OUTvalueOSID.get().longValue();
		flagIDStatus = OUTflagIDStatus.get().booleanValue();
		stringOSIDStatus = OUTstringOSIDStatus.get();

		if (!resultFlag)
		{
			// 取得に失敗
			return resultFlag;
		}

		// タスクCB配列先頭のアドレスまたはサイズがない場合
		if ((taskcbTopAddress == -1) || (taskcbSize == 0))
		{
			// アドレス値が異常
			return false;
		}

		// アクセスサイズが有効な場合
		switch ((int)accessSize)
		{
			// For any other size, or when a location cannot be made, resultFlag stays true from
			// getCurrentTaskData and the pointer is stored as -1.
			case 1 : 
			case 2 : 
			case 4 : 
				startLocation = debugger.getSymbolManager().createLocationByAddress(taskcbTopAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress((taskcbTopAddress + accessSize) - 1);
				if (startLocation == null || endLocation == null)
				{

					break;
				}
				OUTmemoryData.set(memoryData);
				OUTlostFlag.set(lostFlag);
				// A false return here is the only way this method fails after the checks above.
				resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
				memoryData = OUTmemoryData.get();//取得したデータを変換
				lostFlag = OUTlostFlag.get().booleanValue();

				if (!resultFlag)
				{
					tempAddress = -1;
				}
				else if (lostFlag)

				{
					// アクセス失敗
					tempAddress = -1;
					// A lost read is still reported as success, with the pointer set to -1.
					resultFlag = true;
				}
				else
				{

					//////////////////////////////////////////////////////
					/* 確認したデータを１６進数から変換 */
					//////////////////////////////////////////////////////
					if (accessSize == 1)
					{
						// Same sign-extension masking as in the array walk: byte -1 becomes 255.
						checkData = memoryData[0];
						checkData &= 0xff;
					}
					else if(accessSize == 2)
					{
						OUTmemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
						memoryData = OUTmemoryData.get();//取得したデータを変換
						checkData &= 0xffff;
					}
					else if (accessSize == 4)
					{
						OUTmemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
						memoryData = OUTmemoryData.get();//取得したデータを変換
					}

					tempAddress = checkData;
					resultFlag = true;
				}

				break;
			default : 
				/* アクセスサイズが異常値 */
				break;
		}

		// Runs on every path that reaches it, so any earlier pointer value is replaced even when
		// the read failed.
		setTaskCBPointer(tempAddress);
		return resultFlag;
	}

	//Disposeを行います
	protected void dispose(boolean disposing)
	{
	}

	/**
	 * Delegates to the protected overload, whose body here is empty.
	 */
	public void dispose()
	{
		dispose(true);
	}

	public boolean getEnableStackFunctionType()
	{
		return enableStackFunctionType;
	}

	/**
	 * Setting this decides whether isEnableOsStack, and so createStackQueueListData, treat stacks
	 * as enabled.
	 */
	public void setEnableStackFunctionType(boolean value)
	{
		enableStackFunctionType = value;
	}



	/**
	 * Returns true only when the decided data has at least one stack block, and puts that first
	 * block's name-function type flag into use.
	 */
	public boolean isNameFunctionStackTab(Out<Boolean> use)
	{

		boolean resultFlag = false;
		// Cleared first so callers see false in use on every early return.
		use.set(false);
		// [ PartnerOSDefineDecidedData ] がnullの場合
		if (getPartnerOSDefineDecidedData() == null)
		{
			// false を返す
			return resultFlag;
		}

		// スタック情報がない場合
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
		{
			// false を返す
			return resultFlag;
		}



		//スタック情報を取得する

		List<PartnerOSStackDefine> posod = getPartnerOSDefineDecidedData().getStackBlockList();

		//PartnerOSStackDefineは、１件しかない。
		use.set(posod.get(0).getTypeNameFunction());
		//true を返す
		resultFlag = true;

		return resultFlag;

	}

	/**
	 * Same checks as isNameFunctionStackTab, but reports the first stack block's entry-function
	 * type flag instead.
	 */
	public boolean isEntryFunctionStackTab(Out<Boolean> use)
	{

		boolean resultFlag = false;
		use.set(false);

		// [ PartnerOSDefineDecidedData ] がnullの場合
		if (getPartnerOSDefineDecidedData() == null)
		{
			// false を返す
			return resultFlag;
		}

		// スタック情報がない場合
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
		{
			// false を返す
			return resultFlag;
		}

		//スタック情報を取得する
		List<PartnerOSStackDefine> posod = getPartnerOSDefineDecidedData().getStackBlockList();

		//PartnerOSStackDefineは、１件しかない。
		use.set(posod.get(0).getTypeEntryFunction());
		//true を返す
		resultFlag = true;
		return resultFlag;

	}



	/**
	 * Requires the decided data plus at least one OS block and one stack block before returning
	 * the enable flag; any exception raised during these checks is logged and gives false.
	 */
	public boolean isEnableOsStack()
	{
		boolean resultFlag = false;
		try
		{
			// [ PartnerOSDefineDecidedData ] がnullの場合
			if (getPartnerOSDefineDecidedData() == null)
			{
				// false を返す
				return resultFlag;
			}

			// OS情報がない場合
			if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0)
			{
				// false を返す
				return resultFlag;
			}

			// スタック情報がない場合
			if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0)
			{
				// false を返す
				return resultFlag;
			}
		}
		catch (Exception ex)
		{
			Activator.logException(ex);
			return false;
		}

		return getEnableStackFunctionType();
	}


	/**
	 * Returns a shallow copy, never null, so adding to or removing from the result leaves the
	 * stored list unchanged while the elements are shared.
	 */
	public List<PartnerOSStackQueueList> getStackQueueAddressList()
	{

		if (stackQueueAddressList != null)
		{
			return new ArrayList<PartnerOSStackQueueList>(stackQueueAddressList);
		}
		else
		{
			return new ArrayList<PartnerOSStackQueueList>();
		}

	}

	/// <summary>
	/// スタックキューリスト情報を初期化する処理
	/// </summary>
	public void clearStackQueueAddressList()
	{
		// Empties the stored list without setting it to null, so later getters return an empty
		// copy.
		if (stackQueueAddressList != null)
		{
			stackQueueAddressList.clear();
		}
	}

	/// <summary>
	/// スタックキューリスト情報を設定する処理
	/// </summary>
	/// <returns>処理結果</returns>
	public boolean createStackQueueListData()
	{
		// Returns false only when the ID range is reversed or is zero with the number status off;
		// every other path returns true, including a failed build, which leaves an empty list.
		boolean resultFlag = false;

		//最小値、最大値取得用
		Out<Integer> outMaxData = new Out<Integer>();

		Out<Integer> outMinData = new Out<Integer>();

		int maxData = -1;/* ID 最大値 */

		outMaxData.set(maxData);

		int minData = -1;/* ID 最小値 */

		outMinData.set(minData);

		//カウント用で利用
		long countID = 0;

		// ループ用
		long loopID = 0;

		PartnerOSStackQueueInformation queueStackData = null;
		long targetCBAddress = -1;

		// スタックキュー使用フラグを取得

		if (!isEnableOsStack())
		{
			// 未使用の場合はカラの状態で終了
			return true;
		}

		// スタックキューリストを生成
		ArrayList<PartnerOSStackQueueList> queueAddressDataList = new ArrayList<PartnerOSStackQueueList>();

		// The field is replaced before filling, so earlier queue lists are dropped even if this
		// build fails.
		stackQueueAddressList = queueAddressDataList;

		// 新規のキューリストを追加
		PartnerOSStackQueueList posql = new PartnerOSStackQueueList();

		// The one queue list sits at index 0; all entries go into it, and the failure path removes
		// it.
		stackQueueAddressList.add(posql);

		// スタックの情報を取得
		// スタック情報(タブ)の最大数、最小数取得
		outMaxData.set(maxData);
		outMinData.set(minData);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get().intValue();
		minData = outMinData.get().intValue();
		// When the stack range cannot be read, resultFlag stays false and control drops to the
		// removal below.
		if (!resultFlag)
		{
			// 情報が取得できなかった場合は、すぐに抜ける
		}
		else
		{
			// Early returns here keep the newly added empty queue list in place.
			if (maxData < minData)
			{
				// 最大値、最小値がおかしい場合、返り値をfalseとして扱う
				return false;
			}

			// Reads the first NUMBER block of the first stack block; with its status on, max = min
			// = 0 still builds one entry for ID 0.
			if ((maxData == 0 && minData == 0) &&
					// （ NUMBER_STATUS の ENABLE 値が false）の場合、処理をスキップ
					getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
			{
				// 情報なしと判定
				return false;
			}

			// 情報(タブ)件数があるとき、処理を続く

			countID = (maxData - minData) + 1;
			// Example: min 2 and max 4 give countID 3, so stack IDs 2, 3 and 4 go to positions 0,
			// 1 and 2.
			loopID = 0;
			for (;loopID < countID;loopID++)
			{
				queueStackData = new PartnerOSStackQueueInformation();

				// スタックの情報を設定
				queueStackData.setStackID((int)loopID + minData);
				// Every entry is created with target CB address -1; this method never assigns a
				// real one.
				queueStackData.setTargetCBAddress(targetCBAddress);

				// スタックキューリストにデータを設定
				try
				{
					// Entries are placed by zero-based position, while the stored stack ID carries
					// the minData offset.
					resultFlag = stackQueueAddressList.get(0).queueListCreateData(loopID, queueStackData);
				}
				catch (Exception ex)
				{
					// A logged exception leaves resultFlag as the previous step set it, so the
					// loop goes on after the first entry.
					Activator.logException(ex);
				}

				// falseの場合、異常として、処理を止める
				if (!resultFlag)
				{
					break;
				}

			}
		}

		// 情報の取得に失敗した場合
		if (!resultFlag)
		{

			// Only one list was added, so this removes it and leaves stackQueueAddressList empty
			// but not null.
			int createCount = stackQueueAddressList.size();

			// 最後の情報を削除
			stackQueueAddressList.remove(createCount - 1);
		}

		return true;
	}

	/// <summary>
	/// スタック情報(タブ)の最大数、最小数情報を取得する処理
	/// </summary>
	/// <param name="maxData">スタック数の最大値</param>
	/// <param name="minData">スタック数の最小値</param>
	/// <returns>処理結果</returns>
	public boolean getStackCount(Out<Integer> maxData, Out<Integer> minData)
	{
		// Both outputs are set to 0 first, so callers read 0 whenever this returns false; on
		// success they hold the first stack block's limits cast to int.
		boolean resultFlag = false;

		//アクセス結果
		int tempMaxData;
		tempMaxData = 0;/* 最大数*/
		maxData.set(tempMaxData);
		int tempMinData;
		tempMinData = 0;/* 最小数*/
		minData.set(tempMinData);

		// nullの場合、処理を抜ける
		PartnerOSDefineDecidedData osDefineDecided = getPartnerOSDefineDecidedData();

		if (osDefineDecided == null)
		{
			return resultFlag;
		}

		// OSブロックがない場合、処理を抜ける
		if ((osDefineDecided.getOSBlockList() != null) && (osDefineDecided.getOSBlockList().isEmpty()))
		{
			return resultFlag;
		}


		// スタックブロックがない場合、処理を抜ける
		if ((osDefineDecided.getStackBlockList() != null) && (osDefineDecided.getStackBlockList().isEmpty()))
		{
			return resultFlag;
		}


		List<PartnerOSStackDefine> stackList = osDefineDecided.getStackBlockList();



		// スタックブロックが有効な場合
		if (osDefineDecided.getStackBlockList().size() > 0)
		{
			// スタック最大数
			maxData.set((int) stackList.get(0).getMaxNumber());

			// スタック最小数
			minData.set((int) stackList.get(0).getMinNumber());
			resultFlag = true;
		}
		return resultFlag;
	}

	/// <summary>
	/// スタックエントリーアドレスリスト情報を取得する処理
	/// </summary>
	/// <returns>スタックエントリーのアドレスリスト</returns>
	public List<PartnerOSStackEntryList> getStackEntryAddressList()
	{

		// Like the queue getter, this returns a shallow copy or a new empty list, never null.
		if (stackEntryAddressList != null)
		{
			return new ArrayList<PartnerOSStackEntryList>(stackEntryAddressList);
		}
		else
		{
			return new ArrayList<PartnerOSStackEntryList>();
		}

	}

	/// <summary>
	/// スタックエントリーリスト情報を初期化する処理
	/// </summary>
	public void clearStackEntryAddressList()
	{
		// Empties the list in place; a null field is left null.
		if (stackEntryAddressList != null)
		{
			stackEntryAddressList.clear();
		}
	}

    /*
     * Holds at most one entry list, always at index 0. createStackEntryListData replaces it on
     * every run where the OS stack is enabled.
     */

	/**
	 * Create Stack Entry List <br>
	 *
	 * @return false if the stack count range is invalid, otherwise true.
	 */
	public boolean createStackEntryListData() {
		boolean resultFlag = false;
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		int maxData = -1;
		outMaxData.set(maxData);
		int minData = -1;
		outMinData.set(minData);
		long loopID = 0;
		PartnerOSStackEntryInformation entryData = null;
		long entryAddress = -1;
		long accessAddress = -1;
		long accessSize = 0;
		int createCount = 0;
		Out<Boolean> outEntryFlag = new Out<Boolean>();
		boolean entryFlag = false;
		outEntryFlag.set(entryFlag);
		Out<Boolean> outNameFlag = new Out<Boolean>();
		boolean nameFlag = false;
		outNameFlag.set(nameFlag);
		// The first char is NUL, so every entry starts with an empty name.
		char[] nameData = new char[32];
		nameData[0] = (char) 0;
		// When the OS stack is disabled, nothing is built and the field keeps whatever it held
		// before; this still counts as success.
		if (isEnableOsStack() == false) {
			return true;
		}
		ArrayList<PartnerOSStackEntryList> entryAddressDataList = new ArrayList<PartnerOSStackEntryList>();
		// The field is replaced before the range is checked, so a later false return still leaves
		// a fresh list holding one empty entry list.
		this.stackEntryAddressList = entryAddressDataList;
		PartnerOSStackEntryList posel = new PartnerOSStackEntryList();
		this.stackEntryAddressList.add(posel);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		// If getStackCount fails, the loop is skipped and resultFlag stays false, so the step
		// after the loop drops the entry list again.
		if (resultFlag == true) {
			loopID = 0;
			if (maxData < minData) {
				return false;
			}
			// A dynamic resource count ignores the reported range and always prepares IDs 1 to
			// 4095, that is, 4095 entries.
			if(getDynamicResourceCountType()){
				minData = 1;
				outMinData.set(minData);
				maxData = PartnerOSDefineInformation.OSP_UPPER_LIMIT_OBJECT;
				outMaxData.set(maxData);
			}
			// A 0..0 range is accepted only when the first NUMBER block of the first stack block
			// allows it; it then yields one entry with ID 0.
			if (maxData == 0) {
				if (minData == 0) {
					if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0)
							.getFlagNumberStatus()) {
						return false;
					}
				}
			}
			// The count is inclusive: min 1 and max 3 give 3, and the loop builds IDs 1, 2 and 3
			// at loop indexes 0, 1 and 2.
			long countID = (maxData - minData) + 1;
			outEntryFlag.set(entryFlag);
			resultFlag = isStackSupportEntryFunction(outEntryFlag);
			entryFlag = outEntryFlag.get();
			// A missing definition only turns reading off; it does not stop the build.
			if (resultFlag == false) {
				entryFlag = false;
				outEntryFlag.set(entryFlag);
			}
			outNameFlag.set(nameFlag);
			resultFlag = isStackSupportNameFunction(outNameFlag);
			nameFlag = outNameFlag.get();
			if (resultFlag == false) {
				nameFlag = false;
				outNameFlag.set(nameFlag);
			}
			while (true) {
				if (loopID >= countID) {
					break;
				}
				// Each entry starts with access addresses and entry address of -1, access size 0
				// and empty symbols; only its read flags come from the definition.
				entryData = new PartnerOSStackEntryInformation();
				entryData.setStackID(loopID + minData);
				entryData.setEntryAccessAddress(accessAddress);
				entryData.setEntryAccessSize(accessSize);
				entryData.setEntryAddressData(entryAddress);
				entryData.setNameAccessAddress(accessAddress);
				entryData.setNameAccessSize(accessSize);
				entryData.setNameData(nameData);
				entryData.setEntrySymbolString("");
				entryData.setNameSymbolString("");
				if (entryFlag == true) {
					entryData.setEntryReadData(true);
				} else {
					entryData.setEntryReadData(false);
				}
				if (nameFlag == true) {
					entryData.setNameReadData(true);
				} else {
					entryData.setNameReadData(false);
				}
				// If the insert throws, the exception is logged and resultFlag keeps its previous
				// value, which then decides whether the loop goes on.
				try {
					resultFlag = this.stackEntryAddressList.get(0).entryListCreateData(loopID, entryData);
				} catch (Exception e) {
					Activator.logException(e);
				}
				// The loop stops at the first insert that fails, leaving resultFlag false so the
				// whole list is dropped below.
				if (resultFlag != true) {
					break;
				}
				loopID = loopID + 1;
			}
		}
		if (resultFlag == false) {
			// Drop the entry list that could not be filled
			createCount = this.stackEntryAddressList.size();
			this.stackEntryAddressList.remove(createCount - 1);
		}
		// Returns true even after the list was dropped; false comes only from the range checks
		// above.
		return true;
	}


	/**
	 * Get Stack Contents of SOFTWARE Block : ENTRY <br>
	 *
	 * @param use
	 *            The value of ENTRY in SOFTWARE will be taken.
	 * @return true if the value could be taken
	 */
	public boolean isStackSupportEntryFunction(Out<Boolean> use) {
		// Seeds use with false so callers get a defined value even on the early returns.
		use.set(false);
		if (getPartnerOSDefineDecidedData() == null) {
			return false;
		}
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0) {
			return false;
		}
		List<PartnerOSStackDefine> possd = getPartnerOSDefineDecidedData().getStackBlockList();
		// Only the first stack block is consulted.
		use.set(possd.get(0).getTypeEntryFunction());
		return true;
	}

	/**
	 * Get Stack Contents of SOFTWARE Block : NAME <br>
	 *
	 * @param use
	 *            The value of NAME in SOFTWARE will be taken
	 * @return true if the value could be taken
	 */
	public boolean isStackSupportNameFunction(Out<Boolean> use) {
		// Same lookup as isStackSupportEntryFunction, but it reads the NAME flag of the first
		// stack block.
		use.set(false);
		if (getPartnerOSDefineDecidedData() == null) {
			return false;
		}
		if (getPartnerOSDefineDecidedData().getStackBlockList().size() <= 0) {
			return false;
		}
		List<PartnerOSStackDefine> possd = getPartnerOSDefineDecidedData().getStackBlockList();
		use.set(possd.get(0).getTypeNameFunction());
		return true;
	}

	/**
	 * 
	 * @param lineIndex
	 *            a long value
	 * @param stackData
	 *            a PartnerOSStackInformation object
	 * @param kindNumber
	 *            a byte value
	 * @param defineIndex
	 *            a byte value
	 * @param testResultValue
	 *            a Out<long> object
	 * @param testResultString
	 *            a Out<String> object
	 * @param testFlag
	 *            a Out<boolean> object
	 * @return boolean value
	 */
	public boolean getStackTestData(long lineIndex, PartnerOSStackInformation stackData, byte kindNumber,
			byte defineIndex, Out<Long> testResultValue, Out<String> testResultString, Out<Boolean> testFlag) {
		// Finds the memory value for one stack line and runs the TESTDATA rules of the matching
		// DISPLAY block on it, stopping at the first rule that matches. Returns false only when
		// getStackCount fails, the zero range is not allowed, or a rule has an unknown mask type.
		// Missing definition blocks still return true, with testFlag left false.
		boolean result_flag = false;
		int minData = -1;
		int maxData = -1;
		Out<Integer> outMaxData = new Out<Integer>();
		outMaxData.set(maxData);
		Out<Integer> outMinData = new Out<Integer>();
		outMinData.set(minData);
		long selectValue;
		long memoryData = 0;
		Out<PartnerOSStackEntryInformation> outEntryData = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryData = null;
		outEntryData.set(entryData);
		long accessAddress = 0;
		testResultValue.set((long) -1);

		testResultString.set("");
		testFlag.set(false);

		result_flag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if (result_flag == false) {
			return false;
		}

		if (maxData == 0) {
			if (minData == 0) {
				if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0)
						.getFlagNumberStatus()) {
					return false;
				}
			}
		}
		// Index into the user kind list: lineIndex 3 with min 1 gives 3.
		selectValue = (lineIndex - (long) minData) + 1;
		accessAddress = -1;
		memoryData = -1;
		if (defineIndex != 2) {
			PartnerOSStackEntryList possel = this.getStackEntryAddressList().get(0);
			try {
				possel.entryListGetData((lineIndex - 1), outEntryData);
			} catch (Exception e) {
				Activator.logException(e);
			}
			entryData = outEntryData.get();
			/* name */
			accessAddress = entryData.getNameAccessAddress();
			// Kind 0 uses only the name access address and leaves memoryData at -1; any other kind
			// tests the entry address, with the entry access address.
			if (kindNumber != 0) {
				entryData = outEntryData.get();
				accessAddress = entryData.getEntryAccessAddress();
				memoryData = entryData.getEntryAddressData();
			}
		} else {
			/* User Definition */
			PartnerOSStackKindList posskl = PartnerOSStackManager.getInstance()
					.getPartnerOSStackDataManager().getStackKindList().get(0);
			// User definitions take the value from the stack manager's kind data at kindNumber +
			// 1; accessAddress stays -1 here.
			PartnerOSStackKindInformation posski = posskl.getStackKindInformationList()
					.get((int) selectValue);
			memoryData = posski.getStackKindDataList().get(kindNumber + 1).getKindData();
		}
		/* Test */
		if (getPartnerOSDefineDecidedData() == null) {
			return result_flag;
		}
		if (getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return result_flag;
		}

		PartnerOSTestData pos_test_data = null;

		if (getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return result_flag;
		}
		PartnerOSStackDefine pos_stack_define = null;
		PartnerOSKindDefine pos_kind_define = null;
		PartnerOSDisplayDefine pos_display_define = null;
		PartnerOSOtherDefine pos_other_define = null;
		pos_stack_define = getPartnerOSDefineDecidedData().getStackBlockList().get(0);
		// defineIndex picks the source of the DISPLAY block: 2 uses the KIND block at kindNumber,
		// 1 uses the matching OTHER block, and any other value returns true without testing.
		switch (defineIndex) {
		case 2: {
			if (kindNumber >= pos_stack_define.getKINDBlockList().size()) {
				return result_flag;
			}
			pos_kind_define = pos_stack_define.getKINDBlockList().get(kindNumber);
			if (pos_kind_define.getDISPLAYBlockList().isEmpty()) {
				return result_flag;
			}
			pos_display_define = pos_kind_define.getDISPLAYBlockList().get(0);
		}
			break;
		case 1: {
			int otherBlockSize = pos_stack_define.getOTHERBlockList().size();
			for (long linloop = 0; linloop < otherBlockSize; linloop++) {
				boolean isBreak = false;
				boolean isContinue = false;
				pos_other_define = pos_stack_define.getOTHERBlockList().get((int) linloop);
				// Skip blocks that do not match the requested kind (0: Name, 1: Entry)
				if (kindNumber == 0 && pos_other_define.getBlockName().equals("Name") == false
						|| kindNumber == 1 && pos_other_define.getBlockName().equals("Entry") == false) {
					isContinue = true;
				}
				if (isBreak || isContinue) {
					continue;
				}
				if (pos_other_define.getDISPLAYBlockList().isEmpty()) {
					return result_flag;
				}
				pos_display_define = pos_other_define.getDISPLAYBlockList().get(0);
				isBreak = true;
				if (isBreak) {
					break;
				}
			}
		}
			break;
		default: {
			return result_flag;
		}
		}

		if (pos_display_define == null) {
			return result_flag;
		}
		if (pos_display_define.getTESTDATABlockList().isEmpty()) {
			return result_flag;
		}

		for (long linloop = 0; linloop < pos_display_define.getTESTDATABlockList().size(); linloop++) {
			boolean isBreak = false;
			boolean isContinue = false;
			pos_test_data = pos_display_define.getTESTDATABlockList().get((int) linloop);
			testResultString.set(pos_test_data.getStringResultJudge());
			// The revise value accumulates across rules: revisions of 4 then 8 make the second
			// rule see the base value plus 12.
			memoryData = memoryData + (long) pos_test_data.getValueMemoryDataRevise();

			if (defineIndex == 2) {
				PartnerOSStackKindList posskl = PartnerOSStackManager.getInstance()
						.getPartnerOSStackDataManager().getStackKindList().get(0);
				PartnerOSStackKindInformation posski = posskl
						.getStackKindInformationList().get((int) selectValue);

				// When bit 0x01 of the kind's access status is set, only a mask type 7 rule can
				// match; every other rule is skipped.
				if ((((posski.getStackKindDataList().get(kindNumber + 1)
						.getKindAccessStatus()) & 0x01) != 0)) {
					if (pos_test_data.getTypeMaskData() == 7) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					if (isBreak == false) {
						isContinue = true;
					}

				}
			} else if (defineIndex == 1) {
				// Same gate for OTHER blocks, using bit 0x02 of the stack's memory access status.
				if ((stackData.getMemoryAccessStatus() & 0x02) != 0) {
					if (pos_test_data.getTypeMaskData() == 7) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					if (isBreak == false) {
						isContinue = true;
					}
				}
			}

			if ((isContinue == false) && (isBreak == false)) {
				switch (pos_test_data.getTypeMaskData()) {
				case 1: {
					testResultValue.set(memoryData);
					testFlag.set(true);
					isBreak = true;
					break;
				}

				// All mask bits must be set: mask 0x06 matches 0x0E (0x0E & 0x06 = 0x06) but not
				// 0x0A (result 0x02).
				case 2: {
					if ((memoryData & pos_test_data.getValueMaskData()) == pos_test_data.getValueMaskData()) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Any single mask bit is enough: mask 0x06 matches 0x0A.
				case 3: {
					if ((memoryData & pos_test_data.getValueMaskData()) != 0) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				case 4: {
					if (memoryData == pos_test_data.getValueMaskData()) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				case 5: {
					if (memoryData != pos_test_data.getValueMaskData()) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Matches the stack whose ID equals the current task ID.
				case 6: {
					if (stackData.getStackID() == getCurrentTaskIDNumber()) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Type 7 never matches here; it matches only through the access-status gate above.
				case 7: {
					break;
				}

				// Compares the access address, not the value; for user definitions that address is
				// -1.
				case 9: {
					if (accessAddress == pos_test_data.getValueMaskData()) {
						testResultValue.set(memoryData);
						testFlag.set(true);
						isBreak = true;
					}
					break;
				}

				// Any unlisted mask type, including 8, aborts with false; testResultString keeps
				// this rule's judge string.
				default: {
					return false;
				}
				}
				if ((isBreak == true) && (isContinue == false)) {
					break;
				}
			}
		}
		// After a match this is the matching rule's judge string; with no match it is the last
		// rule's, while testResultValue stays -1 and testFlag stays false.
		testResultString.set(pos_test_data.getStringResultJudge());
		return true;
	}


	/*****************************************************************************
	 * Function Name: getStackQueueData
	 * Description	: Get the Stack Queue data
	 * Argument		: none
	 * Return Value	: Process result of this function
	 *****************************************************************************/
	public boolean getStackQueueData(){
		//Stack definition of the target
		PartnerOSStackDefine possd = null;
		//Kind definition of the target
		PartnerOSKindDefine poskd = null;
		//Access area definition of the target
		PartnerOSAccessArea posaa = null;
		//Stack Queue List information
		PartnerOSStackQueueList possql = null;

		//The process result of this function
		//Initialization of variable initialValue:FALSE
		boolean resultFlag = false;
		//loop counter : Kind definition
		long loopKind = 0;
		//the number of entry of Access Area definition table
		long accessAreaCount = 0;
		//loop counter : Access Area definition
		long loopAccessArea = 0;
		//flag : Queue list(Flag has been set: TRUE) / never set : FALSE
		boolean queueListFlag = false;
		//Top address of the whole stack information(update the data by call function:symbolToAddress)
		long topAddress = -1;
		Out<Long> outTopAddress = new Out<Long>();
		outTopAddress.set(topAddress);
		//Variable to check access
		byte accessCheckData = 0;
		//Access address of the target
		long targetAddress = -1;
		//Master ID used for the "Table" address calculation
		long masterID = 0;
		//Access address of the target after the offset of the next access is added
		long valueAccess = -1;
		//The first address of memory area in the target
		ILocation startLocation = null;
		//The end address of memory area in the target
		ILocation endLocation = null;
		//The data of memory area in the target
		Byte[] memoryData = null;
		//Lost information of target data
		boolean lostFlag = false;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();
		outMemoryData.set(memoryData);
		outLostFlag.set(lostFlag);
		//The data read from the target memory
		long checkData = 0;
		//The data of target memory area(number data or number address)
		long valueData = -1;
		// getStackCount fills maxData and minData through these holders. maxData later serves as
		// the default queue count and caps the queue walk, and minData is the stack ID matched on
		// the first walk step.
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		//Maximum identification number of stack
		int maxData = 0;
		outMaxData.set(maxData);
		//Minimum identification number of stack
		int minData = 0;
		outMinData.set(minData);
		//The current number of Stack Queue
		long loopQueue = 0;
		//Loop counter
		long loopID = 0;
		// The debugger's symbol manager turns raw addresses into the ILocation ranges that
		// debugManager_GetData reads.
		IDebugger debugger = PartnerOSManager.getInstance()
				.getPartnerOSDataManager().getCurrentDebugger();

		PartnerOSStackQueueList topQueueList = getStackQueueAddressList()
				.get(0);
		// Returns false with no read attempted when there is no queue list or no decided
		// definition data.
		if (topQueueList == null) {
			return resultFlag;
		}

		if (getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		//Get the maximum identification number and the minimum identification number
		outMaxData.set(maxData);
		outMinData.set(minData);
		resultFlag = getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		// A failed count query forces maxData to 0, so that with minData also 0 the status check
		// below decides whether to continue.
		if (!resultFlag) {
			maxData = 0;
			outMaxData.set(0);
		}
		if ((maxData == 0) && (minData == 0)){
			if (!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {
				//No stack exists, so there is no Stack Queue to look for.
				return false;
			}
		}

		possd = getPartnerOSDefineDecidedData().getStackBlockList().get(0);
		// loopKind is never advanced, so only the first kind definition is used.
		if (possd.getKINDBlockList().isEmpty()) {
			return resultFlag;
		}
		//get AccessArea Definition information of KIND Definition
		poskd = possd.getKINDBlockList().get((int) loopKind);
		//get the  number of entry of AccessArea Definition table
		accessAreaCount = poskd.getACCESSAREABlockList().size();
		if (accessAreaCount <= 0) {
			return resultFlag;
		}

		// A pre-scan must find an access area whose NextStruct type is 1, the queue list. If none
		// exists, the method returns false before touching memory.
		while (loopAccessArea < accessAreaCount) {
			posaa = poskd.getACCESSAREABlockList().get((int) loopAccessArea);
			if (posaa == null) {
				return resultFlag;
			}
			if (posaa.getTypeNextStruct() == 1) {
				//set the queue list flag when value of "NextStruct" is "Queue List"
				queueListFlag = true;
				break;
			}

			loopAccessArea++;
		}
		if (!queueListFlag) {
			return false;
		}

		//repeat as much as AccessArea Definition table
		loopAccessArea = 0;
		// Each pass turns the previous dereferenced value into the next address, so the areas must
		// be processed in table order.
		while (loopAccessArea < accessAreaCount) {
			posaa = poskd.getACCESSAREABlockList().get((int) loopAccessArea);

			//Step1 : the first access address of CB management information
			//when Symbol is defined and TopAddress for Access not be defined
			if ((posaa.getSymbolAccessTopAddress().length() > 0)
					&& (posaa.getValueAccessTopAddress() == -1)) {
				// With only a symbol given, the resolved address is stored back into the
				// definition. Later calls then take the symbol-and-address branch and skip the
				// lookup.
				topAddress = posaa.getValueAccessTopAddress();
				//Convert Symbol data to Memory top Address
				outTopAddress.set(topAddress);
				resultFlag = PartnerOSManager.getInstance()
						.debugManager_SymbolToAddress(posaa.getSymbolAccessTopAddress(), outTopAddress);
				if (!resultFlag) {
					return true;
				}

				//Get the Symbol Address
				topAddress = outTopAddress.get();
				//Set the Access address
				posaa.setValueAccessTopAddress(topAddress);

				//Set the Access address
				targetAddress = posaa.getValueAccessTopAddress();
			} else if ((posaa.getSymbolAccessTopAddress().length() <= 0)
					&& (posaa.getValueAccessTopAddress() != -1)) {
				//when Symbol is not defined and TopAddress for Access be defined
				targetAddress = posaa.getValueAccessTopAddress();
			} else if ((posaa.getSymbolAccessTopAddress().length() > 0)
					&& (posaa.getValueAccessTopAddress() != -1)) {
				//when Symbol is defined and TopAddress for Access be defined
				targetAddress = posaa.getValueAccessTopAddress();
			} else {
				// If neither a symbol nor an address is defined, only the first area returns.
				// Later areas continue from the address carried over from the previous area.
				if (loopAccessArea == 0) {
					return resultFlag;
				}
			}

			//Step2 : Access address of AccessTarget(Target)
			byte nextAccessType;
			long nextAccessSize;
			// masterID stays 0, so a table entry's address is the previous address minus the table
			// size. For example, 0x1000 with a table size of 0x20 gives 0xFE0, and the next-access
			// offset or access offset is then added.
			if ((posaa.getTypeNextStruct() == 3) || (posaa.getTypeNextStruct() == 0)) {
				//Calculate the address when "Next Struct" is "Table"
				//Access address = previous access address - Table Size + Table Size * Master ID
				targetAddress -= posaa.getValueTableSize();
				targetAddress += posaa.getValueTableSize() * masterID;
				// Every area except the last uses the NextAccess offset and size. The last one
				// uses its own Access offset and size.
				if (loopAccessArea + 1 < accessAreaCount) {
					//Access address = current access address + offset of the next access
					targetAddress += posaa.getValueNextAccessOffset();
					//Access size(type)
					nextAccessType = posaa.getTypeNextAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueNextAccessSize();
				} else {
					//Access address = current access address + offset of the access
					targetAddress += posaa.getValueAccessOffset();
					//Access size(type)
					nextAccessType = posaa.getTypeAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueAccessSize();
				}
				valueAccess = targetAddress;
			} else if (posaa.getTypeNextStruct() == 2) {
				//Get the Access position when "Next Struct" is "FromApSpecified"
				//the "Next Access" definition is used unless this is the last Access definition
				if (loopAccessArea + 1 < accessAreaCount) {
					//Access address = current access address + offset of the next access
					targetAddress += posaa.getValueNextAccessOffset();
					//Access size
					nextAccessType = posaa.getTypeNextAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueNextAccessSize();
				} else {
					//Access address = current access address + offset of the access
					targetAddress += posaa.getValueAccessOffset();
					//Access size
					nextAccessType = posaa.getTypeAccessSize();
					//Access size(value)
					nextAccessSize = posaa.getValueAccessSize();
				}
				valueAccess = targetAddress;
			} else {
				//Calculate the address when "Next Struct" is "First Access"/"Next Access"
				//Access address = current access address + offset of the next access
				targetAddress += posaa.getValueNextAccessOffset();
				//Access size
				nextAccessType = posaa.getTypeNextAccessSize();
				//Access size(value)
				nextAccessSize = posaa.getValueNextAccessSize();
				valueAccess = targetAddress;
			}

			// Only size types 1, 2, 4 and 5 read memory. For any other type, valueData keeps its
			// previous value, which starts at -1, and that value becomes the next address.
			switch (nextAccessType) {
			case 1:
			case 2:
			case 4:
			case 5:
				// Create a memory area for memory data acquisition destination.
				startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress  + nextAccessSize - 1);
				if ((startLocation != null) && (endLocation != null)) {
					//if read error occurs on debugManager_GetData,
					//return "true" here to escape to the error dialog process.
					outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, outMemoryData, outLostFlag);
					memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
					if (!resultFlag) {
						return true;
					}
					if (lostFlag) {
						return true;
					}

					// A 1-byte read is masked to 0..0xFF and a 2-byte read to 0..0xFFFF. A 4-byte
					// read is not masked, and any other size leaves checkData as it was.
					if (nextAccessSize == 1) {	// access size = 8bit
						checkData = memoryData[0];
						checkData &= 0xff;
					} else if (nextAccessSize == 2) {	// access size = 16bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(
								outMemoryData, 0,
								PartnerOSTools.BCTypeEnum.TO16);
						memoryData = outMemoryData.get();
						checkData &= 0xffff;
					} else if (nextAccessSize == 4) {	// access size = 32bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(
								outMemoryData, 0,
								PartnerOSTools.BCTypeEnum.TO32);
						memoryData = outMemoryData.get();
					}

					valueData = checkData;
				}
				break;
			}
			// The value read is treated as a pointer and becomes the base address for the next
			// access area.
			targetAddress = valueData;

			//Set the access address
			posaa.setValueTargetAccessAddress(targetAddress);
			//Get queue number
			if (posaa.getTypeNextStruct() == 1) {
				possql = getStackQueueAddressList().get(0);

				if (possql == null) {
					resultFlag = false;
				} else {
					possql.setQueueCountAccessAddress(posaa.getValueQueueNumberAddress());
					possql.setQueueCountAccessSize(posaa.getValueQueueNumberAccessSize());

					// With no queue-count address or a zero access size, the queue count falls
					// back to the maximum stack ID.
					if ((possql.getQueueCountAccessAddress() == -1)
						|| (possql.getQueueCountAccessSize() == 0)) {
						//Set maximum number of queue
						loopQueue = maxData;
					} else {
						// Create a memory area for memory data acquisition destination.
						startLocation = debugger.getSymbolManager().createLocationByAddress(possql.getQueueCountAccessAddress());
						endLocation = debugger.getSymbolManager().createLocationByAddress(possql.getQueueCountAccessAddress() + possql.getQueueCountAccessSize() - 1);

						if ((startLocation != null) && (endLocation != null)) {
							outMemoryData.set(memoryData);
							outLostFlag.set(lostFlag);
							resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
							outMemoryData, outLostFlag);
							memoryData = outMemoryData.get();
							lostFlag = outLostFlag.get();
							if (!resultFlag) {
								//stop analysing the access areas but report success
								resultFlag = true;
								// This break leaves the access-area loop, not a switch. The method
								// then goes on to the queue walk using the areas processed so far.
								break;
							}
							if (lostFlag) {
								return true;
							}

							//Get the queue count from memory data
							if (possql.getQueueCountAccessSize() == 1) {
								checkData = memoryData[0];
								checkData &= 0xff;
							} else if (possql.getQueueCountAccessSize() == 2) {
								outMemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(
										outMemoryData, 0,
										PartnerOSTools.BCTypeEnum.TO16);
								memoryData = outMemoryData.get();
								checkData &= 0xffff;
							} else if (possql.getQueueCountAccessSize() == 4) {
								outMemoryData.set(memoryData);
								checkData = PartnerOSTools.bitConverter_Java(
										outMemoryData, 0,
										PartnerOSTools.BCTypeEnum.TO32);
								memoryData = outMemoryData.get();
							}

							loopQueue = checkData;
						}
					}
				}

				// A nonzero count is corrected and capped. For example, a read count of 10 with a
				// correction of 2 gives 12, and any result above 0xFFF is stored as 0xFFF. If the
				// definition's queue number is -1, the count becomes 0xFFF directly.
				if (loopQueue != 0) {
					//Calculate queue number
					if (posaa.getDataQueueNumber() != -1) {
						loopQueue += posaa.getValueQueueNumberRevise();
						if (loopQueue > 0xFFF) {
							loopQueue = 0xFFF;
						}
						posaa.setDataQueueNumber(loopQueue);
						//current stack definition
						possd.setDataQueueNumber(loopQueue);
					} else {
						loopQueue = 0xFFF;
					}
				}
			}

			loopAccessArea++;
		}

		//Set the queue number to Stack Queue
		PartnerOSStackManager.getInstance().
			getPartnerOSStackDataManager().setDataQueueNumber(loopQueue);

		//repeat at most the maximum number of stack and the queue number
		targetAddress = valueAccess - posaa.getValueNextAccessOffset();
		loopID = 1;
		// The walk stops at whichever is smaller, maxData or the queue count, so a count of 0
		// records no entries.
		while ((loopID <= maxData) && (loopID <= loopQueue)) {
			//Judge identification point of termination of the Stack Queue / Check OFF
			if ((posaa.getTypeNextMaskData() == 2)
				&& ((targetAddress & posaa.getValueNextMaskData()) == posaa.getValueNextMaskData())){
				break;
			}
			//Judge identification point of termination of the Stack Queue / Check ON
			if ((posaa.getTypeNextMaskData() == 3)
				&& ((targetAddress & posaa.getValueNextMaskData()) != 0)){
				break;
			}
			//Judge identification point of termination of the Stack Queue / others
			if ((posaa.getTypeNextMaskData() == 4)
				&& (targetAddress == posaa.getValueNextMaskData())){
				break;
			}
			//Judge identification point of termination of the Stack Queue / BitTest
			if(((posaa.getTypeNextMaskData() == 5)
			&& (checkData != posaa.getValueNextMaskData()))) {
				break;
			}

			//if Queue List address is not the termination identification point,
			//create the queue data and set the converted Access address.
			PartnerOSStackQueueInformation queueData = new PartnerOSStackQueueInformation();
			PartnerOSDataManager posdm = PartnerOSManager.getInstance()
					.getPartnerOSDataManager();
			List<PartnerOSStackQueueInformation> informationList = posdm.getStackQueueAddressList()
					.get(0).getQueueInformationList();
			PartnerOSStackQueueInformation queueDataChange = null;
			boolean positionNotChange = false;
			// The expected stack ID for step loopID is loopID-1+minData. For example, with minData
			// 1, step 1 looks for ID 1.
			long queueDataChangeIndex = loopID-1+minData;

			//Look for the entry with the same stack id in the current list
			for (int k = 1; k < informationList.size();k++)
			{
				if(k <= loopQueue){
					if(informationList.get(k).getStackID() == (loopID - 1 + minData))
					{
						queueDataChange = informationList.get(k);
						if(k == (loopID - 1 + minData))
						{
							//the entry is at its expected position
							positionNotChange = true;
						}else{
							//the entry has moved
							queueDataChangeIndex = k;
						}
					}
				}
				if(k>loopQueue){
					break;
				}else{
					if(informationList.get(k).getStackID() == (loopID - 1 + minData)){
						break;
					}
				}
			}
			// A matching entry at the index equal to its ID is updated at loopID-1. An entry found
			// elsewhere at index k is updated at k-1 and keeps its own ID. When no entry matches,
			// nothing is updated, but the walk still follows the link.
			if(queueDataChange != null){
				if(positionNotChange){
					queueData.setStackID((int)(loopID-1)+minData);
					queueData.setTargetCBAddress(targetAddress);
					modifyStackQueueListData(loopID-1, queueData);
				}else{
					queueData.setStackID(queueDataChange.getStackID());
					queueData.setTargetCBAddress(targetAddress);
					modifyStackQueueListData(queueDataChangeIndex - 1, queueData);
				}
			}

			//Set the next access address
			targetAddress += posaa.getValueNextAccessOffset();

			// Create a memory area for memory data acquisition destination.
			byte nextAccessType = posaa.getTypeNextAccessSize();
			long nextAccessSize = posaa.getValueNextAccessSize();
			switch (nextAccessType) {
			case 1:
			case 2:
			case 4:
			case 5:
				startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
				endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress
					+ nextAccessSize - 1);

				if ((startLocation != null) && (endLocation != null)) {
					outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
					resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation,
					outMemoryData, outLostFlag);
					memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
					if (!resultFlag) {
						// This break only leaves the switch, so a failed link read leaves
						// valueData from the previous read as the next address.
						break;
					}
					if (lostFlag) {
						return true;
					}

					if (nextAccessSize == 1) {	// access size = 8bit
						checkData = memoryData[0];
						checkData &= 0xff;
					} else if (nextAccessSize == 2) {	// access size = 16bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
								0, PartnerOSTools.BCTypeEnum.TO16);
						memoryData = outMemoryData.get();
						checkData &= 0xffff;
					} else if (nextAccessSize == 4) {	// access size = 32bit
						outMemoryData.set(memoryData);
						checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
								0, PartnerOSTools.BCTypeEnum.TO32);
						memoryData = outMemoryData.get();
					}

					valueData = checkData;
				}

				break;
			}

			//Move to the next queue entry
			targetAddress = valueData;
			loopID++;
		}

		// Reaching the end of the walk, whether by end marker or by count, always reports true.
		return true;
	}


	
	/// <summary>
	/// This method is the method for getting the data which is displayed in the Entry column.
	/// </summary>
	/// <param name="dataNumber">
	/// The dataNumber is which data number in the definition file.
	/// </param>
	/// -1 searches the "Entry" block.
	/// <param name="targetID">
	/// The targetID is which queue id is used.
	/// </param>
	/// <param name="entryData">
	/// The entryData is the read address data from the Entry column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessAddress">
	/// The accessAddress is the access address from the Entry column. The address is not the read address.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessSize">
	/// The accessSize is the access size from the Entry column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessCheck">
	/// The accessCheck is the process status when the debugger was launched and got data.
	/// </param>
	/// The value will be returned at this function.
	/// <returns>
	/// False :If the definition or queue data is missing.
	/// True  :Otherwise.
	/// </returns>
	public boolean getStackQueueTypeEntryAddress(byte dataNumber, long targetID, Out<Long> entryData,
			Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck) {
		// Holds the result of getStackCount and later the result of each memory read, so the same
		// flag can be returned by the early exits after those calls.
		boolean resultFlag = false;
		
		// Initialize the data 
		byte defineNumber = -1;
		
		// The holder starts as null and is filled by entryListGetData; if that call throws, the
		// exception is only logged and the holder stays null.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		try {
			// The entry list is read at targetID - 1, while the updated record is written back at
			// targetID - minData further down.
			this.getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}catch(Exception e){
			Activator.logException(e);
		}
		long accessAreaListCount = 0;
		long offsetAccessData = 0;
		
		ILocation startLocation = null;
		ILocation endLocation = null;
		// The Out wrappers act as by-reference parameters: the value is set before a call and read
		// back after it, the pattern used for every memory read below.
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Byte[] memoryData = null;
		outMemoryData.set(memoryData);
		
		Out<Boolean> outLostFlag = new Out<Boolean>();
		boolean lostFlag = false;
		outLostFlag.set(lostFlag);
		
		long checkData = 0;
		String tempStringData = "";
		
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		Integer maxData = 0;
		outMaxData.set(maxData);
		Integer minData = 0;
		outMinData.set(minData);

		// The debugger comes from the shared manager singleton, not from this instance, and is
		// only used when an access type causes a memory read.
		IDebugger debugger
				= PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Clean up the data
		entryData.set((long)-1);
		accessAddress.set((long)-1);
		accessSize.set((long)0);
		accessCheck.set((byte)0);

		// To set the returning value when something wrong
		if(this.getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if(this.getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return resultFlag;
		}
		
		if(this.getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return resultFlag;
		}
		
		List<PartnerOSStackDefine> posStackDefine = this.getPartnerOSDefineDecidedData().getStackBlockList();
		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList();
		
		// An explicit dataNumber selects the OTHER block directly; -1 makes the loop below look
		// for a block named "Entry" instead.
		if(dataNumber != -1){
			defineNumber = dataNumber;
		}else {
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty()) {
				return true;
			}
			
			// to search the "Entry" data in the definition blocks
			for(int i = 0; i < posStackDefine.get(0).getOTHERBlockList().size(); i++) {
				
				// The scan returns true as soon as any block before or at the match has no access
				// areas, so a later "Entry" block is not reached in that case.
				if(posOtherDefine.get(i).getACCESSAREABlockList().isEmpty()) {
					return true;
				}
				// The loop does not stop on a match, so if several blocks share the name the last
				// one wins.
				if(posOtherDefine.get(i).getBlockName().equals("Entry")) {
					defineNumber = (byte)i;
				}
			}
			if(defineNumber == -1) {
				return true;
			}
		}
		if(posOtherDefine.get(defineNumber).getACCESSAREABlockList().isEmpty()) {
			return resultFlag;
		}
		
		// Only the last access area of the chosen block is used below, indexed as this count minus
		// one.
		accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
		
		// Check the maxID and minID
		resultFlag = this.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();
		if(resultFlag == false){
			maxData = 0;
			outMaxData.set(maxData);
		}
		
		// Zero max and min IDs together with a clear number flag mean there are no objects, which
		// counts as success with nothing read.
		if(maxData == 0) {
			if( (minData == 0) && (this.getPartnerOSDefineDecidedData()
					.getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) ) {
				return true; 
			}
		}
		
		// Index into the entry list, for example targetID 5 with minData 1 gives slot 4.
		long countID = targetID - minData;

		ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
		
		// Do "DEFINE" data for the unit of the Entry value at first (*stack definition information*).
		// Get the access Address and SIZE
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextStruct() != 1) {
			return resultFlag;
		}
		
		offsetAccessData = posAccessArea.get((int)accessAreaListCount - 1).getValueAccessOffset();
		byte typeAccessData = posAccessArea.get((int)accessAreaListCount - 1).getTypeAccessSize();
		
		// accessSize set
		accessSize.set(posAccessArea.get((int)accessAreaListCount - 1).getValueAccessSize());
		
		// Get Access Address
		// Get Entry Address by define file.
		if((this.getStackQueueAddressList()).isEmpty()) {
			return resultFlag;
		}
		
		// to check if there is any error in the internal execution
		if(this.getStackQueueAddressList().get(0)
				.getQueueInformationList().size() <= 1) {
			return resultFlag;
		}
		List<PartnerOSStackQueueInformation> queueDataInformation = this.getStackQueueAddressList().get(0).getQueueInformationList();
		
		// A control-block address of -1 marks an object with no address; that case is handled in
		// the else branch.
		if(queueDataInformation.get((int)targetID).getTargetCBAddress() != -1) {
			long targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
			// Example: a control block at 0x2000 with access offset 0x10 gives a read address of
			// 0x2010.
			targetAddress += offsetAccessData;
			
			// accessAddress set
			accessAddress.set(targetAddress);
			// Access types 1, 2, 4 and 5 read memory; any other type reports size 0 and leaves
			// entryData at -1.
			switch (typeAccessData) {
		    case 0x01:
			case 0x02:
			case 0x04:
		    case 0x05:
		    	startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
		    	// The end location is inclusive, so a 4-byte access at 0x2010 covers 0x2010 to
		    	// 0x2013.
		    	endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);
		    	if((startLocation != null) && (endLocation != null)) {
		    		
		    		outMemoryData.set(memoryData);
					outLostFlag.set(lostFlag);
		    		resultFlag = PartnerOSManager.getInstance().debugManager_GetData(
		    				startLocation, endLocation, outMemoryData, outLostFlag);
		    		memoryData = outMemoryData.get();
					lostFlag = outLostFlag.get();
		    		// Status bit 0x80 marks a failed memory read; entryData then keeps -1.
		    		if(resultFlag == false) {
		    			accessCheck.set((byte)(accessCheck.get() | 0x80));
		    		}else {
						// Status bit 0x04 reports the lost flag from the read, while the data is
						// still decoded.
						if(lostFlag) {
							accessCheck.set((byte)(accessCheck.get() | 0x04));  
						}
						
		    			// Check the size
		    			if(accessSize.get() == 1) {
		    				checkData = memoryData[0];
		    				// The Byte is sign-extended when widened, so the mask restores the
		    				// unsigned value, for example byte 0xF0 becomes -16 and then 240.
		    				checkData = checkData & 0xFF;
						}else if(accessSize.get() == 2) {
			    			outMemoryData.set(memoryData);
			    			// The converter reads 16 bits from offset 0 of the buffer; the mask
			    			// keeps the result within 0 to 0xFFFF.
			    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
				    		0, PartnerOSTools.BCTypeEnum.TO16);
		    				checkData = checkData & 0xFFFF;
						}else if(accessSize.get() == 4) {
			    			outMemoryData.set(memoryData);
			    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData,
				    		0, PartnerOSTools.BCTypeEnum.TO32);
						}
						entryData.set(checkData);
		    		}
		    	}
		    	break;
			default:
				// No Access
				accessSize.set((long)0);
				break;
			}
			
			// Masking and other compare data
			switch (posAccessArea.get((int)accessAreaListCount - 1).getTypeNextMaskData()) {
			case 0x00:
				break;
			case 0x01:
				break;
			case 0x02:
				// Type 2 needs every mask bit set, for example value 0x0E with mask 0x0C gives
				// 0x0C, which matches.
				if((entryData.get() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData())
						== posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x03:
				// Type 3 needs any mask bit set, type 4 equality and type 5 inequality.
				if((entryData.get() & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData())
						!= 0) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x04:
				if(entryData.get() == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			case 0x05:
				if(entryData.get() != posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) {
					accessCheck.set((byte)(accessCheck.get() | 0x02));
				}
				break;
			}

			// Add new data to the list.
			entryArray = outEntryArray.get();
			entryArray.setEntryAccessAddress(accessAddress.get());
			entryArray.setEntryAccessSize(accessSize.get());
			entryArray.setEntryAddressData(entryData.get());
			// The read flag is stored as false after a read attempt and as true in the no-address
			// branch below.
			entryArray.setEntryReadData(false);
			try {
				// The record is stored at countID; failures of the list call are logged and do not
				// change the return value.
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
				outEntryArray.set(entryArray);
			}catch(Exception e){
				Activator.logException(e);
			}
			  
		}else {
			//  No Target Id Address in the queue data. 
			entryArray = outEntryArray.get();
			entryArray.setEntryAccessAddress((long)(-1));
			entryArray.setEntryAccessSize((long)0);
			entryArray.setEntryAddressData((long)(-1));
			entryArray.setEntryReadData(true);
			outEntryArray.set(entryArray);
			try {
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray);
				outEntryArray.set(entryArray);
			}catch(Exception e){
				Activator.logException(e);
			}
		
			return true;
		}
		
		return true;  
	}  	
	
	

	/// <summary>
	/// This method is the method for getting the data which is displayed in the Name column.
	/// </summary>
	/// <param name="dataNumber">
	/// The dataNumber is which data number in the definition file.
	/// </param>
	/// -1 searches the "Name" block.
	/// <param name="targetID">
	/// The targetID is which queue id is used.
	/// </param>
	/// <param name="accessData">
	/// The accessData is the read data's string from the Name column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessAddress">
	/// The accessAddress is the access address from the Name column. The address is not the read address.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessSize">
	/// The accessSize is the access size from the Name column.
	/// </param>
	/// The value will be returned at this function.
	/// <param name="accessCheck">
	/// The accessCheck is the process status when the debugger was launched and got data.
	/// </param>
	/// The value will be returned at this function.
	/// <returns>
	/// False :If the definition or queue data is missing.
	/// True  :Otherwise.
	/// </returns>
	public boolean getStackQueueTypeNameAddress(byte dataNumber, long targetID, Out<char[]> accessData,
			Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck) {
		// Return value.
		boolean resultFlag = false;
		
		// Initialize the data 
		byte defineNumber = -1;
		
		// As in the Entry method, the record holder stays null if the fetch at targetID - 1
		// throws.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		
		try {
			this.getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}catch(Exception e){
			Activator.logException(e);
		}
		
		long accessAreaListCount = 0;
		long offsetAccessData = 0;
		// The name buffer is always 32 chars and Java zero-fills it, so any unused tail reads as
		// NUL characters.
		char[] nameData = new char[32];
		
		nameData[0] = '\0';
		ILocation startLocation = null;
		ILocation endLocation = null;
		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();
		
		Byte[] memoryData = null;
		outMemoryData.set(null);
		
		boolean lostFlag = false;
		outLostFlag.set(lostFlag);
		
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		
		Integer maxData = 0;
		outMaxData.set(maxData);
		
		Integer minData = 0;
		outMinData.set(minData);
		
		long checkData = 0;
		String tempStringData = "";

		// Initialization
		long entryData = -1;
		IDebugger debugger
				= PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// Clean up the data
		accessAddress.set((long)(-1));
		accessSize.set((long)0);
		accessCheck.set((byte)0);
		// The caller receives an empty char array until a name has been read.
		accessData.set(tempStringData.toCharArray()); 
		
		// To set the returning value when something wrong
		if(this.getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}
		if(this.getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) {
			return resultFlag;
		}
		
		if(this.getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) {
			return resultFlag;
		}
		
		List<PartnerOSStackDefine> posStackDefine = this.getPartnerOSDefineDecidedData().getStackBlockList();

		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList();
		
		
		// An explicit dataNumber selects the block; -1 searches for a block named "Name", with the
		// last match winning.
		if(dataNumber != -1) {
			defineNumber = dataNumber;
		}else {
			
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty()) {
				return true;
			} 
				
			// to search the "Name" data in the definition blocks
			for(int i = 0; i < posStackDefine.get(0).getOTHERBlockList().size(); i++) {
				
				if(posOtherDefine.get(i).getACCESSAREABlockList().isEmpty()) {
					return true;
				}
				
				if(posOtherDefine.get(i).getBlockName().equals("Name")) {
					defineNumber = (byte)i;
				}
			}
			if(defineNumber == -1) {
				return true;
			}
		}
		
		accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
		
		
		// Check the maxID and minID
		resultFlag = this.getStackCount(outMaxData, outMinData);
		maxData = outMaxData.get();
		minData = outMinData.get();

		if(resultFlag == false){
			maxData = 0;
			outMaxData.set(maxData);
		}
		if(maxData == 0) {
			if( (minData == 0) && (this.getPartnerOSDefineDecidedData()
					.getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)) {
				return true; 
			}
		}
	
		// Example: targetID 3 with minData 1 writes the record back to slot 2.
		long countID = targetID - minData;

		ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
		
		// Do "DEFINE" data for the unit of the Name value at first (*stack definition information*).    
		// Get the access Address and SIZE
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextStruct() != 1){
			return resultFlag;   
		}
		
		offsetAccessData = posAccessArea.get((int)accessAreaListCount - 1).getValueAccessOffset();
		byte typeAccessData = posAccessArea.get((int)accessAreaListCount - 1).getTypeAccessSize();
		
		// accessSize set
		accessSize.set(posAccessArea.get((int)accessAreaListCount - 1).getValueAccessSize());
		
		// Get Access Address
		// Get Entry Address by define file.
		if(this.getStackQueueAddressList().isEmpty()){
			return resultFlag;  
		}
		
		// to check if there is any error in the internal execution 
		if(this.getStackQueueAddressList().get(0).getQueueInformationList().size() <= 1) {
			return resultFlag;
		}
		List<PartnerOSStackQueueInformation> queueDataInformation = this.getStackQueueAddressList().get(0).getQueueInformationList();
		 
		// Unlike the Entry method, a missing control-block address also sets status bit 0x02 and
		// stores the empty name buffer.
		if(queueDataInformation.get((int)targetID).getTargetCBAddress() == -1) {
			//  No Target Id Address in the queue data. 
			accessCheck.set((byte)(accessCheck.get() | 0x02));
			
			entryArray = outEntryArray.get();
			entryArray.setNameAccessAddress((long)(-1));   
			entryArray.setNameAccessSize((long)0);
			entryArray.setNameData(nameData);  
			entryArray.setNameReadData(true);
		 
			try {
				this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
			}catch(Exception e){
				Activator.logException(e);
			}
			return true;
		}

		long targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
		targetAddress += offsetAccessData;
		
		// accessAddress set 
		accessAddress.set(targetAddress);
		// This first read fetches the field at control block plus offset, which may hold a pointer
		// to the name.
		switch (typeAccessData) {
	    case 0x01:
		case 0x02:
		case 0x04:
	    case 0x05:
	    	startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
	    	// The end location is inclusive: start plus size minus one.
	    	endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);
	         
	    	if((startLocation != null) && (endLocation != null)) {
	    		outMemoryData.set(memoryData);
				outLostFlag.set(lostFlag); 
	    		resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation,
		    			endLocation, outMemoryData, outLostFlag);
	    		memoryData = outMemoryData.get();
				lostFlag = outLostFlag.get(); 
	    		if(resultFlag == false) {
	    			accessCheck.set((byte)(accessCheck.get() | 0x80));
	    		}else{ 
					if(lostFlag){
						accessCheck.set((byte)(accessCheck.get() | 0x04));
					}
					/**  
					 *  to change the 'Byte Size' Data in to individual data 
					 */    			
	    			// Check the size
	    			if(accessSize.get() == 1) {
	    				checkData = memoryData[0];
	    				checkData = checkData & 0xFF;
					}else if(accessSize.get() == 2) {
		    			outMemoryData.set(memoryData);
		    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 
			    		0, PartnerOSTools.BCTypeEnum.TO16);
		    			memoryData = outMemoryData.get();
	    				checkData = checkData & 0xFFFF;
					}else if(accessSize.get() == 4) {
		    			outMemoryData.set(memoryData);
		    			checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 
			    		0, PartnerOSTools.BCTypeEnum.TO32);
		    			memoryData = outMemoryData.get();
					}
				// entryData is set only after a successful read; otherwise it stays -1.
				entryData = checkData;
	    		}
	    	}
	    	break;  
		default:
			// No Access
			accessSize.set((long)0);
			break; 
		}
		 
		// Type 2 reads the name through the pointer just read, otherwise the name is at the target address.
		long tempTarget = 0;
		// Name type 2 follows the value just read as the name address; any other type reads the
		// name starting at the field address itself.
		if(posAccessArea.get((int)accessAreaListCount - 1).getTypeNameData() == 2) {
			tempTarget = entryData;
			
		}else {
			tempTarget = targetAddress;
			
		}
		// From here entryData holds -1, so the mask comparisons below test that value.
		entryData = -1;
		
		/**  
		 *  Get the NameData(tempTarget Address, NameLength)
		 *    
		 */
		 
		long nameDataLength;
		// Name lengths from 1 to 32 are used as given; anything else, for example 0 or 40, falls
		// back to 32, the size of the buffer.
		if((posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() > 0)
				&& (posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() <= 32)) {
			nameDataLength = posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength();
			
		}else {
			nameDataLength = 32;
		}
		
		// Read the name bytes from the target address.
		startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);   
		// The name range is inclusive, so a 32-byte name at 0x3000 ends at 0x301F.
		endLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget + nameDataLength - 1);
		 
		if((startLocation != null) && (endLocation != null)) {
    		outMemoryData.set(memoryData);
			outLostFlag.set(lostFlag);  
				// Names use a separate debug-manager read call; a failure sets bit 0x80 and the
				// lost flag sets 0x04, the same as the first read.
				resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation,
					endLocation, outMemoryData, outLostFlag);
			memoryData = outMemoryData.get();
			lostFlag = outLostFlag.get();
			if(resultFlag == false) {
				accessCheck.set((byte)(accessCheck.get() | 0x80));
			}
			if(lostFlag) {
				accessCheck.set((byte)(accessCheck.get() | 0x04));
			}
			int c;
			// Bytes are copied only after a successful read, up to the first NUL or nameDataLength
			// chars.
			if(resultFlag) {
				for(c=0;c<nameDataLength;c++) {
					// The cast goes through a signed byte, so a byte such as 0xE9 becomes char
					// 0xFFE9 and not 0x00E9.
					nameData[c] = (char)(memoryData[c].byteValue());   
					if( nameData[c] == '\0'){
						break;
					}
				}  
			} 
				
			
		}
		
		// The outputs now describe the name read, its address and its clamped length, and no
		// longer the first field.
		accessAddress.set(tempTarget);
		accessSize.set(nameDataLength);
		
		accessData.set(nameData);
		
			
		// Masking and other compare data
		switch (posAccessArea.get((int) accessAreaListCount - 1).getTypeNextMaskData()) {
		case 0x00:
			break;
		case 0x01:
			break;
		case 0x02:
			if((entryData & posAccessArea.get((int) accessAreaListCount -1).getValueNextMaskData())
					== posAccessArea.get((int) accessAreaListCount -1).getValueNextMaskData() ) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));  
			}
			break;
		case 0x03:
			if((entryData & posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData())
					!= 0) {
				accessCheck.set((byte)(accessCheck.get() | 0x02)); 
			}
			break;
		case 0x04:
			if(entryData == posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData()) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));
			}
			break;
		case 0x05:
			if(entryData != posAccessArea.get((int) accessAreaListCount - 1).getValueNextMaskData()) {
				accessCheck.set((byte)(accessCheck.get() | 0x02));
			}
			break;
		}
		     
		// Add new data to the list.
		entryArray = outEntryArray.get();
		entryArray.setNameAccessAddress(accessAddress.get());   
		entryArray.setNameAccessSize(accessSize.get());
		entryArray.setNameData(accessData.get());
		entryArray.setNameReadData(false);
		try {
			this.getStackEntryAddressList().get(0).entryListModifyData(countID, entryArray );
		}catch(Exception e){
			Activator.logException(e);
		}
		// Once the definition and queue checks have passed, the method returns true even if a
		// memory read failed; the failure shows only in accessCheck.
		return true;
		
	}

	/**
	 * Resolves a stack entry's access address, size and data for the given target ID
	 * and records the result into the entry list.
	 */
	public boolean getStackEntryAddress(byte dataNumber, long targetID , Out<Long> entryData , Out<Long> accessAddress , Out<Long> accessSize , Out<Byte> accessCheck)
	{
		// Early exits return this, so its value at each return depends on the last call that set
		// it: getStackCount, the symbol lookup or a memory read.
		boolean resultFlag = false ; 								// フラグ

		// Stays -1 until a block is chosen; it is then used directly as an index into the OTHER
		// block list.
		byte define_Number = -1 ;									// OTHERブロック番号
		int other_NameCount = 0 ;									// OTHER数カウンタ

		// Holds the entry read from the entry list; that same object is later filled in and
		// written back to the list.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null ;

		// Entry情報の取得
		outEntryArray.set(entryArray);

		try 
		{
			// Reads slot targetID - 1, so ID 1 reads slot 0. The write-back uses targetID -
			// minData instead, and the two slots match only when minData is 1.
			getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}
		catch (Exception e)
		{
			// The exception is only logged and processing continues; the holder keeps whatever
			// value it had when the call failed.
			Activator.logException(e);
		}

		long accessAreaListCount = 0;									// ACCESSAREA数
		long sizeAccessData = 0 ;											// サイズアクセス

		// Carries the current address between areas. After an area is read it becomes the value
		// just read, so the next area can follow it as a pointer.
		long targetAddress = -1 ;										// 指定アドレス

		ILocation startLocation = null ;								// アドレス情報
		ILocation endLocation = null ;								// アドレス情報

		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();

		Byte[] memoryData = null;									// メモリデータ
		outMemoryData.set(memoryData);
		boolean lostFlag = false ;									// ロストフラグ
		outLostFlag.set(lostFlag);

		// Raw unboxed byte, sign-extended to long before masking.
		long addressData = 0 ;											// 簡易アドレスデータ
		long checkData = 0 ;												// アドレスデータ
		String stringData = "" ;										// アドレス情報

		long countAddress = 0 ;											// アドレスカウンタ
		long loopCount = 0;												// カウンタ
		Out<Long> outTempAddress = new Out<Long>();
		long tempAddress = -1 ;											// 一時アドレス
		outTempAddress.set(tempAddress);
		// First value read by any area, kept so the queue walk can tell when stepping has returned
		// to its start.
		long firstAddress = -1 ;										// 一時先頭アドレス
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		Integer maxData = 0;											// 領域上限サイズ
		outMaxData.set(maxData);
		Integer minData = 0;											// 領域下限サイズ
		outMinData.set(minData);
		// Number of queue steps allowed, never above 0xfff.
		long queueCount = 0 ;											// QUEUE回数
		long tempID = 0 ;												// 一時ID

		// OSクラス取得
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// 初期値設定
		entryData.set((long)-1) ;
		// These defaults are what the caller receives on every early return before any read
		// succeeds.
		accessAddress.set((long)-1) ;
		accessSize.set((long)0) ;
		accessCheck.set((byte)0) ;

		// ブロック内の確認
		if(getPartnerOSDefineDecidedData() == null) return resultFlag ;
		// Missing definition data or empty OS or stack lists give false with the outputs left at
		// their defaults.
		if(getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) return resultFlag ;
		if(getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) return resultFlag ;

		List<PartnerOSStackDefine> posStackDefine = getPartnerOSDefineDecidedData().getStackBlockList() ;
		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList() ;

		// ブロック番号の選択
		if(dataNumber == -1)
		{
			// データ番号未設定時
			// エントリブロックの検出
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty())
			{
				// An empty OTHER list counts as nothing to resolve: true is returned and the
				// outputs stay at their defaults.
				return true ;
			}

			// Every OTHER block is scanned, so the last one named "Entry" wins. Any block with an
			// empty ACCESSAREA list ends the search early with true.
			for(other_NameCount = 0; other_NameCount < posStackDefine.get(0).getOTHERBlockList().size() ; other_NameCount++)
			{
				// ACCESSAREA確認
				if(posOtherDefine.get(other_NameCount).getACCESSAREABlockList().isEmpty()) return true ;

				// ブロック番号更新
				if(posOtherDefine.get(other_NameCount).getBlockName().equals("Entry")) define_Number = (byte)other_NameCount ;
			}

			// No block named "Entry" gives true with the outputs left at their defaults.
			if(define_Number == -1) return true ;
		}
		else
		{
			// データ番号設定済み
			define_Number = dataNumber ;
		}

		// ACCESSAREA確認
		if(posOtherDefine.get(define_Number).getACCESSAREABlockList().isEmpty()) return resultFlag ;
		// Always at least 1 here, so the do-while below always indexes a valid first area.
		accessAreaListCount = posOtherDefine.get(define_Number).getACCESSAREABlockList().size() ;

		// 領域上下限確認
		resultFlag = getStackCount(outMaxData, outMinData);
		// getStackCount fills the upper and lower bounds; minData later sets the write-back slot,
		// countAddress = targetID - minData.
		maxData = outMaxData.get();
		minData = outMinData.get();
		
		if(resultFlag == false)
		{
			// On failure only the upper bound is zeroed; minData keeps whatever the call left in
			// the holder.
			maxData = 0 ;
			outMaxData.set(maxData);
		}
		
		// With both bounds zero and the first NUMBER block's status flag false, there is nothing
		// to resolve and true is returned with default outputs.
		if(((maxData == 0) && (minData == 0)) && (getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false))
		{
			// 終了
			return true ;
		}

		// ID確認
		countAddress = targetID - (long)minData ;

		// OTHER内の各種情報を確認
		List<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(define_Number).getACCESSAREABlockList();

		// Area index, which advances once per pass; a struct-1 area breaks out without advancing
		// it.
		loopCount = 0 ;
		do
		{
			// ACCESSAREA情報内の地点情報チェック
			if(posAccessArea.get((int)loopCount).getSymbolAccessTopAddress().length() <= 0)
			{
				// シンボルの指定なし
				if(posAccessArea.get((int)loopCount).getValueAccessTopAddress() == -1)
				{
					// Only the first area must supply a start point. A later area with neither
					// symbol nor value keeps targetAddress, which holds the value read by the
					// previous area.
					if(loopCount == 0)
					{
						// 初回のみの暫定処理
						return resultFlag ;
					}
				}
				else
				{
					// 数値アドレス情報
					targetAddress = posAccessArea.get((int)loopCount).getValueAccessTopAddress() ;
				}
			}
			else
			{
				// A symbol is resolved only when no numeric address is set; when both are present
				// the numeric value wins.
				if(posAccessArea.get((int)loopCount).getValueAccessTopAddress() == -1)
				{
					// シンボルアドレス情報

					//	アドレス解析
					outTempAddress.set(tempAddress);
					resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posAccessArea.get((int)loopCount).getSymbolAccessTopAddress() , outTempAddress);
					tempAddress = outTempAddress.get();

					// 結果確認
					if(resultFlag == false) 
					{
						// 不正エラー判定
						accessCheck.set((byte)(accessCheck.get() | 0x02));
						
						// Entry情報更新
						entryArray = outEntryArray.get() ;
						// Failed symbol lookup marks the entry as unread with address -1, size 0
						// and data -1 before returning true.
						entryArray.setEntryAccessAddress((long)-1);
						entryArray.setEntryAccessSize((long)0);
						entryArray.setEntryAddressData((long)-1);
						entryArray.setEntryReadData(true);
						outEntryArray.set(entryArray);

						try 
						{
							// countAddress is targetID - minData. For example, targetID 5 with
							// minData 1 writes slot 4.
							getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
							outEntryArray.set(entryArray);
						}
						catch (Exception e)
						{
							Activator.logException(e);
						}

						// 終了
						return true ;
					}

					// The resolved symbol address becomes the base for the offsets applied below.
					targetAddress = tempAddress ;
				}
				else
				{
					// 数値アドレス情報
					targetAddress = posAccessArea.get((int)loopCount).getValueAccessTopAddress() ;
				}
			}

			// 地点情報から地点を更新
			byte typeAccessData ;
			// Struct types 0 and 3 index a table by ID. Type 2 and every other value add an offset
			// to the start point.
			if((posAccessArea.get((int)loopCount).getTypeNextStruct() != 3) && (posAccessArea.get((int)loopCount).getTypeNextStruct() != 0))
			{
				if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 2)
				{
					// データ指定情報
					if(loopCount + 1 < accessAreaListCount)
					{
						// For a non-final area the Next offset and size locate the value to chain
						// on; the final area uses its own access offset and size.
						targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
						typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
						sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
					}
					else
					{
						targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
						typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
						sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();

					}
					accessAddress.set(targetAddress);
				}
				else
				{
					// 地点指定情報
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					// Every struct type other than 0, 2 and 3, including 1, always uses the Next
					// offset and size, even on the last area.
					typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
					accessAddress.set(targetAddress);
				}
			}
			else
			{
				// 地点算出処理
				targetAddress = targetAddress - posAccessArea.get((int)loopCount).getValueTableSize() ;
				// Gives base + (ID - 1) * tableSize. For example, base 0x1000, tableSize 0x20 and
				// ID 3 give 0x1000 - 0x20 + 0x60 = 0x1040.
				targetAddress = targetAddress + (targetID * posAccessArea.get((int)loopCount).getValueTableSize());

				// 地点指定情報
				if(loopCount + 1 < accessAreaListCount)
				{
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
				}
				else
				{
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
					typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();
				}
				accessAddress.set(targetAddress);
			}
			// The size is reported even if the read below is skipped; the default case resets it
			// to 0.
			accessSize.set(sizeAccessData) ;

			// 地点指定情報
			switch(typeAccessData)
			{
			// Only access types 1, 2, 4 and 5 read memory; for any other type entryData keeps its
			// previous value.
			case 1 :
			case 2 :
			case 4 :
			case 5 :
				// 読み込み処理

				// アドレス情報設定
				startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
				// The end location is inclusive. For example, address 0x2000 with size 4 reads
				// 0x2000 to 0x2003.
				endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

				// サイズ確認
				if(startLocation != null)
				{
					// If either location cannot be created, nothing is read and entryData keeps
					// its previous value.
					if(endLocation != null)
					{ 
						// メモリ領域の取得
						outMemoryData.set(memoryData);
						outLostFlag.set(lostFlag);
						// Fills the byte array and a lost flag for the inclusive range.
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
						memoryData = outMemoryData.get();
						lostFlag = outLostFlag.get();
						
						// 結果確認
						if(resultFlag == false)
						{
							// スタックチェック
							accessCheck.set((byte) (accessCheck.get() | 0x80));

							// A failed read sets bit 0x80 and forces resultFlag to true. The break
							// leaves only the switch, so mask checks and chaining still run on the
							// old entryData.
							resultFlag = true ;
							
							break ;
						}
						
						// コンバート
						if(lostFlag == true)
						{
							// Bit 0x04 records that the read reported lost data; the value is
							// still decoded.
							accessCheck.set((byte) (accessCheck.get() | 0x04));
						}
						
						// Sizes other than 1, 2 and 4 leave checkData as it was from the previous
						// read.
						if(sizeAccessData == 1)
						{ 
							// 1バイト
							addressData = memoryData[0];

							// Masking undoes sign extension: byte -16 becomes long -16, which &
							// 0xff turns into 0xF0 (240).
							checkData = addressData & (long)0xff ;
						}
						else if(sizeAccessData == 2)
						{
							// 2バイト
							outMemoryData.set(memoryData);
							// Converts the first two bytes from offset 0; the 0xffff mask keeps
							// the result unsigned.
							checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
							memoryData = outMemoryData.get();

							checkData = checkData & (long)0xffff ;
						}
						else if(sizeAccessData == 4)
						{
							// 4バイト
							outMemoryData.set(memoryData);
							// The 4-byte result is stored without a further mask.
							checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
							memoryData = outMemoryData.get();
						}									

						// データ保存
						entryData.set(checkData) ;

					}
				}

				break ;

			default :
				// Nothing was read, so size 0 reports that this area has no data.
				accessSize.set((long)0) ;
				break ;
			}

			// Mask checks run only for areas that chain to a further area; the last area's value
			// is never tested.
			if(loopCount + 1 != accessAreaListCount)
			{
				// マスク情報の確認
				switch(posAccessArea.get((int)loopCount).getTypeNextMaskData())
				{
				case 2 :
					// Type 2 flags when all mask bits are set. For example, mask 0x03 with value
					// 0x07 sets bit 0x02.
					if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 3 :
					// Type 3 flags when any mask bit is set.
					if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) !=0) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 4 :
					// Type 4 flags when the value equals the mask value exactly.
					if(entryData.get() == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 5 :
					// Type 5 flags when the value differs from the mask value.
					if(entryData.get() != posAccessArea.get((int)loopCount).getValueNextMaskData())
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				default :
					break ;
				}

				// アクセスチェック
				if((accessCheck.get() & (byte)0x02) != 0)
				{
					// 不正エラー判定

					// Entry情報更新
					entryArray = outEntryArray.get();
					// A failed mask test writes the entry as unread with defaults and ends with
					// true, leaving the caller's outputs as last set.
					entryArray.setEntryAccessAddress((long)-1);
					entryArray.setEntryAccessSize((long)0);
					entryArray.setEntryAddressData((long)-1);
					entryArray.setEntryReadData(true);
					outEntryArray.set(entryArray);

					try 
					{
						getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
						outEntryArray.set(entryArray);
					}
					catch (Exception e)
					{
						Activator.logException(e);
					}

					// 終了
					return true ;
				}
			}

			// 認識地点を保持(QUEUE用)
			targetAddress = entryData.get() ;

			// ACCESSAREAクラスに管理地点を設定
			posAccessArea.get((int)loopCount).setValueTargetAccessAddress(entryData.get());

			// 先頭地点設定確認(QUEUE用)
			if(firstAddress == -1) firstAddress = targetAddress ;

			// 追加指定設定
			if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 1)
			{
				// データ回数指定
				if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() != 0)
				{
					// データ回数情報取得
					switch(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize())
					{
					// The queue count is read from a fixed address in 1, 2 or 4 bytes; any other
					// width skips the read.
					case 1 :
					case 2 :
					case 4 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int)loopCount).getValueQueueNumberAddress());
						// The end address is address + width - 1, so the width doubles as the byte
						// count.
						endLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int)loopCount).getValueQueueNumberAddress() + posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();
								
								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
		
									// A failed read skips setDataQueueNumber, so the area's
									// previous queue number is kept and copied below.
									resultFlag = true ;
									
									break ;
								}
								
								// コンバート
								if(lostFlag == true)
								{
									// Lost data on the count read sets bit 0x80, the same bit as a
									// failed read.
									accessCheck.set((byte) (accessCheck.get() | 0x80));
								}

								if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 1)
								{ 
									// 1バイト
									addressData = memoryData[0];

									checkData = addressData & (long)0xff ;
								}
								else if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 2)
								{
									// 2バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
									memoryData = outMemoryData.get();

									checkData = checkData & (long)0xffff ;
								}
								else if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 4)
								{
									// 4バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									memoryData = outMemoryData.get();
								}									

								// データ保存
								posAccessArea.get((int)loopCount).setDataQueueNumber(checkData) ;

							}
						}

						// Leaves the count switch; the copy below still runs.
						break ;

					default :
						break ;
					}

					// Copies the area's queue number into the first stack definition whether or
					// not this read succeeded.
					posStackDefine.get(0).setDataQueueNumber(posAccessArea.get((int)loopCount).getDataQueueNumber());

				}

				// 回数計算(QUEUE用)
				if(posAccessArea.get((int)loopCount).getDataQueueNumber() != -1)
				{
					// Any count other than -1 is replaced by revise + maxData. For example, revise
					// 2 with maxData 10 gives 12; counts above 0xfff are capped at 4095.
					posAccessArea.get((int)loopCount).setDataQueueNumber(posAccessArea.get((int)loopCount).getValueQueueNumberRevise() + maxData);
					queueCount = posAccessArea.get((int)loopCount).getDataQueueNumber() ;

					// 回数確認(QUEUE用)
					if(queueCount > 0xfff)
					{
						//00FFFまで
						queueCount = 0xfff ;
					}
				}
				else
				{
					// 回数不定
					queueCount = 0xfff ;
				}

				// Leaves the do-while with loopCount still pointing at this struct-1 area, so the
				// completion check below fails and the queue walk runs.
				break ;
			}

			// 次回のサイクル
			loopCount++ ;

		}
		while(accessAreaListCount > loopCount) ;


		// 全ACCESSAREA処理済み
		if(accessAreaListCount <= loopCount)
		{
			// Entry情報更新
			entryArray = outEntryArray.get();

			// Every area was processed without a queue break: the results are stored as read data
			// and resultFlag is returned.
			entryArray.setEntryAccessAddress(accessAddress.get());
			entryArray.setEntryAccessSize(accessSize.get());
			entryArray.setEntryAddressData(entryData.get());
			entryArray.setEntryReadData(false);
			outEntryArray.set(entryArray);

			try 
			{
				getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
				outEntryArray.set(entryArray);
			}
			catch (Exception e)
			{
				Activator.logException(e);
			}

			// 終了
			return resultFlag ;
		}

		// アドレス情報の確認
		if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 1)
		{
			// 回数確認
			if((queueCount > 0) && (queueCount <= 0xfff))
			{
				// 検索回数が一定数以下の場合
				for(tempID = 1 ; tempID <= queueCount ; tempID++)
				{
					// 先頭地点確認(QUEUE用)
					if(targetAddress == firstAddress)
					{
						// Stops once the address equals the first read value. On the first pass
						// this is true when the queue area's value is also the first value read.
						break ;
					}

					// データ取得
					if(tempID == 1)
					{
						// 領域上下限サイズ取得
						outMaxData.set(maxData);
						outMinData.set(minData);
						// The bounds are fetched again, only on the first pass, to test the
						// lower-bound ID.
						resultFlag = getStackCount(outMaxData, outMinData);
						maxData = outMaxData.get();
						minData = outMinData.get();
						
						if(resultFlag == false)
						{
							// Failure here zeroes minData and keeps maxData, the reverse of the
							// earlier handling.
							minData = 0 ;
							outMinData.set(minData);
						}
						
						// The same zero-bounds test as before, repeated with the freshly read
						// bounds.
						if(((maxData == 0) && (minData == 0)) && (getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false))
						{
							// 終了
							return true ;
						}

						// The lowest ID maps straight to the first read value without stepping.
						if(targetID == minData)
						{
							// リターンアドレス処理(QUEUE用)

							// リターン変更
							targetAddress = firstAddress ;

							// Skips stepping; targetAddress now holds the first read value.
							break ;
						}
					}

					// 対象ID到達確認
					if((tempID + 1) >= targetID)
					{
						// Bounds the number of steps. For example, targetID 4 steps at tempID 1
						// and 2 and stops at 3, giving two steps; targetID 2 or less never steps.
						break ;
					}

					// 次データ取得(QUEUE用)
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					// Each step adds the Next offset to the previous address, not to the value
					// just read, so steps advance at a fixed stride.
					byte typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();

					// Each step publishes its address and size, so the caller sees the last step
					// on exit.
					accessAddress.set(targetAddress);
					accessSize.set(sizeAccessData) ;

					// 地点指定情報
					switch(typeAccessData)
					{
					case 1 :
					case 2 :
					case 4 :
					case 5 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
						endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								// Reads the Next-size field at the stepped address into the shared
								// holders.
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();

								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
		
									// Here resultFlag stays false, but the method still returns
									// true at the end; only bit 0x80 reports the failure.
									break ;
								}
								
								// コンバート
								if(lostFlag == true)
								{
									// Bit 0x04 records lost data on a step read.
									accessCheck.set((byte) (accessCheck.get() | 0x04));
								}
								
								if(sizeAccessData == 1)
								{ 
									// 1バイト
									addressData = memoryData[0];

									// Same sign-extension masking as in the main loop.
									checkData = addressData & (long)0xff ;
								}
								else if(sizeAccessData == 2)
								{
									// 2バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
									memoryData = outMemoryData.get();

									checkData = checkData & (long)0xffff ;
								}
								else if(sizeAccessData == 4)
								{
									// 4バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									memoryData = outMemoryData.get();
								}									

								// データ保存
								entryData.set(checkData) ;
							}
						}

						break ;

					default :
						// Without a readable type the step reports size 0 and entryData keeps its
						// previous value.
						accessSize.set((long)0) ;
						break ;
					}

					// マスク情報の確認
					switch(posAccessArea.get((int)loopCount).getTypeNextMaskData())
					{
					// Same mask rules as the main loop, applied to every step's value.
					case 2 :
						if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 3 :
						if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) !=0) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 4 :
						if(entryData.get() == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 5 :
						if(entryData.get() != posAccessArea.get((int)loopCount).getValueNextMaskData())
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					default :
						break ;
					}

					// アクセスチェック
					if((accessCheck.get() & (byte)0x02) != 0)
					{
						// 不正エラー判定

						// Entry情報更新
						entryArray = outEntryArray.get();
						// A failed mask test on any step writes the entry as unread and ends with
						// true.
						entryArray.setEntryAccessAddress((long)-1);
						entryArray.setEntryAccessSize((long)0);
						entryArray.setEntryAddressData((long)-1);
						entryArray.setEntryReadData(true);
						outEntryArray.set(entryArray);

						try 
						{
							getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
							outEntryArray.set(entryArray);
						}
						catch (Exception e)
						{
							Activator.logException(e);
						}

						// 終了
						return true ;
					}

				}

				// 認識地点を保持(QUEUE用)
				targetAddress = entryData.get() ;

				// ACCESSAREAクラスに管理地点を設定
				posAccessArea.get((int)loopCount).setValueTargetAccessAddress(entryData.get());

				// The final field is read only if the ID does not exceed the queue number, which
				// is revise + maxData or the area's -1 marker.
				if(targetID <= posAccessArea.get((int)loopCount).getDataQueueNumber())
				{
					// 情報データ指定(QUEUE用)
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
					byte typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();
					// The address and size of the final field are what the caller receives.
					accessAddress.set(targetAddress);
					accessSize.set(sizeAccessData) ;

					// 地点指定情報
					switch(typeAccessData)
					{
					case 1 :
					case 2 :
					case 4 :
					case 5 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
						// Inclusive end address, as in the reads above.
						endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								// A failed read sets only bit 0x80 and leaves entryData at the
								// last step's value.
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();

								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
								}
								else
								{
									// コンバート
									if(lostFlag == true)
									{
										accessCheck.set((byte) (accessCheck.get() | 0x04));
									}
									
									if(sizeAccessData == 1)
									{ 
										// 1バイト
										addressData = memoryData[0];

										checkData = addressData & (long)0xff ;
									}
									else if(sizeAccessData == 2)
									{
										// 2バイト
										outMemoryData.set(memoryData);
										// memoryData is not read again, so the converter's update
										// of it is not copied back.
										checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;

										checkData = checkData & (long)0xffff ;
									}
									else if(sizeAccessData == 4)
									{
										// 4バイト
										outMemoryData.set(memoryData);
										checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									}									

									// データ保存
									entryData.set(checkData) ;
								}
							}
						}

						break ;

					default :
						// No readable access type: size is reported as 0.
						accessSize.set((long)0) ;
						break ;
					}
				}
				else
				{
					// 不正エラー判定
					accessCheck.set((byte) (accessCheck.get() | 0x02));

					// 初期値設定
					accessAddress.set((long)-1) ;
					// Outputs return to the defaults, yet the entry below is still stored with the
					// read flag false.
					accessSize.set((long)0) ;
					entryData.set((long)-1) ;
				}

			}
			else
			{
				// 不正エラー判定
				accessCheck.set((byte) (accessCheck.get() | 0x02));

				// 初期値設定
				accessAddress.set((long)-1) ;
				// Reached only when the stopping area is not struct type 1; outputs are reset as
				// above.
				accessSize.set((long)0) ;
				entryData.set((long)-1) ;
			}

		}

		// Entry情報更新
		entryArray = outEntryArray.get();

		// Stores whatever the queue path produced; read failures there show only in the
		// accessCheck bits.
		entryArray.setEntryAccessAddress(accessAddress.get());
		entryArray.setEntryAccessSize(accessSize.get());
		entryArray.setEntryAddressData(entryData.get());
		entryArray.setEntryReadData(false);
		outEntryArray.set(entryArray);

		try 
		{
			// Writes back to slot targetID - minData and returns true even if this write throws.
			getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
			outEntryArray.set(entryArray);
		}
		catch (Exception e)
		{
			Activator.logException(e);
		}

		// 終了
		return true ;
	}

	// ----------------------------------------------------------------------------
	// Get / Set
	// ----------------------------------------------------------------------------
	/**
	 * Get the name data of a stack entry.
	 * <p>
	 * The entry of the stack entry list for the target ID is updated with the obtained name data.
	 * 
	 * @param dataNumber	Definition number of the name data, or -1 to search the "Name" definition.
	 * @param targetID		Target ID of stack information.
	 * @param name			Name of the stack entry. (set to an empty name)
	 * @param accessAddress	Data address of access area.
	 * @param accessSize	Data size of access area
	 * @param accessCheck	Access area check information reference.
	 * 
	 * @return result of the process<br>false: the OS definition data is not available or the access failed
	 */
	public boolean getStackNameAddress(byte					dataNumber,
									   long					targetID,
									   Out<char[]>			name,
									   Out<Long>			accessAddress,
									   Out<Long>			accessSize,
									   Out<Byte>			accessCheck
									   )
	{
		// ret holds the result of the last sub-call. The early failure exits return it, and it
		// stays false until getStackCount runs.
		boolean		ret = false;
		// okCheck first holds the index of the chosen OTHER block. It is later reused as the
		// access-size type code that picks the read width in the switches below.
		byte		okCheck = -1;
		// Out wrapper that entryListGetData fills with the current entry for targetID. Every
		// write-back below changes this same object and stores it at queueID.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<>();
		PartnerOSStackEntryInformation entryArray = null;
		outEntryArray.set(entryArray);
		
		// Obtain the current entry data of the target (slot targetID - 1, as in getStackEntryAddress).
		try {
			getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		} catch(Exception ex) {
			// A lookup exception is only logged, and processing continues.
			Activator.logException(ex);
		}
		
		// i is declared outside the loop because its value after the loop matters: dataCount <= i
		// means every area was consumed, and a smaller value means a linked-list area caused a
		// break.
		long		i = 0;
		long		j = 0;
		long		dataCount = 0;
		long		lAccessSize = 0;
		long		lDataAddress = -1;
		// Fixed 32-char buffer that matches the 32-byte cap on name length below. It starts as an
		// empty NUL-terminated string.
		char[]		name_p = new char[32];
		name_p[0] = '\0';
		ILocation startLocation_p = null;
		ILocation endLocation_p = null;
		
		// These Out wrappers are shared by every debugger call in the method. Each call reloads
		// them from the local copies first and copies the results back afterwards.
		Out<Byte[]> outMemoryData = new Out<>();
		Out<Boolean> outValue = new Out<>();
		Byte[] memoryData = null;
		boolean value = false;
		outMemoryData.set(memoryData);
		outValue.set(value);
		// dataChk holds the assembled slot value: 1 and 2 byte reads are masked to unsigned, and 4
		// byte reads come straight from TO32.
		long dataChk = 0;
		
		Out<Long> outLong = new Out<>();
		long lSymbolAddress = -1;
		outLong.set(lSymbolAddress);
		// Remembers the first hop value read, which the queue walk uses as its head marker. -1
		// means none is recorded yet.
		long lDataAddressCheck = -1;
		
		Out<Integer> outStackCount = new Out<>();
		Out<Integer> outStackMinCount = new Out<>();
		int stackCount = 0;
		outStackCount.set(stackCount);
		int stackMinCount = 0;
		outStackMinCount.set(stackMinCount);
		
		// Number of queue elements to walk for a linked-list area, capped at 4095.
		long		queueCount = 0;
		long		ID_p = 0;
		// The last value read from a slot. -1 means no value was read for the current area.
		long		entry_acquisition = -1;
		
		String posOSName    	    = "";
		
		IDebugger debugger = null;
		
		//-----------------------------------------------------------------------------
		//	Check the value.
		//-----------------------------------------------------------------------------
		//	Get the object reference.
		debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
		
		// Outputs are preset to "no data": address -1, size 0, no flags. Every early return leaves
		// them in this state.
		accessAddress.set(-1L);
		accessSize.set(0L);
		accessCheck.set((byte)0);
		// name is set only here. The text that is read goes into name_p and into the list entry.
		name.set(posOSName.toCharArray());
		
		// Without decided definition data nothing can be resolved, so false is returned.
		if(getPartnerOSDefineDecidedData() == null){
			return ret;
		}
		
		// Check the object value.
		if(getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()){
			return ret;
		}
		
		// Check if stack entry is defined.
		if(getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()){
			return ret;
		}

		// Only the first stack block and its OTHER blocks are used.
		List<PartnerOSStackDefine> posStackDefine_p = getPartnerOSDefineDecidedData().getStackBlockList();
		List<PartnerOSOtherDefine> posOtherDefine_p = posStackDefine_p.get(0).getOTHERBlockList();
		
		// -1 asks for a search by block name. Any other value is used directly as the block index.
		if(dataNumber == -1)
		{
			//	Check definition of stack entry.
			if(posStackDefine_p.get(0).getOTHERBlockList().isEmpty()){
				// No OTHER blocks means no name is defined. The method returns true with the
				// preset empty outputs and changes no entry.
				return true;
			}
			
			//	Acquire the name data definition number.
			for(i = 0; i < posStackDefine_p.get(0).getOTHERBlockList().size(); i++)
			{
				// Any block without access areas ends the search early with true and empty
				// outputs.
				if(posOtherDefine_p.get((int)i).getACCESSAREABlockList().isEmpty()){
					return true;
				}
				
				//	Check for item name.
				if(posOtherDefine_p.get((int)i).getBlockName().equals("Name"))
				{
					// Every block named "Name" overwrites this, so the last match wins.
					okCheck = (byte)i;
				}
			}
			// No "Name" block was found, so the method returns true without reading anything.
			if(okCheck == -1){
				return true;
			}
		}
		else
		{
			okCheck	= dataNumber;
		}
		
		//	Obtain the candidate list count of access area.
		dataCount = posOtherDefine_p.get((int)okCheck).getACCESSAREABlockList().size();
		
		//	Obtain the stack maximum count and definition.
		ret = getStackCount(outStackCount, outStackMinCount);
		stackCount = outStackCount.get();
		stackMinCount = outStackMinCount.get();
		
		if(ret == false)
		{
			stackCount		= 0;
			outStackCount.set(0);
		}
		
		// Check the number flag status
		if(stackCount == 0 && stackMinCount == 0
				&& getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
		{
			return true;
		}
		
		//	Acquire the number for internal process.
		long queueID	= targetID - stackMinCount;
		
		//	Set the queue generation count.
		ArrayList<PartnerOSAccessArea> posAccessArea_p = posOtherDefine_p.get((int)okCheck).getACCESSAREABlockList();
		for(i = 0; i < dataCount; i++)
		{
			// Check the value to determine access path and target address of stack entry.
			if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() <= 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() == -1)
			{
				// Check if this is the first island.
				if(i == 0)
				{
					// Exit as the routine Queue number=0.
					return ret;
				}
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() > 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() == -1)
			{
				// Obtain the symbol access address.
				outLong.set(lSymbolAddress);
				ret = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posAccessArea_p.get((int)i).getSymbolAccessTopAddress(),
									  							outLong);
				lSymbolAddress = outLong.get();
				
				// The symbol could not be resolved: bit 2 is set, the entry gets address -1, size
				// 0 and read flag true, and the method returns true.
				if(ret == false)
				{
					// Format the entry data to "0",
					// update register, and complete.
					accessCheck.set((byte)(accessCheck.get() | 2));
					entryArray = outEntryArray.get();
					entryArray.setNameAccessAddress(-1);
					entryArray.setNameAccessSize(0);
					entryArray.setNameData(name_p);
					entryArray.setNameReadData(true);
					try {
						getStackEntryAddressList().get(0).entryListModifyData(queueID, entryArray);
					} catch(Exception ex) {
						Activator.logException(ex);
					}
					
					return true;
				}
				
				lDataAddress	= lSymbolAddress;
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() <= 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() != -1)
			{
				// Obtain the numeric value access address.
				lDataAddress	= posAccessArea_p.get((int)i).getValueAccessTopAddress();
			}
			else if(posAccessArea_p.get((int)i).getSymbolAccessTopAddress().length() > 0
					&& posAccessArea_p.get((int)i).getValueAccessTopAddress() != -1)
			{
				// Obtain the numeric value access address.
				lDataAddress	= posAccessArea_p.get((int)i).getValueAccessTopAddress();
			}
			
			// ------ Check for queue access ------
			if( (posAccessArea_p.get((int)i).getTypeNextStruct() == 3) ||
					(posAccessArea_p.get((int)i).getTypeNextStruct() == 0) ){
				// Normally
				lDataAddress	-= posAccessArea_p.get((int)i).getValueTableSize();
				lDataAddress	+= (targetID * posAccessArea_p.get((int)i).getValueTableSize());
								
				// An area that is not the last reads its next-pointer field. The last area reads
				// the entry's own field, with its own offset, size and width code.
				if(i+1 < dataCount){
					// Next pointer
					lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
					lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
					okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				}
				else{
					// Each information of stack entry
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
				}
				accessAddress.set(lDataAddress);
			}
			else if(posAccessArea_p.get((int)i).getTypeNextStruct() == 2){
				
				if(i+1 < dataCount){
					// Next pointer
					lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
					lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
					okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				}
				else{
					// Each information of stack entry
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
				}
				accessAddress.set(lDataAddress);
			}
			else{
				// Next pointer
				lDataAddress		+= posAccessArea_p.get((int)i).getValueNextAccessOffset();
				lAccessSize			= posAccessArea_p.get((int)i).getValueNextAccessSize();
				okCheck				= posAccessArea_p.get((int)i).getTypeNextAccessSize();
				accessAddress.set(lDataAddress);
			}
			
			accessSize.set(lAccessSize);
			
			// Check the access method.
			switch(okCheck)
			{
				case 	0x01:
				case 	0x02:
				case 	0x04:
				case 	0x05:
					// Obtain the range for the access address.

					// Obtain the start address for the access destination.
					startLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress);

					// Obtain the end address for the access destination.
					endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
					
					if( startLocation_p != null && endLocation_p != null )
					{
						// Acquire data from the debugger.
						outMemoryData.set(memoryData);
						outValue.set(value);
						ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
			 							endLocation_p,
			 							outMemoryData,
			 							outValue );
						memoryData = outMemoryData.get();
						value = outValue.get();
						// A failed read sets 0x80 and forces ret to true so the walk goes on, and
						// entry_acquisition keeps its earlier value.
						if(ret == false)
						{
							// Format the entry data to "0",
							// update register, and complete.
							accessCheck.set((byte)(accessCheck.get() | 0x80));
							/* DBGDEBMGR_readProcess must set ret=TRUE.    */
							ret = true;
							break;
						}
						
						// Check the status for the information obtained from the debugger.
						if(value == true){
							accessCheck.set((byte)(accessCheck.get() | 0x04));
						}
						
						/* The acquired data are assembled. */
						if(lAccessSize == 1)
						{
							dataChk = memoryData[0];
							dataChk &= 0xFF;
						}
						else if(lAccessSize == 2)
						{
					 		outMemoryData.set(memoryData);
					 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
					 		memoryData = outMemoryData.get();
					 		dataChk &= 0xFFFF;
					 	}
						else if(lAccessSize == 4)
					 	{
					 		outMemoryData.set(memoryData);
					 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
					 		memoryData = outMemoryData.get();
					 	}
						
						// Modify the entry data.
						entry_acquisition = dataChk;
					}
					break;

				default:
					// Clear the access size.
					accessSize.set(0L);
					break;
			}
			
			// Check the name data type.
			if(posAccessArea_p.get((int)i).getTypeNameData() == 2)
			{
				// Assign the pointer value for the access area as the name address.
				ID_p = entry_acquisition;
			}
			else
			{
				// Assign the address for the access area as the name address.
				ID_p = lDataAddress;
			}

			// Check the data length.
			if(posAccessArea_p.get((int)i).getValueNameLength() <= 0
					|| posAccessArea_p.get((int)i).getValueNameLength() > 32)
			{
				// Assign 32 as the size.
				lAccessSize = 32;
			}
			else
			{
				// Assign the value as the size.
				lAccessSize = posAccessArea_p.get((int)i).getValueNameLength();
			}

			// Obtain the range for the access address.

			// Obtain the start address for the access destination.
			startLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p);

			// Obtain the end address for the access destination.
			endLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p + lAccessSize - 1);
			
			if( startLocation_p != null && endLocation_p != null )
			{
				// Acquire data from the debugger.
				outMemoryData.set(memoryData);
				outValue.set(value);
				// Name bytes are read with the name-specific debugger call rather than
				// debugManager_GetData.
				ret = PartnerOSManager.getInstance().debugManager_GetDataForNameData( startLocation_p,
								endLocation_p,
								outMemoryData,
								outValue );
				memoryData = outMemoryData.get();
				value = outValue.get();
				if(ret == false)
				{
					// Set the access failure.
					accessCheck.set((byte)(accessCheck.get() | 0x80));
				}
				
				// Check the status for the information obtained from the debugger.
				if(value == true){
					accessCheck.set((byte)(accessCheck.get() | 0x04));
				}
				
				// Check for the access successed.
				if(ret == true)
				{
					// Copy and assign the name data.
					for(j = 0; j < lAccessSize; j++)
					{
						memoryData = outMemoryData.get();
						name_p[(int)j] = (char)memoryData[(int)j].byteValue();

						// Check for data end.
						if(name_p[(int)j] == '\0')
						{
							// Complete the process.
							break;
						}
					}
				}
			}
			// The outputs now describe where the name was read from and how long it is.
			accessAddress.set(ID_p);
			accessSize.set(lAccessSize);

			// The queue end is not checked for the last item.
			if(i + 1 != dataCount)
			{
				// ------ Check the queue end. ------
				// Check the data.
				switch(posAccessArea_p.get((int)i).getTypeNextMaskData())
				{
					case 0x02:
						// Check for AND. (Active)
						if((entry_acquisition & posAccessArea_p.get((int)i).getValueNextMaskData()) == posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;


					case 0x03:
						// Check for AND. (Inactive)
						if((entry_acquisition & posAccessArea_p.get((int)i).getValueNextMaskData()) != 0)
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;


					case 0x04:
						// Check for the equivalent value. (Active)
						if(entry_acquisition == posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;

					case 0x05:
						// Check for the equivalent value. (Inactive)
						if(entry_acquisition != posAccessArea_p.get((int)i).getValueNextMaskData())
						{
							// Queue end.
							accessCheck.set((byte)(accessCheck.get() | 0x02));
						}
						break;

					default:
						// Check for no condition.
						break;
				}

				// Queue end: the entry gets address -1, size 0, the current name_p and read flag
				// true, and the method returns true.
				if((accessCheck.get() & 0x02) != 0)
				{
					// Format the entry data to "0",
					// update register, and complete.
					entryArray = outEntryArray.get();
					entryArray.setNameAccessAddress(-1);
					entryArray.setNameAccessSize(0);
					entryArray.setNameData(name_p);
					entryArray.setNameReadData(true);
					try {
						getStackEntryAddressList().get(0).entryListModifyData(queueID, entryArray);
					} catch(Exception ex) {
						Activator.logException(ex);
					}
					return true;
				}
			}
			
			// Set the obtained access destination as the next target address.
			lDataAddress = entry_acquisition;
			posAccessArea_p.get((int)i).setValueTargetAccessAddress( entry_acquisition );
			// Once its value has been handed on, entry_acquisition is reset so the next area starts
			// with no value read.
			entry_acquisition = -1;		// Assign -1 to the entry data.
			
			// Check if the head address is stored.
			if(lDataAddressCheck == -1)
			{
				// Keep the head address.
				lDataAddressCheck = lDataAddress;
			}
			
			// Check if this is the linked list structure.
			if(posAccessArea_p.get((int)i).getTypeNextStruct() == 1)
			{

				// Check for queue generation count access.
				if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() != 0)
				{
					// Check the access method.
					switch(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize())
					{
						case 	0x01:
						case 	0x02:
						case 	0x04:
							// Obtain the range for the access address.

							// Obtain the start address for the access destination.
							startLocation_p = debugger.getSymbolManager().createLocationByAddress(posAccessArea_p.get((int)i).getValueQueueNumberAddress());

							// Obtain the end address for the access destination.
							endLocation_p = debugger.getSymbolManager().createLocationByAddress(posAccessArea_p.get((int)i).getValueQueueNumberAddress() + posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() - 1);
							
							if( startLocation_p != null && endLocation_p != null )
							{
								// Acquire data from the debugger.
								outMemoryData.set(memoryData);
								outValue.set(value);
								ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
														endLocation_p,
														outMemoryData,
														outValue );
								memoryData = outMemoryData.get();
								value = outValue.get();
								if(ret == false)
								{
									// Set the access failure.
									accessCheck.set((byte)(accessCheck.get() | 0x80));
									// On failure only the switch is left, so the stored queue
									// number keeps its earlier value.
									break;
								}
								
								// Check the status for the information obtained from the debugger.
								if(value == true){
									accessCheck.set((byte)(accessCheck.get() | 0x04));
								}
								
								/* The acquired data are assembled. */
								if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 1)
								{
									memoryData = outMemoryData.get();
									dataChk = memoryData[0] & 0xFF;
									
								}
								else if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 2)
								{
									outMemoryData.set(memoryData);
									dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
									memoryData = outMemoryData.get();
									dataChk &= 0xFFFF;
						 		}
								else if(posAccessArea_p.get((int)i).getTypeQueueNumberAccessSize() == 4)
								{
									outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							 		memoryData = outMemoryData.get();
						 		}

								// Save the queue generation count access value.
								posAccessArea_p.get((int)i).setDataQueueNumber(dataChk);
							}
							break;

						default:
							break;
					}
					
					// The queue number is mirrored onto the first stack block.
					posStackDefine_p.get(0).setDataQueueNumber(posAccessArea_p.get((int)i).getDataQueueNumber());
				}
				
				
				outStackCount.set(stackCount);
				outStackMinCount.set(stackMinCount);
				//	Obtain the stack maximum count and definition.
				ret = getStackCount(outStackCount, outStackMinCount);
				stackCount = outStackCount.get();
				stackMinCount = outStackMinCount.get();
				if(ret == false)
				{
					stackCount = 0;
					outStackCount.set(stackCount);
				}
				
				// Check the number flag status
				if(stackCount == 0 && stackMinCount == 0
						&& getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
				{
					return true;
				}
				
				// Check if the queue generation count is specified.
				if(posAccessArea_p.get((int)i).getDataQueueNumber() != -1)
				{
					// Recount the queue number.
					posAccessArea_p.get((int)i).setDataQueueNumber(posAccessArea_p.get((int)i).getValueQueueNumberRevise() + stackCount);
					queueCount = posAccessArea_p.get((int)i).getDataQueueNumber();
					
					// Check the upper limit.
					if(queueCount > 4095)
					{
						// Assign the COMPATIBLE value.
						queueCount = 4095;
					}
				}
				else
				{
					// Assign the COMPATIBLE value as the queue generation count. 
					queueCount = 4095;
				}
				
				// The queue is read after the loop.
				break;
			}
		}

		// Check final loop count.
		if(dataCount <= i)
		{
			// Return the successful access count as the generation count.
			entryArray = outEntryArray.get();
			entryArray.setNameAccessAddress(accessAddress.get());
			entryArray.setNameAccessSize(accessSize.get());
			entryArray.setNameData(name_p);
			entryArray.setNameReadData(false);
			outEntryArray.set(entryArray);
			try {
				getStackEntryAddressList().get(0).entryListModifyData(queueID, entryArray);
			} catch(Exception ex) {
				Activator.logException(ex);
			}
			
			return ret;
		}
		
		if(posAccessArea_p.get((int)i).getTypeNextStruct() == 1)
		{
			// The queue walk needs a count in 1..4095. Otherwise bit 0x02 is set and the outputs
			// are cleared.
			if(queueCount > 0 && queueCount <= 4095)
			{
				//	Read the specified count from the head address of the queue.
				//	Read a stack maximum number of times.
				boolean stopLoop = false;

				// ID_p is reused here as a 1-based step counter. Each pass only checks the stop
				// conditions.
				for(ID_p = 1; ID_p <= queueCount; ID_p++)
				{
					// Check for the head address.
					if(lDataAddress == lDataAddressCheck)
					{
						stopLoop = true;
					}

					// On the first step the counts are refreshed. Here a failure zeroes the
					// minimum rather than the maximum.
					if(ID_p == 1)
					{
						outStackCount.set(stackCount);
						outStackMinCount.set(stackMinCount);
						ret = getStackCount(outStackCount, outStackMinCount);
						stackCount = outStackCount.get();
						stackMinCount = outStackMinCount.get();
						if(ret == false)
						{
							stackMinCount = 0;
							outStackMinCount.set(stackMinCount);
						}
						
						// Check the number flag status
						if(stackCount == 0 && stackMinCount == 0
								&& getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false)
						{
							return true;
						}
						
						//	Check for ID.
						if (targetID == stackMinCount)
						{
							lDataAddress = lDataAddressCheck;
							stopLoop = true;
						}
					}

					//	Exit the loop for the target.
					if ((ID_p+1) >= targetID)
					{
						stopLoop = true;
					}
					if (stopLoop)
					{
						break;
					}
				}
				
				// Set the obtained access destination as the next target address.
				lDataAddress = entry_acquisition;
				posAccessArea_p.get((int)i).setValueTargetAccessAddress( entry_acquisition );

				// targetID must lie within the stored queue number; the element's own field is
				// then read just as the last area is in the loop.
				if(targetID <= posAccessArea_p.get((int)i).getDataQueueNumber())
				{
					// Obtain the access destination.
					lDataAddress 		+= posAccessArea_p.get((int)i).getValueAccessOffset();
					lAccessSize 		= posAccessArea_p.get((int)i).getValueAccessSize();
					okCheck 			= posAccessArea_p.get((int)i).getTypeAccessSize();
					accessAddress.set(lDataAddress);
					accessSize.set(lAccessSize);

					// Check the access method.
					switch(okCheck)
					{
						case 	0x01:
						case 	0x02:
						case 	0x04:
						case 	0x05:
							// Obtain the range for the access address.

							// Obtain the start address for the access destination.
							startLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress);

							// Obtain the end address for the access destination.
							endLocation_p = debugger.getSymbolManager().createLocationByAddress(lDataAddress + lAccessSize - 1);
							
							if( startLocation_p != null && endLocation_p != null )
							{
								// Acquire data from the debugger.
								outMemoryData.set(memoryData);
								outValue.set(value);
								ret = PartnerOSManager.getInstance().debugManager_GetData( startLocation_p,
													endLocation_p,
													outMemoryData,
													outValue );
								memoryData = outMemoryData.get();
								value = outValue.get();
								if(ret == false)
								{
									// Set the access failure.
									accessCheck.set((byte)(accessCheck.get() | 0x80));
									break;
								}
								
								// Check the status for the information obtained from the debugger.
								if(value == true){
									accessCheck.set((byte)(accessCheck.get() | 0x04));
								}
								
								/* The acquired data are assembled. */
								if(lAccessSize == 1)
								{
									dataChk = memoryData[0];
									dataChk &= 0xFF;

								}
								else if(lAccessSize == 2)
								{
							 		outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
							 		memoryData = outMemoryData.get();
							 		dataChk &= 0xFFFF;
							 	}
								else if(lAccessSize == 4)
							 	{
							 		outMemoryData.set(memoryData);
							 		dataChk = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
							 		memoryData = outMemoryData.get();
							 	}
								
								// Modify the entry data.
								entry_acquisition = dataChk;
							}
							break;

						default:
							// Clear the access size.
							accessSize.set(0L);
							break;
					}
					
					// Check the name data type.
					if(posAccessArea_p.get((int)i).getTypeNameData() == 2)
					{
						// Assign the pointer value for the access area as the name address.
						ID_p = entry_acquisition;
					}
					else
					{
						// Assign the address for the access area as the name address.
						ID_p = lDataAddress;
					}

					// Check the data length.
					if(posAccessArea_p.get((int)i).getValueNameLength() <= 0
							|| posAccessArea_p.get((int)i).getValueNameLength() > 32)
					{
						// Assign 32 as the size.
						lAccessSize = 32;
					}
					else
					{
						// Assign the value as the size.
						lAccessSize = posAccessArea_p.get((int)i).getValueNameLength();
					}

					// Obtain the range for the access address.

					// Obtain the start address for the access destination.
					startLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p);

					// Obtain the end address for the access destination.
					endLocation_p = debugger.getSymbolManager().createLocationByAddress(ID_p + lAccessSize - 1);
					
					if( startLocation_p != null && endLocation_p != null )
					{
						// Acquire data from the debugger.
						outMemoryData.set(memoryData);
						outValue.set(value);
						ret = PartnerOSManager.getInstance().debugManager_GetDataForNameData( startLocation_p,
										endLocation_p,
										outMemoryData,
										outValue );
						memoryData = outMemoryData.get();
						value = outValue.get();
						if(ret == false)
						{
							// Set the access failure.
							accessCheck.set((byte)(accessCheck.get() | 0x80));
						}
						
						// Check the status for the information obtained from the debugger.
						if(value == true){
							accessCheck.set((byte)(accessCheck.get() | 0x04));
						}
						
						// Check for the access successed.
						if(ret == true)
						{
							// Copy and assign the name data.
							for(j = 0; j < lAccessSize; j++)
							{
								name_p[(int)j] = (char)memoryData[(int)j].byteValue();

								// Check for data end.
								if(name_p[(int)j] == '\0')
								{
									// Complete the process.
									break;
								}
							}
						}
					}
					accessAddress.set(ID_p);
					accessSize.set(lAccessSize);
				}
				else
				{	
					// Set the access value failure.
					accessCheck.set((byte)(accessCheck.get() | 0x02));
					accessAddress.set(-1L);
					accessSize.set(0L);
				}
			}
			else
			{
				// Set the access value failure.
				accessCheck.set((byte)(accessCheck.get() | 0x02));
				accessAddress.set(-1L);
				accessSize.set(0L);
			}
		}
		
		// Final write-back with read flag false. This path returns true whatever ret holds.
		entryArray = outEntryArray.get();
		entryArray.setNameAccessAddress(accessAddress.get());
		entryArray.setNameAccessSize(accessSize.get());
		entryArray.setNameData(name_p);
		entryArray.setNameReadData(false);
		outEntryArray.set(entryArray);
		try {
			getStackEntryAddressList().get(0).entryListModifyData(queueID, entryArray);
		} catch(Exception ex) {
			Activator.logException(ex);
		}
		
		return true;
	}

    /*
     * Sort type of the Stack list tab; it is only stored and returned through its getter and
     * setter.
     */
    /*
     * OS definition data for the session; isFreeRTOS needs it to be non-null before it reports
     * true.
     */
    /*
     * Task ID written by getCurrentTaskIDDataStackTab on success; the long value read is cast to
     * int, so only its low 32 bits are kept.
     */
	
	 /// <summary>
    /// Modify the Entry information of an Entry list  of a specified range
    /// </summary>
    /// <param name="targetID">Task ID number</param>
    /// <param name="accessAddress">Access address</param>
    /// <param name="accessSize">Access size</param>
    /// <param name="entryAddressData">Entry address data</param>
    /// <returns>true/false:It returns true when it completed without a problem.It returns false when a problem occurred.</returns>
    public boolean modifyStackEntryListData( long targetID, 
			 									long accessAddress, 
			 									long accessSize, 
			 									long entryAddressData )
    {
        PartnerOSStackEntryInformation entryData = new PartnerOSStackEntryInformation();
        Out<PartnerOSStackEntryInformation> outEntryData = new Out<PartnerOSStackEntryInformation>();
        outEntryData.set( entryData );
        
        boolean resultFlag = false;
        
        long countID = 0;
        
        // Nothing is changed unless both OS debugging and the OS stack feature are enabled.
        if ( !(isEnableOsDebug() && isEnableOsStack() ) )
        {
            return resultFlag;
        }
        
        if ( getStackEntryAddressList().isEmpty() == true )
        {
            return resultFlag;
        }
        
        Out<Integer> outMaxData = new Out<Integer>();
        Out<Integer> outMinData = new Out<Integer>();

        // Only the first entry list is ever modified.
        PartnerOSStackEntryList possel = getStackEntryAddressList().get(0);

        int maxData = 0;
        outMaxData.set( maxData );
        int minData = 0;
        outMinData.set( minData );
        // With one entry or fewer the row is not written, and the method still returns true.
        if ( possel.getEntryInformationList().size() > 1 )
        {
            outMaxData.set( maxData );
            outMinData.set( minData );
            // getStackCount fills in the highest and lowest defined stack numbers, which turn the
            // task ID into a row index.
            resultFlag = getStackCount( outMaxData, outMinData );

            maxData = outMaxData.get();
            minData = outMinData.get();

            // A range of 0..0 is accepted only when the first NUMBER block of the first stack
            // definition has its flag-number status set.
            if ( maxData == 0 && minData == 0)
            {
                if(!getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus())
                {
                    return false;
                }
            }

            // The row is relative to the lowest stack number; for example, targetID 5 with minData
            // 1 gives row 4.
            countID = targetID - minData;

            entryData.setStackID( (int)targetID );
            entryData.setEntryAccessAddress( accessAddress );
            entryData.setEntryAccessSize( accessSize );
            entryData.setEntryAddressData( entryAddressData );
            // The read flag is cleared on every entry written here.
            entryData.setEntryReadData( false );
            
            try
            {
                // An exception is logged instead of thrown, and resultFlag keeps the value it held
                // before this call.
                resultFlag = possel.entryListModifyData( countID, entryData );
            }
            catch ( Exception e )
            {
                Activator.logException(e);
            }


            if ( resultFlag == false )
            {
                return resultFlag;
            }
        }
        return true;
        
    }
    
    /// <summary>
    /// A following is written to the Queue table to be wrote only in the queue data of a specified range.
    /// </summary>
    /// <param name="targetNumber">The number of row written</param>
    /// <param name="queueData">Queue address information</param>
    public boolean modifyStackQueueListData( long targetNumber, PartnerOSStackQueueInformation queueData )
    {
    	
        boolean resultFlag = false;
        // An empty queue list makes the method return false without writing anything.
        if ( getStackQueueAddressList().isEmpty() == true )
        {
            return resultFlag;
        }

        // Only the first queue list is written; targetNumber is passed on unchanged as the row.
        PartnerOSStackQueueList possql = getStackQueueAddressList().get(0);
        try
        {
            resultFlag = possql.queueListModifyData( targetNumber, queueData );
        }
        catch ( Exception e )
        {
            Activator.logException(e);
        }
        return resultFlag;
    }
    
    /// <summary>
    /// Type to sort the sort of the Stack list tab
    /// </summary>

    public  byte getStackSortStatus() 
    { 
        return stackSortStatus; 
    }

    public void setStackSortStatus(byte value)
    { 
        stackSortStatus = value; 
    }
    
    /// <summary>
    /// Obtains the ID number of the current task for the Stack information tab.
    /// </summary>
    /// <returns>true/false:Return true,if the current task ID was obtained. </returns>
    /// 
    public boolean getCurrentTaskIDDataStackTab()
    {
        Out<Byte> errorType = new Out<Byte>();
        Out<Boolean> outCurrentManagementId = new Out<Boolean>();

        Out<Long> currentData = new Out<Long>();
        currentData.set(0L);
		
        long checkData = 0L;
        byte accessStatus = 0x00;
        
        boolean currentManagementID = false;
        outCurrentManagementId.set( currentManagementID );
        // Fails at once if the type of the current task cannot be found, and errorType is handed
        // on for the callee to fill.
        boolean resultFlag = getCurrentTaskType( outCurrentManagementId, errorType );
        
        if ( resultFlag == false )
        {
            return resultFlag;
        }

        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        // Queue data is read only when the OS uses the queue-type structure and the target is
        // stopped, because its memory is only read while halted.
        if( getQueueTypeOSStruct() && 
        	!DebugToolManager.isRunning( debugger ) )
        {
            PartnerOSStackQueueList posql = getStackQueueAddressList().get(0);
            // The search flag makes the queue read happen once; it is set only after a successful
            // read, so a failed read is tried again on the next call.
            if( posql.getQueueSearchFlag() == false )
            {
                resultFlag = getStackQueueData();
                if( resultFlag == true )
                {
                    posql.setQueueSearchFlag( true );
                }
            }
        }

        Out<Byte[]> outMemoryData = new Out<Byte[]>();
        Out<Boolean> outLostFlag = new Out<Boolean>(); 
        Byte[] memoryData = null;
        outMemoryData.set( memoryData );
        
        boolean lostFlag = false;
        outLostFlag.set( lostFlag );
        
        Out<Long> outCurrentTaskMemorySize = new Out<Long>();
        Out<Long> outCurrentTaskMemoryAddress = new Out<Long>();

        long currentTaskMemoryAddress = 0L;
        long currentTaskMemorySize = 0L;
        outCurrentTaskMemoryAddress.set( currentTaskMemoryAddress );
        outCurrentTaskMemorySize.set( currentTaskMemorySize );
        
        // This overwrites the result of the queue read, so a failed queue read does not stop the
        // task ID lookup.
        resultFlag = getCurrentTaskAddr( outCurrentTaskMemoryAddress, outCurrentTaskMemorySize, errorType );
        if ( resultFlag == false )
        {
            return resultFlag;
        }

        currentTaskMemoryAddress = outCurrentTaskMemoryAddress.get();
        currentTaskMemorySize = outCurrentTaskMemorySize.get();

        ILocation startLocation = null;
        ILocation endLocation = null;

        // Only control variables of 1 to 4 bytes are read; any other size makes the method return
        // false.
        switch ( (int)currentTaskMemorySize )
        {
            case 1:
            case 2:
            case 3:
            case 4:

                startLocation = debugger.getSymbolManager().createLocationByAddress( currentTaskMemoryAddress );
                // The end location is inclusive; for example, address 0x1000 with size 4 reads
                // 0x1000 to 0x1003.
                endLocation = debugger.getSymbolManager().createLocationByAddress( currentTaskMemoryAddress + currentTaskMemorySize - 1 );
                if ( startLocation != null && endLocation != null )
                {
                    outMemoryData.set( memoryData );
                    outLostFlag.set( lostFlag );

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData( startLocation, endLocation, outMemoryData, outLostFlag );

                    memoryData = outMemoryData.get();
                    lostFlag = outLostFlag.get();
                    
                    // A failed memory read is not treated as an error: checkData stays 0 and
                    // processing goes on.
                    if ( resultFlag == false )
                    {
                        resultFlag = true;
                    }
                    else
                    {
                        if ( lostFlag == true )
                        {
                            // Bit 2 (value 0x04) of accessStatus marks that the read data was
                            // partly lost.
                            accessStatus |= 1 << 2;    // Lost information
                        }

                        if( currentTaskMemorySize == 1 )
                        {
                            // The mask stops sign extension of the byte; for example, byte -1
                            // becomes 255.
                            checkData =  (long) (0xff & memoryData[0]); 
                        }
                        else if( currentTaskMemorySize == 2 )
                        {
                            outMemoryData.set( memoryData );
                            checkData = PartnerOSTools.bitConverter_Java( outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                            // Keeps only the low 16 bits of the converted value, so 0xFFFF reads
                            // as 65535.
                            checkData &= 0xffff;
                        }
                        else if( currentTaskMemorySize == 4 )
                        {
                            outMemoryData.set( memoryData );
                            checkData = PartnerOSTools.bitConverter_Java( outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        }
                        currentData.set( checkData );
                    }

                }

                // The raw value is turned into a task ID by internalIDToID, which writes its
                // result into currentData and can end the method with false.
                if ( currentManagementID == false )
                {
                    resultFlag = internalIDToID( checkData, currentData, errorType );
                    if ( resultFlag == false )
                    {
                        return resultFlag;
                    }
                }
                // currentData holds 0, the raw value or the converted ID, depending on which of
                // the steps above ran.
                currentTaskIDNumber = (int)(long)currentData.get();

                break;

            default:
                resultFlag = false;
                break;
        }

        return resultFlag;
    }

    /// <summary>
    /// Obtains the largest number of the Stack area
    /// </summary>
    /// <returns>Obtains the largest number of the array</returns>
    public int getDefinedMaxStackNumber()
    {
    	int maxStackNumber;
        try
        {
            Out<Integer> outMaxData = new Out<Integer>();
            Out<Integer> outMinData = new Out<Integer>();
            outMaxData.set( 0 );
            outMinData.set( 0 );

            // The boolean result of getStackCount is not checked, so the value returned is
            // whatever it leaves in outMaxData, which starts at 0.
            getStackCount( outMaxData, outMinData );

            maxStackNumber = outMaxData.get();
        }
        catch ( Exception e )
        {
            Activator.logException(e);
            // -1 tells the caller that an exception occurred while the range was being read.
            maxStackNumber = -1;
        }

        return maxStackNumber;
    }

    /// <summary>
    /// Obtains the smallest number of the Stack area
    /// </summary>
    /// <returns>Obtains the smallest number of the array</returns>
    public int getDefinedMinStackNumber()
    {
    	int minStackNumber;
        try
        {
            Out<Integer> outMaxData = new Out<Integer>();
            Out<Integer> outMinData = new Out<Integer>();
            outMaxData.set( 0 );
            outMinData.set( 0 );

            // The result of getStackCount is ignored here too; the value starts at 0 and is
            // replaced only if the call writes outMinData.
            getStackCount( outMaxData, outMinData );

            minStackNumber = outMinData.get();
        }
        catch ( Exception e )
        {
            Activator.logException(e);
            // -1 marks an exception, as in getDefinedMaxStackNumber.
            minStackNumber = -1;
        }

        return minStackNumber;
    }
    
    public boolean isFreeRTOS()
    {
    	boolean result = false;   
    	// The test is whether the session's OS name occurs inside the text FreeRTOS, so the exact
    	// name FreeRTOS matches; the OS decision flag and the definition data are checked first.
    	if(	checkOSDecisionFlag()
    		&&			this.partnerOSDefineDecidedData != null
    		&&			"FreeRTOS".contains( getSessionSelectOSName() ) )
    	{
    		result = true;
    	}
    	return result;
    	
    }
}
