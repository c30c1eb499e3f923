/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataDisassembleInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * Result of -data-disassemble.
 */
public class MIDataDisassembleInfo extends MIInfo {

	public MIDataDisassembleInfo(MIOutput output) {
		super(output);
	}
}
