/*
 * Holds string name/value pairs in a HashMap, plus a public path field; lookups on a missing or
 * null-valued name give an empty string, and setting a name that already has a value replaces it.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.HashMap;
import java.util.Map;

public class SerializableProjectData {
	public void getAllUuids() {
	}

	public String getValue(String Name) {
		String returnString = "";
		if (WorkspaceData != null) {
			Map<String, String> Data = WorkspaceData;
			if (Data.get(Name) != null) {
				returnString = WorkspaceData.get(Name);
			}
		}

		return returnString;
	}

	public void setValue(String name, String value) {
		if (WorkspaceData == null) {
			Map<String, String> WorkspaceData = new HashMap<String, String>();
			WorkspaceData.put(name, value);
		} else {
			if (WorkspaceData.get(name) != null) {
				WorkspaceData.remove(name);
			}
			WorkspaceData.put(name, value);
		}
	}

	/**
	 * When the map exists the caller gets that same map object, not a copy, so changes made
	 * through it reach this object.
	 */
	public Map<String, String> getValues() {
		Map<String, String> returnValues = new HashMap<String, String>();
		if (WorkspaceData != null) {
			returnValues = WorkspaceData;
		}
		return returnValues;
	}

	public String path;

	private Map<String, String> WorkspaceData = new HashMap<String, String>();

	public Map<String, String> getWorkspaceData() {
		return WorkspaceData;
	}
}
