/*
 * Programs an ETMv4 trace unit through memory-mapped registers at the component's base address.
 * Its settings live in three helper objects: immutable feature state (probed from hardware or
 * restored from a memento), mutable state, and start/stop control. program() and
 * programContinuous() follow the same order: unlock and power up through programInit, clear
 * PRGCTLR.EN and poll STATR.IDLE until the unit is idle, write the configuration, set EN again and
 * poll until the unit leaves idle, then relock. refresh() reads the live registers back into the
 * helpers, and save() writes them to a memento.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.CONFIGR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.EVENTCTL0R;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.EVENTCTL1R;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.PRGCTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.STATR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRACEIDR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCPDSR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCSTALLCTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCSYNCPR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCVICTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCVIIECTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCVISSCTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TSCTLR;

import org.eclipse.ui.IMemento;

/**
 *
 * ETM v4.x CoreSight component.
 *
 * <p> Provides concrete ETM v4.x implementation and configuration.
 */
public class EtmV4CoreSightComponent extends AbstractEtmCoresightComponent {
	/**
	 * Prepare an ETM v4.x CoreSight Component
	 *
	 * @param baseAddress Address of coresight component in memory
	 * @param memory Memory controller
	 * @param core Core to which the coresight is connected
	 * @param romTableService
	 * @throws Exception
	 */
	public EtmV4CoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService)
			throws Exception {
		// The mutable state is built last because the memento variant of EtmV4MutableState calls
		// etmSupports on this component while it is being constructed.
		super(baseAddress, memory, core, romTableService);

		initImmutableState();

		startStop = new EtmV4StartStop();

		initMutableState();
	}

	/**
	 * Read ETM component configuration from another source.
	 *
	 *
	 * @param base
	 * @param memory
	 * @param memento
	 * @param core
	 * @param romTableService
	 * @throws Exception
	 */
	public EtmV4CoreSightComponent(int base, IRam memory, IMemento memento, ICortex core, ROMTableService romTableService)
	        throws Exception
	{
	    super(base, memory, memento, core, romTableService);
	    // All three helpers read from one child memento named after the runtime class's simple
	    // name, so a subclass would look for a child under its own name.
	    IMemento cscMemento = memento.getChild(getClass().getSimpleName());
	    etmImmutableState = new EtmV4ImmutableState(cscMemento);
	    startStop = new EtmV4StartStop(cscMemento);
	    etmMutableState = new EtmV4MutableState(this, cscMemento);
	}

    /**
     * This is an overridable hook, and unlike the memento path it reads the feature ID registers
     * from the device through fMemory.
     */
    protected void initImmutableState() throws Exception {
        etmImmutableState = new EtmV4ImmutableState(this.getBaseAddress(), fMemory);
    }

    protected void initMutableState() throws Exception {
        etmMutableState = new EtmV4MutableState(this);

    }

	@Override
	public void program() throws Exception {
		/* Initialize trace core */
		programInit();

		Register<CONFIGR> config = new Register<>(fMemory, getBaseAddress(), CONFIGR.class);

		Register<PRGCTLR> programCtrlReg = new Register<>(fMemory, getBaseAddress(), PRGCTLR.class);
		// EN is cleared first so that every configuration write below lands while the unit is
		// disabled.
		programCtrlReg.setValue(PRGCTLR.EN, 0, fMemory, getBaseAddress());
		Register<STATR> statusReg = new Register<>(fMemory, getBaseAddress(), STATR.class);
		// Polls for up to 2000 ms until IDLE reads 1. If the timeout passes, the loop simply exits
		// and programming continues without an exception.
		long timeOutEnd = System.currentTimeMillis() + 2000;
		long timeOutNow = System.currentTimeMillis();
		statusReg.refresh(fMemory, getBaseAddress());
		while (statusReg.get(STATR.IDLE) != 1 && timeOutEnd > timeOutNow) {
			statusReg.refresh(fMemory, getBaseAddress());
			timeOutNow = System.currentTimeMillis();
		}

		// Writes the cached TRCVIPCSSCTLR value held by the start/stop helper, so any
		// setEnableStart/Stop calls made before this point take effect here.
		startStop.program(fMemory, getBaseAddress());

		// With a trace enable function other than NOT_A, this writes the fixed program-flow
		// configuration while the unit is still disabled and unlocked, before the remaining steps
		// run.
		programTraceEnable();
		programTimestamp();
		programCounters(fMemory, getBaseAddress());
		// This only stages CONFIGR.TS in the config copy. The register is actually written at the
		// setValueFast call below, after the stall settings.
		updateConfigRegister(config);

		// When stall is off, TRCSTALLCTLR is left untouched here, so it keeps whatever value it
		// already had, for example the zero written by enableTraceUnitForProgramFlow.
		if(etmMutableState.isStall()) {
		    Register<TRCSTALLCTLR> stallCtrlReg = new Register<>(fMemory, getBaseAddress(), TRCSTALLCTLR.class);

		    stallCtrlReg.setValueDelayed(TRCSTALLCTLR.ISTALL, 1);
            stallCtrlReg.setValueDelayed(TRCSTALLCTLR.LEVEL, etmMutableState.getStallLevel());
            stallCtrlReg.setValueFast(fMemory, getBaseAddress());
		}

		config.setValueFast(fMemory, getBaseAddress());

		/* Enable Halting out of debugger */
		enableDebugHalt(fMemory);

		/* START */
		programCtrlReg.setValue(PRGCTLR.EN, 1, fMemory, getBaseAddress());
        // The second poll waits for IDLE to drop to 0, meaning the unit has started tracing after
        // EN was set to 1.
        timeOutEnd = System.currentTimeMillis() + 2000;
        timeOutNow = System.currentTimeMillis();
        statusReg.refresh(fMemory, getBaseAddress());
        while (statusReg.get(STATR.IDLE) != 0 && timeOutEnd > timeOutNow) {
            statusReg.refresh(fMemory, getBaseAddress());
            timeOutNow = System.currentTimeMillis();
        }

		// This matches the unlock done in programInit, so the lock state is restored once
		// programming finishes normally.
		csLock.lock();
	}

	private void programTraceEnable() throws Exception {
		// The function name is compared as a string, so every function other than NOT_A, including
		// A, triggers the fixed program-flow write.
		if (!getMutableState().getTraceEnable().getFunction().name().equals("NOT_A")) {
			enableTraceUnitForProgramFlow();
		}
	}

    /**
     * Only stages the TS field; the caller must write config to the device afterwards.
     */
    private void updateConfigRegister(Register<CONFIGR> config) throws Exception {
        config.setValueDelayed(CONFIGR.TS, etmMutableState.isTimestamp() ? 1 : 0);
    }

	private void programTimestamp() throws Exception {
		// Without the timestamping feature, TSCTLR is never touched. A null timestamp event falls
		// through to an EVENT value of 0.
		if(!etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED)) {
			return;
		}

		int value = 0;
		if (etmMutableState.getTimestampEvent() != null) {
		    value = etmMutableState.getTimestampEvent().getEvent();
		}

		Register<TSCTLR> globalTimestampReg = new Register<>(fMemory, getBaseAddress(), TSCTLR.class);
		globalTimestampReg.setValueDelayed(TSCTLR.EVENT, value);
		globalTimestampReg.setValueFast(fMemory, getBaseAddress());
	}


	/**
	 * The unlock has to come before the TRCPDSR write; while the component is locked, register
	 * writes to it do not take effect.
	 */
	protected void programInit() throws Exception {
    /* get over lock! */
    enableTrace();

    csLock.unlock();

    Register<TRCPDSR> powerStatusReg = new Register<>(fMemory, getBaseAddress(), TRCPDSR.class);
    powerStatusReg.setValueDelayed(TRCPDSR.POWER, 1);
    powerStatusReg.setValueFast(fMemory, getBaseAddress());

	}

	/**
	 * programInit unlocks and programContinuous relocks, so calling this pair keeps the lock
	 * balanced.
	 */
	@Override
	public void configureContinuous() throws Exception {
		programInit();

		programContinuous();
	}

	/**
	 * Does not unlock or power up by itself, so it relies on programInit having run first. It
	 * ignores the mutable state and applies only the fixed program-flow setup.
	 */
	public void programContinuous() throws Exception {
        Register<PRGCTLR> programCtrlReg = new Register<>(fMemory, getBaseAddress(), PRGCTLR.class);
        programCtrlReg.setValue(PRGCTLR.EN, 0, fMemory, getBaseAddress());
        Register<STATR> statusReg = new Register<>(fMemory, getBaseAddress(), STATR.class);
        long timeOutEnd = System.currentTimeMillis() + 2000;
        long timeOutNow = System.currentTimeMillis();
        statusReg.refresh(fMemory, getBaseAddress());
        while(statusReg.get(STATR.IDLE) != 1 && timeOutEnd > timeOutNow) {
            statusReg.refresh(fMemory, getBaseAddress());
            timeOutNow = System.currentTimeMillis();
        }

        // Runs between the two polls, while EN is 0.
        enableTraceUnitForProgramFlow();
        programCtrlReg.setValue(PRGCTLR.EN, 1, fMemory, getBaseAddress());
        timeOutEnd = System.currentTimeMillis() + 2000;
        timeOutNow = System.currentTimeMillis();
        statusReg.refresh(fMemory, getBaseAddress());
        while (statusReg.get(STATR.IDLE) != 0 && timeOutEnd > timeOutNow) {
            statusReg.refresh(fMemory, getBaseAddress());
            timeOutNow = System.currentTimeMillis();
        }

        csLock.lock();
	}

    private void enableInstructionAndDataTrace() throws Exception {
        Register<CONFIGR> traceConfigReg = new Register<>(204743, CONFIGR.class);
        traceConfigReg.setValueFast(fMemory, getBaseAddress());

        Register<EVENTCTL0R> event0Reg = new Register<>(0x00, EVENTCTL0R.class);
        event0Reg.setValueFast(fMemory, getBaseAddress());

        Register<EVENTCTL1R> eventCtrl1 = new Register<>(0x00, EVENTCTL1R.class);
        eventCtrl1.setValueFast(fMemory, getBaseAddress());

        Register<TRCSTALLCTLR> stallCtrlReg = new Register<>(0x00, TRCSTALLCTLR.class);
        stallCtrlReg.setValueFast(fMemory, getBaseAddress());

        Register<TRCSYNCPR> syncPeriod = new Register<>(0x0C, TRCSYNCPR.class);
        syncPeriod.setValueFast(fMemory, getBaseAddress());

        int traceId=0x5A;
        Register<TRACEIDR> traceIDReg = new Register<>(traceId, TRACEIDR.class);
        traceIDReg.setValueFast(fMemory, getBaseAddress());

        Register<TSCTLR> globalTimestampReg = new Register<>(0x0, TSCTLR.class);
        globalTimestampReg.setValueFast(fMemory, getBaseAddress());

        Register<TRCVICTLR> traceEverything = new Register<>(0x201, TRCVICTLR.class);
        traceEverything.setValueFast(fMemory, getBaseAddress());

        Register<TRCVIIECTLR> noAddrRange = new Register<>(0x00, TRCVIIECTLR.class);
        noAddrRange.setValueFast(fMemory, getBaseAddress());

        Register<TRCVISSCTLR> startstop = new Register<>(0x00, TRCVISSCTLR.class);
        startstop.setValueFast(fMemory, getBaseAddress());
    }

	/**
	 * Each register is built from a literal value and written directly, with no read-modify-write.
	 * Event controls, stall, timestamp event and the view-include/start-stop selectors are zeroed,
	 * and the trace ID is fixed at 0x5A. The caller must have unlocked the unit and cleared EN.
	 */
	public void enableTraceUnitForProgramFlow() throws Exception {
        Register<CONFIGR> config = new Register<>(6337, CONFIGR.class); // 0x18C1
		config.setValueFast(fMemory, getBaseAddress());

		Register<EVENTCTL0R> event0Reg = new Register<>(0x00, EVENTCTL0R.class);
        event0Reg.setValueFast(fMemory, getBaseAddress());

        Register<EVENTCTL1R> eventCtrl1 = new Register<>(0x00, EVENTCTL1R.class);
        eventCtrl1.setValueFast(fMemory, getBaseAddress());

        // Stall is zeroed here, and program() rewrites TRCSTALLCTLR afterwards only when stall is
        // enabled.
        Register<TRCSTALLCTLR> stallCtrlReg = new Register<>(0x00, TRCSTALLCTLR.class);
        stallCtrlReg.setValueFast(fMemory, getBaseAddress());

		//ASYNC
        Register<TRCSYNCPR> syncPeriod = new Register<>(0x0C, TRCSYNCPR.class); //[4:0]
        syncPeriod.setValueFast(fMemory, getBaseAddress());

		int traceId = 0x5A;
		//TODO get ID from cortex exec object
		Register<TRACEIDR> traceIDReg = new Register<>(traceId, TRACEIDR.class);
		traceIDReg.setValueFast(fMemory, getBaseAddress());

		//no timestamp
        Register<TSCTLR> globalTimestampReg = new Register<>(0x0, TSCTLR.class);
        globalTimestampReg.setValueFast(fMemory, getBaseAddress());

        Register<TRCVICTLR> traceEverything = new Register<>(0x201, TRCVICTLR.class);
        traceEverything.setValueFast(fMemory, getBaseAddress());

        Register<TRCVIIECTLR> noAddrRange = new Register<>(0x00, TRCVIIECTLR.class);
        noAddrRange.setValueFast(fMemory, getBaseAddress());


        Register<TRCVISSCTLR> startstop = new Register<>(0x00, TRCVISSCTLR.class);
        startstop.setValueFast(fMemory, getBaseAddress());

	}

    @Override
    public void disableTrace() throws Exception {
        // Only clears the power request in TRCPDSR and leaves PRGCTLR.EN unchanged, bracketed by
        // its own unlock and lock.
        csLock.unlock();
        Register<TRCPDSR> powerStatusReg = new Register<>(fMemory, getBaseAddress(), TRCPDSR.class);
        powerStatusReg.setValueDelayed(TRCPDSR.POWER, 0);
        powerStatusReg.setValueFast(fMemory, getBaseAddress());
        csLock.lock();
    }

	@Override
	public void refresh() throws Exception {
		startStop.refresh(fMemory, getBaseAddress());
		// The FIFOFULL feature decides whether the stall level is read back; without it the
		// previous level is kept.
		etmMutableState.refresh(fMemory, getBaseAddress(), etmSupports(ETM_FEATURES.HAS_FIFOFULL));

	}

    @Override
    public IMemento save(IMemento memento) {
        // The helpers write into the child memento returned by the superclass, which is the node
        // the memento constructor reads them from.
        IMemento cscMemento = super.save(memento);

        etmImmutableState.save(cscMemento);
        etmMutableState.save(cscMemento);
        startStop.save(cscMemento);

        return cscMemento;
    }
}
