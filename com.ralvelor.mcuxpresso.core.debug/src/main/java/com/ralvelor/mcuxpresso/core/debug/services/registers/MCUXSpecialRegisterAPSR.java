/*
 * Renders the APSR as a compact flag string: each of N, Z, C, V and Q is shown in upper case when
 * its bit is 1 and in lower case when it is 0, followed by GE=<n> only when the GE field is
 * non-zero. handleValue overrides the hook of MCUXSpecialRegisterXPSRDerived and completes rm on
 * every path.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;

/*
 *  Wrapper for APSR special purpose register
 *  | 31 | 30 | 29 | 28 | 27 | 26-20 | 19 18 17 16 | 15-0 |
 *  | N  |  Z |  C |  V |  Q |   0   |     GE      |  0   |
 *  
 */
public class MCUXSpecialRegisterAPSR extends MCUXSpecialRegisterXPSRDerived {

    public MCUXSpecialRegisterAPSR(MCUXRegistersService service, int regno, int groupno) {
        super("apsr", Messages.MCUXSpecialRegisterAPSR_1, regno, service, groupno);
    }

    @Override
    protected void handleValue(IFormattedValues.FormattedValueDMData data, int format, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
        StringBuffer buffer = new StringBuffer();
        // Format 4 gives the whole register as a decimal string parsed through toLong; every other
        // format gives the flag string.
        if (format == 4) {
            rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(toLong(data.getFormattedValue()))));
        } else {
            doNatural(data, rm, buffer);
        }
        rm.done();
    }

    private void doNatural(IFormattedValues.FormattedValueDMData data, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm, StringBuffer buffer) {
        // Empty text is passed through unchanged, because parsing it would give 0 and a misleading
        // "nzcvq".
        if (!data.getFormattedValue().isEmpty()) {
            long n = getFieldValue(data.getFormattedValue(), 31, 1);
            if (n == 1) {
                buffer.append("N");
            } else {
                buffer.append("n");
            }
            long z = getFieldValue(data.getFormattedValue(), 30, 1);
            if (z == 1) {
                buffer.append("Z");
            } else {
                buffer.append("z");
            }
            long c = getFieldValue(data.getFormattedValue(), 29, 1);
            if (c == 1) {
                buffer.append("C");
            } else {
                buffer.append("c");
            }
            long v = getFieldValue(data.getFormattedValue(), 28, 1);
            if (v == 1) {
                buffer.append("V");
            } else {
                buffer.append("v");
            }
            long q = getFieldValue(data.getFormattedValue(), 27, 1);
            if (q == 1) {
                buffer.append("Q");
            } else {
                buffer.append("q");
            }
            // Bits 19 to 16 are read as one 4-bit number: 0x000F0000 gives "nzcvqGE=15", while
            // 0x60000000 has GE 0 and gives just "nZCvq".
            long ge = getFieldValue(data.getFormattedValue(), 16, 4);
            if (ge != 0) {
                buffer.append("GE=" + ge);
            }
            // The raw register text goes along as the second argument, so the readable flags are
            // shown while the original value remains available as the editable value.
            rm.setData(new IFormattedValues.FormattedValueDMData(buffer.toString(), data.getFormattedValue()));
        } else {
            rm.setData(data);
        }
    }
}
