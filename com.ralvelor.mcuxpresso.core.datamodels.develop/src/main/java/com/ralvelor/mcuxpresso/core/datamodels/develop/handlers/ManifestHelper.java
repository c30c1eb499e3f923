/*
 * Exports Eclipse CDT projects as SDK example manifest fragments. addProject turns each project
 * that has a target configuration into an ExampleType. It draws on the SDK manifest's components,
 * device and board, the project's build options, its edited memory layout, its source folders and
 * its workspace include paths. Examples are grouped per board id into an ExamplesType whose
 * external definitions collect each referenced id once. The two createFragment entry points then
 * marshal each group, validated against the bundled manifest schema, into an XML file under the
 * parent container. Source files are copied into folders built from board id, category segments
 * and example name.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop.handlers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.develop.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceMemoryAccesTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ObjectFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectNature;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.ICSettingEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

public class ManifestHelper {
	/**
	 * Used both to join workspace-relative paths and to split a category such as "demo_apps/led"
	 * into nested folders.
	 */
	private static final String SEPARATOR = "/"; //$NON-NLS-1$
	/**
	 * shouldSkip matches an option whose base id equals an entry or ends with it, so ".arch"
	 * excludes every option id ending in ".arch"; matched options never reach addSetting.
	 */
	private static final String[] SKIP_OPTIONS = {
		".arch", //$NON-NLS-1$
		".thumb", //$NON-NLS-1$
		".fpu", //$NON-NLS-1$
		"com.crt.advproject.link.manage", //$NON-NLS-1$
		"com.crt.advproject.link.script", //$NON-NLS-1$
		"com.crt.advproject.link.cpp.manage", //$NON-NLS-1$
		"com.crt.advproject.link.cpp.script", //$NON-NLS-1$
	};
	/**
	 * skipValue consults these only for preprocessor symbol options, and only when the manifest or
	 * device settings carry a non-empty option with the same base id.
	 */
	private static final String[] SKIP_SYMBOLS = {
		"DEBUG", //$NON-NLS-1$
		"__MCUXPRESSO", //$NON-NLS-1$
		"NDEBUG", //$NON-NLS-1$
		"__USE_CMSIS", //$NON-NLS-1$
	};

	/**
	 * The full name is set only when non-empty, so passing "" keeps whatever full name the object
	 * already holds.
	 */
	private static void addIdentifiable(IdentifiableType represented, String internalID, String name, String fullName) {
		represented.setId(internalID);
		represented.setName(name);
		if (fullName != null && fullName.length() != 0) {
			represented.setFullName(fullName);
		}
	}

	/**
	 * Only spaces are replaced, e.g. "led blinky" becomes "led_blinky"; it builds example ids and
	 * memory block ids.
	 */
	private static String sanitize(String name) {
		return name.replace(" ", "_"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Linear scan keeps each external id at most once per definitions list, so repeated calls for
	 * the same component, device or toolchain add nothing.
	 */
	private static void addIdentifier(ExternalDefinitionType.ExternalDefinitions definitions, String identifier) {
		for (ExternalDefinitionType.ExternalDefinitions.Definition definition : definitions.getDefinition()) {
			if (definition.getExtID().equals(identifier)) {
				return;
			}
		}
		ExternalDefinitionType.ExternalDefinitions.Definition definition = new ExternalDefinitionType.ExternalDefinitions.Definition();
		definition.setExtID(identifier);
		definitions.getDefinition().add(definition);
	}

	/**
	 * Exports a single project under a caller-chosen board id, category and name. addProject fills
	 * a board-keyed map with at most one entry. For that entry, each source path is then prefixed
	 * with the parent folder's project-relative path and the board id. The example's id and name
	 * are replaced by internalID and name, and the result is written to
	 * parentFolder/key/prevCategory/name/name.xml.
	 */
	public static void createFragment(IFolder parentFolder, IProject project, String internalID, final String name, final String prevCategory, String boardId, boolean ignoreBoardComponents,
			final IProgressMonitor monitor) throws JAXBException, IOException, CoreException, BuildException, SAXException {

		final SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		// The schema is a resource of this plug-in's bundle, turned into a file URL so
		// SchemaFactory can load it; the marshallers below validate against it.
		final URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("rsc/manifest_v3.3.xsd"), null); //$NON-NLS-1$
		final Schema schema = sf.newSchema(FileLocator.toFileURL(url));
		// Keyed by board id; one addProject call adds at most one key, hence the capacity of 1.
		Map<String, ExamplesType> internalBoardList = new HashMap<>(1);
		// Cancelling before any work returns without touching the workspace.
		if (monitor.isCanceled()) {
			return;
		}
		// A closed or inaccessible project leaves the map empty, so the loop below writes nothing.
		if (project.isOpen() && project.isAccessible()) {
			try {
				TargetConfig targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
				// Checked here so the missing configuration is logged instead of surfacing as the
				// SDKException addProject would throw.
				if (targetConfig == null) {
					Reporter.log(Messages.ManifestHelper_6 + project.getName());
				} else {
					addProject(internalBoardList, project, name, boardId, prevCategory, ignoreBoardComponents, parentFolder);
				}
			} catch (SDKException e1) {
				// An SDKException, such as a missing board id, is logged; whatever the map holds
				// is still written below.
				Reporter.log(e1);
			}
		}
		monitor.worked(1);
		Set<String> keys = internalBoardList.keySet();
		Iterator<String> iterator= keys.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			ExamplesType exampleType = internalBoardList.get(key);

			//move example source folders
			ExampleType example = exampleType.getExample().get(0);
			// With a single project the group holds one example. A source path "cat/app/src" under
			// parent path "fragments" and board "frdm" becomes "fragments/frdm/cat/app/src".
			for (SourceType source : exampleType.getExample().get(0).getSource()) {
				source.setPath(parentFolder.getProjectRelativePath().toPortableString() + SEPARATOR + boardId + SEPARATOR + source.getPath());
			}
			// Overrides the sanitized id and name set in addProject; the empty full name leaves
			// addProject's full name in place.
			addIdentifiable(example, internalID, name, ""); //$NON-NLS-1$

			// A new context and marshaller per board; setSchema makes marshal throw JAXBException
			// when the content breaks the schema.
			JAXBContext jc = JAXBContext.newInstance(ExamplesType.class);
			Marshaller mar= jc.createMarshaller();
			mar.setSchema(schema);
			//create folder for file
			IFolder prevFolder = parentFolder.getFolder(key + SEPARATOR + prevCategory + SEPARATOR + name);
			// addSources has already created this chain through getFolder when it exported any
			// source entry; otherwise the last folder is created here.
			if (!prevFolder.exists()) {
				prevFolder.create(true, true, monitor);
			}
			IFile prevFile = prevFolder.getFile(new Path(name + ".xml")); //$NON-NLS-1$
			// Removes the previous XML before marshalling; the second check before create is
			// needed because IFile.create fails on an existing file.
			if (prevFile.exists()) {
				prevFile.delete(true, monitor);
			}
			// Marshalling into memory first lets the file be created in one call from a byte
			// stream.
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			ObjectFactory ob = new ObjectFactory();
			JAXBElement<ExamplesType> xmlBoard = ob.createExamples(exampleType);
			mar.marshal(xmlBoard, stream);
			stream.close();
			if (prevFile.exists()) {
				prevFile.delete(true, null);
			}
			prevFile.create(new ByteArrayInputStream(stream.toByteArray()), true, null);
			// Refreshing makes the workspace see the new file and the copied sources beside it.
			prevFile.getParent().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		}
	}

	/**
	 * Exports several projects into one file per board. Every open project with a target
	 * configuration is added with its own name as example name and fragmentCategory as category.
	 * Board components are kept, and a null board id lets addProject read it from the project's
	 * vendor entry. Projects sharing a board share one ExamplesType and its external definitions.
	 * Unlike the single-project variant, source paths and example ids are written as addProject
	 * built them.
	 */
	public static void createFragment(IProject parentFolder, List<IProject> projects, String fragmentName, String fragmentCategory,
			final IProgressMonitor monitor) throws JAXBException, IOException, CoreException, BuildException, SAXException {
		final SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		final URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path("rsc/manifest_v3.3.xsd"), null); //$NON-NLS-1$
		final Schema schema = sf.newSchema(FileLocator.toFileURL(url));
		Map<String, ExamplesType> internalBoardList = new HashMap<>();
		for (IProject project : projects) {
			// break rather than return: boards collected before cancellation are still written.
			if (monitor.isCanceled()) {
				break;
			}
			if (project.isOpen() && project.isAccessible()) {
				try {
					TargetConfig targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
					if (targetConfig == null) {
						Reporter.log(Messages.ManifestHelper_6 + project.getName());
					} else {
						addProject(internalBoardList, project, project.getName(), null, fragmentCategory, false, parentFolder);
					}
				} catch (SDKException e1) {
					Reporter.log(e1);
				}
			}
			// One unit of work per listed project, including skipped ones.
			monitor.worked(1);
		}
		Set<String> keys = internalBoardList.keySet();
		Iterator<String> iterator= keys.iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			ExamplesType exampleType = internalBoardList.get(key);

			JAXBContext jc = JAXBContext.newInstance(ExamplesType.class);
			Marshaller mar= jc.createMarshaller();
			mar.setSchema(schema);
			// fragmentName is used as the file name as given, with no ".xml" added; the folder
			// parentFolder/key is expected to exist, which addSources ensures through getFolder
			// when it exported a source entry.
			IFile prevFile = parentFolder.getFolder(key).getFile(new Path(fragmentName));
			if (prevFile.exists()) {
				prevFile.delete(true, monitor);
			}
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			ObjectFactory ob = new ObjectFactory();
			JAXBElement<ExamplesType> xmlBoard = ob.createExamples(exampleType);
			mar.marshal(xmlBoard, stream);
			stream.close();
			if (prevFile.exists()) {
				prevFile.delete(true, null);
			}
			prevFile.create(new ByteArrayInputStream(stream.toByteArray()), true, null);
			prevFile.getParent().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		}
	}

	/**
	 * Builds one example and appends it to its board's group. The last SDK vendor database listed
	 * supplies the manifest, while component ids and board id come from the last such database
	 * whose entry is non-null; a caller's board id is never overridden. addDependencies must run
	 * first because it fills components, which addToolchainSettings, addSources and addInclude
	 * read to skip what components already provide. Memory is exported only for edited target
	 * configurations.
	 */
	private static void addProject(Map<String, ExamplesType> internalBoardList, IProject project, String exampleName,
			String boardId, String prevCategory, boolean ignoreBoardComponents, IContainer parentFolder) throws SDKException, CoreException, BuildException {
		List<ComponentType> components = new ArrayList<>();
		ExampleType example = new ExampleType();
		TargetConfig targetConfig = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		if (targetConfig == null) {
			throw new SDKException(Messages.ManifestHelper_8 + project.getName());
		}
		
		// Id is sanitized while name and full name keep the original, e.g. id "led_blinky", name
		// "led blinky".
		addIdentifiable(example, sanitize(exampleName), exampleName, exampleName);
		example.setCategory(prevCategory);
		ChipVendor vendorPackage = targetConfig.getVendorPackage();
		
		ISDKManifest manifest = null;
		String components_String = null;
		@SuppressWarnings("restriction")
		List<AbstractChipConfigurationDatabase> vendors = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		for (AbstractChipConfigurationDatabase vendor : vendors) {
			if (vendor instanceof SDKChipVendorDatabase) {
				manifest = ((SDKChipVendorDatabase)vendor).getManifest(vendorPackage, project);
				String componentsString = vendor.getEntry(project, "sdkComponents"); //$NON-NLS-1$
				if (componentsString != null) {
					components_String = componentsString;
				}
				if (boardId == null) {
					String boardEntry = vendor.getEntry(project, "boardId"); //$NON-NLS-1$
					if (boardEntry != null) {
						boardId = boardEntry;
					}
				}
			}
		}
		// Neither the caller nor any SDK vendor entry gave a board id, so the project cannot be
		// grouped.
		if (boardId == null) {
			String msg = NLS.bind(Messages.ManifestHelper_10, project.getName());
			throw new SDKException(msg);
		}
		// The first example for a board creates its group with empty external definitions; later
		// examples for the same board append to it, so addIdentifier deduplicates ids across
		// projects.
		ExamplesType exampleType = internalBoardList.get(boardId);
		if (exampleType == null) {
			exampleType = new ExamplesType();
			ExternalDefinitionType.ExternalDefinitions definitions = new ExternalDefinitionType.ExternalDefinitions();
			exampleType.setExternalDefinitions(definitions);
			internalBoardList.put(boardId, exampleType);
		}
		// device may be null when no manifest device matches the chip; it is passed on to the
		// memory and toolchain steps.
		final DeviceType device = addDependencies(example, exampleType.getExternalDefinitions(), project, vendorPackage, manifest, components_String, boardId, components);
		
		addProjectsType(example, project);
		// Without edited memory the example gets no memory element and no debug configurations.
		if (targetConfig.configEdited()) {
			ConfigInfo configInfo = targetConfig.getInfolistDB().getConfigInfo();
			addMemory(example, exampleType.getExternalDefinitions(), device, configInfo.getConfigMemory());
		}
		addToolchainSettings(example, exampleType.getExternalDefinitions(), project, manifest, device, boardId, components, parentFolder);

		addSources(example, components, project, exampleName, prevCategory, boardId, ignoreBoardComponents, parentFolder);
		addInclude(example, components, project);
		
		// The group was registered in the map above; the example joins it only after every step
		// has returned.
		exampleType.getExample().add(example);
	}
	
	
	/**
	 * Exports workspace include paths of the default setting configuration's root folder, across
	 * all language settings. Each path has the project-name variable and every occurrence of the
	 * project name removed, then leading slashes stripped. With project "demo",
	 * "/demo/source/utils" becomes "source/utils". Empty results, paths under a component folder
	 * and duplicates are dropped. The IncludePaths element is attached only if a path survives.
	 */
	private static void addInclude(final ExampleType prevExample, final List<ComponentType> components, final IProject project) {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		boolean add = false;
		List<String> addedPaths = new ArrayList<>();
		ICFolderDescription projectMainFolder = des.getDefaultSettingConfiguration().getRootFolderDescription();
		ICLanguageSetting[] settings = projectMainFolder.getLanguageSettings();
		ExampleType.IncludePaths paths = new ExampleType.IncludePaths();
		for ( ICLanguageSetting setting : settings) {
			ICLanguageSettingEntry[] entries = setting.getSettingEntries(ICSettingEntry.INCLUDE_PATH);
			for (ICLanguageSettingEntry entry : entries) {
				//only workspace include paths are taken over
				if (entry instanceof ICIncludePathEntry) {
					ICIncludePathEntry iEntry = (ICIncludePathEntry)entry;
					if (iEntry.isValueWorkspacePath()) {
						String path = entry.getValue();
						// Both replacements remove every occurrence, not just the leading one.
						path = path.replace(SDKManifestProvider.$_PROJ_NAME, ""); //$NON-NLS-1$
						path = path.replace(project.getName(), ""); //$NON-NLS-1$
						//remove leading separators
						while (path.startsWith(SEPARATOR)) {
							path = path.substring(1, path.length());
						}
						if (path.length() == 0) {
							continue;
						}
						// Reset to true per entry; any component folder that prefixes the path
						// turns it off.
						add = true;
						//only add paths not already in components
						for ( ComponentType component : components ) {
							String folder = SDKManifestProvider.adaptFolders(component);
							// Prefix match, so component folder "drivers" excludes "drivers/inc"
							// and also "drivers2".
							if (path.startsWith(folder)) {
								add = false;
							}
						}
						if (add && !addedPaths.contains(path)) {
							IncludeType inc = new IncludeType();
							if (!path.isEmpty()) {
								inc.setPath(path);
								paths.getIncludePath().add(inc);
								addedPaths.add(path);
							}
						}
					}
				}
			}
		}
		if (!paths.getIncludePath().isEmpty()) {
			prevExample.setIncludePaths(paths);
		}
	}


	/**
	 * Walks the source entries of every build configuration. An entry whose name equals a
	 * component's folder is skipped, except "board". "board" itself is skipped when
	 * ignoreBoardComponent is set. Entries are deduplicated by name across configurations. Each
	 * kept entry is copied to mainFolder/boardId/category segments/exampleProject/folder name,
	 * e.g. mainFolder/frdm/demo_apps/led/blinky/source, and recorded as source elements by
	 * parseResource.
	 */
	private static void addSources(final ExampleType prevExample, final List<ComponentType> components, final IProject project, final String exampleProject, final String category, final String boardId, final boolean ignoreBoardComponent, final IContainer mainFolder) throws CoreException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		boolean add = false;
		List<String> addedPaths = new ArrayList<>();
		ICConfigurationDescription[] configurations = des.getConfigurations();
		for ( ICConfigurationDescription cfg : configurations) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfg);
			ICSourceEntry[] sourceEntries = conf.getSourceEntries();
			for (ICSourceEntry entry : sourceEntries) {
				// Reset per entry so a skip decided for one entry does not carry over.
				add = true;
				//only add paths not already in components
				for ( ComponentType component : components ) {
					String folder = SDKManifestProvider.adaptFolders(component);
					if ( !"board".equals(entry.getName()) && entry.getName().equals(folder)) { //$NON-NLS-1$
						add = false;
					}
					// Sits inside the component loop, so "board" is dropped only when components
					// is non-empty.
					if (ignoreBoardComponent) {
						if ( "board".equals(entry.getName())) { //$NON-NLS-1$
							add = false;
						}
					}
					
				}
				if (add && !addedPaths.contains(entry.getName())) {
					addedPaths.add(entry.getName());
					IFolder prevFolder = project.getFolder(entry.getName());
					IFolder mainFld = getFolder(mainFolder, boardId);
					IFolder projFld = null;
					// Each category segment becomes one nested folder; projFld ends as the
					// innermost one.
					for (String folderRel : category.split(SEPARATOR)) {
						projFld = getFolder(mainFld, folderRel);
						mainFld = projFld;
					}
					IFolder projectFolder = getFolder(projFld,  exampleProject);
					IFolder prevNFolder = getFolder(projectFolder, prevFolder.getName());
					// A null type makes getSource infer the source type from each file's
					// extension.
					parseResource(prevExample, category, boardId, entry.getName(), prevFolder, prevNFolder, null);
				}
			}
		}
	}
	

	/**
	 * Returns the folder handle, creating the folder when missing; creation is not recursive, so
	 * callers descend from outer to inner folders.
	 */
	private static IFolder getFolder(final IContainer parent, final String name) throws CoreException {
		IFolder newFolder = parent.getFolder(new Path(name));
		if (!newFolder.exists()) {
			newFolder.create(true, true, null);
		}
		return newFolder;
	}

	/**
	 * Recursively mirrors rootResource under newMainFolder: subfolders are recreated, and each
	 * file is copied over any existing copy. Each file's name is also added as a file mask to the
	 * SourceType that getSource finds or creates for its parent folder and type. path is the
	 * source entry name that getPath uses to cut the workspace path.
	 */
	private static void parseResource(ExampleType prevExample, String category, String boardId, String path, IFolder rootResource, IFolder newMainFolder, SourceTypeEnum type) throws CoreException {
		if (rootResource == null) {
			return;
		}
		for (IResource resource : rootResource.members()) {
			if (resource instanceof IFolder) {
				IFolder newFolder = getFolder(newMainFolder, resource.getName());
				parseResource(prevExample, category, boardId, path, (IFolder) resource, newFolder, type);
			} else {
				// rootResource is the file's direct parent here, so a file in source/utils is
				// recorded under that subfolder's path.
				SourceType getSource = getSource(prevExample, category, boardId, rootResource, resource, path, type);
				FileType file = new FileType();
				file.setMask(resource.getName());
				getSource.getFiles().add(file);
				IFile prevFile = newMainFolder.getFile(resource.getName());
				if (prevFile.exists()) {
					prevFile.delete(true, null);
				}
				resource.copy(prevFile.getFullPath(), true, null);
			}
		}
	}

	/**
	 * Exports the folder holding a linker user object as library sources. The workspace_loc form
	 * with the project variable is stripped along with closing braces and quotes, so a quoted
	 * workspace_loc entry for libs/libfoo.a reduces to "/libs/libfoo.a". The file name is then
	 * removed and one leading and trailing quote or slash trimmed, leaving the folder "libs".
	 * Unlike addSources, the copy lands under the project name rather than the example name.
	 */
	private static void setSource(ExampleType prevExample, String category, String boardId, String prevSource, SourceTypeEnum type, IProject project, IContainer mainFolder) throws CoreException {
		if (prevSource.contains("${workspace_loc:/${ProjName}")) { //$NON-NLS-1$
			prevSource = prevSource.replace("${workspace_loc:/${ProjName}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			prevSource = prevSource.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			prevSource = prevSource.replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// File.getName yields the last path segment, i.e. the object file name, which is then cut
		// out of the string.
		final String folderName = new File(prevSource).getName();
		prevSource = prevSource.replace(folderName, ""); //$NON-NLS-1$
		String sourceFolder = new Path(prevSource).toOSString();
		if (sourceFolder.startsWith("\"") || sourceFolder.startsWith(SEPARATOR)) { //$NON-NLS-1$
			sourceFolder = sourceFolder.substring(1);
		}
		if (sourceFolder.endsWith("\"") || sourceFolder.endsWith(SEPARATOR)) { //$NON-NLS-1$
			sourceFolder = sourceFolder.substring(0,  sourceFolder.length()-1);
		}
		IFolder prevFolder = project.getFolder(sourceFolder);
		IFolder mainFld = getFolder(mainFolder,boardId);
		IFolder projFld = null;
		for (String folderRel : category.split(SEPARATOR)) {
			projFld = getFolder(mainFld, folderRel);
			mainFld = projFld;
		}
		projFld = getFolder(projFld, project.getName());
		IFolder newFolder = getFolder(projFld, prevFolder.getName());
		parseResource(prevExample, category, boardId, sourceFolder, prevFolder, newFolder, type);
	}

	/**
	 * Finds or creates the SourceType for a folder and file type. Its path is category plus
	 * getPath's result, and its target path is the folder name. A null type is inferred from the
	 * file's case-sensitive suffix: .h, .hpp, .S, .c and .cpp each map to their type, and anything
	 * else, ".s" included, maps to OTHER. One folder can therefore yield several SourceType
	 * entries, one per type found in it.
	 */
	private static SourceType getSource(ExampleType prevExample, String category, final String boardId, IFolder fullPath, IResource resource, String setting, SourceTypeEnum type) {
		String name = getPath(fullPath.getFullPath(), fullPath.getProject().getName(), prevExample, setting);
		String path = category + SEPARATOR + name;
		if (type == null) {
			if (resource.getName().endsWith(".h")) { //$NON-NLS-1$
				type = SourceTypeEnum.C_INCLUDE;
			} else if (resource.getName().endsWith(".hpp")) { //$NON-NLS-1$
				type = SourceTypeEnum.CPP_INCLUDE;
			} else if (resource.getName().endsWith(".S")) { //$NON-NLS-1$
				type = SourceTypeEnum.ASM_INCLUDE;
			} else if (resource.getName().endsWith(".S")) { //$NON-NLS-1$
				type = SourceTypeEnum.ASM_INCLUDE;
			} else if (resource.getName().endsWith(".c")) { //$NON-NLS-1$
				type = SourceTypeEnum.SRC;
			} else if (resource.getName().endsWith(".cpp")) { //$NON-NLS-1$
				type = SourceTypeEnum.SRC_CPP;
			} else {
				type = SourceTypeEnum.OTHER;
			}
		}
		// Reuse requires both path and type to match, so headers and sources of one folder get
		// separate entries.
		for (SourceType src : prevExample.getSource()) {
			if (src.getPath().equals(path)
				&& src.getType().equals(type)) {
				//same as previous
				return src;
			}
		}
		SourceType newSource = new SourceType();
		prevExample.getSource().add(newSource);
		newSource.setPath(path);
		newSource.setType(type);
		newSource.setTargetPath(fullPath.getName());
		return newSource;
	}

	/**
	 * Keeps the workspace path from the segment just before the first segment equal to preview,
	 * joined with "/". Every occurrence of the project name is then replaced by the example name.
	 * For /demo/source/utils with preview "source", start is "demo", giving "demo/source/utils"
	 * and then "blinky/source/utils". Matching is per segment, so when preview matches no segment
	 * after the first the result is empty.
	 */
	private static String getPath(IPath path, String projectName, ExampleType prevExample,
			String preview) {
		StringBuffer buffer = new StringBuffer();
		boolean needAdd = false;
		for (int i = 0; i < path.segmentCount(); i++) {
			if (i < path.segmentCount()-1 && path.segments()[i + 1].equals(preview)) {
				needAdd = true;
			}
			if (needAdd) {
				buffer.append(path.segments()[i]);
				if (i != path.segmentCount()-1) {
					buffer.append(SEPARATOR);
				}
			}
		}
		return buffer.toString().replace(projectName, prevExample.getName());
	}

	/**
	 * Collects the defines of all components so skipValue can drop symbols they already provide.
	 * It registers the ids of supported manifest toolchains and supported toolchain settings as
	 * external definitions. It then passes each non-skipped option of every tool in every build
	 * configuration to addSetting. A project without a CDT description returns before registering
	 * anything. The manifest is dereferenced directly, so a manifest is required.
	 */
	private static void addToolchainSettings(ExampleType projectInstance, ExternalDefinitionType.ExternalDefinitions externalDefinitions, IProject project, ISDKManifest manifest, DeviceType device, String boardId,List<ComponentType> components, IContainer mainContainer) throws BuildException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		List<DefineType> defines = new ArrayList<>();
		if (des == null) {
			return;
		}
		for (ComponentType component : components) {
			IdentifiableType.Defines definedSymbols = component.getDefines();
			if (definedSymbols != null) {
				defines.addAll(definedSymbols.getDefine());
			}
		}
		if (manifest.getInstance().getToolchains() != null) {
			for (ToolchainType t : manifest.getInstance().getToolchains().getToolchain()) {
				if (!SDKManifestProvider.isToolchainSupported(t)) {
					continue;
				}
				addIdentifier(externalDefinitions, t.getId());
			}
		}
		if (manifest.getInstance().getToolchainSettings() != null) {
			for (ToolchainSettingType toolchainSetting : manifest.getInstance().getToolchainSettings().getToolchainSetting()) {
				if (!SDKManifestProvider.isToolchainSupported(toolchainSetting.getToolchain())) {
					continue;
				}
				if (!SDKManifestProvider.isCompilerSupported(toolchainSetting.getCompiler())) {
					continue;
				}
				addIdentifier(externalDefinitions, toolchainSetting.getId());
			}
		}
		ICConfigurationDescription[] configurations = des.getConfigurations();
		for ( ICConfigurationDescription cfg : configurations) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfg);
			IToolChain toolchain = conf.getToolChain();
			for (ITool tool : toolchain.getTools()) {
				for (IOption o : tool.getOptions()) {
					//skip build options
					if (shouldSkip(o)) {
						continue;
					}
					try {
						// Failures are logged per option so the remaining options are still
						// exported.
						addSetting(projectInstance, conf, tool, o, manifest, device, defines, boardId, project, mainContainer);
					} catch (BuildException | CoreException e) {
						Reporter.log(e);
					}
				}
			}
		}
	}

	/**
	 * Example: a base id ending in ".arch" or ".fpu", or one of the linker script ids, returns
	 * true.
	 */
	private static boolean shouldSkip(IOption o) {
		for (String skip : SKIP_OPTIONS) {
			String baseID = o.getBaseId();
			if (baseID.equals(skip) || baseID.endsWith(skip)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one project option to the example's toolchain settings. The first call creates the
	 * single ToolchainSettingRefType, which references every supported manifest toolchain setting;
	 * later calls reuse element 0. Options whose value the manifest already sets are skipped, and
	 * list items the manifest already lists are filtered out. An option is appended only if it is
	 * not at its default. Options are not merged across build configurations, so one that differs
	 * from default in Debug and Release is added twice.
	 */
	private static void addSetting(ExampleType prevExample,
				IConfiguration conf,
				ITool tool,
				IOption option,
				ISDKManifest manifest,
				DeviceType device,
				List<DefineType> defines,
				String prevSeries,
				IProject project,
				IContainer mainFolder) throws BuildException, CoreException {
		
		ExampleType.ToolchainSettings toolchainSettings = prevExample.getToolchainSettings();
		ToolchainSettingRefType addTo = null;
		if (toolchainSettings == null ) {
			toolchainSettings = new ExampleType.ToolchainSettings();
			addTo = new ToolchainSettingRefType();
			List<ToolchainSettingType> toolchainSettings2 = manifest.getInstance().getToolchainSettings().getToolchainSetting();
			for (ToolchainSettingType manifestToolchainSetting : toolchainSettings2) {
				if (!SDKManifestProvider.isToolchainSupported(manifestToolchainSetting.getToolchain())) {
					continue;
				}
				if (!SDKManifestProvider.isCompilerSupported(manifestToolchainSetting.getCompiler())) {
					continue;
				}
				addTo.getIdRefs().add(manifestToolchainSetting);
			}
			toolchainSettings.getToolchainSetting().add(addTo);
			prevExample.setToolchainSettings(toolchainSettings);
		} else {
			addTo = toolchainSettings.getToolchainSetting().get(0);
		}

		// With a null value only string, enumerated and boolean options can match here; list types
		// are filtered item by item further down.
		boolean skipValue = skipValue(manifest, option, device, null, null);
		if (skipValue) {
			return;
		}
		
		// Default-ness comes from the value handler when a default exists; a null or empty value
		// also counts as default, so an option set to "" is never exported.
		boolean isDefault = false;
		String sDefault = null;
		if (option.getDefaultValue() != null) {
			isDefault = option.getValueHandler().isDefaultValue(conf, tool, option, null);
		}
		if (option.getValue() == null) {
			isDefault = true;
		} else if (option.getValue() != null && option.getValue().toString().length() == 0) {
			isDefault = true;
		}
		final OptionType addOption = new OptionType();
		addOption.setId(option.getBaseId());
		// Maps the CDT value type to the manifest type. Object options get no type and are forced
		// to default, but the two GNU user-object options export their entries as library sources
		// through setSource.
		switch (option.getValueType()) {
		case IOption.STRING:
			addOption.setType(OptionTypeEnum.STRING);
			break;
		case IOption.BOOLEAN:
			addOption.setType(OptionTypeEnum.BOOLEAN);
			break;
		case IOption.STRING_LIST://fallthrough
		case IOption.LIBRARIES://fallthrough
		case IOption.LIBRARY_PATHS:
			addOption.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.PREPROCESSOR_SYMBOLS:
			addOption.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.OBJECTS:
			if (option.getBaseId().equals("gnu.c.link.option.userobjs")) { //$NON-NLS-1$
				for (String entry : option.getUserObjects()) {
					setSource(prevExample, prevExample.getCategory(), prevSeries, entry, SourceTypeEnum.LIB, project, mainFolder);
				}
			} else if (option.getBaseId().equals("gnu.cpp.link.option.userobjs")) { //$NON-NLS-1$
				for (final String entry : option.getUserObjects()) {
					setSource(prevExample, prevExample.getCategory(), prevSeries, entry, SourceTypeEnum.LIB_CPP, project, mainFolder);
				}
			}
			isDefault = true;
			break;
		case IOption.ENUMERATED:
			addOption.setType(OptionTypeEnum.ENUM);
			break;
		default:
			break;
		}
		// Collects the values. An empty string or enum selection adds no value, but a non-default
		// option is still exported without one.
		switch (option.getValueType()) {
		case IOption.STRING:
			sDefault = option.getStringValue();
			if (!isDefault) {
				isDefault = skipValue(manifest, option, device, null, null);
			}
			if ( sDefault.length() != 0) {
				addOption.getValue().add(sDefault);
			}
			break;
		case IOption.ENUMERATED:
			sDefault = option.getSelectedEnum();
			if (!isDefault) {
				isDefault = skipValue(manifest, option, device, null, null);
			}
			if (sDefault.length() != 0) {
				addOption.getValue().add(sDefault);
			}
			break;
		case IOption.BOOLEAN:
			// Booleans always carry "true" or "false", since default-ness, not the value, decides
			// export.
			boolean bDefault = option.getBooleanValue();
			addOption.getValue().add(Boolean.toString(bDefault));
			break;
		case IOption.STRING_LIST:
			// Empty items are dropped, and so are items a matching manifest option already lists.
			// If it lists "m" and the project has "m" and "c", only "c" is exported.
			for (String prev : option.getStringListValue()) {
				if (prev.length() == 0) {
					continue;
				}
				if (skipValue(manifest, option, device, prev, null)) {
					continue;
				}
				addOption.getValue().add(prev);
			}
			break;
		case IOption.PREPROCESSOR_SYMBOLS:
			// Symbols are also dropped when listed in SKIP_SYMBOLS or defined by a component, but
			// skipValue checks both only when the manifest has a non-empty option with this id.
			for (String prev : option.getDefinedSymbols()) {
				if (prev.length() == 0) {
					continue;
				}
				if (skipValue(manifest, option, device, prev, defines)) {
					continue;
				}
				addOption.getValue().add(prev);
			}
			break;
		case IOption.LIBRARIES:
			// skipValue has no case for libraries or library paths, so only empty items are
			// dropped in this case and the LIBRARY_PATHS case.
			String[] prevLibs = option.getLibraries();
			for (String prev : prevLibs) {
				if (prev.length() == 0) {
					continue;
				}
				if (skipValue(manifest, option, device, prev, null)) {
					continue;
				}
				addOption.getValue().add(prev);
			}
			break;
		case IOption.OBJECTS:
			String[] value = option.getUserObjects();
			for (String prev : value) {
				if (prev.length() == 0) {
					continue;
				}
				if (skipValue(manifest, option, device, prev, null)) {
					continue;
				}
				addOption.getValue().add(prev);
			}
			break;
		case IOption.LIBRARY_PATHS: {
			String[] prevPaths = option.getBasicStringListValue();
			for (String prev : prevPaths) {
				if (prev.length() == 0) {
					continue;
				}
				if (skipValue(manifest, option, device, prev, null)) {
					continue;
				}
				addOption.getValue().add(prev);
			}
		}
			break;
		default:
			isDefault = true;
			break;
		}
		// Only options that differ from their default reach the shared reference.
		if (!isDefault) {
			addTo.getOption().add(addOption);
		}
	}

	/**
	 * Pools the options of supported manifest toolchain settings with the device's toolchain
	 * settings, ignoring those without values, and returns true on the first match of the option's
	 * base id. Scalar types, called with val null, match when the current value equals the
	 * manifest's first value: a boolean currently true matches "true". List types, called with an
	 * item, match when the manifest values contain it. For symbols, SKIP_SYMBOLS and component
	 * defines also match. device is dereferenced, so a device must have been found.
	 */
	private static boolean skipValue(ISDKManifest manifest, IOption option, DeviceType device, String val, List<DefineType> defines) throws BuildException {
		List<OptionType> values = new ArrayList<>();
		ToolchainSettingsType toolchainSettings = manifest.getInstance().getToolchainSettings();
		for (ToolchainSettingType toolchainSetting : toolchainSettings.getToolchainSetting() ) {
			if (SDKManifestProvider.isToolchainSupported(toolchainSetting.getToolchain()) &&
					(SDKManifestProvider.isCompilerSupported(toolchainSetting.getCompiler()))) {
				values.addAll(toolchainSetting.getOption());
			}
		}
		DeviceType.ToolchainSettings toolchainSettings2 = device.getToolchainSettings();
		if (toolchainSettings2 != null) {
			for (ToolchainSettingRefType toolchainSetting : toolchainSettings2.getToolchainSetting()) {
				values.addAll(toolchainSetting.getOption());
			}
		}
		for (OptionType mOption : values) {
			if (mOption.getValue().isEmpty()) {
				continue;
			}
			if (mOption.getId().equals(option.getBaseId())) {
				switch (option.getValueType()) {
				case IOption.STRING:
					if (val == null) {
						String value = option.getStringValue();
						if (value.equals(mOption.getValue().get(0))) {
							return true;
						}
					}
					break;
				case IOption.ENUMERATED:
					if (val == null) {
						String value = option.getSelectedEnum();
						if (value.length() != 0 && String.valueOf(value).equals(mOption.getValue().get(0))) {
							return true;
						}
					}
					break;
				case IOption.BOOLEAN:
					if (val == null) {
						boolean value = option.getBooleanValue();
						if (String.valueOf(value).equals(mOption.getValue().get(0))) {
							return true;
						}
					}
					break;
				case IOption.STRING_LIST:
					// The loop only confirms the option has a non-empty item; the test itself is
					// whether val is among the manifest values.
					if (val != null ) {
						String[] prevList = option.getStringListValue();
						for (String prev : prevList) {
							if (prev.length() == 0) {
								continue;
							}
							if (mOption.getValue().contains(val)) {
								return true;
							}
							
						}
					}
					break;
				case IOption.PREPROCESSOR_SYMBOLS:
					if (val != null ) {
						String[] prevList = option.getDefinedSymbols();
						for (String prev : prevList) {
							// For symbols the check also runs only if the option's own list has an
							// item, which holds because val was taken from it.
							if (prev.length() != 0 && mOption.getValue().contains(val)) {
								return true;
							}
							for (String symbol : SKIP_SYMBOLS) {
								if (symbol.equals(val)) {
									return true;
								}
							}
							for ( DefineType define : defines ) {
								if (define.getName().equals(val)) {
									return true;
								}
							}
						}
					}
					break;
				default:
					break;
				}
			}
		}
		return false;
	}

	/**
	 * Builds one MemoryType from the configured memories. Each block id is "<memory name>.<example
	 * id>", sanitized, e.g. "SRAM.blinky". Size and address are stored as 8-byte big-endian
	 * arrays: 0x10000 becomes 00 00 00 00 00 01 00 00. Type index 0 gets RW access and adds to
	 * flashSize; other indices get RO and add to ramSize. A memory with a driver name also gets
	 * debug configurations.
	 */
	private static void addMemory(ExampleType prevExample,
			ExternalDefinitionType.ExternalDefinitions externalDefinitions, DeviceType device, ConfigMemory[] configMemory) {
		MemoryType memories = new MemoryType();
		int flashSize = 0;
		int ramSize = 0;
		for (ConfigMemory mem : configMemory) {
			MemoryBlockType prevBlock = new MemoryBlockType();
			prevBlock.setId(sanitize(mem.getName() + "." + prevExample.getId())); //$NON-NLS-1$
			prevBlock.setName(mem.getName());
			ByteBuffer size = ByteBuffer.allocate(8);
			size.putLong(mem.getSize());
			prevBlock.setSize(size.array());
			size = ByteBuffer.allocate(8);
			size.putLong(mem.getLocation());
			prevBlock.setAddr(size.array());
			if (mem.getType() == 0) {
				prevBlock.setAccess(DeviceMemoryAccesTypes.RW);
				flashSize += mem.getSize();
			} else {
				prevBlock.setAccess(DeviceMemoryAccesTypes.RO);
				ramSize += mem.getSize();
			}
			// The block type is RAM only when the type name equals the RAM enum's value; every
			// other name becomes FLASH.
			String type = ConfigMemory.getMemoryTypeNames()[mem.getType()];
			if (MemoryBlocTypeEnum.RAM.value().equals(type)) {
				prevBlock.setType(MemoryBlocTypeEnum.RAM);
			} else {
				prevBlock.setType(MemoryBlocTypeEnum.FLASH);
			}
			memories.getMemoryBlock().add(prevBlock);
			String driver = mem.getDriver();
			if (driver != null && driver.length() != 0) {
				addDebugConfiguration(prevExample, externalDefinitions, prevBlock, device, driver);
			}
		}
		// Integer division truncates: 65536 + 32768 bytes give 96 KB, and 1500 bytes give 1.
		memories.setFlashSizeKb(flashSize / 1024);
		memories.setRamSizeKb(ramSize / 1024);
		prevExample.getMemory().add(memories);
	}
	
	/**
	 * Copies the device's debug configurations that concern memBlock. Every DebugConfigurationType
	 * the device's configurations reference is registered as an external id. For each driver that
	 * references a memory block with the same name as memBlock, one example debug configuration is
	 * added per driver binary. Matching is by block name, since memBlock is a new object from
	 * addMemory. A device without debug configurations adds nothing.
	 */
	private static void addDebugConfiguration(ExampleType example, ExternalDefinitionType.ExternalDefinitions externalDefinitions, MemoryBlockType memBlock, DeviceType device, String driverName) {
		DeviceType.DebugConfigurations debugs = device.getDebugConfigurations();
		if (debugs == null) {
			return;
		}
		for (DebugConfigurationRefType cfg : debugs.getDebugConfiguration()) {
			DebugConfigurationRefType.Drivers drivers = cfg.getDrivers();
			for (Object ref : cfg.getIdRefs()) {
				if (!(ref instanceof DebugConfigurationType)) {
					continue;
				}
				DebugConfigurationType dCfg = (DebugConfigurationType) ref;
				addIdentifier(externalDefinitions, dCfg.getId());
			}
			for (DriverType d : drivers.getDriver()) {
				for (Object ref : d.getIdRefs()) {
					if (!(ref instanceof MemoryBlockType)) {
						continue;
					}
					final MemoryBlockType block = (MemoryBlockType) ref;
					if (!block.getName().equals(memBlock.getName())) {
						continue;
					}
					for (SourceType binary : d.getDriverBinary()) {
						addDebugConfiguration(example, cfg, memBlock, binary);
					}
				}
			}
		}
	}
	
	/**
	 * Adds an example-level reference that copies the device configuration's id refs and holds one
	 * driver with the binary and the example's memory block. The example's container is created on
	 * the first call and reused afterwards.
	 */
	private static void addDebugConfiguration(ExampleType example, DebugConfigurationRefType cfg, MemoryBlockType memBlock, SourceType binary) {
		ExampleType.DebugConfigurations debugs = example.getDebugConfigurations();
		if (debugs == null) {
			debugs = new ExampleType.DebugConfigurations();
		}
		DebugConfigurationRefType ref = new DebugConfigurationRefType();
		ref.getIdRefs().addAll(cfg.getIdRefs());
		DebugConfigurationRefType.Drivers drivers = new DebugConfigurationRefType.Drivers();
		DriverType driver = new DriverType();
		driver.getDriverBinary().add(binary);
		driver.getIdRefs().add(memBlock);
		drivers.getDriver().add(driver);
		ref.setDrivers(drivers);
		debugs.getDebugConfiguration().add(ref);
		example.setDebugConfigurations(debugs);
	}
	
	/**
	 * Adds one project entry per ProjectNature value the project has. Its type is taken from the
	 * active configuration id, exe or lib by substring; an id containing neither leaves the type
	 * unset. A project without a CDT description gets no projects element.
	 */
	private static void addProjectsType(ExampleType example, IProject project) throws CoreException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		if (des == null) {
			return;
		}
		ExampleType.Projects projects = new ExampleType.Projects();
		for ( ProjectNature n : ProjectNature.values()) {
			if (project.hasNature(n.value())) {
				ProjectTypeType projectTypeType = new ProjectTypeType();
				projectTypeType.setNature(n);
				String typeId = des.getActiveConfiguration().getId();
				if (typeId.contains("com.crt.advproject.config.exe")) { //$NON-NLS-1$
					projectTypeType.setType(ProjectType.COM_CRT_ADVPROJECT_PROJECTTYPE_EXE);
				} else if (typeId.contains("com.crt.advproject.config.lib")) { //$NON-NLS-1$
					projectTypeType.setType(ProjectType.COM_CRT_ADVPROJECT_PROJECTTYPE_LIB);
				}
				projects.getProject().add(projectTypeType);
			}
		}
		example.setProjects(projects);
	}
	
	/**
	 * Splits the component ids on ";" and looks each one up, leaving out project templates; "a;b"
	 * gives two lookups. It appends the board component when found. Each component becomes a
	 * dependency and an external id, so a component returned for two ids is listed twice as a
	 * dependency but defined once. Device and board are matched by id and added when found; a
	 * missing one is logged only. Returns the device, possibly null.
	 */
	private static DeviceType addDependencies(ExampleType projectInstance, ExternalDefinitionType.ExternalDefinitions externalDefinitions,
			IProject project, ChipVendor vendorPackage, ISDKManifest manifest, final String componentIDs, final String boardID, List<ComponentType> components) {
		if (componentIDs != null) {
			String[] components_ID = componentIDs.split(";");
			for (String id : components_ID) {
				List<ComponentType> tmpComponents = manifest.getComponentsById(id, true);
				for ( ComponentType c : tmpComponents) {
					if (c.getType().equals(ComponentTypeEnum.PROJECT_TEMPLATE)) {
						continue;
					}
					components.add(c);
				}
			}
		}
		if (boardID != null) {
			ComponentType board = manifest.getBoardComponent(boardID, null);
			if (board != null) {
				components.add(board);
			} else {
				Reporter.log("Unable to find board component for project " + project);
			}
		}
		for (ComponentType component : components) {
			addIdentifier(externalDefinitions, component.getId());
			projectInstance.getDependency().add(component);
		}
		DeviceType device = getDevice(vendorPackage, manifest);
		if (device != null) {
			addIdentifier(externalDefinitions, device.getId());
			projectInstance.getDevice().add(device);
		} else {
			Reporter.log("Unable to find device for project " + project);
		}
		BoardType board = getBoard(boardID, manifest);
		if (board != null) {
			addIdentifier(externalDefinitions, board.getId());
			projectInstance.getBoard().add(board);
		} else {
			Reporter.log("Unable to find board for project " + project);
		}
		return device;
	}



	/**
	 * Returns the first manifest device whose id equals the vendor package's chip, or null when
	 * either argument is null or nothing matches.
	 */
	private static DeviceType getDevice(ChipVendor vendorPackage, ISDKManifest manifest) {
		DeviceType mDevice = null;
		if (vendorPackage != null && manifest != null) {
			for (DeviceType device : manifest.getDevices()) {
				if (device.getId().equals(vendorPackage.getChip())) {
					mDevice = device;
					break;
				}
			}
		}
		return mDevice;
	}

	/**
	 * Returns the first board whose id equals prevBoardID; a null manifest, a null id or no match
	 * gives null.
	 */
	private static BoardType getBoard(String prevBoardID, ISDKManifest manifest) {
		BoardType mBoard = null;
		if (manifest != null) {
			for (BoardType board : manifest.getBoards()) {
				if (board.getId().equals(prevBoardID)) {
					mBoard = board;
					break;
				}
			}
		}
		return mBoard;
	}
}
