/*
 * Eclipse plug-in activator that also serves as the power tool's logger. start stores the running
 * instance, reads the plug-in's debug options into static flags, writes one test message per
 * enabled debug level, and then registers itself with LoggerSingleton. Every message ends up in
 * the plug-in log as an INFO status. Level 0 debug messages need only plug-in debugging, while
 * levels 1 and 2 also need their own debug option set to "true".
 */
package com.ralvelor.mcuxpresso.power.ui;

import com.ralvelor.mcuxpresso.power.core.helpers.ILoggerBridge;
import com.ralvelor.mcuxpresso.power.core.helpers.LoggerSingleton;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin implements ILoggerBridge {

	public static final String PLUGIN_ID = "com.ralvelor.mcuxpresso.power.ui";
	public static final String PLUGIN_HELP_ID = "com.ralvelor.lpcxpresso.powermeasurement.docs";
	private static boolean DO_DEBUG_LOGGING;
	private static boolean DO_DEBUG_LOGGING_L1;
	private static boolean DO_DEBUG_LOGGING_L2;

	private static Activator plugin;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Must come before the flag reads, since getDefault() returns this field and would
		// otherwise be null.
		plugin = this;
		
		DO_DEBUG_LOGGING = getDefault().isDebugging();
		DO_DEBUG_LOGGING_L1 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption(PLUGIN_ID + "/debug/level1"));
		DO_DEBUG_LOGGING_L2 = getDefault().isDebugging() && "true".equalsIgnoreCase(Platform.getDebugOption(PLUGIN_ID + "/debug/level2"));
		// The flags are set just above, so each test line is logged only when its level is on.
		logDebug("Debug logging level 0 enabled", 0);
		logDebug("Debug logging level 1 enabled", 1);
		logDebug("Debug logging level 2 enabled", 2);
		
		LoggerSingleton.getSingleton().setLogger(this);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() returns null from here on.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
	
	@Override
	public void log(String msg) {
		log(msg, null);
	}
	
	@Override
	public void logDebug(String msg, int level) {
		logDebug(msg, null, level);
	}
	
	@Override
	public void logDebug(String msg, Exception e, int level) {
		// Levels other than 0, 1 and 2 fall through every branch and are dropped.
		if (!DO_DEBUG_LOGGING)
			return;
		
		if (level == 0) {
			log(msg,null);
		} else if (level == 1 && DO_DEBUG_LOGGING_L1) {
			log(msg, null);
		} else if (level == 2 && DO_DEBUG_LOGGING_L2) {
			log(msg, null);
		}
	}
	
	@Override
	public void log(String msg, Exception e) {
		getLog().log(new Status(IStatus.INFO,PLUGIN_ID, IStatus.OK, msg, e));
	}

	@Override
	public void setLevel(int level) {
		return;
	}
}
