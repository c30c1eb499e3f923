/*
 * Register group context that also carries a description and an optional execution context.
 * getParents puts that execution context ahead of the parents inherited from MIRegisterGroupDMC,
 * so lookups walking the parent list reach it first.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;

public class MCUXMIRegisterGroupDMC extends MIRegisters.MIRegisterGroupDMC {

    private String description;
    private IMIExecutionDMContext execDmc;

    public MCUXMIRegisterGroupDMC(MCUXRegistersService service, IRunControl.IContainerDMContext contDmc, IMIExecutionDMContext execDmc, int groupNo, String groupName,
            String description) {
        super(service, contDmc, groupNo, groupName);
        this.execDmc = execDmc;
        this.description = description;
    }

    @Override
    public IDMContext[] getParents() {
        List<IDMContext> parents = new ArrayList<IDMContext>();
        // A null execution context is left out, which leaves only the inherited parents, in their
        // original order.
        if (execDmc != null) {
            parents.add(execDmc);
        }
        for (IDMContext parent : super.getParents()) {
            parents.add(parent);
        }
        return parents.toArray(new IDMContext[parents.size()]);
    }

    public String getDescription() {
        return description;
    }
}
