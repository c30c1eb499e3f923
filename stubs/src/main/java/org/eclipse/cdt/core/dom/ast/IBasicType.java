/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IBasicType (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A built-in type (int, char, float ...).
 */
public interface IBasicType extends IType {
}
