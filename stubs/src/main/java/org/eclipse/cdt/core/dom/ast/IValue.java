/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IValue (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * The value of a constant expression.
 */
public interface IValue {
	/** @return the value as a number, or null when it is not a constant */
	Number numberValue();
}
