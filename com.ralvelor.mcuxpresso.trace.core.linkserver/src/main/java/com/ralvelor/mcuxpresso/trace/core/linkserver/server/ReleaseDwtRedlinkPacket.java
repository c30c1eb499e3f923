package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** A DWT release Redlink packet.
 * TODO - Does this need to a blocking packet? I.e. you send a request and then you either wait for
 *  reply or retry later on?
 */
public class ReleaseDwtRedlinkPacket extends AbstractRedlinkPacket {

	/** The passed in request monitor. May be null. */
	private final DataRequestMonitor<ReleaseDwtRedlinkPacket> drm;

	private boolean didReleaseOk = false;

	/** Constructor.
	 * @param dwtId
	 * @param drm the (optional) request monitor
	 */
	public ReleaseDwtRedlinkPacket(final int dwtId, final DataRequestMonitor<ReleaseDwtRedlinkPacket> drm) {
		// command header
		header = RedlinkPacketTypes.CMDWTRELEASE.getId();
		// The comparator index travels in param[2]; the header alone marks this as a release.
		param[2] = dwtId; // TODO make sure dwtId is only lowest 2 bytes.
		this.drm = drm;
	}

	/** Called by the SocketRequest to handle the reply. Sets status and data
	 * based on the reply, and calls the request monitor. */
	@Override
	public void handleReply(final byte[] packet) {
		// The monitor is completed before didReleaseOk is updated, so read didReleaseOk only after
		// handleReply has returned.
		extractReply(packet);
		if (drm != null) {
			drm.done(this);
		}
		// check reply status.
		if (status == 0) {
			didReleaseOk = true;
		}

	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		// A transport failure leaves didReleaseOk false.
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to read word.", exception));
		}
	}

	/** return status field */
	public boolean didReleaseOk() {
		return didReleaseOk;
	}

}
