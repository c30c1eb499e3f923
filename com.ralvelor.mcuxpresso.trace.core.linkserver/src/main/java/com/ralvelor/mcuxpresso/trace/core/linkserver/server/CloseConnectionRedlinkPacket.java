/*
 * Builds the disconnect request for one probe and core and reports its outcome to an optional
 * monitor. RedlinkClient.dispose sends it blocking and closes the socket once that monitor
 * completes.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CloseConnectionRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<Integer> drm;

	/**
	 * Arguments come core first, but the probe index goes into param[0], as setProbeAndCoreIndex
	 * expects.
	 */
	public CloseConnectionRedlinkPacket(int coreIndex, int probeIndex, DataRequestMonitor<Integer> drm) {
		header = RedlinkPacketTypes.PROBECOREDISCONNECT.getId();
		param[0] = probeIndex;
		param[1] = coreIndex;
		this.drm = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			drm.done(status);
		}
	}

	@Override
	public void handleFailure(IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core.linkserver",
				IStatus.OK, "Problem obtaining SWO buffer content.", exception));
		}
	}
}
