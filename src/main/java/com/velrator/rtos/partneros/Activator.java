/*
 * Eclipse UI plug-in activator that, on start, stores its instance in static fields and turns the
 * bundle's root entry into a file system path. It derives the OSDefine, OSMetadata and PartnerOS
 * directories from that path. Paths and a command string live in static fields behind getters and
 * setters, so they are null until start runs. Static helpers write ERROR or INFO entries to the
 * plug-in log through the current instance.
 */
package com.velrator.rtos.partneros;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin implements IStartup   {

	public static final String PLUGIN_ID = "com.velrator.rtos.partneros"; //$NON-NLS-1$

	public static boolean COMreg;
	
	private static Activator plugin;
	
	
	/**
	 * Second public handle on the started instance; unlike plugin, stop does not reset it.
	 */
	public static Activator Activatore2OSPsetting=null;
	private static String e2OSPluginDir;
	private static String e2OSDefineDir;
	private static String e2OSMetadataDir;
	private static String cmd;
	
	public void start(BundleContext context) throws Exception {
		super.start(context);

		plugin = this;
		
		Activatore2OSPsetting = plugin;
		// FileLocator.resolve turns this bundle-relative root URL into a native URL, and the later
		// concatenations rely on its path ending in a slash.
		URL e2OSPBaseURL = getBundle().getEntry("/"); //$NON-NLS-1$
		String filesep = java.io.File.separator;	
		String e2OSPBasePath = FileLocator.resolve(e2OSPBaseURL).getPath();
		// Example: /C:/x/p/ becomes \C:\x\p\ on Windows, while on Linux the replace changes
		// nothing.
		e2OSPBasePath = e2OSPBasePath.replace("/", filesep); //$NON-NLS-1$
		// drop the leading separator before a drive letter ("\C:\..."); a Linux path keeps its root
		if (e2OSPBasePath.indexOf(':') == 2) e2OSPBasePath = e2OSPBasePath.substring(1);

		// Each derived directory keeps a trailing separator, so callers append file names
		// directly, e.g. C:\x\p\OSDefine\.
		setE2OSDefineDir(e2OSPBasePath+"OSDefine"+filesep);
		setE2OSMetadataDir(e2OSPBasePath+"OSMetadata"+filesep);
		setE2OSPluginDir(e2OSPBasePath+"PartnerOS"+filesep);

		
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		
	
	}

	
	public static Activator getDefault() {
		return plugin;
	}

	public void earlyStartup() {
	}
	
	public static BundleContext getBundleContext() {
		// Valid only while started, since getDefault is null before start and after stop.
		return getDefault().getBundle().getBundleContext();
	}

	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}


	/**
	 * Does nothing when the plug-in is not started, and logs only the message text without the
	 * stack trace.
	 */
	public static void logException(Exception e) {
		if(getDefault() != null){
			getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage()));
		}
	}
		
	public static void logError(String errormsg)
	{
		getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, errormsg));
	}
	
	public static void logError(String errormsg, Exception ex)
	{
		// Passing the exception into Status keeps its stack trace in the log.
		getDefault().getLog().log(new Status(Status.ERROR, PLUGIN_ID, errormsg, ex));
	}
	public static void logDebugMessage(String debugmsg)
	{
		getDefault().getLog().log(new Status(Status.INFO, PLUGIN_ID, debugmsg));
	}

	public static String getE2OSPluginDir() {
		return e2OSPluginDir;
	}
	
	public static void setE2OSPluginDir(String e2osPluginDir) {
		e2OSPluginDir = e2osPluginDir;
	}

	public static String getE2OSDefineDir() {
		return e2OSDefineDir;
	}

	public static void setE2OSDefineDir(String e2osDefineDir) {
		e2OSDefineDir = e2osDefineDir;
	}

	public static String getE2OSMetadataDir() {
		return e2OSMetadataDir;
	}

	public static void setE2OSMetadataDir(String e2osMetadataDir) {
		e2OSMetadataDir = e2osMetadataDir;
	}
	public static String getCmd() {
		return cmd;
	}
	
	public static void setCmd(String str) {
		cmd = str;
	}
}
