/*
 * Holds fixed user-data folder and file names, plus an execution file path that stays null until
 * setExecuteFilePath is called.
 */
package com.velrator.rtos.partneros.common;

public class SystemManager {
	public static final String FOLDER_NAME_PC_USER_DATA = "Velrator Electronics CubeSuite+";
	public static final String FILE_NAME_PC_USER = "user.mtpu";

	private static String executeFilePath;

	static public String getExecuteFilePath() {
	    return executeFilePath;
	}
	static public void setExecuteFilePath(String value) {
		executeFilePath = value;
	}
}
