/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.BuildException (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

/**
 * Thrown by the managed build model on a wrong option access.
 */
public class BuildException extends Exception {

	private static final long serialVersionUID = 1L;

	public BuildException(String message) {
		super(message);
	}
}
