/*
 * Stand-in for CDT DSF's AbstractDMEvent: base of event classes, holding the event's context.
 */
package org.eclipse.cdt.dsf.datamodel;

public abstract class AbstractDMEvent<V extends IDMContext> implements IDMEvent<V> {

	private final V fContext;

	protected AbstractDMEvent(V context) {
		fContext = context;
	}

	@Override
	public V getDMContext() {
		return fContext;
	}
}
