/*
 * Downloads, installs and registers the LinkServer package for the IDE on Windows, macOS and
 * Linux. The public installLinkServer schedules a user job. The job first asks the LinkServer
 * launch handler to kill hanging processes. It then either downloads the installer into a cache
 * under the plug-in state location or takes the bundled factory-default installer, and runs the
 * OS-specific installer, which reports the real install folder through its output, its log or its
 * file name. When the job ends OK, a listener stores that folder in the preferences, refreshes the
 * quick-start entry and schedules a workbench restart.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.crt.quickstart.utils.QSEntryRefreshData;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.general.software.xml.OsType;
import com.crt.utils.general.software.xml.SoftwarePackage;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.commons.io.input.Tailer;
import org.apache.commons.io.input.TailerListenerAdapter;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Version;

/**
 * Static helpers only, with no fields holding state; values shared between a job and its listener,
 * or between a lambda and its method, travel in one-element arrays.
 */
@SuppressWarnings("nls")
public class LinkServerInstallUtils
{
	/**
	 * Folders searched for a bundled installer, relative to the IDE root; the empty name resolves
	 * to the root itself.
	 */
	private static final String LINKSERVER_INSTALLER_FOLDER_WIN = "Drivers";
	private static final String LINKSERVER_INSTALLER_FOLDER_NIX = "";
	/**
	 * Divisor for the KB figures in the download progress text; integer division, so files under
	 * 1024 bytes show as 0.
	 */
	private static final int BYTES_PER_KILOBYTE = 1024;
	/**
	 * Compared with the upper-cased package type, so a type of "linkserver" also selects the
	 * compatibility-based URL lookup.
	 */
	public static final String LINKSERVER_PACKAGE_ID = "LINKSERVER";
	/** the match type for the driver installation compatibility package**/
	public static final String LINKSERVER_MATCH_TYPE_URL = "url";
	public static final String LINKSERVER_MATCH_TYPE_REL_NOTES = "rn";
	/**
	 * Matched exactly against a compatibility entry's mask;
	 * getLinkServerInstallUrlFromSoftwarePackage picks one of these six from the current OS and
	 * architecture.
	 */
	private static final String LINKSERVER_MASK_WINDOWS_X86_64 = "0x18664";
    private static final String LINKSERVER_MASK_WINDOWS_AARCH64 = "0x1AA64";
    private static final String LINKSERVER_MASK_LINUX_X86_64 = "0x28664";
    private static final String LINKSERVER_MASK_LINUX_AARCH64 = "0x2AA64";
    private static final String LINKSERVER_MASK_MACOS_X86_64 = "0x38664";
    private static final String LINKSERVER_MASK_MACOS_AARCH64 = "0x3AA64";
	/**
	 * On Windows, the log line whose destination ends in this name gives the install folder as
	 * that file's parent.
	 */
	public static final String LINKSERVER_REL_NOTES_FILE = "ReleaseNotes.md";
	public static final String LINKSERVER_REL_NOTES_FILE_IN_IDE = "ReleaseNotes_LinkServer.md";
	/**
	 * Used with matches(), so the leading and trailing .* let the version sit anywhere in the
	 * joined output; "LinkServer v1.4.85 build" yields group 1 = "1.4.85".
	 */
	public static final String LINKSERVERS_VERSION_PATTERN = ".*v([0-9]+\\.[0-9]+\\.[0-9]+).*";
    public static final String LINKSERVER_PLUGIN_CACHE_FOLDER = "LinkServerInstaller";
    /**
     * Whole-name match, so the name must start with "LinkServer_"; for "LinkServer_1.4.85.pkg"
     * group 1 is "1.4.85" and group 2 is ".pkg".
     */
    public static final String LINKSERVER_VERSION_REGEX = "LinkServer_(\\d+\\.\\d+\\.\\d+)(.*)$";
    public static final String LINKSERVER_VERSION_FLAG = "--version";
    

    /**
     * Queues r to run later on the UI thread, after first draining every pending UI event;
     * anything r does, such as sleeping, blocks the UI thread.
     */
    public static void safeAsyncExec( Runnable r) {
        Display.getDefault().asyncExec( () ->{
            // process any pending UI events before running the task
            while (Display.getDefault().readAndDispatch()) {}
            r.run();

        });
    }

