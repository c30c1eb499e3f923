package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKGitRepoProvider;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.xml.sax.SAXException;

/**
 * A class that handles several files holding session state that is kept between
 * product launches
 *
 */
public class SDKCachedState {
	/**
	 * Stored in the plugin state location. It holds one "package" element per validated SDK, with
	 * its path, hash and schema.
	 */
	private static final String SDK_MEMENTO_CACHE_FILENAME = "sdk_packages_status.xml"; //$NON-NLS-1$
	/**
	 * One file per git SDK, placed in that SDK's git cache folder rather than the plugin state
	 * location.
	 */
	private static final String WEST_INFO_CACHE_FILENAME = "west_commit_info.xml"; //$NON-NLS-1$

	private static final String SDK_MEMENTO_PACKAGES_ROOT = "sdk-packages"; //$NON-NLS-1$
	public static final String SDK_MEMENTO_PACKAGE_ELEM = "package"; //$NON-NLS-1$
	public static final String SDK_MEMENTO_PACKAGE_ELEM_PATH = "path"; //$NON-NLS-1$
	/**
	 * Holds the string from getChecksum, a modification time in milliseconds.
	 */
	public static final String SDK_MEMENTO_PACKAGE_ELEM_CHECKSUM = "hash";	 //$NON-NLS-1$
	public static final String SDK_MEMENTO_PACKAGE_ELEM_SCHEMA = "schema";	 //$NON-NLS-1$

	public static final String WEST_INFO_PROJECTS_ROOT = "projects"; //$NON-NLS-1$
	public static final String WEST_INFO_PROJECT_ELEM = "project"; //$NON-NLS-1$
	public static final String WEST_INFO_COMMIT_ID = "commit-id"; //$NON-NLS-1$
	public static final String WEST_INFO_PROJECT_PATH = "path"; //$NON-NLS-1$

	private SDKCachedState() {
		// only static members of the class
	}

	/**
	 * Creating a JAXBContext is costly, so one is kept per class. It is built from the class's
	 * package name and class loader. The synchronized method guards this plain HashMap.
	 */
	private static Map<Class<?>,JAXBContext> jaxbContextInstances = new HashMap<Class<?>, JAXBContext>();
	public static final synchronized JAXBContext getJaxbInstance(Class<?> classType) throws JAXBException {
		JAXBContext jaxbContext = jaxbContextInstances.get(classType);
		if (jaxbContext == null) {
			jaxbContext = JAXBContext.newInstance(classType.getPackageName(), classType.getClassLoader());
			jaxbContextInstances.put(classType, jaxbContext);
		}
		return jaxbContext;
	}

	/**
	 * SchemaFactory is not thread-safe. It is only used inside the synchronized getSchema.
	 */
	private static SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
	private static Map<String, Schema> schemas = new HashMap<String, Schema>();

	/**
	 * Returns the WXS schema object from the necessary name
	 *
	 * @param schemaName
	 *          - the name of the XSD file - has to be XSD bundled into the plugin jar
	 * @return loaded schema object
	 * @throws SAXException
	 * @throws IOException
	 */
	public static final synchronized Schema getSchema(String schemaName) throws SAXException, IOException {
		Schema schema = schemas.get(schemaName);
		if (schema == null) {
			// schemaName is resolved relative to the root of this plugin's bundle. toFileURL gives
			// a file URL, so that schema includes can be found by relative path.
			URL url = FileLocator.find(Activator.getDefault().getBundle(), new Path(schemaName), null);
			schema = sf.newSchema(FileLocator.toFileURL(url));
			schemas.put(schemaName.toString(), schema);
		}
		return schema;
	}

	/**
	 * Returns the checksum for an SDK package - at the moment the checksum is straightforward
	 * just the last modification date
	 *
	 * @param sdkPath
	 *          - the path of the archive
	 * @param manifestPath
	 *          - the path of the unpacked manifest
	 * @return - the checksum string
	 */
	public static final String getChecksum(String sdkPath, String manifestPath) {
		// The archive's timestamp is preferred. If sdkPath is not a regular file, the manifest's
		// timestamp is used. A path that does not exist gives "0".
		File sdkFile = new File(sdkPath);
		if (sdkFile.isFile()) {
			return Long.toString(sdkFile.lastModified());
		}
		File file = new File(manifestPath);
		return Long.toString(file.lastModified());
	}

	/**
	 * A small internal class to keep the cached information
	 */
	private static class SdkCachedEntry {
		/** The XSD schema used to validate this SDK package */
		public String schemaFile;
		/** The checksum (date at the moment) used to detect a modification of this package */
		public String checksum;
	}

