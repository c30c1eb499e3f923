/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.launching.GdbLaunch (not served by any registry).
 * No GDB here: the launch only owns the DSF session of the debug run.
 */
package org.eclipse.cdt.dsf.gdb.launching;

import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ISourceLocator;

/**
 * A GDB launch: it starts its DSF session and is that session's ILaunch model adapter.
 */
public class GdbLaunch extends Launch {

	private final DsfSession fSession;

	public GdbLaunch(ILaunchConfiguration launchConfiguration, String mode, ISourceLocator locator) {
		super(launchConfiguration, mode, locator);
		fSession = DsfSession.startSession(new DefaultDsfExecutor("org.eclipse.cdt.dsf.gdb"), "org.eclipse.cdt.dsf.gdb"); //$NON-NLS-1$ //$NON-NLS-2$
		fSession.registerModelAdapter(ILaunch.class, this);
	}

	public DsfSession getSession() {
		return fSession;
	}

	private org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory fServiceFactory;

	public void setServiceFactory(org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory factory) {
		fServiceFactory = factory;
	}

	/**
	 * @return the factory making the session's services, given by the launch delegate
	 */
	public org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory getServiceFactory() {
		return fServiceFactory;
	}

	/**
	 * Readies the launch for its services; the session already started with the launch.
	 */
	public void initialize() {
	}

	/**
	 * Ends the launch's session, if still active.
	 */
	public void shutdownSession(org.eclipse.cdt.dsf.concurrent.RequestMonitor rm) {
		// The session is ended straight away here, whereas CDT's launch first shuts down the
		// session's services in order and ends the session after that.
		if (fSession.isActive()) {
			DsfSession.endSession(fSession);
		}
		rm.done();
	}
}
