/*
 * Holds GDB's reply to a block write and adds nothing to MIInfo, so success or error is read
 * through what MIInfo offers.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * GDB's answer to a block write.
 */
public class LSMIDataWriteMemoryBytesInfo extends MIInfo {

	public LSMIDataWriteMemoryBytesInfo(MIOutput out) {
		super(out);
	}
}
