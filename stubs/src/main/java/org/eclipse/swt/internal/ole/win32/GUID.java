/*
 * Stand-in for SWT's Windows-only OLE GUID type. Type only: callers just name it in signatures.
 */
package org.eclipse.swt.internal.ole.win32;

public class GUID {
}
