/*
 * Stand-in for EGit's org.eclipse.egit.core.RepositoryUtil (EGit is not served by Maven Central).
 */
package org.eclipse.egit.core;

import java.io.File;

public class RepositoryUtil {

	/** System property naming the default folder for cloned repositories. */
	public static final String DEFAULT_REPO_DIR_PROPERTY = "egit.default.repository.dir"; //$NON-NLS-1$

	/**
	 * @return the default folder for cloned repositories: the "egit.default.repository.dir" system
	 *         property, or "git" under the user's home
	 */
	public static String getDefaultRepositoryDir() {
		return System.getProperty(DEFAULT_REPO_DIR_PROPERTY, new File(System.getProperty("user.home"), "git").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
