package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MethodTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;

public class SDKManifestProvider implements IGenericSdkProvider {

	private static volatile int[] $SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$SourceTypeEnum;

	public void handleSources(ProjectParameters projectParameters, ComponentType component, boolean includeOnly, boolean forceOverwrite, IProgressMonitor monitor) throws Exception {
		final Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		final List<ComponentType> enabledComponents = projectParameters.getEnabledComponents();
		final IProject project = projectParameters.getProject();
		final SDKManifestFilter filter = projectParameters.getFilter();
		final String nature = projectParameters.getNature();
		final Map<String, OptionValueHolder> options = projectParameters.getOptions();
		final boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib"); //$NON-NLS-1$
		final List<TemplateFileType> templateFilesPaths = projectParameters.getTemplateFiles();
		// Each source is given 11 work units. The file loop takes one split per copy step, and
		// line 475 trims whatever is left.
		final int numWorkItemsInLoop = 11;
		
		int remainingWork = numWorkItemsInLoop * sources.get(component).size();
		final SubMonitor subMonitor = SubMonitor.convert(monitor, remainingWork);
		final IGenericSdkBoard board = projectParameters.getBoard();
		final IGenericSdkDevice device = projectParameters.getDevice();
		final IGenericSdkCore core = projectParameters.getCore();
		final ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		// config files in the ignored list are not copied to the project
		List<FileType> ignoredConfigFiles = projectParameters.getIgnoredConfigFiles();
		final Version manifestVersion = projectParameters.getPack().getSchemaVersion();
		// Manifests with schema 3.14.0 or newer skip SCR config files that already exist in the
		// project.
		final boolean isSDK215OrNewer = manifestVersion.compareTo(new Version(3, 14, 0)) >= 0;
        
        int componentIndx = 0;
		for (SourceType source : sources.get(component)) {
		    // The pack is fetched again for every source because the file loop below may swap it
		    // for another board-compatible SDK; that swap then holds for the rest of this source's
		    // files and is undone here for the next source.
		    ISDKManifest pack = projectParameters.getPack();
			final SourceTypeEnum type = source.getType();
			
			if (!hasRequired(pack, complexDependenciesParamsIds, source, enabledComponents)) {
				continue;
			}
			
			if (source.isTemplate() != null && source.isTemplate() && !projectParameters.getUseTemplates()) { // template sources are skipped when templates are not used
				continue;
			}

			// skip sources whose cores are not supported
			if (!isCoreSupported(source.getDeviceCores(), projectParameters.getCore(), projectParameters.getCoreRole())) {
				continue;
			}
			
			if (source instanceof ComponentSourceType && !areCoreAttributesSupported((ComponentSourceType) source, projectParameters.getCore())) {
				continue;
			}
			
			if (source instanceof ComponentSourceType && !isBoardSupported((ComponentSourceType) source, board)) {
				continue;
			}
			
			final List toolchains = getToolchainsForSource(source, pack);
			if (!isToolchainSupported(toolchains)) {
				continue;
			}
			
			final List<CompilerType> compilers = getCompilersForSource(source, pack);
			if (!isCompilerSupported(compilers)) {
				continue;
			}
			
			IContainer destFolder = null;
			
			if (projectParameters.getPack().hasDataDrivenPaths()) {
			    final String destPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
			    if (SDKDataDrivenPaths.isEmptyPath(destPath)) {
			        destFolder = project; // empty path -> copy to root!
			    } else {
			        destFolder = ProjectUtils.generateFolders(project, destPath);
			    }
		        ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
		        if (sourceEntry == null 
						&& !type.equals(SourceTypeEnum.DOC)) { // docs are not part of a source entry
			        sourceEntry = addSourceEntry(projectParameters, destFolder);
		        }
			} else {
                IContainer parentFolder = projectParameters.getSourceFolder();
                
				// scr files go to source folder unless defined otherwise
                if (!component.getType().equals(ComponentTypeEnum.SCR) || source.getTargetPath() != null) {
					// An absolute target path is anchored at the project root. A relative one
					// falls through to the component's target path or its adapted folder.
					if (source.getTargetPath() != null && !source.isRelative()) {
						parentFolder = project;
                    } else if (component.getTargetPath() != null) {
	                    parentFolder = ProjectUtils.generateFolders(project, component.getTargetPath());
                        addSourceEntry(projectParameters, parentFolder);
                    } else {
                        parentFolder = project.getFolder(adaptFolders(component));
					}
                }
                
                // Folders are created only for full runs. A newly created folder is added to the
                // includes and, if it is not yet covered, gets a source entry.
                if (!includeOnly && !parentFolder.exists() && parentFolder instanceof IFolder) {
                    ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), parentFolder);
                    ((IFolder) parentFolder).create(true, true, subMonitor.split(1));
                    projectParameters.addInclude(createIncludeEntry(parentFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null); // add folder to project includes
                    if (sourceEntry == null) {
                        sourceEntry = addSourceEntry(projectParameters, parentFolder);
                    }
                }

				// calculate target path for 'additional' files (docs and other...)...
				if (source.getTargetPath() != null) {
					// If the target path names the doc folder itself, it is resolved from the
					// project root, so "doc" gives project/doc and not doc/doc.
					if (type.equals(SourceTypeEnum.DOC)) {
						final IFolder docFolder = projectParameters.getDocFolder();
						if (source.getTargetPath().equals(docFolder.getName())) {
							parentFolder = project;
						} else {
							parentFolder = docFolder;
						}
					}
					
					if (SDKDataDrivenPaths.isEmptyPath(source.getTargetPath())) {
					    destFolder = project; // empty path -> copy to root!
					} else {
					    destFolder = ProjectUtils.generateFolders(parentFolder, source.getTargetPath());
				        ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
				        if (sourceEntry == null && !type.equals(SourceTypeEnum.DOC)) { //TODO: Should we create source entry for targetPath folder?
					        sourceEntry = addSourceEntry(projectParameters, destFolder);
				        }
					}
				} else if (type.equals(SourceTypeEnum.LIB)
								|| type.equals(SourceTypeEnum.LIB_C)
								|| type.equals(SourceTypeEnum.LIB_CPP)
					            || type.equals(SourceTypeEnum.OBJECT)
					            || type.equals(SourceTypeEnum.OBJECT_C)
					            || type.equals(SourceTypeEnum.OBJECT_CPP)) {
				    // Libraries and objects always go to "libs" at the project root, which is
				    // created on demand.
				    destFolder = project.getFolder(new org.eclipse.core.runtime.Path("libs"));
					if (!destFolder.exists() && destFolder instanceof IFolder) {
					    ((IFolder) destFolder).create(true, true, null);
					}
				} else {
				    destFolder = parentFolder;
				}
			}


            final String path;
            if (projectParameters.getPack().hasDataDrivenPaths()) {
                path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
            } else {
                path = source.getPath();
            }
            final String basePath = filter.basePath(path);
			final List<FileType> sourceFiles = source.getFiles();
			// A null flag counts as false.
			final boolean sourceExcluded = source.isExclude() == Boolean.TRUE;
			final boolean sourceHidden = source.isHidden() == Boolean.TRUE.booleanValue();
			final boolean sourceConfig = source.isConfig() == Boolean.TRUE;
			
			// A visible source always unhides the folder. A hidden source hides it only if it is a
			// folder that is not hidden yet and has no visible member, so one visible file keeps
			// the folder shown.
			if (!sourceHidden) {
			    destFolder.setHidden(false);
			} else if (!(destFolder instanceof IFolder) || ((IFolder) destFolder).isHidden()) {
			    // Do nothing!
			} else {
			    boolean visibleFile = false;
			    for (IResource res : destFolder.members()) {
			        if (!res.isHidden()) {
			            visibleFile = true;
			            break;
			        }
			    }
			    if (!visibleFile) {
			        destFolder.setHidden(true);
			    }
			}
			
			// The folder recorded here is the source's folder, before any per-file config
			// redirection.
			projectParameters.getSourcesMap().put(source, destFolder);
			
			// Files are copied when the project is standalone, or when an unpacked SDK folder asks
			// for COPY. Otherwise they are linked to the pack.
			final boolean standalone = projectParameters.isStandalone() || (!pack.isZip() && MethodTypeEnum.COPY.equals((source.getMethod())));
			final IContainer savedDestFolder = destFolder;
			for (FileType file : sourceFiles) {
				// The folder is reset for every file, because a config file found in the project
				// can redirect only that file to its existing location.
				destFolder = savedDestFolder;
				// skip config files that are in the ignored list
				if (sourceConfig && ignoredConfigFiles.contains(file)) {
					final String msg = NLS.bind(Messages.SDKManifestProvider_22, component.getId(), file.getMask());
					Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", msg);
					continue;
				}
				
				// define folder per file when required...
				if (sourceConfig) {
					// When a config file already exists in the project, a non-SCR component copies
					// it next to the existing file. An SCR component with schema 3.14.0 or newer
					// skips the file. An older SCR component keeps the source's folder.
					final IResource configFile = Utils.findInProject(destFolder.getProject(), file.getMask());
					if (configFile == null) {
						destFolder = savedDestFolder;
					} else {
						if (!ComponentTypeEnum.SCR.equals(component.getType())) {
							destFolder = configFile.getParent();
						} else if (isSDK215OrNewer) { // if the config file of an SCR component already exists, do not copy it
							Reporter.log(NLS.bind(Messages.SDKManifestProvider_80, file.getMask(), configFile.getProject().getName()));
							continue;
						}
					}
				}
				
				final boolean fileHidden = sourceHidden || file.isHidden() == Boolean.TRUE.booleanValue();
				final boolean fileGenerated = source.isGeneratedDuringBuild() || file.isGeneratedDuringBuild();

				if (fileGenerated) {
					// create the file if it does not exist yet
					final String destPath = filter.adapt(new File(destFolder.getLocationURI()).toString(), file.getMask());
                    // The stream is opened in append mode, so an empty file is created only if it
                    // is missing and existing content is kept.
                    try (FileOutputStream os = new FileOutputStream(destPath, true)) {}
				}
				
				final List<String> files = new ArrayList<String>();
				final String mask = file.getMask();

				// skip default startup files when relevant
				if ((isLib && projectParameters.isSkipStartupFiles() && mask != null && mask.toLowerCase().startsWith("startup_"))) { //$NON-NLS-1$
					// 1. do not copy startup files; they are not needed for library
					continue;
				}

				// Ignore this file path if we are using templates and it is not in the template file list
				if (source.isTemplate() != null && source.isTemplate() && projectParameters.getUseTemplates() && templateFilesPaths != null &&
						!templateFilesPaths.contains(new TemplateFileType(component, source, file))) {
					continue;
				}

				boolean external = false;
				boolean alreadyScaned = false;
                // Cancelling stops at the next file and returns without an error, leaving earlier
                // files in place.
                if (subMonitor.isCanceled()) {
                    return;
                }

                File folder = pack.getBaseFolder().toPath().resolve(basePath).toFile();

				// A lookup location replaces the pack base folder as the root for this file's
				// files.
				if(projectParameters.getLookupLocation() != null && !projectParameters.getLookupLocation().isEmpty()) {

					folder = new File(projectParameters.getLookupLocation() + File.separator + basePath);

					final String user = getMetadata(component, "internal.example.user"); //$NON-NLS-1$
					final String externalPathATTR = getMetadata(component, "internal.example.path"); //$NON-NLS-1$
					boolean boardSDKSource = false;

					// For a user example with an external path, a zip pack always reads from the
					// example path. A folder pack does so only when the example lies outside the
					// SDK folder.
					if (Boolean.TRUE.equals(Boolean.valueOf(user)) && externalPathATTR != null) {
						final File sdkPath = new File(pack.getManifestName());
						final File examplePath = new File(externalPathATTR);

						if (pack.isZip() || (!pack.isZip() && !examplePath.toPath().startsWith(sdkPath.toPath()))) {
							folder = examplePath;
						}
					} else if (externalPathATTR != null) {
						// With more than one board-compatible SDK, the current pack is scanned
						// first. Then every other SDK is tried, and the first one that yields
						// files replaces the pack. alreadyScaned stops line 335 from scanning
						// again, even when nothing was found.
						final List<ISDKManifest> boardCompatibleSDKs = getBoardCompatibleSDKs(board.getId());
						if (boardCompatibleSDKs.size() > 1) {
							external = false;
							alreadyScaned = true;
							pack.scan(files, folder, filter.adapt(path, mask));
							if (files.isEmpty()) {
								for (ISDKManifest boardSDK : boardCompatibleSDKs) {
									if (!boardSDK.equals(projectParameters.getPack())) {
										boardSDK.scan(files, folder, filter.adapt(path, mask));
										if (!files.isEmpty()) { // the files are found in another board compatible SDK; take them from there
											external = false;
											boardSDKSource = true;
											pack = boardSDK;
											break;
										}
									}
								}
							}
						}
					}
					
					// Every file under the folder, at any depth, is matched against the adapted
					// mask and added with its full path. A hit in another board SDK skips this
					// walk.
					if (folder.exists() && !boardSDKSource) {
						external = true;
						final Path directory = Paths.get(folder.toString());
						Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
							@Override
							public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
								return FileVisitResult.CONTINUE;
							}

							@Override
							public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
								final String fileMask = filter.adapt(path, mask);
								final String name = file.toString();

								if (SDKManifestFilter.match(name, fileMask)) {
									files.add(name);
								}

								return FileVisitResult.CONTINUE;
							}
						});
					}
				} 

				// The pack scan is the fallback when the lookup walk was not used or found
				// nothing.
				if (!external || files.isEmpty()) {
					if (!alreadyScaned) {
						external = false;
						pack.scan(files, folder, filter.adapt(path, mask));
					}
				}

				// Files are scanned before these checks, but C++-only types are dropped in non-C++
				// projects and plain C sources are dropped in C++ projects.
				if ((type.equals(SourceTypeEnum.CPP_INCLUDE))
						&& (!nature.equals("org.eclipse.cdt.core.ccnature"))){ 
					continue;
				}

				if (type.equals(SourceTypeEnum.C_PREINCLUDE)) {
				}

				if (type.equals(SourceTypeEnum.C_INCLUDE)
						&& (nature.equals("org.eclipse.cdt.core.ccnature"))) { 
					// nothing to do here for C++ projects
				}

				if (type.equals(SourceTypeEnum.SRC_CPP)
						&& (!nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				} else if (type.equals(SourceTypeEnum.SRC_C)
						&& (nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				}

				List<IFile> targetFiles = null;
				
				// copy all 'include' types files (C/C++...) and add to includes
				if ((includeOnly && type.equals(SourceTypeEnum.C_INCLUDE)) || (type.equals(SourceTypeEnum.CPP_INCLUDE))) {
					targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
					if (!projectParameters.getPack().hasDataDrivenPaths()) {
						projectParameters.addInclude(createIncludeEntry(destFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null);
					}
				} else {
					// cases are positions in the SourceTypeEnum switch table
					switch ($SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$SourceTypeEnum()[type.ordinal()]) {
						case 1:
						case 2:
						case 3:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							if (sourceExcluded && !includeOnly) {
								ICSourceEntry sourceEntry = ProjectUtils.containsSourceEntry(projectParameters.getBuilderEntries(), destFolder);
		                        if (sourceEntry == null) {
		                            sourceEntry = addSourceEntry(projectParameters, destFolder);
		                        }
	                            handleExcludeEntry(projectParameters, sourceEntry, destFolder, files);
							}
							break;
						case 4:
						case 6:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							if (!projectParameters.getPack().hasDataDrivenPaths()) {
								if (!pack.isZip() && !standalone) {
									final String osPath = pack.getManifestName() + File.separator;
									handleIncludeEntries(projectParameters, pack, files, osPath);
								} else {
									projectParameters.addInclude(createIncludeEntry(destFolder.getProjectRelativePath().toPortableString(), projectParameters.getProjectName(), null, null, null), null);
								}
							}
							break;
						case 5:
							handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							
								// Builds a forced-include option. For example, standalone with
								// dest path "source" and mask "cfg.h" gives ` -imacros
								// "${workspace_loc:/${ProjName}/source/cfg.h}"`. Otherwise the
								// path starts from the pack variable and uses the source path.
								final StringBuilder sb = new StringBuilder();
								sb.append(" -imacros ");
								sb.append('"');
								if (projectParameters.isStandalone()) {
                                    sb.append("${workspace_loc:/${ProjName}");
                                    sb.append('/');
									// A config file redirected to an existing folder must point at
									// that folder, not at the manifest destination path.
									if (sourceConfig && !destFolder.equals(savedDestFolder)) {
										sb.append(destFolder.getProjectRelativePath().toOSString());
									} else {
										sb.append(SDKDataDrivenPaths.getSourceTypeDestPath(component, source));
									}
                                    sb.append('/');
                                    sb.append(mask);
                                    sb.append("}");
								} else {
									sb.append(pack.getVariableName(true));
									sb.append('/');
									sb.append(SDKDataDrivenPaths.getSourceTypeSrcPath(component, source));
									sb.append('/');
									sb.append(mask);
								}
								sb.append('"');

								OptionsHandler.appendToDefaultOption(options, "gnu.c.compiler.option.misc.other",
										sb.toString());
								// The C option is always extended, and the C++ option only in C++
								// projects.
								if (projectParameters.getNature().equals("org.eclipse.cdt.core.ccnature")) {
									OptionsHandler.appendToDefaultOption(options, "gnu.cpp.compiler.option.other.other",
											sb.toString());
								}
							break;
						case 7:
							targetFiles = handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							break;
						case 10:
							// Copying is forced here. The last scanned file is taken as the
							// script, or the adapted mask when the scan found nothing. The script
							// dir is relative, e.g. a folder at "src/ld" gives "../src/ld".
							handleFiles(destFolder, true, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							final String script;
							if (!files.isEmpty()) {
								script = files.get(files.size()-1);
							} else {
								script = filter.adapt("", file.getMask());
							}
							final String name = getSimpleName(script);
							final String scriptDir = "../" + String.valueOf(destFolder.getProjectRelativePath());
							// Linker options are set only for a C or C++ nature. Any other nature
							// gets none.
							if (nature.equals("org.eclipse.cdt.core.cnature")) {
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.script", name);
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.scriptdir", scriptDir);
							} else if (nature.equals("org.eclipse.cdt.core.ccnature")) {
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.cpp.script", name);
								OptionsHandler.addDefaultOption(options, "com.crt.advproject.link.cpp.scriptdir", scriptDir);
							}
							break;
						case 15:
							// These files are copied only when the pack is a zip.
							handleFiles(destFolder, pack.isZip(), pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							break;
						case 17:
						case 18:
						case 19:
							handleLibraries(subMonitor.split(1), pack, standalone, options, source, type, destFolder, files, external, forceOverwrite, fileHidden);
							break;
						case 20:
						case 21:
						case 22:
							handleObjects(subMonitor.split(1), pack, standalone, options, source, type, destFolder, files, external, forceOverwrite, fileHidden);
							break;
						default:
							// Types without their own case are copied only when other files are
							// enabled.
							if (projectParameters.isUseOtherFiles()) {
								handleFiles(destFolder, standalone, pack, files, external, forceOverwrite, fileHidden, sourceConfig, subMonitor.split(1));
							}
							break;
					}
				}

				// Only the cases that keep handleFiles' result record files here. The imacros,
				// linker script, library and object cases never appear in this map.
				if (targetFiles != null) {
					projectParameters.getFilesMap().put(file, targetFiles);
				}
			}
            componentIndx += 1;
            // Skipped sources never reach this line, so the index counts only processed sources.
            // Remaining work is reset from that count, which drops unused splits. For example,
            // with 4 sources the budget is 44, and after 2 processed sources it is reset to 22.
            subMonitor.setWorkRemaining(remainingWork - componentIndx * numWorkItemsInLoop);
		}
	}

	/**
	 * A null attribute accepts any core. A set attribute must equal the core's capability, so an
	 * FPU-only source is rejected on a core without an FPU.
	 */
	public static boolean areCoreAttributesSupported(final ComponentSourceType source, final IGenericSdkCore core) {
		boolean accept = (source.isTz() == null) || (source.isTz() ==  core.hasTz());
		accept = accept && ((source.isDsp() == null) || (source.isDsp() ==  core.hasDSP()));
		accept = accept && ((source.isMpu() == null) || (source.isMpu() ==  core.hasMPU()));
		accept = accept && ((source.isSau() == null) || (source.isSau() ==  core.hasSAU()));
		accept = accept && ((source.isFpu() == null) || (source.isFpu() ==  core.hasFPU()));
		return accept;
	}

}
