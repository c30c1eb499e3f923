package com.ralvelor.mcuxpresso.tad.common.model;

/**
 * Registers to notifications from debugged MCU.
 */
public interface ITadModelListener {

	/**
	 * Notify listener - target has been suspended.
	 */
	void debuggerSuspended();
	
	
	
	/**
	 * Notify listener - target has terminated.
	 */
	void debuggerTerminated();
	
	
	
	/**
	 * Notify listener - target has resumed.
	 */
	void debuggerResumed();
	
	
	
	/**
	 * Notify listener - debug session was created.
	 */
	void debuggerSessionCreated();
}
