/*
 * Builds dfu-util command lines to boot a probe and finds DFU devices by running dfu-util itself.
 * getDfuCommand locates the dfu-util executable. getAllDfuVidPids runs it with the list option
 * through runScript and maps each output line to a VidPid with VidPidDfuUtilFactory.
 * buildDfuCommand then turns one of those VidPids and the image path into the download command.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidDfuUtil;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidDfuUtilFactory;

import java.io.File;

/**
 * Abstract implementation of a bootable probe that is booted using dfu-util
 *
 */
public abstract class AbstractCommonDFUProbe extends AbstractCommonBootableProbe {

	private static final String DFU_UTIL = "dfu-util"; // $NON-NLS-1$

	private static final String DFU_UTIL_LIST_OPT = "-l"; // $NON-NLS-1$
	private static final String DFU_UTIL_BOOT_OPT_RESET = "-d %1$s -c %2$s -t 2048 -R -D %3$s";  // $NON-NLS-1$
	private static final String DFU_UTIL_BOOT_OPT_NORESET = "-d %1$s -c %2$s -t 2048 -D %3$s";  // $NON-NLS-1$
	private static final String DFU_UTIL_DEVICE = "%1$04x:%2$04x"; // $NON-NLS-1$
	// Used to match only DFU mode devices
	private static final String DFU_UTIL_DEVICE_MATCH_DFU = "-,%1$s"; // $NON-NLS-1$
	// Used to match only runtime mode devices
	private static final String DFU_UTIL_DEVICE_MATCH_RUNTIME = "%1$s,-"; // $NON-NLS-1$
	protected boolean matchDfuModeOnly() {
		return true;
	}
	protected boolean matchRuntimeModeOnly() {
		return false;
	}
	@Override
	protected String buildDfuCommand(String dfuUtil, VidPid vidpid, String path, File logFile) {
		// Configuration used when the VidPid carries no dfu-util configuration of its own.
		String cfg = "0"; // $NON-NLS-1$
		if (vidpid instanceof VidPidDfuUtil) {
			// only get this if it is one
			VidPidDfuUtil dfuUtilVidpid = (VidPidDfuUtil)vidpid;
			cfg = dfuUtilVidpid.getCfg();
		}
		// Vendor and product ids become four-digit lowercase hex, e.g. vid 0x1234 and pid 0xab
		// give "1234:00ab".
		String device = String.format(DFU_UTIL_DEVICE, vidpid.getVid(), vidpid.getPid()); 
		String deviceMatch;
		// The DFU-mode check wins when both hooks return true, and only the bare device string
		// remains when both return false.
		if (matchDfuModeOnly()) {
			deviceMatch = String.format(DFU_UTIL_DEVICE_MATCH_DFU, device);
		} else if (matchRuntimeModeOnly()) {
			deviceMatch = String.format(DFU_UTIL_DEVICE_MATCH_RUNTIME, device);
		} else {
			deviceMatch = device;
		}
		// The reset option -R is left out whenever matchDfuModeOnly is true. With the defaults,
		// the command reads "<dfu-util> -d -,1234:00ab -c 0 -t 2048 -D <path>".
		String opt = String.format(matchDfuModeOnly() ? DFU_UTIL_BOOT_OPT_NORESET : DFU_UTIL_BOOT_OPT_RESET,
																		deviceMatch, cfg, path);
		return String.format("%s %s", dfuUtil, opt); //$NON-NLS-1$
	}

	@Override
	protected VidPid[] getAllDfuVidPids(VidPid dfu) {
		// This empty array is returned if dfu-util cannot be found or the listing fails.
		// requiresBoot then counts zero DFUs and reports that no boot is needed.
		VidPid vidpid[] = new VidPid[0];
		try {
			String dfuUtil = String.format("%s %s", getDfuCommand(), DFU_UTIL_LIST_OPT); //$NON-NLS-1$
			String strings[] = runScript(dfuUtil);
			vidpid = extractVidPids(strings, new VidPidDfuUtilFactory()); // map array of strings to vidpids
		} catch (Exception e) {
			Activator.getDefault().reportException(e);
		}
		return vidpid;
	}

	@Override
	protected String getDfuCommand() throws Exception {
		// find dfu-util
		File dfuUtil = Utils.findInDirs(DFU_UTIL + Utils.getExeExtension(), true /*may be removable*/);
		// The exception thrown here is caught and reported by getAllDfuVidPids, but it propagates
		// out of bootProbeThread.
		if ((dfuUtil == null) || !dfuUtil.exists()) {
			throw new Exception(String.format("Internal: unable to find %s", DFU_UTIL)); //$NON-NLS-1$
		}
		return dfuUtil.getAbsolutePath();
	}


	@Override
	public boolean getUniquePersistentSerialNumber() {
		return false;
	}
}
