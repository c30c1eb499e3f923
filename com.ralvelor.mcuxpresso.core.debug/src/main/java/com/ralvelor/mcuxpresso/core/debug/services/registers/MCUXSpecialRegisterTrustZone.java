/*
 * Reads this special register's value by sending a GDB list-register-values command for its
 * register number alone, through the registers service's command cache. The raw value string from
 * the reply is handed back to the caller as formatted data.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters.MIRegisterGroupDMC;
import org.eclipse.cdt.dsf.mi.service.command.output.MIDataListRegisterValuesInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIRegisterValue;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MCUXSpecialRegisterTrustZone extends MCUXSpecialRegister {

	public MCUXSpecialRegisterTrustZone(String name, String description,
			int regno, MCUXRegistersService service, int groupno) {
		super(name, description, regno, service, groupno);
	}

	/**
	 * Getter used to retrieve value to be shown. To be used by the descendant
	 * implementations as they'd load value from different path than plain value
	 * from registers service.
	 */
	@Override
	public void getValue(MIRegisterGroupDMC mcuRegistersGroup, IFrameDMContext frameDmc, int format,
			final DataRequestMonitor<FormattedValueDMData> rm) {

		// Only one register number is requested, so at most one value is expected back. Because rm
		// is the parent monitor, a failed command completes rm with that failure status and
		// handleSuccess is not reached.
		service.getValuesCache().execute(service.getCommandFactory().createMIDataListRegisterValues(frameDmc, format, new int[] { getRegNo() }),
				new DataRequestMonitor<MIDataListRegisterValuesInfo>(getDsfExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						MIRegisterValue regValue[] = getData().getMIRegisterValues();
						// An empty reply means GDB gave no value for this register number. rm then
						// gets an error status instead of data, and the return keeps the code from
						// indexing an empty array.
						if (regValue.length == 0) {
							rm.setStatus(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", 10004,
									"Encountered a GDB Error See http://eclip.se/506382#c7 for workarounds", null));
							rm.done();
							return;
						}
						MIRegisterValue reg = regValue[0];
						// The value string is passed on as it is. The requested format was sent
						// with the command, so GDB applies it and nothing is converted here.
						rm.setData(new FormattedValueDMData(reg.getValue()));
						rm.done();
					}
				});

	}

}
