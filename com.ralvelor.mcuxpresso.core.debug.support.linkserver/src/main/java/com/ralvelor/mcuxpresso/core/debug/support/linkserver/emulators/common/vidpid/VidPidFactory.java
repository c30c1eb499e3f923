/*
 * Base line parser that builds a VidPid from hex groups 1 and 2 of a pattern. Subclasses change
 * the accepted format by overriding getPattern.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VidPidFactory implements IVidPidFactory {

	/**
	 * Matches e.g. "dev: [0x00ff:0x0010] rest", giving vid 255 and pid 16.
	 */
	private final static Pattern DFU_VID_PID_PATTERN = Pattern.compile("(?i).*\\:\\s\\[(?:0x)?([0-9a-f]+)\\:(?:0x)?([0-9a-f]+)\\].*");

	
	@Override
	public VidPid create(String line) {

		Matcher m = getMatcher(line);
		if (m.matches()) {
			return new VidPid(m.group(1), m.group(2));
		}

		return null;
	}

	protected Matcher getMatcher(String line) {
		return getPattern().matcher(line);
	}

	protected Pattern getPattern() {
		return DFU_VID_PID_PATTERN;
	}
	
	
	

}
