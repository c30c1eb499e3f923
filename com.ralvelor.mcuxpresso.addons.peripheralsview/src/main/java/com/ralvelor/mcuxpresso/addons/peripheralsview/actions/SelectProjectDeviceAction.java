/*
 * Takes the device of the project currently selected in the workbench and makes it the debug
 * context of the offline peripherals view. It uses the same four-slot array as manual device
 * selection, with the project filled in. The action is enabled only while an open project is
 * selected, and this is checked again on every isEnabled call.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.actions;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.TargetConfigDatabase;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Activator;
import com.ralvelor.mcuxpresso.addons.peripheralsview.Messages;
import com.ralvelor.mcuxpresso.addons.peripheralsview.view.OfflinePeripheralsView;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;

public class SelectProjectDeviceAction extends Action {
	private final OfflinePeripheralsView view;

	/**
	 * We require the peripherals view as an input in order to be able to update its DebugContext
	 * @param view
	 *            Info view
	 */
	public SelectProjectDeviceAction(OfflinePeripheralsView view) {
		super(Messages.SelectProjectDeviceAction_0);
		this.view = view;

		setImageDescriptor(Activator.getDefault().getImageDescriptor("img.project.device.enabled.action"));
		setDisabledImageDescriptor(Activator.getDefault().getImageDescriptor("img.project.device.disabled.action"));
	}

	@Override
	public void run() {
		IProject project = Utils.getSelectedProject();
		if ((project != null) && (project.isOpen())) {
			// Target configurations are looked up by project name. A project without one is
			// ignored and no message is shown.
			TargetConfig tc = TargetConfigDatabase.getDefault().findTargetConfig(project.getName());
			if (tc != null) {
				// Core id and name come from the per-project entries of the vendor package's
				// database, under the keys coreId and core.
				String coreId = tc.getVendorPackage().getDb().getEntry(project, "coreId");
				String coreName = tc.getVendorPackage().getDb().getEntry(project, "core");
				view.getContentProvider().updateDebugContext(
						new Object[] { tc.getVendorPackage(), coreId, coreName, tc.getProject() });
			}
		}

	}

	@Override
	public boolean isEnabled() {
		IProject project = Utils.getSelectedProject();
		if ((project != null) && (project.isOpen())) {
			return true;
		}
		return false;
	}

}
