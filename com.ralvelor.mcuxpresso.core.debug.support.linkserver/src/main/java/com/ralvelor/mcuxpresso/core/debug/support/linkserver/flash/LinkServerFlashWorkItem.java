/*
 * Builds and runs LinkServer command lines that flash, erase or check a project's target through a
 * debug probe. buildCommand resolves the project's target configuration and takes target discovery
 * from the launch working copy or from temporary default settings. It then connects to the probe
 * and asks the subclass for the operation-specific command. After that it appends flash and memory
 * configuration, part-support options, any vendor/chip extension override, additional options, a
 * flash-hashing flag and a debug-config adaptation. flashAction resolves the tool's path and runs
 * the finished line on the display thread with progress output, rethrowing any failure to its
 * caller. The protected getters read each setting from launch replacement variables when a launch
 * is given, otherwise from the handler's probe or advanced options.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.StubXMLUtilities;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.debugconfig.DbgCfgManager;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.info.InfolistDB;
import com.crt.config.target.TargetElement;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.ExecCommand;
import com.crt.utils.general.ExecCommandWithProgress;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.flash.IFlashCommandOverride;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.preferences.MCXPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPathResolver;

import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Display;

public abstract class LinkServerFlashWorkItem extends AbstractFlashWorkItem {
	/**
	 * Fallback that getResetHandling and getFlashResetHandling return when the launch variable is
	 * null or empty.
	 */
	private static final String DEFAULT_VECT_RESET = Messages.LinkServerFlashWorkItem_3;
	
	protected static final String OPT_CONNECT_SCRIPT = "--ConnectScript";

	protected static final String OPT_RESET_SCRIPT = "--ResetScript";

	/**
	 * The leading space lets this be appended straight after another option without a separator.
	 */
	protected static final String OPT_VECT_RESET = " --reset";

	protected static final String OPT_FLASH_RESET = " --flash-driver-reset";

	protected static final String OPT_BOOTROMSTALL = "--bootromstall";
	
	/**
	 * The trailing space lets the file name follow directly.
	 */
	protected static final String OPT_LOAD = "--flash-load ";
	
	protected static final String OPT_LOAD_EXEC = "--flash-load-exec ";

	protected static final String OPT_BASE = "--load-base=";

	public static final String OPT_PROGRESS = "-g";

	protected static final String OPT_MASS = "--flash-mass-load";

	protected static final String OPT_MASS_EXEC = "--flash-mass-load-exec";

	protected static final String OPT_VERIFY = "--flash-verify";

	protected static final String OPT_CHECK_BLANK = "--flash-check-file";

	public static final String OPT_LOG = "--debug";

	public static final String OPT_DEFAULT_LOG = "2";

	protected static final String OPT_PACKAGE = "-p ";

	public static final String OPT_VENDOR = "--vendor";

	protected static final String OPT_EMU = "-e";

	protected static final String OPT_MASS_ERASE = "--flash-mass";

	protected static final String OPT_CONNECT = "--connect";

	protected static final String OPT_CHECK_BLANK_ALL = "--flash-check";
	
	protected static final String OPT_FLASH_AREA_FIRST = "--area flash";

	protected static final String OPT_ERASE = "--flash-erase";

	protected static final String OPT_VC = "--vc";

	/**
	 * getFlashHashing returns either this or OPT_NO_FLASH_HASHING, and buildCommand appends the
	 * result.
	 */
	protected static final String OPT_FLASH_HASHING = "--flash-hashing";

	protected static final String OPT_NO_FLASH_HASHING = "--no-flash-hashing";

	/**
	 * Used by appendEmulatorAdditional in place of a -ProbeHandle=N stub parameter.
	 */
	protected static final String OPT_PROBESERIAL = "--probeserial";

	/**
	 * Loaded once at class initialisation and shared by all work items; buildCommand scans it in
	 * order and uses only the first entry whose vendor and chip patterns both match.
	 */
	static FlashExtension[] flashExtensions = FlashExtension.getEntries();

	/**
	 * @param name
	 *            Name
	 * @param handler
	 *            Launch handler
	 */
	public LinkServerFlashWorkItem(String name, AbstractNXPLaunchConfigHandler handler) {
		super(name, handler);
	}

	/**
	 * Copies the native environment, adds CRT_DEBUG_TRACE when that preference is set, and runs
	 * the command synchronously on the display thread. The lambda cannot throw checked exceptions,
	 * so it stores a failure in a one-element array and this method rethrows it once syncExec
	 * returns.
	 */
	@Override
	protected void flashAction(final IProgressMonitor monitor, final WrappedCommand command) throws Exception {
		// Run the flash command (through ExecCommandWithProgress, as there might be progress output)
		Map<String, String> nativeEnvironment = DebugPlugin.getDefault().getLaunchManager().getNativeEnvironmentCasePreserved();
		String crtDebugTrace = MCXPrefsUtils.getPreference("CRTDebugTrace");
		// An unset or empty preference adds nothing to the environment.
		if(crtDebugTrace != null && !crtDebugTrace.isEmpty()) {
			nativeEnvironment.put("CRT_DEBUG_TRACE", crtDebugTrace);
		}
		String[] envp = ExecCommand.buildEnvpFromMap(nativeEnvironment);
		final ExecCommandWithProgress cmd = new ExecCommandWithProgress(this, true, envp);
		// Only erase work items ask for indeterminate progress.
		cmd.setUnknownProgress(this instanceof LinkServerEraseWorkItem);

		// Lambda locals must be effectively final, so the array slot carries the exception out.
		final Exception[] ex = new Exception[1];
		// Reports whether the binaries in use sit under the default install path; the portable
		// strings are compared exactly, so any textual difference counts as a different location.
		String defaultLinkServerBinPath = new Path(LinkServerPathResolver.getDefaultLinkServerInstallPath()).append("binaries").toPortableString();
		String currentLinkServerBinPath = Utils.getLinkServerBinariesHome().toPortableString();
		Analytics.actionReportLinkServerPackType(defaultLinkServerBinPath.equals(currentLinkServerBinPath));
		// The command names its tool bare: it is found where the IDE's tools are (directories.bin,
		// the LinkServer binaries), as the GDB server is; a command naming it by path runs as it is.
		String line = command.asString(true);
		// The tool is everything before the first space, e.g. "linkserver --flash-load x" gives
		// "linkserver".
		String tool = line.split(" ", 2)[0]; //$NON-NLS-1$
		java.io.File found = Utils.findInDirs(tool, true);
		// The resolved path is quoted so that spaces in it survive, e.g. "linkserver -g" becomes
		// "\"/opt/ls/bin/linkserver\" -g"; if the tool is not found, the line runs unchanged.
		String commandLine = found == null ? line : "\"" + found.getAbsolutePath() + "\"" + line.substring(tool.length()); //$NON-NLS-1$ //$NON-NLS-2$
		// syncExec blocks until the lambda finishes, so ex[0] is final by the time it is checked
		// below.
		Display.getDefault().syncExec(() -> {
			int result = 0;
			try {
				result = cmd.exec(commandLine, getTitle(), monitor);
				// A non-zero exit code is turned into an exception whose message includes that
				// code.
				if (result != 0) {
					String msg = String.format(Messages.LinkServerFlashWorkItem_4, result);
					ex[0] = new Exception(Messages.LinkServerFlashWorkItem_9 + msg);
				}
			} catch (Exception e) {
				// A thrown exception is reported as exit code -1 and logged to the console at
				// level 3, and the original exception is kept for rethrowing.
				result = -1;
				String msg = String.format(Messages.LinkServerFlashWorkItem_4, result); /*$NON-NLS-1$ */
				handler.consoleLog(msg, 3);
				handler.consoleLog(e.getMessage(), 3);
				ex[0] = e;

			}
		});
		if (ex[0] != null) {
			throw ex[0];
		}
	}

	/**
	 * Returns true when there is no target config, when the target config names a non-empty flash
	 * driver, or when no flash memory region names a driver. It is false only when a flash region
	 * has its own driver and the target-level driver is empty. buildCommand uses true to
	 * substitute the handler's default flash driver.
	 */
	public static boolean hasDefaultFlashDriver(IProject project) {
		TargetConfig tc = TargetConfig.findTargetConfig(project.getName());
		boolean hasFalshDriver = false;
		if (tc != null) {
			if (tc.getFlashDriver() != null && !tc.getFlashDriver().isEmpty()) {
				return true;
			}
			InfolistDB info = tc.getInfolistDB();
			if (info != null) {
				ConfigInfo config = info.getConfigInfo();
				if (config != null) {
					ConfigMemory[] memories = config.getConfigMemory();
					if (memories != null) {
						for (ConfigMemory memory : memories) {
							// One flash region with a driver is enough, so the scan stops at the
							// first one.
							if (memory.isFlash() && memory.getDriver() != null && !memory.getDriver().isEmpty()) {
								hasFalshDriver = true;
								break;
							}
						}
					}
				}
			}
		}
		return !hasFalshDriver;
	}

	/**
	 * @param targetConfig
	 * @param launchUtils
	 * @return ConnectionDetails
	 */
	protected ConnectionDetails createConnectionDetails(TargetConfig targetConfig, LaunchScriptUtils launchUtils) {
		boolean useJtag = false;
		// Create connection details
		String connectScript = getConnectScript(handler.getWorkingCopy(), targetConfig);
		// An empty string from getConnectScript counts as having no script.
		boolean hasConnectScript = connectScript != null && !connectScript.isEmpty();
		String wirespeed = getWireSpeed(handler.getWorkingCopy(), targetConfig);
		boolean disablePreconnectScript = isPreconnectScriptDisabled(handler.getWorkingCopy(), targetConfig);
		return new ConnectionDetails(false, hasConnectScript, wirespeed, false, disablePreconnectScript, targetConfig, launchUtils);
	}

	/**
	 * The order matters: flashInfo must be set before getTargetDiscovery is used, the probe must
	 * be connected before the subclass builds its part, and the override adaptation runs last so
	 * it sees every option.
	 */
	@Override
	public WrappedCommand buildCommand() throws Exception {
		// Construct command for the specific flashing operation subclasses
		ILaunchConfigurationWorkingCopy settings = null;
		TargetDiscovery targetDiscovery = null;
		LaunchScriptUtils launchUtils = null;
		String projectName = handler.getProject().getName();
		TargetConfig targetConfig = TargetConfig.findTargetConfig(projectName);
		// Without a target configuration nothing can be built, so the operation fails with the
		// project name in the message.
		if (targetConfig == null) {
			String msg = String.format(Messages.LinkServerFlashWorkItem_5, projectName); /*$NON-NLS-1$ */
			throw new Exception(msg);
		}
		// Add NXP target specific parameters to the linkserver command
		StubXMLUtilities su = new StubXMLUtilities(targetConfig);
		if (handler.getWorkingCopy() != null) {
			launchUtils = new LaunchScriptUtils(handler.getWorkingCopy(), new NullProgressMonitor());
			targetDiscovery = launchUtils.getTargetDiscovery();
		} else {
			// The default settings exist only to build LaunchScriptUtils and are deleted straight
			// away. On failure they are deleted in the handler and the error is logged, leaving
			// targetDiscovery possibly null.
			try {
				settings = ((LinkServerLaunchConfigHandler) handler).getDefaultSetting(targetConfig);
				launchUtils = new LaunchScriptUtils(settings, false, new NullProgressMonitor());
				targetDiscovery = launchUtils.getTargetDiscovery();
				settings.delete();
			} catch (Exception e) {
				Reporter.log(e);
				if (settings != null) {
					try {
						settings.delete();
					} catch (CoreException e1) {
						Reporter.log(e1);
					}
				}
			}

		}
		// Stores flashInfo in the inherited field that getTargetDiscovery reads.
		flashInfo = getInfo(null, targetDiscovery, targetConfig, getExecutable());
		// In advanced mode, the probe picked in the advanced options is selected; if none was
		// picked, probe discovery runs.
		if (handler.isAdvancedOptions()) {
			flashInfo.targetDiscovery = launchUtils.getTargetDiscovery();
			if (handler.getAdvProbe() != null) {
				getTargetDiscovery().setSelectedEmulator((IEmus) handler.getAdvProbe().getInterface());
			} else {
				getTargetDiscovery().probeDiscovery(null, null, false, new NullProgressMonitor(), false);
			}
		}
		ConnectionDetails details = createConnectionDetails(targetConfig, launchUtils);
		// JTAG use comes from target discovery rather than from the launch variable read by
		// getJTAG.
		details.setUseJtag(getTargetDiscovery().isJtagEnabled());
		// Configure and Connect to the emulator
		if (details.useJtag() || getTargetDiscovery().isMultiSWDEnabled()) {
			getTargetDiscovery().configureEmulator(details);
		} else {
			getTargetDiscovery().connectEmulator(details, handler.getProject());
		}
		getTargetDiscovery().postConnectEmulator(details);
		// use [configuration type] specific parameters
		String command = buildSpecifcCommand(flashInfo);
		try {
			// Locate the build output folder of the default configuration, falling back to the project location
			IPath home = null;
			IProject project = targetConfig.getProject();
			if (project != null) {
				IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
				if (info != null) {
					IConfiguration cfg = info.getDefaultConfiguration();
					if (cfg != null) {
						String name = cfg.getName();
						IFolder folder = project.getFolder(name);
						if (folder.exists()) {
							home = folder.getLocation();
						}
					}
				}
				if (home == null) {
					home = project.getLocation();
				}
			}
			// The handler's default driver is used only in advanced mode when
			// hasDefaultFlashDriver is true; otherwise the driver argument is empty and
			// configureFlashDriver adds the target's own driver.
			if (handler.isAdvancedOptions() && hasDefaultFlashDriver(handler.getProject())) {
				String driver = ((LinkServerLaunchConfigHandler) handler).getDefaultFlashDriver();
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				// E.g. "${workspace_loc}/drv/f.cfx" becomes "/ws/drv/f.cfx" when the workspace
				// root is /ws.
				driver = driver.replace("${workspace_loc}", workspace.getRoot().getLocation().toOSString());
				command = su.configureFlashAndMemory(home, command, driver, new NullProgressMonitor());
			} else {
				command = su.configureFlashAndMemory(home, command, "", new NullProgressMonitor());
				command = su.configureFlashDriver(command);
			}
			command = su.addPartSupportOptions(command, targetConfig);
		} catch (Exception e) {
			// The failure is reported but not rethrown, so the command keeps whatever had been
			// built before the failing step.
			Activator.getDefault().reportException(e);
		}
		if (flashExtensions != null) {
			String vendor = null;
			String pkg = null;
			if (targetConfig != null) {
				vendor = targetConfig.getVendorPackage().getVendor();
				pkg = targetConfig.getVendorPackage().getChip();
			}
			for (FlashExtension flashExtension : flashExtensions) {
				String flashVendor = flashExtension.getVendor();
				String flashChip = flashExtension.getChip();
				try {
					// String.matches needs the whole string to match, so a chip pattern "LPC55.*"
					// matches "LPC55S69" but "LPC55" does not.
					if (vendor.matches(flashVendor) && pkg.matches(flashChip)) {
						IFlashCommandOverride override = flashExtension.getFlashOverride(Display.getDefault().getActiveShell(), targetConfig,
								handler.getProject());
						if (override != null) {
							String overrideCommand = override.buildCommand(command, flashInfo);
							if (overrideCommand != null && !overrideCommand.isEmpty()) {
								command = overrideCommand;
							}
						}
						// The first matching extension ends the scan even when it gives no
						// override or an empty command.
						break;
					}
				} catch (PatternSyntaxException e) {
					// A bad pattern is reported and the scan moves on to the next extension.
					String message = String.format("Internal: %s on %s/%s", e.getMessage(), flashVendor, flashChip);/* $NON-NLS-1$ */
					Activator.getDefault().reportError(message);
				}
			}
		}
		// Separating spaces are added even when the option that follows is empty, so the line may
		// hold repeated spaces.
		command = command + " ";
		String extended = getAdditionalOptions(handler.getWorkingCopy(), flashInfo.targetConfig);
		if (extended != null && !extended.isEmpty()) {
			command = command + extended;
		}
		command = command + " ";
		String flashHashing = getFlashHashing(handler.getWorkingCopy(), flashInfo.targetConfig);
		// getFlashHashing always returns one of two non-empty options, so a hashing flag is always
		// appended.
		if (!flashHashing.isEmpty()) {
			command = command + flashHashing;
		}
		command = addOverride(command);
		if (settings != null) {
			try {
				settings.delete();
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		return new WrappedCommand(command);
	}

	
	/**
	 * With a launch, reads the internal wire-speed variable; otherwise it returns the handler's
	 * probe-option value, with the handler's override considered.
	 */
	private String getWireSpeed(ILaunchConfigurationWorkingCopy launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String value = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_INTERNAL_WIRESPEED);
			return value;
		}
		return (String) getValue("com.ralvelor.mcuxpresso.flash.wire.speed", null, handler.getProbeOptions(), handler.getOverride());
	}
	
	
	/**
	 * Boolean.valueOf gives true only for "true" in any case, so a missing variable means the
	 * preconnect script stays enabled.
	 */
	private boolean isPreconnectScriptDisabled(ILaunchConfigurationWorkingCopy launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String value = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT);
			return Boolean.valueOf(value);
		}
		return (Boolean) getValue("redlink.disable.preconnectscript", null, handler.getProbeOptions(), handler.getOverride());
	}
	

	/**
	 * Method to add override options
	 * 
	 * @param command
	 *            Original command
	 * @return Original command with the addition of any commands added by the override options
	 */
	private String addOverride(String command) {
		TargetConfig tc = TargetConfig.findTargetConfig(handler.getProject().getName());
		try {
			DbgCfgManager dbgCfgManager = DbgCfgManager.getDefault();
			String vendor = tc.getVendorPackage().getVendor();
			String core = tc.getCore();
			String chip = tc.getVendorPackage().getChip();
			String multicoreConfig = tc.getMulticoreConfig();
			List<AbstractDbgCfg> configs = null;
			if (vendor != null) {
				configs = dbgCfgManager.getDebugConfig(vendor, chip, core, multicoreConfig, tc.getVendorPackage());
			}
			AbstractDbgCfg baseConfig = null;
			if (configs != null && configs.size() > 0) {
				baseConfig = LinkServerLaunchConfigHandler.getActiveConfig(configs, tc, null);
			}
			if (baseConfig != null) {
				command = baseConfig.adaptCommand(tc, command);
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return command;
	}

	/**
	 * @param sb
	 */
	protected void appendEmulatorAdditional(StringBuilder sb) {
		IJtagDiscovery.WireType wireType = getTargetDiscovery().isJtagEnabled() ? IJtagDiscovery.WireType.JTAG : IJtagDiscovery.WireType.SWD;
		String emulatorAdditional = getTargetDiscovery().getStubParameter(IJtagDiscovery.ConnectionType.FLASHING, wireType);
		if (emulatorAdditional != null && !emulatorAdditional.trim().isEmpty()) {
			String probeSerial = getTargetDiscovery().getSelectedEmulator().getUniqueSerialNumber();
			if (!probeSerial.isEmpty()) {
				emulatorAdditional = emulatorAdditional.replaceAll("-ProbeHandle=[0-9]+", OPT_PROBESERIAL + " " + probeSerial);
			}
			sb.append(" ");
			sb.append(emulatorAdditional.trim());
		}
	}

	// Provide access to more accurately typed target discovery
	/**
	 * @return Target discovery
	 */
	protected TargetDiscovery getTargetDiscovery() {
		return ((TargetDiscovery) flashInfo.targetDiscovery);
	}

	/**
	 * Hook used by subclasses
	 * 
	 * @param flashInfo2
	 *            The flash info
	 * @return The built command
	 */
	protected abstract String buildSpecifcCommand(FlashInfo flashInfo2);

	/**
	 * Get connect script from launch
	 * 
	 * @param targetConfig
	 * 
	 * @return The name of the connect script
	 */
	protected String getConnectScript(ILaunchConfiguration launch, TargetConfig targetConfig) {
		String script = "";
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			script = LaunchScriptUtils.getVariable(utils.getReplacementVars(), LaunchScriptUtils.VAR_INTERNAL_CONNECT_SCRIPT);
			if (script == null || script.isEmpty()) {
				script = getDefaultScript(targetConfig, launch);
			}
		} else {
			script = ((LinkServerLaunchConfigHandler) handler).getConnectScript();
		}
		if (script != null) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			script = script.replace("${workspace_loc}", workspace.getRoot().getLocation().toOSString());
			return script;
		}
		return "";
	}

	/**
	 * Get reset script from launch
	 * 
	 * @param targetConfig
	 * 
	 * @return The name of the reset script
	 */
	protected String getResetScript(ILaunchConfiguration launch, TargetConfig targetConfig) {
		String script = "";
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			script = LaunchScriptUtils.getVariable(utils.getReplacementVars(), LaunchScriptUtils.VAR_INTERNAL_RESET_SCRIPT);
		} else {
			script = ((LinkServerLaunchConfigHandler) handler).getResetScript();
		}
		if (script != null) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			script = script.replace("${workspace_loc}", workspace.getRoot().getLocation().toOSString());
			return script;
		}

		return "";
	}

	/**
	 * @param launch
	 * @param targetConfig
	 * @return Vector catch flag from launch config
	 */
	protected boolean getVectorCatch(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String value = LaunchScriptUtils.getVariable(utils.getReplacementVars(), LaunchScriptUtils.VAR_VECTOR_CATCH);
			return Boolean.parseBoolean(value);
		}
		return (Boolean) getValue("com.ralvelor.mcuxpresso.flash.vector.catch", null, handler.getProbeOptions(), handler.getOverride());
	}

	/**
	 * Get the JTAG status
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return Flag - use JTAG?
	 */
	protected Boolean getJTAG(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String dbgIntertface = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_INTERNAL_DEBUG_INTERFACE);
			if (dbgIntertface != null) {
				return (dbgIntertface.toLowerCase()).equals("jtag");
			}
			return false;
		}
		return (Boolean) getValue("com.ralvelor.mcuxpresso.flash.use.jtag", null, handler.getProbeOptions(), handler.getOverride());
	}

	/**
	 * Get the additional options
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return Additional options
	 */
	protected String getAdditionalOptions(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			return LaunchScriptUtils.getVariable(utils.getReplacementVars(), LaunchScriptUtils.VAR_ADDITIONAL_OPTIONS);
		}
		return getValue("com.ralvelor.mcuxpresso.flash.additional", null, handler.getAdvOptions(), handler.getOverride()).toString();
	}

	/**
	 * Get the flash hashing state
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return Flash hashing state
	 */
	protected String getFlashHashing(ILaunchConfiguration launch, TargetConfig targetConfig) {
		String flashHashing;
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			flashHashing = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_REDLINK_ENABLE_FLASHHASHING);
		} else {
			flashHashing = getValue("com.ralvelor.mcuxpresso.flash.hashing", null, handler.getAdvOptions(), handler.getOverride())
					.toString();
		}
		if (flashHashing == null) {
			return OPT_FLASH_HASHING;
		} else if (Boolean.valueOf(flashHashing)) {
			return OPT_FLASH_HASHING;
		} else {
			return OPT_NO_FLASH_HASHING;
		}
	}

	/**
	 * Get the reset handling option
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return Reset handling
	 */
	protected String getResetHandling(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String resetHandling = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_INTERNAL_RESET_HANDLING);
			if (resetHandling == null || resetHandling.isEmpty()) {
				resetHandling = DEFAULT_VECT_RESET;
			}
			return resetHandling;
		}
		return getValue("com.ralvelor.mcuxpresso.flash.reset.handling", null, handler.getProbeOptions(), handler.getOverride())
				.toString();
	}

	/**
	 * Get the flash driver reset handling option
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return Reset handling
	 */
	protected String getFlashResetHandling(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String resetHandling = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_FLASH_DRIVER_RESET);
			if (resetHandling == null || resetHandling.isEmpty()) {
				resetHandling = DEFAULT_VECT_RESET;
			}
			return resetHandling;
		}
		return getValue("com.ralvelor.mcuxpresso.flash.reset.handling.flashdriver", null, handler.getProbeOptions(), handler.getOverride())
				.toString();
	}
	
	/**
	 * Get the BootRomStall address option
	 * 
	 * @param launch
	 * @param targetConfig
	 * @return BootRomStall address option
	 */
	protected String getBootRomStallAddress(ILaunchConfiguration launch, TargetConfig targetConfig) {
		if (launch != null) {
			LaunchScriptUtils utils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			String bootRomAddress = LaunchScriptUtils.getVariable(utils.getReplacementVars(),
					LaunchScriptUtils.VAR_INTERNAL_BOOTROMSTALL);
			if (bootRomAddress == null || bootRomAddress.isEmpty()) {
				bootRomAddress = null;
			}
			return bootRomAddress;
		}
		return getValue("com.ralvelor.mcuxpresso.flash.reset.bootromstall", null, handler.getProbeOptions(), handler.getOverride()).toString();
	}

	/**
	 * Get the default script for the selected target
	 * 
	 * @param targetConfig
	 * 
	 * @param launch
	 * @return Default connect script
	 */
	public static String getDefaultScript(TargetConfig targetConfig, ILaunchConfiguration launch) {
		try {
			DbgCfgManager dbgCfgManager = DbgCfgManager.getDefault();
			String vendor = targetConfig.getVendorPackage().getVendor();
			String core = targetConfig.getCore();
			String pkg = targetConfig.getVendorPackage().getChip();
			String multicoreConfig = targetConfig.getMulticoreConfig();
			ChipVendor chip = targetConfig.getVendorPackage();
			List<AbstractDbgCfg> configs = null;
			if (vendor != null) {
				configs = dbgCfgManager.getDebugConfig(vendor, pkg, core, multicoreConfig, chip);
			}
			AbstractDbgCfg baseConfig = null;
			if (configs != null && configs.size() > 0) {
				baseConfig = LinkServerLaunchConfigHandler.getActiveConfig(configs, targetConfig, launch);
			}
			if (baseConfig == null) {
				Activator.getDefault().reportError(String.format(Messages.LinkServerFlashWorkItem_6, vendor, pkg, core));
			}
			if (baseConfig == null) {
				return "";
			}
			if (launch != null) {
				baseConfig.adaptConfig(targetConfig, launch.getWorkingCopy(), false);
				return launch.getAttribute(TargetElement.VAR_INTERNAL_CONNECT_SCRIPT, "");
			}
			return baseConfig.getConnectScript(targetConfig.getProject(), chip);
		} catch (Exception e) {
			Reporter.log(e);
		}
		return "";
	}

}
