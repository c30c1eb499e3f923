/*
 * Names three four-bit EXC_RETURN patterns, each with text on the mode and stack used after the
 * return; UNKNOWN holds -1, which no four-bit pattern can equal.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

// TODO: make sure works for all cases.
public enum ExceptionReturn {
    B0001(0b0001, "Return to Handler Mode;\nException return gets state from the Main stack;\n On return execution uses the Main Stack."),
    B1001(0b1001, "Return to Thread Mode;\nException return gets state from the Main stack;\n On return execution uses the Main Stack."),
    B1101(0b1101, "Return to Thread Mode;\nException return gets state from the Process stack;\nOn return execution uses the Process Stack."),
    UNKNOWN(-1, "Unrecognised EXC_RETURN value");
	
	/**
	 * The pattern as an int, for example B1101 holds 13.
	 */
	public final int value;
	public final String description;
	
	private ExceptionReturn(int value, String description) {
		this.value = value;
		this.description = description;
	}
}
