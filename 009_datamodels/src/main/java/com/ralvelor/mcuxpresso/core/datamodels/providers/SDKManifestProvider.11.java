package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.advproject.linker.CreateLinkerScript2;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.ISDKListener;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.WriteAccessException;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;

/**
 * This class represents the SDK manifest provider
 *
 */
public class SDKManifestProvider implements IGenericSdkProvider {

    private final List<ISDKListener> errorListeners = new ArrayList<>();
    private final List<ISDKListener> listeners = new ArrayList<>();
    private static volatile int[] $SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$CoreEnum;

    private void adaptOptionLinks(Map<String, OptionValueHolder> options, List<MulticoreSlaveBinaryInfo> multicoreBinaries, ProjectParameters projectParameters, List<String> linkedProjects) {

        // Runs only when no multicore binary list was passed and at least one linked project is
        // given. In every other case the options are left untouched.
        if (multicoreBinaries != null || linkedProjects.isEmpty()) {
            return;
        }
        for (String linked : linkedProjects) {

            String linkedProjectId = linked;

            linked = projectParameters.getBaseProjectName(linked);

            linked = adaptLinkedName(projectParameters, linked);

            List<String> copyValues = new ArrayList<>();

            for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith(".multicore.master")) {
                    OptionValueHolder holder = options.get(key);
                    if (holder != null) {
                        Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
                        Set<String> items = new HashSet<>();
                        // The values are copied before the set is cleared, because the loop below
                        // rebuilds the set from that copy.
                        items.addAll(values);
                        values.clear();
                        copyValues.clear();
                        for (String item : items) {
                            StringBuffer buffer = new StringBuffer();
                            // Each stored entry must have at least four comma-separated fields, or
                            // indexing the third and fourth throws. The second field is dropped
                            // and rebuilt from the linked project name.
                            String[] tokens = item.split(",");
                            String procRole = tokens[0];
                            String linkSection = tokens[2];
                            String runtimeSection = tokens[3];
                            MulticoreSlaveBinaryInfo info = new MulticoreSlaveBinaryInfo(procRole, linked);
                            info.setLinkSection(linkSection);
                            info.setRuntimeSection(runtimeSection);

                            buffer.append(info.getRole());
                            buffer.append(",");
                            buffer.append(info.buildBinaryString());
                            buffer.append(",");
                            buffer.append(info.getLinkSection());
                            buffer.append(",");
                            buffer.append(info.getRuntimeSection());
                            buffer.append(",");
                            buffer.append(info.isEnabled());
                            buffer.append(";");
                            values.add(buffer.toString());
                        }
                        for (String v : values) {
                            copyValues.add(v);
                        }
                        holder.clear("com.ralvelor.mcuxpresso.default.config");
                        holder.setValue(copyValues);
                    }
                } else if (key.endsWith(".multicore.master.userobjs")) {
                    OptionValueHolder holder = options.get(key);
                    if (holder != null) {
                        Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
                        Set<String> items = new HashSet<>();
                        items.addAll(values);
                        values.clear();
                        copyValues.clear();
                        // User objects keep only the linked project's binary string. Any earlier
                        // values are discarded.
                        MulticoreSlaveBinaryInfo info = new MulticoreSlaveBinaryInfo(null, linked);
                        values.add(info.buildBinaryString());
                        for (String v : values) {
                            copyValues.add(v);
                        }
                        holder.clear("com.ralvelor.mcuxpresso.default.config");
                        holder.setValue(copyValues);
                    }
                } else if (key.endsWith(".nonsecureobject") || key.endsWith(".nonsecureimage")) {
                    OptionValueHolder holder = options.get(key);
                    if (holder != null) {
                        Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
                        // Setting the non-secure image also adds an option that enables it, with
                        // the value true.
                        if (key.equals("com.crt.advproject.debugger.security.nonsecureimage")) {
                            OptionValueHolder enableValueHolder = new OptionValueHolder(key);
                            enableValueHolder.setValue(Boolean.TRUE.toString());
                            options.put("com.crt.advproject.debugger.security.nonsecureimageenable", enableValueHolder);
                        }
                        copyValues.clear();
                        // The placeholder holds the raw linked id, but it is replaced by the
                        // adapted name. For example, "${linked:ns}/img" becomes "p_ns/img" when
                        // the base name is "ns" and the prefix is "p".
                        String pattern = "${linked:" + linkedProjectId + "}";
                        for (String v : values) {
                            if (v.contains(pattern)) {
                                v = v.replace(pattern, linked);
                            }
                            copyValues.add(v);
                        }
                        // If the option has no values, the holder is kept as it was rather than
                        // being cleared to empty.
                        if (!copyValues.isEmpty()) {
                            holder.clear("com.ralvelor.mcuxpresso.default.config");
                            holder.setValue(copyValues);
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns true as soon as any non-secure image value refers to the given linked project
     * through its placeholder.
     */
    private boolean disableLink(String linked, Map<String, OptionValueHolder> options) {
        for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith(".nonsecureimage")) {
                OptionValueHolder holder = entry.getValue();
                if (holder != null) {
                    Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
                    String pattern = "${linked:" + linked + "}";
                    for (String v : values) {
                        if (v.contains(pattern)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private String adaptLinkedName(ProjectParameters projectParameters, String linked) {
        String prefix = projectParameters.getPrefix();
        String suffix = projectParameters.getSuffix();

        // if there is a prefix prepend it to the linked project name
        if (prefix != null && !prefix.isEmpty()) {
            // Only one underscore separates the prefix from the name. With prefix "lib" or "lib_",
            // suffix "dbg" and name "core1", both give "lib_core1_dbg". The suffix always gets its
            // own underscore.
            linked = prefix + (prefix.endsWith("_") ? "" : "_") + linked;
        }
        if (suffix != null && !suffix.isEmpty()) {
            linked = linked + "_" + suffix;
        }
        return linked;
    }

    private void addTargetConfig(IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkPackage pkg, IGenericSdkCore core, String role, Map<String, String> map, String vendor, ISDKManifest manifest, TargetConfig targetConfig, IProject project) throws Exception {
        map.put("core", ((CoreType) core.getObject()).getType().value());
        map.put("coreId", core.getId());
        map.put("package", pkg.getName());
        // For a non-master core, both role and package are set to the role, replacing the package
        // name set above.
        if (!SDKMulticoreInfo.isMaster(device, core)) {
            map.put("role", role);
            map.put("package", role);
        }
        // An existing target configuration is reused and refreshed. Otherwise a new one is built
        // around the vendor chip found for the device id.
        if (targetConfig != null) {
            targetConfig.setProject(project);
            targetConfig.getMap().putAll(map);
            targetConfig.refreshTargetCache();
            targetConfig.save(null, manifest);
        } else {
            ChipVendor chip = PartSupportConfiguration.getInstance().findChipVendor(vendor, device.getId(),
                    SDKChipVendorDatabase.class);
            TargetConfig currentConfig = new TargetConfig(project);
            currentConfig.setProject(project);
            currentConfig.setVendorPackage(chip);
            currentConfig.getMap().putAll(map);
            currentConfig.save(null, manifest);
        }
    }

    /**
     * Adds include paths and source entries to all configurations of the project description
     * 
     * @param projParams
     *            values collected from project wizard
     * @param des
     *            the project description
     */
    private void addLanguageEntries(ProjectParameters projParams, ICProjectDescription des) {
        for (ICConfigurationDescription configDescription : des.getConfigurations()) {
            ICFolderDescription projectRoot = configDescription.getRootFolderDescription();
            ICLanguageSetting settings[] = projectRoot.getLanguageSettings();
            for (ICLanguageSetting s : settings) {
                if (ProjectUtils.isAssemblyLanguageEntry(s)) {
                    // This replaces the include paths of each language rather than adding to them.
                    // Settings that are not assembly, C++ or C are left as they are.
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getAsmIncludes());
                } else if (ProjectUtils.isCppLanguageEntry(s)) {
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getCppIncludes());
                } else if (ProjectUtils.isCLanguageEntry(s)) {
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getCIncludes());
                }
            }
            CConfigurationData data = configDescription.getConfigurationData();

            ICSourceEntry[] srcEntries = ProjectUtils.getSources(projParams.getBuilderEntries());
            // Source entries are replaced only when the builder entries yield at least one.
            // Otherwise the configuration keeps its defaults.
            if (srcEntries != null && srcEntries.length != 0) {
                data.setSourceEntries(srcEntries);
            }
        }
    }

    /**
     * Adds extra CDT Option ids and values into the managed build tool
     * 
     * @param options
     * @param des
     * @param device
     * @param core
     * @param role
     * @param multicoreBinaries
     * @param filter
     * @param example
     * @param pack
     * @throws Exception
     */
    private void addOptions(Map<String, OptionValueHolder> options, ICProjectDescription des, IGenericSdkDevice device, IGenericSdkCore core, String role, List<MulticoreSlaveBinaryInfo> multicoreBinaries, SDKManifestFilter filter, ExampleType example, ISDKManifest pack) throws Exception {
        // set build options e.g. compiler options
        for (ICConfigurationDescription cfgs : des.getConfigurations()) {
            IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
            IToolChain toolchain = conf.getToolChain();

            // Each configuration works on its own clone, so the defines and linker-script choices
            // for one configuration do not carry over to the next.
            Map<String, OptionValueHolder> perConfOptions = OptionsHandler.cloneOptions(options);

            OptionsHandler.addConfigDefines(des, cfgs, perConfOptions);

            // Add proper linker script to the build configurations
            String script = CreateLinkerScript2.buildScriptName(des.getProject(), cfgs.getName());
            // set the linker xl options
            if (ProjectUtils.isCppProject(des.getProject())) {
                // An explicit, non-empty script turns off managed linker-script generation. The
                // manage entry is removed first so that it ends up holding false. Otherwise the
                // per-configuration generated script name is set as the default.
                if (perConfOptions.containsKey("com.crt.advproject.link.cpp.script") && !perConfOptions.get("com.crt.advproject.link.cpp.script").isEmpty()) {
                    perConfOptions.remove("com.crt.advproject.link.cpp.manage");
                    OptionsHandler.addDefaultOption(perConfOptions, "com.crt.advproject.link.cpp.manage", Boolean.FALSE.toString());
                } else {
                    OptionsHandler.addDefaultOption(perConfOptions, "com.crt.advproject.link.cpp.script", script);
                }
            } else {
                if (perConfOptions.containsKey("com.crt.advproject.link.script") && !perConfOptions.get("com.crt.advproject.link.script").isEmpty()) {
                    perConfOptions.remove("com.crt.advproject.link.manage");
                    OptionsHandler.addDefaultOption(perConfOptions, "com.crt.advproject.link.manage", Boolean.FALSE.toString());
                } else {
                    OptionsHandler.addDefaultOption(perConfOptions, "com.crt.advproject.link.script", script);
                }
            }

            // add compiler options now
            for (ITool t : toolchain.getTools()) {
                // add architecture option from the device core
                addArchitecture((CoreType) core.getObject(), perConfOptions, t);

                // check for multicore
                boolean isMulticore = device.isMulticore();
                if (isMulticore) {
                    // Master handling is used only for the master core, and only when there are
                    // slave binaries to embed. A master with a null or empty list is configured
                    // like a slave.
                    boolean isMaster = (SDKMulticoreInfo.isMaster(device, core) && (multicoreBinaries != null) && !multicoreBinaries.isEmpty());
                    OptionsHandler.addMulticore(isMaster, role, multicoreBinaries, perConfOptions, t, conf, des);
                }
                OptionsHandler.setOption(conf, perConfOptions, t, null);
            }

        }

    }

    private void addArchitecture(CoreType core, Map<String, OptionValueHolder> options, ITool t) throws BuildException {
        IOption option;
        for (IOption o : t.getOptions()) {
            option = o;
            if (option.getBaseId().endsWith(".arch")) {
                IOption optionToSet = t.getOptionToSet(option, false);
                Object defaultValue = optionToSet.getDefaultValue();
                String defValue = defaultValue.toString();
                // Everything up to and including the last dot of the default is kept, and the core
                // type is appended. For example, "a.b.old" with type "new" gives "a.b.new". A
                // default with no dot is replaced whole, because the index becomes 0.
                int index = defValue.lastIndexOf(".") + 1;
                // set new value
                String value = defValue.substring(0, index) + core.getType().value();
                optionToSet.setValue(value);
            }

            if (option.getBaseId().endsWith(".fpu")) {
                OptionValueHolder holder = options.get(option.getId());
                // The FPU is derived from the core only when the options give no value for this
                // option id. A value taken from the manifest wins.
                if (holder == null || holder.isEmpty()) {
                    // set fpu
                    IOption optionToSet = t.getOptionToSet(option, false);
                    Object defaultValue = optionToSet.getDefaultValue();
                    String defValue = defaultValue.toString();
                    int index = defValue.lastIndexOf(".") + 1;
                    // set new value
                    String value = "none";
                    // Only slots 5, 7 and 8 can produce a hard-float value, and only when the core
                    // reports an FPU. Every other core type, and an FPU-less core in those slots,
                    // gets none.
                    switch ($SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$CoreEnum()[core.getType().ordinal()]) {
                        case 5:
                            if (core.isFpu()) {
                                value = "fpv5sp.hard";
                            }
                            break;
                        case 7:
                            if (core.isFpu()) {
                                value = "fpv4.hard";
                            }
                            break;
                        case 8:
                            if (core.isFpu()) {
                                value = "fpv5sp.hard";
                            }
                            break;
                        default:
                            value = "none";
                            break;
                    }

                    value = defValue.substring(0, index) + value;
                    optionToSet.setValue(value);
                }
            }
        }
    }

    private void setupManagedBuilder(ICProjectDescription des, IProject project, String pType, BuildConfigurationsType buildConfigs) throws CoreException {
        IProjectType[] projectsTypes = ManagedBuildManager.getDefinedProjectTypes();
        ManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);

        for (IProjectType type : projectsTypes) {
            // Only the defined project type whose id equals pType is set up. If none matches,
            // nothing is created and nothing is saved.
            if (type.getId().equals(pType)) {
                ICConfigurationDescription active = null;
                String activeId = null;

                if (buildConfigs != null) {
                    activeId = getActiveBuildConfig(pType, buildConfigs, activeId);
                }

                // Debug and Release are always created from the project type's templates before
                // any user configurations.
                ICConfigurationDescription cDes = createBuildConfiguration(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG), true, type, des, info, null, null);
                // The active configuration is matched by id prefix. Later matches overwrite
                // earlier ones, so a user configuration can take over from Debug or Release.
                if (cDes != null && activeId != null && cDes.getId().startsWith(activeId)) {
                    active = cDes;
                }
                cDes = createBuildConfiguration(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE), false, type, des, info, null, null);
                if (cDes != null && activeId != null && cDes.getId().startsWith(activeId)) {
                    active = cDes;
                }

                // Add user defined configurations
                if (buildConfigs != null) {
                    for (BuildConfigurationType build : buildConfigs.getBuildConfiguration()) {
                        // User entries that reuse the built-in debug or release ids are skipped,
                        // because those two configurations already exist.
                        if (build.getId().equals("com.ralvelor.mcuxpresso.ide.build_config.debug") || build.getId().equals("com.ralvelor.mcuxpresso.ide.build_config.release")) {
                            continue;
                        }
                        boolean isDebug = build.getInstanceOf().equals(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG);
                        cDes = createBuildConfiguration(build.getName(), isDebug, type, des, info, build.getBrief(), build.getId());
                        if (cDes != null && activeId != null && build.getId().startsWith(activeId)) {
                            active = cDes;
                        }
                    }
                }

                // Set active configuration, if one was found
                if (active != null) {
                    des.setActiveConfiguration(active);
                }

                // refresh description
                CoreModel.getDefault().setProjectDescription(project, des);

                ManagedBuildManager.saveBuildInfo(project, true);
                IStatus status = ManagedBuildManager.initBuildInfoContainer(project);
                // A failed container initialisation is only logged. Project creation goes on.
                if (status.getCode() != IStatus.OK) {
                    ILog log = ResourcesPlugin.getPlugin().getLog();
                    log.log(status);
                }
            }
        }
    }

    private String getActiveBuildConfig(String projectType, BuildConfigurationsType buildConfigurations, String activeId) {
        Object config = buildConfigurations.getActive();
        // With no active entry, the caller's value is returned unchanged.
        if (config == null) {
            return activeId;
        }
        if (config instanceof Manifest.ExternalDefinitions.Definition definition) {
            return mapDefault(projectType, definition.getExtID());
        }
        if (config instanceof ExternalDefinitionType.ExternalDefinitions.Definition externalDefinition) {
            return mapDefault(projectType, externalDefinition.getExtID());
        }
        if (config instanceof BuildConfigurationType buildConfig) {
            return mapDefault(projectType, buildConfig.getId());
        }
        if (config instanceof DebugConfigurationType debugConfig) {
            return mapDefault(projectType, debugConfig.getId());
        }
        // Unable to find the type
        Reporter.log("Unable to find active build configuration reference for " + config);
        // An unrecognised reference type yields null, so no configuration is made active.
        return null;
    }

    private ICConfigurationDescription createBuildConfiguration(String name, boolean isDebug, IProjectType type, ICProjectDescription des, ManagedBuildInfo info, String brief, String userId) throws WriteAccessException, CoreException {
        for (IConfiguration cfg : type.getConfigurations()) {
            // The template is chosen by name, "Debug" or "Release", according to isDebug. If the
            // type has neither, null is returned and the caller skips it.
            if ((cfg.getName().equals(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG)) && isDebug) ||
                    (cfg.getName().equals(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE)) && !isDebug)) {
                // The new id is derived from the template id, and userId keeps user configurations
                // distinct from the built-in ones.
                String id = ManagedBuildManager.calculateChildId(cfg.getId(), userId);
                ManagedProject newManagedProject = new ManagedProject(des);
                newManagedProject.setProjectType(type);

                info.setManagedProject(newManagedProject);
                Configuration configuration = new org.eclipse.cdt.managedbuilder.internal.core.Configuration(newManagedProject, (org.eclipse.cdt.managedbuilder.internal.core.Configuration) cfg, id, false, false);
                CConfigurationData data = configuration.getConfigurationData();
                ICConfigurationDescription cfgDes = des.createConfiguration(ManagedBuildManager.CFG_DATA_PROVIDER_ID, data);
                configuration.setConfigurationDescription(cfgDes);
                configuration.exportArtifactInfo();
                if (brief != null) {
                    configuration.setDescription(brief);
                }
                IBuilder b = configuration.getEditableBuilder();
                if (b != null) {
                    b.setManagedBuildOn(b.isManagedBuildOn());
                }
                // Artifact information is exported again after the name and artifact name are set,
                // so the exported data reflects them.
                configuration.setName(name);
                configuration.setArtifactName(VariableConstants.$_PROJ_NAME);
                configuration.exportArtifactInfo();
                return cfgDes;
            }
        }
        return null;
    }

    private String getCfgName(BuildConfigurationTypes type) {
        String id = type.value();
        id = id.substring(id.lastIndexOf(".") + 1);
        // This turns the last dotted segment into a capitalised name. For example,
        // "x.build_config.debug" gives "Debug", and "x.y.RELEASE" gives "Release".
        id = id.substring(0, 1).toUpperCase() + id.substring(1).toLowerCase();
        return id;
    }

    public void addListener(ISDKListener listener) {
        // Duplicate listeners are ignored here. Error listeners, by contrast, can be registered
        // more than once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKListener listener) {
        listeners.remove(listener);
    }

    public void addErrorListener(ISDKListener listener) {
        errorListeners.add(listener);
    }
}
