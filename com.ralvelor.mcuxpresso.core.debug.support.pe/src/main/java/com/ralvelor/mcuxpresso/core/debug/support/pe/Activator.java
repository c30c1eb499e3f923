package com.ralvelor.mcuxpresso.core.debug.support.pe;

import com.crt.utils.general.AbstractCommonActivator;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the P&E Micro probe support plug-in: keeps the running instance and
 * registers the plug-in's images.
 */
public class Activator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug.support.pe"; //$NON-NLS-1$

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
	 * @return the shared instance, null before start and after stop
	 */
	public static Activator getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		URL url = getBundle() != null ? FileLocator.find(getBundle(), new Path("icons/pe16.png"), null) : null; //$NON-NLS-1$
		registry.put("img.probe.pe", url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
	}
}
