/*
 * Shows the IPSR view of an xPSR value supplied to handleValue by the base class. Format 4 returns
 * the whole value as a plain decimal number. Any other format returns text built from the field
 * read at offset 0 with width 8, which is a fixed message when that field is zero and the message
 * plus the field in hex otherwise.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;

public class MCUXSpecialRegisterIPSR extends MCUXSpecialRegisterXPSRDerived {
	public MCUXSpecialRegisterIPSR(MCUXRegistersService service, int regno, int groupno) {
		super("ipsr", Messages.MCUXSpecialRegisterIPSR_1, regno, service, groupno); //$NON-NLS-1$
	} 
	
	@Override
	protected void handleValue(IFormattedValues.FormattedValueDMData data, int format, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
		StringBuffer buffer = new StringBuffer();
		// Format 4 returns the decimal form of the entire value, not only the exception field.
		if (format==4) {
			// do simple numeric reply
			rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(toLong(data.getFormattedValue()))));
		} else {
			// do detailed reply
			doNatural(data, rm, buffer);
		}
		// rm is completed once here for both branches.
		rm.done();
	}
	
	private void doNatural(IFormattedValues.FormattedValueDMData data, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm, StringBuffer buffer) {
		if (!data.getFormattedValue().isEmpty())
		{
			long exceptionNumber = getFieldValue(data.getFormattedValue(), 0, 8);
			if (exceptionNumber == 0) {
				buffer.append(Messages.MCUXSpecialRegisterIPSR_0);
			} else {
				buffer.append(Messages.MCUXSpecialRegisterIPSR_3 + "0x" + Long.toHexString(exceptionNumber)); //$NON-NLS-1$
			}
			rm.setData(new IFormattedValues.FormattedValueDMData(buffer.toString(), data.getFormattedValue()));			
		} else {
			rm.setData(data);
		}
	}
}
