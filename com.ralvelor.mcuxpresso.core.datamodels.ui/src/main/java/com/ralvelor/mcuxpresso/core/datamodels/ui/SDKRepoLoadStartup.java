package com.ralvelor.mcuxpresso.core.datamodels.ui;

import com.crt.quickstart.views.wizards.advimport.BatchImport;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshSDKRepoJob;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IStartup;

public class SDKRepoLoadStartup implements IStartup {

	@Override
	public void earlyStartup() {
		// Try(!) to do early preload of repository

		BatchImport imp = new BatchImport();
		// check if we are in headless mode.. or in GUI debug mode
		if (!imp.isGUIDebug() && !Utils.isCDTHeadless() && !Utils.isMCUXHeadless()) {
			IPreferenceStore prefStore = com.ralvelor.mcuxpresso.datamodels.generic.Activator.getDefault().getPreferenceStore();
			// Setting this preference to true turns off the startup refresh. The job is not a user
			// job, so it shows no progress dialog, but it still appears in the Progress view.
			if (!prefStore.getBoolean("sdk.startup.repo.no.refresh")) { //$NON-NLS-1$
				RefreshSDKRepoJob job = new RefreshSDKRepoJob();
				job.setUser(false);
				job.setSystem(false);
				job.schedule();
			}
		}
	}
}
