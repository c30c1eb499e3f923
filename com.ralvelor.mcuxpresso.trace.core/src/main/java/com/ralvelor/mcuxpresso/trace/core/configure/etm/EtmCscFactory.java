/*
 * Chooses which ETM component class to build, NxpEtmCsc when the boolean flag is true and
 * EtmCoreSightComponent otherwise, with one overload reading the hardware and one restoring from
 * an IMemento.
 */
package com.ralvelor.mcuxpresso.trace.core.configure.etm;

import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;
import com.ralvelor.mcuxpresso.trace.core.IRam;

import org.eclipse.ui.IMemento;

public class EtmCscFactory {
    public static EtmCoreSightComponent getEtmCsc(int etmBase, IRam memory, ICortex core, boolean nxp,
        ROMTableService romTableService) throws Exception{
        if (nxp) {
            return new NxpEtmCsc(etmBase, memory, core, romTableService);
        }
        //Add other vendors specific constructor calls as required
        return new EtmCoreSightComponent(etmBase, memory, core, romTableService);
    }

    /**
     * The restoring constructor finds its memento child by the runtime class's simple name, so
     * this flag also decides which child name is read.
     */
    public static EtmCoreSightComponent getEtmCsc(int baseAddress, IRam memory,
        IMemento memento, ICortex core, boolean lpc, ROMTableService romTableService) throws Exception {
        if (lpc) {
            return new NxpEtmCsc(baseAddress, memory, memento, core, romTableService);
        }
        //Add other vendors specific constructor calls as required
        return new EtmCoreSightComponent(baseAddress, memory, memento, core, romTableService);
    }
}
