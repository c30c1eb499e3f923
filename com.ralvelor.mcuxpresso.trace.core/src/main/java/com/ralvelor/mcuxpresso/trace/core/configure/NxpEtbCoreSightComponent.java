package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;

import org.eclipse.ui.IMemento;

/**
 * NXP specific CoreSightComponent override.
 * 
 * Direct ETM -> ETB communication is switched using the CREG register. ETM to
 * ETB access is re-enabled once programming is complete.
 * 
 */
public class NxpEtbCoreSightComponent extends EtbCoreSightComponent {

	/**
	 * NXP extended CoreSight component register. Allows ETM to ETB control.
	 */
	private final static int CREG_ETBCFG = 0x40043128;

	public NxpEtbCoreSightComponent(int baseAddress, IRam memory) throws Exception {
		super(baseAddress, memory);
	}

	public NxpEtbCoreSightComponent(IRam memory, IMemento memento)
			throws Exception {
		super(memory, memento);
	}

	/**
	 * Restores the ETM to ETB path after the base class programs, so programming never leaves
	 * direct RAM access selected.
	 */
	@Override
	public void program() throws Exception {
		super.program();
		enableEtmToEtbAccess(fMemory);
	}

	/**
	 * Disables ETM To ETB access, which provides ETB FIFO access
	 */
	public void enableDirectRamAccessToEtb(IRam memory) throws Exception {
		// Writing 1 selects direct RAM access to the ETB. Callers must call enableEtmToEtbAccess
		// afterwards, or ETM data stops reaching the ETB.
		memory.write32(CREG_ETBCFG, 1);
	}

	/**
	 * Re-enables ETM To ETB access
	 */
	public void enableEtmToEtbAccess(IRam memory) throws Exception {
		memory.write32(CREG_ETBCFG, 0);
	}

}
