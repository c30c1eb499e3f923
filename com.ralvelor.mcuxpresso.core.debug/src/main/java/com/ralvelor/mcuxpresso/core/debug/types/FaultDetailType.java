/*
 * Shared shape of one fault flag: its code, description, bit index and owning fault type.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

public interface FaultDetailType {

	public static final String FORMAT = "%-15s %-10s %-10s\n"; //$NON-NLS-1$

	String getCode();

	String getDescription();

	int getBit();

	FaultType getFaultType();
}
