/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal.ui;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * The DSF-GDB UI plug-in. No OSGi service registry is used here, so it has no bundle context;
 * its preferences are the instance scope of "org.eclipse.cdt.dsf.gdb.ui".
 */
public class GdbUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "org.eclipse.cdt.dsf.gdb.ui"; //$NON-NLS-1$
	private static final GdbUIPlugin DEFAULT = new GdbUIPlugin();
	private IPreferenceStore store;

	public static GdbUIPlugin getDefault() {
		return DEFAULT;
	}

	public static BundleContext getBundleContext() {
		// Always null here, whereas CDT's plug-in returns the context it was started with.
		return null;
	}

	@Override
	public synchronized IPreferenceStore getPreferenceStore() {
		if (store == null) {
			store = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
		}
		return store;
	}
}
