/*
 * An immutable pair of doubles: both fields are final and set once by the constructor.
 */
package com.ralvelor.mcuxpresso.power.core.model;

/**
 * A plotted point: x is the time in microseconds, y the converted value.
 */
public class DoublePair {

	public final double x;
	public final double y;

	public DoublePair(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
