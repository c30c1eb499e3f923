/*
 * Finds the JLinkEtbService of the debug session behind a source object: the source is adapted to
 * a DSF context, whose session id opens a services tracker that is disposed right after the
 * lookup. Returns null when there is no DSF context or no such service.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.trace;

import com.ralvelor.mcuxpresso.trace.core.Activator;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceServiceHandler;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.runtime.IAdaptable;

public class JLinkEtbServiceFactory implements ITraceServiceHandler {


	@Override
	public ITraceService findTraceService(IAdaptable source) {
		JLinkEtbService service = null;
		IDMContext adapter = source.getAdapter(IDMContext.class);
		if (adapter != null) {
			String sessionID = adapter.getSessionId();
			DsfServicesTracker tracker = new DsfServicesTracker(Activator.getDefault().getBundle()
					.getBundleContext(), sessionID);
			service = tracker.getService(JLinkEtbService.class);
			tracker.dispose();
		}
		return service;
	}

}
