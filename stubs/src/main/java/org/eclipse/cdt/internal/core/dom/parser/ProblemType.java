/*
 * Stand-in for CDT's internal org.eclipse.cdt.internal.core.dom.parser.ProblemType (not served by any
 * registry).
 */
package org.eclipse.cdt.internal.core.dom.parser;

import org.eclipse.cdt.core.dom.ast.IType;

/**
 * A type that could not be resolved; its message tells why.
 */
public class ProblemType implements IType {

	private final String message;

	public ProblemType(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
