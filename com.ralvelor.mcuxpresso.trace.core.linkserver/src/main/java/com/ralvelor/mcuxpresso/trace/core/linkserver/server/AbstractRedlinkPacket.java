package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public abstract class AbstractRedlinkPacket implements IRedlinkPacket {

	public static final int IPC_BUFFER_SIZE = 16 * 1024;

	public static final int REPLY_PARAMS = 7;

	public static final int SIMPLE_PARAMBLOCK_SIZE = REPLY_PARAMS*4;

	/** Header and a 5-element 'param' block
	 *
	 */
	protected int header;
	protected int[] param = new int[5];
	protected byte[] payload = EMPTY_PAYLOAD;

	/** Status and a 6-word reply block
	 *
	 */
	protected int status;
	protected int[] replyParam = new int[REPLY_PARAMS-1];
	protected byte[] replyPayload = EMPTY_PAYLOAD;
	private boolean replied = false;
	private static final byte[] EMPTY_PAYLOAD = new byte[0];

	@Override
	public byte[] toBytes() {
		// Param block is constant size.
		int packetLength = SIMPLE_PARAMBLOCK_SIZE + payload.length;
		// Checked before allocating, so an oversized payload never gets a buffer. Limit is 16 *
		// 1024 = 16384 bytes.
		if (payload.length > IPC_BUFFER_SIZE) {
			throw new IllegalStateException("The payload exceeds the IPC_BUFFER_SIZE. payload ="+payload.length+" IPC_BUFFER_SIZE = " + IPC_BUFFER_SIZE);
		}
		// Length is the 28-byte param block plus the payload, e.g. 28 + 100 = 128 bytes.
		byte[] backingBuffer = new byte[packetLength];

		// Create and populate the 'header' -> 6 param ints
		ByteBuffer bBuffer = ByteBuffer.wrap(backingBuffer);
		// Every word crosses the wire little-endian. Replies are decoded in the same order.
		bBuffer.order(ByteOrder.LITTLE_ENDIAN );
		bBuffer.putInt(header);
		for (int p: param) {
			bBuffer.putInt(p);
		}
		// Copy in the payload, if we have some
		if (payload.length > 0) {
			// The payload is written right after the header and the five params, which fill the
			// first 24 bytes.
			bBuffer.put(payload);
		}
		return backingBuffer;
	}

	/** Method to extract data from a buffer,
	 *  assuming it is the fixed-size packet
	 *  that contains a 7-element 4-byte word array.
	 *  The buffer may be followed by a payload
	 *  AFTER the simple packet.
	 * @param packet - the full byte array of the packet
	 */
	protected void extractReply(byte[] packet) {
		// The reply is the status word, then six param words (28 bytes), then an optional payload.
		// A packet shorter than 28 bytes makes ByteBuffer throw BufferUnderflowException.
		int packetLength = packet.length;
		ByteBuffer bBuffer = ByteBuffer.wrap(packet);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);
		status = bBuffer.getInt();
		for (int i = 0; i < REPLY_PARAMS-1; i += 1) {
			replyParam[i] = bBuffer.getInt();
		}
		// Get the payload if any
		int payloadLength = packetLength- SIMPLE_PARAMBLOCK_SIZE;
		// With no bytes past the param block, replyPayload keeps its previous value, which starts
		// as the shared empty array.
		if (payloadLength > 0) {
			replyPayload = new byte[payloadLength];
			bBuffer.get(replyPayload, 0, payloadLength);
		}
		// A packet takes only one reply. A second call throws here, after the fields above have
		// already been overwritten.
		setGotReply();
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);

	}

	/** Get the status code returned from linkserver for sending this packet
	 * @return the status code
	 */
	public int getRedlinkStatus() {
		return status;
	}

	public void setGotReply() {
		if (replied) {
			throw new IllegalStateException("Call to setGotReply when replied already set!");
		}
		replied = true;
	}

	public boolean hasGotReply() {
		return replied;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName());
		sb.append(": header="); //$NON-NLS-1$
		sb.append(header);
		sb.append(", params=("); //$NON-NLS-1$
		for (int p : param) {
			sb.append("0x"); //$NON-NLS-1$
			sb.append(Integer.toHexString(p));
			sb.append(',');
		}
		sb.append(") Payload=("); //$NON-NLS-1$
		sb.append(Arrays.toString(payload));
		sb.append(") - "); //$NON-NLS-1$
		if (replied) {
			sb.append("  reply: status="); //$NON-NLS-1$
			sb.append("0x"); //$NON-NLS-1$
			sb.append(Integer.toHexString(status));
			sb.append(", params=("); //$NON-NLS-1$
			for (int p : replyParam) {
				sb.append("0x"); //$NON-NLS-1$
				sb.append(Integer.toHexString(p));
				sb.append(',');
			}
			sb.append(") Payload=("); //$NON-NLS-1$
			sb.append(Arrays.toString(replyPayload));
			sb.append(")");
		} else {
			sb.append("No reply yet.");
		}
		return sb.toString();
	}

	@Override
	public int expectedReplyLength() {
		// The fixed reply is exactly the 28-byte param block. Subclasses whose replies carry a
		// payload override this.
		return SIMPLE_PARAMBLOCK_SIZE;
	}

	@Override
	public void setProbeAndCoreIndex(int probeIndex, int coreIndex) {
		// Overwrites param[0] and param[1], whatever a subclass constructor put there.
		// RedlinkClient calls this before every send.
		param[0] = probeIndex;
		param[1] = coreIndex;
	}

	/** Status for success.
	 *
	 */
	public static final int STATUS_OK = 0x0;
	/** Status for failure
	 *
	 */
	public static final int STATUS_FAIL = 0xFF;
	public static final int REDLINK_STATUS_OK = 0x00;            ///<	Success
	public static final int REDLINK_STATUS_FAIL = 0xFF;            ///<	Catchall for failure

	public static final int REDLINK_UNSUPPORTED = 0xF0;                 ///<	Member not supported by probe / DLL version


	// Probe-specific error codes
	public static final int REDLINK_PROBE_NOTFOUND = 0xA0;              ///<	No probe found
	public static final int REDLINK_PROBE_ALREADYOPEN = 0xA1;           ///<	Probe already opened
	public static final int REDLINK_PROBE_NOTOPEN = 0xA2;           	///<	A member function was called with the probe not open
	public static final int REDLINK_PROBE_INVALIDINDEX = 0xA3;          ///<	An invalid constructor index was passed to selectProbe
	public static final int REDLINK_PROBE_UNKNOWNTYPE = 0xA4;           ///<	An invalid probe type was passed to selectProbe

	public static final int REDLINK_CORE_PRIORITY0TAKEN = 0xb0;         ///<	The requested core priority is already taken
	public static final int REDLINK_CORE_NOTCONNECTED = 0xb1;           ///<	No core with that priority was connected to

	public static final int REDLINK_DWT_TAKEN = 0xC0;                    ///<	The requested data watchpoint is already configured

	public static final int REDLINK_WIRE_ACK_FAULT			= 0x05;
	public static final int REDLINK_STATUS_HWIF_TRANSFER_ERROR = 0x83; ///< There was a transfer error on the hardware interface

}
