/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IEnumeration (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * An enumeration type.
 */
public interface IEnumeration extends IBinding, IType {
}
