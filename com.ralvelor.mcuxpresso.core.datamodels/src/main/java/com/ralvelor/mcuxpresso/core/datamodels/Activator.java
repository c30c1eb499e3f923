/*
 * Sets up the plug-in on start: it keeps the shared instance, reads every valid extension of the
 * notify extension point, creates each `notifier` element's `class` as an `ISDKEventsNotifier`,
 * and registers a CDT project description listener. Any exception during that setup is logged and
 * start still completes. On stop it disposes every manifest of every `SDKManifestProvider` before
 * clearing the shared instance. Images come from this bundle's `icons` folder, plus one from
 * another bundle, under the `IMG_*` keys.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.utils.general.Reporter;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKEventsNotifier;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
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
	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.datamodels"; //$NON-NLS-1$
	/**
	 * Keys into the image registry, passed to `getImage` and `getImageDescriptor`.
	 */
	public static final String IMG_PACKAGE 			= "img.package"; //$NON-NLS-1$
	public static final String IMG_MASK 			= "img.examples.mask"; //$NON-NLS-1$
	public static final String IMG_COMPONENT 		= "img.view.sdk.component"; //$NON-NLS-1$

	public static final String IMG_SDK_LOGO 		= "img.sdk.logo"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the try block, so `getDefault` returns this instance even if the setup below
		// fails.
		plugin = this;
		try {
			// Parse extensions
			List<IExtension> extensions = initializeExtensionsRegistry(Platform.getExtensionRegistry());
			// Notifiers created before a failure stay in the list; later extensions are not
			// processed once an exception escapes here.
			buildNotifiers(extensions);
			CoreModel.getDefault().addCProjectDescriptionListener(new SDKProjectResourceChecker(), 1);
		}
		catch(Exception e) {
			Reporter.log(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// Manifests are disposed while the plug-in is still active, before the shared instance is
		// cleared and the bundle stops.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				manifest.dispose();
			}
		}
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

	// The shared instance
	private static Activator plugin;

	/**
	 * Filled only by `buildNotifiers` during `start`.
	 */
	private List<ISDKEventsNotifier> sdkEventsNotifiers = new ArrayList<ISDKEventsNotifier>();

	@Override
	protected void initializeImageRegistry(ImageRegistry registry){
		// `AbstractUIPlugin` calls this on the first `getImageRegistry` call, so these lookups
		// happen lazily.
		registerImage(registry, IMG_COMPONENT, "plugin_mf_obj.gif");
		registerImage(registry, IMG_SDK_LOGO, "sdkLogo.png");
		registerImage(registry, IMG_PACKAGE, "package_obj.png");
		// This mask image is taken from the `org.eclipse.xsd.edit` bundle, not from this plug-in's
		// icons.
		IconsUtils.registerImage(registry, IMG_MASK, "org.eclipse.xsd.edit", "full/obj16/XSDModelGroupAll.gif"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void registerImage(ImageRegistry registry, String name, String fileName) {
	    try {
	    	IPath path = new Path("icons/" + fileName); //$NON-NLS-1$
	        // `find` returns null when the file is absent; the key is then left unregistered, and
	        // `getImage` returns null for it.
	        URL url = FileLocator.find(this.getBundle(), path, null);
	        if (url != null) {
	            ImageDescriptor desc = ImageDescriptor.createFromURL(url);
	            registry.put(name, desc);
	        }
	    } catch (Exception e) {
	        // Failures here are only printed, so a bad icon never stops registry setup.
	        e.printStackTrace();
	    }
	}

	public Image getImage(String key) {
		return getImageRegistry().get(key);
	}

	public ImageDescriptor getImageDescriptor(String key) {
		return getImageRegistry().getDescriptor(key);
	}

	/**
	 * @param reg
	 */
	private List<IExtension> initializeExtensionsRegistry(IExtensionRegistry reg) {
		List<IExtension> extensionsRegistry = new ArrayList<IExtension>();
		IExtensionPoint point = reg.getExtensionPoint("com.ralvelor.mcuxpresso.datamodels.interfaces.notify"); //$NON-NLS-1$
    	// If the extension point is not declared, an empty list comes back and no notifiers are
    	// built.
    	if (point == null)
    		return extensionsRegistry;
    		IExtension[] extensions = point.getExtensions();
	    	for (IExtension extension : extensions) {
	    		// Invalid extensions are skipped so they are never queried for configuration
	    		// elements.
	    		if (extension.isValid())
	    			extensionsRegistry.add(extension);
	    	}
		return extensionsRegistry;
	}

	/**
	 * @param extensions the extensions parsed
	 */
	private void buildNotifiers(List<IExtension> extensions) {
        for (IExtension ext : extensions) {
          IConfigurationElement[] items = ext.getConfigurationElements();
          for (IConfigurationElement element: items) {
            // Only `notifier` elements are used; other element names are ignored.
            if (element.getName().equals("notifier")) { //$NON-NLS-1$
            	try {
            		Object executable = element.createExecutableExtension("class"); //$NON-NLS-1$
            		ISDKEventsNotifier notifier = (ISDKEventsNotifier) executable;
            		sdkEventsNotifiers.add(notifier);
            	} catch (CoreException e) {
            		// A class that cannot be created is logged and skipped, and the remaining
            		// elements are still processed.
            		Reporter.log(e);
            		continue;
            	}
            }
          }
        }
  }

  /**
   * @return the sdkEventsNotifiers
   */
  public List<ISDKEventsNotifier> getSdkEventsNotifiers() {
	  // Returns the live internal list, so callers see and share the same instance.
	  return sdkEventsNotifiers;
  }
}
