package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

import org.osgi.framework.Version;

/// <summary>
/// ConfigurationManager class.
/// </summary>
public class ConfigurationManager
{

    /**
     * The getters are static but the setters are instance methods that keep nothing, so the
     * getters always return null or false.
     */
    public static Version getLastSavedAssemblyVersion()
    {
        return null;
    }
    public void setLastSavedAssemblyVersion(final Version value)
    {
    }

    public static Version getLastSavedFileVersion()
    {
        return null;
    }
    public void setLastSavedFileVersion(final Version value)
    {
    }

    public static String getLastSavedNetAdvantageVersion()
    {
        return null;
    }
    public void setLastSavedNetAdvantageVersion(final String value)
    {
    }

    /**
     * Always false, so this flag never requests a migration.
     */
    public static boolean getNeedsMigrationForCurrentAssemblyVersion()
    {
        return false;
    }
    public void setNeedsMigrationForCurrentAssemblyVersion(final boolean value)
    {
    }

    /**
     * Gets the user data for a specific class.
     * 
     * @param classUuid
     * @return
     */
    public static ConfigurationDataTable GetUserData(final UUID classUuid)
    {
    	// Null for any UUID, known or not. setUserData keeps nothing, so a table passed to it is
    	// not returned here.
    	ConfigurationDataTable cdt = null;
    	return cdt;
    }

    /**
     * Sets the user data for a specific class.
     * 
     * @param classUuid
     * @param userData
     */
    public static void setUserData(final UUID classUuid, final ConfigurationDataTable userData)
    {
    }
}
