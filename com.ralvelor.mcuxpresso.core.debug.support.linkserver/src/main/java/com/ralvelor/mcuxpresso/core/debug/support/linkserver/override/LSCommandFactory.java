/*
 * Extends the common MCUX command factory with the LinkServer commands: SWO data source,
 * semihosting switch, address lookup, generic CLI commands and memory byte writes. The SWO and
 * semihosting commands receive the console streamer current at creation, so setConsoleStreamer
 * must come first. Commands created earlier keep whatever streamer was set then, possibly null.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.override;

import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommand;
import com.ralvelor.mcuxpresso.core.debug.commands.CLIDsfGenericCommandInfo;
import com.ralvelor.mcuxpresso.core.debug.override.MCUXCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.CLIDsfAddressInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.CLIDsfInfoAddressInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.LSMIDataWriteMemoryBytes;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.LSMIDataWriteMemoryBytesInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubMonSemihost;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubMonSemihostInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSource;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands.StubSWODataSourceInfo;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.ConsoleStreamer;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommand;

/**
 * Command factory of a LinkServer debug session: adds the GDB server's monitor commands, whose
 * replies come through the console of the server's messages.
 */
public class LSCommandFactory extends MCUXCommandFactory {

	/**
	 * Null until setConsoleStreamer is called; StubMsgServerService sets it during initialization
	 * when it was given this factory.
	 */
	private ConsoleStreamer consoleStreamer;

	/**
	 * Sets the console the replies of the monitor commands come through.
	 */
	public void setConsoleStreamer(ConsoleStreamer consoleStreamer) {
		this.consoleStreamer = consoleStreamer;
	}

	public ICommand<StubSWODataSourceInfo> createSWODataSource(IDMContext ctx) {
		// Takes the streamer as it is now; a later setConsoleStreamer does not change commands
		// already created.
		return new StubSWODataSource(ctx, consoleStreamer);
	}

	public ICommand<CLIDsfInfoAddressInfo> createCLIDsfAddressInfo(IDMContext ctx, String symbol) {
		return new CLIDsfAddressInfo(ctx, symbol);
	}

	public ICommand<StubMonSemihostInfo> createStubMonSemihost(IDMContext ctx, boolean enable) {
		return new StubMonSemihost(ctx, consoleStreamer, enable);
	}

	public ICommand<CLIDsfGenericCommandInfo> createCLIDsfGenericCommand(IDMContext ctx, String command) {
		// The command text is passed through unchanged.
		return new CLIDsfGenericCommand(ctx, command);
	}

	public ICommand<LSMIDataWriteMemoryBytesInfo> createCRTMIDataWriteMemoryBytes(IDMContext ctx, String address, String contents) {
		return new LSMIDataWriteMemoryBytes(ctx, address, contents);
	}
}
