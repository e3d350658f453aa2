package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// Manager for the execution.
/// </summary>
public class ExecuteManager implements IExecuteManager
{
}
