/*
 * Builds the register groups and registers shown beyond GDB's own list, using the Cortex model
 * looked up by the proc string. The constructor picks the launch-config handler whose id matches
 * the launch's "launch.config.handler" attribute, and that handler decides whether
 * double-precision FPU registers are offered. getSpecialRegistersGroups has to run before the
 * add*SpecialRegister methods, because it stores the group contexts for ids 1 to 4 that they read;
 * until then they return null. getSpecialRegisters fills the fixed registers of groups 5 to 7,
 * makeRegisterDMCs turns one group's registers into contexts, and getRegisterFields builds
 * bit-field contexts from the model.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.models.CoreRegisterEntry;
import com.ralvelor.mcuxpresso.core.models.CoreRegistersGroupEntry;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterField;
import com.ralvelor.mcuxpresso.core.models.SpecialRegisterFieldEnum;
import com.ralvelor.mcuxpresso.core.models.cortex.AbstractCortexCore;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;

public class MCUXSpecialRegisterFactory {
	/**
	 * The XPSR group holds three derived registers numbered 0 to 2, so memory-mapped FPU registers
	 * are numbered from 3.
	 */
	private final static int GROUP_XPSR_SIZE = 3;
	private final static String DOUBLE_PRECISION="d"; //$NON-NLS-1$
	private final static String SINGLE_PRECISION="s"; //$NON-NLS-1$
	
	private MCUXRegistersService service;
	private String proc;
	/**
	 * Set only by getSpecialRegistersGroups, and each stays null when the model has no group with
	 * the matching id.
	 */
	private MCUXMIRegisterGroupDMC fpuSPGroup, secureGroup, nonSecureGroup, fpuDPGroup;
	/**
	 * Stays null when no extension id matches or the lookup throws; double-precision support is
	 * then off.
	 */
	private ILaunchConfigHandler handler;
	/**
	    * Constructor.
	    * 
	    * @param service
	    */
	public MCUXSpecialRegisterFactory(MCUXRegistersService service, ILaunch fLaunch, String proc) {
		this.service = service;
		this.proc = proc;		
		// get launch config handler so we know proc specific options (e.g. FPU DP)
		try {
			// The first extension whose id equals the launch attribute wins.
			for (ILaunchConfigHandler h : NXPLaunchConfigUtils.getExtensions()) {
				if (h.getId().equals(fLaunch.getLaunchConfiguration().getAttribute("launch.config.handler", (String)null))) { //$NON-NLS-1$
					handler = h;
					break;
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}			
	}
	
	public void getSpecialRegistersGroups(IRunControl.IContainerDMContext contDmc, IMIExecutionDMContext execDmc, List<MIRegisters.MIRegisterGroupDMC> registerGroups) {
		List<CoreRegistersGroupEntry> groups = null;
		try {
			ICortex cortex = CortexDatabase.getInstance().getCortex(proc);
			// Double-precision groups are requested only when the core has an FPU and the handler
			// advertises "probe.dp.registers".
			boolean supportFPU_DP = cortex.hasFPU() && handler!=null && handler.hasFeature("probe.dp.registers"); //$NON-NLS-1$
			groups = cortex.getSpecialRegistersGroups(supportFPU_DP);		
		} catch (Exception e) {
			Reporter.log(e);
		}
		
		// groups is still null here only when the model lookup threw, and then no group is added.
		if (groups!=null)
		{
			for (CoreRegistersGroupEntry group: groups)
			{
				MCUXMIRegisterGroupDMC dmc;
				registerGroups.add(dmc = new MCUXMIRegisterGroupDMC(service, contDmc, execDmc, group.getId(), group.getName(), group.getDescription()));
				
				// store reference for later
				if (group.getId()==1) {
					fpuSPGroup = dmc;
				} else 	if (group.getId()==2) {
					fpuDPGroup = dmc;
				} else if (group.getId()==3) {
					secureGroup = dmc;
				} else if (group.getId()==4) {
					nonSecureGroup = dmc;
				}
			}			
		} else {
			Reporter.log(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.MCUXSpecialRegisterFactory_72)); //$NON-NLS-1$
		}
	}
	
	/**
	 * Appends to the given list without clearing it, so calling twice with the same list adds
	 * duplicates.
	 */
	public void getSpecialRegisters(List<MCUXSpecialRegister> specialRegisters) {
		List<CoreRegistersGroupEntry> groups = null;
		int index=0;

		try {
			ICortex cortex = CortexDatabase.getInstance().getCortex(proc);
			boolean supportFPU_DP = cortex.hasFPU() && handler!=null && handler.hasFeature("probe.dp.registers"); //$NON-NLS-1$
			groups = cortex.getSpecialRegistersGroups(supportFPU_DP);		
			for (CoreRegistersGroupEntry group: groups)
			{
				switch (group.getId()) {
				// The XPSR parts take register numbers 0, 1 and 2 in group 5.
				case 5:
					specialRegisters.add(new MCUXSpecialRegisterAPSR(service,0,5));
					specialRegisters.add(new MCUXSpecialRegisterIPSR(service,1,5));
					specialRegisters.add(new MCUXSpecialRegisterEPSR(service,2,5));	
					break;
				case 6:
					List<CoreRegisterEntry> registers = cortex.getFPUMemRegisters();
					// Numbering restarts at 3 for each group-6 pass; for example, two FPU memory
					// registers get numbers 3 and 4.
					index=GROUP_XPSR_SIZE;
					for (CoreRegisterEntry register:registers) {
						MCUXSpecialRegister sRegister = new MCUXSpecialRegisterMemMapped(service,index++,6,register.getName(),register.getDescription(),register.getAddress());
						specialRegisters.add(sRegister);
					}
					break;
				case 7:
					CoreRegisterEntry register = cortex.getDWTCycleRegister();
					MCUXSpecialRegister cycle, cycleDelta;
					// The cycle counter is number 9 and cycleDelta is 10; cycleDelta is linked to
					// the cycle register object created here.
					cycle = new MCUXSpecialRegisterMemMapped(service, 9, 7,register.getName(),register.getDescription(),register.getAddress());
					cycleDelta=new MCUXSpecialRegisterCycleDelta(service, 10, 7, "cycleDelta", Messages.MCUXSpecialRegisterFactory_4 );  //$NON-NLS-1$
					cycleDelta.setLinkedRegister(cycle);					
					specialRegisters.add(cycle);					
					specialRegisters.add(cycleDelta);	
					break;
				default:
					// NOP
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}		
	}	
	
	/**
	 * Returns only registers whose group number matches groupDmc, and it overwrites each matched
	 * register's stored context, so the latest call wins.
	 */
	public IRegisters.IRegisterDMContext[] makeRegisterDMCs(List<MCUXSpecialRegister> specialRegisters, MIRegisters.MIRegisterGroupDMC groupDmc, IStack.IFrameDMContext frameDmc) {
		List<IRegisters.IRegisterDMContext> ctxs = new ArrayList<IRegisters.IRegisterDMContext>();
		
		for (MCUXSpecialRegister reg: specialRegisters ) {
			if (groupDmc.getGroupNo()==reg.getGroupNo())  {
				MCUXMIRegisterDMC dmc=null;
				// A null frame gives a context built without a frame.
				if (frameDmc!=null) {
					dmc = new MCUXMIRegisterDMC(service, groupDmc, frameDmc, reg.getRegNo(), reg.getName());
				} else {
					dmc = new MCUXMIRegisterDMC(service, groupDmc, reg.getRegNo(), reg.getName());
				}
				reg.setDmc(dmc);
				ctxs.add(dmc);
			}
		}

		return ctxs.toArray(new IRegisters.IRegisterDMContext[ctxs.size()]);
	}
	
	/**
	 * Exact matches only: "s0" to "s31" and "d0" to "d15" return true, while "s32", "d16" or null
	 * return false.
	 */
	public boolean isFPUCoreRegister(String regName) {
		for (int i=0; i<32; i++) {
			if (regName!=null && regName.equals(SINGLE_PRECISION + i)) {
				return true;
			}			
		}
		for (int i=0; i<16; i++) {
			if (regName!=null && regName.equals(DOUBLE_PRECISION + i)) {
				return true;
			}			
		}
		return false;
	}
	
	public boolean isSecureCoreRegister(String regName) {
		// The suffix check ignores case, so "MSP_S" matches; the name must not be null.
		return regName.toLowerCase().endsWith("_s");	 //$NON-NLS-1$
	}
		
	public boolean isNonSecureCoreRegister(String regName) {
		return regName.toLowerCase().endsWith("_ns"); //$NON-NLS-1$
	}	
	
	/**
	 * Returns null while the secure group has not been created by getSpecialRegistersGroups.
	 */
	public MCUXSpecialRegister addSecureSpecialRegister(IStack.IFrameDMContext frameDmc, int regNo, String regName)
	{
		if (secureGroup!=null) {
			return new MCUXSpecialRegisterTrustZone(regName, getMCUCoreRegisterDesc(regName), regNo, service, secureGroup.getGroupNo());
		}
		return null;
	}
	
	public MCUXSpecialRegister addNonSecureSpecialRegister(IStack.IFrameDMContext frameDmc, int regNo, String regName)
	{
		if (nonSecureGroup!=null) {
			return new MCUXSpecialRegisterTrustZone(regName, getMCUCoreRegisterDesc(regName), regNo, service, nonSecureGroup.getGroupNo());
		}
		return null;
	}
	
	public MCUXSpecialRegister addFPUSpecialRegister(IStack.IFrameDMContext frameDmc, int regNo, String regName)
	{
		// Any name starting with "d" goes to the double-precision group and every other name to
		// the single-precision group; for example, "d0" without double-precision support yields
		// null.
		if (regName.startsWith(DOUBLE_PRECISION)) {
			if (fpuDPGroup!=null) {
				return new MCUXSpecialRegisterFPU(regName, Messages.MCUXSpecialRegisterFactory_41, regNo, service, fpuDPGroup.getGroupNo());
			}
		} else {
			if (fpuSPGroup!=null) {
				return new MCUXSpecialRegisterFPU(regName, Messages.MCUXSpecialRegisterFactory_38, regNo, service, fpuSPGroup.getGroupNo());
			}	
		}
		return null;
	}

	public boolean isSpecialRegister(String regName) {
		// The full special-register list is rebuilt from the model on every call.
		List<MCUXSpecialRegister> registers = new ArrayList<MCUXSpecialRegister>();
		getSpecialRegisters(registers);
		for (MCUXSpecialRegister register:registers) {
			if (regName!=null && regName.equals(register.getName())) {
				return true;
			}
		}
		return false;
	}

	public String getMCUCoreRegisterDesc(String name) {
		// A null or unknown name yields an empty description.
		String description = ""; //$NON-NLS-1$
		
		if (name != null)
		{
			if (AbstractCortexCore.CORE_REGISTERS.containsKey(name)) 
			{
				return AbstractCortexCore.CORE_REGISTERS.get(name);
			}			
		}
			
		return description;
	}
	
	public void getRegisterFields(List<IRegisters.IBitFieldDMContext> bitFields, MIRegisters.MIRegisterDMC regDmc, RequestMonitor rm) {
		String name = regDmc.getName();
		try {
			ICortex cortex = CortexDatabase.getInstance().getCortex(proc);
			List<SpecialRegisterField> fields = cortex.getSpecialRegistersBitFields(name);
			// rm is completed here only when there are no fields. Otherwise each
			// MCUXBitFieldDMContext completes its own count of one monitor counting for rm.
			if (fields!=null && !fields.isEmpty()) {				
				// The done count equals the field count, so rm completes only after every
				// bit-field context has completed its share of fieldsRm.
				CountingRequestMonitor fieldsRm = new CountingRequestMonitor(ImmediateExecutor.getInstance(), rm);
				fieldsRm.setDoneCount(fields.size());
				for (SpecialRegisterField field: fields) {
					List<MCUXBitFieldEnum> enums = new ArrayList<MCUXBitFieldEnum>();
					SpecialRegisterFieldEnum [] fieldEnums = field.getEnums();
					if (fieldEnums!=null) {
						for (SpecialRegisterFieldEnum fieldEnum: fieldEnums) {
							enums.add(new MCUXBitFieldEnum(fieldEnum.getKey(), fieldEnum.getValue()));
						}
					}
					// The enum array is null when the model gives no enums, and an array of
					// matching length otherwise.
					bitFields.add(new MCUXBitFieldDMContext(service, regDmc, field.getOffset(), field.getWidth(), field.getName(), field.getDescription(), field.isWritable(), fieldEnums != null?enums.toArray(new MCUXBitFieldEnum[fieldEnums.length]):null, fieldsRm));
				}
			} else {
				rm.done();
			}
		} catch(Exception e) {
			Reporter.log(e);
			rm.setStatus(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
			rm.done();
		}
	}

	/**
	 * A case-sensitive exact match over the key set; a null name returns false.
	 */
	public boolean isCoreRegister(String name) {
		for (String item:AbstractCortexCore.CORE_REGISTERS.keySet()) {			
			if (item.equals(name)) {
				return true;
			}
		}
		return false;
	}
}
