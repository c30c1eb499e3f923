/*
 * Holds the editable, per-device ETM settings: the trace-enable and timestamp events, the stall
 * options, the timestamp flag and the counters. Values come from one of three sources: defaults
 * sized by the ETM component, a saved memento, or live registers read by refresh. save writes the
 * same tags that the memento constructor reads, so the two must be changed together. hasTimestamp
 * comes from the component's feature set and decides whether the timestamp event is read from the
 * target and whether it is saved.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.CounterRegisters;
import com.ralvelor.mcuxpresso.trace.core.constants.ETM_FEATURES;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTEEVR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTSEVR;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import org.eclipse.ui.IMemento;

/**
 * The per device generic part of the ETM config.
 */
public class GenericEtmMutableState {
	/* Holders for exposed config fields. */
	protected ETMCounter[] counters;
	protected ETMEvent traceEnable;
	protected boolean timestamp;// Generate timestamp messages
	protected ETMEvent timestampEvent = null;
	protected boolean stall; // Stall processor when FIFO is full
	protected int stallLevel;
	protected boolean debugRequest;

	protected static final String TAG_TRACE_ENABLE = "TraceEnable"; //$NON-NLS-1$
	protected static final String TAG_STALL = "Stall"; //$NON-NLS-1$
	protected static final String TAG_STALL_LEVEL = "StallLevel"; //$NON-NLS-1$
	protected static final String TAG_TIMESTAMP = "Timestamp"; //$NON-NLS-1$
	protected static final String TAG_TIMESTAMP_EVENT = "TimestampEvent"; //$NON-NLS-1$

	/**
	 * Set only by the component constructors; the no-argument constructor leaves this false and
	 * leaves counters null until a subclass fills them.
	 */
	protected boolean hasTimestamp;

	public GenericEtmMutableState() {}

	public GenericEtmMutableState(AbstractEtmCoresightComponent etmCsc) throws Exception {
		initalizeCounters(etmCsc);
		hasTimestamp = etmCsc.etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
	}

	public GenericEtmMutableState(AbstractEtmCoresightComponent etmCsc, IMemento memento) throws Exception {
		hasTimestamp = etmCsc.etmSupports(ETM_FEATURES.TIMESTAMPING_IMPLEMENTED);
		initalizeCounters(etmCsc);

		IMemento traceEnableMem = memento.getChild(TAG_TRACE_ENABLE);
		traceEnable = ETMEvent.loadOrNull(traceEnableMem);

		setStall(MementoHelper.getBoolean(memento, TAG_STALL));
		setStallLevel(MementoHelper.getInt(memento, TAG_STALL_LEVEL));
		setTimestamp(MementoHelper.getBoolean(memento, TAG_TIMESTAMP));

		IMemento timeStamp = memento.getChild(TAG_TIMESTAMP_EVENT);
		if (timeStamp != null) {
			timestampEvent = ETMEvent.loadOrNull(timeStamp);

		} else {
			timestampEvent = null;
		}
		// Replaces the default array built by initalizeCounters, so the counters and their number
		// now come from what ETMCounter.load finds in the memento.
		counters = ETMCounter.load(memento);
	}

	protected void initalizeCounters(AbstractEtmCoresightComponent etmCsc) throws Exception {
		// Counter i is bound to the i-th CounterRegisters constant, so a component that reports
		// more counters than there are constants throws ArrayIndexOutOfBoundsException.
		counters = new ETMCounter[etmCsc.getNumberOfCounters()];
		// Set-up and load the counters
		for (int i = 0; i < etmCsc.getNumberOfCounters(); i++) {
			boolean reducedCounter = false;
			// Only counter 0 can be the reduced kind, and only when the ETM reports
			// REDUCED_COUNTER_1.
			if (i == 0 && etmCsc.etmSupports(ETM_FEATURES.REDUCED_COUNTER_1)) {
				reducedCounter = true;
			}
			counters[i] = new ETMCounter(0xFFFF, CounterRegisters.values()[i], reducedCounter);
		}
	}

	protected void refreshCounters(IRam memory, int base) throws Exception {
		for (ETMCounter c : counters) {
			c.update(memory, base);
		}
	}

	public ETMCounter[] getCounters() {
		return counters;
	}

	public void setStallLevel(int stallLevel) {
		this.stallLevel = stallLevel;
	}

	public int getStallLevel() {
		return stallLevel;
	}

	public void setTimestamp(boolean timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isTimestamp() {
		return timestamp;
	}

	public void setStall(boolean stall) {
		this.stall = stall;
	}

	public boolean isStall() {
		return stall;
	}

	public void setTimestampEvent(ETMEvent timestampEvent) {
		this.timestampEvent = timestampEvent;
	}

	public ETMEvent getTimestampEvent() {
		return timestampEvent;
	}

	public void setTraceEnable(ETMEvent traceEnable) {
		this.traceEnable = traceEnable;
	}

	public ETMEvent getTraceEnable() {
		return traceEnable;
	}

	/**
	 * Reads the trace-enable event from ETMTEEVR, then the timestamp event from ETMTSEVR only if
	 * timestamping exists, then each counter. The events are replaced with new objects, and the
	 * stall and timestamp flags are left as they were.
	 */
	public void refresh(IRam memory, int baseAddress, boolean hasFifoFull) throws Exception {
		Register<ETMTEEVR> rETMTEEVR = new Register<ETMTEEVR>(memory, baseAddress, ETMTEEVR.class);
		traceEnable = new ETMEvent(rETMTEEVR.get(ETMTEEVR.EVENT));

		// Check if timestamp is implemented before getting values.
		if (hasTimestamp) {
			createTimestampEvent(memory, baseAddress);
		}

		refreshCounters(memory, baseAddress);
	}

	protected void createTimestampEvent(IRam memory, int baseAddress) throws Exception {
		Register<ETMTSEVR> rTimeStampEvent = new Register<ETMTSEVR>(memory, baseAddress, ETMTSEVR.class);

		timestampEvent = new ETMEvent(rTimeStampEvent.get(ETMTSEVR.EVENT));
	}

	public void save(IMemento memento) {
		if (traceEnable != null) {
			IMemento traceEnableMem = memento.createChild(TAG_TRACE_ENABLE);
			traceEnable.save(traceEnableMem);
		}
		memento.putBoolean(TAG_STALL, isStall());
		memento.putInteger(TAG_STALL_LEVEL, getStallLevel());
		memento.putBoolean(TAG_TIMESTAMP, isTimestamp());

		// On a device without timestamping a set event is skipped, so a later reload through the
		// memento constructor finds no child and leaves timestampEvent null.
		if (hasTimestamp && timestampEvent != null) {
			IMemento timeStamp = memento.createChild(TAG_TIMESTAMP_EVENT);
			timestampEvent.save(timeStamp);
		}

		// Each counter writes into this same memento, which is where ETMCounter.load reads them
		// back.
		for (ETMCounter c : counters) {
			c.save(memento);
		}
	}

}
