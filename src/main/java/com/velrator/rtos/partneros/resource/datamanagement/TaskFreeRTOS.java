/*
 * Holds one FreeRTOS task's attributes as strings, plus a map from a string key to a list of
 * strings. The copy constructor duplicates every field and copies the map's entries into a new
 * map. getTaskResource turns a table column index into the text shown for that column.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to get, set data of Task variables
 */
// PRQA S 3610 ++
public class TaskFreeRTOS {
    private String taskName;
    private String taskHandle;
    private String basePriority;
    private String priority;
    private String topOfStack;
    private String mutexesHeld;
    private String taskState;
    private String taskEventContainer;
    private String taskEventObject;
    private String functionAddress;
    private String tcbnumber;
    private String runtimecount;
    private String totalRuntime;
    private String deltaRuntime;
    /**
     * Created by setExpressions in both constructors, so it is never null after construction;
     * filled through putExpression.
     */
    private Map<String, List<String>> expressions;
    /**
     * Column indices 0 to 5 that getTaskResource accepts; any other index yields an empty string.
     */
    private static final int INDEX_TASK_NAME = 0;
    private static final int INDEX_TASK_BASE_ACTUAL_PRIORITY = 1;
    private static final int INDEX_TASK_STATE = 2;
    private static final int INDEX_TASK_EVENT_OBJECT = 3;
    private static final int INDEX_TASK_TOTAL_RUNTIME = 4;
    private static final int INDEX_TASK_DELTA_RUNTIME = 5;

    /**
     * Every field starts as an empty string rather than null, so getTaskResource, which calls
     * isEmpty on the two priorities, works on a fresh object.
     */
    public TaskFreeRTOS() {
        taskName = "";
        taskHandle = "";
        basePriority = "";
        priority = "";
        topOfStack = "";
        mutexesHeld = "";
        taskState = "";
        taskEventContainer = "";
        taskEventObject = "";
        functionAddress = "";
        tcbnumber = "";
        runtimecount = "";
        totalRuntime = "";
        deltaRuntime = "";
        // The map must exist before putExpression or getExpressions is used, since neither checks
        // for null.
        setExpressions();
    }

    /**
     * Both source and its expression map must be non-null, or the getter calls and putAll throw.
     * The strings are shared, which is harmless because String is immutable.
     */
    public TaskFreeRTOS(TaskFreeRTOS source) {
        setBasePriority(source.getBasePriority());
        setMutexesHeld(source.getMutexesHeld());
        setPriority(source.getPriority());
        setTaskHandle(source.getTaskHandle());
        setTaskName(source.getTaskName());
        setTaskState(source.getTaskState());
        setTaskEventContainer(source.getTaskEventContainer());
        setTaskEventObject(source.getTaskEventObject());
        setTopOfStack(source.getTopOfStack());
        setTaskFunctionAddress(source.getTaskFunctionAddress());
        setTCBNumber(source.getTCBNumber());
        setRuntimeCount(source.getRuntimeCount());
        setTotalRuntime(source.getTotalRuntime());
        setDeltaRuntime(source.getDeltaRuntime());
        // A fresh map is made before putAll, so later puts on either object do not reach the
        // other. The List values are still the same objects in both maps.
        setExpressions();
        expressions.putAll(source.getExpressions());
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskHandle() {
        return taskHandle;
    }

    public void setTaskHandle(String taskHandle) {
        this.taskHandle = taskHandle;
    }

    public String getBasePriority() {
        return basePriority;
    }

    public void setBasePriority(String basePriority) {
        this.basePriority = basePriority;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getTopOfStack() {
        return topOfStack;
    }

    public void setTopOfStack(String topOfStack) {
        this.topOfStack = topOfStack;
    }

    public String getMutexesHeld() {
        return mutexesHeld;
    }

    public void setMutexesHeld(String mutexesHeld) {
        this.mutexesHeld = mutexesHeld;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getTaskEventContainer() {
        return taskEventContainer;
    }

    public void setTaskEventContainer(String container) {
        taskEventContainer = container;
    }

    public String getTaskEventObject() {
        return taskEventObject;
    }

    public void setTaskEventObject(String queueName) {
        taskEventObject = queueName;
    }

    public String getTaskFunctionAddress() {
        return functionAddress;
    }

    public void setTaskFunctionAddress(String address) {
        functionAddress = address;
    }

    public String getTCBNumber() {
        return tcbnumber;
    }

    public void setTCBNumber(String count) {
        tcbnumber = count;
    }

    public String getRuntimeCount() {
        return runtimecount;
    }

    public void setRuntimeCount(String count) {
        runtimecount = count;
    }

    public String getTotalRuntime() {
        return totalRuntime;
    }

    public void setTotalRuntime(String total) {
        totalRuntime = total;
    }

    public String getDeltaRuntime() {
        return deltaRuntime;
    }

    public void setDeltaRuntime(String delta) {
        deltaRuntime = delta;
    }

    /**
     * This method is used to get value of the map storing MCU Variable
     * expressions and variable type expressions
     *
     * @return map of MCU Variable expressions and variable type expressions
     */
    public Map<String, List<String>> getExpressions() {
        // Returns the live map, so changes made through it alter this object.
        return expressions;
    }

    /**
     * This method is used to set new value of the map storing MCU Variable
     * expressions and variable type expressions
     */
    public void setExpressions() {
        // Replaces the map with a new empty one, dropping all entries. A map obtained earlier from
        // getExpressions keeps its old contents.
        expressions = new HashMap<>();
    }

    /**
     * This method put new entry to the map storing MCU Variable expressions and
     * variable type expressions
     */
    public void putExpression(String key, List<String> value) {
        // A second put with the same key replaces the earlier list.
        expressions.put(key, value);
    }

    /**
     * This method is used to get task resource information based on column index
     *
     * @param index: column index that needs getting resource information
     * @return task resource information
     */
    public String getTaskResource(int index) {
        // Starts empty so that an unknown index, or the priority column with missing data, returns
        // an empty string.
        String resourceString = "";
        switch (index) {
            case INDEX_TASK_NAME:
                resourceString = getTaskName();
                break;
            case INDEX_TASK_BASE_ACTUAL_PRIORITY:
                String tmpPriority = getPriority();
                String tmpBasePriority = getBasePriority();
                // Shows base and actual priority only when both are known. For example, base "2"
                // and priority "5" give "2/5", while an empty priority leaves the column empty. A
                // null priority set through the setter would throw here.
                if (!tmpPriority.isEmpty() && !tmpBasePriority.isEmpty()) {
                    resourceString = tmpBasePriority + "/" + tmpPriority;
                }
                break;
            case INDEX_TASK_STATE:
                resourceString = getTaskState();
                break;
            case INDEX_TASK_EVENT_OBJECT:
                // Only the event object is shown in this column; the event container field is not
                // part of any column.
                resourceString = getTaskEventObject();
                break;
            case INDEX_TASK_TOTAL_RUNTIME:
                resourceString = getTotalRuntime();
                break;
            case INDEX_TASK_DELTA_RUNTIME:
                resourceString = getDeltaRuntime();
                break;
            default:
                break;
        }
        return resourceString;
    }
}
// PRQA S 3610 --
