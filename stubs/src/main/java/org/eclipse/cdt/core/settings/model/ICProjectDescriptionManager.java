/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Reads and writes the project descriptions.
 */
public interface ICProjectDescriptionManager {

	ICProjectDescription createProjectDescription(IProject project, boolean loadIfExists) throws CoreException;

	ICProjectDescription getProjectDescription(IProject project);

	void setProjectDescription(IProject project, ICProjectDescription des) throws CoreException;
}
