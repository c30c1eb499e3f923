/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.Activator (not served by any registry): the
 * plug-in id and error reporting the peripheral framework uses.
 */
package com.crt.dsfdebug;

import com.crt.utils.general.Reporter;

/**
 * The DSF debugger plug-in.
 */
public class Activator {

	private static final Activator DEFAULT = new Activator();

	public static Activator getDefault() {
		return DEFAULT;
	}

	public String getPluginID() {
		return "com.crt.dsfdebug"; //$NON-NLS-1$
	}

	/**
	 * Logs the error under this plug-in.
	 */
	public void reportError(String msg) {
		Reporter.logError(getPluginID(), msg);
	}
}
