/*
 * Names thirteen ETM count labels, from context comparators to sequencer states; the constants
 * carry no values or behaviour.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Indicate labels for ETM counts
 */
public enum ETM_COUNTS {
	CONTEXT_COMPARATORS,
	EXTERNAL_OUTPUTS,
	EXTERNAL_INPUTS,
	COUNTERS,
	MMDECODER_INPUTS,
	DATA_COMPARATORS,
	PAIR_ADDRESS_COMPARATORS,
	EMBEDDED_ICE_WATCHPOINT_INPUTS,
	INSTRUM_RESOURCES,
	EXTENDED_EXTERNAL_INPUT_SELECTORS,
	EXTENDED_EXTERNAL_INPUT_BUS_SIZE,
	FIFO_DEPTH,
	SEQUENCER_STATES

}
