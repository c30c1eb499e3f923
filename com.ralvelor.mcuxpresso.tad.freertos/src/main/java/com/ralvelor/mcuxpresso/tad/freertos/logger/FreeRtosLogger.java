package com.ralvelor.mcuxpresso.tad.freertos.logger;

import com.ralvelor.mcuxpresso.tad.common.logger.Logger;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import org.eclipse.ui.console.MessageConsole;

/**
 * Logger for FreeRTOS awareness
 */
public class FreeRtosLogger extends Logger {

	/**
	 * Creates object for FreeRTOS console.
	 * @param messageConsole
	 */
	public FreeRtosLogger(MessageConsole messageConsole){
		super(messageConsole);
	}

	@Override
	protected String getDefaultDirName() {
		return Texts.get("Log.DirName");
	}

	/**
	 * Each preference-backed method reads the plugin's preference store on every call, so changed
	 * settings apply without recreating the logger.
	 */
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
	
	/**
	 * Returns prefix of preference used in Preferences Page for logging.
	 * @return Prefix string for preference ID.
	 */
	protected String getPreferencesPrefix() {
		// Prefix used to build the preference IDs for this plugin's logging settings.
		return "freeRTOS";
	}
}
