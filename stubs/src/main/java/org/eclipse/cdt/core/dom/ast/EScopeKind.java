/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.EScopeKind (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * The kinds of scope.
 */
public enum EScopeKind {
	eGlobal, eNamespace, eClassType, eEnumeration, eLocal, eTemplateDeclaration
}
