/*
 * Lists the instruction sets; State starts decoding in THUMB.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Instruction sets that a trace stream can be in.
 */
public enum InstructionSet {
	ARM,
	THUMB,
	THUMBEE,
	JAZELLE,
	A32,
	T32
}
