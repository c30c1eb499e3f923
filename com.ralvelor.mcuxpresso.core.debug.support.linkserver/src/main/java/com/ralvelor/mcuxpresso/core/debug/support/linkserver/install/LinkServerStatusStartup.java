package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import com.crt.utils.Activator;
import com.crt.utils.general.Reporter;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IStartup;

/**
 * Class used to set up hooks on QS startup that will check the installation status of Link Server.
 *
 */
public class LinkServerStatusStartup implements IStartup {
	/**
	 * Result of the last finished check; while it is null, getInstallStatus runs a local-only
	 * check and waits for it.
	 */
	private static LinkServerStatus installStatus = null;
	/**
	 * Set while a check job is pending or running; the job's done listener clears it.
	 */
	private static LinkServerStatusJob installStatusJob = null;

	/**
	 * Performs a thread-safe check of the LinkServer status. If called repeatedly,
	 * waits for any previous status-check job to finish before starting a new one.
	 * 
	 * @param fetchRemoteInfo Whether to make network requests to fetch remote status info
	 * @param alwaysShowDialog Whether to show the installation dialog if an update can be offered, or a message otherwise
	 * @return A job that will fetch the LinkServer install status.
	 */
	public static synchronized Job checkLinkServerStatus(boolean fetchRemoteInfo, boolean alwaysShowDialog) {
		// Joining inside this synchronized method makes checks run one after another. If the wait
		// is interrupted, a new job is started anyway.
		if (installStatusJob != null) {
			// Wait for the previous job, probably still running in background
			try {
				installStatusJob.join();
			} catch (InterruptedException e) {
				Reporter.logDebug(Activator.getDefault().getPluginID(), e);
			}
		}

		LinkServerStatusJob job = new LinkServerStatusJob(fetchRemoteInfo);
		job.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				// Clear the job as soon as its done, so callers after this point know to start a new job
				installStatusJob = null;

				installStatus = job.getStatus();
				LinkServerInstallUtils.notifyLinkServerUpdatesStatus(installStatus.canUpdateDefault());
				if (alwaysShowDialog) {
					if (installStatus.canUpdateDefault()) {
						LinkServerInstallDialog.show(installStatus, false);
					} else {
						LinkServerInstallUtils.safeAsyncExec(() -> Reporter.showMessageBoxWithLink(
								Messages.LinkServerInstall_23,
								NLS.bind(Messages.LinkServerInstall_22, Messages.LinkServerInstall_0),
								3));
					}
				}
			}
		});
		// Neither a system nor a user job: it shows in the progress view but opens no progress
		// dialog.
		job.setSystem(false);
		job.setUser(false);
		job.schedule(); // start as soon as possible
		installStatusJob = job;
		return job;
	}
	
	@Override
	public void earlyStartup() {
		// The startup check also fetches remote info so an update can be offered, but never opens
		// a dialog itself.
		checkLinkServerStatus(true, false);
	}
	
	/**
	 * Whether we have something we can restore as a factory default
	 */
	public static boolean canRestoreFactoryDefault() {
		if (getInstallStatus() != null && getInstallStatus().canRestoreDefault()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Opens the dialog for restoring LinkServer to the installation that shipped with the product,
	 * if such a restore is possible.
	 */
	public static synchronized void initiateFactoryDefaultRestore() {
		if (canRestoreFactoryDefault()) {
			LinkServerInstallDialog.show(getInstallStatus(), true);
		}
	}
	
	/**
	 * Use this to run any operations on the extracted LinkServer and probe status and information.
	 * This may synchronously fetch the local status.
	 */
	public synchronized static LinkServerStatus getInstallStatus() {
		if (installStatus == null) {
			try {
				// Local-only check that blocks the caller until it ends; if interrupted, null may
				// be returned.
				checkLinkServerStatus(false, false).join();
			} catch (InterruptedException e) {
				Reporter.log(e);
			}
		}
		
		return installStatus;
	}
}
