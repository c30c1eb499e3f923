/*
 * Registers default values for the SDK preferences in the plugin's store, mostly from the
 * IPreferenceConstants V_ fields. It then makes sure the default SDK directory exists and sets it
 * as the default search path. When that directory had to be created or no path was known yet,
 * SDKManifestProvider.addPreviousVersion runs against the store.
 */
package com.ralvelor.mcuxpresso.core.datamodels.preferences;

import com.ralvelor.mcuxpresso.core.datamodels.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		store.setDefault(IPreferenceConstants.P_SDK_MIDDLEWARE, IPreferenceConstants.V_SDK_MIDDLEWARE);
		store.setDefault(IPreferenceConstants.P_SDK_REFRESH, IPreferenceConstants.V_SDK_REFRESH);
		store.setDefault(IPreferenceConstants.P_SDK_FLASHDRIVER, IPreferenceConstants.V_SDK_FLASHDRIVER);

		store.setDefault(IPreferenceConstants.P_SDK_INSTALL_ZIP, IPreferenceConstants.V_SDK_INSTALL_ZIP);
		store.setDefault(IPreferenceConstants.P_SDK_INSTALL_ZIP_TOGGLE, true);

		store.setDefault(IPreferenceConstants.P_READ_ONLY, IPreferenceConstants.V_READ_ONLY);
		store.setDefault(IPreferenceConstants.P_ENABLE_MANIFEST_SDK_VERSIONS, IPreferenceConstants.V_ENABLE_MANIFEST_SDK_VERSIONS);

		store.setDefault(IPreferenceConstants.P_SDK_COMP_CONFIRM, IPreferenceConstants.V_SDK_COMP_CONFIRM);
		// Enum policies go into the store as the values their value() method returns.
		store.setDefault(IPreferenceConstants.P_SDK_COMP_IMPORT, IPreferenceConstants.V_SDK_COMP_IMPORT.value());
		store.setDefault(IPreferenceConstants.P_SDK_COMP_DEL, IPreferenceConstants.V_SDK_COMP_DEL.value());

		store.setDefault(IPreferenceConstants.KEY_DELETE_WRONG, true);
		store.setDefault(IPreferenceConstants.P_DEFAULT_SEMIHOST, IPreferenceConstants.V_DEFAULT_SEMIHOST);
		store.setDefault(IPreferenceConstants.P_DEFAULT_HARDFAULT, IPreferenceConstants.V_DEFAULT_HARDFAULT);
		store.setDefault(IPreferenceConstants.P_SDK_OPTIONS_CHECK, IPreferenceConstants.V_SDK_OPTIONS_CHECK);

		File file = new File(SDKManifestProvider.getDefaultPath());
		boolean addPrevious = false;
		// This is read before P_PATH gets its default at the later setDefault call. Once a default
		// exists, getString returns it, so this can be true only while neither a stored value nor
		// a default is present.
		boolean newWorkspace = Activator.getDefault().getPreferenceStore().getString(IPreferenceConstants.P_PATH) == null || Activator.getDefault().getPreferenceStore().getString(IPreferenceConstants.P_PATH).isEmpty();
		// A missing default directory is created, and that also triggers addPreviousVersion.
		if (!file.exists()) {
			addPrevious = true;
			file.mkdirs();
		}
		store.setDefault(IPreferenceConstants.P_PATH, file.getAbsolutePath());
		if (addPrevious || newWorkspace) {
			SDKManifestProvider.addPreviousVersion(store);
		}
	}

	public static void initForTest(String path, boolean useInternalFlash) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// Resetting first drops any entries that an earlier call prepended.
		store.setToDefault(IPreferenceConstants.P_PATH);
		final String paths = store.getString(IPreferenceConstants.P_PATH);
		// A case-insensitive substring check keeps a path that is already present from being added
		// twice. Otherwise, e.g. path /tmp/sdk with default /home/u/sdk on Unix gives
		// /tmp/sdk:/home/u/sdk.
		if (! paths.toLowerCase().contains(path.toLowerCase())) {
				store.setValue(IPreferenceConstants.P_PATH, path + File.pathSeparator + paths);
		}
		store.setValue(IPreferenceConstants.P_SDK_FLASHDRIVER, useInternalFlash);
	}

}
