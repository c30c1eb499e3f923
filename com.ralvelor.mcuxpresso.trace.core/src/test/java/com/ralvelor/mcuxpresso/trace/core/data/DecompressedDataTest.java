/*
 * Builds a disassembly cache the way a saved trace holds it, then checks two decoders against it:
 * MtbDecompressor over MTB records and ETM_3_Decompressor over an ETMv3 byte stream. Their packets
 * go into MtbDecompressedData or DecompressedData, which number the instructions and attach
 * packets and trigger positions to them. ProfileController then counts executions per function and
 * per PC. Each test makes a fresh State with an InstructionFactory over the cache before decoding,
 * and the cache builder is public so other tests can reuse it.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.constants.ISyncReason;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;
import org.junit.jupiter.api.Test;

/**
 * Jobs 3, 4 and 6: MTB records and an ETMv3 stream turned into indexed instruction lists over an
 * offline disassembly cache read from its XML memento, and the execution profile of the result.
 */
public class DecompressedDataTest {

	/**
	 * The saved cache: the code page and, for each instruction, its disassembly with function name
	 * (main at 0x1000-0x100A, exit at 0x1010, idle at 0x1100).
	 */
	public static DisInstructionCache savedCache() throws Exception {
		// The entries go into a write root that is saved as XML text and parsed again, so
		// DisInstructionCache reads a memento as it would from a saved trace rather than the
		// in-memory one.
		XMLMemento root = XMLMemento.createWriteRoot("Trace"); //$NON-NLS-1$
		IMemento dis = root.createChild(DisInstructionCache.TAG_DISASSEMBLER_CACHE);
		for (int pc : new int[] { 0x1000, 0x1002, 0x1004, 0x1006, 0x1008, 0x1010, 0x1100 }) {
			IMemento inst = dis.createChild(LoadedIInstruction.TAG_INSTRUCTION_ROOT);
			inst.putString(LoadedIInstruction.TAG_PC, Integer.toHexString(pc));
			// 0x1000 to 0x1008 are main, exactly 0x1010 is exit, and anything above is idle.
			inst.putString(LoadedIInstruction.TAG_FUNCTION_NAME, pc < 0x1010 ? "main" : pc == 0x1010 ? "exit" : "idle"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			inst.putString(LoadedIInstruction.TAG_OFFSET, "0"); //$NON-NLS-1$
			inst.putString(LoadedIInstruction.TAG_OP_CODE, "op"); //$NON-NLS-1$
			inst.putString(LoadedIInstruction.TAG_ARGUMENTS, ""); //$NON-NLS-1$
		}
		InstructionCache live = new InstructionCache(Etm3DecodeTest.codeImage());
		// Reading 0x1000 first fills the live cache from the image, so save writes that code page
		// next to the entries.
		live.get(0x1000);
		live.save(root);
		StringWriter xml = new StringWriter();
		root.save(xml);
		return new DisInstructionCache(XMLMemento.createReadRoot(new StringReader(xml.toString())), null);
	}

	static List<String> list(Instruction[] instructions) {
		List<String> out = new ArrayList<String>();
		for (Instruction i : instructions) {
			// e.g. index 4 at 0x1002 with atom U gives "4:1002U".
			out.add(i.getIndex() + ":" + Integer.toHexString(i.getPC()) + i.getAtom());
		}
		return out;
	}

	@Test
	public void mtbRecordsGiveTheExecutedRuns() throws Exception {
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		records.write(MtbTracePacket.buildPacket(0x0F00, 0x1000, false, true)); // sequence starts at 0x1000
		records.write(MtbTracePacket.buildPacket(0x1006, 0x1002, false, false)); // BNE taken back
		records.write(MtbTracePacket.buildPacket(0x1008, 0x1010, false, false)); // B to 0x1010
		State state = new State();
		DisInstructionCache cache = savedCache();
		state.setInstructionFactory(new InstructionFactory(cache));
		MtbDecompressor decompressor = new MtbDecompressor(state);
		decompressor.decompress(records.toByteArray(), new org.eclipse.core.runtime.NullProgressMonitor());
		List<Packet> packets = decompressor.getPackets();
		assertEquals(3, packets.size());
		assertEquals(0x1002, ((MtbTracePacket) packets.get(1)).getDestinationAddress());

		// The expected list stops at 0x1008: the destination 0x1010 of the last record gets no
		// instruction of its own, and every MTB instruction carries atom U.
		MtbDecompressedData data = new MtbDecompressedData(cache, packets);
		assertEquals(List.of("0:1000U", "1:1002U", "2:1004U", "3:1006U", "4:1002U", "5:1004U", "6:1006U", "7:1008U"),
				list(data.getInstructions()));
		assertTrue(data.getPackInfo(0)[0] instanceof StartOfSequenceInfoPacket);
		assertEquals(100, data.cacheProcessedAllInstructions());
	}

	@Test
	public void mtbDumpWithPartialLastRecordStillDecodes() throws Exception {
		ByteArrayOutputStream records = new ByteArrayOutputStream();
		records.write(MtbTracePacket.buildPacket(0x0F00, 0x1000, false, true));
		// The partial record must not throw: the first record still decodes and the leftover bytes
		// become an ErrorParsingPacket.
		records.write(new byte[] { 0x06, 0x10, 0x00, 0x00, 0x02 }); // five bytes of a second record
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(savedCache()));
		MtbDecompressor decompressor = new MtbDecompressor(state);
		decompressor.decompress(records.toByteArray(), new org.eclipse.core.runtime.NullProgressMonitor());
		assertEquals(0x1000, ((MtbTracePacket) decompressor.getPackets().get(0)).getDestinationAddress());
		assertTrue(decompressor.getPackets().get(1) instanceof ErrorParsingPacket);
	}

