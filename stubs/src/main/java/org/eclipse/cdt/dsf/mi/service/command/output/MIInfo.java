/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.command.output.MIInfo (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

import org.eclipse.cdt.dsf.debug.service.command.ICommandResult;

/**
 * The result record of an MI command.
 */
public class MIInfo implements ICommandResult {
}