	/** The map of all validated SDK packages */
	private static Map<String, SdkCachedEntry> sdks = new HashMap<String, SdkCachedEntry>();

	/**
	 * Adds a monitored and validated SDK package into the state
	 *
	 * @param sdkPath
	 *          - path of the archive itself
	 * @param manifestPath
	 *          - path of the manifest file
	 * @param schemaName
	 *          - the schema (XSD) used to validate it - within the plugin/jar
	 */
	public static void addValidatedSdk(String sdkPath, String manifestPath, String schemaName) {
		// Null paths are not cached; new File(null) in getChecksum would throw.
		if (sdkPath == null || manifestPath == null) {
			return;
		}

		// The sdks map is the lock for every read and write of the cache.
		synchronized (sdks) {
			SdkCachedEntry cachedInfo = new SdkCachedEntry();

			cachedInfo.schemaFile = schemaName;
			// The timestamp is taken now, so any later change to the file makes this entry stop
			// matching.
			cachedInfo.checksum = getChecksum(sdkPath, manifestPath);
			sdks.put(sdkPath, cachedInfo);
		}
	}

	/**
	 * Returns the schema name for a package - that is if the package was already validated
	 *
	 * @param sdkPath
	 *          the path of the archive
	 * @param manifestPath
	 *          the path of the unpacked manifest
	 * @return the schema name - or null if there is no known validated package
	 */
	public static String getSchemaForValidatedSdk(String sdkPath, String manifestPath) {
		synchronized (sdks) {
			SdkCachedEntry cachedInfo = sdks.get(sdkPath);

			// A hit needs the current timestamp to equal the stored one. For example, stored
			// "1700000000000" against a current "1700000005000" returns null and forces a new
			// validation.
			if (cachedInfo != null && cachedInfo.checksum.equals(getChecksum(sdkPath, manifestPath))) {
				return cachedInfo.schemaFile;
			}
			else {
				return null;
			}
		}
	}


	/**
	 * Merges the saved entries into the map, replacing entries with the same path. If the file is
	 * missing or unreadable, the map is left as it was, with no error.
	 */
	public static void loadValidatedSdks() {
		synchronized (sdks) {
			try {
				IPath sdkState = Activator.getDefault().getStateLocation().append(SDK_MEMENTO_CACHE_FILENAME);
				XMLMemento xMemento = XMLMemento.createReadRoot(new FileReader(sdkState.toOSString(), StandardCharsets.UTF_8));
				for (IMemento package_el : xMemento.getChildren(SDK_MEMENTO_PACKAGE_ELEM)) {
					SdkCachedEntry cachedInfo = new SdkCachedEntry();
					String sdkPath = package_el.getString(SDK_MEMENTO_PACKAGE_ELEM_PATH);
					cachedInfo.checksum = package_el.getString(SDK_MEMENTO_PACKAGE_ELEM_CHECKSUM);
					cachedInfo.schemaFile = package_el.getString(SDK_MEMENTO_PACKAGE_ELEM_SCHEMA);
					sdks.put(sdkPath, cachedInfo);
				}
			} catch (WorkbenchException e) {
				;
			} catch (IOException e) {
				;
			}
		}
	}

	/**
	 * Rewrites the whole file from the map, so entries removed from the map disappear from the
	 * file.
	 */
	public static void saveValidatedSdks() {
		synchronized (sdks) {
			try {
				XMLMemento xMemento = XMLMemento.createWriteRoot(SDK_MEMENTO_PACKAGES_ROOT);
				for(Map.Entry<String,SdkCachedEntry> entry : sdks.entrySet()) {
					IMemento package_el = xMemento.createChild(SDK_MEMENTO_PACKAGE_ELEM);
					package_el.putString( SDK_MEMENTO_PACKAGE_ELEM_PATH, entry.getKey());
					package_el.putString( SDK_MEMENTO_PACKAGE_ELEM_CHECKSUM, entry.getValue().checksum );
					package_el.putString( SDK_MEMENTO_PACKAGE_ELEM_SCHEMA, entry.getValue().schemaFile);
				}
				IPath sdkState = Activator.getDefault().getStateLocation().append(SDK_MEMENTO_CACHE_FILENAME);

				xMemento.save(new FileWriter(sdkState.toOSString()));
			}
			catch (IOException e) {
				;
			}
		}
	}

	private static class WestProjectsCachedEntry {
		public Map<String,String> commitIdMap = new HashMap<String,String>();
	}
	private static Map<String,WestProjectsCachedEntry> westCommitIDs = new HashMap<String,WestProjectsCachedEntry>();

