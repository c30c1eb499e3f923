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
}
