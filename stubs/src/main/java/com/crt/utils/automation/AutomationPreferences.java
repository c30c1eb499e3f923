/*
 * Stand-in for the IDE core's com.crt.utils.automation.AutomationPreferences (not served by any
 * registry), written from its callers: the settings of automated (unattended) debug runs.
 */
package com.crt.utils.automation;

/**
 * Settings of automated debug runs, given as system properties.
 */
public class AutomationPreferences {

	/**
	 * @return true when debugging runs unattended (system property "com.crt.automation.debug")
	 */
	public static boolean isDebugAutomated() {
		return Boolean.getBoolean("com.crt.automation.debug"); //$NON-NLS-1$
	}

	/**
	 * @return true when an unattended run uses JTAG rather than SWD (system property
	 *         "com.crt.automation.jtag")
	 */
	public static boolean selectJtag() {
		return Boolean.getBoolean("com.crt.automation.jtag"); //$NON-NLS-1$
	}
}
