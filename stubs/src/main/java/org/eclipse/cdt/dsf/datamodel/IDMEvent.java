/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.datamodel.IDMEvent (not served by any registry).
 */
package org.eclipse.cdt.dsf.datamodel;

/**
 * An event of the debug data model about one context.
 */
public interface IDMEvent<V extends IDMContext> {

	V getDMContext();
}
