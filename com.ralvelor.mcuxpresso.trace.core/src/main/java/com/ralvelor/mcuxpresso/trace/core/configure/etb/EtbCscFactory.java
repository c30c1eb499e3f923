/*
 * Chooses, from a boolean flag, between the plain ETB component and the NXP variant, whose
 * program() also writes 0 to the ETBCFG register. One overload builds the component from the
 * target and the other restores it from a saved memento.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etb;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.ui.IMemento;

/**
 * Factory for getting the class handling the ETB.
 */
public class EtbCscFactory {
    public static EtbCoreSightComponent getConfigureEtb(int baseAddress, IRam memory, ICortex core, boolean nxp, ROMTableService romTableService) throws Exception {
        if (nxp) {
            return new NxpEtbCoreSightComponent(baseAddress, memory, core, romTableService);
        } else {
            return new EtbCoreSightComponent(baseAddress, memory, core, romTableService);
        }
    }

    /**
     * The flag here is named lpc, but it selects the same NXP subclass as nxp does above. A
     * restore should pass the same choice that was made at creation.
     */
    public static EtbCoreSightComponent getConfigureEtb(int baseAddress, IRam memory, IMemento memento, ICortex core, boolean lpc, ROMTableService romTableService) throws Exception {
        if (lpc) {
            return new NxpEtbCoreSightComponent(baseAddress, memory, memento, core, romTableService);
        } else {
            return new EtbCoreSightComponent(baseAddress, memory, memento, core, romTableService);
        }
    }
}
