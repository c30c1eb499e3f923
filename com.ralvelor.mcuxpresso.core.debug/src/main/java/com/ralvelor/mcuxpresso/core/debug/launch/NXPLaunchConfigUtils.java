package com.ralvelor.mcuxpresso.core.debug.launch;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.tabs.ImageAndSymbolsSettings;
import com.ralvelor.mcuxpresso.core.debug.ui.TabListSelectionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.IValueVariable;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.debug.internal.ui.launchConfigurations.LaunchConfigurationsDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.progress.UIJob;

public class NXPLaunchConfigUtils {
	
	private static final String LAUNCH_GROUP = "org.eclipse.debug.ui.launchGroup.debug";
	
	private static final String ATT_CLASS = "class"; 
	private static final String ELEM_HANDLER = "handler";
	private static final String EMPTY_STRING = "";
	
	
	private static Map<IProject, ILaunchConfigHandler> map = new HashMap<IProject, ILaunchConfigHandler>();
	private static final String EXTENSION_POINT_ID = "com.ralvelor.mcuxpresso.core.debug.launch.config.handler";
	
	private static List<IExtension> extensionsRegistry = new ArrayList<IExtension>();
	private static List<ILaunchConfigHandler> extensions = new ArrayList<ILaunchConfigHandler>();

	
	static {
		initializeExtensionsRegistry(Platform.getExtensionRegistry());
		buildExtension();
	}
	
	/**
	 * Static list of all launch config handlers registered
	 * 
	 * @return list of handlers
	 */
	public static List<ILaunchConfigHandler> getExtensions() {
		// Returns the shared list itself, not a copy.
		return extensions;
	}
	
	// attributes preserved when a launch configuration is refreshed
	private static final String[] copyAttrNames = {"com.crt.ctrlcenter.targetconfig", "com.crt.ctrlcenter.targetname", 
	                                               "com.crt.ctrlcenter.crtInit",
	                                              "com.crt.ctrlcenter.version", "com.crt.ctrlcenter.OFSemuDetails" };
	private static final String PROJECT_LOC = "project_loc";
	public static final String LAUNCH_CONFIG_NAME_VAR = "${LaunchConfigName}";
	
	/**
	 * Checks the "prevent debug" option of the active build configuration and
	 * shows an error message if debugging is prevented.
	 * 
	 * @param project
	 * @return true if debug is prevented
	 */
	public static boolean preventDebug(IProject project) {
		if (project != null) {
			try {
				String activeConfig = ManagedBuildManager.getBuildInfo(project).getConfigurationName();
				IConfiguration buildConfig = BuildUtils.getBuildConfiguration(project, activeConfig);
				if (buildConfig == null) {
					Reporter.showMessageBox("MCUXpresso IDE", Messages.NXPLaunchConfigUtils_0, 4);
					return true;
				}
				ITool[] tools = buildConfig.getToolsBySuperClassId("com.crt.advproject.tool.debug");
				for (ITool tool : tools) {
					IOption option = tool.getOptionBySuperClassId("com.crt.advproject.linkserver.debug.prevent");
					// The first tool with the prevent option set blocks debugging. A missing build
					// configuration also counts as prevented.
					if (option.getBooleanValue()) {
						Reporter.showMessageBox("MCUXpresso IDE", Messages.NXPLaunchConfigUtils_0, 4);
						return true;
					}
				}
				return false;
			} catch (Exception ignore) {
				Reporter.log(ignore);
			}
		}
		return false;
	}
	
	
	/**
	 * Wrapper method to send analytics.<br>
	 * This method will collect internally the data beside the one passed directly as parameters
	 * 
	 * @param tc
	 *            target config used to get the device
	 * @param launchConfig
	 *            open IDE launch config
	 * @param launch
	 *            launch of the debug session
	 */
	public static void doAnalytics(String action, Object data, TargetConfig tc, ILaunchConfiguration launchConfig, ILaunch launch, String ...values) {
		try {
			List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
			String device = null;
			String sdk = null;
			String sdkVersion = null;
			String boardId = null;
			// collect sdk data
			if (tc != null) {
				device = tc.getVendorPackage().getChip();
				// SDK fields come from the first database whose isInstalled() is false; later
				// databases are not consulted.
				for (AbstractChipConfigurationDatabase db : cvdbs) {
					if (db.isInstalled()) {
						continue;
					}
					sdk = db.getEntry(tc.getProject(), "sdkName");
					sdkVersion = db.getEntry(tc.getProject(), "sdkVersion");
					boardId = db.getEntry(tc.getProject(), "boardId");
					break;
				}
			}

			// collect probe data
			String probeManufacturer = null;
			String probeType = null;
			String probeName = null;
			// A launch configuration takes precedence: data is only inspected as a probe or
			// discovery result when launchConfig is null.
			if (launchConfig != null) {
				probeName = launchConfig.getAttribute("com.ralvelor.mcuxpresso.ide.probe.name", EMPTY_STRING);
				String handler = launchConfig.getAttribute("launch.config.handler", EMPTY_STRING);
				for (ILaunchConfigHandler h : getExtensions()) {
					if (h.getId().equals(handler)) {
						probeType = h.getPrefix(); 
						break;
					}
				}
				probeManufacturer = launchConfig.getAttribute("com.ralvelor.mcuxpresso.ide.probe.manufacturer", EMPTY_STRING);
			} else if (data instanceof IDebugProbe) {
				IDebugProbe debugProbe = (IDebugProbe) data;
				probeManufacturer = debugProbe.getProbeManufacturer();
				probeType = debugProbe.getHandler() != null ? debugProbe.getHandler().getPrefix() : null;
				probeName = debugProbe.getProbeName();
			} else if (data instanceof ITargetDiscovery) {
				ITargetDiscovery targetDiscovery = (ITargetDiscovery) data;
				probeManufacturer = targetDiscovery.getEmulatorManufacturer();
				probeType = targetDiscovery.getEmulatorPrefix();
				probeName = targetDiscovery.getEmulatorName();
			}
			
			// remove serials if present from the probe name
			if (probeName != null && probeName.contains("(")) { //$NON-NLS-1$
				int index = probeName.indexOf('(');
				// The cut ends one character before '(' to drop the separating space, then trims.
				// For example, "Probe (ABC123)" gives "Probe".
				probeName = probeName.substring(0, index-1).trim();
			}
			
			// send the analytics for the action
			if ("action.intruction.trace".equals(action)) {
				Analytics.actionInstructionTrace(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch);
			} else if ("action.swo.trace".equals(action)) {
				Analytics.actionSWOTrace(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch, data, new String[0]);
			} else if ("action.swo.configured".equals(action)) {
				Analytics.actionSWOConfigured(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch, data);
			} else if ("action.global.vars".equals(action)) {
				Analytics.actionGlobals(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch);
			} else if ("action.global.vars.pane".equals(action)) {
				Analytics.actionGlobalsPlot(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch);
			} else if ("action.debug".equals(action)) {
				Analytics.actionDebug(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch);
			} else if ("action.peripherals".equals(action)) {
				Analytics.actionPeripherals(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, launch);
			} else if ("action.gui.flash".equals(action)) {
				Analytics.actionGUIFlash(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, false, values[0]);
			} else if ("action.gui.flash.advanced".equals(action)) {
				Analytics.actionGUIFlash(device, sdk, sdkVersion, boardId, probeName, probeManufacturer, probeType, true, values[0]);
			} else if ("action.view.activated".equals(action)) {
				Analytics.actionViewActivated(values[0], device, boardId, probeName, probeManufacturer, probeType, launch);	
			} else if ("action.threadx.trace.exported".equals(action)) {
				Analytics.actionThreadXTraceExported(device, boardId, probeName, probeManufacturer, probeType, launch);	
			} else if ("action.energy.measurement.debug".equals(action)) {				
				Analytics.actionEnergyMeasurementDebugSession(action, device, boardId, probeName, probeManufacturer, probeType, launch, values[0], values[1], new String[0]);	
			} else if ("action.energy.measurement.debug.with.gpio".equals(action)) {
				Analytics.actionEnergyMeasurementDebugSession(action, device, boardId, probeName, probeManufacturer, probeType, launch, values[0], values[1], new String[] { values[2], values[3], values[4] });	
			} else if ("action.image.info.artifact.parsed".equals(action)) {
				Analytics.actionImageInfoParseArtifact(device, boardId, sdk, sdkVersion, values[0]);
			} else if ("action.image.info.tab.used".equals(action)) {
				Analytics.actionImageInfoTabUsed(device, boardId, sdk, sdkVersion, values[0]);			
			}else if("action.power.profile".equals(action)) {							
				Analytics.actionPowerProfile(device, sdk, sdkVersion, boardId, probeName, probeManufacturer,
						probeType,launch, data,
						values);
			}
					
		} catch (Exception ignore) {
			Reporter.log(ignore);
		}
	}
	
	
	// ------------------------------------
	// extension processing
	// ------------------------------------

