/*
 * Stand-in for CDT's org.eclipse.cdt.debug.core.CDebugUtils (not served by any registry).
 */
package org.eclipse.cdt.debug.core;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Debug helpers of CDT.
 */
public class CDebugUtils {

	/** CDT's launch attribute naming the project (ICDTLaunchConfigurationConstants.ATTR_PROJECT_NAME) */
	private static final String ATTR_PROJECT_NAME = "org.eclipse.cdt.launch.PROJECT_ATTR"; //$NON-NLS-1$

	/**
	 * @return the C project of the launch configuration: the project of its first mapped resource,
	 *         else the workspace project its project-name attribute names; null when it has none
	 */
	public static ICProject getCProject(ILaunchConfiguration configuration) throws CoreException {
		// The first mapped resource wins here and the project is never checked to exist, whereas
		// CDT's method reads only the project-name attribute and gives null when no such project
		// exists.
		IResource[] resources = configuration.getMappedResources();
		IProject project = null;
		if (resources != null && resources.length > 0) {
			project = resources[0].getProject();
		} else {
			String name = configuration.getAttribute(ATTR_PROJECT_NAME, "").trim(); //$NON-NLS-1$
			if (!name.isEmpty()) {
				project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
			}
		}
		return CoreModel.getDefault().create(project);
	}

	/**
	 * @return the attribute's value, or the default when the map has none
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getAttribute(java.util.Map<String, Object> attributes, String name, T defaultValue) {
		Object value = attributes == null ? null : attributes.get(name);
		return value == null ? defaultValue : (T) value;
	}

	/**
	 * @return the absolute path of the launch configuration's program (relative to its project)
	 * @throws CoreException when it names none or the file does not exist
	 */
	public static org.eclipse.core.runtime.IPath verifyProgramPath(ILaunchConfiguration configuration) throws CoreException {
		String program = configuration.getAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
		org.eclipse.core.runtime.IPath path = new org.eclipse.core.runtime.Path(program);
		if (!path.isAbsolute()) {
			ICProject cproject = getCProject(configuration);
			if (cproject != null && cproject.getProject().getLocation() != null) {
				path = cproject.getProject().getLocation().append(path);
			}
		}
		if (program.isEmpty() || !path.toFile().exists()) {
			throw new CoreException(new org.eclipse.core.runtime.Status(org.eclipse.core.runtime.IStatus.ERROR, "org.eclipse.cdt.debug.core", //$NON-NLS-1$
					"Program file does not exist: " + path)); //$NON-NLS-1$
		}
		return path;
	}
}
