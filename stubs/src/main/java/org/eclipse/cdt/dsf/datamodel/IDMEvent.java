/*
 * Stand-in for CDT DSF's IDMEvent: a service event about a data-model context.
 */
package org.eclipse.cdt.dsf.datamodel;

public interface IDMEvent<V extends IDMContext> {

	V getDMContext();
}
