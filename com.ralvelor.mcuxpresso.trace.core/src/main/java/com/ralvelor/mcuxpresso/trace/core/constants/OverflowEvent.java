/*
 * Names the six DWT counters whose overflow is reported as an event.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * DWT profiling counters whose overflow raises an event packet.
 */
public enum OverflowEvent {
	CYCLE_COUNTER,
	CPI,
	EXCEPTION_OVERHEAD,
	SLEEP_COUNTER,
	LSU,
	FOLDED_INSTRUCTION
}
