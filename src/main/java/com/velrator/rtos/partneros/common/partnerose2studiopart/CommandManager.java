/*
 * Static entry points that register a command processor and bracket updates between beginUpdate
 * and endUpdate. Each body is empty.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// CommandProcessorBaseを管理するオブジェクトです。
/// </summary>
public class CommandManager
{
    public static void registerCommandProcessor(final CommandProcessorBase processor)
    {
    }

    public static void beginUpdate()
    {
    }

    public static void endUpdate(final boolean updateIdled)
    {
    }
}
