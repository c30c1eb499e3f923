/*
 * Holds the localized strings for the counters view container; the static block fills the two
 * public fields from the messages bundle when the class loads.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.profilecounters;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.profilecounters.messages"; //$NON-NLS-1$
	public static String SWOCountersViewContainer_0;
	public static String SWOCountersViewContainer_1;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
