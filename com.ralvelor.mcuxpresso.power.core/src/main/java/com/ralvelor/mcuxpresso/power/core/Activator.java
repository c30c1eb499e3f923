/*
 * Tracks the running power-core plug-in: start stores the instance in a static field and stop
 * clears it before the superclass shuts down, so getDefault returns null outside that window.
 */
package com.ralvelor.mcuxpresso.power.core;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.power.core"; //$NON-NLS-1$

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
