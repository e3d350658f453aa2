/*
 * Command processor built on an AWT Component that can be constructed with or without an Eclipse
 * container. The container argument is not stored, and the first-hit command name getter returns
 * null.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.awt.Component;

import org.eclipse.core.resources.IContainer;

/// <summary>
/// CommandProcessorBase class.
/// </summary>
public class CommandProcessorBase extends Component
{

    public CommandProcessorBase()
    {
    }

    public CommandProcessorBase(final IContainer container)
    {
    }

    protected String getProcessingCommandFirstHitName()
    {
        return null;
    }
    
    protected void setProcessingCommandFirstHitName(final String value)
    {
    }

    public void updateSharedProperties()
    {
    }

}
