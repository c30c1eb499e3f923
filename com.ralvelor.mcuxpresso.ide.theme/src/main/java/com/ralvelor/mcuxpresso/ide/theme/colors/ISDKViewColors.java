package com.ralvelor.mcuxpresso.ide.theme.colors;

/**
 * 
 * Color definitions used in SDK Manager view
 *
 */
public interface ISDKViewColors {
	/**
	 * Prefix for SDK view keys, without a ".ide.theme" segment. The three install item keys share
	 * the ".sdkInstall.item." stem and differ only by state: update, installed or available.
	 */
	public static final String CATEGORY = "com.ralvelor.mcuxpresso.sdk.view.colors"; //$NON-NLS-1$
	
	/** SDK view - SDK Default Install Location text color */
	public static final String CLR_SDK_DEFAULT_INSTALL_LOCATION = CATEGORY + ".sdkDefaultInstallLocation"; //$NON-NLS-1$
	/** SDK view - SDK Install Workspace Location text color */
	public static final String CLR_SDK_INSTALL_WS_LOCATION 		= CATEGORY + ".sdkInstallWorkspaceLocation"; //$NON-NLS-1$
	/** SDK view - SDK Versions text color */
	public static final String CLR_SDK_VERSIONS 				= CATEGORY + ".sdkVersions"; //$NON-NLS-1$
	/** SDK view - Device Not Installed text color */
	public static final String CLR_DEVICE_NOT_INSTALLED 		= CATEGORY + ".deviceNotInstalled"; //$NON-NLS-1$
	/** SDK view - Plugins color */
	public static final String CLR_PLUGINS 						= CATEGORY + ".plugins"; //$NON-NLS-1$
	/** SDK view - SDK Install Item Update color */
	public static final String CLR_SDK_INSTALL_ITEM_UPDATE 		= CATEGORY + ".sdkInstall.item.update"; //$NON-NLS-1$
	/** SDK view - SDK Install Item Installed color */
	public static final String CLR_SDK_INSTALL_ITEM_INSTALLED 	= CATEGORY + ".sdkInstall.item.installed"; //$NON-NLS-1$
	/** SDK view - SDK Install Item Available color */
	public static final String CLR_SDK_INSTALL_ITEM_AVAILABLE 	= CATEGORY + ".sdkInstall.item.available"; //$NON-NLS-1$
	
	
}
