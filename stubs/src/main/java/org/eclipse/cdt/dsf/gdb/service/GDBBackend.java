/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.GDBBackend (not served by any
 * registry). GDB is not rebuilt: the backend starts no process; it gives the session the settings
 * of its launch configuration.
 */
package org.eclipse.cdt.dsf.gdb.service;

import java.util.Hashtable;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.osgi.framework.BundleContext;

/**
 * The GDB process of a session, with the settings its launch configuration holds.
 */
public class GDBBackend extends AbstractDsfService implements IGDBBackend, IMIBackend {

	private final ILaunchConfiguration fLaunchConfiguration;

	public GDBBackend(DsfSession session, ILaunchConfiguration lc) {
		super(session);
		fLaunchConfiguration = lc;
	}

	@Override
	protected BundleContext getBundleContext() {
		// Always null here, where CDT's backend returns the DSF-GDB plug-in's bundle context.
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// No GDB process is started here, whereas CDT's backend launches GDB during initialization
		// before it registers.
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { IMIBackend.class.getName(), IGDBBackend.class.getName() }, new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	private String getAttribute(String name, String defaultValue) {
		try {
			return fLaunchConfiguration == null ? defaultValue : fLaunchConfiguration.getAttribute(name, defaultValue);
		} catch (CoreException e) {
			return defaultValue;
		}
	}

	@Override
	public IPath getProgramPath() {
		return new Path(getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROGRAM_NAME, "")); //$NON-NLS-1$
	}

	@Override
	public String getGDBInitFile() throws CoreException {
		return getAttribute("org.eclipse.cdt.dsf.gdb.GDB_INIT", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public IPath getGDBWorkingDirectory() {
		return getProgramPath().removeLastSegments(1);
	}

	/**
	 * A "remote" start mode, as GDB hardware debugging uses, is a remote session.
	 */
	@Override
	public SessionType getSessionType() {
		String mode = getAttribute("org.eclipse.cdt.launch.DEBUGGER_START_MODE", "run"); //$NON-NLS-1$ //$NON-NLS-2$
		return "remote".equals(mode) ? SessionType.REMOTE : "core".equals(mode) ? SessionType.CORE : SessionType.LOCAL; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
