/*
 * Stand-in for CDT DSF's IDMContext: a handle to an object of a DSF session's data model (a
 * process, a thread, memory space, expression, ...), linked to its parent contexts.
 */
package org.eclipse.cdt.dsf.datamodel;

import org.eclipse.core.runtime.IAdaptable;

public interface IDMContext extends IAdaptable {

	/**
	 * @return id of the DSF session the context belongs to
	 */
	String getSessionId();

	/**
	 * @return the parent contexts, never null
	 */
	IDMContext[] getParents();
}
