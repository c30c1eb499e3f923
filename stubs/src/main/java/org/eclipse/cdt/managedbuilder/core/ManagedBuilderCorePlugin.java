/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.core.ManagedBuilderCorePlugin (not served by any registry).
 */
package org.eclipse.cdt.managedbuilder.core;

import com.crt.utils.general.Reporter;

/**
 * The managed build plug-in: its log.
 */
public class ManagedBuilderCorePlugin {

	/**
	 * Passes the throwable to Reporter.log instead of writing it to the plug-in's Eclipse log as
	 * CDT does.
	 */
	public static void log(Throwable e) {
		Reporter.log(e);
	}
}
