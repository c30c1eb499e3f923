package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.trace.core.data.Etm3DecodeTest;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionCache;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job 2: an ETMv4 stream (trace info, long and short T32 addresses, atom packets) decoded over the same Thumb
 * code image.
 */
public class EtmV4DecodeTest {

	@Test
	public void decodesAtomsAndAddressPackets() {
		byte[] stream = { 0x01, 0x00, // trace info, no sections
				(byte) 0x9B, 0x00, 0x10, 0x00, 0x00, // long address IS1 0x1000
				(byte) 0xFF, (byte) 0xF7, (byte) 0xFB, (byte) 0xF7, // EEE, E, EEN, E
				(byte) 0x96, (byte) 0x80, 0x11, // short address IS1, two bytes: 0x1100
				(byte) 0xF7, //
				(byte) 0x96, 0x02, // short address IS1, one byte: 0x1104
				(byte) 0xF7 };
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(new InstructionCache(Etm3DecodeTest.codeImage())));
		ETM_v4_Decompressor decompressor = new ETM_v4_Decompressor(state);
		decompressor.decompress(stream, null);
		List<Packet> packets = decompressor.getPackets();

		assertTrue(packets.get(0) instanceof TraceInfoPacket);
		assertTrue(packets.get(1) instanceof LongAddressPacket);
		assertTrue(packets.get(6) instanceof ShortAddressPacket);
		assertTrue(packets.get(8) instanceof ShortAddressPacket);
		assertEquals(10, packets.size());
		assertEquals(List.of("1000E", "1002E", "1004E", "1006E", "1002E", "1004E", "1006N", "1008E", "1100E", "1104E"),
				Etm3DecodeTest.trace(packets));
	}

	private static List<String> decode(byte[] stream) {
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(new InstructionCache(Etm3DecodeTest.codeImage())));
		ETM_v4_Decompressor decompressor = new ETM_v4_Decompressor(state);
		decompressor.decompress(stream, null);
		return Etm3DecodeTest.trace(decompressor.getPackets());
	}

	@Test
	public void format5AtomHeaderGivesFiveNotExecuted() {
		// long address 0x1000, then one atom header for N, N, N, N, N
		assertEquals(List.of("1000N", "1002N", "1004N", "1006N", "1008N"),
				decode(new byte[] { (byte) 0x9B, 0x00, 0x10, 0x00, 0x00, (byte) 0xD5 }));
	}

	@Test
	public void longAddressesIn64BitFormatAreOnePacketEach() {
		// long addresses, 64-bit: IS0, then IS1 0x1000, both with bits 63:32 zero; then E
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(new InstructionCache(Etm3DecodeTest.codeImage())));
		ETM_v4_Decompressor decompressor = new ETM_v4_Decompressor(state);
		decompressor.decompress(new byte[] { (byte) 0x9D, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, //
				(byte) 0x9E, 0x00, 0x10, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xF7 }, null);
		assertEquals(3, decompressor.getPackets().size());
		assertEquals(List.of("1000E"), Etm3DecodeTest.trace(decompressor.getPackets()));
	}

	@Test
	public void fullAddressesReplaceTheLastAddress() {
		assertEquals(List.of("1100E", "1010E", "1000E"), decode(new byte[] { //
				(byte) 0x9B, 0x00, 0x11, 0x00, 0x00, (byte) 0xF7, // long address 0x1100, E
				(byte) 0x83, 0x08, 0x10, 0x00, 0x00, 0x00, (byte) 0xF7, // address with context 0x1010, E
				(byte) 0x9B, 0x00, 0x10, 0x00, 0x00, (byte) 0xF7 })); // long address 0x1000, E
	}

	@Test
	public void qPacketAddressesSetThePc() {
		assertEquals(List.of("1100E", "1010E"), decode(new byte[] { //
				(byte) 0x9B, 0x00, 0x10, 0x00, 0x00, // long address 0x1000
				(byte) 0xA0, 0x01, // Q, exact match address, count 1
				(byte) 0xA6, (byte) 0x80, 0x11, 0x01, (byte) 0xF7, // Q, two-byte short address 0x1100, count 1; E
				(byte) 0xAB, 0x08, 0x10, 0x00, 0x00, 0x01, (byte) 0xF7 })); // Q, four-byte address 0x1010, count 1; E
	}
}
