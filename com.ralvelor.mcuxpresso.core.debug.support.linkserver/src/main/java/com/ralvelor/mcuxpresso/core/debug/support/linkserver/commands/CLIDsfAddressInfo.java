/*
 * Sends GDB's CLI "info address" for one symbol and wraps GDB's reply in a CLIDsfInfoAddressInfo,
 * which reads the address out of the reply text.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand;
import org.eclipse.cdt.dsf.mi.service.command.output.MIOutput;

/**
 * GDB's "info address &lt;symbol&gt;".
 */
public class CLIDsfAddressInfo extends CLICommand<CLIDsfInfoAddressInfo> {

	public CLIDsfAddressInfo(IDMContext ctx, String symbol) {
		// The symbol is joined to the command text as given, after a single space.
		super(ctx, "info address " + symbol); //$NON-NLS-1$
	}

	@Override
	public CLIDsfInfoAddressInfo getResult(MIOutput output) {
		return new CLIDsfInfoAddressInfo(output);
	}
}
