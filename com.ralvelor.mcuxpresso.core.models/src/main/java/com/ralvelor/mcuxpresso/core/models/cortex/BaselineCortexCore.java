/*
 * Baseline Cortex-M core with no FPU, DSP, fault status registers or cycle counter; only TrustZone
 * varies.
 */
package com.ralvelor.mcuxpresso.core.models.cortex;

import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A core of the baseline profile (ARMv6-M, ARMv8-M Baseline): faults escalate to HardFault
 * without fault status registers, and the DWT has no cycle counter.
 */
public class BaselineCortexCore extends AbstractCortexCore {

	public BaselineCortexCore(String name, String shortName, boolean trustZone) {
		// Fixes fpu, dsp and mainline to false, which removes FPU groups, Q, GE, ICI/IT and
		// mainline-only exceptions.
		super(name, shortName, false, false, trustZone, false);
	}

	@Override
	public List<CoreRegisterEntry> getSystemControlRegisters() {
		// Empty list, not null.
		return new ArrayList<>();
	}

	@Override
	public CoreRegisterEntry getDWTCycleRegister() {
		return null;
	}
}
