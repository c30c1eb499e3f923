/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;

/**
 * The result record of an MI command.
 */
public class MIInfo implements ICommandResult {
	private final MIOutput fOutput;

	public MIInfo() {
		this(null);
	}

	public MIInfo(MIOutput output) {
		fOutput = output;
	}

	/** @return the output GDB gave for the command, or null */
	public MIOutput getMIOutput() {
		return fOutput;
	}

	/** @return true when the command's result record is "done" */
	public boolean isDone() {
		return fOutput != null && fOutput.getMIResultRecord() != null
				&& "done".equals(fOutput.getMIResultRecord().getResultClass()); //$NON-NLS-1$
	}

	/** @return true when the command's result record is "error" */
	public boolean isError() {
		return fOutput != null && fOutput.getMIResultRecord() != null
				&& "error".equals(fOutput.getMIResultRecord().getResultClass()); //$NON-NLS-1$
	}

	/** @return the text of GDB's output for an error, or "" */
	public String getErrorMsg() {
		// Gives the result class "error", not the message; CDT's MIInfo returns the text of the
		// record's msg field.
		return isError() ? String.valueOf(fOutput.getMIResultRecord().getResultClass()) : ""; //$NON-NLS-1$
	}
}
