/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IArrayType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * An array type; its size is null when unknown.
 */
public interface IArrayType extends IType {
	IType getType();

	IValue getSize();
}
