/*
 * Binds the shared Logger to this plug-in: output goes to the console handed to the constructor,
 * and the directory, enable and save settings come from the plug-in's preference store, which is
 * fetched again through Activator on every call rather than kept in a field.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.logger;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.common.logger.Logger;

import org.eclipse.ui.console.MessageConsole;

/**
 * Class extending logger class with threadx data storage implementation.
 */
public class ThreadXLogger extends Logger {

	/**
	 * Constructor
	 *
	 */
	public ThreadXLogger(MessageConsole threadXTadConsole) {
		super(threadXTadConsole); 
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.logger.Logger#getDefaultDirName()
	 */
	@Override
	protected String getDefaultDirName() {
		return Messages.Log_DirName;
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.logger.Logger#getDirName()
	 */
	@Override
	protected String getDirName() {
		return getDirName(Activator.getDefault().getPreferenceStore());
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.logger.Logger#isLoggingEnabled()
	 */
	@Override
	public boolean isLoggingEnabled() {
		return isLoggingEnabled(Activator.getDefault().getPreferenceStore());
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.logger.Logger#mustSaveLogs()
	 */
	@Override
	protected boolean mustSaveLogs() {
		return mustSaveLogs(Activator.getDefault().getPreferenceStore());
	}

	/* (non-Javadoc)
	 * @see com.ralvelor.mcuxpresso.tad.common.logger.Logger#getPreferencesPrefix()
	 */
	@Override
	protected String getPreferencesPrefix() {
		// The same text begins the azureRtosThreadXTimeout key that ThreadXTadModel reads for its
		// read timeout.
		return "azure"; //$NON-NLS-1$
	}
}
