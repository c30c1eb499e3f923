/*
 * Localized texts of the property UI classes; the static block fills each public String field from
 * the BUNDLE_NAME bundle when the class loads.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.ui.properties.messages"; //$NON-NLS-1$
	public static String BrowseUIProperty_0;
	public static String BrowseUIProperty_1;
	public static String StringUIProperty_1;
	public static String StringUIProperty_2;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
