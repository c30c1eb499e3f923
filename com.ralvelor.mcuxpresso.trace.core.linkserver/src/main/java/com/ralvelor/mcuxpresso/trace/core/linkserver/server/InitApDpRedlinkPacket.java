/*
 * Sends an INITAPDP request that carries no arguments of its own, since RedlinkClient fills
 * param[0..1] before sending. The reply status, or an error status on failure, completes the
 * optional monitor.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class InitApDpRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<Integer> drm;

	public InitApDpRedlinkPacket(DataRequestMonitor<Integer> drm) {
		header = RedlinkPacketTypes.INITAPDP.getId();
		this.drm  = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		// A null monitor makes the request fire and forget.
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
