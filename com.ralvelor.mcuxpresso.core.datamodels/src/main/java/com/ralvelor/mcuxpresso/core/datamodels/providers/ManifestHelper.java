/*
 * Turns Eclipse CDT projects into SDK example fragment XML files, and edits SDK manifest files in
 * place. The public createFragment and createSdkGitFragment methods look up each project's target
 * configuration. addProject then builds one ExampleType per project and files it in a map keyed by
 * board id. Each ExampleType gathers manifest component, device, board and core dependencies,
 * project natures, memory blocks, toolchain options and build steps, copied source files and
 * include paths. generateXml marshals each board's ExamplesType with JAXB, validated against a
 * schema, into a workspace file. The other public methods parse a manifest with DOM or SAX, find
 * an element or an insertion line, and splice serialized XML lines into the file's text.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.SDKBoardAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType.Drivers;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceMemoryAccesTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType.ExternalDefinitions;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType.ExternalDefinitions.Definition;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ObjectFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectNature;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceDriverBinaryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.datamodels.generic.constants.VariableConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.Schema;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICFolderDescription;
import org.eclipse.cdt.core.settings.model.ICIncludePathEntry;
import org.eclipse.cdt.core.settings.model.ICLanguageSetting;
import org.eclipse.cdt.core.settings.model.ICLanguageSettingEntry;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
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
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Helper class for tracking C source code dependencies
 * This class is used to recreate library structure from project structure
 * with dependencies to parts of library in fragment xml of example
 *
 */
public class ManifestHelper {
	/**
	 * Matcher given to ManifestHandler when a board is added: it answers true for a boards start
	 * tag and for the end tags listed in checkElementEnd, and addBoardAndExample reads the
	 * resulting insertion line back from the handler.
	 */
	private static class XmlBoardsMatcher implements ManifestHandler.IXmlElementMatcher {

		@Override
		public boolean checkElement(String uri, String qName, Attributes attributes) {
			return qName.equals("boards");
		}

