/*
 * Static holder of the wizard's localized strings: loading the class runs NLS.initializeMessages,
 * which sets each public String field to the bundle value whose key equals the field name.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the import-executable wizard, filled from messages.properties in this package.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle, resolved through the class loader, so the properties file must sit
	 * in this package under the name messages.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.ide.wizard.importexecutable.messages"; //$NON-NLS-1$

	/**
	 * The prefix of each field names the page or wizard class that shows the string, and the key
	 * in the properties file must match it exactly.
	 */
	public static String MCUXImportExecutablePageOne_0;
	public static String MCUXImportExecutablePageOne_1;
	public static String MCUXImportExecutablePageOne_2;
	public static String MCUXImportExecutablePageOne_3;
	public static String MCUXImportExecutablePageOne_4;
	public static String MCUXImportExecutablePageOne_5;
	public static String MCUXImportExecutablePageOne_6;
	public static String MCUXImportExecutablePageOne_7;
	public static String MCUXImportExecutablePageOne_8;
	public static String MCUXImportExecutablePageOne_9;
	public static String MCUXImportExecutablePageOne_10;
	public static String MCUXImportExecutablePageOne_11;
	public static String MCUXImportExecutablePageTwo_0;
	public static String MCUXImportExecutablePageTwo_1;
	public static String MCUXImportExecutablePageTwo_2;
	public static String MCUXImportExecutablePageTwo_3;
	public static String MCUXImportExecutablePageTwo_4;
	public static String MCUXImportExecutablePageTwo_5;
	public static String MCUXImportExecutableWizard_0;
	public static String MCUXImportExecutableWizard_1;
	public static String MCUXImportExecutableWizard_2;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; every text is read through the static fields.
	 */
	private Messages() {
	}
}