	/**
	 * An empty map is reported as null, the same as no entry. A hit returns the stored map itself,
	 * so changes made by the caller affect the cache.
	 */
	public static Map<String,String> getCommitIdsForGitRepo(String gitRepoPath) {
		synchronized (westCommitIDs) {
			WestProjectsCachedEntry cachedInfo = westCommitIDs.get(gitRepoPath);
			if (cachedInfo != null && cachedInfo.commitIdMap.size() > 0) {
				return cachedInfo.commitIdMap;
			}
			else {
				return null;
			}
		}
	}
	/**
	 * Keeps the caller's map object as is, with no copy made, and replaces any earlier entry for
	 * the path.
	 */
	public static void addWestCachedInfo(String gitRepoPath, Map<String,String> commitIdMap) {
		if (gitRepoPath == null) {
			return;
		}

		synchronized (westCommitIDs) {
			WestProjectsCachedEntry cachedInfo = new WestProjectsCachedEntry();
			cachedInfo.commitIdMap = commitIdMap;
			westCommitIDs.put(gitRepoPath, cachedInfo);
		}
	}

	/**
	 * Only git SDK providers whose cache folder already exists are read. Each entry is keyed by
	 * the provider's absolute location.
	 */
	public static void loadWestCachedInfo() {
		synchronized (westCommitIDs) {
			try {
				List<SDKManifestProvider> manifestProviders = SDKManifestProvider.getInstance();
				for(SDKManifestProvider manifestProvider : manifestProviders) {
					if( SDKGitRepoProvider.isSdkGitProvider(manifestProvider) ){
						IPath sdkStateRoot = new Path( SDKGitRepoProvider.getGitCacheFolderPath(manifestProvider.getLocation().getAbsolutePath(), false).toString() );
						if( Files.exists(sdkStateRoot.toPath()) ) {
							IPath sdkState = sdkStateRoot.append(WEST_INFO_CACHE_FILENAME);


							// create xml tree - root has "projects" and "project" nodes inside
							XMLMemento xMemento = XMLMemento.createReadRoot(new FileReader(sdkState.toOSString(), StandardCharsets.UTF_8));

							// create a new entry for this repo root
							WestProjectsCachedEntry cachedInfo = new WestProjectsCachedEntry();
							for (IMemento package_el : xMemento.getChildren(WEST_INFO_PROJECT_ELEM)) {
								String projectPath = package_el.getString(WEST_INFO_PROJECT_PATH);
								String commitId = package_el.getString(WEST_INFO_COMMIT_ID);
								cachedInfo.commitIdMap.put(projectPath, commitId);
							}
							// This key must equal the gitRepoPath used by getCommitIdsForGitRepo
							// and saveWestCachedInfo.
							westCommitIDs.put(manifestProvider.getLocation().getAbsolutePath().toString(), cachedInfo);
						}
					}
				}
			} catch (WorkbenchException e) {
				;
			} catch (IOException e) {
				;
			}
		}
	}

	/**
	 * A repository is written only if its map is non-empty and saveWestInfoMap has TRUE for its
	 * path; a missing key counts as FALSE. The cache folder is not created here, so without it
	 * nothing is saved.
	 */
	public static void saveWestCachedInfo(Map<String,Boolean> saveWestInfoMap) {
		synchronized (westCommitIDs) {
			try {
			// scroll through all the entries
				for(Map.Entry<String,WestProjectsCachedEntry> entry : westCommitIDs.entrySet()) {
					// create a new xml memento
					XMLMemento xMemento = XMLMemento.createWriteRoot(WEST_INFO_PROJECTS_ROOT);
					String gitRepoPath = entry.getKey();
					WestProjectsCachedEntry cachedEntry = entry.getValue();
					if (!cachedEntry.commitIdMap.isEmpty() && saveWestInfoMap.getOrDefault(gitRepoPath, Boolean.FALSE)) {
						// and for each entry scroll through the list of commit ids and insert the nodes
						for(Map.Entry<String,String> projectEntry : entry.getValue().commitIdMap.entrySet()) {
							IMemento package_el = xMemento.createChild(WEST_INFO_PROJECT_ELEM);
							package_el.putString( WEST_INFO_PROJECT_PATH, projectEntry.getKey());
							package_el.putString( WEST_INFO_COMMIT_ID, projectEntry.getValue());
						}
						// at the end store to file
						IPath sdkStateRoot = new Path( SDKGitRepoProvider.getGitCacheFolderPath(gitRepoPath, false).toString() );
						if( Files.exists(sdkStateRoot.toPath()) ) {
							IPath sdkState = sdkStateRoot.append(WEST_INFO_CACHE_FILENAME);
							xMemento.save(new FileWriter(sdkState.toOSString(), StandardCharsets.UTF_8));
						}

					}
				}
			}
			catch (IOException e) {
				Reporter.log(e);
			}
		}
	}
}
