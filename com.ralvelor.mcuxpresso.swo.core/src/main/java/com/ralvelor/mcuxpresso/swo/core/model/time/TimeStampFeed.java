package com.ralvelor.mcuxpresso.swo.core.model.time;

/**
 * Decides how TimeStampSettings computes unitsNs. TSF_CAPTURE is replaced by TSF_NONE when set,
 * and TSF_NONE makes SwvTime report plain counts.
 */
public enum TimeStampFeed
{
    /**
     * No timestamp feed configured
     */
    TSF_NONE,
    /**
     * A specific capture clock source - not currently supported, treated as no feed.
     */
    TSF_CAPTURE,
    /**
     * External TPIU source.
     *
     * If a baud is used, the timestamps are clocked at that rate divided by the external divider.
     *
     * Otherwise they are clocked at the core clock divided by the external divider.
     *
     * Without a core clock there is no clock for the timestamps.
     */
    TSF_EXTTS,
    /**
     * The PC sampler, clocked at the sample rate
     */
    TSF_PCSAMPLE,
    /**
     * The DWT sampler, clocked at the sample rate
     */
    TSF_DWTSAMPLE;

}
