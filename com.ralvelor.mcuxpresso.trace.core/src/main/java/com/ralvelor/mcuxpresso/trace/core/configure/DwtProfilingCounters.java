package com.ralvelor.mcuxpresso.trace.core.configure;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.constants.OverflowEvent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.DWT_CTRL;

import java.io.IOException;
import java.util.EnumSet;

import org.eclipse.ui.IMemento;

/**
 * Model object describing the Profiling Counters present in the DWT unit.
 */

public class DwtProfilingCounters {

	/**
	 * Six counters, read as one block starting at DWT register index 4; the order in
	 * getCachedCounterValue must match that block.
	 */
	private final static int NUMBER_OF_COUNTERS = 6;
	/**
	 * Sentinel for a failed or missing read: every counter reports -1. counterStore may point at
	 * this shared array, so its elements must never be written in place.
	 */
	private final static int[] FAILED_LOAD = {-1, -1, -1, -1, -1, -1};
	/**
	 * Six zeros written to the target by clearCounterValuesInTarget, then shared as the cache, so
	 * it must never be modified either.
	 */
	private final static int[] RESET_VALUES = new int[6];

	protected EnumSet<OverflowEvent> enabledOverflowCounters;
	protected EnumSet<OverflowEvent> cleanEnabledOverflowCounters;

	protected boolean isSupported;

	private boolean updateCountersOnSuspend = true;

	// An int array of the cached counter values in the Profiling Counter
	// - selected CPU model.
	protected int[] counterStore = FAILED_LOAD;

	// Flag set to true if data is in the counter cache, set to false
	// when ever the contents of the counter cache becomes invalid.
	private boolean counterCacheGood = false;

	/**
	 * Constructor to setup the Profiling Counter Model ready for capture.
	 * 
	 * @param dwtCrtl
	 */
	public DwtProfilingCounters(Register<DWT_CTRL> dwtCrtl) {
		isSupported = readSupported(dwtCrtl);
		enabledOverflowCounters = setState(dwtCrtl);
		// Runs after enabledOverflowCounters is set, so a freshly built model is never dirty.
		setClean();
	}

	/**
	 * Constructor to create a model from a saved Memento.
	 * This assumes supplied a matched Memento from this
	 * classes save() command.
	 * @param p_memento
	 */
	public DwtProfilingCounters(IMemento p_memento) throws IOException {
		// Reads the child written by save(), named after this class, holding one DWT_CTRL value
		// with the enable bits and NOPRFCNT.
		IMemento memento = p_memento.getChild(DwtProfilingCounters.class.getSimpleName());
		Register<DWT_CTRL> dwtCtrl = new Register<DWT_CTRL>(memento, DWT_CTRL.class);
		isSupported = readSupported(dwtCtrl);
		enabledOverflowCounters = setState(dwtCtrl);
		setClean();
	}

