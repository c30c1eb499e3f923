/*
 * Extends the GDB JTAG final launch sequence by putting extra steps at the head of the top-level
 * group. The first step runs a core-specific sequence taken from the core model named by the
 * project's target configuration. The second creates and starts the session's fault analysis and
 * ROM table services. On Windows only, a step that sets GDB's debug-file directory runs right
 * after the environment directory step. The constructor fills the fields the steps read; if it
 * fails, the fields stay at their defaults and the extension step finishes without doing anything.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.services.IExceptionService;
import com.ralvelor.mcuxpresso.core.models.cortex.CortexDatabase;
import com.ralvelor.mcuxpresso.core.models.cortex.ICortex;
import com.ralvelor.mcuxpresso.romtable.service.ROMTableService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.cdt.debug.gdbjtag.core.GDBJtagDSFFinalLaunchSequence_7_12;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunch;

/**
 * General getDebugSteps() point of extension to perform extra debugger initialization.
 */
public abstract class AbstractExtensibleFinalLaunchSequence extends GDBJtagDSFFinalLaunchSequence_7_12
{
	/**
	 * Resolved from the target configuration's core name; stays null when the constructor's lookup
	 * fails, and then stepExecuteExtendedSteps finishes at once.
	 */
	private ICortex core;
	private IProject project;
	private Map<String, Object> attributes;
	/**
	 * Starts as an empty map, so it keeps that value only when the constructor fails before the
	 * passed map is assigned.
	 */
	private Map<String, Object> params = new HashMap<>();
	/**
	 * Kept for the static debug-file step; it is assigned only after the target configuration
	 * lookup has returned.
	 */
	private DsfSession dsfSession;

	public AbstractExtensibleFinalLaunchSequence(DsfSession session, Map<String, Object> attributes, Map<String, Object> params, RequestMonitorWithProgress rm) {
		super(session, attributes, rm);

		try {
			String projectName = (String) attributes.get(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME);
			// Any exception from the lookups below, or from reading their results, is caught and
			// only logged, so construction never fails.
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(projectName);
			this.dsfSession = session;
			this.core = CortexDatabase.getInstance().getCortex(tc.getCore());
			this.project = tc.getProject();
			this.attributes = attributes;
			this.params = params;
		} catch (Exception e) {
			Reporter.log(e);
		}
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		// Only the top-level group changes; every nested group keeps the inherited order.
		if (GROUP_TOP_LEVEL.equals(group)) {
			List<String> orderList = new ArrayList<String>(Arrays.asList(super.getExecutionOrder(group)));
			// Indices 0 and 1 make the core extension run before all inherited steps, and the
			// session services start next. For example, [a, stepSetEnvironmentDirectory, b]
			// becomes [stepExecuteExtendedSteps, stepStartSessionServices, a,
			// stepSetEnvironmentDirectory, b].
			orderList.add(0, "stepExecuteExtendedSteps"); //$NON-NLS-1$
			orderList.add(1, "stepStartSessionServices"); //$NON-NLS-1$
			// If stepSetEnvironmentDirectory is absent, indexOf gives -1, so the new step is
			// inserted at index 0, ahead of the two steps added above.
			if (Utils.isWindows()) {
				// Run right after the environment directory step
				orderList.add(orderList.indexOf("stepSetEnvironmentDirectory") + 1, "stepSetDebugFileDirectory"); //$NON-NLS-1$
			}

			return orderList.toArray(new String[orderList.size()]);
		} else {
			return super.getExecutionOrder(group);
		}
	}

	@Execute
	public void stepExecuteExtendedSteps(final RequestMonitor rm) {
		// rm and the executor are handed to the core's getDebugSteps, and the returned sequence is
		// submitted to the executor. With no core or no sequence, rm is completed here.
		ReflectionSequence additionalSequence = core != null ? core.getDebugSteps(project, attributes, getExecutor(), rm, params) : null;
		if (additionalSequence != null) {
			getExecutor().execute(additionalSequence);
		} else {
			rm.done();
		}
	}

	/**
	 * Creates, through the launch's services factory, and starts the fault analysis and ROM table
	 * services of the session; a factory without them gives null and nothing is started.
	 */
	@Execute
	public void stepStartSessionServices(final RequestMonitor rm) {
		GdbLaunch launch = (GdbLaunch) getSession().getModelAdapter(ILaunch.class);
		List<IDsfService> services = new ArrayList<>();
		if (launch != null && launch.getServiceFactory() != null) {
			services.add((IDsfService) launch.getServiceFactory().createService(IExceptionService.class, getSession(), launch));
			services.add(launch.getServiceFactory().createService(ROMTableService.class, getSession(), launch));
		}
		// Drops the services the factory could not create, so the counting monitor waits only for
		// services that are actually initialized.
		services.removeIf(Objects::isNull);
		CountingRequestMonitor crm = new CountingRequestMonitor(getExecutor(), rm);
		// The done count equals the number of started services; with zero services the counting
		// monitor completes rm at once.
		crm.setDoneCount(services.size());
		for (IDsfService service : services) {
			service.initialize(crm);
		}
	}

	@Execute
	public void stepSetDebugFileDirectory(RequestMonitor requestMonitor) {
		// Passes an empty string, so GDB's debug-file-directory is set to an empty value.
		stepSetDebugFileDirectory(dsfSession, requestMonitor, ""); //$NON-NLS-1$
	}

	public static void stepSetDebugFileDirectory(DsfSession dsfSession, RequestMonitor requestMonitor, String debugFileDirectory) {
		// A short-lived tracker fetches the GDB control service for this session. It is disposed
		// before the command is queued, and only the references already obtained are used
		// afterwards.
		DsfServicesTracker tracker = new DsfServicesTracker(GdbPlugin.getBundleContext(), dsfSession.getId());
		IGDBControl commandControl = tracker.getService(IGDBControl.class);
		MCUXCommandFactory commandFactory = null;

		if (commandControl != null) {
			// The session's command factory must be an MCUXCommandFactory, because this cast gives
			// no fallback for any other factory class.
			commandFactory = (MCUXCommandFactory) commandControl.getCommandFactory();
		}
		tracker.dispose();

		if (commandFactory != null) {
			// The ImmediateDataRequestMonitor forwards the command's completion to requestMonitor.
			commandControl.queueCommand(
					commandFactory.createMIGDBSetDebugFileDirectory(commandControl.getContext(), debugFileDirectory),
					new ImmediateDataRequestMonitor(requestMonitor));
		} else {
			// When no control service is found, the step only logs and completes with the
			// monitor's default status, so the launch continues.
			Reporter.log("Cannot execute 'set debug-file-directory " + debugFileDirectory + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			requestMonitor.done();
		}
	}
}
