/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIStreamRecord (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * A stream record: text GDB printed.
 */
public abstract class MIStreamRecord extends MIOOBRecord {

	private final String fText;

	protected MIStreamRecord(String text) {
		fText = text;
	}

	public String getString() {
		return fText;
	}
}
