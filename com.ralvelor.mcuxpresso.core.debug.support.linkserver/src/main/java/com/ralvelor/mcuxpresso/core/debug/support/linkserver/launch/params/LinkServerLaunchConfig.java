package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.generated.Config;
import com.crt.config.database.generated.Paramtype;
import com.crt.config.database.generated.ScriptType;
import com.crt.config.database.generated.Scripts;
import com.crt.config.database.generated.TargetSettingsEnum;
import com.crt.config.database.generated.Varparam;
import com.crt.config.database.generated.Varparameters;
import com.crt.config.database.generated.Varparams;
import com.crt.config.database.partssupport.AbstractDbgCfg;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Class for initializing launch parameters with default values
 * using the linkserver xml configuration files.
 *
 */
public class LinkServerLaunchConfig {

	// This is the list of xml image files which supply default values to debug properties
	// whether their part numbers are installed or not
	private String[] DEFAULT_XML_FILES = new String[] {
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_vector_catch.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_semihost.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_emu_speed.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_options.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_wiretype.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/common_cache.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/redlink_coreindex.xml",
			"platform:/plugin/com.crt.config/Data/dbgcfg/redlink_multiswd.xml"
	};

	/** The parsed debug config xml file for the current target processor selection */
	private Config targetConfigOptions = null;

	/**
	 * Built only on the first initializeTargetSettings call; later calls keep this instance until
	 * it is set back to null.
	 */
	public TargetOptionsDB fTargetOptionsDB = null;

