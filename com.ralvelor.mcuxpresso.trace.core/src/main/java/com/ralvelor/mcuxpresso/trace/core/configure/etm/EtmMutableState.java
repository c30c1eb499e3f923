/*
 * Holds the ETM settings this subclass adds on top of GenericEtmMutableState: tracing of all
 * branches, debug request and a trigger event. Values come either from a memento or from the
 * device. refresh reads ETMCR, ETMTRIGGER and, when FIFO full is supported, ETMFFLR into these and
 * the inherited stall, stall level and timestamp fields, then hands on to the superclass refresh.
 * save writes the same values back in the layout the memento constructor reads.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMFFLR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTRIGGER;
import com.ralvelor.mcuxpresso.trace.core.utils.MementoHelper;

import org.eclipse.ui.IMemento;

public class EtmMutableState extends GenericEtmMutableState {

	/**
	 * XML attribute
	 */
	private static final String TAG_ALL_BRANCHES = "TraceAll";
	private static final String TAG_DEBUG_REQUEST = "DebugReq";
	private static final String TAG_TRIGGER = "Trigger";

	protected boolean traceAllBranches;
	protected ETMEvent trigger = null;

	/**
	 * Loading data from the memento
	 */
	public EtmMutableState(AbstractEtmCoresightComponent etmCsc, IMemento memento) throws Exception {
		super(etmCsc, memento);

		setTraceAllBranches(MementoHelper.getBoolean(memento, TAG_ALL_BRANCHES));
		setDebugRequest(MementoHelper.getBoolean(memento, TAG_DEBUG_REQUEST));

		// The Trigger child exists only if a trigger was saved, so triggerMem may be null here.
		final IMemento triggerMem = memento.getChild(TAG_TRIGGER);
		this.trigger = ETMEvent.loadOrNull(triggerMem);

	}
	
	/**
	 * Loading data from the current device
	 */
	public EtmMutableState(AbstractEtmCoresightComponent etmCoreSightComponent) throws Exception {
		super(etmCoreSightComponent);
		

	}
	
	public void setTraceAllBranches(final boolean traceAllBranches) {
		this.traceAllBranches = traceAllBranches;
	}

	public boolean isTraceAllBranches() {
		return traceAllBranches;
	}

	public void setDebugRequest(boolean debugRequest) {
		this.debugRequest = debugRequest;
	}

	public boolean isDebugRequest() {
		return debugRequest;
	}

	public void setTrigger(final ETMEvent trigger) {
		this.trigger = trigger;
	}

	public ETMEvent getTrigger() {
		return trigger;
	}
	
	@Override
	public void refresh(IRam memory, int baseAddress, boolean hasFifoFull) throws Exception {
		// read configuration from device
		final Register<ETMCR> reg = new Register<>(memory, baseAddress, ETMCR.class);
		traceAllBranches = reg.get(ETMCR.BranchOutput) == 1;

		// read trigger register
		final Register<ETMTRIGGER> rETMTRIGGER = new Register<ETMTRIGGER>(memory, baseAddress, ETMTRIGGER.class);
		trigger = new ETMEvent(rETMTRIGGER.get(ETMTRIGGER.EVENT));

		stall = reg.get(ETMCR.StallProcessor) == 1;
		// Without FIFO full support, stallLevel keeps whatever value it already had.
		if (hasFifoFull) {
			// get stall level
			final Register<ETMFFLR> etmFFLR = new Register<>(memory, baseAddress, ETMFFLR.class);
			stallLevel = etmFFLR.get(ETMFFLR.FIFO_FULL_LEVEL);
		}
		timestamp = reg.get(ETMCR.TimestampEnable) == 1;
		debugRequest = reg.get(ETMCR.DebugRequestControl) == 1;

		// The superclass refresh runs only after this class's registers have been read and the
		// inherited fields set.
		super.refresh(memory, baseAddress, hasFifoFull);
	}
	
	@Override
	public void save(IMemento memento) {
		super.save(memento);
		// No Trigger child is written for a null trigger, which matches the optional read in the
		// memento constructor.
		if (this.trigger != null) {
			final IMemento triggerMem = memento.createChild(TAG_TRIGGER);
			this.trigger.save(triggerMem);
		}
		memento.putBoolean(TAG_ALL_BRANCHES, isTraceAllBranches());
		memento.putBoolean(TAG_DEBUG_REQUEST, isDebugRequest());
	}

}
