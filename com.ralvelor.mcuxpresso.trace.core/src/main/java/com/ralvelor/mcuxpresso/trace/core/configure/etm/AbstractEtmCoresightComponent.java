package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DEMCR;

import org.eclipse.ui.IMemento;

/**
 * This is the abstract class responsible for programming the ETM CoreSight component
 * and for holding its immutable and mutable state so it can be saved and reloaded.
 */
public abstract class AbstractEtmCoresightComponent extends CoreSightComponent {
	/**
	 *  The immutable state parameters of the ETM for the current device 
	 */
	protected EtmImmutableState etmImmutableState; 
	/** the mutable state for the current device
	 */
	protected GenericEtmMutableState etmMutableState;
	/**
	 * Start and Stop capabilities of the ETM
	 */
	protected EtmStartStop startStop;
	protected static long DFtimeOut = 1000;

	// --------------------------------------------------------------------------------------------
	// Constructors
	// --------------------------------------------------------------------------------------------

	public AbstractEtmCoresightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception  {
		super(baseAddress, memory, core, romTableService);
	}

	public AbstractEtmCoresightComponent(int baseAddress, IRam memory, IMemento memento, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
	}

	// --------------------------------------------------------------------------------------------
	// General	Methods
	// --------------------------------------------------------------------------------------------

	public EtmImmutableState getImmutableState() {
		return etmImmutableState;
	}
	
	public GenericEtmMutableState getMutableState() {
		return etmMutableState;
	}

	/**
	 * Before the immutable state is set, every feature reports unsupported.
	 */
	public boolean etmSupports(ETM_FEATURES feature) {
		if(etmImmutableState == null) return false;
		return etmImmutableState.supports(feature);
	}

	public Integer etmCount(ETM_COUNTS countItem) {
		// Before the immutable state is set, every count reads as 0.
		if(etmImmutableState == null) return 0;
		return etmImmutableState.count(countItem);
	}

	public EtmStartStop getStartStop() {
		return startStop;
	}

	public int getNumberOfCounters() {
		return etmCount(ETM_COUNTS.COUNTERS);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	// REGISTER ACCESS	
	///////////////////////////////////////////////////////////////////////////////////////////////


	/**
	 * Write all counters of the mutable state to the target device.
	 */
	protected void programCounters(IRam memory, int base) throws Exception {
		// Counters are written in list order. An empty list writes nothing.
		for(ETMCounter c : etmMutableState.getCounters()) {
			c.program(memory, base);
		}
	}


	/**
	 * Enable trace in the DEMCR by setting bits 24 (TRCENA) and 16.
	 */
	protected void enableTrace() throws Exception {
		// Read-modify-write: other DEMCR bits are kept. For example, 0x00000000 becomes
		// 0x01010000.
		Register<DEMCR> demcr = new Register<DEMCR>(this.getMemory(), DEMCR.getAddress(), DEMCR.class);
		int demcrVal = demcr.getValue();
		demcr.setValue(demcrVal | 0x1000000 | 0x10000);
		demcr.setValue(fMemory, DEMCR.getAddress());
	}

	/**
	 * Disable trace.
	 */
	abstract public void disableTrace() throws Exception;

	/**
	 * Save the ETM data
	 */
	@Override
	public IMemento save( IMemento memento) {
		// Adds nothing to the base memento. Subclasses that extend this method store their own
		// state under the returned child.
		return super.save(memento);
	}

	/**
	 * Enable debug in DHCSR and clear its bit 3.
	 * @throws Exception on failure
	 */
	protected void enableDebugHalt(IRam memory) throws Exception {
		// The upper half of the read value is replaced by the key, and the low half keeps the
		// current control bits. For example, 0x00030008 becomes 0xA05F0008, then 0xA05F0009, then
		// 0xA05F0001.
		final int DHCSR = 0xE000EDF0;
		int oldValue = memory.read32(DHCSR);
		// Write the debug key together with the low half of the current value
		int newValue = 0xA05F0000 | (oldValue & 0xFFFF);
		newValue |= 0x1;		// enable debug 
		newValue &= ~(0x8);		// clear bit 3
		memory.write32(DHCSR, newValue);
	}



	// --------------------------------------------------------------------------------------------
	// Abstract Methods
	// --------------------------------------------------------------------------------------------

	/**
	 * Write all set registers out to the target.
	 */
	abstract public void program() throws Exception;

	/**
	 * Refresh all the values stored on the ETM.
	 */
	abstract public void refresh() throws Exception;

	/**
	 * Configure the ETM so that trace runs continuously.
	 */
	abstract public void configureContinuous() throws Exception;

}
