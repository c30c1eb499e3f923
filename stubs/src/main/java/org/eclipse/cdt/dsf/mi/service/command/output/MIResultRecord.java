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

	private java.util.Map<String, String> fFields = java.util.Collections.emptyMap();

	/**
	 * @param fields the result's fields (name=value) as GDB gave them
	 */
	public MIResultRecord(String resultClass, java.util.Map<String, String> fields) {
		this(resultClass);
		fFields = fields;
	}

	/** @return the value of the result's field, or null */
	public String getField(String name) {
		// getField has no counterpart in CDT, whose record gives its results through
		// getMIResults().
		return fFields.get(name);
	}
}
