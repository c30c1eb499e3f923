package com.ralvelor.mcuxpresso.datamodels.generic;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle. Its preference store holds the generic SDK
 * preferences ("sdk.*" keys of {@link IPreferenceConstants}).
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Name of the folder under the user's home that holds the installs of each product version.
	 */
	public static final String MCUXPRESSO = "mcuxpresso"; //$NON-NLS-1$

	// The shared instance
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

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance, or null when the bundle is not started
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
