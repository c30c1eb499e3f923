/*
 * Mainline Cortex-M core: builds its fault status and address registers from static tables, adding
 * the SecureFault pair on TrustZone cores, and always reports a DWT cycle counter. FPU and DSP
 * stay configurable through the constructor, while mainline is fixed to true.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A core of the mainline profile (ARMv7-M, ARMv8-M Mainline): configurable fault status
 * registers in the System Control Block, secure fault registers with TrustZone, and the DWT cycle
 * counter.
 */
public class MainlineCortexCore extends AbstractCortexCore {

	/** name, description, bare hex address, size in bytes */
	private static final Object[][] FAULT_REGISTERS = {
			{ "MMSR", "MemManage Fault Status Register", "E000ED28", 1 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "BFSR", "BusFault Status Register", "E000ED29", 1 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "UFSR", "UsageFault Status Register", "E000ED2A", 2 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "HFSR", "HardFault Status Register", "E000ED2C", 4 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "MMAR", "MemManage Fault Address Register", "E000ED34", 4 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "BFAR", "BusFault Address Register", "E000ED38", 4 } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Same row layout as FAULT_REGISTERS; appended only on TrustZone cores.
	 */
	private static final Object[][] SECURE_FAULT_REGISTERS = {
			{ "SFSR", "SecureFault Status Register", "E000EDE4", 4 }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{ "SFAR", "SecureFault Address Register", "E000EDE8", 4 } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	public MainlineCortexCore(String name, String shortName, boolean fpu, boolean dsp, boolean trustZone) {
		// mainline is always true here, which enables Q, ICI/IT and the mainline-only exception
		// names in AbstractCortexCore.
		super(name, shortName, fpu, dsp, trustZone, true);
	}

	@Override
	public List<CoreRegisterEntry> getSystemControlRegisters() {
		// The fault registers come first in table order, then the secure pair, so cm33 ends with
		// SFSR and SFAR after BFAR.
		List<CoreRegisterEntry> registers = new ArrayList<>();
		add(registers, FAULT_REGISTERS);
		if (hasTrustZone()) {
			add(registers, SECURE_FAULT_REGISTERS);
		}
		return registers;
	}

	/**
	 * Turns each table row into a new entry, so every call returns entries of its own that callers
	 * may change.
	 */
	private static void add(List<CoreRegisterEntry> registers, Object[][] table) {
		for (Object[] row : table) {
			// The casts depend on every row holding three Strings and an Integer in that order; a
			// row of another shape throws ClassCastException here.
			registers.add(new CoreRegisterEntry((String) row[0], (String) row[1], (String) row[2], (Integer) row[3]));
		}
	}

	@Override
	public CoreRegisterEntry getDWTCycleRegister() {
		// A new entry on every call, so a value set on one caller's entry never shows in
		// another's.
		return new CoreRegisterEntry("CYCCNT", "DWT cycle counter", "E0001004", 4); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
