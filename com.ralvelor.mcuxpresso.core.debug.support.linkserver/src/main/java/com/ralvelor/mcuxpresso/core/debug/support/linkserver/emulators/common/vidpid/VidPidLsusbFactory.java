/*
 * Reads lines holding "ID vvvv:pppp", e.g. "Bus 001 ID 00ff:0010 x" gives vid 255 and pid 16.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Pattern;

public class VidPidLsusbFactory extends VidPidFactory {
	
	private final static Pattern LSUSB_VID_PID_PATTERN = Pattern.compile("(?i).*ID\\s([0-9a-f]+)\\:([0-9a-f]+).*"); //$NON-NLS-1$


	@Override
	protected Pattern getPattern() {
		return LSUSB_VID_PID_PATTERN;
	}
	
	

}
