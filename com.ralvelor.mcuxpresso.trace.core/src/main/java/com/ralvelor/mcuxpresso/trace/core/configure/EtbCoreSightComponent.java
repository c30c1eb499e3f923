package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_CONTROL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_FFCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WRITE_POINTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_TRIGGER;

import org.eclipse.ui.IMemento;

/**
 * CoreSight component model of an ETB.
 */
public class EtbCoreSightComponent extends CoreSightComponent {
	protected Register<ETB_CONTROL> etbControl = new Register<ETB_CONTROL>(0, ETB_CONTROL.class);
	protected Register<ETB_TRIGGER> etbTrigger = new Register<ETB_TRIGGER>(0, ETB_TRIGGER.class);
	protected Register<ETB_FFCR> etbFFCR = new Register<ETB_FFCR>(0, ETB_FFCR.class);
	protected Register<ETB_RAM_WRITE_POINTER> etbRamWritePointer = new Register<ETB_RAM_WRITE_POINTER>(0, ETB_RAM_WRITE_POINTER.class);

	// Tags
	private static final String TAG_TRIGGERVAL = "TriggerVal";

	protected EtbFeatures etbFeatures;

	/**
	 * 0 is the continuous setting used by configureContinuous().
	 */
	int desiredTrigger = 0;

	/**
	 * Constructor.
	 *
	 * will read the ETB features from the target.
	 *
	 * @param baseAddress
	 * @param memory
	 *
	 */
	public EtbCoreSightComponent(final int baseAddress, final IRam memory) throws Exception {
		super(baseAddress, memory);
		initialise();
	}

	/**
	 * Constructor reading from a Memento.
	 *
	 * @param memento
	 *            to load from
	 */
	public EtbCoreSightComponent(final IRam memory, final IMemento memento) throws Exception {
		super(memory, memento);

		// Child named after the runtime class, so a subclass reads a child under its own name.
		final IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		etbFeatures = new EtbFeatures(cscMemento);
		// A memento without TriggerVal fails here with a NullPointerException on unboxing.
		this.desiredTrigger = cscMemento.getInteger(TAG_TRIGGERVAL).intValue();
	}

	/**
	 * Common initialisation code.
	 *
	 * this method will read the ETB features from the target.
	 * @throws Exception
	 */
	protected void initialise() throws Exception {
		// Accesses the target; the memento constructor does not call this and reads the features
		// from the memento instead.
		etbFeatures = new EtbFeatures(fMemory, getBaseAddress());
	}

	//TODO:	at some point this code needs to be extended to support having a buffer that doesn't
	//		start from 0x0 - just not sure how to find that out yet.

	public void program() throws Exception {

		this.csLock .unlock();

		// Capture is stopped first so trigger, formatter and write pointer are changed while the
		// ETB is disabled.
		this.etbControl.setValue(0);
		this.etbControl.setValueFast(fMemory, getBaseAddress());

		this.etbTrigger.setValue(this.desiredTrigger);
		this.etbTrigger.setValueFast(fMemory, getBaseAddress());

		// first clear stop on trigger
		// TODO: this section needs to be expanded to handle the case where a trigger point exists.
		etbFFCR.setValueDelayed (ETB_FFCR.STOP_TRIG, 0);
		// Written out with STOP_TRIG 0 before the second write sets it to 1, so the target sees
		// both values.
		etbFFCR.setValueFast(fMemory, getBaseAddress());

		etbFFCR.setValueDelayed (ETB_FFCR.STOP_TRIG, 1);
		etbFFCR.setValueDelayed (ETB_FFCR.En_F_CONT, 0);
		etbFFCR.setValueDelayed (ETB_FFCR.EN_FTC, 0);
		etbFFCR.setValueFast(fMemory, getBaseAddress());

		// Capture restarts at the start of the buffer.
		this.etbRamWritePointer.setValue(0);
		this.etbRamWritePointer.setValueFast(fMemory, getBaseAddress());
		// Enabled last, after all other registers are programmed.
		this.etbControl.setValue(1);
		this.etbControl.setValueFast(fMemory, getBaseAddress());

		this.csLock .lock();
	}

	public int getTriggerCounterFromTarget() throws Exception {
		etbTrigger.refresh(fMemory, getBaseAddress());
		return etbTrigger.get(ETB_TRIGGER.TriggerCount);
	}

	public void setTriggerCounter(int triggerCounter) {
		this.desiredTrigger = triggerCounter;
	}

	public int getTriggerCounter() {
		return desiredTrigger;
	}

	public EtbFeatures getEtbFeatures() {
		return etbFeatures;
	}

	public void refresh() throws Exception {
		// Replaces the desired trigger with the target's current value, discarding any
		// unprogrammed change.
		this.setTriggerCounter(this.getTriggerCounterFromTarget());
	}

	public void configureContinuous() {
		this.desiredTrigger = 0;
	}

	@Override
	public IMemento save(IMemento memento) {

		final IMemento cscMemento = super.save(memento);
		this.etbFeatures.save(cscMemento);

		// Stored in the child returned by super.save(), beside the features, where the memento
		// constructor reads it.
		cscMemento.putInteger(TAG_TRIGGERVAL, this.desiredTrigger);

		return cscMemento;
	}
}
