/*
 * Mutable holder implementing IDBLoadModuleLocationDebugInformation. It records a location status
 * with a start bit, bit size, position and data size, and every accessor reads or writes its field
 * directly.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// DBLoadModuleLocationDebugInformation
/// </summary>
public class DBLoadModuleLocationDebugInformation implements IDBLoadModuleLocationDebugInformation
{
    //=========================================================
    // Field
    //=========================================================

    private LocationStatus status;

    /**
     * The bit and size values are unvalidated longs, so a zero or negative size is stored as given
     * and consumers must decide how to treat it.
     */
    private long startBit;

    private long bitSize;

    private long position;

    private long dataSize;

    
    //=========================================================
    // Property
    //=========================================================

    public LocationStatus getStatus()
    {
        // Null until setStatus is called, since the field has no default.
        return status;
    }
    public void setStatus(final LocationStatus value)
    {
        status = value;
    }

    public long getStartBit()
    {
        return startBit;
    }
    public void setStartBit(final long value)
    {
        startBit = value;
    }

    public long getBitSize()
    {
        return bitSize;
    }
    public void setBitSize(final long value)
    {
        bitSize = value;
    }

    public long getPosition()
    {
        return position;
    }
    public void setPosition(final long value)
    {
        position = value;
    }

    public long getDataSize()
    {
        return dataSize;
    }
    public void setDataSize(final long value)
    {
        dataSize = value;
    }
}
