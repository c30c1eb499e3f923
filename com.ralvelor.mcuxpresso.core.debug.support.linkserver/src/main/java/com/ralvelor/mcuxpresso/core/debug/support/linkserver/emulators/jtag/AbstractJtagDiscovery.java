/*
 * Connects to a debug probe through a RedlinkServerClient, then finds or restores the JTAG (or
 * multi-SWD) device chain configuration for a launch and lets the user confirm it. Both discover
 * and configure build ConnectionDetails from the LaunchScriptUtils unless they are given, then
 * call connect. connect runs a pre-connect or pre-attach script, then opens the probe, applies the
 * boot configuration, sets the wire speed, connects the wire and configures the core. The chain
 * configuration is then loaded from a saved file next to the application or scanned through the
 * abstract getCurrent. runDialog settles the user's choice on the display thread and saves the
 * configuration on OK. configure, discover without details, and runDialog all dereference
 * launchScriptUtils directly, so setLaunchScriptUtils must come first for them.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.AbstractCommonActivator;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Subclasses supply the target scan in getCurrent and may change the config extension, display
 * name, SWD discovery hook and multi-SWD support.
 */
public abstract class AbstractJtagDiscovery implements IJtagDiscovery {
	public static final String LINKSERVER_SCRIPT_FOLDER = "ToolScripts"; //$NON-NLS-1$
	public static final String LINKSERVER_SCRIPT_PREFIX = "LS_preconnect"; //$NON-NLS-1$
	public static final String LINKSERVER_SCRIPT_ATTACH_PREFIX = "LS_preattach"; //$NON-NLS-1$
	public static final String LINKSERVER_SCRIPT_EXTENSION = ".scp"; //$NON-NLS-1$
	protected static final String SPACE = " "; //$NON-NLS-1$
	/**
	 * A regex character class matching a single space, underscore, parenthesis or dot;
	 * getValidName turns each match into a space.
	 */
	protected static final String SPECIAL_CHARS = "[ _().]"; //$NON-NLS-1$
	protected static final String UNDERSCORE = "_"; //$NON-NLS-1$
	/**
	 * A regex matching one or more spaces, so a run of them collapses into one underscore.
	 */
	protected static final String MANY_SPACES = " +"; //$NON-NLS-1$

	/**
	 * Caches the configuration file path. setLaunchScriptUtils sets it, and getConfigFile fills it
	 * lazily when it is still null.
	 */
	protected IPath jtagConfigPath = null;

	protected TargetDiscovery targetDiscovery;
	protected LaunchScriptUtils launchScriptUtils;
	protected boolean forceJtag = false;
	
	private final IPreferenceStore store;
	private TargetConfig targetConfig;
	/**
	 * Holds the most recent scan result from discover; it stays null until discover has scanned
	 * with the core list enabled.
	 */
	private JtagConfig currentJtagConfig;

	/**
	 * If the target lookup throws a CoreException, the exception is logged and targetConfig stays
	 * null.
	 */
	public AbstractJtagDiscovery(TargetDiscovery targetDiscovery) {
		this.targetDiscovery = targetDiscovery;

		try {
			this.targetConfig = TargetConfig.findTargetConfig(targetDiscovery.getProjectName());
        } catch (CoreException e) {
        	Reporter.log(e);
        }

		// The plugin preference store, read by runDialog for the multicore auto-select setting.
		store = Activator.getDefault().getPreferenceStore();
    }

