package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleIncludeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ProjectTypeType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Creates an MCUXpresso board project from an SDK manifest example. It resolves the example's
 * component dependencies, builds one source component for the example itself, and passes
 * everything to createProject as ProjectParameters.
 */
public class SDKManifestProvider implements IGenericSdkProvider {

	/**
	 * This is read once, when the class loads, so Activator.getDefault() must already return the
	 * plug-in by then.
	 */
	static IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	public ICProject createBoardProject(ISDKManifest pack, IGenericSdkDevice device, IGenericSdkCore core, String roleId,
			IGenericSdkBoard board, ExampleType example, String projectName, String location,
			Map<String, OptionValueHolder> options,
			boolean standalone, String nature, String pType, boolean semihost, boolean mtbEnabled, String mtbBuffer,
			String mtbBlock, TargetConfig tc, boolean otherFiles, List<ExampleType> allExamples, String projectPrefix,
			String projectSuffix, boolean hardFaultHandler,
			boolean useTemplates, IProgressMonitor monitor) throws Exception {

		SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
		pack.loadManifest();

		if (example.getExternal() != null) {
			// From here on, "example" is the resolved external example. Dependencies, sources and
			// settings are all read from it, not from the reference that was passed in.
			example = useExternalExample(pack, device.getId(), board.getId(), example);
		}
		// This is always false on this path. It is still passed to adaptMemory and
		// ProjectParameters.
		boolean boardEmpty = false;

		ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, null);
		// create components from example dependency

		List<ComponentType> components = new ArrayList<>();

		// CMSIS dependencies are never added as they are; adaptCMSIS supplies their components
		// instead. A reference is looked up in this pack first and then in the board manifest. If
		// neither has it, it is dropped without an error.
		for (Object dep : example.getDependency()) {
			if (dep instanceof ComponentType) {
				if (((ComponentType) dep).getType().equals(ComponentTypeEnum.CMSIS)) {
					adaptCMSIS(pack, components, complexDependenciesParamsIds);
				} else {
					components.add((ComponentType) dep);
				}
			} else if (dep instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ComponentType component = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) dep,
						ComponentType.class);

