/*
 * Checks the Cortex database through ICortex only: name lookup, fault and FPU register layouts,
 * group IDs, bit fields per feature set, and that each call returns new register entries. The
 * helpers turn lists into compact strings or arrays so each expectation is a single assertEquals.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterField;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CortexDatabaseTest {

	/**
	 * One shared instance for all tests; getInstance always returns the same object.
	 */
	private static final CortexDatabase DB = CortexDatabase.getInstance();

	/**
	 * Parsing the bare hex address as a base-16 BigInteger and printing it again gives lowercase
	 * digits without leading zeros, so "E000ED28" becomes "e000ed28".
	 */
	private static String layout(List<CoreRegisterEntry> registers) {
		// as the fault service reads them: bare hex address parsed in base 16, size in bytes
		return registers.stream().map(r -> r.getName() + "@" + new BigInteger(r.getAddress(), 16).toString(16) + "/" + r.getSize())
				.collect(Collectors.joining(" "));
	}

	/**
	 * The group IDs in the order returned, for comparison with expected arrays.
	 */
	private static int[] groupIds(ICortex cortex, boolean dp) {
		return cortex.getSpecialRegistersGroups(dp).stream().mapToInt(g -> g.getId()).toArray();
	}

	/**
	 * Each field as name:offset+width, e.g. "Q:27+1", joined by spaces in the order returned.
	 */
	private static String fields(ICortex cortex, String register) {
		return cortex.getSpecialRegistersBitFields(register).stream().map(f -> f.getName() + ":" + f.getOffset() + "+" + f.getWidth())
				.collect(Collectors.joining(" "));
	}

	@Test
	void answersEachNamedCoreWithItsRegisterLayout() {
		// Each name must map to a core whose getName equals it, so the lookup key and the stored
		// name agree.
		for (String name : new String[] { "cm0", "cm0plus", "cm3", "cm4", "cm7", "cm23", "cm33", "cm33_nodsp", "cm55" }) {
			assertEquals(name, DB.getCortex(name).getName());
		}
		// The six fault registers with address and byte size, in table order; cm33 adds the secure
		// pair after them.
		String fault = "MMSR@e000ed28/1 BFSR@e000ed29/1 UFSR@e000ed2a/2 HFSR@e000ed2c/4 MMAR@e000ed34/4 BFAR@e000ed38/4";
		assertEquals(fault, layout(DB.getCortex("cm4").getSystemControlRegisters()));
		assertEquals(fault + " SFSR@e000ede4/4 SFAR@e000ede8/4", layout(DB.getCortex("cm33").getSystemControlRegisters()));
		assertTrue(DB.getCortex("cm0plus").getSystemControlRegisters().isEmpty());

		// cm33 with FPU-DP gets every group; cm7 without the DP flag skips 2 and, lacking
		// TrustZone, 3 and 4; cm23 has only TrustZone and xPSR; cm33_nodsp has no FPU or TrustZone
		// but, being mainline, keeps the cycle group 7.
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, groupIds(DB.getCortex("cm33"), true));
		assertArrayEquals(new int[] { 1, 5, 6, 7 }, groupIds(DB.getCortex("cm7"), false));
		assertArrayEquals(new int[] { 3, 4, 5 }, groupIds(DB.getCortex("cm23"), true));
		assertArrayEquals(new int[] { 5, 7 }, groupIds(DB.getCortex("cm33_nodsp"), true));

		assertEquals("FPCCR@e000ef34/4 FPCAR@e000ef38/4 FPDSCR@e000ef3c/4 MVFR0@e000ef40/4 MVFR1@e000ef44/4",
				layout(DB.getCortex("cm4").getFPUMemRegisters()));
		assertEquals("CYCCNT@e0001004/4", layout(List.of(DB.getCortex("cm3").getDWTCycleRegister())));
		assertNull(DB.getCortex("cm0").getDWTCycleRegister());
		assertEquals("M33", DB.getCortex("cm33").getShortName());
		assertTrue(DB.getCortex("cm33").hasTrustZone() && DB.getCortex("cm33").hasFPU());
		assertFalse(DB.getCortex("cm3").hasFPU() || DB.getCortex("cm3").hasTrustZone());
	}

	@Test
	void lookupIsCaseInsensitiveAndRejectsUnknownNames() {
		assertEquals("cm4", DB.getCortex("CM4").getName());
		assertThrows(IllegalArgumentException.class, () -> DB.getCortex("cm99"));
		assertThrows(IllegalArgumentException.class, () -> DB.getCortex(null));
	}

	@Test
	void registersAreNewEntriesOnEachCall() {
		ICortex cm7 = DB.getCortex("cm7");
		// Index 1 is BFSR in table order; it is changed, then a second call must still give an
		// entry with no value that is enabled.
		CoreRegisterEntry bfsr = cm7.getSystemControlRegisters().get(1);
		bfsr.setValue("0x00000082");
		bfsr.setEnabled(false);
		CoreRegisterEntry again = cm7.getSystemControlRegisters().get(1);
		assertNull(again.getValue());
		assertTrue(again.isEnabled());
	}

	@Test
	void bitFieldsFollowTheCoreFeatures() {
		ICortex cm33 = DB.getCortex("cm33");
		assertEquals("nPRIV:0+1 SPSEL:1+1 FPCA:2+1 SFPA:3+1", fields(cm33, "control"));
		// The "_ns" suffix and the upper case are dropped before lookup, so the banked name gives
		// the same fields.
		assertEquals(fields(cm33, "control"), fields(cm33, "CONTROL_ns"));
		assertEquals("nPRIV:0+1 SPSEL:1+1", fields(DB.getCortex("cm0plus"), "control"));
		assertEquals("N:31+1 Z:30+1 C:29+1 V:28+1 Q:27+1 GE:16+4", fields(DB.getCortex("cm4"), "apsr"));
		assertEquals("N:31+1 Z:30+1 C:29+1 V:28+1", fields(DB.getCortex("cm0"), "apsr"));
		assertTrue(fields(DB.getCortex("cm3"), "fpscr").isEmpty());
		assertTrue(fields(cm33, "r0").isEmpty());

		// The first ipsr field is ISR; its enums pair key "HardFault" with value "3".
		SpecialRegisterField isr = DB.getCortex("cm4").getSpecialRegistersBitFields("ipsr").get(0);
		assertEquals("3", java.util.Arrays.stream(isr.getEnums()).filter(e -> e.getKey().equals("HardFault")).findFirst().get().getValue());
		String baseline = java.util.Arrays.stream(DB.getCortex("cm23").getSpecialRegistersBitFields("ipsr").get(0).getEnums())
				.map(e -> e.getKey()).collect(Collectors.joining(" "));
		// On a baseline core the mainline-only numbers and SecureFault are absent, so only seven
		// names remain in ascending order.
		assertEquals("Thread mode Reset NMI HardFault SVCall PendSV SysTick", baseline);
		assertTrue(java.util.Arrays.stream(isr.getEnums()).noneMatch(e -> e.getKey().equals("SecureFault")));
		// fpccr fields carry no named values, so getEnums is null rather than empty.
		assertNull(cm33.getSpecialRegistersBitFields("fpccr").get(0).getEnums());
	}
}
