package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefineType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DefinesType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.OptionTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;

public class SDKManifestProvider implements IGenericSdkProvider {

	static IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Updates the options map with values from given in-context info
	 * 
	 * @param manifest
	 *            SDK manifest
	 * @param device
	 *            device instance
	 * @param board
	 *            board instance
	 * @param example
	 *            example instance
	 * @param nature
	 *            project nature
	 * @param projectType
	 *            type of project
	 * @param options
	 *            options map
	 * @return information about errors replacing examples external definitions
	 *         if any
	 */
	private static SDKMessageHolder fillExampleOptions(ISDKManifest manifest, DeviceType device,
			BoardType board, ExampleType example,
			String nature, String projectType,
			Map<String, OptionValueHolder> options) {
		SDKMessageHolder fillOptsProblems = new SDKMessageHolder();
		if (example.getExternal() != null) {
			try {
				example = useExternalExample(manifest, device.getId(), board != null ? board.getId()
						: null, example);
			}
			catch(Exception exception) {
				Reporter.log(exception);
				// A wrapped exception often carries no message of its own, so the cause's message
				// is reported instead.
				String errMessage = exception.getMessage();
				if ( errMessage == null )
				{
					Throwable linkedException = exception.getCause();
					if( linkedException != null )
					{
						errMessage = linkedException.getMessage();
					}
				}
				fillOptsProblems.addMessage(SDKMessageHolder.SDKMessageType.ERROR, errMessage);
			}
		}
		// The substituted example is used when the external lookup succeeded; after a failure the
		// original example is kept, so its own settings and defines are still applied. Null here
		// only if the lookup returned null.
		if (example != null && example.getToolchainSettings() != null) {
			for (ToolchainSettingRefType toolchain : example.getToolchainSettings().getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(manifest, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;

					// Options come from the example's reference entry, but whether they apply is
					// decided by the toolchain and compiler of each referenced setting. A
					// reference that resolves to two supported settings applies the same options
					// twice.
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(),
							nature == null ? "org.eclipse.cdt.core.cnature" //$NON-NLS-1$
							: nature, projectType);
					}
				}
			}
		}
		if(example != null) {
			DefinesType defines = example.getDefines();
			addDefines(options, "org.eclipse.cdt.core.ccnature".equals(nature), defines); //$NON-NLS-1$
			
			List<String> missingComp = new ArrayList<>();
			for (Object dep : example.getDependency()) {
				// Only dependencies given as external definitions are resolved. Unresolved ones
				// produce a single warning listing their IDs, and processing continues.
				if(dep instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
					ComponentType component = manifest.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) dep, ComponentType.class);
					if(component == null) {
						missingComp.add(((ExternalDefinitionType.ExternalDefinitions.Definition)dep).getExtID());
					}
				}
			}
			if(!missingComp.isEmpty()) {
				fillOptsProblems.addMessage(SDKMessageHolder.SDKMessageType.WARNING, NLS.bind(Messages.SDKManifestProvider_26, example.getId(), missingComp));
			}
			return fillOptsProblems;
		}
		return fillOptsProblems;
	}

	/**
	 * Updates the options map with values from our project parameters
	 * 
	 * @param projectParameters
	 *            the project parameters
	 * @return information about errors replacing examples external definitions
	 *         if any
	 */
	public static SDKMessageHolder fillOptions(ProjectParameters projectParameters) {
		Map<String, OptionValueHolder> options = projectParameters.getOptions();

		ToolchainSettingsRefType deviceToolchainSettings = 
				((DeviceType)projectParameters.getDevice().getObject()).getToolchainSettings();
		ToolchainSettingsRefType boardToolchainSettings = projectParameters.getBoard() != null ?
				((BoardType)projectParameters.getBoard().getObject()).getToolchainSettings() : null;
		ISDKManifest pack = projectParameters.getPack();
		SDKManifestFilter filter = projectParameters.getFilter(); 
		
		boolean isCpp = "org.eclipse.cdt.core.ccnature".equals(projectParameters.getNature()); //$NON-NLS-1$
		String projectType = getProjectTypeFromExample(projectParameters);


		// global toolchain settings of the SDK
		ToolchainSettingsType toolchainSettings = projectParameters.getPack().getInstance().getToolchainSettings();
		
				
		// Inline settings take precedence. The external reference is consulted only when the
		// inline list is present but empty.
		if (toolchainSettings != null && toolchainSettings.getToolchainSetting() != null) {
			// mcuxpresso sdk directly includes settings
			if (!toolchainSettings.getToolchainSetting().isEmpty()) {
				for (ToolchainSettingType toolchain : toolchainSettings.getToolchainSetting()) {
					if (isToolchainSupported(toolchain.getToolchain()) && isCompilerSupported(toolchain.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			} else {
				// mcuxpresso sdk uses external toolchain settings
				if (toolchainSettings.getExternal() != null) {
					List<ToolchainSettingType> toolchains = pack.handleExternal(toolchainSettings.getExternal(),
							ToolchainSettingType.class);
					for (ToolchainSettingType toolchain : toolchains) {
						if (isToolchainSupported(toolchain.getToolchain())
								&& isCompilerSupported(toolchain.getCompiler())) {
							buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
						}
					}
				}
			}
		}

		DefinesType defines = projectParameters.getPack().getInstance().getDefines();
		addDefines(options, isCpp, defines);

		// device toolchain settings

		if (deviceToolchainSettings != null && deviceToolchainSettings.getToolchainSetting() != null) {
			// Layers are applied in a fixed order: SDK, device, core, device/package/core defines,
			// device override, board, components, enabled components, example. Non-list options
			// are replaced per configuration, so a later layer wins; for example, a board value
			// overrides a device value for the same option. Reordering these blocks changes the
			// resulting values.
			for (ToolchainSettingRefType toolchain : deviceToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}

		// core toolchain settings
		ToolchainSettingsRefType coreToolchainSettings = 
				((CoreType)projectParameters.getCore().getObject()).getToolchainSettings();
		if(coreToolchainSettings != null) {
			for (ToolchainSettingRefType toolchain : coreToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}

		defines = ((DeviceType)projectParameters.getDevice().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		defines = ((PackageType) projectParameters.getPkg().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		defines = ((CoreType) projectParameters.getCore().getObject()).getDefines();
		addDefines(options, isCpp, defines);

		// The override is looked up by device ID. Its core defines are applied only for the core
		// whose ID matches the selected core.
		IGenericSdkDevice override = ResourcesProvider.getInstance().findOverride(projectParameters.getDevice().getId());
		if (override != null) {
			defines = ((DeviceType) override.getObject()).getDefines();
			addDefines(options, isCpp, defines);

			IGenericSdkCore core = projectParameters.getCore();
			for (CoreType c : ((DeviceType) override.getObject()).getCore()) {
				if (core != null && core.getId().equals(c.getId())) {
					defines = c.getDefines();
					addDefines(options, isCpp, defines);
				}
			}
		}
		
		// board toolchain settings

		if (boardToolchainSettings != null && boardToolchainSettings.getToolchainSetting() != null) {
			for (ToolchainSettingRefType toolchain : boardToolchainSettings.getToolchainSetting()) {
				List<ToolchainSettingType> refs = retrieveReferences(pack, toolchain);
				for (Object ref : refs) {
					Assert.isTrue(ref instanceof ToolchainSettingType);
					ToolchainSettingType parent = (ToolchainSettingType) ref;
					if (isToolchainSupported(parent.getToolchain()) && isCompilerSupported(parent.getCompiler())) {
						buildOption(options, toolchain.getOption(), projectParameters.getNature(), projectType);
					}
				}
			}
		}
		
		if(projectParameters.getBoard() != null) {
			defines = ((BoardType) projectParameters.getBoard().getObject()).getDefines();
			addDefines(options, isCpp, defines);
		}
		
		if (projectParameters.getComponents() != null) {
			for (ComponentType component : projectParameters.getComponents()) {
				defines = component.getDefines();
				addDefines(options, isCpp, defines);
			}
		}
		if (projectParameters.getEnabledComponents() != null) {
			for (ComponentType component : projectParameters.getEnabledComponents()) {				
				defines = component.getDefines();
				addDefines(options, isCpp, defines);
			}
		}
		
		SDKMessageHolder fillOptsProblems = new SDKMessageHolder();
		// Example options are filled only when a board is also selected, although
		// fillExampleOptions itself accepts a null board.
		if (projectParameters.getExample() != null && projectParameters.getBoard() != null) {
			fillOptsProblems.addMessages(fillExampleOptions(pack, 
					(DeviceType)projectParameters.getDevice().getObject(), 
					(BoardType)projectParameters.getBoard().getObject(), projectParameters.getExample(),
					projectParameters.getNature(), projectType, options));
		}
		
		// The filter runs last so it sees the fully merged options map.
		filter.adaptOptions(options);
		return fillOptsProblems;
	}
	
	/**
	 * Adds defines to the options list
	 *
	 * @param options Options list to add to
	 * @param isCpp Is this a c++ project
	 * @param defines Defines list
	 */
	public static void addDefines(Map<String, OptionValueHolder> options, boolean isCpp, DefinesType defines) {
		if (defines != null && defines.getDefine() != null) {
			for (DefineType define : defines.getDefine()) {
				OptionsHandler.addDefine(options, isCpp,  define.getName(), define.getValue());
			}
		}
	}

	/**
	 * Removes defines from options list
	 *
	 * @param options Options list to remove from
	 * @param isCpp Is this a c++ project
	 * @param defines Defines list
	 */
	public static void remDefines(Map<String, OptionValueHolder> options, boolean isCpp, DefinesType defines) {
		if (defines != null && defines.getDefine() != null) {
			for (DefineType define : defines.getDefine()) {
				OptionsHandler.remDefine(options, isCpp, define.getName(), define.getValue());
			}
		}
	}

	/**
	 * Stores the given option values into the build options map
	 * 
	 * @param options
	 *            build options
	 * @param list
	 *            options to store
	 * @param nature
	 *            project nature
	 * @param projectType
	 *            type of project (eg. LIB, EXE)
	 */
	public static void buildOption(Map<String, OptionValueHolder> options, List<OptionType> list, String nature, String projectType) {

		// The preference is read on every call, so changing it affects the next project without a
		// restart.
		boolean enableOptionsCheck = store.getBoolean( "sdk.options.check" ); //$NON-NLS-1$

		for (OptionType option : list) {

			// Skip the option if it is not supported by the IDE configuration
			if( enableOptionsCheck && !isSupportedOption(option, list, nature, projectType) ) {
				continue;
			}

			OptionValueHolder holder;
			// One holder per option ID is shared across all layers, which is what lets values
			// accumulate or be overridden.
			if (options.containsKey(option.getId())) {
				holder = options.get(option.getId());
			} else {
				holder = new OptionValueHolder(option.getId());
				options.put(option.getId(), holder);
			}

			for (String configId : getConfigIds(projectType, option.getBuildConfigs())) {
				// non-list options replace the previous value
				if (!option.getType().equals(OptionTypeEnum.STRING_LIST)) {
					holder.clear(configId);
				}
				holder.setValue(configId, option.getValue(), true);
			}
		}
	}

	/**
	 * Resolves each build-config reference to a configuration ID. Entries of an unrecognised type
	 * are logged and skipped. If nothing resolves, including when every entry is unrecognised,
	 * only the default configuration is returned.
	 */
	private static List<String> getConfigIds(String projectType, List<Object> configs) {

		List<String> list = new ArrayList<>();

		for (Object config : configs) {
			if (config instanceof Manifest.ExternalDefinitions.Definition) {
				Manifest.ExternalDefinitions.Definition definition = (Manifest.ExternalDefinitions.Definition) config;
				list.add(mapDefault(projectType, definition.getExtID()));
			} else if (config instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
				ExternalDefinitionType.ExternalDefinitions.Definition definition = (ExternalDefinitionType.ExternalDefinitions.Definition) config;
				list.add(mapDefault(projectType, definition.getExtID()));
			} else if (config instanceof BuildConfigurationType) {
				BuildConfigurationType buildConfig = (BuildConfigurationType) config;
				list.add(mapDefault(projectType, buildConfig.getId()));
			} else if (config instanceof DebugConfigurationType) {
				DebugConfigurationType debugConfig = (DebugConfigurationType) config;
				list.add(mapDefault(projectType, debugConfig.getId()));
			} else {
				Reporter.log("Unable to find build configuration reference for " + config); //$NON-NLS-1$
			}
		}
		if (list.isEmpty()) {
			// fall back to the default configuration when no reference is given
			list.add("com.ralvelor.mcuxpresso.default.config"); //$NON-NLS-1$
		}

		return list;
	}

	/**
	 * Maps the generic debug/release IDs to the library or executable configuration. For example,
	 * build_config.release with projecttype.lib gives config.lib.release. Any other project type,
	 * including null, gives the exe variant. Other IDs pass through unchanged.
	 */
	private static String mapDefault(String projectType, String id) {
		if ("com.ralvelor.mcuxpresso.ide.build_config.debug".equals(id)) { //$NON-NLS-1$
			if ("com.crt.advproject.projecttype.lib".equals(projectType)) { //$NON-NLS-1$
				return "com.crt.advproject.config.lib.debug"; //$NON-NLS-1$
			} else {
				return "com.crt.advproject.config.exe.debug"; //$NON-NLS-1$
			}
		} else if ("com.ralvelor.mcuxpresso.ide.build_config.release".equals(id)) { //$NON-NLS-1$
			if ("com.crt.advproject.projecttype.lib".equals(projectType)) { //$NON-NLS-1$
				return "com.crt.advproject.config.lib.release"; //$NON-NLS-1$
			} else {
				return "com.crt.advproject.config.exe.release"; //$NON-NLS-1$
			}
		}
		return id;
	}
	
	
	public static final String[] SKIP_HDRLIB_VALUES;
	public static final String[] SKIP_OPTIONS;

	/**
	 * Validates the given option and its value with MCUXpresso IDE logical configuration.<br>
	 * Returns <b>true</b> if the option is supported in the MCUXpresso IDE; otherwise <b>false</b>.<br>
	 * <br>In addition to standard check of the option definition and its value
	 * there is a set of options that can be marked for more advanced supplementary check. These options
	 * are declared in {@link #SKIP_OPTIONS}.
	 * 
	 * @param option option to be checked
	 * @param list whole options list
	 * @param prjNature project nature
	 * @param projectType type of project (eg. LIB, EXE)
	 * 
	 * @return <b>true</b> if the option is supported
	 */
	private static boolean isSupportedOption( OptionType option, List<OptionType> list, String prjNature, String projectType ) {
		String message = ""; //$NON-NLS-1$
		String reqType = ""; //$NON-NLS-1$
		String optType = ""; //$NON-NLS-1$
		boolean supported = false;
		boolean valid = false;
		boolean defaultValue = false;
		IOption supportedOpt = null;

		try {
			for( IOption opt : OptionsHandler.getSupportedOptions() ) {

				// Is the current option found in the supported options list?
				if( option.getId().equals(opt.getBaseId()) ) {
					supported = true;
					supportedOpt = opt;
					optType = option.getType().toString();

					switch( opt.getValueType() ) {
					case IOption.STRING:
						reqType = OptionTypeEnum.STRING.toString();
						break;

					// All of these value types are treated as string lists, both when naming the
					// required type and when validating.
					case -5:
					case IOption.STRING_LIST:
					case 5:
					case 6:
					case 7:
					case 9:
						reqType = OptionTypeEnum.STRING_LIST.toString();
						break;

					case IOption.BOOLEAN:
						reqType = OptionTypeEnum.BOOLEAN.toString();
						break;
						
					case IOption.ENUMERATED:
						reqType = OptionTypeEnum.ENUM.toString();
						break;
					}

					break;
				}
			}

			if( supported ) {

				// compare the option type and that type from out supported options list
				switch( supportedOpt.getValueType() ) {
				case -5:
				case IOption.STRING_LIST:
				case 5:
				case 6:
				case 7:
				case 9:
					if( option.getType().equals(OptionTypeEnum.STRING_LIST) ) {
						valid = true;
					}
					break;
				case IOption.STRING:
					if( option.getType().equals(OptionTypeEnum.STRING) ) {
						// The option is flagged as default only if its value list contains the IDE
						// default's string form. This only triggers a warning; it does not reject
						// the option.
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						valid = true;
					}
					break;
				case IOption.BOOLEAN:
					if( option.getType().equals(OptionTypeEnum.BOOLEAN) ) {
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						valid = true;
					}
					break;
				case IOption.ENUMERATED:
					if( option.getType().equals(OptionTypeEnum.ENUM) ) {
						valid = true;
						if( supportedOpt.getDefaultValue() != null && option.getValue().contains( supportedOpt.getDefaultValue().toString() ) ) {
							defaultValue = true;
						}
						// ENUM values checking
						for( String val : option.getValue() ) {
							if( !message.isEmpty() ) {
								break;
							}
							List<String> ids = new ArrayList<>();
							for( String optVal : supportedOpt.getApplicableValues() ) {
								// "optVal" can be the simple string from String-List option
								if( val.equals( optVal ) ) {
									// clear the IDs list means the value is from String-List option and is supported --> continue in checking
									ids.clear();
									break;
								}
								ids.add( supportedOpt.getEnumeratedId( optVal ) );
							}
							// An option with no applicable values leaves ids empty, so every value
							// is accepted.
							if( !ids.isEmpty() && !ids.contains(val) ) {
								message = Messages.SDKManifestProvider_44 + val + Messages.SDKManifestProvider_45 + ids; 
								valid = false;
								break;
							}
						}
					}
					break;
				default:
					break;
				}
			}
		} catch( BuildException e ) {
			// On a build exception, the supported/valid flags gathered so far decide the result.
			Reporter.log(e);
		}

		// Rejections are reported through err, which logs only in development mode. In normal runs
		// the option is dropped silently.
		if( !supported ) {
			err(Messages.SDKManifestProvider_46 + option.getId() + Messages.SDKManifestProvider_47);
		} else if( !valid && message.isEmpty() ) {
			message = Messages.SDKManifestProvider_48 + optType + Messages.SDKManifestProvider_49 + reqType;
			err(Messages.SDKManifestProvider_50 + option.getId() + Messages.SDKManifestProvider_51 + message);
		}

		if( defaultValue ) {
			warning(Messages.SDKManifestProvider_52 + option.getId() + Messages.SDKManifestProvider_53);
		}

		// IDs in SKIP_OPTIONS must pass both the completeness and the alignment check. Failing
		// either one rejects the option even though its type is valid.
		if( supported && valid ) {
			for( String opt : SKIP_OPTIONS ) {
				// the option ID may be extended by a suffix,
				// therefore we test whether the ID of the option ends with the string
				if( option.getId().equals(opt) || option.getId().endsWith(opt) ) {
					warning(Messages.SDKManifestProvider_54 + option.getId() + Messages.SDKManifestProvider_55);
					
					List<String> complete = isOptionComplete(opt, list, prjNature, projectType);
					if(!complete.isEmpty()) {
						err(Messages.SDKManifestProvider_56 + option.getId() + Messages.SDKManifestProvider_57 + complete);
						return false;
					}
					
					List<String> aligned = isOptionAligned( option, opt, list, prjNature );
					if( !aligned.isEmpty() ) {
						err(Messages.SDKManifestProvider_58 + option.getId() + Messages.SDKManifestProvider_59 + aligned);
						return false;
					}
				}
			}
		}

		return supported && valid ? true : false;
	}

	private static void err(String message) {
		if( Platform.inDevelopmentMode() ) {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.datamodels", message)); //$NON-NLS-1$
		}
	}

	private static void warning(String message) {
		Platform.inDevelopmentMode();
	}

	/**
	 * Verifies whether the given option is aligned to the other options <br>
	 * in the list whose ID ends with <code>optStr</code>.<br>
	 * <br>
	 * The first value of the given option has to contain "." and every other
	 * such option has to have a first value with the same tail, the tail being
	 * the part from the last "." (after {@link #adaptHdrLibCheckOption(String, String)}
	 * is applied to both values).<br>
	 * If the given option has no value, a value without ".", or another such
	 * option has no value or a different tail, the option is not aligned.
	 * 
	 * @param option
	 *            evaluated option
	 * @param optStr
	 *            option ID string from {@link #SKIP_OPTIONS}
	 * @param list
	 *            the full list of options
	 * @param prjNature
	 *            prj nature of option currently evaluated
	 * 
	 * @return empty list if the option is aligned, otherwise the IDs of the
	 *         supported options matching <code>optStr</code> for the nature,
	 *         without the evaluated option
	 */
	public static List<String> isOptionAligned(OptionType option, String optStr, List<OptionType> list, String prjNature) {
		// Here any nature other than C, including null, counts as C++. This differs from
		// fillOptions, where only the C++ nature counts.
		boolean isCpp = !"org.eclipse.cdt.core.cnature".equals(prjNature); //$NON-NLS-1$
		List<IOption> complete = new ArrayList<>();
		for (IOption opt : OptionsHandler.getSupportedOptions()) {
			if (!opt.getBaseId().equals(optStr) && !opt.getBaseId().endsWith(optStr)) {
				// skipping every not-tested options locally
				continue;
			}

			// The option holder is cast to ITool; an option held by anything else throws
			// ClassCastException.
			ITool tool = (ITool) opt.getOptionHolder();
			// Options from tools of the other nature are left out of the reported list. Duplicates
			// are added once.
			switch (tool.getNatureFilter()) {

			// C nature
			case ITool.FILTER_C:
				if (!isCpp && !complete.contains(opt)) {
					complete.add(opt);
				}
				break;

			// CPP nature
			case ITool.FILTER_CC:
				if (isCpp && !complete.contains(opt)) {
					complete.add(opt);
				}
				break;

			// BOTH natures
			case ITool.FILTER_BOTH:
				if (!complete.contains(opt)) {
					complete.add(opt);
				}
				break;
			}
		}
		List<String> values = option.getValue();
		boolean isComplete = true;
		if(values != null && !values.isEmpty()) {
			String value = values.get(0);			
			if(value.contains(".")) { //$NON-NLS-1$
				value = adaptHdrLibCheckOption( optStr, value );
				
				// The token keeps the leading dot. For example, a value of a.b.foo gives ".foo";
				// another value x.foo is aligned, x.bar is not.
				String token = value.substring(value.lastIndexOf('.'));
				for(OptionType item : list) {
					List<String> itemValues = item.getValue();
					// Only other options ending with optStr take part. An option with no value
					// breaks alignment; an option with any other ID does not.
					if(!item.equals(option) && item.getId().endsWith(optStr)) {
						if(itemValues != null && !itemValues.isEmpty()) {
							String itemValue = itemValues.get(0);
							itemValue = adaptHdrLibCheckOption( optStr, itemValue );
							
							if(!itemValue.endsWith(token)) {
								isComplete = false;
								break;
							}
						}
						else {
							isComplete = false;
							break;
						}
					}
				}
			}
			else {
				isComplete = false;
			}
		}
		else {
			isComplete = false;
		}
		List<String> related = new ArrayList<>();
		if(!isComplete) {
			// simply add all matching options from complete list of options
			for(IOption item : complete) {
				// The evaluated option's own ID is left out of the reported list.
				if(!item.getBaseId().equals( option.getId() )) {
					related.add(item.getBaseId());
				}
			}
			return related;
		}
		return related;
	}

	/**
	 * For the second option of {@link #SKIP_OPTIONS}, removes from the value
	 * every entry of {@link #SKIP_HDRLIB_VALUES} the value ends with.
	 *  
	 * @param optStr option ID string
	 * @param value option value
	 * @return new updated value
	 */
	private static String adaptHdrLibCheckOption(String optStr, String value) {
		// Only the second SKIP_OPTIONS entry is adapted; values for every other option are
		// returned unchanged.
		if( optStr.equals(SKIP_OPTIONS[1]) ) {
			for( String item : SKIP_HDRLIB_VALUES ) {
				if( value.endsWith( item ) ) {
					// replace removes every occurrence of the entry, not only the trailing one.
					// Entries are applied in array order to the already-shortened value.
					value = value.replace( item, "" ); //$NON-NLS-1$
				}
			}
		}
		return value;
	}
	

}
