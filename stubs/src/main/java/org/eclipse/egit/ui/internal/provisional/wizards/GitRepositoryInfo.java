/*
 * Stand-in for EGit's org.eclipse.egit.ui.internal.provisional.wizards.GitRepositoryInfo (EGit is
 * not served by Maven Central): the address of a repository to clone.
 */
package org.eclipse.egit.ui.internal.provisional.wizards;

public class GitRepositoryInfo {

	/**
	 * Keeps only the clone address; EGit's class also holds credentials and more.
	 */
	private final String cloneUri;

	public GitRepositoryInfo(String cloneUri) {
		this.cloneUri = cloneUri;
	}

	public String getCloneUri() {
		return cloneUri;
	}
}
