package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	/**
	 * The bundle is loaded once at class initialization; if it is missing, initialization of
	 * Messages fails.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.interrupt.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE =
			ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Name of the Interrupt trace
	 */
	public static final String INTERRUPT_TRACE = "Interrupt"; //$NON-NLS-1$

	/**
	 * Name of the Overhead trace
	 */
	public static final String OVERHEAD_TRACE = "Overhead"; //$NON-NLS-1$

	/**
	 * Name of the Overflow trace
	 */
	public static final String OVERFLOW_TRACE = "Overflow"; //$NON-NLS-1$


	/**
	 * Gets a particular string from the bundle according to key
	 *
	 * @param key the key of the string to get from the bundle
	 * @return the retrieved string
	 * */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns "!key!" instead of throwing, so gaps show in the UI, e.g.
			// "!title!".
			return '!' + key + '!';
		}
	}

	private Messages() {
	}

}
