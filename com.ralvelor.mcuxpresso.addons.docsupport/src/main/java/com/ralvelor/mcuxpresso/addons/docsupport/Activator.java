package com.ralvelor.mcuxpresso.addons.docsupport;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Plugin ID
	 */
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.addons.docsupport"; //$NON-NLS-1$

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
	 * Get instance of plugin
	 * 
	 * @return instance of plugin
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The images of the debug information tree, from the icons folder; a missing file leaves its
	 * id unregistered.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, "img.cnf.mcu", "mcu.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.cnf.mem", "memory.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.cnf.library", "library.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.cnf.settings", "settings.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.cnf.prop", "property.png"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void registerImage(ImageRegistry registry, String id, String imageName) {
		URL url = FileLocator.find(getBundle(), new Path("icons/" + imageName), null); //$NON-NLS-1$
		if (url != null) {
			registry.put(id, ImageDescriptor.createFromURL(url));
		}
	}

	public Image getImage(String name) {
		return getImageRegistry().get(name);
	}

	public ImageDescriptor getImageDescriptor(String name) {
		return getImageRegistry().getDescriptor(name);
	}
}
