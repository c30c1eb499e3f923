package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;

/**
 * Immutable ETM state for NXP devices: timestamping and counters are
 * reported as not available.
 */
public class NxpEtmImmutableState extends EtmImmutableState{

	public NxpEtmImmutableState(int etmBase, IRam memory) throws Exception {
		super(etmBase, memory);
	}
	/**
	 * Find out what the ETM supports (can do)
	 * @throws Exception
	 */
	@Override
	protected void findETMFeatures(int etmBase, IRam memory) throws Exception {
		// The generic probe runs first, so the two overrides below replace whatever it read from
		// the registers.
		super.findETMFeatures(etmBase, memory);
		etmFeatures.remove(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
		etmCounts.put(ETM_COUNTS.COUNTERS, 0);
	}

}
