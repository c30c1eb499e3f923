/*
 * Represents one bit field of a register as a DSF context whose only parent is the register
 * context it was built with. Reading the field fetches the whole register, cuts out the field's
 * bits and renders them either as a matching enum name or as a number in the requested format.
 * Every value that getValue extracts is stored in currentValue, which MCUXBitFieldDMData later
 * compares with the enums to pick the current mnemonic. Equality and hashing use the base context
 * plus the field name only, so offset and width play no part in identity.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.ralvelor.mcuxpresso.core.debug.services.BitFields;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;

public class MCUXBitFieldDMContext extends AbstractDMContext implements IRegisters.IBitFieldDMContext {

    private MIRegisters service;
    private int offset;
    private int width;
    private String fieldName;
    private String fieldDescription;
    /**
     * May be null; when present, each entry's string value is parsed with
     * MCUXSpecialRegister.toLong and compared numerically with the extracted field value.
     */
    private MCUXBitFieldEnum enums[];
    private boolean isWritable;
    protected long currentValue; // saving current value, for later use (enums)

    public MCUXBitFieldDMContext(MIRegisters service, IRegisters.IRegisterDMContext regDmc, int offset, int width, String name, String description, boolean isWritable,
		    MCUXBitFieldEnum enums[], RequestMonitor rm) {
        super(service.getSession().getId(), new IDMContext[] { regDmc });
        this.service = service;
        this.offset = offset;
        this.width = width;
        this.fieldName = name;
        this.fieldDescription = description;
        this.enums = enums;
        this.isWritable = isWritable;
        // Starts a decimal read as soon as the context exists, so currentValue gets filled once
        // the service answers; the result reaches rm through the wrapping monitor on the service
        // executor.
        getValue(3, new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(service.getExecutor(), rm));
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getOffset() {
        return offset;
    }

    public MIRegisters getService() {
        return service;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String getSessionId() {
        return service.getSession().getId();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof MCUXBitFieldDMContext) {
            MCUXBitFieldDMContext dmc = (MCUXBitFieldDMContext) other;
            // Two contexts match when their base contexts match and their field names are equal,
            // which keeps equals consistent with hashCode below.
            if (super.baseEquals(other) && dmc.fieldName.equals(fieldName)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.baseHashCode() + fieldName.hashCode();
    }

    @Override
    public String toString() {
        return baseToString() + ".bitfield[" + fieldName + "]";
    }

    public boolean isWritable() {
        return isWritable;
    }

    public MCUXBitFieldEnum[] getEnums() {
        return enums;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public void getValue(int format, final DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm) {
        // The first parent is the register context passed to the constructor, so the cast holds
        // only for MIRegisterDMC parents; the register is always fetched with the "RAW.Format" id,
        // and format affects only how the field is rendered.
        MIRegisters.MIRegisterDMC regDmc = (MIRegisters.MIRegisterDMC) getParents()[0];
        IFormattedValues.FormattedValueDMContext formDmc = service.getFormattedValueContext(regDmc, "RAW.Format");
        service.getFormattedExpressionValue(formDmc, new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(service.getExecutor(), rm) {
            @Override
            protected void handleSuccess() {
                // toLong accepts decimal text first and then hex with or without 0x, so "0x1F" and
                // "31" both give 31; BitFields.bitFieldGet then takes this field's offset and
                // width.
                long val = MCUXSpecialRegister.toLong(getData().getFormattedValue());
                val = BitFields.bitFieldGet(val, getOffset(), getWidth());
                // An enum whose value equals the field takes precedence over format: its short
                // name is returned and the switch is skipped, while null enums or no match fall
                // through to the numeric formats.
                if (enums != null) {
                    for (MCUXBitFieldEnum enumValue : enums) {
                        if (MCUXSpecialRegister.toLong(enumValue.getValue()) == val) {
                            setCurrentValue(val);
                            rm.setData(new IFormattedValues.FormattedValueDMData(enumValue.getShortName()));
                            rm.done();
                            return;
                        }
                    }
                }
                // Format codes map as 0 and 5 to 0x-prefixed hex, 1 to octal, 2 to binary and 3 to
                // decimal; for a field value of 10 these give "0xa", "12", "1010" and "10".
                switch (format) {
                case 0:
                    setCurrentValue(val);
                    rm.setData(new IFormattedValues.FormattedValueDMData("0x" + Long.toHexString(val)));
                    break;
                case 2:
                    setCurrentValue(val);
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toBinaryString(val)));
                    break;
                case 3:
                    setCurrentValue(val);
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toString(val)));
                    break;
                case 5:
                    setCurrentValue(val);
                    rm.setData(new IFormattedValues.FormattedValueDMData("0x" + Long.toHexString(val)));
                    break;
                case 1:
                    setCurrentValue(val);
                    rm.setData(new IFormattedValues.FormattedValueDMData(Long.toOctalString(val)));
                    break;
                }
                rm.done();
            }
        });

    }
}
