package com.ralvelor.mcuxpresso.tad.common.model.state;

/**
 * TAD Debugging Events
 *
 */
public enum DMEvent {
	/**
	 * Input to TadState.shiftState; only some states check which event arrived.
	 */
	SUSPENDED,
	RESUMED
}
