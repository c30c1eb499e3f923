package com.ralvelor.mcuxpresso.swo.core.model.itm;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * There is no ITM Rx Buffer, so interactive mode functionality will not be available.
 *
 */
public class NoItmRxBuffer extends ItmRxBuffer {

    private static final IStatus WARNING = new Status(IStatus.WARNING, "com.ralvelor.mcuxpresso.swo.core", "No ITM Rx buffer found"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The null memory and address 0 are never used, because sendCharacter is overridden.
     */
    public NoItmRxBuffer() {
        super(null, 0);
    }

    @Override
    public IStatus sendCharacter(byte character) {
        // Always the same warning; nothing is sent.
        return WARNING;
    }

}
