/*
 * Reads one floating-point register through GDB's register-value listing and reports its size by
 * register name. Names starting with "d" get 8 bytes and all others keep the inherited size.
 * getValue sends a single-register data-list-register-values command through the service's values
 * cache. It completes the caller's monitor with the first returned value, or with an error status
 * when GDB returns none.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIRegisterValue;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MCUXSpecialRegisterFPU extends MCUXSpecialRegister {
	private static final int DP_REGISTER_SIZE = 8;
	protected final static String BLANK_STRING = ""; //$NON-NLS-1$
	
	public MCUXSpecialRegisterFPU(String name, String description,
			int regno, MCUXRegistersService service, int groupno) {
		super(name, description, regno, service, groupno);
	}
	
	@Override
	public int getSize() {
		// Double-precision names such as "d3" report 8 bytes; single-precision names such as "s3"
		// fall through to the superclass size.
		if (getName().startsWith("d")) { //$NON-NLS-1$
			return DP_REGISTER_SIZE;
		} else {
			return super.getSize();
		}
	}

	@Override
	public void getValue(
			MIRegisters.MIRegisterGroupDMC mcuRegistersGroup, IStack.IFrameDMContext frameDmc,
			int format,
			DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		service.getValuesCache().execute(service.getCommandFactory().createMIDataListRegisterValues(frameDmc, format, new int[] { getRegNo() } ), 
				new DataRequestMonitor<MIDataListRegisterValuesInfo>(getDsfExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						MIRegisterValue[] regValue = getData().getMIRegisterValues();
						// An empty reply must complete rm with an error and return before the
						// regValue[0] read below, which would otherwise throw.
						if (regValue.length == 0) {
							rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", 10004, "Encountered a GDB Error See http://eclip.se/506382#c7 for workarounds", null)); //$NON-NLS-1$ //$NON-NLS-2$
							rm.done();
							return;
						}
						MIRegisterValue reg = regValue[0];
						rm.setData(new IFormattedValues.FormattedValueDMData(reg.getValue()));
						rm.done();
					}
				}
			); 
	}
}
