/*
 * Builds the connect request for a probe and core with a given priority and buffer size. The reply
 * status, or an error status on I/O failure, is handed to the optional monitor.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ConfigureRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<Integer> drm;

	public ConfigureRedlinkPacket(int coreIndex, int probeIndex, int priority, int bufferSize, DataRequestMonitor<Integer> drm) {
		header = RedlinkPacketTypes.PROBECORECONNECT.getId();
		param[0] = probeIndex;
		param[1] = coreIndex;
		param[2] = priority;
		param[3] = bufferSize;
		param[4] = 0;
		this.drm  = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		// The monitor completes normally with whatever status came back, so callers must compare
		// it to STATUS_OK themselves.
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
