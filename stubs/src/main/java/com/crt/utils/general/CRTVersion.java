/*
 * Stand-in for the IDE core's com.crt.utils.general.CRTVersion (not served by any registry): the
 * version of the running product.
 */
package com.crt.utils.general;

/**
 * The version of the product's defining bundle.
 */
public class CRTVersion {

	/**
	 * @return the product version and build, e.g. "1.0.0 [Build 42]"
	 */
	public String getBundleVersion() {
		return Utils.getVersionString();
	}
}
