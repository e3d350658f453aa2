package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Event data of a project event.
 */
public class ProjectEventArgs {

	public ProjectEventArgs() {
	}
}
