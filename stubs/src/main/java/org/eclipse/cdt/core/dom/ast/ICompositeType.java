/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.ICompositeType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A struct or union.
 */
public interface ICompositeType extends IBinding, IType {
	int k_struct = 1;
	int k_union = 2;

	int getKey();

	boolean isAnonymous();

	IField[] getFields();
}
