/*
 * Tests the Redlink client by running it against LoopbackRedlinkServer, a loopback server whose
 * target memory is a byte array based at BASE. Each test opens the server in try-with-resources,
 * points a RedlinkClient at its port and reaches memory either through RedlinkRam or by sending
 * packets directly with sendRequestBlocking. The client is disposed inside the try block, so it is
 * shut down before the server closes.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.junit.jupiter.api.Test;

/**
 * Job 1: the Redlink packet protocol client against a loopback server holding a byte image.
 */
class RedlinkClientTest {

	/**
	 * Base address of the server's byte image; index 0 of the image answers for this address.
	 */
	private static final int BASE = 0x20000000;

	@Test
	void readsAndWritesTargetMemoryPlainAndMasked() throws Exception {
		byte[] image = new byte[64];
		// The first word of the image is stored least significant byte first, so
		// RedlinkRam.read32(BASE) must return 0x11223344 only if the client keeps that byte order.
		ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN).putInt(0, 0x11223344);
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer(BASE, image)) {
			// The asserts below show how the constructor's numbers travel: the server records 2 as
			// lastProbe and 1 as lastCore, so the second argument reaches the core field and the
			// third reaches the probe field.
			RedlinkClient client = new RedlinkClient(server.getPort(), 1, 2);
			RedlinkRam ram = new RedlinkRam(client);

			assertEquals(0x11223344, ram.read32(BASE));
			assertEquals(2, server.lastProbe);
			assertEquals(1, server.lastCore);
			assertTrue(ram.writeWords(BASE + 4, 2, new int[] { 0xCAFEBABE, 0x01020304 }));
			// The words written at BASE+4 come back as raw little-endian bytes: 0xCAFEBABE gives
			// BE BA FE CA, and 0x01020304 gives 04 03 02 01.
			assertArrayEquals(new byte[] { (byte) 0xBE, (byte) 0xBA, (byte) 0xFE, (byte) 0xCA, 4, 3, 2, 1 },
					ram.readWords(BASE + 4, 2));

			// masked write: only the mask's bits take the new value
			MaskedWriteRedlinkPacket masked = new MaskedWriteRedlinkPacket(BASE, 4, 0xAABBCCDD, 0x00FF00FF,
					new DataRequestMonitor<>(ImmediateExecutor.getInstance(), null));
			// Worked value: the old word 0x11223344 keeps its bits outside the mask, giving
			// 0x11003300, and the new value contributes its bits inside the mask, giving
			// 0x00BB00DD. Together they make 0x11BB33DD.
			assertTrue(client.sendRequestBlocking(masked));
			assertEquals(AbstractRedlinkPacket.REDLINK_STATUS_OK, masked.getRedlinkStatus());
			assertEquals(0x11BB33DD, ram.read32(BASE));

			// BASE+8 holds 0x01020304, the second word written above. The packet is built with a
			// null monitor.
			RepeatedReadRedlinkPacket repeated = new RepeatedReadRedlinkPacket(BASE + 8, 2, null);
			assertTrue(client.sendRequestBlocking(repeated));
			// The same four bytes appear twice, so a repeated read with a count of 2 reads one
			// address twice and does not walk forward to BASE+12.
			assertArrayEquals(new byte[] { 4, 3, 2, 1, 4, 3, 2, 1 }, repeated.getData());

			// a failing status code reaches the caller with the address
			InterruptedException e = assertThrows(InterruptedException.class, () -> ram.read32(BASE + 0x1000));
			// BASE+0x1000 lies outside the 64-byte image. The server answers with the
			// invalid-parameter status, and RedlinkRam turns that into an InterruptedException
			// whose message carries the status code and the address as eight hex digits.
			assertTrue(e.getMessage().contains("Status=" + ServerStatusCodes.STATUS_API_INVALID_PARAMETER.code));
			assertTrue(e.getMessage().contains("Address=0x20001000"));
			client.dispose();
		}
	}

	@Test
	void blockReadsAboveTheServerPayloadAreSplit() throws Exception {
		// 5000 words is 20000 bytes, more than the client may ask for in one packet, so readWords
		// must split the read and join the pieces in order.
		byte[] image = new byte[5000 * 4];
		for (int i = 0; i < image.length; i++) {
			// Each byte is i*7 cut to 8 bits, so bytes differ by position and a chunk that is
			// misplaced or repeated fails the comparison.
			image[i] = (byte) (i * 7);
		}
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer(BASE, image)) {
			RedlinkClient client = new RedlinkClient(server.getPort(), 0, 0);
			assertArrayEquals(image, new RedlinkRam(client).readWords(BASE, 5000));
			client.dispose();
		}
	}

	@Test
	void blockReadOfAnUnreadableAddressFails() throws Exception {
		// The image is only 64 bytes long, so the block read at BASE+0x1000 fails on its first
		// chunk.
		try (LoopbackRedlinkServer server = new LoopbackRedlinkServer(BASE, new byte[64])) {
			RedlinkClient client = new RedlinkClient(server.getPort(), 0, 0);
			InterruptedException e = assertThrows(InterruptedException.class, () -> new RedlinkRam(client).readWords(BASE + 0x1000, 2));
			assertTrue(e.getMessage().contains("Address=0x20001000"));
			client.dispose();
		}
	}
}
