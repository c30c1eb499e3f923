/*
 * Keeps the chip configuration database that SDK manifests back. Construction decides whether the
 * stored import state is still current and then refreshes every provider. A refresh writes
 * crt_directory.xml, records each active manifest's device support folders and rebuilds the
 * per-chip linker script handlers. Each project's SDK link (manifest id, version, components,
 * board, package, core, role) lives in a CDT project storage element, and session properties
 * override it for the name and version. Lookups scan the providers' active manifests, and
 * updateLaunch layers debug scripts and parameters onto a launch, so most queries depend on a
 * completed refresh.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.config.ChangeChipUtils;
import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.debugconfig.DbgCfgManager;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.database.partssupport.AbstractLinkerScriptHandler;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.config.target.TargetElement;
import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKEventsNotifier;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NatureType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProbeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKDeleteJob;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ResourcesProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKComponentsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFilter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKSoftwareProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKVersion;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.SDKEvents;
import com.ralvelor.mcuxpresso.datamodels.generic.preferences.PreferenceInitializer;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICStorageElement;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Version;

/**
 * The MANIFEST database.
 */
@SuppressWarnings({"rawtypes", "unchecked"}) 
public class SDKChipVendorDatabase extends AbstractChipConfigurationDatabase {


	// One semaphore per project, created on first use by load. While a load holds the permit,
	// another load of the same project returns an empty map instead of waiting.
	private final Map<IProject, Semaphore> sems = new HashMap<IProject, Semaphore>();
	// When this variable is set, non-empty and the IDE runs headless, the constructor points the
	// preferences at its value for the import and resets the override to an empty string
	// afterwards.
	private static final String ENV_MCUXPRESSOIDE_SDK_INSTALL = "MCUXPRESSOIDE_SDK_INSTALL";
	// Storage key under which the project's component id list is kept; save, load and
	// getComponents use the same literal.
	public static final String ELEM_PROJECT_COMPONENTS = "sdkComponents"; //$NON-NLS-1$
	// Joins component ids in the stored component list; getComponents splits on it and
	// changeChipInProject writes it after the last id as well.
	public static final String SEPARATOR = ";"; //$NON-NLS-1$
	// Replaced by setProviders with a CopyOnWriteArrayList copy, so a loop over the providers
	// keeps its snapshot if the list is replaced while the loop runs.
	private List<SDKManifestProvider> providers;
	// Static flag shared by every instance: the constructor sets it true before the import and
	// clears it when the import finishes, either in the job or in the finally block.
	private static boolean updating = false;

	// Pairs a ChipVendor with the manifests that declare a device whose id equals the chip name.
	// Equality compares only the chip and vendor strings, so a wrapper built on the spot from a
	// ChipVendor finds the stored one through List.indexOf.
	private static class ChipWrapper {

		private ChipVendor chip;
		private Set<ISDKManifest> manifests;

		public ChipWrapper(ChipVendor chip) {
			super();
			// LinkedHashSet keeps insertion order and drops duplicates, so the first element read
			// by getTargetDir, save and changeChipInProject is the first manifest registered for
			// the chip.
			manifests = new LinkedHashSet<ISDKManifest>();
			this.chip = chip;
		}

		public Set<ISDKManifest> getManifests() {
			return manifests;
		}
		
		public ChipVendor getChip() {
			return this.chip;
		}
		
		/**
		 * Accepts either another wrapper or a bare ChipVendor; both cases reduce to the same chip
		 * and vendor comparison in doEqual.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof ChipWrapper) {
				final ChipVendor chip = ((ChipWrapper) obj).getChip();
				return doEqual(chip);
			} else if (obj instanceof ChipVendor) {
				final ChipVendor chip = (ChipVendor) obj;
				return doEqual(chip);
			}
			return false;
		}

		/**
		 * A wrapper whose chip is null equals nothing. Otherwise the chip strings and then the
		 * vendor strings must both match through compare.
		 */
		private boolean doEqual(final ChipVendor chip) {
			if (this.chip != null) {
				if (compare(this.chip.getChip(), chip.getChip())){
					if (compare (this.chip.getVendor(), chip.getVendor())) {
						return true;
					}
				}
				return false;
			}
			else {
				return false;
			}
		}

		/**
		 * Two nulls count as unequal: compare(null, null) returns false, so a vendor whose chip is
		 * null never matches, not even another vendor whose chip is null.
		 */
		private boolean compare(String s1, String s2) {
			if (s1 != null) {
				return s1.equals(s2);
			}
			else if (s2 != null) {
				return s2.equals(s1);
			}
			return false;
		}
		
		/**
		 * Hashes the same two strings that equals compares, so wrappers that are equal land in the
		 * same hash bucket.
		 */
		@Override
		public int hashCode() {
			return Objects.hash(chip.getChip(), chip.getVendor());
		}
	}
	// Wrappers with at most one per chip and vendor pair, because addManifestEntry reuses a
	// matching wrapper. refresh(boolean, IProgressMonitor) clears the list, and getFile and
	// validateSDKRequirements refill it through addManifestEntry.
	private List<ChipWrapper> manifests = new ArrayList<ChipWrapper>();
	
	// Linker handlers per chip. getScript finds entries by comparing vendor and chip strings, not
	// through Map.get, so a ChipVendor that is a different object but has the same names still
	// finds its list.
	private Map<ChipVendor, List<AbstractLinkerScriptHandler>> linkerScripts = new HashMap<ChipVendor, List<AbstractLinkerScriptHandler>>();
	
	// For each active manifest, maps device support names to support folders. addEntries fills it
	// during a refresh, and getFile walks its keys to find manifests that may hold a chip's files.
	private Map<ISDKManifest, Map<String, File>> targetFolders = new ConcurrentHashMap<ISDKManifest, Map<String, File>>();

	// Whether the constructor forces a full re-import. It starts from a preference or headless
	// mode, is forced true when the stored state fails validation, and is read again inside the
	// import job.
	private boolean recreate = false;


	public static synchronized boolean isUpdating() {
		return updating;
	}

	public synchronized void setUpdating(boolean updating) {
		SDKChipVendorDatabase.updating = updating;
	}

	// Returns the copy-on-write list itself, so callers iterate a snapshot that a later
	// setProviders does not change.
	public synchronized List<SDKManifestProvider> getProviders() {
		return providers;
	}
	
	public synchronized void setProviders(List<SDKManifestProvider> providers) {
		this.providers = new CopyOnWriteArrayList<SDKManifestProvider>(providers);
	}


	// Messages already reported by validateSDKRequirements. Each distinct too-new-SDK message is
	// shown once per database instance.
	private List<String> errorMessages;
	
