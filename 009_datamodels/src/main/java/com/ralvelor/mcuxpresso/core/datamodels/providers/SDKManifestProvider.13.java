package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class SDKManifestProvider implements IGenericSdkProvider {

	/**
	 * An explicit project type is returned unchanged. Otherwise the type comes from the example's
	 * projects, and the result is null when none is a lib or exe type.
	 */
	private static String getProjectTypeFromExample(ProjectParameters projectParams) {
		String projType="";
		projType= projectParams.getProjectType();
		if (projType != null)
		{
			return projType;
		}
		ExampleType e = projectParams.getExample();
		if (e != null) {
			if (e.getExternal() != null) {
				// A failed external lookup is only logged, and the example as given is used.
				try {
					e=useExternalExample(projectParams.getPack(), projectParams.getDevice().getId(), projectParams.getBoard()!=null ? projectParams.getBoard().getId() : null, e);
				} catch (Exception ex) {
					Reporter.log(ex);
				}
			}
			 if (e.getProjects() != null) {
                 // The first project with a known type decides
                 for (ProjectTypeType pt : e.getProjects().getProject()) {
                     switch(pt.getType())
                     {
                         case COM_CRT_ADVPROJECT_PROJECTTYPE_LIB:
                             return "com.crt.advproject.projecttype.lib";
                         case COM_CRT_ADVPROJECT_PROJECTTYPE_EXE:
                             return "com.crt.advproject.projecttype.exe";
                         default:
                             break;
                     }
                 }
             }
		}
		return null;
	}

	public static boolean fileDestinationPathExists(IProject project, ComponentType component, ComponentSourceType source,
			FileType file) {
		String sourceTypeDestPath = SDKDataDrivenPaths.getSourceTypeDestPath(component, source);
		try {
			// The filter is built with no context and only turns the source destination path and
			// file mask into a project path.
			SDKManifestFilter env=new SDKManifestFilter(null, null, null, null);
			final String fileDestPath = env.adapt(sourceTypeDestPath, file.getMask());
			final IFile fileDest = project.getFile(fileDestPath);
			return fileDest.exists();
		} catch (SDKException e) {
			Reporter.log(e);
		}
		return false;
	}

	/**
	 * Gathers config files of other components whose mask equals the mask of a supported config
	 * file in the base example. The set drops duplicates and keeps first-seen order. The result is
	 * empty when no base example is found.
	 */
	private static List<FileType> getIgnoredConfigFiles(ProjectParameters projectParameters) {
		final Set<FileType> ignoredConfigFiles = new LinkedHashSet<FileType>();
		final Map<ComponentType, List<SourceType>> sources = projectParameters.getSources();
		final List<ComponentType> components = new ArrayList<ComponentType>(sources.keySet());
		// The base example is the first SCR component that matches the example. An id, name or
		// full name left null on the example matches any component.
		final ComponentType baseExampleComponent = components.stream()
				.filter(c -> projectParameters.isExample() && projectParameters.getExample() != null
						&& ComponentTypeEnum.SCR.equals(c.getType())
						&& (projectParameters.getExample().getId() == null
								|| c.getId().equals(projectParameters.getExample().getId()))
						&& (projectParameters.getExample().getName() == null
								|| c.getName().equals(projectParameters.getExample().getName()))
						&& (projectParameters.getExample().getFullName() == null
						|| c.getFullName().equals(projectParameters.getExample().getFullName())))
				.findFirst().orElse(null);

		if (baseExampleComponent != null) {
			final List<String> configFilesInExample = sources.get(baseExampleComponent).stream()
					.filter(src -> Boolean.TRUE.equals(src.isConfig()) && src.getFiles() != null)
					.filter(src -> isCompilerSupported(getCompilersForSource(src, projectParameters.getPack())))
					.filter(src -> isToolchainSupported(getToolchainsForSource(src, projectParameters.getPack())))
					.flatMap(src -> src.getFiles().stream()).map(file -> file.getMask())

					.collect(Collectors.toList());
			sources.forEach((component, sourcesFiles) -> {
				// This is a reference comparison, so only the exact base component key is skipped.
				if (component != baseExampleComponent) {
					sourcesFiles.forEach(source -> {
						// A null config flag counts as not config.
						if (source.isConfig() != null && source.isConfig().booleanValue()) {
							source.getFiles().stream().filter(f -> configFilesInExample.contains(f.getMask()))
									.forEach(f -> ignoredConfigFiles.add(f));
						}
					});
				}
			});
		}
		return new ArrayList<>(ignoredConfigFiles);
	}

	/**
	 * Entries that are neither compilers nor references are dropped.
	 */
	private static List<CompilerType> getCompilersForSource(SourceType source, ISDKManifest manifest) {
		final List<CompilerType> listCompilers = new ArrayList<CompilerType>();
		for (Object compilerObj : source.getCompiler()) {
			CompilerType compiler = null;
			if (compilerObj instanceof CompilerType) {
				compiler = (CompilerType) compilerObj;
			} else if (compilerObj instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				compiler = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) compilerObj, CompilerType.class);
				if (compiler == null) {
					// Compiler reference not found in the manifest: assume IAR
					compiler = new CompilerType();
					compiler.setType(CompilerEnum.IAR);
				}
			}
			if (compiler != null) {
				listCompilers.add(compiler);
			}
		}

		return listCompilers;
	}

	private static List getToolchainsForSource(SourceType source, ISDKManifest manifest) {
		List toolchains = source.getToolchain();
		// Only the first entry decides whether the whole list is treated as external references.
		if (!toolchains.isEmpty() && (toolchains.get(0) instanceof ExternalDefinitionType.ExternalDefinitions.Definition)) {
			ArrayList<ToolchainType> list=new ArrayList<ToolchainType>();
			for(Object def:toolchains) {
				ToolchainType toolchain = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition)def, ToolchainType.class);
				if(toolchain!=null) {
					list.add(toolchain);
				} else {
					// Toolchain reference not found in the manifest: assume LPCXpresso toolchain
					ToolchainType notFound = new ToolchainType();
					// The placeholder keeps the unresolved external ID as its id.
					notFound.setId(((ExternalDefinitionType.ExternalDefinitions.Definition)def).getExtID());
					notFound.setType(ToolchainEnum.LPCX);
					list.add(notFound);
				}
			}
			toolchains = list;
		}
		else if (!toolchains.isEmpty() && !(toolchains.get(0) instanceof ToolchainType)) {

			// A list that starts with any other element type yields an empty list.
			toolchains = new ArrayList();
		}
		// A list that is empty or starts with a ToolchainType is returned as given, not copied.
		return toolchains;
	}

	}
