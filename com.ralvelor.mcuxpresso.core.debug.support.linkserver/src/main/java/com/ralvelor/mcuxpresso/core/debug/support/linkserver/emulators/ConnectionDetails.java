/*
 * Bundles the settings one probe connection is made with, fixed at construction except the JTAG
 * choice and the core-list flag, which setters can change later. It also derives values: whether
 * an ISP reset runs, from a plugin preference and the connect-script flag; the JTAG/SWD
 * configuration path, from the launch's target discovery; and the part name, from the target
 * configuration, with "" wherever a link is missing.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.IRedlinkPrefs;

import java.io.File;

/**
 * What a connection to the target needs: wire, speed, scripts, the part and the launch's script
 * utilities.
 */
public class ConnectionDetails {

	/**
	 * Not final, unlike most fields, because setUseJtag can switch the wire after construction.
	 */
	private boolean useJtag;
	private final boolean hasConnectScript;
	private final String wirespeed;
	private final boolean attachOnly;
	private final boolean disablePreconnect;
	private final TargetConfig targetConfig;
	private final LaunchScriptUtils launchUtils;
	/**
	 * Starts true; the constructor never sets it, only setEnableCoreList does.
	 */
	private boolean enableCoreList = true;

	public ConnectionDetails(boolean useJtag, boolean hasConnectScript, String wirespeed, boolean attachOnly,
			boolean disablePreconnect, TargetConfig targetConfig, LaunchScriptUtils launchUtils) {
		this.useJtag = useJtag;
		this.hasConnectScript = hasConnectScript;
		this.wirespeed = wirespeed;
		this.attachOnly = attachOnly;
		this.disablePreconnect = disablePreconnect;
		this.targetConfig = targetConfig;
		this.launchUtils = launchUtils;
	}

	public LaunchScriptUtils getLaunchUtils() {
		return launchUtils;
	}

	public boolean useJtag() {
		return useJtag;
	}

	public void setUseJtag(boolean useJtag) {
		this.useJtag = useJtag;
	}

	public String getWirespeed() {
		return wirespeed;
	}

	public boolean isAttachOnly() {
		return attachOnly;
	}

	/**
	 * The ISP reset runs when the preference asks for it and no connect script takes over.
	 */
	public boolean isIspResetEnabled() {
		// The preference store is read on every call, so a changed preference shows on the next
		// call; with a connect script the result is false without reading the preference.
		return !hasConnectScript && Activator.getDefault().getPreferenceStore().getBoolean(IRedlinkPrefs.P_REDLINK_USE_ISP_RESET);
	}

	/**
	 * @return true when a connect script replaces the ISP reset
	 */
	public boolean disableISPReset() {
		// Mirrors hasConnectScript, so whenever this is true isIspResetEnabled is false.
		return hasConnectScript;
	}

	public boolean isPreconnectScriptDisabled() {
		return disablePreconnect;
	}

	/**
	 * @return the JTAG/SWD configuration file of the launch, or "" without one
	 */
	public String getPropertiesFile() {
		// A null launchUtils or target discovery gives "".
		if (launchUtils != null && launchUtils.getTargetDiscovery() != null) {
			File file = launchUtils.getTargetDiscovery().getJtagConfigFile();
			// A named file that doesn't exist on disk also gives "", so callers only receive paths
			// of existing files.
			if (file != null && file.exists()) {
				return file.getAbsolutePath();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the part name of the target, or "" without a target
	 */
	public String getChip() {
		// Either a null target configuration or a null vendor package gives "".
		return targetConfig != null && targetConfig.getVendorPackage() != null ? targetConfig.getVendorPackage().getChip() : ""; //$NON-NLS-1$
	}

	public boolean isEnableCoreList() {
		return enableCoreList;
	}

	public void setEnableCoreList(boolean enableCoreList) {
		this.enableCoreList = enableCoreList;
	}
}
