package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkPackage;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.bind.JAXBException;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;
import org.xml.sax.SAXException;

public class SDKManifestProvider implements IGenericSdkProvider {

	private static List<SDKManifestProvider> instances;
	
	/**
	 * Messages registered per SDK manifest
	 */
	private static Map<ISDKManifest, String> messages = new HashMap<>();

	private static final Map<String, List<ISDKManifest>> manifestsDB = new HashMap<>();
	
	private final Map<String, ISDKManifest> packs = new HashMap<>();

	private static boolean projectRefreshEnabled = true;

	private static Job refreshProjectsJob;

	static IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	public static void refreshProjects() {
		// When refresh is disabled, the call does nothing, and no job is cancelled or scheduled.
		if (!projectRefreshEnabled) {
			return;
		}

		// cancel current job, it's reference is set null, so the new job will be created
		if (refreshProjectsJob != null) {
			refreshProjectsJob.cancel();
			refreshProjectsJob = null;
		}

		if (refreshProjectsJob == null) {
			refreshProjectsJob = new Job(Messages.SDKStartupImport_5) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IProject[] projects = root.getProjects();
					monitor.beginTask(Messages.SDKStartupImport_6, projects.length);
					for (IProject project : projects) {
						monitor.setTaskName(Messages.SDKStartupImport_8 + project.getName());
						// Progress is counted before the checks, so projects that are skipped or
						// fail still advance the monitor by one.
						monitor.worked(1);
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
						try {
							//get Target Config object of the SDK project and refresh its cache
							if (project.isAccessible()) {
								if (project.hasNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature")) {
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName(), true);
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									if (tc != null && tc.getInfolistDB() != null) {
										try {
											tc.refreshTargetCache();
											AbstractChipConfigurationDatabase abs =  tc.getVendorPackage().getDb();
											if (abs instanceof SDKChipVendorDatabase) {
												SDKChipVendorDatabase db = (SDKChipVendorDatabase) abs;
												IGenericSdkDevice device = db.findDevice(tc.getVendorPackage().getChip());
												// A device that can't be found is routed into the
												// same failure path as a failed cache refresh.
												if (device == null)
													throw new NullPointerException();
											}
										} catch (Exception e) {
											throw new Exception(Messages.SDKManifestProvider_20 + project.getName());
										}
										//target config is valid, remove TC markers reported before
										try {
											// Only markers carrying the target config attribute
											// are deleted. Other problem markers on the project
											// stay.
											for (IMarker marker : project.findMarkers("org.eclipse.core.resources.problemmarker", false, IProject.DEPTH_ONE)) {
												if (monitor.isCanceled()) {
													return Status.CANCEL_STATUS;
												}
												if (marker.getAttribute("target.config.error") != null) {
													marker.delete();
												}
											}
										} catch (Exception e1) {
											Reporter.log(e1);
										}
									} else {
										throw new Exception(Messages.SDKManifestProvider_20 + project.getName());
									}
								}
							}
						} catch (Exception e) {
							//report marker and remove it from cache
							if (!Utils.isCDTHeadless()) {
								SDKManifestProvider.addTargetConfigMarker(project, e.getMessage());
								TargetConfigDatabase.getDefault().remove(project);
							}
						}
					}
					monitor.done();
					return Status.OK_STATUS;
				}
			};
			refreshProjectsJob.setUser(false);
			refreshProjectsJob.setSystem(false);
		}
		refreshProjectsJob.schedule();
	}
	
	protected static void addTargetConfigMarker(IProject project, String message) {
		// Locking on the project keeps two callers from both adding a marker for it. At most one
		// marker with the target config attribute is created.
		synchronized (project) {
			boolean reported = false;
			try {
				for (IMarker marker : project.findMarkers("org.eclipse.core.resources.problemmarker", false, IProject.DEPTH_ONE)) {
					//Do not report the marker twice
					if (marker.getAttribute("target.config.error") != null) {
						reported = true;
						break;
					}
				}
			} catch (CoreException e) {
			}
			if (!reported) {
				try {
					IMarker marker = project.createMarker("org.eclipse.core.resources.problemmarker");
					if (marker != null) {
						marker.setAttribute("target.config.error", true);
						marker.setAttribute(IMarker.MESSAGE, message);
						marker.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
						marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
					}
				} catch (CoreException e) {
					Reporter.log(e);
				}
			}
		}
	}
	
	/**
	 * Load, validate SDK manifest file and add it to registry
	 * 
	 * @param item
	 * @param subMnf
	 * @throws IOException
	 * @throws SAXException
	 * @throws JAXBException
	 * @throws SDKException
	 */
	private void addToMap(File item, List<String> subMnf) throws IOException, SAXException, JAXBException, SDKException {
		String path = item.getAbsolutePath();
		// Packs are keyed by absolute path, so a file already registered is not loaded again.
		if (item.exists() && !packs.containsKey(path)) {
			try {
				ISDKManifest mnf = addDatabase(item, path);
				mnf.setSubManifests(subMnf);
				
				if (mnf != null && item.exists() && !packs.containsKey(path)) {
					if (mnf.getInstance() != null) {
						Manifest.Toolchains toolchains =  mnf.getInstance().getToolchains();
						if (toolchains == null || !isToolchainSupported(toolchains.getToolchain())) {
							String message = NLS.bind(Messages.SDKManifestProvider_1, mnf.getId());
							SDKException ex = new SDKException(message);
							if (mnf != null) {
								ex.addWrongManifest(mnf);
							}
							throw ex;
						}
						Manifest.Compilers compilers = mnf.getInstance().getCompilers();
						if (compilers == null || !isCompilerSupported(compilers.getCompiler())) {
							String message = NLS.bind(Messages.SDKManifestProvider_2, mnf.getId());
							SDKException ex = new SDKException(message);
							if (mnf != null) {
								ex.addWrongManifest(mnf);
							}
							throw ex;
						}
						
						// With this preference set, a manifest the user selected is stored without
						// a version check. A manifest with no user selection goes through the
						// version check. A manifest whose id has a different selection is never
						// stored.
						if (store.getBoolean("sdk.manifests.versions.enabled")) {
							if (isSelectedSDK(mnf)) {
								packs.put(path, mnf);
							} else if (!hasUserSelection(mnf) && !packs.containsKey(path)) {
								if (checkVersion(mnf)) {
									packs.put(path, mnf);
								}
							}
						} else if(checkVersion(mnf) && !packs.containsKey(path)) {
							packs.put(path, mnf);
						}
						
					} else if (!packs.containsKey(path)) {
						packs.put(path, mnf);
					}
				}
			} catch (IOException | JAXBException e) {
				//rethrow custom exception
				throw new SDKException(path + Messages.SDKManifestProvider_0, e);
			}
		}
	}

	private ISDKManifest addDatabase(File item, String path) throws IOException, SAXException, JAXBException, SDKException {
		ISDKManifest mnf = SDKManifestFactory.getInstance().createPackage(path, this);

		String id = mnf.getId();
		List<ISDKManifest> list = null;

		if (mnf.getInstance() != null) {
			Manifest.Compilers compilers = mnf.getInstance().getCompilers();

			Manifest.Toolchains toolchains =  mnf.getInstance().getToolchains();

			// Only manifests whose toolchains and compilers are both supported get a list in the
			// shared database. The manifest is returned either way, so the caller can reject it
			// with a message.
			if ((toolchains != null) && isToolchainSupported(toolchains.getToolchain())) {
				if ((compilers != null) && isCompilerSupported(compilers.getCompiler())) {
					if (manifestsDB.containsKey(id)) {
						list = manifestsDB.get(id);
					} else {
						list = new ArrayList<ISDKManifest>();
						manifestsDB.put(id, list);
					}
				}
			}
		}

		if ((list != null) && !list.contains(mnf) && checkDBVersion(mnf, list)) {
			list.add(mnf);
		}
		return mnf;
	}

	/**
	 * Check SDK manifest library internal database entries version
	 *
	 * @param manifest
	 * @param list
	 * @return true/false
	 */
	private static boolean checkDBVersion(ISDKManifest manifest, List<ISDKManifest> list) {
		Version version = manifest.getVersion();
		String name = manifest.getId();

		for (ISDKManifest m : list) {
			String n1 = m.getId();
			// Entries with the same id but different versions may coexist in the database. Only an
			// exact version duplicate is rejected.
			if (!m.equals(manifest) && name.equals(n1)) {
				Version v1 = m.getVersion();
				if (version.compareTo(v1) == 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Manifest file version checker, if multiple instances of SDK manifest with same name exists 
	 * 
	 * @param manifest
	 * @return
	 */
	public static boolean checkVersion(ISDKManifest manifest) {
		Version version = manifest.getVersion();
		String name = manifest.getId();
		String manifestUniqueId = manifest.getManifestUniqueID();
		
		// Check git entries by their unique id
		if (SDKGitRepoProvider.isSdkGitProvider(manifest.getProvider())) {
			for (ISDKManifest m : manifest.getProvider().getManifests()) {
				String m_uniqueId = m.getManifestUniqueID();
				// skip the manifest if a git entry with the same unique id is already registered
				if (SDKGitRepoProvider.isSdkGitProvider(m.getProvider())) {
					if (m_uniqueId.equals(manifestUniqueId)) {
						return false;
					}
				}
			}
			return true;
		}
		
		// Compares the manifest against every manifest registered by every provider instance. A
		// true result means the caller may register it. The first registered entry with the same
		// id decides the result, so later entries are never looked at.
		for (SDKManifestProvider instance : instances) {		
			for (ISDKManifest m : instance.getManifests()) {
				String n1 = m.getId();
				if (!m.equals(manifest) && name.equals(n1)) {
					Version v1 = m.getVersion();
					
					// Installed SDK manifests take precedence over project specific SDK manifests
					if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(m.getProvider().getProviderType()) 
								|| IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(manifest.getProvider().getProviderType())) {
						// When either side comes from a project provider, versions are not
						// compared at all. The installed manifest is always kept and the
						// project-specific one is dropped.
						ISDKManifest toRemove = null, toSave = null;
						// Skip the project specific SDK manifest entry
						if (IGenericSdkProvider.ProviderType.PROVIDER_PROJECT.equals(m.getProvider().getProviderType())) {
							toRemove = m;
							toSave = manifest;
						} else {
							toRemove = manifest;
							toSave = m;
						}
						String message = NLS.bind("The project specific SDK ''{0}'' has been skipped, since there is an already installed matching SDK ''{1}''.",
								new Object[] { toRemove.getManifestName(),  toSave.getId() });
						addMessage(message, null);
						// remove the already registered project specific SDK
						if (toRemove.equals(m)) {
							removeManifest(toRemove, v1);
						}
						
						// True only when the already registered project-specific entry was removed
						// to make room for this one.
						return !toRemove.equals(manifest); 
					}
							
					// A newer version replaces the older one. For example, a new 2.10.0 against a
					// registered 2.9.0 removes every registered entry with that id at version
					// 2.9.0 or above. The new manifest is not in any map yet, so it survives.
					if (version.compareTo(v1) > 0) {
						String message = NLS.bind(Messages.SDKManifestProvider_18, new Object[] { name, version });
						addMessage(message, m);
						removeManifest(m, v1);
						return true;
					} else if (version.compareTo(v1) < 0) {
						String message = NLS.bind(Messages.SDKManifestProvider_21, new Object[] { n1, version, v1 });
						addMessage(message, manifest);
						return false;
					} else if (version.compareTo(v1) == 0) {
						String message = NLS.bind(Messages.SDKManifestProvider_24, new Object[] { name, version,
								m.isZip() ? "zip" : Messages.SDKManifestProvider_10 });
						addMessage(message, manifest);
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Register message mapped by SDK manifest
	 * 
	 * @param message
	 * @param data
	 */
	private static void addMessage(String message, ISDKManifest data) {
		synchronized (message) {
			messages.put(data, message);
		}
	}

	/**
	 * Remove SDK manifests with the same id and the same or a newer version from all provider instances
	 * 
	 * @param manifest
	 * @param version
	 */
	private static void removeManifest(ISDKManifest manifest, Version version) {
		String name = manifest.getId();
		
		// Matches are collected first and removed afterwards. getManifests returns copies, so the
		// removal has to go to each instance's own map under its lock.
		List<ISDKManifest> toRemove = new ArrayList<>();
		
		for (SDKManifestProvider instance : instances) {		
			for (ISDKManifest m : instance.getManifests()) {
				String n1 = m.getId();
				if (name.equals(n1)) {
					Version v1 = m.getVersion();
					if (version.compareTo(v1) <= 0) {
						toRemove.add(m);
					}
				}
			}
		}
		
		for (SDKManifestProvider instance : instances) {
			try {
				instance.acquire();
				// Removes every map entry whose value is in the list, whatever its path key.
				instance.packs.values().removeAll(toRemove);
			} finally {
				instance.release();
			}
		}
	}
	
	/**
	 * Find SDK Manifest pack file from folder or zip file
	 * 
	 * @param item
	 * @return boolean
	 */
	public static boolean containsPackDesc(File item) {
		if (item.isDirectory()) {
            // Accepts names such as board_manifest.xml or board_manifest_v3_8.xml.
            File[] list = item.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                	return pathname.getName().matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml"); //$NON-NLS-1$
                }
            });
			// listFiles returns null for an unreadable folder, which counts as no manifest.
			return list == null ? false : list.length != 0;
		} else if (item.isFile() && item.getName().toLowerCase().endsWith(".zip")) { //$NON-NLS-1$
			ZipFile zipFile = null;
			try {
				zipFile = new ZipFile(item);
				return zipFile.stream()
						.parallel()
						.filter(entry -> !entry.isDirectory())
						.map(ZipEntry::getName)
						.filter(entry -> !entry.contains("__MACOSX")) //$NON-NLS-1$
						.anyMatch(entry -> entry.matches(".*_manifest(_v[0-9]+_[0-9]+)?.xml")); //$NON-NLS-1$
			} catch (IOException e) {
				Reporter.log(e);
			} finally {	
				if (null != zipFile) {
					try {
						zipFile.close();
					} catch (IOException e) {
						Reporter.log(e);
					}
				}
			}
		}
		return false;
	}
	
	public Collection<ISDKManifest> getManifests() {
		try {
			acquire();
			// Returns a copy taken under the lock, so callers can iterate while other threads
			// change the map.
			return new ArrayList<ISDKManifest>(packs.values());
		} finally {
			release();
		}
	}
	
	/**
	 * Search for registered active SDK manifest
	 * 
	 * @param manifestName SDK manifest id
	 * @return ISDKManifest or NULL
	 */
	public ISDKManifest getManifest(String manifestName) {
		for (ISDKManifest manifest : getManifests()) {
			// Inactive manifests are skipped. If several match, the first in the map's iteration
			// order is returned.
			if (manifest.isActive() && manifest.getId().equals(manifestName)) {
				return manifest;
			}
		}
		return null;
	}
	
	/**
	 * Create device project
	 */
	public ICProject createDeviceProject(final ISDKManifest pack, IGenericSdkDevice device, IGenericSdkPackage pkg,
			String role, final IGenericSdkCore core, final List<MulticoreSlaveBinaryInfo> multicoreBinaries,
			IGenericSdkBoard board, String projectName,
			String location, String nature, String pType, boolean standalone, List<ComponentType> components,
			boolean semihost, Map<String, OptionValueHolder> options,
			boolean boardEmpty, boolean mtbEnabled,
			String mtbBuffer, String mtbBlock, TargetConfig tc,
            boolean otherFiles, boolean hardFaultHandler, ComponentType deviceComponent, boolean useTemplates,
            final List<TemplateFileType> templateFilesPaths, final IProgressMonitor monitor) throws Exception {
		
		// Progress is split into 100 units: 2 after the memory setup, 2 after the parameters, and
		// 96 for project creation.
		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		
		// The manifest is loaded before its memory data is adapted to the target config.
		pack.loadManifest();
		
		if (tc != null) {
			String boardId = board != null ? board.getId() : null;
			String coreId = core != null ? core.getId() : null;
			//adapt the target config memory to the selected device, board and core
			pack.adaptMemory(null, tc, device.getId(), boardId, coreId, boardEmpty, true, projectName);
		}

		subMonitor.worked(2);

		final ProjectParameters projectParameters = new ProjectParameters(pack, device, core, pkg, board, projectName,
				location, nature, pType, standalone, components, semihost,
				options, boardEmpty);

		projectParameters.setMtbBuffer(mtbBuffer);
		projectParameters.setMtbEnabled(mtbEnabled);
		projectParameters.setMtbBlock(mtbBlock);
		projectParameters.setTargetConfig(tc);
		projectParameters.setCoreRole(role);
		projectParameters.setMulticoreBinaries(multicoreBinaries);
		projectParameters.setUseOtherFiles(otherFiles);
		projectParameters.setHardFaultHandler(hardFaultHandler);
		projectParameters.setDeviceComponent(deviceComponent);
		projectParameters.setTemplateFiles(templateFilesPaths);
		
		// A non-empty template list always enables templates, whatever the flag says.
		if ((templateFilesPaths != null) && !templateFilesPaths.isEmpty()) {
			projectParameters.setUseTemplates(true);
		} else {
			projectParameters.setUseTemplates(useTemplates);
		}
		
		subMonitor.worked(2);

      	ICProject project = createProject(projectParameters, subMonitor.split(96));
        return project;
	}
	
	/**
	 * convert type 'Include', used in examples section
	 *
	 * @param ex
	 * @return
	 */
	private static ComponentIncludeType includeTypeConverter(ExampleIncludeType ex) {
        // Copies each include field of the example entry into a new component include.
        ComponentIncludeType comp = new ComponentIncludeType();
        comp.getCompiler().addAll(ex.getCompiler());
        comp.getToolchain().addAll(ex.getToolchain());
        comp.setPath(ex.getPath());
        comp.setProjectRelativePath(ex.getProjectRelativePath());
        comp.setRelative(ex.isRelative());
        comp.setRelativePath(ex.getRelativePath());
        comp.setType(ex.getType());
        return comp;
    }

	/**
	 * convert type 'Source', used in examples section
	 *
	 * @param ex
	 * @return
	 */
    private static ComponentSourceType sourceTypeConverter(ExampleSourceType ex) {
        ComponentSourceType comp = new ComponentSourceType();
        comp.setExclude(ex.isExclude());
        comp.setHidden(ex.isHidden());
        comp.setConfig(ex.isConfig());
        comp.setTemplate(ex.isTemplate());
        comp.setGeneratedDuringBuild(ex.isGeneratedDuringBuild());
        comp.setMethod(ex.getMethod());
        comp.setPath(ex.getPath());
        comp.setProjectRelativePath(ex.getProjectRelativePath());
        comp.setRelative(ex.isRelative());
        comp.setRelativePath(ex.getRelativePath());
        // Without an explicit target path, the file goes to its project-relative path.
        if (ex.getTargetPath() != null)
            comp.setTargetPath(ex.getTargetPath());
        else
            comp.setTargetPath(ex.getProjectRelativePath());
        
        comp.setToolchainSettings(ex.getToolchainSettings());
        comp.setType(ex.getType());
        
        // The lists are appended into the new object's own lists, not shared with the example
        // entry.
        comp.getFiles().addAll(ex.getFiles());
        comp.getToolchain().addAll(ex.getToolchain());
        comp.getCompiler().addAll(ex.getCompiler());
        comp.getCondition().addAll(ex.getCondition());
        comp.getDeviceCores().addAll(ex.getDeviceCores());
        return comp;
    }
}
