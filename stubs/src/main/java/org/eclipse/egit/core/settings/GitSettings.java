/*
 * Stand-in for EGit's org.eclipse.egit.core.settings.GitSettings (EGit is not served by Maven
 * Central).
 */
package org.eclipse.egit.core.settings;

public class GitSettings {

	/**
	 * @return the timeout of remote connections in seconds
	 */
	public static int getRemoteConnectionTimeout() {
		// Fixed here; EGit reads the configured timeout.
		return 30;
	}
}
