/*
 * Abstract source of table rows for a debug view. Subclasses fill all entries asynchronously and
 * signal completion through a CDT counting request monitor, and they can log when the data-table
 * debug option is on.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.core.runtime.Platform;

/// <summary>
/// テーブル情報を提供するモデルオブジェクトです。
/// </summary>

public abstract class AbstractTableModelProviderFreeRTOS
{
    //=========================================================
    // Static Field
    //=========================================================

    /**デバッグデータテーブル**/
    private final static String DEBUG_DATA_TABLE = "com.velrator.rtos.partneros/debug/dataTable";

    /**
     * Read once when the class loads. It is true only when the option equals exactly "TRUE", so an
     * unset or lowercase option gives false.
     */
    protected static final Boolean DEBUG = "TRUE".equals(Platform.getDebugOption(DEBUG_DATA_TABLE));

    /**カレントのセッションＩＤ**/
    protected String currentSessionID;


    //=========================================================

    public abstract void retrieveAllTableEntries(CountingRequestMonitor  requestMonitor);

}
