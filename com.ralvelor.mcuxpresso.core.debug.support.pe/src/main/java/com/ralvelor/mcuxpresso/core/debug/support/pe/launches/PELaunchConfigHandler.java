/*
 * Builds and maintains Eclipse CDT launch configurations for PEMicro GDB server probes, and drives
 * flash erase and program requests through them. Probe discovery wraps each interface from the
 * shared PemicroUtil in a PEProbe. refreshLaunchConfiguration creates a working copy, fills it
 * with defaults through initializeWorkingCopy unless it already carries this handler's id, then
 * completes it in doRefresh with device, serial, ports, GDB and program settings before saving.
 * setDefaults runs the same two steps on a copy handed in by the launch UI. The project field is
 * set by the entry points and read later by setDefaults and initializeWorkingCopy, and the attach
 * field set through attach() is read by createMissingLaunchConfigurations.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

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
import com.ralvelor.mcuxpresso.core.debug.support.pe.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.pe.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.pe.flash.PEEraseWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.pe.flash.PEProgramWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.pe.launches.updaters.PESdkLaunchUpdaterFactory;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.pemicro.debug.gdbjtag.pne.ConfigurationAttributes;
import com.pemicro.debug.gdbjtag.pne.api.IPemicroUtil;
import com.pemicro.debug.gdbjtag.pne.api.PemicroUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.utils.CommandLineUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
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

/**
 * Holds per-use state: the last project passed in, an optional attach choice, the two flash work
 * items and the lazily built probe options. initializeWorkingCopy makes a second, separate
 * instance to apply tab defaults, so that work does not touch this instance's fields.
 */
public class PELaunchConfigHandler extends AbstractNXPLaunchConfigHandler {

	public String getPrefix() {
		return Messages.PELaunchConfigHandler_5;
	}

	public String getProbeName() {
		return Messages.PELaunchConfigHandler_6;
	}

	public Image getProbeImage() {
		return Activator.getDefault().getImage("img.probe.pe"); //$NON-NLS-1$
	}
	
	/**
	 * Default streaming port, stored as a string attribute by initializeWorkingCopy;
	 * inheritAttributesFromMasterProject also writes a string under PE_STREAMING_SERVER_PORT1.
	 */
	public static final String PE_STREAMING_SERVER_PORT1_DEFAULT = "10224";
	public static final String PE_STREAMING_SERVER_PORT1 = "com.pemicro.debug.gdbjtag.pne.PE.STREAMING_SERVER_PORT1";
	/**
	 * Key of the speed option built in getProbeOptions, which starts at "5000" and accepts only
	 * integer input.
	 */
	public static final String ID_SPEED = "com.ralvelor.mcuxpresso.pemicro.flash.speed";

	private static final String NON_STOP_SNIPPET = "set non-stop on\nset pagination off\nset mi-async"; //$NON-NLS-1$
	/**
	 * Written as the enableSemihosting attribute by both initializeWorkingCopy and doRefresh, so a
	 * refresh turns semihosting back on.
	 */
	private static final boolean SEMIHOST_VALUE = true;
	/**
	 * Written as the gdbjtag ipAddress attribute by doRefresh.
	 */
	private static final String HOST = "localhost"; //$NON-NLS-1$
	/**
	 * Returned by getProbeId; doRefresh puts it in front of the probe serial to form the stored
	 * emu details.
	 */
	private static final String PROBE_ID = "PEMicro"; //$NON-NLS-1$
	/**
	 * Stored as the LAST_ATTRIBUTE_HEADER attribute during initialization.
	 */
	private static final String PE_ATTRIBUTE_HEADER = "com.pemicro.debug.gdbjtag.pne.ml."; //$NON-NLS-1$

	/**
	 * The identifier for this launch handler.
	 */
	public static final String HANDLE_ID = "com.ralvelor.mcuxpresso.core.datamodels.ui.launchers.PELaunchConfigHandler"; //$NON-NLS-1$

	/**
	 * Launch configuration type looked up by getType; if no type is registered under this id,
	 * getType reports the problem and throws.
	 */
	private static final String PE_LAUNCH_ID = "com.pemicro.debug.gdbjtag.pne.launchConfigurationType"; //$NON-NLS-1$

	/**
	 * Shared by every instance; used to list interfaces, set the interface type and device on a
	 * working copy, list supported device names and preview GDB flash commands.
	 */
	private static PemicroUtil utils = new PemicroUtil();
	
	/**
	 * Returned by isEnabled and changed only through setEnabled.
	 */
	private boolean enabled = true;

	/**
	 * Null means no choice was made; createMissingLaunchConfigurations treats null the same as
	 * false.
	 */
	private Boolean attach = null;

	/**
	 * Created by getEraseUI; erase uses this item, so getEraseUI must run before erase.
	 */
	private PEEraseWorkItem eraseItem;

	/**
	 * Created by getProgrammUI; program uses this item, so getProgrammUI must run before program.
	 */
	private PEProgramWorkItem programItem;
	/**
	 * Built once by getProbeOptions and stays null while advanced options are off.
	 */
	private List<AbstractUIProperty> probeOptions;
	
	/**
	 * Written with CURRENT_LAUNCH_VERSION into each working copy that initializeWorkingCopy fills.
	 */
	public static final String ATTR_PEMICRO_VERSION = "com.ralvelor.mcuxpresso.core.datamodels.ui.launchers.PELaunchConfigHandler.version"; //$NON-NLS-1$
	public static final int CURRENT_LAUNCH_VERSION = 1;
	/**
	 * Set by probeDiscovery, createMissingLaunchConfigurations and refreshLaunchConfiguration;
	 * setDefaults reads it and falls back to the selected project when it is null.
	 */
	private IProject project;
	
