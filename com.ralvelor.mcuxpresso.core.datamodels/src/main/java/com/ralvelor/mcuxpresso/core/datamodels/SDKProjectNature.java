/*
 * Eclipse hands the project in through setProject when the nature is attached, and getProject
 * returns it. configure and deconfigure are empty, so adding or removing the nature changes
 * nothing in the build setup.
 */
package com.ralvelor.mcuxpresso.core.datamodels;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * Nature of the projects made from an SDK (com.ralvelor.mcuxpresso.core.datamodels.sdkNature):
 * it marks them, and configures no builder.
 */
public class SDKProjectNature implements IProjectNature {

	private IProject project;

	@Override
	public void configure() {
	}

	@Override
	public void deconfigure() {
	}

	@Override
	public IProject getProject() {
		return project;
	}

	@Override
	public void setProject(IProject project) {
		this.project = project;
	}
}
