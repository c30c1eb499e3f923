package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.dialogs.BlockingOperationDialog;
import com.crt.utils.general.BlockingOperation;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.SoftwarePackageUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Version;

/**
 * Class to bundle MCU-Link firmware updates from the LinkServer package
 * with the updates from the old-style installers.
 * <p>
 * Updates will be done via LinkServer if the probe firmware and LinkServer versions are
 * sufficiently new. Otherwise, the older script-based method will be used.
 * <p>
 * If a firmware directory is set, updates are performed from that external directory
 * (via LinkServer only if LinkServer >= 24.9.27).
 */
@SuppressWarnings("restriction")
public class BundledMcuLinkFirmwareUpdate extends BlockingOperation implements ProbeFirmwareUpdate {
	/**
	 * Placeholders: LinkServer executable path, probe index, timeout in seconds; "forced" is
	 * passed literally.
	 */
	private static final String LINKSERVER_UPDATE_FW_CMD = "%s probe #%d update -t %s forced";
	/**
	 * Same command with the installer directory inserted before the timeout.
	 */
	private static final String LINKSERVER_UPDATE_FW_EXTERNAL_CMD = "%s probe #%d update --installer-dir %s -t %s forced";

	// MCU-LINK_CMSIS-DAP_V03_150.s19
	private final static String MCU_LINK_FW_PATTERN = "MCU-LINK_CMSIS-DAP_V([0-9]+)_([0-9]+).s19";
	private final static String FIRMWARE_DIR = "probe_firmware"; //$NON-NLS-1$
	/**
	 * The script has a ".cmd" extension on Windows and none elsewhere.
	 */
	private final static String PROGRAM_FW_SCRIPT_FILENAME = "program_CMSIS" + ((Platform.getOS().equals(Platform.OS_WIN32)) ? ".cmd" : "");	//$NON-NLS-1$ //$NON-NLS-2$
	private final static String MCU_LINK_DIR = "MCU-LINK_installer";	//$NON-NLS-1$
	private final static String SCRIPTS_DIR = "scripts";		//$NON-NLS-1$
	private final static String INFO_LOG = "INFO:";	//$NON-NLS-1$
	private final static String SILENT_FLAG = "-s" ;	//$NON-NLS-1$
	private static final String VERSION_AUTOISP = "3.122";// Probe firmware version from which updates via LinkServer are possible //$NON-NLS-1$
	private static final String VERSION_LINKSERVER_UPDATE_FW = "1.4.85";// LinkServer version that first supports probe firmware update //$NON-NLS-1$
	private static final String VERSION_LINKSERVER_UPDATE_EXTERNAL_FW = "24.9.27";// LinkServer version that first supports probe firmware update from an installer directory //$NON-NLS-1$
	private static final int NO_ISP_PROBE_CODE = 2;  // Script exit code when the probe must be booted into ISP mode first
	/**
	 * Passed to LinkServer with -t; separate from the 40-second overall limit in
	 * updateViaLinkServer.
	 */
	private static final int LS_UPDATE_TIMEOUT_SECONDS = 10;
	/**
	 * Milliseconds the probe gets to reappear after an update before the check reports failure.
	 */
	private static final long TIMEOUT_POST_UPDATE = 5_000l;

	/**
	 * Versions are "major.minor" strings, e.g. "3.150" for MCU-LINK_CMSIS-DAP_V03_150.s19.
	 */
	private String probeVersion;
	private String updateVersion;

	protected NXPProbe probe;
	private Path linkServerPath;
	private Version linkServerVersion;
	private Path firmwareDirectory;

	public BundledMcuLinkFirmwareUpdate(Path linkserverPath, String probeVersion, String updateVersion, NXPProbe probe) {
		this.linkServerPath = linkserverPath;
		this.probeVersion = probeVersion;
		this.updateVersion = updateVersion;
		this.probe = probe;
		// Read from the install at linkserverPath; shown in tooltips and used by run to choose the
		// update route.
		this.linkServerVersion = LinkServerInstallUtils.getLinkServerVersion(linkserverPath);
	}

