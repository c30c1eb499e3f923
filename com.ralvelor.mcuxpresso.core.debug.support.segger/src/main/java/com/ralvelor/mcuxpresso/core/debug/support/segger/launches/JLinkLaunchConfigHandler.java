/*
 * Builds and maintains SEGGER J-Link GDB hardware-debug launch configurations for projects and
 * offers J-Link flash erase and program actions with their probe options. A launch is refreshed by
 * creating a working copy and passing it through doRefresh. doRefresh resolves the J-Link device
 * name through getDeviceString and adaptDevice, applies the defaults in initializeWorkingCopy the
 * first time, records the chosen probe with setSerial, and picks free server ports with
 * adaptServerPorts before saving. Instance state links the calls: the attach flag set by attach()
 * shapes createMissingLaunchConfigurations, and serverPorts collects every port handed out so far.
 * The erase and program work items are built by getEraseUI and getProgrammUI and must exist before
 * erase or program schedules them.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.launches;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.utils.automation.AutomationPreferences;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.RegexListEditor;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.debug.IProbeLaunchUpdater;
import com.ralvelor.mcuxpresso.core.datamodels.debug.SDKDebugHelper;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.flash.ScriptShell;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.IMCUXDebugConstants;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbeDiscoveryJob;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;
import com.ralvelor.mcuxpresso.core.debug.preferences.MCXPrefsUtils;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkEraseWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkProgramWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.segger.flash.JLinkResurrectWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.updaters.JLinkSdkLaunchUpdaterFactory;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.AbstractOption;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.BooleanWithIntOption;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.options.IJLinkServerOptions;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GDBJtagDeviceContribution;
import org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GDBJtagDeviceContributionFactory;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Launch handler for the J-Link probe; most launch attributes it writes are J-Link server options
 * that share the "com.ralvelor.mcuxpresso.segger." key prefix, which getOption strips off.
 */
public class JLinkLaunchConfigHandler extends AbstractNXPLaunchConfigHandler {

	/**
	 * Name of the script variable that preProcessUserEditableFlashCommand defines for the J-Link
	 * install directory and substitutes into flash commands.
	 */
	protected static String JLINK_BIN = "MCUX_JLINK";

	public static final String HANDLE_ID = "com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler";
	public static final String SEGGER_LAUNCH_ID = "com.ralvelor.mcuxpresso.core.debug.support.segger.launchConfigurationType";
	public static final String ATTR_SEGGER_VERSION = HANDLE_ID + ".version";
	/**
	 * Written under ATTR_SEGGER_VERSION when a working copy is first initialized, so stored
	 * launches carry the layout version they were created with.
	 */
	public static final int CURRENT_LAUNCH_VERSION = 2;

	public static final boolean ATTR_MAIN_BREAKPOINT_HARDWARE_JLINK_DEFAULT = true;

	/**
	 * Prefix joined with the probe serial to form the emulator details value stored on a launch.
	 */
	private static final String PROBE_ID = "JLink";

	private boolean enabled;

	/**
	 * Ports already handed out by adaptServerPorts on this instance; passed to each port search so
	 * that two launches refreshed by the same handler get different ports.
	 */
	private List<Integer> serverPorts = new ArrayList<Integer>();

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getId() {
		return HANDLE_ID;
	}

	public String getPrefix() {
		return Messages.JLinkLaunchConfigHandler_3;
	}

	@Override
	public String getProbeName() {
		return Messages.JLinkLaunchConfigHandler_4;
	}

	public Image getProbeImage() {
		return Activator.getDefault().getImage("img.logo.16");
	}