    /**
     * Extract installer package URL
     *
     * @param softwarePackage a software package
     * @return installer package URL
     */
    public static String getInstallUrlFromSoftwarePackage(SoftwarePackage softwarePackage)
    {
        // Package types are compared case-insensitively; LinkServer packages carry their URL in
        // compatibility entries rather than in URL locations.
        if(LINKSERVER_PACKAGE_ID.equals(softwarePackage.getType().toUpperCase()))
        {
            return getLinkServerInstallUrlFromSoftwarePackage(softwarePackage);
        }
		// Any OS that is neither Linux nor macOS is treated as Windows.
		OsType osType;
		if (Utils.isLinux()) {
			osType = OsType.LINUX;
		} else if (Utils.isMacOSX()) {
			osType = OsType.MAC;
		} else {
			osType = OsType.WINDOWS;
		}
		
		// Takes the first location for the current OS; returns "" rather than null when none
		// matches, which downloadLinkServerPackage tests with isBlank.
		return softwarePackage.getUrlLocations().getUrlLocation().stream().
				filter(u -> osType.equals(u.getOs())).findFirst().
				map( u-> u.getValue()).orElse("");
	}

    /**
	 * Extract LinkServer install package URL
	 *
	 * @param linkServerPackage
	 *            LinkServer package
	 * @return LinkServer install package URL
	 */
	public static String getLinkServerInstallUrlFromSoftwarePackage(SoftwarePackage linkServerPackage) {
		String osMask;

		// Each OS branch picks the AARCH64 mask or the x86-64 mask; non-Linux, non-macOS systems
		// fall to the Windows pair.
		if (Utils.isLinux()) {
			osMask = Utils.isAARCH64() ? LINKSERVER_MASK_LINUX_AARCH64 : LINKSERVER_MASK_LINUX_X86_64;
		} else if (Utils.isMacOSX()) {
			osMask = Utils.isAARCH64() ? LINKSERVER_MASK_MACOS_AARCH64 : LINKSERVER_MASK_MACOS_X86_64;
		} else {
			osMask = Utils.isAARCH64() ? LINKSERVER_MASK_WINDOWS_AARCH64 : LINKSERVER_MASK_WINDOWS_X86_64;
		}
		
		// An entry must have type "url" and exactly the chosen mask; its desc holds the URL, the
		// first match wins, and "" means none fits.
		return linkServerPackage.getCompatibility().getMatch().stream()
			.filter((SoftwarePackage.Compatibility.Match c) -> LINKSERVER_MATCH_TYPE_URL
					.equals(c.getType()))
			.filter((SoftwarePackage.Compatibility.Match c) -> osMask
					.equals(c.getMask()))
			.map((SoftwarePackage.Compatibility.Match c) -> c.getDesc())
			.findFirst()
			.orElse("");
		}
	
