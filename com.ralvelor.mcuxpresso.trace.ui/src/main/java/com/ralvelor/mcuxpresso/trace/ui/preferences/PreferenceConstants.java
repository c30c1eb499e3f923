/*
 * Keys for the Instruction Trace preferences, paired with a default value for each: a hex string
 * for the base address and RGB colours (green, grey, red) for the highlights.
 */
package com.ralvelor.mcuxpresso.trace.ui.preferences;

import org.eclipse.swt.graphics.RGB;

public class PreferenceConstants
{
	public static final String P_STRING_ETB_BASE_ADDRESS = "etbBaseAddress";
	public static final String P_COLOR_TRIGGER_BGRND = "triggerBackground";
	public static final String P_COLOR_CONDITION_FAIL = "conditionFailText";
	public static final String P_COLOR_OVERFLOW = "bufferOverflow";

	/**
	 * Kept as a string that matches the text field editing it, and not parsed here.
	 */
	public static final String P_STRING_ETB_BASE_ADDRESS_DEFAULT = "0xE0042000";
	public static final RGB P_COLOR_TRIGGER_BGRND_DEFAULT = new RGB(0, 255, 0);
	public static final RGB P_COLOR_CONDITION_FAIL_DEFAULT = new RGB(125, 125, 125);
	public static final RGB P_COLOR_OVERFLOW_DEFAULT = new RGB(255, 0, 0);
}
