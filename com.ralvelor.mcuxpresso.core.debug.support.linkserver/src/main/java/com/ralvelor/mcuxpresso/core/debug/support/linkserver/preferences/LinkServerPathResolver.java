package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkData;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;

/**
 * Resolves the LinkServer root folder for a dynamic variable: the custom path when it is enabled,
 * otherwise the default lookup chain.
 */
public class LinkServerPathResolver implements IDynamicVariableResolver {

	private static final String LINKSERVER_SYMLINK_NAME = "LinkServer";
	/** Environment variable to force to use a different LinkServer */
	public static final String LINKSERVER_LOCATION_ENV_VAR;
	/** Link to the location of LinkServer as used by the IDE */
	private static final String LINKSERVER_LOCATION_IDE_SYMLINK;

	/** Cached list of locations of all LinkServers found in the system to avoid additional computational overhead */
	private static File[] cachedInstalledLinkServerLocations = null;
	/** Cached (latest and compatible) LinkServer installation path computed for the record above */
	private static String cachedInstalledLinkServerLocation = null;

	static {
		// The environment override is read and checked only once, at class load, so it is not
		// re-read while the IDE is running.
		String linkServerLocation = System.getenv("MCUXIDE_LINKSERVER_PATH");//$NON-NLS-1$
		if (linkServerLocation != null) {
			String errMsg = LinkServerPathResolver.checkCompatibility(linkServerLocation);
			if (errMsg != null) {
				if (Utils.isCDTHeadless() || Utils.isMCUXHeadless()) {
					Reporter.log(NLS.bind(Messages.RedlinkPrefPage_34, "MCUXIDE_LINKSERVER_PATH", linkServerLocation));
				}
				// An incompatible override becomes null here, so LINKSERVER_LOCATION_ENV_VAR is
				// either null or a path that passed the check. It is logged only in headless runs.
				linkServerLocation = null; // invalidate if incompatible
			}
		}
		LINKSERVER_LOCATION_ENV_VAR = linkServerLocation;
		// Goes three segments up from the tools home and appends "LinkServer". The result is null
		// when there is no tools home or that entry does not exist.
		LINKSERVER_LOCATION_IDE_SYMLINK = Optional.ofNullable(Utils.getToolsHome())
			.map(p -> p.removeLastSegments(3).append(LINKSERVER_SYMLINK_NAME).toFile())
			.filter(f -> f.exists())
			.map(f -> new Path(f.getAbsolutePath()).toOSString())
			.orElse(null);
	}

	@Override
	public String resolveValue(IDynamicVariable variable, String argument) throws CoreException {		
		IPreferenceStore prefStore = Activator.getDefault().getPreferenceStore();
		boolean useCustomLinkServer = prefStore.getBoolean("linkserver.path.custom_path.enablement");
		if (useCustomLinkServer) {
			return prefStore.getString("linkserver.path.custom_path");
		} else {
			return getDefaultLinkServerInstallPath();
		}
	}
	
	public static String findInstalledLinkServer() {
		String nxpDefaultPath = Utils.getNXPInstallationPath();
		File[] linkServerFilePaths = Utils.findFilesInDirs(new String[] { nxpDefaultPath }, "^LinkServer_(.+)", false);

		int comparison = -1;

		// The cache is reused only when the new scan gives the same paths, by absolute path, in
		// the same order. On the first call the comparison stays -1.
		if (null != cachedInstalledLinkServerLocations) {
			comparison = Arrays.compare(cachedInstalledLinkServerLocations, linkServerFilePaths,
										(o1, o2) -> o1.getAbsolutePath().compareTo(o2.getAbsolutePath()));
		}

		// An empty result "" is not null, so a failed lookup is also cached until the scan
		// changes.
		if (0 == comparison && null != cachedInstalledLinkServerLocation) {
			return cachedInstalledLinkServerLocation;
		}

		// Copy the array before sorting, because the sort reorders it in place and the next call
		// compares against the unsorted scan order.
		cachedInstalledLinkServerLocations = Arrays.copyOf(linkServerFilePaths, linkServerFilePaths.length);

		// Sorts newest first by the text after "_", read as a version. For example,
		// LinkServer_1.4.85 comes before LinkServer_1.2.45. If either name does not parse, the
		// order falls back to reverse File order.
		Arrays.sort(linkServerFilePaths, (o1, o2) -> {
			String[] o1Tokens = o1.getName().split("_");
			String[] o2Tokens = o2.getName().split("_");
			if (o1Tokens.length > 1 && o2Tokens.length > 1) {
				try {
					// latest version first
					Version o1Version = new Version(o1Tokens[1]);
					Version o2Version = new Version(o2Tokens[1]);
					return o2Version.compareTo(o1Version);
				} catch (IllegalArgumentException e) {
					// failed, fall back to plain file compare
				}
			}
			return o2.compareTo(o1);
		});
		// Takes the first compatible install in newest-first order, or "" when none passes, which
		// callers treat as blank.
		cachedInstalledLinkServerLocation =
			Stream.of(linkServerFilePaths).map(lsPath -> lsPath.toString())
				.filter(lsPath -> checkCompatibility(lsPath) == null)
				.findFirst().orElse("");
		return cachedInstalledLinkServerLocation;
	}	
	
