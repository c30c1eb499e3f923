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

	public static void actionInstructionTrace(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionSWOTrace(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch, Object data, String[] values) {
	}

	public static void actionSWOConfigured(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch, Object data) {
	}

	public static void actionGlobals(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionGlobalsPlot(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionDebug(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionPeripherals(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionGUIFlash(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, boolean advanced, String operation) {
	}

	public static void actionViewActivated(String view, String device, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionThreadXTraceExported(String device, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch) {
	}

	public static void actionEnergyMeasurementDebugSession(String action, String device, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch, String value1, String value2, String[] gpio) {
	}

	public static void actionPowerProfile(String device, String sdk, String sdkVersion, String boardId, String probeName, String probeManufacturer, String probeType, org.eclipse.debug.core.ILaunch launch, Object data, String[] values) {
	}

	public static void actionSDKImport(String sdk, String version) {
	}

	public static void actionPluginInstall(String id, String name, String version, boolean update) {
	}

	public static void actionPluginUninstall(String id, String name, String version) {
	}

	public static void actionManageSDKComponent(String sdk, String components) {
	}

	public static void actionExportExampleTotLocalSdkGitRepo(String example, String repository) {
	}

	public static void actionImportAchProjectsOrAppSWPack(String url, boolean appSWPack) {
	}

	public static void actionCloneAchRepo(String url) {
	}

	public static void actionComplexDependencies(String component) {
	}

	public static void actionImportLocalSdkGitRepo() {
	}

	public static void actionImportRemoteSdkGitRepo(boolean startImport, String url) {
	}

	public static void actionNPW(String boardId, String device, boolean semihost, String library, boolean cpp, String sdk, String sdkVersion, boolean boardDefault) {
	}

	public static void actionExampleImport(String example, String boardId, String device, boolean semihost, String library, boolean cpp, String sdk, String sdkVersion) {
	}

	public static void actionReportLinkServerPackType(boolean isDefaultInstall) {
	}

	public static void actionReportLinkServerInstalled(boolean factoryDefault, String version) {
	}

	public static void actionOfflinePeripherals(String device, String sdk, String sdkVersion) {
	}

	public static void actionOfflinePeripheralsFile() {
	}

	public static void actionEnergyMeasurementOutOfDebug(String probeName, String source, String circuit, String[] values) {
	}

	public static void actionAddPartSupport(String sdkId, String sdkVersion) {
	}

	public static void actionNewSDKWizard() {
	}

	public static void actionBoardSDKWizard() {
	}
}
