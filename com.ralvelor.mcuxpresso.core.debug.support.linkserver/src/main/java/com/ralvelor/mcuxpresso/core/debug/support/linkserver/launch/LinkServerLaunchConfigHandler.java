/*
 * Connects a family of debug probes to Eclipse launching. It finds the launch configuration type
 * and delegate for a project's build configuration, then creates and saves launch configurations
 * with probe details, GDB server defaults and boot options, asking the user to pick a probe when
 * none is stored. It also provides advanced flash options as UI widgets, filled from the project's
 * target configuration and vendor overrides, and keeps the user's program script across switches
 * to and from the resurrect work item. Flash command lines are rewritten into shell scripts that
 * use variables for known directories. Erase and program share the inherited wc field with
 * getPreconnectScript and need getEraseUI and getProgrammUI to have run first; cleanup kills the
 * listed tool processes and shuts the debug server down.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.info.IMulticoreInfo;
import com.crt.config.info.MulticoreUtils;
import com.crt.config.target.TargetElement;
import com.crt.utils.general.BuildUtils;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.ProcessUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.flash.AbstractFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.flash.ScriptShell;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbeDiscoveryJob;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbesDialog;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.EmulatorsDialogFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.LinkServerEraseWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.LinkServerFlashWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.LinkServerProgramWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.LinkServerResurrectWorkItem;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.LinkServerLaunchConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.properties.BrowseUIForScpScriptsProperty;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkServerClient;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.rltool.RltoolProcess;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.LSDebugScript;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui.LaunchConfigSelectionDialog;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.AbstractUIProperty;
import com.ralvelor.mcuxpresso.core.debug.ui.properties.BrowseUIProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.gdb.launching.LaunchUtils;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchDelegate;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Adds probe-specific launch creation, flash option widgets and process cleanup to the base
 * handler. Work items for erase and program come from getEraseUI and getProgrammUI and are
 * scheduled later by erase and program. Those two also store the chosen launch's working copy in
 * the inherited wc field, which getPreconnectScript reads.
 */
public class LinkServerLaunchConfigHandler extends AbstractNXPLaunchConfigHandler {

    /**
     * Prefix of the shell variables for flash driver directories.
     * preProcessUserEditableFlashCommand appends a running index, giving MCUX_FLASH_DIR0,
     * MCUX_FLASH_DIR1 and so on, in the order of the target's flash paths.
     */
    protected static String FLASH_DIR = "MCUX_FLASH_DIR"; //$NON-NLS-1$

    /**
     * Shell variable that preProcessUserEditableFlashCommand sets to the binaries home and places
     * in front of the rewritten command.
     */
    protected static String LINKSERVER_BIN = "LINKSERVER_BIN"; //$NON-NLS-1$

    // Default GDB server host
    public static final String GDB_SERVER_DEFAULT_HOST = "localhost"; //$NON-NLS-1$
    
    // LINKSERVER RESET vs FLASH RESET HANDLING OPTIONS
    public static final String RESET_DEFAULT = "Default"; //$NON-NLS-1$
    /**
     * Values offered by the two reset-handling enum widgets. The RESET_FLASH_ aliases below map
     * onto the same strings, so both lists store identical values, only listed in a different
     * order.
     */
    private static final String RESET_SOFT = "SOFT"; //$NON-NLS-1$
    private static final String RESET_VECTRESET = "VECTRESET"; //$NON-NLS-1$
    private static final String RESET_SYSRESETREQ = "SYSRESETREQ"; //$NON-NLS-1$
    public static final String RESET_FLASH_DEFAULT = RESET_DEFAULT;
    private static final String RESET_FLASH_SOFT = RESET_SOFT;
    private static final String RESET_FLASH_SYS = RESET_SYSRESETREQ;
    private static final String RESET_FLASH_CORE = RESET_VECTRESET;
    /**
     * Fallback for the boot ROM stall and wire speed settings when neither the vendor override nor
     * the default settings supply a value.
     */
    private static final String RESET_EMPTY = ""; //$NON-NLS-1$

    public static final String sBASE_TITLE = " (*)"; //$NON-NLS-1$
    
    private static final String NAME = "MCUXpresso IDE LinkServer (inc. CMSIS-DAP) probes";
    public static final String PROBE_ID = "LinkServer";
    public static final String PREFIX = "LinkServer";
    /**
     * Written to each new configuration's launch.config.handler attribute by
     * refreshLaunchConfiguration, and returned by getId.
     */
    public static final String HANDLE_ID = "com.crt.ctrlcenter.launch.CRTLaunchConfigHandler";
    private static final String CRT_LAUNCH_PLUGIN = "com.crt.ctrlcenter";
    /**
     * Matched against launch configuration type ids in getLaunchConfigurationTypes, and quoted in
     * the error that getType reports.
     */
    private static final String CRT_LAUNCH_PLUGIN_PREFIX = "com.crt";
    
    /**
     * Fixed type id looked up by the no-argument getType; unlike the prefix search, it names
     * exactly one type.
     */
    public static final String LINKSERVER_LAUNCH_ID = "com.crt.dsfdebug.crtmcu.launchType";
    
    /**
     * GDB commands that switch on non-stop mode, turn off paging and make MI commands
     * asynchronous.
     */
    public static final String NON_STOP_SNIPPET =
            "set non-stop on\n" + "set pagination off\n" + "set mi-async\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    public static final String ID_DEFAULT_FLASHDRIVER    = "com.ralvelor.mcuxpresso.flash.default.flashdriver";
    public static final String ID_PROGRAM_SCRIPT         = "com.ralvelor.mcuxpresso.flash.program.script";
    public static final String ID_RESET_SCRIPT           = "com.ralvelor.mcuxpresso.flash.reset.script";
    public static final String ID_RESET_HANDLING         = "com.ralvelor.mcuxpresso.flash.reset.handling";
    public static final String ID_BOOTROM_STALL          = "com.ralvelor.mcuxpresso.flash.reset.bootromstall";
    public static final String ID_FLASH_HASHING          = "com.ralvelor.mcuxpresso.flash.hashing";
    public static final String ID_FLASH_RESET_HANDLING   = "com.ralvelor.mcuxpresso.flash.reset.handling.flashdriver";
    public static final String ID_USE_JTAG               = "com.ralvelor.mcuxpresso.flash.use.jtag";
    public static final String ID_VECTOR_CATCH           = "com.ralvelor.mcuxpresso.flash.vector.catch";
    public static final String ID_WIRE_SPEED             = "com.ralvelor.mcuxpresso.flash.wire.speed";
    /**
     * Mass-erase scripts offered as the program script while the resurrect work item is selected;
     * getResurrectScript chooses between them by device family.
     */
    public static final String RESURRECT_DEFAULT_SCRIPT_KINETIS   = "kinetismasserase.scp";
    public static final String RESURRECT_DEFAULT_SCRIPT_MCXC      = "MCXC_masserase.scp";
    /**
     * Key of the option that turns off the preconnect script; getPreconnectScript checks it before
     * searching for any script.
     */
    public static final String ID_REDLINK_DISABLE_PRECONNECTSCRIPT= "redlink.disable.preconnectscript";
    public static final String ID_ISP_CONFIG                      = "isp.control";
    public static final String ID_BOOT_CONFIGURATION_CONTROL      = "boot.configuration.control";

    /**
     * Lower-case family prefix. getResurrectScript lowercases the family before comparing, so any
     * letter case matches.
     */
    private static final String MCXC = "mcxc";

    /**
     * Process names that kill terminates one at a time. getDebugProcessesList hands out this same
     * array rather than a copy, so callers must not modify it.
     */
    private static final String[] DEBUG_PROCESS_NAME_LIST = { "crt_emu_cm_redlink" + Utils.getExeExtension(),
            "arm-none-eabi-gdb" + Utils.getExeExtension(), RltoolProcess.RLTOOL_EXE,
            RedlinkServerClient.REDLINK_SERVER_EXE };

    /**
     * Ties a build configuration id prefix to a launch configuration type id and to the delegate
     * id to prefer for that type. buildLaunchMatches uses substring and prefix tests, while
     * getDelegateId needs an exact type id.
     */
    private static class Build2LaunchMapping {
        String buildId;
        String launchId;
        String delegateId;
        Build2LaunchMapping(String buildId, String launchId, String delegateId) {
            this.buildId = buildId;
            this.launchId = launchId;
            this.delegateId = delegateId;
        }
        /**
         * True when the type id contains launchId and the build id is either null or starts with
         * buildId. Example: bcid "com.crt.x" with type id "com.crt.dsfdebug.crtmcu.launchType"
         * matches the first map entry; a null bcid matches on the type id alone.
         */
        boolean buildLaunchMatches(String bcid, String lctid) {
            if (lctid.contains(launchId) && (bcid == null || bcid.startsWith(buildId))) {
                return true;
            }
            return false;
        }
        /**
         * Returns the preferred delegate id only for an exact type id match, otherwise null, so
         * getDelegate ignores mappings that belong to other types.
         */
        String getDelegateId(String launchId) {
            return launchId.equals(this.launchId) ? delegateId : null;
        }
    }

