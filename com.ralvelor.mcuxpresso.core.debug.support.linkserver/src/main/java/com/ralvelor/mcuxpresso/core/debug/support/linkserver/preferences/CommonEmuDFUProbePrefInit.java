/*
 * Registers default values in the plugin's preference store for the generic probe settings that
 * CommonEmuDFUProbePrefPage edits, and picks the default probe image by operating system.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class CommonEmuDFUProbePrefInit extends AbstractPreferenceInitializer {

	public CommonEmuDFUProbePrefInit() {
		super();
	}

	/**
	 * Only the default layer is written, so a value the user has saved still takes precedence;
	 * restoring defaults on the page brings back these values.
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		// initialize values for generic use
		store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_ENABLED, false);
		// Stored as an int, and the page edits it with an IntegerFieldEditor, which shows and
		// accepts decimal text.
		store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_VID, 0x1fc9);     // generic vid
		store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PID, 9);        // generic pid
		store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PARAMETER, "-wire=winUSB");
		store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_VID_PID_SCRIPT, "");

		// Linux and macOS both default to the LPC_XPRESSO_HS_ENC image; every other system falls
		// through to LPC_XPRESSO_WIN_ENC.
		if (Utils.isLinux()) {
			store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGE, IGenericEmuDFUProbeConstants.LPC_XPRESSO_HS_ENC);
		} else {
			if (Utils.isMacOSX()) {
				store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGE, IGenericEmuDFUProbeConstants.LPC_XPRESSO_HS_ENC);
			} else {
				store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGE, IGenericEmuDFUProbeConstants.LPC_XPRESSO_WIN_ENC);
				store.setDefault(IGenericEmuDFUProbeConstants.GENERIC_PROBE_IMAGE, IGenericEmuDFUProbeConstants.LPC_XPRESSO_WIN_ENC);
			}
		}
	}

}
