package com.ralvelor.mcuxpresso.swo.core.model;

/**
 * A simple interface for providing clock speeds
 */
public interface ISwvClockSpeedProvider {
	/**
	 * Both speeds are long values. ISwoTraceModel.updateTargetClock takes the same pair in
	 * core-then-SWO order.
	 */
	public long getSWOClockSpeed();

	public long getCoreClockSpeed();
}