	/**
	 * Static method adding or removing the non-stop init commands
	 * based on launch config option
	 * @param mcuModel
	 * @param wc
	 */
	public static void setNonStopScript(TargetConfig mcuModel, ILaunchConfigurationWorkingCopy wc) {
		try {
			String crtInitSequence = wc.getAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", ""); //$NON-NLS-1$
			// Line endings are normalized to LF on both sides so the contains check works however
			// the commands were stored, e.g. "a\r\nb" becomes "a\nb"; the value written back keeps
			// LF endings.
			String normalizedCrtInitSeq = crtInitSequence.replace("\r\n", "\n").replace('\r', '\n');
			String nonStopSequence = "set non-stop on\nset pagination off\nset mi-async\n";
			String normalizedNonStopSeq = nonStopSequence.replace("\r\n", "\n").replace('\r', '\n');
			String newInitSequence = null;
			boolean nonStopEnabled = wc.getAttribute("org.eclipse.cdt.dsf.gdb.NON_STOP", false); //$NON-NLS-1$
			if (nonStopEnabled) {
				// The block is prepended only when absent, so repeated calls never stack it.
				if (!normalizedCrtInitSeq.contains(normalizedNonStopSeq)) {
					newInitSequence = normalizedNonStopSeq + normalizedCrtInitSeq;
				}
			} else {
				if (normalizedCrtInitSeq.contains(normalizedNonStopSeq)) {
					newInitSequence = normalizedCrtInitSeq.replace(normalizedNonStopSeq, "");
				}
			}
			// A null result means nothing changed, so the attribute is written only when the
			// block was added or removed.
			if (newInitSequence != null) {
				wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", newInitSequence); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			Reporter.log(e);
		}

	}

	/**
	 * Gets the first debug configuration from dbgcfg config files matching the core and package of the model.
	 *
	 * @param mcuModel - microcontroller model
	 * @param configName - name of configuration
	 *
	 * @return
	 */
	public static AbstractDbgCfg getDebugConfig(TargetConfig mcuModel, String configName) {
		// Returns the first installed config, in installed order, whose database class equals the
		// chip's and whose product and patterns match; null if none does.
		ChipVendor chip = mcuModel.getVendorPackage();
		String multicoreConfig = mcuModel.getMulticoreConfig();
		String vendor =chip.getVendor();
		String chipName = chip.getChip();
		String core = mcuModel.getCore();
		AbstractDbgCfg[] debugConfigs = getDebugConfigs();
		for (AbstractDbgCfg debugConfig : debugConfigs) {
			// The class equality keeps configs that belong to another parts database from
			// matching.
			if (debugConfig.getDbClass().equals(chip.getDb().getClass()) && productMatches(debugConfig)) {
				if (vendorProcessorMatches(debugConfig, vendor, chipName, core, multicoreConfig)) {
					return debugConfig;
				}
			}
		}
		return null;
	}

	/**
	 * Gets the names of the debug configurations for specific core and package.
	 *
	 * @param mcuModel - microcontroller model
	 * @param vendor
	 * @param pkg
	 * @param processor
	 *
	 * @return
	 */
	public static String[] getDebugConfigNames(TargetConfig mcuModel, String vendor, String pkg, String processor, String multicoreConfig) {
		ChipVendor chip = mcuModel.getVendorPackage();
		ArrayList<String> namelist = new ArrayList<String>();
		String defName = null;
		AbstractDbgCfg[] debugConfigs = getDebugConfigs();
		// The first match in installed order becomes the default name.
		for (AbstractDbgCfg debugConfig : debugConfigs) {
			if (debugConfig.getDbClass().equals(chip.getDb().getClass()) && productMatches(debugConfig)) {
				if (vendorProcessorMatches(debugConfig, vendor, pkg, processor, multicoreConfig)) {
					String name = debugConfig.getName();
					// Configs without a name are skipped and can never become the default.
					if (name != null) {
						namelist.add(name);
						if (defName == null) {
							defName = name;
						}
					}
				}
			}
		}
		String[] names = new String[namelist.size()];
		namelist.toArray(names);
		// After the case-insensitive sort the default is swapped to index 0, e.g. installed
		// ["b","A","c"] sorts to ["A","b","c"] and ends as ["b","A","c"].
		Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(defName)) {
				names[i] = names[0];
				names[0] = defName;
				break;
			}
		}
		return names;
	}

	/**
	 *
	 * @param vendor
	 * @param pkg
	 * @param processor
	 * @param multicoreConfig
	 *
	 * @return
	 */
	public List<AbstractDbgCfg> getDebugConfig(String vendor, String pkg,
			String processor, String multicoreConfig, ChipVendor chip) {
		// Returns every match in installed order; the list is empty, never null, when nothing
		// matches.
		List<AbstractDbgCfg> list = new ArrayList<AbstractDbgCfg>();
		AbstractDbgCfg[] debugConfigs = getDebugConfigs();
		for (AbstractDbgCfg debugConfig : debugConfigs) {
			if (debugConfig.getDbClass().equals(chip.getDb().getClass()) && productMatches(debugConfig)) {
				if(vendorProcessorMatches(debugConfig, vendor, pkg, processor, multicoreConfig)) {
					list.add(debugConfig);
				}
			}
		}
		return list;
	}

	/**
	 * Gets the installed dbgcfg elements
	 *
	 * @return
	 */
	private static AbstractDbgCfg[] getDebugConfigs() {
		return PartSupportConfiguration.getInstance().getConfigurations();
	}

	/**
	 * Gets the URL of a dbgcfg xml file by name from xml files for specific core and package.
	 *
	 * @param mcuModel - model containing core and package to get configuration for
	 * @param configName - configuration name to find
	 *
	 * @return
	 */
	public static URL getDebugConfigURL(TargetConfig mcuModel, String configName) {
		// A null model gives null without any lookup.
		if (mcuModel != null) {
			AbstractDbgCfg dbgcfg = getDebugConfig(mcuModel, configName);
			if (dbgcfg != null) {
				return dbgcfg.getHrefAsUrl();
			}
		}
		return null;
	}

	/**
	 * finds the debug config xml file for the target.
	 * For now just returns first in list
	 *
	 * @param tc - the target model to search for
	 * @return
	 */
	private URL getXMLURL(TargetConfig tc) {
		// find the file by core and family
		String vendor = tc.getVendorPackage().getVendor();
		String proc = tc.getCore();
		String multicoreConfig = tc.getMulticoreConfig();
		String pkg = tc.getVendorPackage().getChip();
		String[] configs = getDebugConfigNames(tc, vendor, pkg, proc, multicoreConfig);
		// With no matching config an error is reported and null is returned.
		if (configs.length == 0) {
			Reporter.reportError(ProductConfiguration.getProductName(true), String.format("No debug configurations found for %s %s (%s).\nIs it supported in %s?", vendor, pkg, proc, ProductConfiguration.getProductName(true))); //$NON-NLS-1$
			return null;
		}
		// getDebugConfigURL resolves to the first match in installed order, which is the same
		// entry swapped to index 0.
		return getDebugConfigURL(tc, configs[0]);
	}

	/**
	 * determines if an xml config entry in dbgcfg matches the current running product version
	 * @param element
	 * @return true if the product matches
	 */
	private static boolean productMatches(AbstractDbgCfg element) {
		String version = ProductConfiguration.getVersionString();
		try {
			String inc = element.getProductInclude();
			String exc = element.getProductExclude();
			String prod = ProductConfiguration.getProductName();
			// String.matches must match the whole product name, unlike patternMatch, which accepts
			// a substring.
			if (inc != null && prod.matches(inc)) {
				return element.matchesVersion(version);
			}
			if (inc != null && exc == null) {
				return false;
			}
			if (exc != null && !prod.matches(exc)) {
				return element.matchesVersion(version);
			}
		} catch (Exception e) {
			// An invalid include or exclude regex throws here, and the config is then treated as
			// not matching.
			Activator.getDefault().log("productMatches", e);
			return false;
		}
		return element.matchesVersion(version);
	}

	/**
	 * compares the vendor, processor, chip and multicore config of the element
	 * against the supplied values
	 *
	 * @param element - The debug config element to test
	 * @param vendor - The vendor to match, null matches anything
	 * @param pkg - The chip to match
	 * @param proc - The processor to match
	 * @param multicoreConfig - The multicore config to match
	 *
	 * @return true if all patterns of the element match, false otherwise
	 */
	private static boolean vendorProcessorMatches(AbstractDbgCfg element, String vendor, String pkg, String proc, String multicoreConfig) {
		// A null vendor accepts every element without checking the other fields.
		if (vendor == null) {
			return true;
		}
		// An empty multicore config becomes null, which patternMatch accepts against any element
		// pattern.
		if(multicoreConfig != null && multicoreConfig.isEmpty())multicoreConfig=null;
		if(	patternMatch(element.getVendor(), vendor) &&
				patternMatch(element.getProcessor(), proc) &&
				patternMatch(element.getChip(), pkg) &&
				patternMatch(element.getMulticoreConfig(), multicoreConfig)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Matches a pattern against a string. If the pattern is a valid regex, it
	 * is used that way. If it is not valid, it uses a string comparison test
	 * @param pattern The pattern to match
	 * @param match The string to match the pattern against
	 * @return true if a valid match occurs, otherwise false
	 */
	private static boolean patternMatch(String pattern, String match) {
		// A null pattern matches only a null value.
		if (pattern == null) {
			if (match == null) {
				return true;
			} else {
				return false;
			}
		}
		// A null value is accepted by any non-null pattern.
		if (match == null) {
			return true;
		}
		try	{
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(match);
			// find() is unanchored, so the pattern "K64" matches "MK64FN1M0".
			return m.find();
		} catch (PatternSyntaxException e) {
			// A pattern that is not a valid regex falls back to exact string equality.
			return pattern.equals(match);
		}
	}

	/**
	 * Builds the target parameters
	 * for displaying in the advanced target settings page
	 *
	 * @param tc - model containing the data to build parameters for
	 *
	 * @return null if there is an error in constructing parameters
	 */

	private Config buildTargetOptions(TargetConfig tc) {
		XMLStubConfig xmlStubConfig = new XMLStubConfig();

		URL url = getXMLURL(tc);
		Config config = xmlStubConfig.buildTargetParams(url, Config.class);
		List<Status> status = xmlStubConfig.validate(url);

		// Errors are a null config, a config with neither includes nor parameters, or any
		// validation message; they are only logged at INFO level, and the config is returned
		// either way.
		boolean errors = (config == null) || (config.getInclude().size() == 0 && config.getParameters().size() == 0) || !status.isEmpty();
		if (errors) {
			StringBuffer buffer = new StringBuffer();
			for (Status item : status) {
				buffer.append(item.getMessage() + "\n");
			}
			if (buffer.length() > 0) {
				Reporter.log(new Status(IStatus.INFO, Activator.getDefault().getPluginID(),
						buffer.toString()));
			}
			return config;
		}

		return config;
	}

	/***
	 * Initializes the target settings using default values
	 * from the xml configuration files.
	 */
	private void initTargetXMLConfiguration(TargetConfig tc) {
		ChipVendor chip = tc.getVendorPackage();
		// Installed parts use their own dbgcfg file; other parts are built from the common default
		// files.
		if (chip.isInstalled())
			setTargetConfig(buildTargetOptions(tc));
		else {
			setTargetConfig(buildDefaultTargetOptions(tc));
		}
		if (targetConfigOptions == null) {
			setTargetConfig(new Config());
		}

		/* Merge config params and listed includes */
		List<Varparameters> inclParameters = targetConfigOptions.getInclude();
		List<Varparameters> tgParams = targetConfigOptions.getParameters();

		// Include sections come before the config's own sections; merge gives null only when both
		// lists are null.
		List<Varparameters> parameters = merge(inclParameters, tgParams);

		if (parameters == null) return;

		/* Merge param lists */
		for (Varparameters parameter : parameters) {
			// Each section's nested param groups are flattened first, then its direct params are
			// applied on top of them.
			List<Varparam> allparams = new ArrayList<Varparam>();
			for(Varparams vps: parameter.getParams()){
				allparams.addAll(vps.getParam());
			}
			for (Varparam vp : parameter.getParam()) {
				Varparam dpl = getDuplicateEntry(allparams, vp.getVar());
				// A direct param whose var is already present overrides that entry's mode and
				// default and keeps its position; new vars are appended.
				if (dpl != null) {
					int index = allparams.indexOf(dpl);
					dpl.setMode(vp.getMode());
					dpl.setDefault(vp.getDefault());
					allparams.remove(index);
					allparams.add(index, dpl);
				} else
					allparams.add(vp);
			}
			parameter.getParam().clear();
			parameter.getParam().addAll(allparams);
		}

		if (parameters != tgParams) {
			tgParams.clear();
			tgParams.addAll(parameters);
		}
	}

	/**
	 * Builds and retrieves default XML configurations
	 * The default file are listed in the DEFAULT_XML_FILES array field
	 * The XML are sorted by sections in the new config tree
	 * @param tc - microcontroller model
	 *
	 * @return TargetConfig options
	 */
	private Config buildDefaultTargetOptions(TargetConfig tc) {
		Config config = new Config();
		for (String defaultXML : DEFAULT_XML_FILES) {
			XMLStubConfig xmlStubConfig = new XMLStubConfig();
			try {
				Varparameters varParams = new Varparameters();
				/* Add a new section for each XML file */
				config.getParameters().add(varParams);
				Varparams params = xmlStubConfig.buildTargetParams(new URL(defaultXML),
						Varparams.class);
				varParams.getParam().addAll(params.getParam());
			} catch (MalformedURLException e) {
				Reporter.log(e);
			}
		}
		return config;
	}


	/**
	 * Returns the first entry with the same var, or null.
	 */
	private Varparam getDuplicateEntry(List<Varparam> lvp, TargetSettingsEnum id) {
		for (Varparam vp : lvp) {
			if (vp.getVar().compareTo(id) == 0)
				return vp;
		}
		return null;
	}

	private List<Varparameters> merge(List<Varparameters> first, List<Varparameters> second) {
		// When one side is null, the other list itself is returned rather than a copy.
		if (first == null) return second;
		if (second == null) return first;

		List<Varparameters> merged = new ArrayList<Varparameters>(first);
		merged.addAll(second);
		return merged;
	}

	/**
	 * Initializes the target settings using default values
	 * from the xml configuration files.
	 * @param wc - workingCopy containing the launch configuration data
	 */
	public void initializeTargetSettings(TargetConfig tc, ILaunchConfigurationWorkingCopy wc) {
		initTargetXMLConfiguration(tc);
		List<Varparameters> parameters_list = targetConfigOptions.getParameters();
		Varparameters parameters = new Varparameters();
		// All sections are flattened into one list so that overrides are looked up across every
		// section.
		for (Varparameters elem : parameters_list) {
			parameters.getParam().addAll(elem.getParam());
			parameters.getInitvalue().addAll(elem.getInitvalue());
		}

		for (Varparam p : parameters.getParam()) {
			// An init value override wins over both an existing attribute and the default; without
			// one, an attribute that is already set is kept.
			String val = getOverrideValue(p.getVar().value(), parameters);
			if (val == null) {
				try {
					if (wc.hasAttribute(p.getVar().value())) continue;
				} catch (CoreException e){
					// If the attribute check fails, the default is written.
					Reporter.log(e);
				}
				val = p.getDefault();
			}
			Paramtype type = p.getType();
			// Untyped values "true", "false", "enable" and "disable", in any case, become
			// booleans, with "enable" giving true and "disable" giving false; anything else is a
			// string.
			if (type == null) {
				if (val.equalsIgnoreCase("true") || val.equalsIgnoreCase("false")
						|| val.equalsIgnoreCase("disable") || val.equalsIgnoreCase("enable")) {
					type = Paramtype.BOOLEAN;
					val = (val.equalsIgnoreCase("disable") || val.equalsIgnoreCase("false"))
							? String.valueOf(false)
							: String.valueOf(true);
				} else
					type = Paramtype.STRING;
			}

			setAttributeByType(wc, p.getVar().value(), type, val);
		}

		try
		{
			/* Add in reset/connect script if not present already */
			if (!wc.hasAttribute(TargetSettingsEnum.INTERNAL_RESET_SCRIPT.value())
					|| (wc.hasAttribute(TargetSettingsEnum.INTERNAL_RESET_SCRIPT.value())
							&& wc.getAttribute(TargetSettingsEnum.INTERNAL_RESET_SCRIPT.value(), "").equals("")))
			{
				String script = tc.getResetScript();
				if(script != null && !script.isEmpty()){
					wc.setAttribute(TargetSettingsEnum.INTERNAL_RESET_SCRIPT.value(), script);
				}
			}

			if (!wc.hasAttribute(TargetSettingsEnum.INTERNAL_CONNECT_SCRIPT.value())
					|| (wc.hasAttribute(TargetSettingsEnum.INTERNAL_CONNECT_SCRIPT.value())
							&& wc.getAttribute(TargetSettingsEnum.INTERNAL_CONNECT_SCRIPT.value(), "").equals("")))
			{
				String script = tc.getConnectScript();
				if(script != null && !script.isEmpty()){
					wc.setAttribute(TargetSettingsEnum.INTERNAL_CONNECT_SCRIPT.value(), script);
				}
			}

			for (Scripts st : targetConfigOptions.getScript()) {

				// Each INIT script replaces the whole init command string, so the last one in the
				// list wins; RUN scripts set the run commands the same way.
				if (st.getType().compareTo(ScriptType.INIT) == 0) {
					String ini = "";
					String initScript = ini + st.getValue();
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.initCommands", //$NON-NLS-1$
							initScript);
				} else if (st.getType().compareTo(ScriptType.RUN) == 0) {
					wc.setAttribute("org.eclipse.cdt.debug.gdbjtag.core.runCommands", st.getValue()); //$NON-NLS-1$
				}
			}

			if(fTargetOptionsDB == null){
				fTargetOptionsDB = new TargetOptionsDB();
				fTargetOptionsDB.createTargetOptionsDB(wc, tc);
			}
		}
		catch(CoreException e)
		{
			Reporter.log(e);
		}
	}

	private void setAttributeByType(ILaunchConfigurationWorkingCopy wc, String attr,
			Paramtype type, String value) {
		// NULL_STRING is stored as an empty string, a null boolean as false and a null integer as
		// 0; Integer.parseInt throws NumberFormatException on non-numeric text, and other types
		// write nothing.
		if (type.equals(Paramtype.NULL_STRING) || type.equals(Paramtype.STRING))
			wc.setAttribute(attr, value != null ? value : "");
		else if (type.equals(Paramtype.BOOLEAN)) {
			wc.setAttribute(attr, value != null ? Boolean.valueOf(value).booleanValue() : false);
		} else if (type.equals(Paramtype.INTEGER))
			wc.setAttribute(attr, value != null ? Integer.parseInt(value) : 0);
	}

	private String getOverrideValue(String key, Varparameters params) {
		// The first init value whose var matches the key wins.
		for (Varparameters.Initvalue initval : params.getInitvalue()) {
			if (key.equals(initval.getVar().value()))
				return initval.getValue();
		}
		return null;
	}

	/**
	 * Retrieves the <Param> element for the specified target setting
	 * @param optId - option id
	 *
	 * @return options or null if not found
	 */
	public Varparam getParamsForID(TargetSettingsEnum optId, TargetConfig tc) {
		// The xml is parsed lazily on first use, then reused by this instance.
		if (targetConfigOptions == null)
			initTargetXMLConfiguration(tc);

		for (Varparameters prms : targetConfigOptions.getParameters()) {
			for (Varparam p : prms.getParam()) {
				// The first matching param in section order is returned.
				if (p.getVar().compareTo(optId) == 0)
					return p;
			}
		}
		return null;
	}

	/**
	 * Retrieves the <Script> elements for the targetconfig
	 *
	 *
	 * @return scripts
	 */
	public List<Scripts> getScripts(TargetConfig tc) {
		// The xml is parsed lazily here as well if no lookup has done it yet.
		if (targetConfigOptions == null)
			initTargetXMLConfiguration(tc);
		return targetConfigOptions.getScript();
	}

	/**
	 * Gets the top level config for the target settings
	 *
	 * @return targetConfig
	 */
	public Config getTargetConfig() {
		return targetConfigOptions;
	}

	public void setTargetConfig(Config targetConfig) {
		this.targetConfigOptions = targetConfig;
	}
}
