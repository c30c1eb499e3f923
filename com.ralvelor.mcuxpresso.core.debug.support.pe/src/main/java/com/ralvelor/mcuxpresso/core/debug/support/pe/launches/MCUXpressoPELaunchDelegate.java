/*
 * Runs PE debug sessions on top of the PEmicro GDB launch delegate. preLaunchCheck migrates old
 * symbol attributes, turns away configurations whose version attribute is not 1 by offering to
 * delete them, and cleans up the pending launch when the check fails. launch lets the superclass
 * start the session, then starts the trace and live memory services on the DSF executor when their
 * preferences allow, registers as a launch listener and records analytics. When the tracked launch
 * is removed or terminated, its server ports are released and the listener is removed. gdbLaunch
 * is shared between launch and the listener methods.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.launches;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.config.ProductConfiguration;
import com.crt.utils.general.NetUtils;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.support.pe.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.pe.preferences.PreferenceConstants;
import com.ralvelor.mcuxpresso.core.debug.support.pe.services.PECRTGdbDebugServicesFactory;
import com.ralvelor.mcuxpresso.core.debug.support.pe.trace.PEMicroEtbService;
import com.pemicro.debug.gdbjtag.pne.LaunchConfigurationDelegate;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchesListener2;

public class MCUXpressoPELaunchDelegate extends LaunchConfigurationDelegate implements ILaunchesListener2 {
	private static final String INCOMPATIBLE_LAUNCH_CONFIGURATION = "Incompatible launch configuration"; //$NON-NLS-1$
	public static final String ID = "com.ralvelor.mcuxpresso.core.debug.support.pe.delegate.id"; //$NON-NLS-1$
	/**
	 * Only the most recent launch is tracked; launchesRemoved releases ports only for a launch
	 * equal to this one.
	 */
	private GdbLaunch gdbLaunch;

	/**
	 * A missing attribute or a read error leaves version at 0, so only configurations explicitly
	 * at version 1 are accepted.
	 */
	private boolean isSupportedVersion(ILaunchConfiguration config) {
		int version = 0;
		
		try {
			version = config.getAttribute("com.ralvelor.mcuxpresso.core.datamodels.ui.launchers.PELaunchConfigHandler.version", 0);	 //$NON-NLS-1$
		} catch (CoreException ex) {
		}
		
		if (version == 1) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Always returns false, so the launch stops whether or not the user agrees to delete the
	 * configuration.
	 */
	private boolean incompatibleLaunchConfig(ILaunchConfiguration config, String mode) throws CoreException
	{
	    final String configName = config.getName();
	    
	    String msg;
	   
	    msg = String.format("The launch configuration '%1$s' is incompatible with this version of %2$s.\n\nDelete the incompatible launch configuration?", //$NON-NLS-1$
		configName, ProductConfiguration.getProductName());
	    if (Reporter.showMessageBox(INCOMPATIBLE_LAUNCH_CONFIGURATION, msg, 1)) {
	      config.delete();
	      Reporter.showMessageBox("Launch configuration deleted", String.format("Launch configuration '%s' has been deleted. Please restart your debug session.", //$NON-NLS-1$ //$NON-NLS-2$
	    	      configName), 3);
	    } else {
	      Reporter.showMessageBox(INCOMPATIBLE_LAUNCH_CONFIGURATION, "Please delete the incompatible launch configuration and restart your debug session", 2); //$NON-NLS-1$
	    }
	    
	    return false;
	}
	  

	@Override
	public boolean preLaunchCheck(ILaunchConfiguration config, String mode,
			IProgressMonitor monitor) throws CoreException {
		boolean result = true;
		// Migration runs on every check, before the version test.
		NXPLaunchConfigUtils.migrateOldSymbolsAttributes(config);
		if (!isSupportedVersion(config)) {
			result = incompatibleLaunchConfig(config, mode);
		} else {
			result = super.preLaunchCheck(config, mode, monitor);
		}
		// Either failure path discards the pending launch for this configuration and mode.
		if (!result) {
			cleanupLaunch(getLaunch(config, mode));
		}
		return result;
	}

	@Override
	public void launch(ILaunchConfiguration config, String mode,
			ILaunch launch, IProgressMonitor monitor) throws CoreException {
		if(NXPLaunchConfigUtils.launchExits(launch, config)){
			return;
		}
		
		super.launch(config, mode, launch, monitor);
		
		// Stored for launchesRemoved, which compares removed launches against it.
		gdbLaunch = (GdbLaunch) launch;
		// The session's SWO trace service comes from the services factory, when the preference
		// enables it.
		if (Activator.getDefault().getPreferenceStore().getBoolean(PreferenceConstants.P_ENABLE_ETB_SERVICE)) {
			// Final locals let the lambdas capture the launch and session.
			final GdbLaunch started = gdbLaunch;
			final DsfSession session = started.getSession();
			// DSF services must be created and initialized on the session's executor thread; the
			// result of initialize is not observed.
			session.getExecutor().execute(() -> started.getServiceFactory()
					.createService(PEMicroEtbService.class, session, started).initialize(new RequestMonitor(session.getExecutor(), null)));
		}
		// The live memory service the session's expressions service was made with starts too, when
		// the preference enables it.
		if (Activator.getDefault().getPreferenceStore().getBoolean(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE)) {
			final DsfSession session = gdbLaunch.getSession();
			session.getExecutor().execute(() -> {
				// The tracker finds the expressions' live memory service by session id and is
				// disposed right after use.
				DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), session.getId());
				tracker.getService(IContinuousMemReadingService.class).initialize(new RequestMonitor(session.getExecutor(), null));
				tracker.dispose();
			});
		}
		// Registered on each launch; launchesRemoved unregisters once the tracked launch goes
		// away.
		DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(config.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, "")); //$NON-NLS-1$
		NXPLaunchConfigUtils.doAnalytics("action.debug", null, tc, config, gdbLaunch); //$NON-NLS-1$		
	}

	/**
	 * The configuration is ignored; the factory depends only on the GDB version.
	 */
	@Override
	  protected IDsfDebugServicesFactory newServiceFactory(
	      final ILaunchConfiguration config, final String version) {
	    return newServiceFactory(version);
	  }
	  
	@Override
	protected IDsfDebugServicesFactory newServiceFactory(final String version) {
		return new PECRTGdbDebugServicesFactory(version);
	}	

	@Override
	public void launchesAdded(ILaunch[] launches) {
	}

	@Override
	public void launchesChanged(ILaunch[] launches) {
	}

	/**
	 * Frees the telnet port, then five ports above each of the GDB/MI and server base ports plus
	 * the base itself. For a base of 7224, the loop frees 7226, 7228, 7230, 7232 and 7234, then
	 * 7224.
	 */
	@Override
	public void launchesRemoved(ILaunch[] launches) {
		for (ILaunch launch : launches) {
			if (launch.equals(gdbLaunch)) {
				int port = -1;
				ILaunchConfiguration cfg = launch.getLaunchConfiguration();
				if (cfg != null) {
					try {
						port = cfg.getAttribute("com.pemicro.debug.gdbjtag.pne.gdbServerTelnetPortNumber", -1); //$NON-NLS-1$
					} catch (CoreException e) {
						Reporter.log(e);
					}
					if (port != -1) {
						NetUtils.disposePort(port);
					}
					try {
						port = cfg.getAttribute("com.pemicro.debug.gdbjtag.pne.gdbmiPortNumber", -1); //$NON-NLS-1$
						for (int i = 1; i < 6; i++) {
							NetUtils.disposePort(port + (i*2));
						}
					} catch (CoreException e) {
						Reporter.log(e);
					}
					if (port != -1) {
						NetUtils.disposePort(port);
					}
					try {
						port = cfg.getAttribute("com.pemicro.debug.gdbjtag.pne.serverPortNumber", -1); //$NON-NLS-1$
						for (int i = 1; i < 6; i++) {
							NetUtils.disposePort(port + (i*2));
						}
					} catch (CoreException e) {
						Reporter.log(e);
					}
					if (port != -1) {
						NetUtils.disposePort(port);
					}
				}
				
				// Unregisters only when the tracked launch was among those removed.
				DebugPlugin.getDefault().getLaunchManager().removeLaunchListener(this);
			}
		}
	}

	@Override
	public void launchesTerminated(ILaunch[] launches) {
		// Termination is handled the same way as removal.
		launchesRemoved(launches);
	}
	
	
}
