package com.ralvelor.mcuxpresso.core.datamodels.providers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CompilerEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.DeviceType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.PackageType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.datamodels.generic.types.OptionValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The filter is helper to adapt the SDK manifest to compiler/toolchain/device/core context
 * 
 */
public class SDKManifestFilter {

	/**
	 * The pattern start sequence
	 */
	public static final String PATTERN_START = "$|";
	/**
	 * The device pattern
	 */
	private static final String DEVICE_PATTERN = PATTERN_START + "device|";
	/**
	 * The package pattern
	 */
	private static final String PACKAGE_PATTERN = PATTERN_START + "package|";
	/**
	 * The core pattern
	 */
	private static final String CORE_PATTERN = PATTERN_START + "core|";
	/**
	 * The core name pattern eg. OC6_core0
	 */
	private static final String CORE_NAME_PATTERN = PATTERN_START + "core_name|";
	/**
	 * The core type pattern eg. OC6
	 */
	private static final String CORE_TYPE_PATTERN = PATTERN_START + "core_type|";
	
	/**
	 * The toolchain pattern
	 */
	private static final String TOOLCHAIN_PATTERN = PATTERN_START + "toolchain|";
	/**
	 * The compiler pattern
	 */
	private static final String COMPILER_PATTERN = PATTERN_START + "compiler|";
	/**
	 * The project name pattern
	 */
	private static final String PROJECT_NAME_PATTERN = PATTERN_START + "project_name|";
	

	/**
	 * The pattern for any string
	 */
	public static final String PATTER_ASTERIX = "*";
	
	/**
	 * All used patterns
	 */
	private String[] PATTERNS = {	COMPILER_PATTERN,
			CORE_PATTERN,
			CORE_NAME_PATTERN,
			CORE_TYPE_PATTERN,
			DEVICE_PATTERN,
			PACKAGE_PATTERN,
			TOOLCHAIN_PATTERN,
			PROJECT_NAME_PATTERN};
	/**
	 * The quote used in SDK manifest
	 */
	private static final String QUOTE = "\"";

	/**
	 * The device
	 */
	private DeviceType device;
	/**
	 * The compiler
	 */
	private CompilerEnum compiler = CompilerEnum.GCC;
	/**
	 * The package
	 */
	private String pkg;
	/**
	 * The core
	 */
	private String core;
	/**
	 * The core name
	 */
	private String coreName;
	/**
	 * The project name
	 */
	private String projectName;
	/**
	 * The toolchain
	 */
	private ToolchainEnum toolchain = ToolchainEnum.MCUXPRESSO;

	/**
	 * The empty filter
	 */
	public static SDKManifestFilter EMPTY; 
	
	static {
		try {
			// With a null device the constructor never reaches its package check, so this call
			// cannot throw and EMPTY is always set.
			EMPTY = new SDKManifestFilter(null, null, null, null);
		} catch (SDKException e) {
			Reporter.log(e);
		}
	}
	
	/**
	 * The SDK manifest filter constructor
	 * @param device
	 * @param pkg
	 * @param core
	 * @param projectName
	 * @throws SDKException
	 */
	public SDKManifestFilter(DeviceType device, String pkg, CoreType core, String projectName) throws SDKException {
		this.device = device;
		this.pkg = pkg;
		this.projectName = projectName;
		// An explicit core wins. Otherwise the device's first listed core is used, which requires
		// the device to list at least one core.
		if (core != null) {
			this.core = core.getType().value().toString();
			this.coreName = core.getName();
		} else if (core == null && device != null) {
			this.core = device.getCore().get(0).getType().value().toString();
			this.coreName = device.getCore().get(0).getName();
		}
		// The package must match one of the device's package names. A null package or a null
		// device skips this check.
		boolean supported = false;
		if (device != null) {
			for (PackageType p : device.getPackage()) {
				if (p.getName().equals(pkg)) {
					supported = true;
				}
			}
		}
		if (!supported && pkg != null && device != null) {
			throw new SDKException("Unsupported package " + pkg + " for device " + device.getFullName());
		}
	}
	
