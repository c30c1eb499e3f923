/*
 * Contract for turning MI output plus the monitor command string into an MIInfo result.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public interface IStubCommandReplyHandler {

    MIInfo getMonResult(MIOutput miOutput, String cmd);

}
