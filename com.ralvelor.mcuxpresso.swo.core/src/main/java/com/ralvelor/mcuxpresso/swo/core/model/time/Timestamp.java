/*
 * Holds a span of trace ticks, from value to valueEnd, together with a tick rate, and turns ticks
 * into a readable time with a unit. A single instant has equal ends, while an end of -1 marks a
 * semi timestamp whose end is not yet known and is filled in later through setEndTime. Converted
 * start, end and mean values are computed lazily and cached, and setEndTime clears the
 * end-dependent caches so they are rebuilt. plus and minus combine spans with interval arithmetic,
 * and compareTo orders by start and then end.
 */
package com.ralvelor.mcuxpresso.swo.core.model.time;

import com.crt.utils.general.Reporter;

import java.text.DecimalFormat;

public class Timestamp implements Comparable<Timestamp>
{
    private final long value;
    private long valueEnd;
    /**
     * Ticks per nanosecond; 0 means no rate is known, and times are then shown as raw counts.
     */
    private final double ticksPerNs;
    protected static final DecimalFormat decimalFormat3dp = new DecimalFormat("##0.000");
    protected final static String PLUS_MINUS = "\u00b1";
    private TimeAndUnit startTime = null;
    private TimeAndUnit endTime = null;
    private TimeAndUnit meanTime = null;
    private TimeAndUnit meanTimePlusMinus = null;
    private String meanTimeString = null;

    static public class TimeAndUnit
    {
        private final double time;
        private final TimeUnits unit;

        public TimeAndUnit(double time, TimeUnits unit)
        {
            this.time = time;
            this.unit = unit;
        }

        public double getTime()
        {
            return time;
        }

        public TimeUnits getUnits()
        {
            return unit;
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder(Timestamp.decimalFormat3dp.format(time));
            sb.append(getUnits().getUnitName());
            return sb.toString();
        }

        /**
         * Scales timeValue from timeUnit to nanoseconds with fixed factors and ignores this
         * object's own fields. REF has no factor, so it logs a warning and returns the value
         * unchanged.
         */
        public double convertInNanoS(TimeUnits timeUnit, double timeValue)
        {
            if (timeUnit.equals(TimeUnits.NS))
            {
                return timeValue;
            }
            else if (timeUnit.equals(TimeUnits.US))
            {
                return timeValue * 1000;
            }
            else if (timeUnit.equals(TimeUnits.MS))
            {
                return timeValue * 1000000;
            }
            else if (timeUnit.equals(TimeUnits.S))
            {
                return timeValue * 1000000000;
            }
            else if (timeUnit.equals(TimeUnits.MIN))
            {
                return timeValue * 60000000000.00;
            }
            else if (timeUnit.equals(TimeUnits.H))
            {
                return timeValue * 3600000000000.00;
            }
            Reporter.logWarning("com.crt.utils.general.Reporter", "Unknown time unit");
            return timeValue;
        }


    }

    /**
     * Creates an instant with no tick rate, so its start and end are shown as the raw count in
     * REF.
     */
    public Timestamp(long value)
    {
        this.value = value;
        this.valueEnd = value;
        startTime = new TimeAndUnit(value, TimeUnits.REF);
        endTime = startTime;
        ticksPerNs = 0;
    }

    /**
     * Create a timestamp object to represent the time interval where
     * initialTs gives the start of the interval and endValue is the end of the
     * interval
     *
     * @param initialTs timestamp whose start ticks and rate are used
     * @param endValue ticks at the end of the interval
     */
    public Timestamp(Timestamp initialTs, long endValue)
    {
        // Copies the start and rate from initialTs only; the converted times are left null and
        // built on first request.
        ticksPerNs = initialTs.getTicksPerNs();
        value = initialTs.getTicks();
        valueEnd = endValue;
    }

    public Timestamp(long value, double ticksPerNs)
    {
        this.ticksPerNs = ticksPerNs;
        this.value = value;
        this.valueEnd = value;
    }

    public Timestamp(long startValue, long endValue, double ticksPerNs)
    {
        this.ticksPerNs = ticksPerNs;
        this.value = startValue;
        this.valueEnd = endValue;
    }

    /**
     * Divides ticks by the rate to get nanoseconds, then climbs the unit ladder until the value is
     * below the unit's step. With 0.1 ticks per ns, 250000 ticks gives 2500000 ns, then 2500 µs,
     * then 2.5 ms.
     */
    protected TimeAndUnit calculateTimeAndUnit(long value, double ticksPerNs)
    {
        if (Double.compare(ticksPerNs, 0) == 0)
        {
            return new TimeAndUnit(value, TimeUnits.REF);
        }
        double timeScratch = value / ticksPerNs;
        for (TimeUnits unit : TimeUnits.ALL_UNITS)
        {
            if (timeScratch < unit.getDiv() || TimeUnits.H.equals(unit))
            {
                return new TimeAndUnit(timeScratch, unit);
            }
            timeScratch /= unit.getDiv();
        }
        return null;
    }

    public TimeAndUnit getMeanTime()
    {
        if (meanTime == null)
        {
            // Integer halving rounds toward zero, so a value of 10 and an end of 15 give a mean of
            // 12 ticks.
            long diff = valueEnd - value;
            long meanTicks = value + diff / 2;
            meanTime = calculateTimeAndUnit(meanTicks, ticksPerNs);
        }
        return meanTime;
    }

