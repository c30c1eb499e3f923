/*
 * Holds the settings of the WinUSB-connected LPC-Link or RDB-Link probe: its DFU-mode and booted
 * USB identities, one firmware image and the stub wire argument. It follows the same "generic"
 * preference override pattern as the HID variant. It also lets the override replace the script
 * used by the inherited getVidPids. Booting follows the opposite "probe_use_old" condition to
 * EmuWinHIDProbe2.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.LowVoltagePart;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Representation of the LPC-Link/RDB-Link WinUSB (USB) probe parameters
 *
 * The LPC-Link WinUSB probe is IJtagDiscover for specific USB VID/PIDs
 *
 */
public class EmuWinUSBProbe2 extends AbstractWinEmuDFUProbe {
    private final static String NAME            = "LinkServer LPC-Link (WinUSB) or RDB-Link";

    /**
     * Replaces the parent's findhid.ps1 for the script branch of getVidPids, resolved under the
     * LinkServer scripts directory.
     */
    private final static String VIDPID_SCRIPT	=  "listusb.ps1";

    private final static int VID_NXP_DFU     = 0x0471;
    private final static int PID_NXP_DFU     = 0xDF55;

    private final static int VID_NXP 		= 0x1FC9;
    /**
     * The booted identity differs from the HID variant only in this PID value.
     */
    private final static int PID_HID 		= 0x0009;
    private final static String STUB_PARAMETER_SWD      = "-wire=winUSB";
    private final static String STUB_PARAMETER_JTAG     = "-wire=winUSBjtag %s";


    // The name of the firmware image
    private static final String DFU_IMAGE 		= "LPCXpressoWIN.enc";

    @Override
    protected VidPid[] getBootedVidPid() {
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        int genericPID = store.getInt("genericPID");
        int genericVID = store.getInt("genericVID");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        // The override applies only when enabled with a non-zero PID. The same pair then also
        // serves as the DFU identity in getDfuVidPid.
        if(genericEnabled && genericPID != 0x0) {
            return new VidPid[] {new VidPid(genericVID, genericPID)};
        }

        return new VidPid[] {new VidPid(VID_NXP, PID_HID)};
    }

    @Override
    protected String getBootPicture() {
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
        // A null or empty generic image falls back to the single built-in WinUSB image. Unlike the
        // HID variant, there is no speed choice.
        if (genericEnabled && (genericImage != null) && (!genericImage.isEmpty())) {
            return genericImage;
        }
        return DFU_IMAGE;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getParameter(IJtagDiscovery.ConnectionType connectionType,
            IJtagDiscovery.WireType wireType) {
        String configOption = "";
        // Discovery connections leave the config option empty, so a JTAG discovery yields
        // "-wire=winUSBjtag ".
        if (!connectionType.isDiscovery()) {
            configOption = getJtagConfigOption();
        }
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String genericParam = store.getString("genericParameter");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        if(genericEnabled && (genericParam != null) && (!genericParam.isEmpty())) {
            // The generic string is formatted only for JTAG, so it may contain one %s for the
            // config option.
            return wireType.isSwd() ? genericParam : String.format(genericParam,configOption);
        }
        return wireType.isSwd() ? STUB_PARAMETER_SWD : String.format(STUB_PARAMETER_JTAG,configOption);

    }

    @Override
    protected String getVidPidScript() {
        // A generic script name only matters when "redlink_uselistusb" is off, because the tool
        // branch of getVidPids ignores the script. The DFU scan uses getDFUScript and is
        // unaffected.
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        String genericScript = store.getString("genericVidpidScript");
        boolean genericEnabled = store.getBoolean("genericEnabled");
        if(genericEnabled && (genericScript != null) && (!genericScript.isEmpty())) {
            return genericScript;
        }
        return VIDPID_SCRIPT;
    }

    @Override
    public boolean isSuitableFor(String core, String vendor, String part) {
        // Low-voltage parts are rejected before the inherited suitability check.
        if (LowVoltagePart.isLowVoltagePart(core, vendor, part)) {
            // no low voltage support - this probe will never support these
            return false;
        }
        return super.isSuitableFor(core, vendor, part);
    }

    @Override
    public boolean requiresBoot() {
        // boot only when the old probe handling is not selected
        final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        // Boots only when the old-probe preference is clear and the inherited check agrees. This
        // is the inverse of EmuWinHIDProbe2.
        if (!store.getBoolean("probe_use_old") && super.requiresBoot()) {
            return true;
        }
        return false;
    }
}
