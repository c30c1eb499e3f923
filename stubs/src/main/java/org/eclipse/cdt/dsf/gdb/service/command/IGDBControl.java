/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.gdb.service.command.IGDBControl (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.service.command;

import org.eclipse.cdt.dsf.mi.service.IMICommandControl;

/**
 * Command control of GDB.
 */
public interface IGDBControl extends IMICommandControl {
}