	/**
	 * Adds the extensions of the specified extension point to the extensions
	 * 
	 */
	private static void initializeExtensionsRegistry(IExtensionRegistry registry) {
		IExtensionPoint point = registry.getExtensionPoint(EXTENSION_POINT_ID);
		if (point == null) {
			return;
		}
		for (IExtension extension : point.getExtensions()) {
			if (!extension.isValid()) {
				continue;
			}
			extensionsRegistry.add(extension);
		}
	}

	/**
	 * Build extension
	 * 
	 */
	private static void buildExtension() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		for (IExtension extension : extensionsRegistry) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals(ELEM_HANDLER)) {
					Object executable = null;
					try {
						// A handler that cannot be created is logged and skipped; objects that do
						// not implement ILaunchConfigHandler are skipped silently.
						executable = element.createExecutableExtension(ATT_CLASS);
					} catch (CoreException e) {
						Reporter.log(Activator.getDefault().getPluginID(), "Unable to create extension for " + extension, e);
					}
					if (executable instanceof ILaunchConfigHandler) {
						ILaunchConfigHandler handler = (ILaunchConfigHandler) executable;
						// The preference key is the probe name. Setting the default first makes an
						// unset preference fall back to the handler's own default enablement.
						store.setDefault(handler.getProbeName(), handler.getDefaultEnablement());						
						handler.setEnabled(store.getBoolean(handler.getProbeName()));
						extensions.add(handler);
					}
				}
			}
		}
	}
	
	
	//
	// Delegate methods calls to proper handler
	//
	
	private static ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration buildConfig, IPath applicationPath, ILaunchConfigurationType defaultType, String debugProbe, boolean throwException) throws Exception {
		ILaunchConfigHandler handle = null;
		// Without a probe identifier no handler is looked up and null is returned.
		if (debugProbe != null) {
			handle = findHandle(debugProbe);
		} 
		if (handle != null) {
			// Each project keeps the handler it was last served by.
			map.put(project, handle);
			return handle.refreshLaunchConfiguration(project, buildConfig, applicationPath, defaultType, debugProbe, null, throwException);
		}
		return null;
	}
		
	private static ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current, String debugProbe, boolean throwException) throws Exception {
		ILaunchConfigHandler handle = null;
		IDebugProbe probe = null;
		// Three cases. With no probe and no existing configurations, the user picks a probe, and
		// cancelling returns null. With existing configurations, the handler comes from the first
		// one whose handler attribute is registered, and debugProbe is ignored. Otherwise the
		// probe identifier is looked up.
		if (debugProbe == null && (current==null || current.length==0)) {
			try {
				probe = openProbesDialog(project, null, (String)null, false, null, AbstractDebugProbe.DEBUG_CAPABILITY_FILTER);
				if (probe != null) {
					handle = probe.getHandler();
				}
			} catch (OperationCanceledException | InterruptedException e) {
				// user has canceled
				return null;
			}
		} else if (current != null && current.length != 0) {
			for (ILaunchConfiguration item:current) {
				String att = item.getAttribute("launch.config.handler", (String)null);
				handle = findHandle(att);
				if (handle != null) {
					break;
				}
			}
		} else if (debugProbe != null) {
			handle = findHandle(debugProbe);
		}
		if (handle != null) { 
			map.put(project, handle);
			// if debugProbe is null, the autoselection parameter will be true
			return handle.createMissingLaunchConfigurations(project, current, debugProbe, probe, throwException, debugProbe == null);
		}
		return null;
	}
	
	//
	// support methods
	// 
	public static ILaunchConfigHandler findHandle(String identifier) {
		// Handlers are checked in registration order, and for each one the probe id, probe name
		// and handler id are tried. The first handler matching any of them wins. A null identifier
		// matches nothing, since equals(null) is false.
		for (ILaunchConfigHandler handle : extensions) {
			if (handle.getProbeId().equals(identifier)) {
				return handle;
			} else if (handle.getProbeName().equals(identifier)) {
				return handle;
			} else if (handle.getId().equals(identifier)) {
				return handle;
			}
		}
		return null;
	}
	
	/**
	 * Wrapper method
	 * 
	 * @return probe if found user has selected one
	 * @throws OperationCanceledException
	 * @throws InterruptedException
	 */
	public static IDebugProbe openProbesDialog(ILaunchConfigHandler probeTypeToDiscover, boolean showNonStop, boolean showInUse, boolean enableAutoSelection, Predicate<IDebugProbe> probesFilter) throws OperationCanceledException, InterruptedException {
		return openProbesDialog(null, probeTypeToDiscover, showNonStop, showInUse, enableAutoSelection, probesFilter);
	}
	
	/**
	 * Wrapper method
	 * 
	 * @param project
	 * @return probe if found user has selected one
	 * @throws OperationCanceledException
	 * @throws InterruptedException
	 */
	public static IDebugProbe openProbesDialog(IProject project, ILaunchConfigHandler probeTypeToDiscover, boolean showNonStop, boolean showInUse,boolean enableAutoSelection, Predicate<IDebugProbe> probesFilter) throws OperationCanceledException, InterruptedException {
		Shell parentShell = Display.getDefault().getActiveShell();
		List<ILaunchConfigHandler> extensions = new ArrayList<>();
		if (probeTypeToDiscover != null) {
			// The local list hides the static field. Given a probe type, only the registered
			// handler with that probe id is offered.
			extensions.add(findHandle(probeTypeToDiscover.getProbeId()));
		} else {
			extensions.addAll(getExtensions());
		}
		
		ProbesDialog dialog = new ProbesDialog(extensions, parentShell, project, null, null, false, showNonStop, showInUse, 
				probeTypeToDiscover, probesFilter);
		dialog.enableProbeAutoSelection(enableAutoSelection);
		return (dialog.open() == Window.OK) ? dialog.getResult() : null;
	}

	/**
	 * Wrapper method
	 * 
	 * @param project
	 * @return probe if found user has selected one
	 * @throws OperationCanceledException
	 * @throws InterruptedException
	 */
	public static IDebugProbe openProbesDialog(IProject project, ILaunchConfiguration launchConfig, String emuDetails, boolean selectFirst, ILaunchConfigHandler handle, Predicate<IDebugProbe> probesFilter) throws OperationCanceledException, InterruptedException {
		Shell parentShell = Display.getDefault().getActiveShell();
		// This variant offers every registered handler, shows non-stop probes and hides probes in
		// use.
		ProbesDialog dialog = new ProbesDialog(extensions, parentShell, project, launchConfig, emuDetails, selectFirst, true, false, handle, probesFilter);
		if (dialog.open() == Window.OK) {
			return dialog.getResult();
		}
		return null;
	}
		
	
	/**
	 * Create missing launch configurations for specified project
	 * @param project
	 * @param current current launch configuration
	 * @param debugProbe 
	 * @return list of newly created launch
	 */
	public static ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current, String debugProbe) {
		try {
			return createMissingLaunchConfigurations(project, current, debugProbe, false);			
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}
	
	public static ILaunchConfiguration[] createLaunchConfigurations(IProject project, String debugProbe) {
		ILaunchConfiguration[] current = getLaunchConfigurations(project);
		return createMissingLaunchConfigurations(project, current, debugProbe);
	}

	/**
	 * Create a non existing launch configurations for specified project
	 * 
	 * @param project 
	 * @return list of newly created launch
	 */
	public static ILaunchConfiguration[] createLaunchConfigurations(IProject project) {
		ILaunchConfiguration[] current = getLaunchConfigurations(project);
		return createMissingLaunchConfigurations(project, current, null);
	}

	/**
	 * Create a non existing launch configurations for specified project
	 * 
	 * @param project 
	 * @return list of newly created launch
	 * @throws Exception 
	 */
	public static ILaunchConfiguration[] createLaunchConfigurations(IProject project, boolean throwsException) throws Exception {
		ILaunchConfiguration[] current = getLaunchConfigurations(project);
		return createMissingLaunchConfigurations(project, current, null, true);
	}
	
	/**
	 * Open debug configuration
	 * 
	 * @param selection selection that should be selected in the dialog
	 * @return result of the dialog
	 */
	public static int openLaunchConfigurationDialogOnGroup(final StructuredSelection selection) {
		final Shell shell = Display.getDefault().getActiveShell();
        final String fgroupIdentifier = LAUNCH_GROUP;
        // The one-element array lets the Runnable hand back the dialog's return code.
        // BusyIndicator.showWhile runs it synchronously, so result[0] is set by the time it is
        // returned.
        final int[] result = new int[1];
        BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
            @Override
            public void run() {
                LaunchConfigurationsDialog dialog = new LaunchConfigurationsDialog(shell,
                        DebugUIPlugin.getDefault().getLaunchConfigurationManager().getLaunchGroup(fgroupIdentifier));
                dialog.setOpenMode(3);
                dialog.setInitialSelection(selection);
                result[0] = dialog.open();
            }            
        });
        return result[0];
	}

	/**
	 * Delete launch configuration
	 * @param launch
	 */
	public static void deleteLaunch(ILaunchConfiguration launch) {
		try {
			launch.delete();
		} catch (Exception e) {
			// just ignore
		}
	}
	
	public static void deleteJtag(ILaunchConfiguration launch) {
		try {
			IProject project = getProject(launch);
			// Failures, including a project with no recorded handler, are ignored.
			ILaunchConfigHandler handle = getConfigurationHandle(project);
			handle.deleteOtherInfo(launch);
		} catch (Exception e) {
			// just ignore
		}
	}
	
	/**
	 * Also returns true when the serial number was already stored and nothing was saved.
	 */
	public static boolean storeSerialNumber(ILaunchConfiguration launchConfig, String serialNumber) {
		try {
			ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
			storeSerialNumber(wc, serialNumber);
			return true;
		} catch (CoreException e) {
			Reporter.log(e);
			return false;
		}
	}
	
	protected static void storeSerialNumber(ILaunchConfigurationWorkingCopy wc, String serialNumber) throws CoreException {
		// A missing attribute counts as "", and the working copy is saved only when the value
		// changes.
		if (!wc.getAttribute("com.crt.ctrlcenter.serialNumber", "").equals(serialNumber)) { //$NON-NLS-1$
			wc.setAttribute("com.crt.ctrlcenter.serialNumber", serialNumber);
			wc.doSave();
		}
	}
	
	public static String getSerialNumber(ILaunchConfiguration launchConfig) {
		try {
			return launchConfig.getAttribute("com.crt.ctrlcenter.serialNumber","");
		} catch (CoreException e) {
			return "";
		}
	}
	
	public static String getSerialNumber(ILaunchConfigurationWorkingCopy wc) throws CoreException {
		return wc.getAttribute("com.crt.ctrlcenter.serialNumber","");
	}
	
	public static ILaunchConfiguration refreshLaunchConfiguration(IProject project, String configId, IPath applicationPath) throws Exception {
		return refreshLaunchConfiguration(project, BuildUtils.getBuildConfiguration(project, BuildUtils.getBuildConfigurationName(project, configId)), applicationPath, (ILaunchConfigurationType)null);
	}

	public static ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration buildConfig, IPath applicationPath, ILaunchConfigurationType defaultType) throws Exception {
		return refreshLaunchConfiguration(project, buildConfig, applicationPath, defaultType, null, false);
	}

	// Recreates the launch configuration, keeping the attributes listed in copyAttrNames
	private static void refreshLaunchConfig(IProject project, ILaunchConfiguration launchConfig) {
		try {
			ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
			String configId = wc.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", "");
			// Configurations without a build configuration id are left as they are.
			if (configId.isEmpty()) {
				return;
			}
			String appPath = wc.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "");
			// the configuration's handler makes the new one
			ILaunchConfigHandler handler = findHandle(wc.getAttribute("launch.config.handler", ""));
			// read whatever their type (the version is a number)
			Object[] copyAttr = new Object[copyAttrNames.length];
			for (int j = 0; j < copyAttrNames.length; j++) {
				copyAttr[j] = wc.getAttributes().getOrDefault(copyAttrNames[j], "");
			}
			// The attribute values are read into copyAttr before the delete, since only the new
			// configuration is available afterwards. Empty values are not written back, so the new
			// configuration keeps its own value for those attributes.
			wc.delete();
			ILaunchConfiguration newLaunchConfig = refreshLaunchConfiguration(project, BuildUtils.getBuildConfiguration(project,
					BuildUtils.getBuildConfigurationName(project, configId)), new Path(appPath), null, handler.getProbeId(), false);
			wc = newLaunchConfig.getWorkingCopy();
			for (int j = 0; j < copyAttrNames.length; j++) {
				if(!"".equals(copyAttr[j])){
					wc.setAttribute(copyAttrNames[j], copyAttr[j]);
				}
			}
			wc.doSave();
		} catch (Exception e) {
			Reporter.log(e);
		}
	}
	
	
	public static void refreshLaunchConfigs(IProject project) {
		ILaunchConfiguration[] launchConfigs = getLaunchConfigurations(project);
		for (ILaunchConfiguration launchConfig : launchConfigs) {
			refreshLaunchConfig(project, launchConfig);
		}
		
	}
	
	/**
	 * Returns the handle of the specified project
	 * 
	 * @param project
	 *            to be searched for
	 * @return handle if found null otherwise
	 */
	public static ILaunchConfigHandler getConfigurationHandle(IProject project) {
		return map.get(project);
	}

	public static ILaunch[] findMatchingLaunch(IProject project) {
		ILaunchConfiguration[] launchConfig = getLaunchConfigurations(project);
		ArrayList<ILaunch> matching = new ArrayList<ILaunch>();
		ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		if (launches != null) {
			for( int i=0; i<launches.length; i++ ){
				// Terminated launches are skipped, and each launch is listed once even if several
				// configurations match.
				if (launches[i].isTerminated()) continue;
				ILaunchConfiguration lc = launches[i].getLaunchConfiguration();
				for (ILaunchConfiguration element : launchConfig) {					
					if (element.contentsEqual(lc)) {
						if (!matching.contains(launches[i])) matching.add(launches[i]);
					}
				}
			}
		}
		return matching.toArray(new ILaunch[matching.size()]);
	}
	
	
	/**
	 * Show a dialog prompting the user for a selection from a list of possible
	 * choices.
	 *  
	 * @param details
	 * 	Applied to both the title and message
	 * @param title
	 * 	Dialog title
	 * @param message
	 * 	Dialog message
	 * @param names
	 * 	List of names from which the user must choose
	 * @return
	 * 	The index of the selected entry or <code>-1</code> if the dialog was
	 * 	cancelled.
	 */
	public static int requestSelection(String details, String title, String message, String[] names) {
		// The title is formatted with details, and the message with the entry count followed by
		// details. For example, "%d binaries found in %s" with three names and "blinky" gives "3
		// binaries found in blinky".
		TabListSelectionDialog dialog = new TabListSelectionDialog(Display.getDefault().getActiveShell(), 
				String.format(title, details), 
				String.format(message, names.length, details), 
				names);
		if (Window.OK == dialog.open()) {
			String selected = dialog.getSelectedEntry();
			// The first name equal to the selection is returned, so duplicate names always map to
			// the lowest index.
			for (int i=0; i<names.length; i++) {
				if (names[i].equals(selected)) {
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Formats and presents a dialog to the user, prompting them to select a binary image.
	 * 
	 * @param project
	 * 			Used for both the title and message shown to the user.
	 * @param binaries
	 * 			List of available binaries from which to choose. Set to an empty array to
	 * 			raise a message informing the user that no binaries were found.
	 * 			A length of 0 returns gracefully <code>null</code>.
	 * 			A length of 1 returns gracefully the binary in <code>binaries[0]</code>.
	 * 			Otherwise a dialog is invoked to ask the user to choose a binary.
	 * @param hideDialogs
	 * 			If <code>true</code>, an invalid <code>binaries</code> input is handled with
	 * 			as graceful a failure as possible (see above). Otherwise, the appropriate message
	 * 			dialog or selection request dialog is presented.
	 * 
	 * @return The selected binary or <code>null</code>.
	 */
	public static IBinary selectBinary(IProject project, IBinary[] binaries, boolean hideDialogs) {
		IBinary selected=null;
		
		// No binaries array
		if (binaries == null) {
			return selected;
		}
		// 1 binary: no prompt required
		else if (binaries.length == 1) {
			return binaries[0];
		}
		// 0 binaries and prompts desired: error message
		else if ((binaries.length == 0) && !hideDialogs) {
			Reporter.showMessageBox(project.getName(), String.format("No binaries found in %s", project.getName()), 4);
		}
		else {
			// Prompt user to choose
			if (!hideDialogs) {
				// Generate binary choices
				String[] binaryNames = new String[binaries.length];
				for (int i=0; i<binaries.length; i++) {
					binaryNames[i] = binaries[i].getUnderlyingResource().getProjectRelativePath().toPortableString();
				}
				int index = requestSelection(
						project.getName(), 
						"Select binary for %s", 
						"%d binaries found in %s. Select binary to use.", 
						binaryNames);
				if (index >= 0) {
					selected = binaries[index];
				}
			}
			// Prompts not desired; return first binary
			else if (binaries.length > 0){
				return binaries[0];
			}
		}
		
		// This point may be reached with a null return either by intent or by failing a prompted dialog
		return selected;
	}

	public static ILaunchConfiguration[] getMatchingLaunchConfig(IConfiguration buildConfig, ILaunchConfiguration[] launches, IConfiguration activeConfig, ILaunchConfigHandler handle ) {
		IPath activePath = BuildUtils.getBuildPath( activeConfig );
		ArrayList<ILaunchConfiguration> matching = new ArrayList<ILaunchConfiguration>();
		for (ILaunchConfiguration launche : launches) {
			String app = BuildUtils.getProgramName(buildConfig, launche);
			// A null handle matches any handler. A configuration matches only when its program
			// name, resolved with buildConfig, equals the build path of activeConfig. With no
			// build path, nothing matches.
			if (matchHandle(handle, launche) && (activePath != null) && (activePath.equals(new Path(app)))) {
				matching.add(launche);
			}
		}
		return matching.toArray(new ILaunchConfiguration[matching.size()]);
	}
	
	public static boolean matchHandle(ILaunchConfigHandler handler, ILaunchConfiguration launchConfig) {
		// A null handler matches every configuration. A null configuration or an unreadable
		// attribute matches none.
		if (handler == null) {
			return true;
		}
		if (launchConfig != null) {
			try {
				String att = launchConfig.getAttribute("launch.config.handler", (String)null);
				return handler.getId().equals(att);
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return false;
	}
	
	/**
	 * Processes the launches selection. If there is no selection, <code>null</code>
	 * is returned. If there is only one launch, that is returned. Else a dialog
	 * allowsuser to select one of them, 
	 * <code>null</code> is returned if user cancels the dialog.
	 * 
	 * @param project
	 * 			Used for both the title and message shown to the user.
	 * @param launches
	 * 			List of available launches from which to choose.
	 * 			A length of 0 returns the empty array.
	 * 			A length of 1 returns the array unchanged.
	 * 			Otherwise a dialog is invoked to ask the user to choose a launch.
	 * @param activeConfig 
	 * 
	 * @return The selected launch or <code>null</code>.
	 */
	public static ILaunchConfiguration[] selectLaunch(IProject project, ILaunchConfigHandler handle, ILaunchConfiguration[] launches, IConfiguration activeConfig) {
		// No launches
		if (launches == null) {
			return null;
		}
		ILaunchConfiguration[] selected = null;
		
		// try to filter the results by active build configuration and active configuration handler
		ILaunchConfiguration[] matching = getMatchingLaunchConfig(activeConfig, launches, activeConfig, handle);
		if (matching.length != 0) {
			launches = matching;
		}

		// An empty or one-element array is returned as is. Null comes back only for null input or
		// a cancelled dialog.
		if ((launches.length == 1) || (launches.length == 0)) {
			return launches; 
		} else {
			// Prompt user to choose
			// Generate launch choices
			String[] launchNames = new String[launches.length];
			for (int i=0; i<launches.length; i++) {
				launchNames[i] = formatLaunchName(launches[i], "\t");
			}
			int index = requestSelection(
					project.getName(), 
					"Select debug configuration for %s", 
					"%d debug configurations found in %s. Select configuration to use.", 
					launchNames);
			if (index >= 0) {
				selected = new ILaunchConfiguration[] { launches[index] };
			}
		}
		
		// This point may be reached with a null return by failing a prompted dialog
		return selected;
	}
		
	/**
	 * @param launch
	 * 			Launch for which to generate a formatted display name
	 * @param sep
	 * 			Separator between fields in the formatted display name
	 * 
	 * @return
	 * 	Formatted launch name for <code>launch</code>.
	 */
	public static String formatLaunchName(ILaunchConfiguration launch, String sep) { 
		String appName = "";
		String launchType;
		try {
			appName = launch.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "");
			ILaunchConfigurationType type = launch.getType();
			launchType = type.getName();
		} catch (CoreException e) {
			// If reading the attributes fails, the type is "unknown" and the program name may stay
			// empty.
			launchType = "unknown";
		}
		IFile file = launch.getFile();
		String location;
		if (file == null) {
			// Configurations without a file get "(local)" as their location.
			location = "(local)";
		} else {
			location = file.getFullPath().toOSString();
		}
		// The fields are name, program, location and type, joined by sep. With sep "|" this gives,
		// for example, "blinky Debug|Debug/blinky.axf|/blinky/blinky Debug.launch|" followed by
		// the type name.
		return String.format("%2$s%1$s%3$s%1$s%4$s%1$s%5$s", sep, launch.getName(), appName, location, launchType);
	}
	
	/**
	 * Build process, build according to launch configuration settings
	 * 
	 * @param launch launch configuration
	 * @param title job title
	 * @return true if completed ok.
	 * @throws CoreException 
	 */
	public static boolean build(IProject project, String title, ILaunchConfiguration launch) throws CoreException {
	    // A build is only considered when the project references other projects; otherwise true is
	    // returned without building.
	    if (project.getReferencedProjects().length != 0) {
		    boolean buildBeforeLaunch;
		    int buildbeforeLaunchValue = launch.getAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR",
		            2);
		    // 0 disables and 1 enables the build. Any other value, including the default 2, defers
		    // to the workspace build-before-launch preference.
		    if (buildbeforeLaunchValue == 0) {
		        buildBeforeLaunch = false;
		    } else if (buildbeforeLaunchValue == 1) {
		        buildBeforeLaunch = true;
		    } else {
		        // Use the workspace setting.
		        buildBeforeLaunch = DebugUIPlugin.getDefault().getPreferenceStore().getBoolean("org.eclipse.debug.ui.build_before_launch");
		    }    
		    return build(project, title, buildBeforeLaunch);
	    }
	    return true;
	}
		
	private static boolean build(IProject project, String title, boolean buildBeforeLaunch) {
        boolean buildCompleted = true;
        if (buildBeforeLaunch) {
            buildCompleted = BuildUtils.buildProject(project, title, 10, false, true);
        }
        return buildCompleted;
    }
	
	/**
	 * Launch configuration in background.
	 * 
	 * @param launch Configuration to use (name and type)
	 * @param mode debug mode
	 * @param wait not used
	 * @throws CoreException
	 */
	public static void launchDebugSession(ILaunchConfiguration launch, String mode, boolean wait) throws CoreException {
		// Returns at once; wait is not used.
		DebugUIPlugin.launchInBackground(launch, mode);
	}
	
	/**
	 * Launches debug sessions for slave projects. Each launch is delayed and run in its own
	 * {@link UIJob} and takes a request monitor reporting the job's progress. For each active
	 * secondary, the provided property map <code>propertiesMap</code> is passed to the job's 
	 * execution, this map can modify the session's parameters as necessary.
	 */
	public static void launchDebugMulticore(final RequestMonitor rm, 
			Executor executor,
			IProject primaryProject, 
			Map<String, Object> propertiesMap, 
			int secondaryLaunchDelay, 
			String jobName,
			String taskName,
			String msgInaccessibleProject,
			String msgCantDebug) {
		try {
			IProject slaveProjects[] = primaryProject.getReferencedProjects();
			List<IProject> activeSlaveProjects = Stream.of(slaveProjects).filter(project -> 
					(project != null) && MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE))
					.collect(Collectors.toList());
			// The parent rm completes only after done() has been called once per slave. Every path
			// below (job finished, project inaccessible, NotDefinedException) therefore calls
			// crm.done() exactly once.
			CountingRequestMonitor crm = new CountingRequestMonitor(executor, rm);
			crm.setDoneCount(activeSlaveProjects.size());
			crm.setStatus(new MultiStatus("com.ralvelor.mcuxpresso.core.debug", IStatus.OK, null, null));
			
			for (final IProject slaveProject : activeSlaveProjects) {
				final String projectName = slaveProject.getName();
				
				try {
					if (slaveProject.isAccessible()) {
						// each slave is attached from its own delayed UIJob
						final IHandlerService handlerService = PlatformUI.getWorkbench().getService(IHandlerService.class);
						final ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
						Command command = commandService.getCommand((String)propertiesMap.get("debug.shortcut.tool"));
						Parameterization params[] = new Parameterization[] {
								new Parameterization(command.getParameter("com.ralvelor.mcuxpresso.core.debug.support.shortcut.parameter"), "attach")
						};
						final ParameterizedCommand pc = new ParameterizedCommand(command, params);
						UIJob job = new UIJob(jobName) {
							@Override
							public IStatus runInUIThread(IProgressMonitor pm) {
								pm.beginTask(NLS.bind(taskName, slaveProject.getName()), -1);
								try {
									// Begin new attach to slave
									IEvaluationContext ec = new EvaluationContext(null, crm);
									ec.addVariable("override", propertiesMap);
									ec.addVariable("selection", new StructuredSelection(slaveProject));
									handlerService.executeCommandInContext(pc, null, ec);
								} catch (ExecutionException | NotDefinedException | NotEnabledException | NotHandledException e) {
									Reporter.log(e);
									String message = NLS.bind(msgCantDebug, projectName);
									crm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", message, e));
								}
								pm.done();
								crm.done();
								// The job always reports OK; a failed attach is reported through
								// crm instead.
								return Status.OK_STATUS;
							}
						};
						
						job.setUser(false);
						job.setSystem(false);
						// Every slave job gets the same delay in milliseconds, so all of them
						// start together after secondaryLaunchDelay rather than one after another.
						job.schedule(secondaryLaunchDelay);
					} else {
						String message = NLS.bind(msgInaccessibleProject, projectName);
						crm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", message));
						crm.done();
					}
				} catch (NotDefinedException e) {
					String message = NLS.bind(msgCantDebug, projectName);
					crm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", message, e));
					crm.done();
				}
			}
		} catch (CoreException e) {
			// If the referenced projects cannot be read, rm is completed directly with an error
			// and no slave is launched.
			String message = NLS.bind(msgInaccessibleProject, primaryProject.getName());
			rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", message));
			rm.done();
		}
	}
	
	/**
	 * Find all running launches for the launch configurations. This can be more launches
	 * for one launch configuration (multicore deb) 
	 * 
	 * @param launchConfig launch configurations to match
	 */
	public static ILaunch[] findMatchingLaunch(ILaunchConfiguration[] launchConfig) {
		ArrayList<ILaunch> matching = new ArrayList<ILaunch>();
		ILaunch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
		if (launches != null) {
			for( int i=0; i<launches.length; i++ ){
				if (launches[i].isTerminated()) continue;
				ILaunchConfiguration lc = launches[i].getLaunchConfiguration();
				for (ILaunchConfiguration element : launchConfig) {					
					if (element.contentsEqual(lc)) {
						if (!matching.contains(launches[i])) matching.add(launches[i]);
					}
				}
			}
		}
		return matching.toArray(new ILaunch[matching.size()]);
	}
	
	/**
	 * Call terminate for all active master launches for launch configuration.
	 *  
	 * @param launch launch configuration used for launch that should be terminated
	 * @return result status
	 */
	public static IStatus terminateLaunches(ILaunchConfiguration launch) {
		// The launches are collected before the job is scheduled, so launches started afterwards
		// are not terminated.
		final ILaunch[] launches = findMatchingLaunch(new ILaunchConfiguration[]{ launch });
		Job job = new Job("Terminating launches...") {
						
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask("Terminating launches...", launches.length);
				
				for (ILaunch currentLaunch : launches) {				
					monitor.setTaskName("Terminating " + launch.getName());
					
					if (currentLaunch.canTerminate()) {
						try {
							currentLaunch.terminate();
							// After terminate(), the launch is polled every 10 ms until it reports
							// terminated. Cancelling the monitor stops the wait with
							// CANCEL_STATUS.
							Thread.sleep(100);
							while (!currentLaunch.isTerminated()) {
								Thread.sleep(10);
								if (monitor.isCanceled()) {
									return Status.CANCEL_STATUS;	
								}
							}
						} catch (InterruptedException e) {
							Reporter.log(e);
							return Status.CANCEL_STATUS;
						} catch (DebugException e) {
							String appName = "Application";
							try {
								appName = launch.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", appName);
							} catch (CoreException ce) {
								// the default appName will be used instead
							}
							// The first DebugException shows an error dialog and leaves the
							// remaining launches untouched.
							reportLaunchException(e, appName);
							return Status.CANCEL_STATUS;
						}
					}
					monitor.worked(1);
				}				
				return Status.OK_STATUS;
			}
		};
		
		job.setSystem(false);
		job.setUser(true);
		job.schedule();
		try {
			// join blocks the caller until every launch is terminated, the job is cancelled or an
			// error stops it. The job's status is then returned.
			job.join();
		} catch (InterruptedException e) {
			Reporter.log(e);
			return Status.CANCEL_STATUS;
		}
		return job.getResult();
	}
	
	
	public static String getLaunchConfigurationName(IProject project) {
		ILaunchConfiguration[] launches = getLaunchConfigurations(project);
		if (launches.length == 1) {
			return formatLaunchName(launches[0], " ");
		}
		// Any count other than one is reported as a number, for example "0 debug configurations"
		// or "3 debug configurations".
		return String.format("%d debug configurations", launches.length);
	}


	private static void reportLaunchException(CoreException e, String appName) {
		String longMsg = e.getStatus().getMessage();
		Reporter.errorDialog(String.format("Error while launching %s", appName), longMsg, e.getStatus());
	}

	/**
	 * Check if specified launch config matches launch config type. 
	 * 
	 * @param launchConfigs list of launch configurations
	 * @param defaultType type used to filter matching launch
	 * @return a matching instance
	 */
	public static ILaunchConfiguration isPresentAndMatches(ILaunchConfiguration[] launchConfigs, ILaunchConfigurationType defaultType) {
		String defaultTypeId = null;
		if (defaultType != null) {
			defaultTypeId = defaultType.getIdentifier();
		}
		if (launchConfigs != null) {
			for (ILaunchConfiguration launchCfg : launchConfigs) {
				try {
					// With no type every configuration matches, so the first one is returned. A
					// configuration whose type cannot be read is skipped.
					if ((defaultTypeId == null) || defaultTypeId.equals(launchCfg.getType().getIdentifier())) {
						return launchCfg;
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Create launch configuration for specified project
	 * @param project
	 * @param launches list of all launch configurations
	 * @param selectedLaunches launches that needs to be present
	 * @return list of newly created launch
	 */
	public static ILaunchConfiguration[] createLaunchConfigurations(IProject project, ILaunchConfiguration[] launches, ILaunchConfiguration[] selectedLaunches) {
		ILaunchConfiguration[] current = getLaunchConfigurations(project, launches, selectedLaunches);
		return createMissingLaunchConfigurations(project, current, null);
	}
	
	
	/**
	 * Collects all launch configurations that are selected for the specified project
	 * 
	 * @param project
	 *            Eclipse IProject
	 * @return list of selected launch configurations
	 */
	public static ILaunchConfiguration[] getLaunchConfigurations(IProject project) {
		return getLaunchConfigurations(project, false);
	}
	
	
	public static ILaunchConfiguration[] getLaunchConfigurations(IProject project, boolean getSlaves) {
		List<ILaunchConfiguration> launches = new ArrayList<>();
		ILaunchConfiguration[] launchesList = getLaunchConfigurations(project, (ILaunchConfiguration[]) null, (ILaunchConfiguration[]) null);
		launches.addAll(Arrays.asList(launchesList));
		
		// Slave configurations are added only for configurations with a running launch that can
		// still be terminated.
		if (getSlaves) {
			for (ILaunchConfiguration launch : launchesList) {
				try {
					String handlerId = launch.getAttribute("launch.config.handler", (String) null);
					ILaunchConfigHandler handler = findHandle(handlerId);
					for (ILaunch l : findMatchingLaunch(new ILaunchConfiguration[] { launch })) {
						if (l.canTerminate() && !l.isTerminated()) {
							List<ILaunchConfiguration> slaves = handler.getSlaveLaunches(project);
							if (slaves != null) {
								launches.addAll(slaves);
							}
						}
					}
					
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		return launches.toArray(new ILaunchConfiguration[launches.size()]);
	}
	
	public static ILaunchConfiguration[] getLaunchConfigurations(ILaunchConfigHandler handler, boolean inDebugOnly) {
        // A set, so a configuration with several live processes is listed once. With a null
        // handler every configuration is taken, including those without a handler attribute.
        Set<ILaunchConfiguration> launchList = new HashSet<ILaunchConfiguration>();
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
            try {
                for (ILaunchConfiguration launchConfig : launchManager.getLaunchConfigurations()) {
                    try {
                        String attLaunch = launchConfig.getAttribute("launch.config.handler", (String) null);
                        if (handler == null || handler.getId().equals(attLaunch)) {
							if (inDebugOnly) {
								// is in active debug
								for (IProcess debuggedProcess : launchManager.getProcesses()) {
									if (!debuggedProcess.isTerminated() && launchConfig.equals(debuggedProcess.getLaunch().getLaunchConfiguration())) {
										launchList.add(launchConfig);
									}
								}
							} else {
								launchList.add(launchConfig);
							}
                        }
                    } catch (CoreException e) {
                        Reporter.log(e);
                    }
                }
            } catch (CoreException ignore) {
                Reporter.log(ignore);
            }
	    return launchList.toArray(new ILaunchConfiguration[0]);
	}
	
	/**
	 * Collects all launch configurations that are selected for the specified project
	 * 
	 * @param project
	 *            Eclipse IProject
	 * @return list of selected launch configurations
	 */
	public static ILaunchConfiguration[] getLaunchConfigurations(IProject project, ILaunchConfigHandler handler) {
		IConfiguration[] buildConfigs = BuildUtils.getBuildConfigurations(project);
		ArrayList<ILaunchConfiguration> launchList = new ArrayList<ILaunchConfiguration>();
		if (project != null) {
			String projectName = project.getName();
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			// A CoreException here ends the whole scan, and the configurations collected so far
			// are returned.
			try {
				ILaunchConfiguration[] configs = launchManager.getLaunchConfigurations();
				for (ILaunchConfiguration config : configs) {
					try {
						String attLaunch = config.getAttribute("launch.config.handler", (String) null);
						// Configurations without a handler attribute, or with another handler's
						// id, are skipped.
						if (attLaunch == null || (handler != null && !handler.getId().equals(attLaunch))) {
							continue;
						}
					} catch (CoreException e) {
						Reporter.log(e);
					}
					String name = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", EMPTY_STRING);
					if (name.equals(projectName)) {
						String buildId = config.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", EMPTY_STRING);
						for (IConfiguration buildConfig : buildConfigs) {
							String att = config.getAttribute("launch.config.handler", (String) null);
							// A configuration is kept only if its build configuration id belongs
							// to the project and its handler is registered.
							if ((buildConfig.getId().equals(buildId)) && (isSupportedHandler(att))) {
								launchList.add(config);
							}
						}
					}
				}
			} catch (CoreException ignore) {}
		}
		ILaunchConfiguration[] list = new ILaunchConfiguration[launchList.size()];
		launchList.toArray(list);
		return list;
	}
		
	public static ILaunchConfiguration[] getLaunchConfigurations(IProject project, ILaunchConfiguration[] launches, ILaunchConfiguration[] selectedLaunches) {
		IConfiguration[] buildConfigs = BuildUtils.getBuildConfigurations(project);
		ArrayList<ILaunchConfiguration> launchList = new ArrayList<ILaunchConfiguration>();
		if (project != null) {
			String projectName = project.getName();
			ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
			// A CoreException here ends the whole scan, and the configurations collected so far
			// are returned.
			try {
				ILaunchConfiguration[] configs = launchManager.getLaunchConfigurations();
				for (ILaunchConfiguration config : configs) {
					// When launches is non-empty, a configuration is kept only if a same-named
					// entry of launches is selected.
					if ((launches != null) && (launches.length != 0)) {
						boolean found = false;
						for (ILaunchConfiguration launch : launches) {
							if (launch.getName().equals(config.getName())) {
								if (isSelected(launch, selectedLaunches)) {
									found = true;
									break;
								}
							}
						}
						
						if (!found) continue;
					}
					String name = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", EMPTY_STRING);
					if (name.equals(projectName)) {
						String buildId = config.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", EMPTY_STRING);
						for (IConfiguration buildConfig : buildConfigs) {
							String att = config.getAttribute("launch.config.handler", (String) null);
							if ((buildConfig.getId().equals(buildId)) && (isSupportedHandler(att))) {
								launchList.add(config);
							}
						}
					}
				}
			} catch (CoreException ignore) {}
		}
		ILaunchConfiguration[] list = new ILaunchConfiguration[launchList.size()];
		launchList.toArray(list);
		return list;
	}
	
	private static boolean isSupportedHandler(String att) {
		for (ILaunchConfigHandler extension : extensions) {
			// A null attribute is never supported.
			if (att != null && att.equals(extension.getId())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRuntimeSupported(ILaunch launch) {
		try {
			// Unknown or missing handler ids report false.
			String id = launch.getLaunchConfiguration().getAttribute("launch.config.handler", EMPTY_STRING);
			for (ILaunchConfigHandler handler : NXPLaunchConfigUtils.getExtensions()) {
				if (handler.getId().equals(id)) {
					return handler.isLiveMemorySupported();
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		return false;
	}
	
	
	private static boolean isSelected(ILaunchConfiguration launch, ILaunchConfiguration[] selectedLaunches) {
		// Null means no restriction. Otherwise a match needs the same handler attribute, equal
		// configurations, and files with the same name. Configurations without a file never match.
		if (selectedLaunches == null) return true;
		for (ILaunchConfiguration l : selectedLaunches) {
			try {
				String attLaunch = l.getAttribute("launch.config.handler", (String) null);
				String attCurrent = launch.getAttribute("launch.config.handler", (String) null);
				
				if ((attLaunch == null) || (attCurrent == null)) continue;
				 
				if ((attLaunch.equals(attCurrent)) && l.equals(launch)) {
					if ((l.getFile() == null) || (launch.getFile() == null)) {
						continue;
					}

					if (l.getFile().getName().equals(launch.getFile().getName())) {
						return true;
					}
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return false;
	}
	
	public static ILaunchConfiguration[] filterLaunches(ILaunchConfiguration[] launches, ILaunchConfiguration[] selectedLaunches) { 
		ArrayList<ILaunchConfiguration> launchList = new ArrayList<ILaunchConfiguration>();
		try {
			if (launches != null) {
				for (ILaunchConfiguration launch : launches) {
					// A null selection keeps every launch and an empty one keeps none. A
					// CoreException drops the rest of the list.
					if (selectedLaunches != null) {
						boolean match = false;
						for (ILaunchConfiguration selectedLaunch : selectedLaunches) {
							String attSelected = selectedLaunch.getAttribute("launch.config.handler", (String) null);
							String attCurrent = launch.getAttribute("launch.config.handler", (String) null);
							if ((attCurrent != null) && (attCurrent.equals(attSelected))) {
								match = true;
								break;
							}
						}
						if (match) {
							launchList.add(launch);
						}
					} else {
						launchList.add(launch);
					}
				}
			}
		} catch (CoreException ignore) {}
	    ILaunchConfiguration[] list = new ILaunchConfiguration[launchList.size()];
	    return launchList.toArray(list);
	}
	
	
	/**
	 * Build the load image path with the help of active build information and the application name selected
	 * in the debug dialog
	 * 
	 * @return an IPath object corresponding to selected file in debug dialog
	 */
	public static IPath getExecutableFromLaunch(ILaunch launch) {
		IPath execLocation = null;
		try {
			if (launch != null && launch.getLaunchConfiguration() != null ) {
				ILaunchConfiguration config = launch.getLaunchConfiguration();
				// The working copy is only read, never saved.
				ILaunchConfigurationWorkingCopy wkCopy = config.getWorkingCopy();
				if( wkCopy != null ){
					execLocation = getExecutableFromWC( wkCopy );
				}
				
			}
		} catch(CoreException e) {
			Reporter.log(e);
		}
		return execLocation;
	}
	
	public static IPath getExecutableFromWC( ILaunchConfigurationWorkingCopy wkCopy ) throws CoreException{
		IPath execLocation = null;
		String programName = wkCopy.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "") ;
		Path programPath = new Path(programName);
		// Relative program names resolve against the project named in the configuration.
		if (programPath.isAbsolute()) {
			execLocation = programPath;
		} else {
			String projectName = wkCopy.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR",	"");
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			IProject project = root.getProject(projectName);
			execLocation = project.getFile(programPath).getLocation();
		}
		return execLocation;
	}
	
	public static IProject getCurrentProject( ILaunch launch ){
		IProject project = null;
		try {
			if( launch != null && launch.getLaunchConfiguration() != null ){
				ILaunchConfigurationWorkingCopy wkCopy = launch.getLaunchConfiguration().getWorkingCopy();
				if( wkCopy != null ){
					String   projectName = wkCopy.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					project = root.getProject(projectName);
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return project;
	}

	/**
	 * Returns the value of a string option of the active build configuration of the launch's project,
	 * or the option's default value if the value is empty.
	 */
	public static String getStringOptionFromProjectProperties(ILaunch launch, String toolID, String optionID) {
		IProject project = getCurrentProject(launch);
		IConfiguration buildConfig = Optional.ofNullable(project).map(ManagedBuildManager::getBuildInfo)
				.map(IManagedBuildInfo::getConfigurationName)
				.map(configName -> BuildUtils.getBuildConfiguration(project, configName)).orElse(null);
		String optionValue = null;
		if (buildConfig != null) {
			
		try {
			ITool[] tools = buildConfig.getToolsBySuperClassId(toolID);
			// When several tools match, the value from the last one is returned. An empty value is
			// replaced by the option's default.
			for (ITool tool : tools) {
				IOption option = tool.getOptionBySuperClassId(optionID);
				optionValue = option.getStringValue();
				if(optionValue.isEmpty()) {
					optionValue = (String) option.getDefaultValue();
				}
			}
			return optionValue;
		} catch (Exception e) {
			Reporter.log(e);
			}
		}
		return optionValue;			
	}

	/**
	 * Get the OS path of the target file (load image) associated with the
	 * active ILaunch object.
	 * 
	 * @param launch
	 * @return the program path
	 */
	public static String getProgramName(ILaunch launch) {
		String programName = null;
		IProject project = null;
		
		// Get the basic program name from the launch.
		if (launch != null) {
			ILaunchConfiguration config = launch.getLaunchConfiguration();
			try {
				programName = getProgramName(config);
				project = getProject(config);
			} catch(CoreException ignore) {
				// just ignore
			}
		}
		Path programPath = new Path(programName); 
		if (programPath.isAbsolute()) {
			return programPath.toOSString();
		} else if (project != null) {
			IFile file = project.getFile(programName);
			// A relative name becomes an OS path only when the file exists; otherwise it is
			// returned unchanged.
			if ( file.exists() ) {
				programName = file.getLocation().toOSString();
			}
		}
		return programName;
	}
	
	public static String getProgramName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", (String)null);
	}
	
	/**
	 * Return other executables that should be loaded alongside the main binary.
	 * Vars: ${project_loc}, ${LaunchConfigName}
	 * 
	 * @param launch the launch
	 * @param expandVars if true resolve the vars above
	 * @return array of paths to other executables
	 */
	public static String[] getAdditionalSymbolFiles(ILaunch launch, boolean expandVars) {
		List<ImageAndSymbolsSettings> imageAndSymbolsSettings = Collections.emptyList();
		if (launch.getLaunchConfiguration() != null) {
			try {
				imageAndSymbolsSettings = ImageAndSymbolsSettings.attributeToObject(
						launch.getLaunchConfiguration().getAttribute(
								"com.crt.ctrlcenter.symbolsAndImagesGroupSettings",
								IMCUXDebugConstants.ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT));
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		// Only entries marked for symbol loading are returned.
		String []otherExecutables = imageAndSymbolsSettings.stream().filter(settings -> settings.loadSymbols()).map(settings -> settings.file()).toArray(size -> new String[size]);
		if (expandVars) {			
			for (int i=0; i< otherExecutables.length; i++) {
				try {
					// A string that fails substitution is kept unexpanded. ${project_loc} resolves
					// only while injectProjectLocVar has registered it.
					otherExecutables[i] = VariablesPlugin.getDefault().
							getStringVariableManager().performStringSubstitution(otherExecutables[i]);
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		return otherExecutables;
	}
	
	/**
	 * Return other executables that should be loaded alongside the main binary.
	 * Vars: ${project_loc}, ${LaunchConfigName}
	 * 
	 * @param launch the launch
	 * @return array of paths to other executables
	 */
	public static String[] getAdditionalSymbolFiles(ILaunch launch) {
		return getAdditionalSymbolFiles(launch, true);	
	}
	
	/**
	 * Returns the project associated with the specified launch.
	 * 
	 * @param launch
	 * @return the project or null
	 */
	public static IProject getProject(ILaunch launch) {
		IProject project = null;
		if (launch != null) {
			ILaunchConfiguration config = launch.getLaunchConfiguration();
			try {
				project = getProject(config);
			} catch(CoreException e) {
				// just ignore
			}
		}
		return project;
	}

	/**
	 * Returns the project associated with the specified launch configuration.
	 * 
	 * @param configuration
	 * @return the project or null
	 * @throws CoreException
	 */
	public static IProject getProject(ILaunchConfiguration configuration) throws CoreException {
		String projectName = getProjectName(configuration);
		if (projectName == null) {
			return null;
		}
		// Names are trimmed, and blank names give null.
		projectName = projectName.trim();
		if (projectName.length() > 0) {
			return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		}
		return null;
	}
	
	public static String getProjectName(ILaunchConfiguration configuration) throws CoreException {
		return configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String)null);
	}
	
	public static IConfiguration getBuildConfigFromLaunch(ILaunch launch) {
		IConfiguration buildConfig = null;
		try {
			IProject project = getProject(launch);
			ILaunchConfiguration launchConfig = launch.getLaunchConfiguration();
			String buildId = launchConfig.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", EMPTY_STRING);
			// Without a stored build configuration id, the active build configuration is used.
			// Otherwise the one with that id is used, or null when none has it.
			if (buildId.isEmpty()) {
				buildConfig = Optional.ofNullable(ManagedBuildManager.getBuildInfo(project))
						.map(buildInfo -> buildInfo.getConfigurationName())
						.map(configName -> BuildUtils.getRawBuildConfiguration(project, configName))
						.orElse(null);
			} else {
				buildConfig = Stream.of(BuildUtils.getRawBuildConfigurations(project)).filter(config -> config.getId().equals(buildId)).findFirst().orElse(null);
			}
		} catch (CoreException ignore) {
			Reporter.log(ignore);
		}
		return buildConfig;
	}
	
	public static boolean launchExits(ILaunch launch, ILaunchConfiguration configuration) throws CoreException {
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		for (ILaunch l : manager.getLaunches()) {
			if (l != null && launch != null && l.getLaunchConfiguration() != null) {
				// Another unterminated launch with the same configuration contents causes the new
				// launch to be removed and an exception to be thrown. The method never returns
				// true.
				if (l.getLaunchConfiguration().contentsEqual(configuration) && !(l.equals(launch)) && (!l.isTerminated())) {
					String message = NLS.bind(
							"There is already a running debug session for " //$NON-NLS-1$
							+ "the launch configuration ''{0}''.", //$NON-NLS-1$
							new String[] { launch.getLaunchConfiguration().getName() });
					manager.removeLaunch(launch);
					throw new CoreException(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(), message));
				}
			}
		}
		return false;
	}
	
	public static IValueVariable injectProjectLocVar(ILaunch launch) {
		IStringVariableManager varman = VariablesPlugin.getDefault().getStringVariableManager();
		// The variable is workspace-wide, so the last launch to call this sets its value;
		// removeProjectLocVar takes it away again.
		IValueVariable project_loc = varman.newValueVariable(PROJECT_LOC, null);
		try {
			varman.addVariables(new IValueVariable[] {project_loc});
		} catch (CoreException e) {
			// the variable already exists, its value is overwritten
			// with the project of the current launch
			project_loc = varman.getValueVariable(PROJECT_LOC);
		}
		project_loc.setValue(getProject(launch).getLocation().toOSString());
		return project_loc;
	}
	
	public static void removeProjectLocVar() {
		IStringVariableManager varman = VariablesPlugin.getDefault().getStringVariableManager();
		IValueVariable project_loc = varman.getValueVariable(PROJECT_LOC);
		if (project_loc != null) {
			varman.removeVariables(new IValueVariable[] {project_loc});
		}
	}
	
	public static void migrateOldSymbolsAttributes(ILaunchConfiguration config) {
		try {
			// After conversion the old attribute is removed, so a saved configuration is migrated
			// only once.
			if (config.hasAttribute("com.crt.ctrlcenter.symbolsGroupSettings")) {
				ILaunchConfigurationWorkingCopy wc = config.getWorkingCopy();
				Map<String, String> oldMapAttribute = 
						wc.getAttribute("com.crt.ctrlcenter.symbolsGroupSettings",IMCUXDebugConstants.ATTR_SYMBOLS_GROUP_SETTINGS_DEFAULT);
				List<ImageAndSymbolsSettings> settings =  ImageAndSymbolsSettings.attributeToObject(oldMapAttribute);
				List<String> newListAttribute = ImageAndSymbolsSettings.objectToAttribute(settings);
				wc.setAttribute("com.crt.ctrlcenter.symbolsAndImagesGroupSettings",newListAttribute);
				wc.removeAttribute("com.crt.ctrlcenter.symbolsGroupSettings");
				wc.doSave();
			}
		} catch(Exception e) {
			Reporter.log(e);
		}
	}	
}
