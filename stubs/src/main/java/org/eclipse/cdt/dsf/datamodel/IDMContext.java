/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.datamodel.IDMContext (not served by any registry).
 */
package org.eclipse.cdt.dsf.datamodel;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A context of the debug data model: it belongs to one session and has parent contexts.
 */
public interface IDMContext extends IAdaptable {

	String getSessionId();

	IDMContext[] getParents();
}