	protected boolean readSupported(Register<DWT_CTRL> dwtCrtl) {
		// NOPRFCNT set to 0 means the profiling counters are present.
		if (dwtCrtl.get(DWT_CTRL.NOPRFCNT) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Function to get the current state of the registers in the DWt CTRL
	 * register. This includes the bits enabling the Profiling Counters
	 * 
	 * @param dwtCrtl
	 *            - The DWT CTRL register to read the enable bits from.
	 * @return
	 */
	protected EnumSet<OverflowEvent> setState(Register<DWT_CTRL> dwtCrtl) {
		// Builds a new set with only the counters whose enable bit is 1 in the given register.
		EnumSet<OverflowEvent> overflowCounters = EnumSet.noneOf(OverflowEvent.class);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.FOLDEVTENA, OverflowEvent.FOLDED_INSTRUCTION);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.LSUEVTENA, OverflowEvent.LSU);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.SLEEPEVTENA, OverflowEvent.SLEEP_COUNTER);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.EXCEVTENA, OverflowEvent.EXCEPTION_OVERHEAD);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.CPIEVTENA, OverflowEvent.CPI);

		setLocalState(dwtCrtl, overflowCounters, DWT_CTRL.CYCEVTENA, OverflowEvent.CYCLE_COUNTER);

		return overflowCounters;
	}

	/**
	 * Get a value for one of the counters.
	 * 
	 * This value is taken from the counter cache, and may be out of date if the
	 * target is running.
	 * 
	 * @param counter
	 * @return
	 */
	public int getCachedCounterValue(OverflowEvent counter) {
		// Maps each counter to its slot in the block read from the target: 0 cycle, 1 CPI, 2
		// exception, 3 sleep, 4 LSU, 5 folded. Any other event leaves -1 and the array access
		// throws; a null counter throws in the switch.
		int index = -1;
		switch (counter) {
			case CYCLE_COUNTER:
				index = 0;
			break;
			case CPI:
				index = 1;
			break;
			case EXCEPTION_OVERHEAD:
				index = 2;
			break;
			case SLEEP_COUNTER:
				index = 3;
			break;
			case LSU:
				index = 4;
			break;
			case FOLDED_INSTRUCTION:
				index = 5;
			break;
		}

		// Returns -1 before the first read or after a failed read, when counterStore is
		// FAILED_LOAD.
		return counterStore[index];
	}

	/**
	 * Function to test if the counter cache contains known good data or not.
	 * 
	 * @return true if the counter cache has been validated as good, false
	 *         otherwise.
	 */
	public boolean isCounterCacheGood() {
		return counterCacheGood;
	}

	/**
	 * Read the contents of the Profiling Counters from the running Target into
	 * the counter cache, to then be displayed on the GUI.
	 * 
	 * This will leave the counterCacheGood byte set to true if read is
	 * successful, otherwise set to false.
	 * 
	 * @param memory
	 *            a model object to access the running target.
	 * @param baseAddress
	 *            base address of the DWT in the memory map.
	 */
	public boolean updateCounterValuesFromTarget(IRam memory, int baseAddress) {

		// Any exception leaves the cache as all -1 and marks it not good, so stale values are
		// never shown as good.
		try {
			// counters start at register index 4 of the DWT
			counterStore = CoreSightUtil.batchGetRegisters(
					memory, baseAddress, 4,
					NUMBER_OF_COUNTERS);
			counterCacheGood = true;
			return true;
		} catch (Exception e) {
			Reporter.trace(Activator.getDefault().getPluginID(), "Failed on read of Counters: "
					+ e.getMessage());
			counterStore = FAILED_LOAD;
			counterCacheGood = false;
		}

		return false;
	}

	/**
	 * Writes zeros to all six target counters. On success the cache holds zeros; on failure it
	 * holds -1s. counterCacheGood is not changed either way.
	 */
	public boolean clearCounterValuesInTarget(IRam memory, int baseAddress) {
		try {
			if (CoreSightUtil.batchSetRegisters(memory, baseAddress,
					4, RESET_VALUES)) {
				counterStore = RESET_VALUES;
				return true;
			}
			counterStore = FAILED_LOAD;
			return false;
		} catch (Exception e) {
			Reporter.trace(Activator.getDefault().getPluginID(), "Failed on reset of Counters: "
					+ e.getMessage());
			counterStore = FAILED_LOAD;
		}

		return false;
	}

	private void setLocalState(Register<DWT_CTRL> dwtCrtl,
			EnumSet<OverflowEvent> overflowCounters, DWT_CTRL theBit,
			OverflowEvent event) {
		if (dwtCrtl.get(theBit) == 1) {
			overflowCounters.add(event);
		}
	}

	/**
	 * Disabling works even when counters are unsupported; enabling is ignored then, so an
	 * unsupported model stays with what it was built with.
	 */
	public void disableCounter(OverflowEvent counter) {
		enabledOverflowCounters.remove(counter);
	}

	public void enableCounter(OverflowEvent counter) {
		if (isSupported) {
			enabledOverflowCounters.add(counter);
		}
	}

	public boolean isEnabled(OverflowEvent counter) {
		return enabledOverflowCounters.contains(counter);
	}

	/**
	 * Has any of the Profiling Counters been marked as enabled or disabled
	 * since the last marking as clean ?
	 * 
	 * @return true if any counter has changed state, false otherwise.
	 */
	public boolean isDirty() {
		// Compares against the snapshot taken by the last setClean().
		return !enabledOverflowCounters.equals(cleanEnabledOverflowCounters);
	}

	/**
	 * Update the enable bits in the passed register to match the state of the
	 * Counter enablement in this object.
	 * 
	 * @param dwtCtrl
	 *            the register to write the enable bits to, it must exist
	 *            and not be null.
	 * @return true if any counter is enabled.
	 */
	public boolean updateRegister(Register<DWT_CTRL> dwtCtrl) {
		// Every bit is written, so disabled counters are cleared as well as enabled ones set.
		setRegisterState(dwtCtrl, DWT_CTRL.FOLDEVTENA, OverflowEvent.FOLDED_INSTRUCTION);
		setRegisterState(dwtCtrl, DWT_CTRL.LSUEVTENA, OverflowEvent.LSU);
		setRegisterState(dwtCtrl, DWT_CTRL.SLEEPEVTENA, OverflowEvent.SLEEP_COUNTER);
		setRegisterState(dwtCtrl, DWT_CTRL.EXCEVTENA, OverflowEvent.EXCEPTION_OVERHEAD);
		setRegisterState(dwtCtrl, DWT_CTRL.CPIEVTENA, OverflowEvent.CPI);
		setRegisterState(dwtCtrl, DWT_CTRL.CYCEVTENA, OverflowEvent.CYCLE_COUNTER);

		return !enabledOverflowCounters.isEmpty();
	}

	/**
	 * Mark the current state of the configuration as clean.
	 */
	public void setClean() {
		// A copy, so later enable/disable calls don't change the snapshot used by isDirty().
		cleanEnabledOverflowCounters = enabledOverflowCounters.clone();
	}

	private void setRegisterState(Register<DWT_CTRL> dwtCtrl, DWT_CTRL theBit,
			OverflowEvent event) {
		if (enabledOverflowCounters.contains(event)) {
			dwtCtrl.setValueDelayed(theBit, 1);
		} else {
			dwtCtrl.setValueDelayed(theBit, 0);
		}
	}

	public void save(IMemento p_memento) {
		// Starts from 0 so only the six enable bits and NOPRFCNT carry meaning when read back by
		// the memento constructor.
		Register<DWT_CTRL> dwtCtrl = new Register<DWT_CTRL>(0, DWT_CTRL.class);
		updateRegister(dwtCtrl);

		// Inverted: 0 marks counters present, matching readSupported().
		dwtCtrl.setValueDelayed(DWT_CTRL.NOPRFCNT, isSupported ? 0 : 1);

		IMemento memento = p_memento.createChild(DwtProfilingCounters.class.getSimpleName());
		dwtCtrl.save(memento);
	}

	// getter methods
	public boolean isSupported() {
		return isSupported;
	}

	// setter methods
	public void setOverflowCounters(EnumSet<OverflowEvent> enabledOverflowCounters) {
		// Stores the caller's set itself, so later changes to that set change this model too.
		this.enabledOverflowCounters = enabledOverflowCounters;
	}

	public boolean doUpdateCountersOnSuspend() {
		return updateCountersOnSuspend;
	}

	public void setUpdateCountersOnSuspend(boolean value) {
		updateCountersOnSuspend = value;
	}
}
