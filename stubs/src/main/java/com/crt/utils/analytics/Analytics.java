/*
 * Stand-in for the IDE core's com.crt.utils.analytics.Analytics (not served by any registry): usage
 * analytics are not sent anywhere; every call does nothing.
 */
package com.crt.utils.analytics;

public class Analytics {

	public static void actionPower(String circuitName, String probeConfigurationName) {
	}

	public static void actionImageInfoParseArtifact(String device, String boardId, String sdk, String sdkVersion, String artifactType) {
	}

	public static void actionImageInfoTabUsed(String device, String boardId, String sdk, String sdkVersion, String tabName) {
	}
}
