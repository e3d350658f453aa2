/*
 * Asks the PartnerOS manager to open a file at a given line and always returns a null editor
 * panel. The manager's success flag is not passed on to the caller.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.common.FormMain;
import com.velrator.rtos.partneros.common.PartnerOSManager;

import java.awt.Point;

/// <summary>
/// FileEditorManager class.
/// </summary>
public class FileEditorManager 
{
	
	public final int MAX_FILE_EDITOR_COUNT = 100;
	 /// <summary>
    /// 指定のファイルを指定の行でエディタに開くよう要求します。
    /// </summary>
    public static PanelFileEditorBase OpenEditor(final FormMain form, final String path, final Point index, final ProjectItem projectItemHint, final boolean allowExternalEditor)
    {
    	PanelFileEditorBase pfeb = null;
    	boolean resultFlag = false;
    	
    	final PartnerOSManager posm = PartnerOSManager.getInstance();
    	// Only index.y is used as the line number, and a null index throws NullPointerException
    	// here.
    	resultFlag = posm.requestEditorOpen(path, index.y);
    	
    	return pfeb;
    }

}
