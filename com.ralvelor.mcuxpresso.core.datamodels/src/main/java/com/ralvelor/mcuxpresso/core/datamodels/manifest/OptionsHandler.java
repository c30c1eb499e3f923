/*
 * Keeps compiler and linker option values per option id in maps of OptionValueHolder, fills
 * default defines under the "com.ralvelor.mcuxpresso.default.config" key, and writes those values
 * into CDT managed-build configurations or resource settings. Callers first fill a map through the
 * add, append and remove helpers, then hand it to setOption for each tool or toolchain that holds
 * options. The two static option lists are filled once when the class loads, from the executable
 * and library project types, and the getters return those same lists. addMulticore writes master
 * and slave core settings straight into a tool and also rewrites the project's referenced
 * projects.
 */
package com.ralvelor.mcuxpresso.core.datamodels.manifest;

import com.crt.utils.general.ProjectUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.multicore.MulticoreSlaveBinaryInfo;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.CCProjectNature;
import org.eclipse.cdt.core.CProjectNature;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IBuildObject;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IHoldsOptions;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public final class OptionsHandler {

	private OptionsHandler() {}

    /**
     * Options from every tool of every configuration of the executable project type, filled by the
     * static initializer and handed out by getSupportedOptions as this same mutable list.
     */
    private static List<IOption> supportedOptions = new ArrayList<>();
    /**
     * Same as supportedOptions, but for the library project type.
     */
    private static List<IOption> supportedOptionsLib = new ArrayList<>();
    
    static {
    	// Runs once at class load and asks ManagedBuildManager for all defined project types; any
    	// other project type id is ignored, and if neither id is defined both lists stay empty.
    	IProjectType[] projectsTypes = ManagedBuildManager.getDefinedProjectTypes();
    	for (IProjectType type : projectsTypes) {
    		if (type.getId().equals("com.crt.advproject.projecttype.exe")) { //$NON-NLS-N$
    			supportedOptions.addAll(getProjectTypeOptions(type));
    		} else if (type.getId().equals("com.crt.advproject.projecttype.lib")) { //$NON-NLS-N$
    			supportedOptionsLib.addAll(getProjectTypeOptions(type));
    		}
    	}
    }
    
	public static List<IOption> getSupportedOptions() {
		return supportedOptions;
	}
	
	public static List<IOption> getSupportedOptionsLib() {
		return supportedOptionsLib;
	}
	
	/**
	 * Same as the four-argument form, with updatePriority passed as true.
	 */
	public static void addDefaultOption(Map<String, OptionValueHolder> options, String key, String value) {
		addDefaultOption(options, key, value, true);
	}
	
	/**
	 * Reuses the holder already stored under the key if there is one, so other values it holds are
	 * not dropped by creating a new holder; otherwise it makes a holder and puts it in the map
	 * before storing the value.
	 */
	public static void addDefaultOption(Map<String, OptionValueHolder> options, String key, String value, boolean updatePriority) {
		OptionValueHolder holder;
		if (options.containsKey(key)) {
			holder = options.get(key);
		} else {
			holder = new OptionValueHolder(key);
			options.put(key, holder);
		}
		
		holder.setValue("com.ralvelor.mcuxpresso.default.config", Arrays.asList(value), updatePriority);
	}

	/**
	 * Appends a suffix to every value stored under the default config, e.g. "FOO" with "=1"
	 * becomes "FOO=1"; when the key has no holder, or its holder has no default values,
	 * appendValue is added as a new default value instead.
	 */
	public static void appendToDefaultOption(Map<String, OptionValueHolder> options, String key, String appendValue) {
		OptionValueHolder holder = options.get(key);
		if (holder != null) {
			Set<OptionValueHolder.OptionValue> values = holder.getOptionValues("com.ralvelor.mcuxpresso.default.config");
			for (OptionValueHolder.OptionValue value : values) {
				value.setKey(value.getKey().concat(appendValue));
			}
			if (!values.isEmpty()) return;
		}
		addDefaultOption(options, key, appendValue);
	}
	
	/**
	 * Matches by prefix, so removing "DEBUG" also drops "DEBUG_LEVEL=2"; if the key is missing, an
	 * empty holder is still created and left in the map.
	 */
	public static void removeDefaultOption(Map<String, OptionValueHolder> options, String key, String value) {
		OptionValueHolder holder;
		if (options.containsKey(key)) {
			holder = options.get(key);
		} else {
			holder = new OptionValueHolder(key);
			options.put(key, holder);
		}
		
		List<String> toKeep = new ArrayList<>();
		Set<String> values = holder.getValues("com.ralvelor.mcuxpresso.default.config");
		for (String v : values) {
			if (!v.startsWith(value)) {
				toKeep.add(v);
			}
		}
		// The default config is cleared first and the kept values are then stored again through
		// the one-argument setValue.
		holder.clear("com.ralvelor.mcuxpresso.default.config");
		holder.setValue(toKeep);
	}
	
	/**
	 * Looks only in the C++ define holder for a C++ nature and in the C symbols holder for any
	 * other nature, and only at default-config values.
	 */
	public static boolean isDefineSet(String define, boolean useValue, String nature, Map<String, OptionValueHolder> options) {
		boolean isCpp = CCProjectNature.CC_NATURE_ID.equals(nature);
		OptionValueHolder holder = isCpp ? options.get("gnu.cpp.compiler.option.preprocessor.def") : options.get("gnu.c.compiler.option.preprocessor.def.symbols");
		if (holder != null) {
			Set<String> defs = holder.getValues("com.ralvelor.mcuxpresso.default.config");
			if (defs != null) {
				for (String def : defs) {
					// With useValue and a value present, the define matches only when its value is
					// exactly "1": "PRINTF_FLOAT_ENABLE=0" gives false. A bare
					// "PRINTF_FLOAT_ENABLE" has one token and falls to the name-only check, giving
					// true.
					String[] tokens = def.split("=");
					if (useValue && tokens.length > 1) { 
						if (tokens[0].equals(define) && tokens[1].equals("1")) { 
							return true;
						}
					} else if (tokens[0].equals(define)) { 
						return true;	
					}
				}
			}			
		}
		return false;
	}

	/**
	 * Adds SDK_DEBUGCONSOLE=value to the holder for the project's language, e.g. value 1 gives
	 * "SDK_DEBUGCONSOLE=1", then settles the two printf defines.
	 */
	public static void fillDefaultSemihostOptions(Map<String, OptionValueHolder> options, boolean isCpp, int value) {
		String nature = isCpp ? CCProjectNature.CC_NATURE_ID : CProjectNature.C_NATURE_ID;
		if (isCpp) {
			addDefaultOption(options, "gnu.cpp.compiler.option.preprocessor.def", "SDK_DEBUGCONSOLE" + "=" + String.valueOf(value)); //$NON-NLS-N$
		} else {
			addDefaultOption(options, "gnu.c.compiler.option.preprocessor.def.symbols", "SDK_DEBUGCONSOLE" + "=" + String.valueOf(value)); //$NON-NLS-N$
		}
		// When neither CR_INTEGER_PRINTF nor PRINTF_FLOAT_ENABLE=1 is present, CR_INTEGER_PRINTF
		// is added; when exactly one of them is present, nothing is changed.
		if (!isDefineSet("CR_INTEGER_PRINTF", false, nature, options) && !isDefineSet("PRINTF_FLOAT_ENABLE", true, nature, options)) { //$NON-NLS-N$
			// neither define is set
			addDefine(options, isCpp, "CR_INTEGER_PRINTF", null); //$NON-NLS-N$
		} else
			if (isDefineSet("CR_INTEGER_PRINTF", false, nature, options) && isDefineSet("PRINTF_FLOAT_ENABLE", true, nature, options)) { //$NON-NLS-N$
				// Both defines are present here, so a warning is logged, every PRINTF_FLOAT_ENABLE
				// entry is removed by prefix and CR_INTEGER_PRINTF is added to the C symbols
				// holder.
				Reporter.log(new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.core.datamodels", 
						Messages.SDKManifestProvider_77 + "CR_INTEGER_PRINTF" + Messages.SDKManifestProvider_78 + "PRINTF_FLOAT_ENABLE" + Messages.SDKManifestProvider_79 + "CR_INTEGER_PRINTF")); //$NON-NLS-N$
				removeDefine(options, isCpp, "PRINTF_FLOAT_ENABLE"); //$NON-NLS-N$
				addDefaultOption(options, "gnu.c.compiler.option.preprocessor.def.symbols", "CR_INTEGER_PRINTF"); //$NON-NLS-N$
			}
	}

	/**
	 * Chooses DEBUG when the configuration id contains "debug" in any letter case, e.g. an id
	 * ending in ".Debug", and NDEBUG otherwise. The define always goes to the C holder, and to the
	 * C++ holder as well for C++ projects.
	 */
	public static void addConfigDefines(ICProjectDescription des, ICConfigurationDescription cfgs,
			Map<String, OptionValueHolder> perConfOptions) {
		boolean isCpp = ProjectUtils.isCppProject(des.getProject());
		String debugOrNDebug = cfgs.getId().toLowerCase().contains("debug") ? "DEBUG" : "NDEBUG";
		addDefaultOption(perConfOptions, "gnu.c.compiler.option.preprocessor.def.symbols", debugOrNDebug);
		if (isCpp) {
			addDefaultOption(perConfOptions, "gnu.cpp.compiler.option.preprocessor.def", debugOrNDebug);
		}
	}

	/**
	 * Removes by prefix from the default config only, through removeDefaultOption, which creates
	 * holders that are missing.
	 */
	public static void removeDefine(Map<String, OptionValueHolder> perConfOptions, boolean isCpp, String defineName) {
		removeDefaultOption(perConfOptions, "gnu.c.compiler.option.preprocessor.def.symbols", defineName);
		if (isCpp) {
			removeDefaultOption(perConfOptions, "gnu.cpp.compiler.option.preprocessor.def", defineName);
		}
	}
	
	/**
	 * Defaults fromTemplateComponent to false, which makes updatePriority true for the stored
	 * value.
	 */
	public static void addDefine(Map<String, OptionValueHolder> perConfOptions, boolean isCpp, String defineName, String defineValue) {
		addDefine(perConfOptions, isCpp, defineName, defineValue, false);
	}
	
	/**
	 * Builds "NAME=VALUE", or just "NAME" when the value is null or empty, e.g. ("FOO", "2") gives
	 * "FOO=2"; updatePriority is the inverse of fromTemplateComponent.
	 */
	public static void addDefine(Map<String, OptionValueHolder> perConfOptions, boolean isCpp, String defineName, String defineValue, boolean fromTemplateComponent) {
		
		String value = defineName + (defineValue != null && !defineValue.isEmpty() ? "=" + defineValue : "");
		
		addDefaultOption(perConfOptions, "gnu.c.compiler.option.preprocessor.def.symbols", value, !fromTemplateComponent);
		if (isCpp) {
			addDefaultOption(perConfOptions, "gnu.cpp.compiler.option.preprocessor.def", value, !fromTemplateComponent);
		}
	}
    
    /**
     * Unlike removeDefine, this needs an exact match on the built "NAME" or "NAME=VALUE" string
     * and removes it from every config of the holder, not only the default one.
     */
    public static void remDefine(Map<String, OptionValueHolder> perConfOptions, boolean isCpp, String defineName, String defineValue) {
		
		String value = defineName + (defineValue != null && !defineValue.isEmpty() ? "=" + defineValue : "");
		
		OptionValueHolder holder = perConfOptions.get("gnu.c.compiler.option.preprocessor.def.symbols");
		checkAndRemoveOptionValue(value, holder);
		
		if (isCpp) {
			holder = perConfOptions.get("gnu.cpp.compiler.option.preprocessor.def");
			checkAndRemoveOptionValue(value, holder);
		}
	}
    
    /**
     * A null holder is ignored; otherwise, once the holder reports the value, it is removed from
     * each config returned by getConfigs.
     */
    public static void checkAndRemoveOptionValue(String value, OptionValueHolder holder) {
    	if (holder != null) {
	    	if (holder.contains(value)) {
	    		Set<String> configs = holder.getConfigs();
	    		for (String config : configs) {
	    			holder.remove(config, value);
	    		}
	    	}
    	}
    }
    
	/**
	 * Get-or-create like the other overloads, but it stores through the one-argument setValue
	 * rather than naming the default config.
	 */
	public static void addDefaultOption(Map<String, OptionValueHolder> options, String key, String[] values) {
		OptionValueHolder holder;
		if (options.containsKey(key)) {
			holder = options.get(key);
		} else {
			holder = new OptionValueHolder(key);
			options.put(key, holder);
		}
		
		holder.setValue(Arrays.asList(values));
	}
	
	/**
	 * Builds a new HashMap with each holder made through OptionValueHolder's copy constructor, so
	 * keys added to or removed from the clone do not touch the original map.
	 */
	public static Map<String, OptionValueHolder> cloneOptions(Map<String, OptionValueHolder> options) {
		Map<String, OptionValueHolder> clone = new HashMap<>();
		for (Map.Entry<String, OptionValueHolder> entry : options.entrySet()) {
			OptionValueHolder holder = entry.getValue();
			OptionValueHolder newSet = new OptionValueHolder(holder);
			clone.put(entry.getKey(), newSet);
		}
		return clone;
	}
    
	/**
	 * For each option of the holder, finds the stored values by the option's base id and keeps
	 * only those for conf's base id. A null or empty set skips the option. The option to write is
	 * taken from sourceTool when given, else from the holder, and nothing is written unless conf
	 * is an IConfiguration or an IResourceInfo.
	 */
	public static void setOption(IBuildObject conf, Map<String, OptionValueHolder> options, IHoldsOptions holder, ITool sourceTool) throws Exception {
		for (IOption opt : holder.getOptions()) {
			OptionValueHolder optionHolder = options.get(opt.getBaseId());
			if (optionHolder != null) {
				Set<String> manifestOption = optionHolder.getValues(conf.getBaseId());
				if (manifestOption != null) {
					IOption optToSet = sourceTool != null ? sourceTool.getOptionToSet(opt, false) : holder.getOptionToSet(opt, false);
					if (!manifestOption.isEmpty()) {
						String value;
						switch (opt.getValueType()) {
						case IOption.BOOLEAN:
							// Single-valued types take the first element the set's iterator
							// yields, so with several stored values the winner depends on the
							// set's order.
							value = manifestOption.iterator().next();
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, Boolean.parseBoolean(value));
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, Boolean.parseBoolean(value));
							}
							break;
						case IOption.ENUMERATED:
							value = manifestOption.iterator().next();
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, cleanValueString(value));
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, cleanValueString(value));
							}
							break;
						case IOption.STRING:
							value = manifestOption.iterator().next();
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, value);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, value);
							}
							break;
						case IOption.STRING_LIST:
							// Adds to the list object returned by getValue, with backslashes
							// turned to forward slashes, and writes the result back as an array.
							List<String> val = (List<String>) optToSet.getValue();
							for (String item : manifestOption) {
								val.add(cleanValueString(item));
							}
							for (String option : manifestOption) {
								if (!val.contains(cleanValueString(option))) {
									val.add(cleanValueString(option));
								}
							}
							String[] array = val.toArray(new String[val.size()]);
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, array);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, array);
							}
							break;
						case IOption.LIBRARIES:
							// Starts a new list from the current libraries, with slashes fixed,
							// then appends only the stored entries not yet present; e.g. current
							// ["c"] and stored {"c","m"} give ["c","m"].
							String[] libs = optToSet.getLibraries();
							val = new ArrayList<String>();
							for (String item : libs) {
								val.add(cleanValueString(item));
							}
							for (String option : manifestOption) {
								if (!val.contains(cleanValueString(option))) {
									val.add(cleanValueString(option));
								}
							}
							array = val.toArray(new String[val.size()]);
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, array);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, array);
							}
							break;
						case IOption.OBJECTS:
							// Same merge as for libraries, applied to the user object list.
							String[] paths = optToSet.getUserObjects();
							val = new ArrayList<String>();
							for (String item : paths) {
								val.add(cleanValueString(item));
							}
							for (String option : manifestOption) {
								if (!val.contains(cleanValueString(option))) {
									val.add(cleanValueString(option));
								}
							}
							array = val.toArray(new String[val.size()]);
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, array);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, array);
							}
							break;
						case IOption.LIBRARY_PATHS:
							// Every entry, current or stored, is cleaned and wrapped in double
							// quotes unless it already starts with one, so "C:\sdk\lib" becomes
							// "\"C:/sdk/lib\"". Duplicates are checked on that quoted form, so a
							// quoted and an unquoted copy of a path collapse to one entry.
							paths = optToSet.getBasicStringListValue();
							val = new ArrayList<String>();
							for (String item : paths) {
								String string = cleanValueString(item);
								if (string != null && !string.startsWith("\"")) {
									string = "\"" + string + "\"";
								}
								if (!val.contains(string)) {
									val.add(string);
								}
							}
							for (String option : manifestOption) {
								String string = cleanValueString(option);
								if (string != null && !string.startsWith("\"")) {
									string = "\"" + string + "\"";
								}
								if (!val.contains(string)) {
									val.add(string);
								}
							}
							array = val.toArray(new String[val.size()]);
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, array);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, array);
							}
							break;
						// Defined and undefined symbols are added as stored, with no backslash
						// change, and only when the current list lacks them.
						case IOption.UNDEF_PREPROCESSOR_SYMBOLS:
						case IOption.PREPROCESSOR_SYMBOLS:
							List<String> val2 = (List<String>) optToSet.getValue();
							for (String option : manifestOption) {
								if (!val2.contains(option)) {
									val2.add(option);
								}
							}
							String[] array2 = val2.toArray(new String[val2.size()]);
							if (conf instanceof IConfiguration) {
								ManagedBuildManager.setOption((IConfiguration) conf, holder, optToSet, array2);
							} else if (conf instanceof IResourceInfo) {
								ManagedBuildManager.setOption((IResourceInfo) conf, holder, optToSet, array2);
							}
							break;
						default:
							break;
						}
					}		
				}
			}
		}
	}
	
	/**
	 * Replaces every backslash with a forward slash, e.g. "a\b\c" becomes "a/b/c".
	 */
	private static String cleanValueString(String value) {
		return value.replace("\\", "/");
	}

	/**
	 * Get-or-create the holder for id and store the single value through the one-argument
	 * setValue.
	 */
	public static void addOptionValue(String id, String value, Map<String, OptionValueHolder> options) {
		OptionValueHolder holder;
		if (options.containsKey(id)) {
			holder = options.get(id);
		} else {
			holder = new OptionValueHolder(id);
			options.put(id, holder);
		}
		holder.setValue(Arrays.asList(value));
	}

	/**
	 * Walks the tool's options and acts on base-id suffixes. A master fills ".multicore.master"
	 * and ".multicore.master.userobjs" from multicoreBinaries and sets ".multicore.slave" to
	 * "Master"; a slave sets ".multicore.slave" to its role. The ".userobjs" id does not end with
	 * ".multicore.master", so the first branch never catches it.
	 */
	public static void addMulticore(boolean isMasterCore, String role, List<MulticoreSlaveBinaryInfo> multicoreBinaries,
			Map<String, OptionValueHolder> options, ITool tool, IConfiguration conf, ICProjectDescription des)
			throws BuildException, CoreException {
		for (IOption option : tool.getOptions()) {
			if (isMasterCore && option.getBaseId().endsWith(".multicore.master")) {
				IOption optionToSet = tool.getOptionToSet(option, false);
				IProject project = des.getProject();
				IWorkspaceRoot root = project.getWorkspace().getRoot();
				// A null multicoreBinaries leaves this option and the project references
				// untouched.
				if(multicoreBinaries != null) {
					StringBuffer buffer = new StringBuffer();
					List<IProject> refs = new ArrayList<IProject>();
					for(MulticoreSlaveBinaryInfo info: multicoreBinaries) {
						// Each slave adds role, binary string, link section, runtime section and
						// enabled flag, each followed by a comma, e.g. "R,B,L,T,true," for one
						// slave.
						buffer.append(info.getRole());
						buffer.append(",");
						buffer.append(info.buildBinaryString());
						buffer.append(",");
						buffer.append(info.getLinkSection());
						buffer.append(",");
						buffer.append(info.getRuntimeSection());
						buffer.append(",");
						buffer.append(info.isEnabled());
						buffer.append(",");
						// IWorkspaceRoot.getProject returns a handle by name even when no such
						// project exists yet.
						refs.add(root.getProject(info.getPath()));
					}
					optionToSet.setValue(buffer.toString());
					IProjectDescription projectDescription = project.getDescription();
					// Replaces the project's referenced projects with exactly the slave projects
					// and saves the description, so any earlier references are dropped.
					projectDescription.setReferencedProjects(refs.toArray(new IProject[refs.size()]));
					project.setDescription(projectDescription, new NullProgressMonitor());
					ManagedBuildManager.setOption(conf, tool, optionToSet, optionToSet.getStringValue());
				}
			} else if (isMasterCore && option.getBaseId().endsWith(".multicore.master.userobjs")) {
				IOption optionToSet = tool.getOptionToSet(option, false);
				if(multicoreBinaries != null) {
					List<String> values = new ArrayList<>();
					StringBuffer buffer = new StringBuffer();
					for(MulticoreSlaveBinaryInfo info: multicoreBinaries) {
						// Reset on each pass so that every list entry holds only one binary
						// string.
						buffer.setLength(0);
						buffer.append(info.buildBinaryString());
						values.add(buffer.toString());
					}
					optionToSet.setValue(values);
					ManagedBuildManager.setOption(conf, tool, optionToSet, values.toArray(new String[values.size()]));
				}
			} else if (!isMasterCore && option.getBaseId().endsWith(".multicore.slave")) {
				IOption optionToSet = tool.getOptionToSet(option, false);
				optionToSet.setValue(role);
				ManagedBuildManager.setOption(conf, tool, optionToSet, optionToSet.getStringValue());
			} else if (isMasterCore && option.getBaseId().endsWith(".multicore.slave")) {
				IOption optionToSet = tool.getOptionToSet(option, false);
				optionToSet.setValue("Master");
				ManagedBuildManager.setOption(conf, tool, optionToSet, optionToSet.getStringValue());
			}

		}
	}

	/**
	 * Returns false when the define is absent from the holder for the project's language. With
	 * useValue and a single "=" value, neg picks the test: "X=0" gives true when neg is false and
	 * false when neg is true. Any other match, including a bare name or useValue false, returns
	 * true.
	 */
	public static boolean getDefineValue(String define, boolean useValue, boolean neg, String nature, Map<String, OptionValueHolder> options) {
		boolean isCpp = CCProjectNature.CC_NATURE_ID.equals(nature);
		OptionValueHolder holder;
		Set<String> defs;
		String def;
		if (isCpp) {
			holder = options.get("gnu.cpp.compiler.option.preprocessor.def");
			if (holder != null) {
				defs = holder.getValues("com.ralvelor.mcuxpresso.default.config");
				for (Iterator<String> iterator = defs.iterator(); iterator.hasNext();) {
					def = iterator.next();
					String[] tokens = def.split("=");
					if (tokens[0].equals(define)) {
						if (useValue && tokens.length == 2) {
							return neg ? tokens[1].equals("1") : tokens[1].equals("0");
						} 
						return true;
					}
				}
			}
		} else {
			holder = options.get("gnu.c.compiler.option.preprocessor.def.symbols");
			if (holder != null) {
				defs = holder.getValues("com.ralvelor.mcuxpresso.default.config");
				for (Iterator<String> iterator = defs.iterator(); iterator.hasNext();) {
					def = iterator.next();
					String[] tokens = def.split("=");
					if (tokens[0].equals(define)) {
						if (useValue && tokens.length == 2) {
							return neg ? tokens[1].equals("1") : tokens[1].equals("0");
						} 
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Only the first SDK_DEBUGCONSOLE entry in the holder for the project's language decides the
	 * result. "SDK_DEBUGCONSOLE=0" or "=1" gives true, while "=2", a bare name or no entry gives
	 * false.
	 */
	public static boolean debugConsoleDefined(String nature, Map<String, OptionValueHolder> options) {
		OptionValueHolder holder = null;
		if (CCProjectNature.CC_NATURE_ID.equals(nature)) {
			holder = options.get("gnu.cpp.compiler.option.preprocessor.def");
		} else {
			holder = options.get("gnu.c.compiler.option.preprocessor.def.symbols");
		}
		if (holder != null) {
			Set<String> defs = holder.getValues("com.ralvelor.mcuxpresso.default.config");
			for (Iterator<String> iterator = defs.iterator(); iterator.hasNext();) {
				String def = iterator.next();
				String[] tokens = def.split("=");
				if (tokens[0].equals("SDK_DEBUGCONSOLE")) { //$NON-NLS-1$
					if (tokens.length == 2) {
						if (tokens[1].equals("1") || tokens[1].equals("0")) {
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Collects the options of every tool in each configuration's toolchain with no duplicate
	 * check, so an option met in several configurations or tools is added once for each time it
	 * appears.
	 */
	private static List<IOption> getProjectTypeOptions(IProjectType type) {
    	List<IOption> options = new ArrayList<>();
		for (IConfiguration conf : type.getConfigurations()) {
			IToolChain toolchain = conf.getToolChain();
			for (ITool tool : toolchain.getTools()) {
				for (IOption opt : tool.getOptions()) {
					options.add(opt);
				}
			}
		}

		return options;
	}
	
}
