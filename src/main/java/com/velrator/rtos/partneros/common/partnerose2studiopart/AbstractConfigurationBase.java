package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/// <summary>
/// Base class for "configuration" singletons.
/// </summary>
public abstract class AbstractConfigurationBase {
	/**
	 * Returns null here; a subclass that needs an identifying UUID supplies its own.
	 */
	protected UUID classUuid()
	{
	return null; 
	}

	/**
	 * The setter below keeps nothing, so this reads false even after
	 * setIsInvisibleOptionSettingControl(true).
	 */
	public boolean getIsInvisibleOptionSettingControl()
	{
	return false;
		
	}
	public void setIsInvisibleOptionSettingControl(boolean value)
	{
		
	}
	protected boolean getNeedsRestart()
	{
	return false;
		
	}
	protected void setNeedsRestart(boolean value)
	{
		
	}

	protected void dispose(boolean disposing)
	{
	}

	protected void onConfigurationChanged(ConfigurationEventArgs e)
	{
	}

	/// <summary>
	/// Called when a reset to default values is requested.
	/// </summary>
	protected void reset()
	{
	}

	/// <summary>
	/// Creates the user data table.
	/// </summary>
	/// <returns></returns>
	protected ConfigurationDataTable createUserData()
	{
	// Returns null, so anything reading the result must treat null as "no user data".
	ConfigurationDataTable cdt = null;
	return cdt;
	}

	/// <summary>
	/// Loads data from a previously created user data table.
	/// </summary>
	/// <param name="userData">The user data.</param>
	protected void loadUserData(ConfigurationDataTable userData)
	{
	}

	/// <summary>
	/// Creates a new instance of <see cref="AbstractConfigurationBase"/>.
	/// </summary>
	protected AbstractConfigurationBase()
	{
	}

	/**
	 * Always passes true, so a subclass puts its release work in dispose(boolean) and both entry
	 * points share it.
	 */
	public void dispose()
	{
	dispose(true);
	}
}
