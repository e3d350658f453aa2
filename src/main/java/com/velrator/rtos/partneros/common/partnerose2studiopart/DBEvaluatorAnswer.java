/*
 * Plain mutable holder implementing IDBEvaluatorAnswer. It stores an expression together with pC,
 * a stack number, load module, file, function and symbol names, and a list of location entries.
 * Each accessor reads or writes its field directly, with no checks.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.List;

/// <summary>
/// DBEvaluatorAnswer
/// </summary>
public class DBEvaluatorAnswer implements IDBEvaluatorAnswer
{
    //=========================================================
    // Field
    //=========================================================

    private String expression;

    /**
     * Held as a long. setPC exists on this class, but IDBEvaluatorAnswer declares only getPC, so
     * the setter is reachable only through this concrete type.
     */
    private long pC;

    /**
     * Stored exactly as given, so zero or negative values pass through unchanged.
     */
    private long stackNumber;

    private String loadModuleName;

    private String fileName;

    private String functionName;

    private String symbolName;

    private List<IDBLoadModuleLocationDebugInformation> locationList;

    
    //=========================================================
    // Property
    //=========================================================

    public String getExpression()
    {
        return expression;
    }
    public void setExpression(final String value)
    {
        expression = value;
    }

    public long getPC()
    {
        return pC;
    }
    public void setPC(final long value)
    {
        pC = value;
    }

    public long getStackNumber()
    {
        return stackNumber;
    }
    
    public void setStackNumber(final long value)
    {
        stackNumber = value;
    }

    public String getLoadModuleName()
    {
        return loadModuleName;
    }
    
    public void setLoadModuleName(final String value)
    {
        loadModuleName = value;
    }

    public String getFileName()
    {
        return fileName;
    }
    
    public void setFileName(final String value)
    {
        fileName = value;
    }

    public String getFunctionName()
    {
        return functionName;
    }
    
    public void setFunctionName(final String value)
    {
        functionName = value;
    }

    public String getSymbolName()
    {
        return symbolName;
    }
    
    public void setSymbolName(final String value)
    {
        symbolName = value;
    }
    
    public List<IDBLoadModuleLocationDebugInformation> getLocationList()
    {
        return locationList;
    }
}