    /**
     * Order matters. Without extended tools support, getType tries only the first entry;
     * getDelegate scans every entry, but only under extended tools support.
     */
    private static Build2LaunchMapping build2LaunchMap[] = { 
        new Build2LaunchMapping("com.crt", "com.crt.dsfdebug.crtmcu.launchType",  "com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LinkServerGdbLaunch"),
        new Build2LaunchMapping("cdt.managedbuild", "org.eclipse.cdt.launch.applicationLaunchType", "org.eclipse.cdt.dsf.gdb.launch.localCLaunch"),
    };

    /**
     * Set by getEraseUI and getProgrammUI. erase and program schedule these items, so those
     * factories must run first; otherwise the null item raises an exception that is only logged.
     */
    private LinkServerEraseWorkItem eraseItem;

    private LinkServerProgramWorkItem programItem;
    
    /**
     * Filled on first use by getLaunchConfigurationType. An empty result is cached too, so this
     * instance never sees types registered later.
     */
    private ILaunchConfigurationType[] launchConfigType = null;

    private boolean enabled = true;

    /**
     * Tri-state request set through attach. Null means leave the attach attribute alone:
     * createMissingLaunchConfigurations writes the attribute only when this is non-null.
     */
    private Boolean attach = null;

    /**
     * Registers the flash hashing option as advanced, among the base handler's advanced options.
     * That widget is built by a field initializer, so it already exists here, unlike the probe
     * option widgets, which getProbeOptions builds lazily.
     */
    public LinkServerLaunchConfigHandler() {
        
        flashHashingWidget.setAdvanced(true);
        this.getAdvOptions().add(flashHashingWidget);
    }
    
