package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

/**
 * An implementation may return null for a line that holds no entry; JtagConfig.parse skips such
 * lines.
 */
public interface IJtagEntryFactory {
	/**
	 * Create a JTAG entry
	 *
	 * @param line string with JTAG device details
	 *
	 * @return Returns the JTAG entry
	 */
	public abstract IJtagEntry createJtagEntry(String line);
}
