/*
 * Decodes a raw SWO byte stream into ITM packets, stamps them with times and hands them on. parse
 * queues work on the inherited executor that buffers the data, processes the buffer and counts a
 * full buffer, while parsePackets does the decoding itself. Bytes left after the last accepted
 * packet are kept in remaining and prefixed to the next call's buffer, so a packet split across
 * two transfers is decoded once it is whole. Timestamps need swoTimestampParser to have set the
 * probe start time and duration first; until then both stay -1 and packets go out unstamped.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.swo.core.model.ISwoTraceModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacketFactory;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.UnrecognisedPacketException;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class BaseSWOParser extends AbstractSWOParser {
	/** On occasions we may get a few extra bytes, this buffer will hold them */
	private byte[] remaining = new byte[0];

	/**
	 * Total bytes of decoded packets, counted only in development mode.
	 */
	private int overallSize;

	/**
	 * Probe time of the first byte in the current buffer; -1 until swoTimestampParser runs.
	 */
	private double initialProbeTimestamp = -1;

	/**
	 * Time the current buffer spans, read as an unsigned 32-bit value; -1 means unknown, which
	 * turns off packet timestamps.
	 */
	private long duration = -1;

	private double accuracy = 0;

	public BaseSWOParser(ISwoTraceModel model) {
		super(model);
	}

	public void parse(final byte[] data) {
		parseExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					appendDataToBuffer(data, 0, true);
					processBuffer();
					updateFullBufferStatistic();
				} catch (Exception e) {
					Reporter.log(e);
				}
			}
		});
	}

	@Override
	public void parsePackets(byte[] buffer) throws Exception {
		int badBytes = 0;
		Map<Integer, String> errors = new LinkedHashMap<>();
		int lastValidOffset = 0;
		int lastValidLength = 0;
		AbstractDwtCoreSightComponent dwtCsc = getDwtCscOrMtbDwtCsc();
		if (buffer == null || buffer.length == 0) {
			return;
		}
		// Time per byte, taken over the new bytes only, before remaining is prefixed: a duration
		// of 1000 over 100 bytes gives 10.
		double byteDuration = duration != -1 ? (double) duration / buffer.length : -1;
		boolean initPacketTimestamp = true;
		double packetTimestamp = -1;
		int remainingLength = remaining.length;
		// if we still have remaining bytes from our last packet decode, put them
		// together with the buffer
		if (remaining.length != 0) {
			byte[] temp = new byte[buffer.length + remaining.length];
			System.arraycopy(remaining, 0, temp, 0, remaining.length);
			System.arraycopy(buffer, 0, temp, remaining.length, buffer.length);
			buffer = temp;
			remaining = new byte[0];
		}
		int offset = 0;
		while (offset < buffer.length) {
			try {
				ItmPacket packet = ItmPacketFactory.decodeNextPacket(buffer, offset, dwtCsc);
				if (packet != null && initialProbeTimestamp != -1 && byteDuration != -1) {
					if (initPacketTimestamp) {
						// The first packet's time counts up to its last byte, less the
						// carried-over bytes that belonged to the previous buffer: with
						// byteDuration 10, a 3-byte packet and no carry-over, it is start + 20; a
						// following 5-byte packet then adds 50.
						packetTimestamp = initialProbeTimestamp
								+ Math.round((packet.getLength() - 1 - remainingLength) * byteDuration);
						initPacketTimestamp = false;
					} else {
						packetTimestamp += (double) Math.round(packet.getLength() * byteDuration);
					}
					packet.setPacketTimestamp(packetTimestamp, accuracy);
				}
				// A packet is accepted when no check visitor is set or the visitor approves it;
				// only accepted packets move the point up to which bytes count as consumed.
				if (packet != null && ((checkVisitor == null) || packet.check(checkVisitor))) {
					lastValidOffset = offset;
					lastValidLength = packet.getLength();
					processGoodPacket(packet);
				} else if (packet != null) {
					unexpectedPacketHistogram.sawPacket(packet);
				}
				if (Platform.inDevelopmentMode()) {
					StringBuffer strBuffer = new StringBuffer();
					for (int i = offset; i < (offset + packet.getLength()); i++) {
						strBuffer.append(Integer.toHexString(0xff & buffer[i]) + " ");
					}
					overallSize += packet.getLength();
				}
				offset += packet.getLength();
			} catch (UnrecognisedPacketException e) {
				if (Platform.inDevelopmentMode()) {
					StringBuffer bf = new StringBuffer();
					String message;
					if (e.getMessage() != null) {
						bf.append(e.getMessage());
						message = "UnrecognisedPacketException: " + bf.toString() + " data: "
								+ Integer.toHexString(buffer[offset]) + " (offset=" + offset + ")";
					} else {
						message = "UnrecognisedPacketException: " + bf.toString() + " data: "
								+ Integer.toHexString(buffer[offset]) + " (offset=" + offset + ")";
					}
					errors.put(offset, message);
				}
				badBytes++;
				offset++;
				lastPacket = null;
			} catch (IndexOutOfBoundsException e) {
				// assume anything remaining means the last packet was
				// incomplete
				break;
			}
		}
		// Everything after the end of the last accepted packet is carried over; when none was
		// accepted, the whole buffer is, because both markers stay 0.
		remainingLength = buffer.length - (lastValidLength + lastValidOffset);
		if (remainingLength != 0) {
			// Assume remaining data is a partial packet, and keep it until we get the rest
			remaining = new byte[remainingLength];
			System.arraycopy(buffer, lastValidOffset + lastValidLength, remaining, 0, remainingLength);
			// The tail's length is taken off the bad-byte count because those bytes are decoded
			// again next call: 5 bad bytes with a 3-byte tail add 2.
			if (badBytes > remainingLength) {
				streamStats.addBadBytes(badBytes - remainingLength);
			}
		} else {
			// remaining bytes = 0
			remaining = new byte[0];
			if (badBytes > 0) {
				streamStats.addBadBytes(badBytes);
			}
		}
		// report unrecognised bytes that were followed by a valid packet
		if (Platform.inDevelopmentMode()) {
			for (Map.Entry<Integer, String> entry : errors.entrySet()) {
				// Only offsets before the last accepted packet are reported; later ones may be the
				// start of a partial packet.
				if (entry.getKey() < lastValidOffset) {
					Reporter.log(new Status(Status.WARNING, "com.ralvelor.mcuxpresso.swo.core", entry.getValue()));
				}
			}
		}
		tellConsumersBatchComplete();
	}

	/**
	 * lost is passed after empty, so the argument order here differs from this method's parameter
	 * list.
	 */
	public void updateAllStatistics(long full, long lost, long partial, long empty, long fullAnalog,
			long emptyAnalog) {
		streamStats.addMixedBuffers(full, partial, empty, lost, fullAnalog, emptyAnalog);
	}

	public void updateFullBufferStatistic() {
		streamStats.addFullBuffer();
	}

	/**
	 * Reads at least 12 little-endian bytes: an unsigned 64-bit start time, then an unsigned
	 * 32-bit duration. A shorter array makes ByteBuffer throw BufferUnderflowException.
	 */
	protected void swoTimestampParser(byte[] buffer) {
		ByteBuffer buff = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
		long timeCopy = buff.getLong();
		BigInteger tempTime = BigInteger.valueOf(timeCopy);
		// A negative long means the top bit was set, so adding 2^64 gives the unsigned value: -1
		// becomes 18446744073709551615 before conversion to double.
		if (tempTime.compareTo(BigInteger.ZERO) < 0) {
			tempTime = tempTime.add(BigInteger.ONE.shiftLeft(64));
		}
		initialProbeTimestamp = tempTime.doubleValue();
		duration = buff.getInt() & 0xFFFFFFFFL;
	}

}
