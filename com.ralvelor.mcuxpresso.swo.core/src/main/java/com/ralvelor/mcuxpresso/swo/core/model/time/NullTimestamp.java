package com.ralvelor.mcuxpresso.swo.core.model.time;

/**
 * Used when there is no timestamp information at all
 *
 */
public class NullTimestamp extends Timestamp
{

    /**
     * Zero ticks and a zero rate, so any computed time is a zero REF count; printing always gives
     * "?".
     */
    public NullTimestamp()
    {
        super(0);
    }

    @Override
    public String toString()
    {
        return "?";
    }

}
