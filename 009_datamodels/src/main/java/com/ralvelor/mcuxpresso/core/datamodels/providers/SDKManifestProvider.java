package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.ISDKListener;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;
import org.xml.sax.SAXException;

public class SDKManifestProvider implements IGenericSdkProvider {
    private static final String STARTUP_FILE_PREFIX = "startup_";
    private static final String SDK_BUILDER_NATURE = "com.ralvelor.mcuxpresso.addons.sdkbuilder.sdkProjectNature";
    public static final String LIB_REGEX = "^lib(.*)\\.a$";
    private static final String DEFAULT_C_MISC_OPT_VAL = "-c -ffunction-sections -fdata-sections -fno-builtin";
    private static final String DEFAULT_CPP_MISC_OPT_VAL = "-c -ffunction-sections -fdata-sections -fno-builtin -fno-rtti -fno-exceptions";
    private static final String PREINCLUDE_FILE_OPT = " -imacros ";
    private static final String INFO_ITEM_SEPARATOR = ";";
    public static final String SDK_LPC_RESOURCES_ID = "SDK_LPC_RESOURCES";
    private static final String BUILD_CONFIGURATION_DEBUG = "com.ralvelor.mcuxpresso.ide.build_config.debug";
    private static final String BUILD_CONFIGURATION_RELEASE = "com.ralvelor.mcuxpresso.ide.build_config.release";
    /**
     * A fair lock hands the provider to waiting threads in arrival order. Every acquire in refresh
     * is matched by a release.
     */
    private final Lock providerMutex = new ReentrantLock(true );
    private static List<SDKManifestProvider> instances = null;
    private static String README_TXT = Messages.SDKManifestProvider_14;
    private static Map<ISDKManifest, String> messages = new HashMap<ISDKManifest, String>();

    private static String cachedPaths = null;
    private static List<SDKManifestProvider> cachedInstance = null;
    private static List<SDKManifestProvider> internal = new ArrayList<SDKManifestProvider>();
    private File location;
	private File gitSdkFile;
    private static final Map<String, List<ISDKManifest> > manifestsDB = new HashMap<String, List<ISDKManifest>>();
    private final Map<String, ISDKManifest> packs = new HashMap<String, ISDKManifest>();
    private final List<ISDKListener> errorListeners = new ArrayList<ISDKListener>();
    private final List<ISDKListener> listeners = new ArrayList<ISDKListener> ();
    private static boolean projectRefreshEnabled = true;
    private static final int FOLDER_COMP_NAME = 0;
    public static boolean forceFilesOverwrite = false;
    private ProviderType providerType = ProviderType.PROVIDER_NORMAL;
    private static Version oldWorkspaceVersion = null;
    /**
     * Read at class load, so the plugin activator must already be running.
     */
    static IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    
    
    final static IResourceChangeListener listener = new IResourceChangeListener() {
    	
        @Override
        public void resourceChanged(final IResourceChangeEvent event) {
            IResource res = event.getResource();
            // PRE_CLOSE and PRE_DELETE carry the project as resource. Other events may have none.
            if (res == null) {
                return;
            }
            switch (event.getType()) {
            case IResourceChangeEvent.PRE_CLOSE:
            case IResourceChangeEvent.PRE_DELETE:
                IProject project = res.getProject();
                IFolder folder = project.getFolder("part-support");
                try {
	                if (folder.exists()) {
	                    String newLocation = folder.getLocation().toPortableString();
	                    remSDKManifestProvider(newLocation);
	                    // The old value is passed as null so preference listeners are notified
	                    // even though the stored paths did not change.
	                    store.firePropertyChangeEvent("sdk.paths.pref", null, store.getString("sdk.paths.pref"));
	                }
                } catch (IOException e) {
                    Reporter.log(e);
                }
                break;
            default:
                break;
           }
            
        }
    };
    private static boolean addedListener = false;
    private static Job refreshProjectsJob = null;
	private static boolean updating = false;

