/*
 * Stand-in for CDT's org.eclipse.cdt.debug.core.model.ISteppingModeTarget (not served by any registry).
 */
package org.eclipse.cdt.debug.core.model;

/**
 * A debug target which can step by instruction instead of by source line.
 */
public interface ISteppingModeTarget {

	boolean supportsInstructionStepping();

	void enableInstructionStepping(boolean enabled);

	boolean isInstructionSteppingEnabled();
}
