/*
 * Orders the display units from smallest to largest, each holding how many of itself make the next
 * unit up, plus REF for bare counts with a step of 0. Loops over ALL_UNITS and the ordinal-based
 * conversion rely on this declaration order.
 */
package com.ralvelor.mcuxpresso.swo.core.model.time;

public enum TimeUnits
{
    NS(1000, "ns"), US(1000, "\u00B5s"), //$NON-NLS-1$ //$NON-NLS-2$
    MS(1000, "ms"), S(60, "s"), //$NON-NLS-1$ //$NON-NLS-2$
    MIN(60, "min"), H(60, "h"), //$NON-NLS-1$ //$NON-NLS-2$
    REF(0, "(count)"); //$NON-NLS-1$

    private long div;
    private String unit;
    public static final TimeUnits[] ALL_UNITS = values();

    TimeUnits(long div, String unit)
    {
        this.div = div;
        this.unit = unit;
    }

    public long getDiv()
    {
        return div;
    }

    public String getUnitName()
    {
        return unit;
    }
}