				if (component != null) {
					if (component.getType().equals(ComponentTypeEnum.CMSIS)) {
						adaptCMSIS(pack, components, complexDependenciesParamsIds);
					} else {
						components.add(component);
					}
				} else {
					// Components found in the board manifest are added directly and do not go
					// through adaptCMSIS.
					ISDKManifest boardManifest = SDKSoftwareProvider.getBoardManifest(board);
					if (boardManifest != null) {
						ComponentType boardSpecificComponent = boardManifest.findReference(
								(ExternalDefinitionType.ExternalDefinitions.Definition) dep, ComponentType.class);
						if (boardSpecificComponent != null) {
							components.add(boardSpecificComponent);
						}
					}
				}
			}
		}

		subMonitor.worked(2);

		// This runs only when the caller gave no project type. The default is an executable, and
		// when several project entries exist the last one wins.
		if (pType == null) {
			pType = "com.crt.advproject.projecttype.exe";

			if (example.getProjects() != null) {
				for (ProjectTypeType pNature : example.getProjects().getProject()) {
					switch (pNature.getType()) {
					case EXECUTABLE:
						pType = "com.crt.advproject.projecttype.exe";
						break;
					case LIBRARY:
						pType = "com.crt.advproject.projecttype.lib";
						break;
					default:
						break;

					}
				}
			}
		}

		// create example component - intrinsically part of project
		ComponentType baseComponent = new ComponentType();
		baseComponent.setType(ComponentTypeEnum.SCR);
		baseComponent.setId(example.getId());
		baseComponent.setName(example.getName());
		baseComponent.setFullName(example.getFullName());

		// defines taken from the example's toolchain settings
		baseComponent.setDefines(getExampleDefines(example.getToolchainSettings(), pack, nature, pType));

		// preserve metadata
		setMetadata(baseComponent, "internal.example.path", getMetadata(example, "internal.example.path"));
		setMetadata(baseComponent, "internal.example.user", getMetadata(example, "internal.example.user"));

		// preserve include paths
		ExampleType.IncludePaths includes = example.getIncludePaths();
		// This list is replaced further down by one built from the same entries with prependPath
		// applied.
		if (includes != null) {
			ComponentType.IncludePaths componentIncludes = new ComponentType.IncludePaths();
			for (ExampleIncludeType entry : includes.getIncludePath()) {
				componentIncludes.getIncludePath().add(includeTypeConverter(entry));
			}
			baseComponent.setIncludePaths(componentIncludes);
		}

		subMonitor.worked(2);

		// Normalize the example file path to relative to actual XML file
		String prependPath = null;
		// Computes the external example's folder relative to the pack base folder. For example,
		// base "/sdk" with external path "boards/a/../b/hello" normalizes to
		// "/sdk/boards/b/hello", so prependPath is "boards/b/hello". Source and include paths are
		// then joined onto it.
		if (pack.pathsRelativeToXml()) {
			ExternalDefinitionType.ExternalDefinitions.Definition definition = new ExternalDefinitionType.ExternalDefinitions.Definition();
			definition.setExtID(example.getId());
			ExampleType manifestExample = pack.findReference(definition, ExampleType.class);
			if (manifestExample != null && manifestExample.getExternal() != null) {
				Path examplePath = Paths
						.get(pack.getBaseFolder().toString(), manifestExample.getExternal().getPath()).normalize();
				prependPath = pack.getBaseFolder().toPath().relativize(examplePath).toString();
			}
		}

		// preserve source files
		for (ExampleSourceType entry : example.getSource()) {
			ComponentSourceType compSourceType = sourceTypeConverter(entry);
			if(prependPath != null) {
				compSourceType.setPath(ManifestMerger.concatenatePath(prependPath, entry.getPath()));
			}
			baseComponent.getSource().add(compSourceType);
		}

		// preserve includes
		if (example.getIncludePaths() != null) {
			ExampleType.IncludePaths exPaths = example.getIncludePaths();
			ComponentType.IncludePaths includePaths = new ComponentType.IncludePaths();
			for (ExampleIncludeType entry : exPaths.getIncludePath()) {
				ComponentIncludeType compIncludeType = includeTypeConverter(entry);
				if(prependPath != null) {
					compIncludeType.setPath(ManifestMerger.concatenatePath(prependPath, entry.getPath()));
				}
				includePaths.getIncludePath().add(compIncludeType);
			}
			baseComponent.setIncludePaths(includePaths);
		}

		// The example component is added after its dependencies, so it comes last in the list.
		components.add(baseComponent);

		// Memory is adapted only when a target config is given and the user has not edited it.
		// Edited configs are left untouched.
		if (tc != null && !tc.configEdited()) {
			String coreId = core != null ? core.getId() : null;
			pack.adaptMemory(example, tc, device.getId(), board.getId(), coreId, Boolean.valueOf(boardEmpty));
		}

		subMonitor.worked(2);

		// The nature is resolved only here. getExampleDefines above ran with the caller's value,
		// so a null nature there selects the C define option.
		if (nature == null) {
			nature = "org.eclipse.cdt.core.cnature";

			if (example.getProjects() != null) {
				for (ProjectTypeType pNature : example.getProjects().getProject()) {
					switch (pNature.getNature()) {
					case C:
						nature = "org.eclipse.cdt.core.cnature";
						break;
					case CPP:
						nature = "org.eclipse.cdt.core.ccnature";
						break;
					default:
						break;

					}
				}
			}
		}

		List<ComponentType> comps = new ArrayList<ComponentType>(components);
		// Dependency expansion runs only for schema versions up to MANIFEST_DEPENDENCY_VERSION.
		// For newer schemas, comps holds just the direct components.
		if (pack.getSchemaVersion().compareTo(ISDKManifest.MANIFEST_DEPENDENCY_VERSION) <= 0) {
			pack.getDependencies(components, comps,
					new ComponentPredicate(core), complexDependenciesParamsIds);
		}

		ProjectParameters projectParameters = new ProjectParameters(pack, device, core, board.getPackage(), board, projectName, location, nature, pType,
				standalone, comps, semihost, options, boardEmpty);

		projectParameters.setExample(example);
		projectParameters.setLookupLocation((String) getMetadata(example, "internal.base.path", false, null));
		projectParameters.setMtbBuffer(mtbBuffer);
		projectParameters.setMtbEnabled(mtbEnabled);
		projectParameters.setMtbBlock(mtbBlock);
		projectParameters.setTargetConfig(tc);
		projectParameters.setUseOtherFiles(otherFiles);
		projectParameters.setPrefix(projectPrefix);
		projectParameters.setSuffix(projectSuffix);
		projectParameters.setHardFaultHandler(hardFaultHandler);
		projectParameters.setUseTemplates(useTemplates);

		// A linked project name is built from the board id plus "_". A base name without that
		// prefix is stored under the linked example's id. References are looked up in the pack
		// first and then matched by id in allExamples. Unresolved ones are skipped.
		for (Object linked : example.getLinkedProjects()) {

			String name = "";
			if (linked instanceof ExampleType) {
				name = board.getId() + "_" + ((ExampleType) linked).getName();
				String linkedName = buildExampleName(pack, name, example.getCategory(), example.getName(), "");
				String baseName = buildExampleName(pack, "", example.getCategory(), example.getName(), "");
				projectParameters.setBaseProjectName(((ExampleType) linked).getId(), baseName);
				projectParameters.getLinkedProject().add(linkedName);
			} else if (linked instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExampleType ex = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) linked,
						ExampleType.class);
				if (ex == null && allExamples != null) {

					ExternalDefinitionType.ExternalDefinitions.Definition id = (ExternalDefinitionType.ExternalDefinitions.Definition) linked;

					for (ExampleType e : allExamples) {
						if (e.getId().equals(id.getExtID())) {
							ex = e;
							break;
						}

					}

				}
				if (ex != null) {
					name = board.getId() + "_";
					String linkedName = buildExampleName(pack, name, ex.getCategory(), ex.getName(), "");
					String baseName = buildExampleName(pack, "", ex.getCategory(), ex.getName(), "");
					projectParameters.setBaseProjectName(ex.getId(), baseName);
					projectParameters.getLinkedProject().add(linkedName);
				}
			}
		}

		projectParameters.setCoreRole(roleId);

		// Defaults are filled only when the caller passed no options. The options map must not be
		// null.
		if (options.isEmpty()) {
			fillOptions(projectParameters);
		}

		subMonitor.worked(2);

		// The earlier steps used 2 + 2 + 2 + 2 ticks, and project creation gets the remaining 92
		// of the 100.
		return createProject(projectParameters, subMonitor.split(92));
	}

	/**
	 * Collects preprocessor defines from the example's toolchain settings. It returns null when
	 * there are none. If no option matches, it returns an empty DefinesType.
	 */
	private DefinesType getExampleDefines(ToolchainSettingsRefType toolchainSettings, ISDKManifest pack,
			String nature, String projectType) {

		boolean enableOptionsCheck = store.getBoolean("sdk.options.check");

		if (toolchainSettings == null || toolchainSettings.getToolchainSetting().isEmpty()) {
			return null;
		}

		DefinesType newDefines = new DefinesType();
		for (ToolchainSettingRefType toolchain : toolchainSettings.getToolchainSetting()) {

			List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
			for (Object ref : refs) {

				// Fails with an assertion error if a reference resolves to anything other than a
				// ToolchainSettingType.
				Assert.isTrue(ref instanceof ToolchainSettingType);

				ToolchainSettingType parent = (ToolchainSettingType) ref;

				if (isToolchainSupported(parent.getToolchain())
						&& isCompilerSupported(parent.getCompiler())) {

					List<OptionType> list = toolchain.getOption();

					for (OptionType option : list) {

						// Unsupported options are skipped only when the "sdk.options.check"
						// preference is on. Otherwise every option is considered.
						if (!isSupportedOption(option, list, nature, projectType) && enableOptionsCheck) {
							continue;
						}

						String OptionId = "";

						// A C++ nature reads the C++ define option, and every other nature reads
						// the C one.
						if ("org.eclipse.cdt.core.ccnature".equals(nature)) {
							OptionId = "gnu.cpp.compiler.option.preprocessor.def";
						} else {
							OptionId = "gnu.c.compiler.option.preprocessor.def.symbols";
						}

						if (option.getId().equals(OptionId)) {
							for (String item : option.getValue()) {
								// "FOO=1" gives name FOO and value 1. "FOO" gives a name with no
								// value. For "A=B=C" the value is just B.
								String[] tokens = item.split("=");
								DefineType define = new DefineType();
								define.setName(tokens[0]);
								if (tokens.length > 1) {
									define.setValue(tokens[1]);
								}
								newDefines.getDefine().add(define);
							}
						}

					}
				}
			}
		}
		return newDefines;
	}

	/**
	 * Copies pre- and post-build steps from the first supported toolchain setting of a manifest,
	 * device, board or example into conf. A null step leaves the existing step in conf unchanged.
	 */
	private void addBuildSteps(ProjectParameters projectParameters, IdentifiableType type, IConfiguration conf) {

		ToolchainSettingType setting = null;
		ISDKManifest pack = projectParameters.getPack();
		ToolchainSettingRefType refSetting = null;
		if (type instanceof Manifest) {
			ToolchainSettingsType settings = ((Manifest) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingType toolchain : settings.getToolchainSetting()) {
					// At manifest level only the toolchain is checked. The other levels also
					// require a supported compiler.
					if (isToolchainSupported(toolchain.getToolchain())) {
						setting = toolchain;
						break;
					}
				}
			}
		} else if (type instanceof DeviceType) {
			ToolchainSettingsRefType settings = ((DeviceType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					// The first reference with a supported setting wins, so manifest order decides
					// which steps are used.
					if (refSetting != null) {
						break;
					}

				}
			}
		} else if (type instanceof BoardType) {
			ToolchainSettingsRefType settings = ((BoardType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					if (refSetting != null) {
						break;
					}
				}
			}
		} else if (type instanceof ExampleType) {
			ToolchainSettingsRefType settings = ((ExampleType) type).getToolchainSettings();
			if (settings != null) {
				for (ToolchainSettingRefType toolchain : settings.getToolchainSetting()) {
					List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
					for (Object ref : refs) {
						Assert.isTrue(ref instanceof ToolchainSettingType);
						ToolchainSettingType parent = (ToolchainSettingType) ref;

						if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
							refSetting = toolchain;
							break;
						}
					}
					if (refSetting != null) {
						break;
					}

				}
			}

		}

		// Only the manifest branch sets "setting", and only the other branches set "refSetting",
		// so the two never both apply. Announce text is set only for manifest-level steps.
		if (setting != null && refSetting == null) {
			String preBuildStep = getStep(setting.getBuildSteps(), conf, true);

			if (preBuildStep != null) {
				conf.setPrebuildStep(preBuildStep);
				conf.setPreannouncebuildStep("Performing pre-build steps");
			}
			String postBuildStep = getStep(setting.getBuildSteps(), conf, false);
			if (postBuildStep != null) {
				conf.setPostbuildStep(postBuildStep);
				conf.setPostannouncebuildStep("Performing post-build steps");
			}
		}

		if (refSetting != null) {
			String preBuildStep = getStep(refSetting.getBuildSteps(), conf, true);

			if (preBuildStep != null) {
				conf.setPrebuildStep(preBuildStep);
			}

			String postBuildStep = getStep(refSetting.getBuildSteps(), conf, false);

			if (postBuildStep != null) {
				conf.setPostbuildStep(postBuildStep);
			}

		}
	}

}
