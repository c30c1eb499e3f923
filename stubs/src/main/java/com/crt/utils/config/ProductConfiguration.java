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
}
