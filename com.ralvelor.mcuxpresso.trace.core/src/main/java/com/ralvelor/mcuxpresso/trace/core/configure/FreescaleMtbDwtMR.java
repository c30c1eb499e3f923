/*
 * Supplies fixed identification register values, with device id 4, to the ManagementRegisters base
 * so they can be compared against the values read from a component.
 */
package com.ralvelor.mcuxpresso.trace.core.configure;

import com.ralvelor.mcuxpresso.trace.core.coresight.ManagementRegisters;

/**
 * Expected management register values for the Freescale MTB DWT.
 */
public class FreescaleMtbDwtMR extends ManagementRegisters
{

    private static final int fcid0 = 0xD;
    private static final int fcid1 = 0x90;
    private static final int fcid2 = 0x05;
    private static final int fcid3 = 0xB1;
    private static final int fpid0 = 0x0;
    private static final int fpid1 = 0x10;
    private static final int fpid2 = 0x8;
    private static final int fpid3 = 0x0;
    private static final int fpid4 = 0x00;

    private static final int fDevId = 4;

    /**
     * Takes no arguments; it passes the constants above in device-id, component-id, peripheral-id
     * order.
     */
    public FreescaleMtbDwtMR()
    {
        super(fDevId, fcid0, fcid1, fcid2, fcid3, fpid0, fpid1, fpid2, fpid3,
                fpid4);
    }
}
