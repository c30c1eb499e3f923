/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataEvaluateExpressionInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * Result of -data-evaluate-expression: the value text as GDB prints it.
 */
public class MIDataEvaluateExpressionInfo extends MIInfo {

	private final String fValue;

	public MIDataEvaluateExpressionInfo(String value) {
		// Built from the value text, not from GDB's output as in CDT, so getMIOutput is null and
		// isDone is false.
		fValue = value;
	}

	public String getValue() {
		return fValue;
	}
}
