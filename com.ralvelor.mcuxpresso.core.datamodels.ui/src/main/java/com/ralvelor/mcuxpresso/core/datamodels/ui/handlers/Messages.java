/*
 * Holds the localized strings for the SDK handlers, such as missing-SDK and export messages. The
 * static block fills each public static field from the entry of the same name in the messages
 * bundle.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.handlers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names the properties bundle by package path and base name, so the file must stay beside this
	 * class under that name.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.messages"; //$NON-NLS-1$
	public static String ExportToSDKGitRepository_0;
	public static String ExportToSDKGitRepository_1;
	public static String ExportToSDKGitRepository_2;
	public static String ExportToSDKGitRepository_3;
	public static String ExportToSDKGitRepository_4;
	public static String ExportToSDKGitRepository_5;
	public static String ExportToSDKGitRepository_6;
	public static String ExportToSDKGitRepository_7;
	public static String InstallSDKsCommand_3;
	public static String InstallSDKsCommand_4;
	public static String InstallSDKsCommand_5;
	public static String MissingSDKHandler_0;
	public static String MissingSDKHandler_1;
	public static String MissingSDKHandler_2;
	public static String MissingSDKHandler_3;
	public static String MissingSDKHandler_4;
	public static String MissingSDKHandler_5;
	public static String MissingSDKHandler_6;
	public static String MissingSDKHandler_7;
	public static String RefreshSDKRepoJob_0;
	public static String RefreshSDKRepoJob_1;
	public static String RefreshSDKRepoJob_2;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only carries static fields.
	 */
	private Messages() {
	}
}
