/*
 * Stand-in for the IDE core's com.crt.config.Activator (not served by any registry): the plug-in id that
 * messages are logged under.
 */
package com.crt.config;

/**
 * The IDE core configuration plug-in.
 */
public class Activator {

	private static final Activator DEFAULT = new Activator();

	public static Activator getDefault() {
		return DEFAULT;
	}

	public String getPluginID() {
		return "com.crt.config"; //$NON-NLS-1$
	}

	/**
	 * @return the bundle holding the configuration data (Data/...): the stubs bundle, null outside
	 *         OSGi
	 */
	public org.osgi.framework.Bundle getBundle() {
		return org.osgi.framework.FrameworkUtil.getBundle(Activator.class);
	}
}
