/*
 * Accepts lines that start, after optional spaces, with VID_xxxx&PID_xxxx.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Pattern;

public class VidPidScriptFactory extends VidPidFactory {
	
	private final static Pattern SCRIPT_VID_PID_PATTERN = Pattern.compile("(?i)\\s*VID_([0-9a-f]+)\\&PID_([0-9a-f]+).*");

	@Override
	public Pattern getPattern() {
		return SCRIPT_VID_PID_PATTERN;
	}
	
	

}
