/*
 * Defines the keys for launch configuration attributes. Each key is LAUNCH_ID with a suffix
 * appended, so all of them share one prefix. Some keys also have a default value declared next to
 * them.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IMCUXDebugConstants {
	
	public static final String LAUNCH_ID = "com.crt.ctrlcenter";
	/**
	 * Each key is built by joining strings. For example, ATTR_TARGET_BASE is LAUNCH_ID followed by
	 * ".targetbase", so changing LAUNCH_ID changes the string of every key below.
	 */
	public static final String ATTR_TARGET_BASE = LAUNCH_ID + ".targetbase";
	public static final String ATTR_TARGET_CONFIG = LAUNCH_ID + ".targetconfig";
	public static final String ATTR_TARGET_NAME = LAUNCH_ID + ".targetname";
	
	/**
	 * Persist data between starts
	 */
	public static final String ATTR_CRT_INITIALIZED = LAUNCH_ID + ".crtInit";
	public static final String ATTR_CRT_VERSION = LAUNCH_ID + ".version";
	public static final String ATTR_SAVE_STATE = LAUNCH_ID + ".saveState";
	public static final String ATTR_EMU_DETAILS = LAUNCH_ID + ".OFSemuDetails";
	
	public static final String ATTR_INTERNAL_HIDE_SEARCH_ALL = LAUNCH_ID + ".hideSearchAll";
	
	public static final String ATTR_EMU_SERIAL_MATCH = LAUNCH_ID + ".serialNumber";
	
	public static final String ATTR_MAIN_BREAKPOINT_HARDWARE = LAUNCH_ID + ".mainBreakIsHardware";
	public static final boolean ATTR_MAIN_BREAKPOINT_HARDWARE_DEFAULT = true;
	
	public static final String ATTR_CURRENT_WIRETYPE = LAUNCH_ID + ".currentWireType";
	
	public static final String ATTR_SYMBOLS_GROUP_SETTINGS = LAUNCH_ID + ".symbolsGroupSettings";
	/**
	 * The default is an empty HashMap, and every class that reads this constant gets the same
	 * instance.
	 */
	public static final Map<String, String> ATTR_SYMBOLS_GROUP_SETTINGS_DEFAULT = new HashMap<String, String>();
	
	public static final String ATTR_SYMBOLS_AND_IMAGES_SETTINGS = LAUNCH_ID + ".symbolsAndImagesGroupSettings";
	/**
	 * The default is an empty ArrayList, and every class that reads this constant gets the same
	 * instance.
	 */
	public static final List<String> ATTR_SYMBOLS_AND_IMAGES_SETTINGS_DEFAULT = new ArrayList<String>();
	
}
