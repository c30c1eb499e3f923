/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IFunction (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A function binding.
 */
public interface IFunction extends IBinding {
}
