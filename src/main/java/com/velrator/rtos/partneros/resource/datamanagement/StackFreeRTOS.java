/*
 * Holds one row of a stack table as plain strings: a task's name and state, the start, end and top
 * of its stack, its size and its usage, plus a map of expression lists by key. Both constructors
 * set every string field and give the object its own empty expression map, which putExpression
 * then fills. getStackResource turns a column index into one of these strings, so a table can be
 * filled column by column.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StackFreeRTOS {
	
	private String taskName;
	private String taskState;
	private String startOfStack;
	private String endOfStack;
	private String topOfStack;
	private String stackSize;
	private String stackUsage;
	/**
	 * Replaced by a new empty map in setExpressions, so it is not null after construction.
	 */
	private Map<String, List<String>> expressions;

	/**
	 * Column indexes read by getStackResource; taskState has no column among them.
	 */
	private static final int INDEX_STACK_TASK_NAME = 0;
	private static final int INDEX_STACK_START_OF_STACK = 1;
	private static final int INDEX_STACK_END_OF_STACK = 2;
	private static final int INDEX_STACK_TOP_OF_STACK = 3;
	private static final int INDEX_STACK_STACK_SIZE = 4;
	private static final int INDEX_STACK_STACK_USAGE = 5;
	

	public StackFreeRTOS(){
		taskName = "";
		taskState = "";
		startOfStack = "";
		endOfStack = "";
		topOfStack = "";
		stackUsage = "";
		stackSize = "";
		setExpressions();
	}
	
	/**
	 * Copies the seven string fields but not the source's expressions: the copy starts with an
	 * empty map, unlike the queue copy constructor, which takes over the source's entries.
	 */
	public StackFreeRTOS(StackFreeRTOS source){
		setTaskName(source.getTaskName());
		setTaskState(source.getTaskState());
		setStartOfStack(source.getStartOfStack());
		setEndOfStack(source.getEndOfStack());
		setTopOfStack(source.getTopOfStack());
		setStackSize(source.getStackSize());
		setStackUsage(source.getStackUsage());
		setExpressions();
	}
	
	public String getTaskName() {
		return taskName;
	}
	
	
	public void setTaskName(String taskname) {
		this.taskName = taskname;
	}
	
	public String getTaskState() {
		return taskState;
	}
	
	public void setTaskState(String taskstate) {
		this.taskState = taskstate;
	}
	
	public String getStartOfStack() {
		return startOfStack;
	}
	
	public void setStartOfStack(String startofstack) {
		this.startOfStack = startofstack;
	}
	
	public String getEndOfStack() {
		return endOfStack;
	}
	
	public void setEndOfStack(String endofstack) {
		this.endOfStack = endofstack;
	}
	
	public String getTopOfStack() {
		return topOfStack;
	}
	
	public void setTopOfStack(String topofstack) {
		this.topOfStack = topofstack;
	}
	
	public String getStackSize() {
		return stackSize;
	}
	
	public void setStackSize(String stacksize) {
		this.stackSize = stacksize;
	}
	
	public String getStackUsage() {
		return stackUsage;
	}
	
	public void setStackUsage(String stackusage) {
		this.stackUsage = stackusage;
	}
	
	/**
	 * @return expressions
	 */
	public Map<String, List<String>> getExpressions() {
		return expressions;
	}

	/**
	 * Resets the expressions to an empty map.
	 */
	public void setExpressions() {
		// Calling this again drops every entry put so far, since a fresh map replaces the old one.
		expressions = new HashMap<String, List<String>>();
	}
	
	/**
	 * @param key the expression key
	 * @param value the expressions for the key
	 */
	public void putExpression(String key, List<String> value) {
		expressions.put(key, value);
	}
	
	/**
	 * @param index column index
	 * Returns the string value stored for the given column.
	 */
	public String getStackResource(int index){
		// Any index outside 0 to 5 falls through the switch and returns this empty string; for
		// example, index 4 returns the stack size and index 6 returns "".
		String resourceString = ""; 
		
		switch(index){
		case INDEX_STACK_TASK_NAME:
			resourceString = getTaskName();
			break;
		case INDEX_STACK_START_OF_STACK:
			resourceString = getStartOfStack();
			break;
		case INDEX_STACK_END_OF_STACK:
			resourceString = getEndOfStack();
			break;
		case INDEX_STACK_TOP_OF_STACK:
			resourceString = getTopOfStack();
			break;
		case INDEX_STACK_STACK_SIZE:
			resourceString = getStackSize();
			break;
		case INDEX_STACK_STACK_USAGE:
			resourceString = getStackUsage();
			break;
		}
		return resourceString;
		
	}
	
}