	/**
	 * Action to refresh the JTAG and/or SWD IR lengths for common debug
	 * hardware
	 */
	@Override
	public boolean configure(int index, IProgressMonitor pm) {
		// Returns true only when JTAG is enabled, the connection succeeds and the dialog answer is
		// 0 (Window.OK); any exception is logged and yields false.
		boolean configured = false;
		pm.subTask(String.format(Messages.AbstractJtagDiscovery_3, getJtagName()));

		boolean jtagConfig = isEnabled();

		try {
			// Must currently be in JTAG mode for IR update
			if (jtagConfig) {
				String wirespeed = launchScriptUtils.getWireSpeed();
				boolean disablePreconnectScript = launchScriptUtils.isPreconnectScriptDisabled();
				ConnectionDetails details = new ConnectionDetails(isJtagEnabled(),
						hasConnectScript(), wirespeed, isAttachOnly(),
						disablePreconnectScript, targetConfig, launchScriptUtils);

				IProject project = details.getLaunchUtils().getCProject().getProject();
				connect(details, index, project);

				File configFile = getConfigFile();
				JtagConfig config;

				// With no saved file the target is scanned; otherwise the saved file is used as is
				// and no scan takes place.
				if (configFile == null || !configFile.exists()) {
					config = getCurrent(details, pm); 
				} else {
					config = new JtagConfig(configFile, JtagEntryFactory.getDefault());
				}

				if (config != null) {
					pm.subTask(Messages.AbstractJtagDiscovery_4);
					// The dialog runs unforced with the first scanned core preselected; a null
					// configFile means runDialog saves nothing.
					int answer = runDialog(config, false, configFile, getProject(), true);
					configured = (answer == 0);
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return configured;
	}

	boolean isAttachOnly() {
		return launchScriptUtils == null ? false : launchScriptUtils.isAttachOnly();
	}

	/**
	 * Action to search for JTAG and/or SWD devices
	 */
	@Override
	public void discover(boolean selectFirst, int index, boolean forceConfig,
			ConnectionDetails details, IProgressMonitor subMon) {

		subMon.subTask(String.format(Messages.AbstractJtagDiscovery_5, getJtagName()));

		// Without caller-supplied details they are built from launchScriptUtils, which must be set
		// on this path.
		if (details == null) {
			String wirespeed = launchScriptUtils.getWireSpeed();
			boolean disablePreconnectScript = launchScriptUtils.isPreconnectScriptDisabled();
			details =  new ConnectionDetails(isJtagEnabled(), hasConnectScript(), wirespeed,
					isAttachOnly(), disablePreconnectScript, targetConfig, launchScriptUtils);
		}
		try {
			IProject project = details.getLaunchUtils().getCProject().getProject();

			connect(details, index, project);

			// The chain path covers JTAG wiring and subclasses whose supportsMultiSWD returns
			// true; all other cases go to the SWD discovery hook.
			if (isJtagEnabled() || supportsMultiSWD()) {
				JtagConfig saved;
				File configFile = getConfigFile();
				
				if (configFile != null && configFile.exists()) {
					saved = new JtagConfig(configFile, JtagEntryFactory.getDefault());
				} else {
					saved = new JtagConfig(JtagEntryFactory.getDefault());
				}

				// Scanning and the dialog happen only when the details enable the core list;
				// otherwise discover ends after connecting.
				if (details.isEnableCoreList()) {
					// Now scan for the current  values
					currentJtagConfig = getCurrent(details, subMon);
					// A failed scan cancels the monitor. The finally block still reports one unit
					// of work, as it does on every exit.
					if (currentJtagConfig == null) {
						subMon.setCanceled(true);
						return;
					}
					// Only launch the dialog if forced or the saved settings don't match the current ones
					if (forceConfig || 
						saved.requiresIRLength() ||
						!currentJtagConfig.equalsIgnoreIRLength(saved) ||
						currentJtagConfig.getDevices() == 0  ||
						saved.getActive() == null || Activator.getDefault().getPreferenceStore().getBoolean("showJtagConfig")) { //$NON-NLS-1$
						
						// Any answer other than 0, such as a dialog cancel, marks the monitor as
						// canceled so the caller can stop the launch.
						int answer = runDialog(currentJtagConfig, forceConfig, configFile, getProject(), selectFirst);
						subMon.setCanceled(answer != 0);
					}
				}
			}
			else
			{
				discoverSWDTargets(subMon);
			}
		} catch (Exception e) {
			// Exceptions are reported and not rethrown, so callers learn of failure only through
			// the report and the monitor.
			Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.linkserver", e); //$NON-NLS-1$
		} finally {
			subMon.worked(1);
		}
	}
	
	@Override
	public JtagConfig getCurrentJtagConfig()
	{
		return this.currentJtagConfig;
	}
	
	/**
	 * Connect to the server
	 * Override to implement different behaviour
	 *
	 * @param details Connection details
	 * @param index The index of the redlink device used
	 * @param project The currently selected C project
	 * @throws Exception Launch exception
	 */
	@Override
	public void connect(ConnectionDetails details, int index, IProject project) throws Exception {
		RedlinkServerClient redlinkServer = RedlinkServerClient.getRedlinkServer();

		Boolean isAttach = false;
		Boolean isSlaveAttach = false;
		Boolean disablePreconnectScript = false;
		// Without a launch configuration, attach, slave attach and script disabling all default to
		// false, so the pre-connect script runs.
		if(details != null && details.getLaunchUtils() != null && details.getLaunchUtils().getLaunchConfig() != null) {			
			ILaunchConfiguration launchConfig = details.getLaunchUtils().getLaunchConfig();
			isAttach = launchConfig.getWorkingCopy().getAttribute(TargetSettingsEnum.ATTACH.value(), Boolean.FALSE);
			isSlaveAttach = launchConfig.getWorkingCopy().getAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), Boolean.FALSE);
			disablePreconnectScript = details.isPreconnectScriptDisabled();
		}

		// The script is skipped for slave-core attach or when the launch disables it; a plain
		// attach runs the pre-attach script instead.
		if (!isSlaveAttach && !disablePreconnectScript) {
			preConnectScript(redlinkServer, details, project, index, isAttach);
		}

		// The probe is opened, wired and core-configured after the pre-connect script has run, so
		// the script can prepare the part first.
		ideConnect(details, index, redlinkServer);
	}

	/**
	 * Steps run in a fixed order: open the probe by index with the properties file, apply boot
	 * configuration, set the wire speed, connect the wire, then configure the core.
	 */
	private void ideConnect(ConnectionDetails details, int index, RedlinkServerClient redlinkServer) throws Exception {
		redlinkServer.openByIndex(index, details.getPropertiesFile());

		if (details.getLaunchUtils() != null && details.getLaunchUtils().getLaunchConfig() != null) {			
			ILaunchConfiguration launchConfig = details.getLaunchUtils().getLaunchConfig();
			boolean skipBootConfig = launchConfig.getWorkingCopy().getAttribute(TargetSettingsEnum.ATTACH.value(), Boolean.FALSE);
			boolean isAttachSlave = launchConfig.getWorkingCopy().getAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), Boolean.FALSE);
			// Skip if attaching or attaching to slave core
			if (!skipBootConfig && !isAttachSlave) {				
				redlinkServer.applyBootConfiguration(index, details);
			}
		}
		
