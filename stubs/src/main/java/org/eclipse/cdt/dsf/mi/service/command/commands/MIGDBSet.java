/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.commands.MIGDBSet (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.commands;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIInfo;

/**
 * -gdb-set params.
 */
public class MIGDBSet extends MICommand<MIInfo> {

	public MIGDBSet(IDMContext ctx, String[] params) {
		super(ctx, "-gdb-set", params); //$NON-NLS-1$
	}
}
