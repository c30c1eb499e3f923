/*
 * Describes a winUSB probe on Mac through the hooks the DFU base class calls: the runtime and DFU
 * USB identities, the firmware image, the boot picture and the stub wire parameter. Each hook
 * reads the plugin preference store on every call, so changes to the generic settings take effect
 * without rebuilding the probe. When genericEnabled is set, each generic value replaces the
 * built-in one only if it is itself present. Device matching is limited to runtime mode.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.LowVoltagePart;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * winUSB probe on Mac; the generic preferences override the default VID/PID,
 * image and parameter when enabled.
 */
public class EmuMacWinUSBProbe extends AbstractMacCommonDFUProbe {
	private static final int VID_DFU = 0x0471; // 1137
	private static final int PID_DFU = 0xDF55; // 57173

	private static final int VID_NXP = 0x1FC9; // 8137
	private static final int PID_WINUSB = 0x9; // 9

	private static final String STUB_PARAMETER_SWD = "-wire=winUSB";
	private static final String STUB_PARAMETER_JTAG = "-wire=winUSBjtag %s";

	private static final String LPCXPRESSO_BOOT_IMAGE = "LPCXpresso_boot";
	private static final String LPCXPRESSO_NAME = "LinkServer LPC-Link-v1";

	private static final String DFU_IMAGE = "LPCXpressoWIN.enc";

	@Override
	protected VidPid[] getBootedVidPid() {
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int genericPID = store.getInt("genericPID");
		int genericVID = store.getInt("genericVID");
		boolean genericEnabled = store.getBoolean("genericEnabled");
		// The generic pair is used only when the override is enabled and the PID is non-zero,
		// while a zero VID is still accepted. For example, genericEnabled true with genericPID 0
		// returns the built-in 0x1FC9/0x9 pair.
		if (genericEnabled && genericPID != 0) {
			return new VidPid[] { new VidPid(genericVID, genericPID) };
		}
		return new VidPid[] { new VidPid(VID_NXP, PID_WINUSB) };
	}

	@Override
	protected String getBootPicture() {
		return LPCXPRESSO_BOOT_IMAGE;
	}

	@Override
	protected VidPid getDfuVidPid() {
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		int genericPID = store.getInt("genericPID");
		int genericVID = store.getInt("genericVID");
		boolean genericEnabled = store.getBoolean("genericEnabled");
		// Uses the same test as getBootedVidPid, so under the generic override the DFU identity
		// and the booted identity are one and the same pair.
		if (genericEnabled && genericPID != 0) {
			return new VidPid(genericVID, genericPID);
		}
		return new VidPid(VID_DFU, PID_DFU);
	}

	@Override
	protected String getImageName() {
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String genericImage = store.getString("genericImage");
		boolean genericEnabled = store.getBoolean("genericEnabled");
		// An override that is enabled but has an empty image name falls back to the built-in image
		// file.
		if (genericEnabled && genericImage != null && !genericImage.isEmpty()) {
			return genericImage;
		}
		return DFU_IMAGE;
	}

	@Override
	public String getName() {
		return LPCXPRESSO_NAME;
	}

	/**
	 * uses the generic parameter when enabled, otherwise the winUSB SWD or JTAG
	 * parameter
	 */
	@Override
	protected String getParameter(final IJtagDiscovery.ConnectionType connectionType, final IJtagDiscovery.WireType wireType) {
		String configOption = "";
		// Discovery connections get no JTAG config option, so configOption stays empty.
		if (!connectionType.isDiscovery()) {
			configOption = getJtagConfigOption();
		}
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String genericParam = store.getString("genericParameter");
		boolean genericEnabled = store.getBoolean("genericEnabled");
		if (genericEnabled && genericParam != null && !genericParam.isEmpty()) {
			// For JTAG, the generic parameter is used as a format string with the config option as
			// its argument. For SWD it is returned unchanged. For example, JTAG with an empty
			// option turns "-wire=winUSBjtag %s" into "-wire=winUSBjtag " with a trailing space.
			return wireType.isSwd() ? genericParam : String.format(genericParam, configOption);		
		}
		return wireType.isSwd() ? STUB_PARAMETER_SWD : String.format(STUB_PARAMETER_JTAG, configOption);
	}

	@Override
	public boolean isSuitableFor(final String core, final String vendor, final String part) {
		// Low-voltage parts are rejected before the base class check runs.
		if (LowVoltagePart.isLowVoltagePart(core, vendor, part)) {
			return false;
		}
		return super.isSuitableFor(core, vendor, part);
	}

	@Override
	protected boolean matchDfuModeOnly() {
		return false;
	}

	@Override
	protected boolean matchRuntimeModeOnly() {
		return true;
	}

}
