package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.Target;

/**
 * Factory class to create the immutable ETM state for a target.
 */
public class EtmImmutableStateFactory {

	/**
	 * Retrieve an instance of an ETMImmutable State.
	 * 
	 * @param target
	 *            identifier of the ARM Core.
	 * @param etmBase
	 *            base address of the ETM registers.
	 * @param memory
	 *            memory through which the ETM registers are accessed.
	 * @return EtmImmutableState that is used throughout the controller.
	 * @throws Exception
	 *             the ETM features could not be determined
	 */
	public static EtmImmutableState getEtmImmutableStateFactory(Target target,
			int etmBase, IRam memory) throws Exception {
		// NXP Cortex-M3 and M4 targets get NxpEtmImmutableState. Every other target uses the
		// generic state, which probes from the registers alone.
		switch (target) {
		case NXP_M3:
		case NXP_M4:
			return new NxpEtmImmutableState(etmBase, memory);

		default:
			return new EtmImmutableState(etmBase, memory);
		}
	}
}
