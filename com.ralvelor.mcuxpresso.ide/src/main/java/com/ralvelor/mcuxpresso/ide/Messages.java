/*
 * Holds the localized strings for the support-information dialog and the project/executable
 * drag-and-drop importer as public static fields. The static initializer has the OSGi NLS utility
 * fill each field from the properties bundle named in BUNDLE_NAME, matching property keys to field
 * names. The fields are ready once the class is loaded and are read directly, with no lookup call.
 */
package com.ralvelor.mcuxpresso.ide;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files, resolved against this class's loader; renaming it means
	 * moving the files to match.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.ide.messages"; //$NON-NLS-1$
	
	public static String SupportInfo_0;
	public static String SupportInfo_1;
	public static String SupportInfo_2;
	public static String SupportInfo_3;
	public static String SupportInfo_4;
	public static String SupportInfo_5;
	public static String SupportInfo_6;
	public static String SupportInfo_7;
	public static String SupportInfo_8;
	public static String SupportInfo_9;
	public static String SupportInfo_10;
	public static String SupportInfo_11;
	public static String SupportInfo_12;
	public static String SupportInfo_13;
	public static String SupportInfo_14;
	public static String SupportInfo_15;
	public static String SupportInfo_16;
	public static String SupportInfo_17;
	public static String SupportInfo_18;
	public static String SupportInfo_19;
	public static String SupportInfo_20;
	public static String SupportInfo_21;
	public static String SupportInfo_22;
	public static String SupportInfo_23;
	public static String SupportInfo_24;
	public static String SupportInfo_25;
	public static String SupportInfo_26;
	public static String SupportInfo_27;
	public static String SupportInfo_28;
	public static String SupportInfo_29;
	public static String SupportInfo_30;
	public static String SupportInfo_31;
	public static String SupportInfo_32;
	public static String MCUXProjectAndExecutableDNDImporter_0;
	public static String MCUXProjectAndExecutableDNDImporter_1;
	public static String MCUXProjectAndExecutableDNDImporter_2;
	public static String MCUXProjectAndExecutableDNDImporter_3;
	public static String MCUXProjectAndExecutableDNDImporter_4;
	public static String MCUXProjectAndExecutableDNDImporter_5;
	public static String MCUXProjectAndExecutableDNDImporter_6;
	public static String MCUXProjectAndExecutableDNDImporter_7;
	

	static {
		// Runs once on class load; a field whose key is absent from the properties gets an NLS
		// placeholder message rather than staying null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
