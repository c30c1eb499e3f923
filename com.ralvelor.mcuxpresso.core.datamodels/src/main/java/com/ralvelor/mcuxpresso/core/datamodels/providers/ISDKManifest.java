package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.extern.ValidationMessage;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Version;
import org.xml.sax.SAXException;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ISDKManifest</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest#getInstance <em>Instance</em>}</li>
 * </ul>
 *
 */
public interface ISDKManifest {

	public static final String SCRIPT_FOLDER = "Script";
	public static final String FLASH_FOLDER = "Flash";

	public static final String IMPORTED_SUFFIX = "_support";
	public static final String IMPORTED_INFO_FILE = "info.properties";

	/**
	 * File names use underscores in the version suffix, e.g. board_manifest_v3_15.xml. The suffix
	 * is optional, so board_manifest.xml also matches.
	 */
	public static final String MANIFEST_FILE_REGEX = ".*_manifest(_v[0-9]+_[0-9]+)?.xml";
	/**
	 * Schema names put a dot between major and minor, e.g. sdk_manifest_v3.15.xsd, so this pattern
	 * and MANIFEST_FILE_REGEX are not interchangeable.
	 */
	public static final String MANIFEST_XSD_REGEX = ".*manifest(_v[0-9]+\\.[0-9]+)?.xsd";

	/**
	 * Prefix for bundled resources. SCHEMA_BASE is not placed under it, while XSLT_MANIFEST and
	 * PROJECT_TEMPLATES are.
	 */
	static final String RES_BASE = "rsc/";
	static final String SCHEMA_BASE = "manifest-schema/";
	static final String SCHEMA = SCHEMA_BASE + "sdk_manifest_v3.0.xsd";
	static final String SCHEMAV3_1 = SCHEMA_BASE + "sdk_manifest_v3.1.xsd";
	static final String SCHEMAV3_2 = SCHEMA_BASE + "sdk_manifest_v3.2.xsd";
	static final String SCHEMAV3_3 = SCHEMA_BASE + "sdk_manifest_v3.3.xsd";
	static final String SCHEMAV3_4 = SCHEMA_BASE + "sdk_manifest_v3.4.xsd";
	static final String SCHEMAV3_5 = SCHEMA_BASE + "sdk_manifest_v3.5.xsd";
	static final String SCHEMAV3_6 = SCHEMA_BASE + "sdk_manifest_v3.6.xsd";
	static final String SCHEMAV3_7 = SCHEMA_BASE + "sdk_manifest_v3.7.xsd";
	static final String SCHEMAV3_8 = SCHEMA_BASE + "sdk_manifest_v3.8.xsd";
	static final String SCHEMAV3_9 = SCHEMA_BASE + "sdk_manifest_v3.9.xsd";
	static final String SCHEMAV3_10 = SCHEMA_BASE + "sdk_manifest_v3.10.xsd";
	static final String SCHEMAV3_12 = SCHEMA_BASE + "sdk_manifest_v3.12.xsd";
	static final String SCHEMAV3_13 = SCHEMA_BASE + "sdk_manifest_v3.13.xsd";
	static final String SCHEMAV3_14 = SCHEMA_BASE + "sdk_manifest_v3.14.xsd";
	/**
	 * When adding a schema, also list it in SCHEMAS, which is kept newest first. Then move
	 * SCHEMA_HEAD and MANIFEST_HEAD, which both stand at 3.15 now.
	 */
	static final String SCHEMAV3_15 = SCHEMA_BASE + "sdk_manifest_v3.15.xsd";

	// schemas that can be resolved by the tool (i.e. has at least the same
	// elements as prior versions)
	static final String[] SCHEMAS = { SCHEMAV3_15, SCHEMAV3_14, SCHEMAV3_13, SCHEMAV3_12, SCHEMAV3_10,  SCHEMAV3_9, SCHEMAV3_8, SCHEMAV3_7, SCHEMAV3_6,
			SCHEMAV3_5, SCHEMAV3_4, SCHEMAV3_3, SCHEMAV3_2, SCHEMAV3_1, SCHEMA };
	/**
	 * Same _v<major>_<minor> form as the optional suffix in MANIFEST_FILE_REGEX, here naming the
	 * 3.0 schema.
	 */
	static final String DEFAULT_VERSION = "_v3_0";
	/** Current (XSD) schema head version */
	static final String SCHEMA_HEAD = SCHEMAV3_15;

	/** Current SDK head version (OSGi) */
	static final Version SDK_HEAD = new SDKVersion(2, 15, 0);

	/** Current SDK Manifest head version (OSGi) */
	static final Version MANIFEST_HEAD = new Version(3, 15, 0);

