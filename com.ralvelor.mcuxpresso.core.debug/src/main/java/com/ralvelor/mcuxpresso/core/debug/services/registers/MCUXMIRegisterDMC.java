/*
 * Register context of the MIRegisters kind that can be created only with an MCUXRegistersService,
 * and that passes every argument unchanged to MIRegisterDMC, with or without a frame context.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;

public class MCUXMIRegisterDMC extends MIRegisters.MIRegisterDMC {

    public MCUXMIRegisterDMC(MCUXRegistersService service, MIRegisters.MIRegisterGroupDMC groupDmc, int regNo, String name) {
        super(service, groupDmc, regNo, name);
    }

    public MCUXMIRegisterDMC(MCUXRegistersService service, MIRegisters.MIRegisterGroupDMC groupDmc, IStack.IFrameDMContext frameDmc, int regNo, String name) {
        super(service, groupDmc, frameDmc, regNo, name);
    }

}
