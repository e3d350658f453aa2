/*
 * Event arguments for a halt of execution, built from a break status taken from the nested enum of
 * break causes. The constructor does not store the status. Every getter returns a fixed null or
 * zero and setters keep nothing, so the status, message, factor address and processor element
 * number all read back empty.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// Arguments for a break of the execution.
/// </summary>
public class ExecuteBrokeEventArgs
{
    //=========================================================
    // Enums
    //=========================================================

    public enum breakStatus
    {
        /**
         * None is the first constant, at ordinal 0. Adding constants anywhere but the end shifts
         * the ordinals of those that follow.
         */
        None,
        Manual,
        Event,
        Software,
        TraceFull,
        TraceDelay,
        NonMap,
        WriteProtect,
        ReadProtect,
        SfrIllegal,
        SfrReadProtect,
        SfrWriteProtect,
        IorIllegal,
        StackOverflow,
        StackUnderflow,
        UninitializeStackPointer,
        UninitializeMemoryRead,
        TimerOver,
        UnspecifiedIllegal,
        ImsIxsIllegal,
        BeforeExecution,
        SecurityProtect,
        FlashMacroService,
        RetryOver,
        FlashIllegal,
        Peripheral,
        WordMissAlignAccess,
        Temporary,
        Escape,
        Fetch,
        IRamWriteProtect,
        IllegalOpcodeTrap,
    }


    //=========================================================
    // Constructor
    //=========================================================

    /**
     * BreakEventArgs のコンストラクタ
     * 
     * @param status - breakStatus
     */
    public ExecuteBrokeEventArgs(final breakStatus status)
    {
    }


    //=========================================================
    // Property
    //=========================================================

    public String getBreakMessage()
    {
    	return null;
    }
    public void setBreakMessage(final String value)
    {    	
    }

    public long getFactorAddressValue()
    {
    	return 0;
    }
    public void setFactorAddressValue(final long value)
    {
    }

    public long getProcessorElementNumber()
    {
    	return 0;
    }
    public void setProcessorElementNumber(final long value)
    {
    }

    public breakStatus getStatus()
    {
    	// Returns null rather than a constant, so a switch on this value throws
    	// NullPointerException.
    	return null;
    }
    public void setStatus(final breakStatus value)
    {
    }
}
