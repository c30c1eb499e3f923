package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.ralvelor.mcuxpresso.trace.core.coresight.ManagementRegisters;

/**
 * Specialisation of DWTM 'ManagementRegisters'. 
 * Specific version for NXH CortexM0+ device with known identification fields.
 */
public class NxhMtbDwtMR extends ManagementRegisters {
    // NXH 'DIP' (device identification)
    private static final int fDevId = 0x14;
    /**
     * Fixed identification values that the block's ID registers are compared against.
     */
    private static final int fpid0 = 0xA6;
    private static final int fpid1 = 0xB9;
    private static final int fpid2 = 0x0B;
    private static final int fpid3 = 0x00;
    private static final int fpid4 = 0x04;
    private static final int fcid0 = 0x0D;
    private static final int fcid1 = 0x90;
    private static final int fcid2 = 0x05;
    private static final int fcid3 = 0xB1;
    
    /**
    * Create the ID registers to be compared against.
    */
    public NxhMtbDwtMR() { 
        // The super constructor takes the device ID, then component IDs 0-3, then peripheral IDs
        // 0-4, which is not the order the fields are declared in.
        super(fDevId, fcid0, fcid1, fcid2, fcid3, fpid0, fpid1, fpid2, fpid3, fpid4); 
    }
}
