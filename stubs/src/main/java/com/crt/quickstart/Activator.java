/*
 * Stand-in for the IDE core's quick-start plug-in activator com.crt.quickstart.Activator (not served
 * by any registry): its data folder and error reporting.
 */
package com.crt.quickstart;

import com.crt.utils.general.Reporter;

import java.io.File;

/**
 * The quick-start plug-in. Its data folder is the "quickstart.data" system property, or
 * "quickstart" under the user's home.
 */
public class Activator {

	/** System property naming the quick-start data folder. */
	public static final String DATA_PROPERTY = "quickstart.data"; //$NON-NLS-1$

	private static final Activator INSTANCE = new Activator();

	public static Activator getDefault() {
		return INSTANCE;
	}

	/**
	 * @return the file of that name in the plug-in's data folder (it may not exist)
	 */
	public File getPluginDataFile(String name) {
		String folder = System.getProperty(DATA_PROPERTY, new File(System.getProperty("user.home"), "quickstart").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
		return new File(folder, name);
	}

	/**
	 * Logs the exception.
	 */
	public void reportException(Throwable e) {
		Reporter.log(e);
	}
}
