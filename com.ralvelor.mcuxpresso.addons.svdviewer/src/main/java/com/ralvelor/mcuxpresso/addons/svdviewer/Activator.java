/*
 * Holds the running SVD viewer plug-in as a shared instance and serves its tree icons by key from
 * the plug-in's image registry. start stores the instance and stop clears it before the base stop,
 * so getDefault returns null outside that span. The first getImageRegistry call fills the registry
 * through initializeImageRegistry, which maps each IMG_ key to one of the workbench's shared image
 * descriptors.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin singleton of the SVD viewer; its bundle holds the SVD schema under rsc/.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.addons.svdviewer"; //$NON-NLS-1$

	/**
	 * Keys for getImage; each key maps to a descriptor that initializeImageRegistry registers.
	 */
	public static final String IMG_PERIPHERAL = "img.peripheral"; //$NON-NLS-1$
	public static final String IMG_REGISTER = "img.register"; //$NON-NLS-1$
	public static final String IMG_FIELD = "img.field"; //$NON-NLS-1$
	public static final String IMG_ENUM = "img.enum"; //$NON-NLS-1$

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
	 * Returns null for a key that was never registered; the image belongs to the registry, so
	 * callers must not dispose it.
	 */
	public org.eclipse.swt.graphics.Image getImage(String key) {
		return getImageRegistry().get(key);
	}

	/**
	 * The tree icons are the workbench's shared ones.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		// This needs a running workbench, because every descriptor comes from its shared images.
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		registry.put(IMG_PERIPHERAL, images.getImageDescriptor(ISharedImages.IMG_OBJ_FOLDER));
		registry.put(IMG_REGISTER, images.getImageDescriptor(ISharedImages.IMG_OBJ_ELEMENT));
		registry.put(IMG_FIELD, images.getImageDescriptor(ISharedImages.IMG_DEF_VIEW));
		registry.put(IMG_ENUM, images.getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
	}
}
