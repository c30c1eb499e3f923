/*
 * Checks, through the SwoRig harness, that the model writes the expected bits into the simulated
 * target memory. It covers configuring SWO, enabling a stimulus port, and switching on profiling
 * and interrupt statistics. Each test creates its own rig, and tearDown disposes of it after the
 * test.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ralvelor.mcuxpresso.swo.core.model.SwvComponent;
import com.ralvelor.mcuxpresso.swo.core.model.itm.SwvItmModel;
import com.ralvelor.mcuxpresso.swo.core.parsers.SwoRig;

/**
 * SWV configuration: the CoreSight registers of the target image for the clocks and the parts
 * enabled.
 */
public class SwvConfigTest {

	private SwoRig rig;

	@AfterEach
	public void tearDown() {
		rig.dispose();
	}

	@Test
	public void swoItmAndDwtAreProgrammed() throws Exception {
		// SWO clock 72 MHz, 2 Mbit/s on the wire
		rig = new SwoRig().start(72_000_000, 72_000_000);
		assertTrue(rig.model.configureSwo(2_000_000));
		assertEquals(1 << 24, rig.ram.read32(0xE000EDFC) & 1 << 24); // DEMCR.TRCENA
		assertEquals(0xC5ACCE55, rig.ram.read32(SwoRig.TPIU_BASE + 0xFB0)); // unlocked
		// The prescaler is the SWO clock over the wire rate, minus one: 72 000 000 / 2 000 000 - 1
		// = 35.
		assertEquals(72_000_000 / 2_000_000 - 1, rig.ram.read32(SwoRig.TPIU_BASE + 0x010)); // ACPR prescaler
		assertEquals(2, rig.ram.read32(SwoRig.TPIU_BASE + 0x0F0)); // SPPR: NRZ (UART)
		assertEquals(0x100, rig.ram.read32(SwoRig.TPIU_BASE + 0x304)); // FFCR: no formatter

		// the console on stimulus port 0, then PC sampling and the exception trace
		assertTrue(rig.model.getPacketConsumer(SwvItmModel.class).configureStimPort(0, true));
		assertEquals(1, rig.ram.read32(SwoRig.ITM_BASE + 0xE00) & 1); // TER port 0
		assertEquals(1, rig.ram.read32(SwoRig.ITM_BASE + 0xE80) & 1); // TCR.ITMENA
		assertTrue(rig.model.enableComponent(SwvComponent.PROFILE, true));
		assertTrue(rig.model.enableComponent(SwvComponent.INTERRUPT_STATISTICS, true));
		int dwtCtrl = rig.ram.read32(SwoRig.DWT_BASE);
		// Bits 0, 12 and 16 are each shifted down to bit 0, so one list comparison shows which
		// enable bit is missing when the check fails.
		assertEquals(List.of(1, 1, 1), List.of(dwtCtrl & 1, dwtCtrl >> 12 & 1, dwtCtrl >> 16 & 1)); // CYCCNTENA, PCSAMPLENA, EXCTRCENA
		// The console must record that PROFILE was enabled; the supplier prints the whole console
		// text only if the check fails.
		assertTrue(rig.console.indexOf("Enabling PROFILE") >= 0, rig.console::toString); //$NON-NLS-1$
	}
}
