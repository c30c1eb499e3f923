/*
 * Reads this plug-in's debug preferences as typed values and keeps the shared list of binary
 * folders in step with the chosen LinkServer location. Every getter reads the store returned by
 * Activator.getDefault() on each call, some through the private getBoolean and getInt helpers and
 * some directly, so nothing is cached. linkServerPathChanged is the one writer, and it edits the
 * "directories.bin" preference held by com.crt.utils.Activator, not this plug-in's store.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;

public class LinkServerPrefsUtils {

	private static boolean getBoolean(String key) {
		return Activator.getDefault().getPreferenceStore().getBoolean(key);
	}
	
	public static boolean getDebugFlag(String flagName) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		return store.getBoolean(flagName);
	}
	
	public static int getDebuggerTimeout() {
		return getInt("debuggerTimeout");
	}
	
	public static boolean getDisplayAsyncErrors() {
		return getBoolean("displayAsyncErrors");
	}
	
	public static boolean getDisplayConsole() {
		return getBoolean("displayConsole");
	}
	
	public static boolean getExtendedLogging() {
		return getBoolean("extendedLogging");
	}
	
	public static boolean getOverrideSemihosting() {
		return getBoolean("overrideSemihosting");
	}
	
	public static boolean getSemihostingState() {
		return getBoolean("semihostingState");
	}
	
	public static boolean getShowExtended() {
		return getBoolean("showExtended");
	}
	
	public static boolean getShowProgressInLog() {
		return getBoolean("showProgressInLog");
	}
	
	public static boolean getStreamAll() {
		return getBoolean("streamAll");
	}
	private static int getInt(String key) {
		return Activator.getDefault().getPreferenceStore().getInt(key);
	}
	
	public static boolean getWarningAsNote() {
		return getBoolean("warning_as_note");
	}
	
	public static int getStubServerPort() {
		return Activator.getDefault().getPreferenceStore().getInt("serverPort");
	}
	
	
	/**
	 * An unset int key reads as 0 from IPreferenceStore.getInt, so both an unset key and an
	 * explicit 0 give 250.
	 */
	public static int getDownloadSettleTime() {
		int settle = getInt("probe_settle");
		if (settle == 0)
			settle = 250;
		return settle;
	}
	
	
	public static int getSwvPacketTimeout() {
		return getInt("swvPacketTimeout");
	}

	public static IPreferenceStore getPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	public static String getPreference(String key) {
		return getPreferenceStore().getString(key);
	}

	public static void linkServerPathChanged(boolean customPathEnabled, String newCustomPathStr, String newDefaultPathStr) {
		String newPath = null;
		// The custom path wins only while it is enabled; nothing is written when the chosen string
		// is null.
		if (!customPathEnabled) {
			newPath = newDefaultPathStr;
		}
		else {
			newPath = newCustomPathStr;
		}
		
		if (newPath != null) {
			final String separator = ";";
			String oldPath1 = Utils.getLinkServerBinariesHome().toOSString() + separator;
			String oldPath2 = Utils.getLinkServerBinariesHomeStr() + separator;
			newPath = newPath + File.separatorChar + "binaries" + separator;
			
			IPreferenceStore prefStore = com.crt.utils.Activator.getDefault().getPreferenceStore();
			String binDirs = prefStore.getString("directories.bin").concat(separator).replace(";;", ";");
			// Example: with "C:\A\binaries;C:\tools", old entry "C:\A\binaries;" and new root
			// "C:\B", the new entry is missing, so the old one is swapped in place, giving
			// "C:\B\binaries;C:\tools;"; if neither old form is present, the new entry is
			// prepended instead.
			if(!binDirs.contains(newPath)) {
				String newBinDirs = binDirs.replace(oldPath1, newPath).replace(oldPath2, newPath);
				if (newBinDirs.equals(binDirs)) {
					newBinDirs = newPath + newBinDirs;	
				}
				
				prefStore.setValue("directories.bin", newBinDirs);
			}
			else if (!oldPath1.equals(newPath) && !oldPath2.equals(newPath)) {
				String newBinDirs = binDirs.replace(oldPath1, "").replace(oldPath2, "");
				prefStore.setValue("directories.bin", newBinDirs);
			}		
		}
	}
}
