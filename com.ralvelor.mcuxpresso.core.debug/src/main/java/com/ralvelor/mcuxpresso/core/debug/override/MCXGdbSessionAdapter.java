package com.ralvelor.mcuxpresso.core.debug.override;

import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.core.debug.commands.MCXTerminateCommand;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.commands.ITerminateHandler;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;

/**
 * Use MCX launch model adapter
 */
public class MCXGdbSessionAdapter extends GdbSessionAdapters {

	/**
	 * Constructor.
	 *
	 * @param launch
	 *            The launch that this adapter is attached to. Provides launch
	 *            context to all adapters.
	 * @param session
	 *            The session this adapter is providing services for.
	 * @param launchAdapterTypes
	 *            The list of adapter types that are populated by this adapter.
	 */
	public MCXGdbSessionAdapter(ILaunch launch, DsfSession session, Class<?>[] launchAdapterTypes) {
		super(launch, session, launchAdapterTypes);
	}

	@Override
	protected <T> T createModelAdapter(Class<T> adapterType, ILaunch launch, DsfSession session) {
		// Types are compared with equals, so only these exact adapter types are replaced;
		// everything else goes to super.
		if (IViewerInputProvider.class.equals(adapterType)) {
			// Use MCX provider
			return adapterType.cast(new MCXGdbViewModelAdapter(session, getSteppingController()));
		} else if (ITerminateHandler.class.equals(adapterType) && Activator.getDefault().getPreferenceStore().getBoolean("altTerminate")) { //$NON-NLS-1$
			return adapterType.cast(new MCXTerminateCommand(session));
		} else if (ISteppingModeTarget.class.equals(adapterType)) {
			return adapterType.cast(new MCXGdbSteppingModeTarget(session));
		} else if (ICEditorTextHover.class.equals(adapterType)) {
			// Non-stop workbench 'parts'
			INXPNonStopFactory factory = Platform.getAdapterManager().getAdapter(new Object(), INXPNonStopFactory.class);
			if (factory != null) {
				return adapterType.cast(factory.getTextHover());
			} else {
				// Without a registered factory the default hover is used.
				return super.createModelAdapter(adapterType, launch, session);
			}
		} else {
			return super.createModelAdapter(adapterType, launch, session);
		}
	}
}
