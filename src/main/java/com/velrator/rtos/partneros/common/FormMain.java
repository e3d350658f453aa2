/*
 * Holds a link to a parent FormMain and the current debugger.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;

public class FormMain {	
	
	public FormMain ParentFormMain;
	public IDebugger CurrentDebugger;
	
}
