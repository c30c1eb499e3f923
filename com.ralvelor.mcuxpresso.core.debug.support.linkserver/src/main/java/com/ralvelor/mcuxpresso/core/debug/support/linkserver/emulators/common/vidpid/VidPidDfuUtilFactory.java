/*
 * Reads dfu-util output line by line, and each instance is meant for a single run of that output.
 * A "dfu-util major.minor" line sets dfuVersion. The first getPattern call picks the device-line
 * pattern and its cfg group and caches both. Because of that caching, the version line must come
 * before the first device line, or the oldest format stays fixed for that instance.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VidPidDfuUtilFactory extends VidPidFactory {
	
	private final static String DFU_VID_PID_REGEX = "(?i).*\\:\\s\\[(?:0x)?([0-9a-f]+)\\:(?:0x)?([0-9a-f]+)\\]\\s+devnum=(\\d+),\\s+cfg=(\\d+),\\s+intf=(\\d+),\\s+alt=(\\d+),\\s+name=\\\"(.*)\\\".*";
	private final static String DFU_VID_PID_REGEX_NEW = "(?i).*\\:\\s\\[(?:0x)?([0-9a-f]+)\\:(?:0x)?([0-9a-f]+)\\]\\s+ver=(\\d+),\\s+devnum=(\\d+),\\s+cfg=(\\d+),\\s+intf=(\\d+),\\s+alt=(\\d+),\\s+name=\\\"(.*)\\\",\\s+serial=\\\"(.*)\\\".*";
	/**
	 * The "(.*)" alternative makes every line match, so only groups 2 and 3 show a real version.
	 */
	private final static String DFU_VERSION_REGEX = "dfu-util ((\\d+)\\.(\\d+))|(.*)";
	private final static String DFU_VID_PID_REGEX_V9 = "(?i).*\\:\\s\\[(?:0x)?([0-9a-f]+)\\:(?:0x)?([0-9a-f]+)\\]\\s+ver=(\\d+),\\s+devnum=(\\d+),\\s+cfg=(\\d+),\\s+intf=(\\d+),\\s+path=\\\"(.*)\\\",\\s+alt=(\\d+),\\s+name=\\\"(.*)\\\",\\s+serial=\\\"(.*)\\\".*";
	/**
	 * Index of the cfg group in the chosen pattern, set together with dfuPattern.
	 */
	private int groupCFG;
	private final static int GROUP_VID = 1;
	private final static int GROUP_PID = 2;
	/**
	 * Versions above this value use the newer line formats.
	 */
	private final static int DFU_VERSION = 7;
	
	
	private Pattern dfuPattern = null;
	private Pattern versionPattern = Pattern.compile(DFU_VERSION_REGEX);
	/**
	 * Stays -1 until a version line is read, which selects the oldest pattern.
	 */
	private int dfuVersion = -1;

	@Override
	protected Pattern getPattern() {
		if (dfuPattern == null) {
			// Traces: "0.8" gives 8, which selects the NEW pattern with cfg group 5; "0.9" gives
			// 9, which selects V9 with cfg group 5; -1 selects the old pattern with cfg group 4.
			if (this.dfuVersion > DFU_VERSION) {
				if (dfuVersion >= 9) {
					dfuPattern = Pattern.compile(DFU_VID_PID_REGEX_V9);
					groupCFG = 5;
				} else {
					dfuPattern = Pattern.compile(DFU_VID_PID_REGEX_NEW);
					groupCFG = 5;
				}
			} else {
				dfuPattern = Pattern.compile(DFU_VID_PID_REGEX);
				groupCFG = 4;
			}
		}
		return dfuPattern;
	}

	@Override
	public VidPid create(String line) {
		
		// Major and minor digits of the dfu-util version line
		Matcher versionMatcher = versionPattern.matcher(line);
		// The ".*" alternative lets every line match. major and minor are non-null only for an
		// exact "dfu-util d.d" line (d one digit or more).
		if (versionMatcher.matches()) {
			String major = versionMatcher.group(2);
			String minor = versionMatcher.group(3);
			if (major != null && minor != null) {
				// Digits are concatenated: "dfu-util 0.9" gives "09", which is 9, and "0.11" gives 11.
				this.dfuVersion = Integer.parseInt(major+minor);
			} 
		}
		
		Matcher pidVidMatcher = getPattern().matcher(line);
		if (pidVidMatcher.matches()) {
			// Vid and pid are groups 1 and 2 in all three patterns.
			return new VidPidDfuUtil(pidVidMatcher.group(GROUP_VID), pidVidMatcher.group(GROUP_PID), pidVidMatcher.group(groupCFG));
		}

		return null;
	}

}
