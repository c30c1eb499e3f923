/*
 * Exercises the data-watch consumer end to end. An expression at an address is added, a DWT
 * comparator is programmed for it, and hand-built trace packets are fed through the rig's parser.
 * The filed data points are read back by sequence number, and the per-variable statistics and the
 * expression's last traced value are checked. A second test shows that filing goes on after the
 * generic DWT component is switched off. A third test checks value formatting without starting the
 * rig.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtAssociatedPcItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataTraceAddressOffsetItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtDataValueItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.TimestampItmPacket;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * Data watch: a comparator programmed for an expression, its trace packets filed as data points
 * with per-variable statistics.
 */
public class SwvDwtModelTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	@Test
	public void comparatorPacketsBecomeDataPointsAndStatistics() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.DATAWATCH, true));
		SwvDwtModel dwt = rig.model.getPacketConsumer(SwvDwtModel.class);
		// The address in the expression string is the one the comparator register is expected to
		// hold below.
		SwvExpressionItem counter = new SwvExpressionItem("4@0x20000010", null, rig.model); //$NON-NLS-1$
		assertTrue(dwt.addExpression(counter));
		assertTrue(dwt.configureDwtFromExpression(counter));
		int comp = counter.getDwtId();
		// The comparator index comes from the model, and each comparator's address register sits
		// 16 bytes apart, starting at DWT_BASE + 0x20.
		assertEquals(0x20000010, rig.ram.read32(SwoRig.DWT_BASE + 0x20 + 16 * comp)); // DWT_COMPn
		rig.sync();

		// a write of 5 from the PC 0x10e, then reads of 7 and 3 at offset 0x10, on other
		// comparators nothing is filed
		rig.feed(DwtAssociatedPcItmPacket.generate(comp, 0x10e), DwtDataValueItmPacket.generate(comp, true, 2, 5),
				TimestampItmPacket.generate(100, (byte) 0), DwtDataTraceAddressOffsetItmPacket.generate(comp, 0x10),
				DwtDataValueItmPacket.generate(comp, false, 2, 7), DwtDataValueItmPacket.generate(comp, false, 2, 3),
				DwtDataValueItmPacket.generate((comp + 1) % 4, true, 2, 9), TimestampItmPacket.generate(50, (byte) 0));

		List<String> points = new ArrayList<>();
		// Sequence numbers start at 0, and getSequenceNumber returns the last one filed, so the
		// loop is inclusive. The five points filed get numbers 0 to 4. The value 9, sent on
		// comparator (comp + 1) % 4, is not among them.
		for (long seq = 0; seq <= dwt.getData().getSequenceNumber(); seq++) {
			DwtDataPoint point = dwt.getData().getDatum(seq);
			points.add(point.getType() + "=" + Integer.toHexString(point.getValue())); //$NON-NLS-1$
		}
		assertEquals(List.of("PC=10e", "DATA_WRITE=5", "OFFSET=10", "DATA_READ=7", "DATA_READ=3"), points); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// All points of one comparator share one variable record, so reading it from point 0 gives
		// the totals for all five points: one write, two reads, one PC and one offset.
		DwtVariableInfo info = dwt.getData().getDatum(0).getVariableInfo();
		assertEquals(List.of(1, 2, 1, 1), List.of(info.getNumWrites(), info.getNumReads(), info.getNumPcs(), info.getNumOffsets()));
		// Min and max are compared as strings over the values 5, 7 and 3, giving 3 and 7.
		assertEquals(List.of("3", "7"), List.of(info.getMin(), info.getMax())); //$NON-NLS-1$ //$NON-NLS-2$
		// The last trace is the last value packet on this comparator, 3; the later value 9 went to
		// another comparator and does not count.
		assertEquals(3, counter.getLastTrace());
	}

	@Test
	public void dataWatchStillFilesAfterTheSharedDwtPartStops() throws Exception {
		rig = new SwoRig().start(96_000_000, 96_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.DATAWATCH, true));
		assertTrue(rig.model.enableComponent(SwvComponent.DWT, true));
		SwvDwtModel dwt = rig.model.getPacketConsumer(SwvDwtModel.class);
		SwvExpressionItem counter = new SwvExpressionItem("4@0x20000010", null, rig.model); //$NON-NLS-1$
		assertTrue(dwt.addExpression(counter));
		assertTrue(dwt.configureDwtFromExpression(counter));
		assertTrue(rig.model.enableComponent(SwvComponent.DWT, false));

		rig.feed(DwtDataValueItmPacket.generate(counter.getDwtId(), true, 2, 5), TimestampItmPacket.generate(100, (byte) 0));

		// Sequence number 0 means that exactly one point, the write of 5, was filed even with the
		// DWT component off.
		assertEquals(0, dwt.getData().getSequenceNumber());
		assertEquals(5, counter.getLastTrace());
	}

	@Test
	public void floatFormatsWithTextAfterTheConversion() throws Exception {
		rig = new SwoRig();
		// The rig is never started here; formatting uses only the model passed to the item.
		SwvExpressionItem voltage = new SwvExpressionItem("4@0x20000010", null, rig.model); //$NON-NLS-1$
		voltage.setFormatString("%.2f V"); //$NON-NLS-1$
		String volts = voltage.formatValue(0x3FC00000);
		voltage.setFormatString("%.1e"); //$NON-NLS-1$
		// The same word formats as 1.50 and as 1.5e+00, so it is read as a float bit pattern. The
		// text after the conversion is kept in the output.
		assertEquals(List.of("1.50 V", "1.5e+00"), List.of(volts, voltage.formatValue(0x3FC00000))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
