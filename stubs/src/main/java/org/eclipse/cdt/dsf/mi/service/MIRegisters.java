/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.MIRegisters (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Registers service of a GDB session.
 */
public class MIRegisters extends AbstractDsfService implements IRegisters {

	/**
	 * A register, named as GDB names it.
	 */
	public static class MIRegisterDMC extends AbstractDMContext implements IRegisterDMContext {
		private final int regNo;
		private final String name;

		public MIRegisterDMC(MIRegisters service, IDMContext parent, int regNo, String regName) {
			super(service.getSession().getId(), new IDMContext[] { parent });
			this.regNo = regNo;
			this.name = regName;
		}

		public int getRegNo() {
			return regNo;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((MIRegisterDMC) obj).regNo == regNo && ((MIRegisterDMC) obj).name.equals(name);
		}

		@Override
		public int hashCode() {
			return baseHashCode() ^ regNo;
		}
	}

	public MIRegisters(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}
}
