/*
 * Renders the EPSR as text, showing the two ICI/IT fields only when they are non-zero and the T
 * bit as "T" when set or "t" when clear. A request for format 4 gets the whole value in decimal
 * instead, and empty register text is passed through unchanged. handleValue completes rm on every
 * path.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;

/*
 *  Wrapper for EPSR special purpose register
 *  | 31-27 | 26 25 | 24 | 23-16 | 15-10 | 9-0 |
 *  |   0   |ICI/IT | T  |   0   |ICI/IT |  0  |
 *  
 */
public class MCUXSpecialRegisterEPSR extends MCUXSpecialRegisterXPSRDerived {

    public MCUXSpecialRegisterEPSR(MCUXRegistersService service, int regno, int groupno) {
        super("epsr", Messages.MCUXSpecialRegisterEPSR_1, regno, service, groupno);
    }

    @Override
    protected void handleValue(IFormattedValues.FormattedValueDMData data, int format, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
        StringBuffer buffer = new StringBuffer();
        if (format == 4) {
            rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(toLong(data.getFormattedValue()))));
        } else {
            doNatural(data, rm, buffer);
        }
        rm.done();
    }

    private void doNatural(IFormattedValues.FormattedValueDMData data, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm, StringBuffer buffer) {
        if (!data.getFormattedValue().isEmpty()) {
            // Bits 26 and 25 form a 2-bit value and bits 15 to 10 a 6-bit value; 0x06000000 gives
            // "ICI/IT[25:26]=3 t" after trimming.
            long icit1 = getFieldValue(data.getFormattedValue(), 25, 2);
            if (icit1 != 0) {
                buffer.append("ICI/IT[25:26]=" + icit1);
            }
            long icit2 = getFieldValue(data.getFormattedValue(), 10, 6);
            if (icit2 != 0) {
                buffer.append(" ICI/IT[15:10]=" + icit2);
            }
            long t = getFieldValue(data.getFormattedValue(), 24, 1);
            if (t == 1) {
                buffer.append(" T ");
            } else {
                buffer.append(" t ");
            }
            // Trimming removes the spaces around T, so a value with only bit 24 set gives just
            // "T"; the raw text is kept as the editable value.
            rm.setData(new IFormattedValues.FormattedValueDMData(buffer.toString().trim(), data.getFormattedValue()));
        } else {
            rm.setData(data);
        }
    }
}
