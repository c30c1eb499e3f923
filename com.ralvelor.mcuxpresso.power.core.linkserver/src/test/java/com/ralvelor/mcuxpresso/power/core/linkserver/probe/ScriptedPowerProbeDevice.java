/*
 * Stands in for the HID probe in tests by overriding write, readTimeout and close of hidapi's
 * HIDDevice. Each write records a copy of the packet and decodes its header byte. That header
 * chooses the single pending reply that the next readTimeout hands back and then clears. Tests
 * steer the replies through the volatile fields and the two report queues. averageReport and
 * detailReport build the probe's two data report layouts for those queues and for the generator.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.codeminders.hidapi.HIDDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.IntFunction;

/**
 * Plays the HID power probe: answers each request packet the way the probe firmware does. Data
 * requests are answered from a queue of reports, or by a generator given the configured source byte.
 */
class ScriptedPowerProbeDevice extends HIDDevice {

	/**
	 * Copies of every packet, in write order; a synchronized list, since writes may come from a
	 * collection thread.
	 */
	final List<byte[]> written = Collections.synchronizedList(new ArrayList<byte[]>());
	final ConcurrentLinkedQueue<byte[]> dataReports = new ConcurrentLinkedQueue<byte[]>();
	final ConcurrentLinkedQueue<byte[]> swoReports = new ConcurrentLinkedQueue<byte[]>();
	volatile IntFunction<byte[]> dataGenerator;
	/**
	 * The count returned for a discovery request (source 0xFF).
	 */
	volatile int sources = 3;
	volatile int configReturnCode = 1;
	/**
	 * -1 means the requested baud is echoed back; any other value is answered instead.
	 */
	volatile int swoBaudReply = -1;
	/**
	 * Holds the last source byte configured other than 0xFF, 0xF0 included; the generator receives
	 * it, and it starts at -1.
	 */
	volatile int configuredSource = -1;
	volatile boolean closed;
	/**
	 * At most one reply is pending; a new write replaces one that was not read.
	 */
	private byte[] reply;

	ScriptedPowerProbeDevice() {
		super(0);
	}

	@Override
	public synchronized int write(byte[] packet) {
		written.add(packet.clone());
		// Byte 0 is the HID report id and is skipped; multi-byte fields are little endian.
		ByteBuffer in = ByteBuffer.wrap(packet, 1, packet.length - 1).order(ByteOrder.LITTLE_ENDIAN);
		byte header = in.get();
		switch (header) {
		case 0x1F: {
			int source = in.get() & 0xFF;
			if (source == 0xFF) {
				reply = le(0x1F, sources);
			} else {
				configuredSource = source;
				reply = le(0x1F, configReturnCode);
			}
			break;
		}
		case 0x1E: {
			byte[] next = dataReports.poll();
			if (next == null && dataGenerator != null) {
				next = dataGenerator.apply(configuredSource);
			}
			// When neither a queued report nor the generator has one, the bare 0x1E header stands
			// for no data.
			reply = next != null ? next : new byte[] { 0x1E };
			break;
		}
		case 0x01: {
			int baud = in.getInt();
			reply = le(0x01, swoBaudReply == -1 ? baud : swoBaudReply);
			break;
		}
		case 0x02: {
			byte[] next = swoReports.poll();
			// Without a queued report, the SWO reply is header 0x04 with a zero length.
			reply = next != null ? next : new byte[] { 0x04, 0, 0, 0, 0 };
			break;
		}
		default:
			// Unknown headers leave no reply, so the next read returns 0 bytes.
			reply = null;
		}
		// Every write is reported as complete.
		return packet.length;
	}

	@Override
	public synchronized int readTimeout(byte[] buf, int milliseconds) {
		if (reply == null) {
			return 0;
		}
		// A reply longer than buf is cut to fit, and clearing it means a second read returns 0.
		int n = Math.min(buf.length, reply.length);
		System.arraycopy(reply, 0, buf, 0, n);
		reply = null;
		return n;
	}

	@Override
	public void close() {
		closed = true;
	}

	private static byte[] le(int header, int value) {
		// Five bytes, a header followed by a little-endian int: le(0x1F, 3) gives 1F 03 00 00 00.
		return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) header).putInt(value).array();
	}

	/** An average (0x5E) report for a source: records of time, sum, min, max for 679 samples each. */
	static byte[] averageReport(int sourceByte, long firstTime, int records, int meanCode) {
		// Two header bytes, then 10 bytes for each record.
		ByteBuffer b = ByteBuffer.allocate(2 + 10 * records);
		b.put((byte) 0x5E).put((byte) sourceByte);
		for (int i = 0; i < records; i++) {
			// Each record's sum is meanCode * 679 and its min and max equal meanCode, so the
			// record averages exactly meanCode.
			b.put(com.ralvelor.mcuxpresso.power.core.model.AverageDataPoint.makePacket(firstTime + i, meanCode * 679, meanCode, meanCode));
		}
		return b.array();
	}

	/** A 1024-byte detail (0x9E) report holding 679 samples of one code. */
	static byte[] detailReport(long startUs, int sourceByte, int code) {
		byte[] b = new byte[1024];
		b[0] = (byte) 0x9E;
		ByteBuffer.wrap(b, 1, 4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) startUs);
		// The source sits in the high nibble of byte 5, and the first sample's low nibble shares
		// that byte.
		b[5] = (byte) (sourceByte << 4);
		for (int i = 0; i < 679; i++) {
			// Each pair of 12-bit samples fills three bytes from base. An even sample puts its low
			// nibble into b[base] and its top 8 bits into b[base + 1]; for code 0x123 that is 3
			// and 0x12. An odd sample puts its low 8 bits into b[base + 2] and its top 4 bits into
			// the high nibble of b[base + 3], which is the next pair's first byte. Sample 678 ends
			// at b[1023].
			int base = 5 + 3 * (i / 2);
			if ((i & 1) == 0) {
				b[base] |= (byte) (code & 0xF);
				b[base + 1] = (byte) (code >> 4);
			} else {
				b[base + 2] = (byte) code;
				b[base + 3] |= (byte) ((code >> 4) & 0xF0);
			}
		}
		return b;
	}
}
