/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IBinding (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A named entity of a C/C++ program.
 */
public interface IBinding {
	String getName();

	/** @return the scope the binding is declared in; null where none is known */
	default IScope getScope() throws DOMException {
		return null;
	}
}
