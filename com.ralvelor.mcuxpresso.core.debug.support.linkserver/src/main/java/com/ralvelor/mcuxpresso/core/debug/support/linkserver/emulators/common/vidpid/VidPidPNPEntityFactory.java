/*
 * Reads VID_xxxx&PID_xxxx anywhere in a line and skips lines marked as disabled.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VidPidPNPEntityFactory implements IVidPidFactory{
	
	private final static Pattern VID_PID_PATTERN = Pattern.compile("(?i).*VID_([0-9a-f]+)\\&PID_([0-9a-f]+).*");
	
	public VidPid create(String line) {
		Matcher m = VID_PID_PATTERN.matcher(line);
		
		if (m.matches()) {
			// Don't match disabled entries
			if (!line.toUpperCase().contains("FALSE")) {
				return new VidPid(m.group(1), m.group(2));				
			}
		}

		return null;
		
	}

}
