/*
 * Builds the array of key/value replacement variables for a debug launch and answers launch
 * questions from it. The constructor runs init, which reads the project's target configuration and
 * the target option database and checks that mandatory options are filled in. It then raises the
 * debug level to its minimum, puts the built-in vendor/package/core entries in front, and
 * optionally runs probe discovery to append the stub name. Getters such as getSwo, isCacheDisabled
 * and getWireType only search that array. The wire type is resolved from a value saved in the
 * launch configuration, then from the available wire-type list (possibly by asking the user), then
 * from the older debug-interface variable.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.config.database.StubXMLUtilities;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.debugconfig.DbgCfgManager;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.config.target.TargetElement;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.KeyValuePair;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery.WireType;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.TargetOptionElement;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.TargetOptionsDB;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui.SwdJtagSelectionDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class LaunchScriptUtils {
	/**
	 * Suffix marking the current target; getTargetName strips it, so "board(*)" becomes "board".
	 */
	private static final String CURRENT = "(*)"; //$NON-NLS-1$

	public static final String VAR_DEBUG_LEVEL = TargetElement.VAR_DEBUG_LEVEL;
	/**
	 * Floor for the debug level, applied in init after decoding both values with Integer.decode.
	 */
	public static final String VAR_DEBUG_LEVEL_MIN = "2"; //$NON-NLS-1$

	public static final String VAR_CRT_DEBUG_RESERVED = TargetElement.VAR_CRT_DEBUG_RESERVED;
	public static final String VAR_INTERNAL_DEBUG_INTERFACE = TargetElement.VAR_INTERNAL_DEBUG_INTERFACE;

	public static final String VAR_INTERNAL_CACHE = TargetElement.VAR_INTERNAL_CACHE;
	public static final String VAR_WIRETYPE = TargetElement.VAR_WIRETYPE;

	public static final String VAR_HAS_SWO = TargetElement.VAR_HAS_SWO;
	public static final String VAR_INTERNAL_MULTI_SWD = TargetElement.VAR_INTERNAL_MULTI_SWD;
	public static final String VAR_INTERNAL_PRE_LAUNCH_COMMAND = TargetElement.VAR_INTERNAL_PRE_LAUNCH_COMMAND;

	public static final String VAR_INTERNAL_SEMIHOST = TargetElement.VAR_INTERNAL_SEMIHOST;

	public static final String VAR_INTERNAL_CORE_INDEX = TargetElement.VAR_INTERNAL_CORE_INDEX;
	public static final String VAR_INTERNAL_RESET_HANDLING = TargetElement.VAR_INTERNAL_RESET_HANDLING;

	public static final String VAR_FLASH_DRIVER_RESET = TargetElement.VAR_FLASH_DRIVER_RESET;
	public static final String VAR_INTERNAL_RESET_SCRIPT = TargetElement.VAR_INTERNAL_RESET_SCRIPT;
	public static final String VAR_INTERNAL_ERASE_SCRIPT = TargetElement.VAR_INTERNAL_ERASE_SCRIPT;
	public static final String VAR_INTERNAL_CONNECT_SCRIPT = TargetElement.VAR_INTERNAL_CONNECT_SCRIPT;
	public static final String VAR_INTERNAL_WIRESPEED = TargetElement.VAR_INTERNAL_WIRESPEED;
	public static final String VAR_INTERNAL_BOOTROMSTALL = TargetElement.VAR_INTERNAL_BOOTROMSTALL;

	public static final String VAR_REDLINK_ENABLE_FLASHHASHING = TargetElement.VAR_REDLINK_ENABLE_FLASHHASHING;
	public static final String VAR_REDLINK_DISABLE_PRECONNECTSCRIPT = TargetElement.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT;

	public static final String VAR_SEMIHOST_AUTO = "auto"; //$NON-NLS-1$
	/**
	 * Written by init as the value of the memory-access option when that option is true.
	 */
	public static final String VAR_SEMHOST_ON = "on"; //$NON-NLS-1$
	public static final String JTAG = "jtag"; //$NON-NLS-1$
	/**
	 * Key read by getRunContinue.
	 */
	public static final String RUN = "run"; //$NON-NLS-1$

	public static final String VAR_ADDITIONAL_OPTIONS = TargetElement.VAR_ADDITIONAL_OPTIONS;
	public static final String VAR_VECTOR_CATCH = TargetElement.VAR_VECTOR_CATCH;

	/**
	 * Splits script text into lines
	 */
	private final static String sNewlinePattern = "\n|\r\n|(\\\\n)"; //$NON-NLS-1$

	/**
	 * Built once by init and searched linearly by the getters. Built-in entries are placed first,
	 * so on a duplicate key the built-in pair is the one found.
	 */
	private KeyValuePair[] replacementVars;
	/**
	 * Stays null if the monitor was cancelled before discovery or init threw first.
	 */
	private TargetDiscovery targetDiscovery;
	private final ILaunchConfiguration launchConfig;

	/**
	 * Returns the first pair whose key equals varName (case-sensitive); null when vars is null or
	 * nothing matches.
	 */
	private static KeyValuePair findVariable(KeyValuePair[] vars, String varName) {
		if (vars != null) {
			for (KeyValuePair v : vars) {
				if (v.getKey().equals(varName)) {
					return v;
				}
			}
		}

		return null;
	}

	/**
	 * Returns null both when the variable is absent and when its value is null, so callers cannot
	 * tell these apart.
	 */
	public static String getVariable(KeyValuePair[] vars, String varName) {
		KeyValuePair var = findVariable(vars, varName);
		if (var != null) {
			return var.getValue();
		}
		return null;
	}

	/**
	 * Created in init from the launch configuration; getSwv falls back to it.
	 */
	private TargetOptionsDB tgOptDB = null;

	public LaunchScriptUtils(ILaunchConfiguration configuration, IProgressMonitor pm)
	{
		// Discovery is on by default, so this constructor talks to the probe.
		this(configuration, true, pm);
	}

	public LaunchScriptUtils(ILaunchConfiguration configuration, boolean doTargetDiscovery, IProgressMonitor pm) {
		// Must be assigned before init, which reads the configuration throughout.
		launchConfig = configuration;
		// init catches its own exceptions, so construction does not throw; a CoreException inside
		// it shows up as a cancelled pm.
		init(null, doTargetDiscovery, pm);
	}

	private void cancel(String message) throws CoreException {
		// Always throws; init relies on this to stop building variables.
		throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", -1, message, null)); //$NON-NLS-1$
	}

	public String configureFlashAndMemory(String scriptName, IProgressMonitor pm) throws Exception {
		StubXMLUtilities su = new StubXMLUtilities(getProjectName());
		// The directory holding the program, e.g. /ws/proj/Debug/app.axf gives /ws/proj/Debug.
		IPath launchHome = CDebugUtils.verifyProgramPath(launchConfig).removeLastSegments(1);
		return su.configureFlashAndMemory(launchHome, scriptName, pm);
	}

	public void exportXML(IPath p, IProgressMonitor pm) throws Exception {
		StubXMLUtilities su = new StubXMLUtilities(getProjectName());
		// Delegates file generation for the project to StubXMLUtilities, writing to p.
		su.generateXMLFiles(p);
	}

	public KeyValuePair findVariable(String varName) {
		return findVariable(replacementVars, varName);
	}

	public IPath getApplicationPath() {
		try {
			return LaunchUtils.verifyProgramPath(launchConfig, getCProject());
		} catch (CoreException e) {
			// A CoreException here becomes null rather than being passed on.
			return null;
		}
	}

	public ICProject getCProject() throws CoreException {
		return LaunchUtils.getCProject(launchConfig);
	}

	private TargetDiscovery getEmulatorInfo(String coreFilter, boolean doTargetDiscovery, ILaunchConfiguration launchCfg, IProgressMonitor pm)
			throws CoreException {
		SubMonitor subMon = SubMonitor.convert(pm);
		// -1 gives the task an unknown amount of work.
		subMon.beginTask(TargetDiscovery.getProgressName(), -1);

		TargetDiscovery targetDiscovery = new TargetDiscovery(this);

		if (doTargetDiscovery) {
			// Execute the discovery process
			boolean bossTaskMode = true;
			targetDiscovery.probeDiscovery(launchCfg, subMon, bossTaskMode);
			targetDiscovery.jtagDiscovery(false, false, null, subMon);
			targetDiscovery.closeEmulator();
		}
		// Without discovery the returned object has not probed anything.
		subMon.done();
		return targetDiscovery;
	}

	public boolean getSwv() {
		// getWireType may show a dialog and save the configuration, so this call can block on the
		// UI.
		WireType wireType = getWireType();
		if (wireType != null) {
			// SWD uses the SWO variable; any other wire type reports no SWV.
			if(wireType.isSwd()) {
				return getSwo();
			} else {
				return false;
			}
		}
		// Reached only when no wire type could be resolved.
		return tgOptDB.getSWVOption();
	}

	/**
	 * Get the Serial Wire Output (SWO) enable (or disable) flag.
	 *
	 * @return true when SWO is enabled, false otherwise
	 */
	public boolean getSwo() {
		KeyValuePair hasSWO = findVariable(replacementVars, VAR_HAS_SWO);
		if (hasSWO != null && hasSWO.getValue() != null) {

			// Only "true" in any letter case gives true.
			return Boolean.parseBoolean(hasSWO.getValue());
		}
		return false;
	}

	/**
	 * @return true if connect script exists
	 */
	public boolean hasConnectScript() throws IOException {

		// Report the presence of the custom connect script (if specified)
		if (getConnectScript() != null) {
			return true;
		}

		return false;
	}

	/**
	 * @return wire speed
	 */
	public String getWireSpeed() {
		// Null when the target options gave no wire-speed entry.
		KeyValuePair wirespeed = findVariable(VAR_INTERNAL_WIRESPEED);
		if (wirespeed != null) {
			return wirespeed.getValue();
		}
		return null;
	}

	public ILaunchConfiguration getLaunchConfig() {
		return launchConfig;
	}

	public String getLaunchConfigName() {
		return launchConfig.getName();
	}

	public String getProjectName() throws CoreException {
		// Goes through the C project, so it throws if the configuration names no C project.
		return getCProject().getProject().getName();
	}

	public KeyValuePair[] getReplacementVars() {
		return replacementVars;
	}

	public String getRunContinue() {
		// Returns the value of the "run" entry.
		return findVariable(RUN).getValue();
	}

	/**
	 * Get the list of commands we stored in the launch configuration
	 *
	 * @param scriptType     init or run script type
	 * @return array of strings (which will have length zero if not found)
	 */
	public String[] getScript(String scriptType) {
		// The empty default covers an unknown script type, an empty attribute and any exception.
		String[] commands = new String[0];

		try {
			String cmd = null;

			if (scriptType.equals(TargetElement.sP_SCRIPT_TYPE_INIT)) {
				// Attribute of CDT's GDB hardware debugging that holds the init commands as one
				// text block.
				cmd = launchConfig.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", ""); //$NON-NLS-1$ //$NON-NLS-2$
			} else if( scriptType.equals(TargetElement.sP_SCRIPT_TYPE_RUN)) {
				cmd = launchConfig.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// Translate into array of strings
			if ((cmd != null) && (cmd.length() > 0) ) {
				// For example "monitor reset\r\nload" gives two entries.
				commands = cmd.split(sNewlinePattern);
			}

		} catch (Exception e) {
			Reporter.reportException(this.getClass().getSimpleName(), e);
		}

		return commands;
	}

	private String getProjectName(ILaunchConfiguration configuration) throws CoreException {
		// Reads the project attribute directly; null when the configuration has none.
		return configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, (String) null);

	}

	public String getConnectScript() {
		try {
			// Looked up by the configuration's project attribute rather than through the C
			// project.
			TargetConfig tc = TargetConfig.findTargetConfig(getProjectName(launchConfig));
			if (tc == null) {
				return null;
			}
			return tc.getConnectScript();
		} catch (CoreException e) {
			// Ignore
		}
		return null;
	}

	public TargetDiscovery getTargetDiscovery() {
		return targetDiscovery;
	}

	public String getTargetName() throws CoreException {
		String name = launchConfig.getAttribute("com.crt.ctrlcenter.targetbase", ""); //$NON-NLS-1$ //$NON-NLS-2$

		// Only a trailing marker is removed, e.g. "board(*)" gives "board"; a marker elsewhere is
		// kept.
		if (name.endsWith(CURRENT)) {
			int end = name.lastIndexOf(CURRENT);
			name = name.substring(0, end);
		}

		return name;
	}

	/**
	 * Set the replacementVars map
	 */
	private void init(String coreFilter, boolean doTargetDiscovery, IProgressMonitor pm) {
		// Sets replacementVars, tgOptDB and targetDiscovery. A CoreException at any step leaves
		// later fields unset.
		try {
			String args = ""; //$NON-NLS-1$
			String projectName = getProjectName();

			TargetConfig targetConfig = TargetConfig.findTargetConfig(projectName);

			String pkg = null;
			String vendor = null;
			String flashDriver = null;
			String core = null;

			// With no target configuration the built-in entries keep null values.
			if(targetConfig != null) {
				pkg = targetConfig.getVendorPackage().getChip();
				vendor = targetConfig.getVendorPackage().getVendor();
				core = targetConfig.getCore();
				flashDriver = null;
			}
			// Built-in entries later placed in front of the target options.
			KeyValuePair[] builtin = {
					new KeyValuePair("vendor", vendor),  //$NON-NLS-1$
					new KeyValuePair("package", pkg), //$NON-NLS-1$
					new KeyValuePair("core", core), //$NON-NLS-1$
					new KeyValuePair("flash.driver", flashDriver), //$NON-NLS-1$
					new KeyValuePair("extra", args) //$NON-NLS-1$
			};

			tgOptDB = new TargetOptionsDB();
			// The target configuration is found again by the configuration's project attribute.
			tgOptDB.createTargetOptionsDB(launchConfig, TargetConfig.findTargetConfig(getProjectName(launchConfig)));
			// Create the list of other vars
			List<KeyValuePair> replVars = new ArrayList<KeyValuePair>();
			ArrayList<Properties> missingRequired = new ArrayList<Properties>();
			for(TargetOptionElement tgOpt : tgOptDB.getTgOptElements()) {
				String paramValue = tgOpt.getValue();
				// An empty boot-ROM stall option gets no entry at all; every other option is added
				// even when its value is null.
				if(tgOpt.getId().equalsIgnoreCase(TargetSettingsEnum.BOOTROM_STALL.value()) && (paramValue == null || paramValue.isEmpty())) {
					continue;
				}
				if(tgOpt.getId().equalsIgnoreCase(TargetSettingsEnum.MEM_ACCESS.value())) {
					// "true" in any case becomes "on"; anything else, including null, becomes
					// "off".
					paramValue = Boolean.valueOf(paramValue).compareTo(Boolean.TRUE) == 0 ? VAR_SEMHOST_ON: "off"; //$NON-NLS-1$
				}
				replVars.add(new KeyValuePair(tgOpt.getId(), paramValue));
				// A mandatory option that is null, empty or only spaces is recorded with its
				// display name and id.
				if(tgOpt.isMandatory() && (paramValue == null || paramValue.trim().length() == 0)) {
					Properties p = new Properties();
					p.setProperty("name", tgOpt.getName()); //$NON-NLS-1$
					p.setProperty("var", tgOpt.getId()); //$NON-NLS-1$
					missingRequired.add(p);
				}
			}
			// Abort if some required variables are not available
			if(missingRequired.size() > 0) {
				DbgCfgManager cfgMgr = DbgCfgManager.getDefault();
				// If the handler returns true the launch is cancelled: the thrown CoreException is
				// caught below, logged, and the monitor is set cancelled.
				if(cfgMgr.invokeRequiredhandler(launchConfig.getName(), launchConfig, missingRequired, targetConfig)) {
					cancel(Messages.LaunchScriptUtils_0 + launchConfig.getName());
				}
			}
			boolean isLoad = launchConfig.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", true); //$NON-NLS-1$
			// The value is the key name itself when the image is loaded and "" otherwise, so it
			// can be substituted directly.
			replVars.add(new KeyValuePair(TargetElement.VAR_LOAD_IMAGE, isLoad ? TargetElement.VAR_LOAD_IMAGE : "")); //$NON-NLS-1$

			// Converted before the debug-level check so findVariable can search it.
			replacementVars = replVars.toArray(new KeyValuePair[replVars.size()]);

			// Make sure debugLevel is at least debugLevelMin
			KeyValuePair debugLevel = findVariable(replacementVars, VAR_DEBUG_LEVEL);
			if (debugLevel != null) {
				String level = debugLevel.getValue();
				int dbgLevel = 0;
				try {
					dbgLevel = Integer.decode(level).intValue();
				} catch (NumberFormatException nfe) {
				}
				// For example "0x1" decodes to 1 and becomes "2"; "abc" fails to decode, counts as
				// 0 and becomes "2"; "3" is kept.
				if (dbgLevel < Integer.decode(VAR_DEBUG_LEVEL_MIN).intValue())
				{
					debugLevel.setValue(VAR_DEBUG_LEVEL_MIN);
				}
			}
			// Built-ins go first, so they win on duplicate keys.
			replacementVars = merge(builtin, replacementVars);

			// Discovery is skipped when the user cancelled the monitor.
			if (!pm.isCanceled()) {
				targetDiscovery = getEmulatorInfo(coreFilter, doTargetDiscovery, launchConfig, pm);
			}
			if (!pm.isCanceled()) {
				// The stub name is appended last.
				replacementVars = mergeTargetDiscovery(replacementVars, targetDiscovery);
			}
		} catch (CoreException ce) {
			Reporter.log(ce);
			// Cancelling the monitor is how callers learn that init failed; other exceptions are
			// only logged.
			pm.setCanceled(true);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	private KeyValuePair[] merge(KeyValuePair[] one, KeyValuePair[] two) {
		// The result holds one's entries, then two's, in their original order.
		KeyValuePair[] merged = new KeyValuePair[one.length + two.length];
		System.arraycopy(one, 0, merged, 0, one.length);
		System.arraycopy(two, 0, merged, one.length, two.length);
		return merged;
	}

	private KeyValuePair[] mergeTargetDiscovery(KeyValuePair[] replacementVars, TargetDiscovery targetDiscovery) {
		if (targetDiscovery != null) {
			String gdbStub = targetDiscovery.getEmulatorStubName();
			// With no stub name the same array is returned unchanged.
			if (gdbStub != null)
				replacementVars = merge(replacementVars, new KeyValuePair[] { new KeyValuePair("gdb.stub", gdbStub) }); //$NON-NLS-1$
		}
		return replacementVars;
	}

	public void setScriptValue(String name, String value){

		// Only existing pairs change, in place; an unknown name is ignored and no entry is added.
		KeyValuePair set = findVariable(name);
		if(set != null){
			set.setValue(value);
		}

	}

	/**
	 * Get the cache state
	 *
	 * @return true if disabled, false otherwise
	 */
	public boolean isCacheDisabled() {
		KeyValuePair cacheVar = findVariable(replacementVars, VAR_INTERNAL_CACHE);
		String cacheState = null;
		if (cacheVar != null) {
			String var = cacheVar.getValue();
			if (var != null && !var.isEmpty()) {
				// Trimmed and lower-cased, so " Enabled " counts as enabled.
				cacheState = var.trim().toLowerCase();
			}
		}

		if (cacheState == null) {
			// A missing or empty value means the cache is on.
			return false;
		}
		// Any value not starting with "ena", such as "off" or "disable", means disabled.
		return !cacheState.startsWith("ena"); //$NON-NLS-1$
	}

	public boolean isPreconnectScriptDisabled() {
		KeyValuePair disablePreconnectScript = findVariable(replacementVars, VAR_REDLINK_DISABLE_PRECONNECTSCRIPT);
		// A missing entry means disabled; a present one uses parseBoolean, so null or "yes" means
		// enabled.
		if (disablePreconnectScript != null) {
			return Boolean.parseBoolean(disablePreconnectScript.getValue());
		}
		return true;
	}

	public boolean isFlashHashingEnabled() {
		KeyValuePair flashHashing = findVariable(replacementVars, VAR_REDLINK_ENABLE_FLASHHASHING);
		// Defaulted to true.
		if (flashHashing != null) {
			// A present entry with a null or non-"true" value gives false.
			return Boolean.parseBoolean(flashHashing.getValue());
		}
		return true;
	}

	/**
	 * Get the attach state
	 *
	 * @return true if attach only, false otherwise
	 */
	public boolean isAttachOnly() {
		try {
			// The slave attribute counts only when present and the project is a multicore slave;
			// otherwise the plain attach attribute decides.
			if (launchConfig.hasAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value()) && isSlave()) {
				return launchConfig.getAttribute(TargetSettingsEnum.INTERNAL_ATTACH_SLAVE.value(), Boolean.FALSE);
			}
			return launchConfig.getAttribute(TargetSettingsEnum.ATTACH.value(), Boolean.FALSE);
		} catch (Exception e) {
			// Any failure is logged and treated as not attach-only.
			Reporter.log(e);
		}

		return false;
	}

	private boolean isSlave() throws CoreException {
		IProject project = getCProject().getProject();
		if (project == null) {
			return false;
		}
		// A project without an IProject is never a slave.
		return MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE);
	}

	public boolean hasOverrideCoreIndex()
	{
		KeyValuePair bHasOverrideCoreIndex = findVariable(replacementVars, VAR_INTERNAL_CORE_INDEX);
		if (bHasOverrideCoreIndex != null)
		{
			// Any non-empty value counts as an override.
			return !bHasOverrideCoreIndex.getValue().isEmpty();
		}
		return false;
	}

	public WireType getWireType()
	{
		return getWireType(replacementVars);
	}

	private WireType getWireType(final KeyValuePair[] vars) {
		// First choice: the wire type saved in the launch configuration.
		WireType newType = getCurrentWireType(vars);
		if (newType != null) {
			return newType;
		}

		// Second choice: chosen from the available list, then saved so later calls skip the
		// dialog.
		newType = getNewWireType(vars);
		if (newType != null) {
			setCurrentWireType(vars, newType);
			return newType;
		}

		// Last choice: the older debug-interface variable.
		return getOldWireType(vars);
	}

	private static WireType getOldWireType(final KeyValuePair[] vars) {
		KeyValuePair debugInterfaceVar = findVariable(vars, VAR_INTERNAL_DEBUG_INTERFACE);
		String debugInterface = null;
		if (debugInterfaceVar != null) {
			String var = debugInterfaceVar.getValue();
			if (var != null && !var.isEmpty()) {
				debugInterface = var.trim().toLowerCase();
			}
		}
		if (debugInterface == null) {
			// A missing or empty interface defaults to SWD.
			return WireType.SWD;
		}
		else
		{
			// Upper-cased to match enum names, so "swd" gives SWD; an unknown name makes valueOf
			// throw.
			return WireType.valueOf(debugInterface.toUpperCase());
		}
	}

	private void setCurrentWireType(final KeyValuePair[] vars, final WireType type) {
		try {
			// Saved through a working copy; a failed save is ignored, so the next call may ask the
			// user again.
			ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
			wc.setAttribute("com.crt.ctrlcenter.currentWireType", type.toString()); //$NON-NLS-1$
			wc.doSave();
		} catch (CoreException ce) {
		}
	}

	private WireType getCurrentWireType(final KeyValuePair[] vars) {
		try {
			String wireType = launchConfig.getAttribute("com.crt.ctrlcenter.currentWireType", (String)null); //$NON-NLS-1$
			if (wireType == null || wireType.isEmpty()) {
				return null;
			}
			// A stored name that is not a WireType throws, is caught below and gives null.
			return WireType.valueOf(wireType);
		} catch (Exception e) {
			return null;
		}
	}

	private WireType getNewWireType(final KeyValuePair[] vars) {
		// One-element array so the anonymous Runnable can write the result back.
		final WireType[] selectedWireType = new WireType[1];
		KeyValuePair availableWireTypes = findVariable(vars, VAR_WIRETYPE);
		if (availableWireTypes != null && availableWireTypes.getValue() != null) {
			String wireType = availableWireTypes.getValue();
			// The variable holds a comma-separated list; an entry marked with * is the preset
			// choice.
			final String[] wireTypes = wireType.split(","); //$NON-NLS-1$
			// Remove '*' from the wiretype name.
			for (int i = 0; i < wireTypes.length; i++) {
				if (wireTypes[i].contains("*")) { //$NON-NLS-1$
					// wireType ends as the last starred entry, so "SWD*,B" gives "SWD". With no
					// star it keeps the whole list, e.g. "SWD,B", which is not an enum name and
					// leads to the dialog.
					wireType = wireTypes[i] = wireTypes[i].replaceAll("\\*", ""); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}

			try {
				selectedWireType[0] = WireType.valueOf(wireType);
			} catch (IllegalArgumentException e) {
			}

			if (selectedWireType[0] == null) {
				// Preset to SWD; the runnable below replaces it with the dialog result.
				selectedWireType[0] = WireType.SWD;
				// syncExec runs the dialog on the UI thread and blocks this thread until it
				// returns.
				Display.getDefault().syncExec( new Runnable() {
				    public void run() {
				        Shell shell = Display.getDefault().getActiveShell();
						selectedWireType[0] = selectWireType(shell, wireTypes);
				    }
				});
			}
		}
		return selectedWireType[0];
	}

	private WireType selectWireType(Shell shell, String[] wireTypes) {
		SwdJtagSelectionDialog dialog = new SwdJtagSelectionDialog(shell, wireTypes);
		if (AutomationPreferences.isDebugAutomated()) {
			// In automated debugging the dialog is never opened and its automated choice is used.
			return dialog.getWireType(true);
		}
		// Keeps reopening until open() returns 0, so the user cannot leave without a choice.
		while (dialog.open() != 0) {
			// Reopen until the dialog is confirmed
		}
		return dialog.getWireType();
	}
}
