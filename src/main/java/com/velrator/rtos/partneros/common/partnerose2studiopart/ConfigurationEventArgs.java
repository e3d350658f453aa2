package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// Arguments for a configuration change.
/// </summary>
public class ConfigurationEventArgs
{
    /**
     * The property name is not retained; getPropertyName returns null whatever was passed.
     */
    public ConfigurationEventArgs(final String propertyName)
    {
    }

    public String getPropertyName()
    {
        return null;
    }

    public void setPropertyName(final String value)
    {
    }
}
