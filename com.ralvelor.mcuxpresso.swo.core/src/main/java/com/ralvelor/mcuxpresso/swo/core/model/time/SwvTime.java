/*
 * Converts raw timestamp values into a value paired with a display unit and an accuracy label, and
 * formats and compares them. convertTimeStamp uses TimeStampSettings to decide whether the input
 * is a plain count or a time, then climbs the TimeUnits ladder to pick a readable unit. toString
 * and toNarrowString format the result once and cache it, while compareTo and toNanoSeconds bring
 * differing units onto a common nanosecond scale.
 */
package com.ralvelor.mcuxpresso.swo.core.model.time;

/**
 * Represents a time with units with a precision
 *
 * Class is intended to convert raw times to SwvTime objects via {@link #convertTimeStamp(double, TimeStampSettings, boolean)}
 *
 */
public class SwvTime implements Comparable<SwvTime>
{
    private static final String INCOMPARABLE_UNITS = "Incomparable Times: One time has no units (is a count)";
    double value;
    TimeUnits unit;
    String precision;
    /**
     * Formatted texts cached by toString and toNarrowString on first call; nothing resets them, so
     * changing value or unit afterwards leaves the old text.
     */
    String string;
    String narrow;

    public SwvTime(double value, TimeUnits units, String precision)
    {
        this.value = value;
        this.unit = units;
        this.precision = precision;
    }

    /**
     * Picks a printf pattern by the unit's step size: the 1000-step and 60-step units both get
     * three decimals (two when narrow) and counts get none. The caller appends the unit name, so
     * 2.5 in MS gives " 2.500ms", or " 2.50ms" when narrow.
     */
    private String makeTime(TimeUnits unit, boolean narrow)
    {
        String timeFormat;
        if (unit.getDiv() == 1000)
        {
            timeFormat = narrow ? "%5.02f" : "%6.03f"; //$NON-NLS-1$
        }
        else if (unit.getDiv() == 60)
        {
            timeFormat = narrow ? "%5.02f" : "%6.03f"; //$NON-NLS-1$
        }
        else if (unit.equals(TimeUnits.REF))
        {
            timeFormat = narrow ? "%5.0f" : "%6.0f"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {

            timeFormat = "Unrecognized unit: " + unit; //$NON-NLS-1$
        }
        return timeFormat;
    }

    @Override
    public String toString()
    {
        if (string == null)
        {
            string = String.format(makeTime(unit, false) + unit.getUnitName(), value);
        }
        return string;
    }

    public String toNarrowString()
    {
        if (narrow == null)
        {
            narrow = String.format(makeTime(unit, true) + unit.getUnitName(), value);
        }
        return narrow;
    }

    public static SwvTime convertTimeStamp(double input, TimeStampSettings feed)
    {
        return convertTimeStamp(input, feed, false);
    }

    /**
     * The loop treats the input as nanoseconds and divides by each unit's step until the value
     * drops below it, so 2500000 gives 2500 in US and then 2.5 in MS. H has no larger unit, so the
     * value stops there however large it is.
     */
    public static SwvTime convertTimeStamp(double input, TimeStampSettings tsSettings, boolean accuracy)
    {
        // Decide if there is real time here
        boolean isJustCount = TimeStampFeed.TSF_NONE.equals(tsSettings.getFeed()) || tsSettings.getUnitsNs() == 0.0;
        // EXTTS and BAD SAMPLING will be counts
        if (isJustCount)
        {
            // Counts are truncated to whole numbers, so 12.7 becomes 12.
            return new SwvTime((long) input, TimeUnits.REF, "(count)"); //$NON-NLS-1$
        }
        double unitTime = input;
        for (TimeUnits unit : TimeUnits.ALL_UNITS)
        {
            if (unitTime < unit.getDiv() || TimeUnits.H.equals(unit))
            {
                return new SwvTime(unitTime, unit, describeAccuracy(accuracy, tsSettings));
            }
            unitTime /= unit.getDiv();
        }
        return null;
    }

    /**
     * The error is reported as half a timestamp unit, so unitsNs 3000 gives acc 1500, printed as
     * "+/-  1.5us". EXTTS feeds and an external divider of 1 are labelled exact instead.
     */
    private static String describeAccuracy(boolean doIt, TimeStampSettings tsSettings)
    {
        if (TimeStampFeed.TSF_EXTTS.equals(tsSettings.getFeed()) || 1 == tsSettings.getExtDiv())
        {
            return "(Exact)"; //$NON-NLS-1$
        }

        double acc = tsSettings.getUnitsNs() / 2;
        if (acc < 1000)
        {
            return String.format("+/-%.0fns", acc); //$NON-NLS-1$
        }
        else if (acc < 1000000)
        {
            return String.format("+/-%5.1fus", acc / 1000); //$NON-NLS-1$
        }
        else
        {
            return String.format("+/-%5.1fms", acc / 1000000); //$NON-NLS-1$
        }

    }

    /**
     * Same units compare by raw value, including two counts. Two different time units are compared
     * in nanoseconds, and a count against a time unit throws IllegalArgumentException.
     */
    @Override
    public int compareTo(SwvTime o)
    {
        //Comparing two times of the same units is easy.
        if (o.getUnits().equals(getUnits()))
        {
            return Double.compare(getRawValue(), o.getRawValue());
        }
        //If either has the REF time unit, the other must match.
        if (!TimeUnits.REF.equals(getUnits()) && !TimeUnits.REF.equals(o.getUnits()))
        {
            double myNano = this.toNanoSeconds();
            double otherNano = o.toNanoSeconds();
            return Double.compare(myNano, otherNano);
        }

        throw new IllegalArgumentException(INCOMPARABLE_UNITS);
    }

    /**
     * Multiplies the steps of every unit below the source, giving how many nanoseconds one source
     * unit holds: MS gives 1000 x 1000, and MIN gives 1000 x 1000 x 1000 x 60.
     */
    private long conversionFactor(TimeUnits source)
    {
        int sourceOrdinal = source.ordinal();
        long factor = 1;
        TimeUnits[] values = TimeUnits.ALL_UNITS;
        for (int i = 0; i < sourceOrdinal; i++)
        {
            factor *= values[i].getDiv();
        }
        return factor;
    }

    /**
     * Counts are returned negated, so a positive count comes out negative. Other units are scaled
     * by conversionFactor, so 2.5 in MS gives 2500000.
     */
    public double toNanoSeconds()
    {
        switch(getUnits())
        {
            case NS:
                return getRawValue();
            case REF:
                return -1 * getRawValue();
            default:
                {

                    if (getUnits().equals(TimeUnits.NS))
                    {
                        return getRawValue();
                    }
                    //Convert to ns
                    long factor = conversionFactor(getUnits());
                    return getRawValue() * factor;
                }
        }
    }

    public TimeUnits getUnits()
    {
        return unit;
    }

    public double getRawValue()
    {
        return value;
    }

}
