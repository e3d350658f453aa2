/*
 * Holds a download file name and a lazily created list of download items. getDownloadItems returns
 * the same live list each time, so callers add or remove items directly on it.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.ArrayList;

/// <summary>
/// Manager for the download file manipulation.
/// </summary>
public class DownloadManager implements IDownloadManager
{
    public String getFileName()
    {
        return _fileName;
    }
    public void setFileName(final String value)
    {
        _fileName = value;
    }

    private String _fileName;

    public ArrayList<AbstractDownloadItemBase> getDownloadItems()
    {
        if (_downloadItems == null)
        {
            _downloadItems = new ArrayList<AbstractDownloadItemBase>();
        }
        return _downloadItems;
    }

    private ArrayList<AbstractDownloadItemBase> _downloadItems;
}
