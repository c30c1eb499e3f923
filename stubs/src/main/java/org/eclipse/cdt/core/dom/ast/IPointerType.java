/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IPointerType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A pointer type.
 */
public interface IPointerType extends IType {
	IType getType();

	boolean isConst();

	boolean isVolatile();
}
