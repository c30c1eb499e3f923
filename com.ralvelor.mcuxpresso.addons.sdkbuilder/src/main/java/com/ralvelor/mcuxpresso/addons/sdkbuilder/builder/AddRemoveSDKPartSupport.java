/*
 * Toggles SDK part support for a selected project: with no part-support folder it creates one and
 * fills it with a reduced copy of the project's SDK manifest and the files it references, and with
 * the folder present it deletes it. The handler picks the project and a workspace operation does
 * the create-or-delete. createPartSupport loads the manifest, passes it through processSDK, writes
 * the result as formatted XML and schema-checks it. processSDK builds a new Manifest section by
 * section; its helpers filter entries by supported toolchain and compiler and, as a side effect,
 * copy sources, images and flash drivers into the folder. After either branch the workspace is
 * refreshed and listeners are told to reload SDK data.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.builder;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.utils.analytics.Analytics;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.Messages;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.JAXBListener;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ManifestFactory;
import com.ralvelor.mcuxpresso.core.datamodels.SDKCachedState;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DriverType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Boards;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Compilers;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Components;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Devices;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest.Toolchains;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKDataDrivenPaths;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFilter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.handlers.HandlerUtil;
import org.xml.sax.SAXException;

public class AddRemoveSDKPartSupport extends AbstractHandler implements IHandler {
	/**
	 * Acts only when the first element of the current selection is an IProject; any other
	 * selection, or an empty one, does nothing. The result is always null.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		
		if (selection instanceof IStructuredSelection) {
			
			Object item = ((IStructuredSelection)selection).getFirstElement();
			
			if (item instanceof IProject) {
				
				IProject project = (IProject) item;
				// The folder handle is made whether or not the folder exists; doCommand decides
				// from its existence whether to add or remove part support.
				IFolder folder = project.getFolder("part-support");
				doCommand(project, folder);
			}
		}
		return null;
	}
	
	
	
	
/**
 * Wraps the toggle in a WorkspaceModifyOperation so the resource changes run as one workspace
 * operation; failures coming back from the progress service are reported rather than rethrown.
 */