	// Finds the project's TargetConfig by project name and the database of its vendor package,
	// then delegates. Any exception, including one raised when the project has no target config,
	// is logged and gives null.
	public static IGenericSdkCore getProjectCore(IProject project, IGenericSdkDevice device) {
		try {
			final TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
			final AbstractChipConfigurationDatabase db = tc.getVendorPackage().getDb();
			return getProjectCore(tc, db, device);
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;

	}

	// Reads the stored "core" name and "coreId" entries for the project from the given database;
	// the overload below prefers the id when it is non-empty.
	public static IGenericSdkCore getProjectCore(TargetConfig targetConfig, AbstractChipConfigurationDatabase db, IGenericSdkDevice device) {
		try {
			final String coreName = db.getEntry(targetConfig.getProject(), "core"); //$NON-NLS-1$
			final String coreID = db.getEntry(targetConfig.getProject(), "coreId"); //$NON-NLS-1$
			return getProjectCore(device, coreID, coreName);
			
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}

	// With a non-empty id, returns the core whose id matches. Otherwise it returns the first core
	// whose CoreType type value equals coreName; for example, an empty id with name "cm4" returns
	// the first core of type "cm4". Returns null when nothing matches.
	private static IGenericSdkCore getProjectCore(IGenericSdkDevice device,
			final String coreID, final String coreName) {
		if (coreID != null && !coreID.isEmpty()) {
			for (IGenericSdkCore c : device.getCores()) {
				if (c.getId().equals(coreID)) {
					return c;
				}
			}
		} else {
			for (IGenericSdkCore c : device.getCores()) {
				if (((CoreType) c.getObject()).getType().value().equals(coreName)) {
					return c;
				}
			}
		}
		return null;
	}

	// Returns rawLink resolved under the folder of crt_directory.xml when that folder path starts
	// with rawLink, and null otherwise; the folder path is set only at the end of a refresh.
	public File getDataDirectory(String rawLink) {
		// first reference to data should allow us to find the tree.
		if (sDataDirectory.startsWith(rawLink)) {
				return new File(sDataDirectory, rawLink);
		}
		return null;
	}

	// Absolute path of the folder that holds crt_directory.xml, set after each refresh writes and
	// parses that file.
	private String sDataDirectory;
	
	

	
	// Only for a chip vendor not marked installed, walks the manifests recorded in targetFolders
	// and registers each for the chip; addManifestEntry attaches a manifest only if it declares
	// that device. Returns the first xmlFile that exists in a manifest's support folder for the
	// chip, and null otherwise, including for installed vendors.
	@Override
	public File getFile(ChipVendor chipVendor, String xmlFile) {
		final Set<ISDKManifest> keys = targetFolders.keySet();
		Iterator<ISDKManifest> it = keys.iterator();

		if (!chipVendor.isInstalled()) {
			while (it.hasNext()) {
				final ISDKManifest manifest = it.next();
				addManifestEntry(chipVendor, manifest);
				final File targetDir = manifest.getSupportFolder(chipVendor);
				if (targetDir != null) {
					final File file = new File(targetDir, xmlFile);
					if (file.exists()) {
						return file;
					}
				}
			}
		}
		return null;
	}

	/**
	* Creates the database and imports the installed SDKs.
	* @throws Exception 
	*/
	public SDKChipVendorDatabase() throws Exception {
		// The body validates the stored import state, picks a full or cached refresh and blocks
		// until that refresh completes. Any stale or missing state leads to a full re-import.
		super();
		errorMessages = new ArrayList<String>();
		final String envSdkInstall =  System.getenv(ENV_MCUXPRESSOIDE_SDK_INSTALL);
		// The headless test override must be in place before the providers are loaded, so that
		// they read the install location from the environment.
		if ( envSdkInstall != null && !envSdkInstall.isEmpty() && Utils.isCDTHeadless() ) {
			PreferenceInitializer.initForTest(envSdkInstall, false);
		}
		final List<SDKManifestProvider> instance = SDKManifestProvider.getInstance();
		setProviders(instance);
		// Holding the provider list's monitor serializes construction with any other code that
		// locks the same list.
		synchronized (instance) {
			setUpdating(true);
			IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
			// Recreate if requested by the preference or when running headless.
			recreate = store.getBoolean("sdk.startup.policy") || Utils.isCDTHeadless(); //$NON-NLS-1$
			// Each check below throws when it finds stale or missing state. The catch turns any
			// such exception into recreate = true, so exceptions act as the signal for a full
			// import here.
			try {
				// Check to see what version of the IDE last completed the manifest import task.
				final File supportFolder = SDKManifestProvider.getBaseSupportFolder();
				final File propFile = new File(supportFolder, "info.properties"); //$NON-NLS-1$
				
				// A missing properties file is written fresh. The version and build checks below
				// then read the values just written.
				if (!propFile.exists()) {
					// create an up-to-date properties file.
					SDKManifestProvider.createProperties(propFile);
				}

				// Any subdirectory of the support folder counts as a provider folder; with none,
				// the install is treated as fresh and a full import is forced.
				boolean noFolder = true;
				for (File member : supportFolder.listFiles()) {
					if (member.isDirectory()) {
						noFolder = false;
						break;
					}
				}
				if (noFolder) {
					// No provider folders. Fresh install. Nothing to concern us:
					throw new Exception(Messages.SDKStartupImport_0);

				}
				Properties props = new Properties();
				FileInputStream is = new FileInputStream(new File(supportFolder, "info.properties")); //$NON-NLS-1$
				props.load(is);
				is.close();
				// Only the first whitespace-separated token of the product version string is
				// parsed. A product version newer than the stored one rewrites the properties file
				// and forces a re-import.
				Version storedVersion = new Version (props.getProperty("product.version")); //$NON-NLS-1$
				Version productVersion = new Version (ProductConfiguration.getVersionString().split("\\s")[0]); //$NON-NLS-1$
				if (productVersion.compareTo(storedVersion) > 0) {
					// Product has moved on. Re-import:
					SDKManifestProvider.createProperties(propFile);
					throw new Exception(Messages.SDKStartupImport_1);
				}
				int productBuild;
				try {
					// A non-numeric build becomes Integer.MAX_VALUE, which is greater than any
					// stored build, so every startup of such a build re-imports.
					productBuild = Integer.parseInt(Utils.getBuild());
				} catch (NumberFormatException e) {
					// Development build - set to this to anything higher than stored build to force repair.
					productBuild = Integer.MAX_VALUE;
				}
				// A missing "product.build" property makes parseInt throw, which also forces a
				// re-import. For example, product build 120 against stored build 100 rewrites the
				// file and re-imports.
				int storedBuild = Integer.parseInt(props.getProperty("product.build")); //$NON-NLS-1$
				if (productBuild > storedBuild) {
					// Product has moved on. Re-import:
					SDKManifestProvider.createProperties(propFile);
					throw new Exception(Messages.SDKStartupImport_2);
				}
			} catch (Exception e) {
				// Stored state could not be validated: force a full import.
				Reporter.log(new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.core.datamodels", Messages.SDKStartupImport_3 + e.getMessage())); //$NON-NLS-1$
				recreate = true;
			}
			// The full import runs as a Job, and join blocks the constructor until the job ends,
			// so callers receive a populated database.
			if (recreate) {
				Job job = new Job(Messages.SDKStartupImport_5) {
	
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						monitor.beginTask(Messages.SDKStartupImport_6, IProgressMonitor.UNKNOWN);
						monitor.setTaskName(Messages.SDKStartupImport_7);
						try {
							// The job calls refresh with the field value, which is true on this
							// path.
							refresh(recreate, monitor);
						} catch (Exception e) {
							Reporter.log(e);
						}
						monitor.done();
						// The updating flag is cleared after the refresh even if refresh threw,
						// because that exception is caught and logged above.
						setUpdating(false);
						return Status.OK_STATUS;
					}
					
				};
				// On this path recreate is true, so the job is a user job with a progress dialog
				// rather than a system job.
				job.setUser(recreate); // show the progress dialog unless in a background scenario.
				job.setSystem(!recreate); // set as a system job if running in the background.
				job.schedule();
				job.join();
			} else {
				try {
					// Loads the cached list of validated SDKs before the incremental refresh and
					// saves it afterwards. The finally block clears the updating flag even when
					// one of these steps throws.
					SDKCachedState.loadValidatedSdks();
					refresh(recreate, new NullProgressMonitor());
					SDKCachedState.saveValidatedSdks();
				} catch (Exception e) { 
					Reporter.log(e);
				} finally {
					setUpdating(false);
				}
			}
		}
			
		// Removes the headless install override so that it does not outlive construction.
		if ( envSdkInstall != null && !envSdkInstall.isEmpty() && Utils.isCDTHeadless() ) {
			PreferenceInitializer.initForTest("", false); //$NON-NLS-1$
		}
		
	}

	@Override
	public String getName() {
		return Messages.SDKChipVendorDatabase_0;
	}

	@Override
	public String getDescription() {
		return Messages.SDKChipVendorDatabase_1;
	}


	// Reports every chip vendor as not installed.
	@Override
	public boolean isInstalled(ChipVendor chipVendor) {
		// OPNOTSUPPORTED
		return false;
	}

	// Picks the manifest from data when data is a manifest, else the project's manifest for the
	// chip, else the first manifest registered for the chip. It returns without writing when the
	// project is inaccessible, has no description, or has a session-inferred SDK that is not
	// marked for reset. Entries are written only when a manifest is found.
	@Override
	public void save(final IProject project, Object data, final ChipVendor chipVendor, Map<String, String> map, ICProjectDescription cache) {
		try {
			if (!project.isAccessible()) {
				return;
			}
			ISDKManifest manifest = null;
			if (data instanceof ISDKManifest) {
				manifest = (ISDKManifest) data;
			} else {
				manifest = getManifest(chipVendor, project);
			}
			if (manifest == null) {
                    final Set<ISDKManifest> set = getManifest(new ChipWrapper(chipVendor));
                if (set != null && !set.isEmpty()) {
                        manifest = set.iterator().next();
				}
			}
			// A caller-supplied description lets several changes be batched; otherwise the
			// project's current description is fetched here.
			final boolean isCached = cache != null;
			final ICProjectDescription projectDescription = isCached ? cache : CoreModel.getDefault().getProjectDescription(project);
			if (projectDescription == null) {
				return;
			}
			// The inferred name is set by inferSDK and by a session-only choice. PROP_RESET true
			// means the user confirmed the link, so saving goes on and persists it; false or
			// missing with a name set leaves storage untouched.
			String inferred = (String) project.getSessionProperty(MANIFEST_NAME_PROPERTY);
			boolean reset = (project.getSessionProperty(PROP_RESET) != null) ? (Boolean) project.getSessionProperty(PROP_RESET) : false;
			if (inferred != null && (!reset)) {
				return;
			}

			// Passing true creates the storage element when the project has none yet.
			final ICStorageElement storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", true); //$NON-NLS-1$
			if (storage != null) {
				if (manifest != null) {
					// manifest cannot be null here basically unless we restored something not installed.
					addEntry(manifest.getId(), storage, "sdkName"); //$NON-NLS-1$
					final String exampleId = map.get("sdkExample"); //$NON-NLS-1$
					if (exampleId != null && exampleId.length() != 0) {
						addEntry(exampleId, storage, "sdkExample"); //$NON-NLS-1$
					} 
					// The version stored is taken from the chosen manifest, not from the map, so
					// it matches the stored manifest id.
					final String version = manifest.getManifestVersion(false);
					addEntry(version, storage, "sdkVersion"); //$NON-NLS-1$
					final String components = map.get("sdkComponents"); //$NON-NLS-1$
					// An emptied list is written too, so the last removed components don't stay stored.
					if (components != null) {
						addEntry(components, storage, "sdkComponents"); //$NON-NLS-1$
					}
					
					final String boardId = map.get("boardId"); //$NON-NLS-1$
					// Empty or missing values for board, package, core, core id and role are
					// skipped and keep any previously stored value.
					if (boardId != null && boardId.length() != 0) {
						addEntry(boardId, storage, "boardId"); //$NON-NLS-1$
					}
					final String pkg = map.get("package"); //$NON-NLS-1$
					if (pkg != null && pkg.length() != 0) {
						addEntry(pkg, storage, "package"); //$NON-NLS-1$
					}
					final String coreName = map.get("core"); //$NON-NLS-1$
					if (coreName != null && coreName.length() != 0) {
						addEntry(coreName, storage, "core"); //$NON-NLS-1$
					}
					final String coreId = map.get("coreId"); //$NON-NLS-1$
					if (coreId != null && coreId.length() != 0) {
						addEntry(coreId, storage, "coreId"); //$NON-NLS-1$
					}
					final String role = map.get("role"); //$NON-NLS-1$
					if (role != null && role.length() != 0) {
						addEntry(role, storage, "role"); //$NON-NLS-1$
					}
					// Writes the description back to the project, including one that the caller
					// passed as a cache.
					CoreModel.getDefault().setProjectDescription(project, projectDescription);
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	// True when no manifest is given or its id differs from sdkName; for example, a manifest with
	// id "A" checked against "B" gives true.
	private boolean missingSDK(ISDKManifest manifest, final String sdkName) {
		if (manifest != null) {
			return !manifest.getId().equals(sdkName);
		}
		else {
			return true;
		}
	}

	// Reads back the entries save writes, leaving out any that are absent from storage. It returns
	// an empty map when the project has no description or storage, or when another load of the
	// same project holds the permit.
	@Override
	public Map<String, String> load(IProject project, ChipVendor chipVendor) {
		Map<String, String> map = new HashMap<String, String>();
		Semaphore sem = null;
		if (sems.get(project) != null) {
			sem = sems.get(project);
		}
		else {
			sem = new Semaphore(1);
			sems.put(project, sem);
		}
		// Checking for a free permit before acquiring means a nested or concurrent load of the
		// same project returns an empty map immediately instead of blocking.
		if (sem.availablePermits() == 0) {
			return map;
		}
			try {
			// The finally block releases the permit on every path after this point, including the
			// early return when the description is null.
			sem.acquire();
			final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project);
			if (projectDescription == null) {
				return map;
			}
			final ICStorageElement storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
			if (storage != null) {
				final String manifest = getEntry(storage, "sdkName"); //$NON-NLS-1$
				final String version = getEntry(storage, "sdkVersion"); //$NON-NLS-1$
				if (manifest != null) {
					map.put("sdkName", manifest); //$NON-NLS-1$
				}
				if (version != null) {
					map.put("sdkVersion", version); //$NON-NLS-1$
				}
				final String components = getEntry(storage, "sdkComponents"); //$NON-NLS-1$
				if (components != null) {
					map.put("sdkComponents", components); //$NON-NLS-1$
				}
				final String boardId = getEntry(storage, "boardId"); //$NON-NLS-1$
				if (boardId != null) {
					map.put("boardId", boardId); //$NON-NLS-1$
				}
				final String exampleId = getEntry(storage, "sdkExample"); //$NON-NLS-1$
				if (exampleId != null) {
					map.put("sdkExample", exampleId); //$NON-NLS-1$
				}
				final String pkg = getEntry(storage, "package"); //$NON-NLS-1$
				if (pkg != null) {
					map.put("package", pkg); //$NON-NLS-1$
				}
				final String coreName = getEntry(storage, "core"); //$NON-NLS-1$
				if (coreName != null) {
					map.put("core", coreName); //$NON-NLS-1$
				}
				final String coreId = getEntry(storage, "coreId"); //$NON-NLS-1$
				if (coreId != null) {
					map.put("coreId", coreId); //$NON-NLS-1$
				}
				final String role = getEntry(storage, "role"); //$NON-NLS-1$
				if (role != null) {
					map.put("role", role); //$NON-NLS-1$
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		} catch (InterruptedException e) {
			Reporter.log(e);
		}
		finally {
			sem.release();
		}
		return map;
	}

	// Attaches manifest to the wrapper whose chip and vendor strings match, but only when the
	// manifest declares a device whose id equals the chip name. A new wrapper is created even when
	// the manifest has no such device, and then holds an empty set. Re-adding a manifest has no
	// effect because the set drops duplicates.
	void addManifestEntry(ChipVendor chip, ISDKManifest manifest) 
	{
		boolean addNew = true;
		for (ChipWrapper wrapper: manifests) {
			final ChipVendor key = wrapper.getChip();
			if (key.getChip().equals(chip.getChip()) && key.getVendor().equals(chip.getVendor())) {
				final Set<ISDKManifest> set = wrapper.getManifests();
				for (IGenericSdkDevice device : manifest.getDevices()) {
					if (device.getId().equals(key.getChip())) {
						set.add(manifest);
						break;
					}
				}
				addNew = false;
			}
		}
		if (addNew) {
			ChipWrapper wrapper = new ChipWrapper(chip);
			for (IGenericSdkDevice device : manifest.getDevices()) {
				if (device.getId().equals(chip.getChip())) {
					wrapper.getManifests().add(manifest);
					break;
				}
			}
			manifests.add(wrapper);
		}
	}
	
	// Removes the whole storage element, so every stored SDK entry of the project goes at once,
	// and writes the description back; a CoreException is logged.
	@Override
	public void cleanStorage(final IProject project, ICProjectDescription cache) {
		final boolean isCached = cache != null;
		final ICProjectDescription projectDescription = isCached ? cache : CoreModel.getDefault().getProjectDescription(project);
		try {
			if (projectDescription != null) {
				projectDescription.removeStorage("com.ralvelor.mcuxpresso.core.datamodels"); //$NON-NLS-1$
				CoreModel.getDefault().setProjectDescription(project, projectDescription);
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}

	}

	// Returns the first handler for the chip whose nature matches. buildLinkerScripts uses 1 for
	// C++ settings and 0 for all others. Returns null when the chip has no handlers.
	@Override
	public AbstractLinkerScriptHandler getLinkerScript(ChipVendor chipVendor, int nature) {
		final List<AbstractLinkerScriptHandler> scripts = getScript(chipVendor);
		if (scripts == null) {
			return null;
		}
		for (AbstractLinkerScriptHandler script : scripts) {
			if (script.getNature() == nature) {
				return script;
			}
		}
		return null;
	}

	// Flattens every per-chip list into a new list. HashMap.values() is never null, so both
	// branches return the same result, empty when no scripts were built.
	@Override
	public List<AbstractLinkerScriptHandler> getLinkerScripts() {
		final List<AbstractLinkerScriptHandler> scripts = new ArrayList<AbstractLinkerScriptHandler>();
		final Collection<List<AbstractLinkerScriptHandler>> values = linkerScripts.values();
		if (values != null) {
			for (List<AbstractLinkerScriptHandler> value : values) {
				scripts.addAll(value);
			}
			return scripts;
		}
		else {
			return scripts;
		}
	}

    // For each registered chip, asks each of its manifests for that chip's debug configurations. A
    // manifest adds them once for every device of that id it declares.
    @Override
    public List<AbstractDbgCfg> getConfigurations() {
		final List<AbstractDbgCfg> cfgs = new ArrayList<AbstractDbgCfg>();
		for (ChipWrapper wrapper : manifests) {
			final Set<ISDKManifest> set = wrapper.getManifests();
			final ChipVendor key = wrapper.getChip();
			for (ISDKManifest manifest : set) {
				for (IGenericSdkDevice device : manifest.getDevices()) {
					if (device.getId().equals(key.getChip())) {
						final List<AbstractDbgCfg> debugConfigs = manifest.getConfigurations(key);
						cfgs.addAll(debugConfigs);
					}
				}
			}
		}
    	return cfgs;
    }
    

	// Finds the files in directory whose names match ".*dir_part.*.xml" and writes one xi:include
	// line for each, referencing its file URL. refresh puts these lines between the directory
	// header and footer.
	protected void buildDirectoryFile(BufferedWriter writer, File directory) throws IOException {
		final File[] dirParts = Utils.findFilesInDirs(new String[]{directory.getAbsolutePath()},".*dir_part.*.xml",false);  //$NON-NLS-1$
		for (File dirPart : dirParts) {
			IPath p = new Path(dirPart.getAbsolutePath());
			writeln(writer, String.format("   <xi:include href=\"%s\"/>", FileLocator.toFileURL(p.toFile().toURI().toURL())));
		}
	}
	
	
	
	/**
	 * Reload SDK components.
	 * @throws Exception
	 */
	public synchronized void refresh(boolean recreate, IProgressMonitor monitor) throws Exception {
		// Exceptions from single provider refreshes are collected in ex so the other providers
		// still load; after the loop they are reported together.
		SDKException ex = new SDKException();
		long time = Calendar.getInstance().getTimeInMillis();
		try {
			// Marks the providers as updating for the duration of the refresh; the flag is cleared
			// at the end of this method.
			SDKManifestProvider.setUpdating(true);
			
			// update the SDK cache.
			SDKManifestProvider.refreshAll(recreate);
			// refreshAll can change the provider set, so the list is re-read before iterating.
			setProviders(SDKManifestProvider.getInstance());
			// dump SDK support data to folder:
			// now process the recently downloaded or installed SDKs and create a directory structure.
			final File dirFile = new File(SDKManifestProvider.getBaseSupportFolder(), "crt_directory.xml"); //$NON-NLS-1$
			// FileOutputStream truncates crt_directory.xml, so the directory file is rebuilt from
			// scratch in UTF-8 on every refresh.
			FileOutputStream stream = new FileOutputStream(dirFile);
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
			writeln(writer, DIR_FILE_HEADER);
			SDKManifestProvider.clearMessages();
			// Both caches are emptied before rebuilding. targetFolders is refilled by addEntries
			// in this loop, while manifests is refilled later by addManifestEntry.
			targetFolders.clear();
			manifests.clear();
			SDKCachedState.loadWestCachedInfo();
			// Collects the absolute paths of providers whose git repository cache was invalidated;
			// saveWestCachedInfo stores them after the loop.
			final Map<String, Boolean> saveWestInfoMap = new HashMap<>();
			for (SDKManifestProvider provider : getProviders()) {
				// Skip defaults if requested by the user.
				if (PartSupportConfiguration.isSkipDefault() && provider.isDefaultProvider()) {
					continue;
				}
				// The provider stays acquired while its manifests load and its entries are
				// written, and the finally block releases it even on a break or exception.
				provider.acquire();
				try {
				if (SDKGitRepoProvider.checkInvalidateGitRepoCache(provider, recreate)) {
					saveWestInfoMap.put(provider.getLocation().getAbsolutePath(), true);
					SDKGitRepoProvider.deleteGitCacheFolderPath(provider.getLocation().getAbsolutePath());
				}

				monitor.setTaskName(String.format("Updating location %s... ", provider.getLocation().toPath().toAbsolutePath())); 
				long timeProvider = Calendar.getInstance().getTimeInMillis();
				try {
					// Only SDKException is collected here; any other exception leaves the loop and
					// reaches the outer catch, which skips the remaining steps of the refresh.
					provider.refresh();
				} catch (SDKException e) {
					ex.getExList().add(e);
				}
				if (Platform.inDevelopmentMode()) {
					long stopTime = Calendar.getInstance().getTimeInMillis();
					long tillNow = stopTime - timeProvider;
					Reporter.log("Refreshed provider " + provider.getLocation() + " in " + tillNow + "ms"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				// One work unit per manifest of this provider; inactive manifests are skipped
				// without consuming their unit.
				final SubMonitor subMonitor = SubMonitor.convert(monitor, provider.getManifests().size());
				for (ISDKManifest manifest : provider.getManifests()) {
					if (!manifest.isActive()) {
						continue;
					}
					long timeManifest = Calendar.getInstance().getTimeInMillis();
					manifest.loadManifest();
					
					subMonitor.setTaskName(String.format("Installing SDK %s... ", manifest.getId())); //$NON-NLS-1$
					
					// Cancellation is checked after the manifest is loaded. It ends this
					// provider's manifest loop, and the check after addEntries then stops the
					// provider loop.
					if (subMonitor.isCanceled()) {
						break;
					}
					// enforce import if manifest was not imported in the first place.
					boolean manifestRecreate = recreate || (!manifest.isImported());
					manifest.importPackage(manifestRecreate);
					if (Platform.inDevelopmentMode()) {
						long stopTime = Calendar.getInstance().getTimeInMillis();
						long tillNow = stopTime - timeManifest;
						Reporter.log("Loaded manifest (recreate=" + manifestRecreate + ") " + manifest.getId() + " in " + tillNow + "ms"); //$NON-NLS-1$
					}
					subMonitor.worked(1);
				}
				// Entries for the provider are written even after a cancellation, so the directory
				// file still lists the manifests loaded so far.
				addEntries(writer, provider);
				if(subMonitor.isCanceled()) {
					break;
				}
				} finally {
					provider.release();
				}
			}

			SDKCachedState.saveWestCachedInfo(saveWestInfoMap);
			// The footer must be written and the writer closed before buildEntries parses the
			// file. Linker scripts are rebuilt only after the entries exist, and projects are
			// refreshed last.
			writeln(writer, DIR_FILE_FOOTER);
			writer.close();
			buildEntries(dirFile, null);
			sDataDirectory = dirFile.getParentFile().getAbsolutePath();
			buildLinkerScripts();
			SDKManifestProvider.refreshProjects();
		} catch (Exception e) {
			// Any other failure is reported, but the method still continues to the error handling
			// and notifications below.
			Reporter.reportException(Messages.SDKChipVendorDatabase_23, e);
		}
		if (!ex.getExList().isEmpty()) {
			SDKException.notifyLoadError(ex);
			final IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
			List<ISDKManifest> toDelete = ex.getWrongManifests();
			// Manifests that failed to load are deleted only when the "delete.wrong.sdk"
			// preference is set; an adapter registered for the selection does the deletion, and
			// without one a message is logged.
			if (store.getBoolean("delete.wrong.sdk") && !toDelete.isEmpty()) { //$NON-NLS-1$
				// ask the adapter to do the job.
				ISDKDeleteJob job = Platform.getAdapterManager().getAdapter(new StructuredSelection(toDelete), ISDKDeleteJob.class);
		    	if (job != null) {
		    		job.doJob();
		    	} else {
		    		Reporter.log(Messages.SDKChipVendorDatabase_4); 
		    	}
			}
		}
		if (Platform.inDevelopmentMode()) {
			long stopTime = Calendar.getInstance().getTimeInMillis();
			long tillNow = stopTime - time;
			Reporter.log("Loaded SDK part support in " + tillNow + "ms"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Only normal and default providers are announced. Every notifier hears about every
		// manifest of those providers, whether active or not.
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			IGenericSdkProvider.ProviderType type = provider.getProviderType();
			if (!IGenericSdkProvider.ProviderType.PROVIDER_NORMAL.equals(type) && !IGenericSdkProvider.ProviderType.PROVIDER_DEFAULT.equals(type)) {
    			continue;
    		}
			final Collection<ISDKManifest> manifests = provider.getManifests();
			for (ISDKEventsNotifier notifier : Activator.getDefault().getSdkEventsNotifiers()) {
				for ( ISDKManifest sdk : manifests ) {
					// The package is the zip, folder or manifest file of the SDK; no projects are imported on a refresh.
					final File folder = sdk.getBaseFolder();
					notifier.sdkInstalled(sdk.getManifestVersion(false), sdk.getManifestRevision(), folder != null ? folder.getAbsolutePath() : null, new File(sdk.getManifestName()).getName(), provider.getLocation().getAbsolutePath(), false);
				}
			}
		}
		
		SDKManifestProvider.setUpdating(false);
	}
	
	// Clears all handlers and rebuilds them from each active manifest's devices. Each linker
	// setting yields one handler per core of the device, so a device with two cores and two
	// settings gets four handlers. The chip vendor comes from the device's vendor metadata, with a
	// fixed default, and its id; devices without a matching vendor are skipped.
	private void buildLinkerScripts() {
		linkerScripts.clear();
		for (SDKManifestProvider provider : getProviders()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (!manifest.isActive()) {
					continue;
				}
				for (IGenericSdkDevice device : manifest.getDevices()) {
					final List<LinkerSettingsType> settings = ((DeviceType)device.getObject()).getLinkerSettings();
					if (settings != null) {
						for (LinkerSettingsType setting : settings) {	
							final int nature = (setting.getNature().equals(NatureType.CPP_NATURE)) ? 1 : 0;
							final ChipVendor chipVendor = findChipVendor(device.getMetadata("vendor", false, "NXP").toString(), device.getId()); //$NON-NLS-1$ //$NON-NLS-2$
							if (chipVendor == null) {
								continue;
							}
							List<AbstractLinkerScriptHandler> scripts = getScript(chipVendor);
							if (scripts == null) {
								scripts = new ArrayList<AbstractLinkerScriptHandler>();
								linkerScripts.put(chipVendor, scripts);
							}
							for (IGenericSdkCore core : device.getCores()) {
								scripts.add(new SDKLinkerScriptHandler(manifest, device, core, chipVendor, nature));
							}
						}
					}
				}
			}
		}
	}

	// Linear search by vendor and chip string. It returns the live list, so callers can append to
	// it in place.
	private List<AbstractLinkerScriptHandler> getScript(ChipVendor chipVendor) {
		for (Map.Entry<ChipVendor, List<AbstractLinkerScriptHandler>> entry : linkerScripts.entrySet()) {
			final ChipVendor key = entry.getKey();
			if (key.getVendor().equals(chipVendor.getVendor()) && key.getChip().equals(chipVendor.getChip()) ) { 
				return entry.getValue();
			}
		}
		return null;
	}
	
	// Session properties take precedence over stored values for the manifest name and version.
	// Other ids come only from storage. A stored manifest name that is missing falls back to
	// inferSDK, which may prompt the user. Returns null when there is no description or storage.
	@Override
	public String getEntry(IProject project, String id) {
		// see if the in-memory read data can help us:
		if (project != null) {
			if("sdkName".equals(id)) { //$NON-NLS-1$
				try {
					final String name = (String) project.getSessionProperty(MANIFEST_NAME_PROPERTY);
					if (name != null) {
						return name;
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			} else if ("sdkVersion".equals(id)) { //$NON-NLS-1$
				try {
					final String version = (String) project.getSessionProperty(SDK_VERSION_PROPERTY);
					if (version != null) {
						return version;
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
		final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, false);
		if (projectDescription != null) {
			try {
				ICStorageElement storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
				if (storage == null) {
					return null;
				}
				String configEntry = getEntry(storage, id);
				if ("sdkName".equals(id) && configEntry == null) { //$NON-NLS-1$
					configEntry =  inferSDK(project);
				}
				return configEntry;
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return null;
	}

	// Takes the chip from the project's target config, or from slot 4 of the stored properties XML
	// when there is no target config. It links the project for the session to the first active
	// manifest that declares a device with that id and returns that manifest's id, or null.
	private static String inferSDK(final IProject project) {
		try {
			final String name = (String) project.getSessionProperty(MANIFEST_NAME_PROPERTY);
			if (name != null) {
				return name;
			}
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
			String chip = null;
			if (tc == null) {
				Object xml = TargetConfig.getProjectStorage(project, false);
				if (xml instanceof String) {
					InputStream XMLin = new ByteArrayInputStream( xml.toString().getBytes());
					IMemento memento = TargetConfig.getMemento(XMLin);
					IMemento[] children = memento.getChildren("Properties");  //$NON-NLS-1$
					Integer propVersion;
					if (children.length == 0){
						propVersion = 0;
					}
					else {
						propVersion = children[0].getInteger("version");	 //$NON-NLS-1$
						if (propVersion == null) {
							propVersion = 0;
						}
					}
					String[] properties = getProperties(memento);
					// Slot 4 of the stored properties holds the chip id; validateSDKRequirements
					// reads the vendor from slot 3 and the chip from this slot.
					chip = properties[4];
				}
			} else {
				final ChipVendor cv = tc.getVendorPackage();
				if (cv != null) {
					chip = cv.getChip();
				}
			}
			if (chip != null) {
				for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
					for (ISDKManifest manifest : provider.getManifests()) {
						if (!manifest.isActive()) {
							continue;
						}
						for(IGenericSdkDevice device: manifest.getDevices()) {
							if(device.getId().equals(chip)) {
								String logMessage = NLS.bind(Messages.SDKChipVendorDatabase_11, project.getName(),manifest.getId());
								Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", logMessage)); //$NON-NLS-1$
								final String manifestName = manifest.getId();
								// The session property is set before the prompt, so later calls to
								// getEntry and save see the inferred name at once.
								project.setSessionProperty(MANIFEST_NAME_PROPERTY, manifestName);
								// open a dialog asking the user to confirm the SDK linkage, unless the answer was recorded.
								Display.getDefault().syncExec(new Runnable() {
									@Override
									public void run() {
										// ask if we should we be doing this.
										final IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
										final boolean toggleState = store.getBoolean("sdk.infer.toggle"); //$NON-NLS-1$
										boolean answer = store.getBoolean("sdk.infer"); //$NON-NLS-1$
										// Once the toggle has been recorded, the stored answer is
										// used without showing the dialog again.
										if (toggleState == false) {
											String message = NLS.bind(Messages.SDKChipVendorDatabase_11 + Messages.SDKChipVendorDatabase_11a, project.getName(), manifest.getId());
											MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(Display.getDefault().getActiveShell(), 
													Messages.SDKChipVendorDatabase_1, 
													message, 
													IPreferenceConstants.L_SDK_INFER_TOGGLE, 
													toggleState, 
													store,
													"sdk.infer.toggle"); //$NON-NLS-1$
											// 2 is the return code of the "Yes" button.
											answer = dialog.getReturnCode() == 2;
											if (dialog.getToggleState()) {
												// permanently record the answer.
												store.setValue("sdk.infer.toggle", true); //$NON-NLS-1$
												store.setValue("sdk.infer", answer); //$NON-NLS-1$
											}
										}
										String message;
										if (answer) {
											message = NLS.bind("Project ''{0}'' has been permanently linked to SDK ''{1}''.", project.getName(), manifest.getId()); //$NON-NLS-1$
										}
										else {
											message = NLS.bind("Project ''{0}'' will use SDK ''{1}'' for the current IDE session.", project.getName(), manifest.getId()); //$NON-NLS-1$
										}
										
										Reporter.log(new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
										try {
											// save reads this flag: true lets the inferred link be
											// written to project storage, while false keeps it for
											// the current session only.
											project.setSessionProperty(PROP_RESET, answer);
										} catch (CoreException e) {
											Reporter.log(e);
										}
									}
								});
								return manifestName;
								
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}
	
	// Returns five strings that default to "". Only the first min(property_count, 5) entries named
	// "property_i" are read; for example, property_count 3 fills slots 0 to 2 and leaves slots 3
	// and 4 as "". Without a "Properties" child all five stay "".
	static String[] getProperties(IMemento memento) {
		String properties[] = new String[5];
		for (int i = 0; i < properties.length; i++)
			properties[i] = "";	 //$NON-NLS-1$
		IMemento[] children = memento.getChildren("Properties");  //$NON-NLS-1$
		
		Integer propVersion;
		if(children.length == 0){
			return properties;
		}
		propVersion = children[0].getInteger("version");	 //$NON-NLS-1$
		if (propVersion == null)
			propVersion = 0;
		Integer numprop = children[0].getInteger("property_count");	 //$NON-NLS-1$
		int numProperties = Math.min(numprop.intValue(), properties.length);
		for (int i = 0; i < numProperties; i++)
			properties[i] = children[0].getString("property_" + i);	 //$NON-NLS-1$
		
		return properties;
	}

	// Returns the support folder of the first manifest registered for the chip, or null when there
	// is none.
	@Override
	public IPath getInstallPath(ChipVendor chip) {
		File targetDir = getTargetDir(chip);
		return targetDir == null ? null : new Path(targetDir.getPath());
	}

	// The inner loop returns on its first pass, so only the first manifest in the chip's
	// insertion-ordered set is used. Returns null for a null chip, an unregistered chip or an
	// empty set.
	private File getTargetDir(ChipVendor chip) 
	{
		if (chip != null) {
			for (ChipWrapper wrapper: manifests) {
				final Set<ISDKManifest> set = wrapper.getManifests();
				final ChipVendor key = wrapper.getChip();
				if (key.getChip().equals(chip.getChip()) && key.getVendor().equals(chip.getVendor())) {
					for (Iterator<ISDKManifest> iterator = set.iterator(); iterator.hasNext();) {
						final ISDKManifest manifest = iterator.next();
						return manifest.getSupportFolder(chip);
					}
				}
			}
		}
		return null;
	}

	// The "ide.use.flashdriver" preference sets the search order: when true the shared flash home
	// from Utils comes first, otherwise the SDK's Flash folder does. The list is empty when the
	// chip has no support folder.
	@Override
	public List<IPath> getFlashPaths(ChipVendor chip) {
		List<IPath> paths = new ArrayList<>();
		final IPreferenceStore store = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
		File targetDir = getTargetDir(chip);
		if (targetDir == null) {
			return paths;
		}
		
		if (store.getBoolean("ide.use.flashdriver")) { //$NON-NLS-1$
			paths.add(Utils.getLinkServerFlashHome());
			paths.add(new Path(targetDir.getPath() + File.separator + "Flash")); //$NON-NLS-1$
		} else {
			paths.add(new Path(targetDir.getPath() + File.separator + "Flash")); //$NON-NLS-1$
			paths.add(Utils.getLinkServerFlashHome());
		}
		return paths;
	}
	
	
	/**
	 * Called to get a specific manifest
	 * @param wrapper - chip access.
	 * @return set of matching manifests
	 */
	public Set<ISDKManifest> getManifest(ChipWrapper wrapper) {
		// indexOf relies on ChipWrapper.equals, so a wrapper built only to look up a chip finds
		// the stored one. The live set is returned, and null when the chip is not registered.
		final int index = manifests.indexOf(wrapper);
		if (manifests.contains(wrapper)) {
			return manifests.get(index).getManifests();
		}
		return null;
	}

    // Among the manifests registered for the chip, returns the one whose id equals the project's
    // linked manifest id. Otherwise it logs a warning when both arguments are non-null and returns
    // null.
    @Override
    public ISDKManifest getManifest(final ChipVendor chip, final IProject project) {
	if (chip != null) {
	    for (final ChipWrapper wrapper : manifests) {
		final Set<ISDKManifest> set = wrapper.getManifests();
		final ChipVendor key = wrapper.getChip();
		if (key.getChip().equals(chip.getChip()) && key.getVendor().equals(chip.getVendor())) {
		    final String manifestId = getSupportedManifest(project);
		    for (Iterator<ISDKManifest> iterator = set.iterator(); iterator.hasNext();) {
			final ISDKManifest manifest = iterator.next();
			if (manifest.getId().equals(manifestId)) {
			    return manifest;
			}
		    }
		}
	    }
	}
	if (chip != null && project != null) {
	    final String message = NLS.bind(Messages.SDKChipVendorDatabase_5, chip.getChip(), project.getName());
		Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
	}
	return null;
    }
	
	// Unlike the chip-based overload, this searches every active manifest of every provider, not
	// only those registered for a chip.
	@Override
    public ISDKManifest getManifest(IProject project) {
	   final String manifestId = getSupportedManifest(project);
        for (Iterator<SDKManifestProvider> iterator = SDKManifestProvider.getInstance().iterator(); iterator.hasNext();) {
        SDKManifestProvider provider = iterator.next();
        for (Iterator<ISDKManifest> iterator1 = provider.getManifests().iterator(); iterator1.hasNext();) {
		ISDKManifest pack = iterator1.next();
		if (pack.isActive() && pack.getId().equals(manifestId)) {
			return pack;
		}
	}
}
	if (project != null) {
	    final String message = NLS.bind(Messages.SDKChipVendorDatabase_6, manifestId, project.getName());
		Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
	}
	return null;
    }

	
	// Matches the stored "package" name against the device's packages. Without storage, without a
	// device or without a match, it warns when a project is given and returns null.
	public IGenericSdkPackage getPackage(IGenericSdkDevice device, IProject project) {
    	final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, false);
    	ICStorageElement storage = null;
    	if (projectDescription != null) {
    		try {
				storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
			} catch (CoreException e) {
				Reporter.log(e);
			}
    	}
        if (storage != null && device != null) {
    		final String pkg = getEntry(storage, "package"); //$NON-NLS-1$
			for (IGenericSdkPackage pkg1 : device.getPackages()) {
				if (pkg1.getName().equals(pkg)) {
					return pkg1;
				}
			}
        }
        if (project != null) {
        	String logMessage = NLS.bind(Messages.SDKChipVendorDatabase_6a, project.getName());
        	Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", logMessage)); //$NON-NLS-1$
        }
        return null;
	}


	// Rewrites crt_directory.xml from every provider, but loads and imports only the manifest
	// equal to element, and only when it is active. Handlers for that manifest are appended to the
	// existing lists; targetFolders and the other linker lists are not cleared first.
	public synchronized void refresh(SDKManifest element, boolean recreate) {
		try {
			// dump SDK support data to folder:
			// now process the recently downloaded or installed SDKs and create a directory structure.
			final File dirFile = new File(SDKManifestProvider.getBaseSupportFolder(), "crt_directory.xml"); //$NON-NLS-1$
			ISDKManifest selectedManifest = null;
			FileOutputStream stream = new FileOutputStream(dirFile);
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, StandardCharsets.UTF_8));
			writeln(writer, DIR_FILE_HEADER);
			for (SDKManifestProvider provider : getProviders()) {
				provider.acquire();
				try {
				for (ISDKManifest manifest : provider.getManifests()) {
					if (manifest.equals(element)) {
						manifest.loadManifest();
						if (manifest.isActive()) {
							manifest.importPackage(recreate);
							selectedManifest = manifest;
							// The break ends only this provider's manifest loop; addEntries still
							// runs for every provider, so the directory file keeps listing all
							// SDKs.
							break;
						}
					}
				}
				addEntries(writer, provider);
				} finally {
					provider.release();
				}
			}
			writeln(writer, DIR_FILE_FOOTER);
			writer.close();
			buildEntries(dirFile, null);
			sDataDirectory = dirFile.getParentFile().getAbsolutePath();
			if (selectedManifest != null) {
				for (IGenericSdkDevice device : selectedManifest.getDevices()) {
					final List<LinkerSettingsType> settings = ((DeviceType)device.getObject()).getLinkerSettings();
					if (settings != null) {
						for (LinkerSettingsType setting : settings) {	
							final int nature = (setting.getNature().equals(NatureType.CPP_NATURE)) ? 1 : 0;
							final ChipVendor chipVendor = findChipVendor(device.getMetadata("vendor", false, "NXP").toString(), device.getId()); //$NON-NLS-1$ //$NON-NLS-2$
							if (chipVendor == null) {
								continue;
							}
							List<AbstractLinkerScriptHandler> scripts = getScript(chipVendor);
							if (scripts == null) {
								scripts = new ArrayList<AbstractLinkerScriptHandler>();
								linkerScripts.put(chipVendor, scripts);
							}
							for (IGenericSdkCore core : device.getCores()) {
								scripts.add(new SDKLinkerScriptHandler(selectedManifest, device, core, chipVendor, nature));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	// For each active manifest, writes includes for every device's support folder and maps the
	// device support name to that folder. put replaces the manifest's previous map in
	// targetFolders.
	private void addEntries(BufferedWriter writer, SDKManifestProvider provider) throws IOException {
		// write out extra data for this path.
		
		for (ISDKManifest manifest : provider.getManifests()) {
			if (!manifest.isActive()) {
				continue;
			}
			// get files and add in .dir files from within these directories.
			Map<String, File> files = new HashMap<>();
			for(IGenericSdkDevice device: manifest.getDevices()) {
				final String name = SDKManifestProvider.getDeviceSupportName(device.getId());
				File targetFolder = manifest.getSupportFolder(device.getId());
				buildDirectoryFile(writer, targetFolder);
				files.put(name, targetFolder);
			}
			targetFolders.put(manifest, files);
		}
	}
	

	// Uses the device's "vendor.device.type" metadata when it is non-empty and falls back to the
	// device platform otherwise.
	@Override
	public String getVendorFamily(ChipVendor chipVendor) {
		if(chipVendor!=null){
			final IGenericSdkDevice device = SDKManifestProvider.findDevice(chipVendor,null);
			final String meta = (String) device.getMetadata("vendor.device.type", false, null); //$NON-NLS-1$
			if (meta != null && !meta.isEmpty()) {
				return meta;
			}
			return device.getPlatform();
		}
		return null;
	}

	@Override
	public boolean isInstalled() {
		// OPNOTSUPPORTED
		return false;
	}

	// A session-linked name is returned only when the project also has a storage element;
	// otherwise the stored "sdkName" is used. Without storage the result is null.
	@Override
	public String getSupportedManifest(IProject project) {
		final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, false);
	    	ICStorageElement storage = null;
	    	if (projectDescription != null) {
	    		try {
				storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
			} catch (CoreException e) {
				Reporter.log(e);
			}
	    	}
		if (storage != null) {
			if (project != null) {
				try {
					final String name = (String) project.getSessionProperty(MANIFEST_NAME_PROPERTY);
					if (name != null) {
						return name;
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
			return getEntry(storage, "sdkName"); //$NON-NLS-1$
		}
		return null;
	}

	// Any project that has the storage element matches, whatever chip is passed.
	@Override
	public boolean matchPart(IProject project, ChipVendor chipVendor) {
		// check for SDK:
		final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project, false);
    	ICStorageElement storage = null;
    	try {
	    	if (projectDescription != null) {
					storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
	    	}
		} catch (CoreException e) {
			Reporter.log(e);
		}
        if (storage != null) {
        	return true;
        }
        return false;
	}

	// Searches providers in list order and returns the first active manifest's device with that
	// id, so when two SDKs support the same device the earlier provider wins.
	public IGenericSdkDevice findDevice(String deviceId) {
		for (SDKManifestProvider provider : getProviders()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (!manifest.isActive()) {
					continue;
				}
				for (IGenericSdkDevice device : manifest.getDevices()) {
					if (device.getId().equals(deviceId)) {
						return device;
					}
				}
			}
		}
		return null;
	}
	
	public IGenericSdkCore findCore(String deviceId, IProject project) {
		final IGenericSdkDevice device = findDevice(deviceId);
		return getProjectCore(project, device);
	}

	// Takes the device from the project's target config and casts that config's database to this
	// class before resolving the core.
	public static IGenericSdkCore findCore(IProject project) {
		final TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		final AbstractChipConfigurationDatabase db = tc.getVendorPackage().getDb();	
		final String deviceId = tc.getVendorPackage().getChip();
		final IGenericSdkDevice device =((SDKChipVendorDatabase)db).findDevice(deviceId);
		return getProjectCore(tc, db , device);
	}
	// The board comes from the project's stored board id and does not depend on the manifest, so
	// the first active manifest in the loop resolves an external example. An exception while
	// resolving one is logged and gives null.
	public ExampleType findExample(IProject project, IGenericSdkDevice device) {
		final String exampleId = getEntry(project, "sdkExample"); //$NON-NLS-1$
		for (SDKManifestProvider provider : getProviders()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (!manifest.isActive()) {
					continue;
				}
				final IGenericSdkBoard board = findBoard(project);
				if (board != null && (((BoardType) board.getObject()).getExamples() != null && device != null)) {
		        		for (ExampleType example : (((BoardType) board.getObject()).getExamples().getExample())) {
						if (example.getId().equals(exampleId)) {
							if (example.getExternal() != null) {
								try {
									return SDKManifestProvider.useExternalExample(manifest, device.getId(), board.getId(), example);
								} catch (Exception e) {
									Reporter.log(e);
									return null;
								}
							}
							else {
								return example;
							}
						}
					}
				}
			}
		}
		return null;
	}
	public IGenericSdkBoard findBoard(IProject project) {
		return findBoard(getEntry(project, "boardId")); //$NON-NLS-1$
	}

	private IGenericSdkBoard findBoard(String boardID) {
		for (SDKManifestProvider provider : getProviders()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (!manifest.isActive()) {
					continue;
				}
				for (IGenericSdkBoard board : manifest.getBoards()) {
					if (board.getId().equals(boardID)) {
						return board;
					}
				}
			}
		}
		return null;
	}

	// An override property from ResourcesProvider is used first. Otherwise, only when the chip's
	// database is this class, it returns the value of the first parameter named key in the
	// override device's debug configurations, or null.
	public String getOverride(final String key, ChipVendor chipVendor) {
		String override = ResourcesProvider.getInstance().getOverrideProperty(key, chipVendor.getChip());
		if (override == null) {
			final AbstractChipConfigurationDatabase db = chipVendor.getDb();
			final IGenericSdkDevice device = ResourcesProvider.getInstance().findOverride(chipVendor.getChip());
			if (device != null && db instanceof SDKChipVendorDatabase) {
				final DeviceType.DebugConfigurations configs = ((DeviceType) device.getObject()).getDebugConfigurations();
				if (configs != null) {
					for (DebugConfigurationRefType bcs : configs.getDebugConfiguration()) {
						if (bcs.getParams() != null) {
							for (ParamType param : bcs.getParams().getParams()) {
								final String value = param.getValue();
								final String name = param.getName();
								if (name.equals(key)) {
									return value;
								}
							}
						}
					}
				}
			}
		}
		return override;
	}

	// Any stored or inferred manifest name marks the project as belonging to this database.
	public Class getProjectClass(IProject project) {
		final String manifestName = getEntry(project, "sdkName"); //$NON-NLS-1$
		if (manifestName != null) {
			return SDKChipVendorDatabase.class;
		}
		return null;
	}

	// Replaces "${SDK_SCRIPTS}" with the chip's support folder followed by "/Script"; if the
	// replacement throws, the exception is logged and the original command is returned.
	public String adaptCommand(ChipVendor chip, String command) {
		try {
			final File targetDir = getTargetDir(chip);
			command = command.replace("${SDK_SCRIPTS}", targetDir + "/Script"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (Exception e) {
			Reporter.log(e);
		}
		return command;
	}
	

	// Script variables set the gdbjtag init or run commands, and other script types are ignored.
	// True, false, enable and disable in any case become boolean attributes, where disable and
	// false give false and "Enable" gives true. Any other value is stored as a string.
	public static void setVariable(ILaunchConfigurationWorkingCopy wc, final String variable, final String value, final boolean isScript) {
		try {
			if (isScript) {
				if (variable.equalsIgnoreCase(TargetElement.sP_SCRIPT_TYPE_INIT)) {
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", value); //$NON-NLS-1$
				} else if (variable.equalsIgnoreCase(TargetElement.sP_SCRIPT_TYPE_RUN)) {
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", value); //$NON-NLS-1$
				}
			}
			else if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") //$NON-NLS-1$ //$NON-NLS-2$
				||  value.equalsIgnoreCase("disable") //$NON-NLS-1$
				||  value.equalsIgnoreCase("enable")) { //$NON-NLS-1$
				String myValue = (value.equalsIgnoreCase("disable") || value.equalsIgnoreCase("false")) ? String.valueOf(false) : String.valueOf(true); //$NON-NLS-1$ //$NON-NLS-2$
				wc.setAttribute(variable,  Boolean.valueOf(myValue));
			}
			else {
				wc.setAttribute(variable, value);
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
	}
	
	// Init and run scripts go through setVariable. Connect, reset and erase scripts copy their
	// source files into the device's Script support folder, using a filter on the device's first
	// package. The copy happens only when a manifest, a device and an example path are all given;
	// updateLaunch passes a path only for example configurations.
	private void setScript(ILaunchConfigurationWorkingCopy wc, List<ScriptType> scripts, final ISDKManifest manifest, final DeviceType chip, final String examplePath, final TargetConfig tc) throws CoreException {
		for (ScriptType script : scripts) {
			switch (script.getType()) {
			case INIT:
			case RUN:
				final String commands = script.getScript();
				if (commands != null && !commands.isEmpty()) {
					setVariable(wc, script.getType().equals(ScriptTypeType.INIT) ? TargetElement.sP_SCRIPT_TYPE_INIT : TargetElement.sP_SCRIPT_TYPE_RUN, commands.trim(), true);
				}
				break;
			case LINKSERVER_CONNECT:
			case LINKSERVER_RESET:
			case LINKSERVER_ERASE:
				final SourceType source = script.getSource();
				if (source != null && !source.getFiles().isEmpty()) {
					if (manifest != null && chip != null && examplePath != null) {
						try {
							SDKManifestFilter filter = new SDKManifestFilter(chip, chip.getPackage().get(0).getName(), null, null);
							File scriptFolder = new File(manifest.getSupportFolder(chip.getId()), "Script"); //$NON-NLS-1$
							manifest.copySourceType(scriptFolder, null, source, filter, null);
						} catch (Exception e) {
							Reporter.log(e);
						}							
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	// An id matches when it equals the build configuration's base id or its parent's. As a
	// fallback, "a.config.debug" is rewritten to "a.toolchain.debug" and compared with the base id
	// again.
	private boolean configMatch(IConfiguration buildConfig, String id) {
		if (buildConfig == null || id == null) {
			return false;
		}
		final boolean directCheck = id.equals(buildConfig.getBaseId()) || (buildConfig.getParent() != null && id.equals(buildConfig.getParent().getBaseId()));
		if (directCheck) {
			return true;
		}
		// Also accept ids that use the toolchain namespace instead of the config namespace.
		id = id.replace(".config.", ".toolchain."); //$NON-NLS-1$ //$NON-NLS-2$
		return id.equals(buildConfig.getBaseId());
	}
	
	// Sets the gdbjtag init and run attributes directly from trimmed script text. Other script
	// types and empty scripts are skipped.
	private void setScript(ILaunchConfigurationWorkingCopy wc, List<ScriptType> scripts, final ISDKManifest manifest, final DeviceType chip, final String examplePath) {
		for (ScriptType script : scripts) {
			switch (script.getType()) {
			case INIT:
				final String initCommands = script.getScript();
				if (initCommands != null && !initCommands.isEmpty()) {
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", initCommands.trim()); //$NON-NLS-1$
				}
				break;
			case RUN:
				final String runCommands = script.getScript();
				if (runCommands != null && !runCommands.isEmpty()) {
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", runCommands.trim()); //$NON-NLS-1$
				}
				break;
			default:
				break;
			}
		}
	}

    // Each reference is an inline debug configuration or an external definition resolved through
    // the manifest, and other kinds are skipped. The scripts of the reference apply once for each
    // referenced LINK_SERVER configuration that matches the build configuration.
    @SuppressWarnings("unchecked") 
    private void setScript(final IConfiguration buildConfig, ILaunchConfigurationWorkingCopy wc, ISDKManifest pack,
	    final DeviceType deviceType, final DebugConfigurationRefType config, final String examplePath,
	    final TargetConfig tc) throws CoreException {
	for (final Object ref : config.getIdRefs()) {
	    DebugConfigurationType conf = null;
	    if (ref instanceof DebugConfigurationType) {
		conf = (DebugConfigurationType) ref;
	    } else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
		conf = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) ref,
			DebugConfigurationType.class);
	    } else {
		continue;
	    }
	    if (conf.getProbe().equals(ProbeType.LINK_SERVER) && configMatch(buildConfig, conf.getId())) {
		final DebugConfigurationRefType.Scripts scripts = config.getScripts();
		if (scripts != null) {
		    setScript(wc, scripts.getScript(), pack, deviceType, examplePath, tc);
		}
	    }
	}
    }

    // Applies every parameter of a LINK_SERVER configuration that matches the build configuration
    // as a launch attribute.
    @SuppressWarnings("unchecked") 
    private void setParam(final IConfiguration buildConfig, ILaunchConfigurationWorkingCopy wc, final ISDKManifest pack,
	    final DebugConfigurationType config, TargetConfig tc) throws CoreException {
	if (config.getProbe().equals(ProbeType.LINK_SERVER) && configMatch(buildConfig, config.getId())) {
	    final DebugConfigurationType.Params params = config.getParams();
	    if (params != null) {
		for (final ParamType param : params.getParams()) {
		    final String value = param.getValue();
		    final String name = param.getName();
		    setVariable(wc, name, value, false);
		}
	    }
	}
    }

    // Same reference resolution as the script variant, but it applies the parameters of the
    // reference once for each matching LINK_SERVER configuration.
    @SuppressWarnings("unchecked") 
    private void setParam(final IConfiguration buildConfig, ILaunchConfigurationWorkingCopy wc, final ISDKManifest pack,
	    final DebugConfigurationRefType config, TargetConfig tc) throws CoreException {
	for (final Object ref : config.getIdRefs()) {
	    DebugConfigurationType conf = null;
	    if (ref instanceof DebugConfigurationType) {
		conf = (DebugConfigurationType) ref;
	    } else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
		conf = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) ref,
			DebugConfigurationType.class);
	    } else {
		continue;
	    }
	    if (conf.getProbe().equals(ProbeType.LINK_SERVER) && configMatch(buildConfig, conf.getId())) {
		final DebugConfigurationRefType.Params params = config.getParams();
		if (params != null) {
		    for (final ParamType param : params.getParams()) {
			final String value = param.getValue();
			final String name = param.getName();
			setVariable(wc, name, value, false);
		    }
		}
	    }
	}
    }

    // Layers settings in this order: toolchain, device, core, board and example configurations,
    // then the debug configuration manager's adaptation, then fixParams. Later writes to the same
    // attribute replace earlier ones. It returns without changes when the manifest, device, target
    // config or toolchain list is missing.
    @Override
    @SuppressWarnings("unchecked") 
    public void updateLaunch(IConfiguration buildConfig, final ChipVendor chip, ILaunchConfigurationWorkingCopy wc,
	    final IProject project) throws CoreException {
	final ISDKManifest pack = getManifest(project);
	final IGenericSdkDevice deviceType = findDevice(chip.getChip());
	if (deviceType == null) {
	    return;
	}
	if (pack == null) {
	    return;
	}
	TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
	if (tc == null) {
	    return;
	}
	final Manifest.Toolchains toolchains = pack.getInstance().getToolchains();
	if (toolchains == null) {
	    return;
	}
	for (final ToolchainType toolchain : toolchains.getToolchain()) {
	    if (SDKManifestProvider.isToolchainSupported(toolchain)) {
		final DebugType debug = toolchain.getDebug();
		if (debug != null) {
		    for (final DebugConfigurationType config : debug.getDebugConfiguration()) {
			if (config.getProbe().equals(ProbeType.LINK_SERVER)
				&& configMatch(buildConfig, config.getId())) {
			    final DebugConfigurationType.Scripts scripts = config.getScripts();
			    // Toolchain-level parameters are applied only when the configuration also has
			    // scripts.
			    if (scripts != null) {
				setScript(wc, scripts.getScript(), pack, (DeviceType) deviceType.getObject(), null);
				setParam(buildConfig, wc, pack, config, tc);
			    }
			}
		    }
		}
	    }
	}
	final DeviceType.DebugConfigurations deviceConfigs = ((DeviceType) deviceType.getObject()).getDebugConfigurations();
	if (deviceConfigs != null) {
	    for (final DebugConfigurationRefType config : deviceConfigs.getDebugConfiguration()) {
		setScript(buildConfig, wc, pack, (DeviceType) deviceType.getObject(), config, null, tc);
		setParam(buildConfig, wc, pack, config, tc);
	    }
	}
	IGenericSdkCore coreType = findCore(chip.getChip(), project);
	if (coreType != null) {
	    final CoreType.DebugConfigurations coreConfigs = ((CoreType) coreType.getObject()).getDebugConfigurations();
	    if (coreConfigs != null) {
		for (final DebugConfigurationRefType config : coreConfigs.getDebugConfiguration()) {
		    setScript(buildConfig, wc, pack, (DeviceType) deviceType.getObject(), config, null, tc);
		    setParam(buildConfig, wc, pack, config, tc);
		}
	    }
	}
	IGenericSdkBoard board = findBoard(project);
	if (board != null) {
	    final BoardType.DebugConfigurations boardConfigs = ((BoardType) board.getObject()).getDebugConfigurations();
	    if (boardConfigs != null) {
		for (final DebugConfigurationRefType config : boardConfigs.getDebugConfiguration()) {
		    setScript(buildConfig, wc, pack, (DeviceType) deviceType.getObject(), config, null, tc);
		    setParam(buildConfig, wc, pack, config, tc);
		}
	    }
	}
	ExampleType example = findExample(project, deviceType);
	if (example != null) {
	    final ExampleType.DebugConfigurations exampleConfigs = example.getDebugConfigurations();
	    if (exampleConfigs != null) {
		for (final DebugConfigurationRefType config : exampleConfigs.getDebugConfiguration()) {
		    // The example's internal path metadata lets its connect, reset and erase scripts be
		    // copied into the device's support folder.
		    final String examplePath = (String) SDKManifestProvider.getMetadata(example, "internal.example.path",
			    false, null); //$NON-NLS-1$
		    setScript(buildConfig, wc, pack, (DeviceType) deviceType.getObject(), config, examplePath, tc);
		    setParam(buildConfig, wc, pack, config, tc);
		}
	    }
	}
	try {
	    final DbgCfgManager dbgCfgManager = DbgCfgManager.getDefault();
	    final String vendor = tc.getVendorPackage().getVendor();
	    final String core = tc.getCore();
	    final String pkg = tc.getVendorPackage().getChip();
	    final String multicoreConfig = tc.getMulticoreConfig();
	    List<AbstractDbgCfg> configs = null;
	    if (vendor != null) {
		configs = dbgCfgManager.getDebugConfig(vendor, pkg, core, multicoreConfig, chip);
	    }
	    AbstractDbgCfg baseConfig = null;
	    if (configs != null) {
		// getActiveConfig reads the first element as a fallback, so it is called only with a
		// non-empty list.
		if (configs.size() > 0) {
		    baseConfig = getActiveConfig(configs, tc, wc);
		}
	    }
	    if (baseConfig != null) {
		baseConfig.adaptConfig(tc, wc, true);
	    }

	} catch (Exception e) {
	    Reporter.log(e);
	}
	// Runs last so that it also sees misc options written by the configuration adaptation above.
	fixParams(wc);
    }

    // With a launch, returns the first config whose id occurs inside the launch's build
    // configuration id; without one, the project's active configuration id is used. If nothing
    // matches, the first config is used. For example, the build id "app.debug.123" matches a
    // config with id "debug".
    public static AbstractDbgCfg getActiveConfig(final List<AbstractDbgCfg> configs, final TargetConfig targetConfig,
	    final ILaunchConfiguration launch) {
	String id = ""; //$NON-NLS-1$
	try {
	    if (launch != null) {
		id = launch.getAttribute("org.eclipse.cdt.launch.PROJECT_BUILD_CONFIG_ID_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
		for (final AbstractDbgCfg config : configs) {
		    if (id.contains(config.getId())) {
			return config;
		    }
		}
	    } else {
		final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		final ICProjectDescription des = mngr.createProjectDescription(targetConfig.getProject(), true);
		id = des.getActiveConfiguration().getId();
	    }
	} catch (CoreException e) {
	    Reporter.log(e);
	}
	for (final AbstractDbgCfg config : configs) {
	    if (id.contains(config.getId())) {
		return config;
	    }
	}
	Reporter.log(new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.core.datamodels", "Using first available configuration!")); //$NON-NLS-1$ //$NON-NLS-2$
	return configs.get(0);
    }
    // Moves "--bootromstall 0x<hex>" out of the misc options into its own attribute. For example,
    // "-a --bootromstall 0x1F -b" gives a boot ROM stall of "0x1F" and misc options "-a  -b".
    private void fixParams(ILaunchConfigurationWorkingCopy wc) {
        try {
                final String miscOption = wc.getAttribute(TargetSettingsEnum.MISC_OPTIONS.value(), ""); //$NON-NLS-1$
                if (miscOption != null && !miscOption.isEmpty()) {
                        final String pattern = "(.*)--bootromstall 0x([0-9a-fA-F]+)(.*)"; //$NON-NLS-1$
                        final Pattern r = Pattern.compile(pattern);
                        final Matcher m = r.matcher(miscOption);
                        if (m.find()) {
                                final String address = m.group(2);
                                final String cst = "--bootromstall 0x" + address; //$NON-NLS-1$
                                final String result = miscOption.replaceAll(cst, ""); //$NON-NLS-1$
                                wc.setAttribute(TargetSettingsEnum.BOOTROM_STALL.value(), "0x" + address);	 //$NON-NLS-1$
                                wc.setAttribute(TargetSettingsEnum.MISC_OPTIONS.value(), result);
                        }
                }
        } catch (CoreException e) {
                Reporter.log(e);
        }
    }

    public void refreshProjects() {
	SDKManifestProvider.refreshProjects();
    }

    // Unknown devices count as single-core.
    public boolean isSDKMulticore(ChipVendor chipVendor) {
	final IGenericSdkDevice device = findDevice(chipVendor.getChip());
	if (device != null) {
	    return device.isMulticore();
	}
	return false;
    }

    // Finds the core by id, or leaves it null, and gathers the device manifest's debugger
    // components. For each component and DEBUG or XML source supported on that core, it scans the
    // files matching each mask under the resolved path. The stream of the first file found is
    // returned, and null when none is found.
    @SuppressWarnings("unchecked") 
    public InputStream getPeripheralsModel(ChipVendor chipVendor, String coreId) throws Exception {
	IGenericSdkDevice device = findDevice(chipVendor.getChip());
	IGenericSdkCore core = null;
	for (IGenericSdkCore entry : device.getCores()) {
	    if (entry.getId().equals(coreId)) {
		core = entry;
		break;
	    }
	}
	ISDKManifest manifest = SDKSoftwareProvider.getDeviceManifest(device);
	ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(null, device, core, null);
	List<ComponentType> debugComponents = manifest.getComponents(ComponentTypeEnum.DEBUGGER, complexDependenciesParamsIds);

	String path;
	SDKManifestFilter filter = new SDKManifestFilter((DeviceType) device.getObject(), null, core != null ? (CoreType) core.getObject() : null, null);
	String osPath = manifest.getBaseFolder().toString() + File.separator;
	for (ComponentType component : debugComponents) {
	    if (!SDKManifestProvider.isCoreSupported(component.getDeviceCores(), core, null)) {
		continue;
	    }
	    for (ComponentSourceType cSource : component.getSource()) {
		if (((cSource.getType().equals(SourceTypeEnum.DEBUG)) || cSource.getType().equals(SourceTypeEnum.XML))){
		    if (SDKManifestProvider.isCoreSupported(cSource.getDeviceCores(), core, null) 
			    && SDKManifestProvider.areCoreAttributesSupported(cSource, core)) {
			// Manifests with data-driven paths take the source path from SDKDataDrivenPaths
			// instead of the source's own path attribute.
			if (manifest.hasDataDrivenPaths()) {
			    path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, cSource);
			} else {
			    path = cSource.getPath();
			}
			// we have the source path:
			final String basePath = filter.basePath(path);
			List<FileType> sourceFiles = cSource.getFiles();
			List<String> files = new ArrayList<String>();
			for (FileType file : sourceFiles) {
			    final String mask = file.getMask();
			    File folder = new File(osPath + basePath);
			    manifest.scan(files, folder, filter.adapt(path, mask));
			}
			for (String file : files) {
			    return manifest.getResourceStream(file, false);
			}
		    }
		}
	    }
	}
	return null;
    }
    
    // Splits the project's stored component list on the separator, where "a;b;" yields "a" and "b"
    // because String.split drops trailing empty strings. It keeps components of the given type
    // whose name or id contains match, ignoring case.
    private List<ComponentType> getComponents(final ComponentTypeEnum type, final ISDKManifest manifest, final String match, final IProject project) {
    	final List<ComponentType> components = new ArrayList<ComponentType>();
    	String idStr = null;
    	final String entry = getEntry(project, "sdkComponents"); //$NON-NLS-1$
    	if (entry != null) {
    		idStr = entry;
    	}
    	if (idStr != null) {
	    final String[] ids = idStr.split(SEPARATOR);
	    for (String id : ids) {
			final List<ComponentType> result = manifest.getComponentsById(id, true);
			for (ComponentType component : result) {
		    if (component != null) {
			if (component.getType().equals(type)) {
				if (component.getName().toLowerCase().contains(match.toLowerCase()) || component.getId().toLowerCase().contains(match.toLowerCase())) {
					components.add(component);
			    }
		    }
		}
	    }
		}
	}
	return components;
    }

	// True when the project's components include an OS component whose name or id contains the
	// given identifier.
	public boolean isFreeRTOS(IProject project) {
		return isRTOS(project, "freertos"); //$NON-NLS-1$
	}

	public boolean isAzureRTOS(IProject project) {
		return isRTOS(project, "middleware.azure"); //$NON-NLS-1$
	}
	
	// Projects without a resolvable manifest report false.
	private boolean isRTOS(final IProject project, final String identifier) {
		final ISDKManifest manifest = getManifest(project);
		if (manifest == null) {
			return false;
		}
		List<ComponentType> components = getComponents(ComponentTypeEnum.OS, manifest, identifier, project);
		return !components.isEmpty();
	}

    public ImageDescriptor getChipCategoryLogo() {
    	return Activator.getDefault().getImageDescriptor("img.sdk.logo"); //$NON-NLS-1$
    }


	// Resolves the core through the project's stored core id or core name on the device named by
	// the chip; null when either cannot be found.
	@Override
	public String getCoreId(final IProject project, final ChipVendor cv) {
		IGenericSdkDevice device = findDevice(cv.getChip());
		if (device != null) {
			IGenericSdkCore core = findCore(device.getId(), project);
			if (core != null) {
				return core.getId();
			}
		}
		return null;
	}


	// Returns the cortex name of each core of the device, and an empty list for an unknown chip.
	@Override
	public List<String> getCores(ChipVendor chipVendor) {
		final List<String> cores = new LinkedList<>();
		IGenericSdkDevice device = findDevice(chipVendor.getChip());
		if (device != null) {
			for(IGenericSdkCore core : device.getCores()) {
				cores.add(core.getCortex().getName());
			}
			return cores;
		}
		return cores;
	}

	// Maps each old component id to the new chip by rewriting its chip suffix, falling back to the
	// device names. It records for each old component whether a counterpart exists. Without new
	// properties it only returns that mapping together with the new cores, boards and packages.
	// Otherwise it fills the properties, removes the matched old components and adds their
	// counterparts.
	@Override
	public ChangeChipUtils.ChangeChipStatus changeChipInProject(IProject project, ChipVendor oldChipVendor, ChipVendor newChipVendor, Map<String, String> oldProjectProperties, Map<String, String> newProjectProperties) {
		// old chip variables
		String oldChipName = oldChipVendor.getChip();
		IGenericSdkDevice oldDevice = findDevice(oldChipName);
		String oldDeviceName = oldDevice != null ? oldDevice.getName() : ""; 
		String oldExampleID = oldProjectProperties.get("sdkExample"); //$NON-NLS-1$
		String oldProjectComponentsString = oldProjectProperties.get("sdkComponents"); //$NON-NLS-1$
		String[] oldProjectComponentsIDs = oldProjectComponentsString != null ? oldProjectComponentsString.split(SEPARATOR) : new String[0];
		// project may not be associated with an SDK so these can end up blank/null
		final ISDKManifest oldManifest = Optional
				.ofNullable(oldChipVendor)
				.map(chipVendor -> getManifest(new ChipWrapper(chipVendor)))
				.filter(manifests -> !manifests.isEmpty())
				.map(manifests -> manifests.iterator().next())
				.orElse(null);
	    
		// new chip variables
		final ISDKManifest newManifest = Optional
				.ofNullable(newChipVendor)
				.map(chipVendor -> getManifest(new ChipWrapper(chipVendor)))
				.filter(manifests -> !manifests.isEmpty())
				.map(manifests -> manifests.iterator().next())
				.orElse(null);
		List<IGenericSdkBoard> newBoards = newManifest != null ? newManifest.getBoards() : null;
		IGenericSdkDevice newDevice = findDevice(newChipVendor.getChip());
		String newDeviceName = newDevice != null ? newDevice.getName() : "";
		List<IGenericSdkPackage> newDevicePackages = newDevice != null ? newDevice.getPackages() : null;
		List<IGenericSdkCore> newDeviceCores = newDevice != null ? newDevice.getCores() : null;
		final Map<String, String> newDeviceCoresMap = newDeviceCores != null
				? newDeviceCores.stream().collect(Collectors.toMap(
						core -> core.getId(), 
						core -> ((CoreType) core.getObject()).getType().value()))
				: null;
		
		// fetch possible components for new chip to store as a pair with the old chip
		Map<ChangeChipUtils.BasicComponentInformation, Boolean> oldProjectComponentsMap = new HashMap<>();
		final List<String> newProjectComponentIDs = new ArrayList<>();
		for (String oldComponentID : oldProjectComponentsIDs) {
			// For example, "driver.x.CHIPA" moving from CHIPA to CHIPB becomes "driver.x.CHIPB";
			// if that id is unknown, the device names are substituted instead.
			String newComponentID = oldComponentID.replace("." + oldChipName, "." + newChipVendor.getChip());
			List<ComponentType> newMatchedComponentIDs = newManifest.getComponentsById(newComponentID, true);
			if (newMatchedComponentIDs.isEmpty() && !newDeviceName.isBlank()) {
				newComponentID = oldComponentID.replace("." + oldDeviceName, "." + newDeviceName);
				newMatchedComponentIDs = newManifest.getComponentsById(newComponentID, true);
			}
			List<ComponentType> oldMatchedComponentIDs = oldManifest.getComponentsById(oldComponentID, true);
			for (ComponentType oldCompID : oldMatchedComponentIDs) {
				ComponentType newMatchedComponentID = newMatchedComponentIDs.isEmpty() 
						? null 
						: newMatchedComponentIDs.get(0);
				// Four nulls stand for the new name, id, version and full name when the new
				// manifest has no counterpart.
				final String[] newMatchedInfo = newMatchedComponentID == null
						? new String[4]
						: new String[] { newMatchedComponentID.getName(), newComponentID, newMatchedComponentID.getVersion(),
								newMatchedComponentID.getFullName() }; 
				oldProjectComponentsMap.put(new ChangeChipUtils.BasicComponentInformation(
						oldCompID.getName(),
						oldComponentID,
						oldCompID.getVersion(),
						oldCompID.getFullName(),
						newMatchedInfo[0],
						newMatchedInfo[1],
						newMatchedInfo[2],
						newMatchedInfo[3]),
						!newMatchedComponentIDs.isEmpty());
			}
			for (ComponentType newCompID : newMatchedComponentIDs) {
				newProjectComponentIDs.add(newCompID.getId());
			}
		}
		
		// return information directly if just a refresh is needed
		if (newProjectProperties == null) {
			return new ChangeChipUtils.ChangeChipStatus(
					0,
					oldChipName,
					newChipVendor.getChip(),
					newDeviceCoresMap,
					newBoards.stream().map(board -> board.getId()).collect(Collectors.toList()),
					newDevicePackages.stream().map(devicePackage -> devicePackage.getName()).collect(Collectors.toList()),
					oldProjectComponentsMap);
		}
		
		// use the information obtained to fill new project properties
		if (newManifest != null) {
			newProjectProperties.put("sdkName", newManifest.getId()); //$NON-NLS-1$
			newProjectProperties.put("sdkVersion", newManifest.getManifestVersion(false)); //$NON-NLS-1$
		}
		if (oldExampleID != null) {
			newProjectProperties.put("sdkExample", oldExampleID); //$NON-NLS-1$
		}
		if (!newProjectComponentIDs.isEmpty()) {
			String newProjectComponentsString = newProjectComponentIDs.stream()
					.collect(Collectors.joining(SEPARATOR));
			newProjectComponentsString += SEPARATOR; // every component must end with the separator
			newProjectProperties.put("sdkComponents", newProjectComponentsString); //$NON-NLS-1$
		}
		
		// remove all components possible to be removed from old chip/package
		IGenericSdkBoard oldBoard = findBoard(oldProjectProperties.get("boardId")); //$NON-NLS-1$
		// Only components with a counterpart are removed, so components that cannot move stay in
		// the project.
		if (oldManifest != null) {
			List<String> componentsToRemove = oldProjectComponentsMap.entrySet()
					.stream()
					.filter(entry -> entry.getValue())
					.map(entry -> entry.getKey().id())
					.collect(Collectors.toList());
			SDKComponentsHandler.remComponent(componentsToRemove, null, oldManifest.getProvider(), oldManifest, project, oldBoard, oldDevice, null);
		}
		
		// add all components possible to be added to new chip/package
		IGenericSdkBoard newBoard = findBoard(newProjectProperties.get("boardId")); //$NON-NLS-1$
		String newCoreID = newProjectProperties.get("coreId"); //$NON-NLS-1$
        String newCoreName = newProjectProperties.get("core"); //$NON-NLS-1$
		IGenericSdkCore newCore = getProjectCore(newDevice, newCoreID, newCoreName);
		if (newManifest != null) {
			List<String> componentsToAdd = oldProjectComponentsMap.entrySet()
					.stream()
					.filter(entry -> entry.getValue())
					.map(entry -> entry.getKey().newID())
					.collect(Collectors.toList());;
			// The zip and folder variants differ only in the fourth argument, true versus null.
			if (newManifest.isZip()) {
				SDKComponentsHandler.addComponent(
						componentsToAdd,
						null,
						null,
						true,
						true,
						newManifest.getProvider(),
						newManifest,
						project,
						newBoard,
						newDevice,
						newCore,
						false);
			}
			else {
				SDKComponentsHandler.addComponent(
						componentsToAdd,
						null,
						null,
						null,
						true,
						newManifest.getProvider(),
						newManifest,
						project,
						newBoard,
						newDevice,
						newCore, 
						false);
			}
		}
		return new ChangeChipUtils.ChangeChipStatus(0);
	}
	
	// Takes the chip from the project's stored properties. It compares the stored SDK version with
	// the newest active manifest of the stored name: equal or stored newer registers that
	// manifest, and stored newer also reports once. Otherwise, if another manifest supports the
	// chip, the user is prompted; if none does, a missing-SDK event is posted.
	@Override
	public void validateSDKRequirements(final IProject project) {
		final ICProjectDescription projectDescription = CoreModel.getDefault().getProjectDescription(project);
		if (projectDescription == null) {
			return;
		}
		final ICStorageElement storage;
		try {
			storage = projectDescription.getStorage("com.ralvelor.mcuxpresso.core.datamodels", false); //$NON-NLS-1$
		} catch (CoreException e) {
			Reporter.log(e);
			return;
		}
		String manifestName = getEntry(project, "sdkName"); //$NON-NLS-1$
		String sdkVersionStr = getEntry(storage, "sdkVersion"); //$NON-NLS-1$
		// A missing stored version counts as 0.0.0, so any installed manifest of that name
		// compares newer and leads to the prompt.
		SDKVersion sdkVersion = sdkVersionStr == null ? new SDKVersion(0, 0, 0) : new SDKVersion(sdkVersionStr);
		final Object xml = TargetConfig.getProjectStorage(project, false);
		final ChipVendor vendor;
		if (xml instanceof String) {
			final InputStream XMLin = new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8));
			final IMemento memento = TargetConfig.getMemento(XMLin);
			final String[] properties = getProperties(memento);
			vendor = findChipVendor(properties[3], properties[4]);
		} else {
			vendor = null;
		}
		if (vendor == null) {
			// Project likely not MCUXPRESSO compatible or no manifest found. No prompt necessary.
			sendMissingSDKEvent(project, manifestName);
			return;
		}
		ArrayList<ISDKManifest> manifests = new ArrayList<>();
		ArrayList<ISDKManifest> compatible = new ArrayList<>();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			for (ISDKManifest manifest : provider.getManifests()) {
				if (!manifest.isActive()) {
					continue;
				}
				// check for compatibility:
				if (manifest.getId().equals(manifestName)) {
					manifests.add(manifest);
				}
				for (IGenericSdkDevice device : manifest.getDevices()) {
					if (device.getId().equals(vendor.getChip())) { 
						//we have a compatible chip:
						compatible.add(manifest);
						break;
					}
				}
			}
		}
		if (manifests != null && manifests.size() > 0) {
			// The newest manifest is chosen by getVersion; a stored version older than it falls
			// through to the prompt below.
			ISDKManifest newestManifest = manifests.stream()
					.max((m1, m2) -> m1.getVersion().compareTo(m2.getVersion()))
					.get();
			int comparison = sdkVersion.compareTo(newestManifest.getVersion());
			if (comparison > 0) {
				// have SDK but too new: 
				String message = NLS.bind(Messages.SDKChipVendorDatabase_3, new Object[] {manifestName, sdkVersion, project.getName(), newestManifest.getManifestVersion(false)});
				if (!errorMessages.contains(message)) {
					errorMessages.add(message);
					Reporter.reportError(Messages.SDKChipVendorDatabase_2, message);
				}
				addManifestEntry(vendor, newestManifest);
				return;
			} else if (comparison == 0) { // have correct SDK
				addManifestEntry(vendor, newestManifest);
				return;
			}
		}
		if (compatible.isEmpty()) {
			sendMissingSDKEvent(project, manifestName);
			return;
		} else { // we have a chip we can work with. Offer the best manifest for this chip:
			String message = null;
			if (manifestName != null) {
				message = NLS.bind(Messages.SDKComponentsHandler_11c + "\n\n" + Messages.SDKComponentsHandler_11d, //$NON-NLS-1$
						new Object[] {manifestName, sdkVersion, project.getName(), vendor.getChip()});
			} else {
				message = NLS.bind(Messages.SDKComponentsHandler_11b + "\n\n" + Messages.SDKComponentsHandler_11d, //$NON-NLS-1$
						new Object[] {project.getName(), vendor.getChip()});
			}
			SDKUIUtils.ManifestSelection result = SDKUIUtils.openManifestSelectionPrompt(message, vendor.getChip());
			try {
				if (result != null) {
					// reset persists the chosen manifest's id and version in project storage.
					// Otherwise they are kept only as session properties, with PROP_RESET false so
					// save does not write them.
					if (result.reset()) {
						addEntry(result.manifest().getId(), storage, "sdkName"); //$NON-NLS-1$
						addEntry(result.manifest().getVersion().toString(), storage, "sdkVersion"); //$NON-NLS-1$
						CoreModel.getDefault().setProjectDescription(project, projectDescription);
					} else {
						// link the SDK for the current session only.
						project.setSessionProperty(MANIFEST_NAME_PROPERTY, result.manifest().getId());
						project.setSessionProperty(SDK_VERSION_PROPERTY, result.manifest().getVersion().toString());
						project.setSessionProperty(PROP_RESET, false);
					}
					addManifestEntry(vendor, result.manifest());
				}
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
	}

	// Posts asynchronously on topic "MISSING_SDK" with the project and the expected SDK name,
	// which may be null.
	private static void sendMissingSDKEvent(final IProject project, final String sdkname) {
		final IEventBroker eventBroker = PlatformUI.getWorkbench().getService(IEventBroker.class);
		eventBroker.post("MISSING_SDK", new SDKEvents.MissingSDKData(project, sdkname)); //$NON-NLS-1$
	}

	// Returns the matching board's name and then its full name, skipping nulls; the list is empty
	// and immutable when there is no manifest or no such board.
	@Override
	public List<String> getBoardAliases(final IProject project, final String boardId) {
		final ISDKManifest sdk = getManifest(project);
		if (sdk != null){
			for (IGenericSdkBoard board : sdk.getBoards()) {
				if (board.getId().equals(boardId)) {
					ArrayList<String> list = new ArrayList<>();
					if (board.getName() != null) {
						list.add(board.getName());
					}
					if (board.getFullName() != null) {
						list.add(board.getFullName());
					}
					return list;
				}
			}
		}
		return Collections.emptyList();

	}

	// Same as getBoardAliases but for devices of the project's manifest.
	@Override
	public List<String> getDeviceAliases(final IProject project, final String deviceId) {
		final ISDKManifest sdk = getManifest(project);
		if (sdk != null){
			for (IGenericSdkDevice device : sdk.getDevices()) {
				if (device.getId().equals(deviceId)) {
					ArrayList<String> list = new ArrayList<>();
					if (device.getName() != null) {
						list.add(device.getName());
					}
					if (device.getFullName() != null) {
						list.add(device.getFullName());
					}
					return list;
				}
			}
		}
		return Collections.emptyList();

	}


}
