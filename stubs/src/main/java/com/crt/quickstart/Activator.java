/*
 * Stand-in for the IDE core's quick-start plug-in activator com.crt.quickstart.Activator (not served
 * by any registry): its data folder and error reporting.
 */
package com.crt.quickstart;

import com.crt.utils.general.Reporter;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;

/**
 * The quick-start plug-in. Its data folder is the "quickstart.data" system property; without it,
 * the data files this stand-in ships (/quickstart), else "quickstart" under the user's home.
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
		String folder = System.getProperty(DATA_PROPERTY);
		URL shipped = Activator.class.getResource("/quickstart/" + name); //$NON-NLS-1$
		if (folder == null && shipped != null) {
			try {
				URL file = "file".equals(shipped.getProtocol()) ? shipped : FileLocator.toFileURL(shipped); //$NON-NLS-1$
				if ("file".equals(file.getProtocol())) { //$NON-NLS-1$
					return new File(file.getPath());
				}
			} catch (IOException e) {
				reportException(e);
			}
		}
		return new File(folder != null ? folder : new File(System.getProperty("user.home"), "quickstart").getPath(), name); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Logs the exception.
	 */
	public void reportException(Throwable e) {
		Reporter.log(e);
	}
}
