/*
 * Scans ETM features through the base class, then removes timestamping from the feature set and
 * sets the counter count to zero. The base scan runs first, so these two changes replace whatever
 * it detected.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;

/**
 * NXP ETM immutable state.
 * 
 * 
 */
public class NxpEtmImmutableState extends EtmImmutableState {

	public NxpEtmImmutableState(int etmBase, IRam memory) throws Exception {
		super(etmBase, memory);
	}

	@Override
	protected void findETMFeatures(int etmBase, IRam memory)
			throws Exception {
		super.findETMFeatures(etmBase, memory);
		etmFeatures.remove(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
		etmCounts.put(ETM_COUNTS.COUNTERS, 0);
	}
}
