package com.ralvelor.mcuxpresso.core.datamodels.providers;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.OptionsHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildConfigurationsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BuildStepsType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentSourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DebugConfigurationType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExternalDefinitionType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataSetType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.MetadataType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsRefType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainSettingsType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.index.IndexerSetupParticipant;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.osgi.util.NLS;
import org.osgi.framework.Version;

public class SDKManifestProvider implements IGenericSdkProvider {

	/**
	 * Picks the first supported toolchain setting of the parent and merges its build
	 * configurations into lastBuildConfigs. For a Manifest only the toolchain is checked; for
	 * device, board and example the compiler must match as well, and the referencing holder is
	 * used. Returns lastBuildConfigs unchanged, possibly null, when nothing is found.
	 */
	private BuildConfigurationsType getBuildConfigs(ProjectParameters params, IdentifiableType parent,
			BuildConfigurationsType lastBuildConfigs) {
	    
	    ToolchainSettingType tSettings = null;
	    ToolchainSettingRefType tSettingHolder = null;
        ISDKManifest manifest = params.getPack();
	    
	    if (parent instanceof Manifest) {
            ToolchainSettingsType tType = ((Manifest) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingType t : tType.getToolchainSetting()) {
                    if(isToolchainSupported(t.getToolchain())) {
                        tSettings = t;
                        break;
                    }
                }
            }
	    }
	    else if (parent instanceof DeviceType) {
            ToolchainSettingsRefType tType = ((DeviceType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    // The inner break only leaves the settings loop; this one stops at the first
                    // holder that has a supported setting.
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
        else if (parent instanceof BoardType) {
            ToolchainSettingsRefType tType = ((BoardType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
        else if (parent instanceof ExampleType) {
            ToolchainSettingsRefType tType = ((ExampleType) parent).getToolchainSettings();
            if (tType != null) {
                for (ToolchainSettingRefType holder : tType.getToolchainSetting()) {
                    List<ToolchainSettingType> settings = retrieveReferences(manifest, holder);
                    for (Object option : settings) {
                        Assert.isTrue(option instanceof ToolchainSettingType);
                        ToolchainSettingType t = (ToolchainSettingType) option;
						if (isToolchainSupported(t.getToolchain()) && isCompilerSupported(t.getCompiler())) {
							tSettingHolder = holder;
							break;
						}
                    }
                    if (tSettingHolder != null) {
                    	break;
                    }
                }
            }
        }
	    
		BuildConfigurationsType tBuild = new BuildConfigurationsType();

		// support for both directly assigned settings and references.
		if ((tSettings != null) && (tSettingHolder == null) && (tSettings.getBuildConfigurations() != null)) {
			tBuild.getBuildConfiguration().addAll(tSettings.getBuildConfigurations().getBuildConfiguration());
		}
		if ((tSettingHolder != null) && (tSettingHolder.getBuildConfigurations() != null)) {
			tBuild.getBuildConfiguration().addAll(tSettingHolder.getBuildConfigurations().getBuildConfiguration());
		}

		if ((tBuild != null) && !tBuild.getBuildConfiguration().isEmpty()) {
			if (lastBuildConfigs != null) {
				// Configurations of later parents are appended after earlier ones, so the
				// parent-first order of calls is kept.
				lastBuildConfigs.getBuildConfiguration().addAll(tBuild.getBuildConfiguration());

				// keep latest active configuration setting
				if (tBuild.getActive() != null) {
					// The active configuration is replaced only when the newer parent sets one;
					// otherwise the earlier choice stays.
					lastBuildConfigs.setActive(tBuild.getActive());
				}
			} else {
				lastBuildConfigs = tBuild;
			}
		}

		return lastBuildConfigs;
	}

    /**
     * Returns the value of the first pre or post build step that either names no build
     * configurations or names one whose id is a prefix of conf's id. Returns null when tStep is
     * null or nothing matches.
     */
    private String getStep(BuildStepsType tStep, IConfiguration conf, boolean pre) {
        
        List<BuildStepType> lTypes = null;

        if (tStep != null) {
        	if (pre) {
        		lTypes = tStep.getPreBuildStep();
        	}
        	else {
                lTypes = tStep.getPostBuildStep();        		
        	}
        }

        if (lTypes != null) {
            for (BuildStepType step : lTypes) {
                // A step with no configuration list applies to all configurations and wins at
                // once, so any step listed after it is never considered.
                if (step.getBuildConfigs().isEmpty()) {
                    return step.getValue();
                }
                else {
                    for (Object cfgReg : step.getBuildConfigs()) {
                        if (cfgReg instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                            String activeId = ((ExternalDefinitionType.ExternalDefinitions.Definition) cfgReg).getExtID();
                            // Prefix match, so a configuration whose id extends the referenced id
                            // with a suffix still matches.
                            if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
						else if (cfgReg instanceof BuildConfigurationType) {
							String activeId = ((BuildConfigurationType) cfgReg).getId();
							if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
                        else if (cfgReg instanceof DebugConfigurationType) {
							String activeId = ((DebugConfigurationType) cfgReg).getId();
							if ((conf != null) && (activeId != null) && conf.getId().startsWith(activeId)) {
                                return step.getValue();
                            }
                        }
                        else {
                        	Reporter.log("Unable to find active build configuration reference for " + cfgReg);
                        }
                    }
                }
            }
        }
        return null;
    }

	/**
	 * When CMSIS include components exist, only the supported ones are added and the plain CMSIS
	 * list is never looked at. Otherwise at most one CMSIS component with id "CMSIS_Include" is
	 * added, without a support check.
	 */
	public static void adaptCMSIS(ISDKManifest pack, List<ComponentType> components, ComplexDependenciesParams complexDependenciesParamsIds) {

		// prefer CMSIS include components when present
		List<ComponentType> cmsisIncludes = pack.getComponents(ComponentTypeEnum.CMSIS_INCLUDE, complexDependenciesParamsIds);
		if ((cmsisIncludes != null) && !cmsisIncludes.isEmpty()) {
			for (ComponentType c : cmsisIncludes) {
				if (isComponentSupported(c, complexDependenciesParamsIds)) {
					components.add(c);
				}
			}
			return;
		}

		List<ComponentType> cmsisList = pack.getComponents(ComponentTypeEnum.CMSIS, complexDependenciesParamsIds);

		for (ComponentType c : cmsisList) {
			// check CMSIS includes
			if (c.getId().equals("CMSIS_Include") && !components.contains(c)) {
				components.add(c);
				break;
			}
		}
	}

	/**
	 * Return example stored in original pack, or in some other pack having specified board support.
	 */
	public static ExampleType useExternalExample(ISDKManifest pack, String device, String board, ExampleType example)
			throws Exception {
		boolean found = false;
		// The board id must match exactly.
		for (IGenericSdkBoard b : pack.getBoards()) {
			if (b.getId().equals(board)) {
				found = true;
				break;
			}
		}

		// board is not defined in this pack - look for another pack
		// with related board definition.
		if (!found) {
			ISDKManifest altPack = null;
			// Every provider's manifests are searched except the original pack. With no break, the
			// last manifest defining the board is the one used.
			for (SDKManifestProvider p : getInstance()) {
				for (ISDKManifest m : p.getManifests()) {
					// Identity comparison: a different manifest object for the same pack is still
					// searched.
					if (m == pack) {
						continue;
					}
					for (IGenericSdkBoard b : m.getBoards()) {
						if (b.getId().equals(board)) {
							altPack = m;
						}
					}
				}
			}

			// found alternative pack -> use it instead of original one
			if (altPack != null) {
				pack = altPack;
			}
		}

		return pack.useExternalExample(device, board, example);
	}

	private void addDefaultLinkOptions(ProjectParameters params) {
		// Prepare linker options
		List<String> options = new ArrayList<String>();
		// set memory map
		options.add("-Map=\"${BuildArtifactFileBaseName}.map\"");
		options.add("--gc-sections");
		options.add("-print-memory-usage");
		boolean disableSectionAllign = false;

		// check if example disables sections sorting
		ExampleType example = params.getExample();
		if (example != null) {
			// Only the presence of the key counts; any value, even an empty one, disables
			// alignment sorting.
			String flag = getMetadata(example, "example.disable.section.align");
			if (flag != null) {
				disableSectionAllign = true;
			}
		}
		if (!disableSectionAllign) {
			options.add("--sort-section=alignment");
		}
		// generate cross-reference table
		options.add("--cref");

		// set proper option type depending on nature
		if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
			OptionsHandler.addDefaultOption(params.getOptions(), "gnu.c.link.option.other", options.toArray(size -> new String[size]));
		}
		else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
			OptionsHandler.addDefaultOption(params.getOptions(), "gnu.cpp.link.option.other", options.toArray(size -> new String[size]));
		}
	}
	
	private ICProject createProject(final ProjectParameters params, IProgressMonitor progress) throws Exception {
		// The work units add up to 100: 2 + 2 + 6 + 90 for project creation.
		SubMonitor monitor = SubMonitor.convert(progress, 100);
	    Map<String, OptionValueHolder> preSelectedOptions = params.getOptions();
	    
	    Map<ComponentType, List<SourceType>> sources = new LinkedHashMap<>();
	    Map<String, String> properties = new HashMap<>();
	    List<ComponentType> enabledComponents = new ArrayList<>();

	    if (params.getDevice() == null) {
	        throw new SDKException(Messages.SDKManifestProvider_17 + params.getDevice() +
	            Messages.SDKManifestProvider_19);
	    }

		// make sure that options are pre-set with defaults (if not set by UI)
		if ((preSelectedOptions == null) || preSelectedOptions.isEmpty()) {
			// create empty options for later defaults resolution
			preSelectedOptions = new HashMap<>();
			// The map is stored in params before fillOptions so defaults are written into the same
			// map used below. addDefaultLinkOptions also reads the options back through params.
			params.setOptions(preSelectedOptions);
			
			// fill missing options with proper defaults
			fillOptions(params);
		}

	    monitor.worked(2);

	    if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
	        // target project nature is classic C
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__MCUXPRESSO"); //$NON-NLS-1$
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.manage", Boolean.TRUE.toString());

	        // An empty value counts as unset, so a user-supplied value here is never overwritten.
	        if (!preSelectedOptions.containsKey("gnu.c.compiler.option.misc.other") ||
	        		(preSelectedOptions.get("gnu.c.compiler.option.misc.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.misc.other", "-c -ffunction-sections -fdata-sections -fno-builtin"); //$NON-NLS-1$
	        }

			addDefaultLinkOptions(params);
	    }
	    else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
	        // target project nature is C/C++
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.preprocessor.def", "__MCUXPRESSO"); //$NON-NLS-1$
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.cpp.manage", Boolean.TRUE.toString());

	        if (!preSelectedOptions.containsKey("gnu.cpp.compiler.option.other.other") ||
	        		(preSelectedOptions.get("gnu.cpp.compiler.option.other.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.other.other",
						"-c -ffunction-sections -fdata-sections -fno-builtin -fno-rtti -fno-exceptions"); //$NON-NLS-1$
	        }

	        // C options are set for C++ projects too
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__MCUXPRESSO"); //$NON-NLS-1$
	    	OptionsHandler.addDefaultOption(preSelectedOptions, "com.crt.advproject.link.manage", Boolean.TRUE.toString());

	        if (!preSelectedOptions.containsKey("gnu.c.compiler.option.misc.other") ||
	        		(preSelectedOptions.get("gnu.c.compiler.option.misc.other").isEmpty())) {
				OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.misc.other",
						"-c -ffunction-sections -fdata-sections -fno-builtin"); //$NON-NLS-1$
	        }

			addDefaultLinkOptions(params);
	    }

	    // add CMSIS options
		for (ComponentType c : params.getComponents()) {
			// && binds tighter than ||, so this matches a CMSIS component with id "CMSIS_Include"
			// or any component of type CMSIS_INCLUDE.
			if (c.getId().equals("CMSIS_Include") && c.getType().equals(ComponentTypeEnum.CMSIS) ||
				c.getType().equals(ComponentTypeEnum.CMSIS_INCLUDE)) {
				if (params.getNature().equals("org.eclipse.cdt.core.cnature")) {
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__USE_CMSIS"); //$NON-NLS-1$
				}
				else if (params.getNature().equals("org.eclipse.cdt.core.ccnature")) {
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.c.compiler.option.preprocessor.def.symbols", "__USE_CMSIS"); //$NON-NLS-1$
					OptionsHandler.addDefaultOption(preSelectedOptions, "gnu.cpp.compiler.option.preprocessor.def", "__USE_CMSIS"); //$NON-NLS-1$
				}
			}
		}
		
	    monitor.worked(2);

	    List<ComponentType> deps = new ArrayList<ComponentType>(params.getComponents());
	    addDependency(params.getPack(), params.getBoard(), params.getDevice(), params.getCore(), params.getCoreRole(), "",
	            sources, deps, enabledComponents, params.isExample(), false, params);

	    monitor.worked(6);

		StringBuffer buff = new StringBuffer();
		for (ComponentType comp : enabledComponents) {
			// Each id is followed by ";", e.g. components "a" and "b" give "a;b;". With no enabled
			// components the property is an empty string.
			buff.append(comp.getId() + ";");
		}

	    // Init string properties to set on the project
	    if (params.getBoard() != null) {
	    	properties.put("boardId", params.getBoard().getId());
	    }
	    
		if (params.getExample() != null) {
			properties.put("sdkExample", params.getExample().getId());
		}
	    
		properties.put("sdkComponents", buff.toString());

	    // set up component -> source mapping
	    params.setEnabledComponents(enabledComponents);
	    params.setSources(sources);
	    
	    // postpone indexing of the project until it is created
	    IndexerSetupParticipant participant = new IndexerSetupParticipant() {
	    	@Override
	    	public boolean postponeIndexerSetup(ICProject project) {
	    		// Indexing is held back only for the project with this exact name.
	    		return project.getElementName().equals(params.getProjectName());
	    	}
	    };

	    CCorePlugin.getIndexManager().addIndexerSetupParticipant(participant);
	    
	    ICProject project = null;
	    
		try {
	    	project = doCreateProject(params, properties, monitor.split(90));
	    } catch (Exception e) {
			throw e;
	    }
		finally {
			// start indexing of created project
			if (project != null) {
				// Indexing is released only if the project was created; otherwise nothing is
				// notified.
				participant.notifyIndexerSetup(project);
			}
			
			// The participant is always removed, so a failed creation does not keep postponing
			// indexing for a later project of the same name.
			CCorePlugin.getIndexManager().removeIndexerSetupParticipant(participant);
			monitor.done();
		}

		return project;
	}

    /**
     * Resolves each component in componentDeps into filteredEnabledComponents and collects its
     * matching sources into fileDependencies. Components that are skipped, unsupported or
     * duplicates add no sources.
     */
    public void addDependency(ISDKManifest pack, IGenericSdkBoard board, IGenericSdkDevice device, IGenericSdkCore core,
			String coreRole, String condition, Map<ComponentType, List<SourceType>> fileDependencies,
			List<ComponentType> componentDeps, List<ComponentType> filteredEnabledComponents, boolean addTemplates,
			boolean onlyTemplatesFiles, ProjectParameters params)
                    throws Exception {
        for (ComponentType dep : componentDeps) {
			// skip project templates for older schema versions unless a board component is missing,
			// and CMSIS components other than includes for schema versions up to 3.8
			if (addTemplates && dep.getType().equals(ComponentTypeEnum.PROJECT_TEMPLATE) &&
					(pack.getSchemaVersion().compareTo(ISDKManifest.MANIFEST_PROJECT_TEMPLATE_UNIFICATION_VERSION) < 0) &&
					!missingBoardComponent(dep, params) ||
					(pack.getSchemaVersion().compareTo(new Version("3.8")) <= 0) &&
					dep.getType().equals(ComponentTypeEnum.CMSIS) &&
					(!dep.getId().equals("CMSIS_Include")) && (!dep.getId().equals("platform.Include_common"))) {
				continue;
			}

			ComplexDependenciesParams complexDependenciesParamsIds = new ComplexDependenciesParams(board, device, core, coreRole);
			boolean supported = isComponentSupported(dep, complexDependenciesParamsIds);

            if (!supported) {
    			String message = NLS.bind(Messages.SDKManifestProvider_23,
    					new Object[] { dep.getName(), ((CoreType) core.getObject()).getType().value(), (coreRole != null) ? ( " ('"+coreRole+"')") : ""});
    	        Reporter.logDebug("com.ralvelor.mcuxpresso.core.datamodels", message);
    	        continue;
			}

            // Each component is processed at most once across the whole call, even if it appears
            // several times in componentDeps.
            if (filteredEnabledComponents.contains(dep)) {
            	// it is already considered
            	continue;
            }
            filteredEnabledComponents.add(dep);

            // Sources already collected for this component are extended rather than replaced, and
            // the list is stored at the end even if it stays empty.
            List<SourceType> sources = fileDependencies.getOrDefault(dep, new ArrayList<SourceType>());

			if (supported) {
				for (ComponentSourceType source : dep.getSource()) {
					// A null template flag is treated as false, so such sources are dropped in
					// templates-only mode.
					if (onlyTemplatesFiles && ((source.isTemplate() == null) || !source.isTemplate())) {
						continue;
					}

                    List<CoreType> listCores = new ArrayList<>();

                    List<CoreType> cores = source.getDeviceCores();
                    buildCoresList(pack, listCores, cores);

                    List<CompilerType> compilers = getCompilersForSource(source, pack);

					List toolchains = getToolchainsForSource(source, pack);

					// A source is kept only when toolchain, compiler, core list, core attributes
					// and board all pass.
					if (isToolchainSupported(toolchains) && isCompilerSupported(compilers) &&
                            isCoreSupported(listCores, core, coreRole) &&
                            areCoreAttributesSupported(source, core) &&
                            isBoardSupported(source, board)) {
                            sources.add(source);
                        }
    				}
            }
            fileDependencies.put(dep, sources);
        }
    }

	/**
	 * True only for example projects with a board, when dep is that board's support component and
	 * no example source has a target path starting with "board". False whenever params is null.
	 */
	private boolean missingBoardComponent(ComponentType dep, ProjectParameters params) {
		if (params != null) {
			IGenericSdkBoard board = params.getBoard();
			ISDKManifest pack = params.getPack();

			// dependencies on board support component for example projects
			// will require addition of template file from board support
			// component
			if ((board != null) && (params.getExample() != null)) {
				// get board support component for certain board
				ComponentType c = pack.getBoardComponent(board.getId(), params.getDevice().getId());
				if ((c != null) && dep.getId().equals(c.getId())) {
					boolean missing = true;

					// check if example has local copy of board source file
					for (SourceType s : params.getExample().getSource()) {
						if ((s.getTargetPath() != null) && s.getTargetPath().startsWith("board")) {
							missing = false;
							break;
						}
					}

					// no similar file was found in example project
					if (missing) {
						return true;
					}
				}
			}
		}

		return false;
	}

    /**
     * Appends the resolved cores to listCores in order. Entries that are neither a CoreType nor a
     * Definition are dropped.
     */
    public static void buildCoresList(ISDKManifest pack, List<CoreType> listCores, List<CoreType> cores) {
        for (Object object : cores) {
            CoreType coreType = null;
            if (object instanceof CoreType) {
                coreType = (CoreType) object;
            }
            else if (object instanceof ExternalDefinitionType.ExternalDefinitions.Definition) {
                coreType = pack.findReference((ExternalDefinitionType.ExternalDefinitions.Definition) object, CoreType.class);
                if (coreType == null) {
                    // An unresolved reference still adds an empty CoreType, so the source keeps a
                    // core entry instead of losing it.
                    coreType = new CoreType();
                }
            }

            if (coreType != null) {
                listCores.add(coreType);
            }
        }
    }

	/**
	 * Read metadata value for the key passed from the metadata of the given entity.
	 */
	public static String getMetadata(IdentifiableType entity, String key) {
		MetadataSetType set = entity.getMetadataSet();
		if (set != null) {
			List<MetadataType> metadataList = set.getMetadata();
			if (metadataList != null) {
				for (MetadataType metadata : metadataList) {
					// The first entry with an equal key wins. Null is returned when there is no
					// metadata set, no list or no match.
					if (metadata.getKey().equals(key)) {
						return metadata.getValue();
					}
				}
			}
		}
		return null;
	}

}
