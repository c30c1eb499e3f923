/*
 * Supplies the model adapters that a GDB debug session hands out, replacing the view-model input
 * provider, stepping-mode target and restart handler with CRT implementations, and the C editor
 * hover with one from a registered factory. createModelAdapter checks the requested type against
 * each of these in turn. Any other type, and a hover request with no factory, goes to the
 * inherited GdbSessionAdapters behaviour.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import com.crt.debugcommon.interfaces.INXPNonStopFactory;
import com.crt.dsfdebug.dsf.override.CRTGdbRestartCommand;
import com.crt.dsfdebug.dsf.override.CRTGdbSteppingModeTarget;
import com.crt.dsfdebug.dsf.override.CRTGdbViewModelAdapter;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.ui.text.c.hover.ICEditorTextHover;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.commands.IRestartHandler;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerInputProvider;

public class MCXGdbSessionAdapter extends GdbSessionAdapters {

	public MCXGdbSessionAdapter(ILaunch launch, DsfSession session, Class<?>[] launchAdapterTypes) {
		super(launch, session, launchAdapterTypes);
	}

	/**
	 * The casts to T are unchecked; each branch casts only after adapterType has equalled that
	 * branch's interface exactly.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected <T> T createModelAdapter(Class<T> adapterType, ILaunch launch, DsfSession session) {
        Class<IViewerInputProvider> vmip = IViewerInputProvider.class;
        Class<ISteppingModeTarget> smi = ISteppingModeTarget.class;
        Class<ICEditorTextHover> textHover = ICEditorTextHover.class;

		if (vmip.equals(adapterType)) {
            // The view-model adapter is given the stepping controller that the parent class
            // exposes.
            return (T) new CRTGdbViewModelAdapter(session, getSteppingController() );
        }
		if (smi.equals(adapterType)) {
			return (T) new CRTGdbSteppingModeTarget(session);
		}
		if(IRestartHandler.class.equals(adapterType))
		{
			// The restart command takes the launch from getLaunch(), not from the launch argument.
			return (T) new CRTGdbRestartCommand(session, getLaunch());
		}
		// The C editor hover comes from whatever INXPNonStopFactory the adapter manager supplies.
		// If none is registered, the default hover is used.
		if(textHover.equals(adapterType))
		{
			Class<INXPNonStopFactory> factoryType = INXPNonStopFactory.class;
			// A plain Object is passed only as a lookup key, so only a factory registered for
			// Object can be found here.
			INXPNonStopFactory factory = (INXPNonStopFactory) Platform.getAdapterManager().getAdapter(new Object(), factoryType);
			if(factory != null)
			{
				return (T) factory.getTextHover();
			}
			else
			{
				return super.createModelAdapter(adapterType, launch, session);
			}
		}			
		return super.createModelAdapter(adapterType, launch, session);
	}	
}
