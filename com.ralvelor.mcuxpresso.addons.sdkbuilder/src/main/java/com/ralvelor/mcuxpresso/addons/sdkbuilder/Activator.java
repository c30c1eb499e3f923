/*
 * Eclipse UI plugin activator that keeps a static singleton set in start and cleared in stop, and
 * registers a workspace listener for pre-delete and pre-close events. It also fills the plugin's
 * JFace image registry with icons from this bundle and icons taken from other Eclipse bundles.
 * Callers look images up with the key constants through getImage or getImageDescriptor.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder;

import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.builder.ResourceChangeReporter;

import java.net.URL;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin
 * 
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Plugin ID
	 */
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.addons.sdkbuilder";

	/**
	 * registry key of the default board image
	 */
	public static final String IMG_BOARD_DEFAULT = "img.board.default";

	/**
	 * registerImage adds the "icons/" prefix to this name, so the registry entry for
	 * IMG_BOARD_DEFAULT loads the same file as DEFAULT_BOARD_IMAGE_PATH.
	 */
	public static final String DEFAULT_BOARD_IMAGE_NAME = "placeholder.png";

	public static final String DEFAULT_BOARD_IMAGE_PATH = "icons/" + DEFAULT_BOARD_IMAGE_NAME;

	/**
	 * Null before start and after stop, so getDefault returns null outside that window.
	 */
	private static Activator plugin;

	/**
	 * names of registered images in {@link ImageRegistry}
	 */
	public static final String IMG_SDK = "img.cnf.sdk";
	public static final String IMG_BOARDS = "img.cnf.boards";
	public static final String IMG_DEVICES = "img.cnf.devices";
	public static final String IMG_COMPONENTS = "img.cnf.components";
	public static final String IMG_EXTERNAL = "img.cnf.external.id";
	/**
	 * Each key maps to a single registry entry, so keys must stay distinct even when two keys use
	 * the same file.
	 */
	public static final String IMAGE_MEMORY = "img.widget.clone.memory"; //$NON-NLS-1$
	public static final String IMAGE_ADD = "img.widget.add";					//$NON-NLS-1$
	public static final String IMAGE_ADD_DIS = "img.widget.add.dis"; 	//$NON-NLS-1$
	public static final String IMAGE_CLONE = "img.widget.clone";			//$NON-NLS-1$
	public static final String IMAGE_CLONE_DIS = "img.widget.clone.dis";	//$NON-NLS-1$
	public static final String IMAGE_DEL = "img.widget.del"; 			//$NON-NLS-1$
	public static final String IMAGE_DEL_DIS = "img.widget.del.dis";		//$NON-NLS-1$
	public static final String IMAGE_MOVE_UP = "img.widget.up";			//$NON-NLS-1$
	public static final String IMAGE_MOVE_UP_DIS = "img.widget.up.dis";	//$NON-NLS-1$
	public static final String IMAGE_MOVE_DOWN = "img.widget.down"; 		//$NON-NLS-1$
	public static final String IMAGE_MOVE_DOWN_DIS = "img.widget.down.dis";	//$NON-NLS-1$
	public static final String IMAGE_OPEN = "img.widget.open";		//$NON-NLS-1$
	public static final String IMAGE_OPEN_FS = "img.widget.open.fs";		//$NON-NLS-1$

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Drops the SDK provider of an SDK project before the project goes away
		ResourcesPlugin.getWorkspace().addResourceChangeListener(new ResourceChangeReporter(),
				IResourceChangeEvent.PRE_DELETE | IResourceChangeEvent.PRE_CLOSE);
		// The singleton is published only after super.start and the listener registration have
		// completed.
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
	 * AbstractUIPlugin calls this the first time getImageRegistry is used, so these images load
	 * lazily on the first getImage or getImageDescriptor call.
	 */
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, IMG_BOARDS, "board.gif");
		registerImage(registry, IMG_DEVICES, "device.png");
		registerImage(registry, IMAGE_MEMORY, "flash16x16.png");
		// IMG_SDK and IMG_COMPONENTS load the same file under separate keys, giving two
		// independent entries.
		registerImage(registry, IMG_SDK, "plugin_mf_obj.gif");
		registerImage(registry, IMG_COMPONENTS, "plugin_mf_obj.gif");
		registerImage(registry, IMG_BOARD_DEFAULT, DEFAULT_BOARD_IMAGE_NAME);

		// reusing images from other Eclipse plug-ins
		IconsUtils.registerImage(registry, IMAGE_OPEN, "org.eclipse.cdt.ui", "etool16/prj_obj.gif");
		IconsUtils.registerImage(registry, IMAGE_OPEN_FS, "org.eclipse.cdt.ui", "obj16/fldr_obj.gif");
		IconsUtils.registerImage(registry, IMG_EXTERNAL, "org.eclipse.ui.ide", "full/elcl16/addtsk_tsk.png");
		IconsUtils.registerImage(registry, IMAGE_ADD, "org.eclipse.equinox.p2.ui", "obj/iu_add.png");
		IconsUtils.registerImage(registry, IMAGE_ADD_DIS, "org.eclipse.equinox.p2.ui", "obj/iu_notadd.png");
		IconsUtils.registerImage(registry, IMAGE_DEL, "org.eclipse.ui", "full/elcl16/remove.png");
		IconsUtils.registerImage(registry, IMAGE_DEL_DIS, "org.eclipse.ui", "full/dlcl16/remove.png");

		IconsUtils.registerImage(registry, IMAGE_CLONE, "org.eclipse.ui", "full/etool16/copy_edit.png");
		IconsUtils.registerImage(registry, IMAGE_CLONE_DIS, "org.eclipse.ui", "full/dtool16/copy_edit.png");

		IconsUtils.registerImage(registry, IMAGE_MOVE_UP, "org.eclipse.cdt.ui", "elcl16/search_prev.gif");
		IconsUtils.registerImage(registry, IMAGE_MOVE_UP_DIS, "org.eclipse.cdt.ui", "dlcl16/search_prev.gif");
		IconsUtils.registerImage(registry, IMAGE_MOVE_DOWN, "org.eclipse.cdt.ui", "elcl16/search_next.gif");
		IconsUtils.registerImage(registry, IMAGE_MOVE_DOWN_DIS, "org.eclipse.cdt.ui", "dlcl16/search_next.gif");

	}

	private void registerImage(ImageRegistry registry, String id, String imageName) {
		try {
			// For example, "device.png" resolves to "icons/device.png" inside this bundle.
			IPath from = new Path("icons/" + imageName);
			URL url = FileLocator.find(getBundle(), from, null);
			// FileLocator.find returns null when the file is absent; the key is then left
			// unregistered, and lookups for it return null.
			if (url != null) {
				ImageDescriptor immageDescriptor = ImageDescriptor.createFromURL(url);
				registry.put(id, immageDescriptor);
			}
		} catch (Exception e) {
			// A failure is only printed, and registration continues with the next image.
			e.printStackTrace();
		}
	}

	/**
	 * Return image from image registry
	 * 
	 * @param name
	 *            name of image
	 * @return image
	 */
	public Image getImage(String name) {
		// The registry creates the Image from its descriptor on first request and owns it, so
		// callers must not dispose it; an unknown key returns null.
		return getImageRegistry().get(name);
	}

	/**
	 * Get image descriptor from image registry
	 * 
	 * @param name
	 *            name of image
	 * @return image descriptor
	 */
	public ImageDescriptor getImageDescriptor(String name) {
		// Returns the descriptor without creating the Image, which is useful where JFace or SWT
		// wants to build and manage the image itself.
		return getImageRegistry().getDescriptor(name);
	}

}
