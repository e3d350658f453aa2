/*
 * Workbench early-startup hook whose earlyStartup fetches the PartnerOSManager instance and keeps
 * it for getPartnerOSmanager. Any exception there is swallowed, leaving the field null. The class
 * also offers a static factory for file-name filters that match by suffix.
 */
package com.velrator.rtos.partneros.common;

import java.io.File;
import java.io.FilenameFilter;
import java.util.UUID;

import org.eclipse.ui.IStartup;

public class startupTrigger implements IStartup{
	public PartnerOSManager managerPartnerOS;
    String PartnerOSPluginsCOMID = "com.velrator.renesasos.plugins";
    String TargetCOMGUIDString="{3497920D-F101-4BE2-B9A9-0ED0ED9D2179}";
    public boolean COMLoaded=false;
    public void callCOMInitialize(UUID projectUUID)
    {
    	
	

    }
    public startupTrigger()
    {
    	
    }
   
	public void earlyStartup() {
		
		try{
			managerPartnerOS  =PartnerOSManager.getInstance();
		}
		catch(Exception ex)
		{
			
		}
    }
	public void setOsview(PartnerOSPlugin setview)
	{
	}
	public PartnerOSManager getPartnerOSmanager()
	{
		return managerPartnerOS;
	}
	
	
	

	public static String e2OSPDllFileName = "PartnerOSComInterface.dll";
		/**
		 * Matching uses a case-sensitive endsWith, so include the dot: ".dll" accepts "a.dll" but
		 * not "a.DLL", while "dll" would also accept "xdll".
		 */
		public static FilenameFilter getFileExtensionFilter(final String extension) {
		    return new FilenameFilter() {
		        @Override
		        public boolean accept(final File file, final String name) {	
		        	final String _extension = extension;
		        	boolean ret;
		    		ret = name.endsWith(_extension);
		            return ret;
		        }
		    };
		}
	
	
	
}