    public TimeAndUnit getMeanTimePlusMinus()
    {
        if (meanTimePlusMinus == null)
        {
            long diff = valueEnd - value;
            // Half the span is the error shown after the plus-minus sign; the same 10 to 15 span
            // gives 2 ticks.
            meanTimePlusMinus = calculateTimeAndUnit(diff / 2, ticksPerNs);
        }
        return meanTimePlusMinus;
    }

    /**
     * Return the number of timestamp units we've accrued so far.
     *
     * May be strange result (e.g. <0) for the time of an itm packet with a relative timestamp
     * @return the value
     */
    public long getTicks()
    {
        return value;
    }

    public long getTicksEnd()
    {
        return valueEnd;
    }

    public void setEndTime(long endTicks)
    {
        // Returning early keeps the caches when nothing changes. Otherwise the end and every value
        // derived from it are rebuilt or cleared, while the start is kept.
        if (endTicks == valueEnd)
        {
            return;
        }
        this.valueEnd = endTicks;
        endTime = calculateTimeAndUnit(valueEnd, ticksPerNs);
        meanTime = null;
        meanTimePlusMinus = null;
        meanTimeString = null;
    }

    /**
     * Sorts by start ticks. On a tie, a semi timestamp comes after a complete one, two semi
     * timestamps are equal, and two complete ones are ordered by end ticks.
     */
    @Override
    public int compareTo(Timestamp o)
    {
        int comp = Long.compare(this.value, o.value);
        if (comp == 0 && !(this.isSemiTimestamp() && o.isSemiTimestamp()))
        {
            if (isSemiTimestamp())
            {
                comp = 1;
            }
            else if (o.isSemiTimestamp())
            {
                comp = -1;
            }
            else
            {
                comp = Long.compare(this.valueEnd, o.valueEnd);
            }
        }
        return  comp;
    }

    /**
     * An instant prints its start, an open span prints its start followed by " - ??", and a closed
     * span prints its mean with a half-width.
     */
    @Override
    public String toString()
    {
        if (value == valueEnd)
        {
            return getStartTime().toString();
        }
        else if (isSemiTimestamp())
        {
            return getStartTime().toString() + " - ??"; //$NON-NLS-1$
        }
        else
        {
            return getMeanTimeString();
        }
    }

    /**
     * The mean's unit is written only when it differs from the half-width's unit, so 500 µs plus
     * or minus 100 µs prints as "500.000±100.000µs".
     */
    protected String getMeanTimeString()
    {
        if (meanTimeString == null)
        {
            TimeAndUnit mt = getMeanTime();
            TimeAndUnit mtpm = getMeanTimePlusMinus();
            StringBuilder sb = new StringBuilder();
            sb.append(Timestamp.decimalFormat3dp.format(mt.getTime()));

            if (mt.getUnits() != mtpm.getUnits())
            {
                sb.append(mt.getUnits().getUnitName());
            }
            sb.append(PLUS_MINUS);
            sb.append(Timestamp.decimalFormat3dp.format(mtpm.getTime()));
            sb.append(mtpm.getUnits().getUnitName());

            meanTimeString = sb.toString();
        }
        return meanTimeString;
    }

    /**
     * Determines if the object is a semi timestamp
     */
    public boolean isSemiTimestamp()
    {
        // An end tick of -1 is the marker TimingModel.getSemiTimestamp uses for an end that is not
        // yet known.
        if (valueEnd == -1)
        {
            return true;
        }
        return false;
    }

    /**
     * Returns a new timestamp object calculated by Time - timestamp
     * @param timeStamp the timestamp to subtract
     * @return the difference
     */
    public Timestamp minus(Timestamp timeStamp)
    {
        // Subtracting spans gives the widest possible result: start minus the other's end, and end
        // minus the other's start. So 10 to 12 minus 3 to 4 gives 6 to 9, and this timestamp's
        // rate is kept.
        if (isSemiTimestamp() || timeStamp.isSemiTimestamp())
        {
            throw new IllegalStateException("Cannot use incomplete timestamps in minus");
        }
        Timestamp result = new Timestamp(getTicks() - timeStamp.getTicksEnd(), getTicksEnd() - timeStamp.getTicks(),
            this.ticksPerNs);
        return result;
    }

    /**
     * Returns a new timestamp object calculated by Time + other
     * @param other the timestamp to add
     * @return the sum
     */
    public Timestamp plus(Timestamp other)
    {
        // Adds starts to starts and ends to ends, keeping this timestamp's rate.
        if (isSemiTimestamp() || other.isSemiTimestamp())
        {
            throw new IllegalStateException("Cannot use incomplete timestamps in plus");
        }
        return new Timestamp(getTicks() + other.getTicks(), getTicksEnd() + other.getTicksEnd(), this.ticksPerNs);
    }

    /**
     * @return the ticksPerNs
     */
    public double getTicksPerNs()
    {
        return ticksPerNs;
    }

    public TimeAndUnit getStartTime()
    {
        if (startTime == null)
        {
            makeStartAndEndTimes();
        }
        return startTime;
    }

    public TimeAndUnit getEndTime()
    {
        // makeStartAndEndTimes builds start and end together, so checking startTime alone tells
        // whether endTime needs building.
        if (startTime == null)
        {
            makeStartAndEndTimes();
        }
        return endTime;
    }

    private void makeStartAndEndTimes()
    {
        startTime = calculateTimeAndUnit(value, ticksPerNs);
        // An instant reuses the start object for the end instead of converting the same ticks
        // twice.
        if (value == valueEnd)
        {
            endTime = startTime;
        }
        else
        {
            endTime = calculateTimeAndUnit(valueEnd, ticksPerNs);
        }
    }
}
