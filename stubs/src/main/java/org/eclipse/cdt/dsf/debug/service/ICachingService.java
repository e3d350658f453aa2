/*
 * Stand-in for CDT DSF's ICachingService: a service that caches target data and can drop it.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface ICachingService {

	/**
	 * Drops what is cached for the context (all of it for a null context).
	 */
	void flushCache(IDMContext context);
}
