package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Debug information on where a value of a load module lies.
 */
public interface IDBLoadModuleLocationDebugInformation {

	LocationStatus getStatus();

	void setStatus(LocationStatus value);

	long getStartBit();

	void setStartBit(long value);

	long getBitSize();

	void setBitSize(long value);

	long getPosition();

	void setPosition(long value);

	long getDataSize();

	void setDataSize(long value);
}
