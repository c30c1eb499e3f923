/*
 * Base for registers whose shown value is computed rather than read directly: subclasses implement
 * the asynchronous getValue, and this class keeps the name, description, register and group
 * numbers, the owning MCUXRegistersService and an optional linked register. The static toLong and
 * instance getFieldValue helpers turn register text into numbers and bit fields for subclasses.
 * Identity is the name together with the group number.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.ralvelor.mcuxpresso.core.debug.services.BitFields;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;

abstract public class MCUXSpecialRegister {

    public static final int WORD_SIZE = 4;
    public static final String HEX_PREFIX = "0x";

    private static final int DEFAULT_REGISTER_SIZE = 4;

    private String name;
    private String description;
    private int regno;
    protected MCUXRegistersService service;
    private int groupno;
    /**
     * Public and also set through setDmc; getDerivedDMC returns this same context whatever
     * execution context it is given.
     */
    public MCUXMIRegisterDMC dmc;
    /**
     * Set through setLinkedRegister; subclasses such as the cycle delta read their input through
     * it, so it has to be set before their getValue runs.
     */
    protected MCUXSpecialRegister linkedRegister;

    public MCUXMIRegisterDMC getDmc() {
        return dmc;
    }

    public void setDmc(MCUXMIRegisterDMC dmc) {
        this.dmc = dmc;
    }

    public MCUXSpecialRegister(String name, String description, int regno, MCUXRegistersService service, int groupno) {
        this.name = name;
        this.regno = regno;
        this.groupno = groupno;
        this.service = service;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getGroupNo() {
        return groupno;
    }

    public int getRegNo() {
        return regno;
    }

    public DsfExecutor getDsfExecutor() {
        return service.getExecutor();
    }

    public CommandFactory getCommandFactory() {
        return service.getCommandFactory();
    }

    public void setLinkedRegister(MCUXSpecialRegister linkedRegister) {
        this.linkedRegister = linkedRegister;
    }

    protected long getFieldValue(String value, int start, int length) {
        // Null text gives 0 at once instead of being parsed.
        if (value == null) {
            return 0;
        }
        long val = toLong(value);
        return BitFields.bitFieldGet(val, start, length);
    }

    /**
     * Tries decimal first, then hex with an optional 0x prefix: "10" gives 10, not 16, "0x1F"
     * gives 31, "ff" gives 255, and text that fits neither gives 0.
     */
    protected static long toLong(String value) {
        long val = 0;
        try {
            val = Long.parseLong(value);
        } catch (NumberFormatException ex) {
            try {
                val = Long.parseLong(value.startsWith(HEX_PREFIX) ? value.substring(2) : value, 16);
            } catch (NumberFormatException ex2) {
                /* do nothing */
            }
        }
        return val;
    }

    abstract public void getValue(MIRegisters.MIRegisterGroupDMC groupDmc, IStack.IFrameDMContext frameDmc, int format, DataRequestMonitor<IFormattedValues.FormattedValueDMData> rm);

    @Override
    public int hashCode() {
        // Combines the name and group number, matching equals; with a null name both methods fall
        // back to object identity.
        if (name != null) {
            return name.hashCode() + Integer.valueOf(groupno).hashCode();
        }
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (name != null && obj instanceof MCUXSpecialRegister) {
            if (name.equals(((MCUXSpecialRegister) obj).getName()) && groupno == ((MCUXSpecialRegister) obj).getGroupNo()) {
                return true;
            }
            return false;
        }
        return super.equals(obj);
    }

    /**
     * Four bytes, the same as WORD_SIZE, unless a subclass overrides this.
     */
    public int getSize() {
        return DEFAULT_REGISTER_SIZE;
    }

    public MIRegisters.MIRegisterDMC getDerivedDMC(IMIExecutionDMContext contDmc) {
        return dmc;
    }

}
