/*
 * Holds the plug-in's localized UI strings. The static initializer hands the bundle name and this
 * class to NLS, which fills each public static String field from the properties entry with the
 * same key. Callers read the fields directly; ShowXMLHandler passes them to NLS.bind and
 * Reporter.reportError.
 */
package com.ralvelor.mcuxpresso.addons.docsupport;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name NLS resolves to the properties file; the field names below must match keys in that
	 * file.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.docsupport.messages"; //$NON-NLS-1$
	/**
	 * Field names are the property keys and NLS assigns them at class initialization, so renaming
	 * a field means renaming its key too.
	 */
	public static String DebugInfoContentProvider_0;
	public static String DebugInfoLabelProvider_0;
	public static String DebugInfoLabelProvider_1;
	public static String DebugInfoLabelProvider_2;
	public static String DebugInfoLabelProvider_3;
	public static String DebugInfoLabelProvider_4;
	public static String DebugInfoLabelProvider_5;
	public static String DebugInfoLabelProvider_6;
	public static String MCUData_6;
	public static String MCUMemModel_1;
	public static String ProjectDNDImporter_0;
	public static String ProjectDNDImporter_2;
	public static String ProjectDNDImporter_3;
	public static String ProjectDNDImporter_4;
	public static String ProjectDNDImporter_6;
	public static String PSLibrary_0;
	public static String PSLibrary_11;
	public static String PSOptions_4;
	public static String ShowXMLHandler_3;
	public static String ShowXMLHandler_4;
	public static String ShowXMLHandler_5;
	public static String ShowXMLHandler_6;
	public static String ShowXMLHandler_7;
	public static String ShowXMLHandler_8;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class is used only through its static fields.
	 */
	private Messages() {
	}
}
