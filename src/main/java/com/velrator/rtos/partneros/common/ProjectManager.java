/*
 * Holds fixed project size limits and one shared instance reached through getInstance.
 */
package com.velrator.rtos.partneros.common;

import org.eclipse.core.internal.resources.Project;

public class ProjectManager {

	// Limitation
	public final static int MAX_COUNT_FILES = 5000;
	public final static int MAX_COUNT_SUBPROJECTS = 64;
	public final static int MAX_COUNT_RECENT_FILE_PROJECT = 4;
	public final static int MAX_COUNT_NEST_CATEGORY = 20;

	private Project currentProject;
	private Project activeProject;

	
	private static ProjectManager projectManager = null;
	
	
	// Singleton
    public  static ProjectManager getInstance() {
    	// Created on the first call and reused on every later one.
    	if(projectManager == null)
    		projectManager = new ProjectManager();
        return projectManager;
    }
}
