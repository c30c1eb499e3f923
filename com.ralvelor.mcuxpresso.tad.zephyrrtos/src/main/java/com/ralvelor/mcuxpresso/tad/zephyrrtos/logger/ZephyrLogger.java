/*
 * Adapts the common logger to Zephyr. The log directory, the enabled flag and the save-logs flag
 * are all read from this plug-in's preference store through the base class helpers. The fixed
 * "zephyr" prefix is what the base class receives as the preferences prefix.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.logger;

import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;

import org.eclipse.ui.console.MessageConsole;

@SuppressWarnings("restriction")
public class ZephyrLogger extends Logger {

	public ZephyrLogger(MessageConsole console) {
		super(console);
	}

	@Override
	protected String getDefaultDirName() {
		return Messages.Log_DirName;
	}

	@Override
	protected String getDirName() {
		return getDirName(Activator.getDefault().getPreferenceStore());
	}

	@Override
	public boolean isLoggingEnabled() {
		return isLoggingEnabled(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected boolean mustSaveLogs() {
		return mustSaveLogs(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected String getPreferencesPrefix() {
		return "zephyr"; //$NON-NLS-1$
	}
}
