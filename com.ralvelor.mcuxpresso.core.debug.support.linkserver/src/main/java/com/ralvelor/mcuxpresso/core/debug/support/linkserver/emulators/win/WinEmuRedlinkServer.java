/*
 * Redlink Server probe that gets its boot identities, firmware image, boot picture and stub
 * parameter from an IRedlinkData object. It still takes handler-driven behaviour from
 * AbstractWinServerProbe. Its DFU device scan either defers to the inherited one or runs its own
 * scan. The "relink_dfu_find" preference decides which. The probe name comes from the data object
 * only when that object also implements IRedlinkData2.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.ICompositeEmulator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidPNPEntityFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidScriptFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.IRedlinkData2;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.RedlinkDataFactory;

import org.eclipse.jface.preference.IPreferenceStore;

import java.io.File;
import java.util.ArrayList;

/**
 * Probe to support different targets from the Redlink Server
 *
 */
public class WinEmuRedlinkServer extends AbstractWinServerProbe implements ICompositeEmulator {
    /**
     * Used only by the fallback DFU scan. getVidPids still uses the inherited findhid.ps1.
     */
    private final static String VIDPID_SCRIPT	=  "listusb.ps1";

    /**
     * This field is assigned after the inherited emuHandler has been built, so it is still null
     * while initRedlinkServerEmuHandler runs.
     */
    protected IRedlinkData redlink = new RedlinkDataFactory().getRedlinkData();
    
    @Override
    public String getParameter(IJtagDiscovery.ConnectionType connectionType,
            IJtagDiscovery.WireType wireType) {
        return redlink.getParameter(connectionType, wireType);
    }

    @Override
    public VidPid[] getBootedVidPid() {
        return redlink.getBootedVidPid();
    }

    @Override
    public String getBootPicture() {
        return redlink.getBootPicture();
    }

    @Override
    public VidPid getDfuVidPid() {
        return redlink.getDfuVidPid();
    }

    @Override
    public String getImageName() {
        return redlink.getImageName();
    }

    @Override
    public boolean shouldBeBooted() {
        return redlink.shouldBeBooted();
    }


    @Override
    protected VidPid[] getAllDfuVidPids(final VidPid dfu) {
        // use the DFU-specific scan when selected in the preferences
        if (Activator.getDefault().getPreferenceStore().getBoolean("relink_dfu_find")) {
            return super.getAllDfuVidPids(dfu);
        } else {
            final ArrayList<VidPid> dfuVidPids = new ArrayList<VidPid>();
            VidPid [] vidpids = {};
            final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
            // The bundled tool or the fixed listusb.ps1 is used. getVidPidScript and getDFUScript
            // are not consulted on this path.
            if(store.getBoolean("redlink_uselistusb")) {
                String listUSBCmd = Utils.getLinkServerBinariesHome().append(LISTUSB_TOOL).toOSString();
                vidpids = extractVidPids(runScript(listUSBCmd), new VidPidPNPEntityFactory());
            } else {
                File vidPidScript = Utils.getLinkServerScriptsHome().append(VIDPID_SCRIPT).toFile();
                if ((vidPidScript == null) || !vidPidScript.exists()) {
                    Activator.getDefault().reportError("Unable to find script: " + VIDPID_SCRIPT);
                    return new VidPid[] {};
                }
                vidpids = extractVidPids(runScript(String.format(PSSCRIPT_FORMAT, vidPidScript)), new VidPidScriptFactory());
            }
            // Keeps entries equal to the DFU pair. For example, with a DFU pair of 0x0471/0xDF55
            // and attached devices 0x1FC9/0x0009, 0x0471/0xDF55 and 0x0471/0xDF55, two entries are
            // returned.
            for(VidPid vidpid: vidpids) {
                if (dfu.equals(vidpid)) {
                    dfuVidPids.add(vidpid);
                }
            }
            return dfuVidPids.toArray(new VidPid[dfuVidPids.size()]);
        }
    }

	@Override
	public String getProbeName() {
		// Only IRedlinkData2 provides a probe name; other data objects fall back to the inherited
		// name.
		if(redlink instanceof IRedlinkData2) {
			return ((IRedlinkData2)redlink).getProbeName();
		} else {
			return super.getProbeName();
		}
	}
    
}
