/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a scale keeps its range and formats its values.
 */
package org.eclipse.nebula.visualization.xygraph.linearscale;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.draw2d.Figure;

/** A scale: its range and how its values are written. */
public abstract class AbstractScale extends Figure {

	public enum LabelSide {
		Primary, Secondary
	}

	protected double min = 0;
	protected double max = 100;
	private String formatPattern;
	private boolean dateEnabled;
	private int timeUnit;
	private LabelSide tickLabelSide = LabelSide.Primary;

	public Range getRange() {
		return new Range(min, max);
	}

	public void setRange(double lower, double upper) {
		min = lower;
		max = upper;
	}

	public void setFormatPattern(String formatPattern) {
		// Auto format keeps its current value here, so isAutoFormat can still report true after a
		// pattern is set; Nebula's AbstractScale turns auto format off in this setter.
		this.formatPattern = formatPattern;
	}

	public void setDateEnabled(boolean dateEnabled) {
		this.dateEnabled = dateEnabled;
	}

	public boolean isDateEnabled() {
		return dateEnabled;
	}

	public void setTimeUnit(int timeUnit) {
		this.timeUnit = timeUnit;
	}

	public int getTimeUnit() {
		return timeUnit;
	}

	public void setTickLabelSide(LabelSide side) {
		tickLabelSide = side;
	}

	public LabelSide getTickLabelSide() {
		return tickLabelSide;
	}

	/** @return the value written with the format pattern (a date pattern when dates are enabled) */
	public String format(Object obj) {
		if (dateEnabled && obj instanceof Number number) {
			return new SimpleDateFormat(formatPattern == null ? "HH:mm:ss" : formatPattern) //$NON-NLS-1$
					.format(new Date(number.longValue()));
		}
		return new DecimalFormat(formatPattern == null || dateEnabled ? "0.##" : formatPattern).format(obj); //$NON-NLS-1$
	}

	private double majorGridStep;
	private boolean autoFormat = true;

	public void setMajorGridStep(double step) {
		majorGridStep = step;
	}

	public double getMajorGridStep() {
		return majorGridStep;
	}

	public void setAutoFormat(boolean autoFormat) {
		this.autoFormat = autoFormat;
	}

	public boolean isAutoFormat() {
		return autoFormat;
	}

	/** Sets the format pattern without turning auto format off. */
	protected void internalSetFormatPattern(String formatPattern) {
		this.formatPattern = formatPattern;
	}
}
