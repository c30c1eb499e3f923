/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.CLICommand (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * A GDB console (CLI) command sent as it is written.
 */
public class CLICommand<V extends MIInfo> extends MICommand<V> {

	public CLICommand(IDMContext ctx, String operation) {
		super(ctx, operation);
	}

	@Override
	public String toString() {
		return getOperation();
	}
}
