/*
 * Supplies the DSF services for a GDB JTAG debug session, swapping in this plugin's processes,
 * backend, command control and expression classes, and builds extra services on request in
 * createService. The command control depends on the launch: a FakeGdbLaunch gets the fake JTAG
 * control and any other launch the normal one. The expression service wraps a continuous memory
 * reading service only when a preference enables it, and reuses one already in the session if
 * there is one. Asking createService for an IJLinkServer starts a JLinkGdbServer from the launch
 * configuration, may block while a progress job waits on it, and registers the server as a launch
 * listener.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.override.MCUXCommandFactory;
import com.ralvelor.mcuxpresso.core.debug.services.ExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.IContinuousMemReadingService;
import com.ralvelor.mcuxpresso.core.debug.services.IExceptionService;
import com.ralvelor.mcuxpresso.core.debug.services.ITelnetService;
import com.ralvelor.mcuxpresso.core.debug.services.MCXTelnetService;
import com.ralvelor.mcuxpresso.core.debug.services.NXPBaseMIExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.NXPGDBPatternMatchingExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.NXPMIExpressions;
import com.ralvelor.mcuxpresso.core.debug.services.registers.MCUXRegistersService;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;
import com.ralvelor.mcuxpresso.core.debug.support.segger.Messages;
import com.ralvelor.mcuxpresso.core.debug.support.segger.launches.JLinkLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.support.segger.override.support.JLinkGDBFakeJtagControl_HEAD;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.IJLinkServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.server.JLinkGdbServer;
import com.ralvelor.mcuxpresso.core.debug.support.segger.trace.JLinkEtbService;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.GdbJtagDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.mi.service.IMIExpressions;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.BundleContext;

public class SeggerGdbDebugServicesFactory extends GdbJtagDebugServicesFactory {

	public SeggerGdbDebugServicesFactory(String version,
			ILaunchConfiguration config) {
		super(version, config);
	}

	@Override
	protected IProcesses createProcessesService(DsfSession session) {
		return new JLinkGDBProcesses_HEAD(session);
	}

	@Override
	protected IMIBackend createBackendGDBService(DsfSession session, ILaunchConfiguration lc) {
		return new JLinkBackend(session, lc);
	}
	
	@Override
	protected ICommandControl createCommandControl(DsfSession session, ILaunchConfiguration config) {
		// The session's ILaunch adapter is cast to GdbLaunch. A FakeGdbLaunch, nested in
		// JLinkContinuousMemReadingService, selects the fake JTAG control, whose launch sequence
		// runs a reduced JTAG step list.
		GdbLaunch launch = (GdbLaunch) session.getModelAdapter(ILaunch.class);
		if(launch instanceof JLinkContinuousMemReadingService.FakeGdbLaunch)
		{
			return new JLinkGDBFakeJtagControl_HEAD(session, config, new MCUXCommandFactory());
		}
		return new JLinkGDBControl_HEAD(session, config, new MCUXCommandFactory());
	}

	@Override
	protected IExpressions createExpressionService(DsfSession session) {
		BundleContext c = GdbUIPlugin.getDefault().getBundle().getBundleContext();
		DsfServicesTracker tracker =  new DsfServicesTracker(c, session.getId());
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// IPreferenceStore.getBoolean returns false for a key that was never set, so the
		// continuous memory service is skipped unless the preference is stored as true.
		boolean enableMemService = store.getBoolean("jlink.livemem.service.enable"); //$NON-NLS-1$
		
		JLinkContinuousMemReadingService contMemService = null;
		if(enableMemService) {
			// A service already registered in the session is reused; otherwise one is built
			// through createService below, which returns a new JLinkContinuousMemReadingService
			// for this interface.
			contMemService = (JLinkContinuousMemReadingService) tracker.getService(IContinuousMemReadingService.class);
			if(contMemService == null) {
				contMemService = (JLinkContinuousMemReadingService) createService(IContinuousMemReadingService.class, session);
			}
		}
		
		IMIExpressions expressionService = null;
		// NXPMIExpressions receives the memory service when there is one; when it is disabled or
		// missing, the base expressions are used. Either result is wrapped in
		// NXPGDBPatternMatchingExpressions.
		if(contMemService != null) {
			expressionService = new NXPMIExpressions(session, contMemService);
		} else {
			expressionService =  new NXPBaseMIExpressions(session);
		}
		
		// The tracker is only needed for the lookup above, so it is disposed before returning.
		tracker.dispose();
		return new NXPGDBPatternMatchingExpressions(session, expressionService);
	}

	/**
	 * Branches are tested in order with isAssignableFrom, so the first matching type wins and
	 * anything unmatched goes to the superclass. The telnet, ETB and exception services need a
	 * GdbLaunch as optionalArguments[0]: no argument throws ArrayIndexOutOfBoundsException and
	 * another type throws ClassCastException.
	 */
	@Override
	public <V> V createService(Class<V> clazz, DsfSession session, Object... optionalArguments) {
		if(IRegisters.class.isAssignableFrom(clazz)) {
			return (V) new MCUXRegistersService(session);
		} else if(ITelnetService.class.isAssignableFrom(clazz)) {	
			return (V) new MCXTelnetService(((GdbLaunch) optionalArguments[0]));
		} else if(JLinkEtbService.class.isAssignableFrom(clazz)){
			return (V) new JLinkEtbService(session, ((GdbLaunch) optionalArguments[0]));
		} else if(IExceptionService.class.isAssignableFrom(clazz)){
			return (V) new ExceptionService(session, ((GdbLaunch) optionalArguments[0]));
		} else if(ROMTableService.class.isAssignableFrom(clazz)) {
			return (V) new ROMTableService(session);
		} else if (IContinuousMemReadingService.class.isAssignableFrom(clazz)) {
			return (V) new JLinkContinuousMemReadingService(session);
		} else if (IJLinkServer.class.isAssignableFrom(clazz)) {
			// The server is started from the stored configuration's attributes and a working copy
			// of it. If reading them throws CoreException, the error is logged and the request
			// falls through to the superclass.
			try {
				return (V) launchServer(session, getConfiguration().getAttributes(), getConfiguration().getWorkingCopy());
			} catch (CoreException e) {
				Reporter.log(e);
			}
		}
		return super.createService(clazz, session, optionalArguments);
	}
	
	/**
	 * Returns the started server, or null when the user cancels the wait or starting it throws;
	 * exceptions are reported, not propagated.
	 */
	private IJLinkServer launchServer(final DsfSession dsfSession, final Map<String, Object> attributes, final ILaunchConfigurationWorkingCopy configuration) {

		final Map<String, String> options = new HashMap<>();
		// Get probe name
		String probeName = (String) attributes.get("com.crt.ctrlcenter.OFSemuDetails"); //$NON-NLS-1$
		// Each attribute key is mapped through JLinkLaunchConfigHandler.getOption. Keys with no
		// option or with a null value are dropped, and kept values are stored as strings, so a
		// Boolean true becomes "true".
		Iterator<Map.Entry<String, Object>> iter = attributes.entrySet().iterator();

		// Translate launch configuration attributes into server options
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			Object value = entry.getValue();
			String option = JLinkLaunchConfigHandler.getOption(entry.getKey());
			if (option != null && value != null) {
				options.put(option, value.toString());
			}
		}
		
		try {
			// A one-element array lets the anonymous job report cancellation back here, because
			// captured locals must be effectively final.
			final boolean[] jobCancelled = new boolean[1];
			final JLinkGdbServer instance = new JLinkGdbServer(dsfSession, probeName, configuration);
			instance.setOptions(options);
			instance.run();
			// If the server reports a pending user action, a progress job polls every 10 ms until
			// that action ends or the server stops. Cancelling the job clears the action, shuts
			// the server down and makes this method return null.
			if (instance.isUserAction()) {
				final Job job = new Job(Messages.JLinkLaunchDelegate_0) {

					@Override
					protected IStatus run(final IProgressMonitor monitor) {
						monitor.beginTask(Messages.JLinkLaunchDelegate_4, IProgressMonitor.UNKNOWN);
						while (instance.isUserAction() && instance.isRunning()) {
							if (monitor.isCanceled()) {
								instance.setUserAction(false);
								instance.shutdown();
								jobCancelled[0] = true;
								break;
							} else {
								try {
									Thread.sleep(10);
								} catch (final InterruptedException e) {
									Reporter.log(e);
								}
							}
						}
						monitor.done();
						return Status.OK_STATUS;
					}
				};
				// As a non-system job it shows in the progress UI, where it can be cancelled. join
				// blocks the calling thread until the polling loop exits.
				job.setUser(false);
				job.setSystem(false);
				job.schedule();
				job.join();
				if (jobCancelled[0]) {
					return null;
				}
			}
			// A server is registered as a launch listener only if its wait was not cancelled.
			DebugPlugin.getDefault().getLaunchManager().addLaunchListener(instance);
			return instance;
		} catch (Exception e) {
			Reporter.reportException(Messages.JLinkLaunchDelegate_5, e);
			return null;
		}
	}
}
