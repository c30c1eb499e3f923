/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.gdb.internal.GdbPlugin (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal;

import org.osgi.framework.BundleContext;

/**
 * The DSF-GDB plug-in. No OSGi service registry is used here, so it has no bundle context.
 */
public class GdbPlugin {

	public static BundleContext getBundleContext() {
		return null;
	}

	private static final GdbPlugin INSTANCE = new GdbPlugin();

	@SuppressWarnings("deprecation")
	private final org.eclipse.core.runtime.Preferences preferences = new org.eclipse.core.runtime.Preferences();

	public static GdbPlugin getDefault() {
		return INSTANCE;
	}

	/**
	 * @return the plug-in's preferences (kept in memory here)
	 */
	@SuppressWarnings("deprecation")
	public org.eclipse.core.runtime.Preferences getPluginPreferences() {
		return preferences;
	}
}
