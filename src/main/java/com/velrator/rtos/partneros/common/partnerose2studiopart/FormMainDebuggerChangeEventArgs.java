package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// Arguments for a change of the debugger.
/// </summary>
public class FormMainDebuggerChangeEventArgs
{
    /**
     * Returns null, and setDebugger keeps nothing.
     */
    public IDebugger getDebugger()
    {
    return null; 
    }
    public void setDebugger(final IDebugger value)
    {
    }
}