    /**
     * Writes the probe detail string into every given launch configuration, sets non-stop mode
     * from emu, and saves each one. A null probe does nothing. A failure on one launch is reported
     * and the loop moves on to the next.
     */
    public void setProbe(ILaunchConfiguration[] launches, String probe, IDebugProbe emu) {
        if (probe != null) {
            for (ILaunchConfiguration launch : launches) {
                try {
                    ILaunchConfigurationWorkingCopy wc = launch.getWorkingCopy();
                    // The attribute changes only when it differs, but the copy is saved at the end
                    // either way.
                    if (!wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "").equals(probe)) {
                        wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", probe);
                    }
                    String projectName = wc.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
                    // Non-stop follows the probe only when the probe supports it. Otherwise it is
                    // forced off, so a value left from earlier is overwritten.
                    if (emu != null && emu.hasNonStop()) {
                        wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", emu.isNonStop());
                        setNonStopScript(TargetConfig.findTargetConfig(projectName), wc);
                    } else {
                        wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false);
                    }
                    wc.doSave();
                } catch (CoreException e) {
                    Activator.getDefault().reportException(e);
                }
            }
        }
    }

    @Override
    public String getProbeName() {
        return NAME;
    }

    public Image getProbeImage() {
        return Activator.getDefault().getImage("img.linkserver.debug"); //$NON-NLS-1$
    }

    public String getPrefix() {
        return PREFIX;
    }

    /**
     * Scans every registered launch configuration type and returns those whose id starts with the
     * prefix, in the launch manager's order. The result may be empty.
     */
    public static ILaunchConfigurationType[] getLaunchConfigurationTypes() {
    	
        ArrayList<ILaunchConfigurationType> lcTypes = new ArrayList<ILaunchConfigurationType>();
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        ILaunchConfigurationType[] types = launchManager.getLaunchConfigurationTypes();

        for (ILaunchConfigurationType type : types) {
            String plugin = type.getIdentifier();
            // Types are chosen by the prefix of their id, which names the plug-in that first
            // declared them (com.crt.dsfdebug.crtmcu.launchType, declared here by this plug-in).
            if (plugin != null && plugin.startsWith(CRT_LAUNCH_PLUGIN_PREFIX)) {
                lcTypes.add(type);
            }
        }
        return lcTypes.toArray(new ILaunchConfigurationType[lcTypes.size()]);
    }

    private ILaunchConfigurationType[]  getLaunchConfigurationType() {
        if (launchConfigType == null) {
            launchConfigType = getLaunchConfigurationTypes();        
        }
        return launchConfigType;
    }

    /**
     * Starts with the first type id, then replaces it with each id containing "dsf", so the last
     * such id wins. Example: for ids a, b.dsf.x and c.dsf.y it returns c.dsf.y. It rescans instead
     * of using the cache, and returns null when no types exist.
     */
    private String getDefaultLaunchType() {
        ILaunchConfigurationType[] types = getLaunchConfigurationTypes();
        String typeId = null;
        for (ILaunchConfigurationType type : types) {
            if (typeId == null) {
                typeId = type.getIdentifier();
            }
            if (type.getIdentifier().contains("dsf")) {
                typeId = type.getIdentifier();
            }
        }
        return typeId;
    }

    /**
     * Returns the id of the first configuration description whose name equals the build
     * configuration's name, or null if none does. The delegate receives this id when it
     * initialises the copy.
     */
    private String findConfigDesriptionId(IProject project, IConfiguration buildConfig) {
        ICConfigurationDescription cfgdescs[] = BuildUtils.getConfigDescriptions(project);
        for (ICConfigurationDescription cfgdesc : cfgdescs) {
            if (buildConfig.getName().equals(cfgdesc.getName())) {
                return cfgdesc.getId();
            }
        }
        return null;
    }
    
    /**
     * Creates and saves a new launch configuration for the project and build configuration,
     * choosing the type, the preferred delegate and the probe details. It returns null when no
     * type can be chosen or no delegate is found. If a CoreException occurs, it is thrown when
     * throwException is set; otherwise it is reported and null may be returned.
     */
    public ILaunchConfiguration refreshLaunchConfiguration(IProject project, IConfiguration buildConfig,
            IPath applicationPath, ILaunchConfigurationType defaultType, String debugProbe, IDebugProbe probe, boolean throwException)
            throws CoreException {
        ILaunchConfiguration launchConfig = null;
        ILaunchConfigurationType type = null;
        
        // Type choice: an explicit defaultType wins. Otherwise a single cached type is used,
        // several are narrowed with getDefaultLaunchType, and the user is asked only when that id
        // matches none of them; cancelling the dialog returns null.
        if (defaultType == null) {
        // if no default is specified try to determine it
            ILaunchConfigurationType[] types = getLaunchConfigurationType();
            if (types.length == 0) {
                Activator.getDefault().reportError(String.format("Cannot find launchType from %s",CRT_LAUNCH_PLUGIN)); 	
                return launchConfig;
            } else if (types.length > 1) {
                String typeId = getDefaultLaunchType();
                for (ILaunchConfigurationType candidate : types) {
                    if (candidate.getIdentifier().equals(typeId)) {
                        type = candidate;
                        break;
                    }
                }
                if (type == null) {
                    LaunchConfigSelectionDialog dialog = new LaunchConfigSelectionDialog(Display.getDefault().getActiveShell(), types);
                    if (dialog.open() == Window.OK) {
                        type = dialog.getSelected();
                    }
                    if (type == null) {
                        return launchConfig;
                    }
                }
            } else {
                type = types[0];
            }
        } else {
            type = defaultType;
        }
        String projectName = project.getName();
        try {
            ILaunchConfigurationWorkingCopy wc = type.newInstance(project, generateLaunchConfigName(projectName, buildConfig));
            wc.setAttribute("launch.config.handler", getId());
            // A probe that keeps its state stores its type and serial through setSerial. Otherwise
            // the probe detail is cleared and saved right away.
            if (probe != null && probe.isSaveState()) {
                String newEmuDetails = probe.getProbeType();
                setSerial(probe, wc, newEmuDetails);
            } else {
                wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", "");
                wc.doSave();
            }
            // getDelegate may prompt the user, and it records the chosen delegate as preferred on
            // the copy. A null result skips delegate setup and the final save.
            ILaunchConfigurationDelegate delegate = getDelegate(type, wc, ILaunchManager.DEBUG_MODE);
            if (delegate instanceof ILinkServerLaunchDelegate) {
                ((ILinkServerLaunchDelegate) delegate).setProbe(probe);
                ((ILinkServerLaunchDelegate) delegate).initialiseWorkingCopy(wc, projectName,
                        findConfigDesriptionId(project, buildConfig), buildConfig);
                // Written after initialiseWorkingCopy, so a non-empty debugProbe takes precedence
                // over any detail that call stored.
                if (debugProbe != null && !debugProbe.isEmpty()) {
                    wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", debugProbe);
                }
            } 
            
            if (probe != null && probe.hasNonStop()) {
                wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", probe.isNonStop());
                setNonStopScript(TargetConfig.findTargetConfig(projectName), wc);
            } else {
                wc.setAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false);
            }
            // Attach mode is on for projects that are multicore slaves. The attribute is written
            // only when the project is open, exists and is accessible.
            if (project != null && project.isOpen() && project.exists() && project.isAccessible()) {
                wc.setAttribute(TargetSettingsEnum.ATTACH.value(), MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE));
            }
            if (delegate != null) {
            	wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", projectName);
                wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", BuildUtils.getProgramName(buildConfig, applicationPath));                   
                Activator.getDefault().trace(String.format(Messages.LinkServerLaunchConfigHandler_4, wc.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""), wc.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", "")));
                // Deletes any file already at the working copy's location before saving it.
                IFile wcFile = wc.getFile();
                if (wcFile != null) {
                    File file =  wcFile.getLocation().toFile();
                    if ( file.exists()) {
                        file.delete();
                    }
                }
                launchConfig = wc.doSave();
            } else {
                Activator.getDefault().reportError(String.format("Internal error: unable to locate launch delegate"));
            }
            // These run even when no delegate was found. identifyGDBServerAttributes does not
            // save, so it must stay before createBootConfigurationOptions, whose doSave stores
            // all. The part's target settings (its debug option defaults, then its part
            // database's) fill what the GDB server attributes left unset.
            identifyGDBServerAttributes(wc);
            TargetConfig tc = TargetConfig.findTargetConfig(projectName);
            if (tc != null) {
                new LinkServerLaunchConfig().initializeTargetSettings(tc, wc);
                tc.getVendorPackage().getDb().updateLaunch(buildConfig, tc.getVendorPackage(), wc, project);
            }
            createBootConfigurationOptions(wc);
        } catch (CoreException e) {
            // With throwException the CoreException reaches the caller; otherwise it is reported,
            // and launchConfig is returned, possibly still null.
            if (throwException) {
                throw e;
            } 
            Activator.getDefault().reportException(e);   
        }
        return launchConfig;
    }

    /**
     * Builds the serial identifier from the probe's interface, which must be an IEmus, and records
     * the probe info on the copy. The serial and detail string are stored only when both
     * newEmuDetails and wc are non-null, and the copy is saved only if the detail changed. The
     * serial is returned in every case.
     */
    public String setSerial(IDebugProbe probe, ILaunchConfigurationWorkingCopy wc, String newEmuDetails) {
        String serialNumber = TargetDiscovery.buildSerialNumberIdentifier((IEmus) probe.getInterface());
        setProbeInfo(probe, wc);
        if (newEmuDetails != null && wc != null) {
            try {
                NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);
                if (!wc.getAttribute("com.crt.ctrlcenter.OFSemuDetails", "").equals(newEmuDetails)) {
                    wc.setAttribute("com.crt.ctrlcenter.OFSemuDetails", newEmuDetails);
                    wc.doSave();
                }
            } catch (CoreException e) {
                Activator.getDefault().reportException(e);
            }
        }
        return serialNumber;
    }

    /**
     * Static pass-through to LinkServerLaunchConfig.setNonStopScript, used by setProbe,
     * refreshLaunchConfiguration and setNonStop.
     */
    public static void setNonStopScript(TargetConfig targetConfig, ILaunchConfigurationWorkingCopy wc)
            throws CoreException {

        LinkServerLaunchConfig.setNonStopScript(targetConfig, wc);;
    }

    /**
     * Finds the launch type that matches the project's build configuration through
     * build2LaunchMap, and returns it directly when exactly one type matches. Otherwise it uses
     * the type of an existing matching configuration in current, if there is one. It then throws
     * an error naming the count and the chosen type when throwException is set, or reports it
     * otherwise; it throws even when a fallback type was found.
     */
    private ILaunchConfigurationType getType(IProject project, ILaunchConfiguration[] current, boolean throwException) throws Exception {
        String bcid = null;
        // the id of the last build configuration is used
        IConfiguration[] buildConfigs = BuildUtils.getBuildConfigurations(project);
        // With no build configurations bcid stays null, and buildLaunchMatches then matches on the
        // type id alone.
        for (int i = 0; i < buildConfigs.length; i++) {
            bcid = buildConfigs[i].getId();
        }
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        ILaunchConfigurationType[] types = launchManager.getLaunchConfigurationTypes();
        ArrayList<ILaunchConfigurationType> defaultTypes = new ArrayList<ILaunchConfigurationType>();
        for (ILaunchConfigurationType type : types) {
            // Without extended tools support only the first mapping is tried. A type that matches
            // several mappings is added once per match, and each match counts toward the size test
            // below.
            int mapCount = Utils.getExtendedToolsSupport() ? build2LaunchMap.length : 1;
            for (int b = 0; b < mapCount; b++) {
                if (build2LaunchMap[b].buildLaunchMatches(bcid, type.getIdentifier())) {
                    defaultTypes.add(type);
                }
            }
        }

        ILaunchConfigurationType defaultType = null;
        if (defaultTypes.size() == 1) {
            defaultType = defaultTypes.get(0);
        } else {
            ILaunchConfiguration cfg = NXPLaunchConfigUtils.isPresentAndMatches(current, null);
            if (cfg != null) {
                try {
                    defaultType = cfg.getType();
                } catch (CoreException e) {
                }
            }
            Exception exc = new Exception(String.format("Internal error: Launch configuration types matching "
                    + "%s is %d.\nUsing %s", CRT_LAUNCH_PLUGIN_PREFIX, defaultTypes.size(),
                    (defaultType == null) ? "<none>" : defaultType.getIdentifier()));
            if (throwException) {
                throw exc;
            } else {
                Reporter.reportError(Activator.getDefault().getPluginID(), exc.getMessage());
            }
        }
        return defaultType;
    }

    /**
     * After the base class creates any missing configurations, each one has its delegate probe
     * cleared, gets attach and build-before-launch settings, and gets the process factory.
     * Configurations that already hold a non-blank probe detail stop there. The first one without
     * a detail triggers probe discovery and a selection dialog, and the loop ends after it. Null
     * means the base returned null or no probe was chosen.
     */
    @Override
    public ILaunchConfiguration[] createMissingLaunchConfigurations(IProject project, ILaunchConfiguration[] current,
            String debugProbe, IDebugProbe probe, boolean throwException, boolean probeDiscovery) throws Exception {
        current = super.createMissingLaunchConfigurations(project, current, debugProbe, probe, throwException, probeDiscovery);
        if (current == null) {
            return null;
        }
        for (ILaunchConfiguration launchConfig : current) {
            ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
            // Ensure delegate has probe information
            setDelegateProbe(null, launchConfig);
            String emuDetails = null;
            if (launchConfig != null) {
                emuDetails = launchConfig.getAttribute("com.crt.ctrlcenter.OFSemuDetails", (String) null);
            }
            // A detail made only of whitespace counts as missing, so such a configuration goes
            // through discovery.
            if (emuDetails != null && emuDetails.trim().isEmpty()) {
                emuDetails = null;
            }
            // Ensure debug setting is correct
            boolean configAttach = (attach != null) ? attach
                    : MulticoreUtils.isMulticoreProject(project, IMulticoreInfo.MulticoreType.SLAVE);
            // Any failure while checking the program path leaves hasBinary false.
            boolean hasBinary = false;
            try {
            	hasBinary = LaunchUtils.verifyProgramPath(wc, CoreModel.getDefault().create(project)) != null;
            } catch (Exception e) {
            }
            if (attach != null) {
                wc.setAttribute(TargetSettingsEnum.ATTACH.value(), configAttach);
                // When attaching, build-before-launch is set to 0 if the program path resolves and
                // to 2 if it does not.
                if (configAttach) {
                    if (hasBinary) {
                        wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 0);
                    } else {
                        wc.setAttribute("org.eclipse.cdt.launch.ATTR_BUILD_BEFORE_LAUNCH_ATTR", 2);
                    }
                }
            }
            // resetProcessFactory saves the copy, which also persists the attach changes made
            // above.
            resetProcessFactory(wc);
            if (emuDetails != null) {
                // Already have probe detail
                continue;
            }
            // Try to find probe details
            Shell parentShell = Display.getDefault().getActiveShell();
            TargetDiscovery discovery = new TargetDiscovery(project, false, true);
            List<IEmus> emus = discovery.getAvailableEmulators(new NullProgressMonitor());
            ProbesDialog dialog = (new EmulatorsDialogFactory()).createDialog(project, parentShell,
                    emus.toArray(new IEmus[emus.size()]), emuDetails, true, true, launchConfig, true);
            // If the dialog is cancelled, probe keeps the value passed in, so a caller-supplied
            // probe is still applied; only a null probe ends the method with null.
            if (dialog.open() == Window.OK) {
                probe = dialog.getResult();
            }
            // Save data from the dialogue
            if (probe != null) {
                if (probe.isSaveState()) {
                    // Save details in launch config
                    String serialNumber = TargetDiscovery.buildSerialNumberIdentifier((IEmus) probe.getInterface());
                    NXPLaunchConfigUtils.storeSerialNumber(wc, serialNumber);
                    // setProbe writes the PROBE_ID string from getProbeId as the detail of every
                    // configuration in current, not just this one.
                    setProbe(current, getProbeId(), probe);
                }
                setDelegateProbe(probe, launchConfig);
            } else if (probe == null) {
                // User cancelled/ no probe selected
                return null;
            }
            // Only one dialog is shown per call; later configurations without details are not
            // visited.
            break;
        }
        return current;
    }
    
    /**
     * Points the configuration at the custom process factory id and saves the working copy at
     * once.
     */
    private void resetProcessFactory(ILaunchConfigurationWorkingCopy wc) throws CoreException {
        wc.setAttribute("process_factory_id", "com.ralvelor.mcuxpresso.core.debug.override.MCXProcessFactory");
        wc.doSave();
    }

    /**
     * Looks up the configuration's preferred debug-mode delegate and, if it is an
     * ILinkServerLaunchDelegate, passes it the probe, which may be null. Without a preferred
     * delegate nothing happens.
     */
    private void setDelegateProbe(IDebugProbe probe, ILaunchConfiguration launchConfig) throws CoreException {
        Set<String> modes = new HashSet<String>();
        modes.add(ILaunchManager.DEBUG_MODE);
        ILaunchDelegate delegate = launchConfig.getPreferredDelegate(modes);
        // Ensure delegate has probe information
        if (delegate != null) {
            ILaunchConfigurationDelegate configDelegate = delegate.getDelegate();
            if (configDelegate instanceof ILinkServerLaunchDelegate) {
                ((ILinkServerLaunchDelegate) configDelegate).setProbe(probe);
            }
        }
    }

    /**
     * Chooses the delegate for the type and mode and records it as preferred on the copy. With
     * extended tools support, only delegates whose id equals a mapping's delegate for this exact
     * type id are counted; otherwise every delegate counts. If the count is not exactly one, the
     * user is asked to choose, and a negative answer returns null. A null delegate array also
     * returns null.
     */
    public ILaunchConfigurationDelegate getDelegate(ILaunchConfigurationType type, ILaunchConfigurationWorkingCopy wc,
            String mode) throws CoreException {
        Set<String> modes = new HashSet<String>();
        modes.add(mode);
        ILaunchDelegate[] delegates = type.getDelegates(modes);
        if (delegates == null) {
            return null;
        }
        String lctid = type.getIdentifier();
        ArrayList<String> names = new ArrayList<String>();
        for (ILaunchDelegate delegate : delegates) {
            if (Utils.getExtendedToolsSupport()) {
                for (Build2LaunchMapping element : build2LaunchMap) {
                    String d = element.getDelegateId(lctid);
                    if (d != null && delegate.getId().equals(d)) {
                        names.add(delegate.getName());
                    }
                }
            } else {
                names.add(delegate.getName());
            }
        }
        int selection = 0;
        if (names.size() != 1) {
            selection = NXPLaunchConfigUtils.requestSelection("Select a launch delegate", Messages.LinkServerLaunchConfigHandler_6, //$NON-NLS-1$
                    Messages.LinkServerLaunchConfigHandler_0, names.toArray(new String[names.size()]));
        }
        if (selection < 0) {
            return null;
        }
        wc.setPreferredLaunchDelegate(modes, delegates[selection].getId());
        return delegates[selection].getDelegate();
    }

    /**
     * Runs emulator discovery for the project and appends a probe wrapper for each emulator found
     * to the caller's list, which is not cleared first. Progress is reported with unknown total
     * work.
     */
    public void probeDiscovery(IProject project, ILaunchConfiguration launchConfig, String emuDetails, boolean selectFirst,
            boolean detectProbeTarget, IProgressMonitor monitor, List<IDebugProbe> probes) throws CoreException {

        IProgressMonitor subMon = SubMonitor.convert(monitor);
        subMon.beginTask(ProbeDiscoveryJob.getProgressName(), IProgressMonitor.UNKNOWN);
        TargetDiscovery discovery = new TargetDiscovery(project, false, detectProbeTarget);
        List<IEmus> emus = discovery.getAvailableEmulators(subMon);
        for (IEmus emu : emus) {
            probes.add(new NXPProbe(emu, this));
        }
        subMon.done();
    }

    public String getId() {
        return HANDLE_ID;
    }

    /**
     * True when current holds a configuration matching the type getType chooses. getType is asked
     * to throw, so an ambiguous match or a lookup failure is logged and gives false.
     */
    public boolean exists(IProject project) {
        try {
            ILaunchConfiguration[] current = NXPLaunchConfigUtils.getLaunchConfigurations(project);
            return (NXPLaunchConfigUtils.isPresentAndMatches(current, getType(project, current, true)) != null);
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

    public String getProbeId() {
        return PROBE_ID;
    }

    public boolean getDefaultEnablement() {
        return true;
    }
    
    @Override
    public boolean getGuiFlashProgrammerEnablement() {
        return true;
    }

    /**
     * Returns the type registered under LINKSERVER_LAUNCH_ID. When it is missing, the error is
     * both reported and thrown.
     */
    public ILaunchConfigurationType getType() throws Exception {
        ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
        ILaunchConfigurationType defaultType = launchManager
                .getLaunchConfigurationType(LINKSERVER_LAUNCH_ID);
        if (defaultType == null) {
            String message = NLS.bind("Internal error: Launch configuration type ''{0}'' not found!", LINKSERVER_LAUNCH_ID);
            Exception exc = new Exception(message);
            Reporter.reportError(Activator.getDefault().getPluginID(), exc.getMessage());
            throw exc;
        }
        return defaultType;
    }

    /**
     * Stores the request for later calls to createMissingLaunchConfigurations; pass null to stop
     * overriding the attach attribute.
     */
    @Override
    public void attach(Boolean attach) {
        this.attach = attach;
    }

    protected String[] getDebugProcessesList() {
        return DEBUG_PROCESS_NAME_LIST;
    }

    /**
     * Shuts down each service returned by getSemihostingServices.
     */
    @Override
    public void preKill(IProgressMonitor monitor) {
    	getSemihostingServices().forEach(service -> service.shutdown());
    }

    /**
     * Tries to kill each listed process in turn; a failure is logged and the remaining names are
     * still tried. The whole list counts as one unit of progress.
     */
    @Override
    public void kill(IProgressMonitor monitor) {
        monitor.setTaskName("Killing LinkServer tools...");

        for (String processName : DEBUG_PROCESS_NAME_LIST) {
            try {
                ProcessUtils.killTask(processName);
            } catch (Exception e) {
                Reporter.log(e);
            }
        }
        monitor.worked(1);
    }
    
    /**
     * Stores the launch's working copy in the shared wc field, attaches the request monitor to the
     * erase item and schedules it. Every exception is only logged; if getting the working copy
     * fails, rm is never handed to the item.
     */
    public void erase(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
        try {
            wc = launch.getWorkingCopy();
            eraseItem.setRequestMonitor(rm);
            scheduleOperation(eraseItem);
        } catch (Exception e) {
            Reporter.log(e);
        }
    }

    /**
     * Follows the same sequence as erase, for the program item, after calling setOverride with the
     * current override value.
     */
    public void program(ILaunchConfiguration launch, DataRequestMonitor<Boolean> rm) {
    	setOverride(override);
        try {
            wc = launch.getWorkingCopy();
            programItem.setRequestMonitor(rm);
            scheduleOperation(programItem);
        } catch (Exception e) {
            Reporter.log(e);
        }        
    }

    /**
     * Creates a new erase item on each call and keeps it in eraseItem, replacing any earlier one,
     * so erase schedules the most recent item.
     */
    protected AbstractFlashWorkItem getEraseUI() {
        eraseItem = new LinkServerEraseWorkItem(this);
        return eraseItem;
    }

    /**
     * Creates a new program item on each call and keeps it in programItem for program to schedule.
     */
    protected AbstractFlashWorkItem getProgrammUI() {
        programItem = new LinkServerProgramWorkItem(this);
        return programItem;
    }
    
    /**
     * Adds the resurrect item. Selecting it makes updateProbeOptions switch the program script to
     * the mass-erase script.
     */
    protected List<AbstractFlashWorkItem> getProbeSpecific() {
        List<AbstractFlashWorkItem> list = new ArrayList<AbstractFlashWorkItem>();
        list.add(new LinkServerResurrectWorkItem(this));
        return list;
    }    
    
    /**
     * Built once by getProbeOptions, and null until that happens while advanced options are on.
     */
    private List<AbstractUIProperty> probeOptions = null;
    /**
     * Last program script chosen that is neither the target's default nor the resurrect script;
     * updateProbeOptions restores it when a non-resurrect item is selected.
     */
    private String oldScript; 
    /**
     * Target's default program script, set by setProbeDefaults; empty until then.
     */
    private String defaultScript = ""; 
    
    /**
     * This and the widget fields below are assigned only inside getProbeOptions, so
     * setProbeDefaults and updateProbeOptions rely on that method having run.
     */
    private AbstractUIProperty<String> scriptWidget;
    
    private AbstractUIProperty<String> resetScriptWidget;

    private AbstractUIProperty<String> flashDriverWidget;
    
    private AbstractUIProperty<String> resetHandlingWidget;

    private AbstractUIProperty<String> flashResetHandlingWidget;
    
    private AbstractUIProperty<String> bootROMStallWidget;
    
    private AbstractUIProperty<Boolean> targetResetWidget;
    
    private AbstractUIProperty<Boolean> disablePreconnectScriptWidget;
    
    private AbstractUIProperty<String> wireSpeedWidget;
        
    /**
     * Created at construction and registered among the advanced options by the constructor, not in
     * probeOptions.
     */
    private AbstractUIProperty<Boolean> flashHashingWidget = AbstractUIProperty.createBoolean(this,
            ID_FLASH_HASHING, Messages.LinkServerLaunchConfigHandler_30,
            false, Messages.LinkServerLaunchConfigHandler_31);

    /**
     * Information marker beside the flash driver widget; setProbeDefaults disposes the previous
     * one before creating another.
     */
    private ControlDecoration decFlashDriverWidget;

    /**
     * Builds the advanced flash option widgets on the first call made while advanced options are
     * on, and returns the same list on later calls. Before that it returns null, including when
     * advanced options are off.
     */
    @Override
    public List<AbstractUIProperty> getProbeOptions() {
        if (probeOptions == null && isAdvancedOptions()) {
            probeOptions = new ArrayList<AbstractUIProperty>();
            List<String> scriptExtensions = new ArrayList<String>();
            scriptExtensions.add("scp");
            AbstractUIProperty<String> resetWidget = AbstractUIProperty.createCustomBrowseWidget(BrowseUIForScpScriptsProperty.class, this,
                    ID_RESET_SCRIPT, Messages.LinkServerLaunchConfigHandler_7b,
                    "", Messages.LinkServerLaunchConfigHandler_8b);
            resetWidget.setRequired(false);
            resetWidget.setCleanDefault(true);
            // A browse result under the scripts home is cut down to the file name, so <scripts
            // home>/reset.scp is stored as reset.scp.
            resetWidget.addListener(SWT.Modify, event -> {
                String value = resetWidget.getValue();
                if (value != null && value.startsWith(Utils.getLinkServerScriptsHome().toOSString())) {
                    value = new File(value).getName();
                    resetScriptWidget.setValue(value);
                    resetScriptWidget.load();
                }

            });
            // The base path is applied again each time the widget is shown, as well as once at
            // creation below.
            resetWidget.addListener(SWT.Show, event -> {
                ((BrowseUIProperty)resetWidget).setBasePath(Utils.getLinkServerScriptsHome());
            });
            resetScriptWidget = resetWidget;
            resetWidget.setAdvanced(true);
            ((BrowseUIProperty)resetWidget).setBasePath(Utils.getLinkServerScriptsHome());
            ((BrowseUIProperty)resetWidget).setExtensions(scriptExtensions);
            probeOptions.add(resetWidget);
            
            
            AbstractUIProperty<String> widget = AbstractUIProperty.createCustomBrowseWidget(BrowseUIForScpScriptsProperty.class, this,
                    ID_PROGRAM_SCRIPT, Messages.LinkServerLaunchConfigHandler_7,
                    "", Messages.LinkServerLaunchConfigHandler_8);
            widget.setRequired(false);
            widget.setCleanDefault(true);
            widget.addListener(SWT.Modify, event -> {
                String value = widget.getValue();
                if (value != null && value.startsWith(Utils.getLinkServerScriptsHome().toOSString())) {
                    value = new File(value).getName();
                    scriptWidget.setValue(value);
                    scriptWidget.load();
                }
                // The value is recorded as oldScript only when it differs from both the target's
                // default and the resurrect script, so moving to and from the resurrect item keeps
                // the user's own choice.
                TargetConfig targetConfig = Optional.ofNullable(getProject())
                        .map(p -> TargetConfig.findTargetConfig(p.getName())).orElse(null);
                if (defaultScript != null && !defaultScript.equals(value)
                        && !getResurrectScript(targetConfig).equals(value)) {
                    oldScript = value;
                }

            });
            widget.addListener(SWT.Show, event -> {
                ((BrowseUIProperty)widget).setBasePath(Utils.getLinkServerScriptsHome());
            });
            scriptWidget = widget;
            widget.setAdvanced(true);
            ((BrowseUIProperty)widget).setBasePath(Utils.getLinkServerScriptsHome());
            ((BrowseUIProperty)widget).setExtensions(scriptExtensions);
            probeOptions.add(widget);
            

            // Required, unlike the two script widgets. It is trimmed to a file name when under the
            // flash home, and limited to .cfx files.
            AbstractUIProperty<String> flashDriverWidget = AbstractUIProperty.createBrowseWidget(this, ID_DEFAULT_FLASHDRIVER,
                    Messages.LinkServerLaunchConfigHandler_9,
                    "", Messages.LinkServerLaunchConfigHandler_11);
            flashDriverWidget.setRequired(true);
            flashDriverWidget.setCleanDefault(true);
            flashDriverWidget.addListener(SWT.Modify, event -> {
                String value = flashDriverWidget.getValue();
                if (value != null && value.startsWith(Utils.getLinkServerFlashHome().toOSString())) {
                    value = new File(value).getName();
                    flashDriverWidget.setValue(value);
                    flashDriverWidget.load();
                }

            });
            flashDriverWidget.addListener(SWT.Show, event -> {
                ((BrowseUIProperty)flashDriverWidget).setBasePath(Utils.getLinkServerFlashHome());
            });
            // The local variable shadows the field, so the assignment must go through this.
            this.flashDriverWidget = flashDriverWidget ;
            flashDriverWidget.setAdvanced(true);
            List<String> flashExtensions = new ArrayList<String>();
            flashExtensions.add("cfx");
            ((BrowseUIProperty)flashDriverWidget).setBasePath(Utils.getLinkServerFlashHome());
            ((BrowseUIProperty)flashDriverWidget).setExtensions(flashExtensions);
            probeOptions.add(flashDriverWidget);

            
            // Default comes first in both lists, but the flash reset list below puts VECTRESET
            // before SYSRESETREQ.
            List<String> enums = new ArrayList<String>();
            enums.add(RESET_DEFAULT);
            enums.add(RESET_SYSRESETREQ);
            enums.add(RESET_VECTRESET);
            enums.add(RESET_SOFT);
            resetHandlingWidget = AbstractUIProperty.createEnum(this, ID_RESET_HANDLING,
                            Messages.LinkServerLaunchConfigHandler_13,
                            RESET_DEFAULT, Messages.LinkServerLaunchConfigHandler_14, enums, 0, 4);
            resetHandlingWidget.setAdvanced(true);
            resetHandlingWidget.setCleanDefault(true);
            probeOptions.add(resetHandlingWidget);
            
            enums = new ArrayList<String>();
            enums.add(RESET_FLASH_DEFAULT);
            enums.add(RESET_FLASH_CORE);
            enums.add(RESET_FLASH_SYS);
            enums.add(RESET_FLASH_SOFT);
            flashResetHandlingWidget = AbstractUIProperty.createEnum(this, ID_FLASH_RESET_HANDLING,
                            Messages.LinkServerLaunchConfigHandler_15,
                            RESET_FLASH_DEFAULT, Messages.LinkServerLaunchConfigHandler_16, enums, 0, 4);
            flashResetHandlingWidget.setAdvanced(true);
            flashResetHandlingWidget.setCleanDefault(true);
            probeOptions.add(flashResetHandlingWidget);            
            
            // Accepts a hexadecimal number with a 0x or 0X prefix, such as 0x1F; empty means no
            // value.
            bootROMStallWidget = AbstractUIProperty.createString(this, ID_BOOTROM_STALL,
                    Messages.LinkServerLaunchConfigHandler_17,
                    "", Messages.LinkServerLaunchConfigHandler_19, "0[x|X][0123456789ABCDEFabcdef]+");
            bootROMStallWidget.setAdvanced(true);
            bootROMStallWidget.setCleanDefault(true);
            probeOptions.add(bootROMStallWidget);
            
            // The verify listener rejects any inserted text that is not a valid int, such as "1a"
            // or "-". An empty insertion, as in a deletion, leaves doit unchanged.
            wireSpeedWidget = AbstractUIProperty.createString(this, ID_WIRE_SPEED,
                    Messages.LinkServerLaunchConfigHandler_17a,
                    "",Messages.LinkServerLaunchConfigHandler_17a, null, e -> { 
                        if (!e.text.isEmpty()) {
                            try {
                                Integer.parseInt(e.text);
                                e.doit = true;
                            } catch (NumberFormatException f) {
                                 e.doit = false;
                            } 
                        }
                    }); 
            wireSpeedWidget.setAdvanced(true);
            wireSpeedWidget.setCleanDefault(true);
            probeOptions.add(wireSpeedWidget);
            
            targetResetWidget = AbstractUIProperty.createBoolean(this, ID_VECTOR_CATCH,
                    Messages.LinkServerLaunchConfigHandler_21,
                    false, Messages.LinkServerLaunchConfigHandler_22);
            targetResetWidget.setAdvanced(true);
            targetResetWidget.setCleanDefault(true);
            probeOptions.add(targetResetWidget);
            
            disablePreconnectScriptWidget = AbstractUIProperty.createBoolean(this, ID_REDLINK_DISABLE_PRECONNECTSCRIPT,
                    Messages.LinkServerLaunchConfigHandler_1,
                    false, Messages.LinkServerLaunchConfigHandler_2);
            disablePreconnectScriptWidget.setAdvanced(true);
            disablePreconnectScriptWidget.setCleanDefault(true);
            probeOptions.add(disablePreconnectScriptWidget);
        }
        return probeOptions;
    }

    /**
     * With no launch configuration, succeeds exactly when a probe is given. Otherwise it discovers
     * attached probes, including their targets, and returns true if one has the serial stored in
     * the configuration. An empty stored serial gives false, although discovery has already run by
     * then.
     */
    public boolean checkProbe(IDebugProbe probe, IProject project, ILaunchConfiguration launchConfig)
            throws CoreException {
        if (launchConfig == null) {
            if (probe != null) {
                return true;
            }
            return false;
        }
        List<IDebugProbe> probes = new ArrayList<IDebugProbe>();
        ILaunchConfigurationWorkingCopy wc = launchConfig.getWorkingCopy();
        String storedSerial = NXPLaunchConfigUtils.getSerialNumber(wc);
        probeDiscovery(project, launchConfig, "", false, true, new NullProgressMonitor(), probes);
        boolean found = false;

        if (storedSerial.isEmpty()) {
            return false;
        }
        for (IDebugProbe p : probes) {
            String serialNumber = TargetDiscovery.buildSerialNumberIdentifier((IEmus) p.getInterface());
            if (serialNumber.equals(storedSerial)) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Builds the advanced widgets into a new section only when advanced options are on; in that
     * case getProbeOptions does not return null.
     */
    protected void createProbeControl(Composite fContents) {
        if (isAdvancedOptions()) {
            Composite section = AbstractUIProperty.createSection(fContents,
                    Messages.AbstractNXPLaunchConfigHandler_12, Messages.AbstractNXPLaunchConfigHandler_13, 2, toolkit,
                    1);

            for (AbstractUIProperty widget : getProbeOptions()) {
                widget.create(section);
            }
        }
    }
    
    /**
     * This getter and the two below read the current option value through
     * AbstractFlashWorkItem.getValue with the override settings. Calling getProbeOptions builds
     * the widgets on first use when advanced options are on.
     */
    public String getDefaultFlashDriver() {
        return AbstractFlashWorkItem.getValue(ID_DEFAULT_FLASHDRIVER, null, getProbeOptions(), override).toString();
    }
    
    public String getConnectScript() {
        return AbstractFlashWorkItem.getValue(ID_PROGRAM_SCRIPT, null, getProbeOptions(), override).toString();
    }

    public String getResetScript() {
        return AbstractFlashWorkItem.getValue(ID_RESET_SCRIPT, null, getProbeOptions(), override).toString();
    }

    /**
     * Resets the remembered scripts, then, when advanced options are on, fills each flash widget
     * from the target's defaults. A temporary settings copy from getDefaultSetting supplies the
     * values. Each setting takes the vendor package's override first, then the settings attribute,
     * then a built-in default, and the copy is deleted once read. Without a target configuration
     * only an error status is logged.
     */
    @Override
    protected void setProbeDefaults(IProject project) {
        super.setProbeDefaults(project);
        oldScript = null;
        defaultScript = "";
        if (isAdvancedOptions() ) {
            TargetConfig tc = TargetConfig.findTargetConfig(project.getName());
            ILaunchConfigurationWorkingCopy settings = null;
            if (tc != null) {
                settings = getDefaultSetting(tc);
                // The target's default program script becomes both defaultScript and the widget's
                // value.
                String value = LinkServerFlashWorkItem.getDefaultScript(tc, null);
                defaultScript =  value;
                scriptWidget.setValue(value);                
                scriptWidget.load();

                try {
                    String resetScriptValue = settings.getAttribute(TargetElement.VAR_INTERNAL_RESET_SCRIPT,"");
                    resetScriptWidget.setValue(resetScriptValue);
                    resetScriptWidget.load();
                } catch (CoreException e2) {
                    Reporter.log(e2);
                }
                
                // The previous decoration is disposed first, so repeated calls leave only one
                // marker on the control.
                if (decFlashDriverWidget != null) {
                    decFlashDriverWidget.dispose();
                }
                decFlashDriverWidget = new ControlDecoration(flashDriverWidget.getControl(), SWT.LEFT | SWT.BOTTOM);
                decFlashDriverWidget.setImage(
                        FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_INFORMATION).getImage());
                decFlashDriverWidget.setShowOnlyOnFocus(false);
                decFlashDriverWidget.setDescriptionText(Messages.LinkServerLaunchConfigHandler_23 +
                           Messages.LinkServerLaunchConfigHandler_24 + Messages.LinkServerLaunchConfigHandler_25 + Messages.LinkServerLaunchConfigHandler_26 + Messages.LinkServerLaunchConfigHandler_27 + Messages.LinkServerLaunchConfigHandler_28);
                decFlashDriverWidget.setShowHover(true);
                // With a default flash driver, the widget is enabled, filled from the target and
                // the marker hidden. Without one, the marker is shown and the widget disabled.
                if (LinkServerFlashWorkItem.hasDefaultFlashDriver(getProject())) {
                    flashDriverWidget.setEnabled(true);
                    flashDriverWidget.setValue(tc.getFlashDriver());
                    flashDriverWidget.load();
                    decFlashDriverWidget.hide();
                } else {
                    decFlashDriverWidget.show();
                    flashDriverWidget.setEnabled(false);
                }

                try {
                	// Example: with no vendor override and an empty settings value, reset handling
                	// falls back to RESET_DEFAULT; a non-empty override wins over the settings.
                	String resetDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_INTERNAL_RESET_HANDLING);
                	if (resetDefault == null || resetDefault.isEmpty()) {
                		resetDefault = settings.getAttribute(TargetElement.VAR_INTERNAL_RESET_HANDLING, RESET_DEFAULT);
                		if (resetDefault.isEmpty()) {
                		    resetDefault = RESET_DEFAULT;
                		}
                	}
                    String flashResetDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_FLASH_DRIVER_RESET);
                    if (flashResetDefault == null || flashResetDefault.isEmpty()) {
                    	flashResetDefault = settings.getAttribute(TargetElement.VAR_FLASH_DRIVER_RESET,RESET_FLASH_DEFAULT);
                		if (flashResetDefault.isEmpty()) { 
                			flashResetDefault = RESET_FLASH_DEFAULT;
                		}
                    }
                    // Boot ROM stall and wire speed fall back to an empty string. The boolean
                    // settings are turned into strings here and parsed back when applied below.
                    String bootROMStallDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_INTERNAL_BOOTROMSTALL);
                    if (bootROMStallDefault == null || bootROMStallDefault.isEmpty()) {
                        bootROMStallDefault = settings.getAttribute(TargetElement.VAR_INTERNAL_BOOTROMSTALL,RESET_EMPTY);
                    }
                    String targetResetDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_VECTOR_CATCH);
                    if (targetResetDefault == null || targetResetDefault.isEmpty()) {
                        targetResetDefault = String.valueOf(settings.getAttribute(TargetElement.VAR_VECTOR_CATCH, false));
                    }

                    String wireSpeedDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_INTERNAL_WIRESPEED);
                    if (wireSpeedDefault == null || wireSpeedDefault.isEmpty()) {
                        wireSpeedDefault = settings.getAttribute(TargetElement.VAR_INTERNAL_WIRESPEED,RESET_EMPTY);
                    }

                    String flashHashingDefault = tc.getVendorPackage().getOverride(TargetElement.VAR_REDLINK_ENABLE_FLASHHASHING);
                    if (flashHashingDefault == null || flashHashingDefault.isEmpty()) {
                        flashHashingDefault = String.valueOf(settings.getAttribute(TargetElement.VAR_REDLINK_ENABLE_FLASHHASHING, true));
                    }

                    String disablePreconnectScript = tc.getVendorPackage().getOverride(TargetElement.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT);
                    if (disablePreconnectScript == null || disablePreconnectScript.isEmpty()) {
                        disablePreconnectScript = String.valueOf(settings.getAttribute(TargetElement.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT, false));
                    }

                    // Values are applied only after every lookup above has succeeded, so an
                    // exception during the lookups leaves all these widgets unchanged and only
                    // deletes the settings copy.
                    setWidgetDefault(resetDefault, resetHandlingWidget );
                    setWidgetDefault(flashResetDefault, flashResetHandlingWidget);
                    setWidgetDefault(bootROMStallDefault, bootROMStallWidget);
                    setWidgetDefault(Boolean.parseBoolean(targetResetDefault), targetResetWidget);
                    setWidgetDefault(wireSpeedDefault, wireSpeedWidget);
                    setWidgetDefault(Boolean.parseBoolean(flashHashingDefault),flashHashingWidget);
                    setWidgetDefault(Boolean.parseBoolean(disablePreconnectScript), disablePreconnectScriptWidget);
                    settings.delete();
                    
                } catch(Exception e) {
                    Reporter.log(e);
                    if (settings != null) {
                        try {
                            settings.delete();
                        } catch (CoreException e1) {
                            Reporter.log(e);
                        }
                    }
                }
            } else {
                Reporter.log(new Status(IStatus.ERROR, Activator.getDefault().getPluginID(),
                       Messages.LinkServerLaunchConfigHandler_29 + project.getName()));
            }
        }
    }

    /**
     * Produces a working copy holding the target's defaults. It creates a launch configuration for
     * the active build configuration, with the fixed launch type and no probe, which
     * refreshLaunchConfiguration may save. It then applies the target settings and the vendor
     * database's launch updates to a working copy of it. Failures are logged, and a copy already
     * made is deleted.
     */
    public ILaunchConfigurationWorkingCopy getDefaultSetting(TargetConfig tc) {
        ILaunchConfigurationWorkingCopy settings = null;
        try {          
             LinkServerLaunchConfig config =  new LinkServerLaunchConfig();
             String activeConfig =  ManagedBuildManager.getBuildInfo(tc.getProject()).getConfigurationName();
             IConfiguration buildConfig = BuildUtils.getBuildConfiguration(tc.getProject(), activeConfig);
             ChipVendor chip = tc.getVendorPackage();
             ILaunchConfiguration cfg = refreshLaunchConfiguration(tc.getProject(), buildConfig, new Path(
                    buildConfig.getArtifactName()), getType(), null, null, false);
             settings = cfg.getWorkingCopy();
             config.initializeTargetSettings(tc, settings);
             TargetConfigDatabase cfgdb = chip.getDb();
             cfgdb.updateLaunch(buildConfig, chip, settings, tc.getProject());
        } catch ( Exception e) {
            Reporter.log(e);
            if (settings != null) {
                try {
                    settings.delete();
                } catch (CoreException e1) {
                    Reporter.log(e);
                }
            }

        }
        return settings;
        
    }

    /**
     * Sets both the default and the current value, then reloads the widget; a null default leaves
     * the widget untouched.
     */
    private <T> void setWidgetDefault(T defaultValue, AbstractUIProperty<T> widget) {
    	if (defaultValue != null) {	
    	    widget.setDefaultValue(defaultValue);
    	    widget.setValue(defaultValue);
    		widget.load();
    	}
    	
    }
    
    
    
    /**
     * Sets the program script to match the selected work item. The resurrect item gets the
     * family's mass-erase script; any other item gets oldScript if it differs from the default, or
     * else the default. Example: with default a.scp and oldScript b.scp, selecting resurrect shows
     * the mass-erase script, and selecting program again restores b.scp.
     */
    protected void updateProbeOptions(AbstractFlashWorkItem workItem) {
        if (this.isAdvancedOptions()) {
            if (workItem instanceof LinkServerResurrectWorkItem) {
                TargetConfig targetConfig = Optional.ofNullable(getProject())
                        .map(p -> TargetConfig.findTargetConfig(p.getName())).orElse(null);
                scriptWidget.setValue(getResurrectScript(targetConfig));                
            } else if (oldScript != null &&  !oldScript.equals(defaultScript)) {
                scriptWidget.setValue( oldScript.toString());
            }
            else {
            scriptWidget.setValue(defaultScript);
            }
            scriptWidget.load();
        }
    }

    /**
     * Turns a flash command line into a script for the given shell. It writes variable assignments
     * for the workspace, each flash directory, the binaries home and the IDE bin directory. Then
     * it writes the command with those paths replaced by variable references and prefixed with the
     * binaries home variable. It strips the debug and vendor options and "-g", collapses runs of
     * spaces and slashes, and appends a preconnect script option when one is found.
     */
    protected String preProcessUserEditableFlashCommand(String command, TargetConfig targetConfig, ScriptShell shell) {
        String vars = "";
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        String ws = workspace.getRoot().getLocation().toOSString();

        // Paths are compared with forward slashes throughout, so the command and each path are
        // converted before any replacement.
        ws = ws.replace("\\", "/");
        vars = addSet(shell) + WORKSPACE_LOC +  addEqual(shell) + addVarVal(shell, ws) + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        List<String> flashDirVars = new ArrayList<String>();
        int i = 0;
        String flashDir = "";
        for (IPath path : targetConfig.getFlashPaths()) {
            flashDir = path.toOSString();
            flashDir = Utils.replaceVariables(flashDir, targetConfig.getProject());
            flashDir = flashDir.replace("\\", "/");
            String flashDirVar = FLASH_DIR + (i++);
            vars = vars + addSet(shell) + flashDirVar +  addEqual(shell) + addVarVal(shell, flashDir) + "\n";
            flashDirVars.add(flashDirVar);
        }
        String linkServerDir = Utils.getLinkServerBinariesHome().toPortableString();
        linkServerDir = linkServerDir.replace("\\", "/");
        vars = vars +  addSet(shell) + LINKSERVER_BIN +  addEqual(shell) + addVarVal(shell, linkServerDir) + "\n";
        command = command.replace("\\", "/");
        String ideBinDir = Utils.getBinariesHome().toPortableString();
        ideBinDir = ideBinDir.replace("\\", "/");
        vars = vars + addSet(shell) + IDE_BIN +  addEqual(shell) + addVarVal(shell, ideBinDir) + "\n";
        // Replacement order is IDE bin, then flash directories, then the workspace, so a flash
        // directory inside the workspace becomes its own variable instead of a workspace
        // reference.
        command = command.replace(ideBinDir, useVar(IDE_BIN, shell));
        i = 0;
        // The second pass relies on getFlashPaths yielding the same paths in the same order,
        // because it picks flashDirVars by position.
        for (IPath path : targetConfig.getFlashPaths()) {
            flashDir = path.toOSString();
            flashDir = Utils.replaceVariables(flashDir, targetConfig.getProject());
            flashDir = flashDir.replace("\\", "/");
            command = command.replace(flashDir, useVar(flashDirVars.get(i++), shell));
        }
        command = command.replace(ws, useVar(WORKSPACE_LOC, shell));
        // The POWERSHELL shell needs the call operator & to run a command whose path comes from a
        // variable; other shells get the bare reference.
        command = vars + "\n" + (ScriptShell.POWERSHELL.equals(shell) ? "& " : "")
                + useVar(LINKSERVER_BIN, shell) + "/" + command; 
        command = command.replace("-g", "");
        command = command.replaceAll(asRegex("--debug"), "");
        command = command.replaceAll(asRegex("--vendor"), "");
        // After the removals above, each run of two or more spaces becomes a single space.
        command = command.replaceAll("[\\040\\040]{2,}", " ");
        command = command.replaceAll("[\\/\\/]{2,}", "/"); // collapse repeated slashes
        String preconnect = getPreconnectScript(targetConfig);
        if (preconnect != null) {
            command = command + " --PreconnectScript " + preconnect;
        }
        return command;
    }

    /**
     * Builds a pattern for an option followed by its argument words and a trailing whitespace.
     * Example: in "x --debug 2 --y", the text "--debug 2 " matches and is removed, leaving "x
     * --y". Without whitespace after the option nothing matches.
     */
    private String asRegex(String command) {
        return command + "[\\s]*[\\-a-zA-Z0-9]*\\s[a-zA-Z0-9]*\\s";
    }

    /**
     * Returns the preconnect script to pass on, or null when it is disabled or none exists. The
     * disable flag comes from the widget if the options were built, else from the vendor override
     * or the wc attribute. LS_preconnect.scp in the project wins and is returned as a full path.
     * Otherwise LS_preconnect_<chip>.scp, then LS_preconnect_<family>.scp, is looked for in
     * ToolScripts under the binaries home, and only its file name is returned.
     */
    protected String getPreconnectScript(TargetConfig targetConfig) {
        final String LINKSERVER_SCRIPT_FOLDER = "ToolScripts";
        final String LINKSERVER_SCRIPT_PREFIX = "LS_preconnect";
        final String LINKSERVER_SCRIPT_EXTENSION = ".scp";
        if (disablePreconnectScriptWidget == null) {
            try {
                String disablePreconnectScript = targetConfig.getVendorPackage().getOverride(TargetElement.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT);
                if (disablePreconnectScript == null || disablePreconnectScript.isEmpty()) {
                    // wc is the inherited working copy field set by erase and program. A
                    // CoreException while reading it suppresses the script.
                    disablePreconnectScript = String.valueOf(wc.getAttribute(TargetElement.VAR_REDLINK_DISABLE_PRECONNECTSCRIPT, false));
                }
                if (Boolean.parseBoolean(disablePreconnectScript)) {
                    return null;
                }
            } catch (CoreException e) {
                Reporter.log(e);
                return null;
            }
        } else {
            if (disablePreconnectScriptWidget.getValue()) {
                return null;
            }
        }
        
        IFile file = getProject().getFile(LINKSERVER_SCRIPT_PREFIX + LINKSERVER_SCRIPT_EXTENSION);
        if (file != null && file.exists()) {
            return file.getLocation().toOSString();
        }
        String scriptName = LINKSERVER_SCRIPT_PREFIX + "_" + targetConfig.getVendorPackage().getChip() + LINKSERVER_SCRIPT_EXTENSION;
        IPath script = Utils.getLinkServerBinariesHome().append(LINKSERVER_SCRIPT_FOLDER).append(scriptName);
        File scriptFile = new File(script.toOSString());
        if (!scriptFile.exists()) {
            String family = targetConfig.getVendorPackage().getFamily();
            scriptName = LINKSERVER_SCRIPT_PREFIX + "_" + family + LINKSERVER_SCRIPT_EXTENSION;
            script = Utils.getLinkServerBinariesHome().append(LINKSERVER_SCRIPT_FOLDER).append(scriptName);
            scriptFile = new File(script.toOSString());
            if (!scriptFile.exists()) {
                return null;
            }
        }
        return scriptName;
    }
    
    /**
     * A family whose lower-cased name starts with mcxc gets RESURRECT_DEFAULT_SCRIPT_MCXC. Any
     * other family, a null family or a null target configuration gets
     * RESURRECT_DEFAULT_SCRIPT_KINETIS.
     */
    public static String getResurrectScript(TargetConfig targetConfig) {
        String resurrectScript = RESURRECT_DEFAULT_SCRIPT_KINETIS; 
        if (targetConfig != null) {
            String family = targetConfig.getVendorPackage().getFamily();
            if (family != null && family.toLowerCase().startsWith(MCXC)) {
                resurrectScript = RESURRECT_DEFAULT_SCRIPT_MCXC;
            } 
        }
        return resurrectScript;
    }
 
    public boolean isLiveMemorySupported() {
        return false;
    }

    /**
     * Only the probe.dp.registers feature is recognised; its answer follows the
     * linkserver.registers.dp.group preference, and any other name gives false.
     */
    public boolean hasFeature(String feature) {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        if ("probe.dp.registers".equals(feature)) {
            return store.getBoolean("linkserver.registers.dp.group");
        }
        return false;
    }
    
    /**
     * Finds the target configuration of the copy's project and installs the non-stop script; a
     * CoreException is logged.
     */
    public void setNonStop(ILaunchConfigurationWorkingCopy configuration) {
    	try {
    		TargetConfig tc = TargetConfigDatabase.getDefault()
                    .findTargetConfig(configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "")); //$NON-NLS-1$ //$NON-NLS-2$
            setNonStopScript(tc, configuration);
    	} catch (CoreException e) {
    		Reporter.log(e);
    	}
    }

    
    /**
     * Deletes the JTAG configuration file kept by the launch's target discovery, when there is
     * one. Every failure is swallowed.
     */
    public void deleteOtherInfo(ILaunchConfiguration launch) {
    	try {
			LaunchScriptUtils lsUtils = new LaunchScriptUtils(launch, false, new NullProgressMonitor());
			TargetDiscovery targetDiscovery = lsUtils.getTargetDiscovery();
			if (targetDiscovery != null) {
				targetDiscovery.deleteJtagConfigFile();
			}
		} catch (Exception e) {
			//Ignore
		}
    	
    }

    
    @Override
    public boolean isLinkServer() {
        return true;
    }
    
    /**
     * After the base class handles completion, the debug server is shut down, whether or not the
     * operation failed.
     */
    @Override
    public void operationDone(boolean error, String message,
            final AbstractFlashWorkItem workItem) {
        super.operationDone(error, message, workItem);
        shutdown();
    }
    
    /**
     * Slave launches come from the base class only when auto debug is enabled in this plug-in's
     * preferences; otherwise a new empty list is returned.
     */
    @Override
    public List<ILaunchConfiguration> getSlaveLaunches(IProject project) {
        if (MulticoreUtils.isAutoDebugEnabled(project, Activator.getDefault().getPreferenceStore())) {
            return super.getSlaveLaunches(project);
        } 
        return new ArrayList<ILaunchConfiguration>();
    }
    
    /**
     * Follows the same order as refreshLaunchConfiguration: the GDB server attributes are set
     * first, and createBootConfigurationOptions then saves them.
     */
    @Override
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        super.setDefaults(configuration);
        identifyGDBServerAttributes(configuration);
        createBootConfigurationOptions(configuration);
    }
    
    /**
     * Asks the server client returned by getRedlinkServer to exit and shut down. A null result
     * does nothing, and exceptions are logged.
     */
    public void shutdown() {
    	try {
            Optional.ofNullable(RedlinkServerClient.getRedlinkServer(false)).ifPresent(srv -> srv.possiblyExitAndShutdownServer());
        } catch (Exception e) {
            Reporter.log(e);
        }
    }
    
