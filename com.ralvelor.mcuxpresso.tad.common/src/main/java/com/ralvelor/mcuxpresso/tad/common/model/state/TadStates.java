package com.ralvelor.mcuxpresso.tad.common.model.state;

/**
 * TAD State
 * TAD has its own state to reflect the CPU one
 *
 */
enum TadStates {
	/**
	 * The only state in which isDebugRunning returns false.
	 */
	NONE,
	DEBUG_STARTED,
	DEBUG_INIT_0,
	DEBUG_INIT_1,
	DEBUG_SUSPENDED,
	DEBUG_RESUMED,
	READY
}
