/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.IScope (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A scope of bindings.
 */
public interface IScope {
	EScopeKind getKind();
}
