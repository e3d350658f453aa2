/*
 * Static workspace helpers for project handling. addProjectChangedListener hands a listener to the
 * Eclipse workspace for resource change events, and initializeEnv shows the module and code views
 * without taking focus, then initializes the module panel. Exist and NoExist are the marker
 * strings hasCodeGenerator compares against.
 */
package com.velrator.rtos.partneros.core;

import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.gui.e2OSPPanel;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;

public class ProjectManager {

	public static ProjectManager Instance = null;
	public static String Exist = "Exist";
	public static String NoExist = "NoExist";

	public static void addProjectChangedListener(IResourceChangeListener listener) {
		IWorkspace space = ResourcesPlugin.getWorkspace();
		if (space != null) {
			space.addResourceChangeListener(listener);
		}
	}

	private static void initializeEnv() {
		GUIManager.showCGModuleView(false);
		GUIManager.showCGCodeView(false);
		e2OSPPanel modulepanel = GUIManager.getModulePanel();
		// A null panel is skipped.
		if (modulepanel != null) {
			modulepanel.Initialize();
		}
	}

	public static void setCodeGeneratorExist(IProject project, boolean exist) {
	}

	public static boolean hasCodeGenerator(IProject project) {
		String result = "";
		if (result != null && result.equals(Exist) == true) {
			return true;
		}
		return false;
	}

	public IDebugger CurrentProject;

}
