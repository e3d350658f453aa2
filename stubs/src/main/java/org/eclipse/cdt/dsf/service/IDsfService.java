/*
 * Stand-in for CDT DSF's IDsfService: a service of one DSF session.
 */
package org.eclipse.cdt.dsf.service;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;

public interface IDsfService {

	/**
	 * @return the executor of the service's session
	 */
	DsfExecutor getExecutor();

	String getSessionId();

	DsfSession getSession();
}