		@Override
		public boolean checkElementEnd(String uri, String qName) {
			// These top-level manifest element names are the only end tags that match; any other
			// closing element returns false.
			if (qName.equals("externalDefinitions") || qName.equals("ksdk") ||
					qName.equals("manifest_includes") || qName.equals("compilers") ||
					qName.equals("core_slave_roles_definitions") || qName.equals("toolchainSettings") ||
					qName.equals("toolchains")) {
				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * Stateful matcher used by addExtId: it matches the externalDefinitions start tag, and matches
	 * a ksdk start tag only while no externalDefinitions tag has been seen yet during this parse.
	 */
	private static class XmlExtIdMatcher implements ManifestHandler.IXmlElementMatcher {
		/**
		 * addExtId builds a new matcher for each parse, so this flag always starts false and does
		 * not carry over between manifests.
		 */
		private boolean externalDefinitionsFound = false;
		@Override
		public boolean checkElement(String uri, String qName, Attributes attributes) {
			if (qName.equals("externalDefinitions")) {
				externalDefinitionsFound = true;
				return true;
			} else if (qName.equals("ksdk")) {
				return !externalDefinitionsFound;
			} else {
				return false;
			}
		}
		@Override
		public boolean checkElementEnd(String localName, String qName) {
			// No end tag ever matches for this matcher; only start tags give it a position.
			return false;
		}
	}

	private static final String SEPARATOR_SLASH = "/";

	private static final String SEPARATOR_BACKSLASH = "\\";

	/**
	 * Compared in shouldSkip against an option's base id by equality or by suffix, so ".arch"
	 * drops every option whose id ends in ".arch", along with the listed link-script management
	 * ids.
	 */
	private static final String SKIP_OPTIONS[] = { ".arch", ".thumb", ".fpu", "com.crt.advproject.link.manage", "com.crt.advproject.link.script", "com.crt.advproject.link.cpp.manage", "com.crt.advproject.link.cpp.script" };
	/**
	 * Symbol values dropped in skipValue; the check runs only inside the branch for a manifest or
	 * device option whose id matches the CDT option.
	 */
	private static final String SKIP_SYMBOLS[] = { "DEBUG", "__MCUXPRESSO", "NDEBUG", "__USE_CMSIS" };
	/**
	 * Removes an xmlns:ns2 attribute and the whitespace before it from serialized lines before
	 * they are spliced into a manifest, so <board xmlns:ns2="x" id="b"> becomes <board id="b">.
	 */
	public static final String MANIFEST_NAMESPACE_REGEX = "\\s*xmlns\\:ns2=\\\"[^\\\"]*\\\"";

	/**
	 * Every caller passes an empty fullName, so only id and name are written and any existing full
	 * name is left unchanged.
	 */
	private static void addIdentifiable(IdentifiableType obj, String id, String name, String fullName) {
		obj.setId(id);
		obj.setName(name);
		if (fullName != null && fullName.length() != 0) {
			obj.setFullName(fullName);
		}
	}

	/**
	 * Only spaces are replaced, so "my example" becomes "my_example"; other characters pass
	 * through unchanged.
	 */
	private static String sanitize(String str) {
		return str.replace(" ", "_");
	}

	/**
	 * Keeps the ExtIDs in a container unique with a linear scan; a repeated id is ignored, and
	 * first insertion order is kept.
	 */
	private static void addIdentifier(ExternalDefinitions container, String id) {
		boolean exist = false;
		for (Definition def : container.getDefinition()) {
			if (def.getExtID().equals(id)) {
				exist = true;
				break;
			}
		}
		if (!exist) {
			Definition def = new Definition();
			def.setExtID(id);
			container.getDefinition().add(def);
		}
	}

	/**
	 * Builds the fragment for one project and writes it as <example>.xml directly in folder. It
	 * returns the new example id, or null when cancelled, when the project is closed or has no
	 * target config, or when addProject fails with an SDKException that is only logged. The
	 * original value is passed in addProject's category slot, with board-component skipping on;
	 * category replaces it on the example afterwards.
	 */
	public static String createSdkGitFragment(IFolder folder, IProject project, String example, String prefix, String original, String category, String board, IProgressMonitor monitor) throws JAXBException, IOException, CoreException, BuildException, SAXException {
		// general implementation, one project can contains sources for multiple boards
		Map<String, ExamplesType> boardsContainer = new HashMap<String, ExamplesType>(1);
		// Cancellation before any work returns null without touching the workspace.
		if (monitor.isCanceled()) {
			return null;
		}

		if (project.isOpen() && project.isAccessible()) {
			try {
				TargetConfig info = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
				if (info == null) {
					Reporter.log(Messages.ManifestHelper_0 + project.getName());
				} else {
					// Because original fills the category slot, each source path built by
					// getSource starts with original's segments, followed by the example name; the
					// subpath calls below strip these leading segments.
					addProject(boardsContainer, project, example, board, original, true, folder);
				}
			} catch (SDKException e) {
				Reporter.log(e);
			}
		}
		monitor.worked(1);
		String id = null;
		// Only one project is added, so the map holds at most one board entry; when addProject
		// failed it is empty and null is returned.
		for (Entry<String, ExamplesType> entry : boardsContainer.entrySet()) {
			ExamplesType types = entry.getValue();
			// Index 0 is the example addProject just added, because this map was new and it holds
			// one project.
			ExampleType exampleNew = types.getExample().get(0);
			exampleNew.setCategory(category);
			for (SourceType src : types.getExample().get(0).getSource()) {
				Path pathOrig = Paths.get(src.getPath());
				String relativePath = null;
				String relativePath2 = null;
				if (prefix == null) {
					// Trace with original "demo_apps", example "hello" and source entry "source":
					// the path "demo_apps/hello/source" loses two segments and becomes "./source".
					// Backslashes from Windows path strings are turned into slashes.
					relativePath = pathOrig.subpath(2, pathOrig.getNameCount()).toString().replace(SEPARATOR_BACKSLASH, SEPARATOR_SLASH);
					relativePath = "./" + relativePath;
					src.setPath(relativePath);
				} else {
					// With a prefix only the first segment is dropped, so the same path becomes
					// "hello/source", and a prefix "sdk" gives "sdk/hello/source".
					relativePath2 = pathOrig.subpath(1, pathOrig.getNameCount()).toString().replace(SEPARATOR_BACKSLASH, SEPARATOR_SLASH);
					if (prefix.equals("")) {
						src.setPath(relativePath2);
					} else {
						src.setPath(prefix.replace(SEPARATOR_BACKSLASH, SEPARATOR_SLASH) + "/" + relativePath2);
					}
				}
			}

			// A freshly allocated id replaces the sanitized example name that addProject set as
			// the id; the display name stays the example name.
			id = SDKIdentifierProvider.getNewElementId(exampleNew);
			addIdentifiable(exampleNew, id, example, "");
			// Any existing file of the same name is deleted and rewritten by generateXml.
			IFile file = folder.getFile(new org.eclipse.core.runtime.Path(example + ".xml"));
			generateXml(file, example, types, monitor);
		}
		return id;
	}

	/**
	 * Marshals the examples into memory first and then writes the workspace file. The first delete
	 * happens before marshalling, so a marshal or validation failure leaves no file at that path.
	 */
	private static void generateXml(IFile file, String example, ExamplesType types, IProgressMonitor monitor) throws JAXBException, SAXException, IOException, CoreException, PropertyException {
		if (file.exists()) {
			file.delete(true, monitor);
		}
		ObjectFactory factory = new ObjectFactory();
		JAXBElement<ExamplesType> jaxmbExampes = factory.createExamples(types);
        JAXBContext jContext = SDKCachedState.getJaxbInstance(ExamplesType.class);
        Marshaller marshaller = jContext.createMarshaller();
        // Prepare schema for serialization
        Schema schema = SDKCachedState.getSchema("manifest-schema/sdk_manifest_v3.15.xsd");

        byte[] data;
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
			// Prepare output format
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setSchema(schema);
			marshaller.marshal(jaxmbExampes, os);
			data = os.toByteArray();
		}
        // IFile.create fails on an existing resource, so the existence check is repeated right
        // before creating the file.
        if (file.exists()) {
        	file.delete(true, null);
        }
        file.create(new ByteArrayInputStream(data), true, null);
		// Refreshes the parent's whole subtree so the workspace matches the files written and
		// copied for this fragment.
		file.getParent().refreshLocal(IResource.DEPTH_INFINITE, monitor);
	}

	/**
	 * Single-project variant that writes folder/<board key>/<category>/<example>/<example>.xml. A
	 * given id is reused so regenerating an example keeps it, and only a null id gets a new one.
	 * Cancellation returns the incoming id unchanged.
	 */
	public static String createFragment(IFolder folder, IProject project, String id, String example, String category, String board, boolean ignoreBoardComponent, IProgressMonitor monitor) throws JAXBException, IOException, CoreException, BuildException, SAXException {
		// general implementation, one project can contains sources for multiple boards
		Map<String, ExamplesType> boardsContainer = new HashMap<String, ExamplesType>(1);
		if (monitor.isCanceled()) {
			return id;
		}

		if (project.isOpen() && project.isAccessible()) {
			try {
				TargetConfig info = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
				if (info == null) {
					Reporter.log(Messages.ManifestHelper_0 + project.getName());
				} else {
					addProject(boardsContainer, project, example, board, category, ignoreBoardComponent, folder);
				}
			} catch (SDKException e) {
				Reporter.log(e);
			}
		}
		monitor.worked(1);

		for (Entry<String, ExamplesType> entry : boardsContainer.entrySet()) {
			ExamplesType types = entry.getValue();
			ExampleType exampleNew = types.getExample().get(0);
			for (SourceType src : types.getExample().get(0).getSource()) {
				// Prefixes each source path with the folder's project-relative path and the board:
				// folder "sdk", board "frdm" and path "demo/hello/source" give
				// "sdk/frdm/demo/hello/source".
				src.setPath(folder.getProjectRelativePath().toPortableString() + "/" + board + "/" + src.getPath());
			}
			if (id == null) {
				id = SDKIdentifierProvider.getNewElementId(exampleNew);
			}
			addIdentifiable(exampleNew, id, example, "");
			// The example folder is created with force and local flags when missing; generateXml
			// does not create parents.
			IFolder exampleFolder = folder.getFolder(entry.getKey() + "/" + category + "/" + example);
			if (!exampleFolder.exists()) {
				exampleFolder.create(true, true, monitor);
			}
			IFile file = exampleFolder.getFile(new org.eclipse.core.runtime.Path(example + ".xml"));
			generateXml(file, example, types, monitor);
		}
		return id;
	}

	/**
	 * Batch variant: every project adds an example to its board's ExamplesType, and each board
	 * then gets a single file named packageId under destinationProject/<board>. Board ids come
	 * from the vendor database, and addProject is given a null board so it reads them itself.
	 */
	public static void createFragment(IProject destinationProject, List<IProject> currentProjects, String packageId, String category, IProgressMonitor monitor) throws JAXBException, IOException, CoreException, BuildException, SAXException {
		// general implementation, one project can contains sources for multiple boards
		Map<String, ExamplesType> boardsContainer = new HashMap<String, ExamplesType>();
		for (IProject project : currentProjects) {
			// Cancelling stops adding projects, but fragments for the projects already processed
			// are still written below.
			if (monitor.isCanceled()) {
				break;
			}

			if (project.isOpen() && project.isAccessible()) {
				try {
					TargetConfig info = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
					if (info == null) {
						Reporter.log(Messages.ManifestHelper_0 + project.getName());
					} else {
						String board = "";
						AbstractChipConfigurationDatabase vendorDatabase = info.getVendorPackage().getDb();
						String boardId = vendorDatabase.getEntry(project, "boardId");
						if (boardId != null) {
							board = boardId;
						}
					// Drops "<board>_" from the project name: "frdm_hello" with board "frdm" gives
					// "hello". With no boardId the board is "", so every underscore is removed and
					// "my_app" becomes "myapp".
					String example = project.getName().replace(board + "_", "");
					addProject(boardsContainer, project, example, null, category, false, destinationProject);
					}
				} catch (SDKException e) {
					Reporter.log(e);
				}
			}
			monitor.worked(1);
		}
		// A board entry can hold several examples here, one for each project that resolved to that
		// board.
		for (Entry<String, ExamplesType> entry : boardsContainer.entrySet()) {
			ExamplesType types = entry.getValue();
			IFolder folder = destinationProject.getFolder(entry.getKey());
			// The board folder is created by addSources through getFolder when a project has
			// source entries; generateXml itself does not create it.
			IFile file = folder.getFile(new org.eclipse.core.runtime.Path(packageId));
			generateXml(file, packageId, types, monitor);
		}
	}

	/**
	 * Builds one ExampleType from a project and appends it to its board's ExamplesType. The order
	 * matters: addDependencies fills the components list and returns the device, and both are then
	 * used by the memory, toolchain, source and include steps. It throws SDKException when the
	 * project has no target config or no board id can be found.
	 */
	private static void addProject(Map<String, ExamplesType> boardsContainer, IProject project, String example, String board, String category, boolean ignoreBoardComponent, IContainer customContainer) throws SDKException, CoreException, BuildException {
		List<ComponentType> components = new ArrayList<ComponentType>();
		ExampleType exampleNew = new ExampleType();
		TargetConfig info = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		if (info == null) {
			throw new SDKException(Messages.ManifestHelper_0 + project.getName());
		}
		// The sanitized example name is the first id; it is also built into memory block ids by
		// addMemory before callers replace it.
		addIdentifiable(exampleNew, sanitize(example), example, "");

		exampleNew.setCategory(category);
		ISDKManifest manifest = null;

		String components_string = null;
		ChipVendor cv = info.getVendorPackage();
		List<AbstractChipConfigurationDatabase> cvdbs = PartSupportConfiguration.getInstance().getChipVendorDatabases();
		String exampleId = null;
		String coreId = null;
		// Only the first SDKChipVendorDatabase in the list is used; with none, manifest stays null
		// and board keeps the caller's value.
		for (AbstractChipConfigurationDatabase cvdb : cvdbs) {
			if (cvdb instanceof SDKChipVendorDatabase) {
				manifest = (((SDKChipVendorDatabase) cvdb).getManifest(project));
				components_string = cvdb.getEntry(project, "sdkComponents");
				exampleId = cvdb.getEntry(project, "sdkExample");
				coreId = cvdb.getEntry(project, "coreId");
				// A board given by the caller takes precedence over the boardId stored for the
				// project.
				if (board == null) {
					board = cvdb.getEntry(project, "boardId");
				}
				break;
			}
		}
		if (board == null) {
			throw new SDKException(NLS.bind(Messages.ManifestHelper_1, project.getName()));
		}
		// All examples for one board share a single ExternalDefinitions, so addIdentifier removes
		// duplicate ids across every example of that board.
		ExamplesType types = boardsContainer.get(board);
		if (types == null) {
			types = new ExamplesType();
			ExternalDefinitions definitions = new ExternalDefinitions();
			types.setExternalDefinitions(definitions);
			boardsContainer.put(board, types);
		}

		DeviceType device = addDependencies(exampleNew, types.getExternalDefinitions(), project, cv, manifest, components_string, board, coreId, components);
		addProjectsType(exampleNew, project);

		// memory
		if (info.configEdited()) {
			ConfigInfo configInfo = info.getInfolistDB().getConfigInfo();
			addMemory(exampleNew, types.getExternalDefinitions(), device, configInfo.getConfigMemory());
		}

		addToolchainSettings(exampleNew, types.getExternalDefinitions(), project, manifest, device, board, components, customContainer);
		addSources(manifest, exampleId, exampleNew, components, project, example, category, board, device, ignoreBoardComponent, customContainer);
		addInclude(manifest, exampleNew, components, project);
		types.getExample().add(exampleNew);
	}

	/**
	 * Collects workspace-relative include paths from the root folder of the default setting
	 * configuration and records them on the example. Paths a manifest component already provides
	 * are dropped, and the rest are kept once per language. The language comes from the setting
	 * id: ".assembler" gives assembler, ".cpp" gives C++, and anything else gives C.
	 */
	private static void addInclude(ISDKManifest manifest, ExampleType exampleType, List<ComponentType> components, IProject project) {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		List<String> asmIncludePaths = new ArrayList<String>();
		List<String> cIncludePaths = new ArrayList<String>();
		List<String> cppIncludePaths = new ArrayList<String>();

		ICFolderDescription desc = des.getDefaultSettingConfiguration().getRootFolderDescription();

		ICLanguageSetting settings[] = desc.getLanguageSettings();
		ExampleType.IncludePaths container = new ExampleType.IncludePaths();

		for (ICLanguageSetting setting : settings) {
			ICLanguageSettingEntry[] cles = setting.getSettingEntries(ICLanguageSettingEntry.INCLUDE_PATH);
			boolean isAssemblerIncludePath = setting.getId().contains(".assembler");
			boolean isCppIncludePath = setting.getId().contains(".cpp");

			for (ICLanguageSettingEntry cle : cles) {
				if (cle instanceof ICIncludePathEntry) {
					ICIncludePathEntry includePathEntry = (ICIncludePathEntry) cle;
					if (includePathEntry.isValueWorkspacePath()) {
						String path = cle.getValue();
						// get project relative path
						path = path.replace(VariableConstants.$_PROJ_NAME, "");//$NON-NLS-1$
						path = path.replace(project.getName(), ""); //$NON-NLS-1$

						//strip leading path separators
						while (path.startsWith(SEPARATOR_SLASH) || path.startsWith(SEPARATOR_BACKSLASH)) {
							path = path.substring(1, path.length());
						}

						// An entry that pointed at the project root is empty at this point and is
						// skipped.
						if (path.length() == 0) {
							continue;
						}
						// paths already provided by a component are not added
						Boolean forbidden = false;

						// Without data-driven paths, a component covers every path that starts
						// with its adapted folder string; with them, a path must equal one of the
						// component's resolved include paths exactly.
						if (!manifest.hasDataDrivenPaths()) {
							for (ComponentType component : components) {
								String destPath = SDKManifestProvider.adaptFolders(component);
								if (path.startsWith(destPath)) {
									forbidden = true;
								}
							}
						} else {
							for (ComponentType component : components) {
								if (component.getIncludePaths() == null) {
									continue;
								}
								for (ComponentIncludeType include : component.getIncludePaths().getIncludePath()) {
									String destPath = SDKDataDrivenPaths.getIncludeTypePath(component, include, true);
									if (destPath.equals(path)) {
										forbidden = true;
										break;
									}
								}
							}
						}

						if (forbidden) {
							continue;
						}

						ExampleIncludeType include = new ExampleIncludeType();
						if (!path.isEmpty()) {
							if (isAssemblerIncludePath) {
								// Duplicates are checked per language, so one path can appear once
								// each as an assembler, C and C++ include.
								if (asmIncludePaths.contains(path)) {
									continue;
								}
								asmIncludePaths.add(path);
								include.setType(IncludeTypeEnum.ASM_INCLUDE);
							} else if (isCppIncludePath) {
								if (cppIncludePaths.contains(path)) {
									continue;
								}
								cppIncludePaths.add(path);
								include.setType(IncludeTypeEnum.CPP_INCLUDE);
							} else {
								if (cIncludePaths.contains(path)) {
									continue;
								}
								cIncludePaths.add(path);
								include.setType(IncludeTypeEnum.C_INCLUDE);
							}
							include.setPath(path);
							include.setProjectRelativePath(path);
							container.getIncludePath().add(include);
						}
					}
				}
			}
		}
		// The IncludePaths element is set only when at least one path survived, so an empty list
		// leaves it absent from the XML.
		if (!container.getIncludePath().isEmpty()) {
			exampleType.setIncludePaths(container);
		}
	}

	/**
	 * Adds the destination path of every file in a source entry to paths. The folder is chosen in
	 * this order: the data-driven path, the source's target path, the component's target path,
	 * then the adapted component folder. Destination "drivers" and mask "gpio.c" give
	 * "drivers/gpio.c".
	 */
	private static void generateSourceDestinations(Set<String> paths, ISDKManifest manifest, ComponentType component, SourceType source) {
		String destPath;
		if (manifest.hasDataDrivenPaths()) {
			destPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
		} else if (source.getTargetPath() != null) {
			destPath = source.getTargetPath();
		} else if (component.getTargetPath() != null) {
			destPath = component.getTargetPath();
		} else {
			destPath = SDKManifestProvider.adaptFolders(component);
		}

		for (FileType type : source.getFiles()) {
			paths.add(destPath + SEPARATOR_SLASH + type.getMask());
		}
	}

	/**
	 * Fills paths with the destinations of all component files, minus the files the board's
	 * original SDK example lists itself. addSources uses the result to skip files that come from
	 * components while still copying the example's own files.
	 */
	private static void generateFolderSet(Set<String> paths, ISDKManifest manifest, String boardId, DeviceType device, String exampleId, List<ComponentType> components) {
		Set<String> examplePaths = new HashSet<String>();

		ExampleType exampleToUse = null;
		BoardType boardType = getBoard(boardId, manifest);
		if (boardType != null && boardType.getExamples() != null) {
			for (ExampleType example : boardType.getExamples().getExample()) {
				if (example.getId().equals(exampleId)) {
					exampleToUse = example;
					break;
				}
			}

			// An external example is resolved to its full definition; if this throws, the
			// exception is ignored and the unresolved example is used as it is.
			if (exampleToUse != null && exampleToUse.getExternal() != null) {
				try {
					exampleToUse = SDKManifestProvider.useExternalExample(manifest, device.getId(), boardType.getId(), exampleToUse);
				} catch (Exception e) {
				}
			}
		}

		if (exampleToUse != null) {
			for (SourceType source : exampleToUse.getSource()) {
				// Example sources are given an empty component, so only the data-driven path,
				// their own target path or the adapted folder of that empty component applies.
				ComponentType component = new ComponentType();
				generateSourceDestinations(examplePaths, manifest, component, source);
			}
		}

		for (ComponentType component : components) {
			for (SourceType source : component.getSource()) {
				generateSourceDestinations(paths, manifest, component, source);
			}
		}

		// The example's own paths are removed only after both sets are complete, so a file listed
		// by both a component and the example is still copied.
		paths.removeAll(examplePaths);
	}


	/**
	 * Copies each distinct source entry folder of the project, across all configurations, to
	 * customContainer/<board>/<category segments>/<name>/<folder name>, and records the copied
	 * files on the example. Board "frdm", category "demo/basic", name "hello" and entry "source"
	 * give frdm/demo/basic/hello/source.
	 */
	private static void addSources(ISDKManifest manifest, String exampleId, ExampleType exampleType, List<ComponentType> components, IProject project, String name, String category, String board, DeviceType device, boolean ignoreBoardComponent, IContainer customContainer) throws CoreException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);
		List<String> added = new ArrayList<String>();
		Set<String> paths = new HashSet<String>();

