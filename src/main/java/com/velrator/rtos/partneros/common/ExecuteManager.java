/*
 * Implements IExecuteManager while declaring no members of its own.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.partnerose2studiopart.IExecuteManager;

public class ExecuteManager implements IExecuteManager
{
	
}
