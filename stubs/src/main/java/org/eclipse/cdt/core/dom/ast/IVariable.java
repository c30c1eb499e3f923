/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IVariable (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A variable binding.
 */
public interface IVariable extends IBinding {
	IType getType() throws DOMException;
}
