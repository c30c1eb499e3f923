/*
 * Stand-in for the IDE core's com.crt.utils.config.ProductConfiguration (not served by any registry): the product's identity.
 */
package com.crt.utils.config;

import com.crt.utils.general.Utils;

/**
 * The product's identity.
 */
public class ProductConfiguration {

	/**
	 * @return the product version and build, e.g. "1.0.0 [Build 42]"
	 */
	public static String getVersionString() {
		return Utils.getVersionString();
	}

	/**
	 * @return the address of the product's web page of the given kind
	 */
	public static String getWebsiteAddress(IConfigurationSettings.PageType page) {
		org.eclipse.core.runtime.IProduct product = org.eclipse.core.runtime.Platform.getProduct();
		String address = product == null ? null : product.getProperty("website." + page.name()); //$NON-NLS-1$
		return address == null ? "" : address; //$NON-NLS-1$
	}

	private static IConfigurationSettings settings;

	/**
	 * @return the settings the product contributes to the extension point
	 *         "stubs.configurationSettings" (the first one), or null when none is registered
	 */
	public static synchronized IConfigurationSettings getConfigurationSettings() {
		if (settings == null && org.eclipse.core.runtime.Platform.getExtensionRegistry() != null) {
			for (org.eclipse.core.runtime.IConfigurationElement element : org.eclipse.core.runtime.Platform
					.getExtensionRegistry().getConfigurationElementsFor("stubs.configurationSettings")) { //$NON-NLS-1$
				try {
					settings = (IConfigurationSettings) element.createExecutableExtension("class"); //$NON-NLS-1$
					break;
				} catch (org.eclipse.core.runtime.CoreException e) {
					com.crt.utils.general.Reporter.log(e);
				}
			}
		}
		return settings;
	}

	/**
	 * @param full whether the name is the full one (ignored here)
	 * @param withVersion whether the version follows the name
	 * @return the product's name
	 */
	public static String getProductName(boolean full, boolean withVersion) {
		return getProductName(withVersion);
	}

	/** @return the product's name */
	public static String getProductName() {
		return getProductName(false);
	}

	/**
	 * @param withVersion whether the version follows the name
	 * @return the product's name
	 */
	public static String getProductName(boolean withVersion) {
		String name = System.getProperty("com.crt.product.name", "MCUXpresso IDE"); //$NON-NLS-1$ //$NON-NLS-2$
		return withVersion ? name + " " + getVersionString() : name; //$NON-NLS-1$
	}

	/**
	 * Compares dotted version strings ("V3.150", "1.2.10") number by number; a leading "v" and
	 * text after the numbers are ignored.
	 *
	 * @return negative, 0 or positive as the first is older than, the same as or newer than the
	 *         second
	 */
	public static int compareVersionStrings(String first, String second) {
		int[] a = versionNumbers(first);
		int[] b = versionNumbers(second);
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? a[i] : 0;
			int y = i < b.length ? b[i] : 0;
			if (x != y) {
				return Integer.compare(x, y);
			}
		}
		return 0;
	}

	private static int[] versionNumbers(String version) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)*").matcher(version == null ? "" : version); //$NON-NLS-1$ //$NON-NLS-2$
		if (!m.find()) {
			return new int[0];
		}
		return java.util.Arrays.stream(m.group().split("\\.")).mapToInt(Integer::parseInt).toArray(); //$NON-NLS-1$
	}
}
