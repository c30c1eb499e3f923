package com.ralvelor.mcuxpresso.core.debug.support.segger.preferences;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;

/**
 * Util to check JLink installation location and to
 * get PATH to the GDBServerCL
 *
 */
@SuppressWarnings("restriction")
public class JlinkPathUtil implements IPartListener2 {

	// Paths specific for different OS's
	private static final String WIN_SERVER_PATH = "C:\\Program Files\\SEGGER";
	private static final String MAC_SERVER_PATH = "/Applications/SEGGER";
	private static final String LINUX_SERVER_PATH = "/opt/SEGGER";

	// GDBServer names for different OS's for older SEGGER versions
	private static final String WIN_J_LINK_GDB_SERVER = "JLinkGDBServerCL.exe";
	private static final String MAC_J_LINK_GDB_SERVER = "JLinkGDBServer";
	private static final String LINUX_J_LINK_GDB_SERVER = "JLinkGDBServer";

	// GDBServer names for different OS's for newer SEGGER versions (6.30+)
	private static final String WIN_J_LINK_GDB_SERVER_NEW = "JLinkGDBServerCL.exe";
	private static final String MAC_J_LINK_GDB_SERVER_NEW = "JLinkGDBServerCLExe";
	private static final String LINUX_J_LINK_GDB_SERVER_NEW = "JLinkGDBServerCLExe";

	//Regex for matching the JLINK path
	private static final String J_LINK_LINK = "JLink";
	private static final String J_LINK_V = "JLink_V";
	private static final String REGEX = "JLink_V([0-9]+)([a-zA-Z]*)";

	//Valid environment variables for this editor
	private static final String MCUXIDE_JLINK_PATH = "MCUXIDE_JLINK_PATH";
	private static final String MCUX_SEGGER_SERVER = "MCUX_SEGGER_SERVER";

	//For memoization
	private static String cachedDefaultAlternative;

	/**
	 * Used to keep track of the environment variables that will be used for running.
	 */
	public static String usableEnvVar = null;


	//Check environment variables at the start of the plugin
	static
	{
		//Log failures instead of propagating them out of the class initializer
		try {
			// This runs once, when the class is first loaded. usableEnvVar reflects the
			// environment at that moment, and later changes to the variables are not seen.
			checkEnvVars();
		} catch (Exception e)
		{
			Reporter.log(e);
		}
	}

	//Listener reporting unusable environment variables once a part becomes visible
	public static class PartListener implements IPartListener2 {
		@Override
		public void partVisible(IWorkbenchPartReference partRef)
		{
			// The precedence matches checkEnvVars. MCUXIDE_JLINK_PATH is checked first, so a
			// rejected MCUX_SEGGER_SERVER is only reported when MCUXIDE_JLINK_PATH is unset. The
			// listener removes itself below, so this report appears at most once.
			if (System.getenv(MCUXIDE_JLINK_PATH) != null)
			{
				//If the variable is detected, but not used - report
				if (usableEnvVar == null)
				{
					Activator.getDefault().reportError(NLS.bind(Messages.JlinkPathUtil_InvalidEnvPathMsg,
							MCUXIDE_JLINK_PATH, System.getenv(MCUXIDE_JLINK_PATH)));
				}
			} else if (System.getenv(MCUX_SEGGER_SERVER) != null)
			{
				if (usableEnvVar == null)
				{
					Activator.getDefault().reportError(NLS.bind(Messages.JlinkPathUtil_InvalidEnvCmdMsg,
							MCUX_SEGGER_SERVER, System.getenv(MCUX_SEGGER_SERVER)));
				}
			}

			//Remove the listener itself
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().removePartListener(this);

		}
	}

	/**
	 * Check if otherwise unknown environment variables are set. If yes, mark them and report this result.
	 */
	private static void checkEnvVars()
	{
		// If MCUXIDE_JLINK_PATH is set, MCUX_SEGGER_SERVER is never examined, even when the
		// directory turns out to be invalid.
		String jlinkLocation = System.getenv(MCUXIDE_JLINK_PATH);
		if (jlinkLocation != null) {
			//Check if the GDBServer path is valid
			if (checkExistingGDBServer(jlinkLocation))
			{
				usableEnvVar = MCUXIDE_JLINK_PATH;
			} else {
				// Outside headless mode nothing is logged here. PartListener reports the problem
				// once the UI shows a part.
				if (Utils.isCDTHeadless() || Utils.isMCUXHeadless())
				{
					//In headless mode, report this at the start of the plugin
					Reporter.log(NLS.bind(Messages.JlinkPathUtil_InvalidEnvPathMsg, MCUXIDE_JLINK_PATH,
							jlinkLocation));
				}
			}

			//Return as to not do the other env check
			return;
		}

		String jlinkcmd = System.getenv(MCUX_SEGGER_SERVER);
		if (jlinkcmd != null)
		{
			File file = new File(jlinkcmd);
			// MCUX_SEGGER_SERVER must name the server binary itself, as an existing regular file.
			// MCUXIDE_JLINK_PATH instead names the installation directory.
			if (file.exists() && file.isFile())
			{
				usableEnvVar = MCUX_SEGGER_SERVER;
			} else {
				if (Utils.isCDTHeadless() || Utils.isMCUXHeadless())
				{
					Reporter.log(NLS.bind(Messages.JlinkPathUtil_InvalidEnvCmdMsg, MCUX_SEGGER_SERVER,
							jlinkcmd));
				}
			}
		}
	}

