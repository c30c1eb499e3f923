/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.command.output.MIFrame (not served by
 * any registry): a stack frame as GDB reports it. The project only hands it on.
 */
package org.eclipse.cdt.dsf.mi.service.command.output;

/**
 * A frame of GDB's stack.
 */
public class MIFrame {
}
