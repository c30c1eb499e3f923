/*
 * Finds SDK manifests in configured folders, zip files, Git-linked repositories and workspace
 * projects, and files each one in a per-provider map and in a shared database keyed by manifest
 * id. It then turns a chosen manifest into a new CDT managed-build project. Provider objects live
 * in static lists that getInstance rebuilds from the "sdk.paths.pref" preference. refresh walks
 * one provider's location, loads each manifest through addToMap, and settles same-id conflicts
 * between providers with checkVersion and removeManifest. Project creation runs
 * createDeviceProject or createBoardProject, then createProject, which gathers options and
 * supported component sources, and then doCreateProject, which makes folders, imports files
 * through handleFiles and handleSources, and writes configurations, options, includes and the
 * target configuration. A fair lock per provider guards its manifest map, and a static lock lets
 * only one refresh run at a time.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.ISDKListener;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;
import org.xml.sax.SAXException;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.io.FileFilter;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.Assert;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import java.util.LinkedHashMap;
import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.index.IndexerSetupParticipant;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.Platform;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.OverlappingConfigMemory;
import com.ralvelor.mcuxpresso.core.datamodels.ComponentDependencyCalculator;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.Problem;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceCoreDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import java.util.Calendar;
import java.util.Set;
import com.crt.utils.general.ProjectUtils;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.template.TemplateEngine;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IFolderInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import java.util.stream.Stream;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MethodTypeEnum;
import java.io.FileOutputStream;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.cdt.core.settings.model.ACExclusionFilterEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.core.runtime.NullProgressMonitor;
import com.crt.advproject.linker.CreateLinkerScript2;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationTypes;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.WriteAccessException;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.internal.core.ManagedProject;
import org.eclipse.core.runtime.ILog;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestContainer;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Properties;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

public class SDKManifestProvider implements IGenericSdkProvider {
    /**
     * Prefix of startup file masks. handleSources matches the literal "startup_" directly, and
     * skips such files for library projects when startup files are marked to be skipped.
     */
    private static final String STARTUP_FILE_PREFIX = "startup_";
    /**
     * Project nature that marks workspace projects getInstance registers as PROVIDER_INTERNAL
     * providers, using the project location as the provider folder.
     */
    private static final String SDK_BUILDER_NATURE = "com.ralvelor.mcuxpresso.addons.sdkbuilder.sdkProjectNature";
    /**
     * Matches static archive names and captures the link name in group 1, e.g. "libfoo.a" gives
     * "foo". addLibOption compiles the same pattern text.
     */
    public static final String LIB_REGEX = "^lib(.*)\\.a$";
    /**
     * Text createProject puts into the C "misc other" compiler option when the caller left that
     * option missing or empty.
     */
    private static final String DEFAULT_C_MISC_OPT_VAL = "-c -ffunction-sections -fdata-sections -fno-builtin";
    /**
     * Text createProject puts into the C++ "other" compiler option when the caller left it missing
     * or empty; it adds the C++-only flags to the C defaults.
     */
    private static final String DEFAULT_CPP_MISC_OPT_VAL = "-c -ffunction-sections -fdata-sections -fno-builtin -fno-rtti -fno-exceptions";
    /**
     * Leading text of the preinclude flag; handleSources builds the same " -imacros " prefix
     * around the quoted file path.
     */
    private static final String PREINCLUDE_FILE_OPT = " -imacros ";
    private static final String INFO_ITEM_SEPARATOR = ";";
    public static final String SDK_LPC_RESOURCES_ID = "SDK_LPC_RESOURCES";
    /**
     * Generic manifest ids for the stock Debug and Release configurations. mapDefault turns them
     * into the debug or release id of the actual project type, and setupManagedBuilder skips them
     * when it creates user-defined configurations.
     */
    private static final String BUILD_CONFIGURATION_DEBUG = "com.ralvelor.mcuxpresso.ide.build_config.debug";
    private static final String BUILD_CONFIGURATION_RELEASE = "com.ralvelor.mcuxpresso.ide.build_config.release";
    /**
     * A fair lock hands the provider to waiting threads in arrival order. Every acquire is matched
     * by a release in a finally block.
     */
    private final Lock providerMutex = new ReentrantLock(true );
    /**
     * Taken before a provider lock in refresh, so only one refresh at a time holds a provider lock
     * while reading the other providers.
     */
    private static final Lock refreshMutex = new ReentrantLock();
    /**
     * Provider list currently in use. Null means the next getInstance call must rebuild the list
     * or restore the cached one. Shared by all threads; getInstance and setInstances are
     * synchronized on the class.
     */
    private static List<SDKManifestProvider> instances = null;
    /**
     * Text createReadmeFile writes into readme.txt in the support folder.
     */
    private static String README_TXT = Messages.SDKManifestProvider_14;
    /**
     * Notes from checkVersion keyed by the manifest they concern; the key may be null for notes
     * that concern no single manifest. getMessages hands out a copy and clearMessages empties it.
     */
    private static Map<ISDKManifest, String> messages = new HashMap<ISDKManifest, String>();

    /**
     * Value of sdk.paths.pref at the last full rebuild. When the preference still equals it,
     * getInstance reuses cachedInstance instead of rescanning; clearCache sets it to null to force
     * a rescan.
     */
    private static String cachedPaths = null;
    /**
     * List produced by the last rebuild; it is the same object that instances pointed to when the
     * rebuild finished.
     */
    private static List<SDKManifestProvider> cachedInstance = null;
    /**
     * Providers found in workspace projects, either part-support folders or projects with the
     * builder nature. A rebuild appends them to instances.
     */
    private static List<SDKManifestProvider> internal = new ArrayList<SDKManifestProvider>();
    /**
     * Root folder that refresh scans. equals and hashCode use it together with providerType.
     */
    private File location;
	/**
	 * Link file of a Git provider. refresh reads its manifests_location property to find the
	 * manifests to merge.
	 */
	private File gitSdkFile;
    /**
     * Every loaded manifest that declares a supported toolchain and compiler, grouped by manifest
     * id across all providers. addDatabase fills it, refreshAll clears it, and isNonDefault looks
     * for the highest version in it.
     */
    private static final Map<String, List<ISDKManifest> > manifestsDB = new HashMap<String, List<ISDKManifest>>();
    /**
     * Manifests this provider offers, keyed by absolute file path. getManifests reads it and
     * removeManifest removes from it while holding providerMutex; addToMap writes it during
     * refresh, which holds the same lock.
     */
    private final Map<String, ISDKManifest> packs = new HashMap<String, ISDKManifest>();
    /**
     * Listeners that receive error messages through fireErrorListeners, from refresh failures and
     * from err.
     */
    private final List<ISDKListener> errorListeners = new ArrayList<ISDKListener>();
    /**
     * Listeners told with a null argument after each refresh, whether or not it failed.
     */
    private final List<ISDKListener> listeners = new ArrayList<ISDKListener> ();
    /**
     * When false, refreshProjects returns at once without scheduling the validation job.
     */
    private static boolean projectRefreshEnabled = true;
    private static final int FOLDER_COMP_NAME = 0;
    public static boolean forceFilesOverwrite = false;
    /**
     * A provider is PROVIDER_NORMAL until setProviderType or the constructor's default-path check
     * changes it.
     */
    private ProviderType providerType = ProviderType.PROVIDER_NORMAL;
    /**
     * Product version and build read from info.properties at class load; it stays null when that
     * file did not exist yet.
     */
    private static Version oldWorkspaceVersion = null;
    /**
     * Preference store that holds the path list, version choices, install location and
     * option-check flag read throughout this class.
     */
    static IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    
    
    /**
     * Workspace listener for projects that are about to close or be deleted. It drops the provider
     * for the project's part-support folder and fires a change of sdk.paths.pref with a null old
     * value, so observers reload even though the value itself did not change.
     */
    final static IResourceChangeListener listener = new IResourceChangeListener() {
    	
        @Override
        public void resourceChanged(final IResourceChangeEvent event) {
            // For PRE_CLOSE and PRE_DELETE events the resource is the project; events without a
            // resource are ignored.
            IResource res = event.getResource();
            if (res == null) {
                return;
            }
            switch (event.getType()) {
            case IResourceChangeEvent.PRE_CLOSE:
            case IResourceChangeEvent.PRE_DELETE:
                IProject project = res.getProject();
                IFolder folder = project.getFolder("part-support");
                try {
	                if (folder.exists()) {
	                    String newLocation = folder.getLocation().toPortableString();
	                    remSDKManifestProvider(newLocation);
	                    // The old value is null and the new value is the current one, so listeners
	                    // that compare values still see a change.
	                    store.firePropertyChangeEvent("sdk.paths.pref", null, store.getString("sdk.paths.pref"));
	                }
                } catch (IOException e) {
                    Reporter.log(e);
                }
                break;
            default:
                break;
           }
            
        }
    };
    /**
     * The listener is static, so it is registered only once for all providers; this flag records
     * that.
     */
    private static boolean addedListener = false;
    /**
     * Job of the latest refreshProjects call. A new call cancels it and schedules a fresh one, so
     * at most one validation job is pending.
     */
    private static Job refreshProjectsJob = null;
	/**
	 * Set and read only through the synchronized accessors below.
	 */
	private static boolean updating = false;

	static {
		try {
			// Runs at class load, before refreshAll can delete the support folder and write a new
			// info.properties, so getStartupWorkspaceVersion reports what an earlier session left.
			// Any failure is logged so that loading the class still succeeds.
			saveWorkspaceVersion();
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/* Constants related to project options */
	private static final int SKIP_HDRLIB = 1;
	/* Header library option values to skip */
	public final static String [] SKIP_HDRLIB_VALUES = {".none", ".nohost", ".semihost", ".nohost.nf", ".semihost.nf"};
	/**
	 * Option ids, or id suffixes, that isSupportedOption checks further: every related supported
	 * option must be present (isOptionComplete) and agree in value tail (isOptionAligned). The
	 * entry at index 1 is the one adaptHdrLibCheckOption treats specially.
	 */
	public final static String[] SKIP_OPTIONS = {".specs", ".hdrlib", ".arch", ".thumb", ".fpu", 
							"com.crt.advproject.link.manage", "com.crt.advproject.link.script",
							"com.crt.advproject.link.cpp.manage", "com.crt.advproject.link.cpp.script"};

    /* Indicates that the databases are being updated. */
    public synchronized static boolean isUpdating() {
    	// Synchronized on the class, like setUpdating, so threads see the latest value.
    	return updating ;
    }
    
    /* Sets whether the databases are being updated. */
    public synchronized static void setUpdating(boolean updating) {
    	// Written under the class monitor, so a following isUpdating call in another thread sees
    	// the new value.
    	SDKManifestProvider.updating = updating;
    }
   
    public ProviderType  getProviderType() {
        return providerType;
    }
  
    public void setProviderType(ProviderType providerType) {
        // The type takes part in equals and hashCode, so changing it on a provider that is already
        // in a hash-based collection makes it hard to find there.
        this.providerType = providerType;
        // Registration happens on the first call of any provider, not in the constructor, so a
        // provider that never gets a type set does not register the listener.
        if (!addedListener) {
            ResourcesPlugin.getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);
            addedListener = true;
        }
    }
    
    /**
     * Two providers are equal only when both type and location match; the same folder registered
     * as a project provider and as an installed provider gives two distinct providers.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof SDKManifestProvider) {
        	SDKManifestProvider otherProvider = (SDKManifestProvider) obj;
            if ( this.providerType.equals(otherProvider.getProviderType()) && this.location.equals(otherProvider.getLocation())) {
            	return true;
            }
            return false;
        }
        return false;
        
    }
    
    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal providers always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + providerType.hashCode();
        result = prime * result + location.hashCode();
        return result;
    }
    
    /**
     * Returns the internal provider that already has this location, or creates one of the given
     * type and keeps it in internal.
     */
    public static SDKManifestProvider addSDKManifestProvider(String location , ProviderType type) throws IOException
    {
        File file = new File(location);
        // Only a missing path is rejected here; an existing plain file passes this check but makes
        // the constructor throw.
        if (!file.exists() && !file.isDirectory()) {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        
        // File.equals compares the path text, so two different spellings of one folder give two
        // providers.
        for(SDKManifestProvider existing: internal) {
            if(existing.getLocation().equals(file)) {
                return existing;
            }
        }
        
        SDKManifestProvider provider = new SDKManifestProvider(location);
        provider.setProviderType(type);
        internal.add(provider);
        
        // The constructor added the new provider to the instance list; removing it again keeps it
        // only in internal, which getInstance appends to instances when it rebuilds.
        getInstance().remove(provider);
        
        return provider;
    }
    
    /**
     * Removes the provider for a location from internal, the cached list and the live list. It
     * throws IOException when the path no longer exists, so callers must run it while the folder
     * is still there, as the PRE_DELETE listener does.
     */
    public static void remSDKManifestProvider(String location) throws IOException {
        File file = new File(location);
        if (!file.exists() && !file.isDirectory()) {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        SDKManifestProvider toRemove = null;
        
        List<SDKManifestProvider> providers = new ArrayList<>();
        if (internal!=null) {
        	providers.addAll(internal);
        }
        if (cachedInstance!=null) {
        	providers.addAll(cachedInstance);
        }
        if (instances!=null) {
        	providers.addAll(instances);
        }
        
        for(SDKManifestProvider provider: providers) {
            // Compared case-insensitively with backslashes read as slashes, e.g.
            // "C:\ws\p\part-support" matches "c:/ws/p/part-support". If several providers match,
            // the last one found in the combined list is chosen.
            if(location.replace("\\","/").equalsIgnoreCase(provider.getLocation().getAbsolutePath().replace("\\","/"))) {
                toRemove = provider;
            }
        }
        // Each list removes its first element that equals the chosen provider, so an entry of a
        // different type at the same location stays.
        if(toRemove != null) {
            if (internal!=null) internal.remove(toRemove);
            if (cachedInstance!=null) cachedInstance.remove(toRemove);
            if (instances!=null) instances.remove(toRemove);
        }
    }
    
    /**
     * Ensures the default install folder exists and is listed in sdk.paths.pref, adds this
     * provider to the instance list, and marks it PROVIDER_DEFAULT when location is the default
     * path. Throws IOException unless location names an existing directory.
     */
    public SDKManifestProvider(String location) throws IOException {
    	updateDefaultInstallPath();
        File file = new File(location);
        if (file.exists() && file.isDirectory()) {
            this.location = file;
        }
        else if (!file.exists() && file.isDirectory()) {
            file.mkdir();
        }
        else {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        
        // Lets a provider be built before getInstance ever ran. During a rebuild getInstance has
        // already installed a fresh empty list, so this call returns that list without starting
        // another rebuild.
        if (getInstance()==null)
        	setInstances(new ArrayList<SDKManifestProvider>());

        // Every constructed provider joins the current list; callers that want it elsewhere, like
        // addSDKManifestProvider, take it out again.
        getInstance().add(this);
        /* If this is the installation path of the default SDK.zip */
        if ((updateDefaultInstallPath()!=null) && (location.equals(new File(getDefaultPath()).getAbsolutePath()))) {
            // The match is on the string form, so location must be given in the same absolute
            // spelling as getDefaultPath produces to be recognised as the default provider.
            providerType = ProviderType.PROVIDER_DEFAULT ;
        }
    }

    public void setGitLink(File link) {
    	gitSdkFile = link;
    }

    public File getGitLink() {
    	return gitSdkFile ;
    }

	/**
	 * Makes sure the default SDK folder exists and is listed in sdk.paths.pref, then returns its
	 * path. Called from the constructor, getInstance and getBaseSupportFolder, so it can write the
	 * preference as a side effect of those calls.
	 */
	public static String updateDefaultInstallPath() {
		File file = new File(getDefaultPath());
        String path = file.getAbsolutePath() ;
		if (!file.exists()) {
			// Create an empty directory for the default SDK zip file
	        file.mkdirs();
		}
		
		// The test is a case-insensitive substring match, so a longer listed path that contains
		// the default path also counts as present.
		String paths = store.getString("sdk.paths.pref");
		if (!paths.toLowerCase().contains(path.toLowerCase())) {
			// Appends with the platform path separator, e.g. "/a" plus default "/d" gives "/a:/d"
			// on Unix; an empty preference gives ":/d", whose empty first entry getInstance skips.
			store.setValue("sdk.paths.pref", paths + File.pathSeparator + path);
		}
		return getDefaultPath();
	}
	
    public static void addSDKInstallPath(String path) {
    	// Trimmed and normalized, so "/sdk/./x/" and "/sdk/x" count as the same entry.
    	Path pathToAdd = Paths.get(path.trim()).normalize();
    	String paths = store.getString("sdk.paths.pref");
    	String[] parts = paths.split(File.pathSeparator);
        // Each stored entry is normalized the same way before the comparison, so the spelling
        // already in the list does not matter.
        boolean foundPath = Arrays.stream(parts).anyMatch(p -> {
			Path itemPath = Paths.get(p.trim()).normalize();
			return itemPath.equals(pathToAdd);
		});

		if (!foundPath) {
			paths = Utils.removeTrailingCharacters(paths, File.pathSeparatorChar);
			// The path is appended as the caller gave it, untrimmed, after the stored list is
			// passed through Utils.removeTrailingCharacters.
			store.setValue("sdk.paths.pref", paths + File.pathSeparator + path);
		}
	}
    
	public static void removeSDKInstallPath(String path) {

		// Normalized like addSDKInstallPath, so any spelling of the path removes it.
		Path pathToRemove = Paths.get(path.trim()).normalize();
		String paths = store.getString("sdk.paths.pref");
		String[] parts = paths.split(File.pathSeparator);

		final StringBuffer updatedPaths = new StringBuffer();

		// Every entry that normalizes to the path is dropped, not only the first. Each kept entry
		// is followed by a separator, e.g. "/a:/b:/c" minus "/b" becomes "/a:/c:".
		Arrays.stream(parts).forEach(p -> {
			Path itemPath = Paths.get(p.trim()).normalize();
			if (!itemPath.equals(pathToRemove)) {
				updatedPaths.append(p);
				updatedPaths.append(File.pathSeparator);
			}
		});

		paths = updatedPaths.toString();
		store.setValue("sdk.paths.pref", paths);
	}
	
    public boolean isProvider(ProviderType provider) {
    	// Enum constants are singletons, so identity comparison is exact.
    	if (this.providerType == provider)  {
    		return true;
    	}
    	return false;
    }

    public boolean isDefaultProvider() {
    	return isProvider(ProviderType.PROVIDER_DEFAULT);
    }

    public boolean isMCUXpressoProvider() {
        // Base folder under the user's home named after the toolchain enum value; every location
        // whose text contains it counts, covering the default shared install tree.
        String basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value();
        boolean isLegacyProvider = this.getLocation().toString().contains(basePath);
    	// The default provider counts as well even when the install location preference moved it
    	// outside the home folder.
    	if (isDefaultProvider() || isLegacyProvider) {
    		return true;
    	}
    	return false;
    }

    private static synchronized void setInstances(List<SDKManifestProvider> instances) {
    	// Synchronized on the class like getInstance, so a thread inside getInstance never sees a
    	// half-set list.
    	SDKManifestProvider.instances = instances ;
    }

    public void acquire() {
    	// Fair and reentrant: waiting threads get the lock in arrival order, and the holder may
    	// call getManifests or removeManifest without blocking itself. Callers must pair every
    	// acquire with release in a finally block.
    	providerMutex.lock();
    }

    public void release()
    {
        providerMutex.unlock();
    }
    
    /**
     * Returns the shared provider list, building it when instances is null. A rebuild happens only
     * when sdk.paths.pref differs from cachedPaths: it adds plugin providers, one provider per
     * listed path plus one per Git link under it, then workspace project providers, and caches the
     * result; otherwise the list from the last rebuild is restored. Synchronized, so one thread
     * builds while others wait.
     */
    public static synchronized List<SDKManifestProvider> getInstance() {
        if (instances==null) {
        	// Emptied on every call with a null list. On the cached branch it stays empty, because
        	// the cached list already holds the internal providers of the last rebuild.
        	internal.clear();
        	// Runs before the preference is read so that the default folder is part of both the
        	// comparison and the scan.
        	updateDefaultInstallPath();
            String paths = store.getString("sdk.paths.pref");
            if((!paths.equals(cachedPaths))) {
                // Installed before any provider is built, because each constructor adds itself to
                // whatever getInstance returns.
                setInstances(new ArrayList<SDKManifestProvider>());
                SDKPluginsProvider.addPluginSDKManifestProviders();

                // Entries are separated by the platform path separator, the same one the add and
                // remove methods write.
                String[] entries = paths.split(File.pathSeparator);
                for(String entry: entries) {
                    try {
                        // Empty entries, such as the one before a leading separator or after a
                        // trailing one, are skipped.
                        if (entry.length()==0) {
                            continue;
                        }
                        // The constructor registers the provider in the new list; a failure for
                        // one entry is logged and the remaining entries still load.
                        SDKManifestProvider provider = new SDKManifestProvider(entry);
                        
                        /* Add Git repos */
                        List<File> gitSdks = SDKGitRepoProvider.getGitSdkRepositories(entry);
                        // Each Git link found under this path entry becomes its own PROVIDER_GIT
                        // provider at the repository folder named in the link.
                        for (File link : gitSdks) {
                        	String folder = SDKGitRepoProvider.getGitSdkProperty(link, "location");
                        	// Links without a location property are ignored.
                        	if (folder!=null) {
                        		provider = new SDKManifestProvider(folder) ;
                        		provider.setProviderType(ProviderType.PROVIDER_GIT);
                        		// Remember the original Git SDK link file.
                        		provider.setGitLink(link);
                        }
                        
                    }
                    } catch (IOException e) {
                    	Reporter.log(e);
                    }
                }
                //Now get all SDK support folders as providers
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                // Project providers go through addSDKManifestProvider, so they end up in internal
                // and reach instances only through the append after the loop.
                for (IProject project : root.getProjects()) {
                    // Closed or inaccessible projects contribute no provider.
                    if (project.isOpen() && project.isAccessible()) {
                        IFolder folder = project.getFolder("part-support");
                        if (folder.exists()) {
                            String location = folder.getLocation().toPortableString();
                            try {
                                addSDKManifestProvider(location, ProviderType.PROVIDER_PROJECT);
                            } catch (IOException e) {
                                Reporter.log(e);
                            }
                        }
                        try {
                            // Builder-nature projects are providers themselves, located at the
                            // project root.
                            if (project.hasNature(SDK_BUILDER_NATURE)) {
                                String location = project.getLocation().toOSString();
                                addSDKManifestProvider(location, ProviderType.PROVIDER_INTERNAL);
                            }
                        } catch (IOException | CoreException e) {
                        	Reporter.log(e);
                        }
                    }
                }
                // Recorded only after the scan, so a call that is interrupted before this point
                // leaves the old paths and the next call rebuilds again.
                cachedPaths = paths;
                // Add the providers found in workspace projects
                instances.addAll(internal);
                // The cached list is the same object as instances, so later additions or removals
                // on one also show on the other.
                cachedInstance = instances;
            }
            else {
                // cachedInstance cannot be null here: clearCache sets cachedPaths to null as well,
                // which sends the call down the rebuild branch instead.
                setInstances(cachedInstance);
            }
        }
        return instances;
    }

    public static void clearCache() {
        // Only the cache is reset; instances keeps its list, so a rescan happens on the first
        // getInstance after refreshAll sets instances to null.
        cachedPaths=null;
        cachedInstance=null;

    }
  
    public File getLocation() {
        return location;
    }
   
	public static Map<ISDKManifest, String> getMessages() {
		HashMap<ISDKManifest, String> ret = null;
		synchronized (messages) {
			// The copy is made under the map's monitor, so callers can iterate it while
			// checkVersion keeps adding notes.
			ret = new HashMap<ISDKManifest, String>(messages);
		}
		return ret;
	}

	public static void clearMessages() {
		synchronized (messages) {
			// Clears under the same monitor getMessages copies under.
			messages.clear();
		}
	}
   
    /**
     * Loads this provider's manifests into packs, then notifies listeners. A normal provider loads
     * its root when it holds a manifest, then each folder with a manifest (without descending into
     * it) and each zip containing one; zips without one are reported. A Git provider merges each
     * manifest file, or reuses an earlier merge, and loads the merged file. Failures are collected
     * into one SDKException thrown after the listeners run, so one bad manifest does not stop the
     * rest.
     */
    public void refresh() throws IOException, SAXException, JAXBException, SDKException {
    	// Collects per-manifest failures; it is thrown only if its list ends up non-empty.
    	SDKException ex = new SDKException();
    	// Only one refresh runs at a time, so while this thread holds its provider lock and
    	// checkVersion or removeManifest take the other providers' locks, no other refresh is
    	// holding one of those locks while waiting for this one.
    	refreshMutex.lock();
    	acquire();
    	try {
    	Path p = Paths.get(location.getPath());
		if (providerType != ProviderType.PROVIDER_GIT) { // Not a Git Repo.
			final File mainDir = p.toFile();
			// When the root itself holds a manifest, the walk below also reaches the root first
			// and skips everything under it, so nested SDK folders are not scanned in that case.
			boolean skipManifests =  mainDir.exists() && containsPackDesc(mainDir);
			if (skipManifests) {
	        	try {
        			// A null sub-manifest list marks a manifest that was not produced by merging.
        			addToMap(mainDir, null);
	        	} catch (SDKException | SAXException | JAXBException e) {
        			try {
        				// The SDKManifest object is built only to name the failing file in the
        				// collected error.
        				ex.addWrongManifest(new SDKManifest(mainDir.getAbsolutePath(), this));
						ex.getExList().add(e);
					} catch (SAXException | SDKException s) {
						Reporter.log(ex);
					}
	        	}
	        }
	        // Runs also when the root was loaded above; addToMap ignores a path already in packs.
	        if (mainDir.exists()) {
	    	    try {
	    	        Files.walkFileTree(p, new SimpleFileVisitor<Path>() {
	    	            // A folder with a manifest file is treated as one SDK: it is loaded and
	    	            // its subtree skipped, also when loading fails, so its subfolders are
	    	            // never loaded as SDKs of their own.
	    	            @Override
	    	            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
	    	                final File dirFile = dir.toFile();
	    	                if (dirFile.exists()) {
	    	                    if (containsPackDesc(dirFile)) {
	    	                        try {
										addToMap(dirFile, null);
    	                                return FileVisitResult.SKIP_SUBTREE;
	    	                        } catch (SDKException | SAXException | JAXBException e) {
	    	                        	try {
	    		        				ex.addWrongManifest(new SDKManifest(dirFile.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	    	                            }
                                        return FileVisitResult.SKIP_SUBTREE;
	    	                        }
	    	                    }
	    	                }
	    	                else {
                            	// A directory that no longer exists ends the whole walk, for
                            	// example when the location is removed while it is being scanned.
                            	return FileVisitResult.TERMINATE;
	    	                }

	    	                return FileVisitResult.CONTINUE;
	    	            }
	    	            // Only zip files are considered here; loose manifest files are found
	    	            // through their folder in preVisitDirectory.
	    	            @Override
	    	            public FileVisitResult visitFile(Path file, BasicFileAttributes aAttrs) throws IOException {
	    	                final File item = file.toFile();
	    	                if (item.exists() && item.getName().toLowerCase().endsWith(".zip")) {
	    	                    if (containsPackDesc(item)) {
	    	                        try {
	    								addToMap(item, null);
	    	                        } catch (SDKException | SAXException | JAXBException e) {
	    	                            
	    	                        	try {
	    		        				ex.addWrongManifest(new SDKManifest(item.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	    	                            }
	    	                        }
	    	                    } else {
	                                // A zip without a manifest entry is still recorded as an
	                                // error, so the user learns which archive was ignored.
	                                String message = NLS.bind(Messages.SDKManifestProvider_4, item);
	    	                        SDKException e = new SDKException(message);
	    	                        try {
	    		        				e.addWrongManifest(new SDKManifest(item.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	                                    }
	    	                    }
	    	                }
	    	                return FileVisitResult.CONTINUE;
	    	            }
	    	
	    	        });
	    	    } catch (Exception e) {  
	    	    	// Walk failures, such as an unreadable folder, are logged and end the scan
	    	    	// without being added to the collected errors.
	    	    	Reporter.log(e);
	    	    }
	        }
		} else {
			// A Git provider without its link file loads nothing.
			if (gitSdkFile != null) {
				// Folder where merged manifests for this repository are kept between refreshes.
				Path destFolderPath = SDKGitRepoProvider.getGitCacheFolderPath(location.getAbsolutePath(), false);
				String property = SDKGitRepoProvider.getGitSdkProperty(gitSdkFile, "manifests_location");
				// The link file may name the manifests folder explicitly; otherwise a default
				// derived from the repository location is tried.
				File manifestsFolder = (property != null ? new File(property) : null);
				if (manifestsFolder == null) {
					manifestsFolder = SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(location.getAbsolutePath().toString());
				}
				if (manifestsFolder != null) {
					File[] directoryListing = manifestsFolder.listFiles();
					if (directoryListing != null) {
						// Reuse previously cached merged manifests where possible.
						for (File child : directoryListing) {
							// Same name pattern as containsPackDesc, e.g. "chip_manifest.xml" or
							// "chip_manifest_v3_8.xml".
							if (child.getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")) {
								try {
									// Get a merged manifest name associated with the original manifest.
                                    String mergedManifestName = SDKGitRepoProvider.getMergedManifestName(child.getAbsolutePath());
                                    // Check if merged manifest already exists.
                                    Path mergedManifestPath = Paths.get(destFolderPath.toString(), mergedManifestName);
                                    // A merge left by an earlier refresh is reused instead of
                                    // merging again.
                                    if (Files.exists(mergedManifestPath)) {
                                        File mergedManifestFile = new File(mergedManifestPath.toString());
                                        // A merged file that is already in packs is not parsed
                                        // again. Its sub-manifests are rediscovered from the
                                        // merged file so the recorded list matches what a fresh
                                        // merge would give.
                                        if (!packs.containsKey(mergedManifestFile.getAbsolutePath())) {
                                        	ManifestMerger manifestMerger = new ManifestMerger();
                                            HashSet<String> subManifestsSet = new HashSet<>();
                                            manifestMerger.identifySubManifests(mergedManifestFile.toString(), subManifestsSet, false);
                                            List<String> subManifests = new ArrayList<String>();
                                            // Add original manifest to the list of the sub-manifests used to generate the merged manifest.
                                            subManifests.add(child.getAbsolutePath());
                                            subManifests.addAll(subManifestsSet);
                                            addToMap(mergedManifestFile, subManifests);
                                        }
                                    } else {
    									ManifestMerger manifestMerger = new ManifestMerger();
                                        // Merging writes a new file into the cache; a null result
                                        // means nothing usable came out and this manifest is
                                        // skipped.
                                        File mergeResult = manifestMerger.merge(child.getAbsolutePath(), location.getAbsolutePath(), null);
                                        if (mergeResult!=null) {
                                            List<String> subManifests = new ArrayList<String>();
                                            // Add original manifest to the list of the sub-manifests used to generate the merged manifest.
                                            subManifests.add(child.getAbsolutePath());
                                            subManifests.addAll(manifestMerger.getSubManifests());
                                            addToMap(mergeResult, subManifests);
                                        }
                                    }
								} catch (IOException | SAXException | SDKException | JAXBException | ParserConfigurationException e) {
									Reporter.log(e);
	    	    	            }
	    	    	        }
	    	    	    }
	    	    	}
	    	    }
	    	}
		}
		
    	} finally {
    		// On every path, also when a manifest throws, the locks are released before error
    		// listeners, projects and listeners run.
    		release();
    		refreshMutex.unlock();
    	}
		// Collected errors are thrown together only after listeners have run.
		if (!ex.getExList().isEmpty()){
    		for (Exception e : ex.getExList()) {
    			fireErrorListeners(this, e.getMessage());
    		}
        	// Projects are revalidated and listeners told even on failure, because the manifests
        	// that did load may have changed.
        	refreshProjects();
        	fireListeners();
    		throw ex;
    	}
    	refreshProjects();
        fireListeners();
    }

    private void fireListeners() {
        for(ISDKListener listener: listeners) {
            // Listeners get null and must read the current state themselves.
            listener.handle(null);
        }
    }
    
    public static void enableProjectRefresh(boolean enable) {
        // Not synchronized; refreshProjects reads it on the calling thread when a refresh
        // finishes.
        projectRefreshEnabled = enable;
    }

	/**
	 * Schedules one background job that revalidates the target configuration of every accessible
	 * project with the SDK nature: it refreshes the cache, checks that the device is still found
	 * in the vendor database, and removes or adds one error marker per project. A later call
	 * cancels the pending or running job and schedules a new one.
	 */
	public static void refreshProjects() {
		if (!projectRefreshEnabled) {
			return;
		}

		// cancel current job, it's reference is set null, so the new job will be created
		if (refreshProjectsJob != null) {
			refreshProjectsJob.cancel();
			refreshProjectsJob = null;
		}

		if (refreshProjectsJob == null) {
			refreshProjectsJob = new Job(Messages.SDKStartupImport_5) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					// Projects are read when the job runs, not when it is scheduled, so projects
					// created in between are included.
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IProject[] projects = root.getProjects();
					// One unit of work per project; the job checks for cancellation before each
					// step that may take long.
					monitor.beginTask(Messages.SDKStartupImport_6, projects.length);
					for (IProject project : projects) {
						monitor.setTaskName(Messages.SDKStartupImport_8 + project.getName());
						monitor.worked(1);
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
						try {
							//get Target Config object of the SDK project and refresh its cache
							if (project.isAccessible()) {
								// Only projects with the SDK data-model nature have a target
								// configuration to check.
								if (project.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) {
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName(), true);
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									// A missing config or info list, or any failure inside the try
									// below, becomes the same per-project error message.
									if (tc != null && tc.getInfolistDB() != null) {
										try {
											tc.refreshTargetCache();
											// The device check only applies to vendor databases
											// built from SDK manifests; other databases pass once
											// the cache refresh succeeds.
											AbstractChipConfigurationDatabase abs =  tc.getVendorPackage().getDb();
											if (abs instanceof SDKChipVendorDatabase) {
												SDKChipVendorDatabase db = (SDKChipVendorDatabase) abs;
												IGenericSdkDevice device = db.findDevice(tc.getVendorPackage().getChip());
												// A missing device is turned into an exception only
												// so the catch below replaces it with the project's
												// message.
												if (device == null)
													throw new NullPointerException();
											}
										} catch (Exception e) {
											throw new Exception(Messages.SDKManifestProvider_20 + project.getName());
										}
										//target config is valid, remove TC markers reported before
										try {
											// Only markers carrying the target.config.error
											// attribute are removed; other problem markers stay.
											for (IMarker marker : project.findMarkers("org.eclipse.core.resources.problemmarker", false, IProject.DEPTH_ONE)) {
												if (monitor.isCanceled()) {
													return Status.CANCEL_STATUS;
												}
												if (marker.getAttribute("target.config.error") != null) {
													marker.delete();
												}
											}
										} catch (Exception e1) {
											Reporter.log(e1);
										}
									} else {
										throw new Exception(Messages.SDKManifestProvider_20 + project.getName());
									}
								}
							}
						} catch (Exception e) {
							//report marker and remove it from cache
							if (!Utils.isCDTHeadless()) {
								// In headless mode a failing project gets no marker and keeps its
								// cached config; otherwise the config is also dropped from the
								// database cache.
								SDKManifestProvider.addTargetConfigMarker(project, e.getMessage());
								TargetConfigDatabase.getDefault().remove(project);
							}
						}
					}
					monitor.done();
					return Status.OK_STATUS;
				}
			};
			// Neither user-initiated nor a system job, so it runs without a dialog but still shows
			// in the progress view.
			refreshProjectsJob.setUser(false);
			refreshProjectsJob.setSystem(false);
		}
		// Scheduled right away; validation runs on a worker thread after refresh returns.
		refreshProjectsJob.schedule();
	}
	
	protected static void addTargetConfigMarker(IProject project, String message) {
		synchronized (project) {
			// Checking for an existing marker and creating a new one happen inside one block
			// synchronized on this project handle.
			boolean reported = false;
			try {
				// Markers on the project itself and its direct children are searched, without
				// subtypes of the problem marker type.
				for (IMarker marker : project.findMarkers("org.eclipse.core.resources.problemmarker", false, IProject.DEPTH_ONE)) {
					//Do not report the marker twice
					if (marker.getAttribute("target.config.error") != null) {
						reported = true;
						break;
					}
				}
			} catch (CoreException e) {
			}
			// If the markers could not be read, reported stays false and a marker is created.
			if (!reported) {
				try {
					// Tagged with target.config.error so the validation job can find and remove it
					// once the config is valid again.
					IMarker marker = project.createMarker("org.eclipse.core.resources.problemmarker");
					if (marker != null) {
						marker.setAttribute("target.config.error", true);
						marker.setAttribute(IMarker.MESSAGE, message);
						marker.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
						marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
	}
	
	/**
	 * Load, validate SDK manifest file and add it to registry
	 * 
	 * @param item
	 * @param subMnf
	 * @throws IOException
	 * @throws SAXException
	 * @throws JAXBException
	 * @throws SDKException
	 */
	private void addToMap(File item, List<String> subMnf) throws IOException, SAXException, JAXBException, SDKException {
		String path = item.getAbsolutePath();
		// A path already in packs, or a file removed since the walk found it, is left alone.
		if (item.exists() && !packs.containsKey(path)) {
			try {
				// addDatabase parses the manifest and already records it in manifestsDB, even when
				// it is rejected below.
				ISDKManifest mnf = addDatabase(item, path);
				mnf.setSubManifests(subMnf);
				
				if (mnf != null && item.exists() && !packs.containsKey(path)) {
					// A manifest whose model could not be loaded skips every check below and is
					// added as it is.
					if (mnf.getInstance() != null) {
						Manifest.Toolchains toolchains =  mnf.getInstance().getToolchains();
						// A manifest that declares no supported toolchain or compiler is reported
						// as a wrong manifest instead of being offered.
						if (toolchains == null || !isToolchainSupported(toolchains.getToolchain())) {
							String message = NLS.bind(Messages.SDKManifestProvider_1, mnf.getId());
							SDKException ex = new SDKException(message);
							if (mnf != null) {
								ex.addWrongManifest(mnf);
							}
							throw ex;
						}
						Manifest.Compilers compilers = mnf.getInstance().getCompilers();
						if (compilers == null || !isCompilerSupported(compilers.getCompiler())) {
							String message = NLS.bind(Messages.SDKManifestProvider_2, mnf.getId());
							SDKException ex = new SDKException(message);
							if (mnf != null) {
								ex.addWrongManifest(mnf);
							}
							throw ex;
						}
						
						// With version selection on, a manifest whose version the user picked is
						// always taken; one whose id has a user choice for another version is
						// dropped; other ids follow checkVersion. E.g. sdk.versions.pref
						// "a=2.1.0;" keeps a 2.1.0 and drops a 2.2.0 of id a.
						if (store.getBoolean("sdk.manifests.versions.enabled")) {
							if (isSelectedSDK(mnf)) {
								packs.put(path, mnf);
							} else if (!hasUserSelection(mnf) && !packs.containsKey(path)) {
								if (checkVersion(mnf)) {
									packs.put(path, mnf);
								}
							}
						} else if(checkVersion(mnf) && !packs.containsKey(path)) {
							packs.put(path, mnf);
						}
						
					} else if (!packs.containsKey(path)) {
						// The repeated containsKey tests keep the first manifest registered under
						// a path.
						packs.put(path, mnf);
					}
				}
			} catch (IOException | JAXBException e) {
				//rethrow custom exception
				throw new SDKException(path + Messages.SDKManifestProvider_0, e);
			}
		}
	}

	private ISDKManifest addDatabase(File item, String path) throws IOException, SAXException, JAXBException, SDKException {
		// The factory builds the manifest object for this path and provider; parsing errors
		// surface as the declared exceptions.
		ISDKManifest mnf = SDKManifestFactory.getInstance().createPackage(path, this);

		// Manifests are grouped by id, so several versions of one SDK share one list.
		String id = mnf.getId();
		List<ISDKManifest> list = null;

		// Only manifests with a loaded model, a supported toolchain and a supported compiler get a
		// list; others are returned without being recorded.
		if (mnf.getInstance() != null) {
			Manifest.Compilers compilers = mnf.getInstance().getCompilers();

			Manifest.Toolchains toolchains =  mnf.getInstance().getToolchains();

			if ((toolchains != null) && isToolchainSupported(toolchains.getToolchain())) {
				if ((compilers != null) && isCompilerSupported(compilers.getCompiler())) {
					if (manifestsDB.containsKey(id)) {
						list = manifestsDB.get(id);
					} else {
						list = new ArrayList<ISDKManifest>();
						manifestsDB.put(id, list);
					}
				}
			}
		}

		// contains uses the manifest's equals, so reloading the same manifest does not add it
		// twice; checkDBVersion also blocks a different manifest with the same id and version.
		if ((list != null) && !list.contains(mnf) && checkDBVersion(mnf, list)) {
			list.add(mnf);
		}
		return mnf;
	}

	/**
	 * Check SDK manifest library internal database entries version
	 *
	 * @param manifest
	 * @param list
	 * @return true/false
	 */
	private static boolean checkDBVersion(ISDKManifest manifest, List<ISDKManifest> list) {
		// Returns false when another manifest already in the list has the same id and an equal
		// OSGi version.
		Version version = manifest.getVersion();
		String name = manifest.getId();

		for (ISDKManifest m : list) {
			String n1 = m.getId();
			// The manifest itself is skipped by equals. E.g. version 2.10.0 found first in a zip
			// and then again in a folder keeps only the zip copy in the list.
			if (!m.equals(manifest) && name.equals(n1)) {
				Version v1 = m.getVersion();
				if (version.compareTo(v1) == 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Manifest file version checker, if multiple instances of SDK manifest with same name exists 
	 * 
	 * @param manifest
	 * @return
	 */
	public static boolean checkVersion(ISDKManifest manifest) {
		// Decides whether a newly loaded manifest may be offered when other providers already
		// offer the same id, and may remove the losing copies. Records a note in messages for each
		// decision.
		Version version = manifest.getVersion();
		String name = manifest.getId();
		String manifestUniqueId = manifest.getManifestUniqueID();
		
		// Check git entries by their unique id
		if (SDKGitRepoProvider.isSdkGitProvider(manifest.getProvider())) {
			// Git manifests are compared only with the Git manifests of their own provider, by
			// unique id; no version ranking applies to them.
			for (ISDKManifest m : manifest.getProvider().getManifests()) {
				String m_uniqueId = m.getManifestUniqueID();
				// skip the manifest if a git entry with the same unique id is already registered
				if (SDKGitRepoProvider.isSdkGitProvider(m.getProvider())) {
					if (m_uniqueId.equals(manifestUniqueId)) {
						return false;
					}
				}
			}
			return true;
		}
		
		// Every provider's offered manifests with the same id, other than this one, are compared;
		// the first such match decides the result.
		for (SDKManifestProvider instance : instances) {		
			for (ISDKManifest m : instance.getManifests()) {
				String n1 = m.getId();
				if (!m.equals(manifest) && name.equals(n1)) {
					Version v1 = m.getVersion();
					
					// Installed SDK manifests take precedence over project specific SDK manifests
					if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(m.getProvider().getProviderType()) 
								|| IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(manifest.getProvider().getProviderType())) {
						// The project-specific copy loses: if the registered one is
						// project-specific it is removed and the new one accepted; if only the new
						// one is, it is refused. When both are project-specific, the registered
						// one is removed.
						ISDKManifest toRemove = null, toSave = null;
						// Skip the project specific SDK manifest entry
						if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(m.getProvider().getProviderType())) {
							toRemove = m;
							toSave = manifest;
						} else {
							toRemove = manifest;
							toSave = m;
						}
						String message = NLS.bind("The project specific SDK ''{0}'' has been skipped, since there is an already installed matching SDK ''{1}''.",
								new Object[] { toRemove.getManifestName(),  toSave.getId() });
						addMessage(message, null);
						// remove the already registered project specific SDK
						if (toRemove.equals(m)) {
							// Removing the registered copy also removes every same-id copy at its
							// version or above from all providers.
							removeManifest(toRemove, v1);
						}
						
						// True exactly when the registered copy was the one removed.
						return !toRemove.equals(manifest); 
					}
							
					// The newer version wins: e.g. new 2.12.0 against registered 2.11.0 removes
					// 2.11.0 and accepts; new 2.10.0 is refused.
					if (version.compareTo(v1) > 0) {
						String message = NLS.bind(Messages.SDKManifestProvider_18, new Object[] { name, version });
						addMessage(message, m);
						removeManifest(m, v1);
						return true;
					} else if (version.compareTo(v1) < 0) {
						String message = NLS.bind(Messages.SDKManifestProvider_21, new Object[] { n1, version, v1 });
						addMessage(message, manifest);
						return false;
					} else if (version.compareTo(v1) == 0) {
						// An equal version is refused; the note names whether the registered copy
						// is a zip or a folder.
						String message = NLS.bind(Messages.SDKManifestProvider_24, new Object[] { name, version,
								m.isZip() ? "zip" : Messages.SDKManifestProvider_10 });
						addMessage(message, manifest);
						return false;
					}
				}
			}
		}
		// No other provider offers this id, so the manifest is accepted.
		return true;
	}

	/**
	 * Register message mapped by SDK manifest
	 * 
	 * @param message
	 * @param data
	 */
	private static void addMessage(String message, ISDKManifest data) {
		synchronized (message) {
			// A later note for the same manifest, or for null, replaces the earlier one.
			messages.put(data, message);
		}
	}

	/**
	 * Remove SDK manifests with the same id and the same or a newer version from all provider instances
	 * 
	 * @param manifest
	 * @param version
	 */
	private static void removeManifest(ISDKManifest manifest, Version version) {
		// Removes from every provider each manifest with this id whose version is at or above the
		// given one, e.g. version 2.11.0 removes 2.11.0 and 2.12.0 but keeps 2.10.0.
		String name = manifest.getId();
		
		// Matches are collected first from getManifests copies, then removed in a second pass, so
		// every provider loses the same fixed set.
		List<ISDKManifest> toRemove = new ArrayList<>();
		
		for (SDKManifestProvider instance : instances) {		
			for (ISDKManifest m : instance.getManifests()) {
				String n1 = m.getId();
				if (name.equals(n1)) {
					Version v1 = m.getVersion();
					if (version.compareTo(v1) <= 0) {
						toRemove.add(m);
					}
				}
			}
		}
		
		for (SDKManifestProvider instance : instances) {
			try {
				// Each provider's map is changed under its own lock; the caller's own provider
				// lock is reentrant, so this works from inside refresh.
				instance.acquire();
				// Removes every entry whose manifest equals one in the list, whatever path it is
				// stored under.
				instance.packs.values().removeAll(toRemove);
			} finally {
				instance.release();
			}
		}
	}
	
	/**
	 * Find SDK Manifest pack file from folder or zip file
	 * 
	 * @param item
	 * @return boolean
	 */
	public static boolean containsPackDesc(File item) {
		// A folder counts when a direct child is a manifest file; subfolders are not searched.
		if (item.isDirectory()) {
            File[] list = item.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                	// E.g. "chip_manifest.xml" and "chip_manifest_v3_8.xml" match, while
                	// "manifest.xml" does not, because "_manifest" is required.
                	return pathname.getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml"); //$NON-NLS-1$
                }
            });
			// listFiles returns null for an unreadable folder, which counts as no manifest.
			return list == null ? false : list.length != 0;
		} else if (item.isFile() && item.getName().toLowerCase().endsWith(".zip")) { //$NON-NLS-1$
			ZipFile zipFile = null;
			try {
				zipFile = new ZipFile(item);
				// Unlike folders, entries at any depth of the zip count. Entries under __MACOSX,
				// the resource-fork copies added by macOS archivers, are ignored.
				return zipFile.stream()
						.parallel()
						.filter(entry -> !entry.isDirectory())
						.map(ZipEntry::getName)
						.filter(entry -> !entry.contains("__MACOSX")) //$NON-NLS-1$
						.anyMatch(entry -> entry.matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")); //$NON-NLS-1$
			} catch (IOException e) {
				// An unreadable or corrupt zip is logged and counts as holding no manifest.
				Reporter.log(e);
			} finally {	
				if (null != zipFile) {
					try {
						zipFile.close();
					} catch (IOException e) {
						Reporter.log(e);
					}
				}
			}
		}
		// Anything that is neither a folder nor a .zip file holds no manifest.
		return false;
	}
	
	public Collection<ISDKManifest> getManifests() {
		try {
			acquire();
			// A copy taken under the provider lock, so callers can iterate it while refresh or
			// removeManifest change packs.
			return new ArrayList<ISDKManifest>(packs.values());
		} finally {
			release();
		}
	}
	
	/**
	 * Search for registered active SDK manifest
	 * 
	 * @param manifestName SDK manifest id
	 * @return ISDKManifest or NULL
	 */
	public ISDKManifest getManifest(String manifestName) {
		for (ISDKManifest manifest : getManifests()) {
			// Iteration follows the map's copy, so when two active manifests share an id it is not
			// fixed which one is returned.
			if (manifest.isActive() && manifest.getId().equals(manifestName)) {
				return manifest;
			}
		}
		return null;
	}
	
	/**
	 * Create device project
	 */
	public ICProject createDeviceProject(final ISDKManifest pack, IGenericSdkDevice device, IGenericSdkPackage pkg,
			String role, final IGenericSdkCore core, final List<MulticoreSlaveBinaryInfo> multicoreBinaries,
			IGenericSdkBoard board, String projectName,
			String location, String nature, String pType, boolean standalone, List<ComponentType> components,
			boolean semihost, Map<String, OptionValueHolder> options,
			boolean boardEmpty, boolean mtbEnabled,
			String mtbBuffer, String mtbBlock, TargetConfig tc,
            boolean otherFiles, boolean hardFaultHandler, ComponentType deviceComponent, boolean useTemplates,
            final List<TemplateFileType> templateFilesPaths, final IProgressMonitor monitor) throws Exception {
		
		// Progress budget: 2 + 2 units here and 96 for project creation.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		
		// The full manifest model is loaded first; memory adaptation and option filling read it.
		pack.loadManifest();
		
		// The target memory is adapted before the parameters are built, so the project starts with
		// the device, board and core memory layout.
		if (tc != null) {
			String boardId = board != null ? board.getId() : null;
			String coreId = core != null ? core.getId() : null;
			//adapt the target config memory to the selected device, board and core
			pack.adaptMemory(null, tc, device.getId(), boardId, coreId, boardEmpty, true, projectName);
		}

		subMonitor.worked(2);

		// All selections travel in one parameter object; the setters below add the optional ones.
		final ProjectParameters projectParameters = new ProjectParameters(pack, device, core, pkg, board, projectName,
				location, nature, pType, standalone, components, semihost,
				options, boardEmpty);

		projectParameters.setMtbBuffer(mtbBuffer);
		projectParameters.setMtbEnabled(mtbEnabled);
		projectParameters.setMtbBlock(mtbBlock);
		projectParameters.setTargetConfig(tc);
		projectParameters.setCoreRole(role);
		projectParameters.setMulticoreBinaries(multicoreBinaries);
		projectParameters.setUseOtherFiles(otherFiles);
		projectParameters.setHardFaultHandler(hardFaultHandler);
		projectParameters.setDeviceComponent(deviceComponent);
		projectParameters.setTemplateFiles(templateFilesPaths);
		
		// A non-empty template file list turns templates on whatever useTemplates says.
		if ((templateFilesPaths != null) && !templateFilesPaths.isEmpty()) {
			projectParameters.setUseTemplates(true);
		} else {
			projectParameters.setUseTemplates(useTemplates);
		}
		
		subMonitor.worked(2);

      	// The remaining 96 units go to createProject.
      	return createProject(projectParameters, subMonitor.split(96));
	}
	
	/**
	 * convert type 'Include', used in examples section
	 *
	 * @param ex
	 * @return
	 */
	private static ComponentIncludeType includeTypeConverter(ExampleIncludeType ex) {
        // Field-by-field copy, so example includes pass through the same code as component
        // includes.
        ComponentIncludeType comp = new ComponentIncludeType();
        comp.getCompiler().addAll(ex.getCompiler());
        comp.getToolchain().addAll(ex.getToolchain());
        comp.setPath(ex.getPath());
        comp.setProjectRelativePath(ex.getProjectRelativePath());
        comp.setRelative(ex.isRelative());
        comp.setRelativePath(ex.getRelativePath());
        comp.setType(ex.getType());
        return comp;
    }

	/**
	 * convert type 'Source', used in examples section
	 *
	 * @param ex
	 * @return
	 */
    private static ComponentSourceType sourceTypeConverter(ExampleSourceType ex) {
        // Field-by-field copy into a component source, so example files are imported by
        // handleSources like any component's.
        ComponentSourceType comp = new ComponentSourceType();
        comp.setExclude(ex.isExclude());
        comp.setHidden(ex.isHidden());
        comp.setConfig(ex.isConfig());
        comp.setTemplate(ex.isTemplate());
        comp.setGeneratedDuringBuild(ex.isGeneratedDuringBuild());
        comp.setMethod(ex.getMethod());
        comp.setPath(ex.getPath());
        comp.setProjectRelativePath(ex.getProjectRelativePath());
        comp.setRelative(ex.isRelative());
        comp.setRelativePath(ex.getRelativePath());
        // Without a target path the project-relative path becomes the target, so the file lands
        // where the example expects it.
        if (ex.getTargetPath() != null)
            comp.setTargetPath(ex.getTargetPath());
        else
            comp.setTargetPath(ex.getProjectRelativePath());
        
        comp.setToolchainSettings(ex.getToolchainSettings());
        comp.setType(ex.getType());
        
        comp.getFiles().addAll(ex.getFiles());
        comp.getToolchain().addAll(ex.getToolchain());
        comp.getCompiler().addAll(ex.getCompiler());
        comp.getCondition().addAll(ex.getCondition());
        comp.getDeviceCores().addAll(ex.getDeviceCores());
        return comp;
    }

	/**
	 * Builds a project for a board example: resolves an external example, turns its dependencies
	 * into components, wraps the example's own files into one SCR component, picks project type
	 * and nature from the example when not given, optionally expands dependencies, records linked
	 * example projects, and passes everything to createProject.
	 */
	public ICProject createBoardProject(ISDKManifest pack, IGenericSdkDevice device, IGenericSdkCore core, String roleId,
			IGenericSdkBoard board, ExampleType example, String projectName, String location,
			Map<String, OptionValueHolder> options,
			boolean standalone, String nature, String pType, boolean semihost, boolean mtbEnabled, String mtbBuffer,
			String mtbBlock, TargetConfig tc, boolean otherFiles, List<ExampleType> allExamples, String projectPrefix,
			String projectSuffix, boolean hardFaultHandler,
			boolean useTemplates, IProgressMonitor monitor) throws Exception {

		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		pack.loadManifest();

		// External examples are replaced by the definition from this pack or from another pack
		// that lists the board.
		if (example.getExternal() != null) {
			example = useExternalExample(pack, device.getId(), board.getId(), example);
		}
		// Board examples never use the empty-board mode.
		boolean boardEmpty = false;

		// No core role is passed, so role checks do not restrict the example's components.
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		// create components from example dependency

		List<ComponentType> components = new ArrayList<>();

		for (Object dep : example.getDependency()) {
			if (dep instanceof ComponentType) {
				// A CMSIS dependency is not added itself; adaptCMSIS adds the matching include
				// component(s) instead.
				if (((ComponentType) dep).getType().equals(ComponentTypeEnum.CMSIS)) {
					adaptCMSIS(pack, components, complexDependenciesParamsIds);
				} else {
					components.add((ComponentType) dep);
				}
			} else if (dep instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				// References are resolved in this pack first.
				ComponentType component = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) dep,
						ComponentType.class);

				if (component != null) {
					if (component.getType().equals(ComponentTypeEnum.CMSIS)) {
						adaptCMSIS(pack, components, complexDependenciesParamsIds);
					} else {
						components.add(component);
					}
				} else {
					// A reference missing from this pack is looked up in the board's own manifest;
					// if neither has it, the dependency is dropped without a message.
					ISDKManifest boardManifest = SDKSoftwareProvider.getBoardManifest(board);
					if (boardManifest != null) {
						ComponentType boardSpecificComponent = boardManifest.findReference(
								(ExternalDefinitionType.ExternalDefinitions.Definition) dep, ComponentType.class);
						if (boardSpecificComponent != null) {
							components.add(boardSpecificComponent);
						}
					}
				}
			}
		}

		subMonitor.worked(2);

		// Default is an executable; when the example lists several projects, the last one with a
		// known type wins.
		if (pType == null) {
			pType = "com.crt.advproject.projecttype.exe";

			if (example.getProjects() != null) {
				for (ProjectTypeType pNature : example.getProjects().getProject()) {
					switch (pNature.getType()) {
					case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
						pType = "com.crt.advproject.projecttype.exe";
						break;
					case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
						pType = "com.crt.advproject.projecttype.lib";
						break;
					default:
						break;

					}
				}
			}
		}

		// create example component - intrinsically part of project
		ComponentType baseComponent = new ComponentType();
		// The example's own files form one source component with the example's id and names, so
		// they travel with the other components.
		baseComponent.setType(ComponentTypeEnum.SCR);
		baseComponent.setId(example.getId());
		baseComponent.setName(example.getName());
		baseComponent.setFullName(example.getFullName());

		// defines taken from the example's toolchain settings
		baseComponent.setDefines(getExampleDefines(example.getToolchainSettings(), pack, nature, pType));

		// preserve metadata
		setMetadata(baseComponent, "internal.example.path", getMetadata(example, "internal.example.path"));
		// The example path and user flag are copied to the component, where handleSources reads
		// them to find the files outside the pack.
		setMetadata(baseComponent, "internal.example.user", getMetadata(example, "internal.example.user"));

		// preserve include paths
		ExampleType.IncludePaths includes = example.getIncludePaths();
		// These include paths are replaced below, once the path prefix is known.
		if (includes != null) {
			ComponentType.IncludePaths componentIncludes = new ComponentType.IncludePaths();
			for (ExampleIncludeType entry : includes.getIncludePath()) {
				componentIncludes.getIncludePath().add(includeTypeConverter(entry));
			}
			baseComponent.setIncludePaths(componentIncludes);
		}

		subMonitor.worked(2);

		// Normalize the example file path to relative to actual XML file
		String prependPath = null;
		// For manifests with paths relative to the XML file, the example's sources and includes
		// get the example folder relative to the pack base in front, e.g. base "/sdk" and external
		// path "boards/b/hello" give prefix "boards/b/hello".
		if (pack.pathsRelativeToXml()) {
			ExternalDefinitionType.ExternalDefinitions.Definition definition = new ExternalDefinitionType.ExternalDefinitions.Definition();
			definition.setExtID(example.getId());
			ExampleType manifestExample = pack.findReference(definition, ExampleType.class);
			if (manifestExample != null && manifestExample.getExternal() != null) {
				Path examplePath = Paths
						.get(pack.getBaseFolder().toString(), manifestExample.getExternal().getPath()).normalize();
				prependPath = pack.getBaseFolder().toPath().relativize(examplePath).toString();
			}
		}

		// preserve source files
		for (ExampleSourceType entry : example.getSource()) {
			// The converted source uses the example's path unless a prefix was found.
			ComponentSourceType compSourceType = sourceTypeConverter(entry);
			if(prependPath != null) {
				compSourceType.setPath(ManifestMerger.concatenatePath(prependPath, entry.getPath()));
			}
			baseComponent.getSource().add(compSourceType);
		}

		// preserve includes
		if (example.getIncludePaths() != null) {
			// Converted a second time, now with the prefix; this set replaces the one assigned
			// above.
			ExampleType.IncludePaths exPaths = example.getIncludePaths();
			ComponentType.IncludePaths includePaths = new ComponentType.IncludePaths();
			for (ExampleIncludeType entry : exPaths.getIncludePath()) {
				ComponentIncludeType compIncludeType = includeTypeConverter(entry);
				if(prependPath != null) {
					compIncludeType.setPath(ManifestMerger.concatenatePath(prependPath, entry.getPath()));
				}
				includePaths.getIncludePath().add(compIncludeType);
			}
			baseComponent.setIncludePaths(includePaths);
		}

		// Added last, so handleFiles treats it as the component whose files overwrite earlier
		// ones.
		components.add(baseComponent);

		// A config the user already edited keeps its memory layout.
		if (tc != null && !tc.configEdited()) {
			String coreId = core != null ? core.getId() : null;
			pack.adaptMemory(example, tc, device.getId(), board.getId(), coreId, Boolean.valueOf(boardEmpty));
		}

		subMonitor.worked(2);

		// Default nature is C; the last project entry with a known nature wins.
		if (nature == null) {
			nature = "org.eclipse.cdt.core.cnature";

			if (example.getProjects() != null) {
				for (ProjectTypeType pNature : example.getProjects().getProject()) {
					switch (pNature.getNature()) {
					case ORG_ECLIPSE_CDT_CORE_CNATURE:
						nature = "org.eclipse.cdt.core.cnature";
						break;
					case ORG_ECLIPSE_CDT_CORE_CCNATURE:
						nature = "org.eclipse.cdt.core.ccnature";
						break;
					default:
						break;

					}
				}
			}
		}

		// Starts as a copy of the direct components and is what the project receives.
		List<ComponentType> comps = new ArrayList<ComponentType>(components);
		// Manifests at or below the dependency schema version get their dependencies expanded
		// here; newer ones are expected to list them already.
		if (pack.getSchemaVersion().compareTo(ISDKManifest.MANIFEST_DEPENDENCY_VERSION) <= 0) {
			pack.getDependencies(components, comps,
					new ComponentPredicate(core), complexDependenciesParamsIds);
		}

		ProjectParameters projectParameters = new ProjectParameters(pack, device, core, board.getPackage(), board, projectName, location, nature, pType,
				standalone, comps, semihost, options, boardEmpty);

		projectParameters.setExample(example);
		// The base path metadata becomes the lookup location for the example's files.
		projectParameters.setLookupLocation((String) getMetadata(example, "internal.base.path", false, null));
		projectParameters.setMtbBuffer(mtbBuffer);
		projectParameters.setMtbEnabled(mtbEnabled);
		projectParameters.setMtbBlock(mtbBlock);
		projectParameters.setTargetConfig(tc);
		projectParameters.setUseOtherFiles(otherFiles);
		projectParameters.setPrefix(projectPrefix);
		projectParameters.setSuffix(projectSuffix);
		projectParameters.setHardFaultHandler(hardFaultHandler);
		projectParameters.setUseTemplates(useTemplates);

		// Linked examples become referenced projects: each gets a name built with the board id
		// prefix, and its base name is recorded so configureBuilder can apply prefix and suffix
		// later.
		for (Object linked : example.getLinkedProjects()) {

			String name = "";
			if (linked instanceof ExampleType) {
				name = board.getId() + "_" + ((ExampleType) linked).getName();
				String linkedName = buildExampleName(pack, name, example.getCategory(), example.getName(), "");
				String baseName = buildExampleName(pack, "", example.getCategory(), example.getName(), "");
				projectParameters.setBaseProjectName(((ExampleType) linked).getId(), baseName);
				projectParameters.getLinkedProject().add(linkedName);
			} else if (linked instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExampleType ex = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) linked,
						ExampleType.class);
				// A definition this pack cannot resolve is searched by id in allExamples.
				if (ex == null && allExamples != null) {

					ExternalDefinitionType.ExternalDefinitions.Definition id = (ExternalDefinitionType.ExternalDefinitions.Definition) linked;

					for (ExampleType e : allExamples) {
						if (e.getId().equals(id.getExtID())) {
							ex = e;
							break;
						}

					}

				}
				if (ex != null) {
					name = board.getId() + "_";
					String linkedName = buildExampleName(pack, name, ex.getCategory(), ex.getName(), "");
					String baseName = buildExampleName(pack, "", ex.getCategory(), ex.getName(), "");
					projectParameters.setBaseProjectName(ex.getId(), baseName);
					projectParameters.getLinkedProject().add(linkedName);
				}
			}
		}

		projectParameters.setCoreRole(roleId);

		// Options are filled from the manifest only when the caller passed none.
		if (options.isEmpty()) {
			fillOptions(projectParameters);
		}

		subMonitor.worked(2);

		// 2 + 2 + 2 + 2 units are used above, leaving 92 for project creation.
		return createProject(projectParameters, subMonitor.split(92));
	}

	/**
	 * Collects preprocessor symbols from the example's toolchain settings: for each referenced
	 * setting with a supported toolchain and compiler, the values of the C or C++ define option,
	 * chosen by nature, become DefineType entries. Returns null when the example has no settings.
	 */
	private DefinesType getExampleDefines(ToolchainSettingsRefType toolchainSettings, ISDKManifest pack,
			String nature, String projectType) {

		// When the check flag is off, unsupported options are still read.
		boolean enableOptionsCheck = store.getBoolean("sdk.options.check");

		if (toolchainSettings == null || toolchainSettings.getToolchainSetting().isEmpty()) {
			return null;
		}

		DefinesType newDefines = new DefinesType();
		for (ToolchainSettingRefType toolchain : toolchainSettings.getToolchainSetting()) {

			// References resolve to settings of this manifest; an empty result adds nothing.
			List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
			for (Object ref : refs) {

				Assert.isTrue(ref instanceof ToolchainSettingType);

				ToolchainSettingType parent = (ToolchainSettingType) ref;

				if (isToolchainSupported(parent.getToolchain())
						&& isCompilerSupported(parent.getCompiler())) {

					List<OptionType> list = toolchain.getOption();

					for (OptionType option : list) {

						// With the option check on, options isSupportedOption rejects are skipped.
						if (!isSupportedOption(option, list, nature, projectType) && enableOptionsCheck) {
							continue;
						}

						String OptionId = "";

						// C++ projects read the C++ define option, all others the C one.
						if ("org.eclipse.cdt.core.ccnature".equals(nature)) {
							OptionId = "gnu.cpp.compiler.option.preprocessor.def";
						} else {
							OptionId = "gnu.c.compiler.option.preprocessor.def.symbols";
						}

						if (option.getId().equals(OptionId)) {
							for (String item : option.getValue()) {
								// Each value is NAME or NAME=VALUE, e.g. "DEBUG=1" gives name
								// DEBUG and value 1; "NDEBUG" gives a define without value.
								String[] tokens = item.split("=");
								DefineType define = new DefineType();
								define.setName(tokens[0]);
								if (tokens.length > 1) {
									define.setValue(tokens[1]);
								}
								newDefines.getDefine().add(define);
							}
						}

					}
				}
			}
		}
		return newDefines;
	}

	/**
	 * Sets pre- and post-build commands on conf from the first applicable toolchain setting of a
	 * manifest, device, board or example. The manifest level uses a direct setting and also sets
	 * the announce texts; the other levels use a reference and only replace the commands.
	 * configureBuilder calls it from manifest to example, so later levels override earlier ones
	 * when they define a step.
	 */
	private void addBuildSteps(ProjectParameters projectParameters, IdentifiableType type, IConfiguration conf) {

		ToolchainSettingType setting = null;
		ISDKManifest pack = projectParameters.getPack();
		ToolchainSettingRefType refSetting = null;
		// The manifest level is matched on toolchain only; the other levels also check each
		// referenced setting's compiler.
		if (type instanceof Manifest) {
			ToolchainSettingsType settings = ((Manifest) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingType toolchain : settings.getToolchainSetting()) {
					if (isToolchainSupported(toolchain.getToolchain())) {
						setting = toolchain;
						break;
					}
				}
			}
		} else if (type instanceof DeviceType) {
			ToolchainSettingsRefType settings = ((DeviceType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					// The first reference with a supported toolchain and compiler selects its
					// holder; the outer loop then stops too.
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					if (refSetting != null) {
						break;
					}

				}
			}
		} else if (type instanceof BoardType) {
			ToolchainSettingsRefType settings = ((BoardType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					if (refSetting != null) {
						break;
					}
				}
			}
		} else if (type instanceof ExampleType) {
			ToolchainSettingsRefType settings = ((ExampleType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					if (refSetting != null) {
						break;
					}

				}
			}

		}

		// refSetting is only set in the non-manifest branches, so this applies to the manifest
		// case.
		if (setting != null && refSetting == null) {
			String preBuildStep = getStep(setting.getBuildSteps(), conf, true);

			// A null step leaves the configuration's current step unchanged.
			if (preBuildStep != null) {
				conf.setPrebuildStep(preBuildStep);
				conf.setPreannouncebuildStep("Performing pre-build steps");
			}
			String postBuildStep = getStep(setting.getBuildSteps(), conf, false);
			if (postBuildStep != null) {
				conf.setPostbuildStep(postBuildStep);
				conf.setPostannouncebuildStep("Performing post-build steps");
			}
		}

		// Build steps are read from the referencing setting, not from the referenced one.
		if (refSetting != null) {
			String preBuildStep = getStep(refSetting.getBuildSteps(), conf, true);

			if (preBuildStep != null) {
				conf.setPrebuildStep(preBuildStep);
			}

			String postBuildStep = getStep(refSetting.getBuildSteps(), conf, false);

			if (postBuildStep != null) {
				conf.setPostbuildStep(postBuildStep);
			}

		}
	}

	/**
	 * Merges the build configurations declared at one level into lastBuildConfigs: configurations
	 * are appended and a declared active one replaces the earlier choice. E.g. manifest Debug
	 * active, then example Release active, give both configurations with Release active. Returns
	 * lastBuildConfigs unchanged when the level declares none.
	 */
	private BuildConfigurationsType getBuildConfigs(ProjectParameters params, IdentifiableType parent,
			BuildConfigurationsType lastBuildConfigs) {
	    
	    ToolchainSettingType tSettings = null;
	    ToolchainSettingRefType tSettingHolder = null;
        ISDKManifest manifest = params.getPack();
	    
	    if (parent instanceof Manifest) {
            ToolchainSettingsType tType = ((Manifest) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingType t : tType.getToolchainSetting()) {
                    // The manifest level takes its first setting with a supported toolchain,
                    // without a compiler check.
                    if(isToolchainSupported(t.getToolchain())) {
                        tSettings = t;
                        break;
                    }
                }
            }
	    }
	    else if (parent instanceof DeviceType) {
            ToolchainSettingsRefType tType = ((DeviceType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
        else if (parent instanceof BoardType) {
            ToolchainSettingsRefType tType = ((BoardType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
        else if (parent instanceof ExampleType) {
            ToolchainSettingsRefType tType = ((ExampleType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
	    
		// Collects this level's declarations before they are merged.
		BuildConfigurationsType tBuild = new BuildConfigurationsType();

		// support for both directly assigned settings and references.
		if ((tSettings != null) && (tSettingHolder == null) && (tSettings.getBuildConfigurations() != null)) {
			tBuild.getBuildConfiguration().addAll(tSettings.getBuildConfigurations().getBuildConfiguration());
			tBuild.setActive(tSettings.getBuildConfigurations().getActive());
		}
		// A reference holder's configurations take precedence; the direct setting is used only
		// when no holder was found.
		if ((tSettingHolder != null) && (tSettingHolder.getBuildConfigurations() != null)) {
			tBuild.getBuildConfiguration().addAll(tSettingHolder.getBuildConfigurations().getBuildConfiguration());
			tBuild.setActive(tSettingHolder.getBuildConfigurations().getActive());
		}

		// Only a level that declares at least one configuration or an active choice changes the
		// result.
		if ((tBuild != null) && (!tBuild.getBuildConfiguration().isEmpty() || tBuild.getActive() != null)) {
			if (lastBuildConfigs != null) {
				lastBuildConfigs.getBuildConfiguration().addAll(tBuild.getBuildConfiguration());

				// keep latest active configuration setting
				if (tBuild.getActive() != null) {
					lastBuildConfigs.setActive(tBuild.getActive());
				}
			} else {
				// The first level with declarations becomes the merge target for the later ones.
				lastBuildConfigs = tBuild;
			}
		}

		return lastBuildConfigs;
	}

    /**
     * Returns the command of the first pre- or post-build step that applies to conf: a step with
     * no configuration list applies to all, and a listed configuration applies when conf's id
     * starts with its id, e.g. "a.debug" matches "a.debug.1234". Returns null when none applies.
     */
    private String getStep(BuildStepsType tStep, IConfiguration conf, boolean pre) {
        
        List<BuildStepType> lTypes = null;

        // No steps block means no step.
        if (tStep != null) {
        	if (pre) {
        		lTypes = tStep.getPreBuildStep();
        	}
        	else {
                lTypes = tStep.getPostBuildStep();        		
        	}
        }

        if (lTypes != null) {
            for (BuildStepType step : lTypes) {
                // A step without a configuration list is returned at once, even if a later step
                // names conf specifically.
                if (step.getBuildConfigs().isEmpty()) {
                    return step.getValue();
                }
                else {
                    for (Object cfgReg : step.getBuildConfigs()) {
                        if (cfgReg instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                            String activeId = ((ExternalDefinitionType.ExternalDefinitions.Definition) cfgReg).getExtID();
                            // Prefix matching lets a generic id match the concrete configuration
                            // ids, which carry an extra suffix.
                            if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
						else if (cfgReg instanceof BuildConfigurationType) {
							String activeId = ((BuildConfigurationType) cfgReg).getId();
							if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
                        else if (cfgReg instanceof DebugConfigurationType) {
							String activeId = ((DebugConfigurationType) cfgReg).getId();
							if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
                        else {
                        	Reporter.log("Unable to find active build configuration reference for " + cfgReg);
                        }
                    }
                }
            }
        }
        return null;
    }

	/**
	 * Adds the CMSIS components a project needs in place of a CMSIS dependency: every supported
	 * CMSIS_INCLUDE component when the pack has any, otherwise the single CMSIS component with id
	 * CMSIS_Include if it is not already present.
	 */
	public static void adaptCMSIS(ISDKManifest pack, List<ComponentType> components, ComplexDependenciesParams complexDependenciesParamsIds) {

		// prefer CMSIS include components when present
		List<ComponentType> cmsisIncludes = pack.getComponents(ComponentTypeEnum.CMSIS_INCLUDE, complexDependenciesParamsIds);
		// Include components take precedence; once any exist, the older CMSIS_Include component is
		// never used.
		if ((cmsisIncludes != null) && !cmsisIncludes.isEmpty()) {
			for (ComponentType c : cmsisIncludes) {
				if (isComponentSupported(c, complexDependenciesParamsIds)) {
					components.add(c);
				}
			}
			return;
		}

		// Only the first CMSIS_Include found is added.
		List<ComponentType> cmsisList = pack.getComponents(ComponentTypeEnum.CMSIS, complexDependenciesParamsIds);

		for (ComponentType c : cmsisList) {
			// check CMSIS includes
			if (c.getId().equals("CMSIS_Include") && !components.contains(c)) {
				components.add(c);
				break;
			}
		}
	}

	/**
	 * Return example stored in original pack, or in some other pack having specified board support.
	 */
	public static ExampleType useExternalExample(ISDKManifest pack, String device, String board, ExampleType example)
			throws Exception {
		// Resolves the example through the pack that holds the board, falling back to the given
		// pack.
		boolean found = false;
		for (IGenericSdkBoard b : pack.getBoards()) {
			if (b.getId().equals(board)) {
				found = true;
				break;
			}
		}

		// board is not defined in this pack - look for another pack
		// with related board definition.
		if (!found) {
			ISDKManifest altPack = null;
			// When several other packs list the board, the last one in provider order wins; the
			// original pack is skipped by identity.
			for (SDKManifestProvider p : getInstance()) {
				for (ISDKManifest m : p.getManifests()) {
					if (m == pack) {
						continue;
					}
					for (IGenericSdkBoard b : m.getBoards()) {
						if (b.getId().equals(board)) {
							altPack = m;
						}
					}
				}
			}

			// found alternative pack -> use it instead of original one
			if (altPack != null) {
				pack = altPack;
			}
		}

		// If no other pack lists the board, the original pack resolves the example.
		return pack.useExternalExample(device, board, example);
	}

	/**
	 * Adds default linker flags as one default "other" option for the project's nature. Section
	 * sorting by alignment is left out when the example carries the disable-section-align metadata
	 * with any value, even "false".
	 */
	private void addDefaultLinkOptions(ProjectParameters params) {
		// Prepare linker options
		List<String> options = new ArrayList<String>();
		// set memory map
		options.add("-Map=\"${BuildArtifactFileBaseName}.map\"");
		options.add("--gc-sections");
		options.add("-print-memory-usage");
		boolean disableSectionAllign = false;

		// check if example disables sections sorting
		ExampleType example = params.getExample();
		if (example != null) {
			// Only the presence of the key matters, not its value.
			String flag = getMetadata(example, "example.disable.section.align");
			if (flag != null) {
				disableSectionAllign = true;
			}
		}
		if (!disableSectionAllign) {
			options.add("--sort-section=alignment");
		}
		// generate cross-reference table
		options.add("--cref");

		// set proper option type depending on nature
		if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
			// Only C and C++ natures get linker flags; any other nature gets none.
			OptionsHandler.addDefaultOption(params.getOptions(), "gnu.c.link.option.other", options.toArray(size -> new String[size]));
		}
		else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
			OptionsHandler.addDefaultOption(params.getOptions(), "gnu.cpp.link.option.other", options.toArray(size -> new String[size]));
		}
	}
	
	/**
	 * Prepares options and component sources, then creates the project: fills defaults when the
	 * caller gave no options, adds the project define, linker management and default compiler
	 * flags per nature, CMSIS defines, resolves enabled components and their sources through
	 * addDependency, records project properties, and runs doCreateProject with indexing postponed
	 * for the new project.
	 */
	private ICProject createProject(final ProjectParameters params, IProgressMonitor progress) throws Exception {
		SubMonitor monitor = SubMonitor.convert(progress, 100);
	    Map<String, OptionValueHolder> preSelectedOptions = params.getOptions();
	    
	    Map<ComponentType, List<SourceType>> sources = new LinkedHashMap<>();
	    Map<String, String> properties = new HashMap<>();
	    List<ComponentType> enabledComponents = new ArrayList<>();

	    // A device is required; option filling and project creation read it throughout.
	    if (params.getDevice() == null) {
	        throw new SDKException(Messages.SDKManifestProvider_17 + params.getDevice() +
	            Messages.SDKManifestProvider_19);
	    }

		// make sure that options are pre-set with defaults (if not set by UI)
		if ((preSelectedOptions == null) || preSelectedOptions.isEmpty()) {
			// create empty options for later defaults resolution
			preSelectedOptions = new HashMap<>();
			// The new map is stored first, because fillOptions fills the map it reads from the
			// parameters.
			params.setOptions(preSelectedOptions);
			
			// fill missing options with proper defaults
			fillOptions(params);
		}

	    monitor.worked(2);

	    if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
	        // target project nature is classic C
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__MCUXPRESSO"); //$NON-NLS-1$
	    	// Linker script management is turned on by default; addOptions turns it off when the
	    	// manifest supplies its own script.
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.manage", Boolean.TRUE.toString());

	        // A caller's flag text is kept; the default is used only when the option is missing or
	        // empty.
	        if (!preSelectedOptions.containsKey("gnu.c.compiler.option.misc.other") ||
	        		(preSelectedOptions.get("gnu.c.compiler.option.misc.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.misc.other", "-c -ffunction-sections -fdata-sections -fno-builtin"); //$NON-NLS-1$
	        }

			addDefaultLinkOptions(params);
	    }
	    else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
	        // target project nature is C/C++
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.preprocessor.def", "__MCUXPRESSO"); //$NON-NLS-1$
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.cpp.manage", Boolean.TRUE.toString());

	        if (!preSelectedOptions.containsKey("gnu.cpp.compiler.option.other.other") ||
	        		(preSelectedOptions.get("gnu.cpp.compiler.option.other.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.other.other",
						"-c -ffunction-sections -fdata-sections -fno-builtin -fno-rtti -fno-exceptions"); //$NON-NLS-1$
	        }

	        // C options are set for C++ projects too
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__MCUXPRESSO"); //$NON-NLS-1$
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.manage", Boolean.TRUE.toString());

	        if (!preSelectedOptions.containsKey("gnu.c.compiler.option.misc.other") ||
	        		(preSelectedOptions.get("gnu.c.compiler.option.misc.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.misc.other",
						"-c -ffunction-sections -fdata-sections -fno-builtin"); //$NON-NLS-1$
	        }

			addDefaultLinkOptions(params);
	    }

	    // add CMSIS options
		for (ComponentType c : params.getComponents()) {
			// Read as (id CMSIS_Include and type CMSIS) or type CMSIS_INCLUDE, since && binds
			// tighter than ||.
			if (c.getId().equals("CMSIS_Include") && c.getType().equals(ComponentTypeEnum.CMSIS) ||
				c.getType().equals(ComponentTypeEnum.CMSIS_INCLUDE)) {
				if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__USE_CMSIS"); //$NON-NLS-1$
				}
				else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__USE_CMSIS"); //$NON-NLS-1$
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.preprocessor.def", "__USE_CMSIS"); //$NON-NLS-1$
				}
			}
		}
		
	    monitor.worked(2);

	    // A copy, so addDependency can walk it while filling enabledComponents and sources.
	    List<ComponentType> deps = new ArrayList<ComponentType>(params.getComponents());
	    addDependency(params.getPack(), params.getBoard(), params.getDevice(), params.getCore(), params.getCoreRole(), "",
	            sources, deps, enabledComponents, params.isExample(), false, params);

	    monitor.worked(6);

		StringBuffer buff = new StringBuffer();
		// The property value is each enabled component id followed by ';', e.g. "a;b;".
		for (ComponentType comp : enabledComponents) {
			buff.append(comp.getId() + ";");
		}

	    // Init string properties to set on the project
	    if (params.getBoard() != null) {
	    	properties.put("boardId", params.getBoard().getId());
	    }
	    
		if (params.getExample() != null) {
			properties.put("sdkExample", params.getExample().getId());
		}
	    
		// Stored on the target configuration later, together with the board and example ids.
		properties.put("sdkComponents", buff.toString());

	    // set up component -> source mapping
	    params.setEnabledComponents(enabledComponents);
	    // handleFiles reads this component-to-sources map to import the files.
	    params.setSources(sources);
	    
	    // postpone indexing of the project until it is created
	    IndexerSetupParticipant participant = new IndexerSetupParticipant() {
	    	@Override
	    	public boolean postponeIndexerSetup(ICProject project) {
	    		// Matched by project name, so only the project being created is held back from
	    		// indexing.
	    		return project.getElementName().equals(params.getProjectName());
	    	}
	    };

	    // Registered before creation starts, so indexing cannot begin on a half-built project.
	    CCorePlugin.getIndexManager().addIndexerSetupParticipant(participant);
	    
	    ICProject project = null;
	    
		try {
	    	project = doCreateProject(params, properties, monitor.split(90));
	    } catch (Exception e) {
			// The exception passes on unchanged; the finally block still releases the indexer.
			throw e;
	    }
		finally {
			// start indexing of created project
			if (project != null) {
				// Indexing is released only for a project that was created.
				participant.notifyIndexerSetup(project);
			}
			
			// The participant is removed on every path, so later projects with the same name are
			// not held back.
			CCorePlugin.getIndexManager().removeIndexerSetupParticipant(participant);
			monitor.done();
		}

		return project;
	}

    /**
     * For each candidate component that passes the skips and isComponentSupported, adds it once to
     * filteredEnabledComponents and records its sources that match toolchain, compiler, core, core
     * attributes and board, or only its template sources when onlyTemplatesFiles is set. Results
     * are stored in fileDependencies by component; unsupported components are logged at debug
     * level.
     */
    public void addDependency(ISDKManifest pack, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core,
			String coreRole, String condition, Map<ComponentType, List<SourceType>> fileDependencies,
			List<ComponentType> componentDeps, List<ComponentType> filteredEnabledComponents, boolean addTemplates,
			boolean onlyTemplatesFiles, ProjectParameters params)
                    throws Exception {
        // The skip test has two alternatives joined by ||: a project template, when addTemplates
        // is set and the schema predates template unification and no board component is missing;
        // or a CMSIS component other than the two include ids in schemas up to 3.8.
        for (ComponentType dep : componentDeps) {
			// skip project templates for older schema versions unless a board component is missing,
			// and CMSIS components other than includes for schema versions up to 3.8
			if (addTemplates && dep.getType().equals(ComponentTypeEnum.PROJECT_TEMPLATE) &&
					(pack.getSchemaVersion().compareTo(ISDKManifest.MANIFEST_PROJECT_TEMPLATE_UNIFICATION_VERSION) < 0) &&
					!missingBoardComponent(dep, params) ||
					(pack.getSchemaVersion().compareTo(new Version("3.8")) <= 0) &&
					dep.getType().equals(ComponentTypeEnum.CMSIS) &&
					(!dep.getId().equals("CMSIS_Include")) && (!dep.getId().equals("platform.Include_common"))) {
				continue;
			}

			// The core role takes part here, unlike the checks in createBoardProject, so
			// role-specific components are filtered.
			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, coreRole);
			boolean supported = isComponentSupported(dep, complexDependenciesParamsIds);

            // The message reads the core's type, so core must not be null for a component that
            // fails the check.
            if (!supported) {
    			String message = NLS.bind(Messages.SDKManifestProvider_23,
    					new Object[] { dep.getName(), ((CoreType) core.getObject()).getType().value(), (coreRole != null) ? ( " ('"+coreRole+"')") : ""});
    	        Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", message);
    	        continue;
			}

            // A component reached twice is handled only once.
            if (filteredEnabledComponents.contains(dep)) {
            	// it is already considered
            	continue;
            }
            filteredEnabledComponents.add(dep);

            // Sources are added to any list already stored for this component.
            List<SourceType> sources = fileDependencies.getOrDefault(dep, new ArrayList<SourceType>());

			if (supported) {
				for (ComponentSourceType source : dep.getSource()) {
					// isTemplate is a Boolean that may be null; null counts as not a template.
					if (onlyTemplatesFiles && ((source.isTemplate() == null) || !source.isTemplate())) {
						continue;
					}

                    List<CoreType> listCores = new ArrayList<>();

                    List<CoreType> cores = source.getDeviceCores();
                    // Core references are resolved first, so unresolved ones can reject the
                    // source.
                    buildCoresList(pack, listCores, cores);

                    List<CompilerType> compilers = getCompilersForSource(source, pack);

					List toolchains = getToolchainsForSource(source, pack);

					// Every condition must hold for the source to be imported.
					if (isToolchainSupported(toolchains) && isCompilerSupported(compilers) &&
                            isCoreSupported(listCores, core, coreRole) &&
                            areCoreAttributesSupported(source, core) &&
                            isBoardSupported(source, board)) {
                            sources.add(source);
                        }
    				}
            }
            fileDependencies.put(dep, sources);
        }
    }

	/**
	 * True when the dependency is the pack's board component for the example's board and device
	 * and the example has no source whose target path starts with "board"; the board template
	 * files must then come from the component.
	 */
	private boolean missingBoardComponent(ComponentType dep, ProjectParameters params) {
		if (params != null) {
			IGenericSdkBoard board = params.getBoard();
			ISDKManifest pack = params.getPack();

			// dependencies on board support component for example projects
			// will require addition of template file from board support
			// component
			if ((board != null) && (params.getExample() != null)) {
				// get board support component for certain board
				ComponentType c = pack.getBoardComponent(board.getId(), params.getDevice().getId());
				// Only the board component itself can be missing; other dependencies return false.
				if ((c != null) && dep.getId().equals(c.getId())) {
					boolean missing = true;

					// check if example has local copy of board source file
					for (SourceType s : params.getExample().getSource()) {
						// Any example source aimed at the board folder counts as a local copy.
						if ((s.getTargetPath() != null) && s.getTargetPath().startsWith("board")) {
							missing = false;
							break;
						}
					}

					// no similar file was found in example project
					if (missing) {
						return true;
					}
				}
			}
		}

		return false;
	}

    public static void buildCoresList(ISDKManifest pack, List<CoreType> listCores, List<CoreType> cores) {
        // Direct CoreType entries are kept and references are resolved in the pack.
        for (Object object : cores) {
            CoreType coreType = null;
            if (object instanceof CoreType) {
                coreType = (CoreType) object;
            }
            else if (object instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                coreType = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) object, CoreType.class);
                // An unresolved reference becomes an empty CoreType: it matches no selected core
                // in isCoreSupported yet keeps the list non-empty, so the source is rejected when
                // a core is selected.
                if (coreType == null) {
                    coreType = new CoreType();
                }
            }

            if (coreType != null) {
                listCores.add(coreType);
            }
        }
    }

	/**
	 * Read metadata value for the key passed from the metadata of the given entity.
	 */
	public static String getMetadata(IdentifiableType entity, String key) {
		MetadataSetType set = entity.getMetadataSet();
		// The first entry with the key wins; null when the entity has no metadata set or no such
		// key.
		if (set != null) {
			List<MetadataType> metadataList = set.getMetadata();
			if (metadataList != null) {
				for (MetadataType metadata : metadataList) {
					if (metadata.getKey().equals(key)) {
						return metadata.getValue();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Updates the options map with values from given in-context info
	 * 
	 * @param manifest
	 *            SDK manifest
	 * @param device
	 *            device instance
	 * @param board
	 *            board instance
	 * @param example
	 *            example instance
	 * @param nature
	 *            project nature
	 * @param projectType
	 *            type of project
	 * @param options
	 *            options map
	 * @return information about errors replacing examples external definitions
	 *         if any
	 */
	private static SDKMessageHolder fillExampleOptions(ISDKManifest manifest, DeviceType device,
			BoardType board, ExampleType example,
			String nature, String projectType,
			Map<String, OptionValueHolder> options) {
		SDKMessageHolder fillOptsProblems = new SDKMessageHolder();
		// Errors resolving an external example become an ERROR message; when the exception has no
		// message, its cause's message is used.
		if (example.getExternal() != null) {
			try {
				example = useExternalExample(manifest, device.getId(), board != null ? board.getId()
						: null, example);
			}
			catch(Exception exception) {
				Reporter.log(exception);
				String errMessage = exception.getMessage();
				if ( errMessage == null )
				{
					Throwable linkedException = exception.getCause();
					if( linkedException != null )
					{
						errMessage = linkedException.getMessage();
					}
				}
				fillOptsProblems.addMessage(SDKMessageHolder.SDKMessageType.ERROR, errMessage);
			}
		}
		// The example may still be null here if resolving it returned nothing.
		if (example != null && example.getToolchainSettings() != null) {
			for (ToolchainSettingRefType toolchain : example.getToolchainSettings().getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(manifest, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;

					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						// A missing nature is read as C for the option support check.
						buildOption(options, toolchain.getOption(),
							nature == null ? "org.eclipse.cdt.core.cnature" //$NON-NLS-1$
							: nature, projectType);
					}
				}
			}
		}
		if(example != null) {
			DefinesType defines = example.getDefines();
			// Defines count as C++ only for the C++ nature.
			addDefines(options, "org.eclipse.cdt.core.ccnature".equals(nature), defines); //$NON-NLS-1$
			
			List<String> missingComp = new ArrayList<>();
			// References the pack cannot resolve are gathered into one warning naming the example.
			for (Object dep : example.getDependency()) {
				if(dep instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					ComponentType component = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) dep, ComponentType.class);
					if(component == null) {
						missingComp.add(((ExternalDefinitionType.ExternalDefinitions.Definition)dep).getExtID());
					}
				}
			}
			if(!missingComp.isEmpty()) {
				fillOptsProblems.addMessage(SDKMessageHolder.SDKMessageType.WARNING, NLS.bind(Messages.SDKManifestProvider_26, example.getId(), missingComp));
			}
			return fillOptsProblems;
		}
		return fillOptsProblems;
	}

	/**
	 * Updates the options map with values from our project parameters
	 * 
	 * @param projectParameters
	 *            the project parameters
	 * @return information about errors replacing examples external definitions
	 *         if any
	 */
	public static SDKMessageHolder fillOptions(ProjectParameters projectParameters) {
		Map<String, OptionValueHolder> options = projectParameters.getOptions();

		// Options are layered: SDK-wide settings and defines, device settings, core settings,
		// device, package and core defines, override device defines, board settings and defines,
		// component defines, then the example; the filter adapts the result last. For non-list
		// options a later buildOption replaces the value, so later layers win.
		ToolchainSettingsRefType deviceToolchainSettings = 
				((DeviceType)projectParameters.getDevice().getObject()).getToolchainSettings();
		ToolchainSettingsRefType boardToolchainSettings = projectParameters.getBoard() != null ?
				((BoardType)projectParameters.getBoard().getObject()).getToolchainSettings() : null;
		ISDKManifest pack = projectParameters.getPack();
		SDKManifestFilter filter = projectParameters.getFilter(); 
		
		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(projectParameters.getNature()); //$NON-NLS-1$
		// The project type may come from the example when the parameters give none.
		String projectType = getProjectTypeFromExample(projectParameters);


		// global toolchain settings of the SDK
		ToolchainSettingsType toolchainSettings = projectParameters.getPack().getInstance().getToolchainSettings();
		
				
		// Direct settings are used when present; only an empty list falls back to the external
		// references.
		if (toolchainSettings != null && toolchainSettings.getToolchainSetting() != null) {
			// mcuxpresso sdk directly includes settings
			if (!toolchainSettings.getToolchainSetting().isEmpty()) {
				for (ToolchainSettingType toolchain : toolchainSettings.getToolchainSetting()) {
					if (isToolchainSupported(toolchain.getToolchain()) && isCompilerSupported(toolchain.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			} else {
				// mcuxpresso sdk uses external toolchain settings
				if (toolchainSettings.getExternal() != null) {
					// External settings are resolved through the pack and filtered like direct
					// ones.
					List<ToolchainSettingType> toolchains = pack.handleExternal(toolchainSettings.getExternal(),
							ToolchainSettingType.class);
					for (ToolchainSettingType toolchain : toolchains) {
						if (isToolchainSupported(toolchain.getToolchain())
								&& isCompilerSupported(toolchain.getCompiler())) {
							buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
						}
					}
				}
			}
		}

		// SDK-wide defines apply before any device, core or board setting.
		DefinesType defines = projectParameters.getPack().getInstance().getDefines();
		addDefines(options, isCpp, defines);

		// device toolchain settings

		if (deviceToolchainSettings != null && deviceToolchainSettings.getToolchainSetting() != null) {
			// Device settings are references and resolve to top-level settings of the pack.
			for (ToolchainSettingRefType toolchain : deviceToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}

		// core toolchain settings
		ToolchainSettingsRefType coreToolchainSettings = 
				((CoreType)projectParameters.getCore().getObject()).getToolchainSettings();
		// The core's object must be a CoreType, so a core is required here.
		if(coreToolchainSettings != null) {
			for (ToolchainSettingRefType toolchain : coreToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}

		// Device, package and core defines follow all the settings gathered so far.
		defines = ((DeviceType)projectParameters.getDevice().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		defines = ((PackageType) projectParameters.getPkg().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		defines = ((CoreType) projectParameters.getCore().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		// An override device registered with ResourcesProvider adds its defines and those of its
		// core whose id matches the project core.
		IGenericSdkDevice override = ResourcesProvider.getInstance().findOverride(projectParameters.getDevice().getId());
		if (override != null) {
			defines = ((DeviceType) override.getObject()).getDefines();
			addDefines(options, isCpp, defines);

			IGenericSdkCore core = projectParameters.getCore();
			for (CoreType c : ((DeviceType) override.getObject()).getCore()) {
				if (core != null && core.getId().equals(c.getId())) {
					defines = c.getDefines();
					addDefines(options, isCpp, defines);
				}
			}
		}
		
		// board toolchain settings

		if (boardToolchainSettings != null && boardToolchainSettings.getToolchainSetting() != null) {
			// Board settings come after the device and core layers, so their values win for
			// non-list options.
			for (ToolchainSettingRefType toolchain : boardToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}
		
		if(projectParameters.getBoard() != null) {
			defines = ((BoardType) projectParameters.getBoard().getObject()).getDefines();
			addDefines(options, isCpp, defines);
		}
		
		// Both the requested components and the resolved enabled ones contribute defines.
		if (projectParameters.getComponents() != null) {
			for (ComponentType component : projectParameters.getComponents()) {
				defines = component.getDefines();
				addDefines(options, isCpp, defines);
			}
		}
		if (projectParameters.getEnabledComponents() != null) {
			for (ComponentType component : projectParameters.getEnabledComponents()) {				
				defines = component.getDefines();
				addDefines(options, isCpp, defines);
			}
		}
		
		SDKMessageHolder fillOptsProblems = new SDKMessageHolder();
		// Example options need a board; device-only projects skip them.
		if (projectParameters.getExample() != null && projectParameters.getBoard() != null) {
			fillOptsProblems.addMessages(fillExampleOptions(pack, 
					(DeviceType)projectParameters.getDevice().getObject(), 
					(BoardType)projectParameters.getBoard().getObject(), projectParameters.getExample(),
					projectParameters.getNature(), projectType, options));
		}
		
		// The filter adjusts the merged options last, after every layer was applied.
		filter.adaptOptions(options);
		return fillOptsProblems;
	}
	
	/**
	 * Adds defines to the options list
	 *
	 * @param options Options list to add to
	 * @param isCpp Is this a c++ project
	 * @param defines Defines list
	 */
	public static void addDefines(Map<String, OptionValueHolder> options, boolean isCpp, DefinesType defines) {
		// A missing defines block adds nothing.
		if (defines != null && defines.getDefine() != null) {
			for (DefineType define : defines.getDefine()) {
				OptionsHandler.addDefine(options, isCpp,  define.getName(), define.getValue());
			}
		}
	}

	/**
	 * Removes defines from options list
	 *
	 * @param options Options list to remove from
	 * @param isCpp Is this a c++ project
	 * @param defines Defines list
	 */
	public static void remDefines(Map<String, OptionValueHolder> options, boolean isCpp, DefinesType defines) {
		// Removes each define through OptionsHandler, the mirror of addDefines.
		if (defines != null && defines.getDefine() != null) {
			for (DefineType define : defines.getDefine()) {
				OptionsHandler.remDefine(options, isCpp, define.getName(), define.getValue());
			}
		}
	}

	/**
	 * Stores the given option values into the build options map
	 * 
	 * @param options
	 *            build options
	 * @param list
	 *            options to store
	 * @param nature
	 *            project nature
	 * @param projectType
	 *            type of project (eg. LIB, EXE)
	 */
	public static void buildOption(Map<String, OptionValueHolder> options, List<OptionType> list, String nature, String projectType) {

		// When the check flag is off, every option is stored without validation.
		boolean enableOptionsCheck = store.getBoolean( "sdk.options.check" ); //$NON-NLS-1$

		for (OptionType option : list) {

			// Skip the option if it is not supported by the IDE configuration
			if( enableOptionsCheck && !isSupportedOption(option, list, nature, projectType) ) {
				continue;
			}

			// Holders are created on demand and shared with any entry already in the map.
			OptionValueHolder holder;
			if (options.containsKey(option.getId())) {
				holder = options.get(option.getId());
			} else {
				holder = new OptionValueHolder(option.getId());
				options.put(option.getId(), holder);
			}

			// Each option applies per configuration id: e.g. a STRING option listing the generic
			// debug configuration on an executable project replaces the executable debug
			// configuration's value. A STRING_LIST option keeps earlier values because its holder
			// is not cleared. Options naming no configuration go to the default configuration id.
			for (String configId : getConfigIds(projectType, option.getBuildConfigs())) {
				// non-list options replace the previous value
				if (!option.getType().equals(OptionTypeEnum.STRING_LIST)) {
					holder.clear(configId);
				}
				holder.setValue(configId, option.getValue(), true);
			}
		}
	}

	/**
	 * Maps each configuration reference to a configuration id through mapDefault; unknown
	 * reference types are logged and skipped.
	 */
	private static List<String> getConfigIds(String projectType, List<Object> configs) {

		List<String> list = new ArrayList<>();

		for (Object config : configs) {
			// The manifest-level definition class is checked before the general one.
			if (config instanceof Manifest.ExternalDefinitions.Definition) {
				Manifest.ExternalDefinitions.Definition definition = (Manifest.ExternalDefinitions.Definition) config;
				list.add(mapDefault(projectType, definition.getExtID()));
			} else if (config instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExternalDefinitionType.ExternalDefinitions.Definition definition = (ExternalDefinitionType.ExternalDefinitions.Definition) config;
				list.add(mapDefault(projectType, definition.getExtID()));
			} else if (config instanceof BuildConfigurationType) {
				BuildConfigurationType buildConfig = (BuildConfigurationType) config;
				list.add(mapDefault(projectType, buildConfig.getId()));
			} else if (config instanceof DebugConfigurationType) {
				DebugConfigurationType debugConfig = (DebugConfigurationType) config;
				list.add(mapDefault(projectType, debugConfig.getId()));
			} else {
				Reporter.log("Unable to find build configuration reference for " + config); //$NON-NLS-1$
			}
		}
		// An empty result means the option applies to the default configuration.
		if (list.isEmpty()) {
			// fall back to the default configuration when no reference is given
			list.add("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$
		}

		return list;
	}

	/**
	 * Turns the generic debug and release ids into the configuration ids of the project type, e.g.
	 * generic debug with a library project gives the library debug id, and with any other type,
	 * null included, the executable one. Other ids pass through unchanged.
	 */
	private static String mapDefault(String projectType, String id) {
		if ("com.ralvelor.mcuxpresso.ide.build_config.debug".equals(id)) { //$NON-NLS-1$
			if ("com.crt.advproject.projecttype.lib".equals(projectType)) { //$NON-NLS-1$
				return "com.crt.advproject.config.lib.debug"; //$NON-NLS-1$
			} else {
				return "com.crt.advproject.config.exe.debug"; //$NON-NLS-1$
			}
		} else if ("com.ralvelor.mcuxpresso.ide.build_config.release".equals(id)) { //$NON-NLS-1$
			if ("com.crt.advproject.projecttype.lib".equals(projectType)) { //$NON-NLS-1$
				return "com.crt.advproject.config.lib.release"; //$NON-NLS-1$
			} else {
				return "com.crt.advproject.config.exe.release"; //$NON-NLS-1$
			}
		}
		return id;
	}

	/**
	 * Validates the given option and its value with MCUXpresso IDE logical configuration.<br>
	 * Returns <b>true</b> if the option is supported in the MCUXpresso IDE; otherwise <b>false</b>.<br>
	 * <br>In addition to standard check of the option definition and its value
	 * there is a set of options that can be marked for more advanced supplementary check. These options
	 * are declared in {@link #SKIP_OPTIONS}.
	 * 
	 * @param option option to be checked
	 * @param list whole options list
	 * @param prjNature project nature
	 * @param projectType type of project (eg. LIB, EXE)
	 * 
	 * @return <b>true</b> if the option is supported
	 */
	private static boolean isSupportedOption( OptionType option, List<OptionType> list, String prjNature, String projectType ) {
		// Collected while searching, so the messages below can name the types involved.
		String message = ""; //$NON-NLS-1$
		String reqType = ""; //$NON-NLS-1$
		String optType = ""; //$NON-NLS-1$
		boolean supported = false;
		boolean valid = false;
		boolean defaultValue = false;
		IOption supportedOpt = null;

		try {
			// Finds the first supported CDT option whose base id equals the manifest option id and
			// notes the manifest type it requires; the list of value-type constants under
			// STRING_LIST all require STRING_LIST.
			for( IOption opt : OptionsHandler.getSupportedOptions() ) {

				// Is the current option found in the supported options list?
				if( option.getId().equals(opt.getBaseId()) ) {
					supported = true;
					supportedOpt = opt;
					optType = option.getType().toString();

					switch( opt.getValueType() ) {
					case IOption.STRING:
						reqType = OptionTypeEnum.STRING.toString();
						break;

					case -5:
					case IOption.STRING_LIST:
					case 5:
					case 6:
					case 7:
					case 9:
						reqType = OptionTypeEnum.STRING_LIST.toString();
						break;

					case IOption.BOOLEAN:
						reqType = OptionTypeEnum.BOOLEAN.toString();
						break;
						
					case IOption.ENUMERATED:
						reqType = OptionTypeEnum.ENUM.toString();
						break;
					}

					break;
				}
			}

			// The manifest option's declared type must match what the CDT option holds.
			if( supported ) {

				// compare the option type and that type from out supported options list
				switch( supportedOpt.getValueType() ) {
				case -5:
				case IOption.STRING_LIST:
				case 5:
				case 6:
				case 7:
				case 9:
					if( option.getType().equals(OptionTypeEnum.STRING_LIST) ) {
						valid = true;
					}
					break;
				case IOption.STRING:
					if( option.getType().equals(OptionTypeEnum.STRING) ) {
						// A value equal to the tool's default is accepted but noted for a warning.
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						valid = true;
					}
					break;
				case IOption.BOOLEAN:
					if( option.getType().equals(OptionTypeEnum.BOOLEAN) ) {
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						valid = true;
					}
					break;
				case IOption.ENUMERATED:
					// ENUM options additionally check every value.
					if( option.getType().equals(OptionTypeEnum.ENUM) ) {
						valid = true;
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						// ENUM values checking
						for( String val : option.getValue() ) {
							// Only the first rejected value is reported.
							if( !message.isEmpty() ) {
								break;
							}
							List<String> ids = new ArrayList<>();
							// A value equal to an applicable value is accepted; otherwise it must
							// be one of the enumerated ids. E.g. applicable values [A, B] with ids
							// [x.a, x.b] accept "x.a" and reject "c".
							for( String optVal : supportedOpt.getApplicableValues() ) {
								// "optVal" can be the simple string from String-List option
								if( val.equals( optVal ) ) {
									// clear the IDs list means the value is from String-List option and is supported --> continue in checking
									ids.clear();
									break;
								}
								ids.add( supportedOpt.getEnumeratedId( optVal ) );
							}
							// An empty ids list means the value matched directly.
							if( !ids.isEmpty() && !ids.contains(val) ) {
								message = Messages.SDKManifestProvider_44 + val + Messages.SDKManifestProvider_45 + ids; 
								valid = false;
								break;
							}
						}
					}
					break;
				default:
					break;
				}
			}
		} catch( BuildException e ) {
			Reporter.log(e);
		}

		// Unsupported ids and type mismatches are sent to every provider's error listeners, and to
		// the log in development mode.
		if( !supported ) {
			err(Messages.SDKManifestProvider_46 + option.getId() + Messages.SDKManifestProvider_47);
		} else if( !valid && message.isEmpty() ) {
			message = Messages.SDKManifestProvider_48 + optType + Messages.SDKManifestProvider_49 + reqType;
			err(Messages.SDKManifestProvider_50 + option.getId() + Messages.SDKManifestProvider_51 + message);
		}

		if( defaultValue ) {
			warning(Messages.SDKManifestProvider_52 + option.getId() + Messages.SDKManifestProvider_53);
		}

		// An option whose id equals or ends with a SKIP_OPTIONS entry also needs every related
		// supported option present and their values aligned; otherwise it is rejected. E.g. an id
		// ending in ".fpu" needs every supported ".fpu" option for the nature in the same list.
		if( supported && valid ) {
			for( String opt : SKIP_OPTIONS ) {
				// the option ID may be extended by a suffix,
				// therefore we test whether the ID of the option ends with the string
				if( option.getId().equals(opt) || option.getId().endsWith(opt) ) {
					warning(Messages.SDKManifestProvider_54 + option.getId() + Messages.SDKManifestProvider_55);
					
					// Library projects are checked against the library option set.
					List<String> complete = isOptionComplete(opt, list, prjNature, projectType);
					if(!complete.isEmpty()) {
						err(Messages.SDKManifestProvider_56 + option.getId() + Messages.SDKManifestProvider_57 + complete);
						return false;
					}
					
					List<String> aligned = isOptionAligned( option, opt, list, prjNature );
					if( !aligned.isEmpty() ) {
						err(Messages.SDKManifestProvider_58 + option.getId() + Messages.SDKManifestProvider_59 + aligned);
						return false;
					}
				}
			}
		}

		return supported && valid ? true : false;
	}

	private static void err(String message) {
		// The error is logged only in development mode; listeners always get it.
		if( Platform.inDevelopmentMode() ) {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
		}
		// Every current provider's error listeners get the message, not only those of the provider
		// being refreshed.
		if (instances != null) {
			for (SDKManifestProvider provider : instances) {
				fireErrorListeners(provider, message);
			}
		}
	}

	/**
	 * Tells the error listeners of the provider about an error.
	 */
	private static void fireErrorListeners(SDKManifestProvider provider, Object error) {
		// Listeners are called on the calling thread, in registration order.
		for (ISDKListener listener : provider.errorListeners) {
			listener.handle(error);
		}
	}

	private static void warning(String message) {
		Platform.inDevelopmentMode();
	}

	/**
	 * Verifies whether the given option is aligned to the other options <br>
	 * in the list whose ID ends with <code>optStr</code>.<br>
	 * <br>
	 * The first value of the given option has to contain "." and every other
	 * such option has to have a first value with the same tail, the tail being
	 * the part from the last "." (after {@link #adaptHdrLibCheckOption(String, String)}
	 * is applied to both values).<br>
	 * If the given option has no value, a value without ".", or another such
	 * option has no value or a different tail, the option is not aligned.
	 * 
	 * @param option
	 *            evaluated option
	 * @param optStr
	 *            option ID string from {@link #SKIP_OPTIONS}
	 * @param list
	 *            the full list of options
	 * @param prjNature
	 *            prj nature of option currently evaluated
	 * 
	 * @return empty list if the option is aligned, otherwise the IDs of the
	 *         supported options matching <code>optStr</code> for the nature,
	 *         without the evaluated option
	 */
	public static List<String> isOptionAligned(OptionType option, String optStr, List<OptionType> list, String prjNature) {
		// Any nature other than C counts as C++, including null.
		boolean isCpp = !"org.eclipse.cdt.core.cnature".equals(prjNature); //$NON-NLS-1$
		List<IOption> complete = new ArrayList<>();
		// Collects the supported options matching optStr for this nature: tools for C only in C
		// projects, tools for C++ only in others, and tools for both always.
		for (IOption opt : OptionsHandler.getSupportedOptions()) {
			if (!opt.getBaseId().equals(optStr) && !opt.getBaseId().endsWith(optStr)) {
				// skipping every not-tested options locally
				continue;
			}

			ITool tool = (ITool) opt.getOptionHolder();
			switch (tool.getNatureFilter()) {

			// C nature
			case ITool.FILTER_C:
				if (!isCpp && !complete.contains(opt)) {
					complete.add(opt);
				}
				break;

			// CPP nature
			case ITool.FILTER_CC:
				if (isCpp && !complete.contains(opt)) {
					complete.add(opt);
				}
				break;

			// BOTH natures
			case ITool.FILTER_BOTH:
				if (!complete.contains(opt)) {
					complete.add(opt);
				}
				break;
			}
		}
		List<String> values = option.getValue();
		boolean isComplete = true;
		if(values != null && !values.isEmpty()) {
			// Only the first value of each option takes part.
			String value = values.get(0);			
			if(value.contains(".")) { //$NON-NLS-1$
				value = adaptHdrLibCheckOption( optStr, value );
				
				// The tail runs from the last dot, e.g. "x.cm4" gives ".cm4"; every other matching
				// option's first value must end with it.
				String token = value.substring(value.lastIndexOf('.'));
				for(OptionType item : list) {
					List<String> itemValues = item.getValue();
					// Options compare by equals, so the evaluated option is skipped.
					if(!item.equals(option) && item.getId().endsWith(optStr)) {
						if(itemValues != null && !itemValues.isEmpty()) {
							String itemValue = itemValues.get(0);
							itemValue = adaptHdrLibCheckOption( optStr, itemValue );
							
							if(!itemValue.endsWith(token)) {
								isComplete = false;
								break;
							}
						}
						else {
							isComplete = false;
							break;
						}
					}
				}
			}
			else {
				isComplete = false;
			}
		}
		else {
			isComplete = false;
		}
		List<String> related = new ArrayList<>();
		// When not aligned, all related option ids except the evaluated one are returned for the
		// error message.
		if(!isComplete) {
			// simply add all matching options from complete list of options
			for(IOption item : complete) {
				if(!item.getBaseId().equals( option.getId() )) {
					related.add(item.getBaseId());
				}
			}
			return related;
		}
		return related;
	}

	/**
	 * For the second option of {@link #SKIP_OPTIONS}, removes from the value
	 * every entry of {@link #SKIP_HDRLIB_VALUES} the value ends with.
	 *  
	 * @param optStr option ID string
	 * @param value option value
	 * @return new updated value
	 */
	private static String adaptHdrLibCheckOption(String optStr, String value) {
		// Only the header-library entry is adapted; all other ids keep their value.
		if( optStr.equals(SKIP_OPTIONS[1]) ) {
			for( String item : SKIP_HDRLIB_VALUES ) {
				if( value.endsWith( item ) ) {
					// Strips the run-time variant so only the library family is compared, e.g.
					// "x.nohost.nf" becomes "x" and "x.semihost" becomes "x".
					value = value.replace( item, "" ); //$NON-NLS-1$
				}
			}
		}
		return value;
	}
	/**
	 * Built lazily by componentTypeSwitchTable; a race between threads only builds two equal
	 * tables, and volatile publishes the filled array.
	 */
	private static volatile int[] componentTypeSwitchTable;

	/**
	 * Switch table of ComponentTypeEnum: the position (from 1) of each constant, by ordinal.
	 */
	static int[] componentTypeSwitchTable() {
		int[] table = componentTypeSwitchTable;
		if (table == null) {
			table = new int[ComponentTypeEnum.values().length];
			for (ComponentTypeEnum value : ComponentTypeEnum.values()) {
				// Entry i is i + 1, so a switch case k selects the constant whose ordinal is k -
				// 1.
				table[value.ordinal()] = value.ordinal() + 1;
			}
			componentTypeSwitchTable = table;
		}
		return table;
	}

	/**
	 * Returns the ids of supported options matching string, equal or as suffix, for the nature
	 * that the given option list lacks; an empty result means complete. E.g. supported "c.fpu" and
	 * "link.fpu" with only "c.fpu" listed returns ["link.fpu"].
	 */
	public static List<String> isOptionComplete(String string, List<OptionType> options, String nature, String buildType) {
		// Any nature other than C counts as C++, including null.
		boolean cpp = !"org.eclipse.cdt.core.cnature".equals(nature);
		List<String> optionIds = new ArrayList<>();
		List<IOption> opts = OptionsHandler.getSupportedOptions();
		// Library projects are checked against the library option set.
		if (buildType != null && buildType.equals("com.crt.advproject.projecttype.lib")) {
			opts = OptionsHandler.getSupportedOptionsLib();
		}
		for (IOption opt : opts) {
			if (opt.getBaseId().equals(string) || opt.getBaseId().endsWith(string)) {
				ITool tool = (ITool) opt.getOptionHolder();
				switch (tool.getNatureFilter()) {
				case ITool.FILTER_C:
					if (!cpp && !optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				case ITool.FILTER_CC:
					if (cpp && !optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				case ITool.FILTER_BOTH:
					if (!optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				}
			}
		}
		// Every listed id is crossed off, so the remainder is what is missing.
		for (OptionType opt : options) {
			optionIds.remove(opt.getId());
		}
		return optionIds;
	}

	/**
	 * Resolves a setting reference into concrete settings: direct ToolchainSettingType entries are
	 * taken without a support check, while a definition is looked up by id among the manifest's
	 * top-level settings, keeping only supported ones. May return an empty list.
	 */
	public static List<ToolchainSettingType> retrieveReferences(ISDKManifest manifest, ToolchainSettingRefType toolchain) {
		List<ToolchainSettingType> settings = new ArrayList<ToolchainSettingType>();
		for (Object ref : toolchain.getIdRefs()) {
			if (ref instanceof ToolchainSettingType) {
				settings.add((ToolchainSettingType) ref);
			} else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExternalDefinitionType.ExternalDefinitions.Definition definition = (ExternalDefinitionType.ExternalDefinitions.Definition) ref;
				ToolchainSettingsType toolchainSettings = manifest.getInstance().getToolchainSettings();
				// A manifest without top-level settings resolves no definition.
				if (toolchainSettings != null) {
					for (ToolchainSettingType setting : toolchainSettings.getToolchainSetting()) {
						if (isToolchainSupported(setting.getToolchain()) && isCompilerSupported(setting.getCompiler())
								&& setting.getId().equals(definition.getExtID())) {
							settings.add(setting);
						}
					}
				}
			}
		}
		return settings;
	}
	
	public static boolean isCompilerSupported(CompilerType compiler) {
		// A missing compiler, or one without a type, counts as supported; otherwise only GCC does.
		if (compiler == null) {
			return true;
		}
		CompilerEnum type = compiler.getType();
		if (type == null) {
			return true;
		}
		return type.equals(CompilerEnum.GCC);
	}

	public static boolean isCompilerSupported(List<CompilerType> compilers) {
		// An empty list means no restriction; otherwise one supported entry is enough.
		if (compilers.isEmpty()) {
			return true;
		}
		for (CompilerType compiler : compilers) {
			if (isCompilerSupported(compiler)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isCoreSupported(List<CoreType> cores, IGenericSdkCore selectedCore, String coreRole) {
		// Unwraps the generic core into its CoreType model, or null when no core is selected.
		return isCoreSupported(cores, (CoreType) (selectedCore != null ? selectedCore.getObject() : null), coreRole);
	}

	static boolean isCoreSupported(List<CoreType> cores, CoreType selectedCore, String coreRole) {
		// An empty list or no selected core means no restriction.
		if (cores.isEmpty() || selectedCore == null) {
			return true;
		}
		for (Object obj : cores) {
			if (obj instanceof CoreType) {
				CoreType core = (CoreType) obj;
				CoreEnum coretypeEnum = core.getType();
				// A listed core must match the selected core by type and by id.
				if (coretypeEnum != null && coretypeEnum.equals(selectedCore.getType())) {
					if (core.getId().equals(selectedCore.getId())) {
						// With a role given, the selected core must also list that slave role.
						if (coreRole == null) {
							return true;
						}
						for (RoleType role : selectedCore.getSlaveRoles()) {
							if (role.getId().equals(coreRole)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	static boolean isCoreSupported(List<CoreType> cores, String selectedCore, String coreRole) {
		// Same rule as above by id only, with the roles read from the listed core rather than the
		// selected one.
		if (cores.isEmpty() || selectedCore == null) {
			return true;
		}
		for (Object obj : cores) {
			if (obj instanceof CoreType) {
				CoreType core = (CoreType) obj;
				if (core.getId().equals(selectedCore)) {
					if (coreRole == null) {
						return true;
					}
					for (RoleType role : core.getSlaveRoles()) {
						if (role.getId().equals(coreRole)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	public static boolean isDeviceSupported(ComponentType component, String device) {
		// A null device, null component or a component listing no devices all pass; otherwise the
		// device id must be listed.
		if (device == null) {
			return true;
		}
		if (component == null) {
			return true;
		}
		if (component.getDevices().isEmpty()) {
			return true;
		}
		for (DeviceType d : component.getDevices()) {
			if (d.getId().equals(device)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isToolchainSupported(ToolchainType toolchain) {
		// A missing toolchain counts as supported; otherwise only the one toolchain type this code
		// targets does.
		if (toolchain == null) {
			return true;
		}
		ToolchainEnum type = toolchain.getType();
		return ToolchainEnum.MCUXPRESSO.equals(type);
	}

	public static boolean isToolchainSupported(List<ToolchainType> toolchains) {
		// An empty list means no restriction; otherwise one supported entry is enough.
		if (toolchains.isEmpty()) {
			return true;
		}
		for (ToolchainType toolchain : toolchains) {
			if (isToolchainSupported(toolchain)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isComponentSupported(ComponentType component, ComplexDependenciesParams complexDependenciesParamsIds) {
		// First the component's own device, core, toolchain and compiler lists must pass. Then
		// every board, device, core, toolchain and compiler named in its dependency expressions is
		// fixed true or false against the selection, the component is fixed true, and its rule is
		// added; the component is supported when the problem has a solution. A null component
		// counts as supported.
		if (component == null) {
			return true;
		}

		String deviceId = complexDependenciesParamsIds.deviceId;
		String coreId = complexDependenciesParamsIds.coreId;
		String coreRole = complexDependenciesParamsIds.coreRole;
		
		if (isDeviceSupported(component, deviceId) && isCoreSupported(component.getDeviceCores(), coreId, coreRole)
				&& isToolchainSupported(component.getToolchain()) && isCompilerSupported(component.getCompiler())) {

			// Starts from the component's own lists; the expression walk adds more entries.
			List<BoardType> boardDependencies = new ArrayList<>();
			List<DeviceType> deviceDependencies = new ArrayList<>(component.getDevices());
			List<CoreType> coreDependencies = new ArrayList<>(component.getDeviceCores());
			List<ToolchainType> toolchainDependencies = new ArrayList<>(component.getToolchain());
			List<CompilerType> compilerDependencies = new ArrayList<>(component.getCompiler());

			if (component.getDependencies() != null) {

				TopLevelComponentDependenciesType deps = component.getDependencies();
				List<Object> logics = deps.getAnyOfOrAllOrNot();
				getAllComplexDependencies(logics, boardDependencies, deviceDependencies, coreDependencies, toolchainDependencies, compilerDependencies);
			}
			
			// Fixing the component true asks whether its dependency rule can hold with the
			// selection.
			Problem<IdentifiableType> p = new Problem<>();
			p.addRuleFix(component, true);

			// Boards, devices and cores are fixed only for ids that are selected; unselected ones
			// are left unfixed.
			if (complexDependenciesParamsIds.boardId != null) {
				for (BoardType board : boardDependencies) {
					p.addRuleFix(board, board.getId().equals(complexDependenciesParamsIds.boardId));
				}
			}

			if (complexDependenciesParamsIds.deviceId != null) {
				for (DeviceType device : deviceDependencies) {
					p.addRuleFix(device, device.getId().equals(complexDependenciesParamsIds.deviceId));
				}
			}

			if (complexDependenciesParamsIds.coreId != null) {
				for (CoreType core : coreDependencies) {
					p.addRuleFix(core, core.getId().equals(complexDependenciesParamsIds.coreId));
				}
			}

			// Toolchains and compilers are always fixed by support, independent of the selection.
			for (ToolchainType toolchain : toolchainDependencies) {
				p.addRuleFix(toolchain, isToolchainSupported(toolchain));
			}

			for (CompilerType compiler : compilerDependencies) {
				p.addRuleFix(compiler, isCompilerSupported(compiler));
			}

			ComponentDependencyCalculator.addComponentRule(p, component, new ComponentPredicate(null));

			// A null solution means the rule cannot hold.
			List<IdentifiableType> solution = p.solve();

			if (solution != null) {
				return true;
			}

		}

		return false;
	}

	private static void getAllComplexDependencies(List<Object> logics, List<BoardType> boardDependencies,
			List<DeviceType> deviceDependencies, List<CoreType> coreDependencies, List<ToolchainType> toolchainDependencies,
			List<CompilerType> compilerDependencies) {

		// Walks the any-of, all and not tree depth-first and collects each board, device, core,
		// compiler and toolchain leaf once; the logic itself is not evaluated here.
		for (Object logic : logics) {

			if (logic instanceof AnyOfLogicType) {

				AnyOfLogicType anyOfLogic = (AnyOfLogicType) logic;

				List<Object> complex = anyOfLogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof AllLogicType) {

				AllLogicType andlogic = (AllLogicType) logic;

				List<Object> complex = andlogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof NotLogicType) {

				NotLogicType notlogic = (NotLogicType) logic;

				List<Object> complex = notlogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof BoardDependencyType) {

				BoardDependencyType boardDep = (BoardDependencyType) logic;

				BoardType dep = boardDep.getValue();

				// contains uses equals, so one item referenced several times is listed once.
				if (!boardDependencies.contains(dep)) {
					boardDependencies.add(dep);
				}

			} else if (logic instanceof DeviceDependencyType) {

				DeviceDependencyType deviceDep = (DeviceDependencyType) logic;

				DeviceType dep = deviceDep.getValue();

				if (!deviceDependencies.contains(dep)) {
					deviceDependencies.add(dep);
				}

			} else if (logic instanceof DeviceCoreDependencyType) {

				DeviceCoreDependencyType coreDep = (DeviceCoreDependencyType) logic;

				CoreType dep = coreDep.getValue();

				if (!coreDependencies.contains(dep)) {
					coreDependencies.add(dep);
				}

			} else if (logic instanceof CompilerDependencyType) {

				CompilerDependencyType compilerDep = (CompilerDependencyType) logic;

				CompilerType dep = compilerDep.getValue();

				if (!compilerDependencies.contains(dep)) {
					compilerDependencies.add(dep);
				}

			} else if (logic instanceof ToolchainDependencyType) {

				ToolchainDependencyType toolchainDep = (ToolchainDependencyType) logic;

				ToolchainType dep = toolchainDep.getValue();

				if (!toolchainDependencies.contains(dep)) {
					toolchainDependencies.add(dep);
				}
			}
		}
	}

	public static SDKMessageHolder isValidMemoryConfiguration(ExampleType example, TargetConfig tc, ISDKManifest manifest,
			String deviceId, String boardId, String coreId) {
		// Adapts tc's memory to the example, device, board and core, then reports the first pair
		// of overlapping memory regions as a warning; an empty holder means no overlap was found.
		// tc is changed as a side effect.
		SDKMessageHolder memProblems = new SDKMessageHolder();
		manifest.adaptMemory(example, tc, deviceId, boardId, coreId, Boolean.valueOf(false), true, null);
		// The info list database must exist on the config, since its config info is read directly.
		ConfigInfo configInfo = tc.getInfolistDB().getConfigInfo();
		if (configInfo != null) {
			ConfigMemory memory[] = configInfo.getConfigMemory();
			for (ConfigMemory element : memory) {
				// Checks each region against the whole list and stops at the first overlap found.
				OverlappingConfigMemory overlaps = OverlappingConfigMemory.overlaps(memory, element);
				if (overlaps != null) {
					String errmsg = String.format("Invalid memory configuration. %s overlaps with %s.\n", overlaps.getA().getName(),
							overlaps.getB().getName()); //$NON-NLS-1$
					memProblems.addMessage(SDKMessageHolder.SDKMessageType.WARNING, errmsg);
					return memProblems;
				}
			}
		}
		return memProblems;
	}
	
	/**
	 * Builds the variables the project templates are rendered with: flags for multicore role,
	 * nature, board, MTB, CMSIS, utilities, debug console and hard-fault handler, the project and
	 * device names, collected defines, component names, the folders holding component sources, and
	 * the SDK major and minor version.
	 */
	private static Map<String, Object> buildGlobalMap(ProjectParameters projectParameters) {
		boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib");
		boolean semihost = projectParameters.isSemihost();
		boolean cmsis = false;
		boolean utils = false;
		boolean debugConsole = false;
		// Multicore only when the device is multicore and slave binaries were given or a core role
		// is set.
		boolean isMulticore = projectParameters.getDevice().isMulticore()
				&& ((projectParameters.getMulticoreBinaries() != null && !projectParameters.getMulticoreBinaries().isEmpty())
						|| projectParameters.getCoreRole() != null);
		// Master needs the master core of the device and at least one slave binary to embed.
		boolean isMaster = projectParameters.getCore() != null && SDKMulticoreInfo.isMaster(projectParameters.getDevice(), projectParameters.getCore())
				&& projectParameters.getMulticoreBinaries() != null && !projectParameters.getMulticoreBinaries().isEmpty();
		boolean mtbEnabled = projectParameters.isMtbEnabled();
		String mtbBuffer = projectParameters.getMtbBuffer();
		boolean boardEmpty = projectParameters.isBoardEmpty();
		String projectName = projectParameters.getProjectName();
		IGenericSdkBoard board = projectParameters.getBoard();
		IGenericSdkDevice device = projectParameters.getDevice();
		IGenericSdkCore core = projectParameters.getCore();
		List<ComponentType> components = projectParameters.getEnabledComponents();
		String nature = projectParameters.getNature();
		List<String> componentNames = new ArrayList<String>();
		Set<String> componentSource = new HashSet<String>();
		// The folder set starts with source and board; each component's folder is added below.
		componentSource.add("source".replace("/", "")); //$NON-NLS-1$ //$NON-NLS-2$
		componentSource.add("board".replace("/", "")); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> defines = new ArrayList<>();

		// Mine defines and check if ITM redirection is set
		boolean itmRedirect = false;
		Map<String, OptionValueHolder> options = projectParameters.getOptions();
		// Only the C and C++ define options are read; their default-configuration values become
		// the defines list.
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
			String key = entry.getKey();
			if (!key.equals("gnu.cpp.compiler.option.preprocessor.def") && !key.equals("gnu.c.compiler.option.preprocessor.def.symbols")) { //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			OptionValueHolder value = entry.getValue();
			// ITM redirection is on when either define option holds SDK_DEBUGCONSOLE_ITM.
			if (value.contains("SDK_DEBUGCONSOLE_ITM")) {
				itmRedirect = true;
			}
			defines.addAll(value.getValues("com.ralvelor.mcuxpresso.default.config"));
		}

		for (ComponentType component : components) {
			// Any component whose id contains "debug_console" turns the debug console flag on.
			if (component.getId().contains("debug_console")) {
				debugConsole = true;
			}
		}
		for (ComponentType component : components) {

			ComponentTypeEnum type = component.getType();
			// case labels are indices from the ComponentTypeEnum switch table
			switch (componentTypeSwitchTable()[type.ordinal()]) {
			// Given the table, case k selects the component type whose ordinal is k - 1.
			case 2:
			case 18:
				cmsis = true;
				break;
			case 8:
				utils = true;
				break;
			default:
				break;
			}
			// Names are collected for every enabled component, whatever its type.
			componentNames.add(component.getName());
			
			// Construct folder name from target path, if exists
            String folderName = null;
            // Startup, documentation, debugger and EULA components, and those without sources, add
            // no folder.
            if (!component.getSource().isEmpty() && !component.getType().equals(ComponentTypeEnum.STARTUP)
                    && !component.getType().equals(ComponentTypeEnum.DOCUMENTATION)
                    && !component.getType().equals(ComponentTypeEnum.DEBUGGER)
                    && !component.getType().equals(ComponentTypeEnum.EULA)) {
                if (component.getTargetPath() != null) {
                    // take the first segment of targetPath
                    folderName = new org.eclipse.core.runtime.Path(component.getTargetPath()).segments()[0];
                } else {
                    folderName = SDKManifestProvider.adaptFolders(component);
                }
            }
            if (folderName != null) {
                componentSource.add(folderName);
            }
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("is_master", isMaster); //$NON-NLS-1$
		map.put("is_multicore", isMulticore); //$NON-NLS-1$
		map.put("project_example", projectParameters.isExample()); //$NON-NLS-1$
		if (nature.equals("org.eclipse.cdt.core.ccnature")) { //$NON-NLS-1$
			map.put("project_cpp_nature", true); //$NON-NLS-1$
		} else {
			map.put("project_cpp_nature", false); //$NON-NLS-1$
		}
		map.put("project_name", projectName); //$NON-NLS-1$
		map.put("itm_redirect", itmRedirect); //$NON-NLS-1$
		map.put("board_empty", boardEmpty); //$NON-NLS-1$
		
		// Example projects always report peripherals; see hasPeripherals.
		map.put("board_peripherals", hasPeripherals(projectParameters)); //$NON-NLS-1$
		
		// True for an empty-board project even without a board object.
		map.put("board_enabled", (boardEmpty || (board != null))); //$NON-NLS-1$ 
		map.put("year", Calendar.getInstance().get(Calendar.YEAR));  //$NON-NLS-1$
		map.put("board_name", "board"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("mtb_enabled", mtbEnabled); //$NON-NLS-1$
		map.put("mtb_size", mtbBuffer); //$NON-NLS-1$
		map.put("cmsis_enabled", cmsis); //$NON-NLS-1$
		map.put("lib_project", isLib); //$NON-NLS-1$
		// Utilities count only for empty-board projects.
		map.put("utils_enabled", (boardEmpty && utils)); //$NON-NLS-1$
		map.put("hardfault_enabled", projectParameters.isHardFaultHandler()); //$NON-NLS-1$
		String coreString = ""; //$NON-NLS-1$
		final String metaMulticore = device.getMetadata("vendor.device.multicore"); //$NON-NLS-1$
		boolean isDeviceMulticore = Boolean.valueOf(metaMulticore);
		// The core name is appended for multi-core devices, e.g. device "D1" with core "c0" gives
		// "D1_c0".
		if (device.getCores().size() > 1 || isDeviceMulticore) {
			coreString = "_" + core.getName(); //$NON-NLS-1$
		}
		map.put("device", device.getName() + coreString); //$NON-NLS-1$
		map.put("semihost_enabled", semihost); //$NON-NLS-1$
		map.put("defines", defines); //$NON-NLS-1$
		map.put("components", componentNames); //$NON-NLS-1$
		// The source folder must be set before this map is built; doCreateProject creates it
		// first.
		map.put("source_folder", projectParameters.getSourceFolder().getName()); //$NON-NLS-1$
		map.put("components_source", componentSource); //$NON-NLS-1$
		map.put("debug_console_enabled", debugConsole); //$NON-NLS-1$
		map.put("core_type", ((CoreType) core.getObject()).getType().value()); //$NON-NLS-1$
		// Major and minor go in as strings, e.g. 2.14.0 gives "2" and "14".
		Version ver = new Version(projectParameters.getPack().getVersion().toString());
		map.put("sdk_version_major", String.valueOf(ver.getMajor())); //$NON-NLS-1$
		map.put("sdk_version_minor", String.valueOf(ver.getMinor())); //$NON-NLS-1$
		return map;
	}

	/**
	 * Does the given project contain peripheral code
	 */
	private static boolean hasPeripherals(ProjectParameters projectParameters) {
		// Examples always count; board-less non-example projects never do; otherwise true when the
		// board component has a file mask named exactly peripherals.c, peripherals.cpp or
		// peripherals.h.
		IGenericSdkBoard board = projectParameters.getBoard();
		List<SourceType> sources = new ArrayList<SourceType>();
		if (board == null || projectParameters.isExample()) {
			if (projectParameters.isExample()) {
				// example projects always support peripherals generation
				return true;
			}
		} else {
			ISDKManifest manifest = projectParameters.getPack();
			ComponentType boardComponent = manifest.getBoardComponent(board.getId(), projectParameters.getDevice().getId());
			if (boardComponent != null) {
				sources.addAll(boardComponent.getSource());
			}
		}
		for (SourceType source : sources) {
			for (FileType file : source.getFiles()) {
				// The mask must equal one of these names exactly; patterns that would match them
				// do not count.
				if (file.getMask().equals("peripherals.c") || file.getMask().equals("peripherals.cpp") || file.getMask().equals("peripherals.h")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Creates and opens the workspace project, adds the C, chosen and SDK natures, recreates the
	 * source, doc and board folders, renders templates from rsc/templates with buildGlobalMap,
	 * registers include paths, imports files through handleFiles, then configures the builder and
	 * per-resource options. Fails when a project with the name already exists; the parameters gain
	 * the project, folders and builder entries.
	 */
	private ICProject doCreateProject(final ProjectParameters projectParameters,
			final Map<String, String> toolChainSettings, final IProgressMonitor monitor) throws Exception {
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		String projectName = projectParameters.getProjectName();
		String nature = projectParameters.getNature();
		String location = projectParameters.getLocation();
		String pType = projectParameters.getProjectType();
		IGenericSdkDevice device = projectParameters.getDevice();
		Map<String, OptionValueHolder> options = projectParameters.getOptions();
		IProject project = root.getProject(projectName);

		// An existing project is never reused.
		if (project.exists()) {
			String message = NLS.bind(Messages.SDKManifestProvider_37, projectName);
			throw new SDKException(message);
		}
		if (location != null) {
			IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(project.getName());
			// A location ending in the project name is cut back before that name, e.g.
			// "/work/demo" for project demo becomes "/work/".
			int index = location.length();
			// location cannot end with project name - remove it from there, not needed
			if (location.endsWith(projectName)) {
				index = location.lastIndexOf(projectName);
			}
			location = location.substring(0, index);
			org.eclipse.core.runtime.Path locPath = new org.eclipse.core.runtime.Path(location);
			IPath defaultPath = Platform.getLocation();
			IPath newPath = locPath;
			// A null location puts the project in the workspace's default place.
			if (defaultPath.equals(newPath)) {
				newPath = null;
			}
			description.setLocation(newPath);
			project.create(description, subMonitor.split(2));
		} else {
			project.create(subMonitor.split(2));
		}
		project.open(subMonitor.split(2));
		IProjectDescription description = project.getDescription();
		// The C nature is always first; the chosen nature may repeat it for C projects.
		description.setNatureIds(new String[] { "org.eclipse.cdt.core.cnature", nature, "com.ralvelor.mcuxpresso.core.datamodels.sdkNature" });
		project.setDescription(description, subMonitor.split(2));
		// The C model element wraps the project for the CDT calls that follow.
		ICProject cProject = CoreModel.getDefault().create(project);
		
		// In Eclipse, we need to at least have a source folder to show the project contents properly.
		IFolder srcFolder = cProject.getProject().getFolder("source");
		// A folder already on disk is deleted and recreated, so leftovers from an earlier project
		// at this place do not stay.
		if (srcFolder.exists()) {
			srcFolder.delete(true, null);
		}
		srcFolder.create(true, true, null);
		subMonitor.worked(2);
		
		// global setting of the project - source folder for files
		projectParameters.setSourceFolder(srcFolder);
		// The source folder becomes a builder source entry; the flag value is passed as given.
		projectParameters.addBuilderEntry(new CSourceEntry(srcFolder.getName(), null, 28));
		
		// Manifests without data-driven paths also get a fresh doc folder for documentation
		// sources.
		if (!projectParameters.getPack().hasDataDrivenPaths()) {
			IFolder docFolder = cProject.getProject().getFolder("doc");
			if (docFolder.exists()) {
				docFolder.delete(true, null);
			}
			docFolder.create(true, true, null);
			// update default folder for doc files
			projectParameters.setDocFolder(docFolder);
		}
		
		subMonitor.worked(2);
		
		// A board folder is made when a component is named after the board or is the device
		// component, or for an empty-board project without a device component.
		Boolean addBoardFolder = false;
		for (ComponentType comp : projectParameters.getComponents()) {
			if (projectParameters.getBoard() != null && comp.getName().equals(projectParameters.getBoard().getId())
					|| comp.equals(projectParameters.getDeviceComponent())) {
				addBoardFolder = true;
				break;
			}
		}
		if (!addBoardFolder && projectParameters.isBoardEmpty() && projectParameters.getDeviceComponent() == null) {
			addBoardFolder = true;
		}
		if (addBoardFolder) {
			IFolder boardFolder = cProject.getProject().getFolder("board");
			if (boardFolder.exists()) {
				boardFolder.delete(true, null);
			}
			boardFolder.create(true, true, null);
			projectParameters.addBuilderEntry(new CSourceEntry(boardFolder.getName(), null, 28));
			projectParameters.addInclude(createIncludeEntry(boardFolder.getProjectRelativePath().toPortableString(),
					project.getName(), null, null, null), null);
		}
		subMonitor.worked(2);
		// generate the project resources from the templates
		URL url = FileLocator.find(com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getBundle(),
				new org.eclipse.core.runtime.Path("rsc/templates"), null); //$NON-NLS-1$
		// Built after the folders exist; buildGlobalMap reads the source folder set above.
		Map<String, Object> global = buildGlobalMap(projectParameters);
		TemplateEngine.generateResources(com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getBundle(), project
				.getLocation().toOSString(), FileLocator.toFileURL(url), global, subMonitor.split(3));
		// Refreshes so the files the template engine wrote on disk become workspace resources
		// before handleFiles runs.
		project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.split(5));
		
		projectParameters.addInclude(createIncludeEntry(srcFolder.getProjectRelativePath().toPortableString(),
				project.getName(), null, null, null), null);
		// Without data-driven paths the project root is an include path too.
		if (!projectParameters.getPack().hasDataDrivenPaths()) {
			projectParameters.addInclude(createIncludeEntry(project.getProjectRelativePath().toPortableString(),
					project.getName(), null, null, null), null);
		}
		projectParameters.setProject(cProject.getProject());
		// 75 of the 100 progress units go to importing files.
		handleFiles(projectParameters, false, subMonitor.split(75));
		subMonitor.subTask(NLS.bind(Messages.SDKManifestProvider_38, projectName));
		String role = projectParameters.getCoreRole();
		List<MulticoreSlaveBinaryInfo> multicoreBinaries = projectParameters.getMulticoreBinaries();
		// Writes the build info that setResourceOptions reads, so configureResources must come
		// after it.
		configureBuilder(cProject, pType, options, device, projectParameters.getCore(), role, multicoreBinaries, toolChainSettings, projectParameters);
		configureResources(projectParameters);
		subMonitor.worked(5);
		return cProject;
	}

	@SuppressWarnings("unchecked")
	public void configureResources(ProjectParameters projectParams) {
		// Applies the per-folder and per-file toolchain settings recorded by handleSources to each
		// resource's build settings.
		Map<SourceType, IContainer> sources = projectParams.getSourcesMap();
		for (Map.Entry<SourceType, IContainer> entry : sources.entrySet()) {
			setResourceOptions(entry.getKey().getToolchainSettings(), entry.getValue(), projectParams);
		}
		// Files get their settings after folders, so file-level values are applied last.
		Map<FileType, List<IFile>> files = projectParams.getFilesMap();
		for (Map.Entry<FileType, List<IFile>> entry : files.entrySet()) {
			for (IFile item : entry.getValue()) {
				setResourceOptions(entry.getKey().getToolchainSettings(), item, projectParams);
			}
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setResourceOptions(ToolchainSettingsRefType tsref, IResource resource, ProjectParameters projectParams) {
		// Builds options from the resource's setting references and writes them, per
		// configuration, into the resource's own resource info, creating one when the resource
		// only inherits a parent's. Build info is saved once at the end; nothing happens when no
		// option applies.
		IProject project = projectParams.getProject();
		ISDKManifest pack = projectParams.getPack();
		Map<String, OptionValueHolder> options = new HashMap<String, OptionValueHolder>();
		if (tsref != null && tsref.getToolchainSetting() != null) {
			for (ToolchainSettingRefType ts : tsref.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, ts);
				for (Object oref : refs) {
					Assert.isTrue(oref instanceof ToolchainSettingType);
					ToolchainSettingType ref = (ToolchainSettingType) oref;
					if (isToolchainSupported(ref.getToolchain()) && isCompilerSupported(ref.getCompiler())) {
						buildOption(options, ts.getOption(), projectParams.getNature(), projectParams.getProjectType());
					}
				}
			}
		}
		if (!options.isEmpty()) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			for (IConfiguration conf : buildInfo.getManagedProject().getConfigurations()) {
				IPath path = resource.getProjectRelativePath();
				IResourceInfo ri2 = conf.getResourceInfo(path, false);
				// Each configuration gets its own copy, so setting one configuration cannot alter
				// the options applied to the next.
				Map<String, OptionValueHolder> options2 = OptionsHandler.cloneOptions(options);
				IResourceInfo originalResourceInfo = null;
				// With false, getResourceInfo returns the nearest parent's info when the resource
				// has none; a different path means that inheritance.
				if (ri2 != null && !path.equals(ri2.getPath())) {
					// The new info's id and name get the path with separators as '_', e.g.
					// "src/a.c" gives "src_a.c", after the parent's id and name.
					String pathId = path.toString().replace('/', '_').replace('\\', '_');
					originalResourceInfo = ri2;
					if (resource instanceof IFile) {
						ri2 = conf.createFileInfo(path, (IFolderInfo) ri2, null, ri2.getId() + pathId, ri2.getName() + pathId);
					} else {
						ri2 = conf.createFolderInfo(path, (IFolderInfo) ri2, ri2.getId() + pathId, ri2.getName() + pathId);
					}
				}
				// No info at all, not even inherited: a plain one is created.
				if (ri2 == null) {
					if (resource instanceof IFile) {
						ri2 = conf.createFileInfo(path);
					} else {
						ri2 = conf.createFolderInfo(path);
					}
				}
				// When the info was created from a parent, options are first set relative to the
				// parent's matching tool, found by unique real name.
				if (originalResourceInfo != null) {
					// apply the options to each new tool, based on the matching tool of the inherited resource info
					for (ITool tool : originalResourceInfo.getTools()) {
						for (ITool tool2 : ri2.getTools()) {
							try {
								if (tool2.getUniqueRealName().equals(tool.getUniqueRealName())) {
									OptionsHandler.setOption((IBuildObject) ri2, options2, tool2, tool);
								}
							} catch (Exception e) {
								Reporter.log(e);
							}
						}
					}
				}
				// Then every tool of the resource's info gets the options on its own.
				if (ri2 != null) {
					for (ITool tool : ri2.getTools()) {
						try {
							OptionsHandler.setOption((IBuildObject) ri2, options2, tool, null);
						} catch (Exception e) {
							Reporter.log(e);
						}
					}
				}
			}
			// One save covers every configuration changed above.
			ManagedBuildManager.saveBuildInfo(project, true);
		}
	}
	
	/**
	 * Creates the project folders for an include path and returns a CDT include entry. Relative
	 * component includes go under the component's target path or adapted folder name; others also
	 * register their folder as a source entry. An entry that contains the project name gets the
	 * project-name variable; others are wrapped as a workspace path in the project, e.g. "source"
	 * gives "${workspace_loc:/${ProjName}/source}".
	 */
	public CIncludePathEntry createIncludeEntry(String entry, String projectName, IncludeType include, ComponentType component, ProjectParameters projectParams) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject(projectName);
		try {
			// Only relative includes of components other than the project's own base component are
			// moved under the component folder.
			if (include != null && include.isRelative() && !component.getName().equals(projectName)) {
				if (component.getTargetPath() != null) {
					entry = component.getTargetPath() + "/" + entry.replace(projectName, "");
				} else {
					entry = adaptFolders(component) + "/"+entry.replace(projectName, "");
				}
				ProjectUtils.generateFolders(project, entry.replace(projectName, ""));
			} else {
				IFolder folder = ProjectUtils.generateFolders(project, entry.replace(projectName, ""));
				// A source entry is added only when parameters are given and the folder could be
				// made.
				if (projectParams != null && folder != null) {
					addSourceEntry(projectParams, folder);
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		// The flag values passed to CDataUtil are used as given.
		if(entry.contains(projectName)) {
			entry = entry.replace(projectName, VariableConstants.$_PROJ_NAME);
			return CDataUtil.createCIncludePathEntry(entry, 9);
		} else {
			return CDataUtil.createCIncludePathEntry("${workspace_loc:/${ProjName}/"+entry+"}", 17);
		}
	}
	
	/**
	 * For each file path, adds include entries for every ancestor folder below base, walking up
	 * one level at a time. E.g. base "/sdk/" and file "/sdk/devices/d1/drivers/x.h" add
	 * "/sdk/devices/d1/drivers", "/sdk/devices/d1" and "/sdk/devices", then stop at "/sdk".
	 */
	void handleIncludeEntries(ProjectParameters projParams, ISDKManifest pack, List<String> files, String base) {
		for (String file : files) {
			String path = file;
			do {
				// A path without separators has no folder to add.
				int endIndex = path.lastIndexOf(File.separator);
				if (endIndex == -1) {
					break;
				}
				path = path.substring(0, endIndex);
				// Reaching base, with or without the trailing separator, ends the walk for this
				// file.
				if(path.equals(base) || (path+File.separator).equals(base)) {
					break;
				}
				try {
					CIncludePathEntry inclPath = null;
					// Folders inside base become paths relative to the pack's variable, then
					// switched to the project form of that variable.
					if(path.contains(base)) {
						String variable = pack.getVariableName(false);
						IWorkspace workspace = ResourcesPlugin.getWorkspace();
						IPathVariableManager pathMan = workspace.getPathVariableManager();
						URI uri = pathMan.convertToRelative(new File(path).toURI(), true, variable);
						String varPath = uri.getPath().replace(variable, pack.getVariableName(true));
						inclPath = CDataUtil.createCIncludePathEntry(varPath, 1);
					} else {
						// Other folders are appended to the project form of the pack variable as
						// they are.
						String variable = pack.getVariableName(true); // use project variable
						variable = variable+"/";
						variable = variable+path;
						inclPath = CDataUtil.createCIncludePathEntry(variable, 1);
					}
					projParams.addInclude(inclPath, null);
				  } catch (CoreException e) {
					  Reporter.log(e);
				  }
			} while (!path.replace(base, "").isEmpty());
		}
	}
	
	/**
	 * Link or copy the given files into the folder
	 */
	@SuppressWarnings("unchecked")
	public List<IFile> handleFiles(IContainer folder, boolean standalone, ISDKManifest pack, List<String> files, boolean external, 
			boolean forceOverwrite, boolean fileHidden, boolean sourceConfig, IProgressMonitor monitor) throws CoreException,
			IOException, URISyntaxException {
		// One unit of work per file.
		SubMonitor subMonitor = SubMonitor.convert(monitor, files.size());
		List<IFile> destFiles = new ArrayList<IFile>();
		IFile res;
		for (String file : files) {
			subMonitor.subTask(NLS.bind(Messages.SDKManifestProvider_35, file));
			// On cancel the files handled so far are returned.
			if (subMonitor.isCanceled()) {
				break;
			}
			try {
				// Files are copied for config sources, standalone projects and zipped packs;
				// otherwise they are linked to the pack on disk.
				if (sourceConfig || standalone || pack.isZip()) {
					res = pack.copyFiles(folder, file, external, forceOverwrite, sourceConfig);
				} else {
					res = pack.linkFiles(folder, file, external, forceOverwrite);
				}
				// The hidden flag is applied to the created resource, whether copied or linked.
				res.setHidden(fileHidden);
				destFiles.add(res);
			} catch (Exception e) {
				// A failing file is logged and skipped; the remaining files still run.
				Reporter.log(e);
			} finally {
				subMonitor.worked(1);
			}
		}
		return destFiles;
	}
	
	public void deleteFiles(IContainer folder, ISDKManifest pack, List<String> files, boolean external, IProgressMonitor monitor, boolean sourceConfig) throws CoreException,
			IOException, URISyntaxException {
		// Counterpart of handleFiles: asks the pack to remove each file. Failures are logged, and
		// cancel stops the loop.
		for (String file : files) {
			monitor.subTask(NLS.bind(Messages.SDKManifestProvider_35a, file));
			if (monitor.isCanceled()) {
				break;
			}
			try {
				pack.deleteFiles(folder, file, external, sourceConfig);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}

	}
	
	/**
	 * Handle source files from file structures and components
	 */
	@SuppressWarnings("unchecked")
	public void handleFiles(ProjectParameters projectParameters, boolean includeOnly, IProgressMonitor monitor)
			throws Exception {
		// Imports every component's sources recorded in the parameters, then merges source entries
		// and adds component include paths.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		// Components are imported in the map's insertion order, which decides which component
		// overwrites shared files.
		List<ComponentType> components = new ArrayList<>(sources.keySet());
		ComponentType boardComponent = null;
		ComponentType deviceComponent = null;
		// With a board, its component is looked up; without one, the device component gets
		// overwrite rights instead.
		if (projectParameters.getBoard() != null) {
			boardComponent = projectParameters.getPack().getBoardComponent(projectParameters.getBoard().getId(),
					projectParameters.getDevice().getId());
		} else {
			deviceComponent = projectParameters.getDeviceComponent();
		}

		// Two work units per component: one for the pack's sources and one for the board-support
		// pass.
		SubMonitor loopProgress = subMonitor.split(95).setWorkRemaining(2 * components.size());
		boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib");
		// Config files that the example's own source component supplies are excluded for other
		// components; computed once before the loop.
		projectParameters.setIgnoredConfigFiles(getIgnoredConfigFiles(projectParameters));
		for (ComponentType component : components) {
			// For empty-board projects the board component is skipped entirely.
			if (!projectParameters.isBoardEmpty() || boardComponent == null
					|| !boardComponent.getId().equals(component.getId())) {
				boolean skipStartupComponent=true;
				ISDKManifest manifest = projectParameters.getPack();
				// with schema version 3.6.0 the startup component is kept, but its startup files are skipped
				if (ComponentTypeEnum.STARTUP.equals(component.getType())&&isLib&&manifest!=null&&manifest.getSchemaVersion()!=null) {
					Version version = manifest.getSchemaVersion();
					if (version.compareTo(new Version(3,6,0))==0) { 
						skipStartupComponent = false;
						projectParameters.setSkipStartupFiles(true);
					} else {
						projectParameters.setSkipStartupFiles(false);
					}
				}
				// do not import startup components for libraries, except for schema version 3.6.0
				if (isLib&skipStartupComponent&&ComponentTypeEnum.STARTUP.equals(component.getType())) {
					continue;
				}
				// Without a reason to overwrite, files already in the project are kept.
				boolean forceOverwrite = false;
				if (projectParameters.isExample()) {
					// ensure only last component overwrites the files (i.e. project specific)
					forceOverwrite = components.indexOf(component) == components.size() - 1;
				} else if (deviceComponent != null && component.getId().equals(deviceComponent.getId())) {
					forceOverwrite = true;
				}
				handleSources(projectParameters, component, includeOnly, forceOverwrite, loopProgress.split(1));

				// When the board comes from outside the pack, the software provider imports the
				// component's sources a second time, with overwrite on.
				if (projectParameters.getBoard() != null
						&& !projectParameters.getPack().getBoards().contains(projectParameters.getBoard())) {
					SDKSoftwareProvider.handleSources(projectParameters, component, includeOnly, true, loopProgress.split(1));
				} else {
					loopProgress.worked(1);
				}
			} else {
				loopProgress.worked(2);
			}
		}
		// Exclusion entries for the same folder are merged before include paths are added.
		checkSourceEntries(projectParameters);
		handleComponentsIncludes(projectParameters, subMonitor.split(5), projectParameters.getPack());
	}
	
	public void deleteFiles(ProjectParameters projectParameters, IProgressMonitor monitor) throws Exception {
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		// Keys are copied before deleting, so deleteSources may read the same map.
		List<ComponentType> types = new ArrayList<ComponentType>();
		for (Map.Entry<ComponentType, List<SourceType>> entry: sources.entrySet()) {
			types.add(entry.getKey());
		}
		for (ComponentType t: types) {
			deleteSources(projectParameters, t, monitor);
		}
	}

	/**
	 * Deletes the files handleSources would import for one component, choosing destination and
	 * files the same way, then removes the destination folder and its parent when they are left
	 * empty.
	 */
	private void deleteSources(ProjectParameters projectParameters, ComponentType component, IProgressMonitor monitor)
			throws Exception {
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		List<ComponentType> enabledComponents = projectParameters.getEnabledComponents();

		IProject container = projectParameters.getProject();

		IFolder srcFolder = projectParameters.getSourceFolder();
		IFolder docFolder = projectParameters.getDocFolder();
		SDKManifestFilter filter = projectParameters.getFilter();
		ISDKManifest pack = projectParameters.getPack();

		String nature = projectParameters.getNature();
		IGenericSdkBoard board = projectParameters.getBoard();
		IGenericSdkDevice device = projectParameters.getDevice();
		IGenericSdkCore core = projectParameters.getCore();

		// No core role is given, so role checks do not restrict which sources are removed.
		ComplexDependenciesParams complexDependenciesParamsIds =
				new ComplexDependenciesParams(board, device, core, null);

		List<TemplateFileType> templateFilesToRemove = projectParameters.getTemplateFiles();

		for (SourceType source : sources.get(component)) {
			SourceTypeEnum type = source.getType();

			// Sources skipped on import are skipped here too.
			if (!hasRequired(pack, complexDependenciesParamsIds, source, enabledComponents)) {
				continue;
			}

			if (source.isTemplate() != null && source.isTemplate() && !projectParameters.getUseTemplates()) {
				continue;
			}

			List toolchains = getToolchainsForSource(source, pack);
			if (!isToolchainSupported(toolchains)) {
				continue;
			}

			List<CompilerType> compilers = getCompilersForSource(source, pack);
			if (!isCompilerSupported(compilers)) {
				continue;
			}

			IContainer parentFolder = srcFolder;

			// The base component's files live in the source folder; others go under their own
			// folder.
			if (!projectParameters.isBaseComponent(component)) {
				if (source.getTargetPath() != null && !source.isRelative()) {
					parentFolder = container;
				} else if (component.getTargetPath() != null) {
					parentFolder = ProjectUtils.generateFolders(container, component.getTargetPath());
				} else {
					parentFolder = container.getFolder(adaptFolders(component));
				}

			}

			IContainer destFolder = null;
			if (projectParameters.getPack().hasDataDrivenPaths()) {
				String destPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
				destFolder = projectParameters.getProject().getFolder(destPath);
			} else if (source.getTargetPath() != null) {
				if (type.equals(SourceTypeEnum.DOC)) {
					if (source.getTargetPath().equals(docFolder.getName())) {
						parentFolder = container;
					}

					else {
						parentFolder = docFolder;
					}
				}
				if (SDKDataDrivenPaths.isEmptyPath(source.getTargetPath())) {
					destFolder = container;
				} else {
					destFolder = ProjectUtils.generateFolders(parentFolder, source.getTargetPath());
				}
			} else if (type.equals(SourceTypeEnum.LIB) || type.equals(SourceTypeEnum.LIB_C)
					|| type.equals(SourceTypeEnum.LIB_CPP) || type.equals(SourceTypeEnum.OBJECT)
					|| type.equals(SourceTypeEnum.OBJECT_C) || type.equals(SourceTypeEnum.OBJECT_CPP)) {
				destFolder = container.getFolder(new org.eclipse.core.runtime.Path("libs"));
				if (!destFolder.exists()) {
					if (destFolder instanceof IFolder) {
						((IFolder) destFolder).create(true, true, null);
					}
				}
			} else {
				destFolder = parentFolder;
			}

			String path;
			if (projectParameters.getPack().hasDataDrivenPaths()) {
				path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
			} else {
				path = source.getPath();
			}

			String basePath = filter.basePath(path);

			List<FileType> sourceFiles = source.getFiles();

			for (FileType file : sourceFiles) {
				List<String> files = new ArrayList<String>();
				String mask = file.getMask();
				boolean external = false;

				if (monitor.isCanceled()) {
					return;
				}

				// With templates on, only template files in the removal list are deleted.
				if (source.isTemplate() != null && source.isTemplate() && projectParameters.getUseTemplates() &&
						templateFilesToRemove != null
						&& !templateFilesToRemove.contains(new TemplateFileType(component, source, file))) {
					continue;
				}

				String osPath = pack.getBaseFolder().toString() + File.separator;

				File folder = new File(osPath + basePath);

				// Prefer files found in the lookup location; fall back to the pack when none match
				if (projectParameters.getLookupLocation() != null && !projectParameters.getLookupLocation().isEmpty()) {
					// Files are collected from the lookup folder by mask and by base path; when
					// none are found the pack's own folder is scanned.
					folder = new File(
							projectParameters.getLookupLocation() + File.separator + basePath);

					if (folder.exists()) {
						external = true;
						Path directory = Paths.get(folder.toString());
						Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
							@Override
							public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
									throws IOException {
								return FileVisitResult.CONTINUE;
							}

							@Override
							public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
								if (SDKManifestFilter.match(
										file.toString(),
										(basePath.endsWith(File.separator) ? basePath : basePath + File.separator) + mask))
									files.add(file.toString());
								else if (SDKManifestFilter.match(file.toString(), basePath))
									files.add(file.toString());

								return FileVisitResult.CONTINUE;
							}

						});
					}
				}

				if (!external || files.isEmpty()) {
					folder = new File(osPath + basePath);
					external = false;
					pack.scan(files, folder, filter.adapt(path, mask));
				}

				// Sources for the other language were never imported, so there is nothing to
				// delete.
				if (type.equals(SourceTypeEnum.CPP_INCLUDE) && !nature.equals("org.eclipse.cdt.core.ccnature")) {
					continue;
				}

				if (type.equals(SourceTypeEnum.C_INCLUDE) &&
						nature.equals("org.eclipse.cdt.core.ccnature")) {
				}

				if ((type.equals(SourceTypeEnum.SRC_CPP) && !nature.equals("org.eclipse.cdt.core.ccnature"))
						|| (type.equals(SourceTypeEnum.SRC_C) && nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				}

				deleteFiles(destFolder, pack, files, external, monitor, Boolean.TRUE.equals(source.isConfig()));

				// A folder left with no members is removed, after its source entries are updated;
				// then the same is done for its parent, one level only.
				if (destFolder.exists() && destFolder.members().length == 0) {
					ProjectUtils.updateEntries(destFolder, projectParameters.getProject());
					destFolder.delete(true, monitor);
				}

				if (destFolder.getParent().exists() && destFolder.getParent().members().length == 0) {
					ProjectUtils.updateEntries(destFolder.getParent(), projectParameters.getProject());
					destFolder.getParent().delete(true, monitor);
				}
			}
		}
	}

	private static boolean isCoreIncludeSupported(IncludeType include, IGenericSdkCore core) {
		// No cores listed means any core; otherwise the project core id must be listed.
		if (include.getDeviceCores().isEmpty()) {
			return true;
		}
		for (Object entry : include.getDeviceCores()) {
			CoreType coreEntry = (CoreType) entry;
			if (coreEntry.getId().equals(core.getId())) {
				return true;
			}
		}
		return false;

	}

	private void handleComponentsIncludes(ProjectParameters projectParameters, IProgressMonitor monitor,
			ISDKManifest pack) throws Exception {
		// Adds include paths of enabled components whose toolchain, compiler, core, core
		// attributes and board match. For linked packs, neither standalone nor zipped, the path
		// uses the pack variable; otherwise the folder is made in the project by
		// createIncludeEntry.
		var enabledComponentsNonProjTempl = projectParameters.getEnabledComponents()
				.stream()
				.filter(c -> !ComponentTypeEnum.PROJECT_TEMPLATE.equals(c.getType()));

		var enabledComponentsProjTempl = projectParameters.getEnabledComponents()
				.stream()
				.filter(c -> ComponentTypeEnum.PROJECT_TEMPLATE.equals(c.getType()));

		List<ComponentType> enabledComponents;
		// From the project-template unification schema on, project-template components are handled
		// last, so their includes follow the others.
		if (ISDKManifest.MANIFEST_PROJECT_TEMPLATE_UNIFICATION_VERSION.compareTo(pack.getSchemaVersion()) <= 0) {
			enabledComponents = Stream.concat(enabledComponentsNonProjTempl, enabledComponentsProjTempl).toList();
		} else {
			enabledComponents = projectParameters.getEnabledComponents();
		}

		IGenericSdkCore core = projectParameters.getCore();
		IGenericSdkBoard board = projectParameters.getBoard();

		for (ComponentType component : enabledComponents) {
			ComponentType.IncludePaths includes = component.getIncludePaths();
			if (includes == null) {
				continue;
			}

			for (ComponentIncludeType include : includes.getIncludePath()) {

				// The compiler may be given directly or as a reference to resolve.
				Object compilerObj = include.getCompiler();
				CompilerType compiler = null;

				if (compilerObj instanceof CompilerType) {
					compiler = (CompilerType) compilerObj;
				} else if (compilerObj instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					compiler = pack
							.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) compilerObj,
									CompilerType.class);
				}

				// Toolchain references are resolved and unresolved ones dropped, so an include
				// whose toolchains are all unknown has an empty list and passes the check.
				List toolchains = include.getToolchain();
				if (!toolchains.isEmpty() &&
						toolchains.get(
								0) instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					ArrayList<ToolchainType> list = new ArrayList<ToolchainType>();

					for (var def : toolchains) {
						ToolchainType toolchain = pack
								.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) def,
										ToolchainType.class);
						if (toolchain != null) {
							list.add(toolchain);
						}
					}

					toolchains = list;
				}

				if (!(isToolchainSupported(toolchains) && isCompilerSupported(compiler))
						|| !isCoreIncludeSupported(include, core)
						|| !areCoreAttributesSupported(include, core)
						|| !isBoardSupported(include, board)) {
					continue;
				}

				if (!projectParameters.isStandalone() && !pack.isZip()) {
					String includePath = null;

					// With data-driven paths the base component's path is used as given and other
					// components get their computed path.
					if (pack.hasDataDrivenPaths()) {
						if (projectParameters.isBaseComponent(component)) {
							includePath = include.getPath();
						} else {
							includePath = SDKDataDrivenPaths.getIncludeTypePath(component, include, false);
						}
					} else if (!projectParameters.isBaseComponent(component)) {

						// Without data-driven paths the component type value is put in front
						// unless the path already starts with it, e.g. type value "T" and path
						// "inc" give "T/inc"; the base component gets no pack include.
						String basePath = component.getType().value();
						includePath = include.getPath().startsWith(basePath) ? include.getPath()
								: basePath + "/" + include.getPath();
					}

					if (includePath != null) {
						String variable = pack.getVariableName(true);
						String path = variable;
						path += "/";
						path += includePath;

						CIncludePathEntry inclPath = CDataUtil.createCIncludePathEntry(path, 1);
						projectParameters.addInclude(inclPath, include.getType());
					}

					// Linked packs stop here; the project-folder path below is only for copied
					// files.
					continue;
				}

				String path;
				if (projectParameters.getPack().hasDataDrivenPaths()) {
					path = SDKDataDrivenPaths.getIncludeTypePath(component, include, projectParameters.isStandalone());
				} else {
					path = include.getPath();
				}

				// Copied includes point at the folder inside the project and create it.
				CIncludePathEntry inclPath = createIncludeEntry(path, projectParameters.getProjectName(),
						include, component, projectParameters);
				projectParameters.addInclude(inclPath, include.getType());
			}

		}
	}

	/**
	 * Built lazily by sourceTypeSwitchTable; volatile publishes the filled array.
	 */
	private static volatile int[] sourceTypeSwitchTable;

	/**
	 * Switch table of SourceTypeEnum: the position (from 1) of each constant, by ordinal.
	 */
	static int[] sourceTypeSwitchTable() {
		// Entry i is i + 1, so a switch case k selects the source type whose ordinal is k - 1.
		int[] table = sourceTypeSwitchTable;
		if (table == null) {
			table = new int[SourceTypeEnum.values().length];
			for (SourceTypeEnum value : SourceTypeEnum.values()) {
				table[value.ordinal()] = value.ordinal() + 1;
			}
			sourceTypeSwitchTable = table;
		}
		return table;
	}

	/**
	 * Imports one component's sources: skips those whose condition, template flag, core, core
	 * attributes, board, toolchain or compiler do not match, chooses the destination folder, sets
	 * hidden flags, finds the matching files, then copies or links them and updates includes,
	 * preinclude flags, linker script options or library and object options by source type.
	 * Records source-to-folder and file-to-imports for configureResources.
	 */
	public void handleSources(ProjectParameters projectParameters, ComponentType component, boolean includeOnly, boolean forceOverwrite, IProgressMonitor monitor) throws Exception {
		final Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		final List<ComponentType> enabledComponents = projectParameters.getEnabledComponents();
		final IProject project = projectParameters.getProject();
		final SDKManifestFilter filter = projectParameters.getFilter();
		final String nature = projectParameters.getNature();
		final Map<String, OptionValueHolder> options = projectParameters.getOptions();
		final boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib"); //$NON-NLS-1$
		final List<TemplateFileType> templateFilesPaths = projectParameters.getTemplateFiles();
		// Budget is 11 units per source; after each fully processed source the remaining work is
		// reset from the number processed so far.
		final int numWorkItemsInLoop = 11;
		
		int remainingWork = numWorkItemsInLoop * sources.get(component).size();
		final SubMonitor subMonitor = SubMonitor.convert(monitor, remainingWork);
		final IGenericSdkBoard board = projectParameters.getBoard();
		final IGenericSdkDevice device = projectParameters.getDevice();
		final IGenericSdkCore core = projectParameters.getCore();
		// No core role is given here; the role is checked separately below against the project's
		// core.
		final ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		// config files in the ignored list are not copied to the project
		List<FileType> ignoredConfigFiles = projectParameters.getIgnoredConfigFiles();
		final Version manifestVersion = projectParameters.getPack().getSchemaVersion();
		// Schema 3.14.0 or newer changes how an existing config file of an SCR component is
		// treated below.
		final boolean isSDK215OrNewer = manifestVersion.compareTo(new Version(3, 14, 0)) >= 0;
        
        int componentIndx = 0;
		for (SourceType source : sources.get(component)) {
		    ISDKManifest pack = projectParameters.getPack();
			final SourceTypeEnum type = source.getType();
			
			// A source with a condition is imported only when one required component is enabled.
			if (!hasRequired(pack, complexDependenciesParamsIds, source, enabledComponents)) {
				continue;
			}
			
			if (source.isTemplate() != null && source.isTemplate() && !projectParameters.getUseTemplates()) { // template sources are skipped when templates are not used
				continue;
			}

			// skip sources whose cores are not supported
			if (!isCoreSupported(source.getDeviceCores(), projectParameters.getCore(), projectParameters.getCoreRole())) {
				continue;
			}
			
			// Core attributes and boards are only declared on component sources; other source
			// kinds skip these checks.
			if (source instanceof ComponentSourceType && !areCoreAttributesSupported((ComponentSourceType) source, projectParameters.getCore())) {
				continue;
			}
			
			if (source instanceof ComponentSourceType && !isBoardSupported((ComponentSourceType) source, board)) {
				continue;
			}
			
			final List toolchains = getToolchainsForSource(source, pack);
			if (!isToolchainSupported(toolchains)) {
				continue;
			}
			
			final List<CompilerType> compilers = getCompilersForSource(source, pack);
			if (!isCompilerSupported(compilers)) {
				continue;
			}
			
			IContainer destFolder = null;
			
			// Data-driven paths give the destination directly; every destination except for docs
			// gets a source entry.
			if (projectParameters.getPack().hasDataDrivenPaths()) {
			    final String destPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
			    if (SDKDataDrivenPaths.isEmptyPath(destPath)) {
			        destFolder = project; // empty path -> copy to root!
			    } else {
			        destFolder = ProjectUtils.generateFolders(project, destPath);
			    }
		        ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
		        if (sourceEntry == null 
						&& !type.equals(SourceTypeEnum.DOC)) { // docs are not part of a source entry
			        sourceEntry = addSourceEntry(projectParameters, destFolder);
		        }
			} else {
                IContainer parentFolder = projectParameters.getSourceFolder();
                
				// scr files go to source folder unless defined otherwise
                if (!component.getType().equals(ComponentTypeEnum.SCR) || source.getTargetPath() != null) {
					// A non-relative target path is resolved from the project root; otherwise the
					// component's target path or its adapted folder name is the parent.
					if (source.getTargetPath() != null && !source.isRelative()) {
						parentFolder = project;
                    } else if (component.getTargetPath() != null) {
	                    parentFolder = ProjectUtils.generateFolders(project, component.getTargetPath());
                        addSourceEntry(projectParameters, parentFolder);
                    } else {
                        parentFolder = project.getFolder(adaptFolders(component));
					}
                }
                
                // A new parent folder is created once, added to the includes and made a source
                // entry; nothing is created in include-only mode.
                if (!includeOnly && !parentFolder.exists() && parentFolder instanceof IFolder) {
                    ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), parentFolder);
                    ((IFolder) parentFolder).create(true, true, subMonitor.split(1));
                    projectParameters.addInclude(createIncludeEntry(parentFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null); // add folder to project includes
                    if (sourceEntry == null) {
                        sourceEntry = addSourceEntry(projectParameters, parentFolder);
                    }
                }

				// calculate target path for 'additional' files (docs and other...)...
				if (source.getTargetPath() != null) {
					if (type.equals(SourceTypeEnum.DOC)) {
						final IFolder docFolder = projectParameters.getDocFolder();
						// A doc target equal to the doc folder's name is resolved from the root,
						// so the folder is not nested inside itself.
						if (source.getTargetPath().equals(docFolder.getName())) {
							parentFolder = project;
						} else {
							parentFolder = docFolder;
						}
					}
					
					// An empty target path means the project root.
					if (SDKDataDrivenPaths.isEmptyPath(source.getTargetPath())) {
					    destFolder = project; // empty path -> copy to root!
					} else {
					    destFolder = ProjectUtils.generateFolders(parentFolder, source.getTargetPath());
				        ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
				        if (sourceEntry == null && !type.equals(SourceTypeEnum.DOC)) { //TODO: Should we create source entry for targetPath folder?
					        sourceEntry = addSourceEntry(projectParameters, destFolder);
				        }
					}
				} else if (type.equals(SourceTypeEnum.LIB)
								|| type.equals(SourceTypeEnum.LIB_C)
								|| type.equals(SourceTypeEnum.LIB_CPP)
					            || type.equals(SourceTypeEnum.OBJECT)
					            || type.equals(SourceTypeEnum.OBJECT_C)
					            || type.equals(SourceTypeEnum.OBJECT_CPP)) {
				    // Library and object files go to a libs folder at the project root, created on
				    // demand.
				    destFolder = project.getFolder(new org.eclipse.core.runtime.Path("libs"));
					if (!destFolder.exists() && destFolder instanceof IFolder) {
					    ((IFolder) destFolder).create(true, true, null);
					}
				} else {
				    destFolder = parentFolder;
				}
			}


            final String path;
            if (projectParameters.getPack().hasDataDrivenPaths()) {
                path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
            } else {
                path = source.getPath();
            }
            // The filter reduces the source path to the folder scanned for files.
            final String basePath = filter.basePath(path);
			final List<FileType> sourceFiles = source.getFiles();
			// Compared by reference with Boolean.TRUE, so a null attribute counts as false.
			final boolean sourceExcluded = source.isExclude() == Boolean.TRUE;
			final boolean sourceHidden = source.isHidden() == Boolean.TRUE.booleanValue();
			final boolean sourceConfig = source.isConfig() == Boolean.TRUE;
			
			// A visible source unhides the folder; a hidden source hides it only when every
			// existing member is already hidden.
			if (!sourceHidden) {
			    destFolder.setHidden(false);
			} else if (!(destFolder instanceof IFolder) || ((IFolder) destFolder).isHidden()) {
			    // Do nothing!
			} else {
			    boolean visibleFile = false;
			    for (IResource res : destFolder.members()) {
			        if (!res.isHidden()) {
			            visibleFile = true;
			            break;
			        }
			    }
			    if (!visibleFile) {
			        destFolder.setHidden(true);
			    }
			}
			
			// Recorded for configureResources, which applies the source's settings to this folder.
			projectParameters.getSourcesMap().put(source, destFolder);
			
			// Standalone projects copy; a COPY method on an unzipped pack copies too.
			final boolean standalone = projectParameters.isStandalone() || (!pack.isZip() && MethodTypeEnum.COPY.equals((source.getMethod())));
			final IContainer savedDestFolder = destFolder;
			for (FileType file : sourceFiles) {
				// Reset for each file, since config files may be redirected to another folder
				// below.
				destFolder = savedDestFolder;
				// skip config files that are in the ignored list
				if (sourceConfig && ignoredConfigFiles.contains(file)) {
					// The example's own copy of this config file wins; this component's copy is
					// not imported.
					final String msg = NLS.bind(Messages.SDKManifestProvider_22, component.getId(), file.getMask());
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", msg);
					continue;
				}
				
				// define folder per file when required...
				if (sourceConfig) {
					// A config file already in the project is reused in place: non-SCR components
					// write to its folder, and from schema 3.14 an SCR component keeps the
					// existing file and copies nothing.
					final IResource configFile = Utils.findInProject(destFolder.getProject(), file.getMask());
					if (configFile == null) {
						destFolder = savedDestFolder;
					} else {
						if (!ComponentTypeEnum.SCR.equals(component.getType())) {
							destFolder = configFile.getParent();
						} else if (isSDK215OrNewer) { // if the config file of an SCR component already exists, do not copy it
							Reporter.log(NLS.bind(Messages.SDKManifestProvider_80, file.getMask(), configFile.getProject().getName()));
							continue;
						}
					}
				}
				
				// A file is hidden when its source or the file itself is.
				final boolean fileHidden = sourceHidden || file.isHidden() == Boolean.TRUE.booleanValue();
				final boolean fileGenerated = source.isGeneratedDuringBuild() || file.isGeneratedDuringBuild();

				if (fileGenerated) {
					// create the file if it does not exist yet
					final String destPath = filter.adapt(new File(destFolder.getLocationURI()).toString(), file.getMask());
                    // Files produced by the build are created empty in append mode, so an existing
                    // file keeps its content and the project has the file before the first build.
                    try (FileOutputStream os = new FileOutputStream(destPath, true)) {}
				}
				
				final List<String> files = new ArrayList<String>();
				final String mask = file.getMask();

				// skip default startup files when relevant
				if ((isLib && projectParameters.isSkipStartupFiles() && mask != null && mask.toLowerCase().startsWith("startup_"))) { //$NON-NLS-1$
					// 1. do not copy startup files; they are not needed for library
					continue;
				}

				// Ignore this file path if we are using templates and it is not in the template file list
				if (source.isTemplate() != null && source.isTemplate() && projectParameters.getUseTemplates() && templateFilesPaths != null &&
						!templateFilesPaths.contains(new TemplateFileType(component, source, file))) {
					continue;
				}

				// external marks files found outside the pack; alreadyScaned keeps the pack from
				// being scanned twice.
				boolean external = false;
				boolean alreadyScaned = false;
                if (subMonitor.isCanceled()) {
                    return;
                }

                // Default search folder inside the pack.
                File folder = pack.getBaseFolder().toPath().resolve(basePath).toFile();

				// With a lookup location, files are searched outside the pack first.
				if(projectParameters.getLookupLocation() != null && !projectParameters.getLookupLocation().isEmpty()) {

					folder = new File(projectParameters.getLookupLocation() + File.separator + basePath);

					final String user = getMetadata(component, "internal.example.user"); //$NON-NLS-1$
					final String externalPathATTR = getMetadata(component, "internal.example.path"); //$NON-NLS-1$
					boolean boardSDKSource = false;

					// User examples read their own folder when it lies outside the SDK, or always
					// for zipped packs.
					if (Boolean.TRUE.equals(Boolean.valueOf(user)) && externalPathATTR != null) {
						final File sdkPath = new File(pack.getManifestName());
						final File examplePath = new File(externalPathATTR);

						if (pack.isZip() || (!pack.isZip() && !examplePath.toPath().startsWith(sdkPath.toPath()))) {
							folder = examplePath;
						}
					} else if (externalPathATTR != null) {
						// Other examples with an external path first scan the pack; if nothing
						// matches, another SDK that supports the board may supply the files.
						final List<ISDKManifest> boardCompatibleSDKs = getBoardCompatibleSDKs(board.getId());
						// Only when more than one SDK supports the board; the first other SDK with
						// matches becomes the pack for this file.
						if (boardCompatibleSDKs.size() > 1) {
							external = false;
							alreadyScaned = true;
							pack.scan(files, folder, filter.adapt(path, mask));
							if (files.isEmpty()) {
								for (ISDKManifest boardSDK : boardCompatibleSDKs) {
									if (!boardSDK.equals(projectParameters.getPack())) {
										boardSDK.scan(files, folder, filter.adapt(path, mask));
										if (!files.isEmpty()) { // the files are found in another board compatible SDK; take them from there
											external = false;
											boardSDKSource = true;
											pack = boardSDK;
											break;
										}
									}
								}
							}
						}
					}
					
					// Files taken from another SDK skip this walk; otherwise every file under the
					// folder whose path matches the adapted mask is collected as external.
					if (folder.exists() && !boardSDKSource) {
						external = true;
						final Path directory = Paths.get(folder.toString());
						Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
							@Override
							public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
								return FileVisitResult.CONTINUE;
							}

							@Override
							public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
								final String fileMask = filter.adapt(path, mask);
								final String name = file.toString();

								if (SDKManifestFilter.match(name, fileMask)) {
									files.add(name);
								}

								return FileVisitResult.CONTINUE;
							}
						});
					}
				} 

				// The pack is scanned when nothing external was found, unless the board-SDK branch
				// already scanned it.
				if (!external || files.isEmpty()) {
					if (!alreadyScaned) {
						external = false;
						pack.scan(files, folder, filter.adapt(path, mask));
					}
				}

				// C++ include sources apply only to C++ projects.
				if ((type.equals(SourceTypeEnum.CPP_INCLUDE))
						&& (!nature.equals("org.eclipse.cdt.core.ccnature"))){ 
					continue;
				}

				if (type.equals(SourceTypeEnum.C_PREINCLUDE)) {
				}

				if (type.equals(SourceTypeEnum.C_INCLUDE)
						&& (nature.equals("org.eclipse.cdt.core.ccnature"))) { 
					// nothing to do here for C++ projects
				}

				// C-only and C++-only sources are dropped for the other nature.
				if (type.equals(SourceTypeEnum.SRC_CPP)
						&& (!nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				} else if (type.equals(SourceTypeEnum.SRC_C)
						&& (nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				}

				List<IFile> targetFiles = null;
				
				// copy all 'include' types files (C/C++...) and add to includes
				if ((includeOnly && type.equals(SourceTypeEnum.C_INCLUDE)) || (type.equals(SourceTypeEnum.CPP_INCLUDE))) {
					// Include sources, C ones in include-only mode and C++ ones always, are
					// imported and their folder added to the includes unless paths are
					// data-driven.
					targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
					if (!projectParameters.getPack().hasDataDrivenPaths()) {
						projectParameters.addInclude(createIncludeEntry(destFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null);
					}
				} else {
					// cases are positions in the SourceTypeEnum switch table
					switch (sourceTypeSwitchTable()[type.ordinal()]) {
						// Given the table, case k is the source type with ordinal k - 1.
						case 1:
						case 2:
						case 3:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							// An excluded source's files are kept out of the build through the
							// folder's source entry.
							if (sourceExcluded && !includeOnly) {
								ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
		                        if (sourceEntry == null) {
		                            sourceEntry = addSourceEntry(projectParameters, destFolder);
		                        }
	                            handleExcludeEntry(projectParameters, sourceEntry, destFolder, files);
							}
							break;
						case 4:
						case 6:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							// Linked packs add includes for every folder up to the manifest
							// folder; copied files use the destination folder.
							if (!projectParameters.getPack().hasDataDrivenPaths()) {
								if (!pack.isZip() && !standalone) {
									final String osPath = pack.getManifestName() + File.separator;
									handleIncludeEntries(projectParameters, pack, files, osPath);
								} else {
									projectParameters.addInclude(createIncludeEntry(destFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null);
								}
							}
							break;
						case 5:
							handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							
								// Builds a quoted -imacros flag for the preinclude file and
								// appends it to the C flags, and to the C++ flags for C++
								// projects. E.g. standalone with destination "source" and mask
								// "cfg.h" gives  -imacros
								// "${workspace_loc:/${ProjName}/source/cfg.h}"; a linked pack uses
								// the pack variable and the source path instead.
								final StringBuilder sb = new StringBuilder();
								sb.append(" -imacros ");
								sb.append('"');
								if (projectParameters.isStandalone()) {
                                    sb.append("${workspace_loc:/${ProjName}");
                                    sb.append('/');
									// A config file redirected to an existing copy is referenced
									// where that copy lives.
									if (sourceConfig && !destFolder.equals(savedDestFolder)) {
										sb.append(destFolder.getProjectRelativePath().toOSString());
									} else {
										sb.append(SDKDataDrivenPaths.getSourceTypeDestPath(component, source));
									}
                                    sb.append('/');
                                    sb.append(mask);
                                    sb.append("}");
								} else {
									sb.append(pack.getVariableName(true));
									sb.append('/');
									sb.append(SDKDataDrivenPaths.getSourceTypeSrcPath(component, source));
									sb.append('/');
									sb.append(mask);
								}
								sb.append('"');

								OptionsHandler.appendToDefaultOption(options, "gnu.c.compiler.option.misc.other",
										sb.toString());
								if (projectParameters.getNature().equals("org.eclipse.cdt.core.ccnature")) {
									OptionsHandler.appendToDefaultOption(options, "gnu.cpp.compiler.option.other.other",
											sb.toString());
								}
							break;
						case 7:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							break;
						case 10:
							// Linker scripts are always copied, since standalone is passed as
							// true.
							handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							final String script;
							// The last matching file names the script; with none found, the
							// adapted mask is used.
							if (!files.isEmpty()) {
								script = files.get(files.size()-1);
							} else {
								script = filter.adapt("", file.getMask());
							}
							final String name = getSimpleName(script);
							// The directory is the destination folder with "../" in front, e.g.
							// "linkscripts" gives "../linkscripts".
							final String scriptDir = "../" + String.valueOf(destFolder.getProjectRelativePath());
							if (nature.equals("org.eclipse.cdt.core.cnature")) {
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.script", name);
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.scriptdir", scriptDir);
							} else if (nature.equals("org.eclipse.cdt.core.ccnature")) {
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.cpp.script", name);
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.cpp.scriptdir", scriptDir);
							}
							break;
						case 15:
							// This case copies only for zipped packs and links otherwise.
							handleFiles(destFolder, pack.isZip(), pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							break;
						case 17:
						case 18:
						case 19:
							handleLibraries(subMonitor.split(1), pack, standalone, options, source, type, destFolder, files, external, forceOverwrite, fileHidden);
							break;
						case 20:
						case 21:
						case 22:
							handleObjects(subMonitor.split(1), pack, standalone, options, source, type, destFolder, files, external, forceOverwrite, fileHidden);
							break;
						default:
							// Other source types are imported only when the user asked for other
							// files.
							if (projectParameters.isUseOtherFiles()) {
								handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							}
							break;
					}
				}

				// Only cases that return their imported files are recorded for per-file settings.
				if (targetFiles != null) {
					projectParameters.getFilesMap().put(file, targetFiles);
				}
			}
            // Counts processed sources for the progress reset below; skipped sources do not count.
            componentIndx += 1;
            subMonitor.setWorkRemaining(remainingWork - componentIndx * numWorkItemsInLoop);
		}
	}

	public static boolean areCoreAttributesSupported(final ComponentSourceType source, final IGenericSdkCore core) {
		// Each attribute the source sets must equal the core's flag, and unset ones match, e.g.
		// fpu=true rejects a core without an FPU.
		boolean accept = (source.isTz() == null) || (source.isTz() ==  core.hasTz());
		accept = accept && ((source.isDsp() == null) || (source.isDsp() ==  core.hasDSP()));
		accept = accept && ((source.isMpu() == null) || (source.isMpu() ==  core.hasMPU()));
		accept = accept && ((source.isSau() == null) || (source.isSau() ==  core.hasSAU()));
		accept = accept && ((source.isFpu() == null) || (source.isFpu() ==  core.hasFPU()));
		return accept;
	}

	/**
	 * Determines whether supplied core options are supported
	 */
	private static boolean areCoreAttributesSupported(ComponentIncludeType include, IGenericSdkCore core) {
		// Same rule as for sources, applied to an include entry.
		boolean accept = include.isTz() == null || include.isTz().booleanValue() == core.hasTz();
		accept = accept && (include.isDsp() == null || include.isDsp().booleanValue() == core.hasDSP());

		accept = accept && (include.isMpu() == null || include.isMpu().booleanValue() == core.hasMPU());
		accept = accept && (include.isSau() == null || include.isSau().booleanValue() == core.hasSAU());
		accept = accept && (include.isFpu() == null || include.isFpu().booleanValue() == core.hasFPU());
		return accept;
	}

	/**
	 * Determines whether component supports provided board
	 */
	private static boolean isBoardSupported(ComponentSourceType source, IGenericSdkBoard projectBoard) {
		// A source that lists no boards applies to any project.
		if (source.getBoards().size() == 0) {
			return true;
		}

		// Boards listed but no board selected: the source does not apply.
		if (projectBoard == null) {
			return false;
		}

		for (Object o : source.getBoards()) {
			if (o instanceof BoardType) {
				BoardType board = (BoardType) o;
				if (board.getId().equals(projectBoard.getId())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Determines whether component include supports provided board
	 */
	private static boolean isBoardSupported(ComponentIncludeType include, IGenericSdkBoard projectBoard) {
		// Same rule as for sources, applied to an include entry.
		if (include.getBoards().size() == 0) {
			return true;
		}

		if (projectBoard == null) {
			return false;
		}

		for (Object o : include.getBoards()) {
			if (o instanceof BoardType) {
				BoardType board = (BoardType) o;
				if (board.getId().equals(projectBoard.getId())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Adds library files to project options
	 * @param monitor The progress that should be reported, into
	 * @param pack manifest from which the files are imported
	 * @param standalone determines whether export from standalone SDK package (outside ZIP)
	 * @param options The compiler options, into which Library files options should be copied
	 * @param source Source object tied to list of files
	 * @param type Type of source being added
	 * @param destFolder The destination folder, into which the files are copied
	 * @param files Files to be handled
	 * @param external determines whether this is external SDK or not
	 * @param forceOverwrite flag for overwriting older copy of files
	 * @throws IOException
	 * @throws CoreException
	 * @throws URISyntaxException
	 */
	private void handleLibraries(IProgressMonitor monitor, ISDKManifest pack, boolean standalone, Map<String, OptionValueHolder> options, SourceType source,
			SourceTypeEnum type, IContainer destFolder, List<String> files, boolean external, boolean forceOverwrite, boolean fileHidden)
					throws CoreException, IOException, URISyntaxException {
		List<IFile> destFiles;
		// The source's method decides between linking, copying, or the general path below.
		MethodTypeEnum method = source.getMethod();
		boolean sourceConfig = source.isConfig() != null ? source.isConfig().booleanValue() : false;
		if (method != null) {
			switch (method) {
			case LINK:
				// With LINK, true is always passed in place of the standalone flag.
				destFiles = handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
				doLibFile(pack, options, type, destFiles);
				return;
			case COPY:
				// COPY on an unzipped pack copies the files, but the linker options point at the
				// original pack location, split at the last separator, e.g. "/sdk/lib/libm.a"
				// gives path "/sdk/lib" and name "libm.a".
				if (!pack.isZip()) {
					handleFiles(destFolder, false, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
					/* In case of copy method and standalone package, add option directly */
					for (String f : files) {
						int index = f.lastIndexOf("\\");
						if (index == -1)
							index = f.lastIndexOf("/");
						String name = f.substring(index + 1, f.length());
						String path = f.substring(0, index);
						addLibOption(options, type, path, name);
					}
					return;
				}
				// COPY on a zipped pack goes on to the general path below.
				break;
			default:
				break;
			}
		}

		// Without a method, the standalone flag decides between copy and link.
		destFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
		doLibFile(pack, options, type, destFiles);
	}

	/**
	 * Adds library options to project options
	 *
	 * @param pack manifest from which the files are imported
	 * @param options The compiler options, into which Library files options should be copied
	 * @param type Type of source being added
	 * @param destFiles List of files to be added as options
	 * @throws CoreException
	 * @throws MalformedURLException
	 * @throws URISyntaxException
	 */
	private void doLibFile(ISDKManifest pack, Map<String, OptionValueHolder> options, SourceTypeEnum type, List<IFile> destFiles)
			throws CoreException, MalformedURLException, URISyntaxException, IOException {
		// Each imported library is referenced through the pack variable when it lies under the
		// pack, else through a workspace path to its project folder, e.g. "libs" gives
		// "${workspace_loc:/${ProjName}/libs}".
		for (IFile f : destFiles) {
			String varPath = getPathSubstitution(pack, f);
			if (varPath.contains(pack.getVariableName(false))) {
				addLibOption(options, type, varPath, f.getName());
			} else {
				addLibOption(options, type, "${workspace_loc:/${ProjName}/" + f.getParent().getProjectRelativePath() + "}", f.getName());
			}
		}
	}

	/**
	 * Adds list of objects to project options
	 *
	 *
	 * @param monitor The progress that should be reported, into
	 * @param pack manifest from which the files are imported
	 * @param standalone determines whether export from standalone SDK package (outside ZIP)
	 * @param options The compiler options, into which object files options should be copied
	 * @param source Source object tied to list of files
	 * @param type Type of source being added
	 * @param destFolder The destination folder, into which the files are copied
	 * @param files Files to be handled
	 * @param external determines whether this is external SDK or not
	 * @param forceOverwrite flag for overwriting older copy of files
	 * @throws IOException
	 * @throws CoreException
	 * @throws URISyntaxException
	 */
	private void handleObjects(IProgressMonitor monitor, ISDKManifest pack, boolean standalone, Map<String, OptionValueHolder> options, SourceType source,
			SourceTypeEnum type, IContainer destFolder, List<String> files, boolean external, boolean forceOverwrite, boolean fileHidden)
					throws CoreException, IOException, URISyntaxException {
		List<IFile> destFiles;
		// Mirrors handleLibraries for object files.
		MethodTypeEnum method = source.getMethod();
		boolean sourceConfig = source.isConfig() != null ? source.isConfig().booleanValue() : false;
		if (method != null) {
			switch (method) {
			case LINK:
				/* In case of link method, only add reference to options */
				destFiles = handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
				doObjFile(pack, options, type, destFiles);
				return;
			case COPY:
				if (!pack.isZip()) {
					handleFiles(destFolder, false, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
					/* In case of copy method and standalone package, add option directly */
					for (String f : files) {
						// Copied objects are referenced at their path inside the pack base folder.
						addObjOption(options, type, pack.getBaseFolder().getPath() + File.separator + f);
					}
					return;
				}
				break;
			default:
				break;
			}
		}
		destFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
		doObjFile(pack, options, type, destFiles);
	}

	/**
	 * Adds list of objects to project options
	 *
	 * @param pack manifest from which the files are imported
	 * @param options The compiler options, into which object files options should be copied
	 * @param type Type of source being added
	 * @param destFiles List of files to be added as options
	 * @throws CoreException
	 * @throws MalformedURLException
	 * @throws URISyntaxException
	 */
	private void doObjFile(ISDKManifest pack, Map<String, OptionValueHolder> options, SourceTypeEnum type, List<IFile> destFiles)
			throws CoreException, MalformedURLException, URISyntaxException, IOException {
		// Same path choice as doLibFile, but the option value is the folder path alone.
		for (IFile f : destFiles) {
			String varPath = getPathSubstitution(pack, f);
			if (varPath.contains(pack.getVariableName(false))) {
				addObjOption(options, type, varPath);
			} else {
				addObjOption(options, type, "${workspace_loc:/${ProjName}/" + f.getParent().getProjectRelativePath() + "}");
			}
		}
	}

	/**
	 * Generates base path substitution for given IFile
	 *
	 * @param pack Manifest file, from which the file comes
	 * @param f The file itself
	 * @return Generated path substitution
	 */
	private String getPathSubstitution(ISDKManifest pack, IFile f) throws CoreException, MalformedURLException, URISyntaxException, IOException {
		// Converts the file location into a path relative to the pack's variable, swaps in the
		// project form of that variable, and strips the file name, leaving the folder.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IPathVariableManager pathMan = workspace.getPathVariableManager();
		IPath path = f.getLocation();
		// With force true, the path manager rewrites the location relative to the named variable.
		URI uri = pathMan.convertToRelative(new File(path.toOSString()).toURI(), true, pack.getVariableName(false));
		String varPath = uri.getPath();
		varPath = varPath.replace(pack.getVariableName(false), pack.getVariableName(true));
		return varPath.replace(f.getName(), "");
	}

	/**
	 * Adds library option to linker options
	 *
	 * @param options Compiler options, into which the Library should be added
	 * @param type Library type
	 * @param path Path of library location
	 * @param name Name of library to set
	 */
	private void addLibOption(Map<String, OptionValueHolder> options, SourceTypeEnum type, String path, String name) {
		// library name needs to be extracted from filename
		Pattern lib = Pattern.compile("^lib(.*)\\.a$");
		// The library name is the part between "lib" and ".a", e.g. "libarm_math.a" gives
		// "arm_math", stored in the libs option with its folder in the paths option.
		Matcher matcher = lib.matcher(name);
		if (options == null) {
			return;
		}
		// Names that are not lib*.a are reported as errors and get no option.
		if (!matcher.find() || matcher.groupCount() != 1) {
			// not library file
			String message = NLS.bind(Messages.SDKManifestProvider_8, name, path);
			Reporter.reportError(Messages.SDKManifestProvider_9, message);
			return;
		}

		String libName = matcher.group(1);

		// The source type chooses whether the C, C++ or both linker options get the library.
		switch (type) {

		case LIB:
			OptionsHandler.addOptionValue("gnu.c.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.c.link.option.paths", path, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.paths", path, options);

		case LIB_C:
			OptionsHandler.addOptionValue("gnu.c.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.c.link.option.paths", path, options);

		case LIB_CPP:
			OptionsHandler.addOptionValue("gnu.cpp.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.paths", path, options);

			break;

		default:
			break;

		}
	}

	/**
	 * Adds Object option based on their type
	 *
	 * @param options Options to be modified
	 * @param type Type of object
	 * @param value Path to object
	 */
	private void addObjOption(Map<String, OptionValueHolder> options, SourceTypeEnum type, String value) {
		// The source type chooses whether the C, C++ or both user-object options get the path.
		switch (type) {
		case OBJECT:
			OptionsHandler.addOptionValue("gnu.c.link.option.userobjs", value, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.userobjs", value, options);
		case OBJECT_C:
			OptionsHandler.addOptionValue("gnu.c.link.option.userobjs", value, options);
		case OBJECT_CPP:
			OptionsHandler.addOptionValue("gnu.cpp.link.option.userobjs", value, options);
			break;
		default:
			break;
		}
	}

	/**
	 * Merges exclusion filters of builder source entries with the same name
	 * @param projectParameters The current project parameters, whose builder entries are merged
	 */
	private void checkSourceEntries(ProjectParameters projectParameters) {
		/* We are only interested in merging ACExclusionFilter's together, so go over all entries */
		Map<String, ICSourceEntry> sources = new HashMap<>();

		// Only exclusion-filter entries are merged; other entries stay as they are.
		for (ICSettingEntry entry : projectParameters.getBuilderEntries()) {
			if (entry instanceof ACExclusionFilterEntry) {
				// Each merged entry is removed and added back once, after the loop.
				projectParameters.removeBuilderEntry(entry);
				ACExclusionFilterEntry existing = (ACExclusionFilterEntry) sources.get(entry.getName());
				/* Found source path, merge in exclusions */
				if (existing != null) {
					List<IPath> list = new ArrayList<>();
					/* Add all paths of already existing exclusion path */
					for (IPath item : existing.getExclusionPatterns()) {
						list.add(item);
					}

					/* Add all exclusion patterns */
					for (IPath item : ((ACExclusionFilterEntry) entry).getExclusionPatterns()) {
						list.add(item);
					}

					/* Create entry with the merged exclusions */
					ICSourceEntry excluded = CDataUtil.addExcludePaths((ICSourceEntry) entry, list, false);
					// Later entries merge into the stored one, e.g. "src" excluding a.c and "src"
					// excluding b.c become one "src" entry excluding both.
					sources.put(excluded.getName(), excluded);
					continue;
				}

				sources.put(entry.getName(), (ICSourceEntry) entry);
			}
		}

		/* Save entries back in */
		for (ICSourceEntry entry : sources.values()) {
			projectParameters.addBuilderEntry(entry);
		}
	}

	/**
	 * Adds project source entry to includes and returns it's reference
	 *
	 * @param projectParams The current project parameters, into which the link should be included
	 * @param parentFolder Source folder to be included
	 * @return Reference to newly created source entry
	 */
	private ICSourceEntry addSourceEntry(ProjectParameters projectParams, IContainer parentFolder) {
		// The source entry is for the container ProjectUtils.getBaseParent returns, so nested
		// destinations share one entry.
		IContainer baseContainer = ProjectUtils.getBaseParent(parentFolder);
		ICSettingEntry entry = ProjectUtils.containsSourceEntry(projectParams.getBuilderEntries(), baseContainer);
		if (entry == null) {
			// A new entry is added only when that container exists in the project; otherwise null
			// is returned.
			if (baseContainer.getProject().exists(new org.eclipse.core.runtime.Path(baseContainer.getName()))) {
				entry = new CSourceEntry(baseContainer.getName(), null, 28);
				projectParams.addBuilderEntry(entry);
			}
		}

		return (ICSourceEntry) entry;
	}

	/**
	 * Excludes the unnecessary parts of source entry from build
	 *
	 * @param projectParams The current project parameters, into which the link should be included
	 * @param destFolder Source folder being handled
	 * @param files List of files to be excluded
	 */
	private void handleExcludeEntry(ProjectParameters projectParams, ICSourceEntry sourceEntry, IContainer destFolder, List<String> files) {
		// Starts from the given entry and grows one file at a time.
		ICSourceEntry excludedEntry = sourceEntry;
		for (String file : files) {
			String fileName = getSimpleName(file);
			List<IPath> paths = new ArrayList<>();
			try {
				// Files that are not in the destination folder are skipped.
				if (destFolder.findMember(new org.eclipse.core.runtime.Path(fileName)) == null) {
					continue;
				}
				String folderName = destFolder.getName();
				// In the entry's own folder the bare name is excluded; elsewhere the
				// project-relative path is used.
				if (folderName.equals(excludedEntry.getName())) {
					IPath p = new org.eclipse.core.runtime.Path(fileName);
					paths.add(p);
					excludedEntry = CDataUtil.addExcludePaths(excludedEntry, paths, false);
					continue;
				}
				IPath p = destFolder.getFile(new org.eclipse.core.runtime.Path(fileName)).getProjectRelativePath();
				paths.add(p);
				excludedEntry = CDataUtil.addExcludePaths(excludedEntry, paths, true);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		// The resulting entry is added once, after every file was handled.
		projectParams.addBuilderEntry(excludedEntry);
	}

	/**
	 * Checks, whether any of the complex conditions is satisfied for SourceType (library, source, ...)
	 *
	 * @param manifest Manifest associated with current element
	 * @param complexDependenciesParamsIds All currently active calssifier values
	 * @param source Tested manifest factor
	 * @return true if the source has no condition or any of its required components is enabled
	 */
	private boolean hasRequired(ISDKManifest manifest, ComplexDependenciesParams complexDependenciesParamsIds, SourceType source,
			List<ComponentType> enabledComponents) {
		// True when the source has no condition or when one required component is enabled.
		List<ComponentType> requiredList = source.getCondition();
		if (requiredList.isEmpty()) {
			/* No condition means it can be included */
			return true;
		}

		/* Create all active components */
		List<ComponentType> allEnabledComponents = new ArrayList<>();

		/* Check if OS component is enabled */
		boolean hasOsComp = false;

		if (enabledComponents != null) {
			/* Add all enabled components */
			for (ComponentType comp : enabledComponents) {
				if (comp.getType() == ComponentTypeEnum.OS) {
					hasOsComp = true;
				}
				allEnabledComponents.add(comp);
			}
		}

		/* If there is no enabled OS component, add baremetal */
		if (!hasOsComp) {
			// Without an enabled OS component, the pack's supported component named baremetal
			// counts as enabled, so sources conditioned on it are kept for bare-metal projects.
			List<ComponentType> osComps = manifest.getComponents(ComponentTypeEnum.OS, complexDependenciesParamsIds);
			for (ComponentType osComp : osComps) {
				/* Add baremetal OS manually */
				if ("baremetal".equals(osComp.getName()) && SDKManifestProvider.isComponentSupported(osComp, complexDependenciesParamsIds)) {
					allEnabledComponents.add(osComp);
					break;
				}
			}
		}

		// References are resolved in the manifest before the enabled-components test.
		for (Object item : requiredList) {
			if (item instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ComponentType component = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) item, ComponentType.class);

				if (allEnabledComponents.contains(component)) {
					return true;
				}
			} else {
				if (allEnabledComponents.contains(item)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Configure builder according to options
	 *
	 * @param cProject
	 * @param pType
	 * @param options
	 * @param device
	 * @param core
	 * @param role
	 * @throws Exception
	 */
	private void configureBuilder(ICProject cProject, String pType, Map<String, OptionValueHolder> options, IGenericSdkDevice device, IGenericSdkCore core,
			String role, List<MulticoreSlaveBinaryInfo> multicoreBinaries, Map<String, String> map, ProjectParameters projectParameters) throws Exception {
		// Vendor metadata picks the chip vendor database when no target config was given.
		String vendor = device.getMetadata("vendor");

		TargetConfig targetConfig = projectParameters.getTargetConfig();
		SDKManifestFilter filter = projectParameters.getFilter();
		List<String> linkedProjects = projectParameters.getLinkedProject();

		/* Creates new description and fills up needed fields */
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		// A fresh description; it is set on the project only after every configuration and option
		// is filled in.
		ICProjectDescription des = mngr.createProjectDescription(cProject.getProject(), false);

		IProject project = cProject.getProject();

		// Build configurations merge from manifest, device, board and example; later levels add
		// configurations and may change the active one.
		BuildConfigurationsType buildConfigs = null;
		buildConfigs = getBuildConfigs(projectParameters, projectParameters.getPack().getInstance(), buildConfigs);
		buildConfigs = getBuildConfigs(projectParameters, (DeviceType)projectParameters.getDevice().getObject(), buildConfigs);
		if (projectParameters.getBoard() != null) {
			buildConfigs = getBuildConfigs(projectParameters, (BoardType)projectParameters.getBoard().getObject(), buildConfigs);
		}
		if (projectParameters.isExample()) {
			// should be valid only for examples
			buildConfigs = getBuildConfigs(projectParameters, projectParameters.getExample(), buildConfigs);
		}

		// Creates the configurations and saves build info before anything reads them.
		setupManagedBuilder(des, project, pType, buildConfigs);
		/* Force the build info */
		ManagedBuildManager.saveBuildInfo(project, true);
		// Linked example names get prefix and suffix and become referenced projects, except those
		// named in a nonsecureimage option as ${linked:name}.
		if (linkedProjects != null && !linkedProjects.isEmpty()) {
			IProjectDescription projectDescription = project.getDescription();
			IWorkspaceRoot root = cProject.getProject().getWorkspace().getRoot();
			List<IProject> refs = new ArrayList<>();
			for (String linked : linkedProjects) {
				String linkedName = linked;
				// The stored base name is adapted with the same prefix and suffix the linked
				// projects were created with.
				linked = adaptLinkedName(projectParameters, projectParameters.getBaseProjectName(linked));

				// Refreshes so linked projects created just before are found.
				root.refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());// force refresh!!!
				IProject linkedProject = root.getProject(linked);
				if (linkedProject != null && !disableLink(linkedName, options)) {
					refs.add(linkedProject);
				}
			}
			projectDescription.setReferencedProjects(refs.toArray(new IProject[refs.size()]));
			project.setDescription(projectDescription, new NullProgressMonitor());
			// Multicore and TrustZone options are rewritten to the adapted linked names.
			adaptOptionLinks(options, multicoreBinaries, projectParameters, linkedProjects);
		}

		/* add targetconfig information */
		addTargetConfig(projectParameters.getBoard(), device, projectParameters.getPkg(), core, role, map, vendor, projectParameters.getPack(), targetConfig, project);
		/* Force the build info */
		ManagedBuildManager.saveBuildInfo(project, true);

		/* Adds build steps to every configuration */
		for (ICConfigurationDescription cfgs : des.getConfigurations()) {
			// Each CDT configuration gets build steps from every level, so later levels override
			// the earlier ones.
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
			addBuildSteps(projectParameters, projectParameters.getPack().getInstance(), conf);
			addBuildSteps(projectParameters, (DeviceType)projectParameters.getDevice().getObject(), conf);
			if (projectParameters.getBoard() != null) {
				addBuildSteps(projectParameters, (BoardType)projectParameters.getBoard().getObject(), conf);
			}
			if (projectParameters.isExample()) {
				// should be valid only for examples
				addBuildSteps(projectParameters, projectParameters.getExample(), conf);
			}
		}

		/* Adds user information, if it should be added before user changes it */
		addOptions(options, des, device, core, role, multicoreBinaries, filter, projectParameters.getExample(), projectParameters.getPack());
		addLanguageEntries(projectParameters, des);

		// Sets the completed description, including options and language entries.
		CoreModel.getDefault().setProjectDescription(project, des);

		/*
		 * One needs to wait for changes to becomme effective, it seems to create problems if this is not taken into
		 * account
		 */
		while (des.isCdtProjectCreating()) {
			// Polls every 20 ms until CDT reports the description is no longer being created.
			try {
				Thread.sleep(20);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		// The target config cache is refreshed and saved again after the description is set;
		// failures are logged and project creation continues.
		if (targetConfig != null) {
			try {
				targetConfig.refreshTargetCache();
				targetConfig.save(null, projectParameters.getPack());
			} catch (Exception e) {
				Reporter.log(e);
			}
		}

		/* Force the build info */
		ManagedBuildManager.saveBuildInfo(project, true);
	}
    /**
     * Built lazily by coreSwitchTable; volatile publishes the filled array.
     */
    private static volatile int[] coreSwitchTable;

    /**
     * Switch table of CoreEnum: the position (from 1) of each constant, by ordinal.
     */
    static int[] coreSwitchTable() {
    	// Entry i is i + 1, so a switch case k selects the core type whose ordinal is k - 1.
    	int[] table = coreSwitchTable;
    	if (table == null) {
    		table = new int[CoreEnum.values().length];
    		for (CoreEnum value : CoreEnum.values()) {
    			table[value.ordinal()] = value.ordinal() + 1;
    		}
    		coreSwitchTable = table;
    	}
    	return table;
    }

    private void adaptOptionLinks(Map<String, OptionValueHolder> options, List<MulticoreSlaveBinaryInfo> multicoreBinaries, ProjectParameters projectParameters, List<String> linkedProjects) {

        // Skipped when multicore binaries were given or nothing is linked.
        if (multicoreBinaries != null || linkedProjects.isEmpty()) {
            return;
        }
        // Rewrites multicore and TrustZone options so they name the linked project: master options
        // are rebuilt, master user-object options get the binary string, and nonsecure options get
        // ${linked:id} replaced.
        for (String linked : linkedProjects) {

            String linkedProjectId = linked;

            // The stored base name is adapted with the project prefix and suffix.
            linked = projectParameters.getBaseProjectName(linked);

            linked = adaptLinkedName(projectParameters, linked);

            List<String> copyValues = new ArrayList<>();
            Map<String, OptionValueHolder> addedOptions = new HashMap<>();

            // New options are gathered in addedOptions and put into the map after the loop, so the
            // map is not changed while it is iterated.
            for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith(".multicore.master")) {
                    OptionValueHolder holder = options.get(key);
                    if (holder != null) {
                        Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
                        Set<String> items = new HashSet<>();
                        items.addAll(values);
                        values.clear();
                        copyValues.clear();
                        for (String item : items) {
                            StringBuffer buffer = new StringBuffer();
                            // Each value is split at commas and tokens 0, 2 and 3 are read, e.g.
                            // "r1,x,L,R" keeps role r1, link section L and runtime section R;
                            // token 1 is replaced by the linked project's binary.
                            String[] tokens = item.split(",");
                            String procRole = tokens[0];
                            String linkSection = tokens[2];
                            String runtimeSection = tokens[3];
                            // The linked project name is the binary's project, so the slave image
                            // comes from the linked build.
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
                        // The default configuration is cleared and refilled with the rebuilt
                        // values.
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
                        // A nonsecure image option also turns on its enable option for the default
                        // configuration.
                        if (key.equals("com.crt.advproject.debugger.security.nonsecureimage")) {
                            OptionValueHolder enableValueHolder = new OptionValueHolder(key);
                            enableValueHolder.setValue(Boolean.TRUE.toString());
                            addedOptions.put("com.crt.advproject.debugger.security.nonsecureimageenable", enableValueHolder);
                        }
                        copyValues.clear();
                        // Only values that contain the ${linked:id} pattern are rewritten; others
                        // are copied unchanged.
                        String pattern = "${linked:" + linkedProjectId + "}";
                        for (String v : values) {
                            if (v.contains(pattern)) {
                                v = v.replace(pattern, linked);
                            }
                            copyValues.add(v);
                        }
                        // The holder is changed only when the default configuration has values.
                        if (!copyValues.isEmpty()) {
                            holder.clear("com.ralvelor.mcuxpresso.default.config");
                            holder.setValue(copyValues);
                        }
                    }
                }
            }
            options.putAll(addedOptions);
        }
    }

    private boolean disableLink(String linked, Map<String, OptionValueHolder> options) {
        // True when any nonsecureimage option refers to this linked project as ${linked:name};
        // such a project is not added as a reference.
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
        // E.g. prefix "p" and suffix "s" turn "demo" into "p_demo_s"; a prefix already ending in
        // "_" is used as it is.
        String prefix = projectParameters.getPrefix();
        String suffix = projectParameters.getSuffix();

        // if there is a prefix prepend it to the linked project name
        if (prefix != null && !prefix.isEmpty()) {
            linked = prefix + (prefix.endsWith("_") ? "" : "_") + linked;
        }
        if (suffix != null && !suffix.isEmpty()) {
            linked = linked + "_" + suffix;
        }
        return linked;
    }

    private void addTargetConfig(IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkPackage pkg, IGenericSdkCore core, String role, Map<String, String> map, String vendor, ISDKManifest manifest, TargetConfig targetConfig, IProject project) throws Exception {
        // Stores core type, core id and package in the map; for a non-master core the role
        // replaces the package value.
        map.put("core", ((CoreType) core.getObject()).getType().value());
        map.put("coreId", core.getId());
        map.put("package", pkg.getName());
        if (!SDKMulticoreInfo.isMaster(device, core)) {
            map.put("role", role);
            map.put("package", role);
        }
        // A given config is bound to the project, refreshed and saved.
        if (targetConfig != null) {
            targetConfig.setProject(project);
            targetConfig.getMap().putAll(map);
            targetConfig.refreshTargetCache();
            targetConfig.save(null, manifest);
        } else {
            // Without a config, a new one is bound to the chip vendor found for the vendor and
            // device.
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
        // Applies the collected include paths and source entries to every configuration.
        for (ICConfigurationDescription configDescription : des.getConfigurations()) {
            ICFolderDescription projectRoot = configDescription.getRootFolderDescription();
            ICLanguageSetting settings[] = projectRoot.getLanguageSettings();
            // Assembly, C++ and C language settings each get the include list collected for that
            // language.
            for (ICLanguageSetting s : settings) {
                if (ProjectUtils.isAssemblyLanguageEntry(s)) {
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getAsmIncludes());
                } else if (ProjectUtils.isCppLanguageEntry(s)) {
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getCppIncludes());
                } else if (ProjectUtils.isCLanguageEntry(s)) {
                    s.setSettingEntries(ICSettingEntry.INCLUDE_PATH, projParams.getCIncludes());
                }
            }
            CConfigurationData data = configDescription.getConfigurationData();

            ICSourceEntry[] srcEntries = ProjectUtils.getSources(projParams.getBuilderEntries());
            // Source entries are set only when some were collected; otherwise CDT's defaults stay.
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
            // Applies the options to every configuration, with per-configuration defines and
            // linker script choice.
            IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
            IToolChain toolchain = conf.getToolChain();

            // Each configuration gets its own copy, so per-configuration defines and script
            // choices do not leak into the next.
            Map<String, OptionValueHolder> perConfOptions = OptionsHandler.cloneOptions(options);

            OptionsHandler.addConfigDefines(des, cfgs, perConfOptions);

            // Add proper linker script to the build configurations
            String script = CreateLinkerScript2.buildScriptName(des.getProject(), cfgs.getName());
            // set the linker xl options
            if (ProjectUtils.isCppProject(des.getProject())) {
                // A manifest-supplied script turns script management off; otherwise the generated
                // script name for this configuration is used.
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
                    // Master means the master core together with slave binaries to embed.
                    boolean isMaster = (SDKMulticoreInfo.isMaster(device, core) && (multicoreBinaries != null) && !multicoreBinaries.isEmpty());
                    OptionsHandler.addMulticore(isMaster, role, multicoreBinaries, perConfOptions, t, conf, des);
                }
                // Applies the per-configuration options to each tool after architecture and
                // multicore settings.
                OptionsHandler.setOption(conf, perConfOptions, t, null);
            }

        }

    }

    /**
     * Sets each tool's arch option to its default value up to the last dot plus the core type
     * value, e.g. default "a.b.c3" with core type "c4" gives "a.b.c4". An unset fpu option gets a
     * float setting chosen by core type, "none" otherwise, after the same prefix.
     */
    private void addArchitecture(CoreType core, Map<String, OptionValueHolder> options, ITool t) throws BuildException {
        IOption option;
        for (IOption o : t.getOptions()) {
            option = o;
            if (option.getBaseId().endsWith(".arch")) {
                // getOptionToSet gives the tool's editable copy of the option, so the value is
                // stored for this tool.
                IOption optionToSet = t.getOptionToSet(option, false);
                Object defaultValue = optionToSet.getDefaultValue();
                String defValue = defaultValue.toString();
                int index = defValue.lastIndexOf(".") + 1;
                // set new value
                String value = defValue.substring(0, index) + core.getType().value();
                optionToSet.setValue(value);
            }

            if (option.getBaseId().endsWith(".fpu")) {
                OptionValueHolder holder = options.get(option.getId());
                // An fpu value given by the options is kept.
                if (holder == null || holder.isEmpty()) {
                    // set fpu
                    IOption optionToSet = t.getOptionToSet(option, false);
                    Object defaultValue = optionToSet.getDefaultValue();
                    String defValue = defaultValue.toString();
                    int index = defValue.lastIndexOf(".") + 1;
                    // set new value
                    String value = "none";
                    // Given the table, case k is the core type with ordinal k - 1; hard-float
                    // values apply only to the listed cases on cores whose model reports an FPU.
                    switch (coreSwitchTable()[core.getType().ordinal()]) {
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

    /**
     * For the project type matching pType, creates Debug and Release plus one configuration per
     * user configuration from the manifest, picks the active one by id prefix, stores the
     * description and initialises the build info container. Nothing happens for an unknown pType.
     */
    private void setupManagedBuilder(ICProjectDescription des, IProject project, String pType, BuildConfigurationsType buildConfigs) throws CoreException {
        IProjectType[] projectsTypes = ManagedBuildManager.getDefinedProjectTypes();
        ManagedBuildInfo info = ManagedBuildManager.createBuildInfo(project);

        for (IProjectType type : projectsTypes) {
            if (type.getId().equals(pType)) {
                ICConfigurationDescription active = null;
                String activeId = null;

                // The active id is mapped to the project type's configuration ids, like option
                // configurations.
                if (buildConfigs != null) {
                    activeId = getActiveBuildConfig(pType, buildConfigs, activeId);
                }

                ICConfigurationDescription cDes = createBuildConfiguration(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG), true, type, des, info, null, null);
                // Debug and Release match the active id by their configuration id prefix.
                if (cDes != null && activeId != null && cDes.getId().startsWith(activeId)) {
                    active = cDes;
                }
                cDes = createBuildConfiguration(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE), false, type, des, info, null, null);
                if (cDes != null && activeId != null && cDes.getId().startsWith(activeId)) {
                    active = cDes;
                }

                // Add user defined configurations
                if (buildConfigs != null) {
                    // The generic debug and release ids are already created above and are skipped
                    // here.
                    for (BuildConfigurationType build : buildConfigs.getBuildConfiguration()) {
                        if (build.getId().equals("com.ralvelor.mcuxpresso.ide.build_config.debug") || build.getId().equals("com.ralvelor.mcuxpresso.ide.build_config.release")) {
                            continue;
                        }
                        // A user configuration derives from Debug when its instanceOf is the debug
                        // type, otherwise from Release.
                        boolean isDebug = build.getInstanceOf().equals(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG);
                        cDes = createBuildConfiguration(build.getName(), isDebug, type, des, info, build.getBrief(), build.getId());
                        // User configurations match the active id by their manifest id prefix.
                        if (cDes != null && activeId != null && build.getId().startsWith(activeId)) {
                            active = cDes;
                        }
                    }
                }

                // Set active configuration, if one was found
                if (active != null) {
                    // Without a match CDT keeps its own default active configuration.
                    des.setActiveConfiguration(active);
                }

                // refresh description
                CoreModel.getDefault().setProjectDescription(project, des);

                ManagedBuildManager.saveBuildInfo(project, true);
                // A non-OK status is logged, and the project is still created.
                IStatus status = ManagedBuildManager.initBuildInfoContainer(project);
                if (status.getCode() != IStatus.OK) {
                    ILog log = ResourcesPlugin.getPlugin().getLog();
                    log.log(status);
                }
            }
        }
    }

    private String getActiveBuildConfig(String projectType, BuildConfigurationsType buildConfigurations, String activeId) {
        // Maps the active reference to a configuration id through mapDefault; no active entry
        // returns activeId unchanged, and an unknown type is logged and gives null.
        Object config = buildConfigurations.getActive();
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
        return null;
    }

    private ICConfigurationDescription createBuildConfiguration(String name, boolean isDebug, IProjectType type, ICProjectDescription des, ManagedBuildInfo info, String brief, String userId) throws WriteAccessException, CoreException {
        // Clones the project type's Debug or Release configuration, chosen by isDebug, under a new
        // managed project with a child id derived from userId, names it and adds it to the
        // description. Returns null when the type has no configuration with that name.
        for (IConfiguration cfg : type.getConfigurations()) {
            if ((cfg.getName().equals(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG)) && isDebug) ||
                    (cfg.getName().equals(getCfgName(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE)) && !isDebug)) {
                // The child id is derived from the parent configuration id and the user id.
                String id = ManagedBuildManager.calculateChildId(cfg.getId(), userId);
                ManagedProject newManagedProject = new ManagedProject(des);
                newManagedProject.setProjectType(type);

                info.setManagedProject(newManagedProject);
                // The cloned configuration inherits the parent's tool settings.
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
                configuration.setName(name);
                // The artifact is named by the project-name variable, so renaming the project
                // renames the output.
                configuration.setArtifactName(VariableConstants.$_PROJ_NAME);
                configuration.exportArtifactInfo();
                return cfgDes;
            }
        }
        return null;
    }

    private String getCfgName(BuildConfigurationTypes type) {
        // Last dotted segment with its first letter capitalised, e.g. "a.b.debug" gives "Debug".
        String id = type.value();
        id = id.substring(id.lastIndexOf(".") + 1);
        return id.substring(0, 1).toUpperCase() + id.substring(1).toLowerCase();
    }

    public void addListener(ISDKListener listener) {
        // A listener already registered is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKListener listener) {
        // Removes the listener if present.
        listeners.remove(listener);
    }

    public void addErrorListener(ISDKListener listener) {
        // Unlike addListener, a listener registered twice is called twice.
        errorListeners.add(listener);
    }

    public IGenericSdkBoard getBoard(ISDKManifest pack, String deviceId, String boardId) {
        // Matches boardId against board names, not ids.
        var supported = pack.getSupportedBoards(deviceId);
        if (supported != null) {
            for (IGenericSdkBoard board : supported) {
                if (board.getName().equals(boardId)) {
                    return board;
                }
            }
        }
        return null;
    }

    public static String getSimpleName(String resource) {
        // Splits on either slash, e.g. "a\b/c.h" gives "c.h"; a trailing separator is dropped by
        // split, so "a/b/" gives "b".
        String[] splits = resource.split("[\\\\/]");
        return splits[splits.length - 1];
    }

    /**
     * Manifests are disposed while the provider list still exists; the list and manifestsDB are
     * cleared only afterwards, and getInstance() at the end gives the list again: rebuilt when the
     * SDK paths changed since the last scan, else that scan's providers, whose manifests the caller
     * (SDKChipVendorDatabase.refresh) reloads with refresh().
     */
    public static synchronized void refreshAll(boolean recreate) {
        // Every manifest of every current provider is disposed first.
        for (var prov : SDKManifestProvider.getInstance()) {
            for (var manifest : prov.getManifests()) {
                manifest.dispose();
            }
        }
        // Cleared only after disposal, while the provider list still exists.
        manifestsDB.clear();
        setInstances(null);
        if (recreate) {
            try {
                // With recreate the support folder is emptied file by file and folder by folder,
                // the root included; getBaseSupportFolder creates the root again below.
                Path directory = Paths.get(getBaseSupportFolder().getPath());
                Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                        try {
                            // A failed delete is logged and the walk goes on.
                            Files.delete(file);
                        } catch (Exception e) {
                            Reporter.log(e);
                        }
                        return FileVisitResult.CONTINUE;
                    }

                    @Override
                    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                        try {
                            Files.delete(dir);
                        } catch (Exception e) {
                            Reporter.log(e);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
                // workspace information file
                File supportFolder = getBaseSupportFolder();
                // A fresh info.properties is written only if none survived the deletion.
                File propFile = new File(supportFolder, "info.properties");
                if (!propFile.exists()) {
                    createProperties(propFile);
                }
                createReadmeFile(supportFolder);

            } catch (IOException e) {
                Reporter.log(e);
            }
        }
        // Rebuilds or restores the provider list, depending on whether the SDK paths changed.
        getInstance();
    }

    public static void createProperties(File propFile) throws IOException, FileNotFoundException {
        // Writes product name, version and build; saveWorkspaceVersion later reads version and
        // build together as one OSGi version.
        FileOutputStream os = new FileOutputStream(propFile);
        Properties props = new Properties();
        props.put("product.name", Utils.getVersionString());
        props.put("product.version", Utils.getProductVersion());
        props.put("product.build", Utils.getBuild());
        props.store(os, Messages.SDKStartupImport_4);
        os.close();
    }

    private static void saveWorkspaceVersion() throws IOException {
        // Reads the version an earlier session wrote into the support folder.
        File supportFolder = getBaseSupportFolder();
        File propFile = new File(supportFolder, "info.properties");
        if (!propFile.exists()) {
            return;
        }
        Properties props = new Properties();
        props.load(new FileInputStream(propFile));
        // Version and build are joined with a dot, e.g. "11.9.0" and "2000" give 11.9.0.2000; a
        // malformed result throws, which the static initialiser logs.
        oldWorkspaceVersion = Version
                .parseVersion(props.getProperty("product.version") + "." + props.getProperty("product.build"));
    }

    public static Version getStartupWorkspaceVersion() {
        // Null when no info.properties existed at class load.
        return oldWorkspaceVersion;
    }

    /**
     * With specific set and a specific element present, its content is returned instead of the
     * value; a missing key gives defaultValue.
     */
    public static Object getMetadata(IdentifiableType obj, String key, boolean specific, String defaultValue) {
        var metadata = obj.getMetadataSet();
        if (metadata != null) {
            for (MetadataType m : metadata.getMetadata()) {
                if (m.getKey().equals(key)) {
                    if (specific && m.getSpecific() != null) {
                        return m.getSpecific().getContent();
                    } else {
                        return m.getValue();
                    }
                }
            }
        }
        return defaultValue;
    }

    public static String getFamilyPrefix(IGenericSdkDevice device) {
        // The family comes from the vendor.device.family metadata, then the device's family, then
        // the device id.
        Object metaFamily = device.getMetadata("vendor.device.family", false, null);
        if (!(metaFamily instanceof String) || metaFamily == null || ((String) metaFamily).isEmpty()) {
            if (device.getFamily() == null || device.getFamily().isEmpty()) {
                // fallback: derive the family from the device id
                String name = device.getId();
                // Any LPC device is treated as the LPC family.
                Matcher matcher = Pattern.compile("\\d+").matcher(name);
                // The id up to its first digit plus "xx" forms the family, e.g. "ABC123" gives
                // "ABCxx".
                matcher.find();
                int index = matcher.start();
                String buildFamily = name.substring(0, index) + "xx";
                if (buildFamily.contains("LPC")) {
                    return "LPC"; //$NON-NLS-1$
                }
                return buildFamily;
            } else {
                return device.getFamily();
            }
        } else {
            return (String) metaFamily;
        }
    }

    public static String getDefaultPath() {
        // The base path already ends with a separator, so the suffix is appended directly.
        String basePath = getBasePath();
        basePath += IPreferenceConstants.V_PATH;
        return basePath;
    }

    public static File getBaseSupportFolder() throws IOException {
        // Also ensures the default install path, as a side effect.
        updateDefaultInstallPath();
        IPath wsLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();
        // A fixed hidden folder under the workspace location, created on demand.
        String pathSupport = wsLocation.toOSString() + File.separator + ".mcuxpressoide_packages_support";
        File dir = new File(pathSupport);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Throws the given throwable, checked or not, without the caller having to declare it. The
     * return type lets callers write "throw rethrow(thrown)".
     *
     * @param thrown the throwable to throw
     * @return never returns normally
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }

    public static void createReadmeFile(File parentFolder) {

        try {
            // Writes README_TXT as UTF-8 into readme.txt, replacing any old file; write errors are
            // logged, and anything else thrown escapes unchanged through rethrow.
            File readMe = new File(parentFolder, "readme.txt");
            try (
                FileWriter fw = new FileWriter(readMe.getAbsoluteFile(), StandardCharsets.UTF_8)) {
                fw.write(README_TXT);
            } catch (IOException e) {
                Reporter.log(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String getBasePath() {
        // Chooses the SDK base folder from sdk.install.location: the shared folder under the
        // user's home, the workspace, or a user-set folder that exists; any other value logs an
        // error and keeps the shared folder. The result always ends with a separator.
        String productVersion = "02";
        String basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value()
                + File.separator + productVersion + File.separator;
        String installLocation = store.getString("sdk.install.location");
        if ("sdk.install.shared".equals(installLocation)) {
            basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value()
                        + File.separator + productVersion + File.separator; //$NON-NLS-1$
        } else if ("sdk.install.workspace".equals(installLocation)) {
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IPath wsLocation = root.getLocation();
            basePath = wsLocation.toOSString() + File.separator + ToolchainEnum.MCUXPRESSO.value() + File.separator;
        } else if ("sdk.install.user".equals(installLocation)) {
            String userPath = store.getString("sdk.install.location.user");
            File userLocation = new File(userPath);
            // A user folder that does not exist falls back to the shared folder.
            if (userLocation.isDirectory() && userLocation.exists()) {
                basePath = userPath + File.separator;
            } else {
                Reporter.log(new Status(4, "com.ralvelor.mcuxpresso.core.datamodels",
                        "Wrong preference for SDK Install User location: " + userPath + ". Using shared location!")); //$NON-NLS-1$
            }
        } else {
            Reporter.log(new Status(4, "com.ralvelor.mcuxpresso.core.datamodels",
                    "Wrong preference for SDK Install location: " + installLocation + ". Using shared location!")); //$NON-NLS-1$
        }
        return basePath;
    }

    public static IGenericSdkDevice findDevice(ChipVendor chip, ISDKManifest pack) {
        // Searches the active manifests, all of them or only pack, for a device with the chip's id
        // and vendor, using a fixed default vendor when the device has no vendor metadata.
        for (var prov : getInstance()) {
            for (var manifest : prov.getManifests()) {
                if ((pack != null && pack.equals(manifest) || pack == null) && manifest.isActive()) {
                    for (IGenericSdkDevice device : manifest.getDevices()) {
                        String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
                        if (device.getId().equals(chip.getChip()) && vendor.equals(chip.getVendor())) {
                            return device;
                        }
                    }
                }
            }
        }
        // Falls back to the resources manifest, matching by id, family or package ids.
        ISDKManifest resManifest = ResourcesProvider.getInstance().find(chip);
        if (resManifest != null) {
            for (IGenericSdkDevice device : resManifest.getDevices()) {
                String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
                if (!vendor.equals(chip.getVendor())) {
                    continue;
                }
                if (matchPart(device.getId(), device.getId(), chip, true)) {
                    return device;
                }
                for (IGenericSdkPackage pkg : device.getPackages()) {
                    // Package ids are tried with "_" read as "/", and as they are.
                    String chipStr = pkg.getId().replace("_", "/"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (matchPart(chipStr, device.getId(), chip, false) || matchPart(pkg.getId(), device.getId(), chip, false)) {
                        return device;
                    }
                }
            }
        }
        return null; // not found
    }

    public static boolean matchPart(String chip, String deviceId, ChipVendor c, boolean family) {
        // Matches the exact chip or a chip starting with the candidate, e.g. candidate "D1"
        // matches chip "D1xyz"; with family set, family names are compared the same way.
        if (chip.equals(c.getChip())) {
            return true;
        }
        if (c.getChip() != null && c.getChip().startsWith(chip)) {
            return true;
        }
        if (family) {
            if (deviceId.equals(c.getFamily())) {
                return true;
            }
            if (chip.equals(c.getFamily())) {
                return true;
            }
            if (c.getFamily() != null && c.getFamily().startsWith(chip)) {
                return true;
            }
            if (c.getFamily() != null && c.getFamily().startsWith(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public static String buildExampleName(ISDKManifest manifest, String prefix, String category, String exampleName,
            String suffix) {
        // Joins the non-empty parts with "_", without doubling an "_" or separator already at the
        // end. E.g. legacy SDK, prefix "b1", category "demo/x" and name "hello" give
        // "b1_demo_x_hello".
        StringBuffer buffer = new StringBuffer();
        if (prefix != null && !prefix.isEmpty()) {
            buffer.append(prefix);
        }
        // The category is used only for legacy SDKs, with slashes turned into "_".
        if (SDKManifest.isLegacySDK(manifest) && category != null) {
            category = category.replace("/", "_").replace("\\", "_");
            if (buffer.length() != 0 && !buffer.toString().endsWith(File.separator) && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(category);
        }
        if (exampleName != null) {
            if (buffer.length() != 0 && !buffer.toString().endsWith(File.separator) && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(exampleName);
        }
        // Before the suffix, only a trailing "_" prevents a new one.
        if (suffix != null && !suffix.isEmpty()) {
            if (buffer.length() != 0 && !buffer.toString().endsWith("_")) {
                buffer.append("_");
            }
            buffer.append(suffix);
        }
        return buffer.toString();
    }

    public static String adaptFolders(ComponentType component) {
        // Folder name for a component without a target path: its own name for some types, a fixed
        // name for others, else the type's value.
        String adapted = component.getType().value();

        Object value = null;

        if (component != null) {
            // an Integer 0 means the component's own name is used as folder
            switch (componentTypeSwitchTable()[component.getType()
                    .ordinal()]) {
                // Given the table, case k is the component type with ordinal k - 1.
                case 1:
                    value = 0;
                    break;
                case 2:
                case 18:
                    value = "CMSIS";
                    break;
                case 6:
                    value = "drivers";
                    break;
                case 9:
                    value = 0;
                    break;
                case 10:
                    value = "board";
                    break;
                case 19:
                case 20:
                case 21:
                    value = 0;
                    break;
                default:
                    break;
            }

            if (value instanceof Integer) {
                switch ((Integer) value) {

                    case 0:
                        // use component's name
                        return component.getName();
                    default:
                        break;
                }
            } else if (value instanceof String) {
                adapted = (String) value;
            }
        }
        return adapted;
    }

    public static String getDeviceSupportName(String deviceId) {
        return deviceId;
    }

    public static boolean hasWarning(ISDKManifest manifest, Object element) {
        // Recursive: a manifest checks each device, a list each item, a container its item; a
        // device warns when its support folder version is older than the manifest's.
        if (element instanceof ISDKManifest) {
            manifest = (ISDKManifest) element;
        }
        if (manifest == null) {
            return false;
        }
        // Null or inactive manifests never warn.
        if (!manifest.isActive()) {
            return false;
        } else {
            if (element instanceof ISDKManifest) {
                for (IGenericSdkDevice device : manifest.getDevices()) {
                    if (hasWarning(manifest, device.getObject())) {
                        return true;
                    }
                }
            } else if (element instanceof List) {
                for (Object item : (List<?>) element) {
                    if (hasWarning(manifest, item)) {
                        return true;
                    }
                }
            } else if (element instanceof ManifestContainer) {
                return hasWarning(manifest, ((ManifestContainer) element).getItem());
            } else if (element instanceof DeviceType) {
                DeviceType device = (DeviceType) element;
                File targetFolder = manifest.getSupportFolder(device.getId());
                // A negative result means the installed support files are older than the device
                // version.
                if (SDKManifest.checkDeviceVersion(targetFolder, device.getId(), device.getVersion(),
                        manifest.getId()) < 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasUserSelection(ISDKManifest manifest) {
        // True when the id appears anywhere in the stored version choices.
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        return list.contains(manifestName);

    }

    private boolean isSelectedSDK(ISDKManifest manifest) {
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        if (list.contains(manifestName)) {
            // Reads "id=x.y.z" from the stored choices, e.g. "a=2.1.0;b=1.0.0;" selects 2.1.0 for
            // id a; other versions are not selected.
            String pattern = manifestName + "=([0-9]+\\.[0-9]+\\.[0-9]+)[;]?";
            Pattern regex = Pattern.compile(pattern);
            Matcher m = regex.matcher(list);
            if (m.find()) {
                String versionToMatch = m.group(1);
                return versionToMatch.equals(manifest.getVersion().toString());
            }
        }
        return false;
    }

    public static List<ISDKManifest> getManifestsDB(String id) {
        // May return null for an id with no recorded manifests.
        return manifestsDB.get(id);
    }

    public static void setActiveSDKVersion(ISDKManifest manifest) {
        String list = store.getString("sdk.versions.pref");
        String manifestName = manifest.getId();
        if (list.contains(manifestName)) {
            // An existing "id=x.y.z;" entry is replaced; otherwise "id=version;" is appended.
            String pattern = manifestName + "=[0-9]+\\.[0-9]+\\.[0-9]+;";
            list = list.replaceAll(pattern, manifestName + "=" + manifest.getVersion().toString() + ";");
        } else {
            list += manifestName + "=" + manifest.getVersion().toString() + ";";
        }
        store.setValue("sdk.versions.pref", list);
        store.needsSaving();

    }

    public static boolean isNonDefault(ISDKManifest manifest) {
        String id = manifest.getId();
        // True unless the manifest has the highest version of its id in manifestsDB, e.g. 2.10.0
        // when 2.11.0 is also known.
        Version maxVersion = manifest.getVersion();
        if (SDKManifestProvider.manifestsDB.containsKey(id)) {
            for (ISDKManifest mf : SDKManifestProvider.manifestsDB.get(id)) {
                if (maxVersion.compareTo(mf.getVersion()) < 0) {
                    maxVersion = mf.getVersion();
                }
            }
        }
        if (manifest.getVersion().compareTo(maxVersion) != 0) {
            return true;
        }
        return false;
    }

    public static void setMetadata(IdentifiableType obj, String key, String value) {
        // Updates the first entry with the key or adds a new one, creating the metadata set on
        // demand.
        var metadata = obj.getMetadataSet();
        if (metadata == null) {
            metadata = new MetadataSetType();
            obj.setMetadataSet(metadata);
        }
        for (MetadataType m : metadata.getMetadata()) {
            if (m.getKey().equals(key)) {
                m.setValue(value);
                return;
            }
        }
        MetadataType m = new MetadataType();
        m.setKey(key);
        m.setValue(value);
        metadata.getMetadata().add(m);
    }

    public static IGenericSdkDevice getDevice(String pkgId) {
        // Reads the current instances list directly, without rebuilding it through getInstance.
        for (var prov : SDKManifestProvider.instances) {
            for (var manifest : prov.getManifests()) {
                for (IGenericSdkDevice device : manifest.getDevices()) {
                    for (IGenericSdkPackage devicePkg : device.getPackages()) {
                        if (devicePkg.getId().equals(pkgId)) {
                            return device;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static List<ISDKManifest> getBoardCompatibleSDKs(String boardId) {
        List<ISDKManifest> list = new ArrayList<ISDKManifest>();
        for (var prov : SDKManifestProvider.getInstance()) {
            // Only the default provider and providers under the home SDK folder are searched; each
            // active manifest listing the board appears once.
            if (!prov.isDefaultProvider() && !prov.isMCUXpressoProvider()) {
                continue;
            }
            for (var manifest : prov.getManifests()) {
                if (manifest.isActive()) {
                    for (IGenericSdkBoard board : manifest.getBoards()) {
                        if (board.getId().equals(boardId)) {
                            list.add(manifest);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    public static List<ISDKManifest> getChipCompatibleSDKs(String chip) {
        List<ISDKManifest> list = new ArrayList<ISDKManifest>();
        for (var prov : SDKManifestProvider.getInstance()) {
            // Same search as getBoardCompatibleSDKs, matching device ids instead of boards.
            if (!prov.isDefaultProvider() && !prov.isMCUXpressoProvider()) {
                continue;
            }
            for (var manifest : prov.getManifests()) {
                if (manifest.isActive()) {
                    for (IGenericSdkDevice device : manifest.getDevices()) {
                        if (device.getId().equals(chip)) {
                            list.add(manifest);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    public static AbstractMap.SimpleEntry<String, Object> getManifestFromStream(InputStream stream) throws JAXBException {
        // Unmarshals a Manifest through a StAX reader; the result maps the manifest id to its
        // model.
        JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
        Unmarshaller um = jc.createUnmarshaller();
        // DTDs and external entities are not resolved
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // DTDs and external entities are turned off on the factory before the reader is created.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader source;
        try {
            source = xif.createXMLStreamReader(stream);
        } catch (XMLStreamException e) {
            throw new JAXBException(e);
        }
        // Stream parse errors were already wrapped as JAXBException above.
        JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
        return (new AbstractMap.SimpleEntry<String, Object>(root.getValue().getId(), root.getValue()));
    }

    public static String getObjectIdentifier(Object obj) {
        // Null for objects that carry no id.
        if (obj instanceof IdentifiableType) {
            return ((IdentifiableType) obj).getId();
        }
        return null;
    }

	private static String getProjectTypeFromExample(ProjectParameters projectParams) {
		String projType="";
		projType= projectParams.getProjectType();
		// The type given in the parameters wins; otherwise the example decides, resolved first
		// when it is external. Null when neither gives one.
		if (projType != null)
		{
			return projType;
		}
		ExampleType e = projectParams.getExample();
		if (e != null) {
			if (e.getExternal() != null) {
				try {
					e=useExternalExample(projectParams.getPack(), projectParams.getDevice().getId(), projectParams.getBoard()!=null ? projectParams.getBoard().getId() : null, e);
				} catch (Exception ex) {
					Reporter.log(ex);
				}
			}
			 if (e.getProjects() != null) {
                 // The first project with a known type decides
                 for (ProjectTypeType pt : e.getProjects().getProject()) {
                     switch(pt.getType())
                     {
                         case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
                             return "com.crt.advproject.projecttype.lib";
                         case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
                             return "com.crt.advproject.projecttype.exe";
                         default:
                             break;
                     }
                 }
             }
		}
		return null;
	}

	public static boolean fileDestinationPathExists(IProject project, ComponentType component, ComponentSourceType source,
			FileType file) {
		// Builds the data-driven destination for the file and checks whether it exists in the
		// project; filter errors are logged and give false.
		String sourceTypeDestPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
		try {
			SDKManifestFilter env=new SDKManifestFilter(null, null, null, null);
			final String fileDestPath = env.adapt(sourceTypeDestPath, file.getMask());
			final IFile fileDest = project.getFile(fileDestPath);
			return fileDest.exists();
		} catch (SDKException e) {
			Reporter.log(e);
		}
		return false;
	}

	private static List<FileType> getIgnoredConfigFiles(ProjectParameters projectParameters) {
		final Set<FileType> ignoredConfigFiles = new LinkedHashSet<FileType>();
		final Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		final List<ComponentType> components = new ArrayList<ComponentType>(sources.keySet());
		// Finds the example's own source component: an SCR component matching the example's id,
		// name and full name wherever the example sets them.
		final ComponentType baseExampleComponent = components.stream()
				.filter(c -> projectParameters.isExample() && projectParameters.getExample() != null
						&& ComponentTypeEnum.SCR.equals(c.getType())
						&& (projectParameters.getExample().getId() == null
								|| c.getId().equals(projectParameters.getExample().getId()))
						&& (projectParameters.getExample().getName() == null
								|| c.getName().equals(projectParameters.getExample().getName()))
						&& (projectParameters.getExample().getFullName() == null
						|| c.getFullName().equals(projectParameters.getExample().getFullName())))
				.findFirst().orElse(null);

		if (baseExampleComponent != null) {
			// Masks of the example's config files whose compiler and toolchain are supported.
			final List<String> configFilesInExample = sources.get(baseExampleComponent).stream()
					.filter(src -> Boolean.TRUE.equals(src.isConfig()) && src.getFiles() != null)
					.filter(src -> isCompilerSupported(getCompilersForSource(src, projectParameters.getPack())))
					.filter(src -> isToolchainSupported(getToolchainsForSource(src, projectParameters.getPack())))
					.flatMap(src -> src.getFiles().stream()).map(file -> file.getMask())

					.collect(Collectors.toList());
			// Config files of other components with one of those masks are ignored, so the
			// example's own copy is the one imported.
			sources.forEach((component, sourcesFiles) -> {
				if (component != baseExampleComponent) {
					sourcesFiles.forEach(source -> {
						if (source.isConfig() != null && source.isConfig().booleanValue()) {
							source.getFiles().stream().filter(f -> configFilesInExample.contains(f.getMask()))
									.forEach(f -> ignoredConfigFiles.add(f));
						}
					});
				}
			});
		}
		return new ArrayList<>(ignoredConfigFiles);
	}

	private static List<CompilerType> getCompilersForSource(SourceType source, ISDKManifest manifest) {
		final List<CompilerType> listCompilers = new ArrayList<CompilerType>();
		// Resolves compiler entries; an unresolved reference becomes a compiler of a non-GCC type,
		// so isCompilerSupported rejects it unless another entry passes.
		for (Object compilerObj : source.getCompiler()) {
			CompilerType compiler = null;
			if (compilerObj instanceof CompilerType) {
				compiler = (CompilerType) compilerObj;
			} else if (compilerObj instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				compiler = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) compilerObj, CompilerType.class);
				if (compiler == null) {
					// Compiler reference not found in the manifest: assume IAR
					compiler = new CompilerType();
					compiler.setType(CompilerEnum.IAR);
				}
			}
			if (compiler != null) {
				listCompilers.add(compiler);
			}
		}

		return listCompilers;
	}

	private static List getToolchainsForSource(SourceType source, ISDKManifest manifest) {
		List toolchains = source.getToolchain();
		// Only the first element's class decides: references are resolved, and an unresolved one
		// becomes a toolchain of an unsupported type carrying the reference id.
		if (!toolchains.isEmpty() && (toolchains.get(0) instanceof ExternalDefinitionType.ExternalDefinitions.Definition)) {
			ArrayList<ToolchainType> list=new ArrayList<ToolchainType>();
			for(Object def:toolchains) {
				ToolchainType toolchain = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition)def, ToolchainType.class);
				if(toolchain!=null) {
					list.add(toolchain);
				} else {
					// Toolchain reference not found in the manifest: assume LPCXpresso toolchain
					ToolchainType notFound = new ToolchainType();
					notFound.setId(((ExternalDefinitionType.ExternalDefinitions.Definition)def).getExtID());
					notFound.setType(ToolchainEnum.LPCX);
					list.add(notFound);
				}
			}
			toolchains = list;
		}
		else if (!toolchains.isEmpty() && !(toolchains.get(0) instanceof ToolchainType)) {

			// A list of neither references nor ToolchainType becomes empty, which means no
			// restriction.
			toolchains = new ArrayList();
		}
		return toolchains;
	}
}
