/*
 * Stand-in for CDT DSF's AbstractDMContext: base of context classes, holding the session id and
 * the parents. Adapters are looked up among the session's model adapters.
 */
package org.eclipse.cdt.dsf.datamodel;

import java.util.Arrays;
import java.util.Objects;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;

public abstract class AbstractDMContext implements IDMContext {

	private final String fSessionId;
	private final IDMContext[] fParents;

	protected AbstractDMContext(String sessionId, IDMContext[] parents) {
		fSessionId = sessionId;
		fParents = parents == null ? new IDMContext[0] : parents.clone();
	}

	protected AbstractDMContext(IDsfService service, IDMContext[] parents) {
		this(service.getSessionId(), parents);
	}

	@Override
	public String getSessionId() {
		return fSessionId;
	}

	@Override
	public IDMContext[] getParents() {
		return fParents.clone();
	}

	/**
	 * @return this context when it is of the type, else the session's model adapter of the type,
	 *         else null
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType.isInstance(this)) {
			return adapterType.cast(this);
		}
		DsfSession session = DsfSession.getSession(fSessionId);
		if (session != null) {
			Object adapter = session.getModelAdapter(adapterType);
			if (adapterType.isInstance(adapter)) {
				return adapterType.cast(adapter);
			}
		}
		return null;
	}

	/**
	 * Equality of the parts held here (class, session, parents), for subclasses' equals().
	 */
	protected boolean baseEquals(Object other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		AbstractDMContext context = (AbstractDMContext) other;
		return Objects.equals(fSessionId, context.fSessionId) && Arrays.equals(fParents, context.fParents);
	}

	/**
	 * Hash of the parts held here, for subclasses' hashCode().
	 */
	protected int baseHashCode() {
		return Objects.hashCode(fSessionId) * 31 + Arrays.hashCode(fParents);
	}
}
