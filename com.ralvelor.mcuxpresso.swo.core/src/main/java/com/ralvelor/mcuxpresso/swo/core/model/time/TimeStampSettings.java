package com.ralvelor.mcuxpresso.swo.core.model.time;

/**
 * Describes how timestamps are generated to label events from Itm
 */
public class TimeStampSettings
{
    /**
     * The default feed leaves unitsNs at 0, so times are shown as counts until a feed is set.
     */
    private TimeStampFeed feed = TimeStampFeed.TSF_NONE;
    private final int tsExtDiv; // External TS divider
    private long coreClock;
    private long captureClock;
    // Sample rate to match current sample rate
    // valid only if feed is pc or dwt sample
    private double sampleRate;
    private long baud; // clocks EXTTS
    private final boolean fromBaud;
    private double unitsNs; // Cached units
    /**
     * How many nano seconds in a second
     */
    private static final double TEN_POW_9 = 1000000000.0;

    /**
     * DEfault settings, no extra information
     */
    public TimeStampSettings()
    {
        unitsNs = 0;
        tsExtDiv = 0;
        fromBaud = false;
        sampleRate = 0;
        coreClock = 0;
    }

    /**
     * Return what each timestamp unit is in nano seconds
     * @return unitsNs
     */
    public double getUnitsNs()
    {
        return unitsNs;
    }

    /**
     * Get the current feed specification for the clock that feed the timestamps
     *
     * @return feed
     */
    public TimeStampFeed getFeed()
    {
        return feed;
    }

    /**
     * Set the feed specification for the clock that feed the timestamps
     * @param newFeed the feed
     */
    public void setFeed(TimeStampFeed newFeed)
    {
        // unitsNs is recalculated only here. setSampleRate and setCoreClock do not recalculate it,
        // so set them before the feed.
        this.feed = newFeed;
        updateUnitsFromFeed();
    }

    private void updateUnitsFromFeed()
    {
        switch(feed)
        {
            case TSF_NONE:
                unitsNs = 0;
            break;
            case TSF_CAPTURE:
                unitsNs = 0;
                // After this, getFeed reports TSF_NONE, not TSF_CAPTURE.
                feed = TimeStampFeed.TSF_NONE; // not currently supported as feed
            break;
            case TSF_EXTTS:
                if (fromBaud)
                {
                    // The tick rate is baud divided by the external divider, using integer
                    // division before the 1e9 division.
                    unitsNs = 1000000000L / (baud/tsExtDiv);
                }
                else
                {
                    // Has to clock off core clock ...
                    if (coreClock != 0 && tsExtDiv != 0)
                    {
                        unitsNs = 1000000000L / (coreClock/tsExtDiv);
                    }
                    else
                    {
                        unitsNs = 0;
                    }
                }
            break;
            case TSF_PCSAMPLE:
            case TSF_DWTSAMPLE:
                if (sampleRate != 0)
                {
                    // For example, a sample rate of 1,000,000 Hz gives 1000 ns per unit.
                    unitsNs = TEN_POW_9 / sampleRate;
                }
                else
                {
                    unitsNs = 0;
                }
            break;
            default:
                throw new IllegalStateException("Unhandled Timestamp feed: " + feed); //$NON-NLS-1$
        }
    }

    /**
     * Overrides the value computed from the feed until setFeed runs again.
     */
    public void setUnitsNs(long unitsNs)
    {
        this.unitsNs = unitsNs;

    }

    public int getExtDiv()
    {
        return tsExtDiv;
    }

    public void setSampleRate(double sampleRate)
    {
        this.sampleRate = sampleRate;
    }

    /**
     * @param ticks the number of ticks
     * @return the number of nanoseconds in that many ticks
     */
    public double convertFromTicksToNs(long ticks)
    {
        // Zero is rejected because dividing by it would produce infinity, not a time.
        if (0 == sampleRate)
        {
            throw new IllegalStateException("Unable to convert to Ns if sample rate is zero"); //$NON-NLS-1$
        }

        // For example, 500 ticks at 1,000,000 Hz is 0.0005 s, which is 500,000 ns.
        double ns = ticks;
        ns /= sampleRate; // How many seconds that is
        ns *= 1000000000; // How many Ns that is
        return ns;
    }

    public long getCoreClock()
    {
        return coreClock;
    }

    public void setCoreClock(long coreClock)
    {
        this.coreClock = coreClock;
    }

    public long getCaptureClock()
    {
        return captureClock;
    }

}
