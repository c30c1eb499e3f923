package com.ralvelor.mcuxpresso.core.debug.support.segger;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.preferences.JlinkPathUtil;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the SEGGER J-Link probe support plug-in: keeps the running instance,
 * registers the plug-in's images and the J-Link path check, and reports to the user.
 */
public class Activator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug.support.segger"; //$NON-NLS-1$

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

	/*
	 * Once the workbench runs, unusable J-Link environment variables are reported the first time a
	 * part shows.
	 */
	@Override
	public void post_start(BundleContext context) throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		if (page != null) {
			page.addPartListener(new JlinkPathUtil.PartListener());
		}
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		URL url = getBundle() != null ? FileLocator.find(getBundle(), new Path("icons/jlink16.png"), null) : null; //$NON-NLS-1$
		registry.put("img.logo.16", url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
	}

	public void reportError(String msg) {
		Reporter.reportError(getPluginID(), msg);
	}
}
