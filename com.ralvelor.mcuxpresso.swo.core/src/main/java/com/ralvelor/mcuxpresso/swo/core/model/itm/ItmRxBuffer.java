/*
 * Sends characters to the target program, one at a time, by writing each into one 32-bit word of
 * target memory. Before each write it polls that word until the target puts back the ready marker.
 * Read failures, timeouts, interruption and write failures all come back as an error Status rather
 * than an exception.
 */
package com.ralvelor.mcuxpresso.swo.core.model.itm;

import com.ralvelor.mcuxpresso.swo.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;

public class ItmRxBuffer {

    public static final String ITM_RXBUFFER_NAME = "ITM_RxBuffer";

    final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    /**
     * Timeout in milliseconds, added to the current time; it is read once per instance, so a later
     * preference change does not affect an existing buffer.
     */
    private int rxBufferReadingTimeout = store.getInt("itmbuffertimeout"); //$NON-NLS-1$

    private final IRam memory;
    private final int itmBufferAddress;

    public ItmRxBuffer(IRam memory, int itmBufferAddress) {
        this.memory = memory;
        this.itmBufferAddress = itmBufferAddress;
    }

    /** Value held by the target's Rx buffer when it is ready to accept a new character. */
    private static final int ITM_RXBUFFER_EMPTY = 0x5AA55AA5;

    /**
     * A read always comes before the deadline check, so even a zero timeout polls once; e.g. a 100
     * ms timeout started at t=1000 fails on the first poll after t=1100 that still does not see
     * the marker.
     */
    private IStatus waitForBufferToBecomeReady() {
        int bufferState = 0;
        long startTime = System.currentTimeMillis();
        long timeOut = startTime + rxBufferReadingTimeout;
        do {
            try {
                bufferState = memory.read32(itmBufferAddress);
            } catch (Exception e) {
                return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.core", "Failed to read the status of the buffer", e); //$NON-NLS-1$ //$NON-NLS-2$
            }
            if (bufferState == ITM_RXBUFFER_EMPTY) {
                return Status.OK_STATUS;
            }
            if (System.currentTimeMillis() > timeOut) {
                return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.core", "Failed to read the status of the ITM Rx buffer: timed out."); //$NON-NLS-1$ //$NON-NLS-2$
            }
            try {
                // Asks for a 10 ns pause between polls; the real delay depends on the platform's
                // timer.
                Thread.sleep(0, 10);
            } catch (InterruptedException e) {
                return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.core", "Failed to read the status of the ITM Rx buffer: interrupted.", e); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } while (bufferState != ITM_RXBUFFER_EMPTY);
        return Status.OK_STATUS;
    }

    /**
     * Each call waits until the target has taken the previous character and restored the marker.
     * The mask stops a negative byte from being sign-extended, e.g. (byte)0xE9 is written as
     * 0x000000E9.
     */
    public IStatus sendCharacter(byte character) {
        IStatus waitStatus = waitForBufferToBecomeReady();
        if (!waitStatus.isOK()) {
            return waitStatus;
        }
        try {
            // Write a full 32-bit word; only the low byte carries the character.
            memory.write32(itmBufferAddress, 0x000000FF & character);
        } catch (Exception e) {
            return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.swo.core", "Failed to write to ITM Rx buffer", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return Status.OK_STATUS;
    }

}
