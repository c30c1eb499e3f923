/*
 * Holds the target device and board names read from a probe's DAP information output; EMPTY_INFO
 * means none was found.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import java.util.HashMap;

public record DapInfo(String targetDeviceName, String targetBoardName) {
	public static final DapInfo EMPTY_INFO = new DapInfo("", "");

	public static DapInfo parseRedlinkDapInfo(String[] output) {
		HashMap<String, String> properties = new HashMap<>();
		for (var line : output) {
			// Only lines with exactly one '=' and a non-empty value count, since split drops
			// trailing empty strings. "Target Board Name = X" gives the key "Target Board Name"
			// and the value "X". "A=" and "A=B=C" are skipped, and a repeated key keeps its last
			// value.
			var tokens = line.split("=");
			if (tokens.length == 2) {
				properties.put(tokens[0].strip(), tokens[1].strip());
			}
		}

		return new DapInfo(properties.getOrDefault("Target Device Name", ""), properties.getOrDefault("Target Board Name", ""));
	}
}
