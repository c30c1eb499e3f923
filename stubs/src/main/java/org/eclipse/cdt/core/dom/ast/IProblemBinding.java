/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IProblemBinding (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A binding that could not be resolved.
 */
public interface IProblemBinding extends IBinding, IType {
	String getMessage();
}
