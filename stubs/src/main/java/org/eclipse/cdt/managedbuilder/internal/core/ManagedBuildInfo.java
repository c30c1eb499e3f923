/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.ManagedBuildInfo (not served by any registry): the managed-build information of a project in the stand-in model.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.core.resources.IProject;

/**
 * The managed project of a workspace project.
 */
public class ManagedBuildInfo implements IManagedBuildInfo {

	private final IProject project;
	private IManagedProject managedProject;

	public ManagedBuildInfo(IProject project) {
		this.project = project;
	}

	public void setManagedProject(IManagedProject managedProject) {
		this.managedProject = managedProject;
	}

	@Override
	public IManagedProject getManagedProject() {
		return managedProject;
	}

	@Override
	public String getConfigurationName() {
		ICProjectDescription des = CoreModel.getDefault().getProjectDescription(project);
		return des == null || des.getActiveConfiguration() == null ? null : des.getActiveConfiguration().getName();
	}

	@Override
	public org.eclipse.cdt.managedbuilder.core.IConfiguration getDefaultConfiguration() {
		ICProjectDescription des = CoreModel.getDefault().getProjectDescription(project);
		return des == null ? null : org.eclipse.cdt.managedbuilder.core.ManagedBuildManager.getConfigurationForDescription(des.getActiveConfiguration());
	}
}
