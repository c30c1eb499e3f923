/*
 * Stand-in for the IDE core's com.crt.utils.general.AbstractCommonActivator (not served by any
 * registry): the base of the project's UI plug-in activators, written from their callers.
 */
package com.crt.utils.general;

import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.SynchronousBundleListener;

/**
 * A UI plug-in whose {@link #post_start(BundleContext)} runs once the workbench is up. Started
 * without a bundle context (a test's own harness), it keeps its preferences in memory.
 */
public abstract class AbstractCommonActivator extends AbstractUIPlugin {

	private IPreferenceStore memoryStore;

	/** Set once {@link #post_start(BundleContext)} has run. */
	private final AtomicBoolean postStarted = new AtomicBoolean();

	@Override
	public void start(final BundleContext context) throws Exception {
		if (context == null) {
			return;
		}
		super.start(context);
		// A bundle that stops before the workbench ran its post_start (e.g. started while the
		// workbench was closing) runs it first, so that its stop finds what post_start made.
		context.addBundleListener((SynchronousBundleListener) event -> {
			if (event.getType() == BundleEvent.STOPPING && event.getBundle().equals(context.getBundle())) {
				runPostStart(context);
			}
		});
		new Job("post_start " + context.getBundle().getSymbolicName()) { //$NON-NLS-1$
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// The workbench counts as running while it is still creating its windows.
				if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().isStarting()) {
					schedule(500);
					return Status.OK_STATUS;
				}
				// On the UI thread, so that it does not race the workbench building its registries.
				PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
					if (PlatformUI.getWorkbench().isClosing()) {
						return;
					}
					runPostStart(context);
				});
				return Status.OK_STATUS;
			}
		}.schedule();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		if (context != null) {
			super.stop(context);
		}
	}

	private void runPostStart(BundleContext context) {
		if (postStarted.compareAndSet(false, true)) {
			try {
				post_start(context);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
	}

	/**
	 * Continues the initialisation after the platform has started.
	 */
	public void post_start(BundleContext context) throws Exception {
	}

	@Override
	public IPreferenceStore getPreferenceStore() {
		if (getBundle() != null) {
			return super.getPreferenceStore();
		}
		if (memoryStore == null) {
			memoryStore = new PreferenceStore();
		}
		return memoryStore;
	}

	/**
	 * Logs the message when the plug-in runs in debug mode.
	 */
	public void trace(String message) {
		if (getBundle() != null && isDebugging()) {
			getLog().info(message);
		}
	}

	/**
	 * Logs the exception when the plug-in runs in debug mode.
	 */
	public void trace(Throwable e) {
		if (getBundle() != null && isDebugging()) {
			getLog().info(String.valueOf(e.getMessage()), e);
		}
	}

	/**
	 * Logs the exception as an error of the plug-in.
	 */
	public void reportException(Throwable e) {
		Reporter.log(getPluginID(), String.valueOf(e.getMessage()), e);
	}

	/**
	 * @return the symbolic name of the plug-in
	 */
	public String getPluginID() {
		return getBundle() != null ? getBundle().getSymbolicName() : getClass().getPackageName();
	}

	/**
	 * Registers the image file of the plug-in's icons folder under its own name.
	 */
	protected void declareImage(String fileName) {
		if (getBundle() == null) {
			return;
		}
		java.net.URL url = org.eclipse.core.runtime.FileLocator.find(getBundle(),
				new org.eclipse.core.runtime.Path("icons/" + fileName), null); //$NON-NLS-1$
		if (url != null && getImageRegistry().getDescriptor(fileName) == null) {
			getImageRegistry().put(fileName, ImageDescriptor.createFromURL(url));
		}
	}

	/**
	 * @return the image registered under the key in {@link #initializeImageRegistry}, or null
	 */
	public Image getImage(String key) {
		return getImageRegistry().get(key);
	}

	public ImageDescriptor getImageDescriptor(String key) {
		return getImageRegistry().getDescriptor(key);
	}

	/**
	 * @return whether the plug-in's trace option is on (its debug mode here)
	 */
	public boolean isTracing() {
		return getBundle() != null && isDebugging();
	}

	/**
	 * Logs the throwable; see {@link Reporter#log(Throwable)}.
	 */
	public void log(Throwable e) {
		Reporter.log(e);
	}

	/**
	 * Shows a message box; see {@link Reporter#showMessageBox(String, String, int)}.
	 */
	public static boolean showMessageBox(String title, String msg, int type) {
		return Reporter.showMessageBox(title, msg, type);
	}
}
