/*
 * Asks the GDB server with "mon SWO datasource" where SWO data comes from and, through
 * MIStubCommandWrapper, wraps the reply that arrives via the ConsoleStreamer in a
 * StubSWODataSourceInfo.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * Asks the GDB server where the probe's SWO data comes from: "mon SWO datasource".
 */
public class StubSWODataSource extends MIStubCommandWrapper<StubSWODataSourceInfo> {

	public StubSWODataSource(IDMContext ctx, ConsoleStreamer consoleStreamer) {
		super(ctx, consoleStreamer, "mon SWO datasource"); //$NON-NLS-1$
	}

	@Override
	public StubSWODataSourceInfo getMonResult(MIOutput output, String result) {
		// result is the trimmed server reply, or null when it didn't arrive within the wrapper's
		// wait.
		return new StubSWODataSourceInfo(output, result);
	}
}
