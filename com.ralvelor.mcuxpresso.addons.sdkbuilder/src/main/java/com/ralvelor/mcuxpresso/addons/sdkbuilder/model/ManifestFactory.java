/*
 * Builds and edits SDK manifest object trees bound with JAXB. It either writes a new manifest file
 * holding a default compiler, MCUXpresso toolchain, toolchain settings and debug configurations,
 * or clones the manifest of an SDK found through SDKManifestProvider, adapts its paths and writes
 * it back. An instance holds one ObjectFactory plus an optional board, external identifiers and
 * board source folder; these must be set through the setters before create runs, and create leaves
 * the resulting tree in the manifest field. The other methods are get-or-create helpers and
 * constructors that callers use to edit that tree in place. Some helpers attach the containers
 * they create to the tree and some only return them.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Activator;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.builder.AddRemoveSDKPartSupport;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BootRoleTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceMemoryAccesTypes;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.KsdkType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MethodTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NatureType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ObjectFactory;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ParamType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProbeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceDriverBinaryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceGeneralType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TotalMemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKIdentifierProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.xml.sax.SAXException;

public class ManifestFactory {

	/**
	 * Ids of the two default debug configurations. createDebugConfiguration forces these instead
	 * of generated ids, so the references built by createDeviceDebugConfigurations and
	 * createBoardDebugConfigurations can find them again through getDebugConfig.
	 */
	public static final String ID_COM_CRT_ADVPROJECT_CONFIG_EXE_RELEASE = "com.crt.advproject.config.exe.release"; 
	public static final String ID_COM_CRT_ADVPROJECT_CONFIG_EXE_DEBUG = "com.crt.advproject.config.exe.debug";

	/**
	 * Debug parameter names written into debug configuration params. Only vector.catch and
	 * internal.cache receive default values, in getDefaultDebugParams.
	 */
	private static final String DEBUG_PARAM_INTERNAL_CACHE = "internal.cache"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_VECTOR_CATCH = "vector.catch"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_ATTACH_SLAVE = "internal.attach.slave"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_MULTI_SWD = "internal.multi.swd"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_WIRE_TYPE = "internal.wiretype"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_HAS_SWO = "internal.has_swo"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_CONNECT_SCRIPT = "internal.connect.script"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_RESET_SCRIPT = "internal.reset.script"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_MISC_OPT = "misc.options"; //$NON-NLS-1$
	private static final String DEBUG_PARAM_FLASH_DRIVER_RESET = "flash.driver.reset"; //$NON-NLS-1$

	/**
	 * Maps each debug parameter name to its display text from Messages. LinkedHashMap keeps the
	 * insertion order of the static block, so iteration lists the parameters in the same order as
	 * the constants. The map is static and public, so every user of the class shares it.
	 */
	public static Map<String, String> DEBUG_PARAMS_MAP = new LinkedHashMap<String, String>();

	static {
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_INTERNAL_CACHE, Messages.ManifestFactory_12);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_VECTOR_CATCH, Messages.ManifestFactory_13);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_ATTACH_SLAVE, Messages.ManifestFactory_14);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_MULTI_SWD, Messages.ManifestFactory_15);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_WIRE_TYPE, Messages.ManifestFactory_16);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_HAS_SWO, Messages.ManifestFactory_17);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_CONNECT_SCRIPT, Messages.ManifestFactory_18);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_RESET_SCRIPT, Messages.ManifestFactory_19);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_MISC_OPT, Messages.ManifestFactory_20);
		DEBUG_PARAMS_MAP.put(DEBUG_PARAM_FLASH_DRIVER_RESET, Messages.ManifestFactory_21);
	}

	/**
	 * Enum value arrays are captured once for callers that need the full choice lists; values()
	 * returns a new array on every call.
	 */
	public static final LinkerSettingType[] LINKER_SETTINGS = LinkerSettingType.values();
	public static final MemoryBlocTypeEnum[] MEMORY_TYPES = MemoryBlocTypeEnum.values();
	public static final DeviceMemoryAccesTypes[] MEMORY_ACCESS_TYPES = DeviceMemoryAccesTypes.values();
	public static final ComponentTypeEnum[] COMPONENTS_TYPES = ComponentTypeEnum.values();
	public static final SourceTypeEnum[] SOURCE_TYPES = SourceTypeEnum.values();
	public static final MethodTypeEnum[] SOURCE_METHODS = MethodTypeEnum.values();
	/**
	 * Unlike the other choice lists, the core choices are a fixed subset of eight CoreEnum
	 * constants, not CoreEnum.values().
	 */
	public static final CoreEnum[] CORE_TYPES = new CoreEnum[] {
			CoreEnum.CM_0, CoreEnum.CM_0_PLUS,
			CoreEnum.CM_23, CoreEnum.CM_3,
			CoreEnum.CM_33, CoreEnum.CM_33_NODSP,
			CoreEnum.CM_4, CoreEnum.CM_7 };
	public static final BootRoleTypeEnum[] ROLE_TYPES = BootRoleTypeEnum.values();
	/**
	 * Board id pattern: SDK_2, then any single character (a bare dot is a regex wildcard), then
	 * x_, then one or more letters, digits, underscores or hyphens. For example, SDK_2.x_my_board
	 * matches.
	 */
	public static final String REGEX_BOARD_ID = "SDK_2.x_[0-9a-zA-Z_-]+"; //$NON-NLS-1$
	/**
	 * Default relative base path used wherever adaptSDK, its helpers or createComponent need a
	 * path that is missing or empty.
	 */
	public static final String INIT_PATH = "./"; //$NON-NLS-1$

	/**
	 * JAXB object factory used for most new elements. Some helpers construct types with new
	 * directly instead.
	 */
	private final ObjectFactory factory;
	/**
	 * Optional inputs read only by create. board is registered through createBoard(IProject, ...),
	 * identifiers become external definitions, and folder is the board source folder that
	 * createBoard copies from. Each stays null until its setter runs.
	 */
	private BoardType board = null;
	private List<String> identifiers;
	/**
	 * Tree produced by the last create call, either built fresh or cloned. It stays null before
	 * create runs, and also when cloning fails before the result is stored.
	 */
	private Manifest manifest;
	private IFolder folder;

	public ManifestFactory() {
		factory = new ObjectFactory();
	}

	public Manifest getManifest() {
		return manifest;
	}

	/**
	 * Writes sdk_manifest_v<version>.xml at the project root and returns it. version uses
	 * underscores, so 3_4 gives sdk_manifest_v3_4.xml with format version 3.4. A non-empty clone
	 * id selects cloning. Otherwise a fresh tree is built, validated against the schema while
	 * marshalling, and created with IFile.create, which does not overwrite an existing file. The
	 * parent folder is refreshed in both cases.
	 */
	public IFile create(IProject project, String schemaStr, String version, String name,
			String brief, String sdkVersion, String clone, IProgressMonitor monitor) throws Exception, NoSuchAlgorithmException {
		IFile file = project.getFile(new Path("sdk_manifest_v" + version + ".xml")); //$NON-NLS-1$ //$NON-NLS-2$
		if (clone != null && !clone.isEmpty()) {
			// Looks up the SDK to clone and turns its format version, such as 3.4, into 3_4 so
			// that cloneManifest can compare it with the head version in the same form.
			String cloneVersion = loadManifest(clone).getInstance().getFormatVersion().replace(".", "_");
			cloneManifest(file, clone, project, monitor, name, null, brief, sdkVersion, version, cloneVersion);
		} else {
			// The schema is attached to the marshaller, so the marshal step further down rejects a
			// tree that does not satisfy it.
			Schema schema = SDKCachedState.getSchema(schemaStr);
			JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
			Marshaller mar = jc.createMarshaller();
			mar.setSchema(schema);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			Manifest manifest = factory.createManifest();
			mar.setListener(new JAXBListener(manifest));
			// The name and brief must be set before updateKSDK, which copies the manifest name and
			// full name into the ksdk element.
			setIdentifiable(manifest, name, null, brief, null);
			setElementId(manifest, null);
			manifest.setFormatVersion(version.replace("_", ".")); //$NON-NLS-1$ //$NON-NLS-2$
			updateKSDK(manifest, sdkVersion);
			Manifest.Compilers compilers = factory.createManifestCompilers();
			// One default compiler instance is shared by the compilers list, the toolchain and the
			// toolchain settings, so all of them refer to the same element. The contains checks
			// keep it from being listed twice.
			CompilerType defaultCompiler = getDefaultCompiler();
			compilers.getCompiler().add(defaultCompiler);
			manifest.setCompilers(compilers);
			Manifest.Toolchains toolchains = factory.createManifestToolchains();
			ToolchainType defaultToolchain = getDefaultToolchain();
			if (!defaultToolchain.getCompiler().contains(defaultCompiler)) {
				defaultToolchain.getCompiler().add(defaultCompiler);	
			}
			toolchains.getToolchain().add(defaultToolchain);
			manifest.setToolchains(toolchains);
			ToolchainSettingsType settings = factory.createToolchainSettingsType();
			ToolchainSettingType defaultToolchainSettings = getDefaultToolchainSettings();
			if (!defaultToolchainSettings.getCompiler().contains(defaultCompiler)) {
				defaultToolchainSettings.getCompiler().add(defaultCompiler);
			}
			settings.getToolchainSetting().add(defaultToolchainSettings);
			manifest.setToolchainSettings(settings);
			// External definitions are written only when setIdentifiers was called. An empty list
			// still yields an empty ExternalDefinitions element.
			if (identifiers != null) {
				manifest.setExternalDefinitions(new Manifest.ExternalDefinitions());
				for (String identifier : identifiers) {
					Manifest.ExternalDefinitions.Definition id = createExternalID(identifier);
					manifest.getExternalDefinitions().getDefinition().add(id);
				}
			}
			// The board given to setBoard is added together with its template component. Its files
			// are copied only when setBoardFolder was also called.
			if (board != null) {
				createBoard(project, board, manifest);
			}
			// The field is assigned before marshalling, so it holds the tree even if marshal or
			// file creation throws.
			this.manifest = manifest;
			mar.marshal(manifest, stream);
			file.create(new ByteArrayInputStream(stream.toByteArray()), true, monitor);
			stream.close();
		}
		// Refreshes the whole parent subtree so the workspace sees the new file and any board
		// folders that createBoard wrote.
		file.getParent().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		return file;
	}

	/**
	 * Walks the providers in the order SDKManifestProvider returns them and stops at the first
	 * active manifest whose id equals clone. Provider types outside the four listed cases are
	 * skipped. A null result means no match was found.
	 */
	private ISDKManifest loadManifest(String clone) {
		ISDKManifest manifest = null;
    	List<SDKManifestProvider> instances = SDKManifestProvider.getInstance();
		for (SDKManifestProvider instance : instances) {
			switch (instance.getProviderType()) {
			case PROVIDER_NORMAL:
			case PROVIDER_PLUGINS:
			case PROVIDER_GIT:
				manifest = addSDKs(instance, clone);
				break;
			case PROVIDER_DEFAULT:
				manifest = addSDKs(instance, clone);
				break;
			default:
				break;
			}
			if (manifest != null) {
				break;
			}
		}
		return manifest;
	}

	/**
	 * Linear scan of one provider's manifests. Inactive manifests are ignored even when the id
	 * matches.
	 */
	private ISDKManifest addSDKs(SDKManifestProvider instance, String clone) {
		for (ISDKManifest manifest : instance.getManifests()) {
			if (manifest.isActive() && manifest.getId().equals(clone)) {
				return manifest;
			}
		}
		return null;
	}

	/**
	 * Reads the chosen SDK's manifest, passes it through AddRemoveSDKPartSupport.processSDK, then
	 * renames and re-versions the result, writes it to file and validates the written bytes. JAXB,
	 * I/O, resource and SAX failures are reported and swallowed. The plain Exception thrown for a
	 * missing SDK is not in the catch list, so it reaches the caller.
	 */
	private void cloneManifest(IFile file, String clone, IContainer folder, IProgressMonitor monitor, 
			String name, String fullName, String brief, String sdkVersion, String version, String cloneVersion) throws Exception {
		try {
			ISDKManifest pack = loadManifest(clone);
			if (pack == null) {
				throw new Exception("Unable to find a valid SDK for " + clone);
			}
			InputStream stream = pack.getManifestFile();
			JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
			Unmarshaller um = jc.createUnmarshaller();
			StreamSource source = new StreamSource(stream);
			JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
			Manifest manifest = root.getValue();
			// The stream is closed only after unmarshal has consumed it.
			stream.close();
			Manifest result = AddRemoveSDKPartSupport.processSDK(folder, manifest, pack, true, true, true, true);
			setIdentifiable(result, name, fullName, brief, null);
			setElementId(result, null);
			result.setFormatVersion(version.replace("_", ".")); //$NON-NLS-1$ //$NON-NLS-2$
			updateKSDK(result, sdkVersion);
			// adaptSDK runs only when the cloned format differs from MANIFEST_HEAD written as
			// major_minor. A clone at 3_4 is adapted unless the head is 3.4.
			if (!cloneVersion.equals(ISDKManifest.MANIFEST_HEAD.getMajor() + "_" + ISDKManifest.MANIFEST_HEAD.getMinor())) { //$NON-NLS-1$
				adaptSDK(result);
			}
			// This marshaller has no schema, so writing never fails on validity. Validation
			// happens afterwards, on a copy of the produced bytes.
			Marshaller mar = jc.createMarshaller();
			mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			mar.setListener(new JAXBListener(result));
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			mar.marshal(result, os);
			this.manifest = result;
			// When the file already exists, setContents with force and keepHistory set to true
			// replaces its contents and keeps local history.
			if (!file.exists()) {
				file.create(new ByteArrayInputStream(os.toByteArray()), true, monitor);	
			} else {
				file.setContents(new ByteArrayInputStream(os.toByteArray()), true, true, monitor);
			}
			// Schema problems are gathered as Status entries and logged as one MultiStatus whose
			// message carries their count. They do not undo the file that was already written.
			List<Status> status = new ArrayList<Status>();
			StreamSource streamSource = new StreamSource(new ByteArrayInputStream(os.toByteArray()));
			SDKManifest.validateSchema(status, mar, streamSource, null);
			os.close();
			if (!status.isEmpty()) {
				List<String> details = new ArrayList<String>();
				for (Status statusItem : status) {
					details.add(statusItem.getMessage());
				}
				String message = NLS.bind(Messages.ManifestFactory_37,
						Integer.valueOf(status.size()));
				Reporter.log(new MultiStatus(
						"com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
						Status.OK, status.toArray(new Status[status.size()]), message, new Exception()));
				return;
			}
		} catch (JAXBException | IOException | CoreException | SAXException e) {
			Reporter.reportException(Messages.ManifestFactory_38, e, Messages.ManifestFactory_39 + clone);
		}
	}
	
	/**
	 * Converts an older-format tree in place to the head path layout. Component sources give up
	 * path and targetPath in favour of relativePath and component base paths, script sources get
	 * ./ defaults, and devices missing a family or platform take them from metadata. Each
	 * toolchain must have a debug element and each device a debugConfigurations element, because
	 * both are dereferenced without null checks.
	 */
	public static void adaptSDK(Manifest manifest) {
		if (manifest.getComponents() != null) {
			for (ComponentType component : manifest.getComponents().getComponent()) {
				// Components with sources take their base paths from the first source handled.
				// Components without sources only get ./ where a base path is missing.
				if (!component.getSource().isEmpty()) {
					for (ComponentSourceType sourceComp : component.getSource()) {
						setPathsOnSource(sourceComp, component);
					}
				} else {
					if (component.getPackageBasePath() == null) {
						component.setPackageBasePath(INIT_PATH);
					}
					if (component.getProjectBasePath() == null) {
						component.setProjectBasePath(INIT_PATH);	
					}
				}
			}
		}
		if (manifest.getToolchains() != null) {
			for (ToolchainType toolchain : manifest.getToolchains().getToolchain()) {
				for (DebugConfigurationType debugToolchian : toolchain.getDebug().getDebugConfiguration()) {
					if (debugToolchian.getScripts() != null) {
						List<ScriptType> scriptList = debugToolchian.getScripts().getScript();
						if (scriptList != null && !scriptList.isEmpty()) {
							for (ScriptType scriptFile : scriptList) {
								setPathsOnScriptSource(scriptFile.getSource());
							}
						}
					}
				}
			}
		}
		if (manifest.getDevices() != null) {
			for (DeviceType device : manifest.getDevices().getDevice()) {
				for (DebugConfigurationRefType deviceDebug : device.getDebugConfigurations().getDebugConfiguration()) {
					// Only the first referenced element is examined
					for (Object element : deviceDebug.getIdRefs()) {
						// Only DebugConfigurationType targets carry scripts to adapt. Other
						// reference kinds still end the loop through the break.
						if (element instanceof DebugConfigurationType config && config.getScripts() != null) {
							List<ScriptType> scriptList = config.getScripts().getScript();
							if (scriptList != null && !scriptList.isEmpty()) {
								for (ScriptType scriptFile : scriptList) {
									setPathsOnScriptSource(scriptFile.getSource());
								}
							}
						}
						break;
					}
				}
				// The value SDKManifestProvider.getMetadata returns for the metadata key is stored
				// as it is.
				if (device.getFamily() == null || device.getFamily().isEmpty()) {
					device.setFamily(SDKManifestProvider.getMetadata(device, "vendor.device.family")); //$NON-NLS-1$
				}
				if (device.getPlatform() == null || device.getPlatform().isEmpty()) {
					device.setPlatform(SDKManifestProvider.getMetadata(device, "vendor.device.type")); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * A null or empty path and projectRelativePath each become ./, and targetPath is cleared on
	 * every call. A null source is ignored.
	 */
	private static void setPathsOnScriptSource(SourceScriptType source) {
		if (source != null) {
			if (source.getPath() == null || source.getPath().isEmpty()) {
				source.setPath(INIT_PATH);
			}
			if (source.getProjectRelativePath() == null || source.getProjectRelativePath().isEmpty()) {
				source.setProjectRelativePath(INIT_PATH);
			}
			source.setTargetPath(null);
		}
	}

	/**
	 * Example: a source with path devices/x/drivers, targetPath drivers and no relativePath, in a
	 * component with no base paths, ends with relativePath devices/x/drivers, packageBasePath ./
	 * and projectBasePath drivers; path and targetPath are then cleared. Base paths are written
	 * only while both are still null, so the first source of a component decides them.
	 */
	private static void setPathsOnSource(ComponentSourceType source, ComponentType component) {
		if (source != null) {
			if (source.getRelativePath() == null || source.getRelativePath().isEmpty()) {
				source.setRelativePath(source.getPath());
			}
			if (component != null && component.getPackageBasePath() == null && component.getProjectBasePath() == null) {
				component.setPackageBasePath(INIT_PATH);
				if (source.getTargetPath() != null) {
					component.setProjectBasePath(source.getTargetPath());	
				} else {
					component.setProjectBasePath(INIT_PATH);
				}
			}
			source.setPath(null);
			source.setTargetPath(null);
		}
	}

	/**
	 * Reuses the tree's ksdk element or creates one, copies the manifest name and full name into
	 * it, and sets version when it is non-null; brief is left untouched. The ksdk id is
	 * regenerated on each call. The checked exceptions that setIdentifiable declares are only
	 * logged.
	 */
	public void updateKSDK(Manifest manifest, String version) {
		KsdkType ksdk = manifest.getKsdk();
		if (ksdk == null) {
			ksdk = factory.createKsdkType();
		}
		try {
			setIdentifiable(ksdk, manifest.getName(), manifest.getFullName(), null, version);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		manifest.setKsdk(ksdk);
	}

	/**
	 * Builds a toolchain setting with texts from Messages and a freshly built default toolchain in
	 * its toolchain list. The id is generated twice; the second time comes after the toolchain is
	 * attached.
	 */
	private ToolchainSettingType getDefaultToolchainSettings() {
		ToolchainSettingType settings = factory.createToolchainSettingType();
		try {
			setIdentifiable(settings, Messages.ManifestFactory_40, Messages.ManifestFactory_41,
					Messages.ManifestFactory_42, Messages.ManifestFactory_1);
			settings.getToolchain().add(getDefaultToolchain());
			setElementId(settings, null);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return settings;
	}

	/**
	 * Each call returns a new MCUXpresso toolchain carrying the two default debug configurations.
	 * getMCUXpressoToolchain uses it as the fallback when the tree has none.
	 */
	private ToolchainType getDefaultToolchain() {
		ToolchainType toolchain = factory.createToolchainType();
		try {
			setIdentifiable(toolchain, Messages.ManifestFactory_44, Messages.ManifestFactory_45,
					Messages.ManifestFactory_46, Messages.ManifestFactory_0);
			toolchain.setVendor(Messages.ManifestFactory_48);
			toolchain.setVendorUrl(Messages.ManifestFactory_49);
			toolchain.setType(ToolchainEnum.MCUXPRESSO);
			toolchain.setDebug(getDefaultDebug());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return toolchain;
	}

	/**
	 * Creates the debug configuration and then the release configuration. Both use the LinkServer
	 * probe and the default params.
	 */
	public DebugType getDefaultDebug() {
		DebugType debug = new DebugType();
		debug.getDebugConfiguration().add(createDebugConfiguration(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_DEBUG,
				Messages.ManifestFactory_50, ProbeType.LINK_SERVER));
		debug.getDebugConfiguration().add(createDebugConfiguration(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_RELEASE,
				Messages.ManifestFactory_51, ProbeType.LINK_SERVER));
		return debug;
	}

	/**
	 * setIdentifiable generates an id, which setElementId then replaces with the given id. A null
	 * id would leave a newly generated one instead.
	 */
	public DebugConfigurationType createDebugConfiguration(String id, String name, ProbeType probe) {
		DebugConfigurationType cfg = new DebugConfigurationType();
		try {
			setIdentifiable(cfg, name, "", "", null); //$NON-NLS-1$ //$NON-NLS-2$
			setElementId(cfg, id);
			cfg.setProbe(probe);
			cfg.setParams(getDefaultDebugParams());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return cfg;
	}

	/**
	 * Only two of the names in DEBUG_PARAMS_MAP get defaults: vector.catch as the text false, and
	 * internal.cache with a text from Messages.
	 */
	private DebugConfigurationType.Params getDefaultDebugParams() {
		DebugConfigurationType.Params params = new DebugConfigurationType.Params();
		params.getParams().add(createDebugParam(DEBUG_PARAM_VECTOR_CATCH, false));
		params.getParams().add(createDebugParam(DEBUG_PARAM_INTERNAL_CACHE, Messages.ManifestFactory_54));
		return params;
	}

	/**
	 * Stores value.toString(), so Boolean false becomes the text false. value must not be null.
	 */
	public ParamType createDebugParam(String name, Object value) {
		ParamType param = new ParamType();
		try {
			setIdentifiable(param, name, "", "", null); //$NON-NLS-1$ //$NON-NLS-2$
			param.setValue(value.toString());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return param;
	}

	/**
	 * Returns a new GCC compiler element named gcc with version 6.0.0 on each call. create shares
	 * one such instance across its lists, while getMCUXpressoCompiler uses one as a fallback.
	 */
	private CompilerType getDefaultCompiler() {
		CompilerType compiler = factory.createCompilerType();
		try {
			setIdentifiable(compiler, "gcc", Messages.ManifestFactory_60, //$NON-NLS-1$
					Messages.ManifestFactory_61, "6.0.0"); //$NON-NLS-1$
			compiler.setType(CompilerEnum.GCC);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return compiler;
	}

	/**
	 * A null version, brief or fullName leaves the existing value in place, while name is always
	 * overwritten, even with null. The id is then regenerated through setElementId and returned.
	 * Callers that need a fixed id must call setElementId afterwards, as createDebugConfiguration
	 * does.
	 */
	private String setIdentifiable(IdentifiableType type, String name, String fullName, String brief,
			String version) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		if (version != null) {
			type.setVersion(version);
		}
		if (brief != null) {
			type.setBrief(brief);
		}
		if (fullName != null) {
			type.setFullName(fullName);
		}
		type.setName(name);
		setElementId(type, null);
		return type.getId();
	}
	
	/**
	 * Same pattern for component base paths: null arguments keep the existing values, and the id
	 * is regenerated afterwards.
	 */
	private String setPathsText(ComponentType type, String packageBasePath, String projectRelativePath)
		throws NoSuchAlgorithmException, UnsupportedEncodingException {
		if (packageBasePath != null) {
			type.setPackageBasePath(packageBasePath);	
		}
		if (projectRelativePath != null) {
			type.setProjectBasePath(projectRelativePath);	
		}
		setElementId(type, null);
		return type.getId();
	}

	/**
	 * A non-null id is used verbatim. A null id asks SDKIdentifierProvider for a new id for this
	 * element.
	 */
	public void setElementId(IdentifiableType type, String id) {
		if (id != null) {
			type.setId(id);
		} else {
			type.setId(SDKIdentifierProvider.getNewElementId(type));
		}
	}

	/**
	 * Returns the first GCC compiler in the tree. When the tree has no compilers list, a default
	 * GCC compiler is installed and returned. When a list exists without GCC, a new default is
	 * returned but not added. Every listed compiler must have a type, since getType() is compared
	 * without a null check.
	 */
	public CompilerType getMCUXpressoCompiler(Manifest manifest) {
		CompilerType compiler = getDefaultCompiler();
		if (manifest.getCompilers() != null) {
			for (CompilerType comp : manifest.getCompilers().getCompiler()) {
				if (comp.getType().equals(CompilerEnum.GCC)) {
					compiler = comp;
					break;
				}
			}
		} else {
			Manifest.Compilers compilers = factory.createManifestCompilers();
			compilers.getCompiler().add(compiler);
			manifest.setCompilers(compilers);
		}
		return compiler;
	}

	/**
	 * The first toolchain typed MCUXPRESSO wins, and null types are skipped. Without a toolchains
	 * list, a default one is installed. With a list that lacks MCUXpresso, a default that is not
	 * attached to the tree is returned.
	 */
	public ToolchainType getMCUXpressoToolchain(Manifest manifest) {
		ToolchainType mcuxToolchain = getDefaultToolchain();
		if (manifest.getToolchains() != null) {
			for (ToolchainType toolchain : manifest.getToolchains().getToolchain()) {
				if (toolchain.getType() != null && ToolchainEnum.MCUXPRESSO.equals(toolchain.getType())) {
					mcuxToolchain = toolchain;
					break;
				}
			}
		} else {
			Manifest.Toolchains toolchains = factory.createManifestToolchains();
			toolchains.getToolchain().add(mcuxToolchain);
			manifest.setToolchains(toolchains);
		}
		return mcuxToolchain;
	}

	/**
	 * Picks the first setting whose toolchain list SDKManifestProvider.isToolchainSupported
	 * accepts. It uses the same install-or-detached fallback as the two methods above.
	 */
	public ToolchainSettingType getMCUXpressoToolchainSettings(Manifest manifest) {
		ToolchainSettingType mcuxToolchainSettings = getDefaultToolchainSettings();
		if (manifest.getToolchainSettings() != null) {
			for (ToolchainSettingType settings : manifest.getToolchainSettings().getToolchainSetting()) {
				if (SDKManifestProvider.isToolchainSupported(settings.getToolchain())) {
					mcuxToolchainSettings = settings;
					break;
				}
			}
		} else {
			ToolchainSettingsType settings = factory.createToolchainSettingsType();
			settings.getToolchainSetting().add(mcuxToolchainSettings);
			manifest.setToolchainSettings(settings);
		}
		return mcuxToolchainSettings;
	}

	/**
	 * Builds a placeholder device and appends it to the tree's devices, creating that container
	 * when needed. index tags the generated names: index 2 gives package NEW_PACKAGE2 and memory
	 * blocks FLASH2 and RAM2. Debug configuration references are looked up by the two default ids
	 * in the MCUXpresso toolchain.
	 */
	public DeviceType createDevice(String name, int index, Manifest manifest) {
		DeviceType device = new DeviceType();
		try {
			setIdentifiable(device, name, name, "", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		MetadataSetType metadataSet = new MetadataSetType();
		metadataSet.getMetadata().add(createMetadata("vendor", Messages.ManifestFactory_73)); //$NON-NLS-1$
		device.setMetadataSet(metadataSet);
		device.setFamily("NEW_FAMILY"); //$NON-NLS-1$
		device.setPlatform("NEW_PLATFORM"); //$NON-NLS-1$
		device.setDebugConfigurations(createDeviceDebugConfigurations(manifest));
		device.getLinkerSettings().add(createLinkerSettings(NatureType.C_NATURE));
		device.getLinkerSettings().add(createLinkerSettings(NatureType.CPP_NATURE));
		device.getPackage().add(createPackage("NEW_PACKAGE" + index)); //$NON-NLS-1$
		MemoryType memory = createMemory();
		memory.getMemoryBlock().add(createMemoryFlash(index));
		memory.getMemoryBlock().add(createMemoryRAM(index));
		device.getMemory().add(memory);
		device.getCore().add(createDeviceCore("NEW_CORE", CoreEnum.CM_0)); //$NON-NLS-1$
		// getDevices does not attach a new container, so it is set back on the tree here.
		Manifest.Devices devices = getDevices(manifest);
		devices.getDevice().add(device);
		manifest.setDevices(devices);
		return device;
	}

	/**
	 * Registers a board supplied by the caller and creates its project-template component, named
	 * after the board id. When setBoardFolder supplied a folder, this creates boards/<board id> in
	 * the project, copies the board image or writes a placeholder, and records copied files as
	 * component sources. C and C++ sources and headers come recursively from that folder; .mex
	 * files come only from the top of its project. Resource and I/O errors are logged, and the
	 * component is still added with whatever sources were recorded.
	 */
	public void createBoard(IProject project, BoardType board, Manifest manifest) {
		try {
			setIdentifiable(board, board.getName(), board.getFullName(),
					board.getBrief(), board.getVersion());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		Manifest.Boards boards = manifest.getBoards();
		if (boards == null) {
			boards = factory.createManifestBoards();
			manifest.setBoards(boards);
		}
		boards.getBoard().add(board);
		// The component takes the id that setIdentifiable has just generated, so the
		// identification step must come first.
		ComponentType component = createComponent(board.getId(), ComponentTypeEnum.PROJECT_TEMPLATE);
		if (folder != null) {
			try {
				IFolder boardsFolder = project.getFolder("boards"); //$NON-NLS-1$
				if (!boardsFolder.exists()) {
					boardsFolder.create(true, true, null);
				}
				IFolder boardFolder = boardsFolder.getFolder(board.getId());
				if (!boardFolder.exists()) {
					boardFolder.create(true, true, null);
				}
				if (board.getImage() != null && !board.getImage().getFiles().isEmpty()) {
					addBoardImage(project, board, boardFolder);
				} else {
					addDefaultBoardImage(project, board, boardFolder);
				}
				// Lookup uses the lowercase extension. A file whose extension is not listed is
				// neither copied nor recorded.
				Dictionary<String, SourceTypeEnum> sourceFileTypes = new Hashtable<String, SourceTypeEnum>();
				sourceFileTypes.put("c", SourceTypeEnum.SRC); //$NON-NLS-1$
				sourceFileTypes.put("cpp", SourceTypeEnum.SRC); //$NON-NLS-1$
				sourceFileTypes.put("h", SourceTypeEnum.C_INCLUDE); //$NON-NLS-1$
				sourceFileTypes.put("hpp", SourceTypeEnum.C_INCLUDE); //$NON-NLS-1$
				addBoardFiles(boardFolder, component, folder, true, sourceFileTypes);
				Dictionary<String, SourceTypeEnum> configFileTypes = new Hashtable<String, SourceTypeEnum>();
				configFileTypes.put("mex", SourceTypeEnum.CONFIGURATION); //$NON-NLS-1$
				addBoardFiles(boardFolder, component, folder.getProject(), false, configFileTypes);
			} catch (CoreException | IOException e) {
				Reporter.log(e);
			}
		}
		Manifest.Components components = manifest.getComponents();
		if (components == null) {
			components = factory.createManifestComponents();
			manifest.setComponents(components);
		}
		components.getComponent().add(component);
	}

	/**
	 * Copies the bundled icons/placeholder.png into the board's images folder, replacing any
	 * existing copy. The board image is then pointed at that copy with a single file entry.
	 */
	private void addDefaultBoardImage(IProject project, BoardType board, IFolder boardFolder)
			throws CoreException, IOException {
		IFolder imageFolder = boardFolder.getFolder("images"); //$NON-NLS-1$
		if (!imageFolder.exists()) {
			imageFolder.create(true, true, null);
		}
		URL url = Activator.getDefault().getBundle().getResource("icons/placeholder.png"); //$NON-NLS-1$
		IFile file = imageFolder.getFile("placeholder.png");	 //$NON-NLS-1$
		if (file.exists()) {
			file.delete(true, null);
		}
		file.create(url.openStream(), true, null);
		SourceGeneralType source = new SourceGeneralType();
		source.setType(SourceTypeEnum.IMAGE);
		source.setPath(imageFolder.getProjectRelativePath().toString());
		FileType fileType = new FileType();
		fileType.setMask(file.getName());
		source.getFiles().add(fileType);
		board.setImage(source);
	}

	/**
	 * Only the first image file entry is copied. Its path is tried as a workspace path first and
	 * otherwise read from the file system. Afterwards the image path is rewritten to the
	 * project-relative images folder, so the tree refers to the copy.
	 */
	private void addBoardImage(IProject project, BoardType board, IFolder boardFolder)
			throws CoreException, IOException {
		IFolder imageFolder = boardFolder.getFolder("images"); //$NON-NLS-1$
		if (!imageFolder.exists()) {
			imageFolder.create(true, true, null);
		}
		String fileName = board.getImage().getFiles().get(0).getMask();
		String filePath = board.getImage().getPath();
		if (ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(filePath + "/" + fileName)).exists()) { //$NON-NLS-1$
			IFile sourceFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(filePath + "/" + fileName)); //$NON-NLS-1$
			IFile file = imageFolder.getFile(fileName);	
			if (file.exists()) {
				file.delete(true, null);
			}
			file.create(sourceFile.getContents(), true, null);
		} else {
			File sourceFile = new File(filePath + "/" + fileName); //$NON-NLS-1$
			IFile file = imageFolder.getFile(fileName);	
			if (file.exists()) {
				file.delete(true, null);
			}
			file.create(new FileInputStream(sourceFile), true, null);
		}
		// Refresh image location
		board.getImage().setPath(imageFolder.getProjectRelativePath().toString());
		board.getImage().getFiles().get(0).setMask(fileName);
	}

	/**
	 * Copies matching files from folder into a subfolder of boardFolder and records each one in
	 * component. The subfolder takes folder's name, except that a project, or a folder named board
	 * in any case, maps to the lowercase project-template value. Files are grouped into one source
	 * per destination path and type: src/main.c and src/util.h give a SRC source and a C_INCLUDE
	 * source for boards/<id>/src. Recursion places each subfolder inside the current destination.
	 */
	private void addBoardFiles(IFolder boardFolder, ComponentType component, IContainer folder, boolean bRecurse, Dictionary<String, SourceTypeEnum> fileTypes)
			throws CoreException {
		String path = folder.getName();
		IFolder destFolder = boardFolder;
		if (folder instanceof IFolder && !"board".equals(path.toLowerCase())) {  //$NON-NLS-1$
			destFolder = boardFolder.getFolder(new Path(path));
			if (!destFolder.exists()) {
				destFolder.create(true, true, null);
			}
		} else {
			destFolder = boardFolder.getFolder(new Path(ComponentTypeEnum.PROJECT_TEMPLATE.value().toLowerCase()));
			if (!destFolder.exists()) {
				destFolder.create(true, true, null);
			}
		}
		String destpath = destFolder.getProjectRelativePath().toString();
		for (IResource member : folder.members()) {
			if (member instanceof IFolder) {
				if (bRecurse) {
					addBoardFiles(destFolder, component, (IFolder)member, bRecurse, fileTypes);	
				}
			} else if (member instanceof IFile) {
				ComponentSourceType foundSource = null;
				SourceTypeEnum type = null;
				String ext = member.getFileExtension();
				if (ext != null) {
					type = fileTypes.get(ext.toLowerCase());	
				}
				for (ComponentSourceType source : component.getSource()) {
					// Existing sources are matched by the destination path that SDKDataDrivenPaths
					// derives for them and by type, so repeated calls add files to the same source
					// instead of creating new ones.
					if (SDKDataDrivenPaths.getSourceTypeDestPath(component, source).equals(destpath) && source.getType().equals(type)) {
						foundSource = source;
						break;
					}
				}
				if (foundSource == null && type != null) {
					foundSource = createSource(destpath, type);
					component.getSource().add(foundSource);
				}
				if (foundSource != null) {
					foundSource.getFiles().add(createFile(member.getName()));
					// Any existing copy is deleted first, because IFile.create does not overwrite.
					IFile file = destFolder.getFile(member.getName());
					if (file.exists()) {
						file.delete(true, null);
					}
					file.create(((IFile)member).getContents(), true, null);
				}
			}
		}
	}

	/**
	 * Creates a board with version 1.0.0 and its project-template component, and attaches both to
	 * the tree, creating the boards and components containers when absent. No files are copied.
	 */
	public BoardType createBoard(String name, Manifest manifest) {
		BoardType board = new BoardType();
		try {
			setIdentifiable(board, name, null, "", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		Manifest.Boards boards = manifest.getBoards();
		if (boards == null) {
			boards = factory.createManifestBoards();
			manifest.setBoards(boards);
		}
		boards.getBoard().add(board);
		Manifest.Components components = manifest.getComponents();
		if (components == null) {
			components = factory.createManifestComponents();
			manifest.setComponents(components);
		}
		components.getComponent().add(createComponent(board.getId(), ComponentTypeEnum.PROJECT_TEMPLATE));
		return board;
	}

	/**
	 * Searches only the toolchain that getMCUXpressoToolchain returns, which may install a default
	 * toolchain as a side effect. Returns null when no configuration has refId.
	 */
	public DebugConfigurationType getDebugConfig(String refId, Manifest manifest) {
		ToolchainType toolchain = getMCUXpressoToolchain(manifest);
		DebugType debug = toolchain.getDebug();
		for (DebugConfigurationType config : debug.getDebugConfiguration()) {
			if (config.getId().equals(refId)) {
				return config;
			}
		}
		return null;
	}

	/**
	 * Makes sure the device refers to the MCUXpresso toolchain setting and returns the first
	 * reference that lists it. A device without settings gets a new reference to it. An existing
	 * settings list with no such reference yields null.
	 */
	public ToolchainSettingRefType getDeviceSettings(DeviceType device, Manifest manifest) {
		ToolchainSettingsRefType settings = device.getToolchainSettings();
		ToolchainSettingType mcuxDefault = getMCUXpressoToolchainSettings(manifest);
		if (settings == null) {
			settings = new ToolchainSettingsRefType();
			ToolchainSettingRefType ref = new ToolchainSettingRefType();
			ref.getIdRefs().add(mcuxDefault);
			settings.getToolchainSetting().add(ref);
			device.setToolchainSettings(settings);
		}
		for (ToolchainSettingRefType ref : settings.getToolchainSetting()) {
			if (ref.getIdRefs().contains(mcuxDefault)) {
				return ref;
			}
		}
		return null;
	}

	/**
	 * Normalises the device debug references so each refers to a single item, then returns the
	 * reference that points at the toolchain configuration with refId, or null. A reference with
	 * several targets is split into one reference per DebugConfigurationType target, each with its
	 * own copies of drivers, scripts and params; targets of other kinds are dropped. Example: one
	 * reference to debug and release with one driver becomes two references, each with a copied
	 * driver.
	 */
	public DebugConfigurationRefType getDeviceDebugConfig(DeviceType device, String refId, Manifest manifest) {
		DeviceType.DebugConfigurations configs = device.getDebugConfigurations();
		if (configs == null) {
			configs = new DeviceType.DebugConfigurations();
			configs.getDebugConfiguration().add(createDebugConfigurationRef(refId, manifest));
			device.setDebugConfigurations(configs);
		}
		// The new list is built first and swapped in after the loop, because the list being
		// iterated cannot be modified while it is iterated.
		List<DebugConfigurationRefType> refs = new ArrayList<DebugConfigurationRefType>();
		for (DebugConfigurationRefType ref : device.getDebugConfigurations().getDebugConfiguration()) {
			if (ref.getIdRefs().size() > 1) {
				for (Object item : ref.getIdRefs()) {
					if (item instanceof DebugConfigurationType) {
						DebugConfigurationRefType newRef = factory.createDebugConfigurationRefType();
						newRef.setDrivers(createDrivers(ref.getDrivers()));
						newRef.setScripts(createScripts(ref.getScripts()));
						newRef.setParams(createParams(ref.getParams()));
						newRef.getIdRefs().add(item);
						refs.add(newRef);
					}
				}
			} else {
				refs.add(ref);
			}
		}
		configs.getDebugConfiguration().clear();
		configs.getDebugConfiguration().addAll(refs);
		for (DebugConfigurationRefType ref : configs.getDebugConfiguration()) {
			// The target configuration is looked up again for each reference, and a reference
			// matches only when it contains that same object.
			DebugConfigurationType cfg = getDebugConfig(refId, manifest);
			if (cfg != null && cfg.getId().equals(refId) && ref.getIdRefs().contains(cfg)) {
				 return ref;	
			}
		}
		return null;
	}

	/**
	 * Deep-copies params. A null argument yields an empty container, never null.
	 */
	private DebugConfigurationRefType.Params createParams(DebugConfigurationRefType.Params params) {
		DebugConfigurationRefType.Params newParams = factory.createDebugConfigurationRefTypeParams();
		if (params != null) {
			for (ParamType p : params.getParams()) {
				newParams.getParams().add(createParam(p));
			}
		} else {
			return newParams;
		}
		return newParams;
	}

	/**
	 * The copy keeps the same value but gets a newly generated id instead of the original's.
	 */
	private ParamType createParam(ParamType p) {
		ParamType newParam = factory.createParamType();
		try {
			setIdentifiable(newParam, p.getName(), p.getFullName(), p.getBrief(), p.getVersion());
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		newParam.setValue(p.getValue());
		return newParam;
	}

	/**
	 * Deep-copies each script. A null argument yields an empty Scripts container.
	 */
	private DebugConfigurationRefType.Scripts createScripts(DebugConfigurationRefType.Scripts scripts) {
		DebugConfigurationRefType.Scripts newScripts = factory.createDebugConfigurationRefTypeScripts();
		if (scripts != null) {
			for (ScriptType script : scripts.getScript()) {
				newScripts.getScript().add(createScript(script));
			}
		} else {
			return newScripts;
		}
		return newScripts;
	}

	/**
	 * Copies the script fields and deep-copies its source. The source must be non-null, since
	 * createScriptSource reads it without a check.
	 */
	private ScriptType createScript(ScriptType script) {
		ScriptType newScript = factory.createScriptType();
		newScript.setEmulators(script.getEmulators());
		newScript.setScript(script.getScript());
		newScript.setSilent(script.isSilent());
		newScript.setSource(createScriptSource(script.getSource()));
		newScript.setType(script.getType());
		return newScript;
	}

	/**
	 * Copies the flags and paths and rebuilds each file entry from its mask, so the copy shares no
	 * FileType objects with the original.
	 */
	private SourceScriptType createScriptSource(SourceScriptType source) {
		SourceScriptType newSource = factory.createSourceScriptType();
		newSource.setExclude(source.isExclude());
		newSource.setMethod(source.getMethod());
		newSource.setPath(source.getPath());
		newSource.setProjectRelativePath(source.getProjectRelativePath());
		newSource.setType(source.getType());
		for (FileType file : source.getFiles()) {
			newSource.getFiles().add(createFile(file.getMask()));
		}
		return newSource;
	}

	/**
	 * Accepts the general SourceType so it can copy any driver binary. Each file entry is
	 * recreated from its mask.
	 */
	private SourceDriverBinaryType createDriverSource(SourceType source) {
		SourceDriverBinaryType newSource = new SourceDriverBinaryType();
		newSource.setExclude(source.isExclude());
		newSource.setMethod(source.getMethod());
		newSource.setPath(source.getPath());
		newSource.setType(source.getType());
		for (FileType file : source.getFiles()) {
			newSource.getFiles().add(createFile(file.getMask()));
		}
		return newSource;
	}

	/**
	 * Deep-copies each driver. A null argument yields an empty Drivers container.
	 */
	private DebugConfigurationRefType.Drivers createDrivers(DebugConfigurationRefType.Drivers drivers) {
		DebugConfigurationRefType.Drivers newDrivers = factory.createDebugConfigurationRefTypeDrivers();
		if (drivers != null) {
			for (DriverType driver : drivers.getDriver()) {
				newDrivers.getDriver().add(createDriver(driver));
			}
		} else {
			return newDrivers;
		}
		return newDrivers;
	}

	/**
	 * The id references are copied as the same objects, so the copy still points at the original
	 * memory blocks. Binaries are copied deeply.
	 */
	private DriverType createDriver(DriverType driver) {
		DriverType newDriver = factory.createDriverType();
		newDriver.getIdRefs().addAll(driver.getIdRefs());
		for (SourceDriverBinaryType binary : driver.getDriverBinary()) {
			newDriver.getDriverBinary().add(createDriverSource(binary));
		}
		return newDriver;
	}

	/**
	 * Builds a reference with empty params that holds the result of getDebugConfig, which is null
	 * when no configuration has refId.
	 */
	public DebugConfigurationRefType createDebugConfigurationRef(String refId, Manifest manifest) {
		DebugConfigurationRefType ref = new DebugConfigurationRefType();
		ref.setParams(createParams(null));
		ref.getIdRefs().add(getDebugConfig(refId, manifest));
		return ref;
	}

	/**
	 * Adds the debug reference first and then the release reference, for a device.
	 * createBoardDebugConfigurations below does the same for a board.
	 */
	public DeviceType.DebugConfigurations createDeviceDebugConfigurations(Manifest manifest) {
		DeviceType.DebugConfigurations configs = new DeviceType.DebugConfigurations();
		configs.getDebugConfiguration().add(createDebugConfigurationRef(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_DEBUG, manifest));
		configs.getDebugConfiguration().add(createDebugConfigurationRef(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_RELEASE, manifest));
		return configs;
	}

	public BoardType.DebugConfigurations createBoardDebugConfigurations(Manifest manifest) {
		BoardType.DebugConfigurations configs = new BoardType.DebugConfigurations();
		configs.getDebugConfiguration().add(createDebugConfigurationRef(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_DEBUG, manifest));
		configs.getDebugConfiguration().add(createDebugConfigurationRef(ID_COM_CRT_ADVPROJECT_CONFIG_EXE_RELEASE, manifest));
		return configs;
	}

	/**
	 * Get-or-create: a new DefinesType is attached to the element, so edits to the returned object
	 * reach the tree.
	 */
	public DefinesType getDefines(IdentifiableType type) {
		DefinesType defines = type.getDefines();
		if (defines == null) {
			defines = new DefinesType();
			type.setDefines(defines);
		}
		return defines;
	}

	/**
	 * The core gets an empty full name and brief and a generated id.
	 */
	public CoreType createDeviceCore(String name, CoreEnum type) {
		CoreType core = new CoreType();
		core.setType(type);
		try {
			setIdentifiable(core, name, "", "", null); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return core;
	}

	/**
	 * Unlike getDefines, this returns a new container without attaching it. Callers that add
	 * devices must set it on the tree, as createDevice does.
	 */
	public Manifest.Devices getDevices(Manifest manifest) {
		Manifest.Devices devices = manifest.getDevices();
		if (devices == null) {
			devices = factory.createManifestDevices();
		}
		return devices;
	}

	/**
	 * Same detached get-or-create pattern as getDevices.
	 */
	public Manifest.CoreSlaveRolesDefinitions getCoreSlaveRoles(Manifest manifest) {
		Manifest.CoreSlaveRolesDefinitions roles = manifest.getCoreSlaveRolesDefinitions();
		if (roles == null) {
			roles = factory.createManifestCoreSlaveRolesDefinitions();
		}
		return roles;
	}

	/**
	 * Attaches a new set when none exists, like getDefines.
	 */
	public MetadataSetType getMetadataSet(IdentifiableType item) {
		MetadataSetType set = item.getMetadataSet();
		if (set == null) {
			set = factory.createMetadataSetType();
			item.setMetadataSet(set);
		}
		return set;
	}

	/**
	 * Blocks always come from the core's first memory element, which is created when the core has
	 * none. The returned list is live.
	 */
	public List<MemoryBlockType> getCoreMemoryBlocks(CoreType core) {
		List<MemoryType> memories = core.getMemory();
		MemoryType memory;
		if (memories.isEmpty()) {
			memory = createMemory();
			memories.add(memory);
		} else {
			memory = memories.get(0);
		}
		return memory.getMemoryBlock();
	}

	/**
	 * Default pair for getDeviceMemoryBlocks: flash first, then RAM, both tagged with index.
	 */
	private List<MemoryBlockType> createMemoryBlocks(int index) {
		List<MemoryBlockType> blocks = new ArrayList<MemoryBlockType>();
		blocks.add(createMemoryFlash(index));
		blocks.add(createMemoryRAM(index));
		return blocks;
	}

	/**
	 * Address and size start as one zero byte each, which createTotalMemory counts as zero. Access
	 * is read-write.
	 */
	private MemoryBlockType createMemoryRAM(int index) {
		MemoryBlockType block = factory.createMemoryBlockType();
		try {
			setIdentifiable(block, "RAM" + index, "RAM", "", null); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		block.setAddr(new byte[1]);
		block.setAccess(DeviceMemoryAccesTypes.RW);
		block.setSize(new byte[1]);
		block.setType(MemoryBlocTypeEnum.RAM);
		return block;
	}

	/**
	 * Same layout as createMemoryRAM, with type FLASH and names FLASH<index>.
	 */
	public MemoryBlockType createMemoryFlash(int index) {
		MemoryBlockType block = factory.createMemoryBlockType();
		try {
			setIdentifiable(block, "FLASH" + index, "FLASH", "", null); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		block.setAddr(new byte[1]);
		block.setAccess(DeviceMemoryAccesTypes.RW);
		block.setSize(new byte[1]);
		block.setType(MemoryBlocTypeEnum.FLASH);
		return block;
	}

	private MemoryType createMemory() {
		return factory.createMemoryType();
	}

	/**
	 * Sums block sizes into kilobytes by kind: FLASH blocks feed the flash total and every other
	 * type feeds RAM. Size bytes are read as an unsigned big-endian number; for bytes 0x02 0x00
	 * 0x00 the hex text is 20000, which parses to 131072 and adds 128 KB. Division truncates, so
	 * 1500 bytes add 1 KB. Sizes above 0x7fffffff make parseInt throw NumberFormatException.
	 */
	public TotalMemoryType createTotalMemory(List<MemoryBlockType> blocks) {
		TotalMemoryType totalMemory = factory.createTotalMemoryType();
		totalMemory.setFlashSizeKb(0);
		totalMemory.setRamSizeKb(0);
		for (MemoryBlockType block : blocks) {
			String hexValue = new BigInteger(1, block.getSize()).toString(16);
			// Zero-sized blocks, such as the single-zero-byte placeholders from createMemoryFlash
			// and createMemoryRAM, add nothing to the total.
			if (!hexValue.equals("0")) { //$NON-NLS-1$
				int value = Integer.parseInt(hexValue, 16)/1024;
				if (block.getType().equals(MemoryBlocTypeEnum.FLASH)) {
					totalMemory.setFlashSizeKb(totalMemory.getFlashSizeKb() + value);
				} else {
					totalMemory.setRamSizeKb(totalMemory.getRamSizeKb() + value);
				}
			}
		}
		return totalMemory;
	}

	/**
	 * An empty list is first seeded with C and C++ entries. The first entry with the requested
	 * nature is returned, and a missing nature is appended, so after each call the list holds an
	 * entry for that nature.
	 */
	public LinkerSettingsType getLinkerSettings(DeviceType device, NatureType nature) {
		List<LinkerSettingsType> settings = device.getLinkerSettings();
		if (settings.isEmpty()) {
			settings.add(createLinkerSettings(NatureType.C_NATURE));
			settings.add(createLinkerSettings(NatureType.CPP_NATURE));
		}
		LinkerSettingsType setting = null;
		for (LinkerSettingsType s : settings) {
			if (s.getNature().equals(nature)) {
				setting = s;
				break;
			}
		}
		if (setting == null) {
			setting = createLinkerSettings(nature);
			settings.add(setting);
		}
		return setting;
	}

	private LinkerSettingsType createLinkerSettings(NatureType nature) {
		LinkerSettingsType setting = factory.createLinkerSettingsType();
		setting.setNature(nature);
		return setting;
	}

	public LinkerSettingsType.Linker createLinkerProperty(LinkerSettingType type, String value) {
		LinkerSettingsType.Linker linker = factory.createLinkerSettingsTypeLinker();
		linker.setProperty(type);
		linker.setValue(value);
		return linker;
	}

	/**
	 * When the first memory element has no blocks, default flash and RAM blocks are added,
	 * numbered by the last character of the device name: DEV3 gets FLASH3 and RAM3. That character
	 * must be a digit, otherwise Integer.parseInt throws NumberFormatException. Only one digit is
	 * used, so DEV12 yields 2.
	 */
	public List<MemoryBlockType> getDeviceMemoryBlocks(DeviceType device) {
		List<MemoryType> memories = device.getMemory();
		MemoryType memory;
		if (memories.isEmpty()) {
			memory = createMemory();
			memories.add(memory);
		} else {
			memory = memories.get(0);
		}
		List<MemoryBlockType> blocks = memory.getMemoryBlock();
		if (blocks.isEmpty()) {
			int index = Integer.parseInt(device.getName().substring(device.getName().length() - 1));
			List<MemoryBlockType> defaultMemoryBlocks = createMemoryBlocks(index);
			blocks.addAll(defaultMemoryBlocks);
		}
		return blocks;
	}

	/**
	 * Same first-memory get-or-create as getCoreMemoryBlocks, without default blocks.
	 */
	public List<MemoryBlockType> getBoardMemoryBlocks(BoardType board) {
		List<MemoryType> memories = board.getMemory();
		MemoryType memory;
		if (memories.isEmpty()) {
			memory = createMemory();
			memories.add(memory);
		} else {
			memory = memories.get(0);
		}
		return memory.getMemoryBlock();
	}

	/**
	 * Returns the device's live list, so changes made through it edit the device directly.
	 */
	public List<PackageType> getDevicePackages(DeviceType device) {
		return device.getPackage();
	}

	public List<CoreType> getDeviceCores(DeviceType device) {
		return device.getCore();
	}

	/**
	 * Unlike getDefaultCompiler, this sets no id, version or texts.
	 */
	public CompilerType createCompiler(String name, CompilerEnum value) {
		CompilerType compiler = new CompilerType();
		compiler.setName(name);
		compiler.setType(value);
		return compiler;
	}

	/**
	 * Attaches a new compilers container when none exists.
	 */
	public Manifest.Compilers getCompilers(Manifest manifest) {
		Manifest.Compilers compilers = manifest.getCompilers();
		if (compilers == null) {
			compilers = factory.createManifestCompilers();
			manifest.setCompilers(compilers);
		}
		return compilers;
	}

	public DefineType createDefine(String name, String value) {
		DefineType define = new DefineType();
		define.setName(name);
		define.setValue(value);
		return define;
	}

	public MetadataType createMetadata(String key, String value) {
		MetadataType metadata = new MetadataType();
		metadata.setKey(key);
		metadata.setValue(value);
		return metadata;
	}

	public ComponentIncludeType createIncludePath(String relativePath, IncludeTypeEnum type) {
		ComponentIncludeType includePath = new ComponentIncludeType();
		includePath.setRelativePath(relativePath);
		includePath.setType(type);
		return includePath;
	}

	/**
	 * Copies the option's base id and name, then maps its value type.
	 */
	public OptionType createOption(IOption option) {
		OptionType optionType = new OptionType();
		optionType.setId(option.getBaseId());
		optionType.setUserName(option.getName());
		setOptionType(optionType, option);
		return optionType;
	}

	/**
	 * Boolean, string and enumerated options map one to one. String-list and the other listed
	 * value type codes all map to STRING_LIST, and any other code leaves the type unset. A
	 * BuildException from reading the value type is only logged.
	 */
	public void setOptionType(OptionType optionType, IOption option) {
		try {
			switch (option.getValueType()) {
			case IOption.BOOLEAN:
				optionType.setType(OptionTypeEnum.BOOLEAN);
				break;
			case IOption.STRING:
				optionType.setType(OptionTypeEnum.STRING);
				break;
			case IOption.ENUMERATED:
				optionType.setType(OptionTypeEnum.ENUM);
				break;
			case IOption.STRING_LIST:
			case 5:
			case -5:
			case 6:
			case 7:
			case 9:
				optionType.setType(OptionTypeEnum.STRING_LIST);
				break;
			default:
				break;
			}
		} catch (BuildException e) {
			Reporter.log(e);
		}
	}

	/**
	 * The name is set first, then a generated id.
	 */
	public PackageType createPackage(String name) {
		PackageType packageType = new PackageType();
		packageType.setName(name);
		setElementId(packageType, null);
		return packageType;
	}

	public RoleType createRole(String name) {
		RoleType role = new RoleType();
		role.setName(name);
		setElementId(role, null);
		return role;
	}

	/**
	 * Returns the first usable driver binary of the block as path/mask, turning backslashes into
	 * slashes: path a\b with mask x.bin gives a/b/x.bin, and a null path gives just x.bin. Drivers
	 * with no binary or no file are skipped, and null means nothing was found. The lookup may
	 * attach empty Drivers containers to debug references.
	 */
	public String getFlashDriver(MemoryBlockType block, DeviceType device, BoardType board) {
		List<DriverType> driverList = getFlashDriverSource(block, device, board, false);
		for (DriverType driver : driverList) {
			List<SourceDriverBinaryType> binary = driver.getDriverBinary();
			if (!binary.isEmpty()) {
				SourceType source = binary.get(0);
				if (!source.getFiles().isEmpty()) {
					if (source.getPath() != null) {
						return source.getPath().replace("\\", "/") + "/" + source.getFiles().get(0).getMask(); //$NON-NLS-1$ //$NON-NLS-2$
					}
					return source.getFiles().get(0).getMask();
				}
			}
		}
		return null;
	}

	/**
	 * Points every driver of the block, creating drivers where missing, at the file named in
	 * value. A value with directories, such as drivers/flash.bin, sets path drivers and type
	 * BINARY. A bare name such as flash.bin keeps the pathName argument and selects ARCHIVE. An
	 * existing first binary keeps its type and only gets the new path; its first file mask is
	 * replaced, or a file entry is added when it has none.
	 */
	public void addFlashDriver(MemoryBlockType block, String value, DeviceType device, BoardType board, String pathName) {
		List<DriverType> driverList = getFlashDriverSource(block, device, board, true);
		java.nio.file.Path path = Paths.get(value);
		String fileName = path.getFileName().toString();
		SourceTypeEnum type;
		if (path.getNameCount() > 1) {
			pathName = path.subpath(0, path.getNameCount() - 1).toString().replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			type = SourceTypeEnum.BINARY;
		} else {
			type = SourceTypeEnum.ARCHIVE;
		}
		for (DriverType driver : driverList) {
			List<SourceDriverBinaryType> binary = driver.getDriverBinary();
			SourceDriverBinaryType source = null;
			if (!binary.isEmpty()) {
				source = binary.get(0);
				if (source != null) {
					source.setPath(pathName);
				} else {
					source = createDriverSource(pathName, type);
					binary.add(source);
				}
			} else {
				source = createDriverSource(pathName, type);
				binary.add(source);
			}
			if (source != null) {
				if (source.getFiles().isEmpty()) {
					source.getFiles().add(createFile(fileName));
				} else {
					source.getFiles().get(0).setMask(fileName);
				}
			}
		}
	}

	/**
	 * Collects the drivers whose id references include a memory block with the same id as block,
	 * first from the device's debug references and then from the board's. A reference without a
	 * Drivers container gets an empty one attached, even when create is false. With create true,
	 * each reference without a match gets a new driver pointing at block.
	 */
	private List<DriverType> getFlashDriverSource(MemoryBlockType block, DeviceType device, BoardType board, boolean create) {
		List<DriverType> driverList = new ArrayList<DriverType>();
		if (device != null && device.getDebugConfigurations() != null) {
			for (DebugConfigurationRefType config : device.getDebugConfigurations().getDebugConfiguration()) {
				DebugConfigurationRefType.Drivers drivers = null;
				boolean added = false;
				if (config.getDrivers() != null) {
					drivers = config.getDrivers();
				} else {
					drivers = factory.createDebugConfigurationRefTypeDrivers();
					config.setDrivers(drivers);
				}
				for (DriverType item : drivers.getDriver()) {
					for (Object ref : item.getIdRefs()) {
						if (ref instanceof MemoryBlockType && ((MemoryBlockType)ref).getId().equals(block.getId())) {
							driverList.add(item);
							added = true;
						}
					}
				}
				if (create && !added) {
					DriverType driver = factory.createDriverType();
					driver.getIdRefs().add(block);
					drivers.getDriver().add(driver);
					driverList.add(driver);
				}
			}
		}
		if (board != null && board.getDebugConfigurations() != null) {
			for (DebugConfigurationRefType config : board.getDebugConfigurations().getDebugConfiguration()) {
				DebugConfigurationRefType.Drivers drivers = null;
				boolean added = false;
				if (config.getDrivers() != null) {
					drivers = config.getDrivers();
				} else {
					drivers = factory.createDebugConfigurationRefTypeDrivers();
					config.setDrivers(drivers);
				}
				for (DriverType item : drivers.getDriver()) {
					for (Object ref : item.getIdRefs()) {
						if (ref instanceof MemoryBlockType && ((MemoryBlockType)ref).getId().equals(block.getId())) {
							driverList.add(item);
							added = true;
						}
					}
				}
				if (create && !added) {
					DriverType driver = factory.createDriverType();
					driver.getIdRefs().add(block);
					drivers.getDriver().add(driver);
					driverList.add(driver);
				}
			}
		}
		return driverList;
	}

	public FileType createFile(String mask) {
		FileType file = new FileType();
		file.setMask(mask);
		return file;
	}

	public SourceGeneralType createGeneralSourceType(String path, SourceTypeEnum type) {
		SourceGeneralType source = new SourceGeneralType();
		source.setPath(path);
		source.setType(type);
		return source;
	}

	public SourceDriverBinaryType createDriverSource(String path, SourceTypeEnum type) {
		SourceDriverBinaryType source = new SourceDriverBinaryType();
		source.setPath(path);
		source.setType(type);
		return source;
	}

	/**
	 * Stores the path as relativePath, the field adaptSDK keeps, whereas the general and driver
	 * sources above use path.
	 */
	public ComponentSourceType createSource(String path, SourceTypeEnum type) {
		ComponentSourceType source = new ComponentSourceType();
		source.setRelativePath(path);
		source.setType(type);
		return source;
	}

	/**
	 * Removal relies on equals of the device element. Nothing happens when the tree has no
	 * devices.
	 */
	public void deleteDevice(Manifest manifest, DeviceType device) {
		Manifest.Devices devices = manifest.getDevices();
		if (devices != null) {
			devices.getDevice().remove(device);
		}
	}

	public void deleteCore(Manifest manifest, DeviceType device, CoreType core) {
		device.getCore().remove(core);
	}

	/**
	 * A null type returns every component. Asking for CMSIS_INCLUDE also returns CMSIS components
	 * whose id is CMSIS_Include. The container comes from getComponents(manifest), which never
	 * returns null and does not attach what it creates.
	 */
	public List<ComponentType> getComponents(Manifest manifest, ComponentTypeEnum type) {
		List<ComponentType> components = new ArrayList<ComponentType>();
		Manifest.Components container = getComponents(manifest);
		if (container != null) {
			for (ComponentType component : container.getComponent()) {
				if (type == null) {
					components.add(component);
				} else if (component.getType().equals(type) || 
						(type.equals(ComponentTypeEnum.CMSIS_INCLUDE) && component.getType().equals(ComponentTypeEnum.CMSIS) && component.getId().equals("CMSIS_Include"))) { //$NON-NLS-1$
					components.add(component);
				}
			}
		}
		return components;
	}

	public Manifest.Components getComponents(Manifest manifest) {
		Manifest.Components container = manifest.getComponents();
		if (container == null) {
			container = factory.createManifestComponents();
		}
		return container;
	}

	/**
	 * Component matching by type follows getComponents(manifest, type), including its
	 * CMSIS_INCLUDE case.
	 */
	public boolean containsComponent(Manifest manifest, DeviceType device, ComponentTypeEnum type, String id) {
		List<ComponentType> components = new ArrayList<ComponentType>();
		components.addAll(getComponents(manifest, type));
		if (id != null) {
			for (ComponentType component : components) {
				if (component.getId().equals(id) && isDeviceSupported(component, device)) {
					return true;
				}
			}
			return !components.isEmpty();
		}
		return !components.isEmpty();
	}

	/**
	 * A component with an empty device list counts as supporting every device.
	 */
	private boolean isDeviceSupported(ComponentType component, DeviceType device) {
		if (component.getDevices().isEmpty()) {
			return true;
		}
		return component.getDevices().contains(device);
	}

	/**
	 * Creates a component with version 1.0.0, an empty full name and brief, and both base paths
	 * set to ./. Its id is generated by setIdentifiable and again by setPathsText, so the id kept
	 * is the one computed after the paths are set.
	 */
	public ComponentType createComponent(String name, ComponentTypeEnum type) {
		ComponentType component = factory.createComponentType();
		component.setType(type);
		try {
			setIdentifiable(component, name, "", "", "1.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
			setPathsText(component, "./", "./");
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return component;
	}

	public String getFileMask(FileType file) {
		return file.getMask();
	}

	/**
	 * Removes the board by equals when a boards container exists.
	 */
	public void deleteBoard(Manifest manifest, BoardType board) {
		Manifest.Boards boards = manifest.getBoards();
		if (boards != null) {
			boards.getBoard().remove(board);
		} else {
			manifest.setBoards(null);
		}
	}

	/**
	 * Same detached get-or-create pattern as getDevices.
	 */
	public Manifest.Boards getBoards(Manifest manifest) {
		Manifest.Boards boards = manifest.getBoards();
		if (boards == null) {
			boards = factory.createManifestBoards();
		}
		return boards;
	}

	/**
	 * Returns the first device whose package list contains pkg, or null. getDevices never returns
	 * null.
	 */
	public DeviceType getDevice(Manifest manifest, PackageType pkg) {
		Manifest.Devices devices = getDevices(manifest);
		if (devices != null) {
			for (DeviceType device : devices.getDevice()) {
				if (device.getPackage().contains(pkg)) {
					return device;
				}
			}
		} 
		return null;
	}

	/**
	 * Returns the board's examples, or a new container that is not attached to the board.
	 */
	public ExamplesType getExamples(Manifest manifest, BoardType selectedBoard) {
		ExamplesType container = selectedBoard.getExamples();
		if (container == null) {
			container = factory.createExamplesType();
		}
		return container;
	}

	/**
	 * The example gets an empty full name and brief and a generated id.
	 */
	public ExampleType createExample(String name) {
		ExampleType example = factory.createExampleType();
		try {
			setIdentifiable(example, name, "", "", null); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			Reporter.log(e);
		}
		return example;
	}

	/**
	 * Describes an external XML file as a source of type XML, with path as the folder and a single
	 * file entry for name.
	 */
	public SourceGeneralType createExternal(String path, String name) {
		SourceGeneralType source = new SourceGeneralType();
		source.setType(SourceTypeEnum.XML);
		source.setPath(path);
		FileType file = new FileType();
		file.setMask(name);
		source.getFiles().add(file);
		return source;
	}

	/**
	 * Attaches an external definitions container when none exists and returns its live list.
	 */
	public List<Manifest.ExternalDefinitions.Definition> getExternalIDs(Manifest manifest) {
		Manifest.ExternalDefinitions container = manifest.getExternalDefinitions();
		if (container == null) {
			container = factory.createManifestExternalDefinitions();
			manifest.setExternalDefinitions(container);
		}
		return container.getDefinition();
	}

	public Manifest.ExternalDefinitions.Definition createExternalID(String id) {
		Manifest.ExternalDefinitions.Definition external = factory.createManifestExternalDefinitionsDefinition();
		external.setExtID(id);
		return external;
	}

	/**
	 * Takes effect only if called before create. The board's id is regenerated when create
	 * registers it.
	 */
	public void setBoard(BoardType board) {
		this.board = board;
	}

	/**
	 * Read by create: null skips external definitions entirely, while an empty list writes an
	 * empty container.
	 */
	public void setIdentifiers(List<String> identifiers) {
		this.identifiers = identifiers;
	}

	/**
	 * Enables file copying in createBoard. The folder's project is also where the .mex
	 * configuration files are taken from.
	 */
	public void setBoardFolder(IFolder folder) {
		this.folder = folder;
	}
}
