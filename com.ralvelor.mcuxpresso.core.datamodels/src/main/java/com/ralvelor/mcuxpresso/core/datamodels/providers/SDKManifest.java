/*
 * Turns an SDK package, given as a folder, a single manifest XML file or a ".zip" archive, into a
 * JAXB Manifest model, and then serves lookups and file operations over that model. The
 * constructor indexes ZIP entries first, then calls loadManifest. loadManifest collects every
 * "*_manifest*.xml" candidate, sorts them by the version in their file names, and has
 * getLatestSupported pick the newest one that is pinned in preferences or that validates against a
 * known schema; buildModel then unmarshals that file once. From the model the constructor builds
 * board and device adapters, one "<name>_support" folder per device, and a workspace path variable
 * for the package folder, which linkFiles relies on. Static maps are shared by every instance:
 * they hold schema choices per manifest file and every identifiable element by id, and the
 * constructor uses the latter to rebind complex dependency references to the registered objects.
 */
package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.common.XSLTUtils;
import com.ralvelor.mcuxpresso.core.datamodels.ComponentDependencyCalculator;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.extern.ValidationMessage;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.SDKBoardAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.SDKCoreAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.SDKDeviceAdapter;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceCoreDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExamplesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType.ExternalDefinitions.Definition;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.KsdkType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.LinkerSettingsType.Linker;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Boards;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Components;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlocTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryBlockType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MemoryType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NatureType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ScriptType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.ui.SDKUIUtils;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.ComponentHandlingPolicyEnums;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.cdtvariables.IStorableCdtVariables;
import org.eclipse.cdt.utils.cdtvariables.CdtVariableResolver;
import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IPathVariableManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Version;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The Class SDKManifest (resembling the "_manifest.xml" file).
 */
@SuppressWarnings({ "restriction", "deprecation" })
public class SDKManifest implements ISDKManifest {
	// Package location exactly as given: a ".zip" archive, a folder, or one manifest file; it also
	// drives hashCode and equals, and getResourceStream resolves relative names against it.
	private String packName = null;

	// Parsed JAXB root, assigned once by buildModel; it stays null when no manifest file could be
	// selected or parsed.
	private Manifest instance;
	// packLoaded becomes true once a manifest file is selected and parsed, isLoaded keeps
	// buildModel from parsing twice, and legacy is raised whenever getLatestSupported had to pass
	// over a newer or invalid manifest file.
	private boolean packLoaded, isLoaded, legacy = false;
	// Decided once in the constructor from the ".zip" suffix; every file access branches on it
	// between ZIP entries and the file system.
	private final boolean isZip;

	// Holds whatever getLatestSupported returned: a java.nio Path for folder and single-file
	// packs, a ZipEntry for archives.
	private Object manifestPath;
	// Keyed by device support name and filled only in the constructor, with one folder per device
	// under supportFolder.
	private Map<String, File> targetFolders = new HashMap<String, File>();
	private File supportFolder;
	// Images loaded by getImage, keyed by package-relative path; null results are stored too, so a
	// failing image is not read again; dispose releases them.
	private Map<IPath, Image> cachedImages = new HashMap<IPath, Image>();
	// Set in the constructor from the "sdk.manifest.active.pref" list of deactivated manifest IDs,
	// and changed by setActive.
	private boolean active;
	private IPreferenceStore store;
	private SDKManifestProvider provider = null;
	// Maps an example that only references an external file to the full example parsed from that
	// file, so useExternalExample parses each external example once.
	private Map<Object, Object> dataCache = new HashMap<Object, Object>();

	// Schema chosen by simpleValidation; handleExternal installs it on its unmarshallers, and it
	// stays null until simpleValidation has run.
	private Schema schema;

	/*
	 * manifest versions map to avoid re-check
	 */
	private static Map<ManifestFileItem, String> itemsMap = new HashMap<ManifestFileItem, String>();
	// Both schema caches are static, so every SDKManifest shares them: itemsMap keeps the schema
	// name chosen per manifest file, schemasMap the validated Schema; dispose removes this
	// instance's entries.
	private static Map<ManifestFileItem, Schema> schemasMap = new HashMap<ManifestFileItem, Schema>();

	/*
	 * real schema elements by id, used to resolve complex logic dependencies
	 */
	private static Map<String, IdentifiableType> realSchemaElements = new HashMap<String, IdentifiableType>();

	/**
	 * The Interface IReportCallback.
	 */
	public interface IReportCallback {
		/**
		 * Report.
		 *
		 * @param pack
		 *            the pack
		 * @param report
		 *            the report
		 * @param severity
		 *            the severity
		 */
		void report(SDKManifest pack, String report, int severity);
	};

	// Optional listener, used only by copyFiles to report a forced overwrite.
	private IReportCallback reportCallback;
	private List<IGenericSdkBoard> boards;
	private List<IGenericSdkDevice> devices;
	// Kept as set by setSubManifests and returned unchanged; nothing else in this class reads it.
	private List<String> subManifests;

	// Filled once by buildZipFileList with every entry name in the archive; loadManifestAsZip and
	// scan then read it from parallel streams instead of reopening the archive.
	private Map<String, ZipEntry> indexedFiles = Collections.synchronizedMap(new HashMap<String, ZipEntry>());

	/**
	 * Manifest file item to identify a single manifest file.
	 */
	public static class ManifestFileItem {
		private Object manifestPath; // Path or ZipEntry
		private String name; // manifest file name

		/**
		 * Instantiates a new manifest file item.
		 *
		 * @param manifestItem
		 *            the manifest item
		 * @param itemName
		 *            the item name
		 */
		public ManifestFileItem(Object manifestItem, String itemName) {
			manifestPath = manifestItem;
			name = itemName;
		}

		/**
		 * Gets the manifest path. If a zip file is used, this is a ZipEntry in the zip archive. If a
		 * folder is used, this is the Path of the file;
		 *
		 * @return the manifest path.
		 */
		public Object getManifestPath() {
			return manifestPath;
		}

		/**
		 * Gets the name of the manifest.
		 *
		 * @return the manifest file name.
		 */
		public String getName() {
			return name;
		}

		/**
		 * Gets the version.
		 *
		 * @return the version
		 */
		public Version getVersion() {
			// Defaults to version 3.0 when the name has no version suffix. For example,
			// "sdk_manifest_v3_8.xml" gives group "_v3_8" and so version 3.8.0, while
			// "sdk_manifest.xml" gives 3.0.0.
			String versionText = "_v3_0"; //$NON-NLS-1$
			Pattern p = Pattern.compile(".*_manifest(_v[0-9]+_[0-9]+)?.xml"); // $NON-NLS-1$
			Matcher m = p.matcher(getName());
			if (m.find() && m.group(1) != null) {
				versionText = m.group(1);
			}

			// Strips "_v" and turns the remaining underscore into a dot, so "_v3_8" becomes "3.8",
			// which OSGi Version reads as 3.8.0.
			return new Version(versionText.replace("_v", "").replace("_", ".")); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		}

		@Override
		public boolean equals(Object obj) {
			// Two items are equal when their names and file-name versions match and they point at
			// the same file; ZIP entries are compared by entry name, so entries obtained from
			// separate openings of one archive still match.
			if (obj instanceof ManifestFileItem) {
				ManifestFileItem item = (ManifestFileItem) obj;

				if (item.getName().equals(getName()) && item.getVersion().equals(getVersion())) {
					if (item.manifestPath instanceof ZipEntry && manifestPath instanceof ZipEntry) {
						ZipEntry z1 = (ZipEntry) item.manifestPath;
						ZipEntry z2 = (ZipEntry) manifestPath;

						return z1.getName().equals(z2.getName());
					} else {
						return item.manifestPath.equals(getManifestPath());
					}
				}

				return false;
			} else {
				// Anything that is not a ManifestFileItem falls back to Object identity.
				return super.equals(obj);
			}
		}

		@Override
		public int hashCode() {
			// Derived from toString, which joins name, path and version, so items that are equal
			// by name and path also produce the same hash.
			return toString().hashCode();
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(getName()).append(" ").append(getManifestPath()).append(" ").append(getVersion()); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
			return sb.toString();
		}
	}

	private ManifestFileItem manifestFileItem;
	private List<ManifestFileItem> manifestsFiles = new ArrayList<ManifestFileItem>();

	private static final String[] SUPPORTED_FORMATS = new String[] { "pdf", "doc", "rtf", "docx", "ppt", "pptx", "txt", "mht", "chm", "index.html" }; //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$//$NON-NLS-5$ //$NON-NLS-6$//$NON-NLS-7$ //$NON-NLS-8$//$NON-NLS-9$ //$NON-NLS-10$

	private static final String KEY_INFO_SDK_ID = "sdk.id"; //$NON-NLS-1$

	private static final String KEY_INFO_SDK_VERSION = "sdk.version"; //$NON-NLS-1$

	private static final String KEY_INFO_SDK_BUILD = "sdk.build"; //$NON-NLS-1$

	private static final String KEY_INFO_DEVICE_ID = "device.id"; //$NON-NLS-1$

	private static final String KEY_INFO_DEVICE_VERSION = "device.version"; //$NON-NLS-1$

	// Sorts ascending by file-name version, so the newest manifest is last; getLatestSupported
	// walks the list from the end.
	private Comparator<ManifestFileItem> manifestComparator = new Comparator<ManifestFileItem>() {
		@Override
		public int compare(ManifestFileItem o1, ManifestFileItem o2) {

			return o1.getVersion().compareTo(o2.getVersion());
		}
	};

	/**
	 * Instantiates a new SDK manifest (from XML file or ZIP archive). The ZIP archive filename
	 * ending with ".zip"or regular file on disk.
	 *
	 * @param packName
	 *            the manifest file name
	 * @param provider
	 *            the SDK manifest provider.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws SAXException
	 *             the SAX exception
	 * @throws SDKException
	 *             the SDK exception
	 */
	public SDKManifest(String packName, SDKManifestProvider provider) throws IOException, SAXException, SDKException {
		// Order matters here: isZip and the ZIP index must be ready before loadManifest, because
		// loadManifestAsZip reads indexedFiles. Load failures are logged rather than thrown, which
		// leaves packLoaded false, instance null and the board and device lists empty.
		this.provider = provider;
		this.packName = packName;

		isZip = packName.toLowerCase().endsWith(".zip"); //$NON-NLS-1$
		supportFolder = SDKManifestProvider.getBaseSupportFolder();
		store = Activator.getDefault().getPreferenceStore();
		if (isZip) {
			buildZipFileList();
		}

		if (!packLoaded) {
			try {
				loadManifest();
			} catch (IOException | JAXBException e) {
				Reporter.log(e);
			}
		}
		// Both lists are created even when loading failed, so getBoards and getDevices return an
		// empty list rather than null after construction.
		boards = new ArrayList<IGenericSdkBoard>();
		devices = new ArrayList<IGenericSdkDevice>();

		if (packLoaded) {
			Boards internalBoards = getInstance().getBoards();
			if (internalBoards != null) {
				for (BoardType board : internalBoards.getBoard()) {
					boards.add(new SDKBoardAdapter(board));
				}
			}
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Devices internalDevices = getInstance()
					.getDevices();
			if (internalDevices != null) {
				for (DeviceType device : internalDevices.getDevice()) {
					devices.add(new SDKDeviceAdapter(device));
				}
			}

			// Each device gets the folder "<support name>_support" under the common support
			// folder; getSupportFolder, isImported, importPackage and setActive all look it up
			// here by support name.
			for (IGenericSdkDevice device : getDevices()) {
				String name = SDKManifestProvider.getDeviceSupportName(device.getId());
				File targetFolder = new File(supportFolder, name + "_support"); //$NON-NLS-1$
				targetFolders.put(name, targetFolder);
			}
			// The preference holds the unique IDs of deactivated manifests, each followed by ";"
			// (see setActive); a plain substring test decides whether this one is listed.
			String list = store.getString("sdk.manifest.active.pref"); //$NON-NLS-1$
			active = list == null ? true : !list.contains(getManifestUniqueID());
			refreshVariables();
		}
		// Without a model or a component list there is nothing to register or rebind, so
		// construction ends here.
		if (getInstance() == null || getInstance().getComponents() == null) {
			return;
		}

		// Update complex logic dependencies
		if (getInstance() != null) {
			// Registers components, boards, devices with their cores, compilers and toolchains by
			// id in the static map; a later manifest with the same id replaces the earlier entry.
			if (getInstance().getComponents() != null) {
				for (ComponentType component : getInstance().getComponents().getComponent()) {
					realSchemaElements.put(component.getId(), component);
				}
			}
			if (getInstance().getBoards() != null) {
				for (BoardType board : getInstance().getBoards().getBoard()) {
					realSchemaElements.put(board.getId(), board);
				}
			}
			if (getInstance().getDevices() != null) {
				for (DeviceType device : getInstance().getDevices().getDevice()) {
					realSchemaElements.put(device.getId(), device);
					for (CoreType core : device.getCore()) {
						realSchemaElements.put(core.getId(), core);
					}
				}
			}
			if (getInstance().getCompilers() != null) {
				for (CompilerType compiler : getInstance().getCompilers().getCompiler()) {
					realSchemaElements.put(compiler.getId(), compiler);
				}
			}
			if (getInstance().getToolchains() != null) {
				for (ToolchainType toolchain : getInstance().getToolchains().getToolchain()) {
					realSchemaElements.put(toolchain.getId(), toolchain);
				}
			}
			// With the registry filled, walks each component's dependency tree so its references
			// point at the registered objects.
			for (ComponentType component : getInstance().getComponents().getComponent()) {
				TopLevelComponentDependenciesType complex = component.getDependencies();
				if (complex != null) {
					List<Object> logics = complex.getAnyOfOrAllOrNot();
					updateComplexDependencies(logics, true);
				}
			}
		}
	}

