/*
 * Formats and bounds the time (X) axis of the power graph. Axis values are shifted by the visible
 * minimum, multiplied by getTimeScaleFactor (1e3) and then treated as nanoseconds. Each label is
 * printed in ns, µs, ms, s, or a minutes/hours form, with the unit chosen from the length of the
 * span being labelled and the decimals chosen by Precision. setRange keeps requested windows
 * between t0 and the value last passed to setLastTimestamp, so that value must be kept current for
 * panning and zooming to stop at the newest data.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import java.util.Iterator;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;

import org.eclipse.nebula.visualization.xygraph.figures.IAxisListener;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

public class CustomPowerXAxis extends AbstractTimeAxis {

	private static final int ONE_MINUTE_IN_SECONDS = 60;

	private static final int ONE_HOUR_IN_SECONDS = 3600;

	/**
	 * Floating point precision.
	 */
	private enum Precision {
		/** two decimal digits */
		DEC_2,
		/** one decimal digit */
		DEC_1,
		/** no decimal digit */
		DEC_0;

		/**
		 * Chooses decimals from how small value is relative to max: with max 1e6, a span of 5e3
		 * (below 1e4) gives DEC_2, 5e4 gives DEC_1 and 5e5 gives DEC_0.
		 */
		public static Precision compute(double value, double max) {
			if (value < max / 100.0) {
				return DEC_2;
			}
			if (value < max / 10.0) {
				return DEC_1;
			}
			return DEC_0;
		}

		public String format(double value, String suffix) {
			switch (this) {
			case DEC_2:
				return String.format("%.2f%s", value, suffix); //$NON-NLS-1$
			case DEC_1:
				return String.format("%.1f%s", value, suffix); //$NON-NLS-1$
			case DEC_0:
				// A value that rounds to 0, such as 0.3, keeps one decimal and prints "0.3ns"
				// rather than "0ns".
				long ival = Math.round(value);
				if (ival != 0) {
					return ival + suffix;
				}
				return String.format("%.1f%s", value, suffix); //$NON-NLS-1$
			default:
				assert false;
				return ""; //$NON-NLS-1$
			}
		}
	}

	/**
	 * Newest data time in axis units and the upper bound used by setRange; it stays 0 until
	 * setLastTimestamp is called.
	 */
	private double lastTimestamp = 0;

	public CustomPowerXAxis(String title, boolean yAxis) {
		super(title, yAxis);
		// bit mask of the time units offered by this axis
		availableTimeUnits = 62;
	}

	@Override
	public double getTimeScaleFactor() {
		return 1e3;
	}

	@Override
	public double getTimeOffset() {
		return t0;
	}

	/**
	 * Fractions of a second are truncated. Under an hour the result is minutes and seconds (125 →
	 * "2m5s", 45 → "0m45s"). From an hour up it is hours and minutes (5400 → "1h30m"), and a zero
	 * minor part is dropped (3600 → "1h").
	 */
	private String formatHMS(double seconds) {
		int maj = 0;
		int min = 0;

		String symb;
		String unit;

		if (seconds < ONE_HOUR_IN_SECONDS) {
			symb = "s"; //$NON-NLS-1$
			unit = "m"; //$NON-NLS-1$
			maj = (int) (seconds / ONE_MINUTE_IN_SECONDS);
			min = (int) (seconds % ONE_MINUTE_IN_SECONDS);
		} else {
			symb = "m"; //$NON-NLS-1$
			unit = "h"; //$NON-NLS-1$
			maj = (int) (seconds / ONE_HOUR_IN_SECONDS);
			min = (int) (seconds % ONE_HOUR_IN_SECONDS);

			// print minutes if we have some
			if (min > 0) {
				min /= ONE_MINUTE_IN_SECONDS;
			}
		}

		if (min > 0) {
			return maj + unit + min + symb;
		}

		return maj + unit;
	}

	/**
	 * Divides the nanosecond value by the unit's power of ten before formatting. Nanoseconds
	 * ignore p and always use DEC_0. The m and h cases share formatHMS, which makes its own
	 * hour-or-minute split from the seconds value.
	 */
	private String timeToString(double val, String unit, Precision p) {
		switch (unit) {
		case "ns": //$NON-NLS-1$
			return Precision.DEC_0.format(val, unit);

		case "\u00b5s": //$NON-NLS-1$
			return p.format(val / 1e3, unit);

		case "ms": //$NON-NLS-1$
			return p.format(val / 1e6, unit);

		case "s": //$NON-NLS-1$
			return p.format(val / 1e9, unit);

		case "m": //$NON-NLS-1$
			return formatHMS(val / 1e9);

		case "h": //$NON-NLS-1$
			return formatHMS(val / 1e9);

		default:
			break;
		}

		assert false;
		return ""; //$NON-NLS-1$
	}

	/**
	 * Sizes unit and precision from this value's distance to the axis minimum rather than from the
	 * whole visible span, and prints "0" for a zero value.
	 */
	public String formatTimestamp(Object obj) {
		double valueNs = (Double) obj;
		double length = Math.abs(valueNs - min) * getTimeScaleFactor();

		if (valueNs == 0) {
			return "0"; //$NON-NLS-1$
		}
		return format(valueNs, length);
	}

	@Override
	public String format(Object obj) {
		double valueNs = (Double) obj;
		// Every tick label shares one unit, chosen from the full visible span max − min.
		double length = Math.abs(max - min) * getTimeScaleFactor();

		return format(valueNs, length);
	}

	/**
	 * A value at t0, at zero, or within 1e-5 of min prints "0" when min coincides with t0, and "t0
	 * +" otherwise. Every other value is shown relative to min.
	 */
	private String format(double valueNs, double length) {
		// do not try to format t0 values (special internal value)
		if (Math.abs(valueNs - t0) < 1e-5 || valueNs == 0
				|| Math.abs(valueNs - min) < 1e-5) {
			if (Math.abs(t0 - min) < 1e-5) {
				return "0"; //$NON-NLS-1$
			}
			return "t0 +"; //$NON-NLS-1$
		}

		double original = valueNs;
		try {
			valueNs -= min;
			valueNs *= getTimeScaleFactor();

			Precision p = Precision.DEC_0;
			String unit;
			// Example: a span of 2000 axis units gives length 2e6, which selects ms, and
			// compute(2e6, 1e9) gives DEC_2. A value 1000 units past min becomes 1e6 ns and prints
			// "1.00ms".
			if (length < 1e3) {
				unit = "ns"; //$NON-NLS-1$
				p = Precision.compute(length, 1e3);
			} else if (length < 1e6) {
				unit = "\u00b5s"; //$NON-NLS-1$
				p = Precision.compute(length, 1e6);
			} else if (length < 1e9) {
				unit = "ms"; //$NON-NLS-1$
				p = Precision.compute(length, 1e9);
			} else if (length < 6e10) {
				unit = "s"; //$NON-NLS-1$
				p = Precision.compute(length, 6e10);
			} else if (length < 3.6e12) {
				unit = "m"; //$NON-NLS-1$
			} else {
				unit = "h"; //$NON-NLS-1$
			}

			return timeToString(valueNs, unit, p);
		} catch (Exception e) {
			return super.format(original);
		}
	}

	/**
	 * Shifts the window rather than shrinking it: with lastTimestamp 100 and t0 0, [80,120]
	 * becomes [60,100] and [-10,30] becomes [0,40]. The t0 test compares the original lower, not
	 * the value already moved by the first step. An exact [0,100] request passes through
	 * unchanged.
	 */
	@Override
	public void setRange(double lower, double upper) {
		/*
		 * Make sure the default scale, which is invoked during XY graph setup
		 * is adapted, and the scale is always within bounds of t0 and last
		 * available timestamp
		 */
		double adjustedLower = lower;
		double adjustedUpper = upper;

		double t0 = getTimeOffset();

		if (lower == 0 && upper == 100) {
			// do nothing on initialization
		} else {
			if (adjustedUpper > lastTimestamp) {
				adjustedLower += (lastTimestamp - adjustedUpper);
				adjustedUpper = lastTimestamp;
			}
			if (lower < t0) {
				adjustedUpper += (t0 - lower);
				adjustedLower = t0;
			}
		}

		super.setRange(adjustedLower, adjustedUpper);
	}

	/**
	 * Turns a fraction of the visible width into a start/end pair for super.pan. With range
	 * [0,100], percent 0.1 gives start 10 and end 0, and percent −0.1 gives start 90 and end 100.
	 */
	public void panLeftRight(double percent) {
		Range r = super.getRange();
		double amount = (r.getUpper() - r.getLower()) * percent;

		double start;
		double end;

		if (amount > 0) {
			start = r.getLower() + amount;
			end = r.getLower();
		} else {
			start = r.getUpper() + amount;
			end = r.getUpper();
		}
		super.pan(r, start, end);
	}

	/**
	 * Only records the bound; the current range is not changed until the next setRange.
	 */
	public void setLastTimestamp(double time) {
		if (lastTimestamp != time) {
			lastTimestamp = time;
		}
	}

	/**
	 * Called by CustomPowerXYGraph after autoscaling. Listeners that do not implement
	 * ICustomAxisListener are skipped.
	 */
	public void fireAxisAutoScaleChanged() {
		Iterator<IAxisListener> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			IAxisListener listener = iterator.next();
			if (listener instanceof PowerGraphWidget.ICustomAxisListener) {
				((PowerGraphWidget.ICustomAxisListener) listener).axisAutoScalePerformed(this);
			}
		}
	}
}
