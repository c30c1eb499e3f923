/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.gdb.service.command.CommandFactory_6_8 (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.service.command;

import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;

/**
 * Command factory of GDB 6.8 and later.
 */
public class CommandFactory_6_8 extends CommandFactory {
}
