/*
 * Runs as a p2 provisioning action that refreshes the SDK data after an install or uninstall by
 * scheduling a UI job, which in turn schedules a RefreshJob with recreate set. For an install, it
 * sets the restart policy of both the agent's ProvisioningUI and the default ProvisioningUI to 2.
 * It also registers one CommitOperationListener on both provisioning event buses, and that
 * listener's callback schedules the UI job 500 ms later. When the RefreshJob is done, both saved
 * policies are restored and the listener is removed from both buses. Any other action schedules
 * the UI job directly.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.equinox.internal.p2.core.ProvisioningAgent;
import org.eclipse.equinox.internal.p2.ui.ProvUI;
import org.eclipse.equinox.p2.engine.spi.ProvisioningAction;
import org.eclipse.equinox.p2.ui.ProvisioningUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Restriction warnings are suppressed because ProvisioningAgent and ProvUI are internal p2 types.
 */
@SuppressWarnings("restriction")
public class SDKInstallHandler extends ProvisioningAction {

	public static final String PROP_ACTION = "action"; //$NON-NLS-1$
	public static final String PROP_ACTION_INSTALL = "install"; //$NON-NLS-1$
	public static final String PROP_ACTION_UNINSTALL = "uninstall"; //$NON-NLS-1$
	public static final String PROP_PROVISIONING_AGENT = "agent"; //$NON-NLS-1$


	@Override
	public IStatus execute(Map<String, Object> parameters) {
		String action = (String)parameters.get(PROP_ACTION);
		ProvisioningAgent agent = (ProvisioningAgent)parameters.get(PROP_PROVISIONING_AGENT);

		ProvisioningUI provisioningUI = (ProvisioningUI)agent.getService(ProvisioningUI.class.getName());
		ProvisioningUI defaultProvisioningUI = ProvisioningUI.getDefaultUI();
		// Both policies are captured before any change so that done() can put them back once the
		// refresh ends.
		int currentRestartPolicy = provisioningUI.getPolicy().getRestartPolicy();
		int defaultRestartPolicy = defaultProvisioningUI.getPolicy().getRestartPolicy();

		SDKHandlingUtils.CommitOperationListener commitListener = new SDKHandlingUtils.CommitOperationListener();
		try {
			// The job is built first but is scheduled only on the paths below, either directly or
			// from the commit callback.
			UIJob job = new UIJob(com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_5) {
				@Override
				public IStatus runInUIThread(IProgressMonitor monitor) {

					RefreshJob refreshDBJob = new RefreshJob(com.ralvelor.mcuxpresso.core.datamodels.ui.handlers.Messages.InstallSDKsCommand_5);
					refreshDBJob.setUser(true);
					refreshDBJob.setSystem(false);
					refreshDBJob.setRecreate(true);
					// Cleanup happens only when the RefreshJob finishes, so the raised restart
					// policy and the bus listeners stay in place until the refresh completes.
					refreshDBJob.addJobChangeListener(new JobChangeAdapter() {
						@Override
						public void done(IJobChangeEvent event) {
							provisioningUI.getPolicy().setRestartPolicy(currentRestartPolicy);
							defaultProvisioningUI.getPolicy().setRestartPolicy(defaultRestartPolicy);
							ProvUI.getProvisioningEventBus(provisioningUI.getSession()).removeListener(commitListener);
							ProvUI.getProvisioningEventBus(defaultProvisioningUI.getSession()).removeListener(commitListener);
						}
					});
					refreshDBJob.schedule();

					return Status.OK_STATUS;
				}
			};

			// The comparison ignores case, so "INSTALL" also matches. A null action fails the test
			// and takes the else branch. For an install where both policies already equal 2,
			// nothing is scheduled.
			if (PROP_ACTION_INSTALL.equalsIgnoreCase(action)) {
				if (currentRestartPolicy != 2 || defaultRestartPolicy != 2) {
					provisioningUI.getPolicy().setRestartPolicy(2);
					defaultProvisioningUI.getPolicy().setRestartPolicy(2);
					ProvUI.getProvisioningEventBus(provisioningUI.getSession()).addListener(commitListener);
					ProvUI.getProvisioningEventBus(defaultProvisioningUI.getSession()).addListener(commitListener);
					commitListener.setCallback(() -> job.schedule(500));
				}
			} else {
				job.schedule(500);
			}

		} catch (Exception e) {
			Reporter.log(e);
		}

		return Status.OK_STATUS;
	}

	@Override
	public IStatus undo(Map<String, Object> parameters) {
		return Status.OK_STATUS;
	}

}
