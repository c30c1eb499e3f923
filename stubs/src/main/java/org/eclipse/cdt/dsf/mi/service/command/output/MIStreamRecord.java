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

	/**
	 * @return the record as GDB printed it: its prefix ("~" for the console) and the text as a C
	 *         string, e.g. {@code ~"Max. SWO speed: 6000000 Hz\n"} and a newline
	 */
	@Override
	public String toString() {
		String text = fText.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\t", "\\t"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		return (this instanceof MIConsoleStreamOutput ? "~" : "") + '"' + text + "\"\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
