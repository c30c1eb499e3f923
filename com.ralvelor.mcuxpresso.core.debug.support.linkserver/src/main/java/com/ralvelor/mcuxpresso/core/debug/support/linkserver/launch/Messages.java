/*
 * Declares the localized UI strings for the LinkServer launch package as public static fields and
 * fills them from a properties bundle when the class is first loaded. Eclipse NLS matches each
 * field name to a key of the same name in that bundle, so a field and its key must be renamed
 * together. Callers read the fields directly, for example the probe serial fallback used by
 * NXPProbe.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle that holds the message keys; NLS resolves locale-specific
	 * variants of this name when it loads the values.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.messages"; //$NON-NLS-1$
	/**
	 * Messages for the abstract NXP launch configuration handler; the numeric suffixes are key
	 * names and carry no ordering.
	 */
	public static String AbstractNXPLaunchConfigHandler_12;
	public static String AbstractNXPLaunchConfigHandler_13;
	/**
	 * Texts for the bundled MCU-Link firmware update, covering dialog titles, tooltips, progress
	 * task names and the success, failure and timeout outcomes.
	 */
	public static String BundledMcuLinkFirmwareUpdate_BootISPFirst;
	public static String BundledMcuLinkFirmwareUpdate_BootISPSecond;
	public static String BundledMcuLinkFirmwareUpdate_CommandLog;
	public static String BundledMcuLinkFirmwareUpdate_DialogTitle;
	public static String BundledMcuLinkFirmwareUpdate_FailedCommand;
	public static String BundledMcuLinkFirmwareUpdate_FailedConnectRedLinkServ;
	public static String BundledMcuLinkFirmwareUpdate_RevertMessage;
	public static String BundledMcuLinkFirmwareUpdate_RevertMessageIncompatible;
	public static String BundledMcuLinkFirmwareUpdate_TaskName;
	public static String BundledMcuLinkFirmwareUpdate_TimeoutUpdate;
	public static String BundledMcuLinkFirmwareUpdate_ToolTipRevert;
	public static String BundledMcuLinkFirmwareUpdate_ToolTipRevertIncompatible;
	public static String BundledMcuLinkFirmwareUpdate_ToolTipUpdate;
	public static String BundledMcuLinkFirmwareUpdate_UpdateFailed;
	public static String BundledMcuLinkFirmwareUpdate_UpdateMessage;
	public static String BundledMcuLinkFirmwareUpdate_UpdateSuccess;
	public static String BundledMcuLinkFirmwareUpdate_UpdateSuccessBootISP;
	/**
	 * Messages for the LinkServer GDB launch delegate.
	 */
	public static String LinkServerGdbLaunchDelegate_0;
	public static String LinkServerGdbLaunchDelegate_1;
	public static String LinkServerGdbLaunchDelegate_2;
	/**
	 * Messages for the LinkServer launch configuration handler; suffixes such as 17a, 7b and 8b
	 * are separate keys and need their own bundle entries.
	 */
	public static String LinkServerLaunchConfigHandler_0;
	public static String LinkServerLaunchConfigHandler_1;
	public static String LinkServerLaunchConfigHandler_11;
	public static String LinkServerLaunchConfigHandler_13;
	public static String LinkServerLaunchConfigHandler_14;
	public static String LinkServerLaunchConfigHandler_15;
	public static String LinkServerLaunchConfigHandler_16;
	public static String LinkServerLaunchConfigHandler_17;
	public static String LinkServerLaunchConfigHandler_17a;
	public static String LinkServerLaunchConfigHandler_19;
	public static String LinkServerLaunchConfigHandler_2;
	public static String LinkServerLaunchConfigHandler_21;
	public static String LinkServerLaunchConfigHandler_22;
	public static String LinkServerLaunchConfigHandler_23;
	public static String LinkServerLaunchConfigHandler_24;
	public static String LinkServerLaunchConfigHandler_25;
	public static String LinkServerLaunchConfigHandler_26;
	public static String LinkServerLaunchConfigHandler_27;
	public static String LinkServerLaunchConfigHandler_28;
	public static String LinkServerLaunchConfigHandler_29;
	public static String LinkServerLaunchConfigHandler_30;
	public static String LinkServerLaunchConfigHandler_31;
	public static String LinkServerLaunchConfigHandler_4;
	public static String LinkServerLaunchConfigHandler_6;
	public static String LinkServerLaunchConfigHandler_7;
	public static String LinkServerLaunchConfigHandler_7b;
	public static String LinkServerLaunchConfigHandler_8;
	public static String LinkServerLaunchConfigHandler_8b;
	public static String LinkServerLaunchConfigHandler_9;
	/**
	 * Titles, confirmations and outcome texts for the dialog that migrates or deletes launch
	 * configurations.
	 */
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
	public static String LaunchScriptUtils_0;
	/**
	 * Shown by NXPProbe.getProbeSerial when the emulator has no short name, so callers get text
	 * instead of null.
	 */
	public static String NXPProbe_0;
	/**
	 * Shared message for reporting command output, not tied to one class prefix.
	 */
	public static String CommandOutputMessage;
	/**
	 * Texts for the remote MCU-Link firmware update, covering download progress, installation and
	 * failures to delete cached files or make a file executable.
	 */
	public static String RemoteMcuLinkFirmwareUpdate_DialogTitle;
	public static String RemoteMcuLinkFirmwareUpdate_DownloadAmountMessage;
	public static String RemoteMcuLinkFirmwareUpdate_DownloadMessage;
	public static String RemoteMcuLinkFirmwareUpdate_FailedDeleteFile;
	public static String RemoteMcuLinkFirmwareUpdate_FailedDeleteFwCache;
	public static String RemoteMcuLinkFirmwareUpdate_FailedDownloadFw;
	public static String RemoteMcuLinkFirmwareUpdate_FailedInstallFw;
	public static String RemoteMcuLinkFirmwareUpdate_InstallTaskName;
	public static String RemoteMcuLinkFirmwareUpdate_MakeExecutableFail;
	public static String RemoteMcuLinkFirmwareUpdate_ToolTipRevert;
	public static String RemoteMcuLinkFirmwareUpdate_ToolTipUpdate;
	public static String RemoteMcuLinkFirmwareUpdate_UpdateMessage;
	public static String RemoteMcuLinkFirmwareUpdate_RevertMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances; the class exists only to hold the static fields
	 * filled by the initializer.
	 */
	private Messages() {
	}
}
