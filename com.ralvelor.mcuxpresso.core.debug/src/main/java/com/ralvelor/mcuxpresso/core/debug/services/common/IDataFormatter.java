package com.ralvelor.mcuxpresso.core.debug.services.common;

/**
 * Formats a value read from the target (as hex text) for display.
 */
public interface IDataFormatter {

	/**
	 * Formats the hex value as a value of the named C type in the given format (an
	 * IFormattedValues format id).
	 */
	String format(String hexValue, String typeName, String formatID);

	/**
	 * Formats the hex value as a plain number in the given format.
	 */
	String format(String hexValue, String formatID);
}
