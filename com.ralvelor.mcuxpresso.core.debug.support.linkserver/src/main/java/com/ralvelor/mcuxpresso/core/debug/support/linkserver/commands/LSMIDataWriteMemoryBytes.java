/*
 * Builds the MI command "-data-write-memory-bytes" with an address and a hex string of contents,
 * so a whole block is written in one command, and wraps GDB's reply in
 * LSMIDataWriteMemoryBytesInfo.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.MICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * "-data-write-memory-bytes &lt;address&gt; &lt;hex contents&gt;": writes a block in one command.
 */
public class LSMIDataWriteMemoryBytes extends MICommand<LSMIDataWriteMemoryBytesInfo> {

	public LSMIDataWriteMemoryBytes(IDMContext ctx, String address, String contents) {
		// Address and contents go as the command's two parameters, in that order.
		super(ctx, "-data-write-memory-bytes", new String[] { address, contents }); //$NON-NLS-1$
	}

	@Override
	public LSMIDataWriteMemoryBytesInfo getResult(MIOutput output) {
		return new LSMIDataWriteMemoryBytesInfo(output);
	}
}
