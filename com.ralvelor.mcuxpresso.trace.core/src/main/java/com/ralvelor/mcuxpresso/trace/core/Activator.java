package com.ralvelor.mcuxpresso.trace.core;

import com.ralvelor.mcuxpresso.trace.core.manager.EtmEtbManager;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the trace core plug-in. The trace UI plug-in's activator extends it.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.trace.core"; //$NON-NLS-1$

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// A subclass in another plug-in starts later and must not replace this plug-in's instance.
		if (plugin == null) {
			plugin = this;
			// The manager follows the workspace's projects and the launches.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(EtmEtbManager.getInstance(),
					IResourceChangeEvent.POST_CHANGE);
			DebugPlugin.getDefault().getLaunchManager().addLaunchListener(EtmEtbManager.getInstance());
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (plugin == this) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(EtmEtbManager.getInstance());
			DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(EtmEtbManager.getInstance());
			plugin = null;
		}
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public String getPluginID() {
		return getBundle().getSymbolicName();
	}

	/**
	 * Logs the message when the plug-in's debug option is on.
	 */
	public void trace(String msg) {
		if (isDebugging()) {
			getLog().log(new Status(IStatus.INFO, getPluginID(), msg));
		}
	}

	/**
	 * Logs an error with its exception, which may be null.
	 */
	public void log(String msg, Throwable e) {
		getLog().log(new Status(IStatus.ERROR, getPluginID(), msg, e));
	}
}
