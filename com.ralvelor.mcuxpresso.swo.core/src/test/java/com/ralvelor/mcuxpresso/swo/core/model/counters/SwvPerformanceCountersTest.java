/*
 * Feeds three DWT counter-event packets into a started rig, then reads the per-event overflow
 * totals back from the performance-counter consumer.
 */
package com.ralvelor.mcuxpresso.swo.core.model.counters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtCounterEventItmPacket;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;

/**
 * Performance counters: each counter-event bit is one wrap of the target's 8-bit counter.
 */
public class SwvPerformanceCountersTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	@Test
	public void counterEventsAddOneWrapEach() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		SwvPerformanceCounters counters = rig.model.getPacketConsumer(SwvPerformanceCounters.class);

		rig.feed(DwtCounterEventItmPacket.generate(EnumSet.of(OverflowEvent.CPI, OverflowEvent.LSU)),
				DwtCounterEventItmPacket.generate(EnumSet.of(OverflowEvent.CPI)),
				DwtCounterEventItmPacket.generate(EnumSet.of(OverflowEvent.EXCEPTION_OVERHEAD, OverflowEvent.CPI)));

		// Every set bit adds 256 to its event. CPI is set in all three packets, so it totals 3 ×
		// 256 = 768. LSU and exception overhead are set once each, so each totals 256. Folded
		// instructions never appear, so that counter stays 0.
		assertEquals(List.of(768L, 256L, 256L, 0L), List.of(counters.getOverflowCount(OverflowEvent.CPI), counters.getOverflowCount(OverflowEvent.LSU),
				counters.getOverflowCount(OverflowEvent.EXCEPTION_OVERHEAD), counters.getOverflowCount(OverflowEvent.FOLDED_INSTRUCTION)));
	}
}
