/*
 * Builds a pair from two separate lines. A "Product ID: 0x..." line sets the pid on a held object
 * and returns it with the vid not yet set. A later "Vendor ID: 0x..." line sets the vid on that
 * same object and starts a new one.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VidPidSystemProfilerFactory implements IVidPidFactory {

	private final static Pattern MAC_PID_PATTERN = Pattern.compile("(?i)\\s*Product ID:\\s0x([0-9a-f]+).*");
	private final static Pattern MAC_VID_PATTERN = Pattern.compile("(?i)\\s*Vendor ID:\\s0x([0-9a-f]+).*");

	/**
	 * Shared between calls; it is replaced only after a vendor line.
	 */
	private VidPid vidpid = new VidPid();

	public VidPid create(String line) {
		
		Matcher m = MAC_PID_PATTERN.matcher(line);
		if (m.matches()) {
			// The returned object is still unfinished, because its vid stays 0 until a vendor line
			// arrives.
			vidpid.setPid(m.group(1));
			return vidpid;
		} else {
			// The vendor line completes the entry returned for the preceding product line
			m = MAC_VID_PATTERN.matcher(line);
			if (m.matches()) {
				vidpid.setVid(m.group(1));
				vidpid = new VidPid();
			}
		}

		return null;
	}
	
}
