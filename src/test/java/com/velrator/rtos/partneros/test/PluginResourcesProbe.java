package com.velrator.rtos.partneros.test;

import java.io.File;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

import com.velrator.rtos.partneros.common.Messages;

/**
 * Runs inside the workbench, in the plug-in's class space (see {@link Workbench#call(Class)}): reports what the
 * plug-in bundle ships as the code sees it. Results are plain strings.
 */
public class PluginResourcesProbe implements Callable<Map<String, String>> {

	static final String[] ICONS = { "threshold.gif", "OSP_realtime.gif", "rt_interval.gif", "nav_refresh.gif",
			"save.gif", "OS_select.gif", "goto_ccs_task.gif", "rt_refresh.gif", "close.gif", "close_hot.gif" };

	@Override
	public Map<String, String> call() throws Exception {
		Map<String, String> found = new LinkedHashMap<>();
		Bundle bundle = FrameworkUtil.getBundle(Messages.class);
		found.put("bundle", bundle.getSymbolicName());
		found.put("message.OSSELECT_SHELL_TEXT", Messages.OSSELECT_SHELL_TEXT);
		found.put("message.TIP_ADD_STACK_END", Messages.TIP_ADD_STACK_END);
		URL root = FileLocator.toFileURL(bundle.getEntry("/"));
		File rootDir = new File(root.toURI());
		found.put("root", rootDir.getAbsolutePath());
		found.put("OSDefine", String.valueOf(new File(rootDir, "OSDefine").isDirectory()));
		found.put("OSMetadata", String.valueOf(new File(rootDir, "OSMetadata").isDirectory()));
		for (String icon : ICONS) {
			ImageDescriptor d = AbstractUIPlugin.imageDescriptorFromPlugin(Workbench.PLUGIN_ID, "/icons/" + icon);
			Image image = d == null ? null : d.createImage(false);
			found.put("icon." + icon, image == null ? "missing" : image.getBounds().width + "x" + image.getBounds().height);
			if (image != null) {
				image.dispose();
			}
		}
		return found;
	}
}