	/**
	 * Creates an update for MCU-Links from the firmware bundled with LinkServer
	 * @param linkServerDir - the LinkServer directory containing the MCU-LINK_installer directory
	 * @param probe - the probe to update
	 * @return the update, or null if no different compatible firmware is bundled
	 */
	public static BundledMcuLinkFirmwareUpdate createUpdate(final Path linkServerDir, final NXPProbe probe) {
		// Only the first matching file in directory-listing order is used; when several match,
		// which one wins depends on that order.
		Path firmwareDirectory = linkServerDir.resolve(MCU_LINK_DIR).resolve(FIRMWARE_DIR);
		final Pattern mcuLinkPattern = Pattern.compile(MCU_LINK_FW_PATTERN);
		String probeFwVersion = probe.getFirmwareVersion();
		String bundledFwVersion = null;

		// If the firmware directory is not there, we can't do this update
		if (!firmwareDirectory.toFile().exists()) {
			return null;
		}

		// Loop through the files in the firmware directory looking for the first s19 file
		for (String firmwareFile : firmwareDirectory.toFile().list()) {
			final Matcher matcher = mcuLinkPattern.matcher(firmwareFile);
			if (matcher.matches()) {
				// found a firmware version
				final int major = Integer.parseInt(matcher.group(1));
				final int minor = Integer.parseInt(matcher.group(2));
				bundledFwVersion = major + "." + minor;	//$NON-NLS-1$
				break;
			}
		}

		// Offer the bundled version if it differs and is compatible
		if (bundledFwVersion != null && !probeFwVersion.equals(bundledFwVersion) && SoftwarePackageUtils.checkCompatibleIde(bundledFwVersion, "MCU-LINK")) {
			return new BundledMcuLinkFirmwareUpdate(linkServerDir, probeFwVersion, bundledFwVersion, probe);
		}
		return null;
	}


	/** Sets path to firmware version, if one should be used, or null value - bundled firmware. */
	public void setfirmwareDirectory(Path firmwareDir) {
		this.firmwareDirectory = firmwareDir;
	}

	/** Gets text describing update type */
	public String getUpdateInfo() {
		String message;
		if (probeVersion.compareTo(updateVersion) > 0) {
			message = Messages.BundledMcuLinkFirmwareUpdate_ToolTipRevert;
		} else {
			message = Messages.BundledMcuLinkFirmwareUpdate_ToolTipUpdate;
		}
		// Placeholders are {0} probe version, {1} bundled version, {2} LinkServer version.
		return NLS.bind(message, new String[] { probeVersion.toString(), updateVersion.toString(), linkServerVersion.toString()});

	}

	public String installedVersion() {
		return probeVersion;
	}

	@Override
	public String installableVersion() {
		return updateVersion;
	}

	@Override
	public IAction getUpdateAction(Runnable callback) {
		// The dialog opens modally, and the callback runs only after it closes, whatever the
		// outcome.
		Action result = new Action() {
			@Override
			public void run() {
				// Create the dialog
				BlockingOperationDialog progressDialog = new BlockingOperationDialog(Display.getDefault().getActiveShell(), BundledMcuLinkFirmwareUpdate.this, Messages.BundledMcuLinkFirmwareUpdate_DialogTitle);
				progressDialog.setBlockOnOpen(true);
				progressDialog.open();
				callback.run();
			}
		};

		final boolean currentVersionCompatible = SoftwarePackageUtils.checkCompatibleIde(installedVersion(), "MCU-LINK"); //$NON-NLS-1$
		// Numeric comparison; equal versions count as a revert, though createUpdate never builds
		// an update for equal strings.
		final boolean isUpdate = ProductConfiguration.compareVersionStrings(installableVersion(), installedVersion()) > 0;

		// Three cases: update, revert from a compatible version, and revert from a version not
		// marked compatible with MCU-LINK.
		final String message = isUpdate ? Messages.BundledMcuLinkFirmwareUpdate_UpdateMessage : (currentVersionCompatible ? Messages.BundledMcuLinkFirmwareUpdate_RevertMessage : Messages.BundledMcuLinkFirmwareUpdate_RevertMessageIncompatible);	//$NON-NLS-1$ //$NON-NLS-2$
		final String tooltip = isUpdate ? Messages.BundledMcuLinkFirmwareUpdate_ToolTipUpdate : (currentVersionCompatible ? Messages.BundledMcuLinkFirmwareUpdate_ToolTipRevert : Messages.BundledMcuLinkFirmwareUpdate_ToolTipRevertIncompatible);	//$NON-NLS-1$ //$NON-NLS-2$

		result.setText(NLS.bind(message, installableVersion()));
		result.setToolTipText(NLS.bind(tooltip, new String[] { probeVersion, updateVersion, linkServerVersion.toString()}));

		return result;
	}

