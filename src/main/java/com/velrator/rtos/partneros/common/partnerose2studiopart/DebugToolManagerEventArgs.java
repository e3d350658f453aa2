/*
 * Event data pairing a debug tool controller with a debugger. The constructor discards both
 * arguments and every getter returns null.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// すべてのデバグツールに対して共通のイベントデータが格納します。<a href="DebugToolManager">DebugToolManager</a>
/// </summary>
public class DebugToolManagerEventArgs
{
    /**
     * DebugToolMangerEventArgs のコンストラクタ
     */
    public DebugToolManagerEventArgs(final AbstractDebugToolControllerBase controller, final IDebugger targetDebugger)
    {
    }

    public IDebugger getDebugger()
    {
        return null;
    }

    public void setDebugger(final IDebugger value)
    {
    }

    public AbstractDebugToolControllerBase getDebugTool()
    {
        return null;
    }

    public void setDebugTool(final AbstractDebugToolControllerBase value)
    {
    }
}
