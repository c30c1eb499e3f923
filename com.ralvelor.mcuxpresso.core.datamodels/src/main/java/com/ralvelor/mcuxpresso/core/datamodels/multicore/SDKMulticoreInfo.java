/*
 * Answers multicore questions for one SDK device fixed at construction, reading core data from the
 * manifest CoreType behind each IGenericSdkCore. The core count and the slave role ids come from
 * the device's core list; the option, vendor, part and multicore-type arguments are not consulted.
 * Only getMulticoreTypes filters by the requested core name. A static helper classifies a core as
 * master by its boot role.
 */
package com.ralvelor.mcuxpresso.core.datamodels.multicore;

import com.crt.advproject.custom.multicore.AbstractMulticoreInfo;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BootRoleTypeEnum;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.CoreType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.RoleType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IOption;

public class SDKMulticoreInfo extends AbstractMulticoreInfo {

	private IGenericSdkDevice device;
	
	/**
	 * A null core is not master; otherwise PRIMARY and PRIMARY_SECONDARY also count as master,
	 * along with a missing boot role.
	 */
	public static boolean isMaster(IGenericSdkDevice device, IGenericSdkCore core) {
		
		// a core without a boot role counts as master
		if(core != null) {
			BootRoleTypeEnum br = ((CoreType)core.getObject()).getBootRole();
			boolean isMaster = (br == null
							|| br.equals(BootRoleTypeEnum.PRIMARY)
							|| br.equals(BootRoleTypeEnum.PRIMARY_SECONDARY)
							);
			return isMaster;
		} else {
			return false;
		}
	}
	
	public SDKMulticoreInfo(IGenericSdkDevice device) {
		this.device = device;
	}
	
	@Override
	public int getNumCores(String part)
	{
		return device.getCores().size();
	}
		
	@Override
	public String[] getMulticoreSlaves(IOption option, String multicoreType,String vendor, String part, String core)
	{
		// collects the slave roles of all cores, without matching the given core
		List<String> types = new ArrayList<String>();
		// Role ids are appended in core order, and duplicates across cores are kept.
		for(IGenericSdkCore c : device.getCores()) {
			for(RoleType role : ((CoreType)c.getObject()).getSlaveRoles()) {				
				types.add(role.getId());
			}
		}
		
		return types.toArray(new String[types.size()]);
	}
	
	@Override
	public String[] getMulticoreTypes(IOption option, String vendor, String part, String core) {
		// for given core get supported slaves.
		List<String> types = new ArrayList<String>();
		for(IGenericSdkCore c: device.getCores()) {
			if(matchCore(c, core)) {
				for(RoleType role : ((CoreType)c.getObject()).getSlaveRoles()) {
					types.add(role.getId());
				}
			}
		}
		return types.toArray(new String[types.size()]);
	}	
	
	
	private boolean matchCore(IGenericSdkCore c, String core)
	{
		// A core matches only when its cortex name equals the requested name exactly; a null name
		// matches nothing.
		return c.getCortex().getName().equals(core);
	}	
}
