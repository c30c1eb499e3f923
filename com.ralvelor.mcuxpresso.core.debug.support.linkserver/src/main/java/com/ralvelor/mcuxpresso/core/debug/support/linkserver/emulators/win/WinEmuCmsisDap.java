/*
 * Redlink Server probe variant that swaps in a CmsisDapEmuHandler and always reports that a boot
 * is needed.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.win;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.CmsisDapEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;

public class WinEmuCmsisDap extends WinEmuRedlinkServer {

    @Override
    protected RedlinkServerEmuHandler initRedlinkServerEmuHandler(){
        
        return new CmsisDapEmuHandler(this);
    }
    /**
     * Overrides the combined check; bootProbe's DFU stage still consults the base check.
     */
    @Override
    public boolean requiresBoot() {
        // CMSIS-DAP will typically always require "boot" stage
        return true;
    }
    
}
