/*
 * Contract for expression details, implemented by DBEvaluatorAnswer.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.List;

/// <summary>
/// IDBEvaluatorAnswer
/// </summary>
public interface IDBEvaluatorAnswer
{
    String getExpression();
    void setExpression(final String value);

    /**
     * Only a getter is declared here, so callers holding this interface cannot change the value.
     */
    long getPC();

    long getStackNumber();
    void setStackNumber(final long value);

    String getLoadModuleName();
    void setLoadModuleName(final String value);

    String getFileName();
    void setFileName(final String value);

    String getFunctionName();
    void setFunctionName(final String value);

    String getSymbolName();
    void setSymbolName(final String value);

    List<IDBLoadModuleLocationDebugInformation> getLocationList();
}
