package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.CounterRegisters;

import java.io.IOException;

import org.eclipse.ui.IMemento;

/**
 * Class modelling a single ETM counter in an ETM.
 * 
 * This class manages a limited functional subset of what it is possible to program into an ETM counter.
 * Currently only putting the counter into Reduced Function mode is supported.
 *
 */
public class ETMCounter {
	private int reloadValue;
	private CounterRegisters counterID;
	private boolean reducedCounter;

	public static final String TAG_COUNTER = "EtmCounter";
	private static final String TAG_RELOAD = "reload";
	private static final String TAG_ID = "id";
	private static final String TAG_IS_REDUCED = "reduced";


	/**
	 * Contruct an ETMCounter instance.
	 *
	 * @param resetValue reset value for the counter
	 * @param counterID identifies which of the ETM counters is being represented.
	 * @param reducedCounter indicates if the ETM counter was programmed in reduced function mode or not.
	 */
	public ETMCounter(int resetValue, CounterRegisters counterID, boolean reducedCounter) {

		init(resetValue, counterID, reducedCounter);
	}

	public ETMCounter(IMemento memento) throws IOException {

		// Checked only when assertions are enabled.
		assert memento.getType().equals(TAG_COUNTER) : "ETMCounter - wrong Memento : Must be a single memento created by this classes save function.";

		Boolean reduced = memento.getBoolean(TAG_IS_REDUCED);
		String counterName = memento.getString(TAG_ID);
		Integer reloadValue = memento.getInteger(TAG_RELOAD);
		// All three attributes written by save() must be present, otherwise loading fails with
		// IOException.
		if (reduced == null || counterName == null || reloadValue == null) {
			throw new IOException("Unable to find all the elements to load ETMCounter");
		}

		// The id is written with toString(), so that must return the constant name for this lookup
		// to match.
		CounterRegisters counter = Enum.valueOf(CounterRegisters.class, counterName);

		if (counter == null) {
			throw new IOException("Unable to match the counter's name when loading ETMCounter");
		}

		init(reloadValue, counter, reduced);
	}

	/**
	 * The range check runs first, so an out-of-range value throws before any field is set.
	 */
	private void init(int resetValue, CounterRegisters counterID, boolean reducedCounter) {
		setReloadValue(resetValue);
		setCounterID(counterID);
		setReducedCounter(reducedCounter);

		// Only reduced counters can be built; a non-reduced one throws after the fields are set.
		if (!reducedCounter) {
			//	TODO: Write code for programming full counter.
			throw new IllegalStateException("Full Counters not implemented - but detected a non reduced function counter.");
		}
	}

	/**
	 * Program this counter value into an already setup for programming ETM.
	 *
	 * Assumes the caller has already set up the ETM engine, ready for programming.
	 *
	 * @param memory connection to the debug target for performing the programming operation.
	 * @param baseAddress base address of the ETM in the targets memory map.
	 */
	public void program(IRam memory, int baseAddress) throws Exception {

		//	TODO:	Extend to support Full Counters (TACVR & TACR) by looking at the reducedCounter
		//			and then using either reloadValue as a single value or as a start/stop pair.

		memory.write32(baseAddress + (counterID.getReloadValue() * 4), reloadValue);
	}

	/**
	 * Update oursolves from the current target.
	 *
	 * Assumes the caller has already set up the ETM engine.
	 *
	 * @param memory connection to the debug target for performing the programming operation.
	 * @param baseAddress base address of the ETM in the targets memory map.
	 */
	public void update(IRam memory, int baseAddress) throws Exception {

		// The CounterRegisters value is a word index; e.g. index 80 gives address baseAddress +
		// 320.
		int reloadValue = memory.read32(baseAddress + (counterID.getReloadValue() * 4));
		// Throws if the target holds a value outside 0..65535, keeping the previous value.
		setReloadValue(reloadValue);

		assert reducedCounter : "not implement yet";
		// TODO:	Extend to support Full Counters (TACVR & TACR) by looking at the reducedCounter
		//			and then using memory.read32 to obtain both half of this counter data.
	}

	/**
	 * Set the reset value for this event.
	 *
	 * @param value reset value to be programmed when used.
	 */
	public void setReloadValue(int value) {
		// Range is 0..65535 inclusive, a 16-bit value.
		if (value > getMaximum() || value < getMinimum()){
			throw new IllegalArgumentException("Counter value out of range - must be between "+getMinimum()+" and "+ getMaximum());
		}

		this.reloadValue = value;
	}

	public int getReloadValue(){
		return reloadValue;
	}

	public int getMaximum() {
		//	TODO:	When Full Counters are implemented, adjusted this function to
		//			provide the correct semantics.
		return (1<<16) - 1;
	}

	public int getMinimum() {
		//	TODO:	When Full Counters are implemented, adjusted this function to
		//			provide the correct semantics.
		return 0;
	}

	/**
	 * TO BE USED after Construction only !!
	 * @param counterID
	 */
	private void setCounterID(CounterRegisters counterID) {
		this.counterID = counterID;
	}

	public CounterRegisters getCounterID() {
		return counterID;
	}

	/**
	 * TO BE USED after Construction only !!
	 * @param reducedCounter
	 */
	private void setReducedCounter(boolean reducedCounter) {
		this.reducedCounter = reducedCounter;
	}

	public boolean isReducedCounter() {
		return reducedCounter;
	}


	public void save(IMemento memento){

		assert memento != null : "ETMCounter#save - memento cannot be null.";

		IMemento child = memento.createChild(TAG_COUNTER);
		child.putBoolean(TAG_IS_REDUCED, reducedCounter);
		child.putString(TAG_ID, counterID.toString());
		child.putInteger(TAG_RELOAD, reloadValue);
	}

	/**
	 * Returns an empty array if there are no counter children; one bad child fails the whole load.
	 */
	public static ETMCounter[] load(IMemento memento) throws IOException{

		IMemento[] children = memento.getChildren(TAG_COUNTER);
		ETMCounter[] counters = new ETMCounter[children.length];

		for (int i=0; i<children.length; i++){
			counters[i] = new ETMCounter(children[i]);
		}
		return counters;
	}
}
