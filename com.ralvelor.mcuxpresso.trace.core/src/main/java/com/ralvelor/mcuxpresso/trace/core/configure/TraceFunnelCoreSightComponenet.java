package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.capture.IRam;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.CSTF;

import org.eclipse.ui.IMemento;

/**
 * Offers a representation of the Trace Funnel CoreSight Component.
 * 
 * 
 */
public class TraceFunnelCoreSightComponenet extends CoreSightComponent {

	/**
	 * Management Register Defaults.
	 */
	private static final int mDEVICE_ID = 0x000000028;
	private static final int mC_ID_0 = 0x0D;
	private static final int mC_ID_1 = 0x90;
	private static final int mC_ID_2 = 0x05;
	private static final int mC_ID_3 = 0xB1;
	private static final int mP_ID_0 = 0x08;
	private static final int mP_ID_1 = 0xB9;
	private static final int mP_ID_2 = 0x1B;
	private static final int mP_ID_3 = 0x00;
	private static final int mP_ID_4 = 0x04;

	/**
	 * The control register of the trace funnel.
	 */
	protected Register<CSTF> mControlRegister;

	/**
	 * The management registers are checked before the control register is read, so a wrong base
	 * address throws IllegalStateException first.
	 */
	public TraceFunnelCoreSightComponenet(int baseAddress, IRam memory)
			throws Exception {
		super(baseAddress, memory);
		checkManagementRegisters();
		initRegisters();
	}

	/**
	 * Restores without touching the target. The child memento is keyed by the runtime class's
	 * simple name, so subclasses read a different child.
	 */
	public TraceFunnelCoreSightComponenet(IRam memory, IMemento memento)
			throws Exception {
		super(memory, memento);

		IMemento cscMemento = memento
				.getChild(getClass().getSimpleName());
		mControlRegister = new Register<CSTF>(cscMemento, CSTF.class);
	}

	/**
	 * Cross checks the management registers at the CSC base address with those
	 * expected for the trace funnel.
	 * 
	 * @throws IllegalStateException
	 */
	private void checkManagementRegisters() throws IllegalStateException {
		ManagementRegisters expected = new ManagementRegisters(mDEVICE_ID,
				mC_ID_0, mC_ID_1, mC_ID_2, mC_ID_3, mP_ID_0, mP_ID_1, mP_ID_2,
				mP_ID_3, mP_ID_4);

		// A read error is only printed. The comparison below still decides whether construction
		// fails.
		ManagementRegisters actual = null;
		try {
			actual = new ManagementRegisters(fMemory, getBaseAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!expected.equals(actual)) {
			throw new IllegalStateException("Unable to locate MTB_DWT at "
					+ Integer.toHexString(getBaseAddress()));
		}
	}

	/**
	 * Initialises the registers
	 */
	protected void initRegisters() throws Exception {
		mControlRegister = new Register<CSTF>(fMemory, getBaseAddress(),
				CSTF.class);
	}

	/**
	 * Enables a Trace Funnel port
	 * 
	 * @param port
	 */
	public void enableFunnelPort(int port) {
		// Only ports 0 to 7 are accepted. Port 3 sets bit 0x08 in the held value, and program()
		// writes it to the funnel.
		if (port >= 0 && port <= 7) {
			int value = mControlRegister.getValue();
			value |= 1 << port;
			mControlRegister.setValue(value);
		} else {
			throw new IllegalArgumentException(
					"Trace Funnel port must be in the range 0 - 7. Got: "
							+ port);
		}
	}

	/**
	 * Writes the held control value to the funnel at the base address.
	 */
	public void program() throws Exception {
		mControlRegister.setValue(fMemory, getBaseAddress());
	}

	/**
	 * Saves the control register into the component's memento.
	 */
	@Override
	public IMemento save(IMemento memento) {
		IMemento cscMemento = super.save(memento);
		mControlRegister.save(cscMemento);
		return cscMemento;
	}
}