	/**
	 * Legacy version of the manifest. The older versions are not supported.
	 */
	static final Version MANIFEST_LEGACY_VERSION = new Version(3, 1, 0);

	/**
	 * Version after which it is needed to compare default dependencies between
	 * Manifests
	 */
	static final Version MANIFEST_DEPENDENCY_VERSION = new Version(3, 3, 0);

	/**
	 * Version after which paths are dynamically driven to work also with SDK
	 * distrib folder paths
	 */
	static final Version MANIFEST_DATA_DRIVEN_PATHS_VERSION = new Version(3, 8, 0);

	/**
	 * Version after which paths are relative to manifest XML
	 */
	static final Version MANIFEST_XML_RELATIVE_PATHS_VERSION = new Version(3, 10, 0);

	/**
	 * Project templates unification - uses conditional compilation
	 */
	static final Version MANIFEST_PROJECT_TEMPLATE_UNIFICATION_VERSION = new Version(3, 13, 0);

	static final String XSLT_MANIFEST = RES_BASE + "SDKTranslate.xslt";
	static final String GIT_SDK_EXTENSION = ".git_sdk";

	public enum WS_OP {
		DELETE, CREATE, UPDATE, RECREATE, NONE;
	}

	// Constants to project templates
	static final String PROJECT_TEMPLATES = RES_BASE + "templates";
	static final String PROJECT_TYPE_EXE = "com.crt.advproject.projecttype.exe";
	static final String PROJECT_TYPE_LIB = "com.crt.advproject.projecttype.lib";

	public static final String CMSIS_ID = "CMSIS_Include";
	public static final String CMSIS_COMMON_ID = "platform.Include_common";
	public static final String STARTUP_ID = "startup";

	/**
	 * These are lookup keys, not UI text. The NON-NLS markers keep Eclipse string externalization
	 * from flagging them.
	 */
	static final String META_INTERNAL_BASE_PATH = "internal.base.path"; //$NON-NLS-1$
	static final String META_INTERNAL_EXAMPLE_PATH = "internal.example.path"; //$NON-NLS-1$
	static final String META_INTERNAL_EXAMPLE_USER = "internal.example.user"; //$NON-NLS-1$
	static final String META_VENDOR_TYPE = "vendor.device.type"; //$NON-NLS-1$
	static final String META_VENDOR_FAMILY = "vendor.device.family"; //$NON-NLS-1$
	static final String META_DEVICE_MULTICORE = "vendor.device.multicore"; //$NON-NLS-1$
	static final String META_EXAMPLE_DISABLE_SECTION_ALIGN = "example.disable.section.align"; //$NON-NLS-1$

	static final String META_VENDOR = "vendor"; //$NON-NLS-1$
	static final String META_HTML = "html"; //$NON-NLS-1$
	static final String META_IOHINFO = "iohInfo"; //$NON-NLS-1$
	static final String META_KEYWORDS = "keywords"; //$NON-NLS-1$
	/**
	 * The key string differs from the constant name, so searches for the literal must use
	 * compatible_device.
	 */
	static final String META_NON_NDA_DEVICE = "compatible_device"; //$NON-NLS-1$

	static final String BAREMETAL_NAME = "baremetal";
	/**
	 * Holds the whole ${...} token, not the bare variable name, so it must be matched or
	 * substituted as a unit.
	 */
	public static final String SDK_SCRIPTS_VAR_NAME = "${SDK_SCRIPTS}";
	static final String VENDOR_DEFAULT = "NXP";

	public abstract void loadManifest() throws IOException, JAXBException;

	/**
	 * Get Name of the Manifest. This name is supplied by the SDK.
	 */
	public abstract String getManifestName();

	/**
	 * Returns the {@link File} represeting folder with base of SDK.
	 * 
	 * @return Base Folder
	 */
	public abstract File getBaseFolder();

	/**
	 * Validates manifest against XSDs
	 *
	 * @throws IOException
	 * @throws JAXBException
	 * @throws SAXException
	 */
	public abstract List<Status> simpleValidation() throws JAXBException, IOException, SAXException;

	/**
	 * Unlike simpleValidation, this reports problems as returned messages and declares no checked
	 * exceptions.
	 */
	public abstract List<ValidationMessage> extensiveValidation();

	/**
	 * Returns boards
	 *
	 */
	public abstract List<IGenericSdkBoard> getBoards();

	/**
	 * Returns supported devices
	 *
	 */
	public abstract List<IGenericSdkDevice> getDevices();

