/*
 * Specializes the ETM CoreSight component so that its immutable state is an NxpEtmImmutableState.
 * That state removes timestamping from the feature set and forces the counter count to 0, so the
 * component reports no timestamping and no counters.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.ui.IMemento;

/**
 * ETM component for NXP devices, using the NXP specific immutable ETM state.
 */
public class NxpEtmCsc extends EtmCoreSightComponent {

	public NxpEtmCsc(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	public NxpEtmCsc(int baseAddress, IRam memory, IMemento memento, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core,romTableService);
	}

	/**
	 * Creates the Nxp ETM state.
	 */
	@Override
	protected void initImmutableState() throws Exception {
		// Uses the base address and memory that the superclass already holds, so the NXP state
		// reads the same ETM registers before it trims the features.
		etmImmutableState = new NxpEtmImmutableState(getBaseAddress(), fMemory);
	}
}
