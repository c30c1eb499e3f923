package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.core.datamodels.template.TemplateEngine;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IFolderInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;

public class SDKManifestProvider  implements IGenericSdkProvider {

	/**
	 * Does the given project contain peripheral code
	 */
	private static boolean hasPeripherals(ProjectParameters projectParameters) {
		IGenericSdkBoard board = projectParameters.getBoard();
		List<SourceType> sources = new ArrayList<SourceType>();
		// Board-less projects that are not examples have no sources to scan, so they report no
		// peripherals.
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
				// Only the exact masks peripherals.c, peripherals.cpp and peripherals.h count; a
				// wildcard mask that would match them does not.
				if (file.getMask().equals("peripherals.c") || file.getMask().equals("peripherals.cpp") || file.getMask().equals("peripherals.h")) {
					return true;
				}
			}
		}
		return false;
	}

	private ICProject doCreateProject(final ProjectParameters projectParameters,
			final Map<String, String> toolChainSettings, final IProgressMonitor monitor) throws Exception {
		// The ticks add up to 100: 2+2+2 for create, open and natures, 2+2+2 for folders, 3 for
		// templates, 5 for refresh, 75 for files and 5 for the builder.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		String projectName = projectParameters.getProjectName();
		String nature = projectParameters.getNature();
		String location = projectParameters.getLocation();
		String pType = projectParameters.getProjectType();
		IGenericSdkDevice device = projectParameters.getDevice();
		Map<String, OptionValueHolder> options = projectParameters.getOptions();
		IProject project = root.getProject(projectName);

		if (project.exists()) {
			String message = NLS.bind(Messages.SDKManifestProvider_37, projectName);
			throw new SDKException(message);
		}
		// A trailing project name is cut from the location, e.g. "/work/blinky" with project
		// "blinky" gives "/work/". Project names that only occur in the middle of the location are
		// kept.
		if (location != null) {
			IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(project.getName());
			int index = location.length();
			// location cannot end with project name - remove it from there, not needed
			if (location.endsWith(projectName)) {
				index = location.lastIndexOf(projectName);
			}
			location = location.substring(0, index);
			org.eclipse.core.runtime.Path locPath = new org.eclipse.core.runtime.Path(location);
			IPath defaultPath = Platform.getLocation();
			IPath newPath = locPath;
			// A null location makes Eclipse place the project in the default workspace location.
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
		// This replaces every nature already on the project with these three.
		description.setNatureIds(new String[] { "org.eclipse.cdt.core.cnature", nature, "com.ralvelor.mcuxpresso.core.datamodels.sdkNature" });
		project.setDescription(description, subMonitor.split(2));
		ICProject cProject = CoreModel.getDefault().create(project);
		
		// In Eclipse, we need to at least have a source folder to show the project contents properly.
		IFolder srcFolder = cProject.getProject().getFolder("source");
		// An existing folder is deleted with force, so anything already in it is lost before the
		// folder is recreated.
		if (srcFolder.exists()) {
			srcFolder.delete(true, null);
		}
		srcFolder.create(true, true, null);
		subMonitor.worked(2);
		
		// global setting of the project - source folder for files
		projectParameters.setSourceFolder(srcFolder);
		projectParameters.addBuilderEntry(new CSourceEntry(srcFolder.getName(), null, 28));
		
		// The doc folder and the project-root include exist only for packs without data-driven
		// paths.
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
		
		Boolean addBoardFolder = false;
		for (ComponentType comp : projectParameters.getComponents()) {
			// && binds tighter than ||, so this means (a board is set and the name equals its id)
			// or the component is the device component.
			if (projectParameters.getBoard() != null && comp.getName().equals(projectParameters.getBoard().getId())
					|| comp.equals(projectParameters.getDeviceComponent())) {
				addBoardFolder = true;
				break;
			}
		}
		// Projects with an empty board and no device component also get the board folder.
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
		Map<String, Object> global = buildGlobalMap(projectParameters);
		TemplateEngine.generateResources(com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getBundle(), project
				.getLocation().toOSString(), FileLocator.toFileURL(url), global, subMonitor.split(3));
		// Refresh before handleFiles so the workspace sees the generated files.
		project.refreshLocal(IResource.DEPTH_INFINITE, subMonitor.split(5));
		
		projectParameters.addInclude(createIncludeEntry(srcFolder.getProjectRelativePath().toPortableString(),
				project.getName(), null, null, null), null);
		if (!projectParameters.getPack().hasDataDrivenPaths()) {
			projectParameters.addInclude(createIncludeEntry(project.getProjectRelativePath().toPortableString(),
					project.getName(), null, null, null), null);
		}
		projectParameters.setProject(cProject.getProject());
		handleFiles(projectParameters, false, subMonitor.split(75));
		subMonitor.subTask(NLS.bind(Messages.SDKManifestProvider_38, projectName));
		String role = projectParameters.getCoreRole();
		List<MulticoreSlaveBinaryInfo> multicoreBinaries = projectParameters.getMulticoreBinaries();
		configureBuilder(cProject, pType, options, device, projectParameters.getCore(), role, multicoreBinaries, toolChainSettings, projectParameters);
		configureResources(projectParameters);
		subMonitor.worked(5);
		return cProject;
	}

	@SuppressWarnings("unchecked")
	public void configureResources(ProjectParameters projectParams) {
		Map<SourceType, IContainer> sources = projectParams.getSourcesMap();
		for (Map.Entry<SourceType, IContainer> entry : sources.entrySet()) {
			setResourceOptions(entry.getKey().getToolchainSettings(), entry.getValue(), projectParams);
		}
		Map<FileType, List<IFile>> files = projectParams.getFilesMap();
		for (Map.Entry<FileType, List<IFile>> entry : files.entrySet()) {
			for (IFile item : entry.getValue()) {
				setResourceOptions(entry.getKey().getToolchainSettings(), item, projectParams);
			}
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void setResourceOptions(ToolchainSettingsRefType tsref, IResource resource, ProjectParameters projectParams) {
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
		// With no supported toolchain/compiler match, the build info is not touched or saved.
		if (!options.isEmpty()) {
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
			for (IConfiguration conf : buildInfo.getManagedProject().getConfigurations()) {
				IPath path = resource.getProjectRelativePath();
				// With false, getResourceInfo may return the nearest enclosing info instead of one
				// for this exact path.
				IResourceInfo ri2 = conf.getResourceInfo(path, false);
				Map<String, OptionValueHolder> options2 = OptionsHandler.cloneOptions(options);
				IResourceInfo originalResourceInfo = null;
				// An inherited info is split off for this path. The id and name get the path with
				// separators turned into '_', e.g. "source/drivers" becomes "source_drivers". The
				// cast assumes the enclosing info is a folder info.
				if (ri2 != null && !path.equals(ri2.getPath())) {
					String pathId = path.toString().replace('/', '_').replace('\\', '_');
					originalResourceInfo = ri2;
					if (resource instanceof IFile) {
						ri2 = conf.createFileInfo(path, (IFolderInfo) ri2, null, ri2.getId() + pathId, ri2.getName() + pathId);
					} else {
						ri2 = conf.createFolderInfo(path, (IFolderInfo) ri2, ri2.getId() + pathId, ri2.getName() + pathId);
					}
				}
				if (ri2 == null) {
					if (resource instanceof IFile) {
						ri2 = conf.createFileInfo(path);
					} else {
						ri2 = conf.createFolderInfo(path);
					}
				}
				// Tools are paired by unique real name, so only tools present in both infos
				// receive the inherited settings.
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
			// Saved once, after all configurations are updated.
			ManagedBuildManager.saveBuildInfo(project, true);
		}
	}
	
	public CIncludePathEntry createIncludeEntry(String entry, String projectName, IncludeType include, ComponentType component, ProjectParameters projectParams) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject(projectName);
		try {
			// A relative include requires a non-null component. It is placed under the component's
			// target path, or else under adaptFolders(component).
			if (include != null && include.isRelative() && !component.getName().equals(projectName)) {
				if (component.getTargetPath() != null) {
					// replace removes every occurrence of the project name, including ones inside
					// other path segments.
					entry = component.getTargetPath() + "/" + entry.replace(projectName, "");
				} else {
					entry = adaptFolders(component) + "/"+entry.replace(projectName, "");
				}
				ProjectUtils.generateFolders(project, entry.replace(projectName, ""));
			} else {
				IFolder folder = ProjectUtils.generateFolders(project, entry.replace(projectName, ""));
				if (projectParams != null && folder != null) {
					addSourceEntry(projectParams, folder);
				}
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
		// Entries still naming the project are rewritten to the project-name variable. Other
		// entries become workspace_loc paths under ${ProjName}.
		if(entry.contains(projectName)) {
			entry = entry.replace(projectName, VariableConstants.$_PROJ_NAME);
			return CDataUtil.createCIncludePathEntry(entry, 9);
		} else {
			return CDataUtil.createCIncludePathEntry("${workspace_loc:/${ProjName}/"+entry+"}", 17);
		}
	}
	
	/**
	 * Adds an include for every ancestor folder of each file, up to but not including base. With
	 * base "/sdk" and "/sdk/drivers/uart/fsl_uart.h" (separator '/'), it adds "/sdk/drivers/uart"
	 * and "/sdk/drivers", then stops at "/sdk". A shared ancestor is added once per file that lies
	 * under it.
	 */
	void handleIncludeEntries(ProjectParameters projParams, ISDKManifest pack, List<String> files, String base) {
		for (String file : files) {
			String path = file;
			do {
				int endIndex = path.lastIndexOf(File.separator);
				// A file name without a separator adds nothing.
				if (endIndex == -1) {
					break;
				}
				path = path.substring(0, endIndex);
				if(path.equals(base) || (path+File.separator).equals(base)) {
					break;
				}
				try {
					CIncludePathEntry inclPath = null;
					// Paths inside base are expressed through the pack variable and then renamed
					// to the project variable. Other paths are appended to the project variable as
					// they are.
					if(path.contains(base)) {
						String variable = pack.getVariableName(false);
						IWorkspace workspace = ResourcesPlugin.getWorkspace();
						IPathVariableManager pathMan = workspace.getPathVariableManager();
						URI uri = pathMan.convertToRelative(new File(path).toURI(), true, variable);
						String varPath = uri.getPath().replace(variable, pack.getVariableName(true));
						inclPath = CDataUtil.createCIncludePathEntry(varPath, 1);
					} else {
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
		// One tick per file. It is counted in finally, so failed files still advance the progress.
		SubMonitor subMonitor = SubMonitor.convert(monitor, files.size());
		List<IFile> destFiles = new ArrayList<IFile>();
		IFile res;
		for (String file : files) {
			subMonitor.subTask(NLS.bind(Messages.SDKManifestProvider_35, file));
			if (subMonitor.isCanceled()) {
				break;
			}
			try {
				// Files are copied for source configurations, standalone projects and zip packs,
				// and linked in every other case.
				if (sourceConfig || standalone || pack.isZip()) {
					res = pack.copyFiles(folder, file, external, forceOverwrite, sourceConfig);
				} else {
					res = pack.linkFiles(folder, file, external, forceOverwrite);
				}
				res.setHidden(fileHidden);
				destFiles.add(res);
			} catch (Exception e) {
				// A failing file is logged and left out of the result, so the list can be shorter
				// than files.
				Reporter.log(e);
			} finally {
				subMonitor.worked(1);
			}
		}
		return destFiles;
	}
	
	/**
	 * monitor is used directly and must not be null.
	 */
	public void deleteFiles(IContainer folder, ISDKManifest pack, List<String> files, boolean external, IProgressMonitor monitor, boolean sourceConfig) throws CoreException,
			IOException, URISyntaxException {
		for (String file : files) {
			monitor.subTask(NLS.bind(Messages.SDKManifestProvider_35a, file));
			if (monitor.isCanceled()) {
				// On cancel the loop stops and the remaining files are left in place.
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
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		List<ComponentType> components = new ArrayList<>(sources.keySet());
		ComponentType boardComponent = null;
		ComponentType deviceComponent = null;
		if (projectParameters.getBoard() != null) {
			boardComponent = projectParameters.getPack().getBoardComponent(projectParameters.getBoard().getId(),
					projectParameters.getDevice().getId());
		} else {
			deviceComponent = projectParameters.getDeviceComponent();
		}

		// 95 ticks are shared as two per component: one for handleSources and one for the
		// SDKSoftwareProvider pass. The last 5 go to component includes.
		SubMonitor loopProgress = subMonitor.split(95).setWorkRemaining(2 * components.size());
		boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib");
		projectParameters.setIgnoredConfigFiles(getIgnoredConfigFiles(projectParameters));
		for (ComponentType component : components) {
			// The board component is skipped only when the board is empty. Skipped components
			// still consume their two ticks.
			if (!projectParameters.isBoardEmpty() || boardComponent == null
					|| !boardComponent.getId().equals(component.getId())) {
				boolean skipStartupComponent=true;
				ISDKManifest manifest = projectParameters.getPack();
				// with schema version 3.6.0 the startup component is kept, but its startup files are skipped
				if (ComponentTypeEnum.STARTUP.equals(component.getType())&&isLib&&manifest!=null&&manifest.getSchemaVersion()!=null) {
					Version version = manifest.getSchemaVersion();
					// Only exactly 3.6.0 matches; 3.6.1 or 3.7.0 drop the startup component as
					// before. The skip flag is set per startup component, so the last one handled
					// decides it.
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
				boolean forceOverwrite = false;
				if (projectParameters.isExample()) {
					// ensure only last component overwrites the files (i.e. project specific)
					forceOverwrite = components.indexOf(component) == components.size() - 1;
				} else if (deviceComponent != null && component.getId().equals(deviceComponent.getId())) {
					forceOverwrite = true;
				}
				handleSources(projectParameters, component, includeOnly, forceOverwrite, loopProgress.split(1));

				// Boards that are not among the pack's boards get a second pass through
				// SDKSoftwareProvider, always with overwrite.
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
		// These run after all components, so they see every source and include added above.
		checkSourceEntries(projectParameters);
		handleComponentsIncludes(projectParameters, subMonitor.split(5), projectParameters.getPack());
	}
	
	public void deleteFiles(ProjectParameters projectParameters, IProgressMonitor monitor) throws Exception {
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		// The keys are copied before deleting, so the loop does not iterate the live key set while
		// sources are removed.
		List<ComponentType> types = new ArrayList<ComponentType>();
		for (Map.Entry<ComponentType, List<SourceType>> entry: sources.entrySet()) {
			types.add(entry.getKey());
		}
		for (ComponentType t: types) {
			deleteSources(projectParameters, t, monitor);
		}
	}
}
