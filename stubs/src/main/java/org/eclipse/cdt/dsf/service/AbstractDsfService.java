/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.service.AbstractDsfService (not served by any registry).
 * Works without OSGi: register() puts the service in its session's service map.
 */
package org.eclipse.cdt.dsf.service;

import java.util.Dictionary;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.osgi.framework.BundleContext;

/**
 * Base of DSF services: session, executor, services tracker and registration.
 */
public abstract class AbstractDsfService implements IDsfService {

	private final DsfSession fSession;
	private DsfServicesTracker fTracker;
	private boolean fRegistered;

	public AbstractDsfService(DsfSession session) {
		fSession = session;
	}

	@Override
	public DsfExecutor getExecutor() {
		return fSession.getExecutor();
	}

	@Override
	public DsfSession getSession() {
		return fSession;
	}

	/**
	 * @return the bundle context of the service's plug-in (unused here: no OSGi registry)
	 */
	protected abstract BundleContext getBundleContext();

	protected DsfServicesTracker getServicesTracker() {
		return fTracker;
	}

	@Override
	public void initialize(RequestMonitor rm) {
		// The tracker gets no bundle context, so it finds only services in the session's own map,
		// while CDT passes getBundleContext().
		fTracker = new DsfServicesTracker(null, fSession.getId());
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		if (fTracker != null) {
			fTracker.dispose();
		}
		rm.done();
	}

	/**
	 * Properties are ignored and no OSGi service is registered, unlike CDT, which registers it in
	 * the bundle context.
	 */
	protected void register(String[] classes, Dictionary<String, ?> properties) {
		fSession.registerService(classes, this);
		fRegistered = true;
	}

	/** Takes the service out of its session, where register() put it (else does nothing) */
	protected void unregister() {
		if (fRegistered) {
			fSession.unregisterService(this);
			fRegistered = false;
		}
	}
}
