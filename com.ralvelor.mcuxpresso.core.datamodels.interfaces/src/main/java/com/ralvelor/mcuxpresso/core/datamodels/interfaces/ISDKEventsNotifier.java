package com.ralvelor.mcuxpresso.core.datamodels.interfaces;

/**
 * Interface used to hook-up to SDK events
 */
public interface ISDKEventsNotifier {

	/**
	 * These strings must match the extension point declaration and its contributions exactly. A
	 * change on one side only leaves contributed notifiers unmatched, so sdkInstalled is never
	 * called for them.
	 */
	final public String ATT_CLASS = "class";
	final public String EXTENSION_POINT_ID = "com.ralvelor.mcuxpresso.datamodels.interfaces.notify";
	final public String ELEM_NOTIFIER = "notifier";

	/**
	 * Called when SDK installation is finished
	 * 
	 * @param sdkVer
	 *            SDK version
	 * @param sdkRevision
	 *            SDK revision
	 * @param folderPath
	 *            SDK installation path
	 * @param packageName
	 *            SDK ZIP package name
	 * @param location
	 *            SDK location
	 * @param importSdkProjects
	 *            SDK example projects import after installation, comes from whether import SDK projects checkbox is selected
	 */
	public void sdkInstalled(String sdkVer, String sdkRevision, String folderPath, String packageName, String location, boolean importSdkProjects);
}
