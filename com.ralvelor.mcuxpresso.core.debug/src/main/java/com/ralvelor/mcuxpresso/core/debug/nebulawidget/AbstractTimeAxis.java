package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;

/**
 *	AbstractTimeAxis represents an Eclipse Nebula {@link Axis} for time based signal views
 */
public abstract class AbstractTimeAxis extends Axis
{
	/**
	 * Time zero label
	 */
	public static final String TIME_ZERO_LABEL = "t0";
	/**
	 * Nanoseconds label
	 */
	public static final String NANOSECONDS = "ns";
	/**
	 * Microseconds label
	 */
	public static final String MICROSECONDS = "\u00B5s";
	/**
	 * Milliseconds label
	 */
	public static final String MILLISECONDS = "ms";
	/**
	 * Seconds label
	 */
	public static final String SECONDS = "s";
	/**
	 * Minutes label
	 */
	public static final String MINUTES = "m";
	/**
	 * Hours label
	 */
	public static final String HOURS = "h";
	/**
	 * Space characters
	 */
	public static final String EMPTY_SPACE = " ";

	/**
	 * One microsecond expressed in nanoseconds
	 */
	public static final double ONE_MICROSEC_IN_NANOSEC = 1000.0;
	/**
	 * One millisecond expressed in nanoseconds
	 */
	public static final double ONE_MILLISEC_IN_NANOSEC = 1000000.0;
	/**
	 * One second expressed in nanoseconds
	 */
	public static final double ONE_SECOND_IN_NANOSEC = 1000000000.0;
	/**
	 * One minute expressed in nanoseconds
	 */
	public static final double ONE_MINUTE_IN_NANOSEC = (ONE_SECOND_IN_NANOSEC * 60.0);
	/**
	 * One hour expressed in nanoseconds
	 */
	public static final double ONE_HOUR_IN_NANOSEC = (ONE_SECOND_IN_NANOSEC * 3600.0);
	/**
	 * Offset applied to the time zero
	 */
	protected double t0 = 0.0;
	private boolean initialized = false;
	/**
	 * Bitmask of TIME_* flags; writeValue prints a unit only if its bit is set.
	 */
	protected int availableTimeUnits = 0;
	

	// Axis behaviour and allowed time units
	protected static final int TIME_NANO = 0x01;
	protected static final int TIME_MICRO = 0x02;
	protected static final int TIME_MILLI = 0x04;
	protected static final int TIME_SECS = 0x08;
	protected static final int TIME_MINS = 0x10;
	protected static final int TIME_HOURS = 0x20;
	

	/**
	 * Default constructor
	 * @param title (@see {@link Axis})
	 * @param yAxis (@see {@link Axis})
	 */
	public AbstractTimeAxis(String title, boolean yAxis) {
		super(title, yAxis);
		setOrientation(LinearScale.Orientation.HORIZONTAL);
		setTickLabelSide(AbstractScale.LabelSide.Primary);
		setAutoScaleThreshold(0.1);
		setShowMajorGrid(true);
		setShowMinorGrid(false);
		setPrimarySide(false);
		
		// All units are enabled by default; clearing a bit hides that unit in every label.
		availableTimeUnits = TIME_NANO | TIME_MICRO | TIME_MILLI | TIME_SECS | TIME_MINS | TIME_HOURS;
	}
	
	@Override
	public void setZoomType(ZoomType zoomType) {
		// The requested type is ignored, so zooming is always disabled on this axis.
		super.setZoomType(ZoomType.NONE);
	}

	/**
	 * Reset the time zero offset
	 */
	public void clearT0() {
		t0 = 0.0;
		initialized = false;
	}
	/**
	 * Initialize the time zero offset, only once until it is cleared
	 * @param t0 A time offset
	 */
	public void setT0(double t0) {
		// Only the first call after construction or clearT0() takes effect; later calls are
		// ignored.
		if (!initialized) {
			this.t0 = t0;
			initialized = true;
		}
	}
	
	/**
	 * Get the time zero offset.
	 * @return -1.0 in case of not initialized
	 */
	public double getT0() {
		if (initialized) {
			return t0;
		}
		return -1.0;
	}

