/*
 * Builds the table rows shown for FreeRTOS tasks, queues and timers in a resource view, and keeps
 * one data model per debug session in a lazily created singleton. makeResourceDataStringArray and
 * its _RealTime variant switch on the resource type (0 task, 1 queue, 2 timer) and hand the record
 * to a per-type builder. Each builder checks the resource range reported by the shared
 * PartnerOSDataManager and reads an entry record. It then takes the model of the first active DSF
 * session, fills a 32-slot string row, and writes the values back into the kind list and the entry
 * list. The realtime builders differ only in one respect: for a kind column whose refresh flag is
 * zero, they reuse the text stored by the previous build instead of reading the model again. A
 * model must be registered with createNewDataModel under the session id before a builder can fill
 * anything beyond a blank row.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Specialises the generic resource data manager for FreeRTOS, with three resource types that each
 * have a fixed number of kind columns; the kind list and the entry list it fills come from the
 * superclass and from PartnerOSDataManager.
 */
public class PartnerOSResourceDataManagerFreeRTOS extends PartnerOSResourceDataManager

{

    /**
     * Number of kind columns a task row carries; the task builders fill kind columns only when
     * getKindCount reports exactly this count, and a task row then uses columns 3 to 8.
     */
    private static final int NUMBER_OF_TASK_KIND = 6;
    /**
     * Queue rows need exactly seven kinds, which land in columns 3 to 9 of the row.
     */
    private static final int NUMBER_OF_QUEUE_KIND = 7;
    /**
     * Timer rows need exactly five kinds, which land in columns 3 to 7 of the row.
     */
    private static final int NUMBER_OF_TIMER_KIND = 5;

    /**
     * These are compared with the byte from getResourceType() in both dispatch switches; being
     * compile-time constants lets them serve as case labels. The builders add one to the resource
     * type when indexing the entry and kind lists.
     */
    private static final int TAB_INDEX_OF_TASK = 0;
    private static final int TAB_INDEX_OF_QUEUE = 1;
    private static final int TAB_INDEX_OF_TIMER = 2;

    /**
     * Set once in the constructor; the row builders fetch the data manager again from
     * PartnerOSManager on every call rather than reading this field.
     */
    private PartnerOSDataManager partnerOSDataManager;
    /**
     * Holds one model per DSF session id; storing a second model under the same id replaces the
     * first, and a lookup for an unknown id yields null.
     */
    private Map<String, PartnerOSResourceDataModelFreeRTOS> dataModelMap = null;

    /**
     * Private so that instances come only from getInstance, which creates at most one.
     */
    private PartnerOSResourceDataManagerFreeRTOS()

    {
        // Retrieve PartnerOSDataManager
        partnerOSDataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();

        partnerOSDataManager.getCurrentDebugger();

        // Retrieve PartnerOSDebugService
        try
        {
            PartnerOSDebugService.getInstance();
        }

        catch(NotSupportedException | NotReadyException | TargetTimeoutException e)

        {
            // A failure to reach the debug service is only logged, so construction still completes
            // and the model map below is still created.
            Activator.logException(e);
        }

        // Created last and never replaced, so every later call on the singleton works on this same
        // map.
        dataModelMap = new HashMap<>();
    }

    /**
     * Registers the model that the row builders later look up for the first active session; a
     * builder finds nothing for a session until this has been called with its id.
     */
    public void createNewDataModel(String sessionId, PartnerOSResourceDataModelFreeRTOS dataModel)

    {

        dataModelMap.put(sessionId, dataModel);
    }

    /**
     * Returns null when no model was registered for the id; every caller in this class checks for
     * null before using the result.
     */
    public PartnerOSResourceDataModelFreeRTOS getDataModel(String sessionId)

    {

        return dataModelMap.get(sessionId);
    }

    // PartnerOS(Singleton pattern)
    private static PartnerOSResourceDataManagerFreeRTOS instance = null;

    /**
     * Declared synchronized on the class so that two threads making the first call cannot both see
     * null and build two instances.
     */
    public synchronized static PartnerOSResourceDataManagerFreeRTOS getInstance()

    {

        if(instance == null)

        {

            instance = new PartnerOSResourceDataManagerFreeRTOS();
        }
        return instance;
    }

    public void setFreeRTOSEnabled(boolean enabled)

    {

        // Only the first session returned by DSF is considered, the same choice the row builders
        // make when they pick a model.
        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            // With no active session, or no model for that session, the call has no effect and
            // nothing is reported back.
            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel != null)

