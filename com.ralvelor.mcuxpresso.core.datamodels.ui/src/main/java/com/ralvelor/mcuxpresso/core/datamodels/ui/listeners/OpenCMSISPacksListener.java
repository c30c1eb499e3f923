/*
 * Listens to CDT project description changes and, after a description is applied, looks up the
 * project's target config by project name. It logs one info message when that config's vendor
 * package belongs to a part database that is not an SDKChipVendorDatabase. The told set remembers
 * which project names have been reported, so each name is logged at most once for the life of the
 * listener instance.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.cdt.core.settings.model.CProjectDescriptionEvent;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionListener;
import org.eclipse.core.resources.IProject;
import org.eclipse.osgi.util.NLS;

/**
 * Tells once per project, when its description is applied, that the project's part comes from a
 * part database other than the installed SDKs (such as CMSIS packs), so SDK features don't apply
 * to it.
 */
public class OpenCMSISPacksListener implements ICProjectDescriptionListener {

	/**
	 * Project names already reported. It is a concurrent key set, so calls of handleEvent running
	 * at the same time need no extra locking, and add returning false for a duplicate name is what
	 * stops a second message.
	 */
	private final Set<String> told = ConcurrentHashMap.newKeySet();

	@Override
	public void handleEvent(CProjectDescriptionEvent event) {
		// Only APPLIED events are examined; every other event type of a description change is
		// ignored.
		if (event.getEventType() != CProjectDescriptionEvent.APPLIED) {
			return;
		}
		IProject project = event.getProject();
		if (project == null) {
			return;
		}
		// The target config is found by the project's name; no config, or a config with no vendor
		// package, leaves part null and nothing is logged.
		TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
		ChipVendor part = tc != null ? tc.getVendorPackage() : null;
		// told.add is evaluated last, so a name is recorded only once its part qualifies; a
		// project whose part comes from an SDK database is never recorded and is checked again on
		// each later event.
		if (part != null && part.getDb() != null && !(part.getDb() instanceof SDKChipVendorDatabase) && told.add(project.getName())) {
			Reporter.logInfo("com.ralvelor.mcuxpresso.core.datamodels.ui", //$NON-NLS-1$
					Messages.OpenCMSISPacksListener_0 + ": " + NLS.bind(Messages.OpenCMSISPacksListener_1, project.getName())); //$NON-NLS-1$
		}
	}
}
