/*
 * Feeds ITM software packets built one character at a time, then reads each stimulus port's
 * console buffer back. A port passes two filters: the ports enabled on the model, and the mask
 * given to updateStimulus for the parser. The tests show that text is kept only when both allow
 * its port.
 */
package com.ralvelor.mcuxpresso.swo.core.model.itm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.ItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * The ITM console: characters a target writes to its stimulus ports, one text per port.
 */
public class SwvItmModelTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	private static byte[] text(int port, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (char c : text.toCharArray()) {
			out.writeBytes(SwitItmPacket.generate(c, port));
		}
		return out.toByteArray();
	}

	/**
	 * The buffer is a ring, so reading starts at the oldest sequence still held, which is last -
	 * count + 1. For example, last 5 with 6 elements starts at 0.
	 */
	private static String read(IRoRingBuffer<ItmPacket> buffer) {
		StringBuilder sb = new StringBuilder();
		for (long seq = buffer.getSequenceNumber() - buffer.getNumElements() + 1; seq <= buffer.getSequenceNumber(); seq++) {
			// Every stored packet is cast to a software packet, and its payload is appended as one
			// character.
			sb.append((char) ((SwitItmPacket) buffer.getItemAtSequence(seq)).getPayload());
		}
		return sb.toString();
	}

	@Test
	public void stimulusPortTextPerPort() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		SwvItmModel itm = rig.model.getPacketConsumer(SwvItmModel.class);
		itm.setStimulusPorts(0);
		itm.setStimulusPorts(2);
		// Mask 0b101 enables ports 0 and 2 for the parser, the same two ports set on the model.
		rig.model.updateStimulus(0b101);

		// port 1 is enabled neither in the model nor in the parser's check; a word on port 2
		rig.feed(text(0, "Hel"), text(2, "ok"), text(1, "x"), text(0, "lo\n"), SwitItmPacket.generate(0x21, 2));

		assertEquals("Hello\n", read(itm.getBuffer(0)));
		// The single packet with payload 0x21 is appended after "ok", giving "ok!".
		assertEquals("ok!", read(itm.getBuffer(2)));
		assertEquals(0, itm.getBuffer(1).getNumElements());
	}

	@Test
	public void portRejectedByTheConsoleStillDecodesOnward() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		SwvItmModel itm = rig.model.getPacketConsumer(SwvItmModel.class);
		itm.setStimulusPorts(0);
		// the parser passes port 3 but the console shows only port 0: the packet's payload byte
		// 0x0B is itself a valid SWIT header of port 1 and must not be decoded
		rig.model.updateStimulus(0b1011);

		// Port 3 passes mask 0b1011 but is not enabled on the model. If its payload were parsed as
		// a header, port 1, which the mask allows, would gain entries.
		rig.feed(SwitItmPacket.generate(0x0B, 3), text(0, "A"), SwitItmPacket.generate(0x0B, 3), text(0, "B"));

		assertEquals("AB", read(itm.getBuffer(0)));
		assertEquals(0, itm.getBuffer(1).getNumElements());
		// Zero bad bytes shows that the rejected packets were consumed at their full length.
		assertEquals(0, ((com.ralvelor.mcuxpresso.swo.core.parsers.AbstractSWOParser) rig.model.getSwoParser()).getStreamStats().getBadBytes().getRunningValue());
	}
}
