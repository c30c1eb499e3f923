/*
 * Offers an MCU-Link probe firmware update or revert whose firmware is taken from a downloaded
 * LinkServer installer. createUpdate picks the latest MCU-LINK software package, keeps only its
 * download location for the running OS, and returns an instance only when the versions differ or
 * the IDE compatibility check fails; otherwise it returns null. When the instance runs, it
 * downloads the installer, extracts the firmware into a cached directory, stores that directory
 * and then calls the superclass run. These three steps take 30, 30 and 40 of the 100 progress
 * units. Extraction is skipped whenever the cache directory already exists.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.dialogs.BlockingOperationDialog;
import com.crt.utils.general.ProcessUtils.StreamConsumer;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.SoftwarePackageUtils;
import com.crt.utils.general.Utils;
import com.crt.utils.general.software.xml.OsType;
import com.crt.utils.general.software.xml.SoftwarePackage;
import com.crt.utils.general.software.xml.SoftwarePackage.UrlLocations.UrlLocation;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils.LinkServerInstallException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Adds the download and extraction steps in front of the superclass run, which then works on the
 * extracted directory.
 */
public class RemoteMcuLinkFirmwareUpdate extends BundledMcuLinkFirmwareUpdate {

	/**
	 * Floor for offering anything: if the latest package compares below this, for example 3.140
	 * against 3.148, createUpdate returns null.
	 */
	private static final String REQUIRED_FW_VERSION = "3.148"; // minimum recommended IDE firmware
	private static final String CACHED_FIRMWARE_DIRNAME = "MCU-Link_installer";
	/**
	 * Relative to the root of the expanded macOS package; bash runs it with the expanded package
	 * and the target directory as arguments.
	 */
	private static final String MACOS_EXTRACT_FIRMWARE_SCRIPT = "Scripts" + File.separator + "extract_firmware.sh";
	/**
	 * Argument the Linux installer receives just before the target directory, so that it only
	 * extracts the firmware.
	 */
	private static final String LINUX_EXTRACT_FIRMWARE_FLAG = "extractFirmware";
	/**
	 * makeself option that stops the self-extracting installer from opening a terminal window.
	 */
	private static final String MAKESELF_NO_XTERM = "--nox11";

	// defined either from a release package, or from the current firmware
	private SoftwarePackage firmwareCurrent;

	/**
	 * Package to install, whose URL locations createUpdate has cut down to at most one entry for
	 * the current OS.
	 */
	private SoftwarePackage firmwareUpdate;

	/**
	 * Raw probe firmware version, read only when currentPackageIsReleased is false.
	 */
	private String firmwareVersion;

	/**
	 * Selects whether installedVersion reads firmwareCurrent or firmwareVersion, so exactly one of
	 * those two fields is set.
	 */
	private boolean currentPackageIsReleased;

	/**
	 * Used when the probe's firmware matches a known package; firmwareVersion stays null.
	 */
	public RemoteMcuLinkFirmwareUpdate(final Path linkserverPath, final SoftwarePackage firmwareCurrent,
			final SoftwarePackage firmwareUpdate, NXPProbe probe) {
		super(linkserverPath, firmwareCurrent.getVersion(), firmwareUpdate.getVersion(), probe);
		this.firmwareCurrent = firmwareCurrent;
		this.firmwareUpdate = firmwareUpdate;
		currentPackageIsReleased = true;
	}

	/**
	 * Used when no package matches the probe's firmware; firmwareCurrent stays null.
	 */
	public RemoteMcuLinkFirmwareUpdate(final Path linkserverPath, final String firmwareVersion, SoftwarePackage firmwareUpdate,
			NXPProbe probe) {
		super(linkserverPath, firmwareVersion, firmwareUpdate.getVersion(), probe);
		this.firmwareVersion = firmwareVersion;
		this.firmwareUpdate = firmwareUpdate;
		currentPackageIsReleased = false;
	}

