/*
 * Sends "mon SWO enable" followed by the given baud as a monitor command, and wraps the stub's
 * reply in a StubSWOEnableInfo.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

public class StubSWOEnable extends MIStubCommandWrapper<StubSWOEnableInfo>
{

	public StubSWOEnable(IDMContext ctx, ConsoleStreamer consoleStreamer, String baud) {
		super(ctx, consoleStreamer, "mon SWO enable "+baud);
	}

	@Override
	public StubSWOEnableInfo getMonResult(MIOutput output, String result) {
		return new StubSWOEnableInfo(output, result);
	}

}
