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

	/**
	 * @return the instructions of the output; GDB's disassembly text is not parsed here, so none
	 */
	public org.eclipse.cdt.dsf.debug.service.IInstruction[] getMIAssemblyCode() {
		return new org.eclipse.cdt.dsf.debug.service.IInstruction[0];
	}
}
