/*
 * Static entry points that the tests invoke by class and method name inside a running framework.
 * Each one builds the plug-in objects it needs, such as a new launch configuration working copy, a
 * managed workspace project or an in-memory probe, and drives one feature. It returns only JDK
 * types (strings, numbers, booleans, lists and maps), which is what the test side casts the
 * results to. managedProject is shared by the project and flash-dialog jobs, and McuLink is the
 * fixed probe description every job hands to NXPProbe. Some jobs set system properties that the
 * called code reads; only latestLinkServer clears its own.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.DapInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerStatusJob;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.BundledMcuLinkFirmwareUpdate;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.NXPProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPathResolver;
import com.ralvelor.mcuxpresso.core.debug.types.ProbeFirmwareUpdate;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerLaunchConfigHandler;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The jobs run inside the framework (called by the tests through {@link OsgiRunner}); each
 * answers what the plug-in's classes produced, as text.
 */
public class JobScenarios {

	/**
	 * Job 1: the attributes the LinkServer handler writes into a new launch configuration of its
	 * type, and for the probe chosen (of that name) for it.
	 */
	public static Map<String, String> launchConfiguration(String probeName) throws Exception {
		// The same launch type id is used by debugLaunch and initCommandsWithNonStopOff, so all
		// three work on the handler's own configuration type.
		ILaunchConfigurationType type = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType"); //$NON-NLS-1$
		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, "linkserver"); //$NON-NLS-1$
		LinkServerLaunchConfigHandler handler = new LinkServerLaunchConfigHandler();
		// Defaults are written first. setSerial then adds the probe's attributes to the same
		// working copy.
		handler.setDefaults(wc);
		NXPProbe probe = new NXPProbe(new McuLink(probeName), handler);
		handler.setSerial(probe, wc, probe.getProbeType());
		Map<String, String> attributes = new TreeMap<>();
		// String.valueOf flattens every value: the boolean true becomes "true" and an int port
		// becomes its decimal text. The TreeMap sorts the keys, so the map prints in a stable
		// order in assertion messages.
		for (Map.Entry<String, Object> e : wc.getWorkingCopy().getAttributes().entrySet()) {
			attributes.put(e.getKey(), String.valueOf(e.getValue()));
		}
		return attributes;
	}

	/**
	 * @return an open workspace project with the Debug build configuration of an MCU executable
	 *         project, made as the SDK project wizard makes it, and its part (an LPC55S69 with its
	 *         connect script)
	 */
	public static IProject managedProject(String name) throws Exception {
		// The target settings are named after the project, so a lookup by project name, such as
		// TargetDiscoveryService's breakpoint count, finds this core "cm33" and answers 8.
		TargetConfig tc = new TargetConfig(name);
		tc.setCore("cm33"); //$NON-NLS-1$
		// the part of the part database, whose launch settings give the reset script
		tc.setVendorPackage(new ChipVendor("NXP", "LPC55S69", new AbstractChipConfigurationDatabase() { //$NON-NLS-1$ //$NON-NLS-2$
			// The database reports itself as not installed and has no entries; its only effect is
			// what updateLaunch writes.
			@Override
			public boolean isInstalled() {
				return false;
			}

			@Override
			public String getEntry(IProject p, String id) {
				return null;
			}

			@Override
			public void updateLaunch(IConfiguration buildConfig, ChipVendor chip, ILaunchConfigurationWorkingCopy wc, IProject p) {
				// This is the only place the reset script attribute is written, and it is the
				// value projectConfiguration and flashDialog look for.
				wc.setAttribute("internal.reset.script", "LPC55xx_reset.scp"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}));
		tc.setConnectScript("LPC55xx_connect.scp"); //$NON-NLS-1$
		// Saved before the project exists, so the part is already known when the project's launch
		// configurations are made.
		tc.save();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		ICProjectDescription des = CoreModel.getDefault().getProjectDescriptionManager().createProjectDescription(project, false);
		// The build info and its managed project are attached first, because the Configuration
		// below is created as a child of that managed project.
		ManagedBuildManager.createBuildInfo(project).setManagedProject(new ManagedProject(des));
		// The first configuration of the first defined project type is the template, so the result
		// depends on which project types the framework has registered.
		Configuration template = (Configuration) ManagedBuildManager.getDefinedProjectTypes()[0].getConfigurations()[0];
		Configuration config = new Configuration((ManagedProject) ManagedBuildManager.getBuildInfo(project).getManagedProject(), template,
				ManagedBuildManager.calculateChildId(template.getId(), null), false, false);
		config.setConfigurationDescription(des.createConfiguration(ManagedBuildManager.CFG_DATA_PROVIDER_ID, config.getConfigurationData()));
		config.setArtifactName(name);
		// Writing the description back is the step that stores the new build configuration and
		// artifact name for the project.
		CoreModel.getDefault().setProjectDescription(project, des);
		return project;
	}

	/**
	 * Jobs 1 and 9: the LinkServer configuration a debug launch of a project makes with the probe
	 * chosen (its build configuration's, named after the probe) gets the part's target settings
	 * (the dbgcfg defaults, then the part database's); with the connect script emptied the launch
	 * takes the part's, and attaching is read from the configuration. Refreshing the project's
	 * configurations makes it again through its handler (not attaching), keeping the probe.
	 */
	public static List<String> projectConfiguration(String name) throws Exception {
		IProject project = managedProject(name);
		// The handler is fetched from the handler registry by its id, not constructed, so the job
		// exercises the registered instance.
		ILaunchConfigHandler handler = NXPLaunchConfigUtils.findHandle(LinkServerLaunchConfigHandler.HANDLE_ID);
		NXPProbe probe = new NXPProbe(new McuLink("MCU-Link CMSIS-DAP V3.150"), handler); //$NON-NLS-1$
		probe.saveState(true);
		// No existing configurations are passed in, so the handler creates one; only the first
		// element of the returned array is used.
		ILaunchConfigurationWorkingCopy wc = handler.createMissingLaunchConfigurations(project, new ILaunchConfiguration[0], null, probe, true,
				false)[0].getWorkingCopy();
		List<String> result = new ArrayList<>();
		result.add(wc.getName());
		// The "none" default tells a missing attribute apart from an empty one. The test expects
		// "" for misc.options, so that attribute is present but empty.
		for (String attribute : new String[] { "internal.connect.script", "internal.reset.script", "misc.options" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			result.add(wc.getAttribute(attribute, "none")); //$NON-NLS-1$
		}
		// An empty connect script together with attach=true lets the test see whether
		// LaunchScriptUtils falls back to the part's connect script ("LPC55xx_connect.scp
		// attach=true").
		wc.setAttribute("internal.connect.script", ""); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("com.crt.ctarget.attach", true); //$NON-NLS-1$
		// doSave stores the working copy and returns the saved configuration, which is what
		// LaunchScriptUtils reads. The false flag differs from the true that
		// TargetDiscoveryService passes.
		LaunchScriptUtils utils = new LaunchScriptUtils(wc.doSave(), false, new NullProgressMonitor());
		result.add(utils.findVariable("internal.connect.script").getValue() + " attach=" + utils.isAttachOnly()); //$NON-NLS-1$ //$NON-NLS-2$
		// After the refresh, attach is read with a default of true. An "attach=false" line
		// therefore proves the recreated configuration wrote false explicitly.
		NXPLaunchConfigUtils.refreshLaunchConfigs(project);
		for (ILaunchConfiguration config : NXPLaunchConfigUtils.getLaunchConfigurations(project)) {
			result.add(config.getName() + " " + config.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ " " + config.getAttribute("internal.reset.script", "") + " attach=" + config.getAttribute("com.crt.ctarget.attach", true)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		return result;
	}

	/**
	 * Job 5: the GUI flash tool's dialog of the LinkServer handler for a project and a chosen probe.
	 * 
	 * @return the number of tabs (work items) and whether a field shows the part's reset script
	 *         (the probe options' defaults), then whether the launch configurations are as before
	 */
	public static List<Object> flashDialog(String projectName) throws Exception {
		IProject project = managedProject(projectName);
		AbstractNXPLaunchConfigHandler handler = (AbstractNXPLaunchConfigHandler) NXPLaunchConfigUtils.findHandle(LinkServerLaunchConfigHandler.HANDLE_ID);
		List<Object> result = new ArrayList<>();
		int configs = DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations().length;
		Display display = Display.getDefault();
		// openFlashDialog returns only after its dialog closes, so the checks run from a display
		// timer. It re-arms every 100 ms until a visible shell holds a TitleAreaDialog, records
		// two values, closes the dialog and stops re-arming. Those two values therefore precede
		// the final boolean in the result.
		display.timerExec(100, new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && shell.getData() instanceof TitleAreaDialog dialog) {
						// Takes the first tab folder found depth-first; a dialog without one would
						// throw IndexOutOfBoundsException inside the timer.
						result.add(find(shell, CTabFolder.class).get(0).getItemCount());
						result.add(find(shell, Combo.class).stream().anyMatch(c -> c.getText().equals("LPC55xx_reset.scp"))); //$NON-NLS-1$
						dialog.close();
						return;
					}
				}
				display.timerExec(100, this);
			}
		});
		handler.openFlashDialog(project, null, new NXPProbe(new McuLink("MCU-Link CMSIS-DAP V3.150"), handler)); //$NON-NLS-1$
		// True when the dialog leaves the number of launch configurations unchanged.
		result.add(DebugPlugin.getDefault().getLaunchManager().getLaunchConfigurations().length == configs);
		return result;
	}

	/**
	 * @return the controls of that type under the parent
	 */
	private static <T extends Control> List<T> find(Composite parent, Class<T> type) {
		// Depth-first walk over descendants, not the parent itself. A Composite that also matches
		// the type is added and then searched as well.
		List<T> found = new ArrayList<>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite composite) {
				found.addAll(find(composite, type));
			}
		}
		return found;
	}

	/**
	 * A debug launch of a new LinkServer launch configuration: the error its launch delegate ends
	 * with (no GDB here), or null.
	 */
	public static String debugLaunch() throws Exception {
		ILaunchConfigurationType type = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType"); //$NON-NLS-1$
		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, "debug"); //$NON-NLS-1$
		new LinkServerLaunchConfigHandler().setDefaults(wc);
		// as written by this version of the launch tabs
		wc.setAttribute("com.crt.ctrlcenter.version", 6); //$NON-NLS-1$
		try {
			// A launch that completes gives null. A CoreException gives its message; any other
			// exception reaches the caller.
			wc.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor());
			return null;
		} catch (CoreException e) {
			return e.getMessage();
		}
	}

	/**
	 * Job 5: the erase command line for an MCU-Link and a part, then the flash tool's run of the
	 * commands.
	 */
	public static List<String> flashErase(String vendor, String chip, String[] commands) throws Exception {
		// Uses the same probe name as the other jobs, so the erase command line is built for that
		// MCU-Link.
		return com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.FlashScenarios.erase(
				new McuLink("MCU-Link CMSIS-DAP V3.150"), vendor, chip, commands); //$NON-NLS-1$
	}

	/**
	 * Job 6: the version and API checks of two LinkServer installations and the firmware update
	 * an MCU-Link of that name is offered, run.
	 */
	public static List<String> firmwareUpdate(String linkServer, String otherLinkServer, String probeName) {
		// Points the binaries property at the first installation's binaries folder. It is never
		// cleared, so later jobs in the same JVM still see it.
		System.setProperty(Utils.LINKSERVER_BINARIES_PROPERTY, Path.of(linkServer, "binaries").toString()); //$NON-NLS-1$
		List<String> result = new ArrayList<>();
		result.add(LinkServerInstallUtils.getLinkServerVersion(Path.of(linkServer)).toString());
		// String.valueOf turns a null result into "null". The test expects "null" for a compatible
		// installation and a message for the other one.
		result.add(String.valueOf(LinkServerPathResolver.checkCompatibility(linkServer)));
		result.add(String.valueOf(LinkServerPathResolver.checkCompatibility(otherLinkServer)));
		// The probe gets no handler here; only its firmware updates are used.
		NXPProbe probe = new NXPProbe(new McuLink(probeName), null);
		for (ProbeFirmwareUpdate update : probe.getFirmwareUpdates()) {
			result.add(update.installableVersion());
			// Every offered update is cast to BundledMcuLinkFirmwareUpdate, so another kind of
			// update would raise ClassCastException.
			IStatus status = ((BundledMcuLinkFirmwareUpdate) update).run(new NullProgressMonitor());
			// Severity is printed as its IStatus int, so "1 ..." means INFO followed by the
			// message.
			result.add(status.getSeverity() + " " + status.getMessage()); //$NON-NLS-1$
		}
		return result;
	}

	/**
	 * The GDB init commands of a new LinkServer launch configuration with those commands, after
	 * the handler applies its non-stop setting (off).
	 */
	public static String initCommandsWithNonStopOff(String initCommands) throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.crt.dsfdebug.crtmcu.launchType").newInstance(null, "nonstop"); //$NON-NLS-1$ //$NON-NLS-2$
		wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", initCommands); //$NON-NLS-1$
		// Non-stop is set off before the handler applies it, so setNonStop sees the off case.
		wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false); //$NON-NLS-1$
		new LinkServerLaunchConfigHandler().setNonStop(wc);
		return wc.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", "none"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The LinkServer status job's latest version among the LinkServer packages of the software
	 * package metadata file.
	 */
	public static String latestLinkServer(String metadata) throws Exception {
		System.setProperty(com.crt.utils.general.SoftwarePackageUtils.METADATA_PROPERTY, metadata);
		try {
			LinkServerStatusJob job = new LinkServerStatusJob(false);
			// join blocks until the job finishes, so getStatus reads the finished result.
			job.schedule();
			job.join();
			return job.getStatus().latestLinkServer.version().toString();
		} finally {
			// Cleared even when the job or the status read throws, so later jobs do not read this
			// metadata file.
			System.clearProperty(com.crt.utils.general.SoftwarePackageUtils.METADATA_PROPERTY);
		}
	}

	/** An MCU-Link as the Redlink server lists it. */
	public static final class McuLink implements IEmus {
		/**
		 * The only value that varies; every other answer below is constant.
		 */
		private final String name;

		public McuLink(String name) {
			this.name = name;
		}

		@Override
		public String getEmulatorName() {
			return "MCU-LINK"; //$NON-NLS-1$
		}

		@Override
		public int getIndex() {
			return 1;
		}

		@Override
		public String getManufacturer() {
			return "NXP Semiconductors"; //$NON-NLS-1$
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getShortname() {
			return "SN42"; //$NON-NLS-1$
		}

		@Override
		public String getStubExeName() {
			return "crt_emu_cm_redlink"; //$NON-NLS-1$
		}

		@Override
		public String getStubParameter(IJtagDiscovery.ConnectionType connectionType, IJtagDiscovery.WireType wireType) {
			return null;
		}

		@Override
		public boolean isConnected() {
			return true;
		}

		@Override
		public Boolean supportsTrace() {
			return null;
		}

		@Override
		public Boolean supportsDebug() {
			return Boolean.TRUE;
		}

		@Override
		public Boolean supportsAnalog() {
			return null;
		}

		@Override
		public String[] getStubDebugOptions() {
			return new String[0];
		}

		@Override
		public IStatus postConnect(ConnectionDetails details) {
			return null;
		}

		@Override
		public void close() {
		}

		@Override
		public void shutdown() {
		}

		@Override
		public IJtagDiscovery getJtagDiscovery() {
			return null;
		}

		@Override
		public String postProcessCommandLine(boolean debugMode, String baseCmnDriver) {
			return baseCmnDriver;
		}

		/**
		 * Same as the short name, so the probe identity the handler stores ends in it. For
		 * example, the serial number attribute in the tests is the emulator name, the
		 * manufacturer, getName() and this value joined with no separator.
		 */
		@Override
		public String getUniqueSerialNumber() {
			return getShortname();
		}

		@Override
		public DapInfo getDapInfo() {
			return DapInfo.EMPTY_INFO;
		}
	}
}