	/**
	 * Run installation script of firmware on given probe
	 *
	 * @return exit code of installation script
	 * @throws LinkServerInstallException
	 * @throws OperationCanceledException
	 */
	public static int programFirmwareViaScript(File script, final NXPProbe probe, IProgressMonitor monitor)
			throws LinkServerInstallUtils.LinkServerInstallException, OperationCanceledException {
		// The amount of work is unknown because the script reports no progress.
		monitor.beginTask(Messages.BundledMcuLinkFirmwareUpdate_TaskName.formatted(probe.getProbeName()), IProgressMonitor.UNKNOWN);
		Process proc = null;
		// Errors are merged into the output so the one consumer sees and logs everything.
		ProcessBuilder procBuilder = new ProcessBuilder(script.toString(), SILENT_FLAG).redirectErrorStream(true);
		try {
			proc = procBuilder.start();
		} catch (IOException e) {
			Reporter.log(e);
			throw new LinkServerInstallUtils.LinkServerInstallException(Messages.BundledMcuLinkFirmwareUpdate_FailedCommand.formatted(String.join(" ", procBuilder.command())), e); //$NON-NLS-1$
		}
		StringBuilder cmdLog = new StringBuilder();
		try {
			// Lines are appended to cmdLog without separators; waiting stops early if the monitor
			// is cancelled.
			ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(proc, line -> cmdLog.append(line), ignore -> {}, monitor::isCanceled);
		} catch (ExecutionException e) {
			Reporter.log(e);
		} finally {
			// A process still alive after cancellation or an error is destroyed.
			if (proc.isAlive()) {
				proc.destroy();
			}
		}
		// Do not log successful and bootISP-needed log, it keeps popping out
		if (proc.exitValue() != 0 && proc.exitValue() != NO_ISP_PROBE_CODE) {
			Reporter.log(Messages.CommandOutputMessage.formatted(String.join(" ", procBuilder.command()), cmdLog.toString())); //$NON-NLS-1$
		}
		// 0 means success, NO_ISP_PROBE_CODE means the probe must enter ISP mode first, and any
		// other value is a failure.
		return proc.exitValue();
	}

