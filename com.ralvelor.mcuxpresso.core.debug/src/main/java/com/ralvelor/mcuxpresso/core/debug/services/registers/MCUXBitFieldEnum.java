/*
 * Holds one named value of a bit field as a DSF mnemonic, pairing a short name with its value kept
 * as text. Equality needs both the short name and the value string to be equal.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import org.eclipse.cdt.dsf.debug.service.IRegisters;

public class MCUXBitFieldEnum implements IRegisters.IMnemonic {

    private String shortName;
    /**
     * Kept as text, so "0x1" and "1" are unequal here even though toLong parses both to 1 when
     * matching.
     */
    private String value;

    public MCUXBitFieldEnum(String shortName, String value) {
        this.shortName = shortName;
        this.value = value;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public String getLongName() {
        // No long name is kept, so null is always returned.
        return null;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object element) {
        if (element instanceof MCUXBitFieldEnum) {
            MCUXBitFieldEnum mnem = (MCUXBitFieldEnum) element;
            if (mnem.shortName.equals(shortName) && mnem.value.equals(value)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
