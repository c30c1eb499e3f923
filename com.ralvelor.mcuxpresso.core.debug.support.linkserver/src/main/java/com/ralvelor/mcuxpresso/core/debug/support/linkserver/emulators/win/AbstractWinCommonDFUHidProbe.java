/*
 * Finds the USB VID/PID pairs attached to a Windows host so DFU/HID probes can tell which devices
 * are present. getVidPids either runs the bundled listusb tool or a PowerShell script, depending
 * on the "redlink_uselistusb" preference. It passes the command output to extractVidPids with a
 * parser factory that matches that command's output format. Subclasses change which script runs by
 * overriding getVidPidScript. Each call runs a new command, and nothing is cached here.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.AbstractCommonDFUProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidPNPEntityFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidScriptFactory;

import org.eclipse.jface.preference.IPreferenceStore;

import java.io.File;

/**
 * Abstract Probe for USB legacy probes using VCOM - common additions
 *
 */
abstract public class AbstractWinCommonDFUHidProbe extends AbstractCommonDFUProbe {

    private static final String HID_SCRIPT 			= "findhid.ps1";
    
    /**
     * %1$s takes the script path and is quoted so paths with spaces survive; "-ExecutionPolicy
     * Bypass" lets the script run whatever the machine's PowerShell policy is.
     */
    protected final static String PSSCRIPT_FORMAT 	= "powershell -ExecutionPolicy Bypass -NonInteractive -NoLogo -File \"%1$s\" -short";
    
    protected final static String LISTUSB_TOOL       = "listusb.exe";

    @Override
    public VidPid[] getVidPids() {
        VidPid []pids = {};
        
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();

        // The tool output is parsed with the PNP-entity factory and the script output with the
        // script factory, so each branch needs its matching factory.
        if(store.getBoolean("redlink_uselistusb")) {
            String listUSBCmd = Utils.getLinkServerBinariesHome().append(LISTUSB_TOOL).toOSString();
            pids = extractVidPids(runScript(listUSBCmd), new VidPidPNPEntityFactory());
        } else {
            File hidScript = Utils.getLinkServerScriptsHome().append(getVidPidScript()).toFile();
            // A missing script is reported and yields an empty array instead of an exception, so
            // callers simply see no devices.
            if ((hidScript == null) || !hidScript.exists()) {
                Activator.getDefault().reportError("Unable to find script: " + getVidPidScript());
                return new VidPid[] {};
            }
            pids = extractVidPids(runScript(String.format(PSSCRIPT_FORMAT, hidScript)), new VidPidScriptFactory());
        }
        
        return pids;
    }
    
    /**
     * Get Script to use for getVidPids()
     */
    protected String getVidPidScript() {
        return HID_SCRIPT;
    }     
}
