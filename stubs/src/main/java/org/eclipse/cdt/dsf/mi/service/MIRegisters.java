/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.MIRegisters (not served by any registry).
 * GDB is not rebuilt: register groups, registers and their values are a table given to the stand-in.
 */
package org.eclipse.cdt.dsf.mi.service;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Registers service of a GDB session.
 */
public class MIRegisters extends AbstractDsfService implements IRegisters {

	/**
	 * A register group, numbered as GDB numbers it.
	 */
	public static class MIRegisterGroupDMC extends AbstractDMContext implements IRegisterGroupDMContext {
		private final int groupNo;
		private final String name;

		public MIRegisterGroupDMC(MIRegisters service, IDMContext parent, int groupNo, String groupName) {
			super(service.getSession().getId(), new IDMContext[] { parent });
			this.groupNo = groupNo;
			this.name = groupName;
		}

		public int getGroupNo() {
			return groupNo;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((MIRegisterGroupDMC) obj).groupNo == groupNo;
		}

		@Override
		public int hashCode() {
			return baseHashCode() ^ groupNo;
		}
	}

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

		/** A register seen from a stack frame. */
		public MIRegisterDMC(MIRegisters service, MIRegisterGroupDMC group, IStack.IFrameDMContext frameDmc, int regNo, String regName) {
			super(service.getSession().getId(), new IDMContext[] { group, frameDmc });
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

	/** group number -> group name */
	private final Map<Integer, String> fGroups = new TreeMap<>();
	/** group number -> register name -> value */
	private final Map<Integer, Map<String, String>> fValues = new TreeMap<>();

	public MIRegisters(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		// Null in this stub; CDT's MIRegisters returns the GDB plugin's bundle context.
		return null;
	}

	@Override
	public void initialize(RequestMonitor rm) {
		register(new String[] { IRegisters.class.getName(), MIRegisters.class.getName() }, new Hashtable<String, String>());
		super.initialize(rm);
	}

	/** Puts a register with its value into a group of the table. */
	public synchronized void putRegister(int groupNo, String groupName, String name, String value) {
		fGroups.put(groupNo, groupName);
		fValues.computeIfAbsent(groupNo, n -> new LinkedHashMap<>()).put(name, value);
	}

	public synchronized void getRegisterGroups(IDMContext ctx, DataRequestMonitor<IRegisterGroupDMContext[]> rm) {
		List<IRegisterGroupDMContext> groups = new ArrayList<>();
		fGroups.forEach((no, name) -> groups.add(new MIRegisterGroupDMC(this, ctx, no, name)));
		rm.setData(groups.toArray(new IRegisterGroupDMContext[groups.size()]));
		rm.done();
	}

	/** The registers of the group of ctx, seen from its frame when ctx has one. */
	public synchronized void getRegisters(IDMContext ctx, DataRequestMonitor<IRegisterDMContext[]> rm) {
		MIRegisterGroupDMC group = DMContexts.getAncestorOfType(ctx, MIRegisterGroupDMC.class);
		IStack.IFrameDMContext frame = DMContexts.getAncestorOfType(ctx, IStack.IFrameDMContext.class);
		if (group == null) {
			rm.done(Status.error("No register group in " + ctx)); //$NON-NLS-1$
			return;
		}
		List<IRegisterDMContext> regs = new ArrayList<>();
		// Registers get their place in this group's table as their number, counting from 0, where
		// CDT uses the register numbers GDB gives.
		int no = 0;
		for (String name : fValues.getOrDefault(group.getGroupNo(), Map.of()).keySet()) {
			regs.add(frame != null ? new MIRegisterDMC(this, group, frame, no++, name) : new MIRegisterDMC(this, group, no++, name));
		}
		rm.setData(regs.toArray(new IRegisterDMContext[regs.size()]));
		rm.done();
	}

	/** GDB's registers have no bit fields. */
	public void getBitFields(IDMContext ctx, DataRequestMonitor<IBitFieldDMContext[]> rm) {
		rm.setData(new IBitFieldDMContext[0]);
		rm.done();
	}

	public void getBitFieldData(IBitFieldDMContext dmc, DataRequestMonitor<IBitFieldDMData> rm) {
		rm.done(Status.error("No bit field " + dmc)); //$NON-NLS-1$
	}

	public synchronized void findRegister(IDMContext partialContext, String name, DataRequestMonitor<IRegisterDMContext> rm) {
		MIRegisterGroupDMC group = (MIRegisterGroupDMC) partialContext;
		List<String> names = new ArrayList<>(fValues.getOrDefault(group.getGroupNo(), Map.of()).keySet());
		if (!names.contains(name)) {
			rm.done(Status.error("No register " + name)); //$NON-NLS-1$
			return;
		}
		rm.setData(new MIRegisterDMC(this, group, names.indexOf(name), name));
		rm.done();
	}

	public FormattedValueDMContext getFormattedValueContext(IFormattedDataDMContext dmc, String formatId) {
		return new FormattedValueDMContext(this, dmc, formatId);
	}

	public synchronized void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm) {
		MIRegisterDMC reg = (MIRegisterDMC) dmc.getParents()[0];
		MIRegisterGroupDMC group = (MIRegisterGroupDMC) reg.getParents()[0];
		// The stored text is returned whatever format the context asks for; CDT's service reads
		// the value from GDB in that format.
		rm.setData(new FormattedValueDMData(fValues.get(group.getGroupNo()).get(reg.getName())));
		rm.done();
	}
}
