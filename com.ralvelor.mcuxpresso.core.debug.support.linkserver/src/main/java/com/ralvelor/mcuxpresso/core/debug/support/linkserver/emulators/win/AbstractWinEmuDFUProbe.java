/*
 * Supplies the Windows pieces of a DFU firmware download. It finds the dfuApp executable, formats
 * its argument string, creates a temporary log file and scans attached USB devices for those
 * matching the DFU VID/PID. buildDfuCommand accepts a null log file, which is what getDFULogFile
 * returns when no temp file can be made. Device scanning reuses the listusb-tool or PowerShell
 * choice from the parent class. The scan here uses getDFUScript, not getVidPidScript.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidPNPEntityFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidScriptFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.LinkServerPrefsUtils;

import org.eclipse.jface.preference.IPreferenceStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Abstract Probe for USB HID probes - common additions
 *
 */
public abstract class AbstractWinEmuDFUProbe extends AbstractWinCommonDFUHidProbe {
    
    private static final String DFUAPP 					= "dfuApp";
    private static final String DFULOG 					= ".log";

    /**
     * Arguments are the utility path, the quoted image path, the settle time and the quoted log
     * path. For example, "C:\t\dfuApp.exe", "img.enc", 500 and "C:\tmp\dfuApp1.log" give "
     * C:\t\dfuApp.exe /f "img.enc" /tl 500 /l "C:\tmp\dfuApp1.log"", with the leading space kept.
     */
    private static final String DFUCMD_FORMAT 	= " %1$s /f \"%2$s\" /tl %3$s /l \"%4$s\"";
    private static final String DFU_SCRIPT 	    = "finddfu.ps1";
    
    /**
     * Get DFU Script
     */
    protected String getDFUScript() {
        return DFU_SCRIPT;
    }

    /**
     * Build the DFU Command To execute
     */
    @Override
    protected String buildDfuCommand(final String dfuUtil, final VidPid vidpid, final String path, final File logFile) {
        // Without a log file the fallback is the relative name "dfuApp.log", not an absolute path.
        return String.format(DFUCMD_FORMAT, dfuUtil, path, LinkServerPrefsUtils.getDownloadSettleTime(), logFile == null? DFUAPP + DFULOG : logFile.getAbsolutePath());
    }
    
    @Override
    protected VidPid[] getAllDfuVidPids(final VidPid dfu) {
        
        final ArrayList<VidPid> dfuVidPids = new ArrayList<VidPid>();

        // quick scan on full set of VID/PIDs
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        VidPid [] vidpids = {};

        if(store.getBoolean("redlink_uselistusb")) {
            String listUSBCmd = Utils.getLinkServerBinariesHome().append(LISTUSB_TOOL).toOSString();
            vidpids = extractVidPids(runScript(listUSBCmd), new VidPidPNPEntityFactory());
        } else {
            // Uses getDFUScript, so an override of getVidPidScript in a subclass does not change
            // this scan.
            File hidScript = Utils.getLinkServerScriptsHome().append(getDFUScript()).toFile();
            if ((hidScript == null) || !hidScript.exists()) {
                Activator.getDefault().reportError("Unable to find script: " + getDFUScript());
                return new VidPid[] {};
            }
            vidpids = extractVidPids(runScript(String.format(PSSCRIPT_FORMAT, hidScript)), new VidPidScriptFactory());
        }
        
        // Only entries equal to the requested DFU pair are kept. If two probes are in DFU mode,
        // both entries appear; if none match, the result is empty.
        for(VidPid vidpid: vidpids) {
            if (dfu.equals(vidpid)) {
                dfuVidPids.add(vidpid);
            }
        }
        return dfuVidPids.toArray(new VidPid[dfuVidPids.size()]);
    }

    @Override
    protected String getDfuCommand() throws Exception {
        // Looks for "dfuApp" plus the platform executable extension. A checked Exception is thrown
        // when it is absent, so callers must handle the missing-utility case.
        final File dfuUtil = Utils.findInDirs(DFUAPP + Utils.getExeExtension(), true);
        if ((dfuUtil != null) && dfuUtil.exists()) {
            return dfuUtil.getAbsolutePath();
        } else {
            throw(new Exception(String.format("Internal: unable to find %s", DFUAPP)));
        }
    }
    
    @Override
    protected File getDFULogFile() {
        File logFile = null;
        try {
            // createTempFile adds a unique number, such as dfuApp12345.log in the default temp
            // directory, so concurrent downloads do not share a log. deleteOnExit removes it when
            // the JVM stops.
            logFile = File.createTempFile(DFUAPP, DFULOG);
            logFile.deleteOnExit();
        } catch (IOException e) {
            // A null result makes buildDfuCommand fall back to the relative log name.
            logFile = null;
        }
        
        return logFile;
    }
}
