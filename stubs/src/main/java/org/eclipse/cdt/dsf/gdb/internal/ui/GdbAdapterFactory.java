/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.GdbAdapterFactory (not served by any
 * registry): adapts a GDB launch to the adapters of its session, made once per session by
 * createGdbSessionAdapters.
 */
package org.eclipse.cdt.dsf.gdb.internal.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.commands.ITerminateHandler;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;

/**
 * Adapter factory of GDB launches.
 */
@SuppressWarnings("restriction")
public class GdbAdapterFactory implements IAdapterFactory {

	private static final Map<String, GdbSessionAdapters> ADAPTERS = new HashMap<>();

	protected GdbSessionAdapters createGdbSessionAdapters(ILaunch launch, DsfSession session) {
		return new GdbSessionAdapters(launch, session, getAdapterList());
	}

	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (!(adaptableObject instanceof GdbLaunch launch) || launch.getSession() == null
				|| !launch.getSession().isActive()) {
			return null;
		}
		DsfSession session = launch.getSession();
		GdbSessionAdapters adapters;
		synchronized (ADAPTERS) {
			// Entries are never removed or disposed here, unlike CDT's factory, which drops and
			// disposes a session's adapters when that session ends.
			adapters = ADAPTERS.computeIfAbsent(session.getId(), id -> createGdbSessionAdapters(launch, session));
		}
		return adapters.getModelAdapter(adapterType);
	}

	@Override
	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IViewerInputProvider.class, ITerminateHandler.class, ISteppingModeTarget.class,
				ICEditorTextHover.class };
	}
}
