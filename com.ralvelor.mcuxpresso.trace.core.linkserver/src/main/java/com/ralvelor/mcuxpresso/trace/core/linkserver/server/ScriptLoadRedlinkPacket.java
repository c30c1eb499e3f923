package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** A script load and run Redlink packet. */
public class ScriptLoadRedlinkPacket extends AbstractRedlinkPacket {

	/** The passed in request monitor. */
	private final DataRequestMonitor<ScriptLoadRedlinkPacket> drm;
	private String replyString;

	/**
	 * Constructor.
	 * 
	 * @param inputFilename name of input file
	 * @param scriptFilename name of script file
	 * @param drm the request monitor
	 */
	public ScriptLoadRedlinkPacket(final String inputFilename, final String scriptFilename,
			final DataRequestMonitor<ScriptLoadRedlinkPacket> drm) {
		// command header
		header = RedlinkPacketTypes.SCRIPTLOADRUNWITHVARSTOSTRING.getId();
		// these parameters are not used here, so set to 0
		param[0] = 0;
		param[1] = 0;
		param[2] = 0;
		param[3] = 0;
		// Now build the payload
		payload = buildPayload(inputFilename, scriptFilename);
		this.drm = drm;
	}

	/**
	 * The payload is three NUL-terminated UTF-8 strings: the input name, the input name again,
	 * then the script name. E.g. "a" and "s" give a\0a\0s\0, 6 bytes. More than 16384 bytes in
	 * total throws BufferOverflowException, and a null name throws NullPointerException.
	 */
	private byte[] buildPayload(final String inputFilename, final String scriptFilename) {
		// Not sure the size here is ideal - not documented!?!?!?
		final ByteBuffer buffer = ByteBuffer.allocate(16384);
		for (final String input : new String[] { inputFilename, inputFilename, scriptFilename }) {
			byte[] inputBytes;
			try {
				inputBytes = input.getBytes("UTF-8");
			} catch (final UnsupportedEncodingException e) {
				// Only UTF 8 supported - stuff it
				inputBytes = new byte[0];
			}
			buffer.put(inputBytes);
			buffer.put((byte) 0);
		}
		// Only the written part of the buffer is copied out, so the payload has no trailing
		// padding.
		final int size = buffer.position();
		final byte[] result = new byte[size];
		System.arraycopy(buffer.array(), 0, result, 0, size);

		return result;
	}

	/** Called by the SocketRequest to handle the reply. Sets status and data
	 * based on the reply, and calls the request monitor. */
	@Override
	public void handleReply(final byte[] packet) {
		extractReply(packet);
		// replyString stays null until a reply is handled, and also after a failure.
		replyString = this.bytesToString();
		// drm is required in this class; a null monitor would throw here and in handleFailure.
		drm.done(this);
	}

	/** Get the string that the script load produced */
	public String getReplyString() {
		return replyString;
	}

	/** Convert the payload byte array to UTF-8 strings.
	 * 
	 * @return
	 */
	public String bytesToString() {

		String str;
		try {
			// The whole reply payload is decoded, including any trailing NUL bytes.
			str = new String(replyPayload, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			str = "Unsupported Encoding - UTF-8 o_O";
			e.printStackTrace();
		}
		return str;
	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to read block.", exception));
	}

	/**
	 * -1 marks a reply whose length is not known in advance.
	 */
	@Override
	/** We don't know the length of the reply, so return -1 for this */
	public int expectedReplyLength() {
		return -1;
	}

}
