/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters (not served by any
 * registry): the adapters of a GDB session, made by createModelAdapter and registered as the
 * session's model adapters.
 */
package org.eclipse.cdt.dsf.gdb.internal.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.gdb.internal.ui.actions.DsfTerminateCommand;
import org.eclipse.cdt.dsf.gdb.internal.ui.actions.GdbSteppingModeTarget;
import org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbViewModelAdapter;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.commands.ITerminateHandler;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;

/**
 * Adapters of one GDB session.
 */
@SuppressWarnings("restriction")
public class GdbSessionAdapters {

	/** The session adapter types. */
	private static final Class<?>[] MODEL_ADAPTERS = { IViewerInputProvider.class, ITerminateHandler.class,
			ISteppingModeTarget.class, ICEditorTextHover.class };

	private final DsfSession fSession;
	private final SteppingController fSteppingController;
	private final List<Class<?>> fRegistered = new ArrayList<>();

	public GdbSessionAdapters(ILaunch launch, DsfSession session, Class<?>[] launchAdapterTypes) {
		fSession = session;
		fSteppingController = new SteppingController(session);
		for (Class<?> type : MODEL_ADAPTERS) {
			Object adapter = createModelAdapter(type, launch, session);
			if (adapter != null) {
				session.registerModelAdapter(type, adapter);
				fRegistered.add(type);
			}
		}
	}

	public SteppingController getSteppingController() {
		return fSteppingController;
	}

	/**
	 * @return the session's adapter of the type, or null for a type it has none of
	 */
	protected <T> T createModelAdapter(Class<T> adapterType, ILaunch launch, DsfSession session) {
		if (IViewerInputProvider.class.equals(adapterType)) {
			return adapterType.cast(new GdbViewModelAdapter(session, fSteppingController));
		} else if (ITerminateHandler.class.equals(adapterType)) {
			return adapterType.cast(new DsfTerminateCommand(session));
		} else if (ISteppingModeTarget.class.equals(adapterType)) {
			return adapterType.cast(new GdbSteppingModeTarget(session));
		}
		return null;
	}

	/** @return the session's adapter of the type, or null */
	public <T> T getModelAdapter(Class<T> adapterType) {
		return adapterType.cast(fSession.getModelAdapter(adapterType));
	}

	public void dispose() {
		// Only the stepping controller is disposed here, and the adapters stay registered with the
		// session, whereas CDT's dispose also unregisters and disposes the session's model
		// adapters.
		fSteppingController.dispose();
	}
}
