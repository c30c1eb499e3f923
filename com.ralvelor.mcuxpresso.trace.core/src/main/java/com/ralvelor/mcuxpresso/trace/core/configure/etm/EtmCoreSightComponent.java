/*
 * Programs a trace macrocell's memory-mapped ETM registers at the base address through IRam, using
 * the settings held in the mutable state. Each programming sequence opens with programInit, which
 * unlocks the component, sets the ETMCR programming bit and polls ETMSR until the hardware reports
 * programming mode. It then writes the event, trigger, timestamp and FIFO registers, writes ETMCR
 * once with all staged field changes, and closes with programEnd, which clears the bit, polls
 * until the status clears and relocks. The immutable, mutable and start/stop states are built
 * either by reading the hardware or from a memento, and save writes all three back.
 * configureContinuous replaces the mutable settings with a fixed set before programming, while
 * disableTrace rewrites only the trace enable event.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.crt.utils.config.IConfigurationSettings;
import com.crt.utils.config.ProductConfiguration;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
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

public class EtmCoreSightComponent extends AbstractEtmCoresightComponent {

    /**
     * The hardware-reading path runs in the order immutable state, start/stop, then mutable state,
     * and the two init hooks are overridable.
     */
    public EtmCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception {
        super(baseAddress, memory, core, romTableService);
        initImmutableState();
        startStop = new EtmStartStop();
        initMutableState();
    }

    public EtmCoreSightComponent(int baseAddress, IRam memory, IMemento memento, ICortex core,
        ROMTableService romTableService) throws Exception {
        super(baseAddress, memory, memento, core, romTableService);
        // The child is looked up by the runtime class's simple name, so a subclass instance reads
        // a child named after itself; IMemento.getChild returns null when no such child exists.
        IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
        etmImmutableState = new EtmImmutableState(cscMemento);
        startStop = new EtmStartStop(cscMemento);
        etmMutableState = new EtmMutableState(this, cscMemento);
    }

    protected void initMutableState () throws Exception {
        etmMutableState = new EtmMutableState(this);
    }

    protected void initImmutableState () throws Exception {
        etmImmutableState = new EtmImmutableState(getBaseAddress(), fMemory);
    }

    @Override
    public void program () throws Exception {
        // rETMCR comes back already in programming mode, and the same object is reused so that
        // later staged field changes go out together in the single write below.
        Register<ETMCR> rETMCR = programInit();//todo - this would enable TRACE temporarily. Clashes with trace disabled?

        // The register is built from a fixed value rather than read from memory, so the whole
        // register is overwritten.
        Register<ETMTECR1> rETMTECR1 = new Register<ETMTECR1>( 0x01000000, ETMTECR1.class);
        rETMTECR1.setValueFast(fMemory, getBaseAddress());

        startStop.program(fMemory, getBaseAddress());

        programETMEIBCR();

        /* Trace Enable Event register */
        programTraceEnable(fMemory, getBaseAddress());
        /* Trigger Event register */
        programTrigger(fMemory, getBaseAddress());

        programTimestamp(fMemory, getBaseAddress());

        programCounters(fMemory, getBaseAddress());

        updateControlRegister(rETMCR);

        // The FIFO-full registers are written only when stalling is enabled: ETMFFRR is read, has
        // its include/exclude field set to 1 and is written back, while ETMFFLR starts from zero
        // with only the level field set.
        if(etmMutableState.isStall()) { //todo, move FIFO register program function to one place?
            Register<ETMFFRR> etmFFRR = new Register<ETMFFRR>(fMemory, getBaseAddress(), ETMFFRR.class);
            etmFFRR.setValueDelayed(ETMFFRR.INCLUDE_EXCLUDE, 1);//always a range type
            etmFFRR.setValueFast(fMemory, getBaseAddress());
            Register<ETMFFLR> etmFFLR = new Register<ETMFFLR>(0, ETMFFLR.class);
            etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, etmMutableState.getStallLevel());
            etmFFLR.setValueFast(fMemory, getBaseAddress());
        }

        // This is the only write of the control fields staged by updateControlRegister, and it
        // happens while the programming bit is still set.
        rETMCR.setValueFast(fMemory, getBaseAddress());

        enableDebugHalt(fMemory);

        /*todo: Virtual counter control register, Counter for entering Counter  Reload Value eg: ETMVDCR1-4, etc*/

        /* ETMTRACEIDR Trace ID register */
        int traceId = 0x5A;
        // The trace ID is the same constant that programContinuous writes.
        Register<ETMTRACEIDR> rTraceId = new Register<ETMTRACEIDR>(traceId, ETMTRACEIDR.class);
        rTraceId.setValueFast(fMemory, getBaseAddress());

        programEnd(rETMCR);
    }

    /**
     * Clears the programming bit, then polls ETMSR until its programming status reads 0, printing
     * a dot per poll. After DFtimeOut milliseconds it throws IllegalStateException before reaching
     * csLock.lock, so the component stays unlocked on timeout.
     */
    protected void programEnd (Register<ETMCR> rETMCR) throws Exception {
        rETMCR.setValueDelayed(ETMCR.ETMProgramming, 0);
        rETMCR.setValueFast(fMemory, getBaseAddress());

        Register<ETMSR> rETMSR = new Register<ETMSR>(fMemory, getBaseAddress(), ETMSR.class);

        // The deadline is fixed once before the loop, and the strict greater-than check allows one
        // more poll at exactly the deadline.
        long endtime = System.currentTimeMillis() + DFtimeOut;
        //todo - should DSTOP happen as well?
        while (rETMSR.get(ETMSR.PROGRAMMING_BIT_STATUS) == 1) {
            if (System.currentTimeMillis() > endtime) {
                throw new IllegalStateException(
                    "Timeout waiting for programming bit to be cleared after programming");
            }
            rETMSR.refresh(fMemory, getBaseAddress());
            System.out.print('.');
        }

        csLock.lock();
    }

    /**
     * When no trigger is set, this falls back to NOT_A on the hard-wired resource, which is the
     * same event that disableTrace uses as its trace-disabled value.
     */
    private void programTrigger (IRam memory, int base) throws Exception {
        int value;
        if(((EtmMutableState)etmMutableState).getTrigger() != null) {
            value = ((EtmMutableState)etmMutableState).getTrigger().getEvent();
        } else {
            value = ResBooleanFunction.NOT_A.event(ResourceIdentifier.HARD_WIRED, null);
        }
        Register<ETMTRIGGER> rETMTRIGGER = new Register<ETMTRIGGER>(value, ETMTRIGGER.class);
        rETMTRIGGER.setValueFast(memory, base);
    }

    private void programTimestamp (IRam memory, int base) throws Exception {
        // When timestamping is not implemented, ETMTSEVR is left untouched even if timestamping
        // was requested in the mutable state.
        if(!etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED)) {
            return;
        }
        int value;
        if(etmMutableState.getTimestampEvent() != null) {
            value = etmMutableState.getTimestampEvent().getEvent();
        } else {
            value = ResBooleanFunction.NOT_A.event(ResourceIdentifier.HARD_WIRED, null);
        }
        Register<ETMTSEVR> rETMTSEVR = new Register<ETMTSEVR>(value, ETMTSEVR.class);
        rETMTSEVR.setValueFast(memory, base);
    }

    private void programTraceEnable (IRam memory, int base) throws Exception {
        // This requires a non-null trace enable event, because getEvent is called on it without a
        // check.
        Register<ETMTEEVR> rETMTEEVR = new Register<ETMTEEVR>(etmMutableState.getTraceEnable().getEvent(), ETMTEEVR.class);
        rETMTEEVR.setValue(memory, base); //todo: Program or once
    }

    void programETMEIBCR()    {
        // Program Exception ICE behaviour register
        if(etmSupports(ETM_FEATURES.ETMEIBCR_IMPLEMENTED)){
            // This throws after programInit has already unlocked the component and entered
            // programming mode, so programEnd is not reached and neither program nor
            // programContinuous writes any later register.
            throw new IllegalStateException(
                "ICE behaviour register is unimplemented and needs to be programmed - not supported in this version. \nPlease  contact MCUXpresso IDE support for more information: " + ProductConfiguration.getWebsiteAddress(IConfigurationSettings.PageType.Support));
        }
    }

    /**
     * This only stages four ETMCR fields with setValueDelayed, and nothing reaches the hardware
     * until the caller writes reg. The casts require the mutable state to be an EtmMutableState,
     * which both constructors create.
     */
    private void updateControlRegister (Register<ETMCR> reg) {
        reg.setValueDelayed(ETMCR.BranchOutput, ((EtmMutableState)etmMutableState).isTraceAllBranches() ? 1 : 0);
        reg.setValueDelayed(ETMCR.StallProcessor, etmMutableState.isStall() ? 1 : 0);
        reg.setValueDelayed(ETMCR.TimestampEnable, etmMutableState.isTimestamp() ? 1 : 0);
        reg.setValueDelayed(ETMCR.DebugRequestControl, ((EtmMutableState)etmMutableState).isDebugRequest() ? 1 : 0);
    }

    @Override
    public void refresh () throws Exception {
        startStop.refresh(fMemory, getBaseAddress());
        // Re-reads the start/stop and mutable state from the hardware, and passes the mutable
        // state whether FIFO-full is supported.
        etmMutableState.refresh(fMemory, getBaseAddress(), etmSupports(ETM_FEATURES.HAS_FIFOFULL));

    }

    @Override
    public void configureContinuous () throws Exception {
        // This permanently replaces the user's settings: the trace enable becomes A on the
        // hard-wired resource, the trigger and timestamp events become NOT_A on it, and all four
        // flags are cleared.
        etmMutableState.setTraceEnable(new ETMEvent(ResBooleanFunction.A, ResourceIdentifier.HARD_WIRED, null));
        ((EtmMutableState)etmMutableState).setTrigger(new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null));
        ((EtmMutableState)etmMutableState).setTraceAllBranches(false);
        etmMutableState.setStall(false);
        ((EtmMutableState)etmMutableState).setDebugRequest(false);
        etmMutableState.setTimestamp(false);
        etmMutableState.setTimestampEvent(new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null));

        programContinuous();
    }

    /**
     * Follows the same sequence as program but skips start/stop, counters and debug halt.
     */
    private void programContinuous () throws Exception {
        Register<ETMCR> rETMCR = programInit();

        Register<ETMTECR1> rETMTECR1 = new Register<ETMTECR1>( 0x01000000, ETMTECR1.class);
        rETMTECR1.setValueFast(fMemory, getBaseAddress());

        programETMEIBCR();

        /* Trace Enable Event register */
        programTraceEnable(fMemory, getBaseAddress());
        /* Trigger Event register */
        programTrigger(fMemory, getBaseAddress());

        programTimestamp(fMemory, getBaseAddress());

        updateControlRegister(rETMCR);

        // This branch is never taken here, since the only caller, configureContinuous, clears
        // stall first.
        if(etmMutableState.isStall()) { //todo, move FIFO register program function to one place?
            Register<ETMFFRR> etmFFRR = new Register<>(fMemory, getBaseAddress(), ETMFFRR.class);
            etmFFRR.setValueDelayed(ETMFFRR.INCLUDE_EXCLUDE, 1);//always a range type
            etmFFRR.setValueFast(fMemory, getBaseAddress());
            Register<ETMFFLR> etmFFLR = new Register<>( 0, ETMFFLR.class);
            etmFFLR.setValueDelayed(ETMFFLR.FIFO_FULL_LEVEL, etmMutableState.getStallLevel());
            etmFFLR.setValueFast(fMemory, getBaseAddress());
        }

        rETMCR.setValueFast(fMemory, getBaseAddress());

        int traceId = 0x5A;
        Register<ETMTRACEIDR> rTraceId = new Register<>(traceId, ETMTRACEIDR.class);
        rTraceId.setValueFast(fMemory, getBaseAddress());

        programEnd(rETMCR);
    }

    /**
     * Calls enableTrace before unlocking, sets the programming bit and polls ETMSR with no delay
     * until it reports programming mode, throwing IllegalStateException after DFtimeOut
     * milliseconds.
     */
    protected Register<ETMCR> programInit () throws Exception { //todo check before and after view for changes
        enableTrace(); //todo ?
        csLock.unlock();

        Register<ETMCR> rETMCR = new Register<>(fMemory, getBaseAddress(), ETMCR.class);
        rETMCR.setValueDelayed(ETMCR.ETMProgramming, 1);
        rETMCR.setValueFast(fMemory, getBaseAddress());

        Register<ETMSR> rETMSR = new Register<>(fMemory, getBaseAddress(), ETMSR.class);

        long endtime = System.currentTimeMillis() + DFtimeOut;
        // The first check uses the status read when rETMSR was constructed, so no extra read
        // happens if the bit is already set.
        while (rETMSR.get(ETMSR.PROGRAMMING_BIT_STATUS) == 0) {
            if (System.currentTimeMillis() > endtime) {
                throw new IllegalStateException(
                    "Timeout waiting for programming bit to be set");
            }
            rETMSR.refresh(fMemory, getBaseAddress());
        }

        // These fields are written in a second ETMCR write, made only after programming mode is
        // confirmed.
        rETMCR.setValueDelayed(ETMCR.ETMPortSelection, 1);//todo This probably needs to be set to 3
        rETMCR.setValueDelayed(ETMCR.ETMPowerDown, 0);
        rETMCR.setValueFast(fMemory, getBaseAddress());
        return rETMCR;
    }

    @Override
    public void disableTrace () throws Exception { //todo - probably does not work
        /* Terminate trace */
        ETMEvent traceDisabled = new ETMEvent(ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null);

        // This overwrites the stored trace enable event, so a later program call also programs
        // trace as disabled until the event is set again.
        etmMutableState.setTraceEnable(traceDisabled);

        // Only the trace enable register is rewritten here, and every other register keeps its
        // earlier programming.
        Register<ETMCR> rETMCR = programInit();

        /* Trace Enable Event register */
        programTraceEnable(fMemory, getBaseAddress());

        programEnd(rETMCR);
    }

    /* Save the registers and internal state that is kept to help UI. */
    @Override
    public  IMemento save (IMemento memento) {
        // The three states are saved into the memento that the superclass save returns, which is
        // also the one handed back to the caller.
        IMemento cscMemento = super.save(memento);

        etmImmutableState.save(cscMemento);
        etmMutableState.save(cscMemento);
        startStop.save(cscMemento);

        return cscMemento;
    }
}