	static {
		try {
			// Errors are logged so that class initialisation still completes.
			saveWorkspaceVersion();
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	/* Constants related to project options */
	private static final int SKIP_HDRLIB = 1;
	/* Header library option values to skip */
	public final static String [] SKIP_HDRLIB_VALUES = {".none", ".nohost", ".semihost", ".nohost.nf", ".semihost.nf"};
	public final static String[] SKIP_OPTIONS = {".specs", ".hdrlib", ".arch", ".thumb", ".fpu", 
							"com.crt.advproject.link.manage", "com.crt.advproject.link.script",
							"com.crt.advproject.link.cpp.manage", "com.crt.advproject.link.cpp.script"};

    /* Indicates that the databases are being updated. */
    public synchronized static boolean isUpdating() {
    	return updating ;
    }
    
    /* Sets whether the databases are being updated. */
    public synchronized static void setUpdating(boolean updating) {
    	SDKManifestProvider.updating = updating;
    }
   
    public ProviderType  getProviderType() {
        return providerType;
    }
  
    public void setProviderType(ProviderType providerType) {
        this.providerType = providerType;
        // The workspace listener is registered once for the whole class, by whichever provider
        // first gets a type.
        if (!addedListener) {
            ResourcesPlugin.getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);
            addedListener = true;
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof SDKManifestProvider) {
        	SDKManifestProvider otherProvider = (SDKManifestProvider) obj;
            // Equality uses type and location only. hashCode below combines the same two fields,
            // keeping the equals/hashCode contract.
            if ( this.providerType.equals(otherProvider.getProviderType()) && this.location.equals(otherProvider.getLocation())) {
            	return true;
            }
            return false;
        }
        return false;
        
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + providerType.hashCode();
        result = prime * result + location.hashCode();
        return result;
    }
    
    public static SDKManifestProvider addSDKManifestProvider(String location , ProviderType type) throws IOException
    {
        File file = new File(location);
        // A path that does not exist fails isDirectory too, so this throws only for a missing
        // path.
        if (!file.exists() && !file.isDirectory()) {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        
        // Providers are deduplicated by File equality. An existing one is returned unchanged,
        // ignoring the requested type.
        for(SDKManifestProvider existing: internal) {
            if(existing.getLocation().equals(file)) {
                return existing;
            }
        }
        
        SDKManifestProvider provider = new SDKManifestProvider(location);
        provider.setProviderType(type);
        internal.add(provider);
        
        // The constructor has already added this provider to the global list; removing it keeps
        // workspace providers only in internal until getInstance appends them at the end.
        getInstance().remove(provider);
        
        return provider;
    }
    
    public static void remSDKManifestProvider(String location) throws IOException {
        File file = new File(location);
        if (!file.exists() && !file.isDirectory()) {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        SDKManifestProvider toRemove = null;
        
        List<SDKManifestProvider> providers = new ArrayList<>();
        if (internal!=null) {
        	providers.addAll(internal);
        }
        if (cachedInstance!=null) {
        	providers.addAll(cachedInstance);
        }
        if (instances!=null) {
        	providers.addAll(instances);
        }
        
        for(SDKManifestProvider provider: providers) {
            // Paths are compared with backslashes turned into slashes and case ignored. The loop
            // does not stop, so the last matching provider is the one removed.
            if(location.replace("\\","/").equalsIgnoreCase(provider.getLocation().getAbsolutePath().replace("\\","/"))) {
                toRemove = provider;
            }
        }
        if(toRemove != null) {
            // All three lists are checked because a provider may sit in internal and in the shared
            // instances/cachedInstance list at once.
            if (internal!=null) internal.remove(toRemove);
            if (cachedInstance!=null) cachedInstance.remove(toRemove);
            if (instances!=null) instances.remove(toRemove);
        }
    }
    
    public SDKManifestProvider(String location) throws IOException {
    	// Makes sure the default SDK directory exists and is listed in the preference before this
    	// provider is registered.
    	updateDefaultInstallPath();
        File file = new File(location);
        // location is set only for an existing directory. Otherwise the constructor throws.
        if (file.exists() && file.isDirectory()) {
            this.location = file;
        }
        else if (!file.exists() && file.isDirectory()) {
            file.mkdir();
        }
        else {
            String message = NLS.bind(Messages.SDKManifestProvider_16, location);
            throw new IOException(message);
        }
        
        if (getInstance()==null)
        	setInstances(new ArrayList<SDKManifestProvider>());

        // Every constructed provider registers itself in the global list, including those built
        // during getInstance.
        getInstance().add(this);
        /* If this is the installation path of the default SDK.zip */
        if ((updateDefaultInstallPath()!=null) && (location.equals(new File(getDefaultPath()).getAbsolutePath()))) {
            providerType = ProviderType.PROVIDER_DEFAULT ;
        }
    }

    public void setGitLink(File link) {
    	gitSdkFile = link;
    }

    public File getGitLink() {
    	return gitSdkFile ;
    }

	public static String updateDefaultInstallPath() {
		File file = new File(getDefaultPath());
        String path = file.getAbsolutePath() ;
		if (!file.exists()) {
			// Create an empty directory for the default SDK zip file
	        file.mkdirs();
		}
		
		String paths = store.getString("sdk.paths.pref");
		// This is a case-insensitive substring test, so an existing entry that contains path
		// inside a longer path also counts as present.
		if (!paths.toLowerCase().contains(path.toLowerCase())) {
			store.setValue("sdk.paths.pref", paths + File.pathSeparator + path);
		}
		return getDefaultPath();
	}
	
    public static void addSDKInstallPath(String path) {
    	Path pathToAdd = Paths.get(path.trim()).normalize();
    	String paths = store.getString("sdk.paths.pref");
    	String[] parts = paths.split(File.pathSeparator);
        boolean foundPath = Arrays.stream(parts).anyMatch(p -> {
			Path itemPath = Paths.get(p.trim()).normalize();
			return itemPath.equals(pathToAdd);
		});

		if (!foundPath) {
			// Trailing separators are stripped first so the append leaves no empty entry; with ";"
			// as separator, "a;b;" plus "c" gives "a;b;c".
			paths = Utils.removeTrailingCharacters(paths, File.pathSeparatorChar);
			store.setValue("sdk.paths.pref", paths + File.pathSeparator + path);
		}
	}
    
	public static void removeSDKInstallPath(String path) {

		Path pathToRemove = Paths.get(path.trim()).normalize();
		String paths = store.getString("sdk.paths.pref");
		String[] parts = paths.split(File.pathSeparator);

		final StringBuffer updatedPaths = new StringBuffer();

		// Each kept entry is written back untrimmed and followed by a separator, so removing "b"
		// from "a;b" stores "a;". Empty entries are skipped later by getInstance.
		Arrays.stream(parts).forEach(p -> {
			Path itemPath = Paths.get(p.trim()).normalize();
			if (!itemPath.equals(pathToRemove)) {
				updatedPaths.append(p);
				updatedPaths.append(File.pathSeparator);
			}
		});

		paths = updatedPaths.toString();
		store.setValue("sdk.paths.pref", paths);
	}
	
    public boolean isProvider(ProviderType provider) {
    	if (this.providerType == provider)  {
    		return true;
    	}
    	return false;
    }

    public boolean isDefaultProvider() {
    	return isProvider(ProviderType.PROVIDER_DEFAULT);
    }

    public boolean isMCUXpressoProvider() {
        // Providers under the user-home toolchain folder are treated like the default one, by
        // substring match on the location.
        String basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value();
        boolean isLegacyProvider = this.getLocation().toString().contains(basePath);
    	if (isDefaultProvider() || isLegacyProvider) {
    		return true;
    	}
    	return false;
    }

    private static synchronized void setInstances(List<SDKManifestProvider> instances) {
    	SDKManifestProvider.instances = instances ;
    }

    public void acquire() {
    	providerMutex.lock();
    }

    public void release()
    {
        providerMutex.unlock();
    }
    
    public static synchronized List<SDKManifestProvider> getInstance() {
        if (instances==null) {
        	// internal is rebuilt from the workspace scan below, so stale workspace providers are
        	// dropped first.
        	internal.clear();
        	updateDefaultInstallPath();
            String paths = store.getString("sdk.paths.pref");
            // The scan is redone only when the preference string differs from the one last
            // scanned. Otherwise the list from that scan is reused. clearCache forces a rescan,
            // but only the next time instances is null.
            if((!paths.equals(cachedPaths))) {
                // Set before any provider is built: each constructor calls getInstance() and adds
                // itself, so with instances already non-null the nested call returns at once
                // instead of rebuilding again.
                setInstances(new ArrayList<SDKManifestProvider>());
                SDKPluginsProvider.addPluginSDKManifestProviders();

                String[] entries = paths.split(File.pathSeparator);
                for(String entry: entries) {
                    try {
                        // Empty entries come from leading, doubled or trailing separators in the
                        // preference.
                        if (entry.length()==0) {
                            continue;
                        }
                        SDKManifestProvider provider = new SDKManifestProvider(entry);
                        
                        /* Add Git repos */
                        List<File> gitSdks = SDKGitRepoProvider.getGitSdkRepositories(entry);
                        for (File link : gitSdks) {
                        	String folder = SDKGitRepoProvider.getGitSdkProperty(link, "location");
                        	// A Git link without a "location" property adds no provider.
                        	if (folder!=null) {
                        		provider = new SDKManifestProvider(folder) ;
                        		provider.setProviderType(ProviderType.PROVIDER_GIT);
                        		// Remember the original Git SDK link file.
                        		provider.setGitLink(link);
                        }
                        
                    }
                    } catch (IOException e) {
                    	Reporter.log(e);
                    }
                }
                //Now get all SDK support folders as providers
                IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
                for (IProject project : root.getProjects()) {
                    if (project.isOpen() && project.isAccessible()) {
                        IFolder folder = project.getFolder("part-support");
                        if (folder.exists()) {
                            String location = folder.getLocation().toPortableString();
                            try {
                                // Goes through addSDKManifestProvider so the provider lands in
                                // internal rather than directly in instances.
                                addSDKManifestProvider(location, ProviderType.PROVIDER_PROJECT);
                            } catch (IOException e) {
                                Reporter.log(e);
                            }
                        }
                        try {
                            if (project.hasNature(SDK_BUILDER_NATURE)) {
                                String location = project.getLocation().toOSString();
                                addSDKManifestProvider(location, ProviderType.PROVIDER_INTERNAL);
                            }
                        } catch (IOException | CoreException e) {
                        	Reporter.log(e);
                        }
                    }
                }
                cachedPaths = paths;
                // Add the providers found in workspace projects
                instances.addAll(internal);
                // cachedInstance and instances are the same list object, so a removal from one is
                // seen through the other.
                cachedInstance = instances;
            }
            else {
                setInstances(cachedInstance);
            }
        }
        return instances;
    }

    public static void clearCache() {
        cachedPaths=null;
        cachedInstance=null;

    }
  
    public File getLocation() {
        return location;
    }
   
	public static Map<ISDKManifest, String> getMessages() {
		HashMap<ISDKManifest, String> ret = null;
		synchronized (messages) {
			// Callers get a snapshot copied under the map's lock and may use it without further
			// locking.
			ret = new HashMap<ISDKManifest, String>(messages);
		}
		return ret;
	}

	public static void clearMessages() {
		synchronized (messages) {
			messages.clear();
		}
	}
   
    public void refresh() throws IOException, SAXException, JAXBException, SDKException {
    	SDKException ex = new SDKException();
    	acquire();
         
    	Path p = Paths.get(location.getPath());
		if (providerType != ProviderType.PROVIDER_GIT) { // Not a Git Repo.
			final File mainDir = p.toFile();
			// The root is checked before the walk. If it holds a pack description, the walk visits
			// it again in preVisitDirectory and skips its whole subtree.
			boolean skipManifests =  mainDir.exists() && containsPackDesc(mainDir);
			if (skipManifests) {
	        	try {
        			addToMap(mainDir, null);
	        	} catch (SDKException | SAXException | JAXBException e) {
        			try {
        				ex.addWrongManifest(new SDKManifest(mainDir.getAbsolutePath(), this));
						ex.getExList().add(e);
					} catch (SAXException | SDKException s) {
						Reporter.log(ex);
					}
	        	}
	        }
	        if (mainDir.exists()) {
	    	    try {
	    	        Files.walkFileTree(p, new SimpleFileVisitor<Path>() {
	    	            @Override
	    	            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
	    	                final File dirFile = dir.toFile();
	    	                if (dirFile.exists()) {
	    	                    if (containsPackDesc(dirFile)) {
	    	                        try {
										addToMap(dirFile, null);
    	                                // A directory holding a pack description counts as one
    	                                // pack. Its subtree is never scanned, even when loading it
    	                                // failed.
    	                                return FileVisitResult.SKIP_SUBTREE;
	    	                        } catch (SDKException | SAXException | JAXBException e) {
	    	                        	try {
	    		        				ex.addWrongManifest(new SDKManifest(dirFile.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	    	                            }
                                        return FileVisitResult.SKIP_SUBTREE;
	    	                        }
	    	                    }
	    	                }
	    	                else {
                            	// A directory that no longer exists when visited ends the whole
                            	// walk, not just that branch.
                            	return FileVisitResult.TERMINATE;
	    	                }

	    	                return FileVisitResult.CONTINUE;
	    	            }
	    	            @Override
	    	            public FileVisitResult visitFile(Path file, BasicFileAttributes aAttrs) throws IOException {
	    	                final File item = file.toFile();
	    	                // Only .zip files are examined. A zip without a pack description is
	    	                // recorded as a wrong manifest, and other files are ignored.
	    	                if (item.exists() && item.getName().toLowerCase().endsWith(".zip")) {
	    	                    if (containsPackDesc(item)) {
	    	                        try {
	    								addToMap(item, null);
	    	                        } catch (SDKException | SAXException | JAXBException e) {
	    	                            
	    	                        	try {
	    		        				ex.addWrongManifest(new SDKManifest(item.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	    	                            }
	    	                        }
	    	                    } else {
	                                String message = NLS.bind(Messages.SDKManifestProvider_4, item);
	    	                        SDKException e = new SDKException(message);
	    	                        try {
	    		        				// The per-zip exception carries the wrong manifest and is
	    		        				// collected in ex like the other errors.
	    		        				e.addWrongManifest(new SDKManifest(item.getAbsolutePath(), SDKManifestProvider.this));
										ex.getExList().add(e);
										} catch (SAXException | SDKException s) {
											Reporter.log(ex);
	                                    }
	    	                    }
	    	                }
	    	                return FileVisitResult.CONTINUE;
	    	            }
	    	
	    	        });
	    	    } catch (Exception e) {  
	    	    	Reporter.log(e);
	    	    }
	        }
		} else {
			// A Git provider without its link file loads nothing.
			if (gitSdkFile != null) {
				Path destFolderPath = SDKGitRepoProvider.getGitCacheFolderPath(location.getAbsolutePath(), false);
				String property = SDKGitRepoProvider.getGitSdkProperty(gitSdkFile, "manifests_location");
				// The link's "manifests_location" property wins, and the default location is used
				// only when it is absent.
				File manifestsFolder = (property != null ? new File(property) : null);
				if (manifestsFolder == null) {
					manifestsFolder = SDKGitRepoProvider.getGitSdkDefaultManifestsLocation(location.getAbsolutePath().toString());
				}
				if (manifestsFolder != null) {
					File[] directoryListing = manifestsFolder.listFiles();
					if (directoryListing != null) {
						// Reuse previously cached merged manifests where possible.
						for (File child : directoryListing) {
							// Matches names such as "board_manifest.xml" and
							// "board_manifest_v3_5.xml".
							if (child.getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")) {
								try {
									// Get a merged manifest name associated with the original manifest.
                                    String mergedManifestName = SDKGitRepoProvider.getMergedManifestName(child.getAbsolutePath());
                                    // Check if merged manifest already exists.
                                    Path mergedManifestPath = Paths.get(destFolderPath.toString(), mergedManifestName);
                                    if (Files.exists(mergedManifestPath)) {
                                        File mergedManifestFile = new File(mergedManifestPath.toString());
                                        // Merged manifests already loaded, keyed by absolute path,
                                        // are not read again.
                                        if (!packs.containsKey(mergedManifestFile.getAbsolutePath())) {
                                        	ManifestMerger manifestMerger = new ManifestMerger();
                                            HashSet<String> subManifestsSet = new HashSet<>();
                                            manifestMerger.identifySubManifests(mergedManifestFile.toString(), subManifestsSet, false);
                                            List<String> subManifests = new ArrayList<String>();
                                            // Add original manifest to the list of the sub-manifests used to generate the merged manifest.
                                            subManifests.add(child.getAbsolutePath());
                                            subManifests.addAll(subManifestsSet);
                                            addToMap(mergedManifestFile, subManifests);
                                        }
                                    } else {
    									ManifestMerger manifestMerger = new ManifestMerger();
                                        // With no cached merged file the manifest is merged now. A
                                        // null result loads nothing.
                                        File mergeResult = manifestMerger.merge(child.getAbsolutePath(), location.getAbsolutePath(), null);
                                        if (mergeResult!=null) {
                                            List<String> subManifests = new ArrayList<String>();
                                            // Add original manifest to the list of the sub-manifests used to generate the merged manifest.
                                            subManifests.add(child.getAbsolutePath());
                                            subManifests.addAll(manifestMerger.getSubManifests());
                                            addToMap(mergeResult, subManifests);
                                        }
                                    }
								} catch (IOException | SAXException | SDKException | JAXBException | ParserConfigurationException e) {
									Reporter.log(e);
	    	    	            }
	    	    	        }
	    	    	    }
	    	    	}
	    	    }
	    	}
		}
		
		// On both paths the lock is released before projects are refreshed and listeners fired.
		// Collected errors are thrown together only after listeners have run.
		if (!ex.getExList().isEmpty()){
    		release();
        	refreshProjects();
        	fireListeners();
    		throw ex;
    	}
    	release();
    	refreshProjects();
        fireListeners();
    }

    private void fireListeners() {
        for(ISDKListener listener: listeners) {
            // Listeners get no event object, only the notice that a refresh finished.
            listener.handle(null);
        }
    }
    
    public static void enableProjectRefresh(boolean enable) {
        projectRefreshEnabled = enable;
    }
    
}