	/**
	 * Returns at once after scheduling the job. With restoreFactoryDefault the bundled installer
	 * in factoryDefaultLinkServer is used; otherwise latestLinkServer's remote package is
	 * downloaded, so the chosen field must be set.
	 */
	public static void installLinkServer(LinkServerStatus installStatus, boolean restoreFactoryDefault){
		// Shared by the job and its done listener; null asks the platform installer for its own
		// default folder.
		Path[] installationPath = new Path[1];
		Job installJob = new Job(Messages.LinkServerInstall_17) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				try{
					// Ticks out of 100: 10 to stop processes, 50 to download and 40 to install; a
					// factory restore skips the download, so installing gets 90.
					SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
					prepareLinkServerInstallation(subMonitor.split(10));
					int ticksForInstallation = 40;
					Path installerPath;
					if (!restoreFactoryDefault) {
						installerPath = downloadLinkServerPackage(subMonitor.split(50), installStatus.latestLinkServer.remoteLinkServerPackage());
					}
					else {
						installerPath = Path.of(installStatus.factoryDefaultLinkServer.localPath());
						ticksForInstallation += 50;
					}
					//On Windows, the factory default is installed into a folder named after the installer, next to the IDE.
					if (restoreFactoryDefault && Utils.isWindows()) {
						// Target folder is the binaries home minus five segments plus the
						// installer's base name, so "LinkServer_1.4.85.exe" installs into a
						// sibling folder "LinkServer_1.4.85".
						installationPath[0] = Utils.getBinariesHome().removeLastSegments(5).toPath();
						String linkServerInstallerName = installerPath.getFileName().toString();
						linkServerInstallerName = linkServerInstallerName.substring(0, linkServerInstallerName.lastIndexOf(Utils.getExeExtension()));
						installationPath[0] = installationPath[0].resolve(linkServerInstallerName);
					}
					// The returned path replaces the requested one; null means no folder could be
					// determined, and the job fails.
					installationPath[0] = installLinkServer(subMonitor.split(ticksForInstallation), installerPath, installationPath[0]);
					if(installationPath[0]==null){
						throw new LinkServerInstallException(Messages.LinkServerInstall_11);
					}
					try{
						// A failing analytics report is only logged at debug level and never fails
						// the install.
						Analytics.actionReportLinkServerInstalled( restoreFactoryDefault, (restoreFactoryDefault)?installStatus.factoryDefaultLinkServer.version().toString():installStatus.latestLinkServer.version().toString());
					}
					catch(Exception e){
						Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", e);
					}
				}
				catch(LinkServerInstallException e){
					// The exception message becomes the error title; the child status carries the
					// cause message, such as the installer output that startProcess wraps.
					MultiStatus error = new MultiStatus("com.ralvelor.mcuxpresso.core.debug.support.linkserver", IStatus.ERROR, e.getMessage());
					error.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug.support.linkserver", e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
					return error;
				}
				return Status.OK_STATUS;
			}
        };
		installJob.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				// Only an OK result triggers the follow-up steps; failed or cancelled jobs leave
				// the preferences untouched.
				if(Status.OK_STATUS.equals(event.getResult())){
					notifyLinkServerUpdatesStatus(installStatus.canUpdateDefault());
					// Never null here, since run returns an error status whenever the install path
					// is null.
					String installationPathStr = installationPath[0].toAbsolutePath().toString();
					LinkServerPrefsUtils.linkServerPathChanged(false, "", installationPathStr);
					IPreferenceStore pluginPrefStore = Activator.getDefault().getPreferenceStore();
					// Changes only the default in the plug-in store; a value the user set
					// explicitly still overrides it.
					pluginPrefStore.setDefault("linkserver.path.default_path",installationPathStr);
					try {
						// Also written to configuration scope, which is shared by every workspace
						// of this installation; sync reloads the node first, and flush persists
						// the new value.
						IEclipsePreferences configPrefStore = ConfigurationScope.INSTANCE.getNode("com.ralvelor.mcuxpresso.core.debug.support.linkserver");
						configPrefStore.sync();
						configPrefStore.put("linkserver.path.default_path", installationPathStr);
						configPrefStore.flush();
					} catch (Exception e) {
						Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", e);
					}
					// The custom path is switched off after a factory restore, or when a valid
					// custom path had an update, so the freshly installed default path is used.
					if(restoreFactoryDefault || (installStatus.isCustomValid() && installStatus.canUpdateCustom())){
						pluginPrefStore.setValue("linkserver.path.custom_path.enablement", false);
					}
					// The job itself returns at once; the restart runs on the UI thread after a
					// 3-second pause there.
					new Job(Messages.LinkServerInstall_28) {
	        			@Override
	        			protected IStatus run(IProgressMonitor monitor) {
	        				monitor.setTaskName(Messages.LinkServerInstall_28);
	        				LinkServerInstallUtils.safeAsyncExec(()-> {
	        					try {
	        						Thread.sleep(3000);
	        					} catch (InterruptedException ex) {
	        					}
	        					PlatformUI.getWorkbench().restart(true);
	        				}
	        				);
	        				return Status.OK_STATUS;
	        			}
	        		}.schedule();
				}
			}
		});
		// A user job, not a system job, so its progress and result are shown to the user.
		installJob.setUser(true);
		installJob.setSystem(false);
		installJob.schedule();
		
}

	/**
	 * Install LinkServer locally
	 *
	 * @param monitor
	 *            Progress monitor for displaying UI
	 * @param linkServerInstallerPath
	 *            Path to local installer package
	 * @return Path where LinkServer was installed
	 */
	private static Path installLinkServer(IProgressMonitor monitor, Path linkServerInstallerPath, Path linkServerInstallPath) throws LinkServerInstallException {
		// Any IOException or cancellation is rethrown as a LinkServerInstallException, so the job
		// reports it as an error status with the original cause.
		try {
			if (Utils.isWindows()) {
				return installLinkServerWindows(monitor, linkServerInstallerPath, linkServerInstallPath);
			} else if (Utils.isMacOSX()) {
				return installLinkServerMacOS(monitor, linkServerInstallerPath, linkServerInstallPath);
			} else if (Utils.isLinux()) {
				return installLinkServerLinux(monitor, linkServerInstallerPath, linkServerInstallPath);
			}
			throw new LinkServerInstallException(Messages.LinkServerInstall_31);
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.LinkServerInstall_11, e);
		} catch (OperationCanceledException e) {
			throw new LinkServerInstallException(Messages.LinkServerInstall_12, e);
		}
	}

	/**
	 * Returns the local installer path. A cached file with the same name is reused as is;
	 * otherwise the file is downloaded into the cache, and a partial file is deleted on failure or
	 * cancel.
	 */
	public static Path downloadLinkServerPackage(IProgressMonitor monitor, SoftwarePackage linkServerPackage) throws LinkServerInstallException{
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
        subMonitor.setTaskName(Messages.LinkServerInstall_13);

        String remoteInstallerURL = getInstallUrlFromSoftwarePackage(linkServerPackage);
        if(remoteInstallerURL.isBlank()){
		    throw new LinkServerInstallException(Messages.LinkServerInstall_34);
        }

        Path remoteInstallerFilename;
        try {
            // Only the last segment of the URL path names the local file; a URL path ending in
            // /dl/LinkServer_1.4.85.exe is cached as LinkServer_1.4.85.exe.
            remoteInstallerFilename = Paths.get(new URI(remoteInstallerURL).getPath()).getFileName();
        } catch (URISyntaxException e) {
            throw new LinkServerInstallException(Messages.LinkServerInstall_16, e);
        }

        Path linkServerInstallerPath;
        try {
            linkServerInstallerPath = getLinkServerLocalCache().resolve(remoteInstallerFilename);
        } catch (IOException e1) {
            throw new LinkServerInstallException(Messages.LinkServerInstall_14, e1);
        }

        // Cache hit: no network access at all.
        if(Files.exists(linkServerInstallerPath)){
            subMonitor.done();
            return linkServerInstallerPath;
        }

        subMonitor.worked(10);

        // One worker thread runs the transfer, so this thread can poll it, report progress and
        // interrupt it.
        ExecutorService executorService = Executors.newFixedThreadPool(1);

        final File linkServerInstallerFile = linkServerInstallerPath.toFile();

        // Decides whether the file is made executable and whether the finally block deletes it as
        // partial.
        boolean doneDownload = false;
        try {
            URL url = new URL(remoteInstallerURL);
            HttpURLConnection httpConnection = (HttpURLConnection) (url.openConnection());
            // The HEAD request is used only to read the size for progress; the body comes from a
            // separate openStream call below.
            httpConnection.setRequestMethod("HEAD");
            long totalSize = httpConnection.getContentLengthLong();

            // ClosedByInterruptException is swallowed because shutdownNow interrupts the transfer
            // on cancel; other I/O errors are rethrown unchecked, so get reports them as an
            // ExecutionException.
            Future<?> downloadTask = executorService.submit(() -> {
                try (FileOutputStream fileOutput = new FileOutputStream(linkServerInstallerFile)) {
                    fileOutput.getChannel().transferFrom(Channels.newChannel(url.openStream()), 0,
                            Long.MAX_VALUE);
                } catch (final ClosedByInterruptException ignored) {
                } catch (final IOException e) {
                    throw new UncheckedIOException(e);
                }
            });

            /*
             * watch the downloadTask state. Periodically check if it has been done or cancelled, or if
             * something in the executorService goes wrong
             */
            long lastSize = 0;
            DecimalFormat sizeReportFormat = new DecimalFormat("#,##0.#");
            // Total shown in whole KB; 5,242,880 bytes gives "5,120".
            String totalSizeText = sizeReportFormat.format(totalSize / BYTES_PER_KILOBYTE);
            // Polls every 300 ms; a cancel leaves the loop with doneDownload still false.
            while (!subMonitor.isCanceled()) {
                try {
                    // A normal return means the transfer finished; an ExecutionException escapes
                    // to the outer catch.
                    downloadTask.get(300, TimeUnit.MILLISECONDS);
                    doneDownload = true;
                    break; // downloadTask finished its work.
                } catch (TimeoutException | InterruptedException e1) { // keep waiting
                }

                // check the state of the download process:
                long size = linkServerInstallerFile.length();
                // Ticks are the growth since the last poll as a percentage of the total; growth
                // from 2,000,000 to 3,000,000 bytes of 10,000,000 adds 10.
                subMonitor.worked(((int) ((size - lastSize) * 100 / totalSize)));
                subMonitor.setTaskName(NLS.bind(Messages.LinkServerInstall_15,sizeReportFormat.format(size / BYTES_PER_KILOBYTE), totalSizeText));
                lastSize = size;
            }
            if(doneDownload){
                try{
                    // Marks the file executable so it can be started directly as a program, as the
                    // Linux and Windows installers are; a failure here is only logged.
                    linkServerInstallerPath.toFile().setExecutable(true);
                }catch(Exception e){
                    Reporter.log(e);
                }
            }
        } catch (IOException | ExecutionException e1) {
		    throw new LinkServerInstallException(Messages.LinkServerInstall_16, e1);
        } finally {
            try {
                // Interrupts the transfer if it is still running and waits up to 3 seconds for it
                // to stop.
                executorService.shutdownNow();
                executorService.awaitTermination(3, TimeUnit.SECONDS);
            } catch (InterruptedException e1) {
                // re-interrupt current thread
                Thread.currentThread().interrupt();
            }
            // Deleting the partial file keeps the cache check above from reusing it next time.
            if (!doneDownload && linkServerInstallerPath != null) {
                // remove the broken, half-downloaded file
                try {
                    Files.deleteIfExists(linkServerInstallerPath);
                } catch (IOException e1) {
                    Reporter.log(e1);
                }
            }
        }

        // Cancellation is raised only after cleanup, so no partial file remains.
        if (subMonitor.isCanceled()) {
            throw new OperationCanceledException();
        }

        subMonitor.done();
        return linkServerInstallerPath;
	}

	/**
	 * Install LinkServer on Linux
	 *
	 * @param monitor
	 *            Progress monitor for displaying UI
	 * @param linkServerInstallerPath
	 *            Path to local installer package
	 * @return Path where LinkServer was installed
	 */
	public static Path installLinkServerLinux(IProgressMonitor monitor, Path linkServerInstallerPath, Path linkServerInstallPath)
			throws IOException, LinkServerInstallException, OperationCanceledException {
		
		// pkexec output gives no progress, so a ProgressReporter adds one of 95 ticks every 500 ms
		// while the installer runs.
		final SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		subMonitor.setTaskName(Messages.LinkServerInstall_17);

		final ProgressReporter progressReporter = new ProgressReporter(subMonitor, 95, 500);
		// Starts as the requested path and is replaced by the parent of the path printed after the
		// hint; "... lpcscrypt symbolic link on /usr/local/LinkServer_1.4.85/lpcscrypt" gives
		// /usr/local/LinkServer_1.4.85.
		Path[] resolvedInstallPath = new Path[] {linkServerInstallPath};
		Process proc = null;
		try {
			final String hintForInstallationPath = "lpcscrypt symbolic link on ";
			// pkexec obtains administrator rights; startProcess blocks until the installer exits
			// or is cancelled, and throws if the exit status is non-zero.
			proc = startProcess(subMonitor,
					new String[] { 
							"pkexec",
							linkServerInstallerPath.toString(), 
							"acceptLicense",
							"skipIdeSelect" },
							(line)->{
								if(line.contains(hintForInstallationPath)) {
									//Try to extract path in the output (lpcscrypt symbolic link...)
									resolvedInstallPath[0] = Path.of(line.split(hintForInstallationPath)[1]).getParent();
								}
							});
		}catch(IOException e) {
			throw new LinkServerInstallException(Messages.LinkServerInstall_11, e);
		}
		finally {
			// Stops the reporter thread and kills the installer if it is still running, for
			// example after a cancel.
			progressReporter.done();
			subMonitor.done();
			if (proc != null && proc.isAlive()) {
				proc.destroyForcibly();
			}
		}
		
		// May still be null if no line held the hint and null was passed in; the calling job then
		// fails.
		return resolvedInstallPath[0];

	}

	/**
	 * Install LinkServer on MAC
	 *
	 * @param monitor
	 *            Progress monitor for displaying UI
	 * @param linkserverInstaller
	 *            Path to local installer package
	 * @return Path where LinkServer was installed
	 */
	public static Path installLinkServerMacOS(IProgressMonitor monitor, Path linkserverInstaller, Path linkServerInstallPath) throws LinkServerInstallException {
		final SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		subMonitor.setTaskName(Messages.LinkServerInstall_17);

		//Run the installer through osascript with administrator privileges.
		//The installer path is quoted for the shell; the command is then escaped for the AppleScript string.
		String installCmd = String.format("defaults write com.ralvelor.linkserver.installer skipIdeSelect -bool \"true\""
				+ " && installer -pkg '%s' -target / ; rc=$? ; defaults delete com.ralvelor.linkserver.installer skipIdeSelect ; exit $rc",
				linkserverInstaller.toAbsolutePath().toString().replace("'", "'\\''"));
		
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again.
		String adminInstallCmd = String.format("do shell script \"%s\" with administrator privileges", installCmd.replace("\\", "\\\\").replace("\"", "\\\""));

		final ProgressReporter progressReporter = new ProgressReporter(subMonitor, 95, 500);
		Process proc = null;
		try {
			// Output is ignored; only the exit status, checked in startProcess, matters.
			proc = startProcess(subMonitor,new String[] { "osascript", "-e", adminInstallCmd }, (ignored) -> {
			});
		} catch (IOException e) {
			throw new LinkServerInstallException(Messages.LinkServerInstall_11, e);
		} finally {
			progressReporter.done();
			subMonitor.done();
			if (proc != null && proc.isAlive()) {
				proc.destroyForcibly();
			}
		}
		// The install folder is taken from the installer's name: "LinkServer_1.4.85.pkg" gives
		// /Applications/LinkServer_1.4.85; other names are cut at their last dot, and an empty
		// suffix keeps the whole name.
		String linkServerFile = linkserverInstaller.getFileName().toString();
		Pattern p = Pattern.compile(LINKSERVER_VERSION_REGEX);
		Matcher m = p.matcher(linkServerFile.toString());
		int extensionIndex = linkServerFile.lastIndexOf(".");
		if(m.matches()){
			extensionIndex = linkServerFile.lastIndexOf(m.group(2));
		}
		return Path.of("/Applications/", linkServerFile.substring(0, extensionIndex));
	}

	/**
	 * Runs the installer silently, tails its log to drive progress and find the install folder,
	 * and waits until no process with the installer's name remains.
	 */
	public static Path installLinkServerWindows(IProgressMonitor monitor, Path linkServerInstallerPath, Path linkServerInstallPath) throws IOException, LinkServerInstallException, OperationCanceledException{
		final SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		subMonitor.setTaskName(Messages.LinkServerInstall_17);
		ExecutorService executorService = Executors.newFixedThreadPool(1);
		// The installer writes this temporary log through /LOG; the Tailer reads it once a second
		// on the single-thread executor.
		Path logFile = Files.createTempFile(null, null);
		Path[] resolvedInstallPath = new Path[] {linkServerInstallPath};
		try (Tailer tailer = Tailer.builder().setTailerListener(new TailerListenerAdapter() {
			private IProgressMonitor fileMonitor;
			
			@Override
			public void init(Tailer tailer) {
				// 90 of the 100 ticks go to the log, split into 800 units with one per "File
				// entry" line, so 800 such lines fill the slice.
				fileMonitor = subMonitor.slice(90);
				fileMonitor.beginTask("",800);
				super.init(tailer);
			}
			@Override
			public void handle(String line) {
				if(line.contains("File entry")){
					fileMonitor.worked(1);
				}
				// Identity comparison: searching stops once the path has been replaced by a value
				// from the log.
				if(resolvedInstallPath[0]==linkServerInstallPath){
					//Check if this line ends with the key file to determine installation path.
					if(line.endsWith(LINKSERVER_REL_NOTES_FILE)){
						//format is "Dest filename: <fullFileName>"
						resolvedInstallPath[0] = Path.of(line.split("Dest filename: ")[1]).getParent();
					}
				}
			}
		})
		.setFile(logFile.toFile())
	    .setDelayDuration(Duration.ofMillis(1000))
	    .setStartThread(true)
	    .setExecutorService(executorService)
	    .get()) {
			// Without a requested folder an empty argument is passed in place of /DIR.
			Process proc = new ProcessBuilder(linkServerInstallerPath.toString(),
					"/VERYSILENT",
					"/SUPPRESSMSGBOXES",
					"/NORESTART",
					(linkServerInstallPath!=null)?"/DIR=\"%s\"".formatted(linkServerInstallPath.toString()):"",
					"/LOG=\"%s\"".formatted(logFile.toAbsolutePath())).start();
			// Returns when the started process exits or the monitor is cancelled, without killing
			// anything.
			waitProcessOrCancel(proc, subMonitor);

			// Installation counts as finished only when no process with the installer's image name
			// is left, even if such processes outlive the one started here.
			String installerFileName = linkServerInstallerPath.getFileName().toString();
			// Wait until no process with the installer's name is left running.
			while(!subMonitor.isCanceled()){
				String[] pids = ProcessUtils.getPidsWin(installerFileName);
				if(pids.length == 0){
					break;
				}
				try {
					Thread.sleep(300);
				} catch (InterruptedException ex) {
					//keep waiting.
				}
			}

			// Cancelling kills both the started process and every task with the installer's name.
			if(subMonitor.isCanceled()){
				//Kill the installer process and any task with the installer's name.
				proc.destroyForcibly();
				ProcessUtils.killTask(installerFileName);
				throw new OperationCanceledException();
			}
			// A non-zero exit becomes an error whose cause names the exit value and the log file
			// path.
			if(proc.exitValue()!=0) {
				throw new LinkServerInstallException(Messages.LinkServerInstall_18, new Throwable(NLS.bind(Messages.LinkServerInstall_32, proc.exitValue(), logFile.toString())));
			}

		}finally{
			try {
				// Stops the Tailer's polling thread, waiting up to 3 seconds.
				executorService.shutdownNow();
				executorService.awaitTermination(3, TimeUnit.SECONDS);
			} catch (InterruptedException e1) {
				// re-interrupt current thread
				Thread.currentThread().interrupt();
			}
		}
		subMonitor.done();
		// Still the passed value, possibly null, if no log line ended with the release notes name.
		return resolvedInstallPath[0];
	}
	
	/***
	 * Helper method to start installation process.
	 * Enforces checks on process exit status and redirects process output to java.util.function.Consumer interfaces. 
	 * 
	 * @param monitor
	 * @return
	 */
	private static Process startProcess(IProgressMonitor monitor, String[] processArgs, java.util.function.Consumer<String> outConsumer)
			throws IOException, LinkServerInstallException {
		// Merges stderr into stdout, so the one consumer sees all output.
		ProcessBuilder processBuilder = new ProcessBuilder(processArgs);
		Process proc = processBuilder.redirectErrorStream(true).start();
		// hold process output...
		StringBuilder procOutput = new StringBuilder();
		try {
			// Blocks until the process exits or the monitor is cancelled; cancellation and
			// ExecutionException are only logged, and the exit status is checked next.
			ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(proc, (l) -> {
				procOutput.append(l);
				outConsumer.accept(l);
			}, (ignored) -> {
			}, monitor::isCanceled);
		} catch (OperationCanceledException | ExecutionException e) {
			Reporter.log(e);
		}

		// Check for process exit status.
		if (proc.exitValue() != 0) {
			Reporter.log(NLS.bind(Messages.LinkServerInstall_30, String.join(" ", processBuilder.command()), procOutput.toString()));
			// Wrap the whole process output to the exception message
			throw new LinkServerInstallException(Messages.LinkServerInstall_11, new Throwable(procOutput.toString()));
		}
		// Returned so callers can destroy it in their finally blocks.
		return proc;

	}

	
	/**
	 * Waits in 300 ms steps; interrupts are ignored, and a cancel ends the wait without stopping
	 * the process.
	 */
	public static void waitProcessOrCancel(Process process, IProgressMonitor monitor){
		while(!monitor.isCanceled()){
			try {
				if(process.waitFor(300, TimeUnit.MILLISECONDS)){
					break;
				}
			} catch (InterruptedException e) {
			}
		}
	}

	
	/**
	 * Get a folder in workspace metadata area to store LinkServer installers downloaded from MCUXpresso WEB.
	 * 
	 * @return
	 * @throws IOException
	 */
	public static Path getLinkServerLocalCache() throws IOException{
		// Lives in the plug-in's state location; createDirectory creates only this last folder, so
		// the state location must already exist.
		Path metadataArea = Activator.getDefault().getStateLocation().toPath();
		Path firmwareCache = metadataArea.resolve(LINKSERVER_PLUGIN_CACHE_FOLDER);
		if(Files.notExists(firmwareCache)){
			Files.createDirectory(firmwareCache);
		}
		return firmwareCache;
	}
	
	/**
	 * Clear local LinkServerInstaller cache dir
	 */
	public static void clearLinkServerLocalCache(){
		// Files are deleted one by one and subfolders recursively; a failed file delete is logged
		// and the loop goes on, while any exception stops the clean-up and is logged once.
		try{
			File[] firmwareCache = LinkServerInstallUtils.getLinkServerLocalCache().toFile().listFiles();
			for(File file : firmwareCache){
				if(file.isFile()){
					if(!file.delete()){
						Reporter.log(NLS.bind(Messages.LinkServerInstall_19, file.getAbsolutePath()));
					}
				}
				else{
					Utils.deleteFolder(file.toPath());
				}
			}
		}
		catch (Exception e) {
			Reporter.log(Activator.getDefault().getPluginID(), Messages.LinkServerInstall_20, e);
		}
	}
	
	public static Version getLinkServerVersion(Path linkServerPath){
		try{
			StringBuilder versionStr = new StringBuilder();
			// Runs the LINKSERVER_EXE found in linkServerPath with --version.
			Process proc = new ProcessBuilder(linkServerPath.resolve(RedlinkData.LINKSERVER_EXE).toString(), LINKSERVER_VERSION_FLAG).start();
			Consumer<String> versionParser = (line) -> {
				// Output lines are joined without separators before matching.
				versionStr.append(line);
			};
			ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(proc, versionParser, (l)->{});
			Pattern p = Pattern.compile(LINKSERVERS_VERSION_PATTERN);
			Matcher m = p.matcher(versionStr.toString());
			if (m.matches())
			{
				// Output "LinkServer v1.4.85 (build)" gives version 1.4.85; a missing match or any
				// error gives Version.emptyVersion.
				return new Version(m.group(1));
			}
		}
		catch(Exception e){
			Reporter.log(e.getMessage());
		}
		return Version.emptyVersion;
	}
	
	/***
	 * Nice and easy way to kill LinkServer processes.
	 */
	public static void prepareLinkServerInstallation(IProgressMonitor monitor) {
		// Only the first launch handler reporting isLinkServer is asked to kill its processes;
		// with none, nothing happens.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		subMonitor.setTaskName(Messages.LinkServerInstall_21);
		(NXPLaunchConfigUtils.getExtensions().stream().filter((extension)->extension.isLinkServer()).findFirst())
			.ifPresent((ILaunchConfigHandler lh)->{
				lh.killHangingProcesses(subMonitor);
			});
	}
	
	/***
	 * Look for LinkServer installer within an IDE release.
	 * 
	 * @return LinkServer installer or null
	 */
	public static Path findFactoryDefaultLinkServerInstaller(){
		// The IDE root is the binaries home minus four segments, one fewer than the Windows
		// factory-restore target. Drivers is searched before the root, and the first entry named
		// like LinkServer_x.y.z is returned, in whatever order Files.list gives.
		Path eclipsePath = Utils.getBinariesHome().removeLastSegments(4).toPath();
		return Stream.of(eclipsePath.resolve(LINKSERVER_INSTALLER_FOLDER_WIN),eclipsePath.resolve(LINKSERVER_INSTALLER_FOLDER_NIX)).
				flatMap((p)->{
					try{
						return Files.list(p);
					}
					catch (IOException e) {
						// A folder that cannot be listed yields null, which flatMap treats as an
						// empty stream.
						return null;
					}
				}).
				filter((p) -> {
					return (p !=null) && p.getFileName().toString().matches(LINKSERVER_VERSION_REGEX);
				}).
				findFirst().
				map((p)-> p.toAbsolutePath()).
				orElse(null);
	}

	/**
	 * Refresh LinkServerStatusQSLink state
	 * 
	 * @param available availability of update
	 */
	public static void notifyLinkServerUpdatesStatus(boolean available){
		IEventBroker eventBroker = PlatformUI.getWorkbench().getService(IEventBroker.class);
		// Posted asynchronously on the "qsEntryRefresh" topic with the quick-start group id, so
		// the entry refreshes its update state.
		eventBroker.post("qsEntryRefresh", new QSEntryRefreshData(LinkServerStatusQSLink.GROUP_ID,available));
	}
	/**
	 * Checked exception for install failures; its message is the error title and its cause message
	 * the detail in the job result.
	 */
	public static class LinkServerInstallException extends Exception{
		public LinkServerInstallException(String message, Throwable cause) {
			super(message, cause);
		}
		public LinkServerInstallException(String message) {
			super(message);
		}
	}
	
	/**
	 * Feeds progress while a process reports none: a background thread adds one tick per interval
	 * until the allocation is spent or done is called; 95 ticks every 500 ms fill in about 47.5
	 * seconds.
	 */
	private static class ProgressReporter{
		private static final int INCREMENT = 1;
		/**
		 * Atomic because the reporter thread reads it while the installing thread sets it.
		 */
		private final AtomicBoolean done = new AtomicBoolean();

		public ProgressReporter(IProgressMonitor monitor, int allocated, int interval){
			new Thread(()->{
				for(int i=0; !done.get() && i < allocated; i++){
					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
					}
					// An interrupt only shortens the wait; a tick is still added afterwards.
					monitor.worked(INCREMENT);
				}
			}).start();
		}

		public void done() {
			done.set(true);
		}
	}
}
