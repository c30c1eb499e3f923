package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.config.IConfigurationSettings;
import com.crt.utils.config.ProductConfiguration;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_COUNTS;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.constants.ResBooleanFunction;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMFFLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMFFRR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMSR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTECR1;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTEEVR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTRACEIDR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTRIGGER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTSEVR;

import org.eclipse.ui.IMemento;

/**
 * This class represents an ETM CoreSight component This class allows configuration and control of an ETM. In addition
 * this class provide a cached copy of the ETM registers in an immutable state and the controls on the ETM.
 */
public class EtmCoreSightComponent extends CoreSightComponent {
	
	// Timeout in milliseconds for the programming bit to change
	private static long DFtimeOut = 1000;

	protected EtmImmutableState etmImmutableState;

	protected EtmStartStop startStop;

	protected EtmMutableState etmMutableState;

	/**
	 * Constructor for an ETM CoreSight component
	 * 
	 * @param baseAddress
	 *            The base address of APB for the ETM
	 * @param memory
	 *            The target memory. The constructor will read the state of the ETM device and save it in the immutable state.
	 *            It will also create access to ETM Start stops, counters and mutable state via getters in this class or
	 *            getters for the classes for counters, trigger etc
	 * @throws Exception
	 *             will throw an exception if and only if the hardware and RTOS cannot be set up consistently
	 */
	public EtmCoreSightComponent(int baseAddress, IRam memory) throws Exception {
		// Order matters: the immutable state is read from hardware and startStop is built before
		// the mutable state is given this component.
		super(baseAddress, memory);
		initImmutableState();
		this.startStop = new EtmStartStop();
		initMutableState();
	}

	/**
	 * Constructor for an ETM CoreSight component
	 * 
	 * @param memory
	 *            The target memory
	 * @param memento
	 *            memento containing the information to reconstruct the CSC A constructor that can be used to instantiate
	 *            CSC structures
	 * @throws Exception
	 *             will throw an exception if and only if the hardware and RTOS cannot be set up consistently
	 */
	public EtmCoreSightComponent(IRam memory, IMemento memento) throws Exception {
		super(memory, memento);
		// The child is looked up by the runtime class's simple name, so NxpEtmCsc and the base
		// class read different children.
		IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		etmImmutableState = new EtmImmutableState(cscMemento);
		startStop = new EtmStartStop(cscMemento);
		etmMutableState = new EtmMutableState(this, cscMemento);
	}

	/**
	 * Initialise the mutable state
	 * 
	 * @throws Exception
	 */
	protected void initMutableState() throws Exception {
		etmMutableState = new EtmMutableState(this);
	}

	/**
	 * Initialise the immutable state
	 */
	protected void initImmutableState() throws Exception {
		etmImmutableState = new EtmImmutableState(getBaseAddress(), fMemory);
	}

	/**
	 * @return the ETM state object - note this means that the resources are cached allowing fast retrieval of features
	 */
	public EtmImmutableState getImmutableState() {
		return etmImmutableState;
	}

	/**
	 * @return the ETM mutable state
	 */
	public EtmMutableState getMutableState() {
		return etmMutableState;
	}

	/**
	 * does the ETM support feature on current hardware
	 * 
	 * @param feature
	 *            to test
	 * @return true if yes
	 */
	public boolean etmSupports(ETM_FEATURES feature) {
		if (etmImmutableState == null)
			return false;
		else
			return etmImmutableState.supports(feature);
	}

	/**
	 * get count of a certain item supported by the ETM
	 * 
	 * @param countItem
	 * @return item count
	 */
	public Integer etmCount(ETM_COUNTS countItem) {
		if (etmImmutableState == null)
			return null;
		else
			return etmImmutableState.count(countItem);
	}

	/**
	 * @return the start stop object
	 */
	public EtmStartStop getStartStop() {
		return startStop;
	}

