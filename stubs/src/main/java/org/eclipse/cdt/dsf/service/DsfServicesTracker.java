/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.DsfServicesTracker (not served by any registry).
 * Works without OSGi: services are looked up in the session's own service map, then among the
 * OSGi services registered for the session (by its session id property) in the bundle context.
 */
package org.eclipse.cdt.dsf.service;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Finds the services of one session.
 */
public class DsfServicesTracker {

	/** The property of an OSGi service naming the session it belongs to. */
	private static final String PROP_SESSION_ID = "org.eclipse.cdt.dsf.service.IService.session_id"; //$NON-NLS-1$

	private final BundleContext fBundleContext;
	private final String fSessionId;
	private final List<ServiceReference<?>> fReferences = new ArrayList<>();
	private boolean fDisposed = false;

	public DsfServicesTracker(BundleContext bundleContext, String sessionId) {
		fBundleContext = bundleContext;
		fSessionId = sessionId;
	}

	/**
	 * @return the session's service of the given type, else the OSGi service of the type
	 *         registered for the session; null when there is none or the session has ended
	 */
	public <V> V getService(Class<V> serviceClass) {
		DsfSession session = DsfSession.getSession(fSessionId);
		if (fDisposed || session == null) {
			return null;
		}
		V service = session.getService(serviceClass);
		if (service != null || fBundleContext == null) {
			return service;
		}
		try {
			for (ServiceReference<V> reference : fBundleContext.getServiceReferences(serviceClass,
					"(" + PROP_SESSION_ID + "=" + fSessionId + ")")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				service = fBundleContext.getService(reference);
				if (service != null) {
					fReferences.add(reference);
					return service;
				}
			}
		} catch (InvalidSyntaxException e) {
			// a session id that is no filter value: no OSGi service is registered for it
		}
		return null;
	}

	/**
	 * Releases the OSGi services it got.
	 */
	public void dispose() {
		fDisposed = true;
		for (ServiceReference<?> reference : fReferences) {
			fBundleContext.ungetService(reference);
		}
		fReferences.clear();
	}
}
