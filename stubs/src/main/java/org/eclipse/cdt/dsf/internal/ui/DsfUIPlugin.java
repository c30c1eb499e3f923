/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.internal.ui.DsfUIPlugin (not served by any registry).
 */
package org.eclipse.cdt.dsf.internal.ui;

import org.osgi.framework.BundleContext;

/**
 * The DSF UI plug-in. No OSGi service registry is used here, so it has no bundle context.
 */
public class DsfUIPlugin {

	/**
	 * This stub always returns null; CDT's plug-in returns the bundle context it received when it
	 * started.
	 */
	public static BundleContext getBundleContext() {
		return null;
	}
}
