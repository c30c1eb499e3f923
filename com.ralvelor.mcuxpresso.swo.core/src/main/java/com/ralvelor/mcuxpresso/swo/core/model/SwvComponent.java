package com.ralvelor.mcuxpresso.swo.core.model;

/**
 * The services of the swv model available as components so we can list and enumerate them.
 *
 */
public enum SwvComponent {
	/**
	 * The profiling view
	 */
	PROFILE,
	/**
	 * The datawatch view
	 */
	DATAWATCH,
	/**
	 * The interrupt statistics view
	 */
	INTERRUPT_STATISTICS,
	/**
	 * The ITM Trace (Printf) view
	 */
	ITM_TRACE,
	/**
	 * The performance counters view
	 */
	PERFORMANCE_COUNTERS,
	/**
	 * The SWO statistics view.
	 */
	SWO_STATS,
	/**
	 * The power view
	 */
	POWER,
	/**
	 * The power profiling view
	 */
	POWER_PROFILE,
	/**
	 * The raw DWT view
	 */
	DWT
}
