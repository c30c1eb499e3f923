/*
 * Extends the CDT generic JTAG device to supply its own stop-at, delay, halt and reset steps for
 * building a GDB command batch; the stop-at step appends nothing to the batch.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server;

import java.util.Collection;

import org.eclipse.cdt.debug.gdbjtag.core.jtagdevice.GenericDevice;

public class JLinkGDBJtagDeviceImpl extends GenericDevice {
    public void doStopAt(final String restart, final Collection<String> batch) {
    }

    public void doDelay(final int delay, final Collection<String> batch) {
        addCmd(batch, "");
    }

    public void doHalt(final Collection<String> batch) {
        addCmd(batch, "");
    }

    public void doReset(final Collection<String> batch) {
        addCmd(batch, "");
    }
}
