/*
 * Models one ETM counter as a reload value, a counter register identity and a reduced-function
 * flag, and accepts only reduced counters. program writes the reload value to the target and
 * update reads it back, both at base plus four times the register index from CounterRegisters.
 * save stores the three fields in an EtmCounter child, and load turns every such child into an
 * array entry, checking the reload range along the way.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.CounterRegisters;

import java.io.IOException;

import org.eclipse.ui.IMemento;

public class ETMCounter {
	private int reloadValue;
	private CounterRegisters counterID;
	private boolean reducedCounter;

	public static final String TAG_COUNTER = "EtmCounter";
	private static final String TAG_RELOAD = "reload";
	private static final String TAG_ID = "id";
	private static final String TAG_IS_REDUCED = "reduced";

	public ETMCounter(int resetValue, CounterRegisters counterID, boolean reducedCounter) {
		init(resetValue, counterID, reducedCounter);
	}

	public ETMCounter(IMemento child) throws IOException {
		// This check runs only when assertions are enabled; otherwise a child of another type
		// fails later through the null checks.
		assert ( child.getType().equals(TAG_COUNTER) ) : "ETMCounter - wrong Memento : Must be a single memento created by this classes save function.";
		Boolean reduced = child.getBoolean(TAG_IS_REDUCED);
		String counterName = child.getString(TAG_ID);
		Integer reloadValue = child.getInteger(TAG_RELOAD);
		if(reduced == null || counterName == null || reloadValue == null)
			throw new IOException("Unable to find all the elements to load ETMCounter");
		// save writes counterID.toString(), which must equal the constant name for this lookup to
		// succeed.
		CounterRegisters counter =  Enum.valueOf(CounterRegisters.class, counterName);
		if(counter == null)
			throw new IOException("Unable to match the counter's name when loading ETMCounter");
		init(reloadValue, counter, reduced);
	}

	/**
	 * The fields are set before the reduced check, and setReloadValue may already have thrown
	 * IllegalArgumentException for an out-of-range value.
	 */
	private void init(int resetValue, CounterRegisters counterID, boolean reducedCounter) {
		setReloadValue(resetValue);
		setCounterID(counterID);
		setReducedCounter(reducedCounter);
		if(!reducedCounter)
			throw new IllegalStateException("Full Counters not implemented - but detected a non reduced function counter.");
	}

	public void program(IRam memory, int base) throws Exception {
		// The register index counts words. For example, index 0x50 with base 0x1000 gives address
		// 0x1000 + 0x140 = 0x1140.
		memory.write32(base + counterID.getReloadValue() * 0x4, reloadValue);
	}

	public void update(IRam memory, int base) throws Exception {
		// The value read passes through setReloadValue. A word above 0xFFFF, or one that is
		// negative as a signed int, throws IllegalArgumentException and leaves the stored value
		// unchanged.
		int reloadValue = memory.read32(base + counterID.getReloadValue() * 0x4);
		setReloadValue(reloadValue);
		if(!reducedCounter)
			assert false : "not implement yet";
	}

	public void setReloadValue(int value) {
		// The accepted range is 0 to 0xFFFF inclusive. For example, 65535 passes and 65536 throws.
		if(value > getMaximum()|| value < getMinimum() )
			throw new IllegalArgumentException("Counter value out of range - must be between " + getMinimum() + " and " + getMaximum());
		reloadValue = value;
	}

	public int getReloadValue() {
		return reloadValue;
	}

	public int getMaximum() {
		return 0xFFFF;
	}

	public int getMinimum() {
		return 0;
	}

	private void setCounterID(CounterRegisters counterID) {
		this.counterID = counterID;
	}

	public CounterRegisters getCounterID() {
		return counterID;
	}

	private void setReducedCounter(boolean reducedCounter) {
		this.reducedCounter = reducedCounter;
	}

	public boolean isReducedCounter() {
		return reducedCounter;
	}

	public void save( IMemento memento ) {
		assert ( memento != null ) : "ETMCounter#save - memento cannot be null.";
		IMemento child = memento.createChild(TAG_COUNTER);
		child.putBoolean(TAG_IS_REDUCED, reducedCounter);
		child.putString(TAG_ID, counterID.toString());
		child.putInteger(TAG_RELOAD, reloadValue);
	}

	public static ETMCounter[] load(IMemento memento) throws IOException {
		IMemento[] children = memento.getChildren(TAG_COUNTER);
		// A memento with no counter children gives an empty array. One bad child aborts the whole
		// load with its exception.
		ETMCounter[] counters = new ETMCounter[children.length];
		for(int i= 0; i < children.length; i++) {
			counters[i] = new ETMCounter(children[i]);
		}
		return counters;
	}

}
