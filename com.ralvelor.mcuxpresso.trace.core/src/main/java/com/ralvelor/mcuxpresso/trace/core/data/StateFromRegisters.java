/*
 * Fills the decoder's trace settings from live ETM registers. ETMIDR is read first for the
 * architecture, and ETMCR only when that is ETMv3, so other versions keep whatever State set up.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.EtmMajorArch;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMIDR;

/**
 * A State whose configuration is read from the ETM: the major version and branch encoding from
 * ETMIDR (TRCIDR1 on an ETMv4, same place) and, on an ETMv3, context ID size, cycle accuracy and
 * data tracing from ETMCR.
 */
public class StateFromRegisters extends State {

	public StateFromRegisters(IRam memory, int etmBase) throws Exception {
		Register<ETMIDR> idr = new Register<ETMIDR>(memory, etmBase, ETMIDR.class);
		majorVersion = idr.get(ETMIDR.MajorETMArch);
		if (majorVersion == EtmMajorArch.ETMv3.code()) {
			alternativeBranchEncoding = idr.get(ETMIDR.BranchPacket) == 1;
			Register<ETMCR> cr = new Register<ETMCR>(memory, etmBase, ETMCR.class);
			contextIDsize = cr.get(ETMCR.ContextIDsize);
			cycleAccurate = cr.get(ETMCR.CycleAccurateTracing) == 1;
			// DataAccess holds more than one value, so any nonzero setting counts as data tracing,
			// while the single-bit flags above must equal 1.
			dataTracing = cr.get(ETMCR.DataAccess) != 0;
		}
	}
}
