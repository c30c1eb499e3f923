/*
 * Reuses MtbDwtCoreSightComponent as it stands and changes only the identification values it
 * reports. Construction arguments pass straight to the parent, and getIdentifier supplies
 * NxhMtbDwtMR, whose fixed device and component ID values describe this block.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.mtb;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;
import com.ralvelor.mcuxpresso.trace.core.configure.IOwnerDelegator;
import com.ralvelor.mcuxpresso.trace.core.coresight.ManagementRegisters;

/**
 * Specialisation of MtbDwtCoreSightComponent with NXP specific Debug ID registers.
 */
public class NxhMtbDwtCoreSightComponent extends MtbDwtCoreSightComponent {

    public NxhMtbDwtCoreSightComponent(final int baseAddress, final IRam memory,
                                       final IOwnerDelegator ownerDelegator, final ICortex cortexService, final ROMTableService romTableService) throws Exception {
        super(baseAddress, memory, ownerDelegator, cortexService, romTableService);
    }

	/**
     * Get the ID registers for this block.
     * @return ID registers.
     */
    @Override
    protected ManagementRegisters getIdentifier() {
        // Each call builds a new NxhMtbDwtMR instance, so callers never share or alter one set of
        // ID registers.
        return new NxhMtbDwtMR();
    }

}
