/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IndexFilter (not served by any registry).
 */
package org.eclipse.cdt.core.index;

/**
 * Selects which bindings an index search returns.
 */
public class IndexFilter {

	/** Bindings that are declared somewhere. */
	public static final IndexFilter ALL_DECLARED = new IndexFilter();
}
