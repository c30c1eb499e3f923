/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IBinding (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A named entity of a C/C++ program.
 */
public interface IBinding {
	String getName();
}
