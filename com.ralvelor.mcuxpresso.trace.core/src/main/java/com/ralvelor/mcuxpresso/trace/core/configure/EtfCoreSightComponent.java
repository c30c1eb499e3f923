/*
 * Programs an ETF trace component in one pass. It unlocks the component's registers, switches
 * trace capture off, clears the trigger count and RAM write pointer, and sets two formatter flags.
 * It then selects the mode from hwFIFOMode, turns capture back on and finally relocks. The five
 * Register fields hold the staged values that program writes to the target at this component's
 * base address through the inherited memory.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightComponent;
import com.ralvelor.mcuxpresso.trace.core.coresight.CoreSightUtil;
import com.ralvelor.mcuxpresso.trace.core.registers.Register;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_CONTROL;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_FFCR;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_RAM_WRITE_POINTER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETB_TRIGGER;
import com.ralvelor.mcuxpresso.trace.core.registers.constants.ETF_MODE;

public class EtfCoreSightComponent extends CoreSightComponent {

	protected Register<ETB_CONTROL> etbControl = new Register<ETB_CONTROL>(0, ETB_CONTROL.class);
	protected Register<ETB_TRIGGER> etbTrigger = new Register<ETB_TRIGGER>(0, ETB_TRIGGER.class);
	protected Register<ETF_MODE> etfModeRegister = new Register<ETF_MODE>(0, ETF_MODE.class);
	protected Register<ETB_FFCR> etbFormat = new Register<ETB_FFCR>(0, ETB_FFCR.class);
	protected Register<ETB_RAM_WRITE_POINTER> etbRamPointer = new Register<ETB_RAM_WRITE_POINTER>(0, ETB_RAM_WRITE_POINTER.class);

	/**
	 * Value written into the MODE field of the mode register by program; it is package-visible, so
	 * code in the same package can change it before program runs.
	 */
	int hwFIFOMode = 2;
	
	public EtfCoreSightComponent(int baseAddress, IRam memory, ICortex core, ROMTableService romTableService) throws Exception {
		super(baseAddress, memory, core, romTableService);
	}

	public void program() throws Exception {
		
		// Unlocking precedes every register write, and csLock.lock() after the last write closes
		// the sequence.
		CoreSightUtil.unlockRegisters(getBaseAddress(), getMemory());
		
		// Capture is switched off before any other register changes and switched on again only
		// after the mode is set, so every setting below is written while capture is stopped.
		etbControl.setValueDelayed(ETB_CONTROL.TraceCaptEn, 0);
		etbControl.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_1);
		
		etbTrigger.setValueDelayed(ETB_TRIGGER.TriggerCount, 0);
		etbTrigger.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_2);
		
		etbRamPointer.setValueDelayed(ETB_RAM_WRITE_POINTER.Pointer, 0);
		etbRamPointer.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_3);
		
		// Each change stages one field with setValueDelayed and then writes the register with
		// setValueFast; the formatter register gets two such pairs, one per flag.
		etbFormat.setValueDelayed(ETB_FFCR.En_F_CONT, 1);
		etbFormat.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_4);
		etbFormat.setValueDelayed(ETB_FFCR.F_ON_FL_IN, 1);
		etbFormat.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_5);
		
		etfModeRegister.setValueDelayed(ETF_MODE.MODE, hwFIFOMode); //hardware FIFO mode
		etfModeRegister.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_6);

		etbControl.setValueDelayed(ETB_CONTROL.TraceCaptEn, 1);
		etbControl.setValueFast(fMemory, getBaseAddress(), Messages.SWO_TraceConsole_7);
		csLock.lock();
	}

	
}