	/**
	 * Process names terminated by kill, each with the extension from Utils.getExeExtension
	 * appended.
	 */
	private static final String[] DEBUG_PROCESS_NAME_LIST = { "pegdbserver_console" + Utils.getExeExtension(), "arm-none-eabi-gdb" + Utils.getExeExtension() }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Set the debug probe used by this launch
	 *
	 * @param launches the launches
	 * @param probe the probe name
	 * @param emu the emu details
	 */
	public void setProbe(ILaunchConfiguration launches[], String probe, IDebugProbe emu) {
		// A null probe writes nothing. For each non-null configuration, emu details are written
		// only when they differ from the stored value. Non-stop is taken from emu when it reports
		// hasNonStop, otherwise it is forced to false.
		if (probe != null) {
			for (ILaunchConfiguration launche : launches) {
				if (launche != null) {
					try {
						ILaunchConfigurationWorkingCopy wc = launche.getWorkingCopy();

						if (!wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "").equals(probe)) { //$NON-NLS-1$ //$NON-NLS-2$
							wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", probe); //$NON-NLS-1$
						}
						if(emu != null && emu.hasNonStop()) {
							wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", emu.isNonStop()); //$NON-NLS-1$
						} else {
							wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false); //$NON-NLS-1$
						}
						
						// Each configuration is saved on its own, and a CoreException on one is
						// reported while the loop goes on to the next.
						wc.doSave();

					} catch (CoreException e) {
						Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.pe", e); //$NON-NLS-1$
					}
				}
			}

