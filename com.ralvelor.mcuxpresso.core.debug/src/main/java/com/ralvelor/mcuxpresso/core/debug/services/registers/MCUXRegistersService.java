/*
 * Extends GDB's MI registers service. The superclass fetches GDB's register groups and registers,
 * and this class appends the factory's groups. It moves FPU and banked registers out of GDB's
 * lists into a shared, lazily built special register list. Groups, registers, lookups, formatted
 * values and bit fields are dispatched on context type: MCUX contexts go to the factory or to the
 * special register objects, all others to the superclass. initialize must succeed before any other
 * call, because the factory, command factory and values cache are only created then. Each suspend
 * event clears the values cache.
 */
package com.ralvelor.mcuxpresso.core.debug.services.registers;

import com.crt.config.database.TargetConfig;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.command.CommandCache;
import org.eclipse.cdt.dsf.mi.service.IMICommandControl;
import org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;

/**
 * Registers service of a debug session: GDB's registers plus the groups the core adds
 * (FPU single/double precision, TrustZone secure/non-secure banks, xPSR parts, memory-mapped FPU
 * registers, DWT cycle counter), their registers and bit fields, built by
 * {@link MCUXSpecialRegisterFactory}. FPU and banked registers that GDB lists with the core
 * registers are shown in their own groups instead.
 */
public class MCUXRegistersService extends MIRegisters {

	/** Format codes of -data-list-register-values, indexed as the special registers use them. */
	private static final String[] FORMATS = { IFormattedValues.HEX_FORMAT, IFormattedValues.OCTAL_FORMAT, IFormattedValues.BINARY_FORMAT,
			IFormattedValues.DECIMAL_FORMAT, "RAW.Format", IFormattedValues.NATURAL_FORMAT }; //$NON-NLS-1$

	/**
	 * May be null; getProcessor then yields null.
	 */
	private final ILaunch launch;
	/**
	 * A plain HashMap with no locking, exposed through contains, put and getData as a key-value
	 * store for other code.
	 */
	private final Map<String, Object> data = new HashMap<String, Object>();
	/**
	 * GDB's group 0 for each execution context; getRegisterGroups records the group GDB lists, and
	 * getMcuRegistersGroup creates one when none is recorded yet.
	 */
	private final Map<IDMContext, MIRegisterGroupDMC> mcuGroups = new HashMap<IDMContext, MIRegisterGroupDMC>();
	/**
	 * Built by the factory on first use; getRegisters then adds every FPU or banked register it
	 * finds in GDB's lists.
	 */
	private List<MCUXSpecialRegister> specialRegisters;
	private MCUXSpecialRegisterFactory factory;
	private CommandFactory commandFactory;
	/**
	 * Reset on every suspended event by eventDispatched.
	 */
	private CommandCache valuesCache;

	public MCUXRegistersService(DsfSession session) {
		// The launch comes from the session's model adapter and may be null.
		this(session, (ILaunch) session.getModelAdapter(ILaunch.class));
	}

