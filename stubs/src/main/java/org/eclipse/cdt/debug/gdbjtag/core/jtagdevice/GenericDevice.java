/*
 * Stand-in for CDT gdbjtag's org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GenericDevice (not
 * served by any registry): a JTAG device contributed to org.eclipse.cdt.debug.gdbjtag.core.JTagDevice
 * puts the GDB commands of its steps into a batch. Only the members the project calls.
 */
package org.eclipse.cdt.debug.gdbjtag.core.jtagdevice;

import java.util.Collection;

/**
 * A GDB JTAG device whose steps are GDB commands.
 */
public class GenericDevice {

	/**
	 * Adds a command to the batch of GDB commands.
	 */
	protected void addCmd(Collection<String> commands, String cmd) {
		commands.add(cmd);
	}
}
