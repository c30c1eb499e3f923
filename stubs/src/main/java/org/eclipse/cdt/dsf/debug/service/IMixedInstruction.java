/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IMixedInstruction (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

/**
 * A source line with the instructions generated for it.
 */
public interface IMixedInstruction {

	String getFileName();

	int getLineNumber();

	IInstruction[] getInstructions();
}