		// Set the wirespeed via the preferences.. or via the main tab if option is set
		int wireSpeed = Activator.getDefault().getPreferenceStore().getInt("redlink_wirespeed"); //$NON-NLS-1$
		// A preference value of 0 means the launch setting is used. Integer.decode accepts
		// decimal, "0x" hex or leading-zero octal, so "0x1000" gives 4096; an unparsable value
		// leaves 0 and the speed is not changed.
		if (wireSpeed == 0) {
			String wirespeedSetting = details.getWirespeed();
			if (wirespeedSetting != null && !wirespeedSetting.isEmpty()) {
				try {
					wireSpeed = Integer.decode(wirespeedSetting).intValue();
				} catch (NumberFormatException e) {
				}
			}
		}
		// The speed is read back before and after setting, so the status message shows what the
		// probe actually accepted.
		if (wireSpeed > 0) {
			int oldSpeed = redlinkServer.getWireSpeed(index);
			redlinkServer.setWireSpeed(index, wireSpeed);
			int newSpeed = redlinkServer.getWireSpeed(index);
			Reporter.statusMessage(String.format(Messages.AbstractJtagDiscovery_6, newSpeed, oldSpeed), false);
		}
		// useJtag picks JTAG or SWD wiring for the connection.
		redlinkServer.wireConnect(index, details.useJtag());