	/**
	 * program the ETM; takes the mutable state and writes that to the device If there was any previous configuration of the
	 * device, all programming will be wiped
	 * 
	 * @throws Exception
	 */
	public void program() throws Exception {
		// Every write below happens between programInit, which unlocks and sets the programming
		// bit, and programEnd, which clears it and locks again.
		Register<ETMCR> rETMCR = programInit();
		// Setup the state I wish to configure
		Register<ETMTECR1> rETMTECR1 = new Register<ETMTECR1>(0x01000000, ETMTECR1.class);
		rETMTECR1.setValueFast(fMemory, this.getBaseAddress());
		startStop.program(fMemory, this.getBaseAddress());
		programETMEIBCR();
		programTraceEnable(fMemory, this.getBaseAddress());
		programTrigger(fMemory, this.getBaseAddress());
		programTimestamp(fMemory, this.getBaseAddress());
		programCounters(fMemory, this.getBaseAddress());
		// Update the control register
		updateControlRegister(rETMCR);
		// Setup fifo full
		if (etmMutableState.isStall()) {
			// FIFO-full registers are written only when stalling is enabled; ETMFFRR keeps its
			// read value apart from INCLUDE_EXCLUDE, while ETMFFLR starts from 0.
			Register<ETMFFRR> etmFFRR = new Register<ETMFFRR>(fMemory, this.getBaseAddress(), ETMFFRR.class);
			etmFFRR.setValueDelayed(ETMFFRR.INCLUDE_EXCLUDE, 1);
			etmFFRR.setValueFast(fMemory, this.getBaseAddress());
			Register<ETMFFLR> etmFFLR = new Register<ETMFFLR>(0, ETMFFLR.class);
			etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, etmMutableState.getStallLevel());
			etmFFLR.setValueFast(fMemory, this.getBaseAddress());
		}
		// Ensure all changes are applied to the ETM and exit
		rETMCR.setValueFast(fMemory, this.getBaseAddress());
		// Only program writes DHCSR; programContinuous skips this step, along with start/stop and
		// counters.
		enableDebugHalt(fMemory);
		// The fixed trace ID is written after the control register and before programming ends.
		Register<ETMTRACEIDR> rTraceId = new Register<ETMTRACEIDR>(0x5a, ETMTRACEIDR.class);
		rTraceId.setValueFast(fMemory, this.getBaseAddress());
		programEnd(rETMCR);
	}

	/**
	 * Clears the programming bit and polls ETMSR until it reads 0, printing a dot per poll, or
	 * throws after DFtimeOut ms (1000). The device is relocked only on success.
	 */
	protected void programEnd(Register<ETMCR> rETMCR) throws Exception {
		// Disable ETM_Programming
		rETMCR.setValueDelayed(ETMCR.ETMProgramming, 0);
		rETMCR.setValueFast(fMemory, this.getBaseAddress());
		// Wait for ETM_Programming=0 in ETMSR
		Register<ETMSR> rETMSR = new Register<ETMSR>(fMemory, this.getBaseAddress(), ETMSR.class);
		// Deadline on the wall clock; each poll rereads ETMSR because get returns the cached
		// value.
		long timeout = System.currentTimeMillis() + DFtimeOut; 
		while (rETMSR.get(ETMSR.PROGRAMMING_BIT_STATUS) == 1) {
		    if (System.currentTimeMillis() > timeout) {
	            throw new IllegalStateException("Timeout waiting for programming bit to be cleared after programming");
	        }
			rETMSR.refresh(fMemory, this.getBaseAddress());
			System.out.print('.');
		}

		// Lock the device
		csLock.lock();
	}

	/**
	 * Read-modify-write so other DEMCR bits are preserved.
	 */
	private void enableTrace() throws Exception {
		// DEMCR.24 TRCENA =1
		int demcrVal = fMemory.read32(0xE000EDFC);
		fMemory.write32(0xE000EDFC, demcrVal | 0x01000000 | 0x00010000);
	}

	private void programTrigger(IRam memory, int base) throws Exception {
		int value;
		if (etmMutableState.getTrigger() != null) {
			value = etmMutableState.getTrigger().getEvent();
		} else {
			// With no trigger set, the default is NOT_A on the hard-wired resource, the same event
			// disableTrace uses for trace enable.
			value = ResBooleanFunction.NOT_A.event(ResourceIdentifier.HARD_WIRED, null);
		}
		Register<ETMTRIGGER> rETMTRIGGER = new Register<ETMTRIGGER>(value, ETMTRIGGER.class);
		rETMTRIGGER.setValueFast(memory, base);
	}

	private void programTimestamp(IRam memory, int base) throws Exception {
		// Without timestamping hardware, ETMTSEVR is left untouched and the timestamp event is
		// ignored.
		if (!etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED)) {
			return;
		}
		// Set up timestamp event
		int value;
		if (etmMutableState.getTimestampEvent() != null) {
			value = etmMutableState.getTimestampEvent().getEvent();
		} else {
			value = ResBooleanFunction.NOT_A.event(ResourceIdentifier.HARD_WIRED, null);
		}
		Register<ETMTSEVR> rETMTSEVR = new Register<ETMTSEVR>(value, ETMTSEVR.class);
		rETMTSEVR.setValueFast(memory, base);
	}

	private void programTraceEnable(IRam memory, int base) throws Exception {
		// Unlike the trigger and the timestamp event, there is no default, so a trace-enable event
		// must be set before programming.
		Register<ETMTEEVR> rETMTEEVR = new Register<ETMTEEVR>(etmMutableState.getTraceEnable().getEvent(), ETMTEEVR.class);
		rETMTEEVR.setValue(memory, base);
	}

	/**
	 * Fails if the ICE behaviour register is implemented, as programming it is not supported
	 */
	void programETMEIBCR() {
		if (etmSupports(ETM_FEATURES.ETMEIBCR_IMPLEMENTED)) {
			throw new IllegalStateException(
					"ICE behaviour register is unimplemented and needs to be programmed - not supported in this version. \n"
					        + "Please  contact MCUXpresso IDE support for more information: "
					        + ProductConfiguration.getWebsiteAddress(IConfigurationSettings.PageType.Support));
		}
	}

	private void programCounters(IRam memory, int base) throws Exception {
		for (ETMCounter c : etmMutableState.getCounters()) {
			c.program(memory, base);
		}
	}

	private void updateControlRegister(Register<ETMCR> reg) {
		reg.setValueDelayed(ETMCR.BranchOutput, etmMutableState.isTraceAllBranches() ? 1 : 0);
		reg.setValueDelayed(ETMCR.StallProcessor, etmMutableState.isStall() ? 1 : 0);
		reg.setValueDelayed(ETMCR.TimestampEnable, etmMutableState.isTimestamp() ? 1 : 0);
		reg.setValueDelayed(ETMCR.DebugRequestControl, etmMutableState.isDebugRequest() ? 1 : 0);
	}

	/**
	 * Enable debug halt in the debug halting control and status register
	 * 
	 * @param memory
	 *            target memory
	 * @throws Exception
	 */
	protected void enableDebugHalt(IRam memory) throws Exception {
		// Keeps the low halfword and puts the DHCSR write key into the upper halfword, then sets
		// bit 0 and clears bit 3. Example: 0x00030003 becomes 0xA05F0003.
		int oldValue = memory.read32(0xE000EDF0);
		int newValue = oldValue & 0xffff;
		newValue |= 0xA05F0000;
		newValue |= 0x00000001;
		newValue &= ~0x00000008;
		memory.write32(0xE000EDF0, newValue);
	}

	/**
	 * reads the hardware state into the mutable state for the components in the trace engine
	 * 
	 * @throws Exception
	 */
	public void refresh() throws Exception {
		startStop.refresh(fMemory, this.getBaseAddress());
		// The FIFO-full feature flag is passed so the mutable state knows whether the FIFO-full
		// registers can be read.
		etmMutableState.refresh(fMemory, this.getBaseAddress(), etmSupports(ETM_FEATURES.HAS_FIFOFULL));
	}

	public int getNumberOfCounters() {
		return etmCount(ETM_COUNTS.COUNTERS);
	}

	/**
	 * Configures the ETM for continuous tracing and programs it
	 */
	public void configureContinuous() throws Exception {
		// Like an initialiseconfiguration setup
		etmMutableState.setTraceEnable(new ETMEvent(ResBooleanFunction.A, ResourceIdentifier.HARD_WIRED, null));
		etmMutableState.setTrigger(new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null));
		etmMutableState.setTraceAllBranches(false);
		etmMutableState.setStall(false);
		etmMutableState.setDebugRequest(false);
		etmMutableState.setTimestamp(false);
		etmMutableState.setTimestampEvent(new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null));
		programContinuous();
	}

	/**
	 * Same sequence as program but without start/stop, counters or the DHCSR write, so those are
	 * left as the hardware already has them.
	 */
	private void programContinuous() throws Exception {
		Register<ETMCR> rETMCR = programInit();
		// Setup the state I wish to configure
		Register<ETMTECR1> rETMTECR1 = new Register<ETMTECR1>(0x01000000, ETMTECR1.class);
		rETMTECR1.setValueFast(fMemory, this.getBaseAddress());
		programETMEIBCR();
		programTraceEnable(fMemory, this.getBaseAddress());
		programTrigger(fMemory, this.getBaseAddress());
		programTimestamp(fMemory, this.getBaseAddress());
		// Update the control register
		updateControlRegister(rETMCR);
		// Setup fifo full
		if (etmMutableState.isStall()) {
			Register<ETMFFRR> etmFFRR = new Register<ETMFFRR>(fMemory, this.getBaseAddress(), ETMFFRR.class);
			etmFFRR.setValueDelayed(ETMFFRR.INCLUDE_EXCLUDE, 1);
			etmFFRR.setValueFast(fMemory, this.getBaseAddress());
			Register<ETMFFLR> etmFFLR = new Register<ETMFFLR>(0, ETMFFLR.class);
			etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, etmMutableState.getStallLevel());
			etmFFLR.setValueFast(fMemory, this.getBaseAddress());
		}
		// Ensure all changes are applied to the ETM and exit
		rETMCR.setValueFast(fMemory, this.getBaseAddress());
		// Trace id
		Register<ETMTRACEIDR> rTraceId = new Register<ETMTRACEIDR>(0x5a, ETMTRACEIDR.class);
		rTraceId.setValueFast(fMemory, this.getBaseAddress());
		programEnd(rETMCR);
	}

	/**
	 * The unlock must come before the ETMCR write. Configuration may only follow once ETMSR
	 * reports the programming bit set, which is polled for up to DFtimeOut ms (1000). Port select
	 * and power-up are then written in a single ETMCR update.
	 */
	protected Register<ETMCR> programInit() throws Exception {
		enableTrace();
		// Unlock device
		csLock.unlock();
		// Set ETM_Programming=1 in ETMCR and wait for ETM_Programming=1 in ETMSR
		Register<ETMCR> rETMCR = new Register<ETMCR>(fMemory, this.getBaseAddress(), ETMCR.class);
		rETMCR.setValueDelayed(ETMCR.ETMProgramming, 1);
		rETMCR.setValueFast(fMemory, this.getBaseAddress());
		Register<ETMSR> rETMSR = new Register<ETMSR>(fMemory, this.getBaseAddress(), ETMSR.class);
		long timeout = System.currentTimeMillis() + DFtimeOut;
		while (rETMSR.get(ETMSR.PROGRAMMING_BIT_STATUS) == 0) {
		    if (System.currentTimeMillis() > timeout) {
		        throw new IllegalStateException("Timeout waiting for programming bit to be set");
		    }
		    rETMSR.refresh(fMemory, this.getBaseAddress());
		}
		// Select the ETM port and power up the ETM
		rETMCR.setValueDelayed(ETMCR.ETMPortSelection, 1);
		rETMCR.setValueDelayed(ETMCR.ETMPowerDown, 0);
		rETMCR.setValueFast(fMemory, this.getBaseAddress());
		return rETMCR;
	}

	/**
	 * Set the mutable state to disabled and download
	 * 
	 * @throws Exception
	 */
	public void disableTrace() throws Exception {
		// Only the trace-enable event is rewritten; trigger, timestamp and counter registers keep
		// their programmed values. The mutable state is also changed, so a later program call
		// keeps trace off.
		ETMEvent traceDisabled = new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null);
		etmMutableState.setTraceEnable(traceDisabled);
		Register<ETMCR> rETMCR = programInit();
		programTraceEnable(fMemory, this.getBaseAddress());
		programEnd(rETMCR);
	}

	/**
	 * write the immutable state, mutable state and start stop settings to a memento
	 * 
	 * @param memento
	 */
	@Override
	public IMemento save(IMemento memento) {
		// The parent creates the component child, and all three parts write into it for the
		// memento constructor to read back.
		IMemento cscMemento = super.save(memento);
		etmImmutableState.save(cscMemento);
		etmMutableState.save(cscMemento);
		startStop.save(cscMemento);
		return cscMemento;
	}
}
