/*
 * Stand-in for CDT's org.eclipse.cdt.core.resources.ACBuilder (not served by any registry),
 * written from its callers: only the "build all configurations" switch.
 */
package org.eclipse.cdt.core.resources;

/**
 * Base of the CDT builders; holds whether a build covers all configurations or the active one.
 */
public abstract class ACBuilder {

	/**
	 * The switch is kept in memory only, so it resets when the program restarts, where CDT stores
	 * it in its preferences.
	 */
	private static boolean allConfigBuild = false;

	/**
	 * @return true when a build covers all configurations
	 */
	public static boolean needAllConfigBuild() {
		return allConfigBuild;
	}

	/**
	 * @param enable true to build all configurations, false for the active one only
	 */
	public static void setAllConfigBuild(boolean enable) {
		allConfigBuild = enable;
	}
}
