/*
 * Generates an ETMv3 byte stream with the ISyncPacket and BranchAddressPacket encoders, decodes it
 * with ETM_3_Decompressor over the Thumb image from codeImage, and checks the decoded
 * instructions. codeImage and trace are public helpers that EtmV4DecodeTest and
 * DecompressedDataTest reuse.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.trace.core.ImageRam;
import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job 1: an ETMv3 stream made with the packet generators, decoded over a Thumb code image.
 */
public class Etm3DecodeTest {

	/** Thumb loop: MOVS r0,#0; ADDS r0,#1; CMP r0,#3; BNE 0x1002; B 0x1010; ... BX LR; ... NOP at 0x1100 */
	public static ImageRam codeImage() {
		// Everything outside the three code runs reads as zero.
		return new ImageRam().code(0x1000, 0x2000, 0x3001, 0x2803, 0xD1FC, 0xE002).code(0x1010, 0x4770)
				.code(0x1100, 0xBF00);
	}

	public static List<String> trace(List<Packet> packets) {
		List<String> out = new ArrayList<String>();
		for (Packet p : packets) {
			// Instructions are read from the packet a PHeaderPacketWrapper holds, not from the
			// wrapper itself.
			Packet actual = p instanceof PHeaderPacketWrapper ? ((PHeaderPacketWrapper) p).getActualPacket() : p;
			for (Instruction i : actual.getInstructions()) {
				// Each entry is the PC in hex followed by the atom, e.g. "1006N".
				out.add(Integer.toHexString(i.getPC()) + i.getAtom());
			}
		}
		return out;
	}

	@Test
	public void decodesAtomsAndBranchAddresses() throws Exception {
		State generator = new State();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The I-sync is given 0x1001 and the assertion below expects address 0x1000, so the low
		// bit does not reach the instruction address.
		stream.write(ISyncPacket.generate(generator, 0, ISyncReason.TRACING_ENABLED, false, 0x1001, 0));
		stream.write(new byte[] { (byte) 0x90, (byte) 0xC8, (byte) 0x84, (byte) 0x84 });
		// Uses the same generator state the I-sync was made with; decoding uses a separate State.
		stream.write(BranchAddressPacket.compressAddress(0x1100, generator));
		stream.write((byte) 0x84);

		State state = new State();
		state.setInstructionFactory(new InstructionFactory(new InstructionCache(codeImage())));
		ETM_3_Decompressor decompressor = new ETM_3_Decompressor(state);
		decompressor.decompress(stream.toByteArray(), null);
		List<Packet> packets = decompressor.getPackets();

		assertTrue(packets.get(0) instanceof ISyncPacket);
		assertEquals(0x1000, ((ISyncPacket) packets.get(0)).getInstructionAddress());
		BranchAddressPacket branch = (BranchAddressPacket) packets.get(5);
		assertEquals(0x1100, branch.getAddress());
		// The loop runs twice: 0x1006 is E the first time and N the second, then execution falls
		// through to 0x1008, reaches 0x1010 and goes on to 0x1100.
		assertEquals(List.of("1000E", "1002E", "1004E", "1006E", "1002E", "1004E", "1006N", "1008E", "1010E", "1100E"),
				trace(packets));
		// The third atom kept by the decoding state is the N one.
		assertEquals(Atom.N, state.getAtoms().get(2).getAtom());
	}

	@Test
	public void dataSuppressedHeaderDoesNotStopDecoding() throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(ISyncPacket.generate(new State(), 0, ISyncReason.TRACING_ENABLED, false, 0x1001, 0));
		stream.write(new byte[] { 0x62, (byte) 0x84 }); // data suppressed, then one E atom

		State state = new State();
		state.setInstructionFactory(new InstructionFactory(new InstructionCache(codeImage())));
		ETM_3_Decompressor decompressor = new ETM_3_Decompressor(state);
		decompressor.decompress(stream.toByteArray(), null);
		// Only the one instruction after the I-sync is expected; the data-suppressed header adds
		// none and does not stop the atom that follows.
		assertEquals(List.of("1000E"), trace(decompressor.getPackets()));
	}
}