	/**
	 * Get the formated time zero
	 * @return the axis minimum formatted as a time string
	 */
	public String getTimeZero() {
		// Formats the axis minimum relative to getTimeOffset(), so it returns "0" when the two
		// match.
		return formatToTime(min);
	}
	
	/**
	 * Get the latest time value registered in current signal view
	 * @return the axis maximum
	 */
	public double getLatestTimeVal() {
		return max;
	}

	@Override
	public String format(Object obj)
	{
		try {
			// Still in raw axis units here, despite the name; it becomes nanoseconds only after
			// scaling below.
			double valueNs = (Double)obj;			
			// Visible span in nanoseconds, which picks the two units a tick shows. For example, a
			// 5 ms span (5,000,000 ns) is under a second, so ticks read like "2ms 350µs".
			double length = (Math.abs(max - min) * getTimeScaleFactor());

			// Ticks at t0, at exactly zero or within 0.00001 of the axis minimum are labelled "t0"
			// rather than as a time.
			if (Math.abs(valueNs - t0) < 0.00001 || valueNs == 0.0 || Math.abs(valueNs - min) < 0.00001) {
				return TIME_ZERO_LABEL;
			}

			// Tick labels count from the axis minimum, not from t0 or getTimeOffset().
			valueNs = (valueNs - min);
			
			// scale the value with the scaling factor
			valueNs *= getTimeScaleFactor();
			


			// label buffer fields
			int hours = (int)(valueNs / ONE_HOUR_IN_NANOSEC);
			// Each step removes the whole units already taken, leaving the remainder for the next
			// smaller unit. For example, 3,723,000,000,000 ns gives 1 h, then 2 m, then 3 s.
			valueNs -= (hours * ONE_HOUR_IN_NANOSEC);
	
			int minutes = (int)(valueNs / ONE_MINUTE_IN_NANOSEC);
			valueNs -= (minutes * ONE_MINUTE_IN_NANOSEC);

			int seconds = (int)(valueNs / ONE_SECOND_IN_NANOSEC);
			valueNs -= (seconds * ONE_SECOND_IN_NANOSEC);

			int milliseconds = (int)(valueNs / ONE_MILLISEC_IN_NANOSEC);
			valueNs -= (milliseconds * ONE_MILLISEC_IN_NANOSEC);

			int microseconds = (int)(valueNs / ONE_MICROSEC_IN_NANOSEC);
			valueNs -= (microseconds * ONE_MICROSEC_IN_NANOSEC);
			
			int nanoseconds = (int)valueNs;


			StringBuilder timeLabelString = new StringBuilder();

			// Only the largest unit that fits the span and the next smaller one are written;
			// smaller remainders are dropped. Spans of an hour or more show hours alone.
			if (length < ONE_MICROSEC_IN_NANOSEC) {
				writeValue(timeLabelString, nanoseconds, TIME_NANO);
			} else if (length < ONE_MILLISEC_IN_NANOSEC) {
				writeValue(timeLabelString, microseconds, TIME_MICRO);
				writeValue(timeLabelString, nanoseconds, TIME_NANO);
			} else if (length < ONE_SECOND_IN_NANOSEC) {
				writeValue(timeLabelString, milliseconds, TIME_MILLI);
				writeValue(timeLabelString, microseconds, TIME_MICRO);
			} else if (length < ONE_MINUTE_IN_NANOSEC) {
				writeValue(timeLabelString, seconds, TIME_SECS);
				writeValue(timeLabelString, milliseconds, TIME_MILLI);
			} else if (length < ONE_HOUR_IN_NANOSEC) {
				writeValue(timeLabelString, minutes, TIME_MINS);
				writeValue(timeLabelString, seconds, TIME_SECS);
			} else {
				writeValue(timeLabelString, hours, TIME_HOURS);
			}

			// Trim drops the trailing space writeValue appends. If every written unit is zero, the
			// label is empty.
			return 	timeLabelString.toString().trim();
		} catch (Exception e) {}

		// Reached when obj is null or not a Double, since unboxing throws.
		return super.format(obj);
	}
	