			return;
		}
	}

	public String getProbeId() {
		return PROBE_ID;
	}

	/**
	 * Appends to the caller's list without clearing it, so repeated calls on the same list add
	 * more entries. The emuDetails, launchConfig and flag arguments are not read here; only
	 * project is stored.
	 */
	public void probeDiscovery(IProject project, ILaunchConfiguration launchConfig, String emuDetails,
			boolean bSelectFirst, boolean isPresentCheck, IProgressMonitor monitor, List<IDebugProbe> probes) {
		this.project = project;

		SubMonitor subMon = SubMonitor.convert(monitor);
		// -1 is IProgressMonitor.UNKNOWN, so the task shows indefinite progress until done is
		// called.
		subMon.beginTask(ProbeDiscoveryJob.getProgressName(), -1);
		List<IPemicroUtil.PemicroInterface> interfaces = utils.getPemicroInterfaces();
		for (IPemicroUtil.PemicroInterface intf : interfaces) {
			PEProbe probe = new PEProbe(this, intf);
			if (allowedProbe(probe))
				probes.add(probe);
		}
		
		subMon.done();
	}
	
	/**
	 * Checks if an IDebugProbe implementation is allowed for inclusion in probe discovery
	 *
	 * @param probe the probe to check
	 * @return true if allowed, false otherwise
	 */
	public static boolean allowedProbe(IDebugProbe probe) {
		// Rejects any probe whose type contains "COM" or "tty", with a case-sensitive match. For
		// example "COM3" and "/dev/ttyUSB0" are filtered out, while "USB1" passes.
		if (!probe.getProbeType().contains("COM") && !probe.getProbeType().contains("tty"))
			return true;
		return false;
	}

	/**
	 * Returns the probe name as the serial, or an empty string for a null probe. The serial,
	 * interface type and probe info are written only when the probe has a non-null type.
	 * getInterface must return a PemicroInterface, as the PEProbe objects built in probeDiscovery
	 * do, or the cast throws.
	 */
	public String setSerial(IDebugProbe probe, ILaunchConfigurationWorkingCopy wc, String emuDetails) {
		String serialNumber = probe != null ? probe.getProbeName() : ""; //$NON-NLS-1$
		if (probe != null && probe.getProbeType() != null) {
			NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);

			utils.setInterfaceType((IPemicroUtil.PemicroInterface) probe.getInterface(), wc);

			setProbeInfo(probe, wc);
		}
		return serialNumber;
	}

	/**
	 * After the base class creates or returns the configurations, each one gets the attach choice.
	 * Attaching sets attachToRunning, turns core reset off and sets build-before-launch to 0
	 * (disabled in CDT). Not attaching turns core reset on and sets 2 (use the workspace setting).
	 * Each copy is saved in turn.
	 */
	@Override
	public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current,
			String debugProbe, IDebugProbe probe, boolean throwException, boolean probeDiscovery) throws Exception {
		this.project = project;
		current = super.createMissingLaunchConfigurations(project, current, debugProbe, probe, throwException,
				probeDiscovery);

		if (current != null) {
			for (ILaunchConfiguration launchConfig : current) {
				boolean doAttach = (attach != null && attach);
				ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();

				wc.setAttribute("com.pemicro.debug.gdbjtag.pne.attachToRunning", doAttach); //$NON-NLS-1$
				wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.CORERESET", !doAttach); //$NON-NLS-1$

				if(doAttach)
					wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 0); //$NON-NLS-1$
				else
					wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 2); //$NON-NLS-1$
				wc.doSave();
			}

			return current;
		} else {
			return current;
		}
	}

	/**
	 * Throws instead of returning null, so callers that pass through getType never see a null
	 * type.
	 */
	public ILaunchConfigurationType getType() throws Exception {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType defaultType = launchManager
				.getLaunchConfigurationType(PELaunchConfigHandler.PE_LAUNCH_ID);
		if (defaultType == null) {
			String message = NLS.bind(Messages.PELaunchConfigHandler_7, PELaunchConfigHandler.PE_LAUNCH_ID);
			
			Exception exc = new Exception(message);
			Reporter.reportError("com.ralvelor.mcuxpresso.core.debug.support.pe", exc.getMessage()); //$NON-NLS-1$
			throw exc;
		}
		return defaultType;
	}

	@Override
	public boolean checkProbe(IDebugProbe probe, IProject project, ILaunchConfiguration launchConfig)
			throws CoreException {
		// With no launch configuration, any non-null probe is accepted. Otherwise the stored
		// serial must equal the serial of a probe found now, and an empty stored serial always
		// fails.
		if (launchConfig == null) {
			if (probe != null)
				return true;
			return false;
		}
		List<IDebugProbe> probes = new ArrayList<>();
		ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
		String storedSerial = NXPLaunchConfigUtils.getSerialNumber(wc);

		// Fresh discovery into a local list; this also sets the project field as a side effect.
		probeDiscovery(project, launchConfig, "", false, false, new NullProgressMonitor(), probes); //$NON-NLS-1$

		boolean found = false;
		if (storedSerial.isEmpty())
			return false;

		// The loop does not stop at the first match, so duplicate serials still give true.
		for (IDebugProbe p : probes) {
			String checkProbe = p.getProbeSerial();
			if (checkProbe.equals(storedSerial))
				found = true;
		}
		
		return found;
	}

	/**
	 * Always creates a new working copy named from the project and build configuration. A
	 * CoreException is rethrown when throwException is set; otherwise it is reported and null is
	 * returned.
	 */
	public ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration buildConfig,
			IPath applicationPath, ILaunchConfigurationType defaultType, String debugProbe, IDebugProbe probe,
			boolean throwException) throws Exception {
		ILaunchConfiguration launchConfig = null;

		ILaunchConfigurationType type = null;
		// With no type given, getType supplies one or throws, so the null check below only guards
		// a caller-supplied type.
		if (defaultType == null)
			defaultType = type = getType();
		else
			type = defaultType;

		if (type == null)
			return null;

		this.project = project;
		String projectName = project.getName();
		try {
			ILaunchConfigurationWorkingCopy wc = type.newInstance(project,
					generateLaunchConfigName(projectName, buildConfig));

			TargetConfig targetConfig;
			String vendorFamily;
			try {
				// Any lookup failure, a null target config included, becomes a plain Exception
				// carrying the project name. It is not a CoreException, so it escapes the catch
				// below whatever throwException is.
				targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
				ChipVendor chipVendor = targetConfig.getVendorPackage();
				vendorFamily = chipVendor.getDb().getVendorFamily(chipVendor);
			} catch (Exception e) {
				throw new Exception(Messages.PELaunchConfigHandler_0 + projectName);
			}

			// Only initialize the working copy if it hasn't been done before -
			// if the project's launch config handler is different to this one.
			if (!initialized(wc))
				initializeWorkingCopy(wc, probe, buildConfig, project, targetConfig, true);

			// doRefresh saves the copy and returns the stored configuration that this method hands
			// back.
			launchConfig = doRefresh(project, buildConfig, applicationPath, probe, projectName, wc, targetConfig,
					vendorFamily);

		} catch (CoreException e) {
			if (throwException) {
				throw e;
			}
			Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.pe", e); //$NON-NLS-1$
		}
		return launchConfig;
	}

	/**
	 * Fills the per-refresh attributes and saves. It picks the device, serial, preferred launcher,
	 * ports, GDB command, program, core number, attach mode and emu details.
	 */
	private ILaunchConfiguration doRefresh(IProject project, IConfiguration buildConfig, IPath applicationPath,
			IDebugProbe probe, String projectName, ILaunchConfigurationWorkingCopy wc, TargetConfig targetConfig,
			String vendorFamily) throws CoreException {
		ChipVendor chipVendor = targetConfig.getVendorPackage();
		String adaptedChip = getAdapted(chipVendor, project);
		// A vendor family equal to this message gets the chip id as is. Any other family goes
		// through adapt to match a native PEMicro device name. When no name matches, an error is
		// reported but the configuration is still built.
		if (Messages.PELaunchConfigHandler_1.equals(vendorFamily)) {
			utils.setPemicroDevice(adaptedChip, wc);
		} else {
			// check if there is a valid chip in the native device list
			String adapted = adapt(adaptedChip);
			if (adapted != null) {
				utils.setNativePemicroDevice(adapted, wc);
			} else {
				String message = NLS.bind(Messages.PELaunchConfigHandler_2, chipVendor.getText());
				Reporter.reportError(Messages.PELaunchConfigHandler_3, message);
			}
		}
		setSerial(probe, wc, null);
		String gdbCommand = MCXPrefsUtils.getDebuggerName();
		Map<String, String> map = new HashMap<>();
		List<String> list = new ArrayList<>();
		list.add(ILaunchManager.DEBUG_MODE);
		// List.toString of a one-element list gives "[debug]", the key under which this delegate
		// is recorded as the preferred debug launcher.
		map.put(list.toString(), "com.ralvelor.mcuxpresso.core.debug.support.pe.delegate.id"); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.debug.core.preferred_launchers", map); //$NON-NLS-1$

		wc.setAttribute("process_factory_id", "org.eclipse.cdt.dsf.gdb.GdbProcessFactory"); //$NON-NLS-1$ //$NON-NLS-2$

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean auto = store.getBoolean("pemicro.port.auto"); //$NON-NLS-1$
		int retries = store.getInt("pemicro.port.retries"); //$NON-NLS-1$
				
		IConfiguration activeBuildConfig = BuildUtils.getActiveBuildConfig(project);
		// With automatic ports on a non-slave project, each port is searched from its preference
		// value with the configured retries. After the GDB MI and server ports, five more ports at
		// +2, +4, +6, +8 and +10 are marked busy. A GDB MI port of 20000 reserves 20002 through
		// 20010. When auto is off, the preference ports written by initializeWorkingCopy stay in
		// place.
		if (auto && !MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE, activeBuildConfig)) {
			// Only allocate ports automatically for non-slave projects
			
			int port = NetUtils.findAvailablePort(store.getInt("server.telnet.port"), null, retries); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbServerTelnetPortNumber", port); //$NON-NLS-1$

			port = NetUtils.findAvailablePort(store.getInt("gdbmi.port"), null, retries); //$NON-NLS-1$
			for (int i = 1; i < 6; i++)
				NetUtils.addBusyPort(port + (i * 2));
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbmiPortNumber", port); //$NON-NLS-1$

			port = NetUtils.findAvailablePort(store.getInt("server.port"), null, retries); //$NON-NLS-1$
			for (int i = 1; i < 6; i++)
				NetUtils.addBusyPort(port + (i * 2));
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.serverPortNumber", port); //$NON-NLS-1$
		}
		else if (MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE, activeBuildConfig)) {
			// Inherit the port settings from the master project
			inheritAttributesFromMasterProject(project, wc);
		}

		// Automated debug runs must not stop at an entry symbol, so stop-at is cleared here as
		// well as in initializeWorkingCopy.
		if (AutomationPreferences.isDebugAutomated()) {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setStopAt", false); //$NON-NLS-1$
		}
		
		// Setting non-stop mode if needed
		if(probe != null && probe.hasNonStop()) {
			wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", probe.isNonStop()); //$NON-NLS-1$
		} else {
			wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false); //$NON-NLS-1$
		}

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", HOST); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.jtagDeviceId", "com.pemicro.debug.gdbjtag.pne.jtagdeviceid"); //$NON-NLS-1$ //$NON-NLS-2$

		//set command to launch a gdb debugger
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.DEBUG_NAME", gdbCommand); //$NON-NLS-1$
		
		// set the program to load
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", BuildUtils.getProgramName(buildConfig, applicationPath)); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_AUTO_ATTR", false); //$NON-NLS-1$

		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName); //$NON-NLS-1$
		// Null is stored when no configuration description of this project has the build
		// configuration's name.
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", findConfigDesriptionId(project, buildConfig)); //$NON-NLS-1$

		// enable semihosting
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.enableSemihosting", SEMIHOST_VALUE); //$NON-NLS-1$
		
		// A slave project debugs core 2; any other project debugs core 1.
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.selectedCoreNumber", MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE, activeBuildConfig) ? 2 : 1); //$NON-NLS-1$
		
		//delete the launch file if present
		IFile wcFile = wc.getFile();
		if (wcFile != null){
			File file = wcFile.getLocation().toFile();
			if (file.exists()){
				file.delete();
			}
		}
		
		//set attach if selected core is slave
		if (project != null && project.isOpen() && project.exists() && project.isAccessible()) {
			boolean slaveCore = MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE);
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.attachToRunning", slaveCore); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.CORERESET", !slaveCore); //$NON-NLS-1$
		}
		
		// Serial and emu detail handling (DebugProbe)
		if (probe != null && probe.isSaveState()) {
			String newEmuDetails = getProbeId() + probe.getProbeSerial();
			if (newEmuDetails != null) {
				try {

					String serialNumber = probe.getProbeName();

					NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);

					// update the emu detail
					if (!wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "").equals(newEmuDetails)) { //$NON-NLS-1$ //$NON-NLS-2$
						wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", newEmuDetails); //$NON-NLS-1$
						wc.doSave();
					}
				} catch (CoreException e) {
					Reporter.reportException("com.ralvelor.mcuxpresso.core.debug.support.pe", e); //$NON-NLS-1$
				}
			}
		} else {
			wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", ""); //$NON-NLS-1$ //$NON-NLS-2$
			wc.doSave();
		}

		ILaunchConfiguration launchConfig = wc.doSave();

		return launchConfig;
	}

	/**
	 * Takes the text after the first '='. "-serverport=7224" splits into two tokens and gives
	 * 7224, while an argument with no '=' gives -1. A non-numeric value makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	private int extractPortNumberFromCmdArg(String cmdLineArg) {
		String[] tokens = cmdLineArg.split("=");

		if (tokens.length > 1) {
			return Integer.parseInt(tokens[1]);
		}

		return -1;
	}

	/**
	 * Copies the ports of a master project onto a slave working copy so both debug sessions share
	 * one GDB server. The master is the first referencing project that is multicore master or
	 * standalone.
	 */
	public void inheritAttributesFromMasterProject(IProject slaveProject, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		
		IProject masterProject =
				
				Stream.of(slaveProject.getReferencingProjects())
					
					.filter(_project -> _project != null && (MulticoreUtils.isMulticoreProject(_project, IMulticoreInfo.MulticoreType.MASTER)
																|| MulticoreUtils.isMulticoreProject(_project, IMulticoreInfo.MulticoreType.STANDALONE)))
					
					.findFirst()
					.orElse(null);
		
		int serverPort = -1;
		int gdbMIPort  = -1;
		int streamingPort = -1;
		int telnetPort = -1;
		// Kept as true when the master configuration has no streaming-enable attribute.
		boolean streamingPortEnabled = true;
		
		ILaunchConfiguration launchConfigs[] = NXPLaunchConfigUtils.getLaunchConfigurations(masterProject);
		
		/*
		 * Save the port numbers from the master project launch configuration to re-use for the slave project launch configuration
		 */
		for(ILaunchConfiguration launch : launchConfigs) {
			// Only the first master configuration of the same launch type is read. Its ports come
			// from the previewed GDB flash command line, and the telnet port and streaming flag
			// come from its attributes.
			if(launch.getType().getIdentifier().equals(wc.getType().getIdentifier())) {
				
				String[] cmdLineArgs = utils.previewGDBFlashCommandsArray(launch, new ArrayList<>());
				
				for(String cmdLineArg : cmdLineArgs) {
					// Each argument is tested in this order with contains, so an argument holding
					// more than one of these substrings counts only for the first.
					if(cmdLineArg.contains("-serverport=")) {
						serverPort = extractPortNumberFromCmdArg(cmdLineArg);
					}
					else if(cmdLineArg.contains("-gdbmiport=")) {
						gdbMIPort = extractPortNumberFromCmdArg(cmdLineArg);
					}
					else if(cmdLineArg.contains("-streamingport=")) {
						streamingPort = extractPortNumberFromCmdArg(cmdLineArg);
					}
				}
				
				streamingPortEnabled = launch.getAttribute("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_ENABLE_PORT1", streamingPortEnabled); //$NON-NLS-1$
				telnetPort = launch.getAttribute("com.pemicro.debug.gdbjtag.pne.gdbServerTelnetPortNumber", telnetPort); //$NON-NLS-1$
				break;
			}
		}
		
		/* Only override the port numbers if the master project launch configuration port numbers have been saved */
		if(serverPort != -1 && gdbMIPort != -1 && streamingPort != -1 && telnetPort != -1) {
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbServerTelnetPortNumber", telnetPort); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.serverPortNumber", serverPort); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbmiPortNumber", gdbMIPort); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_ENABLE_PORT1", streamingPortEnabled); //$NON-NLS-1$
			wc.setAttribute(PE_STREAMING_SERVER_PORT1, Integer.toString(streamingPort));
			// Turns off the external-server default that initializeWorkingCopy sets.
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.USE_EXTERNAL_SERVER", false); //$NON-NLS-1$
		}
	}

	/**
	 * Starts from the chip name. For an SDK chip database, the SDK's "compatible_device.pemicro"
	 * id replaces it when that id exists.
	 */
	public String getAdapted(ChipVendor chipVendor, IProject project) {
		String device = chipVendor.getChip();
		AbstractChipConfigurationDatabase db = chipVendor.getDb();
		if (db instanceof SDKChipVendorDatabase) {
			String temp = SDKDebugHelper.getProbeDeviceId(chipVendor, project, "compatible_device.pemicro");
			if (temp != null) {
				device = temp;
			}
		}
		return device;
	}

	/**
	 * Replaces '/' with '-' and also tries the text before the last '-'. "LPC55S69/JBD100" becomes
	 * "LPC55S69-JBD100" with the trimmed form "LPC55S69". The first supported name, in utility
	 * order, that contains either form is returned, and null when none does. A chip with no '-' or
	 * '/' is matched only in full.
	 */
	public String adapt(String chip) {
		String dashed = chip.replace("/", "-");
		int index = dashed.lastIndexOf("-");
		String trimmed = null;
		if (index != -1) {
			trimmed = dashed.substring(0, index);
		}
		for (String name : utils.getSupportedDeviceNames()) {
			if (name.contains(dashed) || (trimmed != null && name.contains(trimmed))) {
				return name;
			}
		}
		return null;
	}

	/**
	 * Writes the full default attribute set, then runs the SDK updater, applies tab defaults
	 * through a separate handler, fixes the name and maps the project. Attributes written later
	 * override earlier ones, so the order matters.
	 */
	private void initializeWorkingCopy(ILaunchConfigurationWorkingCopy wc, IDebugProbe probe,
			IConfiguration buildConfig, IProject project, TargetConfig targetConfig, boolean setTabDefaults)
			throws CoreException {

		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean auto = store.getBoolean("pemicro.port.auto"); //$NON-NLS-1$
		
		wc.setAttribute(ATTR_PEMICRO_VERSION, CURRENT_LAUNCH_VERSION);
		
		// Ports are written here only when automatic allocation is off; otherwise doRefresh finds
		// free ports.
		if ( !auto ) {
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbServerTelnetPortNumber" , store.getInt("server.telnet.port")); //$NON-NLS-1$ //$NON-NLS-2$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbmiPortNumber" , store.getInt("gdbmi.port")); //$NON-NLS-1$ //$NON-NLS-2$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.serverPortNumber" , store.getInt("server.port")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Stamps the handler id that initialized() checks, so a later refresh skips this
		// initialization.
		wc.setAttribute("launch.config.handler", getId()); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.STREAMING_ENABLE_PORT1", true); //$NON-NLS-1$
		wc.setAttribute(PE_STREAMING_SERVER_PORT1, PE_STREAMING_SERVER_PORT1_DEFAULT);

		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.ELVES", ConfigurationAttributes.ADDITIONAL_ELVES_DEFAULT); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.NUMBER_ELVES", 0); //$NON-NLS-1$

		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.GDB_OPTIONS", ""); //$NON-NLS-1$ //$NON-NLS-2$

		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.HARDWARE_INTERFACE", 0); //$NON-NLS-1$

		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.USE_EXTERNAL_SERVER", true); //$NON-NLS-1$
		
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.algorithmIndex", 0); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.alternativeAlgorithmPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.attachToRunning", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.customTrimFrequency", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.doContinue", true); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.doPartitioning", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.doGdbServerAllocateSemihostingConsole", true); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.enableSemihosting", SEMIHOST_VALUE); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.enableSemihostingIoclientGdbClient", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.enableSemihostingIoclientTelnet", true); //$NON-NLS-1$
		// trim drops the trailing newline; the value is overwritten further down once the non-stop
		// flag has been read.
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherCommands",  //$NON-NLS-1$
				"set mem inaccessible-by-default off\nset tcp auto-retry on\nset tcp connect-timeout 240\nset remotetimeout 60\n".trim().toString());
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherOptions", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.jtagPreIrBits", 0); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.jtagTapNumber", 0); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.macScriptEnable", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.macScript", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.PE.LAST_ATTRIBUTE_HEADER", PE_ATTRIBUTE_HEADER); //$NON-NLS-1$
		
		// Each of the seven interface prefixes gets the same sixteen defaults from
		// setHeadersDefault.
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.ml."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.sda."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.cyc_eth."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.cyc_ser."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.cyc_usb."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.trc_eth."); //$NON-NLS-1$
		setHeadersDefault(wc, "com.pemicro.debug.gdbjtag.pne.trc_usb."); //$NON-NLS-1$
		
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.ml.STARTUP_USE_SWD", true); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.otherRunCommands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.partitionParam", 0); //$NON-NLS-1$
		// Set extra GDB commands if we are using non-stop
		if(wc.getAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false)) { //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherCommands",  //$NON-NLS-1$
					("set non-stop on\nset pagination off\nset mi-async\n" + 
					"set mem inaccessible-by-default off\nset tcp auto-retry on\nset tcp connect-timeout 240\nset remotetimeout 60\n").trim().toString());
		} else {
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.gdbClientOtherCommands",  //$NON-NLS-1$
					("set mem inaccessible-by-default off\nset tcp auto-retry on\nset tcp connect-timeout 240\nset remotetimeout 60\n").trim().toString());
		}
		
		// memory preservation settings
		int toVal = 0;
		try {
			toVal = Integer.parseInt("3");
		} catch (Exception e) {
			Reporter.log(e);
		}
		// toVal ends as 3, so slots 0, 1 and 2 are written, each disabled with a "0" to "3" range.
		for (int i = 0; i < toVal; i++) {
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.preserveMemory" + i, false); //$NON-NLS-1$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.preserveMemoryFrom" + i, "0"); //$NON-NLS-1$ //$NON-NLS-2$
			wc.setAttribute("com.pemicro.debug.gdbjtag.pne.preserveMemoryTo" + i, "3"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.preservePartioning", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.programtrim", false); //$NON-NLS-1$

		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.eraseOptionIndex", 0); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.eraseOptionsenabled", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.useAlternativeAlgorithm", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.useCustomTrim", false); //$NON-NLS-1$
		wc.setAttribute("com.pemicro.debug.gdbjtag.pne.useDaisyChain", false); //$NON-NLS-1$

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadImage", true); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.loadSymbols", true); //$NON-NLS-1$

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.imageFileName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.imageOffset", ""); //$NON-NLS-1$ //$NON-NLS-2$

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.pcRegister", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setPcRegister", false); //$NON-NLS-1$

		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.symbolsFileName", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.symbolsOffset", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useFileForImage", false); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useFileForSymbols", false); //$NON-NLS-1$
		
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForImage", true); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useProjBinaryForSymbols", true); //$NON-NLS-1$
		
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.useRemoteTarget", true); //$NON-NLS-1$
		
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.UPDATE_THREADLIST_ON_SUSPEND", false); //$NON-NLS-1$
		// 2 is CDT's "use workspace setting" for building before launch;
		// createMissingLaunchConfigurations may change it to 0 for attach.
		wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 2); //$NON-NLS-1$
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.EXTERNAL_CONSOLE", false); //$NON-NLS-1$

		// Interactive sessions stop at main; automated runs clear the stop-at symbol.
		if (AutomationPreferences.isDebugAutomated()) {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setStopAt", false); //$NON-NLS-1$
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.stopAt", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.setStopAt", true); //$NON-NLS-1$
			wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.stopAt", "main"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		String nonSecureAdditionalSymbols = getNonSecureProject(project, buildConfig);
		// A non-empty non-secure project result is stored as one extra ELF symbols entry;
		// otherwise the default images-and-symbols settings are written.
		if(nonSecureAdditionalSymbols != null && !nonSecureAdditionalSymbols.isEmpty()) {
			ImageAndSymbolsSettings s= new ImageAndSymbolsSettings(
					nonSecureAdditionalSymbols, "", "", false,  //$NON-NLS-1$ //$NON-NLS-2$
					true, false, ImageAndSymbolsSettings.FileFormat.ELF);
			wc.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", //$NON-NLS-1$
					ImageAndSymbolsSettings.objectToAttribute(Collections.singletonList(s)));
		} else {
			wc.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings", //$NON-NLS-1$
					IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT);
		}

		ChipVendor chipVendor = targetConfig.getVendorPackage();
		// The SDK-specific updater runs only with a build configuration, and only when the factory
		// returns one for this database and project.
		if (buildConfig != null) {
			IProbeLaunchUpdater peLaunchHandler = PESdkLaunchUpdaterFactory.createUpdater(chipVendor.getDb(), project);
			if (peLaunchHandler != null) {
				peLaunchHandler.performUpdate(chipVendor.getDb(), chipVendor.getChip(), buildConfig, wc);
			}

		}
		// A separate handler applies the tab defaults, so this instance's UI state is untouched.
		// Its setDefaults calls back into initializeWorkingCopy with setTabDefaults false, which
		// stops the recursion.
		PELaunchConfigHandler handler = new PELaunchConfigHandler();
		handler.project = this.project;
		if (setTabDefaults) {
			handler.initializeFrom(wc);
			handler.setDefaults(wc);
		}
		// rename the launch if its name doesn't start with the expected prefix
		String prefix = handler.generateLaunchConfigPrefix(project.getName(), buildConfig);
		// Renames only when the current name lacks the generated prefix, so a configuration that
		// already has a suitable name keeps it.
		if( ! wc.getName().startsWith(prefix) ) {
			wc.rename(handler.generateLaunchConfigName(project.getName(), buildConfig));
		}
		handler.dispose();
		//set mapped resource so that the launch will go to correct trace page of this project
		wc.setMappedResources(new IResource[] {project});
	}

	/**
	 * Writes sixteen attributes under the given prefix. Delays, shift frequency and IP fields are
	 * strings, and regulator voltage and interface port are ints.
	 */
	private void setHeadersDefault(ILaunchConfigurationWorkingCopy wc , String header) {
		wc.setAttribute(header + "ALWAYS_ERASE", false);
		wc.setAttribute(header + "CYCLONE_IP", "");
		wc.setAttribute(header + "DO_RESET_DELAY", false);
		wc.setAttribute(header + "NETWORK_CARD_IP", "");
		wc.setAttribute(header + "POWER_OFF", false);
		wc.setAttribute(header + "POWER_DOWN_DELAY", "250");
		wc.setAttribute(header + "POWER_UP_DELAY", "1000");
		wc.setAttribute(header + "PROVIDE_POWER", true);
		wc.setAttribute(header + "REGULATOR_VOLTAGE", 0);
		wc.setAttribute(header + "RESET_DELAY", "0");
		wc.setAttribute(header + "SHIFT_FREQ", "5000");
		wc.setAttribute(header + "SPECIFY_IP", false);
		wc.setAttribute(header + "SPECIFY_NETWORK_CARD", false);
		wc.setAttribute(header + "INTERFACE_PORT", 0);
		wc.setAttribute(header + "INTERFACE_PORT_STRING", "");	
		wc.setAttribute(header + "STARTUP_USE_SWD", true);	
	}

	private boolean initialized(ILaunchConfigurationWorkingCopy wc) {
		try {
			// A missing attribute makes the call on a null string throw; the catch turns that into
			// false. Only copies stamped with HANDLE_ID count as initialized.
			return wc.getAttribute("launch.config.handler", (String) null).equals(HANDLE_ID); //$NON-NLS-1$
		} catch (Exception e) {
			// Do nothing - default to returning false
			return false;
		}
	}

	public String getId() {
		return HANDLE_ID;
	}

	private String findConfigDesriptionId(final IProject project, IConfiguration config) {
		ICConfigurationDescription configDesriptions[] = BuildUtils.getConfigDescriptions(project);
		// Matches by display name and returns the id of the first description with that name.
		for (ICConfigurationDescription cfgdesc : configDesriptions) {
			if (config.getName().equals(cfgdesc.getName()))
				return cfgdesc.getId();
		}

		return null;
	}

	public boolean exists(IProject project) {
		try {
			ILaunchConfiguration current[] = NXPLaunchConfigUtils.getLaunchConfigurations(project);

			// Any failure, such as the PE launch type not being registered, is logged and gives
			// false.
			if (NXPLaunchConfigUtils.isPresentAndMatches(current, getType()) != null)
				return true;
			else
				return false;
		} catch (Exception e) {
			Reporter.log(e);
		}

		return false;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}


	public boolean getDefaultEnablement() {
		return true;
	}

	@Override
	public boolean getGuiFlashProgrammerEnablement() {
		return true;
	}

	public void shutdown() {
	}

	@Override
	public void attach(Boolean attach) {
    	this.attach  = attach;
	}

	public void kill(IProgressMonitor monitor) {
		monitor.setTaskName(Messages.PELaunchConfigHandler_4);
		// Each process is killed on its own, so a failure is logged and the rest are still
		// attempted; one unit of work is reported at the end.
		for (String processName : DEBUG_PROCESS_NAME_LIST) {
			try {
				ProcessUtils.killTask(processName);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		monitor.worked(1);
	}
	

	protected String[] getDebugProcessesList() {
		return DEBUG_PROCESS_NAME_LIST;
	}

	public void erase(ILaunchConfiguration launch, final DataRequestMonitor<Boolean> rm) {
		try {
			// The working copy goes into the inherited wc field before the item is scheduled;
			// exceptions are only logged.
			wc = launch.getWorkingCopy();
			eraseItem.setRequestMonitor(rm);
			scheduleOperation(eraseItem);
		} catch (Exception e) {
			Reporter.log(e);
		}		
	}

	public void program(ILaunchConfiguration launch, final DataRequestMonitor<Boolean> rm) {
		try {
			// Same flow as erase, using the program work item created by getProgrammUI.
			wc = launch.getWorkingCopy();
			programItem.setRequestMonitor(rm);
			scheduleOperation(programItem);
		} catch (Exception e) {
			Reporter.log(e);
		}				
	}

	protected AbstractFlashWorkItem getEraseUI() {
		eraseItem = new PEEraseWorkItem(this);
		return eraseItem;
	}

	protected AbstractFlashWorkItem getProgrammUI() {
		programItem =  new PEProgramWorkItem(this);
		return programItem;
	}

	protected List<AbstractFlashWorkItem> getProbeSpecific() {
		return null;
	}

	@Override
	public List<AbstractUIProperty> getProbeOptions() {
		// Built once, on the first call made while advanced options are on, and returned as is
		// afterwards; it stays null until then.
		if(probeOptions == null && isAdvancedOptions()) {
			probeOptions = new ArrayList<>();
			AbstractUIProperty widget = 
					AbstractUIProperty.createString(this, ID_SPEED, Messages.PELaunchConfigHandler_9, "5000", Messages.PELaunchConfigHandler_10, null, new VerifyListener() {
						
						@Override
						public void verifyText(VerifyEvent e) {
							// e.text is the inserted text, not the whole field, so empty edits
							// such as deletions pass unchanged. "12" is accepted, while "1a" or a
							// lone "-" fails parseInt and is blocked.
							if(!e.text.isEmpty()) {
								try {
									Integer.parseInt(e.text);
									e.doit = true;
								}
								catch(NumberFormatException ex) {
									e.doit = false;
								}
							}
						}
					});
			widget.setAdvanced(true);
			widget.setSpan(2);
			probeOptions.add(widget);
		}
		return probeOptions;
	}

	@Override
	protected void setProbeDefaults(IProject project) {
		super.setProbeDefaults(project);
	}

	protected void createProbeControl(Composite fContents) {
		// The option section is built only when advanced options are on and the list exists; each
		// widget is created inside it.
		if(isAdvancedOptions() && getProbeOptions() != null) {
			Composite section = AbstractUIProperty.createSection(fContents, "Options", Messages.PELaunchConfigHandler_11, 3 , toolkit, 1);
			for(AbstractUIProperty widget : getProbeOptions()) {
				widget.create(section);
			}
		}
	}

	protected void updateProbeOptions(AbstractFlashWorkItem workItem) {
	}

	protected String preProcessUserEditableFlashCommand(String command, TargetConfig targetConfig,
			ScriptShell shell) {
		return null;
	}

	protected AbstractFlashWorkItem.WrappedCommand postProcessUserEditableFlashCommand(String command, TargetConfig targetConfig,
			ScriptShell shell) {
		// Splits the edited command with CDT's argument rules, then passes each argument through
		// Utils.sanitizeAndXQuoteParam. The original string is returned alongside the processed
		// array.
		String newCommandArgs[] = CommandLineUtil.argumentsToArray(command);

		newCommandArgs = Stream.of(newCommandArgs).map(item -> Utils.sanitizeAndXQuoteParam(item, false))
				.collect(Collectors.toList()).toArray(new String[0]);
		return new AbstractFlashWorkItem.WrappedCommand(command, newCommandArgs);
	}
	
	public boolean isLiveMemorySupported() {
		// Driven only by the plugin preference, whatever probe is attached.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		return store.getBoolean("pemicro.livemem.service.enable");
	}
	
	public boolean hasFeature(String feature) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// "probe.dp.registers" is the only feature name recognised; any other name gives false.
		if("probe.dp.registers".equals(feature)) {
			return store.getBoolean("pemicro.registers.dp.group");
		}
		return false;
	}
	
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// Base defaults first, then the PEMicro initialization and a refresh with no probe, so the
		// emu details end up empty. Failures, including an unknown target config, are logged
		// rather than thrown.
		super.setDefaults(configuration);
		
		try	{
			IProject project = this.project;
			// With no stored or selected project, the name stays empty and the target lookup below
			// fails.
			String projectName = "";
			if (project == null)
				project = Utils.getSelectedProject();
			if (project != null)
				projectName = project.getName();
			IConfiguration currentBuild = BuildUtils.getActiveBuildConfig(project); 
			IPath buildPath = BuildUtils.getBuildPath(currentBuild);
			
			String vendorFamily;
			TargetConfig targetConfig;
			try {
				targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
				ChipVendor chipVendor = targetConfig.getVendorPackage();
				vendorFamily = chipVendor.getDb().getVendorFamily(chipVendor);
			} catch (Exception e1) {
				throw new Exception(Messages.PELaunchConfigHandler_0 + projectName);
			}

			// setTabDefaults is false here because the nested handler in initializeWorkingCopy
			// calls this method; passing true would loop.
			initializeWorkingCopy(configuration, null, currentBuild, project, targetConfig, false);
			
			doRefresh(project, currentBuild, buildPath, null, projectName, configuration, targetConfig, vendorFamily);
				
		} catch (Exception ex)	{
			Reporter.log(ex);
		}
	}

	@Override
	public List<ILaunchConfiguration> getSlaveLaunches(IProject project) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Slave launches are returned only when automatic multicore debug is enabled for the
		// project; otherwise an empty list is returned.
		if(MulticoreUtils.isAutoDebugEnabled(project, store)) {
			return super.getSlaveLaunches(project);
		}
		return new ArrayList<ILaunchConfiguration>();
	}
}
