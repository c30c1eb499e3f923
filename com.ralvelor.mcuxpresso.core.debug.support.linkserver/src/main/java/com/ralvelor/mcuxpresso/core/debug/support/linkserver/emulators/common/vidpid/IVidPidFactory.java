package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid;

/**
 * Parses one line of text into a VidPid; the shown implementations return null on no match.
 */
public interface IVidPidFactory {
	VidPid create(String line);
}
