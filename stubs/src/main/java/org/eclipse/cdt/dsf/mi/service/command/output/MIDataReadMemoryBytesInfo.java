/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIDataReadMemoryBytesInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

import org.eclipse.debug.core.model.MemoryByte;

/**
 * Result of -data-read-memory-bytes: the bytes read.
 */
public class MIDataReadMemoryBytesInfo extends MIInfo {

	private final MemoryByte[] fBlock;

	public MIDataReadMemoryBytesInfo(MemoryByte[] block) {
		// Built from the bytes, not from GDB's output as in CDT, so getMIOutput is null and isDone
		// is false.
		fBlock = block;
	}

	public MemoryByte[] getMIMemoryBlock() {
		return fBlock;
	}
}
