/*
 * Debug-side layout description holding a docking layout and a class UUID. The static
 * getAmbienceInfo returns null and the setters store nothing, so every value read back is null.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/// <summary>
/// Defines the basic layout of the customized environment.
/// </summary>
public class AmbienceInfoDebug
{
    public static AmbienceInfoDebug getAmbienceInfo()
    {
        return null;
    }

    public void setAmbienceInfo(final AmbienceInfoDebug value)
    {
    }

    protected String getDefaultDockingLayout()
    {
        return null;
    }
    public void setDefaultDockingLayout(final String value)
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