	/**
	 * Returns null when there is no package, the latest is below the floor, or there is nothing to
	 * change.
	 */
	public static RemoteMcuLinkFirmwareUpdate createUpdate(final Path linkserverPath, NXPProbe probe) {
		List<SoftwarePackage> softwarePackages = SoftwarePackageUtils.getSoftwarePackages("MCU-LINK");
		SoftwarePackage softwarePackageCurrent = probe.getCurrentMcuLinkFirmware(softwarePackages);
		SoftwarePackage softwarePackageLatest = probe.getLatestMcuLinkFirmware(softwarePackages); //MCU-Link firmware version based on XML file

		if(softwarePackageLatest == null) {
			return null;
		}

		// Hide firmware update if the latest package is too old
		if(ProductConfiguration.compareVersionStrings(softwarePackageLatest.getVersion(), REQUIRED_FW_VERSION) < 0) {
			return null;
		}

		// Defaults to Windows when neither the Linux nor the macOS check holds.
		OsType osType = OsType.WINDOWS;
		if(Utils.isLinux()){
			osType = OsType.LINUX;
		}else if(Utils.isMacOSX()){
			osType = OsType.MAC;
		}

		/* Keep only the installer location for the current OS */
		SoftwarePackage.UrlLocations urlLocationsToUse = new SoftwarePackage.UrlLocations();

		List<UrlLocation> urlLocationList = softwarePackageLatest.getUrlLocations().getUrlLocation();
		// Stops at the first location for this OS, so at most one is kept; if none match, the
		// package is left with an empty location list.
		for(UrlLocation urlLocation : urlLocationList) {
			if(urlLocation.getOs().equals(osType)) {
				urlLocationsToUse.getUrlLocation().add(urlLocation);
				break;
			}
		}

		// Replaces the locations on the package object itself, so later readers of this object see
		// only the filtered list.
		softwarePackageLatest.setUrlLocations(urlLocationsToUse);

		// Any difference counts, so the action may revert as well as update: with a released
		// current 3.160 and a latest 3.150, a revert is offered.
		if(softwarePackageCurrent != null &&
				ProductConfiguration.compareVersionStrings(
						softwarePackageLatest.getVersion(), softwarePackageCurrent.getVersion()) != 0 ) {
			return new RemoteMcuLinkFirmwareUpdate(linkserverPath, softwarePackageCurrent, softwarePackageLatest, probe);
		} else if((softwarePackageCurrent == null && ProductConfiguration.compareVersionStrings(
				softwarePackageLatest.getVersion(), probe.getFirmwareVersion()) > 0 )
				|| !SoftwarePackageUtils.checkCompatibleIde(probe.getFirmwareVersion(), "MCU-LINK") ) {
			return new RemoteMcuLinkFirmwareUpdate(linkserverPath, probe.getFirmwareVersion(), softwarePackageLatest, probe);

		}
		return null;
	}

	@Override
	public String getUpdateInfo() {
		// Gives no extra update text.
		return "";
	}

	@Override
	public String installedVersion() {
		return currentPackageIsReleased ? firmwareCurrent.getVersion() : firmwareVersion;
	}

	@Override
	public String installableVersion() {
		return firmwareUpdate.getVersion();
	}

	@Override
	public IAction getUpdateAction(Runnable callback) {
		// The dialog runs this object as its operation and blocks until it closes; the callback
		// then runs whatever the result.
		Action action = new Action() {
			@Override
			public void run() {
				BlockingOperationDialog bod = new BlockingOperationDialog(Display.getDefault().getActiveShell(),
						RemoteMcuLinkFirmwareUpdate.this, Messages.RemoteMcuLinkFirmwareUpdate_DialogTitle);
				bod.setBlockOnOpen(true);
				bod.open();
				callback.run();
			}
		};

		// Only a strictly newer installable version counts as an update; an equal or lower one
		// gets the revert wording.
		boolean isUpdate = ProductConfiguration.compareVersionStrings(installableVersion(), installedVersion()) > 0;
		final String message = isUpdate ? Messages.RemoteMcuLinkFirmwareUpdate_UpdateMessage
				: Messages.RemoteMcuLinkFirmwareUpdate_RevertMessage;
		final String tooltip = isUpdate ? Messages.RemoteMcuLinkFirmwareUpdate_ToolTipUpdate
				: Messages.RemoteMcuLinkFirmwareUpdate_ToolTipRevert;

		action.setText(NLS.bind(message, installableVersion()));
		// The tooltip binds the installed version as the first argument and the installable
		// version as the second.
		action.setToolTipText(NLS.bind(tooltip, installedVersion(), installableVersion()));

		return action;
	}

