/*
 * Localized texts of the detail panes named in the field prefixes; NLS fills each public String
 * field from the BUNDLE_NAME bundle as the class loads.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.views;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.ui.views.messages"; //$NON-NLS-1$
	public static String GlobalsDumpDetailPane_0;
	public static String GlobalsDumpDetailPane_1;
	public static String GlobalsDumpDetailPane_6;
	public static String GlobalsDumpDetailPane_8;
	public static String GlobalsDumpDetailPane_9;
	public static String NebulaPlotDetailPane_0;
	public static String NebulaPlotDetailPane_1;
	public static String NebulaPlotDetailPane_2;
	public static String NebulaPlotDetailPane_3;
	public static String NebulaPlotDetailPane_14;
	public static String NebulaPlotDetailPane_15;
	public static String NebulaPlotDetailPane_18;
	public static String NebulaPlotDetailPane_19;
	public static String NebulaPlotDetailPane_20;
	public static String NebulaPlotDetailPane_21;
	public static String NebulaPlotDetailPane_22;
	public static String NebulaPlotDetailPane_23;
	public static String NebulaPlotDetailPane_24;
	static {
		// NLS matches fields to bundle keys by field name, so adding or renaming a field needs the
		// same key in the properties file.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class a static holder only.
	 */
	private Messages() {
	}
}
