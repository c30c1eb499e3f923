/*
 * Checks the stream statistics of a started SWO model: two buffers are dispatched as a probe hands
 * them over, one poll parses them, and updateStats passes in the probe's buffer counts.
 */
package com.ralvelor.mcuxpresso.swo.core.model.stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.SwitItmPacket;
import com.ralvelor.mcuxpresso.swo.core.parsers.AbstractSWOParser;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * Stream statistics of the buffers a probe hands over: good, bad and per-consumer bytes and the
 * buffer counts the probe reports.
 */
public class SwvStreamStatsModelTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	@Test
	public void bytesAndBuffersOfTheStream() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		SwvItmModel itm = rig.model.getPacketConsumer(SwvItmModel.class);
		itm.setStimulusPorts(0);
		rig.model.updateStimulus(1);
		// Waits until the parser has run the registrations the stimulus change queued.
		rig.sync();
		SwvStreamStatsModel stats = ((AbstractSWOParser) rig.model.getSwoParser()).getStreamStats();

		// two buffers from the probe: a 2-byte and a 3-byte SWIT, a byte of no packet (DWT
		// discriminator 3) and the start of a packet kept for the next buffer
		byte[] first = SwitItmPacket.generate('a', 0);
		byte[] second = new byte[] { 0x1D, 0x02, 0x61, 0x0A, 0x00 };
		rig.model.dispatchData(first);
		rig.model.dispatchData(second);
		rig.model.poll();
		rig.model.updateStats(2, 1, 0, 3, 0, 0);

		// Good 5 = 2 + 3 from the two SWITs, bad 1 for the byte of no packet; the held byte counts
		// in none of the three.
		assertEquals(List.of(5L, 1L, 0L), List.of(stats.getGoodBytes().getRunningValue(), stats.getBadBytes().getRunningValue(),
				stats.getUnconsumedBytes().getRunningValue()));
		// Both SWITs go to the ITM model, so all 5 good bytes are counted for it.
		assertEquals(5L, stats.getBytesByConsumer().get(itm).getRunningValue());
		// These echo the first, second and fourth arguments of updateStats: 2, 1 and 3.
		assertEquals(List.of(2L, 1L, 3L), List.of(stats.getFullBuffers().getRunningValue(), stats.getLostBuffers().getRunningValue(),
				stats.getEmptyBuffers().getRunningValue()));
	}
}