		generateFolderSet(paths, manifest, board, device, exampleId, components);
		for (ICConfigurationDescription cfg : des.getConfigurations()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfg);
			ICSourceEntry[] sources = conf.getSourceEntries();
			for (ICSourceEntry source : sources) {
				// With board-component skipping on, a source entry named exactly "board" is not
				// copied, but only when the manifest has no data-driven paths.
				if (!manifest.hasDataDrivenPaths() && ignoreBoardComponent && "board".equals(source.getName())) {
					continue;
				}
				// Configurations usually share source entries, so the entry name is tracked to
				// copy each folder only once.
				if (!added.contains(source.getName())) {
					added.add(source.getName());

					IFolder folder = project.getFolder(source.getName());
					IFolder sdkFolder = getFolder(customContainer, board);
					// Each "/" segment of the category becomes a nested folder, and categoryFolder
					// ends as the deepest one.
					String[] items = category.split("/");
					IFolder categoryFolder = null;
					for (String item : items) {
						categoryFolder = getFolder(sdkFolder, item);
						sdkFolder = categoryFolder;
					}
					sdkFolder = getFolder(categoryFolder, name);
					sdkFolder = getFolder(sdkFolder, folder.getName());
					parseResource(exampleType, category, board, source.getName(), folder, sdkFolder, null, paths);
				}
			}
		}
	}

	/**
	 * Returns the child folder handle and creates it when missing; the parent must already exist,
	 * which the nested calls in addSources and setSource make sure of.
	 */
	private static IFolder getFolder(IContainer parentFolder, String name) throws CoreException {
		IFolder folder = parentFolder.getFolder(new org.eclipse.core.runtime.Path(name));
		if (!folder.exists()) {
			folder.create(true, true, null);
		}
		return folder;
	}

	/**
	 * Walks a project folder recursively, recreating its subfolders under targetFolder and copying
	 * every file not listed in paths. Each copied file becomes a FileType mask under the
	 * SourceType that getSource picks for its folder and kind. An existing target file is deleted
	 * first so the copy can replace it.
	 */
	private static void parseResource(ExampleType exampleType, String category, String board, String path, IFolder folder, IFolder targetFolder, SourceTypeEnum sourceType, Set<String> paths) throws CoreException {

		if (folder == null) {
			return;
		}

		for (IResource member : folder.members()) {
			if (member instanceof IFolder) {
				IFolder parentFolder = getFolder(targetFolder, member.getName());
				parseResource( exampleType, category, board, path, (IFolder)member, parentFolder, sourceType, paths);
			} else {
				// paths holds slash-separated project-relative strings such as "drivers/gpio.c",
				// the same form as toPortableString here; a null set filters nothing.
				if (paths != null && paths.contains(member.getProjectRelativePath().toPortableString())) {
					continue;
				}
				SourceType source = getSource(exampleType, category, board, folder, member, path, sourceType);
				FileType fileType = new FileType();
				fileType.setMask(member.getName());
				source.getFiles().add(fileType);
				IFile file = targetFolder.getFile(member.getName());
				if (file.exists()) {
					file.delete(true, null);
				}
				member.copy(file.getFullPath(), true, null);
			}

		}
	}

	/**
	 * Copies the folder of a linked user object or library into the fragment tree and records its
	 * files with the given source type. A quoted form such as
	 * "${workspace_loc:/${ProjName}/libs/libfoo.a}" becomes /libs/libfoo.a. The whole libs folder
	 * is then copied, not only that file, and the destination uses the project name where
	 * addSources uses the example name.
	 */
	private static void setSource(ExampleType exampleType, String category, String board, String customPath, SourceTypeEnum sourceType, IProject project, IContainer customContainer, Set<String> paths) throws CoreException {
		//string to extract custom project options:
		//${workspace_loc:/${ProjName}/veio/file.c}
		if (customPath.contains("${workspace_loc:/${ProjName}")) {
			customPath = customPath.replace("${workspace_loc:/${ProjName}", "");
			customPath = customPath.replace("}", "");
			customPath = customPath.replace("\"", "");
		}
		File entry = new File(customPath);
		String fileName = entry.getName();

		// Removing the file name leaves "/libs/"; the checks below strip one leading and one
		// trailing slash or quote, giving "libs".
		String folderName = new org.eclipse.core.runtime.Path(customPath.replace(fileName, "")).toOSString();
		if (folderName.startsWith("\"") || folderName.startsWith(SEPARATOR_SLASH)) {
			folderName = folderName.substring(1);
		}
		if (folderName.endsWith("\"") || folderName.endsWith(SEPARATOR_SLASH)) {
			folderName = folderName.substring(0, folderName.length() - 1);
		}
		IFolder folder = project.getFolder(folderName);

		IFolder sdkFolder = getFolder(customContainer, board);
		String[] items = category.split("/");
		IFolder categoryFolder = null;
		for (String item : items) {
			categoryFolder = getFolder(sdkFolder, item);
			sdkFolder = categoryFolder;
		}
		sdkFolder = getFolder(categoryFolder, project.getName());
		sdkFolder = getFolder(sdkFolder, folder.getName());
		parseResource( exampleType, category, board, folderName, folder, sdkFolder, sourceType, paths);
	}

	/**
	 * Finds or creates the example's source entry for a folder and file kind. The path is the
	 * category plus getPath's result, and the kind, unless given, comes from the file extension,
	 * matched case-sensitively, so ".s" falls to OTHER. Files with the same path and kind share
	 * one entry.
	 */
	private static SourceType getSource(ExampleType exampleType, String category, String board, IFolder parentFolder, IResource member, String path, SourceTypeEnum sourceType) {
		String pathToUse = category + "/" + getPath(parentFolder.getFullPath(), parentFolder.getProject().getName(), exampleType, path);
		SourceTypeEnum localSourceType = sourceType;
		if (localSourceType == null) {
			if (member.getName().endsWith(".h")) {
				localSourceType = SourceTypeEnum.C_INCLUDE;
			} else if (member.getName().endsWith(".hpp")) {
				localSourceType = SourceTypeEnum.CPP_INCLUDE;
			} else if (member.getName().endsWith(".S")) {
				localSourceType = SourceTypeEnum.ASM_INCLUDE;
			} else if (member.getName().endsWith(".S")) {
				localSourceType = SourceTypeEnum.ASM_INCLUDE;
			} else if (member.getName().endsWith(".c")) {
				localSourceType = SourceTypeEnum.SRC;
			} else if (member.getName().endsWith(".cpp")) {
				localSourceType = SourceTypeEnum.SRC_CPP;
			} else {
				localSourceType = SourceTypeEnum.OTHER;
			}
		}
		for (ExampleSourceType type : exampleType.getSource()) {
			if (type.getPath().equals(pathToUse) && type.getType().equals(localSourceType)) {
				return type;
			}
		}
		ExampleSourceType newType = new ExampleSourceType();
		exampleType.getSource().add(newType);
		newType.setPath(pathToUse);
		newType.setType(localSourceType);
		// The project-relative path is recorded only when the entry is created; later files that
		// reuse the entry keep the first folder's value.
		newType.setProjectRelativePath(parentFolder.getProjectRelativePath().toPortableString());
		return newType;
	}

	/**
	 * Keeps the segments from the one just before the first segment equal to prefix through the
	 * end, then swaps the project name for the example name. For /hello/source/sub with prefix
	 * "source" and example "blinky" this gives "blinky/source/sub"; if no segment equals prefix,
	 * the result is empty.
	 */
	private static String getPath(IPath path, String projName, ExampleType exampleType, String prefix) {
		StringBuffer buffer = new StringBuffer();
		boolean addSegments = false;
		for (int i = 0; i < path.segmentCount(); i++) {
			if (i < path.segmentCount() - 1 && path.segments()[i + 1].equals(prefix)) {
				addSegments = true;
			}
			if (addSegments) {
				buffer.append(path.segments()[i]);
				if (i != path.segmentCount() - 1) {
					buffer.append(SEPARATOR_SLASH);
				}
			}
		}
		return buffer.toString().replace(projName, exampleType.getName());
	}

	/**
	 * Adds one BuildConfigurationType per CDT configuration to the toolchain setting ref and maps
	 * each configuration to it for the option pass. A configuration whose id contains "release",
	 * in any case, is a release instance, and all others are debug. A project without a
	 * description gives an empty map.
	 */
	private static Map<ICConfigurationDescription, BuildConfigurationType> addBuildConfigurations(ToolchainSettingRefType toolchainSettingRef, ExampleType exampleType, ISDKManifest manifest, IProject currentProject) {
		BuildConfigurationsType buildConfigs = toolchainSettingRef.getBuildConfigurations();
		if (buildConfigs == null) {
			buildConfigs = new BuildConfigurationsType();
			toolchainSettingRef.setBuildConfigurations(buildConfigs);
		}
		Map<ICConfigurationDescription, BuildConfigurationType> ret = new HashMap<ICConfigurationDescription, BuildConfigurationType>();
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(currentProject);

		if (des == null) {
			return ret;
		}

		for (ICConfigurationDescription cfg : des.getConfigurations()) {
			BuildConfigurationType buildConfig = new BuildConfigurationType();
			buildConfig.setName(cfg.getName());
			buildConfig.setDescription(cfg.getDescription());
			buildConfig.setId(SDKIdentifierProvider.getNewElementId(buildConfig));
			if (cfg.getId().toLowerCase().contains("release")) {
				buildConfig.setInstanceOf(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_RELEASE);
			} else {
				buildConfig.setInstanceOf(BuildConfigurationTypes.COM_NXP_MCUXPRESSO_IDE_BUILD_CONFIG_DEBUG);
			}
			buildConfigs.getBuildConfiguration().add(buildConfig);
			ret.put(cfg, buildConfig);
		}
		return ret;
	}

	/**
	 * A step command shared by several configurations is stored once: when a Debug and a Release
	 * post-build step have the same text, one step element lists both configurations.
	 */
	private static void addBuildStep(boolean preBuild, ToolchainSettingRefType toolchainSettingRef, BuildConfigurationType buildConfigRef, String value) {
		BuildStepsType buildSteps = toolchainSettingRef.getBuildSteps();
		if (buildSteps == null) {
			buildSteps = new BuildStepsType();
			toolchainSettingRef.setBuildSteps(buildSteps);
		}
		List<BuildStepType> steps;
		if (preBuild) {
			steps = buildSteps.getPreBuildStep();
		} else {
			steps = buildSteps.getPostBuildStep();
		}
		for (BuildStepType step : steps) {
			if (value.equals(step.getValue())) {
				step.getBuildConfigs().add(buildConfigRef);
				return;
			}
		}
		BuildStepType buildStep = new BuildStepType();
		buildStep.setValue(value);
		buildStep.getBuildConfigs().add(buildConfigRef);
		steps.add(buildStep);
	}

	/**
	 * Options match when their types are equal and their value lists are equal, element by element
	 * and in order.
	 */
	private static boolean equalValueOptions(OptionType optionInList, OptionType option) {// $codepro.audit.disable mismatchInterfaceImplementation
		if (!(optionInList.getType() == option.getType())) {
			return false;
		}

		if (optionInList.getValue().equals(option.getValue())) {
			return true;
		}
		return false;
	}

	/**
	 * Fills the example's toolchain settings from every CDT configuration. The first call creates
	 * a single setting ref that points at the manifest's supported toolchain settings, and later
	 * calls reuse the ref at index 0. Supported toolchain and setting ids are registered as
	 * external definitions, component defines are gathered for symbol filtering, and build steps
	 * and options that differ from the manifest are added per configuration.
	 */
	private static void addToolchainSettings(ExampleType type, ExternalDefinitions externalDefs, IProject project, ISDKManifest manifest, DeviceType device, String board, List<ComponentType> components, IContainer customContainer) throws BuildException {
		ToolchainSettingsRefType toolchainSettingsRef = type.getToolchainSettings();
		ToolchainSettingRefType toolchainSettingRef;
		if (toolchainSettingsRef == null) {
			toolchainSettingsRef = new ToolchainSettingsRefType();
			type.setToolchainSettings(toolchainSettingsRef);
			toolchainSettingRef = new ToolchainSettingRefType();
			if (manifest.getInstance().getToolchainSettings() != null) {
				List<ToolchainSettingType> toolchainSettings = manifest.getInstance().getToolchainSettings().getToolchainSetting();
				for (ToolchainSettingType toolChainSetting : toolchainSettings) {
					if (SDKManifestProvider.isToolchainSupported(toolChainSetting.getToolchain()) && SDKManifestProvider.isCompilerSupported(toolChainSetting.getCompiler())) {
						toolchainSettingRef.getIdRefs().add(toolChainSetting);
					}
				}
			}
			toolchainSettingsRef.getToolchainSetting().add(toolchainSettingRef);
		} else {
			toolchainSettingRef = toolchainSettingsRef.getToolchainSetting().get(0);
		}

		//Create a list of defines provided by the current application and its other components
		List<DefineType> symbols = new ArrayList<>();
		for (ComponentType component : components) {
			DefinesType definesContainer = component.getDefines();
			if (definesContainer != null) {
				symbols.addAll(definesContainer.getDefine());
			}
		}

		if (manifest.getInstance().getToolchains() != null) {
			for (ToolchainType t : manifest.getInstance().getToolchains().getToolchain()) {
				if (SDKManifestProvider.isToolchainSupported(t)) {
					addIdentifier(externalDefs, t.getId());
				}
			}
		}
		if (manifest.getInstance().getToolchainSettings() != null) {
			for (ToolchainSettingType tS : manifest.getInstance().getToolchainSettings().getToolchainSetting()) {
				if (SDKManifestProvider.isToolchainSupported(tS.getToolchain()) && SDKManifestProvider.isCompilerSupported(tS.getCompiler())) {
					addIdentifier(externalDefs, tS.getId());
				}
			}
		}

		Map<String, OptionType> options = new HashMap<String, OptionType>();
		// buildConfigs is a HashMap, so the order in which configurations are visited, and
		// therefore which value counts as first for an option id, is not fixed.
		Map<ICConfigurationDescription, BuildConfigurationType> buildConfigs = addBuildConfigurations(toolchainSettingRef, type, manifest, project);
		for (Entry<ICConfigurationDescription, BuildConfigurationType> buildConfigEntry : buildConfigs.entrySet()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(buildConfigEntry.getKey());
			IToolChain toolChain = conf.getToolChain();

			//prebuild step
			String step = conf.getPrebuildStep();
			if (step != null && !step.isEmpty()) {
				addBuildStep(true ,toolchainSettingRef, buildConfigEntry.getValue(), step);
			}
			//post buld step
			step = conf.getPostbuildStep();
			if (step != null && !step.isEmpty()) {
				addBuildStep(false ,toolchainSettingRef, buildConfigEntry.getValue(), step);
			}

			for (ITool tool : toolChain.getTools()) {
				for (IOption option : tool.getOptions()) {
					if (shouldSkip(option)) {
						continue;
					}
					try {
						OptionType opt = handleDefaultSetting(type, conf, tool, option, manifest, device, symbols, board, project, customContainer);

						// options keeps the first element seen for each id. A later configuration
						// with an equal value is added to that element's list; a different value
						// becomes another element with the same id, and later configurations are
						// still compared only with the first.
						if (opt != null) {
							OptionType entry = options.get(opt.getId());
							if (entry == null) {
								options.put(opt.getId(), opt);
								toolchainSettingRef.getOption().add(opt);
								opt.getBuildConfigs().add(buildConfigEntry.getValue());
							} else {
								if (equalValueOptions(entry, opt)) {
									entry.getBuildConfigs().add(buildConfigEntry.getValue());
								} else {
									toolchainSettingRef.getOption().add(opt);
									opt.getBuildConfigs().add(buildConfigEntry.getValue());
								}
							}
						}
					} catch (BuildException | CoreException e) {
						Reporter.log(e);
					}
				}
			}
		}
	}

	/**
	 * Applies SKIP_OPTIONS to the option's base id by equality or suffix.
	 */
	private static boolean shouldSkip(IOption option) {
		for (String optionId : SKIP_OPTIONS) {
			String id = option.getBaseId();
			if (id.equals(optionId) || id.endsWith(optionId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the option element to emit, or null when the manifest or device already sets the
	 * same value, or when the option is at its default or has no value. OBJECTS options and
	 * unknown value types also return null. For the two userobjs ids, the object files are copied
	 * through setSource even though no option is emitted. List values are filtered one by one, so
	 * a list option can come back with an empty value list.
	 */
	private static OptionType handleDefaultSetting(ExampleType type, IConfiguration conf, ITool tool, IOption option, ISDKManifest manifest, DeviceType device, List<DefineType> symbols, String board, IProject project, IContainer customContainer) throws BuildException, CoreException {
		boolean skipValue = skipValue(manifest, option, device, null, null);
		if (skipValue) {
			return null;
		}
		boolean apply = false;
		if (option.getDefaultValue() != null) {
			// The handler's default check runs only when the option declares a default; otherwise
			// only the empty-value test below can mark it as nothing to emit.
			apply = option.getValueHandler().isDefaultValue(conf, tool, option, null);
		}
		if (option.getValue() == null || (option.getValue() != null && option.getValue().toString().length() == 0)) {
			apply = true;
		}


		OptionType optionElement = new OptionType();
		optionElement.setId(option.getBaseId());

		String[] tmp = null;
		Boolean flag = null;
		String str = null;

		// Maps the CDT value type to the schema type; libraries, library paths and preprocessor
		// symbols are all written as STRING_LIST.
		switch (option.getValueType()) {
		case IOption.BOOLEAN:
			optionElement.setType(OptionTypeEnum.BOOLEAN);
			break;
		case IOption.ENUMERATED:
			optionElement.setType(OptionTypeEnum.ENUM);
			break;
		case IOption.STRING:
			optionElement.setType(OptionTypeEnum.STRING);
			break;
		case IOption.STRING_LIST:
			optionElement.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.LIBRARIES:
			optionElement.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.LIBRARY_PATHS:
			optionElement.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.PREPROCESSOR_SYMBOLS:
			optionElement.setType(OptionTypeEnum.STRING_LIST);
			break;
		case IOption.OBJECTS: {
			// Only these two base ids trigger file copies; any other OBJECTS option is simply not
			// emitted.
			if (option.getBaseId().equals("gnu.c.link.option.userobjs")) {
				for (String entry : option.getUserObjects()) {
					setSource(type, type.getCategory(), board, entry, SourceTypeEnum.LIB, project, customContainer, null);
				}
			} else if (option.getBaseId().equals("gnu.cpp.link.option.userobjs")) {
				for (String entry : option.getUserObjects()) {
					setSource(type, type.getCategory(), board, entry, SourceTypeEnum.LIB_CPP, project, customContainer, null);
				}
			}
			apply = true;
			break;
		}
		default:
			break;
		}
		// Collects the values; scalars are added whole, while each list item is dropped when it is
		// empty or when skipValue matches it against the manifest.
		switch (option.getValueType()) {
		case IOption.BOOLEAN:
			flag = option.getBooleanValue();
			optionElement.getValue().add(Boolean.toString(flag));
			break;
		case IOption.ENUMERATED:
			str = option.getSelectedEnum();
			// For enum and string options, a value that matches the manifest setting also marks
			// the option as not to emit.
			if (!apply) {
				apply = skipValue(manifest, option, device, null, null);
			}
			if (str.length() != 0) {
				optionElement.getValue().add(str);
			}
			break;
		case IOption.STRING:
			str = option.getStringValue();
			if (!apply) {
				apply = skipValue(manifest, option, device, null, null);
			}
			if (str.length() != 0) {
				optionElement.getValue().add(str);
			}
			break;
		case IOption.STRING_LIST:
			tmp = option.getStringListValue();
			for (String value : tmp) {
				if (value.length() != 0 && !skipValue(manifest, option, device, value, null)) {
					optionElement.getValue().add(value);
				}
			}
			break;
		case IOption.LIBRARIES:
			tmp = option.getLibraries();
			for (String value : tmp) {
				if (value.length() != 0 && !skipValue(manifest, option, device, value, null)) {
					optionElement.getValue().add(value);
				}
			}
			break;
		case IOption.OBJECTS:
			tmp = option.getUserObjects();
			for (String value : tmp) {
				if (value.length() != 0 && !skipValue(manifest, option, device, value, null)) {
					optionElement.getValue().add(value);
				}
			}
			break;
		case IOption.PREPROCESSOR_SYMBOLS:
			tmp = option.getDefinedSymbols();
			for (String value : tmp) {
				if (value.length() != 0 && !skipValue(manifest, option, device, value, symbols)) {
					optionElement.getValue().add(value);
				}
			}
			break;
		case IOption.LIBRARY_PATHS:
			tmp = option.getBasicStringListValue();
			for (String value : tmp) {
				if (value.length() != 0 && !skipValue(manifest, option, device, value, null)) {
					optionElement.getValue().add(value);
				}
			}
			break;
		default:
			apply = true;
			break;
		}

		// apply set true means nothing needs emitting, so null is returned; only options that
		// differ from their defaults and from the manifest are returned.
		if (!apply) {
			return optionElement;
		}
		return null;
	}

	/**
	 * Reports whether a CDT option value is already provided, checking options from the manifest's
	 * supported toolchain settings and from the device's toolchain setting refs. Only manifest
	 * options with the same base id and at least one value count. Scalars (val null) compare the
	 * current value with the first manifest value, and list items (val set) check membership.
	 * Libraries, objects and library paths fall to default, so this never returns true for them.
	 */
	private static boolean skipValue(ISDKManifest manifest, IOption option, DeviceType device, String val, List<DefineType> symbols) throws BuildException {
		List<OptionType> mOptions = new ArrayList<OptionType>();

		ToolchainSettingsType toolchainSettings = manifest.getInstance().getToolchainSettings();
		if (toolchainSettings != null) {
			for (ToolchainSettingType type : toolchainSettings.getToolchainSetting()) {
				if (SDKManifestProvider.isToolchainSupported(type.getToolchain()) && SDKManifestProvider.isCompilerSupported(type.getCompiler())) {
					mOptions.addAll(type.getOption());
				}
			}
		}

		// A null device adds no device options, and only the manifest toolchain settings are
		// checked.
		ToolchainSettingsRefType refs = device != null ? device.getToolchainSettings() : null;
		if (refs != null) {
			for (ToolchainSettingRefType ref : refs.getToolchainSetting()) {
				mOptions.addAll(ref.getOption());
			}
		}

		for (OptionType mOption : mOptions) {
			// Options without values are skipped, which keeps the get(0) calls below in range.
			if (mOption.getValue().isEmpty()) {
				continue;
			}
			if (mOption.getId().equals(option.getBaseId())) {
				switch (option.getValueType()) {
				case IOption.BOOLEAN:
					if (val == null) {
						boolean flag = option.getBooleanValue();
						if (String.valueOf(flag).equals(mOption.getValue().get(0))) {
							return true;
						}
					}
					break;
				case IOption.ENUMERATED:
					if (val == null) {
						String str = option.getSelectedEnum();
						if (str.length() != 0) {
							if (String.valueOf(str).equals(mOption.getValue().get(0))) {
								return true;
							}
						}
					}
					break;
				case IOption.STRING:
					if (val == null) {
						String str = option.getStringValue();
						if (str.equals(mOption.getValue().get(0))) {
							return true;
						}
					}
					break;
				case IOption.STRING_LIST:
					if (val != null) {
						String[] tmp = option.getStringListValue();
						for (String value : tmp) {
							if (value.length() != 0) {
								if (mOption.getValue().contains(val)) {
									return true;
								}
							}
						}
					}
					break;
				// Manifest symbols ["CPU_X"] and project symbols ["CPU_X", "DEBUG", "MY_DEF"]:
				// CPU_X is in the manifest, DEBUG is in SKIP_SYMBOLS, and MY_DEF is kept unless a
				// component defines a name equal to it.
				case IOption.PREPROCESSOR_SYMBOLS:
					if (val != null) {
						String[] tmp = option.getDefinedSymbols();
						for (String value : tmp) {
							if (value.length() != 0) {
								if (mOption.getValue().contains(val)) {
									return true;
								}
							}

							for (String skipValue : SKIP_SYMBOLS) {
								if (skipValue.equals(val)) {
									return true;
								}
							}
							if (symbols != null) {
								for (DefineType define : symbols) {
									if (define.getName().equals(val)) {
										return true;
									}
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
	 * Adds one MemoryType holding a block per configured memory region; regions that name a flash
	 * driver also pull in debug configurations. Block ids are the region name plus the example id
	 * that addProject set, sanitized, for example "SRAM.hello".
	 */
	private static void addMemory(ExampleType type, ExternalDefinitions definitions, DeviceType device, ConfigMemory[] configMemory) {
		MemoryType memoryType = new MemoryType();
		for (ConfigMemory mem : configMemory) {
			MemoryBlockType block = new MemoryBlockType();
			block.setId(sanitize(mem.getName() + "." + type.getId()));
			block.setName(mem.getName());
			// Size and address are stored as 8 big-endian bytes, ByteBuffer's default order, so a
			// size of 0x10000 becomes 00 00 00 00 00 01 00 00.
			ByteBuffer buffer = ByteBuffer.allocate(8);
			buffer.putLong(mem.getSize());
			block.setSize(buffer.array());
			buffer = ByteBuffer.allocate(8);
			buffer.putLong(mem.getLocation());
			block.setAddr(buffer.array());
			// Memory type 0 gives read-write access, and every other type gives read-only.
			if (mem.getType() == 0) {
				block.setAccess(DeviceMemoryAccesTypes.RW);
			} else {
				block.setAccess(DeviceMemoryAccesTypes.RO);
			}
			// The memory type is used as an index into the type names, and a name equal to the RAM
			// enum value makes a RAM block, while every other name makes FLASH.
			String[] memoryTypeNames = ConfigMemory.getMemoryTypeNames();
			String memTypeStr = memoryTypeNames[mem.getType()];
			if (MemoryBlocTypeEnum.RAM.value().equals(memTypeStr)) {
				block.setType(MemoryBlocTypeEnum.RAM);
			} else {
				block.setType(MemoryBlocTypeEnum.FLASH);
			}
			memoryType.getMemoryBlock().add(block);
			String driverName = mem.getDriver();
			if (driverName != null && driverName.length() != 0) {
				addDebugConfiguration(type, definitions, block, device, driverName);
			}
		}
		type.getMemory().add(memoryType);
	}

	/**
	 * Registers the ids of every debug configuration the device references, then scans each
	 * configuration's drivers for a memory block with the same name as this block. Each driver
	 * binary found that way is added to the example through the overload below. A null device or
	 * one without debug configurations adds nothing.
	 */
	private static void addDebugConfiguration(ExampleType type, ExternalDefinitions definitions, MemoryBlockType block, DeviceType device, String driverName) {
		DeviceType.DebugConfigurations deviceDebugConfigs = device != null ? device.getDebugConfigurations() : null;
		if (deviceDebugConfigs != null) {
			for (DebugConfigurationRefType debugConfig : deviceDebugConfigs.getDebugConfiguration()) {
				Drivers drivers = debugConfig.getDrivers();
				for (Object obj : debugConfig.getIdRefs()) {
					if (obj instanceof DebugConfigurationType) {
						DebugConfigurationType cfg = (DebugConfigurationType) obj;
						addIdentifier(definitions, cfg.getId());
					}
				}
				if (drivers != null) {
					for (DriverType d : drivers.getDriver()) {
						for (Object obj : d.getIdRefs()) {
							if (obj instanceof MemoryBlockType) {
								MemoryBlockType tblock = (MemoryBlockType) obj;
								if (tblock.getName().equals(block.getName())) {
									for (SourceDriverBinaryType source : d.getDriverBinary()) {
										addDebugConfiguration(type, debugConfig, block, source);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Appends a debug configuration ref to the example that points at the device's configurations
	 * and holds one driver for this block. The binary's type and file list are copied into a new
	 * object, and its path defaults to "." when unset. The file entries themselves are added by
	 * reference, so the device's FileType objects are shared.
	 */
	private static void addDebugConfiguration(ExampleType type, DebugConfigurationRefType debugConfig, MemoryBlockType block, SourceDriverBinaryType source) {
		ExampleType.DebugConfigurations cfgs = type.getDebugConfigurations();
		if (cfgs == null) {
			cfgs = new ExampleType.DebugConfigurations();
		}
		SourceDriverBinaryType source2 = new SourceDriverBinaryType();
		source2.setType(source.getType());
		source2.getFiles().addAll(source.getFiles());
		if (source.getPath() != null) {
			source2.setPath(source.getPath());
		} else {
			source2.setPath(".");
		}
		DriverType d = new DriverType();
		d.getDriverBinary().add(source2);
		d.getIdRefs().add(block);
		Drivers drivers = new Drivers();
		drivers.getDriver().add(d);
		DebugConfigurationRefType ref = new DebugConfigurationRefType();
		ref.getIdRefs().addAll(debugConfig.getIdRefs());
		ref.setDrivers(drivers);

		cfgs.getDebugConfiguration().add(ref);
		type.setDebugConfigurations(cfgs);
	}

	/**
	 * Adds one project entry per ProjectNature the project has. The project type comes from the
	 * active configuration id: executable or library when the id contains those markers, and left
	 * unset otherwise. A project without a description gets no Projects element, and one with no
	 * matching nature gets an empty one.
	 */
	private static void addProjectsType(ExampleType type, IProject project) throws CoreException {
		ICProjectDescriptionManager mngr = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription des = mngr.getProjectDescription(project);

		if (des == null) {
			return;
		}

		ExampleType.Projects projectsContainer = new ExampleType.Projects();
		for (ProjectNature n : ProjectNature.values()) {
			if (project.hasNature(n.value())) {
				ProjectTypeType t = new ProjectTypeType();
				t.setNature(n);
				String id = des.getActiveConfiguration().getId();
				if (id.contains("com.crt.advproject.config.exe")) {
					t.setType(ProjectType.COM_CRT_ADVPROJECT_PROJECTTYPE_EXE);
				} else if (id.contains("com.crt.advproject.config.lib")) {
					t.setType(ProjectType.COM_CRT_ADVPROJECT_PROJECTTYPE_LIB);
				}
				projectsContainer.getProject().add(t);
			}
		}
		type.setProjects(projectsContainer);
	}

	/**
	 * Resolves the semicolon-separated component ids through the manifest, skips project templates
	 * and appends the rest to components, which the caller reads later. Each one becomes a
	 * dependency and an external id, and then the device, board and core are looked up and added
	 * the same way. Two ids that resolve to the same component add it twice, while addIdentifier
	 * keeps its external id once. The device, or null, is returned for the later steps.
	 */
	private static DeviceType addDependencies(ExampleType type, ExternalDefinitions definitions, IProject project, ChipVendor cv, ISDKManifest manifest, String component_ids, String board_id, String core_id, List<ComponentType> components) {
		if (component_ids != null) {
			String[] values1 = component_ids.split(";");
			for (String value : values1) {
				List<ComponentType> componentsById = manifest.getComponentsById(value, true);
				for (ComponentType component : componentsById) {
					if (!component.getType().equals(ComponentTypeEnum.PROJECT_TEMPLATE)) {
						components.add(component);
					}
				}
			}
		}

		for (ComponentType c : components) {
			addIdentifier(definitions, c.getId());
			type.getDependency().add(c);
		}

		DeviceType device = getDevice(cv, manifest);
		if (device != null) {
			addIdentifier(definitions, device.getId());
			type.getDevice().add(device);
		} else {
			Reporter.log(Messages.ManifestHelper_2 + project);
		}

		BoardType board = getBoard(board_id, manifest);
		if (board != null) {
			addIdentifier(definitions, board.getId());
			type.getBoard().add(board);
		} else {
			Reporter.log(Messages.ManifestHelper_3 + project);
		}
		//core
		if (device != null && core_id != null) {
			CoreType coreType = null;
			for (CoreType tst : device.getCore()) {
				if (tst.getId().equals(core_id)) {
					coreType = tst;
					break;
				}
			}
			if (coreType != null) {
				addIdentifier(definitions, core_id);
				type.getDeviceCore().add(coreType);
			}
		}
		return device;
	}

	/**
	 * Returns the manifest device whose id equals the chip name of the vendor package, taking the
	 * first match; a null input or no match gives null.
	 */
	private static DeviceType getDevice(ChipVendor cv, ISDKManifest manifest) {
		DeviceType deviceType = null;
		if (cv != null && manifest != null) {
			for (IGenericSdkDevice dev : manifest.getDevices()) {
				if (dev.getId().equals(cv.getChip())) {
					deviceType = (DeviceType) dev.getObject();
					break;
				}
			}
		}
		return deviceType;
	}

	/**
	 * Returns the first manifest board with the given id; a null id or a null manifest gives null.
	 */
	private static BoardType getBoard(String board_id, ISDKManifest manifest) {
		BoardType boardType = null;
		if (manifest != null) {
			for (IGenericSdkBoard board : manifest.getBoards()) {
				if (board.getId().equals(board_id)) {
					boardType = (BoardType) board.getObject();
					break;
				}
			}
		}
		return boardType;
	}

	/**
	 * Parses the whole manifest file with DOM each time it is called, with external entities
	 * disabled, and reports whether any element has the given tag name.
	 */
	public static boolean elementExists(ISDKManifest manifest, String elementName) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(manifest.getManifestName());
		NodeList list = doc.getElementsByTagName(elementName);
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Parses the manifest and compares the id attribute of each package element with packageId,
	 * returning on the first match.
	 */
	public static boolean packageExists(ISDKManifest manifest, String packageId) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(manifest.getManifestName());
		NodeList list = doc.getElementsByTagName("package");
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				NamedNodeMap nodeAttributes = node.getAttributes();
				if (nodeAttributes != null) {
					Node idNode = nodeAttributes.getNamedItem("id");
					if (idNode.getNodeValue().equals(packageId)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Declares extId in the manifest's externalDefinitions by editing the file as text lines. A
	 * validating SAX parse with XmlExtIdMatcher gives the insertion line. Without an
	 * externalDefinitions element, a new block holding the id is inserted before that line;
	 * otherwise a single definition element is inserted after it. A negative line number returns
	 * an error and leaves the file unchanged.
	 */
	private static IStatus addExtId(ISDKManifest manifest, String extId) throws ParserConfigurationException, SAXException, IOException, JAXBException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser();
		ManifestHandler handler = new ManifestHandler(new XmlExtIdMatcher());
		saxParser.parse(manifest.getManifestName(), handler);
		int lineNumber = handler.getLineNumber();
		if (lineNumber >= 0) {
			Path boardsPath = Paths.get(manifest.getManifestName());
			List<String> lines = Files.readAllLines(boardsPath, StandardCharsets.UTF_8);
			ExternalDefinitions.Definition extBoardDefinition = new ExternalDefinitions.Definition();
			extBoardDefinition.setExtID(extId);
			if (!elementExists(manifest, "externalDefinitions")) {
				ExternalDefinitions externalDefinitions = new ExternalDefinitions();
				externalDefinitions.getDefinition().add(extBoardDefinition);
				JAXBElement<ExternalDefinitions> jaxmbAdapter = new JAXBElement<>(new QName("externalDefinitions"), ExternalDefinitions.class, null,
						externalDefinitions);
				String[] adapter = manifest.serializeObject(jaxmbAdapter, BoardType.class).split("\\r?\\n");
				// The first line of the serialized text is dropped; with line number L the new
				// block starts at list index L-2, and the definition branch below starts at index
				// L-1.
				for (int i = 1; i < adapter.length; i++) {
					String adapterString = adapter[i].replaceAll(MANIFEST_NAMESPACE_REGEX, "");
					lines.add(lineNumber + i - 2, adapterString);
				}
			} else {
				JAXBElement<ExternalDefinitions.Definition> jaxmbBoardDefinition = new JAXBElement<>(new QName("definition"),
						ExternalDefinitions.Definition.class, null, extBoardDefinition);
				String[] extIdString = manifest.serializeObject(jaxmbBoardDefinition, ExternalDefinitions.Definition.class).split("\\r?\\n");
				for (int i = 1; i < extIdString.length; i++) {
					String string = extIdString[i].replaceAll(MANIFEST_NAMESPACE_REGEX, "");
					lines.add(lineNumber + i - 1, string);
				}
			}
			// Files.write ends each line with the platform line separator, so the whole file is
			// rewritten with those line endings in UTF-8.
			Files.write(boardsPath, lines, StandardCharsets.UTF_8);
			return Status.OK_STATUS;
		} else {
			return Status.error(Messages.SDKBoardAdapter_0);
		}
	}

	/**
	 * Adds a copy of the given board, with its id, name, package and version, plus one external
	 * example, to the manifest's boards section by inserting serialized lines. The package id is
	 * first declared as an external id when no package element has it. Errors are logged and
	 * returned as an error status.
	 */
	public static IStatus addBoardAndExample(ISDKManifest manifest, IGenericSdkBoard newBoard, String id,
			String brief, String category, String folder, String name) {
		try {
			boolean boardsBlockExists = elementExists(manifest, "boards");
			BoardType resultBoard = null;
			// A null board gives no board to hold the example, and the manifest is left as it is.
			if (newBoard != null) {
				BoardType boardFrom = (BoardType) newBoard.getObject();
				resultBoard = new BoardType();
				resultBoard.setId(boardFrom.getId());
				resultBoard.setName(newBoard.getName());
				PackageType packageType = (PackageType) newBoard.getPackage().getObject();
				resultBoard.setPackage(packageType);
				resultBoard.setVersion(boardFrom.getVersion());
				// A failure in addExtId is returned before the boards section is touched; after it
				// succeeds the file has already changed.
				if (!packageExists(manifest, packageType.getId())) {
					IStatus result = addExtId(manifest, packageType.getId());
					if (result != Status.OK_STATUS) {
						return result;
					}
				}
			}

			// This parse runs after addExtId may have rewritten the file, so the line number
			// matches the current text; boardsBlockExists was read earlier, but inserting external
			// definitions does not change whether a boards element exists.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			ManifestHandler handler = new ManifestHandler(new XmlBoardsMatcher());
			saxParser.parse(manifest.getManifestName(), handler);
			int lineNumber = handler.getLineNumber();
			// A negative line number means the matcher reported no insertion point; the manifest
			// file is then left untouched, as it is without a board.
			if (lineNumber >= 0 && resultBoard != null) {
				ExampleType example = SDKBoardAdapter.createExternalExample(manifest, id, brief, category,
						folder, name);

				ExamplesType examplesType = new ExamplesType();
				examplesType.getExample().add(example);
				resultBoard.setExamples(examplesType);
				Path boardsPath = Paths.get(manifest.getManifestName());

				List<String> lines = Files.readAllLines(boardsPath, StandardCharsets.UTF_8);
				// With a boards element only a board element is spliced in; without one a whole
				// boards block holding the board is serialized and inserted at the same position.
				if (boardsBlockExists) {
					JAXBElement<BoardType> jaxmbBoard = new JAXBElement<BoardType>(new QName("board"), BoardType.class, null, resultBoard);
					String[] boardString = manifest.serializeObject(jaxmbBoard, BoardType.class).split("\\r?\\n");
					for (int i = 1; i < boardString.length; i++) {
						String string = boardString[i].replaceAll(MANIFEST_NAMESPACE_REGEX, "");
						lines.add(lineNumber + i - 1, string);
					}
				} else {
					Manifest.Boards boards = new Manifest.Boards();
					boards.getBoard().add(resultBoard);
					JAXBElement<Manifest.Boards> jaxmbBoards = new JAXBElement<Manifest.Boards>(new QName("boards"), Manifest.Boards.class, null,
							boards);
					String[] boardsString = manifest.serializeObject(jaxmbBoards, Manifest.Boards.class).split("\\r?\\n");
					for (int i = 1; i < boardsString.length; i++) {
						String string = boardsString[i].replaceAll(MANIFEST_NAMESPACE_REGEX, "");
						lines.add(lineNumber + i - 1, string);
					}
				}
				Files.write(boardsPath, lines, StandardCharsets.UTF_8);
				return Status.OK_STATUS;
			} else {
				return Status.error(Messages.SDKBoardAdapter_0);
			}
		} catch (JAXBException | IOException | SAXException | ParserConfigurationException e) {
			Reporter.log(e);
			return Status.error(Messages.SDKBoardAdapter_0, e);
		}
	}
}