	/**
	 * Find complex logic depenendencies and update schema element info to a real object.
	 *
	 * @param logics
	 *            the complex logic dependencies.
	 * @param includeAll
	 *            the include all
	 */
	private void updateComplexDependencies(List<Object> logics, boolean includeAll) {
		// Walks the anyOf/all/not tree recursively. Each leaf reference (component, board, device,
		// core, compiler or toolchain) has its value replaced by the object registered under the
		// same id, which may come from another loaded manifest; ids that are not registered are
		// left as they are. With includeAll false only the first alternative of an anyOf is
		// followed; the constructor passes true.
		for (Object item : logics) {
			if (item instanceof AnyOfLogicType) {
				AnyOfLogicType element = (AnyOfLogicType) item;
				List<Object> complex = element.getAnyOfOrAllOrNot();
				if (includeAll) {
					updateComplexDependencies(complex, includeAll);
				} else {
					if (!complex.isEmpty()) {
						List<Object> subLogic = new ArrayList<Object>(1);
						subLogic.add(complex.get(0));
						updateComplexDependencies(subLogic, includeAll);
					}
				}
			} else if (item instanceof AllLogicType) {
				AllLogicType element = (AllLogicType) item;
				List<Object> complex = element.getAnyOfOrAllOrNot();
				if (!complex.isEmpty()) {
					updateComplexDependencies(complex, includeAll);
				}
			} else if (item instanceof NotLogicType) {
				NotLogicType element = (NotLogicType) item;
				List<Object> complex = element.getAnyOfOrAllOrNot();
				if (!complex.isEmpty()) {
					updateComplexDependencies(complex, includeAll);
				}
			} else if (item instanceof ComponentDependencyType) {
				ComponentDependencyType element = (ComponentDependencyType) item;
				ComponentType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					ComponentType saveComp = (ComponentType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			} else if (item instanceof BoardDependencyType) {
				BoardDependencyType element = (BoardDependencyType) item;
				BoardType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					BoardType saveComp = (BoardType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			} else if (item instanceof DeviceDependencyType) {
				DeviceDependencyType element = (DeviceDependencyType) item;
				DeviceType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					DeviceType saveComp = (DeviceType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			} else if (item instanceof DeviceCoreDependencyType) {
				DeviceCoreDependencyType element = (DeviceCoreDependencyType) item;
				CoreType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					CoreType saveComp = (CoreType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			} else if (item instanceof CompilerDependencyType) {
				CompilerDependencyType element = (CompilerDependencyType) item;
				CompilerType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					CompilerType saveComp = (CompilerType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			} else if (item instanceof ToolchainDependencyType) {
				ToolchainDependencyType element = (ToolchainDependencyType) item;
				ToolchainType dep = element.getValue();
				if (realSchemaElements.containsKey(dep.getId())) {
					ToolchainType saveComp = (ToolchainType) realSchemaElements.get(dep.getId());
					element.setValue(saveComp);
				}
			}
		}
	}

	/**
	 * Check if this pack is legacy pack.
	 *
	 * @param pack
	 *            the pack
	 * @return true, if the pack schema version is not above the legacy version
	 *
	 */
	public static boolean isLegacySDK(ISDKManifest pack) {
		// Returns true only when the pack has a schema version at or below
		// MANIFEST_LEGACY_VERSION; a null pack or an unknown version yields false.
		boolean legacy = false;
		Version version = pack != null ? pack.getSchemaVersion() : null;
		if (version != null && version.compareTo(SDKManifest.MANIFEST_LEGACY_VERSION) <= 0) {
			legacy = true;
		}
		return legacy;
	}

	/**
	 * Clear variables.
	 */
	private void clearVariables() {
		// Applies only to packs read from disk (manifestPath is a Path). It removes both the
		// Eclipse path variable and the CDT workspace macro of the same name, then persists the
		// CDT variables; failures are logged, not thrown.
		if (!isZip) {
			if (manifestPath instanceof Path) {
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				IPathVariableManager pathMan = workspace.getPathVariableManager();
				if (pathMan.validateName(getVariableName(false)).isOK()) {
					try {
						pathMan.setURIValue(getVariableName(false), null);
						IStorableCdtVariables macros = CCorePlugin.getUserVarSupplier().getWorkspaceVariablesCopy();
						macros.deleteMacro(getVariableName(false));
						CCorePlugin.getUserVarSupplier().setWorkspaceVariables(macros);
						CCorePlugin.getUserVarSupplier().storeWorkspaceVariables(true);

					} catch (CoreException e) {
						String message = NLS.bind(Messages.SDKManifest_14a, getVariableName(false), getId());
						Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
								message));
					}
				} else {
					String message = NLS.bind(Messages.SDKManifest_14a, getVariableName(false), getId());
					Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
							message));
				}
			}
		}
	}

	/**
	 * Refresh variables.
	 */
	private void refreshVariables() {
		// Registers the package folder under getVariableName(false) twice, as an Eclipse path
		// variable (stored as a URI) and as a CDT workspace macro, so links created by linkFiles
		// resolve. Backslashes become slashes first so the path validates as an IPath. ZIP packs
		// get no variable.
		if (!isZip) {
			if (manifestPath instanceof Path) {
				IWorkspace workspace = ResourcesPlugin.getWorkspace();
				IPathVariableManager pathMan = workspace.getPathVariableManager();
				String path = getBaseFolder().toString().replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
				IPath value = new org.eclipse.core.runtime.Path(path);
				if (pathMan.validateName(getVariableName(false)).isOK() && pathMan.validateValue(value).isOK()) {
					try {
						// Auto-convert to URI
						pathMan.setURIValue(getVariableName(false), value.toFile().toURI());
						IStorableCdtVariables macros = CCorePlugin.getUserVarSupplier().getWorkspaceVariablesCopy();
						macros.createMacro(getVariableName(false), 5, value.toOSString());
						CCorePlugin.getUserVarSupplier().setWorkspaceVariables(macros);
						CCorePlugin.getUserVarSupplier().storeWorkspaceVariables(true);
					} catch (CoreException e) {
						String message = NLS.bind(Messages.SDKManifest_14, new Object[] { getVariableName(false), value, getId() });
						Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
								message));
					}
				} else {
					String message = NLS.bind(Messages.SDKManifest_14, new Object[] { getVariableName(false), value, getId() });
					Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
							message));
				}
			}
		}
	}

	@Override
	public String getVariableName(boolean quote) {
		// The plain name is the manifest id with dots and dashes replaced by underscores, for
		// example "a.b-c" becomes "a_b_c". The quoted form wraps that name as a CDT variable
		// reference.
		if (quote) {
			return CdtVariableResolver.createVariableReference(getVariableName(false));
		} else {
			return getId().replace(".", "_").replace("-", "_"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
		}
	}

	@Override
	public SDKManifestProvider getProvider() {
		return provider;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest#getSupportFolder(java.lang.String)
	 */
	@Override
	public File getSupportFolder(String deviceId) {
		// Returns null when no device of this manifest produced that support name during
		// construction.
		String name = SDKManifestProvider.getDeviceSupportName(deviceId);
		return targetFolders.get(name);
	}

	@Override
	public File getSupportFolder(ChipVendor chip) {
		// The chip name is used directly as the key, so it has to match a support name computed in
		// the constructor.
		String name = chip.getChip();
		return targetFolders.get(name);
	}

	@Override
	public String getManifestName() {
		return packName;
	}

	@Override
	public String getManifestUniqueID() {
		// Combines the provider location and the manifest id with a space between them; without a
		// provider the package location is used instead. setActive stores this value in
		// preferences.
		if (provider != null) {
			return provider.getLocation().toString() + " " + getId(); //$NON-NLS-1$
		}
		return getManifestName();
	}

	@Override
	public File getBaseFolder() {
		// Git-backed packs take their folder from the Git SDK "location" property and return null
		// when it is unset. Otherwise a folder pack is its own base, and a ZIP or single XML file
		// yields the folder that contains it.
		if (provider != null && provider.getProviderType() == IGenericSdkProvider.ProviderType.PROVIDER_GIT) {
			String baseFolder = SDKGitRepoProvider.getGitSdkProperty(provider.getGitLink(), "location"); //$NON-NLS-1$
			if (baseFolder != null) {
				return new File(baseFolder);
			}
			return null;
		}

		File file = new File(packName);
		if (file.isDirectory()) {
			return file;
		}
		return new File(file.getParent());
	}

	@Override
	public void loadManifest() throws IOException, JAXBException {
		// Chooses the loader by pack kind. refreshVariables runs on every call, even when the pack
		// is already loaded.
		if (!packLoaded) {
			if (isZip) {
				loadManifestAsZip();
			} else {
				File file = new File(packName);
				if (file.isDirectory()) {
					loadManifestAsFolder();
				} else {
					loadSingleManifest(file);
				}
			}
		}
		refreshVariables();
	}

	/**
	 * Load single manifest.
	 *
	 * @param file
	 *            the file
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws JAXBException
	 *             the JAXB exception
	 */
	private void loadSingleManifest(File file) throws IOException, JAXBException {
		// A lone file still goes through getLatestSupported, so it must be at or below
		// MANIFEST_HEAD and pass validation (or be pinned), otherwise an IOException propagates.
		manifestsFiles.clear();
		manifestsFiles.add(new ManifestFileItem(file.toPath(), file.getName()));
		manifestPath = getLatestSupported(manifestsFiles);
		buildModel();
		packLoaded = true;
	}

	/**
	 * Load manifest as folder.
	 *
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws JAXBException
	 *             the JAXB exception
	 */
	private void loadManifestAsFolder() throws IOException, JAXBException {
		// Looks only at the folder's direct children. An empty match list leaves packLoaded false
		// without any error.
		Path dir = Paths.get(packName);
		manifestsFiles.clear();
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir);) {
			for (Path entry : stream) {
				File file = entry.toFile();

				if (file != null && file.getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")) { //$NON-NLS-1$
					manifestsFiles.add(new ManifestFileItem(entry, file.getName()));
				}
			}
		}

		Collections.sort(manifestsFiles, manifestComparator);
		if (!manifestsFiles.isEmpty()) {
			manifestPath = getLatestSupported(manifestsFiles);
			buildModel();
			packLoaded = true;
		}

	}

	/** {@inheritDoc} */
	@Override
	public Version getSchemaVersion() {
		// Stays null until getLatestSupported has chosen a file.
		if (manifestFileItem != null) {
			return manifestFileItem.getVersion();
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public ManifestFileItem getManifestFileItem() {
		return manifestFileItem;
	}

	/** {@inheritDoc} */
	@Override
	public Object getManifestFileName(boolean addPath) {
		// With addPath the Path or ZipEntry of the chosen file is returned, otherwise its file
		// name; before a choice is made the package location is returned.
		if (manifestFileItem != null) {
			if (addPath) {
				return manifestFileItem.getManifestPath();
			}
			return manifestFileItem.getName();
		}
		return packName;
	}

	/**
	 * Select a manifest according to manifest schema version ranking. The algorithm checks for the
	 * more recent ones first.
	 *
	 * @param items
	 *            the sorted manifest file items.
	 * @return the latest supported object (must be loaded after)
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private Object getLatestSupported(List<ManifestFileItem> items) throws IOException {

		// Runs up to two passes from newest to oldest. When "sdk.manifests.versions.enabled" is
		// set, the first pass parses each file for its id and accepts a file whose version equals
		// the one pinned as "id=X.Y.Z" in "sdk.manifest.versions.pref", without schema validation.
		// The second pass accepts the first file that validates, caching its Schema in schemasMap.
		// Files above MANIFEST_HEAD are skipped in both passes, and any skipped or failed file
		// sets legacy, so choosing an older file logs a warning instead of a debug note.
		boolean latest = true;
		boolean error = false;
		String manifestName = null;
		String list = store.getString("sdk.manifest.versions.pref"); //$NON-NLS-1$
		if (store.getBoolean("sdk.manifests.versions.enabled")) { //$NON-NLS-1$
			for (int i = items.size() - 1; i >= 0; i--) {
				try {
					ManifestFileItem item = items.get(i);

					// A file newer than MANIFEST_HEAD cannot be handled; it is skipped, and
					// everything chosen after it counts as not latest.
					if (item.getVersion().compareTo(MANIFEST_HEAD) > 0) {
						latest = false;
						legacy = true;

					} else {
						JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
						Unmarshaller um = jc.createUnmarshaller();
						InputStream stream = getManifestFile(item.getManifestPath());
						JAXBElement<Manifest> root;
						root = um.unmarshal(new StreamSource(stream), Manifest.class);
						stream.close();
						manifestName = root.getValue().getId();
						// The id has to occur somewhere in the pinned list; otherwise this file is
						// not considered in the first pass.
						if (!list.contains(manifestName)) {
							continue;
						}
						// Captures the three-part version after "id="; for list "myid=3.8.0;" and
						// id "myid" the group is "3.8.0", which equals Version 3.8's toString
						// "3.8.0".
						String pattern = manifestName + "=([0-9]+\\.[0-9]+\\.[0-9]+)[;]?"; //$NON-NLS-1$
						Pattern regex = Pattern.compile(pattern);
						Matcher m = regex.matcher(list);
						// Set once a pin for this id exists; if no file ends up matching it, the
						// warning after the loop reports the pin and the list.
						error = true;
						if (m.find()) {
							String versionToMatch = m.group(1);
							if (versionToMatch.equals(item.getVersion().toString())) {
								// OK, good match
								if (!latest) {
									// Reached only on a pinned match; a match that is not the
									// newest file is logged as a warning.
									String message = NLS.bind(Messages.SDKManifest_20, item.getName());
									Reporter.log(
											new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
								} else {
									String message = NLS.bind(Messages.SDKManifest_20a, item.getName());
									Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", message); //$NON-NLS-1$
								}
								manifestFileItem = item;
								return item.getManifestPath();
							}
						}
					}
				} catch (JAXBException e) {
					Reporter.log(e);
				}
			}

		}
		if (error) {
			String msg = NLS.bind(Messages.SDKManifest_18, manifestName, list);
			Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", msg)); //$NON-NLS-1$
		}
		for (int i = items.size() - 1; i >= 0; i--) {
			ManifestFileItem item = items.get(i);
			InputStream stream = null;
			if (item.getVersion().compareTo(MANIFEST_HEAD) > 0) {
				latest = false;
				legacy = true;
				continue;
			}
			try {
				List<Status> status = new ArrayList<Status>();
				// A file that validated before is reused without parsing, unless pinning is
				// enabled, in which case it is always re-checked.
				if (schemasMap.containsKey(item) && !store.getBoolean("sdk.manifests.versions.enabled")) { //$NON-NLS-1$
					manifestFileItem = item;
					return item.getManifestPath();
				}
				JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
				Unmarshaller um = jc.createUnmarshaller();
				stream = getManifestFile(item.getManifestPath());
				StreamSource streamSource = new StreamSource(stream);
				// The public and system IDs set here form the key under which validateSchema
				// caches a successful result.
				initializeStream(streamSource, item.getManifestPath());
				Schema checkedSchema = validateSchema(status, um, streamSource, getLatestSchema(item, true));
				stream.close();
				// The file is accepted only when a schema came back and no warning or error was
				// collected.
				if (checkedSchema != null && status.isEmpty()) {
					if (!latest) {
						String message = NLS.bind(Messages.SDKManifest_20, item.getName());
						Reporter.log(
								new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
					} else {
						String message = NLS.bind(Messages.SDKManifest_20a, item.getName());
						Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", message); //$NON-NLS-1$
					}
					schemasMap.put(item, checkedSchema);
					manifestFileItem = item;
					return item.getManifestPath();
				}
				// Every validation message of the rejected file is logged as an error under one
				// MultiStatus before the next older file is tried.
				MultiStatus log = new MultiStatus("com.ralvelor.mcuxpresso.core.datamodels", 0, //$NON-NLS-1$
						Messages.SDKManifest_19 + item.getManifestPath(), null);
				for (Status s : status) {
					log.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", s.getMessage())); //$NON-NLS-1$
				}

				Reporter.log(log);
				latest = false;
				legacy = true;

			} catch (JAXBException | IOException | SAXException e) {
				latest = false;
				legacy = true;
				continue;
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						Reporter.log(e);
					}
				}
			}
		}

		// Reached when no candidate was accepted; callers catch and log this, and the pack stays
		// unloaded.
		throw new IOException(Messages.SDKManifest_29 + packName);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest#getManifestsFiles()
	 */
	@Override
	public List<ManifestFileItem> getManifestsFiles() {
		return manifestsFiles;
	}

	/**
	 * Load manifest as zip.
	 *
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws JAXBException
	 *             the JAXB exception
	 */
	private void loadManifestAsZip() throws IOException, JAXBException {
		// Candidates come from the entry index built in the constructor, skipping entries under
		// "__MACOSX" folders. The parallel stream adds to a synchronized list in no fixed order,
		// and the sort afterwards restores version order.
		manifestsFiles.clear();
		List<ManifestFileItem> syncManifestsFiles = Collections.synchronizedList(new ArrayList<ManifestFileItem>());
		indexedFiles.entrySet().parallelStream()
			.filter(indexedFileEntry -> !indexedFileEntry.getKey().contains("__MACOSX")) //$NON-NLS-1$
	        .filter(indexedFileEntry -> indexedFileEntry.getKey().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")) //$NON-NLS-1$
			.forEach(indexedFileEntry -> syncManifestsFiles.add(new ManifestFileItem(indexedFileEntry.getValue(), indexedFileEntry.getKey())));
		manifestsFiles.addAll(syncManifestsFiles);
		Collections.sort(manifestsFiles, manifestComparator);
		try {
			if (!manifestsFiles.isEmpty()) {
				manifestPath = getLatestSupported(manifestsFiles);
				buildModel();
				packLoaded = true;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void setReportCallback(IReportCallback reportCallback) {
		this.reportCallback = reportCallback;
	}

	/**
	 * Builds the model instance out of loaded manifest.
	 *
	 * @throws JAXBException
	 *             the JAXB exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void buildModel() throws JAXBException, IOException {
		// Parses the file at manifestPath without a schema, so it must run after
		// getLatestSupported has set that path; the isLoaded flag keeps it from parsing a second
		// time.
		JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
		if (!isLoaded) {
			Unmarshaller um = jc.createUnmarshaller();
			InputStream stream;
			stream = getManifestFile(manifestPath);
			StreamSource source = new StreamSource(stream);
			JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
			instance = root.getValue();
			stream.close();
			isLoaded = true;
		}
	}

	@Override
	public Manifest getInstance() {
		return instance;
	}

	@Override
	public List<Status> simpleValidation() throws JAXBException, IOException, SAXException {
		// Validates the selected file against the schema picked by getLatestSchema and keeps the
		// resulting Schema for handleExternal. For internal and project providers the messages are
		// discarded, so those packs always report no problems.
		if (!packLoaded) {
			loadManifest();
		}

		JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
		Unmarshaller um = jc.createUnmarshaller();
		InputStream stream = getManifestFile(manifestPath);

		List<Status> status = new ArrayList<Status>();

		StreamSource streamSource = new StreamSource(stream);
		initializeStream(streamSource, manifestPath);
		schema = validateSchema(status, um, streamSource, getLatestSchema(getManifestFileItem(), false));
		stream.close();
		IGenericSdkProvider.ProviderType type = provider.getProviderType();
		if (IGenericSdkProvider.ProviderType.PROVIDER_INTERNAL.equals(type)
				|| IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(type)) {
			status.clear();
		}
		return status;
	}

	/**
	 * Latest schema (to use for validation).
	 *
	 * @param item
	 *            the item
	 * @param log
	 *            the log
	 * @return the string
	 */
	private String getLatestSchema(ManifestFileItem item, boolean log) {
		// Unless pinning is enabled, a cached choice for this file is returned. Otherwise each
		// name in SCHEMAS is read as a version ("..._v3.9.xsd" gives 3.9, no suffix gives 3.0),
		// the manifest is validated against it, and the first schema whose version is at or above
		// the manifest's, with no messages, is cached and returned. For a manifest at 3.8, a valid
		// 3.6 schema is passed over and a valid 3.9 schema is taken. Without a match, the v3.0
		// schema name is returned.
		try {
			JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
			Unmarshaller um = jc.createUnmarshaller();
			if (itemsMap.containsKey(item) && !store.getBoolean("sdk.manifests.versions.enabled")) { //$NON-NLS-1$
				return itemsMap.get(item);
			}
			Version version = item.getVersion();
			for (String schema : ISDKManifest.SCHEMAS) {
				String versionText = "_v3_0"; //$NON-NLS-1$
				Pattern p = Pattern.compile(".*manifest(_v[0-9]+\\.[0-9]+)?.xsd"); //$NON-NLS-1$
				Matcher m = p.matcher(schema);
				if (m.find() && m.group(1) != null) {
					versionText = m.group(1);
				}
				List<Status> validationResults = new ArrayList<>();

				InputStream stream = null;
				try {
					stream = getManifestFile(item.getManifestPath());
					StreamSource streamSource = new StreamSource(stream);
					initializeStream(streamSource, item.getManifestPath());
					validateSchema(validationResults, um, streamSource, schema);
					// Unlike the manifest file names, schema names separate major and minor with a
					// dot, so "_v3.9" reduces to "3.9" after "_v" is removed.
					if (new Version(versionText.replace("_v", "").replace("_", ".")).compareTo(version) >= 0) { //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
						if (validationResults.isEmpty()) {
							if (log) {
								String message = NLS.bind(Messages.SDKManifest_34, schema,
										item.getManifestPath());
								Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", message); //$NON-NLS-1$
							}
							itemsMap.put(item, schema);
							return schema;
						}
					}
				} catch (IOException e) {
					if (log) {
						Reporter.log(e);
					}
				} catch (SAXException e) {
					// Exceptions without a message are not logged, to reduce noise.
					if (log) {
						if (e.getMessage() != null && !e.getMessage().isEmpty()) {
							Reporter.log(e);
						}
					}
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							if (log) {
								Reporter.log(e);
							}
						}
					}
				}

			}
		} catch (JAXBException e) {
			Reporter.log(e);
		}
		return "manifest-schema/sdk_manifest_v3.0.xsd"; //$NON-NLS-1$
	}

	/**
	 * Initialize stream.
	 *
	 * @param source
	 *            the source
	 * @param manifestPath
	 *            the manifest path
	 */
	private void initializeStream(StreamSource source, Object manifestPath) {
		// The public ID is the package location and the system ID is the absolute file path or the
		// archive entry name; together they key the validation cache. A manifestPath of any other
		// type leaves both unset.
		String path;
		if (manifestPath instanceof Path) {
			Path filePath = (Path) manifestPath;
			path = filePath.toFile().getAbsolutePath();
		} else if (manifestPath instanceof ZipEntry) {
			ZipEntry zipEntry = (ZipEntry) manifestPath;
			path = zipEntry.getName();
		} else {
			return;
		}
		source.setPublicId(packName);
		source.setSystemId(path);
	}

	/**
	 * Validate schema.
	 *
	 * @param status
	 *            the status
	 * @param um
	 *            the um
	 * @param source
	 *            the source
	 * @param schemaToUse
	 *            the schema to use
	 * @return the schema
	 * @throws SAXException
	 *             the SAX exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static synchronized Schema validateSchema(final List<Status> status, Object um, StreamSource source, String schemaToUse)
			throws SAXException, IOException {
		// The method is static and synchronized because it reads and writes the cache shared by
		// all instances. A source already validated under the same public and system IDs returns
		// its recorded schema at once, without validating again.
		String cachedSchemaName = SDKCachedState.getSchemaForValidatedSdk(source.getPublicId(), source.getSystemId());
		if (cachedSchemaName != null) {
			return SDKCachedState.getSchema(cachedSchemaName);
		}

		// When the input stream supports marking, it is marked here and reset before each validate
		// call.
		Optional.ofNullable(source)
				.map(StreamSource::getInputStream)
				.filter(InputStream::markSupported)
				.ifPresent(is -> is.mark(0));
		Exception lastException = null;
		// A null schema name means trying every entry of SCHEMAS in order; otherwise only the
		// given one is tried.
		for (String schemaName : schemaToUse == null ? SCHEMAS : new String[] { schemaToUse }) {
			try {
				// The list is cleared on each attempt, so after the loop it holds only the
				// messages of the last schema tried.
				status.clear();
				Schema schema = SDKCachedState.getSchema(schemaName);
				// The schema is also installed on the given unmarshaller or marshaller, so later
				// unmarshalling through it validates too; any other object type counts as a failed
				// attempt.
				if (um instanceof Unmarshaller) {
					((Unmarshaller) um).setSchema(schema);
				} else if (um instanceof Marshaller) {
					((Marshaller) um).setSchema(schema);
				} else {
					throw new SAXException(Messages.SDKManifest_22);
				}
				Validator validator = schema.newValidator();
				// Warnings as well as errors are collected, and either one makes the attempt count
				// as failed.
				validator.setErrorHandler(new ErrorHandler() {

					@Override
					public void warning(SAXParseException exception) throws SAXException {
						status.add(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", exception.getMessage(), exception)); //$NON-NLS-1$
					}

					@Override
					public void fatalError(SAXParseException exception) throws SAXException {
						status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", exception.getMessage(), exception)); //$NON-NLS-1$
					}

					@Override
					public void error(SAXParseException exception) throws SAXException {
						status.add(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", exception.getMessage(), exception)); //$NON-NLS-1$

					}
				});
				if (source != null) {
					if (source.getInputStream().markSupported()) {
						source.getInputStream().reset();
					}
					validator.validate(source, null);
				}
				// The first schema that produced no message is recorded in the shared cache under
				// the source's IDs and returned.
				if (status.isEmpty()) {
					SDKCachedState.addValidatedSdk(source.getPublicId(), source.getSystemId(), schemaName);
					return schema;
				}
			} catch (Exception e) {
				Reporter.log(e);
				lastException = e;
			}
		}

		// If any attempt threw, the last exception is rethrown wrapped; if attempts only produced
		// messages, null is returned with the messages of the last attempt left in the list.
		if (lastException != null) {
			throw new SAXException(lastException);
		}

		return null;
	}

	@Override
	public List<IGenericSdkBoard> getBoards() {
		return boards;
	}

	@Override
	public List<IGenericSdkDevice> getDevices() {
		return devices;
	}

	/**
	 * Gets the supported boards.
	 *
	 * @param deviceId
	 *            the device id
	 * @return the supported boards
	 */
	@Override
	public List<IGenericSdkBoard> getSupportedBoards(String deviceId) {
		// A board counts as supported when its package id equals one of the device's package ids.
		// An unknown device id yields an empty list.
		List<IGenericSdkBoard> boardsList = new ArrayList<IGenericSdkBoard>();
		DeviceType device = getDeviceById(deviceId);
		if (device != null) {
			for (IGenericSdkBoard board : getBoards()) {
				List<PackageType> packages = device.getPackage();
				for (PackageType p : packages) {
					if (board.getPackage().getId().equals(p.getId())) {
						boardsList.add(board);
					}
				}
			}
			return boardsList;
		}
		return boardsList;
	}

	@Override
	public List<ComponentType> getComponents(ComponentTypeEnum type, ComplexDependenciesParams complexDependenciesParamsIds) {
		// Keeps components of the requested type that SDKManifestProvider.isComponentSupported
		// accepts for the given board, device and related ids; with no component list the result
		// is empty.
		Components components = instance.getComponents();
		List<ComponentType> result = new ArrayList<ComponentType>();
		if (components != null) {
			for (ComponentType component : components.getComponent()) {
				if (component.getType().equals(type)) {
					if (SDKManifestProvider.isComponentSupported(component, complexDependenciesParamsIds)) {
						result.add(component);
					}
				}
			}
			return result;
		}
		return result;
	}

	@Override
	public String toString() {
		// Before any manifest is chosen this gives the text "null".
		return "" + manifestPath; //$NON-NLS-1$
	}

	/**
	 * Gets the input stream on a file in the manifest either in ZIP archive or in folder.
	 *
	 * @param name
	 *            the file name
	 * @param external
	 *            the external
	 * @return the resource stream
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@Override
	public InputStream getResourceStream(String name, boolean external) throws IOException {
		// Opens a fresh archive for every call on ZIP packs; handleExternal uses the private
		// overload to share one archive across many lookups.
		return getResourceStream(null, name, external);
	}

	/**
	 * Gets the input stream on a file in the manifest either in ZIP archive or in folder.
	 *
	 * @param zipFile
	 *            the zip file to avoid creating a new single file each time
	 * @param name
	 *            the file name
	 * @param external
	 *            the external file
	 * @return the resource stream
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private InputStream getResourceStream(ZipFile zipFile, String name, boolean external) throws IOException {
		if (isZip && !external) {
			// Relative markers are removed wherever they occur, not only at the start, so
			// ".\src\a.c" becomes "src\a.c" and "./src/a.c" becomes "src/a.c".
			name = name.replace(".\\\\", ""); //remove "\\" first //$NON-NLS-1$ //$NON-NLS-2$
			name = name.replace(".\\", "");//$NON-NLS-1$//$NON-NLS-2$
			name = name.replace(".\\", "");//$NON-NLS-1$//$NON-NLS-2$
			name = name.replace(".//", "");//$NON-NLS-1$ //$NON-NLS-2$
			name = name.replace("./", "");
			// With no archive passed in, one is opened here; on a match it travels with the
			// returned proxy instead of being closed here. A caller-supplied archive stays the
			// caller's to close.
			ZipFile zipFileLocal = zipFile == null ? new ZipFile(packName) : null;
			// Entries may be stored with either separator, so both the given name and its
			// forward-slash form are tried.
			String unixName = name.replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			ZipEntry firstPartialMatch = null;
			Enumeration<? extends ZipEntry> it = zipFile == null ? zipFileLocal.entries() : zipFile.entries();
			while (it.hasMoreElements()) {
				ZipEntry entry = it.nextElement();
				// An entry whose full name equals the lookup name wins at once. Otherwise the
				// first entry that merely ends with it, such as "boards/x/a.c" for "a.c", is kept
				// as a fallback in case no exact match turns up.
				if (entry.getName().endsWith(name) || entry.getName().endsWith(unixName)) {
					if (entry.getName().equals(name) || entry.getName().equals(unixName)) {
						if (zipFile == null) {
							return new ZipInputStreamProxy(zipFileLocal, zipFileLocal.getInputStream(entry));
						} else {
							return zipFile.getInputStream(entry);
						}
					} else if (firstPartialMatch == null) {
						firstPartialMatch = entry;
					}
				}
			}
			try {
				if (firstPartialMatch != null) {
					if (zipFile == null) {
						return new ZipInputStreamProxy(zipFileLocal, zipFileLocal.getInputStream(firstPartialMatch));
					} else {
						return zipFile.getInputStream(firstPartialMatch);
					}
				}
			} catch (IOException e) {
				throw e;
			} finally {
				// the archive travels with a returned stream and is closed only when none is
				if (zipFileLocal != null && firstPartialMatch == null) {
					zipFileLocal.close();
				}
			}
			// No entry matched: the caller receives null, not an exception.
			return null;
		} else {
			// Outside archives, external names are opened exactly as given. Internal names are
			// joined to the Git base folder or to the package location; for a single-file pack
			// that location is a file, not a folder.
			if (provider != null && provider.getProviderType() == IGenericSdkProvider.ProviderType.PROVIDER_GIT) {
				return new FileInputStream((external ? "" : getBaseFolder() + File.separator) + name); //$NON-NLS-1$
			}
			return new FileInputStream((external ? "" : packName + File.separator) + name); //$NON-NLS-1$
		}
	}

	@Override
	public boolean isImported() {
		// Returns true only when every device's support folder already exists; a pack without
		// devices counts as imported.
		if (devices != null) {
			for (IGenericSdkDevice device : devices) {
				String name = SDKManifestProvider.getDeviceSupportName(device.getId());
				File targetFolder = targetFolders.get(name);
				if (!targetFolder.exists()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void importPackage(boolean recreate) throws SDKException, FileNotFoundException, IOException,
			TransformerException, URISyntaxException {
		String prefix = "SDK"; //$NON-NLS-1$

		// Without recreate, a pack that has devices (and therefore support folders) is left
		// untouched.
		if (!recreate && !targetFolders.isEmpty()) {
			return;
		}
		// DTD files go both to the shared support folder and to each device folder, so the XML
		// written there can find them next to itself.
		copyDTD(supportFolder);
		URL xsltUrl = FileLocator.find(com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getBundle(),
				new org.eclipse.core.runtime.Path("rsc/SDKTranslate.xslt"), null); //$NON-NLS-1$
		List<IGenericSdkDevice> devices = getDevices();
		if (devices != null) {
			for (IGenericSdkDevice device : devices) {
				prefix = SDKManifestProvider.getFamilyPrefix(device);
				String name = SDKManifestProvider.getDeviceSupportName(device.getId());
				File targetFolder = targetFolders.get(name);
				String sdkName = getId();
				String sdkVersion = getManifestVersion(false);
				String sdkBuild = getManifestRevision();
				String devId = device.getId();
				String devVer = device.getVersion();
				// checkDeviceVersion compares this pack's device version against the one recorded
				// in the folder's info.properties. A result of zero or more, meaning same or newer
				// than installed, skips the device with a warning. A missing or foreign info file,
				// no recorded version, or an older pack version leads to a rebuild.
				if (checkDeviceVersion(targetFolder, devId, devVer, null) >= 0) {
					if (!Utils.isMCUXHeadless()) {
						String message = NLS.bind(Messages.SDKManifest_6,
								new Object[] { devId, devVer, sdkName, sdkVersion, sdkBuild });
						Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
					}
					continue;
				} else {
					// Removes the entries directly inside the folder and then the folder itself,
					// before creating it again empty.
					if (targetFolder.exists()) {
						// Clean the existing files
						String[] entries = targetFolder.list();
						for (String s : entries) {
							File currentFile = new File(targetFolder.getPath(), s);
							currentFile.delete();
						}
						targetFolder.delete();
					}
					targetFolder.mkdir();
				}
				copyDTD(targetFolder);

				if (!Utils.isMCUXHeadless()) {
					String message = NLS.bind(Messages.SDKManifest_5,
							new Object[] { devId, devVer, sdkName, sdkVersion, sdkBuild });
					Reporter.log(new Status(IStatus.INFO, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
				}
				// These properties are what checkDeviceVersion reads back on the next import to
				// decide whether to skip.
				Properties props = new Properties();
				props.put(KEY_INFO_SDK_ID, sdkName);
				props.put(KEY_INFO_SDK_VERSION, sdkVersion);
				props.put(KEY_INFO_SDK_BUILD, sdkBuild);
				props.put(KEY_INFO_DEVICE_ID, devId);
				if (devVer != null) {
					props.put(KEY_INFO_DEVICE_VERSION, devVer);
				}
				Properties params = new Properties();
				// An optional per-device flash driver override is passed to the stylesheet as a
				// parameter only when it is non-empty.
				String flashName = ResourcesProvider.getInstance().getOverrideProperty("flash.driver.override", //$NON-NLS-1$
						device.getId());
				if (flashName != null && !flashName.isEmpty()) {
					params.setProperty("flash.driver.override", flashName); //$NON-NLS-1$
				}
				FileOutputStream out = new FileOutputStream(new File(targetFolder, "info.properties")); //$NON-NLS-1$
				props.store(out, Messages.SDKManifest_4);
				out.flush();
				out.close();
				// Parameters for the translation stylesheet: the support folder as a file URL, the
				// family prefix, and the device id.
				params.setProperty("path", "file:///" + targetFolder.getPath()); //$NON-NLS-1$//$NON-NLS-2$
				params.setProperty("prefix", prefix); //$NON-NLS-1$
				params.setProperty("device.id", device.getId()); //$NON-NLS-1$

				URIResolver uriResolver = null;
				if (isZip) {
					// For archives, the stylesheet refers to package files through "jar:" URLs.
					// The resolver keeps only the part after "!", removes leading slashes and
					// opens that entry through getResourceStream; for example
					// "jar:file:/p/sdk.zip!/devices/x.xml" becomes "devices/x.xml". Other hrefs
					// return null, which leaves them to the transformer's default resolution.
					uriResolver = new URIResolver() {

						@Override
						public Source resolve(String href, String base) throws TransformerException {
							try {
								if (href.startsWith("jar")) { //$NON-NLS-1$
									href = href.substring(href.lastIndexOf("!") + 1); //$NON-NLS-1$
									while (href.startsWith("/")) { //$NON-NLS-1$
										href = href.substring(1);
									}
									return new StreamSource(getResourceStream(href, false));
								}
							} catch (IOException e) {
								Reporter.log(e);
							}
							return null;
						}
					};
					String path = Paths.get(packName).toString().replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
					params.setProperty("pkg.file.path", "jar:file:" + path + "!"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else {
					// Folder packs pass the folder containing the chosen manifest file.
					Path path = (Path) manifestPath;
					String parentPath = path.getParent().toString();
					parentPath = parentPath.replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
					params.setProperty("pkg.file.path", parentPath); //$NON-NLS-1$
				}
				InputStream stream = null;
				try {
					stream = getManifestFile(manifestPath);
					// The transformation's text output goes to a StringWriter that is not read
					// afterwards.
					Result result = new StreamResult(new StringWriter());
					XSLTUtils.xsltTranslate(new StreamSource(stream), result, xsltUrl, uriResolver, params);
				} finally {
					if (stream != null) {
						stream.close();
					}
				}

				// Copies flash driver binaries into "<support>/Flash" for every package of the
				// device, and script sources of the listed script types into "<support>/Script",
				// taken from the debug configurations of each supported toolchain.
				if (getInstance().getToolchains() != null) {
					for (ToolchainType toolchain : getInstance().getToolchains().getToolchain()) {
						if (!SDKManifestProvider.isToolchainSupported(toolchain)) {
							continue;
						}
						DebugType debug = toolchain.getDebug();

						if (debug != null) {
							for (DebugConfigurationType config : debug.getDebugConfiguration()) {
								DebugConfigurationType.Drivers drivers = config.getDrivers();
								for (IGenericSdkPackage pkg : device.getPackages()) {
									SDKManifestFilter filter = new SDKManifestFilter((DeviceType) device.getObject(),
											pkg.getName(), null, null);
									if (drivers != null) {
										for (DriverType driver : drivers.getDriver()) {
											for (SourceType binary : driver.getDriverBinary()) {
												copySourceType(new File(targetFolder, "Flash"), null, binary, filter, //$NON-NLS-1$
														null);
											}
										}
									}
								}
								DebugConfigurationType.Scripts scripts = config.getScripts();
								if (scripts != null) {
									SDKManifestFilter filter = new SDKManifestFilter((DeviceType) device.getObject(),
											null, null, null);
									for (ScriptType script : scripts.getScript()) {
										switch (script.getType()) {
										 case INIT : 
										 case RUN : 
										 case LINKSERVER_CONNECT : 
										 case LINKSERVER_RESET :
										 case LINKSERVER_ERASE :
										 case SEGGER_SCRIPT :
										 case SEGGER_FILE :
										 case PE_SCRIPT :
										 case PE_FILE : {
											 SourceType scriptSource = script.getSource();
											 if(scriptSource!=null) {
												 copySourceType(new File(targetFolder, "Script"), null, scriptSource, filter, //$NON-NLS-1$
															null);
											 }
										 }  break;
										default:
											break;
										}
										
									}
								}
							}
						}
					}
				}
				// Debug configuration references on the boards, the device and each of its cores
				// are copied the same way; an SDKException in this part is logged, while one from
				// the toolchain part above propagates.
				List<DebugConfigurationRefType> configList = new ArrayList<DebugConfigurationRefType>();
				for (IGenericSdkBoard board : getBoards()) {
					BoardType.DebugConfigurations configs = ((BoardType) board.getObject()).getDebugConfigurations();
					if(configs!=null) {
						configList.addAll(configs.getDebugConfiguration());
					}
				}
				if (device!=null) {
					com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType.DebugConfigurations configs = ((DeviceType)device.getObject()).getDebugConfigurations();
					if(configs!=null) {
						configList.addAll(configs.getDebugConfiguration());
					}
					for (IGenericSdkCore core : device.getCores()) {
						com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType.DebugConfigurations coreConfigs = ((CoreType)core.getObject()).getDebugConfigurations();
						if(coreConfigs!=null) {
							configList.addAll(coreConfigs.getDebugConfiguration());
						}
					}
				}
				try {
					for (DebugConfigurationRefType config : configList) {
						DebugConfigurationRefType.Drivers drivers = config.getDrivers();
						for (IGenericSdkPackage pkg : device.getPackages()) {
							SDKManifestFilter filter = new SDKManifestFilter((DeviceType)device.getObject(), pkg.getName(), null, null);
							if (drivers != null) {
								for (DriverType driver : drivers.getDriver()) {
									for (SourceType binary : driver.getDriverBinary()) {
										copySourceType(new File(targetFolder, "Flash"), null, binary, filter, //$NON-NLS-1$
												null);
									}
								}
							}
						}
						DebugConfigurationRefType.Scripts scripts = config.getScripts();
						if (scripts != null) {
							SDKManifestFilter filter = new SDKManifestFilter(
									(DeviceType)device.getObject(), null, null, null);
							for (ScriptType script : scripts.getScript()) {
								switch (script.getType()) {
								case INIT:
								case RUN:
								case LINKSERVER_CONNECT:
								case LINKSERVER_RESET:
								case LINKSERVER_ERASE:
								case SEGGER_SCRIPT:
								case SEGGER_FILE:
								case PE_SCRIPT:
								case PE_FILE: {
									SourceType scriptSource = script.getSource();
									if (scriptSource != null) {
										copySourceType(new File(targetFolder, "Script"), null, scriptSource, filter, //$NON-NLS-1$
												null);
									}
								}
									break;
								default:
									break;
								}

							}
						}
					}
				}catch (SDKException e) {
					Reporter.log(e);
				}
				
			}
		}
	}

	/**
	 * Check device version.
	 *
	 * @param targetFolder
	 *            the target folder
	 * @param devId
	 *            the dev id
	 * @param devVer
	 *            the dev ver
	 * @param sdkId
	 *            the sdk id
	 * @return the int
	 */
	public static int checkDeviceVersion(File targetFolder, String devId, String devVer, String sdkId) {
		// Returns -1 when info.properties is missing or unreadable, when a given sdkId differs
		// from the recorded one, when the device id differs, or when no device version is
		// recorded. Otherwise it returns the OSGi comparison of devVer with the recorded version;
		// for example "1.2.0" against "1.1.0" is positive.
		try {
			Properties props = new Properties();
			FileInputStream is = new FileInputStream(new File(targetFolder, "info.properties")); //$NON-NLS-1$
			props.load(is);
			is.close();
			String id = (String) props.get(KEY_INFO_DEVICE_ID);
			String ver = (String) props.get(KEY_INFO_DEVICE_VERSION);
			if (sdkId != null && !sdkId.equals(props.get(KEY_INFO_SDK_ID))) {
				return -1;
			}
			if (!devId.equals(id)) {
				return -1;
			}
			if (ver != null) {
				Version version = new Version(devVer);
				Version installedVersion = new Version(ver);
				return version.compareTo(installedVersion);
			}
		} catch (IOException e) {
			return -1;
		}
		return -1;
	}

	/**
	 * Do copy source.
	 *
	 * @param files
	 *            the files
	 * @param folder
	 *            the folder
	 * @param filter
	 *            the filter
	 * @param path
	 *            the path
	 * @param mask
	 *            the mask
	 * @param osPath
	 *            the os path
	 * @param filesContent
	 *            the files content
	 * @param dest
	 *            the dest
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void doCopySource(List<String> files, File folder, SDKManifestFilter filter, String path, String mask,
			String osPath, Map<String, String> filesContent, File dest) throws IOException {
		// scan collects matching file names relative to the package. With a destination, each file
		// is copied under its simple name, so folder structure is flattened; without one, its text
		// is gathered into filesContent. Names containing "$|" are not read at all.
		scan(files, folder, filter.adapt(path, mask));
		for (String file : files) {
			if (file.contains("$|")) { //$NON-NLS-1$
				// Check synthetic token
				filesContent.put(osPath + File.separator + file, Messages.SDKManifest_21);
			} else {
				// From an archive, a copy replaces an existing destination file, and content is
				// read as UTF-8 and keyed by the entry name.
				if (isZip()) {
					String name = new File(file).getName();
					try (InputStream stream = getResourceStream(file, false);) {
						if (dest != null) {
							Path target = Paths.get(dest.getPath() + File.separator + name);
							Files.copy(stream, target, StandardCopyOption.REPLACE_EXISTING);
						} else {
							try (BufferedReader buffer = new BufferedReader(
									new InputStreamReader(stream, StandardCharsets.UTF_8))) {
								filesContent.put(file, buffer.lines().collect(Collectors.joining("\n"))); //$NON-NLS-1$
							}
						}
					}
				} else {
					// From a folder, an existing destination file is kept as it is, and content is
					// keyed by the full OS path, with each line ending in "\n".
					Path sourceFile = Paths.get(osPath + File.separator + file);
					String name = new File(file).getName();
					if (dest != null) {
						String actualFile = dest.getPath() + File.separator + name;
						if (!new File(actualFile).exists()) {
							try (FileOutputStream os = new FileOutputStream(actualFile);) {
								Files.copy(sourceFile, os);
							}
						}
					} else {
						StringBuffer buffer = new StringBuffer();
						List<String> lines = Files.readAllLines(sourceFile);
						for (String s : lines) {
							buffer.append(s + "\n"); //$NON-NLS-1$
						}
						filesContent.put(sourceFile.toString(), buffer.toString());
					}
				}
			}
		}

	}

	@Override
	public Map<String, String> copySourceType(File dest, ComponentType component, SourceType source,
			SDKManifestFilter filter, String examplePath) {
		// The returned map gets file contents only when dest is null; when copying to dest it
		// holds just the "$|" placeholders. A null source or an unresolved path returns the empty
		// map.
		Map<String, String> filesContent = new HashMap<String, String>();
		if (source == null) {
			return filesContent;
		}
		// Uses mkdir, so the parent of dest must already exist; a failure is only warned about,
		// and the copies that follow may then fail.
		if (dest != null && !dest.exists()) {
			if (!dest.mkdir()) {
				String message = NLS.bind(Messages.SDKManifest_MkdirFailed, dest.getPath());
				Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
			}
		}
		String path;
		// Schemas with data-driven paths compute the path from the component. Schemas with
		// XML-relative paths use the example's path. Otherwise the source's own path attribute is
		// used.
		if (component != null && hasDataDrivenPaths()) {
			path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
		} else if (pathsRelativeToXml() && examplePath != null) {
		    path = examplePath;
		} else {
			path = source.getPath();
		}
		if (path == null) {
			return filesContent;
		}
		for (FileType file : source.getFiles()) {
			List<String> files = new ArrayList<>();
			String mask = file.getMask();
			try {
				// The filter resolves the source path for the device and package into a folder
				// under the base folder; an IOException for one file mask is logged and the
				// remaining masks are still processed.
				String basePath = filter.basePath(path);
				String osPath = getBaseFolder().getPath();
				File folder = new File(osPath + File.separator + basePath);
				doCopySource(files, folder, filter, path, mask, osPath, filesContent, dest);
			} catch (IOException e) {
				Reporter.log(e);
			}
		}
		return filesContent;
	}

	/**
	 * Copy the dtd files associated in the targetFolder.
	 *
	 * @param targetFolder
	 *            the target folder
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws URISyntaxException
	 *             the URI syntax exception
	 */
	private void copyDTD(File targetFolder) throws IOException, URISyntaxException {
		// FileLocator.toFileURL gives a file-system copy of the bundle's "rsc/" folder. Every
		// entry ending in "dtd" is copied into the target folder, overwriting an existing file of
		// the same name.
		URL url = FileLocator.find(com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getBundle(),
				new org.eclipse.core.runtime.Path("rsc/"), null); //$NON-NLS-1$
		File dir = new File(FileLocator.toFileURL(url).getPath());

		String[] list = dir.list();
		if (list == null) {
			return;
		}
		for (String entry : list) {
			Path file = Paths.get(dir + File.separator + entry);
			if (entry.endsWith("dtd")) { //$NON-NLS-1$
				try (FileOutputStream os = new FileOutputStream(targetFolder.getPath() + File.separator + entry);) {
					Files.copy(file, os);
					os.flush();
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Remove variable
		if (packLoaded) {
			// The variable was registered only by a successful load, so an unloaded pack has
			// nothing to remove.
			clearVariables();
		}
		// Dropping this file's schema choices from the static caches makes a later load of the
		// same file select and validate again.
		itemsMap.remove(manifestFileItem);
		schemasMap.remove(manifestFileItem);
		// SWT images hold native resources and must be disposed explicitly.
		cachedImages.forEach((path, img) -> {
			if (img != null) {
				img.dispose();
			}
		});
		cachedImages.clear();
	}

	@Override
	public InputStream getManifestFile() throws IOException {
		// For archives the entry is copied fully into memory, so the returned stream does not keep
		// the archive open; for folders the caller gets, and must close, a file stream.
		if (isZip) {
			InputStream is = getManifestFile(manifestPath);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			if (is != null) {
				byte[] buf = new byte[1024];
				for (;;) {
					int r = is.read(buf);
					if (r == -1)
						break;
					bos.write(buf, 0, r);
				}
				is.close();
			}
			return new ByteArrayInputStream(bos.toByteArray());
		}

		return getManifestFile(manifestPath);
	}

	/**
	 * Gets the input stream leading to manifest file either in ZIP archive or in folder.
	 *
	 * @param manifestPath
	 *            the manifest ptah
	 * @return the manifest file
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private InputStream getManifestFile(Object manifestPath) throws IOException {
		// Each ZIP read opens the archive anew inside a ZipInputStreamProxy. A ZipEntry on a
		// folder pack, a Path on an archive, or null returns null.
		if (isZip && manifestPath instanceof ZipEntry) {
			ZipFile zipFile = new ZipFile(packName);
			return new ZipInputStreamProxy(zipFile, zipFile.getInputStream((ZipEntry) manifestPath));
		} else if (!isZip && manifestPath instanceof Path) {
			return Files.newInputStream((Path) manifestPath, StandardOpenOption.READ);
		}
		return null;
	}

	@Override
	public boolean isZip() {
		return isZip;
	}

	@Override
	public String getManifestVersion(boolean sanitize) {
		// Loads lazily. It returns null when loading fails, "UNKNOWN_VERSION" when the ksdk
		// element has no version, and with sanitize turns "2.14.0" into "2_14_0".
		if (!packLoaded) {
			try {
				loadManifest();
			} catch (IOException | JAXBException e) {
				Reporter.log(e);
			}
		}
		if (getInstance() != null) {
			String version = "UNKNOWN_VERSION"; //$NON-NLS-1$
			KsdkType ksdk = getInstance().getKsdk();
			if (ksdk != null && ksdk.getVersion() != null) {
				version = ksdk.getVersion();
			}
			if (sanitize) {
				return version.replace(".", "_"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return version;
		}
		return null;
	}

	@Override
	public String getManifestRevision() {
		// Loads lazily; a missing revision yields an empty string, and a failed load yields null.
		if (!packLoaded) {
			try {
				loadManifest();
			} catch (IOException | JAXBException e) {
				Reporter.log(e);
			}
		}
		if (getInstance() != null) {
			String revision = ""; //$NON-NLS-1$
			KsdkType ksdk = getInstance().getKsdk();
			if (ksdk != null && ksdk.getRevision() != null) {
				revision = ksdk.getRevision();
			}
			return revision;
		}
		return null;
	}

	@Override
	public String getId() {
		// Loads lazily; returns null when no manifest could be loaded, which getVariableName and
		// getManifestUniqueID pass on.
		if (!packLoaded) {
			try {
				loadManifest();
			} catch (IOException | JAXBException e) {
				Reporter.log(e);
			}
		}
		if (getInstance() != null) {
			return getInstance().getId();
		}
		return null;
	}

	@Override
	public String getName() {
		if (!packLoaded) {
			try {
				loadManifest();
			} catch (IOException | JAXBException e) {
				Reporter.log(e);
			}
		}
		if (getInstance() != null) {
			return getInstance().getName();
		}
		return null;
	}

	@Override
	public IFile copyFiles(IContainer folder, String name, boolean external, boolean forceOverwrite,
			boolean configFile) throws CoreException, IOException {
		
		// The target is the file with the resource's simple name in the given folder or project.
		// The stream opened here is consumed by the content comparison, so every later create or
		// recreate opens a fresh package stream.
		try (InputStream stream = getResourceStream(name, external);) {
			IFile file = null;
			if (folder instanceof IFolder) {
				IFolder f = (IFolder) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else if (folder instanceof IProject) {
				IProject f = (IProject) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else {
				String message = NLS.bind(Messages.SDKManifest_7, folder, file);
				Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
						message));
				return null;
			}
			// Single-element arrays let the anonymous compare editor record the chosen operation
			// and its content stream.
			WS_OP[] result = new WS_OP[1];
			result[0] = WS_OP.NONE;
			InputStream[] resultStream = new InputStream[1];

			// Forced overwrite skips any comparison: an existing file is recreated, a missing one
			// created, in both cases from the stream opened above.
			if (forceOverwrite) {
				result[0] = file.exists() ? WS_OP.RECREATE : WS_OP.CREATE;
				resultStream[0] = stream;
			} else {
				boolean contentEqual = false;
				if (file.exists()) {
					contentEqual = contentEquals(file.getContents(), stream);
				}
				// The workspace copy differs from the package copy, so the user gets a prompt. The
				// compare input shows the workspace file on the left and the package file on the
				// right, and saving there records an update that uses the right side's edited
				// contents.
				if (file.exists() && !contentEqual) {
					InputStream compareStream = getResourceStream(name, external);
					BufferedInputStream bis = new BufferedInputStream(compareStream);
					String string = read(bis);
					bis.close();
					CompareItem left = new CompareItem(file.getFullPath().toPortableString(), read(file.getContents()),
							true);
					CompareItem right = new CompareItem(name, string, false);

					CompareEditorInput input = new CompareEditorInput(new CompareConfiguration()) {
						@Override
						protected Object prepareInput(IProgressMonitor monitor)
								throws InvocationTargetException, InterruptedException {
							CompareConfiguration conf = getCompareConfiguration();
							conf.setLeftLabel(Messages.SDKManifest_11 + left.getName());
							conf.setLeftImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE));
							conf.setRightImage(
									com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getImage("img.package")); //$NON-NLS-1$
							conf.setRightLabel(Messages.SDKManifest_10 + right.getName());
							conf.setLeftEditable(true);
							conf.setRightEditable(true);

							Differencer diff = new Differencer();
							return diff.findDifferences(false, monitor, null, null, left, right);
						}

						@Override
						public void save(IProgressMonitor pm) {
							try {
								result[0] = WS_OP.UPDATE;
								resultStream[0] = right.getContents();
							} catch (CoreException e) {
								Reporter.log(e);
							}
						}
					};

					ComponentHandlingPolicyEnums policy = handleComparePolicy(file, name, input, true, configFile);

					// OVERWRITE recreates the file from a fresh package stream. SKIP returns the
					// file unchanged. Any other policy keeps whatever the compare editor recorded,
					// or no operation if nothing was saved.
					switch (policy) {
					case OVERWRITE:
						String message = NLS.bind(Messages.SDKManifest_8, file.getFullPath(), name);
						Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
								message));

						result[0] = WS_OP.RECREATE;
						resultStream[0] = getResourceStream(name, external);
						if (SDKManifestProvider.forceFilesOverwrite && reportCallback != null) {
							reportCallback.report(this, message, IStatus.WARNING);
						}
						break;
					case SKIP:
						Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
								Messages.SDKManifest_12 + file));
						bis.close();
						return file;
					default:
						break;
					}
				} else if (!file.exists() || !contentEqual) {
					result[0] = WS_OP.CREATE;
					resultStream[0] = getResourceStream(name, external);
				}
			}

			// Workspace changes are refused while the resource tree is locked, so the method polls
			// every 5 ms until it is released.
			while (file.getWorkspace().isTreeLocked()) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					Reporter.log(e);
				}
			}
			performWorkspaceOperation(result[0], resultStream[0], file);

			return file;
		}
	}

	/**
	 * Handle compare policy.
	 *
	 * @param workspaceFile
	 *            the file
	 * @param sdkFile
	 *            the sdk file
	 * @param input
	 *            the input
	 * @param copyOperation
	 *            the copy operation
	 * @param configFile
	 *            true if component is config file
	 * @return the component handling policy enums
	 */
	private ComponentHandlingPolicyEnums handleComparePolicy(IFile workspaceFile, String sdkFile,
			CompareEditorInput input, boolean copyOperation, boolean configFile) {
		// Shows the overwrite or the delete prompt. COMPARE opens the compare dialog on the UI
		// thread, and the prompt is shown again while the dialog returns 1; any other return code
		// ends the loop with COMPARE as the result.
		ComponentHandlingPolicyEnums policy;
		int[] retCode = new int[1];
		do {
			if (copyOperation) {
				policy = SDKUIUtils.openOverwritePrompt(workspaceFile, sdkFile, SDKManifestProvider.forceFilesOverwrite, configFile);
			} else {
				policy = SDKUIUtils.openDeletePrompt(workspaceFile, configFile);
			}
			if (policy.equals(ComponentHandlingPolicyEnums.COMPARE)) {
				Display.getDefault().syncExec(() -> retCode[0] = SDKUIUtils.openCompareDialog(input));
			}
		} while (policy.equals(ComponentHandlingPolicyEnums.COMPARE) && retCode[0] == 1);

		return policy;
	}

	// DELETE and NONE ignore the stream. RECREATE deletes before creating, since create fails on
	// an existing file. Workspace errors are logged and not rethrown.
	private void performWorkspaceOperation(WS_OP op, InputStream stream, IFile file) {
		try {
			switch (op) {
			case DELETE:
				file.delete(true, new NullProgressMonitor());
				break;
			case CREATE:
				file.create(stream, true, new NullProgressMonitor());
				break;
			case UPDATE:
				file.setContents(stream, true, true, new NullProgressMonitor());
				break;
			case RECREATE:
				file.delete(true, new NullProgressMonitor());
				file.create(stream, true, new NullProgressMonitor());
				break;
			case NONE:
				break;
			default:
				break;

			}
		} catch (CoreException e) {
			Reporter.log(e);
		}
	}

	/**
	 * Read an input stream to string.
	 *
	 * @param stream
	 *            the stream
	 * @return the string
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String read(InputStream stream) throws IOException {
		// Reads byte by byte and turns each byte into one char, so multi-byte characters come out
		// as several chars. The stream is closed before returning.
		StringBuffer buffer = new StringBuffer();
		if (!(stream instanceof BufferedInputStream)) {
			stream = new BufferedInputStream(stream);
		}
		int ch = stream.read();
		while (-1 != ch) {
			buffer.append((char) ch);
			ch = stream.read();
		}
		stream.close();
		return buffer.toString();
	}

	/**
	 * Content equals.
	 *
	 * @param fileContent
	 *            the file content
	 * @param stream
	 *            the stream
	 * @return true, if successful
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private boolean contentEquals(InputStream fileContent, InputStream stream) throws IOException {
		// Returns true only when both streams yield the same bytes and end together; for example
		// "ab" against "abc" is false because the second stream still has a byte left. A null
		// stream gives false. Only fileContent is closed here; the other stream stays with the
		// caller.
		if (fileContent == null || stream == null) {
			return false;
		}
		if (!(fileContent instanceof BufferedInputStream)) {
			fileContent = new BufferedInputStream(fileContent);
		}
		if (!(stream instanceof BufferedInputStream)) {
			stream = new BufferedInputStream(stream);
		}
		int ch = fileContent.read();
		while (-1 != ch) {
			int ch2 = stream.read();
			if (ch != ch2) {
				fileContent.close();
				return false;
			}
			ch = fileContent.read();
		}
		int ch2 = stream.read();
		fileContent.close();
		if (ch2 == -1) {
			return true;
		}

		return false;
	}

	@Override
	public IFile deleteFiles(IContainer folder, String name, boolean external, boolean configFile)
			throws CoreException, IOException {
		// A workspace file identical to the package copy is deleted without asking. A differing
		// file is shown read-only next to the package copy, and the prompt decides. A missing file
		// is left alone.
		boolean contentEqual = false;
		try (InputStream stream = getResourceStream(name, external);) {
			IFile file = null;
			if (folder instanceof IFolder) {
				IFolder f = (IFolder) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else if (folder instanceof IProject) {
				IProject f = (IProject) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else {
				String message = NLS.bind(Messages.SDKManifest_7, folder, file);
				Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
						message));
				return null;
			}
			if (file.exists()) {
				contentEqual = contentEquals(file.getContents(), stream);
			}
			WS_OP[] result = new WS_OP[1];
			result[0] = WS_OP.NONE;
			InputStream[] resultStream = new InputStream[1];

			if (file.exists() && !contentEqual) {
				InputStream compareStream = getResourceStream(name, external);
				BufferedInputStream bis = new BufferedInputStream(compareStream);
				String string = read(bis);
				bis.close();

				CompareItem left = new CompareItem(Messages.SDKManifest_0 + file.getFullPath().toPortableString(),
						read(file.getContents()), false);
				CompareItem right = new CompareItem(name, string, false);

				CompareEditorInput input = new CompareEditorInput(new CompareConfiguration()) {
					@Override
					protected Object prepareInput(IProgressMonitor monitor)
							throws InvocationTargetException, InterruptedException {
						CompareConfiguration conf = getCompareConfiguration();
						conf.setLeftLabel(Messages.SDKManifest_10 + left.getName());
						conf.setRightImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE));
						conf.setLeftImage(
								com.ralvelor.mcuxpresso.core.datamodels.Activator.getDefault().getImage("img.package")); //$NON-NLS-1$
						conf.setRightLabel(Messages.SDKManifest_11 + right.getName());
						conf.setLeftEditable(false);
						conf.setRightEditable(false);

						Differencer diff = new Differencer();
						return diff.findDifferences(false, monitor, null, null, left, right);
					}

					@Override
					public Object getSelectedEdition() {
						return StructuredSelection.EMPTY;
					}

					@Override
					public String getOKButtonLabel() {
						return IDialogConstants.OK_LABEL;
					}

					@Override
					public boolean isEditionSelectionDialog() {
						return true;

					}

					// Confirming the comparison dialog marks the file for deletion.
					@Override
					public boolean okPressed() {
						result[0] = WS_OP.DELETE;
						return super.okPressed();
					}

				};

				ComponentHandlingPolicyEnums policy = handleComparePolicy(file, name, input, false, configFile);
				// SKIP keeps the file. DELETE removes it. OVERWRITE keeps whatever the comparison
				// dialog recorded, which is no operation unless it was confirmed.
				switch (policy) {
				case OVERWRITE:
					break;
				case SKIP:
					result[0] = WS_OP.NONE;
					return file;
				case DELETE:
					result[0] = WS_OP.DELETE;
					break;
				default:
					break;
				}
			} else if (file.exists() && contentEqual) {
				result[0] = WS_OP.DELETE;
			}

			while (file.getWorkspace().isTreeLocked()) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					Reporter.log(e);
				}
			}
			performWorkspaceOperation(result[0], resultStream[0], file);

			return file;
		}
	}

	@Override
	public IFile linkFiles(IContainer folder, String name, boolean external, boolean forceOverwrite)
			throws CoreException, IOException, URISyntaxException {

		// An existing file is returned untouched. Inside an archive there is nothing to link to,
		// so the entry's content is copied into a real file.
		try (InputStream stream = getResourceStream(name, external);) {
			IFile file = null;
			if (folder instanceof IFolder) {
				IFolder f = (IFolder) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else if (folder instanceof IProject) {
				IProject f = (IProject) folder;
				file = f.getFile(SDKManifestProvider.getSimpleName(name));
			} else {
				String message = NLS.bind(Messages.SDKManifest_9, folder, file);
				Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", //$NON-NLS-1$
						message));
				return null;
			}
			if (isZip && !external) {
				if (!file.exists()) {
					file.create(stream, true, new NullProgressMonitor());
				}
			} else {
				if (!file.exists()) {
					// Links are made relative to the path variable registered by refreshVariables.
					// An internal name becomes "<variable>/<name>" with forward slashes and spaces
					// as "%20", for example "a_b/src/x%20y.c"; an external path is made relative
					// through the path variable manager.
					String variable = getVariableName(false);
					if (external) {
						IWorkspace workspace = ResourcesPlugin.getWorkspace();
						IPathVariableManager pathMan = workspace.getPathVariableManager();
						URI uri = pathMan.convertToRelative(new File(name).toURI(), true, variable);
						file.createLink(uri, IFile.ALLOW_MISSING_LOCAL, new NullProgressMonitor());
					} else {
						String location = variable + File.separator + name;
						location = location.replace("\\", "/"); //$NON-NLS-1$//$NON-NLS-2$
						file.createLink(new URI(location.replace(" ", "%20")), IFile.ALLOW_MISSING_LOCAL, //$NON-NLS-1$ //$NON-NLS-2$
								new NullProgressMonitor());
					}
				}
			}
			return file;
		}
	}

	/**
	 * Scan the manifest resource (may be a zip file or a folder).
	 *
	 * @param identifiedFiles
	 *            the identified Files
	 * @param resourceToInspect
	 *            either folder in plain text or abstracting an entry in ZIP
	 * @param resourceMask
	 *            the resource mask suitable to the manifest content
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@Override
	public void scan(List<String> identifiedFiles, File resourceToInspect, String resourceMask) throws IOException {
		// For archives, the mask is normalized like an entry name and every indexed entry is
		// matched in parallel, so the order of results is not fixed.
		if (isZip) {
			resourceMask = resourceMask.replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			resourceMask = resourceMask.replace(".//", ""); //$NON-NLS-1$ //$NON-NLS-2$
			resourceMask = resourceMask.replace("./", ""); //$NON-NLS-1$ //$NON-NLS-2$
			List<String> syncIdentifiedFiles = Collections.synchronizedList(new ArrayList<String>());
			String constResourceMask = resourceMask;
			indexedFiles.entrySet().parallelStream()
				.filter(indexedEntry -> SDKManifestFilter.match(indexedEntry.getKey(), constResourceMask))
				.forEach(indexedEntry -> {
					boolean parentChecked = true;
					try {
						Path pathZip = Paths.get(indexedEntry.getKey()).getParent();
						if (pathZip == null) {
							parentChecked = true;
						} else {
							Path pathManifest = Paths.get(constResourceMask).getParent();
							parentChecked = pathZip.equals(pathManifest);
						}
					} catch (Exception e) {
						
					}
					if(parentChecked){
						syncIdentifiedFiles.add(indexedEntry.getKey());						
					}
				});
			identifiedFiles.addAll(syncIdentifiedFiles);
		} else {
			// On disk the folder is walked recursively. A missing folder is only logged, and the
			// list stays unchanged.
			if (!resourceToInspect.exists()) {
				Reporter.log(String.format(Messages.SDKManifest_23, resourceToInspect.getAbsolutePath(), getId(),
						isZip(), resourceMask));
			} else if (resourceToInspect.isDirectory()) {
				File[] files = resourceToInspect.listFiles();
				if (files != null) {
					for (File file : files) {
						scan(identifiedFiles, file, resourceMask);
					}
				}

			} else {
				resourceMask = resourceMask.replace(".\\", "");//$NON-NLS-1$//$NON-NLS-2$
				if (SDKManifestFilter.match(resourceToInspect.getAbsolutePath(), resourceMask)) {
					String baseFolder = getBaseFolder().toString();
					// Stores paths relative to the base folder by dropping the base and one
					// separator, so "/sdk/src/a.c" under "/sdk" becomes "src/a.c".
					String path = resourceToInspect.getAbsolutePath().substring(baseFolder.length() + 1);
					identifiedFiles.add(path);
				}
			}
		}
	}

	@Override
	public List<ComponentType> getComponentsById(String id, boolean exact) {
		// Exact ids always match. Without exact, a component also matches when its id minus the
		// last dot-separated part equals the id, so "driver.uart.K64" matches "driver.uart".
		List<ComponentType> result = new ArrayList<ComponentType>();
		Components components = instance.getComponents();
		if (components != null) {
			for (ComponentType component : components.getComponent()) {
				if (component.getId().equals(id) || (!exact && matchPartialID(component, id))) {
					result.add(component);
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * Match allowed partial component ID for the sake of legacy SDK.
	 *
	 * @param component
	 *            the component to be checked
	 * @param id
	 *            the new partial ID.
	 * @return true, if candidate matches the partial ID.
	 */
	private boolean matchPartialID(ComponentType component, String id) {
		// An id without a dot is compared whole.
		try {
			int endIndex = component.getId().lastIndexOf("."); //$NON-NLS-1$
			String partial = endIndex != -1 ? component.getId().substring(0, endIndex) : component.getId();

			return partial.equals(id);
		} catch (Exception e) {
			Reporter.log(e);
			return false;
		}
	}

	@Override
	public Map<Boolean, List<ExampleType>> getExamples(IGenericSdkBoard boardSDK, String deviceId, boolean getExternal)
			throws JAXBException, SDKException, IOException {
		// Key FALSE holds internal examples and key TRUE holds external ones. The map stays empty
		// when the board or its examples container is missing. A container-level external file
		// replaces the inline list entirely. Per-example references are loaded from their files
		// only when getExternal is set; otherwise the references themselves are returned. deviceId
		// is not used.
		Map<Boolean, List<ExampleType>> map = new HashMap<Boolean, List<ExampleType>>();
		List<ExampleType> external = new ArrayList<ExampleType>();
		List<ExampleType> internal = new ArrayList<ExampleType>();

		BoardType board = (BoardType) boardSDK.getObject();
		if (board != null) {
			ExamplesType container = board.getExamples();
			if (container != null) {
				if (container.getExternal() != null) {
					external.addAll(handleExternal(container.getExternal(), ExampleType.class));
				} else {
					if (container.getExample() != null && !container.getExample().isEmpty()) {
						for (ExampleType ex : container.getExample()) {
							if (ex.getExternal() != null) {
								try {
									if (getExternal) {
										external.addAll(handleExternal(ex.getExternal(), ExampleType.class));
									} else {
										external.add(ex);
									}
								} catch (Exception e) {
									Reporter.log(e);
								}
							} else {
								internal.add(ex);
							}
						}
					}
				}
				map.put(Boolean.FALSE, internal);
				map.put(Boolean.TRUE, external);
			}
		}
		return map;
	}

	/**
	 * Return the defined linker settings for this chip.
	 *
	 * @param chip
	 *            the name of the chip
	 * @param coreId
	 *            the core id. if core does not exist, return device settings only
	 * @param nature
	 *            expected nature (0: C, 1: C++, 2: C or C++)
	 * @return the linker settings type (merge of device and core)
	 */
	@Override
	public LinkerSettingsType getLinkerSettings(String chip, String coreId, int nature) {
		// Core settings are layered over device settings; mergeSettings always returns a new
		// object.
		LinkerSettingsType deviceSettings = getDeviceLinkerSettings(chip, nature);
		LinkerSettingsType coreSettings = getCoreLinkerSettings(chip, coreId, nature);
		return mergeSettings(deviceSettings, coreSettings);
	}

	/**
	 * Merge device and core linker settings by appending the ones asked by the core.
	 *
	 * @param deviceSettings
	 *            the device linker settings
	 * @param coreSettings
	 *            the core linker settings
	 * @return the linker settings type (merge of both)
	 */
	private LinkerSettingsType mergeSettings(LinkerSettingsType deviceSettings, LinkerSettingsType coreSettings) {
		// Core values override device values, and core-only properties are appended. For example,
		// device {A=1, B=2} and core {B=3, C=4} give {A=1, B=3, C=4}. The core script replaces the
		// device script only when the core has one. Device entries are copied into new Linker
		// objects first, so the overrides do not alter the parsed device model.
		LinkerSettingsType settings = new LinkerSettingsType();

		if (deviceSettings != null) {
			// first reset with device settings, then supersede with core specific settings
			settings.setNature(deviceSettings.getNature());
			settings.setScript(deviceSettings.getScript());
			if (coreSettings != null && coreSettings.getScript() != null) {
				settings.setScript(coreSettings.getScript());
			}
			for (Linker item : deviceSettings.getLinker()) {
				Linker newItem = new Linker();
				newItem.setProperty(item.getProperty());
				newItem.setValue(item.getValue());
				settings.getLinker().add(newItem);
			}
		}

		if (coreSettings != null) {
			settings.setNature(coreSettings.getNature());
			boolean add = true;
			for (Linker item : coreSettings.getLinker()) {
				add = true;
				for (Linker element : settings.getLinker()) {
					if (element.getProperty().equals(item.getProperty())) {
						element.setValue(item.getValue());
						add = false;
						break;
					}
				}
				if (add) {
					Linker newItem = new Linker();
					newItem.setProperty(item.getProperty());
					newItem.setValue(item.getValue());
					settings.getLinker().add(newItem);
				}

			}
		}
		return settings;
	}

	/**
	 * Return the defined linker settings for this chip and given core.
	 *
	 * @param chip
	 *            the name of the chip
	 * @param coreId
	 *            the core id. if core does not exist, return device settings only
	 * @param nature
	 *            expected nature (0: C, 1: C++, 2: C or C++)
	 * @return the linker settings type
	 */
	private LinkerSettingsType getCoreLinkerSettings(String chip, String coreId, int nature) {
		// Nature 0 accepts only C entries, 1 only C++, and 2 either; other values accept nothing.
		// The last accepted entry in a core's list wins, because the break in case 2 only leaves
		// the switch. The first device with this id that yields settings returns them.
		LinkerSettingsType settings = null;
		for (IGenericSdkDevice device : getDevices()) {
			if (device.getId().equals(chip)) {
				CoreType core = getCoreById((DeviceType) device.getObject(), coreId);
				if (core != null) {
					List<LinkerSettingsType> container = core.getLinkerSettings();
					if (container != null) {
						for (LinkerSettingsType entry : container) {
							NatureType entryNature = entry.getNature();
							switch (nature) {
							case 0:
								if (entryNature.equals(NatureType.C_NATURE)) {
									settings = entry;
								}
								break;
							case 1:
								if (entryNature.equals(NatureType.CPP_NATURE)) {
									settings = entry;
								}
								break;
							case 2:
								if (entryNature.equals(NatureType.C_NATURE)) {
									settings = entry;
									break;
								} else if (entryNature.equals(NatureType.CPP_NATURE)) {
									settings = entry;
								}
								break;
							default:

								break;
							}
						}
						if (settings != null) {
							return settings;
						}
					}
				}
			}
		}
		return settings;
	}

	/**
	 * Return the defined linker settings for this chip.
	 *
	 * @param chip
	 *            the name of the chip
	 * @param nature
	 *            expected nature (0: C, 1: C++, 2: C or C++)
	 * @return the linker settings type
	 */
	private LinkerSettingsType getDeviceLinkerSettings(String chip, int nature) {
		// Same selection as for cores, applied to the device's own linker settings lists.
		LinkerSettingsType settings = null;
		for (IGenericSdkDevice device : getDevices()) {
			if (device.getId().equals(chip)) {
				List<LinkerSettingsType> container = ((DeviceType) device.getObject()).getLinkerSettings();
				if (container != null) {
					for (LinkerSettingsType entry : container) {
						NatureType entryNature = entry.getNature();
						switch (nature) {
						case 0:
							if (entryNature.equals(NatureType.C_NATURE)) {
								settings = entry;
							}
							break;
						case 1:
							if (entryNature.equals(NatureType.CPP_NATURE)) {
								settings = entry;
							}
							break;
						case 2:
							if (entryNature.equals(NatureType.C_NATURE)) {
								settings = entry;
								break;
							} else if (entryNature.equals(NatureType.CPP_NATURE)) {
								settings = entry;
							}
							break;
						default:

							break;
						}
					}
					if (settings != null) {
						return settings;
					}
				}
			}
		}
		return settings;
	}

	@Override
	public Linker getLinkerSetting(String chip, String coreId, int nature, LinkerSettingType type) {
		// Returns the first merged entry whose property equals the requested type, or null.
		LinkerSettingsType settings = getLinkerSettings(chip, coreId, nature);
		if (settings != null) {
			for (Linker setting : settings.getLinker()) {
				if (setting.getProperty().equals(type)) {
					return setting;
				}
			}
		}
		return null;

	}

	@Override
	public List<AbstractDbgCfg> getConfigurations(ChipVendor chip) {
		// Only supported toolchains with a debug element contribute. Inline debug configurations
		// take precedence, and the external file is loaded only when there are none. Each
		// configuration is wrapped together with the chip and this manifest.
		List<AbstractDbgCfg> cfgs = new ArrayList<AbstractDbgCfg>();
		com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Toolchains container = getInstance().getToolchains();
		if (container != null && container.getToolchain() != null) {
			for (ToolchainType toolchain : container.getToolchain()) {
				if (!SDKManifestProvider.isToolchainSupported(toolchain)) {
					continue;
				}
				if (toolchain.getDebug() != null) {
					DebugType debug = toolchain.getDebug();
					if (!debug.getDebugConfiguration().isEmpty()) {
						for (DebugConfigurationType cfg : debug.getDebugConfiguration()) {
							AbstractDbgCfg entry = new SDKDebugConfiguration(chip, cfg, this);
							cfgs.add(entry);
						}
					} else if (debug.getExternal() != null) {
						for (DebugConfigurationType cfg : handleExternal(debug.getExternal(),
								DebugConfigurationType.class)) {
							AbstractDbgCfg entry = new SDKDebugConfiguration(chip, cfg, this);
							cfgs.add(entry);
						}
					}
				}
			}
			return cfgs;
		}
		return cfgs;
	}

	@Override
	public Version getVersion() {
		// Falls back to 0.0.0 when no manifest is loaded.
		String version = SDKManifest.this.getManifestVersion(false);
		if (version == null) {
			return new SDKVersion(0, 0, 0);
		}
		return new SDKVersion(version);
	}

	@Override
	public Version getOSGiVersion() {
		// OSGi parsing rejects non-numeric text, so a manifest reporting "UNKNOWN_VERSION" makes
		// this throw IllegalArgumentException.
		String version = SDKManifest.this.getManifestVersion(false);
		if (version == null) {
			return new Version(0, 0, 0);
		}
		return new Version(version);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public <T> List<T> handleExternal(SourceType external, Class<T> cls) {
		// For archives one ZipFile is opened up front and reused for every file, instead of one
		// per lookup; it is closed in the finally block.
		ZipFile zipFile = null;
		try {
			zipFile = isZip ? new ZipFile(packName) : null;
		} catch (IOException e) {
			Reporter.log(e);
		}
		List<T> list = new ArrayList<T>();
		try {
			// Only example, debug configuration and toolchain setting(s) classes map to a
			// container type; any other class is logged, and an empty list is returned.
			Class<?> containerClass = null;
			if (cls == ExampleType.class) {
				containerClass = ExamplesType.class;
			} else {
				if (cls == DebugConfigurationType.class) {
					containerClass = DebugType.class;
				} else {
					if (cls == ToolchainSettingType.class) {
						containerClass = ToolchainSettingsType.class;
					} else {
						if (cls == ToolchainSettingsType.class) {
							containerClass = ToolchainSettingsType.class;
						} else {
							throw new Exception("Class " + cls + " not allowed."); //$NON-NLS-1$//$NON-NLS-2$
						}
					}
				}
			}
			JAXBContext jc = SDKCachedState.getJaxbInstance(containerClass);

			String path = external.getPath();
			for (FileType file : external.getFiles()) {
				Unmarshaller um = jc.createUnmarshaller();
				// Uses the schema found by simpleValidation; while that has not run, the field is
				// null and no validation takes place.
				um.setSchema(schema);
				// The empty filter joins the external path and the file mask into the name looked
				// up in the package.
				InputStream stream = getResourceStream(zipFile, SDKManifestFilter.EMPTY.adapt(path, file.getMask()),
						false);
				JAXBElement root;
				StreamSource source = new StreamSource(stream);
				root = um.unmarshal(source, containerClass);
				Object container = root.getValue();
				if (container instanceof ExamplesType) {
					ExamplesType examples = (ExamplesType) container;
					list.addAll((Collection<? extends T>) examples.getExample());
				} else if (container instanceof ToolchainSettingsType) {
					ToolchainSettingsType settings = (ToolchainSettingsType) container;
					list.addAll((Collection<? extends T>) settings.getToolchainSetting());
				} else if (container instanceof DebugType) {
					DebugType debug = (DebugType) container;
					list.addAll((Collection<? extends T>) debug.getDebugConfiguration());
				}
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {

				}
			}
		}
		return list;
	}

	@Override
	public IGenericSdkDevice getDeviceByPackageId(String pkgId) {
		// Devices of this manifest are searched first; otherwise the lookup goes to all manifests
		// through SDKManifestProvider.
		for (IGenericSdkDevice device : getDevices()) {
			for (IGenericSdkPackage p : device.getPackages()) {
				if (p.getId().equals(pkgId)) {
					return device;
				}
			}
		}
		return SDKManifestProvider.getDevice(pkgId);
	}

	@Override
	public Image getImage(IPath path) {

		// Caches each path's result, even null, so a failed load is not retried until dispose. The
		// image is read from the package file named by the path's last segment inside the path's
		// parent folder.
		if (path == null) {
			return null;
		}
		if (cachedImages.containsKey(path)) {
			return cachedImages.get(path);
		}

		Image image = null;
		try (InputStream stream = getResourceStream(
				SDKManifestFilter.EMPTY.adapt(path.removeLastSegments(1).toOSString(), path.lastSegment()), false);) {
			if (stream != null) {
				image = new Image(Display.getDefault(), stream);
			}
		} catch (SWTException | IOException e) {
			Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", e.getMessage(), e)); //$NON-NLS-1$
		}
		cachedImages.put(path, image);
		return image;
	}

	@Override
	public void getAllDependencies(List<ComponentType> components, List<ComponentType> dependencies, ComplexDependenciesParams complexDependenciesParamsIds) throws Exception {
		// Found dependencies are inserted at the front of the caller's list.
		ComponentDependencyCalculator dep = new ComponentDependencyCalculator(components, this, complexDependenciesParamsIds);
		dependencies.addAll(0, dep.getAllDependencies());
	}

	@Override
	public int getDependencies(List<ComponentType> components, List<ComponentType> dependencies,
			ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds) throws Exception {
		// Returns 0 when the calculator produced a collection, which is inserted at the front of
		// the caller's list, and IStatus.ERROR when it returned null.
		ComponentDependencyCalculator dep = new ComponentDependencyCalculator(components, this, predicate, complexDependenciesParamsIds);
		Collection<ComponentType> deps = dep.getDependencies();
		if (deps != null) {
			dependencies.addAll(0, deps);

			return 0;
		}
		return IStatus.ERROR;
	}

	@Override
	public int getDependencies(List<ComponentType> userComponents, List<ComponentType> automaticComponents,
			List<ComponentType> dependencies, ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds)
			throws Exception {
		// Same as the overload above, but the calculator also gets the automatically added
		// components next to the user-chosen ones.
		ComponentDependencyCalculator dep = new ComponentDependencyCalculator(userComponents, automaticComponents,
				this, predicate, complexDependenciesParamsIds);
		Collection<ComponentType> deps = dep.getDependencies();
		if (deps != null) {
			dependencies.addAll(0, deps);

			return 0;
		}
		return IStatus.ERROR;
	}

	@Override
	public void getDependencies(ComponentType component, List<ComponentType> dependencies, ComponentPredicate predicate, ComplexDependenciesParams complexDependenciesParamsIds)
			throws Exception {
		// A null result leaves the caller's list unchanged, with no error reported.
		ComponentDependencyCalculator dep = new ComponentDependencyCalculator(component, this, predicate, complexDependenciesParamsIds);
		Collection<ComponentType> deps = dep.getDependencies();
		if (deps != null) {
			dependencies.addAll(0, deps);
		}
	}

	@Override
	public ComponentType getBoardComponent(String boardId, String deviceId) {
		// Looks for a project template component named exactly like the board id, then falls back
		// to the lookup across all SDKs.
		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(boardId, deviceId, null, null);
		for (ComponentType component : getComponents(ComponentTypeEnum.PROJECT_TEMPLATE, complexDependenciesParamsIds)) {
			if (component.getName().equals(boardId)) {
				return component;
			}
		}
		return SDKSoftwareProvider.getBoardComponent(complexDependenciesParamsIds);
	}

	@Override
	public ComponentType getDeviceComponent(IGenericSdkDevice device) {
		// A component defined in this manifest is preferred over the global lookup.
		ComponentType deviceComp = SDKSoftwareProvider.getDeviceComponent(this, device);
		if (deviceComp != null) {
			return deviceComp;
		}
		return SDKSoftwareProvider.getDeviceComponent(device);
	}

	@Override
	public void setActiveVersion(ManifestFileItem active) {
		// Pins a manifest version under "id=X.Y.Z;" in the preference that getLatestSupported
		// reads. An existing entry is rewritten with the pattern text held in
		// Messages.SDKManifest_26; otherwise, for example, "myid=3.8.0;" is appended.
		String list = store.getString("sdk.manifest.versions.pref"); //$NON-NLS-1$
		String manifestName = getId();
		if (list.contains(manifestName)) {
			String pattern = manifestName + "=" + Messages.SDKManifest_26; //$NON-NLS-1$
			list = list.replaceAll(pattern, manifestName + "=" + active.getVersion().toString() + ";"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			list += manifestName + "=" + active.getVersion().toString() + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		store.setValue("sdk.manifest.versions.pref", list); //$NON-NLS-1$
	}

	@Override
	public void setActive(boolean state, boolean notify) {
		// Deactivation appends this manifest's unique ID plus ";" to the preference list and
		// removes the path variable; activation removes "ID;" from the list and registers the
		// variable again.
		String list = store.getString("sdk.manifest.active.pref"); //$NON-NLS-1$
		active = state;
		if (state) {
			refreshVariables();
		} else {
			clearVariables();
		}
		if (!state) {
			list = list.concat(getManifestUniqueID()) + ";"; //$NON-NLS-1$
			// Check if one device is still active in a different SDK
			Map<String, Integer> activeDevices = new HashMap<String, Integer>();
			// Counts, over every provider, how many other active manifests supply each device id;
			// a device still supplied elsewhere keeps its support folder and only triggers an
			// optional notice.
			for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
				for (ISDKManifest pack : provider.getManifests()) {
					if (pack.isActive() && !pack.equals(SDKManifest.this)) {
						for (IGenericSdkDevice device : pack.getDevices()) {
							Integer count = activeDevices.get(device.getId());
							if (count == null) {
								count = 0;
							}
							++count;
							activeDevices.put(device.getId(), count);
						}
					}
				}
			}
			for (IGenericSdkDevice device : getDevices()) {
				Integer count = activeDevices.get(device.getId());
				if (count != null && count.intValue() > 0) {
					if (notify) {
						String message = NLS.bind(Messages.SDKManifest_1, device.getId());
						if (PlatformUI.isWorkbenchRunning()) {
							Reporter.showMessageBox(getId(), message, 3);
						}
					}
				} else {
					String name = SDKManifestProvider.getDeviceSupportName(device.getId());
					File targetFolder = targetFolders.get(name);
					// For a device supplied nowhere else, the support folder is deleted
					// recursively: files are removed on visit and folders after their contents; an
					// IOException stops the walk and is logged.
					Path directory = Paths.get(targetFolder.getAbsolutePath());
					try {
						Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
							@Override
							public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
								Files.delete(file);
								return FileVisitResult.CONTINUE;
							}

							@Override
							public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
								Files.delete(dir);
								return FileVisitResult.CONTINUE;
							}

						});
					} catch (IOException e) {
						Reporter.log(e);
					}
				}
			}
		} else {
			list = list.replace(getManifestUniqueID() + ";", ""); //$NON-NLS-1$//$NON-NLS-2$
		}
		store.setValue("sdk.manifest.active.pref", list); //$NON-NLS-1$
		// Every SDK chip vendor database is refreshed for this manifest, so the activation change
		// reaches part support.
		for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db instanceof SDKChipVendorDatabase) {
				SDKChipVendorDatabase sdkDatabase = (SDKChipVendorDatabase) db;
				sdkDatabase.refresh(this, true);
			}
		}
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public boolean isSDK() {
		// Equality between manifests is by package location, so a manifest counts as an SDK unless
		// a manifest with the same location is listed by ResourcesProvider.
		return !ResourcesProvider.getInstance().getManifests().contains(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IdentifiableType> T findReference(Definition definition, Class<T> clz) {
		// Searches the model by requested class and external id. The labeled block lets a match in
		// nested loops end the whole search at once. For debug configurations (MCUXpresso
		// toolchains only), examples and cores the plain break only leaves the innermost loop, so
		// a later match with the same id replaces an earlier one. Unsupported classes and misses
		// return null, and misses are logged as debug.
		String id = definition.getExtID();
		IdentifiableType element = null;

		search: {
			if (CompilerType.class.equals(clz)) {
				if (getInstance().getCompilers() != null) {
					for (CompilerType compiler : getInstance().getCompilers().getCompiler()) {
						if (compiler.getId().equals(id)) {
							element = compiler;
							break search;
						}
					}
				}

			} else if (ToolchainType.class.equals(clz)) {
				if (getInstance().getToolchains() != null) {
					for (ToolchainType toolchain : getInstance().getToolchains().getToolchain()) {
						if (toolchain.getId().equals(id)) {
							element = toolchain;
							break search;
						}
					}
				}
			} else if (DebugConfigurationType.class.equals(clz)) {
				if (getInstance().getToolchains() != null) {
					for (ToolchainType toolchain : getInstance().getToolchains().getToolchain()) {
						if (ToolchainEnum.MCUXPRESSO.equals(toolchain.getType()) && toolchain.getDebug() != null) {
							for (DebugConfigurationType dbg : toolchain.getDebug().getDebugConfiguration()) {
								if (dbg.getId().equals(id)) {
									element = dbg;
									break;
								}
							}
						}
					}
				}
			} else if (ComponentType.class.equals(clz)) {
				if (getInstance().getComponents() != null) {
					for (ComponentType component : getInstance().getComponents().getComponent()) {
						if (component.getId().equals(id)) {
							element = component;
							break search;
						}
					}
				}
			} else if (BoardType.class.equals(clz)) {
				if (getInstance().getBoards() != null) {
					for (BoardType board : getInstance().getBoards().getBoard()) {
						if (board.getId().equals(id)) {
							element = board;
							break search;
						}
					}
				}
			} else if (ExampleType.class.equals(clz)) {
				for (IGenericSdkBoard board : getBoards()) {
					try {
						// Examples are collected per board without expanding external references,
						// so only ids visible in this manifest can match.
						IGenericSdkDevice device = getDeviceByPackageId(board.getPackage().getId());
						Map<Boolean, List<ExampleType>> examples = SDKManifest.this.getExamples(board, device.getId(),
								false);
						for (Map.Entry<Boolean, java.util.List<ExampleType>> entry : examples.entrySet()) {
							List<ExampleType> list = entry.getValue();
							for (ExampleType example : list) {
								if (example.getId().equals(id)) {
									element = example;
									break;
								}
							}
						}
					} catch (JAXBException | SDKException | IOException e) {
						Reporter.log(e);
					}
				}
			} else if (CoreType.class.equals(clz)) {
				if (getInstance().getDevices() != null) {
					for (DeviceType device : getInstance().getDevices().getDevice()) {
						for (CoreType core : device.getCore()) {
							if (core.getId().equals(id)) {
								element = core;
								break;
							}
						}
					}
				}
			} else if (RoleType.class.equals(clz)) {
				com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.CoreSlaveRolesDefinitions roles = getInstance()
						.getCoreSlaveRolesDefinitions();
				if (roles != null) {
					for (RoleType refRole : roles.getSlaveRole()) {
						if (refRole.getId().equals(definition.getExtID())) {
							element = refRole;
							break search;
						}
					}
				}
			}
		}
		if (element == null) {
			Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", Messages.SDKManifest_2 + id + " (" + clz + ")"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		}
		return (T) element;
	}

	private Map<Object, Object> getDataCache() {
		return dataCache;
	}

	@Override
	public boolean isLegacy() {
		return legacy;
	}

	@Override
	public boolean isLoaded() {
		return packLoaded;
	}

	@Override
	public int hashCode() {
		// Consistent with equals, which compares only the package location.
		return packName.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Any ISDKManifest with the same manifest name is equal, whatever its class; other objects
		// fall back to identity.
		if (obj instanceof ISDKManifest) {
			ISDKManifest manifest = (ISDKManifest) obj;
			return manifest.getManifestName().equals(packName);
		}
		return super.equals(obj);
	}

	@Override
	public boolean hasDataDrivenPaths() {
		// True when the schema version is at or above MANIFEST_DATA_DRIVEN_PATHS_VERSION; unknown
		// versions count as false.
		Version version = getSchemaVersion();
		if ((version != null) && (version.compareTo(MANIFEST_DATA_DRIVEN_PATHS_VERSION) >= 0)) {
			return true;
		}
		return false;
	}

	private BoardType getBoardById(String boardId) {
		com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Boards boards = getInstance().getBoards();
		if (boards != null) {
			for (BoardType board : boards.getBoard()) {
				if (board.getId().equals(boardId)) {
					return board;
				}
			}
		}
		return null;
	}

	private DeviceType getDeviceById(String deviceId) {
		com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Devices devices = getInstance().getDevices();
		if (devices != null) {
			for (DeviceType device : devices.getDevice()) {
				if (device.getId().equals(deviceId)) {
					return device;
				}
			}
		}
		return null;
	}

	private CoreType getCoreById(DeviceType device, String coreId) {
		if (device != null) {
			for (CoreType core : device.getCore()) {
				if (core.getId().equals(coreId)) {
					return core;
				}
			}
		}
		return null;
	}

	@Override
	public IGenericSdkCore getExampleCore(ExampleType example, String deviceId) {
		// The default is the first core of the device with this id. The example's first
		// device-core entry overrides it, either as a reference resolved through findReference or
		// as a CoreType directly. Null when neither yields a core.
		IGenericSdkCore core = null;
		List<IGenericSdkDevice> devices = getDevices();
		for (IGenericSdkDevice device : devices) {
			if (device.getId().equals(deviceId)) {
				core = device.getCores().get(0);
			}
		}
		if (!example.getDeviceCore().isEmpty()) {
			Object ref = example.getDeviceCore().get(0);
			CoreType internalCore = null;
			if (ref instanceof Definition) {
				CoreType refCore = findReference((Definition) ref, CoreType.class);
				if (refCore != null) {
					internalCore = refCore;
				}
			} else if (ref instanceof CoreType) {
				internalCore = (CoreType) ref;
			}
			if (internalCore != null) {
				core = new SDKCoreAdapter(internalCore);
			}
		}
		return core;
	}

	@Override
	public String getExampleRoleId(ExampleType example) {
		// Uses only the first slave-role entry; an unresolved reference or no entry gives null.
		RoleType role = null;
		if (!example.getSlaveRole().isEmpty()) {
			Object ref = example.getSlaveRole().get(0);
			if (ref instanceof Definition) {
				RoleType refRole = findReference((Definition) ref, RoleType.class);
				if (refRole != null) {
					role = refRole;
				}
			} else if (ref instanceof RoleType) {
				role = (RoleType) ref;
			}
		}
		return role != null ? role.getId() : null;
	}

	@Override
	public java.nio.file.Path getExampleFolder(ExampleType example, String deviceId, String boardId)
			throws SDKException {
		// Requires an external reference on the example. The filter resolves the external path for
		// the device and the board's package into a folder under the base folder.
		DeviceType device = getDeviceById(deviceId);
		BoardType board = getBoardById(boardId);
		SDKManifestFilter filter = new SDKManifestFilter(device,
				(board != null) ? board.getPackage().getName() : null, null, null);
		SourceType external = example.getExternal();
		String path = external.getPath();
		String basePath = filter.basePath(path);
		return getBaseFolder().toPath().resolve(basePath);
	}

	@Override
	public ExampleType useExternalExample(String deviceId, String boardId, ExampleType example) throws Exception {
		// The manifest's toolchain list is kept aside, because the example loaded from the
		// external file replaces the reference, and its own toolchain list is overwritten with
		// these at the end.
		List<ToolchainType> manifestToolchain = example.getToolchain();
		if (getDataCache().containsKey(example)) {
			return (ExampleType) getDataCache().get(example);
		}
		boolean found = false;
		DeviceType device = getDeviceById(deviceId);
		BoardType board = getBoardById(boardId);

		SDKManifestFilter filter = new SDKManifestFilter(device,
				(board != null) ? board.getPackage().getName() : null, null, null);
		SourceType external = example.getExternal();
		String path = external.getPath();
		List<FileType> sourceFiles = external.getFiles();
		String basePath = filter.basePath(path);
		java.nio.file.Path exampleFolder = getBaseFolder().toPath().resolve(basePath);

		// For each file mask, the first scanned match is taken. No match at all, or a file without
		// an example of the same id, throws with a message naming the example.
		for (FileType file : sourceFiles) {
			List<String> files = new ArrayList<>();
			String mask = file.getMask();
			scan(files, exampleFolder.normalize().toFile(), filter.adapt(path, mask));
			if (!files.isEmpty()) {
				String result = files.get(0);
				JAXBContext jc = SDKCachedState.getJaxbInstance(ExamplesType.class);
				Unmarshaller um = jc.createUnmarshaller();
				InputStream stream = null;
				try {
					stream = getResourceStream(result, false);
				} catch (Exception e1) {
					if (!new File(result).exists()) {
						String message = NLS.bind( Messages.SDKManifestProvider_12, example.getName(), result);
						throw new Exception(message);
					}
				}

				// Validates the external file against each schema in turn until one gives no
				// messages; exceptions there are ignored, and a fresh stream is opened for every
				// attempt.
				for (String schemaName : SCHEMAS) {
					List<Status> status = new ArrayList<Status>();
					InputStream validStream = null;
					try {
						validStream = getResourceStream(result, false);
					} catch (Exception e1) {
						if (!new File(result).exists()) {
							String message = NLS.bind( Messages.SDKManifestProvider_12, example.getName(), result);
							throw new Exception(message);
						}
					}
					try {
						validateSchema(status, um, new StreamSource(validStream), schemaName);
					} catch (Exception e) {
					}
					validStream.close();
					if (status.isEmpty()) {
						break;
					}
				}

				JAXBElement<ExamplesType> root = um.unmarshal(new StreamSource(stream), ExamplesType.class);
				ExamplesType examples = root.getValue();
				for (ExampleType e : examples.getExample()) {
					if (e.getId().equals(example.getId())) {
						found = true;
						// Caching under the original reference object means a later call with the
						// same reference returns this loaded example without reading the file
						// again.
						getDataCache().put(example, e);
						example = e;
						// Records the package base folder and the external example path on the
						// example as metadata for later use.
						SDKManifestProvider.setMetadata(example, "internal.base.path", //$NON-NLS-1$
								getBaseFolder().toString());
						SDKManifestProvider.setMetadata(example, "internal.example.path", path); //$NON-NLS-1$
						break;
					}
				}
				if (stream != null) {
					stream.close();
				}
				if (!found) {
					String message = NLS.bind( Messages.SDKManifestProvider_13, example.getName(), result);
					throw new Exception(message);
				}
			} else {
				String message = NLS.bind( Messages.SDKManifestProvider_15, example.getName());
				throw new Exception(message);
			}
		}
		if (example != null) {
			example.getToolchain().clear();
			example.getToolchain().addAll(manifestToolchain);
		}
		return example;
	}

	@Override
	public void adaptMemory(ExampleType example, TargetConfig tc, String deviceId, String boardId, String coreId,
			Boolean emptyBoardFiles) {
		// Same as the full overload, without logging unsupported memory types.
		adaptMemory(example, tc, deviceId, boardId, coreId, emptyBoardFiles, false, null);
	}
	
	@Override
	public void adaptMemory(ExampleType example, TargetConfig tc, String deviceId, String boardId, String coreId,
			Boolean emptyBoardFiles, boolean logUnsupportedMemory, String projectName) {

		BoardType board = getBoardById(boardId);
		List<MemoryType> memories = new ArrayList<MemoryType>();
		// An example that only references an external file is replaced by the loaded example
		// first, so its memory list is visible; a failure is logged, and the reference is used as
		// it is.
		if (example != null && example.getExternal() != null) {
			try {
				example = SDKManifestProvider.useExternalExample(this, deviceId, boardId, example);
			} catch (Exception e) {
				Reporter.log(e);
			}
		}

		// Memory defined by the example wins. Otherwise core memory merged with device memory is
		// used, plus the board's memory unless emptyBoardFiles is set.
		if (example == null || (example != null && example.getMemory().isEmpty())) {
			memories.addAll(adaptCoreMemory(deviceId, coreId));

			if (board != null && !emptyBoardFiles) {
				memories.addAll(board.getMemory());
			}
		} else {
			memories.addAll(example.getMemory());			
		}

		ConfigInfo info = tc.getInfolistDB().getConfigInfo();
		DeviceType device = getDeviceById(deviceId);		
		CoreType core = getCoreById(device, coreId);
		
		// The existing memory list is cleared only when the example or the core defines memory;
		// otherwise existing entries stay, and blocks with the same names below are treated as
		// already present.
		if ((example != null && !example.getMemory().isEmpty()) ||
		   (core != null && !core.getMemory().isEmpty())) {
			// Delete the default list
			for (ConfigMemory configMem : info.getConfigMemory()) {
				info.deleteMemory(configMem);
			}
		}
		
		for (MemoryType memory : memories) {
			for (MemoryBlockType block : memory.getMemoryBlock()) {
				ConfigMemory mem = null;
				// A block whose name already exists is not added again; for flash blocks only the
				// driver of that entry is refreshed.
				if (checkAddedMemory(block, info)) {
					// The reference template already has this memory block; only refresh the flash driver
					if (block.getType().equals(MemoryBlocTypeEnum.FLASH)) {
						if (info != null && info.getConfigMemory() != null) {
							for (ConfigMemory memBlock : info.getConfigMemory()) {
								if (memBlock.getName().equals(block.getName())) {
									memBlock.setDriver(addMemoryDriver(core, device, board, example, block));
									break;
								}
							}
						}
					}
					continue;
				}
				// FLASH and RAM are added under their type name. NVM, EEPROM and D_FLASH are not
				// added, with an optional warning naming the project (from the argument, the
				// target config or the example id, in that order). EXT_FLASH and SPIFI are added
				// as "Flash" with type 0 and a driver.
				switch (block.getType()) {
				case FLASH:
					mem = info.addMemory(null, block.getType().value());
					if (mem != null) {
						mem.setDriver(addMemoryDriver(core, device, board, example, block));
					}
					break;
				case RAM:
					mem = info.addMemory(null, block.getType().value());
					break;
				case NVM:
				case EEPROM:
				case D_FLASH: {
					// Not supported for the moment
					if (logUnsupportedMemory) {
						if (projectName == null) {
							projectName = tc.getProjectName();
							if (projectName == null && example != null) {
								projectName = example.getId();
							}	
						}	
						String message = NLS.bind(Messages.SDKManifestProvider_25, block.getType().value(),
								projectName);
						Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
					}
				}
					break;
				case EXT_FLASH:
				case SPIFI: {
					mem = info.addMemory(null, "Flash"); //$NON-NLS-1$
					if (mem != null) {
						mem.setDriver(addMemoryDriver(core, device, board, example, block));
						mem.setType(0);
					}
				}
					break;
				default:
					break;
				}
				if (mem != null) {
					// Size and address bytes are read as unsigned big-endian numbers, so {0x00,
					// 0x10, 0x00, 0x00} gives 0x100000, which is 1048576; longValue keeps only the
					// low 64 bits.
					mem.setSize(new BigInteger(1, block.getSize()).longValue());
					mem.setLocation(new BigInteger(1, block.getAddr()).longValue());
					mem.setName(block.getName());
					mem.setEdited(true);
				}
			}
		}
	}

	@Override
	public Collection<? extends MemoryType> adaptCoreMemory(String deviceId, String coreId) {
		List<MemoryType> memories = new ArrayList<MemoryType>();
		DeviceType device = getDeviceById(deviceId);
		if (device == null) {
			return memories;
		}
		CoreType core = getCoreById(device, coreId);
		
		if (core != null && core.getMemory() != null && !core.getMemory().isEmpty()) {
			memories.addAll(core.getMemory());
			
			// merge core memories with device memories, avoid to duplicate a memory block if already present
			for (MemoryType memDevice : device.getMemory()) {
				mergeMemory(memDevice, memories);
			}
		} else {
			return device.getMemory();
		}
		return memories;
	}

	private void mergeMemory(MemoryType memDevice, List<MemoryType> memories) {
		// Every block of the device memory is offered to every core memory entry; for example core
		// {SRAM} with device {FLASH, SRAM} gains FLASH only.
		for (MemoryType mem : memories) {
			mergeBlocks(mem, memDevice);
		}
	}

	private void mergeBlocks(MemoryType mem, MemoryType memDevice) {
		for (MemoryBlockType blockDevice : memDevice.getMemoryBlock()) {
			boolean add = true;
			for (MemoryBlockType block : mem.getMemoryBlock()) {
				if (block.getName().equals(blockDevice.getName())) {
					add = false;
					break;
				}				
			}
			if (add) {
				mem.getMemoryBlock().add(blockDevice);
			}
		}
	}

	private String addMemoryDriver(CoreType core, DeviceType device, BoardType board, ExampleType example, MemoryBlockType block) {
		// Debug configuration references are gathered in the order example, board, core, device,
		// and searched only when a device is given. The first driver whose id reference equals the
		// block id has its first binary with files copied to the device's "Flash" support folder,
		// and that binary's first file mask is returned. Without a match the result is empty text.
		List<DebugConfigurationRefType> configList = new ArrayList<DebugConfigurationRefType>();
		if (example != null) {
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType.DebugConfigurations configs = example.getDebugConfigurations();
			if (configs != null) {
				configList.addAll(configs.getDebugConfiguration());
			}
		}
		if (board != null) {
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType.DebugConfigurations configs = board.getDebugConfigurations();
			if (configs != null) {
				configList.addAll(configs.getDebugConfiguration());
			}
		}
		if (core != null) {
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType.DebugConfigurations configs = core.getDebugConfigurations();
			if (configs != null) {
				configList.addAll(configs.getDebugConfiguration());
			}
		}
		if (device != null) {
			com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType.DebugConfigurations configs = device.getDebugConfigurations();
			if (configs != null) {
				configList.addAll(configs.getDebugConfiguration());
			}

			try {
				for (DebugConfigurationRefType config : configList) {
					DebugConfigurationRefType.Drivers drivers = config.getDrivers();

					for (PackageType pkg : device.getPackage()) {
						SDKManifestFilter filter = new SDKManifestFilter(device, pkg.getName(), null, null);
						if (drivers != null) {
							for (DriverType driver : drivers.getDriver()) {
								// Get the driver binary associated to the memory block
								String id = ""; //$NON-NLS-1$
								for ( Object ref : driver.getIdRefs()) {
									if (ref instanceof Definition) {
										id = ((Definition) ref).getExtID();
									}
									else if (ref instanceof Manifest.ExternalDefinitions.Definition) {
										id = ((Manifest.ExternalDefinitions.Definition) ref).getExtID();
									}
									else if (ref instanceof MemoryBlockType) {
										id = ((MemoryBlockType)ref).getId(); 
									}
									
									if (block != null && id.equals(block.getId())) {
										for (SourceType binary : driver.getDriverBinary()) {
											if (binary != null && !binary.getFiles().isEmpty()) {
												copySourceType(new File(getSupportFolder(device.getId()), "Flash"), null, binary, filter, //$NON-NLS-1$
														null);
												return binary.getFiles().get(0).getMask();
											}
										}
									}
								}
							}
						}
					}
				}
			} catch (SDKException e) {
				Reporter.log(e);
			}
		}
		return "";
	}

	private boolean checkAddedMemory(MemoryBlockType block, ConfigInfo info) {
		// Matches by name only; a missing info object or memory list counts as not present.
		if (info == null || info.getConfigMemory() == null) {
			return false;
		}
		for (ConfigMemory mem : info.getConfigMemory()) {
			if (mem.getName().equals(block.getName())) {				
				return true;
			}
		}
		return false;
	}

	@Override
	public List<ValidationMessage> extensiveValidation() {
		// Heavier checks are delegated to SDKManifestValidator, which receives this manifest.
		SDKManifestValidator validator = new SDKManifestValidator(this);
		return validator.doValidate();
	}

	@Override
	public List<IPath> getSourceDoc(String id) {
		// A null id gathers documentation of every DOCUMENTATION component. Otherwise it gathers
		// documentation of examples with that id on any board (loading external ones first) and of
		// components with that id.
		List<IPath> paths = new ArrayList<IPath>();
		if (id == null) {
			Components comps = getInstance().getComponents();
			if (comps != null) {
				for (ComponentType comp : comps.getComponent()) {
					if (comp.getType().equals(ComponentTypeEnum.DOCUMENTATION)) {
						for (SourceType source : comp.getSource()) {
							getDocPathsFromSourceList(comp, source, paths);
						}
					}
				}
				return paths;
			}
			return paths;
		} else {
			Boards boards = getInstance().getBoards();
			if (boards != null) {
				for (BoardType board : boards.getBoard()) {
					ExamplesType examples = board.getExamples();
					if (examples != null) {
						for (ExampleType ex : examples.getExample()) {
							if (ex.getId().equals(id)) {
								if (ex.getExternal() != null) {
									try {
										ex = SDKManifestProvider.useExternalExample(this, null, null, ex);
									} catch (Exception e) {
										Reporter.log(e);
									}
								}
								for (SourceType source : ex.getSource()) {
									getDocPathsFromSourceList(null, source, paths);
								}
							}
						}
					}
				}
			}
			Components comps = getInstance().getComponents();
			if (comps != null) {
				for (ComponentType comp : comps.getComponent()) {
					if (comp.getId().equals(id)) {
						for (SourceType source : comp.getSource()) {
							getDocPathsFromSourceList(comp, source, paths);
						}
					}
				}
				return paths;
			}
			return paths;
		}
	}

	private void getDocPathsFromSourceList(ComponentType comp, SourceType source, List<IPath> outPaths) {
		// Only DOC sources contribute. Data-driven paths apply to components alone; example
		// sources keep their own path. Each non-hidden file with a supported ending yields path
		// plus mask.
		if (source.getType().equals(SourceTypeEnum.DOC)) {
			String path;
			if (hasDataDrivenPaths()) {
				if (comp != null) {
					path = SDKDataDrivenPaths.getSourceTypeSrcPath(comp, source);
				} else {
					path = source.getPath();
				}
			} else {
				path = source.getPath();
			}
			for (FileType file : source.getFiles()) {
				if (!file.isHidden()) {
					if (isSupported(file)) {
						outPaths.add(org.eclipse.core.runtime.Path.fromOSString(path).append(file.getMask()));
					}
				}
			}
		}
	}

	private boolean isSupported(FileType file) {
		// A plain suffix test: "guide.pdf" passes, while HTML counts only for names ending in
		// "index.html".
		for (String supported : SUPPORTED_FORMATS) {
			if (file.getMask().endsWith(supported)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public InputStream getExampleFile(ExampleType example) throws IOException, SDKException {
		// Scans with an empty filter, so no device or board substitution applies. The first file
		// found is opened and returned for the caller to close. A failure to open is logged and
		// reported, and the next mask is tried. Null when nothing opens.
		SDKManifestFilter filter = new SDKManifestFilter(null, null, null, null);
		SourceType external = example.getExternal();
		String path = external.getPath();
		List<FileType> sourceFiles = external.getFiles();
		InputStream stream = null;

		for (FileType file : sourceFiles) {
			List<String> files = new ArrayList<>();
			String mask = file.getMask();
			String osPath = getBaseFolder().getPath() + File.separator;
			String basePath = filter.basePath(path);
			File folder = new File(osPath + basePath);
			scan(files, folder, filter.adapt(path, mask));
			if (!files.isEmpty()) {
				String result = files.get(0);
				try {
					stream = getResourceStream(result, false);
				} catch (Exception e1) {
					Reporter.log(e1);
					String message = NLS.bind(Messages.SDKManifest_75, file.getMask());
					Reporter.reportError(Messages.SDKManifest_77, message);
				}

				if (stream != null) {
					return stream;
				}
			}
		}
		return stream;
	}

	@Override
	public String getExampleFileName(ExampleType example) throws IOException, SDKException {
		// Same scan as getExampleFile, but returns the package-relative name of the first match
		// instead of opening it.
		SDKManifestFilter filter = new SDKManifestFilter(null, null, null, null);
		SourceType external = example.getExternal();
		String path = external.getPath();
		List<FileType> sourceFiles = external.getFiles();

		for (FileType file : sourceFiles) {
			List<String> files = new ArrayList<>();
			String mask = file.getMask();
			String osPath = getBaseFolder().getPath() + File.separator;
			String basePath = filter.basePath(path);
			File folder = new File(osPath + basePath);
			scan(files, folder, filter.adapt(path, mask));
			if (!files.isEmpty()) {
				return files.get(0);
			}
		}
		return null;
	}

	@Override
	public List<String> getCategories(String boardId) throws JAXBException, SDKException, IOException {
		// Only external examples contribute, and their references are not loaded. Categories are
		// kept once each and sorted; an unknown board gives an empty list.
		List<String> categories = new ArrayList<String>();

		for (IGenericSdkBoard board : getBoards()) {
			if (board.getId().equals(boardId)) {
				Map<Boolean, List<ExampleType>> allExamples = getExamples(board, null, false);
				List<ExampleType> externalExamples = allExamples.get(Boolean.TRUE);
				if (externalExamples != null) {
					for (ExampleType entry : externalExamples) {
						if (!categories.contains(entry.getCategory())) {
							categories.add(entry.getCategory());
						}
					}
				}
				Collections.sort(categories);
				break;
			}
		}

		return categories;
	}

	@Override
	public String serializeObject(Object obj, Class<?> objClass) throws JAXBException, IOException {
		JAXBContext jaxbContext = SDKCachedState.getJaxbInstance(objClass);
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

		try (ByteArrayOutputStream os = new ByteArrayOutputStream();) {
			jaxbMarshaller.marshal(obj, os);
			return os.toString(StandardCharsets.UTF_8);
		}
	}

	private void buildZipFileList() { 
		// Indexes every entry name of the archive once. An unreadable archive leaves the index
		// empty, so no manifest is found later and the pack stays unloaded.
		if (isZip) {
			try (ZipFile zipFile = new ZipFile(packName);) {
				Enumeration<? extends ZipEntry> it = zipFile.entries();
				while (it.hasMoreElements()) {
					ZipEntry zipEntry = it.nextElement();
					indexedFiles.put(zipEntry.getName(), zipEntry);
				}
			} catch (IOException e) {
				packLoaded = false;
				Reporter.log(e);
			}
		}
	}

	@Override
	public void setSubManifests(List<String> subManifests) {
		this.subManifests = subManifests;
	}

	@Override
	public List<String> getSubManifests() {
		return subManifests;
	}

	@Override
	public boolean pathsRelativeToXml() {
		// True when the schema version is at or above MANIFEST_XML_RELATIVE_PATHS_VERSION;
		// copySourceType then takes an example's path as given.
		Version version = getSchemaVersion();
		if ((version != null) && (version.compareTo(MANIFEST_XML_RELATIVE_PATHS_VERSION) >= 0)) {
			return true;
		}
		return false;
	}

    public static String getProjectType(ExampleType example, ISDKManifest manifest, IGenericSdkDevice device, IGenericSdkBoard board) {
        // Loads an external example first. The last project entry of executable or library type
        // decides the result; other types are ignored, and null means none was found.
        if (example == null) {
            return null;
        }
        if (example.getExternal() != null) {
            try {
                example = SDKManifestProvider.useExternalExample(manifest, device != null ? device.getId() : null, board != null ? board.getId() : null, example);
            } catch (Exception e) {
                Reporter.log(e);
            }
        }

        com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType.Projects projects = example.getProjects();
        String projectType = null;

        if (projects != null) {
            for (ProjectTypeType project: projects.getProject()) {
                switch (project.getType()) {
                    case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
                        projectType = "com.crt.advproject.projecttype.exe"; //$NON-NLS-1$
                        break;
                    case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
                        projectType = "com.crt.advproject.projecttype.lib"; //$NON-NLS-1$
                        break;
                    default:
                        break;
                }
            }
        }
        return projectType;
    }

    /**
     * Check manifest XML file for errors
     * @param manifestXMLPath The path to the XML file to be verified
     * @return true if the XML file has validation errors against every known schema, false otherwise
     * @throws JAXBException in case a problem when reading the XML file occurs
     * @throws FileNotFoundException if XML file is not found
     * @throws IOException on read I/O errors
     */
    public static boolean checkManifestValidationErrors(String manifestXMLPath)
            throws JAXBException, FileNotFoundException, IOException {
        // Tries every known schema and returns false at the first validation without messages; a
        // SAXException from an attempt is swallowed, and the next schema is tried.
        JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
        Unmarshaller um = jc.createUnmarshaller();
        boolean hasValidationErrors = true;

        for (String schemaName : SCHEMAS) {
            ArrayList<Status> crtStatus = new ArrayList<>();
            try {
                InputStream manifestInputStream = new FileInputStream(manifestXMLPath);
                validateSchema(crtStatus, um, new StreamSource(manifestInputStream),  schemaName);
                manifestInputStream.close();
            } catch (SAXException e) {
            }
            if (crtStatus.isEmpty()) {
                hasValidationErrors = false;
                break;
            }
        }

        return hasValidationErrors;
    }
}
