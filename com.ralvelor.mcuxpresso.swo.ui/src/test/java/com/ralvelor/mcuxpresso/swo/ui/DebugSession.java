/*
 * Sets up a DSF debug session the trace plug-in can find through the workbench's debug context. It
 * holds a ROM table service initialized on the session's executor and given the listed CoreSight
 * components, and a GDB control service that only answers with a command factory. A context
 * provider whose active context adapts to a DM context of the session and to a launch completes
 * the set-up.
 */
package com.ralvelor.mcuxpresso.swo.ui;

import com.ralvelor.mcuxpresso.romtable.arm.specs.CORE_SIGHT_SPEC;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;

import java.lang.reflect.Proxy;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.contexts.IDebugContextListener;
import org.eclipse.debug.ui.contexts.IDebugContextProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Runs inside the started workbench only (the debug UI plug-in needs one to start).
 */
class DebugSession {

	/**
	 * Makes a debug session whose ROM table service lists the components the workbench's debug
	 * context (where the trace plug-in looks it up).
	 */
	static void start(Object... specsAndBases) throws Exception {
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "trace"); //$NON-NLS-1$
		// Every console method is a no-op, consolePrintWriteValue included.
		ROMTableService rom = new ROMTableService(session) {
			@Override
			public void createConsoleStreams() {
			}

			@Override
			public void consolePrintMessage(String message) {
			}

			@Override
			public void consolePrintSectionName(String message) {
			}

			@Override
			public void consolePrintWriteValue(int address, int value, String details) {
			}
		};
		Query<Object> start = new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				rom.initialize(rm);
			}
		};
		// initialize runs on the session's executor, and get blocks the caller until it completes,
		// so components are added only to an initialized service.
		executor.execute(start);
		start.get();
		// specsAndBases alternates a CORE_SIGHT_SPEC and an Integer base, read two at a time; an
		// odd count throws ArrayIndexOutOfBoundsException, and a wrong type throws
		// ClassCastException.
		for (int i = 0; i < specsAndBases.length; i += 2) {
			rom.addDiscoveredCSC((CORE_SIGHT_SPEC) specsAndBases[i], (Integer) specsAndBases[i + 1]);
		}
		// Registers itself in the session as the IGDBControl service.
		new Gdb(session);
		// getSessionId gives this session's id, getParents an empty array, and every other method
		// null.
		IDMContext dmc = (IDMContext) Proxy.newProxyInstance(IDMContext.class.getClassLoader(),
				new Class<?>[] { org.eclipse.cdt.dsf.debug.service.IDisassembly.IDisassemblyDMContext.class },
				(proxy, method, args) -> method.getName().equals("getSessionId") ? session.getId() //$NON-NLS-1$
						: method.getName().equals("getParents") ? new IDMContext[0] : null); //$NON-NLS-1$
		// getAdapter makes a new GdbLaunch on each ILaunch request; its configuration's
		// getAttribute returns the fixed project name for the CDT project attribute and the
		// caller's default otherwise, and other adapters get null.
		IAdaptable context = new IAdaptable() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				// the launch of the project of the same name as the target
				return adapter == IDMContext.class ? (T) dmc
						: adapter == org.eclipse.debug.core.ILaunch.class ? (T) new org.eclipse.cdt.dsf.gdb.launching.GdbLaunch(
								(org.eclipse.debug.core.ILaunchConfiguration) Proxy.newProxyInstance(DebugSession.class.getClassLoader(),
										new Class<?>[] { org.eclipse.debug.core.ILaunchConfiguration.class },
										(proxy, method, args) -> method.getName().equals("getAttribute") //$NON-NLS-1$
												? args[0].equals("org.eclipse.cdt.launch.PROJECT_ATTR") ? "LPC1788" : args[1] : null), //$NON-NLS-1$ //$NON-NLS-2$
								"debug", null) : null; //$NON-NLS-1$
			}
		};
		// Needs an active workbench window; the provider ignores listeners, so no change is
		// announced and the context is read only when asked for.
		DebugUITools.getDebugContextManager().getContextService(PlatformUI.getWorkbench().getActiveWorkbenchWindow())
				.addDebugContextProvider(new IDebugContextProvider() {
					@Override
					public IWorkbenchPart getPart() {
						return null;
					}

					@Override
					public void addDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public void removeDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public ISelection getActiveContext() {
						// Always the same context, wrapped in a new selection.
						return new StructuredSelection(context);
					}
				});
	}

	/** The session's GDB, of which the trace plug-in asks only the command factory */
	static class Gdb extends org.eclipse.cdt.dsf.service.AbstractDsfService implements org.eclipse.cdt.dsf.gdb.service.command.IGDBControl {
		Gdb(DsfSession session) {
			super(session);
			register(new String[] { org.eclipse.cdt.dsf.gdb.service.command.IGDBControl.class.getName() }, null);
		}

		@Override
		protected org.osgi.framework.BundleContext getBundleContext() {
			return null;
		}

		@Override
		public <V extends org.eclipse.cdt.dsf.debug.service.command.ICommandResult> void queueCommand(org.eclipse.cdt.dsf.debug.service.command.ICommand<V> command,
				DataRequestMonitor<V> rm) {
			// Every queued command completes at once as successful, with no result data set.
			rm.done();
		}

		@Override
		public ICommandControlDMContext getContext() {
			return null;
		}

		@Override
		public org.eclipse.cdt.dsf.mi.service.command.CommandFactory getCommandFactory() {
			// A new CommandFactory on each call.
			return new org.eclipse.cdt.dsf.mi.service.command.CommandFactory();
		}
	}
}
