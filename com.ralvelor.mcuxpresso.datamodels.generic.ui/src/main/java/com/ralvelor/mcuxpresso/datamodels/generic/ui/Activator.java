package com.ralvelor.mcuxpresso.datamodels.generic.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.datamodels.generic.ui"; //$NON-NLS-1$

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
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, "img.sdk", "sdk.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.list.add", "add.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.list.del", "delete.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.list.up", "up.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.list.down", "down.png"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void registerImage(ImageRegistry registry, String id, String fileName) {
		URL url = FileLocator.find(getBundle(), new Path("icons/" + fileName), null); //$NON-NLS-1$
		if (url != null) {
			registry.put(id, ImageDescriptor.createFromURL(url));
		}
	}

	/**
	 * @return the image registered under the id, or null
	 */
	public Image getImage(String id) {
		return getImageRegistry().get(id);
	}

	/**
	 * @return the image descriptor registered under the id, or null
	 */
	public ImageDescriptor getImageDescriptor(String id) {
		return getImageRegistry().getDescriptor(id);
	}
}
