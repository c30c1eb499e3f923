/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IFunctionType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * The type of a function.
 */
public interface IFunctionType extends IType {
	IType getReturnType();

	IType[] getParameterTypes();
}