	/**
	 * Returns the cache directory that holds the extracted firmware, extracting the installer
	 * first when that directory is absent.
	 */
	private static Path installFirmwarePackage(IProgressMonitor monitor, Path linkServerInstaller)
			throws LinkServerInstallException {
		monitor.beginTask(Messages.RemoteMcuLinkFirmwareUpdate_InstallTaskName, 100);

		/* Set up the MCU-Link firmware directory for extracting the installer */
		Path firmwareDirectory = null;
		try {
			firmwareDirectory = LinkServerInstallUtils.getLinkServerLocalCache().resolve(CACHED_FIRMWARE_DIRNAME);
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw, e);
		}

		/* Do not extract again if firmware directory exists */
		if (firmwareDirectory.toFile().exists()) {
			monitor.done();
			return firmwareDirectory;
		}

		try {
			if (Utils.isWindows()) {
				installFirmwarePackageWindows(monitor, linkServerInstaller, firmwareDirectory);
			} else if (Utils.isMacOSX()) {
				installFirmwarePackageMacos(monitor, linkServerInstaller, firmwareDirectory);
			} else if (Utils.isLinux()) {
				installFirmwarePackageLinux(monitor, linkServerInstaller, firmwareDirectory);
			}
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw, e);
		}
		// Cancellation is checked only after extraction has returned.
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}

		return firmwareDirectory;
	}

	private static void installFirmwarePackageLinux(IProgressMonitor monitor, Path linkserverInstaller, Path firmwareDirectory ) throws LinkServerInstallException {
		// Makes the installer executable for its owner only; if that fails, the installer is never
		// started.
		if (!linkserverInstaller.toFile().setExecutable(true, true)) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_MakeExecutableFail);
		}
		Process proc = null;
		try {
			StringBuilder procOutput = new StringBuilder();
			// Standard error is merged into standard output, so procOutput collects both for the
			// error log.
			ProcessBuilder processBuilder = new ProcessBuilder(linkserverInstaller.toString(), MAKESELF_NO_XTERM,
					LINUX_EXTRACT_FIRMWARE_FLAG,
					firmwareDirectory.toString())
							.redirectErrorStream(true);
			proc = processBuilder.start();
			try {
				StreamConsumer.processWaitAndConsumeStreams(proc,
						line -> procOutput.append(line),
						line -> {/* nothing */},
						monitor::isCanceled);
			} catch (OperationCanceledException e) {
				// Removes a partial extraction so that a later existence check does not reuse it
				// as if it were complete.
				if (Files.exists(firmwareDirectory)) {
					Utils.deleteFolder(firmwareDirectory);
				}
				throw e;
			} catch (ExecutionException e) {
				// Logged only; the exit code below still decides success.
				Reporter.log(e);
			}
			// A nonzero exit removes any partial output and logs the full command line with its
			// output before failing.
			if (proc.exitValue() != 0) {
				if (Files.exists(firmwareDirectory)) {
					Utils.deleteFolder(firmwareDirectory);
				}
				Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.linkserver",
						Messages.CommandOutputMessage.formatted(String.join(" ", processBuilder.command()), procOutput.toString()));
				throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw);
			}
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw, e);
		} finally {
			// Kills the installer if it is still running, for example after cancellation.
			if (proc != null && proc.isAlive()) {
				proc.destroyForcibly();
			}
		}
	}

	/* Expands the LinkServer installer package with pkgutil --expand-full into a temporary directory,
	 * then runs the firmware extraction script from the expanded package.
	 * */
	private static void installFirmwarePackageMacos(IProgressMonitor monitor, Path linkserverInstaller, Path firmwareDirectory )
			throws LinkServerInstallException {
		Process proc = null;
		Path temp = null;
		try {
			temp = Files.createTempDirectory(null);
			// Path inside the temporary directory, not yet created, where pkgutil writes the
			// expanded package.
			Path expandedPackage = Path.of(temp.toString(), "expandedLinkServerPackage");

			// pkgutil --expand-full doesn't produce any output on success, it will return a non-zero exit code on failure and report errors.
			ProcessBuilder processBuilder = new ProcessBuilder("pkgutil", "--expand-full", linkserverInstaller.toString(),
					expandedPackage.toString()).redirectErrorStream(true);
			proc = processBuilder.start();
			StringBuilder procOutputCmd1 = new StringBuilder();
			// No cancel handler here: the firmware directory is written only by the second
			// command, so there is nothing to remove yet.
			try {
				StreamConsumer.processWaitAndConsumeStreams(proc,
						line -> procOutputCmd1.append(line),
						line -> {/* nothing */},
						monitor::isCanceled);
			} catch (ExecutionException e) {
				Reporter.log(e);
			}
			if (proc.exitValue() != 0) {
				Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.linkserver",
						Messages.CommandOutputMessage.formatted(String.join(" ", processBuilder.command()), procOutputCmd1.toString()));
				throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw);
			}
			monitor.worked(50);

			// With -e, bash stops at the first failing command in the script, so a partial failure
			// still gives a nonzero exit.
			processBuilder = new ProcessBuilder("bash", "-e", expandedPackage.resolve(MACOS_EXTRACT_FIRMWARE_SCRIPT).toString(),
					expandedPackage.toString(), firmwareDirectory.toString()).redirectErrorStream(true);
			proc = processBuilder.start();
			StringBuilder procOutputCmd2 = new StringBuilder();
			try {
				StreamConsumer.processWaitAndConsumeStreams(proc,
						line -> procOutputCmd2.append(line),
						line -> {/* nothing */},
						monitor::isCanceled);
			} catch (OperationCanceledException e) {
				if (Files.exists(firmwareDirectory)) {
					Utils.deleteFolder(firmwareDirectory);
				}
				throw e;
			} catch (ExecutionException e) {
				Reporter.log(e);
			}
			if (proc.exitValue() != 0) {
				if (Files.exists(firmwareDirectory)) {
					Utils.deleteFolder(firmwareDirectory);
				}
				Reporter.logError("com.ralvelor.mcuxpresso.core.debug.support.linkserver",
						Messages.CommandOutputMessage.formatted(String.join(" ", processBuilder.command()), procOutputCmd2.toString()));
				throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw);
			}
			monitor.worked(50);
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw, e);
		} finally {
			// The expanded package is deleted on every outcome; only firmwareDirectory is kept.
			if (temp != null && Files.exists(temp)) {
				Utils.deleteFolder(temp);
			}
			// proc refers to the last process started, which is the script once the pkgutil step
			// has passed.
			if (proc != null && proc.isAlive()) {
				proc.destroyForcibly();
			}
		}
	}

	// Runs the Windows installer into a temporary directory and moves the MCU-Link installer folder into the cache.
	private static void installFirmwarePackageWindows(IProgressMonitor monitor, Path linkserverInstallerPath, Path firmwareDirectory )
			throws LinkServerInstallException, IOException {
		Path linkserverInstallPath = Files.createTempDirectory(null);
		// The Windows install gets 90 of the 100 units; the remaining 10 are closed by
		// subMonitor.done.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);

		try {
			LinkServerInstallUtils.installLinkServerWindows(
					subMonitor.split(90), linkserverInstallerPath, linkserverInstallPath);
			// Resolve the MCU-LINK_installer entry, which may be a link, to its real directory
			Path mculinkSymlink = linkserverInstallPath.resolve("MCU-LINK_installer");
			// The canonical path follows the entry to its real directory, so the move acts on the
			// folder itself rather than on a link.
			Path mculinkDirectory = mculinkSymlink.toFile().getCanonicalFile().toPath();
			Files.move(mculinkDirectory, firmwareDirectory, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.RemoteMcuLinkFirmwareUpdate_FailedInstallFw, e);
		} finally {
			// The temporary install tree is removed whether the move succeeded or failed.
			Utils.deleteFolder(linkserverInstallPath, true);
		}
		subMonitor.done();
	}

	@Override
	public IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(Messages.BundledMcuLinkFirmwareUpdate_TaskName.formatted(probe.getProbeName()), 100);
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		try {
			Path linkServerInstaller = LinkServerInstallUtils.downloadLinkServerPackage(subMonitor.split(30, SubMonitor.SUPPRESS_NONE), firmwareUpdate);
			// The extracted directory is stored before delegating, so the superclass run starts
			// with the directory just resolved.
			setfirmwareDirectory(installFirmwarePackage(subMonitor.split(30, SubMonitor.SUPPRESS_NONE), linkServerInstaller));
			return super.run(subMonitor.split(40, SubMonitor.SUPPRESS_NONE));
		} catch (LinkServerInstallException e) {
			// Reports the underlying cause when there is one, otherwise the install exception
			// itself.
			return Status.error(e.getMessage(), e.getCause() == null ? e : e.getCause());
		} finally {
			// Closes the top-level monitor on success, failure and cancellation alike.
			monitor.done();
		}
	}
}
