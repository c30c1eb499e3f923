/*
 * Runs one handler's probe discovery as a background Eclipse Job, and the handler adds each probe
 * it finds to the probes list. After the job finishes, callers read getProbes, which first applies
 * default non-stop settings. The job joins DISCOVER_JOB_FAMILY, so all discovery jobs can be
 * handled together as a family.
 */
package com.ralvelor.mcuxpresso.core.debug.launch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.ILaunchConfiguration;

public class ProbeDiscoveryJob extends Job {

	private static final String JOB_NAME = "Probe discovering for ";

	private ILaunchConfigHandler handler;
	
	List<IDebugProbe> probes = new ArrayList<IDebugProbe>();

	private IProject project;
	private ILaunchConfiguration launchConfig;
	private String emuDetails;
	private boolean selectFirst;
	private boolean detectProbeTarget;

	public static final String DISCOVER_JOB_FAMILY = "discover.job.family";

	public static String getProgressName() {
		return "Target Discovery";
	}
	
	public ProbeDiscoveryJob(ILaunchConfigHandler handler, IProject project, ILaunchConfiguration launchConfig, String emuDetails, boolean selectFirst, boolean detectProbeTarget) {
		super(JOB_NAME + handler.getProbeName());
		this.handler = handler;
		this.project = project;
		this.launchConfig = launchConfig;
		this.emuDetails = emuDetails;
		this.selectFirst = selectFirst;
		this.detectProbeTarget = detectProbeTarget;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(JOB_NAME + handler.getProbeName(), IProgressMonitor.UNKNOWN);
		try {
			// When the handler is disabled, the job returns OK with an empty list.
			if (handler.isEnabled()) {
				// The arguments map to differently named parameters. emuDetails becomes emuMatch,
				// selectFirst becomes autoDiscoveryMode, and detectProbeTarget becomes createNew.
				handler.probeDiscovery(project, launchConfig, emuDetails, selectFirst, detectProbeTarget, monitor, probes);
			}
		} catch (CoreException e) {
			monitor.done();
			return Status.CANCEL_STATUS;
		}
		monitor.done();
		return Status.OK_STATUS;
	}
	
	@Override
	public boolean belongsTo(Object family) {
		// The check compares references, so callers should pass the DISCOVER_JOB_FAMILY constant
		// itself.
		if (family == DISCOVER_JOB_FAMILY) {
			return true;
		}
		return false;
	}
	
	public List<IDebugProbe> getProbes() {
		// This runs on every call and returns the live list, not a copy.
		for (IDebugProbe probe : probes) {
			if (probe.hasNonStop()) {
				probe.setDefaultNonStop();
			}
		}
		return probes;
	}

}
