/*
 * Decodes a GTS1 and a GTS2 packet with the same last byte 0x1F and checks that only the kind's
 * bit count of that byte reaches the timestamp.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Global timestamps: the last byte of a full-length packet carries 5 bits in a GTS1 (low part)
 * and 1 bit in a GTS2 (high part).
 */
public class GlobalTimestampItmPacketTest {

	@Test
	public void lastByteMaskDependsOnThePacketKind() throws Exception {
		byte[] gts1 = { (byte) 0x94, (byte) 0x80, (byte) 0x80, (byte) 0x80, 0x1F };
		byte[] gts2 = { (byte) 0xB4, (byte) 0x80, (byte) 0x80, (byte) 0x80, 0x1F };

		ItmPacket low = ItmPacketFactory.decodeNextPacket(gts1, 0, null);
		ItmPacket high = ItmPacketFactory.decodeNextPacket(gts2, 0, null);

		assertEquals(5, low.getLength());
		// The three 0x80 bytes give 21 zero bits, so the last byte lands at bit 21: 0x1F kept to 5
		// bits gives 0x1F<<21 = 0x3E00000, kept to 1 bit gives 1<<21 = 0x200000.
		assertTrue(low.toString().endsWith("Globaltimestamp: 3e00000 LOW "), low::toString); //$NON-NLS-1$
		assertTrue(high.toString().endsWith("Globaltimestamp: 200000 HIGH "), high::toString); //$NON-NLS-1$
	}
}
