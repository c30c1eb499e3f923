package com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerJtagEntryFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagEntry;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.JtagEntry;

import org.junit.jupiter.api.Test;

/**
 * Job 3 (the part without a workbench): the Redlink server's replies, as recorded from its
 * "redlink>" text protocol, read by the client's parsers.
 */
class RedlinkRepliesTest {

	@Test
	void probeListAndStatusRepliesGiveTheProbes() {
		String[] reply = { "Index = 1", "Manufacturer = NXP Semiconductors", //$NON-NLS-1$ //$NON-NLS-2$
				"Description = MCU-LINK (r0FF) CMSIS-DAP V3.128", "Serial Number = ABCD1234", //$NON-NLS-1$ //$NON-NLS-2$
				"VID:PID = 1FC9:0143", "Path = /dev/hidraw3", "IsOpen = True", "HasSWD = True", "HasJTAG = False", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"Probe Type = CMSIS-DAP", "Probe Reference Count = 1", "CoreReferenceCount = 2", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"Index = 2", "Manufacturer = NXP", "Description = LPC-LINK2 CMSIS-DAP V5.361", "Probe Type = CMSIS-DAP" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		RedlinkProbeStatus[] probes = RedlinkProbeStatus.parse(reply);
		assertEquals(2, probes.length);
		RedlinkProbeStatus mcuLink = probes[0];
		assertEquals(1, mcuLink.getIndex());
		assertEquals("ABCD1234", mcuLink.getSerialNumber()); //$NON-NLS-1$
		assertEquals("1FC9", mcuLink.getVid()); //$NON-NLS-1$
		assertEquals("0143", mcuLink.getPid()); //$NON-NLS-1$
		assertTrue(mcuLink.isOpen() && mcuLink.hasSWD() && !mcuLink.hasJTAG());
		assertTrue(mcuLink.isMCULink() && mcuLink.isCMSIS_DAP());
		assertEquals(2, mcuLink.getCoreRefCount());
		// the capability code r0FF has bit 0x20 set: no analog probe
		assertFalse(mcuLink.canCollectAnalogData());
		assertTrue(probes[1].isLPCLink2());
	}

	@Test
	void coreListAndJtagChainLinesGiveTheChainEntries() {
		RedlinkServerJtagEntryFactory factory = RedlinkServerJtagEntryFactory.getDefault();
		IJtagEntry core = factory.createJtagEntry("TAP 0: 6BA02477 Core 1: M33 APID: 84770001 ROM Table: E00FE000"); //$NON-NLS-1$
		assertEquals(0x6BA02477L, core.getID());
		assertEquals("Cortex-M33", core.getCoreName()); //$NON-NLS-1$
		assertEquals("APID:84770001", core.getAdditional()); //$NON-NLS-1$
		// the core index, not the TAP, is the entry's position
		assertEquals(1, core.getPosForUsage());
		assertEquals(0, factory.createJtagEntry("TAP 1: 6BA02477 Core 0: M33 APID: 84770001 ROM Table: E00FE000").getPosForUsage()); //$NON-NLS-1$
		// a disabled core ("*") is no entry
		assertNull(factory.createJtagEntry("TAP 0: 6BA02477 Core 0: M33 APID: 84770001 ROM Table: E00FE000 *")); //$NON-NLS-1$
		IJtagEntry tap = factory.createJtagEntry("2. ID: 0x4BA00477 IR Length: 5*"); //$NON-NLS-1$
		assertEquals(0x4BA00477L, tap.getID());
		assertEquals("5", tap.getIRLength()); //$NON-NLS-1$
		assertTrue(tap.getActive());
		assertNull(tap.getAdditional());
		// an entry whose IR length is not yet set equals none with one
		JtagEntry unset = new JtagEntry(2, 0x4BA00477L, null, true);
		assertFalse(unset.equals(tap) || tap.equals(unset));
	}
}
