/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.MIInterpreterExecConsole (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * -interpreter-exec console "cmd": runs a console command, its answer comes as console records.
 */
public class MIInterpreterExecConsole<V extends MIInfo> extends MICommand<V> {

	public MIInterpreterExecConsole(IDMContext ctx, String cmd) {
		super(ctx, "-interpreter-exec", new String[] { "console", cmd }); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
