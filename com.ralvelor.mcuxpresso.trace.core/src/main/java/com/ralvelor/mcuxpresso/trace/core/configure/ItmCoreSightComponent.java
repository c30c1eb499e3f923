package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ITM_TCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ITM_TER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ITM_TPR;

import org.eclipse.ui.IMemento;

/**
 * ITM component that keeps the wanted stimulus-port mask in stimports. TER and TCR are only
 * rewritten while the ITM is disabled.
 */
public class ItmCoreSightComponent extends CoreSightComponent {

	/**
	 * Holds -1. Because reenableItm takes a long, this widens to -1L, and a privilege of -1 leaves
	 * the privilege register untouched.
	 */
	public static int NO_PRIVILEGE = 0xffffffff;

	private int stimports = 0;

	private final Register<ITM_TER> rITM_TER;
	private final Register<ITM_TCR> rITM_TCR;
	private boolean timestampEnabled;
	/**
	 * Constructor
	 * 
	 * @param baseAddress
	 *            Component base address
	 * @param memory
	 *            Memory interface
	 * @param memento
	 *            State to restore
	 * @param core
	 *            Core model
	 * @throws Exception
	 */
	public ItmCoreSightComponent(int baseAddress, IRam memory,
	        IMemento memento, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, memento, core, romTableService);
		rITM_TER = new Register<ITM_TER>(fMemory, getBaseAddress(),
				ITM_TER.class);
		rITM_TCR = new Register<ITM_TCR>(fMemory, getBaseAddress(),
				ITM_TCR.class);
	}

	/**
	 * Constructor
	 * 
	 * @param baseAddress
	 *            Component base address
	 * @param memory
	 *            Memory interface
	 * @param core
	 *            Core model
	 * @throws Exception
	 */
	public ItmCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService)
			throws Exception {
		super(baseAddress, memory, core,  romTableService);
		rITM_TER = new Register<ITM_TER>(fMemory, getBaseAddress(),
				ITM_TER.class);
		rITM_TCR = new Register<ITM_TCR>(fMemory, getBaseAddress(),
				ITM_TCR.class);
	}

	/**
	 * Program all the core settings for progressive programming.
	 * 
	 * @throws Exception
	 */
	public void program() throws Exception {

		prepareItmControlRegForProgramming();
		configureItmForEtmEtb();
		stimports = rITM_TER.getValue(); // save value only when ITM is disabled
		reenableItm(NO_PRIVILEGE);
	}

	public void configureStimulusPort(int port, boolean enable, long privilege)
			throws Exception {
		prepareItmControlRegForProgramming();
		stimports = rITM_TER.getValue(); // re-read the value readback may have
											// changed.
		int mask = 1 << port;
		if (enable)
			stimports = stimports | mask;
		else
			stimports = stimports & ~mask;

		reenableItm(privilege);
	}

	public void reenableItm(long privilege) throws Exception {
		// With an empty mask, ITMENA stays at the 0 written by prepareItmControlRegForProgramming,
		// so the ITM stays off and is only locked.
		if (stimports != 0) {

			// Re-enable ITM
			rITM_TCR.setValueDelayed(ITM_TCR.ITMENA, 1);
			rITM_TCR.setValue(fMemory, getBaseAddress(),
					"[Enable ITM block]"); //$NON-NLS-1$

			// Now enable the stimulus ports that the user wants
			rITM_TER.setValueDelayed(ITM_TER.ALL, stimports);
			rITM_TER.setValueFast(fMemory, getBaseAddress(),
					"[Enable stimulus ports]"); //$NON-NLS-1$

			// Set the required privilege from the user or leave it for default
			if (privilege != NO_PRIVILEGE) {
				Register<ITM_TPR> rITM_TPR = new Register<ITM_TPR>(0,
						ITM_TPR.class);
				// Only the low 12 bits are kept. Example: privilege 0x1F00F is written as 0x00F.
				rITM_TPR.setValueDelayed(ITM_TPR.PRIVMASK,
						(int) (privilege & 0xfff));
				rITM_TPR.setValueFast(fMemory, getBaseAddress(),
						"[Set privileges]"); //$NON-NLS-1$
			}
		}

		// Lock the ITM now
		csLock.lock();
	}

	private void configureItmForEtmEtb() throws Exception {
		// Fields are only staged here. The single setValue below writes all of TCR in one access.
		rITM_TCR.setValueDelayed(ITM_TCR.TRACE_BUS_ID, 1);

		// Forward DWT packets, no synchronization packets
		// Turn on timestamping
		rITM_TCR.setValueDelayed(ITM_TCR.TXENA, 1);
		rITM_TCR.setValueDelayed(ITM_TCR.SYNCENA, 0);
		rITM_TCR.setValueDelayed(ITM_TCR.TSENA, 1);
		rITM_TCR.setValueDelayed(ITM_TCR.GTSFREQ, 1);
		rITM_TCR.setValueDelayed(ITM_TCR.SWOENA, 0);
		rITM_TCR.setValueDelayed(ITM_TCR.TS_PRESCALE, 0);
		// Batch set the new values to enable and configure DWT->TPIU and enable
		// timestamp
		rITM_TCR.setValue(fMemory, getBaseAddress(),
				"[Enable DWT->TPIU. Configure timestamp]"); //$NON-NLS-1$
		timestampEnabled = true;
	}

	public void prepareItmControlRegForProgramming() throws Exception {
		// Unlock first, because component registers cannot be written while the CoreSight lock is
		// engaged. reenableItm locks again at the end.
		csLock.unlock();
		// Nothing to do if the ITM is already disabled.
		// The caller re-enables the ITM at the end.
		if (rITM_TCR.get(ITM_TCR.ITMENA) == 0)
			return;

		// If it's enabled then disable it now; disabling may take a while to
		// propagate, so wait for BUSY to clear below.
		rITM_TCR.setValueDelayed(ITM_TCR.ITMENA, 0);
		rITM_TCR.setValueFast(fMemory, getBaseAddress(), "[Disable ITM]"); //$NON-NLS-1$

		// Now wait for ITM to go through busy
		long timeOutEnd = System.currentTimeMillis() + 2000;// 2s
		long timeOutNow = System.currentTimeMillis();

		rITM_TCR.refresh(fMemory, getBaseAddress());
		while (rITM_TCR.get(ITM_TCR.BUSY) != 0 && timeOutEnd > timeOutNow) {
			rITM_TCR.refresh(fMemory, getBaseAddress());
			timeOutNow = System.currentTimeMillis();
		}

		if (rITM_TCR.get(ITM_TCR.BUSY) != 0)
			Activator.getDefault().log(Messages.ItmCoreSightComponent_0, null);
	}

	public void configureTimstamp(boolean enable) throws Exception {
		// Skips all register writes when the requested state matches the last timestamp state
		// written by this component.
		if (timestampEnabled == enable)
			return;
		prepareItmControlRegForProgramming();
		rITM_TCR.setValueDelayed(ITM_TCR.TSENA, enable ? 1 : 0);
		rITM_TCR.setValueDelayed(ITM_TCR.GTSFREQ, enable ? 1 : 0);
		String message = enable ? "[Enable timestamp]" : "[Disable timestamp]"; //$NON-NLS-1$ //$NON-NLS-2$
		rITM_TCR.setValue(fMemory, getBaseAddress(), message);
		reenableItm(ItmCoreSightComponent.NO_PRIVILEGE);
		// Recorded only after every write succeeded, so after an exception a retry writes again.
		timestampEnabled = enable;
	}
}
