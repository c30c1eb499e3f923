/*
 * Extends the ARMv7 DWT component with the MTB DWT trace buffer control register, in which bit n
 * holds the action flag of comparator n. The live constructor checks the identification registers
 * at the base address against getIdentifier, then reads the control register. The memento
 * constructor instead restores the register from the child memento named after the runtime class.
 * setComparatorAction changes only the cached value; program writes it to the target and save
 * stores it.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.FreescaleMtbDwtMR;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.DwtArmV7CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.ManagementRegisters;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.MTBDWT_TBCTRL;

import org.eclipse.ui.IMemento;

public class MtbDwtCoreSightComponent extends DwtArmV7CoreSightComponent {

	protected Register<MTBDWT_TBCTRL> rTraceBufferControl;

	public MtbDwtCoreSightComponent(int baseAddress, IRam memory, IOwnerDelegator ownerDelegator, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, ownerDelegator, core, romTableService);
		checkManagementRegisters();
		initRegisters();
	}

	public MtbDwtCoreSightComponent(int baseAddress, IRam memory, IMemento memento, IOwnerDelegator ownerDelegator, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, memento, ownerDelegator, core, romTableService);
		IMemento cscMemento = memento.getChild(getClass().getSimpleName());
		rTraceBufferControl = new Register<MTBDWT_TBCTRL>(cscMemento, MTBDWT_TBCTRL.class);
	}

	/**
	 * If reading the identification registers throws, the stack trace is printed and actual stays
	 * null for the comparison that decides whether to throw IllegalStateException.
	 */
	private void checkManagementRegisters() {
		ManagementRegisters expected = getIdentifier();
		ManagementRegisters actual = null;
		try {
			actual = new ManagementRegisters(fMemory, getBaseAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!expected.equals(actual)) {
			throw new IllegalStateException("Unable to locate MTB_DWT at " + Integer.toHexString(getBaseAddress()));
		}
	}

	/**
	 * Subclasses can override this to match other expected identification values.
	 */
	protected ManagementRegisters getIdentifier() {
		return new FreescaleMtbDwtMR();
	}

	protected void initRegisters() throws Exception {
		rTraceBufferControl = new Register<MTBDWT_TBCTRL>(fMemory, getBaseAddress(), MTBDWT_TBCTRL.class);
	}

	public boolean getComparatorAction(int id) throws Exception {
		return getComparatorAction(id, true);
	}

	/**
	 * With refresh true the register is first re-read from the target; otherwise the cached value
	 * is tested. For example, id 2 tests mask 0x4. Java masks shift counts to five bits, so id 32
	 * would test bit 0.
	 */
	public boolean getComparatorAction(int id, boolean refresh) throws Exception {
		if (refresh) {
			rTraceBufferControl.refresh(fMemory, getBaseAddress());
		}

		if ((rTraceBufferControl.getValue() & (1<<id)) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getComparatorActionNoRefresh(int id) {
		if ((rTraceBufferControl.getValue() & (1<<id)) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks the id against the NUMCOMP field of the cached register, then sets or clears the bit
	 * only in the cached value, and returns the bit as it is now stored. Nothing reaches the
	 * target until program runs.
	 */
	public boolean setComparatorAction(int id, boolean setValue) {
		if (id < 0 || id > rTraceBufferControl.get(MTBDWT_TBCTRL.NUMCOMP)) {
			throw new IllegalArgumentException("Comparator ID for action out of range. Got " + id
					+ " should be in range 0 - " + rTraceBufferControl.get(MTBDWT_TBCTRL.NUMCOMP)
					+ ".");
		}
		int value = rTraceBufferControl.getValue();
		if (setValue) {

			rTraceBufferControl.setValue(value | (1 << id));
		} else {
			rTraceBufferControl.setValue(value & (~(1<<id)));
		}
		return getComparatorActionNoRefresh(id);
	}

	@Override
	public void program() throws Exception {
		super.program();
		// Runs after the superclass programming and writes the cached control value, including any
		// setComparatorAction changes, to the target.
		rTraceBufferControl.setValue(fMemory, getBaseAddress());

	}

	@Override
	public IMemento save(IMemento memento) {
		// The register goes into the memento returned by the superclass save; the memento
		// constructor reads it back from the child named after the class.
		IMemento cscMemento = super.save(memento);
		rTraceBufferControl.save(cscMemento);
		return cscMemento;
	}
}