	/**
	 * Attempts to update probe firmware via LinkServer.
	 */
	public static boolean updateViaLinkServer(final NXPProbe probe, final Path linkServerDir,
			Path firmwareDirectory, Version expectedVersion, IProgressMonitor monitor)
			throws LinkServerInstallUtils.LinkServerInstallException, OperationCanceledException {
		// 100 units in total; each "INFO:" line adds 20, so progress fills after five such lines.
		monitor.beginTask(Messages.BundledMcuLinkFirmwareUpdate_TaskName.formatted(probe.getProbeName()), 100);

		String cmd;
		String[] args;

		if (firmwareDirectory == null) {
			cmd = LINKSERVER_UPDATE_FW_CMD.formatted(linkServerDir.resolve(RedlinkData.LINKSERVER_EXE)
					.toAbsolutePath().toString(), probe.getProbeIndex(),
					String.valueOf(LS_UPDATE_TIMEOUT_SECONDS));
			args = new String[] { linkServerDir.resolve(RedlinkData.LINKSERVER_EXE).toAbsolutePath().toString(),
					"probe", "#" + probe.getProbeIndex(), "update", "-t", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					String.valueOf(LS_UPDATE_TIMEOUT_SECONDS), "forced" }; //$NON-NLS-1$
		} else {
			cmd = LINKSERVER_UPDATE_FW_EXTERNAL_CMD.formatted(linkServerDir.resolve(RedlinkData.LINKSERVER_EXE)
					.toAbsolutePath()
					.toString(), probe.getProbeIndex(),
					firmwareDirectory.toAbsolutePath().toString(),
					String.valueOf(LS_UPDATE_TIMEOUT_SECONDS));
			args = new String[] { linkServerDir.resolve(RedlinkData.LINKSERVER_EXE).toAbsolutePath().toString(),
					"probe", "#" + probe.getProbeIndex(), "update", "--installer-dir", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					firmwareDirectory.toAbsolutePath().toString(), "-t", //$NON-NLS-1$
					String.valueOf(LS_UPDATE_TIMEOUT_SECONDS), "forced" }; //$NON-NLS-1$
		}

		Process proc;
		try {
			proc = Runtime.getRuntime().exec(args);
		} catch (IOException e) {
			Reporter.log(e);
			throw new LinkServerInstallUtils.LinkServerInstallException(Messages.BundledMcuLinkFirmwareUpdate_FailedCommand.formatted(cmd), e);
		}
		StringBuilder cmdOutput = new StringBuilder(Messages.BundledMcuLinkFirmwareUpdate_CommandLog.formatted(cmd));
		try {
			// The 40 seconds count from when this supplier is created. A timeout and a user cancel
			// both end as OperationCanceledException and are told apart below.
			BooleanSupplier cancelCheck = new BooleanSupplier() {
				// Give up after 40 seconds even if not cancelled by the user
				long endTime = System.currentTimeMillis()
						+ TimeUnit.MILLISECONDS.convert(40, TimeUnit.SECONDS); 
				
				@Override
				public boolean getAsBoolean() {
					if (System.currentTimeMillis() > endTime)
						return true;
					return monitor.isCanceled();
				}
			};
			ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(proc, x->{}, line -> {
				// Interpret progress output from LinkServer as tasks for consumer
				if (line.startsWith(INFO_LOG)) {
					String info = line.substring(INFO_LOG.length()).trim();
					monitor.setTaskName(info);
					monitor.worked(20);
				}
				cmdOutput.append(line + System.lineSeparator());
			}, cancelCheck);
		} catch (ExecutionException e) {
			// An execution failure is only logged; success is still decided by reading the probe's
			// live version.
			Reporter.log(e);
		} catch (OperationCanceledException e) {
			// A user cancel is rethrown; otherwise the 40-second limit was reached and it is
			// reported as a timeout.
			if(monitor.isCanceled()) throw e;
			else throw new LinkServerInstallUtils.LinkServerInstallException(Messages.BundledMcuLinkFirmwareUpdate_TimeoutUpdate);
		}
		Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", cmdOutput.toString()); //$NON-NLS-1$

		// The LinkServer exit status is not used; success means the probe now reports
		// expectedVersion.
		return checkFirmwareInstallSuccess(expectedVersion, probe);
	}

