package com.ralvelor.mcuxpresso.tad.common.rtos;

/**
 * <p>
 * Information about the availability of the RTOS
 * </p>
 *
 */
public enum RtosAvailability {
	/**
	 * <p>
	 * Initial state. RTOS not investigated yet.
	 * </p>
	 */
	UNKNOWN,
	/**
	 * <p>
	 * Instance has RTOS available.
	 * </p>
	 */
	AVAILABLE,
	/**
	 * <p>
	 * Instance has no RTOS.
	 * </p>
	 */
	NOT_USED,
}
