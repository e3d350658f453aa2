package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A debugger connection and the managers that work on it.
 */
public interface IDebugger {

	String getProjectFilePath();

	void setProjectFilePath(String path);

	boolean getIsConnected();

	void setIsConnected(boolean value);

	IDownloadManager getDownloadManager();

	ISymbolManager getSymbolManager();

	IMemoryManager getMemoryManager();

	IExecuteManager getExecuteManager();

	String getCpuName();

	void setCpuName(String cpuName);
}
