/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataWriteMemoryInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * Result of -data-write-memory.
 */
public class MIDataWriteMemoryInfo extends MIInfo {

	public MIDataWriteMemoryInfo(MIOutput output) {
		super(output);
	}
}
