/*
 * Stand-in for EGit's org.eclipse.egit.ui.internal.provisional.wizards.NoRepositoryInfoException
 * (EGit is not served by Maven Central).
 */
package org.eclipse.egit.ui.internal.provisional.wizards;

public class NoRepositoryInfoException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoRepositoryInfoException(String message) {
		super(message);
	}
}
