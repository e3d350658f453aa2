/*
 * Reads and writes string values addressed by a GUID and a name.
 */
package com.velrator.rtos.partneros.common;

import org.eclipse.swt.internal.ole.win32.GUID;

public class SerializableProjectData {
	public SerializableProjectData(){}
	

	public String getValue(GUID guid, String name ) {
		return "";
	}
	public void setValue(GUID guid, String name,String value ) 
	{
	
	}


}
