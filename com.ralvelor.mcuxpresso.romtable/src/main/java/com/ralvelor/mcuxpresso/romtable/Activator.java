/*
 * Keeps the running ROM table plug-in reachable through getDefault between start and stop, and
 * supplies image descriptors from its image registry, which holds the console logo taken from the
 * Eclipse console bundle's own icon.
 */
package com.ralvelor.mcuxpresso.romtable;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the ROM table plug-in.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.romtable"; //$NON-NLS-1$

	/**
	 * Image of the SWO/Trace console.
	 */
	public static final String ROM_CONSOLE_LOGO = "rom.console.logo"; //$NON-NLS-1$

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

	/**
	 * Reads from the registry that AbstractUIPlugin builds on first use through
	 * initializeImageRegistry; an id with no entry gives null.
	 */
	public ImageDescriptor getImageDescriptor(String imgID) {
		return getImageRegistry().getDescriptor(imgID);
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		// the console view's own icon
		reg.put(ROM_CONSOLE_LOGO, ImageDescriptor.createFromURL(FileLocator.find(Platform.getBundle("org.eclipse.ui.console"), //$NON-NLS-1$
				new Path("icons/full/cview16/console_view.png"), null))); //$NON-NLS-1$
		// The superclass runs after the console logo is registered, so any images it adds go into
		// the same registry.
		super.initializeImageRegistry(reg);
	}
}
