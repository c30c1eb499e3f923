package com.ralvelor.mcuxpresso.trace.core.configure.etb;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.ui.IMemento;

public class NxpEtbCoreSightComponent extends EtbCoreSightComponent {

	private static final int CREG_ETBCFG = 0x40043128;
	
	public NxpEtbCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	public NxpEtbCoreSightComponent(int baseAddress, IRam memory, IMemento memento, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
	}

	/**
	 * super.program() has relocked the component before this write, so the ETBCFG write happens
	 * outside the lock.
	 */
	@Override
	public void program() throws Exception {
		// Use super class to handle most of the programming. 
		super.program();
		// Enable the ETB to be usable by the ETM
	    enableEtmToEtbAccess(fMemory);
	}
	
	/**
	 * Enable direct access to the ETB RAM - normally done for reading the data.
	 * Writes 1 to the ETBCFG register.
	 * @throws Exception on failure
	 */
	public void enableDirectRamAccessToEtb(IRam memory) throws Exception {
		// ETBCFG holds one value at a time. Writing 1 here undoes the ETM access set by program().
		memory.write32(CREG_ETBCFG, 1 );
	}
	
	/**
	 * Give the ETM access to the ETB by writing 0 to the ETBCFG register.
	 * @throws Exception on failure
	 */
	public void enableEtmToEtbAccess(IRam memory) throws Exception {
		// Called by program() to restore ETM access after the RAM has been read through direct
		// access.
		memory.write32(CREG_ETBCFG, 0 );
	}
}
