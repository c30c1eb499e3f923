/*
 * Adds and removes SDK components in an Eclipse CDT project that has the SDK nature. It resolves
 * the project's SDK manifest, device, package, core and board from the target configuration
 * database. To add or remove, it copies or deletes files through the manifest provider and merges
 * include paths, source entries, compiler flags, preprocessor defines and linker libraries into
 * every build configuration. The enabled component ids are kept as the "sdkComponents" entry of
 * the target configuration. Listeners are held per project in a static map and are fired after
 * each change and on applied project description events. The constructor registers with CoreModel
 * and the workspace, and resourceChanged unregisters when the project closes or is deleted.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.IConfigMemory;
import com.ralvelor.mcuxpresso.core.datamodels.interfaces.ISDKProjectHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.extension.CConfigurationData;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.osgi.framework.Version;

public abstract class SDKComponentsHandler implements ISDKProjectHandler, ICProjectDescriptionListener, IResourceChangeListener {

	/**
	 * Chooses whether updateDefines adds component defines to the options map or collects them as
	 * candidates for removal.
	 */
	private enum UpdateType {
		eAdd,
		eRemove,
	}

	/**
	 * Adapts a manifest ComponentType to ISDKComponent and adds an id with the device name taken
	 * out.
	 */
	private static class InternalSDKComponent implements ISDKComponent {

		private ComponentType component = null;

		/**
		 * Component id with every ".<device name>" occurrence removed. For example, id
		 * "driver.gpio.K64" with device name "K64" gives "driver.gpio". It stays null when the id
		 * or the device is null.
		 */
		private String independentId = null;

		/**
		 * Parsed lazily from the component's version string by getVersion and cached after the
		 * first successful parse.
		 */
		private Version version = null;

		public InternalSDKComponent(ComponentType component, IGenericSdkDevice device) {
			this.component = component;
			String id = component.getId();
			if(id != null && device != null) {
				independentId = id.replace("." + device.getName(), "");
			}
		}

		@Override
		public Version getVersion() {
			// The OSGi Version constructor throws IllegalArgumentException for a malformed version
			// string. In that case nothing is cached and the next call parses again.
			if(version == null) {
				version = new Version(component.getVersion());
			}
			return version;
		}

		@Override
		public String getId() {
			return component.getId();
		}

		@Override
		public String getIndependentId() {
			return independentId;
		}

		@Override
		public String getRevision() {
			return component.getRevision();
		}

	}

	/**
	 * Static and keyed by project, so every handler instance for the same project shares one
	 * listener list. Entries are created by addChangeListener and read by the static add and
	 * remove operations through listeners.get(project).
	 */
	private static Map<IProject, List<ISDKListener>> listeners = new HashMap<IProject, List<ISDKListener>>();

	/**
	 * The manifest, core, chip and board fields are reassigned on every internalRefresh. When no
	 * manifest is found, device, manifestProvider and pkg keep the values they held before, which
	 * are null on the first refresh.
	 */
	private ISDKManifest manifest;

	private IGenericSdkCore core;

	/**
	 * Set to the same vendor package object as chipVendor and used as the chip passed to
	 * getDevice.
	 */
	private ChipVendor chip;

	private IGenericSdkPackage pkg;

	private IGenericSdkDevice device;

	private IGenericSdkBoard board;

	protected IProject project;

	private SDKManifestProvider manifestProvider;

	private TargetConfig targetConfig;

	private ChipVendor chipVendor;

	private SDKChipVendorDatabase sdkDB;


	/**
	 * internalRefresh runs first, so a project without the SDK nature or SDK data makes
	 * construction fail with a CoreException before any listener is registered. A failure while
	 * registering listeners is only logged.
	 */
	public SDKComponentsHandler(IProject project) throws CoreException {
		this.project = project;
		internalRefresh();
		try {
			// APPLIED description events reach handleEvent. PRE_CLOSE and PRE_DELETE events let
			// resourceChanged unregister this handler.
			CoreModel.getDefault().addCProjectDescriptionListener(this, CProjectDescriptionEvent.APPLIED);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/**
	 * Failures are logged and swallowed, so callers go on with the fields left by the last
	 * successful refresh.
	 */
	private void safeInternalRefresh() {
		try {
			internalRefresh();
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Steps run in this order: nature check, target configuration lookup, "sdkName" marker check,
	 * vendor package check, then manifest, core, board, device and package lookup. Each failing
	 * step throws a CoreException with its own message.
	 */
	private void internalRefresh() throws CoreException {
		if (!this.project.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", Messages.SDKComponentsHandler_0 + this.project.getName() + Messages.SDKComponentsHandler_1 + "com.ralvelor.mcuxpresso.core.datamodels.sdkNature"));
		}
		targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(this.project.getName());
		boolean hasSDK = false;
		// A null targetConfig makes this chain throw. The catch maps every failure to "no SDK", so
		// the check below reports both cases with one message.
		try {
			hasSDK = targetConfig.getVendorPackage().getDb().getEntry(project, "sdkName") != null;
		} catch (Exception e) {
			hasSDK = false;
		}
		if(targetConfig == null || !hasSDK) {
			String message = NLS.bind(Messages.SDKComponentsHandler_11, project.getName());
			throw new CoreException(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", message));
		}
		else {
			chipVendor = targetConfig.getVendorPackage();
			if(chipVendor == null) {
				String message = NLS.bind(Messages.SDKComponentsHandler_12, project.getName());
				throw new CoreException(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", message));
			}
			try {
				// Every registered chip vendor database is scanned. If several of them are
				// SDKChipVendorDatabase instances, the last one decides sdkDB, manifest, core and
				// board.
				for(AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
					if(db instanceof SDKChipVendorDatabase) {
						sdkDB = (SDKChipVendorDatabase)db;
						manifest = sdkDB.getManifest(project);
						chip = chipVendor;
						core = sdkDB.findCore(chipVendor.getChip(), project);
						core = core != null ? core : null;
						board = sdkDB.findBoard(project);
					}
				}
				// The device is matched against the manifest, and the package is looked up for
				// that device in the same SDK database.
				if(manifest != null) {
					device = getDevice(manifest, chip);
					manifestProvider = manifest.getProvider();
					pkg = sdkDB.getPackage(device, project);
				}
			}
			catch (Exception e) {
				String message = NLS.bind(Messages.SDKComponentsHandler_13, project.getName());
				throw new CoreException(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", message));
			}
		}
	}

	/**
	 * Returns the first manifest device whose id matches the chip exactly. If no id matches, it
	 * returns the first device that has a package id matching the chip, with "_" turned into "/".
	 * The second loop runs on every call and returns on its first hit. The device from the first
	 * loop, which only runs for an active manifest, is returned only when the second loop finds
	 * nothing. The result is null for a null chip or manifest.
	 */
	public static IGenericSdkDevice getDevice(ISDKManifest manifest, ChipVendor chip) {
		IGenericSdkDevice device = null;
		if(chip != null && manifest != null) {
			if(manifest.isActive()) {
				for(IGenericSdkDevice d : manifest.getDevices()) {
					if(SDKManifestProvider.matchPart(d.getId(), d.getId(), chip, true)) {
						device = d;
						break;
					}
				}
			}
			for(IGenericSdkDevice d : manifest.getDevices()) {
				if(SDKManifestProvider.matchPart(d.getId(), d.getId(), chip, true)) {
					return d;
				}
				else {
					for(IGenericSdkPackage pkg : d.getPackages()) {
						// Package ids use "_" where the chip name uses "/", so "A_B" is compared
						// as "A/B". The last argument false selects the package-style match
						// instead of the exact device match.
						String chipStr = pkg.getId().replace("_", "/");
						if(SDKManifestProvider.matchPart(chipStr, d.getId(), chip, false)) {
							return d;
						}
					}
				}
			}
		}
		return device;
	}

	/**
	 * Builds the ProjectParameters that both addComponent and remComponent work on. The components
	 * list passed in is mutated: requested components, and dependencies if asked for, are appended
	 * to it, so the caller's later define handling sees them. addDependency fills the sources map
	 * and enabledComponents. The project, manifest and device must be non-null.
	 */
	private static ProjectParameters setupOperation(SDKManifestProvider manifestProvider, ISDKManifest manifest, IProject project, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core, List<String> componentIDs, List<ComponentType> components, List<ComponentType> enabledComponents, List<TemplateFileType> templateFiles, boolean standalone, boolean importOtherFiles, boolean addDependencies, IProgressMonitor monitor) throws Exception {
		// Each id is resolved to its manifest components. An id with no match is logged as a
		// warning and skipped rather than failing the operation.
		for(String id : componentIDs) {
			List<ComponentType> result = manifest.getComponentsById(id, false);
			if(!result.isEmpty()) {
				components.addAll(result);
			}
			else {
				String message = NLS.bind(Messages.SDKComponentsHandler_2, id, manifest.getId());
				Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message));
			}
		}
		// C++ takes precedence over C. A project with neither nature passes an empty nature
		// string.
		Set<String> natures = new HashSet<>(Arrays.asList(project.getDescription().getNatureIds()));
		String nature = "";
		if (natures.contains("org.eclipse.cdt.core.ccnature"))
			nature = "org.eclipse.cdt.core.ccnature";
		else if (natures.contains("org.eclipse.cdt.core.cnature"))
			nature = "org.eclipse.cdt.core.cnature";
		IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project, true);
		String pType = info.getManagedProject().getProjectType().getId();
		// Only the device's first package is used. An empty package list throws here, and the
		// callers' catch blocks report that as a failed operation.
		IGenericSdkPackage pkg = device.getPackages().get(0);
		ProjectParameters projectParameters = new ProjectParameters(manifest, device, core, pkg, board, project.getName(), null, nature, pType, standalone, components, false, null, false);
		projectParameters.setUseOtherFiles(importOtherFiles);
		projectParameters.setUseTemplates(templateFiles != null && !templateFiles.isEmpty());
		projectParameters.setTemplateFiles(templateFiles);
		//Search for source folder
		IFolder srcFolder = project.getFolder("source");
		// Entries are added only when the "source" folder is created now. A folder that already
		// exists contributes no new source or include entry.
		if(!srcFolder.exists()) {
			srcFolder.create(true, true, monitor);
			projectParameters.addBuilderEntry(new CSourceEntry(srcFolder.getName(), null, ICSettingEntry.VALUE_WORKSPACE_PATH | ICSettingEntry.RESOLVED | ICSettingEntry.LOCAL));
			// The include entry for the folder is added only for manifests without data-driven
			// paths, as is the "doc" folder below.
			if(!manifest.hasDataDrivenPaths()) {
				projectParameters.addInclude(manifestProvider.createIncludeEntry(srcFolder.getFullPath().toPortableString(), project.getName(), null, null, null), null);
			}
		}
		projectParameters.setSourceFolder(srcFolder);
		if(!manifest.hasDataDrivenPaths()) {
			IFolder docFolder = project.getFolder("doc");
			if(!docFolder.exists()) {
				docFolder.create(true, true, monitor);
			}
			projectParameters.setDocFolder(docFolder);
		}
		// The refresh makes newly created folders visible to the workspace before files are copied
		// into them.
		srcFolder.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		projectParameters.setProject(project);
		Map<ComponentType, List<SourceType>> sources = new HashMap<>();
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		// Dependencies of the requested components that pass the core predicate are appended to
		// components, so they are also copied, configured and given their defines.
		if(addDependencies) {
			List<ComponentType> dependencies = new ArrayList<ComponentType>();
			projectParameters.getPack().getDependencies(components, dependencies, new ComponentPredicate(core), complexDependenciesParamsIds);
			components.addAll(dependencies);
		}
		manifestProvider.addDependency(manifest, board, device, core, null, "", sources, components, enabledComponents , false, false, projectParameters);
		projectParameters.setSources(sources);
		projectParameters.setEnabledComponents(enabledComponents);
		return projectParameters;
	}

	/**
	 * Refreshes the resolved SDK state, then delegates to the static addComponent without template
	 * files and without dependency resolution.
	 */
	@Override
	public boolean addComponent(List<String> ids, boolean standalone, boolean importOtherFiles) throws NullPointerException {
		safeInternalRefresh();
		return addComponent(ids, null, null, standalone, importOtherFiles, manifestProvider, manifest, project, board, device, core, false);
	}

	@Override
	public boolean addComponent(List<String> ids, boolean standalone, boolean importOtherFiles, boolean addDependencies) throws NullPointerException {
		safeInternalRefresh();
		return addComponent(ids, null, null, standalone, importOtherFiles, manifestProvider, manifest, project, board, device, core, addDependencies);
	}

	/**
	 * Like addComponent, but also carries template files. New and existing template files are
	 * merged into one list for the operation.
	 */
	public boolean add(List<String> ids, List<TemplateFileType> templateFilesToAdd, List<TemplateFileType> existingTemplateFiles, boolean standalone, boolean importOtherFiles) throws NullPointerException {
		safeInternalRefresh();
		return addComponent(ids, templateFilesToAdd, existingTemplateFiles, standalone, importOtherFiles, manifestProvider, manifest, project, board, device, core, false);
	}

	/**
	 * Static so it can run without an instance. The ids list must be non-null, or a
	 * NullPointerException is thrown before any UI work. The whole add runs as one
	 * WorkspaceModifyOperation under the workbench progress service. A null standalone means the
	 * confirm dialog asks the user for it. The result is false only when an exception is reported.
	 */
	public static boolean addComponent(List<String> ids, List<TemplateFileType> templateFilesToAdd, List<TemplateFileType> existingTemplateFiles, Boolean standalone, Boolean importOtherFiles, SDKManifestProvider manifestProvider, ISDKManifest manifest, IProject project, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core, boolean addDependencies) throws NullPointerException {
		// The one-element array lets the anonymous operation pass a result back through a captured
		// final variable.
		final boolean[] result = new boolean[]{true};
		if(ids == null) {
			throw new NullPointerException(Messages.SDKComponentsHandler_6);
		}
		// Open editors are saved first, so the file and build setting changes below start from
		// saved content.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().saveAllEditors(true);
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			@Override
			protected void execute(final IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException  {
				SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
				try {
					subMonitor.subTask(Messages.SDKComponentsHandler_3 + project.getName());
					// Starts from the components already recorded in "sdkComponents".
					// setupOperation then appends the requested ones, so defines are computed over
					// the full set.
					List<ComponentType> components = getComponents(new ArrayList<ComponentType>(), project, manifest, core);
					List<ComponentType> enabledComponents = new ArrayList<>();
					List<TemplateFileType> templateFiles = new ArrayList<>();
					if (templateFilesToAdd != null)
						templateFiles.addAll(templateFilesToAdd);
					if (existingTemplateFiles != null)
						templateFiles.addAll(existingTemplateFiles);
					// A null standalone is treated as true while building the parameters. The
					// dialog answer may change it afterwards.
					ProjectParameters projectParameters = setupOperation(manifestProvider, manifest, project, board, device, core, ids, components, enabledComponents, templateFiles, standalone != null ? standalone : true, importOtherFiles, addDependencies, subMonitor.split(5));
					// A fresh empty option map is attached here. The file handling step fills it,
					// and updateBuildOptions reads it.
					projectParameters.setOptions(new HashMap<>());
					// When nothing new is requested, or no component resolves to any source, the
					// operation ends with no change and still reports success.
					if((!ids.isEmpty() || (templateFilesToAdd != null && !templateFilesToAdd.isEmpty())) && hasSources(projectParameters.getSources())) {
						// ret[0] is the user's confirmation. ret[1] is the standalone choice,
						// which is read only when standalone was null, because only then is the
						// extra prompt text passed.
						boolean[] ret = SDKUIUtils.openConfirmPrompt(Messages.SDKComponentsHandler_4, standalone != null ? null : Messages.SDKComponentsHandler_14, manifest, projectParameters.getSources(), projectParameters.getUseTemplates() ? projectParameters.getTemplateFiles() : null);
						if(ret[0]) {
							if(standalone == null)
								projectParameters.setStandalone(ret[1]);
							// Handle Files
							manifestProvider.handleFiles(projectParameters, false, subMonitor.split(85));
							//Setup entries
							setupEntries(projectParameters);
							//Update option row and options
							updateBuildOptions(projectParameters, project);
							updateDefines(UpdateType.eAdd, components, projectParameters, project, manifest);
							// Apply to target config
							manifestProvider.configureResources(projectParameters);
							// Update build components property
							updateComponentsMap(manifest, project, enabledComponents, true);
							subMonitor.worked(5);
							//Refresh Project resources
							project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.split(5));
							fireListeners(listeners.get(project));
						}
					}
				} catch (Exception e) {
					Reporter.reportException(Messages.SDKComponentsHandler_5, e);
					result[0] = false;
					return;
				} finally {
					subMonitor.done();
				}
			}
		};
		try {
			// fork=false runs the operation in the calling thread, and cancelable=true lets the
			// user cancel, which surfaces as InterruptedException here.
			PlatformUI.getWorkbench().getProgressService().run(false, true, op);
		} catch (InvocationTargetException | InterruptedException e) {
			Reporter.reportException(Messages.SDKComponentsHandler_5, e);
			result[0] = false;
		}
		return result[0];
	}

	// Merge the manifest compiler flags into the project build options
	private static void updateBuildOptions(ProjectParameters projectParameters, IProject project) throws Exception {
		ICProject cProject = CoreModel.getDefault().create(project);
		final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription desC = mngr.createProjectDescription(cProject.getProject(), true);
		for(ICConfigurationDescription cfgs : desC.getConfigurations()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
			IToolChain toolchain = conf.getToolChain();
			for(ITool tool : toolchain.getTools()) {
				for(IOption opt : tool.getOptions()) {
					OptionValueHolder optionHolder = projectParameters.getOptions().get(opt.getBaseId());
					if(optionHolder != null) {
						if("gnu.c.compiler.option.misc.other".equals(opt.getBaseId())
								|| "gnu.cpp.compiler.option.other.other".equals(opt.getBaseId())) {
							Set<String> manifestOptions = optionHolder.getValues(conf.getBaseId());
							if(manifestOptions != null) {
								String oldValue = opt.getStringValue();
								// A manifest flag is kept only if it does not occur anywhere in
								// the old text, as a substring test. For example, old "-O0 -g"
								// with manifest flags {"-g", "-fno-common"} gives "-O0 -g
								// -fno-common" after trim.
								String newValue = oldValue + " " + manifestOptions.stream().filter(o -> !oldValue.contains(o)).collect(Collectors.joining(" "));
								optionHolder.setValue(conf.getBaseId(), List.of(newValue.trim()), false);
							}
						}
					}
				}
				OptionsHandler.setOption(conf, projectParameters.getOptions(), tool, null);
			}
		}
		CoreModel.getDefault().setProjectDescription(project, desC);
		ManagedBuildManager.saveBuildInfo(project, true);
	}

	// Avoid duplicated source entries by merging the ones with the same path
	private static void addSourceEntry(final List<ICSourceEntry> entries, final ICSourceEntry newSourceEntry) {
		ICSourceEntry existingEntry = null;
		for (ICSourceEntry entry : entries) {
			if (newSourceEntry.getName().equals(entry.getName())) {
				existingEntry = entry;
				break;
			}
		}

		if (existingEntry != null) {
			if (newSourceEntry.getExclusionPatterns().length > 0) {
				// entry already exists, merge its exclusion patterns into it
				final ICSourceEntry mergedEntry = CDataUtil.addExcludePaths(existingEntry, Arrays.asList(newSourceEntry.getExclusionPatterns()), false);
				entries.remove(existingEntry);
				entries.add(mergedEntry);
			}
		} else {
			// entry might not exist, add it
			entries.add(newSourceEntry);
		}
	}

	/**
	 * For every configuration, include paths are rebuilt per language and source entries are
	 * merged, then the description is applied and includes are refreshed. In each language, new
	 * include entries come first and existing ones follow, minus duplicates. For example, new [n1]
	 * with existing [e1, n1] gives [n1, e1].
	 */
	private static void setupEntries(ProjectParameters projectParameters) throws CoreException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.createProjectDescription(projectParameters.getProject(), true);
		List<ICLanguageSettingEntry> asmIncludeEntries = Arrays.asList(projectParameters.getAsmIncludes());
		List<ICLanguageSettingEntry> cIncludeEntries = Arrays.asList(projectParameters.getCIncludes());
		List<ICLanguageSettingEntry> cppIncludeEntries = Arrays.asList(projectParameters.getCppIncludes());
		for(ICConfigurationDescription configDescription : des.getConfigurations()) {
			ICFolderDescription projectRoot = configDescription.getRootFolderDescription();
			// Add Include
			for(ICLanguageSetting setting : projectRoot.getLanguageSettings()) {
				List<ICLanguageSettingEntry> includeEntries = new ArrayList<>();
				if(ProjectUtils.isAssemblyLanguageEntry(setting)) {
					includeEntries.addAll(asmIncludeEntries);
				}
				else if(ProjectUtils.isCppLanguageEntry(setting)) {
					includeEntries.addAll(cppIncludeEntries);
				}
				else if(ProjectUtils.isCLanguageEntry(setting)) {
					includeEntries.addAll(cIncludeEntries);
				}
				else {
					// Language settings other than assembly, C and C++ keep their include paths
					// untouched.
					continue;
				}
				for(ICLanguageSettingEntry entry : setting.getSettingEntries(ICSettingEntry.INCLUDE_PATH)) {
					if(!includeEntries.contains(entry)) {
						includeEntries.add(entry);
					}
				}
				setting.setSettingEntries(ICSettingEntry.INCLUDE_PATH, includeEntries.toArray(new ICLanguageSettingEntry[includeEntries.size()]));
			}
			// Add Source
			final CConfigurationData data = configDescription.getConfigurationData();
			final List<ICSourceEntry> sourceEntries = new ArrayList<>();
			// Add the already existing source entries
			for (ICSourceEntry oldEntry : data.getSourceEntries()) {
				addSourceEntry(sourceEntries, oldEntry);
			}
			// Add the *new* source entries (from component metadata), aggregating them when possible
			for(ICSourceEntry newEntry : ProjectUtils.getSources(projectParameters.getBuilderEntries())) {
				addSourceEntry(sourceEntries, newEntry);
			}
			final ICSourceEntry[] newSourceEntries = sourceEntries.toArray(new ICSourceEntry[sourceEntries.size()]);
			data.setSourceEntries(newSourceEntries);
		}
		CoreModel.getDefault().setProjectDescription(projectParameters.getProject(), des);
		ProjectUtils.refreshIncludes(projectParameters.getProject());
	}

	/**
	 * True as soon as one component maps to a non-empty source list. An empty map gives false.
	 */
	private static boolean hasSources(Map<ComponentType, List<SourceType>> map) {
		for(Map.Entry<ComponentType, List<SourceType>> entry : map.entrySet()) {
			if(!entry.getValue().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private static void updateComponentsMap(ISDKManifest manifest, IProject project, List<ComponentType> enabledComponents, boolean add) {
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		Map<String, String> map = tc.getMap();
		// "sdkComponents" is a ';'-terminated list, for example "a;b;". Adding appends "id;" only
		// when the id is not already an entry of the list.
		StringBuffer buffer = new StringBuffer();
		buffer.append(map.getOrDefault("sdkComponents", ""));
		String result = "";
		if(add) {
			for(ComponentType item : enabledComponents) {
				// Splitting "a;b;" gives ["a","b"], because String.split drops trailing empty
				// strings. The check therefore compares whole ids, not substrings.
				if(!Arrays.asList(buffer.toString().split(";")).contains(item.getId())) {
					buffer.append(item.getId() + ";");
				}
			}
			result = buffer.toString();
		}
		else {
			result = buffer.toString();
			for(ComponentType item : enabledComponents) {
				result = (";" + result).replace(";" + item.getId() + ";", ";").substring(1);
			}
		}
		map.put("sdkComponents", result);
		tc.getMap().putAll(map);
		// The cached target is refreshed and the configuration is saved together with the
		// manifest.
		tc.refreshTargetCache();
		tc.save(null, manifest);
	}

	//XXX Update Defines option
	private static void updateDefines(UpdateType updateType, List<ComponentType> components, ProjectParameters projectParameters, IProject project, ISDKManifest manifest) throws CoreException, Exception {
		ICProject cProject = CoreModel.getDefault().create(project);
		final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription desC = mngr.createProjectDescription(cProject.getProject(), true);
		boolean isCPP = ProjectUtils.isCppProject(desC.getProject());
		for(ICConfigurationDescription cfgs : desC.getConfigurations()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
			IToolChain toolchain = conf.getToolChain();
			Map<String, OptionValueHolder> optionsMap = new HashMap<>();
			IOption optionC = null;
			IOption optionCPP = null;
			for(ITool tool : toolchain.getTools()) {
				IOption candidateC = tool.getOptionById("gnu.c.compiler.option.preprocessor.def.symbols");
				IOption candidateCPP = tool.getOptionById("gnu.cpp.compiler.option.preprocessor.def");
				for(IOption opt : new IOption[] {candidateC, candidateCPP}) {
					if(opt != null) {
						IOption optionToSet = opt;
						// getOptionToSet returns the option instance that belongs to this tool and
						// can be written. Its values are the ones read and later set.
						if(opt == candidateC) {
							candidateC = tool.getOptionToSet(candidateC, false);
							optionToSet = candidateC;
						} else if(opt == candidateCPP) {
							candidateCPP = tool.getOptionToSet(candidateCPP, false);
							optionToSet = candidateCPP;
						}
						String[] defines = optionToSet.getDefinedSymbols();
						if(defines != null) {
							List<String> definesList = Stream.of(defines).map(String::trim).collect(Collectors.toList());
							OptionValueHolder optHolder = new OptionValueHolder(optionToSet.getBaseId());
							optHolder.setValue(conf.getBaseId(), definesList, true);
							optionsMap.put(optionToSet.getBaseId(), optHolder);
						}
					}
				}
				if (optionC == null && candidateC != null) {
					optionC = candidateC;
				}
				if (optionCPP == null && candidateCPP != null) {
					optionCPP = candidateCPP;
				}
				if (optionC != null && optionCPP != null) {
					break;
				}
			}
			final Set<DefineType> candidateDefinesToRemove = new HashSet<DefineType>();
			for(ComponentType component : components) {
				DefinesType defines = component.getDefines();
				if(defines != null && defines.getDefine() != null) {
					boolean isTemplateComponent = ComponentTypeEnum.PROJECT_TEMPLATE.equals(component.getType());
					for(DefineType define : defines.getDefine()) {
						// A define without id refs applies to every configuration. One with
						// DebugConfigurationType refs applies only where the lowercased
						// configuration id contains the ref id. For example, ref id "debug"
						// matches "proj.Debug.1".
						if(define.getIdRefs().isEmpty()) {
							if(updateType == UpdateType.eAdd)
								OptionsHandler.addDefine(optionsMap, isCPP, define.getName(), define.getValue(), isTemplateComponent);
							else if(updateType == UpdateType.eRemove)
								candidateDefinesToRemove.add(define);
						}
						else {
							for(Object ref : define.getIdRefs()) {
								if(ref instanceof DebugConfigurationType) {
									DebugConfigurationType debugCfg = (DebugConfigurationType) ref;
									if(cfgs.getId().toLowerCase().contains(debugCfg.getId())) {
										if(updateType == UpdateType.eAdd)
											OptionsHandler.addDefine(optionsMap, isCPP, define.getName(), define.getValue(), isTemplateComponent);
										else if(updateType == UpdateType.eRemove)
											candidateDefinesToRemove.add(define);
									}
								}
							}
						}
					}
				}
			}
			// During removal, updateDefines runs before updateComponentsMap, so the stored list
			// still contains the components being removed. That is why the filter below excludes
			// them by id.
			final List<ComponentType> storedProjectComponents = getStoredProjectComponents(project, manifest);
			// Only actually remove defines that are not used by any of the components still included in the project
			candidateDefinesToRemove.stream().filter(define -> !defineContributedByOtherComponent(storedProjectComponents, components, define)).forEach(define -> {
				OptionsHandler.remDefine(optionsMap, isCPP, define.getName(), define.getValue());
			});
			// Only options found on the tools are written, and each one gets the final set held
			// for its base id under this configuration.
			Stream.of(optionC, optionCPP).filter(Objects::nonNull).forEach(opt -> {
				OptionValueHolder optHolder = optionsMap.get(opt.getBaseId());
				Set<String> defines = optHolder.getValues(conf.getBaseId());
				String[] definesArray = defines.toArray(new String[defines.size()]);
				ManagedBuildManager.setOption(conf, opt.getOptionHolder(), opt, definesArray);
			});
		}
		CoreModel.getDefault().setProjectDescription(project, desC);
		ManagedBuildManager.saveBuildInfo(project, true);
	}

	/**
	 * True when a component from componentsToCheck that is not in componentsToExclude declares a
	 * define with the same name. Values are not compared, so a define is kept even if the other
	 * component gives it a different value.
	 */
	private static boolean defineContributedByOtherComponent(List<ComponentType> componentsToCheck, List<ComponentType> componentsToExclude, DefineType defineToLookup) {
		for (ComponentType projectComponent : componentsToCheck) {
			final boolean excludeComponent = componentsToExclude.stream().map(IdentifiableType::getId).anyMatch(compID -> compID.equals(projectComponent.getId()));
			if (excludeComponent) {
				continue;
			}
			final List<DefineType> componentDefines = Optional.ofNullable(projectComponent.getDefines()).map(defs -> defs.getDefine()).orElse(Collections.emptyList());
			if (componentDefines.stream().anyMatch(define -> define.getName().equals(defineToLookup.getName()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the add methods, the remove entry points do not refresh first. They use the fields as
	 * last resolved.
	 */
	@Override
	public boolean remComponent(List<String> componentIDs) throws NullPointerException {
		return remComponent(componentIDs, null, manifestProvider, manifest, project, board, device, core);
	}

	public boolean remove(List<String> componentIDs, List<TemplateFileType> templateFilesToRemove) throws NullPointerException {
		return remComponent(componentIDs, templateFilesToRemove, manifestProvider, manifest, project, board, device, core);
	}

	/**
	 * Works like addComponent but deletes files and strips libraries, defines and ids instead of
	 * adding them. A null list throws. An empty id list with no template files returns true at
	 * once. Setup is fixed to standalone, other files included and no dependency resolution.
	 * Linker libraries are computed before the "sdkComponents" entry changes, because
	 * extractLibOptions reads that entry.
	 */
	public static boolean remComponent(List<String> componentIDs, List<TemplateFileType> templateFilesToRemove, SDKManifestProvider manifestProvider, ISDKManifest manifest, IProject project, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core) {
		final boolean[] result = new boolean[]{true};
		if(componentIDs == null) {
			throw new NullPointerException(Messages.SDKComponentsHandler_6);
		}
		if(componentIDs.isEmpty() && (templateFilesToRemove == null || templateFilesToRemove.isEmpty()))
		{
			return result[0];
		}
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			@Override
			protected void execute(final IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException  {
				SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
				try {
					subMonitor.subTask(Messages.SDKComponentsHandler_8 + project.getName());
					List<ComponentType> components = new ArrayList<>();
					List<ComponentType> enabledComponents = new ArrayList<>();
					ProjectParameters projectParameters = setupOperation(manifestProvider, manifest, project, board, device, core, componentIDs, components, enabledComponents, templateFilesToRemove, true, true, false, subMonitor.split(5));
					// The entries produced by setup are cleared, so only the template file
					// components added next and the sources describe what is deleted.
					projectParameters.clearEntries();
					projectParameters.addTemplateFilesComponents(templateFilesToRemove, enabledComponents, manifestProvider, manifest, project, board, device, core);
					List<String> libs = extractLibOptions(components, manifest, project);
					// The prompt appears when the given ids resolve to sources or when template
					// files are to be removed. Otherwise nothing is changed and the result stays
					// true.
					if((!componentIDs.isEmpty() && hasSources(projectParameters.getSources())) || (templateFilesToRemove != null && !templateFilesToRemove.isEmpty())) {
						boolean[] ret = SDKUIUtils.openConfirmPrompt(Messages.SDKComponentsHandler_9, manifest, projectParameters.getSources(), projectParameters.getUseTemplates() ? projectParameters.getTemplateFiles() : null);
						if(ret[0]) {
							manifestProvider.deleteFiles(projectParameters, subMonitor.split(85));
							removeLibsOptions(libs, project);
							updateDefines(UpdateType.eRemove, components, projectParameters, project, manifest);
							updateComponentsMap(manifest, project, enabledComponents, false);
							subMonitor.worked(5);
							project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.split(5));
							fireListeners(listeners.get(project));
						}
					}
				} catch (Exception e) {
					Reporter.reportException(Messages.SDKComponentsHandler_10, e);
					result[0] = false;
					return;
				} finally {
					subMonitor.done();
				}
			}
		};
		try {
			PlatformUI.getWorkbench().getProgressService().run(false, true, op);
		} catch (InvocationTargetException | InterruptedException e) {
			Reporter.reportException(Messages.SDKComponentsHandler_5, e);
			result[0] = false;
		}
		return result[0];
	}

	@Override
	public void fireListeners() {
		fireListeners(listeners.get(this.project));
	}

	/**
	 * Null-tolerant because a project may have no listener list yet. Each listener is called in
	 * insertion order.
	 */
	private static void fireListeners(List<ISDKListener> listeners) {
		if (listeners != null) {
			listeners.forEach(ISDKListener::handleProjectChange);
		}
	}

	@Override
	public IProject getProject() {
		return this.project;
	}

	/**
	 * Returns the id of the first toolchain in the manifest that SDKManifestProvider supports, or
	 * null if there is no manifest, no toolchain section or no supported toolchain.
	 */
	@Override
	public String getToolchainId() {
		safeInternalRefresh();
		if(manifest != null) {
			Manifest.Toolchains toolchains = manifest.getInstance().getToolchains();
			if(toolchains != null) {
				for(ToolchainType toolchain : toolchains.getToolchain()) {
					if(SDKManifestProvider.isToolchainSupported(toolchain)) {
						return toolchain.getId();
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getToolchain() {
		safeInternalRefresh();
		if(manifest != null) {
			Manifest.Toolchains toolchains = manifest.getInstance().getToolchains();
			if(toolchains != null) {
				for(ToolchainType toolchain : toolchains.getToolchain()) {
					if(SDKManifestProvider.isToolchainSupported(toolchain)) {
						return toolchain.getName();
					}
				}
			}
		}
		return null;
	}

	@Override
	public List<ISDKComponent> getComponents() {
		safeInternalRefresh();
		List<ISDKComponent> components = new ArrayList<ISDKComponent>();
		List<ComponentType> list = getComponents(new ArrayList<ComponentType>(), project, manifest, core);
		for(ComponentType component : list) {
			components.add(new InternalSDKComponent(component, device));
		}
		return components;
	}

	@Override
	public List<ISDKComponent> getAllComponents() {
		safeInternalRefresh();
		List<ISDKComponent> result = new ArrayList<ISDKComponent>();
		if(manifest != null) {
			Manifest.Components components = manifest.getInstance().getComponents();
			if(components != null) {
				for(ComponentType component : components.getComponent()) {
					if(component.isUserVisible()) {
						result.add(new InternalSDKComponent(component, device));
					}
				}
			}
		}
		return result;
	}

	@Override
	public String getProcessor() {
		safeInternalRefresh();
		return device != null ? device.getFullName() : null;
	}

	@Override
	public String getPartNumber() {
		safeInternalRefresh();
		return pkg != null ? pkg.getName() : null;
	}

	@Override
	public String getCoreName() {
		safeInternalRefresh();
		return core != null ? core.getName() : null;
	}

	/**
	 * The list is created on first use and shared with every handler for this project. A listener
	 * already present by equals is not added twice.
	 */
	@Override
	public void addChangeListener(ISDKListener listener) {
		List<ISDKListener> list = listeners.get(this.project);
		if(list == null) {
			list = new ArrayList<>();
			listeners.put(this.project, list);
		}
		if(!list.contains(listener)) {
			list.add(listener);
		}
	}

	@Override
	public void removeChangeListener(ISDKListener listener) {
		List<ISDKListener> list = listeners.get(this.project);
		if(list != null) {
			list.remove(listener);
		}
	}

	/**
	 * Reads the ';'-separated "sdkComponents" entry; when several chip vendor databases hold one,
	 * the last non-null value is used. Each id is resolved through the manifest, ids with no match
	 * add nothing, and null results are skipped.
	 */
	private static List<ComponentType> getStoredProjectComponents(IProject project, ISDKManifest manifest) {
		String idStr = null;
		List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		for(AbstractChipConfigurationDatabase cvdb : cvdbs) {
			String entry = cvdb.getEntry(project, "sdkComponents");
			if(entry != null) {
				idStr = entry;
			}
		}
		List<ComponentType> components = new ArrayList<ComponentType>();
		if(idStr != null) {
			String[] ids = idStr.split(";");
			for(String id : ids) {
				List<ComponentType> result = manifest.getComponentsById(id, true);
				for(ComponentType component : result) {
					if(component != null) {
						components.add(component);
					}
				}
			}
		}
		return components;
	}

	/**
	 * The caller's dependencies list receives what manifest.getDependencies adds for the stored
	 * components under the core predicate. The returned list is the stored components list. A
	 * failure there is only logged.
	 */
	private static List<ComponentType> getComponents(List<ComponentType> dependencies, IProject project, ISDKManifest manifest, IGenericSdkCore core) {
		List<ComponentType> components = getStoredProjectComponents(project, manifest);
		try {
			manifest.getDependencies(components, dependencies, new ComponentPredicate(core), new ComplexDependenciesParams(null, null, core, null));
		} catch (Exception e) {
			Reporter.log(e);
		}
		return components;
	}

	@Override
	public boolean isComponentInSdk(String id) {
		safeInternalRefresh();
		// An id counts as present if either lookup mode of getComponentsById finds it.
		if(manifest.getComponentsById(id, true).isEmpty() && manifest.getComponentsById(id, false).isEmpty()) {
			return false;
		}
		return true;
	}

	@Override
	public boolean setPartNumber(String partNumber) {
		try {
			TargetConfig config = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
			Map<String, String> map = targetConfig.getMap();
			String oldPartNumber = map.get("package");
			map.put("package", partNumber);
			config.refreshTargetCache();
			config.save(null, manifest);
			handleDefines(partNumber, oldPartNumber, manifest);
			return true;
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
	}

	@Override
	public boolean addDefinesForPartNumber(String partNumber) {
		try {
			handleDefines(partNumber, null, manifest);
			return true;
		} catch (BuildException | CoreException | SDKException e) {
			Reporter.log(e);
			return false;
		}
	}

	@Override
	public boolean removeDefinesForPartNumber(String partNumber) {
		try {
			handleDefines(null, partNumber, manifest);
			return true;
		} catch (BuildException | CoreException | SDKException e) {
			Reporter.log(e);
			return false;
		}
	}

	/**
	 * For each configuration, the current define values are read from the first tool with the
	 * language's define option. The defines from manifest, device, package, core, board and
	 * overrides are collected for the new and the old part separately, and each filter adapts its
	 * set. The result is written back as current minus old-part plus new-part values. A null
	 * partNumber skips the add side, and a null oldPartNumber skips the remove side.
	 */
	private void handleDefines(String partNumber, String oldPartNumber, ISDKManifest manifest) throws BuildException, CoreException, SDKException {
		ICProject cProject = CoreModel.getDefault().create(project);
		final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription desC = mngr.createProjectDescription(cProject.getProject(), true);
		SDKManifestFilter filter = (partNumber != null) ? new SDKManifestFilter(device != null ? (DeviceType)device.getObject() : null, partNumber, core != null ? (CoreType)core.getObject() : null, project.getName()) : null ;
		SDKManifestFilter filterToRemove = (oldPartNumber != null) ? new SDKManifestFilter(device != null ? (DeviceType)device.getObject() : null, oldPartNumber, core != null ? (CoreType)core.getObject() : null, project.getName()) : null ;
		boolean isCpp = ProjectUtils.isCppProject(desC.getProject());
		for(ICConfigurationDescription cfgs : desC.getConfigurations()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
			IToolChain toolchain = conf.getToolChain();
			Map<String, OptionValueHolder> options = new HashMap<>();
			Map<String, OptionValueHolder> optionsToRemove = new HashMap<>();
			IOption option = null;
			// Values are stored under cfgs.getId(), which is the key read back as the current
			// values below.
			List<String> optionValues = new ArrayList<>();
			for(ITool tool : toolchain.getTools()) {
				if(isCpp) {
					option = tool.getOptionById("gnu.cpp.compiler.option.preprocessor.def");
				}
				else {
					option = tool.getOptionById("gnu.c.compiler.option.preprocessor.def.symbols");
				}
				if(option == null) {
					continue;
				}
				option = tool.getOptionToSet(option, false);
				String[] values = option.getDefinedSymbols();
				if(values != null) {
					OptionValueHolder holder = new OptionValueHolder(option.getBaseId());
					for(String value : values) {
						optionValues.add(value.trim());
					}
					holder.setValue(cfgs.getId(), optionValues, true);
					options.put(option.getBaseId(), holder);
				}
				// Only the first tool with the define option is used. The option stays non-null
				// after the loop only when this break ran, so configurations without such a tool
				// are skipped below.
				break;
			}
			for(DefineType define : getDefines()) {
				if(define.getIdRefs().isEmpty()) {
					if(filter != null) {
						OptionsHandler.addDefine(options, isCpp, define.getName(), define.getValue());
					}
					if(filterToRemove != null) {
						OptionsHandler.addDefine(optionsToRemove, isCpp, define.getName(), define.getValue());
					}
				}
				else {
					for(Object ref : define.getIdRefs()) {
						if(ref instanceof DebugConfigurationType) {
							DebugConfigurationType debugCfg = (DebugConfigurationType) ref;
							if(cfgs.getId().toLowerCase().contains(debugCfg.getId())) {
								if(filter != null) {
									OptionsHandler.addDefine(options, isCpp, define.getName(), define.getValue());
								}
								if(filterToRemove != null) {
									OptionsHandler.addDefine(optionsToRemove, isCpp, define.getName(), define.getValue());
								}
							}
						}
					}
				}
			}
			if(option != null) {
				if(filter != null) {
					filter.adaptOptions(options);
				}
				if(filterToRemove != null) {
					filterToRemove.adaptOptions(optionsToRemove);
				}
				Optional<OptionValueHolder> holder = Optional.ofNullable(options.get(option.getBaseId()));
				Optional<OptionValueHolder> holderToRemove = Optional.ofNullable(optionsToRemove.get(option.getBaseId()));
				// New and old-part values are read under the fixed
				// "com.ralvelor.mcuxpresso.default.config" key. The current values are read under the
				// configuration id they were stored with above.
				Set<String> newValues = holder.map(h -> h.getValues("com.ralvelor.mcuxpresso.default.config")).orElse(Collections.emptySet());
				Set<String> oldValues = holder.map(h -> h.getValues(conf.getId())).orElse(Collections.emptySet());
				// LinkedHashSet keeps the current order and drops duplicates. For example, current
				// {A, B, OLD}, old-part {OLD}, new-part {NEW, A} gives [A, B, NEW].
				LinkedHashSet<String> mergedValues = new LinkedHashSet<>(oldValues);
				if(filterToRemove != null) {
					mergedValues.removeAll(holderToRemove.map(h -> h.getValues("com.ralvelor.mcuxpresso.default.config")).orElse(Collections.emptySet()));
				}
				if(filter != null) {
					mergedValues.addAll(newValues);
				}
				ManagedBuildManager.setOption(conf, option.getOptionHolder(), option, mergedValues.toArray(new String[mergedValues.size()]));
			}
		}
		CoreModel.getDefault().setProjectDescription(project, desC);
		ManagedBuildManager.saveBuildInfo(project, true);
	}

	/**
	 * Reads the secure state option of the first tool in the active configuration that exposes it.
	 * The compiler option is used for C++ projects and the linker option otherwise. Returns null
	 * when nothing matches or on error.
	 */
	@Override
	public SecureProjectType getSecureType() {
		try {
			ICProject cProject = CoreModel.getDefault().create(project);
			final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
			ICProjectDescription desC = mngr.createProjectDescription(cProject.getProject(), true);
			boolean isCpp = ProjectUtils.isCppProject(desC.getProject());
			for(ICConfigurationDescription cfgs : desC.getConfigurations()) {
				IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfgs);
				IToolChain toolchain = conf.getToolChain();
				IOption option = null;
				if(cfgs.isActive()) {
					for(ITool tool : toolchain.getTools()) {
						if(isCpp) {
							option = tool.getOptionById("com.crt.advproject.gcc.securestate");
						}
						else {
							option = tool.getOptionById("com.crt.advproject.link.securestate");
						}
						if(option == null) {
							continue;
						}
						option = tool.getOptionToSet(option, false);
						String value = option.getStringValue();
						// "nonsecure" also ends with "secure", so it must be tested before the
						// plain secure case.
						if(value != null && value.endsWith("nonsecure")) {
							return SecureProjectType.NON_SECURE;
						}
						if(value != null && value.endsWith("secure")) {
							return SecureProjectType.SECURE;
						}
						if(value != null && value.endsWith("none")) {
							return SecureProjectType.NONE;
						}
						// A value with none of these suffixes stops the search, and the method
						// returns null.
						break;
					}
				}
			}
		} catch (CoreException | BuildException e) {
			Reporter.log(e);
		}
		return null;
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		IResource res = event.getResource();
		switch(event.getType()) {
		// Both events are registered for this handler. For them the event resource is the project,
		// so only this handler's project unregisters both listeners.
		case IResourceChangeEvent.PRE_CLOSE:
		case IResourceChangeEvent.PRE_DELETE:
			if(res.equals(project)) {
				ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
				CoreModel.getDefault().removeCProjectDescriptionListener(this);
			}
			break;
		}
	}

	@Override
	public void handleEvent(CProjectDescriptionEvent event) {
		// Events for other projects are ignored. Listeners for this project are fired on each
		// applied description change.
		if (project != null && project.equals(event.getProject())) {
			fireListeners();
		}
	}

	/**
	 * Looks up the memory layout from the target configuration's info list. It returns null when
	 * the lookup fails, because the exception is only logged.
	 */
	public IConfigMemory[] getConfigMemoryInfo() {
		ConfigMemory[] memories = null;
		try {
			TargetConfig config = TargetConfigDatabase.getDefault().findTargetConfig(project.getName(), true);
			memories = config.getInfolistDB().getConfigInfo().getConfigMemory();
		} catch (Exception e) {
			Reporter.log(e);
		}
		return (IConfigMemory[]) (Object) memories;
	}

	/**
	 * Maps an include path type to the language setting kind it edits: assembly, C or C++.
	 */
	private boolean settingMatch(ICLanguageSetting setting, IncludePathType type) {
		if(type.equals(IncludePathType.ASM_INCLUDE) && ProjectUtils.isAssemblyLanguageEntry(setting)) {
			return true;
		}
		if(type.equals(IncludePathType.C_INCLUDE) && ProjectUtils.isCLanguageEntry(setting)) {
			return true;
		}
		if(type.equals(IncludePathType.CPP_INCLUDE) && ProjectUtils.isCppLanguageEntry(setting)) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the include entries of the first matching language setting of the given configuration.
	 * Returns a mutable list, which is empty when the configuration id is unknown, so callers can
	 * edit it and pass it to saveIncludePaths.
	 */
	private List<ICLanguageSettingEntry> getIncludePaths(ICProjectDescription pDesc, String buildConfigId, IncludePathType type) {
		List<ICLanguageSettingEntry> res = new ArrayList<>();
		final ICConfigurationDescription configDescription = pDesc.getConfigurationById(buildConfigId);
		if (configDescription != null) {
			for(ICLanguageSetting setting : configDescription.getRootFolderDescription().getLanguageSettings()) {
				if(settingMatch(setting, type)) {
					res.addAll(Arrays.asList(setting.getSettingEntries(ICSettingEntry.INCLUDE_PATH)));
					break;
				}
			}
		}
		return res;
	}

	/**
	 * Replaces the include entries of the first matching language setting, then applies the
	 * description. The description is applied even when the configuration id is not found.
	 */
	private void saveIncludePaths(ICProjectDescription pDesc, String buildConfigId, IncludePathType type, List<ICLanguageSettingEntry> includePaths) throws CoreException {
		final ICConfigurationDescription configDescription = pDesc.getConfigurationById(buildConfigId);
		if (configDescription != null) {
			for (ICLanguageSetting setting : configDescription.getRootFolderDescription().getLanguageSettings()) {
				if (settingMatch(setting, type)) {
					setting.setSettingEntries(ICSettingEntry.INCLUDE_PATH, includePaths.toArray(new ICLanguageSettingEntry[includePaths.size()]));
					break;
				}
			}
		}

		CoreModel.getDefault().setProjectDescription(project, pDesc);
	}

	@Override
	public List<String> getBuildConfigurationIds() {
		List<String> res = new ArrayList<>();
		final ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription pDesc = mngr.getProjectDescription(project);
		if (pDesc != null) {
			for (ICConfigurationDescription configDescription :pDesc.getConfigurations()) {
				res.add(configDescription.getId());
			}
		}
		return res;
	}

	@Override
	public List<String> getIncludePaths(String buildConfigId, IncludePathType type) {
		List<String> res = new ArrayList<>();
		// false requests a read-only description, since this path only reads.
		final ICProjectDescription pDesc = CoreModel.getDefault().getProjectDescription(project, false);
		if (pDesc == null) return res; // early out

		getIncludePaths(pDesc, buildConfigId, type).forEach(includePath -> res.add(includePath.getValue()));
		return res;
	}

	@Override
	public void addIncludePath(String buildConfigId, IncludePathType type, String path, boolean append) throws CoreException {
		final ICProjectDescription pDesc = CoreModel.getDefault().getProjectDescription(project);
		if (pDesc == null) return; // early out
		List<ICLanguageSettingEntry> includePaths = getIncludePaths(pDesc, buildConfigId, type);
		final ICIncludePathEntry inclEntry = CDataUtil.createCIncludePathEntry(path, ICSettingEntry.BUILTIN | ICSettingEntry.RESOLVED);
		if (append) {
			includePaths.add(inclEntry);
		} else {
			includePaths.add(0, inclEntry);
		}
		saveIncludePaths(pDesc, buildConfigId, type, includePaths);
	}

	@Override
	public void removeIncludePath(String buildConfigId, IncludePathType type, int index) throws CoreException {
		final ICProjectDescription pDesc = CoreModel.getDefault().getProjectDescription(project);
		if (pDesc == null) return; // early out
		List<ICLanguageSettingEntry> includePaths = getIncludePaths(pDesc, buildConfigId, type);
		includePaths.remove(index);
		saveIncludePaths(pDesc, buildConfigId, type, includePaths);
	}

	// Libraries of the removed components that no remaining project component still uses
	private static List<String> extractLibOptions(List<ComponentType> components, ISDKManifest manifest, IProject project) {
		// Starts from the library names of the removed components, then drops any name that a
		// still-recorded component also links. For example, removing X with [foo, bar] while
		// remaining Y has [bar] gives [foo].
		List<String> libs = findLibOptions(components);
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		Map<String, String> map = tc.getMap();
		String buffer = map.get("sdkComponents");
		String[] projectComponents = buffer != null ? buffer.split(";") : new String[0];
		List<String> projCompList = new ArrayList<String>(Arrays.asList(projectComponents));
		List<String> toRemove = new ArrayList<>();
		for(ComponentType comp : components) {
			String id = comp.getId();
			if(projCompList.contains(id)) {
				toRemove.add(id);
			}
		}
		// Ids being removed are taken out of the recorded list, so their own libraries are not
		// counted as still in use.
		projCompList.removeAll(toRemove);
		for(String id : projCompList) {
			List<ComponentType> componentsManifest = manifest.getComponentsById(id, true);
			List<String> componentLibs = findLibOptions(componentsManifest);
			if(!componentLibs.isEmpty()) {
				libs.removeAll(componentLibs);
				componentLibs.clear();
			}
		}
		return libs;
	}

	/**
	 * Collects library names from LIB, LIB_C and LIB_CPP sources by stripping "lib" and ".a" from
	 * each file mask. "libfoo.a" gives "foo", and a mask such as "foo.a" gives nothing. The
	 * anchored pattern yields at most one name per mask.
	 */
	private static List<String> findLibOptions(List<ComponentType> components)
	{
		List<String> libs = new ArrayList<>();
		for(ComponentType component : components)
		{
			for(SourceType source : component.getSource())
			{
				SourceTypeEnum type = source.getType();
				if(!type.equals(SourceTypeEnum.LIB) && !type.equals(SourceTypeEnum.LIB_C) && !type.equals(SourceTypeEnum.LIB_CPP)) {
					continue;
				}
				for(FileType file : source.getFiles())
				{
					Matcher matcher = Pattern.compile("^lib(.*)\\.a$").matcher(file.getMask());
					while(matcher.find())
					{
						if(matcher.groupCount() == 1)
						{
							String libName = matcher.group(1);
							libs.add(libName);
						}
					}
				}
			}
		}
		return libs;
	}

	@SuppressWarnings({ "unchecked" })
	private static void removeLibsOptions(List<String> libs, IProject project) {
		IConfiguration configuration = null;
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
		IManagedProject managedproject = buildinfo.getManagedProject();
		IConfiguration[] configs = managedproject.getConfigurations();
		for (IConfiguration config : configs) {
			configuration = config;
			// optionsToRemove and option persist across all libs options of one configuration.
			// Names recorded for an earlier option are therefore also removed when a later
			// matching option is rewritten.
			final Map<IOption, List<String>> optionsToRemove = new HashMap<>();
			IOption option = null;
			if(configuration != null) {
				IToolChain toolchain = configuration.getToolChain();
				for(ITool tool : toolchain.getTools()) {
					if(tool.getName().equals("MCU Linker") || tool.getName().equals("MCU C++ Linker") )
					{
						for(IOption opt : tool.getOptions())
						{
							if(opt.getSuperClass().getId().equals("gnu.c.link.option.libs") || opt.getSuperClass().getId().equals("gnu.cpp.link.option.libs"))
								if(!(opt.getValue().toString().isEmpty()))
								{
									List<String> inputs = (List<String>) opt.getValue();
									List<String> newInputs = new ArrayList<>();
									for(int i=0;i<inputs.size();i++)
									{
										String optionValue = inputs.get(i).trim();
										if(libs.contains(optionValue))
										{
											newInputs.add(optionValue);
										}
									}
									if(!newInputs.isEmpty())
									{
										optionsToRemove.put(opt, newInputs);
										option = opt;
									}
									if (option != null) {
										List<String> oldValues = (List<String>) option.getValue();
										List<String> newValues = new ArrayList<>();
										for(List<String> value : optionsToRemove.values()) {
											oldValues.removeAll(value);
										}
										newValues.addAll(oldValues);
										ManagedBuildManager.setOption(configuration, option.getOptionHolder(), option, newValues.toArray(new String[newValues.size()]));
									}
								}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds the defines of each non-null container into the output set. Containers without defines
	 * or without a define list are skipped, and duplicates by equals are kept once.
	 */
	private static void addDefines(final Set<DefineType> outputDefinesList, IdentifiableType[] sdkContainers) {
		Stream.of(sdkContainers)
		.filter(Objects::nonNull)
		.map(IdentifiableType::getDefines)
		.filter(Objects::nonNull)
		.map(DefinesType::getDefine)
		.filter(Objects::nonNull)
		.forEach(defines -> outputDefinesList.addAll(defines));
	}

	/**
	 * Collects defines in order: manifest, device, package, core and board, then the device
	 * override and the override core whose id equals the current core. The LinkedHashSet keeps
	 * that order for handleDefines.
	 */
	private Set<DefineType> getDefines() {
		final LinkedHashSet<DefineType> allDefines = new LinkedHashSet<DefineType>();
		addDefines(allDefines, new IdentifiableType[] {
				manifest.getInstance(),
				device != null ? (IdentifiableType) device.getObject() : null,
						pkg != null ? (IdentifiableType) pkg.getObject() : null,
								core != null ? (IdentifiableType) core.getObject() : null,
										board != null ? (IdentifiableType) board.getObject() : null
		});
		if(device != null) {
			// Overrides come from ResourcesProvider by device id. Their defines are added after
			// the manifest's own, so they follow them in the resulting set.
			IGenericSdkDevice deviceOverride = ResourcesProvider.getInstance().findOverride(device.getId());
			if(deviceOverride != null) {
				addDefines(allDefines, new IdentifiableType[] { (IdentifiableType) deviceOverride.getObject() });
				if(core != null) {
					for(CoreType coreOverride : ((DeviceType) deviceOverride.getObject()).getCore()) {
						if(core.getId().equals(coreOverride.getId())) {
							addDefines(allDefines, new IdentifiableType[] { coreOverride });
						}
					}
				}
			}
		}
		return allDefines;
	}
}
