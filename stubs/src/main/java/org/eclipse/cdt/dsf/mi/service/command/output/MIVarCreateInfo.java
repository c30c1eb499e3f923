/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIVarCreateInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * Result of -var-create: the value and type GDB gives for the expression.
 */
public class MIVarCreateInfo extends MIInfo {

	private final String value;
	private final String type;

	/**
	 * Value and type are passed in here, while CDT's class parses them from the output.
	 */
	public MIVarCreateInfo(MIOutput output, String value, String type) {
		super(output);
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}
}
