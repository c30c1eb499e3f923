/*
 * Re-checks SDK requirements of open SDK-nature projects whenever their CDT description changes,
 * in a background job delayed by half a second. Bursts of events for one project collapse into one
 * check, because each event cancels the job still waiting and restarts the delay.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;

import java.util.HashMap;

import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.Job;

public class SDKProjectResourceChecker implements ICProjectDescriptionListener {

    private static final int SCHEDULE_DELAY = 500;

    private HashMap<IProject, Job> scheduledJobs = new HashMap<>();

    /**
     * A CoreException from getNature is logged, and the project is then treated as non-SDK.
     */
    private static boolean isSDKProject(IProject project) {
        try {
            if (project.getNature("com.ralvelor.mcuxpresso.core.datamodels.sdkNature") != null) {
                return true;
            }
        } catch (CoreException e) {
            Reporter.log(e);
        }
        return false;
    }

    @Override
    public void handleEvent(CProjectDescriptionEvent event) {
        IProject project = event.getProject();
        // isOpen runs first because getNature fails on a closed project.
        if (!project.isOpen() || !isSDKProject(project)) {
            return;
        }

        final Job job = Job.createSystem("", (monitor) -> {
            // If no SDK database is registered, orElseThrow throws inside the job, outside the
            // try.
            SDKChipVendorDatabase sdkChipVendorDatabase = (SDKChipVendorDatabase) PartSupportConfiguration.getInstance().getChipVendorDatabases()
                    .stream().filter(db -> db instanceof SDKChipVendorDatabase).findAny().orElseThrow();
            try {
                sdkChipVendorDatabase.validateSDKRequirements(project);
            } catch (Exception e) {
                Reporter.log(e);
            }
        });
        // replace a pending check for the same project so only the latest one runs
        synchronized (scheduledJobs) {
            Job previousJob = scheduledJobs.remove(project);
            // cancel() returns false when the previous job is already running; the new job is then
            // not scheduled, and the project has no map entry.
            if (previousJob == null || previousJob.cancel()) {
                scheduledJobs.put(project, job);
                job.schedule(SCHEDULE_DELAY);
            }
        }
    }
}
