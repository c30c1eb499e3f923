/*
 * Supplies four debug services on demand by adapting an IMCXServicesSessionProxy to the requested
 * type. Each branch reads the session, launch, context or view-model adapter back out of the proxy
 * and builds a new service object, so repeated requests get separate instances. Any other
 * adaptable object or type yields null.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.ralvelor.mcuxpresso.core.debug.services.ExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.IExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.IMCXServicesSessionProxy;
import com.ralvelor.mcuxpresso.core.debug.services.registers.MCUXRegistersService;
import com.ralvelor.mcuxpresso.core.debug.services.registers.model.NXPRegisterVMProvider;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;

import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMProvider;
import org.eclipse.cdt.dsf.gdb.internal.ui.viewmodel.GdbViewModelAdapter;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

/**
 * Adapter factory for mcuxpresso services
 * 
 */ 
public class MCXServicesAdapterFactory implements IAdapterFactory {


	public MCXServicesAdapterFactory() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		// Every branch requires the adaptable object to be an IMCXServicesSessionProxy; otherwise
		// control falls through to the null return.
		if(IExceptionService.class.equals(adapterType)) {
			if (adaptableObject instanceof IMCXServicesSessionProxy) {
				final IMCXServicesSessionProxy proxy = (IMCXServicesSessionProxy) adaptableObject;
				// The launch is cast to GdbLaunch, so a proxy holding some other ILaunch type
				// throws ClassCastException here. A proxy built without a launch passes null
				// through.
				return (T) new ExceptionService(proxy.getAdapter(DsfSession.class), (GdbLaunch) proxy.getAdapter(ILaunch.class));
			}
		} else if(ROMTableService.class.equals(adapterType)) {
			if (adaptableObject instanceof IMCXServicesSessionProxy) {
				final IMCXServicesSessionProxy proxy = (IMCXServicesSessionProxy) adaptableObject;
				return (T) new ROMTableService(proxy.getAdapter(DsfSession.class), (GdbLaunch) proxy.getAdapter(ILaunch.class));
			}			
		} else if (IRegisters.class.equals(adapterType)) {
			if (adaptableObject instanceof IMCXServicesSessionProxy) {
				final IMCXServicesSessionProxy proxy = (IMCXServicesSessionProxy) adaptableObject;
				// This branch uses session and launch, the values set by the proxy's two-argument
				// constructor.
				return (T) new MCUXRegistersService(proxy.getAdapter(DsfSession.class), proxy.getAdapter(ILaunch.class));
			}
		} else if (RegisterVMProvider.class.equals(adapterType)) {
			if (adaptableObject instanceof IMCXServicesSessionProxy) {
				final IMCXServicesSessionProxy proxy = (IMCXServicesSessionProxy) adaptableObject;
				// This branch uses the adapter, context and session, the values set by the proxy's
				// three-argument constructor. MCXGdbViewModelAdapter builds its proxy this way.
				return (T) new NXPRegisterVMProvider(proxy.getAdapter(GdbViewModelAdapter.class), proxy.getAdapter(IPresentationContext.class), proxy.getAdapter(DsfSession.class));
			}
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	@Override
	public Class<?>[] getAdapterList() {
		// The adapter manager consults this list to decide which requests reach this factory. It
		// must stay in step with the branches above.
		return new Class[] { IExceptionService.class, ROMTableService.class, IRegisters.class, RegisterVMProvider.class };
	}

}