	/**
	 * Formats an axis value to a readable time string, relative to the time offset.
	 * The value is scaled to nanoseconds and split into
	 * hours, minutes, seconds, milliseconds, microseconds and nanoseconds
	 * @param value The raw axis value to be formatted
	 * @return the time value as string, i.e. 1s 35ms 7µs, or "0" when no unit is written
	 */
	public String formatToTime(double value)
	{
		// The sign is taken before the absolute value. Values are measured from getTimeOffset(),
		// not from t0.
		boolean neg = value < getTimeOffset();
		double absValue = Math.abs(value - getTimeOffset());
		absValue *= getTimeScaleFactor();
		
		int hours = (int)(absValue / ONE_HOUR_IN_NANOSEC);
		int minutes = (int)((absValue - (hours * ONE_HOUR_IN_NANOSEC)) / ONE_MINUTE_IN_NANOSEC);
		int seconds = (int)((absValue - ((hours * ONE_HOUR_IN_NANOSEC) + (minutes * ONE_MINUTE_IN_NANOSEC))) / ONE_SECOND_IN_NANOSEC);
		int milliseconds = (int)((absValue - ((hours * ONE_HOUR_IN_NANOSEC) + (minutes * ONE_MINUTE_IN_NANOSEC) + (seconds * ONE_SECOND_IN_NANOSEC))) / ONE_MILLISEC_IN_NANOSEC);
		int microseconds = (int)((absValue - ((hours * ONE_HOUR_IN_NANOSEC) + (minutes * ONE_MINUTE_IN_NANOSEC) + (seconds * ONE_SECOND_IN_NANOSEC) + (milliseconds * ONE_MILLISEC_IN_NANOSEC))) / ONE_MICROSEC_IN_NANOSEC);
		int nanoseconds = (int)(absValue - ((hours * ONE_HOUR_IN_NANOSEC) + (minutes * ONE_MINUTE_IN_NANOSEC) + (seconds * ONE_SECOND_IN_NANOSEC) + (milliseconds * ONE_MILLISEC_IN_NANOSEC) + (microseconds * ONE_MICROSEC_IN_NANOSEC) ));

		
		// format the time value string...
		StringBuilder timeString = new StringBuilder();
		
		writeValue(timeString, hours, TIME_HOURS);
		
		writeValue(timeString, minutes, TIME_MINS);
		
		writeValue(timeString, seconds, TIME_SECS);
		
		writeValue(timeString, milliseconds, TIME_MILLI);
		
		writeValue(timeString, microseconds, TIME_MICRO);
		
		writeValue(timeString, nanoseconds, TIME_NANO);
				
		// Under one nanosecond from the offset yields "0", with no unit and no sign.
		if (timeString.toString().isEmpty()) {
			return "0";
		}
		return (neg ? "- " : "") +  timeString.toString().trim();
	}

	/**
	 * Write into the passed stringbuilder the correct value and the corresponding
	 * time unit when the allowed time units mask contains the selected time unit
	 * @param stringBuilder the target buffer
	 * @param value the value to write, skipped when not positive
	 * @param timeUnit the time unit flag
	 */
	private void writeValue(StringBuilder stringBuilder, int value, int timeUnit) {
		// Zero and negative counts are skipped, as are units whose bit is cleared in
		// availableTimeUnits.
		if (value > 0 && (availableTimeUnits & timeUnit) == timeUnit) {
			String unit = "";
			switch (timeUnit) {
				case TIME_NANO:
					unit = NANOSECONDS;
					break;
				case TIME_MICRO:
					unit = MICROSECONDS;
					break;
				case TIME_MILLI:
					unit = MILLISECONDS;
					break;
				case TIME_SECS:
					unit = SECONDS;
					break;
				case TIME_MINS:
					unit = MINUTES;
					break;
				case TIME_HOURS:
					unit = HOURS;
					break;
			}
			stringBuilder.append(value + unit + EMPTY_SPACE);
		}
	}
	
	/**
	 * Factor that scales raw axis values to nanoseconds
	 */
	public abstract double getTimeScaleFactor();

	/**
	 *  raw value of the start of axis, may be not initialized to correct value
	 */
	public abstract double getTimeOffset();
}
