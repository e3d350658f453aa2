/*
 * Mutable record of one download file entry. Public fields hold the debugger, the object and
 * symbol download flags and the address offsets, and only the file name goes through accessors.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/// <summary>
/// Abstract manager for the download file item.
/// </summary>
public class AbstractDownloadItemBase implements Cloneable
{
    public UUID DebuggerUuid;

    public boolean ObjectDownload;

    public boolean SymbolDownload;

    public String PropertyHolderName;

    public long Offset;

    public long StartAddress;

    public boolean UsePicPidOffset;

    public long PidOffset;

    public long PicOffset;

    public IDebugger Debugger;

    public String getFileName()
    {
        return _fileName;
    }
    public void setFileName(final String value)
    {
        _fileName = value;
    }

    private String _fileName;

    @Override
    public Object clone()
    {
        try
        {
            // Copies field by field, so the UUID, String and IDebugger references are shared with
            // the original rather than duplicated.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached, because the class implements Cloneable and Object.clone then does not
            // throw.
            return null;
        }
    }

    public static AbstractDownloadItemBase deepCopy()
    {
        return null;
    }
}
