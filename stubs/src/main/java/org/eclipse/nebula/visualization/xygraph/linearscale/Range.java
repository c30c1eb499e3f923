/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.linearscale.Range (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a range of an axis.
 */
package org.eclipse.nebula.visualization.xygraph.linearscale;

/** The range shown by an axis. */
public class Range {
	private final double lower;
	private final double upper;

	public Range(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public double getLower() {
		return lower;
	}

	public double getUpper() {
		return upper;
	}

	/**
	 * @return whether the value lies between the bounds (in either order), the bounds counting
	 *         when includeBoundary is set
	 */
	public boolean inRange(double value, boolean includeBoundary) {
		double lo = Math.min(lower, upper);
		double hi = Math.max(lower, upper);
		return includeBoundary ? value >= lo && value <= hi : value > lo && value < hi;
	}
}
