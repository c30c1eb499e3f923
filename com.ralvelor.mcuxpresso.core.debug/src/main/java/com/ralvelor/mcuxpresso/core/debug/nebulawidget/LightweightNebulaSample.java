package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;

/**
 * Lightweight implementation of a {@link ISample} instance. Supports only getXValue, getYValue, getYMinusError and getYPlusError, which return the
 * respective values passed in the constructor.
 */
public final class LightweightNebulaSample implements ISample {

	/*
	 * --- class fields ----------------------------------------------------------------------------------------------------------------------------------
	 */

	private final double xValue;
	private final double yValue;
	private final float yPlusError;
	private final float yMinusError;

	/*
	 * --- constructors ----------------------------------------------------------------------------------------------------------------------------------
	 */

	public LightweightNebulaSample(double xValue, double yValue) {
		this(xValue, yValue, 0, 0, 0, 0);
	}
	
	/**
	 * Create a new (immutable) instance. Pass {@code 0} for the <code>xPlusError</code> and <code>xMinusError</code> arguments.
	 *
	 * @param xValue the X value
	 * @param yValue the Y value
	 * @param yPlusError the positive deviation in Y dimension of this sample
	 * @param yMinusError the negative deviation in Y dimension of this sample
	 * @param xPlusError the positive deviation in X dimension of this sample
	 * @param xMinusError the negative deviation in X dimension of this sample
	 */
	public LightweightNebulaSample(double xValue, double yValue, double yPlusError, double yMinusError, double xPlusError, double xMinusError) {
		this.xValue = xValue;
		this.yValue = yValue;
		// The error values are narrowed to float, so the getters return float precision. For
		// example, 0.1 comes back as 0.10000000149011612.
		this.yPlusError = (float) yPlusError;
		this.yMinusError = (float) yMinusError;
	}

	/*
	 * --- member functions ------------------------------------------------------------------------------------------------------------------------------
	 */

	@Override
	public String getInfo() {
		return "";
	}

	@Override
	public double getXValue() {
		return xValue;
	}

	@Override
	public double getXMinusError() {
		// The X errors are always 0. The xPlusError and xMinusError constructor arguments are
		// discarded.
		return 0;
	}

	@Override
	public double getXPlusError() {
		return 0;
	}

	@Override
	public double getYValue() {
		return yValue;
	}

	@Override
	public double getYMinusError() {
		return yMinusError;
	}

	@Override
	public double getYPlusError() {
		return yPlusError;
	}

	@Override
	public int hashCode() {
		
		final int primeNumber = 31;
		int hash = 1;

		long temp = Double.doubleToLongBits(xValue);
		hash = primeNumber * hash + (int) (temp ^ (temp >>> 16));

		temp = Float.floatToIntBits(yMinusError);
		hash = primeNumber * hash + (int) (temp ^ (temp >>> 16));

		temp = Float.floatToIntBits(yPlusError);
		hash = primeNumber * hash + (int) (temp ^ (temp >>> 16));

		temp = Double.doubleToLongBits(yValue);
		hash = primeNumber * hash + (int) (temp ^ (temp >>> 16));

		return hash;
	}

	@Override
	public boolean equals(Object otherObj) {
		
		// Null or any other type gives false. Only the four stored values are compared, with ==.
		// The X errors need no comparison because they are always 0.
		final LightweightNebulaSample _otherObj = otherObj instanceof LightweightNebulaSample ? (LightweightNebulaSample) otherObj : null;

		if (_otherObj != null) {

			if (xValue == _otherObj.getXValue() && yValue == _otherObj.getYValue() && yMinusError == _otherObj.getYMinusError()
					&& yPlusError == _otherObj.getYPlusError()) {
				return true;
			}

			return false;
		}

		return false;
	}

}
