package com.ralvelor.mcuxpresso.swo.ui.utils;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser.IBinaryObject;
import org.eclipse.cdt.core.IBinaryParser.ISymbol;

/**
 * Class used to find (and read) a symbol called "SystemCoreClock". This is based on the CMSIS standard clock symbol definition. It is used to
 * determine the core clock most of the time. It is an address of the memory storing desired clock rate.
 *
 */
public class FindClockRate
{

    /**
     * Zero means the symbol was not found. A failed memory read also yields zero, so callers
     * cannot tell the two apart.
     */
    public final static Long NO_CLOCK_FOUND = Long.valueOf(0L);
    private final static String SYSTEM_CORE_CLOCK_VAR_NAME = "SystemCoreClock"; //$NON-NLS-1$

    /**
     *
     * Read clock from the target. You need to connect to the target first.
     *
     * @return clock value or NO_CLOCK_FOUND
     */
    public long getClockFromTarget(ITraceService service)
    {
        IBinaryObject binObj = service.getBinary();

        if (binObj != null)
        {
            ISymbol[] syms = binObj.getSymbols();

            for (ISymbol sym : syms)
            {
                // Only a variable symbol named exactly SystemCoreClock counts, and the first match
                // ends the search.
                if (sym.getType() == ISymbol.VARIABLE)
                {
                    if (sym.getName().equals(SYSTEM_CORE_CLOCK_VAR_NAME))
                    {
                        IAddress address = sym.getAddress();
                        // The mask turns the signed 32-bit word into an unsigned value, e.g. a
                        // read of -1 (0xFFFFFFFF) becomes 4294967295.
                        return readClockValueFromMemory(address, service) & 0xFFFFFFFFL;
                    }
                }
            }

        }
        return NO_CLOCK_FOUND;
    }

    /**
     * Read the clock speed from this address.
     * 
     * @param address
     * @param service
     * @return clock value, or 0 if the read failed
     */
    private int readClockValueFromMemory(IAddress address, ITraceService service)
    {
        IRam memory = service.getIRam();
        // The symbol address is truncated to its low 32 bits.
        int addressInt = address.getValue().intValue();

        try
        {
            return memory.read32(addressInt);
        }
        catch (Exception e)
        {
            Reporter.trace("com.ralvelor.mcuxpresso.swo.ui", //$NON-NLS-1$
                    "Failed to read clock speed from " + Integer.toHexString(addressInt) + " Exception: " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // A read failure is only traced, and 0 is returned as the clock value.
        return 0;
    }
}
