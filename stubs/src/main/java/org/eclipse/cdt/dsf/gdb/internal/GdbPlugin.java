/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.gdb.internal.GdbPlugin (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * The DSF-GDB plug-in. Its services trackers look services up in the session, not in OSGi.
 */
public class GdbPlugin {

	public static final String PLUGIN_ID = "org.eclipse.cdt.dsf.gdb"; //$NON-NLS-1$

	/**
	 * @return the context of the bundle holding this class in a running framework (where services
	 *         such as the semihosting telnet service register), else null
	 */
	public static BundleContext getBundleContext() {
		Bundle bundle = FrameworkUtil.getBundle(GdbPlugin.class);
		return bundle == null ? null : bundle.getBundleContext();
	}

	private static final GdbPlugin INSTANCE = new GdbPlugin();

	/**
	 * These preferences live only in memory and are never saved, unlike CDT's plug-in preferences,
	 * which persist in the workspace.
	 */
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
