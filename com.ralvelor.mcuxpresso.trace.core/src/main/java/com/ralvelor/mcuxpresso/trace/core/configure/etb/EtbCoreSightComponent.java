/*
 * Programs an ETB trace buffer through its memory-mapped registers and keeps a trigger count that
 * can be saved to and restored from an Eclipse memento. The live constructor reads the RAM
 * features from the target through initialise, while the memento constructor loads the features
 * and the trigger count from saved data. program() unlocks the component, disables capture, writes
 * the trigger count, sets the formatter to stop on trigger without continuous capture, zeroes the
 * RAM write pointer and re-enables capture before locking again. refresh(), the trigger setters
 * and program() all share desiredTrigger.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etb;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_CONTROL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_FFCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WRITE_POINTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_TRIGGER;

import org.eclipse.ui.IMemento;

/**
 * This is the class responsible for programming the ETB CoreSight component
 * and holding its trigger configuration.
 */
public class EtbCoreSightComponent extends CoreSightComponent {

	/**
	 * Each register object starts at value 0 and acts as a local copy; its value reaches the
	 * target only when setValueFast writes it at the component base address.
	 */
	protected Register<ETB_CONTROL> etbControl = new Register<ETB_CONTROL>( 0, ETB_CONTROL.class);
	protected Register<ETB_TRIGGER> etbTrigger = new Register<ETB_TRIGGER>( 0, ETB_TRIGGER.class);
	protected Register<ETB_FFCR> etbFFCR = new Register<ETB_FFCR>( 0, ETB_FFCR.class); 
	protected Register<ETB_RAM_WRITE_POINTER> etbRamWritePointer = new Register<ETB_RAM_WRITE_POINTER>(0, ETB_RAM_WRITE_POINTER.class); 
	private final static String TAG_TRIGGERVAL = "TriggerVal";
	protected EtbFeatures etbFeatures;
	/**
	 * The trigger count that program() writes. It stays 0 until it is set, refreshed from the
	 * target, cleared by configureContinuous or loaded from a memento.
	 */
	int desiredTrigger = 0;

	public EtbCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, core, romTableService);
		initialise();
	}

	public EtbCoreSightComponent(int baseAddress, IRam memory, IMemento memento, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
		// The child is looked up by the runtime class's simple name, so an
		// NxpEtbCoreSightComponent reads a different child than a plain EtbCoreSightComponent
		// does.
		IMemento cscMemento = memento.getChild(this.getClass().getSimpleName());
		etbFeatures = new EtbFeatures( cscMemento );
		// getInteger returns an Integer, so if the memento has no TriggerVal entry, unboxing it
		// into the int field throws NullPointerException.
		desiredTrigger = cscMemento.getInteger(TAG_TRIGGERVAL);
	}

	protected void initialise() throws Exception {
		etbFeatures = new EtbFeatures(fMemory, this.getBaseAddress());
	}

	public void program() throws Exception { 
		csLock.unlock();
		// Ensure the ETB is not enabled - we want a clean handover.
		etbControl.setValue(0);
		etbControl.setValueFast(fMemory, this.getBaseAddress()); 
		
		// Set the expected Trigger - if there is one
		etbTrigger.setValue(desiredTrigger);
		etbTrigger.setValueFast(fMemory, this.getBaseAddress());

		etbFFCR.setValueDelayed(ETB_FFCR.STOP_TRIG, 0);
		// STOP_TRIG is written as 0 before the final formatter settings are written, so the target
		// sees it go from 0 to 1.
		etbFFCR.setValueFast(fMemory, this.getBaseAddress());
		etbFFCR.setValueDelayed(ETB_FFCR.STOP_TRIG, 1);
		etbFFCR.setValueDelayed(ETB_FFCR.En_F_CONT, 0); // No continuous capture!
		etbFFCR.setValueDelayed(ETB_FFCR.EN_FTC, 0);
		etbFFCR.setValueFast(fMemory, this.getBaseAddress());

		// Set the current RAM pointer to zero
		etbRamWritePointer.setValue(0);
		etbRamWritePointer.setValueFast(fMemory, this.getBaseAddress());
		// With etb:FFCR stopTrig set trace capture begins in etb
		etbControl.setValue(1);
		// Capture is enabled last, so it starts only after the write pointer is zero and the
		// trigger count is in place.
		etbControl.setValueFast(fMemory, this.getBaseAddress());
        csLock.lock();

	}

	public int getTriggerCounterFromTarget() throws Exception {
		etbTrigger.refresh(fMemory, this.getBaseAddress());
		return etbTrigger.get(ETB_TRIGGER.TriggerCount);
	}

	public void setTriggerCounter(int triggerCounter) {
		desiredTrigger = triggerCounter;
	}
	public int getTriggerCounter() {
		return desiredTrigger;
	}
	
	public EtbFeatures getEtbFeatures() {
		return etbFeatures;
	}	

	/** 
	 * Refresh the ETB trigger counter with the data from the target.
	 */
	public void refresh() throws Exception {
		// Copies the target's current trigger count into desiredTrigger, so the next program()
		// writes that value back.
		setTriggerCounter(getTriggerCounterFromTarget());
	}

	public void configureContinuous() {
		desiredTrigger = 0;
	}


	@Override
	public IMemento save(IMemento memento) {
		IMemento cscMemento = super.save(memento);
		etbFeatures.save(cscMemento);
		// The features and the trigger count go into the memento returned by super.save, and the
		// memento constructor expects them under the child named after the class.
		cscMemento.putInteger(TAG_TRIGGERVAL, desiredTrigger);
		return cscMemento;
	}
}
