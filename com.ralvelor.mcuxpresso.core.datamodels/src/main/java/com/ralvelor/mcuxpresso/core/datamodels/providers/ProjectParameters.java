/*
 * Holds everything needed to create one project from an SDK manifest: the manifest, device, core,
 * package and board chosen for it, its naming and build options, and the Eclipse and CDT results
 * gathered while the project is built. Callers fill it through one of the constructors and the
 * setters. Later build steps then read those values back and add to the shared lists and maps:
 * builder entries, include paths split by language, and the maps from sources and files to
 * workspace resources. getFilter turns the device, package, core and project name into a manifest
 * filter. addTemplateFilesComponents hands this object and its sources map to the manifest
 * provider so that dependencies of template files are resolved into the same state.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

public class ProjectParameters {
    private ISDKManifest pack;
    private IGenericSdkDevice device;
    private IGenericSdkPackage pkg;
    private IGenericSdkBoard board;
    private String projectName;
    private String location;
    private String nature;
    private String projectType;
    private boolean standalone;
    private List<ComponentType> components;
    private List<TemplateFileType> templateFiles;
    private boolean semihost;
    private Map<String, OptionValueHolder> options;
    private boolean boardEmpty;
    private IProject project;
    private IFolder srcFolder;
    private IFolder docFolder;
    private Map<ComponentType, List<SourceType>> sources;
    /**
     * Created up front, so getSourcesMap never returns null; build steps record here the container
     * that each source entry's files were placed in.
     */
    private Map<SourceType, IContainer> sourcesMap = new HashMap<SourceType, IContainer>();
    /**
     * Created up front like sourcesMap; records the workspace files created for each manifest file
     * entry.
     */
    private Map<FileType, List<IFile>> filesMap = new HashMap<FileType, List<IFile>>();
    /**
     * Builder setting entries; getBuilderEntries returns them as an array, and clearEntries
     * empties this list together with the three include lists.
     */
    private List<ICSettingEntry> entries = new ArrayList<ICSettingEntry>();
    /**
     * The three include lists are filled only through addInclude, which decides which of them each
     * entry goes into.
     */
    private List<ICIncludePathEntry> asmIncludeEntries = new ArrayList<ICIncludePathEntry>();
    private List<ICIncludePathEntry> cIncludeEntries = new ArrayList<ICIncludePathEntry>();
    private List<ICIncludePathEntry> cppIncludeEntries = new ArrayList<ICIncludePathEntry>();
    private List<ComponentType> enabledComponents;
    private boolean mtbEnabled;
    private String mtbBuffer;
    private String mtbBlock;
    /**
     * A null example means the project is not an example; isExample and isBaseComponent both test
     * this.
     */
    private ExampleType example = null;
    private String lookupLocation = null;
    private TargetConfig tc = null;
    private IGenericSdkCore core;
    private String coreRole;
    private List<MulticoreSlaveBinaryInfo> multicoreBinaries;
    /**
     * Starts as an empty list, but setLinkedProject may replace it with any list, including null.
     */
    private List<String> linkedProject = new ArrayList<String>();
    private boolean useOtherFiles = false;
    private String prefix = null;
    private String suffix = null;
    /**
     * Maps a project id to a base project name; a second put with the same id replaces the earlier
     * name.
     */
    private Map<String, String> baseName = new HashMap<String, String>();
    /**
     * Defaults to true, so a hard fault handler is on unless a caller turns it off.
     */
    private boolean hardFaultHandler = true;
    private boolean skipStartupFiles = false;
    private boolean useTemplates = false;
    private ComponentType deviceComponent = null;
    /**
     * Starts as an immutable empty list; getIgnoredConfigFiles always hands out a copy, so callers
     * can change the result without touching this field.
     */
    private List<FileType> ignoredConfigFiles = Collections.emptyList();
    
    /**
     * Full constructor; the maps and lists above come from their field initializers, while
     * template files, sources, project resources and multicore data stay null until their setters
     * run.
     */
    public ProjectParameters(ISDKManifest pack, IGenericSdkDevice device, IGenericSdkCore core, IGenericSdkPackage pkg,
        IGenericSdkBoard board, String name, String location, String nature, String projectType, boolean standalone,
        List<ComponentType> components, boolean semihost, Map<String, OptionValueHolder> options, boolean boardEmpty) {
        this.pack = pack;
        this.device = device;
        // A null core falls back to the first core of the device, so in that case the device must
        // be non-null and report at least one core, or this line throws.
        this.core = core != null ? core : device.getCores().get(0);
        this.pkg = pkg;
        this.board = board;
        projectName = name;
        this.location = location;
        this.nature = nature;
        this.projectType = projectType;
        this.standalone = standalone;
        this.components = components;
        this.semihost = semihost;
        this.options = options;
        this.boardEmpty = boardEmpty;
    }
    
    /**
     * Minimal constructor; the board, name, location and flags keep their defaults, and core is
     * kept as given, so it may be null; getFilter allows a null core.
     */
    public ProjectParameters(ISDKManifest pack, IGenericSdkDevice device, IGenericSdkCore core, IGenericSdkPackage pkg) {
        this.pack = pack;
        this.device = device;
        this.pkg = pkg;
        this.core = core;
    }
    
    public boolean isExample() {
        if (example != null) return true;
        
        return false;
    }
    
    public ExampleType getExample() {
        return example;
    }
    
    public void setExample(ExampleType example) {
        this.example = example;
    }
    
    /**
     * Unwraps the device object as a DeviceType and the core object, when there is a core, as a
     * CoreType. It needs a non-null device and package and uses the current project name.
     */
    public SDKManifestFilter getFilter() {
        try {
            return new SDKManifestFilter((DeviceType) device.getObject(), pkg.getName(), core != null ? (CoreType) core.getObject() : null,
                    projectName);
        } catch (SDKException e) {
            // An SDKException is logged rather than thrown, so callers must check for a null
            // filter.
            Reporter.log(e);
        }
        
        return null;
    }
    
    public ISDKManifest getPack() {
        return pack;
    }
    
    public IGenericSdkDevice getDevice() {
        return device;
    }
    
    public IGenericSdkPackage getPkg() {
        return pkg;
    }
    
    public IGenericSdkBoard getBoard() {
        return board;
    }
    
    public void setBoard(IGenericSdkBoard board) {
        this.board = board;
    }
    
    public String getProjectName() {
        return projectName;
    }
    
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNature() {
        return nature;
    }
    
    public void setNature(String nature) {
        this.nature = nature;
    }
    
    public String getProjectType() {
        return projectType;
    }
    
    public void setProjectType(String pType) {
        this.projectType = pType;
    }
    
    public boolean isStandalone() {
        return standalone;
    }
    
    public List<ComponentType> getComponents() {
        return components;
    }
    
    public boolean isSemihost() {
        return semihost;
    }
    
    public void setSemihost(boolean semihost) {
        this.semihost = semihost;
    }
    
    public Map<String, OptionValueHolder> getOptions() {
        return options;
    }
    
    public void setOptions(Map<String, OptionValueHolder> options) {
        this.options = options;
    }
    
    public boolean isBoardEmpty() {
        return boardEmpty;
    }
    
    public void setBoardEmpty(boolean boardEmpty) {
        this.boardEmpty = boardEmpty;
    }
    
    public IProject getProject() {
        return project;
    }
    
    public void setProject(IProject project) {
        this.project = project;
    }
    
    public IFolder getSourceFolder() {
        return srcFolder;
    }
    
    public void setSourceFolder(IFolder srcFolder) {
        this.srcFolder = srcFolder;
    }
    
    public IFolder getDocFolder() {
        return docFolder;
    }
    
    public void setDocFolder(IFolder docFolder) {
        this.docFolder = docFolder;
    }
    
    public Map<ComponentType, List<SourceType>> getSources() {
        return sources;
    }
    
    public void setSources(Map<ComponentType, List<SourceType>> sources) {
        this.sources = sources;
    }
    
    /**
     * Returns a new array holding the entries at the time of the call; entries added later do not
     * appear in it.
     */
    public ICSettingEntry[] getBuilderEntries() {
        return entries.toArray(new ICSettingEntry[entries.size()]);
    }
    
    /**
     * Only the builder and include lists are reset; sourcesMap, filesMap and the other settings
     * keep their contents.
     */
    public void clearEntries() {
        entries.clear();
        
        cIncludeEntries.clear();
        cppIncludeEntries.clear();
        asmIncludeEntries.clear();
    }
    
    public void addBuilderEntry(ICSettingEntry entry) {
        entries.add(entry);
    }
    
    public void removeBuilderEntry(ICSettingEntry entry) {
        entries.remove(entry);
    }
    
    /**
     * Sorts an include into the language lists by type: null goes to all three, ASM_INCLUDE to
     * assembler only, CPP_INCLUDE to C++ only, C_INCLUDE to C and C++, and any other type to none.
     * Nothing checks for duplicates, so adding an entry twice lists it twice.
     */
    public void addInclude(ICIncludePathEntry entry, IncludeTypeEnum type) {
        if (type == null) {
            cIncludeEntries.add(entry);
            cppIncludeEntries.add(entry);
            asmIncludeEntries.add(entry);
        }
        
        if (type == IncludeTypeEnum.ASM_INCLUDE) asmIncludeEntries.add(entry);
        
        if (type == IncludeTypeEnum.CPP_INCLUDE) {
            cppIncludeEntries.add(entry);
        } else if (type == IncludeTypeEnum.C_INCLUDE) {
            // A C include is also added to the C++ list, so getCppIncludes returns the C paths as
            // well as the C++-only ones.
            cIncludeEntries.add(entry);
            cppIncludeEntries.add(entry);
        }
    }
    
    public ICIncludePathEntry[] getAsmIncludes() {
        return asmIncludeEntries.toArray(new ICIncludePathEntry[asmIncludeEntries.size()]);
    }
    
    public ICIncludePathEntry[] getCIncludes() {
        return cIncludeEntries.toArray(new ICIncludePathEntry[cIncludeEntries.size()]);
    }
    
    public ICIncludePathEntry[] getCppIncludes() {
        return cppIncludeEntries.toArray(new ICIncludePathEntry[cppIncludeEntries.size()]);
    }
    
    public List<ComponentType> getEnabledComponents() {
        return enabledComponents;
    }

    public void setEnabledComponents(List<ComponentType> enabledComponents) {
        this.enabledComponents = enabledComponents;
    }

    public void setPack(ISDKManifest pack) {
        this.pack = pack;
    }
    
    public void setDevice(IGenericSdkDevice device) {
        this.device = device;
    }
    
    public void setPkg(IGenericSdkPackage pkg) {
        this.pkg = pkg;
    }
    
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    
    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }
    
    public void setComponents(List<ComponentType> components) {
        this.components = components;
    }

    public void setTemplateFiles(List<TemplateFileType> templateFiles) {
        this.templateFiles = templateFiles;
    }

    public List<TemplateFileType> getTemplateFiles() {
        return templateFiles;
    }

    public boolean isMtbEnabled() {
        return mtbEnabled;
    }

    public void setMtbEnabled(boolean mtbEnabled) {
        this.mtbEnabled = mtbEnabled;
    }
    
    public String getMtbBuffer() {
        return mtbBuffer;
    }
    
    public void setMtbBuffer(String mtbBuffer) {
        this.mtbBuffer = mtbBuffer;
    }
    
    public String getLookupLocation() {
        return lookupLocation;
    }
    
    public void setLookupLocation(String lookupLocation) {
        this.lookupLocation = lookupLocation;
    }
    
    public String getMtbBlock() {
        return mtbBlock;
    }
    
    public void setMtbBlock(String mtbBlock) {
        this.mtbBlock = mtbBlock;
    }

    public TargetConfig getTargetConfig() {
        return tc;
    }

    public IGenericSdkCore getCore() {
        return core;
    }
    
    public String getCoreRole() {
        return coreRole;
    }
    
    public void setCoreRole(String coreRole) {
        this.coreRole = coreRole;
    }
    
    public void setTargetConfig(TargetConfig tc) {
        this.tc = tc;
    }
    
    public List<MulticoreSlaveBinaryInfo> getMulticoreBinaries() {
        return multicoreBinaries;
    }
    
    public void setMulticoreBinaries(List<MulticoreSlaveBinaryInfo> multicoreBinaries) {
        this.multicoreBinaries = multicoreBinaries;
        
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes to it change this object's
     * state.
     */
    public List<String> getLinkedProject() {
        return linkedProject;
    }
    
    public void setLinkedProject(List<String> linkedProject) {
        this.linkedProject = linkedProject;
    }
    
    public boolean isUseOtherFiles() {
        return useOtherFiles;
    }
    
    public void setUseOtherFiles(boolean useOtherFiles) {
        this.useOtherFiles = useOtherFiles;
    }
    
    public String getPrefix() {
        return prefix;
    }
    
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    
    public String getSuffix() {
        return suffix;
    }
    
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
    
    /**
     * Returns null for an id that was never set through setBaseProjectName.
     */
    public String getBaseProjectName(String projectId) {
        return baseName.get(projectId);
    }
    
    public void setBaseProjectName(String id, String slaveProjectName) {
        baseName.put(id, slaveProjectName);
    }
    
    public boolean isHardFaultHandler() {
        return hardFaultHandler;
    }

    public boolean isSkipStartupFiles() {
        return skipStartupFiles;
    }

    public void setSkipStartupFiles(boolean skipStartupFiles) {
        this.skipStartupFiles = skipStartupFiles;
    }
    
    public void setHardFaultHandler(boolean hardFaultHandler) {
        this.hardFaultHandler = hardFaultHandler;
    }
    
    /**
     * Returns the live map; build steps put their entries into it directly rather than through a
     * setter.
     */
    public Map<SourceType, IContainer> getSourcesMap() {
        return sourcesMap;
    }
    
    /**
     * Returns the live map, which callers fill directly in the same way as getSourcesMap.
     */
    public Map<FileType, List<IFile>> getFilesMap() {
        return filesMap;
    }
    
    /**
     * True only when an example is set, the component's id equals the example's id, and the
     * component's type is SCR. For example, example id "demo" with an SCR component "demo" gives
     * true, while the same id with any other type gives false. When an example is set, the
     * component must be non-null.
     */
    public boolean isBaseComponent(ComponentType component) {
        if (example != null && example.getId().equals(component.getId()) && component.getType().equals(ComponentTypeEnum.SCR))
            return true;
        
        return false;
    }
    
    public ComponentType getDeviceComponent() {
        return deviceComponent;
    }
    
    public void setDeviceComponent(ComponentType deviceComponent) {
        this.deviceComponent = deviceComponent;
    }
    
    public void setUseTemplates(boolean useTemplates) {
        this.useTemplates = useTemplates;
    }
    
    public boolean getUseTemplates() {
        return useTemplates;
    }
    
    /**
     * Finds the parent components of the given template files that are not yet in
     * enabledComponents and passes them to the manifest provider's addDependency. That call also
     * receives this object's sources map and this object itself.
     */
    public void addTemplateFilesComponents(List<TemplateFileType> templateFiles, List<ComponentType> enabledComponents,
            SDKManifestProvider manifestProvider, ISDKManifest manifest, IProject project, IGenericSdkBoard board,
            IGenericSdkDevice device, IGenericSdkCore core) throws Exception
    {
        List<ComponentType> checkedComponents = new ArrayList<ComponentType>();
        // A copy is used as the checked list, so the caller's enabledComponents list is not the
        // one passed on to addDependency.
        checkedComponents.addAll(enabledComponents);

        List<ComponentType> components = new ArrayList<ComponentType>();
        if (templateFiles != null && !templateFiles.isEmpty()) {
            for (TemplateFileType templateFile : templateFiles) {

                ComponentType parentComponent = templateFile.getParentComponent();
                // contains relies on ComponentType equality. The checked list is not updated
                // inside the loop, so a parent shared by several template files is added once per
                // template file.
                if (!checkedComponents.contains(parentComponent)) {
                    components.add(templateFile.getParentComponent());
                }
            }
        }

        // Uses the sources field, which stays null unless setSources was called. The null and
        // empty string arguments and the false and true flags are passed through to addDependency
        // unchanged.
        manifestProvider.addDependency(manifest, board, device, core, null, "", sources, components, checkedComponents,
                false, true, this);
    }

    public void setIgnoredConfigFiles(List<FileType> ignoredConfigFiles) {
        this.ignoredConfigFiles = ignoredConfigFiles;
    }

    public List<FileType> getIgnoredConfigFiles() {
        // A copy, so callers cannot change the stored list through it, and so they get a list they
        // can change even when the stored one is the immutable default.
        return new ArrayList<FileType>(ignoredConfigFiles);
    }
}
