/*
 * Holds the preference keys and image file names for the generic probe, plus the label and value
 * rows offered by the page's image combo.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

/**
 * Constants used for preferences
 */
public class IGenericEmuDFUProbeConstants {
	
	// list of generic probe file images
	public static final String LPC_XPRESSO_WIN_ENC = "LPCXpressoWIN.enc";
	public static final String LPC_XPRESSO_FS_ENC = "LPCXpressoFS.enc";
	public static final String LPC_XPRESSO_HS_ENC = "LPCXpressoHS.enc";

	// Generic debug probe specific constants
	public static final java.lang.String GENERIC_VID = "genericVID";
	public static final java.lang.String GENERIC_PID = "genericPID";
	public static final java.lang.String GENERIC_PARAMETER= "genericParameter";
	public static final java.lang.String GENERIC_VID_PID_SCRIPT= "genericVidpidScript";
	public static final java.lang.String GENERIC_ENABLED = "genericEnabled";
	public static final java.lang.String GENERIC_PROBE_IMAGE = "genericImage";
	
	/**
	 * Rows are label then value, as ComboFieldEditor expects; the stored value is the file name,
	 * and both image defaults chosen by the initializer appear here.
	 */
	public static final String[][] GENERIC_PROBE_IMAGES = { {"Half Speed", LPC_XPRESSO_HS_ENC}, {"Full Speed", LPC_XPRESSO_FS_ENC}, {"WinXP/Vista", LPC_XPRESSO_WIN_ENC}};

}
