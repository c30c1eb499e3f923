/*
 * Stand-in for CDT's org.eclipse.cdt.core.CProjectNature (not served by any registry).
 */
package org.eclipse.cdt.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The C project nature (declared in the stand-in's plugin.xml): it marks C projects.
 */
public class CProjectNature implements IProjectNature {

	public static final String C_NATURE_ID = "org.eclipse.cdt.core.cnature"; //$NON-NLS-1$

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
