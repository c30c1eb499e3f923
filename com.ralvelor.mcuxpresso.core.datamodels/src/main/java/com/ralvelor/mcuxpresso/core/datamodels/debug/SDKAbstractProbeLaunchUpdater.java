/*
 * Copies probe-specific debug settings from the project's SDK manifest into a launch configuration
 * working copy. performUpdate resolves the manifest and device, records the support folder, and
 * applies scripts and then parameters. Scripts come from every matching debug configuration,
 * visited as toolchains, device, core, board and example. Parameters come from the first reference
 * that has any, searched as example, board, core and device, and otherwise from all matching
 * toolchain configurations. A configuration matches when the subclass accepts its probe type and
 * manifestBuildDebugMap maps its id to the build configuration's base id. Subclasses supply the
 * probe test and turn commands, script masks and parameters into launch attributes.
 */
package com.ralvelor.mcuxpresso.core.datamodels.debug;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProbeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFilter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.envvar.IContributedEnvironment;
import org.eclipse.cdt.core.envvar.IEnvironmentVariable;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.osgi.util.NLS;

public abstract class SDKAbstractProbeLaunchUpdater implements IProbeLaunchUpdater {

    protected static final String DEBUG_BUILD_CONFIGURATION_TYPE ="com.crt.advproject.config.exe.debug";
    protected static final String RELEASE_BUILD_CONFIGURATION_TYPE ="com.crt.advproject.config.exe.release";

    /**
     * Receives the manifest probe enum rendered by toString; every manifest configuration is
     * filtered through this test before configMatch is consulted.
     */
    protected abstract boolean isCurrentProbeType(String string);

    /**
     * Helpers that compare a probe string with the PE or SEGGER enum names, usable by subclasses
     * to implement isCurrentProbeType.
     */
    protected boolean isPeProbeType(String probe) {
        return probe.equals(ProbeType.PE.toString());
    }

    protected boolean isSeggerProbeType(String probe) {
        return probe.equals(ProbeType.SEGGER.toString());
    }

    /**
     * Maps a manifest debug configuration id to a build configuration base id. With "dbg" mapped
     * to DEBUG_BUILD_CONFIGURATION_TYPE, a debug build matches "dbg" and a release build does not,
     * while an id missing from the map never matches.
     */
    protected Map<String, String> manifestBuildDebugMap = new HashMap<String, String>();
    /**
     * Set by performUpdate before any hook runs, so hooks can read the device's support folder; it
     * keeps the previous value if performUpdate returns early.
     */
    protected String supportFolder;
    /**
     * Used to look up the manifest, board, core and example, and to read the active build
     * environment.
     */
    private final IProject project;

    public SDKAbstractProbeLaunchUpdater(IProject proj) {
        project = proj;
    }

    /**
     * Name of the one parameter routed to setParamAttributes; every other parameter is written
     * through SDKChipVendorDatabase.setVariable.
     */
    protected abstract String getManifestMetadataOption();

    protected abstract void setInitAttributes(ILaunchConfigurationWorkingCopy wc, String options);

    protected abstract void setRunAttributes(ILaunchConfigurationWorkingCopy wc, String options);

    /**
     * Receives the mask of the first file of a SEGGER or PE script source.
     */
    protected abstract void internalUpdateScript(ILaunchConfigurationWorkingCopy wc, String script);

    protected abstract void setParamAttributes(ILaunchConfigurationWorkingCopy wc, String script);

    /**
     * Does nothing unless db is an SDKChipVendorDatabase that has a manifest for the project and
     * knows the device.
     */
    @Override
    public void performUpdate(AbstractChipConfigurationDatabase db, String device, IConfiguration buildConfig,
            ILaunchConfigurationWorkingCopy wc) {
        if (db instanceof SDKChipVendorDatabase) {
            ISDKManifest pack = ((SDKChipVendorDatabase)db).getManifest(project);
            if(pack == null) {
                return;
            }

            IGenericSdkDevice deviceType = ((SDKChipVendorDatabase)db).findDevice(device);
            if(deviceType == null) {
                return;
            }
            // The support folder is keyed by the id of the device found above.
            supportFolder = pack.getSupportFolder(deviceType.getId()).toString();
            // then get through the config options for this device and find
            // the metadata option expected
            setScripts(pack, (SDKChipVendorDatabase)db, device, buildConfig, wc);
            // Scripts are applied before parameters, so the parameter hooks run after the script
            // hooks for the same launch configuration.
            setOtherOptions(pack, (SDKChipVendorDatabase)db, device, buildConfig, wc);
        }
    }

