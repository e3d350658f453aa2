package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * An item of a project, such as a source file. The name is null until set.
 */
public class ProjectItem {

	private String name;

	public ProjectItem() {
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}
}
