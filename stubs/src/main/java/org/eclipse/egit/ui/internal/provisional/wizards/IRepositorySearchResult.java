/*
 * Stand-in for EGit's org.eclipse.egit.ui.internal.provisional.wizards.IRepositorySearchResult
 * (EGit is not served by Maven Central).
 */
package org.eclipse.egit.ui.internal.provisional.wizards;

public interface IRepositorySearchResult {

	GitRepositoryInfo getGitRepositoryInfo() throws NoRepositoryInfoException;
}