		redlinkServer.coreConfigure(index);
	}

	/*
	* Execute the pre-connect (or pre-attach) script:
	*  - Run the script from the project if it exists there
	*  - Else search and run LS_preconnect_<PROC_CHIP>.scp in the LinkServer ToolScripts folder
	*  - If it does not exist then search and run LS_preconnect_<PROC_FAMILY>.scp.
	*    If this also does not exist then do nothing.
	*/
	private void preConnectScript(RedlinkServerClient redlinkServer, ConnectionDetails details, IProject project, int index, boolean isAttach) {
		try {
			// For a non-attach launch with chip name C, the lookup tries "LS_preconnect.scp" in
			// the project, then "LS_preconnect_C.scp", then "LS_preconnect_<family>.scp" in
			// ToolScripts; attach uses the "LS_preattach" prefix.
			String scriptPrefix = isAttach ? LINKSERVER_SCRIPT_ATTACH_PREFIX : LINKSERVER_SCRIPT_PREFIX;

			// first check if the script exists in the project
			IFile file = project.getFile(scriptPrefix + LINKSERVER_SCRIPT_EXTENSION);
			// A project-local script takes precedence, and when it exists no ToolScripts search is
			// made.
			if (file != null && file.exists()) {
				executeScript(redlinkServer, file.getLocation().toOSString(), index);
			} else {
				String scriptName = scriptPrefix 
						+ UNDERSCORE 
						+ details.getChip() 
						+ LINKSERVER_SCRIPT_EXTENSION;

				boolean scriptDone = doScript(scriptName, redlinkServer, index);
				if (!scriptDone) {
					// The family script is tried only when no chip-specific script exists. If it
					// is missing too, nothing runs.
					String family = targetConfig.getVendorPackage().getFamily();
					scriptName = scriptPrefix 
							+ UNDERSCORE 
							+ family
							+ LINKSERVER_SCRIPT_EXTENSION;

					doScript(scriptName, redlinkServer, index);
				}
			}
		} catch (Exception e) {
			// Script failures are logged and swallowed, so connect still goes on to open the
			// probe.
			Reporter.log(e);
        }
	}

	/*
	* return false if script does not exist in the LinkServer ToolScripts folder
	*/
	private boolean doScript(String scriptName, RedlinkServerClient redlinkServer, int index) throws Exception {
		// The script is looked for under the LinkServer binaries home, in its ToolScripts folder.
		IPath script = Utils.getLinkServerBinariesHome().append(LINKSERVER_SCRIPT_FOLDER).append(scriptName);
		File scriptFile = new File(script.toOSString());
		if(scriptFile.exists())
		{
			executeScript(redlinkServer, script.toOSString(), index);
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.debug.support.linkserver", String.format("Part pre-connect script %s executed.", scriptName)); //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}
		return false;
	}

	/**
	 * The script runs between two "New" commands, and the probe index is passed to it in the
	 * variable a%. The load, run and both "New" replies are passed to checkServerReply.
	 */
	private void executeScript(RedlinkServerClient redlinkServer, String script, int index) throws Exception {
		String[] reply = null;
	    reply = redlinkServer.sendReceive("New"); //$NON-NLS-1$
		redlinkServer.checkServerReply(reply, String.format(Messages.AbstractJtagDiscovery_9));

	    redlinkServer.sendReceive("a% = " + index); //$NON-NLS-1$
		reply = redlinkServer.sendReceive("Load \"" + script + "\"", true); //$NON-NLS-1$ //$NON-NLS-2$
		redlinkServer.checkServerReply(reply, String.format(Messages.AbstractJtagDiscovery_10, script));

		reply = redlinkServer.sendReceive("Run"); //$NON-NLS-1$
		redlinkServer.checkServerReply(reply, String.format(Messages.AbstractJtagDiscovery_11, script));

		reply = redlinkServer.sendReceive("New"); //$NON-NLS-1$
		redlinkServer.checkServerReply(reply, String.format(Messages.AbstractJtagDiscovery_12));
	}


	/**
	 * Reached from discover when the wire is not JTAG and multi-SWD chains are not supported.
	 */
	protected void discoverSWDTargets(IProgressMonitor subMon) {
		// Do nothing: sub-classes will override where appropriate
	}

	@Override
	public void discover(boolean selectFirst, int index, IProgressMonitor subMon) {
		// Shorthand that never forces the dialog and builds connection details from
		// launchScriptUtils.
		discover(selectFirst, index, false, null, subMon);
	}

	@Override
	public KeyValuePair findVariable(String var) {
		// Returns null when no launch configuration is attached.
		if (launchScriptUtils == null) {
			return null;
		}
		return launchScriptUtils.findVariable(var);
	}

	/**
	 * Gives the extension of the saved chain file and the suffix of the temporary fallback file.
	 */
	protected String getConfigExtension() {
		return "jtag"; //$NON-NLS-1$
	}

	/**
	 * The returned file may not exist yet; callers check exists() before loading it.
	 */
	@Override
	public File getConfigFile()
	{
		if (jtagConfigPath != null) {
			return jtagConfigPath.toFile();
		}
		jtagConfigPath = getConfigPath();
		if (jtagConfigPath != null) {
			return jtagConfigPath.toFile();
		}
		return null;
	}

	// Get the path to the configuration file
	private IPath getConfigPath()
	{
		// Without launch utilities, createTempFile really creates an empty file, which is deleted
		// when the JVM exits. An IOException leaves the path null.
		IPath configPath = null;
		if (launchScriptUtils == null) {
			try {
				File tmpFile = File.createTempFile(getClass().getSimpleName(), ".".concat(getConfigExtension())); //$NON-NLS-1$
				configPath = new Path(tmpFile.getAbsolutePath());
				tmpFile.deleteOnExit();
            } catch (IOException e) {
            	// Ignore .. fall through and return null
            }
		}
		else {
			String configName = getValidName(launchScriptUtils.getLaunchConfigName());
			IPath exePath = launchScriptUtils.getApplicationPath();
			if (exePath != null) {
				// The file sits beside the application binary, named after the launch config. For
				// example, "/w/p/Debug/app.axf" and launch "p Debug" give
				// "/w/p/Debug/p_Debug.jtag"; a null application path gives null.
				configPath = exePath.removeLastSegments(1).append(configName).addFileExtension(getConfigExtension());
			}
		}
		return configPath;
	}

	/**
	 * Scan the target for its current JTAG configuration
	 * @param details Connection parameters
	 * @param subMon Monitor for progress
	 * @return JTAG configuration parameters
	 */
	protected abstract JtagConfig getCurrent(ConnectionDetails details, IProgressMonitor subMon);
	
	/**
	 * The name used in progress messages, the dialog and save-error text.
	 */
	protected String getJtagName() {
		return "JTAG"; //$NON-NLS-1$
	}
	
	/**
	 * Returns null if the project lookup throws a CoreException.
	 */
	protected IProject getProject(){
		IProject project = null;
		try {
			if(launchScriptUtils == null){
				project = targetDiscovery.getProjectRaw();
			} else {
				project = launchScriptUtils.getCProject().getProject();
			}

		} catch (CoreException e) {
			// Ignore; returning null
		}
		return project;
	}
	
	// Translate runs of spaces, underscores, parentheses and dots to single underscores
	protected String getValidName(String name) {
		// Worked example: " My (App).v2 " trims to "My (App).v2", becomes "My  App  v2" after
		// replacement, then "My_App_v2". Existing underscores collapse too, so "a__b" gives "a_b".
		String newName = name.trim().replaceAll(SPECIAL_CHARS, SPACE).trim();
		return newName.replaceAll(MANY_SPACES, UNDERSCORE);
	}
	
	protected String getVarValue(String varName) {
		// Yields a trimmed value, or null when there are no launch utilities, no such variable, or
		// a null or empty raw value; a whitespace-only value comes back as "".
		String value = null;

		if (launchScriptUtils != null) {
			KeyValuePair kvp = findVariable(varName);
			if (kvp != null) {				
				String rawValue = kvp.getValue();
				if (rawValue != null && !rawValue.isEmpty()) {
					value = rawValue.trim();
				}
			}
		}

		return value;
	}
	
	@Override
	public boolean isEnabled() {
		return isJtagEnabled();		
	}

	protected boolean isJtagEnabled() {
		// Without launch utilities the wiring counts as not JTAG, which sends discover to the SWD
		// hook.
		return launchScriptUtils == null ? false : launchScriptUtils.getWireType().isJtag();
	}

	protected boolean hasConnectScript() {
		boolean hasConnectScript = false;

		if (launchScriptUtils != null) {
			try {
		        // A failure reading the connect script counts as having none.
		        hasConnectScript = launchScriptUtils.hasConnectScript();
			} catch (IOException e) {
				// Fall through and return false
			}
		}
		return hasConnectScript;				
	}

	@Override
	public boolean isMultiSWDEnabled() {
		boolean multiSWDEnabled = false;
		String multiSWD = getVarValue(LaunchScriptUtils.VAR_INTERNAL_MULTI_SWD);

		// Boolean.parseBoolean accepts "true" in any case; any other value, or no variable, means
		// disabled.
		multiSWDEnabled = (multiSWD == null) ? false : Boolean.parseBoolean(multiSWD);

		return multiSWDEnabled;
	}

	// Lookup the target for the current project
	private String getTarget(IProject project)
	{
		// Uses the processor GCC name from an installed vendor package, otherwise maps the chip
		// database's "core" entry to a GCC name.
		TargetConfig tConfig = TargetConfig.findTargetConfig(project.getName());
		if (tConfig.getVendorPackage().isInstalled()) {
			return tConfig.getInfolistDB().getConfigInfo().getProcessorGCCName();
		} else {
			AbstractChipConfigurationDatabase db = tConfig.getVendorPackage().getDb();
			String core = db.getEntry(project, "core"); //$NON-NLS-1$
			return AbstractChipConfigurationDatabase.getGCCName(core);
		}
	}

	// Show the JTAG dialog if the JTAG IRLength settings are not already cached or if they are forced to be enabled
	protected int runDialog(final JtagConfig current, boolean forceDialog, File configFile, final IProject project, final boolean selectFirst) {
		// A one-element array lets the anonymous Runnable hand its result back. syncExec blocks
		// until it has run on the UI thread.
		int[] answer = new int[1];
		final boolean forceDialogF = forceDialog;
		
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				// With selectFirst and at least one scanned entry the first core's name is used;
				// otherwise the project's target processor name is used.
				String procName = selectFirst && !current.getEntries().isEmpty()
								? current.getEntries().get(0).getCoreName()
								: getTarget(project);
				Shell shell = Reporter.getShell();
				final JtagConfigDialog dialog = new JtagConfigDialog(shell, current, isJtagEnabled(), getJtagName(), procName, 
						launchScriptUtils.hasOverrideCoreIndex());
					
				// Automated testing
				if (AutomationPreferences.isDebugAutomated()) {
					// Automated test runs take the dialog's default instead of showing it.
					answer[0] = dialog.setDefault();				
				} else {
					// Automate a single core selection
					TargetConfig tConfig = TargetConfig.findTargetConfig(project.getName());
					// A single scanned entry is accepted without showing the dialog when update
					// reports OK.
					if (current.getEntries().size() == 1 && dialog.update() == IDialogConstants.OK_ID) {
						answer[0] = Window.OK;
					}
					// Automate selection unless forcing dialog OR auto selection is disabled
					else if (!forceDialogF && !store.getBoolean("debug.disable.multicore.autoselect") && dialog.update() == IDialogConstants.OK_ID) { //$NON-NLS-1$
						answer[0] = Window.OK;
					}
					// Check to see if the project specifies a core for this CPU (e.g. MIMXRT1052 project accepts "CM7" as valid)
					else {
						// Last resort: for an SDK multicore part with no JTAG entries, a core name
						// matching procName is accepted when a core index override exists;
						// otherwise the dialog opens modally.
						boolean potentialMatch = false;
						AbstractChipConfigurationDatabase db = tConfig.getVendorPackage().getDb();
						if (dialog.update() != IDialogConstants.OK_ID && dialog.countJTAGEntries() == 0 && db.isSDKMulticore(tConfig.getVendorPackage())) {
							for(String core : db.getCores(tConfig.getVendorPackage())) {
								if (core.equalsIgnoreCase(procName) && dialog.hasOverrideCoreIndex) {
									answer[0] = Window.OK;
									potentialMatch = true;
									break;
								}
							}
						}
						
						if (!potentialMatch) {
							answer[0] = dialog.open();	
						}
						else if (dialog.hasOverrideCoreIndex){
							answer[0] = Window.OK;
						}
					}
				}
			}
		});
		// Only an OK answer saves the chain to configFile and refreshes the project, so the saved
		// file appears in the workspace.
		if (answer[0] == Window.OK) {
			if (configFile != null) {
				if (!current.save(configFile)) {
					String configFilename = String.format(Messages.AbstractJtagDiscovery_16, getJtagName());
					configFilename = configFile.getAbsolutePath();
					// The message box title is the project name, or a fixed title when no project
					// is known.
					AbstractCommonActivator.showMessageBox((project == null) ? Messages.AbstractJtagDiscovery_17 : project.getName(),
							String.format(Messages.AbstractJtagDiscovery_18, getJtagName(), configFilename), 4);
				}
			}
			if(project != null){
				try {
					project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
				} catch (CoreException e) {
					// Ignore
				}
			}
		}
		return answer[0];
	}

	@Override
	public void setForceJtag(Boolean forceJtag) {
		this.forceJtag = forceJtag;
	}

	@Override
	public void setLaunchScriptUtils(LaunchScriptUtils launchScriptUtils) {
		this.launchScriptUtils = launchScriptUtils;
		// The config path is recomputed at once so getConfigFile follows the new launch location;
		// passing null falls back to a temporary file.
		jtagConfigPath = getConfigPath();		
	}

	/**
	 * When a subclass returns true, discover handles SWD wiring through the chain scan and dialog
	 * path.
	 */
	protected boolean supportsMultiSWD() {
		return false;
	}
}
