/*
 * Describes one bit field for the DSF register views by reading everything from its
 * MCUXBitFieldDMContext: a single bit group built from the context's offset and width, the
 * context's enums as mnemonics, and its name, description and writability. The current mnemonic
 * depends on the currentValue that the context's last read stored, so it reflects only values
 * already fetched.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import org.eclipse.cdt.dsf.debug.service.IRegisters;

public class MCUXBitFieldDMData implements IRegisters.IBitFieldDMData {

    private MCUXBitFieldDMContext dmc;
    private final IRegisters.IBitGroup[] fBitGroups;
    private final MCUXBitFieldEnum enums[];

    public MCUXBitFieldDMData(final MCUXBitFieldDMContext dmc) {
        this.dmc = dmc;
        // Exactly one group is reported; its start bit and count are read from the context on each
        // call rather than copied.
        fBitGroups = new IRegisters.IBitGroup[] { new IRegisters.IBitGroup() {
            
            @Override
            public int startBit() {
                return dmc.getOffset();
            }

            @Override
            public int bitCount() {
                return dmc.getWidth();
            }
        } };
        enums = dmc.getEnums();
    }

    @Override
    public IRegisters.IBitGroup[] getBitGroup() {
        return fBitGroups;
    }

    @Override
    public IRegisters.IMnemonic[] getMnemonics() {
	return enums;
    }

    @Override
    public boolean isZeroBasedNumbering() {
        return true;
    }

    @Override
    public boolean isZeroBitLeftMost() {
        return true;
    }

    @Override
    public boolean isReadable() {
        return true;
    }

    @Override
    public boolean isReadOnce() {
        return false;
    }

    @Override
    public boolean isWriteable() {
        // Null checks here give false or an empty string when no context was supplied.
        if (dmc != null) {
            return dmc.isWritable();
        }
        return false;
    }

    @Override
    public boolean isWriteOnce() {
        return false;
    }

    @Override
    public boolean hasSideEffects() {
        return false;
    }

    @Override
    public boolean isFloat() {
        return false;
    }

    @Override
    public String getName() {
        if (dmc != null) {
            return dmc.getFieldName();
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (dmc != null) {
            return dmc.getFieldDescription();
        }
        return "";
    }

    @Override
    public IRegisters.IMnemonic getCurrentMnemonicValue() {
        // Returns the first enum whose parsed value equals the context's last stored field value,
        // or null if enums is null or nothing matches; for example, a stored 2 matches an enum
        // value of "2" or "0x2".
        if (dmc != null && enums != null) {
            for (MCUXBitFieldEnum mnemonic : enums) {
                if (dmc.getCurrentValue() == MCUXSpecialRegister.toLong(mnemonic.getValue())) {
                    return mnemonic;
                }
            }
        }
        return null;
    }

}