	/**
	 * Attempts to find a probe via LinkServer as proof the update's succeeded. The
	 * incoming version is compared to the real programmed 'live' version. If they match, true.
	 */
	private static boolean checkFirmwareInstallSuccess(final Version expectedVersion, final NXPProbe probe) throws LinkServerInstallUtils.LinkServerInstallException {
		RedlinkServerClient client;
		try {
			client = RedlinkServerClient.getRedlinkServer(true);
		} catch (Exception e) {
			Reporter.log(e);
			throw new LinkServerInstallUtils.LinkServerInstallException(Messages.BundledMcuLinkFirmwareUpdate_FailedConnectRedLinkServ, e);
		}

		// Grace period for devices to reboot
		final long endTime = System.currentTimeMillis() + TIMEOUT_POST_UPDATE;
		// Polls every 100 ms for up to TIMEOUT_POST_UPDATE while the probe reboots.
		while (System.currentTimeMillis() < endTime) {
			for (RedlinkProbeStatus status : client.getProbeStatus()) {
				// The first status with a matching serial decides; a version mismatch returns
				// false at once, without waiting longer.
				if (status.getSerialNumber().equals(probe.getProbeSerial())) {
					String versionString = NXPProbe.parseFirmwareVersion(status.getDescription());
					Version realUpdatedVersion = new Version(versionString);
					return realUpdatedVersion.equals(expectedVersion);
				}
			}
			try {
				// An interrupt is ignored and polling goes on until the time is up.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Try and get through as quickly as possible
			}
		}

		// The probe did not reappear within the grace period.
		return false;
	}

	@Override
	public IStatus run(IProgressMonitor monitor) {
		try {

			// LinkServer is used only if the probe firmware is at least 3.122 and LinkServer is at
			// least 1.4.85 (bundled) or 24.9.27 (external directory). For example, probe 3.150
			// with LinkServer 1.4.90 uses LinkServer without a directory but the script with one.
			boolean canUpdateViaLinkServer = ProductConfiguration.compareVersionStrings(installedVersion(), VERSION_AUTOISP) >= 0;

			if (firmwareDirectory == null)
				canUpdateViaLinkServer = canUpdateViaLinkServer && linkServerVersion.compareTo(new Version(VERSION_LINKSERVER_UPDATE_FW)) >= 0;
			else
				canUpdateViaLinkServer = canUpdateViaLinkServer && linkServerVersion.compareTo(new Version(VERSION_LINKSERVER_UPDATE_EXTERNAL_FW)) >= 0;

			if (canUpdateViaLinkServer) {
				boolean success = BundledMcuLinkFirmwareUpdate.updateViaLinkServer(probe, linkServerPath, firmwareDirectory, new Version(
						installableVersion()), monitor);
				if (success) {
					return Status.info(Messages.BundledMcuLinkFirmwareUpdate_UpdateSuccess);
				} else {
					return Status.error(Messages.BundledMcuLinkFirmwareUpdate_UpdateFailed.formatted(installableVersion().toString()));
				}
			} else {
				final Path programCMSISScript;
				if (firmwareDirectory == null) {
					// Create the path to the script that updates the probe firmware based on the new default package
					programCMSISScript = linkServerPath.resolve(MCU_LINK_DIR).resolve(SCRIPTS_DIR).resolve(PROGRAM_FW_SCRIPT_FILENAME);
				} else {
					programCMSISScript = firmwareDirectory.resolve(SCRIPTS_DIR).resolve(PROGRAM_FW_SCRIPT_FILENAME);
				}
				int exitCode;
				// The user is asked to boot the probe into ISP before the first script run.
				block(monitor, Messages.BundledMcuLinkFirmwareUpdate_BootISPFirst);
				// Runs again after each NO_ISP_PROBE_CODE, prompting the user each time, until
				// another code comes back or the user cancels.
				while (true) {
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;

					exitCode = programFirmwareViaScript(programCMSISScript.toFile(), probe, monitor);
					// Exit code 2 of the programCMSIS script means the probe needs to be booted into ISP first
					if (exitCode == NO_ISP_PROBE_CODE)
						block(monitor, Messages.BundledMcuLinkFirmwareUpdate_BootISPSecond);
					else
						break;
				}

				if (exitCode == 0) {
					return Status.info(Messages.BundledMcuLinkFirmwareUpdate_UpdateSuccessBootISP);
				} else {
					return Status.error(Messages.BundledMcuLinkFirmwareUpdate_UpdateFailed.formatted(installableVersion().toString()));
				}
			}
		} catch (LinkServerInstallUtils.LinkServerInstallException e) {
			// The underlying cause is preferred as the status exception when there is one.
			return Status.error(e.getMessage(), e.getCause() == null ? e : e.getCause());
		}
	}
}
