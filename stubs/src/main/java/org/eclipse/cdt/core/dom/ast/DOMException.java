/*
 * Stand-in for CDT's org.eclipse.cdt.core.dom.ast.DOMException (not served by any registry).
 */
package org.eclipse.cdt.core.dom.ast;

/**
 * A failure to resolve a binding, carrying the problem.
 */
public class DOMException extends Exception {

	private static final long serialVersionUID = 1L;

	private final IProblemBinding problem;

	public DOMException(IProblemBinding problem) {
		super(problem != null ? problem.getMessage() : null);
		this.problem = problem;
	}

	public IProblemBinding getProblem() {
		return problem;
	}
}
