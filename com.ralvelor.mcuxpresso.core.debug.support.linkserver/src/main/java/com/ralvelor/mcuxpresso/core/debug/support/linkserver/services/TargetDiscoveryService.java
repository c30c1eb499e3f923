/*
 * Session service that registers itself as an OSGi service under its class name once DSF
 * initialises it, and unregisters before it shuts down. getTargetDiscovery must run first. It
 * reads the launch configuration into a fresh LaunchScriptUtils, builds the start-up script over
 * it and hands the script the discovery. The other accessors and postConnect only read the state
 * that call leaves. Before it runs, the two getters return null, postConnect reports OK without
 * contacting any probe, and the breakpoint count falls back to 6.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.ConnectionDetails;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.LaunchScriptUtils;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.osgi.framework.BundleContext;

/**
 * DSF service of a LinkServer debug session that finds the probe of the launch and holds the
 * launch's script utilities and GDB start-up script.
 */
public class TargetDiscoveryService extends AbstractDsfService {

	private final ILaunch launch;
	private LaunchScriptUtils launchScriptUtils;
	private LSDebugScript startupScript;

	public TargetDiscoveryService(DsfSession session, ILaunch launch) {
		super(session);
		this.launch = launch;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The child monitor runs its handler on whichever thread completes the base
		// initialisation. Registration happens only when that succeeds; on failure the parent rm
		// gets the error status without the service being registered.
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { TargetDiscoveryService.class.getName() }, new Hashtable<String, Object>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Unregisters first so no lookup can find the service while the base shutdown runs.
		unregister();
		super.shutdown(rm);
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getDefault().getBundle().getBundleContext();
	}

	/**
	 * Reads the launch's target options and finds its probe; a cancelled monitor means none was
	 * chosen.
	 * 
	 * @return the discovery with the chosen probe
	 */
	public TargetDiscovery getTargetDiscovery(IProgressMonitor monitor) {
		// Each call builds new utilities and a new script and replaces both fields, so a second
		// discovery discards the first one's state.
		launchScriptUtils = new LaunchScriptUtils(launch.getLaunchConfiguration(), true, monitor);
		startupScript = new LSDebugScript(launchScriptUtils);
		startupScript.setEmulatorDiscovery(launchScriptUtils.getTargetDiscovery());
		return launchScriptUtils.getTargetDiscovery();
	}

	public LaunchScriptUtils getLaunchScriptUtils() {
		return launchScriptUtils;
	}

	/**
	 * @return the GDB start-up script of the launch, null before discovery
	 */
	public LSDebugScript getStartupScript() {
		return startupScript;
	}

	/**
	 * Lets the chosen probe prepare the connection to the target.
	 */
	public IStatus postConnect(ConnectionDetails details) {
		TargetDiscovery targetDiscovery = launchScriptUtils != null ? launchScriptUtils.getTargetDiscovery() : null;
		return targetDiscovery != null ? targetDiscovery.postConnectEmulator(details) : Status.OK_STATUS;
	}

	/**
	 * @return the breakpoint comparators of the part's core: 4 on Cortex-M0/M0+/M23, 8 on
	 *         Cortex-M33/M55/M85, 6 on the others
	 */
	public int getNumHardwareBreakpoints() {
		String core = null;
		try {
			// The part is looked up by the launch's project name. A missing project or a lookup
			// that throws leaves core null and so gives 6.
			TargetConfig tc = launchScriptUtils != null ? TargetConfig.findTargetConfig(launchScriptUtils.getProjectName()) : null;
			core = tc != null ? tc.getCore() : null;
		} catch (Exception e) {
			// no project: the common count
		}
		if (core != null) {
			String c = core.toLowerCase();
			// matches() must cover the whole lowercased id. For example "CM33F" becomes "cm33f",
			// which fails the first pattern and passes the second, giving 8; "cm3" matches neither
			// and gives 6.
			if (c.matches("cm0.*|cm23.*")) { //$NON-NLS-1$
				return 4;
			}
			if (c.matches("cm33.*|cm55.*|cm85.*")) { //$NON-NLS-1$
				return 8;
			}
		}
		return 6;
	}
}
