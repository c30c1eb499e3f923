/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIRegisterValue (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * One register of a -data-list-register-values answer.
 */
public class MIRegisterValue {

	private final int fNumber;
	private final String fValue;

	public MIRegisterValue(int number, String value) {
		fNumber = number;
		fValue = value;
	}

	public int getNumber() {
		return fNumber;
	}

	public String getValue() {
		return fValue;
	}
}
