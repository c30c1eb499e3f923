/*
 * Registers default values for the LinkServer and Redlink preferences in this plug-in's store.
 * Eclipse calls initializeDefaultPreferences through its preference-initializer mechanism. These
 * defaults take effect only where the user has set no value.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.LinkServerInstallUtils;

import java.nio.file.Path;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class RedlinkPrefInit extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		store.setDefault("redlink_ask_to_boot", false);
		store.setDefault("redlink_boot_state", true);
		store.setDefault("redlink_server_shutdown", true);
		// This defaults to false only when the system is reported as Windows 8 and not as Windows
		// 10.
		store.setDefault("relink_dfu_find", Utils.isWindows10() || !Utils.isWindows8());
		
		//Redlink preferences
		store.setDefault("gdbserver.port.initial", 10989);
		store.setDefault("gdbserver.port.retries", 100);
		store.setDefault("redlink_server_port", "3025,3050,3075"); //$NON-NLS-1$
		store.setDefault("redlink_kill_exit", true);
		store.setDefault("redlink.enable.rangestepping", true);
		store.setDefault("redlink.enable.flashhashing", true);
		store.setDefault("redlink.disable.preconnectscript", false);
		store.setDefault("redlink_boot_image", "(?i)LPC43.._CMSIS_DAP_V([0-9]+_[0-9]+).bin.hdr");
		store.setDefault("redlink_wirespeed", 0);
		store.setDefault("rltool.data.port", 8989);
		store.setDefault("rltool.control.port", 18989);
		store.setDefault("rltool.port.retries", 100);
		store.setDefault("redlink_uselistusb", true);
		store.setDefault("redlink_showTimestamps", false);
		store.setDefault("redlink_useIspReset", true);
		store.setDefault("redlink_god_mode", true);
		
		// Resolving this default can scan the installed LinkServers and start the LinkServer
		// executable with --api-version for each candidate until one passes, waiting on each run,
		// so initialization may block.
		String defaultLinkServerPath = LinkServerPathResolver.getDefaultLinkServerInstallPath();
		store.setDefault("linkserver.path.default_path", defaultLinkServerPath);
		store.setDefault("linkserver.path.custom_path", ""); //$NON-NLS-1$
		store.setDefault("linkserver.path.custom_path.enablement", false);

		Path installerPath = LinkServerInstallUtils.findFactoryDefaultLinkServerInstaller();
		// An empty string is stored when no factory installer is found.
		store.setDefault("linkserver.path.factory_default_path", installerPath != null ? installerPath.toString() : ""); //$NON-NLS-1$
	}
}
