/*
 * Bundle activator that holds the running instance in a static field, sets three debug-logging
 * flags once in start and registers two dot images for the UI. Other code reaches it through
 * getDefault() and logs through log or logDebug, and each message ends up as an INFO status in
 * this bundle's log. logDebug filters on the flags set in start, so it drops debug messages when
 * plugin debugging is off or before start has run.
 */
package com.ralvelor.mcuxpresso.swo.core;

import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.icons.IconsUtils;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractCommonActivator {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.swo.core";
	public static final String HELP_PLUGIN_ID =  "com.ralvelor.lpcxpresso.swotrace.docs";
	
	public static final String GREEN_DOT_IMAGE = "com.ralvelor.mcuxpresso.swo.coreimage.greenDot";
	public static final String GRAY_DOT_IMAGE = "com.ralvelor.mcuxpresso.swo.coreimage.grayDot";

	private static Activator plugin;
	/**
	 * The level flags are static and set only in start; levels 1 and 2 each also need level 0,
	 * because both are derived from isDebugging().
	 */
	private static boolean DO_DEBUG_LOGGING = false;
	private static boolean DO_DEBUG_LOGGING_L1 = false;
	private static boolean DO_DEBUG_LOGGING_L2 = false;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;

		DO_DEBUG_LOGGING = getDefault().isDebugging();
		// A level is on only when its debug option equals true, ignoring case; an unset option
		// gives null, for which equalsIgnoreCase returns false.
		DO_DEBUG_LOGGING_L1 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption("com.crt.javaswv/debug/level1"));
		DO_DEBUG_LOGGING_L2 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption("com.crt.javaswv/debug/level2"));

		logDebug("Debug logging level 0 enabled", 0);
		logDebug("Debug logging level 1 enabled", 1);
		logDebug("Debug logging level 2 enabled", 2);		
	}

	public boolean isPluginInDebugMode() { 
		return DO_DEBUG_LOGGING;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		addImage(reg, GRAY_DOT_IMAGE, "icons/nxp_methpub_obj_grey.png");	
		// The green dot reuses an image from the CDT UI bundle, while addImage loads the gray dot
		// from this bundle's icons folder.
		IconsUtils.registerImage(reg, GREEN_DOT_IMAGE, "org.eclipse.cdt.ui", "obj16/breakpoint.gif");
		super.initializeImageRegistry(reg);
	}

	private void addImage(ImageRegistry reg, String key,String filename) {
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		ImageDescriptor myImageGreen = ImageDescriptor.createFromURL(FileLocator.find(
				bundle, new Path(filename), null));
		reg.put(key, myImageGreen);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public void post_start(BundleContext context) throws Exception {

	}

	public void log(String msg) {
		log(msg, null);
	}

	public void logDebug(String msg, int level) {
		logDebug(msg, null, level);
	}

	public void logDebug(String msg, Exception e, int level) {
		if (!DO_DEBUG_LOGGING) {
			return;
		}

		// A level other than 0, 1 or 2 is dropped, as is level 1 or 2 when its own flag is off.
		if (level == 0) {
			log(msg, null);
		} else if (level == 1 && DO_DEBUG_LOGGING_L1) {
			log(msg, null);
		} else if (level == 2 && DO_DEBUG_LOGGING_L2) {
			log(msg, null);
		}
	}

	public void log(String msg, Exception e) {
		getLog().log(new Status(Status.INFO, PLUGIN_ID, 0, msg, e));
	}
}
