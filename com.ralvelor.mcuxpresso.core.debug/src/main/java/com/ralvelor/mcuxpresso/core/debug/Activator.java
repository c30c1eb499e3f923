/*
 * Bundle activator for the debug plugin. It keeps a static reference to the running instance for
 * getDefault and fills the bundle's image registry with icons keyed by the IMG_ and related
 * constants. Icons come either from this bundle's icons folder through registerImage, or from
 * other installed bundles through IconsUtils.registerImage. getImage and getImageDescriptor then
 * read them back by the same key. The static instance is available only between start and stop.
 */
package com.ralvelor.mcuxpresso.core.debug;

import com.crt.config.info.XMLPeripheral;
import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractCommonActivator {

	/**
	 * Constant holding this bundle's identifier; nothing in this class reads it.
	 */
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug"; //$NON-NLS-1$

	/**
	 * Set in start after the superclass has started and cleared in stop before the superclass
	 * stops, so getDefault returns null outside that window.
	 */
	private static Activator plugin;

	/**
	 * These values look like paths, but for those registered in initializeImageRegistry the value
	 * is only the registry key. The file actually loaded is the separate filename argument; for
	 * example, IMG_HORIZONTAL_MEASUREMENT loads icons/horizontal_measurement.png.
	 */
	public static final String IMG_SHOW_LEGEND = "images/ShowLegend.png"; //$NON-NLS-1$
	public static final String IMG_HORIZONTAL_MEASUREMENT = "images/horizontal_measurement.png"; //$NON-NLS-1$
	public static final String IMG_VERTICAL_MEASUREMENT = "images/vertical_measurement.png"; //$NON-NLS-1$
	public static final String IMG_SHOW_TOOLBAR = "images/th_vertical.gif"; //$NON-NLS-1$
	/**
	 * Registry keys must be unique, because ImageRegistry.put rejects a key already in use with an
	 * IllegalArgumentException. registerImage would catch and print that exception, leaving the
	 * first image in place.
	 */
	public static final String IMG_SUSPEND_ALL = "img.suspend.all"; //$NON-NLS-1$
	public static final String IMG_SUSPEND_ALL_DIS = "img.suspend.all.disabled"; //$NON-NLS-1$
	public static final String IMG_RESUME_ALL = "img.resume.all"; //$NON-NLS-1$
	public static final String IMG_RESUME_ALL_DIS = "img.resume.all.disabled"; //$NON-NLS-1$
	public static final String IMG_STEPOVER_ALL = "img.stepover.all"; //$NON-NLS-1$
	public static final String IMG_STEPOVER_ALL_DIS = "img.stepover.all.disabled"; //$NON-NLS-1$
	public static final String IMG_STEPIN_ALL = "img.stepin.all"; //$NON-NLS-1$
	public static final String IMG_STEPIN_ALL_DIS = "img.stepin.all.disabled"; //$NON-NLS-1$
	public static final String IMG_STEPOUT_ALL = "img.stepoutr.all"; //$NON-NLS-1$
	public static final String IMG_STEPOUT_ALL_DIS = "img.stepout.all.disabled"; //$NON-NLS-1$
	public static final String IMG_CONTINUOUS_UPDATE = "img.continuous.update"; //$NON-NLS-1$

	public static final String IMG_FAULT = "img.fault"; //$NON-NLS-1$
	public static final String IMG_NO_FAULT = "img.no.fault"; //$NON-NLS-1$
	
	public static final String IMG_SHOW_FAULT = "img.show.fault.details"; //$NON-NLS-1$
	public static final String IMG_LINKTO = "img.show.link"; //$NON-NLS-1$
	public static final String IMG_LINK_ASM = "img.show.link.asm"; //$NON-NLS-1$
	public static final String IMG_FIELD = "img.field"; //$NON-NLS-1$
	/**
	 * These s-prefixed values are file names rather than dotted keys. The first two go to the
	 * inherited declareImage, and sIMG_SHELL is the registry key for an icon taken from the CDT UI
	 * bundle.
	 */
	public static final String sIMG_FLASH16 = "flash16x16.png"; //$NON-NLS-1$
	public static final String sIMG_FLASH64 = "flash64x64.gif"; //$NON-NLS-1$
	public static final String sIMG_SHELL = "shell.gif"; //$NON-NLS-1$

	/**
	 * Read once when the class is initialized: the system property value if set, otherwise the
	 * given default string. Later changes to the property are not seen.
	 */
	public static final String SWTBOT_DEFAULT_KEY = System.getProperty(
			"org.eclipse.swtbot.search.defaultKey", "org.eclipse.swtbot.widget.key"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final String ENERGY_ZOOM_IN_ID = "EnergyMeasurement.ZoomIn"; //$NON-NLS-1$
	public static final String ENERGY_GRAPH_WIDGET_ID = "EnergyMeasurement.Graph"; //$NON-NLS-1$
	
	/**
	 * Keys for the globals toolbar icons; most active icons are paired with a _DIS key that
	 * initializeImageRegistry maps to a disabled-tool or disabled-view icon.
	 */
	public static final String IMG_OTHER_SYMBOLS = "img.other.symbols.tab";//$NON-NLS-1$
	public static final String IMG_GLOBALS_RUN = "img.globals.run"; //$NON-NLS-1$
	public static final String IMG_GLOBALS_RUN_DIS = "img.globals.run.disabled"; //$NON-NLS-1$
	public static final String IMG_GLOBALS_ADD = "img.globals"; //$NON-NLS-1$
	public static final String IMG_GLOBALS_ADD_DIS = "img.globals.disabled"; //$NON-NLS-1$
	public static final String IMG_GLOBALS_REMOVE = "img.globals.remove"; //$NON-NLS-1$
	public static final String IMG_GLOBALS_REMOVE_DIS = "img.globals.remove.disabled"; //$NON-NLS-1$
	public static final String IMG_PAUSE = "img.globals.pause"; //$NON-NLS-1$
	public static final String IMG_MULTIPLE_GRAPHS = "img.globals.multiple.graphs"; //$NON-NLS-1$
	public static final String IMG_STATISTICS = "img.globals.graphs.statistics"; //$NON-NLS-1$


	/*
	 * (non-Javadoc)
	 * @see com.crt.utils.general.AbstractCommonActivator#post_start(org.osgi.framework.BundleContext)
	 */
	public void post_start(BundleContext context) throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.crt.utils.general.AbstractCommonActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass start runs first, so the instance is fully started before getDefault can
		// hand it out.
		super.start(context);
		Activator.plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault no longer returns a bundle that is
		// shutting down.
		Activator.plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return Activator.plugin;
	}

	/**
	 * Registers the images used by this bundle, from its own icons folder and from other bundles.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {

		// The flash images are passed by file name to the inherited declareImage rather than
		// registered under a key here.
		declareImage(Activator.sIMG_FLASH16);
		declareImage(Activator.sIMG_FLASH64);
		
		// registerImage looks under this bundle's icons folder, so this entry is loaded from
		// icons/otherSymbols16x16.gif.
		registerImage(registry, Activator.IMG_OTHER_SYMBOLS, "otherSymbols16x16.gif"); //$NON-NLS-1$

		registerImage(registry, Activator.IMG_FAULT, "fault.png"); //$NON-NLS-1$
		registerImage(registry, Activator.IMG_LINK_ASM, "disassembly.gif"); //$NON-NLS-1$ 

		registerImage(registry, Activator.IMG_HORIZONTAL_MEASUREMENT, "horizontal_measurement.png"); //$NON-NLS-1$
		registerImage(registry, Activator.IMG_VERTICAL_MEASUREMENT, "vertical_measurement.png"); //$NON-NLS-1$
		// The same file is registered under two keys, the peripheral field type name and
		// IMG_FIELD, giving two entries for one icon.
		registerImage(registry, XMLPeripheral.sTYPE_FIELD, "sethitcount_co.png"); //$NON-NLS-1$
		registerImage(registry, Activator.IMG_FIELD, "sethitcount_co.png"); //$NON-NLS-1$
		// IconsUtils.registerImage takes the owning bundle's symbolic name and a path inside that
		// bundle instead of a local file name.
		IconsUtils.registerImage(registry, Activator.sIMG_SHELL, "org.eclipse.cdt.ui", "view16/buildconsole.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		// Built-in Eclipse icons from other bundles
		IconsUtils.registerImage(registry, XMLPeripheral.sTYPE_PERIPHERAL_INSTANCE, "org.eclipse.ui.ide", "full/elcl16/showchild_mode.png"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, XMLPeripheral.sTYPE_REGISTER, "org.eclipse.cdt.debug.ui", "obj16/register_obj.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_NO_FAULT, "org.eclipse.debug.ui", "full/etool16/debug_exc.png"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_SHOW_FAULT, "org.eclipse.debug.ui", "full/obj16/genericregister_obj.png"); //$NON-NLS-1$ //$NON-NLS-2$
		
		IconsUtils.registerImage(registry, Activator.IMG_LINKTO, "org.eclipse.cdt.ui", "elcl16/forward_nav.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_RUN, "org.eclipse.debug.ui", "full/etool16/run_exc.png"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_RUN_DIS, "org.eclipse.debug.ui", "full/dtool16/run_exc.png"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_ADD, "org.eclipse.debug.ui", "full/eview16/watchlist_view.png"); //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_ADD_DIS, "org.eclipse.debug.ui", "full/dview16/watchlist_view.png");   //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_REMOVE, "org.eclipse.ui", "full/obj16/delete_obj.png");   //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_GLOBALS_REMOVE_DIS, "org.eclipse.ui", "full/dtool16/delete.png");   //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_PAUSE, "org.eclipse.debug.ui", "full/elcl16/suspend_co.png");   //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_MULTIPLE_GRAPHS, "org.eclipse.wst.xml.ui", "full/obj16/enum.gif");   //$NON-NLS-1$ //$NON-NLS-2$
		IconsUtils.registerImage(registry, Activator.IMG_STATISTICS, "org.eclipse.ui", "full/eview16/prop_ps.png");   //$NON-NLS-1$ //$NON-NLS-2$
		
		IconsUtils.registerImage(registry, Activator.IMG_SHOW_TOOLBAR, "org.eclipse.cdt.ui", "elcl16/th_vertical.gif");   //$NON-NLS-1$ //$NON-NLS-2$

		IconsUtils.registerImage(registry, Activator.IMG_CONTINUOUS_UPDATE, "org.eclipse.equinox.p2.ui", "obj/iu_update_obj.png");   //$NON-NLS-1$ //$NON-NLS-2$

		// Disabled variants live in a dis subfolder, so IMG_SUSPEND_ALL_DIS resolves to
		// icons/dis/suspend_all_dis.png.
		registerImage(registry, Activator.IMG_SUSPEND_ALL, "suspend_all.png");  //$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_SUSPEND_ALL_DIS, "dis/suspend_all_dis.png");  //$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_RESUME_ALL, "resume_all.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_RESUME_ALL_DIS, "dis/resume_all_dis.png");	 //$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPOVER_ALL, "stepover_all.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPOVER_ALL_DIS, "dis/stepover_all_dis.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPIN_ALL, "stepin_all.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPIN_ALL_DIS, "dis/stepin_all_dis.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPOUT_ALL, "stepout_all.png");	//$NON-NLS-1$//$NON-NLS-2$
		registerImage(registry, Activator.IMG_STEPOUT_ALL_DIS, "dis/stepout_all_dis.png");	//$NON-NLS-1$//$NON-NLS-2$

	}

	/*
	 * Register an image using default bundle location path. In case of failure, report it. No strict failure because such icon does not influence the
	 * functionality, only look other way.
	 */
	private void registerImage(ImageRegistry registry, String symbolicName, String filename) {
		// Any exception, including a duplicate-key rejection from put, is caught here, so
		// initializeImageRegistry goes on to its next call.
		try {

			IPath path = new Path("icons/" + filename); //$NON-NLS-1$
			// FileLocator.find returns null when the file is absent from the bundle. In that case
			// nothing is put and no error is printed, so later lookups for this key return null.
			URL url = FileLocator.find(getBundle(), path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(symbolicName, desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an image of plugin
	 * 
	 * @param key
	 *            is a key of image
	 */
	public Image getImage(String key) {
		// ImageRegistry.get builds the Image from its descriptor on first request and keeps it, so
		// callers share it and must not dispose it. An unknown key gives null.
		return getImageRegistry().get(key);
	}

	/**
	 * Returns an image descriptor of plugin
	 * 
	 * @param key
	 *            is a key of image
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		// Returns the descriptor stored by put, or null for an unknown key; unlike getImage, this
		// creates no Image.
		return getImageRegistry().getDescriptor(key);
	}

}
