package com.ralvelor.mcuxpresso.swo.ui.views.power;

import com.ralvelor.mcuxpresso.swo.core.util.SiFormatter;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

public class CustomPowerYAxis extends Axis {

	public CustomPowerYAxis(String title, boolean isYAxis) {
		super(title, isYAxis);
	}

	@Override
	public String format(Object obj) {
		double val = (Double) obj;

		// Negative ticks, which the negative margin from setRange can produce, get an empty label.
		if (val == 0) {
			return "0"; //$NON-NLS-1$
		} else if (val < 0) {
			return ""; //$NON-NLS-1$
		}

		/* get measurement unit from currently visible trace */
		PowerTrace trace = (PowerTrace) ((CustomPowerPlotArea) getXYGraph().getPlotArea()).findVisibleTrace();

		if (trace != null && !trace.getMeasurementUnit().isEmpty()) {
			return formatUsingMeasurementUnit(val, trace.getMeasurementUnit());
		}

		updateFormatPattern();

		return super.format(val);
	}

	public String formatUsingMeasurementUnit(double val, String measurementUnit) {
		if (val <= 0) {
			return "0"; //$NON-NLS-1$
		}

		String currentSiPrefix = ""; //$NON-NLS-1$
		// A one-character unit is never split, so "m" stays the unit. In a longer unit a leading
		// SI prefix is stripped and passed on as the base prefix, e.g. "mA" gives prefix "m" and
		// unit "A".
		if (measurementUnit.length() > 1) {
			String tentativePrefix = measurementUnit.substring(0, 1);
			if (SiFormatter.isSiPrefix(tentativePrefix)) {
				currentSiPrefix = tentativePrefix;
				measurementUnit = measurementUnit.substring(1);
			}
		}

		updateFormatPattern();

		double scaledValue = SiFormatter.scale(val);
		return super.format(scaledValue) + SiFormatter.getSiPrefix(val, currentSiPrefix) + measurementUnit;
	}

	private void updateFormatPattern() {
		// One more decimal per decade below 10, and never fewer than two. A range of 2 gives
		// "0.00", a range of 1 gives "0.000", a range of 0.05 gives "0.0000", and a zero range
		// gives "0.00".
		String powerYAxisFormat = "########0.0"; //$NON-NLS-1$
		double rangeLength = Math.abs(max - min);
		do {
			rangeLength *= 10;
			powerYAxisFormat += "0"; //$NON-NLS-1$
		} while (rangeLength <= 10 && rangeLength > 0);
		internalSetFormatPattern(powerYAxisFormat);
	}

	@Override
	public void setRange(double lower, double upper) {
		/*
		 * Make sure whenever we have default scale invoked during XY graph
		 * setup, scale is adapted, and if the lower bound is below the
		 * specified threshold (or the data is all zero) clamp it to the
		 * threshold
		 */
		double adjustedLower = lower;
		double adjustedUpper = upper;

		Range axisRange = getRange();
		if (axisRange != null) {
			if (lower == 0 && upper == 100) {
				// do nothing on initialization
			} else {
				// The margin is the current width times the threshold, e.g. 0..10 with threshold
				// 0.05 gives -0.5. All-zero data also forces the window down to it, keeping the
				// width.
				double minLower = -(axisRange.getUpper() - axisRange.getLower()) * getAutoScaleThreshold();
				Range dataRange = getTraceDataRange();
				if (lower < minLower || (dataRange != null && dataRange.getLower() == 0 && dataRange.getUpper() == 0)) {
					adjustedUpper += (minLower - lower);
					adjustedLower = minLower;
				}
			}
		}

		super.setRange(adjustedLower, adjustedUpper);
	}

	@Override
	public boolean performAutoScale(boolean force) {
		/* keep the current range when the trace data is all zero */
		Range range = getTraceDataRange();
		// All-zero data keeps the current range and reports the autoscale as done.
		if (range != null && range.getLower() == 0 && range.getUpper() == 0) {
			setRange(getRange());
			repaint();
			return true;
		}

		return super.performAutoScale(force);
	}
}
