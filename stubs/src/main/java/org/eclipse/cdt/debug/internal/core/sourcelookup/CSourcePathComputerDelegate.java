/*
 * Stand-in for CDT's org.eclipse.cdt.debug.internal.core.sourcelookup.CSourcePathComputerDelegate
 * (not served by any registry): the source path computer
 * (org.eclipse.cdt.debug.core.sourcePathComputer) of the C/C++ launch types.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.cdt.debug.core.ICDTLaunchConfigurationConstants;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourcePathComputerDelegate;
import org.eclipse.debug.core.sourcelookup.containers.ProjectSourceContainer;

/**
 * The default source path of a C/C++ launch: its project (with the projects it references).
 */
public class CSourcePathComputerDelegate implements ISourcePathComputerDelegate {

	@Override
	public ISourceContainer[] computeSourceContainers(ILaunchConfiguration configuration, IProgressMonitor monitor)
			throws CoreException {
		String name = configuration.getAttribute(ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME, ""); //$NON-NLS-1$
		IProject project = name.isEmpty() ? null : ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return project == null || !project.exists() ? new ISourceContainer[0]
				: new ISourceContainer[] { new ProjectSourceContainer(project, true) };
	}
}