	/**
	 * Returns boards that support specified device
	 *
	 * @param deviceId DeviceType's ID
	 */
	public abstract List<IGenericSdkBoard> getSupportedBoards(String deviceId);

	/**
	 * Returns stream of Components defined by Type
	 *
	 * @param type             Enum value that specifies which component applies
	 * @param dependencyParams parameters to check transitive dependencies
	 */
	public abstract List<ComponentType> getComponents(ComponentTypeEnum type, ComplexDependenciesParams dependencyParams);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Instance</em>' attribute.
	 * @see #getInstance()
	 * @model transient="true"
	 */
	public abstract Manifest getInstance();

	/**
	 * Imports SDK package to this SDKManifest
	 *
	 * @param libsOnly import only libraries?
	 * @throws SDKException
	 * @throws IOException
	 * @throws FileNotFoundException
	 * @throws TransformerException
	 * @throws URISyntaxException
	 */
	public abstract void importPackage(boolean libsOnly)
			throws SDKException, FileNotFoundException, IOException, TransformerException, URISyntaxException;

	/***
	 * Indication wheter this model is using SDK from compressed file
	 *
	 * @return true if SDK is zip(SDK imported)
	 */
	public abstract boolean isZip();

	/***
	 * Indication wheter this model is using Imported SDK
	 */
	public abstract boolean isImported();

	/**
	 *
	 * @return short identificator forVendor
	 */
	public abstract String getId();

	/**
	 *
	 * @return name of the SDK
	 */
	public abstract String getName();

	/**
	 * Returns Manifest unique ID or null if none defined
	 *
	 * @return generic unique ID
	 */
	public abstract String getManifestUniqueID();

	/**
	 * deleteFiles, copyFiles and linkFiles share the useRel and directories flags. Only copyFiles
	 * takes overwrite, and only linkFiles can throw URISyntaxException.
	 */
	public abstract IFile deleteFiles(IContainer dest, String relName, boolean useRel, boolean directories)
			throws CoreException, IOException;

	public abstract IFile copyFiles(IContainer dest, String relName, boolean useRel, boolean directories,
			boolean overwrite) throws CoreException, IOException;

	public abstract IFile linkFiles(IContainer dest, String relName, boolean useRel, boolean directories)
			throws CoreException, IOException, URISyntaxException;

	public abstract void scan(List<String> extensions, File folder, String prefix) throws IOException;

	public abstract List<ComponentType> getComponentsById(String type, boolean includeSubcomponents);

	/**
	 * The result is keyed by Boolean, so it holds at most two non-null keys. applicableOnly
	 * narrows what is gathered.
	 */
	public abstract Map<Boolean, List<ExampleType>> getExamples(IGenericSdkBoard device, String coreId,
			boolean applicableOnly)
			throws JAXBException, SDKException, IOException;

	/**
	 * Cores are chosen here by int index, while getExampleCore takes a string role id.
	 */
	public abstract LinkerSettingsType getLinkerSettings(String deviceId, String boardId, int core);

	public abstract List<AbstractDbgCfg> getConfigurations(ChipVendor vendor);

	public abstract File getSupportFolder(String deviceId);

	public abstract File getSupportFolder(ChipVendor vendor);

	public abstract Version getVersion();

	public abstract Version getOSGiVersion();

	public abstract Map<String, String> copySourceType(File folder, ComponentType item, SourceType type,
			SDKManifestFilter boardFilter, String firstDevice);

	public abstract <T> List<T> handleExternal(SourceType srcItem, Class<T> type);

	public abstract IGenericSdkDevice getDeviceByPackageId(String partId);

	public abstract Image getImage(IPath resPath);

	public abstract InputStream getResourceStream(String path, boolean isInternal) throws IOException;

	/**
	 * The dependencies are written into the caller's list, and filter plus the complex-dependency
	 * parameters decide which qualify. Every overload declares Exception, so callers must catch
	 * broadly.
	 */
	public abstract void getDependencies(ComponentType component, List<ComponentType> dependencies,
			ComponentPredicate filter, ComplexDependenciesParams complexDependenciesParamsIds)
			throws Exception;

	public abstract int getDependencies(List<ComponentType> components, List<ComponentType> dependencies,
			ComponentPredicate filter, ComplexDependenciesParams complexDependenciesParamsIds) throws Exception;

	/**
	 * Same as the overload above, with an extra dependees list supplied by the caller.
	 */
	public abstract int getDependencies(List<ComponentType> components, List<ComponentType> dependencies,
			List<ComponentType> dependees, ComponentPredicate filter,
			ComplexDependenciesParams complexDependenciesParamsIds) throws Exception;

