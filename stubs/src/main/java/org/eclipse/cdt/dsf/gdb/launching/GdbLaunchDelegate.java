/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.launching.GdbLaunchDelegate (not served by
 * any registry). GDB is not rebuilt: a launch makes its GdbLaunch, and running it reports that no
 * GDB is available here.
 */
package org.eclipse.cdt.dsf.gdb.launching;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.gdb.service.GdbDebugServicesFactory;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.LaunchConfigurationDelegate;

/**
 * Launch delegate of GDB (DSF) debug sessions.
 */
public class GdbLaunchDelegate extends LaunchConfigurationDelegate {

	@Override
	public ILaunch getLaunch(ILaunchConfiguration configuration, String mode) throws CoreException {
		return new GdbLaunch(configuration, mode, null);
	}

	/**
	 * Starts GDB and the session's services; there is no GDB here.
	 */
	@Override
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
		// This always fails here, whereas CDT's delegate starts GDB and the session's services.
		throw new CoreException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf.gdb", "No GDB is available to debug " //$NON-NLS-1$ //$NON-NLS-2$
				+ configuration.getName()));
	}

	/**
	 * @return the factory of the session's services for the GDB version
	 */
	protected IDsfDebugServicesFactory newServiceFactory(ILaunchConfiguration config, String version) {
		return new GdbDebugServicesFactory(version, config);
	}

	protected IDsfDebugServicesFactory newServiceFactory(String version) {
		return new GdbDebugServicesFactory(version, null);
	}

	/**
	 * Removes a launch that did not start from the launch manager.
	 */
	protected void cleanupLaunch(ILaunch launch) throws DebugException {
		if (launch != null) {
			DebugPlugin.getDefault().getLaunchManager().removeLaunch(launch);
		}
	}

	/**
	 * @return the source locator of the session's launch; no source lookup is rebuilt here
	 */
	protected org.eclipse.debug.core.model.ISourceLocator getSourceLocator(ILaunchConfiguration configuration,
			org.eclipse.cdt.dsf.service.DsfSession session) throws CoreException {
		// Always null here, unlike CDT's delegate, which builds a source lookup director for the
		// session.
		return null;
	}
}
