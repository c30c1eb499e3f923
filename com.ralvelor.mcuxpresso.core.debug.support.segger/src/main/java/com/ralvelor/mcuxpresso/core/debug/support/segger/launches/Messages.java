/*
 * Holds the localized strings used by this package's launch classes, as public static fields that
 * Eclipse NLS fills in when the class loads.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names the properties bundle read by NLS.initializeMessages; each field below is matched to
	 * the key of the same name.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.segger.launches.messages"; //$NON-NLS-1$

	public static String LaunchConfigMigrationDialog_DeleteFailureInfo;
	public static String LaunchConfigMigrationDialog_DeleteLaunchConfigTitle;
	public static String LaunchConfigMigrationDialog_DeleteLaunchConfirmation;
	public static String LaunchConfigMigrationDialog_DeleteSuccessInfo;
	public static String LaunchConfigMigrationDialog_IncompatibleLaunchConfigTitle;
	public static String LaunchConfigMigrationDialog_IncompatibleLaunchInfo;
	public static String LaunchConfigMigrationDialog_MigrateFailureInfo;
	public static String LaunchConfigMigrationDialog_MigrateLaunchConfigTitle;
	public static String LaunchConfigMigrationDialog_MigrateLaunchConfirmation;
	public static String LaunchConfigMigrationDialog_MigrateSkippedInfo;
	public static String LaunchConfigMigrationDialog_MigrateSuccessInfo;

	/**
	 * Used by QSJLinkLaunchShortcut when no usable project is selected: _1 is the message box
	 * title and _0 its text.
	 */
	public static String LaunchShortcut_0;
	public static String LaunchShortcut_1;
	
	/**
	 * Title of the error dialog shown when the inherited pre-launch check throws.
	 */
	public static String JLinkLaunchDelegate_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