	/**
	 * Tries, in order: the environment override, the configuration-scope preference, the IDE link,
	 * the scanned installs, then the parent of the binaries home.
	 */
	public static String getDefaultLinkServerInstallPath() {
		String linkServerLocation = LINKSERVER_LOCATION_ENV_VAR;
		if (linkServerLocation == null || linkServerLocation.isBlank()) {
			IEclipsePreferences configPrefStore = ConfigurationScope.INSTANCE.getNode("com.ralvelor.mcuxpresso.core.debug.support.linkserver");
			linkServerLocation = configPrefStore.get("linkserver.path.default_path", null);
		}
		if (linkServerLocation == null || linkServerLocation.isBlank()) {
			linkServerLocation = LINKSERVER_LOCATION_IDE_SYMLINK;
		}
		if (linkServerLocation == null || linkServerLocation.isBlank()) {
			linkServerLocation = findInstalledLinkServer();
		}
		if (linkServerLocation == null || linkServerLocation.isBlank()) {
			// last resort: the parent of the binaries folder
			linkServerLocation = Utils.getBinariesHome().removeLastSegments(1).toOSString();
		}
		return linkServerLocation;
	}	
	
	/**
	 * For the param path, reach it from the binaries, and check if the API reports 1 as the version
	 * Returns null if the linkserver in linkServerRootDir is compatible. Message else
	 * @param linkServerRootDir - The root directory of the linkserver installation.
	 * @return null if compatible, an error message otherwise
	 */
	public static String checkCompatibility(String linkServerRootDir) {
		// This message is returned when the process fails to start, prints nothing, or prints
		// something that is not a version.
		String[] retVal = new String[]{Messages.RedlinkPrefPage_32};//Incompatible API version

		final String[] commandline = new String[] { linkServerRootDir + File.separator + RedlinkData.LINKSERVER_EXE, "--api-version" };

		// The check runs on its own thread and the caller joins it, so the caller blocks until the
		// process output has been read. If the wait is interrupted, the current value of retVal is
		// returned.
		final Thread compatibilityJob = new Thread() {
			@Override
			public void run() {
				try {
					StringBuilder  versionStr = new StringBuilder();
					Process proc = Runtime.getRuntime().exec(commandline);
					Consumer<String> versionParser = line -> versionStr.append(line);

					ProcessUtils.StreamConsumer.processWaitAndConsumeStreams(proc, versionParser,
																			 errorLine -> {});

					if(! versionStr.toString().isBlank()) {
						Version compatibilityVersion = new Version(versionStr.toString());
						// Only API major 1 is accepted. For example, "1.3" passes and "2.0" gets
						// RedlinkPrefPage_33.
						if(compatibilityVersion.getMajor() == 1) {
							retVal[0] = null;//API version supported
						} else
							retVal[0] = Messages.RedlinkPrefPage_33;//API version not supported
					}
				} catch (IOException | IllegalArgumentException | ExecutionException e) {
					//Do nothing and return the retval as error message
				}
			}
		};
		compatibilityJob.start();
		try {
			compatibilityJob.join();
		} catch (InterruptedException e) {
			Reporter.log(e);
		}
		return retVal[0];
	}

	public static void checkCompatibilityAndReport() {
		// Checks the folder one level above the LinkServer binaries home.
		String linkServerPath = Utils.getLinkServerBinariesHome().removeLastSegments(1).toOSString();
		String errMsg = checkCompatibility(linkServerPath);
		if(errMsg != null) {
			//Report the message to the user
			if (Utils.isCDTHeadless() || Utils.isMCUXHeadless()) {
				Reporter.log(NLS.bind(Messages.RedlinkPrefPage_36, linkServerPath));
			} else {
				Activator.getDefault().reportError(NLS.bind(Messages.RedlinkPrefPage_36, linkServerPath));
			}
		}
	}
}
