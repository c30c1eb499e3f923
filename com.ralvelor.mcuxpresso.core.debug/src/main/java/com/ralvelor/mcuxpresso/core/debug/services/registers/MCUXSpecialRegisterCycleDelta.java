/*
 * Computes how far the linked cycle register has moved since its previous reading. Each getValue
 * reads the linked register in decimal, takes the absolute difference from the last reading, and
 * stores the new reading both in the instance and in the service's shared store under
 * "cycle.prev". Because the constructor seeds oldValue from that store, a new instance continues
 * from the last stored reading. The linked register has to be set before getValue is called.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.crt.utils.general.Reporter;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;

/*
 * Special purpose register holding the difference between successive readings of the linked cycle register
 */

public class MCUXSpecialRegisterCycleDelta extends MCUXSpecialRegister {

    /**
     * Key in the service's data store, created with 0 when absent; every instance built on the
     * same service shares it.
     */
    private final String CYCLE_PREV = "cycle.prev";
    private long oldValue = 0;
    private long delta = 0;

    public MCUXSpecialRegisterCycleDelta(MCUXRegistersService service, int regno, int groupno, String name, String description) {
        super(name, description, regno, service, groupno);
        if (!service.contains(CYCLE_PREV)) {
            service.put(CYCLE_PREV, (long) 0);
        }
        oldValue = (Long) service.getData(CYCLE_PREV);
    }

    @Override
    public void getValue(MIRegisters.MIRegisterGroupDMC mcuRegistersGroup, IStack.IFrameDMContext frameDmc, final int format, final DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
        // The linked register is always read as format 3, so its editable value parses as decimal
        // whatever format was requested here.
        linkedRegister.getValue(mcuRegistersGroup, frameDmc, 3, new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(getDsfExecutor(), rm) {
            @Override
            protected void handleSuccess() {
                String newValue = getData().getEditableValue();
                long value = toLong(newValue);
                try {
                    // With an old reading of 1000 and a new one of 1250, the delta is 250; a drop
                    // from 1250 to 1000 also gives 250 because of Math.abs. An unchanged reading
                    // keeps the previous delta.
                    if (value != oldValue) {
                        delta = Math.abs(value - oldValue);
                    }
                    oldValue = value;
                    service.put(CYCLE_PREV, oldValue);
                } catch (Exception ex) {
                    Reporter.log(ex);
                    delta = 0;
                }
                // Formats 0 and 5 give 0x-prefixed hex, 1 gives octal, 2 binary and 3 decimal.
                switch (format) {
                case 2:
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toBinaryString(delta)));
                    break;
                case 3:
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(delta)));
                    break;
                case 5:
                case 0:
                    rm.setData(new IFormattedValues.FormattedValueDMData(HEX_PREFIX + Long.toHexString(delta)));
                    break;
                case 1:
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toOctalString(delta)));
                    break;
                }
                rm.done();
            }
        });
    }
}
