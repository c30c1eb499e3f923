/*
 * Starts a rig with the blinky disassembly, enables profiling and feeds eight PC samples. It then
 * checks per-function sample counts, main's share of all samples, and main's halfword coverage.
 */
package com.ralvelor.mcuxpresso.swo.core.model.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtPcSampleItmPacket;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;
import com.ralvelor.mcuxpresso.swo.core.util.disassembly.SwvFunctionStats;

/**
 * PC-sample profiling: samples per function of the objdump disassembly.
 */
public class SwvProfileModelTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	@Test
	public void samplesPerFunction() throws Exception {
		// the parser takes the PC ranges of the image's functions (it checks samples against them)
		rig = new SwoRig("/blinky.dis").start(96_000_000, 96_000_000); //$NON-NLS-1$
		assertTrue(rig.model.enableComponent(SwvComponent.PROFILE, true));
		SwvProfileModel profile = rig.model.getPacketConsumer(SwvProfileModel.class);

		// main (0x10c..0x116) three times, delay twice, then a sleeping core and a PC in no function
		rig.feed(DwtPcSampleItmPacket.generate(0x10e), DwtPcSampleItmPacket.generate(0x118), DwtPcSampleItmPacket.generate(0x110),
				DwtPcSampleItmPacket.generate(0x11a), DwtPcSampleItmPacket.generate(0x10e), DwtPcSampleItmPacket.generate(0),
				DwtPcSampleItmPacket.generate(0x400), DwtPcSampleItmPacket.generate(0x10c));

		Map<String, Long> counts = new TreeMap<>();
		Map<String, SwvFunctionStats> functions = new TreeMap<>();
		for (SwvFunctionStats stats : profile.getFunctionStats()) {
			counts.put(stats.getFunction().getName(), stats.getSampleCount());
			functions.put(stats.getFunction().getName(), stats);
		}
		// The sample at PC 0 is filed as sleeping, and the one at 0x400, outside every function,
		// is filed under no name. So the counts total 7 of the 8 samples, and main gets 0x10e
		// twice, 0x110 and 0x10c.
		assertEquals(Map.of("main", 4L, "delay", 2L, "<Sleeping>", 1L), counts); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		SwvFunctionStats main = functions.get("main"); //$NON-NLS-1$
		// The share divides by the 7 counted samples: 4 × 100 / 7 = 57 after truncation. Coverage
		// counts distinct halfwords, so the repeat at 0x10e adds nothing and 4 of 6 gives 66.
		assertEquals(4L * 100 / 7, (long) main.getCumulativeSamplePercent());
		// 0x10c, 0x10e and both halves of the bl at 0x110 out of the 6 halfwords
		assertEquals(4 * 100 / 6, (int) main.getCoveragePercent());
	}
}
