/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.datamodel.DMContexts (not served by any registry).
 */
package org.eclipse.cdt.dsf.datamodel;

/**
 * Helpers to walk the context tree.
 */
public class DMContexts {

	/**
	 * @return the context itself when it is of the type, else the first ancestor of the type
	 *         (parents searched breadth first), or null
	 */
	@SuppressWarnings("unchecked")
	public static <V extends IDMContext> V getAncestorOfType(IDMContext ctx, Class<V> ancestorType) {
		if (ctx == null) {
			return null;
		}
		if (ancestorType.isInstance(ctx)) {
			return (V) ctx;
		}
		for (IDMContext parent : ctx.getParents()) {
			if (ancestorType.isInstance(parent)) {
				return (V) parent;
			}
		}
		for (IDMContext parent : ctx.getParents()) {
			V ancestor = getAncestorOfType(parent, ancestorType);
			if (ancestor != null) {
				return ancestor;
			}
		}
		return null;
	}
}
