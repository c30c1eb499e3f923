package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.config.database.TargetConfig;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MethodTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.ACExclusionFilterEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * This class is responsible for importing example from component's manifest file
 */
public class SDKManifestProvider implements IGenericSdkProvider {

	/**
	 * Determines whether supplied core options are supported
	 */
	private static boolean areCoreAttributesSupported(ComponentIncludeType include, IGenericSdkCore core) {
		// A null attribute places no constraint. A set attribute must equal the core's capability,
		// so false requires the core to lack the feature.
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
		// A component with no board list fits any project, even one with no board.
		if (source.getBoards().size() == 0) {
			return true;
		}

		if (projectBoard == null) {
			return false;
		}

		// Only BoardType entries are compared, by id; other list items are ignored.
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
		// A component include with no board list fits any project, even one with no board.
		if (include.getBoards().size() == 0) {
			return true;
		}

		if (projectBoard == null) {
			return false;
		}

		// Only BoardType entries are compared, by id; other list items are ignored.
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
		MethodTypeEnum method = source.getMethod();
		boolean sourceConfig = source.isConfig() != null ? source.isConfig().booleanValue() : false;
		if (method != null) {
			switch (method) {
			case REFERENCE:
				// With REFERENCE, true is always passed in place of the standalone flag.
				destFiles = handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
				doLibFile(pack, options, type, destFiles);
				return;
			case COPY:
				// Only a pack outside a ZIP is handled here. A zipped pack with COPY falls through
				// to the default handling below, which uses the standalone flag.
				if (!pack.isZip()) {
					handleFiles(destFolder, false, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
					/* In case of copy method and standalone package, add option directly */
					for (String f : files) {
						// Backslash is searched first, then forward slash. For example,
						// "lib/arm/libfoo.a" gives path "lib/arm" and name "libfoo.a".
						int index = f.lastIndexOf("\\");
						if (index == -1)
							index = f.lastIndexOf("/");
						String name = f.substring(index + 1, f.length());
						String path = f.substring(0, index);
						addLibOption(options, type, path, name);
					}
					return;
				}
				break;
			default:
				break;
			}
		}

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
		for (IFile f : destFiles) {
			String varPath = getPathSubstitution(pack, f);
			// Files under the pack's path variable get a variable-based search path. Any other
			// file is addressed through workspace_loc relative to the project, so the option holds
			// no absolute location.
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
		MethodTypeEnum method = source.getMethod();
		boolean sourceConfig = source.isConfig() != null ? source.isConfig().booleanValue() : false;
		if (method != null) {
			switch (method) {
			case REFERENCE:
				/* In case of link method, only add reference to options */
				destFiles = handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
				doObjFile(pack, options, type, destFiles);
				return;
			case COPY:
				if (!pack.isZip()) {
					handleFiles(destFolder, false, pack, files, external, forceOverwrite, fileHidden, sourceConfig, monitor);
					/* In case of copy method and standalone package, add option directly */
					for (String f : files) {
						// The option is the absolute path: the pack base folder plus the path
						// given in the manifest.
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
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IPathVariableManager pathMan = workspace.getPathVariableManager();
		IPath path = f.getLocation();
		// If the file lies outside the pack's path variable, the URI stays absolute. Callers
		// detect this by checking whether the variable name appears in the result.
		URI uri = pathMan.convertToRelative(new File(path.toOSString()).toURI(), true, pack.getVariableName(false));
		String varPath = uri.getPath();
		varPath = varPath.replace(pack.getVariableName(false), pack.getVariableName(true));
		// Removes the file name and keeps only the folder part, because the linker options take
		// the folder and the name separately.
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
		// The match pulls the name the linker expects out of the file name. For example,
		// "libfsl.a" gives "fsl".
		Matcher matcher = lib.matcher(name);
		// With no options map nothing happens, and an invalid name is not reported either.
		if (options == null) {
			return;
		}
		// Names without the "lib" prefix or the ".a" suffix are reported as errors and are not
		// added.
		if (!matcher.find() || matcher.groupCount() != 1) {
			// not library file
			String message = NLS.bind(Messages.SDKManifestProvider_8, name, path);
			Reporter.reportError(Messages.SDKManifestProvider_9, message);
			return;
		}

		String libName = matcher.group(1);

		switch (type) {

		case C_PLUS_PLUS_LIB:
			OptionsHandler.addOptionValue("gnu.c.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.c.link.option.paths", path, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.paths", path, options);

		case C_LIB:
			OptionsHandler.addOptionValue("gnu.c.link.option.libs", libName, options);
			OptionsHandler.addOptionValue("gnu.c.link.option.paths", path, options);

		case CPP_LIB:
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
		switch (type) {
		case C_PLUS_PLUS_OBJECT:
			OptionsHandler.addOptionValue("gnu.c.link.option.userobjs", value, options);
			OptionsHandler.addOptionValue("gnu.cpp.link.option.userobjs", value, options);
		case C_OBJECT:
			OptionsHandler.addOptionValue("gnu.c.link.option.userobjs", value, options);
		case CPP_OBJECT:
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

		// Only exclusion filter entries are taken out and merged; other builder entries stay as
		// they are. The merged entries are added back at the end in HashMap order, not their
		// original order.
		for (ICSettingEntry entry : projectParameters.getBuilderEntries()) {
			if (entry instanceof ACExclusionFilterEntry) {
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
					sources.put(excluded.getName(), excluded);
					continue;
				}

				// The first entry seen for a name is only remembered here; it is merged when a
				// later entry with the same name appears.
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
		IContainer baseContainer = ProjectUtils.getBaseParent(parentFolder);
		ICSettingEntry entry = ProjectUtils.containsSourceEntry(projectParams.getBuilderEntries(), baseContainer);
		if (entry == null) {
			if (baseContainer.getProject().exists(new org.eclipse.core.runtime.Path(baseContainer.getName()))) {
				entry = new CSourceEntry(baseContainer.getName(), null, 28);
				// Returns null when no entry covers the base folder and the project has no member
				// of that name, so callers must check the result.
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
		ICSourceEntry excludedEntry = sourceEntry;
		for (String file : files) {
			String fileName = getSimpleName(file);
			// A new list is made for each file, so each addExcludePaths call adds exactly one
			// path.
			List<IPath> paths = new ArrayList<>();
			try {
				// Files the manifest lists but that are not present in the destination folder are
				// skipped, not excluded.
				if (destFolder.findMember(new org.eclipse.core.runtime.Path(fileName)) == null) {
					continue;
				}
				String folderName = destFolder.getName();
				// A file directly inside the folder the entry is named after is excluded by its
				// bare name; files in deeper folders are excluded by their project-relative path.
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
				continue;
			}
			break;
		}
		// The entry is always added back, even if nothing was excluded.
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
		List<ComponentType> requiredList = source.getCondition();
		if (requiredList.isEmpty()) {
			/* No condition means it can be included */
			return true;
		}

		/* Create all active components */
		List<ComponentType> allEnabledComponents = new ArrayList<>();

		/* Check if OS component is enabled */
		boolean hasOsComp = false;

		// A null list counts as no enabled components.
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
			List<ComponentType> osComps = manifest.getComponents(ComponentTypeEnum.OS, complexDependenciesParamsIds);
			for (ComponentType osComp : osComps) {
				/* Add baremetal OS manually */
				if ("baremetal".equals(osComp.getName()) && SDKManifestProvider.isComponentSupported(osComp, complexDependenciesParamsIds)) {
					allEnabledComponents.add(osComp);
					break;
				}
			}
		}

		// A condition is met if any one listed component is enabled. External definitions are
		// first resolved to their component; other items are compared directly.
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
		String vendor = device.getMetadata("vendor");

		TargetConfig targetConfig = projectParameters.getTargetConfig();
		SDKManifestFilter filter = projectParameters.getFilter();
		List<String> linkedProjects = projectParameters.getLinkedProject();

		/* Creates new description and fills up needed fields */
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.createProjectDescription(cProject.getProject(), false);

		IProject project = cProject.getProject();

		BuildConfigurationsType buildConfigs = null;
		// Each call receives the result of the previous one, so the order pack, device, board,
		// example is kept.
		buildConfigs = getBuildConfigs(projectParameters, projectParameters.getPack().getInstance(), buildConfigs);
		buildConfigs = getBuildConfigs(projectParameters, (DeviceType)projectParameters.getDevice().getObject(), buildConfigs);
		if (projectParameters.getBoard() != null) {
			buildConfigs = getBuildConfigs(projectParameters, (BoardType)projectParameters.getBoard().getObject(), buildConfigs);
		}
		if (projectParameters.isExample()) {
			// should be valid only for examples
			buildConfigs = getBuildConfigs(projectParameters, projectParameters.getExample(), buildConfigs);
		}

		setupManagedBuilder(des, project, pType, buildConfigs);
		/* Force the build info */
		ManagedBuildManager.saveBuildInfo(project, true);
		if (linkedProjects != null && !linkedProjects.isEmpty()) {
			IProjectDescription projectDescription = project.getDescription();
			IWorkspaceRoot root = cProject.getProject().getWorkspace().getRoot();
			List<IProject> refs = new ArrayList<>();
			for (String linked : linkedProjects) {
				String linkedName = linked;
				// The name is adapted before lookup, but disableLink below is given the name
				// exactly as listed.
				linked = adaptLinkedName(projectParameters, projectParameters.getBaseProjectName(linked));

				// The refresh makes projects created on disk since the last refresh visible to the
				// workspace root.
				root.refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());// force refresh!!!
				// getProject returns a handle whether or not the project exists, so a reference
				// can be added for a project not created yet.
				IProject linkedProject = root.getProject(linked);
				if (linkedProject != null && !disableLink(linkedName, options)) {
					refs.add(linkedProject);
				}
			}
			// This replaces the whole list of referenced projects with the ones collected here.
			projectDescription.setReferencedProjects(refs.toArray(new IProject[refs.size()]));
			project.setDescription(projectDescription, new NullProgressMonitor());
			adaptOptionLinks(options, multicoreBinaries, projectParameters, linkedProjects);
		}

		/* add targetconfig information */
		addTargetConfig(projectParameters.getBoard(), device, projectParameters.getPkg(), core, role, map, vendor, projectParameters.getPack(), targetConfig, project);
		/* Force the build info */
		ManagedBuildManager.saveBuildInfo(project, true);

		/* Adds build steps to every configuration */
		for (ICConfigurationDescription cfgs : des.getConfigurations()) {
			// Build steps are added in the same pack, device, board, example order as the build
			// configurations.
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

		CoreModel.getDefault().setProjectDescription(project, des);

		/*
		 * One needs to wait for changes to becomme effective, it seems to create problems if this is not taken into
		 * account
		 */
		while (des.isCdtProjectCreating()) {
			try {
				Thread.sleep(20);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}
		// A failure to refresh or save the target configuration is logged, and project creation is
		// not aborted.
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
}