	@Test
	public void etmStreamGivesIndexedInstructionsWithPacketsAndTriggers() throws Exception {
		State generator = new State();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Compared with the stream in Etm3DecodeTest, this one adds six leading bytes and one byte
		// after the first header; the decoded run is still the same ten instructions, now with a
		// trigger position.
		stream.write(new byte[] { 0, 0, 0, 0, 0, (byte) 0x80 });
		stream.write(ISyncPacket.generate(generator, 0, ISyncReason.PERIODIC, false, 0x1001, 0));
		stream.write(new byte[] { (byte) 0x90, 0x0C, (byte) 0xC8, (byte) 0x84, (byte) 0x84 });
		stream.write(BranchAddressPacket.compressAddress(0x1100, generator));
		stream.write((byte) 0x84);

		DisInstructionCache cache = savedCache();
		State state = new State();
		state.setInstructionFactory(new InstructionFactory(cache));
		ETM_3_Decompressor decompressor = new ETM_3_Decompressor(state);
		// ETM decoding is given a null progress monitor, while the MTB tests pass a
		// NullProgressMonitor.
		decompressor.decompress(stream.toByteArray(), null);
		DecompressedData data = new DecompressedData(cache, decompressor.getPackets());

		Instruction[] instructions = data.getInstructions();
		assertEquals(10, instructions.length);
		assertEquals(9, instructions[9].getIndex());
		assertEquals(0x1100, instructions[9].getPC());
		assertEquals(Atom.N, instructions[6].getAtom());
		assertEquals(0, data.getFirstASync());
		assertEquals(0, data.getFirstISyncAfterASync());
		assertTrue(Arrays.stream(data.getPackInfo(0)).anyMatch(p -> p instanceof ISyncPacket));
		// the trigger came after the first four instructions
		assertEquals(List.of(4), data.getTriggerIndices());
		// The branch packet sits with index 8, the 0x1010 instruction, just before the 0x1100 it
		// leads to.
		assertTrue(Arrays.stream(data.getPackInfo(8)).anyMatch(p -> p instanceof BranchAddressPacket));
		assertEquals("main", cache.getInstructionRecordSync(0x1006).getInstruction().getFuntionName()); //$NON-NLS-1$
		assertEquals(100, data.cacheProcessedAllInstructions());

		// Worked count: eight of the ten instructions lie in main, but 0x1006 with atom N is left
		// out, giving 7; 0x1010 gives exit 1, 0x1100 gives idle 1, and 0x1002 ran twice around the
		// loop.
		ProfileController profile = new ProfileController(instructions, cache);
		// the BNE that was not taken (atom N) is not counted as executed
		assertEquals(Map.of("main", 7, "exit", 1, "idle", 1), profile.getFunctionCounts());
		assertEquals(2, profile.getPcCounts().get(0x1002).intValue());
	}
}
