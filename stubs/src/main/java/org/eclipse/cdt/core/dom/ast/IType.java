/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * The type of a C/C++ entity.
 */
public interface IType {
}
