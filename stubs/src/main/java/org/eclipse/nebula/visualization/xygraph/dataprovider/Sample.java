/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.dataprovider.Sample (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a sample of a trace.
 */
package org.eclipse.nebula.visualization.xygraph.dataprovider;

/** A point of a trace. */
public class Sample implements ISample {
	private final double x;
	private final double y;
	private final double yPlus;
	private final double yMinus;
	private final double xPlus;
	private final double xMinus;

	public Sample(double x, double y) {
		this(x, y, 0, 0, 0, 0);
	}

	public Sample(double x, double y, double yPlusError, double yMinusError, double xPlusError, double xMinusError) {
		this.x = x;
		this.y = y;
		this.yPlus = yPlusError;
		this.yMinus = yMinusError;
		this.xPlus = xPlusError;
		this.xMinus = xMinusError;
	}

	@Override
	public double getXValue() {
		return x;
	}

	@Override
	public double getYValue() {
		return y;
	}

	@Override
	public double getXPlusError() {
		return xPlus;
	}

	@Override
	public double getYPlusError() {
		return yPlus;
	}

	@Override
	public double getXMinusError() {
		return xMinus;
	}

	@Override
	public double getYMinusError() {
		return yMinus;
	}

	@Override
	public String getInfo() {
		// Always empty here; Nebula's Sample returns the info string passed to its constructor.
		return ""; //$NON-NLS-1$
	}
}
