/*
 * Stand-in for CDT DSF's DsfMemoryBlockRetrieval (the memory-block retrieval of a DSF session).
 * Type only: callers cast an adapter to it and keep it, nothing more.
 */
package org.eclipse.cdt.dsf.debug.model;

public class DsfMemoryBlockRetrieval {
}
