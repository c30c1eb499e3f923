/*
 * Holds the bundle's shared instance in a static field and registers the status, save and pause
 * images the views use, taken from the Eclipse UI and debug UI bundles. The constructor sets the
 * instance, start sets it again and stop clears it, so getDefault gives null before any
 * construction and after stop. The version text comes from the bundle when there is one.
 */
package com.ralvelor.mcuxpresso.tad.common;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * Plugin activator of the TAD framework: images and preferences shared by the RTOS plug-ins.
 */
public class TadCommonActivator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.tad.common";

	private static TadCommonActivator plugin;

	/**
	 * The shared instance is set here already, because the model's images are taken in its
	 * static initialisation, possibly before this bundle has started.
	 */
	public TadCommonActivator() {
		plugin = this;
	}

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

	public static TadCommonActivator getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		super.initializeImageRegistry(registry);
		// The keys are the names the views look the images up by; "warning_bigger" is the
		// double-size variant of "warning".
		IconsUtils.registerImage(registry, "warning_bigger", "org.eclipse.ui", "full/obj16/warn_tsk@2x.png");
		IconsUtils.registerImage(registry, "warning", "org.eclipse.ui", "full/obj16/warn_tsk.png");
		IconsUtils.registerImage(registry, "error", "org.eclipse.ui", "full/obj16/error_tsk.png");
		IconsUtils.registerImage(registry, "information", "org.eclipse.ui", "full/obj16/info_tsk.png");
		IconsUtils.registerImage(registry, "save", "org.eclipse.ui", "full/etool16/save_edit.png");
		IconsUtils.registerImage(registry, "pause", "org.eclipse.debug.ui", "full/elcl16/suspend_co.png");
	}

	/**
	 * @return the bundle's version, e.g. "1.2.3 (qualifier)"
	 */
	public String getVersionAsString() {
		Bundle bundle = getBundle();
		if (bundle != null) {
			Version v = bundle.getVersion();
			// Major, minor and micro are printed as decimals and the qualifier as is, e.g. version
			// 2.0.5 with qualifier "build" gives "2.0.5 (build)".
			return String.format("%d.%d.%d (%s)", v.getMajor(), v.getMinor(), v.getMicro(), v.getQualifier());
		}
		return Messages.Error_Unknown;
	}
}
