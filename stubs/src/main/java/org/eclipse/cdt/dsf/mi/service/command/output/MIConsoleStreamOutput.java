/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIConsoleStreamOutput (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * Text of GDB's console ("~" records).
 */
public class MIConsoleStreamOutput extends MIStreamRecord {

	public MIConsoleStreamOutput(String text) {
		super(text);
	}
}
