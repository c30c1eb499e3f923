/*
 * Stand-in for the IDE core's com.crt.utils.general.SoftwarePackageUtils (not served by any
 * registry): no compatibility table of probe firmware exists here, so every version counts as
 * compatible.
 */
package com.crt.utils.general;

/**
 * Software package helpers.
 */
public class SoftwarePackageUtils {

	/**
	 * @return whether the installed firmware version of the probe type suits this IDE
	 */
	public static boolean checkCompatibleIde(String version, String probeType) {
		return true;
	}
}
