/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IQualifierType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A const and/or volatile qualified type.
 */
public interface IQualifierType extends IType {
	IType getType();

	boolean isConst();

	boolean isVolatile();
}