	/**
	 * Results go into the caller's result list rather than being returned.
	 */
	public abstract void getAllDependencies(List<ComponentType> components, List<ComponentType> result,
			ComplexDependenciesParams complexDependenciesParamsIds) throws Exception;

	public abstract ComponentType getBoardComponent(String boardId, String deviceId);

	public abstract ComponentType getDeviceComponent(IGenericSdkDevice device);

	public abstract void setActive(boolean active, boolean suppressEvent);

	public abstract boolean isActive();

	public abstract boolean isLoaded();

	public abstract SDKManifestProvider getProvider();

	/**
	 * Uses the same numeric core addressing as getLinkerSettings. memory selects a single setting.
	 */
	public abstract LinkerSettingsType.Linker getLinkerSetting(String deviceId, String boardId, int coreNumber,
			LinkerSettingType memory);

	public abstract void dispose();

	public abstract boolean isSDK();

	/**
	 * Generic on the expected type, so the resolved reference comes back already typed as T.
	 */
	public abstract <T extends IdentifiableType> T findReference(
			ExternalDefinitionType.ExternalDefinitions.Definition reference, Class<T> type);

	/**
	 * Returns string with version of initial SDK this manifest represents
	 *
	 * @param full Full version(version from OSGi) or version from manifest
	 * @return version in form X.X.X
	 */
	public abstract String getManifestVersion(boolean full);

	public abstract String getManifestRevision();

	/**
	 * Returns true if this manifest is from old SDK
	 *
	 * @return
	 */
	public abstract boolean isLegacy();

	public abstract String getVariableName(boolean macro);

	/**
	 * Returns (XSD) Schema version of this manifest
	 *
	 * @return
	 */
	public abstract Version getSchemaVersion();

	/**
	 * Declared as Object rather than String, so callers convert the result themselves.
	 */
	public abstract Object getManifestFileName(boolean fullName);

	public abstract InputStream getManifestFile() throws IOException;

	public abstract void setActiveVersion(SDKManifest.ManifestFileItem version);

	public abstract List<SDKManifest.ManifestFileItem> getManifestsFiles();

	public abstract SDKManifest.ManifestFileItem getManifestFileItem();

	/**
	 * Sets provider of reports about manifest
	 *
	 * @param callback
	 */
	public abstract void setReportCallback(SDKManifest.IReportCallback callback);

	/**
	 * Returns true if manifest is driven using data driven paths, otherwise M
	 * false is returned
	 *
	 * @return
	 */
	public abstract boolean hasDataDrivenPaths();

	public abstract IGenericSdkCore getExampleCore(ExampleType example, String roleId);

	public abstract String getExampleRoleId(ExampleType example);

	/**
	 * Declares Exception, so any failure type may reach the caller.
	 */
	public abstract ExampleType useExternalExample(String name, String id, ExampleType example) throws Exception;

	public abstract void adaptMemory(ExampleType example, TargetConfig target, String memoryKey, String size,
			String memoryUnit, Boolean isMultiCore);

	/**
	 * The longer form adds keepOriginal and additionalComponentId. Multicore is a boxed Boolean in
	 * both forms.
	 */
	public abstract void adaptMemory(ExampleType example, TargetConfig target, String memoryKey, String size,
			String memoryUnit, Boolean isMulticore, boolean keepOriginal, String additionalComponentId);

	public abstract Collection<? extends MemoryType> adaptCoreMemory(String coreId, String memoryName);

	public abstract List<IPath> getSourceDoc(String idOfSource);

	/**
	 * Returns Example ZIP file as a InputStream. User is responsible for closing
	 * the stream.
	 *
	 * @param example information about the example you wish to receive
	 * @return input stream to zip file with example
	 * @throws IOException  if there is some I/O issue
	 * @throws SDKException if there is some data inconsistency or and example cannot
	 *                      be found
	 */
	public abstract InputStream getExampleFile(ExampleType example) throws IOException, SDKException;

	/**
	 * Returns name of the example from the path
	 *
	 * @param example
	 * @return
	 * @throws IOException
	 * @throws SDKException
	 */
	public abstract String getExampleFileName(ExampleType example) throws IOException, SDKException;

	public abstract List<String> getCategories(String folderName) throws JAXBException, SDKException, IOException;

	public abstract String serializeObject(Object manifest, Class<?> classs) throws JAXBException, IOException;

	public abstract void setSubManifests(List<String> subManifests);

	public abstract List<String> getSubManifests();

	public abstract boolean pathsRelativeToXml();

	public abstract Path getExampleFolder(ExampleType exampleType, String boardId, String coreId)
			throws SDKException;

}
