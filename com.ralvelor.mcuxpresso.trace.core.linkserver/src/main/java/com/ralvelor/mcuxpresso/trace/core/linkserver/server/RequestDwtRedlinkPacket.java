package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** A DWT request Redlink packet.
 *
 */
public class RequestDwtRedlinkPacket extends AbstractRedlinkPacket {

	/** The passed in request monitor. May be null. */
	private final DataRequestMonitor<RequestDwtRedlinkPacket> drm;

	private boolean didGetDwt = false;

	/** Constructor.
	 * @param dwtId
	 * @param drm the (optional) request monitor
	 */
	public RequestDwtRedlinkPacket(final int dwtId, final DataRequestMonitor<RequestDwtRedlinkPacket> drm) {
		// command header
		header = RedlinkPacketTypes.CMDWTREQUEST.getId();
		param[2] = dwtId; // TODO make sure dwtId is only lowest 2 bytes.
		this.drm = drm;
	}

	/** Called by the SocketRequest to handle the reply. Sets status and data
	 * based on the reply, and calls the request monitor. */
	@Override
	public void handleReply(final byte[] packet) {
		// didGetDwt is set before the monitor completes, so a monitor callback already sees the
		// grant.
		extractReply(packet);
		// check reply status.
		if (status == 0) {
			didGetDwt = true;
		}
		if (drm != null) {
			drm.done(this);
		}
	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		// A transport failure leaves didGetDwt false, so the caller treats the comparator as not
		// granted.
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to read word.", exception));
		}
	}

	/** return status field */
	public boolean gotDwt() {
		return didGetDwt;
	}

}