    /**
     * Searches from the most specific level outward and stops at the first reference that supplies
     * parameters; the toolchain-level configurations are used only when none does.
     */
    private void setOtherOptions(ISDKManifest pack, SDKChipVendorDatabase db, String device,
            IConfiguration buildConfig, ILaunchConfigurationWorkingCopy wc) {
        IGenericSdkDevice deviceType = db.findDevice(device);
        if(deviceType == null) {
            return;
        }

        ExampleType example = db.findExample(project, deviceType);
        if (example != null) {
            ExampleType.DebugConfigurations debugConfigs = example.getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    // True means a matching reference carried at least one parameter, which ends
                    // the whole search, including the toolchain fallback.
                    if (setOtherOptions(config, buildConfig, wc, pack)) {
                        return;
                    }
                }
            }
        }
        IGenericSdkBoard board = db.findBoard(project);
        if (board != null) {
            BoardType.DebugConfigurations debugConfigs = ((BoardType)board.getObject()).getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    if (setOtherOptions(config, buildConfig, wc, pack)) {
                        return;
                    }
                }
            }
        }
        // The core is looked up by device name within the project.
        IGenericSdkCore coreType = db.findCore(device, project);
        if(coreType != null) {
            CoreType.DebugConfigurations debugConfigs = ((CoreType)coreType.getObject()).getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    if (setOtherOptions(config, buildConfig, wc, pack)) {
                        return;
                    }
                }
            }
        }
        DeviceType.DebugConfigurations debugConfigs = ((DeviceType)deviceType.getObject()).getDebugConfigurations();
        if (debugConfigs != null) {
            for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                if (setOtherOptions(config, buildConfig, wc, pack)) {
                    return;
                }
            }
        }

        // Unlike the reference levels, this fallback applies the parameters of every matching
        // configuration in every supported toolchain without stopping early; if two matches set
        // the same name, the later one is written last.
        Manifest.Toolchains toolchains = pack.getInstance().getToolchains();
        if (toolchains == null) {
            return;
        }
        for (ToolchainType toolchain : toolchains.getToolchain()) {
            if (!SDKManifestProvider.isToolchainSupported(toolchain)) {
                continue;
            }
            DebugType debugType = toolchain.getDebug();
            if(debugType == null) {
                continue;
            }
            for (DebugConfigurationType config : debugType.getDebugConfiguration()) {
                // The probe test is checked first, so configMatch logs warnings only for
                // configurations of this updater's probe type.
                if (!isCurrentProbeType(config.getProbe().toString()) || !configMatch(buildConfig, config.getId())) {
                    continue;
                }
                DebugConfigurationType.Params params = config.getParams();
                if (params == null) {
                    continue;
                }
                for (ParamType param : params.getParams()) {
                    if (param.getName().equals(getManifestMetadataOption())) {
                        setParamAttributes(wc, param.getValue());
                    }
                    else {
                        SDKChipVendorDatabase.setVariable(wc, param.getName(), param.getValue(), false);
                    }
                }
            }
        }
    }

    /**
     * Each id reference resolves to an inline configuration or, through pack.findReference, to an
     * external definition; other objects are skipped. The parameters come from the reference
     * element, not from the resolved configuration.
     */
    private boolean setOtherOptions(DebugConfigurationRefType config, IConfiguration buildConfig,
            ILaunchConfigurationWorkingCopy wc, ISDKManifest pack) {
        for (Object ref : config.getIdRefs()) {
            DebugConfigurationType conf = null;
            if (ref instanceof DebugConfigurationType) {
                conf = (DebugConfigurationType)ref;
            }
            else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                conf = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition)ref, DebugConfigurationType.class);
            }
            else {
                continue;
            }
            if (!isCurrentProbeType(conf.getProbe().toString()) ||
                    !configMatch(buildConfig, conf.getId())) {
                continue;
            }
            DebugConfigurationRefType.Params params = config.getParams();
            if (params == null) {
                continue;
            }
            for (ParamType param : params.getParams()) {
                if (param.getName().equals(getManifestMetadataOption())) {
                    setParamAttributes(wc, param.getValue());
                }
                else {
                    SDKChipVendorDatabase.setVariable(wc, param.getName(), param.getValue(), false);
                }
            }
            // An empty parameter list applies nothing and lets the next id be tried; a non-empty
            // one ends the search after the first matching id.
            if (!params.getParams().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches each script by type: INIT and RUN pass non-empty command text to the hooks,
     * script types copy their sources and report the first file's mask, and file types only copy.
     */
    private void setScript(ILaunchConfigurationWorkingCopy wc, List<ScriptType> scripts, ISDKManifest manifest,
            DeviceType device, String examplePath) {
        for (ScriptType script : scripts) {
            switch (script.getType()) {
                case INIT:
                    String initCommands = script.getScript();
                    if (initCommands != null && !initCommands.isEmpty()) {
                        setInitAttributes(wc, initCommands);
                    }
                    break;
                case RUN:
                    String runCommands = script.getScript();
                    if (runCommands != null && !runCommands.isEmpty()) {
                        setRunAttributes(wc, runCommands);
                    }
                    break;
                case SEGGER_SCRIPT:
                case PE_SCRIPT:
                    SourceType source = script.getSource();
                    if (source != null && !source.getFiles().isEmpty()) {
                        FileType file = source.getFiles().get(0);
                        // Copying needs all three values. Callers pass an example path only for
                        // example-level configurations, so toolchain, device, core and board
                        // scripts are never copied, yet the mask below is still reported.
                        if ((manifest != null) && (device != null) && (examplePath != null)) {
                            try {
                                // The filter uses the device's first package; a device with no
                                // packages makes get(0) throw, which is caught and logged like a
                                // failed copy.
                                SDKManifestFilter filter = new SDKManifestFilter(device, device.getPackage().get(0)
                                        .getName(), null, null);
                                // Files land in a Script folder under the device's support folder.
                                manifest.copySourceType(new File(manifest.getSupportFolder(device.getId()), "Script"), null, source, filter, examplePath);
                            }
                            catch (Exception e) {
                                Reporter.log(e);
                            }
                        }
                        // Reached even when the copy was skipped or failed.
                        internalUpdateScript(wc, file.getMask());
                    }
                    break;
                case SEGGER_FILE:
                case PE_FILE:
                    source = script.getSource();
                    if (source != null && !source.getFiles().isEmpty() && (manifest != null) && (device != null)
                            && (examplePath != null)) {
                        try {
                            SDKManifestFilter filter = new SDKManifestFilter(device, device.getPackage().get(0)
                                    .getName(), null, null);
                            // File types are copied only when an example path exists, but that
                            // path is not passed on to the copy.
                            manifest.copySourceType(new File(manifest.getSupportFolder(device.getId()), "Script"), null, source, filter, null);
                        }
                        catch (Exception e) {
                            Reporter.log(e);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every matching script is applied, with no early exit, in the order toolchains, device, core,
     * board, example, so the hooks see example-level scripts last.
     */
    private void setScripts(ISDKManifest pack, SDKChipVendorDatabase db, String device, IConfiguration buildConfig,
            ILaunchConfigurationWorkingCopy wc) {
        IGenericSdkDevice deviceType = db.findDevice(device);
        if(deviceType == null) {
            return;
        }

        // May be null, in which case the core level is skipped.
        IGenericSdkCore coreType = db.findCore(device, project);
        Manifest manifest = pack.getInstance();
        Manifest.Toolchains toolchains = manifest.getToolchains();
        if (toolchains == null) {
            return;
        }
        // Toolchains that SDKManifestProvider reports as unsupported are skipped here and in the
        // parameter fallback.
        for (ToolchainType toolchain : toolchains.getToolchain()) {
            if (!SDKManifestProvider.isToolchainSupported(toolchain)) {
                continue;
            }
            DebugType debug = toolchain.getDebug();
            if (debug != null) {
                for (DebugConfigurationType config : debug.getDebugConfiguration()) {
                    if (isCurrentProbeType(config.getProbe().toString()) &&
                            configMatch(buildConfig, config.getId())) {
                        DebugConfigurationType.Scripts scripts = config.getScripts();
                        if (scripts != null) {
                            // No example path is given here, so SEGGER and PE files of toolchain
                            // configurations are not copied.
                            setScript(wc, scripts.getScript(), pack, (DeviceType)deviceType.getObject(), null);
                        }
                    }
                }
            }
        }
        if(deviceType != null) {
            DeviceType.DebugConfigurations debugConfigs = ((DeviceType)deviceType.getObject()).getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    setScripts(buildConfig, wc, pack, config, (DeviceType)deviceType.getObject(), null);
                }
            }
        }
        if (coreType !=null) {
            CoreType.DebugConfigurations debugConfigs = ((CoreType)coreType.getObject()).getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    // Core and board configurations still pass the device object, which the copy
                    // filter needs.
                    setScripts(buildConfig, wc, pack, config, (DeviceType)deviceType.getObject(), null);
                }
            }
        }
        IGenericSdkBoard board = db.findBoard(project);
        if (board != null) {
            BoardType.DebugConfigurations debugConfigs = ((BoardType)board.getObject()).getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    setScripts(buildConfig, wc, pack, config, (DeviceType)deviceType.getObject(), null);
                }
            }
        }
        ExampleType example = db.findExample(project, deviceType);
        if (example != null) {
            ExampleType.DebugConfigurations debugConfigs = example.getDebugConfigurations();
            if (debugConfigs != null) {
                for (DebugConfigurationRefType config : debugConfigs.getDebugConfiguration()) {
                    setScripts(buildConfig, wc, pack, config, (DeviceType)deviceType.getObject(),
                            (String) SDKManifestProvider.getMetadata(example, "internal.example.path", false, null));
                }
            }
        }
    }

    /**
     * Resolves ids like the parameter variant but never stops early: the reference's scripts are
     * applied once per matching id, so two matching ids apply them twice.
     */
    private void setScripts(IConfiguration buildConfig, ILaunchConfigurationWorkingCopy wc, ISDKManifest pack,
            DebugConfigurationRefType config, DeviceType device, String examplePath) {
        for (Object ref : config.getIdRefs()) {
            DebugConfigurationType conf = null;
            if (ref instanceof DebugConfigurationType) {
                conf = (DebugConfigurationType)ref;
            }
            else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                conf = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition)ref, DebugConfigurationType.class);
            }
            else {
                continue;
            }
            if (!isCurrentProbeType(conf.getProbe().toString()) || !configMatch(buildConfig, conf.getId())) {
                continue;
            }
            DebugConfigurationRefType.Scripts scripts = config.getScripts();
            if (scripts != null) {
                setScript(wc, scripts.getScript(), pack, device, examplePath);
            }
        }
    }

    /**
     * For example, an id "dbg" absent from the map logs the warning Unable to set script for
     * 'dbg', since each doubled quote in the NLS pattern prints as one quote, and returns false.
     */
    private boolean configMatch(IConfiguration buildConfig, String id) {
        if (manifestBuildDebugMap.containsKey(id)) {
            return manifestBuildDebugMap.get(id).equals(buildConfig.getBaseId());
        }
        String message = NLS.bind("Unable to set script for \'\'{0}\'\'", id);
        Reporter.log(new Status(Status.WARNING,"com.ralvelor.mcuxpresso.core.datamodels", message));
        return false;
    }

    /**
     * Replaces each ${NAME} with the value of that build environment variable in the active
     * configuration, so "${SDK}/init.scp" with SDK=/opt/sdk becomes "/opt/sdk/init.scp". Unknown
     * names stay as written. Each variable is replaced once, in list order, so a value containing
     * another ${...} expands only if that variable comes later in the list.
     */
    protected String replaceVariables(String original) {
        String str = original;
        try {
            IContributedEnvironment env = CCorePlugin.getDefault().getBuildEnvironmentManager()
                    .getContributedEnvironment();
            ICProjectDescription prjDescription = CoreModel.getDefault().getProjectDescription(project, true);
            ICConfigurationDescription config = prjDescription.getActiveConfiguration();
            for (IEnvironmentVariable name : env.getVariables(config)) {
                str = str.replace("${" + name.getName() + "}", name.getValue());
            }
        }
        catch (Exception e) {
            // On failure, the text replaced so far is returned, because str is reassigned after
            // each variable.
            Reporter.log(e);
        }
        return str;
    }

}
