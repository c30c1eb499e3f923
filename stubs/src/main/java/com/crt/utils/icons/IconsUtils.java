/*
 * Stand-in for the IDE core's com.crt.utils.icons.IconsUtils (not served by any registry): registers
 * an icon of another installed bundle in an image registry.
 */
package com.crt.utils.icons;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;

public class IconsUtils {

	/**
	 * Registers icons/&lt;path&gt; of the given bundle under key; for a bundle that is not installed,
	 * the placeholder icons/&lt;bundle&gt;/&lt;path&gt; of this stand-in. An icon that is not there
	 * leaves the key unregistered.
	 */
	public static void registerImage(ImageRegistry registry, String key, String bundleId, String path) {
		Bundle bundle = Platform.getBundle(bundleId);
		if (bundle != null) {
			URL url = FileLocator.find(bundle, new Path("icons/" + path), null); //$NON-NLS-1$
			if (url != null) {
				registry.put(key, ImageDescriptor.createFromURL(url));
			}
		} else {
			// the bundle is an outside one no registry serves (CDT): its placeholder icon, if any
			URL url = IconsUtils.class.getResource("/icons/" + bundleId + "/" + path); //$NON-NLS-1$ //$NON-NLS-2$
			if (url != null) {
				registry.put(key, ImageDescriptor.createFromURL(url));
			}
		}
	}
}
