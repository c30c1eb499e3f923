/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.ITypedef (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A typedef name.
 */
public interface ITypedef extends IBinding, IType {
	IType getType();
}
