/*
 * Turns a project's target configuration into property rows for the MCU node. Vendor and part rows
 * come only when a chip vendor is set; core and package rows follow, and each is dropped when its
 * value is null. The context menu gets a package change only when the chip vendor maps to an SDK
 * device.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.types;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.ralvelor.mcuxpresso.addons.docsupport.Messages;
import com.ralvelor.mcuxpresso.addons.docsupport.ui.actions.ChangePackageAction;
import com.ralvelor.mcuxpresso.core.datamodels.ui.views.BaseSDKViewLabelProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;

/**
 * The MCU of the project: vendor, part, core and package; its menu changes the package.
 */
public class MCUData extends PropertiesContainer {

	/**
	 * Kept so that createActions can read the vendor package and the package entry again when the
	 * menu is built.
	 */
	private final TargetConfig targetConfig;

	public MCUData(TargetConfig targetConfig, IProject project) {
		super(project);
		this.targetConfig = targetConfig;
		ChipVendor part = targetConfig.getVendorPackage();
		// Without a chip vendor the vendor and part rows are skipped, but the core and package
		// rows are still tried.
		if (part != null) {
			addProperty("vendor", part.getVendor()); //$NON-NLS-1$
			addProperty("part", part.getChip()); //$NON-NLS-1$
		}
		addProperty("core", targetConfig.getCore()); //$NON-NLS-1$
		addProperty(Messages.MCUData_6, targetConfig.getMap().get("package")); //$NON-NLS-1$
	}

	/**
	 * @return the package change of an SDK part, none for other parts
	 */
	@Override
	public List<IAction> createActions() {
		List<IAction> actions = super.createActions();
		// The device lookup runs only for a set chip vendor, so a null device means no package
		// action.
		IGenericSdkDevice device = targetConfig.getVendorPackage() != null
				? BaseSDKViewLabelProvider.getDevice(targetConfig.getVendorPackage()) : null;
		// When there is no device, the list is returned just as the superclass built it, which by
		// default is empty.
		if (device != null) {
			actions.add(new ChangePackageAction(project, device, targetConfig.getMap().get("package"))); //$NON-NLS-1$
		}
		return actions;
	}
}
