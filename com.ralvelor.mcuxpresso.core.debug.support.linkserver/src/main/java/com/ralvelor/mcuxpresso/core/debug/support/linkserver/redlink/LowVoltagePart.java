package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink;

/**
 * Class that represents any low-voltage part in the system
 *
 */
public class LowVoltagePart {

	public static final String NXP = "NXP"; //$NON-NLS-1$

	/**
	 * Case-insensitive; two or three characters then LV, e.g. "LPC1104LVUK" matches.
	 */
	private static final String NXP_LV_PARTS = "(?i)LPC11.{2,3}LV.*"; //$NON-NLS-1$
	
	/**
	 * The core is ignored; a null vendor or part gives false.
	 */
	public static boolean isLowVoltagePart(String core, String vendor, String part) {
		if (NXP.equalsIgnoreCase(vendor)) {
			if (part != null && part.matches(NXP_LV_PARTS)) {
				return true;
			}
		}
		return false;
	}
	
}
