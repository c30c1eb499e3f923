/*
 * USB vendor and product ID pair, set from ints or from hexadecimal strings. It compares and
 * hashes by both values.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

public class VidPid {
	
	/**
	 * Pair with vid and pid both 0.
	 */
	public static VidPid ZERO = new VidPid(0, 0);

	
	int vid;
	int pid;

	public VidPid() {
		super();
	}

	public VidPid(int vid, int pid) {
		super();
		this.vid = vid;
		this.pid = pid;
	}

	/**
	 * Both strings are read as hexadecimal, e.g. "00ff" and "10" give vid 255 and pid 16.
	 */
	public VidPid(String vid, String pid) {
		super();
		setVid(vid);
		setPid(pid);
	}

	/**
	 * @return the pid
	 */
	public int getPid() {
		return pid;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + pid;
		result = prime * result + vid;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Uses instanceof, so a VidPidDfuUtil equals a plain VidPid with the same vid and pid,
		// whatever its cfg.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof VidPid)) {
			return false;
		}
		VidPid other = (VidPid) obj;
		if (pid != other.pid) {
			return false;
		}
		if (vid != other.vid) {
			return false;
		}
		return true;
	}

	/**
	 * @return the vid
	 */
	public int getVid() {
		return vid;
	}
	
	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		// Non-hex text throws NumberFormatException.
		this.pid = Integer.parseInt(pid, 16);
	}
	
	/**
	 * @param vid the vid to set
	 */
	public void setVid(String vid) {
		this.vid = Integer.parseInt(vid, 16);
	}
	
	@Override
	public String toString() {
		// Vid 255 and pid 16 print as "[0xff:0x10]".
		return String.format("[0x%x:0x%x]", vid, pid);
	}

	/**
	 * The format string receives vid first and pid second.
	 */
	public String format(String formatString) {
		return String.format(formatString, vid, pid);
	}
	

}
