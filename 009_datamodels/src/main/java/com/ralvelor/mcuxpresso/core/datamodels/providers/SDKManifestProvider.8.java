package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.ProjectUtils;
import com.ralvelor.mcuxpresso.core.datamodels.TemplateFileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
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
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

public class SDKManifestProvider implements IGenericSdkProvider {

	private void deleteSources(ProjectParameters projectParameters, ComponentType component, IProgressMonitor monitor)
			throws Exception {
		Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		List<ComponentType> enabledComponents = projectParameters.getEnabledComponents();

		IProject container = projectParameters.getProject();

		IFolder srcFolder = projectParameters.getSourceFolder();
		IFolder docFolder = projectParameters.getDocFolder();
		SDKManifestFilter filter = projectParameters.getFilter();
		ISDKManifest pack = projectParameters.getPack();

		String nature = projectParameters.getNature();
		IGenericSdkBoard board = projectParameters.getBoard();
		IGenericSdkDevice device = projectParameters.getDevice();
		IGenericSdkCore core = projectParameters.getCore();

		ComplexDependenciesParams complexDependenciesParamsIds =
				new ComplexDependenciesParams(board, device, core, null);

		List<TemplateFileType> templateFilesToRemove = projectParameters.getTemplateFiles();

		// The map must hold a list for this component, because the result is iterated without a
		// null check.
		for (SourceType source : sources.get(component)) {
			SourceTypeEnum type = source.getType();

			if (!hasRequired(pack, complexDependenciesParamsIds, source, enabledComponents)) {
				continue;
			}

			// isTemplate may be null, which counts as not a template.
			if (source.isTemplate() != null && source.isTemplate() && !projectParameters.getUseTemplates()) {
				continue;
			}

			List toolchains = getToolchainsForSource(source, pack);
			if (!isToolchainSupported(toolchains)) {
				continue;
			}

			List<CompilerType> compilers = getCompilersForSource(source, pack);
			if (!isCompilerSupported(compilers)) {
				continue;
			}

			IContainer parentFolder = srcFolder;

			// Base components keep the source folder. Others use, in order: the project root for a
			// non-relative source target path, then the component target path, then a folder
			// derived from the component.
			if (!projectParameters.isBaseComponent(component)) {
				if (source.getTargetPath() != null && !source.isRelative()) {
					parentFolder = container;
				} else if (component.getTargetPath() != null) {
					parentFolder = ProjectUtils.generateFolders(container, component.getTargetPath());
				} else {
					parentFolder = container.getFolder(adaptFolders(component));
				}

			}

			IContainer destFolder = null;
			// Data-driven paths override every parentFolder choice made above.
			if (projectParameters.getPack().hasDataDrivenPaths()) {
				String destPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
				destFolder = projectParameters.getProject().getFolder(destPath);
			} else if (source.getTargetPath() != null) {
				if (type.equals(SourceTypeEnum.DOC)) {
					// A doc source whose target path is the doc folder's own name resolves from
					// the project root, so the doc folder is not nested inside itself.
					if (source.getTargetPath().equals(docFolder.getName())) {
						parentFolder = container;
					}

					else {
						parentFolder = docFolder;
					}
				}
				if (SDKDataDrivenPaths.isEmptyPath(source.getTargetPath())) {
					destFolder = container;
				} else {
					destFolder = ProjectUtils.generateFolders(parentFolder, source.getTargetPath());
				}
			} else if (type.equals(SourceTypeEnum.LIB) || type.equals(SourceTypeEnum.LIB_C)
					|| type.equals(SourceTypeEnum.LIB_CPP) || type.equals(SourceTypeEnum.OBJECT)
					|| type.equals(SourceTypeEnum.OBJECT_C) || type.equals(SourceTypeEnum.OBJECT_CPP)) {
				// Libraries and object files always go to "libs" at the project root, which is
				// created when missing.
				destFolder = container.getFolder(new org.eclipse.core.runtime.Path("libs"));
				if (!destFolder.exists()) {
					if (destFolder instanceof IFolder) {
						((IFolder) destFolder).create(true, true, null);
					}
				}
			} else {
				destFolder = parentFolder;
			}

			String path;
			if (projectParameters.getPack().hasDataDrivenPaths()) {
				path = SDKDataDrivenPaths.getSourceTypeSrcPath(component, source);
			} else {
				path = source.getPath();
			}

			String basePath = filter.basePath(path);

			List<FileType> sourceFiles = source.getFiles();

			for (FileType file : sourceFiles) {
				List<String> files = new ArrayList<String>();
				String mask = file.getMask();
				boolean external = false;

				// Cancellation is checked once per file entry and returns at once. Files already
				// deleted stay deleted.
				if (monitor.isCanceled()) {
					return;
				}

				// With templates in use, a non-null removal list narrows deletion to the listed
				// template files. A null list deletes every template file.
				if (source.isTemplate() != null && source.isTemplate() && projectParameters.getUseTemplates() &&
						templateFilesToRemove != null
						&& !templateFilesToRemove.contains(new TemplateFileType(component, source, file))) {
					continue;
				}

				String osPath = pack.getBaseFolder().toString() + File.separator;

				File folder = new File(osPath + basePath);

				// Prefer files found in the lookup location; fall back to the pack when none match
				if (projectParameters.getLookupLocation() != null && !projectParameters.getLookupLocation().isEmpty()) {
					folder = new File(
							projectParameters.getLookupLocation() + File.separator + basePath);

					if (folder.exists()) {
						external = true;
						Path directory = Paths.get(folder.toString());
						Files.walkFileTree(directory, new SimpleFileVisitor<Path>() {
							@Override
							public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
									throws IOException {
								return FileVisitResult.CONTINUE;
							}

							@Override
							public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
								// The pattern joins basePath and mask with exactly one separator,
								// so "drivers" and "*.c" give "drivers" + File.separator + "*.c".
								// A file matching basePath itself is also taken.
								if (SDKManifestFilter.match(
										file.toString(),
										(basePath.endsWith(File.separator) ? basePath : basePath + File.separator) + mask))
									files.add(file.toString());
								else if (SDKManifestFilter.match(file.toString(), basePath))
									files.add(file.toString());

								return FileVisitResult.CONTINUE;
							}

						});
					}
				}

				// Files gathered from the lookup location count only if at least one matched.
				// Otherwise the pack is scanned, and external is reset so deleteFiles treats the
				// paths as pack files.
				if (!external || files.isEmpty()) {
					folder = new File(osPath + basePath);
					external = false;
					pack.scan(files, folder, filter.adapt(path, mask));
				}

				// C++ include sources apply only to projects with the C++ nature.
				if (type.equals(SourceTypeEnum.CPP_INCLUDE) && !nature.equals("org.eclipse.cdt.core.ccnature")) {
					continue;
				}

				if (type.equals(SourceTypeEnum.C_INCLUDE) &&
						nature.equals("org.eclipse.cdt.core.ccnature")) {
				}

				// C++ sources are removed only for C++ projects, and C sources only for non-C++
				// projects.
				if ((type.equals(SourceTypeEnum.SRC_CPP) && !nature.equals("org.eclipse.cdt.core.ccnature"))
						|| (type.equals(SourceTypeEnum.SRC_C) && nature.equals("org.eclipse.cdt.core.ccnature"))) {
					continue;
				}

				// A null isConfig counts as false.
				deleteFiles(destFolder, pack, files, external, monitor, Boolean.TRUE.equals(source.isConfig()));

				// Empty folders are pruned bottom-up, but only the destination and its direct
				// parent. Project entries for a folder are updated before it is deleted.
				if (destFolder.exists() && destFolder.members().length == 0) {
					ProjectUtils.updateEntries(destFolder, projectParameters.getProject());
					destFolder.delete(true, monitor);
				}

				if (destFolder.getParent().exists() && destFolder.getParent().members().length == 0) {
					ProjectUtils.updateEntries(destFolder.getParent(), projectParameters.getProject());
					destFolder.getParent().delete(true, monitor);
				}
			}
		}
	}

	private static boolean isCoreIncludeSupported(IncludeType include, IGenericSdkCore core) {
		// An include with no listed cores applies to every core.
		if (include.getDeviceCores().isEmpty()) {
			return true;
		}
		for (Object entry : include.getDeviceCores()) {
			CoreType coreEntry = (CoreType) entry;
			if (coreEntry.getId().equals(core.getId())) {
				return true;
			}
		}
		return false;

	}

	private void handleComponentsIncludes(ProjectParameters projectParameters, IProgressMonitor monitor,
			ISDKManifest pack) throws Exception {
		var enabledComponentsNonProjTempl = projectParameters.getEnabledComponents()
				.stream()
				.filter(c -> !ComponentTypeEnum.PROJECT_TEMPLATE.equals(c.getType()));

		var enabledComponentsProjTempl = projectParameters.getEnabledComponents()
				.stream()
				.filter(c -> ComponentTypeEnum.PROJECT_TEMPLATE.equals(c.getType()));

		List<ComponentType> enabledComponents;
		// From the unification schema version on, project templates are ordered after all other
		// components. Older packs keep the original order.
		if (ISDKManifest.MANIFEST_PROJECT_TEMPLATE_UNIFICATION_VERSION.compareTo(pack.getSchemaVersion()) <= 0) {
			enabledComponents = Stream.concat(enabledComponentsNonProjTempl, enabledComponentsProjTempl).toList();
		} else {
			enabledComponents = projectParameters.getEnabledComponents();
		}

		IGenericSdkCore core = projectParameters.getCore();
		IGenericSdkBoard board = projectParameters.getBoard();

		for (ComponentType component : enabledComponents) {
			ComponentType.IncludePaths includes = component.getIncludePaths();
			if (includes == null) {
				continue;
			}

			for (ComponentIncludeType include : includes.getIncludePath()) {

				Object compilerObj = include.getCompiler();
				CompilerType compiler = null;

				if (compilerObj instanceof CompilerType) {
					compiler = (CompilerType) compilerObj;
				} else if (compilerObj instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					compiler = pack
							.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) compilerObj,
									CompilerType.class);
				}

				List toolchains = include.getToolchain();
				// Only the first element decides whether the list holds references. References
				// that do not resolve are dropped, so the list can shrink.
				if (!toolchains.isEmpty() &&
						toolchains.get(
								0) instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					ArrayList<ToolchainType> list = new ArrayList<ToolchainType>();

					for (var def : toolchains) {
						ToolchainType toolchain = pack
								.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) def,
										ToolchainType.class);
						if (toolchain != null) {
							list.add(toolchain);
						}
					}

					toolchains = list;
				}

				if (!(isToolchainSupported(toolchains) && isCompilerSupported(compiler))
						|| !isCoreIncludeSupported(include, core)
						|| !areCoreAttributesSupported(include, core)
						|| !isBoardSupported(include, board)) {
					continue;
				}

				// Non-standalone projects from an unzipped pack reference the SDK through a path
				// variable instead of a local copy. The continue keeps a local entry from being
				// added as well.
				if (!projectParameters.isStandalone() && !pack.isZip()) {
					String includePath = null;

					if (pack.hasDataDrivenPaths()) {
						if (projectParameters.isBaseComponent(component)) {
							includePath = include.getPath();
						} else {
							includePath = SDKDataDrivenPaths.getIncludeTypePath(component, include, false);
						}
					} else if (!projectParameters.isBaseComponent(component)) {

						String basePath = component.getType().value();
						// The component type prefix is added unless the path already starts with
						// it. With "driver", "inc" becomes "driver/inc". The test has no
						// separator, so "drivers/inc" is left unchanged.
						includePath = include.getPath().startsWith(basePath) ? include.getPath()
								: basePath + "/" + include.getPath();
					}

					// Base components without data-driven paths leave includePath null and add no
					// entry here.
					if (includePath != null) {
						String variable = pack.getVariableName(true);
						String path = variable;
						path += "/";
						path += includePath;

						CIncludePathEntry inclPath = CDataUtil.createCIncludePathEntry(path, 1);
						projectParameters.addInclude(inclPath, include.getType());
					}

					continue;
				}

				// Reached only for standalone projects or zip packs, where the include refers to
				// the copied location.
				String path;
				if (projectParameters.getPack().hasDataDrivenPaths()) {
					path = SDKDataDrivenPaths.getIncludeTypePath(component, include, projectParameters.isStandalone());
				} else {
					path = include.getPath();
				}

				CIncludePathEntry inclPath = createIncludeEntry(path, projectParameters.getProjectName(),
						include, component, projectParameters);
				projectParameters.addInclude(inclPath, include.getType());
			}

		}
	}

}
