/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.datamodel.AbstractDMContext (not served by any registry).
 */
package org.eclipse.cdt.dsf.datamodel;

import java.util.Arrays;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.PlatformObject;

/**
 * Base of data-model contexts: keeps the session id and the parents. Adapting to a type the
 * context implements answers the context itself; other types are asked of the session's model
 * adapters.
 */
public abstract class AbstractDMContext extends PlatformObject implements IDMContext {

	private final String fSessionId;
	private final IDMContext[] fParents;

	public AbstractDMContext(String sessionId, IDMContext[] parents) {
		fSessionId = sessionId;
		fParents = parents;
	}

	@Override
	public String getSessionId() {
		return fSessionId;
	}

	@Override
	public IDMContext[] getParents() {
		return fParents;
	}

	protected boolean baseEquals(Object other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		AbstractDMContext dmc = (AbstractDMContext) other;
		return dmc.fSessionId.equals(fSessionId) && Arrays.equals(dmc.fParents, fParents);
	}

	protected int baseHashCode() {
		return fSessionId.hashCode() + Arrays.hashCode(fParents);
	}

	/** @return the session id and the parents, as the start of a context's text */
	protected String baseToString() {
		return fSessionId + Arrays.toString(fParents);
	}

	@Override
	public abstract boolean equals(Object obj);

	@Override
	public abstract int hashCode();

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType.isInstance(this)) {
			return adapterType.cast(this);
		}
		DsfSession session = DsfSession.getSession(fSessionId);
		if (session != null) {
			Object adapter = session.getModelAdapter(adapterType);
			if (adapter != null) {
				return adapterType.cast(adapter);
			}
		}
		return super.getAdapter(adapterType);
	}
}
