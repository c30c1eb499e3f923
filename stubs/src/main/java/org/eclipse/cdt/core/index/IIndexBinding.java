/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexBinding (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.dom.ast.IBinding;

/**
 * A binding stored in the index.
 */
public interface IIndexBinding extends IBinding {
}