private void doCommand(final IProject project, final IFolder folder) {
		
WorkspaceModifyOperation op = new WorkspaceModifyOperation() {	
			
			@Override
			protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
				monitor.beginTask(Messages.AddRemoveSDKPartSupport_0 + project.getName(), IProgressMonitor.UNKNOWN);
				// An existing folder means part support is present, so this run removes it; the
				// same command both adds and removes.
				if (folder.exists())
					folder.delete(true, monitor);
				else {
					// The folder must exist before createPartSupport writes into it; if no
					// manifest can be loaded, createPartSupport deletes it again.
					folder.create(true, true, monitor);
					

					createPartSupport(project, folder, monitor);

				}		
				// The refresh is needed because the helpers write files through java.io paths
				// outside the workspace API, which the workspace would not otherwise see.
				project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
				IPreferenceStore store = Activator.getDefault().getPreferenceStore();
				// Fires the SDK paths preference with a null old value and the current value, so
				// listeners are notified even though the stored string is unchanged.
				store.firePropertyChangeEvent("sdk.paths.pref",  null, store.getString("sdk.paths.pref"));
				SDKManifestProvider.refreshProjects();
				monitor.done();
			}

			

		};
		
		try {
			// Runs in the UI thread (fork false) and is cancelable; an InterruptedException from
			// cancelling is reported like any other failure.
			PlatformUI.getWorkbench().getProgressService().run(false, true, op);
		} catch (InvocationTargetException | InterruptedException e) {
			Reporter.reportException(Messages.AddRemoveSDKPartSupport_1, e);
		}
	}


	/**
	 * Reduces the project's SDK manifest via processSDK with every optional flag false and stores
	 * it in the folder. With those flags no board, CMSIS or startup components are added, the
	 * dependency pass is skipped, and only XML sources have files copied.
	 */
	protected void createPartSupport(IProject project, IFolder folder, IProgressMonitor monitor) {
		
		try {

			
			
			ISDKManifest pack = loadManifest(project);
			// No SDK manifest for this project: the folder just created is removed so the next run
			// does not treat the project as already having part support.
			if (pack == null) {
				folder.delete(true, monitor);
				Reporter.reportError(Messages.AddRemoveSDKPartSupport_3, Messages.AddRemoveSDKPartSupport_4 + project.getName());
				return;
			}
			InputStream stream = pack.getManifestFile();
			// The JAXB context comes from a shared cache and is reused below for the marshaller,
			// so reading and writing use the same Manifest binding.
			JAXBContext jc = SDKCachedState.getJaxbInstance(Manifest.class);
			Unmarshaller um = jc.createUnmarshaller();
			StreamSource source = new StreamSource(stream);
			JAXBElement<Manifest> root = um.unmarshal(source, Manifest.class);
			Manifest manifest = root.getValue();
			stream.close(); 
			
			try {
				// Analytics is best effort: any exception is logged and the build continues.
				Analytics.actionAddPartSupport(pack.getId(), pack.getManifestVersion(false));
			} catch (Exception e) {
				Reporter.log(e);
			}
			
			manifest = AddRemoveSDKPartSupport.processSDK(folder,  manifest, pack, false, false, false, false);
			// adaptSDK runs after processSDK, so it works on the reduced manifest, not the pack's
			// full one.
			ManifestFactory.adaptSDK(manifest);
			
			
			Marshaller mar = jc.createMarshaller();
			mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			mar.setListener(new JAXBListener());

			ByteArrayOutputStream os = new ByteArrayOutputStream();
			mar.marshal(manifest, os);
			stream.close();

			
			// Only the last path segment of the manifest file name is kept, so the file lands at
			// the folder's top level; e.g. sdk/X_manifest.xml gives X_manifest.xml.
			String name = new Path(pack.getManifestFileName(true).toString()).lastSegment();

			IFile file = folder.getFile(name);
			// Create when new, otherwise overwrite; both paths write the same marshalled bytes.
			if (!file.exists())
				file.create(new ByteArrayInputStream(os.toByteArray()), true, null);
			else
				file.setContents(new ByteArrayInputStream(os.toByteArray()), true, true, monitor);
	
			List<Status> status = new ArrayList<Status>();
			
			// Validation re-reads the bytes after the file is already saved, so schema problems
			// are only logged and do not stop or undo the write.
			StreamSource streamSource = new StreamSource(new ByteArrayInputStream(os.toByteArray()));
			SDKManifest.validateSchema(status, mar, streamSource, null);
			os.close();
			if (!status.isEmpty()) {
				
				List<String> details = new ArrayList<>();
				for (Status s: status) {
					details.add(s.getMessage());
				}
				
				// The message carries the problem count, e.g. three failing checks bind 3 into the
				// text, and the individual statuses become children of the logged MultiStatus.
				String message = NLS.bind(Messages.AddRemoveSDKPartSupport_2, status.size());
				Reporter.log(new MultiStatus("com.ralvelor.mcuxpresso.addons.sdkbuilder", Status.OK, status.toArray(new Status[status.size()]), message, new Exception()));
			}
			
			
			
		} catch (JAXBException | IOException | CoreException | SAXException e) {
			// Any parse, write, workspace or schema failure is reported with the project name; the
			// folder is left as it is, possibly partly filled.
			Reporter.reportException(Messages.AddRemoveSDKPartSupport_3, e, Messages.AddRemoveSDKPartSupport_4 + project.getName());
		}
	}
	/**
	 * Builds a new Manifest rather than editing the input: header fields are copied by reference,
	 * full name and version are cleared, and each section is rebuilt by a helper. A section absent
	 * from the input stays null in the result. The four flags affect only the components section.
	 */
	public static Manifest processSDK(IContainer folder, Manifest manifest, ISDKManifest pack, boolean addCMSIS, boolean addStartup, boolean addBoardComponents, boolean includeAllDependencies) {
		
		ManifestFactory factory = new ManifestFactory();
		Manifest ret = new Manifest();
		ret.setExternalDefinitions(manifest.getExternalDefinitions());
		ret.setApiVersion(manifest.getApiVersion());
		ret.setBrief(manifest.getBrief());
		ret.setConfiguration(manifest.getConfiguration());
		ret.setDescription(manifest.getDescription());
		ret.setFullName(null);
		ret.setFormatVersion(manifest.getFormatVersion());
		ret.setDefines(manifest.getDefines());
		ret.setCoreSlaveRolesDefinitions(manifest.getCoreSlaveRolesDefinitions());
		ret.setHref(manifest.getHref());
		ret.setId(manifest.getId());
		ret.setKsdk(manifest.getKsdk());
		ret.setMetadataSet(manifest.getMetadataSet());
		ret.setName(manifest.getName());
		ret.setRevision(manifest.getRevision());
		ret.setVersion(null);
		
		// Compilers, toolchain settings and toolchains are each replaced by one entry produced by
		// the factory; the input's own entries are not carried over, only the presence of each
		// section is checked.
		ret.setCompilers(addCompilers(manifest, factory));
		ret.setToolchainSettings(addToolchainSettings(manifest, factory));
		ret.setToolchains(addToolchains(manifest, factory));
		// Components run before boards and devices, and all three copy files into folder as they
		// go.
		ret.setComponents(addComponents(folder, manifest, factory, pack, addCMSIS, addStartup, addBoardComponents, includeAllDependencies));
		ret.setBoards(addBoards(folder, manifest, factory, pack));
		ret.setDevices(addDevices(folder, manifest, factory, pack));
		
		return ret;
	}
	/**
	 * Returns null when the input has no components section; otherwise the components come from
	 * pack queries, not from the input's list. Debugger components are always added; board, CMSIS
	 * and startup ones only when their flag is set.
	 */
	private static Components addComponents(IContainer folder, Manifest manifest, ManifestFactory factory, ISDKManifest pack, boolean addCMSIS, boolean addStartup, boolean addBoardComponents, boolean includeAllDependencies) {
		if (manifest.getComponents() != null) {
			Components ret = new Manifest.Components();
	
			//add debugger component
			ret.getComponent().addAll(pack.getComponents(ComponentTypeEnum.DEBUGGER, new ComplexDependenciesParams()));
			
			if (addBoardComponents && manifest.getBoards() != null) {
				for (BoardType board: manifest.getBoards().getBoard()) {
					// Each board's device is found through the id of the board's package; a board
					// with no matching component is skipped.
					ComponentType component = pack.getBoardComponent(board.getId(), pack.getDeviceByPackageId(board.getPackage().getId()).getId());
					if (component != null) {
						ret.getComponent().add(component);
					} 
				}
			}
			
			if (addCMSIS) {
				// For a legacy SDK only the CMSIS component whose id is exactly CMSIS_Include is
				// taken; other SDKs use the CMSIS_INCLUDE type.
				if (SDKManifest.isLegacySDK(pack)) {
					for (ComponentType comp: pack.getComponents(ComponentTypeEnum.CMSIS, new ComplexDependenciesParams())) {
						if (comp.getId().equals("CMSIS_Include")) {
							ret.getComponent().add(comp);
						}
					}
				} else {
					ret.getComponent().addAll(pack.getComponents(ComponentTypeEnum.CMSIS_INCLUDE, new ComplexDependenciesParams()));
				}
			}
			
			if (addStartup) {
				ret.getComponent().addAll(pack.getComponents(ComponentTypeEnum.STARTUP, new ComplexDependenciesParams()));
			}
			
			
			
			// items starts as a copy of the chosen components so the dependency calls can append
			// to it while reading ret's list; ret's list is then replaced by items.
			List<ComponentType> items = new ArrayList<>();
			items.addAll(ret.getComponent());
			//add dependencies
			if (addBoardComponents || addCMSIS || addStartup) {
				// A failure while resolving dependencies is logged and leaves items holding only
				// the components chosen above.
				try {
					if (includeAllDependencies) {
						pack.getAllDependencies(ret.getComponent(), items, new ComplexDependenciesParams());  
					} else {
						pack.getDependencies(ret.getComponent(), items, null, new ComplexDependenciesParams());
					}
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
			ret.getComponent().clear();
			ret.getComponent().addAll(items);
			
			List<ComponentType> sourcesConditions = new ArrayList<>();

			//add source conditions
			try {
				// A failure here is printed and leaves sourcesConditions empty, so the components
				// simply get no condition extras.
				sourcesConditions = addSourcesConditions(pack, ret.getComponent(), includeAllDependencies);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// contains skips condition components already chosen, so a component that is both
			// chosen and named as a condition appears once.
			for (ComponentType comp: sourcesConditions) {
				if (!ret.getComponent().contains(comp))
					ret.getComponent().add(comp);
			}
			sourcesConditions.clear();
			
			//copy the sources of supported toolchains and drop the rest
			for (ComponentType component: ret.getComponent()) {
				// Unsupported sources are collected and removed after the loop, since removing
				// inside the for-each over component.getSource() would break the iteration.
				List<SourceType> toRemove = new ArrayList<>();
				for (SourceType source: component.getSource()) {
					switch (source.getType()) {
					
					// A supported XML source is copied once for every core of every device, each
					// time with a filter naming that device and core; with no devices section the
					// source is kept but nothing is copied.
					case XML: if ((SDKManifestProvider.isToolchainSupported(source.getToolchain()) && SDKManifestProvider.isCompilerSupported(source.getCompiler()) )) {
						//copy XML sources for every device core
						try {
							IContainer destFolder = null;
							String destPath = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
							// An empty source path places files at the folder root; otherwise the
							// nested folders are created first.
							if (SDKDataDrivenPaths.isEmptyPath(destPath)) {
								destFolder = folder;
							} else {
								destFolder = ProjectUtils.generateFolders(folder, destPath);
							}
							
							if (manifest.getDevices() != null) {
								for (DeviceType device: manifest.getDevices().getDevice()) {
									for (CoreType core: device.getCore()) {
										pack.copySourceType(new File(destFolder.getLocation().toPortableString()), component, source, new SDKManifestFilter(device, null, core, null), null);
									}
								}
							}
							
						} catch (CoreException | SDKException e) {
							Reporter.log(e);
						}
						
						
					} else {
							toRemove.add(source);
						}
						break;
					// A non-XML source with supported toolchain and compiler stays in the manifest
					// in every case; from createPartSupport, where every flag is false, it is kept
					// without its files.
					default: if (SDKManifestProvider.isToolchainSupported(source.getToolchain()) && SDKManifestProvider.isCompilerSupported(source.getCompiler())) {
						if (addBoardComponents || addCMSIS || addStartup) {
							//other sources are copied only when extra components were requested
							try {
								IContainer destFolder = null;
								String destPath = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
								if (SDKDataDrivenPaths.isEmptyPath(destPath)) {
									destFolder = folder;
								} else {
									destFolder = ProjectUtils.generateFolders(folder, destPath);
								}
								pack.copySourceType(new File(destFolder.getLocation().toPortableString()), component, source, new SDKManifestFilter(null, null, null, null),  null);
							} catch (CoreException | SDKException e) {
								Reporter.log(e);
							}
						}
					} else {
						toRemove.add(source);
					}
						break;
					}
					
				}
				component.getSource().removeAll(toRemove);
			}

			
			
			return ret;
		} 
		return null;
	}
	

	/**
	 * Starts the walk with an empty result; the returned list may contain components already
	 * chosen, which the caller filters out.
	 */
	private static List<ComponentType> addSourcesConditions(ISDKManifest pack, List<ComponentType> components, boolean includeAllDependencies) throws Exception {
		List<ComponentType> ret = new ArrayList<>();
		getSourcesConditions(pack, components, ret, includeAllDependencies);
		return ret;
	}
	/**
	 * Walks source conditions to a fixed point. Each round adds the condition components not yet
	 * in ret, resolves the dependencies of just those new ones, and recurses on the new ones and
	 * their dependencies. For example, if A's source has condition B and B depends on C, round one
	 * adds B and C and recurses on [B, C]. Recursion stops once a round finds no new condition
	 * component.
	 */
	private static void getSourcesConditions(ISDKManifest pack, List<ComponentType> components, List<ComponentType> ret, boolean includeAllDependencies) throws Exception {
		// buffer holds only the condition components first found in this round; compDeps receives
		// their dependencies.
		List<ComponentType> buffer = new ArrayList<>();
		
		List<ComponentType> compDeps = new ArrayList<>();
		
		
		for (ComponentType component: components) {
			for (ComponentSourceType source: component.getSource()) {
				if (source.getCondition() != null && !source.getCondition().isEmpty()) {
					for (ComponentType comp: source.getCondition()) {
						if (!ret.contains(comp)) {
							ret.add(comp);
							buffer.add(comp);
						}
					}
				}
			}
		}
		
		
		// Uses the same dependency mode as the component pass, so conditions pull in all
		// dependencies only when includeAllDependencies is set.
		if (includeAllDependencies)
			pack.getAllDependencies(buffer, compDeps, new ComplexDependenciesParams());
		else 
			pack.getDependencies(buffer, compDeps, null, new ComplexDependenciesParams());
		
		// Dependencies of new conditions go straight into ret and also into the next round's
		// input, so their own source conditions are walked as well.
		ret.addAll(compDeps);
		
		if (!buffer.isEmpty()) {
			buffer.addAll(compDeps);
			getSourcesConditions(pack, buffer, ret, includeAllDependencies);
		}
		
	}


	/**
	 * Keeps only devices whose toolchain and compiler are both supported, adding the same device
	 * objects, so the edits below also change the input manifest's devices. Each kept device gets
	 * its flash drivers and image copied and loses toolchain setting refs with unsupported
	 * toolchains.
	 */
	private static Devices addDevices(IContainer folder, Manifest manifest, ManifestFactory factory, ISDKManifest pack) {
		if (manifest.getDevices() != null) {
			Devices ret = new Manifest.Devices();
			
			for (DeviceType device: manifest.getDevices().getDevice()) {
				if (SDKManifestProvider.isToolchainSupported(device.getToolchain()) && SDKManifestProvider.isCompilerSupported(device.getCompiler())) {
					ret.getDevice().add(device);
					
					if (device.getDebugConfigurations() != null) {
						for (DebugConfigurationRefType config: device.getDebugConfigurations().getDebugConfiguration()) {
							// Passing board as null makes a path-less driver binary go under
							// devices/ followed by the device name.
							if (config.getDrivers() != null)
								copyFlashDrivers(config.getDrivers().getDriver(), folder, pack, null, device);
						}
					}
					
					// An image with an empty path is skipped; otherwise its files go into folders
					// made from that path.
					if (device.getImage() != null && !SDKDataDrivenPaths.isEmptyPath(device.getImage().getPath())) {
						//Copy image files
						try {
							IFolder targetFolder = ProjectUtils.generateFolders(folder, device.getImage().getPath());
							pack.copySourceType(new File(targetFolder.getLocation().toPortableString()), null, device.getImage(), new SDKManifestFilter(null, null, null, null), null);
						} catch (CoreException | SDKException e) {
							Reporter.log(e);
						}
					}
					
					
					if (device.getToolchainSettings() != null) {
						List<Object> toRemove = new ArrayList<>();
						// A setting is marked when any referenced ToolchainSettingType has an
						// unsupported toolchain; other reference types are ignored. A setting
						// marked twice is still removed by removeAll.
						for (ToolchainSettingRefType setting: device.getToolchainSettings().getToolchainSetting()) {
							for (Object ref: setting.getIdRefs()) {
								if (ref instanceof ToolchainSettingType) {
									if (!SDKManifestProvider.isToolchainSupported(((ToolchainSettingType)ref).getToolchain())) {
										toRemove.add(setting);
									}
								}
							}
						}
						device.getToolchainSettings().getToolchainSetting().removeAll(toRemove);
					}
				}
				
				
			
				
			}
			return ret;
		} 
		return null;
	}
	/**
	 * For each driver binary, fills a folder with flash driver files. A binary with a path is
	 * copied from the pack and, when no .cfx file is then in that folder, completed from the
	 * system flash folder by file mask. A binary without a path gets one built from board, or from
	 * device when board is null, and is filled only from the system flash folder.
	 */
	private static void copyFlashDrivers(List<DriverType> list, IContainer folder, ISDKManifest pack, BoardType board, DeviceType device) {

		File systemFlashDrivers = new File(Utils.getLinkServerFlashHome().toString());
		File destFolder = null;
		String mask = null;
		for (DriverType driver: list) {
			
			for (SourceType binary: driver.getDriverBinary()) {
				try {
					IFolder targetFolder = null;
					// files is shared by every mask of one binary, so entries found for an earlier
					// mask are offered again for later ones; the existence check in
					// scanFlashesFolder keeps them from being copied twice.
					List<String> files = new ArrayList<>();
					if (binary.getPath() != null) {
						targetFolder = ProjectUtils.generateFolders(folder, binary.getPath());
						destFolder = new File(targetFolder.getLocation().toPortableString());
						pack.copySourceType(destFolder, null,binary, new SDKManifestFilter(null, null, null, null), null);
						Boolean check = false;
						// Any .cfx file in the destination counts, including one left there by an
						// earlier binary or run.
						for (File file: destFolder.listFiles()) {
							if (file.getName().endsWith(".cfx")) {
								check = true;
								break;
							}
						}
						// continue moves on to the next driver binary, skipping the system folder
						// scan.
						if (check)
							continue;
						else {
							// no .cfx driver in the pack, take it from the LinkServer flash folder
							for (FileType file: binary.getFiles()) {
								mask = file.getMask();
								scanFlashesFolder(files, systemFlashDrivers, pack, mask, destFolder);
							}
							
						}
					} else {
						String binaryPath;
						if (board != null) {
							binaryPath = "boards/" + board.getId();
						} else {
							binaryPath = "devices/" + device.getName();
						}
						// The built path is written back into the binary so the marshalled
						// manifest points at the folder filled here; e.g. a board with id B1 gets
						// boards/B1.
						binary.setPath(binaryPath);
						targetFolder = ProjectUtils.generateFolders(folder, binaryPath);
						for (FileType file: binary.getFiles()) {
							mask = file.getMask();
							scanFlashesFolder(files, systemFlashDrivers, pack, mask, new File(targetFolder.getLocation().toPortableString()));
						}
					}		
					
					
					
				}  catch (CoreException | SDKException e) {
					Reporter.log(e);
				}
			}
		}
	}
	/**
	 * Same filtering and copying as addDevices, but for boards: the board is passed so path-less
	 * driver binaries go under boards/ plus the board id, and kept boards are the input's own
	 * objects.
	 */
	private static Boards addBoards(IContainer folder, Manifest manifest, ManifestFactory factory, ISDKManifest pack) {
		if (manifest.getBoards() != null) {
			Boards ret = new Manifest.Boards();
			
			for (BoardType board: manifest.getBoards().getBoard()) {
				if (SDKManifestProvider.isToolchainSupported(board.getToolchain()) && SDKManifestProvider.isCompilerSupported(board.getCompiler())) {
					
					ret.getBoard().add(board);
					
					if (board.getDebugConfigurations() != null) {
						for (DebugConfigurationRefType config: board.getDebugConfigurations().getDebugConfiguration()) {
							if (config.getDrivers() != null)
								copyFlashDrivers(config.getDrivers().getDriver(), folder, pack, board, null);
						}
					}
					
					if (board.getImage() != null && !SDKDataDrivenPaths.isEmptyPath(board.getImage().getPath())) {
						//Copy image files
						try {
							IFolder targetFolder = ProjectUtils.generateFolders(folder, board.getImage().getPath());
							pack.copySourceType(new File(targetFolder.getLocation().toPortableString()), null,board.getImage(), new SDKManifestFilter(null, null, null, null), null);
						} catch (CoreException | SDKException e) {
							Reporter.log(e);
						}
					}
					
					//remove examples
					board.setExamples(null);
				}
				
				
			}
			return ret;
		} 
		return null;
	}

	private static Compilers addCompilers(Manifest manifest, ManifestFactory factory) {
		if (manifest.getCompilers() != null) {
			Compilers ret = new Manifest.Compilers();
			ret.getCompiler().add(factory.getMCUXpressoCompiler(manifest));
			return ret;
		} 
		return null;
	}

	private static Toolchains addToolchains(Manifest manifest, ManifestFactory factory) {
		if (manifest.getToolchains() != null) {
			Toolchains ret = new Manifest.Toolchains();
			ret.getToolchain().add(factory.getMCUXpressoToolchain(manifest));
			return ret;
		} 
		return null;
	}

	private static ToolchainSettingsType addToolchainSettings(Manifest manifest, ManifestFactory factory) {
		if (manifest.getToolchainSettings() != null) {
			ToolchainSettingsType ret = new ToolchainSettingsType();
			ret.getToolchainSetting().add(factory.getMCUXpressoToolchainSettings(manifest));
			return ret;
		} 
		return null;
	}
	
	/**
	 * Finds the SDK manifest through the target configuration named after the project. Without a
	 * configuration, without a vendor package, or when the vendor database is not an
	 * SDKChipVendorDatabase, it returns null, which createPartSupport treats as no SDK support.
	 */
	private ISDKManifest loadManifest(IProject project) throws IOException {
		ISDKManifest ret = null;
		
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		if (tc != null) {
			ChipVendor cv = tc.getVendorPackage();
			if (cv != null) {
				AbstractChipConfigurationDatabase db = cv.getDb();
				if (db instanceof SDKChipVendorDatabase) {
					SDKChipVendorDatabase sdkDB = (SDKChipVendorDatabase) db;
					ret = sdkDB.getManifest(project);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Collects matching entries into files, then copies each from folder to dest under its bare
	 * file name. A file already in dest is never overwritten, and a null dest copies nothing. An
	 * IOException is logged and ends the remaining copies of this call.
	 */
	private static void scanFlashesFolder(List<String> files, File folder, ISDKManifest pack, String fileName, File dest) {
		
		try {
			scanForFlashDriver(files, folder, pack, fileName);
			for (String entry: files) {
				// Entries are resolved against folder, so in the directory case a bare name such
				// as a.cfx becomes folder/a.cfx.
				java.nio.file.Path sourceFile =  Paths.get(folder + File.separator + entry);
				String name = new File(entry).getName();
				if (dest != null) {
					String actualFile =  dest.getPath() + File.separator + name;
					if (!(new File(actualFile).exists())) {
						try (FileOutputStream os = new FileOutputStream(actualFile)) {
							Files.copy(sourceFile, os);
						}
					}

				}
				
					
			}
		} catch (IOException e) {
			Reporter.log(e);
		}
        
		
		
	}
	
	/**
	 * For a directory, adds the names of its direct children that match the mask, without entering
	 * subfolders; a null listFiles adds nothing. For a single file, its absolute path is matched
	 * instead.
	 */
	private static void scanForFlashDriver(List<String> list, File folder, ISDKManifest pack, String fileName) throws IOException {
		if (folder.isDirectory()) {
			File [] files = folder.listFiles();
			if (files != null) {
				for (File file: files) {
					if (SDKManifestFilter.match(file.getName(), fileName))
						list.add(file.getName());
				}
			}
			
			
		} else {
			// single file: record its path relative to the pack folder
			fileName = fileName.replace(".\\", "");
			if (SDKManifestFilter.match(folder.getAbsolutePath(), fileName)) {
				String packName = new File(pack.getManifestName().toString()).getParent();
				// Cuts the parent directory of the manifest name plus one separator character;
				// e.g. parent /sdk and file /sdk/flash/a.cfx give flash/a.cfx.
				String path = folder.getAbsolutePath().substring(packName.toString().length() + 1);
				list.add(path);
			}
		}
    }

}
