/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IField (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A field of a struct or union.
 */
public interface IField extends IVariable {
}
