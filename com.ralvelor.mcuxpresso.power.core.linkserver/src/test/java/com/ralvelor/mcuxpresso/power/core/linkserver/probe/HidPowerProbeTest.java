/*
 * Walks a HidPowerProbe through its whole request cycle against ScriptedPowerProbeDevice:
 * discovery, source configuration, data requests, SWO setup and reads, disabling, and disposal.
 * Each step checks the bytes of the packet the probe wrote last, and then how the probe treated
 * the scripted reply. The scripted device holds one pending reply per write, so every call pairs
 * one request with one answer.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The HID power probe protocol, played by a scripted device.
 */
class HidPowerProbeTest {

	private final LinkServerCurrentData data = new LinkServerCurrentData();
	private final ScriptedPowerProbeDevice device = new ScriptedPowerProbeDevice();

	/**
	 * Returns the first length bytes of the packet written last; the remaining bytes of the
	 * 1024-byte packet are ignored.
	 */
	private byte[] lastWritten(int length) {
		byte[] packet = device.written.get(device.written.size() - 1);
		return Arrays.copyOf(packet, length);
	}

	/**
	 * Casting truncates each int to its low byte, so 0xFF and 0xC2 can be written as plain ints.
	 */
	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	@Test
	void discoveryConfigureDataRequestAndSwoFollowTheProtocol() {
		data.deleteData();
		HidPowerProbe probe = new HidPowerProbe(device, data);
		// discovery: report 0, config header, source 0xFF, period 0; the reply's u32 is the source count
		assertEquals(3, probe.getAvailableSources());
		assertEquals(1024, device.written.get(0).length);
		assertArrayEquals(bytes(0, 0x1F, 0xFF, 0, 0, 0, 0), lastWritten(7));

		// configure the target current (source byte 1) at 200000 samples/s
		MeasurementSource target = data.getSources()[1];
		((AbstractMeasurementSource) target).setSenseResistor(8.2);
		assertTrue(probe.configurePowerProbe(target, true, 200000, false));
		// 200000 is 0x00030D40, sent little endian as 40 0D 03 00 after the source byte.
		assertArrayEquals(bytes(0, 0x1F, 1, 0x40, 0x0D, 0x03, 0x00), lastWritten(7));
		// 1,000,000 us / 200000 samples per second = 5 us between samples.
		assertEquals(5, target.getTimeDelta());
		assertTrue(probe.getEnabledSources().contains(target));

		// data request answered with an average report, then with "no data"
		device.dataReports.add(ScriptedPowerProbeDevice.averageReport(1, 100, 3, 1000));
		probe.updateFromProbe();
		assertArrayEquals(bytes(0, 0x1E), lastWritten(2));
		assertEquals(1, probe.getSummaryBufferCount());
		assertEquals(target.getConversionFactor() * 1000, target.getAverageData().getRunningAverage(), 1e-12);
		// With the queue empty and no generator set, the device answers with the bare 0x1E reply.
		// The buffer count stays 1 and the sample total stays 3 * 679.
		probe.updateFromProbe();
		assertEquals(1, probe.getSummaryBufferCount());
		assertEquals(3 * 679, target.getAverageData().getTotalSamples());

		// SWO: the configured baud must be echoed
		assertTrue(probe.configureSwo(115200));
		// 115200 is 0x0001C200, sent little endian as 00 C2 01 00.
		assertArrayEquals(bytes(0, 0x01, 0x00, 0xC2, 0x01, 0x00), lastWritten(6));
		// The device now answers 9600 whatever it is sent, so the echoed value differs and
		// configureSwo fails.
		device.swoBaudReply = 9600;
		assertFalse(probe.configureSwo(115200));

		// The 0x82 report comes back as a full 1024-byte buffer, and the 0x04 report comes back
		// with at least its first seven bytes.
		device.swoReports.add(bytes(0x82, 7, 'a', 'b'));
		device.swoReports.add(bytes(0x04, 0, 2, 0, 0, 'x', 'y'));
		byte[] full = probe.requestSwo();
		assertArrayEquals(bytes(0, 0x02), lastWritten(2));
		assertEquals(1024, full.length);
		assertArrayEquals(bytes(0x82, 7, 'a', 'b'), Arrays.copyOf(full, 4));
		assertArrayEquals(bytes(0x04, 0, 2, 0, 0, 'x', 'y'), Arrays.copyOf(probe.requestSwo(), 7));
		assertEquals(0, probe.requestSwo().length); // empty partial buffer

		// disabling sends source 0xF0 and clears the sources; a refused configuration fails
		assertTrue(probe.configurePowerProbe(null, false, 200000, false));
		assertArrayEquals(bytes(0, 0x1F, 0xF0), lastWritten(3));
		assertTrue(probe.getEnabledSources().isEmpty());
		// From here on a configuration request is answered with 0, which the probe takes as
		// refused, so no source stays enabled.
		device.configReturnCode = 0;
		assertFalse(probe.configurePowerProbe(target, true, 100000, false));
		assertTrue(probe.getEnabledSources().isEmpty());

		probe.dispose();
		assertTrue(device.closed);
	}

	@Test
	void withoutDeviceOrDiscoveryReplyInitFails() {
		assertFalse(new HidPowerProbe(null, data).init());
		// This device's write never sets a reply, so readTimeout returns 0 bytes and discovery
		// gets no answer.
		ScriptedPowerProbeDevice silent = new ScriptedPowerProbeDevice() {
			@Override
			public synchronized int write(byte[] packet) {
				return packet.length;
			}
		};
		assertFalse(new HidPowerProbe(silent, data).init());
	}
}