	/**
	 * Check if an environment variable is present
	 *
	 * @return true if a valid environment variable is present.
	 */
	public static boolean usingEnvVar()
	{
		if (usableEnvVar != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Check if the passed in directory contains the GDBServer executable
	 *
	 * @param path the JLink installation directory
	 * @return true if the GDBServer executable exists in the directory
	 */
	public static boolean checkExistingGDBServer(String path) {
		// The executable name depends on the directory's own name. For example, on macOS
		// ".../JLink_V620" is checked for JLinkGDBServer and ".../JLink_V792" for
		// JLinkGDBServerCLExe. Only existence is tested.
		File file = new File(path + File.separator + getGDBSERVERName(path));
		return file.exists();
	}

	/**
	 * Returns the absolute path to the GDB Server executable, taken from the environment
	 * variables or from the preferences.
	 *
	 * @return - path to the file including the GDBServer binary name, or null if no location is known
	 */
	public static String getGDBServerPath() {
		// The order is: MCUX_SEGGER_SERVER as given, then MCUXIDE_JLINK_PATH, then the enabled
		// custom path, then the default path.
		if (Objects.equals(usableEnvVar, MCUX_SEGGER_SERVER))
		{
			return System.getenv(usableEnvVar);
		}

		String jlinkDirectory;
		if (Objects.equals(usableEnvVar, MCUXIDE_JLINK_PATH))
		{
			jlinkDirectory = System.getenv(usableEnvVar);
		} else {
			jlinkDirectory = getCustomJLinkPath();
			if (jlinkDirectory == null || jlinkDirectory.isBlank()) {
				// This can be "" when no installation was detected, which is why a blank check
				// follows.
				jlinkDirectory = getDefaultJLinkPath();
			}
		}

		if (jlinkDirectory != null && !jlinkDirectory.isBlank()) {
			// For example, on Linux "/opt/SEGGER/JLink_V792" gives
			// "/opt/SEGGER/JLink_V792/JLinkGDBServerCLExe".
			return Path.of(jlinkDirectory, getGDBSERVERName(jlinkDirectory)).toAbsolutePath().toString();
		} else {
			return null;
		}
	}

	/**
	 * Get a custom JLinkPath
	 *
	 * @return the custom path, or null when it is disabled or empty
	 */
	public static String getCustomJLinkPath()
	{

		IPreferenceStore prefStoreOurs = Activator.getDefault().getPreferenceStore();
		boolean useCustom = prefStoreOurs.getBoolean(PreferenceConstants.P_JLINK_PATH_CUSTOM_ENABLEMENT);
		String path = prefStoreOurs.getString(PreferenceConstants.P_JLINK_CUSTOM_INSTALL);
		// Only an exact "" is rejected here. A whitespace-only path is returned, and
		// getGDBServerPath then treats it as unset.
		if (useCustom && !path.equals("")) {
			return path;
		} else {
			return null;
		}
	}

	/**
	 * Get a default jlink path.
	 *
	 * @return the configured default path, otherwise the detected installation (empty string if none found)
	 */
	public static String getDefaultJLinkPath() {
		// This reads the configuration scope, not the store that PreferenceInitializer fills, so
		// the default set there does not feed back into this lookup.
		IEclipsePreferences configPrefStore = ConfigurationScope.INSTANCE.getNode("com.ralvelor.mcuxpresso.core.debug.support.segger");

		String jlinkLocation = configPrefStore.get(PreferenceConstants.P_JLINK_DEFAULT_INSTALL, null);
		if (jlinkLocation != null && !jlinkLocation.isBlank()) {
			return jlinkLocation;
		} else {
			//Has not been set previously
			if (cachedDefaultAlternative == null)
			{
				// Detection runs at most once per class load. A "" result is cached too, so an
				// installation added later is not found until restart.
				cachedDefaultAlternative = findInstall();
			}
			return cachedDefaultAlternative;
		}
	}

	/**
	 * Default strategy at finding the install location for jlink.
	 *
	 * @return the detected installation directory, or empty string if not found
	 */
	private static String findInstall()
	{
		//try to find the path by checking in the default installation path of the OS
		if (Utils.isMacOSX()) {
			// Only the base directory for the current OS is searched.
			String result = findInstall(MAC_SERVER_PATH);
			if (!result.isBlank())
			{
				return result;
			}
		} else if (Utils.isWindows()) {
			String result = findInstall(WIN_SERVER_PATH);
			if (!result.isBlank())
			{
				return result;
			}
		} else if (Utils.isLinux()) {
			String result = findInstall(LINUX_SERVER_PATH);
			if (!result.isBlank())
			{
				return result;
			}
		}
		return "";
	}

	/**
	 * Try to find the installation (for the default operating system path). return empty string if not found.
	 *
	 * @param path the SEGGER base directory
	 * @return the detected installation directory, or empty string if not found
	 */
	private static String findInstall(String path)
	{
		File seggerDir = new File(path);
		if (seggerDir.exists())
		{
			//look for latest version of the JLink folder
			String[] folders = seggerDir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					// The whole name must match. "JLink_V792" and "JLink_V630b" qualify; "JLink"
					// and "JLink_V7.92" do not.
					return name.matches(REGEX);
				}
			});
			//Sort the folders (so last folder is the latest version)
			Arrays.sort(folders, new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					Pattern pat = Pattern.compile(REGEX);
					Matcher m1 = pat.matcher(o1);
					Matcher m2 = pat.matcher(o2);

					if (m1.matches() && m2.matches()) {
                        // The version digits are compared as numbers, so JLink_V1000 sorts after
                        // JLink_V792, where plain string order would put it first. On equal
                        // numbers the suffix decides: "" < "a" < "b", so JLink_V792 < JLink_V792a.
                        int numberPart1 = Integer.parseInt(m1.group(1));
                        int numberPart2 = Integer.parseInt(m2.group(1));

                        if (numberPart1 != numberPart2) {
                            return Integer.compare(numberPart1, numberPart2);
                        }

                        String stringPart1 = m1.group(2);
                        String stringPart2 = m2.group(2);

                        return stringPart1.compareTo(stringPart2);
					} else {
						return o1.compareTo(o2);
					}
				}
			});

			//Attempt to get the latest jlink installation (last after the sorting depending on the used folder format)
			if (folders.length != 0)
			{
				// The highest versioned folder wins over an unversioned JLink folder.
				return path + File.separator + folders[folders.length - 1];
			}
			//Fall back to the unversioned JLink folder
			if (new File(path + File.separator + J_LINK_LINK).exists())
			{
				// This is used only when no JLink_V folder exists.
				return path + File.separator + J_LINK_LINK;
			}
		}
		return "";
	}

	/**
	 * Basic strategy at determining the correct OS specific exe
	 *
	 * @return the name of the GDB Server file
	 */
	private static String getGDBSERVERName (String directory)
	{
		if (Utils.isMacOSX()) {
			return getGDBSERVERName(directory, MAC_J_LINK_GDB_SERVER, MAC_J_LINK_GDB_SERVER_NEW);
		} else if (Utils.isWindows()) {
			return getGDBSERVERName(directory, WIN_J_LINK_GDB_SERVER, WIN_J_LINK_GDB_SERVER_NEW);
		} else if (Utils.isLinux()){
			return getGDBSERVERName(directory, LINUX_J_LINK_GDB_SERVER, LINUX_J_LINK_GDB_SERVER_NEW);
		} else {
			// On an unrecognised OS the name is "", so callers end up with the directory itself.
			return "";
		}
	}
	private static String getGDBSERVERName (String directory, String exe, String exeNew)
	{
		//Versioned folders below V630 use the old server name; newer or unversioned folders use the new one

		Pattern pattern = Pattern.compile(REGEX);
		// Only the last path element is matched. For example, "C:\Program Files\SEGGER\JLink_V612"
		// yields 612, which selects the old name.
		Matcher matcher = pattern.matcher(new File(directory).getName());
		if (matcher.matches()) {
			int version = Integer.valueOf(matcher.group(1));
			if (version < 630)
			{
				return exe;
			} else {
				return exeNew;
			}
		} else {
			return exeNew;
		}
	}
}