	/**
	 * Adapt the subpath according to the filter
	 * @param path - base path 
	 * @param mask - sub path
	 * @return the adapted path
	 */
	public String adapt(String path, String mask) {
		String adapt;
		if (path == null) {
			adapt = mask;
		} else {
			// A separator is inserted only when both parts are non-empty, e.g. ("boards", "")
			// gives "boards".
			adapt = path + (path.length() == 0 || mask.length() == 0 ? "" : File.separator) + mask;
		}
		if (compiler != null) {
			adapt = adapt.replace(COMPILER_PATTERN, compiler.toString());
		}
		if (toolchain != null) {
			adapt = adapt.replace(TOOLCHAIN_PATTERN, toolchain.toString());
		}
		if (core != null) {
			adapt = adapt.replace(CORE_PATTERN, core);
			// Core type placeholders resolve to the same value as core placeholders.
			adapt = adapt.replace(CORE_TYPE_PATTERN, core);
		}
		if (coreName != null) {
			adapt = adapt.replace(CORE_NAME_PATTERN, coreName);
		}
		if (pkg != null) {
			adapt = adapt.replace(PACKAGE_PATTERN, pkg);
		}

		if (device != null) {
			// "$|device|" cannot match inside "$|device_full_name|" because the character after
			// "device" differs, so the two replacements do not interfere.
			adapt = adapt.replace(DEVICE_PATTERN, device.getName());
			if (device.getFullName() != null) {
				adapt = adapt.replace("$|device_full_name|", device.getFullName());
			}
		}
		if (projectName != null) {
			adapt = adapt.replace(PROJECT_NAME_PATTERN, projectName);
		}
		// Every backslash, slash and double slash becomes File.separator, e.g. on Unix "a\b//c"
		// becomes "a/b/c".
		String string = adapt.replace("\\", File.separator);
		return string.replace("//", File.separator).replace("/", File.separator);
	}

	/**
	 * Get the path according to the filter
	 * @param path
	 * @return the adapted path
	 */
	public String basePath(String path) {
		String basePath = adapt(path,"");
		// A lone "." maps to an empty base path.
		if (basePath.equals(".")) {
			basePath = "";
		}
		else if (basePath.contains(".zip") || basePath.contains(".xml")) {
			int index = basePath.lastIndexOf(File.separator);
			basePath = basePath.substring(0, index);
		}
		return basePath;
	}

	/**
	 * The matching method. If the file name is absolute path it will match the wholepart.
	 * If the pattern contains separators, it will match as pattern in name.
	 * If the pattern does not contain separators, only last the last part of name will be matched.
	 * @param name - the name to match
	 * @param pattern - the pattern to match
	 * @return <code>true</code> if pattern matches
	 */
	public static boolean match(String name, String pattern) {

		// Try pure endsWith at first.
		if (!pattern.contains(PATTER_ASTERIX) && !pattern.contains("?")) {
			// Without wildcards no regex is built. The comparison is case sensitive and is either
			// a plain suffix test or an exact match on the last path segment.
			int index = name.lastIndexOf("/");
			if (index == -1)
				index = name.lastIndexOf("\\");
			// Uses endsWith when the name has no separator, ends in one, or the pattern itself
			// contains one.
			if (index == -1 || index == name.length() - 1 || pattern.contains("\\") || pattern.contains("/"))
				return name.endsWith(pattern); // Match fully qualified file paths
			// E.g. name "src/main.c" matches "main.c" but not "ain.c".
			return name.substring(index + 1).equals(pattern);
		}
		// else need a regexp now
		// Regexp pattern: use an escaped "." and translate "*" to ".*?"
		pattern = pattern.replaceAll("\\\\", "\\\\\\\\");
		// Dots must be escaped before "?" and "*" are translated, or the dots those introduce
		// would be escaped too. Note that "?" becomes zero or one character.
		pattern = pattern.replace(".", "\\.").replace("?", ".?").replace(PATTER_ASTERIX, ".*?").replace(":", "\\:").replace("|", "\\|");
		// Case insensitive name and pattern
		pattern = pattern.toLowerCase();
		name = name.toLowerCase();
		// Compare using regexp less greedy
		Pattern p = Pattern.compile(pattern + "$");
		Matcher matcher = p.matcher(name);
		return matcher.find();
	}