            {

                dataModel.setEnabled(enabled);
            }
        }
    }

    /**
     * Looks up an already gathered record by tab index and line index in the superclass's resource
     * data list; it does not contact the target.
     */
    @Override
    public boolean getTargetResourceData(long tabIndex, long lineIndex, Out<PartnerOSResourceInformation> resourceData)

    {

        // The output is first reset to a fresh empty record, so a caller gets a non-null object
        // even when false is returned.
        boolean resultFlag = false;
        // Data preparation for gettting the data
        resourceData.set(new PartnerOSResourceInformation());

        // Obtaining the target symbol initialization
        if(tabIndex <= 0)

        {
            // Tab index zero and negative indexes are refused, so element 0 of the resource data
            // list is never returned here.
            return resultFlag;
        }

        //Have never got the target symbol
        if((getResourceDataList().isEmpty() == true) || (getResourceDataList().size() < tabIndex))

        {
            // Refuses a tab index past the list size; for example, with three lists gathered, a
            // tab index of 4 returns false with the empty record, while 2 reads element 2.
            return resultFlag;
        }

        // Obtaining the resource information
        resourceData.set((getResourceDataList()//
                    .get((int) tabIndex)).getResourceInformationList().get((int) lineIndex));

        // Both indexes are cast from long to int before they are used as list positions.
        resultFlag = true;
        return resultFlag;
    }

    /**
     * @param resourceNumber
     * @param kindNumber
     * @param displayCondition
     * @param selectID
     * @param resourceData
     * @param updateRequest
     * @param resourceDataNow
     * @return true:Setting succeeded false:Setting failed
     */
    @Override
    public boolean setTargetResourceData(byte resourceNumber, byte kindNumber, byte displayCondition, long selectID,
                Out<PartnerOSResourceInformation> resourceData, boolean updateRequest,
                PartnerOSResourceInformation resourceDataNow)

    {
        // No target access takes place: only resourceDataNow reaches the output, and the method
        // returns true whatever the other arguments hold.
        boolean resultFlag = true;
        resourceData.set(resourceDataNow);
        return resultFlag;
    }

    /**
     * @param resourceNumber
     * @param kindNumber
     * @param displayCondition
     * @param selectID
     * @param refreshColumn
     * @param resourceData
     * @param updateRequest
     * @param resourceDataNow
     * @return true:Setting succeeded false:Setting failed
     */
    @Override
    public boolean setTargetResourceData_RealTime(byte resourceNumber, byte kindNumber, byte displayCondition,
                long selectID, byte[] refreshColumn, Out<PartnerOSResourceInformation> resourceData,
                boolean updateRequest, PartnerOSResourceInformation resourceDataNow)

    {
        // The realtime form takes the same path; refreshColumn is not passed on, so every column
        // is treated alike.
        return setTargetResourceData(resourceNumber, kindNumber, displayCondition, selectID, resourceData,
                    updateRequest, resourceDataNow);
    }

    /**
     * Chooses the row builder from the record's resource type; valueStringData is not written on
     * this path, unlike in the realtime dispatcher.
     */
    @Override
    public boolean makeResourceDataStringArray(PartnerOSResourceInformation resourceData, Out<String[]> rowStringData,
                Out<String> valueStringData)

    {
        boolean resultFlag = false;

        // The type is a byte, so it fits the int case labels without a cast.
        byte resourceType = resourceData.getResourceType();

        switch(resourceType)

        {

            // Each builder sets rowStringData itself on most of its paths and returns its own
            // success flag, which becomes this method's result.
            case TAB_INDEX_OF_TASK:

            {

                resultFlag = makeFreeRTOSTaskDataStringArray(resourceData, rowStringData);

                break;
            }

            case TAB_INDEX_OF_QUEUE:

            {

                resultFlag = makeFreeRTOSQueueDataStringArray(resourceData, rowStringData);

                break;
            }

            case TAB_INDEX_OF_TIMER:

            {

                resultFlag = makeFreeRTOSTimerDataStringArray(resourceData, rowStringData);

                break;
            }

            // Error is detected
            default:

            {

                // An unknown resource type still yields a full row of 32 empty strings, so the
                // caller never gets a null row from this branch.
                String[] tempStringArray = new String[32];
                for(int i = 0; i < 32; i++)

                {

                    tempStringArray[i] = "";
                }

                rowStringData.set(tempStringArray);

                break;
            }
        }

        // Returns false for an unknown type and otherwise whatever the chosen builder reported.
        return resultFlag;
    }

    /**
     * Builds one task row. It checks the resource range, reads the entry record, finds the task
     * object in the session model by resource ID, lays out the row, and then writes the name,
     * symbol and kind strings back into the entry list and the kind list.
     */
    public boolean makeFreeRTOSTaskDataStringArray(PartnerOSResourceInformation resourceData,
                Out<String[]> rowStringData)

    {

        boolean resultFlag = true;

        // Variable for getting data
        int maxData = 0;
        // The Out holders are seeded with zero or null before the calls that fill them; the local
        // variables are refreshed from the holders after each call.
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        // Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        // Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        // entryData stays null when entryListGetData throws, and later steps guard against that
        // case.
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        // Check ResourceCle managed area
        // Get the PartnerOS dataManage
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // - Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The minimum from the range is what maps a resource ID to its position in the lists
        // below; the maximum is used only in the both-zero check.
        maxData = outMaxData.get();
        minData = outMinData.get();

        // A failed range query returns before rowStringData is set, so the caller's holder keeps
        // whatever it held before.
        if(resultFlag == false)

        {
            return false; // Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {
            // When the range is reported as zero to zero, the row is built only if the first
            // NUMBER block of this resource type's object block has its number status flag set.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList() //
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0)) //
                                    .getFlagNumberStatus() == false)

            {

                return false;
            }
        }

        // Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];
        // Row layout: column 0 holds the ID, column 1 the name, column 2 the entry symbol, and
        // columns 3 onward hold the kind values; unfilled columns remain empty strings.
        for(int i = 0; i < 32; i++)

        {

            tempStringArray[i] = "";
        }

        // - Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);
        // selectValue is the one-based position of the resource within its range: with a minimum
        // of 1 and resource ID 3 it is 3, so the entry read below uses position 2.
        try

        {
            // The entry list takes a zero-based position, hence selectValue - 1; the kind list
            // further down is indexed with selectValue itself.
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            // A failed read is logged and building continues with a null entry, so the row can
            // still be produced from the model.
            Activator.logException(e);
        }

        long resourceID = resourceData.getResourceID();
        // The ID string is stored in resourceData as well as used locally; the realtime row fill
        // reads column 0 back from this stored value.
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        // Only the first active DSF session is used to pick the model; with no session the else
        // branch returns a blank row and false.
        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            // Without a model for the session the row stays blank and false is returned, although
            // the ID string has already been stored in resourceData.
            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            // The model list is positioned by resource ID, not by selectValue: ID 1 maps to
            // element 0.
            List<TaskFreeRTOS> taskList = dataModel.getTaskTableColumns();

            TaskFreeRTOS taskFreeRTOS;

            // For example, with four tasks in the model, ID 4 reads element 3, while ID 5 fails
            // the test and falls through to a fresh task object.
            if(taskList.size() > (resourceID - 1))

            {

                taskFreeRTOS = taskList.get((int) resourceID - 1);
            }

            else

            {

                // A newly created task object stands in when the model has no element for this ID,
                // so kind values come from that object's own defaults.
                taskFreeRTOS = new TaskFreeRTOS();
            }

            // Obtain Name information
            resourceNameString = "";

            // Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {

                // Name and entry symbol are written as empty strings into both the record and the
                // entry; when entryData is null, resourceData keeps its earlier name and symbol.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            // - Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // The kind list for this type is picked with type + 1 and the resource within it with
            // the one-based selectValue.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            // - Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);

            // If getKindCount fails, resultFlag becomes false and that is what the method finally
            // returns, yet the write-back and the row output below still happen.
            kindCount = outKindCount.get();

            // When the kind count is not exactly six, setTaskTabInformation is skipped and every
            // column, column 0 included, stays empty.
            if(resultFlag == true && kindCount == NUMBER_OF_TASK_KIND)

            {
                // This call fills both the row and the kind strings held in posrki, which the
                // write-back below then stores.
                setTaskTabInformation(resourceIDString, resourceNameString, resourceEntryString, kindCount,
                            tempStringArray, posrki, taskFreeRTOS);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                // Writes the entry back at the same zero-based position it was read from, then
                // passes the updated record to resourceModifyData with the one-based position.
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                // A failed write-back is logged only; the row is still handed out and the kind
                // count result is still returned.
                Activator.logException(e);
            }

            // The returned flag is the outcome of getKindCount, not of the write-back.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            // No active debug session: the caller receives a blank 32-column row and false.
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a non-realtime task row: columns 0 to 2 take the passed strings, and columns 3
     * onward take one task value per kind, each mirrored into the kind data at the same kind
     * index.
     */
    private void setTaskTabInformation(String resourceIDString, String resourceNameString, String resourceEntryString,
                int kindCount, String[] tempStringArray, PartnerOSResourceKindInformation posrki,
                TaskFreeRTOS taskFreeRTOS)

    {

        // Every kind value is read from the task object; none is kept from the previous row.
        String[] valueList = new String[kindCount];
        for(int i = 0; i < kindCount; i++)

        {

            valueList[i] = taskFreeRTOS.getTaskResource(i);
        }

        // Counts the kind values placed so far; inside the default branch it always equals i - 3.
        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    tempStringArray[i] = resourceIDString;

                    break;
                }

                case 1:

                {

                    tempStringArray[i] = resourceNameString;

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceEntryString;

                    break;
                }

                default:

                {

                    // Once all kindCount values are placed, the remaining columns are left as they
                    // were: with six kinds, columns 3 to 8 are filled and 9 to 31 keep their empty
                    // strings.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        // The kind data list must hold at least kindCount entries, because column
                        // i updates kind data element i - 3.
                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Builds one queue row by the same steps as the task builder, but it reads QueueFreeRTOS
     * objects from the model's queue list and fills kind columns only when exactly seven kinds are
     * reported.
     */
    public boolean makeFreeRTOSQueueDataStringArray(PartnerOSResourceInformation resourceData,
                Out<String[]> rowStringData)

    {

        // Starts true but is overwritten by getResourceCount and later by getKindCount, so the
        // returned value comes from one of those calls.
        boolean resultFlag = true;

        //Variable for getting data
        int maxData = 0;
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        //Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        //Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        //Check ResourceCle managed area
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //-Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The minimum shifts resource IDs to one-based positions in the entry and kind lists.
        maxData = outMaxData.get();
        minData = outMinData.get();

        // A failed range query returns before any row is produced, leaving rowStringData unset.
        if(resultFlag == false)

        {
            return false; //Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {

            // A zero-to-zero range is accepted only if the first NUMBER block for this resource
            // type has its number status flag set.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList()//
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0))//
                                    .getFlagNumberStatus() == false)

            {
                return false;
            }
        }

        //Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];

        // All 32 columns start as empty strings, so skipped columns never reach the caller as
        // null.
        for(int i = 0; i < 32; i++)

        {
            tempStringArray[i] = "";
        }

        //-Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

        // With a minimum of 0 and resource ID 2, selectValue is 3, so the entry at zero-based
        // position 2 is read.
        try

        {
            // The holder is filled by the entry list; if the call throws, entryData stays null.
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            Activator.logException(e);
        }

        // The decimal ID string is saved in the record so that the realtime queue fill can reuse
        // it for column 0.
        long resourceID = resourceData.getResourceID();
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            // The model is taken from the first active session only.
            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            // Queue objects are positioned by resource ID minus one, independent of the range
            // minimum used for selectValue.
            List<QueueFreeRTOS> queueList = dataModel.getQueueTableColumns();

            QueueFreeRTOS queueFreeRTOS;

            // With three queues in the model, ID 3 reads element 2 and ID 4 uses a new default
            // queue object.
            if(queueList.size() > (resourceID - 1))

            {

                queueFreeRTOS = queueList.get((int) resourceID - 1);
            }

            else

            {

                queueFreeRTOS = new QueueFreeRTOS();
            }

            // Obtain Name information
            resourceNameString = "";

            // Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {

                // Both the record and the entry receive empty name and entry symbol strings, but
                // only when an entry was read.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            // - Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // The kind list for this type is picked with type + 1 and indexed with the one-based
            // selectValue.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            // - Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);
            // The kind count comes from the superclass lookup for this resource type.
            kindCount = outKindCount.get();

            // A kind count other than seven leaves the whole row, ID column included, as empty
            // strings.
            if(resultFlag == true && kindCount == NUMBER_OF_QUEUE_KIND)

            {

                setQueueInfo(resourceIDString, resourceNameString, resourceEntryString, kindCount, tempStringArray,
                            posrki, queueFreeRTOS);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                // Stores the entry and the record back so that later realtime builds can reuse the
                // name, symbol and kind strings.
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                Activator.logException(e);
            }

            // The row is handed out even when the write-back failed and was only logged.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a non-realtime queue row in the same way as the task row, reading each kind value
     * from the queue object.
     */
    private void setQueueInfo(String resourceIDString, String resourceNameString, String resourceEntryString,
                int kindCount, String[] tempStringArray, PartnerOSResourceKindInformation posrki,
                QueueFreeRTOS queueFreeRTOS)

    {

        // Kind values are read fresh from the queue object by kind index, 0 to kindCount - 1.
        String[] valueList = new String[kindCount];
        for(int i = 0; i < kindCount; i++)

        {

            valueList[i] = queueFreeRTOS.getQueueResource(i);
        }

        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    tempStringArray[i] = resourceIDString;

                    break;
                }

                case 1:

                {

                    tempStringArray[i] = resourceNameString;

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceEntryString;

                    break;
                }

                default:

                {

                    // With seven kinds, columns 3 to 9 are filled and mirrored; columns from 10 on
                    // stay empty.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        // Column i updates kind data element i - 3, so the kind data list needs at
                        // least seven entries here.
                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Builds one timer row by the same steps as the task and queue builders, using the model's
     * timer list and requiring exactly five kinds.
     */
    public boolean makeFreeRTOSTimerDataStringArray(PartnerOSResourceInformation resourceData,
                Out<String[]> rowStringData)

    {

        boolean resultFlag = true;

        //Variable for getting data
        int maxData = 0;
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        //Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        //Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        //Check ResourceCle managed area
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //-Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The range bounds are read back from the holders right after the query fills them.
        maxData = outMaxData.get();
        minData = outMinData.get();

        if(resultFlag == false)

        {
            return false; //Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {
            // A zero-to-zero range passes only when the first NUMBER block for this type has its
            // number status flag set; otherwise false is returned with no row set.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList()//
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0))//
                                    .getFlagNumberStatus() == false)

            {

                return false;
            }
        }

        //Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];

        // The 32 empty columns are also what every failure path after this point hands to the
        // caller.
        for(int i = 0; i < 32; i++)

        {
            tempStringArray[i] = "";
        }

        //-Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

        // The entry read uses zero-based position selectValue - 1; for example, a minimum of 5 and
        // ID 6 gives selectValue 2 and position 1.
        try

        {
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            Activator.logException(e);
        }

        // The decimal ID string is saved in the record for column 0 of later realtime builds.
        long resourceID = resourceData.getResourceID();
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            // A null model leads to a blank row and false.
            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            // Timer objects are positioned by resource ID minus one.
            List<TimerFreeRTOS> timerList = dataModel.getTimerTableColumns();

            TimerFreeRTOS timerFreeRTOS;

            // With two timers in the model, ID 3 fails this test and gets a new default timer
            // object.
            if(timerList.size() > (resourceID - 1))

            {

                timerFreeRTOS = timerList.get((int) resourceID - 1);
            }

            else

            {

                timerFreeRTOS = new TimerFreeRTOS();
            }

            // Obtain Name information
            resourceNameString = "";

            // Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {

                // Empty name and symbol strings are stored only when an entry was read
                // successfully.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            // - Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // The same resource is addressed one-based in the kind list and zero-based in the
            // entry list.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            // - Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);
            kindCount = outKindCount.get();

            // Only a count of exactly five kinds leads to the row being laid out.
            if(resultFlag == true && kindCount == NUMBER_OF_TIMER_KIND)

            {

                setTimerInfo(resourceIDString, resourceNameString, resourceEntryString, kindCount, tempStringArray,
                            posrki, timerFreeRTOS);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                // Write-back follows the same order as for tasks: the entry first, then the
                // record.
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                Activator.logException(e);
            }

            // The returned flag reflects getKindCount; a logged write-back failure does not change
            // it.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a non-realtime timer row: ID, name and entry symbol in columns 0 to 2, then the
     * timer's kind values in columns 3 to 7.
     */
    private void setTimerInfo(String resourceIDString, String resourceNameString, String resourceEntryString,
                int kindCount, String[] tempStringArray, PartnerOSResourceKindInformation posrki,
                TimerFreeRTOS timerFreeRTOS)

    {

        String[] valueList = new String[kindCount];
        for(int i = 0; i < kindCount; i++)

        {

            // Each kind value is read from the timer object by kind index.
            valueList[i] = timerFreeRTOS.getTimerResource(i);
        }

        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    tempStringArray[i] = resourceIDString;

                    break;
                }

                case 1:

                {

                    tempStringArray[i] = resourceNameString;

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceEntryString;

                    break;
                }

                default:

                {

                    // After the five kind values, the remaining columns keep their empty strings.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        // The kind data at element i - 3 receives the same text as the row column,
                        // so the next realtime build can reuse it.
                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * @param resourceData
     * @param refreshColumn
     * @param rowStringData
     * @param valueStringData
     * @return true:Setting succeeded false:Setting failed
     */
    @Override
    public boolean makeResourceDataStringArray_RealTime(PartnerOSResourceInformation resourceData,
                byte[] refreshColumn, Out<String[]> rowStringData, Out<String> valueStringData)

    {
        // Dispatches to the realtime builders, which take refreshColumn to decide per kind whether
        // to read the model again.
        boolean resultFlag = false;

        // The value string is cleared up front, so the caller gets an empty string on every path,
        // including an unknown type.
        valueStringData.set("");

        byte resourceType = resourceData.getResourceType();

        // Same type-to-builder mapping as the non-realtime dispatcher.
        switch(resourceType)

        {

            case TAB_INDEX_OF_TASK:

            {

                resultFlag = makeFreeRTOSTaskDataStringArrayRealTime(resourceData, refreshColumn, rowStringData);

                break;
            }

            case TAB_INDEX_OF_QUEUE:

            {

                resultFlag = makeFreeRTOSQueueDataStringArrayRealTime(resourceData, refreshColumn, rowStringData);

                break;
            }

            case TAB_INDEX_OF_TIMER:

            {

                resultFlag = makeFreeRTOSTimerDataStringArrayRealTime(resourceData, refreshColumn, rowStringData);

                break;
            }

            //Error is detected
            default:

            {

                // An unknown type produces 32 empty columns and a false result.
                String[] tempStringArray = new String[32];

                for(int i = 0; i < 32; i++)

                {
                    tempStringArray[i] = "";
                }

                rowStringData.set(tempStringArray);

                break;
            }
        }

        // The result is false for an unknown type and otherwise comes from the chosen realtime
        // builder.
        return resultFlag;
    }

    /**
     * Builds a task row like the non-realtime builder, except that the final fill reuses stored
     * strings for columns whose refresh flag is zero and takes columns 0 to 2 from the record.
     */
    public boolean makeFreeRTOSTaskDataStringArrayRealTime(PartnerOSResourceInformation resourceData,
                byte[] refreshColumn, Out<String[]> rowStringData)

    {

        boolean resultFlag = true;

        //Variable for getting data
        int maxData = 0;
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        //Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        //Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        //Check ResourceCle managed area
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //-Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The range bounds are read back from the holders filled by getResourceCount.
        maxData = outMaxData.get();
        minData = outMinData.get();

        if(resultFlag == false)

        {
            return false; //Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {

            // A zero-to-zero range is allowed only if the first NUMBER block for this resource
            // type has its number status flag set.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList()//
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0))//
                                    .getFlagNumberStatus() == false)

            {
                return false;
            }
        }

        //Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];

        for(int i = 0; i < 32; i++)

        {

            tempStringArray[i] = "";
        }

        //-Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

        // The entry is read at zero-based position selectValue - 1; a failure leaves entryData
        // null and is logged.
        try

        {
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            Activator.logException(e);
        }

        // The freshly formatted ID is stored in the record, and setTaskTabInformationRealTime
        // reads it back for column 0.
        long resourceID = resourceData.getResourceID();
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            // The model of the first active session is used; without it the row stays blank and
            // false is returned.
            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            List<TaskFreeRTOS> taskList = dataModel.getTaskTableColumns();

            TaskFreeRTOS taskFreeRTOS;

            // With five tasks in the model, ID 5 reads element 4, while ID 6 falls back to a new
            // task object.
            if(taskList.size() > (resourceID - 1))

            {

                taskFreeRTOS = taskList.get((int) resourceID - 1);
            }

            else

            {

                taskFreeRTOS = new TaskFreeRTOS();
            }

            //Obtain Name information
            resourceNameString = "";

            //Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {

                // When an entry was read, the record's name and symbol become empty strings, and
                // those become columns 1 and 2; otherwise columns 1 and 2 show whatever the record
                // already held.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            //-Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // This kind information holds the text from the previous build, which the realtime
            // fill reuses for unrefreshed kinds.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            //-Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);
            kindCount = outKindCount.get();

            // Only a count of exactly six kinds leads to the realtime fill; otherwise the row
            // stays empty.
            if(resultFlag == true && kindCount == NUMBER_OF_TASK_KIND)

            {

                // refreshColumn is passed through unchanged and must cover at least six kinds.
                setTaskTabInformationRealTime(resourceData, kindCount, tempStringArray, posrki, taskFreeRTOS,
                            refreshColumn);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                // Storing the entry and the record keeps the reused strings available for the next
                // realtime build.
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                Activator.logException(e);
            }

            // The result follows getKindCount, as in the non-realtime builder.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a realtime task row; unlike the non-realtime fill, columns 0 to 2 come from the
     * strings stored in the record.
     */
    private void setTaskTabInformationRealTime(PartnerOSResourceInformation resourceData, int kindCount,
                String[] tempStringArray, PartnerOSResourceKindInformation posrki, TaskFreeRTOS taskFreeRTOS,
                byte[] refreshColumn)

    {

        // Filled by the judgement helper; one slot per kind, in kind order.
        String[] valueList = new String[kindCount];

        // Depending on Refresh Column information,
        // get the Kind information from different data from posrki, and set them to the TAB information
        setTaskInfoWithRealTimeJudgement(kindCount, posrki, taskFreeRTOS, refreshColumn, valueList);

        // Counts kind values placed; it equals i - 3 while kind columns are being written.
        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    // The ID text was stored in the record by the builder just before this call.
                    tempStringArray[i] = resourceData.getIDStringData();

                    break;
                }

                case 1:

                {

                    // The name and symbol are read from the record, so when no entry was read they
                    // show the record's earlier values.
                    tempStringArray[i] = resourceData.getNameStringData();

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceData.getEntrySymbolStringData();

                    break;
                }

                default:

                {

                    // With six kinds, columns 3 to 8 are written and the rest stay empty.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        // Writes the chosen text back into the kind data; for unrefreshed kinds
                        // this stores the same text that was read from it.
                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Depending on Refresh Column information, get the Kind information from different data from posrki.
     * @param kindCount
     * @param posrki
     * @param taskFreeRTOS
     * @param refreshColumn
     * @param valueList
     */
    private void setTaskInfoWithRealTimeJudgement(int kindCount, PartnerOSResourceKindInformation posrki,
                TaskFreeRTOS taskFreeRTOS, byte[] refreshColumn, String[] valueList)

    {
        // refreshColumn is read at positions 0 to kindCount - 1, so it must be at least kindCount
        // long.
        for(int i = 0; i < kindCount; i++)

        {

            // A zero flag means the column is not refreshed: for example, with flags {0,1,0,0,0,0}
            // only kind 1 is read from the task object.
            if(refreshColumn[i] == 0)

            {

                // Reuses the text left in the kind data by the previous build for this resource.
                valueList[i] = posrki.getResourceKindDataList().get(i).getKindStringData();
            }

            else

            {
                // Any non-zero flag reads a fresh value from the task object.
                valueList[i] = taskFreeRTOS.getTaskResource(i);
            }
        }
    }

    /**
     * Builds a realtime queue row with the same steps as the realtime task builder, reading queue
     * objects and requiring exactly seven kinds.
     */
    public boolean makeFreeRTOSQueueDataStringArrayRealTime(PartnerOSResourceInformation resourceData,
                byte[] refreshColumn, Out<String[]> rowStringData)

    {

        boolean resultFlag = true;

        //Variable for getting data
        int maxData = 0;
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        //Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        //Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        //Check ResourceCle managed area
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //-Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The minimum maps resource IDs to the one-based selectValue used below.
        maxData = outMaxData.get();
        minData = outMinData.get();

        if(resultFlag == false)

        {
            return false; //Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {

            // With both bounds zero, the row is built only if the first NUMBER block's number
            // status flag for this type is set.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList()//
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0))//
                                    .getFlagNumberStatus() == false)

            {
                return false;
            }
        }

        //Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];

        for(int i = 0; i < 32; i++)

        {

            tempStringArray[i] = "";
        }

        //-Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

        // A failed entry read is logged and leaves entryData null.
        try

        {
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            Activator.logException(e);
        }

        long resourceID = resourceData.getResourceID();
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            List<QueueFreeRTOS> queueList = dataModel.getQueueTableColumns();

            QueueFreeRTOS queueFreeRTOS;

            // Queue objects are positioned by resource ID minus one; an ID past the end gets a new
            // default queue object.
            if(queueList.size() > (resourceID - 1))

            {

                queueFreeRTOS = queueList.get((int) resourceID - 1);
            }

            else

            {

                queueFreeRTOS = new QueueFreeRTOS();
            }

            //Obtain Name information
            resourceNameString = "";

            //Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {

                // Empty name and symbol strings are stored in the record only when an entry was
                // read, which decides what columns 1 and 2 show.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            //-Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // This kind information supplies the previously stored text for unrefreshed queue
            // kinds.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            //-Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);
            kindCount = outKindCount.get();

            // Any kind count other than seven leaves the row empty.
            if(resultFlag == true && kindCount == NUMBER_OF_QUEUE_KIND)

            {

                // refreshColumn must cover at least seven kinds for this call.
                setQueueInfoRealTime(resourceData, kindCount, tempStringArray, posrki, queueFreeRTOS, refreshColumn);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                Activator.logException(e);
            }

            // The row is returned even if the write-back failed and was logged.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a realtime queue row: columns 0 to 2 come from the record's stored strings and
     * columns 3 to 9 from the judged kind values.
     */
    private void setQueueInfoRealTime(PartnerOSResourceInformation resourceData, int kindCount, String[] tempStringArray,
                PartnerOSResourceKindInformation posrki, QueueFreeRTOS queueFreeRTOS, byte[] refreshColumn)

    {

        // One slot per queue kind, filled either from stored text or from the queue object.
        String[] valueList = new String[kindCount];

        // Depending on Refresh Column information,
        // get the Kind information from different data from posrki, and set them to the TAB information
        setQueueInfoWithRealTimeJudgement(kindCount, posrki, queueFreeRTOS, refreshColumn, valueList);

        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    // Reads the ID text the builder stored in the record just before this call.
                    tempStringArray[i] = resourceData.getIDStringData();

                    break;
                }

                case 1:

                {

                    tempStringArray[i] = resourceData.getNameStringData();

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceData.getEntrySymbolStringData();

                    break;
                }

                default:

                {

                    // After the seventh kind, the remaining columns are left as empty strings.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Depending on Refresh Column information, get the Kind information from different data from posrki.
     * @param kindCount
     * @param posrki
     * @param queueFreeRTOS
     * @param refreshColumn
     * @param valueList
     */
    private void setQueueInfoWithRealTimeJudgement(int kindCount, PartnerOSResourceKindInformation posrki,
                QueueFreeRTOS queueFreeRTOS, byte[] refreshColumn, String[] valueList)

    {
        // refreshColumn is indexed from 0 to kindCount - 1 and must be at least that long.
        for(int i = 0; i < kindCount; i++)

        {

            // A zero flag keeps the text stored by the previous build; any other value reads the
            // queue object again.
            if(refreshColumn[i] == 0)

            {

                valueList[i] = posrki.getResourceKindDataList().get(i).getKindStringData();
            }

            else

            {
                // For example, with flags {1,0,0,0,0,0,0} only the first kind is read fresh from
                // the queue object.
                valueList[i] = queueFreeRTOS.getQueueResource(i);
            }
        }
    }

    /**
     * Builds a realtime timer row with the same steps as the other realtime builders, reading
     * timer objects and requiring exactly five kinds.
     */
    public boolean makeFreeRTOSTimerDataStringArrayRealTime(PartnerOSResourceInformation resourceData,
                byte[] refreshColumn, Out<String[]> rowStringData)

    {

        boolean resultFlag = true;

        //Variable for getting data
        int maxData = 0;
        Out<Integer> outMaxData = new Out<Integer>();
        outMaxData.set(maxData);
        int minData = 0;
        Out<Integer> outMinData = new Out<Integer>();
        outMinData.set(minData);
        int kindCount = 0;
        Out<Integer> outKindCount = new Out<Integer>();
        outKindCount.set(kindCount);

        //Variable to define a referring object
        PartnerOSEntryList posel;
        PartnerOSResourceKindList posrkl;
        PartnerOSResourceKindInformation posrki;

        //Variable to define the target data
        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> outEntryData = new Out<PartnerOSEntryInformation>();
        outEntryData.set(entryData);

        String resourceIDString;
        String resourceNameString;
        String resourceEntryString;

        //Check ResourceCle managed area
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //-Check ResourceCle managed area
        resultFlag = posdm.getResourceCount(resourceData.getResourceType(), outMaxData, outMinData);

        // The range bounds are read back from the holders after getResourceCount fills them.
        maxData = outMaxData.get();
        minData = outMinData.get();

        if(resultFlag == false)

        {
            return false; //Setting failed
        }

        // - Check whether ResourceCle is used or not
        if((maxData == 0) && (minData == 0))

        {

            // A zero-to-zero range requires the first NUMBER block's number status flag to be set
            // for this type.
            if((posdm.getPartnerOSDefineDecidedData().getObjectBlockList()//
                        .get(resourceData.getResourceType()).getNUMBERBlockList().get(0))//
                                    .getFlagNumberStatus() == false)

            {
                return false;
            }
        }

        //Get data for TAB display
        // - TAB display preparation
        String[] tempStringArray = new String[32];

        for(int i = 0; i < 32; i++)

        {

            tempStringArray[i] = "";
        }

        //-Get Resource information
        long selectValue = resourceData.getResourceID() - minData + 1;

        // - Get Entry data as a matter of a convenience for operation
        posel = posdm.getEntryAddressList().get(resourceData.getResourceType() + 1);

        // The entry read uses zero-based position selectValue - 1 and logs any failure.
        try

        {
            posel.entryListGetData(resourceData.getResourceType(), selectValue - 1, outEntryData);
            entryData = outEntryData.get();
        }

        catch(Exception e)

        {
            Activator.logException(e);
        }

        long resourceID = resourceData.getResourceID();
        resourceIDString = PartnerOSTools.makeFormatString("%d", resourceID);
        resourceData.setIDStringData(resourceIDString);

        DsfSession[] activeSessions = DsfSession.getActiveSessions();

        if(activeSessions.length > 0)

        {

            PartnerOSResourceDataModelFreeRTOS dataModel = getDataModel(activeSessions[0].getId());

            if(dataModel == null)

            {
                rowStringData.set(tempStringArray);
                return false;
            }

            List<TimerFreeRTOS> timerList = dataModel.getTimerTableColumns();

            TimerFreeRTOS timerFreeRTOS;

            // Timer objects are positioned by resource ID minus one; an ID past the end gets a new
            // default timer object.
            if(timerList.size() > (resourceID - 1))

            {

                timerFreeRTOS = timerList.get((int) resourceID - 1);
            }

            else

            {

                timerFreeRTOS = new TimerFreeRTOS();
            }

            //Obtain Name information
            resourceNameString = "";

            //Obtain Entry symbol information
            resourceEntryString = "";

            // - Update EntryList with Entry Name
            if(entryData != null)

            {
                // These empty strings are what the realtime fill later shows in columns 1 and 2.
                resourceData.setNameStringData(resourceNameString);
                entryData.setNameSymbolString(resourceNameString);

                resourceData.setEntrySymbolStringData(resourceEntryString);
                entryData.setEntrySymbolString(resourceEntryString);
            }

            //-Get ResourceKind data (To update EntryList)
            posrkl = getResourceKindList().get(resourceData.getResourceType() + 1);
            // The kind information at the one-based position holds the text reused for unrefreshed
            // timer kinds.
            posrki = posrkl.getResourceKindInformationList().get((int) selectValue);

            //-Get Number of Kind for Resource
            resultFlag = getKindCount(resourceData.getResourceType(), outKindCount);
            kindCount = outKindCount.get();

            // Any kind count other than five leaves the row as 32 empty strings.
            if(resultFlag == true && kindCount == NUMBER_OF_TIMER_KIND)

            {

                // refreshColumn must hold at least five flags for this call.
                setTimerInfoRealTime(resourceData, kindCount, tempStringArray, posrki, timerFreeRTOS, refreshColumn);
            }

            // - Update EntryList with Name and Entry symbol
            try

            {
                posel.entryListModifyData(resourceData.getResourceType(), selectValue - 1, entryData);
                resourceModifyData(resourceData.getResourceType() + 1, selectValue, resourceData);
            }

            catch(Exception e)

            {
                Activator.logException(e);
            }

            // The returned flag is the outcome of getKindCount.
            rowStringData.set(tempStringArray); // TAB information
            return resultFlag;
        } else

        {
            rowStringData.set(tempStringArray); // TAB information
            return false;
        }
    }

    /**
     * Lays out a realtime timer row: the record's stored ID, name and symbol, then the five judged
     * kind values in columns 3 to 7.
     */
    private void setTimerInfoRealTime(PartnerOSResourceInformation resourceData, int kindCount, String[] tempStringArray,
                PartnerOSResourceKindInformation posrki, TimerFreeRTOS timerFreeRTOS, byte[] refreshColumn)

    {

        String[] valueList = new String[kindCount];

        // Depending on Refresh Column information,
        // get the Kind information from different data from posrki, and set them to the TAB information
        setTimerInfoWithRealTimeJudgement(kindCount, posrki, timerFreeRTOS, refreshColumn, valueList);

        int kindArrayCount = 0;

        for(int i = 0; i < tempStringArray.length; i++)

        {

            switch(i)

            {

                case 0:

                {

                    // Column 0 reuses the ID text the builder stored in the record.
                    tempStringArray[i] = resourceData.getIDStringData();

                    break;
                }

                case 1:

                {

                    tempStringArray[i] = resourceData.getNameStringData();

                    break;
                }

                case 2:

                {

                    tempStringArray[i] = resourceData.getEntrySymbolStringData();

                    break;
                }

                default:

                {

                    // Columns after the fifth kind keep their empty strings.
                    if(((3 <= i)) && (kindArrayCount <= (valueList.length - 1)))

                    {

                        tempStringArray[i] = valueList[kindArrayCount];

                        ArrayList<PartnerOSResourceKindData> posrkidl = posrki.getResourceKindDataList();

                        posrkidl.get(i - 3).setKindStringData(valueList[kindArrayCount]);

                        kindArrayCount++;
                    }

                    break;
                }
            }
        }
    }

    /**
     * Depending on Refresh Column information, get the Kind information from different data from posrki.
     * @param kindCount
     * @param posrki
     * @param timerFreeRTOS
     * @param refreshColumn
     * @param valueList
     */
    private void setTimerInfoWithRealTimeJudgement(int kindCount, PartnerOSResourceKindInformation posrki,
                TimerFreeRTOS timerFreeRTOS, byte[] refreshColumn, String[] valueList)

    {
        // Reads refreshColumn at kind positions 0 to kindCount - 1.
        for(int i = 0; i < kindCount; i++)

        {

            if(refreshColumn[i] == 0)

            {

                // An unrefreshed kind keeps the text stored in the kind data by the previous
                // build.
                valueList[i] = posrki.getResourceKindDataList().get(i).getKindStringData();
            }

            else

            {
                // A refreshed kind is read again from the timer object by its kind index.
                valueList[i] = timerFreeRTOS.getTimerResource(i);
            }
        }
    }
}
