/*
 * Lets a LinkServer client claim and free DWT comparators by sending request and release packets
 * and waiting for the server's reply. requestResource and releaseResource handle only
 * AbstractDwtComparator resources and return false for any other kind. Each takes the comparator
 * index, sends a blocking packet through the client, and reports the server's answer. dwtInUse
 * records that answer per index. The request monitors run on the immediate executor with no
 * parent, so their completion runs inline on the replying thread.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.coresight.ICscResource;

import java.util.BitSet;
import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;

/** This implements the IOwnerDelegator for a linkserver client */
public class RedlinkOwnerDelegator implements IOwnerDelegator {
	/**
	 * Bit i is set while comparator i is granted and cleared once it is released; the BitSet grows
	 * if an index of 4 or more arrives.
	 */
	private final BitSet dwtInUse = new BitSet(4);

	private final RedlinkClient client;

	private final Executor dsfExecutor = ImmediateExecutor.getInstance();

	/**
	 * @param client
	 */
	public RedlinkOwnerDelegator(final RedlinkClient client) {
		this.client = client;
	}

	@Override
	public boolean requestResource(final ICscResource resource) {
		// only knows DWTs.
		if (resource instanceof AbstractDwtComparator) {
			final int index = ((AbstractDwtComparator) resource).getIndex();
			return requestDwtComparator(index);
		}
		return false;
	}

	private boolean requestDwtComparator(final int index) {

		final RequestDwtRedlinkPacket dwtRequestPacket = new RequestDwtRedlinkPacket(index,
				new DataRequestMonitor(dsfExecutor, null));

		// If the packet cannot be sent, false is returned and dwtInUse is left unchanged.
		final boolean sentOk = client.sendRequestBlocking(dwtRequestPacket);
		if (sentOk) {
			// gotDwt is true only when the reply status was 0, as set in the packet's handleReply.
			final boolean gotDwt = dwtRequestPacket.gotDwt();
			if (gotDwt) {
				dwtInUse.set(index);
			}
			return gotDwt;
		}
		return false;
	}

	@Override
	public boolean releaseResource(final ICscResource resource) {
		if (resource instanceof AbstractDwtComparator) {
			final int index = ((AbstractDwtComparator) resource).getIndex();
			return releaseDwtComparator(index);
		}
		return false;

	}

	private boolean releaseDwtComparator(final int index) {
		final ReleaseDwtRedlinkPacket dwtReleasePacket = new ReleaseDwtRedlinkPacket(index,
				new DataRequestMonitor(dsfExecutor, null));
		final boolean sentOk = client.sendRequestBlocking(dwtReleasePacket);
		if (sentOk) {
			// didReleaseOk is true only when the release reply carried status 0; otherwise the bit
			// for this index stays set.
			final boolean released = dwtReleasePacket.didReleaseOk();
			if (released) {
				dwtInUse.clear(index);
			}
			return released;
		}
		return false;
	}

}
