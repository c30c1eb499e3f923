package com.ralvelor.mcuxpresso.tad.freertos;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.freertos.model.FreeRtosTadModel;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Plugin activator class.
 */
public class Activator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.tad.freertos";

	public static final String IMG_FREERTOS = "freertos";
	public static final String IMG_RUNNING = "running";
	public static final String IMG_SUSPENDED = "suspended";
	public static final String IMG_READY = "ready";
	public static final String IMG_BLOCKED = "blocked";

	private static Activator plugin;
	private FreeRtosTadModel tadModel;

	public static final String SWTBOT_DEFAULT_KEY = System.getProperty("org.eclipse.swtbot.search.defaultKey",
			"org.eclipse.swtbot.widget.key");

	/*
	 * KEY FOR TESTING PURPOSES
	 */
	// Build the tasklist
	public static final String FREERTOS_TASKLIST = "freertos.taskList";
	// Bulid the top half of the queue list view
	public static final String FREERTOS_QUEUELIST_UPPER = "freertos.queueList_upper";
	// Build the lower half of the queue list view
	public static final String FREERTOS_QUEUELIST_LOWER = "freertos.queueList_lower";
	// Bulid the top half of the heap usage view
	public static final String FREERTOS_HEAPUSAGE_UPPER = "freertos.heapUsage_upper";
	// Build the lower half of the heap usage view
	public static final String FREERTOS_HEAPUSAGE_LOWER = "freertos.heapUsage_lower";
	// Build the timer list
	public static final String FREERTOS_TIMERLIST = "freertos.timerList";

	/**
	 * Looks up icons/<fileName> inside this bundle. If the file is missing the key stays
	 * unregistered, and exceptions are only printed, so one bad icon does not stop the remaining
	 * registrations.
	 */
	protected void registerImage(ImageRegistry registry, String key, String fileName) {
		try {
			IPath path = new Path("icons/" + fileName);
			URL url = FileLocator.find(this.getBundle(), path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#initializeImageRegistry (org.eclipse.jface.resource .ImageRegistry)
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		super.initializeImageRegistry(registry);

		registerImage(registry, IMG_FREERTOS, "freertos.png");
		registerImage(registry, IMG_READY, "ready.gif");

		// These three icons come from other Eclipse bundles rather than from this plugin's icons
		// folder.
		IconsUtils.registerImage(registry, IMG_BLOCKED, "org.eclipse.debug.ui", "full/elcl16/suspend_co.png");
		IconsUtils.registerImage(registry, IMG_RUNNING, "org.eclipse.ui.browser", "elcl16/nav_go.png");
		IconsUtils.registerImage(registry, IMG_SUSPENDED, "org.eclipse.ui.ide", "full/obj16/incomplete_tsk.png");
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after super.start returns. getDefault returns null
		// before start and after stop.
		plugin = this;
		// A new model is built on every start. Until then, and after stop, getTadModel returns
		// null and getLogger throws NullPointerException.
		tadModel = new FreeRtosTadModel();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so callers during shutdown see null rather than a stopping
		// plugin.
		plugin = null;
		tadModel = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public TadModel getTadModel() {
		return tadModel;
	}

	public Logger getLogger() {
		return getTadModel().getLogger();
	}

	/**
	 * Get a description including the version of the bundle.
	 *
	 * @return A string representing the version of this bundle.
	 */
	public String getVersionAsString() {
		// Uses the shared instance, not this, so it throws NullPointerException once the plugin is
		// stopped. Version 1.2.3 with qualifier "abc" gives "1.2.3 (abc)".
		Bundle BUNDLE = getDefault().getBundle();
		if (BUNDLE != null) {
			Version v = BUNDLE.getVersion();
			return String.format("%d.%d.%d (%s)", v.getMajor(), v.getMinor(), v.getMicro(), v.getQualifier());
		} else {
			return Messages.Error_Unknown;
		}
	}

	/**
	 * Post-start hook for derived classes to add their own behaviour.
	 *
	 * @param context
	 *            the context
	 * @throws Exception
	 */
	public void post_start(BundleContext context) throws Exception {

	}

}
