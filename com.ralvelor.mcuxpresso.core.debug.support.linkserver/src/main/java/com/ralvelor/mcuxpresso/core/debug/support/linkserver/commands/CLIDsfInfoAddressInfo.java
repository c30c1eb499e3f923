/*
 * Reads the hexadecimal address out of the lines of GDB's "info address" reply, taking the first
 * line that matches.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * GDB's answer to "info address": the symbol's address, e.g. from
 * "Symbol \"x\" is static storage at address 0x20000000.".
 */
public class CLIDsfInfoAddressInfo extends CLIDsfGenericCommandInfo {

	/**
	 * The leading and trailing ".*" with DOTALL let matches() accept a line with text around the
	 * phrase, and "\\b" keeps "at address" from matching inside a longer word; "...at address
	 * 0x20000000." yields "0x20000000", the period left out by the hex class.
	 */
	private static final Pattern ADDRESS = Pattern.compile(".*\\bat address (0x[0-9a-fA-F]+).*", Pattern.DOTALL); //$NON-NLS-1$

	public CLIDsfInfoAddressInfo(MIOutput out) {
		super(out);
	}

	/**
	 * @return the address in hex, null when GDB gave none
	 */
	public String getAddress() {
		// The first matching line wins and later lines aren't read.
		for (String line : getInfo()) {
			Matcher m = ADDRESS.matcher(line);
			if (m.matches()) {
				return m.group(1);
			}
		}
		return null;
	}
}
