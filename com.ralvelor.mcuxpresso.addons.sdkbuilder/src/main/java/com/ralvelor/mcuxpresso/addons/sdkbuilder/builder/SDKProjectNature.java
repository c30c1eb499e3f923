/*
 * Marks a project as an SDK project. It carries no builder, so its configure and deconfigure steps
 * change nothing in the project's build spec. It only keeps the project that the platform assigns
 * to the nature instance through setProject.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.builder;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The nature of an SDK project: a project whose folder holds an SDK manifest that the SDK editor
 * edits and the SDK store lists.
 */
public class SDKProjectNature implements IProjectNature {

	/** Id of this nature */
	public static final String NATURE_ID = "com.ralvelor.mcuxpresso.addons.sdkbuilder.sdkProjectNature"; //$NON-NLS-1$

	/**
	 * Set by the platform through setProject; null until then.
	 */
	private IProject project;

	@Override
	public void configure() {
		// No builder comes with the nature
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
