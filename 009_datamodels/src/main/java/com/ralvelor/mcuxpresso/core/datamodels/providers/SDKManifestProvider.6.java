package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.config.database.ConfigInfo;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.OverlappingConfigMemory;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.datamodels.ComponentDependencyCalculator;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.ComponentPredicate;
import com.ralvelor.mcuxpresso.core.datamodels.expressions.Problem;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AllLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.AnyOfLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceCoreDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.NotLogicType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainDependencyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.TopLevelComponentDependenciesType;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.SDKMulticoreInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.osgi.framework.Version;

public class SDKManifestProvider implements IGenericSdkProvider {
	private static volatile int[] $SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$ComponentTypeEnum;

	/**
	 * Returns the base IDs of supported options that match `string` and fit the project nature but
	 * are not yet in `options`. An empty result means every such option is already present. Order
	 * follows the supported-option list, and no ID appears twice.
	 */
	public static List<String> isOptionComplete(String string, List<OptionType> options, String nature, String buildType) {
		// Any nature other than the C nature counts as C++, including null. This is looser than
		// the exact C++ nature check in buildGlobalMap.
		boolean cpp = !"org.eclipse.cdt.core.cnature".equals(nature);
		List<String> optionIds = new ArrayList<>();
		List<IOption> opts = OptionsHandler.getSupportedOptions();
		if (buildType != null && buildType.equals("com.crt.advproject.projecttype.lib")) {
			opts = OptionsHandler.getSupportedOptionsLib();
		}
		for (IOption opt : opts) {
			// The match is by suffix, so "def" matches every base ID ending in "def". The endsWith
			// test already covers equality.
			if (opt.getBaseId().equals(string) || opt.getBaseId().endsWith(string)) {
				ITool tool = (ITool) opt.getOptionHolder();
				// Tools with any other nature filter add nothing.
				switch (tool.getNatureFilter()) {
				case ITool.FILTER_C:
					if (!cpp && !optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				case ITool.FILTER_CC:
					if (cpp && !optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				case ITool.FILTER_BOTH:
					if (!optionIds.contains(opt.getBaseId())) {
						optionIds.add(opt.getBaseId());
					}
					break;
				}
			}
		}
		// A single remove per ID is enough because the list above holds no duplicates.
		for (OptionType opt : options) {
			optionIds.remove(opt.getId());
		}
		return optionIds;
	}

	/**
	 * Direct settings are kept as they are. An external definition is looked up by its ID among
	 * the manifest's settings, and only matches with a supported toolchain and compiler are kept.
	 * There may be several matches or none; an unmatched definition is dropped without notice.
	 * Other reference types are ignored.
	 */
	public static List<ToolchainSettingType> retrieveReferences(ISDKManifest manifest, ToolchainSettingRefType toolchain) {
		List<ToolchainSettingType> settings = new ArrayList<ToolchainSettingType>();
		for (Object ref : toolchain.getIdRefs()) {
			if (ref instanceof ToolchainSettingType) {
				settings.add((ToolchainSettingType) ref);
			} else if (ref instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExternalDefinitionType.ExternalDefinitions.Definition definition = (ExternalDefinitionType.ExternalDefinitions.Definition) ref;
				ToolchainSettingsType toolchainSettings = manifest.getInstance().getToolchainSettings();
				if (toolchainSettings != null) {
					for (ToolchainSettingType setting : toolchainSettings.getToolchainSetting()) {
						if (isToolchainSupported(setting.getToolchain()) && isCompilerSupported(setting.getCompiler())
								&& setting.getId().equals(definition.getExtID())) {
							settings.add(setting);
						}
					}
				}
			}
		}
		return settings;
	}
	
	/**
	 * A null compiler or null compiler type counts as supported. Otherwise only GCC passes.
	 */
	public static boolean isCompilerSupported(CompilerType compiler) {
		if (compiler == null) {
			return true;
		}
		CompilerEnum type = compiler.getType();
		if (type == null) {
			return true;
		}
		return type.equals(CompilerEnum.GCC);
	}

	/**
	 * An empty list means no restriction. One supported entry is enough.
	 */
	public static boolean isCompilerSupported(List<CompilerType> compilers) {
		if (compilers.isEmpty()) {
			return true;
		}
		for (CompilerType compiler : compilers) {
			if (isCompilerSupported(compiler)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isCoreSupported(List<CoreType> cores, IGenericSdkCore selectedCore, String coreRole) {
		return isCoreSupported(cores, (CoreType) (selectedCore != null ? selectedCore.getObject() : null), coreRole);
	}

	/**
	 * A listed core must match the selected core on both type and ID. A listed core with a null
	 * type never matches. The role is checked against the selected core's slave roles. Entries
	 * that are not CoreType are skipped.
	 */
	static boolean isCoreSupported(List<CoreType> cores, CoreType selectedCore, String coreRole) {
		if (cores.isEmpty() || selectedCore == null) {
			return true;
		}
		for (Object obj : cores) {
			if (obj instanceof CoreType) {
				CoreType core = (CoreType) obj;
				CoreEnum coretypeEnum = core.getType();
				if (coretypeEnum != null && coretypeEnum.equals(selectedCore.getType())) {
					if (core.getId().equals(selectedCore.getId())) {
						if (coreRole == null) {
							return true;
						}
						for (RoleType role : selectedCore.getSlaveRoles()) {
							if (role.getId().equals(coreRole)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * This overload matches on ID only and checks the role against the listed core's slave roles.
	 */
	static boolean isCoreSupported(List<CoreType> cores, String selectedCore, String coreRole) {
		if (cores.isEmpty() || selectedCore == null) {
			return true;
		}
		for (Object obj : cores) {
			if (obj instanceof CoreType) {
				CoreType core = (CoreType) obj;
				if (core.getId().equals(selectedCore)) {
					if (coreRole == null) {
						return true;
					}
					for (RoleType role : core.getSlaveRoles()) {
						if (role.getId().equals(coreRole)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * A null device, a null component or a component with no device list counts as supported.
	 */
	public static boolean isDeviceSupported(ComponentType component, String device) {
		if (device == null) {
			return true;
		}
		if (component == null) {
			return true;
		}
		if (component.getDevices().isEmpty()) {
			return true;
		}
		for (DeviceType d : component.getDevices()) {
			if (d.getId().equals(device)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike compilers, a toolchain with a null type is rejected, because only MCUXPRESSO passes.
	 */
	public static boolean isToolchainSupported(ToolchainType toolchain) {
		if (toolchain == null) {
			return true;
		}
		ToolchainEnum type = toolchain.getType();
		return ToolchainEnum.MCUXPRESSO.equals(type);
	}

	public static boolean isToolchainSupported(List<ToolchainType> toolchains) {
		if (toolchains.isEmpty()) {
			return true;
		}
		for (ToolchainType toolchain : toolchains) {
			if (isToolchainSupported(toolchain)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The quick checks run first. Then the nested dependencies are posed as a problem for the
	 * solver, and a null solution means they cannot be met. complexDependenciesParamsIds must not
	 * be null.
	 */
	public static boolean isComponentSupported(ComponentType component, ComplexDependenciesParams complexDependenciesParamsIds) {
		if (component == null) {
			return true;
		}

		String deviceId = complexDependenciesParamsIds.deviceId;
		String coreId = complexDependenciesParamsIds.coreId;
		String coreRole = complexDependenciesParamsIds.coreRole;
		
		if (isDeviceSupported(component, deviceId) && isCoreSupported(component.getDeviceCores(), coreId, coreRole)
				&& isToolchainSupported(component.getToolchain()) && isCompilerSupported(component.getCompiler())) {

			// Boards come only from nested dependencies. The other lists start from the
			// component's own entries and gain nested ones without duplicates.
			List<BoardType> boardDependencies = new ArrayList<>();
			List<DeviceType> deviceDependencies = new ArrayList<>(component.getDevices());
			List<CoreType> coreDependencies = new ArrayList<>(component.getDeviceCores());
			List<ToolchainType> toolchainDependencies = new ArrayList<>(component.getToolchain());
			List<CompilerType> compilerDependencies = new ArrayList<>(component.getCompiler());

			if (component.getDependencies() != null) {

				TopLevelComponentDependenciesType deps = component.getDependencies();
				List<Object> logics = deps.getAnyOfOrAllOrNot();
				getAllComplexDependencies(logics, boardDependencies, deviceDependencies, coreDependencies, toolchainDependencies, compilerDependencies);
			}
			
			Problem<IdentifiableType> p = new Problem<>();
			// The component itself is always fixed as chosen.
			p.addRuleFix(component, true);

			// When no board, device or core is selected, those items stay unfixed so the solver
			// may pick either value. Toolchains and compilers are always fixed.
			if (complexDependenciesParamsIds.boardId != null) {
				for (BoardType board : boardDependencies) {
					p.addRuleFix(board, board.getId().equals(complexDependenciesParamsIds.boardId));
				}
			}

			if (complexDependenciesParamsIds.deviceId != null) {
				for (DeviceType device : deviceDependencies) {
					p.addRuleFix(device, device.getId().equals(complexDependenciesParamsIds.deviceId));
				}
			}

			if (complexDependenciesParamsIds.coreId != null) {
				for (CoreType core : coreDependencies) {
					p.addRuleFix(core, core.getId().equals(complexDependenciesParamsIds.coreId));
				}
			}

			for (ToolchainType toolchain : toolchainDependencies) {
				p.addRuleFix(toolchain, isToolchainSupported(toolchain));
			}

			for (CompilerType compiler : compilerDependencies) {
				p.addRuleFix(compiler, isCompilerSupported(compiler));
			}

			ComponentDependencyCalculator.addComponentRule(p, component, new ComponentPredicate(null));

			List<IdentifiableType> solution = p.solve();

			if (solution != null) {
				return true;
			}

		}

		return false;
	}

	/**
	 * This flattens any/all/not trees into plain lists. Polarity is dropped here, because only the
	 * referenced items are gathered. Duplicates are found with equals, and unknown node types are
	 * ignored.
	 */
	private static void getAllComplexDependencies(List<Object> logics, List<BoardType> boardDependencies,
			List<DeviceType> deviceDependencies, List<CoreType> coreDependencies, List<ToolchainType> toolchainDependencies,
			List<CompilerType> compilerDependencies) {

		for (Object logic : logics) {

			if (logic instanceof AnyOfLogicType) {

				AnyOfLogicType anyOfLogic = (AnyOfLogicType) logic;

				List<Object> complex = anyOfLogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof AllLogicType) {

				AllLogicType andlogic = (AllLogicType) logic;

				List<Object> complex = andlogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof NotLogicType) {

				NotLogicType notlogic = (NotLogicType) logic;

				List<Object> complex = notlogic.getAnyOfOrAllOrNot();

				if (!complex.isEmpty()) {
					getAllComplexDependencies(complex, boardDependencies, deviceDependencies, coreDependencies,
							toolchainDependencies, compilerDependencies);
				}

			} else if (logic instanceof BoardDependencyType) {

				BoardDependencyType boardDep = (BoardDependencyType) logic;

				BoardType dep = boardDep.getValue();

				if (!boardDependencies.contains(dep)) {
					boardDependencies.add(dep);
				}

			} else if (logic instanceof DeviceDependencyType) {

				DeviceDependencyType deviceDep = (DeviceDependencyType) logic;

				DeviceType dep = deviceDep.getValue();

				if (!deviceDependencies.contains(dep)) {
					deviceDependencies.add(dep);
				}

			} else if (logic instanceof DeviceCoreDependencyType) {

				DeviceCoreDependencyType coreDep = (DeviceCoreDependencyType) logic;

				CoreType dep = coreDep.getValue();

				if (!coreDependencies.contains(dep)) {
					coreDependencies.add(dep);
				}

			} else if (logic instanceof CompilerDependencyType) {

				CompilerDependencyType compilerDep = (CompilerDependencyType) logic;

				CompilerType dep = compilerDep.getValue();

				if (!compilerDependencies.contains(dep)) {
					compilerDependencies.add(dep);
				}

			} else if (logic instanceof ToolchainDependencyType) {

				ToolchainDependencyType toolchainDep = (ToolchainDependencyType) logic;

				ToolchainType dep = toolchainDep.getValue();

				if (!toolchainDependencies.contains(dep)) {
					toolchainDependencies.add(dep);
				}
			}
		}
	}

	/**
	 * adaptMemory writes the memory layout into `tc` before it is read back, so the order matters.
	 * Only the first overlap found is reported, as a warning. An empty holder means no overlap was
	 * found or there was no config info.
	 */
	public static SDKMessageHolder isValidMemoryConfiguration(ExampleType example, TargetConfig tc, ISDKManifest manifest,
			String deviceId, String boardId, String coreId) {
		SDKMessageHolder memProblems = new SDKMessageHolder();
		manifest.adaptMemory(example, tc, deviceId, boardId, coreId, Boolean.valueOf(false), true, null);
		ConfigInfo configInfo = tc.getInfolistDB().getConfigInfo();
		if (configInfo != null) {
			ConfigMemory memory[] = configInfo.getConfigMemory();
			for (ConfigMemory element : memory) {
				OverlappingConfigMemory overlaps = OverlappingConfigMemory.overlaps(memory, element);
				if (overlaps != null) {
					String errmsg = String.format("Invalid memory configuration. %s overlaps with %s.\n", overlaps.getA().getName(),
							overlaps.getB().getName()); //$NON-NLS-1$
					memProblems.addMessage(SDKMessageHolder.SDKMessageType.WARNING, errmsg);
					return memProblems;
				}
			}
		}
		return memProblems;
	}
	
	/**
	 * This builds the variables map for project generation. Flags are stored as Boolean, and the
	 * SDK version parts as strings.
	 */
	private static Map<String, Object> buildGlobalMap(ProjectParameters projectParameters) {
		boolean isLib = projectParameters.getProjectType().equals("com.crt.advproject.projecttype.lib");
		boolean semihost = projectParameters.isSemihost();
		boolean cmsis = false;
		boolean utils = false;
		boolean debugConsole = false;
		// The project is multicore only if the device is, and there are multicore binaries or a
		// core role.
		boolean isMulticore = projectParameters.getDevice().isMulticore()
				&& ((projectParameters.getMulticoreBinaries() != null && !projectParameters.getMulticoreBinaries().isEmpty())
						|| projectParameters.getCoreRole() != null);
		// The project is master only with a selected core that is master and a non-empty binaries
		// list.
		boolean isMaster = projectParameters.getCore() != null && SDKMulticoreInfo.isMaster(projectParameters.getDevice(), projectParameters.getCore())
				&& projectParameters.getMulticoreBinaries() != null && !projectParameters.getMulticoreBinaries().isEmpty();
		boolean mtbEnabled = projectParameters.isMtbEnabled();
		String mtbBuffer = projectParameters.getMtbBuffer();
		boolean boardEmpty = projectParameters.isBoardEmpty();
		String projectName = projectParameters.getProjectName();
		IGenericSdkBoard board = projectParameters.getBoard();
		IGenericSdkDevice device = projectParameters.getDevice();
		IGenericSdkCore core = projectParameters.getCore();
		List<ComponentType> components = projectParameters.getEnabledComponents();
		String nature = projectParameters.getNature();
		List<String> componentNames = new ArrayList<String>();
		Set<String> componentSource = new HashSet<String>();
		// "source" and "board" are always listed. The replace leaves them unchanged because they
		// contain no slash.
		componentSource.add("source".replace("/", "")); //$NON-NLS-1$ //$NON-NLS-2$
		componentSource.add("board".replace("/", "")); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> defines = new ArrayList<>();

		// Mine defines and check if ITM redirection is set
		boolean itmRedirect = false;
		Map<String, OptionValueHolder> options = projectParameters.getOptions();
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
			String key = entry.getKey();
			// Defines are read only from the C and C++ preprocessor symbol options. ITM
			// redirection is set if either option holds SDK_DEBUGCONSOLE_ITM.
			if (!key.equals("gnu.cpp.compiler.option.preprocessor.def") && !key.equals("gnu.c.compiler.option.preprocessor.def.symbols")) { //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			OptionValueHolder value = entry.getValue();
			if (value.contains("SDK_DEBUGCONSOLE_ITM")) {
				itmRedirect = true;
			}
			defines.addAll(value.getValues("com.ralvelor.mcuxpresso.default.config"));
		}

		for (ComponentType component : components) {
			// This is a substring match, so any ID containing "debug_console" counts.
			if (component.getId().contains("debug_console")) {
				debugConsole = true;
			}
		}
		for (ComponentType component : components) {

			ComponentTypeEnum type = component.getType();
			// case labels are indices from the ComponentTypeEnum switch table
			switch ($SWITCH_TABLE$com$nxp$mcuxpresso$core$datamodels$manifest$xml$ComponentTypeEnum()[type.ordinal()]) {
			case 2:
			case 18:
				cmsis = true;
				break;
			case 8:
				utils = true;
				break;
			default:
				break;
			}
			componentNames.add(component.getName());
			
			// Construct folder name from target path, if exists
            String folderName = null;
            // Only components with sources contribute a folder, and startup, documentation,
            // debugger and EULA components never do. The set removes repeats, so two components
            // under "drivers/..." give one "drivers" entry.
            if (!component.getSource().isEmpty() && !component.getType().equals(ComponentTypeEnum.STARTUP)
                    && !component.getType().equals(ComponentTypeEnum.DOCUMENTATION)
                    && !component.getType().equals(ComponentTypeEnum.DEBUGGER)
                    && !component.getType().equals(ComponentTypeEnum.EULA)) {
                // The target path must have at least one segment, for example "drivers/fsl" gives
                // "drivers".
                if (component.getTargetPath() != null) {
                    // take the first segment of targetPath
                    folderName = new org.eclipse.core.runtime.Path(component.getTargetPath()).segments()[0];
                } else {
                    folderName = SDKManifestProvider.adaptFolders(component);
                }
            }
            if (folderName != null) {
                componentSource.add(folderName);
            }
		}

		HashMap<String, Object> map = new HashMap<>();
		map.put("is_master", isMaster); //$NON-NLS-1$
		map.put("is_multicore", isMulticore); //$NON-NLS-1$
		map.put("project_example", projectParameters.isExample()); //$NON-NLS-1$
		// Only the exact C++ nature sets this true. A null nature throws here.
		if (nature.equals("org.eclipse.cdt.core.ccnature")) { //$NON-NLS-1$
			map.put("project_cpp_nature", true); //$NON-NLS-1$
		} else {
			map.put("project_cpp_nature", false); //$NON-NLS-1$
		}
		map.put("project_name", projectName); //$NON-NLS-1$
		map.put("itm_redirect", itmRedirect); //$NON-NLS-1$
		map.put("board_empty", boardEmpty); //$NON-NLS-1$
		
		map.put("board_peripherals", hasPeripherals(projectParameters)); //$NON-NLS-1$
		
		// This is true when the project is marked board-empty or a board is selected.
		map.put("board_enabled", (boardEmpty || (board != null))); //$NON-NLS-1$ 
		// This takes the year at call time, so the generated output varies with the clock.
		map.put("year", Calendar.getInstance().get(Calendar.YEAR));  //$NON-NLS-1$
		map.put("board_name", "board"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("mtb_enabled", mtbEnabled); //$NON-NLS-1$
		map.put("mtb_size", mtbBuffer); //$NON-NLS-1$
		map.put("cmsis_enabled", cmsis); //$NON-NLS-1$
		map.put("lib_project", isLib); //$NON-NLS-1$
		// Utils are enabled only together with board_empty.
		map.put("utils_enabled", (boardEmpty && utils)); //$NON-NLS-1$
		map.put("hardfault_enabled", projectParameters.isHardFaultHandler()); //$NON-NLS-1$
		String coreString = ""; //$NON-NLS-1$
		final String metaMulticore = device.getMetadata("vendor.device.multicore"); //$NON-NLS-1$
		// Missing metadata yields false.
		boolean isDeviceMulticore = Boolean.valueOf(metaMulticore);
		// This adds a core suffix, for example device "X" with core "cm4" gives "X_cm4". A core
		// must be selected here. The core_type entry below needs one in every case.
		if (device.getCores().size() > 1 || isDeviceMulticore) {
			coreString = "_" + core.getName(); //$NON-NLS-1$
		}
		map.put("device", device.getName() + coreString); //$NON-NLS-1$
		map.put("semihost_enabled", semihost); //$NON-NLS-1$
		map.put("defines", defines); //$NON-NLS-1$
		map.put("components", componentNames); //$NON-NLS-1$
		map.put("source_folder", projectParameters.getSourceFolder().getName()); //$NON-NLS-1$
		map.put("components_source", componentSource); //$NON-NLS-1$
		map.put("debug_console_enabled", debugConsole); //$NON-NLS-1$
		map.put("core_type", ((CoreType) core.getObject()).getType().value()); //$NON-NLS-1$
		// The pack version must parse as an OSGi version, or this throws. For example "2.9.0"
		// gives major "2" and minor "9".
		Version ver = new Version(projectParameters.getPack().getVersion().toString());
		map.put("sdk_version_major", String.valueOf(ver.getMajor())); //$NON-NLS-1$
		map.put("sdk_version_minor", String.valueOf(ver.getMinor())); //$NON-NLS-1$
		return map;
	}



}
