/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.DsfServicesTracker (not served by any registry).
 * Works without OSGi: services are looked up in the session's own service map.
 */
package org.eclipse.cdt.dsf.service;

import org.osgi.framework.BundleContext;

/**
 * Finds the services of one session.
 */
public class DsfServicesTracker {

	private final String fSessionId;
	private boolean fDisposed = false;

	public DsfServicesTracker(BundleContext bundleContext, String sessionId) {
		fSessionId = sessionId;
	}

	/**
	 * @return the session's service of the given type, or null when there is none or the session
	 *         has ended
	 */
	public <V> V getService(Class<V> serviceClass) {
		DsfSession session = DsfSession.getSession(fSessionId);
		if (fDisposed || session == null) {
			return null;
		}
		return session.getService(serviceClass);
	}

	public void dispose() {
		fDisposed = true;
	}
}
