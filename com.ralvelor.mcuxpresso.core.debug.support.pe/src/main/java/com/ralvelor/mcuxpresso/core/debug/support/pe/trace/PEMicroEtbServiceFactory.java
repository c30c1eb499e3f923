/*
 * Finds the PEMicroEtbService registered for the debug session of an adaptable source. It adapts
 * the source to an IDMContext and opens a DsfServicesTracker on that context's session id. It then
 * fetches the service by class and disposes the tracker. It returns null when there is no context.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.trace;

import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandler;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.runtime.IAdaptable;

public class PEMicroEtbServiceFactory implements ITraceServiceHandler {

	@Override
	public ITraceService findTraceService(IAdaptable source) {
		ITraceService service = null;
		IDMContext dmContext = source.getAdapter(IDMContext.class);
		if (dmContext != null) {
			String sessionID = dmContext.getSessionId();
			DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle().getBundleContext(),
					sessionID);
			service = (ITraceService) tracker.getService(PEMicroEtbService.class);
			tracker.dispose();
		}
		return service;
	}
}
