/*
 * Tests interrupt statistics with a small vector table laid out in the rig's memory, which a
 * substituted variable finder reports as the global g_pfnVectors. Exception-trace packets are fed
 * with timestamp packets between them. Each timestamp carries the ticks since the previous one, so
 * absolute times are running sums. Both tests set the disassembly and vector table before starting
 * the rig, and enable the component after start.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.dom.ast.IType;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.DwtExceptionTraceItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.TimestampItmPacket;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ExceptionPacketType;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;
import com.ralvelor.mcuxpresso.swo.core.util.SwvVariableFinder;

/**
 * Interrupt statistics from the exception trace, named from the target's vector table.
 */
public class SwvInterruptModelTest {

	/**
	 * These exception numbers also serve as vector-table indices, so each handler address is at 4
	 * × number bytes.
	 */
	private static final int SYSTICK = 15;
	private static final int UART0 = 16;

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	/**
	 * Timestamps are deltas: entry(SYSTICK), at(100), entry(UART0), at(50) puts the SysTick entry
	 * at 100 and the UART0 entry at 150.
	 */
	private static byte[] at(int ticks) {
		return TimestampItmPacket.generate(ticks, (byte) 0);
	}

	private static byte[] entry(int number) {
		return DwtExceptionTraceItmPacket.generate(ExceptionPacketType.ENTRY, number);
	}

	private static byte[] exit(int number) {
		return DwtExceptionTraceItmPacket.generate(ExceptionPacketType.EXIT, number);
	}

	private static byte[] ret(int number) {
		return DwtExceptionTraceItmPacket.generate(ExceptionPacketType.RETURN, number);
	}

	/** the global g_pfnVectors at 0 in the image: SysTick and UART0 handlers, other slots empty */
	private void vectorTable() {
		// The first two words fill slots 0 and 1. Only slots 15 and 16 hold the handlers the test
		// names; every other slot stays zero.
		rig.ram.write32(0x00, 0x20001000);
		rig.ram.write32(0x04, 0x101);
		rig.ram.write32(4 * SYSTICK, 0x107);
		rig.ram.write32(4 * UART0, 0x121);
		IVariable vectors = new IVariable() {
			@Override
			public String getName() {
				return "g_pfnVectors"; //$NON-NLS-1$
			}

			@Override
			public IType getType() {
				return null;
			}
		};
		IBinaryObject binary = () -> null;
		rig.variables = new SwvVariableFinder(binary, null) {
			@Override
			public SwvSimpleIVariable[] getGlobalsFromBinary() {
				// The variable starts at address 0. Its size, 4 × (16 + 1) = 68 bytes, covers
				// slots 0 through 16, so the UART0 slot is the last one included.
				return new SwvSimpleIVariable[] { new SwvSimpleIVariable(vectors, () -> BigInteger.ZERO, 4 * (UART0 + 1)) };
			}
		};
	}

	@Test
	public void countsTimesAndPreemptionPerInterrupt() throws Exception {
		rig = new SwoRig().disassembly("/blinky.dis"); //$NON-NLS-1$
		vectorTable();
		rig.start(100_000_000, 100_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.INTERRUPT_STATISTICS, true));
		SwvInterruptModel interrupts = rig.model.getPacketConsumer(SwvInterruptModel.class);

		// SysTick runs 100..200 and is preempted by UART0 150..180; SysTick again 1000..1100
		rig.feed(entry(SYSTICK), at(100), entry(UART0), at(50), exit(UART0), at(30), exit(SYSTICK), at(20),
				entry(SYSTICK), at(800), exit(SYSTICK), at(100), entry(UART0), at(10));

		InterruptStats sysTick = interrupts.getInterruptStatsForId(SYSTICK);
		InterruptStats uart = interrupts.getInterruptStatsForId(UART0);
		// The expected names join the handler symbol and the exception number in brackets.
		assertEquals("SysTick_Handler[15]", sysTick.getName()); //$NON-NLS-1$
		assertEquals("UART0_IRQHandler[16]", uart.getName()); //$NON-NLS-1$
		assertEquals(2, sysTick.getCount());
		// UART0 counts 2 because its second entry, at 1110, is counted even though no exit follows
		// it.
		assertEquals(2, uart.getCount());
		// SysTick's time in is two whole runs of 100 (100..200 and 1000..1100), so the 30 ticks of
		// UART0 preemption are not subtracted; UART0 has only its one completed run of 30.
		assertEquals(200, sysTick.getTimeIn().getTicks());
		assertEquals(30, uart.getTimeIn().getTicks());
		assertEquals(100, sysTick.getMaxTimeIn().getTicks());
		// The largest gap runs from SysTick's exit at 200 to its next entry at 1000, which is 800.
		assertEquals(800, sysTick.getMaxTimeBetween().getTicks());
		assertEquals(List.of(0, 0), List.of(sysTick.getMissingEnters(), sysTick.getMissingExits()));
	}

	@Test
	public void returnClosesAHandlerWhoseExitWasLost() throws Exception {
		rig = new SwoRig().disassembly("/blinky.dis"); //$NON-NLS-1$
		vectorTable();
		rig.start(100_000_000, 100_000_000);
		assertTrue(rig.model.enableComponent(SwvComponent.INTERRUPT_STATISTICS, true));
		SwvInterruptModel interrupts = rig.model.getPacketConsumer(SwvInterruptModel.class);

		// SysTick enters at 100, its exit is lost, the return to thread mode comes at 140
		rig.feed(entry(SYSTICK), at(100), ret(0), at(40));

		InterruptStats sysTick = interrupts.getInterruptStatsForId(SYSTICK);
		// The return to thread mode at 140 closes the open SysTick run. It is counted as one
		// missing exit, with 140 - 100 = 40 ticks in.
		assertEquals(List.of(0, 1), List.of(sysTick.getMissingEnters(), sysTick.getMissingExits()));
		assertEquals(40, sysTick.getTimeIn().getTicks());
	}
}
