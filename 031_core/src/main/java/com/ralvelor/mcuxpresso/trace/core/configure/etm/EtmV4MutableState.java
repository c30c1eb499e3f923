package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMFFLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTEEVR;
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

    /**
     * Rebuilds state from a memento. The component's immutable state must already be set, because
     * feature support is queried through it.
     */
    public EtmV4MutableState(EtmV4CoreSightComponent etmCsc, IMemento memento) throws Exception {
        hasTimestamp = etmCsc.etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);

        // Counters set up here are replaced at the end by those loaded from the memento.
        initalizeCounters(etmCsc);

        IMemento traceEnableMem = memento.getChild("TraceEnable");
        traceEnable = ETMEvent.loadOrNull(traceEnableMem);

        setStall(MementoHelper.getBoolean(memento, "Stall"));
        setStallLevel(MementoHelper.getInt(memento, "StallLevel"));
        setTimestamp(MementoHelper.getBoolean(memento, "Timestamp"));
        // An absent TimestampEvent child leaves timestampEvent null, which programTimestamp writes
        // as event 0.
        IMemento timeStamp = memento.getChild("TimestampEvent");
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
        Register<ETMTEEVR> rETMTEEVR = new Register<>(memory, baseAddress, ETMTEEVR.class);
        traceEnable = new ETMEvent(rETMTEEVR.get(ETMTEEVR.EVENT));


        Register<ETMCR> reg = new Register<>(memory, baseAddress, ETMCR.class);
        stall = (reg.get(ETMCR.StallProcessor) == 1 ? true : false);
        // Without FIFO-full support, stallLevel keeps its previous value.
        if (hasFifoFull) {
            Register<ETMFFLR> etmFFLR = new Register<>(memory, baseAddress, ETMFFLR.class);
            stallLevel = etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL);
        }

        timestamp = (reg.get(ETMCR.TimestampEnable) == 1 ? true : false);
        // Without timestamping, the timestamp event is not re-read and keeps its previous value.
        if (hasTimestamp) {
            createTimestampEvent(memory, baseAddress);
        }

        refreshCounters(memory, baseAddress);
    }

    @Override
    protected void createTimestampEvent(IRam memory, int baseAddress) throws Exception {
        Register<TSCTLR> rTimeStampEvent = new Register<>(memory, baseAddress, TSCTLR.class);
        timestampEvent = new ETMEvent(rTimeStampEvent.get(TSCTLR.EVENT));
    }
}