	/**
	 * Does nothing when probe is null. Each non-null launch gets its emulator details attribute
	 * replaced only when it differs, and its non-stop flag taken from emu when emu supports
	 * non-stop and set to false otherwise. A CoreException on one launch is reported and the loop
	 * goes on with the next.
	 */
	public void setProbe(ILaunchConfiguration[] launches, String probe, IDebugProbe emu) {
		if (probe == null) {
			return;
		}
		for (ILaunchConfiguration launche : launches) {
			if (launche != null) {
				try {
					ILaunchConfigurationWorkingCopy wc = launche.getWorkingCopy();
					String val = wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "");
					if (!val.equals(probe)) {
						wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", probe);
					}
					if (emu != null && emu.hasNonStop()) {
						wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", emu.isNonStop());
					} else {
						wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false);
					}
					wc.doSave();
				} catch (CoreException e) {
					Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.segger", e);
				}
			}
		}
	}

	/**
	 * Cached property widgets built lazily by getProbeOptions; stays null while advanced options
	 * are off.
	 */
	private List<AbstractUIProperty> probeOptions = null;

	@Override
	public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current,
			String debugProbe, IDebugProbe probe, boolean throwException, boolean probeDiscovery) throws Exception {
		// Lets the base class create any missing configurations first; this override only adjusts
		// what it returns.
		current = super.createMissingLaunchConfigurations(project, current, debugProbe, probe, throwException,
				probeDiscovery);
		if (current == null) {
			return current;
		}
		for (ILaunchConfiguration launchConfig : current) {
			ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
			// attach is null until attach() is called, and in that case the image-load and
			// build-before-launch attributes are left as the base class set them. When true, the
			// image is not loaded and build-before-launch is set to 0; when false, the image is
			// loaded and it is set to 2.
			if (attach != null) {
				wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", !attach.booleanValue());
				if (attach.booleanValue()) {
					wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 0);
				} else {
					wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 2);
				}
				wc.doSave();
			}
			// Runs for every configuration whether or not attach is set, so each one ends up with
			// the MCX process factory.
			resetProcessFactory(wc);
		}
		return current;
	}

	private void resetProcessFactory(ILaunchConfigurationWorkingCopy wc) throws CoreException {
		wc.setAttribute("process_factory_id", "com.ralvelor.mcuxpresso.core.debug.override.MCXProcessFactory");
		wc.doSave();
	}

	/**
	 * Only adds the J-Link probes that JLinkGdbServer reports as attached to probes; the project,
	 * launch, selection and target-detection arguments are not read here.
	 */
	public void probeDiscovery(IProject project, ILaunchConfiguration launchConfig, String emuDetails,
			boolean selectFirst, boolean detectProbeTarget, IProgressMonitor monitor, List<IDebugProbe> probes)
			throws CoreException {
		SubMonitor subMon = SubMonitor.convert(monitor);
		subMon.beginTask(ProbeDiscoveryJob.getProgressName(), SubMonitor.UNKNOWN);
		JLinkGdbServer.getAttached(probes, this, subMon);
		subMon.done();

	}

	/**
	 * True when the project already has a launch configuration of the J-Link launch type; any
	 * failure while looking, including getType throwing, is logged and gives false.
	 */
	public boolean exists(IProject project) {
		try {
			ILaunchConfiguration[] current = NXPLaunchConfigUtils.getLaunchConfigurations(project);
			if (NXPLaunchConfigUtils.isPresentAndMatches(current, getType()) == null) {
				return false;
			}
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
		return true;
	}

	/**
	 * Decides from the first "auto.startup" entry with a non-null value: true only if it equals
	 * OPT_AUTO_V_AUTO, false for any other value. Returns false when no such entry exists.
	 */
	private boolean isAutoDiscover(Map<String, String> options) {
		for (Entry<String, String> e : options.entrySet()) {
			String value = e.getValue();
			if (value == null) {
				continue;
			}
			if (e.getKey().equals("auto.startup")) {
				if (value.equals(IJLinkServerOptions.OPT_AUTO_V_AUTO)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Ports are reassigned only when the launch's server startup mode is automatic. For each of
	 * "port", "swoport" and "telnetport" it searches for a free port starting at the matching
	 * preference value, trying up to the "jlink.port.retries" count and skipping serverPorts. If
	 * the search returns -1, the preference value itself is used. For example, with a preferred
	 * server port of 2331 already in serverPorts, the search moves on to another port and that
	 * port is recorded. Only the GDB port is also copied into the CDT port attribute and saved at
	 * once; the other two are saved with the caller's later save.
	 */
	public void adaptServerPorts(ILaunchConfigurationWorkingCopy wc) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int retries = store.getInt("jlink.port.retries");
		try {
			Map<String, String> options = getOptions(wc);
			if (!isAutoDiscover(options)) {
				return;
			}
			for (Entry<String, String> e : options.entrySet()) {
				String key = e.getKey();
				if (key.equals("port")) {
					int port = NetUtils.findAvailablePort(store.getInt("jlink.port.server"),
							null, retries, serverPorts);
					if (port == -1) {
						port = store.getInt("jlink.port.server");
					}
					serverPorts.add(port);
					wc.setAttribute("com.ralvelor.mcuxpresso.segger." + key, port);
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.portNumber", port);
					wc.doSave();
				} else if (key.equals("swoport")) {
					int port = NetUtils.findAvailablePort(store.getInt("jlink.port.swo"), null,
							retries, serverPorts);
					if (port == -1) {
						port = store.getInt("jlink.port.swo");
					}
					serverPorts.add(port);
					wc.setAttribute("com.ralvelor.mcuxpresso.segger." + key, port);
				} else if (key.equals("telnetport")) {
					int port = NetUtils.findAvailablePort(store.getInt("jlink.port.telnet"),
							null, retries, serverPorts);
					if (port == -1) {
						port = store.getInt("jlink.port.telnet");
					}
					serverPorts.add(port);
					wc.setAttribute("com.ralvelor.mcuxpresso.segger." + key, port);
				}
			}
		} catch (NumberFormatException | CoreException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Collects every non-null attribute whose key carries the J-Link option prefix, keyed by the
	 * short option name and with its value as a string. For example, an attribute
	 * "com.ralvelor.mcuxpresso.segger.port" holding the Integer 2331 becomes "port" -> "2331".
	 */
	private Map<String, String> getOptions(ILaunchConfigurationWorkingCopy wc) throws CoreException {
		Map<String, String> options = new HashMap<>();
		Map<String, Object> attr = wc.getAttributes();
		for (Entry<String, Object> e : attr.entrySet()) {
			Object value = e.getValue();
			String option = getOption(e.getKey());
			if (option == null || value == null) {
				continue;
			}
			options.put(option, value.toString());
		}
		return options;
	}

	/**
	 * Creates a new working copy for the given project and build configuration
	 * and prepares it through {@link #doRefresh}.
	 *
	 * @return the saved launch configuration, or null
	 */
	public ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration buildConfig,
			IPath applicationPath, ILaunchConfigurationType defaultType, String debugProbe, IDebugProbe probe,
			boolean throwException) throws CoreException, Exception {
		// Returns null when no launch type can be found. Otherwise the new working copy is named
		// from the project and build configuration. With throwException false, a CoreException
		// from creation or doRefresh is reported and null is returned.
		ILaunchConfiguration launchConfig = null;
		ILaunchConfigurationWorkingCopy wc;
		ILaunchConfigurationType type = null;
		if (defaultType == null) {
			defaultType = getType();
		}
		type = defaultType;
		if (type == null) {
			return null;
		}

		String projectName = project.getName();
		try {
			wc = type.newInstance(project, generateLaunchConfigName(projectName, buildConfig));
			launchConfig = doRefresh(project, buildConfig, applicationPath, probe, projectName, wc);
		} catch (CoreException e) {
			if (throwException) {
				throw e;
			}
			Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.segger", e);
		}

		return launchConfig;
	}

	/**
	 * Returns launch config from working copy, prepares it before saving
	 *
	 * @param project
	 * @param buildConfig
	 * @param applicationPath
	 * @param probe
	 * @param projectName
	 * @param wc
	 * @return
	 * @throws Exception
	 * @throws CoreException
	 */
	public ILaunchConfiguration doRefresh(IProject project, IConfiguration buildConfig, IPath applicationPath,
			IDebugProbe probe, String projectName, ILaunchConfigurationWorkingCopy wc) throws Exception, CoreException {
		// The target config is looked up by project name; any failure, including a missing entry,
		// is rethrown as a plain Exception whose message ends with the project name.
		TargetConfig tc;
		ChipVendor chipVendor;
		try {
			tc = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
			chipVendor = tc.getVendorPackage();
		} catch (Exception e) {
			throw new Exception(Messages.JLinkLaunchConfigHandler_8 + projectName);
		}

		AbstractChipConfigurationDatabase db = chipVendor.getDb();
		String device = getDeviceString(project, tc, chipVendor, db);

		// Option defaults are set up from the working copy before any J-Link attribute below is
		// read or written.
		AbstractOption.initialize(wc);

		// fix settings first time
		if (!initialized(wc)) {
			initializeWorkingCopy(wc, probe, buildConfig, project, chipVendor.getChip(), db);
		}

		// Select the probe by its type and serial number
		setSerial(probe, wc, null);

		// The project binary is used as the image exactly when the image is set to be loaded.
		if (wc.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", true)) {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForImage", true);
		} else {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForImage", false);
		}
		// adaptServerPorts may save partway through, so it runs before the device and project
		// attributes are written.
		adaptServerPorts(wc);
		wc.doSave();
		wc.setAttribute("com.ralvelor.mcuxpresso.segger.device", device);
		// Looks up the CDT JTAG device contribution registered under this probe's display name and
		// stores its id.
		GDBJtagDeviceContribution contribution = GDBJtagDeviceContributionFactory.getInstance()
				.findByDeviceName(getProbeName());
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.jtagDeviceId", contribution.getDeviceId());

		// Program name is only set when an application path is known; otherwise the attribute is
		// left as it was.
		if (applicationPath != null) { /* path is not know yet when project has no generated binaries */
			wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME",
					BuildUtils.getProgramName(buildConfig, applicationPath));
		}
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR",
				findConfigDescriptionId(project, buildConfig));
		IFile wcFile = wc.getFile();
		// Deletes the configuration's existing file on disk, if there is one, before the later
		// saves write it again.
		if (wcFile != null) {
			File file = wcFile.getLocation().toFile();
			if (file.exists()) {
				file.delete();
			}
		}
		if (probe != null && probe.hasNonStop()) {
			wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", probe.isNonStop());
		} else {
			wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false);
		}
		// With a probe that keeps its state, the serial is stored and the emulator details become
		// PROBE_ID followed by the serial, saved only when they change. Otherwise the details are
		// cleared, so the next launch has to select a probe again.
		if (probe != null && probe.isSaveState()) {
			String newEmuDetails = getProbeId() + probe.getProbeSerial();
			if (newEmuDetails != null) {
				try {
					String serialNumber = probe.getProbeType() + " " + probe.getProbeSerial(); //$NON-NLS-1$
					NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);
					String val = wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "");
					if (!val.equals(newEmuDetails)) {
						wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", newEmuDetails);
						wc.doSave();
					}
				} catch (CoreException e) {
					Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.segger", e);
				}
			}
		} else {
			wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "");
			wc.doSave();
		}

		// for secondary cores
		if (project != null && project.isOpen() && project.exists() && project.isAccessible()) {
			boolean isSecondaryProject = MulticoreUtils.isMulticoreProject(project,
					IMulticoreInfo.MulticoreType.SLAVE);
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", !isSecondaryProject);
			if (isSecondaryProject) {
				wc.setAttribute("com.ralvelor.mcuxpresso.segger.reset", BooleanWithIntOption.parse(IJLinkServerOptions.OPT_DISABLE_RESET));
				wc.setAttribute("com.ralvelor.mcuxpresso.segger.halt.target", "-nohalt"); //$NON-NLS-1$
			}
		}

		return wc.doSave();
	}

	/**
	 * Starts from the chip id. For SDK-based parts, a J-Link device id declared by the SDK
	 * ("compatible_device.segger") wins. Failing that, adaptDevice is tried with the SDK core
	 * name. Other parts go straight to adaptDevice without a core name. If adaptDevice throws, the
	 * failure is logged and the plain chip id is returned.
	 */
	public String getDeviceString(IProject project, TargetConfig tc, ChipVendor chipVendor,
			AbstractChipConfigurationDatabase db) throws Exception {
		String deviceId = chipVendor.getChip();
		String deviceName = chipVendor.getText();
		if ((Object) db instanceof SDKChipVendorDatabase) {
			String temp = SDKDebugHelper.getProbeDeviceId(chipVendor, project, "compatible_device.segger");
			if (temp != null) {
				deviceId = temp;
			}
			if (temp == null) {
				try {
					String sdkCoreName = SDKDebugHelper.getSdkCoreName(chipVendor, project);
					temp = adaptDevice(deviceId, deviceName, tc, sdkCoreName);
					if (temp != null) {
						deviceId = temp;
					}
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		} else {
			try {
				deviceId = adaptDevice(deviceId, deviceName, tc, null);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		return deviceId;
	}

	/**
	 * Compares the stored handler id with this handler's id; when the attribute is missing the
	 * call fails, which is caught and read as not initialized.
	 */
	private boolean initialized(ILaunchConfigurationWorkingCopy wc) {
		try {
			return wc.getAttribute("launch.config.handler", (String) null).equals(HANDLE_ID);
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Returns the first item that fully matches the regex, in list order, or null when none does.
	 */
	private String findItemBasedOnRegex(String pattern, String[] items) {
		return Stream.of(items).filter(item -> item.matches(pattern)).findFirst().orElse(null);
	}

	/**
	 * Tries two regex searches over the J-Link device list and returns the first hit, or null. The
	 * first uses the target's multicore config: with deviceName "XY1M4", cortexType "M4" and
	 * multicoreConfig "A", the pattern is "XY1[-_]?(A)?". The second uses the digits after the
	 * last "core" in sdkCoreName: with "cm4core1", coreNum is "1" and the pattern is
	 * "XY1M4[-_]?1". The core type is swapped in place when the name contains it and appended
	 * otherwise.
	 */
	public String adaptMulticoreDevice(String deviceName, String cortexType, TargetConfig tc, String sdkCoreName)
			throws Exception {
		String adaptedDevice = null;
		String[] jlinkDevices = AbstractOption.loadDevices();
		String multicoreConfig = tc.getMulticoreConfig();
		if (multicoreConfig != null) {
			String pattern = deviceName.contains(cortexType)
					? deviceName.replace(cortexType, "[-_]?(" + multicoreConfig + ")?")
					: deviceName + "[-_]?(" + multicoreConfig + ")?";
			if ((adaptedDevice = findItemBasedOnRegex(pattern, jlinkDevices)) != null) {
				return adaptedDevice;
			}
		}

		if (sdkCoreName != null) {
			String pattern;
			java.util.regex.Pattern coreIdPattern = java.util.regex.Pattern.compile(".*core(\\d*)");
			java.util.regex.Matcher coreIdMatcher = coreIdPattern.matcher(sdkCoreName);
			if (coreIdMatcher.find() && coreIdMatcher.groupCount() > 0) {
				String coreNum = coreIdMatcher.group(1);
				pattern = deviceName.contains(cortexType)
						? deviceName.replace(cortexType, cortexType + "[-_]?" + coreNum)
						: deviceName + "[-_]?" + cortexType + "\\s*" + "[-_]?" + coreNum;
				adaptedDevice = Stream.of(jlinkDevices).filter(dev -> dev.matches(pattern)).findFirst().orElse(null);
				if (adaptedDevice != null) {
					return adaptedDevice;
				}
			}
		}
		return adaptedDevice;
	}

	/**
	 * Maps a chip id to an entry in the J-Link device list. The core short name is taken without
	 * any "(No DSP)" suffix, and '-' and '_' are dropped from the id. For example, id "XY1-M4"
	 * with core "M4" becomes "XY1M4", and the first pattern "XY1[-_]?(M4)?" matches "XY1", "XY1M4"
	 * or "XY1_M4". Next come the multicore patterns, then a prefix match in either direction. A
	 * prefix hit shows a warning box on the UI thread. If nothing matches, an error box is shown
	 * and an Exception is thrown.
	 */
	public String adaptDevice(String deviceId, String deviceName, TargetConfig tc, String sdkCoreName)
			throws Exception {
		String[] jlinkDevices = AbstractOption.loadDevices();

		ICortex cortex;
		cortex = CortexDatabase.getInstance().getCortex(tc.getCore());
		String coreName = cortex.getShortName().replaceAll("\\s*\\(No DSP\\)\\s*", "");

		String adaptedDevice;

		adaptedDevice = deviceId.replaceAll("[_-]", "");

		String pattern1 = adaptedDevice.contains(coreName) ? adaptedDevice.replace(coreName, "[-_]?(" + coreName + ")?")
				: adaptedDevice + "[-_]?(" + coreName + ")?";

		String foundDevice;
		if ((foundDevice = findItemBasedOnRegex(pattern1, jlinkDevices)) != null) {
			return foundDevice;
		}

		if ((foundDevice = adaptMulticoreDevice(adaptedDevice, coreName, tc, sdkCoreName)) != null) {
			return foundDevice;
		}

		// Fall back to a prefix match against the J-Link device list
		for (String jlinkDevice : jlinkDevices) {
			// Separators are dropped on both sides so that "XY1_M4" and "XY1M4" compare as equal
			// prefixes.
			String u = jlinkDevice.replaceAll("[_-]", "");
			if (u.startsWith(adaptedDevice) || adaptedDevice.startsWith(u)) {
				String warnMessage = NLS.bind(Messages.JLinkLaunchConfigHandler_23, deviceName, jlinkDevice);
				Display.getDefault().syncExec(() -> {
					Reporter.showMessageBox(Messages.JLinkLaunchConfigHandler_22, warnMessage, 4);
				});

				return jlinkDevice;
			}
		}

		String errMessage = NLS.bind(Messages.JLinkLaunchConfigHandler_21, deviceName);
		Display.getDefault().syncExec(() -> {
			Reporter.showMessageBox(Messages.JLinkLaunchConfigHandler_22, errMessage, 4);

		});
		throw new Exception(errMessage);
	}

	/**
	 * The returned text has the form "type serial", or is empty when there is no probe type. The
	 * select attribute is "type=serial" for IP probes and for probes with a serial, and just the
	 * type when the serial is null or empty. Nothing is written when wc is null or the probe has
	 * no type.
	 */
	public String setSerial(IDebugProbe probe, ILaunchConfigurationWorkingCopy wc, String emuDetails) {
		String serialNumber = probe != null && probe.getProbeType() != null
				? probe.getProbeType() + " " + probe.getProbeSerial()
				: ""; //$NON-NLS-1$

		if (probe != null && probe.getProbeType() != null && wc != null) {
			setProbeInfo(probe, wc);
			NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);
			if (probe.getProbeType().equals("IP")) {
				wc.setAttribute("com.ralvelor.mcuxpresso.segger.select",
						probe.getProbeType() + "=" + probe.getProbeSerial());
			} else if (probe.getProbeSerial() == null || probe.getProbeSerial().isEmpty()) {
				wc.setAttribute("com.ralvelor.mcuxpresso.segger.select", probe.getProbeType());
			} else {
				wc.setAttribute("com.ralvelor.mcuxpresso.segger.select",
						probe.getProbeType() + "=" + probe.getProbeSerial());
			}
		}
		return serialNumber;
	}

	@Override
	public boolean checkProbe(IDebugProbe probe, IProject project, ILaunchConfiguration launchConfig)
			throws CoreException {
		// Without a launch configuration, the answer only depends on whether a probe was given.
		// With one, the stored select value must be non-empty and must equal "type=serial" for one
		// of the probes found attached now, the form setSerial writes.
		List<IDebugProbe> probes = new ArrayList<>();

		if (launchConfig == null) {
			if (probe != null) {
				return true;
			} else {
				return false;
			}
		}

		ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
		String storedSerial = wc.getAttribute("com.ralvelor.mcuxpresso.segger.select", "");
		// Lists attached probes synchronously with no progress reporting, so this call waits for
		// the J-Link enumeration to finish.
		JLinkGdbServer.getAttached(probes, this, new NullProgressMonitor());
		boolean found = false;
		if (!storedSerial.isEmpty()) {
			for (IDebugProbe p : probes) {
				String checkProbe = p.getProbeType() + "=" + p.getProbeSerial();
				if (checkProbe.equals(storedSerial)) {
					found = true;
				}
			}
		} else {
			return false;
		}
		return found;
	}

	public static void initializeWorkingCopy(ILaunchConfigurationWorkingCopy wc, IDebugProbe probe,
			IConfiguration buildConfig, IProject project, String device, AbstractChipConfigurationDatabase db) {
		// Two separate checks against two preference regex lists: the run list decides whether the
		// server's reset option is turned off, and the connect list decides whether "monitor
		// reset" goes into the GDB init commands.
		if (!isResetEnabled(device, true)) {
			wc.setAttribute("com.ralvelor.mcuxpresso.segger.reset", BooleanWithIntOption.parse(IJLinkServerOptions.OPT_DISABLE_RESET));
		}
		// Reset on connect unless the device matches a disabling pattern
		if (isResetEnabled(device, false)) {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", "monitor reset");
		} else {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", "");
		}

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", ""); //$NON-NLS-1$

		// Marks the working copy as initialized by this handler
		wc.setAttribute("launch.config.handler", HANDLE_ID);
		wc.setAttribute(ATTR_SEGGER_VERSION, CURRENT_LAUNCH_VERSION);

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.delay", 0);

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.doReset", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.doHalt", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setResume", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", true);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadSymbols", true);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.imageFileName", ""); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.imageOffset", ""); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.pcRegister", ""); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setPcRegister", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.symbolsFileName", ""); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.symbolsOffset", ""); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useFileForImage", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useFileForSymbols", false);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForImage", true);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForSymbols", true);
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useRemoteTarget", true);

		wc.setAttribute("org.eclipse.cdt.dsf.gdb.UPDATE_THREADLIST_ON_SUSPEND", false);
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.DEBUG_ON_FORK", false);
		wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 2);

		wc.setAttribute("com.crt.ctrlcenter.mainBreakIsHardware",
				ATTR_MAIN_BREAKPOINT_HARDWARE_JLINK_DEFAULT);

		// By default stop at main
		if (!AutomationPreferences.isDebugAutomated()) {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setStopAt", true);
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.stopAt", "main"); //$NON-NLS-1$
		} else {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setStopAt", false);
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.stopAt", ""); //$NON-NLS-1$
		}

		String gdbCommand = MCXPrefsUtils.getDebuggerName();

		// The preferred launcher map is keyed by the string form of a one-element mode list, which
		// gives "[debug]" for DEBUG_MODE.
		Map<String, String> map = new HashMap<String, String>();
		List<String> list = new ArrayList<String>();
		list.add(ILaunchManager.DEBUG_MODE);
		map.put(list.toString(), "com.ralvelor.mcuxpresso.core.debug.support.segger.dsfLaunchDelegate");
		wc.setAttribute("org.eclipse.debug.core.preferred_launchers", map);

		wc.setAttribute("process_factory_id", "org.eclipse.cdt.dsf.gdb.GdbProcessFactory");

		wc.setAttribute("org.eclipse.cdt.dsf.gdb.DEBUG_NAME", gdbCommand);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_AUTO_ATTR", false);
		if (project != null) {
			wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		}
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.EXTERNAL_CONSOLE", false);
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.TRACEPOINT_MODE", "TP_NORMAL_ONLY");
		String gdbInit = MCXPrefsUtils.getDebuggerInit();

		wc.setAttribute("org.eclipse.cdt.dsf.gdb.GDB_INIT", gdbInit);
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_START_MODE", "remote");

		wc.setAttribute("process_factory_id", "com.ralvelor.mcuxpresso.core.debug.override.MCXProcessFactory");

		wc.setAttribute("org.eclipse.cdt.dsf.gdb.REVERSE_MODE", "UseSoftTrace");
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.REVERSE", false);

		// When the project has a non-secure companion, its symbols are added as one extra ELF
		// symbols entry; otherwise the default settings are stored.
		String nonSecureAdditionalSymbols = getNonSecureProject(project, buildConfig);
		if (nonSecureAdditionalSymbols != null && !nonSecureAdditionalSymbols.isEmpty()) {
			ImageAndSymbolsSettings settings = new ImageAndSymbolsSettings(nonSecureAdditionalSymbols, "", "", false,
					true, false, ImageAndSymbolsSettings.FileFormat.ELF);
			wc.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings",
					ImageAndSymbolsSettings.objectToAttribute(Collections.singletonList(settings)));
		} else {
			wc.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings",
					IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT);
		}

		// An SDK-specific updater, when the factory has one for this database and project, may
		// override the defaults set above; this only happens when there is a build configuration.
		if (buildConfig != null) {
			IProbeLaunchUpdater seggerLaunchHandler = JLinkSdkLaunchUpdaterFactory.createUpdater(db, project);
			if (seggerLaunchHandler != null) {
				seggerLaunchHandler.performUpdate(db, device, buildConfig, wc);
			}
		}

		// update symbolic name
		JLinkLaunchConfigHandler handler = new JLinkLaunchConfigHandler();
		handler.initializeFrom(wc);
		handler.setDefaults(wc);
		handler.dispose();
		String prefix = handler.generateLaunchConfigPrefix(project.getName(), buildConfig);

		if (!wc.getName().startsWith(prefix)) {
			wc.rename(handler.generateLaunchConfigName(project.getName(), buildConfig));
		}

		wc.setMappedResources(new IResource[] { project });
	}

	/**
	 * Returns false when the device fully matches any non-empty regex in the chosen preference
	 * list ("reset.run.disable" when beforeRun is true, "reset.connect.disable" otherwise). A list
	 * that is empty or cannot be parsed leaves reset enabled.
	 */
	private static boolean isResetEnabled(String device, boolean beforeRun) {
		// If match -> return false
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String regexList = store
				.getString(beforeRun ? "reset.run.disable" : "reset.connect.disable");
		String[] regexes;
		try {
			if (regexList != null && !regexList.isEmpty()) {
				regexes = RegexListEditor.parse(regexList);
				for (String regex : regexes) {
					if (regex.isEmpty()) {
						continue;
					}
					if (Pattern.matches(regex, device)) {
						return false;
					}
				}
			}
		} catch (Exception e) {
			// Continue with reset.
			Reporter.log(e);
		}
		return true;
	}

	/**
	 * Throws after reporting the error when the J-Link launch type is not registered with the
	 * launch manager, so callers never get null from it.
	 */
	public ILaunchConfigurationType getType() throws Exception {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType defaultType = launchManager.getLaunchConfigurationType(SEGGER_LAUNCH_ID);
		if (defaultType == null) {
			String message = NLS.bind(Messages.JLinkLaunchConfigHandler_9, SEGGER_LAUNCH_ID);
			Exception exc = new Exception(message);
			Reporter.reportError("com.ralvelor.mcuxpresso.core.debug.support.segger", exc.getMessage());
			throw exc;
		}
		return defaultType;
	}

	/**
	 * Matches by build configuration name and returns that description's id, or null when no
	 * description has the name.
	 */
	private String findConfigDescriptionId(IProject project, IConfiguration buildConfig) {
		ICConfigurationDescription[] cfgdescs = BuildUtils.getConfigDescriptions(project);
		for (ICConfigurationDescription cfgdesc : cfgdescs) {
			if (buildConfig.getName().equals(cfgdesc.getName())) {
				return cfgdesc.getId();
			}
		}
		return null;
	}

	/**
	 * Returns the option name of a J-Link server attribute key, i.e. the key
	 * without its prefix, or null if the key is not such an attribute.
	 *
	 * @param key
	 * @return
	 */
	public static String getOption(String key) {
		// For example, "com.ralvelor.mcuxpresso.segger.port" gives "port".
		if (key.startsWith("com.ralvelor.mcuxpresso.segger.")) {
			return key.replace("com.ralvelor.mcuxpresso.segger.", "");
		}
		return null;
	}

	public String getProbeId() {
		return PROBE_ID;
	}

	public boolean getDefaultEnablement() {
		return true; // enabled by default
	}

	@Override
	public boolean getGuiFlashProgrammerEnablement() {
		return true;
	}

	@Override
	public void attach(Boolean attach) {
		this.attach = attach;
	}

	public void shutdown() {
	}

	private Boolean attach = null;

	/**
	 * Shuts down every semihosting service before the debug processes are killed.
	 */
	public void preKill(IProgressMonitor monitor) {
		getSemihostingServices().forEach(service -> service.shutdown());
	}

	/**
	 * Tries to kill each process in DEBUG_PROCESS_NAME_LIST by name; a failure for one is logged
	 * and the rest are still tried. Progress advances by one unit in total.
	 */
	public void kill(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.JLinkLaunchConfigHandler_14);
		for (String processName : DEBUG_PROCESS_NAME_LIST) {
			try {
				ProcessUtils.killTask(processName);
			} catch (Exception e) {
				Reporter.log(e); // do the best effort only
			}
		}
		monitor.worked(1);
	}

	/**
	 * Names are the J-Link GDB server, the ARM GDB client with the platform's executable
	 * extension, and the J-Link GUI server.
	 */
	private static final String[] DEBUG_PROCESS_NAME_LIST = { JLinkGdbServer.getName(),
			"arm-none-eabi-gdb" + Utils.getExeExtension(), JLinkGdbServer.getGUIName() };

	protected String[] getDebugProcessesList() {
		return DEBUG_PROCESS_NAME_LIST;
	}

	/**
	 * Uses the erase work item built by getEraseUI, so that must have run first. The launch's
	 * working copy is stored in the inherited wc field for the scheduled operation, and any
	 * failure is only logged, so rm is not completed from here in that case.
	 */
	public void erase(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
		try {
			wc = launch.getWorkingCopy();
			this.eraseItem.setRequestMonitor(rm);
			scheduleOperation(this.eraseItem);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	public void program(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
		// The inherited override value is applied only while the program operation is set up and
		// scheduled, and cleared again afterwards even when scheduling fails.
		setOverride(override);
		try {
			wc = launch.getWorkingCopy();
			this.programItem.setRequestMonitor(rm);
			scheduleOperation(this.programItem);
		} catch (Exception e) {
			Reporter.log(e);
		}
		setOverride(null);
	}

	private JLinkEraseWorkItem eraseItem;
	private JLinkProgramWorkItem programItem;

	/**
	 * Each call builds a new work item and replaces the one erase() will schedule.
	 */
	protected AbstractFlashWorkItem getEraseUI() {
		eraseItem = new JLinkEraseWorkItem(this);
		return eraseItem;
	}

	/**
	 * Each call builds a new work item and replaces the one program() will schedule.
	 */
	protected AbstractFlashWorkItem getProgrammUI() {
		programItem = new JLinkProgramWorkItem(this);
		return programItem;
	}

	/**
	 * The only probe-specific flash action offered is the J-Link resurrect work item.
	 */
	protected List<AbstractFlashWorkItem> getProbeSpecific() {
		List<AbstractFlashWorkItem> list = new ArrayList<AbstractFlashWorkItem>();
		list.add(new JLinkResurrectWorkItem(this));
		return list;
	}

	public static final String ID_INTERFACE = "com.ralvelor.mcuxpresso.flash.jlink.interface";
	public static final String ID_SPEED = "com.ralvelor.mcuxpresso.flash.jlink.speed";

	public static final String SPEED_AUTO = "auto";
	public static final String SPEED_ADAPTIVE = "adaptive";

	@Override
	public List<AbstractUIProperty> getProbeOptions() {
		// Built only once, and only while advanced options are enabled; otherwise null is returned
		// and createProbeControl shows nothing.
		if (probeOptions == null && isAdvancedOptions()) {
			probeOptions = new ArrayList<AbstractUIProperty>();
			List<String> enums = new ArrayList<>();
			enums.add("SWD");
			enums.add("JTAG");
			AbstractUIProperty probeWidget = AbstractUIProperty.createEnum(this, ID_INTERFACE,
					Messages.JLinkLaunchConfigHandler_0, "SWD", Messages.JLinkLaunchConfigHandler_1, enums,
					0, 1);
			probeWidget.setAdvanced(true);
			probeOptions.add(probeWidget);
			enums = new ArrayList<>();
			enums.add("4000");
			enums.add(SPEED_AUTO);
			enums.add(SPEED_ADAPTIVE);
			probeWidget = AbstractUIProperty.createEnum(this, ID_SPEED, Messages.JLinkLaunchConfigHandler_2, "4000",
					Messages.JLinkLaunchConfigHandler_5, enums, 0, 1, new VerifyListener() {

						@Override
						public void verifyText(VerifyEvent e) {
							// Empty text and the words "auto" and "adaptive" are let through as
							// they are; any other text is accepted only if it parses as an int, so
							// "4000" passes and "4k" is rejected.
							if (!e.text.isEmpty() && !e.text.equals("adaptive") && !e.text.equals("auto")) {
								try {
									Integer.parseInt(e.text);
									e.doit = true;
								} catch (NumberFormatException nfe) {
									e.doit = false;
								}
							}
						}
					});
			probeWidget.setAdvanced(true);
			probeOptions.add(probeWidget);
		}
		return probeOptions;
	}

	@Override
	protected void setProbeDefaults(IProject project) {
		super.setProbeDefaults(project);
	}

	protected void createProbeControl(Composite fContents) {
		// Creates one section holding every probe option widget, and only when advanced options
		// yield a non-null list.
		if (isAdvancedOptions() && getProbeOptions() != null) {
			Composite section = AbstractUIProperty.createSection(fContents, Messages.JLinkLaunchConfigHandler_15,
					Messages.JLinkLaunchConfigHandler_16, 4, toolkit, 1);
			for (AbstractUIProperty widget : getProbeOptions()) {
				widget.create(section);
			}
		}
	}

	/**
	 * The doubled quotes are the NLS escape for a literal quote, giving "Commander script file
	 * 'script.jlink'".
	 */
	protected String getSpecificLabel() {
		String label;
		label = NLS.bind("Commander script file ''{0}''", "script.jlink"); //$NON-NLS-1$
		return label;
	}

	protected void updateProbeOptions(AbstractFlashWorkItem workItem) {
	}

	/**
	 * Makes a user-edited flash command portable. It prepends shell-specific definitions of the
	 * workspace location and the J-Link directory, then replaces those absolute paths in the
	 * command with references to the variables. Backslashes are turned into forward slashes first,
	 * so Windows paths in the command match the converted paths.
	 */
	protected String preProcessUserEditableFlashCommand(String command, TargetConfig targetConfig,
			ScriptShell shell) {
		String vars = ""; //$NON-NLS-1$
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		String ws = workspace.getRoot().getLocation().toOSString();
		ws = ws.replace("\\", "/"); //$NON-NLS-1$
		vars = addSet(shell) + WORKSPACE_LOC + addEqual(shell) + addVarVal(shell, ws) + "\n"; //$NON-NLS-1$

		// The server command with the executable name removed leaves its directory, which becomes
		// the J-Link variable's value.
		String path = JLinkGdbServer.getCommand();
		path = path.replace(JLinkGdbServer.getName(), ""); //$NON-NLS-1$
		path = path.replace("\\", "/"); //$NON-NLS-1$
		vars += addSet(shell) + JLINK_BIN + addEqual(shell) + addVarVal(shell, path) + "\n"; //$NON-NLS-1$
		command = command.replace("\\", "/"); //$NON-NLS-1$
		command = command.replace(ws, useVar(WORKSPACE_LOC, shell));
		// For shells other than the command shell, a platform separator follows the variable
		// reference to stand in for the one that was part of the replaced path.
		command = command.replace(path, useVar(JLINK_BIN, shell) + (ScriptShell.COMMAND_SHELL.equals(shell) ? "" : File.separator)); //$NON-NLS-1$
		// PowerShell needs the call operator "&" in front of a command that starts with a variable
		// reference.
		command = vars + "\n" + ((ScriptShell.POWERSHELL.equals(shell)) ? "& " : "") + command; //$NON-NLS-1$
		// Collapse repeated spaces and slashes.
		command = command.replaceAll("[\\040\\040]{2,}", " ");
		// Any run of two or more slashes becomes one, which also tidies the joins left by the
		// substitutions above.
		command = command.replaceAll("[//]{2,}", "/");
		return command;
	}

	/**
	 * Live memory support follows the "jlink.livemem.service.enable" preference.
	 */
	public boolean isLiveMemorySupported() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		return store.getBoolean("jlink.livemem.service.enable");
	}

	/**
	 * Only "probe.dp.registers" is recognized, and it follows the "jlink.registers.dp.group"
	 * preference; every other feature gives false.
	 */
	public boolean hasFeature(String feature) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		if ("probe.dp.registers".equals(feature)) {
			return store.getBoolean("jlink.registers.dp.group");
		}
		return false;
	}
}
