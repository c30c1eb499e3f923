/*
 * Stand-in for CDT launch's org.eclipse.cdt.launch.LaunchUtils (not served by any registry).
 */
package org.eclipse.cdt.launch;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Helpers that read a C launch configuration.
 */
public class LaunchUtils {

	/**
	 * @return the project the configuration names, or null
	 */
	public static IProject getProject(ILaunchConfiguration configuration) throws CoreException {
		String name = configuration.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return name.isEmpty() ? null : ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}
}
