/*
 * Supplies the texts of the ITM console views: NLS fills each public static String field from the
 * bundle entry of the same name.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.itm;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the ITM console views, from messages.properties beside this class.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.itm.messages"; //$NON-NLS-1$
	public static String SWOITMViewerTab_0;
	public static String SWOITMViewerTab_1;
	public static String ItmStmConsole_0;
	public static String ItmStmConsole_1;
	public static String SWOITMConsoleViewContainer_0;
	public static String SWOITMConsoleViewContainer_1;

	static {
		// This runs when the class loads, before any field is read, so renaming a field means
		// renaming its key too.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
