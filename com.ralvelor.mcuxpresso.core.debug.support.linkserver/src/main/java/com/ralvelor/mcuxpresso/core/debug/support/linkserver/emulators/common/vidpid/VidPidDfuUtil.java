/*
 * VidPid that also keeps the cfg text of a dfu-util device line. The cfg is not used by equals or
 * hashCode.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

public class VidPidDfuUtil extends VidPid {

	private String fCfg = null;

	public VidPidDfuUtil(String vid, String pid, String cfg) {
		super(vid, pid);
		fCfg  = cfg;
	}
	
	public String getCfg() {
		return fCfg;
	}

}
