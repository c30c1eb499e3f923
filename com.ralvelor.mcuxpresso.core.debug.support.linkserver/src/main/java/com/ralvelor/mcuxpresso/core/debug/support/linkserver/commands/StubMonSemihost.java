/*
 * Sends "mon semihost enable" or "mon semihost disable" to the GDB server and, through
 * MIStubCommandWrapper's wait for the server's reply, builds a StubMonSemihostInfo holding that
 * reply text.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Turns the GDB server's semihosting on or off: "mon semihost enable|disable".
 */
public class StubMonSemihost extends MIStubCommandWrapper<StubMonSemihostInfo> {

	public StubMonSemihost(IDMContext ctx, ConsoleStreamer consoleStreamer, boolean enable) {
		// The flag picks the argument: true gives "mon semihost enable", false "mon semihost
		// disable".
		super(ctx, consoleStreamer, "mon semihost " + (enable ? "enable" : "disable")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	public StubMonSemihostInfo getMonResult(MIOutput output, String result) {
		return new StubMonSemihostInfo(output, result);
	}
}
