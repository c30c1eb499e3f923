/*
 * Holds the ETMv4 settings the user can change: trace enable event, stall and stall level,
 * timestamp flag and event, and counters. The memento constructor restores them from the keys
 * "TraceEnable", "Stall", "StallLevel", "Timestamp" and "TimestampEvent" plus the counter data.
 * refresh() instead derives them from PRGCTLR, TRCSTALLCTLR, CONFIGR and TSCTLR on the device.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.constants.ResBooleanFunction;
import com.ralvelor.mcuxpresso.trace.core.constants.ResourceIdentifier;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.CONFIGR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.PRGCTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TRCSTALLCTLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4.TSCTLR;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import org.eclipse.ui.IMemento;

/**
 * ETMv4 implementation of mutable registers state
 */
public class EtmV4MutableState extends GenericEtmMutableState {

    public EtmV4MutableState(EtmV4CoreSightComponent etmCsc) throws Exception {
        super(etmCsc);
    }

    public EtmV4MutableState(EtmV4CoreSightComponent etmCsc, IMemento memento) throws Exception {
        // This depends on the component's feature state already existing, which is why the
        // component builds its immutable state first.
        hasTimestamp = etmCsc.etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);

        initalizeCounters(etmCsc);

        IMemento traceEnableMem = memento.getChild("TraceEnable");
        traceEnable = ETMEvent.loadOrNull(traceEnableMem);

        setStall(MementoHelper.getBoolean(memento, "Stall"));
        setStallLevel(MementoHelper.getInt(memento, "StallLevel"));
        setTimestamp(MementoHelper.getBoolean(memento, "Timestamp"));
        IMemento timeStamp = memento.getChild("TimestampEvent");
        // The TimestampEvent child is optional. When it is missing the event stays null, and
        // programTimestamp then writes an EVENT value of 0.
        if (timeStamp != null) {
            timestampEvent = ETMEvent.loadOrNull(timeStamp);
        } else {
            timestampEvent = null;
        }

        counters = com.ralvelor.mcuxpresso.trace.core.configure.etm.ETMCounter.load(memento);
    }

    @Override
    public void refresh(IRam memory, int baseAddress, boolean hasFifoFull) throws Exception
    {
        // Read back what program() writes: an enabled unit traces everything (trace enable A of
        // the hard-wired resource), stall from TRCSTALLCTLR and timestamps from CONFIGR.TS.
        Register<PRGCTLR> rPRGCTLR = new Register<>(memory, baseAddress, PRGCTLR.class);
        // Only the EN bit is used: EN=1 gives function A on the hard-wired resource, and EN=0
        // gives NOT_A. After a refresh of a disabled unit, the next program() therefore skips the
        // fixed program-flow write.
        traceEnable = new ETMEvent(rPRGCTLR.get(PRGCTLR.EN) == 1 ? ResBooleanFunction.A : ResBooleanFunction.NOT_A, ResourceIdentifier.HARD_WIRED, null);

        Register<TRCSTALLCTLR> reg = new Register<>(memory, baseAddress, TRCSTALLCTLR.class);
        stall = (reg.get(TRCSTALLCTLR.ISTALL) == 1 ? true : false);
        // Without FIFOFULL support the stall level keeps its previous value.
        if (hasFifoFull) {
            stallLevel = reg.get(TRCSTALLCTLR.LEVEL);
        }

        timestamp = (new Register<>(memory, baseAddress, CONFIGR.class).get(CONFIGR.TS) == 1 ? true : false);
        // Without timestamping, the previous timestamp event is kept instead of being re-read.
        if (hasTimestamp) {
            createTimestampEvent(memory, baseAddress);
        }

        refreshCounters(memory, baseAddress);
    }

    @Override
    protected void createTimestampEvent(IRam memory, int baseAddress) throws Exception {
        Register<TSCTLR> rTimeStampEvent = new Register<>(memory, baseAddress, TSCTLR.class);
        // The whole TSCTLR.EVENT field is wrapped as a single event value.
        timestampEvent = new ETMEvent(rTimeStampEvent.get(TSCTLR.EVENT));
    }
}
