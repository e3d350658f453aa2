/*
 * Stand-in for CDT DSF's IDMData: marker for the data that a service returns for a context.
 */
package org.eclipse.cdt.dsf.datamodel;

public interface IDMData {
}
