/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIResultRecord (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * The result record of a command ("done", "error", "running", ...).
 */
public class MIResultRecord {

	private final String fResultClass;

	public MIResultRecord(String resultClass) {
		fResultClass = resultClass;
	}

	public String getResultClass() {
		return fResultClass;
	}
}
