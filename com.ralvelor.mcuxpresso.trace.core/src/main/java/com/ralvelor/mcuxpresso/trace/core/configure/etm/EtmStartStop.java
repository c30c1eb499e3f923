/*
 * Keeps an in-memory copy of the ETMTESSEICR register, whose fields select resources that start or
 * stop tracing. setEnableStart and setEnableStop change only the copy, and the device sees those
 * changes when program is called; refresh replaces the copy with the device value. The whole
 * register persists as one integer keyed by the runtime class's simple name.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETMTESSEICR;

import org.eclipse.ui.IMemento;

/**
 * Provides start-stop functionality for ETM trace module
 */
public class EtmStartStop {

	protected Register<ETMTESSEICR> rETMTESSEICR;

	public EtmStartStop() {
		rETMTESSEICR = new Register<ETMTESSEICR>(0, ETMTESSEICR.class);
	}

	public EtmStartStop(final IMemento memento) {
		rETMTESSEICR = new Register<ETMTESSEICR>(0, ETMTESSEICR.class);
		// IMemento.getInteger returns null for a missing key, so unboxing it here throws
		// NullPointerException when the memento lacks this entry.
		final int value = memento.getInteger(getClass().getSimpleName());
		rETMTESSEICR.setValue(value);
	}

	public void refresh(IRam memory, final int base) throws Exception{ 
		// read register from device
		rETMTESSEICR.refresh(memory, base);
	}

	public void program(IRam memory, final int base) throws Exception {
		rETMTESSEICR.setValue(memory, base);
	}

	/**
	 * The comparator ID is an offset from START_RESOURCE_SELECT_1; for example, ID 2 reads the
	 * field two constants after it, and the stop methods use the same scheme from
	 * STOP_RESOURCE_SELECT_1.
	 */
	public boolean isEnableStart(final int compatatorID) {
		if (rETMTESSEICR.get(ETMTESSEICR.getCached(ETMTESSEICR.START_RESOURCE_SELECT_1.ordinal() + compatatorID)) == 1) {
			return true;
		}
		return false;
	}

	public boolean isEnableStop(final int compatatorID) {
		if (rETMTESSEICR.get(ETMTESSEICR.getCached(ETMTESSEICR.STOP_RESOURCE_SELECT_1.ordinal() + compatatorID)) == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Only the cached value changes; program must be called afterwards for the device to see it.
	 */
	public void setEnableStart(final int compatatorID, final boolean enable) {
		rETMTESSEICR.setValueDelayed(ETMTESSEICR.getCached(ETMTESSEICR.START_RESOURCE_SELECT_1.ordinal()
				+ compatatorID), enable ? 1 : 0);
	}

	public void setEnableStop(final int compatatorID, final boolean enable) {
		rETMTESSEICR.setValueDelayed(ETMTESSEICR.getCached(ETMTESSEICR.STOP_RESOURCE_SELECT_1.ordinal()
				+ compatatorID), enable ? 1 : 0);
	}

	public void save(IMemento memento) {
		memento.putInteger(getClass().getSimpleName(), rETMTESSEICR.getValue());
	}

}