	public MCUXRegistersService(DsfSession session, ILaunch launch) {
		super(session);
		this.launch = launch;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The superclass initializes first; a failure passes straight to rm and none of the fields
		// below are set.
		super.initialize(new ImmediateRequestMonitor(rm) {
			@Override
			protected void handleSuccess() {
				IMICommandControl control = getServicesTracker().getService(IMICommandControl.class);
				// Falls back to a plain CommandFactory when no command control service is tracked.
				commandFactory = control != null ? control.getCommandFactory() : new CommandFactory();
				valuesCache = new CommandCache(getSession(), control);
				// The factory gets the processor core name, which may be null.
				factory = new MCUXSpecialRegisterFactory(MCUXRegistersService.this, launch, getProcessor());
				// Registers under this class's name so the service can be looked up by it.
				register(new String[] { MCUXRegistersService.class.getName() }, new Hashtable<String, String>());
				// Needed for eventDispatched to receive suspended events.
				getSession().addServiceEventListener(MCUXRegistersService.this, null);
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Undoes initialize in reverse order before the superclass shuts down.
		getSession().removeServiceEventListener(this);
		unregister();
		super.shutdown(rm);
	}

	/** Values read before the target ran again are stale. */
	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent e) {
		valuesCache.reset();
	}

	private String getProcessor() {
		try {
			if (launch != null && launch.getLaunchConfiguration() != null) {
				// The project attribute of the launch configuration selects the target
				// configuration, whose core names the processor; any exception is logged and null
				// is returned.
				TargetConfig tc = TargetConfig.findTargetConfig(launch.getLaunchConfiguration().getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", (String) null)); //$NON-NLS-1$
				if (tc != null) {
					return tc.getCore();
				}
			}
		} catch (Exception e) {
			Reporter.log(e);
		}
		return null;
	}

	public CommandFactory getCommandFactory() {
		return commandFactory;
	}

	public CommandCache getValuesCache() {
		return valuesCache;
	}

	public boolean contains(String key) {
		return data.containsKey(key);
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	public Object getData(String key) {
		return data.get(key);
	}

	/**
	 * @return GDB's group of the core registers (xpsr, lr, sp, ...) of the execution context
	 */
	public MIRegisterGroupDMC getMcuRegistersGroup(IMIExecutionDMContext execDmc) {
		// The group created here has number 0 and name "General Registers"; a later
		// getRegisterGroups call replaces it with GDB's own group 0.
		MIRegisterGroupDMC group = mcuGroups.get(execDmc);
		if (group == null) {
			group = new MIRegisterGroupDMC(this, execDmc, 0, "General Registers"); //$NON-NLS-1$
			mcuGroups.put(execDmc, group);
		}
		return group;
	}

	private List<MCUXSpecialRegister> getSpecialRegisters() {
		if (specialRegisters == null) {
			// The factory fills the list once; later additions come only from getRegisters.
			specialRegisters = new ArrayList<MCUXSpecialRegister>();
			factory.getSpecialRegisters(specialRegisters);
		}
		return specialRegisters;
	}

	@Override
	public void getRegisterGroups(final IDMContext ctx, final DataRequestMonitor<IRegisterGroupDMContext[]> rm) {
		// GDB's groups are listed first and the special groups are appended after them.
		super.getRegisterGroups(ctx, new ImmediateDataRequestMonitor<IRegisterGroupDMContext[]>(rm) {
			@Override
			protected void handleSuccess() {
				IMIExecutionDMContext execDmc = DMContexts.getAncestorOfType(ctx, IMIExecutionDMContext.class);
				List<IRegisterGroupDMContext> groups = new ArrayList<IRegisterGroupDMContext>(Arrays.asList(getData()));
				for (IRegisterGroupDMContext group : getData()) {
					// Every group is cast to MIRegisterGroupDMC; group number 0 is recorded as the
					// core group of this execution context.
					if (((MIRegisterGroupDMC) group).getGroupNo() == 0) {
						mcuGroups.put(execDmc, (MIRegisterGroupDMC) group);
					}
				}
				List<MIRegisterGroupDMC> special = new ArrayList<MIRegisterGroupDMC>();
				// The factory fills the special groups for the container and execution context of
				// ctx.
				factory.getSpecialRegistersGroups(DMContexts.getAncestorOfType(ctx, IRunControl.IContainerDMContext.class), execDmc, special);
				groups.addAll(special);
				rm.setData(groups.toArray(new IRegisterGroupDMContext[groups.size()]));
				rm.done();
			}
		});
	}

	@Override
	public void getRegisters(final IDMContext ctx, final DataRequestMonitor<IRegisterDMContext[]> rm) {
		final MIRegisterGroupDMC group = DMContexts.getAncestorOfType(ctx, MIRegisterGroupDMC.class);
		final IStack.IFrameDMContext frameDmc = DMContexts.getAncestorOfType(ctx, IStack.IFrameDMContext.class);
		if (group instanceof MCUXMIRegisterGroupDMC) {
			// the FPU and banked registers are known once GDB's core registers are sorted out
			IMIExecutionDMContext execDmc = DMContexts.getAncestorOfType(ctx, IMIExecutionDMContext.class);
			// The call with group 0 takes the branch below for GDB's registers; its result is
			// discarded and only the additions to specialRegisters matter before the factory
			// builds the special group's contexts.
			getRegisters(getMcuRegistersGroup(execDmc), new ImmediateDataRequestMonitor<IRegisterDMContext[]>(rm) {
				@Override
				protected void handleSuccess() {
					rm.setData(factory.makeRegisterDMCs(getSpecialRegisters(), group, frameDmc));
					rm.done();
				}
			});
			return;
		}
		super.getRegisters(ctx, new ImmediateDataRequestMonitor<IRegisterDMContext[]>(rm) {
			@Override
			protected void handleSuccess() {
				// Checks each GDB register against the FPU, secure and non-secure names; matches
				// go to the special list and are left out of the returned array.
				List<IRegisterDMContext> core = new ArrayList<IRegisterDMContext>();
				for (IRegisterDMContext reg : getData()) {
					MIRegisterDMC regDmc = (MIRegisterDMC) reg;
					String name = regDmc.getName();
					MCUXSpecialRegister special = null;
					if (factory.isFPUCoreRegister(name)) {
						special = factory.addFPUSpecialRegister(frameDmc, regDmc.getRegNo(), name);
					} else if (factory.isSecureCoreRegister(name)) {
						special = factory.addSecureSpecialRegister(frameDmc, regDmc.getRegNo(), name);
					} else if (factory.isNonSecureCoreRegister(name)) {
						special = factory.addNonSecureSpecialRegister(frameDmc, regDmc.getRegNo(), name);
					}
					if (special == null) {
						core.add(reg);
					} else if (!getSpecialRegisters().contains(special)) {
						getSpecialRegisters().add(special);
					}
				}
				rm.setData(core.toArray(new IRegisterDMContext[core.size()]));
				rm.done();
			}
		});
	}

	@Override
	public void findRegister(IDMContext partialContext, final String name, final DataRequestMonitor<IRegisterDMContext> rm) {
		// Only special groups are searched here; all other contexts use GDB's lookup.
		if (!(partialContext instanceof MCUXMIRegisterGroupDMC)) {
			super.findRegister(partialContext, name, rm);
			return;
		}
		// Lists the special group's registers, then takes the first whose name matches exactly; no
		// match ends rm with an error status.
		getRegisters(partialContext, new ImmediateDataRequestMonitor<IRegisterDMContext[]>(rm) {
			@Override
			protected void handleSuccess() {
				for (IRegisterDMContext reg : getData()) {
					if (((MIRegisterDMC) reg).getName().equals(name)) {
						rm.setData(reg);
						rm.done();
						return;
					}
				}
				rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.MCUXRegistersService_1 + name)); //$NON-NLS-1$
			}
		});
	}

	@Override
	public void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm) {
		IDMContext target = dmc.getParents()[0];
		// A format id not in FORMATS maps to index 0 (hex) because indexOf gives -1, e.g.
		// NATURAL_FORMAT gives 5 and an unknown id gives max(0,-1)=0.
		int format = Math.max(0, Arrays.asList(FORMATS).indexOf(dmc.getFormatID()));
		if (target instanceof MCUXBitFieldDMContext) {
			((MCUXBitFieldDMContext) target).getValue(format, rm);
			return;
		}
		if (target instanceof MCUXMIRegisterDMC) {
			MIRegisterGroupDMC group = DMContexts.getAncestorOfType(target, MIRegisterGroupDMC.class);
			for (MCUXSpecialRegister reg : getSpecialRegisters()) {
				// Matches on name and group number, so the same name in two special groups stays
				// distinct.
				if (reg.getName().equals(((MCUXMIRegisterDMC) target).getName()) && reg.getGroupNo() == group.getGroupNo()) {
					IMIExecutionDMContext execDmc = DMContexts.getAncestorOfType(target, IMIExecutionDMContext.class);
					// The special register computes its value from the core group of the same
					// execution context, the frame and the format index.
					reg.getValue(getMcuRegistersGroup(execDmc), DMContexts.getAncestorOfType(target, IStack.IFrameDMContext.class), format, rm);
					return;
				}
			}
			// A special register context with no entry in the list ends with an error status.
			rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.MCUXRegistersService_2 + target)); //$NON-NLS-1$
			return;
		}
		super.getFormattedExpressionValue(dmc, rm);
	}

	@Override
	public void getBitFields(IDMContext ctx, final DataRequestMonitor<IBitFieldDMContext[]> rm) {
		final List<IRegisters.IBitFieldDMContext> bitFields = new ArrayList<IRegisters.IBitFieldDMContext>();
		// Bit fields need a register context as an ancestor; any other context fails at once.
		MIRegisterDMC regDmc = DMContexts.getAncestorOfType(ctx, MIRegisterDMC.class);
		if (regDmc == null) {
			rm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", Messages.MCUXRegistersService_4 + ctx)); //$NON-NLS-1$
			return;
		}
		// The factory fills bitFields asynchronously; the array is built only on success, and a
		// failure reaches rm through the parent monitor.
		factory.getRegisterFields(bitFields, regDmc, new ImmediateRequestMonitor(rm) {
			@Override
			protected void handleSuccess() {
				rm.setData(bitFields.toArray(new IBitFieldDMContext[bitFields.size()]));
				rm.done();
			}
		});
	}

	@Override
	public void getBitFieldData(IBitFieldDMContext dmc, DataRequestMonitor<IBitFieldDMData> rm) {
		if (dmc instanceof MCUXBitFieldDMContext) {
			// MCUX bit field data is built from the context alone, without a GDB request.
			rm.setData(new MCUXBitFieldDMData((MCUXBitFieldDMContext) dmc));
			rm.done();
			return;
		}
		super.getBitFieldData(dmc, rm);
	}
}
