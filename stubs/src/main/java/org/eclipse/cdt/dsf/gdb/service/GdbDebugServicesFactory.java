/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.GdbDebugServicesFactory (not served by
 * any registry). Makes the stand-in services; debuggers override the create methods.
 */
package org.eclipse.cdt.dsf.gdb.service;

import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.mi.service.MIMemory;
import org.eclipse.cdt.dsf.mi.service.MIRegisters;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Makes the services of a GDB session, by the type asked for.
 */
public class GdbDebugServicesFactory implements IDsfDebugServicesFactory {

	private final String fVersion;
	private final ILaunchConfiguration fConfiguration;

	/**
	 * CDT's factory uses the version to pick among GDB's service classes; this stub stores the
	 * version but never uses it in choosing a service.
	 */
	public GdbDebugServicesFactory(String version, ILaunchConfiguration config) {
		fVersion = version;
		fConfiguration = config;
	}

	protected String getVersion() {
		return fVersion;
	}

	protected ILaunchConfiguration getConfiguration() {
		return fConfiguration;
	}

	/**
	 * The launch configuration among the arguments, else the factory's own.
	 */
	private ILaunchConfiguration findConfiguration(Object[] optionalArguments) {
		for (Object arg : optionalArguments) {
			if (arg instanceof ILaunchConfiguration) {
				return (ILaunchConfiguration) arg;
			}
		}
		return fConfiguration;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <V> V createService(Class<V> clazz, DsfSession session, Object... optionalArguments) {
		if (ICommandControl.class.isAssignableFrom(clazz)) {
			return (V) createCommandControl(session, findConfiguration(optionalArguments));
		} else if (IMIBackend.class.isAssignableFrom(clazz)) {
			return (V) createBackendGDBService(session, findConfiguration(optionalArguments));
		} else if (IProcesses.class.isAssignableFrom(clazz)) {
			return (V) createProcessesService(session);
		} else if (IExpressions.class.isAssignableFrom(clazz)) {
			return (V) createExpressionService(session);
		} else if (IRegisters.class.isAssignableFrom(clazz)) {
			return (V) createRegistersService(session);
		} else if (IMemory.class.isAssignableFrom(clazz)) {
			return (V) createMemoryService(session);
		}
		// This stub makes only the command control, backend, processes, expression, registers and
		// memory services. Every other type CDT's factory makes, such as run control, stack or
		// breakpoints, gives null here.
		return null;
	}

	protected ICommandControl createCommandControl(DsfSession session, ILaunchConfiguration config) {
		return new GDBControl_HEAD(session, config, new CommandFactory());
	}

	protected IMIBackend createBackendGDBService(DsfSession session, ILaunchConfiguration lc) {
		return new GDBBackend(session, lc);
	}

	protected IProcesses createProcessesService(DsfSession session) {
		return new GDBProcesses_HEAD(session);
	}

	protected IExpressions createExpressionService(DsfSession session) {
		return new MIExpressions(session);
	}

	protected IRegisters createRegistersService(DsfSession session) {
		return new MIRegisters(session);
	}

	protected IMemory createMemoryService(DsfSession session) {
		return new MIMemory(session);
	}
}
