/*
 * Lazily created single instance that supplies editor font and colours. Its string keys name
 * colour roles, but the colour lookups ignore the key and always give white backgrounds and black
 * text. The font getter returns null, and the static load, reset and create methods do nothing or
 * return null.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.awt.Color;
import java.awt.Font;

/// <summary>
/// Font and color settings of the editor views.
/// </summary>
public class ConfigurationFont
{

    /**
     * These keys are instance fields, not static, so they are read through an instance such as
     * getConfigurationInstance(). Each value is a plain role name meant to be passed to the colour
     * lookups.
     */
    public final String KEY_COLOR_DATA_WRITE = "Write";
    public final String KEY_COLOR_DATA_READ_OR_FETCH = "ReadOrFetch";
    public final String KEY_COLOR_DATA_READ_AND_WRITE = "ReadAndWrite";
    public final String KEY_COLOR_DATA_VALUE_CHANGED = "ValueChanged";
    public final String KEY_COLOR_DATA_BREAK_POINT = "BreakPoint";
    public final String KEY_COLOR_DATA_PC = "PC";
    public final String KEY_COLOR_DATA_VALUE_EDIT = "ValueEdit";
    public final String KEY_COLOR_DATA_INVALID = "Invalid";
    public final String KEY_COLOR_DATA_EMPHASIS = "Emphasis";
    public final String KEY_COLOR_DATA_CONTROL = "Control";
    public final String KEY_COLOR_DATA_COMMENT = "Comment";
    public final String KEY_COLOR_DATA_STANDARD = "Standard";
    public final String KEY_COLOR_DATA_RESERVE = "Reserve";
    public final String KEY_COLOR_DATA_REAL_TIME_UPDATING = "RealTimeUpdating";
    public final String KEY_COLOR_DATA_COVERAGE_PROGRESS = "CoverageProgress";
    public final String KEY_COLOR_DATA_COVERAGE_COMPLETED = "CoverageCompleted";
    public final String KEY_COLOR_DATA_COVERAGE_NONE = "CoverageNone";
    public final String KEY_COLOR_DATA_ERROR = "Error";
    public final String KEY_COLOR_DATA_WARNING = "Warning";
    public final String KEY_COLOR_DATA_STRING_LITERAL = "StringLiteral";
    public final String KEY_COLOR_DATA_LOST = "Lost";

    
    private static ConfigurationFont configurationInstance;
    public static ConfigurationFont getConfigurationInstance()
    {
        // The first call creates the instance and later calls return that same object.
        if (configurationInstance == null)
        {
        	configurationInstance = new ConfigurationFont();
        }
        return configurationInstance;
    }
    
    public Font getTextEditorFont()
    {
        return null;
    }
    public void setTextEditorFont(final Font value)
    {
    }

    protected static void LoadUserData(final ConfigurationDataTable userData)
    {
    }

    protected static void Reset()
    {
    }

    /**
     * Creates the user data table.
     * 
     * @return
     */
    protected static ConfigurationDataTable CreateUserData()
    {
    	ConfigurationDataTable cdt = null;
    	return cdt;
    }

	/**
	 * Returns Color.WHITE for every key, including null or unknown keys.
	 */
	public Color GetBackgroundColor(String key) {
		Color c = Color.WHITE;
		return c;
	}

	/**
	 * Returns Color.BLACK whatever key is given.
	 */
	public Color GetFontColor(String key) {
		Color c = Color.BLACK;
		return c;
	}
	
}
