package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerEnvPathChecker;

import java.io.File;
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
 * Bundle activator of the LinkServer probe support plug-in: keeps the running instance, registers
 * the plug-in's images and the LinkServer path check, and reports to the log and the user.
 */
public class Activator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.core.debug.support.linkserver"; //$NON-NLS-1$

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
	 * Once the workbench runs, the LinkServer path is checked the first time a part shows.
	 */
	@Override
	public void post_start(BundleContext context) throws Exception {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		if (page != null) {
			page.addPartListener(new LinkServerEnvPathChecker());
		}
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registerImage(registry, "img.linkserver.debug", "linkserver16.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.linkserver.install.dialog", "linkserver64.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.redlink", "redlink16.png"); //$NON-NLS-1$ //$NON-NLS-2$
		registerImage(registry, "img.attach.decorator", "attach_ovr.png"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void registerImage(ImageRegistry registry, String key, String fileName) {
		URL url = getBundle() != null ? FileLocator.find(getBundle(), new Path("icons/" + fileName), null) : null; //$NON-NLS-1$
		registry.put(key, url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.getMissingImageDescriptor());
	}

	/**
	 * @return the file of the plug-in's state area with that name
	 */
	public File getPluginDataFile(String name) {
		return getStateLocation().append(name).toFile();
	}

	public void reportException(Throwable e) {
		Reporter.reportException(e.getMessage(), e);
	}

	public void reportError(String msg) {
		Reporter.reportError(getPluginID(), msg);
	}

	public void log(Throwable e) {
		Reporter.log(getPluginID(), e.getMessage(), e);
	}

	public void log(String msg, Throwable e) {
		Reporter.log(getPluginID(), msg, e);
	}

	public void trace(String msg) {
		Reporter.trace(getPluginID(), msg);
	}

	public void trace(Throwable e) {
		Reporter.trace(getPluginID(), e);
	}
}