	/**
	 * Takes option value holder and adjust / prune the options according to currently selected MCU and its packages
	 * @param options - the options value holder with options
	 */
	public void adaptOptions(Map<String, OptionValueHolder> options) {

		// For each config this drops values meant for other packages and concrete values covered
		// by a placeholder entry. It then substitutes placeholders in the values that remain.
		for (Map.Entry<String, OptionValueHolder> optionsEntry : options.entrySet()) {

			OptionValueHolder holder = optionsEntry.getValue();
			Set<String> configs = holder.getConfigs();
			for (String config : configs) {
				// get the values without duplications
				Set<OptionValueHolder.OptionValue> optionSet = new LinkedHashSet<OptionValueHolder.OptionValue>(
						holder.getOptionValues(config));

				List<String> regexList = new ArrayList<String>();
				for (Iterator iterator = optionSet.iterator(); iterator.hasNext();) {
					OptionValueHolder.OptionValue entry = (OptionValueHolder.OptionValue) iterator.next();
					if (entry.getKey().contains(PATTERN_START)) {
						String regex = buildRegex(entry.getKey());
						regexList.add(regex);
					}
				}

				// remove the ones that are supported only by package != filter current one
				List<OptionValueHolder.OptionValue> toRemove = new ArrayList<OptionValueHolder.OptionValue>();
				for (Iterator iterator = optionSet.iterator(); iterator.hasNext();) {
					boolean doRegex = true;
					OptionValueHolder.OptionValue entry = (OptionValueHolder.OptionValue) iterator.next();
					// Requires a non-null device, so EMPTY cannot be used with this method.
					for (Iterator<PackageType> packIter = device.getPackage().iterator(); packIter.hasNext();) {
						PackageType pkg = packIter.next();
						// Package-specific values are keyed "CPU_" plus the package id. Values for
						// any package other than the filter's are removed.
						String packValue = "CPU_" + pkg.getId();
						if (entry.getKey().equals(packValue)) {
							if (!pkg.getId().equals(this.pkg)) {
								toRemove.add(entry);
								doRegex = false;
							}
						}
					}

					if (doRegex) {
						for (String regex : regexList) {
							// Placeholder entries themselves are kept. Only concrete keys that a
							// placeholder regex matches are removed, e.g. "MK64F_core0" against
							// "$|device|_$|core_name|".
							if (!entry.getKey().contains(PATTERN_START)) {
								if (Pattern.matches(regex, entry.getKey())) {
									toRemove.add(entry);
								}
							}
						}
					}
				}
				optionSet.removeAll(toRemove);

				// Adapt
				// 1. the quote and pattern first
				Set<OptionValueHolder.OptionValue> adapted = new LinkedHashSet<OptionValueHolder.OptionValue>();
				for (Iterator iterator = optionSet.iterator(); iterator.hasNext();) {
					OptionValueHolder.OptionValue entry = (OptionValueHolder.OptionValue) iterator.next();
					// Only fully quoted keys are stripped, but then every quote in the key is
					// removed.
					if (entry.getKey().startsWith(QUOTE) && entry.getKey().endsWith(QUOTE)) {
						entry.setKey(entry.getKey().replace(QUOTE, ""));
					}
					// An empty mask adds no separator, so only placeholders and separators in the
					// key change.
					entry.setKey(adapt(entry.getKey(), ""));
					adapted.add(entry);
				}

				optionSet.clear();
				optionSet.addAll(adapted);

				List<String> listRemovePattern = new ArrayList<String>();
				// Keys in the holder that still carry a placeholder are removed before the adapted
				// set is stored.
				for (Iterator<OptionValueHolder.OptionValue> valueIter = holder.getOptionValues(config).iterator(); valueIter.hasNext();) {
					OptionValueHolder.OptionValue entry = valueIter.next();
					if (entry.getKey().contains(PATTERN_START)) {
						listRemovePattern.add(entry.getKey());
					}
				}
				// this will remove the original options with wildcards - we no longer need them
				holder.remove(config, listRemovePattern);
				holder.setValue(config, optionSet, false);
			}
		}

	}

	/**
	 * Build the regex from the input eg. <code>$|device|_$|core_name|</code>
	 * @param entry - the matching entry
	 * @return the regex for matchig the package pattern
	 */
	private String buildRegex(String entry) {
		String regex = entry;
		for (String pattern : PATTERNS) {
			// Every known placeholder becomes one or more ASCII letters or digits. The rest of the
			// entry is used as regex unescaped, e.g. "$|device|_$|core_name|" gives
			// "[0-9a-zA-Z]+_[0-9a-zA-Z]+".
			regex = regex.replace(pattern, "[0-9a-zA-Z]+");
		}
		return regex;
	}

	/**
	 * Overridden toString method
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		if (compiler != null) {
			buffer.append("compiler=" + compiler.value());
		}
		if (toolchain != null) {
			buffer.append(" toolchain=" + toolchain.value());
		}
		if (pkg != null) {
			buffer.append(" pkg=" + pkg);
		}
		if (device != null) {
			buffer.append(" device=" + device.getName());
		}
		if (core != null) {
			buffer.append(" core=" + core);
		}
		if (coreName != null) {
			buffer.append(" coreName=" + coreName);
		}
		buffer.append("]");
		return buffer.toString();
	}
}
