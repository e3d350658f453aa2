/*
 * Abstract description of a customized environment layout. It covers docking, MDI and toolbar
 * layout strings, a shared-toolbar flag, project data, whether to store it in project user data,
 * and a class UUID. Each getter returns a fixed null or false and each setter keeps nothing.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/// <summary>
/// Defines the basic layout of the customized environment.
/// </summary>
public abstract class AmbienceInfoBase
{
    /**
     * Protected, so only subclasses can create instances.
     */
    protected AmbienceInfoBase()
    {
    }

    protected String getDefaultDockingLayout()
    {
        return null;
    }
    protected void setDefaultDockingLayout(final String value)
    {
    }

    protected String getDefaultMdiLayout()
    {
        return null;
    }
    protected void setDefaultMdiLayout(final String value)
    {
    }

    protected String getDefaultToolbarLayout()
    {
        return null;
    }
    protected void setDefaultToolbarLayout(final String value)
    {
    }

    protected boolean getIsSharedToolbarLayout()
    {
        return false;
    }
    protected void setIsSharedToolbarLayout(final boolean value)
    {
    }

    protected SerializableProjectData getSerializableProjectData()
    {
        return null;
    }
    protected void setSerializableProjectData(final SerializableProjectData value)
    {
    }

    protected boolean getStoreToProjectUserData()
    {
        return false;
    }
    protected void setStoreToProjectUserData(final boolean value)
    {
    }

    public UUID getClassUuid()
    {
        return null;
    }
    public void setClassUuid(final UUID value)
    {
    }
}