// ============================================================================
// Create the Boot Control Options for the Launch Configuration
//
    
    private void createBootConfigurationOptions(ILaunchConfigurationWorkingCopy workingCopy) {
    	// Adds each boot control attribute only where it is absent, so values already on the copy
    	// survive. Each step has its own try, so one failure does not stop the rest. The final
    	// save persists these and any earlier unsaved changes on the copy.
    	try {
    		if (!workingCopy.hasAttribute(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value())) {
    			workingCopy.setAttribute(TargetSettingsEnum.BOOT_CONFIG_ENABLE.value(), false);   
    		}
    	} catch (CoreException e1) {
    		Reporter.log(e1);
    	}
    	
    	try {
    		if (!workingCopy.hasAttribute(TargetSettingsEnum.ISP_CONTROL.value())) {
    			workingCopy.setAttribute(TargetSettingsEnum.ISP_CONTROL.value(),"xxxx"); //$NON-NLS-1$
    		}
    	} catch (CoreException e1) {
    		Reporter.log(e1);
    	}
    	
    	try {
    		if (!workingCopy.hasAttribute(TargetSettingsEnum.BOOT_CONFIGURATION_CONTROL.value())) {
    			workingCopy.setAttribute(TargetSettingsEnum.BOOT_CONFIGURATION_CONTROL.value(),""); //$NON-NLS-1$
    		}
    	} catch (CoreException e1) {
    		Reporter.log(e1);
    	}
    	try {
    		workingCopy.doSave();
    	} catch (CoreException e1) {
    		Reporter.log(e1);
    	}
    }
    
    /**
     * Fills in the GDB server start flag, port and host, each only when absent. It does not save;
     * callers save afterwards.
     */
    private void identifyGDBServerAttributes(ILaunchConfigurationWorkingCopy workingCopy) {
        IPreferenceStore prefStore = Activator.getDefault().getPreferenceStore();
        int initialPort = prefStore.getInt("gdbserver.port.initial");
        int numRetries  = prefStore.getInt("gdbserver.port.retries");

        try {
			if (!workingCopy.hasAttribute(TargetSettingsEnum.GDBSERVER_START.value())) {
				workingCopy.setAttribute(TargetSettingsEnum.GDBSERVER_START.value(), true);
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
        
        try {
        	if (!workingCopy.hasAttribute(TargetSettingsEnum.GDBSERVER_PORT.value())) {
        		// The search starts at the preferred initial port and uses the preferred retry
        		// count; a -1 result falls back to the initial port. Example: with initial port
        		// 3333 and no free port found, 3333 is stored, both as a string setting and as the
        		// CDT JTAG port number.
        		int port = NetUtils.findAvailablePort(initialPort, null, numRetries);
                NetUtils.disposePort(port);
                if (port == -1) {
                    port = initialPort;
                }
                workingCopy.setAttribute(TargetSettingsEnum.GDBSERVER_PORT.value(), Integer.toString(port));
                workingCopy.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.portNumber", port);
        	}
        } catch (CoreException e) {
        	Reporter.log(e);
        }

        try {
            // The host is also written to two attributes, the target setting and the CDT JTAG
            // address, so both stay the same.
            if (!workingCopy.hasAttribute(TargetSettingsEnum.GDBSERVER_HOST.value())) {
            	workingCopy.setAttribute(TargetSettingsEnum.GDBSERVER_HOST.value(), GDB_SERVER_DEFAULT_HOST);
            	workingCopy.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.ipAddress", GDB_SERVER_DEFAULT_HOST);
            }
        } catch (CoreException e) {
            Reporter.log(e);
        }
    }        
    
    /**
     * Builds XML elements describing the debug connection: a stub_command element holding the
     * processed server start command prefixed with "target ", and a preconnect_script element when
     * a script is found. Probe discovery runs on the launch's target discovery before the script
     * object is built and given that same discovery. initializeFrom(launch) is called before
     * getPreconnectScript, which reads handler state.
     */
    public Element[] getDebugInfo(Document doc, IProject project, ILaunchConfiguration launch) {
		LaunchScriptUtils lsutils = new LaunchScriptUtils(launch, new NullProgressMonitor());
		lsutils.getTargetDiscovery().probeDiscovery(launch, null, true, new NullProgressMonitor(), false);
		LSDebugScript script = new LSDebugScript(lsutils);
		script.setEmulatorDiscovery(lsutils.getTargetDiscovery());
		String stubCommand = script.getStubStarterCommand();
		stubCommand = script.processCommand(stubCommand, -1, -1, -1);
		// fixStubStarter returns the command's parts, which are joined with single spaces.
		stubCommand = "target " + String.join(" ", LSDebugScript.fixStubStarter(stubCommand));
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		this.initializeFrom(launch);
		String preconnectScript = getPreconnectScript(tc);
    	ArrayList<Element> nodes = new ArrayList<Element>();
		Element elemStubCommand = doc.createElement("stub_command");
		elemStubCommand.setTextContent(stubCommand);
		nodes.add(elemStubCommand);
		if (preconnectScript != null) {
			Element elemPreconnectScript = doc.createElement("preconnect_script");
			elemPreconnectScript.setTextContent(preconnectScript);
			nodes.add(elemPreconnectScript);
		}
		return nodes.toArray(new Element[nodes.size()]);
    }

}
