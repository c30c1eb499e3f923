/*
 * Holds the localized strings used by the PEMicro launch support package. When the class loads,
 * the static initializer has NLS assign each public static String field the bundle value whose key
 * matches the field's name. Renaming a field therefore also requires renaming its key in the
 * bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Bundle base name given to NLS.initializeMessages. By the NLS convention it maps to the
	 * messages properties file in this package.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.pe.messages"; //$NON-NLS-1$

	public static String PELaunchConfigHandler_0;

	public static String PELaunchConfigHandler_1;

	public static String PELaunchConfigHandler_10;

	public static String PELaunchConfigHandler_11;

	public static String PELaunchConfigHandler_2;

	public static String PELaunchConfigHandler_3;

	public static String PELaunchConfigHandler_4;

	public static String PELaunchConfigHandler_5;

	public static String PELaunchConfigHandler_6;

	public static String PELaunchConfigHandler_7;

	public static String PELaunchConfigHandler_9;

	public static String PEProbe_5;

	public static String PreferenceConstants_0;

	public static String PreferenceConstants_1;

	public static String PreferenceConstants_2;

	public static String PreferenceConstants_3;

	public static String PreferenceConstants_4;

	public static String PreferenceConstants_5;

	public static String PreferenceConstants_6;

	public static String PEFinalLaunchSequence_SymbolFileNotFound;

	public static String PEFinalLaunchSequence_FailedToLoadSymbols;

	public static String PEFinalLaunchSequence_LaunchSecondaryProject_1;

	public static String PEFinalLaunchSequence_LaunchSecondaryProject_2;

	public static String PEFinalLaunchSequence_LaunchSecondaryProject_3;

	public static String PEFinalLaunchSequence_LaunchSecondaryProject_4;

	public static String LaunchShortcut_0;

	public static String LaunchShortcut_1;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class only carries static fields, so the private constructor keeps it from being
	 * instantiated.
	 */
	private Messages() {
	}

}
