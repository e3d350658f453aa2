/*
 * Debugger implementation that keeps a project file path and a connection flag. It creates its
 * download, symbol, memory and execute managers on first request and reuses each of them
 * afterwards.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

public class Debugger implements IDebugger
{
    private String projectFilePath;
    /**
     * False until setIsConnected(true) is called, since nothing else here changes it.
     */
    private boolean isConnected;
    private IDownloadManager downloadManager;
    private ISymbolManager symbolManager;
    private IMemoryManager memoryManager;
    private IExecuteManager executeManager;
    private String cpuName;

    public String getProjectFilePath(){
    	return projectFilePath;
    }
    
    public void setProjectFilePath(String path){
    	projectFilePath = path;
    }
    
    public boolean getIsConnected()
    {
        return isConnected;
    }
    
    public void setIsConnected(final boolean value)
    {
        isConnected = value;
    }
    
    public IDownloadManager getDownloadManager()
    {
    	// Created on the first call and cached, so later calls return the same manager.
    	if (downloadManager == null){
    		downloadManager = new DownloadManager();
    	}
    	
    	return downloadManager;
    }
    
    public ISymbolManager getSymbolManager()
    {
        if (symbolManager == null)
        {
            symbolManager = new SymbolManager();
        }
        
        return symbolManager;
    }
    
    public IMemoryManager getMemoryManager()
    {
        if (memoryManager == null)
        {
            memoryManager = new MemoryManager();
        }
        
        return memoryManager;
    }
    
    public IExecuteManager getExecuteManager()
    {
        if (executeManager == null)
        {
            executeManager = new ExecuteManager();
        }
        
        return executeManager;
    }
    
    public String getCpuName()
    {
        // The CPU name is always RX
    	cpuName = "RX";
        return cpuName;
    }
    
    /**
     * Stores the name, but getCpuName overwrites it with its fixed value before returning, so the
     * stored name is never read back.
     */
    public void setCpuName(String cpuNamae){
    	cpuName = cpuNamae;
    }
}
