/*
 * Holds the settings of the HID-connected LPC-Link probe: its DFU-mode and booted USB identities,
 * the firmware image to download and the wire argument for the debug stub. Most getters first
 * check a "generic" preference override. When genericEnabled is set with a usable value, that
 * value replaces the built-in constant. Booting is off unless the "probe_use_old" preference is
 * set, and the inherited boot check also agrees. discoverEmulators returns an empty array when
 * "probe_ignore_hid_win8" is set and null otherwise.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmus;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.LowVoltagePart;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Representation of the LPC-Link/RD-Link HID (USB) probe parameters
 *
 * The LPC-Link HID probe is IJtagDiscover for specific USB VID/PIDs
 *
 */
public class EmuWinHIDProbe2 extends AbstractWinEmuDFUProbe {
    private final static String NAME            = "LinkServer LPC-Link (HID)";

    /**
     * Identity the device reports before firmware is loaded, returned by getDfuVidPid.
     */
    private final static int VID_NXP_DFU     = 0x0471;
    private final static int PID_NXP_DFU     = 0xDF55;

    /**
     * Identity after booting, returned by getBootedVidPid.
     */
    private final static int VID_NXP 		= 0x1FC9;
    private final static int PID_HID 		= 0x0007;
	private final static String STUB_PARAMETER_SWD          = "-wire=hid";
    /**
     * %s receives the JTAG config option, which is empty for discovery connections.
     */
    private final static String STUB_PARAMETER_JTAG         = "-wire=hidjtag %s";

    // The name of the firmware image
    private static final String PROBE_IMAGE_FULLSPEED = "LPCXpressoFS.enc";
    private static final String PROBE_IMAGE_HIGHSPEED = "LPCXpressoHS.enc";

    @Override
    protected VidPid[] getBootedVidPid() {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        int genericPID = store.getInt("genericPID");
        int genericVID = store.getInt("genericVID");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        // The override applies only when enabled and the PID is non-zero; the VID is not checked.
        // getDfuVidPid uses the same test and values, so with the override on, both the booted and
        // DFU identities are the same pair.
        if(genericEnabled && genericPID != 0x0) {
            return new VidPid[] {new VidPid(genericVID, genericPID)};
        }
        return new VidPid[] {new VidPid(VID_NXP, PID_HID)};
    }

    @Override
    protected String getBootPicture() {
        // Using the USB interface version
        return null;
    }

    @Override
    protected VidPid getDfuVidPid() {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        int genericPID = store.getInt("genericPID");
        int genericVID = store.getInt("genericVID");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        if(genericEnabled && genericPID != 0x0) {
            return new VidPid(genericVID, genericPID);
        }
        return new VidPid(VID_NXP_DFU, PID_NXP_DFU);
    }

    @Override
    protected String getImageName() {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String genericImage = store.getString("genericImage");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        // A null or empty generic image falls back to the speed-dependent built-in image.
        if(genericEnabled && (genericImage != null) && (!genericImage.isEmpty())) {
            return genericImage;
        }
        String dfuBootImage = null;
        // depends upon Windows being used - XP only supports Full Speed
        if (Utils.isWindowsXP()) {
            dfuBootImage = PROBE_IMAGE_FULLSPEED;
        } else {
            dfuBootImage = PROBE_IMAGE_HIGHSPEED;
        }
        return dfuBootImage;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getParameter(IJtagDiscovery.ConnectionType connectionType,
            IJtagDiscovery.WireType wireType) {
        String configOption = "";
        // The config option is used only for non-discovery connections. A JTAG discovery therefore
        // yields "-wire=hidjtag " with a trailing space.
        if (!connectionType.isDiscovery()) {
            configOption = getJtagConfigOption();
        }
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String genericParam = store.getString("genericParameter");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        if(genericEnabled && (genericParam != null) && (!genericParam.isEmpty())) {
            // SWD uses the generic parameter as written. JTAG passes it through String.format, so
            // any literal percent sign in it must be written as %%.
            return wireType.isSwd() ? genericParam : String.format(genericParam,configOption);
        }
        return wireType.isSwd() ? STUB_PARAMETER_SWD : String.format(STUB_PARAMETER_JTAG,configOption);
    }

    @Override
    public boolean isSuitableFor(String core, String vendor, String part) {
        // Low-voltage parts are excluded before the inherited suitability check is consulted.
        if (LowVoltagePart.isLowVoltagePart(core, vendor, part)) {
            // no low voltage support - this probe will never support these
            return false;
        }
        return super.isSuitableFor(core, vendor, part);
    }
    
    @Override
    public boolean requiresBoot() {
        // do not boot by default
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // Both the preference and the inherited check must be true.
        if (store.getBoolean("probe_use_old") && super.requiresBoot()) {
            return true;
        }
        return false;
    }

    @Override
    public IEmus[] discoverEmulators(final IProgressMonitor monitor) {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // The preference alone decides; no check of the Windows version is made here. The
        // non-ignored case returns null, not an empty array.
        if (store.getBoolean("probe_ignore_hid_win8")) {
            Activator.getDefault().trace(String.format("Ignoring any %s probes on Windows 8", getName()));
            return new IEmus[] {};
        } else {
            return null;
        }
    }

}
