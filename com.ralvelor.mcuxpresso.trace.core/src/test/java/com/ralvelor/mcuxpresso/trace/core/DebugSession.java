/*
 * Starts a DSF session on its own executor, initializes a ROM table service on it whose console
 * output is appended to the caller's StringBuilder, and registers the given CoreSight components
 * with that service. It then adds a debug context provider to the active workbench window. That
 * provider's active context adapts to an IDMContext proxy carrying the new session's id, so code
 * that looks up the current debug context gets this session's id. The order matters: initialize
 * completes before components are added, and the provider is added last, once the service already
 * holds them.
 */
package com.ralvelor.mcuxpresso.trace.core;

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
	 * A debug session whose ROM table service lists the components, made the workbench's debug
	 * context (where the trace plug-in looks it up); console output goes to the given text.
	 */
	static void start(StringBuilder console, Object... specsAndBases) throws Exception {
		DefaultDsfExecutor executor = new DefaultDsfExecutor();
		DsfSession session = DsfSession.startSession(executor, "trace"); //$NON-NLS-1$
		// Console streams are never created; the three print hooks write straight into console
		// instead.
		ROMTableService rom = new ROMTableService(session) {
			@Override
			public void createConsoleStreams() {
			}

			@Override
			public void consolePrintMessage(String message) {
				console.append(message).append('\n');
			}

			@Override
			public void consolePrintSectionName(String message) {
				console.append(message).append('\n');
			}

			@Override
			public void consolePrintWriteValue(int address, int value, String details) {
				// Formats the address as eight hex digits and the value without padding, e.g.
				// 0x40001000, 0x1F and "ctrl" give "40001000=1F ctrl"; this line ends with the
				// platform separator from %n, the other hooks with '\n'.
				console.append(String.format("%08X=%X %s%n", address, value, details)); //$NON-NLS-1$
			}
		};
		// initialize must run on the session's executor, so it is wrapped in a Query; get blocks
		// until the request monitor completes and throws if initialization failed.
		Query<Object> start = new Query<Object>() {
			@Override
			protected void execute(DataRequestMonitor<Object> rm) {
				rom.initialize(rm);
			}
		};
		executor.execute(start);
		start.get();
		// Arguments come in pairs, spec then Integer base: an odd count makes index i + 1 run past
		// the end on the last spec, and a wrong type throws ClassCastException.
		for (int i = 0; i < specsAndBases.length; i += 2) {
			rom.addDiscoveredCSC((CORE_SIGHT_SPEC) specsAndBases[i], (Integer) specsAndBases[i + 1]);
		}
		// Only getSessionId gives an answer; every other method of the proxy returns null.
		IDMContext dmc = (IDMContext) Proxy.newProxyInstance(IDMContext.class.getClassLoader(), new Class<?>[] { IDMContext.class },
				(proxy, method, args) -> method.getName().equals("getSessionId") ? session.getId() : null); //$NON-NLS-1$
		IAdaptable context = new IAdaptable() {
			@SuppressWarnings("unchecked")
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				return adapter == IDMContext.class ? (T) dmc : null;
			}
		};
		// getActiveWorkbenchWindow needs the running workbench and an active window, which is why
		// the class must run inside the started workbench.
		DebugUITools.getDebugContextManager().getContextService(PlatformUI.getWorkbench().getActiveWorkbenchWindow())
				.addDebugContextProvider(new IDebugContextProvider() {
					@Override
					public IWorkbenchPart getPart() {
						return null;
					}

					// Listeners are never told of changes; the context is only read on demand
					// through getActiveContext, which wraps the same adaptable each time.
					@Override
					public void addDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public void removeDebugContextListener(IDebugContextListener listener) {
					}

					@Override
					public ISelection getActiveContext() {
						return new StructuredSelection(context);
					}
				});
	}

}
