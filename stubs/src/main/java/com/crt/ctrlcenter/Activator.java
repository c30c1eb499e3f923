/*
 * Stand-in for the IDE core's debug control-centre plug-in activator com.crt.ctrlcenter.Activator
 * (not served by any registry): gives the preference store its settings are read from.
 */
package com.crt.ctrlcenter;

import com.crt.utils.general.AbstractCommonActivator;

/**
 * Control-centre plug-in; its preferences live in memory here.
 */
public class Activator extends AbstractCommonActivator {

	private static final Activator DEFAULT = new Activator();

	public static Activator getDefault() {
		return DEFAULT;
	}

	/**
	 * Reports the exception to the user and the log; see {@link com.crt.utils.general.Reporter#reportException(String, Throwable)}.
	 */
	public void reportException(Exception e) {
		com.crt.utils.general.Reporter.reportException(e.getMessage(), e);
	}
}
